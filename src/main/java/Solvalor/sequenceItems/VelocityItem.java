/*
 * Holds one key-velocity setting at a sequence time and can render itself as a text line through
 * ScalaWritable.
 */
package Solvalor.sequenceItems;

import Solvalor.ScalaWritable;

public class VelocityItem extends SequenceItem implements ScalaWritable {
    byte m_byKeyVelocity;
    public VelocityItem( long lTime, byte byKeyVelocity ) {
        super( 13, lTime );
        m_byKeyVelocity = byKeyVelocity;
    }

    public byte getKeyVelocity() {
        return m_byKeyVelocity;
    }
    
    @Override
    public String toString() {
        return "VELOCITY(Sequence Param) - " +
            "Time: " + m_lTime + ", " +
            "Type: " + m_iType + ", " +
            "KeyVelocity: " + m_byKeyVelocity;
    }

    public String toScalaString() {
        // Writes the start time, two tab characters, the word velocity, a space, the byte value
        // and a newline; a negative byte prints with its minus sign.
        String sOut = getStartTime() + "\t\t" + "velocity" + " " + getKeyVelocity() + "\n";
        return sOut;
    }
}
