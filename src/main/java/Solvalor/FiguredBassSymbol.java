/*
 * Holds a figured-bass string as a chord property and returns it unchanged from its getter.
 */
package Solvalor;

public class FiguredBassSymbol extends ChordProperty
{
	String m_sFiguredBassSymbol;
	
	public FiguredBassSymbol( String sFiguredBassSymbol )
	{
		super( 2 );
		m_sFiguredBassSymbol = sFiguredBassSymbol;
	}
	
	public String getFiguredBassString()
	{
		return m_sFiguredBassSymbol;
	}
}
