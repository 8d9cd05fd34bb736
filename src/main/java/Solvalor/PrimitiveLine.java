/*
 * Holds an ordered Vector of Integer step numbers with an integer status, and orders lines by
 * first step, then last step, so collections of lines can be sorted.
 */
package Solvalor;

import java.util.Vector;

public class PrimitiveLine implements Comparable{
    int m_iStatus;
    Vector m_vSteps; // Vector of Integer step numbers
    
    public PrimitiveLine(int iStatus, Vector vSteps){
        m_iStatus = iStatus;
        m_vSteps = vSteps;
    }


    public Vector getLine(){
        return m_vSteps;
    }
    
    public int getCurrentLength(){
        return m_vSteps.size();
    }

    /**
     * Needs at least one step; an empty Vector throws from get(0).
     */
    public int getStartingStep(){
        return ((Integer) m_vSteps.get(0)).intValue();
    }

    public int getEndingStep(){
        return ((Integer) m_vSteps.get(m_vSteps.size() - 1)).intValue();
    }

    /**
     * An index past the end returns -1 instead of throwing.
     */
    public int getStep(int iIndex){
        if(iIndex < this.getCurrentLength()){
            return ((Integer) m_vSteps.get(iIndex)).intValue();
        } else{
            return -1;
        }
    }

    public void addStep(int iStepNumber){
        this.m_vSteps.add(new Integer(iStepNumber));
    }


    public void setStatus(int iStatus){
        m_iStatus = iStatus;
    }

    public int getStatus(){
        return m_iStatus;
    }

    /**
     * Example: two lines starting at step 2 and ending at 5 and 7 compare as 5 - 7 = -2, so the
     * shorter line sorts first.
     */
    public int compareTo(Object o) throws ClassCastException{
            //sort by starting step, then by ending step
            PrimitiveLine pl1 = this;
            PrimitiveLine pl2 = (PrimitiveLine) o;
            
            if(pl2.getStartingStep() == pl1.getStartingStep()){
                return pl1.getEndingStep()-pl2.getEndingStep();
            }else{
                return pl1.getStartingStep()-pl2.getStartingStep();
            }
    }
}
