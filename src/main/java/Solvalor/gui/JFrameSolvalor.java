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
     */
    static final Dimension DL_DIMENSION_CHORD = new Dimension( DL_DIMENSION_NOTE.width + 8,
            DL_DIMENSION_NOTE.height * 7 + 8 + 18 + DL_DIMENSION_CHORD_LABEL.height + 4 );
    /**
     * The layer label takes the full chord height, 154 pixels, so each label lines up with a row
     * of chords.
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
     */
    private int m_iTonnetzZoomLevel = -1;
    private Vector m_vNumVisibleGrids = new Vector();
    private Solvalor_2 m_Solvalor;
    private JGraph m_jgTonnetz = null;
    private JGraph m_jgDiatonicLattice = null;
    private JGraph m_jgFilteredPointSymmetry = null;
    private AffineTransform m_atScaleTransform;
    private AffineTransform m_atTranslationTransform;
    /**
     * A single character stored as a Unicode escape.
     */
    private static final String DASH = "\u0096";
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
    private Vector< Vector< Vector< DefaultGraphCell > > > m_vDiatonicLatticeGraphCellLayers = new Vector< Vector< Vector< DefaultGraphCell > > >();
    private Vector< Vector< DefaultGraphCell > > m_vDiatonicLatticeLayerGraphCells = new Vector< Vector< DefaultGraphCell > >();
    private Vector m_vDiatonicLatticePFPs = new Vector();
    private Vector< DefaultEdge > m_vDiatonicLatticeLines = new Vector< DefaultEdge >();
    private Vector m_vDiatonicLatticeLayerLines = new Vector();
    private Vector< Boolean > m_vDiatonicLatticeShowHideLayers = new Vector< Boolean >();
    private Hashtable< Integer, JGraphFPSRing > m_htFPSRings = new Hashtable< Integer, JGraphFPSRing >();
    private DefaultGraphCell m_gcFPSChordLabel = null;
    private Hashtable< Integer, Vector< String > > m_htFPSVertexLabels = new Hashtable< Integer, Vector< String > >();
    Vector< NoteBarInfo > m_vSelectedPTGNoteBars = new Vector< NoteBarInfo >();
    Vector< NoteBarInfo > m_vSelectedPCTGNoteBars = new Vector< NoteBarInfo >();
    private boolean m_bWholeLayerUnselected = true;
    static String PORT_POSITION_TOP = "Top";
    static String PORT_POSITION_BOTTOM = "Bottom";
    static String PORT_POSITION_LEFT = "Left";
    static String PORT_POSITION_RIGHT = "Right";
    private int m_iFirstSelectedChordRange = -1;
    private int m_iCurrentChordColorIndex = 0;
    /**
     * Keys of m_htFPSRings, one per ring, numbered 0 to 4.
     */
    final static Integer CHORD_RING_KEY = new Integer( 0 );
    final static Integer NINTH_CHORD_RING_KEY = new Integer( 1 );
    final static Integer DIATONIC_RING_KEY = new Integer( 2 );
    final static Integer INFLECTION_RING_KEY = new Integer( 3 );
    final static Integer CHROMATIC_RING_KEY = new Integer( 4 );
    final static int EIGHT_HOLE_INFLECTION_RING = 8;
    final static int NINE_HOLE_INFLECTION_RING = 9;
    private Vector< DefaultGraphCell > m_vCurrentChordGraphCells = new Vector<DefaultGraphCell>();
    Sequence m_sequence = null;
    private PitchTimeGraphDatasetGenerator  m_pitchTimeGraphDataset;
    private PitchClassTimeGraphDatasetGenerator m_pitchClassTimeGraphDataset;
    JDialogShowPFPs m_jDialogShowPFPs = null;
    JDialogUpdateKeyInfo m_jDialogUpdateKeyInfo = null;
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
    // End of variables declaration
}
