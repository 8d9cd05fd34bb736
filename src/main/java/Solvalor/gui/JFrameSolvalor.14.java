package Solvalor.gui;
import Solvalor.Note;
import Solvalor.Sequence;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JToggleButton;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import org.jgraph.JGraph;
import org.jgraph.graph.DefaultCellViewFactory;
import org.jgraph.graph.DefaultEdge;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.DefaultGraphModel;
import org.jgraph.graph.DefaultPort;
import org.jgraph.graph.GraphConstants;
import org.jgraph.graph.GraphLayoutCache;
import org.jgraph.graph.GraphModel;

/**
 * Frame that draws each diatonic lattice layer as JGraph cells: layers stacked top to bottom,
 * chords in columns, and each chord's notes in seven rows.
 */
public class JFrameSolvalor extends JFrame {

    static final Dimension DL_DIMENSION_NOTE = new Dimension(32, 16);
    static final Dimension DL_DIMENSION_CHORD_LABEL = new Dimension(32, 12);
    /**
     * Chord box is 32 + 8 = 40 wide and 16 * 7 + 8 + 18 + 12 + 4 = 154 high, room for seven note
     * rows plus the chord label.
     */
    static final Dimension DL_DIMENSION_CHORD = new Dimension(DL_DIMENSION_NOTE.width + 8,
            DL_DIMENSION_NOTE.height * 7 + 8 + 18 + DL_DIMENSION_CHORD_LABEL.height + 4);
    /**
     * The layer label is as tall as a chord box (154) so it spans the whole layer row.
     */
    static final Dimension DL_DIMENSION_LAYER_LABEL = new Dimension(24, DL_DIMENSION_CHORD.height);
    static final Point DL_POINT_LEFT_TOP = new Point(10, 10);
    static final Border DEFAULT_CHORD_BORDER = new LineBorder(Color.LIGHT_GRAY, 1, false);
    static final Border DEFAULT_LAYER_LABEL_BORDER = new EmptyBorder(1, 1, 1, 1);

    private double m_dPixelsPerTonnetzUnit;
    private JGraph m_jgTonnetz = null;
    private AffineTransform m_atScaleTransform;

    private Vector<Vector<Vector<DefaultGraphCell>>> m_vDiatonicLatticeGraphCellLayers = new Vector<Vector<Vector<DefaultGraphCell>>>();
    private Vector<Vector<DefaultGraphCell>> m_vDiatonicLatticeLayerGraphCells = new Vector<Vector<DefaultGraphCell>>();

    private Vector<Boolean> m_vDiatonicLatticeShowHideLayers = new Vector<Boolean>();
    static String PORT_POSITION_TOP = "Top";
    static String PORT_POSITION_BOTTOM = "Bottom";
    static String PORT_POSITION_LEFT = "Left";
    static String PORT_POSITION_RIGHT = "Right";

    Sequence m_sequence = null;

    private JToggleButton jToggleButtonPFP;

    /**
     * Builds a horizontal edge from the source note's right side to the target note's left side.
     * Each note cell reuses its port, so a note gets at most one port of each side.
     */
    DefaultEdge createDiatonicLatticePrimitiveLineEdge(DefaultGraphCell gcSourceNote, DefaultGraphCell gcTargetNote) {
        DefaultEdge edge = new DefaultEdge();

        DefaultPort portSource = null;
        DefaultPort portTarget = null;
        int iNoOfChild = gcSourceNote.getChildCount();
        int iPortNo;
        // If the loop finds no match, iPortNo ends equal to iNoOfChild, and that triggers creating
        // the port below. Every child must be a DefaultPort with a user object.
        for (iPortNo = 0; iPortNo < iNoOfChild; iPortNo++) {
            portSource = (DefaultPort) gcSourceNote.getChildAt(iPortNo);
            if (portSource.getUserObject().equals(PORT_POSITION_RIGHT)) {
                break;
            }
        }
        // Port offsets are given in thousandths of the cell's size
        if (iPortNo >= iNoOfChild) {
            int iMiddle = 500;
            portSource = new DefaultPort(PORT_POSITION_RIGHT);
            GraphConstants.setOffset(portSource.getAttributes(), new Point(1000, iMiddle));
            gcSourceNote.add(portSource);
        }
        iNoOfChild = gcTargetNote.getChildCount();
        for (iPortNo = 0; iPortNo < iNoOfChild; iPortNo++) {
            portTarget = (DefaultPort) gcTargetNote.getChildAt(iPortNo);
            if (portTarget.getUserObject().equals(PORT_POSITION_LEFT)) {
                break;
            }
        }
        if (iPortNo >= iNoOfChild) {
            portTarget = new DefaultPort(PORT_POSITION_LEFT);
            int iMiddle = 500;
            GraphConstants.setOffset(portTarget.getAttributes(), new Point(0, iMiddle));
            gcTargetNote.add(portTarget);
        }
        edge.setSource(portSource);
        edge.setTarget(portTarget);
        // Both notes need a gradient colour set, because both colours are dereferenced below.
        Color colorSourceNote = GraphConstants.getGradientColor(gcSourceNote.getAttributes());
        Color colorTargetNote = GraphConstants.getGradientColor(gcTargetNote.getAttributes());
        Color color = new Color((colorSourceNote.getRed() + colorTargetNote.getRed()) / 2,
                (colorSourceNote.getGreen() + colorTargetNote.getGreen()) / 2,
                (colorSourceNote.getBlue() + colorTargetNote.getBlue()) / 2);
        color = color.brighter();
        // The edge is shaded from the source note's colour to the target note's colour.
        GraphConstants.setBackground(edge.getAttributes(), colorSourceNote);
        GraphConstants.setGradientColor(edge.getAttributes(), colorTargetNote);
        GraphConstants.setLineWidth(edge.getAttributes(), 2.5f);
        GraphConstants.setSelectable(edge.getAttributes(), false);
        return edge;
    }

    /**
     * Joins one chord to its copy in another layer, from the source's bottom middle to the
     * target's top middle. Returns null if the two cells hold different original chords.
     */
    DiatonicLatticeLayerLineEdge createDiatonicLatticeLayerLineBetweenChords(DiatonicLatticeChordGraphCell cgcSource, DiatonicLatticeChordGraphCell cgcTarget) {
        if (cgcSource.getOriginalChordNo() != cgcTarget.getOriginalChordNo()) {
            System.out.println("DEBUG: In createDiatonicLatticeLayerLineBetweenChords, Source and Target chord graph cells' original chord nos are different.");
            return null;
        }
        DiatonicLatticeLayerLineEdge edge = new DiatonicLatticeLayerLineEdge(cgcSource.getOriginalChordNo(), cgcSource.getLayerNo(), cgcTarget.getLayerNo());

        DefaultPort portSource;
        // Only the first two children are looked at. If child 0 is not the wanted port, child 1 is
        // taken without checking its tag.
        if (cgcSource.getChildCount() >= 2) {
            portSource = (DefaultPort) cgcSource.getChildAt(0);
            if (!portSource.getUserObject().equals(PORT_POSITION_BOTTOM)) {
                portSource = (DefaultPort) cgcSource.getChildAt(1);
            }
        } else {
            int iMiddle = 500;
            portSource = new DefaultPort(PORT_POSITION_BOTTOM);
            GraphConstants.setOffset(portSource.getAttributes(), new Point(iMiddle, 1000));
            cgcSource.add(portSource);
        }
        DefaultPort portTarget;
        if (cgcTarget.getChildCount() >= 2) {
            portTarget = (DefaultPort) cgcTarget.getChildAt(0);
            if (!portTarget.getUserObject().equals(PORT_POSITION_TOP)) {
                portTarget = (DefaultPort) cgcTarget.getChildAt(1);
            }
        } else {
            portTarget = new DefaultPort(PORT_POSITION_TOP);
            int iMiddle = 500;
            GraphConstants.setOffset(portTarget.getAttributes(), new Point(iMiddle, 0));
            cgcTarget.add(portTarget);
        }
        edge.setSource(portSource);
        edge.setTarget(portTarget);
        GraphConstants.setSelectable(edge.getAttributes(), false);
        GraphConstants.setEditable(edge.getAttributes(), false);
        GraphConstants.setMoveable(edge.getAttributes(), false);
        GraphConstants.setLineColor(edge.getAttributes(), getChordColor(cgcSource.getOriginalChordNo()));
        GraphConstants.setLineWidth(edge.getAttributes(), 2.0f);
        return edge;
    }

    DiatonicLatticeChordGraphCell getDiatonicLatticeChordGraphCellInLayer(int iLayerNo, int iOriginalChordNo) {
        // Element 0 of each layer's entry must be its DiatonicLatticeLayerGraphCell.
        Vector<DefaultGraphCell> vLayerOutlineAndLabel = m_vDiatonicLatticeLayerGraphCells.get(iLayerNo);
        DiatonicLatticeLayerGraphCell lgcLayer = (DiatonicLatticeLayerGraphCell) vLayerOutlineAndLabel.get(0);
        return lgcLayer.getChordGraphCell(iOriginalChordNo);
    }

    DiatonicLatticeLayerGraphCell createDiatonicLatticeLayerGraphCell(int iLayerNo, Vector<DiatonicLatticeChordGraphCell> vChordGraphCells) {
        DiatonicLatticeLayerGraphCell gcLayer = new DiatonicLatticeLayerGraphCell(iLayerNo, vChordGraphCells);
        Rectangle rectBoundary = getDiatonicLatticeBoundsForLayer(iLayerNo);
        int iXOffset = getDiatonicLatticeXOffsetForLayer(iLayerNo);
        // The layer and its label get the same per-layer x offset, so they stay aligned.
        rectBoundary.x += iXOffset;
        GraphConstants.setBounds(gcLayer.getAttributes(), rectBoundary);
        GraphConstants.setOpaque(gcLayer.getAttributes(), false);
        GraphConstants.setMoveable(gcLayer.getAttributes(), false);
        GraphConstants.setSizeable(gcLayer.getAttributes(), false);
        GraphConstants.setEditable(gcLayer.getAttributes(), false);
        GraphConstants.setSelectable(gcLayer.getAttributes(), false);
        GraphConstants.setBorder(gcLayer.getAttributes(), DEFAULT_CHORD_BORDER);
        return gcLayer;
    }

    DefaultGraphCell createDiatonicLatticeLayerLabelGraphCell(int iLayerNo) {
        // Labels are 1-based: layer 0 shows "1".
        DefaultGraphCell gcLayerLabel = new DefaultGraphCell((iLayerNo + 1) + "");
        Rectangle rectLayerLabel = getDiatonicLatticeBoundsForLayerLabel(iLayerNo);
        int iXOffset = getDiatonicLatticeXOffsetForLayer(iLayerNo);
        rectLayerLabel.x += iXOffset;
        GraphConstants.setOpaque(gcLayerLabel.getAttributes(), true);
        GraphConstants.setBounds(gcLayerLabel.getAttributes(), rectLayerLabel);
        GraphConstants.setMoveable(gcLayerLabel.getAttributes(), false);
        GraphConstants.setSizeable(gcLayerLabel.getAttributes(), false);
        GraphConstants.setEditable(gcLayerLabel.getAttributes(), false);
        GraphConstants.setSelectable(gcLayerLabel.getAttributes(), true);
        GraphConstants.setBorder(gcLayerLabel.getAttributes(), DEFAULT_LAYER_LABEL_BORDER);

        return gcLayerLabel;
    }

    Rectangle getDiatonicLatticeBoundsForLayerLabel(int iLayerNo) {
        Rectangle rectLayerBounds = getDiatonicLatticeBoundsForLayer(iLayerNo);
        // The 3 px inset matches the 3 px margin in the chord x and y offsets.
        return new Rectangle(rectLayerBounds.x + 3, rectLayerBounds.y + 3, DL_DIMENSION_LAYER_LABEL.width, DL_DIMENSION_LAYER_LABEL.height);
    }

    void createDiatonicLatticeGraphCellsForAllLayers() {
        if (m_sequence == null) {
            return;
        }
        int nLayers = m_sequence.getConcatenation().getNumberOfLayers();
        // Cleared first so that a rebuild does not append the layers a second time.
        m_vDiatonicLatticeGraphCellLayers.clear();
        for (int i = 0; i < nLayers; i++) {
            Vector<Vector<DefaultGraphCell>> vLayer = createDiatonicLatticeGraphCellsForLayer(i);
            m_vDiatonicLatticeGraphCellLayers.add(vLayer);
        }
    }

    void updateDiatonicLatticeLayerChordGraphCells(Vector<Vector<Integer>> vLayerChordNumbersSelected, Vector<Integer> vLayerNumbersToBeRemoved) {
        int nLayers = m_vDiatonicLatticeGraphCellLayers.size();
        int iShallowestLayerUpdated = -1;

        for (int i = 0; i < vLayerChordNumbersSelected.size(); i++) {
            if (vLayerChordNumbersSelected.get(i).size() > 0) {
                iShallowestLayerUpdated = i;
                break;
            }
        }

        removeDiatonicLatticeLines();

        // Layers are dropped from the end backwards, so each removal leaves the indices still to
        // be removed unchanged. Layers shallower than the first one with a selected chord are
        // kept, and the rest are rebuilt.
        for (int i = nLayers - 1; i >= iShallowestLayerUpdated; i--) {
            m_vDiatonicLatticeGraphCellLayers.removeElementAt(i);
            m_vDiatonicLatticeLayerGraphCells.removeElementAt(i);
        }
        // Reverse order keeps the remaining indices valid, provided the list is ascending.
        for (int i = vLayerNumbersToBeRemoved.size() - 1; i >= 0; i--) {
            int iLayerNo = vLayerNumbersToBeRemoved.get(i);
            m_vDiatonicLatticeShowHideLayers.removeElementAt(iLayerNo);
        }

        // The count is read again because the sequence may now hold a different number of layers.
        nLayers = m_sequence.getConcatenation().getNumberOfLayers();

        for (int i = iShallowestLayerUpdated; i < nLayers; i++) {
            Vector<Vector<DefaultGraphCell>> vLayer = createDiatonicLatticeGraphCellsForLayer(i);
            m_vDiatonicLatticeGraphCellLayers.add(vLayer);
        }
    }

    void insertDiatonicLatticeLayerChordGraphCells(int iLayerNo) {
        // Layer 0 is rejected. iLayerNo equal to the current size means append.
        if (iLayerNo <= 0 || iLayerNo > m_vDiatonicLatticeGraphCellLayers.size()) {
            System.out.println("ERROR: JFrameSolvalor.insertDiatonicLatticeLayerChordGraphCells - invalid layer number");
            return;
        }
        if (m_vDiatonicLatticeGraphCellLayers.size() == iLayerNo) {
            Vector<Vector<DefaultGraphCell>> vLayer = createDiatonicLatticeGraphCellsForLayer(iLayerNo);
            m_vDiatonicLatticeGraphCellLayers.add(vLayer);
            m_vDiatonicLatticeShowHideLayers.add(new Boolean(true));
        } else {
            int nLayers = m_vDiatonicLatticeGraphCellLayers.size();
            // Every layer from iLayerNo on is discarded and rebuilt, so the list ends one longer
            // than before: nLayers + 1 entries.
            for (int i = nLayers - 1; i >= iLayerNo; i--) {
                m_vDiatonicLatticeGraphCellLayers.removeElementAt(i);
            }
            Vector<Vector<DefaultGraphCell>> vLayer = createDiatonicLatticeGraphCellsForLayer(iLayerNo);
            m_vDiatonicLatticeGraphCellLayers.add(vLayer);

            for (int i = iLayerNo + 1; i <= nLayers; i++) {
                vLayer = createDiatonicLatticeGraphCellsForLayer(i);
                m_vDiatonicLatticeGraphCellLayers.add(vLayer);
            }
            m_vDiatonicLatticeShowHideLayers.insertElementAt(new Boolean(true), iLayerNo);
        }
    }

    void addChordsGraphCellsToDiatonicLatticeLayer(int iLayerNo) {
        if (iLayerNo <= 0 || iLayerNo > m_vDiatonicLatticeGraphCellLayers.size()) {
            System.out.println("ERROR: JFrameSolvalor.addChordsGraphCellsToDiatonicLatticeLayer - invalid layer number");
            return;
        }
        if (m_vDiatonicLatticeGraphCellLayers.size() == iLayerNo) {
            Vector<Vector<DefaultGraphCell>> vLayer = createDiatonicLatticeGraphCellsForLayer(iLayerNo);
            m_vDiatonicLatticeGraphCellLayers.add(vLayer);
            m_vDiatonicLatticeShowHideLayers.add(new Boolean(true));
        } else {
            Vector<Vector<DefaultGraphCell>> vLayer = createDiatonicLatticeGraphCellsForLayer(iLayerNo);
            // Only this layer's cells are replaced. Layer count and visibility flags are
            // unchanged.
            m_vDiatonicLatticeGraphCellLayers.setElementAt(vLayer, iLayerNo);
        }
    }

    Point getDiatonicLatticeStartingPointForChord(int iLayerNo, int iChordNo) {
        int x = DL_POINT_LEFT_TOP.x;
        int y = DL_POINT_LEFT_TOP.y;
        int nVisibleLayers = 0;

        // Only visible layers above this one take up vertical space
        for (int i = 0; i < iLayerNo; i++) {
            // The show/hide vector needs an entry for every layer below iLayerNo.
            if (m_vDiatonicLatticeShowHideLayers.get(i).booleanValue()) {
                nVisibleLayers++;
            }
        }

        // Chords start 3 + 24 + 3 = 30 px into the layer, clear of the layer label.
        int iXOffsetLayerCell = 3 + DL_DIMENSION_LAYER_LABEL.width + 3;
        int iYOffsetLayerCell = 3;

        // Chords sit 10 + 40 = 50 px apart. Example: chord 2 starts at x = 10 + 100 + 30 = 140.
        x += (10 + DL_DIMENSION_CHORD.width) * iChordNo + iXOffsetLayerCell;
        // Each visible layer above takes 30 + 154 + 3 * 2 = 190 px. Hidden layers take none, so
        // showing or hiding a layer moves every layer below it.
        y += (30 + DL_DIMENSION_CHORD.height + iYOffsetLayerCell * 2) * nVisibleLayers + iYOffsetLayerCell;

        return new Point(x, y);
    }

    Rectangle getDiatonicLatticeBoundsForChord(int iLayerNo, int iChordNo) {
        Point pointStart = getDiatonicLatticeStartingPointForChord(iLayerNo, iChordNo);
        return new Rectangle(pointStart.x, pointStart.y, DL_DIMENSION_CHORD.width, DL_DIMENSION_CHORD.height);
    }

    Rectangle getDiatonicLatticeBoundsForNote(int iLayerNo, int iChordNo, Note note) {
        Point pointStart = getDiatonicLatticeStartingPointForChord(iLayerNo, iChordNo);
        int x = pointStart.x + 4;
        int iRotation = m_sequence.getConcatenation().getDiatonicLattice(iLayerNo).getRotation();
        // Adding 7 keeps the value non-negative when the step class is below the rotation, for
        // steps and rotation in 0..6. Example: step 1, rotation 3 gives (1 - 3 + 7) % 7 = 5.
        int iYPos = (note.getStepClassNumber() - iRotation + 7) % 7;
        // Rows fill from the bottom: iYPos 0 is lowest and 6 is highest, 19 px apart. The first
        // row starts 2 + 12 + 2 + 4 = 20 px below the chord top, so iYPos 6 sits at +20 and iYPos
        // 0 at +134, ending at +150, inside the 154 px box.
        int y = pointStart.y + 2 + DL_DIMENSION_CHORD_LABEL.height + 2 + 4 + (DL_DIMENSION_NOTE.height + 4 - 1) * (6 - iYPos);
        return new Rectangle(x, y, DL_DIMENSION_NOTE.width, DL_DIMENSION_NOTE.height);
    }

    Rectangle getDiatonicLatticeBoundsForChordLabel(int iLayerNo, int iChordNo) {
        Point pointStart = getDiatonicLatticeStartingPointForChord(iLayerNo, iChordNo);
        pointStart.x += 4;
        pointStart.y += 2;
        return new Rectangle(pointStart.x, pointStart.y, DL_DIMENSION_CHORD_LABEL.width, DL_DIMENSION_CHORD_LABEL.height);
    }

    private void initializeTonnetzJGraph() {
        // A second call only redraws the existing graph.
        if (m_jgTonnetz != null) {
            redrawTonnetzJGraph();
            return;
        }

        GraphModel model = new DefaultGraphModel();
        GraphLayoutCache view = new GraphLayoutCache(model,
                new DefaultCellViewFactory());
        m_jgTonnetz = new JGraph(model, view);
        updateNumberVisibleGrids(2);

        // Flips the y axis so that larger Tonnetz y values are drawn higher on screen.
        m_atScaleTransform = AffineTransform.getScaleInstance(1.0, -1.0);
        redrawTonnetzJGraph();
        updateTonnetzCoordinateSystem();
        redrawTonnetzJGraph();

        if (m_sequence == null) {
            return;
        }
    }

    public double getPixelsPerTonnetzUnit() {
        return m_dPixelsPerTonnetzUnit;
    }

    public void popUpShowPFPButton() {
        // Clears the toggle state. setSelected does not fire action listeners.
        jToggleButtonPFP.setSelected(false);
    }
}
