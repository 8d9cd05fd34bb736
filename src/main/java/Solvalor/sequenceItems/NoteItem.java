/*
 * A type-17 sequence entry for one note, placed either by degree or by pitch name, with a duration
 * and an optional velocity. Four constructors cover the combinations of degree or pitch with and
 * without velocity. SequenceItem.compareTo sorts type 17 after the other types at the same time,
 * so a note comes after settings that share its time.
 */
package Solvalor.sequenceItems;

public class NoteItem extends SequenceItem {
	
	/**
	 * Integer.MAX_VALUE marks no degree. The pitch constructors leave it that way, which is how
	 * getReturnInfo recognises a pitch note.
	 */
	int m_iDegree = Integer.MAX_VALUE;
	String m_sPitch = "";
	int m_iDuration;
	//velocity = -1 is default velocity
	byte m_byVelocity = -1;
	
	//Return Types for NoteItem
    public static final int NOTE_INVALID = 0;
    public static final int NOTE_DEGREE = 1;
    public static final int NOTE_PITCH = 2;
	
	//Constructors with Degree Number
	//NoteItem without velocity information
	public NoteItem(long lTime, int iDegree, int iDuration) {
		super(17, lTime);
		m_iDegree = iDegree;
		m_iDuration = iDuration;
	}
	
	//NoteItem with velocity information
	public NoteItem(long lTime, int iDegree, int iDuration, byte byVelocity) {
		super(17, lTime);
		m_iDuration = iDuration;
		m_iDegree = iDegree;
		m_byVelocity = byVelocity;
	}
	
	//Constructors with Pitch Name
	//NoteItem without velocity information
	public NoteItem(long lTime, String sPitch, int iDuration) {
		super(17, lTime);
		m_iDuration = iDuration;
		m_sPitch = sPitch;
	}
	
	//NoteItem with velocity information
	public NoteItem(long lTime, String sPitch, int iDuration, byte byVelocity) {
		super(17, lTime);
		m_iDuration = iDuration;
		m_sPitch = sPitch;
		m_byVelocity = byVelocity;
	}

	/**
	 * A degree note keeps the empty pitch and returns NOTE_DEGREE. A degree of Integer.MAX_VALUE
	 * passed to a constructor is read as a pitch note.
	 */
	public int getReturnInfo() {
        if (m_iDegree == Integer.MAX_VALUE) {
            return NOTE_PITCH;
        }
        else if (m_sPitch.equals("")) {
            return NOTE_DEGREE;
        }
        else {
            return NOTE_INVALID;
        }
    }
	
	public int getDegree() {
        return m_iDegree;
    }
    
    public String getPitch() {
        return m_sPitch;
    }
    
    public int getDuration() {
    	return m_iDuration;
    }
    
    public void setDuration(int iDuration) {
    	m_iDuration = iDuration;
    }
    
    public byte getVelocity() {
    	return m_byVelocity;
    }
    
    public String toString() {
		return "NOTE - " + "Time: " + m_lTime + ", Type: " + m_iType +
		       ", Degree: " + m_iDegree + ", Pitch: " + m_sPitch +
		       ", Duration: " + m_iDuration + ", Velocity: " + m_byVelocity;
	}
}
