package Solvalor;

public class TrackNumber extends NoteProperty {
    byte m_byNumber;    //Track where this note occurred in the original input.

    /**
     * The number is kept exactly as given.
     */
    public TrackNumber(byte byNumber) {
        super(8);
        m_byNumber = byNumber;
    }

    public byte getNumber() {
        return m_byNumber;
    }
}
