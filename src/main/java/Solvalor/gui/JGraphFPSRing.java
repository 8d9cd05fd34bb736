package Solvalor.gui;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JScrollPane;

import org.jgraph.JGraph;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.GraphConstants;

public class JGraphFPSRing extends PitchClassRing
{
	Vector< DefaultGraphCell > m_vVertices = new Vector< DefaultGraphCell >();
	
	JGraph m_JGraph = null;
	
	JGraphFPSRing m_FPSRingOuter = null;
	JGraphFPSRing m_FPSRingInner = null;
	
	
	static JScrollPane m_jScrollPaneFromFrame = null;
	
	static final double INVISIBLE_CIRCLE_RATIO = 2.0/3.0;
	
	public JGraphFPSRing( JGraph jGraph )
	{
		m_JGraph = jGraph;
	}
	
	public JGraphFPSRing( JGraph jGraph, Point ptOrigin, double dRadius, JGraphFPSRing FPSRingOuter, JGraphFPSRing FPSRingInner )
	{
		m_JGraph = jGraph;
		
		m_ptOrigin = ptOrigin;
		m_dRadius = dRadius;
		
		m_FPSRingOuter = FPSRingOuter;
		m_FPSRingInner = FPSRingInner;
	}
	
	void setOuterRing( JGraphFPSRing FPSRingOuter )
	{
		m_FPSRingOuter = FPSRingOuter;
		
		// Both links are set so that walks inward and outward see the same pair.
		if( FPSRingOuter != null )
			FPSRingOuter.m_FPSRingInner = this;
	}
	
	static void setScrollPaneFromFrame( JScrollPane jScrollPaneFromFrame )
	{
		m_jScrollPaneFromFrame = jScrollPaneFromFrame;
	}
	
	@Override
	double getRotationInRadians()
	{
		// Phase is counted in vertex steps, so this equals 2π·phase/size. For example, 12 vertices
		// with phase 1.5 give π/4.
		double dRotation = Math.PI*2/(m_vVertices.size()/m_dPhase);
		return dRotation;
	}
	
	public void circle()
	{
		double r = m_dRadius * m_dCircleRadiusFactor;		
		
		double phi = 2 * Math.PI / m_vVertices.size();
		double dRotation = getRotationInRadians();
		
		for( int i = 0; i < m_vVertices.size(); i++ )
		{
			DefaultGraphCell dgc = m_vVertices.get(i);
			
			double dOriginX = m_ptOrigin.x;
			double dOriginY = m_ptOrigin.y;
			
			// X takes sin and y takes cos, and screen y grows downward. So at zero rotation vertex
			// 0 sits at 12 o'clock, and higher indices go clockwise.
			dOriginX += r * Math.sin(-( i * phi - Math.PI +  dRotation ) );
			dOriginY += r * Math.cos(-( i * phi - Math.PI +  dRotation ) );
			
			GraphConstants.setBounds(dgc.getAttributes(), new Rectangle2D.Double(dOriginX - m_dsVertexSize.width/2, dOriginY - m_dsVertexSize.height/2, m_dsVertexSize.width, m_dsVertexSize.height));
			
			// Vertex settings
			GraphConstants.setGradientColor(dgc.getAttributes(), m_colorVertex);
			GraphConstants.setOpaque(dgc.getAttributes(), true);
			GraphConstants.setSizeable(dgc.getAttributes(), false);
			GraphConstants.setEditable(dgc.getAttributes(), false);
			GraphConstants.setMoveable(dgc.getAttributes(), false);
			GraphConstants.setSelectable(dgc.getAttributes(), false);
			
			// Scale the font down when the cell text gets longer
			String sUserObject = (String)dgc.getUserObject();
			Font font = GraphConstants.getFont(dgc.getAttributes());

			if( sUserObject.length() < 4 )
				font = font.deriveFont(12.0f);
			// Shrink the font further for each extra character
			else
				font = font.deriveFont(9.0f-2*(sUserObject.length()-4));
			
			GraphConstants.setFont(dgc.getAttributes(), font);
		}
		
		draw();
	}

	@Override
	void setNumberOfVertices( int nVertices )
	{	
		// The old cells are removed from the layout cache first, because clearing the list alone
		// would leave them in the graph.
		m_JGraph.getGraphLayoutCache().remove(m_vVertices.toArray());
		
		m_vVertices.clear();
		
		for( int i = 0; i < nVertices; i++ )
		{
			EllipseCell egc = new EllipseCell( i + "" );			
			JGraphEllipseView ellipseView = new JGraphEllipseView( egc );

			GraphConstants.setOpaque(egc.getAttributes(), true);
			GraphConstants.setBackground(egc.getAttributes(), m_colorVertex);
			GraphConstants.setGradientColor(egc.getAttributes(), m_colorVertex);

			// The mapping makes the cell render through JGraphEllipseView. The cells only enter
			// the graph later, when draw() inserts them.
			m_JGraph.getGraphLayoutCache().putMapping( egc, ellipseView );
			
			m_vVertices.add( (DefaultGraphCell)egc );
		}
	}
	
	void refreshVerticesShapes()
	{
		for( int i = 0; i < m_vVertices.size(); i++ )
		{
			// Every vertex must be an EllipseCell, as setNumberOfVertices creates them.
			EllipseCell egc = (EllipseCell)m_vVertices.get(i);
			JGraphEllipseView ellipseView = new JGraphEllipseView( egc );
			m_JGraph.getGraphLayoutCache().putMapping( egc, ellipseView );
		}
	}
	
	@Override
	double getAngleInRadians( int iVertexNo )
	{
		double phi = 2 * Math.PI / m_vVertices.size();
		double dRotation = getRotationInRadians();
		
		double dAngleInRadians = -( iVertexNo * phi - Math.PI + dRotation );
		
		// This is the same angle circle() uses, so beam ends meet the vertices. Adding 2π once
		// keeps the result non-negative only while the raw angle is at least -2π.
		if( dAngleInRadians < 0 )
			dAngleInRadians += 2*Math.PI;
		
		return dAngleInRadians;
	}
	
	// Return the PC on the outer ring that aligns with an inner PC
	int getMatchingOuterRingVertex( int iInnerVertexNo )
	{
		// Mod the inner vertex no to fit the range of [0,m_vVertices.size())
		iInnerVertexNo %= m_vVertices.size();
		// The second modulo wraps negative indices too: with 12 vertices, -1 stays -1, then
		// becomes 11, then 11.
		iInnerVertexNo += m_vVertices.size();
		iInnerVertexNo %= m_vVertices.size();
		
		// m_FPSRingOuter must be set. Each position is a fraction of a full turn, shifted by
		// phase/size.
		double dInnerRingPercentOf2Pi = (iInnerVertexNo+m_dPhase)/m_vVertices.size();
		double dOuterRingPhasePercentOf2Pi = m_FPSRingOuter.m_dPhase/m_FPSRingOuter.m_vVertices.size();
		
		// The +1 and the added size keep the values non-negative before the modulo. For example,
		// with 4 inner vertices and phase 0, vertex 1 gives 0.25. A 12-vertex outer ring with
		// phase 0 then gives floor(1.25*12)=15, and (15+12)%12=3.
		int iOuterVertexNo = ((int)Math.floor( (dInnerRingPercentOf2Pi -
												dOuterRingPhasePercentOf2Pi + 
												1 )*
												m_FPSRingOuter.m_vVertices.size() ) +
												m_FPSRingOuter.m_vVertices.size() )% m_FPSRingOuter.m_vVertices.size();
		
		return iOuterVertexNo;		
	}
	
	@Override
	void draw()
	{		
		m_JGraph.getGraphLayoutCache().insert(m_vVertices.toArray());
		
		ImageIcon icBackground = m_JGraph.getBackgroundImage();
		
		BufferedImage bi;
		
		// Drawing onto the existing background keeps what other rings already drew. A new image
		// needs setScrollPaneFromFrame to have been called first.
		if( icBackground != null )
			bi = (BufferedImage)icBackground.getImage();
		else
			bi = new BufferedImage(m_jScrollPaneFromFrame.getSize().width, m_jScrollPaneFromFrame.getSize().height, BufferedImage.TYPE_INT_ARGB);
		
		Graphics g = bi.getGraphics();
		Graphics2D g2 = (Graphics2D)g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
		
		if( g != null )
		{
			g.setColor( m_colorCircle );
			g2.setStroke(new BasicStroke(5.0f));
			// The circle uses the full radius, while vertices sit at the radius times
			// m_dCircleRadiusFactor.
			g.drawOval((int)(m_ptOrigin.x-m_dRadius), (int)(m_ptOrigin.y-m_dRadius), (int)m_dRadius*2, (int)m_dRadius*2) ;
			
			g.dispose();
			
			m_JGraph.setBackgroundImage(new ImageIcon(bi));
		}
		else
			System.out.println( "G is NULL" );
	}
	
	void drawBeamLines()
	{
		ImageIcon icBackground = m_JGraph.getBackgroundImage();
		
		BufferedImage bi;
		
		if( icBackground != null )
			bi = (BufferedImage)icBackground.getImage();
		else
			bi = new BufferedImage(m_jScrollPaneFromFrame.getSize().width, m_jScrollPaneFromFrame.getSize().height, BufferedImage.TYPE_INT_ARGB);

		Graphics g = bi.getGraphics();
		Graphics2D g2 = (Graphics2D)g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
		
		if( g != null )
		{
			g.setColor( m_colorCircle );
			g2.setStroke(new BasicStroke(5.0f));
			
			// Without an outer ring nothing is drawn and the background is left unchanged.
			if( m_FPSRingOuter == null )
			{
				g.dispose();
				return;
			}
			
			g2.setStroke(new BasicStroke(2.0f));
			
			for( int iInnerRingVertexNo = 0; iInnerRingVertexNo < m_vVertices.size(); iInnerRingVertexNo++ )
			{
				int iOuterRingVertexNo = getMatchingOuterRingVertex( iInnerRingVertexNo );
				drawBeamLines( iInnerRingVertexNo, g );
				
				JGraphFPSRing jgFPSOuterRing = m_FPSRingOuter;
				
				// This walks outward: each ring that has an outer ring draws its segment from the
				// matched vertex, then maps the index one ring further. All segments share g, so
				// they keep the color the innermost call set.
				while( jgFPSOuterRing != null )
				{
					if( jgFPSOuterRing.m_FPSRingOuter != null )
					{
						jgFPSOuterRing.drawBeamLines( iOuterRingVertexNo, g );
						iOuterRingVertexNo = jgFPSOuterRing.getMatchingOuterRingVertex( iOuterRingVertexNo );
					}
						
					jgFPSOuterRing = jgFPSOuterRing.m_FPSRingOuter;
				}
			}
			g.dispose();
			
			m_JGraph.setBackgroundImage(new ImageIcon(bi));
		}
		else
			System.out.println( "G is NULL" );
	}
	
	// Draw the beam from a vertex on this ring to the matching vertex on the outer ring
	void drawBeamLines( int iVertexNo, Graphics g )
	{
		// Outer does not exist
		if( m_FPSRingOuter == null )
			return;
		
		// Calculate
		double dInnerRingRadius = m_dRadius * m_dCircleRadiusFactor;
		double dOuterRingRadius = m_FPSRingOuter.m_dRadius * m_FPSRingOuter.m_dCircleRadiusFactor;
		// The invisible circle lies two thirds of the way from the inner to the outer vertex
		// radius: inner 100 and outer 160 give 140.
		double dInvisibleRingRadius = dInnerRingRadius + (m_FPSRingOuter.m_dRadius * m_FPSRingOuter.m_dCircleRadiusFactor - m_dRadius * m_dCircleRadiusFactor )*INVISIBLE_CIRCLE_RATIO;
		
		// Calculate X,Y of the line on the inner circle
		double dX1 = m_ptOrigin.x;
		double dY1 = m_ptOrigin.y;
		
		// Calculate X,Y of the line on the invisible circle
		double dX2 = m_ptOrigin.x;
		double dY2 = m_ptOrigin.y;
		
		// Calculate the angle of the inner vertex
		double dInnerRingVertexRadians = getAngleInRadians(iVertexNo); 

		dX1 += dInnerRingRadius * Math.sin(dInnerRingVertexRadians);
		dY1 += dInnerRingRadius * Math.cos(dInnerRingVertexRadians);

		dX2 += dInvisibleRingRadius * Math.sin(dInnerRingVertexRadians);
		dY2 += dInvisibleRingRadius * Math.cos(dInnerRingVertexRadians);
		
		// If this is the inner-most ring
		if( m_FPSRingInner == null )
		{
			// Set the color of the current vertex and all the vertices on the outer rings
			Color color = getVertexColor( iVertexNo );
			g.setColor( color );
			
			// Set this vertex color
			DefaultGraphCell dgc = m_vVertices.get(iVertexNo);
			// Vertices get a brighter shade than the beam line.
			color = color.brighter();
			GraphConstants.setGradientColor(dgc.getAttributes(), color);
			
			JGraphFPSRing jgOuterFPSRing = m_FPSRingOuter;
			JGraphFPSRing jgCurrentRing = this;
			
			int iCurrentVertexNo = iVertexNo;
			
			while( jgOuterFPSRing != null )
			{
				int iVertexNoNextRing = jgCurrentRing.getMatchingOuterRingVertex( iCurrentVertexNo );
				dgc = jgOuterFPSRing.m_vVertices.get( iVertexNoNextRing );
				
				GraphConstants.setGradientColor(dgc.getAttributes(), color);
				
				jgOuterFPSRing = jgOuterFPSRing.m_FPSRingOuter;
				jgCurrentRing = jgCurrentRing.m_FPSRingOuter;
				iCurrentVertexNo = iVertexNoNextRing;
			}
			
			draw();
		}

		g.drawLine((int)dX1, (int)dY1, (int)dX2, (int)dY2 );
		
		// Find the matching vertex on the outer ring
		int iOuterRingVertexNo = getMatchingOuterRingVertex( iVertexNo );
		
		// Calculate the angle of the outer circle vertex
		double dOuterRingVertexRadians = m_FPSRingOuter.getAngleInRadians( iOuterRingVertexNo );

		// Calculate X,Y of the line on the outer circle
		double dX3 = m_FPSRingOuter.m_ptOrigin.x;
		double dY3 = m_FPSRingOuter.m_ptOrigin.y;
		
		// Calculate X,Y of the line on the invisible circle
		double dX4 = m_FPSRingOuter.m_ptOrigin.x;
		double dY4 = m_FPSRingOuter.m_ptOrigin.y;
		
		dX3 += dOuterRingRadius * Math.sin(dOuterRingVertexRadians);
		dY3 += dOuterRingRadius * Math.cos(dOuterRingVertexRadians);
		
		dX4 += dInvisibleRingRadius * Math.sin(dOuterRingVertexRadians);
		dY4 += dInvisibleRingRadius * Math.cos(dOuterRingVertexRadians);
		
		
		// Draw the line in the invisible CIRCLE
		g.drawLine((int)dX3, (int)dY3, (int)dX4, (int)dY4 );		

		
		// Draw the arc on the invisible CIRCLE
		double dTemp;
		double dTemp2;
		
		// Arc start
		dTemp = dOuterRingVertexRadians - Math.PI/2;					// Subtract a quarter, since 0 on an arc is drawn from the 3 oclock position and it should be from the 12 oclock one

		if( dTemp < 0 )
			dTemp += Math.PI*2;
		
		// Arc end
		dTemp2 = dOuterRingVertexRadians - dInnerRingVertexRadians;
		
		while( dTemp2 < 0 )
			dTemp2 += Math.PI*2;
		
		while( dTemp2 > Math.PI*2 )
			dTemp2 -= Math.PI*2;
		
		int iStartArcAngle = ((int)(dTemp*360/(2*Math.PI)));
		// drawArc takes whole degrees, with negative extents running clockwise. An outer angle of
		// π and an inner angle of π/2 give start 90 and extent -90, which ends at the inner
		// vertex.
		int iArcAngleExtent = -((int)(dTemp2*360/(2*Math.PI)));
		
		// The arc is centered on this ring's origin while the outer segment uses the outer ring's
		// origin, so the two are expected to coincide.
		g.drawArc((int)(m_ptOrigin.x - dInvisibleRingRadius), (int)(m_ptOrigin.y - dInvisibleRingRadius), (int)(dInvisibleRingRadius*2), (int)(dInvisibleRingRadius*2), iStartArcAngle, iArcAngleExtent);
	}

	// Return the color of the chromatic ring PC that an inner PC leads to
	@Override
	Color getVertexColor( int iVertexNo )
	{
		// This needs an outer ring. The matched index is followed outward, ring by ring, until a
		// ring of 12 vertices, however many rings (ninth chord, diatonic, inflection) lie between.
		JGraphFPSRing jgOuterRing = m_FPSRingOuter;
		int iOuterVertexNo = getMatchingOuterRingVertex( iVertexNo );
		while( jgOuterRing.m_vVertices.size() != 12 )
		{
			iOuterVertexNo = jgOuterRing.getMatchingOuterRingVertex( iOuterVertexNo );
			jgOuterRing = jgOuterRing.m_FPSRingOuter;
		}
		return NoteBarRenderer.getColorForPitchClass( iOuterVertexNo );
	}
}
