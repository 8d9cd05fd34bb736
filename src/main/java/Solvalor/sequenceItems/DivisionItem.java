/*
 * A type-2 sequence entry holding the ticks per quarter note. toScalaString writes one line of
 * start time, two tabs, "division" and the tick count, so 480 at time 0 gives "0\t\tdivision
 * 480\n".
 */
package Solvalor.sequenceItems;

import Solvalor.ScalaWritable;

public class DivisionItem extends SequenceItem
	implements ScalaWritable {
	
	int m_iTicksPerQNote;
	
	public DivisionItem(long lTime, int iTicksPerQNote) {
		super(2, lTime);
		m_iTicksPerQNote = iTicksPerQNote;
	}
	
	public int getTicksPerQNote() {
		return m_iTicksPerQNote;
	}
	
	public String toString() {
		return "DIVISION (Sequence Param) - " + "Time: " + m_lTime + ", Type: " + m_iType +
		       ", TicksPerQNote: " + m_iTicksPerQNote;
	}

	public String toScalaString() {
		String sOut = getStartTime() + "\t\t" + "division" + " "
		                              + getTicksPerQNote() + "\n";
		return sOut;
	}
}
