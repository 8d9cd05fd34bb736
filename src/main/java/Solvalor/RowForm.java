package Solvalor;

import java.util.Arrays;
import java.util.Vector;

/**
 * Modeling the different forms of the rows
 *
 */
public class RowForm extends ToneRow{
	
	private PitchClass[] pitchClasses; // standard pitch class collection
	private byte[] rowform; // array of PCs in numbers
	private String permu; // permutation type: P, I, R, RI
	private byte trans; // transposition 0-11
	
	/**
	 * Initializes a row form by passing in the row's name, transposition, and PC collection
	 * @param permutation
	 * @param tLevel
	 * @param collection
	 */
	protected RowForm(String permutation, int tLevel, PitchClass[] collection){
		
		super (new Vector(Arrays.asList(collection)));
		permu = permutation;
		trans = (byte)tLevel;
		
		// rowform keeps the pitch-class numbers of the collection as passed in, before any
		// transformation. getRowForm and getRowFormAsVector rebuild from it, not from the
		// transformed row.
		rowform = new byte[collection.length];
		pitchClasses = new PitchClass[collection.length];
		
		for (int i = 0; i < collection.length; i++){
			
			rowform[i] = collection[i].getPCNumber();	
		}
		
		// Only the exact strings P, I, R and RI are matched.
		if (permu.equals("P")){
			// P and R transpose by (12 - tLevel) % 12, which stays in 0-11 for tLevel 0-11: tLevel
			// 3 transposes by 9, and tLevel 0 by 0.
			pitchClasses = (PitchClass[])super.transposeSet((12 - tLevel) % 12).getSet().toArray(pitchClasses);	
		} else
		if (permu.equals("I")){
			pitchClasses = (PitchClass[])super.invertSet(tLevel).getSet().toArray(pitchClasses);
		} else		
		if (permu.equals("R")){  
			// R and RI copy the transformed set into pitchClasses in reverse order.
			Vector retrograde = super.transposeSet((12 - tLevel) % 12).getSet();
			for (int i = 0; i< retrograde.size(); i++){
				pitchClasses[i] = (PitchClass)retrograde.get(retrograde.size() - 1 - i);	
			}
		} else		
		if (permu.equals("RI")){  
			Vector retrogradeInversion = super.invertSet(tLevel).getSet();
			for (int i = 0; i < retrogradeInversion.size(); i++){
				pitchClasses[i] = (PitchClass)retrogradeInversion.get(retrogradeInversion.size() -1 - i);
			}
		} 			
		super.setRow(new Vector(Arrays.asList(pitchClasses)));					
	}
	
	
	/**
	 * get the type of permutation, P when it is prime, RI when it is retrograde inversion and so on
	 * @return type of permutation
	 */
	public String getType(){
		return permu;
	}
	
	/**
	 * get the transposition level of the row
	 * @return transposition level of the row
	 */
	public byte getTransposition(){
		return trans;
	}
	
	/**
	 * Returns the row form inputed
	 * @return the row form inputed
	 */
	public PitchClass[] getRowForm(){
		PitchClass[] pcrow = new PitchClass[rowform.length];
		for (int i = 0; i < rowform.length; i++){
			pcrow[i] = PitchClass.getPitchClass(rowform[i]);
		}
		return pcrow;
	}
	
	/**
	 * Returns the row form as a vector
	 * @return the row form as a vector
	 */
	public Vector getRowFormAsVector(){
		Vector vPCs = new Vector();
		for (int i = 0; i< rowform.length; i++){
			vPCs.add(PitchClass.getPitchClass(rowform[i]));
		}
		return vPCs;
	}
	
	
	/**
	 * A string representation of the permutation
	 */
	public String toString(){
		return permu + trans;
	}
	
	/**
	 * Check to see whether or not the two row forms are the same
	 * @param rf the other row form to check
	 * @return whether or not the two row forms are the same
	 */
	public boolean sameRowForm(RowForm rf){
		
		boolean same = true;
		
		for (int i = 0; i <rowform.length; i++){
			// Pitch-class numbers are compared position by position over this row's length,
			// stopping at the first difference.
			if (getRowForm()[i].getPCNumber() != rf.getRowForm()[i].getPCNumber()){
				same = false;
				break;
			} else {
				same = true;
			}
		}
		return same;
	}
}
