/*
 * Sounds a chord for about one second on its own thread. start() runs run(), which drops repeated
 * MIDI pitches, turns each remaining note on, sleeps, and then turns them all off.
 */
package Solvalor.midi;

import Solvalor.Chord;
import Solvalor.Note;

public class PlayChordThread extends Thread {
	
	Chord m_chord;
	ChannelData m_channelData;
	
	public PlayChordThread(Chord chord, ChannelData channelData) {
		m_chord = chord;
		m_channelData = channelData;
	}
	
	public void run() {
		int nUniqueNotes = 0;
		byte byNote;
		boolean bDuplicate;
		// The array is sized for the case of no duplicates, and only the first nUniqueNotes slots
		// are filled. For example, pitches 60, 64, 60 give [60, 64] and a count of 2.
		byte[] rgbyNotes = new byte[m_chord.length()];
		
		for (int i = 0; i < m_chord.length(); i++) {
			byNote = ((Note)m_chord.getNotes().get(i)).getMidiPitchNumber();
			bDuplicate = false;
			
			//Search for duplicate notes
			for (int j = 0; j < nUniqueNotes; j++) {
				if (rgbyNotes[j] == byNote) {
					bDuplicate = true;
					break;
				}
			}
			
			if (!bDuplicate) {
				rgbyNotes[nUniqueNotes] = byNote;
				nUniqueNotes++;
			}
		}
		
		for (int i = 0; i < nUniqueNotes; i++) {
			m_channelData.getChannel().noteOn(rgbyNotes[i], m_channelData.getVelocity());
		}
		
		try{
	    	sleep(1000);
	    }
	    catch(InterruptedException e) {
	    	// An interrupt only cuts the wait short; the noteOff loop below still runs.
	    	System.out.println(e);
	    }
	    
	    for (int i = 0; i < nUniqueNotes; i++) {
			m_channelData.getChannel().noteOff(rgbyNotes[i], m_channelData.getVelocity());
		}
	}
}
