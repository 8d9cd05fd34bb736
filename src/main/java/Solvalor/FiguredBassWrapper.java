package Solvalor;

import java.math.BigDecimal;
import java.util.List;

import javax.xml.bind.JAXBException;

import talvovia.MusicXML.Figure;
import talvovia.MusicXML.FiguredBass;
import talvovia.MusicXML.ObjectFactory;
import talvovia.MusicXML.StyleText;

/**
 * Holds one MusicXML figured-bass element with the time span it covers. The end time stays
 * Long.MAX_VALUE until something sets it.
 */
public class FiguredBassWrapper {
	FiguredBass m_figuredBass;		// ref to data structure
	long m_lStartTime = 0;
	long m_lEndTime = Long.MAX_VALUE;
	
	public final static long DEFAULT_END_TIME = Long.MAX_VALUE; // used when no
																// end time has
																// been set for
																// an object
	public final static String SLASH = "\u20E5";
	public final static String FLAT = "\u266D"; // flat
	public final static String SHARP = "\u266F"; // sharp
	public final static String NATURAL = "\u266E"; // natural
	/**
	 * This is one code point outside the Basic Multilingual Plane, so the string is a surrogate
	 * pair of two chars.
	 */
	public final static String FLAT_FLAT = "\uD834\uDD2B"; // unicode for
	// flat-flat
	public final static String SHARP_SHARP = SHARP+SHARP;
	/**
	 * This is a single glyph, unlike SHARP_SHARP, which is two separate sharp signs. The parsers
	 * check for both.
	 */
	public final static String DOUBLE_SHARP = "\uD834\uDD2A"; // unicode for
	// double-sharp
	
	
	public FiguredBassWrapper(long lStartTime, FiguredBass figuredBass) {
		m_lStartTime = lStartTime;
		m_figuredBass = figuredBass;
		setDurationFromXML();
	}
	
	/**
	 * This constructor does not read the XML duration, so the given end time is kept.
	 */
	public FiguredBassWrapper(long lStartTime, long lEndTime, FiguredBass figuredBass)
	{
		m_lStartTime = lStartTime;
		m_lEndTime = lEndTime;
		m_figuredBass = figuredBass;
	}
	
	// TODO this check if this is the best place for this
	// more natural thing is to initialize to current time when wrapper is 
	// instantiated, but then we don't know if any XML attributes will override this
	void setDurationFromXML()
	{
		if(m_figuredBass==null)
			return;
		BigDecimal bdDuration = m_figuredBass.getDuration();
		if(bdDuration==null)
			return;
		int iDuration = 0;
		// intValue drops any fraction: start 10 with duration 2.5 gives end 12.
		iDuration = bdDuration.intValue();
		m_lEndTime = m_lStartTime + iDuration;
	}
	
	public void setEndTime(long lEndTime) {
		// Only the first call takes effect. An end already set from the XML duration or by the
		// constructor is never overwritten.
		if (m_lEndTime == Long.MAX_VALUE) {
			m_lEndTime = lEndTime;
		}
	}

	public long getStartTime() {
		return m_lStartTime;
	}

	public long getEndTime() {
		return m_lEndTime;
	}

	public long getDuration() {
		// While the end time is unset, this is Long.MAX_VALUE minus the start.
		return (getEndTime() - getStartTime());
	}

	public FiguredBassSymbol getFiguredBassSymbol()
	{
		return new FiguredBassSymbol(getFigureString());
	}
	
	FiguredBass getFiguredBass()
	{
		return m_figuredBass;
	}
	
	/**
	 * 
	 * @return string of figured bass; empty if none
	 */
	public String getFigureString()
	{
		// Each figure becomes one line ending in "\n", in list order. No figures gives "".
		String sFigure = "";
		List listFigures = m_figuredBass.getFigure();
		for(int i = 0; i<listFigures.size(); i++)
		{
			Figure figure = (Figure)listFigures.get(i);
			StyleText prefix = figure.getPrefix();
			StyleText figureNumber = figure.getFigureNumber();
			StyleText suffix = figure.getSuffix();
			
			// TODO for now we are just doing prefix XOR suffix and no
			// handling of extend.  This code makes the rather insane
			// assumption that if prefix exists, that's all there is.
			// we should really calculate prefix, suffix, and extend separately
			// and then display everything.
			int iFigureNumber = -1;
			String sAlteration = "";
			boolean bIsPrefix = true; // assume prefix
			// iFigureNumber stays -1 when the number is absent or not an integer, and
			// interpretAlteration treats -1 as no number.
			if(figureNumber!=null)
			{
				String sFigureNumber = figureNumber.getValue();
				if(sFigureNumber != null)
				{	
					try
					{
						iFigureNumber = Integer.parseInt(sFigureNumber);
					}
					catch(NumberFormatException e)
					{
						System.out.println(e+" <figure-number> should be an integer");
					}
				}
			}
			// A prefix element wins: when one exists the suffix is never read, even if the prefix
			// has no value.
			if(prefix!=null)
			{
				String sPrefix = prefix.getValue();
				if(sPrefix != null)
				{
					sAlteration = sPrefix;
					bIsPrefix = true;
				}
			}
			else if(suffix!=null)
			{	
				String sSuffix = suffix.getValue();
				if(sSuffix!=null)
				{
					sAlteration = sSuffix;
					bIsPrefix = false;
				}
			}
			String sInterpreted = interpretAlteration(iFigureNumber, sAlteration, bIsPrefix);
			sFigure += (sInterpreted != null ? sInterpreted : "") +"\n";
			
		}
		return sFigure;
	}
	
	public void setFigure(String sFiguredBass, ObjectFactory objFactory) throws JAXBException
	{
	    List listFigure = m_figuredBass.getFigure();
	    // Existing figures are discarded and the whole list is rebuilt from the string.
	    listFigure.clear();

	    // loop through the figures
	    int iFromIndex = 0;
	    int iOldFromIndex = 0;
	    do
	    {
		Figure figure = MusicXMLWriter.m_objFactory.createFigure();
		listFigure.add(figure);
	    
		// Each line of sFiguredBass is one figure, e.g. "♯6\n4" gives two figures.
		int iEndIndex = sFiguredBass.indexOf("\n", iFromIndex);
		if(iEndIndex == -1)
		    iEndIndex = sFiguredBass.length();
		// now we've found the boundaries of one figure
		String sSingleFigure = sFiguredBass.substring(iFromIndex, iEndIndex);

		// first find the prefix
		String sPrefix = getPrefix(sSingleFigure);
		if(sPrefix != null)
		{
		    StyleText prefix = objFactory.createStyleText();
		    prefix.setValue(sPrefix);
		    figure.setPrefix(prefix);
		}
	    
		// now the figure
		String sFigureNumber = getFigureNumber(sSingleFigure);
		if(sFigureNumber != null)
		{
		    StyleText figureNumber = objFactory.createStyleText();
		    figureNumber.setValue(sFigureNumber);
		    figure.setFigureNumber(figureNumber);
		}

		// now suffix;
		String sSuffix = getSuffix(sSingleFigure);
		if(sSuffix != null)
		{
		    StyleText suffix = objFactory.createStyleText();
		    suffix.setValue(sSuffix);
		    figure.setSuffix(suffix);
		}	    

		// if there was no figure information at all for this, delete it
		if(sPrefix == null && sFigureNumber == null && sSuffix == null)
		{
		    // A line with no prefix, digits or suffix adds no figure. The empty piece after a
		    // trailing "\n" is one such line.
		    listFigure.remove(figure);
		}

		// The loop runs once more after the last "\n" so the text after it is parsed. A string
		// without "\n" runs once.
		iOldFromIndex = iFromIndex;
		iFromIndex = iEndIndex+1;
	    } while (sFiguredBass.indexOf("\n", iOldFromIndex) != -1);
	}
	
	/**
	 * 
	 * @param iFigureNumber integer, e.g., 3 for a 3rd.  -1 is used for no figure number
	 * @param sAlteration alteration, e.g., "sharp"
	 * @param bIsPrefix true if prefix; false if suffix
	 * @return string to be used for display
	 */
	private String interpretAlteration(int iFigureNumber, String sAlteration, boolean bIsPrefix)
	{
		// Stays null for an unrecognized alteration, and for slash or no alteration when there is
		// no figure number.
		String sInterpretedAlteration = null;
		// Names match case-insensitively. A prefix puts the sign before the number and a suffix
		// after it, e.g. sharp with 6 gives "♯6" or "6♯".
		if(sAlteration.equalsIgnoreCase("sharp"))
		{
			if(bIsPrefix)
			{	
				if(iFigureNumber != -1)
					sInterpretedAlteration = SHARP+iFigureNumber;
				else				
					sInterpretedAlteration = SHARP;
			}
			else// suffix
			{
				if(iFigureNumber != -1)
					sInterpretedAlteration = iFigureNumber+SHARP;
				else
					sInterpretedAlteration = SHARP;
			}
		}
		else if(sAlteration.equalsIgnoreCase("flat"))
		{
			if(bIsPrefix)
			{	
				if(iFigureNumber != -1)
					sInterpretedAlteration = FLAT+iFigureNumber;
				else				
					sInterpretedAlteration = FLAT;
			}
			else// suffix
			{
				if(iFigureNumber != -1)
					sInterpretedAlteration = iFigureNumber+FLAT;
				else
					sInterpretedAlteration = FLAT;
			}				
		}
		else if(sAlteration.equalsIgnoreCase("natural"))
		{
			if(bIsPrefix)
			{	
				if(iFigureNumber != -1)
					sInterpretedAlteration = NATURAL+iFigureNumber;
				else				
					sInterpretedAlteration = NATURAL;
			}
			else// suffix
			{
				if(iFigureNumber != -1)
					sInterpretedAlteration = iFigureNumber+NATURAL;
				else
					sInterpretedAlteration = NATURAL;
			}
		}
		else if(sAlteration.equalsIgnoreCase("double-sharp"))
		{
			if(bIsPrefix)
			{	
				if(iFigureNumber != -1)
					sInterpretedAlteration = DOUBLE_SHARP+iFigureNumber;
				else				
					sInterpretedAlteration = DOUBLE_SHARP;
			}
			else// suffix
			{
				if(iFigureNumber != -1)
					sInterpretedAlteration = iFigureNumber+DOUBLE_SHARP;
				else
					sInterpretedAlteration = DOUBLE_SHARP;
			}	
		}
		else if(sAlteration.equalsIgnoreCase("flat-flat"))
		{
			if(bIsPrefix)
			{	
				if(iFigureNumber != -1)
					sInterpretedAlteration = FLAT_FLAT + iFigureNumber;
				else				
					sInterpretedAlteration = FLAT_FLAT;
			}
			else// suffix
			{
				if(iFigureNumber != -1)
					sInterpretedAlteration = iFigureNumber + FLAT_FLAT;
				else
					sInterpretedAlteration = FLAT_FLAT;
			}
		}
		else if(sAlteration.equalsIgnoreCase("sharp-sharp"))
		{
			if(bIsPrefix)
			{	
				if(iFigureNumber != -1)
					sInterpretedAlteration = SHARP_SHARP+iFigureNumber;
				else				
					sInterpretedAlteration = SHARP_SHARP;
			}
			else// suffix
			{
				if(iFigureNumber != -1)
					sInterpretedAlteration = iFigureNumber+SHARP_SHARP;
				else
					sInterpretedAlteration = SHARP_SHARP;
			}
		}
		else if(sAlteration.equalsIgnoreCase("slash"))
		{
			// TODO maybe get rid of special case for 5
			if(iFigureNumber == 5)
				sInterpretedAlteration = iFigureNumber + "\u0338";
			else if(iFigureNumber != -1)
				sInterpretedAlteration = iFigureNumber + SLASH;
		}
		else if(sAlteration.equalsIgnoreCase("")) // for figures like 3
		{
			if(iFigureNumber != -1)
				sInterpretedAlteration = iFigureNumber+"";
		}	
		// otherwise combination of alteration and figure number not recognized

		return sInterpretedAlteration;
	}
	
	/**
	 * 
	 * @param sFigure text of a single figure
	 * @return only prefix
	 */
	public static String getPrefix(String sFigure)
	{		
		// find location of last digit
		int iLocationOfDigit = -1;
		int iLocationOfAlteration = -1;
		// An alteration counts as a prefix only when it occurs before the last digit. With no
		// digit nothing is a prefix, so "♯" alone reads as a suffix.
		for(int i = 0; i<sFigure.length(); i++)
		{
			if(Character.isDigit(sFigure.charAt(i)))
				iLocationOfDigit = i;
		}

		// they are not ordered; only find first instance
		iLocationOfAlteration = sFigure.indexOf(SHARP_SHARP);
		// SHARP_SHARP is tested before SHARP because indexOf(SHARP) also matches inside it. Only
		// the first occurrence of each sign is checked.
		if(iLocationOfAlteration != -1 && iLocationOfAlteration < iLocationOfDigit)
			return "sharp-sharp";
		
		iLocationOfAlteration = sFigure.indexOf(FLAT_FLAT);
		if(iLocationOfAlteration != -1 && iLocationOfAlteration < iLocationOfDigit)
			return "flat-flat";
		
		
		iLocationOfAlteration = sFigure.indexOf(DOUBLE_SHARP);

		if(iLocationOfAlteration != -1 && iLocationOfAlteration < iLocationOfDigit)
			return "double-sharp";
		
		
		iLocationOfAlteration = sFigure.indexOf(SHARP);
		if(iLocationOfAlteration != -1 && iLocationOfAlteration < iLocationOfDigit)
			return "sharp";
		
		iLocationOfAlteration = sFigure.indexOf(NATURAL);
		if(iLocationOfAlteration != -1 && iLocationOfAlteration < iLocationOfDigit)
			return "natural";

		iLocationOfAlteration = sFigure.indexOf(FLAT);
		if(iLocationOfAlteration != -1 && iLocationOfAlteration < iLocationOfDigit)
			return "flat";

		
		return null;
	}
	
	public static String getSuffix(String sFigure)
	{
		
		// find location of highest digit
		int iLocationOfDigit = -1;
		int iLocationOfAlteration = -1;
		// This mirrors getPrefix: an alteration counts as a suffix only after the last digit. With
		// no digit, any alteration is a suffix.
		for(int i = 0; i<sFigure.length(); i++)
		{
			if(Character.isDigit(sFigure.charAt(i)))
				iLocationOfDigit = i;
		}

		// they are not ordered; only find first instance
		iLocationOfAlteration = sFigure.indexOf(SHARP_SHARP);
		if(iLocationOfAlteration != -1 && iLocationOfAlteration > iLocationOfDigit)
			return "sharp-sharp";
		
		iLocationOfAlteration = sFigure.indexOf(FLAT_FLAT);
		if(iLocationOfAlteration != -1 && iLocationOfAlteration > iLocationOfDigit)
			return "flat-flat";
		
		
		iLocationOfAlteration = sFigure.indexOf(DOUBLE_SHARP);

		if(iLocationOfAlteration != -1 && iLocationOfAlteration > iLocationOfDigit)
			return "double-sharp";
		
		
		iLocationOfAlteration = sFigure.indexOf(SHARP);
		if(iLocationOfAlteration != -1 && iLocationOfAlteration > iLocationOfDigit)
			return "sharp";
		
		iLocationOfAlteration = sFigure.indexOf(NATURAL);
		if(iLocationOfAlteration != -1 && iLocationOfAlteration > iLocationOfDigit)
			return "natural";

		iLocationOfAlteration = sFigure.indexOf(FLAT);
		if(iLocationOfAlteration != -1 && iLocationOfAlteration > iLocationOfDigit)
			return "flat";

		iLocationOfAlteration = sFigure.indexOf("\u0338");//5
		if(iLocationOfAlteration != -1 && iLocationOfAlteration > iLocationOfDigit)
			return "slash";
		
		iLocationOfAlteration = sFigure.indexOf(SLASH);
		if(iLocationOfAlteration != -1 && iLocationOfAlteration > iLocationOfDigit)
			return "slash";

		
		return null;
	}
	
	public static String getFigureNumber(String sFigure)
	{
		String sFigureNumber = "";
		// Digits are joined from anywhere in the text, e.g. "♯1x3" gives "13". Returns null when
		// there are none.
		for(int i = 0; i<sFigure.length(); i++)
		{
			if(Character.isDigit(sFigure.charAt(i)))
				sFigureNumber += sFigure.substring(i, i+1);
		}
		
		if(sFigureNumber.length()<1)
			return null;
		else
			return sFigureNumber;
	}
}
