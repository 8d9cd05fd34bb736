package Solvalor;

public class ClefSymbol {
	public static final int TREBLE_CLEF = 0;
	public static final int BASS_CLEF = 1;
	public static final int BARITONE_CLEF = 2;
	public static final int TENOR_CLEF = 3;
	public static final int ALTO_CLEF = 4;
	public static final int MEZZO_SOPRANO_CLEF = 5;
	public static final int SOPRANO_CLEF = 6;
	public static final int FRENCH_VIOLIN_CLEF = 7;
	public static final int TREBLE_CLEF_8VA = 8;
	public static final int TREBLE_CLEF_8VB = 9;
	public static final int BASS_CLEF_8VA = 10;
	public static final int BASS_CLEF_8VB = 11;
	
	/**
	 * Maps the instrument's value to a clef. The treble ranges are tested first, so they take
	 * precedence over the bass range and the listed cases.
	 */
	public static int getClefType(Instrument instrument) {
		int iInstrument = instrument.getValue();
		// The values these ranges leave out are 32–43, 57, 58 and 70. Every other value from 0 to
		// 127 gives treble.
		if((iInstrument >= 0 && iInstrument <= 31)
				||(iInstrument >= 44 && iInstrument <= 56)
				||(iInstrument >= 64 && iInstrument <= 69)
				||(iInstrument >= 59 && iInstrument <= 69)
				||(iInstrument >= 71 && iInstrument <= 127)
			){
			return TREBLE_CLEF;
		}
		else if(iInstrument >= 32 && iInstrument <= 39){
			return BASS_CLEF;
		}
		else {
			// Only 40–43, 57, 58, 70 and values outside 0–127 get here. 40 and the out-of-range
			// values fall through to treble.
			switch(iInstrument){
			case 42:
			case 43:
			case 57:
			case 58:
			case 70:
				return BASS_CLEF;
			case 41:
				return ALTO_CLEF;	
			default:
				return TREBLE_CLEF;			
			}
		}
		//TODO: Make this more complete and accurate (again, one would use
		//PDFs consulted on the web as examples)
		//TODO: The key signature and clef mark are moot if we don't have
		//any notes to go with them.  This shouldn't happen with melodies,
		//but there should be some indication of what happens if the first
		//bar is not filled with measure rests.
	}
	
	/**
	 * Letter of the clef sign. French violin and unknown types fall to the default G.
	 */
	public static char getSign(int iClefType) {
		switch(iClefType) {
		case TREBLE_CLEF:
			return 'G';
		case BASS_CLEF:
			return 'F';
		case BARITONE_CLEF:
			return 'F';
		case TENOR_CLEF:
			return 'C';
		case ALTO_CLEF:
			return 'C';
		case MEZZO_SOPRANO_CLEF:
			return 'C';
		case SOPRANO_CLEF:
			return 'C';
		
		case TREBLE_CLEF_8VA:
			return 'G';
		
		case TREBLE_CLEF_8VB:
			return 'G';
		
		case BASS_CLEF_8VA:
			return 'F';
		
		case BASS_CLEF_8VB:
			return 'F';

		
		default:
			return 'G';
		}

	}
	
	/**
	 * Staff line the sign sits on, counting the bottom line as 1. Unknown types give 2, the treble
	 * line.
	 */
	public static int getLine(int iClefType){
		switch(iClefType) {
		case TREBLE_CLEF:
			return 2;
		case TREBLE_CLEF_8VA:
			return 2;
		case TREBLE_CLEF_8VB:
			return 2;
		case BASS_CLEF:
			return 4;
		case BASS_CLEF_8VA:
			return 4;
		case BASS_CLEF_8VB:
			return 4;						
		case BARITONE_CLEF:
			return 3;
		case TENOR_CLEF:
			return 4;
		case ALTO_CLEF:
			return 3;
		case MEZZO_SOPRANO_CLEF:
			return 2;
		case SOPRANO_CLEF:
			return 1;
		case FRENCH_VIOLIN_CLEF:
			return 1;
		default:
			return 2;
		}
	}
	
	/**
	 * Octave shift: +1 for the 8va types, -1 for the 8vb types, 0 otherwise.
	 */
	public static int getClefOctaveChange(int iClefType){
		switch(iClefType){
		case TREBLE_CLEF:
		case BASS_CLEF:
		case BARITONE_CLEF:
		case TENOR_CLEF:
		case ALTO_CLEF:
		case MEZZO_SOPRANO_CLEF:
		case SOPRANO_CLEF:
		case FRENCH_VIOLIN_CLEF:
			return 0;
		case TREBLE_CLEF_8VA:
		case BASS_CLEF_8VA:
			return 1;
		case TREBLE_CLEF_8VB:
		case BASS_CLEF_8VB:
			return -1;
		default:
			return 0;
		}
	}
}
