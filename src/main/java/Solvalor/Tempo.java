package Solvalor;

/**
 *	Tempo class contains a tempo.  
 *  Background:   Tempo can be expressed in many ways, including microsecond per quarter note,
 *  beats per second (a beat can be many note values), and quarter notes per minute. A class
 *  was built to store information about a single tempo, and allow users of the class to
 *  get the tempo in different units.  
 *  <p>
 *  Functions:  Contains a tempo.  It can be retrieved independent of units (but always in terms of
 *  a quarter note), or with conversion to microseconds per quarter note and to beats per minute, 
 *  given a Meter reference.
 *	<p>
 *	Use:  Tempo objects are created to hold a tempo. 
 *  <p>
 */
public class Tempo extends MusicalEvent {
	
				// (Required) Fields -------------------
	private float m_fQNotesPerMinute; 
				// (Required) Methods ------------------
						// Constructors
	public Tempo(float fQNotesPerMinute) {
		super(3);
		m_fQNotesPerMinute=fQNotesPerMinute;
	}
	public Tempo(float fQNotesPerMinute, long lStartTime, long lEndTime) {
		super(3, lStartTime,lEndTime);
		m_fQNotesPerMinute =fQNotesPerMinute;
	}
	public Tempo(float fQNotesPerMinute, long lStartTime) {
		super(3, lStartTime);
		m_fQNotesPerMinute =fQNotesPerMinute;
	}
						// Methods
						// - Get Functions (No Set functions, tempo is immutable)
	// Returns the tempo as the number of quarter notes in a minute (can be non-integers).
	public float getQNotesPerMinute(){
		return m_fQNotesPerMinute;
	}
	// Returns the tempo as the number of microseconds in a quarter note.
	public int getMicrosPerQNote(){
        // 60,000,000 microseconds per minute divided by quarter notes per minute; 120 gives
        // 500000. The cast truncates, and a tempo of 0 gives Infinity, which casts to
        // Integer.MAX_VALUE.
        return(int)(60000000F / (float)m_fQNotesPerMinute);
	}
	// Returns the tempo as the number of beats in a minute, where the length of
	// a beat depends upon the time signature (passed to this function).
	public float getBeatsPerMinute(Meter meter){
		// Example: 120 quarter notes per minute at 1.5 quarters per beat gives 80 beats per
		// minute.
		return (m_fQNotesPerMinute / (float)(meter.getQuartersPerBeat()));
	}
	// Returns a string representing all fields in the tempo
	@Override
	public String toString () {
		String sOut="";
		sOut = super.toString() + "; TEMPO - QNotesPerMinute: " +getQNotesPerMinute() ; 
		return sOut;
	}
	// Returns string containing all scala information (syntax) for the tempo
	@Override
	public String toScalaString() {
		// The Scala line carries microseconds per quarter note, not quarter notes per minute.
		String sOut= getStartTime() + "\t\t" + "tempo" +" "+  getMicrosPerQNote() + "\n";
		return sOut;		
	}
}
