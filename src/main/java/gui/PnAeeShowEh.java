/*
 * Handles the back button of the activity table by switching the main frame to the start panel,
 * and ignores any other command.
 */
package gui;

import app.Core;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import util.Const;

public class PnAeeShowEh implements ActionListener {
	
	@Override
	public void actionPerformed(ActionEvent e) {
		if (Const.trace) {System.out.println("ActionCommand in PnAeeShow: " + e.getActionCommand());}
		
 		
		//  BACK
		if ( e.getActionCommand().equals(UiGlobals.beBtBack) ) {

			Core.frMain.switchToPanelStart();
			return;

		} // end BACK

	} // end actionPerformed()

} // end class
