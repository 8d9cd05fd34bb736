package Solvalor;

/**
 * A time signature over a tick range. Measure numbers count from getMeasureNumber(), and a pickup,
 * when set, is the first measure.
 */
public class Meter extends MusicalEvent {
   private int m_iTopNumber;
   private int m_iBottomNumber;
   /**
    * MIDI time-signature values: clocks per metronome click and notated 32nds per quarter. 24 and
    * 8 are the usual defaults.
    */
   private int m_iMidiClocks = 24;
   private int m_i32ndsPerQuarter = 8;
   /**
    * Every tick conversion reads this on demand, so setDivision also rescales pickup and bar
    * lengths computed afterwards.
    */
   private int m_iDivision = 240;         // i.e., ticks per quarter note
   
   private int m_iMeasureNumber = 0;
   
   private boolean m_bHasPickup = false;
   private Fraction m_fractionQNotesInPickupMeasure = null;

    /**
     * Values on the "x/4" scale returned by getRhythmicValueOfMusicalEvent: 4 divided by the
     * length in quarters.
     */
    public final static int BREVE=0;
    public final static int WHOLE=1;
    public final static int HALF=2;
    public final static int QUARTER=4;
    public final static int EIGHTH=8;
    public final static int SIXTEENTH=16;
    public final static int THIRTYSECOND=32;
    public final static int SIXTYFOURTH=64;
    public final static int ONEHUNDREDTWENTYEIGHTH=128;
    public final static int TWOHUNDREDFIFTYSIXTH=256;
    
    /**
     * One dot multiplies the plain value by 3, so a quarter's 4 becomes 12.
     */
    public final static int DOTTED_WHOLE=3;
    public final static int DOTTED_HALF=6;
    public final static int DOTTED_QUARTER=12;
    public final static int DOTTED_EIGHTH=24;
    public final static int DOTTED_SIXTEENTH=48;
    public final static int DOTTED_THIRTYSECOND=96;
    public final static int DOTTED_SIXTYFOURTH=192;
    public final static int DOTTED_ONEHUNDREDTWENTYEIGHTH=384;
    public final static int DOTTED_TWOHUNDREDFIFTYSIXTH=768;
    
    /**
     * Two dots multiply the plain value by 5, so a quarter's 4 becomes 20.
     */
    public final static int DOUBLE_DOTTED_WHOLE=5;
    public final static int DOUBLE_DOTTED_HALF=10;
    public final static int DOUBLE_DOTTED_QUARTER=20;
    public final static int DOUBLE_DOTTED_EIGHTH=40;
    public final static int DOUBLE_DOTTED_SIXTEENTH=80;
    public final static int DOUBLE_DOTTED_THIRTYSECOND=160;
    public final static int DOUBLE_DOTTED_SIXTYFOURTH=320;
    
   public Meter(int iTopNumber, int iBottomNumber) {  
	   super( 5 );
      m_iTopNumber = iTopNumber;
      m_iBottomNumber = iBottomNumber;
   } // end Meter constructor

   /**
    * Accepts "C" in either case as 4/4, exactly "?" as 2/2, otherwise "top/bottom". Null input
    * throws NullPointerException.
    */
   public Meter(String sTimeSignature) {
        super( 5 );
        // See if it's "common time" ("C")
        // or "cut time" ("?")
        if( sTimeSignature.equalsIgnoreCase("C") ) {
            m_iTopNumber = 4;
            m_iBottomNumber = 4;
        }
        else if( sTimeSignature.equals("?") ) {
            m_iTopNumber = 2;
            m_iBottomNumber = 2;
        }
        else {
            // Without a slash, indexOf gives -1 and substring throws
            // StringIndexOutOfBoundsException. Spaces or non-digits make parseInt throw
            // NumberFormatException. "6/8" yields 6 and 8.
            int iSlashLocation = sTimeSignature.indexOf('/');
            m_iTopNumber = Integer.parseInt( sTimeSignature.
                    substring( 0, iSlashLocation ) );
            m_iBottomNumber = Integer.parseInt(
                sTimeSignature.substring(iSlashLocation+1) );
        }
   } // end Meter(String) constructor

   public Meter(int iTopNumber, int iBottomNumber, long lStartTime,
              long lEndTime) {
      super( 5, lStartTime, lEndTime);
      m_iTopNumber = iTopNumber;
      m_iBottomNumber = iBottomNumber;
   } // end MeterChange constructor
   public Meter(int iTopNumber, int iBottomNumber, long lStartTime) {
      super( 5, lStartTime);
      m_iTopNumber = iTopNumber;
      m_iBottomNumber = iBottomNumber;
   } // end MeterChange constructor
   public Meter(String sTimeSignature, long lStartTime,
              long lEndTime) {
      super( 5, lStartTime, lEndTime);
        // See if it's "common time" ("C") or "cut time" ("?")
        if( sTimeSignature.equalsIgnoreCase("C") ) {
            m_iTopNumber = 4;
            m_iBottomNumber = 4;
        }
        else if( sTimeSignature.equals("?") ) {
            m_iTopNumber = 2;
            m_iBottomNumber = 2;
        }
        else {
            int iSlashLocation = sTimeSignature.indexOf('/');
            m_iTopNumber = Integer.parseInt( sTimeSignature.
                    substring( 0, iSlashLocation ) );
            m_iBottomNumber = Integer.parseInt( sTimeSignature.
                substring( iSlashLocation + 1 ) );
        }
   } // end MeterChange constructor
   
   public Meter(String sTimeSignature, long lStartTime) {
      super( 5, lStartTime);
        // See if it's "common time" ("C") or "cut time" ("?")
        if( sTimeSignature.equalsIgnoreCase("C") ) {
            m_iTopNumber = 4;
            m_iBottomNumber = 4;
        }
        else if( sTimeSignature.equals("?") ) {
            m_iTopNumber = 2;
            m_iBottomNumber = 2;
        }
        else {
            int iSlashLocation = sTimeSignature.indexOf('/');
            m_iTopNumber = Integer.parseInt( sTimeSignature.
                    substring( 0, iSlashLocation ) );
            m_iBottomNumber = Integer.parseInt( sTimeSignature.
                substring( iSlashLocation + 1 ) );
        }
   } // end MeterChange constructor
   public Meter(int iTopNumber, int iBottomNumber,long lStartTime, long lEndTime,
         int iMidiClocks, int i32ndsPerQuarter) {
      super( 5, lStartTime, lEndTime);
      m_iTopNumber = iTopNumber;
      m_iBottomNumber = iBottomNumber;
      m_iMidiClocks = iMidiClocks;
      m_i32ndsPerQuarter = i32ndsPerQuarter;
   }
   public Meter(int iTopNumber, int iBottomNumber, long lStartTime,
           int iMidiClocks, int i32ndsPerQuarter) {
      super( 5, lStartTime);
      m_iTopNumber = iTopNumber;
      m_iBottomNumber = iBottomNumber;
      m_iMidiClocks = iMidiClocks;
      m_i32ndsPerQuarter = i32ndsPerQuarter;
   }
   public Meter(String sTimeSignature, long lStartTime, long lEndTime,
         int iMidiClocks, int i32ndsPerQuarter) {
      super( 5, lStartTime, lEndTime);
        // See if it's "common time" ("C") or "cut time" ("?")
        if( sTimeSignature.equalsIgnoreCase("C") ) {
            m_iTopNumber = 4;
            m_iBottomNumber = 4;
        }
        else if( sTimeSignature.equals("?") ) {
            m_iTopNumber = 2;
            m_iBottomNumber = 2;
        }
        else {
            int iSlashLocation = sTimeSignature.indexOf('/');
            m_iTopNumber = Integer.parseInt( sTimeSignature.
                    substring( 0, iSlashLocation ) );
            m_iBottomNumber = Integer.parseInt( sTimeSignature.
                substring( iSlashLocation + 1 ) );
        }
      m_iMidiClocks = iMidiClocks;
      m_i32ndsPerQuarter = i32ndsPerQuarter;
   }
   public Meter(String sTimeSignature, long lStartTime,
           int iMidiClocks, int i32ndsPerQuarter) {
      super( 5, lStartTime);
        // See if it's "common time" ("C") or "cut time" ("?")
        if( sTimeSignature.equalsIgnoreCase("C") ) {
            m_iTopNumber = 4;
            m_iBottomNumber = 4;
        }
        else if( sTimeSignature.equals("?") ) {
            m_iTopNumber = 2;
            m_iBottomNumber = 2;
        }
        else {
            int iSlashLocation = sTimeSignature.indexOf('/');
            m_iTopNumber = Integer.parseInt( sTimeSignature.
                    substring( 0, iSlashLocation ) );
            m_iBottomNumber = Integer.parseInt( sTimeSignature.
                substring( iSlashLocation + 1 ) );
        }
      m_iMidiClocks = iMidiClocks;
      m_i32ndsPerQuarter = i32ndsPerQuarter;
   }
   
   public void setDivision(int iDivision) {
      m_iDivision = iDivision;
   }
   
   public int getDivision() {
      return m_iDivision;
   }
   
    /**
     * Length in quarter notes; its tick length is this times the division, so 1.5 quarters at 240
     * gives 360. Must not be null, since the pickup-aware methods dereference it whenever
     * m_bHasPickup is set.
     */
    public void setPickupMeasure( Fraction frActualNumberOfQuarterNotesInPickupMeasure ) {
        m_bHasPickup = true;
        m_fractionQNotesInPickupMeasure = frActualNumberOfQuarterNotesInPickupMeasure;
    } // end method setPickupMeasure
  
    public void setPickupMeasure(
            float fActualNumberOfQuarterNotesInPickupMeasure) {
        m_bHasPickup = true;
        m_fractionQNotesInPickupMeasure = new Fraction(fActualNumberOfQuarterNotesInPickupMeasure);
    } // end method setPickupMeasure
  
   public int getTicksPerQuarter() {
      return m_iDivision;
   }

   public int getDivisionsPerBeat() {
      // assume that compound time has a top number greater than 3, with a number divisible by 3
      if (m_iTopNumber>3 && m_iTopNumber%3==0) {
         return (int)((float)m_iDivision*12.0/(float)m_iBottomNumber);
      }
      else
         return (int)((float)m_iDivision*4.0/(float)m_iBottomNumber);
   }

   public int getTicksPerBeat() {
	      return getDivisionsPerBeat();
	   }


   public int getTicksPerBar() {
	   // 6/8 at 240 gives 360*2 = 720 ticks; 4/4 gives 240*4 = 960.
	   return getDivisionsPerBeat()*getBeatsPerBar();
   }
   public int getDivisionsPerSubdivision(){
	   // 6/8 and 4/4 both give 240*4/8 = 120 ticks.
	   return (int)((float)m_iDivision*4.0/(float)getSubdivisionValue());
   }

   public int getTicksPerSubdivision(){
	   return getDivisionsPerSubdivision();
   }

   public float getMidiClocksPerSeqTick() {
      // The defaults give 24/240 = 0.1 MIDI clocks per tick.
      return (float)m_iMidiClocks/(float)m_iDivision;
   }
   
   /**
    * getRhythmicValueOfMusicalEvent(): given a MusicalEvent whose type is Note or Rest, the 
    * rhythmic value (number of quarter notes) of that MusicalEvent is calculated;
    * this number is expressed as an "x" in "x/4" time. Note that neither binary nor ternary
    * components should be ignored. For example, given a rhythmic value of one quarter,
    * this method returns 4; given a rhythmic value of two quarters, this method returns
    * 2; given a rhythmic value of four quarters, this method returns 1;
    * given a rhythmic value of 0.25 quarters, this method returns 16; 
    * given a rhythmic value of 0.125 quarters, this method returns 32. 
    * This method uses floats, so analysis of weird rhythms like sextuplets may give
    * wrong answers.
    * @param me - A Note or a Rest Object
    * @return Integer indicating the relative quarter note value of the Note/Rest
    */
   public int getRhythmicValueOfMusicalEvent( MusicalEvent me )
   {
       // type 0 is a Note, type 10 is a Rest
       if( ( me.getType()!= 0 ) && (me.getType()!=10) )
           return 0;
       
       float fQNoteLength;
       RhythmicValue rhythmicValue;
       if( me.getType()==0 )
       {
          Note note = (Note) me;
          rhythmicValue = (RhythmicValue) note.getRhythmicValue();
      }
       else // ME is a Rest Object
       {
          Rest rest = (Rest) me;
          rhythmicValue = (RhythmicValue) rest.getRhythmicValue();
       }
       
       fQNoteLength = rhythmicValue.getDurationInQuarters();
       
       // Classification works on log2 of the length in quarters. A plain, dotted, double-dotted or
       // triple-dotted value leaves a whole number after subtracting log2 of 1, 1.5, 1.75 or
       // 1.875. Each test is an exact floating-point equality, so a length whose logs do not come
       // out exact falls through to the last return.
       double dLogOfQNoteLength = Math.log(fQNoteLength)/Math.log(2.0);
       double dLogOfThreeHalves = Math.log( 1.5 )/Math.log(2.0);
       double dLogOfSevenQuarters = Math.log( 1.75 )/Math.log(2.0);
       double dLogOfFifteenEighths = Math.log( 1.875 )/Math.log(2.0);
       double dLogOfOneThird = Math.log( (float)1.0/(float)3.0 )/Math.log(2.0);
       
       // Plain powers of two: 0.25 quarters gives 16, and 8 quarters truncates to 0, matching
       // BREVE.
       if( dLogOfQNoteLength == Math.round(dLogOfQNoteLength) )
           return (int)(4.0f/fQNoteLength);
       // A dot multiplies the base value by 3. For example, 1.5 quarters: log2 0.585 minus
       // log2(1.5) is 0, so 2^2*3 = 12 (DOTTED_QUARTER). 6 quarters gives 2^0*3 = 3
       // (DOTTED_WHOLE).
       if( Math.floor(dLogOfQNoteLength) == (dLogOfQNoteLength - dLogOfThreeHalves) )
           return (int) (Math.pow( 2.0, (2.0 - (dLogOfQNoteLength - dLogOfThreeHalves) ) ) * 3.0 );
       // Two dots multiply by 5: 1.75 quarters gives 2^2*5 = 20, DOUBLE_DOTTED_QUARTER.
       if( Math.floor(dLogOfQNoteLength) == (dLogOfQNoteLength - dLogOfSevenQuarters) )
           return (int) (Math.pow( 2.0, (2.0 - (dLogOfQNoteLength - dLogOfSevenQuarters) ) ) * 5.0 );
       // Three dots multiply by 7: 1.875 quarters gives 28.
       if( Math.floor(dLogOfQNoteLength) == (dLogOfQNoteLength - dLogOfFifteenEighths) )
           return (int) (Math.pow( 2.0, (2.0 - (dLogOfQNoteLength - dLogOfFifteenEighths) ) ) * 7.0 );
       if( (int)dLogOfQNoteLength == dLogOfOneThird ) {
           return (int) (Math.pow( 2.0, (2.0 - (dLogOfQNoteLength - dLogOfOneThird) ) ) * 11.0 );
       }
      // Anything unmatched drops to the plain value below it. For example, 0.3 quarters has log2
      // -1.74, floor -2, so 2^4 = 16.
      return (int) (Math.pow(2.0, (2.0 - Math.floor(dLogOfQNoteLength)))) ;
   } // end getRhythmicValueOfMusicalEvent() public method
   
    public String getTimeSignature() {
        return m_iTopNumber + "/" + m_iBottomNumber;
    }

   public int getTopNumber() {
      return m_iTopNumber;
   }
   
   public int getBottomNumber() {
      return m_iBottomNumber;
   }

public int getMidiClocks() {
	return m_iMidiClocks;
}

public int get32ndsPerQuarter() {
	return m_i32ndsPerQuarter;
}

/**
 * A partial bar counts as a whole measure: 1000 ticks in 4/4 at 240 gives 2. A zero-length meter
 * has 0 measures.
 */
public int getNumberOfMeasures() {

	if (this.getEndTime()-this.getStartTime()==0)
		return 0;
	return (int) Math.ceil((float)(this.getEndTime()-this.getStartTime())/(float)this.getTicksPerBar());
}

public void setMeasureNumber(int iMeasureNumber) {
	m_iMeasureNumber = iMeasureNumber;
}

public int getMeasureNumber() {
	return m_iMeasureNumber;
}


   // TODO: Make a method which tells the meter's internal delta
   // from the first measure.
   


   public int getEndMeasureNumber() {
      // Exclusive, one past the last measure number, so callers subtract 1.
      return this.getMeasureNumber()+this.getNumberOfMeasures();
   }

   /**
    * Returns -1 outside the meter's measures, but here iMeasureNo equal to getEndMeasureNumber()
    * is accepted. With the pickup example above, measure 12 beat 2.0 gives 240 + 960 + 480 = 1680.
    */
   long getTickValueAtBeatNo(int iMeasureNo, float fBeatNoInQNotes) {
      // NOTE that iMeasureNo is always relative.
      // In other words, iMeasureNo always should be
      // larger than m_iMeasureNumber,
      // whether or not the meter has a pickup
      int iNumberOfMeasures = iMeasureNo - this.getMeasureNumber();
      
    long lTickValue = getStartTime();
    if( m_bHasPickup && (iNumberOfMeasures>0) ) {
          Fraction franTickValue = m_fractionQNotesInPickupMeasure.multiplyBy(
              new Fraction( this.getTicksPerQuarter() ));
          // The pickup only shifts numbering when its tick length is whole; otherwise measures
          // count full bars from the start time.
          if( franTickValue.isInteger() ) {
              iNumberOfMeasures--;
              long lTicksInPickupMeasure = (long) franTickValue.floatValue();
            lTickValue += (lTicksInPickupMeasure);
          }
      } // end if
   if( iMeasureNo < this.getMeasureNumber() )
    return -1;
   if( iMeasureNo > getEndMeasureNumber() )
    return -1;
   lTickValue += (long) (iNumberOfMeasures*this.getTicksPerBar())+
      (long) (fBeatNoInQNotes * this.getTicksPerQuarter());
     
    return lTickValue;
   }
   
   // NOTE: Must be careful in this method to tell which MeasureNumber  
   // is being used, whether it's a "real" one or a "relative" one,
   // where the first measure of the Meter is MeasureNumber 0.
   public int getMeasureNumberOfMusicalEvent( MusicalEvent me ) {
      long lMeterRuns = this.getStartTime();
      int iMeterMeasureNo = this.getMeasureNumber();
      // length of the pickup measure in ticks, 0 if no pickup was set
      int iPickupDivision = this.m_fractionQNotesInPickupMeasure == null ? 0
              : (int)(this.m_fractionQNotesInPickupMeasure
              .multiplyBy( new Fraction( this.m_iDivision, 1 ) ).
              floatValue());
      if( m_bHasPickup ) {
          // Events at or past the end of the pickup move on one measure and count bars from the
          // pickup's end. For example, 4/4 at 240, start 0, measure 10, one-quarter pickup: an
          // event at 1300 is 11 + 1060/960 = measure 12, and one at 100 stays 10.
          if( me.getStartTime() - lMeterRuns >= iPickupDivision ) {
              iMeterMeasureNo++;
              lMeterRuns += iPickupDivision;
          } // end if( me.getStartTime() - lMeterRuns
      } // end if( m_bHasPickup )
      if( (me.getStartTime() >= this.getStartTime()) &&
              (me.getStartTime() < this.getEndTime()) ) {
          // Long division truncates to the measure containing the event.
          return( ( int ) ( iMeterMeasureNo + ((me.getStartTime()) -
              lMeterRuns) / this.getTicksPerBar() ) );
      } // end if
      return -1;
   } // end method getMeasureNumberOfMusicalEvent(MusicalEvent)


   // NOTE: Must be careful in this method to tell which MeasureNumber  
   // is being used, whether it's a "real" one or a "relative" one,
   // where the first measure of the Meter is MeasureNumber 0.
   public float getBeatNumberOfMusicalEvent( MusicalEvent me ) {
      // Kept as float so the division below keeps its fraction. With a long it would truncate, and
      // the beat would always come out 0.
      float meterRuns = this.getStartTime();
      int iMeterMeasureNo = this.getMeasureNumber();
      int pickupDivision = 0;
      // Applies the pickup only when the event lies past it, matching
      // getMeasureNumberOfMusicalEvent.
      if( m_bHasPickup && ( this.getMeasureNumberOfMusicalEvent( me ) > iMeterMeasureNo ) ) {
          pickupDivision = (int)(this.m_fractionQNotesInPickupMeasure
              .multiplyBy( new Fraction( this.m_iDivision, 1 ) ).floatValue());
          meterRuns += pickupDivision;
          iMeterMeasureNo++;
      } // end if( m_bHasPickup && (
      if( (me.getStartTime() >= this.getStartTime()) &&
              (me.getStartTime() < this.getEndTime()) ) {
          float fBeatsPerBar = this.getBeatsPerBar();
          // The fractional measure position minus the whole measure number leaves the fraction of
          // the bar, scaled to 0-based beats. With a 240-tick pickup in 4/4 at measure 10, an
          // event at 1300 gives 11 + 1060/960 - 12 = 0.104, times 4 = 0.42 beats.
          return (iMeterMeasureNo +
              (((me.getStartTime()) -
               meterRuns)/this.getTicksPerBar()) -
              this.getMeasureNumberOfMusicalEvent( me) )*fBeatsPerBar;
      }
      return -1;
   } // end method getBeatNumberOfMusicalEvent( MusicalEvent me )
   
    // getMeasureNumberOfTickValue() method
    // counts from this Meter's MeasureNumber; once lTime is past
    // the pickup measure (if any), the measure number is advanced by one.
    public int getMeasureNumberOfTickValue( long lTime ) {
      long meterRuns = this.getStartTime();
      
      int iMeterMeasureNo = this.getMeasureNumber();
      int iPickupDivision = 0;
      if( m_bHasPickup ) {
          iPickupDivision = (int)(this.m_fractionQNotesInPickupMeasure.
             multiplyBy( new Fraction( this.m_iDivision, 1 ) ).floatValue());
          // Same pickup rule as getMeasureNumberOfMusicalEvent, applied to a bare tick.
          if( lTime - meterRuns >= iPickupDivision ) {
             iMeterMeasureNo++;
             meterRuns += iPickupDivision;
          } // end if( lTime - meterRuns
      } // end if( m_bHasPickup )
      if( (lTime >= this.getStartTime()) && (lTime < this.getEndTime()) ) {
          return ( int ) ( iMeterMeasureNo + ((lTime - meterRuns)/this.getTicksPerBar() ) );
      }
      return -1;
    } // end method getMeasureNumberOfTickValue()


   /**
    *  getEndTimeOfMeasureNumber(): returns -1 
    *  if this Meter doesn't contain
    *  a Measure with iMeasureNo 
    *  @param iMeasureNo
    *  @return
    */
   public long getEndTimeOfMeasureNumber(int iMeasureNo) {
      //TODO: Check this logic with pickup measures!
       int iStartMeasureNo = getMeasureNumber();
       long lStartTime = getStartTime();
       if( m_bHasPickup && (iMeasureNo >= iStartMeasureNo) ) {
           Fraction franTickValue = m_fractionQNotesInPickupMeasure.multiplyBy(
              new Fraction( this.getTicksPerQuarter() ) );
           if( franTickValue.isInteger() ) {
               iStartMeasureNo++;
               long lTicksInPickupMeasure = (long) franTickValue.floatValue();
               lStartTime += lTicksInPickupMeasure;
           } // end if
       } // end if
      if( iMeasureNo < getMeasureNumber() )
         return -1;
      // The last valid measure is one below the exclusive end number.
      int iLastMeasureNumberInMeter = getEndMeasureNumber()-1;
      if( iMeasureNo > iLastMeasureNumberInMeter )
         return -1;
      int iMeasureLength = getTicksPerBar();
       
      // A measure ends where the next starts: measure 11 in the pickup example ends at 240 + 960*1
      // = 1200.
      return lStartTime + iMeasureLength*(iMeasureNo+1-iStartMeasureNo);
   } // end getEndTimeOfMeasureNumber()


   /**
    *  getDurationOfCarryoverIntoNextMeasure():
    *  @param iMeasureNo
    *  @param me - a MusicalEvent belonging to this Meter
    *  @return - Long - -1 if the iMeasureNo or Musical Event
    *            don't exist in relation to this Meter;
    *            0 if the ME doesn't extend into the subsequent
    *            Measure; else the duration of the carryover
    *            of the ME into the subsequent Measure
    */
   public long getDurationOfCarryoverIntoNextMeasure( int iMeasureNo, MusicalEvent me )
   {
      long lEndTimeOfMeasure = this.getEndTimeOfMeasureNumber( iMeasureNo );
      if( lEndTimeOfMeasure==-1 )
         return -1;
      long lStartTimeOfMeasure = this.getStartTimeOfMeasureNumber( iMeasureNo );
      long lStartTimeOfME = me.getStartTime();
      long lEndTimeOfME = (me.getEndTime());
      // This is the case where the ME does not occupy the same region as the measure:
      if( lStartTimeOfME >= lEndTimeOfMeasure  ||  lEndTimeOfME <= lStartTimeOfMeasure )
         return -1;
      // A measure ending at 1200 and an event from 1100 to 1400 give 200; an event ending at 1150
      // gives 0.
      long lCarryover = lEndTimeOfME - lEndTimeOfMeasure;
      
      return lCarryover < 0 ? 0 : lCarryover;
   } // end method getDurationOfCarryoverIntoNextMeasure()


   /**
    *  getStartTimeOfMeasureNumber(): returns -1 
    *  if this Meter doesn't contain
    *  a Measure with iMeasureNo 
    *  @param iMeasureNo
    *  @return
    */
   public long getStartTimeOfMeasureNumber( int iMeasureNo ) {
       int iStartMeasureNo = getMeasureNumber();
       long lStartTime = getStartTime();
       if( m_bHasPickup && (iMeasureNo > iStartMeasureNo) ) {
           Fraction franTickValue = m_fractionQNotesInPickupMeasure.multiplyBy(
              new Fraction( this.getTicksPerQuarter() ) );
           if( franTickValue.isInteger() ) {
               iStartMeasureNo++;
               long lTicksInPickupMeasure = (long) franTickValue.floatValue();
               lStartTime += lTicksInPickupMeasure;
           } // end if
       } // end if
       if( iMeasureNo < getMeasureNumber() )
           return -1;
       int iLastMeasureNumberInMeter = getEndMeasureNumber()-1;
       if( iMeasureNo > iLastMeasureNumberInMeter )
           return -1;
       int iMeasureLength = getTicksPerBar();
       
       // In the pickup example, measure 11 starts at 240 and measure 13 at 240 + 960*2 = 2160.
       return lStartTime + iMeasureLength*(iMeasureNo-iStartMeasureNo);
   } // end getStartTimeOfMeasureNumber()


   public float getBeatNumberOfTickValue( long lTime ) {
      // Float for the same reason as in getBeatNumberOfMusicalEvent.
      float meterRuns = this.getStartTime();
      int iMeterMeasureNo = this.getMeasureNumber();
      int iPickupDivision = 0;
      if( m_bHasPickup && ( this.getMeasureNumberOfTickValue( lTime )
              > iMeterMeasureNo ) ) {
          iPickupDivision =
              (int)(this.m_fractionQNotesInPickupMeasure
                 .multiplyBy( new Fraction( this.m_iDivision, 1 ) ).floatValue());
          meterRuns += iPickupDivision;
          iMeterMeasureNo++;
      } // end if( m_bHasPickup && (
      if( (lTime >= this.getStartTime() ) &&
              (lTime < this.getEndTime())  ) {
          return (iMeterMeasureNo + ((lTime - meterRuns)/this.getTicksPerBar() ) -
              this.getMeasureNumberOfTickValue( lTime ) )*this.getBeatsPerBar();
      }
      return -1;
   } // end method getBeatNumberOfTickValue( long lTime )
   

   public int getMidiClocksPerBeat() {
      if (m_iTopNumber>3 && m_iTopNumber%3==0) {
         // 6/8 with 24 clocks gives 24*12/8 = 36 clocks per beat.
         return (int)((float)m_iMidiClocks*12.0/(float)m_iBottomNumber);
      }
      else
         return (int)((float)m_iMidiClocks*4.0/(float)m_iBottomNumber);
   } // end getMidiClocksPerBeat()
   
   public float getQuartersPerBeat() {
      if (m_iTopNumber>3 && m_iTopNumber%3==0) {
         // 6/8 gives 1.5 quarters per beat, and 2/2 gives 2.
         return 3*4/(float)m_iBottomNumber;
      }
      else
         return 4/(float)m_iBottomNumber;
   } //end getQuartersPerBeat()

   public int getMidiClocksPerSubdivision(){
	   return (int)((float)m_iMidiClocks*4.0/(float)getSubdivisionValue());
   }//end getMidiClocksPerSubDivision

   public int getBeatsPerBar() {
      if (m_iTopNumber>3 && m_iTopNumber%3==0) {
        // 6/8 has 2 beats, 12/8 has 4, and 3/4 keeps 3.
        return m_iTopNumber/3;
      }
      else{
         return m_iTopNumber;
      }
   } // end getBeatsPerBar()
 
   public int getSubdivisionsPerBeat(){
	   if (m_iTopNumber>3 && m_iTopNumber%3==0) {
	        return 3;
	   }
	   return 2;
   }//end getSubdivisionsPerBeat()
   
   /**
    * @return - Returns relative value of a Beat
    * i.e., for 2/4 time this returns 4; for 6/8 it returns 12
    */
   public int getMainBeatValue() {
      // 6/4 gives 6, DOTTED_HALF on the constants' scale.
      if (m_iTopNumber>3 && m_iTopNumber%3==0) {
         // for 6/8, 9/8 and 12/8 time, this will be 12,
         // so the main number will always be BottomNumber/2*3
         return (m_iBottomNumber/2)*3;
      }
      else{
         return m_iBottomNumber;
      }
   } // end getMainBeatValue()
   public int getSubdivisionValue(){
	   if (m_iTopNumber>3 && m_iTopNumber%3==0) {
	        return m_iBottomNumber;
	   }
	   else{
	         // In 4/4 this gives 8, the eighth note.
	         return ((m_iBottomNumber)*2);
	   }
   }//end getSubdivisonValue()
   
   

   @Override
   public String toString() {
           String sOut = "";
           sOut        = super.toString();
           // The end measure shown is the last measure, getEndMeasureNumber() minus 1.
           sOut       += "; METER - Start MeasureNumber: " +
                     this.getMeasureNumber() +  ",  " +
                     "End MeasureNumber: " +
                     (this.getEndMeasureNumber()-1) + ", " +
                     "TimeSignature: " + this.getTimeSignature() + ", " +
                     "MidiClocks: " + this.getMidiClocks() + ", " +
                     "32ndsPerQuarter: " + this.get32ndsPerQuarter() + ", " + 
                     "TicksPerQuarter: " + this.getTicksPerQuarter() + ", " + 
                     "MainBeatValue: " + this.getMainBeatValue();
           return sOut;
   } // end of toString() public method
   
   @Override
   public String toScalaString() {
      String sOut = "";
      // One line such as "0<tab><tab>timesig 6/8 24 8".
      sOut += this.getStartTime() + "\t\t" + "timesig"
         + " " + this.getTimeSignature() + " " + this.getMidiClocks()
         + " " + this.get32ndsPerQuarter() + "\n";
      return sOut;
   } // end of toScalaString() method
   
} // end of Meter class
