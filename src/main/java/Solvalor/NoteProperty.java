/*
 * Carries a note property's integer kind code, which Note's property-list constructor switches on
 * to choose the cast and the field to set.
 */
package Solvalor;

public class NoteProperty
{
    public static final int PITCH_NAME			= 0;
    public static final int TONIC_REFERENCE		= 1;
    public static final int OCTAVE_NUMBER		= 2;
    public static final int MIDI_NUMBER			= 3;
    /**
     * Note tracks this with the MIDI_NUMBER flag, so only the earlier of the two is used.
     */
    public static final int SCALA_NUMBER		= 4;
    public static final int RATIO				= 5;
    public static final int DYNAMIC_LEVEL		= 6;
    public static final int CHANNEL_NUMBER		= 7;
    public static final int TRACK_NUMBER		= 8;
    public static final int PITCH_CLASS			= 9;
    public static final int RHYTHMIC_VALUE		= 10;
    public static final int ARTICULATION		= 11;
    
    final int m_iType;
    
    NoteProperty(int iType) {   m_iType = iType;     }
    
    public int     getType()   { return m_iType; }
}
