package Solvalor;

import java.util.Arrays;
import java.util.Collections;
import java.util.Vector;

/**
 * @see PervasivelyFluentPassage
 */
public class DiatonicLattice {
  // First index is step class, second is chord index.
  // Range of chord index is 0 to m_iaChordNumbers.length - 1, and range of step class is 0 to 6, inclusive.
  Vector m_vLattice;

  // Sorted in ascending order
  int[] m_iaChordNumbers;

  // Step number currently in the zeroth position, with 0 being C, 1 being D, and so on:
  private int m_iRotationLevel = 0;
  
  /**
   * Takes a 2D Vector of Note objects, and a sorted-ascending array of chord numbers where that Note can be found.
   */
  public DiatonicLattice(Vector vLattice, int[] iaChordNumbers) {
    // The Vector is kept as given, not copied. rotateLattice therefore reorders the caller's
    // Vector, and getLattice hands that same Vector back.
    m_vLattice = vLattice;
    m_iaChordNumbers = iaChordNumbers;

    // Need to establish initial rotation level.
    // This is by finding the first non-null note, scanning the steps in order.
    Note noteReference = null;
    // After the loops, iCurrentStep is one past the row where the first note was found, because
    // the for statement increments before re-testing; the decrement undoes that. With no note at
    // all it ends at 7, drops to 6, and rotation stays 0. Example: a note of step class 4 found in
    // row 2 gives (4 - 2 + 14) % 7 = 2.
    int iCurrentStep = 0;
    int iChordNumber = 0;
    // Both loop conditions stop on the first non-null note. The inner loop scans the chord entries
    // of one step row.
    for (; noteReference == null && iCurrentStep < 7; iCurrentStep++) {
      Vector vDiatonicStep = (Vector)m_vLattice.get(iCurrentStep);
      for (iChordNumber = 0; noteReference == null && iChordNumber < vDiatonicStep.size(); ) {
        noteReference = (Note)vDiatonicStep.get(iChordNumber);
        iChordNumber++;
      }
    }
    
    // The (-1) 's are due to the fact that I increment iCurrentStep by 1 at the end of the for loop.
    iCurrentStep--;
    
    // Make sure noteReference is not null!
    if (noteReference != null) {
      // The 14 is there to make sure we're positive no matter how this is evaluated.
      m_iRotationLevel = (noteReference.getStepClassNumber() - iCurrentStep + 14) % 7;
    } // (Else rotation remains 0, a safe default.)
  } // End of constructor.

  Vector getLattice() {
    return m_vLattice;
  }
  
  String getTextLattice() {
    String sLatticeText = "";
    
    // Rows print from step 6 down to step 0, so higher steps appear on top. Each cell is three
    // characters: "  |" for no note, or "--" plus the pitch class in base 12, e.g. 10 becomes "A"
    // and 11 becomes "B". Pitch classes 0 to 11 therefore line up under the three-character chord
    // numbers.
    for (int i = 6; i >= 0; i--) {
      Vector vDiatonicStep = (Vector)m_vLattice.get(i);
      for (int j = 0; j < vDiatonicStep.size(); j++) {
        Note note = (Note)vDiatonicStep.get(j);
        if (note == null)
          sLatticeText += "  |";
        else
          sLatticeText += "--" + Integer.toString(note.getPitchClassNumber(), 12).toUpperCase();
      }
      // There is no newline after the last row; callers add their own spacing.
      if (i != 0)
        sLatticeText += '\n';
    }
    
    return sLatticeText;
  } // End of getTextLattice().
  
  String getTextLatticeWithChordNumbers() {    
    String sLatticeText = "";
    String sNumber = "";
    
    for (int i = 0; i < m_iaChordNumbers.length; i++) {
      // Each chord number takes three characters to match the lattice cells: 7 becomes "  7" and
      // 42 becomes " 42".
      if (m_iaChordNumbers[i] < 10) {
        sLatticeText += "  " + m_iaChordNumbers[i];
      } else if (m_iaChordNumbers[i] < 100) {
        sLatticeText += " " + m_iaChordNumbers[i];
      } else {
        // Larger numbers are shown by their last digits only.
        sNumber = new Integer(m_iaChordNumbers[i]).toString();
        // Multiples of 100 keep three digits so the hundreds boundary shows, e.g. 1200 becomes
        // "200". Other numbers show a space and the last two digits, e.g. 123 becomes " 23".
        if (m_iaChordNumbers[i] % 100 == 0) {
          sLatticeText += sNumber.substring(sNumber.length() - 3);
        } else {
          sLatticeText += " ";
          sLatticeText += sNumber.substring(sNumber.length() - 2);
        }
      }
    }
    sLatticeText += "\n\n";
    
    sLatticeText += getTextLattice();
    return sLatticeText;
  }
  
  /**
   * @return Vector of PervasivelyFluentPassage objects, sorted.
   */
  public Vector getPFPs() {
    Vector vPFPs = new Vector();
    int iStartChordNumber = -1;
    int iEndChordNumber = -1;
    
    // i stops one short of the end because the last chord has no later partner. With fewer than
    // two chord numbers the result is empty. Only pairs whose start comes before the end are
    // tried.
    for (int i = 0; i < m_iaChordNumbers.length - 1; i++) {
      iStartChordNumber = m_iaChordNumbers[i];
      for (int j = i + 1; j < m_iaChordNumbers.length; j++) {
        iEndChordNumber = m_iaChordNumbers[j];
        if (isPFP(iStartChordNumber, iEndChordNumber)) {
          // getPFP runs isPFP again, so each accepted pair is tested twice.
          vPFPs.add(getPFP(iStartChordNumber, iEndChordNumber));
        }
      }
    }
    
    // Sorted by the elements' natural ordering, so the elements must be mutually comparable.
    Collections.sort(vPFPs);
    
    return vPFPs;    
  } // End of getPFPs().
  
  /**
   * @return Vector of ChordSpan objects, sorted.
   */
  public Vector<ChordSpan> getPFPChordSpans() {
    Vector vPFPs = new Vector();
    int iStartChordNumber = -1;
    int iEndChordNumber = -1;
    
    for (int i = 0; i < m_iaChordNumbers.length - 1; i++) {
      iStartChordNumber = m_iaChordNumbers[i];
      for (int j = i + 1; j < m_iaChordNumbers.length; j++) {
        iEndChordNumber = m_iaChordNumbers[j];
        if (isPFP(iStartChordNumber, iEndChordNumber)) {
          vPFPs.add(new ChordSpan(iStartChordNumber, iEndChordNumber));
        }
      }
    }
    
    // Sorted by ChordSpan's natural ordering.
    Collections.sort(vPFPs);
    
    return vPFPs;    
  } // End of getPFPChordSpans().
  
  /**
   * @return PervasivelyFluentPassage object, or null if passage between the given chords isn't fluent in all voices.
   */
  public PervasivelyFluentPassage getPFP(int iStartChord, int iEndChord) {
    PervasivelyFluentPassage pfp = null;
    Vector vLines;
    
    // Lines are gathered only when every voice is fluent; otherwise null is returned.
    if (isPFP(iStartChord, iEndChord)) {
      vLines = getLines(iStartChord, iEndChord);
      pfp = new PervasivelyFluentPassage(iStartChord, iEndChord, vLines);
    }
    
    return pfp;
  } // End of getPFP().
  
  public String getTextPFPs() {
    String sOut = "";
    int iStartChordNumber = -1;
    int iEndChordNumber = -1;
    
    for (int i = 0; i < m_iaChordNumbers.length - 1; i++) {
      iStartChordNumber = m_iaChordNumbers[i];
      for (int j = i + 1; j < m_iaChordNumbers.length; j++) {
        iEndChordNumber = m_iaChordNumbers[j];
        if (isPFP(iStartChordNumber, iEndChordNumber)) {
          sOut += "Chord " + iStartChordNumber + " connects onward via PFP to chord " + iEndChordNumber + ".\n";
        }
      }
    }
    
    return sOut;
  } // End of getTextPFPs().
  
  /**
   * Checks if a passage from one chord in the lattice can reach another via pervasively-fluent passage.
   * @param iStartChord A value must be in m_iaChordNumbers.
   * @param iEndChord A value must be in m_iaChordNumbers.
   * @return true if s(tart)c(hord) leads to e(nd)c(hord), false otherwise
   */
  public boolean isPFP(int iStartChord, int iEndChord) {
    // Chord numbers are mapped to lattice indices by binary search.
    int iStartChordIndex = Arrays.binarySearch(m_iaChordNumbers, iStartChord);
    // Chord numbers are turned into lattice indices by binary search, which relies on
    // m_iaChordNumbers being sorted ascending. A negative result means the number is absent, and
    // the method answers false instead of failing.
    int iEndChordIndex = Arrays.binarySearch(m_iaChordNumbers, iEndChord);

    if (iStartChordIndex < 0 || iEndChordIndex < 0) {
      return false; // At least one of these isn't in our lattice.
    }
    
    Vector vSteps;
    PrimitiveLine pl;
    Note note;
        
    // Do we have fluent lines for ALL voices?
    for (int iStep = 0; iStep < 7; iStep++) {
      // Get notes from start and end chords at this step number.
      note = getNote(iStartChordIndex, iStep);
      // A null note means the chord has no voice at this step, so there is nothing to follow from
      // it.
      if (note != null) {
        vSteps = new Vector();
        vSteps.add(new Integer(iStep));
        // A one-note line at status 0, starting from this voice.
        pl = new PrimitiveLine(0, vSteps);
        if (!isFluentLine(iStartChordIndex, iEndChordIndex, pl)) {
          return false;
        }
      }

      // Otherwise...
      note = getNote(iEndChordIndex, iStep);
      // Voices are checked in both directions, so a voice present only in the end chord must also
      // be traceable back to the start chord.
      if (note != null) {
        vSteps = new Vector();
        vSteps.add(new Integer(iStep));
        pl = new PrimitiveLine(0, vSteps);
        if (!isFluentLine(iEndChordIndex, iStartChordIndex, pl)) {
          return false;
        }
      }

      // If we made it here, we've found a fluent line for every voice we're aware of.
      if (iStep == 6)
        return true;
    }
    
    // Not reached: the loop returns at iStep 6 at the latest.
    return false;
  } // End of isPFP().
  
  /**
   * Returns all fluent lines found from one chord to another.
   * @param iStartChord A value must be in m_iaChordNumbers.
   * @param iEndChord A value must be in m_iaChordNumbers.
   * @return Vector of PrimitiveLine objects, or null if iStartChord and iEndChord aren't valid.
   */
  public Vector getLines(int iStartChord, int iEndChord) {
    int iStartChordIndex = Arrays.binarySearch(m_iaChordNumbers, iStartChord);
    int iEndChordIndex = Arrays.binarySearch(m_iaChordNumbers, iEndChord);

    if (iStartChordIndex < 0 || iEndChordIndex < 0) {
      // Unknown chord numbers give null, not an empty Vector.
      return null; // At least one of these isn't in our lattice.
    }
    
    Vector vPrimitiveLines = new Vector();
    Vector vSteps;
    PrimitiveLine pl;
    Note note;
    
    // Follow a line from every voice of the start chord.
    for (int iStep = 0; iStep < 7; iStep++) {
      note = getNote(iStartChordIndex, iStep);
      // Get note from start chord at this step number; if null, this step skipped.
      if (note != null) {
        vSteps = new Vector();
        vSteps.add(new Integer(iStep));
        pl = new PrimitiveLine(0, vSteps);
        // A voice may contribute several lines or none.
        vPrimitiveLines.addAll(followNewLine(iStartChordIndex, iEndChordIndex, pl));
      }
    }
    
    // Sorted by the elements' natural ordering.
    Collections.sort(vPrimitiveLines);
    return vPrimitiveLines;
  } // End of getLines().
  
  /**
   * Divides off another fluent possibility and returns as many completed fluent lines as it finds.
   * @param iStartChord Lattice index of the current chord.
   * @param iEndChord Lattice index of the target chord.
   * @param pl A fluent line, presumably on the way from iStartChord to iEndChord.
   * @return Vector of lines
   */
  Vector followNewLine(int iStartChord, int iEndChord, PrimitiveLine pl) {
    // Only moves forward, one chord per call, so iStartChord must not be greater than iEndChord.
    // Recursion depth equals their distance. A branch that reaches a chord with no note at the
    // needed step adds nothing, so the result holds only lines that arrive at iEndChord.
    Vector vPrimitiveLines = new Vector();
    
    int iStatus = pl.getStatus();
    int iCurrentStep = pl.getEndingStep();
    // Steps wrap within the seven rows. From step 0, the step below is (0 - 1 + 7) % 7 = 6; from
    // step 6, the step above is (6 + 1) % 7 = 0. The + 7 keeps the dividend non-negative, since
    // Java's % takes the sign of the dividend.
    int iCurrentStepMinusOne = (iCurrentStep - 1 + 7) % 7;
    int iCurrentStepPlusOne = (iCurrentStep + 1) % 7;
    Vector vSteps = pl.getLine();
    
    Note noteDescending, noteCommonTone, noteAscending;
    Vector vector;
        
    if (iStartChord == iEndChord) {
      /*
       * Status 0 represents a line with no pending step.
       * Positive status counts upward steps, negative status counts downward steps.
       * MAX_VALUE signifies that the line has been resolved by a step in the opposite direction.
       */

      // I add the original pl, so if it is completed from start to finish without having
      // branched, its status won't be modified:
      vPrimitiveLines.add(pl);        
      // The line has reached the target chord and is returned unchanged, with whatever status it
      // reached.
      return vPrimitiveLines;
      
    } else if (iStatus == 0) {
      // Status 0 allows all three moves, and the first step taken sets the line's direction.
      noteDescending = getNote(iStartChord + 1, iCurrentStepMinusOne);
      noteCommonTone = getNote(iStartChord + 1, iCurrentStep);
      noteAscending = getNote(iStartChord + 1, iCurrentStepPlusOne);

      // Descending is tried first.
      if (noteDescending != null) {
        // Each branch gets its own clone of the step list, so adding a step here never changes
        // pl's list or the lists of sibling branches. A shallow clone is enough because the
        // Integer elements are immutable.
        vector = (Vector)vSteps.clone();
        vector.add(new Integer(iCurrentStepMinusOne));
        pl = new PrimitiveLine(-1, vector);
        vPrimitiveLines.addAll(followNewLine(iStartChord + 1, iEndChord, pl));
      }
      
      // Then common-tone.
      if (noteCommonTone != null) {
        vector = (Vector)vSteps.clone();
        vector.add(new Integer(iCurrentStep));
        pl = new PrimitiveLine(0, vector);
        vPrimitiveLines.addAll(followNewLine(iStartChord + 1, iEndChord, pl));
      }
      
      // Ascending comes last.
      if (noteAscending != null) {
        vector = (Vector)vSteps.clone();
        vector.add(new Integer(iCurrentStepPlusOne));
        pl = new PrimitiveLine(1, vector);
        vPrimitiveLines.addAll(followNewLine(iStartChord + 1, iEndChord, pl));
      }

      return vPrimitiveLines;

    } else if (iStatus == Integer.MAX_VALUE) {
      // A completed line, only common tones may follow.
      noteCommonTone = getNote(iStartChord + 1, iCurrentStep);
      
      // A resolved line may only repeat its step. Any other movement ends that branch.
      if (noteCommonTone != null) {
        vector = (Vector)vSteps.clone();
        vector.add(new Integer(iCurrentStep));
        pl = new PrimitiveLine(Integer.MAX_VALUE, vector);
        vPrimitiveLines.addAll(followNewLine(iStartChord + 1, iEndChord, pl));        
      }
      
      return vPrimitiveLines;
      
    } else if (iStatus == 1) {
      /*
       * A status of 1 means that we have stepped upward once from a line with no pending step.
       */

      noteDescending = getNote(iStartChord + 1, iCurrentStepMinusOne);
      // From status 1, descending resolves the line to MAX_VALUE, repeating the step keeps 1, and
      // ascending goes to 2.
      noteCommonTone = getNote(iStartChord + 1, iCurrentStep);
      noteAscending = getNote(iStartChord + 1, iCurrentStepPlusOne);

      // Descending steps to new status MAX_VALUE, a completed line.
      if (noteDescending != null) {
        vector = (Vector)vSteps.clone();
        vector.add(new Integer(iCurrentStepMinusOne));
        pl = new PrimitiveLine(Integer.MAX_VALUE, vector);
        vPrimitiveLines.addAll(followNewLine(iStartChord + 1, iEndChord, pl));
      }
      
      // Stick with the step being newly repeated.
      if (noteCommonTone != null) {
        vector = (Vector)vSteps.clone();
        vector.add(new Integer(iCurrentStep));
        pl = new PrimitiveLine(1, vector);
        vPrimitiveLines.addAll(followNewLine(iStartChord + 1, iEndChord, pl));
      }
      
      // Ascending continues upward at status 2.
      if (noteAscending != null) {
        vector = (Vector)vSteps.clone();
        vector.add(new Integer(iCurrentStepPlusOne));
        pl = new PrimitiveLine(2, vector);
        vPrimitiveLines.addAll(followNewLine(iStartChord + 1, iEndChord, pl));
      }

      return vPrimitiveLines;
      
    } else if (iStatus == -1) {
      // Mirror of status 1: ascending resolves to MAX_VALUE, repeating keeps -1, and descending
      // goes to -2.
      noteDescending = getNote(iStartChord + 1, iCurrentStepMinusOne);
      noteCommonTone = getNote(iStartChord + 1, iCurrentStep);
      noteAscending = getNote(iStartChord + 1, iCurrentStepPlusOne);

      // Downward-continuing:
      if (noteDescending != null) {
        vector = (Vector)vSteps.clone();
        vector.add(new Integer(iCurrentStepMinusOne));
        pl = new PrimitiveLine(-2, vector);
        vPrimitiveLines.addAll(followNewLine(iStartChord + 1, iEndChord, pl));
      }
      
      if (noteCommonTone != null) {
        vector = (Vector)vSteps.clone();
        vector.add(new Integer(iCurrentStep));
        pl = new PrimitiveLine(-1, vector);
        vPrimitiveLines.addAll(followNewLine(iStartChord + 1, iEndChord, pl));
      }
      
      // An ascending step completes the line.
      if (noteAscending != null) {
        vector = (Vector)vSteps.clone();
        vector.add(new Integer(iCurrentStepPlusOne));
        pl = new PrimitiveLine(Integer.MAX_VALUE, vector);
        vPrimitiveLines.addAll(followNewLine(iStartChord + 1, iEndChord, pl));
      }

      return vPrimitiveLines;
      
    } else if (iStatus > 1) {
      /*
       * A status above 1 means that we have stepped upward more than once.
       */

      // No descending, nothing.
      noteCommonTone = getNote(iStartChord + 1, iCurrentStep);
      // Mirrors the > 1 branch of isFluentLine. It is reached only for 2 to Integer.MAX_VALUE - 1,
      // so the MAX_VALUE test must stay ahead of it.
      noteAscending = getNote(iStartChord + 1, iCurrentStepPlusOne);

      // Common tone keeps the status.
      if (noteCommonTone != null) {
        vector = (Vector)vSteps.clone();
        vector.add(new Integer(iCurrentStep));
        pl = new PrimitiveLine(iStatus, vector);
        vPrimitiveLines.addAll(followNewLine(iStartChord + 1, iEndChord, pl));
      }
      
      // Continue augmenting.
      if (noteAscending != null) {
        vector = (Vector)vSteps.clone();
        vector.add(new Integer(iCurrentStepPlusOne));
        pl = new PrimitiveLine(iStatus + 1, vector);
        vPrimitiveLines.addAll(followNewLine(iStartChord + 1, iEndChord, pl));
      }

      return vPrimitiveLines;
      
    } else if (iStatus < 1) {
      /*
       * A status below -1 means that we have stepped downward more than once.
       */

      // No ascending, nothing.
      noteDescending = getNote(iStartChord + 1, iCurrentStepMinusOne);
      // Reached only for -2 and below. Once a line has descended more than once, it may not
      // ascend.
      noteCommonTone = getNote(iStartChord + 1, iCurrentStep);

      // Augmentation continues.
      if (noteDescending != null) {
        vector = (Vector)vSteps.clone();
        vector.add(new Integer(iCurrentStepMinusOne));
        pl = new PrimitiveLine(iStatus - 1, vector);
        vPrimitiveLines.addAll(followNewLine(iStartChord + 1, iEndChord, pl));
      }
      
      // Common tone keeps the status.
      if (noteCommonTone != null) {
        vector = (Vector)vSteps.clone();
        vector.add(new Integer(iCurrentStep));
        pl = new PrimitiveLine(iStatus, vector);
        vPrimitiveLines.addAll(followNewLine(iStartChord + 1, iEndChord, pl));
      }

      return vPrimitiveLines;
      
    }

    // Every int status is matched by one of the branches above, so this return is not reached.
    return null;
  } // End of followNewLine().
  
  /**
   * Tries to follow an existing pervasively fluent line one more chord onward.
   * @param iStartChord Lattice index of the current chord.
   * @param iEndChord Lattice index of the target chord.
   * @param pl A fluent line, presumably on the way from iStartChord to iEndChord.
   * @return true if an onward fluent line exists
   */
  boolean isFluentLine(int iStartChord, int iEndChord, PrimitiveLine pl) {
    // Depth-first search that returns at the first complete line. The order descending, common
    // tone, ascending only decides which line is found first, not the result.
    boolean isFluent = false;
    int iStatus = pl.getStatus();
    int iCurrentStep = pl.getEndingStep();
    int iCurrentStepMinusOne = (iCurrentStep - 1 + 7) % 7;
    int iCurrentStepPlusOne = (iCurrentStep + 1) % 7;
    
    Note noteDescending, noteCommonTone, noteAscending;
    Vector vector;
    Vector vSteps = pl.getLine();
    
    // Reaching the target chord means the line is fluent.
    if (iStartChord == iEndChord) {
      return true;
      
    } else if (iStartChord < iEndChord) {
      // Take a step forward, and continue along.
      if (iStatus == 0) {
        noteDescending = getNote(iStartChord + 1, iCurrentStepMinusOne);
        noteCommonTone = getNote(iStartChord + 1, iCurrentStep);
        noteAscending = getNote(iStartChord + 1, iCurrentStepPlusOne);

        // Descending is tried first.
        if (noteDescending != null) {
          vector = (Vector)vSteps.clone();
          vector.add(new Integer(iCurrentStepMinusOne));
          pl = new PrimitiveLine(-1, vector);
          if (isFluentLine(iStartChord + 1, iEndChord, pl))
            return true;
        }
        
        // After that, check on common-tone.
        if (noteCommonTone != null) {
          vector = (Vector)vSteps.clone();
          vector.add(new Integer(iCurrentStep));
          pl = new PrimitiveLine(0, vector);
          if (isFluentLine(iStartChord + 1, iEndChord, pl))
            return true;
        }
        
        // Ascending comes last.
        if (noteAscending != null) {
          vector = (Vector)vSteps.clone();
          vector.add(new Integer(iCurrentStepPlusOne));
          pl = new PrimitiveLine(1, vector);
          if (isFluentLine(iStartChord + 1, iEndChord, pl))
            return true;
        }

        return false;

      } else if (iStatus == Integer.MAX_VALUE) {
        // A completed line, only common tones may follow.
        noteCommonTone = getNote(iStartChord + 1, iCurrentStep);
        
        if (noteCommonTone != null) {
          vector = (Vector)vSteps.clone();
          vector.add(new Integer(iCurrentStep));
          pl = new PrimitiveLine(Integer.MAX_VALUE, vector);
          if (isFluentLine(iStartChord + 1, iEndChord, pl))
            return true;
        }
        
        return false;
        
      } else if (iStatus == 1) {
        noteDescending = getNote(iStartChord + 1, iCurrentStepMinusOne);
        noteCommonTone = getNote(iStartChord + 1, iCurrentStep);
        noteAscending = getNote(iStartChord + 1, iCurrentStepPlusOne);

        // Descending steps to new status MAX_VALUE, a completed line.
        if (noteDescending != null) {
          vector = (Vector)vSteps.clone();
          vector.add(new Integer(iCurrentStepMinusOne));
          pl = new PrimitiveLine(Integer.MAX_VALUE, vector);
          if (isFluentLine(iStartChord + 1, iEndChord, pl))
            return true;
        }
        
        // Stick with the step being newly repeated.
        if (noteCommonTone != null) {
          vector = (Vector)vSteps.clone();
          vector.add(new Integer(iCurrentStep));
          pl = new PrimitiveLine(1, vector);
          if (isFluentLine(iStartChord + 1, iEndChord, pl))
            return true;
        }
        
        // Ascending continues upward at status 2.
        if (noteAscending != null) {
          vector = (Vector)vSteps.clone();
          vector.add(new Integer(iCurrentStepPlusOne));
          pl = new PrimitiveLine(2, vector);
          if (isFluentLine(iStartChord + 1, iEndChord, pl))
            return true;
        }

        return false;
        
      } else if (iStatus == -1) {
        noteDescending = getNote(iStartChord + 1, iCurrentStepMinusOne);
        noteCommonTone = getNote(iStartChord + 1, iCurrentStep);
        noteAscending = getNote(iStartChord + 1, iCurrentStepPlusOne);

        // Downward-continuing
        if (noteDescending != null) {
          vector = (Vector)vSteps.clone();
          vector.add(new Integer(iCurrentStepMinusOne));
          pl = new PrimitiveLine(-2, vector);
          if (isFluentLine(iStartChord + 1, iEndChord, pl))
            return true;
        }
        
        // Common tone keeps the status.
        if (noteCommonTone != null) {
          vector = (Vector)vSteps.clone();
          vector.add(new Integer(iCurrentStep));
          pl = new PrimitiveLine(-1, vector);
          if (isFluentLine(iStartChord + 1, iEndChord, pl))
            return true;
        }
        
        // An ascending step completes the line.
        if (noteAscending != null) {
          vector = (Vector)vSteps.clone();
          vector.add(new Integer(iCurrentStepPlusOne));
          pl = new PrimitiveLine(Integer.MAX_VALUE, vector);
          if (isFluentLine(iStartChord + 1, iEndChord, pl))
            return true;
        }

        return false;
        
      } else if (iStatus > 1) {
        // No descending, nothing.
        noteCommonTone = getNote(iStartChord + 1, iCurrentStep);
        // This branch handles only statuses 2 to Integer.MAX_VALUE - 1, because MAX_VALUE is
        // matched earlier. If the > 1 test came before the MAX_VALUE test, a completed line could
        // keep ascending, and iStatus + 1 would overflow to Integer.MIN_VALUE.
        noteAscending = getNote(iStartChord + 1, iCurrentStepPlusOne);

        // Common tone keeps the status.
        if (noteCommonTone != null) {
          vector = (Vector)vSteps.clone();
          vector.add(new Integer(iCurrentStep));
          pl = new PrimitiveLine(iStatus, vector);
          if (isFluentLine(iStartChord + 1, iEndChord, pl))
            return true;
        }
        
        // Continue augmenting.
        if (noteAscending != null) {
          vector = (Vector)vSteps.clone();
          vector.add(new Integer(iCurrentStepPlusOne));
          pl = new PrimitiveLine(iStatus + 1, vector);
          if (isFluentLine(iStartChord + 1, iEndChord, pl))
            return true;
        }

        return false;
        
      } else if (iStatus < 1) {
        // No ascending, nothing.
        noteDescending = getNote(iStartChord + 1, iCurrentStepMinusOne);
        // This branch handles only status -2 and below, because 0, 1 and -1 are matched above. A
        // line that has stepped down more than once may not step up again.
        noteCommonTone = getNote(iStartChord + 1, iCurrentStep);

        // Augmentation continues.
        if (noteDescending != null) {
          vector = (Vector)vSteps.clone();
          vector.add(new Integer(iCurrentStepMinusOne));
          pl = new PrimitiveLine(iStatus - 1, vector);
          if (isFluentLine(iStartChord + 1, iEndChord, pl))
            return true;
        }
        
        // Common tone keeps the status.
        if (noteCommonTone != null) {
          vector = (Vector)vSteps.clone();
          vector.add(new Integer(iCurrentStep));
          pl = new PrimitiveLine(iStatus, vector);
          if (isFluentLine(iStartChord + 1, iEndChord, pl))
            return true;
        }

        return false;
        
      }      
    } else if (iStartChord > iEndChord) {
      // Take a step backward.
      if (iStatus == 0) {
        // Walking backward uses the same status rules as walking forward. A line read from the
        // later chord back to the earlier one must also move in one direction at most and may only
        // repeat after resolving.
        noteDescending = getNote(iStartChord - 1, iCurrentStepMinusOne);
        noteCommonTone = getNote(iStartChord - 1, iCurrentStep);
        noteAscending = getNote(iStartChord - 1, iCurrentStepPlusOne);

        // Descending is tried first.
        if (noteDescending != null) {
          vector = (Vector)vSteps.clone();
          vector.add(new Integer(iCurrentStepMinusOne));
          pl = new PrimitiveLine(-1, vector);
          if (isFluentLine(iStartChord - 1, iEndChord, pl))
            return true;
        }
        
        // After that, check on common-tone.
        if (noteCommonTone != null) {
          vector = (Vector)vSteps.clone();
          vector.add(new Integer(iCurrentStep));
          pl = new PrimitiveLine(0, vector);
          if (isFluentLine(iStartChord - 1, iEndChord, pl))
            return true;
        }
        
        // Ascending comes last.
        if (noteAscending != null) {
          vector = (Vector)vSteps.clone();
          vector.add(new Integer(iCurrentStepPlusOne));
          pl = new PrimitiveLine(1, vector);
          if (isFluentLine(iStartChord - 1, iEndChord, pl))
            return true;
        }

        return false;

      } else if (iStatus == Integer.MAX_VALUE) {
        // A completed line, only common tones may follow.
        noteCommonTone = getNote(iStartChord - 1, iCurrentStep);
        
        if (noteCommonTone != null) {
          vector = (Vector)vSteps.clone();
          vector.add(new Integer(iCurrentStep));
          pl = new PrimitiveLine(Integer.MAX_VALUE, vector);
          if (isFluentLine(iStartChord - 1, iEndChord, pl))
            return true;
        }
        
        return false;
        
      } else if (iStatus == 1) {
        noteDescending = getNote(iStartChord - 1, iCurrentStepMinusOne);
        noteCommonTone = getNote(iStartChord - 1, iCurrentStep);
        noteAscending = getNote(iStartChord - 1, iCurrentStepPlusOne);

        // Descending steps to new status MAX_VALUE, a completed line.
        if (noteDescending != null) {
          vector = (Vector)vSteps.clone();
          vector.add(new Integer(iCurrentStepMinusOne));
          pl = new PrimitiveLine(Integer.MAX_VALUE, vector);
          if (isFluentLine(iStartChord - 1, iEndChord, pl))
            return true;
        }
        
        // Stick with the step being newly repeated.
        if (noteCommonTone != null) {
          vector = (Vector)vSteps.clone();
          vector.add(new Integer(iCurrentStep));
          pl = new PrimitiveLine(1, vector);
          if (isFluentLine(iStartChord - 1, iEndChord, pl))
            return true;
        }
        
        // Ascending continues upward at status 2.
        if (noteAscending != null) {
          vector = (Vector)vSteps.clone();
          vector.add(new Integer(iCurrentStepPlusOne));
          pl = new PrimitiveLine(2, vector);
          if (isFluentLine(iStartChord - 1, iEndChord, pl))
            return true;
        }

        return false;
        
      } else if (iStatus == -1) {
        noteDescending = getNote(iStartChord - 1, iCurrentStepMinusOne);
        noteCommonTone = getNote(iStartChord - 1, iCurrentStep);
        noteAscending = getNote(iStartChord - 1, iCurrentStepPlusOne);

        // Downward-continuing
        if (noteDescending != null) {
          vector = (Vector)vSteps.clone();
          vector.add(new Integer(iCurrentStepMinusOne));
          pl = new PrimitiveLine(-2, vector);
          if (isFluentLine(iStartChord - 1, iEndChord, pl))
            return true;
        }
        
        // Common tone keeps the status.
        if (noteCommonTone != null) {
          vector = (Vector)vSteps.clone();
          vector.add(new Integer(iCurrentStep));
          pl = new PrimitiveLine(-1, vector);
          if (isFluentLine(iStartChord - 1, iEndChord, pl))
            return true;
        }
        
        // An ascending step completes the line.
        if (noteAscending != null) {
          vector = (Vector)vSteps.clone();
          vector.add(new Integer(iCurrentStepPlusOne));
          pl = new PrimitiveLine(Integer.MAX_VALUE, vector);
          if (isFluentLine(iStartChord - 1, iEndChord, pl))
            return true;
        }

        return false;
        
      } else if (iStatus > 1) {
        // No descending, nothing.
        noteCommonTone = getNote(iStartChord - 1, iCurrentStep);
        noteAscending = getNote(iStartChord - 1, iCurrentStepPlusOne);

        // Common tone keeps the status.
        if (noteCommonTone != null) {
          vector = (Vector)vSteps.clone();
          vector.add(new Integer(iCurrentStep));
          pl = new PrimitiveLine(iStatus, vector);
          if (isFluentLine(iStartChord - 1, iEndChord, pl))
            return true;
        }
        
        // Continue augmenting.
        if (noteAscending != null) {
          vector = (Vector)vSteps.clone();
          vector.add(new Integer(iCurrentStepPlusOne));
          pl = new PrimitiveLine(iStatus + 1, vector);
          if (isFluentLine(iStartChord - 1, iEndChord, pl))
            return true;
        }

        return false;
        
      } else if (iStatus < 1) {
        // No ascending, nothing.
        noteDescending = getNote(iStartChord - 1, iCurrentStepMinusOne);
        noteCommonTone = getNote(iStartChord - 1, iCurrentStep);

        // Augmentation continues.
        if (noteDescending != null) {
          vector = (Vector)vSteps.clone();
          vector.add(new Integer(iCurrentStepMinusOne));
          pl = new PrimitiveLine(iStatus - 1, vector);
          if (isFluentLine(iStartChord - 1, iEndChord, pl))
            return true;
        }
        
        // Common tone keeps the status.
        if (noteCommonTone != null) {
          vector = (Vector)vSteps.clone();
          vector.add(new Integer(iCurrentStep));
          pl = new PrimitiveLine(iStatus, vector);
          if (isFluentLine(iStartChord - 1, iEndChord, pl))
            return true;
        }

        return false;
        
      }
    }
    return false;
  } // End of isFluentLine().
  
  /**
   * Rotates the lattice so that iNewFirstStepNumber becomes the zeroth step.
   * 0, 1, 2, 3, 4, 5, 6 -> C, D, E, F, G, A, B
   * @param iNewFirstStepNumber
   */
  public void rotateLattice(int iNewFirstStepNumber) {
    // Number of single left shifts needed. Example: at level 5 with target 2, (2 - 5 + 14) % 7 =
    // 4, so row 4, holding step class 2, becomes row 0. The + 14 keeps the dividend non-negative
    // for any target of -8 or more.
    int iRotationAmount = (iNewFirstStepNumber - m_iRotationLevel + 14) % 7;    
    for (int i = 0; i < iRotationAmount; i++) {
      // Moving row 0 to the end shifts every other row down by one. Rows are moved, not copied.
      Vector vTemp = (Vector)m_vLattice.get(0);
      m_vLattice.removeElementAt(0);
      m_vLattice.add(vTemp);
    }
    // Stored normalised to 0..6 for targets of -7 and above. For example, 9 becomes 2.
    m_iRotationLevel = (iNewFirstStepNumber + 7) % 7;
  }
  
  /**
   * @return The step number currently in the zeroth position of the lattice.
   */
  public int getRotation() {
    return m_iRotationLevel;
  }
  
  @Override
  public String toString() {
    // Every call tests every pair of chords through getTextPFPs.
    return getTextLatticeWithChordNumbers() + "\n\n" + getTextPFPs();
  }
  
  /**
   * The first index is the step row and the second is the chord's lattice index, not its chord
   * number. An out-of-range index makes Vector.get throw ArrayIndexOutOfBoundsException. A null
   * result means the cell is empty.
   */
  private Note getNote(int iChordNumber, int iStepNumber) {
    return (Note)((Vector)m_vLattice.get(iStepNumber)).get(iChordNumber);
  }

  public static void main(String[] args) {
    Vector vector = new Vector();
    for (int i = 0; i < 7; i++) {
      Vector vNotes = new Vector();
      for (int j = 0; j < 5; j++)
        vNotes.add(null);
      vector.add(vNotes);
    }
    Vector vNoteProperties = new Vector();
    // Each add(0, ...) puts the new ScalaNumber at index 0, ahead of the earlier ones, so the list
    // keeps growing. The same vNoteProperties object is passed to every Note constructor.
    vNoteProperties.add(0, new ScalaNumber((byte)0));
    ((Vector)vector.get(0)).set(0, new Note(vNoteProperties));
    vNoteProperties.add(0, new ScalaNumber((byte)3));
    ((Vector)vector.get(2)).set(0, new Note(vNoteProperties));
    vNoteProperties.add(0, new ScalaNumber((byte)7));
    ((Vector)vector.get(4)).set(0, new Note(vNoteProperties));
    vNoteProperties.add(0, new ScalaNumber((byte)0));
    ((Vector)vector.get(0)).set(1, new Note(vNoteProperties));
    vNoteProperties.add(0, new ScalaNumber((byte)5));
    ((Vector)vector.get(3)).set(1, new Note(vNoteProperties));
    vNoteProperties.add(0, new ScalaNumber((byte)8));
    ((Vector)vector.get(5)).set(1, new Note(vNoteProperties));
    vNoteProperties.add(0, new ScalaNumber((byte)0));
    ((Vector)vector.get(0)).set(2, new Note(vNoteProperties));
    vNoteProperties.add(0, new ScalaNumber((byte)3));
    ((Vector)vector.get(2)).set(2, new Note(vNoteProperties));
    vNoteProperties.add(0, new ScalaNumber((byte)7));
    ((Vector)vector.get(4)).set(2, new Note(vNoteProperties));
    vNoteProperties.add(0, new ScalaNumber((byte)2));
    ((Vector)vector.get(1)).set(3, new Note(vNoteProperties));
    vNoteProperties.add(0, new ScalaNumber((byte)7));
    ((Vector)vector.get(4)).set(3, new Note(vNoteProperties));
    vNoteProperties.add(0, new ScalaNumber((byte)(-1)));
    ((Vector)vector.get(6)).set(3, new Note(vNoteProperties));
    vNoteProperties.add(0, new ScalaNumber((byte)0));
    ((Vector)vector.get(0)).set(4, new Note(vNoteProperties));
    vNoteProperties.add(0, new ScalaNumber((byte)4));
    ((Vector)vector.get(2)).set(4, new Note(vNoteProperties));

    // Here chord numbers 0 to 4 equal the lattice indices, so isPFP(0, 4) spans the whole lattice.
    int[] iaChordNumbers = new int[5];
    for (int i = 0; i < 5; i++)
      iaChordNumbers[i] = i;
    
    DiatonicLattice dl = new DiatonicLattice(vector, iaChordNumbers);
    System.out.println(dl);
    // Rotation reorders the step rows only; chord columns and chord numbers stay as they are.
    dl.rotateLattice(3);
    System.out.println(dl);
    
    System.out.println(dl.isPFP(0,2));
    System.out.println(dl.isPFP(0,3));
    System.out.println(dl.isPFP(0,4));
  }
}
