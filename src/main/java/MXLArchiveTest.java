/*
 * Lets the user pick an .mxl file, opens it as a temporary archive and prints its root MusicXML
 * file and associated files. It then lists the files matching a user-entered extension and writes
 * the archive back out compressed as archive.mxl. readTest returns the opened archive so that
 * writeTest can compress the same object. Any exception from either step is printed with its stack
 * trace and ends the run.
 */
import Solvalor.MusicXMLArchive;

import java.io.File;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public class MXLArchiveTest {

  public static void main(String[] args)
{
  //First, prompt the user for a .mxl file.
    JFileChooser chooser = new JFileChooser();
    chooser.setDialogTitle("Open an MXL Archive...");
    int returnVal = chooser.showOpenDialog(null);
    // If the dialog is cancelled or fails, nothing further runs.
    if(returnVal == JFileChooser.APPROVE_OPTION) {

      System.out.println("You chose to open this file: " +
           chooser.getSelectedFile().getName());
	  File MXLFile = chooser.getSelectedFile();
	  try
	  {
	    MusicXMLArchive archive = readTest(MXLFile);
	    // This modal dialog blocks until dismissed, so the read output can be examined before the
	    // archive is written.
	    JOptionPane.showMessageDialog(null,"A pause to examine console output.");
		writeTest(archive);
	  }
	  catch(Exception ex){System.out.println(ex);ex.printStackTrace();}
	  
    } 
}

public static MusicXMLArchive readTest(File MXLFile)
    throws Exception
  {
	MusicXMLArchive archive = 
	  MusicXMLArchive.openTemporaryArchiveFromFile(MXLFile);

	System.out.println("Root XML File " + archive.getRootMusicXMLFile().getName());

	List<File> vFile = archive.getAssociatedFiles();

    if (vFile.size() != 0)
	{
      System.out.println("Other files in archive:");
      for (File file : vFile )
	    System.out.println("     " + file.getName());
	}
	else
	  System.out.println("No other files in archive.");

	//Query the user for a file extension to filter with
	String extensionFilter = JOptionPane.showInputDialog("Enter a file extension to search for:");

	vFile = archive.getFilesWithExtension(extensionFilter);

    if (vFile.size() != 0)
	{
      System.out.println("Files with Extension:" + extensionFilter);
      for (File file : vFile )
	    System.out.println("     " + file.getName());
	}
	else
	{
	  System.out.println("No files with specified extension.");
	}

	return archive;
	
	
  }

  public static void writeTest(MusicXMLArchive archive) throws Exception
{
  // A relative path, so it resolves against the process's current working directory.
  File outFile = new File("archive.mxl");

  archive.compressArchiveToFile(outFile);

  System.out.println("File compressed to: " + outFile.getAbsolutePath());
}
}
