/*
 * Pairs a comment's text with a line number; toString gives a labelled form with both, while
 * toScalaString returns the text alone.
 */
package Solvalor;

public class Comment implements ScalaWritable{
	int m_iLineNumber;
	String m_sComments;
	
	public Comment(int iLineNumber, String sComments){
		m_iLineNumber = iLineNumber;
		m_sComments = sComments;
	}
	
	public int getLineNumber(){
		return m_iLineNumber;		
	}
	
	public String getComments(){
		return m_sComments;
	}
	
	public String toString(){
		return "COMMENT - Line: " + m_iLineNumber + "\nComment Contents: " + m_sComments + "\n";
	}
	
	public String toScalaString(){
		return m_sComments;
	}
}
