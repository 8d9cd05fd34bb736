package Solvalor.gui;

import Solvalor.Chord;
import Solvalor.Concatenation;
import Solvalor.Note;
import Solvalor.PervasivelyFluentPassage;
import Solvalor.PrimitiveLine;
import Solvalor.Sequence;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JSpinner;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;
import org.jgraph.JGraph;
import org.jgraph.graph.DefaultEdge;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.DefaultPort;
import org.jgraph.graph.GraphConstants;

public class JFrameSolvalor extends JFrame 
{	
	static final Border DEFAULT_CHORD_BORDER = new LineBorder(Color.LIGHT_GRAY, 1, false);
	
	private JGraph m_jgDiatonicLattice = null;
	
	/**
	 * Indexed by layer, then by chord; each chord's vector holds the chord cell first, then its
	 * label cell, then one cell per drawn note.
	 */
	private Vector<Vector<Vector<DefaultGraphCell>>> m_vDiatonicLatticeGraphCellLayers = 
		new Vector<Vector<Vector<DefaultGraphCell>>>();
	/**
	 * Indexed by layer number; slots for layers whose cells have not been built yet stay null.
	 */
	private Vector<Vector<DefaultGraphCell>> m_vDiatonicLatticeLayerGraphCells = 
		new Vector<Vector<DefaultGraphCell>>();	// layer outline, layer label
	private Vector m_vDiatonicLatticePFPs = new Vector();
	/**
	 * All lines are taken to lie in one layer, the layer of the first edge's source note.
	 */
	private Vector<DefaultEdge> m_vDiatonicLatticeLines = new Vector<DefaultEdge>();
	private Vector m_vDiatonicLatticeLayerLines = new Vector();
	/**
	 * One flag per layer, true when shown; add, insert, set and remove keep this list, the layer
	 * list and the PFP list the same length.
	 */
	private Vector<Boolean> m_vDiatonicLatticeShowHideLayers = new Vector<Boolean>();
	
	/**
	 * User objects of the ports: chord cells get Top and Bottom, note cells get Left and Right.
	 */
	static String PORT_POSITION_TOP = "Top";
	static String PORT_POSITION_BOTTOM = "Bottom";
	static String PORT_POSITION_LEFT = "Left";
	static String PORT_POSITION_RIGHT = "Right";
	
	Sequence m_sequence = null;
	
	private JSpinner jSpinnerRotateLattice;
	private JToggleButton jToggleButtonShowLines;
	private JToggleButton jToggleButtonShowNoteNames;
	private JToolBar jToolBarShowHideLayers;
	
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
}
