/*
 * Draws n numbered vertices evenly spaced on a circle and fills the vertices of the pitch classes
 * in the parent panel's set, each in its pitch-class colour. Position comes from an origin, a
 * radius, the vertex count and a phase measured in vertex steps that rotates the ring.
 * paintComponent draws nothing until an origin is set; after that it draws the circle and calls
 * drawVertices, which reads the set from a NoteSetPanel or KeyInfoChordPanel parent each time it
 * paints.
 */
package Solvalor.gui;

import Solvalor.Chord;
import Solvalor.NoteSet;
import Solvalor.PitchClass;
import Solvalor.PitchClassSet;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.util.Vector;

import javax.swing.JPanel;

public class PitchClassClockFace extends JPanel
{	Color m_colorCircle = Color.RED;
	Color m_colorVertex = Color.LIGHT_GRAY;
	/**
	 * Scales the vertex ring relative to the drawn circle; at 1.0 the vertices sit exactly on it.
	 */
	double m_dCircleRadiusFactor = 1.0d;
	/**
	 * Rotation in vertex steps; getRotationInRadians turns it into phase times 2π/n.
	 */
	double m_dPhase = 0.0d;
	
	double m_dRadius = 0.0d;
	/**
	 * Both constructors replace this 25 by 25 default with 12 by 12.
	 */
	Dimension m_dsVertexSize = new Dimension(25,25);
	Point m_ptOrigin = null;
	int m_nVertices;

	/**
	 * With an origin given here, the face can paint at once.
	 */
	public PitchClassClockFace (Point ptOrigin, double dRadius, int nVertices)
	{	
    	m_ptOrigin = ptOrigin;
    	m_dRadius = dRadius;
    	m_nVertices = nVertices;
    	m_dsVertexSize= new Dimension(12, 12);
    	m_colorCircle = Color.BLACK; 
	}
	
	/**
	 * Leaves the origin null, so nothing is painted until setOrigin is called.
	 */
	public PitchClassClockFace (double dRadius, int nVertices)
	{
    	m_dRadius = dRadius;
    	m_nVertices = nVertices;
    	m_dsVertexSize = new Dimension(12, 12);
    	m_colorCircle =Color.BLACK; 
	}
	/** Renders the vertices and fills in the pitch classes of the parent's set. */
	public void drawVertices(Graphics g)
	{   
		// Vertices lie on a circle of radius r, spaced phi = 2*pi/n apart and shifted by the rotation.
		double r = m_dRadius * m_dCircleRadiusFactor;
		double phi = 2.0 * Math.PI / m_nVertices;
    	double dRotation = getRotationInRadians();
		double dOriginX = m_ptOrigin.x, dOriginY = m_ptOrigin.y;
	
        for(int i = 0 ; i < m_nVertices ; i++)
        { 
        	dOriginX = m_ptOrigin.x;
        	dOriginY = m_ptOrigin.y;
        	
        	// Vertex 0 with no rotation gives sin(π) = 0 and cos(π) = -1, so it sits at the top;
        	// with 12 vertices, vertex 3 gives an angle of π/2 and sits at the right, so the
        	// numbers run clockwise like a clock.
        	dOriginX += (r*Math.sin(-((i * phi) - Math.PI + dRotation)));
        	dOriginY += (r*Math.cos(-((i * phi) - Math.PI + dRotation)));
          	
        	//ERASE BACKGROUND BEHIND THE VERTEX
            g.setColor(getBackground());
            // Paints the background first, so the circle's line does not show through the vertex.
            g.fillOval((int)(dOriginX - (m_dsVertexSize.width / 2)),
        			(int)(dOriginY - (m_dsVertexSize.height / 2)),
        			m_dsVertexSize.width, 
        			m_dsVertexSize.height);
            
            g.setColor(m_colorCircle);
            g.drawOval((int)(dOriginX - (m_dsVertexSize.width / 2)),
        			(int)(dOriginY - (m_dsVertexSize.height / 2)),
        			m_dsVertexSize.width, 
        			m_dsVertexSize.height);
            java.awt.Font font = g.getFont();
            int iFontSize = font.getSize();
            // Labels use an 8-point version of the current font.
            font = font.deriveFont(font.getStyle(), (float)8.0);
            g.setFont(font);
        	// Two-digit labels start 4 pixels left of the centre and one-digit labels 2 pixels,
        	// which roughly centres both.
        	int iXOffset = (i > 9)? 4 : 2;
        	// The baseline sits a third of the vertex height below the centre, 4 pixels for the
        	// 12-pixel vertices.
        	g.drawString(i + "", (int)(dOriginX - iXOffset),
        			(int)(dOriginY + (m_dsVertexSize.height / 3)));
        }

        PitchClassSet pcs = null;
        //GET CLASS OF PARENT PANEL (NoteSetPanel or KeyInfoChordPanel)
        Object objPanel = this.getParent();
        // The pitch-class set comes from whichever of the two panel types holds this face.
        if(objPanel instanceof NoteSetPanel)
        {
	        NoteSet ns = ((NoteSetPanel)objPanel).m_noteSetGraphCell.m_noteSet;
 
	        pcs = ns.getPitchClassSet();
	    
        }
        else if(objPanel instanceof KeyInfoChordPanel)
        {
        	Chord chord = ((KeyInfoChordPanel)objPanel).m_Chord;
        	pcs = chord.getPitchClassSet();
        
        }
		Vector vPitchClasses = pcs.getSet();
        for( int i = 0; i < vPitchClasses.size(); i++ )
   	    {
        	//get pitch class no
        	PitchClass pc = (PitchClass)vPitchClasses.get(i);
        	byte byPCNo = pc.getPCNumber();
        	g.setColor(NoteBarRenderer.getColorForPitchClass(byPCNo));

        	dOriginX = m_ptOrigin.x;
        	dOriginY = m_ptOrigin.y;
        	// Uses the same formula as the ring loop, with the pitch-class number as the vertex
        	// index, so the fill lands on that class's vertex.
        	dOriginX += (r*Math.sin(-((byPCNo * phi) - Math.PI + dRotation)));
        	dOriginY += (r*Math.cos(-((byPCNo * phi) - Math.PI + dRotation)));
        	
            // Inset by 1 pixel and 1 pixel smaller, so the fill stays inside the outline drawn
            // earlier.
            g.fillOval((int)(dOriginX - (m_dsVertexSize.width / 2)) + 1,
        			(int)(dOriginY - (m_dsVertexSize.height / 2))+ 1,
        			m_dsVertexSize.width - 1, 
        			m_dsVertexSize.height - 1);
            
            g.setColor(m_colorCircle);
            int iXOffset = (byPCNo > 9)? 4 : 2;
            // The fill covers the earlier label, so the number is drawn again on top of it.
            g.drawString(byPCNo + "", (int)(dOriginX - iXOffset),
        			(int)(dOriginY + (m_dsVertexSize.height / 3)));
        	
      }		
        
	}
	
	/**
	 * Draws the clock face circle and its vertices around the origin point. */
	public void paintComponent(Graphics g)
	{	
//    	 Call super to render any background (JPanel)
    	super.paintComponent(g);
    	if(m_ptOrigin == null ) return; //bail if no origin point set
		// Works on a copy, so the antialiasing hint and stroke do not carry over to the caller's
		// Graphics; the copy is disposed after drawing.
		Graphics2D g2 = (Graphics2D)g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    	if(g != null)
    	{
        	g2.setColor(m_colorCircle);
    		g2.setStroke(new BasicStroke(1f));
   		 	// The cast applies before doubling, so a radius of 66 gives a 132-pixel circle centred
   		 	// on the origin.
   		 	g2.drawOval((int)(m_ptOrigin.x - m_dRadius), (int)(m_ptOrigin.y - m_dRadius), (int)m_dRadius * 2, (int)m_dRadius * 2);
	    	drawVertices(g2);
	     	g2.dispose();
    	}
    	else
   			System.out.println("G is NULL");
	}

	void setOrigin(Point pt)
	{
		m_ptOrigin = pt;
	}
	
	double getAngleInRadians(int iVertexNo)
	{
		double phi = 2.0 * Math.PI / m_nVertices;
    	double dRotation = getRotationInRadians();
    	// Uses the same angle as drawVertices; for vertex 9 of 12 with no rotation it is -(3π/2 -
    	// π) = -π/2, which the step below raises to 3π/2.
    	double dAngleInRadians = -((iVertexNo * phi) - Math.PI + dRotation);
    	if(dAngleInRadians < 0)
    		dAngleInRadians = 2*Math.PI + dAngleInRadians;
    	return dAngleInRadians;
	}
	double getRotationInRadians()
	{
  		// Equals phase times 2π/n; with 12 vertices a phase of 1 gives π/6, and a phase of 0 gives
  		// 12/0.0, which is infinite, so the rotation is 0.
  		double dRotation = 2.0 * Math.PI / (m_nVertices/m_dPhase);
        return dRotation;
	}
	Color getVertexColor(int iVertexNo)
	{
		// Returns a pitch-class colour only for a 12-vertex face; any other count gives null.
		if(m_nVertices == 12) //FOR CHROMATIC CLOCK FACE
			return NoteBarRenderer.getColorForPitchClass(iVertexNo);
		else
			return null;
	}
	
	void setNumberOfVertices(int nVertices)
	{
			m_nVertices = nVertices;
	}
	
	void setPhase(double dPhase) 
	{ m_dPhase = dPhase;
	}
	
	/**
	 * Adds to the current phase, whereas setPhase replaces it.
	 */
	void rotateRing(double dPhase)
	{
		m_dPhase += dPhase;
	}

	double getPhase()
	{ return m_dPhase;}
}
