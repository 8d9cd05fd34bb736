/*
 * Stores a note's loudness as a MIDI-style velocity byte and converts between that velocity, the
 * ten dynamic markings PPPP to FFFF, and a percentage scale where 100 percent means velocity 90.
 * Markings map to fixed velocities spaced 12 apart, and reading a marking back rounds any velocity
 * down to the nearest of those steps.
 */
package Solvalor;

/**
 * DynamicLevel is a NoteProperty that returns a midi velocity embodying a classical dynamic marking, such as PPPP, PP, MF...
 *
  */
public class DynamicLevel extends NoteProperty
{
	public static final byte DEFAULT_VELOCITY = 64;
	byte m_byVelocity;
	/**
	 * Spaced 12 apart starting from 8, so each marking value equals step*12+8;
	 * getDynamicMarkingValue relies on this.
	 */
	public static final byte 	PPPP=8,
								PPP=20,
								PP=32,
						 		P=44,
						 		MP=56,
						 		MF=68,
						 		F=80,
						 		FF=92,
						 		FFF=104,
						FFFF=116;

	
	public DynamicLevel( byte byVelocity )
	{
		super( 6 );
		m_byVelocity = byVelocity;
	}

	// Maps a dynamic marking to a fixed velocity; unknown markings get the default velocity.
	public DynamicLevel( String sDynamicMarking )
	{
		super( 6 );
		// Matching is whole-string and case-insensitive, so "mf" yields 68.
		if ( sDynamicMarking.compareToIgnoreCase("PPPP" ) == 0 ) {
			m_byVelocity = PPPP;
		}
		else if ( sDynamicMarking.compareToIgnoreCase("PPP")  == 0 ) {
			m_byVelocity = PPP;
		}
		else if ( sDynamicMarking.compareToIgnoreCase("PP")  == 0 ) {
			m_byVelocity = PP;
		}
		else if ( sDynamicMarking.compareToIgnoreCase("P")  == 0 ) {
			m_byVelocity = P;
		}
		else if ( sDynamicMarking.compareToIgnoreCase("MP")  == 0 ) {
			m_byVelocity = MP;
		}
		else if ( sDynamicMarking.compareToIgnoreCase("MF")  == 0 ) {
			m_byVelocity = MF;
		}
		else if ( sDynamicMarking.compareToIgnoreCase("F")  == 0 ) {
			m_byVelocity = F;
		}
		else if ( sDynamicMarking.compareToIgnoreCase("FF")  == 0 ) {
			m_byVelocity = FF;
		}
		else if ( sDynamicMarking.compareToIgnoreCase("FFF")  == 0 ) {
			m_byVelocity = FFF;
		}
		else if ( sDynamicMarking.compareToIgnoreCase("FFFF")  == 0 ) {
			m_byVelocity = FFFF;
		}
		else {
			m_byVelocity = DEFAULT_VELOCITY;
		}
	}
	
	public byte getVelocity()
	{ 
		return m_byVelocity;
	}
	
	public static byte getVelocityFromPercentageOf90( float fPercentage )
	{
		// Example: 80 percent gives 72.0, and 53 percent gives 47.7, which rounds to 48.
		float fReturn = fPercentage / 100.0F * 90.0F;
		return (byte) Math.round( fReturn );
	}


	public static float getPercentageOf90FromVelocity( byte byVelocity )
	{
		// Example: velocity 72 gives 80.0, and 127 gives about 141.1.
		float fReturn = ( (float) byVelocity / 90.0F ) * 100.0F;
		return fReturn;
	}


			
    public byte getDynamicMarkingValue()
    {
	    // Integer division picks the 12-wide band, and the cap of 9 folds every velocity from 108
	    // up into FFFF; velocity 64 gives 5*12+8=68 (MF), and 127 gives 116.
	    int iDynamicMarkingValue = Math.min( m_byVelocity/12, 9 ) * 12 + 8;
	    return ( (byte) iDynamicMarkingValue );
    }
    
	public String getDynamicMarking()
	{ 
		switch( getDynamicMarkingValue() )
		{
		    case PPPP: return "PPPP";
	    	case PPP: return "PPP";
	    	case PP: return "PP";
	    	case P: return "P";
	    	case MP: return "MP";
	    	case MF: return "MF";
	    	case F: return "F";
	    	case FF: return "FF";
	    	case FFF: return "FFF";
	    	case FFFF: return "FFFF";
    		// Reached only when the band is negative, which needs a velocity of -12 or lower.
    		default: return "MF"; 
	    }
	}


	// testing
	public static void main( String[] args )
	{
		// 80%
		byte bVelocity = DynamicLevel.getVelocityFromPercentageOf90( 80 );
		System.out.println( bVelocity );
		float fPercent = DynamicLevel.getPercentageOf90FromVelocity( bVelocity );
		System.out.println( fPercent );
		
		// 53%
		bVelocity = DynamicLevel.getVelocityFromPercentageOf90( 53 );
		System.out.println( bVelocity );
		fPercent = DynamicLevel.getPercentageOf90FromVelocity( bVelocity );
		System.out.println( fPercent );
	
		// maximum velocity
		fPercent = DynamicLevel.getPercentageOf90FromVelocity( (byte) Byte.MAX_VALUE );
		System.out.println( fPercent );
		bVelocity = DynamicLevel.getVelocityFromPercentageOf90( fPercent );
		System.out.println( bVelocity );
	}


}	// End class DynamicLevel
