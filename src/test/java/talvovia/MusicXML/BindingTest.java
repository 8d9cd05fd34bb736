/*
 * Unmarshals SCORE through a JAXBContext built from the talvovia.MusicXML package, then walks the
 * objects to check that id references resolve to the objects they name and that choice content
 * arrives, in document order, as typed objects or JAXBElements. The score is then marshalled back,
 * and the output is checked for element order and values.
 */
package talvovia.MusicXML;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;

import org.junit.Test;

/**
 * Reads a small score-partwise document through the context that MusicXMLReader and
 * MusicXMLWriter make, and writes it back.
 */
public class BindingTest {

	/**
	 * No XML declaration or DOCTYPE; the measure content runs attributes, harmony, figured-bass,
	 * the D note and the chord note, which the test reads back as indices 0 to 4.
	 */
	static final java.lang.String SCORE =
		"<score-partwise><part-list><score-part id=\"P1\"><part-name>Piano</part-name>"
		+ "<score-instrument id=\"P1-I1\"><instrument-name>Piano</instrument-name></score-instrument>"
		+ "<midi-instrument id=\"P1-I1\"><midi-program>1</midi-program></midi-instrument></score-part></part-list>"
		+ "<part id=\"P1\"><measure number=\"1\">"
		+ "<attributes><divisions>2</divisions><key><fifths>-1</fifths><mode>minor</mode></key>"
		+ "<time><beats>3</beats><beat-type>4</beat-type></time><clef><sign>G</sign><line>2</line></clef></attributes>"
		+ "<harmony><root><root-step>D</root-step><root-alter>0</root-alter></root><kind>minor</kind><level>1</level></harmony>"
		+ "<figured-bass><figure><figure-number>6</figure-number></figure><duration>2</duration></figured-bass>"
		+ "<note><pitch><step>D</step><octave>4</octave></pitch><duration>2</duration><type>quarter</type></note>"
		+ "<note><chord/><pitch><step>B</step><alter>-1</alter><octave>4</octave></pitch><duration>2</duration></note>"
		+ "</measure></part></score-partwise>";

	@Test
	public void readsAndWritesScorePartwise() throws Exception {
		// newInstance with a package name builds the context from the bound classes of that
		// package.
		JAXBContext jc = JAXBContext.newInstance("talvovia.MusicXML");
		ScorePartwise score = (ScorePartwise) jc.createUnmarshaller().unmarshal(new StringReader(SCORE));

		ScorePart scorePart = (ScorePart) score.getPartList().getPartGroupOrScorePart().get(0);
		assertEquals("Piano", scorePart.getPartName().getValue());
		MidiInstrument midi = (MidiInstrument) scorePart.getMidiDeviceAndMidiInstrument().get(0);
		assertEquals(1, midi.getMidiProgram().intValue());
		// The midi-instrument's id resolves to the ScoreInstrument object itself, as the part's id
		// resolves to its ScorePart below.
		assertEquals(scorePart.getScoreInstrument().get(0), midi.getId());
		ScorePartwise.Part part = score.getPart().get(0);
		assertEquals(scorePart, part.getId());

		List<Object> content = part.getMeasure().get(0).getNoteOrBackupOrForward();
		Attributes attributes = (Attributes) content.get(0);
		assertEquals(2, attributes.getDivisions().intValue());
		assertEquals(-1, attributes.getKey().get(0).getFifths().intValue());
		assertEquals("minor", attributes.getKey().get(0).getMode());
		// Time content is a list of JAXBElements; the first is named beats and holds the string
		// "3".
		JAXBElement<?> beats = attributes.getTime().get(0).getTimeSignature().get(0);
		assertEquals("beats", beats.getName().getLocalPart());
		assertEquals("3", beats.getValue());

		Harmony harmony = (Harmony) content.get(1);
		// Harmony content lists the root first and the kind second.
		Root root = (Root) harmony.getHarmonyChord().get(0);
		assertEquals(Step.D, root.getRootStep().getValue());
		assertEquals(KindValue.MINOR, ((Kind) harmony.getHarmonyChord().get(1)).getValue());
		assertEquals("1", harmony.getLevel().getValue());
		FiguredBass figuredBass = (FiguredBass) content.get(2);
		assertEquals("6", figuredBass.getFigure().get(0).getFigureNumber().getValue());

		Note second = (Note) content.get(4);
		// In the second note the chord flag comes first as a JAXBElement and the pitch second,
		// unwrapped with getValue.
		JAXBElement<?> chord = second.getContent().get(0);
		assertEquals("chord", chord.getName().getLocalPart());
		Pitch pitch = (Pitch) second.getContent().get(1).getValue();
		assertEquals("B", pitch.getStep().value());
		assertEquals(-1, pitch.getAlter().intValue());
		assertEquals(4, pitch.getOctave());

		StringWriter out = new StringWriter();
		jc.createMarshaller().marshal(score, out);
		java.lang.String written = out.toString();
		// The written part-list must come before the part, and the attributes and pitch must be
		// written back in their original element order.
		assertTrue(written.indexOf("<part-list>") < written.indexOf("<part id=\"P1\">"));
		assertTrue(written.contains("<attributes><divisions>2</divisions><key><fifths>-1</fifths><mode>minor</mode></key>"
			+ "<time><beats>3</beats><beat-type>4</beat-type></time><clef><sign>G</sign><line>2</line></clef></attributes>"));
		assertTrue(written.contains("<pitch><step>B</step><alter>-1</alter><octave>4</octave></pitch>"));
	}
}
