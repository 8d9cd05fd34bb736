package Solvalor;

import Solvalor.sequenceItems.DivisionItem;
import Solvalor.sequenceItems.KeyItem;
import Solvalor.sequenceItems.NoteItem;
import Solvalor.sequenceItems.ProgramItem;
import Solvalor.sequenceItems.TempoItem;
import Solvalor.sequenceItems.TimeSigItem;
import Solvalor.sequenceItems.TonicItem;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Unmarshaller;
import javax.xml.namespace.QName;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import talvovia.MusicXML.Attributes;
import talvovia.MusicXML.Backup;
import talvovia.MusicXML.Direction;
import talvovia.MusicXML.FiguredBass;
import talvovia.MusicXML.Forward;
import talvovia.MusicXML.Harmony;
import talvovia.MusicXML.Kind;
import talvovia.MusicXML.KindValue;
import talvovia.MusicXML.MidiInstrument;
import talvovia.MusicXML.OpusFile.Opus;
import talvovia.MusicXML.OpusFile.OpusLink;
import talvovia.MusicXML.OpusFile.Score;
import talvovia.MusicXML.PartList;
import talvovia.MusicXML.PartName;
import talvovia.MusicXML.Pitch;
import talvovia.MusicXML.Root;
import talvovia.MusicXML.ScoreInstrument;
import talvovia.MusicXML.ScorePart;
import talvovia.MusicXML.ScorePartwise;
import talvovia.MusicXML.Sound;
import talvovia.MusicXML.StyleText;
import talvovia.MusicXML.Tie;
import talvovia.MusicXML.Time;
import talvovia.MusicXML.YesNo;

public class MusicXMLReader {

    SequenceParameters m_sequenceParameters = new SequenceParameters();
    String m_sXMLFilePath = "";
    java.util.Hashtable m_htInstruments = new java.util.Hashtable();
    ScorePartwise m_spScorePartwise = null;
    Opus m_oOpus = null;
    public static float TEMPO_NOT_SPECIFIED = -1.0f;
    public static byte DYNAMICS_NOT_SPECIFIED = -1;
    java.util.Vector m_vKeys = new java.util.Vector();
    java.util.Vector m_vMeters = new java.util.Vector();
    java.util.Vector m_vHarmonies = new java.util.Vector();
    java.util.Vector m_vFiguredBasses = new java.util.Vector();
    SEQFileParser m_seqFileParser = null;
    static final int SCORE_PARTWISE = 0;
    static final int SCORE_TIMEWISE = 1;
    static final int OPUS = 2;
    static final int UNKNOWN = -1;
    static final int NO_FILE = -2;
    int m_iFileType = UNKNOWN;
    File m_fTimePartXSLT =
            new File(Solvalor_2.TIME_TO_PART_XSLT_PATH);

    /**
     * Empty constructor
     */
    public MusicXMLReader() {
    }

    /**
     * Parameterized constructor
     *
     * @param xmlFilePath
     * @param seqFilePath
     */
    public MusicXMLReader(String xmlFilePath, String seqFilePath) {
        // This parser writes into a new Sequence for the sequence file path.
        m_sXMLFilePath = xmlFilePath;
        m_seqFileParser = new SEQFileParser(seqFilePath);
        m_seqFileParser.m_sequence = new Sequence(seqFilePath);
    }

    /**
     * Constructor to handle xml file path and sequence file parser
     *
     * @param xmlFilePath
     * @param sequence
     */
    public MusicXMLReader(String xmlFilePath, Sequence sequence) {
        m_sXMLFilePath = xmlFilePath;
        // This parser fills the Sequence passed in.
        m_seqFileParser = new SEQFileParser(m_sXMLFilePath, sequence);
    }

    /**
     * Reads in an XML file and processes the contents.
     * Arguments: [input MusicXML file name] [output sequence file name]
     *
     * @param args MusicXML and sequence file names
     */
    public static void main(String[] args) {
        if (args.length < 2) {
            args = new String[2];
            args[0] = "/Users/exampleuser/symlinks/testData/SampleProgression3.xml";
            args[1] = "/Users/exampleuser/symlinks/testData/SampleProgression3-1.seq";
        }
        MusicXMLReader musicXMLReader =
                new MusicXMLReader(args[0], args[1]);
        try {
            musicXMLReader.openMusicXMLFile();
            musicXMLReader.processMusicXML();
            if (args.length == 2) {
                String sInputXMLFileName = args[0];
                String sOutputSEQFileName = args[1];
                System.out.println("Input XML file name: " +
                        sInputXMLFileName);
                System.out.println("Output Sequence file name: " +
                        sOutputSEQFileName);
                SEQFileWriter seqFileWriter =
                        new SEQFileWriter(musicXMLReader.m_seqFileParser.
                                getSequence());
                seqFileWriter.writeSequenceFile(args[1]);
            } else {
                System.out.println(
                        "Usage: java ELDEVIK.MusicXMLReader XMLFilename SEQFilename");
            }
        } catch (Exception e) {
            System.out.println(e);
            e.printStackTrace();
        }
    }

    /**
     * Process the MusicXML file at the given path.
     *
     * @param sXMLFilePath String full xml file path
     * @throws Exception throws an exception on error
     */
    void processMusicXML(String sXMLFilePath)
            throws Exception {
        // The file at the new path is opened, then parsed.
        m_sXMLFilePath = sXMLFilePath;
        openMusicXMLFile();
        processMusicXML();
        System.out.println("Finished ProcessingMusicXML method");
    }

    /**
     * Get a list of parts from the PartList object
     *
     * @param partList PartList object
     * @return List
     */
    List<ScorePart> getScorePartsFromPartList(PartList partList) {
        // Part-group entries are skipped; only ScorePart entries are kept, in list order.
        ArrayList<ScorePart> lScoreParts = new ArrayList<ScorePart>(1);
        List list = partList.getPartGroupOrScorePart();
        Object o = null;
        for (Iterator it = list.iterator(); it.hasNext();) {
            o = it.next();
            Class cClass = o.getClass();
            if (cClass.getName().indexOf("ScorePart") != -1) {
                lScoreParts.add((ScorePart) o);
            }
        }
        return lScoreParts;
    }

    /**
     * Open XML file and return int according to the file type
     *
     * @return int SCORE_PARTWISE, SCORE_TIMEWISE, OPUS, UNKNOWN or NO_FILE
     * @throws Exception if there is a problem opening file
     */
    int openMusicXMLFile()
            throws Exception {
        if (m_sXMLFilePath.equals("")) {
            System.out.println("XML File Path is empty");
            return NO_FILE;
        }
        JAXBContext jc = JAXBContext.newInstance("talvovia.MusicXML");
        Unmarshaller u = jc.createUnmarshaller();
        // Read without loading the external DTD that a MusicXML DOCTYPE names.
        Object content = u.unmarshal(MusicXMLArchive.secureSource(new File(m_sXMLFilePath)));
        // The file type is decided by the runtime class name of the root object.
        if (content.getClass().getName().endsWith("ScorePartwise")) {
            m_spScorePartwise = (ScorePartwise) content;
            m_iFileType = SCORE_PARTWISE;
            return SCORE_PARTWISE;
        } else if (content.getClass().getName().endsWith("ScoreTimewise")) {
            m_iFileType = SCORE_TIMEWISE;
            // A timewise score is converted to partwise and parsed again, so later steps only ever
            // see partwise.
            File partFile = convertTimewiseToPartwise(new File(m_sXMLFilePath));
            u = jc.createUnmarshaller();
            m_spScorePartwise = (ScorePartwise) u.unmarshal(MusicXMLArchive.secureSource(partFile));

        } else if (content.getClass().getName().endsWith("Opus")) {
            // For an opus, m_spScorePartwise is not set.
            m_oOpus = (Opus) content;
            m_iFileType = OPUS;
        } else {
            m_iFileType = UNKNOWN;
        }
        return m_iFileType;
    }

    /**
     * Top level parsing routine for the XML file
     *
     * @throws Exception if there are problems parsing the MusicXML file
     */
    void processMusicXML()
            throws Exception {
        if (m_sXMLFilePath.equals("")) {
            System.out.println("XML File Path is empty");
            return;
        }

        // This relies on m_spScorePartwise having been set by openMusicXMLFile. An empty part list
        // makes get(0) throw IndexOutOfBoundsException.
        PartList partList = m_spScorePartwise.getPartList();
        List lScoreParts = getScorePartsFromPartList(partList);
        ScorePart scorePart = (ScorePart) lScoreParts.
                get(0);
        // The instrument table must be filled before the part count is read, because that count is
        // the number of table entries.
        initializeInstrumentHashTable(partList);
        int iNumParts = getNumberOfParts();
        m_seqFileParser.initializeTracks(iNumParts);

        List listParts = m_spScorePartwise.getPart();
        Vector LCMOfAllParts = new java.util.Vector();
        short shLCM = 1;
        for (int i = 0; i < listParts.size(); i++) {
            ScorePartwise.Part part = (ScorePartwise.Part) listParts.get(i);
            List measureList = part.getMeasure();
            int iNumMeasures = measureList.size();
            for (int j = 0; j < measureList.size(); j++) {
                ScorePartwise.Part.Measure measureTypeImpl =
                        (ScorePartwise.Part.Measure) measureList.get(j);
                List attrOrNoteList = measureTypeImpl.getNoteOrBackupOrForward();
                for (int k = 0; k < attrOrNoteList.size(); k++) {
                    Object object = attrOrNoteList.get(k);
                    Class clObj = object.getClass();
                    String sClassName = clObj.getName();
                    // Only the first Attributes element of each measure is checked for divisions,
                    // because of the break below.
                    if (sClassName.indexOf("Attributes") != -1) {
                        BigDecimal sDivisions = ((Attributes) object).getDivisions();
                        if (sDivisions != null) {
                            short shDiv = sDivisions.shortValue();
                            // A zero divisions value stops processing before any sequence item is
                            // created.
                            if (shDiv == 0) {
                                System.out.println(
                                        "Fatal Error in XML: Division in part " + i + " in measure " + j +
                                        " is 0.");
                                return;
                            } else { //division ok
                                // The LCM of all divisions lets every duration map to whole ticks.
                                // Example: divisions 2, 3 and 4 give 12. The result must fit in a
                                // short.
                                shLCM = leastCommonMultiple(shDiv, shLCM);
                            }
                        }
                        break;
                    }
                }
            }
            System.out.println(iNumMeasures);
        }
        System.out.println("LCM of divisions are: " + shLCM);
        //store LCM as new division item
        DivisionItem divisionItem = new DivisionItem(0, shLCM);
        // The division must be stored before the meters are built, because each Meter copies ticks
        // per quarter note from it.
        m_sequenceParameters.setDivision(divisionItem);
        m_sequenceParameters.unlock();

        //Generate meter vector
        generateMeterVector(listParts);

        //Generate key vector, and insert key items into a meta track
        generateKeyVector(listParts);

        //Convert MusicXMLTree into SequenceItems
        convertEventsInMusicXMLMeasure2SequenceItems(listParts);

        m_seqFileParser.setSequenceParameters(m_sequenceParameters);
        m_seqFileParser.convertToMusicalEvent();
        return;
    }

    /**
     * Return the XML tree structure
     *
     * @return ScorePartwise
     */
    ScorePartwise getMusicXMLTree() {
        return m_spScorePartwise;
    }

    /**
     * Generate the vector of key events
     *
     * @param listParts List of Part elements
     */
    void generateKeyVector(List<ScorePartwise.Part> listParts) {
        // Keys are taken only from the first part; key signatures in other parts are ignored.
        ScorePartwise.Part part =
                (ScorePartwise.Part) listParts.get(0);
        List measureList = part.getMeasure();
        int iNumMeasures = measureList.size();
        int iDivisionInXML = 0; // current divisions value
        int iDurationSumInAMeasure = 0;
        Vector vTickTimeTotalsForBackup = new java.util.Vector();
        for (int j = 0; j < measureList.size(); j++) {
            ScorePartwise.Part.Measure measureTypeImpl =
                    (ScorePartwise.Part.Measure) measureList.get(j);
            List attrOrNoteList = measureTypeImpl.getNoteOrBackupOrForward();
            // If an 'Attributes' element has a key type list,
            // then it has a current key.
            iDurationSumInAMeasure = 0;
            vTickTimeTotalsForBackup.clear();
            for (int k = 0; k < attrOrNoteList.size(); k++) {
                Object object = attrOrNoteList.get(k);
                Class clObj = object.getClass();
                String sClassName = clObj.getName();
                if (sClassName.indexOf("Attributes") != -1) {
                    List lKeyType = ((Attributes) object).getKey();
                    if (lKeyType.size() != 0) {
                        talvovia.MusicXML.Key keyType = (talvovia.MusicXML.Key)
                                lKeyType.get(0);
                        // Make a new key item from the first key
                        Vector vNoteProperties = new java.util.Vector();
                        int iFifths = getFifthsInXML(keyType);
                        boolean bMode = getModeInXML(keyType);
                        byte byPitchClassNumber =
                                Key.getTonicPCNumberFromKeySignature((byte) iFifths,
                                bMode);
                        // A key change always takes effect at beat 0 of its measure, wherever the
                        // Attributes element sits inside that measure.
                        long lStartTime = getTickValue(j, 0);
                        // This is read before the new key is added, so it returns the tonic of the
                        // key in effect before this one, or null for the first key.
                        Note notePrevKey = getPreviousKeyTonicNote();
                        vNoteProperties.add(new PitchClass(
                                byPitchClassNumber));
                        if (notePrevKey != null) {
                            // add a tonic reference
                            vNoteProperties.add(new TonicReference(notePrevKey));
                        }
                        Note noteTonic = new Note(vNoteProperties);
                        Key key = new Key(noteTonic, bMode, lStartTime);
                        // This must run before the new key is added to m_vKeys. Otherwise it would
                        // set the end of the new key instead of closing the previous key at this
                        // start time.
                        setPreviousKeyEndTime(lStartTime);
                        m_vKeys.add(key);
                        KeyItem keyItem = new KeyItem(lStartTime,
                                noteTonic.getScalaPitchName());
                        m_seqFileParser.addToMetaTrack(keyItem);
                    }
                }
            }
        }
        // The last key lasts to the end of the last meter, so meters must already be built.
        setPreviousKeyEndTime(getEndTickTimeOfMusicXML());
    }

    /**
     * Convert the MusicXML events into sequence events
     *
     * @param listParts List of part elements
     * @throws CriticalParseException executed if a critical parse error occurs
     */
    void convertEventsInMusicXMLMeasure2SequenceItems(List<ScorePartwise.Part> listParts)
            throws CriticalParseException {
        boolean bTonicItemCreated = false;
        TonicItem tonicItemPrevious = null;
        // Open tied notes are shared across all parts and measures, so a tie over a barline still
        // merges.
        Vector vOpenTiedNoteItems = new java.util.Vector();
        // Part i goes to track i + 1.
        for (int i = 0, iTrackNo = 1; i < listParts.size(); i++, iTrackNo++) {
            ScorePartwise.Part part =
                    (ScorePartwise.Part) listParts.get(i);
            // The part's id is bound to its ScorePart object, whose id is the key into
            // m_htInstruments.
            ScorePart scorePart = (ScorePart) part.getId();
            String sPartID = scorePart.getId();
            // This is the first entry the part's Hashtable enumerates. Hashtable order is not
            // declaration order, so with several instruments it is not necessarily the first one
            // declared. It is copied to tick 0.
            ProgramItem progItemCurrent = getInstrumentUsingTrackID(
                    sPartID); // put the instrument of the part track at the tick zero and at the beginning of the track
            progItemCurrent = new ProgramItem(0, progItemCurrent.
                    getProgramNo(),
                    progItemCurrent.getID(),
                    progItemCurrent.getInstrumentName());
            m_seqFileParser.addToTrack(iTrackNo, progItemCurrent);
            boolean bHasOnlyOneInstrument = hasOnlyOneInstrumentInTrack(
                    sPartID);
            // The velocity starts at 64 for each part and then follows the latest dynamics found
            // in a Direction or Sound element, across measures.
            byte bCurrentVelocity = 64;
            List measureList = part.getMeasure();
            int iNumMeasures = measureList.size();
            // Divisions restart at 0 for every part, so each part must give its own divisions
            // before its first timed element.
            int iDivisionInXML = 0; // current divisions value
            int iDurationSumInAMeasure = 0;
            Vector vTickTimeTotalsForBackup = new java.util.Vector();

            // Rattle the measures in a part
            for (int j = 0; j < measureList.size(); j++) {
                ScorePartwise.Part.Measure measureTypeImpl =
                        (ScorePartwise.Part.Measure) measureList.get(j);
                List attrOrNoteList = measureTypeImpl.getNoteOrBackupOrForward();
                NoteItem noteFirstInChord = null;
                NoteItem notePrevious = null;

                iDurationSumInAMeasure = 0;
                // Rattle the attributes, notes, backups, and forwards in a measure
                for (int k = 0; k < attrOrNoteList.size(); k++) {
                    Object object = attrOrNoteList.get(k);

                    Class clObj = object.getClass();
                    String sClassName = clObj.getName();
                    // Element kinds are matched by substring of the class name, and the first
                    // branch that matches wins. A new element type whose name overlaps an existing
                    // one must be tested in the right order.
                    if (sClassName.indexOf("Attributes") != -1) {
                        iDivisionInXML = getDivisionInXML((Attributes) object,
                                iDivisionInXML);
                    } else if (sClassName.indexOf("Direction") != -1) { //process tempo in direction element
                        checkDivisionInXMLInitialized(iDivisionInXML);
                        // The measure sum divided by divisions is the offset in quarter notes.
                        // Example: a sum of 3 at 2 divisions is 1.5 quarter notes into measure j.
                        long lStartTime = getTickValue(j,
                                ((float) iDurationSumInAMeasure) /
                                iDivisionInXML);
                        processTempoInDirectionElement((Direction) object,
                                lStartTime); //***************TempoItem***************
                        processMidiInstrInDirectionElement((Direction) object,
                                lStartTime,
                                iTrackNo); // program event creation within a track

                        byte bVelocityValue = processDynamicsInDirectionElement((
                                Direction) object,
                                lStartTime,
                                iTrackNo);
                        if (bVelocityValue != DYNAMICS_NOT_SPECIFIED) {
                            bCurrentVelocity = bVelocityValue;
                        }
                    } else if (sClassName.indexOf("Sound") != -1) { // process tempo in sound element
                        checkDivisionInXMLInitialized(iDivisionInXML);
                        long lStartTime = getTickValue(j,
                                ((float) iDurationSumInAMeasure) /
                                iDivisionInXML);
                        processTempoInSoundElement((Sound) object,
                                lStartTime); //***************TempoItem***************
                        processMidiInstrInSoundElement((Sound) object,
                                lStartTime,
                                iTrackNo); // program event creation within a track

                        byte bVelocityValue = processDynamicsInSoundElement((
                                Sound) object,
                                lStartTime,
                                iTrackNo);
                        if (bVelocityValue != DYNAMICS_NOT_SPECIFIED) {
                            bCurrentVelocity = bVelocityValue;
                        }
                    } else if (sClassName.indexOf("Harmony") != -1) {
                        // harmony properties
                        checkDivisionInXMLInitialized(iDivisionInXML);
                        List listHarmonyChord =
                                ((Harmony) object).getHarmonyChord();
                        long lStartTime = getTickValue(j,
                                ((float) iDurationSumInAMeasure) /
                                iDivisionInXML); // scale to 0 based to first measure = 0 ticks, for example, start time in seq method.
                        String sTonicInfo = getTonicFromHarmony(listHarmonyChord,
                                lStartTime);
                        boolean bTonicAndKeySame = false;
                        // A new tonic item is created only when the tonic name differs from the
                        // previous one, ignoring case.
                        if (sTonicInfo != null && sTonicInfo != "") {
                            if (bTonicItemCreated) { // compare tonic name with previous tonic name
                                String sPreviousTonic =
                                        tonicItemPrevious.getPitch();
                                if (!sPreviousTonic.equalsIgnoreCase(
                                        sTonicInfo)) {
                                    // if not same, create new tonic item
                                    tonicItemPrevious = new TonicItem(
                                            lStartTime, sTonicInfo);
                                    m_seqFileParser.addToMetaTrack(
                                            tonicItemPrevious);
                                    bTonicAndKeySame = false;
                                }
                            } else {
                                bTonicItemCreated = true;
                                tonicItemPrevious = new TonicItem(lStartTime,
                                        sTonicInfo);
                                m_seqFileParser.addToMetaTrack(tonicItemPrevious);
                                bTonicAndKeySame = false;
                            }
                        }
                        // check if sTonicInfo is null
                        else if (bTonicItemCreated && sTonicInfo == null) {
                            Key currentKey = getCurrentKeyAtTime(lStartTime);
                            tonicItemPrevious =
                                    new TonicItem(lStartTime,
                                    currentKey.getTonicNote().getScalaPitchName());
                            m_seqFileParser.addToMetaTrack(tonicItemPrevious);
                            bTonicAndKeySame = true;
                        }

                        // HarmonyWrapper math logic
                        HarmonyWrapper currentHarmony = null;
                        Key keyFirst = getFirstKey();
                        if (bTonicItemCreated) {
                            if (bTonicAndKeySame) {
                                Key currentKey = getCurrentKeyAtTime(lStartTime);
                                if (currentKey.equals(keyFirst)) {
                                    currentHarmony = new HarmonyWrapper(
                                            lStartTime, (Harmony) object, keyFirst);
                                } else {
                                    Tonicization tonicization = new Tonicization(currentKey);
                                    currentHarmony =
                                            new HarmonyWrapper(lStartTime,
                                            (Harmony) object, keyFirst,
                                            tonicization);
                                }
                            } else {
                                Vector vNoteProperties =
                                        new java.util.Vector();
                                vNoteProperties.add(new PitchName(
                                        tonicItemPrevious.getPitch()));
                                Note note = new Note(vNoteProperties);
                                Key key = new Key(note);
                                Tonicization tonicization = new Tonicization(key);
                                currentHarmony =
                                        new HarmonyWrapper(lStartTime,
                                        (Harmony) object, keyFirst,
                                        tonicization);
                            }
                        } else {
                            currentHarmony = new HarmonyWrapper(lStartTime,
                                    (Harmony) object, keyFirst);
                        }
                        String handleHarmony;
                        handleHarmony = currentHarmony.getChordSymbolString();
                        int handleHarmInv;
                        handleHarmInv = currentHarmony.getInversion();
                        int handleHarmonyFunctionLevel;
                        handleHarmonyFunctionLevel = currentHarmony.getLevel();
                        int handleHarmChordQuality;
                        handleHarmChordQuality = currentHarmony.getChordQuality();
                        Key handleMainKey;
                        handleMainKey = currentHarmony.getMainKey();
                        Tonicization handleTonicization;
                        handleTonicization = currentHarmony.getTonicization();
                        // Set the end time of the previous harmony object (set the end time of harmonyWrapper object)
                        setPreviousHarmonyEndTime(lStartTime);
                        m_vHarmonies.add(currentHarmony);
                    } else if (sClassName.indexOf("FiguredBass") != -1) { // FiguredBass Properties
                        checkDivisionInXMLInitialized(iDivisionInXML);
                        long lStartTime =
                                getTickValue(j, ((float) iDurationSumInAMeasure) /
                                iDivisionInXML); // scale to 0 based to first measure = 0 ticks, for example, start time in seq method.
                        FiguredBassWrapper figuredBassWrapper =
                                new FiguredBassWrapper(lStartTime,
                                (FiguredBass) object);
                        String sFiguredBassValue;
                        sFiguredBassValue = figuredBassWrapper.getFigureString();
                        String iFigureNumber = "1";
                        iFigureNumber =
                                FiguredBassWrapper.getFigureNumber("\ud834\udd2a3");
                        String iPrefix = FiguredBassWrapper.getPrefix("\ud834\udd2a3");
                        String iSuffix = FiguredBassWrapper.getSuffix("3\ud834\udd2a");

                        // Set the end time of the previous figuredBass object (set the end time of figuredBass object)
                        setPreviousFiguredBassEndTime(lStartTime);
                        m_vFiguredBasses.add(figuredBassWrapper);
                    } else if (sClassName.indexOf("Note") != -1) { // !very important
                        // Note attributes
                        checkDivisionInXMLInitialized(iDivisionInXML);
                        // The start time is taken before this note's duration is added to the
                        // measure sum.
                        long lStartTime =
                                getTickValue(j, ((float) iDurationSumInAMeasure) /
                                iDivisionInXML); // scale to 0 based to first measure = 0 ticks, for example, start time in seq method.

                        int iDurationNote = getDuration((talvovia.MusicXML.Note) object);
                        iDurationSumInAMeasure += iDurationNote;

                        List listContent = ((talvovia.MusicXML.Note) object).getContent();
                        byte byIsPitch = -1; // -1 not defined, 0 is rest, 1 is pitched
                        int iDuration = -1;
                        int iDurationInTicks = -1;
                        String sStep = "";
                        int iOctave = Integer.MIN_VALUE;
                        int iAlter = Integer.MIN_VALUE;
                        boolean bTieStop = false;
                        boolean bTieStart = false;
                        boolean bIsChord = false;
                        for (int m = 0; m < listContent.size(); m++) {
                            JAXBElement objectType = (JAXBElement) listContent.get(m);
                            Object objectContent = objectType.getValue();
                            String sContentClassName = objectType.getDeclaredType().getName();
                            String sElementTagName = objectType.getName().getLocalPart();
                            if (sContentClassName.indexOf("Pitch") != -1) {
                                byIsPitch = 1;
                                sStep = ((Pitch) objectContent).getStep().value();
                                iOctave = ((Pitch) objectContent).getOctave();
                                BigDecimal bdAlter = ((Pitch) objectContent).getAlter();
                                if (bdAlter != null) {
                                    // intValue truncates toward zero, so a fractional alter of 0.5
                                    // adds no sharp and -1.5 counts as a single flat.
                                    iAlter = bdAlter.intValue();
                                }
                            } else if (sContentClassName.indexOf("Rest") != -1) {
                                byIsPitch = 0;
                            } else if (sContentClassName.indexOf("Unpitched") != -1) {
                                byIsPitch = 0;
                            } else if (sContentClassName.indexOf("Instrument") != -1) {
                                ScoreInstrument scoreInstrument = (ScoreInstrument)
                                        ((talvovia.MusicXML.Instrument) objectContent).
                                        getId();
                                String sInstrumentID = scoreInstrument.getId();
                                ProgramItem progItemNew = getInstrumentUsingTrackIDAndInstrumentID(sPartID,
                                        sInstrumentID);
                                // A program change is added only when the note's instrument has a
                                // different program number from the one in effect.
                                if (progItemCurrent.getProgramNo() != progItemNew.getProgramNo()) {
                                    progItemCurrent = new ProgramItem(
                                            lStartTime,
                                            progItemNew.getProgramNo(),
                                            progItemNew.getID(),
                                            progItemNew.getInstrumentName());
                                    m_seqFileParser.addToTrack(iTrackNo, progItemCurrent);
                                }
                            } else if (sContentClassName.indexOf("Tie") != -1) {
                                String sTieType = ((Tie) objectContent).getType().value();
                                if (sTieType != null && sTieType.equalsIgnoreCase("start")) {
                                    bTieStart = true;
                                } else if (sTieType != null && sTieType.equalsIgnoreCase("stop")) {
                                    bTieStop = true;
                                }
                            } else if (sElementTagName.indexOf("duration") != -1) {
                                iDuration = ((BigDecimal) objectContent).intValue();
                                iDurationInTicks =
                                        convertDurationToTicks(iDivisionInXML,
                                        iDuration);
                            } else if (sElementTagName.indexOf("chord") != -1) {
                                bIsChord = true;
                            }
                        } // if note is not rest and not unpitched, create a NoteItem
                        // A note without a duration element, such as a grace note, gets no
                        // NoteItem. Rests and unpitched notes get none either, but their duration
                        // still moves the measure position above.
                        if (byIsPitch != -1 && iDuration != -1) {
                            if (byIsPitch == 1) {
                                if (iAlter != Integer.MIN_VALUE) {
                                    if (iAlter > 0) {
                                        for (int iNumberOfSharps = 0;
                                                iNumberOfSharps < iAlter;
                                                iNumberOfSharps++) {
                                            sStep += "#";
                                        }
                                    } else {
                                        for (int iNumberOfFlats = 0;
                                                iNumberOfFlats > iAlter;
                                                iNumberOfFlats--) {
                                            sStep += "b";
                                        }
                                    }
                                }
                                // The octave is stored relative to octave 4. Example: step F,
                                // alter 1, octave 5 gives "F#.1", and B flat in octave 3 gives
                                // "Bb.-1".
                                iOctave -= 4;
                                sStep += "." + iOctave;
                                //if chord, addToTrack with prev note start time
                                NoteItem noteItem = null;
                                if (bIsChord) {
                                    // The first chord note is the previous note, the one without a
                                    // chord element. All further chord notes start at its start
                                    // time, not at lStartTime.
                                    if (noteFirstInChord == null) {
                                        noteFirstInChord = notePrevious;
                                    }
                                    //remove the duration added 4 time stamp change
                                    iDurationSumInAMeasure -= iDurationNote;
                                    noteItem = new NoteItem(noteFirstInChord.
                                            getStartTime(), sStep,
                                            iDurationInTicks,
                                            bCurrentVelocity);
                                } else {
                                    // previous note not chord
                                    noteFirstInChord = null;
                                    noteItem = new NoteItem(lStartTime, sStep,
                                            iDurationInTicks,
                                            bCurrentVelocity);
                                }
                                // add the open tied note's duration to this note by the same pitch if more than 1 don't care
                                if (shouldTiedNoteItemBeAddedToTrack(vOpenTiedNoteItems,
                                        noteItem, bTieStart, bTieStop)) {
                                    m_seqFileParser.addToTrack(iTrackNo, noteItem);
                                }
                                notePrevious = noteItem;
                            }
                        }
                    } else if (sClassName.indexOf("Backup") != -1) {
                        // Each backup saves the position it rewinds from.
                        vTickTimeTotalsForBackup.add(new Integer(
                                iDurationSumInAMeasure));
                        int iDurationNote = getDuration((Backup) object);
                        iDurationSumInAMeasure -= iDurationNote;
                    } else if (sClassName.indexOf("Forward") != -1) {
                        int iDurationNote = getDuration((Forward) object);
                        iDurationSumInAMeasure += iDurationNote;
                    }

                } // Rattle the attributes, notes, backups, and forwards in a measure
            } // Rattle the measures in a part
        } // Rattle the parts
        // set end time of the last harmony wrapper
        setEndTimesOfLastEvents();
    }

    /**
     * Implement logic for the duration of a tied note
     *
     * @param vOpenTiedNoteItems Vector of open tied note items
     * @param noteItem           The note item
     * @param bTieStart          boolean value
     * @param bTieEnd            boolean value
     * @return boolean
     */
    boolean shouldTiedNoteItemBeAddedToTrack(Vector vOpenTiedNoteItems,
            NoteItem noteItem,
            boolean bTieStart,
            boolean bTieEnd) {
        if (!bTieStart && !bTieEnd) { // non tied note
            return true;
        } else if (bTieStart && !bTieEnd) { // tied start
            // A tie start is added to the track now, and later tied notes extend this same object.
            vOpenTiedNoteItems.add(noteItem);
            return true;
        } else { // tied end, find the tied start's note item in the open note items
            NoteItem notePrev = null;
            for (int i = 0; i < vOpenTiedNoteItems.size(); i++) {
                NoteItem noteTemp = (NoteItem) vOpenTiedNoteItems.get(i);
                // A stop note joins an open note only when the pitch strings match, ignoring case,
                // and the open note ends exactly where this one starts. The pitch string includes
                // the octave, so a different octave never matches.
                if (noteItem.getPitch().equalsIgnoreCase(noteTemp.getPitch())) {
                    if (noteTemp.getStartTime() + noteTemp.getDuration() ==
                            noteItem.getStartTime()) {
                        notePrev = noteTemp;
                        break;
                    }
                }
            }
            if (notePrev != null) {
                // Example: a start note at 0 with duration 480 and a continuing note at 480 with
                // duration 480 give the open note duration 960. A following stop note at 960 with
                // duration 240 brings it to 1200.
                notePrev.setDuration(notePrev.getDuration() +
                        noteItem.getDuration());
                // A note that is both stop and start stays open, and its grown duration lets the
                // next tied note match on its end time. Only a pure stop closes the tie.
                if (!bTieStart) { // tied end, not a middle note
                    vOpenTiedNoteItems.remove(notePrev);
                }
                return false;
            } else {
                // When no open note matches, the stop note is kept as a note of its own.
                return true;
            }
        }
    }

    /**
     * Convert note duration expressed in divisions to ticks
     *
     * @param iDivisionInXML int value
     * @param iDuration      int value
     * @return int
     */
    int convertDurationToTicks(int iDivisionInXML, int iDuration) {
        int iTicksPerQNote = m_sequenceParameters.getDivision().
                getTicksPerQNote();
        // Float division before the multiply, with the final cast truncating. Example: duration 3
        // at 2 divisions with 480 ticks per quarter gives 1.5 * 480 = 720.
        return (int) (((float) iDuration) /
                iDivisionInXML *
                iTicksPerQNote);
    }

    /**
     * Throws CriticalParseException if divisions are not initialized
     *
     * @param iDivisionInXML int value
     * @throws CriticalParseException if divisions are not initialized
     */
    void checkDivisionInXMLInitialized(int iDivisionInXML)
            throws CriticalParseException {
        // Zero means no divisions value has been seen yet in this part. Continuing would divide by
        // zero when computing start times.
        if (iDivisionInXML == 0) {
            CriticalParseException criticalParseException = new CriticalParseException();
            criticalParseException.addMessage(
                    "Fatal Error: Division information is not provided before Note, FiguredBass, Harmony, Direction, Sound, Backup, and Forward in a part.");
            throw criticalParseException;
        }
    }

    /**
     * Process tempo from Direction element type
     *
     * @param direction Direction type
     * @param lStartTime start time
     */
    void processTempoInDirectionElement(Direction direction,
            long lStartTime) {
        if (direction == null) {
            return;
        }
        Sound soundType = direction.getSound();
        processTempoInSoundElement(soundType, lStartTime);
    }

    /**
     * Process midi instrument in direction element type
     *
     * @param directionType Direction type object
     * @param lStartTime start time
     * @param iTrackNo track number
     */
    void processMidiInstrInDirectionElement(Direction directionType,
            long lStartTime,
            int iTrackNo) {
        if (directionType == null) {
            return;
        }
        Sound soundType = directionType.getSound();
        processMidiInstrInSoundElement(soundType, lStartTime, iTrackNo);
    }

    /**
     * Process direction element to get dynamics
     *
     * @param direction Direction type object
     * @param lStartTime start time
     * @param iTrackNo track number
     * @return Velocity info
     */
    byte processDynamicsInDirectionElement(Direction direction,
            long lStartTime,
            int iTrackNo) {
        if (direction == null) {
            return DYNAMICS_NOT_SPECIFIED;
        }
        Sound soundType = direction.getSound();
        return processDynamicsInSoundElement(soundType, lStartTime, iTrackNo);
    }

    /**
     * Parse sound type object to obtain velocity information
     *
     * @param soundType Sound type object
     * @param lStartTime start time
     * @param iTrackNo track number
     * @return velocity value
     */
    byte processDynamicsInSoundElement(Sound soundType,
            long lStartTime,
            int iTrackNo) {
        if (soundType == null) {
            return DYNAMICS_NOT_SPECIFIED;
        }
        float fDynamics = getDynamics(soundType);
        // A dynamics value equal to the sentinel -1 is treated as absent.
        if (fDynamics != DYNAMICS_NOT_SPECIFIED) { // Processing Dynamics information
            return DynamicLevel.getVelocityFromPercentageOf90(fDynamics);
        } else {
            return DYNAMICS_NOT_SPECIFIED;
        }
    }

    /**
     * Parses sound type object to get tempo information
     *
     * @param soundType Sound type object
     * @param lStartTime start time
     */
    void processTempoInSoundElement(Sound soundType,
            long lStartTime) {
        if (soundType == null) {
            return;
        }
        float fTempo = getTempo(soundType);
        // A tempo equal to the sentinel -1 is treated as absent.
        if (fTempo != TEMPO_NOT_SPECIFIED) {
            TempoItem tempoItem = new TempoItem(lStartTime, fTempo, true);
            m_seqFileParser.addToMetaTrack(tempoItem);
        }
    }

    /**
     * Include a Midi program change event in the track if any
     *
     * @param soundType sound type object from xml file
     * @param lStartTime start time
     * @param iTrackNo track number
     */
    void processMidiInstrInSoundElement(Sound soundType,
            long lStartTime,
            int iTrackNo) {
        if (soundType == null) {
            return;
        }
        List listMidiInstrument = soundType.getMidiDeviceAndMidiInstrumentAndPlay();
        MidiInstrument midiInstrumentType = null;
        // Only the first midi-instrument counts.
        for (Iterator it = listMidiInstrument.
                iterator(); it.hasNext();) {
            Object o = it.next();
            Class clObject = o.getClass();
            String sClassName = clObject.getName();
            if (sClassName.indexOf("MidiInstrument") != -1) {
                midiInstrumentType = (MidiInstrument) o;
                break;
            }
        }

        // -2 marks a missing midi-program, and it is still sent as a program item. MusicXML
        // numbers programs 1 to 128, which become 0 to 127.
        byte byMidiProgramNo = -2;
        if (midiInstrumentType != null) {
            java.lang.Integer
                    iMidiProgram = midiInstrumentType.getMidiProgram();
            if (iMidiProgram != null) {
                // MusicXML midi-program is 1-based
                byMidiProgramNo =
                        (byte) (iMidiProgram.intValue() - 1);
            }
            ProgramItem programItem =
                    new ProgramItem(lStartTime, byMidiProgramNo);
            m_seqFileParser.addToTrack(iTrackNo, programItem);
        }
    }

    /**
     * Set end time of last sequence items
     */
    void setEndTimesOfLastEvents() {
        // The last harmony and the last figured bass run to the end of the score.
        long lEndTime = getEndTickTimeOfMusicXML();
        if (m_vHarmonies.size() > 0) {
            HarmonyWrapper harmonyWrapper =
                    (HarmonyWrapper) m_vHarmonies.lastElement();
            if (harmonyWrapper != null) {
                harmonyWrapper.setEndTime(lEndTime);
            }
        }
        if (m_vFiguredBasses.size() > 0) {
            FiguredBassWrapper figuredBassWarpper =
                    (FiguredBassWrapper) m_vFiguredBasses.lastElement();
            if (figuredBassWarpper != null) {
                figuredBassWarpper.setEndTime(lEndTime);
            }
        }
    }

    /**
     * Get first key
     *
     * @return Key object
     */
    Key getFirstKey() {
        // With no key read yet, a key built from an empty Note is returned.
        if (m_vKeys.size() < 1) {
            Key key = new Key(new Note());
            return key;
        } else {
            return (Key) m_vKeys.get(0);
        }
    }

    /**
     * Get number of harmony elements
     *
     * @return int
     */
    int getNumberOfHarmonyElements() {
        return m_vHarmonies.size();
    }

    /**
     * Get tonic info from harmony list
     *
     * @param listHarmonyChord Harmony list
     * @param lCurrentTime current time
     * @return String tonic info
     */
    String getTonicFromHarmony(List listHarmonyChord, long lCurrentTime) {
        int iNumOfKindElement = 0;
        int iRootAlter;
        for (int i = 0; i < listHarmonyChord.size(); i++) {
            Object object = listHarmonyChord.get(i);
            Class clObj = object.getClass();
            String sClassName = clObj.getName();
            if (sClassName.indexOf("Kind") != -1) {
                iNumOfKindElement++;
                // The first Kind element is skipped; only the second and later Kind elements are
                // examined.
                if (iNumOfKindElement < 2) {
                    continue;
                }
                boolean bMajor = true;
                KindValue
                        kKind = ((Kind) object).getValue();
                if (kKind != null) {
                    String sMajorOrMinor = kKind.value(); // like major, minor, etc.
                    sMajorOrMinor = sMajorOrMinor.toLowerCase();
                    int iIndexMajor = sMajorOrMinor.indexOf("major");
                    int iIndexMinor = sMajorOrMinor.indexOf("minor");
                    if (iIndexMajor != -1 && iIndexMinor == -1) {
                        bMajor = true;
                    } else if (iIndexMinor != -1 && iIndexMajor == -1) {
                        bMajor = false;
                    } else if (iIndexMajor != -1 && iIndexMinor != -1) {
                        if (iIndexMinor < iIndexMajor) {
                            bMajor = false;
                        } else {
                            bMajor = true;
                        }
                    } else {
                        bMajor = true;
                    }
                } else {
                    bMajor = true;
                }

                // If harmony object has root symbol, return that root value:
                Object objectRootOrFunction =
                        listHarmonyChord.get(i - 1);
                Class clObjRootOrFunction = objectRootOrFunction.getClass();
                String sClassNameRootOrFunction = clObjRootOrFunction.getName();
                if (sClassNameRootOrFunction.indexOf("Root") != -1) {
                    String sRootStep =
                            ((Root) objectRootOrFunction).getRootStep().getValue().
                            value();
                    BigDecimal bdRootAlter =
                            ((Root) objectRootOrFunction).getRootAlter() != null ?
                            ((Root) objectRootOrFunction).getRootAlter().
                            getValue() : BigDecimal.ZERO;
                    iRootAlter = 0;
                    // The root alter is rounded, so 0.5 counts as one sharp. Example: step B with
                    // alter -1 gives "Bb", and step C with alter 2 gives "C##". An alter of 0 adds
                    // nothing.
                    iRootAlter = java.lang.Math.round(
                            bdRootAlter.floatValue());
                    if (iRootAlter > 0) {
                        for (int j = 0; j < iRootAlter; j++) {
                            sRootStep += "#";
                        }
                    } else {
                        for (int j = 0; j > iRootAlter; j--) {
                            sRootStep += "b";
                        }
                    }
                    return sRootStep;
                } else if (sClassNameRootOrFunction.indexOf("StyleText") !=
                        -1) { // if the harmony object has a roman numeral, look up the scale degree in the current key
                    // A StyleText before the Kind is read as a function, and its root is the
                    // matching scale degree of the key at this time.
                    String sFunctionValue =
                            ((StyleText) objectRootOrFunction).getValue();
                    Key currentKey = getCurrentKeyAtTime(lCurrentTime);
                    Note noteRoot =
                            currentKey.getScaleDegree(sFunctionValue);
                    String s = noteRoot.getScalaPitchName();
                    return s;
                }
            }
        }
        return null;
    }

    /**
     * Get dynamics info
     *
     * @param directionType Direction type object
     * @return float dynamics value
     */
    float getDynamics(Direction directionType) {
        Sound soundType = directionType.getSound();
        return getDynamics(soundType);
    }

    /**
     * Get dynamics info
     *
     * @param soundType Sound type object
     * @return float dynamics value
     */
    float getDynamics(Sound soundType) {
        if (soundType == null) {
            return DYNAMICS_NOT_SPECIFIED;
        }
        BigDecimal bdDynamics = soundType.getDynamics();
        float fDynamics = DYNAMICS_NOT_SPECIFIED;
        if (bdDynamics != null) {
            fDynamics = bdDynamics.floatValue();
        }
        return fDynamics;
    }

    /**
     * Get tempo information
     *
     * @param directionType Direction type object
     * @return float tempo value
     */
    float getTempo(Direction directionType) {
        Sound soundType = directionType.getSound();
        return getTempo(soundType);
    }

    /**
     * Get tempo information
     *
     * @param soundType Sound type object
     * @return float tempo value
     */
    float getTempo(Sound soundType) {
        if (soundType == null) {
            return TEMPO_NOT_SPECIFIED;
        }
        BigDecimal bdTempo = soundType.getTempo();
        float fTempo = TEMPO_NOT_SPECIFIED;
        if (bdTempo != null) {
            fTempo = bdTempo.floatValue();
        }
        return fTempo;
    }

    /**
     * Find the end time of the MusicXML file, i.e. the end time of the
     * last meter
     *
     * @return long
     */
    long getEndTickTimeOfMusicXML() {
        // At least one meter must exist.
        Meter meter = (Meter) m_vMeters.get(m_vMeters.size() - 1);
        return meter.getEndTime();
    }

    /**
     * Find the tonic note of the previous Key object
     *
     * @return Note
     */
    Note getPreviousKeyTonicNote() {
        if (m_vKeys.size() == 0) {
            return null;
        }
        Key key = (Key) m_vKeys.get(m_vKeys.size() - 1);
        return key.getTonicNote();
    }

    /**
     * Find Key at the given tick time in the sequence
     *
     * @param lTime Time in ticks
     * @return Key
     */
    Key getCurrentKeyAtTime(long lTime) {
        long lStartTime = 0;
        long lEndTime = 0;
        for (int i = 0; i < m_vKeys.size(); i++) {
            Key key = (Key) m_vKeys.get(i);
            // The interval is half-open: a key covers its start tick but not its end tick. Null is
            // returned when no key covers the time, for example when the score has no key
            // signature.
            if (lTime >= key.getStartTime() && lTime < key.getEndTime()) {
                return key;
            }
        }
        return null;
    }

    /**
     * Find Harmony object at the given tick time in the sequence
     *
     * @param lTime Time in ticks
     * @return HarmonyWrapper
     */
    HarmonyWrapper getCurrentHarmonyAtTime(long lTime) {
        long lStartTime = 0;
        long lEndTime = 0;
        for (int i = 0; i < m_vHarmonies.size(); i++) {
            HarmonyWrapper harmonyWrapper =
                    (HarmonyWrapper) m_vHarmonies.get(i);
            // Half-open interval, same as for keys.
            if (lTime >= harmonyWrapper.getStartTime() &&
                    lTime < harmonyWrapper.getEndTime()) {
                return harmonyWrapper;
            }
        }
        return null;
    }

    /**
     * Find FiguredBass at the given tick time in the sequence
     *
     * @param lTime Time in ticks
     * @return FiguredBassWrapper
     */
    FiguredBassWrapper getCurrentFiguredBassAtTime(long lTime) {
        long lStartTime = 0;
        long lEndTime = 0;
        for (int i = 0; i < m_vFiguredBasses.size(); i++) {
            FiguredBassWrapper figuredBassWrapper =
                    (FiguredBassWrapper) m_vFiguredBasses.get(i);
            if (lTime >= figuredBassWrapper.getStartTime() &&
                    lTime < figuredBassWrapper.getEndTime()) {
                return figuredBassWrapper;
            }
        }
        return null;
    }

    /**
     * Get fifths from MusicXML key element
     *
     * @param keyType MusicXML Key type object
     * @return int
     */
    int getFifthsInXML(talvovia.MusicXML.Key keyType) {
        int iFifths = keyType.getFifths().intValue();
        return iFifths;
    }

    /**
     * Determine if the current key is major or minor
     *
     * @param keyType MusicXML Key type object
     * @return boolean
     */
    boolean getModeInXML(talvovia.MusicXML.Key keyType) {
        // True means major. Ionian, lydian and mixolydian count as major; dorian, phrygian,
        // aeolian and locrian count as minor; any other mode counts as major.
        String sMode = keyType.getMode();
        if (sMode == null || sMode.equalsIgnoreCase("major")) {
            return true;
        } else if (sMode.equalsIgnoreCase("minor")) {
            return false;
        } else if (sMode.equalsIgnoreCase("dorian")) {
            return false;
        } else if (sMode.equalsIgnoreCase("phrygian")) {
            return false;
        } else if (sMode.equalsIgnoreCase("lydian")) {
            return true;
        } else if (sMode.equalsIgnoreCase("mixolydian")) {
            return true;
        } else if (sMode.equalsIgnoreCase("aeolian")) {
            return false;
        } else if (sMode.equalsIgnoreCase("ionian")) {
            return true;
        } else if (sMode.equalsIgnoreCase("locrian")) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Finds the current meter in effect for the input measure number
     *
     * @param iMeasureNo Measure number
     * @return Meter
     */
    Meter getMeterOfMeasureNumber(int iMeasureNo) {
        if (!isMeasureNumberValid(iMeasureNo)) {
            return null;
        }
        // Meters are in measure order. The meter returned is the one whose measure comes at or
        // before iMeasureNo and before the next meter's measure. Past the last meter's measure,
        // the last meter is returned.
        Meter meterPrev = (Meter) m_vMeters.get(0);
        int iPrevMeasureNo = meterPrev.getMeasureNumber();
        if (m_vMeters.size() == 1) {
            return meterPrev;
        }
        Meter meter = null;
        for (int i = 1; i < m_vMeters.size(); i++) {
            meter = (Meter) m_vMeters.get(i);
            int iCurrentMeasureNo = meter.getMeasureNumber();
            if (iPrevMeasureNo <= iMeasureNo && iCurrentMeasureNo > iMeasureNo) {
                return meterPrev;
            } else {
                meterPrev = meter;
                iPrevMeasureNo = meterPrev.getMeasureNumber();
            }
        }
        return meter;
    }

    /**
     * Compute tick time of this beat
     *
     * @param iMeasureNo           int measure number
     * @param fBeatNoInQNotes      float value
     * @return long tick time
     */
    long getTickValue(int iMeasureNo, float fBeatNoInQNotes) {
        Meter meter = getMeterOfMeasureNumber(iMeasureNo);

        if (meter == null) {
            return 0;
        }

        return meter.getTickValueAtBeatNo(iMeasureNo, fBeatNoInQNotes);
    }

    /**
     * Check for valid measure number
     *
     * @param iMeasureNo The measure number
     * @return boolean
     */
    boolean isMeasureNumberValid(int iMeasureNo) {
        // At least one meter must exist. A measure after the last meter's end measure is invalid,
        // and getTickValue then gives tick 0.
        if (iMeasureNo < 0) {
            return false;
        }
        Meter meter= (Meter) m_vMeters.get(m_vMeters.size() - 1);
        if (meter.getEndMeasureNumber() < iMeasureNo) {
            return false;
        }
        return true;
    }

    /**
     * Set the ending time (tick count) of the previous key in effect
     * @param lTickTime long value for the tick time
     */
    void setPreviousKeyEndTime(long lTickTime) {
        if (m_vKeys.size() > 0) {
            Key keyLast = (Key) m_vKeys.get(m_vKeys.size() - 1);
            if (keyLast != null) {
                keyLast.setEndTime(lTickTime);
            }
        }
    }

    /**
     * Set the ending time (tick count) of the previous harmony event in effect
     * @param lTickTime long value for the tick time
     */
    void setPreviousHarmonyEndTime(long lTickTime) {
        if (m_vHarmonies.size() > 0) {
            HarmonyWrapper harmonyLast = (HarmonyWrapper)
                    m_vHarmonies.get(m_vHarmonies.
                    size() - 1);
            if (harmonyLast != null) {
                harmonyLast.setEndTime(lTickTime);
            }
        }
    }

    /**
     * Set the ending time (tick count) of the previous figured bass event in effect
     * @param lTickTime long value for the tick time
     */
    void setPreviousFiguredBassEndTime(long lTickTime) {
        if (m_vFiguredBasses.size() > 0) {
            FiguredBassWrapper figuredBassLast = (FiguredBassWrapper)
                    m_vFiguredBasses.get(m_vFiguredBasses.
                    size() - 1);
            if (figuredBassLast != null) {
                figuredBassLast.setEndTime(lTickTime);
            }
        }
    }


    /**
     * Convert the duration of the MusicXML event in terms of divisions to tick counts
     *
     * @param iDurationSumInAMeasure int
     * @param iDivisionInXML int
     * @return long
     */
    long durationInXML2TickCount(int iDurationSumInAMeasure, int iDivisionInXML) {
        if (iDivisionInXML == 0) {
            return 0;
        }
        DivisionItem division = m_sequenceParameters.getDivision();
        int iTicksPerQNote = division.getTicksPerQNote();
        // The quotient is truncated before the multiply, so the result is exact only when the
        // divisions value divides ticks per quarter note evenly. Example: 12 ticks per quarter and
        // 3 divisions give 4 ticks per division, so a sum of 6 becomes 24.
        return iTicksPerQNote/iDivisionInXML * iDurationSumInAMeasure;
    }

    /**
     * Generate the vector of MusicXML meters
     * @param listParts List of parts
     */
    void generateMeterVector(List<ScorePartwise.Part> listParts) {
        long lTickTime = 0;
        ScorePartwise.Part part =
                (ScorePartwise.Part) listParts.get(0);
        List measureList = part.getMeasure();
        int iNumMeasures = measureList.size();
        int iDivisionInXML = 0; // current divisions value
        int iDurationSumInAMeasure = 0;
        Vector vTickTimeTotalsForBackup = new java.util.Vector();
        for (int j = 0; j < measureList.size(); j++) {
            ScorePartwise.Part.Measure measureTypeImpl =
                    (ScorePartwise.Part.Measure) measureList.get(j);
            List attrOrNoteList = measureTypeImpl.getNoteOrBackupOrForward();
            String sImplicit = null;
            YesNo yesNo = measureTypeImpl.getImplicit();
            if (yesNo != null) {
                sImplicit = yesNo.value();
            }
            boolean bImplicit = false;
            if (sImplicit != null) {
                bImplicit =
                        sImplicit.equalsIgnoreCase("yes");
            }
            // Before the new measure starts, the previous measure's length becomes the largest of
            // its final running sum and every sum saved just before a backup. A backup rewinds the
            // running position so another voice can be written, so the final sum alone can be too
            // short. Example with divisions 1: four quarters give 4, then backup 4 gives 0, then a
            // half note gives 2; the maximum of 2 and 4 is 4.
            for (int o = 0; o < vTickTimeTotalsForBackup.size(); o++) {
                int iTemp = ((Integer) vTickTimeTotalsForBackup.get(o)).
                        intValue();
                if (iDurationSumInAMeasure < iTemp) {
                    iDurationSumInAMeasure = iTemp;
                }
            }

            vTickTimeTotalsForBackup.clear();
            // Here the previous measure's length is added, so lTickTime becomes the start tick of
            // measure j and any meter created in this measure starts there. On measure 0 both the
            // sum and the divisions are still 0, so nothing is added.
            lTickTime += durationInXML2TickCount(iDurationSumInAMeasure, iDivisionInXML);
            iDurationSumInAMeasure = 0;

            for (int k = 0; k < attrOrNoteList.size(); k++) {
                Object object = attrOrNoteList.get(k);
                Class clObj = object.getClass();
                String sClassName = clObj.getName();
                if (sClassName.indexOf("Note") != -1) {
                    int iDurationNote = getDuration(
                            (talvovia.MusicXML.Note) object);
                    iDurationSumInAMeasure += MusicXMLWriter.isChordNote(object) ? 0 : iDurationNote;
                } else if (sClassName.indexOf("Backup") != -1) {
                    vTickTimeTotalsForBackup.add(new Integer(
                            iDurationSumInAMeasure));
                    int iDurationNote = getDuration(
                            (Backup) object);
                    iDurationSumInAMeasure -= iDurationNote;

                } else if (sClassName.indexOf("Forward") != -1) {
                    int iDurationNote = getDuration(
                            (Forward) object);
                    iDurationSumInAMeasure += iDurationNote;

                } else if (sClassName.indexOf("Attributes") != -1) { // Keep track of divisions
                    iDivisionInXML = getDivisionInXML((Attributes) object,
                            iDivisionInXML);
                    List listTime = ((Attributes) object).getTime();
                    if (listTime != null) { // Time signature info
                        int iBeats = 4;
                        int iBeatType = 4;
                        iBeats = getBeats((Attributes) object);
                        iBeatType = getBeatType((Attributes) object);

                        // An Attributes element without a time element gives 0 beats, so no meter
                        // is made.
                        if (iBeats != 0 && iBeatType != 0) {
                            Meter meter = new Meter(iBeats, iBeatType,
                                    lTickTime);
                            meter.setMeasureNumber(j);

                            meter.setDivision(
                                    m_sequenceParameters.getDivision().
                                    getTicksPerQNote());
                            // This closes the previous meter at this tick, so it must run before
                            // the new meter is added.
                            setPreviousMeterEndTime(lTickTime);
                            meter.setMeasureNumber(j);
                            m_vMeters.add(meter);
                            TimeSigItem timeSigItem = new TimeSigItem(lTickTime,
                                    iBeats, iBeatType);
                            timeSigItem.
                                    setMeasureNumber(j);
                            // The pickup length is recorded only when the implicit measure itself
                            // carries the time signature.
                            if (bImplicit) {
                                meter.setPickupMeasure(getMeasureLengthInQuarterNotes
                                        (attrOrNoteList, iDivisionInXML));
                                timeSigItem.setPickupMeasure(getMeasureLengthInQuarterNotes
                                        (attrOrNoteList, iDivisionInXML));
                            }
                            m_seqFileParser.addToMetaTrack(timeSigItem);
                        }
                    }
                }
            }
        }
        for (int o = 0; o < vTickTimeTotalsForBackup.size(); o++) {
            int iTemp = ((Integer) vTickTimeTotalsForBackup.get(o)).
                    intValue();
            if (iDurationSumInAMeasure < iTemp) {
                iDurationSumInAMeasure = iTemp;
            }
        }
        // The last measure is never followed by another iteration, so its length, taken the same
        // way, is added here to get the end tick of the last meter, which is also the end of the
        // score.
        lTickTime += durationInXML2TickCount(iDurationSumInAMeasure, iDivisionInXML);
        setPreviousMeterEndTime(lTickTime);
        System.out.println(iNumMeasures);
    }

    /**
     * Set end time of previous meter
     * @param lTickTime long value for tick time
     */
    void setPreviousMeterEndTime(long lTickTime) {
        if (m_vMeters.size() > 0) {
            Meter meterLast = (Meter) m_vMeters.get(m_vMeters.size() - 1);
            if (meterLast != null) {
                meterLast.setEndTime(lTickTime);
            }
        }
    }

    /**
     * Get number of beats from Attributes type object
     * @param attributes Attribute object
     * @return int number of beats value
     */
    int getBeats(Attributes attributes) {
        List listTime = attributes.getTime();
        int iBeats = 0;
        if (listTime != null && !listTime.isEmpty()) {
            List beatsBeatTypeList =
                    ((Time) listTime.get(0)).getTimeSignature();
            for (int l = 0; l < beatsBeatTypeList.size(); l++) {
                JAXBElement beatsBeatType =
                        (JAXBElement) beatsBeatTypeList.get(l);
                String sBeatOrBeatsClassName =
                        beatsBeatType.getName().getLocalPart();
                // Matching "beats" never hits "beat-type". Only the first time element is read.
                // The value is parsed as a plain integer, so a compound value such as "3+2" throws
                // NumberFormatException.
                if (sBeatOrBeatsClassName.indexOf("beats") != -1) {
                    iBeats =
                            Integer.parseInt((String) beatsBeatType.getValue());
                    return iBeats;
                }
            }
        }
        return iBeats;
    }

    /**
     * Get beat type from Attributes type object
     * @param attributes Attributes type object
     * @return int of beat type
     */
    int getBeatType(Attributes attributes) {
        List listTime = attributes.getTime();
        int iBeatType = 0;
        if (listTime != null && !listTime.isEmpty()) {
            List beatsBeatTypeList =
                    ((Time) listTime.get(0)).getTimeSignature();
            for (int l = 0; l < beatsBeatTypeList.size(); l++) {
                JAXBElement beatsBeatType =
                        (JAXBElement) beatsBeatTypeList.get(l);
                String sBeatOrBeatsClassName = beatsBeatType.getName().
                        getLocalPart();
                // Only the first time element is read, and 0 means no beat-type was found.
                if (sBeatOrBeatsClassName.indexOf("beat-type")
                        != -1) {
                    iBeatType = Integer.parseInt((String) beatsBeatType.
                            getValue());
                    return iBeatType;
                }
            }
        }
        return iBeatType;
    }

    /**
     * Get divisions from Attributes type object
     *
     * @param attributes Attributes type object
     * @param iPrevDivisionInXML Previous divisions value
     * @return int value
     */
    int getDivisionInXML(Attributes attributes, int iPrevDivisionInXML) {
        BigDecimal sDivisionInXML = attributes.getDivisions();
        int iDivisionInXML = 0;
        if (sDivisionInXML != null) {
            try {
                iDivisionInXML = sDivisionInXML.intValue();
            } catch (NumberFormatException e) {
                System.out.println(e);
            }
        } else {
            // An Attributes element without divisions keeps the value already in effect.
            iDivisionInXML = iPrevDivisionInXML;
        }
        return iDivisionInXML;
    }

    /**
     * Get duration of a note
     * @param note Note type object
     * @return int
     */
    static int getDuration(talvovia.MusicXML.Note note) {
        List contentList = note.getContent();
        Object objectType = contentList.get(0);
        for (int l = 0; l < contentList.size(); l++) {
            // Note content mixes JAXBElement entries with other objects, so only JAXBElements are
            // checked by name.
            if (contentList.get(l).getClass().getName().contains("JAXBElement")) {
                JAXBElement objectContent = (JAXBElement)
                        contentList.get(l);
                String sContentElementName =
                        objectContent.getName().
                        getLocalPart();
                int iDurationInXML = 0;
                if (sContentElementName.indexOf("duration") != -1) {
                    try {
                        iDurationInXML =
                                ((BigDecimal) objectContent.getValue()).intValue();
                        return iDurationInXML;
                    } catch (NumberFormatException e) {
                        System.out.println(e);
                        return 0;
                    }
                }
            }
        }
        // A note without a duration element, such as a grace note, counts as 0.
        return 0;
    }

    /**
     * Get duration of a backup note
     *
     * @param backup Backup object
     * @return int
     */
    static int getDuration(Backup backup) {
        return backup.getDuration().intValue();
    }

    /**
     * Get duration of a forward time
     * @param forward Forward object
     * @return int
     */
    static int getDuration(Forward forward) {
        return forward.getDuration().intValue();

    }

    /**
     * Compute length of measure
     *
     * @param attrOrNoteList List of attribute or type:note event objects
     * @param iDivisionInXML int divisions for this measure
     * @return Fraction object
     */
    Fraction getMeasureLengthInQuarterNotes(List attrOrNoteList,
            int iDivisionInXML) {
        int iDurationSumInAMeasure = 0;
        for (int k = 0; k < attrOrNoteList.size(); k++) {
            Object object = attrOrNoteList.get(k);
            Class clObj = object.getClass();
            String sClassName = clObj.getName();

            if (sClassName.indexOf("Note") != -1) {
                int iDurationNote = getDuration((talvovia.MusicXML.Note) object);
                iDurationSumInAMeasure += MusicXMLWriter.isChordNote(object) ? 0 : iDurationNote;
            } else if (sClassName.indexOf("Backup") != -1) {
                int iDurationNote = getDuration((Backup) object);
                iDurationSumInAMeasure -= iDurationNote;
            } else if (sClassName.indexOf("Forward") != -1) {
                int iDurationNote = getDuration((Forward) object);
                iDurationSumInAMeasure += iDurationNote;
            }
        }
        // This is the net position at the end of the measure, not the maximum over voices.
        // Example: one eighth note at 4 divisions gives 2/4.
        Fraction frSum =
                new Fraction(iDurationSumInAMeasure, iDivisionInXML);
        return frSum;
    }

    /**
     * Get number parts in the xml file
     * @return int numberof parts
     */
    int getNumberOfParts() {
        // This counts parts declared in the part list, not part elements.
        return m_htInstruments.size();
    }

    /**
     * Implement the hashtable for the instruments
     * @param partList MusicXML parts list element
     * @throws NoInstrumentException if there is no instrument in xml
     */
    void initializeInstrumentHashTable(PartList partList)
            throws NoInstrumentException {
        List listPartGroupsOrScoreParts = getScorePartsFromPartList(partList);
        for (int i = 0; i < listPartGroupsOrScoreParts.size();
                i++) {
            storeMusicInstrumentOfScorePart(
                    (ScorePart)
                    listPartGroupsOrScoreParts.get(i));
        }
    }

    /**
     * Store the program items of a score part in the instrument table
     *
     * @param scorePart Score part object from XML file data
     * @throws NoInstrumentException throws if there is no instrument
     */
    void storeMusicInstrumentOfScorePart(ScorePart scorePart)
            throws NoInstrumentException {
        if (scorePart == null) {
            throw new NoInstrumentException("No Part");
        }
        List listScoreInstrument = scorePart.getScoreInstrument();
        List listMidiInstrument = scorePart.getMidiDeviceAndMidiInstrument();
        // Each part gets its own table from instrument id to ProgramItem. A part without
        // score-instrument is keyed by its part id instead.
        Hashtable htTrack = new Hashtable();
        ProgramItem programItem = null;
        String sPartID = scorePart.getId();
        PartName partName = scorePart.getPartName();
        String sPartName = "";
        if (partName != null) {
            sPartName = partName.getValue();
        }

        // Without score-instrument, the first midi-instrument's program is used. Failing that, the
        // part name is looked up as an instrument, and with no part name the part is rejected.
        if (listScoreInstrument.size() == 0) {
            MidiInstrument midiInstrumentType = null;
            for (Iterator it = listMidiInstrument.
                    iterator(); it.hasNext();) {
                Object o = it.next();
                Class clObject = o.getClass();
                String sClassName = clObject.getName();
                if (sClassName.indexOf("MidiInstrument") != -1) {
                    midiInstrumentType = (MidiInstrument) o;
                    break;
                }
            }

            byte byMidiProgramNo = -2;
            if (midiInstrumentType != null) {
                java.lang.Integer
                        iMidiProgram = midiInstrumentType.getMidiProgram();
                if (iMidiProgram != null) {
                    byMidiProgramNo = (byte) (iMidiProgram.intValue() -
                            1); // MusicXML midi-program is 1-based
                }
            } else {
                if (sPartName == null || sPartName == "") {
                    throw new NoInstrumentException(
                            "No Score-instrument, midi-instrument, or part-name");
                } else {
                    Instrument instrument = new Instrument(sPartName, 0);
                    byMidiProgramNo = instrument.getValue();
                }
            }
            programItem = new ProgramItem(0, byMidiProgramNo, sPartID,
                    sPartName);
            htTrack.put(sPartID, programItem);
        }

        for (int i = 0; i < listScoreInstrument.size(); i++) {
            ScoreInstrument scoreInstrumentType =
                    (ScoreInstrument) listScoreInstrument.get(i);
            String sInstrumentName = scoreInstrumentType.getInstrumentName();
            String sInstrumentID = scoreInstrumentType.getId();
            byte byMidiProgramNo = -2;
            MidiInstrument midiInstrumentType = getMidiInstrument(
                    listMidiInstrument, sInstrumentID);
            programItem = null;
            if (midiInstrumentType != null) {
                // The midi-name replaces the instrument name. The part name is the fallback when
                // there is no instrument name.
                String sTemp = midiInstrumentType.getMidiName();
                if (sTemp != null && sTemp != "") {
                    sInstrumentName = sTemp;
                } else if ((sInstrumentName == null || sInstrumentName == "") &&
                        sPartName != null && sPartName != "") {
                    sInstrumentName = sPartName;
                }
                Integer
                        sMidiProgram = midiInstrumentType.getMidiProgram();
                if (sMidiProgram != null) {
                    int iMidiProgram = sMidiProgram;
                    byMidiProgramNo = (byte) (iMidiProgram -
                            1); // MusicXML midi-program is 1-based
                }
            } else {
                // Without a midi-instrument, the program comes from looking up the instrument
                // name, or else the part name.
                if (sInstrumentName != null && sInstrumentName != "") {
                    Instrument instrument = new Instrument(sInstrumentName, 0);
                    byMidiProgramNo = instrument.getValue();
                } else {
                    sInstrumentName = sPartName;
                    Instrument instrument = new Instrument(sInstrumentName, 0);
                    byMidiProgramNo = instrument.getValue();
                }
            }
            if (byMidiProgramNo != -2 && sInstrumentName != null &&
                    !sInstrumentName.equals("")) {
                programItem = new ProgramItem(0, byMidiProgramNo,
                        sInstrumentID, sInstrumentName);
            } else if (byMidiProgramNo == -2) {
                throw new NoInstrumentException(sInstrumentID);
            } else {
                programItem = new ProgramItem(0, byMidiProgramNo,
                            sInstrumentID);
            }
            htTrack.put(sInstrumentID, programItem);
        }
        // Duplicate part ids replace the earlier entry, so the part count drops.
        m_htInstruments.put(sPartID, htTrack);
    }

    /**
     * Get midi instument from the midi instrument element in the list
     *
     * @param listMidiInstrument List of midi instruments
     * @param sInstrumentID SCoreInstrument id (String)
     * @return MidiInstrument object
     */
    MidiInstrument getMidiInstrument(List listMidiInstrument,
            String sInstrumentID) {
        for (Iterator it = listMidiInstrument.iterator(); it.hasNext();) {
            Object o = it.next();
            Class clObject = o.getClass();
            String sClassName = clObject.getName();
            if (sClassName.indexOf("MidiInstrument") != -1) {
                MidiInstrument midiInstrumentType = (MidiInstrument) o;
                // The midi-instrument's id is bound to a ScoreInstrument object, and its id is
                // compared here.
                ScoreInstrument scoreInstrumentTypeImpl = (ScoreInstrument) midiInstrumentType.getId();
                String sID = scoreInstrumentTypeImpl.getId();
                if (sID.equals(sInstrumentID)) {
                    return midiInstrumentType;
                }
            }
        }
        return null;
    }

    /**
     * Get instrument from the instrument table based on instrument ID
     *
     * @param sInstrumentID (String) instrument id
     * @return ProgramItem
     */
    ProgramItem getInstrumentUsingInstrumentID(String sInstrumentID) {
        ProgramItem programItem;
        for (Enumeration e = m_htInstruments.elements(); e.hasMoreElements();) {
            Hashtable htPart = (Hashtable) e.nextElement();
            programItem = (ProgramItem) htPart.get(sInstrumentID);
            if (programItem != null) {
                return programItem;
            }
        }
        return null;
    }

    /**
     * Get instrument item from the instrument table for a particular track
     *
     * @param sTrackID String track ID
     * @param sInstrumentID String instrument ID
     * @return ProgramItem
     */
    ProgramItem getInstrumentUsingTrackIDAndInstrumentID(String sTrackID,
            String sInstrumentID) {
        ProgramItem programItem;
        Hashtable htPart = (Hashtable) m_htInstruments.get(sTrackID);
        if (htPart == null) {
            return null;
        }
        programItem = (ProgramItem) htPart.get(sInstrumentID);
        return programItem;
    }

    /**
     * Get program number of the instrument from the hashtable using track ID
     *
     * @param sPartID The Partwise track ID from the XML file
     * @return ProgramItem
     */
    ProgramItem getInstrumentInTrack(String sPartID) {
        ProgramItem programItem;
        Hashtable htPart = (Hashtable) m_htInstruments.get(sPartID);
        if (htPart == null) {
            return null;
        }
        // The entry keyed by the part id exists only for parts without score-instrument. Otherwise
        // any entry of the part is returned.
        programItem = (ProgramItem) htPart.get(sPartID);
        if (programItem == null) { // means that not all instruments in the track have a specified name
            // so we need to put the first specified instrument elements in the list as the first program number
            for (Enumeration e = htPart.elements();
                    e.hasMoreElements();) { // get the first program item and put at the beginning
                programItem = (ProgramItem) e.nextElement();
                break;
            }
        }
        return programItem;
    }

    /**
     * Get first instrument for the track ID
     *
     * @param sTrackID track id
     * @return ProgramItem
     */
    ProgramItem getInstrumentUsingTrackID(String sTrackID) {
        ProgramItem programItem;
        Hashtable htPart = (Hashtable) m_htInstruments.get(sTrackID);
        if (htPart == null || htPart.size() <= 0) {
            return null;
        }
        for (Enumeration e = htPart.elements();
                e.hasMoreElements();) { // get the first program item and put at the beginning
            programItem = (ProgramItem) e.nextElement();
            return programItem;
        }
        return null;
    }

    /**
     * Check for one or more instruments in the Part
     *
     * @param sTrackID The Part ID in the String format
     * @return boolean
     */
    boolean hasOnlyOneInstrumentInTrack(String sTrackID) {
        Hashtable htPart = (Hashtable) m_htInstruments.get(sTrackID);
        if (htPart != null && htPart.size() == 1) {
            return true;
        }
        return false;
    }

    /**
     * Return the MusicXML Opus object
     *
     * @return Opus object
     */
    Opus getOpus() {
        return m_oOpus;
    }

    /**
     * LCM of 2 values
     *
     * @param shDiv int
     * @param shLCM int
     * @return short
     */
    static short leastCommonMultiple(short shDiv, short shLCM) {
        // Example: LCM(4, 6) = 4 * 6 / GCD 2 = 12. Starting from 1, the first divisions value is
        // returned unchanged.
        short shGCD = getGreatestCommonDivisor(shDiv, shLCM);
        return (short) (shDiv * shLCM / shGCD);
    }

    /**
     * GCD of 2 values
     * @param shFirst int
     * @param shSecond int
     * @return short
     */
    static short getGreatestCommonDivisor(short shFirst, short shSecond) {
        // A zero argument returns the other one. The larger absolute value goes first into the
        // remainder steps.
        if (shFirst == 0) {
            return shSecond;
        } else if (shSecond == 0) {
            return shFirst;
        } else {
            if (Math.abs(shFirst) > Math.abs(shSecond)) {
                return findGCDRecursively(shFirst, shSecond);
            } else {
                return findGCDRecursively(shSecond, shFirst);
            }
        }
    }

    /**
     * Recursive implementation of the GCD algorithm
     * @param shFirst int
     * @param shSecond int
     * @return short
     */
    static short findGCDRecursively(short shFirst, short shSecond) {
        // Euclid's algorithm. Example: GCD(12, 8): 12 % 8 = 4, then 8 % 4 = 0, giving 4. A
        // remainder of 1 ends early with 1.
        short shQuotient = (short) (shFirst / shSecond); // not used
        short shRemainder = (short) (shFirst % shSecond);
        if (shRemainder == 0) {
            return shSecond;
        }
        if (shRemainder == 1) {
            return shRemainder;
        } else { // shRemainder > 1;
            shFirst = shSecond;
            shSecond = shRemainder;
            return findGCDRecursively(shFirst, shSecond);
        }
    }

    /**
     * Perform XML transformation from time to parts
     *
     * @param timewiseFile The input time wise XML file
     * @return File part wise XML file
     */
    File convertTimewiseToPartwise(File timewiseFile) {
        // The path is relative to the working directory and derived from the input File's hash, so
        // the same input path reuses the same file. It is deleted when the JVM exits.
        File outFile = new File("tmp" + File.separator + "transform" +
                timewiseFile.hashCode() + ".xml");
        System.out.println(outFile.getAbsolutePath());
        if (!outFile.exists()) {
            try {
                File parent = outFile.getParentFile();
                parent.mkdirs();
                outFile.createNewFile();
            } catch (Exception ex) {
                System.out.println(
                        "Unable to covert score-timewise to score-partwise. Destination file could not be created");
                System.out.println(ex);
                return null;
            }

        }
        outFile.deleteOnExit();
        try {


            javax.xml.transform.Source source = MusicXMLArchive.secureSource(timewiseFile);
            StreamSource stylesource = new StreamSource(m_fTimePartXSLT);
            if (m_fTimePartXSLT.exists() == false) {
                System.out.println("Time To Part XSL does not exist");
            }
            TransformerFactory factory = TransformerFactory.newInstance();

            Transformer transformer = factory.newTransformer(stylesource);
            StreamResult result = new StreamResult(outFile.toURI().getPath());
            transformer.transform(source, result);
        } catch (Exception e) {
            System.out.println(e);
            e.printStackTrace();
            outFile.delete();
            return null;
        }
        return outFile;
    }

    /**
     * Get the list of files from the opus file.
     *
     * @param oOpus MusicXML Opus object
     * @return Vector
     */
    Vector<String> getOpusFileList(Opus oOpus) {
        Vector<String> vFile = new java.util.Vector(0);
        List lContent = oOpus.getOpusOrOpusLinkOrScore();
        // Nested opus entries are flattened depth-first. The hrefs are returned as written,
        // without resolving them against the opus location.
        for (Iterator it = lContent.iterator(); it.hasNext();) { // iterate over the opus files
            Object o = it.next();
            if (o.getClass().getName().endsWith("OpusLink")) {
                OpusLink olLink = (OpusLink) o;
                vFile.add(olLink.getHref());
            } else if (o.getClass().getName().endsWith("Opus")) {
                Opus oNestedOpus = (Opus) o;
                vFile.addAll(getOpusFileList(oNestedOpus));
            } else if (o.getClass().getName().endsWith("Score")) {
                Score sScore = (Score) o;
                File fScore = new File(sScore.getHref());
                vFile.add(sScore.getHref());
            }
        }
        return vFile;
    }

    /**
     * Return a JAXBElement object with the duration of the note
     *
     * @param bdDuration BigDecimal object
     * @return JAXBElement<BigDecimal>
     */
    static JAXBElement convertDurationToJAXBElement(BigDecimal bdDuration) {
        JAXBElement<BigDecimal> jxbDuration = null;
        // The name has no namespace; getDuration matches only on the local part "duration".
        QName name = new QName("duration");
        // create a type that can be put into JAXBElement<BigDecimal>
        jxbDuration = new JAXBElement<BigDecimal>(name, BigDecimal.class,
                bdDuration);
        return jxbDuration;
    }


}
