/*
 * Keeps a text field holding one pitch class checked and colored. Each key release and each
 * setText runs the installed InputVerifier: rejected text is replaced by the last accepted text,
 * and accepted text becomes the new fallback. The background is white when the field is empty,
 * otherwise a brightened pitch-class color. Focus changes tell the enclosing
 * JDialogToneRowAnalysis which field is selected.
 */
package Solvalor.gui;

import Solvalor.PitchClass;

import java.awt.Color;
import java.awt.Container;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.InputVerifier;
import javax.swing.JTextField;

public class JTextFieldToneRowPC extends JTextField
{
	/**
	 * Last text the verifier accepted; revertText puts it back.
	 */
	String m_sRevertText;
	boolean m_bLastHadFocus = false;
	
	public JTextFieldToneRowPC()
	{
		 addKeyListener(new KeyAdapter()
		 {
			 @Override
			 public void keyReleased(KeyEvent evt)
			 {
		    	 JTextFieldToneRowPCKeyReleased(evt);
		     }
		 });   
		 
		 addFocusListener(new FocusAdapter()
		 {
			 @Override
			 public void focusGained(FocusEvent e)
			 {
				 JTextFieldToneRowPCFocusGained(e);
		     }
			 
			 @Override
			 public void focusLost(FocusEvent e)
			 {
				 JTextFieldToneRowPCFocusLost(e);
		     }
		 });
	}
	
	void revertText()
	{
		// Goes through the overridden setText, so the restored text is verified and recolored
		// again.
		setText(m_sRevertText);
	}

	@Override
	public void setText(String sNewText) 
	{
	    super.setText(sNewText);
	    
	    // A null event runs the same verify-and-color step as a key release, so text set from code
	    // is checked too.
	    JTextFieldToneRowPCKeyReleased(null);
	}
	
	private void JTextFieldToneRowPCKeyReleased(KeyEvent evt)
	{
		// An InputVerifier must be installed before any key release or setText call.
		InputVerifier iv = getInputVerifier();
		
		if( iv.verify(this) == false )
			revertText();
		else
			m_sRevertText = getText();
		
		if( getText().equals("") )
			setBackground(Color.WHITE);
		else
			setBackground(NoteBarRenderer.getColorForPitchClass(PitchClass.parsePitchClass(getText()).getPCNumber()).brighter());
	}
	
	private void JTextFieldToneRowPCFocusGained(FocusEvent evt)
	{
		Container parent = getParent();

		// The field must sit somewhere inside a JDialogToneRowAnalysis, since the loop climbs
		// ancestors until it finds one.
		while( !(parent instanceof JDialogToneRowAnalysis) )
			parent = parent.getParent();

		JDialogToneRowAnalysis jDlgToneRow = (JDialogToneRowAnalysis)parent;

		jDlgToneRow.setIndexOfSelectedPCTextField(this);
	}
	
	private void JTextFieldToneRowPCFocusLost(FocusEvent evt)
	{
		Container parent = getParent();

		while( !(parent instanceof JDialogToneRowAnalysis) )
			parent = parent.getParent();

		JDialogToneRowAnalysis jDlgToneRow = (JDialogToneRowAnalysis)parent;

		jDlgToneRow.resetIndexOfSelectedPCTextField(this);
	}
}
