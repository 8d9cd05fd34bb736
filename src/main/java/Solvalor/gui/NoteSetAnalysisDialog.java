/*
 * A modeless Swing dialog that groups notes from the parent frame's sequence into note sets, shows
 * each set as a panel in a horizontal row, and below them draws a JGraph network with a visible
 * node per non-empty set and a labelled transformation edge per pair. A node's x follows its
 * cell's index in m_vNoteSetGraphCells, which the add, remove and move handlers keep in panel
 * order, and both scroll panes share one horizontal scroll model. Every note edit ends by clearing
 * and redrawing the affected node's edges, and an empty set's node is hidden by painting it white.
 * setTransformationNetwork rebuilds sets, positions and saved labels from a JAXB network, and
 * getTransformationNetworkXMLTree writes them back.
 */
package Solvalor.gui;

import Solvalor.Note;
import Solvalor.Transformation;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.geom.Rectangle2D;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.LayoutStyle;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.xml.bind.JAXBElement;

import org.jgraph.JGraph;
import org.jgraph.graph.CellView;
import org.jgraph.graph.DefaultCellViewFactory;
import org.jgraph.graph.DefaultEdge;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.DefaultGraphModel;
import org.jgraph.graph.DefaultPort;
import org.jgraph.graph.Edge;
import org.jgraph.graph.GraphConstants;
import org.jgraph.graph.GraphLayoutCache;
import org.jgraph.graph.GraphModel;

import quanoRel.ObjectFactory;
import quanoRel.QuanoRel;

/***
 * NoteSetAnalysisDialog is for Analyzing/Grouping Notes into noteset
 * and displaying pitch-class of each gulotz plane and graph-theoretical
 * relationship among noteset
 */
public class NoteSetAnalysisDialog extends JDialog {
    /**
     * One graph cell per note set, in the same left-to-right order as the panels; the move and
     * remove handlers keep the two in step. A cell's index here is the x slot passed to
     * getRectangleForNoteSetGraphCell and also the order in which sets are written to XML.
     */
    Vector<NoteSetGraphCell> m_vNoteSetGraphCells = new Vector<NoteSetGraphCell>();

    /**
     * Notes held by Copy and Cut for Paste. Paste adds this same vector each time it runs, so one
     * copy can be pasted into several sets.
     */
    Vector<Note> m_vNoteClipboard = new Vector<Note>();
    // constants for drawing note set in a panel
    static final int STRUT_WIDTH_BETWEEN_PANELS = 4;
    /**
     * Nominal panel width; with the node width of 30 the padding below works out to (184 - 30) / 2
     * = 77. Node placement itself uses the panel's real width, or 170 before the panel is laid
     * out.
     */
    static final int NOTE_SET_PANEL_WIDTH = 184;
    static final int NOTE_SET_NODE_WIDTH = 30;
    static final int PADDING_OF_NOTE_SET_NODE = (NOTE_SET_PANEL_WIDTH-NOTE_SET_NODE_WIDTH)/2;
    /**
     * Number of vertical slots a set node can take in the graph; getRectangleForNoteSetGraphCell
     * lets each slot hold at most two nodes.
     */
    static final int NUMBER_OF_POSITIONS = 12;
    /**
     * Per-slot count of placements made by getRectangleForNoteSetGraphCell, indexed 0 to 11.
     * refreshNoteSetGraphCellAndEdges snapshots and restores it so that its x-only recalculation
     * is not counted.
     */
    int[] m_rgnNodesAtPosition = new int[NUMBER_OF_POSITIONS];
    NoteSetPanel m_NSPanelCurrent = null;

    /**
     * Owning frame: supplies the sequence used to match loaded notes, the user's current note
     * selection, the list of open analysis dialogs (used for set numbering and left on close) and
     * the needs-saving flag.
     */
    JFrameSolvalor m_JFrameParent = null;

    /**
     * Graph of set nodes and transformation edges; built in initializeTransformationNetworkJGraph
     * and shown in the lower scroll pane.
     */
    private JGraph m_jgTransformationNetwork = null;
    
    /**
     * Network last passed to setTransformationNetwork. Saving does not reuse it;
     * getTransformationNetworkXMLTree builds a fresh network from the graph cells.
     */
    QuanoRel.Network m_network;

    /**
     * Constructor
     * @param parent
     */
    public NoteSetAnalysisDialog(JFrameSolvalor parent) {
        // No owner frame and modeless, so the main window stays usable while analysis dialogs are
        // open.
        super((java.awt.Frame)null, Dialog.ModalityType.MODELESS);
        m_JFrameParent = parent;
        // initComponents must run first: the graph setup reads both scroll panes it creates, and
        // the graph is then placed in the lower one.
        initComponents();
        initializeTransformationNetworkJGraph();
        jScrollPaneNoteSetRelationships.setViewportView(m_jgTransformationNetwork);
    }

    /**
     * Initializes the JGraph that displays the transformation network
     */
    private void initializeTransformationNetworkJGraph() {
        // Create default model for transformation network
        GraphModel model = new DefaultGraphModel();
        // The layout cache creates a view through this factory for each cell inserted later.
        GraphLayoutCache view = new GraphLayoutCache(model, new DefaultCellViewFactory());
        m_jgTransformationNetwork = new JGraph(model,view);
        m_jgTransformationNetwork.setAntiAliased(true);
        // The graph pane's horizontal bar shares the set list's scroll model, so scrolling either
        // moves both; node x positions are computed in the set list's coordinates, which keeps
        // each node near its panel.
        jScrollPaneNoteSetRelationships.getHorizontalScrollBar().setModel(
            jScrollPaneNoteSetLists.getHorizontalScrollBar().getModel());        
    }

    /**
     * Display the previously drawn transformation networks read from XML
     * @param network
     */
    void setTransformationNetwork(QuanoRel.Network network) {
        // Keep the given network
        m_network = network;

        // Both sections are read up front; transformations are consulted only later, when edges
        // are drawn, to restore saved labels.
        QuanoRel.Network.NoteSets noteSets = m_network.getNoteSets();
        QuanoRel.Network.Transformations transformations = m_network.getTransformations();

        // Getting all NoteSets from the given XML Transformation tree
        ArrayList<QuanoRel.Network.NoteSets.NoteSet> listNoteSets =
            (ArrayList<QuanoRel.Network.NoteSets.NoteSet>)noteSets.getNoteSet();

        // Sets are recreated in XML order. Each gets its panel and hidden node from addNoteSet,
        // then its XML id and name replace the generated ones, so transformation lookups by id
        // match the file.
        for (int i=0; i < listNoteSets.size(); i++) {
            // Getting the name of the current noteset
			NoteSetPanel noteSetPanel = addNoteSet();
            QuanoRel.Network.NoteSets.NoteSet noteSet = listNoteSets.get(i);
            String sSetId = noteSet.getId();
            // The generated id is kept when the XML set has none.
            if ((sSetId!=null) && (sSetId!="")) {
                noteSetPanel.getNoteSetGraphCell().setXMLId(sSetId);
            }
            // The panel title falls back to the id when the XML set has no name.
            String sSetName = noteSet.getName();
            if ((sSetName!=null) && (sSetName!="")) {
                noteSetPanel.setNoteSetName(sSetName);
            }
            else if ((sSetId!=null) && (sSetId!="")) {
                noteSetPanel.setNoteSetName(sSetId);
            }
            
            // Each XML note is matched to a note already in the parent's sequence by start time,
            // end time and pitch; no new notes are created here.
            ArrayList<QuanoRel.Network.NoteSets.NoteSet.Note> listNotes = (ArrayList<QuanoRel.Network.NoteSets.NoteSet.Note>)noteSet.getNote();
            Vector<Note> vSelectedNotes = new Vector<Note>();
            for (int j=0; j < listNotes.size(); j++) {
                // Retrive the xml infomration and match the real notes
                QuanoRel.Network.NoteSets.NoteSet.Note tnNote = listNotes.get(j);
                long lStartTime = tnNote.getStartTime();
                long lEndTime = tnNote.getEndTime();
                short shPitch = -1;
                // Pitch is stored as mixed content: the loop takes the value of the first
                // JAXBElement whose element name contains "pitch" and ignores any other content,
                // such as text.
                ArrayList list = (ArrayList)tnNote.getContent();
                for (int k=0; k < list.size(); k++) {
                    Object objectContent = list.get(k);
                    Class clObjContent = objectContent.getClass();
                    String sContentClassName = clObjContent.getName();
                    if (sContentClassName.indexOf("JAXBElement") != -1 ) {
                        JAXBElement jaxbElement = (JAXBElement)objectContent;
                        if (jaxbElement.getName().getLocalPart().indexOf("pitch") != -1)    {
                            shPitch = (Short)jaxbElement.getValue();
                            break;
                        }
                    }
                }
                // -1 remains when no pitch element was found; the sequence lookup below still runs
                // with that value.
                if (shPitch == -1) {
                    System.out.println("[ERROR]Pitch element cannot be found or does not have value in it in .tnx file");
                }
                // Get the corresponding note
                Note note = m_JFrameParent.m_sequence.getNote(lStartTime, lEndTime, (short)shPitch);
                // A note not found in the sequence is dropped, so a set can load with fewer notes
                // than the file lists.
                if (note != null) {
                    vSelectedNotes.add(note);
                }
            } // end loop of adding notes to the nodeset

            // Passing the XML set and transformations lets the node take its saved y and its edges
            // take saved labels instead of defaults. Edges run from this set to each earlier
            // loaded set that has notes, so every pair is drawn once while the saved labels are
            // available.
            addNotesToNoteSetPanel(noteSetPanel, vSelectedNotes, transformations, noteSet);
        } // end loop adding all notesets to the gui 

    }

    /***
     * Set current note set
     * @param NSPanelCurrent
     */
    void setCurrentNoteSet(NoteSetPanel NSPanelCurrent) {
        m_NSPanelCurrent = NSPanelCurrent;
    }

    /**
     * Builds a new JAXB network from the current cells. All NoteSet elements are written first
     * because addTransformationLabelsToXML looks them up by id in this same network;
     * transformations are then added cell by cell, holding only edge labels that differ from their
     * default.
     */
    QuanoRel.Network getTransformationNetworkXMLTree(ObjectFactory objFactory) {
        QuanoRel.Network network = objFactory.createQuanoRelNetwork();
        
        // Transform NoteSetGraphCells to XML NoteSets
        QuanoRel.Network.NoteSets noteSetsAll = objFactory.createQuanoRelNetworkNoteSets();
        network.setNoteSets(noteSetsAll);
        // Sets are written in panel order, each with its node's current y so a later load puts it
        // back at the same height; x is not stored because it follows from the order.
        for (int i=0; i<m_vNoteSetGraphCells.size(); i++) {
            NoteSetGraphCell nsGraphCell = m_vNoteSetGraphCells.get(i);
            // Create XML NoteSet
            QuanoRel.Network.NoteSets.NoteSet noteSet = objFactory.createQuanoRelNetworkNoteSetsNoteSet();
	        // Get y position of the current NoteSetGraphCell
			int iYPos = (int)GraphConstants.getBounds(nsGraphCell.getAttributes()).getY();
	        // The y coordinate is truncated to int before becoming a BigInteger;
	        // addNotesToNoteSetPanel reads it back with intValue.
	        noteSet.setYPosition(BigInteger.valueOf(iYPos));
            // Set XML node name and id
            noteSet.setId(nsGraphCell.getXMLId());
            // The panel title is saved as the name; on load it becomes the title again, with the
            // id used when it is absent.
            noteSet.setName(nsGraphCell.m_sLabel);
            // Add notes to the XML NoteSet
            Vector<Note> vNotes = nsGraphCell.m_noteSet.getNotes();
            // Each note is written with start time, end time and MIDI pitch, the three keys
            // setTransformationNetwork uses to find it again in the sequence.
            for (int j=0; j<vNotes.size(); j++) {
                Note note = vNotes.get(j);
                // Create XML Note
                QuanoRel.Network.NoteSets.NoteSet.Note noteXML = objFactory.createQuanoRelNetworkNoteSetsNoteSetNote();
                noteXML.setStartTime(note.getStartTime());
                noteXML.setEndTime(note.getEndTime());
                // Pitch is wrapped as a JAXBElement in the note's mixed content, the same shape
                // setTransformationNetwork searches for when reading.
                JAXBElement<Short> pitch = objFactory.createQuanoRelNetworkNoteSetsNoteSetNotePitch((short)note.getMidiPitchNumber());
                noteXML.getContent().add(pitch);
                // Add XML Note to XML NoteSet
                noteSet.getNote().add(noteXML);
            }
            // Add XML NoteSet to the XML Network
            noteSetsAll.getNoteSet().add(noteSet);
        }
        // Add Transformation label info to XML Network for all Notesets
        QuanoRel.Network.Transformations transformationsAll = objFactory.createQuanoRelNetworkTransformations();
        network.setTransformations(transformationsAll);
        // Must follow the loop above: transformation elements point at the NoteSet objects already
        // added to noteSetsAll.
        for (int i=0; i<m_vNoteSetGraphCells.size(); i++) {
            addTransformationLabelsToXML(network, i, objFactory);
        }
        return network;
    }


    /**
     * GUI builder layout: the toolbar and the horizontal row of set panels on top, the
     * transformation graph's scroll pane below. Each button only delegates to a handler method
     * further down.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        buttonGroupNoteSetSelection = new ButtonGroup();
        jPanelNoteSetControls = new JPanel();
        jPanelToolBar = new JPanel();
        jButtonAddNotes = new JButton();
        jButtonRemoveNotes = new JButton();
        jSeparator1 = new JSeparator();
        jButtonCopyNotes = new JButton();
        jButtonCutNotes = new JButton();
        jButtonPasteNotes = new JButton();
        jSeparator2 = new JSeparator();
        jButtonAddNoteSet = new JButton();
        jButtonRemoveNoteSet = new JButton();
        jButtonMoveNoteSetLeft = new JButton();
        jButtonMoveNoteSetRight = new JButton();
        jButtonCloseAnalysisDlg = new JButton();
        jSeparator3 = new JSeparator();
        jButtonRevertLabels = new JButton();
        jSeparator4 = new JSeparator();
        jScrollPaneNoteSetLists = new JScrollPane();
        jPanelNoteSetLists = new JPanel();
        jPanelNoteSetRelationships = new JPanel();
        jScrollPaneNoteSetRelationships = new JScrollPane();

        // Closing the window does nothing by itself; the listener below routes it through the
        // Close button's handler so the same confirmation applies.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Note Set Analysis");
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // Adds the notes currently selected in the parent frame to the selected set.
        jButtonAddNotes.setText("Add Note(s)");
        jButtonAddNotes.setToolTipText("Add Note(s) to the current note set. It will create a new note set if there is no existing note set.");
        jButtonAddNotes.setHorizontalAlignment(SwingConstants.TRAILING);
        jButtonAddNotes.setHorizontalTextPosition(SwingConstants.CENTER);
        jButtonAddNotes.setMargin(new Insets(2, 2, 2, 2));
        jButtonAddNotes.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonAddNotesActionPerformed(evt);
            }
        });

        jButtonRemoveNotes.setText("Remove Note(s)");
        jButtonRemoveNotes.setToolTipText("Remove Note(s) from the current Note Set");
        jButtonRemoveNotes.setHorizontalAlignment(SwingConstants.TRAILING);
        jButtonRemoveNotes.setHorizontalTextPosition(SwingConstants.CENTER);
        jButtonRemoveNotes.setMargin(new Insets(2, 2, 2, 2));
        jButtonRemoveNotes.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonRemoveNotesActionPerformed(evt);
            }
        });

        jSeparator1.setOrientation(SwingConstants.VERTICAL);

        jButtonCopyNotes.setText("Copy Note(s)");
        jButtonCopyNotes.setToolTipText("Copy Note(s) from the current note set.");
        jButtonCopyNotes.setHorizontalAlignment(SwingConstants.TRAILING);
        jButtonCopyNotes.setHorizontalTextPosition(SwingConstants.CENTER);
        jButtonCopyNotes.setMargin(new Insets(2, 2, 2, 2));
        jButtonCopyNotes.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonCopyNotesActionPerformed(evt);
            }
        });

        jButtonCutNotes.setText("Cut Note(s)");
        jButtonCutNotes.setToolTipText("Cut Note(s) from the current note set.");
        jButtonCutNotes.setHorizontalAlignment(SwingConstants.TRAILING);
        jButtonCutNotes.setHorizontalTextPosition(SwingConstants.CENTER);
        jButtonCutNotes.setMargin(new Insets(2, 2, 2, 2));
        jButtonCutNotes.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonCutNotesActionPerformed(evt);
            }
        });

        jButtonPasteNotes.setText("Paste Note(s)");
        jButtonPasteNotes.setToolTipText("Paste copied Notes");
        jButtonPasteNotes.setHorizontalAlignment(SwingConstants.TRAILING);
        jButtonPasteNotes.setHorizontalTextPosition(SwingConstants.CENTER);
        jButtonPasteNotes.setMargin(new Insets(2, 2, 2, 2));
        jButtonPasteNotes.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonPasteNotesActionPerformed(evt);
            }
        });

        jSeparator2.setOrientation(SwingConstants.VERTICAL);

        jButtonAddNoteSet.setText("Add Note Set");
        jButtonAddNoteSet.setToolTipText("Add a Note Set.");
        jButtonAddNoteSet.setHorizontalAlignment(SwingConstants.TRAILING);
        jButtonAddNoteSet.setHorizontalTextPosition(SwingConstants.CENTER);
        jButtonAddNoteSet.setMargin(new Insets(2, 2, 2, 2));
        jButtonAddNoteSet.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonAddNoteSetActionPerformed(evt);
            }
        });

        jButtonRemoveNoteSet.setText("Remove Note Set");
        jButtonRemoveNoteSet.setToolTipText("Remove the selected Note Set.");
        jButtonRemoveNoteSet.setHorizontalAlignment(SwingConstants.TRAILING);
        jButtonRemoveNoteSet.setHorizontalTextPosition(SwingConstants.CENTER);
        jButtonRemoveNoteSet.setMargin(new Insets(2, 2, 2, 2));
        jButtonRemoveNoteSet.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonRemoveNoteSetActionPerformed(evt);
            }
        });

        // Both move buttons swap the selected set with its neighbour, in the panel row and in
        // m_vNoteSetGraphCells alike.
        jButtonMoveNoteSetLeft.setText("<");
        jButtonMoveNoteSetLeft.setToolTipText("Move selected note set to the left");
        jButtonMoveNoteSetLeft.setHorizontalAlignment(SwingConstants.TRAILING);
        jButtonMoveNoteSetLeft.setHorizontalTextPosition(SwingConstants.CENTER);
        jButtonMoveNoteSetLeft.setMargin(new Insets(2, 2, 2, 2));
        jButtonMoveNoteSetLeft.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonMoveNoteSetLeftActionPerformed(evt);
            }
        });

        jButtonMoveNoteSetRight.setText(">");
        jButtonMoveNoteSetRight.setToolTipText("Move selected note set to the right");
        jButtonMoveNoteSetRight.setHorizontalAlignment(SwingConstants.TRAILING);
        jButtonMoveNoteSetRight.setHorizontalTextPosition(SwingConstants.CENTER);
        jButtonMoveNoteSetRight.setMargin(new Insets(2, 2, 2, 2));
        jButtonMoveNoteSetRight.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonMoveNoteSetRightActionPerformed(evt);
            }
        });

        jButtonCloseAnalysisDlg.setText("Close");
        jButtonCloseAnalysisDlg.setToolTipText("Close Analysis Dialog without Saving");
        jButtonCloseAnalysisDlg.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonCloseAnalysisDlgActionPerformed(evt);
            }
        });

        jSeparator3.setOrientation(SwingConstants.VERTICAL);

        // Resets edge labels to the computed transformation names: the selected edges, or every
        // edge when nothing in the graph is selected.
        jButtonRevertLabels.setText("Revert Labels");
        jButtonRevertLabels.setToolTipText("Revert to default labels for transformations (arrows)");
        jButtonRevertLabels.setMargin(new Insets(2, 2, 2, 2));
        jButtonRevertLabels.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonRevertLabelsActionPerformed(evt);
            }
        });

        jSeparator4.setOrientation(SwingConstants.VERTICAL);

        // Buttons sit in one row; jSeparator3 may grow to Short.MAX_VALUE, so extra width lands
        // between the move buttons and Revert Labels, with a fixed 48-pixel gap after Close.
        GroupLayout jPanelToolBarLayout = new GroupLayout(jPanelToolBar);
        jPanelToolBar.setLayout(jPanelToolBarLayout);
        jPanelToolBarLayout.setHorizontalGroup(
            jPanelToolBarLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelToolBarLayout.createSequentialGroup()
                .addComponent(jButtonAddNotes)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButtonRemoveNotes)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jSeparator1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButtonCopyNotes)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButtonCutNotes)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButtonPasteNotes)
                .addGap(8, 8, 8)
                .addComponent(jSeparator2, GroupLayout.PREFERRED_SIZE, 2, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButtonAddNoteSet)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButtonRemoveNoteSet)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButtonMoveNoteSetLeft)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButtonMoveNoteSetRight)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jSeparator3, GroupLayout.DEFAULT_SIZE, 1, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButtonRevertLabels)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jSeparator4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButtonCloseAnalysisDlg)
                .addGap(48, 48, 48))
        );
        // Separators may stretch from 23 pixels upward, while the buttons in each group share a
        // baseline.
        jPanelToolBarLayout.setVerticalGroup(
            jPanelToolBarLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelToolBarLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jButtonAddNotes)
                .addComponent(jButtonRemoveNotes))
            .addGroup(jPanelToolBarLayout.createSequentialGroup()
                .addGroup(jPanelToolBarLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jButtonCopyNotes)
                    .addComponent(jButtonCutNotes)
                    .addComponent(jButtonPasteNotes))
                .addContainerGap())
            .addGroup(jPanelToolBarLayout.createSequentialGroup()
                .addComponent(jSeparator1, GroupLayout.DEFAULT_SIZE, 23, Short.MAX_VALUE)
                .addContainerGap())
            .addGroup(GroupLayout.Alignment.TRAILING, jPanelToolBarLayout.createSequentialGroup()
                .addComponent(jSeparator2, GroupLayout.DEFAULT_SIZE, 23, Short.MAX_VALUE)
                .addContainerGap())
            .addGroup(GroupLayout.Alignment.TRAILING, jPanelToolBarLayout.createSequentialGroup()
                .addGroup(jPanelToolBarLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jSeparator4, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 23, Short.MAX_VALUE)
                    .addComponent(jSeparator3, GroupLayout.DEFAULT_SIZE, 23, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.LEADING, jPanelToolBarLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                        .addComponent(jButtonAddNoteSet, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jButtonRemoveNoteSet, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jButtonMoveNoteSetLeft, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jButtonMoveNoteSetRight, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jButtonRevertLabels, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addContainerGap())
            .addGroup(jPanelToolBarLayout.createSequentialGroup()
                .addComponent(jButtonCloseAnalysisDlg, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        jButtonMoveNoteSetLeft.getAccessibleContext().setAccessibleName("jButtonMoveNoteSetLeft");
        jButtonMoveNoteSetRight.getAccessibleContext().setAccessibleName("jButtonMoveNoteSetRight");

        // The set row scrolls only sideways; its horizontal bar is always shown because the graph
        // pane's bar shares its model.
        jScrollPaneNoteSetLists.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        jScrollPaneNoteSetLists.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
        jScrollPaneNoteSetLists.addComponentListener(new ComponentAdapter() {
            public void componentResized(ComponentEvent evt) {
                jScrollPaneNoteSetListsComponentResized(evt);
            }
        });

        // LINE_AXIS lays panels left to right. addNoteSetPanel keeps the children as strut, panel,
        // strut, panel, ..., glue, so panels sit at odd indices and the glue is last; the move and
        // remove code relies on that pattern.
        jPanelNoteSetLists.setLayout(new BoxLayout(jPanelNoteSetLists, BoxLayout.LINE_AXIS));
        jScrollPaneNoteSetLists.setViewportView(jPanelNoteSetLists);

        GroupLayout jPanelNoteSetControlsLayout = new GroupLayout(jPanelNoteSetControls);
        jPanelNoteSetControls.setLayout(jPanelNoteSetControlsLayout);
        jPanelNoteSetControlsLayout.setHorizontalGroup(
            jPanelNoteSetControlsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanelToolBar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(jPanelNoteSetControlsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jScrollPaneNoteSetLists, GroupLayout.DEFAULT_SIZE, 864, Short.MAX_VALUE))
        );
        // The toolbar takes the top 26 pixels and the set row a fixed 411 pixels below a gap of at
        // least 31.
        jPanelNoteSetControlsLayout.setVerticalGroup(
            jPanelNoteSetControlsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelNoteSetControlsLayout.createSequentialGroup()
                .addComponent(jPanelToolBar, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(416, Short.MAX_VALUE))
            .addGroup(jPanelNoteSetControlsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, jPanelNoteSetControlsLayout.createSequentialGroup()
                    .addContainerGap(31, Short.MAX_VALUE)
                    .addComponent(jScrollPaneNoteSetLists, GroupLayout.PREFERRED_SIZE, 411, GroupLayout.PREFERRED_SIZE)))
        );

        // Always shown, so its bar mirrors the set row's bar through the shared model.
        jScrollPaneNoteSetRelationships.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);

        GroupLayout jPanelNoteSetRelationshipsLayout = new GroupLayout(jPanelNoteSetRelationships);
        jPanelNoteSetRelationships.setLayout(jPanelNoteSetRelationshipsLayout);
        jPanelNoteSetRelationshipsLayout.setHorizontalGroup(
            jPanelNoteSetRelationshipsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPaneNoteSetRelationships, GroupLayout.DEFAULT_SIZE, 864, Short.MAX_VALUE)
        );
        jPanelNoteSetRelationshipsLayout.setVerticalGroup(
            jPanelNoteSetRelationshipsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPaneNoteSetRelationships, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 290, GroupLayout.PREFERRED_SIZE)
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanelNoteSetRelationships, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(jPanelNoteSetControls, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // The controls keep their preferred height; the graph panel takes any extra vertical
        // space.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(jPanelNoteSetControls, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanelNoteSetRelationships, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        pack();
    }//GEN-END:initComponents

    /**
     * Adds an empty set, selected in the row and hidden in the graph until notes are added, and
     * marks the document as needing saving.
     */
    private void jButtonAddNoteSetActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButtonAddNoteSetActionPerformed
     addNoteSet();
     m_JFrameParent.setNeedsSaving(true);
    }//GEN-LAST:event_jButtonAddNoteSetActionPerformed

    /***
     * Whether any noteset of this dialog has notes in it
     * @return
     */
    boolean hasNoteSetAnalysisData() {
        // True as soon as one set has at least one note; empty sets do not count, so a dialog
        // holding only empty sets closes without confirmation.
        for (int i=0; i<m_vNoteSetGraphCells.size(); i++) {
            if ((m_vNoteSetGraphCells.get(i).m_noteSet != null) &&
                (m_vNoteSetGraphCells.get(i).m_noteSet.length() > 0)) {
                return true;
            }

        }
        return false;
    }

    /***
     * Add a noteset
     * @return
     */
    NoteSetPanel addNoteSet() {
        // The label is "NoteSet_<dialog number>_<set number>", so the third set in the second
        // dialog becomes "NoteSet_2_3". The same label is also stored as the cell's XML id, so the
        // set number is raised past any id still in use (a set may have been removed).
        int iSetNo = m_vNoteSetGraphCells.size();
        String sLabel;
        boolean bIdInUse;
        // Example: with sets 1 to 3 and set 2 removed, the size is 2, so the first try is 3; that
        // id is still in use, so the loop settles on 4.
        do {
            iSetNo++;
            // indexOf returns -1 when this dialog is not in the parent's list, which makes the
            // dialog number 0.
            sLabel = "NoteSet_" + (m_JFrameParent.m_vNoteSetAnalysisDialogs.indexOf(this)+1) + "_" + iSetNo;
            bIdInUse = false;
            for (NoteSetGraphCell cell : m_vNoteSetGraphCells) bIdInUse |= sLabel.equals(cell.getXMLId());
        } while (bIdInUse);
        // The cell starts with an empty note vector, so its node stays hidden until notes arrive.
        NoteSetPanel noteSetPanel = new NoteSetPanel(new NoteSetGraphCell(new Vector<Note>(), sLabel));
        // Must precede the index lookup below: addNoteSetPanel selects the new panel, so
        // getSelectedNoteSetPanelIndex returns that panel's position in the button group.
        addNoteSetPanel(noteSetPanel);

        // Add cell to transformation display
        m_vNoteSetGraphCells.add(noteSetPanel.getNoteSetGraphCell());    // Add Note Set to collection of NoteSetGraphCells
        NoteSetGraphCell noteSetGraphCell = noteSetPanel.getNoteSetGraphCell();
        // This call counts a y slot; when notes are added later, addNotesToNoteSetPanel computes a
        // new rectangle for the still-hidden node, which counts another.
        Rectangle rectBoundary = getRectangleForNoteSetGraphCell(getSelectedNoteSetPanelIndex(), noteSetPanel);
        GraphConstants.setBounds(noteSetGraphCell.getAttributes(), rectBoundary);
        // White plus no selection is how this class marks a node as hidden; addNotesToNoteSetPanel
        // tests for exactly this Color.WHITE constant.
        GraphConstants.setBackground(noteSetGraphCell.getAttributes(), Color.WHITE);
        GraphConstants.setOpaque(noteSetGraphCell.getAttributes(), true);
        // Users can drag nodes only vertically: x always comes from panel order, while the dragged
        // y is what refreshes keep and what is saved.
        GraphConstants.setMoveableAxis(noteSetGraphCell.getAttributes(),GraphConstants.Y_AXIS);
        GraphConstants.setSelectable(noteSetGraphCell.getAttributes(), false);
        GraphConstants.setSizeable(noteSetGraphCell.getAttributes(), false);
        m_jgTransformationNetwork.getGraphLayoutCache().insert(noteSetGraphCell);

        // Create a dummy node for the right bound of the note set for laying out ports
        DefaultGraphCell dgcDummy = new DefaultGraphCell();
        // Cloning leaves the set's own rectangle untouched; only the copy is shifted 90 pixels
        // right.
        Rectangle rectDummy = (Rectangle)rectBoundary.clone();
        rectDummy.x = (int)rectDummy.getX() + 90;
        GraphConstants.setBounds(dgcDummy.getAttributes(), rectDummy);
        GraphConstants.setBackground(dgcDummy.getAttributes(), Color.WHITE);
        GraphConstants.setMoveable(dgcDummy.getAttributes(), false);
        GraphConstants.setSelectable(dgcDummy.getAttributes(), false);
        m_jgTransformationNetwork.getGraphLayoutCache().insert(dgcDummy);
        noteSetPanel.setDummyGraphCell(dgcDummy);

        // Assign an ID to get reference from a corresponding XML node in Network
        noteSetGraphCell.setXMLId(sLabel);

        // Adjust the canvas of the network the same as the previous one
        m_jgTransformationNetwork.setSize(jPanelNoteSetLists.getWidth(), m_jgTransformationNetwork.getHeight());
        // Returned so setTransformationNetwork can overwrite the id and name and then fill the
        // set.
        return noteSetPanel;
    } // end addNoteSet

    /***
     * Get a rectangle where the note set node will be drawn on the screen
     * @param iXPos
     * @param noteSetPanel
     * @return
     */
    Rectangle getRectangleForNoteSetGraphCell(int iXPos, NoteSetPanel noteSetPanel) {
        // Random starting slot in 0 to 11; it is redrawn below until a slot holding fewer than two
        // nodes turns up.
        int iIndex = (int)(Math.random() * NUMBER_OF_POSITIONS);

        int iYPos = 0;  

        // Safety check
        boolean bPositionNotFull = false;
        // If every slot already holds two nodes, no slot is taken and the node goes to y = 0; the
        // flag also keeps the retry loop below from running without end.
        for (int i=0; i<NUMBER_OF_POSITIONS; i++) {
            if (m_rgnNodesAtPosition[i] < 2) {
                bPositionNotFull = true;
                break;
            }
        }

        // Calculate the vertical gap by considering padding space size
        int iVerticalGapBtwnNodes = (m_jgTransformationNetwork.getHeight()-NOTE_SET_NODE_WIDTH*12)/
                (NUMBER_OF_POSITIONS + 2);

        // Give the y position of the node in terms of the number of nodes at the position
        if (bPositionNotFull) {
            // Ends because the check above found at least one slot below two.
            while (m_rgnNodesAtPosition[iIndex] >= 2) {
                iIndex = (int)(Math.random() * NUMBER_OF_POSITIONS);
            }
            // Gap = (graph height - 30*12) / 14, so a height of 500 gives a gap of 10, and slot 3
            // gives y = 3*(30+10) = 120. Every call counts toward a slot, including calls whose y
            // the caller then replaces, except calls from refreshNoteSetGraphCellAndEdges, which
            // restores the counts.
            iYPos = iIndex*(NOTE_SET_NODE_WIDTH + iVerticalGapBtwnNodes);
            // Nothing in this class lowers a count (refreshNoteSetGraphCellAndEdges only restores
            // its snapshot), so once 24 placements are counted every further node gets y = 0. A
            // graph shorter than 360 pixels makes the gap negative: height 0 gives -25, so slots
            // sit 5 pixels apart.
            m_rgnNodesAtPosition[iIndex]++;
        }

        // Get the real width of the panel if there are at least two panels
        int iPanelWidth = noteSetPanel.getWidth();
        // A panel not yet laid out reports width 0, so 170 is used. Example: slot 2 at width 170
        // gives x = 2 * (170 + 4) + 85 - 15 = 418, placing the 30-pixel node near the middle of
        // the third panel.
        if (iPanelWidth == 0) {
            iPanelWidth = 170;
        }

        // Calculate pixel position of the x boundary
        return new Rectangle(iXPos*(iPanelWidth + STRUT_WIDTH_BETWEEN_PANELS)+iPanelWidth/2-NOTE_SET_NODE_WIDTH/2, iYPos,
            NOTE_SET_NODE_WIDTH, NOTE_SET_NODE_WIDTH);
    }

    /**
     * Removes the selected set: its radio button leaves the group, its panel and preceding strut
     * leave the row while a neighbour is selected, and its node and edges leave the graph.
     */
    private void jButtonRemoveNoteSetActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButtonRemoveNoteSetActionPerformed
        NoteSetPanel noteSetPanel = null;
        Enumeration<AbstractButton> e = buttonGroupNoteSetSelection.getElements();
        while (e.hasMoreElements()) {
           JRadioButton btn = (JRadioButton)e.nextElement();
           if (btn.getModel() == buttonGroupNoteSetSelection.getSelection()) {
               // The radio button's parent is the NoteSetPanel, so the button must sit directly
               // inside the panel. It leaves the group before removeNoteSetPanel selects the
               // neighbour's button.
               noteSetPanel = (NoteSetPanel)btn.getParent();
               buttonGroupNoteSetSelection.remove(btn);
               break;
           }
        }
        
        // Remove notesetPanel
        removeNoteSetPanel(noteSetPanel);

        // Null when no set was selected; removeNoteSetPanel ignores null as well.
        if (noteSetPanel != null) {
            /// Remove noteset and edges in the graph
            NoteSetGraphCell noteSetGraphCell = noteSetPanel.getNoteSetGraphCell();

            // Remove the notesetgraphcell
            m_vNoteSetGraphCells.remove(noteSetGraphCell);
            m_jgTransformationNetwork.getGraphLayoutCache().remove(new Object[] {noteSetGraphCell});

            // removeEdges then drops every edge attached to the cell's ports.
            removeEdges(noteSetGraphCell);

            // Reprint the rest of the notesetgraphcells and edges
            for (int i=0; i<m_vNoteSetGraphCells.size(); i++) {
                // Every remaining node is refreshed because removal shifts the index, and so the
                // x, of each set to the right. Each refresh clears all edges of its node before
                // redrawing, so after the whole loop each pair of non-empty sets has exactly one
                // edge.
                refreshNoteSetGraphCellAndEdges(m_vNoteSetGraphCells.get(i));
            } // end for
            refreshTransformationJGraph();
        }
        m_JFrameParent.setNeedsSaving(true);
    }//GEN-LAST:event_jButtonRemoveNoteSetActionPerformed

    /**
     * Moves the selected set one place left in m_vNoteSetGraphCells and in the panel row, then
     * redraws the whole graph.
     */
    private void jButtonMoveNoteSetLeftActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButtonMoveNoteSetLeftActionPerformed

        // Get Selected Note Set
        NoteSetPanel noteSetPanelToBeMoved = getSelectedNoteSetPanel();

        if (noteSetPanelToBeMoved != null) {
            // Find NoteSetPanel's location in ArrayList
            NoteSetGraphCell noteSetGraphCell = noteSetPanelToBeMoved.getNoteSetGraphCell();
            int iIndex = m_vNoteSetGraphCells.indexOf(noteSetGraphCell);

            // Update GraphCell's list unless it's already the leftmost
            if (iIndex > 0) {
                m_vNoteSetGraphCells.remove(noteSetGraphCell);
                m_vNoteSetGraphCells.insertElementAt(noteSetGraphCell, iIndex-1);
            }

            // Move Selected Notes Set to the Left (iIndex-2)
            int nComponents = jPanelNoteSetLists.getComponentCount();
            int i;
            // Finds the panel's child index; each panel follows a strut, so the left neighbour
            // panel is at i - 2.
            for (i=0; i<nComponents; i++) {
                Component comp = jPanelNoteSetLists.getComponent(i);
                if (comp == noteSetPanelToBeMoved) {
                    break;
                }
            }
            if (i==nComponents) {
                System.out.println("DEBUG: Nonexisting noteSet attempted to be removed.");
                return;
            }
            // Do not change the list of NoteSetPanel when it's already the leftmost
            if (i==1) {
                // i == 1 is the first panel, right after the leading strut.
                return;
            }
            // Replace NoteSetPanels by changing UI list
            NoteSetPanel noteSetPanelToBeReplaced = (NoteSetPanel)(jPanelNoteSetLists.getComponent(i-2));
            // The higher index is removed first so the lower one stays valid; the two panels are
            // then reinserted in swapped places while the struts stay where they are.
            jPanelNoteSetLists.remove(i);
            jPanelNoteSetLists.remove(i-2);
            jPanelNoteSetLists.add(noteSetPanelToBeMoved, i-2);
            jPanelNoteSetLists.add(noteSetPanelToBeReplaced, i);
            jPanelNoteSetLists.revalidate();

            // Refresh graphs
            for (int j=0; j<m_vNoteSetGraphCells.size(); j++) {
                // All nodes are refreshed: both swapped sets change x, and since the left node of
                // a pair is the edge source, their edges may change direction and label.
                refreshNoteSetGraphCellAndEdges(m_vNoteSetGraphCells.get(j));
            }
            refreshTransformationJGraph();
        }
         m_JFrameParent.setNeedsSaving(true);
    }//GEN-LAST:event_jButtonMoveNoteSetLeftActionPerformed

    /**
     * Mirror of the left move: swaps the selected set with the panel at i + 2.
     */
    private void jButtonMoveNoteSetRightActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButtonMoveNoteSetRightActionPerformed

        // Get Selected Note Set
        NoteSetPanel noteSetPanelToBeMoved = getSelectedNoteSetPanel();

        if (noteSetPanelToBeMoved != null) {
            // Find NoteSetPanel's location in ArrayList
            NoteSetGraphCell noteSetGraphCell = noteSetPanelToBeMoved.getNoteSetGraphCell();
            int iIndex = m_vNoteSetGraphCells.indexOf(noteSetGraphCell);

            // Update GraphCell's list unless it's already the rightmost
            if (iIndex >= 0 && iIndex < m_vNoteSetGraphCells.size()-1) {
                m_vNoteSetGraphCells.remove(noteSetGraphCell);
                m_vNoteSetGraphCells.insertElementAt(noteSetGraphCell, iIndex+1);
            }

            // Move Selected Notes Set to the Right (iIndex+2)
            int nComponents = jPanelNoteSetLists.getComponentCount();
            int i;
            for (i=0; i<nComponents; i++) {
                Component comp = jPanelNoteSetLists.getComponent(i);
                if (comp == noteSetPanelToBeMoved) {
                    break;
                }
            }
            if (i==nComponents) {
                System.out.println("DEBUG: Nonexisting noteSet attempted to be removed.");
                return;
            }
            // Do not change the list of NoteSetPanel when it's already the rightmost
            if (i==nComponents-2) {
                // nComponents - 2 is the last panel, just before the trailing glue.
                return;
            }
            // Replace NoteSetPanels by changing UI list
            NoteSetPanel noteSetPanelToBeReplaced = (NoteSetPanel)(jPanelNoteSetLists.getComponent(i+2));
            // Removing i + 2 before i keeps index i valid; the panels are reinserted swapped
            // around the strut between them.
            jPanelNoteSetLists.remove(i+2);
            jPanelNoteSetLists.remove(i);
            jPanelNoteSetLists.add(noteSetPanelToBeReplaced, i);
            jPanelNoteSetLists.add(noteSetPanelToBeMoved, i+2);
            jPanelNoteSetLists.revalidate();

            // Refresh panels
            noteSetPanelToBeMoved.refreshPanel();
            noteSetPanelToBeReplaced.refreshPanel();
            // Refresh graphs
            for (int j=0; j<m_vNoteSetGraphCells.size(); j++) {
                refreshNoteSetGraphCellAndEdges(m_vNoteSetGraphCells.get(j));
            }
            refreshTransformationJGraph();
        }
         m_JFrameParent.setNeedsSaving(true);

    }//GEN-LAST:event_jButtonMoveNoteSetRightActionPerformed

    /**
     * A window close is treated exactly like the Close button, confirmation included; that handler
     * ignores its event, so null is passed.
     */
    private void formWindowClosing(WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        jButtonCloseAnalysisDlgActionPerformed(null);
    }//GEN-LAST:event_formWindowClosing

    /**
     * Needs a selected set; otherwise it warns and leaves the document unchanged.
     */
    private void jButtonAddNotesActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButtonAddNotesActionPerformed
        NoteSetPanel noteSetPanelSelected = getSelectedNoteSetPanel();
        if (noteSetPanelSelected == null) {
            JOptionPane.showMessageDialog(this,
                "Please add a NoteSet to add notes.",
                "Attention", JOptionPane.WARNING_MESSAGE);
            return;
        }
        // Add selected notes to the noteset
        Vector<Note> vSelectedNotes = m_JFrameParent.getSelectedNotes();

        // No XML data is passed, so a newly shown node gets a random y and its edges get default
        // labels.
        addNotesToNoteSetPanel(noteSetPanelSelected, vSelectedNotes, null, null);
        m_JFrameParent.setNeedsSaving(true);
    }//GEN-LAST:event_jButtonAddNotesActionPerformed

    /***
     * Add notes to the noteset
     * @param noteSetPanelSelected
     * @param vSelectedNotes
     * @param transformations
     * @param noteSet
     */
    void addNotesToNoteSetPanel(NoteSetPanel noteSetPanelSelected, Vector<Note> vSelectedNotes,
            QuanoRel.Network.Transformations transformations,
            QuanoRel.Network.NoteSets.NoteSet noteSet) {
        // The notes go into the cell's set first, so the transformations computed while drawing
        // edges include them.
        noteSetPanelSelected.m_noteSetGraphCell.addNote(vSelectedNotes);

        NoteSetGraphCell noteSetGraphCell = noteSetPanelSelected.getNoteSetGraphCell();
        // The x slot is the cell's index in m_vNoteSetGraphCells, which follows the panel order.
        Rectangle rectBoundary = getRectangleForNoteSetGraphCell(m_vNoteSetGraphCells.indexOf(noteSetGraphCell), noteSetPanelSelected);
        // Update y position when loading XML Network
        if (noteSet != null) {
            // A saved y replaces the random one; Integer.MIN_VALUE marks a missing value. The slot
            // counted by the call above stays counted either way.
            BigInteger biYPos = noteSet.getYPosition();
            int iYPos = Integer.MIN_VALUE;
            if (biYPos != null) {
                iYPos = biYPos.intValue();
            }
            if (iYPos != Integer.MIN_VALUE)
                rectBoundary.y = iYPos;
        }
        // If shape is not visible in JGraph then set the bounds
        if (GraphConstants.getBackground(noteSetGraphCell.getAttributes()) == Color.WHITE) {
            // Hidden node: the bounds are fixed, then drawTransformationEdges makes it visible and
            // links it to every other set with notes, looking up saved labels when loading.
            GraphConstants.setBounds(noteSetGraphCell.getAttributes(), rectBoundary);
            drawTransformationEdges(noteSetGraphCell, transformations);
        } else {
            // Visible node: it keeps its current y and all its edges are rebuilt so the labels
            // reflect the new notes; saved XML labels are not consulted on this path.
            refreshNoteSetGraphCellAndEdges(noteSetGraphCell);
        }
        // The panel's clock face and contents are redrawn after the graph is updated.
        noteSetPanelSelected.setPitchClassClockFace();
        noteSetPanelSelected.refreshPanel();
    }

    /**
     * Makes the node visible and adds an edge between it and each other set that has notes and
     * bounds. The node further left becomes the source; on equal x the other node is the source.
     * Existing edges are not removed here, so callers that redraw a visible node call removeEdges
     * first.
     */
    void drawTransformationEdges(NoteSetGraphCell noteSetGraphCell, QuanoRel.Network.Transformations transformations) {
        // Show the cell on the graph
        GraphConstants.setSelectable(noteSetGraphCell.getAttributes(), true);
        GraphConstants.setBackground(noteSetGraphCell.getAttributes(), Color.ORANGE);

        // Draw an edge between the current cell and every other
        // noteset with notes in it, directed from left to right
        Rectangle rectBoundary = GraphConstants.getBounds(noteSetGraphCell.getAttributes()).getBounds();
        for (int i=0; i<m_vNoteSetGraphCells.size(); i++) {
            NoteSetGraphCell noteSetGraphCellTmp = m_vNoteSetGraphCells.get(i);
            // Draw edges only when the other notesetgraphcell has any notes in it
            if ((noteSetGraphCellTmp.m_noteSet.length() != 0) &&
                    (noteSetGraphCell != noteSetGraphCellTmp)) {
                Rectangle2D rect2D = GraphConstants.getBounds(noteSetGraphCellTmp.getAttributes());
                // Have to check if the other cell is drawn already
                if (rect2D != null) {
                    Rectangle rect = rect2D.getBounds();
                    // Compare pixel position of the other graph cell
                    NoteSetGraphCell gcSourceNoteSet, gcTargetNoteSet;
                    if (rectBoundary.x < rect.x) {
                        gcSourceNoteSet = noteSetGraphCell;
                        gcTargetNoteSet = noteSetGraphCellTmp;
                    } else {
                        gcSourceNoteSet = noteSetGraphCellTmp;
                        gcTargetNoteSet = noteSetGraphCell;
                    }
                    // The transformation is always computed from source to target, that is left to
                    // right, and the label depends on that direction.
                    Transformation transformation = gcSourceNoteSet.m_noteSet.getTransformationTo(gcTargetNoteSet.m_noteSet);
                    // Saved labels are keyed by the source and target XML ids; with
                    // transformations null, as on every path except loading, this yields null and
                    // the default label is used.
                    String sTransformationName = getTransformationName(gcSourceNoteSet.getXMLId(), gcTargetNoteSet.getXMLId(), transformations);
                    if (sTransformationName != null) {
                        transformation.setUserSuppliedName(sTransformationName);
                    }

                    // createTransformationEdge adds a fresh port to each node for this edge, so a
                    // node gains a port for every edge drawn to it; removeEdges takes away the
                    // edges but leaves the ports.
                    DefaultEdge edge = createTransformationEdge(gcSourceNoteSet, gcTargetNoteSet, transformation);
                    m_jgTransformationNetwork.getGraphLayoutCache().insert(edge);
                }
            }
        }
        // One refresh after all edges are inserted repaints the whole graph.
        refreshTransformationJGraph();
    }

    /**
     * Add all changed transformation labels to XML tree for the given NoteSetGraphCell
     * @param network
     * @param iIndexNoteSetGraphCell
     * @param objFactory
     */
    void addTransformationLabelsToXML(QuanoRel.Network network, int iIndexNoteSetGraphCell, ObjectFactory objFactory) {
        // Walks each port of the cell and takes its first edge, skipping edges without a visible
        // view. A pair is written only from its left cell, and only when the edge's label differs
        // from the default computed left to right.
        NoteSetGraphCell noteSetGraphCell = m_vNoteSetGraphCells.get(iIndexNoteSetGraphCell);
        GraphModel model = m_jgTransformationNetwork.getModel();
        DefaultEdge edge;
        int numChildren = noteSetGraphCell.getChildCount();
        // A cell without ports has never had an edge drawn to it.
        if (numChildren == 0) {
            return;
        }
        QuanoRel.Network.Transformations transformationsAll = network.getTransformations();
        for (int i=0; i<numChildren; i++) {
            Object port = noteSetGraphCell.getChildAt(i);

            // Get the neighbor Port through an Edge
            Object portTmp;
            NoteSetGraphCell noteSetGraphCellTarget = null;
            if (model.isPort(port)) {
                // Each port was made for a single edge, so the first edge is the only one; a port
                // whose edge was removed yields none.
                Iterator iterator = model.edges(port);
                edge = null;
                if (iterator.hasNext()) {
                    edge = (DefaultEdge)iterator.next();
                }

                if ((edge != null) && (m_jgTransformationNetwork.getGraphLayoutCache().isVisible(edge)))
                {
                    // Get graphcell adjacent to noteSetGraphCell
                    portTmp = edge.getTarget();
                    if (model.isPort(portTmp)) {
                        noteSetGraphCellTarget = (NoteSetGraphCell)((DefaultPort)portTmp).getParent();
                    }
                    if (noteSetGraphCell == noteSetGraphCellTarget) {
                        portTmp = edge.getSource();
                        if (model.isPort(portTmp)) {
                            noteSetGraphCellTarget = (NoteSetGraphCell)((DefaultPort)portTmp).getParent();
                        }
                    }

                    // Check if the source GraphCell is to the left
                    boolean bSourceOnLeft = isSourceGraphCellOnLeft(noteSetGraphCell, noteSetGraphCellTarget);
                    // Writing only from the left cell keeps a pair from being written twice, once
                    // from each end.
                    if (bSourceOnLeft) {
                        // Add the relationship to the XML Transformations Tree
                        Transformation transformation = noteSetGraphCell.m_noteSet.
                            getTransformationTo(noteSetGraphCellTarget.m_noteSet);

                        // Add the transformation label to XML tree if it has changed
                        if (!transformation.getTransformationAndIndex().equals((String)edge.getUserObject())) {
                            // Reached only for a label that differs from the default, so unchanged
                            // labels are left out and a later load falls back to the computed
                            // ones.
                            QuanoRel.Network.Transformations.Transformation transformationXML =
                                objFactory.createQuanoRelNetworkTransformationsTransformation();

                            // from and to refer to NoteSet objects already in this network, so
                            // every set must be added before this method runs.
                            QuanoRel.Network.NoteSets.NoteSet noteSetSource =
                                getXMLNoteSetFromNetworkWithId(network, noteSetGraphCell.getXMLId());
                            QuanoRel.Network.NoteSets.NoteSet noteSetTarget =
                                getXMLNoteSetFromNetworkWithId(network, noteSetGraphCellTarget.getXMLId());

                            // If either set is missing, an error is printed and this
                            // transformation is skipped.
                            if (noteSetSource == null) {
                                System.out.println("ERROR: Cannot find XML Noteset with ID "+noteSetGraphCell.getXMLId());
                            }
                            else if (noteSetTarget == null) {
                                System.out.println("ERROR: Cannot find XML Noteset with ID "+noteSetGraphCellTarget.getXMLId());
                            }
                            else {
                                transformationXML.setFrom(noteSetSource);
                                transformationXML.setTo(noteSetTarget);
                                transformationXML.setUserLabel((String)edge.getUserObject());
                                transformationsAll.getTransformation().add(transformationXML);
                            }
                        } // end if
                    } // end if                            
                } // end if
            } // end if
        } // end for
    }

    /***
     * get Transformation NoteSet object to be put in transformation
     * NoteSet index (from) and index (to)
     * @param network
     * @param sNoteSetId
     * @return
     */
    QuanoRel.Network.NoteSets.NoteSet getXMLNoteSetFromNetworkWithId(QuanoRel.Network network, String sNoteSetId) {
        // Getting all NoteSets from the given XML Transformation tree
        ArrayList<QuanoRel.Network.NoteSets.NoteSet> listNoteSets =
           (ArrayList<QuanoRel.Network.NoteSets.NoteSet>)
           network.getNoteSets().getNoteSet();

        // Linear search over the network's sets by id; returns null when none matches. The ids
        // come from the cells' XML ids, which addNoteSet sets for every cell.
        for (int i=0; i < listNoteSets.size(); i++) {
            String sSetId = listNoteSets.get(i).getId();
            if (listNoteSets.get(i).getId().equals(sNoteSetId)) {
                return listNoteSets.get(i);
            }
        }
        return null;
    }

    /***
     * Whether the source graph cell is located to the left of the target graph cell
     * @param graphCellSource
     * @param graphCellTarget
     */
    boolean isSourceGraphCellOnLeft(DefaultGraphCell graphCellSource, DefaultGraphCell graphCellTarget) {
        // Returns false when the target has no bounds yet, and also when both cells share the same
        // x.
        Rectangle rectSource = GraphConstants.getBounds(graphCellSource.getAttributes()).getBounds();

        // Have to check if the other cell is drawn already
        Rectangle2D rect2D = GraphConstants.getBounds(graphCellTarget.getAttributes());
        if (rect2D == null) {
            return false;
        }

        Rectangle recTarget = rect2D.getBounds();        
        // Compare x position of the current graph cell
        if (rectSource.x < recTarget.x) {
            return true;
        }
        return false;
    }

    /***
     * Read XML tree and find transformation name between the given
     * source note set id and target note set id
     * @param sFromId
     * @param sToId
     * @param transformations
     * @return
     */
    String getTransformationName(String sFromId, String sToId, QuanoRel.Network.Transformations transformations) {
        // Find the corresponding transformation with from and to proper node IDs
        if (transformations == null) {
            // Only the load path passes transformations; every other path passes null and keeps
            // default labels.
            return null;
        }
        ArrayList<QuanoRel.Network.Transformations.Transformation> listTransformations =
                    (ArrayList<QuanoRel.Network.Transformations.Transformation>)
                    transformations.getTransformation();
        for (int i=0; i<listTransformations.size(); i++) {
            QuanoRel.Network.Transformations.Transformation transformation = listTransformations.get(i);
            // Found the id of the from transformation noteset
            String sTransformationFromId = ((QuanoRel.Network.NoteSets.NoteSet)transformation.getFrom()).getId();
            if (sTransformationFromId == sFromId) {
                // Found the id of the to transformation noteset
                String sTransformationToId = ((QuanoRel.Network.NoteSets.NoteSet)transformation.getTo()).getId();
                if (sTransformationToId == sToId) {
                    // Return the user supplied label of the transformation
                    return transformation.getUserLabel();
                }
            }
        }
        // null means no saved label, so the edge keeps its computed default.
        return null;
    }


    /****
     * Refresh graphLayoutCache
     */
    void refreshTransformationJGraph() {
        // Refreshes every cell view, marks the union of their bounds dirty in the offscreen buffer
        // and repaints, so colour changes used to hide and show nodes appear on screen.
        CellView[] cellView = m_jgTransformationNetwork.getGraphLayoutCache().getCellViews();
        m_jgTransformationNetwork.getGraphLayoutCache().refresh(cellView, false);
        Rectangle2D cellBounds = GraphLayoutCache.getBounds(cellView);
        m_jgTransformationNetwork.addOffscreenDirty(cellBounds);
        m_jgTransformationNetwork.repaint();
    }

    /***
     * Refresh graphCell and edges of a given noteSetGraphCell.
     * It will re-draw boundaries and edges for the given Note Set Graph Cell
     * @param noteSetGraphCell
     */
    void refreshNoteSetGraphCellAndEdges(NoteSetGraphCell noteSetGraphCell) {
        // Order matters: the node is marked visible and moved first, then its edges are cleared
        // and it is either hidden again (no notes) or given new edges.
        GraphConstants.setSelectable(noteSetGraphCell.getAttributes(), true);
        GraphConstants.setBackground(noteSetGraphCell.getAttributes(), Color.ORANGE);
        // Set the location of the edge using the location of the node
        // Only x is used here, so the slot counts are restored afterwards.
        int[] rgnSavedCounts = m_rgnNodesAtPosition.clone();
        // The rectangle is wanted only for its x, taken from the cell's index in
        // m_vNoteSetGraphCells; its random y is discarded below.
        Rectangle rectBoundary = getRectangleForNoteSetGraphCell(m_vNoteSetGraphCells.indexOf(noteSetGraphCell),
            noteSetGraphCell.m_noteSetPanel);
        // Putting back the saved array undoes the slot count that the call above added.
        m_rgnNodesAtPosition = rgnSavedCounts;

        // Use the current y position
        Rectangle rectBoundaryCurrent = GraphConstants.getBounds(noteSetGraphCell.getAttributes()).getBounds();
        // The user may have dragged the node vertically, so its current y is kept.
        rectBoundary.setBounds(rectBoundary.x, rectBoundaryCurrent.y, rectBoundary.width, rectBoundary.height);
        GraphConstants.setBounds(noteSetGraphCell.getAttributes(), rectBoundary);
        
        removeEdges(noteSetGraphCell);
        // An empty set is hidden rather than removed, so it keeps its cell, panel and position.
        if (noteSetGraphCell.getNotes().size() < 1) {
            hideNoteSetGraphCell(noteSetGraphCell);
        }
        else {
            // Passing null means the new edges carry computed default labels, not labels from a
            // file.
            drawTransformationEdges(noteSetGraphCell, null);
        }
    }

    /***
     * Hide graph cell whose notes are removed from the list of notesets
     * @param noteSetGraphCell
     */
    void hideNoteSetGraphCell(NoteSetGraphCell noteSetGraphCell) {
        /// Hide node from the graph view
        // Deselect all selected cells in the graph
        Object[] oa = m_jgTransformationNetwork.getSelectionCells();
        // Clearing the selection keeps the node from remaining selected once it is made
        // unselectable below.
        for(int i=0;i<oa.length;i++) {
            m_jgTransformationNetwork.removeSelectionCell(oa[i]);
        }

        // set the graph cell's color to the background color
        GraphConstants.setBackground(noteSetGraphCell.getAttributes(), Color.WHITE);
        // Make the cell invisible in the JGraph
        GraphConstants.setSelectable(noteSetGraphCell.getAttributes(), false);
        refreshTransformationJGraph();

    }

    /***
     * Remove all edges of the current NoteSetGraphCell
     * @param noteSetGraphCell
     */
    void removeEdges(NoteSetGraphCell noteSetGraphCell) {
        // Get the model from the JGraph
        GraphModel model = m_jgTransformationNetwork.getModel();

        // Save edges to be deleted in ArrayList listEdges
        ArrayList<Edge> listEdges = new ArrayList<Edge>();
        
        // Get edges from the current NoteSetGraphCell
        int numChildren = noteSetGraphCell.getChildCount();
        // Gathers the edges on every port of the cell and removes them from the layout cache; the
        // ports themselves stay as children of the cell.
        for (int i=0; i<numChildren; i++) {
            Object port = noteSetGraphCell.getChildAt(i);
            if (model.isPort(port)) {
                Iterator iter = model.edges(port);
                while(iter.hasNext()) {
                    listEdges.add((Edge)iter.next());
                }
                m_jgTransformationNetwork.getGraphLayoutCache().remove(listEdges.toArray());
            }
        }
    }

    /**
     * Removes the notes selected in the set's panel, then redraws the node; a set left empty is
     * hidden in the graph.
     */
    private void jButtonRemoveNotesActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButtonRemoveNotesActionPerformed
        NoteSetPanel noteSetPanelSelected = getSelectedNoteSetPanel();
        if (noteSetPanelSelected == null) {
            JOptionPane.showMessageDialog(this,
                "Please select a NoteSet to remove note(s).",
                "Attention", JOptionPane.WARNING_MESSAGE);
            return;
        }
        // Remove selected notes from the noteset
        noteSetPanelSelected.removeSelectedNotes();
        // Refresh the graph
        refreshNoteSetGraphCellAndEdges(noteSetPanelSelected.getNoteSetGraphCell());
        m_JFrameParent.setNeedsSaving(true);
    }//GEN-LAST:event_jButtonRemoveNotesActionPerformed

    /**
     * Copy only fills the clipboard and does not change the document, so it does not mark it as
     * needing saving.
     */
    private void jButtonCopyNotesActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButtonCopyNotesActionPerformed
        NoteSetPanel noteSetPanelSelected = getSelectedNoteSetPanel();
        if (noteSetPanelSelected == null) {
            JOptionPane.showMessageDialog(this,
                "Please select a NoteSet to copy note(s).",
                "Attention", JOptionPane.WARNING_MESSAGE);
            return;
        }
        m_vNoteClipboard = noteSetPanelSelected.getSelectedNotes();
    }//GEN-LAST:event_jButtonCopyNotesActionPerformed

    /**
     * Adds the clipboard's notes to the selected set. Unlike Add Notes, the node always goes
     * through refreshNoteSetGraphCellAndEdges, so even a hidden node keeps the y it got in
     * addNoteSet.
     */
    private void jButtonPasteNotesActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButtonPasteNotesActionPerformed
        NoteSetPanel noteSetPanelSelected = getSelectedNoteSetPanel();
        if (noteSetPanelSelected == null) {
            JOptionPane.showMessageDialog(this,
                "Please select a NoteSet to paste notes.",
                "Attention", JOptionPane.WARNING_MESSAGE);
            return;
        }
        noteSetPanelSelected.m_noteSetGraphCell.addNote(m_vNoteClipboard);
        noteSetPanelSelected.setPitchClassClockFace();
        noteSetPanelSelected.refreshPanel();

        // Refresh graph
        refreshNoteSetGraphCellAndEdges(noteSetPanelSelected.getNoteSetGraphCell());
        m_JFrameParent.setNeedsSaving(true);
    }//GEN-LAST:event_jButtonPasteNotesActionPerformed

    /**
     * Copy runs before remove so the clipboard takes the panel's selected notes before they leave
     * the set.
     */
    private void jButtonCutNotesActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButtonCutNotesActionPerformed
        jButtonCopyNotesActionPerformed(evt);
        jButtonRemoveNotesActionPerformed(evt);
        m_JFrameParent.setNeedsSaving(true);
    }//GEN-LAST:event_jButtonCutNotesActionPerformed

    private void jScrollPaneNoteSetListsComponentResized(ComponentEvent evt) {//GEN-FIRST:event_jScrollPaneNoteSetListsComponentResized
    }//GEN-LAST:event_jScrollPaneNoteSetListsComponentResized

    /**
     * Closes without a prompt when no set holds notes; otherwise it asks, and only a Yes answer
     * (0) removes the dialog from the parent's list and disposes it. A confirmed close also marks
     * the document as needing saving.
     */
    private void jButtonCloseAnalysisDlgActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButtonCloseAnalysisDlgActionPerformed
        // If the data does not exist hence user did not add notes into a
        // note set, then close without asking user
        if (!hasNoteSetAnalysisData()) {
            m_JFrameParent.m_vNoteSetAnalysisDialogs.remove(this);
            dispose();
            return;
        }

        // Ask user whether user wants to close the dialog box
        int iResponse = JOptionPane.showConfirmDialog(this,
            "Are you sure you want to close this Note Set Analysis Dialog Box?\nIf you do, you will lose the analysis information.", "Confirm Close Dialog", JOptionPane.YES_NO_OPTION);
        if (iResponse==0) {
            if (m_JFrameParent.m_vNoteSetAnalysisDialogs.contains(this)) {
                m_JFrameParent.m_vNoteSetAnalysisDialogs.remove(this);
            }
            dispose();
            m_JFrameParent.setNeedsSaving(true);
        }
    }//GEN-LAST:event_jButtonCloseAnalysisDlgActionPerformed	

    /**
     * With nothing selected in the graph every edge is reverted, otherwise only the selected ones;
     * selected nodes are ignored because only DefaultEdge instances are collected.
     */
    private void jButtonRevertLabelsActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButtonRevertLabelsActionPerformed
        // Get cells selected
        Object[] objSelection = m_jgTransformationNetwork.getSelectionCells();
        Vector<DefaultEdge> vEdgesToChange = new Vector<DefaultEdge>();
        int i;
        int iResponse = -1;
        if (objSelection.length == 0) {
            iResponse = JOptionPane.showConfirmDialog(this,
                 "Are you sure you want to revert ALL transformation labels beck to default?\nIf you do, you will lose your user-supplied analysis of the noteset relationships (arrow labels).",
                 "Confirm Revert ALL",
                 JOptionPane.YES_NO_OPTION);
            if (iResponse == JOptionPane.NO_OPTION)
                return;
            // Every cell that has a view, filtered down to edges below.
            Object[] rgoCells = m_jgTransformationNetwork.getGraphLayoutCache().getCells(
                    m_jgTransformationNetwork.getGraphLayoutCache().getCellViews());
            for (i=0; i<rgoCells.length; i++) {
                if (rgoCells[i] instanceof DefaultEdge) {
                    vEdgesToChange.add((DefaultEdge)rgoCells[i]);
                }
            }
        }
        else {
            iResponse = JOptionPane.showConfirmDialog(this,
                 "Are you sure you want to revert selected transformation label(s) beck to default?\nIf you do, you will lose your user-supplied analysis of the noteset relationships (arrow labels).",
                 "Confirm Revert Selected",
                 JOptionPane.YES_NO_OPTION);
            if (iResponse == JOptionPane.NO_OPTION)
                return;
            Object[] rgoCells = m_jgTransformationNetwork.getSelectionCells();
            for (i=0; i<rgoCells.length; i++) {
                if (rgoCells[i] instanceof DefaultEdge) {
                    vEdgesToChange.add((DefaultEdge)rgoCells[i]);
                }
            }
        }
        // Change default labels of all edges in edge vector
        revertToDefaultLabels(vEdgesToChange);

        // Repaints the graph so the new labels show.
        m_jgTransformationNetwork.refresh();
        m_JFrameParent.setNeedsSaving(true);
    }//GEN-LAST:event_jButtonRevertLabelsActionPerformed

    /***
     * Revert to default labels for all edges in the vector
     * @param vEdgesToChange
     */
    void revertToDefaultLabels(Vector<DefaultEdge> vEdgesToChange) {
        // Each edge's label is recomputed from source to target, the same direction
        // drawTransformationEdges uses; edges whose ends are not both note-set cells are skipped.
        for (int i=0; i<vEdgesToChange.size(); i++) {
            DefaultEdge edge = vEdgesToChange.get(i);

            DefaultGraphCell gcSource = getSourceGraphCell(edge);
            DefaultGraphCell gcTarget = getTargetGraphCell(edge);

            if ((gcTarget == null) || (gcSource == null) ||
                    !(gcSource instanceof NoteSetGraphCell) || !(gcTarget instanceof NoteSetGraphCell))
                continue;

            NoteSetGraphCell ngcSource = (NoteSetGraphCell)gcSource;
            NoteSetGraphCell ngcTarget = (NoteSetGraphCell)gcTarget;

            Transformation transformation = ngcSource.m_noteSet.getTransformationTo(ngcTarget.m_noteSet);
            edge.setUserObject(transformation.getTransformationAndIndex());
        }
    }

    /***
     * Get source graph cell with which the edges are connected
     * @param edge
     * @return
     */
    DefaultGraphCell getSourceGraphCell(DefaultEdge edge) {
        // Get DefaultGraphCell source
        if ((DefaultPort)edge.getSource() != null) {
            // The source port's parent is the cell the edge starts from; null when the edge has no
            // source port.
            return (DefaultGraphCell)((DefaultPort)edge.getSource()).getParent();
        }
        else {
            // No edge connected to the current cell
            return null;
        }
    }

    /***
     * Get target graph cell with which the edges are connected     
     * @param edge
     * @return 
     */
    DefaultGraphCell getTargetGraphCell(DefaultEdge edge) {
        // Get DefaultGraphCell target
        if ((DefaultPort)edge.getTarget() != null) {
            return (DefaultGraphCell)((DefaultPort)edge.getTarget()).getParent();
        }
        else {
            // No edge connected to the current cell
            return null;
        }
     }


    /***
     * Find the current selected note set panel
     * @return
     */
    private NoteSetPanel getSelectedNoteSetPanel() {        
        // The selected panel is the parent of whichever radio button's model is the group's
        // selection; null when nothing is selected.
        NoteSetPanel noteSetPanelSelected = null;
        Enumeration<AbstractButton> e = buttonGroupNoteSetSelection.getElements();
        while (e.hasMoreElements()) {
           JRadioButton btn = (JRadioButton)e.nextElement();
            if (btn.getModel() == buttonGroupNoteSetSelection.getSelection()) {
               noteSetPanelSelected = (NoteSetPanel)btn.getParent();
               break;
           }
        }
        return noteSetPanelSelected;
    }

    /***
     * Return index of Selected NoteSet
       It is used as x position for the current graph cell
     * @return
     */
    int getSelectedNoteSetPanelIndex() {
        // Counts buttons in the group's order, which is the order they were added, up to the
        // selected one; returns -1 when no button is selected.
        NoteSetPanel noteSetPanelSelected = null;
        int iIndex = 0;
        Enumeration<AbstractButton> e = buttonGroupNoteSetSelection.getElements();
        while (e.hasMoreElements()) {
           JRadioButton btn = (JRadioButton)e.nextElement();
            if (btn.getModel() == buttonGroupNoteSetSelection.getSelection()) {
               noteSetPanelSelected = (NoteSetPanel)btn.getParent();
               break;
            }
            iIndex++;
        }
        if (noteSetPanelSelected != null) {
           return iIndex;
        }
        return -1;
    }

    /****
     * Create transformation edge between the given source and target
     * notesetgraphcells
     * @param gcSourceNote
     * @param gcTargetNote
     * @param transformation
     */
    DefaultEdge createTransformationEdge(DefaultGraphCell gcSourceNote, DefaultGraphCell gcTargetNote, Transformation transformation) {
        // Each call makes a new port on each end, so the edge has its own pair of ports; the edge
        // itself cannot be dragged.
        DefaultEdge edge = new DefaultEdge();
        DefaultPort portSource = new DefaultPort();
        DefaultPort portTarget = new DefaultPort();
        gcSourceNote.add(portSource);
        gcTargetNote.add(portTarget);
        GraphConstants.setMoveable(edge.getAttributes(), false);
        edge.setSource(portSource);
        edge.setTarget(portTarget);

        // This must be set so that the label of the edge moves along the edge
        GraphConstants.setLabelAlongEdge(edge.getAttributes(), true);

        // Set the label of the edge
        if (transformation != null) {
            // A user-supplied name, set in drawTransformationEdges from saved labels, wins over
            // the computed name and index.
            if (transformation.getUserSuppliedName() == null) {
                 edge.setUserObject(transformation.getTransformationAndIndex());
            }
            else {
                edge.setUserObject(transformation.getUserSuppliedName());
            }
            // Type 1 gets filled arrowheads at both ends; any other type gets one at the target
            // only. With a null transformation the edge has neither label nor arrowheads.
            if (transformation.getType() == 1) {
                GraphConstants.setLineBegin(edge.getAttributes(), GraphConstants.ARROW_TECHNICAL);
                GraphConstants.setLineEnd(edge.getAttributes(), GraphConstants.ARROW_TECHNICAL);
                GraphConstants.setBeginFill(edge.getAttributes(), true);
                GraphConstants.setEndFill(edge.getAttributes(), true);
            }
            else {
                GraphConstants.setLineEnd(edge.getAttributes(), GraphConstants.ARROW_TECHNICAL);
                GraphConstants.setEndFill(edge.getAttributes(), true);
            }
        }
        GraphConstants.setLineWidth(edge.getAttributes(), 1.5f);
        return edge;
    }

    /***
     * Return number of NoteSetPanels
     * @return
     */
    private int getNumberOfNoteSets() {
        // One radio button per panel added and not yet removed.
        return buttonGroupNoteSetSelection.getButtonCount();
    }

    /**
     * Runs the dialog on its own on the event thread with no parent frame, and ends the process
     * when its window closes.
     */
    public static void main(String args[]) {
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                NoteSetAnalysisDialog dialog = new NoteSetAnalysisDialog(null);
                dialog.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }


    // NoteSetPanels component 
    void removeNoteSetPanel(NoteSetPanel noteSetPanel) {
        // Hides the panel, removes it and the strut before it from the row, and selects a
        // neighbour: the next panel normally, the previous one if the removed panel was last.
        if (noteSetPanel != null) {
            noteSetPanel.setVisible(false);
           /// Remove noteSetPanel
           int nComponents = jPanelNoteSetLists.getComponentCount();
           int i;
           for (i=0; i<nComponents; i++) {
               Component comp = jPanelNoteSetLists.getComponent(i);
               if (comp == noteSetPanel) {
                   break;
               }
           }
           if (i==nComponents) {
               System.out.println("DEBUG: Nonexisting noteSet attempted to be removed.");
               return;
           }
           // The trailing glue is always last, so a panel can never be the final child.
           assert i<nComponents-1;

           // The panel goes before its preceding strut so index i - 1 stays valid; afterwards the
           // panel that followed, if any, sits at index i.
           jPanelNoteSetLists.remove(i);
           jPanelNoteSetLists.remove(i-1);

           // The removed panel was last: step back two to the previous panel. Example: strut, A,
           // strut, B, glue with B removed (i = 3, nComponents = 5) leaves strut, A, glue, and A
           // at index 1 is selected.
           if (i == nComponents-2 && i >= 3) {
               i-=2;
           }
           else if (i == nComponents-2 && i==1) {
               // It was the only panel, so only the glue remains at index 0; removing it empties
               // the row, which addNoteSetPanel rebuilds from scratch.
               jPanelNoteSetLists.remove(0);
               return;               
           }

            // Update component selection
            noteSetPanel = (NoteSetPanel)jPanelNoteSetLists.getComponent(i);
            // Selecting the neighbour keeps a current set for the handlers that act on the
            // selected set.
            noteSetPanel.jRadioButtonNoteSetSelection.setSelected(true);

            jPanelNoteSetLists.revalidate();
        }
    }

    /***
     * Add note set to the panel
     * @param jPanelNoteSet
     */
    void addNoteSetPanel(NoteSetPanel jPanelNoteSet) {
        // Remove the trailing horizontal glue first when any noteSets are already added
        if (jPanelNoteSetLists.getComponentCount() >= 1) {
            // The glue must stay last, so it is taken off before the strut and panel are appended
            // and put back after them.
            jPanelNoteSetLists.remove(jPanelNoteSetLists.getComponentCount()-1);
        }

        // Add Horizontal Strut between Note Set Panels
        jPanelNoteSetLists.add(Box.createHorizontalStrut(STRUT_WIDTH_BETWEEN_PANELS));
        // Add a jPanel to the NoteSet Panel list
        jPanelNoteSetLists.add(jPanelNoteSet);

        // Add horizontal glue for resizing all NoteSetPanels equally
        jPanelNoteSetLists.add(Box.createHorizontalGlue());

        // Show the panel
        jPanelNoteSet.setVisible(true);

        // Make the new Note Set component selected
        buttonGroupNoteSetSelection.add(jPanelNoteSet.jRadioButtonNoteSetSelection);
        // Adding the button to the group before selecting it lets the group deselect the
        // previously selected set's button.
        jScrollPaneNoteSetLists.revalidate();
        jPanelNoteSet.jRadioButtonNoteSetSelection.setSelected(true);

       // Call layout manager to refresh all tables and graphs
        jPanelNoteSet.setUpComponents();
    }

     /***
      * only calls revalidate on the jPanelNoteSetLists
      */
    void revalidateNoteSetPanels() {
        jPanelNoteSetLists.revalidate();
    }

    /**
     * One radio button per set panel; its selection is the current set for every handler in this
     * class.
     */
    private ButtonGroup buttonGroupNoteSetSelection;
    private JButton jButtonAddNoteSet;
    private JButton jButtonAddNotes;
    private JButton jButtonCloseAnalysisDlg;
    private JButton jButtonCopyNotes;
    private JButton jButtonCutNotes;
    private JButton jButtonMoveNoteSetLeft;
    private JButton jButtonMoveNoteSetRight;
    private JButton jButtonPasteNotes;
    private JButton jButtonRemoveNoteSet;
    private JButton jButtonRemoveNotes;
    private JButton jButtonRevertLabels;
    private JPanel jPanelNoteSetControls;
    /**
     * Row of set panels; its children follow the strut, panel, ..., glue pattern kept by
     * addNoteSetPanel and removeNoteSetPanel.
     */
    private JPanel jPanelNoteSetLists;
    private JPanel jPanelNoteSetRelationships;
    private JPanel jPanelToolBar;
    private JScrollPane jScrollPaneNoteSetLists;
    private JScrollPane jScrollPaneNoteSetRelationships;
    private JSeparator jSeparator1;
    private JSeparator jSeparator2;
    private JSeparator jSeparator3;
    private JSeparator jSeparator4;
    // End of variables declaration//GEN-END:variables

}
