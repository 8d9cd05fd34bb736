/*
 * Wraps a single signed byte value stamped with a sequence time.
 */
package Solvalor.sequenceItems;

public class TouchItem extends SequenceItem {
    byte m_byValue;
    public TouchItem( long lTime, byte byValue ) {
        super( 23, lTime );
        m_byValue = byValue;
    }

    public byte getValue() {
        return m_byValue;
    }
    
    @Override
    public String toString() {
        return "TOUCH - " +
            "Time: " + m_lTime + ", " +
            "Type: " + m_iType + ", " +
            "TouchValue: " + m_byValue;
    }
}
