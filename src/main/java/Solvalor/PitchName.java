/*
 * Holds a pitch name string as a NoteProperty, passing 0 to its constructor.
 */
package Solvalor;

public class PitchName extends NoteProperty{
    String m_sName = null;
    public PitchName(String sName){
        super(0);
        m_sName = sName;
    }
    public String getName(){
        return m_sName;
    }
}
