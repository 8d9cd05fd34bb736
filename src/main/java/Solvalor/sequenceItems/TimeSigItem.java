/*
 * Holds one time-signature event at a sequence time: numerator and denominator, plus two more
 * integers that stay at 24 and 8 unless a longer constructor supplies them. A measure number and
 * an optional pickup-measure length are set after construction through the mutators.
 */
package Solvalor.sequenceItems;

import Solvalor.Fraction;

public class TimeSigItem extends SequenceItem{
    int m_iNumerator = 4;
    int m_iDenominator = 4;
    int m_iMidiClock = 24;
    int m_i32ndNotes= 8;
    //this value is added to keep track of measure numbers
    int m_iMeasureNumber = 0;

    //these values are added to keep track of pickup measures
    boolean m_bHasPickup = false;
    /**
     * Stays null until setPickupMeasure runs; hasPickup reports m_bHasPickup, not a null check on
     * this field.
     */
    Fraction m_frActualNumberOfQuarterNotesInPickupMeasure = null;
    
    
    
    public TimeSigItem( long lTime, int iNumerator, int iDenominator ) {
        super( 22, lTime );
        m_iNumerator = iNumerator;
        m_iDenominator = iDenominator;
    }

    /**
     * Each longer constructor sets one more field, and values left out keep their field defaults;
     * for example, this form leaves m_i32ndNotes at 8.
     */
    public TimeSigItem( long lTime, int iNumerator, int iDenominator, int iMidiClock ) {
        super( 22, lTime );
        m_iNumerator = iNumerator;
        m_iDenominator = iDenominator;
        m_iMidiClock = iMidiClock;
    }

    public TimeSigItem( long lTime, int iNumerator, int iDenominator, int iMidiClock, int i32ndNotes ) {
        super( 22, lTime );
        m_iNumerator = iNumerator;
        m_iDenominator = iDenominator;
        m_iMidiClock = iMidiClock;
        m_i32ndNotes = i32ndNotes;
    }


    public int getNumerator() {
        return m_iNumerator;
    }


    public int getDenominator() {
        return m_iDenominator;
    }


    public int getMidiClock() {
        return m_iMidiClock;
    }


    public int get32ndNotes() {
        return m_i32ndNotes;
    }
    

//accessors
    public int getMeasureNumber() {
        return m_iMeasureNumber;
    }

    public boolean hasPickup() {
        return m_bHasPickup;
    }
    
//mutators
    public void setMeasureNumber(int iMeasureNumber) {
        m_iMeasureNumber = iMeasureNumber;
    }

    /**
     * Sets the pickup flag whatever the argument is, so passing null leaves hasPickup true while
     * getPickupQNotes returns null. No method here clears the flag.
     */
    public void setPickupMeasure(Fraction frActualNumberOfQuarterNotesInPickupMeasure) {
        m_bHasPickup = true;
        m_frActualNumberOfQuarterNotesInPickupMeasure = frActualNumberOfQuarterNotesInPickupMeasure;
    }
    
    public Fraction getPickupQNotes() {
        return m_frActualNumberOfQuarterNotesInPickupMeasure;
    }

    @Override
    public String toString() {
        // Prints only the fields the constructors set; the measure number and pickup state are
        // left out.
        return "TIMESIG (Meta) - " +
        "Time: " + m_lTime + ", " +
        "Type: " + m_iType + ", " +
        "Numerator: " + m_iNumerator + ", " +
        "Denominator: " + m_iDenominator + ", " +
        "Midiclock: " + m_iMidiClock + ", " +
        "32ndNotes: " + m_i32ndNotes;
    }
}
