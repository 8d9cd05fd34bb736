package Solvalor;

import Solvalor.gui.JFrameSolvalor;
import Solvalor.sequenceItems.DivisionItem;
import Solvalor.sequenceItems.EqualItem;
import Solvalor.sequenceItems.ExcludeItem;
import Solvalor.sequenceItems.FrequencyItem;
import Solvalor.sequenceItems.NotationItem;
import Solvalor.sequenceItems.VelocityItem;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Vector;

public class Sequence
{
	MusicXMLReader m_musicXMLReader = null;
	MusicXMLWriter m_musicXMLWriter = null;
	SEQFileParser m_seqFileParser = null;
	SEQFileWriter m_seqFileWriter = null;

	SequenceParameters m_sequenceParameters;
	Vector m_vComments;

	// Vector containing Vector1, where each Vector1 refers to a track in a MIDI file.
	// Each Vector1 consists of a sequence of MusicalEvent objects representing a sequence of note, pause, meter, key, etc. events.
	Vector m_vMusicData = new Vector();

	// Vector of  Chord objects
	Vector m_vChords = new Vector();

	Vector m_vPitchRange = new Vector();	// All possible pitches from lowest to highest

	MusicXMLArchive m_MXLArchive = null;
	JFrameSolvalor m_JFrameSolvalor = null;

	// Input file name and output file name
	String m_sInputFilePath = "";
	int m_iInputFileType = -1;

	String m_sOutputFilePath = "";
	int m_iOutputFileType = -1;

	Vector m_vTrackCurrentNoteReferences = new Vector();	// Vector of references to the next Notes to be examined for all tracks in the sequence
														// Access by track number
	int m_iOriginalNumberOfTracks = 0;

	int[] m_iaTrackCurrentNoteIndex;
	
	/**
	 * Starts with no layers; layers are added, set or inserted through the methods below.
	 */
	Concatenation m_concatenation = new Concatenation( new Vector() );

	// Variables for getNextChord()
	private long m_lChordStartTime = 0;
	private long m_lChordEndTime = 0;
	private boolean m_bHasValidChordLevels = false;
	private boolean m_bHasTonicizationInfo = false;

	// File Type Constants:
	public static final int SEQUENCE_FILE_TYPE = 0;
	public static final int MUSICXML_FILE_TYPE = 1;
	public static final int COMPRESSED_MUSICXML_FILE_TYPE = 2;
	public static final int UNKNOWN_FILE_TYPE = -1;

	// Constructor 1
	public Sequence(Vector vComments, SequenceParameters sequenceParameters, Vector vMusicData, int iOriginalNumberOfTracksInSequenceFile )
	{
		m_vComments = vComments;
		m_sequenceParameters = sequenceParameters;
		m_vMusicData = vMusicData;
		m_iOriginalNumberOfTracks = iOriginalNumberOfTracksInSequenceFile;
		initializeTrackMusicalEventReferences();
	}

	// Constructor 2
	public Sequence(Vector vComments, SequenceParameters sequenceParameters, Vector vMusicData, MusicXMLReader musicXMLReader, int iOriginalNumberOfTracksInSequenceFile )
	{
		m_musicXMLReader = musicXMLReader;
		m_vComments = vComments;
		m_sequenceParameters = sequenceParameters;
		m_vMusicData = vMusicData;
		m_iOriginalNumberOfTracks = iOriginalNumberOfTracksInSequenceFile;
		initializeTrackMusicalEventReferences();
	}
	
	
	public void setJFrameSolvalor( JFrameSolvalor jFrameSolvalor ) 
	{
		m_JFrameSolvalor = jFrameSolvalor;
	}

	/**
	 * Only records the path and type; readFromFileAndInitialize must be called to load the data.
	 */
	public Sequence(String sFilePath)
	{
		setInputFileNameAndType(sFilePath);
	}

	public int getInputFileType() {  return m_iInputFileType; }
	
	public MusicXMLArchive getMusicXMLArchive() {  return m_MXLArchive; }
																																																																
	// Parse the file and initialize the Sequence
	void readFromFileAndInitialize() throws Exception
	{
		switch(m_iInputFileType)
		{
		case SEQUENCE_FILE_TYPE: // ".seq"
			// Open the sequence file and parse the contents
			m_seqFileParser = new SEQFileParser(m_sInputFilePath, this);
			try
			{
				m_seqFileParser.parse();
				setMusicDataFromParser();
				createChords();
			}
			catch (Exception e)
			{
				System.out.println("---------- Critical Errors during Sequence File Parsing-------------");
				System.out.println(e);
				e.printStackTrace();
				System.out.println("--------------------------------------------------------------------");
				throw e;
			}
		break;
		
		// No break here on purpose: the archive is unpacked, the input path is switched to its
		// root MusicXML file, and control falls through to the MusicXML case so that file is
		// parsed.
		case COMPRESSED_MUSICXML_FILE_TYPE:
			m_MXLArchive = MusicXMLArchive.openTemporaryArchiveFromFile(new File(m_sInputFilePath));
			m_sInputFilePath = m_MXLArchive.getRootMusicXMLFile().getAbsolutePath();
			
		case MUSICXML_FILE_TYPE: // ".xml"
			// Open the MusicXML file and parse the contents
			m_musicXMLReader = new MusicXMLReader(m_sInputFilePath, this);
			try
			{
				int type = m_musicXMLReader.openMusicXMLFile();
				// Types 0 and 1 are processed the same way and 2 only lists the opus files. Any
				// other value parses nothing, but the parser copy below still runs.
				switch(type)
				{
				case 0:
				case 1:
					m_musicXMLReader.processMusicXML();
					break;
				case 2:
					m_musicXMLReader.getOpusFileList(m_musicXMLReader.getOpus());
					break;
				}
				m_seqFileParser = m_musicXMLReader.m_seqFileParser;
				setMusicDataFromParser();
				createChords();
			}
			catch (Exception e)
			{
				System.out.println("---------- Critical Errors during MusicXML file Parsing-------------");
				System.out.println(e);
				e.printStackTrace();
				System.out.println("--------------------------------------------------------------------");
				throw e;
			}
		break;

		case UNKNOWN_FILE_TYPE:
		default:
			throw new IOException("Invalid file extension: " + m_sInputFilePath);
		}
	}

	void setPitchRange(byte byLowestPitch, byte byHighestPitch)
	{
		m_vPitchRange = new Vector();

		// The counter is an int rather than a byte so that a highest pitch of 127 still ends the
		// loop; a byte counter would wrap from 127 to -128 and never pass the bound. The range is
		// inclusive: 60 to 62 gives three notes, and lowest above highest gives an empty range.
		for (int b = byLowestPitch; b <= byHighestPitch; b++)
		{
			Vector vProperties = new Vector();
			vProperties.add(new ScalaNumber((byte) b));
			Note note = new Note(vProperties);
			m_vPitchRange.add(note);
		}
	}

	public Vector getPitchRange() { return m_vPitchRange; }
	

	void setInputFileNameAndType(String sFilePath)
	{
		m_sInputFilePath = sFilePath;

		if(sFilePath.endsWith(".seq"))
			m_iInputFileType = SEQUENCE_FILE_TYPE; // 0;
		else if (sFilePath.endsWith(".xml"))
			m_iInputFileType = MUSICXML_FILE_TYPE; // 1;
		else if (sFilePath.endsWith(".mxl"))
			m_iInputFileType = COMPRESSED_MUSICXML_FILE_TYPE; // 2;
		else
			m_iInputFileType = UNKNOWN_FILE_TYPE; // -1;
	}

	void setMusicDataFromParser()
	{
		// With no parser nothing is copied and the note references are not set up.
		if(m_seqFileParser != null)
		{
			m_vComments = m_seqFileParser.m_vComments;
			m_sequenceParameters = m_seqFileParser.m_spSequenceParameters;
			m_vMusicData = m_seqFileParser.m_vMusicData;
			// One entry of the parser's track list is excluded from this count.
			m_iOriginalNumberOfTracks = m_seqFileParser.m_vTracks.size() - 1;
		
			setPitchRange(m_seqFileParser.m_byLowestPitch, m_seqFileParser.m_byHighestPitch);
		
			initializeTrackMusicalEventReferences();
		}
	}

	void writeOutputFile(String sOutputFilePath) throws Exception
	{
		// Write the sequence to the output file
		setOutputFileNameAndType(sOutputFilePath);
		// Captured before writing because m_MXLArchive is created below. After the first MusicXML
		// save, later saves take the archive branch and clear the old Solvalor files.
		boolean bOpenFromArchive = (m_MXLArchive != null);
		
		File fileTNX = null;
		File fileKSX = null; 
		File fileTRX = null;
		File fileDLX = null;
		
		switch(m_iOutputFileType)
		{
		case SEQUENCE_FILE_TYPE:	// .seq
			m_seqFileWriter = new SEQFileWriter(this);
			try
			{
				m_seqFileWriter.writeSequenceFile(m_sOutputFilePath);
			}
			catch (Exception e)
			{
				System.out.println("---------- Critical Errors writing Sequence File -------------");
				System.out.println(e);
				System.out.println("--------------------------------------------------------------------");
				throw e;
			}
			break;
			
		case COMPRESSED_MUSICXML_FILE_TYPE:	// .mxl 
		case MUSICXML_FILE_TYPE:	// .xml 
			// Save any Solvalor data to their respective MusicXML-based files
			fileTNX = m_JFrameSolvalor.saveQuanoRel(sOutputFilePath);
			fileKSX = m_JFrameSolvalor.saveKeySequence(sOutputFilePath);
			fileTRX = m_JFrameSolvalor.saveObnoVex(sOutputFilePath);
			fileDLX = m_JFrameSolvalor.saveDiatonicLatticeLayers(sOutputFilePath);
			
			if (isInputMusicXML())
			{
				m_musicXMLWriter = new MusicXMLWriter(this, m_musicXMLReader.getMusicXMLTree());
			}
			else
			{
				m_musicXMLWriter = new MusicXMLWriter(this);
			}
			
			try
			{
				m_musicXMLWriter.initialize();
				
				// Both .xml and .mxl outputs write both files. Example: "out.mxl" produces
				// "out.xml" and "out.mxl".
				String sXMLOutputFilePath = replaceFileExtension(m_sOutputFilePath, ".xml");
				m_musicXMLWriter.writeMusicXML(sXMLOutputFilePath);
				File fileRootXML = new File(sXMLOutputFilePath);
				
				// If we need to, compress and store all of the relevant files
				if (bOpenFromArchive)
				{
					m_MXLArchive.setRootMusicXMLFile(fileRootXML);

					// get rid of the old Solvalor files
					cleanArchive();
				}
				else
				{
					m_MXLArchive = new MusicXMLArchive(fileRootXML);
				}
				
				if (fileTNX != null) m_MXLArchive.addFileToArchive(fileTNX, "Solvalor");
				if (fileKSX != null) m_MXLArchive.addFileToArchive(fileKSX, "Solvalor");
				if (fileTRX != null) m_MXLArchive.addFileToArchive(fileTRX, "Solvalor");
				if (fileDLX != null) m_MXLArchive.addFileToArchive(fileDLX, "Solvalor");
				
				String sMXLOutputFilePath = replaceFileExtension(m_sOutputFilePath, ".mxl");
				m_MXLArchive.compressArchiveToFile(new File(sMXLOutputFilePath));
				
				// clean up extra stuff
				if (fileTNX != null) fileTNX.delete();
				if (fileKSX != null) fileKSX.delete();
				if (fileTRX != null) fileTRX.delete();
				if (fileDLX != null) fileDLX.delete();
			}
			catch (Exception e)
			{
				System.out.println("---------- Critical Errors writing MusicXML File -------------");
				System.out.println(e);
				e.printStackTrace();
				System.out.println("--------------------------------------------------------------------");
				throw e;
			}
		break;

		case UNKNOWN_FILE_TYPE:
		default:
			throw new IOException("Invalid file extension: " + m_sOutputFilePath);
		}
	}
	
	String replaceFileExtension(String sFilePath, String sNewExtension)
	{
		// The path must contain a '.', otherwise substring(0, -1) throws. The new extension may be
		// given with or without the dot: "a/b.seq" with "xml" or ".xml" gives "a/b.xml".
		int iIndexOfLastDot = sFilePath.lastIndexOf('.');
		String sFilePathWOExt = sFilePath.substring(0, iIndexOfLastDot);
		if (sNewExtension.indexOf('.') == 0)
			return (sFilePathWOExt + sNewExtension);
		else
			return (sFilePathWOExt + '.' + sNewExtension);
	}
	
	void cleanArchive()
	{
		// These four extensions match the four files saved from m_JFrameSolvalor in
		// writeOutputFile.
		List<File> list = m_MXLArchive.getFilesWithExtension("ksx");
		synchronized (list)
		{
			for (int i = 0; i < list.size(); ++i)
				m_MXLArchive.removeFileFromArchive(list.get(i));
		}

		list = m_MXLArchive.getFilesWithExtension("dlx");
		synchronized (list)
		{
			for (int i = 0; i < list.size(); ++i)
				m_MXLArchive.removeFileFromArchive(list.get(i));
		}
		
		list = m_MXLArchive.getFilesWithExtension("trx");
		synchronized (list)
		{
			for (int i = 0; i < list.size(); ++i)
				m_MXLArchive.removeFileFromArchive(list.get(i));
		}
		
		list = m_MXLArchive.getFilesWithExtension("tnx");
		synchronized (list)
		{
			for (int i = 0; i < list.size(); ++i)
				m_MXLArchive.removeFileFromArchive(list.get(i));
		}
	}

	void setOutputFileNameAndType(String sFilePath)
	{
		m_sOutputFilePath = sFilePath;

		if(sFilePath.endsWith(".seq"))
			m_iOutputFileType = SEQUENCE_FILE_TYPE; // 0;
		else if (sFilePath.endsWith(".xml"))
			m_iOutputFileType = MUSICXML_FILE_TYPE; // 1;
		else if (sFilePath.endsWith(".mxl"))
			m_iOutputFileType = COMPRESSED_MUSICXML_FILE_TYPE; // 2;
		else 
			m_iOutputFileType = UNKNOWN_FILE_TYPE; // -1;
	}

	//////////////////////////////
	// Sequence-level methods
	//////////////////////////////
	
	public int getNumberOfMeasures()
	{
		int iNumOfMeasures = 0;
		for (Meter meterCurrent = (Meter)getFirstMetaTrackObjectOfType(5);
				meterCurrent != null;
				meterCurrent = (Meter)getNextMetaTrackObjectOfSameType(meterCurrent))
		{
			iNumOfMeasures += meterCurrent.getNumberOfMeasures();
		}
		return iNumOfMeasures;
	}
	
	boolean isInputMusicXML()
	{
		// True only when a MusicXML reader actually produced a score tree, so the writer can build
		// on that tree.
		if( (m_iInputFileType != MUSICXML_FILE_TYPE && m_iInputFileType != COMPRESSED_MUSICXML_FILE_TYPE) 
				|| m_musicXMLReader == null
				|| m_musicXMLReader.m_spScorePartwise == null)
			return false;
		else return true;						
	}

	
	void initializeTrackMusicalEventReferences()
	{
		// For each track, access and save a reference to the first Note object
		if (m_vMusicData == null)
		{
			System.out.println("MusicData is null. No TrackMusicalEventReferences created");
			return;
		}

		// References are appended to m_vTrackCurrentNoteReferences, which is never cleared, so
		// this must run only once per Sequence. Otherwise the list grows past the track count
		// while the index array is reallocated at the track count.
		m_iaTrackCurrentNoteIndex = new int[m_vMusicData.size()];
		
		for (int i = 0; i < m_vMusicData.size(); ++i)
		{
			Vector vTrackMusicData = (Vector)(m_vMusicData.get(i));
			int j;
			for (j = 0; j < vTrackMusicData.size(); ++j)
			{
				MusicalEvent musicalEvent = (MusicalEvent)(vTrackMusicData.get(j));
				// Type 0 events are the notes; every other event type is skipped when choosing a
				// track's current note.
				if(musicalEvent.getType() == 0)
				{
					m_vTrackCurrentNoteReferences.add(musicalEvent);
					m_iaTrackCurrentNoteIndex[i] = j;
					break;
				}
			}
			if (j >= vTrackMusicData.size())
			{
				// No notes in this track
				m_vTrackCurrentNoteReferences.add(null);
				// -1 together with a null reference marks a track with no notes left to consume.
				m_iaTrackCurrentNoteIndex[i] = -1;
			}
		}
		System.out.println("-- Initialized m_vTrackCurrentNoteReferences. # of tracks: " + m_vTrackCurrentNoteReferences.size());	
	}
	
	/// Accessor methods for Chord-creation vars
	private long getStartTime() { return m_lChordStartTime; }
	private long getEndTime() { return m_lChordEndTime; }
	
	
	public int getOriginalNumberOfTracks() { return m_iOriginalNumberOfTracks; }
	
	public void addConcatenationLayer(Vector vChords)
	{
		m_concatenation.addLayer(vChords);
	}
	
	public void setConcatenationLayer(int iLayer, Vector vChords)
	{
		m_concatenation.setLayer(iLayer, vChords);
	}

	public void insertConcatenationLayer(int iInsertionPoint, Vector vChords)
	{
		m_concatenation.insertLayer(iInsertionPoint, vChords);
	}
	
	public Concatenation getConcatenation() { return m_concatenation; }
	public void setConcatenation(Concatenation concatenation) { m_concatenation = concatenation; } 

	public SequenceParameters getParameters()
	{
		return m_sequenceParameters;
	}

	public Vector getComments()
	{
		return m_vComments;
	}

	public DivisionItem getDivision()
	{
		return m_sequenceParameters.getDivision();
	}

	public EqualItem getEqualTemperament()
	{
		return m_sequenceParameters.getEqual();
	}

	public NotationItem getNotationSystem()
	{
		return m_sequenceParameters.getNotation();
	}

	public ExcludeItem getExcludedChannels()
	{
		return m_sequenceParameters.getExclude();
	}

	public FrequencyItem getBaseFrequency()
	{
		return m_sequenceParameters.getFrequency();
	}

	public VelocityItem getDefaultVelocity()
	{
		return m_sequenceParameters.getVelocity();
	}

	public int getNumberOfTracks()
	{
		return m_vMusicData.size();
	}

	public Vector getSequence()
	{
		return m_vMusicData;
	}

	public Vector getTrack(int iTrackNumber)
	{
		return (Vector)m_vMusicData.get(iTrackNumber);
	}

	public void addComment(String s)
	{
		// Stored comments always start with "!": "foo" is stored as "!foo" and "!foo" is kept as
		// is.
		if (s.startsWith("!"))
		{
			m_vComments.add(new Comment(-1, s));
		}
		else
		{
			m_vComments.add(new Comment(-1, "!" + s));
		}
	}

	public boolean hasValidChordLevels() { return m_bHasValidChordLevels; }
	public boolean hasTonicizationInfo() { return m_bHasTonicizationInfo; }
	
	public void createChords()
	{
		// Create local ChordLevels_Vector
		Vector vChordLevels = new Vector();
		// The flag starts true and getNextChord can only clear it. Chord creation consumes the
		// per-track note references, so a second call adds no chords unless the references are set
		// up again.
		m_bHasValidChordLevels = true;
		// Repeatedly call getNextChord(ChordLevels_Vector), add the returned Chord to m_vChords, and check for null pointer, until null pointer is reached
		for (Chord chord = getNextChord(vChordLevels); chord != null; chord = getNextChord(vChordLevels))
		{
			m_vChords.add(chord); 
		}
	}

	/**
		Method getNextChord:
			@param vChordLevels		A vector of chord level values (as Integers). If a valid level cannot be extracted from the next chord's associated <harmony> element,
									the chord levels are marked as invalid.
		A method which creates the next chord using m_vTrackCurrentNoteReferences -- references to the next note after the start time
		of the previous chord that must still be processed. Chord boundaries are defined as note boundaries (start times and end times).

		A chord's start time and end time are determined as follows:
		getChordTimeInfo() is called, providing information about the EventTime and Notes that will comprise the Chord, and Skip information.
		If Skip is true, the new chord's time starts at the calculated EventTime returned by getChordTimeInfo.
		Else, Skip is false and the new chord's time starts at the previous chord's end time.
		In both cases, the chord ends at the calculated EventTime.
	*/
	public Chord getNextChord(Vector vChordLevels)
	{
		ChordTimeInfo chordTimeInfo = getChordTimeInfo();
		if ( chordTimeInfo == null) {	return null;	}
		// In a gap, the start time jumps to the next note start and the time info is recomputed,
		// so the chord that follows always begins on sounding notes.
		if(chordTimeInfo.getSkip() ) 
		{
			// Advance the start time and try again
			advanceChordStartTime( chordTimeInfo.getEventTime() );
			chordTimeInfo = getChordTimeInfo();
		}
		
		// advanceChordStartTime set start and end to the same value, so this makes that value the
		// chord start and the event time the chord end.
		updateChordTime(chordTimeInfo.getEventTime() );	// makes the EventTime the EndTime
				
		// Get the key at the chord's start time; defaults to C Major if there is no key object specified.
		Key key = (Key)getMetaTrackObjectAtTime(8, getStartTime());

		// Get the temporary tonic at the chord's start time, or else null
		TemporaryTonic temporaryTonic = (TemporaryTonic)getMetaTrackObjectAtTime(9, getStartTime() );
	
		Vector vChordProperties = new Vector();
		
		if (key == null) key = new Key(new Note()); // default to C Major
		
		// A tonicization is recorded only when the temporary tonic's tonic note differs from the
		// key's tonic, as judged by the interval type being nonzero.
		if (temporaryTonic != null 
				&& (new Interval(temporaryTonic.getTonicNote(), key.getTonicNote()).getType() != 0))
		{
			vChordProperties.add(new Tonicization(temporaryTonic));
			m_bHasTonicizationInfo = true;
		}
	
		assert(( ! chordTimeInfo.getSkip()) ) ;
		// For .seq input this block is skipped, so m_bHasValidChordLevels stays true and
		// vChordLevels stays empty.
		if (m_musicXMLReader != null)
		{
			HarmonyWrapper harmonyWrapper = m_musicXMLReader.getCurrentHarmonyAtTime(getStartTime());
			FiguredBassWrapper figuredBassWrapper = m_musicXMLReader.getCurrentFiguredBassAtTime(getStartTime());
			
			ChordSymbol chordSymbol = null;
			FiguredBassSymbol figuredBassSymbol = null;
			
			if (harmonyWrapper != null)
			{
				chordSymbol = harmonyWrapper.getChordSymbol();

				if(chordSymbol != null)
					vChordProperties.add(chordSymbol);
				
				// Harmony Levels
				int iLevel = harmonyWrapper.getLevel();
				// A level is appended only when it is valid; a missing level clears the flag
				// instead, so the list holds one entry per chord only while the flag stays true.
				if(iLevel != -1)
				{
					vChordLevels.add(new Integer(iLevel));
				}
				else
				{
					m_bHasValidChordLevels = false;
				}
				
				if (harmonyWrapper.isTonicization()) m_bHasTonicizationInfo = true;
				
			}
			else
			{
				m_bHasValidChordLevels = false;
			}

			if (figuredBassWrapper != null)
			{
				figuredBassSymbol = figuredBassWrapper.getFiguredBassSymbol();
				
				if(figuredBassSymbol != null)
					vChordProperties.add(figuredBassSymbol);
			}
		}
		
		Chord chord;
		
		chord  = new Chord(getStartTime(), getEndTime(), chordTimeInfo.getNotesVector(), key, vChordProperties);
		advanceChordStartTime(getEndTime()); // becomes startTime of the next Chord

		//////////////////////////////////
		// Now that the chord is created, advance the appropriate Note references
		
		// For each track for which the current Note reference ends before or at the end of the chord, advance to that Track's next Note reference.
		long lChordEndTime = getEndTime();
		for (int i = 0; i < m_vTrackCurrentNoteReferences.size(); ++i)
		{
			Note currentNote = (Note)m_vTrackCurrentNoteReferences.get(i);
			if (currentNote != null)	// Track for which all notes have been used already may have null reference
			{
				long lNoteEndTime = currentNote.getEndTime();
				// Notes ending exactly at the chord end are advanced. Longer notes keep their
				// reference and are included again in the next chord.
				if (lNoteEndTime <= lChordEndTime)
				{
					updateCurrentNoteInTrack(i);
				}
			}
		}
		
		return chord;
	}

	void updateCurrentNoteInTrack(int iTrackNo)
	{
		Note noteCurrent = (Note)(m_vTrackCurrentNoteReferences.get(iTrackNo));
		Vector vTrackMusicData = (Vector)(m_vMusicData.get(iTrackNo));

		// Consistency check
		Note noteRetrieved = (Note)(vTrackMusicData.get(m_iaTrackCurrentNoteIndex[iTrackNo])); 
		// On a mismatch the reference is left unchanged, so this track stops advancing for the
		// remaining chords.
		if (noteCurrent != noteRetrieved)
		{
			System.out.println("ERROR: Current note in m_vTrackCurrentNoteReferences and retrieved note from m_vMusicData are not matching.");
			return;
		}

		int j;
		for (j = m_iaTrackCurrentNoteIndex[iTrackNo] + 1; j < vTrackMusicData.size(); ++j)
		{
			MusicalEvent musicalEvent = (MusicalEvent)(vTrackMusicData.get(j));
			if (musicalEvent.getType() == 0)
			{
				m_vTrackCurrentNoteReferences.set(iTrackNo, musicalEvent);
				m_iaTrackCurrentNoteIndex[iTrackNo] = j;
				break;
			}
		}
		if (j >= vTrackMusicData.size())
		{
			// Now there are no more pitch notes in the track
			m_iaTrackCurrentNoteIndex[iTrackNo] = -1;
			m_vTrackCurrentNoteReferences.set(iTrackNo, null);
		}
	}


	ChordTimeInfo getChordTimeInfo()
	{
		long lEventTime = Long.MAX_VALUE;	// Long.MAX_VALUE means no event time found yet
		// The event time becomes the earliest later note start or, failing that, the earliest end
		// of a note still sounding at the current start. Example: track 1 has a note from 0 to 480
		// and track 2 a note from 240 to 720. The chords come out as [0,240] with note 1, then
		// [240,480] with both notes, then [480,720] with note 2.
		long lCurrentStartTime = getStartTime();	// Set verbosely for clarity.
		
		boolean bSkip = true;
		Vector vNotes = new Vector();
		// Skip stays true when no track has a note sounding at the current start time, i.e. the
		// current start falls in a gap in every track.
		boolean bNoMoreNotes = true;	// No more notes if no current notes found

		//////////////////////////////
		// For each track
		for(int i=0; i<m_vTrackCurrentNoteReferences.size(); i++)
		{
			Note currentNote = (Note)m_vTrackCurrentNoteReferences.get(i);
		
			if(currentNote != null)
			{
				bNoMoreNotes = false;
				
				long lNoteStartTime = currentNote.getStartTime();
				long lNoteEndTime = currentNote.getEndTime();
	
				///////////////////////////////////////////
				// If lCurrentStartTime >= lNoteStartTime and lCurrentStartTime < lNoteEndTime:
				if ( (lCurrentStartTime >= lNoteStartTime) && (lCurrentStartTime < lNoteEndTime))
				{
					// set Skip = false
					bSkip = false;
					// add the current note in this track to the NotesVector to be added to the chord to be created.
					vNotes.add(currentNote);
				}
				
				// if lCurrentStartTime < lNoteStartTime and lEventTime > lNoteStartTime, then lEventTime = lNoteStartTime.
				if ( (lCurrentStartTime < lNoteStartTime) && (lEventTime > lNoteStartTime) )
					lEventTime = lNoteStartTime;
				//	Else if lCurrentStartTime < lNoteEndTime and lEventTime > lNoteEndTime, then lEventTime = lNoteEndTime.
				else
					if((lCurrentStartTime < lNoteEndTime) && (lEventTime > lNoteEndTime) )
						lEventTime =  lNoteEndTime ;	
			}
		}
		/////////////////////////////////////////////
		// If all tracks' current notes have been used, return null
		if ( bNoMoreNotes || lEventTime == Long.MAX_VALUE) return null;

		ChordTimeInfo chordTimeInfo = new ChordTimeInfo(bSkip,  lEventTime, vNotes);

		return chordTimeInfo;
	}

	////////////////////////
	// Update start time of the Chord that is going to be created, or end time of the previously created Chord.
	void updateChordTime(long lChordEndTime)
	{
		assert ( m_lChordEndTime <  lChordEndTime ) ;
		m_lChordStartTime = m_lChordEndTime; 
		m_lChordEndTime = lChordEndTime;

		assert ( m_lChordStartTime < m_lChordEndTime ) ;
	}

	
	////////////////////////
	// Advance the start time of the next Chord after the current Chord that is/was going to be created.
	// Both start and end time are set to lChordStartTime; updateChordTime() later sets the new end time.
	void advanceChordStartTime(long lChordStartTime)
	{		
		assert (m_lChordEndTime <= lChordStartTime) ;
		m_lChordStartTime = lChordStartTime; 
		m_lChordEndTime = lChordStartTime;
		
	}
	
	//////////////////////
	// Get a MetaTrack MusicalEvent object at a specified time
	MusicalEvent getMetaTrackObjectAtTime(int iMusicalEventType, long lTime)
	{
		// Track 0 is the meta track. The match is half-open (start <= time < end), and the first
		// matching event in track order wins.
		Vector vMetaTrack = (Vector)(m_vMusicData.elementAt(0));

		for (int i = 0; i < vMetaTrack.size(); ++i)
		{
			MusicalEvent me = (MusicalEvent)vMetaTrack.elementAt(i);
			if (me.getType() == iMusicalEventType
					&& me.getStartTime() <= lTime
					&& me.getEndTime() > lTime)
			{
				return me;
			}
		}
		return null;
	}

	/////////////////////////
	// Return the first MetaTrack event of a certain type.
	MusicalEvent getFirstMetaTrackObjectOfType(int iMusicalEventType)
	{
		Vector vMetaTrack = (Vector)(m_vMusicData.elementAt(0));

		for (int i = 0; i < vMetaTrack.size(); ++i)
		{
			MusicalEvent me = (MusicalEvent)vMetaTrack.elementAt(i);
			if (me.getType() == iMusicalEventType)
			{
				return me;
			}
		}
		return null;
	}
	
	
	///////////////////////
	// Return the next MetaTrack event of the same MusicalEvent subclass type.
	MusicalEvent getNextMetaTrackObjectOfSameType(MusicalEvent mePrevious) throws NoSuchElementException
	{
		Vector vMetaTrack = (Vector)(m_vMusicData.elementAt(0));

		for (int i = 0; i < vMetaTrack.size(); ++i)
		{
			MusicalEvent me = (MusicalEvent)vMetaTrack.elementAt(i);
			if (mePrevious.getType() == me.getType())
			{
				// Returns the first event of the same type that starts at or after the previous
				// one ends, scanning in meta track order.
				if (mePrevious.getEndTime() <= me.getStartTime())
				{
					// For types 5, 8 and 3 a gap throws NoSuchElementException. Loops over meters,
					// such as getNumberOfMeasures and getMeterContainingTickValue, therefore throw
					// on a non-contiguous meter track.
					if (mePrevious.getType() == 5
							|| mePrevious.getType() == 8
							|| mePrevious.getType() == 3)
					{
						// Require these events to be contiguous
						if (mePrevious.getEndTime() != me.getStartTime())
						{
							throw new NoSuchElementException("Next meta track event of type " + mePrevious.getType() + " is not contiguous");
						}
					}
					return me;
				}
			}
		}
		return null;
	}
	
	///////////////////////
	// Return the previous MetaTrack event of the same MusicalEvent subclass type. (meCurrent and mePrev have the same MusicalEvent type)
	MusicalEvent getPreviousMetaTrackObjectOfSameType(MusicalEvent meCurrent)
	{
		Vector vMetaTrack = (Vector)(m_vMusicData.elementAt(0));
		MusicalEvent me = null;
		MusicalEvent mePrev = null;

		// Iterate through the metatrack array list
		for (int i = 0; i < vMetaTrack.size(); ++i)
		{
			// If this is the first iteration or previous was the same type as meCurrent
			if (me == null || me.getType() == meCurrent.getType())
			{
				mePrev = me;
			}
			me =  (MusicalEvent) vMetaTrack.elementAt(i);

			if (isSameMetaTrackEvent(meCurrent, me))
				return mePrev;
		}
		return null;
	}
	boolean isSameMetaTrackEvent(MusicalEvent me1, MusicalEvent me2)
	{
		if ((me1.getType() == me2.getType())
			&& (me1.getStartTime() == me2.getStartTime())
			&& (me1.getEndTime() == me2.getEndTime()))
		{
			return true;
		}
		return false;
	}

	///////////////////////
	// Replaces all existing old temporary tonic meta track elements in Sequence with the set of all
	// temporary tonic metatrack elements for all the events in m_vChords
	public void updateTonicizationEvents()
	{
		boolean bHasThereBeenATonicizationYet = false;
		TemporaryTonic temporaryTonicCurrent = null;
		Vector<MusicalEvent> vTonics = new Vector<MusicalEvent>();

		for (int i = 0; i < m_vChords.size(); ++i)
		{
			Chord c = (Chord) m_vChords.get(i);
			// Every chord must have a non-null tonicization here, because getTemporaryTonic is
			// called on it for every chord, tonicized or not.
			TemporaryTonic temporaryTonicOfChord = c.getTonicization().getTemporaryTonic();
			if (bHasThereBeenATonicizationYet || c.m_bTonicization)	// If there hasn't been a tonicization yet and the current Chord isn't a tonicization, then do nothing
			{
				//////////////////////////////////////////////////////////
				// if(currentTemporaryTonic is null)
				//	if(current chord is tonicization)
				//		Start a temp_tonic_obj at the current chord.
				//	else do nothing
				// else if(current chord is tonicization)
				//		if(currentTemporaryTonic is same key as current chord)
				//			Extend currentTemporaryTonic to the current chord.
				//		else
				//			Close currentTemporaryTonic with the previous chord and start a new temp_tonic_obj at the current chord.
				// else if(currentTemporaryTonic)
				//			Close currentTemporaryTonic with the previous chord.
				/////////////////////////////////////////////////////////
				if (!bHasThereBeenATonicizationYet && c.m_bTonicization)
				{
					bHasThereBeenATonicizationYet = true;
					temporaryTonicCurrent = c.getTonicization().getTemporaryTonic();
					// The chord's own TemporaryTonic object is retimed and later placed in the
					// meta track, so the chord and the meta track share it.
					temporaryTonicCurrent.setStartTime(c.getStartTime());
					temporaryTonicCurrent.setEndTime(c.getEndTime());
				}
				else if (bHasThereBeenATonicizationYet && c.m_bTonicization)
				{
					if (temporaryTonicCurrent != null
						&& temporaryTonicCurrent.getKey().equals(temporaryTonicOfChord.getKey()))
					{
						temporaryTonicCurrent.setEndTime(c.getEndTime());
					}
					else if (temporaryTonicCurrent == null)
					{
						// Fill the gap since the previous temporary tonic with the previous chord's key
						vTonics.add(new TemporaryTonic(((Chord)(m_vChords.get(i - 1))).getKey(), vTonics.lastElement().getEndTime(), c.getStartTime()));
						temporaryTonicCurrent =  c.getTonicization().getTemporaryTonic();
						temporaryTonicCurrent.setStartTime(c.getStartTime());
						temporaryTonicCurrent.setEndTime(c.getEndTime());
					}
					else
					{
						vTonics.add(temporaryTonicCurrent);
						temporaryTonicCurrent =  c.getTonicization().getTemporaryTonic();
						temporaryTonicCurrent.setStartTime(c.getStartTime());
						temporaryTonicCurrent.setEndTime(c.getEndTime());
					}
				}
				else if (bHasThereBeenATonicizationYet && ! c.m_bTonicization)
				{
					if (temporaryTonicCurrent != null)
					{
						vTonics.add(temporaryTonicCurrent);
						temporaryTonicCurrent = null;
					}
				}
				// On the last chord the open tonic is flushed, or the gap after the last closed
				// tonic is filled up to the end of the sequence with this chord's key.
				if (i == m_vChords.size()-1 && bHasThereBeenATonicizationYet)
				{
					if (temporaryTonicCurrent == null)
						vTonics.add(new TemporaryTonic(c.getKey(), vTonics.lastElement().getEndTime(), c.getEndTime()));
					else
						vTonics.add(temporaryTonicCurrent);
				}
			}
		}
		
		// Remove all the old temporary tonic metatrack events
		TemporaryTonic tempTonicToRemove = (TemporaryTonic) getFirstMetaTrackObjectOfType(9);
		Vector vMetaTrack = (Vector) m_vMusicData.elementAt(0);
		TemporaryTonic tempTonicNext = null;
		while (tempTonicToRemove != null)
		{
			// The next event is looked up before removal, because the lookup scans the meta track
			// by position and time.
			tempTonicNext = (TemporaryTonic) getNextMetaTrackObjectOfSameType(tempTonicToRemove);
			vMetaTrack.remove(tempTonicToRemove);
			tempTonicToRemove = tempTonicNext;
		}
		
		// Add all the new temporary tonic metatrack events
		for (int i = 0; i < vTonics.size(); ++i)
		{
			// New tonics are appended at the end of the meta track, not inserted in time order.
			vMetaTrack.add(vTonics.get(i));
		}
	}

	////////////////////////
	// Accessor functions
	public Vector getChords()
	{
		return m_vChords;
	}

	public Chord getChord(int iIndex)
	{
		return (Chord) m_vChords.get(iIndex);
	}


	/////////////////////
	// Get a Vector of chord objects from a ChordSpan object instance
	public Vector<Chord> getChordSpan(ChordSpan chordSpan) 
	{
		Vector<Chord> chords = new Vector<Chord>();
		// Both chord numbers are inclusive.
		for (int i = chordSpan.m_iStartChordNumber; i <= chordSpan.m_iEndChordNumber; ++i) 
		{
			chords.add(getChord(i));
		}
		return chords; 
	}

	////////////////////
	//	Get the Chord that is at a specified point in time

	// Binary search method
	public Chord getChordAtTime(long lTime)
	{
		Chord chord;

		int iLow = 0;
		int iHigh = m_vChords.size() - 1;

		while (iLow <= iHigh) 
		{
			int iMid = (iLow + iHigh)/2;  // round down
			chord = (Chord)m_vChords.get(iMid);

			// The binary searches rely on m_vChords being ordered by start time without overlap,
			// which chord creation guarantees. The end is inclusive here, so a time on a boundary,
			// such as 240 between [0,240] and [240,480], may return either chord.
			if (lTime <  chord.getStartTime() )  // below middle
				iHigh = iMid - 1;
			else
				if ( lTime <= chord.getEndTime() ) // middle 
					return chord;
				else                      // above middle		
					iLow = iMid + 1;
		}
		return null;
	}

	////////////////////
	//	Get the Chord that starting at given point in time

		// Binary search method
		public Chord getChordStartingAtTime(long lStartTime)
		{
			Chord chord;

			int iLow = 0;
			int iHigh = m_vChords.size() - 1;

			while (iLow <= iHigh) 
			{
				int iMid = (iLow + iHigh)/2;  // round down
				chord = (Chord)m_vChords.get(iMid);

				if ( lStartTime <  chord.getStartTime() )  // below middle
					iHigh = iMid - 1;
				else
					if ( lStartTime <= chord.getStartTime() ) // middle 
						return chord;
					else                      // above middle		
						iLow = iMid + 1;
			}
			return null;
		}

		/////////////////////////
		// Get the note with the specified timing and keynumber, null if not sounding then.
		public Note getNote(long lStartTime, long lEndTime, short shMidiPitchNo)
		{
			// lStartTime must be the start of some chord, otherwise chord is null and getNotes
			// throws. A note always lies in the chord that starts with it, since every note start
			// is a chord boundary.
			Chord chord = getChordStartingAtTime(lStartTime);
			Note note;
			Vector vNotes = chord.getNotes(); 
				
			for (int i = 0; i < vNotes.size(); ++i)
			{
				note = (Note) vNotes.get(i);
				if( note.getStartTime() == lStartTime 
					&& note.getEndTime() == lEndTime
					&& note.getMidiPitchNumber() == shMidiPitchNo )
				{
					return note;
				}
			}
			return null;
		}

		
	
	////////////////////
	// Get Chord objects that occur during a specified span of time
	public Vector getChords(long lStartTime, long lEndTime)
	{
		Vector vChords = new Vector();
		Chord chord;

		// Binary search method

		int iLow = 0;
		int iHigh = m_vChords.size() - 1;
		int iMid = 0;

		while (iLow <= iHigh) 
		{
			iMid = (iLow + iHigh)/2;  // round down
			chord = (Chord)m_vChords.get(iMid);

			if (lStartTime <  chord.getStartTime()) // below middle
				iHigh = iMid - 1;
			else
				if (lStartTime <= chord.getEndTime() - 1)  // middle
				{
					vChords.add(chord);
					break; // terminates the while
				}
				else                      // above middle		
					iLow = iMid + 1;
		}

		// Null, not an empty vector, when lStartTime falls in no chord, for example in a skipped
		// gap.
		if (vChords.isEmpty()) return null;
		
		// If EndTime <= the Chord's StartTime, exit
		int iIndex = iMid + 1;
		if (iIndex >= m_vChords.size()) return vChords;

		chord = (Chord)m_vChords.get(iIndex);
		// Chords are collected while they start before lEndTime, so a chord starting exactly at
		// lEndTime is excluded.
		while (chord.getStartTime() < lEndTime)
		{
			vChords.add(chord);
			iIndex += 1;
			if (iIndex >= m_vChords.size()) break;
			chord = (Chord)m_vChords.get(iIndex);
		}
		return vChords;

	}

	
	public Melody getMelody(int iTrackNumber)
	{
		Vector vNotes = new Vector();
		
		for(int i = 0; i < getTrack(iTrackNumber).size(); i++)
		{
			// Only Note instances are kept, in track order.
			if(getTrack(iTrackNumber).get(i) instanceof Note)
				vNotes.add((Note)getTrack(iTrackNumber).get(i));		
		}
		return new Melody(vNotes);
	}
	
	public Meter getMeterContainingTickValue(long lTickTime)
	{
		Meter meterCurrent;
		for (meterCurrent = (Meter)getFirstMetaTrackObjectOfType(5);
				meterCurrent != null;
				meterCurrent = (Meter)getNextMetaTrackObjectOfSameType(meterCurrent))
		{
			// A meter returns -1 for ticks outside its measures.
			if (meterCurrent.getMeasureNumberOfTickValue(lTickTime) != -1) return meterCurrent;
		}
		return null;
	}
	
	public int getMeasureNumberOfTickValue(long lTickTime)
	{
		Meter meter = getMeterContainingTickValue(lTickTime);
		if (meter != null)
		{
			return meter.getMeasureNumberOfTickValue(lTickTime);
		}
		else
			return -1;
	}
	
	public float getBeatNumberOfTickValue(long lTickTime)
	{
		Meter meter = getMeterContainingTickValue(lTickTime);
		if (meter != null)
		{
			return meter.getBeatNumberOfTickValue(lTickTime);
		}
		else
			return -1.0F;
	}
	
	public int getRelativeTickValueWithinMeasure(long lAbsoluteTickTime)
	{
		Meter meter = getMeterContainingTickValue(lAbsoluteTickTime);
		if (meter != null)
		{
			long lStartTimeOfMeasure = meter.getStartTimeOfMeasureNumber(getMeasureNumberOfTickValue(lAbsoluteTickTime));
			// Example: a tick of 1000 in a measure starting at tick 960 gives 40.
			return (int)(lAbsoluteTickTime - lStartTimeOfMeasure);
		}
		else
			return -1;
	}

	@Override
	public String toString()
	{
		String sOut = "================================= Beginning of Sequence ====================================\n";

		for (int i = 0; i < m_vChords.size(); ++i)
		{
			sOut += "===================================================================================\n";
			sOut += "================================= Chord " + i + " =================================\n";
			Chord chord = (Chord) m_vChords.get(i);
			sOut += chord;
			sOut += "============================== End of Chord " + i + " ===============================\n";
			sOut += "===================================================================================\n";

		}
		sOut += "==================================== End of Sequence =======================================\n";
		return sOut;
	}


}
