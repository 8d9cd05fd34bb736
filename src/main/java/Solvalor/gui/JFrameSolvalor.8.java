package Solvalor.gui;

import Solvalor.Chord;
import Solvalor.ChordSpan;
import Solvalor.Concatenation;
import Solvalor.PervasivelyFluentPassage;
import Solvalor.Sequence;
import Solvalor.midi.ChannelData;
import Solvalor.midi.PlayChordThread;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.util.Vector;
import javax.swing.JOptionPane;
import org.jgraph.JGraph;
import org.jgraph.graph.CellView;
import org.jgraph.graph.DefaultEdge;
import org.jgraph.graph.DefaultGraphCell;

/**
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
public class JFrameSolvalor extends javax.swing.JFrame 
	{

		static final Dimension DL_DIMENSION_LAYER_LABEL = new Dimension(24,DL_DIMENSION_CHORD.height);
		private int m_nXVisibleGrids = 8;										// the number of visible grids (spiral array) along the x-axis
		private int m_nYVisibleGrids = 6;										// the number of visible grids (spiral array) along the y-axis
		
		private JGraph m_jgTonnetz = null;									// the JGraph Tonnetz view
		private JGraph m_jgDiatonicLattice = null;							// the JGraph Diatonic View
		private JGraph m_jgFilteredPointSymmetry = null;						// the JGraph Filtered Point Symmetry View

		private AffineTransform m_atScaleTransform;							// affine transforms used to scale and
		private AffineTransform m_atTranslationTransform;					//   translate the Tonnetz view
		
		// the member vector structure used by Solvalor to render the Diatonic Lattice view: the
		// outer vector holds the layers, each layer holds its chords, and each chord is rendered
		// by a vector of DefaultGraphCells.  ("Chord" is the class Solvalor uses to store music data; 
		// the class DefaultGraphCell is used by Solvalor to render chords.)
		private Vector<Vector<Vector<DefaultGraphCell>>> m_vDiatonicLatticeGraphCellLayers = new Vector<Vector<Vector<DefaultGraphCell>>>();
		
		// for each layer, the graph cells drawing that layer's outline and label
		private Vector<Vector<DefaultGraphCell>> m_vDiatonicLatticeLayerGraphCells = new Vector<Vector<DefaultGraphCell>>();

		// the edges/lines connecting the chords of the selected pervasively fluent chord span... the 
		// term PFP (Pervasively Fluent Passage) is used to help with readability.  (DefaultEdge is used
		// by Solvalor to render lines.)
		private Vector<DefaultEdge> m_vDiatonicLatticeLines = new Vector<DefaultEdge>();
		
		// the use of m_vDiatonicLatticeLines above is meant for attending to PFP lines.  Below, the member 
		// vector/list m_vDiatonicLatticeLayerLines stores all edges/lines between layers so that they can
		// be inserted into m_jgDiatonicLattice together.
		private Vector m_vDiatonicLatticeLayerLines = new Vector<DefaultEdge>();

		// a vector telling which layers to show or not show
		private Vector<Boolean> m_vDiatonicLatticeShowHideLayers = new Vector<Boolean>();
		
		Sequence m_sequence = null;						// our sequence

		JDialogShowPFPs m_jDialogShowPFPs = null;
		
		JDialogUpdateKeyInfo m_jDialogUpdateKeyInfo = null;
		
		Vector<NoteSetAnalysisDialog> m_vNoteSetAnalysisDialogs = new Vector<NoteSetAnalysisDialog>();
		
		Vector<JDialogToneRowAnalysis> m_vToneRowAnalysisDialogs = new Vector<JDialogToneRowAnalysis>();
		
		ChannelData cc;

		
		int m_iChordSymbolState = 0;	// cycles through three chord symbol display states (0, 1, 2)
		
		
		private javax.swing.JMenu jMenuDiatonicLatticeViewContextual;
		private javax.swing.JMenu jMenuTonnetzViewContextual;
		private javax.swing.JScrollPane jScrollPanejGraph;
		private javax.swing.JSlider jSliderChordNumber;
		private javax.swing.JToggleButton jToggleButtonShowLines;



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
			
}
