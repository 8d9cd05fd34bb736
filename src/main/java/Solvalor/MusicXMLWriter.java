package Solvalor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Vector;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.ValidationEvent;
import javax.xml.bind.ValidationEventHandler;
import javax.xml.namespace.QName;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import talvovia.MusicXML.Accidental;
import talvovia.MusicXML.AccidentalValue;
import talvovia.MusicXML.Attributes;
import talvovia.MusicXML.Backup;
import talvovia.MusicXML.Clef;
import talvovia.MusicXML.ClefSign;
import talvovia.MusicXML.Direction;
import talvovia.MusicXML.DirectionType;
import talvovia.MusicXML.EmptyPlacement;
import talvovia.MusicXML.FiguredBass;
import talvovia.MusicXML.FormattedText;
import talvovia.MusicXML.Forward;
import talvovia.MusicXML.Harmony;
import talvovia.MusicXML.HarmonyType;
import talvovia.MusicXML.Kind;
import talvovia.MusicXML.KindValue;
import talvovia.MusicXML.Level;
import talvovia.MusicXML.MidiInstrument;
import talvovia.MusicXML.Notations;
import talvovia.MusicXML.NoteType;
import talvovia.MusicXML.ObjectFactory;
import talvovia.MusicXML.PartList;
import talvovia.MusicXML.PartName;
import talvovia.MusicXML.Pitch;
import talvovia.MusicXML.ScoreInstrument;
import talvovia.MusicXML.ScorePart;
import talvovia.MusicXML.ScorePartwise;
import talvovia.MusicXML.Sound;
import talvovia.MusicXML.StartStop;
import talvovia.MusicXML.StartStopContinue;
import talvovia.MusicXML.Step;
import talvovia.MusicXML.StyleText;
import talvovia.MusicXML.Tie;
import talvovia.MusicXML.Tied;
import talvovia.MusicXML.Time;
import talvovia.MusicXML.TimeModification;

/**
 * Output to MusicXML file
 *
 */
public class MusicXMLWriter {
	
	Sequence					m_sequence = null;
	MusicalEventTree			m_musicalEventTree;
	
	private JAXBContext			m_jc;
	private Marshaller			m_marshaller = null;
	static ObjectFactory		m_objFactory = null;
	private ScorePartwise		m_spScorePartwise  = null;
	
	private static final String PART_ID_PREFIX = "P";
	private static final String ID_SEPARATOR = "-";
	private static final String INSTR_ID_PREFIX = "I";
	private static final int FIRST_XML_PART_NO = 1;
	
	// Note type constants
	static final String TYPE_256TH = "256th";
	static final String TYPE_128TH = "128th";
	static final String TYPE_64TH = "64th";
	static final String TYPE_32ND = "32nd";
	static final String TYPE_16TH = "16th";
	static final String TYPE_8TH = "eighth";
	static final String TYPE_QUARTER = "quarter";
	static final String TYPE_HALF = "half";
	static final String TYPE_WHOLE = "whole";
	static final String TYPE_BREVE = "breve";
	static final String TYPE_LONG = "long";
	
	// Accidental type constants
	static final String ACCIDENTAL_SHARP = "sharp";
	static final String ACCIDENTAL_NATURAL = "natural";
	static final String ACCIDENTAL_FLAT = "flat";
	static final String ACCIDENTAL_DOUBLE_SHARP = "double-sharp";
	static final String ACCIDENTAL_FLAT_FLAT = "flat-flat";
	
	File m_fPartTimeXSLT = new File(Solvalor_2.PART_TO_TIME_XSLT_PATH);
	
	
	/**
	 * Empty constructor.
	 */
	public MusicXMLWriter() { m_musicalEventTree = new MusicalEventTree(); }
	
	
	/**
	 * Constructor with Sequence object.
	 * @param sequence the Sequence object.
	 */
	public MusicXMLWriter(Sequence sequence) {
		// The event tree is built from the sequence here, and every later sequence change rebuilds
		// it.
		m_sequence = sequence; 
		m_musicalEventTree = new MusicalEventTree(m_sequence);
	}
	
	
	/**
	 * Constructor with Sequence object and ScorePartwise objects
	 * @param sequence 			the Sequence object.
	 * @param spScorePartwise 	the ScorePartwise object.
	 */
	public MusicXMLWriter(Sequence sequence, ScorePartwise spScorePartwise) {
		m_sequence = sequence; 
		m_musicalEventTree = new MusicalEventTree(m_sequence);
		// With a tree supplied, writeMusicXML only replaces its harmony analysis instead of
		// building a new tree.
		m_spScorePartwise = spScorePartwise;
	}
	
	
	/**
	 * Initialize JAXB context and object factory.
	 * @throws JAXBException on JAXB error
	 */
	public void initialize() throws JAXBException {
		// The JAXB context is built per writer. The object factory is static and created only
		// once, so all writers share it.
		m_jc = JAXBContext.newInstance("talvovia.MusicXML");
		if (m_objFactory == null){ m_objFactory = new ObjectFactory(); }
	}
	
	
	/**
	 * Obtain a Sequence from the file.
	 * @param sFilePath file path from where the sequence will be reconstructed from.
	 * @throws Exception if there is an error reading the file.
	 */
	public void readSequenceFile(String sFilePath) throws Exception {
		SEQFileParser seqFileParser = new SEQFileParser(sFilePath);
		seqFileParser.parse();
    	m_sequence = seqFileParser.createSequence();
	    	
		// The tree is rebuilt so it always follows the sequence just read.
		m_musicalEventTree = new MusicalEventTree(m_sequence);
	}
	
	
	/**
	 * Creates a ScorePartwise tree from Sequence data.
	 * @return boolean if the ScorePartwise tree was successfully created.
	 * @exception NoSuchElementException if the end of list of MetaTrack is reached.
	 */
	public boolean createMusicXMLFromSequence() throws NoSuchElementException {
		if (m_sequence == null) {  return false; }
		
		try {
			m_spScorePartwise  = m_objFactory.createScorePartwise();
			PartList partList = m_objFactory.createPartList();
			m_spScorePartwise.setPartList(partList);
			
			List<ScorePartwise.Part> listParts = m_spScorePartwise.getPart();
			
			int iCurrentTrackNo = 1;
			int iNumOfTracks   = m_sequence.getOriginalNumberOfTracks();
			// Clef types are indexed by track number minus one. This matches the index of the part
			// in the part list.
			int[] rgiClefTypes = new int[iNumOfTracks];
			ScorePart scorePart = m_objFactory.createScorePart();
			// The first score part is added before setup. Later ones are added after it, so the
			// part-list order stays the track order.
			partList.getPartGroupOrScorePart().add(scorePart);
			
			Vector vInstrumentsInTrack = new Vector();
			getInstrumentsInTrack(vInstrumentsInTrack, iCurrentTrackNo);
			ScorePartwise.Part part = m_objFactory.createScorePartwisePart();
			listParts.add(part);
			setupScorePart(iCurrentTrackNo, scorePart, part, vInstrumentsInTrack);
			
			PartName partName = m_objFactory.createPartName();
			// Without any instrument event in the first track, the part is named "Piano" and takes
			// the clef for program 0.
			if (vInstrumentsInTrack.size() > 0) {
				Instrument instr = (Instrument) vInstrumentsInTrack.get(0);
				partName.setValue(instr.getName());
				scorePart.setPartName(partName);
				rgiClefTypes[0] = ClefSymbol.getClefType(instr);
			} else {
				partName.setValue("Piano");
				scorePart.setPartName(partName);
				rgiClefTypes[0] = ClefSymbol.getClefType(new Instrument((byte) 0));
			}
			
			List<Object> listScorePart = partList.getPartGroupOrScorePart();
			
			// Create the parts and part-list entries for the remaining tracks.
			// Also, define the clef type while we are at it.
			for (iCurrentTrackNo = 2; iCurrentTrackNo <= iNumOfTracks; iCurrentTrackNo++) {
				ScorePart scorePartForTrack = m_objFactory.createScorePart();
				
				part = m_objFactory.createScorePartwisePart();
				listParts.add(part);
				
				getInstrumentsInTrack(vInstrumentsInTrack, iCurrentTrackNo);
				setupScorePart(iCurrentTrackNo, scorePartForTrack, part, vInstrumentsInTrack);
				
				listScorePart.add(scorePartForTrack);
				
				partName = m_objFactory.createPartName();
				int iTmpTrackNo = iCurrentTrackNo-1;
				// A track with no instrument events takes its part name and clef from the nearest
				// earlier track that has one; with none, from program 0, "Piano", as the first track.
				while (vInstrumentsInTrack.size() <= 0 && iTmpTrackNo >= 1) {
					getInstrumentsInTrack(vInstrumentsInTrack, iTmpTrackNo);
					iTmpTrackNo--;
				}
				Instrument instr = vInstrumentsInTrack.size() > 0 ? (Instrument) vInstrumentsInTrack.get(0) : new Instrument((byte) 0);
				partName.setValue(instr.getName());
				scorePartForTrack.setPartName(partName);
				rgiClefTypes[iCurrentTrackNo-1] = ClefSymbol.getClefType(instr);
			}
			
			m_sequence.getTrack(0);
			m_sequence.getParameters();
			Vector vChords = m_sequence.getChords();
			Concatenation concatenation = m_sequence.getConcatenation();
			Meter meterCurrent = (Meter) m_sequence.getFirstMetaTrackObjectOfType(5);
			Key keyCurrent = (Key) m_sequence.getFirstMetaTrackObjectOfType(8);
			Tempo tempoCurrent = (Tempo) m_sequence.getFirstMetaTrackObjectOfType(3);
			TemporaryTonic temporaryTonicCurrent = (TemporaryTonic) m_sequence.getFirstMetaTrackObjectOfType(9);
			long lTickTime = 0;
			int iNumOfMeasures = 0;
			
			// If the sequence has no key, a key built on C from time 0 is used so that key lookups
			// always have an object.
			if (keyCurrent == null) {
				Vector vNoteProperties = new Vector();
				vNoteProperties.add(new PitchClass("C"));
				keyCurrent = new Key(new Note(vNoteProperties), 0L);
			}
			
			// Set up the initial measures and attributes of every part, meter by meter.
			while (meterCurrent != null) {
				iNumOfMeasures = meterCurrent.getNumberOfMeasures();
				Key keyAtStartOfMeter = keyCurrent;
				
				for (int i = 0; i < listParts.size(); i++) {
					part = listParts.get(i);
					List listMeasure = part.getMeasure();
					keyCurrent = keyAtStartOfMeter;
					int iAbsoluteEndTimeOfCurrentMeasure = (int) meterCurrent.getStartTime();
					int iAbsoluteMeasureNo = meterCurrent.getMeasureNumber();
					for (int j = 0; j < iNumOfMeasures; j++) {
						try {
							ScorePartwise.Part.Measure measure = m_objFactory.createScorePartwisePartMeasure();
							listMeasure.add(measure);
							measure.setNumber(iAbsoluteMeasureNo + "");
							if (j == 0) {
								List listMusicData = measure.getNoteOrBackupOrForward();
								Attributes attributes = m_objFactory.createAttributes();
								// Divisions are set to ticks per quarter note, so every duration
								// written is a raw tick count. With 480 ticks per quarter, a half
								// note is written with duration 960.
								attributes.setDivisions(new BigDecimal(m_sequence.getDivision().getTicksPerQNote()));
								talvovia.MusicXML.Key key = m_objFactory.createKey();
								attributes.getKey().add(key);
								// The key signature byte is wrapped as a one-byte two's-complement
								// value, so its sign is kept. A byte of -3 gives fifths -3.
								byte[] byFifths = new byte[1];
								byFifths[0] = keyCurrent.getKeySignature();
								BigInteger biFifths = new BigInteger(byFifths);
								key.setFifths(biFifths);
								key.setMode(keyCurrent.isMajor() ? "major" : "minor");
								
								listMusicData.add(attributes);
								
								// Create the meter. Convert the time signature to a string.
								Time time = m_objFactory.createTime();
								attributes.getTime().add(time);
								List<JAXBElement<String>> listBeatsAndBeatType = time.getTimeSignature();
								String beats = Integer.toString(meterCurrent.getTopNumber());
								String beatType = Integer.toString(meterCurrent.getBottomNumber());
								listBeatsAndBeatType.add(m_objFactory.createTimeBeats(beats));
								listBeatsAndBeatType.add(m_objFactory.createTimeBeatType(beatType));
								// Create the clef
								List<Clef> listClef = attributes.getClef();
								Clef clef = m_objFactory.createClef();
								listClef.add(clef);
								int iClefType = rgiClefTypes[i];
								// The clef sign character is turned into text for the enum lookup.
								// A character that is not a valid clef sign makes fromValue throw.
								ClefSign clefSign = ClefSign.fromValue(ClefSymbol.getSign(iClefType)+"");
								clef.setSign(clefSign);
								clef.setLine(new BigInteger(ClefSymbol.getLine(iClefType)+""));
								int iOctaveSymbol = ClefSymbol.getClefOctaveChange(iClefType);
								// The octave change is written only when it is non-zero.
								if (iOctaveSymbol != 0) { clef.setClefOctaveChange(new BigInteger(iOctaveSymbol+"")); }
								
								// Create the first tempo
								if (tempoCurrent != null) {
									Direction direction = createTempoInDirection(tempoCurrent);
									listMusicData.add(direction);
								}
								
							} else if (keyCurrent.getEndTime() <= iAbsoluteEndTimeOfCurrentMeasure) {
								keyCurrent = (Key) m_sequence.getNextMetaTrackObjectOfSameType(keyCurrent);
								
								List listMusicData = measure.getNoteOrBackupOrForward();
								Attributes attributes = m_objFactory.createAttributes();
								talvovia.MusicXML.Key key = m_objFactory.createKey();
								key.setFifths(new BigInteger(keyCurrent.getKeySignature()+""));
								key.setMode(keyCurrent.isMajor()?"major":"minor");
								attributes.getKey().add(key);
								listMusicData.add(attributes);
							}
							
							iAbsoluteEndTimeOfCurrentMeasure += meterCurrent.getTicksPerBar();
							iAbsoluteMeasureNo++;
							
						} catch (JAXBException e) { System.out.println(e); }
					}
				}
				meterCurrent = (Meter) m_sequence.getNextMetaTrackObjectOfSameType(meterCurrent);
			}		
			
			// At this point, all initial parts parameters have been specified in ScorePartwise Part. The followings are
			// now added in the MusicalData of each Part node in ScorePartwise:
			// 		- music notes;
			//		- time values (backups and forwards)
			//		- harmony and figured bass (first part only)
			
			meterCurrent = (Meter) m_sequence.getFirstMetaTrackObjectOfType(5);
			keyCurrent = (Key) m_sequence.getFirstMetaTrackObjectOfType(8);
			
			MusicalEvent me = m_musicalEventTree.getNextMusicalEvent();
			int i = -1;
			Chord chordCurrent = null;
			Note notePreviousME = null;
			int iMeasureNoOfNotePrevME = 0;
			Meter meterOfNotePrevME = null;
			int iCurrentMeasureNo = 0;
			int iChordIndex = 0;
			boolean bMultipleInstrument = false;
			
			List<ScorePartwise.Part.Measure>listMeasure = null;
			
			Instrument instrumentCurrent = null;
			
			Harmony harmonyCurrent = null, harmony = null; 
			
			FiguredBass figuredBass = null;
			
			while (me != null) {
				// A type 11 event moves on to the next part. The part index increases, and meter,
				// key, tempo, instrument and chord state are reset. Such an event must come before
				// any other event of a part; until then no part or measure list has been chosen.
				if (me.getType() == 11) { 
					i++;
					part = listParts.get(i);
					listMeasure = part.getMeasure();
					ScorePartwise.Part.Measure measure = listMeasure.get(0);
					measure.getNoteOrBackupOrForward();
					
					meterCurrent = (Meter) m_sequence.getFirstMetaTrackObjectOfType(5);
					keyCurrent = (Key) m_sequence.getFirstMetaTrackObjectOfType(8);
					tempoCurrent = (Tempo) m_sequence.getFirstMetaTrackObjectOfType(3);
					
					if (keyCurrent == null) {
						Vector vNoteProperties = new Vector();
						vNoteProperties.add(new PitchClass("C"));
						keyCurrent = new Key(new Note(vNoteProperties), 0L);
					}
					
					// Until an instrument event arrives, notes in this part are matched against
					// program 0.
					instrumentCurrent = new Instrument((byte) 0);
					bMultipleInstrument = hasMultipleInstrumentInTrack(i+1);
					chordCurrent = null;
					iChordIndex = 0;
					
					// Only the first part tracks chords. Harmony and figured bass are written into
					// that part alone, and the chord list must hold at least one chord when it
					// starts.
					if (i == 0) {
						chordCurrent = (Chord) vChords.get(iChordIndex);
						harmony = convertChordToHarmony(chordCurrent, iChordIndex, concatenation);
						harmony.setType(HarmonyType.IMPLIED);
						
						figuredBass = convertChordToFiguredBass(chordCurrent);
					}
					
					notePreviousME = null;
					iMeasureNoOfNotePrevME = 0;
					meterOfNotePrevME = null;
					
				} else {
					Direction direction = null;
					
					// Find the measure number of current musical event
					Meter meterCurrentTemp = meterCurrent;
					// Walks forward to the meter whose end lies after the event start. Every event
					// must start before the last meter ends, or no meter is left to give a measure
					// number.
					while (meterCurrentTemp != null) {
						if (me.getStartTime() >= meterCurrentTemp.getEndTime()) {
							meterCurrentTemp = (Meter) m_sequence.getNextMetaTrackObjectOfSameType(meterCurrentTemp);
						} else {
							break;
						}
					}
					int iTempMeasureNoOfME = meterCurrentTemp.getMeasureNumberOfMusicalEvent(me);
					
					// Insert previous chord in case it crosses over to another measure because the duration 
					// of that chord extends into new measure boundary.
					if (i == 0) {
					
						// Advance the chord when the note extends past the end of the current chord.
						if (me.getType() == 0 && me.getEndTime() > chordCurrent.getEndTime()) {
							
							if (notePreviousME == null) {
								// chordCurrent usually should be the first chord here;
								// add as many chords or implied harmony events as there are
								// before the measure of the current note.
								Parameter meDummyParam = new Parameter((byte)0, 0, chordCurrent.getStartTime(),
																	   chordCurrent.getEndTime());
								
								// Find the measure number of current chord
								Meter meterChordTemp  = (Meter) m_sequence.getFirstMetaTrackObjectOfType(5);
								while (meterChordTemp != null) {
									if (meDummyParam.getStartTime() >= meterChordTemp.getEndTime()) {
										meterChordTemp = (Meter) m_sequence.getNextMetaTrackObjectOfSameType(meterChordTemp);
									} else {
										break;
									}
								}
								
								int iMeasureNoOfChord = meterChordTemp.getMeasureNumberOfMusicalEvent(meDummyParam);
								
								// Add chords until the measure number equals that of the current note.
								while (iMeasureNoOfChord < iTempMeasureNoOfME) {
									ScorePartwise.Part.Measure tempMeasure = (ScorePartwise.Part.Measure)listMeasure.get(iMeasureNoOfChord-1);
									
									// Insert harmony and figured bass in the measure of the chord.
									harmony = convertChordToHarmony(chordCurrent, iChordIndex, concatenation);
									harmony.setType(HarmonyType.IMPLIED);
									figuredBass = convertChordToFiguredBass(chordCurrent);
									
									List listTempNoteOrBackupOrForward = tempMeasure.getNoteOrBackupOrForward();
									
									// Add Harmony and FiguredBass, then move forward to the end of the chord.
									addHarmonyOrTempoToMeasure(listTempNoteOrBackupOrForward, meDummyParam, 
															   harmony, figuredBass, null);
						
									long lDifference = chordCurrent.getEndTime() - chordCurrent.getStartTime();
									addBackupOrForward(listTempNoteOrBackupOrForward, (int)lDifference);
									
									iChordIndex++;
									chordCurrent = (Chord) vChords.get(iChordIndex);
									meDummyParam = new Parameter((byte)0, 0, chordCurrent.getStartTime(), chordCurrent.getEndTime());
									iMeasureNoOfChord = meterChordTemp.getMeasureNumberOfMusicalEvent(meDummyParam);
									// -1 means the chord lies outside this meter, so the walk
									// moves to the meter that contains it.
									if (iMeasureNoOfChord == -1) { // Meter must have changed time signature
										while (meterChordTemp != null) {
											if (meDummyParam.getStartTime() >= meterChordTemp.getEndTime()) {
												meterChordTemp = (Meter) m_sequence.getNextMetaTrackObjectOfSameType(meterChordTemp);
											} else {
												break;
											}
										}
										iMeasureNoOfChord = meterChordTemp.getMeasureNumberOfMusicalEvent(meDummyParam);
									}
								}
								
							// notePreviousME != null; move on to the next chord.
							} else {
								iChordIndex++;
								chordCurrent = (Chord) vChords.get(iChordIndex);
							}
							
							harmony = convertChordToHarmony(chordCurrent, iChordIndex, concatenation);
							harmony.setType(HarmonyType.IMPLIED);
							figuredBass = convertChordToFiguredBass(chordCurrent);
						}
						
						// Obtain the direction for next tempo.
						if (tempoCurrent != null && me.getType() == 0 && me.getStartTime() >= tempoCurrent.getEndTime()) {
								tempoCurrent = (Tempo)m_sequence.getNextMetaTrackObjectOfSameType(tempoCurrent);
								direction = createTempoInDirection(tempoCurrent);
						}
					}
					
					// Process music-related events: Tempo and Harmony
					Parameter meDummy = null;
					int iMeasureOfHarmony = 0, iMeasureOfTempo = 0;
					if (i == 0) {
						meDummy = new Parameter((byte)0, 0, chordCurrent.getStartTime(), chordCurrent.getEndTime());
						iMeasureOfHarmony = meterCurrent.getMeasureNumberOfMusicalEvent(meDummy); 
						
						if (tempoCurrent != null) { 
							iMeasureOfTempo = meterCurrent.getMeasureNumberOfMusicalEvent(tempoCurrent);
						}
					}
					
					// Proceed to specify the current meter
					while (meterCurrent != null) {
						if (me.getStartTime() >= meterCurrent.getEndTime()) {
							meterCurrent = (Meter) m_sequence.getNextMetaTrackObjectOfSameType(meterCurrent);
						} else { 
							break;
						}
					} 
					
					// The key advances at most one step per event.
					if (me.getStartTime() >= keyCurrent.getEndTime()) {
						keyCurrent = (Key) m_sequence.getNextMetaTrackObjectOfSameType(keyCurrent); }
					
					// Measure numbers found with the earlier meter may be negative when the event
					// lies outside it, so they are recomputed with the updated meter.
					if (i == 0) {
						if (iMeasureOfHarmony < 0) {
							iMeasureOfHarmony = meterCurrent.getMeasureNumberOfMusicalEvent(meDummy); }

						if (tempoCurrent != null && iMeasureOfTempo < 0) {
							iMeasureOfTempo = meterCurrent.getMeasureNumberOfMusicalEvent(tempoCurrent);
						}
					}
					
					// When the event enters a new measure, the previous note's measure is padded
					// with a forward up to its end so its time adds up. For example, a measure
					// ending at 1920 and a previous note ending at 1680 give a forward of 240.
					int iMeasureNoOfME = meterCurrent.getMeasureNumberOfMusicalEvent(me);
					if (iMeasureNoOfME != iCurrentMeasureNo && notePreviousME != null) {
						ScorePartwise.Part.Measure measureOfNotePrevME = listMeasure.get(iMeasureNoOfNotePrevME-1);
						long lEndTimeOfMeasure = meterOfNotePrevME.getEndTimeOfMeasureNumber(iMeasureNoOfNotePrevME);
						long lEndTimeOfNotePrevME = notePreviousME.getEndTime();
						long lDifference = lEndTimeOfMeasure - lEndTimeOfNotePrevME;
						if (lDifference > 0) {
							List listNoteOrBackupOrForwardOfPrevNoteME = measureOfNotePrevME.getNoteOrBackupOrForward();
							addBackupOrForward(listNoteOrBackupOrForwardOfPrevNoteME, (int)lDifference);
						}
					}
					iCurrentMeasureNo = iMeasureNoOfME;
					
					// Measure number n is stored at index n-1. The first pass appended measures in
					// meter order, which keeps this mapping.
					ScorePartwise.Part.Measure measureCurrent = listMeasure.get(iCurrentMeasureNo-1);
					
					try {
						String sMeasureNo = measureCurrent.getNumber();
						int iMeasureNo = Integer.parseInt(sMeasureNo);
						if (iMeasureNo != iCurrentMeasureNo) {
							System.out.println("DEBUG: Measure Number in listMeasure mismatch - " + iMeasureNo + ", " + (iCurrentMeasureNo+1));
						}
					} catch (NumberFormatException e) { System.out.println(e); }
					
					// Process the event by its type
					switch(me.getType()) {
					// Only updates the instrument that later notes of this part reference.
					case 2:
		    			instrumentCurrent = (Instrument)me;
		    			break;
		    			
					// These event types write nothing here.
					case 1:
					case 4:
					case 7:
					case 10:
		    			break;
						
		    		case 0:
		    			Note noteME = (Note) me;
		    			boolean bIsCarriedOver = false;
		    			Note noteStartOfTie = null;
		    			Notations notations = null;
		    			
		    			talvovia.MusicXML.Note note = m_objFactory.createNote();
		    			
		    			// Note pitch
		    			List listContent = note.getContent();
		    			Pitch pitch = m_objFactory.createPitch();
		    			listContent.add(noteContentToJAXBElement(pitch));
		    			pitch.setStep(Step.fromValue(noteME.getStepName()));
		                pitch.setOctave(noteME.getOctaveNumber());
		                pitch.setAlter(new BigDecimal(""+noteME.getAlter()));
		                
		                // Carry-over, if there is one, into the next measure.
		                long lCarryOver = meterCurrent.getDurationOfCarryoverIntoNextMeasure(iCurrentMeasureNo, noteME);
		    			long lDurationOfNote =  noteME.getDuration();
		    			long lDurationForPrevNote = 0;
		    			if (lCarryOver <= 0) {
			    			// Note duration
		    				BigDecimal duration = new BigDecimal(lDurationOfNote+"");
		    				listContent.add(noteContentToJAXBElement(duration));
		    				lDurationForPrevNote = lDurationOfNote;
		    			} else { // tied notes
		    				lDurationOfNote -= lCarryOver;
		    				BigDecimal duration = new BigDecimal(lDurationOfNote+"");
		    				listContent.add(noteContentToJAXBElement(duration));
		    				
		    				bIsCarriedOver = true;
		    				
		    				long lStartTimeDummy = noteME.getAttackTime();
		    				Vector vNoteStartOfTie = new Vector();
		    				RhythmicValue rhythmicValueForNoteStartOfTie = new RhythmicValue(lDurationOfNote, meterCurrent, 
		    								iCurrentMeasureNo, noteME.getRhythmicValue().getBeatNumber());
		    				vNoteStartOfTie.add(rhythmicValueForNoteStartOfTie);
		    				
		    				// This synthetic note covers only the first segment, so the type and
		    				// dots written for it match the shortened length rather than the full
		    				// note.
		    				noteStartOfTie = new Note(lStartTimeDummy, lStartTimeDummy+lDurationOfNote, vNoteStartOfTie);
		    			
		        			// Tied element
		        			Tie tie = m_objFactory.createTie();
		        			tie.setType(StartStop.START);
		        			listContent.add(noteContentToJAXBElement(tie));
		        			
		        			// Tied element to go into notations
		        			notations = m_objFactory.createNotations();
		        			List listTiedForNotations = notations.getTiedOrSlurOrTuplet();
		        			Tied tied = m_objFactory.createTied();
		        			tied.setType(StartStopContinue.START);
		        			listTiedForNotations.add(tied);
		        			
		        			lDurationForPrevNote = lDurationOfNote;
		        			lDurationOfNote = lCarryOver;
		        			int iTempMeasureNo = iCurrentMeasureNo+1;
		        			Meter meterTemp = meterCurrent;
		        			
		        			while (lDurationOfNote > 0) {
		        				ScorePartwise.Part.Measure measureTemp = listMeasure.get(iTempMeasureNo-1);
		        				
			        			// Obtain start- and end-times of next measure
		        				long lStartTimeOfTempMeasure = meterTemp.getStartTimeOfMeasureNumber(iTempMeasureNo);
		        				// A start time of -1 means this meter does not contain the
		        				// measure, so the walk moves one meter forward.
		        				if (lStartTimeOfTempMeasure == -1) {
		        					// Obtain next meter for measure
		        					meterTemp = (Meter) m_sequence.getNextMetaTrackObjectOfSameType(meterTemp);
		        				}
		        				
		        				lStartTimeOfTempMeasure = meterTemp.getStartTimeOfMeasureNumber(iTempMeasureNo);
		        				long lEndTimeOfTempMeasure = meterTemp.getEndTimeOfMeasureNumber(iTempMeasureNo);
		        				
		        				// Note into next measure
		        				boolean bCarryOverNext = false;
		        				Vector vNoteDummyForTie = new Vector();
		        				Note noteDummyForTie;
		        				// If the remaining carry-over does not fit in this measure, the
		        				// segment fills the whole measure and carries a second start tie.
		        				// Otherwise it ends at measure start plus carry-over.
		        				if (lStartTimeOfTempMeasure+lCarryOver > lEndTimeOfTempMeasure) {
		        					RhythmicValue rhythmicValueDummyForTie = new RhythmicValue(lEndTimeOfTempMeasure-lStartTimeOfTempMeasure, 
			        													meterTemp, iTempMeasureNo, 0);
		        					vNoteDummyForTie.clear(); 
		        					vNoteDummyForTie.add(rhythmicValueDummyForTie);
		        					
		        					noteDummyForTie = new Note(lStartTimeOfTempMeasure, lEndTimeOfTempMeasure, vNoteDummyForTie);
		        					bCarryOverNext = true;
		        				} else {
		        					RhythmicValue rhythmicValueDummyForTie = new RhythmicValue(lCarryOver, 
		        															meterTemp, iTempMeasureNo, 0);
		        					vNoteDummyForTie.clear(); 
		        					vNoteDummyForTie.add(rhythmicValueDummyForTie);
		        					
		        					noteDummyForTie = new Note(lStartTimeOfTempMeasure, lStartTimeOfTempMeasure+lCarryOver, vNoteDummyForTie);
		        				}
		        				
		        				// Recomputed for this measure. Whatever still extends past it
		        				// drives the next pass, and the loop ends once nothing remains.
		        				lCarryOver = meterTemp.getDurationOfCarryoverIntoNextMeasure(iTempMeasureNo, noteME);
		        				
		        				if (lCarryOver >= 0) {
		        					List listNoteOrBackupOrForwardTemp = measureTemp.getNoteOrBackupOrForward();
		        					
		        					talvovia.MusicXML.Note noteTemp = m_objFactory.createNote();
		                			
		                			// Note pitch
		                			List listContentTemp = noteTemp.getContent();
		                			Pitch pitchTemp = m_objFactory.createPitch();
		                			listContentTemp.add(noteContentToJAXBElement(pitchTemp));
		                			pitchTemp.setStep(Step.fromValue(noteME.getStepName()));
		                            pitchTemp.setOctave(noteME.getOctaveNumber());
		                            pitchTemp.setAlter(new BigDecimal(""+noteME.getAlter()));
		                			
		                			duration = new BigDecimal(noteDummyForTie.getEndTime() - noteDummyForTie.getStartTime()+"");
		                			listContentTemp.add(noteContentToJAXBElement(duration));
		                			
		                			tie = m_objFactory.createTie();
		                			tie.setType(StartStop.STOP);
		                			listContentTemp.add(noteContentToJAXBElement(tie));
		                			
		                			if (bCarryOverNext) {
		                				tie = m_objFactory.createTie();
		                				tie.setType(StartStop.START);
		                				listContentTemp.add(noteContentToJAXBElement(tie));
		                			}
		                			
		                			// Type and accidental of the tied note
		                			addTypeAndAccidentalToNote(meterTemp, listContentTemp, noteDummyForTie, keyCurrent);
		                			
		                			Notations notationsTemp = m_objFactory.createNotations();
		                			listTiedForNotations = notationsTemp.getTiedOrSlurOrTuplet();
		                			tied = m_objFactory.createTied();
		                			tied.setType(StartStopContinue.STOP);
		                			listTiedForNotations.add(tied);
		                			
		                			listContentTemp.add(noteContentToJAXBElement(notationsTemp));
		                			
		                			if (bCarryOverNext) {
		                				tied = m_objFactory.createTied();
			        					tied.setType(StartStopContinue.START);
			                			listTiedForNotations.add(tied);
		                			}
		                			
		                			// Add the tied note, then back up over it
		                			listNoteOrBackupOrForwardTemp.add(noteTemp);
		                			Backup backupTemp = m_objFactory.createBackup();
		                			backupTemp.setDuration(duration);
		                			listNoteOrBackupOrForwardTemp.add(backupTemp);
		        				}
		        				lDurationOfNote = lCarryOver;
		        				iTempMeasureNo++;
		        			}
		    			}
		        			
		    			// Instrument 
		    			if (bMultipleInstrument) {
		    				talvovia.MusicXML.Instrument instrument = m_objFactory.createInstrument();
		    				
		    				// Part index i belongs to track i+1.
		    				ScorePart scorePartCurrent = getScorePart(i+1);
		    				List listScoreInstr = scorePartCurrent.getScoreInstrument();							    				
		    				for (int m = 0; m < listScoreInstr.size(); m++) {
		    					ScoreInstrument scoreInstrumentCurrent = (ScoreInstrument) listScoreInstr.get(m);
		    					// The note references the first score instrument whose name
		    					// matches the current instrument. Without a match, no instrument
		    					// element is added.
		    					if (scoreInstrumentCurrent.getInstrumentName().equals(instrumentCurrent.getName())) {
		    						instrument.setId(scoreInstrumentCurrent);
		    						listContent.add(noteContentToJAXBElement(instrument));
		    						break;
		    			}		}		}
		    				
		                // Set the note-type and corresponding accidental
		    			if (bIsCarriedOver) {
		    				assert noteStartOfTie != null;
		    				addTypeAndAccidentalToNote(meterCurrent, listContent, noteStartOfTie, keyCurrent);
		    				bIsCarriedOver = false;
		    			} else { 
		    				addTypeAndAccidentalToNote(meterCurrent, listContent, me, keyCurrent);
		    			}
		    			
		    			List listNoteOrBackupOrForward = measureCurrent.getNoteOrBackupOrForward();
		    			// Gap from the previous note. A negative value becomes a backup, a
		    			// positive one a forward.
		    			int iBackupOrForward = getBackupOrForwardAmount(notePreviousME, noteME, meterCurrent);
		    			
		    			// Backup or Forward from the previous note
		    			addBackupOrForward(listNoteOrBackupOrForward, iBackupOrForward);
		    			
		    			// Add preprocessed Harmony and FiguredBass before the note.
		    			if (i == 0) {
		    				// Reference comparison: harmony is a new object only when the chord
		    				// has advanced. The same chord is therefore written only once.
		    				if (harmonyCurrent != harmony) {
		    					addHarmonyOrTempoToMeasure(
		    							listNoteOrBackupOrForward, meDummy, harmony, figuredBass, null);
		    					harmonyCurrent = harmony;
		    					
		    					// See if there are more harmony events within the duration of this note
		    					int iTempChordIndex = iChordIndex;
		    					List listNoteOrBackupOrForwardOfHarmony = null;
		    					Meter meterChordTemp = null;
		    					// Every further chord that starts within this note is written as
		    					// well. Its measure may be a later one, and backups or forwards
		    					// position it.
		    					while (me.getEndTime() > chordCurrent.getEndTime()) { 
		    						iChordIndex++;
		    						chordCurrent = (Chord) vChords.get(iChordIndex);
		    						harmony = convertChordToHarmony(chordCurrent, iChordIndex, concatenation);
		    						harmony.setType(HarmonyType.IMPLIED);
		    						figuredBass = convertChordToFiguredBass(chordCurrent);
		    						
		    						meDummy = new Parameter((byte)0, 0, chordCurrent.getStartTime(), 
		    													   chordCurrent.getEndTime());
		    						// Obtain measure of chord - may extend into any number of succeeding measures
		    						int iMeasureOfPrevMarmony = iMeasureOfHarmony;
				        			meterChordTemp = meterCurrent;
				        			// Finds the meter holding the chord. It steps forward when the
				        			// chord starts after the current meter, and backward while the
				        			// chord ends at or before a meter's start.
				        			if (meDummy.getStartTime() >= meterChordTemp.getEndTime()) {
				        				while (meterChordTemp != null) {
				        					if (meDummy.getStartTime() >= meterChordTemp.getEndTime()) {
				        						meterChordTemp = (Meter) m_sequence.getNextMetaTrackObjectOfSameType(meterChordTemp);
				        					} else { 
				        						break;
				        					}
				        				}
				        			} else {
				        				while (meterChordTemp != null) {
				        					if (meDummy.getEndTime() <= meterChordTemp.getStartTime()) {
				        						meterChordTemp = (Meter) m_sequence.getPreviousMetaTrackObjectOfSameType(meterChordTemp);
				        					} else {
				        						break;
				        					}
				        				}
				        			}
				        			
				        			iMeasureOfHarmony = meterChordTemp.getMeasureNumberOfMusicalEvent(meDummy);
				        			ScorePartwise.Part.Measure measureOfHarmony = (ScorePartwise.Part.Measure) listMeasure.get(iMeasureOfHarmony-1);
				        			List listPrevMeasureNoteOrBackupOrForwardOfHarmony = listNoteOrBackupOrForwardOfHarmony;
		    						listNoteOrBackupOrForwardOfHarmony = measureOfHarmony.getNoteOrBackupOrForward();
		    						
		    						Chord chordPrev = (Chord) vChords.get(iChordIndex-1);
		    						// Same measure: the time position moves by the distance
		    						// between the two chord starts. For example, chords at 960 and
		    						// 1440 give a forward of 480.
		    						if (iMeasureOfHarmony == iMeasureOfPrevMarmony) {
		    							// Same measure as the previous chord
		    							addBackupOrForward(listNoteOrBackupOrForwardOfHarmony, 
		    													(int)(chordCurrent.getStartTime() - chordPrev.getStartTime()));
		    							
		    						} else {
		    							// New measure: close the previous measure's chords, then move to the chord's start
		    							Chord chordTemp = (Chord) vChords.get(iTempChordIndex);
		    							addBackupOrForward(listPrevMeasureNoteOrBackupOrForwardOfHarmony, 
		    											(int)(chordTemp.getStartTime() - chordPrev.getStartTime()));
		    							iTempChordIndex = iChordIndex;
		    							long lAbsCurrentTimeInMeasure = getCurrentTimeInMeasure(meterChordTemp, iMeasureOfHarmony, 
		    													listNoteOrBackupOrForwardOfHarmony);
		    							long lDifference = chordCurrent.getStartTime() - lAbsCurrentTimeInMeasure;
		    							if (lDifference != 0) {
		    								addBackupOrForward(listNoteOrBackupOrForwardOfHarmony, (int)lDifference);
		    							}
		    						}
		    						
		    						addHarmonyOrTempoToMeasure(
		    								listNoteOrBackupOrForwardOfHarmony, meDummy, harmony, figuredBass, null);
		    						harmonyCurrent = harmony;
		    					}
		    					
		    					// The note spans several chords, possibly over several measures. listNoteOrBackupOrForwardOfHarmony
		    					// currently represents the last measure with a chord event.
		    					if (listNoteOrBackupOrForwardOfHarmony != null) { 
		        					long lStartTimeOfCurrentHarmony = meDummy.getStartTime();
		        					long lCurrentAbsoluteTime;
		        					if (iMeasureOfHarmony == iMeasureNoOfNotePrevME && notePreviousME != null) {
		        						lCurrentAbsoluteTime = notePreviousME.getEndTime();
		        					} else {
		        						lCurrentAbsoluteTime = (long) meterChordTemp.getStartTimeOfMeasureNumber(iMeasureOfHarmony);
		        					}
		        					if (lCurrentAbsoluteTime != lStartTimeOfCurrentHarmony) {
		        						addBackupOrForward(listNoteOrBackupOrForwardOfHarmony, 
		        										  (int)(lCurrentAbsoluteTime - lStartTimeOfCurrentHarmony));
		    					}	}	}
		    					
		    					// Add preprocessed Tempo right before the note.
			    				if (direction != null) {
			    					// The tempo is placed at its own start time, measured from the
			    					// note's start. A tempo that starts earlier gives a backup.
			    					iBackupOrForward = (int) (tempoCurrent.getStartTime() - me.getStartTime());
			    					if (iBackupOrForward != 0) { addBackupOrForward(listNoteOrBackupOrForward, iBackupOrForward); }
			    					addHarmonyOrTempoToMeasure(listNoteOrBackupOrForward, tempoCurrent, null, null, direction);
			    					
			    					Tempo tempoTemp = tempoCurrent;
			    					long	lStartTimePrevTempo = tempoCurrent.getStartTime();
			    					
			    					// See if there are any other Tempos within the duration of this note
			    					while (me.getEndTime() > tempoCurrent.getEndTime()) { 
			    						tempoCurrent = (Tempo)m_sequence.getNextMetaTrackObjectOfSameType(tempoCurrent);
										direction = createTempoInDirection(tempoCurrent);
										
			    						// Each following tempo is placed relative to the previous
			    						// tempo's start.
			    						iBackupOrForward = (int) (tempoCurrent.getStartTime() - lStartTimePrevTempo);
			    						
			    						addBackupOrForward(listNoteOrBackupOrForward, iBackupOrForward);
			    						addHarmonyOrTempoToMeasure(listNoteOrBackupOrForward, tempoCurrent, null, null, direction);
			    						
			    						lStartTimePrevTempo = tempoCurrent.getStartTime();
			    					}
			    					
			    					// If more tempos were added, move back to the start time of the first one.
			    					if (tempoTemp != tempoCurrent) {
			    						iBackupOrForward = (int) (tempoTemp.getStartTime() - tempoCurrent.getStartTime());
			    						addBackupOrForward(listNoteOrBackupOrForward, iBackupOrForward);
			    					}
			    				}
		    					
		    			} // End of Harmony and Tempo
		    			
		    			// Tie
		    			if (notations != null){ 
		    				listContent.add(noteContentToJAXBElement(notations)); }
		    			
		    			// See where measure of current note is vis-a-vis its note-start-time
		    			if (listNoteOrBackupOrForward.isEmpty()) {
		    				long lStartTimeOfCurrentMeasure = meterCurrent.getStartTimeOfMeasureNumber(iCurrentMeasureNo);
		    				long lStartTimeOfNote = noteME.getStartTime();
		    				long lDifference = lStartTimeOfNote - lStartTimeOfCurrentMeasure;
			    			if (lDifference > 0) {
			    				addBackupOrForward(listNoteOrBackupOrForward, (int) lDifference);
			    			}
		    			} else {
		    				// Accumulate note-length in measure; compare against note start-time
		    				long lCurrentTimeInMeasure = getCurrentTimeInMeasure(meterCurrent, iCurrentMeasureNo, listNoteOrBackupOrForward);
		    				if (lCurrentTimeInMeasure != -1) {
		    					long lStartTimeOfNote = noteME.getStartTime();
		    					long lDifference = lStartTimeOfNote - lCurrentTimeInMeasure;
		    					if (lDifference > 0) {
		    						addBackupOrForward(listNoteOrBackupOrForward, (int) lDifference);
		    			}		}		}
		    				
		    			listNoteOrBackupOrForward.add(note);
		    			
		    			// Set up previous-note variables
    					long lStartTimeForPrevNote = noteME.getAttackTime();
		    			notePreviousME = new Note(lStartTimeForPrevNote, lStartTimeForPrevNote+lDurationForPrevNote, new Vector());
		    			iMeasureNoOfNotePrevME = iCurrentMeasureNo;
		    			meterOfNotePrevME = meterCurrent;
		    			
		    			break;
	    			
		    		// Unknown event types are printed and skipped.
		    		default: 
		    			Class classME = me.getClass();
		    			String sClassName = classME.getName();
		    			System.out.println("Musical event of Type " +  me.getType() + ", of class '" + sClassName + "' is not recognized");
	    		} // end of switch-case
	    		
			} // end of else block
			
			me = m_musicalEventTree.getNextMusicalEvent();
		    } // end while
		} catch (JAXBException e) { 
			System.out.println(e);
			return false;
		}
		
		return true;
	}
	
	
    /**
	 * Write the MusicXML tree to a file.
	 * @param sFilePath file path where the file will be written
	 */
    void writeMusicXML(String sFilePath) {
		try {
			// The marshaller is created from the context set up in initialize(), so initialize()
			// must be called first.
			if (m_marshaller == null) { m_marshaller = m_jc.createMarshaller(); }
			m_marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
			
			File XMLfile = new File(sFilePath);
			// Returning true keeps marshalling going past every validation event.
			m_marshaller.setEventHandler(new ValidationEventHandler() {
			    public boolean handleEvent(ValidationEvent e) {
			         return true;
			    }
			});
			
			// With no tree yet, one is built from the sequence. Otherwise the existing tree keeps
			// its notes and only its harmony analysis is replaced.
			if (m_spScorePartwise == null) {
				createMusicXMLFromSequence();
			} else {
				addAnalysisToMusicXML(); 
			}
			
			FileOutputStream fosXML = new FileOutputStream(XMLfile);
			try {
				m_marshaller.marshal(m_spScorePartwise, fosXML);
			} finally {
				fosXML.close();
			}
			
		} catch (JAXBException je) { je.printStackTrace();
		} catch (IOException ioe) { ioe.printStackTrace(); }
	}

    
    /**
     * Adds Harmony and FiguredBass to the MusicXML tree.
     * @throws JAXBException if there is an error in JAXB.
     */
    void addAnalysisToMusicXML() throws JAXBException {
    	Vector vChords = m_sequence.getChords();
		Concatenation concatenation = m_sequence.getConcatenation();
    	
    	// Harmony and figured bass live only in the first part. The old entries are removed before
    	// the chords are inserted again by time.
    	List listParts = m_spScorePartwise.getPart();
    	if (listParts.size() <=0){
    		System.out.println("ERROR: in MusicXMLWriter.addAnalysisToMusicXML(), Parts in XML tree is empty.");
    		return;
    	}
    	
    	ScorePartwise.Part part = (ScorePartwise.Part) listParts.get(0);
		List listMeasure = part.getMeasure();
    	cleanupHarmonyAndFiguredBassInMeasures(listMeasure);
		
		for (int iChordIndex = 0; iChordIndex < vChords.size(); iChordIndex++) {
			Chord chordCurrent = (Chord) vChords.get(iChordIndex);
			Harmony harmony = convertChordToHarmony(chordCurrent, iChordIndex, concatenation);
			harmony.setType(HarmonyType.IMPLIED);
			
			FiguredBass figuredBass = convertChordToFiguredBass(chordCurrent);
			insertHarmonyAndFiguredBassIntoMeasure(harmony, figuredBass, chordCurrent, listMeasure);
			
		} // End of for statement
    }
    
    
    /**
     * Remove harmony, corresponding figured bass, and extraneous backup/forward from measures.
     * @param listMeasure the list of measures in the MusicXML
     */
    void cleanupHarmonyAndFiguredBassInMeasures(List listMeasure) {
		// Removes every Harmony and the FiguredBass after it, together with an enclosing
		// backup/forward pair of equal length. This is the pattern
		// insertHarmonyAndFiguredBassIntoMeasure writes. Adjacent backup/forward pairs of equal
		// length cancel out and are removed too. Classes are recognised by substrings of their
		// names.
		for (int i = 0; i < listMeasure.size(); i++) {
			ScorePartwise.Part.Measure measureOfHarmony = (ScorePartwise.Part.Measure) listMeasure.get(i);
    		List listNoteOrBackupOrForward = measureOfHarmony.getNoteOrBackupOrForward();
    		listNoteOrBackupOrForward.iterator();
    		Class clPrev = null, clNext = null;
    		Object objectPrev = null, objectNext = null;
    		String sClPrev = "", sClNext = "";
    		
    		for (int j = 0; j < listNoteOrBackupOrForward.size(); j++) {
    			objectPrev = null; sClPrev = "";
    			if (j > 0) {
    				objectPrev = listNoteOrBackupOrForward.get(j-1);
    				clPrev = objectPrev.getClass();
	    			sClPrev = clPrev.getName();
    			}
    			if (j < listNoteOrBackupOrForward.size()-1) {
    				objectNext = listNoteOrBackupOrForward.get(j+1);
    				clNext = objectNext.getClass();
	    			sClNext = clNext.getName();
    			}
    			
    			Object objectCurrent = listNoteOrBackupOrForward.get(j);
    			Class clObj = objectCurrent.getClass();
    			String sClassName = clObj.getName();
    			if (sClassName.indexOf("Harmony") != -1) {
    				
    				// Eliminate surrounding backup/forwards if any.
    				Object objectNextNext = null;
    				if (objectNext.getClass().getName().indexOf("FiguredBass") != -1) {
	    				if (j < listNoteOrBackupOrForward.size()-2) {
	    					objectNextNext = listNoteOrBackupOrForward.get(j+2);
		    				Class clNextNext = objectNextNext.getClass();
		    				String sClNextNext = clNextNext.getName();
		    				if (objectPrev != null && sClPrev.indexOf("Backup") != -1 && 
		    						sClNextNext.indexOf("Forward") != -1 &&
		    						((Backup)objectPrev).getDuration().equals(((Forward)objectNextNext).getDuration())){
		    					listNoteOrBackupOrForward.remove(objectPrev);
		    					listNoteOrBackupOrForward.remove(objectCurrent);
		    					listNoteOrBackupOrForward.remove(objectNext);
		    					listNoteOrBackupOrForward.remove(objectNextNext);
		    					j -= 2;
		    				} else if (objectPrev != null && sClPrev.indexOf("Forward") != -1 &&
		    							sClNextNext.indexOf("Backup") != -1 &&
		    							((Forward)objectPrev).getDuration().equals(((Backup)objectNextNext).getDuration())) {
		    					listNoteOrBackupOrForward.remove(objectPrev);
		    					listNoteOrBackupOrForward.remove(objectCurrent);
		    					listNoteOrBackupOrForward.remove(objectNext);
		    					listNoteOrBackupOrForward.remove(objectNextNext);
		    					j -= 2;
		    				} else {
		        				listNoteOrBackupOrForward.remove(objectCurrent);
		        				listNoteOrBackupOrForward.remove(objectNext);
		        				j--;
		    				}
	    				} else {
	        				listNoteOrBackupOrForward.remove(objectCurrent);
	        				listNoteOrBackupOrForward.remove(objectNext);
	        				j--;
	    				}
    				} else {
    					listNoteOrBackupOrForward.remove(objectCurrent);
    					j--;
    				}
    			} else if (sClassName.indexOf("FiguredBass") != -1) {
    				listNoteOrBackupOrForward.remove(objectCurrent);
    				j--;
    				
    			} else if (sClassName.indexOf("Backup") != -1) { 
    				if (sClNext.indexOf("Forward") != -1 && 
    						((Backup)objectCurrent).getDuration().equals(((Forward)objectNext).getDuration())) {
    					listNoteOrBackupOrForward.remove(objectCurrent);
    					listNoteOrBackupOrForward.remove(objectNext);
    					j--;
    				}    				
    			} else if (sClassName.indexOf("Forward") != -1) { 
    				if (sClNext.indexOf("Backup") != -1 && 
    						((Forward)objectCurrent).getDuration().equals(((Backup)objectNext).getDuration())) {
    					listNoteOrBackupOrForward.remove(objectCurrent);
    					listNoteOrBackupOrForward.remove(objectNext);
    					j--;
    	}	}	}	}
    }
    
    
    /**
     * Possibly add harmony and corresponding figured bass to the tree.
     * @param harmony the harmony to be added
     * @param figuredBass the corresponding figured bass for the harmony
     * @param chordCurrent the current chord
     * @param listMeasure the list of measures of the MusicXML tree, to where the harmony 
     * 					  and figured bass will be added
     * @throws JAXBException if there is an error in JAXB.
     */
    void insertHarmonyAndFiguredBassIntoMeasure(Harmony harmony, 
    											FiguredBass figuredBass,
    											Chord chordCurrent,
    											List listMeasure) throws JAXBException {
    	// Measure number n is at index n-1. The chord's position is taken relative to the start of
    	// its measure.
    	int iMeasureNumber = m_sequence.getMeasureNumberOfTickValue(chordCurrent.getStartTime());
    	ScorePartwise.Part.Measure measureOfHarmony = (ScorePartwise.Part.Measure) listMeasure.get(iMeasureNumber-1);
		List listNoteOrBackupOrForward = measureOfHarmony.getNoteOrBackupOrForward();
		
		long lRelativeTimeInMeasure = m_sequence.getRelativeTickValueWithinMeasure(chordCurrent.getStartTime());
		long lTimeInMeasure = 0;
		
		// Walks the measure, adding up time. Forwards and notes count forward, backups count back,
		// and attributes are skipped. Chord notes count 0, and nothing is put before them, so the
		// harmony never splits a chord.
		for (int i = 0; i < listNoteOrBackupOrForward.size(); i++) {
			Object object = listNoteOrBackupOrForward.get(i);
			Class clObj = object.getClass();
			String sClassName = clObj.getName();
			if (sClassName.indexOf("Attributes") == -1) {
				
				// Insert here when the chord time equals the current time and this element is not a Backup
				if (lRelativeTimeInMeasure == lTimeInMeasure && sClassName.indexOf("Backup") == -1 && !isChordNote(object)) {
					int iIndex = i;
					listNoteOrBackupOrForward.add(iIndex, harmony);
					iIndex++;
					if (figuredBass != null) {
						List listFigure = figuredBass.getFigure();
						if (listFigure.size() != 0) { listNoteOrBackupOrForward.add(iIndex, figuredBass); }
					}
					
					return;
					
				// Otherwise advance the current time by the duration of this element
				} else {
					// Obtain the duration of the note.
					int iDurationNote = 0;
					if (sClassName.indexOf("Forward") != -1) { iDurationNote = MusicXMLReader.getDuration((Forward)object); 
					} else if (sClassName.indexOf("Backup") != -1) { iDurationNote = -MusicXMLReader.getDuration((Backup)object);
					} else if (sClassName.indexOf("Note") != -1 && !isChordNote(object)) { 	iDurationNote = MusicXMLReader.getDuration((talvovia.MusicXML.Note)object); }

					lTimeInMeasure += iDurationNote;
					
					// The timemarks are equal.
					if (lRelativeTimeInMeasure == lTimeInMeasure) {
						// Can be added only when next object is not a backup statement or a chord note.
						if (i < listNoteOrBackupOrForward.size()-1) {
							Class clNext = listNoteOrBackupOrForward.get(i+1).getClass();
	        				String sClNext = clNext.getName();
	        				if (sClNext.indexOf("Backup") != -1 || isChordNote(listNoteOrBackupOrForward.get(i+1))) { continue; }
						}
						
						int iIndex = i+1;
						listNoteOrBackupOrForward.add(iIndex, harmony);
						iIndex++;
						if (figuredBass != null) {
							List listFigure = figuredBass.getFigure();
							if (listFigure.size() != 0) { listNoteOrBackupOrForward.add(iIndex, figuredBass); }
						}
						
						return;
					} else if (lRelativeTimeInMeasure < lTimeInMeasure) {
						long lAmountBackup = lTimeInMeasure - lRelativeTimeInMeasure;
						Backup backup = m_objFactory.createBackup();
						backup.setDuration(new BigDecimal(lAmountBackup+""));
						int iIndex = i+1;
						listNoteOrBackupOrForward.add(iIndex, backup);
						iIndex++;
						listNoteOrBackupOrForward.add(iIndex, harmony);
						iIndex++;
						if (figuredBass != null) {
							List listFigure = figuredBass.getFigure();
							if (listFigure.size() != 0) { 
								listNoteOrBackupOrForward.add(iIndex, figuredBass);
								iIndex++;
						}	}
						Forward forward = m_objFactory.createForward();
						forward.setDuration(new BigDecimal(lAmountBackup+""));
						listNoteOrBackupOrForward.add(iIndex, forward);
						
						// If no position matches, the chord is not inserted.
						return;
	}	}	}	}	}
	
	
    /**
     * Add a dot element to a note
     * @param listNoteContent the list where the dot element will be added to.
     * @throws JAXBException if there is an error in JAXB.
     */
    void addDotToNote(List listNoteContent) throws JAXBException {
    	EmptyPlacement dot = m_objFactory.createEmptyPlacement();
    	listNoteContent.add(noteContentToJAXBElement(dot));		
	}
	
	
    /**
     * Add accidental and type element to a note.
     * @param meterCurrent the current meter
     * @param listNoteContent the list where the accidental and type element will be added to
     * @param me the current musical event being processed
     * @param key the key in effect during the current musical event being processed
     * @throws JAXBException if there is an error in JAXB.
     */
    void addTypeAndAccidentalToNote(Meter meterCurrent, List listNoteContent, MusicalEvent me, Key key) 
    													throws JAXBException{
    	// The type element is added before its value is set. The list holds this same object, so
    	// setting the value later still shows in it.
    	NoteType type = m_objFactory.createNoteType();
    	String sTypeContent = type.getValue();
    	listNoteContent.add(noteContentToJAXBElement(type));
    	
    	Note note = (Note) me;
    	RhythmicValue rhythmicValueOfNote = note.getRhythmicValue();
    	String sRhythmicValue = rhythmicValueOfNote.getMainType();
    	// A missing main type is written as an empty type value.
    	if (sRhythmicValue == null) { sRhythmicValue = ""; }
		sTypeContent = sRhythmicValue;
    	type.setValue(sTypeContent);
    	
    	int iNumberOfDots = rhythmicValueOfNote.getNumberOfDots();
    	for (int i = 0; i < iNumberOfDots; i++) { addDotToNote(listNoteContent); }
    	
    	// An accidental is written only when the key marks this note as one.
    	if (key.isAccidental(note)) { addAccidentalToNote(listNoteContent, note); }
    	
    	// Add time modification for tuplets
    	if (rhythmicValueOfNote.isTuplet()) {
			TimeModification timeModification = m_objFactory.createTimeModification();
			
			int iActualNotes = rhythmicValueOfNote.getActualNotes();
			int iNormalNotes = rhythmicValueOfNote.getNormalNotes();
			timeModification.setActualNotes(new BigInteger(iActualNotes+""));
			timeModification.setNormalNotes(new BigInteger(iNormalNotes+""));
			
			listNoteContent.add(noteContentToJAXBElement(timeModification));		
    	}
	}
	
    
    /**
     * Adds an accidental element to a note, according to its alteration.
     * @param listNoteContent the list to where the accidental element will be added.
     * @param noteME the note where the accidental will be added to.
     * @throws JAXBException if there is an error in JAXB.
     */
    void addAccidentalToNote(List listNoteContent, Note noteME) throws JAXBException {
    	Accidental accidental = m_objFactory.createAccidental();
    	accidental.getValue();
    	
    	int iAlter = noteME.getAlter();
    	// Only alterations from -2 to 2 produce an accidental. Any other value adds nothing.
    	switch (iAlter) {
    		case -2:
    			accidental.setValue(AccidentalValue.fromValue(ACCIDENTAL_FLAT_FLAT));
    			listNoteContent.add(noteContentToJAXBElement(accidental));
    			break;
    		case -1:
    			accidental.setValue(AccidentalValue.fromValue(ACCIDENTAL_FLAT));
    			listNoteContent.add(noteContentToJAXBElement(accidental));
    			break;
    		case 0:
    			accidental.setValue(AccidentalValue.fromValue(ACCIDENTAL_NATURAL));
    			listNoteContent.add(noteContentToJAXBElement(accidental));
    			break;
    		case 1:
    			accidental.setValue(AccidentalValue.fromValue(ACCIDENTAL_SHARP));
    			listNoteContent.add(noteContentToJAXBElement(accidental));
    			break;
    		case 2:
    			accidental.setValue(AccidentalValue.fromValue(ACCIDENTAL_DOUBLE_SHARP));
    			listNoteContent.add(noteContentToJAXBElement(accidental));
    			break;
    	}
	}
	
	
    /**
     * Add either the harmony or the tempo to the previous measure.
     * @param measureTypeHarmony the measure where the current chord is located
     * @param notePreviousME the note immediately preceding the current note
     * @param meHarmonyOrTempoCurrent either the chord or the tempo
     * @param meterCurrent the current meter
     * @param iMeasureOfHarmonyOrTempo the measure to where the harmony or tempo will be added to.
     * @param harmonyType the harmony to be added
     * @param figuredBassType the chord corresponding FiguredBass
     * @param direction the tempo in Direction format
     * @throws ArrayIndexOutOfBoundsException if there is no more previous meter.
     * @throws JAXBException if there is an error in JAXB.
     */
    void addHarmonyOrTempoToPreviousMeasure(ScorePartwise.Part.Measure measureTypeHarmony, 
    									  Note notePreviousME, 
    									  MusicalEvent meHarmonyOrTempoCurrent,
										  Meter meterCurrent,
										  int iMeasureOfHarmonyOrTempo,
										  Harmony harmonyType, 
										  FiguredBass figuredBassType,
										  Direction direction)
    		throws ArrayIndexOutOfBoundsException, JAXBException {
		List listNoteOrBackupOrForwardOfHarmony = measureTypeHarmony.getNoteOrBackupOrForward();
		int iMeasureOfPrevNote = meterCurrent.getMeasureNumberOfMusicalEvent(notePreviousME);
		// The previous note is in the same measure: the harmony or tempo is placed relative to
		// where that note ends. Otherwise it is placed relative to the measure start.
		if (iMeasureOfPrevNote == iMeasureOfHarmonyOrTempo) {
			int iBackupOrForwardAmount = (int) (meHarmonyOrTempoCurrent.getStartTime() - notePreviousME.getEndTime());
			addBackupOrForward(listNoteOrBackupOrForwardOfHarmony, iBackupOrForwardAmount);
			
			if (meHarmonyOrTempoCurrent.getType() == 1) { 
				listNoteOrBackupOrForwardOfHarmony.add(harmonyType);
				listNoteOrBackupOrForwardOfHarmony.add(figuredBassType);
			} else if (meHarmonyOrTempoCurrent.getType() == 3) {
				listNoteOrBackupOrForwardOfHarmony.add(direction);
			}
				
		} else {
			long lStartTimeOfMeasureOfHarmony = meterCurrent.getTickValueAtBeatNo(iMeasureOfHarmonyOrTempo, 0);
			Meter meterHarmony = meterCurrent;
			// A start of -1 means the measure lies before this meter, so earlier meters are tried.
			// When none is left, the method throws.
			while (lStartTimeOfMeasureOfHarmony == -1) { // Consider the change in meter.
				meterHarmony = (Meter) m_sequence.getPreviousMetaTrackObjectOfSameType(meterHarmony);
				if (meterHarmony == null) { throw new ArrayIndexOutOfBoundsException("In addHarmonyOrTempoToPreviousMeasure: There is no more previous meter."); }
				lStartTimeOfMeasureOfHarmony = meterHarmony.getTickValueAtBeatNo(iMeasureOfHarmonyOrTempo, 0);
			}

			int iForwardAmount = (int) (meHarmonyOrTempoCurrent.getStartTime() - lStartTimeOfMeasureOfHarmony);
			addBackupOrForward(listNoteOrBackupOrForwardOfHarmony, iForwardAmount);
			
			if (meHarmonyOrTempoCurrent.getType() == 1) { 
				listNoteOrBackupOrForwardOfHarmony.add(harmonyType);
				listNoteOrBackupOrForwardOfHarmony.add(figuredBassType);
			} else if (meHarmonyOrTempoCurrent.getType() == 3) {
				listNoteOrBackupOrForwardOfHarmony.add(direction);
			}	
		}
	}
	
	
    /**
     * Add Backup or Forward to the measure and list of notes, rests and forwards/backups.
     * @param listNoteOrBackupOrForward the list of notes, rests and forwards/backups to where the Backup/Forward will be added
     * @param iBackupOrForwardAmount the duration of the Backup/Forward to be added
     * @throws JAXBException if there is an error in JAXB.
     */
    void addBackupOrForward(List listNoteOrBackupOrForward, int iBackupOrForwardAmount) throws JAXBException {
		// A negative amount becomes a backup of its absolute value, a positive one a forward, and
		// zero adds nothing. For example, -240 gives a 240-tick backup.
		if (iBackupOrForwardAmount < 0) {
			Backup backup = m_objFactory.createBackup();
			backup.setDuration(new BigDecimal(Math.abs(iBackupOrForwardAmount)+""));
			listNoteOrBackupOrForward.add(backup);
		} else if (iBackupOrForwardAmount > 0) {
			Forward forward = m_objFactory.createForward();
			forward.setDuration(new BigDecimal(iBackupOrForwardAmount+""));
			listNoteOrBackupOrForward.add(forward);
		}
	}

    
    /**
     * Add an harmony or tempo to the measure.
     * @param listNoteOrBackupOrForward the list of notes, rests and forwards/backups to where the harmony or tempo will be added
     * @param meHarmonyOrTempoCurrent the current musical event being processed, either the chord or the tempo
     * @param harmony the harmony to be added to the measure
     * @param figuredBass the corresponding figured base of the harmony
     * @param direction the tempo to be added to the measure
     * @throws JAXBException if there is an error in JAXB.
     */
    void addHarmonyOrTempoToMeasure(List listNoteOrBackupOrForward, 
    							    MusicalEvent meHarmonyOrTempoCurrent, 
								    Harmony harmony, 
								    FiguredBass figuredBass,
								    Direction direction) 
								    throws JAXBException {
		// Type 1 adds harmony plus any figured bass that has figures. Type 3 adds the direction.
		// Any other type adds nothing.
		if (meHarmonyOrTempoCurrent.getType() == 1) {
			listNoteOrBackupOrForward.add(harmony);
			if (figuredBass != null) {
				List listFigure = figuredBass.getFigure();
				if (listFigure.size() != 0) { listNoteOrBackupOrForward.add(figuredBass); }
			}
		} else if (meHarmonyOrTempoCurrent.getType() == 3){
			listNoteOrBackupOrForward.add(direction);
		}
	}
    
    
	/**
	 * Converts a tempo into a Direction with a sound tempo and "m.m." words.
	 * @param tempo the tempo to be converted to Direction format.
	 * @return the converted tempo in Direction format.
	 * @throws JAXBException if there is an error in JAXB.
	 */
	Direction createTempoInDirection(Tempo tempo) throws JAXBException {
		Direction direction = m_objFactory.createDirection();
		Sound sound = m_objFactory.createSound();
		// The tempo is rounded to a whole number. For example, 119.6 quarter notes per minute
		// gives sound tempo 120 and the words "m.m. 120".
		int iTempo = Math.round(tempo.getQNotesPerMinute());
		sound.setTempo(new BigDecimal(iTempo+""));
		direction.setSound(sound);
		List<DirectionType> listDirectionType = direction.getDirectionType();
    	DirectionType directionType = m_objFactory.createDirectionType();
    	listDirectionType.add(directionType);
    	List<FormattedText> listWords = directionType.getWords();
    	FormattedText words = m_objFactory.createFormattedText();
    	words.setValue("m.m. " + iTempo);
    	listWords.add(words);
    	
		return direction;
	}

	
	/**
	 * Converts a Chord into a FiguredBass.
	 * @param chordCurrent the chord to be converted to FiguredBass.
	 * @return the converted FiguredBass, or null if the chord has no figured bass symbol.
	 * @throws JAXBException if there is an error in JAXB.
	 */
	FiguredBass convertChordToFiguredBass(Chord chordCurrent) throws JAXBException {
		String sFiguredBassSymbol = chordCurrent.getFiguredBassSymbol();
		// An empty symbol gives null. Callers add figured bass only when it is non-null and has
		// figures.
		if (sFiguredBassSymbol.equals("")) { return null; }
		
		FiguredBass figuredBass = m_objFactory.createFiguredBass();
		FiguredBassWrapper figuredBassWrapper = new FiguredBassWrapper(chordCurrent.getStartTime(), 
																	   chordCurrent.getEndTime(),
																	   figuredBass);
		figuredBassWrapper.setFigure(sFiguredBassSymbol, m_objFactory);
		
		figuredBass = figuredBassWrapper.getFiguredBass();
		
		return figuredBass;
	} 
	
	
	/**
	 * Converts a Chord into XML harmony.
	 * @param chordCurrent	the Chord object in Sequence format to be converted.	
	 * @param iChordIndex	the number index of the Chord in the Sequence.
	 * @param concatenation	the concatenation giving the nesting level of the Chord.
	 * @return the converted Harmony.
	 * @throws JAXBException if there is an error in JAXB.
	 */
	Harmony convertChordToHarmony(Chord chordCurrent, int iChordIndex,
								  Concatenation concatenation) throws JAXBException {
		Harmony harmony = m_objFactory.createHarmony();
		List listHarmonyChord = harmony.getHarmonyChord();
		
		// Get the function part
		StyleText function = m_objFactory.createStyleText();
		function.setValue(chordCurrent.getXMLFunction());
		listHarmonyChord.add(function);
		
		// Get the Chord Kind
		Kind kind = m_objFactory.createKind();
		KindValue kvContentKind = kind.getValue();
		kvContentKind = KindValue.fromValue(HarmonyWrapper.convertChordQualityToKind(chordCurrent.getChordQuality()));
		kind.setValue(kvContentKind);
		listHarmonyChord.add(kind);
		
		// Get the tonicization, if any.
		String sTonicization = chordCurrent.getXMLTonicization();
		if (!sTonicization.equals("")) {
			function = m_objFactory.createStyleText();
			function.setValue(sTonicization);
			listHarmonyChord.add(function);
			kind = m_objFactory.createKind();
			// The case of the tonicization's last letter selects the kind: upper case is major,
			// lower case is minor. An empty tonicization never gets here.
			char cLastChar = sTonicization.charAt(sTonicization.length()-1);
			kvContentKind = kind.getValue();
			if (Character.isUpperCase(cLastChar)) { kvContentKind = KindValue.MAJOR; } 
			else { kvContentKind = KindValue.MINOR; }
			kind.setValue(kvContentKind);
			listHarmonyChord.add(kind);
		}
		
		// Nesting level: the deepest layer of the chord in the concatenation
		Level level = m_objFactory.createLevel();
		// The level is looked up by chord index, so the index must match the chord's position in
		// the chord list.
		level.setValue(""+concatenation.getDeepestLayerForChord(iChordIndex));
		harmony.setLevel(level);
		
		return harmony;
	}

	
	/**
	 * Obtains the Backup or Forward amount between two Note objects.
	 * @param notePrevious the previous Note object
	 * @param noteCurrent the current Note object
	 * @param meterCurrent the current Meter object
	 * @return the Backup or Forward amount between the two Note objects. 
	 */
	int getBackupOrForwardAmount(Note notePrevious, Note noteCurrent, Meter meterCurrent) {
		int iBackupOrForward = 0;
		// No previous note means no offset.
		if (notePrevious == null) { return iBackupOrForward; }
		
		int iMeasureNoPreviousNote = meterCurrent.getMeasureNumberOfMusicalEvent(notePrevious); 
		int iMeasureNoCurrentNote = meterCurrent.getMeasureNumberOfMusicalEvent(noteCurrent);
		// Same measure: the gap from the previous note's end to this note's start, negative when
		// they overlap. If the previous note is in a later measure, the offset is 0. Otherwise the
		// offset runs from the start of the current measure. For example, a previous note ending
		// at 960 and this one starting at 1200 give 240.
		if (iMeasureNoPreviousNote != -1 && iMeasureNoPreviousNote >= iMeasureNoCurrentNote) {
			if (iMeasureNoPreviousNote == iMeasureNoCurrentNote) {
				iBackupOrForward = (int)(noteCurrent.getStartTime() - notePrevious.getEndTime());
			}
		} else {
			long lStartTimeOfMeasure = meterCurrent.getTickValueAtBeatNo(iMeasureNoCurrentNote, 0);
			iBackupOrForward = (int)(noteCurrent.getStartTime() - lStartTimeOfMeasure);
		}
		
		return iBackupOrForward;
	}

	
	/**
	 * Creates the Part ID for ScorePartwise.
	 * @param iTrackNo the current track number.
	 * @return the Part ID in the ScorePartwise tree.
	 */
	String createPartID(int iTrackNo) {
		// For example, track 3 gives "P3".
		return PART_ID_PREFIX + iTrackNo;
	}

	
	/**
	 * Determines if a track has multiple Instruments.
	 * @param iTrackNo the track number
	 * @return true or false
	 */
	boolean hasMultipleInstrumentInTrack(int iTrackNo) {
		ScorePart scorePartType = getScorePart(iTrackNo);
		// More than one score instrument means each note gets an instrument element.
		return ((scorePartType.getScoreInstrument().size() > 1) ? true : false);
	}

	
	/**
	 * Obtains the corresponding ScorePart object in the ScorePartwise tree.
	 * @param iTrackNo the current track number
	 * @return the ScorePart objects in the ScorePartwise tree.
	 */
	ScorePart getScorePart(int iTrackNo) {
		String sScorePartID = createPartID(iTrackNo);
		PartList partListType = m_spScorePartwise.getPartList();
		// The first entry is checked directly. The rest of the list may also hold part groups, so
		// entries are filtered by class name. Returns null when no part has the ID.
		ScorePart scorePartType = (ScorePart) partListType.getPartGroupOrScorePart().get(0);
		if (scorePartType.getId().equals(sScorePartID)) { return scorePartType; }
		
		List listPartGroupOrScorePart = partListType.getPartGroupOrScorePart();
		for (int i = 1; i < listPartGroupOrScorePart.size(); i++) {
			Object object = listPartGroupOrScorePart.get(i);
			Class clObj = object.getClass();
			String sClassName = clObj.getName();
			if (sClassName.indexOf("ScorePart") != -1) {
				scorePartType = (ScorePart) object;
				if (scorePartType.getId().equals(sScorePartID)) { return scorePartType; }
		}	}
		
		return null;
	}
	
	
	/**
	 *  Set up the Part data in the ScorePartwise tree.
	 * @param iTrackNo the current track number.
	 * @param scorePartType the ScorePartwise ScorePart type.
	 * @param partType the ScorePartwise Part type.
	 * @param vInstrumentsInTrack the Instrument found in a track. Used to determine Multiple Instrument.
	 * @throws JAXBException if there is an error in JAXB.
	 */
	void setupScorePart(int iTrackNo, ScorePart scorePartType, ScorePartwise.Part partType, 
						Vector vInstrumentsInTrack) throws JAXBException {
		List listScoreInstr = scorePartType.getScoreInstrument();
		List listMidiInstr = scorePartType.getMidiDeviceAndMidiInstrument();
		
		// getInstrumentsInTrack only appends, so the vector is cleared first. Afterwards it holds
		// just this track's instruments.
		vInstrumentsInTrack.clear();
		getInstrumentsInTrack(vInstrumentsInTrack, iTrackNo);

		String sScorePartID = createPartID(iTrackNo); 
		scorePartType.setId(sScorePartID);
		
		partType.setId(scorePartType);
		
		for (int i = 0; i < vInstrumentsInTrack.size(); i++) {
			Instrument instr = (Instrument) vInstrumentsInTrack.get(i);
			
			ScoreInstrument scoreInstrument = m_objFactory.createScoreInstrument();
			scoreInstrument.setInstrumentName(instr.getName());
			// Score instrument IDs are the part ID, "-I" and a 1-based count. The second
			// instrument of track 3 is "P3-I2".
			String sScoreInstrID =  sScorePartID + ID_SEPARATOR + INSTR_ID_PREFIX + (i+1);
			scoreInstrument.setId(sScoreInstrID);
			listScoreInstr.add(scoreInstrument);
			
			MidiInstrument midiInstrument = m_objFactory.createMidiInstrument();
			midiInstrument.setId(scoreInstrument);
			
			midiInstrument.setMidiProgram(instr.getIntValue());
			listMidiInstr.add(midiInstrument);
		}
	}
	
	
	/**
	 * Add the Instruments in the track to a Vector.
	 * @param vInstruments the Vector to where the Instruments in a track will be added to.
	 * @param iTrackNo the current track number.
	 * @return the Vector with all Instruments in a track added.
	 */
	Vector getInstrumentsInTrack(Vector vInstruments, int iTrackNo) {
		// Appends the events of type 2 and never clears the vector.
		Vector vTrack = m_sequence.getTrack(iTrackNo);
		for (int i = 0; i < vTrack.size(); i++) {
			MusicalEvent me = (MusicalEvent) vTrack.get(i);
			if (me.getType() == 2) { vInstruments.add(me); }
		}
		
		return vInstruments;
	}
	
	
	/**
	 * Obtain a sequence from the filepath and create a MusicXML tree
	 * @param sFilePath the path where the sequence is located in and will be used to create the MusicXML tree.
	 * @return if MusicXML tree creation is successful.
	 */
	public boolean createMusicXMLFromSequence(String sFilePath) {
		// Refuses when a sequence is already loaded. true reports that the file was read; the
		// result of building the tree is not passed on.
		if (m_sequence != null) { return false; }
		
		try {
			readSequenceFile(sFilePath);
			createMusicXMLFromSequence();
			
		} catch (Exception e) { 
			System.out.println("Opening " + sFilePath + " failed.");
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	
	/**
	 * Obtains the current time in measure. This is necessary to determine if Backup or Forward is needed.
	 * @param meterCurrent the current Meter object.
	 * @param iCurrentMeasureNo the current measure number.
	 * @param listNoteOrBackupOrForward the list of Notes, Backups and Forwards in the current measure
	 * @return the current time in measure.
	 */
	long getCurrentTimeInMeasure(Meter meterCurrent, int iCurrentMeasureNo, List listNoteOrBackupOrForward) {
		long lTimeInMeasure = 0;
		
		for (int i = 0; i < listNoteOrBackupOrForward.size(); i++) {
			Object object = listNoteOrBackupOrForward.get(i);
			Class clObj = object.getClass();
			String sClassName = clObj.getName();
			int iDurationNote = 0;
			// Forwards and notes count forward, backups count back, and other elements count 0. A
			// chord note counts 0, since its chord's first note already counted the duration.
			// The result is an absolute tick: measure start plus the net sum. For example, a start
			// of 1920, a 480 note, a 480 backup and a 240 forward give 2160.
			if (sClassName.indexOf("Forward") != -1) { iDurationNote = MusicXMLReader.getDuration((Forward)object); 
			} else if (sClassName.indexOf("Backup") != -1) { iDurationNote = -MusicXMLReader.getDuration((Backup)object);
			} else if (sClassName.indexOf("Note") != -1 && !isChordNote(object)) { iDurationNote = MusicXMLReader.getDuration((talvovia.MusicXML.Note)object); }

			lTimeInMeasure += iDurationNote;
		}
		
		long lStartTimeOfMeasure = meterCurrent.getStartTimeOfMeasureNumber(iCurrentMeasureNo);
		return (lStartTimeOfMeasure + lTimeInMeasure);
	}
	
	
	/**
	 * Tells whether an element of a measure is a note with a chord element. As in MusicXMLReader,
	 * such a note's duration is counted once for the chord, with the chord's first note.
	 * @param object the element of the measure.
	 * @return if the element is a chord note.
	 */
	static boolean isChordNote(Object object) {
		if (object instanceof talvovia.MusicXML.Note) {
			for (Object content : ((talvovia.MusicXML.Note) object).getContent()) {
				if (content instanceof JAXBElement && ((JAXBElement) content).getName().getLocalPart().equals("chord")) { return true; }
			}
		}
		return false;
	}
	
	
	/**
	 * Obtain the MusicalEventTree class member.
	 * @return the MusicalEventTree class member.
	 */
	public MusicalEventTree getMusicalEventTree() { return m_musicalEventTree; }
	
	
	/**
	 * Converts a MusicXML file from the partwise format to the timewise format
	 * 
	 * @param partwiseFile The file to convert
	 * @return File A temporary File where the converted data was stored; the file
	 * is deleted if conversion failed
	 */
	File partwiseToTimewise(File partwiseFile) {
		// The name carries this object's hash code, so each writer uses its own file. The file
		// lies under "tmp" in the working directory. On any failure it is deleted, but its path is
		// still returned.
		File outFile = new File("tmp" + File.separator + "transform" + hashCode() + ".xml");
		outFile.deleteOnExit();
		try {
			// Read XML to a source object
			StreamSource source = new StreamSource(partwiseFile);
			
			// Read XSLT to xslt object
			StreamSource stylesource = new StreamSource(m_fPartTimeXSLT);
			
			// Create TransformerFactory and Transformer
			TransformerFactory factory  = TransformerFactory.newInstance();
			Transformer        transformer = factory.newTransformer(stylesource);
			
			// Setup the Transformer's output
			StreamResult result  = new StreamResult(outFile);
			
			// Transform the XML
			transformer.transform(source, result);
		} catch (Exception e) {
			System.out.println(e);
			e.printStackTrace();
			outFile.delete();
		}	
		
		return outFile;
	}
	
	
    /**
     * For testing purpose only. Translates a sequence file into a MusicXML file.
     * Usage: java MusicXMLWriter SEQfileName MusicXMLFileName
     * @param args SEQFileName MusicXMLFileName
     */
	public static void main(String[] args) {
		if (args.length == 2) {
			String sInputSEQFileName = args[0];
			String sOutputXMLFileName = args[1];
			System.out.println("Input Sequence file name: " + sInputSEQFileName);
			System.out.println("Output XML file name: " + sOutputXMLFileName);
			
			MusicXMLWriter mxwriter = new MusicXMLWriter();
			// A failed initialize is printed and the run ends.
			try { mxwriter.initialize();
			} catch (JAXBException e) { System.out.println(e); return; }
			
			mxwriter.createMusicXMLFromSequence(sInputSEQFileName);
			mxwriter.writeMusicXML(sOutputXMLFileName);
		
		} else {
			System.out.println("Usage: java ELDEVIK.MusicXMLWriter SEQFilename MusicXMLFilename");
		}
	}
	
	
    /**
     * Converts an object to a corresponding JAXBElement.
     * @return the converted Object to JAXBElement
     * @param noteContent the object to be converted to JAXBElement.
     */
	static JAXBElement noteContentToJAXBElement(Object noteContent) {
		
		QName name = null;
		// Matching is by substring of the class name, so the order of the checks matters. Element
		// names have no namespace. Any other class gives null.
		String sClassName = noteContent.getClass().getName();
		if (sClassName.contains("Pitch")) {
			name = new QName("pitch");
			return (new JAXBElement<Pitch>(name, Pitch.class, (Pitch)noteContent));
			
		} else if (sClassName.contains("BigDecimal")) {
			name = new QName("duration");
			return (new JAXBElement<BigDecimal>(name, BigDecimal.class, (BigDecimal)noteContent));
			
		} else if (sClassName.contains("Tie")) {
			name = new QName("tie");
			return (new JAXBElement<Tie>(name, Tie.class, (Tie)noteContent));
			
		} else if (sClassName.contains("Instrument")) {
			name = new QName("instrument");
			return (new JAXBElement<talvovia.MusicXML.Instrument>(name, talvovia.MusicXML.Instrument.class, 
																	(talvovia.MusicXML.Instrument)noteContent));
			
		} else if (sClassName.contains("Notations")) {
			name = new QName("notations");
			return (new JAXBElement<Notations>(name, Notations.class, (Notations)noteContent));
			
		} else if (sClassName.contains("EmptyPlacement")) {
			name = new QName("dot");
			return (new JAXBElement<EmptyPlacement>(name, EmptyPlacement.class, (EmptyPlacement)noteContent));
			
		} else if (sClassName.contains("TimeModification")) {
			name = new QName("time-modification");
			return (new JAXBElement<TimeModification>(name, TimeModification.class, (TimeModification)noteContent));
			
		} else if (sClassName.contains("Accidental")) {
			name = new QName("accidental");
			return (new JAXBElement<Accidental>(name, Accidental.class, (Accidental)noteContent));
			
		} else if (sClassName.contains("NoteType")) {
			name = new QName("type");
			return (new JAXBElement<NoteType>(name, NoteType.class, (NoteType)noteContent));
		}
		return null;
	}
	
}
