package Solvalor.gui;
import Solvalor.Sequence;
import Solvalor.midi.ChannelData;
import java.awt.Color;
import java.util.Vector;

import javax.sound.midi.Instrument;
import javax.sound.midi.MidiChannel;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequencer;
import javax.sound.midi.Soundbank;
import javax.sound.midi.Synthesizer;
import javax.swing.JFrame;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;
import org.jgraph.graph.DefaultEdge;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.DefaultPort;
import org.jgraph.graph.GraphConstants;

public class JFrameSolvalor extends JFrame
{
	Color[] m_rgTonnetzNoteGraphCellColors =
	{
		new Color(139,69,19),//Brown
		Color.RED,
		Color.ORANGE,
		Color.YELLOW,
		Color.GREEN,
		Color.BLUE,
		Color.MAGENTA,
		Color.PINK,
		Color.CYAN,
		Color.LIGHT_GRAY,
	};

	private int m_iCurrentChordColorIndex = 0;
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
		return edge;
	}
	
	Sequencer sequencer;
	javax.sound.midi.Sequence sequence;
	Synthesizer synthesizer;
	Instrument[] instruments;
	ChannelData[] channels;
	ChannelData cc;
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

}
