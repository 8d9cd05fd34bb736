package Solvalor.gui;
import Solvalor.PitchClassTimeGraphDatasetGenerator;
import Solvalor.PitchTimeGraphDatasetGenerator;
import Solvalor.Sequence;
import java.awt.Color;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Vector;
import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.event.ChangeListener;
import org.jfree.chart.ChartMouseEvent;
import org.jfree.chart.ChartMouseListener;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.entity.ChartEntity;
import org.jfree.data.xy.IntervalXYDataset;
import org.jgraph.JGraph;
import org.jgraph.event.GraphSelectionEvent;
import org.jgraph.event.GraphSelectionListener;
import org.jgraph.graph.CellView;
import org.jgraph.graph.DefaultCellViewFactory;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.DefaultGraphModel;
import org.jgraph.graph.GraphConstants;
import org.jgraph.graph.GraphLayoutCache;
import org.jgraph.graph.GraphModel;

public class JFrameSolvalor extends JFrame {

	// chart graph
	private JGraph m_jgDiatonicLattice = null;
	private JGraph m_jgFilteredPointSymmetry = null;
	private ChartPanel
			m_chartPanel =
			new ChartPanel(null);

	// lattice graph
	private Vector<Vector<Vector<DefaultGraphCell>>>
			m_vDiatonicLatticeGraphCellLayers =
			new Vector<Vector<Vector<DefaultGraphCell>>>();
	/**
	 * One entry per 0-based layer: index 0 is the layer outline cell, index 1 is the layer label
	 * cell.
	 */
	private Vector<Vector<DefaultGraphCell>> m_vDiatonicLatticeLayerGraphCells =
			new Vector<Vector<DefaultGraphCell>>();
	/**
	 * Show/hide flags indexed by 0-based layer number.
	 */
	private Vector<Boolean>
			m_vDiatonicLatticeShowHideLayers =
			new Vector<Boolean>();

	// keep track of selections in the chart
	Vector<NoteBarInfo> m_vSelectedPTGNoteBars = new Vector<NoteBarInfo>();
	/**
	 * Selections are kept separately per view: view 0 uses the pitch-time lists, view 1 the
	 * pitch-class-time lists.
	 */
	Vector<NoteBarInfo> m_vSelectedPCTGNoteBars = new Vector<NoteBarInfo>();

	// when false, unselecting a layer label leaves its chords selected
	private boolean m_bWholeLayerUnselected = true;

	// cached sequence
	Sequence m_sequence = null;
	/**
	 * Replaced each time a dataset is created, so chart entities are looked up in the generator of
	 * the dataset on display.
	 */
	private PitchTimeGraphDatasetGenerator m_pitchTimeGraphDataset;
	private PitchClassTimeGraphDatasetGenerator m_pitchClassTimeGraphDataset;

	// swing vars
	private JScrollPane jScrollPanejGraph;
	private JSlider jSliderChordNumber;
	private JSpinner jSpinnerChordNumber;
	private JToolBar jToolBarShowHideLayers;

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
				// A click on empty chart space clears the current view's selection unless Ctrl or
				// Shift is held.
				if (chartEntity == null) {
					if (!mouseEvent.isControlDown()
						&& !mouseEvent
							.isShiftDown()) {
						if (iCurrentView == 0) {
							m_vSelectedPTGNoteBars.clear();
						} else if (iCurrentView == 1) {
							m_vSelectedPCTGNoteBars.clear();
						}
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

// Constants
	static final Border
			DEFAULT_CHORD_BORDER =
			new LineBorder(Color.LIGHT_GRAY,
						   1,
						   false);

	static final Border
			SELECTED_CHORD_BORDER =
			new LineBorder(Color.DARK_GRAY,
						   2,
						   false);

	static final Border
			DEFAULT_LAYER_LABEL_BORDER =
			new EmptyBorder(1,
							1,
							1,
							1);
}
