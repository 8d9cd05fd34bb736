package Solvalor.gui;

import java.io.Serializable;

import javax.swing.AbstractSpinnerModel;

/**
 * Spinner model that stores an integer index but reports its value as the text "Chord n". The
 * index has no upper or lower bound.
 */
public class SpinnerChordNumberModel extends AbstractSpinnerModel implements Serializable
{
  private int m_iIndex;

  /**
   * Constructor.
   *
   * @param iIndex Index of chord for model.
   */
  public SpinnerChordNumberModel(
    int iIndex)
  {
    m_iIndex = iIndex;
  }

  /**
   * Set the value of the model
   *
   * @param o An object of type integer specifying the index of the value
   * to set.
   *
   */
  @Override public void setValue(
    Object o)
  {
    if (o instanceof Integer)
    {
      // null fails the instanceof test, so it raises IllegalArgumentException like any other
      // non-Integer value.
      m_iIndex = (Integer)o;
      fireStateChanged();
    }
    else
    {
      throw new IllegalArgumentException("Invalid object type for SpinnerChordNumberModel. Integer object required.");
   }
  }

  /**
   * Get the value associated with the current index.
   *
   * @return String containing "Chord " and the current index.
   */
  @Override public Object getValue()
  {
    String sChordNumber = "Chord " + m_iIndex;

   return sChordNumber;
  }

  /**
   * Get the current index.
   *
   * @return The current index as an integer.
   */
  public int getIndex()
  {
    return m_iIndex;
  }

  /**
   * Get the next value in the list and advance the current value.
   *
   * @return String containing "Chord " and the next highest number.
   */
  @Override public Object getNextValue()
  {
    // Asking for the next value also advances the index and fires a change, so two calls move the
    // model by two.
    m_iIndex++;

    String sChordNumber = "Chord " + m_iIndex;

    fireStateChanged();

    return sChordNumber;
  }

  /**
   * Get the previous value in the list and set the current value to it.
   *
   * @return String containing "Chord " and the next lowest number.
   */
  @Override public Object getPreviousValue()
  {
    // There is no lower bound, so going down from 0 gives "Chord -1".
    m_iIndex--;

    String sChordNumber = "Chord " + m_iIndex;

    fireStateChanged();

    return sChordNumber;
  }
} // end class SpinnerChordNumberModel
