/*
 * Records a set relation as a numeric type code plus an index, with an optional user name; the
 * type maps to a short abbreviation which, joined to the index, forms the string form.
 */
package Solvalor;

public class Transformation {
	//member variables
	int m_iIndex = 0;
	int m_iType = 0;
	/**
	 * Stays null until setUserSuppliedName is called and plays no part in the string form.
	 */
	String m_sUserSuppliedName = null;
	
	//constants
	public static final int TRANSPOSITION = 0;
	public static final int INVERSION = 1;
	public static final int RETROGRADE = 2;
	public static final int RETROGRADE_INVERSION = 3;
	public static final int Z_RELATION = 4;
	public static final int INVERTED_Z_RELATION = 5;
	public static final int COMPLEMENT = 6;
	public static final int INVERTED_COMPLEMENT = 7;
	public static final int SUBSET = 8;
	public static final int SUPERSET = 9;
		
	//constructors
	public Transformation(int iType, int iTransformationIndex){
		m_iType = iType;
		m_iIndex = iTransformationIndex;
	}
	
	//accessors
	public int getIndex(){
		return m_iIndex;
	}
	
	public int getType(){
		return m_iType;
	}
	
	public String getUserSuppliedName(){
		return m_sUserSuppliedName;
	}
	
	//mutators
	public void setUserSuppliedName(String sUserSuppliedName){
		m_sUserSuppliedName = sUserSuppliedName;
	}
	
	//methods
	public String getTypeAbbreviation() {
		// Cases mirror the constants above; any other code yields NR.
		switch (m_iType) {
			case 0: return "T";
			case 1: return "I";
			case 2: return "R";
			case 3: return "RI";
			case 4: return "Z";
			case 5: return "ZI";
			case 6: return "C";
			case 7: return "CI";
			case 8: return "Sub";
			case 9: return "Super";
			default: return "NR";			
		}
	}
	
	public String getTransformationAndIndex() {
		// A negative index is dropped: type 3 with index 5 gives RI5, with index -1 gives RI.
		return getTypeAbbreviation() + (getIndex() > -1 ? getIndex() : ""); 
	}
	
	public String toString() {
		return getTransformationAndIndex();
	}
}
