package Solvalor.gui;

import Solvalor.Chord;
import Solvalor.Concatenation;
import Solvalor.Sequence;
import java.awt.event.ActionEvent;
import java.util.Arrays;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.ListModel;
import javax.swing.event.ListSelectionEvent;
import org.jgraph.JGraph;

/**
 * Solvalor GUI
 */
public class JFrameSolvalor extends JFrame {

    /** zoom level of tonnetz lattice display */
    private int m_iTonnetzZoomLevel = -1;

    /** Diatonic Lattice Jgraph */
    private JGraph m_jgDiatonicLattice = null;

    /** chord range selected in diatonic lattice */
    private int m_iFirstSelectedChordRange = -1;

    /** Sequence object */
    Sequence m_sequence = null;

    /** Show PFPs dialog */
    JDialogShowPFPs m_jDialogShowPFPs = null;

    private JList jListChords;

    private JSlider jSliderChordNumber;

    private JSpinner jSpinnerRotateLattice;

    private JToggleButton jToggleButtonSelectRange;

    private JToggleButton jToggleButtonTonnetzView;

    private JToolBar jToolBarShowHideLayers;

    /**
     * Select 'Zoom 1.25' view menu item.
     */
    private void jRadioButtonMenuItemZoom125ActionPerformed(ActionEvent evt) {
        if (jToggleButtonTonnetzView.isSelected()){
            // Does nothing when this zoom level is already set. Zoom applies only while the
            // Tonnetz view is on.
            if (m_iTonnetzZoomLevel == 3) return;

            // Grid count, then coordinate system, then redraw; the redraw comes last so it uses
            // the updated coordinates.
            updateNumberVisibleGrids(3);
            updateTonnetzCoordinateSystem();
            redrawTonnetzJGraph();
        }
    }

    private void jRadioButtonMenuItemZoom150ActionPerformed(ActionEvent evt) {
        if (jToggleButtonTonnetzView.isSelected()){
            // Same guard as the other zoom items, with level 4.
            if (m_iTonnetzZoomLevel == 4) return;

            updateNumberVisibleGrids(4);
            updateTonnetzCoordinateSystem();
            redrawTonnetzJGraph();
        }
    }

    private void jRadioButtonMenuItemZoom200ActionPerformed(ActionEvent evt) {
        if (jToggleButtonTonnetzView.isSelected()){
            // Same guard as the other zoom items, with level 5.
            if (m_iTonnetzZoomLevel == 5) return;

            updateNumberVisibleGrids(5);
            updateTonnetzCoordinateSystem();
            redrawTonnetzJGraph();
        }
    }

    private void jButtonSelectChordActionPerformed(ActionEvent evt) {
        // check, if the selected chord number is already in the selected
        // chords list
        int iChordNumber = jSliderChordNumber.getValue();

        ListModel dlModel = jListChords.getModel();

        // Chords are added to the list only while the Tonnetz view is on; otherwise the button has
        // no effect.
        if (jToggleButtonTonnetzView.isSelected()){
            // find position of selected chord number in the list
            int i;
            for (i = 0; i < dlModel.getSize(); i++){
                String sChordIndex = getChordNumberFromJListChordsItem(i);
                // An item is either a single chord number or "first<separator>last" for a range.
                // The list is kept in ascending order of its first number, so the new chord goes
                // before the first item that starts above it. A chord equal to a single item, or
                // inside a range, is a duplicate and changes nothing.
                int iIndexHyphen = sChordIndex.indexOf("\u0096");
                if (iIndexHyphen == -1){
                    // single chord selection exists
                    int iTempChordNumber = Integer.parseInt(sChordIndex);
                    if (iChordNumber < iTempChordNumber){
                        // chord do not exist in selections
                        // add chord to selections
                        addChordToJListChords(iChordNumber, i);
                        displaySelectedChordInTonnetz();
                        return;
                    } else if (iChordNumber == iTempChordNumber){
                        // chord already exists in selection
                        return;
                    }
                } else {
                    // chord range is selected
                    int iFirstChordNumInRange = Integer.parseInt(
                            sChordIndex.substring(0, iIndexHyphen));
                    int iLastChordNumInRange =
                            Integer.parseInt(sChordIndex.substring(
                                    iIndexHyphen + 1));
                    if (iChordNumber < iFirstChordNumInRange){
                        // chord does not exist in selections
                        // add chord to selections
                        addChordToJListChords(iChordNumber, i);
                        displaySelectedChordInTonnetz();
                        return;
                    } else if (iChordNumber <= iLastChordNumInRange){
                        // chord already exists in selections
                        return;
                    }
                }
            }
            // selected chord goes at the end of the list
            displaySelectedChordInTonnetz();
            // The loop ran to the end without finding a larger item, so i equals the list size and
            // the chord is appended.
            addChordToJListChords(iChordNumber, i);
        }
    }

    private void jToggleButtonSelectRangeActionPerformed(ActionEvent evt) {
        // select the first chord that is pressed
        boolean bPressed = jToggleButtonSelectRange.isSelected();
        int iChordNumber = jSliderChordNumber.getValue();
        if (bPressed){
            // Stores the slider value minus one. Every later comparison adds the one back; for
            // example, slider 5 is stored as 4 and compared as 5.
            m_iFirstSelectedChordRange = iChordNumber-1;
        } else {
            // toggle button is released
            // the last chord is selected
            // and to be displayed as a single chord
            // if m_iFirstSelectedChordRange == chord selected
            ListModel dlModel = jListChords.getModel();
            // Pressing and releasing on the same chord counts as a single-chord selection, not a
            // range.
            if (iChordNumber == m_iFirstSelectedChordRange+1) {
                jButtonSelectChordActionPerformed(evt);
            } else {
                // The range is drawn in the Tonnetz only in Tonnetz view, but it is added to the
                // list either way.
                if (jToggleButtonTonnetzView.isSelected()){
                    displaySelectedChordRangeInTonnetz();
                }
                int iStartIndexOfSelectedRange;
                int iEndIndexOfSelectedRange;
                // Orders the ends so start <= end whatever the drag direction. For example,
                // pressing at 7 and releasing at 3 gives the range 3 to 7.
                if (iChordNumber < m_iFirstSelectedChordRange+1) {
                    iStartIndexOfSelectedRange = iChordNumber;
                    iEndIndexOfSelectedRange   = m_iFirstSelectedChordRange+1;
                } else {
                    iStartIndexOfSelectedRange = m_iFirstSelectedChordRange+1;
                    iEndIndexOfSelectedRange   = iChordNumber;
                }
                int i;
                for (i = 0; i < dlModel.getSize(); i++){
                    String sChordIndex = getChordNumberFromJListChordsItem(i);
                    int iIndexHyphen = sChordIndex.indexOf("\u0096");
                    if (iIndexHyphen == -1){
                        // single chord is selected
                        int iTempChordNumber = Integer.parseInt(sChordIndex);
                        // Only the start of the new range is compared with existing items. It goes
                        // before the first item whose first chord number is larger, which keeps
                        // the list ordered by start.
                        if (iStartIndexOfSelectedRange < iTempChordNumber){
                            // chord range not in selections
                            // add chord range in selections
                            addChordRangeToJListChords(
                                iStartIndexOfSelectedRange, 
                                iEndIndexOfSelectedRange, i);
                            return;
                        } 
                    } else {
                        // chord range is selected
                        int iFirstChordNumInRange = Integer.parseInt(
                            sChordIndex.substring(0, iIndexHyphen));
                        if (iStartIndexOfSelectedRange < iFirstChordNumInRange){
                            addChordRangeToJListChords(
                                iStartIndexOfSelectedRange, 
                                iEndIndexOfSelectedRange, i);
                            return;
                        } 
                    }
                }
                // No item starts after the new range, so i equals the list size and the range is
                // appended.
                addChordRangeToJListChords(iStartIndexOfSelectedRange, 
                        iEndIndexOfSelectedRange, i);
            }
        }
    }
    
    private void jButtonRemoveSelectionActionPerformed(ActionEvent evt) {
        ListModel lModel = jListChords.getModel();
        int[] rgiSelection = jListChords.getSelectedIndices();

        // create a Vector from the list model
        Vector vListModel = new Vector();
        for (int i = 0; i < lModel.getSize(); i++){
            vListModel.add(lModel.getElementAt(i));
        }
        
        // delete chord(s) from user interface
        for (int i = 0; i < rgiSelection.length; i++){
            // The chord number is read through the JList's own model, which stays unchanged until
            // setListData below. The original selected indices therefore still point at the right
            // items.
            String sChordNumber = 
                getChordNumberFromJListChordsItem(rgiSelection[i]);
            // remove from currently selected chords; earlier removals
            // shift the remaining ascending indices down by i
            vListModel.removeElementAt(rgiSelection[i] - i);
            // remove selected chords form TonnetzView
            removeChordFromTonnetz(sChordNumber);
        }
        // The model is replaced only after the loop, so the index reads above never see a partly
        // edited list.
        jListChords.setListData(vListModel);
    }

    void removeChordFromTonnetz(String sChordNumber){
        // get range or single chord selection
        int iIndexHyphen = sChordNumber.indexOf("\u0096");
        // Parses the same item format as the list. Tonnetz drawings are removed only while the
        // Tonnetz view is on.
        if (iIndexHyphen != -1){
            // chord range has been selected
            int iStartChordIndex = 
                    Integer.parseInt(sChordNumber.substring(0, iIndexHyphen));
            int iEndChordIndex = 
                    Integer.parseInt(
                            sChordNumber.substring(iIndexHyphen + 1));
                    if (jToggleButtonTonnetzView.isSelected()){
                        removeChordRangeInTonnetz(iStartChordIndex, 
                                iEndChordIndex);
                    }
        } else {
            // single chord has been selected
            int iChordIndex = Integer.parseInt(sChordNumber);
            if (jToggleButtonTonnetzView.isSelected()){
                removeChordInTonnetz(iChordIndex);
            }
        }
    }

    private void jListChordsValueChanged(ListSelectionEvent evt) {
        // Ignores intermediate events while the user is still dragging the selection. Also ignored
        // when the Tonnetz view is off.
        if (evt.getValueIsAdjusting()) return;
        if (!(jToggleButtonTonnetzView.isSelected())) return;
        // An empty string marks that no selected item has been chosen yet.
        String sChordNumber = "";
        Object[] rgoSelection = jListChords.getSelectedValues();
        int[] rgiSelectedIndices = jListChords.getSelectedIndices();
        if (rgoSelection.length == 1){
            sChordNumber = getChordNumberFromJListChordsItem(rgiSelectedIndices[0]);
        } else {
            if (rgoSelection.length == 0) return;
            
            // ASSUME IF MORE THAN ONE SELECTION STILL GOING TO FIND 
            // PRESSED CHORD ON LAST INDEX
            // IF MORE THAN ONE SELECTION AND NOT LAST INDEX THEN
            // CHORD THAT 'IS VISIBLE' MUST BE THE FIRST INDEX
            int lastIndex = evt.getLastIndex();
            int firstIndex = evt.getFirstIndex();
            for (int i = 0; i < rgiSelectedIndices.length; i++){
                if (rgiSelectedIndices[i] == lastIndex ||
                        rgiSelectedIndices[i] == firstIndex){
                    sChordNumber = getChordNumberFromJListChordsItem(rgiSelectedIndices[i]);
                }
            }
            if (sChordNumber.equals("")) return;
        }
        // Removes the chosen item's current Tonnetz drawing first, then redraws it below as the
        // shown selection.
        removeChordFromTonnetz(sChordNumber);

        // DISPLAY LAST SELECTED CHORD FROM JLIST WITHIN TONNETZ
        // get range or single chord selection
        int iIndexHyphen = sChordNumber.indexOf("\u0096");
        if (iIndexHyphen == -1){
            // single chord has been selected
            int iCurrentChordIndex = Integer.parseInt(sChordNumber);
            // List numbers are one above the indices the Tonnetz display methods take. For
            // example, item "4" is displayed with index 3, and range "2<separator>5" with indices
            // 1 and 4.
            displaySelectedChordInTonnetz(iCurrentChordIndex - 1);
        } else {
            // chord range has been selected
            int iStartChordIndex = Integer.parseInt(
                    sChordNumber.substring(0, iIndexHyphen));
            int iEndChordIndex = Integer.parseInt(
                    sChordNumber.substring(iIndexHyphen + 1));
                    displaySelectedChordRangeInTonnetz(iStartChordIndex - 1, iEndChordIndex - 1);
        }
    }

    /**
     * Promote selected chord from Diatonic lattice
     * @param evt not used currently
     */
    private void jMenuItemPromoteChordsActionPerformed(ActionEvent evt) {
        // check that only chords from one layer are selected
        Object[] objSelection = m_jgDiatonicLattice.getSelectionCells();

        if (objSelection.length == 0){
            JOptionPane.showMessageDialog(this,
                    "Please select chord(s) to promote.",
                    "Attention", JOptionPane.WARNING_MESSAGE);
            return;
        }

        DiatonicLatticeChordGraphCell cgcFirst = null;

        // ignore the label
        int iIndexFirstCGC = 0;
        // Labels may be selected together with chord cells, so this skips forward to the first
        // chord cell. It stops on the last element, so obj is still not a chord cell when none was
        // selected, and the else branch below then warns.
        Object obj = objSelection[iIndexFirstCGC];
        while (!(obj instanceof DiatonicLatticeChordGraphCell) && 
                iIndexFirstCGC < objSelection.length - 1){iIndexFirstCGC++;
        obj = objSelection[iIndexFirstCGC];
        }

        // all the chords promoted will be promoted to one new 'layer'
        // count the number of selected objects that are not chord graph cells
        int nNotChordGraphCell = 0;
        // Counts only cells after the first chord cell so the array below gets one slot per chord
        // cell. For example, the selection [label, chord, label, chord] gives iIndexFirstCGC 1 and
        // nNotChordGraphCell 1, so the array size is 4 - 1 - 1 = 2.
        for (int i = iIndexFirstCGC + 1; i < objSelection.length; i++){
            if (!(objSelection[i] instanceof DiatonicLatticeChordGraphCell)){
                nNotChordGraphCell++;
            }
        }
        
        if (obj instanceof DiatonicLatticeChordGraphCell){
            cgcFirst = (DiatonicLatticeChordGraphCell) obj;

            // check the layerNo of all the DiatonicLatticeChordGraphCell objects and
            // create an array of the original chords selected at the same time
            int[] rgiOriginalChordNo =
                    new int[objSelection.length - iIndexFirstCGC -
                            nNotChordGraphCell];
            int iLayerNo = cgcFirst.getLayerNo();
            int iIndexOrgChordNo = 0;
            rgiOriginalChordNo[iIndexOrgChordNo] =
                    cgcFirst.getOriginalChordNo();
            iIndexOrgChordNo++;
            for (int i = iIndexFirstCGC + 1; i < objSelection.length; i++){
                if (objSelection[i] instanceof DiatonicLatticeChordGraphCell){
                    // check the layer number of all original chords
                    if (iLayerNo != ((DiatonicLatticeChordGraphCell)
                            objSelection[i]).getLayerNo()){
                        // not all the layer numbers of the selected chords
                        // are the same
                        JOptionPane.showMessageDialog(this,
                                "Please select chord(s) from only one layer to promote.",
                                "Attention", JOptionPane.WARNING_MESSAGE);
                        return;
                    }
                    rgiOriginalChordNo[iIndexOrgChordNo] =
                            ((DiatonicLatticeChordGraphCell)
                                    objSelection[i]).getOriginalChordNo();
                    iIndexOrgChordNo++;
                }
            }

            // add the original chord numbers of the selected chords
            // to the next higher layer
            m_sequence.getConcatenation().addChords(iLayerNo+1,
                    rgiOriginalChordNo);

            // rotate the new layer to close to the layer below
            Integer intSpinnerValue =
                    (Integer) jSpinnerRotateLattice.getValue();
            int iSpinnerValue = intSpinnerValue.intValue();
            m_sequence.getConcatenation().getDiatonicLattice(iLayerNo+1).
                    rotateLattice(iSpinnerValue);

            // add nodes for new layer of chords
            addChordsGraphCellsToDiatonicLatticeLayer(iLayerNo+1);

            redrawDiatonicLatticeJGraph();

            refreshDiatonicLatticeShowHideToolbarButtons();

            // The PFP dialog is refreshed only while it exists and is visible.
            if (m_jDialogShowPFPs != null && m_jDialogShowPFPs.isVisible()){
                m_jDialogShowPFPs.refreshPFPs();
            }
            
            // Set only after a successful promotion; every early return leaves the saved state
            // untouched.
            setNeedsSaving(true);
        } else {
            // no chords have been selected to be promoted
            // could happen if Diatonic Lattice panel clicked on with no chords selected
            // then Promote in edit menu selected
            JOptionPane.showMessageDialog(this,
                    "Please select chord(s) to promote.",
                    "Attention", JOptionPane.WARNING_MESSAGE);
        }
    }

    /**
     * Rebuild the show/hide layer buttons of the diatonic lattice toolbar.
     */
    void refreshDiatonicLatticeShowHideToolbarButtons() {
        // Old buttons are removed before new ones are added, and revalidate lays out the rebuilt
        // toolbar.
        removeDiatonicLatticeShowHideLayerButtons();
        addDiatonicLatticeShowHideLayersToolbarButtons();
        jToolBarShowHideLayers.revalidate();
    }

    /**
     * @param evt promote chord(s) via 'Promote Chord(s)' toolbar button.
     */
    private void jButtonPromoteChordsActionPerformed(ActionEvent evt) {
        jMenuItemPromoteChordsActionPerformed(evt);
    }

    /**
     * @param evt insert layer of chord(s) from Diatonic lattice
     */
    private void jMenuItemInsertLayerActionPerformed(ActionEvent evt) {
        // check that only chords from one layer are selected
        Object[] objSelection = m_jgDiatonicLattice.getSelectionCells();
        Concatenation concatenation = m_sequence.getConcatenation();

        // no chords have been selected, show a friendly message.
        if (objSelection.length == 0){
            JOptionPane.showMessageDialog(this,
                    "Please select chord(s) to promote.",
                    "Attention", JOptionPane.WARNING_MESSAGE);
            return;
        }

        Vector<Chord> vChordsSelected = new Vector<Chord>();

        // count the number of DiatonicLatticeChordGraphCell objects selected
        int nChordGraphCellsSelected = 0;
        for(int i = 0; i < objSelection.length; i++){
            if (objSelection[i] instanceof DiatonicLatticeChordGraphCell){
                nChordGraphCellsSelected++;
            }
        }
        // Only labels were selected, so the method returns without a message.
        if (nChordGraphCellsSelected <= 0) return;

        int[] rgiOrigChordNumbersForInsertion = 
                new int[nChordGraphCellsSelected];
        DiatonicLatticeChordGraphCell[] rgcgcChordGraphCellSelection = 
                new DiatonicLatticeChordGraphCell[nChordGraphCellsSelected];
        int iChordGraphCellIndex = 0;
        for(int i = 0; i < objSelection.length; i++){
            if (objSelection[i] instanceof DiatonicLatticeChordGraphCell){
                // add chord node mapping to its selection index
                vChordsSelected.add(((
                        DiatonicLatticeChordGraphCell) 
                        objSelection[i]).getChord());
                rgiOrigChordNumbersForInsertion[iChordGraphCellIndex] =
                        ((DiatonicLatticeChordGraphCell)
                                objSelection[i]).getOriginalChordNo();
                rgcgcChordGraphCellSelection[iChordGraphCellIndex] = 
                        (DiatonicLatticeChordGraphCell) objSelection[i];
                iChordGraphCellIndex++;
            }
        }

        // check that all chords selected are in the same layer
        int iLayerNo = rgcgcChordGraphCellSelection[0].getLayerNo();
        for (int i = 1; i < rgcgcChordGraphCellSelection.length; i ++){
            if (iLayerNo != rgcgcChordGraphCellSelection[i].getLayerNo()){
                JOptionPane.showMessageDialog(this,
                        "Please select chord(s) from only one layer to promote.",
                        "Attention", JOptionPane.WARNING_MESSAGE);
                return;
            }
        }

        // sort the chord numbers selected into ascending order,
        Arrays.sort(rgiOrigChordNumbersForInsertion);

        // all chords selected to be in the same layer
        // validate that only connected chords are selected
        // including all chords previously in previous layer
        Vector<Integer> vMissingChordNos = 
                concatenation.validateLayerForInsertion(
                        iLayerNo+1,rgiOrigChordNumbersForInsertion);
        // A null result only prints a debug line. Execution still continues to insertLayer with
        // the chords as selected.
        if (vMissingChordNos == null){
            // if returned Vector == null then a invalid layer number was given
            // or an invalid set chord numbers selected
            // inform user via debug print statement
            System.out.println("DEBUG: " +
                    "JFrameSolvalor.jMenuItemInsertLayerActionPerformed." +
                    " Invalid Layer Number given.");
        }else if (vMissingChordNos.size() <= 0) {
            // i.e. no chords are missing
            // do nothing more just insert chords in new layer
        }else{
            // warn user that some of chords previously in lower layer are missing
            // and that they will be automatically added
            int iResponse = JOptionPane.showOptionDialog(this,
                    "The chords you selected should include all chords in the next deeper layer. Would you like to add the missing chords?",
                    "Question",
                    JOptionPane.OK_CANCEL_OPTION,
                    JOptionPane.QUESTION_MESSAGE,
                    null,
                    new String[]{"Yes","Cancel"},
                    "Yes");
            // showOptionDialog returns the index of the chosen option, and 0 is "Yes". Cancel, or
            // closing the dialog (which returns -1), abandons the insertion.
            if (iResponse != 0) {
                // not the 'Yes' response so cancel operation
                return;
            }

            // merge the missing chords with the currently selected chords
            // merge selected chords with the missing chords
            // into a Vector of merged chords
            // selected chords and missing chords in ascending order
            Vector<Chord> vChords = new Vector<Chord>();
            int iIndexMissingChordNos = 0;
            int iIndexSelectedChords = 0;
            int[] rgiMissingChordNos = new int[vMissingChordNos.size()];
            for (int i = 0; i < vMissingChordNos.size(); i++){
                rgiMissingChordNos[i] = 
                        vMissingChordNos.get(i).intValue();
            }
            // while there is more still to merge
            while(iIndexMissingChordNos < rgiMissingChordNos.length &&
                    iIndexSelectedChords < rgiOrigChordNumbersForInsertion.length){
                if (rgiMissingChordNos[iIndexMissingChordNos] < 
                        rgiOrigChordNumbersForInsertion[iIndexSelectedChords]){
                    // Missing chords are fetched from layer 0 by their original chord number.
                    Chord chord = concatenation.getChord(0,
                            rgiMissingChordNos[iIndexMissingChordNos]);
                    vChords.add(chord);
                    iIndexMissingChordNos++;
                }else if(rgiMissingChordNos[iIndexMissingChordNos] ==
                        rgiOrigChordNumbersForInsertion[iIndexSelectedChords]){
                    // ERROR CHORD MISSING IN SELECTED CHORDS BUT MISSED BY
                    // DIATONIC LATTICE VALIDATION
                    System.out.println("DEBUG: " +
                            "DEBUG: JFrameSolvalor.jMenuItemInsertLayerActionPerformed." +
                            " Same Chord Number exists in missing chords and selected chords.");
                }else{
                    vChords.add(vChordsSelected.get(iIndexSelectedChords));
                    iIndexSelectedChords++;
                }
            }
            // add the rest of the missing chords if there are any left
            while(iIndexMissingChordNos < rgiMissingChordNos.length){
                Chord chord = concatenation.getChord(0,rgiMissingChordNos[iIndexMissingChordNos]);
                vChords.add(chord);
                iIndexMissingChordNos++;
            }
            // add the rest of the sleected chords if there are any left
            while(iIndexSelectedChords < rgiOrigChordNumbersForInsertion.length){
                vChords.add(vChordsSelected.get(iIndexSelectedChords));


                iIndexSelectedChords++;
            }
            vChordsSelected = vChords;
        }

        // insert a layer with the selected chords.
        concatenation.insertLayer(iLayerNo+1,vChordsSelected);

        // rotate the new layer to close to the layer below
        Integer intSpinnerValue =
                (Integer) jSpinnerRotateLattice.getValue();
        int iSpinnerValue = intSpinnerValue.intValue();
        m_sequence.getConcatenation().getDiatonicLattice(iLayerNo+1).
                rotateLattice(iSpinnerValue);

        // add ChordGraphCell objects to JGraph and
        // display chords graph cells in graph
        insertDiatonicLatticeLayerChordGraphCells(iLayerNo+1);

        // redraw diatonic lattice JGraph view
        redrawDiatonicLatticeJGraph();

        // add layer show/hide button to toolbar of diatonic lattice view
        refreshDiatonicLatticeShowHideToolbarButtons();

        if (m_jDialogShowPFPs != null && m_jDialogShowPFPs.isVisible()){
            m_jDialogShowPFPs.refreshPFPs();
        }

        setNeedsSaving(true);
    }

    /**
     * @param evt insert layer of chord(s) from Diatonic lattice
     */
    private void jButtonInsertLayerActionPerformed(ActionEvent evt) {
        jMenuItemInsertLayerActionPerformed(evt);
    }

    /**
     * @param evt remove chord(s) from Diatonic lattice
     */
    private void jButtonRemoveChordsActionPerformed(ActionEvent evt) {
        // check that the chords to be removed are 
        // 1) all in the same layer
        // 2) they are continuous
        // 3) they are removable layers only
        // if 1) and 2) are true then need to remove the layers
        // else to remove the given chords nodes from the layers

        // get selected chords
        Object[] objSelection = m_jgDiatonicLattice.getSelectionCells();
        Concatenation concatenation = m_sequence.getConcatenation();

        // no chords have been selected, show a friendly message.
        if (objSelection.length == 0){
            JOptionPane.showMessageDialog(this,
                    "Please select chord(s) to remove.",
                    "Attention", JOptionPane.WARNING_MESSAGE);
            return;
        }

        // create Vector of chords for each layer
        Vector<Vector<Chord>> vLayersChordsSelected = 
                new Vector<Vector<Chord>>();

        // create Vector of chord numbers for each layer        
        Vector<Vector<Integer>> vLayersChordNosSelected = 
            new Vector<Vector<Integer>>();

        // add empty chord chords and chord numbers per layer
        int nLayers = concatenation.getNumberOfLayers();
        // One empty entry per layer, so the index of each outer Vector equals the layer number.
        for (int i = 0; i < nLayers; i++){
            Vector<Chord> vLayerChords = new Vector<Chord>();
            vLayersChordsSelected.add(vLayerChords);
            Vector<Integer> vLayerChordNos = new Vector<Integer>();
            vLayersChordNosSelected.add(vLayerChordNos);
        }

        // ignore label cells by using a bool
        boolean bChordGraphCellSelected = false;

        // collect the original chord numbers selected per layer
        for (int i = 0; i < objSelection.length; i++){
            if (objSelection[i] instanceof DiatonicLatticeChordGraphCell){
                // map layer integers to the chord numbers in that layer
                bChordGraphCellSelected = true;
                int iLayerNo = ((DiatonicLatticeChordGraphCell)
                        objSelection[i]).getLayerNo();
                // Layers are zero-based in code but numbered from 1 in messages. A single selected
                // chord from layer 0 aborts the whole removal before anything changes.
                if (iLayerNo == 0){
                    JOptionPane.showMessageDialog(this,
                            "Chords in layer 1 cannot be removed.",
                            "Attention", JOptionPane.WARNING_MESSAGE);
                    return;
                }
                vLayersChordNosSelected.get(iLayerNo).add(new Integer(
                        ((DiatonicLatticeChordGraphCell)
                                objSelection[i]).getOriginalChordNo()));
            }
        }

        // Only labels were selected, so nothing is removed.
        if (!bChordGraphCellSelected) return;

        // get the chords per layer
        for (int iLayerNo = 0; iLayerNo < nLayers; iLayerNo++){
            // for any integer that is a layer number
            // read up the original chords array
            Vector<Integer> vLayerChordNos = 
                vLayersChordNosSelected.get(iLayerNo);
            if (vLayerChordNos.size() > 0){
                // make a sorted int[] of the chord numbers selected
                // in this layer
                int[] rgiLayerChordNos = new int[vLayerChordNos.size()];
                // store and sort the selected chords in the vector
                for (int j = 0; j < vLayerChordNos.size(); j++){
                    rgiLayerChordNos[j] = vLayerChordNos.get(j).intValue();
                }
                // Chord numbers in each layer are sorted ascending, and the layer's chords are
                // rebuilt in that same order so both Vectors stay aligned.
                Arrays.sort(rgiLayerChordNos);
                vLayerChordNos.clear();
                Vector<Chord> vLayerChords =
                        vLayersChordsSelected.get(iLayerNo);

                // update the appropriate vector within the
                // Vector of Vectors of ordered chords selected
                for (int j = 0; j < rgiLayerChordNos.length; j++){
                    vLayerChordNos.add(new Integer(rgiLayerChordNos[j]));
                    // Chords are always looked up in layer 0 by original chord number, whatever
                    // layer they were selected in.
                    Chord chord = concatenation.getChord(
                            0,rgiLayerChordNos[j]);
                    vLayerChords.add(chord);
                }
                // store the sorted vectors at index 'iLayerNo'
                vLayersChordNosSelected.setElementAt(vLayerChordNos,iLayerNo);
                vLayersChordsSelected.setElementAt(vLayerChords,iLayerNo);
            }
        }

        // Determine which layers can be removed.
        // If a layer has all its chords selected within that layer
        // then it can be removed.
        // create Vector of integers that will have layer numbers to be removed
        // that will be validated
        Vector<Integer> vLayerNumbersToBeRemoved = new Vector<Integer>();
        // The boolean result chooses the path. When it is true, only whole layers are removed and
        // chord-by-chord removal is skipped.
        boolean bCompleteLayersOnly = getLayerNumbersToBeRemoved(
                vLayersChordNosSelected, vLayerNumbersToBeRemoved);

        if (!bCompleteLayersOnly){
            // single OR multiple chords not forming complete layers
            // have been selected to be removed
            boolean bValidChordSelectionForRemoval = validateSelectedChordsForRemoval(vLayersChordsSelected, vLayersChordNosSelected);

            // Asks before extending the removal into deeper layers. Nothing has changed in the
            // concatenation at this point.
            if (!bValidChordSelectionForRemoval){
                // user has selected chord(s) to be removed that are not
                // forming complete layers to be removed
                // ask with dialog if user wants to remove those further 
                // into lower layers to keep the concatenation consistent
                int iResponse = JOptionPane.showOptionDialog(this,
                        "Some chords you selected should also be removed in deeper layers. Would you like to do this automatically?",
                        "Question",
                        JOptionPane.OK_CANCEL_OPTION,
                        JOptionPane.QUESTION_MESSAGE,
                        null,
                        new String[]{"Yes","Cancel"},
                        "Yes");
                // Any answer other than "Yes", including closing the dialog, cancels before the
                // concatenation is changed.
                if (iResponse != 0) {
                    // not the 'Yes' response so cancel operation
                    return;
                }

                // add missing chords into each layer
                addMissingSelectedChordsInLayers(vLayersChordNosSelected, vLayersChordsSelected, vLayerNumbersToBeRemoved);
            }

            // remove the selected chords from the layers
            removeChordsFromConcatenation(
                    vLayersChordsSelected, vLayerNumbersToBeRemoved);
        }        

        // remove the layers by the validated integers
        concatenation.removeLayers(vLayerNumbersToBeRemoved);

        // Graph cells are updated only after the concatenation has changed, so they reflect the
        // new layers.
        updateDiatonicLatticeLayerChordGraphCells(vLayersChordNosSelected, vLayerNumbersToBeRemoved);

        // redraw diatonic lattice JGraph view
        redrawDiatonicLatticeJGraph();

        // add layer show/hide button to toolbar of diatonic lattice view
        refreshDiatonicLatticeShowHideToolbarButtons();

        if (m_jDialogShowPFPs != null && m_jDialogShowPFPs.isVisible()){
            m_jDialogShowPFPs.refreshPFPs();
        }

        setNeedsSaving(true);
    }

}
