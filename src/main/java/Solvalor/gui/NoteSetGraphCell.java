package Solvalor.gui;

import Solvalor.Note;
import Solvalor.NoteSet;

import java.util.Vector;

import org.jgraph.graph.DefaultGraphCell;

/**
 * A graph cell that holds a NoteSet. Since the class already extends
 * DefaultGraphCell, the note set is kept as a field.
 */
public class NoteSetGraphCell extends DefaultGraphCell
{
    NoteSet m_noteSet = null;
    NoteSetPanel m_noteSetPanel = null;
    String m_sLabel = "";
    /**
     * Stays null until setXMLId is called.
     */
    String m_sXMLId = null;
    final String LABEL_PREFIX = "Set_";

    public NoteSetGraphCell( Vector<Note> vNotes, String sLabel )
    {
        // The notes are wrapped in a new NoteSet owned by this cell.
        m_noteSet = new NoteSet( vNotes );
        setLabel( sLabel );
    }
    public NoteSetGraphCell( NoteSet noteSet, String sLabel )
    {
        // The given set is stored, not copied, so addNote and removeNote also change the caller's
        // set.
        m_noteSet = noteSet;
        setLabel( sLabel );
    }
    /**
     * The label is also the cell's user object, which JGraph draws as the node's name.
     */
    public void setLabel( String sLabel )
    {
        m_sLabel = sLabel;
        setUserObject( sLabel );
    }
    public void addNote( Vector<Note> vNotes )
    {
        m_noteSet.addNote( vNotes );
    }
    public void addNote( Note note )
    {
        m_noteSet.addNote( note );
    }
    public void removeNote( Note note )
    {
        m_noteSet.removeNote( note );
    }
    void setNoteSetPanel( NoteSetPanel panel )
    {
        m_noteSetPanel = panel;
    }
    Vector getNotes()
    {
        return m_noteSet.getNotes();
    }
    void setXMLId( String sXMLId )
    {
        m_sXMLId = sXMLId;
    }
    String getXMLId()
    {
        return m_sXMLId;
    }
}
