/*
 * Writes small sequence and MusicXML files into a per-test temporary folder, then opens and saves
 * them either directly through Solvalor_2's createSequence and writeOutputFile or by driving the
 * main window's File menu through FrameDriver. Results are compared through notes, which flattens
 * a sequence into pitch names grouped by chord, so two files agree when they give the same chords
 * with the same pitches in the same order. Tests that open a window rely on the After method
 * closing every window, so each test starts with none showing.
 */
package Solvalor.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JLabel;
import javax.swing.JScrollPane;

import org.jgraph.JGraph;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import Solvalor.Chord;
import Solvalor.Note;
import Solvalor.Sequence;
import Solvalor.Solvalor_2;
import Solvalor.sequenceItems.ChordItem;
import Solvalor.sequenceItems.LadderItem;

/**
 * Opening and saving every format, through Solvalor_2 and the main window's File menu.
 */
public class OpenSaveTest {

	/**
	 * Four chords at 480 ticks per quarter, each 960 ticks (two beats) long, starting at 0, 960,
	 * 1920 and 2880; the third, G B D F, is the only one of four notes, so the file holds 3+3+4+3
	 * = 13 notes in all.
	 */
	static final String SEQ = "! four chords\n0\tdivision 480\n0\ttimesig 4/4\n0\tkey C\n0\ttempo 120pm\n"
		+ "0\tnote C.0 960\n0\tnote E.0 960\n0\tnote G.0 960\n"
		+ "960\tnote F.0 960\n960\tnote A.0 960\n960\tnote C.1 960\n"
		+ "1920\tnote G.-1 960\n1920\tnote B.-1 960\n1920\tnote D.0 960\n1920\tnote F.0 960\n"
		+ "2880\tnote C.0 960\n2880\tnote E.0 960\n2880\tnote G.0 960\n";

	/**
	 * One part, P1, whose midi-instrument reuses the score-instrument's id; PARTWISE and TIMEWISE
	 * share it so both name the same part.
	 */
	static final String PART_LIST = "<part-list><score-part id=\"P1\"><part-name>Piano</part-name>"
		+ "<score-instrument id=\"P1-I1\"><instrument-name>Piano</instrument-name></score-instrument>"
		+ "<midi-instrument id=\"P1-I1\"><midi-channel>1</midi-channel><midi-program>1</midi-program></midi-instrument>"
		+ "</score-part></part-list>";
	/**
	 * With divisions 1 a duration of 2 is two quarters, so the stacked D F A fills the 2/4
	 * measure; the harmony element names D minor, which the test reads back as the first chord's
	 * tonicization.
	 */
	static final String MEASURE_1 = "<attributes><divisions>1</divisions><key><fifths>-1</fifths><mode>minor</mode></key>"
		+ "<time><beats>2</beats><beat-type>4</beat-type></time><clef><sign>G</sign><line>2</line></clef></attributes>"
		+ "<harmony><root><root-step>D</root-step></root><kind>minor</kind></harmony>"
		+ "<note><pitch><step>D</step><octave>4</octave></pitch><duration>2</duration><type>half</type></note>"
		+ "<note><chord/><pitch><step>F</step><octave>4</octave></pitch><duration>2</duration><type>half</type></note>"
		+ "<note><chord/><pitch><step>A</step><octave>4</octave></pitch><duration>2</duration><type>half</type></note>";
	/**
	 * C sharp (alter 1), E and A as one chord of duration 2 fill the second measure, so the score
	 * holds two chords: "D4 F4 A4 | C#4 E4 A4 | ".
	 */
	static final String MEASURE_2 = "<note><pitch><step>C</step><alter>1</alter><octave>4</octave></pitch><duration>2</duration><type>half</type></note>"
		+ "<note><chord/><pitch><step>E</step><octave>4</octave></pitch><duration>2</duration><type>half</type></note>"
		+ "<note><chord/><pitch><step>A</step><octave>4</octave></pitch><duration>2</duration><type>half</type></note>";
	/**
	 * Partwise nests the measures inside the part.
	 */
	static final String PARTWISE = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
		+ "<!DOCTYPE score-partwise PUBLIC \"-//Recordare//DTD MusicXML 3.0 Partwise//EN\" \"http://www.musicxml.org/dtds/partwise.dtd\">\n"
		+ "<score-partwise version=\"3.0\">" + PART_LIST + "<part id=\"P1\"><measure number=\"1\">" + MEASURE_1
		+ "</measure><measure number=\"2\">" + MEASURE_2 + "</measure></part></score-partwise>";
	/**
	 * Timewise nests the part inside each measure with the same measure contents, so it is
	 * expected to open to the same notes as PARTWISE.
	 */
	static final String TIMEWISE = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
		+ "<!DOCTYPE score-timewise PUBLIC \"-//Recordare//DTD MusicXML 3.0 Timewise//EN\" \"http://www.musicxml.org/dtds/timewise.dtd\">\n"
		+ "<score-timewise version=\"3.0\">" + PART_LIST + "<measure number=\"1\"><part id=\"P1\">" + MEASURE_1
		+ "</part></measure><measure number=\"2\"><part id=\"P1\">" + MEASURE_2 + "</part></measure></score-timewise>";

	/** A 3/4 piece in G major of four chords in two tracks, with no program line. */
	static final String TWO_TRACKS = "0\tdivision 480\n0\ttimesig 3/4\n0\tkey G\n"
		+ "0\ttrack 1\n0\tnote G.0 1440\n0\tnote B.0 1440\n1440\tnote D.0 1440\n2880\tnote B.0 1440\n4320\tnote G.0 1440\n"
		+ "0\ttrack 2\n0\tnote G.-1 1440\n1440\tnote D.-1 1440\n2880\tnote G.-1 1440\n4320\tnote G.-1 1440\n";

	/** The notes of a chord: the first without the chord element, the others with it. */
	static String chordNotes(int iDuration, String... saPitches) {
		// The string is empty only before the first pitch, so only the later notes get the chord
		// element; each pitch is read as a step letter and one octave digit, so chordNotes(1,
		// "D4", "F4") gives a D4 note without chord and an F4 note with it, both of duration 1.
		String s = "";
		for (String sPitch : saPitches)
			s += "<note>" + (s.isEmpty() ? "" : "<chord/>") + "<pitch><step>" + sPitch.charAt(0) + "</step><octave>"
				+ sPitch.charAt(1) + "</octave></pitch><duration>" + iDuration + "</duration></note>";
		return s;
	}

	/**
	 * Each test gets a fresh folder, removed after the test, for the files it writes and saves.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@After
	public void closeWindows() throws Exception {
		// Disposes the main window and any dialog left open, so no frame or dialog of one test is
		// found by the next.
		FrameDriver.closeAll();
	}

	/**
	 * Stores the text as UTF-8 under the folder root and returns the file, so a call can be nested
	 * straight into createSequence or a click.
	 */
	File write(String sName, String sText) throws Exception {
		File file = new File(folder.getRoot(), sName);
		Files.write(file.toPath(), sText.getBytes(StandardCharsets.UTF_8));
		return file;
	}

	/**
	 * Each note's pitch name is followed by a space and each chord by "| "; a sequence with no
	 * chords gives the empty string.
	 */
	static String notes(Sequence sequence) {
		String s = "";
		// getChords yields untyped elements, hence the cast to Chord.
		for (Object o : sequence.getChords()) {
			Vector<Note> vNotes = ((Chord) o).getNotes();
			for (Note note : vNotes)
				s += note.getPitchName() + " ";
			s += "| ";
		}
		return s;
	}

	@Test
	public void seqOpensAndSavesBackEqual() throws Exception {
		Solvalor_2 solvalor = new Solvalor_2();
		// createSequence returns the key under which the opened sequence is kept; getSequence and
		// writeOutputFile look it up by that key.
		String sKey = solvalor.createSequence(write("in.seq", SEQ).getPath());
		assertEquals(4, solvalor.getSequence(sKey).getChords().size());
		File out = new File(folder.getRoot(), "out.seq");
		solvalor.writeOutputFile(out.getPath(), sKey);
		String sKeyOut = solvalor.createSequence(out.getPath());
		// The first round trip is compared by pitches only.
		assertEquals(notes(solvalor.getSequence(sKey)), notes(solvalor.getSequence(sKeyOut)));
		File again = new File(folder.getRoot(), "again.seq");
		solvalor.writeOutputFile(again.getPath(), sKeyOut);
		// The second round trip compares text, after the multiline pattern drops every whole line
		// starting with "!", such as SEQ's first line; equality shows the written form no longer
		// changes once saved and reopened.
		assertEquals(new String(Files.readAllBytes(out.toPath())).replaceAll("(?m)^!.*\n", ""),
			new String(Files.readAllBytes(again.toPath())).replaceAll("(?m)^!.*\n", ""));
	}

	@Test
	public void partwiseAndTimewiseXmlOpenTheSameScore() throws Exception {
		Solvalor_2 solvalor = new Solvalor_2();
		Sequence partwise = solvalor.getSequence(solvalor.createSequence(write("p.xml", PARTWISE).getPath()));
		assertEquals(2, partwise.getChords().size());
		assertEquals("D4 F4 A4 | C#4 E4 A4 | ", notes(partwise));
		Chord first = (Chord) partwise.getChords().get(0);
		// The D comes from the harmony element of measure 1, not from the notes.
		assertEquals("D", first.getTonicization().getTonicNote().getCorrectlySpelledPitchClassName());
		Sequence timewise = solvalor.getSequence(solvalor.createSequence(write("t.xml", TIMEWISE).getPath()));
		// Timewise input must give the very same chord string as partwise input.
		assertEquals(notes(partwise), notes(timewise));
		// A 3/4 measure 2 after a measure of chord notes: its second chord still lies in measure 2.
		Sequence changed = solvalor.getSequence(solvalor.createSequence(write("m.xml", PARTWISE.replace(MEASURE_2,
			"<attributes><time><beats>3</beats><beat-type>4</beat-type></time></attributes>" + MEASURE_2 + chordNotes(1, "D4", "F4", "A4"))).getPath()));
		// With divisions 1, measure 1 spans beats 0 to 2 and the 3/4 measure 2 spans beats 2 to 5;
		// chord index 2 starts at beat 4 (measure 1 plus the two-beat C sharp chord), inside
		// measure 2, whereas a 2/4 measure 2 would have ended at beat 4.
		assertEquals(2, changed.getMeasureNumberOfTickValue(changed.getChord(2).getStartTime()));
	}

	@Test
	public void keyChangeHoldsForTheChordsAfterIt() throws Exception {
		Solvalor_2 solvalor = new Solvalor_2();
		// The replacement inserts "1920\tkey G" just before the first note of the third chord, so
		// the key change starts at that chord's tick.
		Sequence sequence = solvalor.getSequence(solvalor.createSequence(
			write("k.seq", SEQ.replace("1920\tnote G.-1", "1920\tkey G\n1920\tnote G.-1")).getPath()));
		// The chord at 960 precedes the change and keeps C; the chord at 1920 takes G.
		assertEquals("C", sequence.getChord(1).getKey().getTonicNote().getCorrectlySpelledPitchClassName());
		assertEquals("G", sequence.getChord(2).getKey().getTonicNote().getCorrectlySpelledPitchClassName());
	}

	@Test
	public void unknownExtensionIsRefused() throws Exception {
		// The content is valid SEQ text, so the null key rests on the .txt extension alone.
		assertNull(new Solvalor_2().createSequence(write("in.txt", SEQ).getPath()));
	}

	@Test
	public void chordAndLadderItemsTellHowTheirOffsetIsGiven() {
		ChordItem chordItem = new ChordItem(0, "c.seq", 480);
		// Before any pitch is set the chord item reports DEFAULT; setting a pitch name switches it
		// to PITCH.
		assertEquals(ChordItem.DEFAULT, chordItem.getOffsetInfo());
		chordItem.setPitch("E");
		assertEquals(ChordItem.PITCH, chordItem.getOffsetInfo());
		LadderItem ladderItem = new LadderItem(0, "l.seq", 480);
		// Setting a ladder item's pitch by number makes it report DEGREE.
		ladderItem.setPitch(2);
		assertEquals(LadderItem.DEGREE, ladderItem.getOffsetInfo());
	}

	@Test
	public void mxlSavedInNewFolderReopensWithAnalysis() throws Exception {
		// Removes a tmp folder under the working directory, so the save below runs without that
		// folder existing beforehand.
		deleteTree(new File("tmp"));
		JFrameSolvalor frame = FrameDriver.start();
		FrameDriver.click(FrameDriver.menuItem(frame, "File", "Open..."), write("in.seq", SEQ));
		assertNotNull(frame.m_sequence);
		File mxl = new File(folder.getRoot(), "saved.mxl");
		FrameDriver.click(FrameDriver.menuItem(frame, "File", "Save..."), mxl);
		assertTrue(mxl.length() > 0);
		// Clearing m_ks first means the assertNotNull after reopening shows that the reopen
		// computed it again instead of keeping the earlier value.
		frame.m_ks = null;
		FrameDriver.click(FrameDriver.menuItem(frame, "File", "Open..."), mxl);
		assertEquals(4, frame.m_sequence.getChords().size());
		assertNotNull(frame.m_ks);
		// The first temporary tonic is C, the key given in SEQ.
		assertEquals("C", frame.m_ks.getTemporaryTonic().get(0).getPitchClassName());
	}

	@Test
	public void secondFileOpensInTheLatticeWithItsOwnChordAndNoSelection() throws Exception {
		JFrameSolvalor frame = FrameDriver.start();
		// Selecting the diatonic lattice before any file is open makes it the view the open below
		// draws into.
		FrameDriver.click(FrameDriver.button(frame, "DL"), null);
		FrameDriver.click(FrameDriver.menuItem(frame, "File", "Open..."), write("in.seq", SEQ));
		JScrollPane pane = FrameDriver.field(frame, "jScrollPanejGraph");
		// One lattice chord cell for each of SEQ's four chords.
		assertEquals(4, ViewsTest.cellsOf((JGraph) pane.getViewport().getView(), DiatonicLatticeChordGraphCell.class).size());
		// A selected note bar is added by hand, so the later isEmpty shows that opening another
		// file clears the selection.
		frame.m_vSelectedPTGNoteBars.add(new NoteBarInfo((Note) frame.m_sequence.getChord(0).getNotes().get(0), 0, 0));

		FrameDriver.click(FrameDriver.menuItem(frame, "File", "Open..."), write("g.seq", TWO_TRACKS));
		// The key label shows G, the key of the second file.
		assertEquals("G:", ((JLabel) FrameDriver.field(frame, "jLabelKey")).getText());
		assertTrue(frame.m_vSelectedPTGNoteBars.isEmpty());
	}

	@Test
	public void saveProposesTheBaseNameAsMxlForTracksWithoutProgram() throws Exception {
		// Adds a key change to D at 2880, the third chord, so each part starts in G and changes
		// key halfway through.
		String sTwoTracks = TWO_TRACKS.replace("0\tkey G\n", "0\tkey G\n2880\tkey D\n");
		File seq = write("g.seq", sTwoTracks);
		JFrameSolvalor frame = FrameDriver.open(seq);
		String sNotes = notes(frame.m_sequence);
		// With no file given, the chooser's own proposed file is approved, as a user pressing its
		// button would do.
		FrameDriver.click(FrameDriver.menuItem(frame, "File", "Save..."), null);
		// The source .seq file must keep the exact text written, so the save went to another file.
		assertEquals(sTwoTracks, new String(Files.readAllBytes(seq.toPath()), StandardCharsets.UTF_8));
		// The proposed file is the base name of g.seq with the .mxl extension, in the same folder.
		File mxl = new File(folder.getRoot(), "g.mxl");
		assertTrue(mxl.length() > 0);
		// Each part starts in G and changes to D.
		String sXml = new String(Files.readAllBytes(new File(folder.getRoot(), "g.xml").toPath()), StandardCharsets.UTF_8);
		Matcher matcher = Pattern.compile("<fifths>(-?\\d+)</fifths>").matcher(sXml);
		String sFifths = "";
		while (matcher.find())
			sFifths += matcher.group(1);
		// Fifths 1 is G and 2 is D; two parts, each G then D, concatenated in document order give
		// "1212".
		assertEquals("1212", sFifths);
		FrameDriver.click(FrameDriver.menuItem(frame, "File", "Open..."), mxl);
		// Reopening the saved .mxl gives the same chords and pitches as the original .seq.
		assertEquals(sNotes, notes(frame.m_sequence));
	}

	@Test
	public void figuredBassOfChordNotesIsSavedAtItsChord() throws Exception {
		// One 4/4 measure of three chords with durations 1, 1 and 2: C E G in root position, G C E
		// with G in the bass, and E G C with E in the bass.
		String sMeasure = "<attributes><divisions>1</divisions><key><fifths>0</fifths><mode>major</mode></key>"
			+ "<time><beats>4</beats><beat-type>4</beat-type></time><clef><sign>G</sign><line>2</line></clef></attributes>"
			+ chordNotes(1, "C4", "E4", "G4") + chordNotes(1, "G3", "C4", "E4") + chordNotes(2, "E4", "G4", "C5");
		// Replaces measure 1 with the new measure and removes measure 2 with its opening tag,
		// leaving a score of one measure.
		JFrameSolvalor frame = FrameDriver.open(write("chords.xml",
			PARTWISE.replace(MEASURE_1, sMeasure).replace("</measure><measure number=\"2\">" + MEASURE_2, "")));
		String sFiguredBass = "";
		for (int i = 0; i < 3; i++)
			sFiguredBass += frame.m_sequence.getChord(i).getFiguredBassSymbol().trim() + "|";
		// Root position gives 5 over 3, the G-bass chord 6 over 4, the E-bass chord 6; each symbol
		// is trimmed and ended with "|".
		assertEquals("5\n3|6\n4|6|", sFiguredBass);
		File mxl = new File(folder.getRoot(), "chords.mxl");
		FrameDriver.click(FrameDriver.menuItem(frame, "File", "Save..."), mxl);
		FrameDriver.click(FrameDriver.menuItem(frame, "File", "Open..."), mxl);
		String sReopened = "";
		for (int i = 0; i < 3; i++)
			sReopened += frame.m_sequence.getChord(i).getFiguredBassSymbol().trim() + "|";
		// Saving as .mxl and reopening must give each chord the same figured bass symbol.
		assertEquals(sFiguredBass, sReopened);
	}

	static void deleteTree(File file) {
		// listFiles returns null for a plain file or a missing path, which ends the recursion
		// there; children go before their folder because a non-empty folder cannot be deleted, and
		// a failed delete is ignored.
		File[] children = file.listFiles();
		if (children != null)
			for (File child : children)
				deleteTree(child);
		file.delete();
	}
}
