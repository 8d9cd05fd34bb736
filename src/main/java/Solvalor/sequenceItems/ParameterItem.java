/*
 * A type-18 sequence entry holding a parameter number and, optionally, an integer value.
 */
package Solvalor.sequenceItems;

public class ParameterItem extends SequenceItem {
	byte m_byParameterNo;
	/**
	 * Integer.MIN_VALUE stands for no value when the one-argument constructor is used; toString
	 * prints it as it is.
	 */
	int m_iValue = Integer.MIN_VALUE;

	public ParameterItem(long lTime, byte byParameterNo) {
		super(18, lTime);
		m_byParameterNo = byParameterNo;
	}
	
	public ParameterItem(long lTime, byte byParameterNo, int iValue) {
		super(18, lTime);
		m_byParameterNo = byParameterNo;
		m_iValue = iValue;
	}
	
	public byte getParameterNo() {
		return m_byParameterNo;
	}
	
	public int getValue() {
		return m_iValue;
	}
	
	public String toString() {
		return "PARAMETER - " + "Time: " + m_lTime + ", Type: " + m_iType + 
		       ", ParameterNo: " + m_byParameterNo + ", MIDI Command Value: " +
		       m_iValue;
	}
}
