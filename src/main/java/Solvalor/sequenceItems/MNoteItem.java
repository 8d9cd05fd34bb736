/*
 * A type-16 sequence entry describing one note by channel, MIDI note number and duration, with an
 * optional velocity. It has no setters, so the values are only read back.
 */
package Solvalor.sequenceItems;

public class MNoteItem extends SequenceItem {
	
	byte m_byChannelNo;
	byte m_byMidiNo;
	//velocity = -1 is default velocity
	byte m_byVelocity = -1;
	int m_iDuration;
	
	//MNoteItem without velocity information
	public MNoteItem(long lTime, byte byChannelNo,
	                 byte byMidiNo, int iDuration) {
		// This constructor leaves the velocity at -1, the default marker, so readers must treat -1
		// as unset and not as a real level.
		super(16, lTime);
		m_byChannelNo = byChannelNo;
		m_byMidiNo = byMidiNo;
		m_iDuration = iDuration;
	}
	//MNoteItem with velocity information
	public MNoteItem(long lTime, byte byChannelNo, byte byMidiNo,
	                 int iDuration, byte byVelocity) {
		super(16, lTime);
		m_byChannelNo = byChannelNo;
		m_byMidiNo = byMidiNo;
		m_iDuration = iDuration;
		m_byVelocity = byVelocity;
	}
	
	public byte getChannelNo() {
		return m_byChannelNo;
	}
	
	public byte getMidiNo() {
		return m_byMidiNo;
	}
	
	public int getDuration() {
		return m_iDuration;
	}
	
	public byte getVelocity() {
		return m_byVelocity;
	}
	
}
