/*
 * Shows a modeless dialog where the user fills twelve text fields with pitch classes, builds a
 * ToneRow from them and draws its 12 x 12 matrix as JGraph cells coloured per pitch class. The
 * constructor runs initComponents, initializeJGraph and initializeTextFields, in that order.
 * Generate Matrix reads every field into a ToneRow, stores it in m_toneRow and calls
 * updateMatrixDisplay, which reformats the fields and repaints the cells; Clear empties both. The
 * toggle button's selected state picks names or numbers for every display and for the saved tree.
 * An index of the selected field, shared by the focus handlers and the move buttons, lets the user
 * reorder values before generating again.
 */
package Solvalor.gui;

import Solvalor.Key;
import Solvalor.Note;
import Solvalor.PitchClass;
import Solvalor.ToneRow;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.geom.Rectangle2D;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle;

import org.jgraph.JGraph;
import org.jgraph.graph.CellView;
import org.jgraph.graph.DefaultCellViewFactory;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.DefaultGraphModel;
import org.jgraph.graph.GraphConstants;
import org.jgraph.graph.GraphLayoutCache;
import org.jgraph.graph.GraphModel;

import obnoVex.ObjectFactory;

/**
 * Dialog that owns the twelve pitch-class fields, the 144 matrix cells and the current row. It
 * reports to its JFrameSolvalor parent, which supplies selected notes, a save flag and the list of
 * open analysis dialogs.
 */
public class JDialogToneRowAnalysis extends javax.swing.JDialog {

	/**
	 * Holds the row last accepted by Generate Matrix, or null after Clear. Callers test isRow
	 * before trusting it, and the matrix is drawn only from this value, never straight from the
	 * fields.
	 */
	ToneRow m_toneRow = null;
	
	/**
	 * Pixel size of one matrix cell and of the grid spacing. Twelve cells give 12 * 35 = 420 px,
	 * which fits the 421 px scroll pane and field panel set in initComponents.
	 */
	public static final int MATRIX_GRID_SIZE = 35;
	/**
	 * Toggle-button labels. The label always names the mode a press switches to, so "Show PC
	 * Numbers" appears while names are shown.
	 */
	public static final String SHOW_NOTE_NAMES  = "Show Note Names";
	public static final String SHOW_PC_NUMBERS  = "Show PC Numbers";

	JFrameSolvalor m_JFrameParent = null;
    /**
     * Outer index is the matrix row and inner index the column, each 0..11. The same cell objects
     * stay in the graph's layout cache, so later attribute changes act on what is displayed.
     */
    Vector<Vector<DefaultGraphCell>> m_vgcToneRowMatrix = new Vector<Vector<DefaultGraphCell>>();
	/**
	 * The twelve fields in left-to-right order; a field's index here is its position in the row.
	 */
	Vector<JTextFieldToneRowPC> m_vTextFieldToneRowPC = new Vector<JTextFieldToneRowPC>();
	private JGraph m_jgToneRowMatrix = null;
	/**
	 * Index into m_vTextFieldToneRowPC of the field picked for moving, or -1 when none is picked.
	 */
	int m_iIndexOfSelectedPCTextField = -1; 
    /** Creates new form JDialogToneRowAnalysis */
    public JDialogToneRowAnalysis(java.awt.Frame parent, boolean modal) {
    	// The dialog has no owner window and is always modeless, whatever modal is passed; parent
    	// is kept only as the JFrameSolvalor used for save flags, selected notes and the list of
    	// open analysis dialogs. The cast throws ClassCastException unless parent is a
    	// JFrameSolvalor.
    	super((java.awt.Dialog) null, Dialog.ModalityType.MODELESS);
    	m_JFrameParent = (JFrameSolvalor) parent;
    	
        // Order matters: initializeJGraph needs the toggle button and scroll pane from
        // initComponents. It runs before any text field exists, so its updateMatrixDisplay call
        // skips the field loop and clears the cells.
        initComponents();
        initializeJGraph();
        initializeTextFields();

    }

    /**
     * Adds twelve fields to the row panel and to m_vTextFieldToneRowPC in the same order. That
     * order fixes each field's index for the move buttons and for setToneRow.
     */
    public void initializeTextFields()
    {
        for (int i=0; i<12; i++) {
        	JTextFieldToneRowPC jTextFieldTone = new JTextFieldToneRowPC();
        	// A Swing InputVerifier is consulted when focus tries to leave the field, so each
        	// field can hold focus until PitchClassVerifier accepts its text.
        	jTextFieldTone.setInputVerifier(new PitchClassVerifier());
			jPanelToneRow.add(jTextFieldTone);
			// Minimum, maximum and preferred sizes are all 35 x 28, so BoxLayout cannot stretch a
			// field. Each field stays one grid cell wide: twelve of them give 420 px.
			jTextFieldTone.setMinimumSize(new Dimension(35, 28));
			jTextFieldTone.setMaximumSize(new Dimension(35, 28));
			jTextFieldTone.setPreferredSize(new Dimension(35, 28));
			m_vTextFieldToneRowPC.add(jTextFieldTone);
        }
    }
    public void initializeJGraph()
    {
        GraphModel model = new DefaultGraphModel();
        GraphLayoutCache view = new GraphLayoutCache(model, new DefaultCellViewFactory());

        m_jgToneRowMatrix = new JGraph(model, view);
        m_jgToneRowMatrix.setVisible(true);
        jScrollPaneToneRowJGraph.setViewportView(m_jgToneRowMatrix);
        // Grid lines every MATRIX_GRID_SIZE pixels line up with the cell bounds from
        // createGraphCellAtPosition, so every cell fills exactly one grid square.
        m_jgToneRowMatrix.setGridSize(MATRIX_GRID_SIZE);
        m_jgToneRowMatrix.setGridMode(JGraph.LINE_GRID_MODE);
        m_jgToneRowMatrix.graphDidChange();
        m_jgToneRowMatrix.setGridEnabled(true);
        m_jgToneRowMatrix.setGridVisible(true);
        
        // Now create a 12 x 12 matrix of JGraph cells.
        // Although its a square matrix, we'll just use a vector of a vectors.
        for (int iRow=0; iRow < 12; iRow++) {
        	Vector<DefaultGraphCell> vGraphCells = new Vector<DefaultGraphCell>();
        	for (int iCol=0; iCol < 12; iCol++) {
	            vGraphCells.add(createGraphCellAtPosition(iRow,iCol));		
        	}
            m_vgcToneRowMatrix.add(vGraphCells);
        }
            // Inserts one row of twelve cells per call into the layout cache. m_vgcToneRowMatrix
            // keeps the same references for getGraphCellAtPosition.
            for (int i = 0; i < m_vgcToneRowMatrix.size(); i++) {
                m_jgToneRowMatrix.getGraphLayoutCache().insert(m_vgcToneRowMatrix.get(i).toArray());
            }
        // No fields exist yet and m_toneRow is null, so this only clears the 144 cells to their
        // blank look.
        updateMatrixDisplay();
    }

    /**
     * indexOf returns -1 when the field is not one of the twelve, which the move buttons then
     * treat as no selection.
     */
    void setIndexOfSelectedPCTextField(JTextFieldToneRowPC jTextFieldPC) {
        m_iIndexOfSelectedPCTextField = m_vTextFieldToneRowPC.indexOf(jTextFieldPC);
    }
    
    void resetIndexOfSelectedPCTextField(JTextFieldToneRowPC jTextFieldPC) {
        // A null focus owner means the dialog itself has no focus, for example while another
        // window is active. Keeping the index then, and when focus passes to the root pane, means
        // the pick survives a trip away and back to the dialog.
        if ((getFocusOwner() == this.rootPane) 
        		|| (getFocusOwner() == null)
        		|| (getFocusOwner() == this.jButtonMoveLeft) 
        		|| (getFocusOwner() == this.jButtonMoveRight)) {
            // keep the selection while focus moves to the move buttons
        } else {
            m_iIndexOfSelectedPCTextField = -1;    	    
        }
    }
    
    int getIndexOfSelectedPCTextField() {
        return m_iIndexOfSelectedPCTextField;
    }
  
    /**
     * Cell (iRow, iCol) is placed at x = iCol*35 and y = iRow*35. For example row 2, column 3 gets
     * bounds (105, 70, 35, 35). Cells can be selected but not moved, resized or edited, so the
     * grid cannot be rearranged by the user.
     */
    DefaultGraphCell createGraphCellAtPosition(int iRow, int iCol) {
        DefaultGraphCell gc = new DefaultGraphCell();
        GraphConstants.setBounds(gc.getAttributes(), new Rectangle2D.Double(iCol*MATRIX_GRID_SIZE, iRow*MATRIX_GRID_SIZE, MATRIX_GRID_SIZE, MATRIX_GRID_SIZE));
        GraphConstants.setGradientColor(gc.getAttributes(), Color.lightGray);
        GraphConstants.setOpaque(gc.getAttributes(), true);
        GraphConstants.setMoveable(gc.getAttributes(), false);
        GraphConstants.setSizeable(gc.getAttributes(), false);
        GraphConstants.setEditable(gc.getAttributes(), false);
        GraphConstants.setSelectable(gc.getAttributes(), true);
        
        return gc;
    }
    
    /**
     * Return a graphcell for the correct position on the matrix.
     * @param iRow
     * @param iCol
     * @return graphcell for position.
     */
    DefaultGraphCell getGraphCellAtPosition(int iRow, int iCol) {
        DefaultGraphCell gc = null;
        
        // Out-of-range indices give null. The column bound uses row 0's size, which holds because
        // every row is built with twelve cells.
        if ((iRow < 0) || (iRow >= m_vgcToneRowMatrix.size())) return gc;
        if ((iCol < 0) || (iCol >= m_vgcToneRowMatrix.get(0).size())) return gc;
        gc = m_vgcToneRowMatrix.get(iRow).get(iCol);
        return gc;
    }
    
    /**
     * Builds a fixed row holding each number 0..11 once and stores it in m_toneRow. It neither
     * fills the text fields nor redraws, so a caller must follow with updateMatrixDisplay to see
     * it.
     */
    public void createTestToneRow()
    {
        Vector vPitchClasses = new Vector();
        vPitchClasses.add(PitchClass.getPitchClass(1));
        vPitchClasses.add(PitchClass.getPitchClass(5));
        vPitchClasses.add(PitchClass.getPitchClass(3));
        vPitchClasses.add(PitchClass.getPitchClass(2));
        vPitchClasses.add(PitchClass.getPitchClass(7));
        vPitchClasses.add(PitchClass.getPitchClass(8));
        vPitchClasses.add(PitchClass.getPitchClass(9));
        vPitchClasses.add(PitchClass.getPitchClass(4));
        vPitchClasses.add(PitchClass.getPitchClass(6));
        vPitchClasses.add(PitchClass.getPitchClass(10));
        vPitchClasses.add(PitchClass.getPitchClass(11));
        vPitchClasses.add(PitchClass.getPitchClass(0));
        m_toneRow = new ToneRow(vPitchClasses);
    }
    
    public void updateMatrixDisplay()
    {
        // The toggle state is read once, so the field text and the cells below are formatted the
        // same way in one pass.
        boolean bShowNoteNames = jToggleButtonNumbersNoteNames.isSelected();

        // Update the text fields at the top of page
        
        for (int i=0; i<m_vTextFieldToneRowPC.size(); i++) {

            JTextFieldToneRowPC jTextFieldToneRow = m_vTextFieldToneRowPC.get(i);
            String sTone = jTextFieldToneRow.getText();
            if ((sTone == null) || (sTone.equals(""))) continue;
            // Text is parsed and written back, so a field typed as a number or a name is shown in
            // the current mode. Empty fields are left alone by the check above.
            PitchClass pitchClass = PitchClass.parsePitchClass(sTone);
            if (bShowNoteNames) {
                // The name is spelled against a Key built from a default Note, the same call used
                // for the matrix cells below, so fields and cells use one spelling.
                jTextFieldToneRow.setText(PitchClass.getCorrectlySpelledPCName(new Key(new Note()), pitchClass.getPCNumber()));
            } else {
                jTextFieldToneRow.setText(pitchClass.getPCNumber() + "");
            }
        }
        
        // Update all the graphical cells

        if (m_toneRow == null) {
            clearMatrixDisplay();
            return;
        }
        // When the stored row is not valid, the cells keep whatever was last drawn rather than
        // being cleared.
        if (! m_toneRow.isRow()) return;
        PitchClass[][] rgpcMatrix = m_toneRow.getMatrix();
        for (int iRow=0; iRow < rgpcMatrix.length; iRow++) {
            for (int iCol=0; iCol < rgpcMatrix[iRow].length; iCol++) {
                DefaultGraphCell gc = getGraphCellAtPosition(iRow, iCol);
                // Each matrix entry fills the cell at the same row and column. The label depends
                // on the toggle, while the colour depends only on the pitch-class number.
                int iPCNumber = rgpcMatrix[iRow][iCol].getPCNumber();
                if (bShowNoteNames) {
                    gc.setUserObject(PitchClass.getCorrectlySpelledPCName(new Key(new Note()), iPCNumber) + "" );
                } else {
                    gc.setUserObject(iPCNumber + "");
                }
                // Background and gradient get the same brightened colour, so the cell looks flat.
                // clearMatrixDisplay restores white with the light-gray gradient set at creation.
                GraphConstants.setBackground(gc.getAttributes(),
                        NoteBarRenderer.getColorForPitchClass(iPCNumber).brighter());
                GraphConstants.setGradientColor(gc.getAttributes(),
                        NoteBarRenderer.getColorForPitchClass(iPCNumber).brighter());
            }
        }
        
        // Update all graph cells
        CellView[] rgcellView = m_jgToneRowMatrix.getGraphLayoutCache().getCellViews();
        Object[] rgcells = m_jgToneRowMatrix.getGraphLayoutCache().getCells(rgcellView);
        m_jgToneRowMatrix.graphDidChange();
        m_jgToneRowMatrix.getGraphLayoutCache().setVisible(rgcells, true);
    }
    
    /**
     * Blanks the label and resets the colours of all 144 cells. It needs initializeJGraph to have
     * filled m_vgcToneRowMatrix first, since getGraphCellAtPosition would return null otherwise.
     */
    void clearMatrixDisplay()
    {
        for (int iRow=0; iRow < 12; iRow++) {
            for (int iCol=0; iCol < 12; iCol++) {
                DefaultGraphCell gc = getGraphCellAtPosition(iRow, iCol);
                gc.setUserObject("");
                GraphConstants.setBackground(gc.getAttributes(), Color.WHITE);
                GraphConstants.setGradientColor(gc.getAttributes(), Color.lightGray);
            }
        }
        CellView[] rgcellView = m_jgToneRowMatrix.getGraphLayoutCache().getCellViews();
        Object[] rgcells = m_jgToneRowMatrix.getGraphLayoutCache().getCells(rgcellView);
        m_jgToneRowMatrix.graphDidChange();
        m_jgToneRowMatrix.getGraphLayoutCache().setVisible(rgcells, true);
    }
    
    /**
     * Restores a saved row: pitchClassNumber must hold at least twelve entries, or get(i) throws.
     * Running the Generate handler first sets m_toneRow. The toggle handler then relabels the
     * button to match bShowNoteNames and reformats the fields and cells. Because Generate also
     * marks the parent as needing saving, loading a row sets that flag.
     */
    void setToneRow(List<Integer> pitchClassNumber, boolean bShowNoteNames) {

    	for (int i=0; i<m_vTextFieldToneRowPC.size(); i++) {
    		int iTone = pitchClassNumber.get(i);
    		m_vTextFieldToneRowPC.get(i).setText(iTone + "");
    		// Setting the toggle before Generate runs makes updateMatrixDisplay inside it already
    		// use the saved mode.
    		jToggleButtonNumbersNoteNames.setSelected(bShowNoteNames);
    	}
    	
        jButtonGenerateMatrixActionPerformed(null);
        jToggleButtonNumbersNoteNamesActionPerformed(null);
        
    	
    }
    
    /**
     * Builds the saved form of the current row: the showNoteNames flag plus the twelve pitch-class
     * numbers in row order. It returns null when there is no valid row, so an empty or cleared
     * dialog contributes nothing. setToneRow reads the same two pieces back.
     */
    obnoVex.ToneRow getToneRowXMLTree(ObjectFactory objFactory) {
        obnoVex.ToneRow toneRow = null;
        
        if ((m_toneRow == null) || (! m_toneRow.isRow())) return null;

        toneRow = objFactory.createToneRow();
        // Numbers are added to the list returned here, and no setter is called, so they reach
        // toneRow only through that list.
        List<Integer> listPCIntegers = toneRow.getPitchClassNumber();
        toneRow.setShowNoteNames(jToggleButtonNumbersNoteNames.isSelected());
        Vector<PitchClass> vPCToneRow = m_toneRow.getRowAsVector(); 
        for (int i=0; i<vPCToneRow.size(); i++) {
            PitchClass pc = vPCToneRow.get(i);
            Integer integerPC = new Integer(pc.getPCNumber());
            listPCIntegers.add(integerPC);
        }
        
        return toneRow;
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents()//GEN-BEGIN:initComponents
    {
        jPanelToneRowAnalysis = new javax.swing.JPanel();
        jScrollPaneToneRowJGraph = new javax.swing.JScrollPane();
        jPanelToneRow = new javax.swing.JPanel();
        jToggleButtonNumbersNoteNames = new javax.swing.JToggleButton();
        jButtonGenerateMatrix = new javax.swing.JButton();
        jButtonClear = new javax.swing.JButton();
        jButtonAddPCs = new javax.swing.JButton();
        jButtonClose = new javax.swing.JButton();
        jButtonMoveLeft = new javax.swing.JButton();
        jButtonMoveRight = new javax.swing.JButton();

        // Closing by the window frame disposes the dialog directly. Only the Close button asks for
        // confirmation and removes the dialog from the parent's list.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("12-Tone Row Analysis");
        setResizable(false);
        jPanelToneRowAnalysis.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jPanelToneRowAnalysisFocusGained(evt);
            }
        });

        // Scroll bars are turned off; the 421 px pane is sized to show the whole 420 px grid.
        jScrollPaneToneRowJGraph.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPaneToneRowJGraph.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_NEVER);

        // LINE_AXIS lays the fields out left to right in the order initializeTextFields adds them.
        jPanelToneRow.setLayout(new javax.swing.BoxLayout(jPanelToneRow, javax.swing.BoxLayout.LINE_AXIS));

        jToggleButtonNumbersNoteNames.setText("Show Note Names");
        jToggleButtonNumbersNoteNames.setToolTipText("Show Names or Numbers for Pitch Classes ");
        jToggleButtonNumbersNoteNames.setMargin(new java.awt.Insets(2, 4, 2, 4));
        jToggleButtonNumbersNoteNames.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButtonNumbersNoteNamesActionPerformed(evt);
            }
        });

        jButtonGenerateMatrix.setText("Generate Matrix");
        jButtonGenerateMatrix.setToolTipText("Generate Tone Row Matrix");
        jButtonGenerateMatrix.setMargin(new java.awt.Insets(2, 4, 2, 4));
        jButtonGenerateMatrix.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonGenerateMatrixActionPerformed(evt);
            }
        });
        // Focus reaching Generate Matrix or Clear drops the selected-field index, so a later move
        // press warns instead of moving a stale field.
        jButtonGenerateMatrix.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jButtonGenerateMatrixFocusGained(evt);
            }
        });

        jButtonClear.setText("Clear");
        jButtonClear.setToolTipText("Clear Tone Row and Matrix.");
        jButtonClear.setMargin(new java.awt.Insets(2, 4, 2, 4));
        jButtonClear.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonClearActionPerformed(evt);
            }
        });
        jButtonClear.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jButtonClearFocusGained(evt);
            }
        });

        jButtonAddPCs.setText("Add PC(s)");
        jButtonAddPCs.setToolTipText("Add selected Pitch Class(es) to available edit boxes.");
        jButtonAddPCs.setMargin(new java.awt.Insets(2, 4, 2, 4));
        jButtonAddPCs.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonAddPCsActionPerformed(evt);
            }
        });

        jButtonClose.setText("Close");
        jButtonClose.setToolTipText("Close Tone Row Dialog");
        jButtonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonCloseActionPerformed(evt);
            }
        });

        jButtonMoveLeft.setText("<");
        jButtonMoveLeft.setToolTipText("Move selected pitch class to the left");
        jButtonMoveLeft.setMargin(new java.awt.Insets(2, 2, 2, 2));
        jButtonMoveLeft.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonMoveLeftActionPerformed(evt);
            }
        });

        jButtonMoveRight.setText(">");
        jButtonMoveRight.setToolTipText("Move selected pitch class to the right");
        jButtonMoveRight.setMargin(new java.awt.Insets(2, 2, 2, 2));
        jButtonMoveRight.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonMoveRightActionPerformed(evt);
            }
        });

        // The field panel and the graph pane share a 421 px width, and the pane is 421 px tall
        // above the 28 px field row, matching the 35 x 28 fields and the 35 px cells.
        GroupLayout jPanelToneRowAnalysisLayout = new GroupLayout(jPanelToneRowAnalysis);
        jPanelToneRowAnalysis.setLayout(jPanelToneRowAnalysisLayout);
        jPanelToneRowAnalysisLayout.setHorizontalGroup(
            jPanelToneRowAnalysisLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelToneRowAnalysisLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanelToneRowAnalysisLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanelToneRow, GroupLayout.PREFERRED_SIZE, 421, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jScrollPaneToneRowJGraph, GroupLayout.PREFERRED_SIZE, 421, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
            .addGroup(GroupLayout.Alignment.TRAILING, jPanelToneRowAnalysisLayout.createSequentialGroup()
                .addContainerGap(172, Short.MAX_VALUE)
                .addGroup(jPanelToneRowAnalysisLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(jPanelToneRowAnalysisLayout.createSequentialGroup()
                        .addComponent(jButtonGenerateMatrix)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButtonClear)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButtonClose))
                    .addGroup(jPanelToneRowAnalysisLayout.createSequentialGroup()
                        .addComponent(jButtonAddPCs)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButtonMoveLeft, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButtonMoveRight, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jToggleButtonNumbersNoteNames, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        jPanelToneRowAnalysisLayout.setVerticalGroup(
            jPanelToneRowAnalysisLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelToneRowAnalysisLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPaneToneRowJGraph, GroupLayout.PREFERRED_SIZE, 421, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanelToneRow, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanelToneRowAnalysisLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jToggleButtonNumbersNoteNames)
                    .addComponent(jButtonMoveRight)
                    .addComponent(jButtonAddPCs)
                    .addComponent(jButtonMoveLeft))
                .addGap(11, 11, 11)
                .addGroup(jPanelToneRowAnalysisLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jButtonGenerateMatrix)
                    .addComponent(jButtonClear)
                    .addComponent(jButtonClose))
                .addContainerGap(20, Short.MAX_VALUE))
        );
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanelToneRowAnalysis, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanelToneRowAnalysis, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        pack();
    }//GEN-END:initComponents

    /**
     * Flips the label to the other mode, redraws in the new mode and returns focus to the selected
     * field. With no selection (-1), setFocusToPCTextField returns without doing anything.
     */
    private void jToggleButtonNumbersNoteNamesActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jToggleButtonNumbersNoteNamesActionPerformed
        if (jToggleButtonNumbersNoteNames.isSelected()) {
            jToggleButtonNumbersNoteNames.setText(SHOW_PC_NUMBERS);
        } else {
            jToggleButtonNumbersNoteNames.setText(SHOW_NOTE_NAMES);
        }
        updateMatrixDisplay();
        setFocusToPCTextField(m_iIndexOfSelectedPCTextField);
    }//GEN-LAST:event_jToggleButtonNumbersNoteNamesActionPerformed

    /**
     * All twelve fields must hold text: the first empty one shows an error and leaves m_toneRow
     * unchanged. Every field is parsed into a PitchClass, and the row is accepted only if isRow
     * holds. Only then are m_toneRow, the display and the parent's save flag updated.
     */
    private void jButtonGenerateMatrixActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonGenerateMatrixActionPerformed
    	
        Vector vToneRow = new Vector();
        for (int i=0; i<m_vTextFieldToneRowPC.size(); i++) {

            JTextFieldToneRowPC jTextFieldToneRow = m_vTextFieldToneRowPC.get(i);
            String sTone = jTextFieldToneRow.getText();
            if ((sTone == null) || (sTone.equals(""))) {
	            JOptionPane.showMessageDialog(this, "Missing pitch class(es) in tone row.", "Invalid Tone Row", JOptionPane.ERROR_MESSAGE);;
	            return;
            }
            PitchClass pitchClass = PitchClass.parsePitchClass(sTone);
            
            vToneRow.add(pitchClass);
        }
        ToneRow toneRow = new ToneRow(vToneRow);
        
        // A failed check keeps the previous row and matrix, so the grid can disagree with the
        // edited fields until a valid row is generated.
        if (! toneRow.isRow()) {
            JOptionPane.showMessageDialog(this, "Duplicate pitch class in tone row exists.", "Invalid Tone Row", JOptionPane.ERROR_MESSAGE);;
            return;
        }
        m_toneRow = toneRow;
        updateMatrixDisplay();
        m_JFrameParent.setNeedsSaving(true);
    }//GEN-LAST:event_jButtonGenerateMatrixActionPerformed

    /**
     * Empties every field and drops the row. updateMatrixDisplay then skips the empty fields and
     * clears the cells. The parent's save flag is not touched here.
     */
    private void jButtonClearActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonClearActionPerformed
        
        for (int i=0; i<m_vTextFieldToneRowPC.size(); i++) {

            JTextFieldToneRowPC jTextFieldToneRow = m_vTextFieldToneRowPC.get(i);
            jTextFieldToneRow.setText("");
        }
        m_toneRow = null;
        updateMatrixDisplay();
    }//GEN-LAST:event_jButtonClearActionPerformed

    /**
     * Fills empty fields, leftmost first, with the notes selected in the parent's graphs, sorted
     * by Note's natural order, using names or numbers per the toggle. For example, with three
     * empty fields and five selected notes, the first three sorted notes are placed and then the
     * warning ends the loop. Fields already filled are kept, and the matrix is not regenerated.
     */
    private void jButtonAddPCsActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonAddPCsActionPerformed
        // Add selected notes to available textFields
        
        Vector<Note> vSelectedNotes = m_JFrameParent.getSelectedNotes();
        if (vSelectedNotes.isEmpty()) {
            JOptionPane.showMessageDialog(this, 
            		"Please select note(s) from Pitch/Time Graph or "
            		 + "Pitch-Class/Time Graph to add.", "Attention", JOptionPane.WARNING_MESSAGE);
            return;
        }
        
        // Sort the notes so that they go in notes order rather than randomly added.
        
        Collections.sort(vSelectedNotes);
        
        // Loop through each selected note and add it to the first available textField.
        for (int i = 0; i < vSelectedNotes.size(); i++) {
            JTextFieldToneRowPC jTextFieldToneRow = getFirstAvailableToneRowTextField();
            if (jTextFieldToneRow == null) {
                JOptionPane.showMessageDialog(this, "Some of your selected notes could not be added because of lack of available spaces.", "Attention", JOptionPane.WARNING_MESSAGE);
                return;
            }
            Note note = vSelectedNotes.get(i);
            if (jToggleButtonNumbersNoteNames.isSelected()) {
                jTextFieldToneRow.setText(note.getCorrectlySpelledPitchClassName() );
            } else {
                jTextFieldToneRow.setText(note.getPCNumber() + "");
            }
            // Focus and selection end on the last field filled, which lets the user overwrite it
            // straight away.
            jTextFieldToneRow.requestFocusInWindow();
            jTextFieldToneRow.selectAll();
        }
    }//GEN-LAST:event_jButtonAddPCsActionPerformed

    private void jButtonCloseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonCloseActionPerformed
        // Only a dialog holding a valid row asks before closing. The save flag is set after the
        // question whatever the answer, so even choosing No marks the parent as needing saving.
        if ((m_toneRow != null) && (m_toneRow.isRow())) {
            int iResponse = JOptionPane.showConfirmDialog(this, "Are you sure you want to close this Tone Row Analysis Dialog Box?\nIf you do, you will lose the analysis information.", "Confirm Close Dialog", JOptionPane.YES_NO_OPTION);
            if (iResponse == JOptionPane.YES_OPTION) {
            	// Removing the dialog from the parent's list keeps the parent from holding a
            	// disposed dialog.
            	if (m_JFrameParent.m_vToneRowAnalysisDialogs.contains(this)) {
            		m_JFrameParent.m_vToneRowAnalysisDialogs.remove(this);
            	}
                this.dispose();
            }
            m_JFrameParent.setNeedsSaving(true);
        } else {
        	if (m_JFrameParent.m_vToneRowAnalysisDialogs.contains(this)) {
        		m_JFrameParent.m_vToneRowAnalysisDialogs.remove(this);
        	}
            this.dispose();
        }
    }//GEN-LAST:event_jButtonCloseActionPerformed

    /**
     * Swaps the selected field's text with its left neighbour and moves focus there, so the moved
     * value stays selected. For example, with index 4, fields 4 and 3 exchange text and field 3
     * gets focus. At index 0 there is no neighbour, so the press only refocuses the field. The
     * matrix is unchanged until Generate Matrix is pressed.
     */
    private void jButtonMoveLeftActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonMoveLeftActionPerformed
        if ((m_iIndexOfSelectedPCTextField < 0) || (m_iIndexOfSelectedPCTextField > 11)) {
            JOptionPane.showMessageDialog(this, "Please select a pitch class (text field) to move.", "Attention", JOptionPane.WARNING_MESSAGE);
            return;
        }
        if (m_iIndexOfSelectedPCTextField == 0) {
        	setFocusToPCTextField(m_iIndexOfSelectedPCTextField);
            return;
        }
        JTextFieldToneRowPC jCurrentTextFieldToneRowPC = m_vTextFieldToneRowPC.get(m_iIndexOfSelectedPCTextField);
        JTextFieldToneRowPC jLeftTextFieldToneRowPC = m_vTextFieldToneRowPC.get(m_iIndexOfSelectedPCTextField-1);
        String sTempPitchClass = jCurrentTextFieldToneRowPC.getText();
        jCurrentTextFieldToneRowPC.setText(jLeftTextFieldToneRowPC.getText());
        jLeftTextFieldToneRowPC.setText(sTempPitchClass);
        jLeftTextFieldToneRowPC.requestFocus();
        jLeftTextFieldToneRowPC.selectAll();
    }//GEN-LAST:event_jButtonMoveLeftActionPerformed

    private void jPanelToneRowAnalysisFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jPanelToneRowAnalysisFocusGained
    }//GEN-LAST:event_jPanelToneRowAnalysisFocusGained

    /**
     * Mirror of the left move: swaps with field index+1, and at index 11 only refocuses.
     */
    private void jButtonMoveRightActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonMoveRightActionPerformed
        if ((m_iIndexOfSelectedPCTextField < 0) || (m_iIndexOfSelectedPCTextField > 11)) {
            JOptionPane.showMessageDialog(this, "Please select a pitch class (text field) to move.", "Attention", JOptionPane.WARNING_MESSAGE);
            return;
        }
        if (m_iIndexOfSelectedPCTextField == 11) {
        	setFocusToPCTextField(m_iIndexOfSelectedPCTextField);
            return;
        }
        JTextFieldToneRowPC jCurrentTextFieldToneRowPC = m_vTextFieldToneRowPC.get(m_iIndexOfSelectedPCTextField);
        JTextFieldToneRowPC jRightTextFieldToneRowPC = m_vTextFieldToneRowPC.get(m_iIndexOfSelectedPCTextField+1);
        String sTempPitchClass = jCurrentTextFieldToneRowPC.getText();
        jCurrentTextFieldToneRowPC.setText(jRightTextFieldToneRowPC.getText());
        jRightTextFieldToneRowPC.setText(sTempPitchClass);
        jRightTextFieldToneRowPC.requestFocus();
        jRightTextFieldToneRowPC.selectAll();
    }//GEN-LAST:event_jButtonMoveRightActionPerformed

    /**
     * Generate Matrix and Clear both reset the selection index to -1 when they gain focus.
     */
    private void jButtonGenerateMatrixFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jButtonGenerateMatrixFocusGained
        m_iIndexOfSelectedPCTextField = -1;
    }//GEN-LAST:event_jButtonGenerateMatrixFocusGained

    private void jButtonClearFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jButtonClearFocusGained
        m_iIndexOfSelectedPCTextField = -1;
    }//GEN-LAST:event_jButtonClearFocusGained
    
    /**
     * This method returns the first JTextField for Tone Row that is still empty.
     * @return the first empty text field, or null if all are filled.
     */
    JTextFieldToneRowPC getFirstAvailableToneRowTextField()
    {
        // Null or empty text counts as free; any other text, even spaces, counts as filled.
        for (int i=0; i<m_vTextFieldToneRowPC.size(); i++) {

            JTextFieldToneRowPC jTextFieldToneRow = m_vTextFieldToneRowPC.get(i);
            String sTone = jTextFieldToneRow.getText();
            if ((sTone == null) || (sTone.equals(""))) {
                return jTextFieldToneRow;
            }
        }
        return null;
    }
    
    /**
     * The bounds check is on iIndex, but the field focused is the one at
     * m_iIndexOfSelectedPCTextField. Every call in this dialog passes that same field, so both
     * name the same index.
     */
    void setFocusToPCTextField(int iIndex) {
        
        if ((iIndex < 0) || (iIndex > 11)) 
            return;
        else {
            JTextFieldToneRowPC jCurrentTextFieldToneRowPC = m_vTextFieldToneRowPC.get(m_iIndexOfSelectedPCTextField);
            jCurrentTextFieldToneRowPC.requestFocus();
            jCurrentTextFieldToneRowPC.selectAll();
        }
    }
    
    /**
    * @param args the command line arguments
    */
    public static void main(String args[]) {
        // Swing components are created and shown on the event-dispatch thread through invokeLater.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                JDialogToneRowAnalysis dialog = new JDialogToneRowAnalysis(new javax.swing.JFrame(), true);
                // When run on its own, closing the dialog window ends the whole JVM.
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButtonAddPCs;
    private javax.swing.JButton jButtonClear;
    private javax.swing.JButton jButtonClose;
    private javax.swing.JButton jButtonGenerateMatrix;
    private javax.swing.JButton jButtonMoveLeft;
    private javax.swing.JButton jButtonMoveRight;
    /**
     * Panel that holds the twelve pitch-class fields added by initializeTextFields.
     */
    private javax.swing.JPanel jPanelToneRow;
    private javax.swing.JPanel jPanelToneRowAnalysis;
    private javax.swing.JScrollPane jScrollPaneToneRowJGraph;
    /**
     * Its selected state is the single names-or-numbers setting read by updateMatrixDisplay,
     * getToneRowXMLTree and the Add PC(s) handler.
     */
    private javax.swing.JToggleButton jToggleButtonNumbersNoteNames;
    // End of variables declaration//GEN-END:variables
    
}
