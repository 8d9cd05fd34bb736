package Solvalor.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.TreeSet;

import javax.sound.midi.VoiceStatus;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Play > Play Current Chord sounds the chord on the synthesizer that the main window opens
 * (on a machine without a sound card, through stubs/asoundrc).
 */
public class PlayTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@After
	public void closeWindows() throws Exception {
		FrameDriver.closeAll();
	}

	@Test
	public void currentChordReachesTheChannel() throws Exception {
		File file = folder.newFile("four.seq");
		Files.write(file.toPath(), OpenSaveTest.SEQ.getBytes(StandardCharsets.UTF_8));
		JFrameSolvalor frame = FrameDriver.open(file);
		assertNotNull("no sound device: see stubs/asoundrc", frame.cc);

		FrameDriver.click(FrameDriver.menuItem(frame, "Play", "Play Current Chord"), null);
		Thread.sleep(300);
		TreeSet<Integer> notes = new TreeSet<Integer>();
		for (VoiceStatus voice : frame.synthesizer.getVoiceStatus())
			if (voice.active && voice.channel == 0)
				notes.add(voice.note);
		// C4 E4 G4
		assertEquals("[60, 64, 67]", notes.toString());
	}
}
