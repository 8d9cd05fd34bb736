package Solvalor;

import java.util.Vector;

/**
 *  Represents a single musical duration.  Can be specified as an integer 
 *  indicating number of sample points, or a more musical indication of the 
 *  note duration.  Provides services to convert between SMF duration 
 *  specification and musical duration specification.
 */
public class RhythmicValue extends NoteProperty{

	/**
	 *  The Scala format stores rhythmic durations in this way:<br>
	 *  A 5 indicates a quarter note, 4 an eighth note, and so on.  Each 
	 *  lower value is half as long as the one above it.  1 is a sixty-fourth, 
	 *  0 a one hundred twenty-eighth, -1 a two hundred fifty-sixth, while 8 is 
	 *  a breve and 9 a long.<br><br>
	 *  
	 *  If there are two or more durations tied, they are separated by a 
	 *  semicolon ";".<br>
	 * 
	 *  Each dot is written as a period following the number; thus 7. is a 
	 *  dotted whole note, 7.. a double-dotted whole note, and so on.<br>
	 *  
	 *  An asterisk "*" indicates a tuplet, followed by the integer numerator, 
	 *  then a solidus "/", followed by the denominator.  So, 4*2/3 indicates a 
	 *  triplet eighth note.
	 * 
	 */
	String m_sValueCode = "";
	
	/**
	 * Scala duration codes: code c lasts 2^(c - 5) quarters, so QUARTER (5) is one quarter and
	 * WHOLE (7) is four.
	 */
	public static final int LONG = 9;
	public static final int BREVE = 8;
	public static final int WHOLE = 7;
	public static final int HALF = 6;
	public static final int QUARTER = 5;
	public static final int EIGHTH = 4;
	public static final int SIXTEENTH = 3;
	public static final int THIRTYSECOND = 2;
	public static final int SIXTYFOURTH = 1;
	public static final int ONEHUNDREDTWENTYEIGHTH = 0;
	public static final int TWOHUNDREDFIFTYSIXTH = -1;
	
	Meter m_meter = null;
	int m_iMeasureNumber = -1;
	Fraction m_frBeatNumber = null;
	
	/**
	 *  The number of quarter notes that this RhythmicValue represents.  If,
	 *  for example, the RhythmicValue represents a triplet eighth note, then
	 *  its noOfQuarters is 1/3.  If it represents a dotted quarter, then
	 *  the noOfQuarters is 3/2.
	 */
	Fraction m_frNoOfQuarters = null;
	
	/**
	 * Tuplet ratio as parsed from the code: for "4*2/3", m_iNormalNotes is 2 and m_iActualNotes is
	 * 3.
	 */
	int m_iActualNotes = 0;
	int m_iNormalNotes = 0;
	
	boolean m_bIsTied = false;
	boolean m_bIsDotted = false;
	boolean m_bIsTuplet = false;
	
	/**
	 *  The prime numbers that will be used to express fractions of quarters
	 *  when we aren't talking about simple beats (ones represented by powers of 
	 *  2).  Necessary for doing the prime factorization of the beat fraction.
	 */
	static final int m_iaPrimes[] = new int[]
		{2, 3, 5, 7, 11, 13, 17, 19, 23, 29, 31, 37, 41, 43, 47, 53, 59, 61, 67, 
		 71, 73, 79, 83, 89, 97, 101, 103, 107, 109, 113};

	static final String TYPE_256TH = "256th";
	static final String TYPE_128TH = "128th";
	static final String TYPE_64TH = "64th";
	static final String TYPE_32ND = "32nd";
	static final String TYPE_16TH = "16th";
	static final String TYPE_8TH = "eighth";
	static final String TYPE_QUARTER = "quarter";
	static final String TYPE_HALF = "half";
	static final String TYPE_WHOLE = "whole";
	static final String TYPE_BREVE = "breve";
	static final String TYPE_LONG = "long";
	
	/**
	 *  Generate a RhythmicValue from a ValueCode string.  Use this constructor
	 *  when you already have a ValueCode string for the note.  Upon a successful
	 *  initialization, this RhythmicValue will have a valid ValueCode string and 
	 *  a noOfQuarters.
	 *  @param	sValueCode the ValueCode string with which you want to initialize 
	 *          the RhythmicValue
	 *  @param  meter the meter in which the item occurs
	 *  @param  iMeasureNumber the measure number in which the item occurs (-1 for
	 *          measure number unknown)
	 *  @param  fBeatNumber the beat number on which the item starts (-1 for
	 *          beat number unknown)
	 */
	public RhythmicValue(String sValueCode, Meter meter, int iMeasureNumber, float fBeatNumber){
		super(10);
		
		m_sValueCode = sValueCode;
		m_meter = meter;
		m_iMeasureNumber = iMeasureNumber;
		m_frBeatNumber = new Fraction(fBeatNumber);
		
		// The duration is computed from the whole code, ties, dots and tuplets included, before
		// the tuplet fields are parsed.
		m_frNoOfQuarters = getNoOfQuarters(sValueCode);
		
		String sTupletString = "";
		m_bIsTied = (m_sValueCode.indexOf(';') != -1);
		m_bIsDotted = (m_sValueCode.indexOf('.') != -1);
		//  If this is a tuplet, set the actual notes and normal notes
		int iIndexOfAsterisk = m_sValueCode.indexOf('*');
		// Tuplet fields are set only when the code contains '*'; otherwise actual and normal notes
		// stay 0.
		if (iIndexOfAsterisk != -1){
			
			m_bIsTuplet = true;
			
			//  We'll need to know a few things to set the actualNotes and normalNotes 
			//  correctly.
			int iIndexOfSemiColon = m_sValueCode.indexOf(';');
			int iIndexOfDot = m_sValueCode.indexOf('.');
			
			if ((iIndexOfSemiColon == -1) && (iIndexOfDot == -1)){
				//  Then this is just a plain tuplet, with no ties and no dots.
				sTupletString = m_sValueCode.substring(iIndexOfAsterisk + 1);
			}else if (iIndexOfDot == -1){
				//  Then we have a tied tuplet
				m_bIsTied = true;
				sTupletString = 
					m_sValueCode.substring(iIndexOfAsterisk + 1, iIndexOfSemiColon);
			}else if (iIndexOfSemiColon == -1){
				//  Then we have a dotted tuplet
				m_bIsDotted = true;
				sTupletString = 
					m_sValueCode.substring(iIndexOfAsterisk + 1,
						(iIndexOfDot > iIndexOfAsterisk) ? iIndexOfDot : m_sValueCode.length());
			}else{
				//  Then we have a tied and dotted tuplet
				int iTupletEnd = m_sValueCode.indexOf(';', iIndexOfAsterisk);
				if (iTupletEnd == -1) iTupletEnd = m_sValueCode.length();
				int iDotAfter = m_sValueCode.indexOf('.', iIndexOfAsterisk);
				if ((iDotAfter != -1) && (iDotAfter < iTupletEnd)) iTupletEnd = iDotAfter;
				sTupletString = m_sValueCode.substring(iIndexOfAsterisk + 1, iTupletEnd);
			}
			
			//  So now you have the correct Tuplet string, time to figure out 
			//  actualNotes and normalNotes
			int iIndexOfSolidus = sTupletString.indexOf('/');
			// The number after the solidus is the actual-note count, and the one before it is the
			// normal-note count.
			m_iActualNotes = Integer.parseInt(sTupletString.substring(iIndexOfSolidus + 1));
			m_iNormalNotes = Integer.parseInt(sTupletString.substring(0,iIndexOfSolidus));
		}
		
	}

	/**
	 * Generate a RhythmicValue from a duration expressed in ticks.  If the note
	 * can be represented as a power of 2 times the ticksPerQuarter, a simple
	 * representation is generated.  If not, a tied, perhaps dotted note with a 
	 * tuplet overlay is generated.
	 *  
	 * @param lDuration the duration in ticks of the note for which you want to
	 *        generate a RhythmicValue
	 * @param meter the meter in which the item occurs
	 * @param iMeasureNumber the measure number in which the item occurs (-1 for
	 *        measure number unknown)
	 * @param fBeatNumber the beat number on which the item starts (-1 for
	 *        beat number unknown)
	 */
	public RhythmicValue(long lDuration, Meter meter, int iMeasureNumber, float fBeatNumber) {
		
		super(10);
		
		m_meter = meter;
		m_iMeasureNumber = iMeasureNumber;
		m_frBeatNumber = new Fraction(fBeatNumber);
			
		// Ticks are divided by ticks per quarter and reduced; with 1024 ticks per quarter, 1536
		// ticks give 3/2 quarters. The duration is narrowed to int first, and m_meter must be
		// non-null here.
		m_frNoOfQuarters =
			new Fraction((int)lDuration, m_meter.getTicksPerQuarter()).getSimplifiedFraction();
		
		// A zero duration leaves the value code empty and no flags set.
		if (lDuration != 0.0){	
			
			/**
			 *  If this isn't zero, then we have some work to do.  We have to 
			 *  handle all these integer and fractional fields, and we may have 
			 *  to determine the correct types.  If the ticksPerQuarter has a 
			 *  prime number factorization that is a power of 2, then the piece
			 *  has an integer number of powers of 2 tpq, and, hence, is an 
			 *  integer rhythm value above 64th, and so should be able to be 
			 *  written without overlays in common notation.  Otherwise, there 
			 *  is some fraction of a power of two that it has, so we'll 
			 *  probably need at least one overlay.
			 */
			
			int[] iaNoteValues = new int[1];
			Fraction frTupletProportion = null;
			
			/**
			 *  iaPowers is the prime factorization.  iaPowers[0] is the power 
			 *  of 2, iaPowers[1] is the power of 3, and so on.  This will get 
			 *  used and is, hence, key throughout this method.
			 */
			int[] iaPowers = m_frNoOfQuarters.getPrimeFactorization();

			/**
			 * The duration will be the inverse of the denominator.  The 
			 * denominator, then, is the number of notes that can fit into the  
			 * quarter note that you want represented.  Then we take the log 
			 * base 2 of the denominator to get the power of 2 that is bigger 
			 * than the duration we want. (For the purpose of this definition 
			 * the power can be negative.)
			 */
			int iDenominator = m_frNoOfQuarters.getDenominator();
			// This is an exact integer only when the denominator is a power of two. isInteger
			// below then selects the tied-note path over the tuplet path.
			Fraction frLogOfDenominator =
				new Fraction((float)(Math.log((double)iDenominator)/Math.log(2.0d)));

			/**
			 *  With the numerator above, we can have multiple ties, provided 
			 *  that the numerator plus one is also an integer power of 2.  If
			 *  the numerator plus one is also a power of 2, the note can be 
			 *  represented with this numerator number of dots, and the power 
			 *  of 2 plus iNumerator is the note duration. 
			 *
			 */
			int iNumerator = m_frNoOfQuarters.getNumerator();
			Fraction frLogOfNumerator =
				new Fraction((float)(Math.log((double)iNumerator)/Math.log(2.0d)));
			// Numerator plus one being a power of two marks a value that can be dotted: 3/2 gives
			// 4, one dot.
			Fraction frLogOfNumeratorPlusOne =
				new Fraction((float)(Math.log((double)(iNumerator + 1))/Math.log(2.0d)));
			
			/**
			 *  If the denominator is an integer, we can express the number of 
			 *  quarters that the note represents as a number of
			 *  tied notes.
			 */
			if (frLogOfDenominator.isInteger()){
				
				/**
				 *  We can find this note as tied notes.  So how many do 
				 *  we need?
				 */
				
				iaNoteValues = getTiedNotes(0, iaNoteValues);
				m_bIsTied = (m_sValueCode.indexOf(';') != -1);
				
				/**
				 *  Now that we've found the tied components of this tick value, 
				 *  we need to find the correct beat value as well.  We can use 
				 *  dotted values before we have to put in overlays.  There may 
				 *  be more than one tied value as well.
				 *  
				 */
				
					/* Restore the original fraction. */
					m_frNoOfQuarters = 
						new Fraction((int)lDuration, m_meter.getTicksPerQuarter());

				/**
				 *  If the noOfQuarters is an integer or it can be expressed as
				 *  a dotted value in 6/8, we'll do that.
				 *  
				 *  If the noOfQuarters can't be expressed as a dotted value and
				 *  doesn't begin on the beat, we'll tie to fill up until the 
				 *  next beat.  Then we'll express the remaining beats or 
				 *  handle it with dots in 6/8 if we aren't going to the 
				 *  following beat number.  If we do go to the following beat 
				 *  number, it must start on the beat, so we won't have to 
				 *  worry about tied values, except with rests.
				 */

				//  beat number denominator
				int iBeatNoDenominator = m_frBeatNumber.getDenominator();
					
				// Entered only for starts on a beat or halfway through one (beat denominator 1 or
				// 2). A dotted code replaces the tied code built by getTiedNotes; other
				// numerators, including 1 for a plain power of two, keep the tied code.
				if (frLogOfNumeratorPlusOne.isInteger() &&
						((iBeatNoDenominator == 1) || (iBeatNoDenominator == 2))){
					
		
					/**
					 *  If this fraction has a power of 2 in its numerator, 
					 *  then we can handle this easily.  If the numerator is 
					 *  2^n - 1, the note can be expressed with n-1 dots.  If
					 *  it is 2^n + 1, then it can be expressed as a tied value
					 *  (we'll get to that later).  If it is 2^n + 2^m (m < n)
					 *  it can easily be expressed with n-m dots, or (n-1)-m 
					 *  dots if the m is zero.
					 */
						
						switch(iNumerator){

							// Code = 4 + log2(numerator + 1) - log2(denominator). For 3/2
							// quarters: -1 + 6 = 5, giving "5.", a dotted quarter. For 7/4
							// quarters: -2 + 7 = 5, giving "5..", a double-dotted quarter.
							case 3:
							//  We will handle this with one dot
								m_sValueCode = 
									"" + (-frLogOfDenominator.getIntegerPart() + 6) + ".";
								m_bIsDotted = true;
							break;
							case 7:
							//  We'll handle this with two dots
								m_sValueCode = 
									"" + (-frLogOfDenominator.getIntegerPart() + 7) + "..";
								m_bIsDotted = true;
							break;
							case 15:
							//  We'll handle this with three dots
								m_sValueCode = 
									"" + (-frLogOfDenominator.getIntegerPart() + 8) + "...";
								m_bIsDotted = true;
							break;
							case 31:
							//  We'll handle this with four dots
								m_sValueCode = 
									"" + (-frLogOfDenominator.getIntegerPart() + 9) + "....";
								m_bIsDotted = true;
							break;
							case 63:
							//  We'll handle this with five dots
								m_sValueCode = 
									"" + (-frLogOfDenominator.getIntegerPart() + 10) + ".....";
								m_bIsDotted = true;
							break;
							default:
							//   Other numerators keep the tied value code found above.
						}
						m_bIsTied = (m_sValueCode.indexOf(';') != -1);
						

					}
					//  Case that the note can't be dotted and starts off the beat:
					else if ((iBeatNoDenominator != 1)&& (getDurationInBeats() > 1)){
						
						/**
						 *	If it doesn't begin on the beat and is longer than
						 *  the beat, tie up to the next beat and handle the rest
						 *  of it.  What's left should, due to all the division,
						 *  by powers of two, should be an integer power of two
						 *  or can then be dotted.
						 */

						//  First we put in a tied note until the next beat
						/** 
						 *  First, let's determine what the fractional part of the 
						 *  current beat is still remaining.  The beat fraction 
						 *  remaining is the number of beats that will be left in 
						 *  this measure after all this note's beats.  If this 
						 *  beat fraction is less than one beat, we'll need to 
						 *  tie over and fill up that beat fraction with a tied 
						 *  note length.  First, we'll fill up that current 
						 *  beat with a tied note.  The rest will be a separate 
						 *  note value.
						 */
						
						//  This is the fraction representing the beats that will be left 
						//  in this measure after this note
						float fBeforeBeat = (float)Math.ceil(getBeatNumber()) - getBeatNumber();
						float fAfterBeat = getDurationInBeats() - fBeforeBeat;
						
						Fraction frBeforeBeat = 
							new Fraction(fBeforeBeat * m_meter.getQuartersPerBeat());
						Fraction frAfterBeat = 
							new Fraction(fAfterBeat * m_meter.getQuartersPerBeat());
						
						/** 
						 *  It would be the same as the first note we made, 
						 * except with a value from the frAfterBeat
						 */
						int[] iaTiedNotePowers = frBeforeBeat.getPrimeFactorization();
						// Only the power of two from the factorization is written, plus QUARTER,
						// so each part is expected to be a power-of-two number of quarters. With
						// one quarter per beat and a start at beat 1.5, the part before the next
						// beat is 1/2 quarter: power -1, code 4.
						m_sValueCode = "" + (iaTiedNotePowers[0] + (int)QUARTER);
						
						//  Now we get this to be another note value and make it tied to the 
						//  previous one
						iaTiedNotePowers =	frAfterBeat.getPrimeFactorization();
						m_sValueCode = m_sValueCode + ';' + (iaTiedNotePowers[0] + (int)QUARTER);
						m_bIsTied = true;
					}
					
					/**
					 *  Third, or, rather first, possibility:  
					 *  The note needs to be tied over the 
					 *  barline.  If the note starts partway through the measure
					 *  and extends past the end of the measure, then we
					 *  write it as one note tied over the bar line to the
					 *  next note which represents the last part of that bar.
					 *  This happens in any time signature anytime the note
					 *  starts, ends, or crosses the barline and the 
					 *  remaining measure after the beat fraction is not an
					 *  integer power of two.
					 */
					if (getDurationInBeats() + getBeatNumber() > 
							m_meter.getBeatsPerBar()){
						
						/**
						 *  There is a little complication here in distinguishing 
						 *  what value represents how much beats goes before the bar
						 *  and how much goes after the bar.  That's why I gave the
						 *  first note this value from which we subtract the length
						 *  of the first note and make the second note have the 
						 *  difference value.
						 */
						float fOverflow = getDurationInBeats() + getBeatNumber() -
							m_meter.getBeatsPerBar();						
						// This bar check runs after both branches above. When the note reaches
						// past the bar, it replaces the code they built with two tied parts: the
						// beats left in the bar and the overflow, each converted to quarters.
						Fraction frOverflow =
							new Fraction(fOverflow * m_meter.getQuartersPerBeat());
						float fMainValue = m_meter.getBeatsPerBar() - getBeatNumber();	
						Fraction frMainValue = 
							new Fraction(fMainValue * m_meter.getQuartersPerBeat());
						
						//  Now to write it, first we must write the main value
						int[] iaTiedNotePowers = frMainValue.getPrimeFactorization();
						m_sValueCode = "" + (iaTiedNotePowers[0] + (int)QUARTER);
						
						iaTiedNotePowers = frOverflow.getPrimeFactorization();
						m_sValueCode = m_sValueCode + ';' + (iaTiedNotePowers[0] + (int)QUARTER);
						m_bIsTied = true;
					}
				}//end "if the denominator is an integer"	
		// else there is some fractional power of 2 involved
		else{
			//  Let's find out what this power of two is.  This will
			//  be if it is greater than any of the primes and will
			//  just be added to iaPowers[0].
			
			int  i = 0;
			
			// The tuplet path takes the base note power as the power of two plus the rounded log2
			// of every other prime power; primes with exponent 0 add nothing. For 1/3 quarter this
			// is 0 + round(log2(1/3)) = -2.
			iaNoteValues[0] = iaPowers[0];

			for (i = 1; i < m_iaPrimes.length; i++){
				iaNoteValues[0] += (int)Math.round(Math.log(Math.pow(m_iaPrimes[i], iaPowers[i])) / Math.log(2));
			}


			// A power-of-two numerator over 3 moves up one level. So 1/3 quarter becomes -1, code
			// 4 (an eighth), and 2/3 becomes 0, code 5.
			if(frLogOfNumerator.isInteger() && (iDenominator == 3)){
				iaNoteValues[0]++;
			}

			// Calculate and append rhythmic value code string for main value.
			m_sValueCode = m_sValueCode + (iaNoteValues[0] +	QUARTER);			

		
			// Calculate and append the tuplet ratio of the main value.
			frTupletProportion = 
				m_frNoOfQuarters.multiplyBy(
					new Fraction((float)Math.pow(2.0, (double)(-iaNoteValues[0]))));
			
			// The ratio is the duration divided by the base note length 2^power. For 1/3 quarter,
			// 1/3 times 2 gives 2/3, so the code is "4*2/3" with 3 actual and 2 normal notes.
			m_sValueCode = m_sValueCode + "*" + frTupletProportion.toString();
			m_iActualNotes = frTupletProportion.getDenominator();
			m_iNormalNotes = frTupletProportion.getNumerator();
			m_bIsTuplet = true;
			}
		}
	}

	/**
	 * Called recursively to generate number of tied notes it took to fill up
	 * the space that has been allotted.
	 * 
	 * @param iDepth maximum depth of recursion- each iteration of this method
	 *        will go one level deeper, so this correlates directly to the
	 *        number of pairs of tied notes
	 * @param iaNoteValues the array that is passed back and forth to hold the 
	 *        note values
	 * @return the note values (powers of 2 in quarters) of the tied notes
	 */
	private int[] getTiedNotes(int iDepth, int[] iaNoteValues) {
		
		/**
		 *  First we have to make the iaNoteValues have one extra field to put
		 *  this new tied value in.  In order to do this, we create a new array 
		 *  of the correct dimension, copy the new values into it, then make 
		 *  iaNoteValues refer to it. 
		 */
		int[] iaTemp = new int[iDepth + 1];
		
		// The array grows by one slot per call, keeping earlier values, so index iDepth holds this
		// call's note.
		for (int i = 0; i < iaNoteValues.length; i++){
			iaTemp[i] = iaNoteValues[i];
		}
		
		iaNoteValues = iaTemp;
		
		int[] iaPowers = m_frNoOfQuarters.getPrimeFactorization();

		// Each tied note is the largest power of two not above what is left; floor is used here
		// where the tuplet path rounds. For 3/2 this gives 1 quarter (code 5), then 1/2 (code 4),
		// so "5;4".
		iaNoteValues[iDepth] = iaPowers[0];

		double dOddLog = 0.0;
		for (int i = 1; i < m_iaPrimes.length; i++){
			dOddLog += Math.log(Math.pow(m_iaPrimes[i], iaPowers[i])) / Math.log(2);
		}
		iaNoteValues[iDepth] += (int)Math.floor(dOddLog);

		// Parts are appended to m_sValueCode, so it must be empty on the first call; later parts
		// are prefixed with ';'.
		m_sValueCode = 
			m_sValueCode + // previous stuff 
			((iDepth == 0) ? 
			("" + (iaNoteValues[iDepth] + (int)QUARTER)) :	// last part for first case
			(";" + (iaNoteValues[iDepth] + (int)QUARTER)));
		
		// Subtract the value just written from what is left to fill
		m_frNoOfQuarters = 
			m_frNoOfQuarters.add(new Fraction((float)(-Math.pow(2.0, iaNoteValues[iDepth]))));
		
		// Each call subtracts its note from m_frNoOfQuarters, so this method consumes the field
		// and the caller has to restore it afterwards. Recursion ends when nothing is left, one
		// level per tied note.
		if (m_frNoOfQuarters.floatValue() == 0.0f)
			return iaNoteValues;
		else return getTiedNotes(iDepth + 1, iaNoteValues);		
	}
	
	/**
	 * @return returns this RhythmicValue's rhythm value code
	 */
	public String getValueCode(){
		return m_sValueCode;
	}
	
	/**
	 * @return the measure number in which this RhythmicValue starts
	 */
	public int getMeasureNumber(){
			return m_iMeasureNumber;
		}
	
	/**
	 * @return the beat number on which this RhythmicValue starts
	 */
	public float getBeatNumber(){
		return m_frBeatNumber.floatValue();
	}
	
	/**
	 * @return the Meter in which the RhythmicValue occurs
	 */
	public Meter getMeter(){
		return m_meter;
	}

	/**
	 * @return the number of quarter notes this RhythmicValue represents
	 */
	public float getDurationInQuarters(){
		return m_frNoOfQuarters.floatValue();
	}
	
	/**
	 * @return the number of beats this RhythmicValue represents
	 */
	public float getDurationInBeats(){
		return m_frNoOfQuarters.floatValue() / m_meter.getQuartersPerBeat();
	}

	/**
	 * Returns the first component of the value code string.  This indicates 
	 * the main type of note value this is (disregarding dots, etc.).
	 * The number of dots is available from getNumberOfDots().
	 * @return the type of the RhythmicValue as a String
	 */
	public String getMainType(){
		
		//if there is no value code, return an empty string
		if(m_sValueCode.equals("")) return "";
		
		// read the type from the leading number of the value code
		int iTypeEnd = 1;
		while ((iTypeEnd < m_sValueCode.length()) &&
				Character.isDigit(m_sValueCode.charAt(iTypeEnd))){
			iTypeEnd++;
		}
		int iType = Integer.parseInt(m_sValueCode.substring(0, iTypeEnd));
		
		// The type comes from the leading number of the code, which belongs to the first tied
		// component; unmatched values give null.
		switch (iType){			
		case -1:
			return TYPE_256TH;
		case 0:
			return TYPE_128TH;
		case 1:
			return TYPE_64TH;
		case 2:
			return TYPE_32ND;
		case 3:
			return TYPE_16TH;
		case 4:
			return TYPE_8TH;
		case 5:
			return TYPE_QUARTER;
		case 6:
			return TYPE_HALF;
		case 7:
			return TYPE_WHOLE;
		case 8:
			return TYPE_BREVE;
		case 9:
			return TYPE_LONG;
		default:
			return null;
		}
	}

	/**
	 * @return the number of actual notes that are expressed as normalNotes
	 */
	public int getActualNotes(){
		return m_iActualNotes;
	}
	
	/**
	 * @return the number of normal notes that are expressed in actualNotes
	 */
	public int getNormalNotes(){
		return m_iNormalNotes;
	}

	/**
	 * @return the number of dots belonging to the rhythmic value
	 */
	public int getNumberOfDots(){
		
		// Dots are counted only in the first tied component, and only when m_bIsDotted is set.
		if( !m_bIsDotted ) return 0;
		
		String sTempValueCode;
		int iNumberOfDots = 0, iIndexOfDot;
		
		if(m_bIsTied)
			sTempValueCode = m_sValueCode.substring(0, m_sValueCode.indexOf(';'));
		else
			sTempValueCode = m_sValueCode;
		
		while( (iIndexOfDot = sTempValueCode.lastIndexOf('.')) != -1){
			sTempValueCode = sTempValueCode.substring(0, iIndexOfDot );
			iNumberOfDots++;
		}
		
		return iNumberOfDots;
		
	}
	
	boolean isTuplet(){
		return m_bIsTuplet;	
	}
	
	boolean isTied(){
		return m_bIsTied;
	}
	
	/**
	 *  Returns a Fraction representing the number of quarter notes that the 
	 *  components of the valueCode passed to it represent together. 
	 *  @param sValueCode the String representing the CMN-type signature for the 
	 *         notes represented.
	 */
	private Fraction getNoOfQuarters(String sValueCode){

		Fraction frNoOfQuarters = new Fraction(0, 1);
		
		/** 
		 *	First step is to determine how many tied value codes we'll have to 
		 *	work with.
		 */
		int iIndex = 0;
		Vector vTiedValueCodes = new Vector();

		// The code is split on ';' into tied parts; a code without ';' is a single part.
		do{
			int iNewIndex = sValueCode.indexOf(';', iIndex);
			if (iNewIndex != -1){
				vTiedValueCodes.addElement(sValueCode.substring(iIndex, iNewIndex));
				iIndex = iNewIndex + 1;
			}else {
				vTiedValueCodes.addElement(sValueCode.substring(iIndex));
				iIndex = iNewIndex;
			}
		}while (iIndex != -1);

		for (int i = 0; i < vTiedValueCodes.size(); i++){
			/** 
			 *  If there is no tuplet code in sValueCode, this multiplier will
			 *  be set to one.
			 */
			Fraction frMultiplier = new Fraction(1.0f);
			Fraction frCurrentFraction = null;	
			String sSingleValueCode = (String)(String)vTiedValueCodes.elementAt(i);

			/**
			 *  If there is a tuplet code, parse it here, along with making 
			 *  sSingleValueCode to be only the value code preceding any tuplet 
			 *  code attached.
			 */
			int iIndexOfStar = sSingleValueCode.indexOf('*');
			// The tuplet factor after '*' scales only its own tied part; "4*2/3" is 1/2 * 2/3 =
			// 1/3 quarter.
			if (iIndexOfStar != -1){

				String sMultiplier = sSingleValueCode.substring(iIndexOfStar + 1);
				frMultiplier = new Fraction(sMultiplier);
				sSingleValueCode = sSingleValueCode.substring(0, iIndexOfStar);
			}

			// If there are no dots to deal with here, this part is easy:
			if (sSingleValueCode.indexOf('.') == -1){

				// Code c is 2^(c - 5) quarters: 5 is 1, 4 is 1/2, 7 is 4.
				int iPower = Integer.parseInt(sSingleValueCode);

				frCurrentFraction = 
					new Fraction((float)Math.pow(2.0, (double)(iPower - 5)));

				frCurrentFraction = frCurrentFraction.multiplyBy(frMultiplier);	

			} else {

				int iPower = Integer.parseInt(
						sSingleValueCode.substring(0, sSingleValueCode.indexOf('.')));

				frCurrentFraction =  
					new Fraction((float)Math.pow(2.0, (double)(iPower - 5)));
				int j = 1;
				// Dot j adds 2^(c - 5 - j), half of the previous addition: "7." is 4 + 2 = 6
				// quarters, and "7.." is 7.
				do{

					sSingleValueCode = 
						sSingleValueCode.substring(sSingleValueCode.indexOf('.') + 1);
					frCurrentFraction = frCurrentFraction.add(
							new Fraction((float)Math.pow(2.0, (double)(iPower - (5 + j)))));
					j++;

				}while (sSingleValueCode.indexOf('.') != -1) ;

				frCurrentFraction = frCurrentFraction.multiplyBy(frMultiplier);					
			}
			frNoOfQuarters = frNoOfQuarters.add(frCurrentFraction);	
		}
		
		return frNoOfQuarters;

	}

	/**
	 * @return the ValueCode as a String
	 */
	public String toString(){
		return getValueCode();
	}
	
	/**
	 * Creates a RhythmicValue from the String (number of ticks) given
	 * on the command line
	 * 
	 * @param args
	 */
	public static void main(String[] args){
		
		// Demo in 2/4 starting at measure 1, beat 1; args[0] is the duration in ticks.
		Meter meter = new Meter(2, 4);
		meter.setDivision(1024);
		
		RhythmicValue rv = 
			new RhythmicValue(Integer.parseInt(args[0]), meter, 1, 1.0f);
		
		System.out.println(rv.getDurationInBeats());
		
		System.out.println(rv.m_frNoOfQuarters);
		System.out.println(rv.getValueCode());
	}

}
