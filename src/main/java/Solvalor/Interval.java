/*
 * Represents a musical interval by its semitone count, its letter-step count and a single type
 * number derived from both. Quality, octave-reduced size and interval class are computed from
 * these numbers. An interval can be built from two notes, from raw semitone and step counts, or
 * from a type alone, which yields the within-octave interval.
 */
package Solvalor;

public class Interval
{
	// Interval types.
	public static final int PERFECT_UNISON_OR_OCTAVE = 0;
	public static final int AUGMENTED_UNISON = 7;
	public static final int MINOR_SECOND = -5;
	public static final int MAJOR_SECOND = 2;
	public static final int AUGMENTED_SECOND = 9;
	public static final int DIMINISHED_THIRD = -10;
	public static final int MINOR_THIRD = -3;
	public static final int MAJOR_THIRD = 4;
	public static final int DIMINISHED_FOURTH = -8;
	public static final int PERFECT_FOURTH = -1;
	public static final int AUGMENTED_FOURTH = 6;
	public static final int DIMINISHED_FIFTH = -6;
	public static final int PERFECT_FIFTH = 1;
	public static final int AUGMENTED_FIFTH = 8;
	public static final int MINOR_SIXTH = -4;
	public static final int MAJOR_SIXTH = 3;
	public static final int AUGMENTED_SIXTH = 10;
	public static final int DIMINISHED_SEVENTH = -9;
	public static final int MINOR_SEVENTH = -2;
	public static final int MAJOR_SEVENTH = 5;
	public static final int DIMINISHED_OCTAVE = -7;

	// Interval qualities.
	public static final int DOUBLY_DIMINISHED = -3;
	public static final int DIMINISHED = -2;
	public static final int MINOR = -1;
	public static final int PERFECT = 0;
	public static final int MAJOR = 1;
	public static final int AUGMENTED = 2;
	public static final int DOUBLY_AUGMENTED = 3;

	// Interval sizes.
	public static final int UNISON = 0;
	public static final int SECOND = 1;
	public static final int THIRD = 2;
	public static final int FOURTH = 3;
	public static final int FIFTH = 4;
	public static final int SIXTH = 5;
	public static final int SEVENTH = 6;

	/**
	 * Type is 7 times the semitones minus 12 times the steps. For example, 4 semitones and 2 steps
	 * give 28-24=4 (MAJOR_THIRD), and 7 semitones and 4 steps give 49-48=1 (PERFECT_FIFTH).
	 */
	int m_iType = 0;
	int m_iSteps = 0;
	int m_iSemitones = 0;
	int m_iIntervalClass = 0;

	public Interval(Note note1, Note note2)
	{
		m_iSemitones = note2.getPitchNumber()-note1.getPitchNumber();
		m_iSteps = note2.getStepNumber()-note1.getStepNumber();
		m_iType = 7*m_iSemitones-12*m_iSteps;
		// Adding 120+6 keeps the remainder nonnegative for semitone counts down to -126. For 7
		// semitones: (133%12)-6 = -5, and its absolute value is 5.
		m_iIntervalClass = Math.abs((m_iSemitones+120+6)%12-6);
	}

	public Interval(int iSemitones, int iSteps)
	{
		m_iSemitones = iSemitones;
		m_iSteps = iSteps;
		m_iType = 7*m_iSemitones-12*m_iSteps;
		m_iIntervalClass = Math.abs((m_iSemitones+120+6)%12-6);
	}

	public Interval(int iType)
	{
		m_iType = iType;
		// Recovers within-octave steps and semitones from the type. For type 4: steps (16+70)%7=2
		// and semitones (28+120)%12=4. For type -1: steps 66%7=3 and semitones 113%12=5.
		m_iSteps = (m_iType*4+70)%7;
		m_iSemitones = (7*m_iType+120)%12;
		m_iIntervalClass = Math.abs((m_iSemitones+120+6)%12-6);
	}

	public int getType()
	{
		return m_iType;
	}

	public int getGenericSize()
	{
		return m_iSteps;
	}

	public int getOctaveReducedGenericSize()
	{
		return (m_iSteps+70)%7;
	}

	/**
	 * Types -1, 0 and 1 are perfect. Otherwise, for type 4: (4+1)/7+1 = 1 (MAJOR); for type -3:
	 * (-4)/7-1 = -1 (MINOR); for type 6: 7/7+1 = 2 (AUGMENTED).
	 */
	public int getQuality()
	{
		if (Math.abs(m_iType)<2)
			return PERFECT;
		else
			return (m_iType+signum(m_iType))/7+signum(m_iType);
	}

	public int getOrderedPitchInterval()
	{
		return m_iSemitones;
	}

	public int getUnorderedPitchInterval()
	{
		return Math.abs(m_iSemitones);
	}

	public int getOctaves()
	{
		// Integer division truncates toward zero, so -13 semitones gives -1 octave.
		return m_iSemitones/12;
	}

	public int getOrderedPitchClassInterval()
	{
		return (m_iSemitones+12*10)%12;
	}

	// Interval class from 0 to 6, symmetric around the tritone.
	public int getIntervalClass()
	{
		return m_iIntervalClass;
	}

	private int signum(int i)
	{
		if (i==0)
			return 0;
		else if (i>0)
			return 1;
		else
			return -1;
	}
}
