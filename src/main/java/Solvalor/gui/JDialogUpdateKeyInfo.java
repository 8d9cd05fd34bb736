/*
 * Builds a dialog that shows each chord of the parent frame's sequence as a selectable panel,
 * above a row of twelve mutually exclusive key buttons. The constructor builds the widgets and
 * then fills the chord row from the parent's sequence, and it must do so in that order. On "Update
 * Key", the selected button's action command becomes a pitch-class number from 0 to 11. Each
 * selected chord then gets a new tonicization Note holding that pitch class and a reference to its
 * previous key. The parent frame's graph views, sequence display, chord label and save flag are
 * then refreshed. The list of chord panels is shared between filling the row and the Update and
 * Clear handlers.
 */
package Solvalor.gui;

import Solvalor.Chord;
import Solvalor.Note;
import Solvalor.PitchClass;
import Solvalor.TonicReference;

import java.awt.Frame;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.ButtonModel;

/**
 * Dialog box used to set the key information associated Chords.
 * Typically used to set a temporary key for chords based on how they're analyzed.
 */
public class JDialogUpdateKeyInfo extends javax.swing.JDialog
{
    /**
     * One panel per chord, in sequence order, filled by populateKeyInfoChordPanels and walked by
     * the Update and Clear handlers; the panel at index i shows the chord numbered i + 1.
     */
    Vector<KeyInfoChordPanel> m_vChordPanels;

    /**
     * parent must be a JFrameSolvalor, because populateKeyInfoChordPanels casts getParent() to
     * reach its sequence.
     */
    public JDialogUpdateKeyInfo(Frame parent, boolean modal)
    {
        super(parent, modal);

        // The vector and the widgets must exist before populateKeyInfoChordPanels runs, since it
        // adds to m_vChordPanels, clears jPanelChords and selects jToggleButtonKeyC.
        m_vChordPanels = new Vector<KeyInfoChordPanel>();
        initComponents();

        // The chord list is read once here, so the panels reflect the sequence as it stood when
        // the dialog was built.
        populateKeyInfoChordPanels();
    }

    /**
     * Lays out a horizontal row of twelve key toggle buttons plus three action buttons, with a
     * horizontally scrolling row of chord panels below it.
     */
    @SuppressWarnings("unchecked")
    private void initComponents()
    {

        buttonGroupTemporaryKey = new javax.swing.ButtonGroup();
        jPanelButtons = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jToggleButtonKeyC = new javax.swing.JToggleButton();
        jToggleButtonKeyCSharp = new javax.swing.JToggleButton();
        jToggleButtonKeyD = new javax.swing.JToggleButton();
        jToggleButtonKeyDSharp = new javax.swing.JToggleButton();
        jToggleButtonKeyE = new javax.swing.JToggleButton();
        jToggleButtonKeyF = new javax.swing.JToggleButton();
        jToggleButtonKeyFSharp = new javax.swing.JToggleButton();
        jToggleButtonKeyG = new javax.swing.JToggleButton();
        jToggleButtonKeyGSharp = new javax.swing.JToggleButton();
        jToggleButtonKeyA = new javax.swing.JToggleButton();
        jToggleButtonKeyASharp = new javax.swing.JToggleButton();
        jToggleButtonKeyB = new javax.swing.JToggleButton();
        jLabel2 = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();
        jLabel3 = new javax.swing.JLabel();
        jButton2 = new javax.swing.JButton();
        jLabel4 = new javax.swing.JLabel();
        jButton3 = new javax.swing.JButton();
        jScrollPaneChords = new javax.swing.JScrollPane();
        jPanelChords = new javax.swing.JPanel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Update Key Information");
        setAlwaysOnTop(true);

        // LINE_AXIS places the label, toggle buttons, spacer labels and action buttons left to
        // right in the order they are added.
        jPanelButtons.setLayout(new javax.swing.BoxLayout(jPanelButtons, javax.swing.BoxLayout.LINE_AXIS));

        jLabel1.setText("Keys");
        jLabel1.setMaximumSize(new java.awt.Dimension(30, 14));
        jLabel1.setMinimumSize(new java.awt.Dimension(30, 14));
        jLabel1.setPreferredSize(new java.awt.Dimension(30, 14));
        jPanelButtons.add(jLabel1);

        // Adding each toggle to the same ButtonGroup lets at most one key be selected at a time;
        // the action command set on each must match an entry of rgsKeys in
        // jButton1ActionPerformed, or the update is refused.
        buttonGroupTemporaryKey.add(jToggleButtonKeyC);
        jToggleButtonKeyC.setText("C");
        jToggleButtonKeyC.setToolTipText("Key of C Major or Minor");
        jToggleButtonKeyC.setActionCommand("C");
        // Zero margins and a fixed 39 by 19 size keep the two-name labels such as "C#/Db" the same
        // width as the single letters.
        jToggleButtonKeyC.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jToggleButtonKeyC.setMaximumSize(new java.awt.Dimension(39, 19));
        jToggleButtonKeyC.setMinimumSize(new java.awt.Dimension(39, 19));
        jToggleButtonKeyC.setPreferredSize(new java.awt.Dimension(39, 19));
        jPanelButtons.add(jToggleButtonKeyC);

        buttonGroupTemporaryKey.add(jToggleButtonKeyCSharp);
        jToggleButtonKeyCSharp.setText("C#/Db");
        jToggleButtonKeyCSharp.setToolTipText("Key of C# or Db Major or Minor");
        jToggleButtonKeyCSharp.setActionCommand("C#/Db");
        jToggleButtonKeyCSharp.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jToggleButtonKeyCSharp.setMaximumSize(new java.awt.Dimension(39, 19));
        jToggleButtonKeyCSharp.setMinimumSize(new java.awt.Dimension(39, 19));
        jToggleButtonKeyCSharp.setPreferredSize(new java.awt.Dimension(39, 19));
        jPanelButtons.add(jToggleButtonKeyCSharp);

        buttonGroupTemporaryKey.add(jToggleButtonKeyD);
        jToggleButtonKeyD.setText("D");
        jToggleButtonKeyD.setToolTipText("Key of D Major or Minor");
        jToggleButtonKeyD.setActionCommand("D");
        jToggleButtonKeyD.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jToggleButtonKeyD.setMaximumSize(new java.awt.Dimension(39, 19));
        jToggleButtonKeyD.setMinimumSize(new java.awt.Dimension(39, 19));
        jToggleButtonKeyD.setPreferredSize(new java.awt.Dimension(39, 19));
        jPanelButtons.add(jToggleButtonKeyD);

        buttonGroupTemporaryKey.add(jToggleButtonKeyDSharp);
        jToggleButtonKeyDSharp.setText("D#/Eb");
        jToggleButtonKeyDSharp.setToolTipText("Key of D# or Eb Major or Minor");
        jToggleButtonKeyDSharp.setActionCommand("D#/Eb");
        jToggleButtonKeyDSharp.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jToggleButtonKeyDSharp.setMaximumSize(new java.awt.Dimension(39, 19));
        jToggleButtonKeyDSharp.setMinimumSize(new java.awt.Dimension(39, 19));
        jToggleButtonKeyDSharp.setPreferredSize(new java.awt.Dimension(39, 19));
        jPanelButtons.add(jToggleButtonKeyDSharp);

        buttonGroupTemporaryKey.add(jToggleButtonKeyE);
        jToggleButtonKeyE.setText("E");
        jToggleButtonKeyE.setToolTipText("Key of E Major or Minor");
        jToggleButtonKeyE.setActionCommand("E");
        jToggleButtonKeyE.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jToggleButtonKeyE.setMaximumSize(new java.awt.Dimension(39, 19));
        jToggleButtonKeyE.setMinimumSize(new java.awt.Dimension(39, 19));
        jToggleButtonKeyE.setPreferredSize(new java.awt.Dimension(39, 19));
        jPanelButtons.add(jToggleButtonKeyE);

        buttonGroupTemporaryKey.add(jToggleButtonKeyF);
        jToggleButtonKeyF.setText("F");
        jToggleButtonKeyF.setToolTipText("Key of F Major or Minor");
        jToggleButtonKeyF.setActionCommand("F");
        jToggleButtonKeyF.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jToggleButtonKeyF.setMaximumSize(new java.awt.Dimension(39, 19));
        jToggleButtonKeyF.setMinimumSize(new java.awt.Dimension(39, 19));
        jToggleButtonKeyF.setPreferredSize(new java.awt.Dimension(39, 19));
        jPanelButtons.add(jToggleButtonKeyF);

        buttonGroupTemporaryKey.add(jToggleButtonKeyFSharp);
        jToggleButtonKeyFSharp.setText("F#/Gb");
        jToggleButtonKeyFSharp.setToolTipText("Key of F# or Gb Major or Minor");
        jToggleButtonKeyFSharp.setActionCommand("F#/Gb");
        jToggleButtonKeyFSharp.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jToggleButtonKeyFSharp.setMaximumSize(new java.awt.Dimension(39, 19));
        jToggleButtonKeyFSharp.setMinimumSize(new java.awt.Dimension(39, 19));
        jToggleButtonKeyFSharp.setPreferredSize(new java.awt.Dimension(39, 19));
        jPanelButtons.add(jToggleButtonKeyFSharp);

        buttonGroupTemporaryKey.add(jToggleButtonKeyG);
        jToggleButtonKeyG.setText("G");
        jToggleButtonKeyG.setToolTipText("Key of G Major or Minor");
        jToggleButtonKeyG.setActionCommand("G");
        jToggleButtonKeyG.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jToggleButtonKeyG.setMaximumSize(new java.awt.Dimension(39, 19));
        jToggleButtonKeyG.setMinimumSize(new java.awt.Dimension(39, 19));
        jToggleButtonKeyG.setPreferredSize(new java.awt.Dimension(39, 19));
        jPanelButtons.add(jToggleButtonKeyG);

        buttonGroupTemporaryKey.add(jToggleButtonKeyGSharp);
        jToggleButtonKeyGSharp.setText("G#/Ab");
        jToggleButtonKeyGSharp.setToolTipText("Key of G# or Ab Major or Minor");
        jToggleButtonKeyGSharp.setActionCommand("G#/Ab");
        jToggleButtonKeyGSharp.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jToggleButtonKeyGSharp.setMaximumSize(new java.awt.Dimension(39, 19));
        jToggleButtonKeyGSharp.setMinimumSize(new java.awt.Dimension(39, 19));
        jToggleButtonKeyGSharp.setPreferredSize(new java.awt.Dimension(39, 19));
        jPanelButtons.add(jToggleButtonKeyGSharp);

        buttonGroupTemporaryKey.add(jToggleButtonKeyA);
        jToggleButtonKeyA.setText("A");
        jToggleButtonKeyA.setToolTipText("Key of A Major or Minor");
        jToggleButtonKeyA.setActionCommand("A");
        jToggleButtonKeyA.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jToggleButtonKeyA.setMaximumSize(new java.awt.Dimension(39, 19));
        jToggleButtonKeyA.setMinimumSize(new java.awt.Dimension(39, 19));
        jToggleButtonKeyA.setPreferredSize(new java.awt.Dimension(39, 19));
        jPanelButtons.add(jToggleButtonKeyA);

        buttonGroupTemporaryKey.add(jToggleButtonKeyASharp);
        jToggleButtonKeyASharp.setText("A#/Bb");
        jToggleButtonKeyASharp.setToolTipText("Key of A# or Bb Major or Minor");
        jToggleButtonKeyASharp.setActionCommand("A#/Bb");
        jToggleButtonKeyASharp.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jToggleButtonKeyASharp.setMaximumSize(new java.awt.Dimension(39, 19));
        jToggleButtonKeyASharp.setMinimumSize(new java.awt.Dimension(39, 19));
        jToggleButtonKeyASharp.setPreferredSize(new java.awt.Dimension(39, 19));
        jPanelButtons.add(jToggleButtonKeyASharp);

        buttonGroupTemporaryKey.add(jToggleButtonKeyB);
        jToggleButtonKeyB.setText("B");
        jToggleButtonKeyB.setToolTipText("Key of B Major or Minor");
        jToggleButtonKeyB.setActionCommand("B");
        jToggleButtonKeyB.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jToggleButtonKeyB.setMaximumSize(new java.awt.Dimension(39, 19));
        jToggleButtonKeyB.setMinimumSize(new java.awt.Dimension(39, 19));
        jToggleButtonKeyB.setPreferredSize(new java.awt.Dimension(39, 19));
        jPanelButtons.add(jToggleButtonKeyB);

        // An empty label with fixed 15 by 19 size serves only as a gap between the key buttons and
        // the action buttons.
        jLabel2.setMaximumSize(new java.awt.Dimension(15, 19));
        jLabel2.setMinimumSize(new java.awt.Dimension(15, 19));
        jLabel2.setPreferredSize(new java.awt.Dimension(15, 19));
        jPanelButtons.add(jLabel2);

        jButton1.setToolTipText("Update Temporary Key of Selected Chords");
        // setLabel sets the same button text that setText would.
        jButton1.setLabel("Update Key");
        jButton1.setMargin(new java.awt.Insets(2, 5, 2, 5));
        jButton1.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jButton1ActionPerformed(evt);
            }
        });
        jPanelButtons.add(jButton1);

        // Fixed 5-pixel-wide empty labels here and below separate the three action buttons.
        jLabel3.setMaximumSize(new java.awt.Dimension(5, 19));
        jLabel3.setMinimumSize(new java.awt.Dimension(5, 19));
        jLabel3.setPreferredSize(new java.awt.Dimension(5, 19));
        jPanelButtons.add(jLabel3);

        jButton2.setText("Clear Selection");
        jButton2.setToolTipText("Clear Chord Selection");
        jButton2.setMargin(new java.awt.Insets(2, 5, 2, 5));
        jButton2.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jButton2ActionPerformed(evt);
            }
        });
        jPanelButtons.add(jButton2);

        jLabel4.setMaximumSize(new java.awt.Dimension(5, 19));
        jLabel4.setMinimumSize(new java.awt.Dimension(5, 19));
        jLabel4.setPreferredSize(new java.awt.Dimension(5, 19));
        jPanelButtons.add(jLabel4);

        jButton3.setText("Close");
        jButton3.setToolTipText("Close Dialog Box");
        jButton3.setMargin(new java.awt.Insets(2, 5, 2, 5));
        jButton3.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jButton3ActionPerformed(evt);
            }
        });
        jPanelButtons.add(jButton3);

        // The chord panels lie in a single horizontal row, so only horizontal scrolling is
        // offered.
        jScrollPaneChords.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        jScrollPaneChords.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_NEVER);

        jPanelChords.setLayout(new javax.swing.BoxLayout(jPanelChords, javax.swing.BoxLayout.LINE_AXIS));
        jScrollPaneChords.setViewportView(jPanelChords);

        // Both rows stretch horizontally from a 790-pixel start; vertically the button row keeps
        // its preferred height and the chord scroll pane takes the remaining space, starting at
        // 386.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(jScrollPaneChords, javax.swing.GroupLayout.DEFAULT_SIZE, 790, Short.MAX_VALUE)
                        .addComponent(jPanelButtons, javax.swing.GroupLayout.PREFERRED_SIZE, 790, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addComponent(jPanelButtons, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(jScrollPaneChords, javax.swing.GroupLayout.DEFAULT_SIZE, 386, Short.MAX_VALUE))
        );

        // pack sizes the dialog to the preferred sizes set up by the layout above.
        pack();
    }

    /**
     * Applies the selected key as a temporary key to every chord whose panel is selected, then
     * asks the parent frame to refresh every view that depends on chord keys.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt)
    {
        String sKey;
        int iPCNumber = 0;
        // The index of each string is its pitch-class number, e.g. "F#/Gb" sits at index 6 and
        // yields PitchClass(6); these strings match the toggle buttons' action commands.
        String[] rgsKeys = {"C", "C#/Db", "D", "D#/Eb", "E", "F", "F#/Gb", "G", "G#/Ab",
                "A", "A#/Bb", "B"};

        // Determine which button is selected and its action command
        ButtonModel btnModel = buttonGroupTemporaryKey.getSelection();
        // This relies on some button being selected; populateKeyInfoChordPanels selects C, and a
        // ButtonGroup keeps one selected once it has one.
        sKey = btnModel.getActionCommand();
        // Determine the pitch class number of the resulting key; make sure
        // action command maps to a valid key
        for (iPCNumber = 0; iPCNumber < rgsKeys.length &&
                !(sKey.equalsIgnoreCase(rgsKeys[iPCNumber])); iPCNumber++) ;
        // The search loop stops at the first case-insensitive match, or at 12 when none matches;
        // e.g. "Cb" runs to 12, the error is printed and no chord is changed.
        if (iPCNumber >= 12)
        {
            System.out.println("ERROR: Button Action Command didn't match with a key.");
            return;
        }
        PitchClass pcKey = new PitchClass(iPCNumber);

        // Put key together as a Note
        Vector vNoteProperties = new Vector();
        // This list holds only the pitch class and is copied for each chord below, so one chord's
        // tonic reference never ends up in another chord's Note.
        vNoteProperties.add(pcKey);

        // Loop through all ChordPanels and applies new key to selected Chords
        KeyInfoChordPanel chordPanel;
        Chord chord;
        Note noteKey;
        // The parent is cast to JFrameSolvalor so that the graph views and the sequence can be
        // refreshed after the keys change.
        JFrameSolvalor jFrameSolvalor = (JFrameSolvalor) getParent();

        // Only chords whose panels are selected are changed; the rest keep their current key.
        for (int i = 0; i < m_vChordPanels.size(); i++)
        {
            chordPanel = m_vChordPanels.get(i);
            if (chordPanel.isChordSelected())
            {
                chord = chordPanel.m_Chord;
                // Set new key as a new Note; add tonicization reference to the
                // original key before it is replaced
                Vector vChordKeyProperties = new Vector(vNoteProperties);
                // getKey() is read before setTonicization, so the reference records the key being
                // replaced rather than the new one.
                vChordKeyProperties.add(new TonicReference(chord.getKey().getTonicNote()));
                noteKey = new Note(vChordKeyProperties);
                chord.setTonicization(noteKey);
                // Show the chord as it now stands (spelling, type and key) on its ChordPanel
                chordPanel.refreshPanel();
            }
        }

        // Update displays for different graph views (2 = Tonnetz, 3 = diatonic lattice, 4 = FPS)
        if ((jFrameSolvalor.getCurrentView() == 2) ||
                (jFrameSolvalor.getTonnetzJGraph() != null))
        {
            // Each view is refreshed when it is the current view or its graph already exists, so a
            // view built earlier shows the new keys when it is next displayed.
            jFrameSolvalor.displayCurrentChordInTonnetz();
            jFrameSolvalor.redrawTonnetzJGraph();
            jFrameSolvalor.getTonnetzJGraph().revalidate();
        }

        if ((jFrameSolvalor.getCurrentView() == 3) ||
                (jFrameSolvalor.getDiatonicLatticeJGraph() != null))
        {
            // The lattice cells are rebuilt for all layers before redrawing, since cells made from
            // the old keys would no longer match.
            jFrameSolvalor.createDiatonicLatticeGraphCellsForAllLayers();
            jFrameSolvalor.redrawDiatonicLatticeJGraph();
        }

        if ((jFrameSolvalor.getCurrentView() == 4) ||
                (jFrameSolvalor.getFPSViewJGraph() != null))
        {
            // Redraw Fiber Function view
            jFrameSolvalor.initializeFPSRing();
            // initializeFPSRing rebuilds the view, and revalidate has Swing lay the graph out
            // again.
            jFrameSolvalor.getFPSViewJGraph().revalidate();
        }

        // Update GUI representation of Sequence
        jFrameSolvalor.m_sequence.updateTonicizationEvents();
        // The status bar shows the current chord's new symbols, and the key change is saved
        // with the file (.ksx)
        jFrameSolvalor.updateLabelChordTime(jFrameSolvalor.m_sequence.getChords().indexOf(jFrameSolvalor.getCurrentChord()));
        // Marking the parent as needing saving happens even if no panel was selected.
        jFrameSolvalor.setNeedsSaving(true);
    }

    /**
     * Only deselects the chord panels; the selected key button and the chords' keys are left as
     * they are.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt)
    {
        for (int i = 0; i < m_vChordPanels.size(); i++)
            (m_vChordPanels.get(i)).setSelected(false);
    }

    /**
     * Hiding keeps the dialog and its panel selections for later reuse, whereas the window's close
     * box disposes it through DISPOSE_ON_CLOSE.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt)
    {
        setVisible(false);
    }

    /**
     * Builds one KeyInfoChordPanel per chord in the parent's sequence, in sequence order. The
     * parent must be a JFrameSolvalor with m_sequence set.
     */
    void populateKeyInfoChordPanels()
    {
        Vector vChords;
        Chord chord;
        KeyInfoChordPanel keyInfoChordPanel;

        // Emptying the row, including any trailing glue, means the first addChordPanel call finds
        // zero components and removes nothing.
        jPanelChords.removeAll();

        // Set default temporary key to "C"
        jToggleButtonKeyC.setSelected(true);

        // Populate select Chord panels
        vChords = (((JFrameSolvalor) getParent()).m_sequence).getChords();
        // Panels are numbered from 1, so the first chord in the sequence is shown as chord 1.
        for (int i = 0; i < vChords.size(); i++)
        {
            chord = (Chord) vChords.get(i);
            keyInfoChordPanel = new KeyInfoChordPanel(chord, i + 1);
            addChordPanel(keyInfoChordPanel);
            // Each panel is both placed in jPanelChords and recorded in m_vChordPanels, so the
            // handlers can find it by position.
            m_vChordPanels.add(keyInfoChordPanel);
        }
    }

    /** Add a new ChordPanel to the sequence of ChordPanels at the end of the sequence. */
    void addChordPanel(KeyInfoChordPanel keyInfoChordPanel)
    {
        // Remove Glue from jPanelChords
        if (jPanelChords.getComponentCount() >= 1)
            (jPanelChords).remove(jPanelChords.getComponentCount() - 1);

        // Add KeyInfoChordPanel
        jPanelChords.add(Box.createHorizontalStrut(4));
        // The row always ends in a glue, which the next call removes first. After two calls the
        // row holds five components: strut, panel 1, strut, panel 2, glue. Each strut puts a
        // 4-pixel gap before its panel.
        jPanelChords.add(keyInfoChordPanel);
        // The trailing glue absorbs extra width so the panels stay packed at the left of the row.
        jPanelChords.add(Box.createHorizontalGlue());
        keyInfoChordPanel.setVisible(true);
        // revalidate has the layout recomputed so the new panel and any change in the row's width
        // show in the scroll pane.
        jPanelChords.revalidate();
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[])
    {
        // Builds and shows the dialog on the event dispatch thread, passing a fresh JFrame as its
        // parent; closing the window ends the JVM.
        java.awt.EventQueue.invokeLater(new Runnable()
        {
            public void run()
            {
                JDialogUpdateKeyInfo dialog = new JDialogUpdateKeyInfo(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter()
                {
                    @Override
                    public void windowClosing(java.awt.event.WindowEvent e)
                    {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify
    private javax.swing.ButtonGroup buttonGroupTemporaryKey;
    /**
     * jButton1, jButton2 and jButton3 are the "Update Key", "Clear Selection" and "Close" buttons,
     * wired to the three handlers above.
     */
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    /**
     * jLabel1 is the "Keys" caption, and jLabel2 through jLabel4 are empty fixed-size spacers in
     * the button row.
     */
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JPanel jPanelButtons;
    private javax.swing.JPanel jPanelChords;
    private javax.swing.JScrollPane jScrollPaneChords;
    /**
     * The twelve key toggle buttons, one per pitch class from C to B, all belong to
     * buttonGroupTemporaryKey.
     */
    private javax.swing.JToggleButton jToggleButtonKeyA;
    private javax.swing.JToggleButton jToggleButtonKeyASharp;
    private javax.swing.JToggleButton jToggleButtonKeyB;
    private javax.swing.JToggleButton jToggleButtonKeyC;
    private javax.swing.JToggleButton jToggleButtonKeyCSharp;
    private javax.swing.JToggleButton jToggleButtonKeyD;
    private javax.swing.JToggleButton jToggleButtonKeyDSharp;
    private javax.swing.JToggleButton jToggleButtonKeyE;
    private javax.swing.JToggleButton jToggleButtonKeyF;
    private javax.swing.JToggleButton jToggleButtonKeyFSharp;
    private javax.swing.JToggleButton jToggleButtonKeyG;
    private javax.swing.JToggleButton jToggleButtonKeyGSharp;
    // End of variables declaration
}
