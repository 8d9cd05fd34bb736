/*
 * A type-5 sequence entry pairing a frequency with a degree. toScalaString writes start time, two
 * tabs, "frequency", the frequency and the degree on one line.
 */
package Solvalor.sequenceItems;

import Solvalor.ScalaWritable;

public class FrequencyItem extends SequenceItem 
	implements ScalaWritable {
	
	double m_dFrequency4Degree;
	/**
	 * The one-argument constructor leaves this at 0, so 440.0 at time 0 writes "0\t\tfrequency
	 * 440.0 0\n".
	 */
	int m_iDegree = 0;
	
	public FrequencyItem(long lTime, double dFrequency4Degree) {
		super(5, lTime);
		m_dFrequency4Degree = dFrequency4Degree;
	}
	
	public FrequencyItem(long lTime, double dFrequency4Degree, int iDegree) {
		super(5, lTime);
		m_dFrequency4Degree = dFrequency4Degree;
		m_iDegree = iDegree;
	}
	
	public double getFrequency4Degree() {
		return m_dFrequency4Degree;
	}
	
	public int getDegree() {
		return m_iDegree;
	}
	
	public String toString() {
		return "FREQUENCY(Sequence Param) - " + "Time: " + m_lTime + ", Type: " + m_iType +
		       ", FrequencyForDegree: " + m_dFrequency4Degree +
		       ", Degree: " + m_iDegree;
	}
	
	public String toScalaString() {
		String sOut = getStartTime() + "\t\t" + "frequency" + " "
		                              + getFrequency4Degree() + " "
		                              + getDegree() + "\n";
		return sOut;
	}

}
