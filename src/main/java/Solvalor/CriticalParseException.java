package Solvalor;

import java.util.Vector;

/**
 * An Exception class that generates an exception with
 * a vector of String messages to be parsed by a GUI
 * and displayed for informative error messages.
 *
 */
public class CriticalParseException extends Exception
{

	Vector m_vMessages;

	public CriticalParseException()
	{
		m_vMessages = new Vector();
	}
	public void addMessage( String sMessage )
	{
		m_vMessages.add( sMessage );
	}
    public String toString()
    {
    		// Messages are joined with no separator, in insertion order; with no messages the
    		// result is "".
    		String sMessage = "";
    		for ( int i = 0; i < m_vMessages.size(); i++ ) {
    				sMessage += (String) m_vMessages.elementAt( i );
    		}
    		return sMessage;
    }
}
