/*
 * A type-19 sequence entry naming a program by number, by ID and instrument name, or by both.
 * toString shows the number and the instrument name but not the ID.
 */
package Solvalor.sequenceItems;

public class ProgramItem extends SequenceItem {
	byte m_byProgramNo;
	String m_sInstrumentName = "";
	String m_sID = "";
	
	public ProgramItem(long lTime, byte byProgramNo) {
		super(19, lTime);
		m_byProgramNo = byProgramNo;
	}
	
	public ProgramItem(long lTime, byte byProgramNo, String sID, String sInstrumentName) {
		super(19, lTime);
		m_byProgramNo = byProgramNo;
		m_sInstrumentName = sInstrumentName;
		m_sID = sID;
	}

    public ProgramItem(long lTime, String sID, String sInstrumentName) {
        super(19,lTime);
        m_sInstrumentName = sInstrumentName;
        m_sID = sID;
        // -1 marks that no program number was given, only an ID and a name.
        m_byProgramNo = -1;
    }

	public ProgramItem(long lTime, byte byProgramNo, String sID) {
		super(19, lTime);
		m_byProgramNo = byProgramNo;
		m_sID = sID;
	}

	/**
	 * This is the only member that changes the time after construction, and it changes how
	 * compareTo orders this item against others.
	 */
	public void setTime(long lTime) {
		this.m_lTime = lTime;
	}

	public byte getProgramNo() {
		return m_byProgramNo;
	}
	
	public String getInstrumentName() {
		return m_sInstrumentName;
	}
	
	public String getID() {
		return m_sID;
	}
	
	
	public String toString() {
		return "PROGRAM - " + "Time: " + m_lTime + ", Type: " + m_iType + 
		       ", ProgramNumber: " + m_byProgramNo + 
		       ", Instrument Name: " + m_sInstrumentName;
	}
}
