/*
 * A type-6 sequence entry that holds either a degree or a pitch name, depending on which
 * constructor built it; getReturnInfo tells the two cases apart.
 */
package Solvalor.sequenceItems;

public class KeyItem extends SequenceItem {
	
	/**
	 * Integer.MAX_VALUE marks the degree as unset. Passing that value to the degree constructor
	 * therefore makes getReturnInfo report KEY_PITCH, with an empty pitch.
	 */
	int m_iDegree = Integer.MAX_VALUE;
	String m_sPitch = "";
	
	//Return Types for KeyItem
    public static final int KEY_INVALID = 0;
    public static final int KEY_DEGREE = 1;
    public static final int KEY_PITCH = 2;
	
	//Constructor with Degree Number
	public KeyItem(long lTime, int iDegree) {
		super(6, lTime);
		m_iDegree = iDegree;
	}
	
	//Constructor with Pitch Name
	public KeyItem(long lTime, String sPitch) {
		super(6, lTime);
		m_sPitch = sPitch;
	}

	public int getReturnInfo() {
		if (m_iDegree == Integer.MAX_VALUE) {
            return KEY_PITCH;
		}
		else if (m_sPitch.equals("")) {
			return KEY_DEGREE;
		}
		else {
			return KEY_INVALID;
		}
	}
	
	public int getDegree() {
		return m_iDegree;
	}
	
	public String getPitch() {
		return m_sPitch;
	}
	
	public String toString() {
		return "KEY - " + "Time: " + m_lTime + ", Type: " + m_iType +
		       ", Degree: " + m_iDegree + ", Pitch: " + m_sPitch;
	}
}
