/*
 * Keeps a list of notes with no repeats, judged by `equals`. After construction and after every
 * change it rebuilds a pitch-class set and a step-class set from that list, so both derived sets
 * match the current notes. `getTransformationTo` labels how this set relates to another by running
 * checks in a fixed order, and each match overwrites the type found before it. The checks are
 * complement, Z-relation, subset, superset and then same abstract set. The last of these also
 * works out a transposition or inversion index mod 12.
 */
package Solvalor;

import java.util.Vector;

public class NoteSet{ //notes should not be repeated, no DISTINCT pitches from same note
	Vector m_vNotes = new Vector(); //pitches should not be repeated	
	/**
	 * Derived from m_vNotes and replaced, not updated, whenever the list changes.
	 */
	PitchClassSet m_pcsPitchClassSet;
	StepClassSet m_scsStepClassSet;
	/**
	 * Keeps only the first occurrence of each element, in input order, because `Vector.contains`
	 * compares by `equals`; an empty vector gives an empty set.
	 */
	public NoteSet(Vector vNotes){
		for(int i=0;i<vNotes.size();++i)
			if(m_vNotes.contains(vNotes.get(i)))
				;
			else
				m_vNotes.add(vNotes.get(i));
		// Both derived sets are built from the list without repeats, not from the argument.
		m_pcsPitchClassSet=new PitchClassSet(m_vNotes);
		m_scsStepClassSet=new StepClassSet(m_vNotes);
	}
	/**
	 * Returns the internal vector itself, so adding to it directly skips the rebuild of the
	 * derived sets.
	 */
	public Vector getNotes(){
		return m_vNotes;
	}
	public void addNote(Note n){
		if(m_vNotes.contains(n))
			return;
		m_vNotes.add(n);
		// Rebuilt after each change so that getPitchClassSet and getStepClassSet reflect the
		// current notes.
		m_pcsPitchClassSet=new PitchClassSet(m_vNotes);
		m_scsStepClassSet=new StepClassSet(m_vNotes);
	}
	/**
	 * Rebuilds the derived sets once, after the loop; repeats inside the argument are also
	 * skipped, because each added note is already in m_vNotes when its copy comes up.
	 */
	public void addNote(Vector<Note> vNote){
		for(int i=0;i<vNote.size();++i){
			Note n=(Note)vNote.get(i);
			if(m_vNotes.contains(n))
				;
			else
				m_vNotes.add(n);
		}
		m_pcsPitchClassSet=new PitchClassSet(m_vNotes);
		m_scsStepClassSet=new StepClassSet(m_vNotes);
	}
	/**
	 * `Vector.remove(Object)` drops the first equal element; a note that is absent leaves the list
	 * as it was, but the derived sets are still rebuilt.
	 */
	public void removeNote(Note n){
		m_vNotes.remove(n);
		m_pcsPitchClassSet=new PitchClassSet(m_vNotes);
		m_scsStepClassSet=new StepClassSet(m_vNotes);
	}
	public PitchClassSet getPitchClassSet(){ //PC-sets are always based on unique pitches
		return m_pcsPitchClassSet;
	}
	public StepClassSet getStepClassSet(){ //scs's are always based on unique pitches
		return m_scsStepClassSet;
	}
	public int length(){
		return m_vNotes.size();
	}
	public NoteSet getLiteralComplement(){
		// Treats the set as a twelve-bit mask and flips its low twelve bits, so bit i is set when
		// pitch class i is absent; for example 0x091 (bits 0, 4 and 7) becomes 0xF6E.
		short ShortComplement=(short)(m_pcsPitchClassSet.set^0xFFF);
		Vector vNotes=new Vector();
		// 4095-2^i has every low bit except bit i, so the masked value equals the original only
		// when bit i is clear; pitch class i is therefore added only in the else branch.
		for(int i=0;i<12;++i)
			if((ShortComplement==(ShortComplement&(short)(4095-Math.pow(2,i)))))
				;
			else{
				// Each new note carries a single PitchClass property.
				Vector vNoteProperties = new Vector();
				vNoteProperties.add(PitchClass.getPitchClass(i));
				vNotes.add(new Note(vNoteProperties));
			}
		return new NoteSet(vNotes);
	}
	public Transformation getTransformationFrom(NoteSet nsOrigin){
		return nsOrigin.getTransformationTo(this);
	}
	/**
	 * Returns type -1 and index -1 when no test matches. Later matches overwrite earlier types, so
	 * the same-abstract-set result wins over subset and superset, and those win over Z-relation
	 * and complement.
	 */
	public Transformation getTransformationTo(NoteSet nsDestination){
		int iType=-1;
		int iIndex=-1;
		PitchClassSet pcsDestination=nsDestination.getPitchClassSet();
		// Recurses from the literal complement to the destination and takes the index it returns;
		// a type 1 result there gives 7, otherwise 6.
		if(m_pcsPitchClassSet.isAbstractComplement(pcsDestination) && !m_pcsPitchClassSet.sameAbstractSet(pcsDestination)){
			iType=6;
			NoteSet nsComplement=getLiteralComplement();
			Transformation transformation=nsComplement.getTransformationTo(nsDestination);
			iIndex=transformation.getIndex();
			if(transformation.getType()==1)
				iType=7;
		}
		// Builds notes from the Z-related set's pitch classes and recurses to find the index; a
		// type 1 result gives 5, otherwise 4.
		if(m_pcsPitchClassSet.isZRelated(pcsDestination)){
			iType=4;
			PitchClassSet pcsZRelated=m_pcsPitchClassSet.getZRelatedSet();
			Vector vNotes=new Vector();
			Vector vPCS=pcsZRelated.getSet();
			for(int i=0;i<vPCS.size();++i){
				Vector vNoteProperties = new Vector();
				vNoteProperties.add(vPCS.get(i));
				vNotes.add(new Note(vNoteProperties));
			}
			NoteSet nsZRelated=new NoteSet(vNotes);
			Transformation transformation=nsZRelated.getTransformationTo(nsDestination);
			iIndex=transformation.getIndex();
			if(transformation.getType()==1)
				iType=5;
		}
		// Only the type is changed here; the index is whatever an earlier branch set, or -1.
		if(m_pcsPitchClassSet.isSubSet(pcsDestination))
			iType=8;
		if(m_pcsPitchClassSet.isSuperSet(pcsDestination))
			iType=9;
		if(m_pcsPitchClassSet.sameAbstractSet(pcsDestination)){
			if(m_pcsPitchClassSet.isInversion()==pcsDestination.isInversion()){ //both transpositions or both inversions of the prime form
				// Type 0 for a plain transposition, raised to 2 when both sets are melodies and
				// the destination is this melody's retrograde.
				iType=0;
				//melodies are additionally checked for retrograde
				if(!(this instanceof Melody && nsDestination instanceof Melody)) ;
				else if(((Melody)this).isRetrograde((Melody)nsDestination)) iType=2;
				int iTranspThis=-1;
				if(m_pcsPitchClassSet.isInversion()) //consider inverting transformation 
					iTranspThis=m_pcsPitchClassSet.getInversionIndexFromPrimeForm();
				else //or compute result of prime-form transposition
					iTranspThis=m_pcsPitchClassSet.getTranspositionFromPrimeForm();
				int iTranspDest=-1;
				if(pcsDestination.isInversion())
					iTranspDest=pcsDestination.getInversionIndexFromPrimeForm();
				else
					iTranspDest=pcsDestination.getTranspositionFromPrimeForm();
				// Destination offset minus this set's offset, normalised to 0..11; for example
				// this at 10 and the destination at 3 give (3-10)%12=-7, then +12=5, then %12=5.
				iIndex=((iTranspDest-iTranspThis)%12+12)%12;	
			}
			else{ //one is an inversion, the other a transposition
				// Type 1 for inversion, or 3 when both sets are melodies and this melody, inverted
				// at index 0, is the destination's retrograde.
				iType=1;
				//melodies are additionally checked for retrograde inversion
				if(!(this instanceof Melody && nsDestination instanceof Melody)) ;
				else if(((Melody)this).invertMelody(0).isRetrograde((Melody)nsDestination)) iType=3;
				int iInvThis=-1;
				if(m_pcsPitchClassSet.isInversion()) //consider inverting transformation
					iInvThis=m_pcsPitchClassSet.getInversionIndexFromPrimeForm();
				else //or compute result of prime-form transposition
					iInvThis=m_pcsPitchClassSet.getTranspositionFromPrimeForm();
				int iInvDest=-1;
				if(pcsDestination.isInversion())
					iInvDest=pcsDestination.getInversionIndexFromPrimeForm();
				else
					iInvDest=pcsDestination.getTranspositionFromPrimeForm();
				// The sum of both offsets mod 12; for example 7 and 9 give (16%12+12)%12=4.
				iIndex=((iInvDest+iInvThis)%12+12)%12;
			}	
		}
		return new Transformation(iType,iIndex);
	}
}
