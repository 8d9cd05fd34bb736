package Solvalor.gui;

import java.util.Vector;

import org.jgraph.graph.DefaultGraphCell;

/**
 * A layer is a collection of chord graph cells that are part of a diatonic lattice diagram.
 */
public class DiatonicLatticeLayerGraphCell extends DefaultGraphCell
{
    /**
     * The layer number.
     */
    int m_iLayerNo;

    /**
     * The chord graph cells in this layer.
     */
    Vector<DiatonicLatticeChordGraphCell> m_vChordGraphCells = new Vector<DiatonicLatticeChordGraphCell>();

    /**
     * Constructor.
     * @param iLayerNo The layer number.
     * @param vChordGraphCells The chord graph cells of this layer.
     */
    public DiatonicLatticeLayerGraphCell(int iLayerNo, Vector<DiatonicLatticeChordGraphCell> vChordGraphCells)
    {
        m_iLayerNo = iLayerNo;
        // The caller's vector replaces the initial empty one and stays shared with the caller; a
        // null here makes getChordGraphCell throw.
        m_vChordGraphCells = vChordGraphCells;
    }

    /**
     * The layer number. It represents the location of this layer in the diatonic lattice.
     * @return The layer number.
     */
    public int getLayerNo()
    {
        return m_iLayerNo;
    }

    /**
     * The chord graph cells in this layer.
     * @return The chord graph cells in this layer.
     */
    Vector<DiatonicLatticeChordGraphCell> getDiatonicLatticeChordGraphCells()
    {
        return m_vChordGraphCells;
    }

    /**
     * Gets the chord graph cell of the chord at the specified position in the sequence.
     * @param iOriginalChordNo The sequence position of the chord.
     * @return The chord graph cell of the chord at the specified position in the sequence.
     */
    public DiatonicLatticeChordGraphCell getChordGraphCell(int iOriginalChordNo)
    {
        // Linear scan by sequence position. The first matching chord cell wins, and the result is
        // null when this layer has no chord with that position.
        for (int i = 0; i < m_vChordGraphCells.size(); i++)
        {
            if (m_vChordGraphCells.get(i).getOriginalChordNo() == iOriginalChordNo)
                return m_vChordGraphCells.get(i);
        }
        return null;
    }
}
