package Solvalor;

import Solvalor.gui.JFrameSolvalor;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Application entry point; holds every loaded Sequence keyed by the file path it was read from.
 */
public class Solvalor_2 {

    public static final String SOFTWARE_NAME = "Solvalor"; //$NON-NLS-1$
    public static final String COPYRIGHT_NOTICE = "?2008"; //$NON-NLS-1$
    public static final String VERSION_NUMBER = "v1.0 Alpha"; //$NON-NLS-1$
    /**
     * These paths are relative to the working directory and use the platform separator, e.g.
     * Solvalor/lib/timepart.xsl on Unix.
     */
    public static final String TIME_TO_PART_XSLT_PATH = Solvalor_2.SOFTWARE_NAME+File.separator+"lib"+File.separator+"timepart.xsl";
    public static final String PART_TO_TIME_XSLT_PATH = Solvalor_2.SOFTWARE_NAME+File.separator+"lib"+File.separator+"parttime.xsl";    

    Hashtable m_htSequences;
    
    JFrameSolvalor m_jFrameSolvalor;
        
    public Solvalor_2(){
        m_htSequences = new Hashtable();
    }
    
    public void showFrame(){
        m_jFrameSolvalor = new JFrameSolvalor(this);
        m_jFrameSolvalor.setVisible(true);     
    }

    public Hashtable getSequences(){
        return m_htSequences;
    }
    
    public Sequence getSequence(String sKey){
        return (Sequence) m_htSequences.get(sKey);
    }

    /**
     * Returns the key, or null after printing the exception. The sequence is stored only if
     * reading succeeds, and reloading the same path replaces the earlier entry.
     */
    public String createSequence(String sFilePath){
        Sequence sequence = new Sequence(sFilePath);
        try{
            sequence.readFromFileAndInitialize();
            // The frame is null here if showFrame has not been called yet.
            sequence.setJFrameSolvalor(m_jFrameSolvalor);
            m_htSequences.put(sFilePath,sequence);            
            return sFilePath;
        }catch(Exception e){       
            System.out.println(e);
            return null;
        }
    }

    /**
        * Method getSequenceFileBaseName will convert a filepath to just the filename: "C:\wherever\the\file\is\filename.extension" becomes "filename".
        * This method is NOT robust, but it currently seems robust enough.
        * @param sequence Sequence
        * @return String representing base filename from the sequence's filepath
    */
    public String getSequenceFileBaseName(Sequence sequence){
        // More edge cases: "/a.b/file" has its last dot before the last separator, so it counts as
        // having no extension and gives "file"; ".profile" gives ".profile".
        String sFilePath = getFilePathOfSequence(sequence);
        if(sFilePath != null){
            int iLastIndexOfDot = sFilePath.lastIndexOf('.');
            int iLastIndexOfNameSeparator = sFilePath.lastIndexOf(File.separatorChar);
            if(iLastIndexOfNameSeparator == -1){
                iLastIndexOfNameSeparator = 0;
            } else{
                iLastIndexOfNameSeparator++; // skip the separator itself
            }
            if((iLastIndexOfDot < 0) || (iLastIndexOfNameSeparator >= iLastIndexOfDot)){ // no extension
                return sFilePath.substring(iLastIndexOfNameSeparator);
            } else{
                return sFilePath.substring(iLastIndexOfNameSeparator, iLastIndexOfDot);
            }
        }
        else return null;
    }

    // Method returns the string that is the hashtable key mapping to the actual Sequence object that is the m_htSequences hashtable
    public String getFilePathOfSequence(Sequence sequence){
        // The match uses identity (==), not equals, and scans all keys; the result is null if the
        // sequence is not held.
        Enumeration enumKeys = m_htSequences.keys();
        while(enumKeys.hasMoreElements()){
            String sKey = (String)enumKeys.nextElement();
            Sequence seqTemp = (Sequence)m_htSequences.get(sKey);
            if(seqTemp == sequence){
                return sKey;
            }                
        }
        return null;
    }
    
    /**
     * Failures are only printed, so the caller cannot tell whether a file was written.
     */
    public void writeOutputFile(String sFileDestinationPath, String sSequenceKey){
        Sequence sequence = sSequenceKey == null ? null : (Sequence)m_htSequences.get(sSequenceKey);
        if(sequence == null){
            System.out.println("ERROR: Solvalor."+"m_htSequences does not have "+sSequenceKey+" Sequence object.");
            System.out.println("ERROR: File "+sFileDestinationPath+" was not created.");
            return;
        }
        try{
            sequence.writeOutputFile(sFileDestinationPath);    
        }catch(Exception e){
            System.out.println(e);
        }
    }
        
    /**
       * Method main will start the application and show its frame
       */
       public static void main(String[] args) {
            
            Solvalor_2 solvalor = new Solvalor_2();
            solvalor.showFrame();
       }
}
