/*
 * A type-10 sequence entry holding an output file name. toScalaString writes start time, two tabs,
 * "outfile" and the name, so "x" at time 0 gives "0\t\toutfile x\n".
 */
package Solvalor.sequenceItems;

import Solvalor.ScalaWritable;

public class OutFileItem extends SequenceItem
	implements ScalaWritable {
	
	String m_sFileName;

	public OutFileItem(long lTime, String sFileName) {
		super(10, lTime);
		m_sFileName = sFileName;
	}
	
	public String getFileName() {
		return m_sFileName;
	}
	
	public String toString() {
		return "OUTFILE(Sequence Param) - " + "Time: " + m_lTime + ", Type: " + m_iType +
		       ", FileName: " + m_sFileName;
	}

	public String toScalaString() {
		String sOut = getStartTime() + "\t\t" + "outfile" + " "
		                              + getFileName() + "\n";
		return sOut;
	}

}
