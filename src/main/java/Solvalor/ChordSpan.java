package Solvalor;

/**
 * A ChordSpan represents a continuous range of Chords, <code>Chord</code>s.
 */
public class ChordSpan implements Comparable {
    int m_iStartChordNumber = -1;
    int m_iEndChordNumber = -1;

    /**
     * The arguments may come in either order. They are swapped so the start never exceeds the end.
     */
    public ChordSpan(int iStartChordNumber, int iEndChordNumber) {
        if (iStartChordNumber <= iEndChordNumber) {
            m_iStartChordNumber = iStartChordNumber;
            m_iEndChordNumber = iEndChordNumber;
        } else {
            m_iStartChordNumber = iEndChordNumber;
            m_iEndChordNumber = iStartChordNumber;
        }
    }

    public int getStartChordNumber() {
        return m_iStartChordNumber;
    }

    public int getEndChordNumber() {
        return m_iEndChordNumber;
    }

    @Override
    public String toString() {
        return "Chord Span from " + m_iStartChordNumber + " to " + m_iEndChordNumber + ".\n";
    }

    /**
     * Compare chord spans and determine which is before the other in time: ChordSpans which start first come first; of two starting together, the one that ends first comes first. If two ChordSpans are identical, return 0.
     */
    public int compareTo(Object o) {
        // Throws ClassCastException for anything other than a ChordSpan. Returns 0 only when both
        // the start and the end are equal.
        ChordSpan cs = (ChordSpan) o;
        if (m_iStartChordNumber < cs.m_iStartChordNumber) {
            return -1;
        } else if (m_iStartChordNumber > cs.m_iStartChordNumber) {
            return 1;
        } else {
            if (m_iEndChordNumber < cs.m_iEndChordNumber) {
                return -1;
            } else if (m_iEndChordNumber > cs.m_iEndChordNumber) {
                return 1;
            } else {
                return 0;
            }
        }
    }
}
