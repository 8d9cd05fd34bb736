package Solvalor;

/**
 *  An object that can be represented in the ".seq" format specified by the
 *  Scala tuning file format can implement this interface.
 *   
 *
 */

public interface ScalaWritable {
	
	/** 
	 *  Also separates MIDI data bytes from each other and from their status 
	 *  byte in a Scala file.  They can be separated by multiple spaces, but,
	 *  for the sake of tracking our output, we'll separate them all by a single 
	 *  space.
	 */
	public static final String PARAMETER_SEPARATOR = " ";
	
	/**
	 *  This is the string that will be inserted into Scala text files wherein 
	 *  a separator is required between a Scala keyword and its corresponding 
	 *  parameters (usually used only when there are two tabs between the 
	 *  keyword and its parameters).
	 */
	public static final String KEYWORD_SEPARATOR = "	" + "	";
	
	/**
	 *  Divider code that must be inserted between events in different tracks
	 *  in Scala files.
	 */
	public static final String TRACK_SEPARATOR = "!" + "\n";	

	/**
	 * Returns a string that represents this object in Scala format compatible with
	 * a ".seq" file for use with the Scala tuning program.
	 *  
	 * @return the Scala-compatible textual representation of this object
	 */
	
	public String toScalaString();
	
}
