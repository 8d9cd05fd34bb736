/*
 * A JPanel list row that carries a ChordSpan, either passed in or built from start and end chord
 * numbers.
 */
package Solvalor.gui;

import Solvalor.ChordSpan;

import javax.swing.JPanel;

public class PFPListItem extends JPanel 
{
	ChordSpan m_chordSpan;
	
    public PFPListItem(ChordSpan chordSpan) 
    { m_chordSpan = chordSpan;
    }
    
    public PFPListItem(int iStartChordNo, int iEndChordNo) 
    { 
    	m_chordSpan = new ChordSpan(iStartChordNo, iEndChordNo);
    }
    ChordSpan getChordSpan() { return m_chordSpan; }

}
