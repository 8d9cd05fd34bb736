/*
 * Models the twelve pitch classes as note properties, each holding a number from 0 to 11 and a
 * sharp-based name. The static factories hand back twelve shared constants, so lookups by number
 * or by name give the same instances. A name is parsed from its letter and accidental suffixes
 * into a number, and that number is then normalised the same way as numeric input. Static helpers
 * give ordered intervals and interval classes, and spell a class relative to a key.
 */
package Solvalor;

import java.util.Vector;

public class PitchClass extends NoteProperty{
	private byte number;
	private String name;
	public static final PitchClass PC_0=new PitchClass(0);
	public static final PitchClass PC_1=new PitchClass(1);
	public static final PitchClass PC_2=new PitchClass(2);
	public static final PitchClass PC_3=new PitchClass(3);
	public static final PitchClass PC_4=new PitchClass(4);
	public static final PitchClass PC_5=new PitchClass(5);
	public static final PitchClass PC_6=new PitchClass(6);
	public static final PitchClass PC_7=new PitchClass(7);
	public static final PitchClass PC_8=new PitchClass(8);
	public static final PitchClass PC_9=new PitchClass(9);
	public static final PitchClass PC_A=new PitchClass(10);
	public static final PitchClass PC_B=new PitchClass(11);	
	/**
	 * Names use sharps only, so the normalised number alone picks the name; for example -1 gives
	 * (-1%12+12)%12=11, named B.
	 */
	public PitchClass(int number){
		super(9);
		this.number=(byte)((number%12+12)%12); //keeps negative numbers in 0..11
		switch((int)this.number){
			case 0:
				name="C";
				break;
			case 1:
				name="C#";
				break;
			case 2:
				name="D";
				break;
			case 3:
				name="D#";
				break;
			case 4:
				name="E";
				break;
			case 5:
				name="F";
				break;
			case 6:
				name="F#";
				break;
			case 7:
				name="G";
				break;
			case 8:
				name="G#";
				break;
			case 9:
				name="A";
				break;
			case 10:
				name="A#";
				break;
			case 11:
				name="B";
		}
	}
	/**
	 * The number comes from parseName, which also sets the name by passing that number to
	 * setPitchClass.
	 */
	public PitchClass(String name){
		super(9);
		parseName(name);
	}
	/**
	 * Used after parsing, so names always come out in sharp spelling; for example "Db" gives 1,
	 * named C#.
	 */
	private void setPitchClass(int number){
		this.number=(byte)((number%12+12)%12); //keeps negative numbers in 0..11
		switch((int)this.number){
			case 0:
				name="C";
				break;
			case 1:
				name="C#";
				break;
			case 2:
				name="D";
				break;
			case 3:
				name="D#";
				break;
			case 4:
				name="E";
				break;
			case 5:
				name="F";
				break;
			case 6:
				name="F#";
				break;
			case 7:
				name="G";
				break;
			case 8:
				name="G#";
				break;
			case 9:
				name="A";
				break;
			case 10:
				name="A#";
				break;
			case 11:
				name="B";
		}
	}
	/**
	 * Normalises first, so every int maps to one of the twelve constants and the trailing null is
	 * never reached.
	 */
	public static PitchClass getPitchClass(int number){
		number=(number%12+12)%12;
		if(number==0) return PC_0;
		if(number==1) return PC_1;
		if(number==2) return PC_2;
		if(number==3) return PC_3;
		if(number==4) return PC_4;
		if(number==5) return PC_5;
		if(number==6) return PC_6;
		if(number==7) return PC_7;
		if(number==8) return PC_8;
		if(number==9) return PC_9;
		if(number==10) return PC_A;
		if(number==11) return PC_B;		
		return null;		
	}
	//wrapper for getPitchClass(int)
	public static PitchClass getPC(int number){
		return getPitchClass(number);
	}	
	/**
	 * Parses into a temporary instance, then returns the shared constant with the same number, so
	 * equivalent names give the identical object.
	 */
	public static PitchClass getPitchClass(String name){
		PitchClass pc=new PitchClass(name);
		if(pc.number==0) return PC_0;
		if(pc.number==1) return PC_1;
		if(pc.number==2) return PC_2;
		if(pc.number==3) return PC_3;
		if(pc.number==4) return PC_4;
		if(pc.number==5) return PC_5;
		if(pc.number==6) return PC_6;
		if(pc.number==7) return PC_7;
		if(pc.number==8) return PC_8;
		if(pc.number==9) return PC_9;
		if(pc.number==10) return PC_A;
		if(pc.number==11) return PC_B;		
		return null;
	}
	
	//spells the pitch class relative to the key's tonic
	public static String getCorrectlySpelledPCName(Key key,int iPCNumber) {
		// A temporary note built from the key's tonic reference and this pitch class lets Note
		// choose the spelling.
		Vector vNoteProperties = new Vector();
		vNoteProperties.add(key.getTonicReference());
		vNoteProperties.add(getPC(iPCNumber));
	    Note note = new Note(vNoteProperties);
	    String sLabel = note.getCorrectlySpelledPitchClassName();
	    return sLabel;
	}
	
	//wrapper for getPitchClass(String)
	public static PitchClass getPC(String name){
		return getPitchClass(name);
	}
	private void setPitchClass(String name){
		parseName(name);
	}	
	public byte getNumber(){
		return number;
	}
	public byte getPCNumber(){
		return number;
	}
	public String getPCName(){
		return name;
	}
	/**
	 * Prints in base 12, so 10 and 11 appear as a and b.
	 */
	public String toString(){
		return Integer.toString(number, 12);
	}
	/**
	 * Both numbers are in 0..11, so adding 12 before the modulo keeps the result in 0..11; for
	 * example from 10 to 2 gives (2-10+12)%12=4.
	 */
	public static int getOrderedPCInterval(PitchClass a, PitchClass b){
		return (b.getPCNumber()-a.getPCNumber()+12)%12;
	}
	/**
	 * Folds ordered intervals above 6 to 12 minus the interval, giving 0..6; for example 8 becomes
	 * 4.
	 */
	public static int getIntervalClass(PitchClass a, PitchClass b){
		int ic=getOrderedPCInterval(a,b);
		if(ic>6)
			return (12-ic);
		else
			return ic;
	}
	public int getIntervalClass(PitchClass a){
		int ic=getOrderedPCInterval(this,a);
		if(ic>6)
			return (12-ic);
		else
			return ic;
	}	
	/**
	 * Takes a PitchClass parameter, so it overloads equals; calls made through an Object-typed
	 * reference use Object.equals instead.
	 */
	public boolean equals(PitchClass a){
		return (number==a.getPCNumber());
	}
	/**
	 * Upper-cases and trims the text, then reads the letter; an unknown letter leaves number at
	 * its previous value, which is 0 for a new instance, and an empty string throws on charAt(0).
	 */
	private void parseName(String name){
		name=name.toUpperCase().trim();
		switch(name.charAt(0)){
			case 'C':
				number=0;
				break;
			case 'D':
				number=2;
				break;
			case 'E':
				number=4;
				break;
			case 'F':
				number=5;
				break;
			case 'G':
				number=7;
				break;
			case 'A':
				number=9;
				break;
			case 'B':
				number=11;
		}
		// A second-character B counts as a flat, since the letter was already read; the running
		// number can go out of range, for example "Cb" gives -1, which setPitchClass turns into
		// 11.
		if(name.length()>1){
			switch(name.charAt(1)){//this is if its, e.g., "C#"
				case '#':
					number++;
					break;
				case 'B':
					number--;
					break;
			}
			// In the third character F and B lower the number by one and # and S raise it by one;
			// from the fourth character on only # and B count, so "Ebb" gives 2.
			if(name.length()>2){
				switch(name.charAt(2)){
					case 'F':
						number--;
						break;
					case '#':
						number++;
						break;
					case 'S':
						number++;
						break;
					case 'B':
						number--;
				}
				for(int i=3;i<name.length();++i){
					switch(name.charAt(i)){
						case '#':
							number++;
							break;
						case 'B':
							number--;
					}
				}				
			}
		}
		setPitchClass(number);
	}

	/**
	 * A leading digit means the whole string is parsed as an integer (throwing
	 * NumberFormatException for text like "1x"); otherwise it is read as a name. "14" normalises
	 * to 2.
	 */
	public static PitchClass parsePitchClass(String sPCNameOrNumber) {
		char c=sPCNameOrNumber.charAt(0);
		if(Character.isDigit(c))
			return PitchClass.getPitchClass(Integer.parseInt(sPCNameOrNumber));
		else
			return PitchClass.getPitchClass(sPCNameOrNumber);
	}
}
