/*
 * A list-row panel that keeps its Note, so a row can be traced back to its note. Each getter reads
 * from that note.
 */
package Solvalor.gui;

import Solvalor.Note;

import javax.swing.JPanel;

public class NoteListItem extends JPanel
{
    Note m_note;

    public NoteListItem( Note note )
    {
        m_note = note;
    }

    Note getNote()
    {
        return m_note;
    }

    String getPCName()
    {
        return m_note.getPCName();
    }

    int getPCNumber()
    {
        return m_note.getPCNumber();
    }

    String getNoteName()
    {
        return m_note.getCorrectlySpelledMidiPitchName();
    }

}
