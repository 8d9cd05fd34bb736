/*
 * Gathers the string constants for the application's commands and the texts of their menu items.
 * The command values are grouped as usage, file, lattice and archetype commands, and each label
 * constant is named after the command it shows.
 */
package Solvalor;

public class Command{
	// USAGE COMMANDS
	
	public static final String USAGE = "USAGE";
	public static final String ABOUT = "ABOUT";
	public static final String EXIT = "EXIT";	
	
	// FILE COMMANDS
	
	public static final String OPEN = "OPEN";
	public static final String SAVE = "SAVE";
	public static final String EXPORT = "EXPORT";
	
	// LATTICE COMMANDS
	
	public static final String ROTATE = "ROTATE";	
	/**
	 * Some command values contain a space, so they have to be matched as whole strings, not split
	 * into words.
	 */
	public static final String SET_CONCAT = "SET CONCAT";
	public static final String SHOW_LINES = "SHOW LINES";
	
	// ARCHETYPE COMMANDS
	
	public static final String FIND_PFPS = "FIND PFPS";
	public static final String FIND_LINES = "FIND LINES";
	
	//menu items
	
	public static final String USAGE_LABEL = "Usage...";
	public static final String ABOUT_LABEL = "About...";
	public static final String EXIT_LABEL = "Exit";
	public static final String OPEN_LABEL = "Open...";
	public static final String SAVE_LABEL = "Save as...";
	public static final String EXPORT_LABEL = "Export lattice data...";
	public static final String ROTATE_LABEL = "Rotate lattice";
	public static final String SET_CONCAT_LABEL = "Set concatenation...";
	public static final String SHOW_LINES_LABEL = "Show P/N Lines...";
	
}
