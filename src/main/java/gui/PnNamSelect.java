/*
 * Shows a scrollable, single-selection list of keys and, whenever a key is chosen, writes it into
 * the key field of the linked PnNamTextFields, fetches that food through Db.fetchNam and lets the
 * text fields show its values. The vector filNamKeys mirrors the list content, so a list index is
 * translated into a key through it; setFilNamKeys replaces both together. updateList and the
 * release button filter the keys by substring. In panels of type Const.pnTypeNamMod, two buttons
 * freeze and release the list, and while it is frozen setFilNamKeys ignores new content.
 */
package gui;

import app.Core;
import app.Nahrungsmittel;

import data.Db;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import util.Const;

public class PnNamSelect extends JPanel implements ListSelectionListener, FocusListener, ActionListener {  				
    
	public JList list;
	public JScrollPane listScrollPane;
	/**
	 * While false, setFilNamKeys ignores every new vector, so filtering cannot change the list;
	 * actionPerformed sets it false for the fix button and true for the release button.
	 */
	public boolean listModifyEnabled = true; 
	/**
	 * Keys now shown, in list order; valueChanged and focusGained turn a list index into a key
	 * through this vector, so it has to change together with the list data.
	 */
	private Vector<String> filNamKeys;
	public Vector<String> allNamKeys;
	public PnNamTextFields pnNamTextFields;
	private int lastSelIndex;
	public String lastSelNamKey = "";

	// Konstruktor
	public PnNamSelect(PnNamTextFields thePnNamTextFields) {            
		// Falls back to the shared Core.allNamKeys as the full key set.
		this(thePnNamTextFields, Core.allNamKeys);   
	} 


	public PnNamSelect(PnNamTextFields thePnNamTextFields, Vector<String> theAllNamKeys) {         	
		setPreferredSize(new Dimension(300,400));	

		pnNamTextFields = thePnNamTextFields;
		allNamKeys = theAllNamKeys;
		// The list has to exist before setFilNamKeys runs, since that method calls
		// list.setListData on it.
		setList(new JList<String>(allNamKeys));

		setFilNamKeys(theAllNamKeys);
		// The list built here over allNamKeys replaces the earlier one and is the one that gets
		// the listeners, the scroll pane, the font and the border.
		setList(new JList<String>(allNamKeys));
		// Moving focus onward from the key field leads into this list.
		pnNamTextFields.tfNamKey.setNextFocusableComponent(getList());
		         	
		getList().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);	
		getList().addListSelectionListener(this);
		getList().addFocusListener(this);
		listScrollPane = new JScrollPane(getList());	                                          	
		list.setFont(UiGlobals.TEXTFIELDFONT);
		listScrollPane.setPreferredSize(new Dimension(295,325));	
		list.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));	
		add(listScrollPane);	

		// Only panels of type Const.pnTypeNamMod get the fix and release buttons; both report to
		// this panel, and actionPerformed tells them apart by action command.
		if (thePnNamTextFields.embracingPanelType.equals(Const.pnTypeNamMod)){
			JButton btFixSel = new JButton(UiGlobals.beBtFixSel);
			btFixSel.setToolTipText(
			TtBt.fixSel);	
			JButton btRelSel = new JButton(UiGlobals.beBtRelSel);
			btRelSel.setToolTipText(
			TtBt.relSel);	
			btFixSel.setPreferredSize(UiGlobals.BUTTONSIZESLIM);
			btRelSel.setPreferredSize(UiGlobals.BUTTONSIZESLIM);
			add(btFixSel);
			add(btRelSel);
			btFixSel.addActionListener(this);
			btRelSel.addActionListener(this);
		}
		setVisible(true); 										
	}  
                                                                                          
    // Implementierung von ListSelectionListener:
	public void valueChanged(ListSelectionEvent e) { 		                   
		// Intermediate events while a selection is still changing are skipped, so the food is
		// fetched only once for the final selection.
		if (e.getValueIsAdjusting()) {     			
			if (Const.trace) System.out.println("e.getValueIsAdjusting() ist wirklich true."); 
			return; 
		}                       
	 	JList theList = (JList) e.getSource();
	 	if (theList.isSelectionEmpty()) {          	
	 		System.out.println("In PnNamSelect.valueChanged() isSelectionEmpty()==true."); 		
	 	} else {              	
	 		lastSelIndex = theList.getSelectedIndex();
	 		if (Const.trace) System.out.println("\n\n\nKann ich hier was machen: " + theList.getSelectedIndex());
	 		// The index refers to filNamKeys, not to allNamKeys, so after a filter index 0 is the
	 		// first matching key.
	 		String namKey = filNamKeys.elementAt(lastSelIndex);
	        if (Const.trace) System.out.println(namKey);	
       
            pnNamTextFields.tfNamKey.setText(namKey);
            // "0,0" is the text resetNamValues writes; in an editable amount field it is cleared
            // so a fresh amount can be typed before values are scaled.
            if (pnNamTextFields.tfNamAmount.isEditable() && pnNamTextFields.tfNamAmount.getText().equals("0,0")) pnNamTextFields.tfNamAmount.setText("");   
      
            lastSelNamKey = namKey;
        		
    		Nahrungsmittel nam = null;
            // If the lookup throws SQLException, nam stays null and the value fields keep what
            // they showed before.
            try { 
            	nam = Db.fetchNam(namKey); 	    	
    	    } catch (SQLException ex) { if (Const.printStackTrace) ex.printStackTrace(); }  
   	    	if (nam != null) pnNamTextFields.updateNamValues(nam); 		
	 	} 
	}   
	                                                                                                                                                                                                     
    // Implementierung von FocusListener:
	public void focusGained(FocusEvent e) { 
   		// With no selection in a non-empty list, selecting row 0 fires valueChanged, which loads
   		// the first shown food; the view is also scrolled to the top.
   		if (list.getSelectedIndex()==-1 && list.getModel().getSize()!=0){  
			System.out.println("\nReaktion auf FocusGainedEvent in PnNamSelect.\n");
			list.setSelectedIndex(0); 
	  		pnNamTextFields.tfNamKey.setText(filNamKeys.elementAt(0));
	  		listScrollPane.getVerticalScrollBar().setValue(0);
		}             
	  	int filNamKeysSize = getFilNamKeys().size(); 
  	}     
                    
	public void focusLost(FocusEvent e) { 
		if (Const.trace) System.out.println("Focus lost."); 
	}     
                                                                                                                                                                                            
    // Implementierung von ActionListener:
	public void actionPerformed(ActionEvent e) {
		if (e.getActionCommand().equals(UiGlobals.beBtFixSel)){
			if (Const.trace) System.out.println("' Auswahl fixieren ' im PnNamMod geklickt.");
			// Disabling the list and clearing listModifyEnabled keeps the current selection and
			// content while the key field gets focus.
			getList().setEnabled(false);
			listModifyEnabled = false;
			pnNamTextFields.tfNamKey.requestFocusInWindow();		
		}
		if (e.getActionCommand().equals(UiGlobals.beBtRelSel)){
			if (Const.trace) System.out.println("' Auswahl erlauben ' im PnNamMod geklickt.");
			getList().setEnabled(true);
			// The flag has to be true before the filter runs, or setFilNamKeys would drop the new
			// key vector.
			listModifyEnabled = true;
			filNamKeys(pnNamTextFields.tfNamKey.getText());
		}
	 } 
	
	/**
	 * Splits on single spaces into a vector; runs of spaces yield no empty tokens, e.g. "a  b"
	 * gives [a, b], and an empty string gives an empty vector.
	 */
	protected static Vector<String> parseList(String theStringList) {        	   			     		
		Vector<String> v = new Vector<String>(10);
		StringTokenizer tokenizer = new StringTokenizer(theStringList, " ");
		while (tokenizer.hasMoreTokens()) {
			String image = tokenizer.nextToken();
			v.addElement(image);
		}
		return v;
	}	
      
	// GUI-Testprogramm:
	public static void main(String[] args) {
		JFrame frame = new JFrame("SplitPaneDemo");
		frame.addWindowListener(new WindowAdapter() {
		public void windowClosing(WindowEvent e) {System.exit(0); }});
	} 

	public void setList(JList list) {
		this.list = list;
	}
   
	public JList getList() {
		return list;
	}                                          
	
	/**
	 * When listModifyEnabled is false, neither the field nor the list data changes.
	 */
	public void setFilNamKeys(Vector<String> filNamKeys) {
		if (Const.trace) System.out.println("In PnNamSelect.setFilNamKeys().");    	     	           		
		if (listModifyEnabled){    	   
			this.filNamKeys = filNamKeys;       
  			if (Const.trace) System.out.println("In PnNamSelect.setFilNamKeys(): list.setListData(filNamKeys).");
  		 	list.setListData(filNamKeys);      		
		}    			
	}
	                                    
	public Vector<String> getFilNamKeys() {    	     	           
		return this.filNamKeys;
	}

	/**
	 * Keeps every key of Core.allNamKeys that contains the filter, case-sensitive and in the
	 * original order, and shows the result; an empty filter keeps all keys, e.g. "pf" keeps
	 * "Apfel" but not "APFEL".
	 */
	private void filNamKeys(String namKeyFilter) {
		Vector<String> filNamKeysNew = new Vector<String>();
		String key = null;
		Iterator<String> iter = Core.allNamKeys.iterator();
		while (iter.hasNext()) {
		   key = iter.next();
		   if (key.contains(namKeyFilter)) filNamKeysNew.add(key);
		}    	   
		setFilNamKeys(filNamKeysNew);
		if (Const.trace) System.out.println("Suchmuster: " + namKeyFilter);
		if (Const.trace) System.out.println("filNamKeys: " + filNamKeysNew);    	            		
	} 
	
	/**
	 * Same substring match as filNamKeys(String) but only returns the vector and leaves the list
	 * unchanged.
	 */
	private Vector<String> getFilNamKeys(String pattern) {
		Vector<String> filNamKeys = new Vector<String>();
		String key = null;
		Iterator<String> iter = Core.allNamKeys.iterator();
		while (iter.hasNext()) {
		   key = iter.next();
		   if (key.contains(pattern)) filNamKeys.add(key);
		}    	   
		if (Const.trace) System.out.println("Suchmuster: " + pattern); 
		if (Const.trace) System.out.println("filNamKeys: " + filNamKeys);    	            		
		return filNamKeys;
	}            

	/**
	 * An empty search string shows Core.allNamKeys itself rather than a filtered vector;
	 * suchstring must not be null, since equals is called on it. The returned vector is the one
	 * offered, even if a frozen list ignored it.
	 */
	public Vector<String> updateList(String suchstring){ 
		Vector<String> filNamKeys = null;
		if (suchstring.equals("")) {
			filNamKeys = Core.allNamKeys;
		} else {
			filNamKeys = getFilNamKeys(suchstring);
		}
		setFilNamKeys(filNamKeys);	                        		
		listScrollPane.getVerticalScrollBar().setValue(0); 
		return filNamKeys;
	}	
}
