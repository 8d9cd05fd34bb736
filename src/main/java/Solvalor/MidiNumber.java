/*
 * Wraps a single MIDI note number as a note property of kind 3, and turns it into a pitch name
 * with an octave suffix.
 */
package Solvalor;

public class MidiNumber extends NoteProperty {
	byte m_byNumber;
	
	public MidiNumber( byte byNumber )  {
		super( 3 );
		m_byNumber = byNumber;
	} // end of MidiNumber Constructor



	public byte getNumber() {
		return m_byNumber;
	}
    public String getPitchName()
    {
        String sName = "";
        // The octave is the number divided by 12, minus one. So 60 gives 5-1=4, and with remainder
        // 0 the name is C4, while 61 gives Db4.
        int oct = (m_byNumber / 12) - 1;
        switch(m_byNumber%12)
             {
             case 0:{sName = "C";break;}
             case 1:{sName = "Db";break;}
             case 2:{sName = "D";break;}
             case 3:{sName = "Eb";break;}
             case 4:{sName = "E";break;}
             case 5:{sName = "F";break;}
             case 6:{sName = "F#";break;}
             case 7:{sName = "G";break;}
             case 8:{sName = "Ab";break;}
             case 9:{sName = "A";break;}
             case 10:{sName= "Bb";break;}
             case 11:{sName = "B";break;}
        };
        sName+=Integer.toString(oct);
        return sName;
    }
	
}
