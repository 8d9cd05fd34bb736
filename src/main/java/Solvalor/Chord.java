/*
 * Builds a harmonic reading of a set of notes within a key: its inversion, figured bass, function
 * letter, roman-numeral chord symbol, tuning reference and quality code. Every constructor, and
 * setTonicization, runs the same derivation chain over the step class set m_scsStepClassSet. The
 * order matters. The inversion must exist before the figured bass is built from it. The function
 * must exist before determineTuningReference reads it. The tuning step can rebuild the step class
 * set through setTonicReference, so determineChordQuality runs last. The property constructors
 * keep a supplied chord symbol or figured bass and derive only what was not given.
 */
package Solvalor;

import java.util.Vector;

/**
 * A Chord is a NoteSet that has a root and a quality.
 */

public class Chord extends NoteSet {

    /**
     * When true, the chord symbol, function and tuning reference are measured from the tonic of
     * m_tonicizationCurrentKey instead of the main key's tonic.
     */
    boolean m_bTonicization = false;
    /**
     * Stays null until a TONICIZATION property arrives or setTonicization picks a key other than
     * the main key; it is only read while m_bTonicization is true.
     */
    Tonicization m_tonicizationCurrentKey = null;
    /**
     * Set by every constructor and needed by every derivation, which call methods on it directly,
     * so it must not be null.
     */
    Key m_keyMainKey;
    // Declare needed info about chord: chord sym, bass function, figured symbol.

    String m_sChordSymbol = "";
    /**
     * Holds a function letter T, S or D (or "Error"), then the 1-based bass scale degree, then
     * "/numeral" under tonicization; for example "D5".
     */
    String m_sFunctionBassSymbol = "";
    /**
     * Figures are separated by "\n", with the largest figure first; for example "6\n4".
     */
    String m_sFiguredBassSymbol = "";
    /**
     * Holds one of the function constants below; it keeps FUNCTION_UNKNOWN while the bass degree
     * falls outside 0..6, because determineFunction's default case does not assign it.
     */
    int m_iFunction = Integer.MAX_VALUE;
    // Declare and set root.

    Note m_noteRoot = null;
    // Declare and set inversion.

    int m_iInversion = -1;
    // Declare start and end times.

    private long m_lStartTime = -1;
    /**
     * The constructors without times leave start at -1 and end at Long.MAX_VALUE.
     */
    private long m_lEndTime = Long.MAX_VALUE;
    /**
     * Overwritten by determineChordQuality, which runs last in every constructor. Only its -1
     * branch can leave the current value in place: the initial -1, or a quality taken from a
     * ChordSymbol property.
     */
    int m_iChordQuality = -1;
    /**
     * Inversion codes, as returned by getPosition: the bass pitch class matches the root, third,
     * fifth or seventh, or none of them.
     */
    public static final int ROOT_POSITION = 0;
    public static final int FIRST_INVERSION = 1;
    public static final int SECOND_INVERSION = 2;
    public static final int THIRD_INVERSION = 3;
    public static final int POSITION_UNKNOWN = -1;
    /**
     * Function codes, chosen by determineFunction from the bass scale degree and the position.
     */
    public static final int TONIC_FUNCTION = 0;
    public static final int SUBDOMINANT_FUNCTION = -1;
    public static final int DOMINANT_FUNCTION = 1;
    public static final int FUNCTION_UNKNOWN = Integer.MAX_VALUE;

    /**
     * With no properties given, every value comes from the notes and the key.
     */
    public Chord(long lStartTime,
                 long lEndTime,
                 Vector vNotes,
                 Key key) {
        super(vNotes);
        m_lStartTime = lStartTime;
        m_lEndTime = lEndTime;
        m_keyMainKey = key;

        // This must come first, because determineFiguredBass switches on m_iInversion.
        m_iInversion = getPosition();
        determineFiguredBass();
        determineFunction();
        determineChordSymbol();
        // This must follow determineFunction, because it skips retuning for a dominant function.
        determineTuningReference();
        determineChordQuality();
    }

    /**
     * Values from the property vector take precedence over derived ones. When the vector holds two
     * properties of the same type, the later one wins, and unknown types are ignored.
     */
    public Chord(long lStartTime,
                 long lEndTime,
                 Vector vNotes,
                 Key key,
                 Vector vChordProperties) {
        super(vNotes);
        m_lStartTime = lStartTime;
        m_lEndTime = lEndTime;
        m_keyMainKey = key;
        boolean bChordSymbol = false;
        boolean bFiguredBassSymbol = false;
        for (int i = 0; i < vChordProperties.size(); i++) {
            // Each element must be a ChordProperty whose getType matches its subclass; otherwise
            // the casts below throw ClassCastException.
            ChordProperty cpCurrentProperty = (ChordProperty) vChordProperties.get(i);
            switch (cpCurrentProperty.getType()) {

                case ChordProperty.CHORD_SYMBOL:
                    bChordSymbol = true;
                    m_sChordSymbol = ((ChordSymbol) cpCurrentProperty).getChordSymbolString();
                    m_noteRoot = ((ChordSymbol) cpCurrentProperty).getRoot();
                    // The supplied inversion may be POSITION_UNKNOWN, which the chord-symbol-only
                    // branch below replaces with the inversion computed from the notes.
                    m_iInversion = ((ChordSymbol) cpCurrentProperty).getInversion();
                    m_iChordQuality = ((ChordSymbol) cpCurrentProperty).getChordQuality();
                    break;
                case ChordProperty.FIGURED_BASS_SYMBOL:
                    bFiguredBassSymbol = true;
                    m_sFiguredBassSymbol = ((FiguredBassSymbol) cpCurrentProperty).getFiguredBassString();
                    break;
                case ChordProperty.TONICIZATION:
                    m_bTonicization = true;
                    m_tonicizationCurrentKey = (Tonicization) cpCurrentProperty;
                    break;
                default:
                    break;
            }
        }
        // With both symbols supplied, the symbol, root, inversion and figured bass are all kept,
        // and only the function is derived.
        if (bChordSymbol && bFiguredBassSymbol) {
            determineFunction();
        } else if (bChordSymbol) {
            // A known supplied inversion is kept, and the figured bass is then built from it.
            if (m_iInversion == POSITION_UNKNOWN) {
                m_iInversion = getPosition();
            }
            determineFiguredBass();
            determineFunction();
        } else if (bFiguredBassSymbol) {
            // The supplied figured bass string is kept, but the inversion is still computed from
            // the notes, and the chord symbol is derived.
            m_iInversion = getPosition();
            determineFunction();
            determineChordSymbol();
        } else { // neither a chord symbol nor a figured bass

            m_iInversion = getPosition();
            determineFiguredBass();
            determineFunction();
            determineChordSymbol();
        }
        // The tuning reference and quality are derived whatever was supplied, so a quality from a
        // ChordSymbol survives only in the cases where determineChordQuality assigns nothing.
        determineTuningReference();
        determineChordQuality();
    }

    /**
     * The time fields keep their defaults of -1 and Long.MAX_VALUE.
     */
    public Chord(Vector vNotes,
                 Key key) {
        super(vNotes);
        m_keyMainKey = key;

        m_iInversion = getPosition();
        determineFiguredBass();
        determineFunction();
        determineChordSymbol();
        determineTuningReference();
        determineChordQuality();
    }

    /**
     * Follows the same property rules as the timed property constructor, but without start and end
     * times.
     */
    public Chord(Vector vNotes,
                 Key key,
                 Vector vChordProperties) {
        super(vNotes);
        m_keyMainKey = key;
        boolean bChordSymbol = false;
        boolean bFiguredBassSymbol = false;
        for (int i = 0; i < vChordProperties.size(); i++) {
            ChordProperty cpCurrentProperty = (ChordProperty) vChordProperties.get(i);
            switch (cpCurrentProperty.getType()) {
                case ChordProperty.CHORD_SYMBOL:
                    bChordSymbol = true;
                    m_sChordSymbol = ((ChordSymbol) cpCurrentProperty).getChordSymbolString();
                    m_noteRoot = ((ChordSymbol) cpCurrentProperty).getRoot();
                    m_iInversion = ((ChordSymbol) cpCurrentProperty).getInversion();
                    m_iChordQuality = ((ChordSymbol) cpCurrentProperty).getChordQuality();
                    break;
                case ChordProperty.FIGURED_BASS_SYMBOL:
                    bFiguredBassSymbol = true;
                    m_sFiguredBassSymbol = ((FiguredBassSymbol) cpCurrentProperty).getFiguredBassString();
                    break;
                case ChordProperty.TONICIZATION:
                    m_bTonicization = true;
                    m_tonicizationCurrentKey = (Tonicization) cpCurrentProperty;
                    break;
                default:
                    break;
            }
        }
        if (bChordSymbol && bFiguredBassSymbol) {
            determineFunction();
        } else if (bChordSymbol) {
            if (m_iInversion == POSITION_UNKNOWN) {
                m_iInversion = getPosition();
            }
            determineFiguredBass();
            determineFunction();
        } else if (bFiguredBassSymbol) {
            m_iInversion = getPosition();
            determineFunction();
            determineChordSymbol();
        } else { // neither a chord symbol nor a figured bass

            m_iInversion = getPosition();
            determineFiguredBass();
            determineFunction();
            determineChordSymbol();
        }
        determineTuningReference();
        determineChordQuality();
    }

    /**
     * Takes the step class set's own quality code. A code of -1 means no quality is known, so one
     * is derived from the set's type and the quality of one interval above the root. Codes in the
     * accepted list are kept unchanged, and any other code becomes -2. For example, type 5 with a
     * root-to-third interval quality of -1 gives 10, which getQualityString prints as "m".
     */
    private void determineChordQuality() {
        StepClassSet scs = getStepClassSet();
        int iChordQuality = scs.getChordQuality();

        switch (iChordQuality) {
            // No quality known: derive it from the step class set type and an
            // interval above the root.

            case -1:
                // When the type is not 3, 5 or 9, or the interval quality has no case, nothing is
                // assigned and m_iChordQuality keeps its previous value.
                switch (scs.getType()) {
                    case 3:
                        // For type 3, a root-to-seventh quality of -1 gives 42, printed "m7"; a
                        // quality of 1 gives 59, printed "Maj7".
                        switch (new Interval(scs.getRoot(), scs.getSeventh()).getQuality()) {
                            case -2:
                                m_iChordQuality = 22;
                                break;
                            case -1:
                                m_iChordQuality = 42;
                                break;
                            case 1:
                                m_iChordQuality = 59;
                                break;
                        }
                        break;

                    case 5:
                        switch (new Interval(scs.getRoot(), scs.getThird()).getQuality()) {
                            case -1:
                                m_iChordQuality = 10;
                                break;
                            case 1:
                                m_iChordQuality = 11;
                                break;
                        }
                        break;

                    case 9:
                        // For type 9, a root-to-fifth quality of -2 gives 6 ("dim"), 0 gives 10
                        // ("m") and 2 gives 15 ("Aug").
                        switch (new Interval(scs.getRoot(), scs.getFifth()).getQuality()) {
                            case -2:
                                m_iChordQuality = 6;
                                break;
                            case 0:
                                m_iChordQuality = 10;
                                break;
                            case 2:
                                m_iChordQuality = 15;
                                break;
                        }
                        break;
                }
                break;

            // If it is a true chord quality, keep it.

            case 5:
            case 6:
            case 10:
            case 11:
            case 15:
            case 22:
            case 28:
            case 38:
            case 39:
            case 42:
            case 43:
            case 58:
            case 59:
                m_iChordQuality = iChordQuality;
                break;

            default:
                // -2 marks a quality code that is known but not accepted; getQualityString prints
                // it as an empty suffix.
                m_iChordQuality = -2;
                break;
        }
    }

    /**
     * Maps a quality code to the suffix written after the root name. The codes -2, -1, 0 and 11,
     * and every unlisted code, give an empty suffix, so code 11 prints the root alone. The " Ger6"
     * and " It6" suffixes begin with a space.
     */
    public static String getQualityString(int iChordQuality) {
        switch (iChordQuality) {
            case -2:
                return "";
            case -1:
                return "";
            case 0:
                return "";
            case 11:
                return "";
            case 10:
                return "m";
            case 15:
                return "Aug";
            case 6:
                return "dim";
            case 43:
                return "7";
            case 21:
                return " Ger6";
            case 5:
                return " It6";
            case 47:
                return "7#5";
            case 39:
                return "7b5";
            case 42:
                return "m7";
            case 59:
                return "Maj7";
            case 58:
                return "mM7";
            case 38:
                return "m7b5";
            case 22:
                return "dim7";
            case 235:
                return "9";
            case 234:
                return "m9";
            case 251:
                return "Maj9";
            case 171:
                return "(b9)";
            default:
                return "";
        }
    }

    /**
     * Joins the root name, the quality suffix and "/bass" whenever the bass pitch-class name
     * differs from the root's. For example, root A, quality 10 and bass C give "Am/C". getRoot and
     * getBassNote must both be non-null here, because their names are read directly.
     */
    public String getPopChordSymbol() {
        String sRootPCName = getRoot().getCorrectlySpelledPitchClassName();
        String sBassPCName = getBassNote().getCorrectlySpelledPitchClassName();
        String sPopChordSymbol = sRootPCName + getQualityString(getChordQuality()) + (sRootPCName.equals(sBassPCName) ? "" : "/" + sBassPCName);
        return sPopChordSymbol;
    }

    /**
     * Points every note at the given tonic and rebuilds m_scsStepClassSet so the set reflects the
     * new reference. No other derived value is recomputed.
     */
    public void setTonicReference(Note noteTonic) {
        for (int i = 0; i < super.getNotes().size(); i++) {
            ((Note) super.getNotes().get(i)).setTonicReference(noteTonic);
        }
        m_scsStepClassSet = new StepClassSet(super.getNotes());
    }

    /**
     * If the new tonic yields the main key, tonicization is switched off and the notes refer to
     * the main key's tonic; otherwise they refer to the new tonic. Either way every derivation
     * reruns in constructor order.
     */
    public void setTonicization(Note noteTonic) {
        // The tonicization's key is built from the new tonic and then compared with the main key
        // using Key.equals.
        TemporaryTonic tonicNote = new TemporaryTonic(noteTonic);
        Tonicization tonicizationCurrentKey = new Tonicization(tonicNote);
        if (m_keyMainKey.equals(tonicizationCurrentKey.getKey())) {
            m_bTonicization = false;
            // When the keys match, m_tonicizationCurrentKey is left unchanged, but it is ignored
            // while the flag is false.
            noteTonic = m_keyMainKey.getTonicNote();
        } else {
            m_bTonicization = true;
            m_tonicizationCurrentKey = tonicizationCurrentKey;
        }
        for (int i = 0; i < super.getNotes().size(); i++) {
            ((Note) super.getNotes().get(i)).setTonicReference(noteTonic);
        }
        // The step class set is rebuilt before getPosition, because every later derivation reads
        // it.
        m_scsStepClassSet = new StepClassSet(super.getNotes());
        m_iInversion = getPosition();
        determineFiguredBass();
        determineFunction();
        determineChordSymbol();
        determineTuningReference();
        determineChordQuality();
    }

    // Translate the StepClassSet into a roman numeral (plus tonicization).

    private void determineChordSymbol() {
        // Names the root in the current key using getRomanNumeral, or the bass note when no root
        // is known. Under tonicization it appends "/" and the main key's numeral for the temporary
        // tonic, so the result has the form numeral or numeral/numeral.
        String sTonicization = "";
        int iRootScaleDegree = -1;
        String sRomanNumeral = "";
        if (m_bTonicization) {
            sRomanNumeral = m_keyMainKey.getRomanNumeral(m_tonicizationCurrentKey.getTonicNote());
            sTonicization = "/" + sRomanNumeral;
            // getRoot prefers a root supplied by a ChordSymbol property over the step class set's
            // root.
            Note noteRoot = getRoot();
            Key keyTonicization = m_tonicizationCurrentKey.getKey();
            if (noteRoot != null) {
                sRomanNumeral = keyTonicization.getRomanNumeral(noteRoot);
            } else {
                sRomanNumeral = keyTonicization.getRomanNumeral(getBassNote());
            }
        } else {
            Note noteRoot = getRoot();
            if (noteRoot != null) {
                sRomanNumeral = m_keyMainKey.getRomanNumeral(noteRoot);
            } else {
                sRomanNumeral = m_keyMainKey.getRomanNumeral(getBassNote());
            }
        }
        m_sChordSymbol = sRomanNumeral + sTonicization;
    }

    /**
     * Returns the text before the first "/", or the whole symbol when there is none. With
     * getXMLTonicization, it splits a symbol "X/Y" into "X" and "Y".
     */
    public String getXMLFunction() {
        int iIndexSlash = m_sChordSymbol.indexOf('/');
        if (iIndexSlash != -1) {
            return m_sChordSymbol.substring(0, iIndexSlash);
        } else {
            return m_sChordSymbol;
        }
    }

    // The tonicization does not include the "/" character.

    public String getXMLTonicization() {
        // The text after the first "/" is returned, so a symbol "X/Y" gives "Y"; without a slash
        // the result is empty.
        int iIndexSlash = m_sChordSymbol.indexOf('/');
        if (iIndexSlash != -1) {
            return m_sChordSymbol.substring(iIndexSlash + 1);
        } else {
            return "";
        }
    }

    public String getChordSymbol() {
        return m_sChordSymbol;
    }

    public String getFiguredBassSymbol() {
        return m_sFiguredBassSymbol;
    }

    public int getChordFunction() {
        return m_iFunction;
    }

    /**
     * Finds the note with the lowest MIDI pitch number. The start value of 129 lies above the MIDI
     * range of 0 to 127, so any real pitch replaces it. On a tie the earlier note wins, because
     * the test is a strict "<", and a chord with no notes gives null.
     */
    public Note getBassNote() {
        int iLowest = 129;
        Note noteBassNote = null;
        for (int i = 0; i < this.length(); i++) {
            if (((Note) super.getNotes().get(i)).getMidiPitchNumber() < iLowest) {
                noteBassNote = ((Note) super.getNotes().get(i));
                iLowest = ((Note) super.getNotes().get(i)).getMidiPitchNumber();
            }
        }
        return noteBassNote;
    }

    public int getChordQuality() {
        return m_iChordQuality;
    }

    /**
     * Returns 0 instead of failing when no step class set exists.
     */
    public int getNumberOfPitchClasses() {
        StepClassSet scs = getStepClassSet();
        if (scs != null) {
            return scs.getSize();
        } else {
            return 0;
        }
    }

    public Key getKey() {
        return m_keyMainKey;
    }

    /**
     * Without a tonicization, this falls back to the main key's own tonicization.
     */
    public Tonicization getTonicization() {
        if (m_bTonicization) {
            return m_tonicizationCurrentKey;
        } else {
            return m_keyMainKey.getTonicization();
        }
    }

    public boolean isTonicization() {
        return m_bTonicization;
    }

    // Determine the function (i.e., just the scale degree) of the bass note of chord.

    private void determineFunction() {
        // Measures the octave-reduced generic interval from the current tonic to the bass, giving
        // degree 0..6, and combines it with getPosition to pick T, S or D. For example, degree 4
        // in root position gives "D5", and degree 0 in second inversion gives "S1". The position
        // is recomputed from the notes, so a supplied inversion does not affect the function.
        String sFunction;
        Note noteBassNote = getBassNote();
        int iBassScaleDegree = -1;
        Interval interval;
        sFunction = "";
        String sTonicization = "";
        // The tonic is the temporary tonic under tonicization and the main key's tonic otherwise;
        // the suffix names the temporary tonic in the main key.
        if (m_bTonicization) {
            String sRomanNumeral = m_keyMainKey.getRomanNumeral(m_tonicizationCurrentKey.getTonicNote());
            sTonicization = "/" + sRomanNumeral;
            interval = new Interval(m_tonicizationCurrentKey.getTonicNote(), noteBassNote);
            iBassScaleDegree = interval.getOctaveReducedGenericSize();
        } else {
            interval = new Interval(m_keyMainKey.getTonicNote(), noteBassNote);
            iBassScaleDegree = interval.getOctaveReducedGenericSize();
        }
        switch (iBassScaleDegree) {
            case 0:
                if (getPosition() != SECOND_INVERSION && getPosition() != THIRD_INVERSION) {
                    sFunction = "T";
                    m_iFunction = TONIC_FUNCTION;
                } else {
                    sFunction = "S";
                    m_iFunction = SUBDOMINANT_FUNCTION;
                }
                break;

            case 1:
                if (getPosition() == ROOT_POSITION) {
                    sFunction = "S";
                    m_iFunction = SUBDOMINANT_FUNCTION;
                } else {
                    sFunction = "D";
                    m_iFunction = DOMINANT_FUNCTION;
                }
                break;
            case 2:
                if (getPosition() == THIRD_INVERSION) {
                    sFunction = "S";
                    m_iFunction = SUBDOMINANT_FUNCTION;
                } else {
                    sFunction = "T";
                    m_iFunction = TONIC_FUNCTION;
                }
                break;
            case 3:
                if (getPosition() != SECOND_INVERSION && getPosition() != THIRD_INVERSION) {
                    sFunction = "S";
                    m_iFunction = SUBDOMINANT_FUNCTION;
                } else {
                    sFunction = "D";
                    m_iFunction = DOMINANT_FUNCTION;
                }
                break;
            case 4:
                if (getPosition() == THIRD_INVERSION) {
                    sFunction = "S";
                    m_iFunction = SUBDOMINANT_FUNCTION;
                } else {
                    sFunction = "D";
                    m_iFunction = DOMINANT_FUNCTION;
                }
                break;
            case 5:
                if (getPosition() == THIRD_INVERSION) {
                    sFunction = "D";
                    m_iFunction = DOMINANT_FUNCTION;
                } else {
                    sFunction = "S";
                    m_iFunction = SUBDOMINANT_FUNCTION;
                }
                break;
            case 6:
                if (getPosition() == THIRD_INVERSION) {
                    sFunction = "T";
                    m_iFunction = TONIC_FUNCTION;
                } else {
                    sFunction = "D";
                    m_iFunction = DOMINANT_FUNCTION;
                }
                break;
            // Any degree outside 0..6 gives the letter "Error" and leaves m_iFunction unchanged.
            default:
                sFunction = "Error";
                break;
        }
        // Adding 1 turns the 0-based degree into the 1-based degree that is printed.
        m_sFunctionBassSymbol = sFunction + (iBassScaleDegree + 1) + sTonicization;
    }

    // Translate the notes of the chord into a figured bass symbol.

    private void determineFiguredBass() {
        // Step class set types 21 and 43 use fixed tables indexed by m_iInversion, and an
        // inversion with no entry gives "Error". Every other type computes its figures from the
        // notes.
        switch (m_scsStepClassSet.getType()) {

            case 21:
                switch (m_iInversion) {
                    case ROOT_POSITION:
                        m_sFiguredBassSymbol = "5\n3";
                        break;
                    case FIRST_INVERSION:
                        m_sFiguredBassSymbol = "6";
                        break;
                    case SECOND_INVERSION:
                        m_sFiguredBassSymbol = "6\n4";
                        break;
                    default:
                        m_sFiguredBassSymbol = "Error";
                        break;
                }
                break;

            case 43:
                switch (m_iInversion) {

                    case ROOT_POSITION:
                        m_sFiguredBassSymbol = "7";
                        break;
                    case FIRST_INVERSION:
                        m_sFiguredBassSymbol = "6\n5";
                        break;
                    case SECOND_INVERSION:
                        m_sFiguredBassSymbol = "4\n3";
                        break;
                    case THIRD_INVERSION:
                        m_sFiguredBassSymbol = "4\n2";
                        break;
                    default:
                        m_sFiguredBassSymbol = "Error";
                        break;
                }
                break;

            default:
                // Collect the generic intervals above the bass as bits, then list them from the top down.
                int iFigBass = 0;
                for (int i = 0; i < super.getNotes().size(); i++) {
                    // getBassNote is called again on each pass. A note at the bass's own step
                    // gives size 0 and is skipped, so doubled bass notes add no figure.
                    int iInterval = (new Interval(getBassNote(), (Note) super.getNotes().get(i))).getOctaveReducedGenericSize();
                    if (iInterval != 0) {
                        // Sets bit i for generic size i, so sizes 2 and 5 set bits 4 and 32.
                        iFigBass = iFigBass | (int) Math.pow(2, iInterval);
                    }
                }

                // Bit i stands for generic size i, printed as i+1 from the highest down. Sizes 2
                // and 5 give iFigBass 36 and the symbol "6\n3". The symbol is built anew on each call.
                m_sFiguredBassSymbol = "";
                for (int i = 6; i > 0; i--) {
                    if ((((int) Math.pow(2, i)) | iFigBass) == iFigBass) {
                        m_sFiguredBassSymbol += "" + (i + 1) + "\n";
                    }
                }
                // trim drops the trailing newline, and a chord whose notes all sit on the bass's
                // step gives an empty symbol.
                m_sFiguredBassSymbol = m_sFiguredBassSymbol.trim();
                break;
        }
    }

    public int getInversion() {
        return m_iInversion;
    }

    public String getFunctionBassSymbol() {
        return m_sFunctionBassSymbol;
    }

    /**
     * A root from a ChordSymbol property wins over the root found in the step class set.
     */
    public Note getRoot() {
        if (m_noteRoot != null) {
            return m_noteRoot;
        } else {
            return m_scsStepClassSet.getRoot();
        }
    }

    // Return the position of the chord.

    private int getPosition() {
        // Compares the bass pitch class with the step class set's root, third, fifth and seventh
        // in that order, skipping any that is null, and the first match decides. It needs a
        // non-null bass note and reads the set's root, not m_noteRoot.
        if (m_scsStepClassSet.getRoot() != null
                &&
                m_scsStepClassSet.getRoot().getPCNumber() == getBassNote().getPCNumber()) {
            return ROOT_POSITION;
        }
        if (m_scsStepClassSet.getThird() != null
                &&
                m_scsStepClassSet.getThird().getPCNumber() == getBassNote().getPCNumber()) {
            return FIRST_INVERSION;
        }
        if (m_scsStepClassSet.getFifth() != null
                &&
                m_scsStepClassSet.getFifth().getPCNumber() == getBassNote().getPCNumber()) {
            return SECOND_INVERSION;
        }
        if (m_scsStepClassSet.getSeventh() != null
                &&
                m_scsStepClassSet.getSeventh().getPCNumber() == getBassNote().getPCNumber()) {
            return THIRD_INVERSION;
        }
        return POSITION_UNKNOWN;
    }

    /**
     * Runs a linear search by pitch class, comparing with equals on getPC, so octave and register
     * do not matter.
     */
    boolean hasPitchClass(Note note) {
        boolean bHasPC = false;
        for (int i = 0; i < m_vNotes.size(); i++) {
            Note noteInChord = (Note) m_vNotes.get(i);
            if (noteInChord.getPC().equals(note.getPC())) {
                bHasPC = true;
                break;
            }
        }
        return bHasPC;
    }

    // For a tertian, non-dominant chord that contains no tonic, use whichever of
    // root, third or fifth is tonally closest to the current tonic as the tuning
    // reference. On a tie the root is preferred, then the third, then the fifth.

    private void determineTuningReference() {
        Note noteRoot = m_scsStepClassSet.getRoot();
        Note noteThird = m_scsStepClassSet.getThird();
        Note noteFifth = m_scsStepClassSet.getFifth();
        int iRootScaleDegree = -1;
        int iThirdScaleDegree = -1;
        int iFifthScaleDegree = -1;
        Interval intervalRoot = null;
        Interval intervalThird = null;
        Interval intervalFifth = null;
        Note noteTonic = null;

        // The tuning reference is measured from the tonic that the notes currently refer to.
        if (m_bTonicization) {
            noteTonic = m_tonicizationCurrentKey.getTonicNote();
        } else {
            noteTonic = m_keyMainKey.getTonicNote();
        }

        if (noteRoot != null) {
            intervalRoot = new Interval(noteTonic, noteRoot);
            iRootScaleDegree = intervalRoot.getOctaveReducedGenericSize();
        }
        if (noteThird != null) {
            intervalThird = new Interval(noteTonic, noteThird);
            iThirdScaleDegree = intervalThird.getOctaveReducedGenericSize();
        }
        if (noteFifth != null) {
            intervalFifth = new Interval(noteTonic, noteFifth);
            iFifthScaleDegree = intervalFifth.getOctaveReducedGenericSize();
        }

        // Retuning happens only when the chord is not dominant, its step class set quality is not
        // 39, it is tertian, and none of its root, third or fifth lies on degree 0. A missing
        // member keeps degree -1 and so passes the degree test.
        if (getChordFunction() != DOMINANT_FUNCTION
                && getStepClassSet().getChordQuality() != 39
                && iRootScaleDegree != 0
                && iThirdScaleDegree != 0
                && iFifthScaleDegree != 0
                && m_scsStepClassSet.isTertian()) {
            int iTonallyClosest = getTonallyClosest(intervalRoot, intervalThird, intervalFifth);
            Note noteTuningReference = null;
            switch (iTonallyClosest) {
                case 0:
                    noteTuningReference = noteRoot;
                    break;
                case 1:
                    noteTuningReference = noteThird;
                    break;
                case 2:
                    noteTuningReference = noteFifth;
                    break;
                default:
                    noteTuningReference = noteRoot;
                    break;
            }
            // This rebuilds m_scsStepClassSet with every note referred to the chosen member,
            // before determineChordQuality reads the step class set's quality.
            setTonicReference(noteTuningReference);
        }
    }

    /**
     * Compares the absolute value of getType for each non-null interval and returns 0, 1 or 2 for
     * root, third or fifth. The comparisons are strict, so earlier members win ties. For example,
     * absolute values 3, 1 and 1 give 1. With every interval null, the result is 0.
     */
    private int getTonallyClosest(Interval intervalRoot, Interval intervalThird, Interval intervalFifth) {
        int iSmallestInterval = 0;
        int iSmallestValue = Integer.MAX_VALUE;

        if (intervalRoot != null) {
            iSmallestValue = Math.abs(intervalRoot.getType());
        }

        if (intervalThird != null
                && Math.abs(intervalThird.getType()) < iSmallestValue) {
            iSmallestValue = Math.abs(intervalThird.getType());
            iSmallestInterval = 1;
        }

        if (intervalFifth != null
                && Math.abs(intervalFifth.getType()) < iSmallestValue) {
            iSmallestInterval = 2;
        }

        return iSmallestInterval;
    }

    public long getStartTime() {
        return m_lStartTime;
    }

    public long getEndTime() {
        return m_lEndTime;
    }

    /**
     * Joins the chord symbol, function bass symbol and figured bass with spaces; the figured bass
     * part may contain newlines.
     */
    public String getChordInfo() {
        String sOut = getChordSymbol();
        sOut += " " + getFunctionBassSymbol();
        sOut += " " + getFiguredBassSymbol();
        return sOut;
    }

    /**
     * Writes a multi-line dump framed by the start and end times. It reads the bass note's pitch
     * name directly, so it needs at least one note.
     */
    @Override
    public String toString() {
        Vector vNotes = getNotes();
        String sOut = "--------------------------- Chord: between "
                + getStartTime() + " and " + getEndTime() + " ---------------------------\n";
        sOut += "-- Chord Type: " + getStepClassSet().getType() + "\n";
        sOut += "-- Chord Inversion: " + getInversion() + "\n";
        sOut += "-- Chord Symbol: " + getChordSymbol() + "\n";
        sOut += "-- Function Bass Symbol: \n" + getFunctionBassSymbol() + "\n";
        sOut += "-- Figured Bass Symbol: \n" + getFiguredBassSymbol() + "\n";
        sOut += "----------Root Note-----------\n";
        sOut += "" + (getRoot() != null ? getRoot().getPitchName() : "") + "\n";
        sOut += "----------Bass Note-----------\n";
        sOut += "" + getBassNote().getPitchName() + "\n";
        sOut += "-------End of Bass Note--------\n";
        sOut += "------------Notes in Chord-------------\n";
        for (int i = 0; i < vNotes.size(); i++) {
            sOut += "" + ((Note) vNotes.get(i)).getPitchName() + "\n";
        }
        sOut += "--------End of Notes in Chord---------\n";
        sOut += "------------------------- End of Chord: between "
                + getStartTime() + " and " + getEndTime() + " ------------------------\n";
        return sOut;
    }

    /**
     * Demonstration entry point: builds three notes from pitch-name properties, makes a Key from
     * the second note, and prints the resulting chord's dump.
     */
    public static void main(String args[]) {
        Vector vNoteProperties1 = new Vector();
        Vector vNoteProperties2 = new Vector();
        Vector vNoteProperties3 = new Vector();
        vNoteProperties1.add((Object) new PitchName("A.0"));
        vNoteProperties2.add((Object) new PitchName("C.1"));
        vNoteProperties3.add((Object) new PitchName("F.1"));
        Vector vNotes = new Vector();
        Note note;
        note = new Note(vNoteProperties1);
        vNotes.add((Object) note);
        note = new Note(vNoteProperties2);
        vNotes.add((Object) note);
        note = new Note(vNoteProperties3);
        vNotes.add((Object) note);
        Chord chord = new Chord(0, 1, vNotes, new Key((Note) vNotes.get(1)));
        System.out.println(chord);
    }

}
