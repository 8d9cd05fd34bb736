package Solvalor;

/** This class represents a change of instrument at a specific location in
  * a musical score: a General MIDI program, with the instrument's name. */

public class Instrument extends MusicalEvent
{
	/** The General MIDI program names, indexed by the 0-based program number. Program 0 is
	  * named as MusicXMLWriter names a part that has no instrument. */
	static final String[] GENERAL_MIDI_NAMES = {
		"Piano", "Bright Acoustic Piano", "Electric Grand Piano", "Honky-tonk Piano",
		"Electric Piano 1", "Electric Piano 2", "Harpsichord", "Clavinet",
		"Celesta", "Glockenspiel", "Music Box", "Vibraphone",
		"Marimba", "Xylophone", "Tubular Bells", "Dulcimer",
		"Drawbar Organ", "Percussive Organ", "Rock Organ", "Church Organ",
		"Reed Organ", "Accordion", "Harmonica", "Tango Accordion",
		"Acoustic Guitar (nylon)", "Acoustic Guitar (steel)", "Electric Guitar (jazz)", "Electric Guitar (clean)",
		"Electric Guitar (muted)", "Overdriven Guitar", "Distortion Guitar", "Guitar Harmonics",
		"Acoustic Bass", "Electric Bass (finger)", "Electric Bass (pick)", "Fretless Bass",
		"Slap Bass 1", "Slap Bass 2", "Synth Bass 1", "Synth Bass 2",
		"Violin", "Viola", "Cello", "Contrabass",
		"Tremolo Strings", "Pizzicato Strings", "Orchestral Harp", "Timpani",
		"String Ensemble 1", "String Ensemble 2", "Synth Strings 1", "Synth Strings 2",
		"Choir Aahs", "Voice Oohs", "Synth Choir", "Orchestra Hit",
		"Trumpet", "Trombone", "Tuba", "Muted Trumpet",
		"French Horn", "Brass Section", "Synth Brass 1", "Synth Brass 2",
		"Soprano Sax", "Alto Sax", "Tenor Sax", "Baritone Sax",
		"Oboe", "English Horn", "Bassoon", "Clarinet",
		"Piccolo", "Flute", "Recorder", "Pan Flute",
		"Blown Bottle", "Shakuhachi", "Whistle", "Ocarina",
		"Lead 1 (square)", "Lead 2 (sawtooth)", "Lead 3 (calliope)", "Lead 4 (chiff)",
		"Lead 5 (charang)", "Lead 6 (voice)", "Lead 7 (fifths)", "Lead 8 (bass + lead)",
		"Pad 1 (new age)", "Pad 2 (warm)", "Pad 3 (polysynth)", "Pad 4 (choir)",
		"Pad 5 (bowed)", "Pad 6 (metallic)", "Pad 7 (halo)", "Pad 8 (sweep)",
		"FX 1 (rain)", "FX 2 (soundtrack)", "FX 3 (crystal)", "FX 4 (atmosphere)",
		"FX 5 (brightness)", "FX 6 (goblins)", "FX 7 (echoes)", "FX 8 (sci-fi)",
		"Sitar", "Banjo", "Shamisen", "Koto",
		"Kalimba", "Bagpipe", "Fiddle", "Shanai",
		"Tinkle Bell", "Agogo", "Steel Drums", "Woodblock",
		"Taiko Drum", "Melodic Tom", "Synth Drum", "Reverse Cymbal",
		"Guitar Fret Noise", "Breath Noise", "Seashore", "Bird Tweet",
		"Telephone Ring", "Helicopter", "Applause", "Gunshot" };

	private byte m_byValue;
	private String m_sName;

	/** Default constructor - the time will be the created time.
	  * @param byValue - the 0-based General MIDI program. */
	public Instrument(byte byValue)
	{
		super(2);
		m_byValue = byValue;
		m_sName = getGeneralMidiName(byValue);
	}

	/** Create a new instrument object using a raw time.
	  * @param byValue - the 0-based General MIDI program. */
	public Instrument(byte byValue, long lTime)
	{
		super(2, lTime);
		m_byValue = byValue;
		m_sName = getGeneralMidiName(byValue);
	}

	/** Create a new instrument object from its name alone: the program is the General MIDI
	  * program of that name.
	  * @param sName - the instrument's name. */
	public Instrument(String sName, long lTime)
	{
		super(2, lTime);
		m_byValue = getGeneralMidiProgram(sName);
		m_sName = sName;
	}

	/** Create a new instrument object with both program and name.
	  * @param byValue - the 0-based General MIDI program.
	  * @param sName - the instrument's name. */
	public Instrument(byte byValue, String sName, long lTime)
	{
		super(2, lTime);
		m_byValue = byValue;
		m_sName = sName;
	}

	/** The name of a 0-based General MIDI program; an empty name outside 0 to 127. */
	static String getGeneralMidiName(byte byValue)
	{
		if (byValue < 0)
			return "";
		return GENERAL_MIDI_NAMES[byValue];
	}

	/** The 0-based General MIDI program of a name, ignoring case: the program named so, else
	  * the first whose name contains it, else 0. */
	static byte getGeneralMidiProgram(String sName)
	{
		String sLower = sName.trim().toLowerCase();
		for (int i = 0; i < GENERAL_MIDI_NAMES.length; i++)
			if (GENERAL_MIDI_NAMES[i].equalsIgnoreCase(sLower))
				return (byte) i;
		for (int i = 0; i < GENERAL_MIDI_NAMES.length; i++)
			if (sLower.length() > 0 && GENERAL_MIDI_NAMES[i].toLowerCase().contains(sLower))
				return (byte) i;
		return 0;
	}

	/** Find the General MIDI program of the instrument.
	  * @return the 0-based program number. */
	public byte getValue()
	{
		return m_byValue;
	}

	/** The program as MusicXML's midi-program and a .seq 'program' line number it: 1-based.
	  * @return the 1-based program number. */
	public int getIntValue()
	{
		return m_byValue + 1;
	}

	/** @return the instrument's name, never null. */
	public String getName()
	{
		return m_sName == null ? "" : m_sName;
	}

	public String toString()
	{
		String sOut = "";
		sOut = super.toString() + "; INSTRUMENT - Value: " +
			getValue() + ", Name: " + getName();
		return sOut;
	}

	public String toScalaString()
	{
		// The 'program' line is 1-based, as SEQFileParser reads it.
		String sOut =  getStartTime() + "\t\t" + "program"
			+ " " + getIntValue()
			+ "\n";

		return sOut;
	}

}
