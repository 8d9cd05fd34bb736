/*
 * Holds eight sequence parameter items: the constructor fills six with fixed values and leaves two
 * null, and each can be replaced through a setter. Every getter returns null until unlock() has
 * been called, and after that it returns the stored item. Setters work whether or not the object
 * is unlocked. toString reads through the getters, so its output depends on the lock state.
 */
package Solvalor;

import Solvalor.sequenceItems.DefaultItem;
import Solvalor.sequenceItems.DivisionItem;
import Solvalor.sequenceItems.EqualItem;
import Solvalor.sequenceItems.ExcludeItem;
import Solvalor.sequenceItems.FrequencyItem;
import Solvalor.sequenceItems.NotationItem;
import Solvalor.sequenceItems.OutFileItem;
import Solvalor.sequenceItems.VelocityItem;

/**
 * User-specified sequence parameters (not sequence data). 
 * See sequenceItems package.
 * 
 */
public class SequenceParameters
{

    private VelocityItem m_itemVelocity = null;
    private DivisionItem m_itemDivision = null;
    private EqualItem m_itemEqual = null;
    private NotationItem m_itemNotation = null;
    private ExcludeItem m_itemExclude = null;
    private FrequencyItem m_itemFrequency = null;
    private OutFileItem m_itemOutFile = null;
    private DefaultItem m_itemDefault = null;

    /**
     * Gates every getter; only unlock() changes it, and nothing in this class sets it back to
     * false.
     */
    private boolean m_bUnlocked = false;

    /**
     * Builds the velocity, division, equal, notation, exclude and frequency items from fixed
     * values, each with 0L as first argument. Outfile and default stay null, so getOutFile and
     * getDefault return null even after unlocking until their setters are called.
     */
    public SequenceParameters(){

        m_itemVelocity = new VelocityItem(0L,(byte)64);
        m_itemDivision = new DivisionItem(0L,(int)240);
        m_itemEqual = new EqualItem(0L,(int)118);
        m_itemNotation = new NotationItem(0L,"E118");


        m_itemExclude = new ExcludeItem(0L,(byte)10);
        m_itemFrequency = new FrequencyItem(0L,261.626);
        m_itemDefault = null;
        m_itemOutFile = null;

    }


    /**
     * A one-way switch: after this call all eight getters return their stored items, including any
     * set before the call.
     */
    public void unlock(){ 
        m_bUnlocked = true; 
    }

    /**
     * Each setter stores its argument as given, null included, and is not gated by the lock.
     */
    public void setVelocity(VelocityItem velocity){   
        this.m_itemVelocity = velocity; 
    }

    public void setDivision(DivisionItem division){   
        this.m_itemDivision = division; 
    }

    public void setEqual(EqualItem equal){ 
        this.m_itemEqual = equal; 
    }
    
    public void setNotation(NotationItem notation){      
        this.m_itemNotation = notation; 
    }

    public void setExclude(ExcludeItem exclude){
        m_itemExclude = exclude; 
    }

    public void setFrequency(FrequencyItem frequency){ 
        m_itemFrequency=frequency; 
    }

    public void setOutfile(OutFileItem outFile){    
        m_itemOutFile = outFile; 
    }

    public void setDefault(DefaultItem defaultItem){ 
        m_itemDefault = defaultItem; 
    }


    /**
     * Returns null both while locked and when the stored item is null, so a null result alone does
     * not show which case applies.
     */
    public VelocityItem getVelocity(){
        if(m_bUnlocked)
            return m_itemVelocity;
        else return null;
    }

    public DivisionItem getDivision(){
        if(m_bUnlocked)
            return m_itemDivision;
        else return null;
    }

    public EqualItem getEqual(){
        if(m_bUnlocked)
            return m_itemEqual;
        else return null;
    }

    public NotationItem getNotation(){
        if(m_bUnlocked)
            return m_itemNotation;
        else return null;
    }

    public ExcludeItem getExclude(){
        if(m_bUnlocked)
            return m_itemExclude;
        else return null;
    }

    public FrequencyItem getFrequency(){
        if(m_bUnlocked)
            return m_itemFrequency;
        else return null;
    }

    public OutFileItem getOutFile(){
        if(m_bUnlocked)
            return m_itemOutFile;
        else return null;
    }

    public DefaultItem getDefault(){
        if(m_bUnlocked)
            return m_itemDefault;
        else return null;
    }


    /**
     * Before unlock() each item prints as the text null, since string concatenation turns a null
     * reference into that text. After unlocking, each item's own toString is used, one per line
     * between fixed banner lines.
     */
    public String toString(){

        String sOut = "---------------------------------------------\n";
        sOut+= "----------- Sequence Parameters -------------\n";

        VelocityItem velocityItem = getVelocity();
        DivisionItem divisionItem = getDivision();
        EqualItem equalItem = getEqual();
        NotationItem notationItem = getNotation();
        ExcludeItem excludeItem = getExclude();
        FrequencyItem frequencyItem = getFrequency();
        OutFileItem outfileItem = getOutFile();
        DefaultItem defaultItem = getDefault();
            

        sOut += velocityItem + "\n" +
                divisionItem + "\n" +
                equalItem + "\n" +
                notationItem + "\n" +
                excludeItem + "\n" +
                frequencyItem + "\n" +
                outfileItem + "\n" +
                defaultItem + "\n";
        sOut+= "-------- End of Sequence Parameters ---------\n";
        sOut+= "---------------------------------------------\n";

        return sOut;
    }

}
