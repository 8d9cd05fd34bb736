/*
 * Drives the main window and its analysis dialogs on sequence files written into a JUnit temporary
 * folder, and also checks the note-set, melody and step-class-set classes directly. The helpers
 * open a file, set the chord spinner, fill in and generate a tone-row matrix, and select chords
 * before pressing a key button and then Update Key. Each helper makes its Swing changes inside
 * invokeAndWait, so they are finished before FrameDriver clicks. Several tests save to .mxl and
 * reopen, to check that dialog state comes back.
 */
package Solvalor.gui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Vector;

import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;

import org.jgraph.JGraph;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import Solvalor.Chord;
import Solvalor.Melody;
import Solvalor.MidiNumber;
import Solvalor.Note;
import Solvalor.NoteSet;
import Solvalor.PitchClass;
import Solvalor.StepClassSet;

/**
 * The analysis dialogs and the rules they rest on, through the main window as a user drives it.
 */
public class AnalysisTest {

	/**
	 * TemporaryFolder gives each test its own directory, removed after the test, so file names
	 * such as "first.mxl" never clash between tests.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Runs after every test, including failed ones.
	 */
	@After
	public void closeWindows() throws Exception {
		FrameDriver.closeAll();
	}

	/** In Db major, a Db triad at the start. */
	static final String DB_MAJOR = "0\tdivision 480\n0\ttimesig 4/4\n0\tkey Db\n"
		+ "0\tnote Db.0 960\n0\tnote F.0 960\n0\tnote Ab.0 960\n";

	/**
	 * Writes the text as UTF-8 into a new file in the temporary folder and opens it through
	 * FrameDriver. newFile fails if the same name was already used in this test.
	 */
	JFrameSolvalor open(String sName, String sText) throws Exception {
		File file = folder.newFile(sName);
		Files.write(file.toPath(), sText.getBytes(StandardCharsets.UTF_8));
		return FrameDriver.open(file);
	}

	JFrameSolvalor openExample() throws Exception {
		return open("four.seq", OpenSaveTest.SEQ);
	}

	/**
	 * Builds a NoteSet with one note per name, in the order given; each note carries only a
	 * PitchClass property.
	 */
	static NoteSet noteSet(String... saPitchClasses) {
		Vector<Note> vNotes = new Vector<Note>();
		for (String s : saPitchClasses) {
			Vector<Object> vProperties = new Vector<Object>();
			vProperties.add(new PitchClass(s));
			vNotes.add(new Note(vProperties));
		}
		return new NoteSet(vNotes);
	}

	@Test
	public void transformationLabelsBetweenNoteSets() {
		assertEquals("T0", noteSet("C", "Eb", "G").getTransformationTo(noteSet("C", "Eb", "G")).toString());
		// Adding 2 to each pitch class of C-Eb-G (0, 3, 7) gives 2, 5, 9, which is D-F-A, hence
		// T2.
		assertEquals("T2", noteSet("C", "Eb", "G").getTransformationTo(noteSet("D", "F", "A")).toString());
		// Under I7 each pitch class x becomes 7 - x mod 12: C 0 goes to 7 (G), E 4 to 3 (Eb), G 7
		// to 0 (C), which gives the C-Eb-G set.
		assertEquals("I7", noteSet("C", "E", "G").getTransformationTo(noteSet("C", "Eb", "G")).toString());
		// 6-1 is its own complement, so the complement branch must not take it.
		assertEquals("T2", noteSet("C", "C#", "D", "D#", "E", "F").getTransformationTo(noteSet("D", "D#", "E", "F", "F#", "G")).toString());
	}

	@Test
	public void longMelodyContourIsReducedByRank() {
		// 300 notes, each run rising by semitones through two octaves and dropping back: ranks pass 127.
		Vector<Note> vNotes = new Vector<Note>();
		// i % 24 makes the MIDI numbers run 48 to 71 and repeat: i = 23 gives 71, then i = 24
		// drops back to 48.
		for (int i = 0; i < 300; i++) {
			Vector<Object> vProperties = new Vector<Object>();
			vProperties.add(new MidiNumber((byte)(48 + i % 24)));
			vNotes.add(new Note(vProperties));
		}
		assertArrayEquals(new int[] {0, 2, 1}, new Melody(vNotes).getContour().getPrimeForm());
	}

	@Test
	public void noteWithoutRhythmicValueDescribesItself() {
		// Only a pitch class is set, yet toString must still report the pitch name.
		assertTrue(noteSet("E").getNotes().get(0).toString().contains("PitchName: E"));
	}

	@Test
	public void stepClassSetsCompareByTheirOwnForteNumbers() {
		// A set compared with an equal set, then with a set built from a different constant.
		assertTrue(new StepClassSet(StepClassSet.TRIAD).sameAbstractSet(new StepClassSet(StepClassSet.TRIAD)));
		assertFalse(new StepClassSet(StepClassSet.TRIAD).sameAbstractSet(new StepClassSet(StepClassSet.QUARTAL_TRICHORD)));
	}

	/**
	 * Sets the chord spinner on the event thread. The tests pass 2 here and read that same chord
	 * with getChord(1).
	 */
	static void chord(JFrameSolvalor frame, int iChordNo) throws Exception {
		JSpinner spinner = FrameDriver.field(frame, "jSpinnerChordNumber");
		SwingUtilities.invokeAndWait(() -> spinner.setValue(iChordNo));
	}

	@Test
	public void noteSetNamesAndIdsSurviveSaveAndReopen() throws Exception {
		JFrameSolvalor frame = openExample();
		FrameDriver.click(FrameDriver.button(frame, "TN"), null);
		// The dialog this opens is the first one in the frame's m_vNoteSetAnalysisDialogs.
		FrameDriver.click(FrameDriver.menuItem(frame, "Analysis", "Analyze/Compare Pitch-Class Set(s)..."), null);
		NoteSetAnalysisDialog dialog = frame.m_vNoteSetAnalysisDialogs.get(0);
		// Each pass chooses chord 1, 2 or 3, adds an empty set, and then adds that chord's notes
		// to it.
		for (int iChordNo = 1; iChordNo <= 3; iChordNo++) {
			chord(frame, iChordNo);
			FrameDriver.click(FrameDriver.button(dialog, "Add Note Set"), null);
			FrameDriver.click(FrameDriver.button(dialog, "Add Note(s)"), null);
		}
		// Removing the second set and adding another must not repeat the third set's id.
		NoteSetPanel panelSecond = dialog.m_vNoteSetGraphCells.get(1).m_noteSetPanel;
		// Selecting the second set's radio button makes it the set that Remove Note Set takes out.
		SwingUtilities.invokeAndWait(() -> panelSecond.jRadioButtonNoteSetSelection.doClick());
		FrameDriver.click(FrameDriver.button(dialog, "Remove Note Set"), null);
		chord(frame, 4);
		FrameDriver.click(FrameDriver.button(dialog, "Add Note Set"), null);
		FrameDriver.click(FrameDriver.button(dialog, "Add Note(s)"), null);
		// Chords 1, 3 and 4 remain; the first set, from chord 1, holds three notes.
		assertEquals(3, dialog.m_vNoteSetGraphCells.size());
		assertEquals(3, dialog.m_vNoteSetGraphCells.get(0).getNotes().size());
		assertNotEquals(dialog.m_vNoteSetGraphCells.get(1).getXMLId(), dialog.m_vNoteSetGraphCells.get(2).getXMLId());
		// The name a user types into the first set.
		dialog.m_vNoteSetGraphCells.get(0).setLabel("Tonic");

		// Saving, reopening and saving again means the second file is written from state that was
		// read back from the first file.
		File first = new File(folder.getRoot(), "first.mxl");
		FrameDriver.click(FrameDriver.menuItem(frame, "File", "Save..."), first);
		FrameDriver.click(FrameDriver.menuItem(frame, "File", "Open..."), first);
		File second = new File(folder.getRoot(), "second.mxl");
		FrameDriver.click(FrameDriver.menuItem(frame, "File", "Save..."), second);
		FrameDriver.click(FrameDriver.menuItem(frame, "File", "Open..."), second);

		// The dialog is looked up again after reopening instead of reusing the earlier reference.
		dialog = frame.m_vNoteSetAnalysisDialogs.get(0);
		assertEquals(3, dialog.m_vNoteSetGraphCells.size());
		assertEquals("Tonic", dialog.m_vNoteSetGraphCells.get(0).m_sLabel);
		// The network draws each node with its set's name.
		JGraph network = FrameDriver.field(dialog, "m_jgTransformationNetwork");
		assertEquals("Tonic", network.convertValueToString(dialog.m_vNoteSetGraphCells.get(0)));
		// The set added from chord 4 is now second and still holds its four notes.
		assertEquals(4, dialog.m_vNoteSetGraphCells.get(1).getNotes().size());
		assertNotEquals(dialog.m_vNoteSetGraphCells.get(1).getXMLId(), dialog.m_vNoteSetGraphCells.get(2).getXMLId());
	}

	@Test
	public void tonicizedChordsKeepTheirSpellingAndFiguredBass() throws Exception {
		// In Db major: a Db triad, then the sixth F-Db, whose figured bass is "6".
		JFrameSolvalor frame = open("db.seq", DB_MAJOR + "960\tnote F.-1 960\n960\tnote Db.0 960\n");
		// getChord counts from 0: index 0 is the Db triad and index 1 is F-Db.
		Chord first = frame.m_sequence.getChord(0);
		Chord second = frame.m_sequence.getChord(1);
		assertEquals("6", second.getFiguredBassSymbol());
		FrameDriver.click(FrameDriver.menuItem(frame, "Edit", "Update Key Info..."), null);

		// The same key change is applied twice to chords 0 and 1. Afterwards both tonics must be
		// spelled Gb rather than F#, and the figured bass must stay "6".
		updateKey(frame.m_jDialogUpdateKeyInfo, "F#/Gb", 0, 1);
		updateKey(frame.m_jDialogUpdateKeyInfo, "F#/Gb", 0, 1);
		assertEquals("Gb", first.getTonicization().getTonicNote().getCorrectlySpelledPitchClassName());
		assertEquals("Gb", second.getTonicization().getTonicNote().getCorrectlySpelledPitchClassName());
		assertEquals("6", second.getFiguredBassSymbol());
	}

	@Test
	public void updateKeyShowsAndKeepsItsResultAndGoesBackToTheMainKey() throws Exception {
		// In Db major: the tonic, then F7, which is V7 of Bb minor.
		JFrameSolvalor frame = open("db7.seq", DB_MAJOR + "960\tnote F.-1 960\n960\tnote A.-1 960\n960\tnote C.0 960\n960\tnote Eb.0 960\n");
		chord(frame, 2);
		Chord second = frame.m_sequence.getChord(1);
		JToggleButton symbol = FrameDriver.field(frame, "jToggleButtonRomanNumeralFunctionBass");
		// Records the toggle text and the chord and figured-bass symbols before any key change,
		// for comparison once the key is back in Db.
		String sSymbols = symbol.getText() + " " + second.getChordSymbol() + " " + second.getFiguredBassSymbol();
		FrameDriver.click(FrameDriver.menuItem(frame, "Edit", "Update Key Info..."), null);
		JDialogUpdateKeyInfo dialog = frame.m_jDialogUpdateKeyInfo;

		// Tonicizing chord index 1 in Bb must change at least one of the recorded symbols, keep F7
		// as the chord type, and mark the title with "*".
		updateKey(dialog, "A#/Bb", 1);
		assertEquals(Note.convertToProperSharpOrFlatSymbols(second.getFunctionBassSymbol()), symbol.getText());
		assertNotEquals(sSymbols, symbol.getText() + " " + second.getChordSymbol() + " " + second.getFiguredBassSymbol());
		JTextField chordType = FrameDriver.field(dialog.m_vChordPanels.get(1), "jTextFieldChordType");
		assertEquals("F7", chordType.getText());
		assertTrue(frame.getTitle().startsWith("db7.seq*"));

		// Going back to Db must restore exactly the symbols recorded earlier.
		updateKey(dialog, "C#/Db", 1);
		assertEquals(sSymbols, symbol.getText() + " " + second.getChordSymbol() + " " + second.getFiguredBassSymbol());
	}

	@Test
	public void toneRowMatrixAndInvalidRowRefused() throws Exception {
		JFrameSolvalor frame = openExample();
		FrameDriver.click(FrameDriver.menuItem(frame, "Analysis", "Tone Row Analysis..."), null);
		JDialogToneRowAnalysis dialog = frame.m_vToneRowAnalysisDialogs.get(0);
		int[] riRow = { 0, 11, 7, 8, 3, 1, 2, 10, 6, 5, 4, 9 };
		// The matrix's first row is the row as entered.
		generateMatrix(dialog, riRow);
		Solvalor.PitchClass[][] matrix = dialog.m_toneRow.getMatrix();
		// The first column is checked as (12 - x) % 12; for riRow[1] = 11 that is 1, and for 0 the
		// % 12 turns 12 into 0.
		for (int i = 0; i < 12; i++) {
			assertEquals(riRow[i], matrix[0][i].getPCNumber());
			// The first column is the inversion of the row.
			assertEquals((12 - riRow[i]) % 12, matrix[i][0].getPCNumber());
		}
		// The last entry is set to 0, which repeats pitch class 0. Generating again must leave
		// m_toneRow equal to the row kept here.
		Solvalor.ToneRow toneRow = dialog.m_toneRow;
		riRow[11] = 0;
		generateMatrix(dialog, riRow);
		assertEquals(toneRow, dialog.m_toneRow);

		// The row survives save and reopen.
		File saved = new File(folder.getRoot(), "row.mxl");
		FrameDriver.click(FrameDriver.menuItem(frame, "File", "Save..."), saved);
		FrameDriver.click(FrameDriver.menuItem(frame, "File", "Open..."), saved);
		// The rows are compared by their toString, read from the dialog as it is after reopening.
		assertEquals(toneRow.toString(), frame.m_vToneRowAnalysisDialogs.get(0).m_toneRow.toString());
	}

	/**
	 * riRow needs at least 12 entries, one for each text field.
	 */
	static void generateMatrix(JDialogToneRowAnalysis dialog, int[] riRow) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (int i = 0; i < 12; i++)
				dialog.m_vTextFieldToneRowPC.get(i).setText("" + riRow[i]);
		});
		FrameDriver.click(FrameDriver.button(dialog, "Generate Matrix"), null);
	}

	/**
	 * Clears every chord panel, selects only the given 0-based indices and clicks the key button
	 * in one event-thread task, then clicks Update Key. The final check requires the dialog to
	 * still list its chord panels.
	 */
	static void updateKey(JDialogUpdateKeyInfo dialog, String sKey, int... riChords) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (int i = 0; i < dialog.m_vChordPanels.size(); i++)
				dialog.m_vChordPanels.get(i).setSelected(false);
			for (int i : riChords)
				dialog.m_vChordPanels.get(i).setSelected(true);
			FrameDriver.button(dialog, sKey).doClick();
		});
		FrameDriver.click(FrameDriver.button(dialog, "Update Key"), null);
		assertFalse(dialog.m_vChordPanels.isEmpty());
	}
}
