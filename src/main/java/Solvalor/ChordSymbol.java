/*
 * Holds a chord's label with its root note, inversion and quality code, passing 1 to the
 * ChordProperty constructor. The first two constructors build the label from a Key, and the third
 * takes a label string as given.
 */
package Solvalor;

public class ChordSymbol extends ChordProperty{
	String m_sChordSymbol;
	Note m_noteRoot = null;
	/**
	 * Stays -1 when the string-only constructor is used, meaning no inversion was given.
	 */
	int m_iInversion = -1;
	int m_iChordQuality = -1;
	
	public ChordSymbol(Key key, Note noteRoot, int iInversion, int iChordQuality) {
		super(1);
		m_noteRoot = noteRoot;
		m_iInversion = iInversion;
		m_sChordSymbol = key.getRomanNumeral(noteRoot);
		m_iChordQuality = iChordQuality;
	}
	
	public ChordSymbol(Key key, Note noteRoot, int iInversion, int iChordQuality, Tonicization tonic) {
		super(1);
		m_noteRoot = noteRoot;
		m_iInversion = iInversion;
		// A tonicized chord gets its numeral in the tonicized key, then a slash, then the numeral
		// of the tonicized note in the home key.
		m_sChordSymbol = tonic.getKey().getRomanNumeral(noteRoot) + "/" + key.getRomanNumeral(tonic.getTonicNote());
		m_iChordQuality = iChordQuality;
	}

	// Root and inversion are left unset by this constructor.
	public ChordSymbol(String sChordSymbol, int iChordQuality){
		super(1);
		m_sChordSymbol = sChordSymbol;
		m_iChordQuality = iChordQuality;
	}
	
	public int getInversion(){
		return m_iInversion;
	}
	
	public Note getRoot(){
		return m_noteRoot;
	}
	
	public String getChordSymbolString(){
		return m_sChordSymbol;
	}
	
	public int getChordQuality(){
		return m_iChordQuality;
	}
	
}
