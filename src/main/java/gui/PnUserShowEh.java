/*
 * Dispatches the action commands of a PnUserShow panel by comparing each command string. The back
 * command switches the main frame to the start panel, and the calc command reloads the user stored
 * for the panel's date. The two gender commands only print a trace line. No state is held beyond
 * the panel reference.
 */
package gui;

import app.Core;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import util.Const;

/** 
 * Listens to buttons of PnUserShow - panels. 
 * 
 */
public class PnUserShowEh implements ActionListener {
    private PnUserShow pnUserShow;    // panel with the shown user data

    /**
     * Constructor for PnUserShowEh
     */
    public PnUserShowEh(PnUserShow thePnUserShow) {
      pnUserShow = thePnUserShow;
    }

    public void actionPerformed(ActionEvent e) {
        if ( Const.trace ) 
            System.out.println("ActionCommand in PnUserShowEh: " + e.getActionCommand());  
        // start: listen to radio buttons
        if ( e.getActionCommand().equals(UiGlobals.beBtFemale)) {
          if ( Const.trace ) 
            System.out.println("Command 'weiblich' erkannt.");
        }
        if ( e.getActionCommand().equals(UiGlobals.beBtMale)) {
          if ( Const.trace ) 
            System.out.println("Command 'männlich' erkannt.");
        }
        // listen to buttons  
		    if ( e.getActionCommand().equals(UiGlobals.beBtBack) ) {
				    Core.frMain.switchToPanelStart();
				    return;
		    }
        if ( e.getActionCommand().equals(UiGlobals.beBtCalc) ) {
            // The panel checks the date field first. If no user is stored for that date, it fills
            // zeros and shows an information dialog.
            pnUserShow.showUserValues();
            return;
        }
    }  
    
    
 }
