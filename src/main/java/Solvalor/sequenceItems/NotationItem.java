package Solvalor.sequenceItems;

import Solvalor.ScalaWritable;

public class NotationItem extends SequenceItem
  implements ScalaWritable {
	
	String m_sNotationSystemCode;
	/**
	 * Default formal octave text, replaced only by the three-argument constructor.
	 */
	String m_sFormalOctave = new String("118");
	
	public NotationItem(long lTime, String sNotationSystemCode) {
		super(8, lTime);
		m_sNotationSystemCode = sNotationSystemCode;
	}
	
	public NotationItem(long lTime, String sNotationSystemCode, String sFormalOctave) {
		super(8, lTime);
		m_sNotationSystemCode = sNotationSystemCode;
		m_sFormalOctave = sFormalOctave;
	}
	
	public String getNotationSystemCode() {
		return m_sNotationSystemCode;
	}
	
	public String getFormalOctave() {
		return m_sFormalOctave;
	}
	
	public String toString() {
		return "NOTATION(Sequence Param) - " + "Time: " + m_lTime + ", Type: " + m_iType +
		       ", NotationSystemCode: " + m_sNotationSystemCode +
		       ", FormalOctave: " + m_sFormalOctave;
	}
	
	/**
	 * Writes the time, two tabs, then "notation", the code and the formal octave separated by
	 * spaces, ending in a newline.
	 */
	public String toScalaString() {
		String sOut = getStartTime() + "\t\t" + "notation" + " "
		                              + getNotationSystemCode() + " "
		                              + getFormalOctave() + "\n";
		return sOut;
	}
}
