package Solvalor;

import java.util.Vector;

/** 
 *   A melody is a Notes set, with added methods for
 *   comparing melodies up to transposition, inversion,
 *   or retrogradation, and with a contour of its notes.
 */


public class Melody extends NoteSet {

	Contour m_contour;
    
	/**
	 *	Creates a Melody object with the notes in given
	 *	vector.
	 */
	public Melody(Vector vNotes) {
		super(vNotes);
		// The contour is computed once, from the notes given here.
		m_contour = new Contour(vNotes);
	}
	
	/**
	 *	Returns the Contour of this melody.
	 */
	public Contour getContour() {
		return m_contour;
	}
		
    /**
     * Returns true if the given melody (as sequence of
     * pitch classes) is retrograde with the current
     * melody, up to transposition.
     **/
    public boolean isRetrograde(Melody melody) {
        
            // First we test if the melodies have the same length
       if (m_vNotes.size() == 0 || m_vNotes.size() != melody.m_vNotes.size()) {
            return false;
       }
       Vector<PitchClass> vPCTest = melody.transposeToZero();
       // Both transpositions run only after the melodies are known to be non-empty and of
       // equal length.
       Vector<PitchClass> vPCThis = transposeToZero();
       
       if (m_vNotes.size() != vPCTest.size()) {
            return false;
       }
       
       boolean bIsSame = true; // boolean to test whether the melodies are the same
       for (int i = 0; i <= vPCTest.size()-1; i++) {
           if ((vPCThis.get(vPCThis.size()-1-i).getPCNumber()
            - vPCThis.get(vPCThis.size()-1).getPCNumber()
            - vPCTest.get(i).getPCNumber()) % 12 != 0
           ){
               bIsSame = false;
               break;
           }
       }
       return bIsSame;
    }

    /**
     * Transposes the notes in the melody to start with
     * the PC 0.
     */
    public Vector<PitchClass> transposeToZero() {
        Vector<PitchClass> vPCs = new Vector<PitchClass>();
        // Each pitch class is measured from the first note. Differences are passed to getPC
        // unreduced, e.g. 2 after 4 gives -2.
        int iTransposition = ((Note) m_vNotes.get(0)).getPCNumber();
        for(int i = 0; i < m_vNotes.size(); i++) {
            vPCs.add( PitchClass.getPC(
               ((Note) m_vNotes.get(i)).getPCNumber() - iTransposition
            ));
        }
        return vPCs;
    }
    
    /**
     * Returns a melody that is the twelve-tone inversion
     * of the melody at the given level.
     */
    public Melody invertMelody(int tLevel) {
        Vector vNewNotes = new Vector();
        for(int i = 0; i < m_vNotes.size(); i++) {
            Note note = (Note) m_vNotes.get(i);
            // (t - pc + 12) % 12, e.g. t = 0 and pc = 4 gives 8. This stays non-negative only for
            // tLevel ≥ -1 when pc ≤ 11. Timing is kept, but only the pitch class carries over to
            // the new note.
            PitchClass pc  = PitchClass.getPitchClass((tLevel - note.getPCNumber() + 12) % 12);
            Vector vNoteProperties = new Vector();
            vNoteProperties.add(pc);
            vNewNotes.add(new Note(note.getStartTime(), note.getEndTime(), vNoteProperties));
        }
        return new Melody(vNewNotes);
    }

}
