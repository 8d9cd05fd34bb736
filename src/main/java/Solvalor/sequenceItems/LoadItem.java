/*
 * A type-7 sequence entry holding one file name, with no text output.
 */
package Solvalor.sequenceItems;

public class LoadItem extends SequenceItem {
	
	String m_sFileName;

	public LoadItem(long lTime, String sFileName) {
		super(7, lTime);
		m_sFileName = sFileName;
	}
	
	public String getFileName() {
		return m_sFileName;
	}

}
