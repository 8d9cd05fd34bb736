/*
 * Classifies a note within a chord and judges whether it resolves acceptably to a note in the
 * following chord. The static getScaleDegreeFunction reads the chord's function and picks a key:
 * the tonicized key when the chord has a tonicization, otherwise the main key. It converts the
 * note to a solfege integer in that key and looks the pair up in a fixed table of the constants
 * below. isResolutionStrictlyCorrect compares two such objects: isProgression classifies the
 * change of chord function, then this object's scale degree function and solfege choose the test
 * applied to the other object's solfege. main prints isProgression for every pair of chord
 * functions from -1 to 1.
 */
package Solvalor;

/**
 * Groups together an integer denoting chord function and a solfege (a scale
 * degree expressed as an integer), and stores as well the scale degree function
 * of that solfege within the chord.
 */
public class ScaleDegreeFunction
{
	/**
	 * Scale degree function codes 0 to 8 are stored in m_iScaleDegreeFunction, produced by the
	 * lookup table and switched on by isResolutionStrictlyCorrect.
	 */
	public static final int FOUNDATION = 0;
	public static final int STABILIZER = 1;
	public static final int ACTIVE_TONE = 2;
	public static final int CHORDAL_DISSONANCE = 3;
	public static final int NON_CHORD_TONE = 4;
	public static final int INFLECTED_FOUNDATION = 5;
	public static final int INFLECTED_STABILIZER = 6;
	public static final int INFLECTED_CHORDAL_DISS = 7;
	public static final int INFLECTED_NON_CHORD_TONE = 8;
	
	/**
	 * The lookup table never produces this value; isResolutionStrictlyCorrect treats it as a
	 * failure, and it equals the initial value of m_iScaleDegreeFunction.
	 */
	public static final int FUNCTION_UNKNOWN = -1;
	
	/**
	 * Values returned by isProgression() for the relationship between the
	 * chord function of one chord and that of a second chord.
	 */
	public static final int PROGRESSIVE_MOTION = 1;
	/**
	 * Together with PROGRESSIVE_MOTION these cover every value isProgression returns when both
	 * chord functions lie between -1 and 1.
	 */
	public static final int RETROGRESSIVE_MOTION = -1;
	public static final int NO_CHANGE_OF_FUNCTION = 0;

	/**
	 * Both constructors assign all three fields, so these initial values never survive
	 * construction; m_iSolfege is also read directly from the other object in
	 * isResolutionStrictlyCorrect.
	 */
	int m_iScaleDegreeFunction = -1;
	int m_iSolfege = 0;
	int m_iChordFunction = java.lang.Integer.MAX_VALUE;
	
	/**
	 * Stores the three values as given, without checking them against the constants or the lookup
	 * table, so any combination can be built.
	 */
	public ScaleDegreeFunction(int iChordFunction,
							   int iSolfege,
							   int iScaleDegreeFunction)
	{
		m_iChordFunction = iChordFunction;
		m_iSolfege = iSolfege;
		m_iScaleDegreeFunction = iScaleDegreeFunction;
	}
	
	/**
	 * Derives chord function and solfege the same way as the static lookup, then keeps only the
	 * scale degree function from the object it returns. If the chord function is not -1, 0 or 1,
	 * or the solfege falls outside -7 to 10, the lookup returns null and this constructor throws
	 * NullPointerException.
	 */
	public ScaleDegreeFunction(Chord chord,
							   Note note)
	{
		m_iChordFunction = chord.getChordFunction();
		// A tonicized chord is measured against the key of its current tonicization and any other
		// chord against the main key, so the solfege is relative to whichever key is in force for
		// this chord.
		Key key = chord.m_bTonicization ? chord.m_tonicizationCurrentKey.getKey() :
										  chord.m_keyMainKey;
		m_iSolfege = key.getSolfege(note);
		
		m_iScaleDegreeFunction = getScaleDegreeFunction(chord,
										   note).getScaleDegreeFunction();
	}
	
	/**
	 * Looks up the scale degree function in a table indexed first by chord function (-1, 0 or 1)
	 * and then by solfege (-7 to 10), and returns a new object holding all three values. Any other
	 * chord function or solfege breaks out of the switches, so callers must handle a null result.
	 */
	static public ScaleDegreeFunction getScaleDegreeFunction(Chord chord,
												   Note note)
	{
		int iChordFunction = chord.getChordFunction();
		Key key = chord.m_bTonicization ? chord.m_tonicizationCurrentKey.getKey() :
										  chord.m_keyMainKey;
		int iSolfege = key.getSolfege(note);
		
		// In each of the three tables FOUNDATION appears only at the solfege equal to the chord
		// function. For example, chord function 0 with solfege 0 gives FOUNDATION, while chord
		// function 1 with solfege 0 gives NON_CHORD_TONE.
		switch(iChordFunction)
		{
			case -1:
			{
				switch(iSolfege)
				{
					case -7:
					{
						return new ScaleDegreeFunction(iChordFunction, iSolfege, INFLECTED_STABILIZER);
					}
					case -6:
					{
						return new ScaleDegreeFunction(iChordFunction, iSolfege, INFLECTED_NON_CHORD_TONE);
					}
					case -5:
					{
						return new ScaleDegreeFunction(iChordFunction, iSolfege, INFLECTED_STABILIZER);
					}
					case -4:
					{
						return new ScaleDegreeFunction(iChordFunction, iSolfege, ACTIVE_TONE);
					}
					case -3:
					{
						return new ScaleDegreeFunction(iChordFunction, iSolfege, CHORDAL_DISSONANCE);
					}
					case -2:
					{
						return new ScaleDegreeFunction(iChordFunction, iSolfege, INFLECTED_NON_CHORD_TONE);
					}
					case -1:
					{
						return new ScaleDegreeFunction(iChordFunction, iSolfege, FOUNDATION);
					}
					case 0:
					{
						return new ScaleDegreeFunction(iChordFunction, iSolfege, CHORDAL_DISSONANCE);
					}
					case 1:
					{
						return new ScaleDegreeFunction(iChordFunction, iSolfege, NON_CHORD_TONE);
					}
					case 2:
					{
						return new ScaleDegreeFunction(iChordFunction, iSolfege, STABILIZER);
					}
					case 3:
					{
						return new ScaleDegreeFunction(iChordFunction, iSolfege, ACTIVE_TONE);
					}
					case 4:
					{
						return new ScaleDegreeFunction(iChordFunction, iSolfege, CHORDAL_DISSONANCE);
					}
					case 5:
					{
						return new ScaleDegreeFunction(iChordFunction, iSolfege, NON_CHORD_TONE);
					}
					case 6:
					{
						return new ScaleDegreeFunction(iChordFunction, iSolfege, INFLECTED_FOUNDATION);
					}
					case 7:
					{
						return new ScaleDegreeFunction(iChordFunction, iSolfege, INFLECTED_STABILIZER);
					}
					case 8:
					{
						return new ScaleDegreeFunction(iChordFunction, iSolfege, INFLECTED_NON_CHORD_TONE);
					}
					case 9:
					{
						return new ScaleDegreeFunction(iChordFunction, iSolfege, INFLECTED_STABILIZER);
					}
					case 10:
					{
						return new ScaleDegreeFunction(iChordFunction, iSolfege, INFLECTED_NON_CHORD_TONE);
					}
					default:
					{
						// Something's gone wrong.
						break;
					}
				}
				break;
			}
			case 0:
			{
				switch(iSolfege)
				{
					case -7:
					{
						return new ScaleDegreeFunction(iChordFunction, iSolfege, INFLECTED_FOUNDATION);
					}
					case -6:
					{
						return new ScaleDegreeFunction(iChordFunction, iSolfege, INFLECTED_STABILIZER);
					}
					case -5:
					{
						return new ScaleDegreeFunction(iChordFunction, iSolfege, INFLECTED_NON_CHORD_TONE);
					}
					case -4:
					{
						return new ScaleDegreeFunction(iChordFunction, iSolfege, STABILIZER);
					}
					case -3:
					{
						return new ScaleDegreeFunction(iChordFunction, iSolfege, ACTIVE_TONE);
					}
					case -2:
					{
						return new ScaleDegreeFunction(iChordFunction, iSolfege, CHORDAL_DISSONANCE);
					}
					case -1:
					{
						return new ScaleDegreeFunction(iChordFunction, iSolfege, NON_CHORD_TONE);
					}
					case 0:
					{
						return new ScaleDegreeFunction(iChordFunction, iSolfege, FOUNDATION);
					}
					case 1:
					{
						return new ScaleDegreeFunction(iChordFunction, iSolfege, STABILIZER);
					}
					case 2:
					{
						return new ScaleDegreeFunction(iChordFunction, iSolfege, NON_CHORD_TONE);
					}
					case 3:
					{
						return new ScaleDegreeFunction(iChordFunction, iSolfege, STABILIZER);
					}
					case 4:
					{
						return new ScaleDegreeFunction(iChordFunction, iSolfege, ACTIVE_TONE);
					}
					case 5:
					{
						return new ScaleDegreeFunction(iChordFunction, iSolfege, CHORDAL_DISSONANCE);
					}
					case 6:
					{
						return new ScaleDegreeFunction(iChordFunction, iSolfege, INFLECTED_NON_CHORD_TONE);
					}
					case 7:
					{
						return new ScaleDegreeFunction(iChordFunction, iSolfege, INFLECTED_FOUNDATION);
					}
					case 8:
					{
						return new ScaleDegreeFunction(iChordFunction, iSolfege, INFLECTED_STABILIZER);
					}
					case 9:
					{
						return new ScaleDegreeFunction(iChordFunction, iSolfege, INFLECTED_NON_CHORD_TONE);
					}
					case 10:
					{
						return new ScaleDegreeFunction(iChordFunction, iSolfege, INFLECTED_STABILIZER);
					}
					default:
					{
						break;
					}
				}
				break;
			}
			case 1:
			{
				switch(iSolfege)
				{
					case -7:
					{
						return new ScaleDegreeFunction(iChordFunction, iSolfege, INFLECTED_NON_CHORD_TONE);
					}
					case -6:
					{
						return new ScaleDegreeFunction(iChordFunction, iSolfege, INFLECTED_FOUNDATION);
					}
					case -5:
					{
						return new ScaleDegreeFunction(iChordFunction, iSolfege, INFLECTED_STABILIZER);
					}
					case -4:
					{
						return new ScaleDegreeFunction(iChordFunction, iSolfege, CHORDAL_DISSONANCE);
					}
					case -3:
					{
						return new ScaleDegreeFunction(iChordFunction, iSolfege, NON_CHORD_TONE);
					}
					case -2:
					{
						return new ScaleDegreeFunction(iChordFunction, iSolfege, ACTIVE_TONE);
					}
					case -1:
					{
						return new ScaleDegreeFunction(iChordFunction, iSolfege, CHORDAL_DISSONANCE);
					}
					case 0:
					{
						return new ScaleDegreeFunction(iChordFunction, iSolfege, NON_CHORD_TONE);
					}
					case 1:
					{
						return new ScaleDegreeFunction(iChordFunction, iSolfege, FOUNDATION);
					}
					case 2:
					{
						return new ScaleDegreeFunction(iChordFunction, iSolfege, STABILIZER);
					}
					case 3:
					{
						return new ScaleDegreeFunction(iChordFunction, iSolfege, CHORDAL_DISSONANCE);
					}
					case 4:
					{
						return new ScaleDegreeFunction(iChordFunction, iSolfege, NON_CHORD_TONE);
					}
					case 5:
					{
						return new ScaleDegreeFunction(iChordFunction, iSolfege, ACTIVE_TONE);
					}
					case 6:
					{
						return new ScaleDegreeFunction(iChordFunction, iSolfege, INFLECTED_CHORDAL_DISS);
					}
					case 7:
					{
						return new ScaleDegreeFunction(iChordFunction, iSolfege, INFLECTED_NON_CHORD_TONE);
					}
					case 8:
					{
						return new ScaleDegreeFunction(iChordFunction, iSolfege, INFLECTED_FOUNDATION);
					}
					case 9:
					{
						return new ScaleDegreeFunction(iChordFunction, iSolfege, INFLECTED_STABILIZER);
					}
					case 10:
					{
						return new ScaleDegreeFunction(iChordFunction, iSolfege, INFLECTED_CHORDAL_DISS);
					}
					default:
					{
						// Something's gone wrong.
						break;
					}
				}
				break;
			}
			default:
			{
				// The chord function is undocumented.
				break;
			}
		}
		// Reached for any chord function other than -1, 0 or 1, and for any solfege outside -7 to
		// 10.
		return null;
	}
	
	public int getChordFunction()
		{ return m_iChordFunction; }
	
	public int getScaleDegreeFunction()
		{ return m_iScaleDegreeFunction; }
	
	/**
	 * Treats this object as a degree of one chord and sdfResolutionDegree as the note it moves to
	 * in the next chord. The argument must not be null, since its fields are read immediately.
	 * isProgression on the two chord functions selects the branch. No change of function always
	 * passes, any unexpected result fails, and progressive or retrogressive motion runs
	 * per-function tests on the two solfege values.
	 */
	public boolean isResolutionStrictlyCorrect(
			ScaleDegreeFunction sdfResolutionDegree)
	{
		switch(isProgression(getChordFunction(),
							 sdfResolutionDegree.getChordFunction()))
		{
			// Every path inside this case returns, so control never falls into the retrogressive
			// case below.
			case PROGRESSIVE_MOTION:
			{
				// Foundations, stabilizers and inflected chordal dissonances pass unconditionally;
				// FUNCTION_UNKNOWN and any unlisted code fail.
				switch(getScaleDegreeFunction())
				{
					case ACTIVE_TONE:
					{
						// Active tones are tested by their own solfege. -3 and 4 must move to -1,
						// 6, 2 or -5, and -2 and 5 must move to 0. 3 may move to 8, or otherwise
						// must move to 1 like -4, and any other solfege passes.
						switch(m_iSolfege)
						{
							case -3:
							case 4:
							{
								switch(sdfResolutionDegree.m_iSolfege)
								{
									case -1:
									case 6:
									case 2:
									case -5:
									{
										return true;
									}
									default:
									{
										return false;
									}
								}
							}
							case -2:
							case 5:
							{
								switch(sdfResolutionDegree.m_iSolfege)
								{
									case 0:
									{
										return true;
									}
									default:
									{
										return false;
									}
								}
							}
							case 3:
							{
								if(sdfResolutionDegree.m_iSolfege == 8)
								{
									return true;
								}
								// Otherwise checked as for -4.
							}
							case -4:
							{
								switch(sdfResolutionDegree.m_iSolfege)
								{
									case 1:
									{
										return true;
									}
									default:
									{
										return false;
									}
								}
							}
							default:
							{
								return true;
							}
						}
					}
					case STABILIZER:
					{
						return true;
					}
					case FOUNDATION:
					{
						return true;
					}
					case CHORDAL_DISSONANCE:
					{
						// Maps each solfege to an index from 0 to 6 by multiplying by 4 modulo 7,
						// so solfege values seven apart share an index. Adding 49 keeps the
						// dividend positive for solfege down to -12; Java's % would otherwise give
						// a negative result. For example, solfege 0, 1, 2 and 4 give 0, 4, 1 and
						// 2.
						int iNominalInterval1 = ((m_iSolfege * 4) + 49) % 7;
						int iNominalInterval2 = ((sdfResolutionDegree.m_iSolfege * 4) +
												  49) % 7;
						
						// Passes when the resolution has the same index or an index one lower,
						// with index 0 also accepting 6 as the wraparound. For example, solfege 4
						// (index 2) to solfege 2 (index 1) passes, while solfege 2 to 4 fails.
						if((iNominalInterval1 == iNominalInterval2) ||
						   (iNominalInterval1 == (iNominalInterval2 + 1)) ||
						   (iNominalInterval1 == (iNominalInterval2 - 6)))
						{
							return true;
						}
						
						return false;
					}
					case NON_CHORD_TONE:
					{
						int iNominalInterval1 = ((m_iSolfege * 4) + 49) % 7;
						int iNominalInterval2 = ((sdfResolutionDegree.m_iSolfege * 4) +
												  49) %7;
						
						// Passes when the indices are equal or differ by one in either direction,
						// with the ±6 terms counting 0 and 6 as neighbours. For example, solfege 0
						// (index 0) to solfege 5 (index 6) passes.
						if (
							(iNominalInterval1 == iNominalInterval2) ||
							(iNominalInterval1 == iNominalInterval2 - 1) ||
							(iNominalInterval1 == iNominalInterval2 + 1) ||
							(iNominalInterval1 == iNominalInterval2 + 6) ||
							(iNominalInterval1 == iNominalInterval2 - 6)
						   )
						{
							return true;
						}
						else
						{
							return false;
						}
					}
					case INFLECTED_FOUNDATION:
					{
						// A positive solfege must be followed by itself minus 5 and a negative one
						// by itself plus 5, so 6 resolves only to 1 and -7 only to -2. Solfege 0
						// never passes.
						if((m_iSolfege > 0) &&
						   ((m_iSolfege - 5) == sdfResolutionDegree.m_iSolfege))
						{
							return true;
						}
						else if((m_iSolfege < 0) &&
						   	((m_iSolfege + 5) == sdfResolutionDegree.m_iSolfege))
						{
							return true;
						}
						else
						{
							return false;
						}
					}
					case INFLECTED_STABILIZER:
					{
						if((m_iSolfege > 0) &&
						   ((m_iSolfege - 5) == sdfResolutionDegree.m_iSolfege))
						{
							return true;
						}
						else if((m_iSolfege < 0) &&
							((m_iSolfege + 5) == sdfResolutionDegree.m_iSolfege))
						{
							return true;
						}
						else if((m_iSolfege == -5) &&
								(sdfResolutionDegree.m_iSolfege == 5))
						{
							return true;
						}
						else
						{
							return false;
						}
					}
					case INFLECTED_CHORDAL_DISS:
					{
						return true;
					}
					case INFLECTED_NON_CHORD_TONE:
					{
						if((m_iSolfege > 0) &&
								((m_iSolfege - 5) == sdfResolutionDegree.m_iSolfege))
						{
							return true;
						}
						else if((m_iSolfege < 0) &&
							((m_iSolfege + 5) == sdfResolutionDegree.m_iSolfege))
						{
							return true;
						}
						else
						{
							return false;
						}
					}
					case FUNCTION_UNKNOWN:
					{
						return false;
					}
					default:
						{
							return false;
						}
				}
			}
			// Applies the same per-function tests as the progressive branch, with its cases in a
			// different order, so a change to one branch's rules does not reach the other.
			case RETROGRESSIVE_MOTION:
			{
				switch(getScaleDegreeFunction())
				{
					case FOUNDATION:
					{
						return true;
					}
					case STABILIZER:
					{
						return true;
					}
					case ACTIVE_TONE:
					{
						switch(m_iSolfege)
						{
							case -3:
							case 4:
							{
								switch(sdfResolutionDegree.m_iSolfege)
								{
									case -1:
									case 6:
									case 2:
									case -5:
									{
										return true;
									}
									default:
									{
										return false;
									}
								}
							}
							case -2:
							case 5:
							{
								switch(sdfResolutionDegree.m_iSolfege)
								{
									case 0:
									{
										return true;
									}
									default:
									{
										return false;
									}
								}
							}
							case 3:
							{
								if(sdfResolutionDegree.m_iSolfege == 8)
								{
									return true;
								}
								// Otherwise checked as for -4.
							}
							case -4:
							{
								switch(sdfResolutionDegree.m_iSolfege)
								{
									case 1:
									{
										return true;
									}
									default:
									{
										return false;
									}
								}
							}
							default:
							{
								return true;
							}
						}
					}
					case CHORDAL_DISSONANCE:
					{
						int iNominalInterval1 = ((m_iSolfege * 4) + 49) % 7;
						int iNominalInterval2 = ((sdfResolutionDegree.m_iSolfege * 4) +
												  49) % 7;
						
						if(
						   (iNominalInterval1 == iNominalInterval2) ||
						   (iNominalInterval1 == (iNominalInterval2 + 1)) ||
						   (iNominalInterval1 == (iNominalInterval2 - 6))
						  )
						{
							return true;
						}
						
						return false;
					}
					case NON_CHORD_TONE:
					{
						int iNominalInterval1 = ((m_iSolfege * 4) + 49) % 7;
						int iNominalInterval2 = ((sdfResolutionDegree.m_iSolfege * 4) +
												  49) % 7;
						
						if(
						   (iNominalInterval1 == iNominalInterval2) ||
						   (iNominalInterval1 == (iNominalInterval2 - 1)) ||
						   (iNominalInterval1 == (iNominalInterval2 + 1)) ||
						   (iNominalInterval1 == (iNominalInterval2 + 6)) ||
						   (iNominalInterval1 == (iNominalInterval2 - 6))
						  )
						{
							return true;
						}
						else
						{
							return false;
						}
					}
					case INFLECTED_FOUNDATION:
					{
						if((m_iSolfege > 0) &&
						   ((m_iSolfege - 5) == sdfResolutionDegree.m_iSolfege))
						{
							return true;
						}
						else if((m_iSolfege < 0) &&
							((m_iSolfege + 5) == sdfResolutionDegree.m_iSolfege))
						{
							return true;
						}
						else
						{
							return false;
						}
					}
					case INFLECTED_STABILIZER:
					{
						if((m_iSolfege > 0) &&
						   ((m_iSolfege - 5) == sdfResolutionDegree.m_iSolfege))
						{
							return true;
						}
						else if((m_iSolfege < 0) &&
							((m_iSolfege + 5) == sdfResolutionDegree.m_iSolfege))
						{
							return true;
						}
						else if((m_iSolfege == -5) &&
								(sdfResolutionDegree.m_iSolfege == 5))
						{
							return true;
						}
						else
						{
							return false;
						}
					}
					case INFLECTED_CHORDAL_DISS:
					{
						return true;
					}
					case FUNCTION_UNKNOWN:
					{
						return false;
					}
					case INFLECTED_NON_CHORD_TONE:
					{
						if((m_iSolfege > 0) &&
						   ((m_iSolfege - 5) == sdfResolutionDegree.m_iSolfege))
						{
							return true;
						}
						else if((m_iSolfege < 0) &&
							((m_iSolfege + 5) == sdfResolutionDegree.m_iSolfege))
						{
							return true;
						}
						else
						{
							return false;
						}
					}
					default:
					{
						return false;
					}
				}
			}
			// Two chords with the same function accept any resolution, whatever the degree.
			case NO_CHANGE_OF_FUNCTION:
			{
				return true;
			}
			// Reached only when isProgression returns something other than -1, 0 or 1, which needs
			// a chord function outside that range.
			default:
			{
				return false;
			}
		}
	}

	public boolean isResolutionLooselyCorrect(
			ScaleDegreeFunction sdfResolutionDegree)
	{
		return false;
	}
	
	/**
	 * The two +1 terms cancel, so this computes (first - second + 4) % 3 - 1. Within -1 to 1 this
	 * gives 1 for the moves 1 to 0, 0 to -1 and -1 to 1, -1 for the reverse moves, and 0 for equal
	 * functions. For example, (1, 0) gives 5 % 3 - 1 = 1 and (0, 1) gives 3 % 3 - 1 = -1. A
	 * difference below -4 makes Java's % negative, so the result can fall below -1.
	 */
	static int isProgression(int iFirstChordFunction,
							  int iSecondChordFunction)
	{
		return ((iFirstChordFunction + 1) - (iSecondChordFunction + 1) + 4) % 3 - 1;
	}
	
	public static void main(String[] args)
	{
		new ScaleDegreeFunction(0, 0, 0);
		
		// Prints the isProgression result for all nine ordered pairs of chord functions from -1 to
		// 1.
		for(int i = -1; i <= 1; i++)
		{
			for(int j = -1; j <= 1; j++)
			{
				System.out.println("First chord " + i + ", Second chord " + j +
								   ", Progression? " + isProgression(i, j));
			}
		}
	}
}
