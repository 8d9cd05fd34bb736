/*
 * Before each test SEQ is written to a temporary file and opened in a fresh main window through
 * FrameDriver.open. Tests switch views with the toolbar buttons, each found by its text or tool
 * tip, and inspect whatever the jScrollPanejGraph scroll pane then shows: a ChartPanel for the two
 * time graphs, a JGraph for the Tonnetz, the diatonic lattice and the rings. Widgets that the
 * window keeps in fields are read by name through reflection. Every window is disposed after each
 * test.
 */
package Solvalor.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.entity.XYItemEntity;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.xy.IntervalXYDataset;
import org.jgraph.JGraph;
import org.jgraph.graph.CellView;
import org.jgraph.graph.DefaultEdge;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.DefaultPort;
import org.jgraph.graph.GraphConstants;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The five views, chord navigation and the status bar, on a small file opened in the main window.
 */
public class ViewsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The window opened for the current test; some tests replace it with a new one.
	 */
	JFrameSolvalor m_frame;

	@Before
	public void openExample() throws Exception {
		File file = folder.newFile("four.seq");
		Files.write(file.toPath(), OpenSaveTest.SEQ.getBytes(StandardCharsets.UTF_8));
		m_frame = FrameDriver.open(file);
	}

	@After
	public void closeWindows() throws Exception {
		FrameDriver.closeAll();
	}

	Object view(String sButton) throws Exception {
		// click returns only once the button's handler has returned, so the scroll pane already
		// holds the new view when it is read.
		FrameDriver.click(FrameDriver.button(m_frame, sButton), null);
		JScrollPane pane = FrameDriver.field(m_frame, "jScrollPanejGraph");
		return pane.getViewport().getView();
	}

	/**
	 * Sums the item counts of all series; for SEQ that is one bar per note, 13.
	 */
	static int items(IntervalXYDataset dataset) {
		int n = 0;
		for (int i = 0; i < dataset.getSeriesCount(); i++)
			n += dataset.getItemCount(i);
		return n;
	}

	static List<Object> cellsOf(JGraph graph, Class<?> type) {
		List<Object> list = new ArrayList<Object>();
		// The flags ask for vertices only, leaving out groups, ports and edges; the list keeps
		// only cells of the given class.
		for (Object cell : graph.getGraphLayoutCache().getCells(false, true, false, false))
			if (type.isInstance(cell))
				list.add(cell);
		return list;
	}

	@Test
	public void timeGraphsShowTheNotesByMeasure() throws Exception {
		XYPlot plot = ((ChartPanel) view("PTG")).getChart().getXYPlot();
		assertEquals(13, items((IntervalXYDataset) plot.getDataset()));
		// At 480 ticks per quarter in 4/4, tick 1920 is four quarters in, the start of measure 2.
		assertEquals("m. 2", ((NumberAxis) plot.getRangeAxis()).getTickUnit().valueToString(1920));
		// Series 0 is the lowest note, G3; series 5 is C4.
		assertEquals(NoteBarRenderer.getColorForPitchClass(7), plot.getRenderer().getItemPaint(0, 0));
		assertEquals(NoteBarRenderer.getColorForPitchClass(0), plot.getRenderer().getItemPaint(5, 0));
		// A click on a bar selects it, and it is drawn darker.
		ChartPanel chartPanel = (ChartPanel) view("PTG");
		// The chart's rendering info holds item entities only once the chart has been drawn, so it
		// is painted on the event thread first.
		SwingUtilities.invokeAndWait(() -> chartPanel.paintImmediately(0, 0, chartPanel.getWidth(), chartPanel.getHeight()));
		XYItemEntity entity = null;
		// Keeps the last entity of series 5, the bar of C4.
		for (Object o : chartPanel.getChartRenderingInfo().getEntityCollection().getEntities())
			if (o instanceof XYItemEntity && ((XYItemEntity) o).getSeriesIndex() == 5)
				entity = (XYItemEntity) o;
		Rectangle r = entity.getArea().getBounds();
		SwingUtilities.invokeAndWait(() -> chartPanel.dispatchEvent(new MouseEvent(chartPanel, MouseEvent.MOUSE_CLICKED,
			0, 0, (int) r.getCenterX(), (int) r.getCenterY(), 1, false, MouseEvent.BUTTON1)));
		// The selected bar keeps its pitch class colour, only darker.
		assertEquals(NoteBarRenderer.getColorForPitchClass(0).darker(),
			chartPanel.getChart().getXYPlot().getRenderer().getItemPaint(5, entity.getItem()));
		// A click on empty space in the plot clears the selection.
		Rectangle2D area = chartPanel.getScreenDataArea();
		// Starts two pixels inside the data area's top-left corner and steps right past any bar,
		// so the click hits no item.
		int iX = (int) area.getMinX() + 2, iY = (int) area.getMinY() + 2;
		while (chartPanel.getEntityForPoint(iX, iY) instanceof XYItemEntity)
			iX++;
		final int iEmptyX = iX, iEmptyY = iY;
		SwingUtilities.invokeAndWait(() -> chartPanel.dispatchEvent(new MouseEvent(chartPanel, MouseEvent.MOUSE_CLICKED,
			0, 0, iEmptyX, iEmptyY, 1, false, MouseEvent.BUTTON1)));
		assertTrue(m_frame.m_vSelectedPTGNoteBars.isEmpty());

		plot = ((ChartPanel) view("PCTG")).getChart().getXYPlot();
		// The pitch-class graph has one series for each of the 12 pitch classes, with the same 13
		// bars.
		assertEquals(12, plot.getDataset().getSeriesCount());
		assertEquals(13, items((IntervalXYDataset) plot.getDataset()));
	}

	@Test
	public void latticeViewsShowTheChords() throws Exception {
		JGraph tonnetz = (JGraph) view("TN");
		// The current chord, C E G, gives three note cells.
		assertEquals(3, cellsOf(tonnetz, TonnetzNoteGraphCell.class).size());
		// The triad is drawn as its triangle: three edges, each joining another pair.
		Set<Set<Object>> pairs = new HashSet<Set<Object>>();
		// Each edge's ends are ports whose parents are the note cells; storing each pair as an
		// unordered set makes both directions count once, so three distinct pairs means three
		// different sides.
		for (Object edge : tonnetz.getGraphLayoutCache().getCells(false, false, false, true))
			pairs.add(new HashSet<Object>(Arrays.asList(((DefaultPort) ((DefaultEdge) edge).getSource()).getParent(),
				((DefaultPort) ((DefaultEdge) edge).getTarget()).getParent())));
		assertEquals(3, pairs.size());
		// A chord selected in the Tonnetz stays drawn after a zoom.
		FrameDriver.click(FrameDriver.button(m_frame, "Select a chord"), null);
		AnalysisTest.chord(m_frame, 2);
		// After a second chord is selected the Tonnetz holds six note cells.
		assertEquals(6, cellsOf(tonnetz, TonnetzNoteGraphCell.class).size());
		// The zoom item is read by field name and clicked like a button; the six cells must
		// survive the redraw.
		FrameDriver.click(FrameDriver.field(m_frame, "jRadioButtonMenuItemZoom150"), null);
		assertEquals(6, cellsOf(tonnetz, TonnetzNoteGraphCell.class).size());

		JGraph lattice = (JGraph) view("DL");
		// One lattice cell for each of the four chords.
		assertEquals(4, cellsOf(lattice, DiatonicLatticeChordGraphCell.class).size());

		JGraph rings = (JGraph) view("FPS");
		assertNotNull(FrameDriver.field(m_frame, "m_gcFPSChordLabel"));
		List<Object> vertices = cellsOf(rings, EllipseCell.class);
		assertFalse(vertices.isEmpty());
		for (CellView cellView : rings.getGraphLayoutCache().getCellViews())
			if (cellView.getCell() instanceof EllipseCell)
				assertTrue(cellView instanceof JGraphEllipseView);
	}

	/**
	 * Keeps the lattice chord cells whose layer number matches; layer 0 holds the chords as
	 * opened.
	 */
	static List<Object> chordsInLayer(JGraph lattice, int iLayerNo) {
		List<Object> list = new ArrayList<Object>();
		for (Object cell : cellsOf(lattice, DiatonicLatticeChordGraphCell.class))
			if (((DiatonicLatticeChordGraphCell) cell).getLayerNo() == iLayerNo)
				list.add(cell);
		return list;
	}

	@Test
	public void latticeLayersArePromotedAndRemoved() throws Exception {
		JGraph lattice = (JGraph) view("DL");
		List<Object> chords = chordsInLayer(lattice, 0);
		// Selects the second and third chords of layer 0 on the event thread; PC then moves them
		// to a new layer 1.
		SwingUtilities.invokeAndWait(() -> lattice.setSelectionCells(new Object[] { chords.get(1), chords.get(2) }));
		FrameDriver.click(FrameDriver.button(m_frame, "PC"), null);
		assertEquals(2, m_frame.m_sequence.getConcatenation().getNumberOfLayers());
		assertEquals(2, chordsInLayer(lattice, 1).size());

		Object[] promoted = chordsInLayer(lattice, 1).toArray();
		SwingUtilities.invokeAndWait(() -> lattice.setSelectionCells(promoted));
		// Removing the two promoted chords empties layer 1 and takes the layer count back to one.
		FrameDriver.click(FrameDriver.menuItem(m_frame, "Edit", "Remove Chords"), null);
		assertEquals(1, m_frame.m_sequence.getConcatenation().getNumberOfLayers());
		assertTrue(chordsInLayer(lattice, 1).isEmpty());

		// Layers survive save and reopen.
		SwingUtilities.invokeAndWait(() -> lattice.setSelectionCells(new Object[] { chords.get(1), chords.get(2) }));
		FrameDriver.click(FrameDriver.button(m_frame, "PC"), null);
		// newFile creates the empty file up front; the save writes into it through the chooser.
		File saved = folder.newFile("layers.mxl");
		FrameDriver.click(FrameDriver.menuItem(m_frame, "File", "Save..."), saved);
		FrameDriver.click(FrameDriver.menuItem(m_frame, "File", "Open..."), saved);
		// The layer count after reopening shows the layers were written into the .mxl.
		assertEquals(2, m_frame.m_sequence.getConcatenation().getNumberOfLayers());
	}

	@Test
	public void pitchClassGraphOpensAfterALatticeRotation() throws Exception {
		// The window from the Before method is closed so this test starts with no file open and
		// the Tonnetz chosen before opening.
		FrameDriver.closeAll();
		m_frame = FrameDriver.start();
		FrameDriver.click(FrameDriver.button(m_frame, "TN"), null);
		// Reopens the same four.seq that the Before method wrote.
		FrameDriver.click(FrameDriver.menuItem(m_frame, "File", "Open..."), new File(folder.getRoot(), "four.seq"));
		view("DL");
		JSpinner rotate = FrameDriver.field(m_frame, "jSpinnerRotateLattice");
		// Rotates the lattice by 2 on the event thread before switching to the pitch-class graph.
		SwingUtilities.invokeAndWait(() -> rotate.setValue(2));
		XYPlot plot = ((ChartPanel) view("PCTG")).getChart().getXYPlot();
		assertEquals(12, plot.getDataset().getSeriesCount());
	}

	@Test
	public void showLinesMenuItemActsAsTheToolbarButton() throws Exception {
		view("DL");
		// With no passage selected, it asks for one in the PFP dialog.
		FrameDriver.click(FrameDriver.menuItem(m_frame, "Diatonic Lattice", "Show Lines"), null);
		assertNotNull(FrameDriver.field(m_frame, "m_jDialogShowPFPs"));
	}

	@Test
	public void ringVerticesTakeTheirPitchClassColoursThroughTheNinthChordRing() throws Exception {
		// G9 in C major: G B D F A.
		File file = folder.newFile("g9.seq");
		Files.write(file.toPath(), ("0\tdivision 480\n0\ttimesig 4/4\n0\tkey C\n0\tnote G.-1 960\n0\tnote B.-1 960\n"
			+ "0\tnote D.0 960\n0\tnote F.0 960\n0\tnote A.0 960\n").getBytes(StandardCharsets.UTF_8));
		m_frame = FrameDriver.open(file);
		view("FPS");
		Hashtable<Integer, JGraphFPSRing> rings = FrameDriver.field(m_frame, "m_htFPSRings");
		Set<Color> colours = new HashSet<Color>();
		// Reads the ring kept under the chord ring key and collects each vertex's gradient colour;
		// as a set, order and repeats do not matter.
		for (Object vertex : rings.get(JFrameSolvalor.CHORD_RING_KEY).m_vVertices)
			colours.add(GraphConstants.getGradientColor(((DefaultGraphCell) vertex).getAttributes()));
		Set<Color> expected = new HashSet<Color>();
		// Pitch classes 7, 11, 2, 5 and 9 are G, B, D, F and A, each shown in its colour made
		// brighter.
		for (int iPC : new int[] { 7, 11, 2, 5, 9 })
			expected.add(NoteBarRenderer.getColorForPitchClass(iPC).brighter());
		assertEquals(expected, colours);
	}

	@Test
	public void chordNavigationUpdatesTheStatusBar() throws Exception {
		JSpinner spinner = FrameDriver.field(m_frame, "jSpinnerChordNumber");
		// Chord 3 is the G B D F chord at tick 1920; setting the spinner must move the slider to 3
		// as well.
		SwingUtilities.invokeAndWait(() -> spinner.setValue(3));
		JSlider slider = FrameDriver.field(m_frame, "jSliderChordNumber");
		assertEquals(3, slider.getValue());
		JToggleButton time = FrameDriver.field(m_frame, "jToggleButtonTTMeasureBeatNo");
		// Tick 1920 is four quarters in 4/4, so measure 2, beat 1.
		assertEquals(" m.2 b.1", time.getText());
		assertEquals("C:", ((JLabel) FrameDriver.field(m_frame, "jLabelKey")).getText());
		JToggleButton symbol = FrameDriver.field(m_frame, "jToggleButtonRomanNumeralFunctionBass");
		// The symbol button steps function bass -> roman numeral -> pop.
		assertEquals("D5", symbol.getText());
		FrameDriver.click(symbol, null);
		assertEquals("V", symbol.getText());
		FrameDriver.click(symbol, null);
		assertEquals("G7", symbol.getText());
		// After two clicks the figured bass area shows 7, matching the G7 symbol.
		assertEquals("7", ((JTextArea) FrameDriver.field(m_frame, "jTextAreaFiguredBass")).getText());

		// Moving the slider back to 1 updates the spinner, which then holds the label "Chord 1",
		// and the time button to tick 0.
		SwingUtilities.invokeAndWait(() -> slider.setValue(1));
		assertEquals("Chord 1", spinner.getValue());
		assertEquals(" m.1 b.1", time.getText());
	}
}
