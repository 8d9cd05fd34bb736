package Solvalor;

import java.util.Vector;

public class ChordTimeInfo {
	//holds a chord's event time and notes; skipped entries report no notes
	boolean m_bSkip;
	long m_lEventTime;
	Vector m_vNotes;
	 
	public ChordTimeInfo(boolean bSkip, long lEventTime, Vector vNotes){
		m_bSkip = bSkip;
		m_lEventTime = lEventTime;
		m_vNotes = vNotes;
	}
	 
	boolean getSkip(){
		return m_bSkip;
	}
	 
	long getEventTime(){
		return m_lEventTime;
	}
	
	Vector getNotesVector(){
		// Callers must handle null for entries built with bSkip true, whatever vector was passed
		// in.
		if (m_bSkip) return null;
		return m_vNotes;
	}
}
