package Solvalor.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;

/**
 * Graphical ring that displays pitch classes.
 */
public abstract class PitchClassRing
{
  Color m_colorCircle = Color.RED;
  Color m_colorVertex = Color.LIGHT_GRAY;

  /**
   * Rotation of the whole ring in radians. It is never wrapped into 0..2π, so repeated rotateRing
   * calls can grow it past a full turn.
   */
  double m_dCircleRadiusFactor = 1.0; // factor times base radius.
  double m_dPhase = 0;
  double m_dRadius = 0;
  Dimension m_dsVertexSize = new Dimension(25, 25);
  Point m_ptOrigin = new Point(0, 0);

  /**
   * Constructor
   */
  public PitchClassRing()
  {
  }

  /**
   * Constructor
   *
   * @param ptOrigin Origin of pitch class ring in xy coordinates.
   * @param dRadius Radius of inscribing circle for ring.
   */
  public PitchClassRing(
    Point ptOrigin,
    double dRadius)
  {
    // The caller's Point is stored as given, not copied, so later changes to that Point also move
    // the ring.
    m_ptOrigin = ptOrigin;
    m_dRadius = dRadius;
  }

  /**
   * Draw the pitch class ring.
   */
  abstract void draw();

  /**
   * Get the angle of the vertex corresponding to a pitch class.
   *
   * @param iPitchClass The pitch class number.
   *
   * @return Angle of vertex.
   */
  abstract double getAngleInRadians(
    int iPitchClass);

  /**
   * Get the current angle of rotation of the entire ring.
   *
   * @return The angle in radians.
   */
  double getPhase()
  {
    return m_dPhase;
  }

  /**
   * @return Angle in radians that the entire ring has been rotated.
   */
  abstract double getRotationInRadians();

  /**
   * Get the color of the vertex corresponding to a pitch class.
   *
   * @param iPitchClass The pitch class number.
   *
   * @return Color of corresponding vertex.
   */
  abstract Color getVertexColor(
    int iPitchClass);

  /**
   * Rotate the entire ring by an additional angle.
   *
   * @param dPhase The angle (in radians) to add to the current rotation.
   */
  void rotateRing(
    double dPhase)
  {
    // Adds to the running total. setPhase replaces the total instead of adding to it.
    m_dPhase += dPhase;
  }

  /**
   * Set number of vertices.
   *
   * @param iNumberOfVertices The number of desired vertices.
   */
  abstract void setNumberOfVertices(
    int iNumberOfVertices);

  /**
   * Set the rotation of the entire ring relative to a base coordinate
   *
   * @param dPhase The angle (in radians) relative to a base coordinate system.
   */
  void setPhase(
    double dPhase)
  {
    m_dPhase = dPhase;
  }
} // end class PitchClassRing
