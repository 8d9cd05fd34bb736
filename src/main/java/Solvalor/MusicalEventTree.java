package Solvalor;

import java.util.Iterator;

/**
 * MusicalEventTree<br>
 * 
 * A "Segment Tree" with nodes being elements of a class MusicalEvent
 * a segment tree is composed of n leaf nodes and n-1 non-leaf nodes.
 */

public class MusicalEventTree
{
	Sequence m_sequence = null;
	/**
	 * <Number of leaf nodes> = <Number of tracks in sequence> - 1, where 
	 * -1 is for tempo track; 
	 * Set in constructor, dummy in MusicalEventTree().
	 */
	final int m_iNoOfLeaves;
	/**
	 * Depth of tree.
	 */
	final int m_iDepth;
	/**
	 * Index of first leaf 
	 */
	final int m_iIndexOfFirstLeaf;
	/**
	 * Array to store leaf and non-leaf nodes. 
	 * If it is at index i, its parent is at (i-1)/2, its left child is 2i+1, and its right child is 2i+2.
	 * In other words, the depth order represents a heap. 
	 */
	MusicalEventTreeNode[] m_metnTree; 
	/**
	 * Iterator for each leaf/Track
	 */
	Iterator[] m_itaTracks;
	/**
	 * Original track number of the most recently emitted NewTrackEvent.
	 */
	int m_iPrevOriginalTrackNo;

	/**
	 * Precondition: At least one track besides the tempo track.
	 * @param sequenceIn source Sequence
	 */
	public MusicalEventTree(Sequence sequenceIn) {
		m_sequence = sequenceIn;
		m_iNoOfLeaves = m_sequence.getNumberOfTracks() - 1; // exclude tempo track 0
		// Depth is the ceiling of log2 of the leaf count. For example, 5 leaves give depth 3, the
		// first leaf at index 7 and an array of 12. A single leaf gives depth 0, so the root is
		// that leaf.
		m_iDepth = (int)Math.ceil(Math.log(m_iNoOfLeaves)/Math.log(2));
		m_iIndexOfFirstLeaf = (int)Math.pow(2, m_iDepth) - 1;
		final int iSizeOfArray = (int)Math.pow(2, m_iDepth) - 1 + m_iNoOfLeaves; // non-leaf nodes plus leaves
		m_metnTree = new MusicalEventTreeNode[iSizeOfArray];
		m_itaTracks = new Iterator[m_iNoOfLeaves];
		m_iPrevOriginalTrackNo = 0;
		for (int i=0; i < m_iNoOfLeaves; i++ ) {
			// Iterator i serves track i+1, so tempo track 0 never gets a leaf.
			m_itaTracks[i] = m_sequence.getTrack(i+1).iterator();
		}
		intializeTree();
	}
	
	/**
	 * Dummy constructor
	 */
	public MusicalEventTree() {
		// Sequence, array and iterators stay null, so no tree method can run on this instance.
		m_iNoOfLeaves = 0;
		m_iDepth = 0;
		m_iIndexOfFirstLeaf = -1;
		m_iPrevOriginalTrackNo = 0;
	}
	
	/**
	 * Initialize entire tree corresponding to tracks of the sequenceIn
	 */
	void intializeTree() {
		int i;
		for (i=0; i<m_metnTree.length; i++) {
			m_metnTree[i] = null;
		}
		// Update leaf node first
		for (i=1; i<=m_iNoOfLeaves; i++ ) { // skip indice 0, or tempo track
			updateLeafNode(i);
		}
		//From the end, update non-leaf node
		for (i=m_iIndexOfFirstLeaf-1; i>=0; i-- ) { // go backwards, as there is a dependency
			updateNonleafNode(i);
		}
	}
	
	/**
	 * Return the index of the leaf node that corresponds to the track
	 * @param iTrackNo
	 * @return
	 */
	int getArrayIndexOfTrack(int iTrackNo) {
		// Track numbers are 1-based, so track 1 maps to the first leaf.
		return m_iIndexOfFirstLeaf + iTrackNo - 1;
	}
	int getTrackNoFromArrayIndex(int iArrayIndex) {
		return iArrayIndex - m_iIndexOfFirstLeaf + 1;
	}

	/**
	 * Update the leaf node. Points to the first event from an updated iterator. 
	 * @param iTrackNo track number
	 */
	void updateLeafNode(int iTrackNo) {
		if (m_itaTracks[iTrackNo-1].hasNext()) {
			m_metnTree[getArrayIndexOfTrack(iTrackNo)] = new MusicalEventTreeNode((MusicalEvent)m_itaTracks[iTrackNo-1].next(), iTrackNo);
		} else {
			m_metnTree[getArrayIndexOfTrack(iTrackNo)] = null;
		}				
	}
	
	int getLeftChildIndex(int iParentIndex) {
		return 2*iParentIndex + 1;
	}
	int getRightChildIndex(int iParentIndex) { 
		return 2*iParentIndex + 2;
	}
	int getParentIndex(int iChildIndex) { 
		// The root has no parent; -1 stops the climb in updateTree.
		if (iChildIndex <= 0) 
			return -1;
		return (iChildIndex-1)/2;
	}

	/**
	 * Update the node following the event consumption of the track. Climb up  
	 * the tree, and update all the ancestors along the way.
	 * Terminating condition is that index 0 has been updated.
	 */
	void updateTree() {
		// Nothing more to update if root is silent
		if (m_metnTree[0] == null) {
			return;
		}
		// Winners are copied upward by reference, so the root names the leaf that supplied it.
		// Read it before that leaf is replaced.
		final int iOriginalTrackNumber = getRootTrackNumber();
		// either update the next event or set the node as null  
		updateLeafNode(iOriginalTrackNumber);
		// Update all the parental nodes along the way, including root
		int iParentIndex = getParentIndex(getArrayIndexOfTrack(iOriginalTrackNumber));
		// Only the path from the refreshed leaf to the root can change; other subtrees keep their
		// winners.
		while (iParentIndex >= 0) {
			updateNonleafNode(iParentIndex);
			iParentIndex = getParentIndex(iParentIndex);
		}
	}

	private int getRootTrackNumber() {
		return m_metnTree[0].getTrackNumber();
	}

	void updateNonleafNode(int iIndex) {		
		// Terminate if a leaf node.
		if (iIndex >= m_iIndexOfFirstLeaf) {
			return;
		}
		MusicalEventTreeNode metnLeftChild = getLeftChild(iIndex);
		MusicalEventTreeNode metnRightChild = getRightChild(iIndex);
		m_metnTree[iIndex] = compare(metnLeftChild, metnRightChild);
	}

	MusicalEventTreeNode getLeftChild(int iParentIndex) {
		final int iLeftChildIndex = getLeftChildIndex(iParentIndex);
		// Guard array index out of range
		if (iLeftChildIndex >= m_metnTree.length) {
			return null;
		}
		return m_metnTree[iLeftChildIndex];
	}
	
	MusicalEventTreeNode getRightChild(int iParentIndex) {
		final int iRightChildIndex = getRightChildIndex(iParentIndex);
		if (iRightChildIndex >= m_metnTree.length) {
			return null;
		}
		return m_metnTree[iRightChildIndex];		
	}
	
	/**
	 * Compares two musical events that are at the head of leaf iterators. The lower 
	 * original track number wins; within the same track, the earlier start time wins. 
	 * If the start time is tied, an event whose type is not 0 wins.
	 * If there is still a tie, metn1 wins.
	 * @param metn1 First node to compare
	 * @param metn2 Second node to compare
	 * @return The winning node; if both null, return null. 
	 */
	MusicalEventTreeNode compare(MusicalEventTreeNode metn1, MusicalEventTreeNode metn2) {
		if (metn1 == null && metn2 == null) {
			return null;
		}
		if (metn1 == null) {
			return metn2;
		}
		if (metn2 == null) {
			return metn1;
		}
		// getting here means both are non null 
		int iTrackNoOfMetn1 = metn1.getOriginalTrackNo();
		int iTrackNoOfMetn2 = metn2.getOriginalTrackNo();
		// Original track number is checked before time, so events come out grouped by track and
		// time-ordered within each one.
		if (iTrackNoOfMetn1 < iTrackNoOfMetn2) {
			return metn1;
		}
		if (iTrackNoOfMetn1 == iTrackNoOfMetn2) {
			if (metn1.getMusicalEvent().getStartTime() < 
					metn2.getMusicalEvent().getStartTime() ) {
				return metn1;
			}
			if (metn1.getMusicalEvent().getStartTime() == metn2.getMusicalEvent().getStartTime() ) {
				if (metn1.getMusicalEvent().getType() != 0) {
					return metn1;  // metn1 is not type 0
				}
				// getting here, metn1 type 0
				if (metn2.getMusicalEvent().getType() != 0) {
					return metn2;
				}
				// metn2 type 0, metn1 type 0
				return metn1; 
			}
			// metn2 fires first
			return metn2;
		}
		// metn1 has the higher original track number.
		return metn2;
	}
	
	/**
	 * Return the next event. When the original track changes, a NewTrackEvent 
	 * is returned first and the pending event is kept for the next call.
	 */
	public MusicalEvent getNextMusicalEvent() {
		MusicalEvent meNext = checkNextMusicalEvent();
		if (meNext == null) {			
			return null;
		}
		final int iOriginalTrackNo = m_metnTree[0].getOriginalTrackNo();
		// On a track change the tree is not advanced, so the held event is returned on the next
		// call. The counter starts at 0, so the first track is announced unless its number is 0.
		if (m_iPrevOriginalTrackNo != iOriginalTrackNo) {
			meNext = new NewTrackEvent(iOriginalTrackNo);
			m_iPrevOriginalTrackNo = iOriginalTrackNo;
		} else {
			updateTree();
		}
		return meNext;
	}

	/**
	 * Peek the next event
	 * @return Pointer to the next musical event
	 */
	MusicalEvent checkNextMusicalEvent() {
		if (m_metnTree[0] == null) {
			return null;
		}
		return m_metnTree[0].getMusicalEvent();
	}
	
	int getNumberOfTracksCreated() {
		// This is the last announced original track number; it equals a count only when tracks run
		// 1, 2, 3 without gaps.
		return m_iPrevOriginalTrackNo;
	}
}
