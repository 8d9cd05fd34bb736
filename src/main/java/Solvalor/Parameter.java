/*
 * Represents a numbered parameter with an integer value as a timed musical event, passing 1 to
 * MusicalEvent along with optional start and end times. It renders either a debug line appended to
 * the event's own text, or a tab-separated line.
 */
package Solvalor;

public class Parameter extends MusicalEvent{
	private byte m_byParameterNo;
	private int m_iValue;
	public Parameter (byte byParameterNo, int iValue){
		super(1);
		m_byParameterNo=byParameterNo;
		m_iValue=iValue;
	}
	public Parameter (byte byParameterNo, int iValue, long lStartTime, long lEndTime){
		super(1, lStartTime, lEndTime);
		m_byParameterNo=byParameterNo;
		m_iValue=iValue;
	}
	public Parameter (byte byParameterNo, int iValue, long lStartTime){
		super(1, lStartTime);
		m_byParameterNo=byParameterNo;
		m_iValue=iValue;
	}
	public byte getParameterNo(){
		return m_byParameterNo;
	}
	public int getValue(){
		return m_iValue;
	}
	public String toString(){
		String sOut="";
		sOut=super.toString()+"; PARAMETER - ParameterNo: "+getParameterNo()+", "+"Value: "+getValue();
		return sOut;		
	}
	public String toScalaString(){
		// The start time, the word parameter, its number and its value, ended by a newline so that
		// successive events can be joined one after another.
		String sOut=(getStartTime()+"\t\t"+"parameter"+" "+getParameterNo()+" "+getValue()+"\n");
		return sOut;		
	}
}
