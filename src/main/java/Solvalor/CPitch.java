package Solvalor;

/**
 * Pairs a note with its contour value (its rank among the distinct pitches) and its position in
 * the line. Nothing here checks either number.
 */
public class CPitch
{
  Note m_note = null;

  /** In the Contour Pitchline, <b>Contour Value</b> is defined relatively.
    * Specifically, it is the Comparative Index (CI) minus 1. For example,
    * in the second CPitch in the pitchline C#, E, B,
    * the comparative index is 2 but the <b>contour value</b> is 1. */
  int iContourValue = 0; 

  /** In the Contour Pitchline, <b>Contour Index</b> is the index of the
    * CPitch in the pitchline. */
  int iContourIndex = 0; 

  public CPitch(Note note, int iContourValue, int iContourIndex)
  {
    m_note = note;
    this.iContourValue = iContourValue;
    this.iContourIndex = iContourIndex;
  }

  public int getIndex()
  {
    return iContourIndex;
  }

  public int getContourValue()
  {
    return iContourValue;
  }

  /** Retrieve the note represented by this CPitch. */
  public Note getNote()
  {
    return m_note;
  }
}
