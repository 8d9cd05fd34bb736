/*
 * Stores a byte octave number as a note property, passing 2 to NoteProperty.
 */
package Solvalor;

public class OctaveNumber extends NoteProperty{
	byte m_byNumber;
	public OctaveNumber(byte byNumber){
		super(2);
		m_byNumber=byNumber;
	}
	public byte getNumber(){
		return m_byNumber;
	}
}
