package Solvalor.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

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
		FrameDriver.click(FrameDriver.button(m_frame, sButton), null);
		JScrollPane pane = FrameDriver.field(m_frame, "jScrollPanejGraph");
		return pane.getViewport().getView();
	}

	static int items(IntervalXYDataset dataset) {
		int n = 0;
		for (int i = 0; i < dataset.getSeriesCount(); i++)
			n += dataset.getItemCount(i);
		return n;
	}

	static List<Object> cellsOf(JGraph graph, Class<?> type) {
		List<Object> list = new ArrayList<Object>();
		for (Object cell : graph.getGraphLayoutCache().getCells(false, true, false, false))
			if (type.isInstance(cell))
				list.add(cell);
		return list;
	}

	@Test
	public void timeGraphsShowTheNotesByMeasure() throws Exception {
		XYPlot plot = ((ChartPanel) view("PTG")).getChart().getXYPlot();
		assertEquals(13, items((IntervalXYDataset) plot.getDataset()));
		assertEquals("m. 2", ((NumberAxis) plot.getRangeAxis()).getTickUnit().valueToString(1920));
		// Series 0 is the lowest note, G3; series 5 is C4.
		assertEquals(NoteBarRenderer.getColorForPitchClass(7), plot.getRenderer().getItemPaint(0, 0));
		assertEquals(NoteBarRenderer.getColorForPitchClass(0), plot.getRenderer().getItemPaint(5, 0));
		// A click on a bar selects it, and it is drawn darker.
		ChartPanel chartPanel = (ChartPanel) view("PTG");
		SwingUtilities.invokeAndWait(() -> chartPanel.paintImmediately(0, 0, chartPanel.getWidth(), chartPanel.getHeight()));
		XYItemEntity entity = null;
		for (Object o : chartPanel.getChartRenderingInfo().getEntityCollection().getEntities())
			if (o instanceof XYItemEntity && ((XYItemEntity) o).getSeriesIndex() == 5)
				entity = (XYItemEntity) o;
		Rectangle r = entity.getArea().getBounds();
		SwingUtilities.invokeAndWait(() -> chartPanel.dispatchEvent(new MouseEvent(chartPanel, MouseEvent.MOUSE_CLICKED,
			0, 0, (int) r.getCenterX(), (int) r.getCenterY(), 1, false, MouseEvent.BUTTON1)));
		assertEquals(NoteBarRenderer.getColorForPitchClass(0).darker(),
			chartPanel.getChart().getXYPlot().getRenderer().getItemPaint(5, entity.getItem()));

		plot = ((ChartPanel) view("PCTG")).getChart().getXYPlot();
		assertEquals(12, plot.getDataset().getSeriesCount());
		assertEquals(13, items((IntervalXYDataset) plot.getDataset()));
	}

	@Test
	public void latticeViewsShowTheChords() throws Exception {
		JGraph tonnetz = (JGraph) view("TN");
		assertEquals(3, cellsOf(tonnetz, TonnetzNoteGraphCell.class).size());

		JGraph lattice = (JGraph) view("DL");
		assertEquals(4, cellsOf(lattice, DiatonicLatticeChordGraphCell.class).size());

		JGraph rings = (JGraph) view("FPS");
		List<Object> vertices = cellsOf(rings, EllipseCell.class);
		assertFalse(vertices.isEmpty());
		for (CellView cellView : rings.getGraphLayoutCache().getCellViews())
			if (cellView.getCell() instanceof EllipseCell)
				assertTrue(cellView instanceof JGraphEllipseView);
	}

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
		SwingUtilities.invokeAndWait(() -> lattice.setSelectionCells(new Object[] { chords.get(1), chords.get(2) }));
		FrameDriver.click(FrameDriver.button(m_frame, "PC"), null);
		assertEquals(2, m_frame.m_sequence.getConcatenation().getNumberOfLayers());
		assertEquals(2, chordsInLayer(lattice, 1).size());

		Object[] promoted = chordsInLayer(lattice, 1).toArray();
		SwingUtilities.invokeAndWait(() -> lattice.setSelectionCells(promoted));
		FrameDriver.click(FrameDriver.menuItem(m_frame, "Edit", "Remove Chords"), null);
		assertEquals(1, m_frame.m_sequence.getConcatenation().getNumberOfLayers());
		assertTrue(chordsInLayer(lattice, 1).isEmpty());

		// Layers survive save and reopen.
		SwingUtilities.invokeAndWait(() -> lattice.setSelectionCells(new Object[] { chords.get(1), chords.get(2) }));
		FrameDriver.click(FrameDriver.button(m_frame, "PC"), null);
		File saved = folder.newFile("layers.mxl");
		FrameDriver.click(FrameDriver.menuItem(m_frame, "File", "Save..."), saved);
		FrameDriver.click(FrameDriver.menuItem(m_frame, "File", "Open..."), saved);
		assertEquals(2, m_frame.m_sequence.getConcatenation().getNumberOfLayers());
	}

	@Test
	public void chordNavigationUpdatesTheStatusBar() throws Exception {
		JSpinner spinner = FrameDriver.field(m_frame, "jSpinnerChordNumber");
		SwingUtilities.invokeAndWait(() -> spinner.setValue(3));
		JSlider slider = FrameDriver.field(m_frame, "jSliderChordNumber");
		assertEquals(3, slider.getValue());
		JToggleButton time = FrameDriver.field(m_frame, "jToggleButtonTTMeasureBeatNo");
		assertEquals(" m.2 b.1", time.getText());
		assertEquals("C:", ((JLabel) FrameDriver.field(m_frame, "jLabelKey")).getText());
		JToggleButton symbol = FrameDriver.field(m_frame, "jToggleButtonRomanNumeralFunctionBass");
		// The symbol button steps function bass -> roman numeral -> pop.
		assertEquals("D5", symbol.getText());
		FrameDriver.click(symbol, null);
		assertEquals("V", symbol.getText());
		FrameDriver.click(symbol, null);
		assertEquals("G7", symbol.getText());
		assertEquals("7", ((JTextArea) FrameDriver.field(m_frame, "jTextAreaFiguredBass")).getText());

		SwingUtilities.invokeAndWait(() -> slider.setValue(1));
		assertEquals("Chord 1", spinner.getValue());
		assertEquals(" m.1 b.1", time.getText());
	}
}
