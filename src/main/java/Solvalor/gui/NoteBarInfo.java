/*
 * Pairs a note with the series index and item index it sits at. Lookups can match on the index
 * pair alone, or on the note and both indices together.
 */
package Solvalor.gui;

import Solvalor.Note;

public class NoteBarInfo
{
    Note m_note;
    int m_iSeriesIndex;
    int m_iItemIndex;

    public NoteBarInfo( Note note, int iSeriesIndex, int iItemIndex )
    {
        m_note = note;
        m_iSeriesIndex = iSeriesIndex;
        m_iItemIndex = iItemIndex;
    }

    Note getNote()
    {
        return m_note;
    }

    int getSeriesIndex()
    {
        return m_iSeriesIndex;
    }

    int getItemIndex()
    {
        return m_iItemIndex;
    }

    /**
     * Compares only the two indices, ignoring the note, so different notes at the same position
     * match.
     */
    boolean equals( int iSeriesIndex, int iItemIndex )
    {
        if( m_iSeriesIndex == iSeriesIndex && m_iItemIndex == iItemIndex )
            return true;
        else
            return false;
    }

    /**
     * The note is compared by reference, so an equal but separate Note object does not match.
     */
    @Override
    public boolean equals( Object o )
    {
        if( ! ( o instanceof NoteBarInfo ) )
            return false;

        NoteBarInfo noteBarInfo = (NoteBarInfo) o;
        if( m_note == noteBarInfo.m_note && m_iSeriesIndex == noteBarInfo.m_iSeriesIndex && m_iItemIndex == noteBarInfo.m_iItemIndex )
            return true;
        else
            return false;
    }
}
