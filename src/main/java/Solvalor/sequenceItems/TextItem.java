/*
 * A type-21 sequence entry holding a text string, which toString reports with its time and type.
 */
package Solvalor.sequenceItems;

public class TextItem extends SequenceItem {
	
	String m_sTextInfo;

	public TextItem(long lTime, String sTextInfo) {
		super(21, lTime);
		m_sTextInfo = sTextInfo;
	}

	public String getTextInfo() {
		return m_sTextInfo;
	}
	
	public String toString() {
		return "TEXT(Sequence Param) - " + "Time: " + m_lTime + ", Type: " + m_iType +
		       ", TextInfo: " + m_sTextInfo;
	}
}
