/*
 * A type-0 sequence entry that carries an integer time offset alongside its own time; toString
 * reports all three values.
 */
package Solvalor.sequenceItems;

public class AddTimeItem extends SequenceItem {
	
	int m_iTimeOffset;

	public AddTimeItem(long lTime, int iTimeOffset) {
		super(0, lTime);
		m_iTimeOffset = iTimeOffset;
	}
	
	public int getTimeOffset() {
		return m_iTimeOffset;
	}
	
	public String toString() {
		return "ADDTIME - " + "Time: " + m_lTime + ", Type: " + m_iType +
		       ", TimeOffset: " + m_iTimeOffset;
	}

}
