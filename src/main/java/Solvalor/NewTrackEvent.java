/*
 * Marks a switch to another track: an event of type 11, start time 0, carrying the track number.
 */
package Solvalor;

public class NewTrackEvent extends MusicalEvent {

	int m_iTrackNo;
	/** 
	 * Constructor 
	 */
	public NewTrackEvent(int iTrackNo) {
		super(11, 0L);
		m_iTrackNo = iTrackNo;
	}
	
	public int getTrackNo() {
		return m_iTrackNo;
	}
	
	@Override
	public String toScalaString() {
		String sOut = getStartTime() + "\t\t" + "track" + " " + getTrackNo() + "\n";

		return sOut;
	}

}
