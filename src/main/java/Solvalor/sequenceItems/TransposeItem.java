/*
 * Holds a transposition given either as a degree or as a pitch string, using the same sentinel
 * scheme as TonicItem.
 */
package Solvalor.sequenceItems;

public class TransposeItem extends SequenceItem{
    int m_iDegree = Integer.MAX_VALUE;
    String m_sPitch = "";

    final public static int KEY_INVALID = 0;
    final public static int KEY_DEGREE = 1;
    final public static int KEY_PITCH = 2;

    public TransposeItem( int iTime, int iDegree ) {
        super( 12, iTime );
        m_iDegree = iDegree;
    }

    public TransposeItem( int iTime, String sPitch ) {
        super( 12, iTime );
        m_sPitch = sPitch;
    }
    
    /**
     * Degree is tested first, so the pitch constructor yields KEY_PITCH, and a degree equal to
     * Integer.MAX_VALUE is reported as KEY_PITCH too.
     */
    public int getReturnInfo() {
        if ( m_iDegree == Integer.MAX_VALUE ) {
            return KEY_PITCH;
        } else if ( m_sPitch.equals("") ) {
            return KEY_DEGREE;
        } else {
            return KEY_INVALID;
        }
    }

    public int getDegree() {
        return m_iDegree;
    }

    public String getPitch() {
        return m_sPitch;
    }
}
