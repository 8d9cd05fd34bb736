/*
 * Wraps one MusicXML harmony element together with its time span, the main key and an optional
 * tonicization, and translates between that element and the program's chord terms. Reads scan the
 * element's harmony-chord list by runtime class name: the kind entry gives a quality constant, and
 * the first root or style-text entry gives a Roman-numeral symbol. A symbol built from a root asks
 * the main key, or the tonicization's key, for the numeral. Writes replace that list with
 * style-text and kind entries, or set the level.
 */
package Solvalor;

import java.math.BigDecimal;
import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBException;

import talvovia.MusicXML.Harmony;
import talvovia.MusicXML.Inversion;
import talvovia.MusicXML.Kind;
import talvovia.MusicXML.KindValue;
import talvovia.MusicXML.Level;
import talvovia.MusicXML.ObjectFactory;
import talvovia.MusicXML.Root;
import talvovia.MusicXML.RootAlter;
import talvovia.MusicXML.StyleText;

public class HarmonyWrapper
{
	/**
	 * Quality codes returned by getChordQuality and accepted by convertChordQualityToKind; each
	 * maps to one MusicXML kind string.
	 */
	public static final int MAJOR_TRIAD = 11;
	public static final int MINOR_TRIAD = 10;
	public static final int AUGMENTED_TRIAD = 15;
	public static final int DIMINISHED_TRIAD = 6;
	public static final int DOMINANT_SEVENTH = 43;
	public static final int MAJOR_SEVENTH = 59;
	public static final int MINOR_SEVENTH = 42;
	public static final int MINOR_MAJOR_SEVENTH = 58;
	public static final int HALF_DIMINISHED = 38;
	public static final int FULLY_DIMINISHED = 22;
	public static final int AUGMENTED_MINOR = 47;
	public static final int ITALIAN_SIXTH = 5;
	public static final int FRENCH_SIXTH = 39;
	public static final int GERMAN_SIXTH = 28;
	public static final int PEDAL_POINT_CHORD = 0;
	public static final int ATONAL_CHORD = -2;
	public static final int UNKNOWN_CHORD = -1;

	Harmony m_harmony;
	long m_lStartTime = 0;
	/**
	 * Stays Integer.MAX_VALUE until a four- or five-argument constructor or setEndTime supplies a
	 * real end, so getDuration is only meaningful after that.
	 */
	long m_lEndTime = Integer.MAX_VALUE;
	Key m_keyMain;
	/**
	 * Null means the harmony is read in the main key alone; isTonicization and the symbol methods
	 * test this.
	 */
	Tonicization m_tonicization = null;

	public HarmonyWrapper(long lStartTime, Harmony harmony, Key keyMain)
	{
		m_lStartTime = lStartTime;
		m_harmony = harmony;
		m_keyMain = keyMain;
	}

	public HarmonyWrapper(long lStartTime, long lEndTime, Harmony harmony, Key keyMain)
	{
		m_lStartTime = lStartTime;
		m_lEndTime = lEndTime;
		m_harmony = harmony;
		m_keyMain = keyMain;
	}

	public HarmonyWrapper(long lStartTime, Harmony harmony, Key keyMain, Tonicization tonicization)
	{
		m_lStartTime = lStartTime;
		m_harmony = harmony;
		m_keyMain = keyMain;
		m_tonicization = tonicization;
	}

	public HarmonyWrapper(long lStartTime, long lEndTime, Harmony harmony, Key keyMain, Tonicization tonicization)
	{
		m_lStartTime = lStartTime;
		m_lEndTime = lEndTime;
		m_harmony = harmony;
		m_keyMain = keyMain;
		m_tonicization = tonicization;
	}

	public void setEndTime(long lEndTime)
	{
		m_lEndTime = lEndTime;
	}

	public long getStartTime()
	{
		return m_lStartTime;
	}

	public boolean isTonicization()
	{
		return m_tonicization != null;
	}

	public long getEndTime()
	{
		return m_lEndTime;
	}

	public long getDuration()
	{
		// With the default end time this returns Integer.MAX_VALUE minus the start, not a real
		// length.
		return getEndTime()-getStartTime();
	}

	public Key getMainKey()
	{
		return m_keyMain;
	}

	public Tonicization getTonicization()
	{
		return m_tonicization;
	}

	/**
	 * The loop does not stop at a match, so if several entries have a class name containing
	 * "Kind", the last one with a non-null value decides. With no such entry the string stays
	 * empty and UNKNOWN_CHORD is returned. Matching ignores case.
	 */
	public int getChordQuality()
	{
		String sQualityString = "";

		List<Object> listHarmonyChord = m_harmony.getHarmonyChord();

		for (int i=0; i<listHarmonyChord.size(); i++)
		{
			Object object = listHarmonyChord.get(i);
			Class clObj = object.getClass();
			String sClassName = clObj.getName();
			if (sClassName.indexOf("Kind")!=-1)
			{
				KindValue kKindValue = ((Kind)object).getValue();
				if (kKindValue!=null)
					sQualityString = kKindValue.value();
			}
		}

		if (sQualityString.equalsIgnoreCase("major"))
			return MAJOR_TRIAD;
		else if (sQualityString.equalsIgnoreCase("minor"))
			return MINOR_TRIAD;
		else if (sQualityString.equalsIgnoreCase("augmented"))
			return AUGMENTED_TRIAD;
		else if (sQualityString.equalsIgnoreCase("diminished"))
			return DIMINISHED_TRIAD;
		else if (sQualityString.equalsIgnoreCase("dominant"))
			return DOMINANT_SEVENTH;
		else if (sQualityString.equalsIgnoreCase("major-seventh"))
			return MAJOR_SEVENTH;
		else if (sQualityString.equalsIgnoreCase("minor-seventh"))
			return MINOR_SEVENTH;
		else if (sQualityString.equalsIgnoreCase("half-diminished"))
			return HALF_DIMINISHED;
		else if (sQualityString.equalsIgnoreCase("diminished-seventh"))
			return FULLY_DIMINISHED;
		else if (sQualityString.equalsIgnoreCase("augmented-seventh"))
			return AUGMENTED_MINOR;
		else if (sQualityString.equalsIgnoreCase("major-minor"))
			return MINOR_MAJOR_SEVENTH;
		else if (sQualityString.equalsIgnoreCase("Italian"))
			return ITALIAN_SIXTH;
		else if (sQualityString.equalsIgnoreCase("French"))
			return FRENCH_SIXTH;
		else if (sQualityString.equalsIgnoreCase("German"))
			return GERMAN_SIXTH;
		else if (sQualityString.equalsIgnoreCase("pedal"))
			return PEDAL_POINT_CHORD;
		else if (sQualityString.equalsIgnoreCase("none"))
			return ATONAL_CHORD;
		else
			return UNKNOWN_CHORD;
	}

	/**
	 * Inverse of getChordQuality. ATONAL_CHORD, UNKNOWN_CHORD and any other code all fall to
	 * "none", so UNKNOWN_CHORD written out and read back returns ATONAL_CHORD.
	 */
	public static String convertChordQualityToKind(int iChordQuality)
	{
		switch (iChordQuality)
		{
			case PEDAL_POINT_CHORD:
				return "pedal";
			case MAJOR_TRIAD:
				return "major";
			case MINOR_TRIAD:
				return "minor";
			case AUGMENTED_TRIAD:
				return "augmented";
			case DIMINISHED_TRIAD:
				return "diminished";
			case DOMINANT_SEVENTH:
				return "dominant";
			case MAJOR_SEVENTH:
				return "major-seventh";
			case MINOR_SEVENTH:
				return "minor-seventh";
			case MINOR_MAJOR_SEVENTH:
				return "major-minor";
			case HALF_DIMINISHED:
				return "half-diminished";
			case FULLY_DIMINISHED:
				return "diminished-seventh";
			case AUGMENTED_MINOR:
				return "augmented-seventh";
			case ITALIAN_SIXTH:
				return "Italian";
			case FRENCH_SIXTH:
				return "French";
			case GERMAN_SIXTH:
				return "German";
			default:
				return "none";
		}
	}

	public ChordSymbol getChordSymbol()
	{
		return new ChordSymbol(getChordSymbolString(), getChordQuality());
	}

	/**
	 * Returns on the first root or style-text entry and ignores any later ones. If neither is
	 * present, the result is the empty string.
	 */
	public String getChordSymbolString()
	{
		List listHarmonyChord = m_harmony.getHarmonyChord();

		for (int i=0; i<listHarmonyChord.size(); i++)
		{
			Object object = listHarmonyChord.get(i);
			Class clObj = object.getClass();
			String sClassName = clObj.getName();
			if (sClassName.indexOf("Root")!=-1)
			{
				String sRootStep = ((Root)object).getRootStep().getValue().value();
				RootAlter rootAlter = ((Root)object).getRootAlter();
				BigDecimal bdRootAlter = null;
				if (rootAlter!=null)
					bdRootAlter = rootAlter.getValue();
				// The alteration is rounded to whole semitones and spelled as repeated
				// accidentals. For example, step B with alter -1 gives "Bb", and step F with alter
				// 2 gives "F##". An absent or zero alter adds nothing.
				int iRootAlter = 0;
				if (bdRootAlter!=null)
				{
					float fRootAlter = bdRootAlter.floatValue();
					iRootAlter = Math.round(fRootAlter);
				}
				if (iRootAlter>0)
					for (int j=0; j<iRootAlter; j++)
						sRootStep = sRootStep + "#";
				else
					for (int j=0; j>iRootAlter; j--)
						sRootStep = sRootStep + "b";
				Vector vectorNoteProperties = new Vector();
				vectorNoteProperties.add(new PitchName(sRootStep));
				Note noteDegree = new Note(vectorNoteProperties);
				// Under tonicization the root is numbered in the tonicized key, and the tonic of
				// that key is numbered in the main key. The two numerals are joined as
				// "numeral/numeral".
				if (m_tonicization!=null)
				{
					String sChordSymbol = m_tonicization.getKey().getRomanNumeral(noteDegree)+"/"+
							m_keyMain.getRomanNumeral(m_tonicization.getTonicNote());
					return sChordSymbol;
				}
				else
					return m_keyMain.getRomanNumeral(noteDegree);
			}
			else if (sClassName.indexOf("StyleText")!=-1)
			{
				// Style text is already a function label. Only the "/tonic" suffix is added when a
				// tonicization is set.
				String sFunctionValue = ((StyleText)object).getValue();
				if (m_tonicization!=null)
					return sFunctionValue+"/"+
							m_keyMain.getRomanNumeral(m_tonicization.getTonicNote());
				else
					return sFunctionValue;
			}
		}
		return "";
	}

	/**
	 * Returns the first inversion entry's value. It returns -1 when there is none or when the
	 * conversion throws NumberFormatException.
	 */
	public int getInversion()
	{
		List listHarmonyChord = m_harmony.getHarmonyChord();

		for (int i=0; i<listHarmonyChord.size(); i++)
		{
			Object object = listHarmonyChord.get(i);
			Class clObj = object.getClass();
			String sClassName = clObj.getName();
			if (sClassName.indexOf("Inversion")!=-1)
			{
				try
				{
					int iInversion = ((Inversion)object).getValue().intValue();
					return iInversion;
				}
				catch (NumberFormatException e)
				{
					System.out.println(e);
					return -1;
				}
			}
		}
		return -1;
	}

	/**
	 * The level's text must parse as a decimal integer. A missing level or unparsable text yields
	 * -1, and the parse failure is printed.
	 */
	public int getLevel()
	{
		int iLevel = -1;
		Level level = m_harmony.getLevel();
		if (level!=null)
		{
			try
			{
				iLevel = Integer.parseInt(level.getValue());
			}
			catch (NumberFormatException e)
			{
				System.out.println(e+" <level> content should be an integer.");
			}
		}
		return iLevel;
	}

	public void setChordSymbol(ChordSymbol chordSymbol, ObjectFactory objFactory) throws JAXBException
	{
		setChordSymbolString(chordSymbol.getChordSymbolString(), chordSymbol.getChordQuality(), objFactory);
	}

	/**
	 * Replaces the whole harmony-chord list. A symbol is split at its first '/'. For example,
	 * "V/V" becomes style text "V" and a kind entry, followed by style text "V" and a second kind
	 * entry; both kinds use the same quality. getChordSymbolString reads back only the first style
	 * text, plus a suffix built from the tonicization if one is set.
	 */
	public void setChordSymbolString(String sChordSymbol, int iChordQuality, ObjectFactory objFactory) throws JAXBException
	{
		List listHarmonyChord = m_harmony.getHarmonyChord();
		listHarmonyChord.clear();

		int iIndexSlash = sChordSymbol.indexOf('/');
		String sAfterSlash = "";
		if (iIndexSlash!=-1)
		{
			sAfterSlash = sChordSymbol.substring(iIndexSlash+1);
			sChordSymbol = sChordSymbol.substring(0,iIndexSlash);
		}

		StyleText styleText = objFactory.createStyleText();
		styleText.setValue(sChordSymbol);
		listHarmonyChord.add(styleText);

		Kind kindType = objFactory.createKind();
		kindType.setValue(KindValue.fromValue(convertChordQualityToKind(iChordQuality)));
		kindType.setText(convertChordQualityToKind(iChordQuality));
		listHarmonyChord.add(kindType);

		if (iIndexSlash!=-1)
		{
			StyleText styleText2nd = objFactory.createStyleText();
			styleText2nd.setValue(sAfterSlash);
			listHarmonyChord.add(styleText2nd);

			Kind kindType2nd = objFactory.createKind();
			kindType2nd.setValue(KindValue.fromValue(convertChordQualityToKind(iChordQuality)));
			kindType2nd.setText(convertChordQualityToKind(iChordQuality));
			listHarmonyChord.add(kindType2nd);
		}
	}

	/**
	 * Creates and attaches a level element on first use. The value is stored as decimal text,
	 * which getLevel parses back.
	 */
	public void setLevel(int iLevel, ObjectFactory objFactory) throws JAXBException
	{
		Level level = m_harmony.getLevel();
		if (level==null)
		{
			level = objFactory.createLevel();
			m_harmony.setLevel(level);
		}
		level.setValue(""+iLevel);
	}
}
