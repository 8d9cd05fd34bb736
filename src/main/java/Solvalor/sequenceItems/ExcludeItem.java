/*
 * A type-4 sequence entry holding one channel number as a byte. toScalaString writes start time,
 * two tabs, "exclude" and the number, so 9 at time 0 gives "0\t\texclude 9\n".
 */
package Solvalor.sequenceItems;

import Solvalor.ScalaWritable;

public class ExcludeItem extends SequenceItem
	implements ScalaWritable {
	
	byte m_byChannelNo;
	
	public ExcludeItem(long lTime, byte byChannel) {
		super(4, lTime);
		m_byChannelNo = byChannel;
	}
	
	public byte getChannelNo() {
		return m_byChannelNo;
	}
	
	public String toString() {
		return "EXCLUDE(Sequence Param) - " + "Time: " + m_lTime + ", Type: " + m_iType +
		       ", ChannelNo: " + m_byChannelNo;
	}

	public String toScalaString() {
		String sOut = getStartTime() + "\t\t" + "exclude" + " "
		                              + getChannelNo() + "\n";
		return sOut;
	}
}
