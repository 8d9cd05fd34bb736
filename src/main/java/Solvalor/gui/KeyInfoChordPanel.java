/*
 * Shows one chord as a selectable panel: a check box titled with the chord number, a list with one
 * row per note, read-only fields for chord type, main key and tonicization, and a pitch-class
 * clock face. The constructor builds the widgets and then calls refreshPanel, which copies data
 * from the chord into them. The fields hold only what the last refresh copied, so refreshPanel has
 * to be called again after the chord changes. Gaining focus toggles the check box, and other code
 * reads or sets that state through isChordSelected and setSelected.
 */
package Solvalor.gui;

import Solvalor.Chord;
import Solvalor.Note;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

public class KeyInfoChordPanel extends JPanel
{
	/**
	 * Every update method reads this chord, and the constructor calls refreshPanel, so a null
	 * chord throws a NullPointerException during construction.
	 */
	Chord m_Chord = null;
	/**
	 * Used only for the check box title: 3 gives "Chord 3".
	 */
	int m_iChordNo = -1;
	
	/** Creates new form KeyInfoChordPanel */
	public KeyInfoChordPanel( Chord chord, int iChordNo )
	{		
		m_Chord = chord;
		m_iChordNo = iChordNo;
		// initComponents has to run first because it creates jPanelClockFace and jCheckBox, which
		// the next two lines use.
		initComponents();
		setPitchClassClockFace();
		// Replaces the placeholder text "Chord " that initComponents sets.
		jCheckBox.setText( "Chord " + m_iChordNo );
		// The renderer is installed before refreshPanel fills the list, so the first set of rows
		// is drawn by it and not by the default renderer.
		jListChordNotes.setCellRenderer( new CustomCellRenderer() );
		refreshPanel();
	}
	
    /** Creates the child components and lays them out. */
    private void initComponents()
    {
        jCheckBox = new JCheckBox();
        jScrollPane1 = new JScrollPane();
        jListChordNotes = new JList();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jTextFieldChordType = new JTextField();
        jTextFieldMainKey = new JTextField();
        jTextFieldTempKey = new JTextField();
        // The field is declared as JPanel, so calls that belong to PitchClassClockFace need a
        // cast, as in setPitchClassClockFace.
        jPanelClockFace = jPanelClockFace =  new PitchClassClockFace( 66.0, 12 );

        setFocusCycleRoot(true);
        setNextFocusableComponent(jCheckBox);
        // The width of 153 matches the default width that the layout below gives the note list and
        // the clock face.
        setPreferredSize(new Dimension(153, 364));
        // Each focus gain flips the check box through formFocusGained, so focusing the panel twice
        // leaves the selection as it was.
        addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                formFocusGained(evt);
            }
        });

        jCheckBox.setText("Chord ");

        jScrollPane1.setViewportView(jListChordNotes);

        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        jLabel1.setText("Chord Type");

        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        jLabel2.setText("Main Key");

        jLabel3.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        jLabel3.setText("Tonicization");

        jTextFieldChordType.setEditable(false);

        jTextFieldMainKey.setEditable(false);

        jTextFieldTempKey.setEditable(false);

        // This layout holds no components, only gaps, so the clock face prefers 153 by 155 and may
        // grow without limit.
        GroupLayout jPanelClockFaceLayout = new GroupLayout(jPanelClockFace);
        jPanelClockFace.setLayout(jPanelClockFaceLayout);
        jPanelClockFaceLayout.setHorizontalGroup(
            jPanelClockFaceLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 153, Short.MAX_VALUE)
        );
        jPanelClockFaceLayout.setVerticalGroup(
            jPanelClockFaceLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 155, Short.MAX_VALUE)
        );

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Across: the check box is fixed at 121 wide, and the right-aligned labels sit beside text
        // fields that start at 93 and stretch. The note list and the clock face span the full
        // width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jCheckBox, GroupLayout.PREFERRED_SIZE, 121, GroupLayout.PREFERRED_SIZE)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jLabel3, GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel2, GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel1, GroupLayout.Alignment.LEADING))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jTextFieldMainKey, GroupLayout.DEFAULT_SIZE, 93, Short.MAX_VALUE)
                    .addComponent(jTextFieldTempKey, GroupLayout.DEFAULT_SIZE, 93, Short.MAX_VALUE)
                    .addComponent(jTextFieldChordType, GroupLayout.DEFAULT_SIZE, 93, Short.MAX_VALUE)))
            .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 153, Short.MAX_VALUE)
            .addComponent(jPanelClockFace, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // Down: the widgets stack in order, and the note list is fixed at 100 tall. Each label
        // shares a baseline with its field, and the clock face takes whatever height is left.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jCheckBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(jTextFieldChordType, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(jTextFieldMainKey, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel3)
                    .addComponent(jTextFieldTempKey, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanelClockFace, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }

    private void formFocusGained(FocusEvent evt)
    {
        jCheckBox.setSelected( ! jCheckBox.isSelected() );
    }

    /**
     * Each step reads the chord again, so the panel shows the chord's state at the time of this
     * call. The clock face is only repainted and gets no chord data here.
     */
    void refreshPanel()
    {
        updateNoteListBox();
        updateChordTypeTextField();
        updateTemporaryKeyTextField();
        updateMainKeyTextField();
        drawPitchClassesPanel();
    }

    void updateNoteListBox()
    {
        // Builds one NoteListItem row per note, in the chord's note order, then replaces the list
        // contents. An empty note vector leaves the list empty.
        Vector vListModel = new Vector();
        Vector vNotes = m_Chord.getNotes();
        for( int i = 0; i < vNotes.size(); i ++ )
        {
            Note note = (Note) vNotes.get( i );
            JPanel jpListItem = createListItemForNote( note );
            vListModel.add( jpListItem );
        }
        jListChordNotes.setListData( vListModel );
    }

    void updateChordTypeTextField()
    {
        // Root name and quality string are joined with no separator: a root "C" and a quality
        // "maj7" would show "Cmaj7".
        String sChordType = m_Chord.getRoot().getCorrectlySpelledPitchClassName() + Chord.getQualityString( m_Chord.getChordQuality() );
        jTextFieldChordType.setText( sChordType );
    }

    void updateMainKeyTextField()
    {
        // Only the tonic's name is shown, not the key's mode.
        String sMainKey = m_Chord.getKey().getTonicNote().getCorrectlySpelledPitchClassName();
        jTextFieldMainKey.setText( sMainKey );
    }

    void updateTemporaryKeyTextField()
    {
        // Same as the main key field, but uses the chord's tonicization in place of its key.
        String sTempKey = m_Chord.getTonicization().getTonicNote().getCorrectlySpelledPitchClassName();
        jTextFieldTempKey.setText( sTempKey );
    }
    
    void drawPitchClassesPanel()
    {
        jPanelClockFace.repaint();
    }
    
    void setPitchClassClockFace()
    {
        // Fixed size so the clock face origin can be centred before layout
        jPanelClockFace.setSize( 158, 151 );
        // Integer halves of 158 by 151 put the origin at (79, 75).
        Dimension dimSize = jPanelClockFace.getSize();
        ((PitchClassClockFace) jPanelClockFace).setOrigin( new Point( dimSize.width / 2, dimSize.height / 2 ) );        
    }

    /**
     * Reads the check box, which a focus gain may have toggled.
     */
    boolean isChordSelected()
    {
        return jCheckBox.isSelected();
    }
    
    /**
     * Sets the check box directly, without the toggle that a focus gain performs.
     */
    void setSelected( boolean bSelected )
    {
        jCheckBox.setSelected( bSelected );
    }
    
    /**
     * Builds one row, left to right (axis 0 is BoxLayout.X_AXIS): a 10 by 10 square coloured by
     * pitch-class number, the note name followed by a comma, then "start - end". A 5-pixel strut
     * follows each item.
     */
    NoteListItem createListItemForNote( Note note )
    {
        NoteListItem jp1 = new NoteListItem( note );
        jp1.setLayout( new BoxLayout( jp1, 0 ) );

        jp1.removeAll();
        jp1.add( new JLabel( new ImageIcon( JFrameSolvalor.createColoredImage( 10, 10, NoteBarRenderer.getColorForPitchClass( jp1.getPCNumber() ), this ) ) ) );
        jp1.add( Box.createHorizontalStrut(5) );

        String sNoteName = jp1.getNoteName() + ",";
        jp1.add( new JLabel( jp1.getNoteName() + "," ) );
        jp1.add( Box.createHorizontalStrut(5) );

        // The two time values are joined as strings with " - " between them.
        String sStartEndTime =  jp1.getNote().getStartTime() + " - " + jp1.getNote().getEndTime();
        jp1.add( new JLabel( sStartEndTime ) );
        jp1.add( Box.createHorizontalStrut(5) );

        return jp1;
    }

    /**
     * The widget fields below are null until initComponents assigns them.
     */
    private JCheckBox jCheckBox;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JList jListChordNotes;
    private JPanel jPanelClockFace;
    private JScrollPane jScrollPane1;
    private JTextField jTextFieldChordType;
    private JTextField jTextFieldMainKey;
    private JTextField jTextFieldTempKey;

	
}
