package Solvalor.gui;

import Solvalor.Chord;
import Solvalor.Concatenation;
import Solvalor.MusicXMLArchive;
import Solvalor.Note;
import Solvalor.PitchClass;
import Solvalor.PitchClassTimeGraphDatasetGenerator;
import Solvalor.Solvalor_2;
import Solvalor.Sequence;

import edu.solbetix.solvalor.dllayers.Chords;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JToggleButton;
import javax.swing.event.ChangeEvent;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

import keySequence.KeyScheme;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.data.xy.IntervalXYDataset;
import org.jgraph.JGraph;

import obnoVex.ToneRow;
import obnoVex.ObnoVex;

import quanoRel.ObjectFactory;
import quanoRel.QuanoRel;

@SuppressWarnings("serial")
public class JFrameSolvalor extends JFrame {

	/**
	 * -1 matches neither zoom level, so the first zoom choice always redraws.
	 */
	private int m_iTonnetzZoomLevel = -1;

	private Solvalor_2 m_Solvalor;

	private JGraph m_jgTonnetz = null;              // Use Tonnetz JGraph globally
	private JGraph m_jgDiatonicLattice = null; 

	private ChartPanel m_chartPanel = new ChartPanel(null);
	/**
	 * Series indexes in these entries depend on the current rotation and are recomputed whenever
	 * the graph is rotated.
	 */
	Vector<NoteBarInfo> m_vSelectedPCTGNoteBars = new Vector<NoteBarInfo>();

	Sequence m_sequence = null;
	private PitchClassTimeGraphDatasetGenerator m_pitchClassTimeGraphDataset;

	/**
	 * These dialog lists are the only source for the tnx and trx saves; when a list is empty its
	 * sidecar file is deleted.
	 */
	Vector<NoteSetAnalysisDialog> m_vNoteSetAnalysisDialogs = new Vector<NoteSetAnalysisDialog>();
	Vector<JDialogToneRowAnalysis> m_vToneRowAnalysisDialogs = new Vector<JDialogToneRowAnalysis>();

	JAXBContext m_jaxbContextTNX = null;
	JAXBContext m_jaxbContextDLX = null;
	JAXBContext m_jaxbContextTRX = null;
	JAXBContext m_jaxbContextKSX = null;
	QuanoRel m_tn = null;
	Chords m_dll = null;
	ObnoVex m_tr = null;
	KeyScheme m_ks = null;
	quanoRel.ObjectFactory m_objFactoryTNX = null;
	edu.solbetix.solvalor.dllayers.ObjectFactory m_objFactoryDLX = null;
	obnoVex.ObjectFactory m_objFactoryTRX = null;
	keySequence.ObjectFactory m_objFactoryKSX = null;
	Marshaller m_marshallerTNX = null;
	Marshaller m_marshallerDLX = null;
	Marshaller m_marshallerTRX = null;
	Marshaller m_marshallerKSX = null;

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
			m_dll = (Chords)u.unmarshal( new FileInputStream( sDLXFilePath ));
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
			m_tr = (ObnoVex)u.unmarshal( new FileInputStream( sTRXFilePath ));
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
			m_ks = (KeyScheme)u.unmarshal( new FileInputStream( sKSXFilePath ));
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



	private JSpinner jSpinnerRotateLattice;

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

			if(m_pitchClassTimeGraphDataset != null) {
				IntervalXYDataset dataset = m_pitchClassTimeGraphDataset.rotateDataset(iRotationLevel);
				if(dataset != null)createPitchClassTimeGraphChart(dataset);
			}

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

			PitchClass pc = new PitchClass(iSpinnerValue);
			Vector vNoteProperties = new Vector();
			vNoteProperties.add((PitchClass)pc);
			renderer.setBaseToolTipGenerator(new PitchTimeGraphTooltipGenerator());
			((NoteBarRenderer) renderer).setLowestPitchNote((Note) new Note(vNoteProperties));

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

		// Set chooser's filename and directory from the sFilePath
		chooser.setSelectedFile(new File(sFilePath));
		chooser.setCurrentDirectory(new File(sFilePath));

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
				m_marshallerDLX.marshal(chordsDllLayers, new FileOutputStream(fileDLXFile));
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
				m_marshallerTNX.marshal(quanoRelAllNetworks, new FileOutputStream(fileTNXFile));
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
				m_marshallerKSX.marshal(keySequenceAllKeys, new FileOutputStream(XMLfile));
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
				m_marshallerTRX.marshal(obnoVexAllMatrices, new FileOutputStream(fileTRXFile));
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
		// Check that graph was created
		if(m_jgTonnetz == null) return;

		redrawTonnetzJGraph();
	}



	/* When the user moves the slider, the time label is updated first
	 * or else the previous time may be read from the time label to
	 * compute the new time. The current chord is then shown in the
	 * selected view.
	 */
	private JSlider jSliderChordNumber;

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
		} else if (jToggleButtonDiatonicLatticeView.isSelected()) {
			//Display the current chord in DiatonicLattice View m_jgDiatonicLattice
			// deselect all cells
			setAllDiatonicLatticeGraphCellsUnselected();
			// select the cell for the current chord
			setDiatonicLatticeChordGraphCellSelected(0, intSliderValue -1); // chords are stored in zero-based array
		}
	}

	/* Whn the user changes the spinner, the slider is updated but
	 * the slider doesn't rebound and change the spinner
	 */
	private JSpinner jSpinnerChordNumber;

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

	private JToggleButton jToggleButtonTonnetzView;

	private JToggleButton jToggleButtonFPSRingView;

	private JToggleButton jToggleButtonDiatonicLatticeView;

}
