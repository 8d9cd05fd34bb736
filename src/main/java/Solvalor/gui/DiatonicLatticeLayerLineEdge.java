package Solvalor.gui;

import org.jgraph.graph.DefaultEdge;

/**
 * An edge that connects different layers of the diatonic lattice view.
 */
public class DiatonicLatticeLayerLineEdge extends DefaultEdge
{
    /**
     * The layer number of the source layer of this edge.
     */
    private int m_iSourceLayerNo;

    /**
     * The layer number of the target layer of this edge.
     */
    private int m_iTargetLayerNo;
    
    /**
     * The sequence position of the original chord this edge belongs to.
     */
    private int m_iOriginalChordNo;

    /**
     * Constructor.
     * @param iOriginalChordNo The sequence position of the original chord.
     * @param iSourceLayerNo The layer number of the source layer.
     * @param iTargetLayerNo The layer number of the target layer.
     */
    public DiatonicLatticeLayerLineEdge(int iOriginalChordNo, int iSourceLayerNo, int iTargetLayerNo)
    {
        // Only the numbers are stored. Nothing here ties them to the edge's graph source and
        // target, or requires the source and target layers to differ.
        m_iOriginalChordNo = iOriginalChordNo;
        m_iSourceLayerNo = iSourceLayerNo;
        m_iTargetLayerNo = iTargetLayerNo;
    }

    /**
     * The layer number of the source layer of this edge.
     * @return The layer number of the source layer of this edge.
     */
    int getSourceLayerNo()
    {
        return m_iSourceLayerNo;
    }

    /**
     * The layer number of the target layer of this edge.
     * @return The layer number of the target layer of this edge.
     */
    int getTargetLayerNo()
    {
        return m_iTargetLayerNo;
    }
    
    /**
     * The sequence position of the original chord this edge belongs to.
     * @return The sequence position of the original chord this edge belongs to.
     */
    int getOriginalChordNo()
    {
        // Together with the layer numbers, this identifies which chord's cells in the two layers
        // the edge joins.
        return m_iOriginalChordNo;
    }
}
