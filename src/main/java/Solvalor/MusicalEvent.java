package Solvalor;

/**
 * Musical Events are Objects representing musical
 * architectures located within the Plan.
 */
public abstract class MusicalEvent implements ScalaWritable, Comparable{
    /**
     * Start is inclusive and end exclusive. An end of Long.MAX_VALUE means no end has been set
     * yet.
     */
    private int m_iType;
    private long  m_lStartTime = 0;  //Relative Start Time of the event, inclusive, ts == 0
    private long  m_lEndTime   = Long.MAX_VALUE; //Relative End Time of the event, exclusive, ts == MAX_VALUE

    /**
     * These are the type codes returned by getType(); the type is fixed at construction.
     */
    public static final int NOTE             = 0;
    public static final int PARAMETER        = 1;
    public static final int INSTRUMENT       = 2;
    public static final int TEMPO            = 3;
    public static final int TEXT             = 4;
    public static final int METER            = 5;
    public static final int MEASURE          = 6;
    public static final int AFTERTOUCH       = 7;
    public static final int KEY              = 8;
    public static final int TEMPORARY_TONIC  = 9;
    public static final int REST             = 10;

    public static final int NEW_TRACK_EVENT  = 11;

    /**
     * Constructor for this abstract class
     * for inheriting class use.
     */
    protected MusicalEvent( int iType ){
        this.m_iType = iType;
    }

    protected MusicalEvent( int iType, long lStartTime, long lEndTime ){
        this.m_iType     = iType;
        this.m_lStartTime= lStartTime;
        this.m_lEndTime  = lEndTime;
    }

    /**
     * Contructor for event with specified start tick but no end tick yet.
     * For use with events occuring instantaneously in the plan
     */
    protected MusicalEvent( int iType, long lStartTime ){
        // The end stays at Long.MAX_VALUE until setEndTime is called.
        this.m_iType     = iType;
        this.m_lStartTime= lStartTime;
    }

    void setStartTime( long lStartTime ){
        this.m_lStartTime = lStartTime;
    }

    void setEndTime( long lEndTime ){
        this.m_lEndTime = lEndTime;
    }
    /**
     * Get the type of musical event represented by this object
     */
    public int getType(){ return m_iType; }

    /**
     * Get the start time relative to the start time of Plan.
     */
    public long getStartTime(){ return m_lStartTime; }

    /**
     * Get the end time relative to the start time of Plan.
     */
    public long getEndTime(){ return m_lEndTime; }

    public String toString(){
        String sTimes = "StartTime: "+ getStartTime()+", EndTime: "+ getEndTime();
        return sTimes;
    }

    public abstract String toScalaString();

    /**
     * Compares start times only, so events starting at the same tick compare equal whatever their
     * type or end, and a sorted set keeps just one of them. A non-MusicalEvent argument throws
     * ClassCastException.
     */
    public int compareTo(Object o) throws ClassCastException{
            MusicalEvent me = (MusicalEvent)o;
            if( m_lStartTime > me.getStartTime() )
                return 1;
            if ( m_lStartTime < me.getStartTime() )
                return -1;
            return 0;
    }
}
