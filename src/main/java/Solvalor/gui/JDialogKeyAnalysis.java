package Solvalor.gui;

import Solvalor.Chord;
import Solvalor.Note;
import Solvalor.PitchClass;
import Solvalor.Sequence;
import Solvalor.TonicReference;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.LayoutStyle;
import javax.swing.SpinnerListModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * A dialog for showing local keys of various Chords in a Sequence.
 */
public class JDialogKeyAnalysis extends JDialog
{
    /**
     * The Chords that are part of a Sequence. The currently loaded Sequence will be used to populate
     * this vector.
     */
    Vector m_vChords;
    
    /**
     * Keys run in fifths from Cb to C#. Index 7 is C, which is the spinner's starting value.
     */
    String[] m_keys = new String[]
    {
        "Cb", "Gb", "Db", "Ab", "Eb", "Bb", "F", "C", "G", "D", "A", "E", "B", "F#", "C#"
    };

    /**
     * The constructor.
     * @param parent The parent frame.
     * @param modal Whether the dialog is modal.
     * @param sequence The Sequence whose Chords are listed.
     */
    public JDialogKeyAnalysis(java.awt.Frame parent, boolean modal, Sequence sequence)
    {
        super(parent, modal);
        // Must run before the renderer is set, because it creates jListChords.
        initComponents();
        m_vChords = sequence.getChords();
        jListChords.setCellRenderer(new CustomCellRenderer());
        // Does nothing yet, because the dialog is not visible during construction; the list is
        // filled later through refreshList.
        initializeJListChords();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents()
    {
        jScrollPane1 = new JScrollPane();
        jListChords = new JList();
        jButton1 = new JButton();
        jButton2 = new JButton();
        jSpinner1 = new JSpinner();

        // The window close button disposes the dialog, while the Close button only hides it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        jListChords.addListSelectionListener(new ListSelectionListener()
	{
	    public void valueChanged(ListSelectionEvent evt)
	    {
		jListChordsValueChanged(evt);
	    }
	});
	jScrollPane1.setViewportView(jListChords);

        jButton1.setText("Specify Key");
        jButton1.addActionListener(new ActionListener()
	{
	    public void actionPerformed(ActionEvent evt)
	    {
		jButton1ActionPerformed(evt);
	    }
	});

        jButton2.setText("Close");
        jButton2.addActionListener(new ActionListener()
	{
	    public void actionPerformed(ActionEvent evt)
	    {
		jButton2ActionPerformed(evt);
	    }
	});

        SpinnerListModel keyModel = new SpinnerListModel(m_keys);
        jSpinner1.setModel(keyModel);
        // Index 7 of m_keys is "C".
        jSpinner1.setValue(m_keys[7]);
        
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 380, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jSpinner1, GroupLayout.PREFERRED_SIZE, 43, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jButton1)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButton2)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jButton2)
                    .addComponent(jButton1)
                    .addComponent(jSpinner1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 254, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        pack();
    }

    private void jButton2ActionPerformed(ActionEvent evt)
    {
        setVisible(false);
    }

    private void jButton1ActionPerformed(ActionEvent evt)
    {
        jListChords.getModel();
        // Selected row indices are used directly as chord positions, which relies on row i being
        // chord i.
        int[] rgiSelection = jListChords.getSelectedIndices();
        String sKey = (String)jSpinner1.getValue();
        // The spinner only offers the names in m_keys, so the PitchClass is always built from one
        // of those strings.
        PitchClass pcKey = new PitchClass(sKey);
        // The parent must be a JFrameSolvalor, or this cast throws ClassCastException.
        JFrameSolvalor jFrameSolvalor = (JFrameSolvalor)getParent();
        for (int i = 0; i < rgiSelection.length; i++)
        {
            Chord chord = (Chord)m_vChords.get(rgiSelection[i]);
            Vector vNoteProperties = new Vector();
            vNoteProperties.add(pcKey);
            vNoteProperties.add(new TonicReference(chord.getKey().getTonicNote()));
            Note noteKey = new Note(vNoteProperties);
            chord.setTonicization(noteKey);
        }

        // Rebuilds the rows so the Temporary Key labels show the new tonicization.
        refreshList();
        // Each view is rebuilt if it is current or its graph already exists, so views built
        // earlier match the new tonicization.
        if (jFrameSolvalor.getCurrentView() == 2 || jFrameSolvalor.getTonnetzJGraph() != null)
        {
            jFrameSolvalor.displayCurrentChordInTonnetz();
            jFrameSolvalor.redrawTonnetzJGraph();
            jFrameSolvalor.getTonnetzJGraph().revalidate();
        }
        if (jFrameSolvalor.getCurrentView() == 3 || jFrameSolvalor.getDiatonicLatticeJGraph() != null)
        {
            jFrameSolvalor.createDiatonicLatticeGraphCellsForAllLayers();
            jFrameSolvalor.redrawDiatonicLatticeJGraph();
        }
        if (jFrameSolvalor.getCurrentView() == 4 || jFrameSolvalor.getFPSViewJGraph() != null)
        {
            jFrameSolvalor.initializeFPSRing();
            jFrameSolvalor.getFPSViewJGraph().revalidate();
        }
        // Recomputed once, after all selected chords have been updated.
        jFrameSolvalor.m_sequence.updateTonicizationEvents();
    }

    private void jListChordsValueChanged(ListSelectionEvent evt)
    {
        JFrameSolvalor jFrameSolvalor = (JFrameSolvalor)getParent();        

        // The selected row is passed to the slider as a chord position; nothing is passed when no
        // row is selected.
        int iIndex = jListChords.getSelectedIndex();
        if (iIndex < 0)
            return;
        jFrameSolvalor.updateChordSelectionSlider(iIndex);
    }

    /**
     * Fills the list with one item per Chord of the Sequence, if this dialog is visible.
     */
    void initializeJListChords()
    {
	// Building is skipped while the dialog is hidden, so callers must refresh once it is shown.
	if (!isVisible())
	    return;
	Vector vListModel = new Vector();
	// One row per chord, in sequence order, so row i always shows chord i.
	for (int i = 0; i < m_vChords.size(); i++)
	{
	    Chord chord = (Chord)m_vChords.get(i);
	    JPanel jpListItem = createListItemForChord(chord, i);
	    vListModel.add(jpListItem);
	}
	jListChords.setListData(vListModel);
    }

    /**
     * Creates a list item that visualises a Chord.
     * @param chord The Chord to be visualised.
     * @param iChordNumber The position of the Chord in the Sequence.
     * @return A panel showing the Chord's color, number, notes, main key and temporary key.
     */
    JPanel createListItemForChord(Chord chord, int iChordNumber)
    {
	// The colour uses the 0-based position, while the label shows it 1-based: position 0 is
	// displayed as "Chord 1".
	JPanel jPanelChord = new JPanel();
	  jPanelChord.setLayout(new BoxLayout(jPanelChord, BoxLayout.X_AXIS));
	  JFrameSolvalor jFrameParent = (JFrameSolvalor) getParent();

	  // Add Chord Color Label
	  jPanelChord.add(new JLabel(new ImageIcon(JFrameSolvalor.createColoredImage(10, 10,
	      JFrameSolvalor.getChordColor(iChordNumber), this))));

	  // Add space
	  jPanelChord.add(Box.createHorizontalStrut(5));

	  // Add Chord Number Label
	  jPanelChord.add(new JLabel("Chord " + (iChordNumber + 1)));

	  // Add space
	  jPanelChord.add(Box.createHorizontalStrut(5));

	  // Note names are joined with ", " and no trailing separator, e.g. three notes give "a, b,
	  // c".
	  Vector vNotes = chord.getNotes();
	  String sNotes = "";
          for (int i = 0; i < vNotes.size(); i++)
	  {
              Note note = (Note)vNotes.get(i);
              sNotes += note.getCorrectlySpelledMidiPitchName();
              if (i != vNotes.size() - 1)
                  sNotes += ", ";
          }
	  jPanelChord.add(new JLabel(sNotes));

	  // Add space
	  jPanelChord.add(Box.createHorizontalStrut(5));

	  // Add Chord Main Key Label
	  jPanelChord.add(new JLabel("Main Key: " +
	      chord.getKey().getTonicNote().getCorrectlySpelledPitchClassName()));

          // Add space
          jPanelChord.add(Box.createHorizontalStrut(5));

          // Add Chord Temporary Key Label
          jPanelChord.add(new JLabel("Temporary Key: " +
              chord.getTonicization().getTonicNote().getCorrectlySpelledPitchClassName()));

	  return jPanelChord;
    }

    public void refreshList()
    {
        initializeJListChords();
        // Growing and then shrinking by one pixel forces a relayout so the new rows are sized and
        // painted. The net size is unchanged.
        setSize(getSize().width + 1, getSize().height + 1);
        setSize(getSize().width - 1, getSize().height - 1);
    }

    /**
     * Sets the sequence that this dialog should run analysis on.
     * @param sequence The Sequence whose Chords are listed.
     */
    void  setSequence(Sequence sequence)
    {
        // Only replaces the chord vector. The list keeps showing the old chords until refreshList
        // or initializeJListChords runs.
        m_vChords = sequence.getChords();
    }
    
    public static void main(String args[])
    {
    }

    private JButton jButton1;
    private JButton jButton2;
    private JList jListChords;
    private JScrollPane jScrollPane1;
    private JSpinner jSpinner1;

}
