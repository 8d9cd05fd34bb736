package Solvalor;

import java.util.Vector;

/** Note.java
 * Represents a note value in the MIDI and Scala pitch systems, allowing for
 * the complication that each is generated with respect to a specific tonic.
 *
 * Has a start time and an end time.
 **/
public class Note extends MusicalEvent
{   	
	// Without a tonic reference, values initialize relative to a C in the
	// MIDI tuning; differently tuned notes can call setTonicReference.
	
	// Pitch information:
	byte m_byMidiNo = 60;		// MIDI number
	byte m_byPitchNo = 0; 		// pitch number (0 = middle C)
	byte m_byStepNo = 0; 		// step number
	byte m_byArpNo = 0; 		// arpeggiation number
	byte m_byOctNo = 0; 		// octave within the Scala system
	/**
	 * MIDI octave = floor(pitch / 12) + 4, so the defaults here (pitch 0, MIDI 60, MIDI octave 4,
	 * Scala octave 0) all describe middle C.
	 */
	byte m_byMidiOctNo = 4; 	// octave within the MIDI system
	PitchClass m_pc = PitchClass.getPitchClass(0); // pitch class
	byte m_byStepClassNo = 0;	// step class number
	byte m_byArpClassNo = 0;	// arpeggiation class number
	/**
	 * Null after the no-argument constructor; constructor() always sets it.
	 */
	Note m_noteTonic;			// tonic reference
	
	// Pitch name information:
	String m_sMidiPitchName = "C4";
	String m_sScalaPitchName = "C.0";
	String m_sPitchClassName = "C";

	// Velocity of the note.
	byte m_byVelocity = 64; 
	
	byte m_byTrackNo = 0;
	byte m_byChannelNo = 0;

	// RhythmicValue may be null, meaning no rhythmic value associated with this note.
	RhythmicValue m_rhythmicValue = null;
	
	public Note()
    {
        // Does not run constructor(), so fields keep their middle-C defaults and the tonic stays
        // null.
        super(0);
    }
    
    public Note(Vector vNoteProperties)
    {   // Note is updated with vNoteProperties information by constructor():
        super(0);
        constructor(vNoteProperties);
    }
    
    public Note(Note note)
    {
    	// Attack and release times are not copied. The tonic is shared by reference, while a new
    	// rhythmic value is built from the old one's fields.
    	super(0);
    	this.m_byMidiNo = note.m_byMidiNo;
		this.m_byPitchNo = note.m_byPitchNo;
		this.m_byStepNo = note.m_byStepNo;
		this.m_byArpNo = note.m_byArpNo;
		this.m_byOctNo = note.m_byOctNo;
		this.m_byMidiOctNo = note.m_byMidiOctNo;
		this.m_pc = PitchClass.getPitchClass(note.m_pc.getNumber());
		this.m_byStepClassNo = note.m_byStepClassNo;
		this.m_byArpClassNo = note.m_byArpClassNo;
		this.m_noteTonic = note.m_noteTonic;
		this.m_sMidiPitchName = note.m_sMidiPitchName;
		this.m_sScalaPitchName = note.m_sScalaPitchName;
		this.m_sPitchClassName = note.m_sPitchClassName;
		this.m_byVelocity = note.m_byVelocity;
		this.m_byTrackNo = note.m_byTrackNo;
		this.m_byChannelNo = note.m_byChannelNo;
		if (note.m_rhythmicValue == null)
			this.m_rhythmicValue = null;
		else
			this.m_rhythmicValue = new RhythmicValue(note.m_rhythmicValue.getValueCode(), 
					note.m_rhythmicValue.getMeter(), 
					note.m_rhythmicValue.getMeasureNumber(),
					note.m_rhythmicValue.getBeatNumber());
	}
    
    // Constructor creates a Note that begins at the specified starting time and
    // ends at the specified ending time. 
    public Note(long attackTime, long releaseTime, Vector vNoteProperties)
    {
    	super(0, attackTime, releaseTime);
    	
    	// Note is updated with vNoteProperties information by constructor():
        constructor(vNoteProperties);
    }
    
    // Updates the note from the given properties. For the pitch-related
    // property types only the first occurrence in the vector is used.
    private void constructor(Vector vNoteProperties)
    {
        // Setup boolean flags to know whether or not we've seen this type of 
        // note property before:
        boolean bPitchName=false, bOctNo=false, bMidiNo=false, bTonicRef=false, 
			    bRatio=false, bPitchClass=false, bDynamicLevel=false, 
			    bChannelNo=false, bTrackNo=false;
        
        // Relevant pitch property values used for initialization:
        String sTempName = "";
        byte byOctNo = 4;
        
        // Holds values calculated parsing a note name:
        byte[] byaTemp = new byte[3];
        
        // Each element must be the class its type code names (a PITCH_NAME element is cast to
        // PitchName), or a ClassCastException follows. Unknown codes are skipped.
        for (int i = 0; i< vNoteProperties.size(); i++)
            switch ( ((NoteProperty)vNoteProperties.get(i)).getType() )
        {
            case NoteProperty.PITCH_NAME:
                if (bPitchName)
                    break;
                
                bPitchName = true;
                // sTempName is shared by PITCH_NAME, MIDI_NUMBER, SCALA_NUMBER and PITCH_CLASS.
                // Each keeps its own flag, so whichever of these comes last in the vector supplies
                // the name.
                sTempName = ((PitchName)vNoteProperties.get(i)).getName();
                break;
                
            case NoteProperty.TONIC_REFERENCE:
                if (bTonicRef)
                    break;
                
                bTonicRef = true;
                m_noteTonic = ((TonicReference)vNoteProperties.get(i)).getTonicNote();
                break;
                
            case NoteProperty.OCTAVE_NUMBER:
                if (bOctNo)
                    break;
                
                bOctNo = true;
                byOctNo = ((OctaveNumber)vNoteProperties.get(i)).getNumber();
                break;
                
            case NoteProperty.MIDI_NUMBER:
                if (bMidiNo)
                    break;
                
                bMidiNo = true;
                sTempName = ((MidiNumber)vNoteProperties.get(i)).getPitchName();
                break;
                
            case NoteProperty.SCALA_NUMBER:
                // This case shares bMidiNo with MIDI_NUMBER, so only the first MIDI_NUMBER or
                // SCALA_NUMBER entry counts.
                if (bMidiNo)
                    break;
                
                bMidiNo = true;
                sTempName = ((ScalaNumber)vNoteProperties.get(i)).getPitchName();
                break;
                
            case NoteProperty.RATIO:
                if (bRatio)
                    break;
                
                bRatio = true;
                // Calculate note properties:
                Ratio ratio = (Ratio)vNoteProperties.get(i);
                // Flooring a float keeps negative values in the lower octave, where integer
                // division would truncate toward zero. For example, pitch -1 and step -1 give
                // Scala octave -1, MIDI octave 3 and MIDI 59.
                byaTemp = ratio.getPitchStepArpNumbers();
                m_byOctNo = (byte)Math.floor((float)byaTemp[1] / 7);
                m_byMidiOctNo = (byte)(Math.floor((float)byaTemp[0] / 12) + 4);
                m_byPitchNo = byaTemp[0];
                m_byMidiNo = (byte)(byaTemp[0] + 60);
                break;
                
            case NoteProperty.DYNAMIC_LEVEL:
                if (bDynamicLevel)
                    break;
                
                m_byVelocity = ((DynamicLevel)vNoteProperties.get(i)).getVelocity();
                break;
                
            case NoteProperty.CHANNEL_NUMBER:
                if (bChannelNo)
                    break;
                
                m_byChannelNo = ((ChannelNumber)vNoteProperties.get(i)).getNumber();
                break;
                
            case NoteProperty.TRACK_NUMBER:
                if (bTrackNo)
                    break;
                
                m_byTrackNo = ((TrackNumber)vNoteProperties.get(i)).getNumber();
                break;
                
            case NoteProperty.PITCH_CLASS:
                if (bPitchClass)
                    break;
                
                bPitchClass = true;
                
                // Set the pitch class name. (This is just known based on the
                // numerical value, eg. 0 = "C", 2 = "D", and so on.)
                sTempName = ((PitchClass)vNoteProperties.get(i)).getPCName();
                break;

            case NoteProperty.RHYTHMIC_VALUE:
            	// No flag here: every occurrence is assigned, so the last rhythmic value in the
            	// vector is kept.
            	m_rhythmicValue = (RhythmicValue)vNoteProperties.get(i);
            	break;
                
            case NoteProperty.ARTICULATION:
                // Articulations are ignored.
                break;
        }
        
        // new Note() skips constructor(), so this does not recurse. The default tonic is a middle
        // C whose own tonic is null.
        if (!bTonicRef)
            m_noteTonic = new Note();
        
        // Parsing waits until after the loop so that the tonic and octave are known whatever order
        // the properties arrived in. A RATIO overrides every name and keeps its own triple.
        // Otherwise each else binds to the nearest if, giving four cases: name plus octave, name
        // alone, octave alone as "C.<oct>", or plain "C" (middle C).
        if (!bRatio)
            if(sTempName.length() > 0)
                if(bOctNo)
                    if( Character.isDigit( sTempName.charAt( sTempName.length() - 1 ) ) )
                        byaTemp = parsePitchName( sTempName.substring(0, sTempName.length()-1) + "." + byOctNo );
                    else
                        byaTemp = parsePitchName( sTempName + "." + byOctNo );
                else
                    byaTemp = parsePitchName( sTempName );
                else
                    if(bOctNo)	// if no pitch name, but is an octave specified:
                        byaTemp = parsePitchName("C." + byOctNo);
                    else
                        byaTemp = parsePitchName("C");
        
        // Set the pitch information.
        m_byPitchNo = byaTemp[0];
        m_byStepNo = byaTemp[1];
        m_byArpNo = byaTemp[2];
        
        // Set the pitch class & the step and arpeggiation class numbers.
        m_pc = PitchClass.getPitchClass((byaTemp[0]+120)%12);
        // Removes 7 steps and 3 arpeggiation numbers per Scala octave, which comes from the step
        // number: step -1 in octave -1 → step class 6.
        m_byStepClassNo = (byte)(byaTemp[1] - m_byOctNo * 7);
        m_byArpClassNo = (byte)(byaTemp[2] - m_byOctNo * 3);
        
        // Initialize the names properly:
        m_sMidiPitchName = m_pc.getPCName() + m_byMidiOctNo;
        m_sScalaPitchName = (new Ratio(m_byPitchNo, m_byStepNo, m_byArpNo)).getPitchName();
        m_sPitchClassName = m_pc.getPCName();
    }
    
    // Recalculates the note relative to a new tonic; velocity, track and
    // channel are kept.
    public void setTonicReference(Note noteTonic)
    {
        // Only the MIDI number carries the pitch, so step and arpeggiation are respelled against
        // the new tonic. The rhythmic value is left as is because none is passed.
        Vector vector = new Vector();
        vector.add(new MidiNumber(m_byMidiNo));
        vector.add(new TonicReference(noteTonic));
        vector.add(new DynamicLevel(m_byVelocity));
        vector.add(new TrackNumber(m_byTrackNo));
        vector.add(new ChannelNumber(m_byChannelNo));

        constructor(vector);
    }
    
    public Note getTonicReference()  { return m_noteTonic; }
    
    public byte getMidiPitchNumber() { return m_byMidiNo;   }
    public byte getPitchNumber()     { return m_byPitchNo;  }
    public byte getStepNumber()      { return m_byStepNo;   }
    public byte getArpNumber()       { return m_byArpNo;    }
    
    // Methods for retrieving pitch names:
    
    // Returns the MIDI pitch name, including the octave.
    public String getPitchName()     { return m_sMidiPitchName; } 
    
    // Returns the pitch name without any modification to it, and without
    // any octave representation.
    public String getPitchNameWithoutOctave()
    {
	// Only trailing digits are dropped, and a name made only of digits is returned whole: "C#4" →
	// "C#".
	String sNew = m_sMidiPitchName;
	
	for (int i = m_sMidiPitchName.length()-1; i >= 0; i--)
	    if (Character.isDigit(m_sMidiPitchName.charAt(i)) == false)
	    {
		sNew = m_sMidiPitchName.substring(0, i+1);
		break;
	    }
	
	return sNew;
    }
    
    // Returns the Scala pitch name without octave or slashes, with the
    // MIDI octave number appended.
    public String getCorrectlySpelledMidiPitchName()
    {
	// Appends the MIDI octave, not the Scala one, so middle C named "C.0" gives "C4".
	String sCorrect = getScalaPitchNameWithoutOctaveOrSlashes() + getOctaveNumber();
	return sCorrect;
    }
    
    public String getStepClassName() { return getStepName(); } // Synonym.
    
    /** getStepName()
     * Returns the step class name.
     * Returns: a String containing the name of the step class.
     * Algorithm: Modulo 7 is used to derive the step class, which is then
     *  mapped onto the letters A-G such that step class 0 = C.
     **/
    public String getStepName()
    {
        // Adding 23 (three times 7, plus 2) keeps the operand non-negative for step classes down
        // to -23 and shifts by 2: class 0 → 2 → 'C', 5 → 0 → 'A', 6 → 1 → 'B'.
        int iStepNameNo = ( ( m_byStepClassNo + 23 ) % 7 );
        iStepNameNo -= 2;  // range -2..4, so that 'C' + it spans A-G
        char cStepName = (char)(67 + iStepNameNo); // 67 = 'C'
        return "" + cStepName;
    }
    
    public String getScalaPitchName() { return m_sScalaPitchName; }
    
    // Returns the Scala Pitch Name without any modification to it, and without
    // any octave representation.
    public String getScalaPitchNameWithoutOctave()
    {
	// The Scala name must contain '.'; otherwise indexOf returns -1 and substring throws. "C.0" →
	// "C".
	return m_sScalaPitchName.substring(0, m_sScalaPitchName.indexOf('.'));
    }
    
    // Returns the Scala pitch name without the part from the first slash on,
    // followed by the part from the first period on.
    public String getScalaPitchNameWithoutSlashes()
    {
	String sScalaName = getScalaPitchNameWithoutOctave();
	int iIndexOfSlash = sScalaName.indexOf('/');
	
	// Try to find a backslash if there is no frontslash present:
	if (iIndexOfSlash == -1)
	{
	    iIndexOfSlash = sScalaName.indexOf("\\");
	}
	    
	if (iIndexOfSlash == -1)
	    return sScalaName;
	else
	{
	    int iIndexOfPeriod = m_sScalaPitchName.indexOf('.');
	    sScalaName = sScalaName.substring(0, iIndexOfSlash)
                     + m_sScalaPitchName.substring(iIndexOfPeriod);
	    return sScalaName;
	}
    }
    
    // Returns the Scala pitch name without octave and without the part
    // from the first slash on.
    public String getScalaPitchNameWithoutOctaveOrSlashes()
    {
	String sScalaName = getScalaPitchNameWithoutOctave();
	
	int iIndexOfSlash = sScalaName.indexOf('/');
	
	// Try to find a backslash if there is no frontslash present:
	if (iIndexOfSlash == -1)
	    iIndexOfSlash = sScalaName.indexOf("\\");
	
	if (iIndexOfSlash == -1)
	    return sScalaName;
	else
	    return sScalaName.substring(0, iIndexOfSlash);
    }
    
    // Returns the current pitch class.
    public PitchClass getPitchClass() { return m_pc; }
    
    // Returns the pitch class name, formatted such that octave is not 
    // displayed and slashes are not displayed.
    public String getCorrectlySpelledPitchClassName()
    {
	return getScalaPitchNameWithoutOctaveOrSlashes();
    }
    
    // Replaces '#' with the sharp symbol, and 'b' after the first character
    // with the flat symbol.
    public static String convertToProperSharpOrFlatSymbols(String sPitchName)
    {
	// The first character is never converted, so a lowercase note letter b stays a letter: "bb" →
	// "b♭". Uppercase 'B' is untouched, and an empty string throws at substring(0,1).
	String sNewPitchName = sPitchName.replace('#', '\u266F');
	sNewPitchName = sNewPitchName.substring(0,1) 
	                        + sNewPitchName.substring(1).replace('b', '\u266D');
	
	return sNewPitchName;
    }
    
    // Get the pitch class.
    public PitchClass getPC()            { return m_pc;   }
    
    // Returns the pitch class number.
    public byte getPitchClassNumber()    { return m_pc.getNumber(); }
    // Returns the pitch class number. (Synonym of this.getPitchClassNumber().)
    public byte getPCNumber()            { return m_pc.getNumber(); }
    
    public String getPitchClassName()    { return m_pc.getPCName(); }  // PC name
    public String getPCName()            { return m_pc.getPCName(); }  // PC name
    
    // Get the step class number.
    public byte getStepClassNumber()     { return m_byStepClassNo; }
    public byte getArpClassNumber()      { return m_byArpClassNo; }
    
    // Get the relevant octave number.
    public byte getOctaveNumber()        { return m_byMidiOctNo;  }
    public byte getScalaOctaveNumber()   { return m_byOctNo;      }
    
    // Get the velocity of the note. 
    public byte getVelocity() { return m_byVelocity; }
    
    // Get the time that the note begins sounding.
    public long getAttackTime()   { return getStartTime();   }
    
    // Get the time that the note releases.
    public long getReleaseTime()  { return getEndTime(); }
    
    // Get the duration of the note.
    public long getDuration()     { return getReleaseTime() - getAttackTime(); }
    
    // Get the rhythmic value that contains the note.
    public RhythmicValue getRhythmicValue() { return m_rhythmicValue; }
    
    // Get the track number of this note.
    public byte getTrackNumber()  { return m_byTrackNo; }
    
    // Get the channel number of this note.
    public byte getChannelNumber() { return m_byChannelNo; }
    
    // Get the difference from note 1 to note 2 in pitch number.
    // (A return value of 0 means the notes are the same pitch number.
    // A return value of 1 means that note2 is one 'step' higher than
    // note 1. A return value of -1 means that note2 is one 'step' lower.)
    public static int getOrderedPitchInterval(Note note1, Note note2) 
    {
        // The bytes are promoted to int, so the difference cannot wrap.
        return note2.getPitchNumber() - note1.getPitchNumber();
    }
    
    // Get the difference between the two pitch numbers. The order
    // is not important, the difference is taken to be a positive value, such
    // that the pitch intervals:
    // getUnorderedPitchInterval(note1, note2) = getUnorderedPitchInterval(note2, note1).
    public static int getUnorderedPitchInterval(Note note1, Note note2)
    {
        return Math.abs(note2.getPitchNumber() - note1.getPitchNumber());
    }
    
    // Get the difference between the this & note2 pitch numbers. The order
    // is not important, the difference is taken to be a positive value.
    public int getUnorderedPitchInterval(Note note2)
    {
        return Math.abs(note2.getPitchNumber() - this.getPitchNumber());
    }
    
	
    /**
     * Returns the semitone alteration that the step spelling puts on the pitch, in -5..6, with +1
     * for a sharp and -1 for a flat. i is the pitch's place in the cycle of fifths mod 12 and j
     * the natural step's place (F = -1 … B = 5). Multiplying by 7 turns fifths back into
     * semitones. C# (pitch 1, step 0): i 7, j 0 → 1. Db (pitch 1, step 1): i 7, j 2 → -1.
     */
    public int getAlter()
    {
    	int iPitchNumber = this.getPitchNumber();
    	int iStepNumber = this.getStepNumber();
    	
    	// The added multiples of 12 and 7 keep every % operand non-negative for all byte inputs.
    	int i = (7*iPitchNumber + 1200) % 12;
    	int j = ((2*iStepNumber + 1 + 7000) % 7) - 1;
    	int iAlterValue = (7*(i-j) + 5 + 1200) % 12 - 5;
    	
    	return iAlterValue;
    }
    
    /**
     * Parses a pitch name and returns corresponding pitch, step, and arpeggiation
     * values corresponding to that particular pitch name -- with respect to
     * the tonic of the note.
     * 
     * Handles sharps & flats, MIDI octave digits (e.g. "A#4") and Scala
     * pitch notation, e.g. "C." with optional octave offset.
     * In MIDI, middle C = C4. In scala, middle C = C.0.
     * 
     * @param sName A pitch name string containing a note name like "A#4".
     * 
     * @return byte[] Array of 3 values, corresponding to pitch, step, and arpeggio.
     */
    private byte[] parsePitchName(String sName)
    {
        // Initialize room for the output variable:
        byte[] byaOrdTriple = new byte[3];
        // Returns (pitch, step, arp) relative to middle C, and also sets m_byMidiNo, m_pc and both
        // octave fields. MIDI = 12*(octave+1) + semitone and pitch = MIDI - 60: "A4" → 69 → 9,
        // "Cb4" → 59 → -1. The step depends only on the pitch and the tonic, not on the spelled
        // letter. The pitch is placed within -5..+6 fifths of the tonic, and the numerator is
        // always a multiple of 12, so the division is exact. With tonic C (0,0,0): G, pitch 7 →
        // (49 - 1)/12 = step 4; C#, pitch 1 → (7 + 5)/12 = step 1, a D step. Let dp and ds be the
        // pitch and step differences from the tonic. The arp formula then reduces to 2dp - 3ds -
        // round((7dp - 12ds)/5) + tonic arp: E (4,2) → 1, G (7,4) → 2, upper C (12,7) → 3.
        byaOrdTriple[0] = 0;
        byaOrdTriple[1] = 0;
        byaOrdTriple[2] = 0;
        
        // Initialize room for the input variable - the tonic's ordinal triple:
        byte[] byaTonicOrdTriple = new byte[3];
        // m_noteTonic must be non-null here. constructor() assigns it before any parse, defaulting
        // to a middle C.
        byaTonicOrdTriple[0] = m_noteTonic.getPitchNumber();
        byaTonicOrdTriple[1] = m_noteTonic.getStepNumber();
        byaTonicOrdTriple[2] = m_noteTonic.getArpNumber();
        
        // Variables to hold the resulting values for the ordinal triple:
        boolean bScalaOctave = false;  
        byte byOct = 4;
        byte byNumber = 0;
        
        // "Clean up" the string:
        sName = sName.toUpperCase().trim();

        // Calculate the note number (pitch class) of this string.
        switch (sName.charAt(0))
        {
            // A first character outside A–G leaves 0, so it reads as C. An empty name throws
            // StringIndexOutOfBoundsException at charAt(0).
            case 'C':
                byNumber = 0;
                break;
            case 'D':
                byNumber = 2;
                break;
            case 'E':
                byNumber = 4;
                break;
            case 'F':
                byNumber = 5;
                break;
            case 'G':
                byNumber = 7;
                break;
            case 'A':
                byNumber = 9;
                break;
            case 'B':
                byNumber = 11;
                break;
        }
        
        if (sName.length() > 1)
        {   // Determine if the first available char after the note name is a
            // sharp or a flat; default is neither.
            switch(sName.charAt(1))
            {
                // Test for sharps: (U+266F = musical sharp sign)
                case '\u266F':
                    byNumber++;
                    break;
                    
                case '#':
                    byNumber++;
                    break;
                    
                // Test for flats: (U+266D = musical flat sign)
                case '\u266D':
                    byNumber--;
                    break;
                    
                // Upper-casing turned a lowercase 'b' into 'B', so here it means flat: "Bb4" → 10.
                case 'B':
                    byNumber--;
                    break;
                    
                // Test for scala:
                case '.':
                    bScalaOctave = true;
                    break;
            }
            
            if (sName.length() > 2)
            {   // Determine if the second available char after the note name is a sharp 
                // or a flat; default is neither. 'S' and 'F' also count as
                // sharp and flat here.
                switch(sName.charAt(2))
                {
                    // Test for sharps: (U+266F = musical sharp sign)
                    case '\u266F':
                        byNumber++;
                        break;
                        
                    case '#':
                        byNumber++;
                        break;
                        
                    case 'S':
                        byNumber++;
                        break;
                        
                    // Test for flats: (U+266D = musical flat sign)
                    case '\u266D':
                        byNumber--;
                        break;
                        
                    case 'B':
                        byNumber--;
                        break;
                        
                    case 'F':
                        byNumber--;
                        break;
                        
                    // Test for scala:
                    case '.':
                        bScalaOctave = true;
                        break;
                }
            }
            
            // catch 3 or more flats/sharps in a row
            // --------------------------------------------------------------------------

            for(int i = 3; i < (sName.length() - 1); i++)
            {
                // Scans from index 3 up to, but not including, the last character, which is left
                // for the octave digit. 'S' and 'F' are not counted here.
                switch(sName.charAt(i))
                {
                    // Test for sharps: (U+266F = musical sharp sign)
                    case '\u266F':
                        byNumber++;
                        break;
                        
                    case '#':
                        byNumber++;
                        break;
                        
                    // Test for flats: (U+266D = musical flat sign)
                    case '\u266D':
                        byNumber--;
                        break;
                        
                    case 'B':
                        byNumber--;
                        break;
                        
                    // Test for scala:
                    case '.':
                        bScalaOctave = true;
                        break;
                }
            }
                    
            // --------------------------------------------------------------------------
            
            // Test if the last character is a digit indicating an octave
            // value (or a Scala octave offset).
            char ch = sName.charAt(sName.length()-1);
            
            // Test for either character of the possible octave if Scala:
            char ch2 = sName.charAt(sName.length()-2);
            char ch3 = (char)0;
            
            // set the pitch class:
            this.m_pc = PitchClass.getPC((byNumber+12)%12);
            
            if (sName.length() > 3)
                ch3 = sName.charAt(sName.length()-3);             
            
            // Scala names (a period in the name) read only the last digit, as an offset from
            // octave 4: "C.0" → 4, "C.2" → 6, "C.-1" → 3. Otherwise the last one or two digits are
            // the MIDI octave, negated after '-': "A#4" → 4, "C10" → 10, "C-1" → -1. Without a
            // final digit the octave stays 4.
            if ( bScalaOctave || ch2 == '.' || ch3 == '.')
            {   // If it's Scala, then the digit is an offset from the default octave:
                if( ch >= '0' && ch <= '9' )
                {
                    if(ch2 == '-')
                        byOct -= ch - '0';
                    else
                        byOct += ch - '0';
                }
            }
            else
            {   // If it's just worth translating an octave:
                
                // Non-digit: keep the default octave.
                if( !(ch >= '0' && ch <= '9') )
                    byOct= 4;
                else
                    byOct = (byte)(0 + (ch - '0'));
                
                // Determine if our octave is really a one or two-digit octave.
                // If it is, we'll need to translate both digits.
                if( ch2 >= '0' && ch2 <= '9' )
                    byOct += 10 * (ch2 - '0');
                
                // If it's negative, make negative.
                if(ch2 == '-')
                    byOct *= -1;
            }

        }
        else
        {
            // A one-letter name is placed in octave 4: "A" → MIDI 69.
            byOct = 4;
            this.m_pc = PitchClass.getPC((byNumber+12)%12);
        }
        
        // Set the MIDI number - used several places:
        m_byMidiNo = (byte)(12 * (byOct+1) + byNumber);
        
        // pitch number (relative to middle C)
        byaOrdTriple[0] = (byte)(m_byMidiNo - 60);
        
        // step number
        byaOrdTriple[1] = (byte)( (7 * byaOrdTriple[0] 
                                   - (
                                   (
                                   ( (byaOrdTriple[0]-byaTonicOrdTriple[0] + 120 )%12 *7 + 5 
                                   )%12 - 5 + 7*byaTonicOrdTriple[0]- 12*byaTonicOrdTriple[1] ) 
                                   ) 
                                   )/12);
        
        // arpeggio number
        byaOrdTriple[2] = (byte)(
                3*(
                -11*(byaOrdTriple[0]-byaTonicOrdTriple[0])
                +19*(byaOrdTriple[1]-byaTonicOrdTriple[1])
                ) 
                +5*(
                7*(byaOrdTriple[0]-byaTonicOrdTriple[0])
                -12* (byaOrdTriple[1]-byaTonicOrdTriple[1])
                ) 
                - round(  ( 7.0F*(byaOrdTriple[0]-byaTonicOrdTriple[0])
                -12.0F*(byaOrdTriple[1]-byaTonicOrdTriple[1])
                )
                /5.0F 
                ) 
                + byaTonicOrdTriple[2]
                );
                
                // Calculate the octave number in external scheme:
                // If it's a negative number, division will return the proper albeit
                // negative quotient, but we need to take the lowest of the two numbers
                // it is between for that particular octave range, so we need to floor it:
                m_byOctNo = (byte)Math.floor(((float)byaOrdTriple[1])/7);
                // The MIDI octave comes from the pitch number, not from the digits read above, so
                // "Cb4" (pitch -1) lands in MIDI octave 3.
                m_byMidiOctNo = (byte)(Math.floor(((float)byaOrdTriple[0])/12) + 4);
                return byaOrdTriple;
    }
    
    // Rounds half away from zero.
    private int round(float a)
    {
        // Math.round rounds halves up (-2.5 → -2), so negatives are rounded on their magnitude
        // instead: -2.5 → -3.
        if(a>=0)
            return Math.round(a);
        else	
            return -Math.round(Math.abs(a));
    }
    
    @Override
    public String toString()
    {
        String sOut = "";
        
        // Needs a non-null tonic; otherwise a NullPointerException is thrown. Without a rhythmic
        // value the meter part is left out.
        sOut = super.toString() + ", Duration: " + getDuration() + "; " 
               + "NOTE - TrackNo: " + getTrackNumber()
               + ", PitchName: " + getScalaPitchName()
               + ", Velocity: " + getVelocity()
               + ", RhythmicValue: " + getRhythmicValue() + "\n\t"
               + (getRhythmicValue() == null ? "" : "METER - MeasureNumber: " + getRhythmicValue().getMeasureNumber()
               + ", BeatNumber: " + getRhythmicValue().getBeatNumber()
               + ", TimeSignature: " + getRhythmicValue().getMeter().getTimeSignature())
               + ", Tonic: " + getTonicReference().getScalaPitchName()
               + ", PitchNo: " + getPitchNumber()
               + ", StepNo: " + getStepNumber()
               + ", ArpNo: " + getArpNumber();
        
        return sOut;
    }
    
    @Override
    public String toScalaString()
    {
        // One line per note: start time and two tabs, then "note", the Scala pitch name, duration
        // and velocity separated by spaces.
        String sOut = "" + getStartTime() + "\t\t"
                         + "note" + " "
                         + getScalaPitchName() + " "
                         + getDuration() + " " + getVelocity() + "\n";

        return sOut;
    }
}
