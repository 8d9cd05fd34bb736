package Solvalor.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import Solvalor.Chord;
import Solvalor.Note;
import Solvalor.Sequence;
import Solvalor.Solvalor_2;

/**
 * Opening and saving every format, through Solvalor_2 and the main window's File menu.
 */
public class OpenSaveTest {

	static final String SEQ = "! four chords\n0\tdivision 480\n0\ttimesig 4/4\n0\tkey C\n0\ttempo 120\n"
		+ "0\tnote C.0 960\n0\tnote E.0 960\n0\tnote G.0 960\n"
		+ "960\tnote F.0 960\n960\tnote A.0 960\n960\tnote C.1 960\n"
		+ "1920\tnote G.-1 960\n1920\tnote B.-1 960\n1920\tnote D.0 960\n1920\tnote F.0 960\n"
		+ "2880\tnote C.0 960\n2880\tnote E.0 960\n2880\tnote G.0 960\n";

	static final String PART_LIST = "<part-list><score-part id=\"P1\"><part-name>Piano</part-name>"
		+ "<score-instrument id=\"P1-I1\"><instrument-name>Piano</instrument-name></score-instrument>"
		+ "<midi-instrument id=\"P1-I1\"><midi-channel>1</midi-channel><midi-program>1</midi-program></midi-instrument>"
		+ "</score-part></part-list>";
	static final String MEASURE_1 = "<attributes><divisions>1</divisions><key><fifths>-1</fifths><mode>minor</mode></key>"
		+ "<time><beats>2</beats><beat-type>4</beat-type></time><clef><sign>G</sign><line>2</line></clef></attributes>"
		+ "<harmony><root><root-step>D</root-step></root><kind>minor</kind></harmony>"
		+ "<note><pitch><step>D</step><octave>4</octave></pitch><duration>2</duration><type>half</type></note>"
		+ "<note><chord/><pitch><step>F</step><octave>4</octave></pitch><duration>2</duration><type>half</type></note>"
		+ "<note><chord/><pitch><step>A</step><octave>4</octave></pitch><duration>2</duration><type>half</type></note>";
	static final String MEASURE_2 = "<note><pitch><step>C</step><alter>1</alter><octave>4</octave></pitch><duration>2</duration><type>half</type></note>"
		+ "<note><chord/><pitch><step>E</step><octave>4</octave></pitch><duration>2</duration><type>half</type></note>"
		+ "<note><chord/><pitch><step>A</step><octave>4</octave></pitch><duration>2</duration><type>half</type></note>";
	static final String PARTWISE = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
		+ "<!DOCTYPE score-partwise PUBLIC \"-//Recordare//DTD MusicXML 3.0 Partwise//EN\" \"http://www.musicxml.org/dtds/partwise.dtd\">\n"
		+ "<score-partwise version=\"3.0\">" + PART_LIST + "<part id=\"P1\"><measure number=\"1\">" + MEASURE_1
		+ "</measure><measure number=\"2\">" + MEASURE_2 + "</measure></part></score-partwise>";
	static final String TIMEWISE = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
		+ "<!DOCTYPE score-timewise PUBLIC \"-//Recordare//DTD MusicXML 3.0 Timewise//EN\" \"http://www.musicxml.org/dtds/timewise.dtd\">\n"
		+ "<score-timewise version=\"3.0\">" + PART_LIST + "<measure number=\"1\"><part id=\"P1\">" + MEASURE_1
		+ "</part></measure><measure number=\"2\"><part id=\"P1\">" + MEASURE_2 + "</part></measure></score-timewise>";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@After
	public void closeWindows() throws Exception {
		FrameDriver.closeAll();
	}

	File write(String sName, String sText) throws Exception {
		File file = new File(folder.getRoot(), sName);
		Files.write(file.toPath(), sText.getBytes(StandardCharsets.UTF_8));
		return file;
	}

	static String notes(Sequence sequence) {
		String s = "";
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
		String sKey = solvalor.createSequence(write("in.seq", SEQ).getPath());
		assertEquals(4, solvalor.getSequence(sKey).getChords().size());
		File out = new File(folder.getRoot(), "out.seq");
		solvalor.writeOutputFile(out.getPath(), sKey);
		String sKeyOut = solvalor.createSequence(out.getPath());
		assertEquals(notes(solvalor.getSequence(sKey)), notes(solvalor.getSequence(sKeyOut)));
		File again = new File(folder.getRoot(), "again.seq");
		solvalor.writeOutputFile(again.getPath(), sKeyOut);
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
		assertEquals("D", first.getTonicization().getTonicNote().getCorrectlySpelledPitchClassName());
		Sequence timewise = solvalor.getSequence(solvalor.createSequence(write("t.xml", TIMEWISE).getPath()));
		assertEquals(notes(partwise), notes(timewise));
	}

	@Test
	public void unknownExtensionIsRefused() throws Exception {
		assertNull(new Solvalor_2().createSequence(write("in.txt", SEQ).getPath()));
	}

	@Test
	public void mxlSavedInNewFolderReopensWithAnalysis() throws Exception {
		deleteTree(new File("tmp"));
		JFrameSolvalor frame = FrameDriver.start();
		FrameDriver.click(FrameDriver.menuItem(frame, "File", "Open..."), write("in.seq", SEQ));
		assertNotNull(frame.m_sequence);
		File mxl = new File(folder.getRoot(), "saved.mxl");
		FrameDriver.click(FrameDriver.menuItem(frame, "File", "Save..."), mxl);
		assertTrue(mxl.length() > 0);
		frame.m_ks = null;
		FrameDriver.click(FrameDriver.menuItem(frame, "File", "Open..."), mxl);
		assertEquals(4, frame.m_sequence.getChords().size());
		assertNotNull(frame.m_ks);
		assertEquals("C", frame.m_ks.getTemporaryTonic().get(0).getPitchClassName());
	}

	static void deleteTree(File file) {
		File[] children = file.listFiles();
		if (children != null)
			for (File child : children)
				deleteTree(child);
		file.delete();
	}
}
