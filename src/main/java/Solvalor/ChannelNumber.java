/*
 * Stores a byte channel number as a NoteProperty built with code 7.
 */
package Solvalor;

public class ChannelNumber extends NoteProperty
{
	byte m_byNumber;

	public ChannelNumber(byte byNumber)
	{
		super(7);

		m_byNumber = byNumber;
	}

	public byte getNumber()
	{
		return m_byNumber;
	}
}
