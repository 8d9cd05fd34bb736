package Solvalor;

/**
 *	TemporaryTonic contains one tonic (starting & ending time).  
 *  Background:
 *    In Scala a tonic can be assigned for a certain time period. The Tonic remains
 *    the tonic until a new tonic is defined.  This class represents each such 
 *    occurance of a tonic.  
 *  <p>
 *  Functions:
 *    Represents one tonic, having a starting time and a ending time as well as
 *    a Key.
 *	<p>
 *	Use:
 *    Holds tonic information, and can hold all its Key information (key type, 
 *  key signature, etc.). 
 *  <p>
 */
public class TemporaryTonic extends MusicalEvent{

   							// (required) Fields -----------------------
   	Key m_key;			// the tonic for the time range

   							// (required) Methods ----------------------
   						// Constructors
   	public TemporaryTonic(Key key){
		// Start and end times come from the key, so the event spans the key's range.
		super(9, key.getStartTime(),key.getEndTime());
		m_key=key;
   	}
   	public TemporaryTonic(Note noteTonic) {
		super(9);
   		// A bare tonic note is wrapped in a new Key built from it.
   		m_key=new Key(noteTonic);
   	}
   	public TemporaryTonic(Key key, long lStartTime, long lEndTime) {
		super(9, lStartTime, lEndTime);
		m_key=key;		
   	}
   	public TemporaryTonic(Key key, long lStartTime) {
		super(9, lStartTime);
		m_key=key;
   	}
   	public TemporaryTonic(Note noteTonic, long lStartTime, long lEndTime) {
		super(9, lStartTime, lEndTime);
   		m_key=new Key(noteTonic);
   	}
   	public TemporaryTonic(Note noteTonic, long lStartTime) {
		super(9, lStartTime);
   		m_key=new Key(noteTonic);
   	}
					// Methods
					  // Get Functions
	public Key getKey() {
		return m_key;
	}
	public Note getTonicNote() {
		return m_key.getTonicNote();
	}
	@Override
	public String toString () {
		String sOut="";
		// Only the tonic's pitch name appears, not the rest of the key.
		sOut = super.toString() + "; TEMPORARYTONIC - TonicNote(PitchName Only): " +
			   getTonicNote().getPitchName();
		return sOut;
	}
	// Returns string shortly describing contents and position with scala syntax
	@Override
	public String toScalaString() {
		// Only the tonic's pitch name is written, so key type and signature are not carried in the
		// Scala line.
		String sOut= getStartTime() + "\t\t" + "tonic" +" "+  getTonicNote().getScalaPitchName() + "\n";
		return sOut;		
	}
}
