/*
 * Shows one note set in a fixed 170 by 380 side panel: an editable name, a list of its notes, its
 * Forte set class, prime form and interval-class vector, and a pitch-class clock face. The panel
 * is bound to a NoteSetGraphCell through setNoteSetGraphCell, which links cell and panel both
 * ways, and every update method reads that cell's NoteSet, so a cell must be set before
 * refreshPanel or any update runs. Focus on the panel or its fields marks its radio button;
 * clicking the radio finds the enclosing NoteSetAnalysisDialog and makes this panel the dialog's
 * current note set. Releasing a key in the name field renames the cell, flags the owning frame as
 * needing saving and has the dialog redraw its transformation graph.
 */
package Solvalor.gui;

import Solvalor.Note;
import Solvalor.NoteSet;
import Solvalor.PitchClassSet;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import org.jgraph.graph.DefaultGraphCell;

/**
 * An AWT Panel that hosts Swing children; its size is pinned by the constructors rather than by
 * its content.
 */
public class NoteSetPanel extends java.awt.Panel 
{
	/**
	 * The cell whose NoteSet this panel shows; it stays null until setNoteSetGraphCell runs, and
	 * most methods below dereference it.
	 */
	NoteSetGraphCell 	m_noteSetGraphCell  = null;
	JGraphFPSRing 		m_JGraphFPSRing		= null;	
	/**
	 * Held only for the getter and setter below; nothing else in this panel reads it.
	 */
	DefaultGraphCell	m_dgcDummy			= null;
	
    /** Creates a new NoteSetPanel */
    public NoteSetPanel() 
    {
       
        // initComponents must run first, because it creates jListNoteSet, which the renderer call
        // below needs.
        initComponents();       
        // Preferred and maximum sizes match, so a layout that honours maximum size keeps the panel
        // at 170 by 380.
        setPreferredSize(new Dimension(170, 380));
        setMaximumSize(new Dimension(170, 380));   
       	// The list holds NoteListItem panels rather than strings (see updateNoteListBox), so the
       	// default renderer, which would show each item's toString text, is replaced.
       	jListNoteSet.setCellRenderer(new CustomCellRenderer());
    }
	    /**
	     * Same setup as the no-argument constructor, then binds the cell; the caller still has to
	     * call refreshPanel to fill the views.
	     */
	    public NoteSetPanel(NoteSetGraphCell nsGraphCell) 
	    {
	       
	        initComponents();       
	        setPreferredSize(new Dimension(170, 380));
	        setMaximumSize(new Dimension(170, 380));   
	       	jListNoteSet.setCellRenderer(new CustomCellRenderer());
	       	// Runs last, so the cell's back-link points to a fully built panel.
	       	setNoteSetGraphCell(nsGraphCell);
	    }

   NoteSetGraphCell getNoteSetGraphCell() { return m_noteSetGraphCell; }
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        // Creates every child, wires each listener to one of the private handlers below, then lays
        // the children out with GroupLayout.
        jLabelNoteSetName = new javax.swing.JLabel();
        jTextFieldNoteSetName = new javax.swing.JTextField();
        jScrollPaneForList = new javax.swing.JScrollPane();
        jListNoteSet = new javax.swing.JList();
        jTextFieldSetClass = new javax.swing.JTextField();
        jLabelSetClass = new javax.swing.JLabel();
        jLabelPrimeForm = new javax.swing.JLabel();
        jTextFieldPrimeForm = new javax.swing.JTextField();
        jTextFieldICVector = new javax.swing.JTextField();
        jLabelICVector = new javax.swing.JLabel();
        jLabelPitchClasses = new javax.swing.JLabel();
        // Radius 66 pixels and 12 vertices, one per pitch class; this constructor sets no origin,
        // so the face paints nothing until setPitchClassClockFace gives it one.
        jPanelClockFace = new PitchClassClockFace(66,12);
        jRadioButtonNoteSetSelection = new javax.swing.JRadioButton();

        // Like every focus handler below, this only selects the radio button; setSelected fires no
        // ActionEvent, so focus alone never reaches jRadioButtonNoteSetSelectionActionPerformed.
        addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                formFocusGained(evt);
            }
        });

        jLabelNoteSetName.setText("Name");
        jLabelNoteSetName.setToolTipText("Name for this set of notes.");

        // The name stays read-only, showing "Set 1", until setUpComponents enables editing and
        // loads the cell's label.
        jTextFieldNoteSetName.setEditable(false);
        jTextFieldNoteSetName.setText("Set 1");
        jTextFieldNoteSetName.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextFieldNoteSetNameActionPerformed(evt);
            }
        });
        jTextFieldNoteSetName.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextFieldNoteSetNameFocusGained(evt);
            }
        });
        jTextFieldNoteSetName.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                jTextFieldNoteSetNamePropertyChange(evt);
            }
        });
        // Only keyReleased does work; it renames the cell after each key, so the label follows the
        // field as the user types.
        jTextFieldNoteSetName.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextFieldNoteSetNameKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                jTextFieldNoteSetNameKeyTyped(evt);
            }
        });

        jListNoteSet.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jListNoteSetMouseClicked(evt);
            }
        });
        jListNoteSet.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jListNoteSetFocusGained(evt);
            }
        });

        jScrollPaneForList.setViewportView(jListNoteSet);

        jTextFieldSetClass.setEditable(false);
        jTextFieldSetClass.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextFieldSetClassFocusGained(evt);
            }
        });

        jLabelSetClass.setText("Set Class");
        jLabelSetClass.setToolTipText("Forte Number");

        jLabelPrimeForm.setText("Prime Form");

        jTextFieldPrimeForm.setEditable(false);
        jTextFieldPrimeForm.setToolTipText("The lowest ordering of a pitch-class set. This form is used to stand for the set in all its forms (prime form, transpositions, inversions, transposed inversions).");
        jTextFieldPrimeForm.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextFieldPrimeFormFocusGained(evt);
            }
        });

        jTextFieldICVector.setEditable(false);
        jTextFieldICVector.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextFieldICVectorFocusGained(evt);
            }
        });

        jLabelICVector.setText("IC Vector");
        jLabelICVector.setToolTipText("Interval Class Vector");

        jLabelPitchClasses.setText("Pitch Classes");

        jPanelClockFace.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        // The clock-face panel has no children; the two 0-to-max gaps give it a preferred size of
        // 170 by 145 that can still stretch.
        GroupLayout jPanelClockFaceLayout = new GroupLayout(jPanelClockFace);
        jPanelClockFace.setLayout(jPanelClockFaceLayout);
        jPanelClockFaceLayout.setHorizontalGroup(
            jPanelClockFaceLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 170, Short.MAX_VALUE)
        );
        jPanelClockFaceLayout.setVerticalGroup(
            jPanelClockFaceLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 145, Short.MAX_VALUE)
        );

        jRadioButtonNoteSetSelection.setToolTipText("Select this note group");
        jRadioButtonNoteSetSelection.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonNoteSetSelectionActionPerformed(evt);
            }
        });

        // Horizontally everything sits in one left-aligned column: the radio, label and name row,
        // the note list, the three label and field pairs, the "Pitch Classes" label and the clock
        // face, with the text fields starting at 111 pixels wide.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabelPitchClasses)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabelSetClass)
                            .addComponent(jLabelPrimeForm)
                            .addComponent(jLabelICVector))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jTextFieldSetClass, GroupLayout.DEFAULT_SIZE, 111, Short.MAX_VALUE)
                            .addComponent(jTextFieldPrimeForm, GroupLayout.DEFAULT_SIZE, 111, Short.MAX_VALUE)
                            .addComponent(jTextFieldICVector, GroupLayout.DEFAULT_SIZE, 111, Short.MAX_VALUE)))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jRadioButtonNoteSetSelection)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabelNoteSetName)
                        .addGap(18, 18, 18)
                        .addComponent(jTextFieldNoteSetName, GroupLayout.DEFAULT_SIZE, 108, Short.MAX_VALUE))
                    .addComponent(jScrollPaneForList, GroupLayout.DEFAULT_SIZE, 174, Short.MAX_VALUE)
                    .addComponent(jPanelClockFace, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        // Vertically the rows follow the same order; the note list is fixed at 84 pixels and only
        // the clock face grows, taking whatever height is left.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(jTextFieldNoteSetName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabelNoteSetName))
                    .addComponent(jRadioButtonNoteSetSelection))
                			.addGap(6, 6, 6)
                .addComponent(jScrollPaneForList, GroupLayout.PREFERRED_SIZE, 84, GroupLayout.PREFERRED_SIZE)
                			.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelSetClass)
                    .addComponent(jTextFieldSetClass, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                			.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelPrimeForm)
                    .addComponent(jTextFieldPrimeForm, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                			.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelICVector)
                    .addComponent(jTextFieldICVector, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                			.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabelPitchClasses)
                			.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanelClockFace, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
    }
    
    /**
     * Walks up the parent chain until it reaches a NoteSetAnalysisDialog, then makes this panel
     * that dialog's current note set.
     */
    private void jRadioButtonNoteSetSelectionActionPerformed(java.awt.event.ActionEvent evt) 
    {
    	Container container = getParent();
    	while((container instanceof NoteSetAnalysisDialog) == false && (container != null))
    		container = container.getParent();
    	NoteSetAnalysisDialog jdialogNSAnalysis = (NoteSetAnalysisDialog)container;
    	jdialogNSAnalysis.setCurrentNoteSet(this);
    }

    private void jListNoteSetMouseClicked(java.awt.event.MouseEvent evt) {
    }

    private void jListNoteSetFocusGained(java.awt.event.FocusEvent evt) {
       	jRadioButtonNoteSetSelection.setSelected(true);
    }

    private void jTextFieldNoteSetNameFocusGained(java.awt.event.FocusEvent evt) {
    	jRadioButtonNoteSetSelection.setSelected(true);
    }

    private void formFocusGained(java.awt.event.FocusEvent evt) {
    	jRadioButtonNoteSetSelection.setSelected(true);
    }

    
    private void jTextFieldSetClassFocusGained(java.awt.event.FocusEvent evt) {
     	jRadioButtonNoteSetSelection.setSelected(true);
    }

    private void jTextFieldPrimeFormFocusGained(java.awt.event.FocusEvent evt) {
     	jRadioButtonNoteSetSelection.setSelected(true);
    }

    private void jTextFieldICVectorFocusGained(java.awt.event.FocusEvent evt) {
      	jRadioButtonNoteSetSelection.setSelected(true);
   }

    private void jTextFieldNoteSetNameActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void jTextFieldNoteSetNamePropertyChange(java.beans.PropertyChangeEvent evt) {
    }
    private void jTextFieldNoteSetNameKeyTyped(java.awt.event.KeyEvent evt) {
    	
    }

    /**
     * Renames the cell, then finds the enclosing NoteSetAnalysisDialog to flag its frame as
     * needing saving and to refresh the graph that shows the node's name.
     */
    private void jTextFieldNoteSetNameKeyReleased(java.awt.event.KeyEvent evt) {
       	// The rename happens before the dialog search, so the cell takes the new name even when no
       	// dialog encloses the panel.
       	m_noteSetGraphCell.setLabel(jTextFieldNoteSetName.getText());
	   
   		//FIND THE PARENT DIALOG AND FLAG THE DOCUMENT AS MODIFIED
		Container parentNoteSetAnalysisDialog = getParent();
		while((parentNoteSetAnalysisDialog instanceof NoteSetAnalysisDialog) == false && (parentNoteSetAnalysisDialog != null))
			parentNoteSetAnalysisDialog = parentNoteSetAnalysisDialog.getParent();
		// Without an enclosing dialog the cell is renamed, but nothing is flagged as modified or
		// redrawn.
		if(parentNoteSetAnalysisDialog == null) return;
		NoteSetAnalysisDialog jdialogNoteSetAnalysis = (NoteSetAnalysisDialog)parentNoteSetAnalysisDialog;
   		jdialogNoteSetAnalysis.m_JFrameParent.setNeedsSaving(true);
   		// The network redraws the node with its new name
   		jdialogNoteSetAnalysis.refreshTransformationJGraph();
    }

    /**
     * Forces the clock face to 158 by 151 and puts its origin at the centre, (79, 75) by integer
     * division; the origin is not recomputed if layout later changes the face's size.
     */
    void setPitchClassClockFace()
    {
    	this.jPanelClockFace.setSize(158, 151);
    	Dimension dimSize = jPanelClockFace.getSize();
    	((PitchClassClockFace)jPanelClockFace).setOrigin(new Point(dimSize.width/2, dimSize.height/2));
    }
    /**
     * Links both ways, so the cell can reach this panel; it needs a non-null cell, since it calls
     * a method on it.
     */
    void setNoteSetGraphCell(NoteSetGraphCell nsGraphCell) 
	{ 	m_noteSetGraphCell = nsGraphCell;
		nsGraphCell.setNoteSetPanel(this);
	}
    
    void setDummyGraphCell(DefaultGraphCell dgcDummy) { m_dgcDummy = dgcDummy; }
    DefaultGraphCell getDummyGraphCell() { return m_dgcDummy; }
    /**
     * Reads the cell's NoteSet field directly rather than through a getter.
     */
    NoteSet getNoteSet() { return m_noteSetGraphCell.m_noteSet; }

    /**
     * Enables the list and the name field, loads the cell's current label, and selects all of it
     * so the first keystroke replaces the name; when focus arrives, the name field's focus handler
     * selects the radio button.
     */
    void setUpComponents() 
    { 
    	jListNoteSet.setEnabled(true);
    	jTextFieldNoteSetName.setEnabled(true);
    	jTextFieldNoteSetName.setEditable(true);    	
    	jTextFieldNoteSetName.setText(m_noteSetGraphCell.m_sLabel);
    	jTextFieldNoteSetName.selectAll();
    	jTextFieldNoteSetName.requestFocus();
    }
    
    /**
     * Rebuilds every view from the cell's current note set; the clock face is only repainted,
     * because it reads the set from this panel while it paints.
     */
    void refreshPanel()
    {
    	updateNoteListBox();
    	updateSetClassTextField();
    	updatePrimeFormTextField();
    	updateICVectorTextField();
    	drawPitchClassesPanel();
    }

    /**
     * Builds a new model on each call, one NoteListItem per note in the cell's order; setListData
     * replaces the old model, so any selection is lost.
     */
    void updateNoteListBox()
    {
    	Vector vListModel = new Vector();
    	
    	Vector vNotes = m_noteSetGraphCell.getNotes();
    	for(int i = 0 ; i < vNotes.size(); i++)
    	{
    		Note note = (Note)vNotes.get(i);
    		JPanel jpListItem = createListItemForNote(note);
    		vListModel.add(jpListItem);
    	}
    	jListNoteSet.setListData(vListModel);
    }
    
    /**
     * This and the next two update methods each fetch the note set's PitchClassSet afresh and show
     * one string form of it.
     */
    void updateSetClassTextField()
    {
		PitchClassSet pcSet = m_noteSetGraphCell.m_noteSet.getPitchClassSet();
    	jTextFieldSetClass.setText(pcSet.getForteNumberString());
    }
    void updateICVectorTextField()
    {
		PitchClassSet pcSet = m_noteSetGraphCell.m_noteSet.getPitchClassSet();
    	jTextFieldICVector.setText(pcSet.getICVectorString());
    }

    void updatePrimeFormTextField()
    {
		PitchClassSet pcSet = m_noteSetGraphCell.m_noteSet.getPitchClassSet();
    	jTextFieldPrimeForm.setText(pcSet.getPrimeFormString());
    }

    /**
     * Nothing is passed to the clock face; its paint code pulls the pitch-class set from its
     * parent panel.
     */
    void drawPitchClassesPanel()
    {
    	jPanelClockFace.repaint();
    }

    
    /**
     * Builds one list row laid out left to right: a 10 by 10 swatch coloured for the note's pitch
     * class, the note name followed by a comma, then "start - end" times, each followed by a
     * 5-pixel strut.
     */
    NoteListItem createListItemForNote(Note note)
    {
    	NoteListItem jp1 = new NoteListItem(note);
    	jp1.setLayout(new BoxLayout(jp1, BoxLayout.X_AXIS));
    	
    	//GET RID OF PREVIOUS ITEMS IF EXIST
    	jp1.removeAll();
    	
    	final int PIXELSIZE = 10;
    	//IMAGE ICON
    	Image imageIcon = JFrameSolvalor.createColoredImage(PIXELSIZE, PIXELSIZE , NoteBarRenderer.getColorForPitchClass(jp1.getPCNumber()), this);
    	ImageIcon iiClassColor = new ImageIcon(imageIcon);
    	JLabel jLabelImage = new JLabel(iiClassColor);
    	jp1.add(jLabelImage);
    	jp1.add(Box.createHorizontalStrut(5));

    	//NOTE-NAME
    	String sNoteName = jp1.getNoteName() + ",";
    	JLabel jLabelNoteName = new JLabel(jp1.getNoteName() + ",");
    	jp1.add(jLabelNoteName);
    	jp1.add(Box.createHorizontalStrut(5));
    	
    	// For a note starting at 0 and ending at 480, the label reads "0 - 480".
    	String sStartEndTime = jp1.getNote().getStartTime()  + " - " + jp1.getNote().getEndTime();
    	JLabel jLabelStartEnd = new JLabel(sStartEndTime);
    	jp1.add(jLabelStartEnd);
    	jp1.add(Box.createHorizontalStrut(5));
    	
    	return jp1;
    	
    }
    
    /**
     * Warns and changes nothing when no rows are selected; otherwise it removes each selected
     * row's note from the note set, recentres the clock face and rebuilds every view.
     */
    void removeSelectedNotes()
    {
    	// The selected values are read once, before any removal, so the loop works on a fixed
    	// array while the note set changes.
    	Object[] rgoSelectedItems = jListNoteSet.getSelectedValues();
    	if(rgoSelectedItems.length == 0)
    	{
    		JOptionPane.showMessageDialog(this,"Please select note(s) to remove.","Attention", JOptionPane.WARNING_MESSAGE);
    		return;
    	}
    	for(int i = 0 ; i < rgoSelectedItems.length; i++)
    	{
    		NoteListItem noteListItem = (NoteListItem)rgoSelectedItems[i];
    		m_noteSetGraphCell.m_noteSet.removeNote(noteListItem.m_note);
    	}
    	// The origin is reset before refreshPanel so that the repaint it triggers draws around the
    	// set origin.
    	setPitchClassClockFace();
    	refreshPanel();
    }
    
    /**
     * Returns the notes behind the selected rows, in the order getSelectedValues gives them; with
     * no selection it returns an empty vector.
     */
    Vector<Note> getSelectedNotes()
    {
    	Vector<Note> vSelectedNotes = new Vector();
 		Object[] rgoSelectedItems = jListNoteSet.getSelectedValues();
    	for(int i = 0 ; i < rgoSelectedItems.length; i++)
    		vSelectedNotes.add(((NoteListItem)rgoSelectedItems[i]).m_note);

    	return vSelectedNotes;
    	
    }
    /**
     * Sets the text field and the cell's label, which is also the name of its node.
     */
    void setNoteSetName(String sNoteSetName)
    {
    	// The field and the cell both get the trimmed name, so " Set 2 " becomes "Set 2"; unlike
    	// the key-release path, this neither flags the document as modified nor refreshes the
    	// graph.
    	jTextFieldNoteSetName.setText(sNoteSetName.trim());
    	m_noteSetGraphCell.setLabel(sNoteSetName.trim());
    }

    private javax.swing.JLabel jLabelICVector;
    private javax.swing.JLabel jLabelNoteSetName;
    private javax.swing.JLabel jLabelPitchClasses;
    private javax.swing.JLabel jLabelPrimeForm;
    private javax.swing.JLabel jLabelSetClass;
    /**
     * Its items are NoteListItem panels, which removeSelectedNotes and getSelectedNotes cast back
     * to reach their notes.
     */
    private javax.swing.JList jListNoteSet;
    /**
     * Declared as a JPanel but always created as a PitchClassClockFace, which
     * setPitchClassClockFace casts back to.
     */
    private javax.swing.JPanel jPanelClockFace;
    /**
     * The only child that is not private, so subclasses and the rest of the package can reach it.
     */
    protected javax.swing.JRadioButton jRadioButtonNoteSetSelection;
    private javax.swing.JScrollPane jScrollPaneForList;
    private javax.swing.JTextField jTextFieldICVector;
    private javax.swing.JTextField jTextFieldNoteSetName;
    private javax.swing.JTextField jTextFieldPrimeForm;
    private javax.swing.JTextField jTextFieldSetClass;
}
