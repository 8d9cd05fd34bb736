package Solvalor.gui;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * Pitch class verifier: allows a number for the pitch class (0-11) or a
 * note name (A-G) followed by repeated accidentals of one kind.
 */
public class PitchClassVerifier extends InputVerifier
{
  /**
   * Only JTextField inputs are supported; any other component fails the cast.
   */
  @Override public boolean verify(
    JComponent input)
  {
    JTextField tf = (JTextField)input;

    String sText = tf.getText();

    // An empty field passes, so focus can leave a cleared field.
    if (sText.length() == 0)
    {
      return true;
    } // if
    else if (Character.isDigit(sText.charAt(0)) == true)
    {
      int iPitchClassNumber = 0;

      try
      {
        // Text that starts with a digit must parse entirely, so "1a" fails. "11" passes and "12"
        // fails the range check.
        iPitchClassNumber = Integer.parseInt(sText);
      } // try
      catch (NumberFormatException e)
      {
        return false;
      }

      if (iPitchClassNumber >= 0 && iPitchClassNumber <= 11)
      {
        return true;
      }
      else
      {
        return false;
      }
    } // end if // not a pitch class - hopefully a standard note name
    else
    {
      if (sText.length() > 0)
      {
        // Upper-casing lets a lowercase 'b' count as a flat. "eb" and "Bbb" pass, but "C#b" fails
        // because every accidental must match the first one.
        sText = sText.toUpperCase();

        if (sText.charAt(0) >= 'A' && sText.charAt(0) <= 'G')
        {
          if (sText.length() > 1)
          {
            char cAccidental = sText.charAt(1);

            if (cAccidental != 'B' && cAccidental != '#')
            {
              return false;
            }

            for (int i = 2; i < sText.length(); i++)
            {
              if (sText.charAt(i) != cAccidental)
              {
                return false;
              }
            } // end for
          } // end if - more than one character

          return true;
        } // end if - A-G note names
        else
        {
          return false;
        }
      } // end if - there is text in the field
    } // end else

    return true;
  } // end verify()
} // end class PitchClassVerifier
