package Solvalor.gui;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import org.jgraph.graph.CellViewRenderer;
import org.jgraph.graph.EdgeView;
import org.jgraph.graph.VertexRenderer;
import org.jgraph.graph.VertexView;

/**
 * Vertex view that draws its cell (an EllipseCell of the F-P-S rings) as an ellipse filled with
 * the cell's background, with its label in the middle.
 */
public class JGraphEllipseView extends VertexView
{
	static final EllipseRenderer s_renderer = new EllipseRenderer();

	public JGraphEllipseView( Object cell )
	{
		super( cell );
	}

	@Override
	public CellViewRenderer getRenderer()
	{
		return s_renderer;
	}

	/**
	 * Edges meet the ellipse on its outline, towards the point p.
	 */
	@Override
	public Point2D getPerimeterPoint( EdgeView edge, Point2D source, Point2D p )
	{
		Rectangle2D r = getBounds();
		double dX = p.getX() - r.getCenterX();
		double dY = p.getY() - r.getCenterY();
		double dAngle = Math.atan2( dY * r.getWidth(), dX * r.getHeight() );
		return new Point2D.Double( r.getCenterX() + r.getWidth() / 2 * Math.cos( dAngle ),
				r.getCenterY() + r.getHeight() / 2 * Math.sin( dAngle ) );
	}

	/**
	 * Paints the ellipse, then the label, then the border and selection as outlines.
	 */
	static class EllipseRenderer extends VertexRenderer
	{
		@Override
		public void paint( Graphics g )
		{
			Graphics2D g2 = (Graphics2D) g;
			Dimension d = getSize();
			int b = Math.max( borderWidth, 1 );
			boolean bSelected = selected;
			if ( isOpaque() )
			{
				g.setColor( getBackground() );
				g.fillOval( b - 1, b - 1, d.width - b, d.height - b );
			}
			try
			{
				setBorder( null );
				setOpaque( false );
				selected = false;
				super.paint( g );
			}
			finally
			{
				selected = bSelected;
			}
			if ( bordercolor != null )
			{
				g.setColor( bordercolor );
				g2.setStroke( new BasicStroke( b ) );
				g.drawOval( b - 1, b - 1, d.width - b, d.height - b );
			}
			if ( selected )
			{
				g2.setStroke( new BasicStroke( 2 ) );
				g.setColor( highlightColor );
				g.drawOval( b - 1, b - 1, d.width - b, d.height - b );
			}
		}
	}
}
