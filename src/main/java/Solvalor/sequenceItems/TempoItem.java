/*
 * A type-20 sequence entry storing the tempo in quarter notes per minute.
 */
package Solvalor.sequenceItems;

public class TempoItem extends SequenceItem {
	float m_fQNotesPerMinute;
	
	public TempoItem(long lTime, float fTempo, boolean bPM) {
		super(20, lTime);
		if (bPM) {
			m_fQNotesPerMinute = fTempo;
		}
		else {
			// Otherwise fTempo is read as microseconds per quarter note, so 6e7 / 500000 gives
			// 120.
			m_fQNotesPerMinute = 6e7f / fTempo;
		}
	}
	
	public float getQNotesPerMinute() {
		return m_fQNotesPerMinute;
	}

	public String toString() {
		return "TEMPO(Meta) - " + "Time: " + m_lTime + ", Type: " + m_iType +
		       ", QNotesPerMinute: " + m_fQNotesPerMinute;
	}
}
