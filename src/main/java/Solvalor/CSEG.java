package Solvalor;

import java.util.Vector;

public class CSEG
{
    Vector<CPitch> m_vCSEG = new Vector<CPitch>();
    Vector m_vNotes = new Vector();

    /**
     * Only the notes are kept. The contour values and indices in vCPitches are ignored and
     * recomputed by createCSEG().
     */
    public CSEG(Vector<CPitch> vCPitches)
    {
        // load the notes from the CPitches so the constructor with a melody
        // can be reused
        for(int i = 0; i < vCPitches.size(); i++)
	    m_vNotes.add(((CPitch)vCPitches.get(i)).getNote());

	createCSEG();
    }

    public CSEG(Melody melody)
    {
        m_vNotes = melody.getNotes();
	createCSEG();
    }

    public Vector<CPitch>
      getCSEG()
    {
        return m_vCSEG;
    }

    /**
     * Comma-separated, no spaces, e.g. "1,2,0". An empty segment gives "".
     */
    public String getCSEGString()
    {
        String sCSEGString = "";
	for(int i = 0; i < m_vCSEG.size(); i++)
	{
	    CPitch cp = (CPitch)m_vCSEG.get(i);
	    sCSEGString += cp.getContourValue() + "";

	    if(i < m_vCSEG.size() - 1)
	        sCSEGString += ",";
	}

	return sCSEGString;
    }

    /** Return an array containing integers representing the value of every
      * CPitch in the CSEG. */
    public int [] getCPitchValues()
    {
      int rgiCPitchValues[] = new int[m_vCSEG.size()];
      for(int i = 0; i < m_vCSEG.size(); i++)
      {
        CPitch cp = (CPitch)m_vCSEG.get(i);
        rgiCPitchValues[i] = cp.getContourValue();
      }
      return rgiCPitchValues;
    }

    public int size()
    {
        return m_vCSEG.size();
    }

    public CPitch get(int iIndex)
    {
        return (CPitch) m_vCSEG.get(iIndex);
    }

    public CSEG invertCSEG()
    {
        Vector<CPitch> vCPitches = new Vector<CPitch>();

	for(int i = 0; i < size(); i++)
	{
	    CPitch cPitch = m_vCSEG.get(i);
	    Note note = cPitch.getNote();
	    int iValue = cPitch.getContourValue();
	
	    vCPitches.add(new CPitch(note, size() - 1 - iValue, i));
	}

	CSEG csegInverted = new CSEG(vCPitches);
	csegInverted.m_vCSEG = vCPitches;
	return csegInverted;
    }

    public CSEG retrogradeCSEG()
    {
        Vector<CPitch> vCPitches = new Vector<CPitch>();

	int j = 0;
	// Notes are collected in reverse; the new CSEG recomputes their contour values from the
	// pitches.
	for(int i = size() - 1; i >= 0; i--)
	{
	    CPitch cPitch = m_vCSEG.get(i);
	    Note note = cPitch.getNote();
	    int iValue = cPitch.getContourValue();
	
	    vCPitches.add(new CPitch(note, iValue, j++));
	}

	return new CSEG(vCPitches);
    }

    /** Generate a CSEG from the notes.
      * Contour values are assigned in order of ascending MIDI pitch,
      * starting at 0 for the lowest pitch.
      * Notes with equal pitches share the same contour value.
      */
    private void createCSEG()
    {
        // Pads with nulls so each CPitch can be placed at its note's original index.
        m_vCSEG.setSize(m_vNotes.size());

	int [] rgiPitchNos = new int[m_vNotes.size()];

	for(int i = 0; i < m_vNotes.size(); i++)
	{
	    Note n = (Note)m_vNotes.get(i);
	    rgiPitchNos[i] = n.getMidiPitchNumber();
	}

	int iPitchNo = 0;

	  /** In a contour pitch line, <b>Contour Value</b> is defined relatively.
	    * Specifically, it is the Comparative Index (CI) minus 1.
	    * For example, in the pitchline C#, E, B, the comparative index is 2
	    * but the <b>contour value</b> is 1. */
	int iContourValue = 0;

	int iPitchCount = 0;

	// Scans pitch numbers upward from 0 until every note is placed, e.g. pitches 61, 64, 59 give
	// values 1, 2, 0. With no notes nothing runs. A negative pitch number is never reached and the
	// loop would not end.
	while (iPitchCount < rgiPitchNos.length)
	{
  	  boolean bFoundCPitch = false;

	  for(int iContourIndex = 0; iContourIndex < rgiPitchNos.length; iContourIndex++)
	  {
	      if(rgiPitchNos[iContourIndex] == iPitchNo)
	      {			  
	          CPitch cPitch = new CPitch((Note) m_vNotes.get(iContourIndex), 
	              iContourValue, iContourIndex);

	          m_vCSEG.set(iContourIndex, cPitch);
		  iPitchCount++;
		  bFoundCPitch = true;
              }
	  }

	  // The value advances only for pitches actually present, so gaps between pitches leave no
	  // gaps in values, and equal pitches share one value.
	  if(bFoundCPitch)
	    iContourValue++;

	  iPitchNo++;
	}
    }

    public String toString()
    {
        return getCSEGString();
    }
}
