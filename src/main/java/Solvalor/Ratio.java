/*
 * Represents a pitch both as a frequency ratio and as three lattice coordinates (pitch number,
 * step number, arp number), converting between them through the exponents of 2, 3 and 5.
 * m_iaaMatrix2 turns exponents into coordinates and m_iaaMatrix1, its inverse, turns coordinates
 * back into exponents inside parseNoteName. A ratio string first has its primes 7 to 31 folded
 * into 2, 3 and 5 by parseRatio. createPitchName turns coordinates into a letter, flats or sharps,
 * backslashes or slashes for comma offsets, and an octave suffix.
 */
package Solvalor;

public class Ratio extends NoteProperty {

    String m_sPitchName; // ASCII representation in JIN
    Fraction m_fraction;
    /**
     * Once any constructor finishes, only indices 0 to 2 are nonzero.
     */
    int[] m_iaPowers = new int[11]; // exponents of the primes in m_iaPrimes
    byte[] m_byaPitchNumbers = new byte[3]; // 0 is the pitch number Z- axis, 1 is the pitch step X-axis, 2 is the Y - axis ARP number
    static final int[][] m_iaaMatrix1 = {{-3, -1, 2}, {7, 0, -3}, {-4, 4, -1}}; // converts pitch, step and arp numbers into the powers of 2, 3 and 5
    static final int[][] m_iaaMatrix2 = {{12, 7, 3}, {19, 11, 5}, {28, 16, 7}};  // the inverse matrix result in the pitch number, pitch step number, and Arp number
    /**
     * Differs from m_iaaMatrix2 only in its third column; getArpClassForFourNoteChord uses it.
     */
    static final int[][] m_iaaMatrix3 = {{12, 7, 4}, {19, 11, 6}, {28, 16, 9}};
    static final int[] m_iaPrimes = {2, 3, 5, 7, 11, 13, 17, 19, 23, 29, 31};


    /**
     * m_fraction keeps the ratio as given, while the coordinates come from the folded powers
     * parseRatio leaves in m_iaPowers; 3/2 gives powers (-1, 1, 0) and coordinates -12+19 = 7,
     * -7+11 = 4, -3+5 = 2.
     */
    public Ratio(String sRatio) {
        super(5);
        m_fraction = new Fraction(sRatio);
        m_sPitchName = parseRatio();
        for(int i = 0; i < 3; i++){
            for(int j = 0; j < 3; j++){
                m_byaPitchNumbers[i] += m_iaPowers[j] * m_iaaMatrix2[j][i];
            }
        }
    }

    /**
     * The name is the note's Scala pitch name, not one built by createPitchName.
     */
    public Ratio(Note note) {
        super(5);
        m_sPitchName = note.getScalaPitchName();
        m_byaPitchNumbers[0] = note.getPitchNumber();
        m_byaPitchNumbers[1] = note.getStepNumber();
        m_byaPitchNumbers[2] = note.getArpNumber();
        m_fraction = parseNoteName(m_byaPitchNumbers);

    }

    /**
     * Example (4, 2, 1): parseNoteName gives powers (-2, 0, 1), so the fraction is 5/4.
     */
    public Ratio(byte byPitchNo, byte byStepNo, byte byArpNo) {
        super(5);
        m_byaPitchNumbers[0] = byPitchNo;
        m_byaPitchNumbers[1] = byStepNo;
        m_byaPitchNumbers[2] = byArpNo;
        m_fraction = parseNoteName(m_byaPitchNumbers);
        m_sPitchName = createPitchName(m_byaPitchNumbers);
    }

    /**
     * The exponent of 2 uses Java's truncating division; one fifth and no thirds gives -(17/12) =
     * -1, so powers (-1, 1, 0) and 3/2.
     */
    public Ratio(byte byFifths, byte byThirds) {
        super(5);
        m_iaPowers[1] = byFifths;
        m_iaPowers[2] = byThirds;
        m_iaPowers[0] = -((17 * byFifths + 28 * byThirds) / 12);
        for(int i = 0; i < 3; i++){
            for(int j = 0; j < 3; j++){
                m_byaPitchNumbers[i] += m_iaPowers[j] * m_iaaMatrix2[j][i];
            }
        }
        // parseNoteName adds into m_iaPowers, so it must start at zero or these powers would be
        // counted twice.
        m_iaPowers = new int[11];
        m_fraction = parseNoteName(m_byaPitchNumbers);
        m_sPitchName = createPitchName(m_byaPitchNumbers);
    }

    public String getRatio(){
        return m_fraction.toString();
    }

    public String getPitchName(){
        return m_sPitchName;
    }

    /**
     * Returns the field array itself, so a caller's writes change this Ratio.
     */
    public byte[] getPitchStepArpNumbers(){
        return m_byaPitchNumbers;
    }
    
    public int[] getPrimeFactorization(){
        return m_fraction.getPrimeFactorization();
    }

    /**
     * Requires m_iaPowers to start at zero, since it accumulates into it. Each exponent then
     * multiplies its prime into the numerator if positive or the denominator if negative.
     */
    private Fraction parseNoteName(byte[] byaPitchNumbers) {
        Fraction fraction = null;
        int iNumerator = 1;
        int iDenominator = 1;

        for(int i = 0; i < 3; i++){
            for(int j = 0; j < 3; j++){
                m_iaPowers[i] += byaPitchNumbers[j] * m_iaaMatrix1[j][i];
            }
        }
        for(int i = 0; i < 3; i++){
            if(this.m_iaPowers[i] < 0){
                for(int j = 0; j < -m_iaPowers[i]; j++){
                    iDenominator *= m_iaPrimes[i];
                }
            } else{
                for(int j = 0; j < m_iaPowers[i]; j++){
                    iNumerator *= m_iaPrimes[i];
                }
            }
        }
        fraction = new Fraction(iNumerator, iDenominator);
        return fraction;
    }

    /**
     * Each prime from 7 to 31 moves a fixed step into the exponents of 2, 3 and 5 once per unit of
     * its exponent, reversed for negative exponents, then its slot is zeroed; 7/1 becomes (-5, 2,
     * 2), that is 225/32.
     */
    private String parseRatio() {
        // folds the powers of the primes 7 through 31 into the powers of 2, 3 and 5
        byte[] byaPitchNumbers = new byte[3];
        // The folds below write into m_iaPowers, which keeps the 2, 3 and 5 exponents after
        // return.
        m_iaPowers = m_fraction.getPrimeFactorization();
        if(m_iaPowers[3] > 0){
            for(int i = 0; i < m_iaPowers[3]; i++){
                m_iaPowers[0] -= 5; // each 5 is -5 commas, +2 scales, and +2 arps
                m_iaPowers[1] += 2;
                m_iaPowers[2] += 2;
            }
            m_iaPowers[3] = 0;
        } else{
            for(int i = 0; i < -m_iaPowers[3]; i++){
                m_iaPowers[0] += 5;
                m_iaPowers[1] -= 2;
                m_iaPowers[2] -= 2;
            }
            m_iaPowers[3] = 0;
        }

        if(m_iaPowers[4] > 0){
            for(int i = 0; i < m_iaPowers[4]; i++){
                m_iaPowers[0] -= 2; // each backslash is -2 commas, +2 scales, and +1 arp
                m_iaPowers[1] += 2;
                m_iaPowers[2] += 1;
            }
            m_iaPowers[4] = 0;
        } else{
            for(int i = 0; i < -m_iaPowers[4]; i++){
                m_iaPowers[0] += 2;
                m_iaPowers[1] -= 2;
                m_iaPowers[2] -= 1;
            }
            m_iaPowers[4] = 0;
        }

        if(m_iaPowers[5] > 0){
            for(int i = 0; i < m_iaPowers[5]; i++){
                m_iaPowers[0] += 5;
                m_iaPowers[1] += 0;
                m_iaPowers[2] -= 1;
            }
            m_iaPowers[5] = 0;
        } else{
            for(int i = 0; i < -m_iaPowers[5]; i++){
                m_iaPowers[0] -= 5;
                m_iaPowers[1] -= 0;
                m_iaPowers[2] += 1;
            }
            m_iaPowers[5] = 0;
        }

        if(m_iaPowers[6] > 0){
            for(int i = 0; i < m_iaPowers[6]; i++){
                m_iaPowers[0] += 7;
                m_iaPowers[1]--;
                m_iaPowers[2]--;
            }
            m_iaPowers[6] = 0;
        } else{
            for(int i = 0; i < -m_iaPowers[6]; i++){
                m_iaPowers[0] -= 7;
                m_iaPowers[1]++;
                m_iaPowers[2]++;
            }
            m_iaPowers[6] = 0;
        }

        if(m_iaPowers[7] > 0){
            for(int i = 0; i < m_iaPowers[7]; i++){
                m_iaPowers[0] += 4;
                m_iaPowers[1]++;
                m_iaPowers[2]--;
            }
            m_iaPowers[7] = 0;
        } else{
            for(int i = 0; i < -m_iaPowers[7]; i++){
                m_iaPowers[0] -= 4;
                m_iaPowers[1]--;
                m_iaPowers[2]++;
            }
            m_iaPowers[7] = 0;
        }

        if(m_iaPowers[8] > 0){
            for(int i = 0; i < m_iaPowers[8]; i++){
                m_iaPowers[0] += 10;
                m_iaPowers[1] -= 2;
                m_iaPowers[2]--;
            }
            m_iaPowers[8] = 0;
        } else{
            for(int i = 0; i < -m_iaPowers[8]; i++){
                m_iaPowers[0] -= 10;
                m_iaPowers[1] += 2;
                m_iaPowers[2]++;
            }
            m_iaPowers[8] = 0;
        }

        if(m_iaPowers[9] > 0){
            for(int i = 0; i < m_iaPowers[9]; i++){
                m_iaPowers[0] += 4; // make into correct lattice coordinate
                m_iaPowers[1] += 2;
                m_iaPowers[2]--;
            }
            m_iaPowers[9] = 0;
        } else{
            for(int i = 0; i < -m_iaPowers[9]; i++){
                m_iaPowers[0] -= 4;
                m_iaPowers[1] -= 2;
                m_iaPowers[2]++;
            }
            m_iaPowers[9] = 0;
        }

        if(m_iaPowers[10] > 0){
            for(int i = 0; i < m_iaPowers[10]; i++){
                m_iaPowers[0] += 8;
                m_iaPowers[1] += 1;
                m_iaPowers[2] -= 2;
            }
            m_iaPowers[10] = 0;
        } else{
            for(int i = 0; i < -m_iaPowers[10]; i++){
                m_iaPowers[0] -= 8;
                m_iaPowers[1] -= 1;
                m_iaPowers[2] += 2;
            }
            m_iaPowers[10] = 0;
        }

        // For 7/1, (-5, 2, 2) gives coordinates -60+38+56 = 34, -35+22+32 = 19 and -15+10+14 = 9.
        for(int i = 0; i < 3; i++){
            for(int j = 0; j < 3; j++){
                byaPitchNumbers[i] += m_iaPowers[j] * m_iaaMatrix2[j][i];
            }
        }
        return createPitchName(byaPitchNumbers);
    }

    /**
     * Weights the current exponents by the third column of m_iaaMatrix3, (4, 6, 9), and reduces
     * mod 4; the +40 keeps sums down to -40 non-negative. For 3/2: -4+6 = 2, class 2.
     */
    public byte getArpClassForFourNoteChord(){
        byte[] byaTemp = new byte[3];
        for(int i = 0; i < 3; i++){
            for(int j = 0; j < 3; j++){
                byaTemp[i] += m_iaPowers[j] * m_iaaMatrix3[j][i];
            }
        }
        return (byte) ((byaTemp[2] + 40) % 4);
    }

    private String createPitchName(byte[] byaPitchNumbers) {
        String sPitchName = "";
        // Flooring the float division rounds negative steps down, so step -1 is octave -1 and
        // (-1+70)%7 = 6 names it B.
        byte byOctNo = (byte) Math.floor(byaPitchNumbers[1] / 7.0f); // 8ve number

        // finding the pitch step name, ie A, B, C, etc
        switch((byaPitchNumbers[1] + 70) % 7){
            case 0:
                sPitchName = "C";
                break;
            case 1:
                sPitchName = "D";
                break;
            case 2:
                sPitchName = "E";
                break;
            case 3:
                sPitchName = "F";
                break;
            case 4:
                sPitchName = "G";
                break;
            case 5:
                sPitchName = "A";
                break;
            case 6:
                sPitchName = "B";
                break;
        }

        // magic number zone! finding # of flats or sharps)
        int iInflection = ((((7 * byaPitchNumbers[0] + 1200) % 12) - (((2 * byaPitchNumbers[1] + (40 * 7) + 1) % 7) - 1)) * 7 + 5 + 1200) % 12 - 5;
        assert iInflection < 7 && iInflection > -6;

        // The sharp loop sits after the else and runs zero times for negatives. For 7/1, (34, 19,
        // 9): 1438%12 = 10, 319%7 - 1 = 3, (10-3)*7 + 1205 = 1254, 1254%12 - 5 = 1, one sharp.
        if(iInflection < 0){
            for(int i = 0; i < -iInflection; i++){
                sPitchName += "b";
            }
        } else // no else if; have to add "use arp instead" at some point, IGNORE
        assert iInflection >= 0;
        for(int i = 0; i < iInflection; i++){
            sPitchName += "#";
        }

        // find the 1/81-comma arp number variation required to make an exact 5-limit pitch
        int iPythagoreanArpNumber = 0;
        // Solves the pitch and step numbers for exponents of 2 and 3 alone; for 5/4, (4, 2) gives
        // -44+38 = -6 and 28-24 = 4.
        int[] iaPythagoreanPowers = new int[2];
        iaPythagoreanPowers[0] = byaPitchNumbers[0] * -11 + byaPitchNumbers[1] * 19;
        iaPythagoreanPowers[1] = byaPitchNumbers[0] * 7 + byaPitchNumbers[1] * -12;

        for(int i = 0; i < 2; i++){
            iPythagoreanArpNumber += iaPythagoreanPowers[i] * m_iaaMatrix2[i][2]; // Matrix 1 and 2 are inverse matrices.
        }
        // The offset is the coordinate's arp number minus that Pythagorean arp number; for 5/4, 1
        // - (-18+20) = -1.
        int iNoOfCommas = byaPitchNumbers[2] - iPythagoreanArpNumber;
        // Each unit below adds a backslash and each unit above a slash; the slash block runs
        // regardless and adds nothing when negative.
        if(iNoOfCommas < 0){
            for(int i = 0; i < -iNoOfCommas; i++){
                sPitchName += "\\";
            }
        } else // no else if; have to add "use arp instead" at some point, IGNORE
        assert iNoOfCommas >= 0;
        {
            for(int i = 0; i < iNoOfCommas; i++){
                sPitchName += "/";
            }
        }

        // 3/2 yields G.0, and 7/1 yields A#, two backslashes, then .2.
        sPitchName = sPitchName + "." + Byte.toString(byOctNo);
        return sPitchName;
    }
}
