package Solvalor;

/**
 * A rest: a MusicalEvent without sound, with a rhythmic value and a track number.
 */
public class Rest extends MusicalEvent {

    /**
     * Stays 0 when the constructor without a TrackNumber is used.
     */
    byte m_byTrackNo = 0;
    RhythmicValue m_rhythmicValue = null;

   /**
    * Creates a Rest without a track number.
    * @param lStartTime start time in MIDI ticks
    * @param lEndTime end time in MIDI ticks
    * @param rhythmicValue the rhythmic value of the rest
    */
    public Rest(long lStartTime, long lEndTime, RhythmicValue rhythmicValue) {
        // Event type 10 marks a rest; the graph generators pick up only type 0, so rests never
        // become tasks.
        super(10,lStartTime,lEndTime);
        m_rhythmicValue = rhythmicValue;
    } // Constructor


    public Rest(long lStartTime, long lEndTime, RhythmicValue rhythmicValue, TrackNumber trackNumber) {
        super(10,lStartTime,lEndTime);
        m_rhythmicValue = rhythmicValue;
        // trackNumber must not be null here.
        this.m_byTrackNo = trackNumber.getNumber();
    } // Constructor

    /**
     * Uses the same units as the start and end times, and is negative if the end precedes the
     * start.
     */
    public long getDuration(){
        return super.getEndTime() - super.getStartTime();
    }


    public RhythmicValue getRhythmicValue(){
        return m_rhythmicValue;
    }
    
    public byte getTrackNumber(){
        return m_byTrackNo;
    }
    

    @Override
    public String toString() {
        String sOut = "";

        sOut = super.toString()+
                   "; REST - TrackNo: " + this.getTrackNumber() +
                   ", RhythmicValue: " + this.getRhythmicValue()
                   ;

        return sOut;
    } // toString

    @Override
    public String toScalaString() {
        // Rests add nothing to the toScalaString output.
        return "";
    }
}
