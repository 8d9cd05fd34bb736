/*
 * Note property holding the tonicized note, built with superclass value 1 and returned unchanged.
 */
package Solvalor;

public class TonicReference extends NoteProperty {
	Note m_noteTonic;	//The note being tonicized.
	
	public TonicReference(Note noteTonic) {
		super(1);
		m_noteTonic = noteTonic;
	}
	
	public Note getTonicNote() {
		return m_noteTonic;
	}
}
