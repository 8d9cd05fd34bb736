/*
 * Chord property pairing a key with its temporary tonic; each constructor derives the other field
 * from the one given.
 */
package Solvalor;

public class Tonicization extends ChordProperty {
	Key m_key;								//This general key
	TemporaryTonic m_temporaryTonic;		//The specific instance of this key
	
	public Tonicization(Key key) {
		super(0);
		m_key = key;
		m_temporaryTonic = new TemporaryTonic(m_key);
	}
	
	public Tonicization(TemporaryTonic temporaryTonic) {
		super(0);
		m_temporaryTonic = temporaryTonic;
		m_key = temporaryTonic.getKey();
	}
	
	public TemporaryTonic getTemporaryTonic() {
		return m_temporaryTonic;
	}
	
	public Key getKey() {
		return m_key;
	}
	
	/**
	 * Reads through the key, whichever constructor supplied it.
	 */
	public Note getTonicNote() {
		return m_key.getTonicNote();
	}
}
