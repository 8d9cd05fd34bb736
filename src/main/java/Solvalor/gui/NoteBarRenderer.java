package Solvalor.gui;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Paint;
import java.awt.Stroke;
import org.jfree.chart.renderer.xy.XYBarRenderer;
import Solvalor.Note;

/**
 * Bar renderer of the pitch/time and pitch-class/time graphs. Series n holds the notes n
 * semitones above the lowest note (in the pitch-class graph, above the rotation's pitch class),
 * and each bar takes the colour of its pitch class. The bars that the frame reports as selected
 * are drawn darker, with a black outline.
 */
public class NoteBarRenderer extends XYBarRenderer
{
	/** One colour per pitch class, C = 0 to B = 11, around the colour wheel. */
	static final Color[] PITCH_CLASS_COLORS = new Color[12];
	static
	{
		for ( int i = 0; i < 12; i++ )
			PITCH_CLASS_COLORS[i] = Color.getHSBColor( i / 12f, 0.85f, 0.85f );
	}
	static final Stroke SELECTED_OUTLINE_STROKE = new BasicStroke( 2.5f );

	private JFrameSolvalor m_frame;
	private Note m_noteLowestPitch = null;

	public NoteBarRenderer( JFrameSolvalor frame )
	{
		m_frame = frame;
		setDrawBarOutline( true );
	}

	/**
	 * Sets the note of series 0; the colours of all series follow from its pitch class.
	 */
	public void setLowestPitchNote( Note note )
	{
		m_noteLowestPitch = note;
		fireChangeEvent();
	}

	/**
	 * @param iPitchClass a pitch class number; taken modulo 12
	 * @return the colour of that pitch class, never null
	 */
	public static Color getColorForPitchClass( int iPitchClass )
	{
		return PITCH_CLASS_COLORS[ ( iPitchClass % 12 + 12 ) % 12 ];
	}

	@Override
	public Paint getItemPaint( int iSeries, int iItem )
	{
		int iLowestPC = ( m_noteLowestPitch == null ) ? 0 : m_noteLowestPitch.getPCNumber();
		Color color = getColorForPitchClass( iLowestPC + iSeries );
		return m_frame.isNoteBarSelected( iSeries, iItem ) ? color.darker() : color;
	}

	@Override
	public Paint getItemOutlinePaint( int iSeries, int iItem )
	{
		return m_frame.isNoteBarSelected( iSeries, iItem ) ? Color.BLACK : getItemPaint( iSeries, iItem );
	}

	@Override
	public Stroke getItemOutlineStroke( int iSeries, int iItem )
	{
		return m_frame.isNoteBarSelected( iSeries, iItem ) ? SELECTED_OUTLINE_STROKE : super.getItemOutlineStroke( iSeries, iItem );
	}
}
