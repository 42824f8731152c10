/*
 * Handles the buttons and the key field of PnNamMod. Typing in the key field filters the cached
 * list of all keys by substring, hands the matches to the selection list and switches the panel's
 * tab order depending on whether anything matched. The back button returns to the start panel
 * without saving. The save button runs doSubmit, which checks the key, the selected entry, the
 * long name and the four numbers in a fixed order and stops at the first failure with focus on
 * that field. Otherwise it updates the database row under the selected key, rebuilds the key cache
 * and resets the panel.
 */
package gui;

import app.Core;

import data.Db;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JTextField;

import util.Const;

/**
 * 
 * Event-Handler für PnNamMod: Buttons und Tastatureingaben in tfNamKey.
 *    
 */
public class PnNamModEh implements ActionListener, KeyListener {


  /**
   * Caches the six fields of pnNamTextFields, so the panel must have built them before creating
   * this handler.
   */
  public PnNamModEh(PnNamMod thePnNamMod) {
  	pnNamMod = thePnNamMod;
    tfNamKey    = pnNamMod.pnNamTextFields.tfNamKey;
    tfNamLangBez= pnNamMod.pnNamTextFields.tfNamLangBez;
    tfNamEnergie= pnNamMod.pnNamTextFields.tfNamEnergie;
    tfNamEiweiss= pnNamMod.pnNamTextFields.tfNamEiweiss;
    tfNamFett   = pnNamMod.pnNamTextFields.tfNamFett;
    tfNamKohle  = pnNamMod.pnNamTextFields.tfNamKohle;
  }

	//Privat:
	// -----
	private PnNamMod pnNamMod;
    private JTextField tfNamKey;
    private TfText tfNamLangBez;
    private TfNumber tfNamEnergie;
    private TfNumber tfNamEiweiss;
    private TfNumber tfNamFett;
    private TfNumber tfNamKohle;
	    

  /* * * * 
   * actionPerformed()
   */
	public void actionPerformed(ActionEvent e) {

		if (Const.trace) {
			System.out.println("ActionCommand in PnNamMod: " + e.getActionCommand());
		}
		
		//Buttons:
		//--------
		if (e.getActionCommand().equals(UiGlobals.beBtBack)) {
			
			
			//PROVOKE A CLOSE OF THIS PanNamMod-SCREEN:
			//----------------------------------------
			Core.frMain.switchToPanelStart();
			//Reset ist hier nicht notwendig.

			return;
		}
				
		// A button's action command defaults to its text, so these literals must equal the labels
		// set in PnNamMod, surrounding spaces included.
		if (e.getActionCommand().equals(UiGlobals.beBtSave)) {

			
			doSubmit();
			

		}
		
		if (e.getActionCommand().equals(UiGlobals.beBtSave)) {
			
		}
	
	}

	
	/**
	 * 
	 * keyTyped
	 * 
	 */
	private String oldInputTfNamKey = "", 
	               oldInputTfNamLangBez = "nzd", 
				   oldInputTfNamEnergie = "nzd",
				   oldInputTfNamEiweiss = "nzd",
				   oldInputTfNamFett    = "nzd",
				   oldInputTfNamKohle   = "nzd"
				   ;
	/**
	 * Search pattern built on each keystroke in keyTyped; the initial text is replaced on the
	 * first key.
	 */
	private String suchstring = "suchstringDefault";
	public void keyTyped(KeyEvent e) {
		
		if (Const.trace) {System.out.println("Taste im PnNamMod gedrückt.");}
		
		// Only keystrokes in the key field filter the list.
		if (e.getSource().equals(pnNamMod.pnNamTextFields.tfNamKey)) {
			
			// keyTyped fires before the character is inserted, so it is appended to the current
			// text to get what the field will show; e.g. "Ap" plus 'f' searches for "Apf".
			if (e.getKeyChar() >= ' ') {  //If no control sequence chars:
			   suchstring = pnNamMod.pnNamTextFields.tfNamKey.getText() + e.getKeyChar(); 
			} else {  //In case of (backspace) or (del)
			   // Control characters such as backspace (codes below space) add nothing, so the
			   // current text is used as it is.
			   suchstring = pnNamMod.pnNamTextFields.tfNamKey.getText(); 
			}

			// An empty search string matches every key, because every string contains "".
			Vector<String> filNamKeys = getFilNamKeys(suchstring);
			pnNamMod.pnNamSelect.setFilNamKeys(filNamKeys);
			
			//Focus-Traversal-Policy je nach Trefferliste:
			//--------------------------------------------
			if (filNamKeys.size() == 0) {
				if (Const.trace) {System.out.println("Key not in list.");}
				// With no matches the tab order leaves out the list, so Tab goes from the key
				// straight to the long name.
				pnNamMod.setFocusTraversalPolicy( pnNamMod.ftpWithoutPnNamSelect);
			} else {
				pnNamMod.setFocusTraversalPolicy(pnNamMod.ftpWithPnNamSelect);
			}
		}
	}

	/**
	 * Required by KeyListener; only keyTyped does any work.
	 */
	public void keyPressed(KeyEvent e) {
	}

	public void keyReleased(KeyEvent e) {
	}

	
	/**
	 * 
	 * getFilNamKeys()
	 * 
	 */
	private Vector<String> getFilNamKeys(String pattern) {
		
		// Matches keep the order of Core.allNamKeys, and the test is a case-sensitive substring
		// match: "fel" matches "Apfel" but "apf" does not.
		Vector<String> filNamKeys = new Vector<String>();
		String key = null;
		
		//Erkenne passende Keys:
		//----------------------
		Iterator<String> iter = Core.allNamKeys.iterator();
	    while( iter.hasNext()) {
	    	key = iter.next();
	    	if (key.contains(pattern)) {
	    		filNamKeys.add(key);
	    	}
	    }
	    
	    if (Const.trace) {
	      System.out.println("Suchmuster: " + pattern);	    	
	      System.out.println("filNamKeys: " + filNamKeys);
	    }

        return filNamKeys;
	}

	
	/**
	 * 
	 * doSubmit()
	 * 
	 */
	private void doSubmit() {
		
		boolean inputIsValid = true;
		String msg = UiGlobals.ivStdMsg;
		
				    
	    //Wertübernahme aus den 6 JTextFields = Eingabedaten:
	    oldInputTfNamKey     = this.tfNamKey.getText();
	    // The six texts are read once here, and every check below works on these copies.
	    oldInputTfNamLangBez = this.tfNamLangBez.getText();
	    oldInputTfNamEnergie = this.tfNamEnergie.getText();
	    oldInputTfNamEiweiss = this.tfNamEiweiss.getText();
	    oldInputTfNamFett    = this.tfNamFett.getText();
	    oldInputTfNamKohle   = this.tfNamKohle.getText();

	    
		//Test ob Komplettierung vorhanden ist und
		//, wenn nicht, dann Ausgabe:
		//----------------------------
	    inputIsValid = TfText.ivol_old(UiGlobals.beTfNamKey, oldInputTfNamKey);
	    // A failed check puts the cursor into the field concerned and ends the save; later checks
	    // and the update do not run.
	    if (!inputIsValid) {
	      this.tfNamKey.requestFocusInWindow();
		  return;
	    }
		
	    inputIsValid = TfText.ivof(UiGlobals.beTfNamKey, oldInputTfNamKey);
	    if (!inputIsValid) {
	      this.tfNamKey.requestFocusInWindow();
		  return;
	    }

	    
	    //Ist überhaupt ein zu ändernder Eintrag erkannt worden?
              	    if (pnNamMod.pnNamSelect.lastSelNamKey.equals("")) {
            	     // An empty lastSelNamKey means no entry is chosen (reset sets it so), so
            	     // there is no row to update.
            	     UiGlobals.showMsgDialogInformation(msg, "Es wurde kein zu änderndes   \t\t\t\n"
            	    		+ "Nahrungsmittels erkannt.\t\t\t\t\t\n\n"
            	      + "Bitte die Kurzbezeichnung ändern oder  \t\n"
            	      + "überhaupt erstmal eine Kurzbezeichnung \t\n"
            	    		+ "eingeben, dann in der Auswahlliste ein\t\n"
            	    		+ "ein Nahrungsmittel markieren. Danach \t\n"
            	    		+ "normal weiter.\t\t\t\t\t\t\t\n"
            	    );
            	  this.tfNamKey.requestFocusInWindow();
            	  return;
            	}
	    
              	//Übernehmen wir einfach so einen anderen Key?
              	//Und wird dieser gefunden?
              	//----------------------------------------
              	if (! oldInputTfNamKey.equals(pnNamMod.pnNamSelect.lastSelNamKey)) {   //(Der key ist anders geworden.)
                	// Only when the key was changed: an existing row under the new key would
                	// clash, so the save stops. If the lookup throws SQLException, this check is
                	// skipped and validation continues.
                	try {
                      	if ( Db.fetchNam(oldInputTfNamKey) != null  ) {
                      		//Es existiert schon ein Eintrag zu diesem Key.                      			
                      		UiGlobals.showMsgDialogInformation(msg, "Diese Kurzbezeichnung gibt es   \t\t\n"
      	                	    		+ "schon in der Datenbank. Bitte eine\t\t\n"
      	                	    		+ "andere Kurzbezeichnung eingeben.\t  \t\n"
                	    	);    
                      		this.tfNamKey.requestFocusInWindow();
                    	    return;
                      	}
                      }  catch (SQLException e) {
                    	if (Const.trace) {System.out.println("Exception in PnNamModEh.doSubmit() bei 2.1");}
                      }
                }
	    
	    

		// The long name gets the same two checks as the key.
		inputIsValid = TfText.ivol_old(UiGlobals.beTfNamLangBez, oldInputTfNamLangBez);
		if (!inputIsValid) {
			this.tfNamLangBez.requestFocusInWindow();
			return;
		}
	

		inputIsValid = TfText.ivof(UiGlobals.beTfNamLangBez, oldInputTfNamLangBez);
		if (!inputIsValid) {
			this.tfNamLangBez.requestFocusInWindow();
			return;
		}
		
        // Each number is checked with its field and its text, in the order Energie, Eiweiß, Fett,
        // Kohlenhydrate, followed by two more passes over the same four texts.
        inputIsValid = TfNumber.ivolWithControlsAndMessage(this.tfNamEnergie, this.oldInputTfNamEnergie);
        if (! inputIsValid) {
        	this.tfNamEnergie.requestFocusInWindow();
      	    return;
        }

        inputIsValid = TfNumber.ivolWithControlsAndMessage(this.tfNamEiweiss, this.oldInputTfNamEiweiss);
        if (! inputIsValid) {
        	this.tfNamEiweiss.requestFocusInWindow();
      	    return;
        }

        inputIsValid = TfNumber.ivolWithControlsAndMessage(this.tfNamFett, this.oldInputTfNamFett);
        if (! inputIsValid) {
	        this.tfNamFett.requestFocusInWindow();
      	    return;
        }
        
        inputIsValid = TfNumber.ivolWithControlsAndMessage(this.tfNamKohle, this.oldInputTfNamKohle);
        if (! inputIsValid) {
        	this.tfNamKohle.requestFocusInWindow();
      	    return;
        }
        
		inputIsValid = TfNumber.ivof(UiGlobals.beTfNamEnergie, oldInputTfNamEnergie);
		if (!inputIsValid) {
			this.tfNamEnergie.requestFocusInWindow();
			return;
		}
	
		inputIsValid = TfNumber.ivof(UiGlobals.beTfNamEiweiss, oldInputTfNamEiweiss);
		if (!inputIsValid) {
			this.tfNamEiweiss.requestFocusInWindow();
			return;
		}
	
		inputIsValid = TfNumber.ivof(UiGlobals.beTfNamFett, oldInputTfNamFett);
		if (!inputIsValid) {
			this.tfNamFett.requestFocusInWindow();
			return;
		}
	
		inputIsValid = TfNumber.ivof(UiGlobals.beTfNamKohle, oldInputTfNamKohle);
		if (!inputIsValid) {
			this.tfNamKohle.requestFocusInWindow();
			return;
		}

		inputIsValid = TfNumber.ivos(UiGlobals.beTfNamEnergie, oldInputTfNamEnergie);
		if (!inputIsValid) {
			this.tfNamEnergie.requestFocusInWindow();
			return;
		}
	
		inputIsValid = TfNumber.ivos(UiGlobals.beTfNamEiweiss, oldInputTfNamEiweiss);
		if (!inputIsValid) {
			this.tfNamEiweiss.requestFocusInWindow();
			return;
		}
	
		inputIsValid = TfNumber.ivos(UiGlobals.beTfNamFett, oldInputTfNamFett);
		if (!inputIsValid) {
			this.tfNamFett.requestFocusInWindow();
			return;
		}
	
		inputIsValid = TfNumber.ivos(UiGlobals.beTfNamKohle, oldInputTfNamKohle);
		if (!inputIsValid) {
			this.tfNamKohle.requestFocusInWindow();
			return;
		}
//-------------------------------------------------------------------------
		      

        
		//Nahrungsmittel in der DB speichern:
		//-----------------------------------
        try {

            // The row is found by the old key from the list while getNam supplies the new values,
            // so a changed key renames the entry; getNam parses the texts, which is why every
            // number check comes first.
            Db.updateNam(pnNamMod.pnNamSelect.lastSelNamKey, pnNamMod.getNam());
        	
    		if (Const.trace) {System.out.println("Nam sent to DB.");}
    		// Rebuilds the key cache so the next search sees the changed key, then clears the
    		// panel for the next entry.
    		Core.buildAllNamKeys();
    		pnNamMod.reset();
            
        } catch (SQLException e) { 

        	// On failure the form keeps its input, so saving can be tried again; the user is told,
        	// the error is printed only in trace mode or with stack traces switched on.
        	UiGlobals.showMsgDialogInformation(UiGlobals.ivStdHeading, "Das Nahrungsmittel konnte nicht gespeichert werden.\n");
        	if (Const.trace) {System.out.println("Very bad. Nam UPDATE in DB failed.");}
        	if (Const.printStackTrace) {e.printStackTrace();}
        }
		    
	}

	
} //Ende der Klasse PnNamModEh.
