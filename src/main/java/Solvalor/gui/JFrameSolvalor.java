package Solvalor.gui;

import Solvalor.Chord;
import Solvalor.Fraction;
import Solvalor.Note;
import Solvalor.PitchClassTimeGraphDatasetGenerator;
import Solvalor.PitchTimeGraphDatasetGenerator;
import Solvalor.Solvalor_2;
import Solvalor.Sequence;
import Solvalor.midi.ChannelData;

import edu.solbetix.solvalor.dllayers.Chords;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Point;
import java.awt.geom.AffineTransform;
import java.awt.image.MemoryImageSource;
import java.util.Hashtable;
import java.util.Vector;

import javax.sound.midi.Instrument;
import javax.sound.midi.Sequencer;
import javax.sound.midi.Synthesizer;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.ListModel;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;

import keySequence.KeyScheme;

import org.jfree.chart.ChartColor;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.ChartTheme;
import org.jfree.chart.StandardChartTheme;
import org.jgraph.JGraph;
import org.jgraph.graph.DefaultEdge;
import org.jgraph.graph.DefaultGraphCell;
import obnoVex.ObnoVex;

import quanoRel.ObjectFactory;
import quanoRel.QuanoRel;
import Solvalor.ChordSpan;
import Solvalor.Concatenation;
import Solvalor.Key;
import Solvalor.Meter;
import Solvalor.MusicXMLArchive;
import Solvalor.NoteProperty;
import Solvalor.PervasivelyFluentPassage;
import Solvalor.PitchClass;
import Solvalor.PrimitiveLine;
import Solvalor.Ratio;
import Solvalor.ScalaNumber;
import Solvalor.StepClassSet;
import Solvalor.TonicReference;
import Solvalor.midi.PlayChordThread;
import com.jgraph.layout.JGraphFacade;
import com.jgraph.layout.graph.JGraphSimpleLayout;
import java.awt.EventQueue;
import java.awt.Graphics2D;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import javax.sound.midi.MidiChannel;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.Soundbank;
import javax.swing.BorderFactory;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;
import obnoVex.ToneRow;
import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartMouseEvent;
import org.jfree.chart.ChartMouseListener;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.NumberTickUnit;
import org.jfree.chart.axis.SymbolAxis;
import org.jfree.chart.entity.ChartEntity;
import org.jfree.chart.entity.XYItemEntity;
import org.jfree.chart.labels.StandardXYToolTipGenerator;
import org.jfree.chart.labels.XYToolTipGenerator;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYBarRenderer;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.chart.urls.StandardXYURLGenerator;
import org.jfree.data.xy.IntervalXYDataset;
import org.jgraph.event.GraphSelectionEvent;
import org.jgraph.event.GraphSelectionListener;
import org.jgraph.graph.CellView;
import org.jgraph.graph.DefaultCellViewFactory;
import org.jgraph.graph.DefaultGraphModel;
import org.jgraph.graph.DefaultPort;
import org.jgraph.graph.GraphConstants;
import org.jgraph.graph.GraphLayoutCache;
import org.jgraph.graph.GraphModel;

/**
 * Main frame of Solvalor: holds the views, the chord list, the menus and toolbars.
 */
public class JFrameSolvalor extends javax.swing.JFrame
{
	/** Creates new form JFrameSolvalor */
	public JFrameSolvalor( Solvalor_2 Solvalor )
	{
		//Form initialization stuff
		m_Solvalor = Solvalor;
		// The components must exist before initialize() sets their state.
		initComponents();
		initialize();
		// Called after initialize(), so the grid-size list is already filled when this runs.
		updateNumberVisibleGrids( 2 );
	}
	
	void initialize()
	{
		setTitle( "Solvalor v1.0 Alpha" );
		// The contextual menus for the tonnetz and the diatonic lattice are hidden until one of
		// those views is in use.
		setMenuVisible( TONNETZ_VIEW_MENU, false );
		setMenuVisible( DIATONIC_LATTICE_VIEW_MENU, false );
		initializeViewsBeenUsed();
		//Create vector of tonnetz grid size points
		m_vNumVisibleGrids.add( new Point ( 6, 4) );
 		// The grid sizes are columns by rows, from smallest to largest. The field defaults of 8 by
 		// 6 grids match entry 1.
 		m_vNumVisibleGrids.add( new Point ( 8, 6) );
		m_vNumVisibleGrids.add( new Point (12, 8) );
		m_vNumVisibleGrids.add( new Point (16,12) );
		m_vNumVisibleGrids.add( new Point (20,16) );
		
		// Show the chord number and rectangle for user chosen colors
		jListChords.setCellRenderer(new CustomCellRenderer());
		//Set JList with empty vector to start
		Vector < JLabel > vListModel = new Vector < JLabel>();		
		// The chord list starts empty. Entries are added later one panel per chord.
		jListChords.setListData( vListModel );
		jToolBarShowHideLayers.setVisible( false );
		//Set selected chord number to 1
		jSpinnerChordNumber.setValue(1);
		initializeMIDI();
	}
	
	void initializeViewsBeenUsed()
	{
		// -1 has the same value as NO_VIEW, meaning neither time graph has been shown.
		m_iFreeChartLastViewUsed = -1;  //no view has been used yet
		for ( int i = 0; i < m_rgbViewsBeenUsed.length; i++)
		{
			m_rgbViewsBeenUsed[ i ] = false;
		}
	}

	// The two time graph views count as used only if they were the last JFreeChart view shown;
	// the other views count as used once they have been shown.
	boolean hasViewBeenUsed( int iView )
	{
		// Valid views are 0 to NUMBER_OF_VIEWS - 1, that is 0 to 4. The analysis and display
		// constants from 10 upward fall outside this range and are rejected here.
		if ( iView < 0 || iView > NUMBER_OF_VIEWS - 1 ) //check for out of range
		{
			System.out.println( "Error: hasViewBeenUsed - Incorrect view given " );
			return false;
		}
		// The two time graph views count as used only while they are the last JFreeChart view
		// recorded. Showing one of them therefore makes the other report unused again, even though
		// both array flags are set.
		if ( iView == PITCH_TIME_GRAPH_VIEW_MENU && m_iFreeChartLastViewUsed == PITCH_TIME_GRAPH_VIEW_MENU )
		{            
			return true;
		}
		else if ( iView == PITCH_CLASS_TIME_GRAPH_VIEW_MENU && m_iFreeChartLastViewUsed == PITCH_CLASS_TIME_GRAPH_VIEW_MENU )
		{
			return true;
		}
		else if ( iView == PITCH_TIME_GRAPH_VIEW_MENU || iView == PITCH_CLASS_TIME_GRAPH_VIEW_MENU )
		{
			return false;
		}
		return m_rgbViewsBeenUsed[ iView ];
	}
	
	//Update the key, chord symbol, measure beat time button and figured bass of a chord
	void updateLabelChordTime( int iChordIndex )
	{
		String sChordNo = "";
		// With no sequence loaded, a negative index, or no chord at that index, every label keeps
		// its previous text.
		if ( m_sequence != null && iChordIndex >= 0 )
		{   
			Chord chord = m_sequence.getChord( iChordIndex );
			if ( chord == null ) return;
			long lStartTime = chord.getStartTime();
			//Get the corresponding beat time for start time.  Beats start
			//from 0 so add 1 to make it start from 1
			float fBeatNumber = m_sequence.getBeatNumberOfTickValue( lStartTime );
			int iMeasureNumber = m_sequence.getMeasureNumberOfTickValue( lStartTime );
			Fraction frBeatNumber = new Fraction( fBeatNumber + 1.0f );
			// The index is 0-based but the label is 1-based: index 0 is shown as "Chord 1".
			sChordNo += "Chord " + ( iChordIndex + 1 );
			String sKey = chord.getKey().getTonicNote().getCorrectlySpelledPitchClassName() + ":";
			String sRomanNumeralFunctionBass = "";
			// If the state matches none of the three symbol kinds, the button text becomes empty
			// and its font is left as it was.
			if( m_iChordSymbolState == ROMAN_NUMERAL_CHORD_SYMBOL )
			{
				sRomanNumeralFunctionBass = chord.getChordSymbol();
				// Only roman numerals use the bold serif font. The other two symbol kinds take the
				// key label's font, so switching back from roman numerals restores the plain look.
				jToggleButtonRomanNumeralFunctionBass.setFont( new Font( "Serif", Font.BOLD, 12 ) );
			}
			else if ( m_iChordSymbolState == FUNCTION_BASS_CHORD_SYMBOL )
			{
				sRomanNumeralFunctionBass = chord.getFunctionBassSymbol();
				jToggleButtonRomanNumeralFunctionBass.setFont( jLabelKey.getFont() );
			}
			else if ( m_iChordSymbolState == POP_CHORD_SYMBOL )
			{
				sRomanNumeralFunctionBass = chord.getPopChordSymbol();
				jToggleButtonRomanNumeralFunctionBass.setFont( jLabelKey.getFont() );
			}
			sRomanNumeralFunctionBass = Note.convertToProperSharpOrFlatSymbols( sRomanNumeralFunctionBass );
			jToggleButtonRomanNumeralFunctionBass.setText( sRomanNumeralFunctionBass );
			
			String sMeasureBeatNoTickTime;
			// When the toggle is selected it shows the raw tick range of the chord. Otherwise it
			// shows the measure and 1-based beat.
			if ( jToggleButtonTTMeasureBeatNo.isSelected() )
			{
				sMeasureBeatNoTickTime = " Tick: " + chord.getStartTime() + "-" + chord.getEndTime();
			}
			else
			{
				sMeasureBeatNoTickTime = " m." + iMeasureNumber + " b." + frBeatNumber.getMixedNumber();
			}
			jToggleButtonTTMeasureBeatNo.setText( sMeasureBeatNoTickTime );
			jLabelKey.setText( sKey );
			String sFiguredBass = chord.getFiguredBassSymbol();
			// Only one trailing newline is removed, so the text area does not end with an empty
			// line. Any earlier line breaks are kept.
			if ( sFiguredBass.endsWith("\n") )
			{
				sFiguredBass = sFiguredBass.substring( 0, sFiguredBass.length() - 1 );
			}
			jTextAreaFiguredBass.setText( sFiguredBass );
			// The info panel uses the same color as the chord's swatch in the list, so the two
			// match.
			jPanelChordInfo.setBackground( getChordColor( iChordIndex ) );
		}
	}
	
	boolean needsSaving()
	{
		return m_bNeedsSaving;
	}
		
	void setViewBeenUsed( int iView )
	{
		if ( iView < 0 || iView > NUMBER_OF_VIEWS - 1 )
		{
			System.out.println( "Error: setViewBeenUsed - Incorrect view given ");
			return;
		}
		if ( iView == PITCH_TIME_GRAPH_VIEW_MENU )
		{            
			m_iFreeChartLastViewUsed = PITCH_TIME_GRAPH_VIEW_MENU;
		}
		else if ( iView == PITCH_CLASS_TIME_GRAPH_VIEW_MENU )
		{          
			m_iFreeChartLastViewUsed = PITCH_CLASS_TIME_GRAPH_VIEW_MENU;
		}
		// The flag is set for every view, the time graphs included. For those two views
		// hasViewBeenUsed reads m_iFreeChartLastViewUsed instead, so only the flags of the other
		// views matter.
		m_rgbViewsBeenUsed[ iView ] = true;
	}

	// Create an image of the given size filled with a single color
	public static Image createColoredImage( int iWidth, int iHeight, Color color, Component component )
	{
		int iRGB = color.getRGB();
		// One int per pixel, filled row by row. For a 10 by 10 icon that is 100 entries. The scan
		// size equals the width, so each row starts right after the previous one.
		int[] rgiPixels = new int[ iWidth * iHeight ];
		for ( int i = 0; i < iWidth * iHeight; i++ )
		{
			rgiPixels[ i ] = iRGB;
		}
		Image image = component.createImage( new MemoryImageSource( iWidth, iHeight, rgiPixels, 0, iWidth ) );
		return image;
	}
	
	void addChordToJListChords( int iChordNumber, int iPos )
	{
		ListModel dlModel = jListChords.getModel();
		// A ListModel has no insert method. The current entries are copied into a new Vector, and
		// the new panel is inserted there before the whole list is replaced. iPos must lie between
		// 0 and the current size, or Vector.add throws.
		Vector vListModel = new Vector();
		for( int i = 0; i < dlModel.getSize(); i++ )
		{
			vListModel.add( dlModel.getElementAt( i ) );
		}
		JPanel jp1 = new JPanel();
		jp1.setLayout( new BoxLayout(jp1, BoxLayout.X_AXIS ) ); //For a horizontal layout
		jp1.add( new JLabel( getHashtableKey( iChordNumber ) ) );
		jp1.add( Box.createHorizontalStrut( 5 ) );
		// Chord numbers start at 1 and chord colors are indexed from 0, so chord 1 takes color 0.
		jp1.add( new JLabel( new ImageIcon( createColoredImage( 10, 10, getChordColor(iChordNumber - 1), this) ) ) );
		vListModel.add( iPos, jp1 );
		jListChords.setListData( vListModel );
	}

	
    /**
     * Used for "no view" and has the same value as the starting value of m_iFreeChartLastViewUsed.
     */
    public static final int NO_VIEW = -1;
    public static final int PITCH_TIME_GRAPH_VIEW_MENU = 0;
    public static final int PITCH_CLASS_TIME_GRAPH_VIEW_MENU = 1;
    public static final int TONNETZ_VIEW_MENU = 2;
    public static final int DIATONIC_LATTICE_VIEW_MENU = 3;
    public static final int FILTERED_POINT_SYMMETRY_VIEW_MENU = 4;
    public static final int ROMAN_NUMERAL_ANALYSIS = 10;
    public static final int FUNCTION_BASS_ANALYSIS = 11;
    public static final int SHOW_NOTE_NAMES = 12;
    public static final int SHOW_NUMBERS = 13;
    public static final int SHOW_LINES = 14;
    public static final int SHOW_PFPS = 15;
    private static final int INIT_ORIGIN_X = 300;
    private static final int INIT_ORIGIN_Y = -200;
    public static final int MIN_JGRAPH_WIDTH = 480;
    public static final int MIN_JGRAPH_HEIGHT = 300;
    public static final int TONNETZ_COORD_NODE_WIDTH = 45;
    public static final int TONNETZ_COORD_NODE_HEIGHT = 20;
    public static final int TONNETZ_COORDINATE_X_OFFSET = 4;
    public static final int TONNETZ_COORDINATE_Y_OFFSET = 1;
    public static final int TONNETZ_NOTE_NODE_SIZE = 10;
    /**
     * The alpha value 255 makes this color fully opaque.
     */
    static final Color LIST_SELECTION_BG_COLOR = new Color( 184, 207, 229, 255 );
    static final Dimension DL_DIMENSION_NOTE = new Dimension( 32, 16 );
    static final Dimension DL_DIMENSION_CHORD_LABEL = new Dimension( 32, 12 );
    static final int DL_CHORD_GAP = 10;
    static final int DL_NOTE_GAP = 4;
    static final int DL_LABEL_GAP = 2;
    static final int DL_LAYER_GAP = 30;
    static final int DL_LAYER_GRAPH_CELL_GAP = 3;
    /**
     * Worked out, the chord cell is 32 + 8 = 40 pixels wide and 16 * 7 + 8 + 18 + 12 + 4 = 154
     * pixels high: seven note rows plus padding and the chord label.
     * Chord box is 32 + 8 = 40 wide and 16 * 7 + 8 + 18 + 12 + 4 = 154 high, room for seven note
     * rows plus the chord label.
     */
    static final Dimension DL_DIMENSION_CHORD = new Dimension( DL_DIMENSION_NOTE.width + 8,
            DL_DIMENSION_NOTE.height * 7 + 8 + 18 + DL_DIMENSION_CHORD_LABEL.height + 4 );
    /**
     * The layer label takes the full chord height, 154 pixels, so each label lines up with a row
     * of chords.
     * The layer label is as tall as a chord box (154) so it spans the whole layer row.
     */
    static final Dimension DL_DIMENSION_LAYER_LABEL = new Dimension( 24, DL_DIMENSION_CHORD.height );
    static final Point DL_POINT_LEFT_TOP = new Point( 10, 10 );
    static final Border DEFAULT_CHORD_BORDER = new LineBorder( Color.LIGHT_GRAY, 1, false );
    static final Border SELECTED_CHORD_BORDER = new LineBorder( Color.DARK_GRAY, 2, false );
    static final Border DEFAULT_LAYER_LABEL_BORDER = new EmptyBorder( 1, 1, 1, 1 );
    /**
     * Ten colors for the tonnetz note cells, indexed from 0.
     */
    Color[] m_rgTonnetzNoteGraphCellColors = { new Color( 139, 69, 19 ), Color.RED, Color.ORANGE, Color.YELLOW,
            Color.GREEN, Color.BLUE, Color.MAGENTA, Color.PINK, Color.CYAN, Color.LIGHT_GRAY };
    static final int NUMBER_OF_VIEWS = 5;
    private double m_dPixelsPerTonnetzUnit;
    private int m_nXVisibleGrids = 8;
    private int m_nYVisibleGrids = 6;
    /**
     * -1 until a zoom level is chosen.
     * -1 matches neither zoom level, so the first zoom choice always redraws.
     * zoom level of tonnetz lattice display
     */
    private int m_iTonnetzZoomLevel = -1;
    private Vector m_vNumVisibleGrids = new Vector();
    private Solvalor_2 m_Solvalor;
    /**
     * JGraph used to display the Tonnetz (harmonic network).
     */
    private JGraph m_jgTonnetz = null;
    private boolean m_bTonnetzSelectionListenerAdded = false;
    /** Diatonic Lattice Jgraph
     * JGraph used to display the Diatonic Lattice.
     */
    private JGraph m_jgDiatonicLattice = null;
    /**
     * JGraph used to display the Filtered Point Symmetry (F-P-S) view.
     */
    private JGraph m_jgFilteredPointSymmetry = null;
    /**
     * The scale Transform used to magnify and minimize the jgraphs
     */
    private AffineTransform m_atScaleTransform;
    /**
     * The coordinate system Transform used by the Tonnetz, Diatonic Lattice, and F-P-S view.
     */
    private AffineTransform m_atTranslationTransform;
    /**
     * A single character stored as a Unicode escape.
     */
    private static final String DASH = "\u0096";
    /**
     * This field is created in its initializer, with no chart, so it already exists when
     * initComponents passes it to jScrollPanejGraph. Field initializers run before any constructor
     * body. ChartPanel paints nothing until a chart is set on it.
     * ChartPanel for the pitch-time and pitch class-time graphs
     */
    private ChartPanel m_chartPanel = new ChartPanel( null );
    private ChartTheme m_currentTheme = new StandardChartTheme( "JFree" );
    /**
     * Must stay the same length as NUMBER_OF_VIEWS. The view constants 0 to 4 index this array
     * directly, so a new view needs both values raised together.
     */
    private boolean[] m_rgbViewsBeenUsed = new boolean[ 5 ];
    private int m_iFreeChartLastViewUsed = -1;
    /**
     * The initial capacity holds one cell per grid line crossing. With the default 8 by 6 grids
     * that is 9 * 7 = 63 cells. This is only a starting capacity, so the vector still grows if
     * more grids are shown.
     */
    private Vector m_vTonnetzCoordinateGraphCells = new Vector( ( m_nXVisibleGrids + 1 ) * ( m_nYVisibleGrids + 1 ) );
    private static Paint[] m_rgpColors = ChartColor.createDefaultPaintArray();
    private Hashtable< String, Vector > m_htSelectedChordGraphCells = new Hashtable< String, Vector >();
    /**
     * Indexed by layer, then by chord; each chord's vector holds the chord cell first, then its
     * label cell, then one cell per drawn note.
     */
    private Vector< Vector< Vector< DefaultGraphCell > > > m_vDiatonicLatticeGraphCellLayers = new Vector< Vector< Vector< DefaultGraphCell > > >();
    /**
     * One entry per 0-based layer: index 0 is the layer outline cell, index 1 is the layer label
     * cell.
     * Indexed by layer number; slots for layers whose cells have not been built yet stay null.
     */
    private Vector< Vector< DefaultGraphCell > > m_vDiatonicLatticeLayerGraphCells = new Vector< Vector< DefaultGraphCell > >();
    private Vector m_vDiatonicLatticePFPs = new Vector();
    /**
     * All lines are taken to lie in one layer, the layer of the first edge's source note.
     */
    private Vector< DefaultEdge > m_vDiatonicLatticeLines = new Vector< DefaultEdge >();
    private Vector m_vDiatonicLatticeLayerLines = new Vector();
    /**
     * Show/hide flags indexed by 0-based layer number.
     * One flag per layer, true when shown; add, insert, set and remove keep this list, the layer
     * list and the PFP list the same length.
     */
    private Vector< Boolean > m_vDiatonicLatticeShowHideLayers = new Vector< Boolean >();
    /**
     * F-P-S Rings
     * Filled once by initializeFPSRing. Methods that call get() on it expect all five keys to be
     * present.
     */
    private Hashtable< Integer, JGraphFPSRing > m_htFPSRings = new Hashtable< Integer, JGraphFPSRing >();
    private DefaultGraphCell m_gcFPSChordLabel = null;
    /**
     * F-P-S Vertex labels
     * Vertex labels keyed by ring constant. Each rotation method overwrites the labels for its own
     * key.
     */
    private Hashtable< Integer, Vector< String > > m_htFPSVertexLabels = new Hashtable< Integer, Vector< String > >();
    Vector< NoteBarInfo > m_vSelectedPTGNoteBars = new Vector< NoteBarInfo >();
    /**
     * Series indexes in these entries depend on the current rotation and are recomputed whenever
     * the graph is rotated.
     * Selections are kept separately per view: view 0 uses the pitch-time lists, view 1 the
     * pitch-class-time lists.
     */
    Vector< NoteBarInfo > m_vSelectedPCTGNoteBars = new Vector< NoteBarInfo >();
    private boolean m_bWholeLayerUnselected = true;
    /**
     * User objects of the ports: chord cells get Top and Bottom, note cells get Left and Right.
     */
    static String PORT_POSITION_TOP = "Top";
    static String PORT_POSITION_BOTTOM = "Bottom";
    static String PORT_POSITION_LEFT = "Left";
    static String PORT_POSITION_RIGHT = "Right";
    /** chord range selected in diatonic lattice */
    private int m_iFirstSelectedChordRange = -1;
    private int m_iCurrentChordColorIndex = 0;
    /**
     * Keys of m_htFPSRings, one per ring, numbered 0 to 4.
     * Key to reach the chord F-P-S Ring from the Hashtable m_htFPSRings
     * Ring keys are compared by reference in setFPSRingsVerticesUserObjects, so rings must be
     * stored and looked up with these exact instances.
     */
    final static Integer CHORD_RING_KEY = new Integer( 0 );
    /**
     * Key to reach the ninth chord F-P-S Ring from the Hashtable m_htFPSRings
     */
    final static Integer NINTH_CHORD_RING_KEY = new Integer( 1 );
    /**
     * Key to reach the Diatonic F-P-S Ring from the Hashtable m_htFPSRings
     */
    final static Integer DIATONIC_RING_KEY = new Integer( 2 );
    /**
     * Key to reach the Inflection F-P-S Ring from the Hashtable m_htFPSRings
     */
    final static Integer INFLECTION_RING_KEY = new Integer( 3 );
    /**
     * Key to reach the Chromatic F-P-S Ring from the Hashtable m_htFPSRings
     */
    final static Integer CHROMATIC_RING_KEY = new Integer( 4 );
    final static int EIGHT_HOLE_INFLECTION_RING = 8;
    final static int NINE_HOLE_INFLECTION_RING = 9;
    private Vector< DefaultGraphCell > m_vCurrentChordGraphCells = new Vector<DefaultGraphCell>();
    /** Sequence object
     * Null until a sequence is loaded; drawFPSRings then shows default labels instead of the
     * labels of a chord.
     */
    Sequence m_sequence = null;
    /**
     * Replaced each time a dataset is created, so chart entities are looked up in the generator of
     * the dataset on display.
     */
    private PitchTimeGraphDatasetGenerator  m_pitchTimeGraphDataset;
    private PitchClassTimeGraphDatasetGenerator m_pitchClassTimeGraphDataset;
    /** Show PFPs dialog */
    JDialogShowPFPs m_jDialogShowPFPs = null;
    JDialogUpdateKeyInfo m_jDialogUpdateKeyInfo = null;
    /**
     * These dialog lists are the only source for the tnx and trx saves; when a list is empty its
     * sidecar file is deleted.
     */
    Vector< NoteSetAnalysisDialog> m_vNoteSetAnalysisDialogs = new Vector < NoteSetAnalysisDialog >();
    Vector< JDialogToneRowAnalysis> m_vToneRowAnalysisDialogs = new Vector < JDialogToneRowAnalysis >();

    //transformation nets JAXB
    JAXBContext m_jaxbContextTNX = null;
    JAXBContext m_jaxbContextDLX = null;
    JAXBContext m_jaxbContextTRX = null;
    JAXBContext m_jaxbContextKSX = null;
    QuanoRel m_tn = null;
    Chords m_dll = null;
    ObnoVex m_tr = null;
    KeyScheme m_ks = null;
    ObjectFactory m_objFactoryTNX = null;
    edu.solbetix.solvalor.dllayers.ObjectFactory m_objFactoryDLX = null;
    obnoVex.ObjectFactory m_objFactoryTRX = null;
    keySequence.ObjectFactory m_objFactoryKSX = null;
    Marshaller m_marshallerTNX = null;
    Marshaller m_marshallerDLX = null;
    Marshaller m_marshallerTRX = null;
    Marshaller m_marshallerKSX = null;
    //Midi
    Sequencer sequencer;
    javax.sound.midi.Sequence sequence;
    Synthesizer synthesizer;
    Instrument[] instruments;
    ChannelData[] channels;
    ChannelData cc;
    /**
     * Set to true by any change after opening or saving. needsSaving() reports this flag.
     */
    boolean m_bNeedsSaving = false; //true if something has changed after saved or openened
    String m_sOpenedFileName = ""; //Currently opened/saved file

    static final int FUNCTION_BASS_CHORD_SYMBOL = 0;
    static final int ROMAN_NUMERAL_CHORD_SYMBOL = 1;
    static final int POP_CHORD_SYMBOL = 2;

    /**
     * The chord symbol shown at start is the function bass symbol. This value must be one of the
     * three constants above, or updateLabelChordTime shows no symbol.
     */
    int m_iChordSymbolState = FUNCTION_BASS_CHORD_SYMBOL;  //roman numerals or function bass chord symbols

    // Variables declaration - do not modify
    private javax.swing.ButtonGroup buttonGroupTonnetzView;
    private javax.swing.ButtonGroup buttonGroupToolbarTonnetzView;
    private javax.swing.ButtonGroup buttonGroupToolbarView;
    private javax.swing.ButtonGroup buttonGroupView;
    private javax.swing.ButtonGroup buttonGroupZoom;
    private javax.swing.JButton jButtonInsertLayer;
    private javax.swing.JButton jButtonOpen;
    private javax.swing.JButton jButtonPlay;
    private javax.swing.JButton jButtonPromoteChords;
    private javax.swing.JButton jButtonRemoveChords;
    private javax.swing.JButton jButtonRemoveSelection;
    private javax.swing.JButton jButtonSave;
    private javax.swing.JButton jButtonSelectChord;
    private javax.swing.JCheckBoxMenuItem jCheckBoxMenuItemFunctionBass;
    private javax.swing.JCheckBoxMenuItem jCheckBoxMenuItemRomanNumeral;
    private javax.swing.JCheckBoxMenuItem jCheckBoxMenuItemShowLines;
    private javax.swing.JCheckBoxMenuItem jCheckBoxMenuItemShowPFP;
    private javax.swing.JCheckBoxMenuItem jCheckBoxMenuItemToolbar;
    private javax.swing.JCheckBox jCheckBoxShowHideLayer1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabelKey;
    private javax.swing.JLabel jLabelRotateLattice;
    private javax.swing.JLabel jLabelShowHideLayers;
    private javax.swing.JList jListChords;
    private javax.swing.JMenu jMenuAnalysis;
    private javax.swing.JMenuBar jMenuBar;
    private javax.swing.JMenu jMenuDiatonicLatticeViewContextual;
    private javax.swing.JMenu jMenuDisplayChordAnalysis;
    private javax.swing.JMenu jMenuEdit;
    private javax.swing.JMenu jMenuFile;
    private javax.swing.JMenu jMenuHelp;
    private javax.swing.JMenuItem jMenuItemAbout;
    private javax.swing.JMenuItem jMenuItemAnalyzeNoteSet;
    private javax.swing.JMenuItem jMenuItemExit;
    private javax.swing.JMenuItem jMenuItemExportSeq;
    private javax.swing.JMenuItem jMenuItemInsertLayer;
    private javax.swing.JMenuItem jMenuItemOpen;
    private javax.swing.JMenuItem jMenuItemPlayCurrentChord;
    private javax.swing.JMenuItem jMenuItemPromoteChords;
    private javax.swing.JMenuItem jMenuItemRemoveChords;
    private javax.swing.JMenuItem jMenuItemRotateLattice;
    private javax.swing.JMenuItem jMenuItemSave;
    private javax.swing.JMenuItem jMenuItemToneRowAnalysis;
    private javax.swing.JMenuItem jMenuItemUpdateKeyInfo;
    private javax.swing.JMenuItem jMenuItemUsage;
    private javax.swing.JMenu jMenuPlay;
    private javax.swing.JMenu jMenuTonnetzViewContextual;
    private javax.swing.JMenu jMenuView;
    private javax.swing.JMenu jMenuZoom;
    private javax.swing.JPanel jPanelChordInfo;
    private javax.swing.JPanel jPanelRoot;
    private javax.swing.JPanel jPanelStatusBar;
    private javax.swing.JPanel jPanelToolBars;
    private javax.swing.JRadioButtonMenuItem jRadioButtonMenuItemDiatonicLattice;
    private javax.swing.JRadioButtonMenuItem jRadioButtonMenuItemFPSView;
    private javax.swing.JRadioButtonMenuItem jRadioButtonMenuItemPitchClassTime;
    private javax.swing.JRadioButtonMenuItem jRadioButtonMenuItemPitchTime;
    private javax.swing.JRadioButtonMenuItem jRadioButtonMenuItemShowNoteNames;
    private javax.swing.JRadioButtonMenuItem jRadioButtonMenuItemShowNumbers;
    private javax.swing.JRadioButtonMenuItem jRadioButtonMenuItemTonnetz;
    private javax.swing.JRadioButtonMenuItem jRadioButtonMenuItemZoom100;
    private javax.swing.JRadioButtonMenuItem jRadioButtonMenuItemZoom125;
    private javax.swing.JRadioButtonMenuItem jRadioButtonMenuItemZoom150;
    private javax.swing.JRadioButtonMenuItem jRadioButtonMenuItemZoom200;
    private javax.swing.JRadioButtonMenuItem jRadioButtonMenuItemZoom50;
    private javax.swing.JRadioButtonMenuItem jRadioButtonMenuItemZoomCustom;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPanejGraph;
    private javax.swing.JToolBar.Separator jSeparator1;
    private javax.swing.JToolBar.Separator jSeparator2;
    private javax.swing.JSeparator jSeparator3;
    private javax.swing.JToolBar.Separator jSeparator4;
    private javax.swing.JSeparator jSeparator5;
    private javax.swing.JSeparator jSeparatorFile;
    private javax.swing.JToolBar.Separator jSeparatorToolbar1;
    private javax.swing.JToolBar.Separator jSeparatorToolbar2;
    private javax.swing.JToolBar.Separator jSeparatorToolbar3;
    private javax.swing.JSeparator jSeparatorView1;
    private javax.swing.JSeparator jSeparatorView2;
    private javax.swing.JSlider jSliderChordNumber;
    private javax.swing.JSpinner jSpinnerChordNumber;
    private javax.swing.JSpinner jSpinnerRotateLattice;
    private javax.swing.JTextArea jTextAreaFiguredBass;
    private javax.swing.JToggleButton jToggleButtonDiatonicLatticeView;
    private javax.swing.JToggleButton jToggleButtonFPSRingView;
    private javax.swing.JToggleButton jToggleButtonFunctionBass;
    private javax.swing.JToggleButton jToggleButtonPFP;
    private javax.swing.JToggleButton jToggleButtonPitchClassTimeGraphView;
    private javax.swing.JToggleButton jToggleButtonPitchTimeGraphView;
    private javax.swing.JToggleButton jToggleButtonRomanNumeralFunctionBass;
    private javax.swing.JToggleButton jToggleButtonRomanNumerals;
    private javax.swing.JToggleButton jToggleButtonSelectRange;
    private javax.swing.JToggleButton jToggleButtonShowLines;
    private javax.swing.JToggleButton jToggleButtonShowNoteNames;
    private javax.swing.JToggleButton jToggleButtonShowNumbers;
    private javax.swing.JToggleButton jToggleButtonTTMeasureBeatNo;
    private javax.swing.JToggleButton jToggleButtonTonnetzView;
    private javax.swing.JToolBar jToolBar;
    private javax.swing.JToolBar jToolBarShowHideLayers;

	/*
	 * Main frame. This section handles the chord list entries for chord ranges, the
	 * selected notes, and the Tonnetz graph display: adding and removing chord cells
	 * and chord ranges, and updating the grid and coordinate layout.
	 */

  void addChordRangeToJListChords(int iStartChordNumber, int iEndChordNumber, int iPos) {
    ListModel dlModel = (ListModel) jListChords.getModel();

    if(iStartChordNumber > iEndChordNumber) {
      int iTemp = iStartChordNumber;
      iStartChordNumber = iEndChordNumber;
      iEndChordNumber = iTemp;
    }
    else if(iStartChordNumber == iEndChordNumber) {
      addChordToJListChords(iStartChordNumber, iPos);
      return;
    }

    // setListData replaces the whole model, so the existing entries are copied first and the new
    // panel is inserted at iPos, which must lie between 0 and the list size.
    Vector vListModel = new Vector();
    for(int i = 0; i < dlModel.getSize(); ++i) {
      vListModel.add(dlModel.getElementAt(i));
    }

    JPanel jp1 = new JPanel();
    jp1.setLayout(new BoxLayout(jp1, BoxLayout.X_AXIS));
    // The label text is the same string used as the hashtable key, so the key can be read back
    // from the list entry.
    jp1.add(new JLabel(getHashtableKey(iStartChordNumber, iEndChordNumber)));
    jp1.add(Box.createHorizontalStrut(5));

    // Icons share about 50 pixels: a range of 3 chords gets 16 pixels each, while 20 chords would
    // get 2, which is raised to the 3-pixel minimum.
    int iIconWidth = 50 / (iEndChordNumber - iStartChordNumber + 1);
    iIconWidth = (iIconWidth <= 2) ? 3 : iIconWidth;
    for(int i = iStartChordNumber; i <= iEndChordNumber; i++) {
      // Chord numbers in the list are 1-based, so the colour lookup takes the 0-based index.
      jp1.add(new JLabel(new ImageIcon(createColoredImage(
        iIconWidth, 10, getChordColor(i - 1), this))));
      jp1.add(Box.createHorizontalStrut(1));
    }

    vListModel.add(iPos, jp1);
    jListChords.setListData(vListModel);
  }

  /**
   * View 0 uses the PTG bars and view 1 the PCTG bars; any other view gets null.
   */
  Vector<NoteBarInfo> getSelectedNoteBars() {
    int iCurrentView = getCurrentView();
    if(iCurrentView == 0) {
      return m_vSelectedPTGNoteBars;
    }
    else if(iCurrentView == 1) {
      return m_vSelectedPCTGNoteBars;
    }
    return null;
  }

  Vector<Note> getSelectedNotes() {
    Vector<Note> vNotes = null;

    // diatonic lattice view: take the notes of the selected chord
    int iCurrentView = getCurrentView();
    // View 3 selects chords directly: -1 means nothing is selected and -2 means more than one. In
    // both cases a warning is shown and null is returned.
    if(iCurrentView == 3) {
      int iChordIndex = getSelectedDiatonicLatticeChordIndex();
      if(iChordIndex == -1) {
        JOptionPane.showMessageDialog(this, "Please select a chord to Add.", "Attention", JOptionPane.WARNING_MESSAGE);
      }
      else if(iChordIndex == -2) {
        JOptionPane.showMessageDialog(this, "Please select only one chord to Add.", "Attention", JOptionPane.WARNING_MESSAGE);
      }
      else {
        Chord chord = m_sequence.getChord(iChordIndex);
        vNotes = chord.getNotes();
      }
    }
    // lattice views with note bars: collect the notes of the selected bars
    else if(iCurrentView != 2 && iCurrentView != 4) {

      Vector<NoteBarInfo> vNoteBarInfos = getSelectedNoteBars();
      vNotes = new Vector<Note>();
      for(int i = 0; i < vNoteBarInfos.size(); ++i) {
        NoteBarInfo noteBarInfo = vNoteBarInfos.get(i);
        if(noteBarInfo.getNote() != null) {
          vNotes.add(noteBarInfo.getNote());
        }
      }
    }
    // otherwise take the notes of the chord shown in the spinner
    else {

      // The spinner counts chords from 1, the sequence from 0.
      int iSpinnerValue = ((SpinnerChordNumberModel)jSpinnerChordNumber.getModel()).getIndex();
      Chord chord = m_sequence.getChord(iSpinnerValue - 1);
      vNotes = chord.getNotes();
    }
    return vNotes;
  }

  String getChordNumberFromJListChordsItem(int iIndexOfListItem) {
    ListModel dlModel = (ListModel) jListChords.getModel();
    JPanel jPanel = (JPanel) dlModel.getElementAt(iIndexOfListItem);

    // The key label is added to a range panel first, so the loop returns before reaching the
    // struts, which are not labels. Icon labels carry no text and are passed over.
    for(int i = 0; i < jPanel.getComponentCount(); ++i) {
      JLabel jLabel = (JLabel) jPanel.getComponent(i);
      String sText = jLabel.getText();
      if(sText != null && !sText.equals("") && Character.isDigit(sText.charAt(0))) {
        return sText;
      }
    }
    // An empty string means no label starting with a digit was found.
    return "";
  }

  String getHashtableKey(int iChordIndex) {
    return iChordIndex + "";
  }

  // key of a chord range: start and end joined by "\u0096"
  String getHashtableKey(int iStartChordIndex, int iEndChordIndex) {
    return iStartChordIndex + "\u0096" + iEndChordIndex;
  }

  int getNumberOfXVisibleGrids() {
    return m_nXVisibleGrids;
  }

  int getNumberOfYVisibleGrids() {
    return m_nYVisibleGrids;
  }

  Dimension updatePixelsPerTonnetzUnit() {
    Rectangle rectSize = jScrollPanejGraph.getBounds();
    Dimension dimJGraph = new Dimension();
    // The graph area is never sized below 480 by 300 pixels; a smaller pane keeps those numbers
    // and relies on as-needed scroll bars.
    dimJGraph.setSize(rectSize.getWidth()>480?rectSize.getWidth():480, rectSize.getHeight()>300?rectSize.getHeight():300);

    double dXYGridRatio = new Fraction(m_nXVisibleGrids, m_nYVisibleGrids).floatValue();
    double dJGraphWidth = dimJGraph.getWidth();
    double dJGraphHeight = dimJGraph.getHeight();
    double dXYScrollPaneRatio = new Fraction((float) (dJGraphWidth / dJGraphHeight)).floatValue();
    // When the pane is proportionally wider than the grid (8 by 6 gives 1.33, an 800 by 400 pane
    // gives 2.0), the grid is fitted to the width and its rows overflow vertically, so the
    // vertical scroll bar is forced on; otherwise the grid is fitted to the height.
    boolean bIsWider = dXYGridRatio < dXYScrollPaneRatio;

    double dWidthOrHeight;

    if(bIsWider) {
      if(dJGraphWidth>480) {
        jScrollPanejGraph.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPanejGraph.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
      }
      else {
        jScrollPanejGraph.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        jScrollPanejGraph.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
      }
      dWidthOrHeight = dimJGraph.getWidth() - jScrollPanejGraph.getVerticalScrollBar().getWidth();
    }
    else {
      if(dJGraphHeight>300) {
        jScrollPanejGraph.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
        jScrollPanejGraph.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
      }
      else {
        jScrollPanejGraph.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        jScrollPanejGraph.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
      }
      dWidthOrHeight = dimJGraph.getHeight() - jScrollPanejGraph.getHorizontalScrollBar().getHeight();
    }

    int nVisibleGrids = (bIsWider) ? m_nXVisibleGrids : m_nYVisibleGrids;
    int nNodeSizeCompensation = (bIsWider) ? 49 : 21; // use width for horizontal dimension and height for vertical dimension
    // Example: width 800, a 17-pixel vertical scroll bar and 8 columns give (800 - 17 - 49 - 2.5)
    // / 8, about 91.4 pixels per unit.
    m_dPixelsPerTonnetzUnit = (dWidthOrHeight - nNodeSizeCompensation - 2.5) / nVisibleGrids;

    m_jgTonnetz.setGridSize(m_dPixelsPerTonnetzUnit);
    m_jgTonnetz.graphDidChange();

    return dimJGraph;
  }

  void updateNumberVisibleGrids(int iTonnetzZoomLevel) {
    m_iTonnetzZoomLevel = iTonnetzZoomLevel;
    // Zoom levels are 1-based, so level 1 reads the first Point. The level must lie between 1 and
    // the vector size.
    Point ptNumVisibleGrids = (Point)m_vNumVisibleGrids.get(iTonnetzZoomLevel-1);
    m_nXVisibleGrids = ptNumVisibleGrids.x;
    m_nYVisibleGrids = ptNumVisibleGrids.y;
  }

  void updateTonnetzCoordinateSystem() {
    // delete old Tonnetz Coordinate System
    CellView[] rgcellView = m_jgTonnetz.getGraphLayoutCache().getCellViews();
    // Every cell in the layout cache is removed, chord cells included, which is why the current
    // chord is drawn again at the end.
    Object[] rgcells = m_jgTonnetz.getGraphLayoutCache().getCells(rgcellView);
    m_jgTonnetz.getGraphLayoutCache().remove(rgcells);
    m_vTonnetzCoordinateGraphCells.clear();

    // The combined transform applies the translation to a point first and the scale after it.
    AffineTransform atTranslationTransform = new AffineTransform(m_atScaleTransform);
    atTranslationTransform.concatenate(m_atTranslationTransform);

    // create new Tonnetz Coordinate System
    for(int y = -m_nYVisibleGrids / 2; y <= m_nYVisibleGrids / 2; y++) {
      for(int x = -m_nXVisibleGrids / 2; x <= m_nXVisibleGrids / 2; x++) {

        TonnetzCoordinateGraphCell gcTonnetzCoord = new TonnetzCoordinateGraphCell(x, y, this,
                                          atTranslationTransform);
        GraphConstants.setOpaque(gcTonnetzCoord.getAttributes(), false);
        GraphConstants.setMoveable(gcTonnetzCoord.getAttributes(), false);
        GraphConstants.setSizeable(gcTonnetzCoord.getAttributes(), false);
        GraphConstants.setEditable(gcTonnetzCoord.getAttributes(), false);
        GraphConstants.setSelectable(gcTonnetzCoord.getAttributes(), false);
        if(x == 0 && y == 0) {
          GraphConstants.setForeground(gcTonnetzCoord.getAttributes(), Color.RED);
          GraphConstants.setFont(gcTonnetzCoord.getAttributes(), new Font(null, Font.BOLD, 10));
        }
        else {
          GraphConstants.setFont(gcTonnetzCoord.getAttributes(), new Font(null, Font.PLAIN, 10));
        }
        GraphConstants.setHorizontalAlignment(gcTonnetzCoord.getAttributes(), SwingConstants.LEFT);
        m_vTonnetzCoordinateGraphCells.add(gcTonnetzCoord);
      }
    }

    Object[] rgCells = m_vTonnetzCoordinateGraphCells.toArray();
    m_jgTonnetz.getGraphLayoutCache().insert(rgCells);

    m_jgTonnetz.setGridVisible(true);
    m_jgTonnetz.setGridSize(m_dPixelsPerTonnetzUnit);
    m_jgTonnetz.setGridMode(JGraph.LINE_GRID_MODE);

    if(!m_bTonnetzSelectionListenerAdded) {
      m_bTonnetzSelectionListenerAdded = true;
      m_jgTonnetz.getSelectionModel().addGraphSelectionListener(new GraphSelectionListener() {
        public void valueChanged(GraphSelectionEvent e) {
          Object obj[] = e.getCells();
          for (int i = 0; i < obj.length; i++) {
            System.out.println(obj[i]);
          }
        }
      }
        );
    }

    // The selected chords were removed with every other cell, so they are drawn again from
    // their keys, which are the chord list's items.
    for(String sChordNumber : new Vector<String>(m_htSelectedChordGraphCells.keySet())) {
      displaySelectedChordInTonnetz(sChordNumber);
    }

    // current chord
    displayCurrentChordInTonnetz();
  }

  /**
   * Takes the 1-based chord number used as the key. An unknown number only prints a debug line.
   */
  void removeChordInTonnetz(int iChordIndex) {
    Vector vChordGraphCells = m_htSelectedChordGraphCells.remove(getHashtableKey(iChordIndex));
    if(vChordGraphCells == null) {
      System.out.println("DEBUG: Hashtable does not contain Graph cells for chord " + iChordIndex);
      return;
    }
    m_jgTonnetz.getGraphLayoutCache().remove(vChordGraphCells.toArray());
  }

  void removeChordRangeInTonnetz(int iStartChordIndex, int iEndChordIndex) {
    // A range entry holds one cell vector per chord, and each is removed from the graph
    // separately.
    Vector<Vector> vChordRangeGraphCells = (Vector<Vector>) (m_htSelectedChordGraphCells.remove(getHashtableKey(iStartChordIndex, iEndChordIndex)));
    if(vChordRangeGraphCells == null) {
      System.out.println("DEBUG: Hashtable does not contain Graph cells for chord range " + getHashtableKey(iStartChordIndex, iEndChordIndex));
      return;
    }
    for(int i = 0; i < vChordRangeGraphCells.size(); ++i) {
      Vector vChordGraphCells = vChordRangeGraphCells.get(i);
      m_jgTonnetz.getGraphLayoutCache().remove(vChordGraphCells.toArray());
    }
  }

  void clearTonnetzGraph() {
    Enumeration<String> eKeys=m_htSelectedChordGraphCells.keys();
    while(eKeys.hasMoreElements()) {
      String sChordNumber=eKeys.nextElement();
      // A key holding the separator character is a range. The parsed numbers are already the
      // 1-based key numbers, so passing them back rebuilds the identical key.
      int iIndexHyphen=sChordNumber.indexOf("\u0096");

      if(iIndexHyphen != -1) {
        int iStartChordIndex=Integer.parseInt(sChordNumber.substring(0,iIndexHyphen));
        int iEndChordIndex=Integer.parseInt(sChordNumber.substring(iIndexHyphen+1));
        removeChordRangeInTonnetz(iStartChordIndex,iEndChordIndex);
      }
      else
      {
        int iChordIndex=Integer.parseInt(sChordNumber);
        removeChordInTonnetz(iChordIndex);
      }
    }

  }

  void displaySelectedChordRangeInTonnetz(int iFirstChordNumber, int iLastChordNumber) {
    AffineTransform atTranslationTransform = new AffineTransform(m_atScaleTransform);
    atTranslationTransform.concatenate(m_atTranslationTransform);

    if(m_sequence == null) {
      return;
    }

    if(iFirstChordNumber > iLastChordNumber) {
      int iTemp = iFirstChordNumber;
      iFirstChordNumber = iLastChordNumber;
      iLastChordNumber = iTemp;
    }
    else if(iFirstChordNumber == iLastChordNumber) {
      displaySelectedChordInTonnetz(iFirstChordNumber);
    }

    Vector vChords = m_sequence.getChords();
    // The bounds are checked after the two ends have been put in order.
    if(iFirstChordNumber < 0 || iLastChordNumber >= vChords.size()) {
      return;
    }
    Vector<Vector> vChordRange = new Vector<Vector>();

    for(int i = iFirstChordNumber; i <= iLastChordNumber; ++i) {

      Vector<DefaultGraphCell> vChordGraphCells = createChordGraphCells(i, atTranslationTransform);
      if(vChordGraphCells == null) {

        return;
      }
      vChordRange.add(vChordGraphCells);
      setTonnetzChordGraphCellAttributes(vChordGraphCells, getChordColor(i));
      Object[] rgCells = vChordGraphCells.toArray();
      m_jgTonnetz.getGraphLayoutCache().insert(rgCells);
    }
    // Indices are 0-based here but the stored key is 1-based, the same form as the label text
    // built for the chord list.
    m_htSelectedChordGraphCells.put(getHashtableKey(iFirstChordNumber + 1, iLastChordNumber + 1), vChordRange);
  }

  void displaySelectedChordRangeInTonnetz() {
    AffineTransform atTranslationTransform = new AffineTransform(m_atScaleTransform);
    atTranslationTransform.concatenate(m_atTranslationTransform);

    if(m_sequence == null) {
      return;
    }
    // The range runs between the anchor in m_iFirstSelectedChordRange and the slider position, in
    // either order. The slider counts from 1.
    int iCurrentChordIndex = jSliderChordNumber.getValue() - 1;
    int iFirstChordNumber, iLastChordNumber;
    if(iCurrentChordIndex < m_iFirstSelectedChordRange) {
      iFirstChordNumber = iCurrentChordIndex;
      iLastChordNumber = m_iFirstSelectedChordRange;
    }
    else {
      iFirstChordNumber = m_iFirstSelectedChordRange;
      iLastChordNumber = iCurrentChordIndex;
    }

    Vector<Vector> vChordRange = new Vector<Vector>();
    for(int i = iFirstChordNumber; i <= iLastChordNumber; ++i) {
      Vector<DefaultGraphCell> vChordGraphCells = createChordGraphCells(i, atTranslationTransform);
      if(vChordGraphCells == null) {
        return;
      }
      vChordRange.add(vChordGraphCells);
      setTonnetzChordGraphCellAttributes(vChordGraphCells, getChordColor(i));
      Object[] rgCells = vChordGraphCells.toArray();
      m_jgTonnetz.getGraphLayoutCache().insert(rgCells);
    }

    m_htSelectedChordGraphCells.put(getHashtableKey(iFirstChordNumber + 1, iLastChordNumber + 1), vChordRange);
  }

  void displayCurrentChordInTonnetz() {
    AffineTransform atTranslationTransform = new AffineTransform(m_atScaleTransform);
    atTranslationTransform.concatenate(m_atTranslationTransform);

    if(m_sequence == null) {
      return;
    }

    // The previous current chord is removed before the new one is built, so repeated calls do not
    // stack current chords.
    m_jgTonnetz.getGraphLayoutCache().remove(m_vCurrentChordGraphCells.toArray());
    m_vCurrentChordGraphCells.clear();

    int iCurrentChordIndex = jSliderChordNumber.getValue() - 1;
    m_vCurrentChordGraphCells = createChordGraphCells(iCurrentChordIndex, atTranslationTransform);

    // The current chord always takes the first entry of the note colour table rather than its
    // per-chord colour.
    setTonnetzChordGraphCellAttributes(m_vCurrentChordGraphCells, m_rgTonnetzNoteGraphCellColors[0]);
    Object[] rgCells = m_vCurrentChordGraphCells.toArray();
    m_jgTonnetz.getGraphLayoutCache().insert(rgCells);
  }

  void displaySelectedChordInTonnetz() {
    AffineTransform atTranslationTransform = new AffineTransform(m_atScaleTransform);
    atTranslationTransform.concatenate(m_atTranslationTransform);

    if(m_sequence == null) {
      return;
    }

    int iCurrentChordIndex = jSliderChordNumber.getValue() - 1;
    Vector<DefaultGraphCell> vSelectedChordGraphCells = createChordGraphCells(iCurrentChordIndex, atTranslationTransform);
    if(vSelectedChordGraphCells == null) {
      return;
    }
    setTonnetzChordGraphCellAttributes(vSelectedChordGraphCells,
      getChordColor(iCurrentChordIndex));
    // Stored under the 1-based chord number, which removeChordInTonnetz expects.
    m_htSelectedChordGraphCells.put(getHashtableKey(iCurrentChordIndex + 1), vSelectedChordGraphCells);

    Object[] rgCells = vSelectedChordGraphCells.toArray();
    m_jgTonnetz.getGraphLayoutCache().insert(rgCells);
  }

  void displaySelectedChordInTonnetz(int iCurrentChordIndex) {
    AffineTransform atTranslationTransform = new AffineTransform(m_atScaleTransform);
    atTranslationTransform.concatenate(m_atTranslationTransform);

    if(m_sequence == null) {
      return;
    }

    Vector vChords = m_sequence.getChords();
    // An index outside the sequence draws nothing and stores nothing.
    if(iCurrentChordIndex < 0 || iCurrentChordIndex >= vChords.size()) {
      return;
    }

    Vector<DefaultGraphCell> vSelectedChordGraphCells = createChordGraphCells(iCurrentChordIndex, atTranslationTransform);
    if(vSelectedChordGraphCells == null) {
      return;
    }
    setTonnetzChordGraphCellAttributes(vSelectedChordGraphCells,
      getChordColor(iCurrentChordIndex));
    m_htSelectedChordGraphCells.put(getHashtableKey(iCurrentChordIndex + 1), vSelectedChordGraphCells);

    Object[] rgCells = vSelectedChordGraphCells.toArray();
    m_jgTonnetz.getGraphLayoutCache().insert(rgCells);
  }

  /**
   * Builds one note cell per distinct pitch class, then the edges between them. Returns null when
   * the sequence has no chord at the index.
   */
  Vector<DefaultGraphCell> createChordGraphCells(int iChordIndex, AffineTransform atTranslationTransform) {
    Chord currentChord = m_sequence.getChord(iChordIndex);
    if(currentChord == null) {
      return null;
    }
    Vector vTonnetzNote = currentChord.getNotes();

    Vector<DefaultGraphCell> vChordGraphCells = new Vector<DefaultGraphCell>();
    for(int i = 0; i < vTonnetzNote.size(); ++i) {
      // add NoteGraphCell if Pitch Class at Chord.get(i) is not yet in the
      // Tonnetz Note/Edge Graph Cell collection
      int j = 0;
      while(j < vChordGraphCells.size()) {
        TonnetzNoteGraphCell tnGraphCellPrev = (TonnetzNoteGraphCell) (vChordGraphCells.get(j));
        Note notePrev = tnGraphCellPrev.m_note;
        // Notes sharing a pitch class, such as the same note in two octaves, map to one cell. Only
        // note cells are in the vector at this point, so the cast holds.
        if(notePrev.getPCNumber() == ((Note) vTonnetzNote.get(i)).getPCNumber()) {
          break;
        }
        ++j;
      }
      if(j == vChordGraphCells.size()) {
        // create NoteGraphCell
        TonnetzNoteGraphCell tnGraphCell = new TonnetzNoteGraphCell((Note) (vTonnetzNote.get(i)), this, atTranslationTransform);
        vChordGraphCells.add(tnGraphCell);
      }
    }
    // create EdgeGraphCells
    if(vChordGraphCells.size() > 1) {
      Vector<DefaultGraphCell> vChord = new Vector<DefaultGraphCell>(vChordGraphCells);
      Vector<DefaultGraphCell> vChordNoteGraphCellsAndEdges = addTonnetzEdgesToChordGraphCells(vChord);
      vChordGraphCells = vChordNoteGraphCellsAndEdges;
    }
    return vChordGraphCells;
  }

  void setTonnetzChordGraphCellAttributes(Vector<DefaultGraphCell> vChord, Color color) {
    for(int i = 0; i < vChord.size(); ++i) {
      DefaultGraphCell graphCell = (DefaultGraphCell) (vChord.get(i));
      setTonnetzGraphCellAttributes(graphCell, color);
    }
  }

	void setTonnetzGraphCellAttributes(DefaultGraphCell defaultGraphCell, Color color)
	{
	    GraphConstants.setLineColor(defaultGraphCell.getAttributes(), color);
	    if (defaultGraphCell instanceof TonnetzNoteGraphCell)
	    {
	    	byte bPCNumber = ((TonnetzNoteGraphCell)(defaultGraphCell)).m_note.getPCNumber();
	    	// The fill comes from the pitch class, and the passed color is used only for the line
	    	// and the 2-pixel chord border.
	    	Color colorPC = NoteBarRenderer.getColorForPitchClass(bPCNumber).brighter();
	    	GraphConstants.setBackground(defaultGraphCell.getAttributes(), colorPC);
	    	GraphConstants.setForeground(defaultGraphCell.getAttributes(), colorPC);
	    	Border borderChord = new LineBorder(color, 2, false);
	    	GraphConstants.setBorder(defaultGraphCell.getAttributes(), borderChord);
	    }
	    GraphConstants.setOpaque(defaultGraphCell.getAttributes(), true);

	    // Cells are locked against moving, resizing and editing, but they can still be selected.
	    GraphConstants.setMoveable(defaultGraphCell.getAttributes(), false);
	    GraphConstants.setSizeable(defaultGraphCell.getAttributes(), false);
	    GraphConstants.setEditable(defaultGraphCell.getAttributes(), false);
	    GraphConstants.setSelectable(defaultGraphCell.getAttributes(), true);
	}
	
	static Color getChordColor(int iChordNumber)
	{
		// Multiplying by 11 mod 12 steps the pitch class down by one for each chord, so twelve
		// chords in a row use all twelve classes. For example, chord 1 gives 11, chord 2 gives 10,
		// and chord 13 gives 11 again with iOffset 1.
		int iPaintIndex = (iChordNumber * 11) % 12;
		int iOffset = iChordNumber / 12;
		Color color = NoteBarRenderer.getColorForPitchClass(iPaintIndex).brighter();
		float[] hsbvals = new float[3];
		Color baseColor = color;
		Color.RGBtoHSB(color.getRed(), color.getGreen(), color.getBlue(), hsbvals);
		Color unusedColor = color;
		// The hue moves by 0.21 for each full cycle of twelve chords. getHSBColor uses only the
		// fractional part of the hue, so large offsets wrap around the color wheel.
		color = Color.getHSBColor(hsbvals[0] + (float)0.21 * iOffset, hsbvals[1], hsbvals[2]);
		return color;
	}
	
	Color getNextChordColor()
	{
		// The index is incremented before it is read, so the first call returns RED. Brown only
		// appears when the index reaches 10, 20, and so on.
		m_iCurrentChordColorIndex++;
		return m_rgTonnetzNoteGraphCellColors[m_iCurrentChordColorIndex % m_rgTonnetzNoteGraphCellColors.length];
	}

	Vector<DefaultGraphCell> addTonnetzEdgesToChordGraphCells(Vector<DefaultGraphCell> vChord)
	{
		Vector<TonnetzNodeConnection> vConnections = new Vector<TonnetzNodeConnection>();

		// Copying keeps vChord unchanged and returns the chord cells first, followed by the new
		// edges.
		Vector<DefaultGraphCell> vChordGraphCells = new Vector<DefaultGraphCell>(vChord);

		// Greedily joins the closest unjoined pair, merging connection groups, until one group
		// holds every chord note. Every element of vChord must be a TonnetzNoteGraphCell.
		do
		{
			double dDistance = Double.MAX_VALUE;
			int iStartVertex = -1;
			int iEndVertex = -1;
			
			TonnetzNoteGraphCell tngcStart;
			TonnetzNoteGraphCell tngcEnd;
			for (int i = 0; i < vChord.size(); i++)
			{
				for (int j = i+1; j < vChord.size(); j++)
				{
					tngcStart = (TonnetzNoteGraphCell)vChord.get(i);
					tngcEnd = (TonnetzNoteGraphCell)vChord.get(j);

					double dTempDistance = calculateDistance(tngcStart, tngcEnd);
					if (dTempDistance < dDistance)
					{
						//make sure this connection isn't already in a pre-existing connection
						boolean bContinue = false;
						// Pairs already covered by an existing connection are skipped, so each
						// pass adds a new pair.
						for (int k = 0; k < vConnections.size(); k++)
						{
							if (vConnections.get(k).containsConnection(tngcStart, tngcEnd))
							{
								bContinue = true;
								break;
							}
						}
						if (bContinue)
							continue;
					
						//remember the closest pair found so far
						dDistance = dTempDistance;
						iStartVertex = i;
						iEndVertex = j;
					}
				}
			}
			
			if (dDistance <= Double.MAX_VALUE)
			{
				tngcStart = (TonnetzNoteGraphCell)vChord.get(iStartVertex);
				tngcEnd = (TonnetzNoteGraphCell)vChord.get(iEndVertex);
				((Vector<DefaultGraphCell>)vChordGraphCells).add(drawTonnetzNoteEdge(tngcStart, tngcEnd));

				if (vConnections.size() == 0)
				{
					vConnections.add(new TonnetzNodeConnection(tngcStart,tngcEnd));
				}
				else //there is at least one connection already in the list
				{
					Vector<TonnetzNodeConnection> vToCombine = new Vector<TonnetzNodeConnection>();
					//if this connection is to a node in any of the existing connections then
					//	combine two connections, otherwise add the new connection
					for (int k = 0; k < vConnections.size(); k++)
					{
						TonnetzNodeConnection tnConnection = vConnections.get(k);
						if (tnConnection.containsNode(tngcStart))
						{
							tnConnection.addNode(tngcEnd);
							vToCombine.add(tnConnection);
						}
						else if (tnConnection.containsNode(tngcEnd))
						{
							tnConnection.addNode(tngcStart);
							vToCombine.add(tnConnection);
						}
					}
					
					// An edge that touches no existing group starts a group of its own. An edge
					// that touches two groups merges them into the first group, and the others are
					// removed.
					if (vToCombine.size() < 1)
					{
						//create a new connection and add to the existing ones
						vConnections.add(new TonnetzNodeConnection(tngcStart,tngcEnd));
					}
					else if (vToCombine.size() > 1)
					{
						//combine all the connections in vToCombine with the first one in vToCombine
						for (int k = 1; k < vToCombine.size(); k++)
						{
							vToCombine.get(0).addConnection(vToCombine.get(k));
							vConnections.remove(vToCombine.get(k));
						}
						
					}
				}
			} // end if there's a new connection to add

		} while (!(vConnections.size() == 1 && vConnections.get(0).containsNodes(vChord)));
		
		//find the the shortest distance between any two notes that are not connected directly
		double dDistance = Double.MAX_VALUE;	
		int iStartVertex = -1;
		int iEndVertex = -1;
		
		// After the spanning edges, one more edge is drawn between the closest pair that is not
		// directly connected. It is left out when every pair is already joined.
		for (int i = 0; i < vChord.size(); i++)
		{
			for (int j = i+1; j < vChord.size(); j++)
			{
				TonnetzNoteGraphCell tngcStart = (TonnetzNoteGraphCell)vChord.get(i);
				TonnetzNoteGraphCell tngcEnd = (TonnetzNoteGraphCell)vChord.get(j);

				double dTempDistance = calculateDistance(tngcStart, tngcEnd);
				if (dTempDistance < dDistance)
				{				
					if (!vConnections.get(0).areDirectlyConnected(tngcStart, tngcEnd)) //this needs to be the shortest non-connected edge
					{
						dDistance = dTempDistance;
						iStartVertex = i;
						iEndVertex = j;
					}
				}
			}
		}
		if (iStartVertex != -1 && iEndVertex != -1)
		{
			TonnetzNoteGraphCell tngcStart = (TonnetzNoteGraphCell)vChord.get(iStartVertex);
			TonnetzNoteGraphCell tngcEnd = (TonnetzNoteGraphCell)vChord.get(iEndVertex);
			((Vector<DefaultGraphCell>)vChordGraphCells).add(drawTonnetzNoteEdge(tngcStart, tngcEnd));
		}
		return vChordGraphCells;
	}

	double calculateDistance(TonnetzNoteGraphCell tngcStart, TonnetzNoteGraphCell tngcEnd)
	{
		int iStartX = tngcStart.m_ptTonnetzCoord.x;
		int iStartY = tngcStart.m_ptTonnetzCoord.y;
		int iEndX = tngcEnd.m_ptTonnetzCoord.x;
		int iEndY = tngcEnd.m_ptTonnetzCoord.y;
		
		int iXDistance = iEndX - iStartX;
		int iYDistance = iEndY - iStartY;
		
		double dXDistSquared = Math.pow(iXDistance, 2); 
		double dYDistSquared = Math.pow(iYDistance, 2);
		double dDistance = Math.sqrt(dXDistSquared + dYDistSquared);
		
		// Notes in the same row or column that are not neighbours get +1. For example, (0,0) to
		// (0,2) scores 3, while the diagonal (0,0) to (1,1) scores about 1.41.
		if (iStartX == iEndX && Math.abs(iStartY - iEndY) > 1)
		{
			//special case Y edge distance: penalize non-adjacent notes in the same column
			dDistance += 1.0;
				
		}
		else if (iStartY == iEndY && Math.abs(iStartX - iEndX) > 1)
		{
			//special case X edge distance: penalize non-adjacent notes in the same row
			dDistance += 1.0;
		}
		return dDistance;
		
	}
	
	DefaultEdge drawTonnetzNoteEdge(TonnetzNoteGraphCell tngcStart, TonnetzNoteGraphCell tngcEnd)
	{
		//Add Ports to Vertices
		DefaultPort startPort = new DefaultPort();
		tngcStart.add(startPort);
		DefaultPort endPort = new DefaultPort();
		tngcEnd.add(endPort);
		
		//Construct Edge with no label
		DefaultEdge edge = new DefaultEdge();
		// Edges always attach to the cell's first child. The new port is the endpoint only when
		// the cell had no children before.
		edge.setSource(tngcStart.getChildAt(0));
		edge.setTarget(tngcEnd.getChildAt(0));
		// The ports know their edge at once, so TonnetzNodeConnection.areDirectlyConnected sees it
		// before the cells are inserted.
		((DefaultPort) tngcStart.getChildAt(0)).addEdge(edge);
		((DefaultPort) tngcEnd.getChildAt(0)).addEdge(edge);
		return edge;
	}
	void initializeMIDI()
	{
		try
		{
			// An existing synthesizer is reused, but open() is still called on every
			// initialization.
			if (synthesizer == null)
			{
				if ((synthesizer = MidiSystem.getSynthesizer()) == null) 
				{
					System.out.println("getSynthesizer() failed!");
					return;  					
				}
			}
			synthesizer.open();
			sequencer = MidiSystem.getSequencer();
			// Uses a resolution of 10 ticks per quarter note.
			sequence = new javax.sound.midi.Sequence(javax.sound.midi.Sequence.PPQ, 10);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			return;  					
		}
		Soundbank sb = synthesizer.getDefaultSoundbank();
        if (sb != null) 
        {
            instruments = synthesizer.getDefaultSoundbank().getInstruments();
            synthesizer.loadInstrument(instruments[0]);
        }
       	MidiChannel[] midiChannels = synthesizer.getChannels();
		channels = new ChannelData[midiChannels.length];
		for (int i = 0; i < channels.length; i++) 
		{
			channels[i] = new ChannelData(midiChannels[i], i);
		}
		// Channel 0 is the default current channel.
		cc = channels[0];
	}

	public void closeMIDI()
	{
		if(synthesizer != null)
			synthesizer.close();
		if (sequencer != null)
			sequencer.close();
		// Clearing the synthesizer makes the next initializeMIDI fetch a new one.
		sequencer = null;
		synthesizer = null;
		instruments = null;
		channels = null;
	}

	/*
	 * Main application window. Every widget is a field, and each widget event goes to a handler method
	 * named after that widget. Like all Swing components, it is meant to be created and used only on
	 * the event dispatch thread.
	 */

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Five separate button groups: menu views, zoom, toolbar views, the menu Tonnetz label
        // choice and the toolbar Tonnetz label choice.
        buttonGroupView = new javax.swing.ButtonGroup();
        buttonGroupZoom = new javax.swing.ButtonGroup();
        buttonGroupToolbarView = new javax.swing.ButtonGroup();
        buttonGroupTonnetzView = new javax.swing.ButtonGroup();
        buttonGroupToolbarTonnetzView = new javax.swing.ButtonGroup();
        jPanelRoot = new javax.swing.JPanel();
        jPanelToolBars = new javax.swing.JPanel();
        jToolBar = new javax.swing.JToolBar();
        jButtonOpen = new javax.swing.JButton();
        jButtonSave = new javax.swing.JButton();
        jSeparatorToolbar1 = new javax.swing.JToolBar.Separator();
        jToggleButtonPitchTimeGraphView = new javax.swing.JToggleButton();
        jToggleButtonPitchClassTimeGraphView = new javax.swing.JToggleButton();
        jToggleButtonTonnetzView = new javax.swing.JToggleButton();
        jToggleButtonDiatonicLatticeView = new javax.swing.JToggleButton();
        jToggleButtonFPSRingView = new javax.swing.JToggleButton();
        jSeparator1 = new javax.swing.JToolBar.Separator();
        jToggleButtonRomanNumerals = new javax.swing.JToggleButton();
        jToggleButtonFunctionBass = new javax.swing.JToggleButton();
        jSeparatorToolbar2 = new javax.swing.JToolBar.Separator();
        jToggleButtonShowNoteNames = new javax.swing.JToggleButton();
        jToggleButtonShowNumbers = new javax.swing.JToggleButton();
        jSeparator2 = new javax.swing.JToolBar.Separator();
        jToggleButtonShowLines = new javax.swing.JToggleButton();
        jToggleButtonPFP = new javax.swing.JToggleButton();
        jLabelRotateLattice = new javax.swing.JLabel();
        jSpinnerRotateLattice = new javax.swing.JSpinner();
        jSeparatorToolbar3 = new javax.swing.JToolBar.Separator();
        jButtonPromoteChords = new javax.swing.JButton();
        jButtonInsertLayer = new javax.swing.JButton();
        jButtonRemoveChords = new javax.swing.JButton();
        jToolBarShowHideLayers = new javax.swing.JToolBar();
        jLabelShowHideLayers = new javax.swing.JLabel();
        jSeparator4 = new javax.swing.JToolBar.Separator();
        jCheckBoxShowHideLayer1 = new javax.swing.JCheckBox();
        jPanelStatusBar = new javax.swing.JPanel();
        jSliderChordNumber = new javax.swing.JSlider();
        jPanelChordInfo = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jSpinnerChordNumber = new javax.swing.JSpinner();
        jToggleButtonTTMeasureBeatNo = new javax.swing.JToggleButton();
        jLabelKey = new javax.swing.JLabel();
        jToggleButtonRomanNumeralFunctionBass = new javax.swing.JToggleButton();
        jTextAreaFiguredBass = new javax.swing.JTextArea();
        jButtonSelectChord = new javax.swing.JButton();
        jToggleButtonSelectRange = new javax.swing.JToggleButton();
        jButtonRemoveSelection = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        jListChords = new javax.swing.JList<>();
        jButtonPlay = new javax.swing.JButton();
        // The scroll pane receives the ChartPanel as its viewport view only once, here. Assigning
        // a new panel to m_chartPanel later would not change what the scroll pane shows.
        // Scrollbars appear when the chart panel's preferred size is larger than the viewport.
        jScrollPanejGraph = new javax.swing.JScrollPane(m_chartPanel);
        jMenuBar = new javax.swing.JMenuBar();
        jMenuFile = new javax.swing.JMenu();
        jMenuItemOpen = new javax.swing.JMenuItem();
        jMenuItemSave = new javax.swing.JMenuItem();
        jMenuItemExportSeq = new javax.swing.JMenuItem();
        jSeparatorFile = new javax.swing.JSeparator();
        jMenuItemExit = new javax.swing.JMenuItem();
        jMenuEdit = new javax.swing.JMenu();
        jMenuItemPromoteChords = new javax.swing.JMenuItem();
        jMenuItemInsertLayer = new javax.swing.JMenuItem();
        jMenuItemRemoveChords = new javax.swing.JMenuItem();
        jSeparator3 = new javax.swing.JSeparator();
        jMenuItemUpdateKeyInfo = new javax.swing.JMenuItem();
        jMenuView = new javax.swing.JMenu();
        jRadioButtonMenuItemPitchTime = new javax.swing.JRadioButtonMenuItem();
        jRadioButtonMenuItemPitchClassTime = new javax.swing.JRadioButtonMenuItem();
        jRadioButtonMenuItemTonnetz = new javax.swing.JRadioButtonMenuItem();
        jRadioButtonMenuItemDiatonicLattice = new javax.swing.JRadioButtonMenuItem();
        jRadioButtonMenuItemFPSView = new javax.swing.JRadioButtonMenuItem();
        jSeparator5 = new javax.swing.JSeparator();
        jRadioButtonMenuItemShowNoteNames = new javax.swing.JRadioButtonMenuItem();
        jRadioButtonMenuItemShowNumbers = new javax.swing.JRadioButtonMenuItem();
        jSeparatorView1 = new javax.swing.JSeparator();
        jMenuDisplayChordAnalysis = new javax.swing.JMenu();
        jCheckBoxMenuItemRomanNumeral = new javax.swing.JCheckBoxMenuItem();
        jCheckBoxMenuItemFunctionBass = new javax.swing.JCheckBoxMenuItem();
        jSeparatorView2 = new javax.swing.JSeparator();
        jCheckBoxMenuItemToolbar = new javax.swing.JCheckBoxMenuItem();
        jMenuZoom = new javax.swing.JMenu();
        jRadioButtonMenuItemZoom200 = new javax.swing.JRadioButtonMenuItem();
        jRadioButtonMenuItemZoom150 = new javax.swing.JRadioButtonMenuItem();
        jRadioButtonMenuItemZoom125 = new javax.swing.JRadioButtonMenuItem();
        jRadioButtonMenuItemZoom100 = new javax.swing.JRadioButtonMenuItem();
        jRadioButtonMenuItemZoom50 = new javax.swing.JRadioButtonMenuItem();
        jRadioButtonMenuItemZoomCustom = new javax.swing.JRadioButtonMenuItem();
        jMenuTonnetzViewContextual = new javax.swing.JMenu();
        jMenuDiatonicLatticeViewContextual = new javax.swing.JMenu();
        jCheckBoxMenuItemShowLines = new javax.swing.JCheckBoxMenuItem();
        jCheckBoxMenuItemShowPFP = new javax.swing.JCheckBoxMenuItem();
        jMenuItemRotateLattice = new javax.swing.JMenuItem();
        jMenuAnalysis = new javax.swing.JMenu();
        jMenuItemAnalyzeNoteSet = new javax.swing.JMenuItem();
        jMenuItemToneRowAnalysis = new javax.swing.JMenuItem();
        jMenuPlay = new javax.swing.JMenu();
        jMenuItemPlayCurrentChord = new javax.swing.JMenuItem();
        jMenuHelp = new javax.swing.JMenu();
        jMenuItemUsage = new javax.swing.JMenuItem();
        jMenuItemAbout = new javax.swing.JMenuItem();

        // With DO_NOTHING_ON_CLOSE, the close box does not hide or dispose the frame by itself.
        // Whatever happens on close is left to formWindowClosing, through the listener added
        // below. Removing that listener would leave the close box doing nothing.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Solvalor");
        // The frame cannot be shrunk below 400 × 300. The toolbar panel has its own minimum of 380
        // × 50.
        setMinimumSize(new java.awt.Dimension(400, 300));
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });
        jPanelRoot.setLayout(new java.awt.BorderLayout());

        jPanelToolBars.setMinimumSize(new java.awt.Dimension(380, 50));
        jPanelToolBars.setLayout(new java.awt.BorderLayout());

        // With rollover on, toolbar buttons draw their border only while the pointer is over them.
        jToolBar.setRollover(true);
        jToolBar.setMaximumSize(new java.awt.Dimension(32769, 32769));

        // getResource resolves from the classpath root. A missing resource gives null, and the
        // ImageIcon(URL) constructor then throws, which aborts building the window. The same
        // applies to every icon under /Solvalor/gui/. Lookup inside a jar is case-sensitive, so
        // UnselectChord.GIF must keep its upper-case extension.
        jButtonOpen.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Solvalor/gui/OpenIcon.gif"))); // NOI18N
        jButtonOpen.setToolTipText("Open MusicXML or Sequence file");
        // Toolbar buttons are non-focusable, so clicking one leaves keyboard focus where it was.
        jButtonOpen.setFocusable(false);
        // Any text is centred below an icon when both are present. Most toolbar buttons here carry
        // only text or only an icon.
        jButtonOpen.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButtonOpen.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButtonOpen.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonOpenActionPerformed(evt);
            }
        });
        jToolBar.add(jButtonOpen);

        jButtonSave.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Solvalor/gui/SaveIcon.gif"))); // NOI18N
        jButtonSave.setToolTipText("Save MusicXML file");
        jButtonSave.setFocusable(false);
        jButtonSave.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButtonSave.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButtonSave.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonSaveActionPerformed(evt);
            }
        });
        jToolBar.add(jButtonSave);
        jToolBar.add(jSeparatorToolbar1);

        // The five toolbar view toggles share buttonGroupToolbarView. The five View-menu radio
        // items share the separate buttonGroupView. Swing keeps one selection within each group
        // but does not link the two groups, so toolbar and menu agree only if the handlers keep
        // them in step. Both groups start on the pitch/time graph.
        buttonGroupToolbarView.add(jToggleButtonPitchTimeGraphView);
        jToggleButtonPitchTimeGraphView.setSelected(true);
        jToggleButtonPitchTimeGraphView.setText("PTG");
        jToggleButtonPitchTimeGraphView.setToolTipText("Pitch/Time Graph View");
        jToggleButtonPitchTimeGraphView.setFocusable(false);
        jToggleButtonPitchTimeGraphView.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jToggleButtonPitchTimeGraphView.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jToggleButtonPitchTimeGraphView.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButtonPitchTimeGraphViewActionPerformed(evt);
            }
        });
        jToolBar.add(jToggleButtonPitchTimeGraphView);

        buttonGroupToolbarView.add(jToggleButtonPitchClassTimeGraphView);
        jToggleButtonPitchClassTimeGraphView.setText("PCTG");
        jToggleButtonPitchClassTimeGraphView.setToolTipText("Pitch-Class/Time Graph View");
        jToggleButtonPitchClassTimeGraphView.setFocusable(false);
        jToggleButtonPitchClassTimeGraphView.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jToggleButtonPitchClassTimeGraphView.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jToggleButtonPitchClassTimeGraphView.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButtonPitchClassTimeGraphViewActionPerformed(evt);
            }
        });
        jToolBar.add(jToggleButtonPitchClassTimeGraphView);

        buttonGroupToolbarView.add(jToggleButtonTonnetzView);
        jToggleButtonTonnetzView.setText("TN");
        jToggleButtonTonnetzView.setToolTipText("Tonnetz View");
        jToggleButtonTonnetzView.setFocusable(false);
        jToggleButtonTonnetzView.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jToggleButtonTonnetzView.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jToggleButtonTonnetzView.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButtonTonnetzViewActionPerformed(evt);
            }
        });
        jToolBar.add(jToggleButtonTonnetzView);

        buttonGroupToolbarView.add(jToggleButtonDiatonicLatticeView);
        jToggleButtonDiatonicLatticeView.setText("DL");
        jToggleButtonDiatonicLatticeView.setToolTipText("Diatonic Lattice (Prolongational Tree) View");
        jToggleButtonDiatonicLatticeView.setFocusable(false);
        jToggleButtonDiatonicLatticeView.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jToggleButtonDiatonicLatticeView.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jToggleButtonDiatonicLatticeView.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButtonDiatonicLatticeViewActionPerformed(evt);
            }
        });
        jToolBar.add(jToggleButtonDiatonicLatticeView);

        buttonGroupToolbarView.add(jToggleButtonFPSRingView);
        jToggleButtonFPSRingView.setToolTipText("Filtered Point-Symmetry View");
        jToggleButtonFPSRingView.setFocusable(false);
        jToggleButtonFPSRingView.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jToggleButtonFPSRingView.setText("FPS");
        jToggleButtonFPSRingView.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jToggleButtonFPSRingView.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButtonFPSRingViewActionPerformed(evt);
            }
        });
        jToolBar.add(jToggleButtonFPSRingView);
        jToolBar.add(jSeparator1);

        // RN and FB are independent toggles, not a group, so both analyses can be requested at
        // once. Their counterparts under Display Chord Analysis are also independent check items.
        jToggleButtonRomanNumerals.setText("RN");
        jToggleButtonRomanNumerals.setToolTipText("Display Roman-Numeral Analysis");
        jToggleButtonRomanNumerals.setFocusable(false);
        jToggleButtonRomanNumerals.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jToggleButtonRomanNumerals.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jToggleButtonRomanNumerals.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButtonRomanNumeralsActionPerformed(evt);
            }
        });
        jToolBar.add(jToggleButtonRomanNumerals);

        jToggleButtonFunctionBass.setText("FB");
        jToggleButtonFunctionBass.setToolTipText("Display Function-Bass Analysis");
        jToggleButtonFunctionBass.setFocusable(false);
        jToggleButtonFunctionBass.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jToggleButtonFunctionBass.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jToggleButtonFunctionBass.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButtonFunctionBassActionPerformed(evt);
            }
        });
        jToolBar.add(jToggleButtonFunctionBass);
        jToolBar.add(jSeparatorToolbar2);

        // SNN and SN form their own group, matching the Show Note Names and Show Numbers menu
        // items in buttonGroupTonnetzView. Both pairs start on note names. The toolbar pair starts
        // disabled.
        buttonGroupToolbarTonnetzView.add(jToggleButtonShowNoteNames);
        jToggleButtonShowNoteNames.setSelected(true);
        jToggleButtonShowNoteNames.setText("SNN");
        jToggleButtonShowNoteNames.setToolTipText("Show Note Names in Tonnetz View");
        jToggleButtonShowNoteNames.setEnabled(false);
        jToggleButtonShowNoteNames.setFocusable(false);
        jToggleButtonShowNoteNames.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jToggleButtonShowNoteNames.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jToggleButtonShowNoteNames.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButtonShowNoteNamesActionPerformed(evt);
            }
        });
        jToolBar.add(jToggleButtonShowNoteNames);

        buttonGroupToolbarTonnetzView.add(jToggleButtonShowNumbers);
        jToggleButtonShowNumbers.setText("SN");
        jToggleButtonShowNumbers.setToolTipText("Show Numbers in Tonnetz View");
        jToggleButtonShowNumbers.setEnabled(false);
        jToggleButtonShowNumbers.setFocusable(false);
        jToggleButtonShowNumbers.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jToggleButtonShowNumbers.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jToggleButtonShowNumbers.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButtonShowNumbersActionPerformed(evt);
            }
        });
        jToolBar.add(jToggleButtonShowNumbers);
        jToolBar.add(jSeparator2);

        // SL and PFP are plain toggles outside any group, so both can be on at once. The Diatonic
        // Lattice menu's Show Lines and Show PFPs check items carry the same settings, and Swing
        // does not link them to these toggles.
        jToggleButtonShowLines.setText("SL");
        jToggleButtonShowLines.setToolTipText("Show Lines between selceted chords in Diatonic Lattice View");
        jToggleButtonShowLines.setEnabled(false);
        jToggleButtonShowLines.setFocusable(false);
        jToggleButtonShowLines.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jToggleButtonShowLines.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jToggleButtonShowLines.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButtonShowLinesActionPerformed(evt);
            }
        });
        jToolBar.add(jToggleButtonShowLines);

        jToggleButtonPFP.setText("PFP");
        jToggleButtonPFP.setToolTipText("Display Pervasively Fluent Passages (PFPs) in Diatonic Lattice View");
        jToggleButtonPFP.setEnabled(false);
        jToggleButtonPFP.setFocusable(false);
        jToggleButtonPFP.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jToggleButtonPFP.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jToggleButtonPFP.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButtonPFPActionPerformed(evt);
            }
        });
        jToolBar.add(jToggleButtonPFP);

        jLabelRotateLattice.setText("RL");
        jLabelRotateLattice.setEnabled(false);
        jToolBar.add(jLabelRotateLattice);

        jSpinnerRotateLattice.setEnabled(false);
        // JToolBar's layout honours maximum size. The 40 px cap keeps the spinner from stretching
        // across spare toolbar width.
        jSpinnerRotateLattice.setMaximumSize(new java.awt.Dimension(40, 20));
        jSpinnerRotateLattice.setMinimumSize(new java.awt.Dimension(30, 20));
        jSpinnerRotateLattice.setPreferredSize(new java.awt.Dimension(30, 20));
        // A JSpinner built with no arguments uses an unbounded integer SpinnerNumberModel that
        // starts at 0. The rotation value can therefore go negative or grow without limit.
        jSpinnerRotateLattice.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jSpinnerRotateLatticeStateChanged(evt);
            }
        });
        jToolBar.add(jSpinnerRotateLattice);
        jToolBar.add(jSeparatorToolbar3);

        jButtonPromoteChords.setText("PC");
        // Tooltip text that starts with <html> is rendered as HTML. This is what lets the <br> in
        // the Remove Chords tooltip break the line.
        jButtonPromoteChords.setToolTipText("<html>Promote selected chord(s) to the next layer. If no next layer exists, a new layer will be created.");
        jButtonPromoteChords.setEnabled(false);
        jButtonPromoteChords.setFocusable(false);
        jButtonPromoteChords.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButtonPromoteChords.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButtonPromoteChords.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonPromoteChordsActionPerformed(evt);
            }
        });
        jToolBar.add(jButtonPromoteChords);

        jButtonInsertLayer.setText("IL");
        jButtonInsertLayer.setToolTipText("<html>Promote selected chords to a new layer to be inserted before the next layer.");
        jButtonInsertLayer.setEnabled(false);
        jButtonInsertLayer.setFocusable(false);
        jButtonInsertLayer.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButtonInsertLayer.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButtonInsertLayer.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonInsertLayerActionPerformed(evt);
            }
        });
        jToolBar.add(jButtonInsertLayer);

        jButtonRemoveChords.setText("RC");
        jButtonRemoveChords.setToolTipText("<html>Remove selected chords. If a layer is selected, the entire layer will be removed. <br>First layer cannot be removed.");
        jButtonRemoveChords.setEnabled(false);
        jButtonRemoveChords.setFocusable(false);
        jButtonRemoveChords.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButtonRemoveChords.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButtonRemoveChords.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonRemoveChordsActionPerformed(evt);
            }
        });
        jToolBar.add(jButtonRemoveChords);

        // BorderLayout gives WEST and EAST their preferred widths and never wraps. In a narrow
        // window, the main toolbar and the layer toolbar can overlap or be cut off.
        jPanelToolBars.add(jToolBar, java.awt.BorderLayout.WEST);

        jToolBarShowHideLayers.setRollover(true);
        jToolBarShowHideLayers.setMaximumSize(new java.awt.Dimension(200, 30));
        jToolBarShowHideLayers.setMinimumSize(new java.awt.Dimension(66, 30));

        jLabelShowHideLayers.setText("Show/Hide Layers");
        jToolBarShowHideLayers.add(jLabelShowHideLayers);
        jToolBarShowHideLayers.add(jSeparator4);

        // Layer 1 starts shown and its checkbox starts disabled. The Remove Chords tooltip states
        // that the first layer cannot be removed.
        jCheckBoxShowHideLayer1.setSelected(true);
        jCheckBoxShowHideLayer1.setText("1");
        jCheckBoxShowHideLayer1.setToolTipText("Show/Hide Layer 1");
        // The empty 5 px border replaces the look-and-feel border. With setOpaque(false), the
        // toolbar background shows behind the checkbox.
        jCheckBoxShowHideLayer1.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 5, 5, 5));
        jCheckBoxShowHideLayer1.setEnabled(false);
        jCheckBoxShowHideLayer1.setFocusable(false);
        jCheckBoxShowHideLayer1.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        jCheckBoxShowHideLayer1.setMargin(new java.awt.Insets(5, 2, 5, 2));
        jCheckBoxShowHideLayer1.setOpaque(false);
        jCheckBoxShowHideLayer1.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jToolBarShowHideLayers.add(jCheckBoxShowHideLayer1);

        jPanelToolBars.add(jToolBarShowHideLayers, java.awt.BorderLayout.EAST);

        jPanelRoot.add(jPanelToolBars, java.awt.BorderLayout.NORTH);

        jPanelStatusBar.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
        // For the SOUTH region, BorderLayout uses only this 120 px preferred height and always
        // gives the full frame width. The chart in CENTER gets whatever height remains.
        jPanelStatusBar.setPreferredSize(new java.awt.Dimension(849, 120));

        // Chord numbers on the slider start at 1. The maximum stays at Swing's default of 100
        // until it is set elsewhere. Snapping to the minor ticks, spaced 1 apart, lines the knob
        // up with each whole chord number.
        jSliderChordNumber.setMinimum(1);
        jSliderChordNumber.setMinorTickSpacing(1);
        jSliderChordNumber.setPaintLabels(true);
        jSliderChordNumber.setPaintTicks(true);
        jSliderChordNumber.setSnapToTicks(true);
        jSliderChordNumber.setEnabled(false);
        // JSlider fires this on every value change, including each step while the knob is dragged.
        // The slider and jSpinnerChordNumber both navigate chords. Calling setValue on one from
        // the other's handler fires the first one's listener too, so code that syncs them can
        // bounce back and forth.
        jSliderChordNumber.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jSliderChordNumberStateChanged(evt);
            }
        });

        // The chord-info children add up to 1 + 105 + 189 + 40 + 70 + 20 = 425 px wide, and all
        // are 48 px tall. The status-bar layout gives this panel 426 × 50 px. Every child has
        // equal minimum and maximum sizes, so a wider child needs those figures raised as well, or
        // the row is clipped.
        jPanelChordInfo.setAlignmentX(0.0F);
        jPanelChordInfo.setMaximumSize(new java.awt.Dimension(420, 48));
        jPanelChordInfo.setMinimumSize(new java.awt.Dimension(420, 48));
        jPanelChordInfo.setPreferredSize(new java.awt.Dimension(420, 48));
        jPanelChordInfo.setLayout(new javax.swing.BoxLayout(jPanelChordInfo, javax.swing.BoxLayout.LINE_AXIS));

        // An empty 1 × 48 px label at the left edge of the row. It is counted in the 425 px total.
        jLabel1.setMaximumSize(new java.awt.Dimension(1, 48));
        jLabel1.setMinimumSize(new java.awt.Dimension(1, 48));
        jLabel1.setPreferredSize(new java.awt.Dimension(1, 48));
        jPanelChordInfo.add(jLabel1);

        // The model is installed before the change listener is added, so setting it here never
        // calls jSpinnerChordNumberStateChanged.
        jSpinnerChordNumber.setModel(new SpinnerChordNumberModel(0));
        jSpinnerChordNumber.setToolTipText("Navigate through chords");
        jSpinnerChordNumber.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jSpinnerChordNumber.setEnabled(false);
        jSpinnerChordNumber.setMaximumSize(new java.awt.Dimension(105, 48));
        jSpinnerChordNumber.setMinimumSize(new java.awt.Dimension(105, 48));
        jSpinnerChordNumber.setPreferredSize(new java.awt.Dimension(105, 48));
        jSpinnerChordNumber.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jSpinnerChordNumberStateChanged(evt);
            }
        });
        jPanelChordInfo.add(jSpinnerChordNumber);

        // This button has no text here. Content-area filling is off, so pressing it does not paint
        // the look-and-feel button fill. setOpaque(true) still paints its background, like the key
        // label beside it.
        jToggleButtonTTMeasureBeatNo.setToolTipText("Measure #/Beat # or Tick Time");
        jToggleButtonTTMeasureBeatNo.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jToggleButtonTTMeasureBeatNo.setContentAreaFilled(false);
        jToggleButtonTTMeasureBeatNo.setFocusable(false);
        jToggleButtonTTMeasureBeatNo.setMaximumSize(new java.awt.Dimension(189, 48));
        jToggleButtonTTMeasureBeatNo.setMinimumSize(new java.awt.Dimension(189, 48));
        jToggleButtonTTMeasureBeatNo.setOpaque(true);
        jToggleButtonTTMeasureBeatNo.setPreferredSize(new java.awt.Dimension(189, 48));
        jToggleButtonTTMeasureBeatNo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButtonTTMeasureBeatNoActionPerformed(evt);
            }
        });
        jPanelChordInfo.add(jToggleButtonTTMeasureBeatNo);

        jLabelKey.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        jLabelKey.setToolTipText("Key");
        jLabelKey.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jLabelKey.setMaximumSize(new java.awt.Dimension(40, 48));
        jLabelKey.setMinimumSize(new java.awt.Dimension(40, 48));
        // JLabel paints its background only when it is opaque. Without this, no background colour
        // set on the key label would show.
        jLabelKey.setOpaque(true);
        jLabelKey.setPreferredSize(new java.awt.Dimension(40, 48));
        jPanelChordInfo.add(jLabelKey);

        // Style 1 is Font.BOLD, so this is 11-point bold Tahoma. The figured-bass area uses
        // 11-point bold Arial. AWT substitutes its Dialog font if a family is not installed.
        jToggleButtonRomanNumeralFunctionBass.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jToggleButtonRomanNumeralFunctionBass.setToolTipText("Roman Numeral or Function Bass");
        jToggleButtonRomanNumeralFunctionBass.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jToggleButtonRomanNumeralFunctionBass.setContentAreaFilled(false);
        jToggleButtonRomanNumeralFunctionBass.setFocusPainted(false);
        jToggleButtonRomanNumeralFunctionBass.setMaximumSize(new java.awt.Dimension(70, 48));
        jToggleButtonRomanNumeralFunctionBass.setMinimumSize(new java.awt.Dimension(70, 48));
        jToggleButtonRomanNumeralFunctionBass.setOpaque(true);
        jToggleButtonRomanNumeralFunctionBass.setPreferredSize(new java.awt.Dimension(70, 48));
        jToggleButtonRomanNumeralFunctionBass.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButtonRomanNumeralFunctionBassActionPerformed(evt);
            }
        });
        jPanelChordInfo.add(jToggleButtonRomanNumeralFunctionBass);

        jTextAreaFiguredBass.setBackground(new java.awt.Color(240, 240, 240));
        jTextAreaFiguredBass.setColumns(1);
        jTextAreaFiguredBass.setEditable(false);
        jTextAreaFiguredBass.setFont(new java.awt.Font("Arial", 1, 11)); // NOI18N
        jTextAreaFiguredBass.setRows(1);
        jTextAreaFiguredBass.setToolTipText("Figured Bass");
        jTextAreaFiguredBass.setAutoscrolls(false);
        jTextAreaFiguredBass.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        // This keeps the figured-bass text black even if the area is disabled. The area is already
        // read-only and unfocusable, so it serves only as a display.
        jTextAreaFiguredBass.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        jTextAreaFiguredBass.setFocusable(false);
        jTextAreaFiguredBass.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jTextAreaFiguredBass.setMaximumSize(new java.awt.Dimension(20, 48));
        jTextAreaFiguredBass.setMinimumSize(new java.awt.Dimension(20, 48));
        jTextAreaFiguredBass.setPreferredSize(new java.awt.Dimension(20, 48));
        jTextAreaFiguredBass.setRequestFocusEnabled(false);
        jPanelChordInfo.add(jTextAreaFiguredBass);

        jButtonSelectChord.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Solvalor/gui/SelectChord.gif"))); // NOI18N
        jButtonSelectChord.setToolTipText("Select a chord");
        jButtonSelectChord.setEnabled(false);
        jButtonSelectChord.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonSelectChordActionPerformed(evt);
            }
        });

        jToggleButtonSelectRange.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Solvalor/gui/SelectChordRange.gif"))); // NOI18N
        jToggleButtonSelectRange.setToolTipText("Select Chord Range");
        jToggleButtonSelectRange.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
        jToggleButtonSelectRange.setEnabled(false);
        jToggleButtonSelectRange.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButtonSelectRangeActionPerformed(evt);
            }
        });

        jButtonRemoveSelection.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Solvalor/gui/UnselectChord.GIF"))); // NOI18N
        jButtonRemoveSelection.setToolTipText("Unselect Chord(s)");
        jButtonRemoveSelection.setEnabled(false);
        jButtonRemoveSelection.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonRemoveSelectionActionPerformed(evt);
            }
        });

        jScrollPane1.setPreferredSize(new java.awt.Dimension(1000, 130));

        jListChords.setToolTipText("Selected chords to display");
        jListChords.setEnabled(false);
        // Swing calls this while a mouse selection is still adjusting, and again once
        // getValueIsAdjusting() is false, so a single click can produce several calls.
        jListChords.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
            public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
                jListChordsValueChanged(evt);
            }
        });
        jScrollPane1.setViewportView(jListChords);

        // The label uses the Unicode characters ► and ●, which need a font that has those glyphs.
        // The tooltip names F9, but the button has no key binding of its own. F9 reaches playback
        // only through jMenuItemPlayCurrentChord's accelerator.
        jButtonPlay.setText("►●");
        jButtonPlay.setToolTipText("Play Current Chord (F9)");
        jButtonPlay.setEnabled(false);
        jButtonPlay.setMargin(new java.awt.Insets(2, 2, 2, 2));
        jButtonPlay.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonPlayActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout jPanelStatusBarLayout = new javax.swing.GroupLayout(jPanelStatusBar);
        jPanelStatusBar.setLayout(jPanelStatusBarLayout);
        // Horizontally, the chord-info panel is pinned at 426 px. The play/select-chord column,
        // the range toggle and the unselect button each have a fixed 37–38 px width. Only
        // jScrollPane1 has a Short.MAX_VALUE maximum, so all extra window width goes to the chord
        // list. The slider runs in parallel across the full width.
        jPanelStatusBarLayout.setHorizontalGroup(
            jPanelStatusBarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanelStatusBarLayout.createSequentialGroup()
                .addComponent(jPanelChordInfo, javax.swing.GroupLayout.PREFERRED_SIZE, 426, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanelStatusBarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jButtonPlay, javax.swing.GroupLayout.PREFERRED_SIZE, 37, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButtonSelectChord, javax.swing.GroupLayout.PREFERRED_SIZE, 38, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jToggleButtonSelectRange, javax.swing.GroupLayout.PREFERRED_SIZE, 37, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButtonRemoveSelection, javax.swing.GroupLayout.PREFERRED_SIZE, 38, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(14, 14, 14)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 268, Short.MAX_VALUE))
            .addComponent(jSliderChordNumber, javax.swing.GroupLayout.DEFAULT_SIZE, 843, Short.MAX_VALUE)
        );
        // Vertically, the slider keeps its preferred height. Under it, the select-chord and
        // select-range buttons stretch to the 33 px of the unselect button. This happens because
        // their parallel group is non-resizable and lets its members grow to the group's size. The
        // 27 px play button sits below them. The chord list fills the height from a 77 px
        // preference, and the chord-info panel is fixed at 50 px.
        jPanelStatusBarLayout.setVerticalGroup(
            jPanelStatusBarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanelStatusBarLayout.createSequentialGroup()
                .addComponent(jSliderChordNumber, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanelStatusBarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanelStatusBarLayout.createSequentialGroup()
                        .addGroup(jPanelStatusBarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                            .addComponent(jButtonSelectChord, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jToggleButtonSelectRange, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jButtonRemoveSelection, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButtonPlay, javax.swing.GroupLayout.PREFERRED_SIZE, 27, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 77, Short.MAX_VALUE)
                    .addComponent(jPanelChordInfo, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );

        jPanelRoot.add(jPanelStatusBar, java.awt.BorderLayout.SOUTH);

        // componentResized runs whenever the graph area changes size. That includes resizing the
        // frame and changes in the height of the toolbar or status panels around it.
        jScrollPanejGraph.addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentResized(java.awt.event.ComponentEvent evt) {
                jScrollPanejGraphComponentResized(evt);
            }
        });
        jPanelRoot.add(jScrollPanejGraph, java.awt.BorderLayout.CENTER);

        getContentPane().add(jPanelRoot, java.awt.BorderLayout.CENTER);

        jMenuFile.setMnemonic('F');
        jMenuFile.setText("File");
        jMenuFile.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuFileActionPerformed(evt);
            }
        });

        jMenuItemOpen.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_O, java.awt.event.InputEvent.CTRL_MASK));
        jMenuItemOpen.setMnemonic('O');
        jMenuItemOpen.setText("Open...");
        jMenuItemOpen.setToolTipText("Open MusicXML or Sequence file");
        jMenuItemOpen.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItemOpenActionPerformed(evt);
            }
        });
        jMenuFile.add(jMenuItemOpen);

        jMenuItemSave.setMnemonic('S');
        jMenuItemSave.setText("Save...");
        jMenuItemSave.setToolTipText("Save MusicXML file");
        jMenuItemSave.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItemSaveActionPerformed(evt);
            }
        });
        jMenuFile.add(jMenuItemSave);

        jMenuItemExportSeq.setMnemonic('E');
        jMenuItemExportSeq.setText("Export .seq File...");
        jMenuItemExportSeq.setToolTipText("Export as .seq File");
        jMenuItemExportSeq.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItemExportSeqActionPerformed(evt);
            }
        });
        jMenuFile.add(jMenuItemExportSeq);
        jMenuFile.add(jSeparatorFile);

        jMenuItemExit.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_Q, java.awt.event.InputEvent.CTRL_MASK));
        jMenuItemExit.setMnemonic('X');
        jMenuItemExit.setText("Exit");
        jMenuItemExit.setToolTipText("Exit Solvalor");
        jMenuItemExit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItemExitActionPerformed(evt);
            }
        });
        jMenuFile.add(jMenuItemExit);

        jMenuBar.add(jMenuFile);

        jMenuEdit.setMnemonic('E');
        jMenuEdit.setText("Edit");
        jMenuEdit.setToolTipText("");
        jMenuEdit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuEditActionPerformed(evt);
            }
        });

        // Editing and analysis commands use Ctrl+Shift+letter, while view settings use Ctrl+letter
        // or Ctrl+digit. Ctrl+R (Roman numerals) and Ctrl+Shift+R (Remove Chords) differ only by
        // Shift, so check any new accelerator against both sets.
        jMenuItemPromoteChords.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_P, java.awt.event.InputEvent.SHIFT_MASK | java.awt.event.InputEvent.CTRL_MASK));
        jMenuItemPromoteChords.setMnemonic('P');
        jMenuItemPromoteChords.setText("Promote Chord(s)");
        jMenuItemPromoteChords.setToolTipText("<html>Promote selected chord(s) to the next layer. If no next layer exists, a new layer will be created.");
        jMenuItemPromoteChords.setEnabled(false);
        jMenuItemPromoteChords.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItemPromoteChordsActionPerformed(evt);
            }
        });
        jMenuEdit.add(jMenuItemPromoteChords);

        jMenuItemInsertLayer.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_I, java.awt.event.InputEvent.SHIFT_MASK | java.awt.event.InputEvent.CTRL_MASK));
        jMenuItemInsertLayer.setMnemonic('I');
        jMenuItemInsertLayer.setText("Insert Layer");
        jMenuItemInsertLayer.setToolTipText("<html>Promote selected chords to a new layer to be inserted before the next layer.");
        jMenuItemInsertLayer.setEnabled(false);
        jMenuItemInsertLayer.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItemInsertLayerActionPerformed(evt);
            }
        });
        jMenuEdit.add(jMenuItemInsertLayer);

        jMenuItemRemoveChords.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_R, java.awt.event.InputEvent.SHIFT_MASK | java.awt.event.InputEvent.CTRL_MASK));
        jMenuItemRemoveChords.setMnemonic('R');
        jMenuItemRemoveChords.setText("Remove Chords");
        jMenuItemRemoveChords.setToolTipText("<html>Remove selected chords. If a layer is selected, the entire layer will be removed. <br>First layer cannot be removed.");
        jMenuItemRemoveChords.setEnabled(false);
        jMenuItemRemoveChords.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonRemoveChordsActionPerformed(evt);
            }
        });
        jMenuEdit.add(jMenuItemRemoveChords);
        jMenuEdit.add(jSeparator3);

        jMenuItemUpdateKeyInfo.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_U, java.awt.event.InputEvent.CTRL_MASK));
        jMenuItemUpdateKeyInfo.setMnemonic('U');
        jMenuItemUpdateKeyInfo.setText("Update Key Info...");
        jMenuItemUpdateKeyInfo.setToolTipText("Correct tonal analysis of chords depends on correct information about the key in which each chord is to be interpreted.  Before any analysis is done, the user should use this tool to supply all changes of key, no matter how brief (including secondary dominants).   Once key information is supplied, the program will update chord symbols and the diatonic lattice.  Since changes to key information significantly affect the program's interpretation of the music,  this tool should be used first, before any other analysis is performed.");
        jMenuItemUpdateKeyInfo.setEnabled(false);
        jMenuItemUpdateKeyInfo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItemUpdateKeyInfoActionPerformed(evt);
            }
        });
        jMenuEdit.add(jMenuItemUpdateKeyInfo);

        jMenuBar.add(jMenuEdit);

        jMenuView.setMnemonic('V');
        jMenuView.setText("View");
        jMenuView.setToolTipText("");

        // Ctrl+1 to Ctrl+5 select the five views in menu order. They match the order of the
        // toolbar view toggles.
        jRadioButtonMenuItemPitchTime.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_1, java.awt.event.InputEvent.CTRL_MASK));
        buttonGroupView.add(jRadioButtonMenuItemPitchTime);
        jRadioButtonMenuItemPitchTime.setMnemonic('P');
        jRadioButtonMenuItemPitchTime.setSelected(true);
        jRadioButtonMenuItemPitchTime.setText("Pitch/Time Graph");
        jRadioButtonMenuItemPitchTime.setToolTipText("Pitch/Time Graph View");
        jRadioButtonMenuItemPitchTime.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonMenuItemPitchTimeActionPerformed(evt);
            }
        });
        jMenuView.add(jRadioButtonMenuItemPitchTime);

        jRadioButtonMenuItemPitchClassTime.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_2, java.awt.event.InputEvent.CTRL_MASK));
        buttonGroupView.add(jRadioButtonMenuItemPitchClassTime);
        jRadioButtonMenuItemPitchClassTime.setMnemonic('C');
        jRadioButtonMenuItemPitchClassTime.setText("Pitch-Class/Time Graph");
        jRadioButtonMenuItemPitchClassTime.setToolTipText("Pitch-Class/Time Graph View");
        jRadioButtonMenuItemPitchClassTime.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonMenuItemPitchClassTimeActionPerformed(evt);
            }
        });
        jMenuView.add(jRadioButtonMenuItemPitchClassTime);

        jRadioButtonMenuItemTonnetz.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_3, java.awt.event.InputEvent.CTRL_MASK));
        buttonGroupView.add(jRadioButtonMenuItemTonnetz);
        jRadioButtonMenuItemTonnetz.setMnemonic('T');
        jRadioButtonMenuItemTonnetz.setText("Tonnetz (Tonal Network)");
        jRadioButtonMenuItemTonnetz.setToolTipText("Tonnetz View");
        jRadioButtonMenuItemTonnetz.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonMenuItemTonnetzActionPerformed(evt);
            }
        });
        jMenuView.add(jRadioButtonMenuItemTonnetz);

        jRadioButtonMenuItemDiatonicLattice.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_4, java.awt.event.InputEvent.CTRL_MASK));
        buttonGroupView.add(jRadioButtonMenuItemDiatonicLattice);
        jRadioButtonMenuItemDiatonicLattice.setMnemonic('L');
        jRadioButtonMenuItemDiatonicLattice.setText("Diatonic Lattice");
        jRadioButtonMenuItemDiatonicLattice.setToolTipText("Diatonic Lattice (Prolongational Tree) View");
        jRadioButtonMenuItemDiatonicLattice.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonMenuItemDiatonicLatticeActionPerformed(evt);
            }
        });
        jMenuView.add(jRadioButtonMenuItemDiatonicLattice);

        jRadioButtonMenuItemFPSView.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_5, java.awt.event.InputEvent.CTRL_MASK));
        buttonGroupView.add(jRadioButtonMenuItemFPSView);
        jRadioButtonMenuItemFPSView.setMnemonic('F');
        jRadioButtonMenuItemFPSView.setText("Filtered Point-Symmetry View");
        jRadioButtonMenuItemFPSView.setToolTipText("Filtered Point-Symmetry View");
        jRadioButtonMenuItemFPSView.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonMenuItemFPSViewActionPerformed(evt);
            }
        });
        jMenuView.add(jRadioButtonMenuItemFPSView);
        jMenuView.add(jSeparator5);

        jRadioButtonMenuItemShowNoteNames.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_M, java.awt.event.InputEvent.SHIFT_MASK | java.awt.event.InputEvent.CTRL_MASK));
        buttonGroupTonnetzView.add(jRadioButtonMenuItemShowNoteNames);
        jRadioButtonMenuItemShowNoteNames.setMnemonic('M');
        jRadioButtonMenuItemShowNoteNames.setSelected(true);
        jRadioButtonMenuItemShowNoteNames.setText("Show Note Names");
        jRadioButtonMenuItemShowNoteNames.setToolTipText("Show Note Names");
        jRadioButtonMenuItemShowNoteNames.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonMenuItemShowNoteNamesActionPerformed(evt);
            }
        });
        jMenuView.add(jRadioButtonMenuItemShowNoteNames);

        jRadioButtonMenuItemShowNumbers.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_N, java.awt.event.InputEvent.SHIFT_MASK | java.awt.event.InputEvent.CTRL_MASK));
        buttonGroupTonnetzView.add(jRadioButtonMenuItemShowNumbers);
        jRadioButtonMenuItemShowNumbers.setMnemonic('N');
        jRadioButtonMenuItemShowNumbers.setText("Show Numbers");
        jRadioButtonMenuItemShowNumbers.setToolTipText("Show Tonnetz Coordinates");
        jRadioButtonMenuItemShowNumbers.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonMenuItemShowNumbersActionPerformed(evt);
            }
        });
        jMenuView.add(jRadioButtonMenuItemShowNumbers);
        jMenuView.add(jSeparatorView1);

        jMenuDisplayChordAnalysis.setMnemonic('D');
        jMenuDisplayChordAnalysis.setText("Display Chord Analysis");

        jCheckBoxMenuItemRomanNumeral.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_R, java.awt.event.InputEvent.CTRL_MASK));
        jCheckBoxMenuItemRomanNumeral.setMnemonic('R');
        jCheckBoxMenuItemRomanNumeral.setText("Roman-Numeral Analysis");
        jCheckBoxMenuItemRomanNumeral.setToolTipText("Display Roman-Numeral Analysis");
        jCheckBoxMenuItemRomanNumeral.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBoxMenuItemRomanNumeralActionPerformed(evt);
            }
        });
        jMenuDisplayChordAnalysis.add(jCheckBoxMenuItemRomanNumeral);

        jCheckBoxMenuItemFunctionBass.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F, java.awt.event.InputEvent.CTRL_MASK));
        jCheckBoxMenuItemFunctionBass.setMnemonic('F');
        jCheckBoxMenuItemFunctionBass.setText("Function-Bass Analysis");
        jCheckBoxMenuItemFunctionBass.setToolTipText("Display Function-Bass Analysis");
        jCheckBoxMenuItemFunctionBass.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBoxMenuItemFunctionBassActionPerformed(evt);
            }
        });
        jMenuDisplayChordAnalysis.add(jCheckBoxMenuItemFunctionBass);

        jMenuView.add(jMenuDisplayChordAnalysis);
        jMenuView.add(jSeparatorView2);

        jCheckBoxMenuItemToolbar.setMnemonic('T');
        jCheckBoxMenuItemToolbar.setSelected(true);
        jCheckBoxMenuItemToolbar.setText("Toolbar");
        jCheckBoxMenuItemToolbar.setToolTipText("Show/Hide Toolbar");
        jCheckBoxMenuItemToolbar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToolBar.setVisible(jCheckBoxMenuItemToolbar.isSelected());
            }
        });
        jMenuView.add(jCheckBoxMenuItemToolbar);

        jMenuZoom.setMnemonic('Z');
        jMenuZoom.setText("Zoom");
        jMenuZoom.setToolTipText("Change Zoom");

        // The six zoom items share buttonGroupZoom, with 100% selected at the start. Once one item
        // is selected, Swing never lets the group become empty.
        buttonGroupZoom.add(jRadioButtonMenuItemZoom200);
        jRadioButtonMenuItemZoom200.setText("200%");
        jRadioButtonMenuItemZoom200.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonMenuItemZoom200ActionPerformed(evt);
            }
        });
        jMenuZoom.add(jRadioButtonMenuItemZoom200);

        buttonGroupZoom.add(jRadioButtonMenuItemZoom150);
        jRadioButtonMenuItemZoom150.setText("150%");
        jRadioButtonMenuItemZoom150.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonMenuItemZoom150ActionPerformed(evt);
            }
        });
        jMenuZoom.add(jRadioButtonMenuItemZoom150);

        buttonGroupZoom.add(jRadioButtonMenuItemZoom125);
        jRadioButtonMenuItemZoom125.setText("125%");
        jRadioButtonMenuItemZoom125.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonMenuItemZoom125ActionPerformed(evt);
            }
        });
        jMenuZoom.add(jRadioButtonMenuItemZoom125);

        jRadioButtonMenuItemZoom100.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_0, java.awt.event.InputEvent.CTRL_MASK));
        buttonGroupZoom.add(jRadioButtonMenuItemZoom100);
        jRadioButtonMenuItemZoom100.setMnemonic('1');
        jRadioButtonMenuItemZoom100.setSelected(true);
        jRadioButtonMenuItemZoom100.setText("100%");
        jRadioButtonMenuItemZoom100.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonMenuItemZoom100ActionPerformed(evt);
            }
        });
        jMenuZoom.add(jRadioButtonMenuItemZoom100);

        buttonGroupZoom.add(jRadioButtonMenuItemZoom50);
        jRadioButtonMenuItemZoom50.setText("50%");
        jRadioButtonMenuItemZoom50.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonMenuItemZoom50ActionPerformed(evt);
            }
        });
        jMenuZoom.add(jRadioButtonMenuItemZoom50);

        jRadioButtonMenuItemZoomCustom.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_MINUS, java.awt.event.InputEvent.CTRL_MASK));
        buttonGroupZoom.add(jRadioButtonMenuItemZoomCustom);
        jRadioButtonMenuItemZoomCustom.setMnemonic('C');
        jRadioButtonMenuItemZoomCustom.setText("Custom");
        jMenuZoom.add(jRadioButtonMenuItemZoomCustom);

        jMenuView.add(jMenuZoom);

        jMenuBar.add(jMenuView);

        // The menu-bar mnemonics F, E, V, T, D, A, P and H are all distinct. A new top-level menu
        // needs a letter not already used.
        jMenuTonnetzViewContextual.setMnemonic('T');
        jMenuTonnetzViewContextual.setText("Tonnetz");
        buttonGroupTonnetzView.add(jMenuTonnetzViewContextual);
        jMenuTonnetzViewContextual.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuTonnetzViewContextualActionPerformed(evt);
            }
        });
        jMenuBar.add(jMenuTonnetzViewContextual);

        jMenuDiatonicLatticeViewContextual.setMnemonic('D');
        jMenuDiatonicLatticeViewContextual.setText("Diatonic Lattice");

        jCheckBoxMenuItemShowLines.setText("Show Lines");
        jCheckBoxMenuItemShowLines.setToolTipText("Show Lines between selceted chords in Diatonic Lattice View");
        jCheckBoxMenuItemShowLines.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBoxMenuItemShowLinesActionPerformed(evt);
            }
        });
        jMenuDiatonicLatticeViewContextual.add(jCheckBoxMenuItemShowLines);

        jCheckBoxMenuItemShowPFP.setText("Show PFPs...");
        jCheckBoxMenuItemShowPFP.setToolTipText("Display Pervasive Fluent Passages (PFPs) in Diatonic Lattice View");
        jCheckBoxMenuItemShowPFP.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBoxMenuItemShowPFPActionPerformed(evt);
            }
        });
        jMenuDiatonicLatticeViewContextual.add(jCheckBoxMenuItemShowPFP);

        jMenuItemRotateLattice.setText("Rotate Lattice");
        jMenuItemRotateLattice.setToolTipText("Rotate Lattice by specified number of steps in Diatonic Lattice View");
        jMenuDiatonicLatticeViewContextual.add(jMenuItemRotateLattice);

        jMenuBar.add(jMenuDiatonicLatticeViewContextual);

        jMenuAnalysis.setMnemonic('A');
        jMenuAnalysis.setText("Analysis");

        jMenuItemAnalyzeNoteSet.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_A, java.awt.event.InputEvent.SHIFT_MASK | java.awt.event.InputEvent.CTRL_MASK));
        jMenuItemAnalyzeNoteSet.setMnemonic('A');
        jMenuItemAnalyzeNoteSet.setText("Analyze/Compare Pitch-Class Set(s)...");
        jMenuItemAnalyzeNoteSet.setToolTipText("<html>Analyze selected notes as a pitch-class set,<br> or compare selected pitch-class sets (groups of notes)</html>");
        jMenuItemAnalyzeNoteSet.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItemAnalyzeNoteSetActionPerformed(evt);
            }
        });
        jMenuAnalysis.add(jMenuItemAnalyzeNoteSet);

        jMenuItemToneRowAnalysis.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_T, java.awt.event.InputEvent.SHIFT_MASK | java.awt.event.InputEvent.CTRL_MASK));
        jMenuItemToneRowAnalysis.setMnemonic('T');
        jMenuItemToneRowAnalysis.setText("Tone Row Analysis...");
        jMenuItemToneRowAnalysis.setToolTipText("Create a matrix for tone-row analysis");
        jMenuItemToneRowAnalysis.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItemToneRowAnalysisActionPerformed(evt);
            }
        });
        jMenuAnalysis.add(jMenuItemToneRowAnalysis);

        jMenuBar.add(jMenuAnalysis);

        jMenuPlay.setMnemonic('P');
        jMenuPlay.setText("Play");
        jMenuPlay.setToolTipText("Play");

        // Modifier 0 binds plain F9, with no Ctrl or Shift. F1 for Usage is bound the same way.
        jMenuItemPlayCurrentChord.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F9, 0));
        jMenuItemPlayCurrentChord.setMnemonic('C');
        jMenuItemPlayCurrentChord.setText("Play Current Chord");
        jMenuItemPlayCurrentChord.setToolTipText("Play Current Chord");
        jMenuItemPlayCurrentChord.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItemPlayCurrentChordActionPerformed(evt);
            }
        });
        jMenuPlay.add(jMenuItemPlayCurrentChord);

        jMenuBar.add(jMenuPlay);

        jMenuHelp.setMnemonic('H');
        jMenuHelp.setText("Help");

        jMenuItemUsage.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F1, 0));
        jMenuItemUsage.setMnemonic('U');
        jMenuItemUsage.setText("Usage...");
        jMenuItemUsage.setToolTipText("Show usage instructions");
        jMenuHelp.add(jMenuItemUsage);

        jMenuItemAbout.setMnemonic('A');
        jMenuItemAbout.setText("About...");
        jMenuItemAbout.setToolTipText("Show program information");
        jMenuItemAbout.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                JOptionPane.showMessageDialog(JFrameSolvalor.this, Solvalor_2.SOFTWARE_NAME + " " + Solvalor_2.VERSION_NUMBER
                        + "\n" + Solvalor_2.COPYRIGHT_NOTICE, "About " + Solvalor_2.SOFTWARE_NAME, JOptionPane.INFORMATION_MESSAGE);
            }
        });
        jMenuHelp.add(jMenuItemAbout);

        jMenuBar.add(jMenuHelp);

        setJMenuBar(jMenuBar);

        // This centres an 865 × 652 frame on the default screen. For example, a 1920 × 1080 screen
        // gives x = (1920 - 865) / 2 = 527 and y = (1080 - 652) / 2 = 214. On a screen smaller
        // than the frame, the origin goes negative and the frame extends past the top or left
        // edge.
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-865)/2, (screenSize.height-652)/2, 865, 652);
    }// </editor-fold>//GEN-END:initComponents

	/*
	 * Main window. Views are numbered 0 to 4 (pitch-time, pitch-class-time, Tonnetz, diatonic lattice,
	 * filtered point symmetry). A view is built on its first visit after a file is opened and reused
	 * after that.
	 */

    
    private void jRadioButtonMenuItemPitchTimeActionPerformed(java.awt.event.ActionEvent evt)
    {
        setMenuToolbarButtonsEnabled(0);

        jScrollPanejGraph.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        jScrollPanejGraph.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        
        // The dataset is built only on the first visit since the last open. setViewBeenUsed runs
        // even when it is null, so no rebuild is tried until the next file is opened.
        if (!hasViewBeenUsed(0))
        {
            IntervalXYDataset dataset = createPitchTimeGraphDataset();

            if (dataset != null)
            {
                createPitchTimeGraphChart(dataset);
            }
        }
        setViewBeenUsed(0);
        // m_chartPanel is shared by both time views; whichever chart was built last is what it
        // shows.
        jScrollPanejGraph.setViewportView(m_chartPanel);
    }

    
    private void jRadioButtonMenuItemPitchClassTimeActionPerformed(java.awt.event.ActionEvent evt) 
    {
        setMenuToolbarButtonsEnabled(1);

        jScrollPanejGraph.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        jScrollPanejGraph.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        
        if (!hasViewBeenUsed(1))
        {
            IntervalXYDataset dataset = createPitchClassTimeGraphDataset();

            if (dataset != null)
            {
                createPitchClassTimeGraphChart(dataset);
            }
        }
        setViewBeenUsed(1);
        jScrollPanejGraph.setViewportView(m_chartPanel);
    }

    
    private void jRadioButtonMenuItemTonnetzActionPerformed(java.awt.event.ActionEvent evt)
    {
        setMenuToolbarButtonsEnabled(2);
        
        if (!hasViewBeenUsed(2))
        {
            initializeTonnetzJGraph();
        }
        redrawTonnetzJGraph();  // may have changed since previous invocation
        if ( m_sequence != null )
        {
            // A null event makes the slider handler show the current chord on the freshly redrawn
            // Tonnetz; this needs a loaded sequence.
            jSliderChordNumberStateChanged(null);
        }
        
        setViewBeenUsed(2);
        // The Tonnetz view keeps whatever scrollbar policies the previous view set.
        jScrollPanejGraph.setViewportView(m_jgTonnetz);
    }

    
    private void jRadioButtonMenuItemDiatonicLatticeActionPerformed(java.awt.event.ActionEvent evt)
    {
        setMenuToolbarButtonsEnabled(3);

        if (!hasViewBeenUsed(3))
        {
            initializeDiatonicLatticeJGraph();
        }

        jScrollPanejGraph.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        jScrollPanejGraph.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        
        setViewBeenUsed(3);
        jScrollPanejGraph.setViewportView(m_jgDiatonicLattice);
    }
    
 
    /**
     * The menu item and the toolbar toggle for Roman numerals both drive button group 10.
     */
    private void jCheckBoxMenuItemRomanNumeralActionPerformed(java.awt.event.ActionEvent evt)
    {
        if (jCheckBoxMenuItemRomanNumeral.isSelected())
        {
            setMenuToolbarButtonsEnabled(10);
        }
        else
        {
            setMenuToolbarButtonsDisabled(10);
        }
        
    }
    
    /**
     * The menu item and the toolbar toggle for function bass both drive button group 11.
     */
    private void jCheckBoxMenuItemFunctionBassActionPerformed(java.awt.event.ActionEvent evt)
    {
        if (jCheckBoxMenuItemFunctionBass.isSelected())
        {
            setMenuToolbarButtonsEnabled(11);
        }
        else
        {
            setMenuToolbarButtonsDisabled(11);
        }
        
    }
    
    private void jToggleButtonRomanNumeralsActionPerformed(java.awt.event.ActionEvent evt)
    {
        if (jToggleButtonRomanNumerals.isSelected())
        {
            setMenuToolbarButtonsEnabled(10);
        }
        else
        {
            setMenuToolbarButtonsDisabled(10);
        }
        
    }
    
    private void jToggleButtonFunctionBassActionPerformed(java.awt.event.ActionEvent evt)
    {
        if (jToggleButtonFunctionBass.isSelected())
        {
            setMenuToolbarButtonsEnabled(11);
        }
        else
        {
            setMenuToolbarButtonsDisabled(11);
        }
    }    
    

    /**
     * The toolbar buttons enable their group and then delegate to the menu handler, which does the
     * view switch.
     */
    private void jToggleButtonPitchTimeGraphViewActionPerformed(java.awt.event.ActionEvent evt)
    {
        setMenuToolbarButtonsEnabled(0);
        jRadioButtonMenuItemPitchTimeActionPerformed(evt);
    }
    
    private void jToggleButtonPitchClassTimeGraphViewActionPerformed(java.awt.event.ActionEvent evt)
    {
        setMenuToolbarButtonsEnabled(1);
        jRadioButtonMenuItemPitchClassTimeActionPerformed(evt);
    }

    private void jToggleButtonTonnetzViewActionPerformed(java.awt.event.ActionEvent evt)
    {
        setMenuToolbarButtonsEnabled(2);
        jRadioButtonMenuItemTonnetzActionPerformed(evt);
    }

    private void jToggleButtonDiatonicLatticeViewActionPerformed(java.awt.event.ActionEvent evt)
    {
        setMenuToolbarButtonsEnabled(3);
        jRadioButtonMenuItemDiatonicLatticeActionPerformed(evt);
    }

    private void jToggleButtonShowLinesActionPerformed(java.awt.event.ActionEvent evt)
    {
        if (!jToggleButtonShowLines.isSelected())
        {
            setMenuToolbarButtonsDisabled(14);

            // Every edge tracked in the vector is removed from the lattice, and the vector is
            // emptied so those edges are not removed twice.
            m_jgDiatonicLattice.getGraphLayoutCache().remove(m_vDiatonicLatticeLines.toArray());

            m_vDiatonicLatticeLines.clear();
        }
        else
        {
            setMenuToolbarButtonsEnabled(14);

            // Lines need a selected passage. Otherwise the toggle is unset and the PFP dialog is
            // opened instead.
            if (     (m_jDialogShowPFPs == null)
                   ||(m_jDialogShowPFPs.getSelectedPFPChordSpan() == null)
              )
            {
                JOptionPane.showMessageDialog(this, "Please select a Pervasively Fluent Passage before Showing Lines.", "Attention", JOptionPane.WARNING_MESSAGE);

                jToggleButtonShowLines.setSelected(false);
                
                // setSelected does not fire an action event, so the PFP handler is called
                // directly.
                jToggleButtonPFP.setSelected(true);
                jToggleButtonPFPActionPerformed(evt);
                
                return;
            }    
            
            drawPFPLines();
        }

    }

        
    private void jToggleButtonShowNoteNamesActionPerformed(java.awt.event.ActionEvent evt)
    {
        setMenuToolbarButtonsEnabled(12);
    
        // View 2 relabels its existing cells in place, view 3 rebuilds all layer cells, and view 4
        // rebuilds its ring. Views 0 and 1 only change button state.
        if ( getCurrentView() == 2 )
        {
            CellView[]  rgcellView = m_jgTonnetz.getGraphLayoutCache().getCellViews();
            Object[]    rgcells = m_jgTonnetz.getGraphLayoutCache().getCells(rgcellView);
            for (int i=0; i < rgcells.length; i++)
            {
                if ( rgcells[i] instanceof TonnetzCoordinateGraphCell )
                {
                    TonnetzCoordinateGraphCell tcGraphCell = ( TonnetzCoordinateGraphCell )rgcells[i];
                    
                    tcGraphCell.showNoteName();
                }
            }

            // Each cell is told to change its label first; then the graph is told to refresh, and
            // the cells are set visible so the new labels are drawn.
            m_jgTonnetz.graphDidChange();
            m_jgTonnetz.getGraphLayoutCache().setVisible(rgcells, true);
            
        }
        else if ( getCurrentView() == 3 )
        {
            createDiatonicLatticeGraphCellsForAllLayers();
            redrawDiatonicLatticeJGraph();
        }
        else if ( getCurrentView() == 4 )
        {
            initializeFPSRing();
        }
            
    }    

    
    private void jToggleButtonShowNumbersActionPerformed(java.awt.event.ActionEvent evt)
    {
        setMenuToolbarButtonsEnabled(13);
        
        if ( getCurrentView() == 2 )
        {
            CellView[]  rgcellView = m_jgTonnetz.getGraphLayoutCache().getCellViews();
            Object[]    rgcells = m_jgTonnetz.getGraphLayoutCache().getCells(rgcellView);
            for (int i=0; i < rgcells.length; i++)
            {
                if ( rgcells[i] instanceof TonnetzCoordinateGraphCell )
                {
                    TonnetzCoordinateGraphCell tcGraphCell = ( TonnetzCoordinateGraphCell )rgcells[i];
                    
                    tcGraphCell.showTonnetzCoordinates();
                }
            }

            m_jgTonnetz.graphDidChange();
            m_jgTonnetz.getGraphLayoutCache().setVisible(rgcells, true);

        }
        else if ( getCurrentView() == 3 )
        {
            createDiatonicLatticeGraphCellsForAllLayers();
            redrawDiatonicLatticeJGraph();
        }
        else if ( getCurrentView() == 4 )
        {
            initializeFPSRing();
        }
    }    


    /**
     * Handles PFP display. With no sequence loaded, the toggle is reset and nothing else happens.
     */
    private void jToggleButtonPFPActionPerformed(java.awt.event.ActionEvent evt)
    {
        if ( m_sequence == null )
        {
            jToggleButtonPFP.setSelected(false);
            return;
        }
        
        if (jToggleButtonPFP.isSelected() )
        {
            setMenuToolbarButtonsEnabled(15);
            
            // The dialog is built once per opened sequence and reused. Deselecting disposes it but
            // keeps the reference, so reselecting shows the same dialog again.
            if ( m_jDialogShowPFPs == null )
            {
                m_jDialogShowPFPs = new JDialogShowPFPs(this, false, m_sequence.getConcatenation());
            }
        
            m_jDialogShowPFPs.setVisible(true);
        
            m_jDialogShowPFPs.refreshPFPs();
        }
        else
        {
            setMenuToolbarButtonsDisabled(15);
            
            if ( m_jDialogShowPFPs != null ) m_jDialogShowPFPs.dispose();
        }
    }    

    
    private void jRadioButtonMenuItemShowNoteNamesActionPerformed(java.awt.event.ActionEvent evt)
    {
        setMenuToolbarButtonsEnabled(12);
        jToggleButtonShowNoteNamesActionPerformed(evt); 
    }    

    private void jRadioButtonMenuItemShowNumbersActionPerformed(java.awt.event.ActionEvent evt)
    {
        setMenuToolbarButtonsEnabled(13);
        jToggleButtonShowNumbersActionPerformed(evt); 
    }    

    private void jCheckBoxMenuItemShowLinesActionPerformed(java.awt.event.ActionEvent evt)
    {
        if (jCheckBoxMenuItemShowLines.isSelected())
        {
            setMenuToolbarButtonsEnabled(14);
        }
        else
        {
            setMenuToolbarButtonsDisabled(14);
        }

        // As for Show PFPs, the toolbar's handler reads jToggleButtonShowLines, which the calls
        // above keep in step with this menu item.
        jToggleButtonShowLinesActionPerformed(evt);
    }        
    
    private void jCheckBoxMenuItemShowPFPActionPerformed(java.awt.event.ActionEvent evt)
    {
        if (jCheckBoxMenuItemShowPFP.isSelected())
        {
            setMenuToolbarButtonsEnabled(15);
        }
        else
        {
            setMenuToolbarButtonsDisabled(15);
        }
        
        // The shared handler reads jToggleButtonPFP, not this menu item, so that toggle must agree
        // with the menu item by the time it runs.
        jToggleButtonPFPActionPerformed(evt);
    } 


    /**
     * Opens a Scala sequence (.seq) or MusicXML (.xml/.mxl) file. It closes all analysis dialogs,
     * builds the sequence and its concatenation, resets the slider and the views, then applies key
     * data.
     */
    private void jMenuItemOpenActionPerformed(java.awt.event.ActionEvent evt)
    {
        final JFileChooser chooser = new JFileChooser();
        
        SolvalorFileFilter seqFilter = new SolvalorFileFilter();
        seqFilter.addExtension("seq");
        seqFilter.setDescription("Scala Sequence files");
        chooser.addChoosableFileFilter(seqFilter);
        
        SolvalorFileFilter musicXMLfilter = new SolvalorFileFilter();
        musicXMLfilter.addExtension("xml");
        musicXMLfilter.addExtension("mxl");
        musicXMLfilter.setDescription("MusicXML files");
        chooser.addChoosableFileFilter(musicXMLfilter);
        
        String sFilePath = m_Solvalor.getFilePathOfSequence(m_sequence);
        
        // When a path is known, the chooser opens there, otherwise in its default directory.
        if ( sFilePath != null )
        {
            chooser.setCurrentDirectory(new java.io.File(sFilePath));
        }
        
        final int returnVal = chooser.showOpenDialog(this);
        
        if(returnVal == JFileChooser.APPROVE_OPTION) 
        {
            // First, close any analysis dialog boxes that are open
            for ( int i = 0; i < m_vNoteSetAnalysisDialogs.size(); i++ )
            {
                m_vNoteSetAnalysisDialogs.get(i).dispose();
            }
            for ( int i = 0; i < m_vToneRowAnalysisDialogs.size(); i++ )
            {
                m_vToneRowAnalysisDialogs.get(i).dispose();
            }
            if ( m_jDialogUpdateKeyInfo != null )
            {
                m_jDialogUpdateKeyInfo.dispose();
            }
            
            // Emptying the lists and nulling the key dialog lets later analysis open fresh dialogs
            // for the new sequence.
            m_vNoteSetAnalysisDialogs.clear();
            m_vToneRowAnalysisDialogs.clear();
            m_jDialogUpdateKeyInfo = null;
        
            
            System.out.println("You chose to open this file: " + chooser.getSelectedFile().getName());
       
            // A null key means the file was not turned into a sequence, and nothing else changes;
            // the analysis dialogs are already closed by then.
            String    sKey = m_Solvalor.createSequence(chooser.getSelectedFile().getAbsolutePath());
            
            if ( sKey != null )
            {
                m_sequence = m_Solvalor.getSequence(sKey);
                
                // if a PFP dialog is currently open, close it.
                if ( m_jDialogShowPFPs != null )
                {
                    // The PFP dialog holds the old sequence's concatenation, so it is disposed and
                    // nulled to force a new one on next use.
                    m_jDialogShowPFPs.dispose();
                    m_jDialogShowPFPs = null;
                }

                MusicXMLArchive archive = m_sequence.getMusicXMLArchive();

                // These are reset so nothing read from the previous file outlives it when the new
                // archive lacks that part.
                m_dll = null;
                m_tn = null;
                m_tr = null;
                m_ks = null;
                
                // Layers, tone rows, networks and keys are only read for input type 2 with an
                // archive; other sequences get a flat concatenation.
                if ( (m_sequence.getInputFileType() == 2) && archive != null )
                {
                    // If reading the layers throws, the first tone-row read in this block is
                    // skipped; the error is only printed.
                    try
                    {
                          readDiatonicLatticeLayers(archive);
                          readObnoVex(archive);
                    }
                    catch ( javax.xml.bind.JAXBException jaxbe )
                    {
                        System.out.println(jaxbe);
                    }
                    catch ( Exception e )
                    {
                        System.out.println(e);
                    }

                    // create this sequence's concatenation
                    if (m_dll == null)
                    {
                        // One all-zero level per chord is used when no layers were read.
                        int[] rgiLevelsOfChords = new int[m_sequence.getChords().size()];
                        final Concatenation concatenation = new Concatenation(m_sequence.getChords(), rgiLevelsOfChords);

                        m_sequence.setConcatenation(concatenation);
                    }
                    else
                    {
                        final Concatenation concatenation = new Concatenation(m_sequence.getChords(), m_dll);

                        m_sequence.setConcatenation(concatenation);
                    }
                    // The network is read only after the concatenation exists for the new
                    // sequence.
                    try
                    {
                          readTransformationNetwork(archive);
                    }
                    catch ( javax.xml.bind.JAXBException jaxbe )
                    {
                        System.out.println(jaxbe);
                    }
                    catch ( Exception e )
                    {
                        System.out.println(e);
                    }



                    // now that a concatenation has been created, read the tone rows again.
                    try
                    {
                          readObnoVex(archive);
                    }
                    catch ( javax.xml.bind.JAXBException jaxbe )
                    {
                        System.out.println(jaxbe);
                    }
                    catch ( Exception e )
                    {
                        System.out.println(e);
                    }

                }
                else
                {
                    // create this sequence's concatenation
                    int[] rgiLevelsOfChords = new int[m_sequence.getChords().size()];
                    final Concatenation concatenation = new Concatenation(m_sequence.getChords(), rgiLevelsOfChords);

                    m_sequence.setConcatenation(concatenation);
                }
                

                // Update slider to relate to number of chords
                final Vector vChords = m_sequence.getChords();
                
                if ( !vChords.isEmpty() )
                {
                    // For more than 20 chords, the first spacing in this list that yields 10 to 20
                    // labels wins; with none, the last entry, 200, stays. For example, 137 chords
                    // gives 68 labels at 2, 27 at 5 and 13 at 10, so the spacing is 10.
                    int[] rgiTickSpacing = new int[]{2, 5, 10, 25, 50, 100, 200};
                    int iMajorTickSpacing = vChords.size()/10;

                    // At 20 chords or fewer every chord gets a label, so the size/10 starting
                    // value is always replaced.
                    if ( vChords.size() > 20 )
                    {
                        for ( int i = 0; i < rgiTickSpacing.length; i++ )
                        {
                            iMajorTickSpacing = rgiTickSpacing[i];
                            
                            final int nLabels = vChords.size() / iMajorTickSpacing;
                            if ( nLabels <= 20 && nLabels >= 10 )
                            {
                                break;  // we found good tick spacing
                            }
                        }
                    }
                    else
                    {
                        iMajorTickSpacing = 1;
                        
                        final int nLabels = vChords.size() / iMajorTickSpacing;
                    }
                    
                    // The slider and spinner count chords from 1, so the slider value N means the
                    // Nth chord.
                    jSliderChordNumber.setMinimum(1);
                    jSliderChordNumber.setMaximum(vChords.size());
                    jSliderChordNumber.setValue(1);
                    jSliderChordNumber.setMinorTickSpacing(1);
                    jSliderChordNumber.setMajorTickSpacing(iMajorTickSpacing);
                    jSliderChordNumber.setLabelTable(jSliderChordNumber.createStandardLabels(iMajorTickSpacing));
                    jSliderChordNumber.setEnabled(true);
                    jSpinnerChordNumber.setEnabled(true);
                    jSpinnerChordNumber.setValue(1);
                    // The slider fires no change when it already was at 1, so the status bar is
                    // set to the new sequence's first chord here.
                    updateLabelChordTime(0);
                    jMenuItemAnalyzeNoteSet.setEnabled(true);
                    jMenuItemUpdateKeyInfo.setEnabled(true);
                    
                    Chord chord = (Chord)vChords.get(vChords.size()-1);
                }
                else
                {
                    // An empty sequence sets the slider to 0..0 and leaves the spinner and
                    // analysis menu items as they were.
                    jSliderChordNumber.setMinimum(0);
                    jSliderChordNumber.setMaximum(0);
                    jSliderChordNumber.setValue(0);
                }

                final Vector vListModel = new Vector();
                jListChords.setListData(vListModel);

                clearTonnetzGraph();
                clearDiatonicLattice();
                m_vSelectedPTGNoteBars.clear();
                m_vSelectedPCTGNoteBars.clear();

                // Every view is marked unused so each one is rebuilt for the new sequence on its
                // first visit; the current view is built right here.
                initializeViewsBeenUsed();
                
                int iCurrentView = getCurrentView();
                
                if ( iCurrentView == 0 )
                {
                    IntervalXYDataset dataset = createPitchTimeGraphDataset();
                    createPitchTimeGraphChart(dataset);
                    setViewBeenUsed(0);
                }
                else if ( iCurrentView == 1 )
                {
                    IntervalXYDataset dataset = createPitchClassTimeGraphDataset();
                    createPitchClassTimeGraphChart(dataset);
                    setViewBeenUsed(1);
                }
                else if ( iCurrentView == 2 )
                {
                    initializeTonnetzJGraph();
                    jScrollPanejGraph.setViewportView(m_jgTonnetz);
                    setViewBeenUsed(2);
                }
                else if ( iCurrentView == 3 )
                {
                    initializeDiatonicLatticeJGraph();
                    jScrollPanejGraph.setViewportView(m_jgDiatonicLattice);
                    setViewBeenUsed(3);
                }
                else if ( iCurrentView == 4 )
                {
                    // The ring view is placed in the viewport before its ring is built.
                    jScrollPanejGraph.setViewportView(m_jgFilteredPointSymmetry);
                    setViewBeenUsed(4);

                    initializeFPSRing();
                }

                openAnalysisDialogBoxes();

                jButtonPlay.setEnabled(true);
                
                setOpenedFileName(chooser.getSelectedFile().getName());
                // A file just opened counts as saved, so the title drops the "*".
                setNeedsSaving(false);

                // Key data is read only after the views and analysis dialogs exist, since applying
                // it redraws the views.
                if ( (m_sequence.getInputFileType() == 2) && archive != null )
                {
                    try
                    {
                        readKeySequence(archive);
                    }
                    catch ( javax.xml.bind.JAXBException jaxbe )
                    {
                        System.out.println(jaxbe);
                    }
                    catch ( Exception e )
                    {
                        System.out.println(e);
                    }
                }

                // With no key sequence, the user is warned and the key-info dialog is opened at
                // once.
                if ( m_ks == null )
                {
        			JOptionPane.showMessageDialog(this, "No information on tonicizations was found.  If the piece is tonal, update key information now for proper analysis.", "Attention", JOptionPane.WARNING_MESSAGE);
                    
                    // initiate user intervention
                    jMenuItemUpdateKeyInfoActionPerformed(evt);
                }
                else
                {
                    updateKeyInfoFromKeySequenceXML();
                }   
            } // end if sKey != null
        } 
    }
    
    
    void setOpenedFileName(String sOpenedFileName)
    {
        m_sOpenedFileName = sOpenedFileName;
    }
    
    /**
     * Every change to the saved state also refreshes the title.
     */
    void setNeedsSaving(boolean bNeedsSaving)
    {
        m_bNeedsSaving = bNeedsSaving;
        
        updateFrameTitle();
    }
    
    /**
     * For example, "song.xml" with unsaved changes gives "song.xml* - Solvalor v1.0 Alpha".
     */
    void updateFrameTitle()
    {
        String sFileName = m_sOpenedFileName + (m_bNeedsSaving ? "*" : "");
        
        setTitle(sFileName + " - " + "Solvalor" + " " + "v1.0 Alpha");
    }
    
    
    /**
     * Needs m_ks and m_sequence set. Each temporary tonic's start and end times select chords, and
     * each chord gets a tonicization note. That note joins a tonic reference to the chord key's
     * tonic and the tonic's pitch class.
     */
    void updateKeyInfoFromKeySequenceXML()
    {        
        final List<KeyScheme.TemporaryTonic> listTemporaryTonics = m_ks.getTemporaryTonic();       

        for ( int i = 0; i < listTemporaryTonics.size(); i++ )
        {
            final KeyScheme.TemporaryTonic  temporaryTonic = listTemporaryTonics.get(i);
            
            final long lStartTime = temporaryTonic.getStartTime();
            final long lEndTime = temporaryTonic.getEndTime();
            
            final Vector<Chord> vChords = m_sequence.getChords(lStartTime, lEndTime);
            
            // A chord covered by several temporary tonics gets setTonicization called once per
            // tonic, last entry last.
            for ( int j = 0; j < vChords.size(); j++ )
            {
                final Chord chord = vChords.get(j);
                final Vector<NoteProperty> vNoteProperties = new Vector<NoteProperty>();
                vNoteProperties.add(new TonicReference(chord.getKey().getTonicNote()));
                vNoteProperties.add(new PitchClass(temporaryTonic.getPitchClassName()));
                final Note noteKey = new Note(vNoteProperties);

                chord.setTonicization(noteKey);
            }
        }


            // Each graph view that is showing or already built is refreshed, so a later switch
            // shows the new tonicizations.
            if ( (getCurrentView() == 2) || (getTonnetzJGraph() != null) )
            {
                displayCurrentChordInTonnetz();
                redrawTonnetzJGraph();
                getTonnetzJGraph().revalidate();
            }
            
            if ( (getCurrentView() == 3) || (getDiatonicLatticeJGraph() != null) )
            {
                createDiatonicLatticeGraphCellsForAllLayers();
                redrawDiatonicLatticeJGraph();
            }
            
            if ( (getCurrentView() == 4) || (getFPSViewJGraph() != null) )
            {
                initializeFPSRing();
                getFPSViewJGraph().revalidate();
            }

            // Tonicization events are updated once, after every chord has its tonicization.
            m_sequence.updateTonicizationEvents();
    }
    
    
    /**
     * Only the first .tnx file in the archive is read; any others are just listed on the console.
     * With none, m_tn is left as it was.
     */
    void readTransformationNetwork(final MusicXMLArchive archive) throws Exception
    {
        final String extensionFilter = ".tnx";
        final List<File>    listFile = archive.getFilesWithExtension(extensionFilter);
        
        if (listFile.size() > 0)
        {
            System.out.println("Files with Extension: " + extensionFilter);
            for (File file : listFile)
            {
                System.out.println("     " + file.getName());
            }

            final String sTNXFilePath = listFile.get(0).getAbsolutePath();

            // The context is built from the "quanoRel" package, so the file must
            // match that package's bound classes.
            final JAXBContext jc = JAXBContext.newInstance( "quanoRel" );
            final Unmarshaller u = jc.createUnmarshaller();

            // external entities are not resolved when reading the network file
            try ( FileInputStream fis = new FileInputStream(sTNXFilePath) )
            {
                final XMLInputFactory xif = XMLInputFactory.newInstance();
                xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
                final XMLStreamReader xsr = xif.createXMLStreamReader(fis);

                // The cast expects a QuanoRel root; any other root throws
                // ClassCastException, which the caller catches and prints. The stream is closed by
                // the try block either way.
                m_tn = (QuanoRel)u.unmarshal( xsr );
            }
        }
        else
        {
            System.out.println("No files with extension: " + extensionFilter);
        }
   }


	void readDiatonicLatticeLayers(MusicXMLArchive archive) throws Exception {
		String extensionFilter = ".dlx";
		List<File> listFile = archive.getFilesWithExtension(extensionFilter);
		if (listFile.size() > 0) {
			System.out.println("Files with Extension: " + extensionFilter);
			for ( File file: listFile ) {
				System.out.println("     " + file.getName());
			}
		} else { 
			System.out.println("No files with extension: " + extensionFilter);
		}

		// unmarshall the dlx file we found into m_dll
		if (listFile.size() > 0) {
			// Only the first matching file is read; any others are only listed. If none match,
			// m_dll keeps its previous value.
			String sDLXFilePath = listFile.get(0).getAbsolutePath();
			JAXBContext jc = JAXBContext.newInstance( "edu.solbetix.solvalor.dllayers" );
			Unmarshaller u = jc.createUnmarshaller();
			try ( FileInputStream fis = new FileInputStream( sDLXFilePath ) ) {
				m_dll = (Chords)u.unmarshal( fis );
			}
		}
	}

	void readObnoVex(MusicXMLArchive archive) throws Exception {
		String extensionFilter = ".trx";
		List<File> listFile = archive.getFilesWithExtension(extensionFilter);
		if (listFile.size() > 0) {
			System.out.println("Files with Extension: " + extensionFilter);
			for ( File file: listFile ) {
				System.out.println("     " + file.getName());
			}
		} else { 
			System.out.println("No files with extension: " + extensionFilter);
		}

		// unmarshall the trx file we found into m_tr
		if (listFile.size() > 0) {
			// Only the first matching file is read. With none, m_tr keeps its previous value.
			String sTRXFilePath = listFile.get(0).getAbsolutePath();
			JAXBContext jc = JAXBContext.newInstance( "obnoVex" );
			Unmarshaller u = jc.createUnmarshaller();
			try ( FileInputStream fis = new FileInputStream( sTRXFilePath ) ) {
				m_tr = (ObnoVex)u.unmarshal( fis );
			}
		}
	}

	void readKeySequence(MusicXMLArchive archive) throws Exception {
		String extensionFilter = ".ksx";
		List<File> listFile = archive.getFilesWithExtension(extensionFilter);
		if (listFile.size() > 0) {
			System.out.println("Files with Extension: " + extensionFilter);
			for ( File file: listFile ) {
				System.out.println("     " + file.getName());
			}
		} else { 
			System.out.println("No files with extension: " + extensionFilter);
		}

		// unmarshall the ksx file we found into m_ks
		if (listFile.size() > 0) {
			// Only the first matching file is read. With none, m_ks keeps its previous value.
			String sKSXFilePath = listFile.get(0).getAbsolutePath();
			JAXBContext jc = JAXBContext.newInstance( "keySequence" );
			Unmarshaller u = jc.createUnmarshaller();
			try ( FileInputStream fis = new FileInputStream( sKSXFilePath ) ) {
				m_ks = (KeyScheme)u.unmarshal( fis );
			}
		}
	}


	/**
	 * Dialogs are appended to the existing lists, not replacing them. Every dialog in those lists
	 * is written back by the tnx and trx saves.
	 */
	void openAnalysisDialogBoxes() {
		// open the tnx dialogs, making them visible and passing them to the dialog boxes as QuanoRel.Network objects
		if (m_tn != null && m_tn.getNetwork().size() > 0) {
			for (int i = 0; i < m_tn.getNetwork().size(); i++) {
				NoteSetAnalysisDialog noteSetAnalysisDialog = new NoteSetAnalysisDialog(this);
				noteSetAnalysisDialog.setAlwaysOnTop(false);
				m_vNoteSetAnalysisDialogs.add(noteSetAnalysisDialog);
				// Each dialog is shown before its network is set, and it stays non-modal so
				// several can be open at once.
				noteSetAnalysisDialog.setVisible(true);
				noteSetAnalysisDialog.setTransformationNetwork(m_tn.getNetwork().get(i));	    	    
			}
		}
		// open the trx dialogs, making them visible and passing each tone row's pitch class numbers and note name flag to the dialog boxes
		if (m_tr != null && m_tr.getToneRow().size() > 0) {
			for (int i = 0; i < m_tr.getToneRow().size(); i++) {
				JDialogToneRowAnalysis jDialogToneRowAnalysis = new JDialogToneRowAnalysis(this, false);
				jDialogToneRowAnalysis.setAlwaysOnTop(false);
				m_vToneRowAnalysisDialogs.add(jDialogToneRowAnalysis);
				jDialogToneRowAnalysis.setVisible(true);
				jDialogToneRowAnalysis.setToneRow(m_tr.getToneRow().get(i).getPitchClassNumber(), m_tr.getToneRow().get(i).isShowNoteNames());
			}
		}  
	}

	private void jMenuFileActionPerformed(ActionEvent evt) {
	}

	private void jButtonOpenActionPerformed(ActionEvent evt) {
		jMenuItemOpenActionPerformed(evt);
	}

	private void jSpinnerRotateLatticeStateChanged(ChangeEvent evt) {
		// For diatonic lattices we increase the pitch class name number to move notes down.
		// For PCTG we decrease the pitch number to move notes up to higher pitches.
		Integer intSpinnerValue = (Integer)jSpinnerRotateLattice.getValue(); // get spinner current state
		int iSpinnerValue = intSpinnerValue.intValue();

		int iCurrentView = getCurrentView();

		// Only views 3 and 1 rotate; for any other view the spinner change only marks the sequence
		// as needing to be saved.
		if (iCurrentView == 3) { // diatonic lattice view

			// Wraps the spinner into 0 to 6 so stepping below zero cycles round; e.g. -1 gives 6
			// and 7 gives 0. This holds only for values of -7 or more.
			int iRotationLevel = (iSpinnerValue + 7) % 7;
			jSpinnerRotateLattice.setValue(new Integer(iRotationLevel)); // restore spinner after %operation

			// To rotate the lattice we change all note pitch class names in the diatonic lattice.
			// To rotate the lattice up we change C to G, G to D, etc. or we raise Fb to Cb, and Cb to Gb, etc.
			// To rotate the lattice to the right, we lower C to F, F to Bb, etc.

			int nLayers = m_sequence.getConcatenation().getNumberOfLayers();

			// Save selected lattice cell list
			Object[] rgoSelection = m_jgDiatonicLattice.getSelectionCells();
			// The selection is captured before the graph cells are rebuilt, so it can be reapplied
			// to the new cells afterwards.
			@SuppressWarnings("unchecked")
			Vector vSelection = new Vector(Arrays.asList(rgoSelection));

			// Rotate the lattice of every layer
			for(int i=0; i<nLayers; i++) {
				m_sequence.getConcatenation().getDiatonicLattice(i).rotateLattice(iRotationLevel);
			}

			createDiatonicLatticeGraphCellsForAllLayers();
			redrawDiatonicLatticeJGraph();

			// Restore the selected lattice cell list
			restoreDiatonicLatticeChordGraphCellSelection(vSelection);

		} else if (iCurrentView == 1) { // pitch class time graph view
			// Same wrap over twelve pitch classes: -1 gives 11 and 12 gives 0. The result is also
			// the offset used for the selected note bars below.
			int iRotationLevel = (iSpinnerValue + 12) % 12;
			jSpinnerRotateLattice.setValue(new Integer(iRotationLevel)); // re-put as int, rotationLevel could be mod'd

			// To rotate the PCTG we raise/lower all pitch class numbers in the PCTG for every chord.
			// To rotated up we lower the pitch, eg C to B, A to Ab, or we raise Fb. to F.

			// Before the view's first chart exists (the spinner is reset to 0 on entering the
			// view) there is nothing to rotate.
			if(m_pitchClassTimeGraphDataset != null) {
				IntervalXYDataset dataset = m_pitchClassTimeGraphDataset.rotateDataset(iRotationLevel);
				if(dataset != null)createPitchClassTimeGraphChart(dataset);

				// Restore cell colors by updating the Vector of selectedNoteBars
				// Since the rotation has changed the pitch series, we update the
				// series number of the pitches in the Vector of selected notes.
				for(int i=0; i<m_vSelectedPCTGNoteBars.size(); i++) {
					NoteBarInfo notebarInfo = m_vSelectedPCTGNoteBars.get(i);
					Note note = (Note)notebarInfo.getNote();
					int iPCNum = note.getPCNumber();
					// Maps each selected note to its series after rotation. Both the pitch class
					// number and the rotation are 0 to 11, so adding 12 keeps the result non-negative;
					// e.g. pitch class 2 at rotation 5 gives (2 - 5 + 12) % 12 = 9.
					notebarInfo.m_iSeriesIndex = (iPCNum - iRotationLevel + 12) % 12;
				}

				XYPlot plot = (XYPlot)m_chartPanel.getChart().getPlot();
				XYItemRenderer renderer = plot.getRenderer();

				PitchClass pc = new PitchClass(iRotationLevel);
				Vector vNoteProperties = new Vector();
				vNoteProperties.add((PitchClass)pc);
				renderer.setBaseToolTipGenerator(new PitchTimeGraphTooltipGenerator());
				((NoteBarRenderer) renderer).setLowestPitchNote((Note) new Note(vNoteProperties));
			}
		}
		// Marks the sequence unsaved even when the current view did not rotate.
		setNeedsSaving(true);
	}


	private void jButtonSaveActionPerformed(ActionEvent evt) {      
		jMenuItemSaveActionPerformed(evt); 
	}

	private void jMenuItemSaveActionPerformed(ActionEvent evt) {
		JFileChooser chooser = new JFileChooser();

		// Add filters of save file types
		SolvalorFileFilter seqFilter = new SolvalorFileFilter();
		seqFilter.addExtension("seq");
		seqFilter.setDescription("Scala Sequence files");
		chooser.addChoosableFileFilter(seqFilter);

		SolvalorFileFilter musicXMLfilter = new SolvalorFileFilter();
		musicXMLfilter.addExtension("mxl");
		musicXMLfilter.setDescription("MusicXML files");
		chooser.addChoosableFileFilter(musicXMLfilter);

		// Get initial directory and filename from sequence
		String sFileBaseName = m_Solvalor.getSequenceFileBaseName(m_sequence) + ".mxl";
		String sFilePath = m_Solvalor.getFilePathOfSequence(m_sequence);

		// The chooser starts in the sequence's directory with its base name and .mxl selected
		if (sFilePath != null) {
			chooser.setCurrentDirectory(new File(sFilePath));
			chooser.setSelectedFile(new File(sFileBaseName));
		}

		int returnVal = chooser.showSaveDialog(this);
		if(returnVal == JFileChooser.APPROVE_OPTION) {
			System.out.println("You chose to save this file: " +
					chooser.getSelectedFile().getName());
			String sAbsPath = (String)chooser.getSelectedFile().getAbsolutePath(); 
			// Both the chosen path and the sequence's original path are passed; the save clears
			// the unsaved flag only after approval.
			m_Solvalor.writeOutputFile(sAbsPath, sFilePath);
			setNeedsSaving(false);
		}
	}

	/**
	 * Writes the current sequence as a .seq file, as Save does for .seq.
	 */
	private void jMenuItemExportSeqActionPerformed(ActionEvent evt) {
		JFileChooser chooser = new JFileChooser();
		SolvalorFileFilter seqFilter = new SolvalorFileFilter();
		seqFilter.addExtension("seq");
		seqFilter.setDescription("Scala Sequence files");
		chooser.setFileFilter(seqFilter);

		// As on opening, the chooser starts beside the sequence's file when there is one.
		String sFilePath = m_Solvalor.getFilePathOfSequence(m_sequence);
		if (sFilePath != null) {
			chooser.setCurrentDirectory(new File(sFilePath));
			chooser.setSelectedFile(new File(m_Solvalor.getSequenceFileBaseName(m_sequence) + ".seq"));
		}

		if(chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
			String sAbsPath = chooser.getSelectedFile().getAbsolutePath();
			if(!sAbsPath.endsWith(".seq")) sAbsPath += ".seq";
			m_Solvalor.writeOutputFile(sAbsPath, sFilePath);
		}
	}

	public File saveDiatonicLatticeLayers(String sFilePath) {
		// Replace the extension of the filename, like .mxl or .seq, by .dlx

		int iIndexOfDot = sFilePath.lastIndexOf('.');  // last index is where last chunk begins

		String sDLXFilePath;
		if(iIndexOfDot != -1) {
			sDLXFilePath = sFilePath.substring(0, iIndexOfDot) + ".dlx";
		} else {
			sDLXFilePath = sFilePath + ".dlx";
		}
		File fileDLXFile = new File(sDLXFilePath);

		// Write the file only if there are diatonic lattice layers
		if(m_sequence.getConcatenation().getNumberOfLayers() == 1) {
			// If there is no layer information, remove any dlx file left from an earlier save.
			if(fileDLXFile.exists()) fileDLXFile.delete();
			return null;
		}

		try{
			// Initialize
			m_jaxbContextDLX = JAXBContext.newInstance( "edu.solbetix.solvalor.dllayers" );
			if(m_objFactoryDLX == null)m_objFactoryDLX = new edu.solbetix.solvalor.dllayers.ObjectFactory();

			// Generate the dlx model which represents the deepest layer of every layered chord
			Chords chordsDllLayers = m_objFactoryDLX.createChords();
			Concatenation concatenation = m_sequence.getConcatenation();
			Vector vChords = m_sequence.getChords();
			for (int i=0; i<vChords.size(); i++) {
				Chord chord = (Chord) vChords.get(i);
				int iDeepestLayer = concatenation.getDeepestLayerForChord(i);

				// Only process chords that have lattice layers
				if(iDeepestLayer > 0) {
					// Fill in the values for this chord
					edu.solbetix.solvalor.dllayers.Chords.Chord xmlchord = m_objFactoryDLX.createChordsChord();
					xmlchord.setStartTime(chord.getStartTime());
					xmlchord.setEndTime(chord.getEndTime());
					// Stored one higher than the deepest layer index. Only chords with a deepest
					// layer above zero reach here, so the file never holds 0 or 1; e.g. deepest
					// layer 1 is written as 2.
					xmlchord.setMaxLayerNo(iDeepestLayer + 1); // keep in dll model >=2 never 0-1
					chordsDllLayers.getChord().add(xmlchord);
				}
			}

			// Save the DLX
			try {
				// The marshaller is created once, from the context of the first save. The contexts
				// made on later calls are not used for marshalling.
				if(m_marshallerDLX == null) m_marshallerDLX = m_jaxbContextDLX.createMarshaller();
				m_marshallerDLX.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
				try (FileOutputStream fos = new FileOutputStream(fileDLXFile)) {
					m_marshallerDLX.marshal(chordsDllLayers, fos);
				}
				return fileDLXFile;
			}
			catch( IOException ioe){
				ioe.printStackTrace();
				return null;
			}
		} 
		catch( JAXBException je ) {
			System.out.println( "ERROR: JAXB Exception while saving" );
			je.printStackTrace();
			return null;
		} 
	}

	public File saveQuanoRel(String sFilePath) {
		// Replace the extension of the filename, like .mxl or .seq, by .tnx

		int iIndexOfDot = sFilePath.lastIndexOf('.');  // last index is where last chunk begins

		String sTNXFilePath;
		if(iIndexOfDot != -1) {
			sTNXFilePath = sFilePath.substring(0, iIndexOfDot) + ".tnx";
		} else {
			sTNXFilePath = sFilePath + ".tnx";
		}
		File fileTNXFile = new File(sTNXFilePath);

		// Write the file only if there are transformation networks
		if(m_vNoteSetAnalysisDialogs.size() <=0) {
			// If there is no network information, remove any tnx file left from an earlier save.
			if(fileTNXFile.exists()) fileTNXFile.delete();
			return null;
		}

		try{
			// Initialize
			m_jaxbContextTNX = JAXBContext.newInstance( "quanoRel" );
			if(m_objFactoryTNX == null)m_objFactoryTNX = new ObjectFactory();

			// Generate the tnx model which represents all the network dialogs
			QuanoRel quanoRelAllNetworks = m_objFactoryTNX.createQuanoRel();
			for (int i=0; i<m_vNoteSetAnalysisDialogs.size(); i++) {
				NoteSetAnalysisDialog nsaDialog = m_vNoteSetAnalysisDialogs.get(i);
				QuanoRel.Network transformationNetwork = nsaDialog.getTransformationNetworkXMLTree(m_objFactoryTNX);
				quanoRelAllNetworks.getNetwork().add(transformationNetwork);
			}

			// Save the TNX
			try {
				// Same lazy marshaller as the dlx save: bound to the first context created.
				if(m_marshallerTNX == null) m_marshallerTNX = m_jaxbContextTNX.createMarshaller();
				m_marshallerTNX.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
				try (FileOutputStream fos = new FileOutputStream(fileTNXFile)) {
					m_marshallerTNX.marshal(quanoRelAllNetworks, fos);
				}
				return fileTNXFile;
			}
			catch( IOException ioe){
				ioe.printStackTrace();
				return null;
			}
		} 
		catch( JAXBException je ) {
			System.out.println( "ERROR: JAXB Exception while saving" );
			je.printStackTrace();
			return null;
		} 
	}

	/* Create and save a keySequence object tree */
	public File saveKeySequence(String sFilePath) {
		// From the sequence tonicizations
		// Compute the KeySequence
		// For each key, put the tonic, major/minor get startTime of 1st, endTime of last

		int iIndexOfDot = sFilePath.lastIndexOf('.');  // last index is where last chunk begins

		String sKSXFilePath;
		if(iIndexOfDot != -1) {
			sKSXFilePath = sFilePath.substring(0, iIndexOfDot) + ".ksx";
		} else {
			sKSXFilePath = sFilePath + ".ksx";
		}
		File XMLfile = new File(sKSXFilePath);

		try{
			// Initialize
			m_jaxbContextKSX = JAXBContext.newInstance( "keySequence" );
			if(m_objFactoryKSX == null)m_objFactoryKSX = new keySequence.ObjectFactory();

			// Generate the ksx model which represents all the temporary tonics
			KeyScheme keySequenceAllKeys = m_objFactoryKSX.createKeyScheme();
			List<KeyScheme.TemporaryTonic> listTonics = keySequenceAllKeys.getTemporaryTonic();

			Vector<Chord> vChords = m_sequence.getChords();
			KeyScheme.TemporaryTonic temporaryTonicCurrent = new KeyScheme.TemporaryTonic();
			for (int i=0; i<vChords.size(); i++) {
				Chord chord = (Chord) vChords.get(i);
				String sTonicPitchClassName = chord.getTonicization().getTonicNote().getCorrectlySpelledPitchClassName();

				// Consecutive chords with the same tonic spelling merge into one entry that keeps
				// its first start time and its first major flag. A mode change on the same tonic
				// does not start a new entry. On the first chord the name is still null, so a new
				// entry is always made; e.g. tonics C, C, G give two entries.
				if(temporaryTonicCurrent.getPitchClassName() != null && sTonicPitchClassName.equals(temporaryTonicCurrent.getPitchClassName())) {
					// Update the existing temporaryTonic with the endTime of this chord
					temporaryTonicCurrent.setEndTime(chord.getEndTime());
				} else {
					// Create a new temporaryTonic object and add it to the list
					temporaryTonicCurrent = new KeyScheme.TemporaryTonic(); // don't hose the list
					temporaryTonicCurrent.setStartTime(chord.getStartTime());
					temporaryTonicCurrent.setEndTime(chord.getEndTime());
					temporaryTonicCurrent.setPitchClassName(chord.getTonicization().getTonicNote().getCorrectlySpelledPitchClassName());
					temporaryTonicCurrent.setMajor(chord.getTonicization().getKey().isMajor());
					listTonics.add(temporaryTonicCurrent);
				}
			}

			// Save the KSX
			try {
				// Same lazy marshaller as the dlx save: bound to the first context created.
				if(m_marshallerKSX == null) m_marshallerKSX = m_jaxbContextKSX.createMarshaller();
				m_marshallerKSX.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
				try (FileOutputStream fos = new FileOutputStream(XMLfile)) {
					m_marshallerKSX.marshal(keySequenceAllKeys, fos);
				}
				return XMLfile;
			}
			catch( IOException ioe){
				ioe.printStackTrace();
				return null;
			}
		} 
		catch( JAXBException je ) {
			System.out.println( "ERROR: JAXB Exception while saving" );
			je.printStackTrace();
			return null;
		} 
	}


	public File saveObnoVex(String sFilePath) {
		// Replace the extension of the filename, like .mxl or .seq, by .trx

		int iIndexOfDot = sFilePath.lastIndexOf('.');  // last index is where last chunk begins

		String sTRXFilePath;
		if(iIndexOfDot != -1) {
			sTRXFilePath = sFilePath.substring(0, iIndexOfDot) + ".trx";
		} else {
			sTRXFilePath = sFilePath + ".trx";
		}
		File fileTRXFile = new File(sTRXFilePath);

		// Write the file only if there are tone rows
		if(m_vToneRowAnalysisDialogs.size() <=0) {
			// If there is no tone row information, remove any trx file left from an earlier save.
			if(fileTRXFile.exists()) fileTRXFile.delete();
			return null;
		}

		try{
			// Initialize
			m_jaxbContextTRX = JAXBContext.newInstance( "obnoVex" );
			if(m_objFactoryTRX == null)m_objFactoryTRX = new obnoVex.ObjectFactory();

			// Generate the trx model which represents all the tone row dialogs
			ObnoVex obnoVexAllMatrices = m_objFactoryTRX.createObnoVex();
			for (int i=0; i<m_vToneRowAnalysisDialogs.size(); i++) {
				JDialogToneRowAnalysis traDialog = m_vToneRowAnalysisDialogs.get(i);

				ToneRow toneRow = traDialog.getToneRowXMLTree(m_objFactoryTRX);
				obnoVexAllMatrices.getToneRow().add(toneRow);
			}

			// Save the TRX
			try {
				// Same lazy marshaller as the dlx save: bound to the first context created.
				if(m_marshallerTRX == null) m_marshallerTRX = m_jaxbContextTRX.createMarshaller();
				m_marshallerTRX.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
				try (FileOutputStream fos = new FileOutputStream(fileTRXFile)) {
					m_marshallerTRX.marshal(obnoVexAllMatrices, fos);
				}
				return fileTRXFile;
			}
			catch( IOException ioe){
				ioe.printStackTrace();
				return null;
			}
		} 
		catch( JAXBException je ) {
			System.out.println( "ERROR: JAXB Exception while saving" );
			je.printStackTrace();
			return null;
		} 
	}


	/* Return the file format: 0 for Scala sequence, 1 for MusicXML, -1 otherwise */
	int getFileFormatFromFileName(String sFilePath){
		// Determine the file type
		if(sFilePath.endsWith(".seq")) {	
			return 0;
		} else if(sFilePath.endsWith(".xml") || sFilePath.endsWith(".mxl")){
			return 1;
		}
		return -1;
	}


	private void jMenuTonnetzViewContextualActionPerformed(ActionEvent evt) {
	}

	private void jScrollPanejGraphComponentResized(ComponentEvent evt) {
		// Check that graph was created and is shown
		if(m_jgTonnetz == null || getCurrentView() != 2) return;

		redrawTonnetzJGraph();
	}

	private void jSliderChordNumberStateChanged(ChangeEvent evt) {
		Integer intSliderValue = jSliderChordNumber.getValue(); // get slider current state
		// The slider is 1-based while chords are stored zero-based, hence the minus one.
		updateLabelChordTime(intSliderValue - 1);
		int iSliderValue = intSliderValue.intValue();
		jSpinnerChordNumber.setValue(iSliderValue);

		if(jToggleButtonTonnetzView.isSelected()) {
			//Display the current chord in Tonnetz View m_jgTonnetz
			displayCurrentChordInTonnetz();
		} else if (jToggleButtonFPSRingView.isSelected()) {
			initializeFPSRing();
		} else if (jToggleButtonDiatonicLatticeView.isSelected() && !m_vDiatonicLatticeLayerGraphCells.isEmpty()) {
			//Display the current chord in DiatonicLattice View m_jgDiatonicLattice; while a file
			//is opened, the lattice is built only after the slider is set
			// deselect all cells
			setAllDiatonicLatticeGraphCellsUnselected();
			// select the cell for the current chord
			setDiatonicLatticeChordGraphCellSelected(0, intSliderValue -1); // chords are stored in zero-based array
		}
	}

	private void jSpinnerChordNumberStateChanged(ChangeEvent evt) {
		// Get the spinner's value
		int iSpinnerValue = ((SpinnerChordNumberModel)jSpinnerChordNumber.getModel()).getIndex();

		// Check it against the slider's min and max
		if(iSpinnerValue > jSliderChordNumber.getMaximum()){
			iSpinnerValue = jSliderChordNumber.getMaximum();
			jSpinnerChordNumber.setValue(new Integer(iSpinnerValue));
		} else if(iSpinnerValue < jSliderChordNumber.getMinimum()){
			iSpinnerValue = jSliderChordNumber.getMinimum();
			jSpinnerChordNumber.setValue(new Integer(iSpinnerValue));
		}

		// Set the slider's value to the spinner's
		jSliderChordNumber.setValue(iSpinnerValue);

		if(jToggleButtonTonnetzView.isSelected()) {
			//Display the current chord in Tonnetz View m_jgTonnetz
			displayCurrentChordInTonnetz();
		}
	}

	private void jRadioButtonMenuItemZoom100ActionPerformed(ActionEvent evt) {
		if (jToggleButtonTonnetzView.isSelected()){
			// Returns early when already at this level, to skip a needless redraw.
			if(m_iTonnetzZoomLevel == 2) return;
			updateNumberVisibleGrids(2);
			updateTonnetzCoordinateSystem();
			redrawTonnetzJGraph();
		}
	}

	private void jRadioButtonMenuItemZoom50ActionPerformed(ActionEvent evt) {
		if (jToggleButtonTonnetzView.isSelected()){
			// Returns early when already at this level, to skip a needless redraw.
			if(m_iTonnetzZoomLevel == 1) return;
			updateNumberVisibleGrids(1);
			updateTonnetzCoordinateSystem();
			redrawTonnetzJGraph();
		}
	}

	/*
	 * Solvalor GUI
	 */

    /**
     * Select 'Zoom 1.25' view menu item.
     */
    private void jRadioButtonMenuItemZoom125ActionPerformed(ActionEvent evt) {
        if (jToggleButtonTonnetzView.isSelected()){
            // Does nothing when this zoom level is already set. Zoom applies only while the
            // Tonnetz view is on.
            if (m_iTonnetzZoomLevel == 3) return;

            // Grid count, then coordinate system, then redraw; the redraw comes last so it uses
            // the updated coordinates.
            updateNumberVisibleGrids(3);
            updateTonnetzCoordinateSystem();
            redrawTonnetzJGraph();
        }
    }

    private void jRadioButtonMenuItemZoom150ActionPerformed(ActionEvent evt) {
        if (jToggleButtonTonnetzView.isSelected()){
            // Same guard as the other zoom items, with level 4.
            if (m_iTonnetzZoomLevel == 4) return;

            updateNumberVisibleGrids(4);
            updateTonnetzCoordinateSystem();
            redrawTonnetzJGraph();
        }
    }

    private void jRadioButtonMenuItemZoom200ActionPerformed(ActionEvent evt) {
        if (jToggleButtonTonnetzView.isSelected()){
            // Same guard as the other zoom items, with level 5.
            if (m_iTonnetzZoomLevel == 5) return;

            updateNumberVisibleGrids(5);
            updateTonnetzCoordinateSystem();
            redrawTonnetzJGraph();
        }
    }

    private void jButtonSelectChordActionPerformed(ActionEvent evt) {
        // check, if the selected chord number is already in the selected
        // chords list
        int iChordNumber = jSliderChordNumber.getValue();

        ListModel dlModel = jListChords.getModel();

        // Chords are added to the list only while the Tonnetz view is on; otherwise the button has
        // no effect.
        if (jToggleButtonTonnetzView.isSelected()){
            // find position of selected chord number in the list
            int i;
            for (i = 0; i < dlModel.getSize(); i++){
                String sChordIndex = getChordNumberFromJListChordsItem(i);
                // An item is either a single chord number or "first<separator>last" for a range.
                // The list is kept in ascending order of its first number, so the new chord goes
                // before the first item that starts above it. A chord equal to a single item, or
                // inside a range, is a duplicate and changes nothing.
                int iIndexHyphen = sChordIndex.indexOf("\u0096");
                if (iIndexHyphen == -1){
                    // single chord selection exists
                    int iTempChordNumber = Integer.parseInt(sChordIndex);
                    if (iChordNumber < iTempChordNumber){
                        // chord do not exist in selections
                        // add chord to selections
                        addChordToJListChords(iChordNumber, i);
                        displaySelectedChordInTonnetz();
                        return;
                    } else if (iChordNumber == iTempChordNumber){
                        // chord already exists in selection
                        return;
                    }
                } else {
                    // chord range is selected
                    int iFirstChordNumInRange = Integer.parseInt(
                            sChordIndex.substring(0, iIndexHyphen));
                    int iLastChordNumInRange =
                            Integer.parseInt(sChordIndex.substring(
                                    iIndexHyphen + 1));
                    if (iChordNumber < iFirstChordNumInRange){
                        // chord does not exist in selections
                        // add chord to selections
                        addChordToJListChords(iChordNumber, i);
                        displaySelectedChordInTonnetz();
                        return;
                    } else if (iChordNumber <= iLastChordNumInRange){
                        // chord already exists in selections
                        return;
                    }
                }
            }
            // selected chord goes at the end of the list
            displaySelectedChordInTonnetz();
            // The loop ran to the end without finding a larger item, so i equals the list size and
            // the chord is appended.
            addChordToJListChords(iChordNumber, i);
        }
    }

    private void jToggleButtonSelectRangeActionPerformed(ActionEvent evt) {
        // select the first chord that is pressed
        boolean bPressed = jToggleButtonSelectRange.isSelected();
        int iChordNumber = jSliderChordNumber.getValue();
        if (bPressed){
            // Stores the slider value minus one. Every later comparison adds the one back; for
            // example, slider 5 is stored as 4 and compared as 5.
            m_iFirstSelectedChordRange = iChordNumber-1;
        } else {
            // toggle button is released
            // the last chord is selected
            // and to be displayed as a single chord
            // if m_iFirstSelectedChordRange == chord selected
            ListModel dlModel = jListChords.getModel();
            // Pressing and releasing on the same chord counts as a single-chord selection, not a
            // range.
            if (iChordNumber == m_iFirstSelectedChordRange+1) {
                jButtonSelectChordActionPerformed(evt);
            } else {
                // The range is drawn in the Tonnetz only in Tonnetz view, but it is added to the
                // list either way.
                if (jToggleButtonTonnetzView.isSelected()){
                    displaySelectedChordRangeInTonnetz();
                }
                int iStartIndexOfSelectedRange;
                int iEndIndexOfSelectedRange;
                // Orders the ends so start <= end whatever the drag direction. For example,
                // pressing at 7 and releasing at 3 gives the range 3 to 7.
                if (iChordNumber < m_iFirstSelectedChordRange+1) {
                    iStartIndexOfSelectedRange = iChordNumber;
                    iEndIndexOfSelectedRange   = m_iFirstSelectedChordRange+1;
                } else {
                    iStartIndexOfSelectedRange = m_iFirstSelectedChordRange+1;
                    iEndIndexOfSelectedRange   = iChordNumber;
                }
                int i;
                for (i = 0; i < dlModel.getSize(); i++){
                    String sChordIndex = getChordNumberFromJListChordsItem(i);
                    int iIndexHyphen = sChordIndex.indexOf("\u0096");
                    if (iIndexHyphen == -1){
                        // single chord is selected
                        int iTempChordNumber = Integer.parseInt(sChordIndex);
                        // Only the start of the new range is compared with existing items. It goes
                        // before the first item whose first chord number is larger, which keeps
                        // the list ordered by start.
                        if (iStartIndexOfSelectedRange < iTempChordNumber){
                            // chord range not in selections
                            // add chord range in selections
                            addChordRangeToJListChords(
                                iStartIndexOfSelectedRange, 
                                iEndIndexOfSelectedRange, i);
                            return;
                        } 
                    } else {
                        // chord range is selected
                        int iFirstChordNumInRange = Integer.parseInt(
                            sChordIndex.substring(0, iIndexHyphen));
                        if (iStartIndexOfSelectedRange < iFirstChordNumInRange){
                            addChordRangeToJListChords(
                                iStartIndexOfSelectedRange, 
                                iEndIndexOfSelectedRange, i);
                            return;
                        } 
                    }
                }
                // No item starts after the new range, so i equals the list size and the range is
                // appended.
                addChordRangeToJListChords(iStartIndexOfSelectedRange, 
                        iEndIndexOfSelectedRange, i);
            }
        }
    }
    
    private void jButtonRemoveSelectionActionPerformed(ActionEvent evt) {
        ListModel lModel = jListChords.getModel();
        int[] rgiSelection = jListChords.getSelectedIndices();

        // create a Vector from the list model
        Vector vListModel = new Vector();
        for (int i = 0; i < lModel.getSize(); i++){
            vListModel.add(lModel.getElementAt(i));
        }
        
        // delete chord(s) from user interface
        for (int i = 0; i < rgiSelection.length; i++){
            // The chord number is read through the JList's own model, which stays unchanged until
            // setListData below. The original selected indices therefore still point at the right
            // items.
            String sChordNumber = 
                getChordNumberFromJListChordsItem(rgiSelection[i]);
            // remove from currently selected chords; earlier removals
            // shift the remaining ascending indices down by i
            vListModel.removeElementAt(rgiSelection[i] - i);
            // remove selected chords form TonnetzView
            removeChordFromTonnetz(sChordNumber);
        }
        // The model is replaced only after the loop, so the index reads above never see a partly
        // edited list.
        jListChords.setListData(vListModel);
    }

    void removeChordFromTonnetz(String sChordNumber){
        // get range or single chord selection
        int iIndexHyphen = sChordNumber.indexOf("\u0096");
        // Parses the same item format as the list. Tonnetz drawings are removed only while the
        // Tonnetz view is on.
        if (iIndexHyphen != -1){
            // chord range has been selected
            int iStartChordIndex = 
                    Integer.parseInt(sChordNumber.substring(0, iIndexHyphen));
            int iEndChordIndex = 
                    Integer.parseInt(
                            sChordNumber.substring(iIndexHyphen + 1));
                    if (jToggleButtonTonnetzView.isSelected()){
                        removeChordRangeInTonnetz(iStartChordIndex, 
                                iEndChordIndex);
                    }
        } else {
            // single chord has been selected
            int iChordIndex = Integer.parseInt(sChordNumber);
            if (jToggleButtonTonnetzView.isSelected()){
                removeChordInTonnetz(iChordIndex);
            }
        }
    }

    private void jListChordsValueChanged(ListSelectionEvent evt) {
        // Ignores intermediate events while the user is still dragging the selection. Also ignored
        // when the Tonnetz view is off.
        if (evt.getValueIsAdjusting()) return;
        if (!(jToggleButtonTonnetzView.isSelected())) return;
        // An empty string marks that no selected item has been chosen yet.
        String sChordNumber = "";
        Object[] rgoSelection = jListChords.getSelectedValues();
        int[] rgiSelectedIndices = jListChords.getSelectedIndices();
        if (rgoSelection.length == 1){
            sChordNumber = getChordNumberFromJListChordsItem(rgiSelectedIndices[0]);
        } else {
            if (rgoSelection.length == 0) return;
            
            // ASSUME IF MORE THAN ONE SELECTION STILL GOING TO FIND 
            // PRESSED CHORD ON LAST INDEX
            // IF MORE THAN ONE SELECTION AND NOT LAST INDEX THEN
            // CHORD THAT 'IS VISIBLE' MUST BE THE FIRST INDEX
            int lastIndex = evt.getLastIndex();
            int firstIndex = evt.getFirstIndex();
            for (int i = 0; i < rgiSelectedIndices.length; i++){
                if (rgiSelectedIndices[i] == lastIndex ||
                        rgiSelectedIndices[i] == firstIndex){
                    sChordNumber = getChordNumberFromJListChordsItem(rgiSelectedIndices[i]);
                }
            }
            if (sChordNumber.equals("")) return;
        }
        // Removes the chosen item's current Tonnetz drawing first, then redraws it below as the
        // shown selection.
        removeChordFromTonnetz(sChordNumber);

        // DISPLAY LAST SELECTED CHORD FROM JLIST WITHIN TONNETZ
        displaySelectedChordInTonnetz(sChordNumber);
    }

    /**
     * Draws a chord list item, a single chord number or a range, as a selection in the Tonnetz.
     */
    void displaySelectedChordInTonnetz(String sChordNumber) {
        // get range or single chord selection
        int iIndexHyphen = sChordNumber.indexOf("\u0096");
        if (iIndexHyphen == -1){
            // single chord has been selected
            int iCurrentChordIndex = Integer.parseInt(sChordNumber);
            // List numbers are one above the indices the Tonnetz display methods take. For
            // example, item "4" is displayed with index 3, and range "2<separator>5" with indices
            // 1 and 4.
            displaySelectedChordInTonnetz(iCurrentChordIndex - 1);
        } else {
            // chord range has been selected
            int iStartChordIndex = Integer.parseInt(
                    sChordNumber.substring(0, iIndexHyphen));
            int iEndChordIndex = Integer.parseInt(
                    sChordNumber.substring(iIndexHyphen + 1));
                    displaySelectedChordRangeInTonnetz(iStartChordIndex - 1, iEndChordIndex - 1);
        }
    }

    /**
     * Promote selected chord from Diatonic lattice
     * @param evt not used currently
     */
    private void jMenuItemPromoteChordsActionPerformed(ActionEvent evt) {
        // check that only chords from one layer are selected
        Object[] objSelection = m_jgDiatonicLattice.getSelectionCells();

        if (objSelection.length == 0){
            JOptionPane.showMessageDialog(this,
                    "Please select chord(s) to promote.",
                    "Attention", JOptionPane.WARNING_MESSAGE);
            return;
        }

        DiatonicLatticeChordGraphCell cgcFirst = null;

        // ignore the label
        int iIndexFirstCGC = 0;
        // Labels may be selected together with chord cells, so this skips forward to the first
        // chord cell. It stops on the last element, so obj is still not a chord cell when none was
        // selected, and the else branch below then warns.
        Object obj = objSelection[iIndexFirstCGC];
        while (!(obj instanceof DiatonicLatticeChordGraphCell) && 
                iIndexFirstCGC < objSelection.length - 1){iIndexFirstCGC++;
        obj = objSelection[iIndexFirstCGC];
        }

        // all the chords promoted will be promoted to one new 'layer'
        // count the number of selected objects that are not chord graph cells
        int nNotChordGraphCell = 0;
        // Counts only cells after the first chord cell so the array below gets one slot per chord
        // cell. For example, the selection [label, chord, label, chord] gives iIndexFirstCGC 1 and
        // nNotChordGraphCell 1, so the array size is 4 - 1 - 1 = 2.
        for (int i = iIndexFirstCGC + 1; i < objSelection.length; i++){
            if (!(objSelection[i] instanceof DiatonicLatticeChordGraphCell)){
                nNotChordGraphCell++;
            }
        }
        
        if (obj instanceof DiatonicLatticeChordGraphCell){
            cgcFirst = (DiatonicLatticeChordGraphCell) obj;

            // check the layerNo of all the DiatonicLatticeChordGraphCell objects and
            // create an array of the original chords selected at the same time
            int[] rgiOriginalChordNo =
                    new int[objSelection.length - iIndexFirstCGC -
                            nNotChordGraphCell];
            int iLayerNo = cgcFirst.getLayerNo();
            int iIndexOrgChordNo = 0;
            rgiOriginalChordNo[iIndexOrgChordNo] =
                    cgcFirst.getOriginalChordNo();
            iIndexOrgChordNo++;
            for (int i = iIndexFirstCGC + 1; i < objSelection.length; i++){
                if (objSelection[i] instanceof DiatonicLatticeChordGraphCell){
                    // check the layer number of all original chords
                    if (iLayerNo != ((DiatonicLatticeChordGraphCell)
                            objSelection[i]).getLayerNo()){
                        // not all the layer numbers of the selected chords
                        // are the same
                        JOptionPane.showMessageDialog(this,
                                "Please select chord(s) from only one layer to promote.",
                                "Attention", JOptionPane.WARNING_MESSAGE);
                        return;
                    }
                    rgiOriginalChordNo[iIndexOrgChordNo] =
                            ((DiatonicLatticeChordGraphCell)
                                    objSelection[i]).getOriginalChordNo();
                    iIndexOrgChordNo++;
                }
            }

            // add the original chord numbers of the selected chords
            // to the next higher layer
            m_sequence.getConcatenation().addChords(iLayerNo+1,
                    rgiOriginalChordNo);

            // rotate the new layer to close to the layer below
            Integer intSpinnerValue =
                    (Integer) jSpinnerRotateLattice.getValue();
            int iSpinnerValue = intSpinnerValue.intValue();
            m_sequence.getConcatenation().getDiatonicLattice(iLayerNo+1).
                    rotateLattice(iSpinnerValue);

            // add nodes for new layer of chords
            addChordsGraphCellsToDiatonicLatticeLayer(iLayerNo+1);

            redrawDiatonicLatticeJGraph();

            refreshDiatonicLatticeShowHideToolbarButtons();

            // The PFP dialog is refreshed only while it exists and is visible.
            if (m_jDialogShowPFPs != null && m_jDialogShowPFPs.isVisible()){
                m_jDialogShowPFPs.refreshPFPs();
            }
            
            // Set only after a successful promotion; every early return leaves the saved state
            // untouched.
            setNeedsSaving(true);
        } else {
            // no chords have been selected to be promoted
            // could happen if Diatonic Lattice panel clicked on with no chords selected
            // then Promote in edit menu selected
            JOptionPane.showMessageDialog(this,
                    "Please select chord(s) to promote.",
                    "Attention", JOptionPane.WARNING_MESSAGE);
        }
    }

    /**
     * Rebuild the show/hide layer buttons of the diatonic lattice toolbar.
     */
    void refreshDiatonicLatticeShowHideToolbarButtons() {
        // Old buttons are removed before new ones are added, and revalidate lays out the rebuilt
        // toolbar.
        removeDiatonicLatticeShowHideLayerButtons();
        addDiatonicLatticeShowHideLayersToolbarButtons();
        jToolBarShowHideLayers.revalidate();
    }

    /**
     * @param evt promote chord(s) via 'Promote Chord(s)' toolbar button.
     */
    private void jButtonPromoteChordsActionPerformed(ActionEvent evt) {
        jMenuItemPromoteChordsActionPerformed(evt);
    }

    /**
     * @param evt insert layer of chord(s) from Diatonic lattice
     */
    private void jMenuItemInsertLayerActionPerformed(ActionEvent evt) {
        // check that only chords from one layer are selected
        Object[] objSelection = m_jgDiatonicLattice.getSelectionCells();
        Concatenation concatenation = m_sequence.getConcatenation();

        // no chords have been selected, show a friendly message.
        if (objSelection.length == 0){
            JOptionPane.showMessageDialog(this,
                    "Please select chord(s) to promote.",
                    "Attention", JOptionPane.WARNING_MESSAGE);
            return;
        }

        Vector<Chord> vChordsSelected = new Vector<Chord>();

        // count the number of DiatonicLatticeChordGraphCell objects selected
        int nChordGraphCellsSelected = 0;
        for(int i = 0; i < objSelection.length; i++){
            if (objSelection[i] instanceof DiatonicLatticeChordGraphCell){
                nChordGraphCellsSelected++;
            }
        }
        // Only labels were selected, so the method returns without a message.
        if (nChordGraphCellsSelected <= 0) return;

        int[] rgiOrigChordNumbersForInsertion = 
                new int[nChordGraphCellsSelected];
        DiatonicLatticeChordGraphCell[] rgcgcChordGraphCellSelection = 
                new DiatonicLatticeChordGraphCell[nChordGraphCellsSelected];
        int iChordGraphCellIndex = 0;
        for(int i = 0; i < objSelection.length; i++){
            if (objSelection[i] instanceof DiatonicLatticeChordGraphCell){
                // add chord node mapping to its selection index
                vChordsSelected.add(((
                        DiatonicLatticeChordGraphCell) 
                        objSelection[i]).getChord());
                rgiOrigChordNumbersForInsertion[iChordGraphCellIndex] =
                        ((DiatonicLatticeChordGraphCell)
                                objSelection[i]).getOriginalChordNo();
                rgcgcChordGraphCellSelection[iChordGraphCellIndex] = 
                        (DiatonicLatticeChordGraphCell) objSelection[i];
                iChordGraphCellIndex++;
            }
        }

        // check that all chords selected are in the same layer
        int iLayerNo = rgcgcChordGraphCellSelection[0].getLayerNo();
        for (int i = 1; i < rgcgcChordGraphCellSelection.length; i ++){
            if (iLayerNo != rgcgcChordGraphCellSelection[i].getLayerNo()){
                JOptionPane.showMessageDialog(this,
                        "Please select chord(s) from only one layer to promote.",
                        "Attention", JOptionPane.WARNING_MESSAGE);
                return;
            }
        }

        // sort the chord numbers selected into ascending order,
        Arrays.sort(rgiOrigChordNumbersForInsertion);

        // all chords selected to be in the same layer
        // validate that only connected chords are selected
        // including all chords previously in previous layer
        Vector<Integer> vMissingChordNos = 
                concatenation.validateLayerForInsertion(
                        iLayerNo+1,rgiOrigChordNumbersForInsertion);
        // A null result only prints a debug line. Execution still continues to insertLayer with
        // the chords as selected.
        if (vMissingChordNos == null){
            // if returned Vector == null then a invalid layer number was given
            // or an invalid set chord numbers selected
            // inform user via debug print statement
            System.out.println("DEBUG: " +
                    "JFrameSolvalor.jMenuItemInsertLayerActionPerformed." +
                    " Invalid Layer Number given.");
        }else if (vMissingChordNos.size() <= 0) {
            // i.e. no chords are missing
            // do nothing more just insert chords in new layer
        }else{
            // warn user that some of chords previously in lower layer are missing
            // and that they will be automatically added
            int iResponse = JOptionPane.showOptionDialog(this,
                    "The chords you selected should include all chords in the next deeper layer. Would you like to add the missing chords?",
                    "Question",
                    JOptionPane.OK_CANCEL_OPTION,
                    JOptionPane.QUESTION_MESSAGE,
                    null,
                    new String[]{"Yes","Cancel"},
                    "Yes");
            // showOptionDialog returns the index of the chosen option, and 0 is "Yes". Cancel, or
            // closing the dialog (which returns -1), abandons the insertion.
            if (iResponse != 0) {
                // not the 'Yes' response so cancel operation
                return;
            }

            // merge the missing chords with the currently selected chords
            // merge selected chords with the missing chords
            // into a Vector of merged chords
            // selected chords and missing chords in ascending order
            Vector<Chord> vChords = new Vector<Chord>();
            int iIndexMissingChordNos = 0;
            int iIndexSelectedChords = 0;
            int[] rgiMissingChordNos = new int[vMissingChordNos.size()];
            for (int i = 0; i < vMissingChordNos.size(); i++){
                rgiMissingChordNos[i] = 
                        vMissingChordNos.get(i).intValue();
            }
            // while there is more still to merge
            while(iIndexMissingChordNos < rgiMissingChordNos.length &&
                    iIndexSelectedChords < rgiOrigChordNumbersForInsertion.length){
                if (rgiMissingChordNos[iIndexMissingChordNos] < 
                        rgiOrigChordNumbersForInsertion[iIndexSelectedChords]){
                    // Missing chords are fetched from layer 0 by their original chord number.
                    Chord chord = concatenation.getChord(0,
                            rgiMissingChordNos[iIndexMissingChordNos]);
                    vChords.add(chord);
                    iIndexMissingChordNos++;
                }else if(rgiMissingChordNos[iIndexMissingChordNos] ==
                        rgiOrigChordNumbersForInsertion[iIndexSelectedChords]){
                    // ERROR CHORD MISSING IN SELECTED CHORDS BUT MISSED BY
                    // DIATONIC LATTICE VALIDATION
                    System.out.println("DEBUG: " +
                            "DEBUG: JFrameSolvalor.jMenuItemInsertLayerActionPerformed." +
                            " Same Chord Number exists in missing chords and selected chords.");
                }else{
                    vChords.add(vChordsSelected.get(iIndexSelectedChords));
                    iIndexSelectedChords++;
                }
            }
            // add the rest of the missing chords if there are any left
            while(iIndexMissingChordNos < rgiMissingChordNos.length){
                Chord chord = concatenation.getChord(0,rgiMissingChordNos[iIndexMissingChordNos]);
                vChords.add(chord);
                iIndexMissingChordNos++;
            }
            // add the rest of the sleected chords if there are any left
            while(iIndexSelectedChords < rgiOrigChordNumbersForInsertion.length){
                vChords.add(vChordsSelected.get(iIndexSelectedChords));


                iIndexSelectedChords++;
            }
            vChordsSelected = vChords;
        }

        // insert a layer with the selected chords.
        concatenation.insertLayer(iLayerNo+1,vChordsSelected);

        // rotate the new layer to close to the layer below
        Integer intSpinnerValue =
                (Integer) jSpinnerRotateLattice.getValue();
        int iSpinnerValue = intSpinnerValue.intValue();
        m_sequence.getConcatenation().getDiatonicLattice(iLayerNo+1).
                rotateLattice(iSpinnerValue);

        // add ChordGraphCell objects to JGraph and
        // display chords graph cells in graph
        insertDiatonicLatticeLayerChordGraphCells(iLayerNo+1);

        // redraw diatonic lattice JGraph view
        redrawDiatonicLatticeJGraph();

        // add layer show/hide button to toolbar of diatonic lattice view
        refreshDiatonicLatticeShowHideToolbarButtons();

        if (m_jDialogShowPFPs != null && m_jDialogShowPFPs.isVisible()){
            m_jDialogShowPFPs.refreshPFPs();
        }

        setNeedsSaving(true);
    }

    /**
     * @param evt insert layer of chord(s) from Diatonic lattice
     */
    private void jButtonInsertLayerActionPerformed(ActionEvent evt) {
        jMenuItemInsertLayerActionPerformed(evt);
    }

    /**
     * @param evt remove chord(s) from Diatonic lattice
     */
    private void jButtonRemoveChordsActionPerformed(ActionEvent evt) {
        // check that the chords to be removed are 
        // 1) all in the same layer
        // 2) they are continuous
        // 3) they are removable layers only
        // if 1) and 2) are true then need to remove the layers
        // else to remove the given chords nodes from the layers

        // get selected chords
        Object[] objSelection = m_jgDiatonicLattice.getSelectionCells();
        Concatenation concatenation = m_sequence.getConcatenation();

        // no chords have been selected, show a friendly message.
        if (objSelection.length == 0){
            JOptionPane.showMessageDialog(this,
                    "Please select chord(s) to remove.",
                    "Attention", JOptionPane.WARNING_MESSAGE);
            return;
        }

        // create Vector of chords for each layer
        Vector<Vector<Chord>> vLayersChordsSelected = 
                new Vector<Vector<Chord>>();

        // create Vector of chord numbers for each layer        
        Vector<Vector<Integer>> vLayersChordNosSelected = 
            new Vector<Vector<Integer>>();

        // add empty chord chords and chord numbers per layer
        int nLayers = concatenation.getNumberOfLayers();
        // One empty entry per layer, so the index of each outer Vector equals the layer number.
        for (int i = 0; i < nLayers; i++){
            Vector<Chord> vLayerChords = new Vector<Chord>();
            vLayersChordsSelected.add(vLayerChords);
            Vector<Integer> vLayerChordNos = new Vector<Integer>();
            vLayersChordNosSelected.add(vLayerChordNos);
        }

        // ignore label cells by using a bool
        boolean bChordGraphCellSelected = false;

        // collect the original chord numbers selected per layer
        for (int i = 0; i < objSelection.length; i++){
            if (objSelection[i] instanceof DiatonicLatticeChordGraphCell){
                // map layer integers to the chord numbers in that layer
                bChordGraphCellSelected = true;
                int iLayerNo = ((DiatonicLatticeChordGraphCell)
                        objSelection[i]).getLayerNo();
                // Layers are zero-based in code but numbered from 1 in messages. A single selected
                // chord from layer 0 aborts the whole removal before anything changes.
                if (iLayerNo == 0){
                    JOptionPane.showMessageDialog(this,
                            "Chords in layer 1 cannot be removed.",
                            "Attention", JOptionPane.WARNING_MESSAGE);
                    return;
                }
                vLayersChordNosSelected.get(iLayerNo).add(new Integer(
                        ((DiatonicLatticeChordGraphCell)
                                objSelection[i]).getOriginalChordNo()));
            }
        }

        // Only labels were selected, so nothing is removed.
        if (!bChordGraphCellSelected) return;

        // get the chords per layer
        for (int iLayerNo = 0; iLayerNo < nLayers; iLayerNo++){
            // for any integer that is a layer number
            // read up the original chords array
            Vector<Integer> vLayerChordNos = 
                vLayersChordNosSelected.get(iLayerNo);
            if (vLayerChordNos.size() > 0){
                // make a sorted int[] of the chord numbers selected
                // in this layer
                int[] rgiLayerChordNos = new int[vLayerChordNos.size()];
                // store and sort the selected chords in the vector
                for (int j = 0; j < vLayerChordNos.size(); j++){
                    rgiLayerChordNos[j] = vLayerChordNos.get(j).intValue();
                }
                // Chord numbers in each layer are sorted ascending, and the layer's chords are
                // rebuilt in that same order so both Vectors stay aligned.
                Arrays.sort(rgiLayerChordNos);
                vLayerChordNos.clear();
                Vector<Chord> vLayerChords =
                        vLayersChordsSelected.get(iLayerNo);

                // update the appropriate vector within the
                // Vector of Vectors of ordered chords selected
                for (int j = 0; j < rgiLayerChordNos.length; j++){
                    vLayerChordNos.add(new Integer(rgiLayerChordNos[j]));
                    // Chords are always looked up in layer 0 by original chord number, whatever
                    // layer they were selected in.
                    Chord chord = concatenation.getChord(
                            0,rgiLayerChordNos[j]);
                    vLayerChords.add(chord);
                }
                // store the sorted vectors at index 'iLayerNo'
                vLayersChordNosSelected.setElementAt(vLayerChordNos,iLayerNo);
                vLayersChordsSelected.setElementAt(vLayerChords,iLayerNo);
            }
        }

        // Determine which layers can be removed.
        // If a layer has all its chords selected within that layer
        // then it can be removed.
        // create Vector of integers that will have layer numbers to be removed
        // that will be validated
        Vector<Integer> vLayerNumbersToBeRemoved = new Vector<Integer>();
        // The boolean result chooses the path. When it is true, only whole layers are removed and
        // chord-by-chord removal is skipped.
        boolean bCompleteLayersOnly = getLayerNumbersToBeRemoved(
                vLayersChordNosSelected, vLayerNumbersToBeRemoved);

        if (!bCompleteLayersOnly){
            // single OR multiple chords not forming complete layers
            // have been selected to be removed
            boolean bValidChordSelectionForRemoval = validateSelectedChordsForRemoval(vLayersChordsSelected, vLayersChordNosSelected);

            // Asks before extending the removal into deeper layers. Nothing has changed in the
            // concatenation at this point.
            if (!bValidChordSelectionForRemoval){
                // user has selected chord(s) to be removed that are not
                // forming complete layers to be removed
                // ask with dialog if user wants to remove those further 
                // into lower layers to keep the concatenation consistent
                int iResponse = JOptionPane.showOptionDialog(this,
                        "Some chords you selected should also be removed in deeper layers. Would you like to do this automatically?",
                        "Question",
                        JOptionPane.OK_CANCEL_OPTION,
                        JOptionPane.QUESTION_MESSAGE,
                        null,
                        new String[]{"Yes","Cancel"},
                        "Yes");
                // Any answer other than "Yes", including closing the dialog, cancels before the
                // concatenation is changed.
                if (iResponse != 0) {
                    // not the 'Yes' response so cancel operation
                    return;
                }

                // add missing chords into each layer
                addMissingSelectedChordsInLayers(vLayersChordNosSelected, vLayersChordsSelected, vLayerNumbersToBeRemoved);
            }

            // remove the selected chords from the layers
            removeChordsFromConcatenation(
                    vLayersChordsSelected, vLayerNumbersToBeRemoved);
        }        

        // remove the layers by the validated integers
        concatenation.removeLayers(vLayerNumbersToBeRemoved);

        // Graph cells are updated only after the concatenation has changed, so they reflect the
        // new layers.
        updateDiatonicLatticeLayerChordGraphCells(vLayersChordNosSelected, vLayerNumbersToBeRemoved);

        // redraw diatonic lattice JGraph view
        redrawDiatonicLatticeJGraph();

        // add layer show/hide button to toolbar of diatonic lattice view
        refreshDiatonicLatticeShowHideToolbarButtons();

        if (m_jDialogShowPFPs != null && m_jDialogShowPFPs.isVisible()){
            m_jDialogShowPFPs.refreshPFPs();
        }

        setNeedsSaving(true);
    }

	/*
	 * JFrameSolvalor is the Solvalor program's main window.  Since the Solvalor program doesn't rely too much
	 * on standard GUI controls, especially for musical entry.  The JFrameSolvalor class is actually more of
	 * a composite class for managing the various views (interface panels and such) that populate the Solvalor
	 * program GUI.
	 * 
	 * <p> For example, normal music entry is performed by entering notes into nodes (the circles) in the Tonnetz
	 *     view.  The notes presented in the Tonnetz view are then reflected in the other views (i.e., Diatonic
	 *     Lattice, Filtered Point Symmetry, etc.).
	 * 
	 * <p> Solvalor's graphical output is provided by the JGraph library.
	 * 
	 */



		// JGraph Filtered Point Symmetry Diagram
		private void jRadioButtonMenuItemFPSViewActionPerformed(java.awt.event.ActionEvent evt) 
			{
			// 4 is the id of the Filtered Point Symmetry view, the same id passed to
			// hasViewBeenUsed and setViewBeenUsed below.
			setMenuToolbarButtonsEnabled(4);
			// The graph is built only the first time the view is shown. Later visits reuse it and
			// only rebuild the ring after it is placed in the viewport.
			if (!hasViewBeenUsed(4))
				{
				initializeFilteredPointSymmetryJGraph();
				setViewBeenUsed(4);
				jScrollPanejGraph.setViewportView(m_jgFilteredPointSymmetry);
				}
			else
				{
				setViewBeenUsed(4);
				jScrollPanejGraph.setViewportView(m_jgFilteredPointSymmetry);
				initializeFPSRing();
				}
			}
			
		private void jToggleButtonFPSRingViewActionPerformed(java.awt.event.ActionEvent evt) 
			{
			jRadioButtonMenuItemFPSViewActionPerformed(evt);
			}




			private void jMenuItemAnalyzeNoteSetActionPerformed(java.awt.event.ActionEvent evt) 
			{
			NoteSetAnalysisDialog noteSetAnalysisDialog = new NoteSetAnalysisDialog(this);
			noteSetAnalysisDialog.setAlwaysOnTop(false);
			this.m_vNoteSetAnalysisDialogs.add(noteSetAnalysisDialog);
			noteSetAnalysisDialog.setVisible(true);
			}
			
			private void jMenuEditActionPerformed(java.awt.event.ActionEvent evt) 
			{
			}
			
			private void jMenuItemExitActionPerformed(java.awt.event.ActionEvent evt) 
			{

			if (this.needsSaving())
				{
				// Only an explicit No exits without saving, and Cancel stays in the program. Any
				// other answer, including closing the dialog, takes the save path.
				int iResponse = JOptionPane.showConfirmDialog(this,"It looks like you have made changes. Do you want to save before exiting?","Solvalor",JOptionPane.YES_NO_CANCEL_OPTION);
				if (iResponse == JOptionPane.NO_OPTION)
					{
					this.closeMIDI();
					System.exit(0);
					}
				else if (iResponse == JOptionPane.CANCEL_OPTION)
					return;
				else
					{
					this.jMenuItemSaveActionPerformed(evt);
					
					// if the sequence still needs saving the save did not complete, so we
					// don't exit
					if (this.needsSaving())
						return;
					else
						{
						this.closeMIDI();
						System.exit(0);
						}
					}
				}
			else
				{
				// With nothing unsaved, the program exits only on an explicit Yes.
				int iResponse = JOptionPane.showConfirmDialog(this,"Are you sure you want to exit Solvalor?","Solvalor",JOptionPane.YES_NO_OPTION);
				if (iResponse == JOptionPane.YES_OPTION)
					{
					this.closeMIDI();
					System.exit(0);
					}
				}
			}

			private void formWindowClosing(java.awt.event.WindowEvent evt) 
			{
			// The event is null here, so the exit path and the save handler it may call must not
			// read evt.
			this.jMenuItemExitActionPerformed(null);
			}
			

			private void jToggleButtonTTMeasureBeatNoActionPerformed(java.awt.event.ActionEvent evt) 
			{
			// The slider counts chords from 1 and the sequence indexes them from 0, hence the -1.
			Integer intSliderValue = jSliderChordNumber.getValue();
			this.updateLabelChordTime(intSliderValue.intValue()-1);
			}
			
			private void jToggleButtonRomanNumeralFunctionBassActionPerformed(java.awt.event.ActionEvent evt) 
			{
			Integer intSliderValue = jSliderChordNumber.getValue();
			// Steps the chord symbol state 0 -> 1 -> 2 -> 0 before the label is redrawn.
			m_iChordSymbolState = (m_iChordSymbolState+1)%3;
			this.updateLabelChordTime(intSliderValue.intValue()-1);
			}
		
			private void jButtonPlayActionPerformed(java.awt.event.ActionEvent evt) 
			{

			Integer intSliderValue = jSliderChordNumber.getValue();
			int iCurrentChordIndex = intSliderValue.intValue()-1;

			// find the one chord that should be played
			Chord chord = m_sequence.getChord(iCurrentChordIndex);
						
			// Playback runs on its own thread, so this handler returns without waiting for the
			// chord to finish sounding.
			PlayChordThread playChordThread = new PlayChordThread(chord,cc);
			playChordThread.start();
			}

			private void jMenuItemPlayCurrentChordActionPerformed(java.awt.event.ActionEvent evt) {
				jButtonPlayActionPerformed(evt);
			}
			
			private void jMenuItemToneRowAnalysisActionPerformed(java.awt.event.ActionEvent evt) 
			{
			JDialogToneRowAnalysis jDialogToneRowAnalysis = new JDialogToneRowAnalysis(this,false);
			jDialogToneRowAnalysis.setAlwaysOnTop(false);
			jDialogToneRowAnalysis.setVisible(true);
			m_vToneRowAnalysisDialogs.add(jDialogToneRowAnalysis);
			}

			private void jMenuItemUpdateKeyInfoActionPerformed(java.awt.event.ActionEvent evt) 
			{
			// A single key info dialog is created once and reused, while each note set or tone row
			// analysis opens a new dialog.
			if (m_jDialogUpdateKeyInfo == null)
				m_jDialogUpdateKeyInfo = new JDialogUpdateKeyInfo(this,false);
			m_jDialogUpdateKeyInfo.setVisible(true);
			}
			
			/**
			 * getDiatonicLatticeXOffsetForLayer returns the x offset in pixels that centers the given
			 * layer against the surface layer of the diatonic lattice
			 * 
			 * @param iLayerNo the layer of interest
			 * @return the x offset in pixels, or -1 if the layer bounds cannot be determined
			 */
			int getDiatonicLatticeXOffsetForLayer(int iLayerNo)
				{
				Rectangle rectLayerBounds = this.getDiatonicLatticeBoundsForLayer(iLayerNo);
				if(rectLayerBounds == null)
					return -1;
				else
					{
					// the bounds of the first layer determine the width across which all ancestral and descendant
					// layers are centered
					Rectangle rectSurfaceLayerBounds = this.getDiatonicLatticeBoundsForLayer(0);
					if (rectSurfaceLayerBounds == null)
						return -1;
					else
						{
						int iLayerWidth = rectSurfaceLayerBounds.width;
						// Centres the layer under the surface layer. For example, a surface width
						// of 400 and a layer width of 240 give (400-240)/2 = 80. A layer wider
						// than the surface gives a negative offset.
						return (iLayerWidth-rectLayerBounds.width)/2;
						}
					}
				}
			
			/**
			 * getDiatonicLatticeBoundsForLayer returns a Rectangle that encompasses all the chords
			 *    in the given layer
			 * 
			 * @param iLayerNo the layer for which bounds are sought
			 * @return a Rectangle that surrounds all the chords in the layer, or null for an invalid layer
			 */
			Rectangle getDiatonicLatticeBoundsForLayer(int iLayerNo)
				{
				
				// The layer must hold at least one chord, because the last chord is looked up at
				// nChords-1.
				int nLayers = m_sequence.getConcatenation().getNumberOfLayers();
				int nChords;
				// if the layer number is out of range, return null
				if (iLayerNo >= 0 && iLayerNo < nLayers)
					nChords = m_sequence.getConcatenation().getSizeOfLayer(iLayerNo);
				else
					return null;
					
				// determine the bounds of the first and last chords in the layer and widen them to make
				// room for the layer label and outline
				Rectangle rectFirstChord = this.getDiatonicLatticeBoundsForChord(iLayerNo,0);
				Rectangle rectLastChord = this.getDiatonicLatticeBoundsForChord(iLayerNo,nChords-1);
				// The width runs from the left edge of the first chord to the right edge of the
				// last. For example, first x=100 and last x=300 with width 40 give 240.
				int iWidth = rectLastChord.x-rectFirstChord.x+rectLastChord.width;
				
				// The rectangle adds 30 px on the left (6 plus the 24 px label), 3 px on the
				// right, and 3 px above and below. With the numbers above and y=50, h=40, the
				// result is (70, 47, 273, 46).
				return new Rectangle(rectFirstChord.x-(6+DL_DIMENSION_LAYER_LABEL.width),rectFirstChord.y-3,iWidth+(9+DL_DIMENSION_LAYER_LABEL.width),rectFirstChord.height+6);
				}

			/**
			 * removeChordsFromConcatenation
			 * 
			 * PRECONDITION: if all the Chords in a layers vector Vector<Chords> are to be removed from the 
			 *                 Concatenation, the vector Vector<Integer> MUST contain the layer number; partial
			 *                 chord layers in the Vector<Chords> MUST match those in Concatenation
			 * 
			 * @param vLayersChords a vector (layers) of vectors (chords in the layer) to be removed
			 * @param vLayerNumbersToBeRemoved the sorted numbers of the layers removed as a whole, which are skipped here
			 */
			void removeChordsFromConcatenation(Vector<Vector<Chord>> vLayersChords, Vector<Integer> vLayerNumbersToBeRemoved)
				{
				Concatenation concatenation = m_sequence.getConcatenation();
				// vLayerNumbersToBeRemoved must be sorted ascending. A single cursor walks it in
				// step with iLayerNo, and layers found there are skipped here because they are
				// removed as a whole.
				int nLayer = vLayersChords.size();
				int iIndexLayerNosToBeRemoved = 0;
				int iLayerNoToBeRemoved = -1;
				if (vLayerNumbersToBeRemoved.size() > 0)
					iLayerNoToBeRemoved = vLayerNumbersToBeRemoved.get(iIndexLayerNosToBeRemoved);
				
				for(int iLayerNo = 0; iLayerNo < nLayer; iLayerNo++)
					{
					if(iLayerNoToBeRemoved == iLayerNo)
						{
						iIndexLayerNosToBeRemoved++;
						if (iIndexLayerNosToBeRemoved < vLayerNumbersToBeRemoved.size())
							iLayerNoToBeRemoved = vLayerNumbersToBeRemoved.get(iIndexLayerNosToBeRemoved);
						}
					else
						{
						Vector<Chord> vChordsInLayer = vLayersChords.get(iLayerNo);
						concatenation.removeChords(iLayerNo, vChordsInLayer);
						}
					}
				}
			


			/**
			 * addMissingSelectedChordsInLayers searches the selected chords from the first ancestral layer
			 *   (index 1) and determines if any chords in the selection belong to deeper layers; it will
			 *   add these missing chords to the selection and add their layer including all the chords
			 *   of that layer to the vector/list of layers to be removed.
			 *   
			 *   PRECONDITION: the Vector<Vector<Chord>> of selected chords should have at least one layer
			 *   
			 * @param vLayersChordNos: a vector (layers) of vectors (chords in the layer) with chord nos
			 * @param vLayersChords: a vector (layers) of vectors (chords in the layer)
			 * @param vLayerNumbersToBeRemoved: if all the chords in a layer are selected to be removed, the layer no will be in the vector/list
			 */
			void addMissingSelectedChordsInLayers(Vector<Vector<Integer>> vLayersChordNos, Vector<Vector<Chord>> vLayersChords, Vector<Integer> vLayerNumbersToBeRemoved)
				{
				int nLayer = vLayersChords.size();
				Concatenation concatenation = m_sequence.getConcatenation();

				int iIndexLayerNosToBeRemoved = 0;
				int iLayerNoToBeRemoved = -1;
				if (vLayerNumbersToBeRemoved.size() > 0)
					iLayerNoToBeRemoved = vLayerNumbersToBeRemoved.get(iIndexLayerNosToBeRemoved);
				
				// Layer 0 is never checked. Only ancestral layers can become whole-layer removals
				// or receive missing chords.
				for(int iLayerNo = 1; iLayerNo < nLayer; iLayerNo++)
					{
					if(iLayerNoToBeRemoved == iLayerNo)
						{
						iIndexLayerNosToBeRemoved++;
						if (iIndexLayerNosToBeRemoved < vLayerNumbersToBeRemoved.size())
							iLayerNoToBeRemoved = vLayerNumbersToBeRemoved.get(iIndexLayerNosToBeRemoved);
						}
					else
						{
						Vector<Integer> vLayerChordNos = vLayersChordNos.get(iLayerNo);
						// if it looks as if all the chords in the layer are selected, insert this into the vector/list of
						// layers to be removed...
						if (vLayerChordNos.size() == concatenation.getSizeOfLayer(iLayerNo))
							{
							// binary search the vector/list
							int iLayerNoInsertionPoint = this.binarySearch(vLayerNumbersToBeRemoved, iLayerNo);
							// Decodes binarySearch's negative result into the index that keeps the
							// list sorted. For example, a result of -3 becomes 2.
							iLayerNoInsertionPoint = -(iLayerNoInsertionPoint + 1);
							vLayerNumbersToBeRemoved.insertElementAt(new Integer(iLayerNo), iLayerNoInsertionPoint);
							}
							
						Vector<Chord> vLayer = vLayersChords.get(iLayerNo);
						Vector<Integer> vLayerOrigChordNos = vLayersChordNos.get(iLayerNo);
						for(int j = 0; j < vLayer.size(); j++)
							{
							Chord chord = vLayer.get(j);
							int iOriginalChordNo = vLayerOrigChordNos.get(j);
							// -1 means the chord is absent from the next layer, so its deepest
							// selected layer is the current one.
							int iDeepestLayerOfChordInSelection = this.getDeepestLayerOfChordInSelection(chord,iLayerNo+1,vLayersChords);
							// if the chord is in a selected deeper layer, and it's not as deep as it needs
							// to be, then we need to include this chord at the appropriate layer
							int iDeepestLayerOfChordInConcatenation = concatenation.getDeepestLayerForChord(iOriginalChordNo);
							if (iDeepestLayerOfChordInSelection == -1)
								iDeepestLayerOfChordInSelection = iLayerNo;
							if (iDeepestLayerOfChordInSelection < iDeepestLayerOfChordInConcatenation)
								{
								// we need to add the chord to the layers it's missed in starting with the
								// next layer deeper than its deepest selected layer down to its deepest
								// layer in the concatenation
								for (int iTempLayerNo = iDeepestLayerOfChordInSelection+1; iTempLayerNo <= iDeepestLayerOfChordInConcatenation; iTempLayerNo++)
									{
									int iChordInsertionPoint = -1;
									Vector<Chord> vLayerTemp = vLayersChords.get(iTempLayerNo);
									Vector<Integer> vLayerTempOrigChordNos = vLayersChordNos.get(iTempLayerNo);
									// Each layer's chord numbers stay sorted ascending, which
									// keeps this search valid. A chord already present is not
									// inserted twice.
									iChordInsertionPoint = this.binarySearch(vLayerTempOrigChordNos,iOriginalChordNo);
									if (iChordInsertionPoint < 0)
										{
										iChordInsertionPoint = -(iChordInsertionPoint + 1);
										// The chord and its number go in at the same index so the
										// two parallel vectors stay aligned.
										vLayerTemp.insertElementAt(chord, iChordInsertionPoint);
										vLayerTempOrigChordNos.insertElementAt(new Integer(iOriginalChordNo), iChordInsertionPoint);
										}
									}
								}
							}
						}
					}
				}

			
			/**
			 * Returns the index of iKey in an ascending vector, or -(insertion point + 1) when it
			 * is absent. For example, [2,5,9] with key 6 returns -3. The result is always negative
			 * when the key is not found, so it cannot be mistaken for an index.
			 */
			public static int binarySearch (Vector<Integer> vInt, int iKey)
				{
				int iMinIndex=0;
				int iMaxIndex=vInt.size()-1;
				int iMidIndex=-1;
				int iValueInVector=-1;
				
				while (iMinIndex<=iMaxIndex)
					{
					// The unsigned shift halves the sum correctly even if it overflows int.
					iMidIndex=(iMinIndex+iMaxIndex) >>> 1;
					iValueInVector=vInt.get(iMidIndex);
					if(iKey==iValueInVector)
						return iMidIndex;
					else if (iKey < iValueInVector)
						iMaxIndex=iMidIndex-1;
					else
						iMinIndex=iMidIndex+1;
					}
				return -(iMinIndex + 1);  // (iKey not found)
				}
			

			/**
			 * getLayerNumbersToBeRemoved fills the vector/list with the numbers of the ancestral layers
			 *   (index 1 and deeper) whose chords are all selected
			 * 
			 * @param vLayersChordNosSelected: a vector (layers) of vectors (chords in the layer) with the selected chord nos
			 * @param vLayerNumbersToBeRemoved: cleared, then filled with the numbers of the completely selected layers
			 * @return true if every layer with a selection is selected completely
			 */
			boolean getLayerNumbersToBeRemoved(Vector<Vector<Integer>> vLayersChordNosSelected, Vector<Integer> vLayerNumbersToBeRemoved)
				{
				// Layers are visited in ascending order, so the list comes out sorted, as the
				// removal and insertion code requires. Layer 0 is never added.
				vLayerNumbersToBeRemoved.clear();
				Concatenation concatenation = m_sequence.getConcatenation();
				int nLayer = vLayersChordNosSelected.size();
				boolean bCompleteLayers = true;
				for(int iLayerNo = 1; iLayerNo < nLayer; iLayerNo++)
					{
					Vector<Integer> vLayer = vLayersChordNosSelected.get(iLayerNo);
					// Layers with nothing selected neither count as complete nor make the result
					// false.
					if (vLayer.size() != 0)
						{
						if (vLayer.size() == concatenation.getSizeOfLayer(iLayerNo))
							vLayerNumbersToBeRemoved.add(new Integer(iLayerNo));
						else
							bCompleteLayers = false;
						}
					}
				return bCompleteLayers;
				}


			/**
			 * validateSelectedChordsForRemoval checks that each chord selection is capable of being
			 *   removed fully as it may affect other chords in the selected layers
			 * 
			 * @param vLayersChords: a vector (layers) of vectors (chords in the layer)
			 * @param vLayersChordNos: a vector (layers) of vectors (chords in the layer) with chord nos
			 * @return true if and only if the entire set of chords may be safely removed from the concatenation
			 */
			boolean validateSelectedChordsForRemoval(Vector<Vector<Chord>> vLayersChords, Vector<Vector<Integer>> vLayersChordNos)
				{
				int nLayer = vLayersChords.size();
				Concatenation concatenation = m_sequence.getConcatenation();
				// Unlike the addition pass, this check includes layer 0.
				for(int iLayerNo = 0; iLayerNo < nLayer; iLayerNo++)
					{
					Vector<Chord> vLayer = vLayersChords.get(iLayerNo);
					Vector<Integer> vLayerOrigChordNos = vLayersChordNos.get(iLayerNo);
					for(int j = 0; j < vLayer.size(); j++)
						{
						Chord chord = vLayer.get(j);
						int iOriginalChordNo = vLayerOrigChordNos.get(j);
						int iDeepestLayerOfChordInSelection = this.getDeepestLayerOfChordInSelection(chord,iLayerNo+1,vLayersChords);
						// if the chord is not selected as deep as it reaches in the concatenation,
						// the selection cannot be removed
						int iDeepestLayerOfChordInConcatenation = concatenation.getDeepestLayerForChord(iOriginalChordNo);
						if (iDeepestLayerOfChordInSelection == -1)
							iDeepestLayerOfChordInSelection = iLayerNo;
						// A chord selected in fewer layers than it reaches in the concatenation
						// blocks the whole removal.
						if (iDeepestLayerOfChordInSelection < iDeepestLayerOfChordInConcatenation)
							return false;
						}
					}
				return true;
				}
			
			
			/**
			 * determines the deepest layer (e.g., layer 2 is deeper than layer 1, etc.) that contains
			 * the chord in each layer of the selection from the start layer onward
			 * 
			 * @param chord the chord to be located
			 * @param iStartLayer the layer at which the search should commence
			 * @param vLayersChords the selection
			 * @return the deepest layer number containing the selected chord, or if not found, -1
			 */
			int getDeepestLayerOfChordInSelection(Chord chord, int iStartLayer, Vector<Vector<Chord>> vLayersChords)
				{
				int iDeepestLayerNo = -1;
				int nLayer = vLayersChords.size();
				
				// The search stops at the first layer lacking the chord, so only an unbroken run
				// of layers from iStartLayer counts. It returns -1 when iStartLayer itself lacks
				// the chord or is past the last layer.
				for(int iLayerNo = iStartLayer; iLayerNo < nLayer; iLayerNo++)
					{
					Vector<Chord> vLayer = vLayersChords.get(iLayerNo);
					boolean bFound = false;
					for(int j = 0; j < vLayer.size(); j++)
						{
						Chord chordTemp = vLayer.get(j);
						// Chords are matched by reference, not by content.
						if (chord == chordTemp)
							{
							bFound = true;
							iDeepestLayerNo = iLayerNo;
							// stop searching this layer once the chord is found
							break;
							}
						}
					if (!bFound)
						break;
					}
				
				return iDeepestLayerNo;
				}
			


			/**
			 * getSelectedDiatonicLatticeChordIndex() returns:
			 * 
			 *   -1 if no Chord Graph has been selected
			 *   -2 if multiple Chord Graphs have been selected
			 *   the Chord Graph's original chord number (not the layer chord number) if a single Chord Graph has been selected
			 * 
			 * @return -1 if no Chord Graph has been selected, -2 if multiple Chord Graphs have been selected, or the Chord Graph's original chord number (not the layer chord number)
			 */
			int getSelectedDiatonicLatticeChordIndex()
				{
				// get the cells currently selected in the Diatonic Lattice view
				Object[] objSelection = m_jgDiatonicLattice.getSelectionCells();
				if (objSelection.length == 0)
					return -1;
				
				// the user could have clicked multiple items... unlikely, but let's just for now select the
				// first Chord Graph Cell selected
				DiatonicLatticeChordGraphCell cgcFirst = null;
				int iIndexFirstCGC = 0;
				Object obj = objSelection[iIndexFirstCGC];
				// Stops at the first chord cell, or at the last element when there is none. The
				// instanceof test below tells these two cases apart.
				while ((!(obj instanceof DiatonicLatticeChordGraphCell)) && iIndexFirstCGC < objSelection.length-1)
					obj = objSelection[++iIndexFirstCGC];
				
				// having found the first Chord Graph Cell, count the selected cells after it that are
				// not Chord Graph Cells
				int nNotChordGraphCell = 0;
				for (int i=iIndexFirstCGC+1; i < objSelection.length; i++)
					{
					if (!(objSelection[i] instanceof DiatonicLatticeChordGraphCell))
						nNotChordGraphCell++;
					}

				if (obj instanceof DiatonicLatticeChordGraphCell)
					{
					cgcFirst = (DiatonicLatticeChordGraphCell)obj;
					// The length counts the chord cells from the first one onward. For example,
					// [edge, cell, edge, cell] gives 4-1-1 = 2, so the method returns -2.
					int[] rgiOriginalChordNo = new int[objSelection.length-iIndexFirstCGC-nNotChordGraphCell];
					int iLayerNo = cgcFirst.getLayerNo();
					int iIndexOrgChordNo = 0;
					rgiOriginalChordNo[iIndexOrgChordNo] = cgcFirst.getOriginalChordNo();
					iIndexOrgChordNo++;

					if (rgiOriginalChordNo.length == 1)
						return rgiOriginalChordNo[0];
					else
						// more than one Chord Graph Cell is selected
						return -2;
					}
				else
					return -1;
				}

			
			/**
			 * updateNodesGraphicsCoordinates() renders each Tonnetz node using the JGraph library by
			 * applying the scale transform followed by the translation transform to its coordinates.
			 * 
			 * @param rgcells the currently displayed cell graphics element
			 */
			void updateNodesGraphicsCoordinates(Object[] rgcells)
				{
				// The scale transform is copied so that it is not modified. After concatenate,
				// each point is translated first and then scaled.
				AffineTransform atTranslationTransform = new AffineTransform(m_atScaleTransform);
				atTranslationTransform.concatenate(m_atTranslationTransform);
				for(int i = 0; i < rgcells.length; i++)
					{
					Class clObj = rgcells[i].getClass();
					String sClassName = clObj.getName();
					// Cells are picked by class name, so any cell class whose name contains
					// "Tonnetz" must be a TonnetzCoordinateGraphCell, or the cast throws.
					if (sClassName.indexOf("Tonnetz")!= -1)
						{
						TonnetzCoordinateGraphCell tcGraphCell = (TonnetzCoordinateGraphCell)rgcells[i];
						tcGraphCell.updateGraphicsCoordinate(atTranslationTransform);
						}
					}
				this.m_jgTonnetz.graphDidChange();
				this.m_jgTonnetz.getGraphLayoutCache().setVisible(rgcells, true);
				}

			void redrawDiatonicLatticeJGraph()
				{
				// Every cell is removed first, so the steps below rebuild the whole view from the
				// member vectors.
				this.clearDiatonicLatticeGraphCells();
				int nLayers = m_vDiatonicLatticeGraphCellLayers.size();
				       
				for(int i = 0; i < nLayers; i++)
					{
					// m_vDiatonicLatticeShowHideLayers and m_vDiatonicLatticeLayerGraphCells need
					// an entry for every layer in m_vDiatonicLatticeGraphCellLayers.
					boolean bShowLayer = m_vDiatonicLatticeShowHideLayers.get(i);
					if (bShowLayer)
						{
						Vector<Vector<DefaultGraphCell>> vLayer = m_vDiatonicLatticeGraphCellLayers.get(i);
						int nChords = vLayer.size();
						for(int j = 0; j < nChords; j++)
							{
							Vector<DefaultGraphCell> vChord = vLayer.get(j);
							m_jgDiatonicLattice.getGraphLayoutCache().insert(vChord.toArray());
							}
						Vector<DefaultGraphCell> vLayerOutlilneAndLabel = m_vDiatonicLatticeLayerGraphCells.get(i);
						m_jgDiatonicLattice.getGraphLayoutCache().insert(vLayerOutlilneAndLabel.toArray());
						}
					}
				
				// m_vDiatonicLatticeLayerLines collects all line edges between layers
				this.createDiatonicLatticeLayerLines();
				
				// m_vDiatonicLatticeLines collects all PFP edges/lines and handles them all as an 
				// undifferentiated set
				if(jToggleButtonShowLines.isSelected())
					this.drawPFPLines();
				// Layer lines are inserted last, after any PFP lines.
				m_jgDiatonicLattice.getGraphLayoutCache().insert(m_vDiatonicLatticeLayerLines.toArray());
				}
			
			void drawPFPLines()
				{
				if (m_sequence == null)
					return;

				if (m_jDialogShowPFPs != null && (m_jDialogShowPFPs.getSelectedPFPChordSpan() != null))
					{
					ChordSpan chordSpan = m_jDialogShowPFPs.getSelectedPFPChordSpan();
					int iLayer = m_jDialogShowPFPs.getSelectedLayer();
					PervasivelyFluentPassage pfp = m_sequence.getConcatenation().getDiatonicLattice(iLayer).getPFP(chordSpan.getStartChordNumber(),chordSpan.getEndChordNumber());
					// The previous PFP lines are replaced rather than added to.
					m_vDiatonicLatticeLines = this.createDiatonicLatticePFPLines(pfp,iLayer);
					m_jgDiatonicLattice.getGraphLayoutCache().insert(m_vDiatonicLatticeLines.toArray());
					}
				else
					return;
				}

			void clearDiatonicLatticeGraphCells()
				{
				// Remove all the cells from the graph model
				if (m_jgDiatonicLattice != null)
					{
					CellView[] rgcellView = m_jgDiatonicLattice.getGraphLayoutCache().getCellViews();
					// Create array of corresponding cell objects
					Object[] rgcells = m_jgDiatonicLattice.getGraphLayoutCache().getCells(rgcellView);
					m_jgDiatonicLattice.getGraphLayoutCache().remove(rgcells);
					}
				}
			
			void redrawTonnetzJGraph()
				{
				// The pixel scale must be updated first, because the origin below is computed from
				// it.
				this.updatePixelsPerTonnetzUnit();
				// Get all the cell views of the graph model
				CellView[] rgcellView = m_jgTonnetz.getGraphLayoutCache().getCellViews();
				// Create array of corresponding cell objects
				Object[] rgcells = m_jgTonnetz.getGraphLayoutCache().getCells(rgcellView);
				
				// want to calculate the translation transform based on the number of visible grids
				double dOriginY = -m_nYVisibleGrids/2*this.getPixelsPerTonnetzUnit();
				double dOriginX = m_nXVisibleGrids/2*this.getPixelsPerTonnetzUnit();
				m_atTranslationTransform = AffineTransform.getTranslateInstance((double)Math.floor(dOriginX),(double)Math.floor(dOriginY));

				this.updateNodesGraphicsCoordinates(rgcells);
				}

			
			/**
			 * setMenuVisible shows or hides the contextual menu belonging to a given view
			 * 
			 * @param iMenuID the menu id of the view
			 * @param bVisible true for make visible, false for make invisible
			 */
			void setMenuVisible(int iMenuID, boolean bVisible)
				{
				switch (iMenuID)
					{
					// Ids 2 and 3 select the Tonnetz and Diatonic Lattice menus. Any other id is
					// ignored.
					case 2:
						this.jMenuTonnetzViewContextual.setVisible(bVisible);
						break;
					case 3:
						this.jMenuDiatonicLatticeViewContextual.setVisible(bVisible);
						break;
					default:
						break;
					}
				}
			
			void setMenuToolbarButtonsConsistency(int iMenuID)
				{

				}

	/*
	 * Graphical user interface for the Solvalor system.
	 *
	 */

    /**
     * Undoes the settings of a view (2 to 4, numbered as in getCurrentView) or clears a paired
     * menu item and toolbar toggle (10, 11, 14, 15). Any other ID, including views 0 and 1, does
     * nothing.
     */
    void setMenuToolbarButtonsDisabled(int iMenuID) {
        switch (iMenuID) {
            case 2:
                setMenuVisible(iMenuID, false);
                jToggleButtonShowNoteNames.setEnabled(false);
                jToggleButtonShowNumbers.setEnabled(false);
                // Leaving the Tonnetz puts back the percentage zoom labels and the custom zoom
                // item that case 2 of setMenuToolbarButtonsEnabled replaces.
                jRadioButtonMenuItemZoom100.setText("100%");
                jRadioButtonMenuItemZoom125.setText("125%");
                jRadioButtonMenuItemZoom150.setText("150%");
                jRadioButtonMenuItemZoom200.setText("200%");
                jRadioButtonMenuItemZoom50.setText("50%");
                jRadioButtonMenuItemZoomCustom.setEnabled(true);
                jButtonSelectChord.setEnabled(false);
                jButtonRemoveSelection.setEnabled(false);
                jToggleButtonSelectRange.setEnabled(false);
                jListChords.setEnabled(false);
                break;
            case 4:
                setMenuVisible(iMenuID, false);
                jToggleButtonShowNoteNames.setEnabled(false);
                jToggleButtonShowNumbers.setEnabled(false);
                break;
            case 3:
                setMenuVisible(iMenuID, false);
                jToggleButtonShowNoteNames.setEnabled(false);
                jToggleButtonShowNumbers.setEnabled(false);
                jToggleButtonShowLines.setEnabled(false);
                jToggleButtonPFP.setEnabled(false);
                jSpinnerRotateLattice.setEnabled(false);
                jLabelRotateLattice.setEnabled(false);
                jButtonPromoteChords.setEnabled(false);
                jButtonInsertLayer.setEnabled(false);
                jButtonRemoveChords.setEnabled(false);
                jMenuItemPromoteChords.setEnabled(false);
                jMenuItemRemoveChords.setEnabled(false);
                jMenuItemInsertLayer.setEnabled(false);
                // The layer toolbar is shown again only by case 3 of setMenuToolbarButtonsEnabled.
                jToolBarShowHideLayers.setVisible(false);
                break;
            case 10:
                jCheckBoxMenuItemRomanNumeral.setSelected(false);
                jToggleButtonRomanNumerals.setSelected(false);
                break;
            case 11:
                jCheckBoxMenuItemFunctionBass.setSelected(false);
                jToggleButtonFunctionBass.setSelected(false);
                break;
            case 14:
                jToggleButtonShowLines.setSelected(false);
                jCheckBoxMenuItemShowLines.setSelected(false);
                break;
            case 15:
                jToggleButtonPFP.setSelected(false);
                jCheckBoxMenuItemShowPFP.setSelected(false);
                break;
            default: break;
        }
    }

    /**
     * The first selected toggle wins; with none selected this returns 0, the same as the
     * pitch-time graph.
     */
    int getCurrentView() {
        if (jToggleButtonPitchTimeGraphView.isSelected()) return 0;
        if (jToggleButtonPitchClassTimeGraphView.isSelected()) return 1;
        if (jToggleButtonTonnetzView.isSelected()) return 2;
        if (jToggleButtonDiatonicLatticeView.isSelected()) return 3;
        if (jToggleButtonFPSRingView.isSelected()) return 4;
        return 0;
    }

    /**
     * Selects a view or switches on a paired option. View cases disable the other views' controls
     * first and then enable their own, so a control shared with another view ends up enabled.
     */
    void setMenuToolbarButtonsEnabled(int iMenuID) {
        switch (iMenuID) {
            case 0:
                setMenuToolbarButtonsDisabled(3);
                setMenuToolbarButtonsDisabled(2);
                jToggleButtonPitchTimeGraphView.setSelected(true);
                jRadioButtonMenuItemPitchTime.setSelected(true);
                jSliderChordNumber.setEnabled(true);
                jSpinnerChordNumber.setEnabled(true);
                break;
            case 1:
                // Disabling view 3 turns off the rotate spinner and its label, so they must be
                // enabled after this call, not before it.
                setMenuToolbarButtonsDisabled(3);
                setMenuToolbarButtonsDisabled(2);
                jSpinnerRotateLattice.setEnabled(true);
                // Rotation goes back to 0 every time this view is entered.
                jSpinnerRotateLattice.setValue(new Integer(0));
                jLabelRotateLattice.setEnabled(true);
                jToggleButtonPitchClassTimeGraphView.setSelected(true);
                jRadioButtonMenuItemPitchClassTime.setSelected(true);
                jSliderChordNumber.setEnabled(true);
                jSpinnerChordNumber.setEnabled(true);
                break;
            case 2:
                setMenuVisible(iMenuID, true);
                setMenuToolbarButtonsDisabled(3);
                jToggleButtonShowNoteNames.setEnabled(true);
                jToggleButtonShowNumbers.setEnabled(true);
                jToggleButtonTonnetzView.setSelected(true);
                jRadioButtonMenuItemTonnetz.setSelected(true);
                // The Tonnetz uses fixed zoom steps, so the percentage labels become level names
                // and custom zoom stays off until another view restores them.
                jRadioButtonMenuItemZoom100.setText("Zoom Level 2");
                jRadioButtonMenuItemZoom125.setText("Zoom Level 3");
                jRadioButtonMenuItemZoom150.setText("Zoom Level 4");
                jRadioButtonMenuItemZoom200.setText("Zoom Level 5");
                jRadioButtonMenuItemZoom50.setText("Zoom Level 1");
                jRadioButtonMenuItemZoomCustom.setEnabled(false);
                jButtonSelectChord.setEnabled(true);
                jButtonRemoveSelection.setEnabled(true);
                jToggleButtonSelectRange.setEnabled(true);
                jListChords.setEnabled(true);
                jSliderChordNumber.setEnabled(true);
                jSpinnerChordNumber.setEnabled(true);
                break;
            case 3:
                setMenuVisible(iMenuID, true);
                setMenuToolbarButtonsDisabled(2);
                jToggleButtonShowNoteNames.setEnabled(true);
                jToggleButtonShowNumbers.setEnabled(true);
                jToggleButtonShowLines.setEnabled(true);
                jToggleButtonPFP.setEnabled(true);
                jSpinnerRotateLattice.setEnabled(true);
                jLabelRotateLattice.setEnabled(true);
                jButtonPromoteChords.setEnabled(true);
                jButtonInsertLayer.setEnabled(true);
                jButtonRemoveChords.setEnabled(true);
                jMenuItemPromoteChords.setEnabled(true);
                jMenuItemRemoveChords.setEnabled(true);
                jMenuItemInsertLayer.setEnabled(true);
                jToggleButtonDiatonicLatticeView.setSelected(true);
                jRadioButtonMenuItemDiatonicLattice.setSelected(true);
                jToolBarShowHideLayers.setVisible(true);
                break;
            case 4:
                setMenuVisible(iMenuID, true);
                setMenuToolbarButtonsDisabled(3);
                setMenuToolbarButtonsDisabled(2);
                jToggleButtonShowNoteNames.setEnabled(true);
                jToggleButtonShowNumbers.setEnabled(true);
                jToggleButtonFPSRingView.setSelected(true);
                jRadioButtonMenuItemFPSView.setSelected(true);
                jSliderChordNumber.setEnabled(true);
                jSpinnerChordNumber.setEnabled(true);
                break;
            case 10:
                jCheckBoxMenuItemRomanNumeral.setSelected(true);
                jToggleButtonRomanNumerals.setSelected(true);
                break;
            case 11:
                jCheckBoxMenuItemFunctionBass.setSelected(true);
                jToggleButtonFunctionBass.setSelected(true);
                break;
            case 12:
                jToggleButtonShowNoteNames.setSelected(true);
                jRadioButtonMenuItemShowNoteNames.setSelected(true);
                break;
            case 13:
                jToggleButtonShowNumbers.setSelected(true);
                jRadioButtonMenuItemShowNumbers.setSelected(true);
                break;
            case 14:
                jToggleButtonShowLines.setSelected(true);
                jCheckBoxMenuItemShowLines.setSelected(true);
                break;
            case 15:
                jToggleButtonPFP.setSelected(true);
                jCheckBoxMenuItemShowPFP.setSelected(true);
                break;
            default: break;
        }
    }

    ChartPanel getChartPanel() { return m_chartPanel; }

    JFreeChart getPitchTimeGraph() {
        return m_chartPanel.getChart();
    }

    JGraph getTonnetzJGraph() {
        return m_jgTonnetz;
    }

    JGraph getDiatonicLatticeJGraph() {
        return m_jgDiatonicLattice;
    }

    JGraph getFPSViewJGraph() {
        return m_jgFilteredPointSymmetry;
    }

    /**
     * Moves a cell's top-left corner back through the inverse of the given transform and keeps its
     * size. It returns early if either transform field is null, even though only the parameter is
     * applied.
     */
    void inverseTransformCell(DefaultGraphCell graphCell,
                              AffineTransform atTranslationTransform)
                              throws NoninvertibleTransformException {
        if (m_atTranslationTransform == null ||
            m_atScaleTransform == null) {
            System.out.println(
                "m_atCartesianTransform is null. Transformation cannot be done.");
            return;
        }

        Class clObj = graphCell.getClass();
        String sClassName = clObj.getName();

        // A cell whose runtime class name lacks "GraphCell" is left as it is.
        if (sClassName.indexOf("GraphCell") == -1) return;

        Rectangle2D rectangle2D =
            GraphConstants.getBounds(graphCell.getAttributes());
        // The bounds become integers, and getBounds floors the location, so fractional positions
        // are lost.
        Rectangle rect = rectangle2D.getBounds();

        /* calculate the values for the new Bounds */
        Point pt = rect.getLocation();
        Point ptNew = new Point();
        // The result is rounded to the nearest integer point, so with a non-integer scale,
        // repeated transform and inverse round trips can drift by a pixel.
        atTranslationTransform.inverseTransform(pt, ptNew);

        GraphConstants.setBounds(graphCell.getAttributes(),
                          new Rectangle(ptNew, rect.getSize()));
    }

    /**
     * Forward counterpart of inverseTransformCell, with the same null check, class-name filter and
     * integer rounding. The size is kept.
     */
    void transformCell(DefaultGraphCell graphCell,
                              AffineTransform atTranslationTransform) {
        if (m_atTranslationTransform == null ||
            m_atScaleTransform == null) {
            System.out.println(
                "m_atCartesianTransform is null. Transformation cannot be done.");
            return;
        }

        Class clObj = graphCell.getClass();
        String sClassName = clObj.getName();

        if (sClassName.indexOf("GraphCell") == -1) return;

        Rectangle2D rectangle2D =
            GraphConstants.getBounds(graphCell.getAttributes());
        Rectangle rect = rectangle2D.getBounds();

        /* calculate the values for the new Bounds */
        Point pt = rect.getLocation();
        Point ptNew = new Point();
        atTranslationTransform.transform(pt, ptNew);

        GraphConstants.setBounds(graphCell.getAttributes(),
                          new Rectangle(ptNew, rect.getSize()));
    }

    /**
     * Transform the cells back with the inverse of the combined scale and
     * translation transform.
     *
     * @param rdgCells JGraph cells to be transformed.
     */
    void inverseTransformCellArray(Object[] rdgCells) {
        // The scale concatenated with the translation maps a point as scale(translation(p)). For
        // example, a scale of 2 with a translation by (10, 5) sends (3, 4) to (26, 18), and the
        // inverse brings (26, 18) back to (3, 4). Both fields must be set, since the copy is made
        // before any null check.
        AffineTransform atTranslationTransform =
            new AffineTransform(m_atScaleTransform);
        atTranslationTransform.concatenate(m_atTranslationTransform);

        try {
            for (int i = 0; i < rdgCells.length; i++) {
                // Every element must be a DefaultGraphCell, or the cast throws.
                inverseTransformCell((DefaultGraphCell)rdgCells[i],
                                     atTranslationTransform);
            }
        } catch (NoninvertibleTransformException e) {
            // A non-invertible transform ends the loop at the first cell, so the remaining cells
            // stay untransformed.
            System.out.println("NoninvertibleTransformException thrown");
        }
    }

    /**
     * Transform the cells to match the Tonnetz, Diatonic Lattice, and
     * Filtered Point Symmetry view coordinates
     *
     * @param rdgCells JGraph cells to be transformed.
     */
    void transformCellArray(Object[] rdgCells) {
        AffineTransform atTranslationTransform =
            new AffineTransform(m_atScaleTransform);
        atTranslationTransform.concatenate(m_atTranslationTransform);

        for (int i = 0; i < rdgCells.length; i++) {
            transformCell((DefaultGraphCell)rdgCells[i],
                                     atTranslationTransform);
        }

        // The cells are made visible through the Tonnetz graph's layout cache, so m_jgTonnetz must
        // exist when this is called.
        m_jgTonnetz.getGraphLayoutCache().setVisible(rdgCells, true);
    }

    /**
     * Checks that the chord, diatonic and chromatic rings are present.
     *
     * @return true, if the minimum rings are valid for rendering the FPS;
     * and false, otherwise.
     */
    boolean hasMinimumFPSRings() {
        // The ninth-chord and inflection rings are optional; only these three are required.
        JGraphFPSRing fpsRing = m_htFPSRings.get(CHORD_RING_KEY);

        if (fpsRing == null) return false;

        fpsRing = m_htFPSRings.get(DIATONIC_RING_KEY);

        if (fpsRing == null) return false;

        fpsRing = m_htFPSRings.get(CHROMATIC_RING_KEY);

        if (fpsRing == null) return false;

        return true;
    }

    /**
     * Rebuilds the ring nesting for the current chord. From the inside out, the chord ring sits in
     * an optional ninth-chord ring, then the diatonic ring, then an optional inflection ring, then
     * the chromatic ring.
     */
    void drawFPSRings() {
        if (!hasMinimumFPSRings()) {
            System.out.println("ERROR: Minimum FPS rings have not been set");
            return;
        }

        // The slider is 1-based and the chord index is 0-based, so a slider value of 1 is chord 0.
        int iCurrentChordIndex = jSliderChordNumber.getValue() - 1;

        /* determine if the Inflection Ring is needed and if so assign its values */
        double dInflectionRingRotation =
            getRotationOfInflectionRing(iCurrentChordIndex);

        double dDiatonicRingRotation = getRotationOfDiatonicRing(iCurrentChordIndex);

        double dNinthChordRingRotation =
            getRotationOfNinthChordRing(iCurrentChordIndex, dDiatonicRingRotation);

        double dChordRingRotation = getRotationOfChordRing(iCurrentChordIndex,
                                                           dDiatonicRingRotation);

        Chord chord = null;

        /* make the chromatic ring the outer ring of the inflection ring */
        if (dInflectionRingRotation != Double.MAX_VALUE) {
            // A rotation other than Double.MAX_VALUE means the inflection ring is needed. This
            // path reads the sequence, so it assumes a sequence is loaded and the inflection ring
            // is in the table.
            chord = m_sequence.getChord(iCurrentChordIndex);
            int nVertexInflectionRing = getInflectionRingStatus(chord);

            m_htFPSRings.get(INFLECTION_RING_KEY).setNumberOfVertices(nVertexInflectionRing);
            m_htFPSRings.get(INFLECTION_RING_KEY).setPhase(dInflectionRingRotation);
            m_htFPSRings.get(INFLECTION_RING_KEY).setOuterRing(m_htFPSRings.get(
                                                                                   CHROMATIC_RING_KEY));
            m_htFPSRings.get(DIATONIC_RING_KEY).setOuterRing(m_htFPSRings.get(
                                                                                     INFLECTION_RING_KEY));
        } else {
            // The outer links are set again on every call, so a ring used for the previous chord
            // is bypassed when it is not needed now.
            m_htFPSRings.get(DIATONIC_RING_KEY).setOuterRing(m_htFPSRings.get(
                                                                                     CHROMATIC_RING_KEY));
        }

        m_htFPSRings.get(DIATONIC_RING_KEY).setPhase(dDiatonicRingRotation);

        /* put the ninth chord ring between the chord ring and the diatonic ring */
        if (dNinthChordRingRotation != Double.MAX_VALUE) {
            // The ninth-chord ring always has 8 vertices, matching its eight default labels.
            m_htFPSRings.get(NINTH_CHORD_RING_KEY).setNumberOfVertices(8);
            m_htFPSRings.get(NINTH_CHORD_RING_KEY).setPhase(dNinthChordRingRotation);
            m_htFPSRings.get(NINTH_CHORD_RING_KEY).setOuterRing(m_htFPSRings.get(
                                                                                            DIATONIC_RING_KEY));
            m_htFPSRings.get(CHORD_RING_KEY).setOuterRing(m_htFPSRings.get(
                                                                                     NINTH_CHORD_RING_KEY));
        } else {
            m_htFPSRings.get(CHORD_RING_KEY).setOuterRing(m_htFPSRings.get(
                                                                                     DIATONIC_RING_KEY));
        }

        // With no sequence, the chord ring is a plain triad and default labels are stored for
        // every ring. The chord stays null unless it was fetched above.
        if (m_sequence == null) {
            m_htFPSRings.get(CHORD_RING_KEY).setNumberOfVertices(3);

            Vector<String> vChordRingLabels = new Vector();
            vChordRingLabels.add("R");
            vChordRingLabels.add("3");
            vChordRingLabels.add("5");
            m_htFPSVertexLabels.put(CHORD_RING_KEY, vChordRingLabels);

            Vector<String> vNinthChordRingVertexLabels = new Vector();
            // Eight slots with blanks at 1, 4 and 6 put R, 9, 3, 5 and 7 at fixed positions.
            vNinthChordRingVertexLabels.setSize(8);
            vNinthChordRingVertexLabels.set(0, "R");
            vNinthChordRingVertexLabels.set(1, "");
            vNinthChordRingVertexLabels.set(2, "9");
            vNinthChordRingVertexLabels.set(3, "3");
            vNinthChordRingVertexLabels.set(4, "");
            vNinthChordRingVertexLabels.set(5, "5");
            vNinthChordRingVertexLabels.set(6, "");
            vNinthChordRingVertexLabels.set(7, "7");
            m_htFPSVertexLabels.put(NINTH_CHORD_RING_KEY, vNinthChordRingVertexLabels);

            Vector<String> vDiatonicRingVertexLabels = new Vector();
            int iStepNameNo;
            char cStepName;
            String sLabel;

            /* step names starting from C */
            for (int i = 0; i < 7; i++) {
                // The offset of 2 starts the letters at C. For example, i = 0 gives 'C', i = 4
                // gives 'G', i = 5 wraps to 'A', and i = 6 gives 'B'.
                iStepNameNo = (i + 2) % 7;
                cStepName = (char)('A' + iStepNameNo);
                sLabel = "" + cStepName;
                vDiatonicRingVertexLabels.add(sLabel);
            }

            m_htFPSVertexLabels.put(DIATONIC_RING_KEY, vDiatonicRingVertexLabels);

            Vector<String> vInflectionRingVertexLabels = new Vector();
            // Nine labels for pitch classes 0, 1, 2, 4, 5, 6, 8, 9 and 10; classes 3, 7 and 11 get
            // no vertex.
            vInflectionRingVertexLabels.setSize(9);

            Key key = new Key(-5, true, 0L);

            vInflectionRingVertexLabels.set(0,
                                            PitchClass.getCorrectlySpelledPCName(key, 0));
            vInflectionRingVertexLabels.set(1,
                                            PitchClass.getCorrectlySpelledPCName(key, 1));
            vInflectionRingVertexLabels.set(2,
                                            PitchClass.getCorrectlySpelledPCName(key, 2));
            vInflectionRingVertexLabels.set(3,
                                            PitchClass.getCorrectlySpelledPCName(key, 4));
            vInflectionRingVertexLabels.set(4,
                                            PitchClass.getCorrectlySpelledPCName(key, 5));
            vInflectionRingVertexLabels.set(5,
                                            PitchClass.getCorrectlySpelledPCName(key, 6));
            vInflectionRingVertexLabels.set(6,
                                            PitchClass.getCorrectlySpelledPCName(key, 8));
            vInflectionRingVertexLabels.set(7,
                                            PitchClass.getCorrectlySpelledPCName(key, 9));
            vInflectionRingVertexLabels.set(8,
                                            PitchClass.getCorrectlySpelledPCName(key, 10));
            m_htFPSVertexLabels.put(INFLECTION_RING_KEY, vInflectionRingVertexLabels);

            Vector<String> vChromaticRingVertexLabels = new Vector();

            // All twelve pitch classes, spelled with the same key as the inflection ring.
            for (int i = 0; i < 12; i++)
                vChromaticRingVertexLabels.add(PitchClass.getCorrectlySpelledPCName(
                                                   key, i));

            m_htFPSVertexLabels.put(CHROMATIC_RING_KEY, vChromaticRingVertexLabels);
        } else {
            // Reuses the chord fetched for the inflection ring when there was one.
            if (chord == null)
                chord = m_sequence.getChord(iCurrentChordIndex);

            StepClassSet scSet = chord.getStepClassSet();
            boolean bSeventh = scSet.isSeventhChord();
            boolean bNinth = scSet.isNinthChord();
            boolean bUnison = scSet.getType() == 0x01;
            boolean bEleventh = scSet.isEleventhChord();
            boolean bThirteenth = scSet.getType() == 0x7F;
            int nVertex = 0;

            // The order of the tests matters: ninth comes before seventh, and both come before
            // unison, eleventh and thirteenth, so a set that matches several gets the first count.
            // Any other set falls back to 3 vertices.
            if (bNinth) {
                nVertex = 5;
            } else if (bSeventh) {
                nVertex = 4;
            } else if (bUnison) {
                nVertex = 1;
            } else if (bEleventh) {
                nVertex = 6;
            } else if (bThirteenth) {
                nVertex = 7;
            } else {
                nVertex = 3;
            }

            // Only the vertex count and phase change here; the labels in m_htFPSVertexLabels are
            // not refreshed in this branch.
            m_htFPSRings.get(CHORD_RING_KEY).setNumberOfVertices(nVertex);
            m_htFPSRings.get(CHORD_RING_KEY).setPhase(dChordRingRotation);
        }

        // The chord can still be null here when no sequence is loaded.
        setFPSRingsVerticesUserObjects(chord);
        drawVisibleRings();
        drawFPSRingsBeamlines();
        drawFPSChordName(iCurrentChordIndex);
    }

    
    
    // remove the vertices of the given ring from the graph
    void removeRingVertices(Integer integerRingKey)
    {
        JGraphFPSRing jgFPSRing = m_htFPSRings.get(integerRingKey);
        m_jgFilteredPointSymmetry.getGraphLayoutCache().remove(jgFPSRing.m_vVertices.toArray());
    } // removeRingVertices()    
    
    void drawVisibleRings()
    {
        Chord chord = null;
        if (m_sequence != null)
            chord = getCurrentChord();
        
        m_htFPSRings.get(CHORD_RING_KEY).circle();
        m_htFPSRings.get(DIATONIC_RING_KEY).circle();
        m_htFPSRings.get(CHROMATIC_RING_KEY).circle();
         
        // Hidden rings have their vertices taken out of the layout cache, not just left undrawn.
        if (isNinthChordRingVisible(chord)) {
            m_htFPSRings.get(NINTH_CHORD_RING_KEY).circle();
            m_htFPSRings.get(NINTH_CHORD_RING_KEY).refreshVerticesShapes();
        } else {
            removeRingVertices(NINTH_CHORD_RING_KEY);
        }

        if (getInflectionRingStatus(chord) == 8 ||
                getInflectionRingStatus(chord) == 9) {
            m_htFPSRings.get(INFLECTION_RING_KEY).circle();
            m_htFPSRings.get(INFLECTION_RING_KEY).refreshVerticesShapes();
        } else {
            removeRingVertices(INFLECTION_RING_KEY);
        }

    } // drawVisibleRings()

    boolean isNinthChordRingVisible(Chord chord)
    {
        if (chord == null)
            return false;
        StepClassSet scSet = chord.getStepClassSet();
        // Shown for ninth chords and also for step class set type 19.
        return scSet.isNinthChord() || scSet.getType() == 19;
    } // isNinthChordRingVisible() 

    // return the number of inflection ring vertices (8 or 9) or -1 for no inflection ring
    int getInflectionRingStatus(Chord chord)
    {
        if (chord == null)
            return -1;

        StepClassSet scSet = chord.getStepClassSet();
        int iChordQuality = scSet.getChordQuality();
        if (iChordQuality == 15 ||
            iChordQuality == 39 ||
            iChordQuality == 21 ||
            iChordQuality == 5) 
        {
            return 9;
        } else if (iChordQuality == 22 ||
            iChordQuality == 171) 
        {
            return 8;
        }
        return -1;
    } // getInflectionRingStatus() 
    
    // returns the chord selected by the chord number slider
    Chord getCurrentChord()
    {
        // The slider is 1-based and chord indexes are 0-based, so slider value 1 selects chord 0.
        int iCurrentChordIndex = jSliderChordNumber.getValue() - 1;
        return m_sequence.getChord(iCurrentChordIndex);
    }

    /**
     * Inserts a label cell and draws the chord name onto the current background image. Nothing is
     * drawn when there is no graph, background image or sequence.
     */
    void drawFPSChordName(int iCurrentChordIndex)
    {
        if (m_jgFilteredPointSymmetry == null)
            return;
        ImageIcon icBackground = m_jgFilteredPointSymmetry.getBackgroundImage();
        if (icBackground != null)
        {
            // Relies on the background being a BufferedImage, which is what clearFPSBackground
            // installs.
            BufferedImage bi = (BufferedImage) icBackground.getImage();
            Graphics g = bi.getGraphics();
            Graphics2D g2 = (Graphics2D) g;
            if (g != null) 
            {
                if (m_sequence == null)
                    return;

                // x is half the scroll pane width but no less than 500. A width of 800 gives 500,
                // and a width of 1200 gives 600.
                int iX = (jScrollPanejGraph.getWidth() / 2) < 500 ? 500 : jScrollPanejGraph.getWidth() / 2;
                int iY = 30; // very top
                m_gcFPSChordLabel = createDiatonicLatticeChordLabelGraphCell(0, iCurrentChordIndex);
                Rectangle2D rectChordLabel = GraphConstants.getBounds(m_gcFPSChordLabel.getAttributes());
                // The label cell ends 7 px to the left of x and sits above the text baseline at y
                // = 30.
                rectChordLabel.setRect(iX - rectChordLabel.getWidth() - 7, iY - rectChordLabel.getHeight(), rectChordLabel.getWidth(), rectChordLabel.getHeight());
                GraphConstants.setBounds(m_gcFPSChordLabel.getAttributes(), rectChordLabel);
                m_jgFilteredPointSymmetry.getGraphLayoutCache().insert(m_gcFPSChordLabel);

                // draw name of chord 
                Chord chord = m_sequence.getChord(iCurrentChordIndex);
                String sKey = chord.getKey().getTonicNote().getCorrectlySpelledPitchClassName();
                String sChordName = sKey + ": " + chord.getChordInfo();
                sChordName = Note.convertToProperSharpOrFlatSymbols(sChordName);

                g.setFont(new java.awt.Font("TimesRoman", Font.PLAIN, 14));
                g.setColor(Color.black);
                g.drawString(sChordName, iX, iY);
                g.dispose();
                m_jgFilteredPointSymmetry.setBackgroundImage(new ImageIcon(bi));
            } else 
            {
                System.out.println("G is NULL");
            }
        }// if icBackground
    } // drawFPSChordName()   
    
    void drawFPSRingsBeamlines()
    {
        m_htFPSRings.get(CHORD_RING_KEY).drawBeamLines();
    } // drawFPSRingsBeamlines()
    
    void setFPSRingsVerticesUserObjects(Chord chord)
    {
        Enumeration<Integer> enumKeys = m_htFPSRings.keys();
        while (enumKeys.hasMoreElements()) 
        {
            // The == tests below compare Integer references. They hold only because the table is
            // filled with these same static constants.
            Integer key = enumKeys.nextElement();
            JGraphFPSRing jgFPSRing = m_htFPSRings.get(key);
            // check if we should skip the ring for this chord type 
            if (chord != null && 
                    ((key == NINTH_CHORD_RING_KEY && 
                        ! chord.getStepClassSet().isNinthChord()) ||
                    (key == INFLECTION_RING_KEY && 
                        getInflectionRingStatus(chord) == -1))) 
            {
                continue; // skip this ring since it doesn't apply to the given chord
            }
            
            Vector<DefaultGraphCell> vVertices = jgFPSRing.m_vVertices;
            for (int j = 0; j < vVertices.size(); ++j)
            {
                String sVertexLabel = "";
                if (jToggleButtonShowNoteNames.isSelected()) {
                    // Needs a label vector for this key with at least as many entries as the ring
                    // has vertices. The getRotationOf... methods store those vectors.
                    sVertexLabel = m_htFPSVertexLabels.get(key).get(j);
                } else {
                    // Without note names, each vertex shows its own index.
                    sVertexLabel = j + ""; // can be 0-11 for chromatic ring
                }
                vVertices.get(j).setUserObject(sVertexLabel);
            }
        }
    } // setFPSRingsVerticesUserObjects()

    void clearFPSBackground()
    {
        if (m_jgFilteredPointSymmetry == null)
            return;

        // drawFPSChordName inserts a new label cell on every call, so the old one is removed first
        // to keep only one.
        if (m_gcFPSChordLabel != null) 
        {
            // remove existing label
            Object[] rgoTmp = { m_gcFPSChordLabel };
            m_jgFilteredPointSymmetry.getGraphLayoutCache().remove(rgoTmp);
        }

        // replace the existing background image with a blank one
        ImageIcon icBackground = m_jgFilteredPointSymmetry.getBackgroundImage();
        // Without an existing background, none is created here, and drawFPSChordName then draws
        // nothing.
        if (icBackground != null)    
        {
            BufferedImage bi = (BufferedImage) icBackground.getImage();
            // new blank image of the scroll pane's size
            BufferedImage bi1 = new BufferedImage(jScrollPanejGraph.getSize().width, jScrollPanejGraph.getSize().height, BufferedImage.TYPE_INT_ARGB);
            m_jgFilteredPointSymmetry.setBackgroundImage(new ImageIcon(bi1));		
        }
    } // clearFPSBackground
    
    // Create all FPS rings based on current frame size (width and height), or redraw
    // the existing rings if they have already been placed
    void initializeFPSRing()
    {
        // hide both scroll bars while the symmetry view is shown
        if (getCurrentView() == 4)
        {
            jScrollPanejGraph.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
            jScrollPanejGraph.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
        }
        
        // Once the rings exist, later calls only clear and redraw them. Origin and radii stay as
        // first computed.
        if (hasMinimumFPSRings()) 
        {
            clearFPSBackground();
            drawFPSRings();
            return;
        }
        
        // rings not created yet, so create them
        Rectangle rectSize = this.jScrollPanejGraph.getBounds();
        Dimension dimJGraph = new Dimension();
        // The origin is at a quarter of the width and half the height, but at least (240, 200). At
        // x = 240, the 210-radius outer ring keeps a 30 px left margin.
        Point ptFPSOrigin = new Point((int)(rectSize.getWidth() / 4 < 240 ? 240 : rectSize.getWidth() / 4), 
                                      (int)(rectSize.getHeight() / 2 < 200 ? 200 : rectSize.getHeight() / 2));
        dimJGraph.setSize(rectSize.getWidth(), rectSize.getHeight());

        // create outer FPS ring with 12 vertices : Chromatic ring
        JGraphFPSRing fpsChromaticRing = new JGraphFPSRing(m_jgFilteredPointSymmetry, ptFPSOrigin, 210, null, null);
        // The inflection ring's vertex count is not set here because it is 8 or 9 depending on the
        // chord.
        fpsChromaticRing.setNumberOfVertices(12);

        // create inflection ring 
        JGraphFPSRing fpsInflectionRing = new JGraphFPSRing(m_jgFilteredPointSymmetry, ptFPSOrigin, 175, null, null);

        // create diatonic ring with outer chromatic ring as outer ring
        JGraphFPSRing fpsDiatonicRing = new JGraphFPSRing(m_jgFilteredPointSymmetry, ptFPSOrigin, 140, null, null);
        fpsDiatonicRing.setNumberOfVertices(7);

        // create ninth chord ring
        JGraphFPSRing fpsNinthChordRing = new JGraphFPSRing(m_jgFilteredPointSymmetry, ptFPSOrigin, 105, null, null);
        fpsNinthChordRing.setNumberOfVertices(8);

        // create tertian chord ring
        JGraphFPSRing fpsChordRing = new JGraphFPSRing(m_jgFilteredPointSymmetry, ptFPSOrigin, 70, null, null);
        // Outer-ring links run chord → diatonic → chromatic. The ninth chord and inflection rings
        // have none.
        fpsChordRing.setOuterRing(fpsDiatonicRing);
        fpsDiatonicRing.setOuterRing(fpsChromaticRing);

        // store references to all the rings
         m_htFPSRings.put(CHORD_RING_KEY, fpsChordRing);
         m_htFPSRings.put(NINTH_CHORD_RING_KEY, fpsNinthChordRing);
         m_htFPSRings.put(DIATONIC_RING_KEY, fpsDiatonicRing);
         m_htFPSRings.put(INFLECTION_RING_KEY, fpsInflectionRing);
         m_htFPSRings.put(CHROMATIC_RING_KEY, fpsChromaticRing);

         // draw the rings
        drawFPSRings();

    }
    
    // Initializes the diatonic and chromatic ring vertex labels and returns
    // the rotation of the diatonic ring for the given chord.
    double getRotationOfDiatonicRing(int iChordNo)
    {
        // With no sequence, there is no rotation and the labels are left unchanged.
        if (m_sequence == null)
            return 0;

        Chord chord = m_sequence.getChord(iChordNo);
        chord.getRoot();
        Key key = chord.getTonicization().getKey();
        double dRotation = 0;


        // adjust the key's tonal center according to the FPS rotation mode
        int iFPSRotationMode = key.getFPSRotationMode(chord);
        boolean bFirstPass = true; // first transformation switches between major and minor
        int iWhileLoopCount = 0; // limits the number of key adjustments
        StepClassSet scSet = chord.getStepClassSet();
        // These qualities are the ones getInflectionRingStatus gives a ring to. They take a
        // temporary key on scale degree 0 or 1 instead of the rotation-mode loop, so the two lists
        // must stay in step.
        if (scSet.getChordQuality() == 39) 
        {
            // create new temporary Key on scale degree 0
            key = new Key(key.getScaleDegree(0));
        } 
        else if (scSet.getChordQuality() == 21
                || scSet.getChordQuality() == 5) 
        {
            // create new temporary Key on scale degree 1
            key = new Key(key.getScaleDegree(1));
        } 
        else if (scSet.getChordQuality() == 15
                || scSet.getChordQuality() == 22) 
        {
            // create new temporary Key on scale degree 0
            key = new Key(key.getScaleDegree(0));
        } 
        else if (scSet.getChordQuality() == 171) 
        {
            // create new temporary Key on scale degree 0
            key = new Key(key.getScaleDegree(0));
            Note noteSol = key.getScaleDegree(1);
            noteSol.getPitchClassNumber();
            dRotation += 0.3;
        }
        else 
        {
            // At most 13 key adjustments. The key from the last pass is used whether or not the
            // mode has reached 0.
            while (iFPSRotationMode != 0 && iWhileLoopCount < 13) 
            {
                if (iFPSRotationMode == 2) 
                {
                    // lower the notes with accidental 1 in this key
                    Vector vNotes = chord.getNotes();
                    for (int i = 0; i < chord.length(); ++i) 
                    {
                        Note note = (Note) vNotes.get(i);
                        if (key.getAccidentalOfNote(note) == 1) {
                            TonicReference tr = new TonicReference(note.getTonicReference());
                            // The lowered pitch number is narrowed to a byte.
                            ScalaNumber pitchNo = new ScalaNumber((byte)(note.getPitchNumber() - 1)); // lower pitch number by one
                            Vector vNoteProperties = new Vector<Object>();
                            vNoteProperties.add(tr);
                            vNoteProperties.add(pitchNo);
                            note = new Note(note.getAttackTime(), note.getReleaseTime(), vNoteProperties);

                            // add to a cloned vector of notes
                            Vector vNotesForNewChord = new Vector<Note>();
                            for (int j = 0; j < vNotes.size(); ++j) 
                            {
                                if (j == i)
                                    vNotesForNewChord.add(note);
                                else
                                    vNotesForNewChord.add(new Note((Note) vNotes.get(j)));
                            }

                            // create new temporary Chord with the replaced pitches
                            chord = new Chord(chord.getStartTime(), chord.getEndTime(), vNotesForNewChord, key);
                        }
                    }
                }
                else if (iFPSRotationMode == 1) 
                {
                    // Rotation mode 1 first moves a minor key to its parallel major, then raises
                    // the key signature by one on each later pass.
                    if (key.isMinor() && bFirstPass) 
                    {
                        // use the parallel major
                        bFirstPass = false;
                        key = new Key(key.getTonicNote(), true, key.getStartTime(), key.getEndTime());
                    } 
                    else 
                    {
                        // sharpen all scale degrees
                        key = new Key(key.getKeySignature() + 1, key.isMajor(), key.getStartTime(), key.getEndTime());
                    }
                }
                else if (iFPSRotationMode == -1) 
                {
                    if (key.isMajor() && bFirstPass) 
                    {
                        // use the parallel minor
                        key = new Key(key.getTonicNote(), false, key.getStartTime(), key.getEndTime());
                    } 
                    else 
                    {
                        // flatten all scale degrees
                        key = new Key(key.getKeySignature() - 1, key.isMajor(), key.getStartTime(), key.getEndTime());
                    }	
                }
                iFPSRotationMode = key.getFPSRotationMode(chord);
                if (++iWhileLoopCount == 13) 
                {
                    // fall back to the chord's own key
                    iFPSRotationMode = chord.getKey().getFPSRotationMode(chord);
                }
            } // end while (iFPSRotationMode != 0)
        }
        
        // create diatonic ring vertex labels
        Vector<String> vDiatonicRingVertexLabels = new Vector<String>();
        for (int i = 0; i < 7; ++i) 
        {
            // Vertex 0 is 'C' and the labels run C D E F G A B.
            int iStepNameNo = (i + 2) % 7;
            char cStepName = (char)('A' + iStepNameNo);
            String sLabel = "" + cStepName;
            vDiatonicRingVertexLabels.add(sLabel);
        }
        m_htFPSVertexLabels.put(DIATONIC_RING_KEY, vDiatonicRingVertexLabels);

        // create chromatic ring vertex labels
        Vector<String> vChromaticRingVertexLabels = new Vector<String>();
        // Vertex i is labelled with pitch class i, spelled against the adjusted key's tonic
        // reference.
        for (int i = 0; i < 12; ++i) 
        {
            Vector vNoteProperties = new Vector<Object>();
            vNoteProperties.add(key.getTonicReference());
            vNoteProperties.add(PitchClass.getPC(i));
            Note note = new Note(vNoteProperties);
            String sLabel = note.getCorrectlySpelledPitchClassName();
            vChromaticRingVertexLabels.add(sLabel);
        }
        m_htFPSVertexLabels.put(CHROMATIC_RING_KEY, vChromaticRingVertexLabels);

        // calculate the diatonic rotation
        int iPitchClass = key.getTonicNote().getPCNumber();
        int iStepClass = key.getTonicNote().getStepClassNumber();
        if (key.isMajor())
            dRotation += (double)(7 * (iPitchClass - 1) - 12 * (iStepClass - 1)) / 12.0 + 0.001;
        else
            dRotation += (double)(7 * (iPitchClass + 2) - 12 * (iStepClass + 1)) / 12.0 + 0.001;

        return dRotation;
    } // getRotationOfDiatonicRing()    
    
    // Initializes the inflection ring vertex labels and returns the remaining
    // fractional rotation of the inflection ring, or Double.MAX_VALUE when the
    // chord has no inflection ring.
    double getRotationOfInflectionRing(int iChordNo)
    { 
        // Double.MAX_VALUE marks "no inflection ring", both here and when the chord's quality has
        // none.
        if (m_sequence == null)
            return Double.MAX_VALUE;

        Chord chord = m_sequence.getChord(iChordNo);

        int nIRVertices = getInflectionRingStatus(chord);
        if (nIRVertices != 8 && nIRVertices != 9)
            return Double.MAX_VALUE;
        
        Key key = chord.getTonicization().getKey();
        double dRotation = 0;

        Vector<String> vInflectionRingVertexLabels = new Vector<String>();
        // setSize fills the vector with nulls so set() can write any index. The offsets below,
        // taken modulo the ring size, reach every index exactly once.
        vInflectionRingVertexLabels.setSize(nIRVertices);

        StepClassSet scSet = chord.getStepClassSet();
        
        // use the key for the chromatic chord
        key = key.getKeyForChromaticChord(chord);
        Note noteTi;
        // Quality 171 takes Ti from scale degree 1 and every other inflection chord takes it from
        // degree 5, both in the key from getKeyForChromaticChord.
        if (scSet.getChordQuality() == 171) 
            noteTi = key.getScaleDegree(1);
        else    
            noteTi = key.getScaleDegree(5);
        byte bTiPitchClassNo = noteTi.getPitchClassNumber();
        // Ti's pitch class scaled to ring vertices. For example, pitch class 11 on a 9-vertex ring
        // gives 99 / 12 = 8.25, plus 0.0001 = 8.2501. It rounds to vertex 8 and leaves 0.2501 as
        // the rotation. Since the pitch class is at most 11, the index is at most 7 on 8 vertices
        // (7.33) and at most 8 on 9 vertices (8.25), so it never runs past the last vertex.
        dRotation = (double)((bTiPitchClassNo*nIRVertices) / 12.0) + 0.0001;
        
        // round to the nearest vertex and keep the remainder as the rotation
        int iVertexLabelIndex = Math.round((float)dRotation);
        // After rounding, the returned rotation is always within half a vertex of zero.
        dRotation -= iVertexLabelIndex;
        
        if (nIRVertices == 8)
        {
            if (scSet.getChordQuality() == 171) 
            {
                // Offsets from Ti are 0,1,3,4,6,7,9,10, alternating half and whole steps
                // (octatonic).
                vInflectionRingVertexLabels.set(iVertexLabelIndex, PitchClass.getCorrectlySpelledPCName(key, bTiPitchClassNo));
                vInflectionRingVertexLabels.set((iVertexLabelIndex+1)%8, PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo+1)%12));
                vInflectionRingVertexLabels.set((iVertexLabelIndex+2)%8, PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo+3)%12));
                vInflectionRingVertexLabels.set((iVertexLabelIndex+3)%8, PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo+4)%12));
                vInflectionRingVertexLabels.set((iVertexLabelIndex+4)%8, PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo+6)%12));
                vInflectionRingVertexLabels.set((iVertexLabelIndex+5)%8, PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo+7)%12));
                vInflectionRingVertexLabels.set((iVertexLabelIndex+6)%8, PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo+9)%12));
                vInflectionRingVertexLabels.set((iVertexLabelIndex+7)%8, PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo+10)%12));
            } 
            else 
            {
                // Offsets from Ti are 0,2,3,5,6,8,9,11, alternating whole and half steps
                // (octatonic).
                vInflectionRingVertexLabels.set(iVertexLabelIndex, PitchClass.getCorrectlySpelledPCName(key, bTiPitchClassNo));
                vInflectionRingVertexLabels.set((iVertexLabelIndex+1)%8, PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo+2)%12));
                vInflectionRingVertexLabels.set((iVertexLabelIndex+2)%8, PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo+3)%12));
                vInflectionRingVertexLabels.set((iVertexLabelIndex+3)%8, PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo+5)%12));
                vInflectionRingVertexLabels.set((iVertexLabelIndex+4)%8, PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo+6)%12));
                vInflectionRingVertexLabels.set((iVertexLabelIndex+5)%8, PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo+8)%12));
                vInflectionRingVertexLabels.set((iVertexLabelIndex+6)%8, PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo+9)%12));
                vInflectionRingVertexLabels.set((iVertexLabelIndex+7)%8, PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo+11)%12));
            }
        }
        else if (nIRVertices == 9)
        {
            // Offsets from Ti are 0,1,2,4,5,6,8,9,10, a repeating 1,1,2 pattern over nine
            // vertices.
            vInflectionRingVertexLabels.set(iVertexLabelIndex, PitchClass.getCorrectlySpelledPCName(key, bTiPitchClassNo));
            vInflectionRingVertexLabels.set((iVertexLabelIndex+1)%9, PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo+1)%12));
            vInflectionRingVertexLabels.set((iVertexLabelIndex+2)%9, PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo+2)%12));
            vInflectionRingVertexLabels.set((iVertexLabelIndex+3)%9, PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo+4)%12));
            vInflectionRingVertexLabels.set((iVertexLabelIndex+4)%9, PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo+5)%12));
            vInflectionRingVertexLabels.set((iVertexLabelIndex+5)%9, PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo+6)%12));
            vInflectionRingVertexLabels.set((iVertexLabelIndex+6)%9, PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo+8)%12));
            vInflectionRingVertexLabels.set((iVertexLabelIndex+7)%9, PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo+9)%12));
            vInflectionRingVertexLabels.set((iVertexLabelIndex+8)%9, PitchClass.getCorrectlySpelledPCName(key, (bTiPitchClassNo+10)%12));
        }

        // store the inflection ring vertex labels
        m_htFPSVertexLabels.put(INFLECTION_RING_KEY, vInflectionRingVertexLabels);

        noteTi.getStepClassNumber();

        return dRotation;
    } // getRotationOfInflectionRing()    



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


	// adds the chart mouse listener only if no chart mouse listener is registered yet
	void addChartMouseListenerToChartPanel() {
		ChartMouseListener[]
				rgmlMouseListeners =
				(ChartMouseListener[]) m_chartPanel
						.getListeners(ChartMouseListener.class);
		// getListeners already returns only ChartMouseListeners, so any registered listener ends
		// the call here. Repeated calls never stack listeners, which would otherwise handle each
		// click twice and toggle a selection on and then off again.
		for (int i = 0; i < rgmlMouseListeners.length; i++) {
			if (rgmlMouseListeners[i] instanceof ChartMouseListener) {
				return;
			}
		}
		m_chartPanel.addChartMouseListener(new ChartMouseListener() {
			public void chartMouseClicked(ChartMouseEvent event) {
				ChartEntity chartEntity = event.getEntity();
				MouseEvent mouseEvent = event.getTrigger();
				int iCurrentView = getCurrentView();
				// A click on empty chart space (no entity, or the plot's or an axis's rather than a
				// bar's) clears the current view's selection unless Ctrl or Shift is held.
				if (!(chartEntity instanceof XYItemEntity)) {
					if (!mouseEvent.isControlDown()
						&& !mouseEvent
							.isShiftDown()) {
						if (iCurrentView == 0) {
							m_vSelectedPTGNoteBars.clear();
						} else if (iCurrentView == 1) {
							m_vSelectedPCTGNoteBars.clear();
						}
						m_chartPanel.repaint();
					}
					return;
				}
				NoteBarInfo
						noteBarInfo =
						null;
				if (iCurrentView == 0) {
					noteBarInfo =
							m_pitchTimeGraphDataset
									.getNoteBarInfoFromChartEntity(chartEntity);
				} else if (iCurrentView == 1) {
					noteBarInfo =
							m_pitchClassTimeGraphDataset
									.getNoteBarInfoFromChartEntity(chartEntity);
				}
				noteBarInfo
						.getNote();

				// left mouse
				if ((mouseEvent.getModifiers() & InputEvent.BUTTON1_MASK) !=
					InputEvent.BUTTON1_MASK) {
					return;
				}

				if (mouseEvent.getClickCount() == 1) {
					Vector<NoteBarInfo>
							vSelectedNoteBars =
							null;
					if (iCurrentView == 0) {
						vSelectedNoteBars =
								m_vSelectedPTGNoteBars;
					} else if (iCurrentView == 1) {
						vSelectedNoteBars =
								m_vSelectedPCTGNoteBars;
					} else {
						return;
					}
					// should always use the same instances in the selected vector
					if (!mouseEvent.isControlDown()
						&& !mouseEvent
							.isShiftDown()) {
						vSelectedNoteBars.clear();
						vSelectedNoteBars.add(noteBarInfo);
					} else {
						// if already selected, then deselect, else select
						if (vSelectedNoteBars.contains(noteBarInfo)) {
							vSelectedNoteBars.remove(noteBarInfo);
						} else {
							vSelectedNoteBars.add(noteBarInfo);
						}
					}

					// Repaint so the chart shows the new selection.
					m_chartPanel.repaint();
				} else if (mouseEvent.getClickCount()
							== 2) {
				}
			}

			public void chartMouseMoved(ChartMouseEvent event) {
			}
		});
	}

	/**
	 * Returns null when no sequence is loaded.
	 */
	private org.jfree.data.xy.IntervalXYDataset createPitchTimeGraphDataset() {
		if (m_sequence == null) {
			return null;
		}
		m_pitchTimeGraphDataset = new PitchTimeGraphDatasetGenerator(m_sequence);
		return m_pitchTimeGraphDataset.getDataset();
	}

	private org.jfree.data.xy.IntervalXYDataset createPitchClassTimeGraphDataset() {
		if (m_sequence == null) {
			return null;
		}
		m_pitchClassTimeGraphDataset =
				new PitchClassTimeGraphDatasetGenerator(m_sequence);
		return m_pitchClassTimeGraphDataset.getDataset();
	}

	private void initializeFilteredPointSymmetryJGraph() {
		JGraphFPSRing.setScrollPaneFromFrame(jScrollPanejGraph);
		// The graph is created once and reused, but the ring is set up again on every call.
		if (m_jgFilteredPointSymmetry == null) {
			GraphModel
					model =
					new DefaultGraphModel();
			GraphLayoutCache
					view =
					new GraphLayoutCache(model,
										 new DefaultCellViewFactory());
			m_jgFilteredPointSymmetry = new JGraph(model, view);
		}
		initializeFPSRing();
	}

	/**
	 * Every call builds a new model, so cells and selections from earlier calls are dropped.
	 */
	private void initializeDiatonicLatticeJGraph() {
		GraphModel
				model =
				new DefaultGraphModel();
		GraphLayoutCache
				view =
				new GraphLayoutCache(model,
									 new DefaultCellViewFactory());
		m_jgDiatonicLattice = new JGraph(model, view);

		m_jgDiatonicLattice
				.getSelectionModel()
				.addGraphSelectionListener(new GraphSelectionListener() {

					// Changed cells are reset before the current selection is marked, so a cell
					// that is still selected ends with the selected border. All views are then
					// refreshed so the border changes are drawn.
					public void valueChanged(GraphSelectionEvent e) {
						// reset the borders of the changed cells, then
						// mark the currently selected cells
						Object[] rgObj = e.getCells();
						setDiatonicLatticeGraphCellsUnselected(rgObj);
						Object[]
								rgSelectedObject =
								m_jgDiatonicLattice.getSelectionCells();
						setDiatonicLatticeGraphCellsSelected(rgSelectedObject);
						CellView[]
								rgcellView =
								m_jgDiatonicLattice
										.getGraphLayoutCache()
										.getCellViews();
						m_jgDiatonicLattice
								.getGraphLayoutCache()
								.cellViewsChanged(rgcellView);
						m_jgDiatonicLattice
								.getGraphLayoutCache()
								.refresh(rgcellView,
										 true);
					}
				});

		initializeDiatonicLatticeVectors();
		// Cells, toolbar boxes and drawing need a loaded sequence, so without one only the empty
		// vectors are set up.
		if (m_sequence != null) {
			createDiatonicLatticeGraphCellsForAllLayers();
			addDiatonicLatticeShowHideLayersToolbarButtons();
			redrawDiatonicLatticeJGraph();
		}
	}

	void addDiatonicLatticeShowHideLayersToolbarButtons() {
		if (m_sequence == null) {
			return;
		}
		int nLayers = m_sequence.getConcatenation().getNumberOfLayers();
		// Starts at 1, so the first layer gets no checkbox. The flags vector needs an entry for
		// every layer.
		for (int i = 1; i < nLayers; i++) {
			JCheckBox jCheckBoxShowHideLayer = new JCheckBox();
			if (m_vDiatonicLatticeShowHideLayers.get(i)) {
				jCheckBoxShowHideLayer.setSelected(true);
			}
			jCheckBoxShowHideLayer.setVisible(true);
			// The handler parses this text back into a layer number, so it must stay a plain
			// 1-based number.
			jCheckBoxShowHideLayer.setText((i + 1) + "");
			jCheckBoxShowHideLayer.setToolTipText("Show/Hide Layer " + (i + 1));
			jCheckBoxShowHideLayer
					.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
			jCheckBoxShowHideLayer.setEnabled(true);
			jCheckBoxShowHideLayer.setFocusable(true);
			jCheckBoxShowHideLayer
					.setHorizontalTextPosition(SwingConstants.RIGHT);
			jCheckBoxShowHideLayer.setMargin(new Insets(5, 2, 5, 2));
			jCheckBoxShowHideLayer.setOpaque(false);
			jCheckBoxShowHideLayer
					.setVerticalTextPosition(SwingConstants.BOTTOM);
			jCheckBoxShowHideLayer.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent evt) {
					jCheckBoxShowHideLayerActionPerformed(evt);
				}
			});
			jToolBarShowHideLayers.add(jCheckBoxShowHideLayer);
		}
	}

	void jCheckBoxShowHideLayerActionPerformed(java.awt.event.ActionEvent evt) {
		JCheckBox jCheckBoxShowHideLayer = (JCheckBox) evt.getSource();
		// A box labelled "3" updates flag index 2.
		int iLayerNo = Integer.parseInt(jCheckBoxShowHideLayer.getText());
		m_vDiatonicLatticeShowHideLayers.setElementAt(new Boolean(jCheckBoxShowHideLayer
																		  .isSelected()), iLayerNo - 1);
		// The cells are rebuilt from the flags before redrawing, and the change is marked as
		// needing saving.
		createDiatonicLatticeGraphCellsForAllLayers();
		redrawDiatonicLatticeJGraph();
		setNeedsSaving(true);
	}

	// maps previously selected cells to the current cell instances and selects them
	void restoreDiatonicLatticeChordGraphCellSelection(
			Vector vSelectedChords) {
		Vector vTmpSelectedChords = new Vector<Object>();
		for (int i = 0; i < vSelectedChords.size(); i++) {
			Object obj = vSelectedChords.get(i);
			if (obj instanceof DiatonicLatticeChordGraphCell) {
				DiatonicLatticeChordGraphCell
						tmpDLChordGraphCell =
						(DiatonicLatticeChordGraphCell) obj;
				int iLayerNo = tmpDLChordGraphCell.getLayerNo();
				int iOriginalChordNo = tmpDLChordGraphCell.getOriginalChordNo();
				DiatonicLatticeChordGraphCell
						currentDLChordGraphCell =
						getDiatonicLatticeChordGraphCellInLayer(iLayerNo,
																iOriginalChordNo);
				vTmpSelectedChords.add(currentDLChordGraphCell);
			} else {
				DefaultGraphCell
						dgc =
						(DefaultGraphCell) obj;
				String sLayerNo = (String) dgc.getUserObject();
				vTmpSelectedChords
						.add(m_vDiatonicLatticeLayerGraphCells
									 .get(Integer.parseInt(sLayerNo) -
										  1).get(1));
			}
		}
		vSelectedChords.clear();
		vSelectedChords.addAll(vTmpSelectedChords);
		m_jgDiatonicLattice
				.addSelectionCells(vSelectedChords.toArray());
		CellView[]
				rgcellView =
				m_jgDiatonicLattice
						.getGraphLayoutCache()
						.getCellViews();
		m_jgDiatonicLattice
				.getGraphLayoutCache()
				.cellViewsChanged(rgcellView);
		m_jgDiatonicLattice
				.getGraphLayoutCache()
				.refresh(rgcellView,
						 true);
	}

	void setDiatonicLatticeGraphCellsSelected(Object[] rgObj) {
		for (int i = 0; i < rgObj.length; i++) {
			// a selected chord gets the selected border, and if all chords of
			// its layer are selected the layer label is selected too;
			// a selected layer label selects all chords of its layer

			if (rgObj[i] instanceof DiatonicLatticeChordGraphCell) {
				GraphConstants
						.setBorder(((DefaultGraphCell)
								rgObj[i]).getAttributes(),
								   SELECTED_CHORD_BORDER);
				// A chord's layer number is used directly as a 0-based index. A label's text is
				// 1-based, which is why one is subtracted below.
				int iLayerNo = ((DiatonicLatticeChordGraphCell)
						rgObj[i]).getLayerNo();
				DiatonicLatticeLayerGraphCell
						lgcLayerOutline =
						(DiatonicLatticeLayerGraphCell)
								m_vDiatonicLatticeLayerGraphCells.get(
										iLayerNo).get(0);
				Vector<DiatonicLatticeChordGraphCell>
						vChordGraphCell =
						lgcLayerOutline.getDiatonicLatticeChordGraphCells();
				DefaultGraphCell
						gcLayerLabel =
						m_vDiatonicLatticeLayerGraphCells
								.get(iLayerNo).get(1);
				// check whether layerlabel in selected set if it is, all is ok
				// else if we now have the whole layer, add the layerlabel to
				// selected set
				Object[]
						rgSelectedObject =
						m_jgDiatonicLattice.getSelectionCells();
				Vector vSelectedObject =
						new Vector(Arrays
										   .asList(rgSelectedObject));
				boolean
						bLayerSelected =
						vSelectedObject.containsAll(vChordGraphCell);
				if (bLayerSelected) {
					boolean
							bLayerLabelSelected =
							vSelectedObject
									.contains(gcLayerLabel);
					if (!bLayerLabelSelected) {
						m_jgDiatonicLattice
								.addSelectionCell(gcLayerLabel);
					}
				}
				// Only the last chord in the change set moves the slider.
				if (i == (rgObj.length - 1)) {
					int iChordIndex = ((DiatonicLatticeChordGraphCell)
							rgObj[i]).getOriginalChordNo();
					updateChordSelectionSlider(iChordIndex);
				}
			} else if (rgObj[i] instanceof DiatonicLatticeLayerLineEdge) {
			} else {
				// Anything that is neither a chord nor an edge is treated as a layer label, whose
				// text is its 1-based layer number.
				int iLayerNo = Integer.parseInt(rgObj[i].toString()) - 1;
				Vector<DefaultGraphCell>
						vLayerOutlines =
						m_vDiatonicLatticeLayerGraphCells
								.get(iLayerNo);
				DiatonicLatticeLayerGraphCell
						gcLayerOutline =
						(DiatonicLatticeLayerGraphCell)
								vLayerOutlines.get(0);
				GraphConstants.setBorder(gcLayerOutline.getAttributes(),
										 SELECTED_CHORD_BORDER);
				Vector
						vChordGraphCells =
						gcLayerOutline
								.getDiatonicLatticeChordGraphCells();
				Vector
						vgcLayer =
						new Vector(
								vChordGraphCells);
				Object[]
						rgChordGraphCells =
						vgcLayer.toArray();
				// Selecting the chords fires another selection event, so the chord branch above
				// then runs for each of them.
				m_jgDiatonicLattice
						.addSelectionCells(rgChordGraphCells);
			}
		}
	}

	/**
	 * Moves the slider and spinner to a chord without running the slider's change listeners. They
	 * are detached and then reattached in their original order.
	 */
	void updateChordSelectionSlider(int iChordIndex) {
		// remove the change listeners so setting the value fires no change events
		ChangeListener[] rgChangeListeners = jSliderChordNumber.getChangeListeners();
		for (int j = 0; j < rgChangeListeners.length; j++) {
			jSliderChordNumber.removeChangeListener(rgChangeListeners[j]);
		}

		// The slider is 1-based and chord indexes are 0-based: chord index 4 sets value 5, and the
		// label gets 4 again. The value is read back because the slider's model clamps it to the
		// slider's range.
		jSliderChordNumber.setValue(new Integer(iChordIndex + 1));
		Integer intSliderValue = jSliderChordNumber.getValue();
		updateLabelChordTime(intSliderValue.intValue() - 1); // this kind of plays the function of stateChanged
		int iSliderValue = intSliderValue.intValue();
		jSpinnerChordNumber.setValue(iSliderValue);

		for (int j = 0; j < rgChangeListeners.length; j++) {
			jSliderChordNumber.addChangeListener(rgChangeListeners[j]);
		}
	}

	/*
	* Selects the chord graph cell in layer iLayerNo whose original chord number is iChordNo
	*/
	void setDiatonicLatticeChordGraphCellSelected(int iLayerNo,
												  int iChordNo) {
		Vector<DefaultGraphCell>
				vLayerOutlines =
				m_vDiatonicLatticeLayerGraphCells.get(iLayerNo);
		DiatonicLatticeLayerGraphCell
				gcLayerOutline =
				(DiatonicLatticeLayerGraphCell)
						vLayerOutlines.get(0);
		Vector<DiatonicLatticeChordGraphCell>
				vChordGraphCells =
				gcLayerOutline
						.getDiatonicLatticeChordGraphCells();
		if (vChordGraphCells.size() <= 0) {
			return;
		}
		DiatonicLatticeChordGraphCell
				gcChordGraphCell =
				null;
		int i = 0;
		do {
			gcChordGraphCell =
					(DiatonicLatticeChordGraphCell) vChordGraphCells.get(
							i);
			i++;
		}
		while ((gcChordGraphCell != null)
			   && gcChordGraphCell
				.getOriginalChordNo() !=
			   iChordNo
			   && i < vChordGraphCells.size());
		if ((gcChordGraphCell != null)
			&& gcChordGraphCell.getOriginalChordNo() ==
			   iChordNo) {
			m_jgDiatonicLattice
					.addSelectionCell(gcChordGraphCell);
		}
	}

	void setAllDiatonicLatticeGraphCellsUnselected() {
		// Works from a snapshot of the selection, so removing cells does not disturb the loop.
		Object[] rgoObj = m_jgDiatonicLattice.getSelectionCells();
		for (int i = 0; i < rgoObj.length; i++) {
			m_jgDiatonicLattice.removeSelectionCell(rgoObj[i]);
		}
	}

	void setDiatonicLatticeGraphCellsUnselected(Object[] rgObj) {
		for (int i = 0; i < rgObj.length; i++) {
			// reset the borders of changed chords and layer labels; an
			// unselected layer label unselects all chords of its layer,
			// and a layer label whose chords are not all selected is unselected

			if (rgObj[i] instanceof DiatonicLatticeChordGraphCell) {
				GraphConstants
						.setBorder(((DefaultGraphCell)
								rgObj[i]).getAttributes(),
								   DEFAULT_CHORD_BORDER);
			} else if (isDiatonicLatticeLayerLabel(rgObj[i])) {
				GraphConstants.setBorder(((DefaultGraphCell) rgObj[i])
												 .getAttributes(),
										 DEFAULT_LAYER_LABEL_BORDER);
				int iLayerNo = Integer.parseInt(rgObj[i].toString()) - 1;
				Vector<DefaultGraphCell>
						vLayerOutlines =
						m_vDiatonicLatticeLayerGraphCells
								.get(iLayerNo);
				DiatonicLatticeLayerGraphCell
						gcLayerOutline =
						(DiatonicLatticeLayerGraphCell)
								vLayerOutlines.get(0);
				GraphConstants.setBorder(gcLayerOutline.getAttributes(),
										 DEFAULT_CHORD_BORDER);
				boolean bFound = false;
				Object[]
						rgSelectedObject =
						m_jgDiatonicLattice.getSelectionCells();
				for (int j = 0; j < rgSelectedObject.length; j++) {
					if (rgSelectedObject[j].equals(rgObj[i])) {
						bFound = true;
						break;
					}
				}
				// The change set holds cells that were added as well as removed. A label that is
				// still selected was just added, so only a label missing from the selection clears
				// its layer's chords.
				if (!bFound && m_bWholeLayerUnselected) {
					// unselect the whole layer
					Vector<DiatonicLatticeChordGraphCell>
							vChordGraphCells =
							gcLayerOutline
									.getDiatonicLatticeChordGraphCells();
					for (int j = 0; j < vChordGraphCells.size(); j++) {
						DiatonicLatticeChordGraphCell
								gcChordGraphCell =
								(DiatonicLatticeChordGraphCell) vChordGraphCells
																		.get(j);
						m_jgDiatonicLattice
								.removeSelectionCell(gcChordGraphCell);
					}
				}
			}
		}

		for (int iLayerNo = 0; iLayerNo < m_vDiatonicLatticeLayerGraphCells
				.size(); iLayerNo++) {
			Vector<DefaultGraphCell>
					vLayerOutlines =
					m_vDiatonicLatticeLayerGraphCells
							.get(iLayerNo);
			DefaultGraphCell
					gcLayerLabel =
					(DefaultGraphCell)
							vLayerOutlines.get(1);
			boolean
					bLabelNewSelection =
					isLabelNewSelection(
							gcLayerLabel,
							rgObj);
			if (!bLabelNewSelection) {
				boolean
						bAllChordsInLayerSelected =
						areAllChordsInLayerSelected(
								iLayerNo);
				if (!bAllChordsInLayerSelected) {
					// Removing the label fires a nested selection event that comes back into this
					// method. The flag is lowered for that call so the label's removal does not
					// also strip the chords that are still selected, then it is raised again.
					m_bWholeLayerUnselected = false;
					m_jgDiatonicLattice
							.removeSelectionCell(gcLayerLabel);
					m_bWholeLayerUnselected = true;
				}
			}
		}
	}

	boolean isDiatonicLatticeLayerLabel(Object obj) {
		if (obj instanceof DefaultGraphCell) {
			for (int i = 0; i < m_vDiatonicLatticeLayerGraphCells.size(); i++) {
				// Index 1 of each layer entry is its label, and a label is recognised by equality
				// with it.
				if (obj.equals(m_vDiatonicLatticeLayerGraphCells.get(i)
									   .get(1))) {
					return true;
				}
			}
		}
		return false;
	}

	boolean isLabelNewSelection(DefaultGraphCell gcLayerLabel,
								Object[] rgChangeSetObject) {
		boolean bInChangeSet = false;
		for (int i = 0; i < rgChangeSetObject.length; i++) {
			if (gcLayerLabel.equals(rgChangeSetObject[i])) {
				bInChangeSet = true;
				break;
			}
		}
		boolean bInSelectionSet = false;
		Object[]
				rgSelectedObject =
				m_jgDiatonicLattice.getSelectionCells();
		for (int i = 0; i < rgSelectedObject.length; i++) {
			if (gcLayerLabel.equals(rgSelectedObject[i])) {
				bInSelectionSet = true;
				break;
			}
		}
		// This is true only when the label is both in the change set and currently selected, that
		// is, when it was just selected. In every other case it is false.
		if ((!bInChangeSet
			 && bInSelectionSet)
			|| (!bInSelectionSet)) {
			return false;
		}
		return true;
	}

	/**
	 * Index 0 of each entry in the layer is its chord cell. A layer with no chords counts as fully
	 * selected.
	 */
	boolean areAllChordsInLayerSelected(int iLayerNo) {
		Object[]
				rgSelectedObject =
				m_jgDiatonicLattice.getSelectionCells();
		boolean bAllChordsInLayerSelected;
		Vector<DiatonicLatticeChordGraphCell> vChordGraphCells =
				new Vector<DiatonicLatticeChordGraphCell>();
		Vector<Vector<DefaultGraphCell>>
				vLayer =
				m_vDiatonicLatticeGraphCellLayers
						.get(iLayerNo);
		// vector of cells in layer
		for (int i = 0; i < vLayer.size(); i++) {
			DiatonicLatticeChordGraphCell
					gcChord =
					(DiatonicLatticeChordGraphCell) vLayer.get(i)
							.get(0);
			vChordGraphCells.add(gcChord);
		}
		Vector vSelectedObject =
				new Vector(Arrays.asList(
						rgSelectedObject));
		bAllChordsInLayerSelected =
				vSelectedObject
						.containsAll(vChordGraphCells);
		return bAllChordsInLayerSelected;
	}

	
	void initializeDiatonicLatticeVectors()
	{
		// With no sequence, the vectors keep their old contents.
		if (m_sequence == null) return;
		
		Concatenation concatenation = m_sequence.getConcatenation();
		int nLayers = concatenation.getNumberOfLayers();
		
		m_vDiatonicLatticeGraphCellLayers.clear();
		m_vDiatonicLatticeLayerGraphCells.clear();
		m_vDiatonicLatticePFPs.clear();
		m_vDiatonicLatticeLines.clear();
		m_vDiatonicLatticeShowHideLayers.clear();
		m_vDiatonicLatticeLayerLines.clear();
		
		for (int i=0; i < nLayers; i++)
		{
			// Each layer starts empty and visible; the outline list is left empty and grows when a
			// layer's cells are built.
			m_vDiatonicLatticeGraphCellLayers.add(new Vector<Vector<DefaultGraphCell>>());
			m_vDiatonicLatticePFPs.add(new Vector());
			m_vDiatonicLatticeShowHideLayers.add(new Boolean(true));
		}
	}
	
	Vector<Vector<DefaultGraphCell>> getDiatonicLatticeGraphCellLayer(int iLayer)
	{
		// Prints an error and returns null for a bad index, so callers must check for null.
		if (iLayer < 0 || iLayer >= m_vDiatonicLatticeGraphCellLayers.size())
		{
			System.out.println("[Error] in getDiatonicLatticeGraphCellLayer: Layer " + iLayer
				+ " does not exist in m_vDiatonicLatticeGraphCellLayers");
			return null;
		}
		return (Vector<Vector<DefaultGraphCell>>)m_vDiatonicLatticeGraphCellLayers.get(iLayer);
	}
	
	Vector<DefaultGraphCell> getDiatonicLatticeChordInLayer(int iLayer, int iChordNo)
	{
		Vector<Vector<DefaultGraphCell>> vLayer = getDiatonicLatticeGraphCellLayer(iLayer);
		if (vLayer == null) return null;
		if (iChordNo < 0 || iChordNo >= vLayer.size())
		{
			System.out.println("[Error] in getDiatonicLatticeChordInLayer: Chord " + iChordNo
				+ " does not exist in m_vDiatonicLatticeGraphCellLayers" + "in layer " + iLayer);
			return null;
		}
		return (Vector<DefaultGraphCell>)vLayer.get(iChordNo);
	}
	
	void addDiatonicLatticeGraphCellLayer(Vector<Vector<DefaultGraphCell>> vLayer)
	{
		m_vDiatonicLatticeGraphCellLayers.add(vLayer);
		m_vDiatonicLatticePFPs.add(new Vector<Vector<DefaultGraphCell>>());
		m_vDiatonicLatticeShowHideLayers.add(new Boolean(true));
	}
	
	void insertDiatonicLatticeGraphCellLayer(int iLayerNo, Vector<Vector<DefaultGraphCell>> vLayer)
	{
		// Unlike set, iLayerNo may equal the size, which appends.
		if (iLayerNo < 0 || iLayerNo > m_vDiatonicLatticeGraphCellLayers.size())
		{
			System.out.println("[Error] in insertDiatonicLatticeGraphCellLayer: Layer " + iLayerNo
				+ " cannot be inserted in m_vDiatonicLatticeGraphCellLayers");
			return;
		}
		m_vDiatonicLatticeGraphCellLayers.insertElementAt(vLayer, iLayerNo);
		m_vDiatonicLatticePFPs.insertElementAt(new Vector<Vector<DefaultGraphCell>>(), iLayerNo);
		m_vDiatonicLatticeShowHideLayers.insertElementAt(new Boolean(true), iLayerNo);
	}
	
	void setDiatonicLatticeGraphCellLayer(int iLayerNo, Vector<Vector<DefaultGraphCell>> vLayer)
	{
		if (iLayerNo < 0 || iLayerNo >= m_vDiatonicLatticeGraphCellLayers.size())
		{
			System.out.println("[Error] in setDiatonicLatticeGraphCellLayer: Layer " + iLayerNo
				+ " cannot be set in m_vDiatonicLatticeGraphCellLayers");
			return;
		}
		// Replacing a layer also drops its PFPs and makes it visible again.
		m_vDiatonicLatticeGraphCellLayers.setElementAt(vLayer, iLayerNo);
		m_vDiatonicLatticePFPs.setElementAt(new Vector<Vector<DefaultGraphCell>>(), iLayerNo);
		m_vDiatonicLatticeShowHideLayers.setElementAt(new Boolean(true), iLayerNo);
	}
	
	/**
	 * Remove layer iLayerNo from the lattice, removing the primitive lines if they lie in that layer.
	 */
	void removeDiatonicLatticeGraphCellLayer(int iLayerNo) 
	{
		m_vDiatonicLatticeGraphCellLayers.removeElementAt(iLayerNo);
		m_vDiatonicLatticePFPs.removeElementAt(iLayerNo);
		// If the primitive line layer is the one being removed, all primitive lines must be deleted.
		int iLineLayerNo = getDiatonicLatticeLineLayerNumber();
		// Compares against the layer number stored in the note cell, which the removal above does
		// not change. Returns -1 when there are no lines, which never matches.
		if (iLineLayerNo == iLayerNo)
			removeDiatonicLatticeLines();
		m_vDiatonicLatticeShowHideLayers.removeElementAt(iLayerNo);
	}

	int getDiatonicLatticeLineLayerNumber() 
	{
		// Returns -1 when there are no lines.
		if (m_vDiatonicLatticeLines.size() <= 0) return -1;
		DefaultEdge edge = (DefaultEdge)m_vDiatonicLatticeLines.get(0);
		DefaultPort portSource = (DefaultPort)edge.getSource();
		DiatonicLatticeNoteGraphCell dlNoteGraphCell = (DiatonicLatticeNoteGraphCell)portSource.getParent();
		return dlNoteGraphCell.getLayerNo();
	}

	void removeDiatonicLatticeLines() 
	{
		m_jgDiatonicLattice.getGraphLayoutCache().remove(m_vDiatonicLatticeLines.toArray());
		m_vDiatonicLatticeLines.clear();
		// Keeps the toggle in step with the now empty line list.
		jToggleButtonShowLines.setSelected(false);	// deselect the show-lines button
	}

	/*
	 * Clears all the lattice's gui artifacts
	 *
	 */
	void clearDiatonicLattice()
	{
		m_vDiatonicLatticeGraphCellLayers.clear();
		m_vDiatonicLatticeLayerGraphCells.clear();	
		clearDiatonicLatticeGraphCells();
		m_vDiatonicLatticePFPs.clear();
		m_vDiatonicLatticeLines.clear();
		m_vDiatonicLatticeShowHideLayers.clear();
		m_vDiatonicLatticeLayerLines.clear();
		// Also clears the visibility list a second time and trims the toolbar.
		initializeShowHideLayers();
	}

	

	
	
	
	/*
	 * Clears the layer visibility list and removes the show/hide layer buttons added after the first one.
	 */
	void initializeShowHideLayers()
	{
		m_vDiatonicLatticeShowHideLayers.clear();

		// Remove any show/hide layers that were added, except for the first one
		Component[] components = jToolBarShowHideLayers.getComponents();
		int i = 0;
		// If no check box is labelled "1", i ends at the array length and nothing is removed;
		// components before it are always kept.
		for (; i < components.length; i++)
			if (components[i] instanceof JCheckBox)
				if (((JCheckBox)components[i]).getText().equals("1")) break;
		// Works on the snapshot taken above, so removing from the toolbar does not shift the
		// indexes.
		for (int j=i+1; j < components.length; j++)
		{
			jToolBarShowHideLayers.remove(components[j]);
		}
	}

	
	/*
	 * Removes the show/hide layer buttons added after the first one.
	 */
	void removeDiatonicLatticeShowHideLayerButtons()
	{
		// Remove any show/hide layers that were added, except for the first one
		Component[] components = jToolBarShowHideLayers.getComponents();
		int i = 0;
		for (; i < components.length; i++)
			if (components[i] instanceof JCheckBox)
				if (((JCheckBox)components[i]).getText().equals("1")) break;
		for (int j=i+1; j < components.length; j++)
		{
			jToolBarShowHideLayers.remove(components[j]);
		}
	}

	
	
	
	
	/*
	 * Records whether layer iLayer is shown.
	 */
	void showOrHideDiatonicLatticeLayer(int iLayer, boolean bShow)
	{
		if (iLayer < 0 || iLayer >= m_vDiatonicLatticeShowHideLayers.size())
		{
			System.out.println("[Error] in getDiatonicLatticeGraphCellLayer: Layer " + iLayer
				+ " does not exist in m_vDiatonicLatticeShowHideLayers");
			return;
		}
		
		// Only records the flag; nothing is redrawn here.
		m_vDiatonicLatticeShowHideLayers.setElementAt(new Boolean(bShow), iLayer);
	}
	
	
	DefaultGraphCell createDiatonicLatticeNoteGraphCell(int iLayerNo, int iChordNo, Note note)
	{
		String sNoteLabel = "";
		if (jToggleButtonShowNoteNames.isSelected())
			sNoteLabel = note.getCorrectlySpelledPitchClassName();
		else sNoteLabel = note.getPCNumber() + "";
		DiatonicLatticeNoteGraphCell gcNote = new DiatonicLatticeNoteGraphCell(sNoteLabel, note, iLayerNo);
		
		Rectangle rectBoundary = getDiatonicLatticeBoundsForNote(iLayerNo, iChordNo, note);
		int iXOffset = getDiatonicLatticeXOffsetForLayer(iLayerNo);
		// Bounds are computed within the layer, then shifted right by that layer's offset.
		rectBoundary.x += iXOffset;
		GraphConstants.setBounds(gcNote.getAttributes(),rectBoundary);
		GraphConstants.setGradientColor(gcNote.getAttributes(), 
			NoteBarRenderer.getColorForPitchClass(note.getPCNumber()).brighter());
		GraphConstants.setOpaque(gcNote.getAttributes(), true);

		// Notes cannot be moved or selected.
		GraphConstants.setMoveable(gcNote.getAttributes(), false);
		GraphConstants.setSelectable(gcNote.getAttributes(),false);
		
		// The note's text uses the default font made one point smaller.
		Font fontCurrent = GraphConstants.getFont(gcNote.getAttributes());
		GraphConstants.setFont(gcNote.getAttributes(), fontCurrent.deriveFont(fontCurrent.getSize2D() - 1f));
			
		DefaultPort portLeft = new DefaultPort(PORT_POSITION_LEFT);
		int iMiddle = 500;
		// Port offsets are relative to the cell in thousandths, so (0,500) is the middle of the
		// left edge and (1000,500) the middle of the right edge.
		GraphConstants.setOffset(portLeft.getAttributes(),new Point(0,iMiddle));
		DefaultPort portRight = new DefaultPort(PORT_POSITION_RIGHT);
		GraphConstants.setOffset(portRight.getAttributes(),new Point(1000,iMiddle));
		gcNote.add(portLeft);
		gcNote.add(portRight);

		return gcNote;			
	}
	
	DefaultGraphCell createDiatonicLatticeChordLabelGraphCell(int iLayerNo, int iChordNo)
	{
		int[] rgiOriginalChordNos = m_sequence.getConcatenation().getOriginalChordNumbers(iLayerNo);
		int iOriginalChordNo = rgiOriginalChordNos[iChordNo];
		// Labels are one-based: original chord 0 shows "1".
		DefaultGraphCell gcChordLabel = new DefaultGraphCell((iOriginalChordNo + 1) + "");
		Rectangle rectChordLabel = getDiatonicLatticeBoundsForChordLabel(iLayerNo, iChordNo);
		int iXOffset = getDiatonicLatticeXOffsetForLayer(iLayerNo);
		rectChordLabel.x += iXOffset;
		GraphConstants.setOpaque(gcChordLabel.getAttributes(), true); 
		GraphConstants.setBounds(gcChordLabel.getAttributes(),rectChordLabel);
		GraphConstants.setMoveable(gcChordLabel.getAttributes(), false);
		GraphConstants.setSelectable(gcChordLabel.getAttributes(),false);
		// Colour follows the original chord number, so one chord keeps its colour in every layer.
		GraphConstants.setBackground(gcChordLabel.getAttributes(), getChordColor(iOriginalChordNo));

		return gcChordLabel;
	}
	
	DefaultGraphCell createDiatonicLatticeChordGraphCell(int iLayerNo, int iChordNo)
	{
		Rectangle rectBoundary = getDiatonicLatticeBoundsForChord(iLayerNo, iChordNo);
		int iXOffset = getDiatonicLatticeXOffsetForLayer(iLayerNo);
		rectBoundary.x += iXOffset;
		
		Concatenation concatenation = m_sequence.getConcatenation();
		int[] rgiOriginalChordNos = concatenation.getOriginalChordNumbers(iLayerNo);
		int iOriginalChordNo = rgiOriginalChordNos[iChordNo];
		Chord chord = concatenation.getChord(iLayerNo, iChordNo);
		DefaultGraphCell gcChord = new DiatonicLatticeChordGraphCell(iLayerNo, iOriginalChordNo, chord);
		DefaultPort portTop = new DefaultPort(PORT_POSITION_TOP);
		int iMiddle = 500;
		// (500,0) and (500,1000) are the middles of the top and bottom edges.
		GraphConstants.setOffset(portTop.getAttributes(),new Point(iMiddle,0));
		DefaultPort portBottom = new DefaultPort(PORT_POSITION_BOTTOM);
		GraphConstants.setOffset(portBottom.getAttributes(),new Point(iMiddle,1000));
		gcChord.add(portTop);
		gcChord.add(portBottom);
		GraphConstants.setBounds(gcChord.getAttributes(), rectBoundary);
		GraphConstants.setOpaque(gcChord.getAttributes(), false);
		GraphConstants.setMoveable(gcChord.getAttributes(), false);
		GraphConstants.setSizeable(gcChord.getAttributes(), false);
		GraphConstants.setEditable(gcChord.getAttributes(), false);
		GraphConstants.setBorder(gcChord.getAttributes(), DEFAULT_CHORD_BORDER);
		GraphConstants.setBackground(gcChord.getAttributes(), getChordColor(iOriginalChordNo));
		return gcChord;
	}
	
	Vector<DefaultGraphCell> createDiatonicLatticeGraphCellsForChord(int iLayerNo, int iChordNo) 
	{
		Vector<DefaultGraphCell> vChord = new Vector<DefaultGraphCell>();
		Chord chord = m_sequence.getConcatenation().getChord(iLayerNo, iChordNo);
		// A missing chord yields an empty vector with no chord cell.
		if (chord == null) return vChord;
		DiatonicLatticeChordGraphCell cgc = 
			(DiatonicLatticeChordGraphCell)createDiatonicLatticeChordGraphCell(iLayerNo, iChordNo);
		vChord.add(cgc);
		vChord.add(createDiatonicLatticeChordLabelGraphCell(iLayerNo, iChordNo));
		Vector vNotes = chord.getNotes();
		// Indexed by step class 0 to 6; the first note of each step class wins and later notes of
		// the same class are not drawn.
		boolean [] rgbPitchClassOccupied = new boolean[7];		// only one note per step class is drawn
		for (int i=0; i < rgbPitchClassOccupied.length; i++) rgbPitchClassOccupied[i] = false;
		
		for(int i=0; i<vNotes.size(); i++)		// for i/each note in the chord
		{
			Note note = (Note)vNotes.get(i);
					
			if (!rgbPitchClassOccupied[note.getStepClassNumber()]) 
			{
				vChord.add(createDiatonicLatticeNoteGraphCell(iLayerNo, iChordNo, note));
				rgbPitchClassOccupied[note.getStepClassNumber()] = true;
			}
		}
	
		// Receives the whole vector, including the chord and label cells at indexes 0 and 1.
		cgc.setGraphCellsOfNotes(vChord);
		return vChord;
	}
	
	Vector<Vector<DefaultGraphCell>> createDiatonicLatticeGraphCellsForLayer(int iLayerNo)
	{
		Vector<Vector<DefaultGraphCell>> vLayer = new Vector<Vector<DefaultGraphCell>>();
		int nChords = m_sequence.getConcatenation().getSizeOfLayer(iLayerNo);
		Vector<DiatonicLatticeChordGraphCell> vChordGraphCells = 
			new Vector<DiatonicLatticeChordGraphCell>();
		
		for (int i=0; i < nChords; i++)
		{
			Vector<DefaultGraphCell> vChord = createDiatonicLatticeGraphCellsForChord(iLayerNo, i);
			vLayer.add(vChord);
			vChordGraphCells.add((DiatonicLatticeChordGraphCell)vChord.get(0));	// chord is always first cell
		}
		
		Vector<DefaultGraphCell> vLayerOutline = new Vector<DefaultGraphCell>();
		DiatonicLatticeLayerGraphCell gcLayer = 
			createDiatonicLatticeLayerGraphCell(iLayerNo, vChordGraphCells);
		vLayerOutline.add(gcLayer);
		DefaultGraphCell gcLayerLabel = createDiatonicLatticeLayerLabelGraphCell(iLayerNo);
		vLayerOutline.add(gcLayerLabel);
		
		// Grows the outline list with null slots so setElementAt at iLayerNo stays in range.
		if (m_vDiatonicLatticeLayerGraphCells.size() < 
			m_sequence.getConcatenation().getNumberOfLayers())
			m_vDiatonicLatticeLayerGraphCells.setSize(m_sequence.getConcatenation().getNumberOfLayers());
		m_vDiatonicLatticeLayerGraphCells.setElementAt(vLayerOutline, iLayerNo);
		
		return vLayer;
	}
	
	void createDiatonicLatticeLayerLines()
	{
		m_vDiatonicLatticeLayerLines.clear();
		Concatenation concatenation = m_sequence.getConcatenation();
		int nChordsInSurfaceLayer = concatenation.getSizeOfLayer(0);
		// Lines start from every chord of the surface layer, layer 0.
		for (int iChordNo = 0; iChordNo < nChordsInSurfaceLayer; iChordNo++)
			addDiatonicLatticeLayerLinesForChord(iChordNo);
	}
	
	void addDiatonicLatticeLayerLinesForChord(int iChordNo)
	{
		Concatenation concatenation = m_sequence.getConcatenation();
		int iDeepestLayerNo = concatenation.getDeepestLayerForChord(iChordNo);
		DiatonicLatticeChordGraphCell cgcCurrent = 
			getDiatonicLatticeChordGraphCellInLayer(0, iChordNo);
			
		// Hidden layers are skipped, so the line joins the next shown layer. Example: deepest
		// layer 3 with layer 2 hidden gives edges 0 to 1 and 1 to 3. The visibility list must
		// reach the deepest layer.
		for (int iLayerNo=1; iLayerNo <= iDeepestLayerNo; iLayerNo++)
		{
			if (((Boolean)m_vDiatonicLatticeShowHideLayers.get(iLayerNo)).booleanValue())
			{
				DiatonicLatticeChordGraphCell cgcDeeper = 
					getDiatonicLatticeChordGraphCellInLayer(iLayerNo, iChordNo);
				DiatonicLatticeLayerLineEdge edge = 
					createDiatonicLatticeLayerLineBetweenChords(cgcCurrent, cgcDeeper);
				m_vDiatonicLatticeLayerLines.add(edge);
				cgcCurrent = cgcDeeper;
			}
		}
	}
	
	Vector<DefaultEdge> createDiatonicLatticePFPLines(PervasivelyFluentPassage pfp, int iLayerNo)
	{
		Vector<DefaultEdge> vEdges = new Vector<DefaultEdge>();
		int iStartChordNo = pfp.getStartChordNumber();
		int iEndChordNo = pfp.getEndChordNumber();
		Concatenation concatenation = m_sequence.getConcatenation();
		int[] rgiChordNos = concatenation.getOriginalChordNumbers(iLayerNo);
		// Stops at the first chord of the layer whose original number is at or past the passage
		// start.
		int iStartIndex = 0;
		while (rgiChordNos[iStartIndex] < iStartChordNo)
			iStartIndex++;
		Vector<DiatonicLatticeChordGraphCell> vPfpChordGraphCell = 
			new Vector<DiatonicLatticeChordGraphCell>();
		DiatonicLatticeChordGraphCell cgcSourceChordGraphCell =
			getDiatonicLatticeChordGraphCellInLayer(iLayerNo, rgiChordNos[iStartIndex]);
		vPfpChordGraphCell.add(cgcSourceChordGraphCell);
		// Collects chords up to and including the first one whose original number reaches the
		// passage end.
		for (int i = iStartIndex + 1; i < rgiChordNos.length; i++)
		{
			DiatonicLatticeChordGraphCell cgcTargetChordGraphCell =
				getDiatonicLatticeChordGraphCellInLayer(iLayerNo, rgiChordNos[i]);
			vPfpChordGraphCell.add(cgcTargetChordGraphCell);
			if(rgiChordNos[i] < iEndChordNo)
				continue;
			else
				break;
		}
		
		Vector vPrimitiveLines = pfp.getPrimitiveLines();
		PrimitiveLine pl = (PrimitiveLine)vPrimitiveLines.get(0);
		// Each primitive line needs one step per collected chord; this is only checked when
		// assertions are enabled.
		assert pl.getLine().size() == vPfpChordGraphCell.size();
		for (int i = 0; i < vPrimitiveLines.size(); i++)
		{
			pl = (PrimitiveLine)vPrimitiveLines.get(i);
			Vector vSteps = pl.getLine();
			DiatonicLatticeChordGraphCell cgcSource = vPfpChordGraphCell.get(0);
			int iSourceStep = ((Integer)vSteps.get(0)).intValue();
			// Each pair of consecutive chords gives one edge, from the source step's note to the
			// target step's note.
			for (int j = 1; j < vSteps.size(); j++)
			{
				DiatonicLatticeChordGraphCell cgcTarget = 
					(DiatonicLatticeChordGraphCell)vPfpChordGraphCell.get(j);
				int iTargetStep = ((Integer)vSteps.get(j)).intValue();
				Integer intSpinnerValue = (Integer)jSpinnerRotateLattice.getValue();
				int iRotationValue = intSpinnerValue.intValue();
				// Adding 7 keeps the result in 0 to 6 when step plus rotation is negative (down to
				// -7), since Java's % keeps the sign. Example: step 2, rotation -4 gives (2 - 4 +
				// 7) % 7 = 5.
				int iSourceLevel = (iSourceStep + iRotationValue + 7) % 7;
				int iTargetLevel = (iTargetStep + iRotationValue + 7) % 7;
				
				DiatonicLatticeNoteGraphCell gcSource = 
					(DiatonicLatticeNoteGraphCell)cgcSource.getGraphCellOfNote((byte)iSourceLevel);
				DiatonicLatticeNoteGraphCell gcTarget =
					(DiatonicLatticeNoteGraphCell)cgcTarget.getGraphCellOfNote((byte)iTargetLevel);
				DefaultEdge edge = createDiatonicLatticePrimitiveLineEdge(gcSource, gcTarget);
				vEdges.add(edge);
				// The target becomes the source of the next edge, so the edges form one chain.
				cgcSource = cgcTarget;
				iSourceStep = iTargetStep;
				if (rgiChordNos[j] < iEndChordNo)
					continue;
				else
					break;
			}
		}
		return vEdges;
	}

	/*
	 * Frame that draws each diatonic lattice layer as JGraph cells: layers stacked top to bottom,
	 * chords in columns, and each chord's notes in seven rows.
	 */

    /**
     * Builds a horizontal edge from the source note's right side to the target note's left side.
     * Each note cell reuses its port, so a note gets at most one port of each side.
     */
    DefaultEdge createDiatonicLatticePrimitiveLineEdge(DefaultGraphCell gcSourceNote, DefaultGraphCell gcTargetNote) {
        DefaultEdge edge = new DefaultEdge();

        DefaultPort portSource = null;
        DefaultPort portTarget = null;
        int iNoOfChild = gcSourceNote.getChildCount();
        int iPortNo;
        // If the loop finds no match, iPortNo ends equal to iNoOfChild, and that triggers creating
        // the port below. Every child must be a DefaultPort with a user object.
        for (iPortNo = 0; iPortNo < iNoOfChild; iPortNo++) {
            portSource = (DefaultPort) gcSourceNote.getChildAt(iPortNo);
            if (portSource.getUserObject().equals(PORT_POSITION_RIGHT)) {
                break;
            }
        }
        // Port offsets are given in thousandths of the cell's size
        if (iPortNo >= iNoOfChild) {
            int iMiddle = 500;
            portSource = new DefaultPort(PORT_POSITION_RIGHT);
            GraphConstants.setOffset(portSource.getAttributes(), new Point(1000, iMiddle));
            gcSourceNote.add(portSource);
        }
        iNoOfChild = gcTargetNote.getChildCount();
        for (iPortNo = 0; iPortNo < iNoOfChild; iPortNo++) {
            portTarget = (DefaultPort) gcTargetNote.getChildAt(iPortNo);
            if (portTarget.getUserObject().equals(PORT_POSITION_LEFT)) {
                break;
            }
        }
        if (iPortNo >= iNoOfChild) {
            portTarget = new DefaultPort(PORT_POSITION_LEFT);
            int iMiddle = 500;
            GraphConstants.setOffset(portTarget.getAttributes(), new Point(0, iMiddle));
            gcTargetNote.add(portTarget);
        }
        edge.setSource(portSource);
        edge.setTarget(portTarget);
        // Both notes need a gradient colour set, because both colours are dereferenced below.
        Color colorSourceNote = GraphConstants.getGradientColor(gcSourceNote.getAttributes());
        Color colorTargetNote = GraphConstants.getGradientColor(gcTargetNote.getAttributes());
        Color color = new Color((colorSourceNote.getRed() + colorTargetNote.getRed()) / 2,
                (colorSourceNote.getGreen() + colorTargetNote.getGreen()) / 2,
                (colorSourceNote.getBlue() + colorTargetNote.getBlue()) / 2);
        color = color.brighter();
        // The edge is shaded from the source note's colour to the target note's colour.
        GraphConstants.setBackground(edge.getAttributes(), colorSourceNote);
        GraphConstants.setGradientColor(edge.getAttributes(), colorTargetNote);
        GraphConstants.setLineWidth(edge.getAttributes(), 2.5f);
        GraphConstants.setSelectable(edge.getAttributes(), false);
        return edge;
    }

    /**
     * Joins one chord to its copy in another layer, from the source's bottom middle to the
     * target's top middle. Returns null if the two cells hold different original chords.
     */
    DiatonicLatticeLayerLineEdge createDiatonicLatticeLayerLineBetweenChords(DiatonicLatticeChordGraphCell cgcSource, DiatonicLatticeChordGraphCell cgcTarget) {
        if (cgcSource.getOriginalChordNo() != cgcTarget.getOriginalChordNo()) {
            System.out.println("DEBUG: In createDiatonicLatticeLayerLineBetweenChords, Source and Target chord graph cells' original chord nos are different.");
            return null;
        }
        DiatonicLatticeLayerLineEdge edge = new DiatonicLatticeLayerLineEdge(cgcSource.getOriginalChordNo(), cgcSource.getLayerNo(), cgcTarget.getLayerNo());

        DefaultPort portSource;
        // Only the first two children are looked at. If child 0 is not the wanted port, child 1 is
        // taken without checking its tag.
        if (cgcSource.getChildCount() >= 2) {
            portSource = (DefaultPort) cgcSource.getChildAt(0);
            if (!portSource.getUserObject().equals(PORT_POSITION_BOTTOM)) {
                portSource = (DefaultPort) cgcSource.getChildAt(1);
            }
        } else {
            int iMiddle = 500;
            portSource = new DefaultPort(PORT_POSITION_BOTTOM);
            GraphConstants.setOffset(portSource.getAttributes(), new Point(iMiddle, 1000));
            cgcSource.add(portSource);
        }
        DefaultPort portTarget;
        if (cgcTarget.getChildCount() >= 2) {
            portTarget = (DefaultPort) cgcTarget.getChildAt(0);
            if (!portTarget.getUserObject().equals(PORT_POSITION_TOP)) {
                portTarget = (DefaultPort) cgcTarget.getChildAt(1);
            }
        } else {
            portTarget = new DefaultPort(PORT_POSITION_TOP);
            int iMiddle = 500;
            GraphConstants.setOffset(portTarget.getAttributes(), new Point(iMiddle, 0));
            cgcTarget.add(portTarget);
        }
        edge.setSource(portSource);
        edge.setTarget(portTarget);
        GraphConstants.setSelectable(edge.getAttributes(), false);
        GraphConstants.setEditable(edge.getAttributes(), false);
        GraphConstants.setMoveable(edge.getAttributes(), false);
        GraphConstants.setLineColor(edge.getAttributes(), getChordColor(cgcSource.getOriginalChordNo()));
        GraphConstants.setLineWidth(edge.getAttributes(), 2.0f);
        return edge;
    }

    DiatonicLatticeChordGraphCell getDiatonicLatticeChordGraphCellInLayer(int iLayerNo, int iOriginalChordNo) {
        // Element 0 of each layer's entry must be its DiatonicLatticeLayerGraphCell.
        Vector<DefaultGraphCell> vLayerOutlineAndLabel = m_vDiatonicLatticeLayerGraphCells.get(iLayerNo);
        DiatonicLatticeLayerGraphCell lgcLayer = (DiatonicLatticeLayerGraphCell) vLayerOutlineAndLabel.get(0);
        return lgcLayer.getChordGraphCell(iOriginalChordNo);
    }

    DiatonicLatticeLayerGraphCell createDiatonicLatticeLayerGraphCell(int iLayerNo, Vector<DiatonicLatticeChordGraphCell> vChordGraphCells) {
        DiatonicLatticeLayerGraphCell gcLayer = new DiatonicLatticeLayerGraphCell(iLayerNo, vChordGraphCells);
        Rectangle rectBoundary = getDiatonicLatticeBoundsForLayer(iLayerNo);
        int iXOffset = getDiatonicLatticeXOffsetForLayer(iLayerNo);
        // The layer and its label get the same per-layer x offset, so they stay aligned.
        rectBoundary.x += iXOffset;
        GraphConstants.setBounds(gcLayer.getAttributes(), rectBoundary);
        GraphConstants.setOpaque(gcLayer.getAttributes(), false);
        GraphConstants.setMoveable(gcLayer.getAttributes(), false);
        GraphConstants.setSizeable(gcLayer.getAttributes(), false);
        GraphConstants.setEditable(gcLayer.getAttributes(), false);
        GraphConstants.setSelectable(gcLayer.getAttributes(), false);
        GraphConstants.setBorder(gcLayer.getAttributes(), DEFAULT_CHORD_BORDER);
        return gcLayer;
    }

    DefaultGraphCell createDiatonicLatticeLayerLabelGraphCell(int iLayerNo) {
        // Labels are 1-based: layer 0 shows "1".
        DefaultGraphCell gcLayerLabel = new DefaultGraphCell((iLayerNo + 1) + "");
        Rectangle rectLayerLabel = getDiatonicLatticeBoundsForLayerLabel(iLayerNo);
        int iXOffset = getDiatonicLatticeXOffsetForLayer(iLayerNo);
        rectLayerLabel.x += iXOffset;
        GraphConstants.setOpaque(gcLayerLabel.getAttributes(), true);
        GraphConstants.setBounds(gcLayerLabel.getAttributes(), rectLayerLabel);
        GraphConstants.setMoveable(gcLayerLabel.getAttributes(), false);
        GraphConstants.setSizeable(gcLayerLabel.getAttributes(), false);
        GraphConstants.setEditable(gcLayerLabel.getAttributes(), false);
        GraphConstants.setSelectable(gcLayerLabel.getAttributes(), true);
        GraphConstants.setBorder(gcLayerLabel.getAttributes(), DEFAULT_LAYER_LABEL_BORDER);

        return gcLayerLabel;
    }

    Rectangle getDiatonicLatticeBoundsForLayerLabel(int iLayerNo) {
        Rectangle rectLayerBounds = getDiatonicLatticeBoundsForLayer(iLayerNo);
        // The 3 px inset matches the 3 px margin in the chord x and y offsets.
        return new Rectangle(rectLayerBounds.x + 3, rectLayerBounds.y + 3, DL_DIMENSION_LAYER_LABEL.width, DL_DIMENSION_LAYER_LABEL.height);
    }

    void createDiatonicLatticeGraphCellsForAllLayers() {
        if (m_sequence == null) {
            return;
        }
        int nLayers = m_sequence.getConcatenation().getNumberOfLayers();
        // Cleared first so that a rebuild does not append the layers a second time.
        m_vDiatonicLatticeGraphCellLayers.clear();
        for (int i = 0; i < nLayers; i++) {
            Vector<Vector<DefaultGraphCell>> vLayer = createDiatonicLatticeGraphCellsForLayer(i);
            m_vDiatonicLatticeGraphCellLayers.add(vLayer);
        }
    }

    void updateDiatonicLatticeLayerChordGraphCells(Vector<Vector<Integer>> vLayerChordNumbersSelected, Vector<Integer> vLayerNumbersToBeRemoved) {
        int nLayers = m_vDiatonicLatticeGraphCellLayers.size();
        int iShallowestLayerUpdated = -1;

        for (int i = 0; i < vLayerChordNumbersSelected.size(); i++) {
            if (vLayerChordNumbersSelected.get(i).size() > 0) {
                iShallowestLayerUpdated = i;
                break;
            }
        }

        removeDiatonicLatticeLines();

        // Layers are dropped from the end backwards, so each removal leaves the indices still to
        // be removed unchanged. Layers shallower than the first one with a selected chord are
        // kept, and the rest are rebuilt.
        for (int i = nLayers - 1; i >= iShallowestLayerUpdated; i--) {
            m_vDiatonicLatticeGraphCellLayers.removeElementAt(i);
            m_vDiatonicLatticeLayerGraphCells.removeElementAt(i);
        }
        // Reverse order keeps the remaining indices valid, provided the list is ascending.
        for (int i = vLayerNumbersToBeRemoved.size() - 1; i >= 0; i--) {
            int iLayerNo = vLayerNumbersToBeRemoved.get(i);
            m_vDiatonicLatticeShowHideLayers.removeElementAt(iLayerNo);
        }

        // The count is read again because the sequence may now hold a different number of layers.
        nLayers = m_sequence.getConcatenation().getNumberOfLayers();

        for (int i = iShallowestLayerUpdated; i < nLayers; i++) {
            Vector<Vector<DefaultGraphCell>> vLayer = createDiatonicLatticeGraphCellsForLayer(i);
            m_vDiatonicLatticeGraphCellLayers.add(vLayer);
        }
    }

    void insertDiatonicLatticeLayerChordGraphCells(int iLayerNo) {
        // Layer 0 is rejected. iLayerNo equal to the current size means append.
        if (iLayerNo <= 0 || iLayerNo > m_vDiatonicLatticeGraphCellLayers.size()) {
            System.out.println("ERROR: JFrameSolvalor.insertDiatonicLatticeLayerChordGraphCells - invalid layer number");
            return;
        }
        if (m_vDiatonicLatticeGraphCellLayers.size() == iLayerNo) {
            Vector<Vector<DefaultGraphCell>> vLayer = createDiatonicLatticeGraphCellsForLayer(iLayerNo);
            m_vDiatonicLatticeGraphCellLayers.add(vLayer);
            m_vDiatonicLatticeShowHideLayers.add(new Boolean(true));
        } else {
            int nLayers = m_vDiatonicLatticeGraphCellLayers.size();
            // Every layer from iLayerNo on is discarded and rebuilt, so the list ends one longer
            // than before: nLayers + 1 entries.
            for (int i = nLayers - 1; i >= iLayerNo; i--) {
                m_vDiatonicLatticeGraphCellLayers.removeElementAt(i);
            }
            Vector<Vector<DefaultGraphCell>> vLayer = createDiatonicLatticeGraphCellsForLayer(iLayerNo);
            m_vDiatonicLatticeGraphCellLayers.add(vLayer);

            for (int i = iLayerNo + 1; i <= nLayers; i++) {
                vLayer = createDiatonicLatticeGraphCellsForLayer(i);
                m_vDiatonicLatticeGraphCellLayers.add(vLayer);
            }
            m_vDiatonicLatticeShowHideLayers.insertElementAt(new Boolean(true), iLayerNo);
        }
    }

    void addChordsGraphCellsToDiatonicLatticeLayer(int iLayerNo) {
        if (iLayerNo <= 0 || iLayerNo > m_vDiatonicLatticeGraphCellLayers.size()) {
            System.out.println("ERROR: JFrameSolvalor.addChordsGraphCellsToDiatonicLatticeLayer - invalid layer number");
            return;
        }
        if (m_vDiatonicLatticeGraphCellLayers.size() == iLayerNo) {
            Vector<Vector<DefaultGraphCell>> vLayer = createDiatonicLatticeGraphCellsForLayer(iLayerNo);
            m_vDiatonicLatticeGraphCellLayers.add(vLayer);
            m_vDiatonicLatticeShowHideLayers.add(new Boolean(true));
        } else {
            Vector<Vector<DefaultGraphCell>> vLayer = createDiatonicLatticeGraphCellsForLayer(iLayerNo);
            // Only this layer's cells are replaced. Layer count and visibility flags are
            // unchanged.
            m_vDiatonicLatticeGraphCellLayers.setElementAt(vLayer, iLayerNo);
        }
    }

    Point getDiatonicLatticeStartingPointForChord(int iLayerNo, int iChordNo) {
        int x = DL_POINT_LEFT_TOP.x;
        int y = DL_POINT_LEFT_TOP.y;
        int nVisibleLayers = 0;

        // Only visible layers above this one take up vertical space
        for (int i = 0; i < iLayerNo; i++) {
            // The show/hide vector needs an entry for every layer below iLayerNo.
            if (m_vDiatonicLatticeShowHideLayers.get(i).booleanValue()) {
                nVisibleLayers++;
            }
        }

        // Chords start 3 + 24 + 3 = 30 px into the layer, clear of the layer label.
        int iXOffsetLayerCell = 3 + DL_DIMENSION_LAYER_LABEL.width + 3;
        int iYOffsetLayerCell = 3;

        // Chords sit 10 + 40 = 50 px apart. Example: chord 2 starts at x = 10 + 100 + 30 = 140.
        x += (10 + DL_DIMENSION_CHORD.width) * iChordNo + iXOffsetLayerCell;
        // Each visible layer above takes 30 + 154 + 3 * 2 = 190 px. Hidden layers take none, so
        // showing or hiding a layer moves every layer below it.
        y += (30 + DL_DIMENSION_CHORD.height + iYOffsetLayerCell * 2) * nVisibleLayers + iYOffsetLayerCell;

        return new Point(x, y);
    }

    Rectangle getDiatonicLatticeBoundsForChord(int iLayerNo, int iChordNo) {
        Point pointStart = getDiatonicLatticeStartingPointForChord(iLayerNo, iChordNo);
        return new Rectangle(pointStart.x, pointStart.y, DL_DIMENSION_CHORD.width, DL_DIMENSION_CHORD.height);
    }

    Rectangle getDiatonicLatticeBoundsForNote(int iLayerNo, int iChordNo, Note note) {
        Point pointStart = getDiatonicLatticeStartingPointForChord(iLayerNo, iChordNo);
        int x = pointStart.x + 4;
        int iRotation = m_sequence.getConcatenation().getDiatonicLattice(iLayerNo).getRotation();
        // Adding 7 keeps the value non-negative when the step class is below the rotation, for
        // steps and rotation in 0..6. Example: step 1, rotation 3 gives (1 - 3 + 7) % 7 = 5.
        int iYPos = (note.getStepClassNumber() - iRotation + 7) % 7;
        // Rows fill from the bottom: iYPos 0 is lowest and 6 is highest, 19 px apart. The first
        // row starts 2 + 12 + 2 + 4 = 20 px below the chord top, so iYPos 6 sits at +20 and iYPos
        // 0 at +134, ending at +150, inside the 154 px box.
        int y = pointStart.y + 2 + DL_DIMENSION_CHORD_LABEL.height + 2 + 4 + (DL_DIMENSION_NOTE.height + 4 - 1) * (6 - iYPos);
        return new Rectangle(x, y, DL_DIMENSION_NOTE.width, DL_DIMENSION_NOTE.height);
    }

    Rectangle getDiatonicLatticeBoundsForChordLabel(int iLayerNo, int iChordNo) {
        Point pointStart = getDiatonicLatticeStartingPointForChord(iLayerNo, iChordNo);
        pointStart.x += 4;
        pointStart.y += 2;
        return new Rectangle(pointStart.x, pointStart.y, DL_DIMENSION_CHORD_LABEL.width, DL_DIMENSION_CHORD_LABEL.height);
    }

    private void initializeTonnetzJGraph() {
        // A second call only redraws the existing graph.
        if (m_jgTonnetz != null) {
            redrawTonnetzJGraph();
            return;
        }

        GraphModel model = new DefaultGraphModel();
        GraphLayoutCache view = new GraphLayoutCache(model,
                new DefaultCellViewFactory());
        m_jgTonnetz = new JGraph(model, view);
        updateNumberVisibleGrids(2);

        // Flips the y axis so that larger Tonnetz y values are drawn higher on screen.
        m_atScaleTransform = AffineTransform.getScaleInstance(1.0, -1.0);
        redrawTonnetzJGraph();
        updateTonnetzCoordinateSystem();
        redrawTonnetzJGraph();

        if (m_sequence == null) {
            return;
        }
    }

    public double getPixelsPerTonnetzUnit() {
        return m_dPixelsPerTonnetzUnit;
    }

    public void popUpShowPFPButton() {
        // Clears the toggle state. setSelected does not fire action listeners.
        jToggleButtonPFP.setSelected(false);
    }
    // End of variables declaration
}
