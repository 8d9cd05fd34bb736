package Solvalor;

import java.util.Vector;

/**
 * <p>Title: Music Theory Project </p>
 * <p>Description: Utility classes for analysis </p>
 */
public class PitchClassSet
{
  private static short[][] fn = new short[13][51]; // prime forms as bit masks, by cardinality

  private Vector m_vPitchClasses = new Vector();
  protected short set;
  private short invnormal;
  private short normal;

  private short x;
  private short y = 0;
  private short prime;
  private int t = -1;
  private int it = -1;
  private int length;
  private boolean invert = false;

  // prime forms as 12-bit masks (bit i = pitch class i), row = cardinality, column = Forte number - 1
  static
  {
    fn[0] = new short[] {0};
    fn[1] = new short[] {1};
    fn[2] = new short[] {3, 5, 9, 17, 33, 65};
    fn[3] = new short[] {7, 11, 19, 35, 67, 21, 37, 69, 133, 73, 137, 273};
    fn[4] = new short[] {15, 23, 27, 39, 71, 135, 51, 99, 195, 45, 43, 77, 75, 141, 83, 163, 153, 147, 275, 291,
                         85, 149, 165, 277, 325, 297, 293, 585, 139};
    fn[5] = new short[] {31, 47, 55, 79, 143, 103, 199, 93, 87, 91, 157, 107, 279, 167, 327, 155, 283, 179, 203, 355,
                         307, 403, 173, 171, 301, 309, 299, 333, 331, 339, 587, 595, 341, 597, 661, 151, 313, 295};
    fn[6] = new short[] {63, 95, 111, 119, 207, 231, 455, 189, 175, 187, 183, 215, 219, 315, 311, 371, 407, 423, 411, 819,
                         349, 343, 365, 347, 363, 427, 603, 619, 717, 715, 691, 693, 685, 683, 1365, 159, 287, 399, 317, 303,
                         335, 591, 359, 615, 605, 599, 663, 679, 667, 723};
    fn[7] = new short[] {127, 191, 319, 223, 239, 415, 463, 381, 351, 607, 379, 671, 375, 431, 471, 623, 631, 755, 719, 743,
                         823, 871, 701, 687, 733, 699, 695, 747, 727, 855, 731, 859, 1367, 1371, 1387, 367, 443, 439};
    fn[8] = new short[] {255, 383, 639, 447, 479, 495, 831, 927, 975, 765, 703, 763, 735, 759, 863, 943, 891, 879, 887, 951,
                         1375, 1391, 1455, 1399, 1495, 1467, 1463, 1755, 751};
    fn[9] = new short[] {511, 767, 895, 959, 991, 1407, 1471, 1503, 1519, 1759, 1775, 1911};
    fn[10] = new short[] {1023, 1535, 1791, 1919, 1983, 2015};
    fn[11] = new short[] {2047};
    fn[12] = new short[] {4095};
  }

  /**
   *
   * @param vPitchClassesOrNotes Vector of PitchClass or Note objects
   * */
  public PitchClassSet(Vector vPitchClassesOrNotes)
  {
    constructor(vPitchClassesOrNotes);
  }

  /**
   *
   * @param vPitchClassesOrNotes Vector of PitchClass or Note objects
   */
  private void constructor(Vector vPitchClassesOrNotes)
  {
    try
    {
      set = 0;
      m_vPitchClasses = new Vector();

      // TODO: slow extraction of duplicates

      for (int h = 0; h < vPitchClassesOrNotes.size(); h++)
      {
        // Elements that are neither PitchClass nor Note, null included, are skipped.
        Object oPitchClassOrNote = vPitchClassesOrNotes.get(h);
        if (oPitchClassOrNote instanceof PitchClass)
        {
          m_vPitchClasses.add(oPitchClassOrNote);
        }
        else if (oPitchClassOrNote instanceof Note)
        {
          m_vPitchClasses.add(((Note)oPitchClassOrNote).getPC());
        }

        // Drops the element just added when an earlier one equals it. Without this the
        // power-of-two sum below would carry: two copies of pc 0 add to 2, which is the mask of pc
        // 1.
        int iLast = m_vPitchClasses.size() - 1;
        for (int i = 0; i < iLast; i++)
        {
          if (m_vPitchClasses.get(i).equals(m_vPitchClasses.get(iLast)))
          {
            m_vPitchClasses.removeElementAt(iLast);
            break;
          }
        }
      }

      for (int i = 0; i < m_vPitchClasses.size(); i++) {
        // Builds the 12-bit mask, with bit n for pitch class n. The compound assignment narrows
        // the double from Math.pow to short.
        set += Math.pow(2, ( (PitchClass) m_vPitchClasses.get(i)).getPCNumber());
      }
      length = m_vPitchClasses.size();
      findPrime();
    }

    catch (NullPointerException e)
    {
      // A null vector ends here and yields the empty set.
      set = 0;

      this.findPrime(); // sets prime to 0
      length = 0;
    }
  }

  /**
   * construct a PitchClassSet object
   * @param forteNumber int[2] : (length, forte number)
   */
  public PitchClassSet(int[] forteNumber)
  {
    try
    {
      length = forteNumber[0];
      // forteNumber[0] selects the cardinality row and forteNumber[1] is the 1-based Forte
      // ordinal. An index outside the table falls through to the catch, which loads the empty set.
      set = fn[forteNumber[0]][forteNumber[1] - 1];
      prime = fn[forteNumber[0]][forteNumber[1] - 1];
      normal = fn[forteNumber[0]][forteNumber[1] - 1];
      x = set;
      findInvNormalForm();

      for (int i = 0; i < 12; i++)
      {
        // Clearing bit i changes prime only when bit i is set, so this tests whether pitch class i
        // is present.
        if (prime != (prime & (4095 - (short) (Math.pow(2, i)))))
        {
          m_vPitchClasses.add(PitchClass.getPitchClass(i));
        }
      }
    }
    catch (java.lang.ArrayIndexOutOfBoundsException e)
    {
      // {0, 1} selects fn[0][0], the empty set.
      this.setSet(new int[]
                  {
                  0, 1});
    }
  }

  /**
   * construct a PitchClassSet object from given short number
   * @param primenumber short : shortcode representing a pitch class set
   */
  private PitchClassSet(short primenumber)
  {
    length = 0;
    set = primenumber;
    prime = primenumber;
    normal = primenumber;
    x = set;
    findInvNormalForm();

    for (int i = 0; i < 12; i++)
    {
      if (prime != (prime & (4095 - (short) (Math.pow(2, i)))))
      {
        m_vPitchClasses.add(PitchClass.getPitchClass(i));
      }
    }
    length = m_vPitchClasses.size();
  }

  /**
   * Sets the contents of the PitchClassSet object
   *
   * @param vPitchClassesOrNotes  Vector of PitchClass or Note objects
   */
  public void setSet(Vector vPitchClassesOrNotes) {
    constructor(vPitchClassesOrNotes);
  }

  /**
   * Sets the contents of the PitchClassSet object
   *
   * @param forteNumber  forteNumber[0] is the length; forteNumber[1] is the set id
   */
  public void setSet(int[] forteNumber)
  {
    try
    {
      m_vPitchClasses = new Vector();
      length = forteNumber[0];
      set = fn[forteNumber[0]][forteNumber[1] - 1];
      prime = fn[forteNumber[0]][forteNumber[1] - 1];
      normal = fn[forteNumber[0]][forteNumber[1] - 1];
      x = set;
      findInvNormalForm();

      for (int i = 0; i < 12; i++)
      {
        if (prime != (prime & (4095 - (short) (Math.pow(2, i)))))
        {
          m_vPitchClasses.add(PitchClass.getPitchClass(i));
        }
      }
    }
    catch (java.lang.ArrayIndexOutOfBoundsException e)
    {
      this.setSet(new int[]
                  {
                  0, 1});
    }
  }

  /**
   * Returns the set of PitchClass objects
   *
   * @return    The vector of PitchClass objects
   */
  public Vector getSet() {
    return m_vPitchClasses;
  }

  /**
   * Gets the ForteNumber attribute of the PitchClassSet object
   *
   * @return    The ForteNumber value
   */
  public byte[] getForteNumber()
  {
    byte[] forteNum = new byte[2];
    forteNum[0] = (byte)length;

    // Looks up prime in its cardinality row; the ordinal stays 0 if prime is not listed. Example:
    // {0,1,2} has prime 7, the first entry of row 3, giving {3, 1}.
    for (int i = 0; i < fn[length].length; i++)
    {
      if (fn[length][i] == prime)
      {
        forteNum[1] = (byte)(i + 1);
        if (length == 0) forteNum[1] = 0;
        break;
      }
    }
    return forteNum;
  }

  /**
   * transpose current set by tValue half steps
   *
   * @param tValue    The number of half steps.
   * @return          newly transposed PitchClassSet
   */
  public PitchClassSet transposeSet(int tValue)
  {
    Vector vNewPitchClasses = new Vector();

    for (int i = 0; i < (m_vPitchClasses.size()); i++)
    {
      vNewPitchClasses.add(PitchClass.getPitchClass((((PitchClass)m_vPitchClasses.get(i)).getPCNumber() + tValue) % 12));
    }
    return new PitchClassSet(vNewPitchClasses);
  }

  /**
   * invert current set (T<sub>0</sub>I, T<sub>1</sub>I, ..., T<sub>11</sub>I)
   * -- Asymmetrical sets have 24 forms: 12 T and 12 TI
   * -- Symmetrical sets have 12
   *
   * @param tLevel the inversion level
   * @return the inverted set
   */
  public PitchClassSet invertSet(int tLevel)
  {
    PitchClass[] newset = new PitchClass[length];

    Vector vNewPitchClasses = new Vector();
    for (int i = 0; i < (m_vPitchClasses.size()); i++)
    {
      // The added 12 keeps the operand non-negative for any non-negative tLevel. Example: with
      // tLevel 0, pitch class 4 maps to 8.
      vNewPitchClasses.add(PitchClass.getPitchClass((tLevel - ((PitchClass)m_vPitchClasses.get(i)).getPCNumber() + 12) % 12));
    }
    return new PitchClassSet(vNewPitchClasses);
  }

  /**
   * Returns the normal form: the most compact range, from all permutations
   *
   * @return the normal form vector
   */
  public Vector getNormalForm()
  {
    PitchClass[] normalForm = new PitchClass[length];

    Vector vNormalForm = new Vector();
    for (int i = 0; i < 12; i++)
    {
      if (normal != (normal & (4095 - (short) (Math.pow(2, i)))))
      {
        vNormalForm.add(PitchClass.getPitchClass(i));
      }
    }
    return vNormalForm;
  }

  /**
   * returns true if the inverted normal form is the prime form
   * @return boolean
   */
  public boolean isInversion()
  {
    return invert;
  }

  /**
   * Returns ICVector (interval column vector) of this set
   * ICV is a six-place array where each place represents an interval between:
   * a minor second <1, a major second <2, a minor third <3, a major third <4,
   * a perfect fourth <5 and the tritone <6
   *
   * @return icvector
   */
  public byte[] getICVector()
  {
    byte[] icVector = new byte[6];

    for (int i = 0; i < 6; i++)
    {
      for (int j = 0; j < 12; j++)
      {

        // k holds the bits of pitch class j and of the class i + 1 semitones above it. The pair
        // counts when both are in the set.
        int k = (int) (Math.pow(2, j) + Math.pow(2, (j + i + 1) % 12));
        if ( (set & k) == k)
        {
          icVector[i]++;
        }
      }
    }
    // For the tritone, j and j + 6 find the same pair from both ends, so that count comes out
    // doubled. Example: {0,6} scores 2 before halving and 1 after.
    icVector[5] /= 2;
    return icVector;
  }

  /**
   * returns the Z-Related for this set
   * @return its Z-Related set (an empty set if no such)
   */
  public PitchClassSet getZRelatedSet()
  {
    PitchClassSet zrel = null;

    // Compares this set's interval vector with every other prime form of the same cardinality and
    // keeps the first match.
    for (int i = 0; i < fn[length].length; i++)
    {
      if (i != this.getForteNumber()[1] - 1) {

        boolean isZRel = true;

        PitchClassSet testset = new PitchClassSet(fn[length][i]);

        byte[] icv = this.getICVector();
        byte[] tsicv = testset.getICVector();

        for (int j = 0; j < 6; j++) {
          if (icv[j] != tsicv[j]) {
            isZRel = false;
            break;
          }
        }
        if (isZRel) {
          zrel = testset;
          break;
        }
        else {
          zrel = null;
        }
      }
      else {
        zrel = null;
      }
    }
    if (zrel == null) {
      // An empty set, of cardinality 0, signals that no Z-partner was found. Callers test for that
      // rather than for null.
      return new PitchClassSet(fn[0][0]);   // returns an empty set
    } else {
      return zrel;
    }
  }

  /**
   * returns prime form for this set
   * @return an array of pitch classes
   */
  public PitchClass[] getPrimeForm()
  {
    PitchClass[] primeForm = new PitchClass[length];
    int k = 0;
    for (int i = 0; i < 12; i++)
    {
      if (prime != (prime & (4095 - (short) (Math.pow(2, i)))))
      {
        primeForm[k++] = PitchClass.getPitchClass(i);
      }
    }
    return primeForm;
  }

  /**
   * Tests for same forte numbers
   * @param pcs PitchClassSet to compare
   * @return true if same forte numbers
   */
  public boolean sameAbstractSet(PitchClassSet pcs)
  {
    if ( (this.getForteNumber()[0] == pcs.getForteNumber()[0]) &&
        (this.getForteNumber()[1] == pcs.getForteNumber()[1]))
    {
      return true;
    }
    return false;
  }

  /**
   * Tests for Z-relation
   * @param pcs PitchClassSet to test
   * @return true for Z-relation
   */
  public boolean isZRelated(PitchClassSet pcs)
  {
    PitchClassSet zrel = this.getZRelatedSet();
    if ( (zrel.sameAbstractSet(pcs))
        && (zrel.getForteNumber()[0] != 0)
        && (pcs.getForteNumber()[0] != 0)
        )
    {
      return true;
    }
    return false;
  }

  /**
   * returns the Abstract complement: Mod operation of one set against another
   * @return the complement set
   */
  public PitchClassSet getAbstractComplement()
  {
    int[] newNumber = new int[2];

    // A hexachord's abstract complement is its Z-partner, or itself when it has none. For other
    // sizes the complement takes the same ordinal in row 12 - n, so rows n and 12 - n must list
    // complements in matching order. Example: 3-1 gives 9-1.
    if (length == 6)
    {
      newNumber[0] = 6;
      newNumber[1] = this.getZRelatedSet().getForteNumber()[1]; // get Z-complement
      if (newNumber[1] == 0) newNumber[1] = this.getForteNumber()[1];
    }
    else if (length == 0)
    {
      // The empty set complements to the full aggregate, 12-1.
      newNumber[0] = 12;
      newNumber[1] = 1;
    }
    else {
      newNumber[0] = (byte) (12 - this.getForteNumber()[0]);
      newNumber[1] = this.getForteNumber()[1];
    }
    return new PitchClassSet(newNumber);
  }

  /**
   * Tests for Abstract Complement
   * @param pcs PitchClassSet to compare
   * @return true if complement is same abstract set
   */
  public boolean isAbstractComplement(PitchClassSet pcs)
  {
    return this.getAbstractComplement().sameAbstractSet(pcs);
  }

  /**
   * Is this a subset?
   * @param pcs PitchClassSet to compare
   * @return boolean
   */
  public boolean isSubSet(PitchClassSet pcs)
  {
    boolean issub = false;

    short pcsno = fn[pcs.getForteNumber()[0]][pcs.getForteNumber()[1] - 1];

    // Tries all twelve rotations of pcs's prime form against this set's prime form. A match means
    // some transposition of pcs fits inside this set. x and y are the same scratch fields
    // findPrime uses.
    x = pcsno;
    for (int i = 0; i < 12; i++) {
      shiftLeft();
      x = y;
      if ( (x & prime) == x) {
        issub = true;
        break;
      }
    }
    // Twelve rotations have brought x back to pcsno. It is then mirrored bit i to bit 11 - i, and
    // with the rotations that covers every inversion.
    if (!issub) { // inversion
      y = 0;
      for (int i = 0; i < 12; i++) {
        if (x != (x & (4095 - (short) (Math.pow(2, i))))) {
          y += Math.pow(2, 11 - i);
        }
      }
      x = y;
      for (int i = 0; i < 12; i++) {
        shiftLeft();
        x = y;
        if ( (x & prime) == x) {
          issub = true;
          break;
        }
      }
    }
    return issub;
  }

  /**
   * Is this a Super set?
   * @param pcs PitchClassSet to compare
   * @return boolean
   */
  public boolean isSuperSet(PitchClassSet pcs)
  {
    return pcs.isSubSet(this);
  }

  /**
   * Returns the setname: length - forte no
   * @return the setname
   */
  public String getForteNumberString()
  {
    // getZRelatedSet never returns null; a Z-partner shows as a nonzero cardinality.
    boolean z = ( (this.getZRelatedSet() != null) && (this.getZRelatedSet().getForteNumber()[0] != 0));

    String z1 = new String( (z) ? "Z" : "");
    return length + "-" + z1 + this.getForteNumber()[1];
  }

  /**
   * Returns the prime formas as a 0 - 11 integers
   * @return a string of numbers representing the prime form
   */
  public String getPrimeFormString()
  {
    String p = new String();
    for (int i = 0; i < 12; i++)
    {
      // Pitch classes 10 and 11 print as A and B. Example: prime 7 gives "012".
      if ( (prime & (int) (Math.pow(2, i))) == (int) (Math.pow(2, i))) {
        if (i < 10)
        {
          p = p + i;
        }
        else if (i == 10)
        {
          p = p + "A";
        }
        else if (i == 11)
        {
          p = p + "B";
        }
      }
    }
    return p;
  }

  /**
   * returns ICVector  as a string of numbers (0 to 9)
   * @return the string
   */
  public String getICVectorString()
  {
    byte[] rgbyICVector = this.getICVector();

    // Digits are joined without separators. Example: {0,1,2} gives "<210000>".
    String sICVector = "<";
    for (int i = 0; i < 6; i++) {
      sICVector += rgbyICVector[i] + "";
    }
    sICVector += ">";
    return sICVector;
  }

  /**
   * returns value  as a string of numbers and literals
   * @return the string
   */
  @Override
  public String toString()
  {
    String p = new String();
    for (int i = 0; i < 12; i++)
    {
      if ( (prime & (int) (Math.pow(2, i))) == (int) (Math.pow(2, i))) {
        if (i < 10)
        {
          p = p + i;
        }
        else if (i == 10)
        {
          p = p + "A";
        }
        else if (i == 11)
        {
          p = p + "B";
        }
      }
    }
    boolean z = ( (this.getZRelatedSet() != null) && (this.getZRelatedSet().getForteNumber()[0] != 0));
    String z1 = new String( (z) ? "Z" : "");

    // Example: {0,1,2} gives "3-1 (012)".
    String stringset = new String(length + "-" + z1 + this.getForteNumber()[1] + " (" + p + ")");
    return stringset;
  }

  /**
   * Returns the set of complement pitch classes
   *
   * @return The complement pitch classes
   */
  public PitchClassSet getLiteralComplement()
  {
    PitchClass[] newset = new PitchClass[12 - length];

    // XOR with 4095 flips the 12 low bits. Example: 7 ({0,1,2}) becomes 4088 (pitch classes 3 to
    // 11).
    short complement = (short) (set ^ 4095);

    Vector vPitchClass = new Vector();

    for (int i = 0; i < 12; i++)
    {
      if (complement != (complement & (short) (4095 - Math.pow(2, i))))
      {
        vPitchClass.add(PitchClass.getPitchClass(i));
      }
    }
    return new PitchClassSet(vPitchClass);
  }

  /**
   * Is this the literal complement?
   * @param pcs PitchClassSet to compare
   * @return boolean
   */
  public boolean isLiteralComplement(PitchClassSet pcs)
  {
    return (this.getLiteralComplement().sameSet(pcs));
  }

  /**
   * Are these two sets the same?
   * @param pcs PitchClassSet to compare
   * @return boolean
   */
  public boolean sameSet(PitchClassSet pcs)
  {
    boolean same = true;
    // With equal sizes and no duplicates, finding every element of pcs in this set proves the sets
    // are equal. Two empty sets compare equal.
    if (pcs.getForteNumber()[0] == length)
    {
      for (int i = 0; i < pcs.getForteNumber()[0]; i++)
      {
        for (int j = 0; j < length; j++)
        {
          if ( ( (PitchClass)pcs.getSet().get(i)).getPCNumber() ==
              ( (PitchClass)m_vPitchClasses.get(j)).getPCNumber())
          {
            break;
          }
          if (j == length - 1)
          {
            same = false;
            return same;
          }
        }
      }
      return same;
    }
    same = false;
    return same;
  }

  /**
   * Returns true for a symmetrical set
   *
   * @return true for symmetry
   */
  public boolean isSymmetrical()
  {
    boolean isSymm = true;
    for (int i = 0; i < length; i++)
    {
      // A set is symmetrical when its normal form equals that of its inversion. An empty set
      // counts as symmetrical.
      if (normal != invnormal)
      {
        isSymm = false;
        break;
      }
    }
    return isSymm;
  }

  /**
   * (for T<sub>i</sub>) returns i, -1 for inversions
   *
   * @return the t value
   */
  public int getTranspositionFromPrimeForm()
  {
    if (isInversion() == false)
    {
      return t;
    }
    else
    {
      return -1;
    }
  }

  /**
   * (for T<sub>i</sub>I) returns i, -1 for non-inversions
   *
   * @return the value of index t for I invert(i) = (T<sub>t</sub>)(invert-normal form)
   */
  public int getInversionIndexFromPrimeForm()
  {
    if (isInversion() == true)
    {
      return it;
    }
    else
    {
      return -1;
    }
  }

  /**
   * Find the prime form -- 4 steps :
   * 1. Find normal form
   * 2. Invert set
   * 3. Find normal form of inverted set
   * 4. Compare prime and normal forms -- lesser is prime
   */
  private void findPrime()
  {
    // Only the Vector path reaches this method. The Forte-number and short constructors set normal
    // and prime directly, get invnormal and it from findInvNormalForm, and leave t untouched.
    if (set == 0) {
      invnormal = set;
      normal = set;
      prime = set;
    }
    else
    {
      findNormalForm();
      findInvNormalForm();
      // On a tie the normal form is kept and invert stays false.
      if (invnormal < normal) {
        prime = invnormal;
        invert = true;
      } else {
        prime = normal;
        invert = false;
      }
    }
  }

  /**
   * Find the normal form -- iterate pitches around the clock
   */
  private void findNormalForm()
  {
    // Normal form here is the rotation whose 12-bit mask is numerically smallest. x is the input
    // and y the output of shiftLeft.
    x = this.set;
    normal = this.set;
    t = 0; // the set is its own normal form, <T0>, unless a rotation below is smaller

    // Each shiftLeft transposes the set up one semitone. j counts down so that transposing normal
    // by t gives back the set. Example: {1,2,3} (mask 14) reaches its minimum 7 = {0,1,2} after 11
    // shifts, when j is 1, so t = 1.
    for (int i = 1, j = 0; i < 12; i++) {
      this.shiftLeft();
      j = (j + 11) % 12;
      if (y < normal) {
        normal = y;
        t = j; // t value for transformation: prime = normal <ti>
      }
      x = y;
    }
  }

  /**
   * Find the Invert and find its normal form
   */
  private void findInvNormalForm()
  {
    // invertSet adds into invnormal, so it has to start at zero.
    invnormal = 0;
    // invertSet reads x as findNormalForm left it, which is the set rotated eleven steps. So the
    // mask inverted here is a transposition of the true inversion. That is harmless because all
    // twelve rotations are scanned below, and it is why findNormalForm must run first.
    this.invertSet(); // inverted, but has gaps in sequence, no other changes
    // find invnormal as normal of inverted (eg ccgdd -> ddggc)
    x = invnormal;
    it = 1; // the unshifted inversion counts as j = 1, the loop's starting value
    for (int i = 0, j = 1; i < 12; i++) {
      this.shiftLeft();
      j = (j + 1) % 12;
      if (y < invnormal) {
        invnormal = y;
        it = j; // it value for invnormal <Tit> where t =11-0
      }
      x = y;
    }
  }

  /**
   * Shift the highest bit to lowest -- no bit is lost
   */
  private void shiftLeft()
  {
    // Rotates x one place within 12 bits and writes the result to y, so x must lie in 0..4095.
    // Example: 2049 (pcs 0 and 11) becomes 3 (pcs 0 and 1).
    if (x >= 2048) {
      y = (short) (2 * (x - 2048) + 1);
    } else {
      y = (short) (2 * x);
    }
  }

  /**
   * Invert the group elements
   */
  private void invertSet()
  {
    for (int i = 0; i < 12; i++) {
      if (x != (x & (4095 - (short) (Math.pow(2, i))))) { // contains pc at i bit
        // (11 * i) % 12 equals (12 - i) % 12, the inversion about pitch class 0: bit 0 stays, and
        // bits 1 and 11 swap. Each target bit is distinct, so adding powers of two acts as a
        // bitwise OR.
        invnormal += Math.pow(2, (11 * i) % 12);
      }
    }
  }
}
