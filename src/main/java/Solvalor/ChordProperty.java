package Solvalor;

/**
 * To be added to info in a Chord from sources other than its Notes.
 */

public class ChordProperty {
    /**
     * Chord casts each property by this code, so the code must match the property's subclass.
     */
    public static final int TONICIZATION = 0;
    public static final int CHORD_SYMBOL = 1;
    public static final int FIGURED_BASS_SYMBOL = 2;
    int m_iType;

    ChordProperty(int iType) {
        m_iType = iType;
    }

    public int getType() {
        return m_iType;
    }

}
