/*
 * Records a span from one chord number to another together with the primitive lines running
 * through it, and orders spans by start chord, then end chord.
 */
package Solvalor;

import java.util.Collections;
import java.util.Vector;

public class PervasivelyFluentPassage extends ChordSpan implements Comparable{
	Vector/*PrimitiveLine*/ m_vPrimitiveLines;
	public PervasivelyFluentPassage(int iStartChordNumber, int iEndChordNumber,Vector/*PrimitiveLine*/ vPrimitiveLines){
		super(iStartChordNumber,iEndChordNumber);
		// Keeps the caller's vector rather than a copy, so sorting it later also reorders the
		// caller's list.
		m_vPrimitiveLines=vPrimitiveLines;
	}
	public Vector getPrimitiveLines(){
		// Sorts the stored vector in place, so this call and later lookups see the new order; the
		// elements must be Comparable or the sort throws ClassCastException.
		Collections.sort(m_vPrimitiveLines);
		return m_vPrimitiveLines;
	}	
	/**
	 * Linear search for an exact match on both start and end step; returns the first match, or
	 * null if none matches.
	 */
	public PrimitiveLine getPrimitiveLine(int iStartStep,int iEndStep){
		for(int i=0;i<m_vPrimitiveLines.size();++i){
			PrimitiveLine pl=(PrimitiveLine)m_vPrimitiveLines.get(i);
			if((pl.getStartingStep()==iStartStep)&&(pl.getEndingStep()==iEndStep))
				return pl;
		}
		return null;
	}
	public int getStartingChordNumber(){
		return m_iStartChordNumber;
	}
	public int getEndingChordNumber(){
		return m_iEndChordNumber;
	}	
	public String toString(){
		return ("Chord "+m_iStartChordNumber+" connects onward via PFP to chord "+m_iEndChordNumber+".\n");
	}
	/**
	 * Subtracts chord numbers to get a negative, zero or positive result; for example spans 3-7
	 * and 3-5 share a start, compare as 7-5=2, and so the first sorts after.
	 */
	public int compareTo(Object o) throws ClassCastException{
		PervasivelyFluentPassage pfp1=this;
		PervasivelyFluentPassage pfp2=(PervasivelyFluentPassage)o;
		if(pfp2.getStartingChordNumber()==pfp1.getStartingChordNumber())
			return pfp1.getEndingChordNumber()-pfp2.getEndingChordNumber();
		else
			return pfp1.getStartingChordNumber()-pfp2.getStartingChordNumber();
	}
}
