package Solvalor.gui;

import org.jfree.chart.ChartPanel;

/**
 * Main application window. Every widget is a field, and each widget event goes to a handler method
 * named after that widget. Like all Swing components, it is meant to be created and used only on
 * the event dispatch thread.
 */
public class JFrameSolvalor extends javax.swing.JFrame {

    /**
     * This field is created in its initializer, with no chart, so it already exists when
     * initComponents passes it to jScrollPanejGraph. Field initializers run before any constructor
     * body. ChartPanel paints nothing until a chart is set on it.
     */
    private ChartPanel m_chartPanel = new ChartPanel(null);

    private javax.swing.ButtonGroup buttonGroupTonnetzView;
    private javax.swing.ButtonGroup buttonGroupToolbarTonnetzView;
    private javax.swing.ButtonGroup buttonGroupToolbarView;
    private javax.swing.ButtonGroup buttonGroupView;
    private javax.swing.ButtonGroup buttonGroupZoom;
    private javax.swing.JButton jButtonInsertLayer;
    private javax.swing.JButton jButtonOpen;
    private javax.swing.JButton jButtonPlay;
    private javax.swing.JButton jButtonPromoteChords;
    private javax.swing.JButton jButtonRemoveChords;
    private javax.swing.JButton jButtonRemoveSelection;
    private javax.swing.JButton jButtonSave;
    private javax.swing.JButton jButtonSelectChord;
    private javax.swing.JCheckBoxMenuItem jCheckBoxMenuItemFunctionBass;
    private javax.swing.JCheckBoxMenuItem jCheckBoxMenuItemRomanNumeral;
    private javax.swing.JCheckBoxMenuItem jCheckBoxMenuItemShowLines;
    private javax.swing.JCheckBoxMenuItem jCheckBoxMenuItemShowPFP;
    private javax.swing.JCheckBoxMenuItem jCheckBoxMenuItemToolbar;
    private javax.swing.JCheckBox jCheckBoxShowHideLayer1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabelKey;
    private javax.swing.JLabel jLabelRotateLattice;
    private javax.swing.JLabel jLabelShowHideLayers;
    private javax.swing.JList jListChords;
    private javax.swing.JMenu jMenuAnalysis;
    private javax.swing.JMenuBar jMenuBar;
    private javax.swing.JMenu jMenuDiatonicLatticeViewContextual;
    private javax.swing.JMenu jMenuDisplayChordAnalysis;
    private javax.swing.JMenu jMenuEdit;
    private javax.swing.JMenu jMenuFile;
    private javax.swing.JMenu jMenuHelp;
    private javax.swing.JMenuItem jMenuItemAbout;
    private javax.swing.JMenuItem jMenuItemAnalyzeNoteSet;
    private javax.swing.JMenuItem jMenuItemExit;
    private javax.swing.JMenuItem jMenuItemExportSeq;
    private javax.swing.JMenuItem jMenuItemInsertLayer;
    private javax.swing.JMenuItem jMenuItemOpen;
    private javax.swing.JMenuItem jMenuItemPlayCurrentChord;
    private javax.swing.JMenuItem jMenuItemPromoteChords;
    private javax.swing.JMenuItem jMenuItemRemoveChords;
    private javax.swing.JMenuItem jMenuItemRotateLattice;
    private javax.swing.JMenuItem jMenuItemSave;
    private javax.swing.JMenuItem jMenuItemToneRowAnalysis;
    private javax.swing.JMenuItem jMenuItemUpdateKeyInfo;
    private javax.swing.JMenuItem jMenuItemUsage;
    private javax.swing.JMenu jMenuPlay;
    private javax.swing.JMenu jMenuTonnetzViewContextual;
    private javax.swing.JMenu jMenuView;
    private javax.swing.JMenu jMenuZoom;
    private javax.swing.JPanel jPanelChordInfo;
    private javax.swing.JPanel jPanelRoot;
    private javax.swing.JPanel jPanelStatusBar;
    private javax.swing.JPanel jPanelToolBars;
    private javax.swing.JRadioButtonMenuItem jRadioButtonMenuItemDiatonicLattice;
    private javax.swing.JRadioButtonMenuItem jRadioButtonMenuItemFPSView;
    private javax.swing.JRadioButtonMenuItem jRadioButtonMenuItemPitchClassTime;
    private javax.swing.JRadioButtonMenuItem jRadioButtonMenuItemPitchTime;
    private javax.swing.JRadioButtonMenuItem jRadioButtonMenuItemShowNoteNames;
    private javax.swing.JRadioButtonMenuItem jRadioButtonMenuItemShowNumbers;
    private javax.swing.JRadioButtonMenuItem jRadioButtonMenuItemTonnetz;
    private javax.swing.JRadioButtonMenuItem jRadioButtonMenuItemZoom100;
    private javax.swing.JRadioButtonMenuItem jRadioButtonMenuItemZoom125;
    private javax.swing.JRadioButtonMenuItem jRadioButtonMenuItemZoom150;
    private javax.swing.JRadioButtonMenuItem jRadioButtonMenuItemZoom200;
    private javax.swing.JRadioButtonMenuItem jRadioButtonMenuItemZoom50;
    private javax.swing.JRadioButtonMenuItem jRadioButtonMenuItemZoomCustom;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPanejGraph;
    private javax.swing.JToolBar.Separator jSeparator1;
    private javax.swing.JToolBar.Separator jSeparator2;
    private javax.swing.JSeparator jSeparator3;
    private javax.swing.JToolBar.Separator jSeparator4;
    private javax.swing.JSeparator jSeparator5;
    private javax.swing.JSeparator jSeparatorFile;
    private javax.swing.JToolBar.Separator jSeparatorToolbar1;
    private javax.swing.JToolBar.Separator jSeparatorToolbar2;
    private javax.swing.JToolBar.Separator jSeparatorToolbar3;
    private javax.swing.JSeparator jSeparatorView1;
    private javax.swing.JSeparator jSeparatorView2;
    private javax.swing.JSlider jSliderChordNumber;
    private javax.swing.JSpinner jSpinnerChordNumber;
    private javax.swing.JSpinner jSpinnerRotateLattice;
    private javax.swing.JTextArea jTextAreaFiguredBass;
    private javax.swing.JToggleButton jToggleButtonDiatonicLatticeView;
    private javax.swing.JToggleButton jToggleButtonFPSRingView;
    private javax.swing.JToggleButton jToggleButtonFunctionBass;
    private javax.swing.JToggleButton jToggleButtonPFP;
    private javax.swing.JToggleButton jToggleButtonPitchClassTimeGraphView;
    private javax.swing.JToggleButton jToggleButtonSelectRange;

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Five separate button groups: menu views, zoom, toolbar views, the menu Tonnetz label
        // choice and the toolbar Tonnetz label choice.
        buttonGroupView = new javax.swing.ButtonGroup();
        buttonGroupZoom = new javax.swing.ButtonGroup();
        buttonGroupToolbarView = new javax.swing.ButtonGroup();
        buttonGroupTonnetzView = new javax.swing.ButtonGroup();
        buttonGroupToolbarTonnetzView = new javax.swing.ButtonGroup();
        jPanelRoot = new javax.swing.JPanel();
        jPanelToolBars = new javax.swing.JPanel();
        jToolBar = new javax.swing.JToolBar();
        jButtonOpen = new javax.swing.JButton();
        jButtonSave = new javax.swing.JButton();
        jSeparatorToolbar1 = new javax.swing.JToolBar.Separator();
        jToggleButtonPitchTimeGraphView = new javax.swing.JToggleButton();
        jToggleButtonPitchClassTimeGraphView = new javax.swing.JToggleButton();
        jToggleButtonTonnetzView = new javax.swing.JToggleButton();
        jToggleButtonDiatonicLatticeView = new javax.swing.JToggleButton();
        jToggleButtonFPSRingView = new javax.swing.JToggleButton();
        jSeparator1 = new javax.swing.JToolBar.Separator();
        jToggleButtonRomanNumerals = new javax.swing.JToggleButton();
        jToggleButtonFunctionBass = new javax.swing.JToggleButton();
        jSeparatorToolbar2 = new javax.swing.JToolBar.Separator();
        jToggleButtonShowNoteNames = new javax.swing.JToggleButton();
        jToggleButtonShowNumbers = new javax.swing.JToggleButton();
        jSeparator2 = new javax.swing.JToolBar.Separator();
        jToggleButtonShowLines = new javax.swing.JToggleButton();
        jToggleButtonPFP = new javax.swing.JToggleButton();
        jLabelRotateLattice = new javax.swing.JLabel();
        jSpinnerRotateLattice = new javax.swing.JSpinner();
        jSeparatorToolbar3 = new javax.swing.JToolBar.Separator();
        jButtonPromoteChords = new javax.swing.JButton();
        jButtonInsertLayer = new javax.swing.JButton();
        jButtonRemoveChords = new javax.swing.JButton();
        jToolBarShowHideLayers = new javax.swing.JToolBar();
        jLabelShowHideLayers = new javax.swing.JLabel();
        jSeparator4 = new javax.swing.JToolBar.Separator();
        jCheckBoxShowHideLayer1 = new javax.swing.JCheckBox();
        jPanelStatusBar = new javax.swing.JPanel();
        jSliderChordNumber = new javax.swing.JSlider();
        jPanelChordInfo = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jSpinnerChordNumber = new javax.swing.JSpinner();
        jToggleButtonTTMeasureBeatNo = new javax.swing.JToggleButton();
        jLabelKey = new javax.swing.JLabel();
        jToggleButtonRomanNumeralFunctionBass = new javax.swing.JToggleButton();
        jTextAreaFiguredBass = new javax.swing.JTextArea();
        jButtonSelectChord = new javax.swing.JButton();
        jToggleButtonSelectRange = new javax.swing.JToggleButton();
        jButtonRemoveSelection = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        jListChords = new javax.swing.JList<>();
        jButtonPlay = new javax.swing.JButton();
        // The scroll pane receives the ChartPanel as its viewport view only once, here. Assigning
        // a new panel to m_chartPanel later would not change what the scroll pane shows.
        // Scrollbars appear when the chart panel's preferred size is larger than the viewport.
        jScrollPanejGraph = new javax.swing.JScrollPane(m_chartPanel);
        jMenuBar = new javax.swing.JMenuBar();
        jMenuFile = new javax.swing.JMenu();
        jMenuItemOpen = new javax.swing.JMenuItem();
        jMenuItemSave = new javax.swing.JMenuItem();
        jMenuItemExportSeq = new javax.swing.JMenuItem();
        jSeparatorFile = new javax.swing.JSeparator();
        jMenuItemExit = new javax.swing.JMenuItem();
        jMenuEdit = new javax.swing.JMenu();
        jMenuItemPromoteChords = new javax.swing.JMenuItem();
        jMenuItemInsertLayer = new javax.swing.JMenuItem();
        jMenuItemRemoveChords = new javax.swing.JMenuItem();
        jSeparator3 = new javax.swing.JSeparator();
        jMenuItemUpdateKeyInfo = new javax.swing.JMenuItem();
        jMenuView = new javax.swing.JMenu();
        jRadioButtonMenuItemPitchTime = new javax.swing.JRadioButtonMenuItem();
        jRadioButtonMenuItemPitchClassTime = new javax.swing.JRadioButtonMenuItem();
        jRadioButtonMenuItemTonnetz = new javax.swing.JRadioButtonMenuItem();
        jRadioButtonMenuItemDiatonicLattice = new javax.swing.JRadioButtonMenuItem();
        jRadioButtonMenuItemFPSView = new javax.swing.JRadioButtonMenuItem();
        jSeparator5 = new javax.swing.JSeparator();
        jRadioButtonMenuItemShowNoteNames = new javax.swing.JRadioButtonMenuItem();
        jRadioButtonMenuItemShowNumbers = new javax.swing.JRadioButtonMenuItem();
        jSeparatorView1 = new javax.swing.JSeparator();
        jMenuDisplayChordAnalysis = new javax.swing.JMenu();
        jCheckBoxMenuItemRomanNumeral = new javax.swing.JCheckBoxMenuItem();
        jCheckBoxMenuItemFunctionBass = new javax.swing.JCheckBoxMenuItem();
        jSeparatorView2 = new javax.swing.JSeparator();
        jCheckBoxMenuItemToolbar = new javax.swing.JCheckBoxMenuItem();
        jMenuZoom = new javax.swing.JMenu();
        jRadioButtonMenuItemZoom200 = new javax.swing.JRadioButtonMenuItem();
        jRadioButtonMenuItemZoom150 = new javax.swing.JRadioButtonMenuItem();
        jRadioButtonMenuItemZoom125 = new javax.swing.JRadioButtonMenuItem();
        jRadioButtonMenuItemZoom100 = new javax.swing.JRadioButtonMenuItem();
        jRadioButtonMenuItemZoom50 = new javax.swing.JRadioButtonMenuItem();
        jRadioButtonMenuItemZoomCustom = new javax.swing.JRadioButtonMenuItem();
        jMenuTonnetzViewContextual = new javax.swing.JMenu();
        jMenuDiatonicLatticeViewContextual = new javax.swing.JMenu();
        jCheckBoxMenuItemShowLines = new javax.swing.JCheckBoxMenuItem();
        jCheckBoxMenuItemShowPFP = new javax.swing.JCheckBoxMenuItem();
        jMenuItemRotateLattice = new javax.swing.JMenuItem();
        jMenuAnalysis = new javax.swing.JMenu();
        jMenuItemAnalyzeNoteSet = new javax.swing.JMenuItem();
        jMenuItemToneRowAnalysis = new javax.swing.JMenuItem();
        jMenuPlay = new javax.swing.JMenu();
        jMenuItemPlayCurrentChord = new javax.swing.JMenuItem();
        jMenuHelp = new javax.swing.JMenu();
        jMenuItemUsage = new javax.swing.JMenuItem();
        jMenuItemAbout = new javax.swing.JMenuItem();

        // With DO_NOTHING_ON_CLOSE, the close box does not hide or dispose the frame by itself.
        // Whatever happens on close is left to formWindowClosing, through the listener added
        // below. Removing that listener would leave the close box doing nothing.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Solvalor");
        // The frame cannot be shrunk below 400 × 300. The toolbar panel has its own minimum of 380
        // × 50.
        setMinimumSize(new java.awt.Dimension(400, 300));
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });
        jPanelRoot.setLayout(new java.awt.BorderLayout());

        jPanelToolBars.setMinimumSize(new java.awt.Dimension(380, 50));
        jPanelToolBars.setLayout(new java.awt.BorderLayout());

        // With rollover on, toolbar buttons draw their border only while the pointer is over them.
        jToolBar.setRollover(true);
        jToolBar.setMaximumSize(new java.awt.Dimension(32769, 32769));

        // getResource resolves from the classpath root. A missing resource gives null, and the
        // ImageIcon(URL) constructor then throws, which aborts building the window. The same
        // applies to every icon under /Solvalor/gui/. Lookup inside a jar is case-sensitive, so
        // UnselectChord.GIF must keep its upper-case extension.
        jButtonOpen.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Solvalor/gui/OpenIcon.gif"))); // NOI18N
        jButtonOpen.setToolTipText("Open MusicXML or Sequence file");
        // Toolbar buttons are non-focusable, so clicking one leaves keyboard focus where it was.
        jButtonOpen.setFocusable(false);
        // Any text is centred below an icon when both are present. Most toolbar buttons here carry
        // only text or only an icon.
        jButtonOpen.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButtonOpen.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButtonOpen.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonOpenActionPerformed(evt);
            }
        });
        jToolBar.add(jButtonOpen);

        jButtonSave.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Solvalor/gui/SaveIcon.gif"))); // NOI18N
        jButtonSave.setToolTipText("Save MusicXML file");
        jButtonSave.setFocusable(false);
        jButtonSave.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButtonSave.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButtonSave.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonSaveActionPerformed(evt);
            }
        });
        jToolBar.add(jButtonSave);
        jToolBar.add(jSeparatorToolbar1);

        // The five toolbar view toggles share buttonGroupToolbarView. The five View-menu radio
        // items share the separate buttonGroupView. Swing keeps one selection within each group
        // but does not link the two groups, so toolbar and menu agree only if the handlers keep
        // them in step. Both groups start on the pitch/time graph.
        buttonGroupToolbarView.add(jToggleButtonPitchTimeGraphView);
        jToggleButtonPitchTimeGraphView.setSelected(true);
        jToggleButtonPitchTimeGraphView.setText("PTG");
        jToggleButtonPitchTimeGraphView.setToolTipText("Pitch/Time Graph View");
        jToggleButtonPitchTimeGraphView.setFocusable(false);
        jToggleButtonPitchTimeGraphView.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jToggleButtonPitchTimeGraphView.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jToggleButtonPitchTimeGraphView.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButtonPitchTimeGraphViewActionPerformed(evt);
            }
        });
        jToolBar.add(jToggleButtonPitchTimeGraphView);

        buttonGroupToolbarView.add(jToggleButtonPitchClassTimeGraphView);
        jToggleButtonPitchClassTimeGraphView.setText("PCTG");
        jToggleButtonPitchClassTimeGraphView.setToolTipText("Pitch-Class/Time Graph View");
        jToggleButtonPitchClassTimeGraphView.setFocusable(false);
        jToggleButtonPitchClassTimeGraphView.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jToggleButtonPitchClassTimeGraphView.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jToggleButtonPitchClassTimeGraphView.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButtonPitchClassTimeGraphViewActionPerformed(evt);
            }
        });
        jToolBar.add(jToggleButtonPitchClassTimeGraphView);

        buttonGroupToolbarView.add(jToggleButtonTonnetzView);
        jToggleButtonTonnetzView.setText("TN");
        jToggleButtonTonnetzView.setToolTipText("Tonnetz View");
        jToggleButtonTonnetzView.setFocusable(false);
        jToggleButtonTonnetzView.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jToggleButtonTonnetzView.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jToggleButtonTonnetzView.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButtonTonnetzViewActionPerformed(evt);
            }
        });
        jToolBar.add(jToggleButtonTonnetzView);

        buttonGroupToolbarView.add(jToggleButtonDiatonicLatticeView);
        jToggleButtonDiatonicLatticeView.setText("DL");
        jToggleButtonDiatonicLatticeView.setToolTipText("Diatonic Lattice (Prolongational Tree) View");
        jToggleButtonDiatonicLatticeView.setFocusable(false);
        jToggleButtonDiatonicLatticeView.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jToggleButtonDiatonicLatticeView.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jToggleButtonDiatonicLatticeView.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButtonDiatonicLatticeViewActionPerformed(evt);
            }
        });
        jToolBar.add(jToggleButtonDiatonicLatticeView);

        buttonGroupToolbarView.add(jToggleButtonFPSRingView);
        jToggleButtonFPSRingView.setToolTipText("Filtered Point-Symmetry View");
        jToggleButtonFPSRingView.setFocusable(false);
        jToggleButtonFPSRingView.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jToggleButtonFPSRingView.setText("FPS");
        jToggleButtonFPSRingView.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jToggleButtonFPSRingView.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButtonFPSRingViewActionPerformed(evt);
            }
        });
        jToolBar.add(jToggleButtonFPSRingView);
        jToolBar.add(jSeparator1);

        // RN and FB are independent toggles, not a group, so both analyses can be requested at
        // once. Their counterparts under Display Chord Analysis are also independent check items.
        jToggleButtonRomanNumerals.setText("RN");
        jToggleButtonRomanNumerals.setToolTipText("Display Roman-Numeral Analysis");
        jToggleButtonRomanNumerals.setFocusable(false);
        jToggleButtonRomanNumerals.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jToggleButtonRomanNumerals.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jToggleButtonRomanNumerals.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButtonRomanNumeralsActionPerformed(evt);
            }
        });
        jToolBar.add(jToggleButtonRomanNumerals);

        jToggleButtonFunctionBass.setText("FB");
        jToggleButtonFunctionBass.setToolTipText("Display Function-Bass Analysis");
        jToggleButtonFunctionBass.setFocusable(false);
        jToggleButtonFunctionBass.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jToggleButtonFunctionBass.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jToggleButtonFunctionBass.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButtonFunctionBassActionPerformed(evt);
            }
        });
        jToolBar.add(jToggleButtonFunctionBass);
        jToolBar.add(jSeparatorToolbar2);

        // SNN and SN form their own group, matching the Show Note Names and Show Numbers menu
        // items in buttonGroupTonnetzView. Both pairs start on note names. The toolbar pair starts
        // disabled.
        buttonGroupToolbarTonnetzView.add(jToggleButtonShowNoteNames);
        jToggleButtonShowNoteNames.setSelected(true);
        jToggleButtonShowNoteNames.setText("SNN");
        jToggleButtonShowNoteNames.setToolTipText("Show Note Names in Tonnetz View");
        jToggleButtonShowNoteNames.setEnabled(false);
        jToggleButtonShowNoteNames.setFocusable(false);
        jToggleButtonShowNoteNames.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jToggleButtonShowNoteNames.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jToggleButtonShowNoteNames.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButtonShowNoteNamesActionPerformed(evt);
            }
        });
        jToolBar.add(jToggleButtonShowNoteNames);

        buttonGroupToolbarTonnetzView.add(jToggleButtonShowNumbers);
        jToggleButtonShowNumbers.setText("SN");
        jToggleButtonShowNumbers.setToolTipText("Show Numbers in Tonnetz View");
        jToggleButtonShowNumbers.setEnabled(false);
        jToggleButtonShowNumbers.setFocusable(false);
        jToggleButtonShowNumbers.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jToggleButtonShowNumbers.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jToggleButtonShowNumbers.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButtonShowNumbersActionPerformed(evt);
            }
        });
        jToolBar.add(jToggleButtonShowNumbers);
        jToolBar.add(jSeparator2);

        // SL and PFP are plain toggles outside any group, so both can be on at once. The Diatonic
        // Lattice menu's Show Lines and Show PFPs check items carry the same settings, and Swing
        // does not link them to these toggles.
        jToggleButtonShowLines.setText("SL");
        jToggleButtonShowLines.setToolTipText("Show Lines between selceted chords in Diatonic Lattice View");
        jToggleButtonShowLines.setEnabled(false);
        jToggleButtonShowLines.setFocusable(false);
        jToggleButtonShowLines.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jToggleButtonShowLines.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jToggleButtonShowLines.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButtonShowLinesActionPerformed(evt);
            }
        });
        jToolBar.add(jToggleButtonShowLines);

        jToggleButtonPFP.setText("PFP");
        jToggleButtonPFP.setToolTipText("Display Pervasively Fluent Passages (PFPs) in Diatonic Lattice View");
        jToggleButtonPFP.setEnabled(false);
        jToggleButtonPFP.setFocusable(false);
        jToggleButtonPFP.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jToggleButtonPFP.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jToggleButtonPFP.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButtonPFPActionPerformed(evt);
            }
        });
        jToolBar.add(jToggleButtonPFP);

        jLabelRotateLattice.setText("RL");
        jLabelRotateLattice.setEnabled(false);
        jToolBar.add(jLabelRotateLattice);

        jSpinnerRotateLattice.setEnabled(false);
        // JToolBar's layout honours maximum size. The 40 px cap keeps the spinner from stretching
        // across spare toolbar width.
        jSpinnerRotateLattice.setMaximumSize(new java.awt.Dimension(40, 20));
        jSpinnerRotateLattice.setMinimumSize(new java.awt.Dimension(30, 20));
        jSpinnerRotateLattice.setPreferredSize(new java.awt.Dimension(30, 20));
        // A JSpinner built with no arguments uses an unbounded integer SpinnerNumberModel that
        // starts at 0. The rotation value can therefore go negative or grow without limit.
        jSpinnerRotateLattice.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jSpinnerRotateLatticeStateChanged(evt);
            }
        });
        jToolBar.add(jSpinnerRotateLattice);
        jToolBar.add(jSeparatorToolbar3);

        jButtonPromoteChords.setText("PC");
        // Tooltip text that starts with <html> is rendered as HTML. This is what lets the <br> in
        // the Remove Chords tooltip break the line.
        jButtonPromoteChords.setToolTipText("<html>Promote selected chord(s) to the next layer. If no next layer exists, a new layer will be created.");
        jButtonPromoteChords.setEnabled(false);
        jButtonPromoteChords.setFocusable(false);
        jButtonPromoteChords.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButtonPromoteChords.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButtonPromoteChords.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonPromoteChordsActionPerformed(evt);
            }
        });
        jToolBar.add(jButtonPromoteChords);

        jButtonInsertLayer.setText("IL");
        jButtonInsertLayer.setToolTipText("<html>Promote selected chords to a new layer to be inserted before the next layer.");
        jButtonInsertLayer.setEnabled(false);
        jButtonInsertLayer.setFocusable(false);
        jButtonInsertLayer.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButtonInsertLayer.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButtonInsertLayer.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonInsertLayerActionPerformed(evt);
            }
        });
        jToolBar.add(jButtonInsertLayer);

        jButtonRemoveChords.setText("RC");
        jButtonRemoveChords.setToolTipText("<html>Remove selected chords. If a layer is selected, the entire layer will be removed. <br>First layer cannot be removed.");
        jButtonRemoveChords.setEnabled(false);
        jButtonRemoveChords.setFocusable(false);
        jButtonRemoveChords.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButtonRemoveChords.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButtonRemoveChords.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonRemoveChordsActionPerformed(evt);
            }
        });
        jToolBar.add(jButtonRemoveChords);

        // BorderLayout gives WEST and EAST their preferred widths and never wraps. In a narrow
        // window, the main toolbar and the layer toolbar can overlap or be cut off.
        jPanelToolBars.add(jToolBar, java.awt.BorderLayout.WEST);

        jToolBarShowHideLayers.setRollover(true);
        jToolBarShowHideLayers.setMaximumSize(new java.awt.Dimension(200, 30));
        jToolBarShowHideLayers.setMinimumSize(new java.awt.Dimension(66, 30));

        jLabelShowHideLayers.setText("Show/Hide Layers");
        jToolBarShowHideLayers.add(jLabelShowHideLayers);
        jToolBarShowHideLayers.add(jSeparator4);

        // Layer 1 starts shown and its checkbox starts disabled. The Remove Chords tooltip states
        // that the first layer cannot be removed.
        jCheckBoxShowHideLayer1.setSelected(true);
        jCheckBoxShowHideLayer1.setText("1");
        jCheckBoxShowHideLayer1.setToolTipText("Show/Hide Layer 1");
        // The empty 5 px border replaces the look-and-feel border. With setOpaque(false), the
        // toolbar background shows behind the checkbox.
        jCheckBoxShowHideLayer1.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 5, 5, 5));
        jCheckBoxShowHideLayer1.setEnabled(false);
        jCheckBoxShowHideLayer1.setFocusable(false);
        jCheckBoxShowHideLayer1.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        jCheckBoxShowHideLayer1.setMargin(new java.awt.Insets(5, 2, 5, 2));
        jCheckBoxShowHideLayer1.setOpaque(false);
        jCheckBoxShowHideLayer1.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jToolBarShowHideLayers.add(jCheckBoxShowHideLayer1);

        jPanelToolBars.add(jToolBarShowHideLayers, java.awt.BorderLayout.EAST);

        jPanelRoot.add(jPanelToolBars, java.awt.BorderLayout.NORTH);

        jPanelStatusBar.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
        // For the SOUTH region, BorderLayout uses only this 120 px preferred height and always
        // gives the full frame width. The chart in CENTER gets whatever height remains.
        jPanelStatusBar.setPreferredSize(new java.awt.Dimension(849, 120));

        // Chord numbers on the slider start at 1. The maximum stays at Swing's default of 100
        // until it is set elsewhere. Snapping to the minor ticks, spaced 1 apart, lines the knob
        // up with each whole chord number.
        jSliderChordNumber.setMinimum(1);
        jSliderChordNumber.setMinorTickSpacing(1);
        jSliderChordNumber.setPaintLabels(true);
        jSliderChordNumber.setPaintTicks(true);
        jSliderChordNumber.setSnapToTicks(true);
        jSliderChordNumber.setEnabled(false);
        // JSlider fires this on every value change, including each step while the knob is dragged.
        // The slider and jSpinnerChordNumber both navigate chords. Calling setValue on one from
        // the other's handler fires the first one's listener too, so code that syncs them can
        // bounce back and forth.
        jSliderChordNumber.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jSliderChordNumberStateChanged(evt);
            }
        });

        // The chord-info children add up to 1 + 105 + 189 + 40 + 70 + 20 = 425 px wide, and all
        // are 48 px tall. The status-bar layout gives this panel 426 × 50 px. Every child has
        // equal minimum and maximum sizes, so a wider child needs those figures raised as well, or
        // the row is clipped.
        jPanelChordInfo.setAlignmentX(0.0F);
        jPanelChordInfo.setMaximumSize(new java.awt.Dimension(420, 48));
        jPanelChordInfo.setMinimumSize(new java.awt.Dimension(420, 48));
        jPanelChordInfo.setPreferredSize(new java.awt.Dimension(420, 48));
        jPanelChordInfo.setLayout(new javax.swing.BoxLayout(jPanelChordInfo, javax.swing.BoxLayout.LINE_AXIS));

        // An empty 1 × 48 px label at the left edge of the row. It is counted in the 425 px total.
        jLabel1.setMaximumSize(new java.awt.Dimension(1, 48));
        jLabel1.setMinimumSize(new java.awt.Dimension(1, 48));
        jLabel1.setPreferredSize(new java.awt.Dimension(1, 48));
        jPanelChordInfo.add(jLabel1);

        // The model is installed before the change listener is added, so setting it here never
        // calls jSpinnerChordNumberStateChanged.
        jSpinnerChordNumber.setModel(new SpinnerChordNumberModel(0));
        jSpinnerChordNumber.setToolTipText("Navigate through chords");
        jSpinnerChordNumber.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jSpinnerChordNumber.setEnabled(false);
        jSpinnerChordNumber.setMaximumSize(new java.awt.Dimension(105, 48));
        jSpinnerChordNumber.setMinimumSize(new java.awt.Dimension(105, 48));
        jSpinnerChordNumber.setPreferredSize(new java.awt.Dimension(105, 48));
        jSpinnerChordNumber.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jSpinnerChordNumberStateChanged(evt);
            }
        });
        jPanelChordInfo.add(jSpinnerChordNumber);

        // This button has no text here. Content-area filling is off, so pressing it does not paint
        // the look-and-feel button fill. setOpaque(true) still paints its background, like the key
        // label beside it.
        jToggleButtonTTMeasureBeatNo.setToolTipText("Measure #/Beat # or Tick Time");
        jToggleButtonTTMeasureBeatNo.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jToggleButtonTTMeasureBeatNo.setContentAreaFilled(false);
        jToggleButtonTTMeasureBeatNo.setFocusable(false);
        jToggleButtonTTMeasureBeatNo.setMaximumSize(new java.awt.Dimension(189, 48));
        jToggleButtonTTMeasureBeatNo.setMinimumSize(new java.awt.Dimension(189, 48));
        jToggleButtonTTMeasureBeatNo.setOpaque(true);
        jToggleButtonTTMeasureBeatNo.setPreferredSize(new java.awt.Dimension(189, 48));
        jToggleButtonTTMeasureBeatNo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButtonTTMeasureBeatNoActionPerformed(evt);
            }
        });
        jPanelChordInfo.add(jToggleButtonTTMeasureBeatNo);

        jLabelKey.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        jLabelKey.setToolTipText("Key");
        jLabelKey.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jLabelKey.setMaximumSize(new java.awt.Dimension(40, 48));
        jLabelKey.setMinimumSize(new java.awt.Dimension(40, 48));
        // JLabel paints its background only when it is opaque. Without this, no background colour
        // set on the key label would show.
        jLabelKey.setOpaque(true);
        jLabelKey.setPreferredSize(new java.awt.Dimension(40, 48));
        jPanelChordInfo.add(jLabelKey);

        // Style 1 is Font.BOLD, so this is 11-point bold Tahoma. The figured-bass area uses
        // 11-point bold Arial. AWT substitutes its Dialog font if a family is not installed.
        jToggleButtonRomanNumeralFunctionBass.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jToggleButtonRomanNumeralFunctionBass.setToolTipText("Roman Numeral or Function Bass");
        jToggleButtonRomanNumeralFunctionBass.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jToggleButtonRomanNumeralFunctionBass.setContentAreaFilled(false);
        jToggleButtonRomanNumeralFunctionBass.setFocusPainted(false);
        jToggleButtonRomanNumeralFunctionBass.setMaximumSize(new java.awt.Dimension(70, 48));
        jToggleButtonRomanNumeralFunctionBass.setMinimumSize(new java.awt.Dimension(70, 48));
        jToggleButtonRomanNumeralFunctionBass.setOpaque(true);
        jToggleButtonRomanNumeralFunctionBass.setPreferredSize(new java.awt.Dimension(70, 48));
        jToggleButtonRomanNumeralFunctionBass.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButtonRomanNumeralFunctionBassActionPerformed(evt);
            }
        });
        jPanelChordInfo.add(jToggleButtonRomanNumeralFunctionBass);

        jTextAreaFiguredBass.setBackground(new java.awt.Color(240, 240, 240));
        jTextAreaFiguredBass.setColumns(1);
        jTextAreaFiguredBass.setEditable(false);
        jTextAreaFiguredBass.setFont(new java.awt.Font("Arial", 1, 11)); // NOI18N
        jTextAreaFiguredBass.setRows(1);
        jTextAreaFiguredBass.setToolTipText("Figured Bass");
        jTextAreaFiguredBass.setAutoscrolls(false);
        jTextAreaFiguredBass.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        // This keeps the figured-bass text black even if the area is disabled. The area is already
        // read-only and unfocusable, so it serves only as a display.
        jTextAreaFiguredBass.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        jTextAreaFiguredBass.setFocusable(false);
        jTextAreaFiguredBass.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jTextAreaFiguredBass.setMaximumSize(new java.awt.Dimension(20, 48));
        jTextAreaFiguredBass.setMinimumSize(new java.awt.Dimension(20, 48));
        jTextAreaFiguredBass.setPreferredSize(new java.awt.Dimension(20, 48));
        jTextAreaFiguredBass.setRequestFocusEnabled(false);
        jPanelChordInfo.add(jTextAreaFiguredBass);

        jButtonSelectChord.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Solvalor/gui/SelectChord.gif"))); // NOI18N
        jButtonSelectChord.setToolTipText("Select a chord");
        jButtonSelectChord.setEnabled(false);
        jButtonSelectChord.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonSelectChordActionPerformed(evt);
            }
        });

        jToggleButtonSelectRange.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Solvalor/gui/SelectChordRange.gif"))); // NOI18N
        jToggleButtonSelectRange.setToolTipText("Select Chord Range");
        jToggleButtonSelectRange.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
        jToggleButtonSelectRange.setEnabled(false);
        jToggleButtonSelectRange.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButtonSelectRangeActionPerformed(evt);
            }
        });

        jButtonRemoveSelection.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Solvalor/gui/UnselectChord.GIF"))); // NOI18N
        jButtonRemoveSelection.setToolTipText("Unselect Chord(s)");
        jButtonRemoveSelection.setEnabled(false);
        jButtonRemoveSelection.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonRemoveSelectionActionPerformed(evt);
            }
        });

        jScrollPane1.setPreferredSize(new java.awt.Dimension(1000, 130));

        jListChords.setToolTipText("Selected chords to display");
        jListChords.setEnabled(false);
        // Swing calls this while a mouse selection is still adjusting, and again once
        // getValueIsAdjusting() is false, so a single click can produce several calls.
        jListChords.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
            public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
                jListChordsValueChanged(evt);
            }
        });
        jScrollPane1.setViewportView(jListChords);

        // The label uses the Unicode characters ► and ●, which need a font that has those glyphs.
        // The tooltip names F9, but the button has no key binding of its own. F9 reaches playback
        // only through jMenuItemPlayCurrentChord's accelerator.
        jButtonPlay.setText("►●");
        jButtonPlay.setToolTipText("Play Current Chord (F9)");
        jButtonPlay.setEnabled(false);
        jButtonPlay.setMargin(new java.awt.Insets(2, 2, 2, 2));
        jButtonPlay.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonPlayActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout jPanelStatusBarLayout = new javax.swing.GroupLayout(jPanelStatusBar);
        jPanelStatusBar.setLayout(jPanelStatusBarLayout);
        // Horizontally, the chord-info panel is pinned at 426 px. The play/select-chord column,
        // the range toggle and the unselect button each have a fixed 37–38 px width. Only
        // jScrollPane1 has a Short.MAX_VALUE maximum, so all extra window width goes to the chord
        // list. The slider runs in parallel across the full width.
        jPanelStatusBarLayout.setHorizontalGroup(
            jPanelStatusBarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanelStatusBarLayout.createSequentialGroup()
                .addComponent(jPanelChordInfo, javax.swing.GroupLayout.PREFERRED_SIZE, 426, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanelStatusBarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jButtonPlay, javax.swing.GroupLayout.PREFERRED_SIZE, 37, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButtonSelectChord, javax.swing.GroupLayout.PREFERRED_SIZE, 38, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jToggleButtonSelectRange, javax.swing.GroupLayout.PREFERRED_SIZE, 37, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButtonRemoveSelection, javax.swing.GroupLayout.PREFERRED_SIZE, 38, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(14, 14, 14)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 268, Short.MAX_VALUE))
            .addComponent(jSliderChordNumber, javax.swing.GroupLayout.DEFAULT_SIZE, 843, Short.MAX_VALUE)
        );
        // Vertically, the slider keeps its preferred height. Under it, the select-chord and
        // select-range buttons stretch to the 33 px of the unselect button. This happens because
        // their parallel group is non-resizable and lets its members grow to the group's size. The
        // 27 px play button sits below them. The chord list fills the height from a 77 px
        // preference, and the chord-info panel is fixed at 50 px.
        jPanelStatusBarLayout.setVerticalGroup(
            jPanelStatusBarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanelStatusBarLayout.createSequentialGroup()
                .addComponent(jSliderChordNumber, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanelStatusBarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanelStatusBarLayout.createSequentialGroup()
                        .addGroup(jPanelStatusBarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                            .addComponent(jButtonSelectChord, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jToggleButtonSelectRange, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jButtonRemoveSelection, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButtonPlay, javax.swing.GroupLayout.PREFERRED_SIZE, 27, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 77, Short.MAX_VALUE)
                    .addComponent(jPanelChordInfo, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );

        jPanelRoot.add(jPanelStatusBar, java.awt.BorderLayout.SOUTH);

        // componentResized runs whenever the graph area changes size. That includes resizing the
        // frame and changes in the height of the toolbar or status panels around it.
        jScrollPanejGraph.addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentResized(java.awt.event.ComponentEvent evt) {
                jScrollPanejGraphComponentResized(evt);
            }
        });
        jPanelRoot.add(jScrollPanejGraph, java.awt.BorderLayout.CENTER);

        getContentPane().add(jPanelRoot, java.awt.BorderLayout.CENTER);

        jMenuFile.setMnemonic('F');
        jMenuFile.setText("File");
        jMenuFile.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuFileActionPerformed(evt);
            }
        });

        jMenuItemOpen.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_O, java.awt.event.InputEvent.CTRL_MASK));
        jMenuItemOpen.setMnemonic('O');
        jMenuItemOpen.setText("Open...");
        jMenuItemOpen.setToolTipText("Open MusicXML or Sequence file");
        jMenuItemOpen.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItemOpenActionPerformed(evt);
            }
        });
        jMenuFile.add(jMenuItemOpen);

        jMenuItemSave.setMnemonic('S');
        jMenuItemSave.setText("Save...");
        jMenuItemSave.setToolTipText("Save MusicXML file");
        jMenuItemSave.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItemSaveActionPerformed(evt);
            }
        });
        jMenuFile.add(jMenuItemSave);

        jMenuItemExportSeq.setMnemonic('E');
        jMenuItemExportSeq.setText("Export .seq File...");
        jMenuItemExportSeq.setToolTipText("Export as .seq File");
        jMenuFile.add(jMenuItemExportSeq);
        jMenuFile.add(jSeparatorFile);

        jMenuItemExit.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_Q, java.awt.event.InputEvent.CTRL_MASK));
        jMenuItemExit.setMnemonic('X');
        jMenuItemExit.setText("Exit");
        jMenuItemExit.setToolTipText("Exit Solvalor");
        jMenuItemExit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItemExitActionPerformed(evt);
            }
        });
        jMenuFile.add(jMenuItemExit);

        jMenuBar.add(jMenuFile);

        jMenuEdit.setMnemonic('E');
        jMenuEdit.setText("Edit");
        jMenuEdit.setToolTipText("");
        jMenuEdit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuEditActionPerformed(evt);
            }
        });

        // Editing and analysis commands use Ctrl+Shift+letter, while view settings use Ctrl+letter
        // or Ctrl+digit. Ctrl+R (Roman numerals) and Ctrl+Shift+R (Remove Chords) differ only by
        // Shift, so check any new accelerator against both sets.
        jMenuItemPromoteChords.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_P, java.awt.event.InputEvent.SHIFT_MASK | java.awt.event.InputEvent.CTRL_MASK));
        jMenuItemPromoteChords.setMnemonic('P');
        jMenuItemPromoteChords.setText("Promote Chord(s)");
        jMenuItemPromoteChords.setToolTipText("<html>Promote selected chord(s) to the next layer. If no next layer exists, a new layer will be created.");
        jMenuItemPromoteChords.setEnabled(false);
        jMenuItemPromoteChords.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItemPromoteChordsActionPerformed(evt);
            }
        });
        jMenuEdit.add(jMenuItemPromoteChords);

        jMenuItemInsertLayer.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_I, java.awt.event.InputEvent.SHIFT_MASK | java.awt.event.InputEvent.CTRL_MASK));
        jMenuItemInsertLayer.setMnemonic('I');
        jMenuItemInsertLayer.setText("Insert Layer");
        jMenuItemInsertLayer.setToolTipText("<html>Promote selected chords to a new layer to be inserted before the next layer.");
        jMenuItemInsertLayer.setEnabled(false);
        jMenuItemInsertLayer.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItemInsertLayerActionPerformed(evt);
            }
        });
        jMenuEdit.add(jMenuItemInsertLayer);

        jMenuItemRemoveChords.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_R, java.awt.event.InputEvent.SHIFT_MASK | java.awt.event.InputEvent.CTRL_MASK));
        jMenuItemRemoveChords.setMnemonic('R');
        jMenuItemRemoveChords.setText("Remove Chords");
        jMenuItemRemoveChords.setToolTipText("<html>Remove selected chords. If a layer is selected, the entire layer will be removed. <br>First layer cannot be removed.");
        jMenuItemRemoveChords.setEnabled(false);
        jMenuEdit.add(jMenuItemRemoveChords);
        jMenuEdit.add(jSeparator3);

        jMenuItemUpdateKeyInfo.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_U, java.awt.event.InputEvent.CTRL_MASK));
        jMenuItemUpdateKeyInfo.setMnemonic('U');
        jMenuItemUpdateKeyInfo.setText("Update Key Info...");
        jMenuItemUpdateKeyInfo.setToolTipText("Correct tonal analysis of chords depends on correct information about the key in which each chord is to be interpreted.  Before any analysis is done, the user should use this tool to supply all changes of key, no matter how brief (including secondary dominants).   Once key information is supplied, the program will update chord symbols and the diatonic lattice.  Since changes to key information significantly affect the program's interpretation of the music,  this tool should be used first, before any other analysis is performed.");
        jMenuItemUpdateKeyInfo.setEnabled(false);
        jMenuItemUpdateKeyInfo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItemUpdateKeyInfoActionPerformed(evt);
            }
        });
        jMenuEdit.add(jMenuItemUpdateKeyInfo);

        jMenuBar.add(jMenuEdit);

        jMenuView.setMnemonic('V');
        jMenuView.setText("View");
        jMenuView.setToolTipText("");

        // Ctrl+1 to Ctrl+5 select the five views in menu order. They match the order of the
        // toolbar view toggles.
        jRadioButtonMenuItemPitchTime.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_1, java.awt.event.InputEvent.CTRL_MASK));
        buttonGroupView.add(jRadioButtonMenuItemPitchTime);
        jRadioButtonMenuItemPitchTime.setMnemonic('P');
        jRadioButtonMenuItemPitchTime.setSelected(true);
        jRadioButtonMenuItemPitchTime.setText("Pitch/Time Graph");
        jRadioButtonMenuItemPitchTime.setToolTipText("Pitch/Time Graph View");
        jRadioButtonMenuItemPitchTime.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonMenuItemPitchTimeActionPerformed(evt);
            }
        });
        jMenuView.add(jRadioButtonMenuItemPitchTime);

        jRadioButtonMenuItemPitchClassTime.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_2, java.awt.event.InputEvent.CTRL_MASK));
        buttonGroupView.add(jRadioButtonMenuItemPitchClassTime);
        jRadioButtonMenuItemPitchClassTime.setMnemonic('C');
        jRadioButtonMenuItemPitchClassTime.setText("Pitch-Class/Time Graph");
        jRadioButtonMenuItemPitchClassTime.setToolTipText("Pitch-Class/Time Graph View");
        jRadioButtonMenuItemPitchClassTime.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonMenuItemPitchClassTimeActionPerformed(evt);
            }
        });
        jMenuView.add(jRadioButtonMenuItemPitchClassTime);

        jRadioButtonMenuItemTonnetz.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_3, java.awt.event.InputEvent.CTRL_MASK));
        buttonGroupView.add(jRadioButtonMenuItemTonnetz);
        jRadioButtonMenuItemTonnetz.setMnemonic('T');
        jRadioButtonMenuItemTonnetz.setText("Tonnetz (Tonal Network)");
        jRadioButtonMenuItemTonnetz.setToolTipText("Tonnetz View");
        jRadioButtonMenuItemTonnetz.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonMenuItemTonnetzActionPerformed(evt);
            }
        });
        jMenuView.add(jRadioButtonMenuItemTonnetz);

        jRadioButtonMenuItemDiatonicLattice.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_4, java.awt.event.InputEvent.CTRL_MASK));
        buttonGroupView.add(jRadioButtonMenuItemDiatonicLattice);
        jRadioButtonMenuItemDiatonicLattice.setMnemonic('L');
        jRadioButtonMenuItemDiatonicLattice.setText("Diatonic Lattice");
        jRadioButtonMenuItemDiatonicLattice.setToolTipText("Diatonic Lattice (Prolongational Tree) View");
        jRadioButtonMenuItemDiatonicLattice.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonMenuItemDiatonicLatticeActionPerformed(evt);
            }
        });
        jMenuView.add(jRadioButtonMenuItemDiatonicLattice);

        jRadioButtonMenuItemFPSView.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_5, java.awt.event.InputEvent.CTRL_MASK));
        buttonGroupView.add(jRadioButtonMenuItemFPSView);
        jRadioButtonMenuItemFPSView.setMnemonic('F');
        jRadioButtonMenuItemFPSView.setText("Filtered Point-Symmetry View");
        jRadioButtonMenuItemFPSView.setToolTipText("Filtered Point-Symmetry View");
        jRadioButtonMenuItemFPSView.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonMenuItemFPSViewActionPerformed(evt);
            }
        });
        jMenuView.add(jRadioButtonMenuItemFPSView);
        jMenuView.add(jSeparator5);

        jRadioButtonMenuItemShowNoteNames.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_M, java.awt.event.InputEvent.SHIFT_MASK | java.awt.event.InputEvent.CTRL_MASK));
        buttonGroupTonnetzView.add(jRadioButtonMenuItemShowNoteNames);
        jRadioButtonMenuItemShowNoteNames.setMnemonic('M');
        jRadioButtonMenuItemShowNoteNames.setSelected(true);
        jRadioButtonMenuItemShowNoteNames.setText("Show Note Names");
        jRadioButtonMenuItemShowNoteNames.setToolTipText("Show Note Names");
        jRadioButtonMenuItemShowNoteNames.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonMenuItemShowNoteNamesActionPerformed(evt);
            }
        });
        jMenuView.add(jRadioButtonMenuItemShowNoteNames);

        jRadioButtonMenuItemShowNumbers.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_N, java.awt.event.InputEvent.SHIFT_MASK | java.awt.event.InputEvent.CTRL_MASK));
        buttonGroupTonnetzView.add(jRadioButtonMenuItemShowNumbers);
        jRadioButtonMenuItemShowNumbers.setMnemonic('N');
        jRadioButtonMenuItemShowNumbers.setText("Show Numbers");
        jRadioButtonMenuItemShowNumbers.setToolTipText("Show Tonnetz Coordinates");
        jRadioButtonMenuItemShowNumbers.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonMenuItemShowNumbersActionPerformed(evt);
            }
        });
        jMenuView.add(jRadioButtonMenuItemShowNumbers);
        jMenuView.add(jSeparatorView1);

        jMenuDisplayChordAnalysis.setMnemonic('D');
        jMenuDisplayChordAnalysis.setText("Display Chord Analysis");

        jCheckBoxMenuItemRomanNumeral.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_R, java.awt.event.InputEvent.CTRL_MASK));
        jCheckBoxMenuItemRomanNumeral.setMnemonic('R');
        jCheckBoxMenuItemRomanNumeral.setText("Roman-Numeral Analysis");
        jCheckBoxMenuItemRomanNumeral.setToolTipText("Display Roman-Numeral Analysis");
        jCheckBoxMenuItemRomanNumeral.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBoxMenuItemRomanNumeralActionPerformed(evt);
            }
        });
        jMenuDisplayChordAnalysis.add(jCheckBoxMenuItemRomanNumeral);

        jCheckBoxMenuItemFunctionBass.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F, java.awt.event.InputEvent.CTRL_MASK));
        jCheckBoxMenuItemFunctionBass.setMnemonic('F');
        jCheckBoxMenuItemFunctionBass.setText("Function-Bass Analysis");
        jCheckBoxMenuItemFunctionBass.setToolTipText("Display Function-Bass Analysis");
        jCheckBoxMenuItemFunctionBass.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBoxMenuItemFunctionBassActionPerformed(evt);
            }
        });
        jMenuDisplayChordAnalysis.add(jCheckBoxMenuItemFunctionBass);

        jMenuView.add(jMenuDisplayChordAnalysis);
        jMenuView.add(jSeparatorView2);

        jCheckBoxMenuItemToolbar.setMnemonic('T');
        jCheckBoxMenuItemToolbar.setSelected(true);
        jCheckBoxMenuItemToolbar.setText("Toolbar");
        jCheckBoxMenuItemToolbar.setToolTipText("Show/Hide Toolbar");
        jMenuView.add(jCheckBoxMenuItemToolbar);

        jMenuZoom.setMnemonic('Z');
        jMenuZoom.setText("Zoom");
        jMenuZoom.setToolTipText("Change Zoom");

        // The six zoom items share buttonGroupZoom, with 100% selected at the start. Once one item
        // is selected, Swing never lets the group become empty.
        buttonGroupZoom.add(jRadioButtonMenuItemZoom200);
        jRadioButtonMenuItemZoom200.setText("200%");
        jRadioButtonMenuItemZoom200.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonMenuItemZoom200ActionPerformed(evt);
            }
        });
        jMenuZoom.add(jRadioButtonMenuItemZoom200);

        buttonGroupZoom.add(jRadioButtonMenuItemZoom150);
        jRadioButtonMenuItemZoom150.setText("150%");
        jRadioButtonMenuItemZoom150.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonMenuItemZoom150ActionPerformed(evt);
            }
        });
        jMenuZoom.add(jRadioButtonMenuItemZoom150);

        buttonGroupZoom.add(jRadioButtonMenuItemZoom125);
        jRadioButtonMenuItemZoom125.setText("125%");
        jRadioButtonMenuItemZoom125.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonMenuItemZoom125ActionPerformed(evt);
            }
        });
        jMenuZoom.add(jRadioButtonMenuItemZoom125);

        jRadioButtonMenuItemZoom100.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_0, java.awt.event.InputEvent.CTRL_MASK));
        buttonGroupZoom.add(jRadioButtonMenuItemZoom100);
        jRadioButtonMenuItemZoom100.setMnemonic('1');
        jRadioButtonMenuItemZoom100.setSelected(true);
        jRadioButtonMenuItemZoom100.setText("100%");
        jRadioButtonMenuItemZoom100.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonMenuItemZoom100ActionPerformed(evt);
            }
        });
        jMenuZoom.add(jRadioButtonMenuItemZoom100);

        buttonGroupZoom.add(jRadioButtonMenuItemZoom50);
        jRadioButtonMenuItemZoom50.setText("50%");
        jRadioButtonMenuItemZoom50.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonMenuItemZoom50ActionPerformed(evt);
            }
        });
        jMenuZoom.add(jRadioButtonMenuItemZoom50);

        jRadioButtonMenuItemZoomCustom.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_MINUS, java.awt.event.InputEvent.CTRL_MASK));
        buttonGroupZoom.add(jRadioButtonMenuItemZoomCustom);
        jRadioButtonMenuItemZoomCustom.setMnemonic('C');
        jRadioButtonMenuItemZoomCustom.setText("Custom");
        jMenuZoom.add(jRadioButtonMenuItemZoomCustom);

        jMenuView.add(jMenuZoom);

        jMenuBar.add(jMenuView);

        // The menu-bar mnemonics F, E, V, T, D, A, P and H are all distinct. A new top-level menu
        // needs a letter not already used.
        jMenuTonnetzViewContextual.setMnemonic('T');
        jMenuTonnetzViewContextual.setText("Tonnetz");
        buttonGroupTonnetzView.add(jMenuTonnetzViewContextual);
        jMenuTonnetzViewContextual.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuTonnetzViewContextualActionPerformed(evt);
            }
        });
        jMenuBar.add(jMenuTonnetzViewContextual);

        jMenuDiatonicLatticeViewContextual.setMnemonic('D');
        jMenuDiatonicLatticeViewContextual.setText("Diatonic Lattice");

        jCheckBoxMenuItemShowLines.setText("Show Lines");
        jCheckBoxMenuItemShowLines.setToolTipText("Show Lines between selceted chords in Diatonic Lattice View");
        jCheckBoxMenuItemShowLines.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBoxMenuItemShowLinesActionPerformed(evt);
            }
        });
        jMenuDiatonicLatticeViewContextual.add(jCheckBoxMenuItemShowLines);

        jCheckBoxMenuItemShowPFP.setText("Show PFPs...");
        jCheckBoxMenuItemShowPFP.setToolTipText("Display Pervasive Fluent Passages (PFPs) in Diatonic Lattice View");
        jCheckBoxMenuItemShowPFP.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBoxMenuItemShowPFPActionPerformed(evt);
            }
        });
        jMenuDiatonicLatticeViewContextual.add(jCheckBoxMenuItemShowPFP);

        jMenuItemRotateLattice.setText("Rotate Lattice");
        jMenuItemRotateLattice.setToolTipText("Rotate Lattice by specified number of steps in Diatonic Lattice View");
        jMenuDiatonicLatticeViewContextual.add(jMenuItemRotateLattice);

        jMenuBar.add(jMenuDiatonicLatticeViewContextual);

        jMenuAnalysis.setMnemonic('A');
        jMenuAnalysis.setText("Analysis");

        jMenuItemAnalyzeNoteSet.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_A, java.awt.event.InputEvent.SHIFT_MASK | java.awt.event.InputEvent.CTRL_MASK));
        jMenuItemAnalyzeNoteSet.setMnemonic('A');
        jMenuItemAnalyzeNoteSet.setText("Analyze/Compare Pitch-Class Set(s)...");
        jMenuItemAnalyzeNoteSet.setToolTipText("<html>Analyze selected notes as a pitch-class set,<br> or compare selected pitch-class sets (groups of notes)</html>");
        jMenuItemAnalyzeNoteSet.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItemAnalyzeNoteSetActionPerformed(evt);
            }
        });
        jMenuAnalysis.add(jMenuItemAnalyzeNoteSet);

        jMenuItemToneRowAnalysis.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_T, java.awt.event.InputEvent.SHIFT_MASK | java.awt.event.InputEvent.CTRL_MASK));
        jMenuItemToneRowAnalysis.setMnemonic('T');
        jMenuItemToneRowAnalysis.setText("Tone Row Analysis...");
        jMenuItemToneRowAnalysis.setToolTipText("Create a matrix for tone-row analysis");
        jMenuItemToneRowAnalysis.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItemToneRowAnalysisActionPerformed(evt);
            }
        });
        jMenuAnalysis.add(jMenuItemToneRowAnalysis);

        jMenuBar.add(jMenuAnalysis);

        jMenuPlay.setMnemonic('P');
        jMenuPlay.setText("Play");
        jMenuPlay.setToolTipText("Play");

        // Modifier 0 binds plain F9, with no Ctrl or Shift. F1 for Usage is bound the same way.
        jMenuItemPlayCurrentChord.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F9, 0));
        jMenuItemPlayCurrentChord.setMnemonic('C');
        jMenuItemPlayCurrentChord.setText("Play Current Chord");
        jMenuItemPlayCurrentChord.setToolTipText("Play Current Chord");
        jMenuItemPlayCurrentChord.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItemPlayCurrentChordActionPerformed(evt);
            }
        });
        jMenuPlay.add(jMenuItemPlayCurrentChord);

        jMenuBar.add(jMenuPlay);

        jMenuHelp.setMnemonic('H');
        jMenuHelp.setText("Help");

        jMenuItemUsage.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F1, 0));
        jMenuItemUsage.setMnemonic('U');
        jMenuItemUsage.setText("Usage...");
        jMenuItemUsage.setToolTipText("Show usage instructions");
        jMenuHelp.add(jMenuItemUsage);

        jMenuItemAbout.setMnemonic('A');
        jMenuItemAbout.setText("About...");
        jMenuItemAbout.setToolTipText("Show program information");
        jMenuHelp.add(jMenuItemAbout);

        jMenuBar.add(jMenuHelp);

        setJMenuBar(jMenuBar);

        // This centres an 865 × 652 frame on the default screen. For example, a 1920 × 1080 screen
        // gives x = (1920 - 865) / 2 = 527 and y = (1080 - 652) / 2 = 214. On a screen smaller
        // than the frame, the origin goes negative and the frame extends past the top or left
        // edge.
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-865)/2, (screenSize.height-652)/2, 865, 652);
    }// </editor-fold>//GEN-END:initComponents
}
