package Solvalor.gui;

import Solvalor.Chord;

import java.util.Vector;

import org.jgraph.graph.DefaultGraphCell;

/**
 * A class for representing a chord in the diatonic lattice view inside a graph
 */
public class DiatonicLatticeChordGraphCell extends DefaultGraphCell
{
    /**
     * The graphical notes in this chord.
     */
    private Vector<DefaultGraphCell> m_vNotes;

    /**
     * The Chord that this DiatonicLatticeChordGraphCell visualises.
     */
    private Chord m_chord = null;

    /**
     * The sequence position of the Chord that this DiatonicLatticeChordGraphCell visualises.
     */
    private int m_iOriginalChordNo;

    /**
     * The layer number of the parallel layers showing the diatonic lattice.
     */
    private int m_iLayerNo;

    /**
     * Constructor.
     * @param iLayerNo The layer number of this graph cell.
     * @param iOriginalChordNo The sequence position of the visualised Chord.
     * @param chord The Chord that this graph cell visualises.
     */
    public DiatonicLatticeChordGraphCell(int iLayerNo, int iOriginalChordNo, Chord chord)
    {
        // The notes vector starts empty, so getGraphCellOfNote returns null until notes are added
        // or set.
        m_vNotes = new Vector<DefaultGraphCell>();
        m_chord = chord;
        m_iOriginalChordNo = iOriginalChordNo;
        m_iLayerNo = iLayerNo;
    }

    /**
     * The graphical notes in this chord.
     * @return The graph cells of the notes in this chord.
     */
    public Vector<DefaultGraphCell> getGraphCellsOfNotes()
    {
        // Returns the stored vector itself, so callers that add or remove cells change this
        // chord's notes directly.
        return m_vNotes;
    }

    /*
     * Gets the graph cell of the specified note.
     * @param byStep The step number of the note.
     * @return The graph cell to be returned.
     */
    public DiatonicLatticeNoteGraphCell getGraphCellOfNote(byte byStep)
    {
        // Only DiatonicLatticeNoteGraphCell entries are compared; the first one whose step matches
        // is returned, so a later cell with the same step is never found.
        for (int i = 0; i < m_vNotes.size(); i++)
        {
            DefaultGraphCell gc = m_vNotes.get(i);
            if (gc instanceof DiatonicLatticeNoteGraphCell)
            {
                byte byTmpStep = ((DiatonicLatticeNoteGraphCell) gc).getStep();
                if (byTmpStep == byStep)
                    return (DiatonicLatticeNoteGraphCell) gc;
            }
        }
        // Null when no note cell has this step, including when the vector is empty.
        return null;
    }

    /**
     * Sets the graphical notes in this chord.
     * @param vNotes The graph cells of the notes in this chord.
     */
    public void setGraphCellsOfNotes(Vector<DefaultGraphCell> vNotes)
    {
        // Keeps the given vector rather than copying it; a null here makes getGraphCellOfNote
        // throw.
        m_vNotes = vNotes;
    }

    /**
     * The layer number of the parallel layers showing the diatonic lattice.
     * @return The layer number of the parallel layers showing the diatonic lattice.
     */
    public int getLayerNo()
    {
        return m_iLayerNo;
    }

    /**
     * The sequence position of the Chord that this DiatonicLatticeChordGraphCell visualises.
     * @return The sequence position of the Chord that this DiatonicLatticeChordGraphCell visualises.
     */
    public int getOriginalChordNo()
    {
        return m_iOriginalChordNo;
    }

    /**
     * The Chord that this DiatonicLatticeChordGraphCell visualises.
     * @return The Chord that this DiatonicLatticeChordGraphCell visualises.
     */
    public Chord getChord()
    {
        return m_chord;
    }
}
