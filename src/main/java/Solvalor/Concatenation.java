package Solvalor;

import edu.solbetix.solvalor.dllayers.Chords;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

/*
 TODO:
 1. Fix everything to skip layer 0 (ugh!)
 2. Fix loading of scl files to take this into account:
    WRONG:
	0	0	0	0	0	0	0	0
	1	0	0	0	0	0	0	0
	2	0	0	0	0	0	0	0
	3	0	0	0	0	0	0	0
	4	0	0	0	0	0	0	0
	RIGHT.
	0	1	2	3	4	
	0	0	0	0	0	0
	0	0	0	0	0	1
	0	0	0	0	0	2
	0	0	0	0	0	3
	0	0	0	0	0	4
 
 */
public class Concatenation{
	/**
	 * Layer 0 holds every chord, and each later layer holds chords from it. m_vDiatonicLattices
	 * keeps one lattice per layer at the same index.
	 */
	Vector m_vConcatenation = new Vector();
	Vector<DiatonicLattice> m_vDiatonicLattices = new Vector<DiatonicLattice>();
	
	public Concatenation(Vector vConcatenation){
		m_vConcatenation = vConcatenation;
		createDiatonicLattices();
	}
	
	// Derives the level of each chord from the layer data, chords not
	// listed there stay at level 0.
	public Concatenation(Vector vChords, Chords dll) {
		List<Chords.Chord> alChord = dll.getChord();
		int[] iaLevelsOfChords = new int[vChords.size()];
		
		int iPrevChordIndex = -1;
		for (int i=0; i<alChord.size(); i++) {
			// Every start time in dll must match a chord in vChords. A -1 index here would throw
			// on the next lines.
			int iCurrentChordIndex = getChordIndexWithStartTime(vChords,alChord.get(i).getStartTime());
			for (int j=iPrevChordIndex+1;j<iCurrentChordIndex;j++) iaLevelsOfChords[j]=0;
			// getMaxLayerNo counts from 1. For example, 3 gives level 2, so the chord appears in
			// layers 0 to 2.
			iaLevelsOfChords[iCurrentChordIndex] = (int)alChord.get(i).getMaxLayerNo()-1;
			iPrevChordIndex = iCurrentChordIndex;
		}
		for (int i=iPrevChordIndex+1;i<vChords.size();i++) iaLevelsOfChords[i]=0;
		setUpConcatenation(vChords,iaLevelsOfChords);
	}

	// Builds the layers from the deepest level of each chord.
	void setUpConcatenation(Vector vChords, int[] iaLevelsOfChords) {
		m_vConcatenation.add(vChords);
		
		// Compute the total number of layers.
		int iNumberOfLevels = 1;
		for(int i = 0; i < iaLevelsOfChords.length; i++) {
			if(iaLevelsOfChords[i] + 1 > iNumberOfLevels) {
				iNumberOfLevels = iaLevelsOfChords[i] + 1;
			}
		}
		// For each level after 0, get the chords
		// for which iaLevelsOfChords[i] >= that level number.
		for(int i = 1; i < iNumberOfLevels; i++) {
			Vector vNewLevel = new Vector();
			for(int j = 0; j < iaLevelsOfChords.length; j++) {
				if(iaLevelsOfChords[j] >= i) {
					vNewLevel.add(vChords.get(j));
				}
			}
			m_vConcatenation.add(vNewLevel);
		}
		
		createDiatonicLattices();
	}
	
	//chords in concatenation must have synchronized start times
	public static int getChordIndexWithStartTime(Vector<Chord> vChords, long lStartTime){
		for(int i = 0; i < vChords.size(); i++){
			Chord chord = (Chord) vChords.get(i);
			if(chord.getStartTime() == lStartTime){
				return i;
			}		}
		return -1;
	}
	
	public Concatenation(Vector vChords, int[] iaLevelsOfChords) {
		setUpConcatenation(vChords,iaLevelsOfChords);
	}
	
	// Do not use this method to add a layer if the new layer does not
	// have the same chords as those at the lowest layer.
	public void setConcatenation(Vector vConcatenation) {
		m_vConcatenation = vConcatenation;
		createDiatonicLattices();
	}
	
	// Use this method to append a layer to the bottom.
	public void addLayer(Vector vChords) {
		m_vConcatenation.add(vChords);
		addDiatonicLattice();
	}
	
	public void setLayer(int iLayerNumber, Vector vChords) {
		m_vConcatenation.set(iLayerNumber,vChords);
		setDiatonicLattice(iLayerNumber);
	}
	
	public void insertLayer(int iInsertionPoint, Vector vChords) {
		m_vConcatenation.add(iInsertionPoint,vChords);
		insertDiatonicLattice(iInsertionPoint);
	}
	
	// You should not use this method when iInsertionPoint == 0.
	// Like the current version, the validation accepts only
	// ONE row breaking point.
	// The return value will be a vector of those chord numbers
	// in the layer currently at iInsertionPoint that do not
	// appear in the upper layer.
	public Vector<Integer> validateLayerForInsertion(int iInsertionPoint,int[] rgiOrigChordNumbersForInsertion) {
		Vector<Integer> vMissingChordNos = new Vector<Integer>();
		
		// Inserting after the last layer leaves nothing above to compare against, so the result is
		// empty. Points beyond that give null.
		if(iInsertionPoint == getNumberOfLayers()) {
			return vMissingChordNos;
		}
		if(iInsertionPoint > getNumberOfLayers()) {
			return null;
		}
		
		int[] rgiOrigChordNosAtLayer = getOriginalChordNumbers(iInsertionPoint);
		// May be big-oish in the future:
		for(int i = 0; i < rgiOrigChordNosAtLayer.length; i++) {
			boolean bFound = false;
			for(int j = 0; j < rgiOrigChordNumbersForInsertion.length; j++) {
				if(rgiOrigChordNosAtLayer[i] == rgiOrigChordNumbersForInsertion[j]) {
					bFound = true;
					break;
				}
			}
			if(!bFound) {
				vMissingChordNos.add(new Integer(rgiOrigChordNosAtLayer[i]));
			}
		}
		
		return vMissingChordNos;
	}
	
	public Vector getLayer(int layerNumber) {
		return (Vector)m_vConcatenation.get(layerNumber);
	}
	
	/**
	 * The lattice is removed at the same index so the two vectors stay aligned.
	 */
	public void removeLayer(int layerNumber) {
		if(m_vConcatenation.size() > layerNumber) {
			m_vConcatenation.remove(layerNumber);
			m_vDiatonicLattices.remove(layerNumber);
		} else {
			System.out.println("ERROR: Concatenation.removeLayer - invalid layer number");
		}
	}

	public void addChords(int layerNumber, int[] rgiOriginalChordNo) {
		int nLayers = getNumberOfLayers();

		// Layer 0 cannot be changed here. layerNumber == nLayers appends a new layer instead.
		if( ! (layerNumber > 0 && layerNumber <= nLayers)) {
			System.out.println("ERROR: Concatenation.addChords - invalid layer number");
			return;
		}
		
		Vector<Chord> vNewChords = new Vector<Chord>();
		// This sorts the caller's array in place.
		Arrays.sort(rgiOriginalChordNo);
		for(int i = 0; i < rgiOriginalChordNo.length; i++) {
			vNewChords.add(getChord(0,rgiOriginalChordNo[i]));
		}
		if(layerNumber == nLayers) {
			addLayer(vNewChords);
			return;
		}
		
		Vector<Chord> vExistingChords = getLayer(layerNumber);
		int[] rgiExistingChordNos = getOriginalChordNumbers(layerNumber);
		
		// Going from the highest number down keeps the earlier insertion points valid after each
		// insert. Chords that share an insertion point still end up in ascending order.
		for(int i = rgiOriginalChordNo.length-1; i >= 0; i--) {
			// binarySearch needs rgiExistingChordNos ascending, which holds while the layer keeps
			// base-layer order.
			int iInsertionPoint = Arrays.binarySearch(rgiExistingChordNos, rgiOriginalChordNo[i]);
			if(iInsertionPoint < 0) {
				// Decodes binarySearch's negative result, e.g. -3 gives index 2. Chord numbers
				// already present are skipped.
				iInsertionPoint = -(iInsertionPoint + 1);
				vExistingChords.insertElementAt(getChord(0,rgiOriginalChordNo[i]), iInsertionPoint);
			}
		}
		
		setLayer(layerNumber, vExistingChords);
	}
	
	
	/**
	 * Removal uses equals. An emptied layer is deleted and true is returned, because the numbers
	 * of the later layers then drop by one.
	 */
	public boolean removeChords(int layerNumber, Vector<Chord> vChord){
		Vector<Chord> vExistingChords = getLayer(layerNumber);
		
		vExistingChords.removeAll(vChord);
		
		if(vExistingChords.size() == 0) {
			removeLayer(layerNumber);
			return true;
		}
		
		setLayer(layerNumber,vExistingChords);
		return false;
	}
	
	public void removeLayers(Vector<Integer> vLayerNumbersToBeRemoved) {
		// Layers are removed from the highest number down so the
		// remaining numbers stay valid.
		int[] rgiLayerNumbersToBeRemoved = new int[vLayerNumbersToBeRemoved.size()];

		for(int i = 0; i < vLayerNumbersToBeRemoved.size(); i++) {
			int iLayerNoRemoved = (vLayerNumbersToBeRemoved.get(i)).intValue();
			rgiLayerNumbersToBeRemoved[i] = iLayerNoRemoved;
		}
		
		Arrays.sort(rgiLayerNumbersToBeRemoved);
		for(int i = rgiLayerNumbersToBeRemoved.length-1; i >= 0; i--) {
			removeLayer(rgiLayerNumbersToBeRemoved[i]);
		}
	}
	
	public Vector<Vector<ChordSpan>> getPFPChordSpansForAllLayers() {
		Vector<Vector<ChordSpan>> vChordSpanLayers = new Vector<Vector<ChordSpan>>();
		
		int nLayers = getNumberOfLayers();
		for(int iLayer = 0; iLayer < nLayers; iLayer++) {
			Vector<ChordSpan> vChordSpan = getDiatonicLattice(iLayer).getPFPChordSpans();
			vChordSpanLayers.add(vChordSpan);
		}
		
		return vChordSpanLayers;
	}
	
	/*
	 * Get a list of original chord numbers (based on the selection in the original
	 * diatonic lattice), corresponding to the provided iLevel.
	 */
	public int[] getOriginalChordNumbers(int iLevel) {
		// Chords are matched to the base layer by start time. A chord with no match gets 0, and
		// with duplicate start times the last match wins.
		Vector vOriginalLayer = (Vector)m_vConcatenation.get(0); // Base layer
		Vector vLayer = getLayer(iLevel); // Selected layer
		
		int[] iaChordNumbers = new int[vLayer.size()];
		
		// Compare start times.
		for(int i = 0; i < vLayer.size(); i++) {
			long lStartTime = ((Chord)vLayer.get(i)).getStartTime();
			for(int j = 0; j < vOriginalLayer.size(); j++) {
				if(lStartTime == (((Chord)vOriginalLayer.get(j))).getStartTime()) {
					iaChordNumbers[i] = j;
				}
			}
		}
		
		return iaChordNumbers;
	}
	
	public DiatonicLattice getDiatonicLattice(int iLevel) {
		return m_vDiatonicLattices.get(iLevel);
	}
	
	public Chord getChord(int layerNumber, int indexNumber){
		return (Chord)((Vector)m_vConcatenation.get(layerNumber)).get(indexNumber);
	}
	
	public int getNumberOfLayers(){
		return m_vConcatenation.size();
	}
	
	public int getSizeOfLayer(int layerNumber){
		return ((Vector)m_vConcatenation.get(layerNumber)).size();
	}
	
	/**
	 * Searches from the highest layer down. Also returns 0 when the chord is in no layer.
	 */
	public int getDeepestLayerForChord(int iOriginalChordNo) {
		for(int i = getNumberOfLayers()-1; i >= 0; i--) {
			int[] iaChordNumbers = getOriginalChordNumbers(i);
			for(int j = 0; j < iaChordNumbers.length; j++) {
				if(iOriginalChordNo == iaChordNumbers[j]) {
					return i;
				}
			}
		}
		return 0;
	}
	
	private void addDiatonicLattice() {
		// Uses the current lattice count as the layer index, so the layer must be added to
		// m_vConcatenation first.
		DiatonicLattice dl = createDiatonicLattice(m_vDiatonicLattices.size());
		m_vDiatonicLattices.add(dl);
	}
	
	private void setDiatonicLattice(int iLayerNumber) {
		DiatonicLattice dl = createDiatonicLattice(iLayerNumber);
		m_vDiatonicLattices.set(iLayerNumber,dl);
	}
	
	private void insertDiatonicLattice(int iInsertionPoint) {
		DiatonicLattice dl = createDiatonicLattice(iInsertionPoint);
		m_vDiatonicLattices.add(iInsertionPoint,dl);
	}
	
	private void createDiatonicLattices() {
		m_vDiatonicLattices.clear();
		for(int i = 0; i < m_vConcatenation.size(); i++) {
			DiatonicLattice dl = createDiatonicLattice(i);
			m_vDiatonicLattices.add(dl);
		}
	}
	
	private DiatonicLattice createDiatonicLattice(int iLevel) {
		Vector vLayer = (Vector)m_vConcatenation.get(iLevel);
		Vector vDiatonicLattice = new Vector();
		
		// TODO: Use Staff#getStepNames()[(Note)n.getStepClassNumber()]

		// Initialize diatonic steps in vDiatonicLattice.
		for(int i = 0; i < 7; i++) {
			Vector vDiatonicStep = new Vector(vLayer.size());
			for(int j = 0; j < vLayer.size(); j++) {
				vDiatonicStep.add(null);
			}
			vDiatonicLattice.add(vDiatonicStep);
		}
		
		// For each chord in the current layer:
		// Fill out vDiatonicLattice.
		for(int i = 0; i < vLayer.size(); i++) {
			Vector vNotes = ((Chord)vLayer.get(i)).getNotes();
			for(int j = 0; j < vNotes.size(); j++) {
				// If a chord has two notes of the same step class, the later note overwrites the
				// earlier one.
				int iStepClassNumber = (((Note)vNotes.get(j)).getStepClassNumber());
				((Vector)vDiatonicLattice.get(iStepClassNumber)).set(i,(Note)vNotes.get(j));
			}
		}
		
		return new DiatonicLattice(vDiatonicLattice,getOriginalChordNumbers(iLevel));
	}
}
