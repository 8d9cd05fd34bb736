package Solvalor;

/**
 * Represents an object that stores a number that is meant to be interpreted
 * as an equal tempered pitch in MIDI note numbering.
 * 
 */
public class ScalaNumber extends NoteProperty{
	byte m_byNumber;
	
	public ScalaNumber(byte byNumber){
		super(4);
		m_byNumber = byNumber;
	}
	
	public byte getNumber(){
		return m_byNumber;
	}
	
	/**
	 *  Returns the textual representation of the pitch, where the octave is the
	 *  number divided by 12 (rounded down), so that number 60 is C.5.
	 *  @return the textual representation of the pitch
	 */
	public String getPitchName(){
		String sName = "";
		
		// Floor division keeps negative numbers in the right octave: 60 gives C.5, and -1 gives
		// B.-1.
		int oct = (int)Math.floor((double)m_byNumber/12);
		
		// Adding 12 before the second modulo maps negative numbers into 0-11, so -1 is B.
		switch ((m_byNumber % 12 + 12) % 12){
			case 0:
				sName = "C";
				break;	
			case 1:
				sName = "Db";
				break;
			case 2:
				sName = "D";
				break;
			case 3:
				sName = "Eb";
				break;
			case 4:
				sName = "E";
				break;
			case 5:
				sName = "F";
				break;
			case 6:
				sName = "F#";
				break;
			case 7:
				sName = "G";
				break;
			case 8:
				sName = "Ab";
				break;
			case 9:
				sName = "A";
				break;
			case 10:
				sName = "Bb";
				break;
			case 11:
				sName = "B";
				break;
		}
		sName += "." + Integer.toString(oct);
		return sName;
	}
}
