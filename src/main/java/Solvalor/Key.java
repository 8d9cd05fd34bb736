package Solvalor;

import java.util.Vector;

/** <b> Class  Key is a class for storing an instance of a key.</b>
*	A key consists of a tonic note and a major/minor designation. </br>
*	Keys are synonymous with key signatures, which are useful to
* 	convert to, for notation display.
*
*	</br>This class includes methods for converting between key signature and pitch/step
* 	representations of keys. It also includes a method for calculating which Note (pitchclass)
* 	is on a specified scale degree in a particular key (getScaleDegree(String))
**/
public class Key extends MusicalEvent {

    /**
     * Only the constructors that take a tonic Note set this field directly; the iFifths
     * constructors derive it through generateTonicFromFifths.
     */
    private Note m_noteTonic;
    /**
     * Constructors without a bIsMajor argument leave the key major.
     */
    private boolean m_bIsMajor = true;

    /** Solfege constants, counted in fifths from do. **/
    public static final int DO = 0;
    /**
     * A chromatic alteration moves seven fifths: raising adds 7 (DI = DO + 7) and lowering
     * subtracts 7 (RA = RE - 7), so one letter keeps one residue mod 7.
     */
    public static final int DI = 7;
    public static final int RA = -5;
    public static final int RE = 2;
    public static final int RI = 9;
    public static final int ME = -3;
    public static final int MI = 4;
    public static final int FA = -1;
    public static final int FI = 6;
    public static final int SE = -6;
    public static final int SOL = 1;
    public static final int SI = 8;
    public static final int LE = -4;
    public static final int LA = 3;
    public static final int LI = 10;
    public static final int TE = -2;
    public static final int TI = 5;
    public static final int DE = -7;
    
    /** Accidental constants for the getFPSRotationMode method. **/
    public static final int RAISED = 1;
    public static final int LOWERED = -1;
    public static final int NATURAL = 0;
    public static final int RAISED_AND_LOWERED = 2;    

    public Key(Note noteTonic) {
        super(8);
        m_noteTonic = noteTonic;
    }

    public Key(Note noteTonic, boolean bIsMajor) {
        super(8);
        m_noteTonic = noteTonic;
        m_bIsMajor = bIsMajor;
    }

    public Key(Note noteTonic, long lStartTime, long lEndTime) {
        super(8, lStartTime, lEndTime);
        m_noteTonic = noteTonic;
    }

    public Key(Note noteTonic, long lStartTime) {
        super(8, lStartTime);
        m_noteTonic = noteTonic;
    }

    public Key(Note noteTonic, boolean bIsMajor, long lStartTime, long lEndTime) {
        super(8, lStartTime, lEndTime);
        m_noteTonic = noteTonic;
        m_bIsMajor = bIsMajor;
    }

    public Key(Note noteTonic, boolean bIsMajor, long lStartTime) {
        super(8, lStartTime);
        m_noteTonic = noteTonic;
        m_bIsMajor = bIsMajor;
    }

    public Key(int iFifths, boolean bIsMajor, long lStartTime) {
        super(8, lStartTime);
        m_bIsMajor = bIsMajor;
        generateTonicFromFifths(iFifths);
    }

    public Key(int iFifths, boolean bIsMajor, long lStartTime, long lEndTime) {
        super(8, lStartTime, lEndTime);
        m_bIsMajor = bIsMajor;
        generateTonicFromFifths(iFifths);
    }

    public Note getTonicNote() {
        return m_noteTonic;
    }

    /**
    *	Returns true iff the key signature and mode
    *	of the Key passed as argument are the
    *	same as the current object's, false
    *	otherwise.
    **/
    public boolean equals(Key keyOther) {
        // The parameter type is Key, so this overloads rather than overrides Object.equals.
        // Collections and Object-typed callers still compare by identity. Tonics spelled
        // differently but with the same signature and mode compare equal. A null argument throws
        // NullPointerException.
        if ((getKeySignature() == keyOther.getKeySignature()) && (isMajor() == keyOther.isMajor())) {
            return true;
        } else { return false; }
    }

    /**
    *	Returns a TonicReference for use in
    *	Note instances where the pitchclass (PC number)
    *	of the note is based in the tonic of the key.
    **/
    public TonicReference getTonicReference() {
        return new TonicReference(m_noteTonic);
    }


    /**
    *	Returns a Tonicization generated from this Key.
    **/
    public Tonicization getTonicization() {
        return new Tonicization(this);
    }

    /**
    *	Returns true iff the current Key is major
    *	(as opposed to minor).
    */
    public boolean isMajor() {
        return m_bIsMajor;
    }

    /** Returns true iff the key is not major. **/
    public boolean isMinor() {
        return !m_bIsMajor;
    }

    /**
    *	Returns the key signature number of the Key, i.e. the
    *	number of sharps (positive) or flats (negative).
    *
    *	</br>For a minor key the tonic lies three semitones below
    *	the tonic of the major key with the same signature, which
    *	is accounted for by subtracting 3.
    **/
    public byte getKeySignature() {
        if (m_bIsMajor) {
            // 7 * pitch - 12 * step gives the tonic's place on the line of fifths. For G major
            // (pitch 7, step 4): 49 - 48 = 1. For A minor (pitch 9, step 5): 63 - 60 - 3 = 0.
            return ((byte) ((m_noteTonic.getPitchNumber() * 7) - (m_noteTonic.getStepNumber() * 12)));
        } else {
            return ((byte) ((m_noteTonic.getPitchNumber() * 7) - (m_noteTonic.getStepNumber() * 12) - 3));
        }
    }

    /**	Returns the tonic pitch-class number for the given key signature number. **/
    public static byte getTonicPCNumberFromKeySignature(byte byKeySignature, boolean bIsMajor) {

        if (bIsMajor) {
            // Java's % keeps the sign, so +12 lifts negative remainders. For -1: -7 % 12 = -7, and
            // -7 + 12 = 5. Minor adds 21 (9 + 12) instead, so 0 gives 9 and -1 gives 2.
            return ((byte) (((((byKeySignature) * 7) % 12) + 12) % 12));
        } else {
            return ((byte) (((((byKeySignature * 7) % 12) + 21) % 12)));
        }
    }

    /** 	Utility function for computing the step-class (diatonic)
    *	number given the key signature number. Note that a bIsMajor parameter
    *	is necessary because major keys have the same key signature number as
    *	their 3-half-steps-lower (+9) minor key.
    **/
    public static byte getTonicSCNumberFromKeySignature(byte byKeySignature, boolean bIsMajor) {
        if (bIsMajor) {
            // Each fifth advances four steps. For 1: 4. For -1: -4 + 7 = 3. Minor adds 12 (5 + 7),
            // so 0 gives 5.
            return ((byte) (((((byKeySignature) * 4) % 7) + 7) % 7));
        } else {
            return ((byte) ((((byKeySignature * 4) % 7) + 12) % 7));
        }
    }


    /**
     * The results are not reduced to 0..11 / 0..6 and keep the sign of iFifths. For -1 major,
     * pitch is -7 and step is -4, which still gives 7 * -7 - 12 * -4 = -1 in getKeySignature.
     */
    void generateTonicFromFifths(int iFifths) {

            // a minor tonic lies 3 semitones (2 steps) below the major tonic
            //	with the same number of fifths
        int iPitchNumber = (m_bIsMajor) ?
            ((iFifths * 7) % 12) :
            (((iFifths * 7) - 3) % 12);
        // A minor tonic lies two steps below the major tonic, matching the 3 semitones subtracted
        // above.
        int iStepNumber = (m_bIsMajor) ?
            ((iFifths * 4) % 7) :
            (((iFifths * 4) - 2) % 7);

            // now we derive the third component of the ratio from pitch and step
        int iThird = (3 *  ((-11 * iPitchNumber) + (19 * iStepNumber)))
                    + (5 * ((7 * iPitchNumber) - (12 * iStepNumber)))
                    - (Math.round(((7 * iPitchNumber) - (12 * iStepNumber)) / 5f));

            // Now construct the tonic Note from this ratio
        Ratio ratio = new Ratio((byte) iPitchNumber, (byte) iStepNumber, (byte) iThird);
        // The tonic Note is built from the Ratio alone, with no TonicReference.
        Vector vNoteProperties = new Vector();
        vNoteProperties.add(ratio);
        Note note = new Note(vNoteProperties);
            m_noteTonic = note;
    }



    /**
    *	This method allows you to calculate a PitchClass
    *	based on its scale degree in the Key. Scale degrees
    *	have to be inputted as integers, and the scale degree
    *	number is the solfege equivalent, namely:
    *
    *	</br>        0: do
    * 			 1: sol 
    *			 2: re
    * 			 3: la
    * 			 4: mi
    * 			-1: fa
    * 			-2: te
    * 			-3: me
    * 			-4: le
    * 			-5: ra
    * 			-6: se
    * 			-7: de
    */
    public Note getScaleDegree(int iSolfege) {

        // The returned Note is referenced to this key's tonic and carries its ratio from C.
        Vector vNoteProperties = new Vector();
        vNoteProperties.add(getTonicReference());

		// Powers of three are folded into one octave by dividing by the largest power of two below
		// them. Positive degrees give a ratio in [1, 2), e.g. re gives 9/8. Negative degrees give
		// the reciprocal, e.g. fa gives 2/3. Zero gives 1/1.
		String sRatioScaleDegree = "";
		if (iSolfege > 0) {
			// 3^20 exceeds int, and the (int) cast then clamps to Integer.MAX_VALUE. So iSolfege
			// and the key signature must each stay within ±19.
			sRatioScaleDegree = ((int) Math.pow (3,iSolfege)) + "/"
				+ getOctavesInPowerOfThree(iSolfege);
		} else {
			sRatioScaleDegree = getOctavesInPowerOfThree(-iSolfege) + "/"
				+ ((int) Math.pow (3,-iSolfege));
        }

		// The key signature is folded the same way, and the two ratios are multiplied. For
		// example, sol (3/2) in a one-sharp key (3/2) gives 9/4.
		byte bKeySig =  (byte) (getKeySignature() + (isMajor() ? 0 : 3));
		String sRatioKey = "";
		if (bKeySig > 0) {
			sRatioKey = ((int) Math.pow (3,bKeySig)) + "/"
				+ getOctavesInPowerOfThree(bKeySig);
		} else {
			sRatioKey = getOctavesInPowerOfThree(-bKeySig) + "/"
				+ ((int) Math.pow (3,-bKeySig));
        }

		Fraction frScaleDegree = new Fraction (sRatioScaleDegree);
		Fraction frKey = new Fraction (sRatioKey);
		Fraction fr = frScaleDegree.multiplyBy(frKey);

        Ratio ratio = new Ratio (fr.getNumerator() + "/" + fr.getDenominator());

        vNoteProperties.add(ratio);

        return new Note(vNoteProperties);
    }

    
    /**
     * 7 * chromatic - 12 * diatonic returns the fifths count used by the solfege constants, e.g.
     * sol: 49 - 48 = 1, fa: 35 - 36 = -1. The +12 and +7 keep the remainders non-negative only
     * while pitch numbers lie in 0..11 and step numbers in 0..6.
     */
    public int getSolfege(Note noteScaleDegree) {
        
        int iChromaticDegree = (noteScaleDegree.getPitchNumber() - getTonicNote().getPitchNumber() + 12) % 12;
        int iDiatonicDegree = (noteScaleDegree.getStepNumber() - getTonicNote().getStepNumber() + 7) % 7;
    
        return iChromaticDegree * 7 - iDiatonicDegree * 12;
    }
    

    
    /**
    *	This method allows you to calculate a PitchClass
    *	based on its scale degree in the Key. Scale degrees
    *	have to be inputted as strings, roman numerals
    *	with optional leading accidental modifiers ('#' and/or 'b' characters).
    **/
    public Note getScaleDegree(String sRomanNumeral) {

        int iStepClass = 0;
        int iPitchClass = 0;

        sRomanNumeral = sRomanNumeral.toUpperCase();

        // The order matters because the tests use indexOf. "III" and "VII" must be tried before
        // "II" and "VI", and "IV" and "VI" before "V". An unrecognised or empty numeral falls
        // through to the tonic (0).
        if (sRomanNumeral.indexOf("III") != -1) { iStepClass = 2; }
        else if (sRomanNumeral.indexOf("VII") != -1) { iStepClass = 6; }
        else if (sRomanNumeral.indexOf("II") != -1) { iStepClass = 1; }
        else if (sRomanNumeral.indexOf("IV") != -1) { iStepClass = 3; }
        else if (sRomanNumeral.indexOf("VI") != -1) { iStepClass = 5; }
        else if (sRomanNumeral.indexOf("V") != -1) { iStepClass = 4; }
        else if (sRomanNumeral.indexOf("I") != -1) { iStepClass = 0; }

        // (2s + 1) % 7 - 1 maps step s to its fifths count (-1..5). Multiplying by 7 gives
        // semitones, and adding 144 keeps the value positive before % 12. For example, s = 3: (7 %
        // 7 - 1) * 7 + 144 = 137, and 137 % 12 = 5.
        iPitchClass = ((((((2*iStepClass + 1) % 7) - 1) * 7) + 144) % 12);

        // Minor lowers the major third, sixth and seventh to 3, 8 and 10.
        if (isMinor()) {
            switch (iPitchClass) {
                case 9 :
                    iPitchClass--;
                    break;
                case 4 :
                    iPitchClass--;
                    break;
                case 11 :
                    iPitchClass--;
                    break;
            }
        }
        // Only leading accidentals count; the first other character ends the scan. Uppercasing
        // turned 'b' into 'B'. The result may leave 0..11, e.g. "bI" gives -1, and it is not
        // reduced.
        for (int i = 0; i < sRomanNumeral.length(); i++) {
            if (sRomanNumeral.charAt(i) == '#') { iPitchClass++; }
            else if ((sRomanNumeral.charAt(i) == 'b') || (sRomanNumeral.charAt(i) == 'B')) { iPitchClass--; }
            else { break; }
        }
        Vector vNoteProperties = new Vector();
        vNoteProperties.add(getTonicReference());

        // The pitch and step numbers are the tonic's plus the offsets, left unreduced.
        int iPitchNumber = iPitchClass + getTonicNote().getPitchNumber();
        int iStepNumber = iStepClass + getTonicNote().getStepNumber();

            // now we derive the third component of the ratio from pitch and step
        int iThird = (3 * ((-11 * iPitchNumber) + (19 * iStepNumber)))
                    + (5 * ((7 * iPitchNumber) - (12 * iStepNumber)))
                    - (Math.round(((7 * iPitchNumber) - (12 * iStepNumber)) / 5f));

        Ratio ratio = new Ratio((byte) iPitchNumber, (byte) iStepNumber, (byte) iThird);

        vNoteProperties.add(ratio);

        return new Note(vNoteProperties);
    }


    /**
     * This method calculates the roman numeral for a specified
     * note, in the context of this key.
     */ 
    public String getRomanNumeral(Note noteScaleDegree) {

        Interval interval = new Interval (getTonicNote(), noteScaleDegree);

        String sRomanNumeral = "";
        // The cases follow the fifths numbering of the solfege constants (1 = V, 2 = ii, -1 = IV).
        // Whether a degree takes an accidental depends on the mode: me (-3) is plain III in minor
        // but bIII in major.
        switch (interval.getType()) {
            case -10 :
                if (isMajor()) { sRomanNumeral = "bbIII"; } else { sRomanNumeral = "bIII"; }
                break;
            case -9 :
                if (isMajor()) { sRomanNumeral = "bbVII"; } else { sRomanNumeral = "bVII"; }
                break;
            case -8 :
                sRomanNumeral = "bIV";
                break;
            case -7 :
                sRomanNumeral = "bI";
                break;
            case -6 :
                sRomanNumeral = "bV";
                break;
            case -5 : // these are for diatonically flat functions
                sRomanNumeral = "bII";
                break;
            case -4 :
                if (isMajor()) { sRomanNumeral = "bVI"; } else { sRomanNumeral = "VI"; }
                break;
            case -3 :
                if (isMajor()) { sRomanNumeral = "bIII"; } else { sRomanNumeral = "III"; }
                break;
            case -2 :
                if (isMajor()) { sRomanNumeral = "bVII"; } else { sRomanNumeral = "VII"; }
                break;
            case -1 :
                sRomanNumeral = "IV";
                break;
            case 0 :
                sRomanNumeral = "I";
                break;
            case 1 :
                sRomanNumeral = "V";
                break;
            case 2 :
                sRomanNumeral = "ii";
                break;
            case 3 :
                if (isMajor()) { sRomanNumeral = "vi"; } else { sRomanNumeral = "#vi"; }
                break;
            case 4 :
                if (isMajor()) { sRomanNumeral = "iii"; } else { sRomanNumeral = "#iii"; }
                break;
            case 5 :
                if (isMajor()) { sRomanNumeral = "vii"; } else { sRomanNumeral = "#vii"; }
                break;
            case 6 : // these are for diatonically sharped functions
                sRomanNumeral = "#IV";
                break;
            case 7 :
                sRomanNumeral = "#I";
                break;
            case 8 :
                sRomanNumeral = "#V";
                break;
            case 9 :
                sRomanNumeral = "#II";
                break;
            case 10 :
                if (isMajor()) { sRomanNumeral = "#VI"; } else { sRomanNumeral = "##VI"; }
                break;
            // Types outside -10..10 are spelled from the generic size, with one '#' or 'b' per
            // unit of quality. A size outside 0..6 yields "error".
            default : {
                    switch (interval.getOctaveReducedGenericSize()) {
                        case 0:
                            sRomanNumeral="I";
                            break;
                        case 1:
                            sRomanNumeral="II";
                            break;
                        case 2:
                            sRomanNumeral="III";
                            break;
                        case 3:
                            sRomanNumeral="IV";
                            break;
                        case 4:
                            sRomanNumeral="V";
                            break;
                        case 5:
                            sRomanNumeral="VI";
                            break;
                        case 6:
                            sRomanNumeral="VII";
                            break;
                        default:
                            sRomanNumeral="error";
                            break;
                    }
                    for (int i=0; i < Math.abs(interval.getQuality()); i++) {
                        if (interval.getQuality() < 0) {
                            sRomanNumeral="b"+sRomanNumeral;
                        } else {
                            sRomanNumeral="#"+sRomanNumeral;
                        }
                    }
                    break;
                }
        }
        return sRomanNumeral;
    }

    /**
    *	Convenience method for converting an integer representing the scale-degree
    *	number (mod 7), to a roman numeral string (always uppercase format).
    **/
    private String convertInt2RomanNumeral(int iScaleDegree) {
            // Adding 7 covers inputs down to -7. Anything lower stays negative and returns "".
            int iScaleDegreeZeroesFormat = (7 + iScaleDegree) % 7;
            String sRN = "";
            switch (iScaleDegreeZeroesFormat) {
                case 0 :
                    sRN="I";
                    break;
                case 1 :
                    sRN="II";
                    break;
                case 2 :
                    sRN="III";
                    break;
                case 3 :
                    sRN="IV";
                    break;
                case 4 :
                    sRN="V";
                    break;
                case 5 :
                    sRN="VI";
                    break;
                case 6 :
                    sRN="VII";
                    break;
            }
            return sRN;
    }
    

    /**
    *	Returns true iff the roman numeral of the given note in this key
    *	carries an accidental ('#' or 'b').
    **/
    public boolean isAccidental(Note noteScaleDegree) {
        // In minor, the natural-minor degrees read as plain, while raised ones such as "#vi" count
        // as accidental.
        String sRomanNumeral = getRomanNumeral(noteScaleDegree);
        if (sRomanNumeral.startsWith("#") || sRomanNumeral.startsWith("b")) {
            return true;
        } else { return false; }
    }

    /**	Returns a Key which better explains the chromatic chord passed as parameter,
    *	chosen heuristically from the chromatic scale degrees the chord contains.
    *	If no better explanation is apparent, the current key is returned.
    */
    public Key getKeyForChromaticChord(Chord chord) {
        // Only the four chord-quality codes listed below can trigger a key change; any other chord
        // keeps this key.
        StepClassSet scSet = chord.getStepClassSet();
        // only chords of these qualities are considered for a key change
        if ((scSet.getChordQuality() != 39) && (scSet.getChordQuality() != 21)
            && (scSet.getChordQuality() != 5) && (scSet.getChordQuality() != 15)) {
                    return this;
        }

        // The checks run in order, and the first match wins. A chord containing ti (5) keeps this
        // key even if it also holds fi, di, ri or si. The new Key uses the one-argument
        // constructor, so it is major.
        if (chord.hasPitchClass(getScaleDegree(TI))) {
            return this;
        }

        if (chord.hasPitchClass(getScaleDegree(FI))) {
            return new Key(getScaleDegree(SOL));
        }
        if (chord.hasPitchClass(getScaleDegree(DI))) {
            return new Key(getScaleDegree(RE));
        }
        if (chord.hasPitchClass(getScaleDegree(RI))) {
            return new Key(getScaleDegree(MI));
        }

        if (chord.hasPitchClass(getScaleDegree(isMajor() ? TE : MI))) {
            return new Key(getScaleDegree(FA));
        }
        if (chord.hasPitchClass(getScaleDegree(SI))) {
            return new Key(getScaleDegree(LA));
        }

        return this;
    }

	/**
	*	Returns an array of all the notes in the key signature.
	**/
	public Note[] getKeySignatureNotes() {

		byte byKeySig = getKeySignature();
		// A signature of 0 gives an empty array.
		Note[] noteArray = new Note[Math.abs(byKeySig)];
		if (byKeySig > 0) {
			for (int i = 0; i < byKeySig; i++) {
				Vector vector = new Vector();
				vector.add(getTonicReference());
				// Sharps are added in fifths starting from pitch class 6: i = 0 gives 42 % 12 = 6,
				// and i = 1 gives 49 % 12 = 1.
				vector.add(PitchClass.getPC(((i+6) * 7) % 12));
				noteArray[i] = new Note(vector);
			}
		} else {
			for (int i = 0; i > byKeySig; i--) {
				Vector vector = new Vector();
				vector.add(getTonicReference());
				// Flats start at pitch class 10: i = 0 gives (240 - 14) % 12 = 10, and i = -1
				// gives 219 % 12 = 3. The 240 keeps the sum positive, and -i fills the array from
				// index 0.
				vector.add(PitchClass.getPC(((240+((i-2) * 7 )) % 12)));
				noteArray[-i] = new Note(vector);
			}
		}
		return noteArray;
	}


    /** Returns the largest power of two not exceeding 3^iPowerOfThree. **/
    private int getOctavesInPowerOfThree(int iPowerOfThree) {
        // For 3^2 = 9 this returns 8, and for 0 it returns 1. The argument is never negative here
        // because callers negate non-positive values.
        return (int) Math.pow(2,Math.floor(Math.log(Math.pow(3,iPowerOfThree))/Math.log(2)));
    }

    public String toString() {
        String sOut = "";
        sOut = super.toString() + "; KEY - TonicNote(PitchName Only): "
            + getTonicNote().getPitchName() + ", Mode: "
            + ((isMajor()) ? "Major" : "Minor")
            + ", KeySignature: " + getKeySignature();
        return sOut;
    }

	public String toScalaString() {
		String sOut =
			getStartTime()
			+ "\t\t" + "key" + " " + getTonicNote().getScalaPitchName()
			+ "\n";
		return sOut;
	} 
    

    public static void main(String[] srgArgs) {
        int[] rgiFifths = { -7, -6, -5, -4, -3, -2, -1, 0, 1, 2, 3, 4, 5, 6, 7 };
        Key testKey;
        Note noteScaleDegree;
		testKey = new Key (5, true, 0);
		noteScaleDegree = (testKey.getScaleDegree("##VI"));
		if (noteScaleDegree == null) { System.out.println("note is null"); }
		System.out.println(noteScaleDegree.getPitchName());
    }


    /**
    *    Returns the FPS rotation mode of the given chord in this key:
    *    RAISED or LOWERED if its notes contain only raised or only lowered
    *    accidentals, RAISED_AND_LOWERED if both occur, NATURAL otherwise.
    */
    public int getFPSRotationMode(Chord chord) {
        Vector vNotes = chord.getNotes();

        boolean bRaised = false;
        boolean bLowered = false;

        for (int i = 0; i < vNotes.size(); i++) {
            Note note = (Note) vNotes.get(i);
            int iAccidental = getAccidentalOfNote(note);
            if (iAccidental == RAISED) { bRaised = true; }
            else if (iAccidental == LOWERED) { bLowered = true; }
        }
        if (bRaised && bLowered) return RAISED_AND_LOWERED;
        else if (bRaised) return RAISED;
        else if (bLowered) return LOWERED;
        else return NATURAL;
    }

    /**
     * Returns 1 if the accidental should be sharped, 0 if not, and -1 if it should be flatted.
     * Called from the getFPSRotationMode() method.
     */
    public int getAccidentalOfNote(Note note) {
        int iSolfege = getSolfege(note);
        if (m_bIsMajor) {
            // The diatonic window of major is fa..ti (-1..5) and that of minor is le..re (-4..2).
            // Solfege above the window counts as raised, and below it as lowered.
            if (iSolfege > 5) return 1;
            else if (iSolfege < -1) return -1;
            else return 0;
        } else {
            if (iSolfege > 2) return 1;
            else if (iSolfege < -4) return -1;
            else return 0;
        }
    }
    
}
