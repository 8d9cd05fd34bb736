/*
 * A type-3 sequence entry holding a division count and a formal octave string. toScalaString
 * writes start time, two tabs, "equal", the division and the octave, separated by spaces and
 * ending in a newline.
 */
package Solvalor.sequenceItems;

import Solvalor.ScalaWritable;

public class EqualItem extends SequenceItem
	implements ScalaWritable {
	
	int m_iDivision;
	/**
	 * This value is kept when the two-argument constructor is used, so division 12 at time 0
	 * writes "0\t\tequal 12 2/1\n".
	 */
	String m_sFormalOctave = new String("2/1");
	
	public EqualItem(long lTime, int iDivision) {
		super(3, lTime);
		m_iDivision = iDivision;
	}
	
	public EqualItem(long lTime, int iDivision, String sFormalOctave) {
		super(3, lTime);
		m_iDivision = iDivision;
		m_sFormalOctave = sFormalOctave;
	}
	
	public int getDivision() {
		return m_iDivision;
	}
	
	public String getFormalOctave() {
		return m_sFormalOctave;
	}
	
	public String toString() {
		return "EQUAL(Sequence Param) - " + "Time: " + m_lTime + ", Type: " + m_iType +
		       ", Division: " + m_iDivision + ", FormalOctave: " + m_sFormalOctave;
	}
	
	public String toScalaString() {
		String sOut = getStartTime() + "\t\t" + "equal" + " "
		                              + getDivision() + " "
		                              + getFormalOctave() + "\n";
		return sOut;
	}
}
