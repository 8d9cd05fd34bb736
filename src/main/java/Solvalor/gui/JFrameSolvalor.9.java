package Solvalor.gui;

import Solvalor.Chord;
import Solvalor.Key;
import Solvalor.PitchClass;
import Solvalor.Sequence;
import Solvalor.StepClassSet;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Rectangle2D;
import java.util.Hashtable;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jgraph.JGraph;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.GraphConstants;

/**
 * Graphical user interface for the Solvalor system.
 *
 */

public class JFrameSolvalor extends JFrame {
    /**
     * ChartPanel for the pitch-time and pitch class-time graphs
     */
    private ChartPanel m_chartPanel = new ChartPanel(null);

    /**
     * F-P-S Rings
     */
    private Hashtable<Integer, JGraphFPSRing> m_htFPSRings =
        new Hashtable<Integer, JGraphFPSRing>();

    /**
     * F-P-S Vertex labels
     */
    private Hashtable<Integer, Vector<String>> m_htFPSVertexLabels =
        new Hashtable<Integer, Vector<String>>();

    /**
     * Key to reach the chord F-P-S Ring from the Hashtable m_htFPSRings
     */
    final static Integer CHORD_RING_KEY = new Integer(0);

    /**
     * Key to reach the ninth chord F-P-S Ring from the Hashtable m_htFPSRings
     */
    final static Integer NINTH_CHORD_RING_KEY = new Integer(1);

    /**
     * Key to reach the Diatonic F-P-S Ring from the Hashtable m_htFPSRings
     */
    final static Integer DIATONIC_RING_KEY = new Integer(2);

    /**
     * Key to reach the Inflection F-P-S Ring from the Hashtable m_htFPSRings
     */
    final static Integer INFLECTION_RING_KEY = new Integer(3);

    /**
     * Key to reach the Chromatic F-P-S Ring from the Hashtable m_htFPSRings
     */
    final static Integer CHROMATIC_RING_KEY = new Integer(4);

    /**
     * Null until a sequence is loaded; drawFPSRings then shows default labels instead of the
     * labels of a chord.
     */
    Sequence m_sequence = null;

    private JButton jButtonInsertLayer;
    private JButton jButtonPromoteChords;
    private JButton jButtonRemoveChords;
    private JButton jButtonRemoveSelection;
    private JButton jButtonSelectChord;
    private JCheckBoxMenuItem jCheckBoxMenuItemFunctionBass;
    private JCheckBoxMenuItem jCheckBoxMenuItemRomanNumeral;
    private JCheckBoxMenuItem jCheckBoxMenuItemShowLines;
    private JCheckBoxMenuItem jCheckBoxMenuItemShowPFP;
    private JLabel jLabelRotateLattice;
    private JList jListChords;
    private JMenuItem jMenuItemInsertLayer;
    private JMenuItem jMenuItemPromoteChords;
    private JMenuItem jMenuItemRemoveChords;
    private JRadioButtonMenuItem jRadioButtonMenuItemDiatonicLattice;
    private JRadioButtonMenuItem jRadioButtonMenuItemFPSView;
    private JRadioButtonMenuItem jRadioButtonMenuItemPitchClassTime;
    private JRadioButtonMenuItem jRadioButtonMenuItemPitchTime;
    private JRadioButtonMenuItem jRadioButtonMenuItemShowNoteNames;
    private JRadioButtonMenuItem jRadioButtonMenuItemShowNumbers;
    private JRadioButtonMenuItem jRadioButtonMenuItemTonnetz;
    private JRadioButtonMenuItem jRadioButtonMenuItemZoom100;
    private JRadioButtonMenuItem jRadioButtonMenuItemZoom125;
    private JRadioButtonMenuItem jRadioButtonMenuItemZoom150;
    private JRadioButtonMenuItem jRadioButtonMenuItemZoom200;
    private JRadioButtonMenuItem jRadioButtonMenuItemZoom50;
    private JRadioButtonMenuItem jRadioButtonMenuItemZoomCustom;
    private JSlider jSliderChordNumber;
    private JSpinner jSpinnerChordNumber;
    private JSpinner jSpinnerRotateLattice;
    private JToggleButton jToggleButtonDiatonicLatticeView;
    private JToggleButton jToggleButtonFPSRingView;
    private JToggleButton jToggleButtonFunctionBass;
    private JToggleButton jToggleButtonPFP;
    private JToggleButton jToggleButtonPitchClassTimeGraphView;
    private JToggleButton jToggleButtonPitchTimeGraphView;
    private JToggleButton jToggleButtonRomanNumerals;
    private JToggleButton jToggleButtonSelectRange;
    private JToggleButton jToggleButtonShowLines;
    private JToggleButton jToggleButtonShowNoteNames;
    private JToggleButton jToggleButtonShowNumbers;
    private JToggleButton jToggleButtonTonnetzView;
    private JToolBar jToolBarShowHideLayers;

    /**
     * Undoes the settings of a view (2 to 4, numbered as in getCurrentView) or clears a paired
     * menu item and toolbar toggle (10, 11, 14, 15). Any other ID, including views 0 and 1, does
     * nothing.
     */
    void setMenuToolbarButtonsDisabled(int iMenuID) {
        switch (iMenuID) {
            case 2:
                setMenuVisible(iMenuID, false);
                jToggleButtonShowNoteNames.setEnabled(false);
                jToggleButtonShowNumbers.setEnabled(false);
                // Leaving the Tonnetz puts back the percentage zoom labels and the custom zoom
                // item that case 2 of setMenuToolbarButtonsEnabled replaces.
                jRadioButtonMenuItemZoom100.setText("100%");
                jRadioButtonMenuItemZoom125.setText("125%");
                jRadioButtonMenuItemZoom150.setText("150%");
                jRadioButtonMenuItemZoom200.setText("200%");
                jRadioButtonMenuItemZoom50.setText("50%");
                jRadioButtonMenuItemZoomCustom.setEnabled(true);
                jButtonSelectChord.setEnabled(false);
                jButtonRemoveSelection.setEnabled(false);
                jToggleButtonSelectRange.setEnabled(false);
                jListChords.setEnabled(false);
                break;
            case 4:
                setMenuVisible(iMenuID, false);
                jToggleButtonShowNoteNames.setEnabled(false);
                jToggleButtonShowNumbers.setEnabled(false);
                break;
            case 3:
                setMenuVisible(iMenuID, false);
                jToggleButtonShowNoteNames.setEnabled(false);
                jToggleButtonShowNumbers.setEnabled(false);
                jToggleButtonShowLines.setEnabled(false);
                jToggleButtonPFP.setEnabled(false);
                jSpinnerRotateLattice.setEnabled(false);
                jLabelRotateLattice.setEnabled(false);
                jButtonPromoteChords.setEnabled(false);
                jButtonInsertLayer.setEnabled(false);
                jButtonRemoveChords.setEnabled(false);
                jMenuItemPromoteChords.setEnabled(false);
                jMenuItemRemoveChords.setEnabled(false);
                jMenuItemInsertLayer.setEnabled(false);
                // The layer toolbar is shown again only by case 3 of setMenuToolbarButtonsEnabled.
                jToolBarShowHideLayers.setVisible(false);
                break;
            case 10:
                jCheckBoxMenuItemRomanNumeral.setSelected(false);
                jToggleButtonRomanNumerals.setSelected(false);
                break;
            case 11:
                jCheckBoxMenuItemFunctionBass.setSelected(false);
                jToggleButtonFunctionBass.setSelected(false);
                break;
            case 14:
                jToggleButtonShowLines.setSelected(false);
                jCheckBoxMenuItemShowLines.setSelected(false);
                break;
            case 15:
                jToggleButtonPFP.setSelected(false);
                jCheckBoxMenuItemShowPFP.setSelected(false);
                break;
            default: break;
        }
    }

    /**
     * The first selected toggle wins; with none selected this returns 0, the same as the
     * pitch-time graph.
     */
    int getCurrentView() {
        if (jToggleButtonPitchTimeGraphView.isSelected()) return 0;
        if (jToggleButtonPitchClassTimeGraphView.isSelected()) return 1;
        if (jToggleButtonTonnetzView.isSelected()) return 2;
        if (jToggleButtonDiatonicLatticeView.isSelected()) return 3;
        if (jToggleButtonFPSRingView.isSelected()) return 4;
        return 0;
    }

    /**
     * Selects a view or switches on a paired option. View cases disable the other views' controls
     * first and then enable their own, so a control shared with another view ends up enabled.
     */
    void setMenuToolbarButtonsEnabled(int iMenuID) {
        switch (iMenuID) {
            case 0:
                setMenuToolbarButtonsDisabled(3);
                setMenuToolbarButtonsDisabled(2);
                jToggleButtonPitchTimeGraphView.setSelected(true);
                jRadioButtonMenuItemPitchTime.setSelected(true);
                jSliderChordNumber.setEnabled(true);
                jSpinnerChordNumber.setEnabled(true);
                break;
            case 1:
                // Disabling view 3 turns off the rotate spinner and its label, so they must be
                // enabled after this call, not before it.
                setMenuToolbarButtonsDisabled(3);
                setMenuToolbarButtonsDisabled(2);
                jSpinnerRotateLattice.setEnabled(true);
                // Rotation goes back to 0 every time this view is entered.
                jSpinnerRotateLattice.setValue(new Integer(0));
                jLabelRotateLattice.setEnabled(true);
                jToggleButtonPitchClassTimeGraphView.setSelected(true);
                jRadioButtonMenuItemPitchClassTime.setSelected(true);
                jSliderChordNumber.setEnabled(true);
                jSpinnerChordNumber.setEnabled(true);
                break;
            case 2:
                setMenuVisible(iMenuID, true);
                setMenuToolbarButtonsDisabled(3);
                jToggleButtonShowNoteNames.setEnabled(true);
                jToggleButtonShowNumbers.setEnabled(true);
                jToggleButtonTonnetzView.setSelected(true);
                jRadioButtonMenuItemTonnetz.setSelected(true);
                // The Tonnetz uses fixed zoom steps, so the percentage labels become level names
                // and custom zoom stays off until another view restores them.
                jRadioButtonMenuItemZoom100.setText("Zoom Level 2");
                jRadioButtonMenuItemZoom125.setText("Zoom Level 3");
                jRadioButtonMenuItemZoom150.setText("Zoom Level 4");
                jRadioButtonMenuItemZoom200.setText("Zoom Level 5");
                jRadioButtonMenuItemZoom50.setText("Zoom Level 1");
                jRadioButtonMenuItemZoomCustom.setEnabled(false);
                jButtonSelectChord.setEnabled(true);
                jButtonRemoveSelection.setEnabled(true);
                jToggleButtonSelectRange.setEnabled(true);
                jListChords.setEnabled(true);
                jSliderChordNumber.setEnabled(true);
                jSpinnerChordNumber.setEnabled(true);
                break;
            case 3:
                setMenuVisible(iMenuID, true);
                setMenuToolbarButtonsDisabled(2);
                jToggleButtonShowNoteNames.setEnabled(true);
                jToggleButtonShowNumbers.setEnabled(true);
                jToggleButtonShowLines.setEnabled(true);
                jToggleButtonPFP.setEnabled(true);
                jSpinnerRotateLattice.setEnabled(true);
                jLabelRotateLattice.setEnabled(true);
                jButtonPromoteChords.setEnabled(true);
                jButtonInsertLayer.setEnabled(true);
                jButtonRemoveChords.setEnabled(true);
                jMenuItemPromoteChords.setEnabled(true);
                jMenuItemRemoveChords.setEnabled(true);
                jMenuItemInsertLayer.setEnabled(true);
                jToggleButtonDiatonicLatticeView.setSelected(true);
                jRadioButtonMenuItemDiatonicLattice.setSelected(true);
                jToolBarShowHideLayers.setVisible(true);
                break;
            case 4:
                setMenuVisible(iMenuID, true);
                setMenuToolbarButtonsDisabled(3);
                setMenuToolbarButtonsDisabled(2);
                jToggleButtonShowNoteNames.setEnabled(true);
                jToggleButtonShowNumbers.setEnabled(true);
                jToggleButtonFPSRingView.setSelected(true);
                jRadioButtonMenuItemFPSView.setSelected(true);
                jSliderChordNumber.setEnabled(true);
                jSpinnerChordNumber.setEnabled(true);
                break;
            case 10:
                jCheckBoxMenuItemRomanNumeral.setSelected(true);
                jToggleButtonRomanNumerals.setSelected(true);
                break;
            case 11:
                jCheckBoxMenuItemFunctionBass.setSelected(true);
                jToggleButtonFunctionBass.setSelected(true);
                break;
            case 12:
                jToggleButtonShowNoteNames.setSelected(true);
                jRadioButtonMenuItemShowNoteNames.setSelected(true);
                break;
            case 13:
                jToggleButtonShowNumbers.setSelected(true);
                jRadioButtonMenuItemShowNumbers.setSelected(true);
                break;
            case 14:
                jToggleButtonShowLines.setSelected(true);
                jCheckBoxMenuItemShowLines.setSelected(true);
                break;
            case 15:
                jToggleButtonPFP.setSelected(true);
                jCheckBoxMenuItemShowPFP.setSelected(true);
                break;
            default: break;
        }
    }

    ChartPanel getChartPanel() { return m_chartPanel; }

    JFreeChart getPitchTimeGraph() {
        return m_chartPanel.getChart();
    }

    JGraph getTonnetzJGraph() {
        return m_jgTonnetz;
    }

    JGraph getDiatonicLatticeJGraph() {
        return m_jgDiatonicLattice;
    }

    JGraph getFPSViewJGraph() {
        return m_jgFilteredPointSymmetry;
    }

    /**
     * JGraph used to display the Tonnetz (harmonic network).
     */
    private JGraph m_jgTonnetz = null;

    /**
     * JGraph used to display the Diatonic Lattice.
     */
    private JGraph m_jgDiatonicLattice = null;

    /**
     * JGraph used to display the Filtered Point Symmetry (F-P-S) view.
     */
    private JGraph m_jgFilteredPointSymmetry = null;

    /**
     * The scale Transform used to magnify and minimize the jgraphs
     */
    private AffineTransform m_atScaleTransform;

    /**
     * The coordinate system Transform used by the Tonnetz, Diatonic Lattice, and F-P-S view.
     */
    private AffineTransform m_atTranslationTransform;

    /**
     * Moves a cell's top-left corner back through the inverse of the given transform and keeps its
     * size. It returns early if either transform field is null, even though only the parameter is
     * applied.
     */
    void inverseTransformCell(DefaultGraphCell graphCell,
                              AffineTransform atTranslationTransform)
                              throws NoninvertibleTransformException {
        if (m_atTranslationTransform == null ||
            m_atScaleTransform == null) {
            System.out.println(
                "m_atCartesianTransform is null. Transformation cannot be done.");
            return;
        }

        Class clObj = graphCell.getClass();
        String sClassName = clObj.getName();

        // A cell whose runtime class name lacks "GraphCell" is left as it is.
        if (sClassName.indexOf("GraphCell") == -1) return;

        Rectangle2D rectangle2D =
            GraphConstants.getBounds(graphCell.getAttributes());
        // The bounds become integers, and getBounds floors the location, so fractional positions
        // are lost.
        Rectangle rect = rectangle2D.getBounds();

        /* calculate the values for the new Bounds */
        Point pt = rect.getLocation();
        Point ptNew = new Point();
        // The result is rounded to the nearest integer point, so with a non-integer scale,
        // repeated transform and inverse round trips can drift by a pixel.
        atTranslationTransform.inverseTransform(pt, ptNew);

        GraphConstants.setBounds(graphCell.getAttributes(),
                          new Rectangle(ptNew, rect.getSize()));
    }

    /**
     * Forward counterpart of inverseTransformCell, with the same null check, class-name filter and
     * integer rounding. The size is kept.
     */
    void transformCell(DefaultGraphCell graphCell,
                              AffineTransform atTranslationTransform) {
        if (m_atTranslationTransform == null ||
            m_atScaleTransform == null) {
            System.out.println(
                "m_atCartesianTransform is null. Transformation cannot be done.");
            return;
        }

        Class clObj = graphCell.getClass();
        String sClassName = clObj.getName();

        if (sClassName.indexOf("GraphCell") == -1) return;

        Rectangle2D rectangle2D =
            GraphConstants.getBounds(graphCell.getAttributes());
        Rectangle rect = rectangle2D.getBounds();

        /* calculate the values for the new Bounds */
        Point pt = rect.getLocation();
        Point ptNew = new Point();
        atTranslationTransform.transform(pt, ptNew);

        GraphConstants.setBounds(graphCell.getAttributes(),
                          new Rectangle(ptNew, rect.getSize()));
    }

    /**
     * Transform the cells back with the inverse of the combined scale and
     * translation transform.
     *
     * @param rdgCells JGraph cells to be transformed.
     */
    void inverseTransformCellArray(Object[] rdgCells) {
        // The scale concatenated with the translation maps a point as scale(translation(p)). For
        // example, a scale of 2 with a translation by (10, 5) sends (3, 4) to (26, 18), and the
        // inverse brings (26, 18) back to (3, 4). Both fields must be set, since the copy is made
        // before any null check.
        AffineTransform atTranslationTransform =
            new AffineTransform(m_atScaleTransform);
        atTranslationTransform.concatenate(m_atTranslationTransform);

        try {
            for (int i = 0; i < rdgCells.length; i++) {
                // Every element must be a DefaultGraphCell, or the cast throws.
                inverseTransformCell((DefaultGraphCell)rdgCells[i],
                                     atTranslationTransform);
            }
        } catch (NoninvertibleTransformException e) {
            // A non-invertible transform ends the loop at the first cell, so the remaining cells
            // stay untransformed.
            System.out.println("NoninvertibleTransformException thrown");
        }
    }

    /**
     * Transform the cells to match the Tonnetz, Diatonic Lattice, and
     * Filtered Point Symmetry view coordinates
     *
     * @param rdgCells JGraph cells to be transformed.
     */
    void transformCellArray(Object[] rdgCells) {
        AffineTransform atTranslationTransform =
            new AffineTransform(m_atScaleTransform);
        atTranslationTransform.concatenate(m_atTranslationTransform);

        for (int i = 0; i < rdgCells.length; i++) {
            transformCell((DefaultGraphCell)rdgCells[i],
                                     atTranslationTransform);
        }

        // The cells are made visible through the Tonnetz graph's layout cache, so m_jgTonnetz must
        // exist when this is called.
        m_jgTonnetz.getGraphLayoutCache().setVisible(rdgCells, true);
    }

    /**
     * Checks that the chord, diatonic and chromatic rings are present.
     *
     * @return true, if the minimum rings are valid for rendering the FPS;
     * and false, otherwise.
     */
    boolean hasMinimumFPSRings() {
        // The ninth-chord and inflection rings are optional; only these three are required.
        JGraphFPSRing fpsRing = m_htFPSRings.get(CHORD_RING_KEY);

        if (fpsRing == null) return false;

        fpsRing = m_htFPSRings.get(DIATONIC_RING_KEY);

        if (fpsRing == null) return false;

        fpsRing = m_htFPSRings.get(CHROMATIC_RING_KEY);

        if (fpsRing == null) return false;

        return true;
    }

    /**
     * Rebuilds the ring nesting for the current chord. From the inside out, the chord ring sits in
     * an optional ninth-chord ring, then the diatonic ring, then an optional inflection ring, then
     * the chromatic ring.
     */
    void drawFPSRings() {
        if (!hasMinimumFPSRings()) {
            System.out.println("ERROR: Minimum FPS rings have not been set");
            return;
        }

        // The slider is 1-based and the chord index is 0-based, so a slider value of 1 is chord 0.
        int iCurrentChordIndex = jSliderChordNumber.getValue() - 1;

        /* determine if the Inflection Ring is needed and if so assign its values */
        double dInflectionRingRotation =
            getRotationOfInflectionRing(iCurrentChordIndex);

        double dDiatonicRingRotation = getRotationOfDiatonicRing(iCurrentChordIndex);

        double dNinthChordRingRotation =
            getRotationOfNinthChordRing(iCurrentChordIndex, dDiatonicRingRotation);

        double dChordRingRotation = getRotationOfChordRing(iCurrentChordIndex,
                                                           dDiatonicRingRotation);

        Chord chord = null;

        /* make the chromatic ring the outer ring of the inflection ring */
        if (dInflectionRingRotation != Double.MAX_VALUE) {
            // A rotation other than Double.MAX_VALUE means the inflection ring is needed. This
            // path reads the sequence, so it assumes a sequence is loaded and the inflection ring
            // is in the table.
            chord = m_sequence.getChord(iCurrentChordIndex);
            int nVertexInflectionRing = getInflectionRingStatus(chord);

            m_htFPSRings.get(INFLECTION_RING_KEY).setNumberOfVertices(nVertexInflectionRing);
            m_htFPSRings.get(INFLECTION_RING_KEY).setPhase(dInflectionRingRotation);
            m_htFPSRings.get(INFLECTION_RING_KEY).setOuterRing(m_htFPSRings.get(
                                                                                   CHROMATIC_RING_KEY));
            m_htFPSRings.get(DIATONIC_RING_KEY).setOuterRing(m_htFPSRings.get(
                                                                                     INFLECTION_RING_KEY));
        } else {
            // The outer links are set again on every call, so a ring used for the previous chord
            // is bypassed when it is not needed now.
            m_htFPSRings.get(DIATONIC_RING_KEY).setOuterRing(m_htFPSRings.get(
                                                                                     CHROMATIC_RING_KEY));
        }

        m_htFPSRings.get(DIATONIC_RING_KEY).setPhase(dDiatonicRingRotation);

        /* put the ninth chord ring between the chord ring and the diatonic ring */
        if (dNinthChordRingRotation != Double.MAX_VALUE) {
            // The ninth-chord ring always has 8 vertices, matching its eight default labels.
            m_htFPSRings.get(NINTH_CHORD_RING_KEY).setNumberOfVertices(8);
            m_htFPSRings.get(NINTH_CHORD_RING_KEY).setPhase(dNinthChordRingRotation);
            m_htFPSRings.get(NINTH_CHORD_RING_KEY).setOuterRing(m_htFPSRings.get(
                                                                                            DIATONIC_RING_KEY));
            m_htFPSRings.get(CHORD_RING_KEY).setOuterRing(m_htFPSRings.get(
                                                                                     NINTH_CHORD_RING_KEY));
        } else {
            m_htFPSRings.get(CHORD_RING_KEY).setOuterRing(m_htFPSRings.get(
                                                                                     DIATONIC_RING_KEY));
        }

        // With no sequence, the chord ring is a plain triad and default labels are stored for
        // every ring. The chord stays null unless it was fetched above.
        if (m_sequence == null) {
            m_htFPSRings.get(CHORD_RING_KEY).setNumberOfVertices(3);

            Vector<String> vChordRingLabels = new Vector();
            vChordRingLabels.add("R");
            vChordRingLabels.add("3");
            vChordRingLabels.add("5");
            m_htFPSVertexLabels.put(CHORD_RING_KEY, vChordRingLabels);

            Vector<String> vNinthChordRingVertexLabels = new Vector();
            // Eight slots with blanks at 1, 4 and 6 put R, 9, 3, 5 and 7 at fixed positions.
            vNinthChordRingVertexLabels.setSize(8);
            vNinthChordRingVertexLabels.set(0, "R");
            vNinthChordRingVertexLabels.set(1, "");
            vNinthChordRingVertexLabels.set(2, "9");
            vNinthChordRingVertexLabels.set(3, "3");
            vNinthChordRingVertexLabels.set(4, "");
            vNinthChordRingVertexLabels.set(5, "5");
            vNinthChordRingVertexLabels.set(6, "");
            vNinthChordRingVertexLabels.set(7, "7");
            m_htFPSVertexLabels.put(NINTH_CHORD_RING_KEY, vNinthChordRingVertexLabels);

            Vector<String> vDiatonicRingVertexLabels = new Vector();
            int iStepNameNo;
            char cStepName;
            String sLabel;

            /* step names starting from C */
            for (int i = 0; i < 7; i++) {
                // The offset of 2 starts the letters at C. For example, i = 0 gives 'C', i = 4
                // gives 'G', i = 5 wraps to 'A', and i = 6 gives 'B'.
                iStepNameNo = (i + 2) % 7;
                cStepName = (char)('A' + iStepNameNo);
                sLabel = "" + cStepName;
                vDiatonicRingVertexLabels.add(sLabel);
            }

            m_htFPSVertexLabels.put(DIATONIC_RING_KEY, vDiatonicRingVertexLabels);

            Vector<String> vInflectionRingVertexLabels = new Vector();
            // Nine labels for pitch classes 0, 1, 2, 4, 5, 6, 8, 9 and 10; classes 3, 7 and 11 get
            // no vertex.
            vInflectionRingVertexLabels.setSize(9);

            Key key = new Key(-5, true, 0L);

            vInflectionRingVertexLabels.set(0,
                                            PitchClass.getCorrectlySpelledPCName(key, 0));
            vInflectionRingVertexLabels.set(1,
                                            PitchClass.getCorrectlySpelledPCName(key, 1));
            vInflectionRingVertexLabels.set(2,
                                            PitchClass.getCorrectlySpelledPCName(key, 2));
            vInflectionRingVertexLabels.set(3,
                                            PitchClass.getCorrectlySpelledPCName(key, 4));
            vInflectionRingVertexLabels.set(4,
                                            PitchClass.getCorrectlySpelledPCName(key, 5));
            vInflectionRingVertexLabels.set(5,
                                            PitchClass.getCorrectlySpelledPCName(key, 6));
            vInflectionRingVertexLabels.set(6,
                                            PitchClass.getCorrectlySpelledPCName(key, 8));
            vInflectionRingVertexLabels.set(7,
                                            PitchClass.getCorrectlySpelledPCName(key, 9));
            vInflectionRingVertexLabels.set(8,
                                            PitchClass.getCorrectlySpelledPCName(key, 10));
            m_htFPSVertexLabels.put(INFLECTION_RING_KEY, vInflectionRingVertexLabels);

            Vector<String> vChromaticRingVertexLabels = new Vector();

            // All twelve pitch classes, spelled with the same key as the inflection ring.
            for (int i = 0; i < 12; i++)
                vChromaticRingVertexLabels.add(PitchClass.getCorrectlySpelledPCName(
                                                   key, i));

            m_htFPSVertexLabels.put(CHROMATIC_RING_KEY, vChromaticRingVertexLabels);
        } else {
            // Reuses the chord fetched for the inflection ring when there was one.
            if (chord == null)
                chord = m_sequence.getChord(iCurrentChordIndex);

            StepClassSet scSet = chord.getStepClassSet();
            boolean bSeventh = scSet.isSeventhChord();
            boolean bNinth = scSet.isNinthChord();
            boolean bUnison = scSet.getType() == 0x01;
            boolean bEleventh = scSet.isEleventhChord();
            boolean bThirteenth = scSet.getType() == 0x7F;
            int nVertex = 0;

            // The order of the tests matters: ninth comes before seventh, and both come before
            // unison, eleventh and thirteenth, so a set that matches several gets the first count.
            // Any other set falls back to 3 vertices.
            if (bNinth) {
                nVertex = 5;
            } else if (bSeventh) {
                nVertex = 4;
            } else if (bUnison) {
                nVertex = 1;
            } else if (bEleventh) {
                nVertex = 6;
            } else if (bThirteenth) {
                nVertex = 7;
            } else {
                nVertex = 3;
            }

            // Only the vertex count and phase change here; the labels in m_htFPSVertexLabels are
            // not refreshed in this branch.
            m_htFPSRings.get(CHORD_RING_KEY).setNumberOfVertices(nVertex);
            m_htFPSRings.get(CHORD_RING_KEY).setPhase(dChordRingRotation);
        }

        // The chord can still be null here when no sequence is loaded.
        setFPSRingsVerticesUserObjects(chord);
        drawVisibleRings();
        drawFPSRingsBeamlines();
    }

}
