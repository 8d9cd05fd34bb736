/*
 * Holds a tonic event given either as a scale degree or as a pitch name. Each constructor fills
 * one of these and leaves the other at its sentinel, Integer.MAX_VALUE or an empty string.
 */
package Solvalor.sequenceItems;

public class TonicItem extends SequenceItem{
    int m_iDegree = Integer.MAX_VALUE;
    String m_sPitch = "";

    final public static int TONIC_INVALID = 0;
    final public static int TONIC_DEGREE = 1;
    final public static int TONIC_PITCH = 2;
        
    public TonicItem( long lTime, int iDegree ) {
        super( 25, lTime );
        m_iDegree = iDegree;
    }

    public TonicItem( long lTime, String sPitch ) {
        super( 25, lTime );
        m_sPitch = sPitch;
    }
    
    /**
     * The degree sentinel is tested first, so an item built with degree Integer.MAX_VALUE reports
     * TONIC_PITCH with an empty pitch.
     */
    public int getReturnInfo() {
        if ( m_iDegree == Integer.MAX_VALUE ) {
            return TONIC_PITCH;
        } else if ( m_sPitch.equals("") ) {
            return TONIC_DEGREE;
        } else {
            return TONIC_INVALID;
        }
    }

    public int getDegree() {
        return m_iDegree;
    }

    public String getPitch() {
        return m_sPitch;
    }
        
    @Override
    public String toString() {
        return "TONIC (Meta) - " +
        "Time: " + m_lTime + ", " +
        "Type: " + m_iType + ", " +
        "Degree: " + getDegree() + ", " +
        "Pitch: " + getPitch();
    }
}
