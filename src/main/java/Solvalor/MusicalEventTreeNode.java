/*
 * Pairs a MusicalEvent with the leaf track number it was read from; getOriginalTrackNo gives the
 * track the tree groups events by.
 */
package Solvalor;

/**
 * MusicalEventTreeNode, building block of MusicalEventTree. 
 * Stores MusicalEvent and track number.
 */
public class MusicalEventTreeNode {
	MusicalEvent m_me;
	int m_iTrackNo;
	
	public MusicalEventTreeNode(MusicalEvent me, int iTrackNo) {
		m_me = me;
		m_iTrackNo = iTrackNo;
	}

	MusicalEvent getMusicalEvent() {
		return m_me;
	}
	
	int getTrackNumber() {
		return m_iTrackNo;
	}
	
	int getOriginalTrackNo() {
		// A type-0 event is cast to Note, and its own track number overrides the leaf's.
		if (getMusicalEvent().getType() == 0) {
			return ((Note)getMusicalEvent()).getTrackNumber();
		} else {
			return getTrackNumber();
		}
	}
	
	
}
