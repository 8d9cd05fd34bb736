package Solvalor.gui;

import Solvalor.Chord;
import Solvalor.Concatenation;
import Solvalor.MusicXMLArchive;
import Solvalor.Note;
import Solvalor.NoteProperty;
import Solvalor.PitchClass;
import Solvalor.Solvalor_2;
import Solvalor.Sequence;
import Solvalor.TonicReference;

import edu.solbetix.solvalor.dllayers.Chords;
import java.io.File;
import java.io.FileInputStream;
import java.util.List;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JToggleButton;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;

import keySequence.KeyScheme;
import org.jfree.chart.ChartPanel;
import org.jfree.data.xy.IntervalXYDataset;
import org.jgraph.JGraph;
import org.jgraph.graph.CellView;
import org.jgraph.graph.DefaultEdge;
import obnoVex.ObnoVex;
import quanoRel.QuanoRel;

/**
 * Main window. Views are numbered 0 to 4 (pitch-time, pitch-class-time, Tonnetz, diatonic lattice,
 * filtered point symmetry). A view is built on its first visit after a file is opened and reused
 * after that.
 */
public class JFrameSolvalor extends JFrame {

    
    private Solvalor_2 m_Solvalor;
    
    private JGraph  m_jgTonnetz = null;
    private JGraph  m_jgDiatonicLattice = null;
    private JGraph  m_jgFilteredPointSymmetry = null;
    
    private ChartPanel m_chartPanel = new ChartPanel(null);
    
    private Vector<DefaultEdge>   m_vDiatonicLatticeLines = new Vector<DefaultEdge>();

    Sequence          m_sequence = null;
    
    JDialogShowPFPs                     m_jDialogShowPFPs = null;
    JDialogUpdateKeyInfo                m_jDialogUpdateKeyInfo = null;
    Vector<NoteSetAnalysisDialog>     m_vNoteSetAnalysisDialogs = new Vector<NoteSetAnalysisDialog>();
    Vector<JDialogToneRowAnalysis>      m_vToneRowAnalysisDialogs = new Vector<JDialogToneRowAnalysis>(); 
    
    QuanoRel m_tn = null;
    Chords m_dll = null;
    ObnoVex m_tr = null;
    KeyScheme  m_ks = null;
    
    boolean   m_bNeedsSaving = false;
    String    m_sOpenedFileName = "";

    private JButton jButtonPlay;
    private JCheckBoxMenuItem jCheckBoxMenuItemFunctionBass;
    private JCheckBoxMenuItem jCheckBoxMenuItemRomanNumeral;
    private JCheckBoxMenuItem jCheckBoxMenuItemShowLines;
    private JCheckBoxMenuItem jCheckBoxMenuItemShowPFP;
    private JList jListChords;
    private JMenuItem jMenuItemAnalyzeNoteSet;
    private JMenuItem jMenuItemUpdateKeyInfo;
    private JScrollPane jScrollPanejGraph;
    private JSlider jSliderChordNumber;
    private JSpinner jSpinnerChordNumber;
    private JToggleButton jToggleButtonFunctionBass;
    private JToggleButton jToggleButtonPFP;
    private JToggleButton jToggleButtonRomanNumerals;
    private JToggleButton jToggleButtonShowLines;

    
    private void jRadioButtonMenuItemPitchTimeActionPerformed(java.awt.event.ActionEvent evt)
    {
        setMenuToolbarButtonsEnabled(0);

        jScrollPanejGraph.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        jScrollPanejGraph.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        
        // The dataset is built only on the first visit since the last open. setViewBeenUsed runs
        // even when it is null, so no rebuild is tried until the next file is opened.
        if (!hasViewBeenUsed(0))
        {
            IntervalXYDataset dataset = createPitchTimeGraphDataset();

            if (dataset != null)
            {
                createPitchTimeGraphChart(dataset);
            }
        }
        setViewBeenUsed(0);
        // m_chartPanel is shared by both time views; whichever chart was built last is what it
        // shows.
        jScrollPanejGraph.setViewportView(m_chartPanel);
    }

    
    private void jRadioButtonMenuItemPitchClassTimeActionPerformed(java.awt.event.ActionEvent evt) 
    {
        setMenuToolbarButtonsEnabled(1);

        jScrollPanejGraph.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        jScrollPanejGraph.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        
        if (!hasViewBeenUsed(1))
        {
            IntervalXYDataset dataset = createPitchClassTimeGraphDataset();

            if (dataset != null)
            {
                createPitchClassTimeGraphChart(dataset);
            }
        }
        setViewBeenUsed(1);
        jScrollPanejGraph.setViewportView(m_chartPanel);
    }

    
    private void jRadioButtonMenuItemTonnetzActionPerformed(java.awt.event.ActionEvent evt)
    {
        setMenuToolbarButtonsEnabled(2);
        
        if (!hasViewBeenUsed(2))
        {
            initializeTonnetzJGraph();
        }
        redrawTonnetzJGraph();  // may have changed since previous invocation
        if ( m_sequence != null )
        {
            // A null event makes the slider handler show the current chord on the freshly redrawn
            // Tonnetz; this needs a loaded sequence.
            jSliderChordNumberStateChanged(null);
        }
        
        setViewBeenUsed(2);
        // The Tonnetz view keeps whatever scrollbar policies the previous view set.
        jScrollPanejGraph.setViewportView(m_jgTonnetz);
    }

    
    private void jRadioButtonMenuItemDiatonicLatticeActionPerformed(java.awt.event.ActionEvent evt)
    {
        setMenuToolbarButtonsEnabled(3);

        if (!hasViewBeenUsed(3))
        {
            initializeDiatonicLatticeJGraph();
        }

        jScrollPanejGraph.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        jScrollPanejGraph.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        
        setViewBeenUsed(3);
        jScrollPanejGraph.setViewportView(m_jgDiatonicLattice);
    }
    
 
    /**
     * The menu item and the toolbar toggle for Roman numerals both drive button group 10.
     */
    private void jCheckBoxMenuItemRomanNumeralActionPerformed(java.awt.event.ActionEvent evt)
    {
        if (jCheckBoxMenuItemRomanNumeral.isSelected())
        {
            setMenuToolbarButtonsEnabled(10);
        }
        else
        {
            setMenuToolbarButtonsDisabled(10);
        }
        
    }
    
    /**
     * The menu item and the toolbar toggle for function bass both drive button group 11.
     */
    private void jCheckBoxMenuItemFunctionBassActionPerformed(java.awt.event.ActionEvent evt)
    {
        if (jCheckBoxMenuItemFunctionBass.isSelected())
        {
            setMenuToolbarButtonsEnabled(11);
        }
        else
        {
            setMenuToolbarButtonsDisabled(11);
        }
        
    }
    
    private void jToggleButtonRomanNumeralsActionPerformed(java.awt.event.ActionEvent evt)
    {
        if (jToggleButtonRomanNumerals.isSelected())
        {
            setMenuToolbarButtonsEnabled(10);
        }
        else
        {
            setMenuToolbarButtonsDisabled(10);
        }
        
    }
    
    private void jToggleButtonFunctionBassActionPerformed(java.awt.event.ActionEvent evt)
    {
        if (jToggleButtonFunctionBass.isSelected())
        {
            setMenuToolbarButtonsEnabled(11);
        }
        else
        {
            setMenuToolbarButtonsDisabled(11);
        }
    }    
    

    /**
     * The toolbar buttons enable their group and then delegate to the menu handler, which does the
     * view switch.
     */
    private void jToggleButtonPitchTimeGraphViewActionPerformed(java.awt.event.ActionEvent evt)
    {
        setMenuToolbarButtonsEnabled(0);
        jRadioButtonMenuItemPitchTimeActionPerformed(evt);
    }
    
    private void jToggleButtonPitchClassTimeGraphViewActionPerformed(java.awt.event.ActionEvent evt)
    {
        setMenuToolbarButtonsEnabled(1);
        jRadioButtonMenuItemPitchClassTimeActionPerformed(evt);
    }

    private void jToggleButtonTonnetzViewActionPerformed(java.awt.event.ActionEvent evt)
    {
        setMenuToolbarButtonsEnabled(2);
        jRadioButtonMenuItemTonnetzActionPerformed(evt);
    }

    private void jToggleButtonDiatonicLatticeViewActionPerformed(java.awt.event.ActionEvent evt)
    {
        setMenuToolbarButtonsEnabled(3);
        jRadioButtonMenuItemDiatonicLatticeActionPerformed(evt);
    }

    private void jToggleButtonShowLinesActionPerformed(java.awt.event.ActionEvent evt)
    {
        if (!jToggleButtonShowLines.isSelected())
        {
            setMenuToolbarButtonsDisabled(14);

            // Every edge tracked in the vector is removed from the lattice, and the vector is
            // emptied so those edges are not removed twice.
            m_jgDiatonicLattice.getGraphLayoutCache().remove(m_vDiatonicLatticeLines.toArray());

            m_vDiatonicLatticeLines.clear();
        }
        else
        {
            setMenuToolbarButtonsEnabled(14);

            // Lines need a selected passage. Otherwise the toggle is unset and the PFP dialog is
            // opened instead.
            if (     (m_jDialogShowPFPs == null)
                   ||(m_jDialogShowPFPs.getSelectedPFPChordSpan() == null)
              )
            {
                JOptionPane.showMessageDialog(this, "Please select a Pervasively Fluent Passage before Showing Lines.", "Attention", JOptionPane.WARNING_MESSAGE);

                jToggleButtonShowLines.setSelected(false);
                
                // setSelected does not fire an action event, so the PFP handler is called
                // directly.
                jToggleButtonPFP.setSelected(true);
                jToggleButtonPFPActionPerformed(evt);
                
                return;
            }    
            
            drawPFPLines();
        }

    }

        
    private void jToggleButtonShowNoteNamesActionPerformed(java.awt.event.ActionEvent evt)
    {
        setMenuToolbarButtonsEnabled(12);
    
        // View 2 relabels its existing cells in place, view 3 rebuilds all layer cells, and view 4
        // rebuilds its ring. Views 0 and 1 only change button state.
        if ( getCurrentView() == 2 )
        {
            CellView[]  rgcellView = m_jgTonnetz.getGraphLayoutCache().getCellViews();
            Object[]    rgcells = m_jgTonnetz.getGraphLayoutCache().getCells(rgcellView);
            for (int i=0; i < rgcells.length; i++)
            {
                if ( rgcells[i] instanceof TonnetzCoordinateGraphCell )
                {
                    TonnetzCoordinateGraphCell tcGraphCell = ( TonnetzCoordinateGraphCell )rgcells[i];
                    
                    tcGraphCell.showNoteName();
                }
            }

            // Each cell is told to change its label first; then the graph is told to refresh, and
            // the cells are set visible so the new labels are drawn.
            m_jgTonnetz.graphDidChange();
            m_jgTonnetz.getGraphLayoutCache().setVisible(rgcells, true);
            
        }
        else if ( getCurrentView() == 3 )
        {
            createDiatonicLatticeGraphCellsForAllLayers();
            redrawDiatonicLatticeJGraph();
        }
        else if ( getCurrentView() == 4 )
        {
            initializeFPSRing();
        }
            
    }    

    
    private void jToggleButtonShowNumbersActionPerformed(java.awt.event.ActionEvent evt)
    {
        setMenuToolbarButtonsEnabled(13);
        
        if ( getCurrentView() == 2 )
        {
            CellView[]  rgcellView = m_jgTonnetz.getGraphLayoutCache().getCellViews();
            Object[]    rgcells = m_jgTonnetz.getGraphLayoutCache().getCells(rgcellView);
            for (int i=0; i < rgcells.length; i++)
            {
                if ( rgcells[i] instanceof TonnetzCoordinateGraphCell )
                {
                    TonnetzCoordinateGraphCell tcGraphCell = ( TonnetzCoordinateGraphCell )rgcells[i];
                    
                    tcGraphCell.showTonnetzCoordinates();
                }
            }

            m_jgTonnetz.graphDidChange();
            m_jgTonnetz.getGraphLayoutCache().setVisible(rgcells, true);

        }
        else if ( getCurrentView() == 3 )
        {
            createDiatonicLatticeGraphCellsForAllLayers();
            redrawDiatonicLatticeJGraph();
        }
        else if ( getCurrentView() == 4 )
        {
            initializeFPSRing();
        }
    }    


    /**
     * Handles PFP display. With no sequence loaded, the toggle is reset and nothing else happens.
     */
    private void jToggleButtonPFPActionPerformed(java.awt.event.ActionEvent evt)
    {
        if ( m_sequence == null )
        {
            jToggleButtonPFP.setSelected(false);
            return;
        }
        
        if (jToggleButtonPFP.isSelected() )
        {
            setMenuToolbarButtonsEnabled(15);
            
            // The dialog is built once per opened sequence and reused. Deselecting disposes it but
            // keeps the reference, so reselecting shows the same dialog again.
            if ( m_jDialogShowPFPs == null )
            {
                m_jDialogShowPFPs = new JDialogShowPFPs(this, false, m_sequence.getConcatenation());
            }
        
            m_jDialogShowPFPs.setVisible(true);
        
            m_jDialogShowPFPs.refreshPFPs();
        }
        else
        {
            setMenuToolbarButtonsDisabled(15);
            
            m_jDialogShowPFPs.dispose();
        }
    }    

    
    private void jRadioButtonMenuItemShowNoteNamesActionPerformed(java.awt.event.ActionEvent evt)
    {
        setMenuToolbarButtonsEnabled(12);
        jToggleButtonShowNoteNamesActionPerformed(evt); 
    }    

    private void jRadioButtonMenuItemShowNumbersActionPerformed(java.awt.event.ActionEvent evt)
    {
        setMenuToolbarButtonsEnabled(13);
        jToggleButtonShowNumbersActionPerformed(evt); 
    }    

    private void jCheckBoxMenuItemShowLinesActionPerformed(java.awt.event.ActionEvent evt)
    {
        if (jCheckBoxMenuItemShowLines.isSelected())
        {
            setMenuToolbarButtonsEnabled(14);
        }
        else
        {
            setMenuToolbarButtonsDisabled(14);
        }
    }        
    
    private void jCheckBoxMenuItemShowPFPActionPerformed(java.awt.event.ActionEvent evt)
    {
        if (jCheckBoxMenuItemShowPFP.isSelected())
        {
            setMenuToolbarButtonsEnabled(15);
        }
        else
        {
            setMenuToolbarButtonsDisabled(15);
        }
        
        // The shared handler reads jToggleButtonPFP, not this menu item, so that toggle must agree
        // with the menu item by the time it runs.
        jToggleButtonPFPActionPerformed(evt);
    } 


    /**
     * Opens a Scala sequence (.seq) or MusicXML (.xml/.mxl) file. It closes all analysis dialogs,
     * builds the sequence and its concatenation, resets the slider and the views, then applies key
     * data.
     */
    private void jMenuItemOpenActionPerformed(java.awt.event.ActionEvent evt)
    {
        final JFileChooser chooser = new JFileChooser();
        
        SolvalorFileFilter seqFilter = new SolvalorFileFilter();
        seqFilter.addExtension("seq");
        seqFilter.setDescription("Scala Sequence files");
        chooser.addChoosableFileFilter(seqFilter);
        
        SolvalorFileFilter musicXMLfilter = new SolvalorFileFilter();
        musicXMLfilter.addExtension("xml");
        musicXMLfilter.addExtension("mxl");
        musicXMLfilter.setDescription("MusicXML files");
        chooser.addChoosableFileFilter(musicXMLfilter);
        
        String sFilePath = m_Solvalor.getFilePathOfSequence(m_sequence);
        
        // When a path is known, the chooser opens there, otherwise in its default directory.
        if ( sFilePath != null )
        {
            chooser.setCurrentDirectory(new java.io.File(sFilePath));
        }
        
        final int returnVal = chooser.showOpenDialog(this);
        
        if(returnVal == JFileChooser.APPROVE_OPTION) 
        {
            // First, close any analysis dialog boxes that are open
            for ( int i = 0; i < m_vNoteSetAnalysisDialogs.size(); i++ )
            {
                m_vNoteSetAnalysisDialogs.get(i).dispose();
            }
            for ( int i = 0; i < m_vToneRowAnalysisDialogs.size(); i++ )
            {
                m_vToneRowAnalysisDialogs.get(i).dispose();
            }
            if ( m_jDialogUpdateKeyInfo != null )
            {
                m_jDialogUpdateKeyInfo.dispose();
            }
            
            // Emptying the lists and nulling the key dialog lets later analysis open fresh dialogs
            // for the new sequence.
            m_vNoteSetAnalysisDialogs.clear();
            m_vToneRowAnalysisDialogs.clear();
            m_jDialogUpdateKeyInfo = null;
        
            
            System.out.println("You chose to open this file: " + chooser.getSelectedFile().getName());
       
            // A null key means the file was not turned into a sequence, and nothing else changes;
            // the analysis dialogs are already closed by then.
            String    sKey = m_Solvalor.createSequence(chooser.getSelectedFile().getAbsolutePath());
            
            if ( sKey != null )
            {
                m_sequence = m_Solvalor.getSequence(sKey);
                
                // if a PFP dialog is currently open, close it.
                if ( m_jDialogShowPFPs != null )
                {
                    // The PFP dialog holds the old sequence's concatenation, so it is disposed and
                    // nulled to force a new one on next use.
                    m_jDialogShowPFPs.dispose();
                    m_jDialogShowPFPs = null;
                }

                MusicXMLArchive archive = m_sequence.getMusicXMLArchive();

                // These are reset so nothing read from the previous file outlives it when the new
                // archive lacks that part.
                m_dll = null;
                m_tn = null;
                m_tr = null;
                m_ks = null;
                
                // Layers, tone rows, networks and keys are only read for input type 2 with an
                // archive; other sequences get a flat concatenation.
                if ( (m_sequence.getInputFileType() == 2) && archive != null )
                {
                    // If reading the layers throws, the first tone-row read in this block is
                    // skipped; the error is only printed.
                    try
                    {
                          readDiatonicLatticeLayers(archive);
                          readObnoVex(archive);
                    }
                    catch ( javax.xml.bind.JAXBException jaxbe )
                    {
                        System.out.println(jaxbe);
                    }
                    catch ( Exception e )
                    {
                        System.out.println(e);
                    }

                    // create this sequence's concatenation
                    if (m_dll == null)
                    {
                        // One all-zero level per chord is used when no layers were read.
                        int[] rgiLevelsOfChords = new int[m_sequence.getChords().size()];
                        final Concatenation concatenation = new Concatenation(m_sequence.getChords(), rgiLevelsOfChords);

                        m_sequence.setConcatenation(concatenation);
                    }
                    else
                    {
                        final Concatenation concatenation = new Concatenation(m_sequence.getChords(), m_dll);

                        m_sequence.setConcatenation(concatenation);
                    }
                    // The network is read only after the concatenation exists for the new
                    // sequence.
                    try
                    {
                          readTransformationNetwork(archive);
                    }
                    catch ( javax.xml.bind.JAXBException jaxbe )
                    {
                        System.out.println(jaxbe);
                    }
                    catch ( Exception e )
                    {
                        System.out.println(e);
                    }



                    // now that a concatenation has been created, read the tone rows again.
                    try
                    {
                          readObnoVex(archive);
                    }
                    catch ( javax.xml.bind.JAXBException jaxbe )
                    {
                        System.out.println(jaxbe);
                    }
                    catch ( Exception e )
                    {
                        System.out.println(e);
                    }

                }
                else
                {
                    // create this sequence's concatenation
                    int[] rgiLevelsOfChords = new int[m_sequence.getChords().size()];
                    final Concatenation concatenation = new Concatenation(m_sequence.getChords(), rgiLevelsOfChords);

                    m_sequence.setConcatenation(concatenation);
                }
                

                // Update slider to relate to number of chords
                final Vector vChords = m_sequence.getChords();
                
                if ( !vChords.isEmpty() )
                {
                    // For more than 20 chords, the first spacing in this list that yields 10 to 20
                    // labels wins; with none, the last entry, 200, stays. For example, 137 chords
                    // gives 68 labels at 2, 27 at 5 and 13 at 10, so the spacing is 10.
                    int[] rgiTickSpacing = new int[]{2, 5, 10, 25, 50, 100, 200};
                    int iMajorTickSpacing = vChords.size()/10;

                    // At 20 chords or fewer every chord gets a label, so the size/10 starting
                    // value is always replaced.
                    if ( vChords.size() > 20 )
                    {
                        for ( int i = 0; i < rgiTickSpacing.length; i++ )
                        {
                            iMajorTickSpacing = rgiTickSpacing[i];
                            
                            final int nLabels = vChords.size() / iMajorTickSpacing;
                            if ( nLabels <= 20 && nLabels >= 10 )
                            {
                                break;  // we found good tick spacing
                            }
                        }
                    }
                    else
                    {
                        iMajorTickSpacing = 1;
                        
                        final int nLabels = vChords.size() / iMajorTickSpacing;
                    }
                    
                    // The slider and spinner count chords from 1, so the slider value N means the
                    // Nth chord.
                    jSliderChordNumber.setMinimum(1);
                    jSliderChordNumber.setMaximum(vChords.size());
                    jSliderChordNumber.setValue(1);
                    jSliderChordNumber.setMinorTickSpacing(1);
                    jSliderChordNumber.setMajorTickSpacing(iMajorTickSpacing);
                    jSliderChordNumber.setLabelTable(jSliderChordNumber.createStandardLabels(iMajorTickSpacing));
                    jSliderChordNumber.setEnabled(true);
                    jSpinnerChordNumber.setEnabled(true);
                    jSpinnerChordNumber.setValue(1);
                    jMenuItemAnalyzeNoteSet.setEnabled(true);
                    jMenuItemUpdateKeyInfo.setEnabled(true);
                    
                    Chord chord = (Chord)vChords.get(vChords.size()-1);
                }
                else
                {
                    // An empty sequence sets the slider to 0..0 and leaves the spinner and
                    // analysis menu items as they were.
                    jSliderChordNumber.setMinimum(0);
                    jSliderChordNumber.setMaximum(0);
                    jSliderChordNumber.setValue(0);
                }

                final Vector vListModel = new Vector();
                jListChords.setListData(vListModel);

                clearTonnetzGraph();
                clearDiatonicLattice();

                // Every view is marked unused so each one is rebuilt for the new sequence on its
                // first visit; the current view is built right here.
                initializeViewsBeenUsed();
                
                int iCurrentView = getCurrentView();
                
                if ( iCurrentView == 0 )
                {
                    IntervalXYDataset dataset = createPitchTimeGraphDataset();
                    createPitchTimeGraphChart(dataset);
                    setViewBeenUsed(0);
                }
                else if ( iCurrentView == 1 )
                {
                    IntervalXYDataset dataset = createPitchClassTimeGraphDataset();
                    createPitchClassTimeGraphChart(dataset);
                    setViewBeenUsed(1);
                }
                else if ( iCurrentView == 2 )
                {
                    initializeTonnetzJGraph();
                    jScrollPanejGraph.setViewportView(m_jgTonnetz);
                    setViewBeenUsed(2);
                }
                else if ( iCurrentView == 3 )
                {
                    initializeDiatonicLatticeJGraph();
                    jScrollPanejGraph.setViewportView(m_jgDiatonicLattice);
                    setViewBeenUsed(3);
                }
                else if ( iCurrentView == 4 )
                {
                    // The ring view is placed in the viewport before its ring is built.
                    jScrollPanejGraph.setViewportView(m_jgFilteredPointSymmetry);
                    setViewBeenUsed(4);

                    initializeFPSRing();
                }

                openAnalysisDialogBoxes();

                jButtonPlay.setEnabled(true);
                
                setOpenedFileName(chooser.getSelectedFile().getName());
                // A file just opened counts as saved, so the title drops the "*".
                setNeedsSaving(false);

                // Key data is read only after the views and analysis dialogs exist, since applying
                // it redraws the views.
                if ( (m_sequence.getInputFileType() == 2) && archive != null )
                {
                    try
                    {
                        readKeySequence(archive);
                    }
                    catch ( javax.xml.bind.JAXBException jaxbe )
                    {
                        System.out.println(jaxbe);
                    }
                    catch ( Exception e )
                    {
                        System.out.println(e);
                    }
                }

                // With no key sequence, the user is warned and the key-info dialog is opened at
                // once.
                if ( m_ks == null )
                {
        			JOptionPane.showMessageDialog(this, "No information on tonicizations was found.  If the piece is tonal, update key information now for proper analysis.", "Attention", JOptionPane.WARNING_MESSAGE);
                    
                    // initiate user intervention
                    jMenuItemUpdateKeyInfoActionPerformed(evt);
                }
                else
                {
                    updateKeyInfoFromKeySequenceXML();
                }   
            } // end if sKey != null
        } 
    }
    
    
    void setOpenedFileName(String sOpenedFileName)
    {
        m_sOpenedFileName = sOpenedFileName;
    }
    
    /**
     * Every change to the saved state also refreshes the title.
     */
    void setNeedsSaving(boolean bNeedsSaving)
    {
        m_bNeedsSaving = bNeedsSaving;
        
        updateFrameTitle();
    }
    
    /**
     * For example, "song.xml" with unsaved changes gives "song.xml* - Solvalor v1.0 Alpha".
     */
    void updateFrameTitle()
    {
        String sFileName = m_sOpenedFileName + (m_bNeedsSaving ? "*" : "");
        
        setTitle(sFileName + " - " + "Solvalor" + " " + "v1.0 Alpha");
    }
    
    
    /**
     * Needs m_ks and m_sequence set. Each temporary tonic's start and end times select chords, and
     * each chord gets a tonicization note. That note joins a tonic reference to the chord key's
     * tonic and the tonic's pitch class.
     */
    void updateKeyInfoFromKeySequenceXML()
    {        
        final List<KeyScheme.TemporaryTonic> listTemporaryTonics = m_ks.getTemporaryTonic();       

        for ( int i = 0; i < listTemporaryTonics.size(); i++ )
        {
            final KeyScheme.TemporaryTonic  temporaryTonic = listTemporaryTonics.get(i);
            
            final long lStartTime = temporaryTonic.getStartTime();
            final long lEndTime = temporaryTonic.getEndTime();
            
            final Vector<Chord> vChords = m_sequence.getChords(lStartTime, lEndTime);
            
            // A chord covered by several temporary tonics gets setTonicization called once per
            // tonic, last entry last.
            for ( int j = 0; j < vChords.size(); j++ )
            {
                final Chord chord = vChords.get(j);
                final Vector<NoteProperty> vNoteProperties = new Vector<NoteProperty>();
                vNoteProperties.add(new TonicReference(chord.getKey().getTonicNote()));
                vNoteProperties.add(new PitchClass(temporaryTonic.getPitchClassName()));
                final Note noteKey = new Note(vNoteProperties);

                chord.setTonicization(noteKey);
            }
        }


            // Each graph view that is showing or already built is refreshed, so a later switch
            // shows the new tonicizations.
            if ( (getCurrentView() == 2) || (getTonnetzJGraph() != null) )
            {
                displayCurrentChordInTonnetz();
                redrawTonnetzJGraph();
                getTonnetzJGraph().revalidate();
            }
            
            if ( (getCurrentView() == 3) || (getDiatonicLatticeJGraph() != null) )
            {
                createDiatonicLatticeGraphCellsForAllLayers();
                redrawDiatonicLatticeJGraph();
            }
            
            if ( (getCurrentView() == 4) || (getFPSViewJGraph() != null) )
            {
                initializeFPSRing();
                getFPSViewJGraph().revalidate();
            }

            // Tonicization events are updated once, after every chord has its tonicization.
            m_sequence.updateTonicizationEvents();
    }
    
    
    /**
     * Only the first .tnx file in the archive is read; any others are just listed on the console.
     * With none, m_tn is left as it was.
     */
    void readTransformationNetwork(final MusicXMLArchive archive) throws Exception
    {
        final String extensionFilter = ".tnx";
        final List<File>    listFile = archive.getFilesWithExtension(extensionFilter);
        
        if (listFile.size() > 0)
        {
            System.out.println("Files with Extension: " + extensionFilter);
            for (File file : listFile)
            {
                System.out.println("     " + file.getName());
            }

            final String sTNXFilePath = listFile.get(0).getAbsolutePath();

            // The context is built from the "quanoRel" package, so the file must
            // match that package's bound classes.
            final JAXBContext jc = JAXBContext.newInstance( "quanoRel" );
            final Unmarshaller u = jc.createUnmarshaller();

            // external entities are not resolved when reading the network file
            try ( FileInputStream fis = new FileInputStream(sTNXFilePath) )
            {
                final XMLInputFactory xif = XMLInputFactory.newInstance();
                xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
                final XMLStreamReader xsr = xif.createXMLStreamReader(fis);

                // The cast expects a QuanoRel root; any other root throws
                // ClassCastException, which the caller catches and prints. The stream is closed by
                // the try block either way.
                m_tn = (QuanoRel)u.unmarshal( xsr );
            }
        }
        else
        {
            System.out.println("No files with extension: " + extensionFilter);
        }
   }
}
