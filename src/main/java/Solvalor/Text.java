package Solvalor;

/**
 *	Text class contains one piece of text.  
 *  Background:   In Scala a text can be assigned for a certain time.
 *  This class represents each such occurance of a text.  
 *  <p>
 *  Functions:  Represents one text, having a starting time, with an optional
 *  ending time.   
 *  <p>
 *	Use:    Is used to hold text information.  
 *  <p>
 */
public class Text extends MusicalEvent implements ScalaWritable {

							// (Required) Fields ----------------------
	private String m_sText;

							// (Required) Methods ---------------------
						// Constructors
	public Text(String sText){
		super(4);
		m_sText=sText;
	}
	public Text(String sText, long lStartTime, long lEndTime) {
		super(4, lStartTime,lEndTime);
		m_sText=sText;
	}
	public Text(String sText, long lStartTime) {
		super(4,lStartTime);
		m_sText=sText;
	}
					// Methods 
	public String getText(){
		return m_sText;
	}
	@Override
	public String toString () {
		String sOut="";
		sOut= super.toString() + "; TEXT - Text: " + getText();
		return sOut;
	}
	// Returns string shortly describing contents and position with scala syntax
	@Override
	public String toScalaString() {
		// The text follows the keyword as is, with no quoting or escaping; a null text prints as
		// "null".
		String sOut= getStartTime() + "\t\t" + "text" +" "+  getText() + "\n";
		return sOut;		
	}
}
