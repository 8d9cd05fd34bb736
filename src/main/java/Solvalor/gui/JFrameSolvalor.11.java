package Solvalor.gui;

import Solvalor.Chord;
import Solvalor.Meter;
import Solvalor.Note;
import Solvalor.PitchClass;
import Solvalor.PitchClassTimeGraphDatasetGenerator;
import Solvalor.PitchTimeGraphDatasetGenerator;
import Solvalor.Ratio;
import Solvalor.Sequence;
import Solvalor.StepClassSet;

import com.jgraph.layout.JGraphFacade;
import com.jgraph.layout.graph.JGraphSimpleLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Insets;
import java.awt.Point;
import java.awt.geom.Rectangle2D;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;
import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.ChartTheme;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.StandardChartTheme;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.NumberTickUnit;
import org.jfree.chart.axis.SymbolAxis;
import org.jfree.chart.labels.StandardXYToolTipGenerator;
import org.jfree.chart.labels.XYToolTipGenerator;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYBarRenderer;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.chart.urls.StandardXYURLGenerator;
import org.jfree.data.xy.IntervalXYDataset;
import org.jgraph.JGraph;
import org.jgraph.graph.DefaultEdge;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.DefaultPort;
import org.jgraph.graph.GraphConstants;

public class JFrameSolvalor extends JFrame
{
	// Ring constants
	static final Integer CHORD_RING_KEY = new Integer(0);
	static final Integer NINTH_CHORD_RING_KEY = new Integer(1);

	// class Object reference
	Sequence m_sequence = null;

	// class object references used by all JFreeChart instances in this class.
	private ChartPanel m_chartPanel = new ChartPanel(null);
	private ChartTheme m_currentTheme = new StandardChartTheme("JFree");
	private PitchClassTimeGraphDatasetGenerator m_pitchClassTimeGraphDataset;
	private PitchTimeGraphDatasetGenerator m_pitchTimeGraphDataset;

	// Selected note bars of the pitch/time and pitch-class/time graphs
	Vector<NoteBarInfo> m_vSelectedPTGNoteBars = new Vector<NoteBarInfo>();
	Vector<NoteBarInfo> m_vSelectedPCTGNoteBars = new Vector<NoteBarInfo>();

	private JScrollPane jScrollPanejGraph;
	private JSpinner jSpinnerRotateLattice;
	
	/**
	 * Vertex labels keyed by ring constant. Each rotation method overwrites the labels for its own
	 * key.
	 */
	private Hashtable<Integer, Vector<String>> m_htFPSVertexLabels = new Hashtable<Integer, Vector<String>>();


	//Get the rotation of the ninth-chord ring and adjust labels for diatonic/syntonic relationship.
	double getRotationOfNinthChordRing(int iChordNo, double dDiatonicRingRotation)
	{
		// Double.MAX_VALUE is the "no ninth ring" result, both with no sequence and for chords
		// that are not ninth chords. In those cases the ninth-ring labels stored earlier are left
		// in m_htFPSVertexLabels.
		if (m_sequence == null)
			return Double.MAX_VALUE;

		Chord chord = m_sequence.getChord(iChordNo);
		StepClassSet sc = chord.getStepClassSet();

		//Check for ninth-chord types.
		if (sc.isNinthChord() || sc.getType() == 19)
		{
			Note noteRoot = chord.getRoot();
			byte bStepClass = noteRoot.getStepClassNumber();
			byte bArpClass = (new Ratio(noteRoot)).getArpClassForFourNoteChord();

			// Converts the diatonic ring rotation into positions on the eight-vertex ring. (s + 3)
			// % 7 - 3 maps step classes 0..3 to 0..3 and 4..6 to -3..-1, the scale 8/7 turns seven
			// steps into eight vertices, and the root's arp class is subtracted. Java's % keeps
			// the sign, so the result lies in (-8, 8). Example: rotation 1, step 2, arp 1 gives (1
			// + 5 - 3) * 8/7 - 1 + .001 = 2.4296.
			double dRotation = ((dDiatonicRingRotation + ((bStepClass + 3) % 7) - 3.0) * (8.0/7.0) - bArpClass + .001) % 8;

			Vector<String> vNinthChordRingVertexLabels = new Vector<String>();

			vNinthChordRingVertexLabels.setSize(8);
			// Labels are placed relative to the root's arp class, so the root sits on vertex
			// bArpClass and the other degrees follow around the ring. A negative arp class would
			// give a negative index and make set throw.
			vNinthChordRingVertexLabels.set(bArpClass % 8,		"R");
			vNinthChordRingVertexLabels.set(( 1 + bArpClass) % 8, 	""); //No 2nd
			vNinthChordRingVertexLabels.set(( 2 + bArpClass) % 8, 	"9");
			vNinthChordRingVertexLabels.set(( 3 + bArpClass) % 8, 	"3");
			vNinthChordRingVertexLabels.set(( 4 + bArpClass) % 8, 	"");	//No 4th
			vNinthChordRingVertexLabels.set(( 5 + bArpClass) % 8, 	"5");
			vNinthChordRingVertexLabels.set(( 6 + bArpClass) % 8, 	"");	//No 6th
			vNinthChordRingVertexLabels.set(( 7 + bArpClass) % 8, 	"7");	

			m_htFPSVertexLabels.put(NINTH_CHORD_RING_KEY, vNinthChordRingVertexLabels);	
			
			return dRotation;
		}
		return Double.MAX_VALUE;
	}


	// Get the rotation of the chord ring and adjust labels for diatonic/syntonic relationship.
	double getRotationOfChordRing(int iChordNo, double dOuterRingRotation)
	{
		double dRotation = 0;
		
		// Unlike the ninth ring, a missing sequence yields 0.0 here, not a sentinel.
		if (m_sequence == null)
			return 0.0;
		
		Chord chord = m_sequence.getChord(iChordNo);
		Note noteRoot = chord.getRoot();
		StepClassSet scs = chord.getStepClassSet();

		// Ninth chords are tested before seventh chords, so a chord that satisfies both gets the
		// five-vertex ring.
		if (scs.isNinthChord()) 
		{
			int iStepClass = noteRoot.getStepClassNumber();
			int iArpClass = (new Ratio(noteRoot)).getArpClassForFourNoteChord();

			// Five-vertex ring with "7" on the arp-class vertex and the root one step after it.
			// The -0.6 offset replaces the .001 used by the other rings. Example: rotation 0, step
			// 0, arp 0 gives -0.6, and the negative value is kept by %.
			dRotation = ((dOuterRingRotation + ((iStepClass + 3) % 7) - 3.0) * (5.0/7.0) - iArpClass - 0.6) % 5;

			Vector<String> vChordRingVertexLabels = new Vector<String>();

			vChordRingVertexLabels.setSize(5);
			vChordRingVertexLabels.set(iArpClass % 5,		"7");
			vChordRingVertexLabels.set((1 + iArpClass) % 5, "R");
			vChordRingVertexLabels.set((2 + iArpClass) % 5, "9");
			vChordRingVertexLabels.set((3 + iArpClass) % 5, "3");
			vChordRingVertexLabels.set((4 + iArpClass) % 5, "5");

			m_htFPSVertexLabels.put(CHORD_RING_KEY, vChordRingVertexLabels);
		}
		else if (scs.isSeventhChord()) 
		{
			// Seventh chords anchor on the seventh note, not the root, so the "7" label lands on
			// that note's arp class.
			Note noteSeventh = scs.getSeventh();
			byte bStepClass = noteSeventh.getStepClassNumber();
			byte bArpClass = (new Ratio(noteSeventh)).getArpClassForFourNoteChord();
			
			// Example: rotation 2, step 5, arp 3 gives (2 + 1 - 3) * 4/7 - 3 + .001 = -2.999.
			dRotation = ((dOuterRingRotation + ((bStepClass + 3) % 7 ) - 3.0) * (4.0/7.0) - bArpClass + .001) % 4 ;

			Vector<String> vChordRingVertexLabels = new Vector<String>();

			vChordRingVertexLabels.setSize(4);
			vChordRingVertexLabels.set(bArpClass % 4,  		"7");
			vChordRingVertexLabels.set(( 1 + bArpClass) % 4, "R");
			vChordRingVertexLabels.set(( 2 + bArpClass) % 4, "3");
			vChordRingVertexLabels.set(( 3 + bArpClass) % 4, "5");

			m_htFPSVertexLabels.put(CHORD_RING_KEY, vChordRingVertexLabels);
		}
		else 
			if (scs.getType() == 1) 
			{
				byte bStepClass = noteRoot.getStepClassNumber();
				// Single-vertex ring: the 1/7 scale applies and no modulo is taken.
				dRotation = (double)((dOuterRingRotation + ((bStepClass + 3) % 7) - 3) * (1.0/7.0) + .001);
				Vector<String> vChordRingVertexLabels = new Vector<String>();
				vChordRingVertexLabels.setSize(1);
				vChordRingVertexLabels.set(0,  		"R");
				
				m_htFPSVertexLabels.put(CHORD_RING_KEY, vChordRingVertexLabels);
			}
			else if (scs.isEleventhChord())
			{
				int iStepClass = noteRoot.getStepClassNumber();
				int iArpClass = (new Ratio(noteRoot)).getArpClassForFourNoteChord();

				// Six-vertex ring. No .001 offset is added here.
				dRotation = ((dOuterRingRotation + ((iStepClass + 3) % 7) - 3.0) * (6.0/7.0) - iArpClass) % 6;

				Vector<String> vChordRingVertexLabels = new Vector<String>();

				vChordRingVertexLabels.setSize(6);
				vChordRingVertexLabels.set(iArpClass % 6,		"7");
				vChordRingVertexLabels.set((1 + iArpClass) % 6, "R");
				vChordRingVertexLabels.set((2 + iArpClass) % 6, "9");
				vChordRingVertexLabels.set((3 + iArpClass) % 6, "3");
				vChordRingVertexLabels.set((4 + iArpClass) % 6, "11");
				vChordRingVertexLabels.set((5 + iArpClass) % 6, "5");

				m_htFPSVertexLabels.put(CHORD_RING_KEY, vChordRingVertexLabels);
			}
			else if (scs.getType() == 127)
			{
				int iStepClass = noteRoot.getStepClassNumber();
				int iArpClass = (new Ratio(noteRoot)).getArpClassForFourNoteChord();

				// Seven-vertex ring: a scale of 7/7 is 1, so the rotation is not scaled.
				dRotation = ((dOuterRingRotation + ((iStepClass + 3) % 7) - 3.0 - iArpClass + .001) % 7);

				Vector<String> vChordRingVertexLabels = new Vector<String>();

				vChordRingVertexLabels.setSize(7);
				vChordRingVertexLabels.set(iArpClass % 7,		"R");
				vChordRingVertexLabels.set((1 + iArpClass) % 7, "9");
				vChordRingVertexLabels.set((2 + iArpClass) % 7, "3");
				vChordRingVertexLabels.set((3 + iArpClass) % 7, "11");
				vChordRingVertexLabels.set((4 + iArpClass) % 7, "5");
				vChordRingVertexLabels.set((5 + iArpClass) % 7, "13");
				vChordRingVertexLabels.set((6 + iArpClass) % 7, "7");

				m_htFPSVertexLabels.put(CHORD_RING_KEY, vChordRingVertexLabels);
			}
			else 
			{
				// Remaining chords are handled as triads
				byte bStepClass = noteRoot.getStepClassNumber();
				// Triads use the note's own arp class, not the four-note arp class from Ratio.
				byte bArpClass = noteRoot.getArpClassNumber();


				// No modulo is applied, so the rotation is not wrapped into 0..3.
				dRotation = (double)( (dOuterRingRotation + ((bStepClass + 3) % 7)  - 3) * (3.0/7.0) - bArpClass % 3 + .001);

				Vector<String> vChordRingVertexLabels = new Vector<String>();

				vChordRingVertexLabels.setSize(3);
				// Adding 3 before % 3 keeps the index non-negative for arp classes down to -3.
				vChordRingVertexLabels.set((bArpClass + 3) % 3,  		"R");
				vChordRingVertexLabels.set(( 1 + bArpClass + 3) % 3, "3");
				vChordRingVertexLabels.set(( 2 + bArpClass + 3) % 3, "5");

				m_htFPSVertexLabels.put(CHORD_RING_KEY, vChordRingVertexLabels);
			}
		return dRotation;

	}

//Test code for jgraph rings and layouts
private JGraph m_jgFilteredPointSymmetry = null;
void testFPSRing()
{
	// The rings share the centre (200, 200) with radii 150, 110 and 50, so they nest
	// concentrically.
	JGraphFPSRing ring0 = new JGraphFPSRing(m_jgFilteredPointSymmetry, new Point(200, 200), 150, null, null);
	ring0.setNumberOfVertices( 12);
	ring0.rotateRing(1.0);
	ring0.circle();

	JGraphFPSRing ring1 = new JGraphFPSRing(m_jgFilteredPointSymmetry, new Point(200, 200), 110, null, null);
	ring1.setNumberOfVertices( 7);
	ring1.rotateRing(3.0);
	ring1.circle();

	JGraphFPSRing ring2 = new JGraphFPSRing(m_jgFilteredPointSymmetry, new Point(200, 200), 50, null, null);
	ring2.setOuterRing(ring1);
	ring1.setOuterRing(ring0);
	ring2.rotateRing(-0.75);
	ring2.setNumberOfVertices( 3);
	ring1.rotateRing(1.0);
	ring2.circle();

}
void testJGraph()
{
	DefaultGraphCell[] cells = new DefaultGraphCell[7];
	cells[0] = new DefaultGraphCell(new String("Hello"));
	GraphConstants.setBounds(cells[0].getAttributes(),
			new Rectangle2D.Double(20,20,40,20));
	GraphConstants.setGradientColor(cells[0].getAttributes(),
			Color.PINK);
	GraphConstants.setOpaque(cells[0].getAttributes(), true);
	GraphConstants.setSizeable(cells[0].getAttributes(), false);
	GraphConstants.setEditable(cells[0].getAttributes(), false);
	DefaultPort port0 = new DefaultPort();
	cells[0].add(port0);
	cells[1] = new DefaultGraphCell(new String("World"));
	GraphConstants.setBounds(cells[1].getAttributes(),
			new Rectangle2D.Double(20,20,40,20));
	GraphConstants.setGradientColor(cells[1].getAttributes(),
			Color.red);
	GraphConstants.setOpaque(cells[1].getAttributes(), true);
	DefaultPort port1 = new DefaultPort();
	cells[1].add(port1);
	DefaultEdge edge = new DefaultEdge();

	edge.setSource(cells[0].getChildAt(0));
	edge.setTarget(cells[1].getChildAt(0));
	cells[2] = new DefaultGraphCell(new String("World"));
	GraphConstants.setBounds(cells[2].getAttributes(),
			new Rectangle2D.Double(20,20,40,20));
	GraphConstants.setGradientColor(cells[2].getAttributes(),
			Color.red);
	GraphConstants.setOpaque(cells[1].getAttributes(), true);
	for (int i = 3; i < 7; i++)
	{

		cells[i] = new EllipseCell( ""+i);
		GraphConstants.setBounds(cells[i].getAttributes(),
				new Rectangle2D.Double(20,20,40,20));
		GraphConstants.setGradientColor(cells[i].getAttributes(),
				Color.red);
	}
	JGraphFacade facade = new com.jgraph.layout.JGraphFacade( m_jgFilteredPointSymmetry);
	// Circle layout
	JGraphSimpleLayout layout = new JGraphSimpleLayout(0);
	layout.setMaxx(200); layout.setMaxy(200);
	facade.circle( Arrays.asList( cells));
	
	layout.run(facade);
	Map nested = facade.createNestedMap(true, true);
	m_jgFilteredPointSymmetry.getGraphLayoutCache().edit(nested);

	m_jgFilteredPointSymmetry.getGraphLayoutCache().insert( cells);
}
// Configure the given cell as a vertex and add a port to it

public static DefaultGraphCell createVertex(double x, double y, double w,
		double h, Color bg, boolean raised,
		DefaultGraphCell cell, String viewClass) {
	if (viewClass != null) 
		FPSCellViewFactory.setViewClass(cell.getAttributes(), viewClass);
	// Set bounds
	GraphConstants.setBounds(cell.getAttributes(), new Rectangle2D.Double(x, y, w, h));

	// Set the background color
	if (bg != null) {
		// With bg null, the cell keeps its default fill and opacity.
		GraphConstants.setGradientColor(cell.getAttributes(), bg);
		// Make vertex opaque
		GraphConstants.setOpaque(cell.getAttributes(), true);

	}

	if (raised)
		GraphConstants.setBorder(cell.getAttributes(),
				BorderFactory.createRaisedBevelBorder());
	else
		// Make Border black

		GraphConstants.setBorderColor(cell.getAttributes(), Color.black);

	// Every vertex gets a port so that edges can attach to it.
	cell.addPort();
	// Return the vertex
	return cell;
}

public static void main(String[] args)
{
	EventQueue.invokeLater(new Runnable() {
		public void run() {
		}
	});
}

public JFreeChart createPitchTimeGraph( String title, String symbolAxisLabel, String[] saPitchRange, 
		String valueAxisLabel, IntervalXYDataset dataset, boolean legend, boolean tooltips, 
		boolean urls)
{
	//Create chart
	JFreeChart chart = ChartFactory.createXYBarChart(title, symbolAxisLabel, false, valueAxisLabel, 
			dataset, PlotOrientation.HORIZONTAL, legend, tooltips,urls);

	//x-Axis (pitch) is created as Symbol Axis for numbered pitch labels
	SymbolAxis symbolaxis = new SymbolAxis(symbolAxisLabel, saPitchRange);
	symbolaxis.setGridBandsVisible(false);

	//Y-axis (time) is set in increments of bars
	NumberAxis numberAxis = new NumberAxis(valueAxisLabel);

	// The meter at tick 0 sets the time grid for the whole axis. m_sequence must be non-null here.
	Meter meter = m_sequence.getMeterContainingTickValue(0L);

	int iTicksPerBar = meter.getTicksPerBar();

	int iBeatsPerBar = meter.getBeatsPerBar();

	MeasureBeatFormat measureBeatFormat = new MeasureBeatFormat();
	measureBeatFormat.setDivisor(iTicksPerBar);
	// One major tick per bar, labelled through MeasureBeatFormat, with beats per bar as the minor
	// tick count. Example: 1920 ticks per bar in 4/4 puts a major tick every 1920 ticks.
	NumberTickUnit numberTickUnit = new NumberTickUnit(iTicksPerBar,measureBeatFormat,iBeatsPerBar);
	numberAxis.setTickUnit(numberTickUnit);

	//Plot the appropriate axes for the XY chart and create an instance of class NoteBarRenderer.
	XYPlot xyplot = (XYPlot)chart.getPlot();
	xyplot.setDomainAxis(symbolaxis);
	NoteBarRenderer noteBarRenderer = new NoteBarRenderer( this);
	if (tooltips)
	{
		XYToolTipGenerator tt = new StandardXYToolTipGenerator();
		noteBarRenderer.setBaseToolTipGenerator( tt);
	}
	if (urls)
		noteBarRenderer.setURLGenerator(new StandardXYURLGenerator());
	xyplot.setRenderer(noteBarRenderer);
	// This cast holds because NoteBarRenderer was installed just above.
	XYBarRenderer xybarrenderer = (XYBarRenderer) xyplot.getRenderer();
	// Bars span the dataset's Y interval, which is each note's start to end time.
	xybarrenderer.setUseYInterval(true);
	xyplot.setRangeAxis(numberAxis);
	xyplot.setOrientation(PlotOrientation.HORIZONTAL);

	//Apply current theme
	m_currentTheme.apply(chart);

	return chart;
}

void createPitchTimeGraphChart(IntervalXYDataset dataset)
{
	JFreeChart jFreeChartPitchTimeGraph = 
			createPitchTimeGraph("Pitch/Time Graph","Pitch",
					m_pitchTimeGraphDataset.getSymbolAxisItemLabels(),
					"Time", dataset, false, true, false);
	
	XYPlot plot = (XYPlot)jFreeChartPitchTimeGraph.getPlot(); 
	
	XYItemRenderer renderer = plot.getRenderer(); 
	
	// Replaces the standard tooltip generator installed by createPitchTimeGraph.
	renderer.setBaseToolTipGenerator(new PitchTimeGraphTooltipGenerator()); 
	
	//Set the lowest pitch note of the sequence in the renderer.
	Note noteLowestPitch = (Note) m_sequence.getPitchRange().get(0);
	
	((NoteBarRenderer)renderer).setLowestPitchNote(noteLowestPitch); 
	
	m_chartPanel.setChart(jFreeChartPitchTimeGraph);
	
	addChartMouseListenerToChartPanel();
	
	Insets insets = m_chartPanel.getInsets();
	
	int nMeasures = m_sequence.getNumberOfMeasures(); 	

	//Set size of chart panel in panel's scroll pane
	int iWidth = jScrollPanejGraph.getWidth();
	
	iWidth -= insets.left + insets.right;
	
	//Set measure width to at least 75 pixels.
	int iWidthPerMeasure = ((iWidth/nMeasures) <= 75 ) ? 75 : (iWidth/nMeasures);
	
	iWidth = iWidthPerMeasure * nMeasures + insets.left + insets.right;
	
	//Set the width and height of the chart panel
	m_chartPanel.setSize(new Dimension( iWidth, jScrollPanejGraph.getHeight()));
	
	//Limit the maximum draw width to the computed width
	m_chartPanel.setMaximumDrawWidth(iWidth);
	
	// The preferred size is what the scroll pane uses to size its scrollable view.
	m_chartPanel.setPreferredSize(new Dimension(iWidth, jScrollPanejGraph.getHeight()));
	
}

//This method checks the list of selected bars of the current view to determine 
//if the bar at item iItemIndex of series iSeriesIndex is selected.
boolean isNoteBarSelected(int iSeriesIndex, int iItemIndex)
{
	int iCurrentView = getCurrentView();

	// View 0 is the pitch/time graph and view 1 the pitch-class/time graph. Each view keeps its
	// own selection list.
	if ( iCurrentView == 0)//Pitch-Time
	{
		for (int i = 0; i < m_vSelectedPTGNoteBars.size(); i++)
			if (m_vSelectedPTGNoteBars.get(i).equals(
					iSeriesIndex, iItemIndex))
				return true;
	}
	else if ( iCurrentView == 1)//Pitch-Class
	{
		for (int i = 0; i < m_vSelectedPCTGNoteBars.size(); i++)
			if (m_vSelectedPCTGNoteBars.get(i).equals(
					iSeriesIndex, iItemIndex))
				return true;
	}
	else
		//currentView is neither 0 nor 1.
		return false;
	return false;
}
void createPitchClassTimeGraphChart(IntervalXYDataset dataset)
{
	JFreeChart jFreeChartPitchTimeGraph = 
			createPitchTimeGraph("Pitch-Class/Time Graph","Pitch Class",
					m_pitchClassTimeGraphDataset.getSymbolAxisItemLabels(),
					"Time", dataset, false, true, false);
	
	XYPlot plot = (XYPlot)jFreeChartPitchTimeGraph.getPlot(); 
	
	XYItemRenderer renderer = plot.getRenderer(); 
	
	
	// The spinner model must hold Integer values, or this cast fails.
	Integer intSpinnerValue = (Integer)jSpinnerRotateLattice.getValue(); 
	
	int iSpinnerValue = intSpinnerValue.intValue();
	
	//Set the lowest pitch note in the renderer from the lattice rotation spinner.
	PitchClass pc = new PitchClass( iSpinnerValue);
	Vector vNoteProperties = new Vector();
	vNoteProperties.add(pc);
	
	renderer.setBaseToolTipGenerator(new PitchTimeGraphTooltipGenerator()); 
	((NoteBarRenderer)renderer).setLowestPitchNote(new Note(vNoteProperties)); 
	
	m_chartPanel.setChart(jFreeChartPitchTimeGraph);
	
	addChartMouseListenerToChartPanel();
		
	Insets insets = m_chartPanel.getInsets();
	
	int nMeasures = m_sequence.getNumberOfMeasures(); 	

	//Set size of chart panel in panel's scroll pane
	int iWidth = jScrollPanejGraph.getWidth();
	iWidth -= insets.left + insets.right;
	//Set measure width to at least 75 pixels.
	int iWidthPerMeasure = ((iWidth/nMeasures) <= 75 ) ? 75 : (iWidth/nMeasures);
	iWidth = iWidthPerMeasure * nMeasures + insets.left + insets.right;
	
	//Set the width and height of the chart panel
	m_chartPanel.setSize(new Dimension( iWidth, jScrollPanejGraph.getHeight()));
	

	//Limit the maximum draw width to the computed width
	m_chartPanel.setMaximumDrawWidth(iWidth);
	m_chartPanel.setPreferredSize(new Dimension(iWidth, jScrollPanejGraph.getHeight()));
	
}

}
