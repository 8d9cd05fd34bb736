package Solvalor.gui;

import Solvalor.Chord;
import Solvalor.Fraction;
import Solvalor.Note;
import Solvalor.Sequence;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.ListModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import org.jgraph.JGraph;
import org.jgraph.event.GraphSelectionEvent;
import org.jgraph.event.GraphSelectionListener;
import org.jgraph.graph.CellView;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.GraphConstants;

/**
 * Main frame. This section handles the chord list entries for chord ranges, the
 * selected notes, and the Tonnetz graph display: adding and removing chord cells
 * and chord ranges, and updating the grid and coordinate layout.
 */
public class JFrameSolvalor extends JFrame {

  Color[] m_rgTonnetzNoteGraphCellColors = {new Color(139, 69, 19), Color.RED, Color.ORANGE, Color.YELLOW, Color.GREEN, Color.BLUE, Color.MAGENTA, Color.PINK, Color.CYAN, Color.LIGHT_GRAY};

  private double m_dPixelsPerTonnetzUnit;           // number of pixels per tonnetz unit
  private int m_nXVisibleGrids = 8;                 // number of visible grid columns
  private int m_nYVisibleGrids = 6;                 // number of visible grid rows
  private int m_iTonnetzZoomLevel = -1;             // current zoom level (1-based index into m_vNumVisibleGrids)
  private Vector m_vNumVisibleGrids = new Vector(); // Vector of Points (x=number of visible columns, y=number of visible rows)
  private JGraph m_jgTonnetz = null;                // Tonnetz graph
  private AffineTransform m_atScaleTransform;
  private AffineTransform m_atTranslationTransform;
  // Vector of TonnetzCoordinateGraphCells for the Tonnetz (x=(m_nXVisibleGrids+1)*(m_nYVisibleGrids+1))
  private Vector m_vTonnetzCoordinateGraphCells = new Vector((m_nXVisibleGrids + 1) * (m_nYVisibleGrids + 1));
  // Hashtable of all the selected chords: a single chord maps to its graph cells,
  // a chord range maps to a Vector of graph cell Vectors
  private Hashtable<String, Vector> m_htSelectedChordGraphCells = new Hashtable<String, Vector>();
  // selected note bars of the PTG and PCTG lattices
  Vector<NoteBarInfo> m_vSelectedPTGNoteBars = new Vector<NoteBarInfo>();
  Vector<NoteBarInfo> m_vSelectedPCTGNoteBars = new Vector<NoteBarInfo>();
  private int m_iFirstSelectedChordRange = -1;
  private Vector<DefaultGraphCell> m_vCurrentChordGraphCells = new Vector<DefaultGraphCell>();

  Sequence m_sequence = null;                         // the song's chords

  private JList jListChords;
  private JScrollPane jScrollPanejGraph;
  private JSlider jSliderChordNumber;
  private JSpinner jSpinnerChordNumber;

  void addChordRangeToJListChords(int iStartChordNumber, int iEndChordNumber, int iPos) {
    ListModel dlModel = (ListModel) jListChords.getModel();

    if(iStartChordNumber > iEndChordNumber) {
      int iTemp = iStartChordNumber;
      iStartChordNumber = iEndChordNumber;
      iEndChordNumber = iTemp;
    }
    else if(iStartChordNumber == iEndChordNumber) {
      addChordToJListChords(iStartChordNumber, iPos);
      return;
    }

    // setListData replaces the whole model, so the existing entries are copied first and the new
    // panel is inserted at iPos, which must lie between 0 and the list size.
    Vector vListModel = new Vector();
    for(int i = 0; i < dlModel.getSize(); ++i) {
      vListModel.add(dlModel.getElementAt(i));
    }

    JPanel jp1 = new JPanel();
    jp1.setLayout(new BoxLayout(jp1, BoxLayout.X_AXIS));
    // The label text is the same string used as the hashtable key, so the key can be read back
    // from the list entry.
    jp1.add(new JLabel(getHashtableKey(iStartChordNumber, iEndChordNumber)));
    jp1.add(Box.createHorizontalStrut(5));

    // Icons share about 50 pixels: a range of 3 chords gets 16 pixels each, while 20 chords would
    // get 2, which is raised to the 3-pixel minimum.
    int iIconWidth = 50 / (iEndChordNumber - iStartChordNumber + 1);
    iIconWidth = (iIconWidth <= 2) ? 3 : iIconWidth;
    for(int i = iStartChordNumber; i <= iEndChordNumber; i++) {
      // Chord numbers in the list are 1-based, so the colour lookup takes the 0-based index.
      jp1.add(new JLabel(new ImageIcon(createColoredImage(
        iIconWidth, 10, getChordColor(i - 1), this))));
      jp1.add(Box.createHorizontalStrut(1));
    }

    vListModel.add(iPos, jp1);
    jListChords.setListData(vListModel);
  }

  /**
   * View 0 uses the PTG bars and view 1 the PCTG bars; any other view gets null.
   */
  Vector<NoteBarInfo> getSelectedNoteBars() {
    int iCurrentView = getCurrentView();
    if(iCurrentView == 0) {
      return m_vSelectedPTGNoteBars;
    }
    else if(iCurrentView == 1) {
      return m_vSelectedPCTGNoteBars;
    }
    return null;
  }

  Vector<Note> getSelectedNotes() {
    Vector<Note> vNotes = null;

    // diatonic lattice view: take the notes of the selected chord
    int iCurrentView = getCurrentView();
    // View 3 selects chords directly: -1 means nothing is selected and -2 means more than one. In
    // both cases a warning is shown and null is returned.
    if(iCurrentView == 3) {
      int iChordIndex = getSelectedDiatonicLatticeChordIndex();
      if(iChordIndex == -1) {
        JOptionPane.showMessageDialog(this, "Please select a chord to Add.", "Attention", JOptionPane.WARNING_MESSAGE);
      }
      else if(iChordIndex == -2) {
        JOptionPane.showMessageDialog(this, "Please select only one chord to Add.", "Attention", JOptionPane.WARNING_MESSAGE);
      }
      else {
        Chord chord = m_sequence.getChord(iChordIndex);
        vNotes = chord.getNotes();
      }
    }
    // lattice views with note bars: collect the notes of the selected bars
    else if(iCurrentView != 2 && iCurrentView != 4) {

      Vector<NoteBarInfo> vNoteBarInfos = getSelectedNoteBars();
      vNotes = new Vector<Note>();
      for(int i = 0; i < vNoteBarInfos.size(); ++i) {
        NoteBarInfo noteBarInfo = vNoteBarInfos.get(i);
        if(noteBarInfo.getNote() != null) {
          vNotes.add(noteBarInfo.getNote());
        }
      }
    }
    // otherwise take the notes of the chord shown in the spinner
    else {

      // The spinner counts chords from 1, the sequence from 0.
      Integer intSpinnerValue = (Integer) jSpinnerChordNumber.getValue();
      int iSpinnerValue = intSpinnerValue.intValue();
      Chord chord = m_sequence.getChord(iSpinnerValue - 1);
      vNotes = chord.getNotes();
    }
    return vNotes;
  }

  String getChordNumberFromJListChordsItem(int iIndexOfListItem) {
    ListModel dlModel = (ListModel) jListChords.getModel();
    JPanel jPanel = (JPanel) dlModel.getElementAt(iIndexOfListItem);

    // The key label is added to a range panel first, so the loop returns before reaching the
    // struts, which are not labels. Icon labels carry no text and are passed over.
    for(int i = 0; i < jPanel.getComponentCount(); ++i) {
      JLabel jLabel = (JLabel) jPanel.getComponent(i);
      String sText = jLabel.getText();
      if(sText != null && !sText.equals("") && Character.isDigit(sText.charAt(0))) {
        return sText;
      }
    }
    // An empty string means no label starting with a digit was found.
    return "";
  }

  String getHashtableKey(int iChordIndex) {
    return iChordIndex + "";
  }

  // key of a chord range: start and end joined by "\u0096"
  String getHashtableKey(int iStartChordIndex, int iEndChordIndex) {
    return iStartChordIndex + "\u0096" + iEndChordIndex;
  }

  int getNumberOfXVisibleGrids() {
    return m_nXVisibleGrids;
  }

  int getNumberOfYVisibleGrids() {
    return m_nYVisibleGrids;
  }

  Dimension updatePixelsPerTonnetzUnit() {
    Rectangle rectSize = jScrollPanejGraph.getBounds();
    Dimension dimJGraph = new Dimension();
    // The graph area is never sized below 480 by 300 pixels; a smaller pane keeps those numbers
    // and relies on as-needed scroll bars.
    dimJGraph.setSize(rectSize.getWidth()>480?rectSize.getWidth():480, rectSize.getHeight()>300?rectSize.getHeight():300);

    double dXYGridRatio = new Fraction(m_nXVisibleGrids, m_nYVisibleGrids).floatValue();
    double dJGraphWidth = dimJGraph.getWidth();
    double dJGraphHeight = dimJGraph.getHeight();
    double dXYScrollPaneRatio = new Fraction((float) (dJGraphWidth / dJGraphHeight)).floatValue();
    // When the pane is proportionally wider than the grid (8 by 6 gives 1.33, an 800 by 400 pane
    // gives 2.0), the grid is fitted to the width and its rows overflow vertically, so the
    // vertical scroll bar is forced on; otherwise the grid is fitted to the height.
    boolean bIsWider = dXYGridRatio < dXYScrollPaneRatio;

    double dWidthOrHeight;

    if(bIsWider) {
      if(dJGraphWidth>480) {
        jScrollPanejGraph.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPanejGraph.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
      }
      else {
        jScrollPanejGraph.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        jScrollPanejGraph.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
      }
      dWidthOrHeight = dimJGraph.getWidth() - jScrollPanejGraph.getVerticalScrollBar().getWidth();
    }
    else {
      if(dJGraphHeight>300) {
        jScrollPanejGraph.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
        jScrollPanejGraph.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
      }
      else {
        jScrollPanejGraph.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        jScrollPanejGraph.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
      }
      dWidthOrHeight = dimJGraph.getHeight() - jScrollPanejGraph.getHorizontalScrollBar().getHeight();
    }

    int nVisibleGrids = (bIsWider) ? m_nXVisibleGrids : m_nYVisibleGrids;
    int nNodeSizeCompensation = (bIsWider) ? 49 : 21; // use width for horizontal dimension and height for vertical dimension
    // Example: width 800, a 17-pixel vertical scroll bar and 8 columns give (800 - 17 - 49 - 2.5)
    // / 8, about 91.4 pixels per unit.
    m_dPixelsPerTonnetzUnit = (dWidthOrHeight - nNodeSizeCompensation - 2.5) / nVisibleGrids;

    m_jgTonnetz.setGridSize(m_dPixelsPerTonnetzUnit);
    m_jgTonnetz.graphDidChange();

    return dimJGraph;
  }

  void updateNumberVisibleGrids(int iTonnetzZoomLevel) {
    m_iTonnetzZoomLevel = iTonnetzZoomLevel;
    // Zoom levels are 1-based, so level 1 reads the first Point. The level must lie between 1 and
    // the vector size.
    Point ptNumVisibleGrids = (Point)m_vNumVisibleGrids.get(iTonnetzZoomLevel-1);
    m_nXVisibleGrids = ptNumVisibleGrids.x;
    m_nYVisibleGrids = ptNumVisibleGrids.y;
  }

  void updateTonnetzCoordinateSystem() {
    // delete old Tonnetz Coordinate System
    CellView[] rgcellView = m_jgTonnetz.getGraphLayoutCache().getCellViews();
    // Every cell in the layout cache is removed, chord cells included, which is why the current
    // chord is drawn again at the end.
    Object[] rgcells = m_jgTonnetz.getGraphLayoutCache().getCells(rgcellView);
    m_jgTonnetz.getGraphLayoutCache().remove(rgcells);
    m_vTonnetzCoordinateGraphCells.clear();

    // The combined transform applies the translation to a point first and the scale after it.
    AffineTransform atTranslationTransform = new AffineTransform(m_atScaleTransform);
    atTranslationTransform.concatenate(m_atTranslationTransform);

    // create new Tonnetz Coordinate System
    for(int y = -m_nYVisibleGrids / 2; y <= m_nYVisibleGrids / 2; y++) {
      for(int x = -m_nXVisibleGrids / 2; x <= m_nXVisibleGrids / 2; x++) {

        TonnetzCoordinateGraphCell gcTonnetzCoord = new TonnetzCoordinateGraphCell(x, y, this,
                                          atTranslationTransform);
        GraphConstants.setOpaque(gcTonnetzCoord.getAttributes(), false);
        GraphConstants.setMoveable(gcTonnetzCoord.getAttributes(), false);
        GraphConstants.setSizeable(gcTonnetzCoord.getAttributes(), false);
        GraphConstants.setEditable(gcTonnetzCoord.getAttributes(), false);
        GraphConstants.setSelectable(gcTonnetzCoord.getAttributes(), false);
        if(x == 0 && y == 0) {
          GraphConstants.setForeground(gcTonnetzCoord.getAttributes(), Color.RED);
          GraphConstants.setFont(gcTonnetzCoord.getAttributes(), new Font(null, Font.BOLD, 10));
        }
        else {
          GraphConstants.setFont(gcTonnetzCoord.getAttributes(), new Font(null, Font.PLAIN, 10));
        }
        GraphConstants.setHorizontalAlignment(gcTonnetzCoord.getAttributes(), SwingConstants.LEFT);
        m_vTonnetzCoordinateGraphCells.add(gcTonnetzCoord);
      }
    }

    Object[] rgCells = m_vTonnetzCoordinateGraphCells.toArray();
    m_jgTonnetz.getGraphLayoutCache().insert(rgCells);

    m_jgTonnetz.setGridVisible(true);
    m_jgTonnetz.setGridSize(m_dPixelsPerTonnetzUnit);
    m_jgTonnetz.setGridMode(JGraph.LINE_GRID_MODE);

    m_jgTonnetz.getSelectionModel().addGraphSelectionListener(new GraphSelectionListener() {
      public void valueChanged(GraphSelectionEvent e) {
        Object obj[] = e.getCells();
        for (int i = 0; i < obj.length; i++) {
          System.out.println(obj[i]);
        }
      }
    }
      );

    // current chord
    displayCurrentChordInTonnetz();
  }

  /**
   * Takes the 1-based chord number used as the key. An unknown number only prints a debug line.
   */
  void removeChordInTonnetz(int iChordIndex) {
    Vector vChordGraphCells = m_htSelectedChordGraphCells.remove(getHashtableKey(iChordIndex));
    if(vChordGraphCells == null) {
      System.out.println("DEBUG: Hashtable does not contain Graph cells for chord " + iChordIndex);
      return;
    }
    m_jgTonnetz.getGraphLayoutCache().remove(vChordGraphCells.toArray());
  }

  void removeChordRangeInTonnetz(int iStartChordIndex, int iEndChordIndex) {
    // A range entry holds one cell vector per chord, and each is removed from the graph
    // separately.
    Vector<Vector> vChordRangeGraphCells = (Vector<Vector>) (m_htSelectedChordGraphCells.remove(getHashtableKey(iStartChordIndex, iEndChordIndex)));
    if(vChordRangeGraphCells == null) {
      System.out.println("DEBUG: Hashtable does not contain Graph cells for chord range " + getHashtableKey(iStartChordIndex, iEndChordIndex));
      return;
    }
    for(int i = 0; i < vChordRangeGraphCells.size(); ++i) {
      Vector vChordGraphCells = vChordRangeGraphCells.get(i);
      m_jgTonnetz.getGraphLayoutCache().remove(vChordGraphCells.toArray());
    }
  }

  void clearTonnetzGraph() {
    Enumeration<String> eKeys=m_htSelectedChordGraphCells.keys();
    while(eKeys.hasMoreElements()) {
      String sChordNumber=eKeys.nextElement();
      // A key holding the separator character is a range. The parsed numbers are already the
      // 1-based key numbers, so passing them back rebuilds the identical key.
      int iIndexHyphen=sChordNumber.indexOf("\u0096");

      if(iIndexHyphen != -1) {
        int iStartChordIndex=Integer.parseInt(sChordNumber.substring(0,iIndexHyphen));
        int iEndChordIndex=Integer.parseInt(sChordNumber.substring(iIndexHyphen+1));
        removeChordRangeInTonnetz(iStartChordIndex,iEndChordIndex);
      }
      else
      {
        int iChordIndex=Integer.parseInt(sChordNumber);
        removeChordInTonnetz(iChordIndex);
      }
    }

  }

  void displaySelectedChordRangeInTonnetz(int iFirstChordNumber, int iLastChordNumber) {
    AffineTransform atTranslationTransform = new AffineTransform(m_atScaleTransform);
    atTranslationTransform.concatenate(m_atTranslationTransform);

    if(m_sequence == null) {
      return;
    }

    if(iFirstChordNumber > iLastChordNumber) {
      int iTemp = iFirstChordNumber;
      iFirstChordNumber = iLastChordNumber;
      iLastChordNumber = iTemp;
    }
    else if(iFirstChordNumber == iLastChordNumber) {
      displaySelectedChordInTonnetz(iFirstChordNumber);
    }

    Vector vChords = m_sequence.getChords();
    // The bounds are checked after the two ends have been put in order.
    if(iFirstChordNumber < 0 || iLastChordNumber >= vChords.size()) {
      return;
    }
    Vector<Vector> vChordRange = new Vector<Vector>();

    for(int i = iFirstChordNumber; i <= iLastChordNumber; ++i) {

      Vector<DefaultGraphCell> vChordGraphCells = createChordGraphCells(i, atTranslationTransform);
      if(vChordGraphCells == null) {

        return;
      }
      vChordRange.add(vChordGraphCells);
      setTonnetzChordGraphCellAttributes(vChordGraphCells, getChordColor(i));
      Object[] rgCells = vChordGraphCells.toArray();
      m_jgTonnetz.getGraphLayoutCache().insert(rgCells);
    }
    // Indices are 0-based here but the stored key is 1-based, the same form as the label text
    // built for the chord list.
    m_htSelectedChordGraphCells.put(getHashtableKey(iFirstChordNumber + 1, iLastChordNumber + 1), vChordRange);
  }

  void displaySelectedChordRangeInTonnetz() {
    AffineTransform atTranslationTransform = new AffineTransform(m_atScaleTransform);
    atTranslationTransform.concatenate(m_atTranslationTransform);

    if(m_sequence == null) {
      return;
    }
    // The range runs between the anchor in m_iFirstSelectedChordRange and the slider position, in
    // either order. The slider counts from 1.
    int iCurrentChordIndex = jSliderChordNumber.getValue() - 1;
    int iFirstChordNumber, iLastChordNumber;
    if(iCurrentChordIndex < m_iFirstSelectedChordRange) {
      iFirstChordNumber = iCurrentChordIndex;
      iLastChordNumber = m_iFirstSelectedChordRange;
    }
    else {
      iFirstChordNumber = m_iFirstSelectedChordRange;
      iLastChordNumber = iCurrentChordIndex;
    }

    Vector<Vector> vChordRange = new Vector<Vector>();
    for(int i = iFirstChordNumber; i <= iLastChordNumber; ++i) {
      Vector<DefaultGraphCell> vChordGraphCells = createChordGraphCells(i, atTranslationTransform);
      if(vChordGraphCells == null) {
        return;
      }
      vChordRange.add(vChordGraphCells);
      setTonnetzChordGraphCellAttributes(vChordGraphCells, getChordColor(i));
      Object[] rgCells = vChordGraphCells.toArray();
      m_jgTonnetz.getGraphLayoutCache().insert(rgCells);
    }

    m_htSelectedChordGraphCells.put(getHashtableKey(iFirstChordNumber + 1, iLastChordNumber + 1), vChordRange);
  }

  void displayCurrentChordInTonnetz() {
    AffineTransform atTranslationTransform = new AffineTransform(m_atScaleTransform);
    atTranslationTransform.concatenate(m_atTranslationTransform);

    if(m_sequence == null) {
      return;
    }

    // The previous current chord is removed before the new one is built, so repeated calls do not
    // stack current chords.
    m_jgTonnetz.getGraphLayoutCache().remove(m_vCurrentChordGraphCells.toArray());
    m_vCurrentChordGraphCells.clear();

    int iCurrentChordIndex = jSliderChordNumber.getValue() - 1;
    m_vCurrentChordGraphCells = createChordGraphCells(iCurrentChordIndex, atTranslationTransform);

    // The current chord always takes the first entry of the note colour table rather than its
    // per-chord colour.
    setTonnetzChordGraphCellAttributes(m_vCurrentChordGraphCells, m_rgTonnetzNoteGraphCellColors[0]);
    Object[] rgCells = m_vCurrentChordGraphCells.toArray();
    m_jgTonnetz.getGraphLayoutCache().insert(rgCells);
  }

  void displaySelectedChordInTonnetz() {
    AffineTransform atTranslationTransform = new AffineTransform(m_atScaleTransform);
    atTranslationTransform.concatenate(m_atTranslationTransform);

    if(m_sequence == null) {
      return;
    }

    int iCurrentChordIndex = jSliderChordNumber.getValue() - 1;
    Vector<DefaultGraphCell> vSelectedChordGraphCells = createChordGraphCells(iCurrentChordIndex, atTranslationTransform);
    if(vSelectedChordGraphCells == null) {
      return;
    }
    setTonnetzChordGraphCellAttributes(vSelectedChordGraphCells,
      getChordColor(iCurrentChordIndex));
    // Stored under the 1-based chord number, which removeChordInTonnetz expects.
    m_htSelectedChordGraphCells.put(getHashtableKey(iCurrentChordIndex + 1), vSelectedChordGraphCells);

    Object[] rgCells = vSelectedChordGraphCells.toArray();
    m_jgTonnetz.getGraphLayoutCache().insert(rgCells);
  }

  void displaySelectedChordInTonnetz(int iCurrentChordIndex) {
    AffineTransform atTranslationTransform = new AffineTransform(m_atScaleTransform);
    atTranslationTransform.concatenate(m_atTranslationTransform);

    if(m_sequence == null) {
      return;
    }

    Vector vChords = m_sequence.getChords();
    // An index outside the sequence draws nothing and stores nothing.
    if(iCurrentChordIndex < 0 || iCurrentChordIndex >= vChords.size()) {
      return;
    }

    Vector<DefaultGraphCell> vSelectedChordGraphCells = createChordGraphCells(iCurrentChordIndex, atTranslationTransform);
    if(vSelectedChordGraphCells == null) {
      return;
    }
    setTonnetzChordGraphCellAttributes(vSelectedChordGraphCells,
      getChordColor(iCurrentChordIndex));
    m_htSelectedChordGraphCells.put(getHashtableKey(iCurrentChordIndex + 1), vSelectedChordGraphCells);

    Object[] rgCells = vSelectedChordGraphCells.toArray();
    m_jgTonnetz.getGraphLayoutCache().insert(rgCells);
  }

  /**
   * Builds one note cell per distinct pitch class, then the edges between them. Returns null when
   * the sequence has no chord at the index.
   */
  Vector<DefaultGraphCell> createChordGraphCells(int iChordIndex, AffineTransform atTranslationTransform) {
    Chord currentChord = m_sequence.getChord(iChordIndex);
    if(currentChord == null) {
      return null;
    }
    Vector vTonnetzNote = currentChord.getNotes();

    Vector<DefaultGraphCell> vChordGraphCells = new Vector<DefaultGraphCell>();
    for(int i = 0; i < vTonnetzNote.size(); ++i) {
      // add NoteGraphCell if Pitch Class at Chord.get(i) is not yet in the
      // Tonnetz Note/Edge Graph Cell collection
      int j = 0;
      while(j < vChordGraphCells.size()) {
        TonnetzNoteGraphCell tnGraphCellPrev = (TonnetzNoteGraphCell) (vChordGraphCells.get(j));
        Note notePrev = tnGraphCellPrev.m_note;
        // Notes sharing a pitch class, such as the same note in two octaves, map to one cell. Only
        // note cells are in the vector at this point, so the cast holds.
        if(notePrev.getPCNumber() == ((Note) vTonnetzNote.get(i)).getPCNumber()) {
          break;
        }
        ++j;
      }
      if(j == vChordGraphCells.size()) {
        // create NoteGraphCell
        TonnetzNoteGraphCell tnGraphCell = new TonnetzNoteGraphCell((Note) (vTonnetzNote.get(i)), this, atTranslationTransform);
        vChordGraphCells.add(tnGraphCell);
      }
    }
    // create EdgeGraphCells
    if(vChordGraphCells.size() > 1) {
      Vector<DefaultGraphCell> vChord = new Vector<DefaultGraphCell>(vChordGraphCells);
      Vector<DefaultGraphCell> vChordNoteGraphCellsAndEdges = addTonnetzEdgesToChordGraphCells(vChord);
      vChordGraphCells = vChordNoteGraphCellsAndEdges;
    }
    return vChordGraphCells;
  }

  void setTonnetzChordGraphCellAttributes(Vector<DefaultGraphCell> vChord, Color color) {
    for(int i = 0; i < vChord.size(); ++i) {
      DefaultGraphCell graphCell = (DefaultGraphCell) (vChord.get(i));
      setTonnetzGraphCellAttributes(graphCell, color);
    }
  }
}
