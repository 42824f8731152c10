/*
 * Lays out twelve text fields in one column and fills them with a food's key, description, amount
 * and the four values energie, eiweiss, fett and kohle. The panel type given at construction
 * decides which fields are editable: in a Const.pnTypeConsAdd panel only the key and amount can be
 * typed, elsewhere the amount field is read-only and borderless. setNamData shows stored values
 * unchanged, while updateNamValues and updateConsValues scale each value by amount divided by 100.
 * PnNamSelect writes the key field and calls updateNamValues on each selection.
 */
package gui;

import app.Nahrungsmittel;
import app.Verzehr;

import data.Db;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.sql.SQLException;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import util.Const;

public class PnNamTextFields extends JPanel {
    	/**
    	 * Fixed at construction; compared with Const.pnTypeConsAdd here and with
    	 * Const.pnTypeNamMod by PnNamSelect.
    	 */
    	public String embracingPanelType;
	private Dimension PnSizeNamTextFields;
	public TfText tfNamKey;
	public TfNumber tfNamAmount;
	public TfText tfNamLangBez; 
	public TfNumber tfNamEnergie;
	public TfNumber tfNamEiweiss;
	public TfNumber tfNamFett;
	public TfNumber tfNamKohle;
	public TfNumber tfNam7;
	public TfNumber tfNam8;
	public TfNumber tfNam9;
	public TfNumber tfNam10;
	public TfNumber tfNam11;
	
	public PnNamTextFields() {                              
		this(Const.pnTypeUndefined);             
	}  
											                                                                     
	public PnNamTextFields(String aPanelType) {                                                      	
    	embracingPanelType = aPanelType;
		PnSizeNamTextFields = new Dimension(310,200);
		setPreferredSize(PnSizeNamTextFields);                              
       	if (Const.traceLayout) setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, Color.RED));
		GridBagLayout pnLm = new GridBagLayout();
		setLayout(pnLm);	
		GridBagConstraints tfCons = new GridBagConstraints();
		// The bottom inset of 9 spaces the fields vertically; WEST anchors each field to the left
		// of its cell.
		tfCons.insets = new Insets(1,1,9,1);
		tfCons.anchor = GridBagConstraints.WEST;
		
		// Every field sits in column 0, one row each from 0 for the key down to 11 for tfNam11, in
		// the order of the gridy values below.
		tfNamKey = new TfText();
		tfNamKey.setName(UiGlobals.beTfNamKey); 
		tfNamKey.setToolTipText(
		TtTf.namKey);		
		tfCons.gridx = 0; 			
		tfCons.gridy = 0;			
		pnLm.setConstraints(tfNamKey, tfCons);
		
		tfNamLangBez = new TfText(); 
		tfNamLangBez.setToolTipText(
		TtTf.langBez);		
		tfCons.gridx = 0; 			
		tfCons.gridy = 1;			
		pnLm.setConstraints(tfNamLangBez, tfCons);	

		tfNamAmount = new TfNumber();
		tfNamAmount.setName(UiGlobals.beTfNamAmount);
		tfNamAmount.setToolTipText(
		TtTf.amount);		
		tfCons.gridx = 0; 			
		tfCons.gridy = 2;			
		pnLm.setConstraints(tfNamAmount, tfCons);
		
		tfNamEnergie = new TfNumber();   
		tfNamEnergie.setName(UiGlobals.beTfNamEnergie);
		tfNamEnergie.setToolTipText(
		TtTf.energie);		
		tfCons.gridx = 0; 			
		tfCons.gridy = 3;			
		pnLm.setConstraints(tfNamEnergie, tfCons);                         
        
		tfNamEiweiss = new TfNumber();    
		tfNamEiweiss.setName(UiGlobals.beTfNamEiweiss);
		tfNamEiweiss.setToolTipText(
		TtTf.eiweiss);		
		tfCons.gridx = 0; 			
		tfCons.gridy = 4;			
		pnLm.setConstraints(tfNamEiweiss, tfCons);
		
		tfNamFett = new TfNumber();    
		tfNamFett.setName(UiGlobals.beTfNamFett);
		tfNamFett.setToolTipText(
		TtTf.fett);		
		tfCons.gridx = 0; 			
		tfCons.gridy = 5;			
		pnLm.setConstraints(tfNamFett, tfCons);
    
		tfNamKohle = new TfNumber();  
		tfNamKohle.setName(UiGlobals.beTfNamKohle);
		tfNamKohle.setToolTipText(
		TtTf.kohle);		
		tfCons.gridx = 0; 			
		tfCons.gridy = 6;			
		pnLm.setConstraints(tfNamKohle, tfCons);   
    
		// The fields tfNam7 to tfNam11 are made read-only, borderless and empty below, and no
		// method in this class writes them.
		tfNam7 = new TfNumber();   
		tfCons.gridx = 0; 			
		tfCons.gridy = 7;			
		pnLm.setConstraints(tfNam7, tfCons);  		
		
		tfNam8 = new TfNumber();   
		tfCons.gridx = 0; 			
		tfCons.gridy = 8;			
		pnLm.setConstraints(tfNam8, tfCons);  	
		
		tfNam9 = new TfNumber();   
		tfCons.gridx = 0; 			
		tfCons.gridy = 9;			
		pnLm.setConstraints(tfNam9, tfCons);  		
		
		tfNam10 = new TfNumber();   
		tfCons.gridx = 0; 			
		tfCons.gridy = 10;			
		pnLm.setConstraints(tfNam10, tfCons);  	
		
		tfNam11 = new TfNumber();   
		tfCons.gridx = 0; 			
		tfCons.gridy = 11;			
		pnLm.setConstraints(tfNam11, tfCons);  	
		       
		add(tfNamKey);
		add(tfNamLangBez);
		add(tfNamAmount); 
		add(tfNamEnergie);
		add(tfNamEiweiss);
		add(tfNamFett);
		add(tfNamKohle);
		add(tfNam7);
		add(tfNam8); 
		add(tfNam9);
		add(tfNam10);
		add(tfNam11);
    
		// In a Const.pnTypeConsAdd panel the description and the four values are read-only,
		// leaving the amount editable; in any other type it is the other way round.
		if (embracingPanelType.equals(Const.pnTypeConsAdd)){
			tfNamLangBez.setEditable(false);
			tfNamEnergie.setEditable(false);
			tfNamEiweiss.setEditable(false);
			tfNamFett.setEditable(false);
			tfNamKohle.setEditable(false);
		} else tfNamAmount.setEditable(false); 
		tfNam7.setEditable(false);
		tfNam8.setEditable(false);
		tfNam9.setEditable(false);
		tfNam10.setEditable(false);
		tfNam11.setEditable(false);
		
		if (!embracingPanelType.equals(Const.pnTypeConsAdd)) tfNamAmount.setBorder(BorderFactory.createEmptyBorder());
		tfNam7.setBorder(BorderFactory.createEmptyBorder());
		tfNam8.setBorder(BorderFactory.createEmptyBorder());
		tfNam9.setBorder(BorderFactory.createEmptyBorder());
		tfNam10.setBorder(BorderFactory.createEmptyBorder());
		tfNam11.setBorder(BorderFactory.createEmptyBorder());
		
		if (!embracingPanelType.equals(Const.pnTypeConsAdd)) tfNamAmount.setText("");
		tfNam7.setText("");
		tfNam8.setText("");
		tfNam9.setText("");
		tfNam10.setText("");
		tfNam11.setText("");
	}                                      

	/**
	 * Copies the stored values without scaling and leaves the key and amount fields untouched.
	 */
	public void setNamData (Nahrungsmittel aNam) {     
		tfNamLangBez.setText(aNam.langBez);   
		tfNamEnergie.setText(UiGlobals.formatNumber(aNam.energie));
		tfNamEiweiss.setText(UiGlobals.formatNumber(aNam.eiweiss));
		tfNamFett.setText(UiGlobals.formatNumber(aNam.fett));
		tfNamKohle.setText(UiGlobals.formatNumber(aNam.kohle));
	}
		                            
	/**
	 * Clears only the two text fields; resetNamValues handles the numbers.
	 */
	public void resetNamTexts () {
		tfNamKey.setText("");
		tfNamLangBez.setText("");
	}	                             
		
	public void resetNamValues () {
		// PnNamSelect.valueChanged treats "0,0" in an editable amount field as empty and clears
		// it.
		tfNamEnergie.setText("0,0");
		tfNamEiweiss.setText("0,0");
		tfNamFett.setText("0,0");
		tfNamKohle.setText("0,0");
	}	
		
	public void updateConsValues (Verzehr cons) {
		double namAmount = cons.menge;
		Nahrungsmittel nam = cons.nam;
		if (Const.trace) {
			System.out.println("In updateConsValues():");
			System.out.println("======================");
			System.out.println("Die folgenden Cons-Werte müssen jetzt in den Cons-Feldern angezeigt werden:");                                                               
		  	System.out.println("tfNamLangBez.setText(" + nam.langBez); 
			System.out.println("tfNamEnergie.setText(" + nam.energie);                 			   				
			System.out.println("\nDer namKey ist: " + nam.namKey);				
			System.out.println("End of updateConsValues()");
		}				
		tfNamAmount.setText(UiGlobals.formatNumber(namAmount));
		tfNamLangBez.setText(nam.langBez);
		// Each value is divided by 100 and multiplied by the consumed amount, e.g. energie 250 and
		// menge 40 give 250 / 100 * 40 = 100.
		tfNamEnergie.setText(UiGlobals.formatNumber(nam.energie / 100.0F * namAmount));
		tfNamEiweiss.setText(UiGlobals.formatNumber(nam.eiweiss / 100.0F * namAmount));
		tfNamFett.setText(UiGlobals.formatNumber(nam.fett / 100.0F * namAmount));
		tfNamKohle.setText(UiGlobals.formatNumber(nam.kohle / 100.0F * namAmount));
	} 
	
	public void updateNamValues (Nahrungsmittel nam) {
		                                                                                
			// Every branch below assigns namAmount, so -999 is never used in the scaling.
			double namAmount = -999;		
            if (tfNamAmount.isEditable()) { 
				String input = tfNamAmount.getText();
				// An empty field counts as amount 0, so all four values show zero.
				if (input.equals("")) input = "0";
				try {
					// A comma as decimal separator, such as "0,5", is read like a point.
					namAmount = Double.valueOf(input.replace(',', '.'));		
				} catch (NumberFormatException ex) {  
					// Text that cannot be parsed also counts as 0 instead of stopping the update.
					namAmount = 0.0D;
				}
            } else namAmount = 100;
		
			if (Const.trace) { 
				System.out.println("Die folgenden Nam-Werte müssen jetzt in den Nam-Feldern angezeigt werden:");                                                               
		  		System.out.println("tfNamLangBez.setText(" + nam.langBez); 
				System.out.println("tfNamEnergie.setText(" + nam.energie);
			}
      		tfNamLangBez.setText(nam.langBez);
			tfNamEnergie.setText(UiGlobals.formatNumber(nam.energie / 100.0F * namAmount));
			tfNamEiweiss.setText(UiGlobals.formatNumber(nam.eiweiss / 100.0F * namAmount));
			tfNamFett.setText(UiGlobals.formatNumber(nam.fett / 100.0F * namAmount));
			tfNamKohle.setText(UiGlobals.formatNumber(nam.kohle / 100.0F * namAmount)); 	
	}   		
	
	/**
	 * Unlike the overload above, the amount comes from the caller and the description field is not
	 * touched.
	 */
	public void updateNamValues (double amount) {                                                                                
        Nahrungsmittel nam = null;
        try { 
           	// The food is looked up by whatever text is currently in the key field; after a failed
           	// lookup nam stays null and the values are left as they are.
           	nam = Db.fetchNam(tfNamKey.getText());
    	} catch (SQLException ex) {
    		if (Const.trace) System.out.println("Fehler ind updateNamValues().");
    		if (Const.printStackTrace) ex.printStackTrace();
    	}   	    	
    	// Returning here leaves the values as they are when no food was found.
    	if (nam == null) return;
		tfNamEnergie.setText(UiGlobals.formatNumber(nam.energie / 100.0F * amount));
		tfNamEiweiss.setText(UiGlobals.formatNumber(nam.eiweiss / 100.0F * amount));
		tfNamFett.setText(UiGlobals.formatNumber(nam.fett / 100.0F * amount));
		tfNamKohle.setText(UiGlobals.formatNumber(nam.kohle / 100.0F * amount)); 			 			
	}
}
