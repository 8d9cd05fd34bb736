/*
 * A type-9 sequence entry holding a name that defaults to DEFAULT_NAME.
 */
package Solvalor.sequenceItems;

public class OffsetItem extends SequenceItem {
	String m_sName = DEFAULT_NAME;

	public OffsetItem(long lTime) {
		super(9, lTime);
	}
	
	public OffsetItem(long lTime, String sName) {
		super(9, lTime);
		m_sName = sName;
	}
	
	public String getName() {
		return m_sName;
	}
	
	public String toString() {
		return "OFFSET (Meta) - " + "Time: " + m_lTime + ", Type: " + m_iType +
		       ", Name: " + m_sName;
	}
	
	/**
	 * Because it is static, this is set at class initialisation, before the instance field above
	 * reads it.
	 */
	public final static String DEFAULT_NAME = "C";
}
