/*
 * Checked exception holding an ID and an optional message; the one-argument constructor leaves the
 * message null.
 */
package Solvalor;

class NoInstrumentException extends Exception {
	String m_sID;
	String m_sMessage;
	public NoInstrumentException(String sID) {
		m_sID = sID;
	}
	public NoInstrumentException(String sID, String sMessage) {
		m_sID = sID;
		m_sMessage = sMessage;
	}

}
