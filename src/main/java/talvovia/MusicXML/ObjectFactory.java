package talvovia.MusicXML;

import java.math.BigDecimal;
import java.math.BigInteger;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java element interface 
 * generated in the talvovia.MusicXML package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation for XML content. The Java representation 
 * of XML content can consist of schema derived interfaces and classes representing the binding 
 * of schema type definitions, element declarations and model groups.  Factory methods for each 
 * of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _OrnamentsTurn_QNAME = new QName("", "turn");
    private final static QName _OrnamentsTremolo_QNAME = new QName("", "tremolo");
    private final static QName _OrnamentsWavyLine_QNAME = new QName("", "wavy-line");
    private final static QName _OrnamentsShake_QNAME = new QName("", "shake");
    private final static QName _OrnamentsAccidentalMark_QNAME = new QName("", "accidental-mark");
    private final static QName _OrnamentsTrillMark_QNAME = new QName("", "trill-mark");
    private final static QName _OrnamentsDelayedInvertedTurn_QNAME = new QName("", "delayed-inverted-turn");
    private final static QName _OrnamentsInvertedTurn_QNAME = new QName("", "inverted-turn");
    private final static QName _OrnamentsOtherOrnament_QNAME = new QName("", "other-ornament");
    private final static QName _OrnamentsMordent_QNAME = new QName("", "mordent");
    private final static QName _OrnamentsVerticalTurn_QNAME = new QName("", "vertical-turn");
    private final static QName _OrnamentsInvertedMordent_QNAME = new QName("", "inverted-mordent");
    private final static QName _OrnamentsSchleifer_QNAME = new QName("", "schleifer");
    private final static QName _OrnamentsDelayedTurn_QNAME = new QName("", "delayed-turn");
    /**
     * Dynamics names: every one except other-dynamics wraps an Empty value. The local name is
     * therefore the only thing that tells pppp from fz or sfp. A value taken out of its
     * JAXBElement no longer says which marking it was.
     */
    private final static QName _DynamicsPppp_QNAME = new QName("", "pppp");
    private final static QName _DynamicsFz_QNAME = new QName("", "fz");
    private final static QName _DynamicsF_QNAME = new QName("", "f");
    private final static QName _DynamicsSfpp_QNAME = new QName("", "sfpp");
    private final static QName _DynamicsRfz_QNAME = new QName("", "rfz");
    private final static QName _DynamicsMp_QNAME = new QName("", "mp");
    private final static QName _DynamicsOtherDynamics_QNAME = new QName("", "other-dynamics");
    private final static QName _DynamicsPpppp_QNAME = new QName("", "ppppp");
    private final static QName _DynamicsSffz_QNAME = new QName("", "sffz");
    private final static QName _DynamicsPpp_QNAME = new QName("", "ppp");
    private final static QName _DynamicsFfffff_QNAME = new QName("", "ffffff");
    private final static QName _DynamicsSf_QNAME = new QName("", "sf");
    private final static QName _DynamicsRf_QNAME = new QName("", "rf");
    private final static QName _DynamicsSfz_QNAME = new QName("", "sfz");
    private final static QName _DynamicsFff_QNAME = new QName("", "fff");
    private final static QName _DynamicsFf_QNAME = new QName("", "ff");
    private final static QName _DynamicsPppppp_QNAME = new QName("", "pppppp");
    private final static QName _DynamicsP_QNAME = new QName("", "p");
    private final static QName _DynamicsSfp_QNAME = new QName("", "sfp");
    private final static QName _DynamicsMf_QNAME = new QName("", "mf");
    private final static QName _DynamicsPp_QNAME = new QName("", "pp");
    private final static QName _DynamicsFffff_QNAME = new QName("", "fffff");
    private final static QName _DynamicsFfff_QNAME = new QName("", "ffff");
    private final static QName _DynamicsFp_QNAME = new QName("", "fp");
    /**
     * Lyric-scoped names. The level and footnote constants are also used for the Note-scoped
     * declarations of those elements.
     */
    private final static QName _LyricLaughing_QNAME = new QName("", "laughing");
    private final static QName _LyricText_QNAME = new QName("", "text");
    /**
     * Used by both createLyricLevel and createNoteLevel. Changing it affects both scopes.
     */
    private final static QName _LyricLevel_QNAME = new QName("", "level");
    private final static QName _LyricSyllabic_QNAME = new QName("", "syllabic");
    private final static QName _LyricExtend_QNAME = new QName("", "extend");
    /**
     * Used by both createLyricFootnote and createNoteFootnote. Changing it affects both scopes.
     */
    private final static QName _LyricFootnote_QNAME = new QName("", "footnote");
    private final static QName _LyricElision_QNAME = new QName("", "elision");
    private final static QName _LyricEndLine_QNAME = new QName("", "end-line");
    private final static QName _LyricEndParagraph_QNAME = new QName("", "end-paragraph");
    private final static QName _LyricHumming_QNAME = new QName("", "humming");
    /**
     * Time names, reused unchanged by the Interchangeable-scoped beats and beat-type declarations.
     */
    private final static QName _TimeBeats_QNAME = new QName("", "beats");
    private final static QName _TimeBeatType_QNAME = new QName("", "beat-type");
    /**
     * Articulations-scoped names. Several of them share a value type, so each constant is what
     * marks an element as a particular articulation.
     */
    private final static QName _ArticulationsUnstress_QNAME = new QName("", "unstress");
    private final static QName _ArticulationsTenuto_QNAME = new QName("", "tenuto");
    private final static QName _ArticulationsStrongAccent_QNAME = new QName("", "strong-accent");
    private final static QName _ArticulationsDoit_QNAME = new QName("", "doit");
    private final static QName _ArticulationsFalloff_QNAME = new QName("", "falloff");
    private final static QName _ArticulationsCaesura_QNAME = new QName("", "caesura");
    private final static QName _ArticulationsStress_QNAME = new QName("", "stress");
    private final static QName _ArticulationsDetachedLegato_QNAME = new QName("", "detached-legato");
    private final static QName _ArticulationsPlop_QNAME = new QName("", "plop");
    private final static QName _ArticulationsScoop_QNAME = new QName("", "scoop");
    private final static QName _ArticulationsStaccatissimo_QNAME = new QName("", "staccatissimo");
    private final static QName _ArticulationsOtherArticulation_QNAME = new QName("", "other-articulation");
    private final static QName _ArticulationsBreathMark_QNAME = new QName("", "breath-mark");
    private final static QName _ArticulationsAccent_QNAME = new QName("", "accent");
    private final static QName _ArticulationsStaccato_QNAME = new QName("", "staccato");
    private final static QName _ArticulationsSpiccato_QNAME = new QName("", "spiccato");
    /**
     * Technical-scoped names. The string entry here is unrelated to java.lang.String.
     */
    private final static QName _TechnicalDoubleTongue_QNAME = new QName("", "double-tongue");
    private final static QName _TechnicalToe_QNAME = new QName("", "toe");
    private final static QName _TechnicalFret_QNAME = new QName("", "fret");
    private final static QName _TechnicalArrow_QNAME = new QName("", "arrow");
    private final static QName _TechnicalHeel_QNAME = new QName("", "heel");
    private final static QName _TechnicalBend_QNAME = new QName("", "bend");
    private final static QName _TechnicalPluck_QNAME = new QName("", "pluck");
    private final static QName _TechnicalFingering_QNAME = new QName("", "fingering");
    private final static QName _TechnicalHandbell_QNAME = new QName("", "handbell");
    private final static QName _TechnicalThumbPosition_QNAME = new QName("", "thumb-position");
    private final static QName _TechnicalSnapPizzicato_QNAME = new QName("", "snap-pizzicato");
    private final static QName _TechnicalUpBow_QNAME = new QName("", "up-bow");
    private final static QName _TechnicalHammerOn_QNAME = new QName("", "hammer-on");
    private final static QName _TechnicalOpenString_QNAME = new QName("", "open-string");
    private final static QName _TechnicalStopped_QNAME = new QName("", "stopped");
    private final static QName _TechnicalFingernails_QNAME = new QName("", "fingernails");
    private final static QName _TechnicalPullOff_QNAME = new QName("", "pull-off");
    private final static QName _TechnicalString_QNAME = new QName("", "string");
    private final static QName _TechnicalTripleTongue_QNAME = new QName("", "triple-tongue");
    private final static QName _TechnicalHarmonic_QNAME = new QName("", "harmonic");
    private final static QName _TechnicalTap_QNAME = new QName("", "tap");
    private final static QName _TechnicalOtherTechnical_QNAME = new QName("", "other-technical");
    private final static QName _TechnicalDownBow_QNAME = new QName("", "down-bow");
    private final static QName _TechnicalHole_QNAME = new QName("", "hole");
    /**
     * Metronome-scoped names.
     */
    private final static QName _MetronomePerMinute_QNAME = new QName("", "per-minute");
    private final static QName _MetronomeMetronomeNote_QNAME = new QName("", "metronome-note");
    private final static QName _MetronomeBeatUnitDot_QNAME = new QName("", "beat-unit-dot");
    private final static QName _MetronomeBeatUnit_QNAME = new QName("", "beat-unit");
    private final static QName _MetronomeMetronomeRelation_QNAME = new QName("", "metronome-relation");
    /**
     * Note-scoped names. Note's level and footnote have no constants here; they reuse the Lyric
     * constants, which carry the same local names.
     */
    private final static QName _NoteTimeModification_QNAME = new QName("", "time-modification");
    private final static QName _NoteVoice_QNAME = new QName("", "voice");
    private final static QName _NoteTie_QNAME = new QName("", "tie");
    private final static QName _NoteUnpitched_QNAME = new QName("", "unpitched");
    private final static QName _NotePlay_QNAME = new QName("", "play");
    private final static QName _NoteInstrument_QNAME = new QName("", "instrument");
    /**
     * The local name is type; the matching factory overloads createNoteType().
     */
    private final static QName _NoteType_QNAME = new QName("", "type");
    private final static QName _NoteCue_QNAME = new QName("", "cue");
    private final static QName _NoteChord_QNAME = new QName("", "chord");
    private final static QName _NoteDot_QNAME = new QName("", "dot");
    private final static QName _NoteGrace_QNAME = new QName("", "grace");
    private final static QName _NoteDuration_QNAME = new QName("", "duration");
    private final static QName _NoteStaff_QNAME = new QName("", "staff");
    private final static QName _NoteLyric_QNAME = new QName("", "lyric");
    private final static QName _NoteNotations_QNAME = new QName("", "notations");
    private final static QName _NoteBeam_QNAME = new QName("", "beam");
    private final static QName _NoteRest_QNAME = new QName("", "rest");
    private final static QName _NoteAccidental_QNAME = new QName("", "accidental");
    private final static QName _NoteNotehead_QNAME = new QName("", "notehead");
    private final static QName _NoteStem_QNAME = new QName("", "stem");
    private final static QName _NoteNoteheadText_QNAME = new QName("", "notehead-text");
    private final static QName _NotePitch_QNAME = new QName("", "pitch");
    /**
     * Encoding-scoped names.
     */
    private final static QName _EncodingSoftware_QNAME = new QName("", "software");
    private final static QName _EncodingSupports_QNAME = new QName("", "supports");
    private final static QName _EncodingEncodingDate_QNAME = new QName("", "encoding-date");
    private final static QName _EncodingEncoder_QNAME = new QName("", "encoder");
    private final static QName _EncodingEncodingDescription_QNAME = new QName("", "encoding-description");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: talvovia.MusicXML
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link Distance }
     * 
     */
    public Distance createDistance() {
        // Each no-argument factory returns a new, independent instance on every call; nothing is
        // cached or shared between calls.
        return new Distance();
    }

    /**
     * Create an instance of {@link Percussion }
     * 
     */
    public Percussion createPercussion() {
        return new Percussion();
    }

    /**
     * Create an instance of {@link EmptyPrintStyle }
     * 
     */
    public EmptyPrintStyle createEmptyPrintStyle() {
        return new EmptyPrintStyle();
    }

    /**
     * Create an instance of {@link NameDisplay }
     * 
     */
    public NameDisplay createNameDisplay() {
        return new NameDisplay();
    }

    /**
     * Create an instance of {@link Sound }
     * 
     */
    public Sound createSound() {
        return new Sound();
    }

    /**
     * Create an instance of {@link Grouping }
     * 
     */
    public Grouping createGrouping() {
        return new Grouping();
    }

    /**
     * Create an instance of {@link Stem }
     * 
     */
    public Stem createStem() {
        return new Stem();
    }

    /**
     * Create an instance of {@link Interchangeable }
     * 
     */
    public Interchangeable createInterchangeable() {
        return new Interchangeable();
    }

    /**
     * Create an instance of {@link HoleClosed }
     * 
     */
    public HoleClosed createHoleClosed() {
        return new HoleClosed();
    }

    /**
     * Create an instance of {@link DirectionType }
     * 
     */
    public DirectionType createDirectionType() {
        return new DirectionType();
    }

    /**
     * Create an instance of {@link SystemDividers }
     * 
     */
    public SystemDividers createSystemDividers() {
        return new SystemDividers();
    }

    /**
     * Create an instance of {@link Articulations }
     * 
     */
    public Articulations createArticulations() {
        return new Articulations();
    }

    /**
     * Create an instance of {@link Supports }
     * 
     */
    public Supports createSupports() {
        return new Supports();
    }

    /**
     * Create an instance of {@link Frame }
     * 
     */
    public Frame createFrame() {
        return new Frame();
    }

    /**
     * Create an instance of {@link Technical }
     * 
     */
    public Technical createTechnical() {
        return new Technical();
    }

    /**
     * Create an instance of {@link Fret }
     * 
     */
    public Fret createFret() {
        return new Fret();
    }

    /**
     * Create an instance of {@link Tie }
     * 
     */
    public Tie createTie() {
        return new Tie();
    }

    /**
     * Create an instance of {@link MiscellaneousField }
     * 
     */
    public MiscellaneousField createMiscellaneousField() {
        return new MiscellaneousField();
    }

    /**
     * Create an instance of {@link TupletPortion }
     * 
     */
    public TupletPortion createTupletPortion() {
        return new TupletPortion();
    }

    /**
     * Create an instance of {@link StringMute }
     * 
     */
    public StringMute createStringMute() {
        return new StringMute();
    }

    /**
     * Create an instance of {@link NonArpeggiate }
     * 
     */
    public NonArpeggiate createNonArpeggiate() {
        return new NonArpeggiate();
    }

    /**
     * Create an instance of {@link Lyric }
     * 
     */
    public Lyric createLyric() {
        return new Lyric();
    }

    /**
     * Create an instance of {@link Slide }
     * 
     */
    public Slide createSlide() {
        return new Slide();
    }

    /**
     * Create an instance of {@link NoteheadText }
     * 
     */
    public NoteheadText createNoteheadText() {
        return new NoteheadText();
    }

    /**
     * Create an instance of {@link Bracket }
     * 
     */
    public Bracket createBracket() {
        return new Bracket();
    }

    /**
     * Create an instance of {@link GroupSymbol }
     * 
     */
    public GroupSymbol createGroupSymbol() {
        return new GroupSymbol();
    }

    /**
     * Create an instance of {@link Harmony }
     * 
     */
    public Harmony createHarmony() {
        return new Harmony();
    }

    /**
     * Create an instance of {@link Offset }
     * 
     */
    public Offset createOffset() {
        return new Offset();
    }

    /**
     * Create an instance of {@link EmptyFont }
     * 
     */
    public EmptyFont createEmptyFont() {
        return new EmptyFont();
    }

    /**
     * Create an instance of {@link RootAlter }
     * 
     */
    public RootAlter createRootAlter() {
        return new RootAlter();
    }

    /**
     * Create an instance of {@link Backup }
     * 
     */
    public Backup createBackup() {
        return new Backup();
    }

    /**
     * Create an instance of {@link EmptyLine }
     * 
     */
    public EmptyLine createEmptyLine() {
        // EmptyLine is the shared value type for doit, falloff, plop and scoop.
        return new EmptyLine();
    }

    /**
     * Create an instance of {@link KeyOctave }
     * 
     */
    public KeyOctave createKeyOctave() {
        return new KeyOctave();
    }

    /**
     * Create an instance of {@link Unpitched }
     * 
     */
    public Unpitched createUnpitched() {
        return new Unpitched();
    }

    /**
     * Create an instance of {@link Credit }
     * 
     */
    public Credit createCredit() {
        return new Credit();
    }

    /**
     * Create an instance of {@link HammerOnPullOff }
     * 
     */
    public HammerOnPullOff createHammerOnPullOff() {
        // HammerOnPullOff serves both the hammer-on and pull-off elements.
        return new HammerOnPullOff();
    }

    /**
     * Create an instance of {@link FiguredBass }
     * 
     */
    public FiguredBass createFiguredBass() {
        return new FiguredBass();
    }

    /**
     * Create an instance of {@link PerMinute }
     * 
     */
    public PerMinute createPerMinute() {
        return new PerMinute();
    }

    /**
     * Create an instance of {@link Slur }
     * 
     */
    public Slur createSlur() {
        return new Slur();
    }

    /**
     * Create an instance of {@link Fermata }
     * 
     */
    public Fermata createFermata() {
        return new Fermata();
    }

    /**
     * Create an instance of {@link ScoreTimewise.Measure }
     * 
     */
    public ScoreTimewise.Measure createScoreTimewiseMeasure() {
        // ScoreTimewise.Measure is a nested type, and the method name flattens the nesting. In a
        // timewise score, parts sit inside measures; compare createScoreTimewiseMeasurePart.
        return new ScoreTimewise.Measure();
    }

    /**
     * Create an instance of {@link Scordatura }
     * 
     */
    public Scordatura createScordatura() {
        return new Scordatura();
    }

    /**
     * Create an instance of {@link Level }
     * 
     */
    public Level createLevel() {
        return new Level();
    }

    /**
     * Create an instance of {@link Cancel }
     * 
     */
    public Cancel createCancel() {
        return new Cancel();
    }

    /**
     * Create an instance of {@link NoteType }
     * 
     */
    public NoteType createNoteType() {
        // Returns a bare NoteType. To place it as a Note's type element, wrap it with the overload
        // that takes a value.
        return new NoteType();
    }

    /**
     * Create an instance of {@link Tremolo }
     * 
     */
    public Tremolo createTremolo() {
        return new Tremolo();
    }

    /**
     * Create an instance of {@link Kind }
     * 
     */
    public Kind createKind() {
        return new Kind();
    }

    /**
     * Create an instance of {@link Key }
     * 
     */
    public Key createKey() {
        return new Key();
    }

    /**
     * Create an instance of {@link EmptyPlacement }
     * 
     */
    public EmptyPlacement createEmptyPlacement() {
        // EmptyPlacement is the shared value type for most articulations, many Technical flags,
        // schleifer and Note's dot.
        return new EmptyPlacement();
    }

    /**
     * Create an instance of {@link PageMargins }
     * 
     */
    public PageMargins createPageMargins() {
        return new PageMargins();
    }

    /**
     * Create an instance of {@link Fingering }
     * 
     */
    public Fingering createFingering() {
        return new Fingering();
    }

    /**
     * Create an instance of {@link BeatRepeat }
     * 
     */
    public BeatRepeat createBeatRepeat() {
        return new BeatRepeat();
    }

    /**
     * Create an instance of {@link EmptyTrillSound }
     * 
     */
    public EmptyTrillSound createEmptyTrillSound() {
        // EmptyTrillSound is the shared value type for shake, trill-mark and vertical-turn.
        return new EmptyTrillSound();
    }

    /**
     * Create an instance of {@link MeasureRepeat }
     * 
     */
    public MeasureRepeat createMeasureRepeat() {
        return new MeasureRepeat();
    }

    /**
     * Create an instance of {@link BarStyleColor }
     * 
     */
    public BarStyleColor createBarStyleColor() {
        return new BarStyleColor();
    }

    /**
     * Create an instance of {@link TextElementData }
     * 
     */
    public TextElementData createTextElementData() {
        return new TextElementData();
    }

    /**
     * Create an instance of {@link MeasureNumbering }
     * 
     */
    public MeasureNumbering createMeasureNumbering() {
        return new MeasureNumbering();
    }

    /**
     * Create an instance of {@link Transpose }
     * 
     */
    public Transpose createTranspose() {
        return new Transpose();
    }

    /**
     * Create an instance of {@link GroupName }
     * 
     */
    public GroupName createGroupName() {
        return new GroupName();
    }

    /**
     * Create an instance of {@link Beam }
     * 
     */
    public Beam createBeam() {
        return new Beam();
    }

    /**
     * Create an instance of {@link Arrow }
     * 
     */
    public Arrow createArrow() {
        return new Arrow();
    }

    /**
     * Create an instance of {@link Extend }
     * 
     */
    public Extend createExtend() {
        return new Extend();
    }

    /**
     * Create an instance of {@link MeasureStyle }
     * 
     */
    public MeasureStyle createMeasureStyle() {
        return new MeasureStyle();
    }

    /**
     * Create an instance of {@link Ending }
     * 
     */
    public Ending createEnding() {
        return new Ending();
    }

    /**
     * Create an instance of {@link StaffTuning }
     * 
     */
    public StaffTuning createStaffTuning() {
        return new StaffTuning();
    }

    /**
     * Create an instance of {@link Barline }
     * 
     */
    public Barline createBarline() {
        return new Barline();
    }

    /**
     * Create an instance of {@link Barre }
     * 
     */
    public Barre createBarre() {
        return new Barre();
    }

    /**
     * Create an instance of {@link ScoreTimewise }
     * 
     */
    public ScoreTimewise createScoreTimewise() {
        // Returns an empty timewise score; measures are added through ScoreTimewise.Measure
        // instances.
        return new ScoreTimewise();
    }

    /**
     * Create an instance of {@link Accord }
     * 
     */
    public Accord createAccord() {
        return new Accord();
    }

    /**
     * Create an instance of {@link Note }
     * 
     */
    public Note createNote() {
        return new Note();
    }

    /**
     * Create an instance of {@link VirtualInstrument }
     * 
     */
    public VirtualInstrument createVirtualInstrument() {
        return new VirtualInstrument();
    }

    /**
     * Create an instance of {@link Figure }
     * 
     */
    public Figure createFigure() {
        return new Figure();
    }

    /**
     * Create an instance of {@link TextFontColor }
     * 
     */
    public TextFontColor createTextFontColor() {
        return new TextFontColor();
    }

    /**
     * Create an instance of {@link TupletNumber }
     * 
     */
    public TupletNumber createTupletNumber() {
        return new TupletNumber();
    }

    /**
     * Create an instance of {@link Image }
     * 
     */
    public Image createImage() {
        return new Image();
    }

    /**
     * Create an instance of {@link Repeat }
     * 
     */
    public Repeat createRepeat() {
        return new Repeat();
    }

    /**
     * Create an instance of {@link Ornaments }
     * 
     */
    public Ornaments createOrnaments() {
        return new Ornaments();
    }

    /**
     * Create an instance of {@link PlacementText }
     * 
     */
    public PlacementText createPlacementText() {
        // PlacementText serves other-ornament, other-articulation, pluck, tap and other-technical.
        return new PlacementText();
    }

    /**
     * Create an instance of {@link Glissando }
     * 
     */
    public Glissando createGlissando() {
        return new Glissando();
    }

    /**
     * Create an instance of {@link Scaling }
     * 
     */
    public Scaling createScaling() {
        return new Scaling();
    }

    /**
     * Create an instance of {@link EmptyPrintStyleAlign }
     * 
     */
    public EmptyPrintStyleAlign createEmptyPrintStyleAlign() {
        return new EmptyPrintStyleAlign();
    }

    /**
     * Create an instance of {@link Empty }
     * 
     */
    public Empty createEmpty() {
        // Empty is the value type for every presence-only element declared below, from the
        // Dynamics names to cue and chord.
        return new Empty();
    }

    /**
     * Create an instance of {@link PartList }
     * 
     */
    public PartList createPartList() {
        return new PartList();
    }

    /**
     * Create an instance of {@link WavyLine }
     * 
     */
    public WavyLine createWavyLine() {
        return new WavyLine();
    }

    /**
     * Create an instance of {@link MetronomeBeam }
     * 
     */
    public MetronomeBeam createMetronomeBeam() {
        return new MetronomeBeam();
    }

    /**
     * Create an instance of {@link OctaveShift }
     * 
     */
    public OctaveShift createOctaveShift() {
        return new OctaveShift();
    }

    /**
     * Create an instance of {@link Mordent }
     * 
     */
    public Mordent createMordent() {
        return new Mordent();
    }

    /**
     * Create an instance of {@link MetronomeNote }
     * 
     */
    public MetronomeNote createMetronomeNote() {
        return new MetronomeNote();
    }

    /**
     * Create an instance of {@link BreathMark }
     * 
     */
    public BreathMark createBreathMark() {
        return new BreathMark();
    }

    /**
     * Create an instance of {@link Print }
     * 
     */
    public Print createPrint() {
        return new Print();
    }

    /**
     * Create an instance of {@link PedalTuning }
     * 
     */
    public PedalTuning createPedalTuning() {
        return new PedalTuning();
    }

    /**
     * Create an instance of {@link SystemLayout }
     * 
     */
    public SystemLayout createSystemLayout() {
        return new SystemLayout();
    }

    /**
     * Create an instance of {@link OtherPlay }
     * 
     */
    public OtherPlay createOtherPlay() {
        return new OtherPlay();
    }

    /**
     * Create an instance of {@link Attributes }
     * 
     */
    public Attributes createAttributes() {
        return new Attributes();
    }

    /**
     * Create an instance of {@link FrameNote }
     * 
     */
    public FrameNote createFrameNote() {
        return new FrameNote();
    }

    /**
     * Create an instance of {@link StyleText }
     * 
     */
    public StyleText createStyleText() {
        return new StyleText();
    }

    /**
     * Create an instance of {@link NoteSize }
     * 
     */
    public NoteSize createNoteSize() {
        return new NoteSize();
    }

    /**
     * Create an instance of {@link OtherDirection }
     * 
     */
    public OtherDirection createOtherDirection() {
        return new OtherDirection();
    }

    /**
     * Create an instance of {@link Dashes }
     * 
     */
    public Dashes createDashes() {
        return new Dashes();
    }

    /**
     * Create an instance of {@link Attributes.Directive }
     * 
     */
    public Attributes.Directive createAttributesDirective() {
        // Directive is nested in Attributes, hence the flattened method name.
        return new Attributes.Directive();
    }

    /**
     * Create an instance of {@link Link }
     * 
     */
    public Link createLink() {
        return new Link();
    }

    /**
     * Create an instance of {@link ScoreInstrument }
     * 
     */
    public ScoreInstrument createScoreInstrument() {
        return new ScoreInstrument();
    }

    /**
     * Create an instance of {@link FirstFret }
     * 
     */
    public FirstFret createFirstFret() {
        return new FirstFret();
    }

    /**
     * Create an instance of {@link SystemMargins }
     * 
     */
    public SystemMargins createSystemMargins() {
        return new SystemMargins();
    }

    /**
     * Create an instance of {@link MeasureLayout }
     * 
     */
    public MeasureLayout createMeasureLayout() {
        return new MeasureLayout();
    }

    /**
     * Create an instance of {@link LyricFont }
     * 
     */
    public LyricFont createLyricFont() {
        return new LyricFont();
    }

    /**
     * Create an instance of {@link MultipleRest }
     * 
     */
    public MultipleRest createMultipleRest() {
        return new MultipleRest();
    }

    /**
     * Create an instance of {@link Tied }
     * 
     */
    public Tied createTied() {
        return new Tied();
    }

    /**
     * Create an instance of {@link Notehead }
     * 
     */
    public Notehead createNotehead() {
        return new Notehead();
    }

    /**
     * Create an instance of {@link Pedal }
     * 
     */
    public Pedal createPedal() {
        return new Pedal();
    }

    /**
     * Create an instance of {@link LyricLanguage }
     * 
     */
    public LyricLanguage createLyricLanguage() {
        return new LyricLanguage();
    }

    /**
     * Create an instance of {@link EmptyPrintObjectStyleAlign }
     * 
     */
    public EmptyPrintObjectStyleAlign createEmptyPrintObjectStyleAlign() {
        return new EmptyPrintObjectStyleAlign();
    }

    /**
     * Create an instance of {@link StaffDetails }
     * 
     */
    public StaffDetails createStaffDetails() {
        return new StaffDetails();
    }

    /**
     * Create an instance of {@link DegreeType }
     * 
     */
    public DegreeType createDegreeType() {
        return new DegreeType();
    }

    /**
     * Create an instance of {@link Beater }
     * 
     */
    public Beater createBeater() {
        return new Beater();
    }

    /**
     * Create an instance of {@link Bend }
     * 
     */
    public Bend createBend() {
        return new Bend();
    }

    /**
     * Create an instance of {@link HeelToe }
     * 
     */
    public HeelToe createHeelToe() {
        // HeelToe serves both the heel and toe elements.
        return new HeelToe();
    }

    /**
     * Create an instance of {@link HorizontalTurn }
     * 
     */
    public HorizontalTurn createHorizontalTurn() {
        // HorizontalTurn is the shared value type for the four horizontal turn ornaments.
        return new HorizontalTurn();
    }

    /**
     * Create an instance of {@link String }
     * 
     */
    public String createString() {
        // In this package the simple name String means the package's own String type, not
        // java.lang.String, because a type in the same package takes precedence over the implicit
        // java.lang import. This method returns a new instance of that package type, not an empty
        // text value.
        return new String();
    }

    /**
     * Create an instance of {@link BassAlter }
     * 
     */
    public BassAlter createBassAlter() {
        return new BassAlter();
    }

    /**
     * Create an instance of {@link Instrument }
     * 
     */
    public Instrument createInstrument() {
        return new Instrument();
    }

    /**
     * Create an instance of {@link Notations }
     * 
     */
    public Notations createNotations() {
        return new Notations();
    }

    /**
     * Create an instance of {@link Accidental }
     * 
     */
    public Accidental createAccidental() {
        return new Accidental();
    }

    /**
     * Create an instance of {@link OtherAppearance }
     * 
     */
    public OtherAppearance createOtherAppearance() {
        return new OtherAppearance();
    }

    /**
     * Create an instance of {@link LineWidth }
     * 
     */
    public LineWidth createLineWidth() {
        return new LineWidth();
    }

    /**
     * Create an instance of {@link HarpPedals }
     * 
     */
    public HarpPedals createHarpPedals() {
        return new HarpPedals();
    }

    /**
     * Create an instance of {@link BassStep }
     * 
     */
    public BassStep createBassStep() {
        return new BassStep();
    }

    /**
     * Create an instance of {@link AccidentalText }
     * 
     */
    public AccidentalText createAccidentalText() {
        return new AccidentalText();
    }

    /**
     * Create an instance of {@link RootStep }
     * 
     */
    public RootStep createRootStep() {
        return new RootStep();
    }

    /**
     * Create an instance of {@link ScorePartwise }
     * 
     */
    public ScorePartwise createScorePartwise() {
        // Returns an empty partwise score; parts are added through ScorePartwise.Part instances.
        return new ScorePartwise();
    }

    /**
     * Create an instance of {@link Grace }
     * 
     */
    public Grace createGrace() {
        return new Grace();
    }

    /**
     * Create an instance of {@link ScorePartwise.Part }
     * 
     */
    public ScorePartwise.Part createScorePartwisePart() {
        // Partwise nesting: Part directly inside ScorePartwise, with measures below it.
        return new ScorePartwise.Part();
    }

    /**
     * Create an instance of {@link Degree }
     * 
     */
    public Degree createDegree() {
        return new Degree();
    }

    /**
     * Create an instance of {@link FormattedText }
     * 
     */
    public FormattedText createFormattedText() {
        return new FormattedText();
    }

    /**
     * Create an instance of {@link ScorePartwise.Part.Measure }
     * 
     */
    public ScorePartwise.Part.Measure createScorePartwisePartMeasure() {
        // Partwise nesting: Measure inside Part inside ScorePartwise, the reverse of the timewise
        // order.
        return new ScorePartwise.Part.Measure();
    }

    /**
     * Create an instance of {@link ScorePart }
     * 
     */
    public ScorePart createScorePart() {
        return new ScorePart();
    }

    /**
     * Create an instance of {@link Forward }
     * 
     */
    public Forward createForward() {
        return new Forward();
    }

    /**
     * Create an instance of {@link GroupBarline }
     * 
     */
    public GroupBarline createGroupBarline() {
        return new GroupBarline();
    }

    /**
     * Create an instance of {@link Stick }
     * 
     */
    public Stick createStick() {
        return new Stick();
    }

    /**
     * Create an instance of {@link TimeModification }
     * 
     */
    public TimeModification createTimeModification() {
        return new TimeModification();
    }

    /**
     * Create an instance of {@link OtherNotation }
     * 
     */
    public OtherNotation createOtherNotation() {
        return new OtherNotation();
    }

    /**
     * Create an instance of {@link Identification }
     * 
     */
    public Identification createIdentification() {
        return new Identification();
    }

    /**
     * Create an instance of {@link AccordionRegistration }
     * 
     */
    public AccordionRegistration createAccordionRegistration() {
        return new AccordionRegistration();
    }

    /**
     * Create an instance of {@link PartName }
     * 
     */
    public PartName createPartName() {
        return new PartName();
    }

    /**
     * Create an instance of {@link MidiDevice }
     * 
     */
    public MidiDevice createMidiDevice() {
        return new MidiDevice();
    }

    /**
     * Create an instance of {@link Bookmark }
     * 
     */
    public Bookmark createBookmark() {
        return new Bookmark();
    }

    /**
     * Create an instance of {@link ScoreTimewise.Measure.Part }
     * 
     */
    public ScoreTimewise.Measure.Part createScoreTimewiseMeasurePart() {
        // Timewise nesting: Part inside Measure inside ScoreTimewise. The partwise form nests the
        // other way round, as in createScorePartwisePartMeasure.
        return new ScoreTimewise.Measure.Part();
    }

    /**
     * Create an instance of {@link DegreeAlter }
     * 
     */
    public DegreeAlter createDegreeAlter() {
        return new DegreeAlter();
    }

    /**
     * Create an instance of {@link Clef }
     * 
     */
    public Clef createClef() {
        return new Clef();
    }

    /**
     * Create an instance of {@link Defaults }
     * 
     */
    public Defaults createDefaults() {
        return new Defaults();
    }

    /**
     * Create an instance of {@link Arpeggiate }
     * 
     */
    public Arpeggiate createArpeggiate() {
        return new Arpeggiate();
    }

    /**
     * Create an instance of {@link Time }
     * 
     */
    public Time createTime() {
        return new Time();
    }

    /**
     * Create an instance of {@link Root }
     * 
     */
    public Root createRoot() {
        return new Root();
    }

    /**
     * Create an instance of {@link Handbell }
     * 
     */
    public Handbell createHandbell() {
        return new Handbell();
    }

    /**
     * Create an instance of {@link Opus }
     * 
     */
    public Opus createOpus() {
        return new Opus();
    }

    /**
     * Create an instance of {@link Work }
     * 
     */
    public Work createWork() {
        return new Work();
    }

    /**
     * Create an instance of {@link StaffLayout }
     * 
     */
    public StaffLayout createStaffLayout() {
        return new StaffLayout();
    }

    /**
     * Create an instance of {@link Metronome }
     * 
     */
    public Metronome createMetronome() {
        return new Metronome();
    }

    /**
     * Create an instance of {@link Play }
     * 
     */
    public Play createPlay() {
        return new Play();
    }

    /**
     * Create an instance of {@link Rest }
     * 
     */
    public Rest createRest() {
        return new Rest();
    }

    /**
     * Create an instance of {@link Dynamics }
     * 
     */
    public Dynamics createDynamics() {
        return new Dynamics();
    }

    /**
     * Create an instance of {@link StrongAccent }
     * 
     */
    public StrongAccent createStrongAccent() {
        return new StrongAccent();
    }

    /**
     * Create an instance of {@link Feature }
     * 
     */
    public Feature createFeature() {
        return new Feature();
    }

    /**
     * Create an instance of {@link Appearance }
     * 
     */
    public Appearance createAppearance() {
        return new Appearance();
    }

    /**
     * Create an instance of {@link Bass }
     * 
     */
    public Bass createBass() {
        return new Bass();
    }

    /**
     * Create an instance of {@link Tuplet }
     * 
     */
    public Tuplet createTuplet() {
        return new Tuplet();
    }

    /**
     * Create an instance of {@link TypedText }
     * 
     */
    public TypedText createTypedText() {
        return new TypedText();
    }

    /**
     * Create an instance of {@link Wedge }
     * 
     */
    public Wedge createWedge() {
        return new Wedge();
    }

    /**
     * Create an instance of {@link MetronomeTuplet }
     * 
     */
    public MetronomeTuplet createMetronomeTuplet() {
        return new MetronomeTuplet();
    }

    /**
     * Create an instance of {@link TupletType }
     * 
     */
    public TupletType createTupletType() {
        return new TupletType();
    }

    /**
     * Create an instance of {@link Direction }
     * 
     */
    public Direction createDirection() {
        return new Direction();
    }

    /**
     * Create an instance of {@link MidiInstrument }
     * 
     */
    public MidiInstrument createMidiInstrument() {
        return new MidiInstrument();
    }

    /**
     * Create an instance of {@link TupletDot }
     * 
     */
    public TupletDot createTupletDot() {
        return new TupletDot();
    }

    /**
     * Create an instance of {@link DegreeValue }
     * 
     */
    public DegreeValue createDegreeValue() {
        return new DegreeValue();
    }

    /**
     * Create an instance of {@link Pitch }
     * 
     */
    public Pitch createPitch() {
        return new Pitch();
    }

    /**
     * Create an instance of {@link Slash }
     * 
     */
    public Slash createSlash() {
        return new Slash();
    }

    /**
     * Create an instance of {@link PageLayout }
     * 
     */
    public PageLayout createPageLayout() {
        return new PageLayout();
    }

    /**
     * Create an instance of {@link Hole }
     * 
     */
    public Hole createHole() {
        return new Hole();
    }

    /**
     * Create an instance of {@link AccidentalMark }
     * 
     */
    public AccidentalMark createAccidentalMark() {
        return new AccidentalMark();
    }

    /**
     * Create an instance of {@link Harmonic }
     * 
     */
    public Harmonic createHarmonic() {
        return new Harmonic();
    }

    /**
     * Create an instance of {@link PrincipalVoice }
     * 
     */
    public PrincipalVoice createPrincipalVoice() {
        return new PrincipalVoice();
    }

    /**
     * Create an instance of {@link Inversion }
     * 
     */
    public Inversion createInversion() {
        return new Inversion();
    }

    /**
     * Create an instance of {@link Miscellaneous }
     * 
     */
    public Miscellaneous createMiscellaneous() {
        return new Miscellaneous();
    }

    /**
     * Create an instance of {@link PartGroup }
     * 
     */
    public PartGroup createPartGroup() {
        return new PartGroup();
    }

    /**
     * Create an instance of {@link Encoding }
     * 
     */
    public Encoding createEncoding() {
        return new Encoding();
    }

    /**
     * Create an instance of {@link PartSymbol }
     * 
     */
    public PartSymbol createPartSymbol() {
        return new PartSymbol();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link HorizontalTurn }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "turn", scope = Ornaments.class)
    public JAXBElement<HorizontalTurn> createOrnamentsTurn(HorizontalTurn value) {
        // turn, delayed-turn, inverted-turn and delayed-inverted-turn all wrap HorizontalTurn. The
        // four are told apart only by the QName each factory uses.
        return new JAXBElement<HorizontalTurn>(_OrnamentsTurn_QNAME, HorizontalTurn.class, Ornaments.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Tremolo }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "tremolo", scope = Ornaments.class)
    public JAXBElement<Tremolo> createOrnamentsTremolo(Tremolo value) {
        // tremolo is declared only for the Ornaments scope in this factory.
        return new JAXBElement<Tremolo>(_OrnamentsTremolo_QNAME, Tremolo.class, Ornaments.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link WavyLine }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "wavy-line", scope = Ornaments.class)
    public JAXBElement<WavyLine> createOrnamentsWavyLine(WavyLine value) {
        // wavy-line wraps WavyLine within Ornaments.
        return new JAXBElement<WavyLine>(_OrnamentsWavyLine_QNAME, WavyLine.class, Ornaments.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EmptyTrillSound }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "shake", scope = Ornaments.class)
    public JAXBElement<EmptyTrillSound> createOrnamentsShake(EmptyTrillSound value) {
        // shake, trill-mark and vertical-turn all wrap EmptyTrillSound. Only the element name
        // tells them apart, so code that unwraps the value loses the ornament kind.
        return new JAXBElement<EmptyTrillSound>(_OrnamentsShake_QNAME, EmptyTrillSound.class, Ornaments.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AccidentalMark }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "accidental-mark", scope = Ornaments.class)
    public JAXBElement<AccidentalMark> createOrnamentsAccidentalMark(AccidentalMark value) {
        // accidental-mark inside Ornaments uses AccidentalMark. The scope restricts this
        // declaration to elements read or written under Ornaments.
        return new JAXBElement<AccidentalMark>(_OrnamentsAccidentalMark_QNAME, AccidentalMark.class, Ornaments.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EmptyTrillSound }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "trill-mark", scope = Ornaments.class)
    public JAXBElement<EmptyTrillSound> createOrnamentsTrillMark(EmptyTrillSound value) {
        // trill-mark shares its value type with shake and vertical-turn. The QName chosen here is
        // what makes the written element a trill-mark.
        return new JAXBElement<EmptyTrillSound>(_OrnamentsTrillMark_QNAME, EmptyTrillSound.class, Ornaments.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link HorizontalTurn }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "delayed-inverted-turn", scope = Ornaments.class)
    public JAXBElement<HorizontalTurn> createOrnamentsDelayedInvertedTurn(HorizontalTurn value) {
        // Same HorizontalTurn value type as turn. Only _OrnamentsDelayedInvertedTurn_QNAME marks
        // this as the delayed inverted form.
        return new JAXBElement<HorizontalTurn>(_OrnamentsDelayedInvertedTurn_QNAME, HorizontalTurn.class, Ornaments.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link HorizontalTurn }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "inverted-turn", scope = Ornaments.class)
    public JAXBElement<HorizontalTurn> createOrnamentsInvertedTurn(HorizontalTurn value) {
        // inverted-turn uses HorizontalTurn like the other horizontal turns. The name constant is
        // the only difference from createOrnamentsTurn.
        return new JAXBElement<HorizontalTurn>(_OrnamentsInvertedTurn_QNAME, HorizontalTurn.class, Ornaments.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PlacementText }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "other-ornament", scope = Ornaments.class)
    public JAXBElement<PlacementText> createOrnamentsOtherOrnament(PlacementText value) {
        // other-ornament wraps PlacementText, the same type other-articulation, pluck, tap and
        // other-technical use. The scope class and name keep them distinct.
        return new JAXBElement<PlacementText>(_OrnamentsOtherOrnament_QNAME, PlacementText.class, Ornaments.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Mordent }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "mordent", scope = Ornaments.class)
    public JAXBElement<Mordent> createOrnamentsMordent(Mordent value) {
        // mordent and inverted-mordent share the Mordent value type. The QName alone decides which
        // of the two is written.
        return new JAXBElement<Mordent>(_OrnamentsMordent_QNAME, Mordent.class, Ornaments.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EmptyTrillSound }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "vertical-turn", scope = Ornaments.class)
    public JAXBElement<EmptyTrillSound> createOrnamentsVerticalTurn(EmptyTrillSound value) {
        // vertical-turn wraps EmptyTrillSound, not HorizontalTurn, unlike the other turns in this
        // scope. Passing a HorizontalTurn will not compile.
        return new JAXBElement<EmptyTrillSound>(_OrnamentsVerticalTurn_QNAME, EmptyTrillSound.class, Ornaments.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Mordent }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "inverted-mordent", scope = Ornaments.class)
    public JAXBElement<Mordent> createOrnamentsInvertedMordent(Mordent value) {
        // Same Mordent type as mordent. Swapping the constant here would silently turn every
        // inverted mordent into a plain one.
        return new JAXBElement<Mordent>(_OrnamentsInvertedMordent_QNAME, Mordent.class, Ornaments.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EmptyPlacement }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "schleifer", scope = Ornaments.class)
    public JAXBElement<EmptyPlacement> createOrnamentsSchleifer(EmptyPlacement value) {
        // schleifer wraps EmptyPlacement, the same type many Articulations and Technical entries
        // and Note's dot use. The Ornaments scope passed here keeps this declaration separate from
        // those.
        return new JAXBElement<EmptyPlacement>(_OrnamentsSchleifer_QNAME, EmptyPlacement.class, Ornaments.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link HorizontalTurn }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "delayed-turn", scope = Ornaments.class)
    public JAXBElement<HorizontalTurn> createOrnamentsDelayedTurn(HorizontalTurn value) {
        // delayed-turn completes the four HorizontalTurn ornaments. A HorizontalTurn value reads
        // back as whichever of the four names wrapped it.
        return new JAXBElement<HorizontalTurn>(_OrnamentsDelayedTurn_QNAME, HorizontalTurn.class, Ornaments.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Empty }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "pppp", scope = Dynamics.class)
    public JAXBElement<Empty> createDynamicsPppp(Empty value) {
        // The Empty value carries no data. Which marking is meant lives only in the QName, so keep
        // the JAXBElement itself, not its value, wherever the marking must survive.
        return new JAXBElement<Empty>(_DynamicsPppp_QNAME, Empty.class, Dynamics.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Empty }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "fz", scope = Dynamics.class)
    public JAXBElement<Empty> createDynamicsFz(Empty value) {
        // fz is an Empty flag like the other Dynamics names; its presence is the whole meaning.
        return new JAXBElement<Empty>(_DynamicsFz_QNAME, Empty.class, Dynamics.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Empty }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "f", scope = Dynamics.class)
    public JAXBElement<Empty> createDynamicsF(Empty value) {
        return new JAXBElement<Empty>(_DynamicsF_QNAME, Empty.class, Dynamics.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Empty }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "sfpp", scope = Dynamics.class)
    public JAXBElement<Empty> createDynamicsSfpp(Empty value) {
        // sfpp, like every combined marking here, is a single element name, not a combination of
        // sf and pp elements.
        return new JAXBElement<Empty>(_DynamicsSfpp_QNAME, Empty.class, Dynamics.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Empty }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "rfz", scope = Dynamics.class)
    public JAXBElement<Empty> createDynamicsRfz(Empty value) {
        return new JAXBElement<Empty>(_DynamicsRfz_QNAME, Empty.class, Dynamics.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Empty }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "mp", scope = Dynamics.class)
    public JAXBElement<Empty> createDynamicsMp(Empty value) {
        return new JAXBElement<Empty>(_DynamicsMp_QNAME, Empty.class, Dynamics.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link java.lang.String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "other-dynamics", scope = Dynamics.class)
    public JAXBElement<java.lang.String> createDynamicsOtherDynamics(java.lang.String value) {
        // other-dynamics is the one Dynamics entry that holds text. It names java.lang.String in
        // full because the bare name String in this file means the package type used by the
        // Technical string element.
        return new JAXBElement<java.lang.String>(_DynamicsOtherDynamics_QNAME, java.lang.String.class, Dynamics.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Empty }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "ppppp", scope = Dynamics.class)
    public JAXBElement<Empty> createDynamicsPpppp(Empty value) {
        // The p-series runs from p to pppppp as separate names. Each has its own constant, and
        // there is no count field that could express more p's.
        return new JAXBElement<Empty>(_DynamicsPpppp_QNAME, Empty.class, Dynamics.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Empty }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "sffz", scope = Dynamics.class)
    public JAXBElement<Empty> createDynamicsSffz(Empty value) {
        // sffz, sfz and sf are three separate names; nothing here relates one to another.
        return new JAXBElement<Empty>(_DynamicsSffz_QNAME, Empty.class, Dynamics.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Empty }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "ppp", scope = Dynamics.class)
    public JAXBElement<Empty> createDynamicsPpp(Empty value) {
        return new JAXBElement<Empty>(_DynamicsPpp_QNAME, Empty.class, Dynamics.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Empty }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "ffffff", scope = Dynamics.class)
    public JAXBElement<Empty> createDynamicsFfffff(Empty value) {
        // The f-series likewise runs from f to ffffff as distinct element names, each wrapping
        // Empty.
        return new JAXBElement<Empty>(_DynamicsFfffff_QNAME, Empty.class, Dynamics.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Empty }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "sf", scope = Dynamics.class)
    public JAXBElement<Empty> createDynamicsSf(Empty value) {
        return new JAXBElement<Empty>(_DynamicsSf_QNAME, Empty.class, Dynamics.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Empty }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "rf", scope = Dynamics.class)
    public JAXBElement<Empty> createDynamicsRf(Empty value) {
        // rf and rfz are distinct Empty-valued names in the Dynamics scope.
        return new JAXBElement<Empty>(_DynamicsRf_QNAME, Empty.class, Dynamics.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Empty }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "sfz", scope = Dynamics.class)
    public JAXBElement<Empty> createDynamicsSfz(Empty value) {
        return new JAXBElement<Empty>(_DynamicsSfz_QNAME, Empty.class, Dynamics.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Empty }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "fff", scope = Dynamics.class)
    public JAXBElement<Empty> createDynamicsFff(Empty value) {
        return new JAXBElement<Empty>(_DynamicsFff_QNAME, Empty.class, Dynamics.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Empty }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "ff", scope = Dynamics.class)
    public JAXBElement<Empty> createDynamicsFf(Empty value) {
        return new JAXBElement<Empty>(_DynamicsFf_QNAME, Empty.class, Dynamics.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Empty }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "pppppp", scope = Dynamics.class)
    public JAXBElement<Empty> createDynamicsPppppp(Empty value) {
        return new JAXBElement<Empty>(_DynamicsPppppp_QNAME, Empty.class, Dynamics.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Empty }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "p", scope = Dynamics.class)
    public JAXBElement<Empty> createDynamicsP(Empty value) {
        return new JAXBElement<Empty>(_DynamicsP_QNAME, Empty.class, Dynamics.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Empty }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "sfp", scope = Dynamics.class)
    public JAXBElement<Empty> createDynamicsSfp(Empty value) {
        // sfp and sfpp are separate names with separate constants.
        return new JAXBElement<Empty>(_DynamicsSfp_QNAME, Empty.class, Dynamics.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Empty }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "mf", scope = Dynamics.class)
    public JAXBElement<Empty> createDynamicsMf(Empty value) {
        // mf and mp wrap Empty and differ only by QName.
        return new JAXBElement<Empty>(_DynamicsMf_QNAME, Empty.class, Dynamics.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Empty }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "pp", scope = Dynamics.class)
    public JAXBElement<Empty> createDynamicsPp(Empty value) {
        return new JAXBElement<Empty>(_DynamicsPp_QNAME, Empty.class, Dynamics.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Empty }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "fffff", scope = Dynamics.class)
    public JAXBElement<Empty> createDynamicsFffff(Empty value) {
        return new JAXBElement<Empty>(_DynamicsFffff_QNAME, Empty.class, Dynamics.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Empty }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "ffff", scope = Dynamics.class)
    public JAXBElement<Empty> createDynamicsFfff(Empty value) {
        return new JAXBElement<Empty>(_DynamicsFfff_QNAME, Empty.class, Dynamics.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Empty }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "fp", scope = Dynamics.class)
    public JAXBElement<Empty> createDynamicsFp(Empty value) {
        // fp wraps Empty like the rest of the series.
        return new JAXBElement<Empty>(_DynamicsFp_QNAME, Empty.class, Dynamics.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Empty }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "laughing", scope = Lyric.class)
    public JAXBElement<Empty> createLyricLaughing(Empty value) {
        // laughing, end-line, end-paragraph and humming under Lyric all wrap Empty. Their presence
        // is the only information they carry.
        return new JAXBElement<Empty>(_LyricLaughing_QNAME, Empty.class, Lyric.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TextElementData }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "text", scope = Lyric.class)
    public JAXBElement<TextElementData> createLyricText(TextElementData value) {
        // text under Lyric wraps TextElementData, not a plain string, so formatting attributes
        // travel with the syllable.
        return new JAXBElement<TextElementData>(_LyricText_QNAME, TextElementData.class, Lyric.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Level }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "level", scope = Lyric.class)
    public JAXBElement<Level> createLyricLevel(Level value) {
        // This level declaration is scoped to Lyric. Its QName constant is also used for Note's
        // level, so the two must keep the same local name.
        return new JAXBElement<Level>(_LyricLevel_QNAME, Level.class, Lyric.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Syllabic }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "syllabic", scope = Lyric.class)
    public JAXBElement<Syllabic> createLyricSyllabic(Syllabic value) {
        // syllabic wraps the Syllabic type.
        return new JAXBElement<Syllabic>(_LyricSyllabic_QNAME, Syllabic.class, Lyric.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Extend }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "extend", scope = Lyric.class)
    public JAXBElement<Extend> createLyricExtend(Extend value) {
        // extend wraps Extend; the same Extend class can be built without a wrapper through
        // createExtend().
        return new JAXBElement<Extend>(_LyricExtend_QNAME, Extend.class, Lyric.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FormattedText }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "footnote", scope = Lyric.class)
    public JAXBElement<FormattedText> createLyricFootnote(FormattedText value) {
        // Lyric's footnote uses FormattedText and shares its QName constant with Note's footnote.
        return new JAXBElement<FormattedText>(_LyricFootnote_QNAME, FormattedText.class, Lyric.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TextFontColor }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "elision", scope = Lyric.class)
    public JAXBElement<TextFontColor> createLyricElision(TextFontColor value) {
        // elision wraps TextFontColor, unlike text, which uses TextElementData.
        return new JAXBElement<TextFontColor>(_LyricElision_QNAME, TextFontColor.class, Lyric.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Empty }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "end-line", scope = Lyric.class)
    public JAXBElement<Empty> createLyricEndLine(Empty value) {
        // end-line is a presence-only Empty flag within Lyric.
        return new JAXBElement<Empty>(_LyricEndLine_QNAME, Empty.class, Lyric.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Empty }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "end-paragraph", scope = Lyric.class)
    public JAXBElement<Empty> createLyricEndParagraph(Empty value) {
        // end-paragraph is a presence-only Empty flag within Lyric.
        return new JAXBElement<Empty>(_LyricEndParagraph_QNAME, Empty.class, Lyric.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Empty }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "humming", scope = Lyric.class)
    public JAXBElement<Empty> createLyricHumming(Empty value) {
        // humming is a presence-only Empty flag within Lyric.
        return new JAXBElement<Empty>(_LyricHumming_QNAME, Empty.class, Lyric.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link java.lang.String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "beats", scope = Time.class)
    public JAXBElement<java.lang.String> createTimeBeats(java.lang.String value) {
        // beats is typed as text, so nothing here parses it as a number or checks it. Its QName is
        // shared with Interchangeable's beats.
        return new JAXBElement<java.lang.String>(_TimeBeats_QNAME, java.lang.String.class, Time.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link java.lang.String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "beat-type", scope = Time.class)
    public JAXBElement<java.lang.String> createTimeBeatType(java.lang.String value) {
        // beat-type is text as well, with no check that it matches a beats value. Its QName is
        // shared with Interchangeable's beat-type.
        return new JAXBElement<java.lang.String>(_TimeBeatType_QNAME, java.lang.String.class, Time.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EmptyPlacement }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "unstress", scope = Articulations.class)
    public JAXBElement<EmptyPlacement> createArticulationsUnstress(EmptyPlacement value) {
        // unstress, tenuto, caesura, stress, detached-legato, staccatissimo, accent, staccato and
        // spiccato all wrap EmptyPlacement. In this scope only the element name separates them.
        return new JAXBElement<EmptyPlacement>(_ArticulationsUnstress_QNAME, EmptyPlacement.class, Articulations.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EmptyPlacement }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "tenuto", scope = Articulations.class)
    public JAXBElement<EmptyPlacement> createArticulationsTenuto(EmptyPlacement value) {
        // tenuto shares EmptyPlacement with the other plain articulations.
        return new JAXBElement<EmptyPlacement>(_ArticulationsTenuto_QNAME, EmptyPlacement.class, Articulations.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link StrongAccent }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "strong-accent", scope = Articulations.class)
    public JAXBElement<StrongAccent> createArticulationsStrongAccent(StrongAccent value) {
        // strong-accent wraps StrongAccent rather than EmptyPlacement, so it cannot take the same
        // value object as accent.
        return new JAXBElement<StrongAccent>(_ArticulationsStrongAccent_QNAME, StrongAccent.class, Articulations.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EmptyLine }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "doit", scope = Articulations.class)
    public JAXBElement<EmptyLine> createArticulationsDoit(EmptyLine value) {
        // doit, falloff, plop and scoop share EmptyLine. The QName decides which of the four is
        // written.
        return new JAXBElement<EmptyLine>(_ArticulationsDoit_QNAME, EmptyLine.class, Articulations.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EmptyLine }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "falloff", scope = Articulations.class)
    public JAXBElement<EmptyLine> createArticulationsFalloff(EmptyLine value) {
        // falloff shares EmptyLine with doit, plop and scoop.
        return new JAXBElement<EmptyLine>(_ArticulationsFalloff_QNAME, EmptyLine.class, Articulations.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EmptyPlacement }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "caesura", scope = Articulations.class)
    public JAXBElement<EmptyPlacement> createArticulationsCaesura(EmptyPlacement value) {
        // caesura is an EmptyPlacement articulation; only its name distinguishes it.
        return new JAXBElement<EmptyPlacement>(_ArticulationsCaesura_QNAME, EmptyPlacement.class, Articulations.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EmptyPlacement }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "stress", scope = Articulations.class)
    public JAXBElement<EmptyPlacement> createArticulationsStress(EmptyPlacement value) {
        // stress and unstress share a type and differ only in QName.
        return new JAXBElement<EmptyPlacement>(_ArticulationsStress_QNAME, EmptyPlacement.class, Articulations.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EmptyPlacement }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "detached-legato", scope = Articulations.class)
    public JAXBElement<EmptyPlacement> createArticulationsDetachedLegato(EmptyPlacement value) {
        // detached-legato shares EmptyPlacement with the plain articulations.
        return new JAXBElement<EmptyPlacement>(_ArticulationsDetachedLegato_QNAME, EmptyPlacement.class, Articulations.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EmptyLine }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "plop", scope = Articulations.class)
    public JAXBElement<EmptyLine> createArticulationsPlop(EmptyLine value) {
        // plop shares EmptyLine with doit, falloff and scoop.
        return new JAXBElement<EmptyLine>(_ArticulationsPlop_QNAME, EmptyLine.class, Articulations.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EmptyLine }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "scoop", scope = Articulations.class)
    public JAXBElement<EmptyLine> createArticulationsScoop(EmptyLine value) {
        // scoop shares EmptyLine with doit, falloff and plop.
        return new JAXBElement<EmptyLine>(_ArticulationsScoop_QNAME, EmptyLine.class, Articulations.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EmptyPlacement }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "staccatissimo", scope = Articulations.class)
    public JAXBElement<EmptyPlacement> createArticulationsStaccatissimo(EmptyPlacement value) {
        // staccatissimo shares EmptyPlacement with staccato and spiccato.
        return new JAXBElement<EmptyPlacement>(_ArticulationsStaccatissimo_QNAME, EmptyPlacement.class, Articulations.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PlacementText }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "other-articulation", scope = Articulations.class)
    public JAXBElement<PlacementText> createArticulationsOtherArticulation(PlacementText value) {
        // other-articulation wraps PlacementText, the same type used by other-ornament and
        // other-technical.
        return new JAXBElement<PlacementText>(_ArticulationsOtherArticulation_QNAME, PlacementText.class, Articulations.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BreathMark }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "breath-mark", scope = Articulations.class)
    public JAXBElement<BreathMark> createArticulationsBreathMark(BreathMark value) {
        // breath-mark wraps BreathMark within Articulations.
        return new JAXBElement<BreathMark>(_ArticulationsBreathMark_QNAME, BreathMark.class, Articulations.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EmptyPlacement }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "accent", scope = Articulations.class)
    public JAXBElement<EmptyPlacement> createArticulationsAccent(EmptyPlacement value) {
        // accent wraps EmptyPlacement, while strong-accent has its own StrongAccent type.
        return new JAXBElement<EmptyPlacement>(_ArticulationsAccent_QNAME, EmptyPlacement.class, Articulations.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EmptyPlacement }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "staccato", scope = Articulations.class)
    public JAXBElement<EmptyPlacement> createArticulationsStaccato(EmptyPlacement value) {
        // staccato shares EmptyPlacement with staccatissimo and spiccato.
        return new JAXBElement<EmptyPlacement>(_ArticulationsStaccato_QNAME, EmptyPlacement.class, Articulations.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EmptyPlacement }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "spiccato", scope = Articulations.class)
    public JAXBElement<EmptyPlacement> createArticulationsSpiccato(EmptyPlacement value) {
        // spiccato is the last EmptyPlacement articulation in this scope.
        return new JAXBElement<EmptyPlacement>(_ArticulationsSpiccato_QNAME, EmptyPlacement.class, Articulations.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EmptyPlacement }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "double-tongue", scope = Technical.class)
    public JAXBElement<EmptyPlacement> createTechnicalDoubleTongue(EmptyPlacement value) {
        // double-tongue and triple-tongue both wrap EmptyPlacement and differ only by name.
        return new JAXBElement<EmptyPlacement>(_TechnicalDoubleTongue_QNAME, EmptyPlacement.class, Technical.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link HeelToe }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "toe", scope = Technical.class)
    public JAXBElement<HeelToe> createTechnicalToe(HeelToe value) {
        // toe and heel both wrap HeelToe. The element name, not the value, decides which one is
        // written.
        return new JAXBElement<HeelToe>(_TechnicalToe_QNAME, HeelToe.class, Technical.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Fret }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "fret", scope = Technical.class)
    public JAXBElement<Fret> createTechnicalFret(Fret value) {
        // fret wraps Fret, a class that can also be created on its own through createFret().
        return new JAXBElement<Fret>(_TechnicalFret_QNAME, Fret.class, Technical.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Arrow }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "arrow", scope = Technical.class)
    public JAXBElement<Arrow> createTechnicalArrow(Arrow value) {
        return new JAXBElement<Arrow>(_TechnicalArrow_QNAME, Arrow.class, Technical.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link HeelToe }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "heel", scope = Technical.class)
    public JAXBElement<HeelToe> createTechnicalHeel(HeelToe value) {
        // heel uses the same HeelToe type as toe, so a HeelToe value reads back as whichever name
        // wrapped it.
        return new JAXBElement<HeelToe>(_TechnicalHeel_QNAME, HeelToe.class, Technical.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Bend }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "bend", scope = Technical.class)
    public JAXBElement<Bend> createTechnicalBend(Bend value) {
        return new JAXBElement<Bend>(_TechnicalBend_QNAME, Bend.class, Technical.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PlacementText }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "pluck", scope = Technical.class)
    public JAXBElement<PlacementText> createTechnicalPluck(PlacementText value) {
        // pluck wraps PlacementText, as do tap and other-technical in this scope.
        return new JAXBElement<PlacementText>(_TechnicalPluck_QNAME, PlacementText.class, Technical.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Fingering }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "fingering", scope = Technical.class)
    public JAXBElement<Fingering> createTechnicalFingering(Fingering value) {
        // fingering wraps Fingering within Technical.
        return new JAXBElement<Fingering>(_TechnicalFingering_QNAME, Fingering.class, Technical.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Handbell }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "handbell", scope = Technical.class)
    public JAXBElement<Handbell> createTechnicalHandbell(Handbell value) {
        return new JAXBElement<Handbell>(_TechnicalHandbell_QNAME, Handbell.class, Technical.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EmptyPlacement }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "thumb-position", scope = Technical.class)
    public JAXBElement<EmptyPlacement> createTechnicalThumbPosition(EmptyPlacement value) {
        // thumb-position, snap-pizzicato, up-bow, down-bow, open-string, stopped and fingernails
        // all wrap EmptyPlacement within Technical.
        return new JAXBElement<EmptyPlacement>(_TechnicalThumbPosition_QNAME, EmptyPlacement.class, Technical.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EmptyPlacement }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "snap-pizzicato", scope = Technical.class)
    public JAXBElement<EmptyPlacement> createTechnicalSnapPizzicato(EmptyPlacement value) {
        // snap-pizzicato shares EmptyPlacement with the other Technical flags.
        return new JAXBElement<EmptyPlacement>(_TechnicalSnapPizzicato_QNAME, EmptyPlacement.class, Technical.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EmptyPlacement }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "up-bow", scope = Technical.class)
    public JAXBElement<EmptyPlacement> createTechnicalUpBow(EmptyPlacement value) {
        // up-bow and down-bow share EmptyPlacement and differ only in QName.
        return new JAXBElement<EmptyPlacement>(_TechnicalUpBow_QNAME, EmptyPlacement.class, Technical.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link HammerOnPullOff }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "hammer-on", scope = Technical.class)
    public JAXBElement<HammerOnPullOff> createTechnicalHammerOn(HammerOnPullOff value) {
        // hammer-on and pull-off share HammerOnPullOff. Only the QName records which of the two a
        // value stands for.
        return new JAXBElement<HammerOnPullOff>(_TechnicalHammerOn_QNAME, HammerOnPullOff.class, Technical.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EmptyPlacement }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "open-string", scope = Technical.class)
    public JAXBElement<EmptyPlacement> createTechnicalOpenString(EmptyPlacement value) {
        // open-string shares EmptyPlacement with the other Technical flags.
        return new JAXBElement<EmptyPlacement>(_TechnicalOpenString_QNAME, EmptyPlacement.class, Technical.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EmptyPlacement }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "stopped", scope = Technical.class)
    public JAXBElement<EmptyPlacement> createTechnicalStopped(EmptyPlacement value) {
        // stopped shares EmptyPlacement with the other Technical flags.
        return new JAXBElement<EmptyPlacement>(_TechnicalStopped_QNAME, EmptyPlacement.class, Technical.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EmptyPlacement }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "fingernails", scope = Technical.class)
    public JAXBElement<EmptyPlacement> createTechnicalFingernails(EmptyPlacement value) {
        // fingernails shares EmptyPlacement with the other Technical flags.
        return new JAXBElement<EmptyPlacement>(_TechnicalFingernails_QNAME, EmptyPlacement.class, Technical.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link HammerOnPullOff }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "pull-off", scope = Technical.class)
    public JAXBElement<HammerOnPullOff> createTechnicalPullOff(HammerOnPullOff value) {
        // pull-off uses the same HammerOnPullOff type as hammer-on.
        return new JAXBElement<HammerOnPullOff>(_TechnicalPullOff_QNAME, HammerOnPullOff.class, Technical.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "string", scope = Technical.class)
    public JAXBElement<String> createTechnicalString(String value) {
        // The string element under Technical carries the package's String type, so both the
        // declared class and the value resolve to it here. A java.lang.String will not compile as
        // the argument; build the value with createString() instead.
        return new JAXBElement<String>(_TechnicalString_QNAME, String.class, Technical.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EmptyPlacement }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "triple-tongue", scope = Technical.class)
    public JAXBElement<EmptyPlacement> createTechnicalTripleTongue(EmptyPlacement value) {
        // triple-tongue shares EmptyPlacement with double-tongue.
        return new JAXBElement<EmptyPlacement>(_TechnicalTripleTongue_QNAME, EmptyPlacement.class, Technical.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Harmonic }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "harmonic", scope = Technical.class)
    public JAXBElement<Harmonic> createTechnicalHarmonic(Harmonic value) {
        // harmonic wraps Harmonic within Technical.
        return new JAXBElement<Harmonic>(_TechnicalHarmonic_QNAME, Harmonic.class, Technical.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PlacementText }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "tap", scope = Technical.class)
    public JAXBElement<PlacementText> createTechnicalTap(PlacementText value) {
        // tap shares PlacementText with pluck and other-technical.
        return new JAXBElement<PlacementText>(_TechnicalTap_QNAME, PlacementText.class, Technical.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PlacementText }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "other-technical", scope = Technical.class)
    public JAXBElement<PlacementText> createTechnicalOtherTechnical(PlacementText value) {
        // other-technical wraps PlacementText, the same type used for other-ornament and
        // other-articulation.
        return new JAXBElement<PlacementText>(_TechnicalOtherTechnical_QNAME, PlacementText.class, Technical.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EmptyPlacement }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "down-bow", scope = Technical.class)
    public JAXBElement<EmptyPlacement> createTechnicalDownBow(EmptyPlacement value) {
        // down-bow shares EmptyPlacement with up-bow.
        return new JAXBElement<EmptyPlacement>(_TechnicalDownBow_QNAME, EmptyPlacement.class, Technical.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Hole }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "hole", scope = Technical.class)
    public JAXBElement<Hole> createTechnicalHole(Hole value) {
        // hole wraps Hole within Technical; HoleClosed has its own no-argument factory.
        return new JAXBElement<Hole>(_TechnicalHole_QNAME, Hole.class, Technical.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PerMinute }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "per-minute", scope = Metronome.class)
    public JAXBElement<PerMinute> createMetronomePerMinute(PerMinute value) {
        // per-minute wraps PerMinute, not a number, so the tempo value is held inside that type.
        return new JAXBElement<PerMinute>(_MetronomePerMinute_QNAME, PerMinute.class, Metronome.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MetronomeNote }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "metronome-note", scope = Metronome.class)
    public JAXBElement<MetronomeNote> createMetronomeMetronomeNote(MetronomeNote value) {
        // metronome-note wraps MetronomeNote within Metronome.
        return new JAXBElement<MetronomeNote>(_MetronomeMetronomeNote_QNAME, MetronomeNote.class, Metronome.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Empty }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "beat-unit-dot", scope = Metronome.class)
    public JAXBElement<Empty> createMetronomeBeatUnitDot(Empty value) {
        // beat-unit-dot wraps Empty; each element carries presence only, and one call builds one
        // element.
        return new JAXBElement<Empty>(_MetronomeBeatUnitDot_QNAME, Empty.class, Metronome.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link java.lang.String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "beat-unit", scope = Metronome.class)
    public JAXBElement<java.lang.String> createMetronomeBeatUnit(java.lang.String value) {
        // beat-unit is plain text; no value is checked against a list here.
        return new JAXBElement<java.lang.String>(_MetronomeBeatUnit_QNAME, java.lang.String.class, Metronome.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link java.lang.String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "metronome-relation", scope = Metronome.class)
    public JAXBElement<java.lang.String> createMetronomeMetronomeRelation(java.lang.String value) {
        // metronome-relation is plain text and is not checked here.
        return new JAXBElement<java.lang.String>(_MetronomeMetronomeRelation_QNAME, java.lang.String.class, Metronome.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TimeModification }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "time-modification", scope = Note.class)
    public JAXBElement<TimeModification> createNoteTimeModification(TimeModification value) {
        // time-modification wraps TimeModification within Note.
        return new JAXBElement<TimeModification>(_NoteTimeModification_QNAME, TimeModification.class, Note.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link java.lang.String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "voice", scope = Note.class)
    public JAXBElement<java.lang.String> createNoteVoice(java.lang.String value) {
        // voice is text, not a number, so leading zeros or other forms are kept exactly as given.
        return new JAXBElement<java.lang.String>(_NoteVoice_QNAME, java.lang.String.class, Note.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Tie }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "tie", scope = Note.class)
    public JAXBElement<Tie> createNoteTie(Tie value) {
        // tie under Note wraps Tie, a different type from Tied, which has its own factory.
        return new JAXBElement<Tie>(_NoteTie_QNAME, Tie.class, Note.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Unpitched }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "unpitched", scope = Note.class)
    public JAXBElement<Unpitched> createNoteUnpitched(Unpitched value) {
        // unpitched wraps Unpitched within Note.
        return new JAXBElement<Unpitched>(_NoteUnpitched_QNAME, Unpitched.class, Note.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Play }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "play", scope = Note.class)
    public JAXBElement<Play> createNotePlay(Play value) {
        // play wraps Play within Note.
        return new JAXBElement<Play>(_NotePlay_QNAME, Play.class, Note.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Instrument }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "instrument", scope = Note.class)
    public JAXBElement<Instrument> createNoteInstrument(Instrument value) {
        // instrument wraps Instrument within Note.
        return new JAXBElement<Instrument>(_NoteInstrument_QNAME, Instrument.class, Note.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoteType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "type", scope = Note.class)
    public JAXBElement<NoteType> createNoteType(NoteType value) {
        // This overloads createNoteType(). The no-argument form returns a bare NoteType, while
        // this one wraps a given NoteType as the type element scoped to Note. A call with a single
        // null argument always selects this overload, since it is the only one with a parameter.
        return new JAXBElement<NoteType>(_NoteType_QNAME, NoteType.class, Note.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Empty }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "cue", scope = Note.class)
    public JAXBElement<Empty> createNoteCue(Empty value) {
        // cue wraps Empty; whether the element is present is its entire meaning.
        return new JAXBElement<Empty>(_NoteCue_QNAME, Empty.class, Note.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Empty }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "chord", scope = Note.class)
    public JAXBElement<Empty> createNoteChord(Empty value) {
        // chord wraps Empty and, like cue, carries presence only.
        return new JAXBElement<Empty>(_NoteChord_QNAME, Empty.class, Note.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EmptyPlacement }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "dot", scope = Note.class)
    public JAXBElement<EmptyPlacement> createNoteDot(EmptyPlacement value) {
        // dot wraps EmptyPlacement, the same type used by the plain articulations. The Note scope
        // and the dot name keep it apart from them.
        return new JAXBElement<EmptyPlacement>(_NoteDot_QNAME, EmptyPlacement.class, Note.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Grace }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "grace", scope = Note.class)
    public JAXBElement<Grace> createNoteGrace(Grace value) {
        // grace wraps Grace within Note.
        return new JAXBElement<Grace>(_NoteGrace_QNAME, Grace.class, Note.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigDecimal }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "duration", scope = Note.class)
    public JAXBElement<BigDecimal> createNoteDuration(BigDecimal value) {
        // duration is a BigDecimal. The value is stored as given; zero, negative or fractional
        // durations are not rejected here.
        return new JAXBElement<BigDecimal>(_NoteDuration_QNAME, BigDecimal.class, Note.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "staff", scope = Note.class)
    public JAXBElement<BigInteger> createNoteStaff(BigInteger value) {
        // staff is a BigInteger. No range check happens here, so zero or negative staff numbers
        // pass through.
        return new JAXBElement<BigInteger>(_NoteStaff_QNAME, BigInteger.class, Note.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Level }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "level", scope = Note.class)
    public JAXBElement<Level> createNoteLevel(Level value) {
        // Note's level reuses the Lyric level QName; a QName is only a namespace plus a local
        // name, so one instance serves both. Changing the local part of that constant renames
        // level under Lyric and under Note together.
        return new JAXBElement<Level>(_LyricLevel_QNAME, Level.class, Note.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Lyric }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "lyric", scope = Note.class)
    public JAXBElement<Lyric> createNoteLyric(Lyric value) {
        // lyric wraps Lyric within Note. The Lyric's own children use the Lyric-scoped
        // declarations above.
        return new JAXBElement<Lyric>(_NoteLyric_QNAME, Lyric.class, Note.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FormattedText }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "footnote", scope = Note.class)
    public JAXBElement<FormattedText> createNoteFootnote(FormattedText value) {
        // Note's footnote is written with the same QName as Lyric's footnote. The scope argument,
        // Note.class here, is what keeps this declaration apart from the Lyric one, and it must
        // match the scope in the annotation above.
        return new JAXBElement<FormattedText>(_LyricFootnote_QNAME, FormattedText.class, Note.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Notations }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "notations", scope = Note.class)
    public JAXBElement<Notations> createNoteNotations(Notations value) {
        // notations wraps Notations within Note.
        return new JAXBElement<Notations>(_NoteNotations_QNAME, Notations.class, Note.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Beam }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "beam", scope = Note.class)
    public JAXBElement<Beam> createNoteBeam(Beam value) {
        // beam wraps Beam within Note.
        return new JAXBElement<Beam>(_NoteBeam_QNAME, Beam.class, Note.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Rest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "rest", scope = Note.class)
    public JAXBElement<Rest> createNoteRest(Rest value) {
        // rest wraps Rest within Note.
        return new JAXBElement<Rest>(_NoteRest_QNAME, Rest.class, Note.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Accidental }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "accidental", scope = Note.class)
    public JAXBElement<Accidental> createNoteAccidental(Accidental value) {
        // accidental under Note wraps Accidental. accidental-mark under Ornaments uses
        // AccidentalMark, a different type.
        return new JAXBElement<Accidental>(_NoteAccidental_QNAME, Accidental.class, Note.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Notehead }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "notehead", scope = Note.class)
    public JAXBElement<Notehead> createNoteNotehead(Notehead value) {
        // notehead wraps Notehead within Note.
        return new JAXBElement<Notehead>(_NoteNotehead_QNAME, Notehead.class, Note.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Stem }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "stem", scope = Note.class)
    public JAXBElement<Stem> createNoteStem(Stem value) {
        // stem wraps Stem within Note.
        return new JAXBElement<Stem>(_NoteStem_QNAME, Stem.class, Note.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NoteheadText }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "notehead-text", scope = Note.class)
    public JAXBElement<NoteheadText> createNoteNoteheadText(NoteheadText value) {
        // notehead-text wraps NoteheadText within Note.
        return new JAXBElement<NoteheadText>(_NoteNoteheadText_QNAME, NoteheadText.class, Note.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Pitch }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "pitch", scope = Note.class)
    public JAXBElement<Pitch> createNotePitch(Pitch value) {
        // pitch wraps Pitch within Note.
        return new JAXBElement<Pitch>(_NotePitch_QNAME, Pitch.class, Note.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link java.lang.String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "beats", scope = Interchangeable.class)
    public JAXBElement<java.lang.String> createInterchangeableBeats(java.lang.String value) {
        // Interchangeable reuses the Time beats QName, so beats is written the same way inside
        // both parents. Editing that constant changes both; give Interchangeable its own constant
        // first if the two must ever differ.
        return new JAXBElement<java.lang.String>(_TimeBeats_QNAME, java.lang.String.class, Interchangeable.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link java.lang.String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "beat-type", scope = Interchangeable.class)
    public JAXBElement<java.lang.String> createInterchangeableBeatType(java.lang.String value) {
        // Shares the Time beat-type QName in the same way as beats above. Both elements are plain
        // text, and nothing here checks that they form a pair.
        return new JAXBElement<java.lang.String>(_TimeBeatType_QNAME, java.lang.String.class, Interchangeable.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link java.lang.String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "software", scope = Encoding.class)
    public JAXBElement<java.lang.String> createEncodingSoftware(java.lang.String value) {
        // software is plain text within Encoding.
        return new JAXBElement<java.lang.String>(_EncodingSoftware_QNAME, java.lang.String.class, Encoding.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Supports }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "supports", scope = Encoding.class)
    public JAXBElement<Supports> createEncodingSupports(Supports value) {
        // supports wraps Supports within Encoding.
        return new JAXBElement<Supports>(_EncodingSupports_QNAME, Supports.class, Encoding.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "encoding-date", scope = Encoding.class)
    public JAXBElement<XMLGregorianCalendar> createEncodingEncodingDate(XMLGregorianCalendar value) {
        // encoding-date wraps an XMLGregorianCalendar as given. Which date fields are set is left
        // to the caller, and nothing here checks them.
        return new JAXBElement<XMLGregorianCalendar>(_EncodingEncodingDate_QNAME, XMLGregorianCalendar.class, Encoding.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TypedText }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "encoder", scope = Encoding.class)
    public JAXBElement<TypedText> createEncodingEncoder(TypedText value) {
        // encoder wraps TypedText within Encoding.
        return new JAXBElement<TypedText>(_EncodingEncoder_QNAME, TypedText.class, Encoding.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link java.lang.String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "encoding-description", scope = Encoding.class)
    public JAXBElement<java.lang.String> createEncodingEncodingDescription(java.lang.String value) {
        // encoding-description is plain text and uses java.lang.String for the same reason as
        // other-dynamics.
        return new JAXBElement<java.lang.String>(_EncodingEncodingDescription_QNAME, java.lang.String.class, Encoding.class, value);
    }

}
