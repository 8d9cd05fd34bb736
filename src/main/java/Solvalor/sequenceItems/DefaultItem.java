/*
 * A type-1 sequence entry holding a file name. toScalaString writes it as one line, so time 0 and
 * file "a" give "0\t\tdefault a" followed by a newline.
 */
package Solvalor.sequenceItems;

import Solvalor.ScalaWritable;

public class DefaultItem extends SequenceItem
	implements ScalaWritable {
	
	String m_sFileName;

	public DefaultItem(long lTime, String sFileName) {
		super(1, lTime);
		m_sFileName = sFileName;
	}
	
	public String getFileName() {
		return m_sFileName;
	}
	
	public String toString() {
		return "DEFAULT - " + "Time: " + m_lTime + ", Type: " + m_iType +
		       ", FileName: " + getFileName();
	}

	public String toScalaString() {
		String sOut = getStartTime() + "\t\t" + "default" + " "
		                              + getFileName() + "\n";
		return sOut;
	}
}
