package Solvalor.gui;

import Solvalor.ChordSpan;
import Solvalor.Concatenation;

import java.awt.Component;
import java.awt.Dimension;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.ListModel;

/**
 * Show window listing Pervasively Fluent Passages across the Diatonic Lattice Layers that have underlying ChordSpans in 
 * the Concatenation.
**/
public class JDialogShowPFPs extends javax.swing.JDialog
{

  Concatenation m_concatenation = null;
  int m_nLayers = 0;
  int m_iSelectedLayer = 0;

  /**
   * Creates new form JDialogShowPFPs
   */
  public JDialogShowPFPs(java.awt.Frame parent, boolean modal, Concatenation concatenation)
  {
    super(parent, modal);
    initComponents();
    
    // The button model only returns an action command that was set explicitly, and every layer
    // lookup parses it. Without this, selecting layer 1 would make Integer.parseInt fail on null.
    jRadioButtonLayer1.setActionCommand("1");
    
    // List entries are panels rather than strings or icons, and the default renderer would only
    // show their toString text.
    jListPFPs.setCellRenderer (new CustomCellRenderer());
    
    setConcatenation (concatenation);
  }
  
  void setConcatenation (Concatenation concatenation)
  {
    m_concatenation = concatenation;
  }
  
  void refreshPFPs()
  {
    initializeShowHideLayers();
    addDiatonicLatticeShowHideLayersToolbarButtons();
    populateListBoxWithPFPs();
    
    // Force the window to resize correctly now that the ToolBar has been resized
    this.setSize(this.getSize().width + 1, this.getSize().height + 1);
    this.setSize(this.getSize().width - 1, this.getSize().height - 1);
  }
  
  void populateListBoxWithPFPs()
  {
    // While the dialog is hidden the list is left as it was, so refreshPFPs has to be called again
    // once it is shown.
    if (!isVisible()) return;
    
    String strActionCommand = buttonGroupPFPLayers.getSelection().getActionCommand();
    // Action commands hold 1-based layer numbers, so subtracting 1 gives the 0-based lattice
    // index. For example, button "3" reads layer 2.
    int iLayer = (Integer.parseInt(buttonGroupPFPLayers.getSelection().getActionCommand()) - 1);
    Vector <ChordSpan> vChordSpan = m_concatenation.getDiatonicLattice(iLayer).getPFPChordSpans();
    Vector vListModel = new Vector();
    for (int i = 0; i < vChordSpan.size(); i++)
    {
      ChordSpan chordSpan = vChordSpan.get(i);
      JPanel jpListItem = createListItemForPFP (chordSpan);
        
      vListModel.add (jpListItem);
    }
    jListPFPs.setListData (vListModel);
  }

  /**
   * This only clears the toolbar. m_nLayers is updated by
   * addDiatonicLatticeShowHideLayersToolbarButtons, which therefore has to run after this method.
   */
  void initializeShowHideLayers()
  {
    int nLayers = m_concatenation.getNumberOfLayers();
    // If the layer count is unchanged, the existing buttons are kept, along with whatever layer is
    // selected.
    if (m_nLayers == nLayers)
    {
      return;
    }
    
    // Clear out all earlier diatonic lattice layer "show/hide" radio buttons
    Component[] components = jToolBarShowHidePFPLayers.getComponents();
    int i = 0;
    for (i = 0; i < components.length; i++)
    {
      // Delete each one of the layer show hide toolbar buttons (which are JRadioButtons and are
      // grouped together in the radioButtonGroup). The label on the toolbar, the separator, and
      // the "1" show hide button should remain.
      if (components[i] instanceof JRadioButton)
      {
        JRadioButton jRadioButton = (JRadioButton)components[i];
        if (jRadioButton.getText().equals("1"))
        {
          break;
        }
      }
    }
    
    // Make sure the selected layer is the "1" layer (since we're getting rid of all the other layers!)
    ((JRadioButton)components[i]).setSelected(true);

    // Delete the rest of the "layer" radio buttons
    for (int j = i + 1; j < components.length; j++)
    {
      // Remove the toolbar elements from the radioButtonGroup
      if (components[j] instanceof JRadioButton)
      {
        buttonGroupPFPLayers.remove((JRadioButton)components[j]);
      }
      // Remove the toolbar elements from the toolbar
      jToolBarShowHidePFPLayers.remove(components[j]);
    }
  }
  
  /**
   * Create a list item for the PFP passed in as a ChordSpan. A list item consists of a pair of chord colored images
   * at the start and end of the chord span, and the chord numbers for the start and end of the span.
   * @param chordSpan ChordSpan to use to create the list item.
   * @return PFPListItem containing a pair of chord colored images at the start and end of the chord span and the 
   * chord numbers for the start and end of the span.
   */
  PFPListItem createListItemForPFP (ChordSpan chordSpan)
  {
    int iStartChordNumber = chordSpan.getStartChordNumber();
    int iEndChordNumber = chordSpan.getEndChordNumber();

    // The two numbers are ordered so the list always shows the lower chord first. A span from 7 to
    // 2 shows as "Chord 3" and then "Chord 8", because displayed numbers are 1-based.
    if (iStartChordNumber > iEndChordNumber)
    {
      int iTemp = iStartChordNumber;
      iStartChordNumber = iEndChordNumber;
      iEndChordNumber = iTemp;
    }

    PFPListItem jp = new PFPListItem(iStartChordNumber, iEndChordNumber);
    jp.setLayout(new BoxLayout(jp, BoxLayout.X_AXIS));
    JFrameSolvalor jFrameParent = (JFrameSolvalor) this.getParent();        
    jp.add(new JLabel ("Chord " + (iStartChordNumber+1)));                  
    jp.add(Box.createHorizontalStrut (5));
    jp.add(new JLabel (new javax.swing.ImageIcon (
        JFrameSolvalor.createColoredImage (10, 10, JFrameSolvalor.getChordColor (iStartChordNumber), this))));
    jp.add(Box.createHorizontalStrut (5));
    jp.add(new JLabel ("â€”"));
    jp.add(Box.createHorizontalStrut (5));
    jp.add(new JLabel ("Chord " + (iEndChordNumber+1)));
    jp.add(Box.createHorizontalStrut (5));
    jp.add(new JLabel (new javax.swing.ImageIcon (
        JFrameSolvalor.createColoredImage (10, 10, JFrameSolvalor.getChordColor (iEndChordNumber), this))));
    
    return jp;
  }
  
    void addDiatonicLatticeShowHideLayersToolbarButtons()
    {
      if (m_concatenation == null)
      {
        return;
      }
      int nLayers = m_concatenation.getNumberOfLayers();
      if (m_nLayers == nLayers)
      {
        return;
      }
        
      // Layer 1 has a permanent button, so this adds buttons only for layers 2 to nLayers. With 4
      // layers it adds "2", "3" and "4".
      for (int i = 1; i < nLayers; i++)
      {
        final JRadioButton jRadioButtonShowHideLayer = new JRadioButton();
        jRadioButtonShowHideLayer.setActionCommand((i+1)+"");
        jRadioButtonShowHideLayer.setVisible(true);
        jRadioButtonShowHideLayer.setText((i+1) + "");
        jRadioButtonShowHideLayer.setToolTipText("Show/Hide Layer " + (i+1));
        jRadioButtonShowHideLayer.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 5, 5, 5));
        jRadioButtonShowHideLayer.setEnabled(true);
        jRadioButtonShowHideLayer.setFocusable(true);
        jRadioButtonShowHideLayer.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        jRadioButtonShowHideLayer.setMargin(new java.awt.Insets(5, 2, 5, 2));
        jRadioButtonShowHideLayer.setOpaque(false);
        jRadioButtonShowHideLayer.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        buttonGroupPFPLayers.add(jRadioButtonShowHideLayer);
        jRadioButtonShowHideLayer.addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(java.awt.event.ActionEvent evt) {
            jRadioButtonShowHideLayerActionPerformed(evt);
            // This keeps the 1-based number of the last added button that was clicked, so the
            // selection can be restored when the buttons are rebuilt.
            m_iSelectedLayer = Integer.parseInt(jRadioButtonShowHideLayer.getText());
          }
        });
        jToolBarShowHidePFPLayers.add(jRadioButtonShowHideLayer);
      }

      // Force the window to resize correctly now that the ToolBar has been resized
      Dimension d = getSize();
      d.setSize(d.getWidth(), d.getHeight() + 1);
      this.jPanel1.revalidate();
      
      // This is recorded only after the buttons exist. Both early-return checks compare against
      // it.
      m_nLayers = nLayers;
      
      // Try to keep the same layer selected if you can
      Enumeration<AbstractButton> enuBtn = buttonGroupPFPLayers.getElements();
      while (enuBtn.hasMoreElements())
      {
        AbstractButton abButton = enuBtn.nextElement();
        if (Integer.parseInt(abButton.getText()) == m_iSelectedLayer)
        {
          abButton.setSelected(true);
          break;
        }
      }
    }
    
  void jRadioButtonShowHideLayerActionPerformed(java.awt.event.ActionEvent evt)
  {                                      
    populateListBoxWithPFPs();
  }                                     
    
  /**
   * This method is called from within the constructor to initialize the form.
   */
  @SuppressWarnings("unchecked")
  // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
  private void initComponents() {

    buttonGroupPFPLayers = new javax.swing.ButtonGroup();
    jPanel1 = new javax.swing.JPanel();
    jScrollPane1 = new javax.swing.JScrollPane();
    jListPFPs = new javax.swing.JList<>();
    jToolBarShowHidePFPLayers = new javax.swing.JToolBar();
    jLabelShowHideLayers = new javax.swing.JLabel();
    jSeparator1 = new javax.swing.JToolBar.Separator();
    jRadioButtonLayer1 = new javax.swing.JRadioButton();

    // Disposing the dialog fires windowClosed, which releases the show-PFP button on the owner
    // frame.
    setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
    setTitle("Pervasively Fluent Passages (PFPs)");
    addWindowListener(new java.awt.event.WindowAdapter() {
      public void windowClosed(java.awt.event.WindowEvent evt) {
        formWindowClosed(evt);
      }
    });
    addComponentListener(new java.awt.event.ComponentAdapter() {
      public void componentHidden(java.awt.event.ComponentEvent evt) {
        formComponentHidden(evt);
      }
    });

    jPanel1.setLayout(new java.awt.BorderLayout());

    // With single selection, the loop below handles at most one span. getSelectedPFPChordSpan also
    // depends on this.
    jListPFPs.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
    jListPFPs.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
      public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
        jListPFPsValueChanged(evt);
      }
    });
    jScrollPane1.setViewportView(jListPFPs);

    jPanel1.add(jScrollPane1, java.awt.BorderLayout.CENTER);

    jToolBarShowHidePFPLayers.setRollover(true);
    // The toolbar is limited to 100 by 25 pixels, and the added buttons have to fit within that.
    jToolBarShowHidePFPLayers.setMaximumSize(new java.awt.Dimension(100, 25));
    jToolBarShowHidePFPLayers.setMinimumSize(new java.awt.Dimension(100, 25));

    jLabelShowHideLayers.setText("Show/Hide Layers");
    jLabelShowHideLayers.setToolTipText("Show/Hide PFPs for Layers ");
    jToolBarShowHidePFPLayers.add(jLabelShowHideLayers);
    jToolBarShowHidePFPLayers.add(jSeparator1);

    buttonGroupPFPLayers.add(jRadioButtonLayer1);
    jRadioButtonLayer1.setSelected(true);
    jRadioButtonLayer1.setText("1");
    jRadioButtonLayer1.setToolTipText("Show PFPs for Layer 1");
    jRadioButtonLayer1.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
    jRadioButtonLayer1.setOpaque(false);
    jRadioButtonLayer1.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
    jRadioButtonLayer1.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        jRadioButtonLayer1ActionPerformed(evt);
      }
    });
    jToolBarShowHidePFPLayers.add(jRadioButtonLayer1);

    jPanel1.add(jToolBarShowHidePFPLayers, java.awt.BorderLayout.NORTH);

    javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
    getContentPane().setLayout(layout);
    layout.setHorizontalGroup(
      layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
    );
    layout.setVerticalGroup(
      layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
    );

    pack();
  }// </editor-fold>                        

  private void jRadioButtonLayer1ActionPerformed(java.awt.event.ActionEvent evt) {                                           
    jRadioButtonShowHideLayerActionPerformed (evt);
    m_iSelectedLayer = 1;
  }                                          

  private void formComponentHidden(java.awt.event.ComponentEvent evt) {                                     
    
  }                                    

  private void formWindowClosed(java.awt.event.WindowEvent evt) {                                
    // The owner must be a JFrameSolvalor, or this cast throws ClassCastException.
    JFrameSolvalor jFrameParent = (JFrameSolvalor) this.getParent();
    jFrameParent.popUpShowPFPButton();
  }                               

  private void jListPFPsValueChanged(javax.swing.event.ListSelectionEvent evt) {                                       
  
    ListModel lModel = jListPFPs.getModel();
    int[] rgiSelection = jListPFPs.getSelectedIndices();
    
    // Set all DiatonicLattice cells in the CellGrid to "not selected"
    JFrameSolvalor jFrameSolvalor = (JFrameSolvalor) this.getParent();
    // Clearing every cell first means only the current selection stays highlighted. An empty
    // selection leaves nothing selected.
    jFrameSolvalor.setAllDiatonicLatticeGraphCellsUnselected();
    
    for (int i = 0; i < rgiSelection.length; i++)
    {
      PFPListItem jPanel = (PFPListItem) (lModel.getElementAt(rgiSelection[i]));
    
      int iStartChordNo = jPanel.getChordSpan().getStartChordNumber();
      int iEndChordNo = jPanel.getChordSpan().getEndChordNumber();
      // The cells are marked on the layer whose button is currently selected, not on a layer
      // stored with the list item.
      int iLayerNo = Integer.parseInt(buttonGroupPFPLayers.getSelection().getActionCommand()) - 1;
      
      jFrameSolvalor.setDiatonicLatticeChordGraphCellSelected (iLayerNo, iStartChordNo);
      jFrameSolvalor.setDiatonicLatticeChordGraphCellSelected (iLayerNo, iEndChordNo);
    }
  }                                      
  
  /**
  * Get the ChordSpan representing the selected PFP in the PFP JList.
  * @return ChordSpan representing the selected PFP in the PFP JList.
  */
  ChordSpan getSelectedPFPChordSpan()
  {
    // Is there any selection at all?
    ListModel lModel = jListPFPs.getModel();
    int iSelection = jListPFPs.getSelectedIndex();
    if (iSelection == -1)
    {
      return null;
    }
    PFPListItem jPanel = (PFPListItem) (lModel.getElementAt(iSelection));    
    return jPanel.getChordSpan();
  }
  
  /**
  * Get the Diatonic lattice layer number for the PFP selected in the PFP JList.
  * @return Layer (0-based) for the PFP selected in the PFP JList.
  */
  int getSelectedLayer()
  {
    return (Integer.parseInt(buttonGroupPFPLayers.getSelection().getActionCommand()) - 1);
  }
  
  
  /**
   * Get the start chord number of the PFP jList item at the given index.
   * @param iIndexOfListItem Index of the list item to get the start chord for.
   * @return Chord number of the start of the ChordSpan corresponding to the list item.
   */
  int getStartChordNumberFromJListPFPItem(int iIndexOfListItem)
  {
    ListModel dlModel = jListPFPs.getModel();
    PFPListItem jPanel = (PFPListItem) (dlModel.getElementAt(iIndexOfListItem));
    return jPanel.getChordSpan().getStartChordNumber();
  }
  
  /**
   * Get the end chord number of the PFP jList item at the given index.
   * @param iIndexOfListItem Index of the list item to get the end chord for.
   * @return Chord number of the end of the ChordSpan corresponding to the list item.
   */
  int getEndChordNumberFromJListPFPItem(int iIndexOfListItem)
  {
    ListModel dlModel = jListPFPs.getModel();
    PFPListItem jPanel = (PFPListItem) (dlModel.getElementAt(iIndexOfListItem));
    return jPanel.getChordSpan().getEndChordNumber();
  }
  
  /**
   * @param args the command line arguments
   */
  public static void main(String args[])
  {
    java.awt.EventQueue.invokeLater(new Runnable()
    {
      public void run()
      {
        JDialogShowPFPs dialog = new JDialogShowPFPs(new javax.swing.JFrame(), true, null);
        dialog.addWindowListener(new java.awt.event.WindowAdapter()
        {
          public void windowClosing(java.awt.event.WindowEvent e)
          {
            System.exit(0);
          }
        });
        dialog.setVisible(true);
      }
    });
  }

  // Variables declaration                     
  private javax.swing.ButtonGroup buttonGroupPFPLayers;
  private javax.swing.JLabel jLabelShowHideLayers;
  private javax.swing.JList jListPFPs;
  private javax.swing.JPanel jPanel1;
  private javax.swing.JRadioButton jRadioButtonLayer1;
  private javax.swing.JScrollPane jScrollPane1;
  private javax.swing.JToolBar.Separator jSeparator1;
  private javax.swing.JToolBar jToolBarShowHidePFPLayers;
  // End of variables declaration                   
}
