/*
 * Reads a text sequence file in two passes and turns it into per-track lists of musical events.
 * The first pass, getMaxTrackNumber, finds the highest number on a "track" line so the track list
 * can be sized. The second pass, parse, reads each line as a time, a keyword and arguments. It
 * files SequenceItem objects into m_vTracks, with track 0 as the meta track for key, tempo,
 * time-signature, tonic and offset items, and stores file-wide settings in m_spSequenceParameters.
 * It then sorts each track by time, sets measure numbers and converts the items into MusicalEvent
 * lists in m_vMusicData, using m_pMusicalEvent to close each event when the next one of its kind
 * starts. createSequence must follow parse; it wraps the comments, parameters and music data into
 * a Sequence.
 */
package Solvalor;

import Solvalor.sequenceItems.DivisionItem;
import Solvalor.sequenceItems.ExcludeItem;
import Solvalor.sequenceItems.FrequencyItem;
import Solvalor.sequenceItems.KeyItem;
import Solvalor.sequenceItems.NoteItem;
import Solvalor.sequenceItems.OffsetItem;
import Solvalor.sequenceItems.OutFileItem;
import Solvalor.sequenceItems.ParameterItem;
import Solvalor.sequenceItems.ProgramItem;
import Solvalor.sequenceItems.SequenceItem;
import Solvalor.sequenceItems.TempoItem;
import Solvalor.sequenceItems.TextItem;
import Solvalor.sequenceItems.TimeSigItem;
import Solvalor.sequenceItems.TonicItem;
import Solvalor.sequenceItems.TouchItem;
import Solvalor.sequenceItems.VelocityItem;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Collections;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * All parse state lives in instance fields. initializeMusicDataTracks appends to m_vMusicData
 * without clearing it, so a second parse on the same instance adds a second set of music-data
 * tracks after the first.
 */
public class SEQFileParser {

	/**
	 * m_iCurrentTrackNo starts at 1, so note, text and parameter lines that come before any
	 * "track" line land in track 1. m_iAvailableTrackNo is the next index createExtraTrack hands
	 * out. m_iStartingExtraTrackNumber is the first index after the tracks declared in the file.
	 */
	int m_iCurrentTrackNo = 1, m_iAvailableTrackNo, m_iStartingExtraTrackNumber;
	/**
	 * getKeywordNumber returns a position in this table, matched ignoring case, so the order must
	 * agree with the constants below. A word not in the table gives -1, which matches no case in
	 * parse's switch, and the line is dropped without a message.
	 */
	String [] m_saKeyword = { "addtime", "default", "division", "equal", "exclude", "frequency",
		"key", "load", "notation", "offset", "outfile", "relative", "transpose", "velocity",
		"chord", "ladder", "mnote", "note", "parameter", "program", "tempo", "text",
		"timesig", "touch", "track", "tonic"};


	/**
	 * These serve both as positions in m_saKeyword and as the SequenceItem type codes that the
	 * conversion switches and getPreviousMusicalEvent compare against.
	 */
	public static final int ADDTIME = 0, DEFAULT = 1, DIVISION = 2, EQUAL = 3, EXCLUDE = 4,
		FREQUENCY = 5, KEY = 6, LOAD = 7, NOTATION = 8, OFFSET = 9, OUTFILE = 10, 
		RELATIVE = 11, TRANSPOSE = 12, VELOCITY = 13, CHORD = 14, LADDER=15, MNOTE = 16,
		NOTE = 17, PARAMETER = 18, PROGRAM = 19, TEMPO = 20, TEXT = 21, TIMESIG = 22,
		TOUCH = 23, TRACK = 24, TONIC = 25;


	/**
	 * An empty name makes parse throw a CriticalParseException and makes getMaxTrackNumber return
	 * -1.
	 */
	String m_sFileName = "";
	/**
	 * m_vComments gets one Comment per run of consecutive '!' lines. m_vTracks holds one Vector of
	 * SequenceItem per track, with index 0 as the meta track.
	 */
	Vector m_vComments = new Vector(), m_vTracks = new Vector();
	/**
	 * parse fills this with division, exclude, frequency, outfile and velocity items. The
	 * conversion reads the division for meters and the velocity for notes that give none.
	 */
	SequenceParameters m_spSequenceParameters = new SequenceParameters();

	/**
	 * Set by a "relative" line, and parse never clears it. From then on, each line's time is an
	 * offset added to the running absolute time instead of a tick position.
	 */
	boolean m_bRelative = false;

	/**
	 * m_lAbsoluteTime is the running position kept by getAbsoluteTime and updateAbsoluteTime.
	 * m_lAddedTime is the accumulated "addtime" offset, which is added to every time
	 * getAbsoluteTime returns but is never folded into m_lAbsoluteTime.
	 */
	private long m_lAbsoluteTime = 0, m_lAddedTime = 0;
	
    /**
     * Parallel to m_vTracks: one Vector of MusicalEvent per parsed track. createExtraTrack appends
     * further tracks that take notes overlapping their own track's previous note.
     */
    Vector m_vMusicData = new Vector();
    
    /**
     * Stays null until createSequence runs, unless it was passed to the three-argument
     * constructor.
     */
    Sequence m_sequence = null;
    
    /**
     * The two fields start at opposite ends of the byte range, so the first converted note sets
     * both. If no note is converted, the Sequence receives -128 and 127 unchanged.
     */
    byte m_byHighestPitch = -128;
    byte m_byLowestPitch = 127;

	//(track#,type) --> MusicalEvent
	MusicalEvent[][] m_pMusicalEvent;
	
	/**
	 * Column numbers into m_pMusicalEvent. Non-meta rows use columns 0 to 4 for note, parameter,
	 * program, text and touch, while row 0 reuses columns 0 to 3 for key, tempo, time signature
	 * and tonic. The meaning of a column therefore depends on whether the row is 0.
	 */
	public static final int NOTE_INDEX = 0,
							PARAMETER_INDEX = 1,
							PROGRAM_INDEX = 2,
							TEXT_INDEX = 3,
							TOUCH_INDEX = 4,
							
							KEY_INDEX = 0,
							TEMPO_INDEX = 1,
							TIMESIG_INDEX = 2,
							TONIC_INDEX = 3;
		
	/**
	 * Index 0 means the meta track in m_vTracks, m_vMusicData and m_pMusicalEvent alike.
	 */
	public static final int META_TRACK_INDEX = 0, FIRST_NON_META_SEQ_TRACK_NO=1;
	

	public SEQFileParser(String sFilename) {
		m_sFileName = sFilename;
	}
	
	public SEQFileParser() {
		m_sFileName = "";
	}
	
	/**
	 * Supplying a Sequence here makes getSequence return it even before createSequence is called.
	 */
	public SEQFileParser(String sFilename, Sequence sequence) {
		m_sFileName = sFilename;
		m_sequence = sequence;
	}
	   
	/**
	 * Rows are sized to the parsed tracks only, so extra tracks added later by createExtraTrack
	 * have no row; the overlap branch of convertTrackToMusicalEvents never records a previous
	 * event for them. A new array already holds nulls, so the loop, which touches columns 0 to 3,
	 * only restates the default.
	 */
	void initializePreviousMusicalEventArray() {

		//row # = # of tracks; col # = # of musical event types kept per track
		m_pMusicalEvent = new MusicalEvent[m_vTracks.size()][5];
		
		for (int i=0; i<m_vTracks.size(); i++) {
			for (int j=0; j<4; j++) {
				m_pMusicalEvent[i][j] = null;
			}
		}
	}
	
	
	/**
	 * Order matters. The music-data vectors must exist before any event is added, and
	 * m_pMusicalEvent must exist before getPreviousMusicalEvent reads its length. parse calls this
	 * only after sorting and setting measure numbers.
	 */
	void convertToMusicalEvent() {
		
		initializeMusicDataTracks();
		System.out.println("--- Music Data Tracks Initialized");
		
		initializePreviousMusicalEventArray();
		System.out.println("--- Previous Musical Event Array Initialized");
		
		convertAllTracksToMusicalEvents();
	}
	
	/**
	 * Track 0 is converted first, so its key, tonic and meter events already exist when note
	 * tracks look them up by time. lTrackEndTime becomes the largest end time that a non-meta
	 * track returns, and a track without notes returns -1, which never wins over the starting 0.
	 * For example, tracks ending at 960 and 1920 give 1920. That value then closes the last key,
	 * tempo, time-signature and tonic events, which have no later event to end them.
	 */
	void convertAllTracksToMusicalEvents() {
		long lNewEndTime, lTrackEndTime=0;

		for (int i=0; i<m_vTracks.size(); i++) {			
			if (i==SEQFileParser.META_TRACK_INDEX) {
				convertMetaTrackToMusicalEvents();
				validateMetaTrack();
			}
			else {
				lNewEndTime = convertTrackToMusicalEvents(i);
				if (lNewEndTime > lTrackEndTime) 
					lTrackEndTime = lNewEndTime;
			}

			System.out.println("--- Processed " + i + "th track");
		}
		
		MusicalEvent mEventLast=null;
				
		mEventLast = getPreviousMusicalEvent(SEQFileParser.META_TRACK_INDEX, KEY);
		if (mEventLast != null) {
			mEventLast.setEndTime(lTrackEndTime);
		}

		mEventLast = getPreviousMusicalEvent(SEQFileParser.META_TRACK_INDEX, TEMPO);
		if (mEventLast != null) {
			mEventLast.setEndTime(lTrackEndTime);
		}

		mEventLast = getPreviousMusicalEvent(SEQFileParser.META_TRACK_INDEX, TIMESIG);
		if (mEventLast != null) {
			mEventLast.setEndTime(lTrackEndTime);
		}

		mEventLast = getPreviousMusicalEvent(SEQFileParser.META_TRACK_INDEX, TONIC);
		if (mEventLast != null) {
			mEventLast.setEndTime(lTrackEndTime);
		}
		
	}
	
	/**
	 * Finds the first meta music-data event of type 5, which the inline comment names a time
	 * signature, and moves its start to tick 0 so the earliest meter covers every note from the
	 * start. me is reset to null after each non-match, so with no such event nothing changes.
	 */
	void validateMetaTrack() {
		MusicalEvent me=null;
		Vector vMetaTrack = (Vector)m_vMusicData.elementAt(SEQFileParser.META_TRACK_INDEX);
		for (int i=0; i<vMetaTrack.size(); i++) {
			me = (MusicalEvent)vMetaTrack.elementAt(i);
			if (me.getType() == 5) //time signature event
				break;
			me = null;
		}
		
		if (me != null) {
			me.setStartTime(0);
		}
	}
	
	
	/**
	 * Walks the sorted meta items in order. For each one it takes the previous event of the same
	 * kind from m_pMusicalEvent, usually ends it at this item's time, appends the new event and
	 * records it as the new previous event of that kind.
	 */
	void convertMetaTrackToMusicalEvents() {
		Vector vTrack = (Vector)m_vTracks.elementAt(SEQFileParser.META_TRACK_INDEX);

		for (int i=0; i<vTrack.size(); i++) {
			SequenceItem sequenceItem = (SequenceItem)vTrack.elementAt(i);
			int iType = sequenceItem.getType();
			MusicalEvent mEventPrev = getPreviousMusicalEvent(SEQFileParser.META_TRACK_INDEX, iType);
			
			switch (iType) {
				case KEY: {
					KeyItem keyItem = (KeyItem)sequenceItem;
					Vector vNote = new Vector(); 
					
					//return info: 0 = bad value, 1 = degree, 2 = pitch name
					switch (keyItem.getReturnInfo()) {
							case 0:
								System.out.println("Wrong Return type from KeyItem: " + keyItem);
								break;
						
							case 1:
								PitchClass pitchClass = new PitchClass(keyItem.getDegree());
								vNote.add(pitchClass);
								break;
					
							case 2:
								PitchName pitchName = new PitchName(keyItem.getPitch());
								vNote.add(pitchName);
								break;
					}
	
					// A later key closes the earlier one and also carries the earlier key's tonic
					// as a TonicReference property of its Note.
					if (mEventPrev != null) {
						mEventPrev.setEndTime(sequenceItem.getTime());
						TonicReference tonicRef = new TonicReference(((Key)mEventPrev).getTonicNote());
						vNote.add(tonicRef);
					}
					
					Key key = new Key(new Note(vNote), sequenceItem.getTime());
					addEventToMusicData(SEQFileParser.META_TRACK_INDEX, key);
					setPreviousMusicalEvent(SEQFileParser.META_TRACK_INDEX, KEY_INDEX, key);
					break;
				}
					
				case TEMPO:
					TempoItem tempoItem = (TempoItem)sequenceItem;
					
					// Sorting keeps file order for equal times, so when two tempos start at the
					// same tick the earlier one is removed from the music data and only the later
					// one stays. For example, tempos 120 and 90 both at tick 0 leave only 90.
					// Otherwise the previous tempo ends where this one starts.
					if (mEventPrev != null) {

						//means that there is a tempo on the same start time
						if (mEventPrev.getStartTime() == sequenceItem.getTime()) {
							removeMetaTrackMusicalEvent(mEventPrev);
						}
						else {
							mEventPrev.setEndTime(sequenceItem.getTime());
						}
					}
										
					Tempo tempo = new Tempo(tempoItem.getQNotesPerMinute(), sequenceItem.getTime());
					addEventToMusicData(SEQFileParser.META_TRACK_INDEX, tempo); 
					setPreviousMusicalEvent(SEQFileParser.META_TRACK_INDEX, TEMPO_INDEX, tempo);
					break;
					
				case TIMESIG:
					TimeSigItem timeSigItem = (TimeSigItem)sequenceItem;
					int iMeasureNumber=1;
					
					// The measure number continues from the previous meter's getEndMeasureNumber,
					// so its end time has to be set first on the line above. The first meter
					// starts at measure 1.
					if (mEventPrev != null) {
						mEventPrev.setEndTime(sequenceItem.getTime());
						iMeasureNumber = ((Meter)mEventPrev).getEndMeasureNumber();
					}
					
					Meter timeSig = new Meter(timeSigItem.getNumerator(),
							timeSigItem.getDenominator(),
							timeSigItem.getTime(),
							timeSigItem.getMidiClock(),
							timeSigItem.get32ndNotes());

					if (timeSigItem.hasPickup()) {
						timeSig.setPickupMeasure(timeSigItem.getPickupQNotes());
					}
					
					// The meter needs ticks per quarter note to turn tick positions into measures
					// and beats for the notes that look it up.
					timeSig.setDivision(m_spSequenceParameters.getDivision().getTicksPerQNote());
					timeSig.setMeasureNumber(iMeasureNumber);
					
					addEventToMusicData(SEQFileParser.META_TRACK_INDEX, timeSig);
					setPreviousMusicalEvent(SEQFileParser.META_TRACK_INDEX, TIMESIG_INDEX, timeSig);
					break;
				
					
					case TONIC:
						TonicItem tonicItem = (TonicItem)sequenceItem;
						Vector vNote = new Vector(); 
						
						//return info: 0 = bad value, 1 = degree, 2 = pitch name
						switch (tonicItem.getReturnInfo()) {
							case 0:
								System.out.println("Wrong Return type from TonicItem: " + tonicItem);
								break;
						
							case 1:
								PitchClass pitchClass = new PitchClass(tonicItem.getDegree());
								vNote.add(pitchClass);
								break;
					
							case 2:
								PitchName pitchName = new PitchName(tonicItem.getPitch());
								vNote.add(pitchName);
								break;
						}

						// mEventPrev was fetched with the same TONIC type, so it is the same event
						// as mEventPrevKey. A previous temporary tonic both supplies the reference
						// and is ended here. When there is none, the current key's tonic is used
						// as the reference, and that key is not ended.
						MusicalEvent mEventPrevKey = getPreviousMusicalEvent(SEQFileParser.META_TRACK_INDEX, TONIC);
						if (mEventPrevKey != null) {
							TonicReference tonicRef = new TonicReference(((TemporaryTonic)mEventPrevKey).getTonicNote());
							vNote.add(tonicRef);
							mEventPrev.setEndTime(sequenceItem.getTime()); //set end time as the start time of the new temporary tonic
						}
						else {
							mEventPrevKey = getPreviousMusicalEvent(SEQFileParser.META_TRACK_INDEX, KEY);
							if (mEventPrevKey != null) {
								TonicReference tonicRef = new TonicReference(((Key)mEventPrevKey).getTonicNote());
								vNote.add(tonicRef);
							}
						}
						
						TemporaryTonic temporaryTonic = new TemporaryTonic(new Note(vNote), sequenceItem.getTime());
						addEventToMusicData(SEQFileParser.META_TRACK_INDEX, temporaryTonic);
						setPreviousMusicalEvent(SEQFileParser.META_TRACK_INDEX, TONIC_INDEX, temporaryTonic);
							
						break;
						
				// Only key, tempo, time-signature and tonic items become meta events; any other
				// item type in track 0 produces only this message.
				default:
					System.out.println("ERROR: in Meta track, wrong type (" + iType + ") sequence item inserted.");
			}
		}
	}
	
	
	/**
	 * Replaces the object that parse fills and that conversion reads, so it has to be called
	 * before parse for the settings to end up in the new object.
	 */
	void setSequenceParameters(SequenceParameters sequenceParam) {
		m_spSequenceParameters = sequenceParam;
	}
	
	/**
	 * Scans from the end, so it returns the most recently stored item of iType, or null if the
	 * track has none. parse calls it before sortItems, so "last" there means last added.
	 */
	SequenceItem getLastSequenceItemInTrack(int iTrackNo, int iType) {
		Vector vTrack = (Vector)m_vTracks.elementAt(iTrackNo);
		
		SequenceItem sequenceItem;
		
		for (int i=vTrack.size()-1; i>=0; i--) {
			sequenceItem = (SequenceItem)vTrack.get(i);
			if (sequenceItem.getType() == iType) {
				return sequenceItem;
			}
		}
		
		return null;
	}
	

	/**
	 * Removes the first element equal to me and returns false when me is not in the meta music
	 * data.
	 */
	boolean removeMetaTrackMusicalEvent(MusicalEvent me) {
		Vector vMetaTrack = (Vector)m_vMusicData.elementAt(SEQFileParser.META_TRACK_INDEX);
		return vMetaTrack.removeElement(me);
		
	}
	
	//spec: should have start and end time
	MusicalEvent getMetaTrackObjectAtTime(int iMusicalEventType, long lTime) {
		// Returns the first meta event of the type whose half-open interval from start time up to
		// but not including end time contains lTime. For example, a meter spanning 0 to 1920
		// matches tick 1919 but not tick 1920. For keys (8) and temporary tonics (9) the result is
		// null when none matches, which the note conversion treats as "no tonic reference".
		Vector vMetaTrack = (Vector)m_vMusicData.elementAt(SEQFileParser.META_TRACK_INDEX);
		
		MusicalEvent me;
		
		for (int i=0; i<vMetaTrack.size(); i++) {
			me = (MusicalEvent)vMetaTrack.elementAt(i);
		
			if ((me.getType() == iMusicalEventType) &&
					(me.getStartTime() <=lTime) &&
					(me.getEndTime() > lTime)) {
				
				return me;
			}
		}
		
		//no time signature found --> add a default one
		if (iMusicalEventType == 5) {
			// With no matching meter, a default one built from "C" at tick 0 is created, given the
			// current division, appended and recorded as the previous time signature. Type 5
			// lookups therefore never return null, and convertAllTracksToMusicalEvents later sets
			// this meter's end time.
			Meter meter = new Meter("C", 0);
			
			meter.setDivision(
					m_spSequenceParameters.getDivision().getTicksPerQNote());
			addEventToMusicData(SEQFileParser.META_TRACK_INDEX, meter);
			setPreviousMusicalEvent(SEQFileParser.META_TRACK_INDEX, TIMESIG_INDEX, meter);

			return meter;
		}
		
		return null;
		
	}
	
	/**
	 * Converts one non-meta track in sorted item order and returns the end time of the last note
	 * kept in this track, or -1 when the track had no notes.
	 */
	long convertTrackToMusicalEvents(int iTrackNo) {
		Vector vTrack = (Vector)m_vTracks.elementAt(iTrackNo);
		MusicalEvent mEventPrev;
		Meter meter;

		for (int i=0; i<vTrack.size(); i++) {
			SequenceItem sequenceItem = (SequenceItem)vTrack.elementAt(i);
			int iType = sequenceItem.getType();
			mEventPrev = getPreviousMusicalEvent(iTrackNo, iType);
			
			System.out.println("-- Sequence Item No: " + i + ", Type: " + iType);
			
			switch (iType) {
				case NOTE:
					NoteItem noteItem = (NoteItem)sequenceItem;
					Vector vNoteProperty = new Vector();

					//musical event types: 9 = temporary tonic, 8 = key, 5 = time signature
					TemporaryTonic tempTonic = (TemporaryTonic)getMetaTrackObjectAtTime(9, noteItem.getTime());
					// A temporary tonic in force at the note's start takes precedence over the
					// key, so a note gets at most one TonicReference.
					if (tempTonic != null) {
						TonicReference tr = new TonicReference(tempTonic.getTonicNote());
						vNoteProperty.add(tr);
					}
					else {
						Key key = (Key)getMetaTrackObjectAtTime(8, noteItem.getTime());
						if (key != null) {
							TonicReference tr = new TonicReference(key.getTonicNote());
							vNoteProperty.add(tr);
						}
					}
						
					
					// A velocity of -1 from the note item falls back to the file's "velocity"
					// setting, and to 64 when no such line was read.
					DynamicLevel dynamicLevel=null;
					if (noteItem.getVelocity() != -1) 
						dynamicLevel = new DynamicLevel(noteItem.getVelocity());
					else {
						if (this.m_spSequenceParameters.getVelocity() != null)
							dynamicLevel = new DynamicLevel(m_spSequenceParameters.getVelocity().getKeyVelocity());
						else
							dynamicLevel = new DynamicLevel((byte)64);
					}
					
					vNoteProperty.add(dynamicLevel);
					
					// A type 5 lookup never returns null, because getMetaTrackObjectAtTime creates
					// a default meter when none covers the time. The measure and beat are those of
					// the note's start tick.
					meter = (Meter)getMetaTrackObjectAtTime(5, noteItem.getTime());
					int iDuration = noteItem.getDuration();
					
					int iMeasureNumber = meter.getMeasureNumberOfTickValue(noteItem.getTime());
					float fBeatNumber = meter.getBeatNumberOfTickValue(noteItem.getTime());
										
					// The track number is narrowed to a byte for the note's TrackNumber property.
					TrackNumber trackNumber = new TrackNumber((byte)iTrackNo);
					vNoteProperty.add(trackNumber);
					
					RhythmicValue rhythmicValue = new RhythmicValue(iDuration, meter, iMeasureNumber, fBeatNumber);
					vNoteProperty.add(rhythmicValue);
					
					
					//return info: 1 = degree, 2 = pitch name
					switch (noteItem.getReturnInfo()) {
						case 1:
							ScalaNumber scalaNumber = new ScalaNumber((byte)noteItem.getDegree());
							vNoteProperty.add(scalaNumber);
							break;

						case 2:
							PitchName pitchName = new PitchName(noteItem.getPitch());
							vNoteProperty.add(pitchName);
							
							break;
						default:
							System.out.println("ERROR: Invalid pitch name format or degree in noteItem below");
							System.out.println(noteItem);
					
					}
					
					// The end time is the start plus the duration; for example, a start of 480
					// with a duration of 240 ends at 720.
					long lNewNoteStartTime = noteItem.getTime();
					long lNewNoteEndTime = noteItem.getTime() + noteItem.getDuration();
					Note note = new Note(noteItem.getTime(), lNewNoteEndTime, vNoteProperty);
				
					// The pitch range counts every converted note, including those later sent to
					// extra tracks.
					byte byPitchNumber = note.getPitchNumber();
					if (byPitchNumber > m_byHighestPitch) {
						m_byHighestPitch = byPitchNumber;
					}
					
					if (byPitchNumber < m_byLowestPitch) {
						m_byLowestPitch = byPitchNumber;
					}
				
					

					// The first note of a track has nothing to compare against, so it goes
					// straight into this track and becomes its previous note.
					if (mEventPrev == null) {
						System.out.println("-- first Note object created and added");
						addEventToMusicData(iTrackNo, note);
						setPreviousMusicalEvent(iTrackNo, 0, note);
						continue;
					}
					
					Note notePrevious = (Note)mEventPrev;
					long lRestDuration, lPreviousNoteEndTime = notePrevious.getEndTime();
					int iRestMeasureNumber;
					float fRestBeatNumber;
					
					//lNewNoteStartTime is required to be more than lPreviousNoteEndTime
					//if such is not the case, the note is not added to current track, 
					//instead added to an available extra track
					if (lPreviousNoteEndTime > lNewNoteStartTime) {//current track is not available
						int iAvailableExtraTrackNo = getAvailableExtraTrackNo(lNewNoteStartTime);
						addEventToMusicData(iAvailableExtraTrackNo, note);						
					}
					else if (lPreviousNoteEndTime < lNewNoteStartTime) {
						// When there is a gap, for example a previous note ending at 720 and a new
						// one starting at 960, the rest is 240 ticks, with its measure and beat
						// taken at tick 720 under the new note's meter.
						lRestDuration = lNewNoteStartTime - lPreviousNoteEndTime;
						iRestMeasureNumber = meter.getMeasureNumberOfTickValue(lPreviousNoteEndTime);
						fRestBeatNumber = meter.getBeatNumberOfTickValue(lPreviousNoteEndTime);

						new RhythmicValue(lRestDuration, meter, iRestMeasureNumber, fRestBeatNumber);

						addEventToMusicData(iTrackNo, note);		
						setPreviousMusicalEvent(iTrackNo, 0, note);
					}
					else {
						// A note starting exactly where the previous one ends is kept in this
						// track with no rest.
						addEventToMusicData(iTrackNo, note);						
						setPreviousMusicalEvent(iTrackNo, 0, note);
					}
										
					
					break;
				
				// There is a single parameter slot per track, so any parameter event ends the
				// previous one whatever its parameter number.
				case PARAMETER:
					ParameterItem parameterItem = (ParameterItem)sequenceItem;
					if (mEventPrev != null)
						mEventPrev.setEndTime(sequenceItem.getTime());

					Parameter parameter = new Parameter(parameterItem.getParameterNo(), parameterItem.getValue(),
							parameterItem.getTime());
					addEventToMusicData(iTrackNo, parameter);
					setPreviousMusicalEvent(iTrackNo, PARAMETER_INDEX, parameter);
					break;
					
				case PROGRAM:
					ProgramItem programItem = (ProgramItem)sequenceItem;
					
					if (mEventPrev != null) 
						mEventPrev.setEndTime(sequenceItem.getTime());									
					
					Instrument instrument;
					
					// The constructor is chosen by what the item holds: an empty name gives a
					// number-only instrument, a program number of -1 gives a name-only instrument,
					// and otherwise both are used.
					if (programItem.getInstrumentName().length() == 0) {
						instrument = new Instrument(programItem.getProgramNo(),
								programItem.getTime());
					}
					else if (programItem.getProgramNo() == -1) {
						instrument = new Instrument(programItem.getInstrumentName(), programItem.getTime());
					}					
					else {
						instrument = new Instrument(programItem.getProgramNo(),
							programItem.getInstrumentName(),
							programItem.getTime());
					}
					
					addEventToMusicData(iTrackNo, instrument);
					setPreviousMusicalEvent(iTrackNo, PROGRAM_INDEX, instrument);
					break;

				case TEXT:
					TextItem textItem = (TextItem)sequenceItem;
					
					if (mEventPrev != null) {
						mEventPrev.setEndTime(sequenceItem.getTime());
					}
					
					Text text = new Text(textItem.getTextInfo(),
							textItem.getTime());
							
					addEventToMusicData(iTrackNo, text);
					setPreviousMusicalEvent(iTrackNo, TEXT_INDEX, text);
					break;
				
				case TOUCH:
					TouchItem touchItem = (TouchItem)sequenceItem;
					if (mEventPrev != null)
						mEventPrev.setEndTime(sequenceItem.getTime());
					
					Aftertouch afterTouch = new Aftertouch(touchItem.getValue(),
							touchItem.getTime());

					addEventToMusicData(iTrackNo, afterTouch);
					setPreviousMusicalEvent(iTrackNo, TOUCH_INDEX, afterTouch);
					break;
			}
		}
		
		// The end time comes from the last note kept in this track, so notes moved to extra tracks
		// do not extend it. With no notes the method returns -1 before the last program,
		// parameter, text and touch events get an end time.
		MusicalEvent mEventLastNote = getPreviousMusicalEvent(iTrackNo, NOTE);
		long lTrackEndTime;
		
		if (mEventLastNote != null) {
			lTrackEndTime = mEventLastNote.getEndTime();
		}
		else
			return -1;
		
		MusicalEvent mEventLast = getPreviousMusicalEvent(iTrackNo, PROGRAM);
		
		if (mEventLast != null) {
			mEventLast.setEndTime(lTrackEndTime);
		}
		
		mEventLast = getPreviousMusicalEvent(iTrackNo, PARAMETER);
		if (mEventLast != null) {
			mEventLast.setEndTime(lTrackEndTime);
		}

		mEventLast = getPreviousMusicalEvent(iTrackNo, TEXT);
		if (mEventLast != null) {
			mEventLast.setEndTime(lTrackEndTime);
		}
				
		mEventLast = getPreviousMusicalEvent(iTrackNo, TOUCH);
		if (mEventLast != null) {
			mEventLast.setEndTime(lTrackEndTime);
		}
		
		return lTrackEndTime;
	}
	
	/**
	 * First fit. The extra tracks are scanned in creation order and the first whose last note ends
	 * at or before the new start is chosen; otherwise a new one is created. For example, with
	 * extra tracks whose last notes end at 960 and 480, a note starting at 600 goes to the second.
	 * Extra tracks receive only notes, and each one gets a note as soon as it is created, so the
	 * last element is always a Note.
	 */
	int getAvailableExtraTrackNo(long lNewNoteStartTime) {
		
		for (int iTrackNo = getStartingExtraTrackNumber(); 
							iTrackNo < m_vMusicData.size(); iTrackNo++) {
			Vector vTrack = (Vector)m_vMusicData.elementAt(iTrackNo);
			Note noteLast = (Note)vTrack.elementAt(vTrack.size()-1);
			
			if (noteLast.getEndTime() <= lNewNoteStartTime)
				return iTrackNo;
		}
		
		return createExtraTrack();
	}
	
	/**
	 * Appends without any ordering check, so events stay in the order the conversion produces
	 * them, which follows the sorted item order.
	 */
	void addEventToMusicData(int iTrackNo, MusicalEvent me) {
		Vector vTrack = (Vector)m_vMusicData.elementAt(iTrackNo);

		vTrack.add(me);
	}
	
	public Sequence getSequence() {
		return m_sequence;
	}
	

	/*
	 * Assuming musical event is time sequential of a particular event type in a particular
	 * track
	 */
	MusicalEvent getPreviousMusicalEvent(int iTrackNo, int iType) {
		
		// Callers pass a keyword code, which is translated here into a column that depends on the
		// row. Track 0 accepts only key, tempo, time signature and tonic; other tracks accept only
		// note, parameter, program, text and touch. Any other combination, or a track outside the
		// array, logs and returns null, which callers treat as "no previous event".
		if (iTrackNo >= 0 && iTrackNo < m_pMusicalEvent.length) {
			
			int iIndex = -1;
			
			if(iTrackNo==0) {
				switch (iType) {					
				
					case KEY:
						iIndex = KEY_INDEX;
						break;
					case TEMPO:
						iIndex = TEMPO_INDEX;
						break;					
					case TIMESIG:
						iIndex = TIMESIG_INDEX;
						break;					
					case TONIC:
						iIndex = TONIC_INDEX;
						break;
					default:
						break;
				}
			}
			else {
				switch (iType) {					
				
					case NOTE:
						iIndex = NOTE_INDEX;
						break;
					case PARAMETER:
						iIndex = PARAMETER_INDEX;
						break;					
					case PROGRAM:
						iIndex = PROGRAM_INDEX;
						break;					
					case TEXT:
						iIndex = TEXT_INDEX;
						break;
					case TOUCH:
						iIndex = TOUCH_INDEX;
						break;
					default:
						break;

				}
			}
			
			if (iIndex == -1) {
				System.out.println("ERROR: Wrong type of musical event requested in getPreviousMusicalEvent - " +
						iType);
				return null;
			}
			else {
				System.out.println("In getPreviousMusicalEvent, Retrieving [" + iTrackNo + "][" + iIndex +
						"]: m_iAvailableTrackNo - " + m_iAvailableTrackNo);
				return m_pMusicalEvent[iTrackNo][iIndex]; 
			}
		}
		else {
			System.out.println("-- ERROR: Wrong track # requested in getPreviousMusicalEvent - " + iTrackNo);
			return null;
		}
	}
	
	/**
	 * Unlike the getter, this takes the column index directly (for example NOTE_INDEX, not NOTE),
	 * and the track number must be within the rows created by initializePreviousMusicalEventArray.
	 */
	void setPreviousMusicalEvent(int iTrackNo, int iIndex, MusicalEvent me) {
		m_pMusicalEvent[iTrackNo][iIndex] = me;
	}
	
	
	/**
	 * Adds one empty music-data vector per parsed track, so that index i of m_vMusicData matches
	 * track i of m_vTracks.
	 */
	void initializeMusicDataTracks() {
		for (int i=0; i<m_vTracks.size(); i++) {
			Vector vMusicData = new Vector();
			m_vMusicData.add(vMusicData);
		}
	}
	
	public void setRelative(boolean bRelative) {
		m_bRelative = bRelative;
	}
	
	public boolean getRelative() {
		return m_bRelative;
	}
	
	/**
	 * A value of 0 resets the offset and any other value accumulates. For example, "addtime 100"
	 * followed by "addtime 50" gives 150, and a later "addtime 0" gives 0 again.
	 */
	public void setAddTime(long lAddTime) {
		//when keyword ADDTIME with 0 msec. is detected
		if (lAddTime == 0)
			m_lAddedTime = 0;
		else
			m_lAddedTime += lAddTime;
	}

	public long getAddedTime() {
		return m_lAddedTime;
	}

	int getStartingExtraTrackNumber() {
		return m_iStartingExtraTrackNumber;
	}

	/**
	 * Reads the file line by line. Consecutive '!' lines become one Comment. Blank lines are
	 * skipped. Every other line must start with a numeric time followed by a keyword. Errors in a
	 * single line are logged and the line is skipped, except missing tokens on a "note" line,
	 * which are collected and thrown once reading, sorting and closing are done.
	 */
	public void parse() throws CriticalParseException {
		BufferedReader bin = null;
		String line=null; //current line read from sequence file
		
		boolean bLocal=false;//check either all tracks or only the current track.
		
		if(m_sFileName.equals("")) {
			CriticalParseException e = new CriticalParseException();
			e.addMessage("File name not specified.");
			throw e;
		}
		
		// The first pass opens the file separately. If it returns -1 (empty name or read error),
		// initializeTracks creates no tracks at all.
		int iMaxTrackNo = getMaxTrackNumber();
		initializeTracks(iMaxTrackNo);
		 
		// Messages from every critical line are gathered into this one exception, so a single
		// throw reports them all.
		CriticalParseException criticalParseException = null;
		boolean bCritical=false;

		
		
		try {	
			// A failure to open or read the file lands in the outer catch, which logs it. Sorting
			// and conversion then still run on whatever was read.
			FileReader fin = new FileReader(m_sFileName);
			bin = new BufferedReader(fin);
			line = bin.readLine();

			boolean bTrackStarted = false;
			int iLine = 1;
			boolean bTimeSigCreated=false;
		
			while(line != null) {				
				System.out.println("Line#: " + iLine);

				bCritical = false;
				boolean bIsComment=false; //check if this line was comment
				int iCommentLine=-1;
				String sCommentString="";
				
				// Only lines whose first character is '!' count as comments. A '!' after leading
				// spaces is tokenized as a normal line, fails the time parse and is logged as an
				// error.
				while(line != null && line.startsWith("!")) {
					System.out.println("Comment Line(" + iLine + "): " + line);
					
					if (!bIsComment) {
						iCommentLine = iLine;
						bIsComment=true;
					}

					// Each comment line keeps its trailing newline inside the combined string, and
					// iCommentLine records the first line of the run.
					sCommentString += line + "\n";

					line = bin.readLine();
					iLine++;//for getting the right line number of program error
					System.out.println("Line#: " + iLine);
				}
				
				if (bIsComment) {
					Comment comment = new Comment(iCommentLine, sCommentString);
					m_vComments.add(comment);
					bIsComment=false;
				}
				
				if (line == null)
					break;
				
				StringTokenizer st = new StringTokenizer(line);
				
				// Skips whitespace-only lines while counting them, so that iLine stays correct for
				// the messages.
				while(!st.hasMoreTokens()) {
					line = bin.readLine();
					if (line == null)
						break;
					st = new StringTokenizer(line);
					iLine++;
				}
				if (line == null)
					break;
				String sToken = st.nextToken();
				System.out.println("Token Read: " + sToken );
			
				if (!sToken.equals("")) {
					String sKeyword="";						
							
					try {				
						// A first token that is not a whole number throws NumberFormatException,
						// which the catch below logs before the line is skipped.
						long lTime = Long.parseLong(sToken);					
						// The raw time is kept only in relative mode, where a "track" line uses it
						// as that track's starting offset; in absolute mode it is 0.
						long lSpecifiedTime = this.getRelative() ? lTime : 0;
					
						// This call updates m_lAbsoluteTime before the keyword is handled. For
						// example, in relative mode with a running time of 480, a line starting
						// "240" gets 720 plus the added time.
						lTime = getAbsoluteTime(lTime);
					
						sToken = st.nextToken();
						System.out.println("Token Read: " + sToken);

						int iKeywordNumber = getKeywordNumber(sToken);//find keyword number
						sKeyword = sToken;
				
						// Control passes to the switch whatever this check finds, and an unknown
						// keyword (-1) matches no case.
						if (bTrackStarted == false && iKeywordNumber != TRACK) {//possibly not a musical event
							bTrackStarted = true;
						}
				
						switch(iKeywordNumber) {
							case ADDTIME://'addtime' time_offset
								{	
									// Lines that are not notes and fail to parse throw
									// NumberFormatException or NoSuchElementException; both are
									// caught below and only logged, never made critical.
									sToken = st.nextToken();
									int iNewOffset = Integer.parseInt(sToken);
									//adds time_offset to this or updates it
									setAddTime(iNewOffset);
									break;
								}
							// The name is consumed and discarded; no default setting is stored.
							case DEFAULT://'default' name
								sToken = st.nextToken(); //No need of creating DefaultItem 
								break;
						
							case DIVISION: {//'division' ticksPerQuarterNote
								String sTicksPerQNote = st.nextToken();
								int iTicksPerQNote= Integer.parseInt(sTicksPerQNote);
								
								DivisionItem divisionItem = new DivisionItem(lTime, iTicksPerQNote);					
								m_spSequenceParameters.setDivision(divisionItem);
													
								break;
							}
							// The value is only checked, 12 and 118 are the accepted values, and
							// nothing is stored.
							case EQUAL: {//'equal' divisionsPerOctave 
								String sDivision = st.nextToken();		
								
								int iDivision = Integer.parseInt(sDivision);
								if (iDivision != 12 && iDivision != 118) {
									System.out.println("Line " + iLine + ": Invalid Division in EQUAL - " 
														+ iDivision);
								}
								
								break;
							}
							// Only the first channel on the line is read; any further tokens are
							// ignored.
							case EXCLUDE: {//'exclude' (channel number)+
								String sChannel = st.nextToken(); //No need for loop. Only 1 channel may be specified

								byte byChannel = Byte.parseByte(sChannel);

								ExcludeItem excludeItem = new ExcludeItem(lTime, byChannel);
								m_spSequenceParameters.setExclude(excludeItem);
								
								break;
							}
							case FREQUENCY: {//'frequency' degree frequency
								String sFrequency4Degree = st.nextToken(); //only one degree may be specified
								
									
								double dFrequency4Degree = Double.parseDouble(sFrequency4Degree);
								
								FrequencyItem frequencyItem = new FrequencyItem(lTime, dFrequency4Degree);
								m_spSequenceParameters.setFrequency(frequencyItem);
								
								break;
							}
							case KEY: {// 'key' degree or PitchName
								String sDegreeOrPitch = st.nextToken();
								int iDegree;
								
								// Integer.MAX_VALUE marks "not a number", so a numeric token is
								// taken as a degree and anything else must be a pitch name. A
								// literal 2147483647 is treated as a pitch name and then rejected.
								try {	
									iDegree = Integer.parseInt(sDegreeOrPitch);
								} catch (NumberFormatException e1) {
									iDegree = Integer.MAX_VALUE;
								}										
								KeyItem keyItem;
								
								if (iDegree == Integer.MAX_VALUE) {	
									if(!isValidPitchName(sDegreeOrPitch)) {//Pitch Name
										System.out.println("Line " + iLine + ": Invalid pitch name format in KEY - " 
												+ sDegreeOrPitch);
										break;
									}
									else {
										keyItem = new KeyItem(lTime, sDegreeOrPitch);
									}
								}
								else {
									keyItem = new KeyItem(lTime, iDegree);
								}
										
								addToMetaTrack(keyItem);
								break;
							}
							case LOAD:
								System.out.println("Line " + iLine + ": LOAD is not going to be supported - ");
								break;
							// The code is only checked against E12, E118 and JI, case ignored, and
							// is not stored.
							case NOTATION: {
								String sNotationSystemCode = st.nextToken();
								if (!sNotationSystemCode.equalsIgnoreCase("E12") &&
									!sNotationSystemCode.equalsIgnoreCase("E118") &&
									!sNotationSystemCode.equalsIgnoreCase("JI")) {
									System.out.println("Line " + iLine + ": Invalid NotationSystemCode in NOTATION - " 
											+ sNotationSystemCode);
								}

								break;
							}
							case OFFSET:{//'offset' pitch_name
								OffsetItem offsetItem;
								
								// The pitch name is optional; without it the offset item carries
								// only the time.
								if (st.hasMoreTokens()) {						
									String sName = st.nextToken();
									if (!isValidPitchName(sName)) {	
										System.out.println("Line " + iLine + ": Invalid Pitch Name Format in OFFSET - " 
												+ sName);
										break;
									}
									offsetItem = new OffsetItem(lTime, sName);
								}
								else {
									offsetItem = new OffsetItem(lTime);
								}
								
								addToMetaTrack(offsetItem);
								break;
							}
							case OUTFILE:{//'outfile' filename
								String sOutFileName = st.nextToken();
								OutFileItem outFileItem = new OutFileItem(lTime, sOutFileName);
								
								m_spSequenceParameters.setOutfile(outFileItem);
								break;
							}
								
							// This line's own time was already computed in absolute mode. For
							// example, "100 relative" followed by "50 note …" places the note at
							// 150 plus the added time.
							case RELATIVE://'relative'
								setRelative(true);
								break;
							case TRANSPOSE:
								System.out.println("Line " + iLine + ": \"TRANSPOSE\" keyword not supported.");
								break;									
							case VELOCITY:{//'velocity' key_velocity
								String sKeyVelocity = st.nextToken();
								byte byKeyVelocity = Byte.parseByte(sKeyVelocity);
								
								VelocityItem velocityItem = new VelocityItem(lTime, byKeyVelocity);
										
								m_spSequenceParameters.setVelocity(velocityItem);
								
								break;
							}
							case CHORD:
								System.out.println("Line " + iLine + ": \"CHORD\" keyword not supported.");
								break;
							case LADDER:
								System.out.println("Line " + iLine + ": \"LADDER\" keyword not supported.");
								break;
							case MNOTE:
								System.out.println("Line " + iLine + ": \"MNOTE\" keyword not supported.");
								break;
							case NOTE: {//'note' noteNumber duration velocity 
								
								// Only on "note" lines does a missing token become a critical
								// error, because bCritical is set here and the
								// NoSuchElementException catch checks it.
								bCritical = true;//if an error occurs during this iteration, it is bad
												 //won't be caught in the later iteration
								String sNoteDegreeOrPitch = st.nextToken(); //only one note may be specified
								String sDuration = st.nextToken();
								
								String sVelocity = "";
								boolean bHasVelocity=false;
								byte byVelocity = -128;
								
								
								// An unparsable velocity still counts as present and is passed on
								// as -128.
								if (st.hasMoreTokens()) {//velocity may be specified or not
									bHasVelocity = true;
									sVelocity = st.nextToken();
									
									try {
										byVelocity = Byte.parseByte(sVelocity);
									} catch (NumberFormatException e1) {
										byVelocity = -128;
									}
								}
								
								
								int iDuration; 
								
								// A bad duration is logged and the note is skipped; this is a
								// local catch, so it is not critical.
								try {//the duration must be a valid int format
									iDuration = Integer.parseInt(sDuration);
								} catch (NumberFormatException e1) {
									iDuration = Integer.MAX_VALUE;
									System.out.println("Line " + iLine + ": Invalid Duration format in NOTE event: \"" +
											sDuration + "\"");
									break;
								}
								

								int iNoteDegree;//if pitch name is given, noteDegree=Integer.MAX_VALUE;
								
								try {	
									iNoteDegree = Integer.parseInt(sNoteDegreeOrPitch);
								} catch (NumberFormatException e1) {
									iNoteDegree = Integer.MAX_VALUE;
								}
								
								
								NoteItem noteItem;
								
								if (iNoteDegree == Integer.MAX_VALUE) {	
									if(!isValidPitchName(sNoteDegreeOrPitch)) {//Pitch Name
										System.out.println("Line " + iLine + ": Invalid pitch name format in KEY - " 
												+ sNoteDegreeOrPitch);
										break;
									}

									
									if (bHasVelocity)
										noteItem = new NoteItem(lTime, sNoteDegreeOrPitch, iDuration, byVelocity);
									else
										noteItem = new NoteItem(lTime, sNoteDegreeOrPitch, iDuration);
								}
								else {
									if (bHasVelocity)
										noteItem = new NoteItem(lTime, iNoteDegree, iDuration, byVelocity);
									else
										noteItem = new NoteItem(lTime, iNoteDegree, iDuration);
								}
								
										
								// In relative mode the duration moves the running time forward, so
								// the next offset counts from the note's end. For example, "0 note
								// C 480" then "0 note D 480" start at 0 and 480.
								addToCurrentTrack(noteItem);
								updateAbsoluteTime(iDuration);
								
									//no additional error occurred after successful creation of noteItem
								bCritical = false;
								break;
							}
							// The value is optional, while the parameter number must fit in a
							// signed byte (at most 127).
							case PARAMETER: {//'parameter' parameterNumber value
								
								String sParameterNo = st.nextToken();
								
								String sValue = "";
								int iValue=-1;
								boolean bHasValue=false;
								
								//If 'value' Part does not appear
								if (st.hasMoreTokens()) {//value may be specified or not
									sValue = st.nextToken();
									bHasValue = true;
																	
									try {
										iValue = Integer.parseInt(sValue);
									} catch (NumberFormatException e1) {
										System.out.println("Line " + iLine + ": Invalid 'value' format in PARAMETER event - " + sValue);
										break;
									}								
								}
								
								byte byParameterNo;
								try {	
									byParameterNo = Byte.parseByte(sParameterNo);
								} catch (NumberFormatException e1) {
									System.out.println("Line " + iLine + ": Invalid 'ParameterNo' format in PARAMETER event - " + sParameterNo);
									break;
								}
													
								ParameterItem parameterItem;
								if (bHasValue) 
									parameterItem = new ParameterItem(lTime, byParameterNo, iValue);
								else 
									parameterItem = new ParameterItem(lTime, byParameterNo);
								
								addToCurrentTrack(parameterItem);
								break;
							}
							case PROGRAM:{ //'program' !command
								String sProgramNumber = st.nextToken();
								byte bProgramNumber;
								
								try {
									// A trailing 'b' means the number is taken as written, while a
									// plain number counts from 1 and is lowered by one. For
									// example, both "1" and "0b" give program 0.
									if (sProgramNumber.charAt(sProgramNumber.length()-1) == 'b') {
										sProgramNumber = sProgramNumber.substring(0, sProgramNumber.length()-1);
																		
										bProgramNumber = Byte.parseByte(sProgramNumber);
									}
									else {
										bProgramNumber = (byte)(Integer.parseInt(sProgramNumber)-1);
									}
								} catch (NumberFormatException e2) {
									System.out.println("Line " + iLine + ": Invalid 'ProgramNo' format in PROGRAM event - " + sProgramNumber);
									break;
								}
								
								ProgramItem programItem = new ProgramItem(lTime, bProgramNumber);

								// Before any "track" line, program and touch items go to every
								// non-meta track; after one, only to the current track.
								if (bLocal)
									addToCurrentTrack(programItem);
								else
									addToAllTracks(programItem);								
								break;
							}
							case TEMPO:{//'tempo' quarterPerMinute
								String sTempo = st.nextToken();
								sTempo = sTempo.toLowerCase(); //convert to lowercase
								String sPM = "";
								boolean bPM=false;
								
								boolean bHasNextToken=false;

								// A second token other than "pm" is logged, but the tempo is still
								// stored.
								if (st.hasMoreTokens()) {
									sPM = st.nextToken();
								
									if (!sPM.equalsIgnoreCase("pm")) {		
										System.out.println("Line " + iLine + ": In Tempo, second parameter is not 'pm'");
									}
									else {
										bPM = true;
									}
								}

								//accepts the ... 60pm format
								if (!bHasNextToken && sTempo.endsWith("pm")) {
									bPM = true;
									sTempo = sTempo.substring(0, sTempo.length()-2);
								}
									
									try {
										//"," and "_" may be included in the tempo number
										sTempo = removeString(sTempo, ",");
										sTempo = removeString(sTempo, "_");
										float fTempo = Float.parseFloat(sTempo);
										
										TempoItem tempoItem = new TempoItem(lTime, fTempo, bPM);
										addToMetaTrack(tempoItem);
									} catch (NumberFormatException e3) {
										System.out.println("Line " + iLine + ": In Tempo, 1st parameter is not in the form of float number");
									}
								
								break;
							}
							case TEXT: {//'text' unquoted_string
								// The text is whatever follows the first "text" on the original
								// line, found ignoring case and trimmed. For example, "480 text
								// Hello World" gives "Hello World". The time token is numeric, so
								// that first match is the keyword itself.
								String sTextInfo = line;
								sTextInfo = sTextInfo.toLowerCase();
								int iTextIndex = sTextInfo.indexOf("text");
								
								sTextInfo = line.substring(iTextIndex+4);
								
								sTextInfo = sTextInfo.trim();//trims space from left and right
								
								TextItem textItem = new TextItem(lTime, sTextInfo);
											
								addToCurrentTrack(textItem);
								break;
							}
							case TIMESIG:{//'timesig' numerator/denominator 
								//	{midi_click [32nd_notes]}
								TimeSigItem timeSigItem=null;
								// bTimeSigCreated reflects only the most recent TIMESIG line; a
								// default 4/4 is added after reading only if none was kept.
								bTimeSigCreated = false;

								// Accepts forms such as "3/4", "3/4 24" or "3/4 24 8". Any part
								// that fails to parse logs a message and adds no item.
								String sNumeratorDenominator = st.nextToken();
								
								int iIndexSlash = sNumeratorDenominator.indexOf('/');
								
								if (iIndexSlash == -1) {
									System.out.println("Line " + iLine + ": In TimeSig, incorrect Numerator/Denominator format - '"
											+ sNumeratorDenominator + "'");
									break;
								}

								String sNumerator = sNumeratorDenominator.substring(0, iIndexSlash);
								String sDenominator = sNumeratorDenominator.substring(iIndexSlash+1);
								
								System.out.println("Numerator: " + sNumerator + ", Denominator: " + sDenominator);
								
								try {
									int iNumerator = Integer.parseInt(sNumerator);
									int iDenominator = Integer.parseInt(sDenominator);
									
									if (st.hasMoreTokens()) {
										String sMidiClock = st.nextToken();
										try {
											int iMidiClock = Integer.parseInt(sMidiClock);
											
											if (st.hasMoreTokens()) {
												String s32ndNotes = st.nextToken();
												try {
													int i32ndNotes = Integer.parseInt(s32ndNotes);
													
													timeSigItem = new TimeSigItem(lTime, iNumerator, iDenominator, iMidiClock, i32ndNotes);
													bTimeSigCreated = true;
												} catch (NumberFormatException e4) {
													System.out.println("Line " + iLine + ": In TimeSig, 32ndNotes not in integer form");
												}
											}
											else {
												timeSigItem = new TimeSigItem(lTime, iNumerator, iDenominator, iMidiClock);
												bTimeSigCreated = true;
											}
										} catch (NumberFormatException e5) {
											System.out.println("Line " + iLine + ": In TimeSig, MidiClock not in integer form");
										}
									} 
									else {
										timeSigItem = new TimeSigItem(lTime, iNumerator, iDenominator);
										bTimeSigCreated = true;
									}
								} catch (NumberFormatException e6) {
									System.out.println("Line " + iLine + ": In TimeSig, Numerator or Denominator not in integer form");
								}
								
								if (bTimeSigCreated)
									addToMetaTrack(timeSigItem);	
								
								break;
							}
							case TOUCH:{//'touch' value
								String sTouchValue = st.nextToken();
								byte byTouchValue;
								
								try {	
									byTouchValue = Byte.parseByte(sTouchValue);
								} catch (NumberFormatException e2) {
									System.out.println("Line " + iLine + ": Invalid 'Touch value' format in TOUCH event - " + sTouchValue);
									break;
								}
									
								TouchItem touchItem = new TouchItem(lTime, byTouchValue);
										
								if (bLocal) 
									addToCurrentTrack(touchItem);
								else
									addToAllTracks(touchItem);								
								
								break;
							}
							case TRACK: {
								
								// The track number is not range-checked here; it indexes m_vTracks
								// when an item is added, and the first pass sized that list from
								// these same lines.
								String sTrackNo = st.nextToken();
								int iTrackNo = 0;
								
								try {
									iTrackNo = Integer.parseInt(sTrackNo);								
								} catch (NumberFormatException e2) {
									System.out.println("Line " + iLine + ": Invalid 'track number' format (should be 1..16) - " + sTrackNo);
									break;
								}
								
								m_iCurrentTrackNo = iTrackNo;
								// bLocal is never cleared, so once any track line is read, program
								// and touch items stop being broadcast to all tracks.
								bLocal = true;//after this, all definitions/instances pertain to the current track only
								// Clears addtime and the running time, so each track's times
								// restart. In relative mode the time on the track line becomes the
								// new added time; for example, "240 track 2" gives an added time
								// of 240 and a running time of 0.
								initializeTimeKeywords(lSpecifiedTime);
								
								break;
							}
							case TONIC:{//'tonic' degree or PitchName
								String sTonicDegreeOrPitch = st.nextToken();
								int iTonicDegree;
								
								try {	
									iTonicDegree = Integer.parseInt(sTonicDegreeOrPitch);
								} catch (NumberFormatException e1) {
									iTonicDegree = Integer.MAX_VALUE;
								}
									
								TonicItem tonicItem;
								
								if (iTonicDegree == Integer.MAX_VALUE) {	
									if(!isValidPitchName(sTonicDegreeOrPitch)) {//PitchName
										System.out.println("Line " + iLine + ": Invalid pitch name format in Tonic - " 
												+ sTonicDegreeOrPitch);
										break;
									}
									else {
										tonicItem = new TonicItem(lTime, sTonicDegreeOrPitch);
									}
								}
								else {
									tonicItem = new TonicItem(lTime, iTonicDegree);
								}
								
								addToMetaTrack(tonicItem);
								break;
							}
						}
					
				} catch (NumberFormatException e) {
					System.out.println("Error in line " + iLine);
					System.out.println(e);
				} catch (NoSuchElementException e) {
					String sMessage = "Line " + iLine + ": Keyword '" + sKeyword + "' format error";
					
					if (bCritical) {//only thrown when there's an important error
						if (criticalParseException != null) //already exists --> add message
							criticalParseException.addMessage(sMessage);
						else {//creates the Exception object
							criticalParseException = new CriticalParseException();
							criticalParseException.addMessage(sMessage);
						}
						bCritical = false;
					}
				}//catch
			}
			
				
					line = bin.readLine();
					iLine++;
				}
				
				// Adds a 4/4 signature at tick 0 when the meta track holds no time-signature item,
				// so the measure numbering and the meter lookups always have a signature.
				if (!bTimeSigCreated && getLastSequenceItemInTrack(META_TRACK_INDEX, TIMESIG) == null) {
					TimeSigItem timeSigItem = new TimeSigItem(0, 4, 4);
					addToMetaTrack(timeSigItem);
				}
	
			}//try
		 catch (Exception e) {
			System.out.println(e);
		}
		
		if (bin != null) {
			try {
				bin.close();
			} catch (Exception e) {
				System.out.println(e);
			}
		}
		
		m_spSequenceParameters.unlock();		
		// Sorting must come before conversion, which assumes each kind of event arrives in time
		// order. Collections.sort is stable, so items with equal times keep their file order, and
		// the later of two same-time tempos is the one kept.
		sortItems();

		// The critical exception is thrown after sorting but before conversion, so in that case
		// m_vMusicData stays empty.
		if (criticalParseException != null) { 
			System.out.println("CriticalParseException Thrown");
			throw criticalParseException;
		}

		setMeasureNumbersOfTimeSignatures(); 
		
		//create MusicalEvent objects from the sequence items
		System.out.println("------------------ BEGINNING TO CONVERT SEQUENCEITEMS INTO MUSICALEVENTS --------------------");
		convertToMusicalEvent();		
	}
	
	Sequence createSequence() {
			// The track count given to Sequence is the number of parsed tracks minus the meta
			// track; extra tracks in m_vMusicData are not included in it. Call only after parse
			// has filled the music data.
			Sequence sequence= new Sequence(m_vComments, m_spSequenceParameters, m_vMusicData, m_vTracks.size()-1);
	
			sequence.createChords();	
			m_sequence = sequence;
			sequence.setPitchRange(this.m_byHighestPitch, this.m_byLowestPitch);
			
			return sequence;
	}

	Sequence createSequence(MusicXMLReader musicXMLReader) {
		// The same as createSequence() except that the MusicXMLReader is also passed to the
		// Sequence.
		Sequence sequence= new Sequence(m_vComments, m_spSequenceParameters, m_vMusicData, musicXMLReader, m_vTracks.size()-1);

		sequence.createChords();	
		m_sequence = sequence;
		sequence.setPitchRange(this.m_byHighestPitch, this.m_byLowestPitch);
		
		return sequence;
}

	
	/**
	 * Add the given sequence item to all tracks (but the meta track 0)
	 */
	public void addToAllTracks(SequenceItem sequenceItem) {
		// Starts at 1 so the meta track never receives per-track items.
		for (int i=1; i<m_vTracks.size(); i++) {
			addToTrack(i, sequenceItem);
		}
	}


	/** 
		 * Adds the given sequence item to the given track number
		 * @param iTrackNo Track number (0 is the meta track)
		 * @param sequenceItem	sequence item to be added
		 */
	public void addToTrack(int iTrackNo, SequenceItem sequenceItem) {
		System.out.println("Item of type " + sequenceItem.getType() + " to be added to track " + iTrackNo);

		// iTrackNo must be below m_vTracks.size(); otherwise Vector.elementAt throws
		// ArrayIndexOutOfBoundsException, which parse's outer catch turns into the end of reading.
		Vector vTrack = (Vector)m_vTracks.elementAt(iTrackNo);
		vTrack.add(sequenceItem);

		System.out.println("Item of type " + sequenceItem.getType() + " added to track " + iTrackNo);

	}
	
	/**
	 * Numbers the time-signature items before conversion. Each signature's measure is the previous
	 * one's plus the whole bars of the previous meter between them. For example, with 1920 ticks
	 * per bar and signatures at 0 and 5760, the second gets 1 + 3 = 4. A partial bar is dropped by
	 * the integer division. The first meter is placed at tick 0 whatever its item's time.
	 */
	void setMeasureNumbersOfTimeSignatures() {
		Vector vTimeSig = getTimeSignatureItemsInMetaTrack();
	
		Meter meterPrevious=null;
		int iTicksPerQNote = m_spSequenceParameters.getDivision().getTicksPerQNote();

		for (int i=0; i<vTimeSig.size(); i++) {
			TimeSigItem timeSig = (TimeSigItem)vTimeSig.get(i);
			
			int iMeasureNumber=-1;
			
			if (meterPrevious == null) {
				iMeasureNumber = 1;//Not 0
			}
			else {
				int iTicksPerBar = meterPrevious.getTicksPerBar();
				int nBarsBetweenTimeSigs = (int)(timeSig.getStartTime() - meterPrevious.getStartTime())/iTicksPerBar;
				iMeasureNumber = meterPrevious.getMeasureNumber() + nBarsBetweenTimeSigs;
			}
			
			timeSig.setMeasureNumber(iMeasureNumber);
			
			meterPrevious = new Meter(timeSig.getNumerator(),
					timeSig.getDenominator(),
					meterPrevious==null ? 0 : timeSig.getStartTime());
			
			meterPrevious.setDivision(iTicksPerQNote);
			meterPrevious.setMeasureNumber(iMeasureNumber);
		}
	}
	

	/**
	 * Picks items by class name rather than type code, so any class whose name contains
	 * "TimeSigItem" is included. The result keeps meta-track order, which is time order after
	 * sortItems. An empty result gets a 4/4 item at tick 0 that is not added to the track.
	 */
	Vector getTimeSignatureItemsInMetaTrack() {
		Vector vTrack = (Vector)m_vTracks.elementAt(META_TRACK_INDEX);
		Vector vTimeSig = new Vector();
		
		for (int i=0; i<vTrack.size(); i++) {
			Object object = vTrack.get(i);
			Class clObj = object.getClass();
			String sClassName = clObj.getName();
		
			if (sClassName.indexOf("TimeSigItem") != -1) {
				vTimeSig.add(object);
			}
		}

		if (vTimeSig.size() == 0) {//no time signature --> add default, 4/4
			TimeSigItem timeSigItem = new TimeSigItem(0, 4, 4);
			vTimeSig.add(timeSigItem);
		}

		return vTimeSig;
	}

	/**
	 * In relative mode the offset accumulates; otherwise it replaces the running time. In both
	 * modes the addtime offset is added to the returned value only. For example, in absolute mode
	 * "960" with an added time of 100 returns 1060.
	 */
	public long getAbsoluteTime(long lTime) {
		
		if (getRelative()) {
			m_lAbsoluteTime += lTime;
			return m_lAbsoluteTime + getAddedTime();
		}
		else {
			m_lAbsoluteTime = lTime;
			return m_lAbsoluteTime + getAddedTime();
		}
	}

	/**
	 * @param iDurationTime Duration added to the absolute time in relative mode
	 */
	public void updateAbsoluteTime(int iDurationTime) {
		// In absolute mode this does nothing, because the next line's time replaces the running
		// time anyway.
		if (getRelative()) {
			m_lAbsoluteTime += iDurationTime;
		}
	}
	
	public void initializeAbsoluteTime() {
		m_lAbsoluteTime = 0;
	}
	
	/**
	 * Deletes every occurrence, searching again from the start after each deletion, so "1,,2"
	 * becomes "12".
	 */
	String removeString(String sOriginal, String s) {
		StringBuffer stringBuffer = new StringBuffer(sOriginal);
		int iLength = s.length();
			
		while(stringBuffer.indexOf(s) != -1) {
			int iIndex = stringBuffer.indexOf(s);
			
			stringBuffer.delete(iIndex, iIndex + iLength);
		}
		
		return stringBuffer.toString();
	}

	/**
	 * Only the first character is checked, ignoring case, so any token starting with A to G, such
	 * as "gx9", is accepted.
	 */
	boolean isValidPitchName(String sPitchName) {
		sPitchName = sPitchName.toUpperCase();
		
		if (sPitchName.charAt(0) >= 'A' && sPitchName.charAt(0) <= 'G')
			return true;
		else 
			return false;		
	}
	
	void initializeTimeKeywords(long lStartTime) {
		// The first call clears the accumulated offset so the second sets it to exactly
		// lStartTime, which is 0 in absolute mode.
		setAddTime(0);
		setAddTime(lStartTime);
		initializeAbsoluteTime();
	}
	
	/**
	 * First pass over the file. On each lowercased non-comment line containing "track", a second
	 * token equal to "track" makes the third token a candidate track number. It returns the
	 * largest, 1 when there are none, and -1 for an empty file name or any exception. A line such
	 * as "0 track" with no third token throws and yields -1 for the whole file.
	 */
	int getMaxTrackNumber() {
		int iLineNo = 1;
		BufferedReader bin = null;
		
		if(m_sFileName.equals("")) {
			return -1;
		}
		
		try {
			FileReader fin = new FileReader(m_sFileName);
			bin = new BufferedReader(fin);
			String line=bin.readLine(); //current line read from sequence file
			boolean bTrackStarted = false;
			
			int iMaxTrackNo = -1;
			
			while(line!=null) {
				System.out.println("getMaxTrackNumber Line#: " + iLineNo);

				line  = line.toLowerCase();

				if (line.startsWith("!")) {
					//do nothing
				}
				else {
					int iHasTrack = line.indexOf("track");
				
					if (iHasTrack != -1) {
						StringTokenizer st = new StringTokenizer(line);
						String sToken = st.nextToken();
						sToken = st.nextToken();
						
						if (sToken.equalsIgnoreCase("track")) {
							sToken = st.nextToken();
							try {
								int iTrackNo = Integer.parseInt(sToken);
								
								if (iMaxTrackNo < iTrackNo) 
									iMaxTrackNo = iTrackNo;
							} catch (NumberFormatException e) {
								System.out.println("Track number is not given in the string: "+ line);
							}
						}
					}
				}
				
				line = bin.readLine();
				iLineNo++; 
				
			}
			
			if (iMaxTrackNo != -1) {
				return iMaxTrackNo;
			}
			else
				return 1;
		}
		catch (Exception e) {
			System.out.println("Line " + iLineNo + ":" + e);
			return -1;
		}
		finally {
			if (bin != null) {
				try {
					bin.close();
				} catch (Exception e) {
					System.out.println(e);
				}
			}
		}
	}
	
	void initializeTracks(int iMaxTrackNo) {
		// Creates tracks 0 through iMaxTrackNo, with track 0 as the meta track. For example, a
		// maximum of 3 gives four tracks, and extra tracks are numbered from 4.
		this.m_iStartingExtraTrackNumber = iMaxTrackNo + 1;
		m_iAvailableTrackNo = this.m_iStartingExtraTrackNumber;
		
		m_vTracks.clear();
		
		for (int i=0; i<=iMaxTrackNo; i++) {
			
			Vector vNewTrack = new Vector();
			m_vTracks.add(vNewTrack);	
		}//end of for
		
		System.out.println("Initialized " + m_vTracks.size() + " tracks, including meta (0th) track.");
	}
	
	void addToCurrentTrack(SequenceItem sequenceItem) {
		addToTrack(m_iCurrentTrackNo, sequenceItem);		
	}
	
	void addToMetaTrack(SequenceItem sequenceItem) {
		addToTrack(0, sequenceItem);
	}
	
	int createExtraTrack() {
		// The index returned matches the new vector's position in m_vMusicData only while the
		// music data holds exactly m_iAvailableTrackNo tracks. That holds because both start at
		// the parsed track count and grow together here.
		Vector vNewTrack = new Vector();
		m_vMusicData.add(vNewTrack);
		
		return m_iAvailableTrackNo++;
	}

	/**
	 * Returns the position where the keyword sToken is located in the m_saKeyword array
	 * @param sToken The token that is to be searched from the keyword list
	 * @return The position of the sToken in the keyword list
	 */
	 int getKeywordNumber(String sToken) {
		for (int i=0; i<m_saKeyword.length; i++) {
			if (m_saKeyword[i].equalsIgnoreCase(sToken))
				return i;
		}

		return -1;//keyword not found
	}

	 /**
	  * Parses a string of time offset into int 
	  * @param sToken	String that is presumed to have time info
	  * @return	Time offset in int
	  * @throws NumberFormatException When the given string is not in int representation form
	  */
	int getTimeOffset(String sToken) throws NumberFormatException {
		return Integer.parseInt(sToken);
	}

	public String commentToString() {
		// Each comment is appended through its own toString between the fixed header and footer
		// lines.
		String sOut = "--------------------------------------------------\n";
		sOut += "----------- Beginning of Comments -------------\n";
			
		for (int i=0; i<m_vComments.size(); i++) {
			Comment comment = (Comment)m_vComments.elementAt(i);
			sOut += "" +comment;
		}
			
		sOut += "-------------- End of Comments ---------------\n";
		sOut += "----------------------------------------------\n";
			
		return sOut;
	}
	
	public String sequenceItemTrackToString(int iTrackNo) {
		Vector vCurrentTrack = (Vector)m_vTracks.elementAt(iTrackNo);
		String sOut = "--------------------------------------------------\n";
		// The header labels track 0 as "MetaTrack", while the footer always prints the number.
		sOut += "----------- Beginning of Track " + (iTrackNo==0 ? "MetaTrack" : "" + iTrackNo) + " -------------\n";
			
		for (int i=0; i<vCurrentTrack.size(); i++) {
			SequenceItem seqItem = (SequenceItem)vCurrentTrack.elementAt(i);
	
			sOut += seqItem.toString() + "\n\n";
		}
			
		sOut += "----------- End of Track " + iTrackNo + " -------------\n";
		sOut += "--------------------------------------------------\n\n\n";
		
		return sOut;
	}

	public String sequenceItemAllTracksToString() {
		String sOut = "";
		
		for (int i=0; i<m_vTracks.size(); i++) {
			sOut += sequenceItemTrackToString(i);
		}
		
		return sOut;
	}

	public String sequenceParameterToString() {
		return "" + m_spSequenceParameters + "\n";		
	}
	
	public String musicalEventTrackToString(int iTrackNo) {
		Vector vCurrentTrack = (Vector)m_vMusicData.elementAt(iTrackNo);
		String sOut = "--------------------------------------------------\n";
		
		sOut = "------------- MUSICAL EVENT TRACK ----------------\n";
		sOut += "----------- Beginning of Track " + (iTrackNo==0 ? "MetaTrack" : "" + iTrackNo) + " -------------\n";
			
		for (int i=0; i<vCurrentTrack.size(); i++) {
			MusicalEvent me = (MusicalEvent)vCurrentTrack.elementAt(i);
	
			sOut += me.toString() + "\n\n";
		}
			
		sOut += "----------- End of Track " + iTrackNo + " -------------\n";
		sOut += "------------- MUSICAL EVENT TRACK ----------------\n";
		sOut += "--------------------------------------------------\n\n\n";
		
		return sOut;
	}

	public String musicalEventAllTracksToString() {
		String sOut = "";
		
		// Iterates m_vMusicData, so extra tracks created for overlapping notes are included.
		for (int i=0; i<m_vMusicData.size(); i++) {
			sOut += musicalEventTrackToString(i);
		}
		
		return sOut;
	}

	public String sequenceToString() {
		if (m_sequence == null)
			return "";
		
		return m_sequence.toString();
	}
	
	//for each track, sort sequence items by time
	public void sortItems() {	
		// Collections.sort needs the SequenceItem objects to be mutually Comparable; the order
		// they define is taken as time order by the conversion.
		for ( int i = 0; i < m_vTracks.size(); i++ ) {
			Vector vTrack = (Vector)m_vTracks.elementAt( i );
			Collections.sort(vTrack);
		}
	}



	public static void main(String[] args) {
		String sFileName;
		
		// Expects an input and an output path. It parses, builds the Sequence, prints the first
		// meter's measure number and writes the Sequence back out with SEQFileWriter. Any
		// exception, including a CriticalParseException, is printed rather than rethrown.
		if (args.length==2) {
			sFileName = args[0];
			System.out.println("Input file name: " + sFileName);
			
			SEQFileParser seqFileParser = new SEQFileParser(sFileName);
			String sSequence = "";
	        
	        try { 
				seqFileParser.parse();
				seqFileParser.createSequence();
				
				//5: time signature event type
				Meter meter = (Meter)seqFileParser.m_sequence.getFirstMetaTrackObjectOfType(5);
				System.out.println("Starting measure # is " + meter.getMeasureNumber());
				
				SEQFileWriter seqFileWriter = new SEQFileWriter(seqFileParser.getSequence());
				seqFileWriter.writeSequenceFile(args[1]);				
	
			} 
	        catch (Exception e) {
				System.out.println("----------Critical Errors-------------");
				System.out.println(e);
				System.out.println("--------------------------------------");
			}
		}
		else {
			System.out.println("Usage: java ELDEVIK.SEQFileParser InputSequenceFileName OutputSequenceFileName");
		}
	}
}
