package Solvalor.gui;

import Solvalor.Note;
import Solvalor.Ratio;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;

import org.jgraph.graph.GraphConstants;

/**
 * Graph cell for an actual note, drawn as a 10x10 marker at the note's Tonnetz point and labelled
 * with its pitch name.
 */
public class TonnetzNoteGraphCell extends TonnetzCoordinateGraphCell
{
  public TonnetzNoteGraphCell(
    Note note,
    JFrameSolvalor jFrameSolvalor,
    AffineTransform atTranslationTransform)
  {
    // The superclass sets the coordinate to (0, 0), which is replaced below.
    super(jFrameSolvalor);

    m_note = note;

    setUserObject(m_note.getPitchName());

    Ratio ratio = new Ratio(m_note);

    int[] rgiPrimeFactorization = ratio.getPrimeFactorization();

    // Entries 1 and 2 of the factorization become x and y. Entry 0 is not used for placement, so
    // notes that differ only there share a point. The array needs at least 3 entries.
    m_ptTonnetzCoord = new Point(rgiPrimeFactorization[1], rgiPrimeFactorization[2]);

    Point graphicsCoord = getGraphicsCoordFromTonnetzCoord(m_ptTonnetzCoord.x, m_ptTonnetzCoord.y);

    // The box spans x-5 to x+5. This offset and size must match updateGraphicsCoordinate so the
    // marker does not move on redraw.
    Point pt = new Point(graphicsCoord.x - 5, graphicsCoord.y + 5);

    Point ptNew = new Point();

    atTranslationTransform.transform(pt, ptNew);

    GraphConstants.setBounds(getAttributes(), new Rectangle(ptNew, new Dimension(10,10)));
  } // end constructor

  /**
   * Recalculate the graphical coordinate of the TonnetzNoteGraphCell, based on
   * the new transformation of the Tonnetz Frame.
   */
  @Override public void updateGraphicsCoordinate(
    AffineTransform atTranslationTransform)
  {
    Point graphicsCoord = getGraphicsCoordFromTonnetzCoord(m_ptTonnetzCoord.x, m_ptTonnetzCoord.y);

    Point pt = new Point(graphicsCoord.x - 5, graphicsCoord.y + 5);

    Point ptNew = new Point();

    atTranslationTransform.transform(pt, ptNew);

    GraphConstants.setBounds(getAttributes(), new Rectangle(ptNew, new Dimension(10,10)));
  } // end updateGraphicsCoordinates

  /**
   * Note cells keep their label; nothing to show.
   */
  @Override public void showNoteName()
  {
  }

  /**
   * Note cells keep their label; nothing to show.
   */
  @Override public void showTonnetzCoordinates()
  {
  }
} // end class TonnetzNoteGraphCell
