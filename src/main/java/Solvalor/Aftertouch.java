package Solvalor;

/** This class represents an aftertouch symbol at a specific location in
  * a musical score, holding a single pressure value. */

public class Aftertouch extends MusicalEvent
{
	private byte m_byValue;

	/** Default constructor - the time will be the created time.
	  * @param byValue - the pressure value in bMIDI representing the
	  * intensity of the aftertouch. */
	public Aftertouch(byte byValue)
	{
	  // All three constructors pass the same 7 to MusicalEvent and differ only in how the time is
	  // given.
	  super(7); //set current time

	  m_byValue = byValue;
	}

	/** Constructor using a time period.
	  * @param byValue - the pressure value in bMIDI representing the
	  * intensity of the aftertouch. */
	public Aftertouch(byte byValue, long lStartTime, long lEndTime)
	{
		super(7, lStartTime, lEndTime );

		m_byValue = byValue;
	}

	/** Create a new aftertouch object using a raw time.
	  * @param byValue - the pressure value in bMIDI representing the
	  * intensity of the aftertouch. */
	public Aftertouch(byte byValue, long lTime)
	{
		super(7, lTime);

		m_byValue = byValue;
	}

	/** Find the pressure value represented by the aftertouch in bMIDI.
	  * @return the pressure value in bMIDI.  */
	public byte getValue()
	{
		return m_byValue;
	}

	public String toString()
	{
		String sOut = "";
		sOut = super.toString() + "; AFTERTOUCH - Value: " + 
			getValue();
		return sOut;
	}

	public String toScalaString()
	{
		// One line per event: start time, two tabs, "touch", then the value. The byte prints
		// signed, in the range -128 to 127.
		String sOut =  getStartTime() + "\t\t" + "touch"
			+ " " + getValue()
			+ "\n";

		return sOut;
	}

}
