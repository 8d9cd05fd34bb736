package Solvalor.gui;

import Solvalor.Note;
import Solvalor.Ratio;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.util.Vector;

import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.GraphConstants;

/**
 * Graph cell placed at an integer Tonnetz coordinate. It is labelled either with the note name for
 * that point or with the coordinate itself.
 */
public class TonnetzCoordinateGraphCell extends DefaultGraphCell
{
  protected Point m_ptTonnetzCoord;
  JFrameSolvalor m_JFrameSolvalor;
  Note m_note = null;

  /**
   * Leaves m_note null and the coordinate at (0, 0); a subclass must set both.
   */
  public TonnetzCoordinateGraphCell(
    JFrameSolvalor jFrameSolvalor)
  {
    m_ptTonnetzCoord = new Point();
    m_JFrameSolvalor = jFrameSolvalor;
  }

  public TonnetzCoordinateGraphCell(
    int iXCoord,
    int iYCoord,
    JFrameSolvalor jFrameSolvalor,
    AffineTransform atTranslationTransform)
  {
    // Coordinates are narrowed to byte, so values outside -128..127 wrap before the Ratio is
    // built.
    Ratio ratio = new Ratio((byte)iXCoord, (byte)iYCoord);

    Vector vNoteProperties = new Vector();

    vNoteProperties.add(ratio);

    m_note = new Note(vNoteProperties);

    String sUserObject = m_note.getScalaPitchNameWithoutOctave();

    // Names under 6 characters get sharp/flat symbols, names of 6 to 8 are shown as they are, and
    // longer names are cut to their first 9 characters.
    if (sUserObject.length() < 6)
    {
      setUserObject(Note.convertToProperSharpOrFlatSymbols(sUserObject));
    } // end if // small pitch name
    else if (sUserObject.length() < 9)
    {
      setUserObject(sUserObject);
    } // end else if // still small enough
    else
    {
      setUserObject(sUserObject.substring(0, 9));
    } // end else // long name - shortened to nine characters

    m_JFrameSolvalor = jFrameSolvalor;

    m_ptTonnetzCoord = new Point(iXCoord, iYCoord);

    Point graphicsCoord = getGraphicsCoordFromTonnetzCoord(iXCoord, iYCoord);

    // The +4/-1 offset and the 45x20 box must match updateGraphicsCoordinate, or the label jumps
    // on the first redraw.
    Point pt = new Point(graphicsCoord.x + 4, graphicsCoord.y - 1);

    Point ptNew = new Point();

    atTranslationTransform.transform(pt, ptNew);

    GraphConstants.setBounds(getAttributes(), new Rectangle(ptNew, new Dimension(45, 20)));
  } // end constructor

  /**
   * Get the graphics coordinate for a Tonnetz coordinate. The graphics coordinate
   * is the (x,y) position on the graph in pixels. The Tonnetz coordinate is the
   * (x,y) position in prime number interval representation.
   *
   * @param iXCoord X coordinate of coordinate system.
   *
   * @param iYCoord Y coordinate of coordinate system.
   *
   * @return The xy coordinate for the corresponding (x,y) Tonnetz coordinate.
   */
  public Point getGraphicsCoordFromTonnetzCoord(
    int iXCoord,
    int iYCoord)
  {
    // Both axes use the same scale, and the int cast truncates toward zero. At 2.5 pixels per
    // unit, -3 gives -7.5, which becomes -7.
    return new Point((int)(iXCoord * m_JFrameSolvalor.getPixelsPerTonnetzUnit()), (int)(iYCoord * m_JFrameSolvalor.getPixelsPerTonnetzUnit()));
  }

  /**
   * Get the index for the two dimensional vector associated with a Tonnetz
   * (x,y) coordinate in prime factorization format.
   *
   * @param iXCoord X coordinate of coordinate system.
   *
   * @param iYCoord Y coordinate of coordinate system.
   *
   * @return The integer index associated with the Tonnetz (x,y) coordinate.
   */
  public int getVectorIndexFromTonnetzCoord(
    int iXCoord,
    int iYCoord)
  {
    // Track number of rows as our vector index so that all rows are shifted by the y value of our coordinate offset
    int iIndex = (iYCoord + m_JFrameSolvalor.getNumberOfYVisibleGrids() / 2) * (m_JFrameSolvalor.getNumberOfXVisibleGrids() * 2 + 1);
    // Rows are 2*NX+1 wide, and y is shifted by NY/2 with integer division. With NX=3 and NY=4,
    // (-3,-2) maps to 0 and (1,1) maps to 3*7+4=25.
    iIndex    += (iXCoord + m_JFrameSolvalor.getNumberOfXVisibleGrids());

    return iIndex;
  }

  public int getVectorIndex()
  {
    return getVectorIndexFromTonnetzCoord(m_ptTonnetzCoord.x, m_ptTonnetzCoord.y);
  }

  /**
   * Recalculate the graphical coordinate of the TonnetzCoordinateGraphCell,
   * based on the new transformation of the Tonnetz Frame.
   */
  public void updateGraphicsCoordinate(AffineTransform atTranslationTransform)
  {
    Point graphicsCoord = getGraphicsCoordFromTonnetzCoord(m_ptTonnetzCoord.x, m_ptTonnetzCoord.y);

    Point pt = new Point(graphicsCoord.x + 4, graphicsCoord.y - 1);

    Point ptNew = new Point();

    atTranslationTransform.transform(pt, ptNew);

    GraphConstants.setBounds(getAttributes(), new Rectangle(ptNew, new Dimension(45,20)));
  } // end updateGraphicsCoordinates

  /**
   * Show note name.
   */
  public void showNoteName()
  {
    // Shows the full name, without the symbol conversion or shortening the constructor applies.
    setUserObject(m_note.getScalaPitchNameWithoutOctave());
  }

  /**
   * Show Tonnetz coordinate.
   */
  public void showTonnetzCoordinates()
  {
    // Produces, for example, "(2, -1)".
    setUserObject("(" + m_ptTonnetzCoord.x + "," + " " + m_ptTonnetzCoord.y + ")");
  }
} // end class TonnetzCoordinateGraphCell
