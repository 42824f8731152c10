package gui;

import app.Core;

import data.Db;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.sql.SQLException;

import util.Const;
import util.DateAndTime;

/**
 * Listener that is specialized to listen to gui events in the Reports/Statistics-Panel.
 */
public class PnRepEh implements ActionListener, KeyListener {
	
	private PnRep pnRep; // we need a link to the gui 
	
	/**
	 * The listener keeps a single panel reference; doCalc dereferences it with no null check, so
	 * the panel must be set before any event arrives.
	 */
	public PnRepEh(PnRep thePnRep) {
		pnRep = thePnRep;
	}
	
	/**
	 * Lets the listener be moved to another report panel; later events then read that panel's
	 * pnType and text fields.
	 */
	public void setPnRepRef(PnRep thePnRep) {
		pnRep = thePnRep;
	}
	
	// keyboard events
	public void keyTyped(KeyEvent e) {
		if (Const.trace) {
			System.out.println("Taste in einem PnRep gedrückt.");
		}
	}
	
	/**
	 * Enter is handled here rather than in keyTyped, so a single press starts the calculation
	 * once.
	 */
	public void keyPressed(KeyEvent e) {
		char keyChar = e.getKeyChar();
		if (keyChar == '\n') {
			doCalc();
		}
	}

	public void keyReleased(KeyEvent e) {
	}		

	// ---------------------------------------------- 
	//    Action Listener-Stuff 
	//    ----------------------
	// several events from the gui 
	public void actionPerformed(ActionEvent e) {
		// The action commands below are matched literally, including the leading and trailing
		// blanks of the button labels.
		if (Const.trace) System.out.println("Action: "+e.getActionCommand());
		//--- Button " zurück" in den Einwahldialog (PnStart) wechseln. ---
		if (e.getActionCommand().equals(UiGlobals.beBtBack)) {
			if (Const.trace) System.out.println("[ zurück ]im pnRep geklickt.");
			if (Const.trace) System.out.println("Ohne zu speichern zurück zum Startpanel.");
			Core.frMain.switchToPanelStart();
			return;
		}
		//--- Button " neu berechnen" im Hauptpanel ---
		if (e.getActionCommand().equals(UiGlobals.beBtCalc)) {
			doCalc();
		}
	}
	// --- end of the Action Listener-Stuff --- 

	public void doCalc() {		
		// we need default values first
		boolean inputIsValid = true;
		// These empty defaults stay in place for every field that the current panel type does not
		// read.
		String ivMsg = ""; // yes, of course "invalid message"
		String inputRepDate = ""; // yes, also "date" ;-)
		String inputRepMealTime = "";
		String inputRepPeriodFirstDate = "";
		String inputRepPeriodLastDate = "";
		//---------------------------------------------------
		// sanity checks
		//--------------
		// read the input values that we need and do the form checks of the text fields
		if ( pnRep.pnType.equals(Const.pnTypeRepDay) ) {
			inputRepDate = pnRep.pnNamTextFieldsRep.tf1.getText();
			// The text is read before the form check here, but doCalc returns on a failed check,
			// so the read value is never used in that case.
			if (!pnRep.pnNamTextFieldsRep.tf1.ivod()) return; // form check of textfield 1
		}
		if ( pnRep.pnType.equals(Const.pnTypeRepMeal) ) { 
				// check if textfield 1 is ok and read the time from textfield 2
				if (!pnRep.pnNamTextFieldsRep.tf1.ivod()) return; // form check of textfield 1
				// The call is made only for its form check, and its result is dropped. The meal
				// date is converted again when the query runs.
				pnRep.pnNamTextFieldsRep.tf1.getSqlDate(); // dummy form check, the result is not used
				inputRepMealTime = pnRep.pnNamTextFieldsRep.tf2.getText();
		}			
		if ( pnRep.pnType.equals(Const.pnTypeRepPeriod) ) {
			// check if textfield 1 and two are ok 
			if (!pnRep.pnNamTextFieldsRep.tf1.ivod()) return; // form check of textfield 1
			// Both period fields must pass their form check before either value is read, so a bad
			// last date stops the run before any regex check.
			if (!pnRep.pnNamTextFieldsRep.tf2.ivod()) return;
			inputRepPeriodFirstDate = pnRep.pnNamTextFieldsRep.tf1.getText();
			inputRepPeriodLastDate = pnRep.pnNamTextFieldsRep.tf2.getText();
		}		
		//--------------------------------------------------------
		// more thoroughout checks on the provided data
		//---------------------------------------------
		//   check on empty entry
		if ( pnRep.pnType.equals(Const.pnTypeRepMeal) ) {
			// An empty meal time is rejected. Any other text must be a 24-hour HH:MM time, 00:00
			// to 23:59, for example "07:30".
			if ( !inputRepMealTime.equals("") ) {
				inputIsValid = inputRepMealTime.matches(UiGlobals.rexTime);    
				if ( !inputIsValid ) { 
					ivMsg = "Es wurde \""+inputRepMealTime+"\" als Uhrzeit eingegeben.\n"+
					        "Diese Eingabe ist nicht zulässig.\n";
					// we do not have clear the field, next typed char will replace the wrong text
					pnRep.pnNamTextFieldsRep.tf2.requestFocusInWindow();
				} else {
					// This message is only set when the input is valid, and it is never shown
					// because the dialog appears only on invalid input.
					ivMsg = "Es wurde eine gülte Uhrzeit einer Mahlzeitbilanz eingegeben.\nDiese Meldung sollte nicht hochpoppen.\n";
				}
			} else {
				ivMsg = "Es wurde keine Uhrzeit der Mahlzeit eingegeben.\nDas geht so nicht.\n";
				pnRep.pnNamTextFieldsRep.tf2.requestFocusInWindow();
				inputIsValid = false;
			}			 
			
			// popup alert on invalid input and cancel processing
			if ( !inputIsValid ) { 
				// The first failing check shows its message and returns, so later checks and the
				// query do not run.
				UiGlobals.showMsgDialogInformation( UiGlobals.ivStdHeading, ivMsg );
				return;
			}
		}

		if ( pnRep.pnType.equals(Const.pnTypeRepDay) ) {
			if ( !inputRepDate.equals("") ) {    
				// This accepts DD.MM.20YY for years 2000 to 2099. It checks the format only, so
				// "31.02.2024" passes, and the calendar check is left to the date conversion.
				inputIsValid = inputRepDate.matches(UiGlobals.rexDate);    
				if ( !inputIsValid ) { 
					ivMsg = "Es wurde \""+inputRepDate+"\" als Datum eingegeben.\n"+
					        "Diese Eingabe ist nicht zulässig.\n";
					// we do not have clear the field, next typed char will replace the wrong text
					pnRep.pnNamTextFieldsRep.tf1.requestFocusInWindow();
				} else {
					ivMsg = "Es wurde ein gültes Datum einer Tagesbilanz eingegeben.\nDiese Meldung sollte nicht hochpoppen.\n";
				}
			} else {
				// inputIsValid is not set to false in this branch. It is still true from its
				// default, so an empty date falls through to the query.
				ivMsg = "Es wurde kein Datum eingegeben.\nDas geht so nicht.\n";
				pnRep.pnNamTextFieldsRep.tf1.requestFocusInWindow();
			}			 
			
			// popup alert on invalid input and cancel processing
			if ( !inputIsValid ) { 
				UiGlobals.showMsgDialogInformation( UiGlobals.ivStdHeading, ivMsg );
				return;
			}
		}
		
		if ( pnRep.pnType.equals(Const.pnTypeRepPeriod) ) {
			if ( !inputRepPeriodFirstDate.equals("") ) {    
				inputIsValid = inputRepPeriodFirstDate.matches(UiGlobals.rexDate);    
				if ( !inputIsValid ) { 
					ivMsg = "Es wurde \""+inputRepPeriodFirstDate+"\" als "+UiGlobals.beTfRepPeriodFirstDay+" eingegeben.\n"+
					        "Diese Eingabe ist nicht zulässig.\n";
					// we do not have clear the field, next typed char will replace the wrong text
					pnRep.pnNamTextFieldsRep.tf1.requestFocusInWindow();
				} else {
					ivMsg = "Es wurde ein gültiges Startdatum einer Zeitraumbilanz eingegeben.\nDiese Meldung sollte nicht hochpoppen.\n";
				}
			} else {
				// As with the day date, an empty first date leaves inputIsValid true, so no dialog
				// is shown and processing continues.
				ivMsg = "Es wurde kein erstes Datum eingegeben.\nDas geht so nicht.\n";
				pnRep.pnNamTextFieldsRep.tf1.requestFocusInWindow();
			}			 
			
			// popup alert on invalid input and cancel processing
			if ( !inputIsValid ) { 
				UiGlobals.showMsgDialogInformation( UiGlobals.ivStdHeading, ivMsg );
				return;
			}
		}
		if (pnRep.pnType.equals(Const.pnTypeRepPeriod)) {
			if ( !inputRepPeriodLastDate.equals("") ) {    
				// If the first date was empty, inputIsValid still holds true from that earlier
				// block, and this result replaces it.
				inputIsValid = inputRepPeriodLastDate.matches(UiGlobals.rexDate);    
				if ( !inputIsValid ) { 
					ivMsg = "Es wurde \""+inputRepPeriodLastDate+"\" als "+UiGlobals.beTfRepPeriodLastDay+" eingegeben.\n"+
					        "Diese Eingabe ist nicht zulässig.\n";
					// we do not have clear the field, next typed char will replace the wrong text
					pnRep.pnNamTextFieldsRep.tf2.requestFocusInWindow();
				} else {
					ivMsg = "Es wurde ein gültiges Endedatum einer Zeitraumbilanz eingegeben.\nDiese Meldung sollte nicht hochpoppen.\n";
				}
			} else {
				ivMsg = "Es wurde kein letztes Datum eingegeben.\nDas geht so nicht.\n";
				pnRep.pnNamTextFieldsRep.tf2.requestFocusInWindow();
			}			 
			
			// popup alert on invalid input and cancel processing
			if ( !inputIsValid ) { 
				UiGlobals.showMsgDialogInformation( UiGlobals.ivStdHeading, ivMsg );
				return;
			}
		}
		//---------------------------------------------------
		if (Const.trace) System.out.println( "Im Panel "+pnRep.pnType);
		// Only one of the three query branches runs, the one picked by pnType. The field texts are
		// read again here rather than taken from the validated locals.
		if ( pnRep.pnType.equals(Const.pnTypeRepDay) ) {
			try {
				// A database error is only traced. The panel text then keeps its previous content
				// and nothing is shown to the user.
				pnRep.setText( Db.getConsDaySum( DateAndTime.stringToSqlDate(pnRep.pnNamTextFieldsRep.tf1.getText()) ) );
			} catch (SQLException ex) {
				if (Const.trace) System.out.println(UiGlobals.errDbUnknown);
				if (Const.printStackTrace) ex.printStackTrace();				
			}
		}
		if ( pnRep.pnType.equals(Const.pnTypeRepMeal) ) {
			try {
				pnRep.setText( Db.getConsMealSum( DateAndTime.stringToSqlDate(pnRep.pnNamTextFieldsRep.tf1.getText()), 
						pnRep.pnNamTextFieldsRep.tf2.getText() ) );
			} catch (SQLException ex) {
				if (Const.trace) System.out.println(UiGlobals.errDbUnknown);
				if (Const.printStackTrace) ex.printStackTrace();
			}			
		}
		if ( pnRep.pnType.equals(Const.pnTypeRepPeriod) ) {
			try {
				// The period query takes both dates through getSqlDate, while the day and meal
				// queries convert the text with stringToSqlDate.
				pnRep.setText( Db.getConsPeriodSum( pnRep.pnNamTextFieldsRep.tf1.getSqlDate(), 
						pnRep.pnNamTextFieldsRep.tf2.getSqlDate() ) );
			} catch (SQLException ex) {
				if (Const.trace) System.out.println(UiGlobals.errDbUnknown);
				if (Const.printStackTrace) ex.printStackTrace();
			}			
		}		
		// Focus returns to the first field after every run that reaches this point, whether the
		// query succeeded or failed.
		pnRep.pnNamTextFieldsRep.tf1.requestFocusInWindow(); // back to text field one				
	}
}
