/*
 * A type-14 sequence entry naming a chord file and a duration. Placement by degree or pitch name,
 * an offset degree and a velocity are optional and set after construction.
 */
package Solvalor.sequenceItems;

public class ChordItem extends SequenceItem {
	String m_sFileName;
	int m_iDuration;
	/**
	 * -1 marks the degree as unset; any other value, even a negative one, makes getOffsetInfo
	 * report DEGREE.
	 */
	int m_iDegree = -1;
	String m_sPitch = "";
	int m_iOffsetDegree = 0;
	/**
	 * -1 marks the velocity as unset.
	 */
	byte m_byVelocity = -1;
	
	public static final int DEFAULT = 0;
	public static final int DEGREE = 1;
	public static final int PITCH = 2;
	
	public ChordItem(long lTime, String sFileName, int iDuration) {
		super(14, lTime);
		m_sFileName = sFileName;
		m_iDuration = iDuration;
	}
	
	public void setPitch(String sPitch) {
		m_sPitch = sPitch;
	}
	
	/**
	 * This int overload stores a degree, while the String overload of the same name stores a pitch
	 * name.
	 */
	public void setPitch(int iDegree) {
		m_iDegree = iDegree;
	}
	
	public void setOffsetDegree(int iOffsetDegree) {
		m_iOffsetDegree = iOffsetDegree;
	}
	
	public void setVelocity(byte byVelocity) {
		m_byVelocity = byVelocity;
	}
	
	public String getFileName() {
		return m_sFileName;
	}
	
	public int getDuration() {
		return m_iDuration;
	}
	
	/**
	 * Returns DEGREE when a degree is set (even if a pitch is set too), PITCH when only a
	 * nonempty pitch is set, and DEFAULT when neither is.
	 */
	public int getOffsetInfo() {
		if (m_iDegree != -1) {
			return DEGREE;
		}
		else if (!m_sPitch.equals("")) {
			return PITCH;
		}
		else {
			return DEFAULT;
		}
	}
	
	public int getDegree() {
		return m_iDegree;
	}
	
	public String getPitch() {
		return m_sPitch;
	}
	
	public int getOffsetDegree() {
		return m_iOffsetDegree;
	}
	
	public byte getVelocity() {
		return m_byVelocity;
	}
	
	public String toString() {
		return "CHORD - " + "Time: " + m_lTime + ", Type: " + m_iType +
		       ", FileName: " + getFileName() +
		       ", Duration: " + getDuration();
	}

}
