package Solvalor.gui;

import Solvalor.Note;

import org.jgraph.graph.DefaultGraphCell;

/**
 * A graph cell of a note in the diatonic lattice view.
 */
public class DiatonicLatticeNoteGraphCell extends DefaultGraphCell
{
    /**
     * The Note that this graph cell visualises.
     */
    Note m_Note;

    /**
     * The layer of this graph cell.
     */
    int m_iLayerNo = 0;

    /**
     * The constructor
     * @param sLabel The value of the label of this graph cell.
     * @param note The Note that this graph cell visualises.
     * @param iLayerNo The layer of this graph cell.
     */
    public DiatonicLatticeNoteGraphCell(String sLabel, Note note, int iLayerNo)
    {
        // The label string becomes the cell's user object.
        super(sLabel);
        m_Note = note;
        m_iLayerNo = iLayerNo;
    }

    /**
     * The step number of the note that this graph cell represents.
     * @return The step number of the note that this graph cell represents.
     */
    byte getStep()
    {
        // The step is read from the Note on every call rather than stored here, so a null Note
        // makes this throw.
        return m_Note.getStepClassNumber();
    }

    /**
     * The Note that this graph cell visualises.
     * @return The Note that this graph cell visualises.
     */
    Note getNote()
    {
        return m_Note;
    }

    /**
     * The layer of this graph cell.
     * @return The layer of this graph cell.
     */
    int getLayerNo()
    {
        return m_iLayerNo;
    }
}
