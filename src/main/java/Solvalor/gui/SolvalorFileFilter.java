package Solvalor.gui;

import java.io.File;
import java.util.Vector;
import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter that accepts folders and the files whose extension was added.
 */
public class SolvalorFileFilter extends FileFilter
{
	private Vector<String> m_vExtensions = new Vector<String>();
	private String m_sDescription = "";

	/**
	 * Accepts files ending in "." and this extension, ignoring case.
	 * @param sExtension the extension, without the dot
	 */
	public void addExtension( String sExtension )
	{
		m_vExtensions.add( sExtension.toLowerCase() );
	}

	public void setDescription( String sDescription )
	{
		m_sDescription = sDescription;
	}

	@Override
	public String getDescription()
	{
		return m_sDescription;
	}

	@Override
	public boolean accept( File file )
	{
		if ( file.isDirectory() )
			return true;
		String sName = file.getName().toLowerCase();
		for ( String sExtension : m_vExtensions )
			if ( sName.endsWith( "." + sExtension ) )
				return true;
		return false;
	}
}
