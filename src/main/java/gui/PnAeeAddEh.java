/*
 * Handles the buttons, keys and focus changes of the PnAeeAdd panel, where one day's activities
 * are entered as six direct rows (description plus value) and six indirect rows (description plus
 * hours). The constructor copies the panel's field references, and every handler then works
 * through them. A date change is validated by ivod and followed by updateAeeInputFields,
 * updateAeeSum and updateAeeColSums, in that order, while saving always goes through doSubmit.
 * doSubmit first checks every input, then deletes the day's stored entries and writes one Aee per
 * positive field, converting hours into kcal from the day's REE. Escape or the back button returns
 * to the start panel.
 */
package gui;

import app.Aee;
import app.Core;

import data.Db;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.SwingUtilities;

import util.Const;
import util.DateAndTime;

/** Event Handler für PnAeeAdd */

public class PnAeeAddEh implements ActionListener, KeyListener, FocusListener {

  /**
   * Panel whose fields are read and whose update methods are called after date changes and saves.
   */
  private PnAeeAdd pnAeeAdd;

  /**
   * Date field; its SQL date keys every lookup, delete and write in doSubmit, and ivod on it gates
   * every refresh triggered by a date change.
   */
  private TfDate tfDate;
  private TfNumber tfAee;
  /**
   * Descriptions of the direct rows; a non-empty description requires a non-zero value in the same
   * row, and vice versa.
   */
  private TfText tfDirectDes1, tfDirectDes2, tfDirectDes3, tfDirectDes4, tfDirectDes5, tfDirectDes6;
  /**
   * Direct values; each one and their sum must stay at or below ten times the REE of the user
   * valid for the date.
   */
  private TfNumber tfDirectVal1, tfDirectVal2, tfDirectVal3, tfDirectVal4, tfDirectVal5, tfDirectVal6, tfDirectSum;
  /**
   * Descriptions of the indirect rows; they are only copied into stored entries and are not
   * validated here.
   */
  private TfNumber tfIndirectDes1,tfIndirectDes2,tfIndirectDes3,tfIndirectDes4,tfIndirectDes5,tfIndirectDes6;
  /**
   * Hours of the indirect rows; each one and their total may not exceed 24, and each row has its
   * own fixed factor for converting hours to kcal.
   */
  private TfNumber tfIndirectVal1, tfIndirectVal2, tfIndirectVal3, tfIndirectVal4, tfIndirectVal5, tfIndirectVal6, tfIndirectSum;

  
  
  
  /**
   * References are copied once, so the panel must have created all these fields before this
   * handler is built; a field the panel replaced later would not be seen here.
   */
  public PnAeeAddEh(PnAeeAdd thePnAeeAdd) {
    // Konstantor PnAeeAddEh
    
    this.pnAeeAdd=thePnAeeAdd;

    this.tfDate=pnAeeAdd.tfDate;
    this.tfAee=pnAeeAdd.tfAeeOfDay;

    this.tfDirectDes1=pnAeeAdd.tfDirectDes1;
    this.tfDirectDes2=pnAeeAdd.tfDirectDes2;
    this.tfDirectDes3=pnAeeAdd.tfDirectDes3;
    this.tfDirectDes4=pnAeeAdd.tfDirectDes4;
    this.tfDirectDes5=pnAeeAdd.tfDirectDes5;
    this.tfDirectDes6=pnAeeAdd.tfDirectDes6;

    this.tfDirectVal1=pnAeeAdd.tfDirectVal1;
    this.tfDirectVal2=pnAeeAdd.tfDirectVal2;
    this.tfDirectVal3=pnAeeAdd.tfDirectVal3;
    this.tfDirectVal4=pnAeeAdd.tfDirectVal4;
    this.tfDirectVal5=pnAeeAdd.tfDirectVal5;
    this.tfDirectVal6=pnAeeAdd.tfDirectVal6;
    this.tfDirectSum=pnAeeAdd.tfDirectSum;

    this.tfIndirectDes1=pnAeeAdd.tfIndirectDes1;
    this.tfIndirectDes2=pnAeeAdd.tfIndirectDes2;
    this.tfIndirectDes3=pnAeeAdd.tfIndirectDes3;
    this.tfIndirectDes4=pnAeeAdd.tfIndirectDes4;
    this.tfIndirectDes5=pnAeeAdd.tfIndirectDes5;
    this.tfIndirectDes6=pnAeeAdd.tfIndirectDes6;

    this.tfIndirectVal1=pnAeeAdd.tfIndirectVal1;
    this.tfIndirectVal2=pnAeeAdd.tfIndirectVal2;
    this.tfIndirectVal3=pnAeeAdd.tfIndirectVal3;
    this.tfIndirectVal4=pnAeeAdd.tfIndirectVal4;
    this.tfIndirectVal5=pnAeeAdd.tfIndirectVal5;
    this.tfIndirectVal6=pnAeeAdd.tfIndirectVal6;
    this.tfIndirectSum=pnAeeAdd.tfIndirectSum;
  }




  
  /**
   * Dispatches on the action command against UiGlobals constants; any other command falls through
   * and does nothing.
   */
  @Override
  public void actionPerformed(ActionEvent e) {
    // Event Handler für Buttons
    
    if (Const.trace) System.out.println("ActionCommand in PnUserShowEh: " + e.getActionCommand());

    
    
    // VALIDATE DATE ==============================================================
    if ( e.getActionCommand().equals(UiGlobals.beBtUpdateAee) ) {
      // An invalid date skips the refresh entirely; the update calls run in this order, the input
      // fields first, then the day sum, then the column sums.
      if (tfDate.ivod()) {
        pnAeeAdd.updateAeeInputFields();
        pnAeeAdd.updateAeeSum();
        pnAeeAdd.updateAeeColSums();
      }
      return;
    }

    
    // BACK TO STARTPANEL =========================================================
    if (e.getActionCommand().equals(UiGlobals.beBtBack)) {
      Core.frMain.switchToPanelStart();
      return;
    }

    // STORE TO DATABASE ==========================================================
    if (e.getActionCommand().equals(UiGlobals.beBtSave)) {
      // The boolean result is ignored; on failure doSubmit has already shown its message and moved
      // focus to the offending field.
      doSubmit();
      return;
    }
  }




  
  @Override
  public void keyPressed(KeyEvent e) {
    // Event Handler für Textfelder

    
    // Grauer Kasten wird aktualisiert
    SwingUtilities.invokeLater(new Runnable() {
      // Deferred with invokeLater because keyPressed fires before the typed character reaches the
      // field, so the checks below see the text including the latest key.
      public void run() {

        // Nur wenn alle Eingaben plausibel sind erfolgt die Anzeige
        if (!tfDirectDes1.ivol()) return;
        // Any field failing ivol ends the run without updating the column sums; the indirect
        // description fields are not part of this chain.
        if (!tfDirectDes2.ivol()) return;
        if (!tfDirectDes3.ivol()) return;
        if (!tfDirectDes4.ivol()) return;
        if (!tfDirectDes5.ivol()) return;
        if (!tfDirectDes6.ivol()) return;
        if (!tfDirectVal1.ivol()) return;
        if (!tfDirectVal2.ivol()) return;
        if (!tfDirectVal3.ivol()) return;
        if (!tfDirectVal4.ivol()) return;
        if (!tfDirectVal5.ivol()) return;
        if (!tfDirectVal6.ivol()) return;
        if (!tfIndirectVal1.ivol()) return;
        if (!tfIndirectVal2.ivol()) return;
        if (!tfIndirectVal3.ivol()) return;
        if (!tfIndirectVal4.ivol()) return;
        if (!tfIndirectVal5.ivol()) return;
        if (!tfIndirectVal6.ivol()) return;

        // Farben zurücksetzen!
        if (!tfDirectDes1.ivof()) return;
        // ivof runs only after every ivol check has passed, and a false result from any field
        // again ends the run before the column sums.
        if (!tfDirectDes2.ivof()) return;
        if (!tfDirectDes3.ivof()) return;
        if (!tfDirectDes4.ivof()) return;
        if (!tfDirectDes5.ivof()) return;
        if (!tfDirectDes6.ivof()) return;
        if (!tfDirectVal1.ivof()) return;
        if (!tfDirectVal2.ivof()) return;
        if (!tfDirectVal3.ivof()) return;
        if (!tfDirectVal4.ivof()) return;
        if (!tfDirectVal5.ivof()) return;
        if (!tfDirectVal6.ivof()) return;
        if (!tfIndirectVal1.ivof()) return;
        if (!tfIndirectVal2.ivof()) return;
        if (!tfIndirectVal3.ivof()) return;
        if (!tfIndirectVal4.ivof()) return;
        if (!tfIndirectVal5.ivof()) return;
        if (!tfIndirectVal6.ivof()) return;

        // Reached only when all eighteen checked fields passed both chains.
        pnAeeAdd.updateAeeColSums();
      }
    });

    
    // Trace output only; it has no effect on the handling below.
    if (Const.trace) {
      System.out.print("KeyEvent in keyPressed() im PnRepBalPeriod: ");
      System.out.println(KeyEvent.getKeyText(e.getKeyCode()));
    }

    
    // ENTER KEY ==================================================
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {

      // Kein Fokus auf TfDate --> Eintrag in Datenbank
      if ( e.getSource() != tfDate ) {
        // Enter in any field other than the date field saves the whole form, whichever row the
        // cursor is in.
        doSubmit();
        return;
      }
      
      // Fokus auf TfDate --> Validieren und Aktualisieren der Eingabefelder
      if (!tfDate.ivod()) return;
      // Enter in the date field only reloads the panel for the new date and never saves.
      pnAeeAdd.updateAeeInputFields();
      pnAeeAdd.updateAeeSum();
      pnAeeAdd.updateAeeColSums();
      
    }
    

    // ESC KEY ==================================================
    if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
      // Hauptmenue anzeigen
      Core.frMain.switchToPanelStart();
    }    
  }


  
  /**
   * Treats a newline key character as Enter and saves through doSubmit.
   */
  private void kpEhTfNamAmount(KeyEvent e) {
    // Bei ENTER werden die Eingaben gespeichert

    // Tastenbezeichnung bestimmen
    char zchKey;
    zchKey=e.getKeyChar();

    if (zchKey=='\n') { //ENTER
      doSubmit();
    }
  }

  
  




  /**
   * Checks run in a fixed order, and each failure shows a message, focuses the offending field and
   * returns false before anything is deleted. Only after all checks pass are the day's stored
   * entries removed and rewritten, so a save replaces the whole day. For a date strictly before
   * today (a millisecond comparison of the SQL dates), Db.completeDataOfTheDay runs before the
   * later checks, so it takes effect even when validation then fails.
   */
  private boolean doSubmit() {
    // Neu erfasste Messwerte in die Datenbank schreiben
    // Diese Methode wird jedesmal bei der Eingabe von Eingabe von <ENTER> bzw. von Betätigen des Buttons betätigt.
    // Return == true: Alle Eingaben wurden abgespeichert
    // Return == false: Wenn irgendein Fehler auftrat; dann werden keine Aktivitäten abgespeichert
    
    // Validate date
    if (!tfDate.ivod()) return false;

    
    // Wenn das ausgewählte Datum in der Vergangenheit liegt: Pauschalwerte speichern
    if (tfDate.getSqlDate().getTime() < DateAndTime.getCurrentSqlDate().getTime()) Db.completeDataOfTheDay(tfDate.getSqlDate());


    
    // Wenn alle Umsätze und Dauern 0 sind: nichts wird gespeichert
    if (tfDirectVal1.parseFloat()==0 && tfDirectVal2.parseFloat()==0 && tfDirectVal3.parseFloat()==0 &&
        tfDirectVal4.parseFloat()==0 && tfDirectVal5.parseFloat()==0 && tfDirectVal6.parseFloat()==0 &&
        tfIndirectVal1.parseFloat()==0 && tfIndirectVal2.parseFloat()==0 && tfIndirectVal3.parseFloat()==0 &&
        tfIndirectVal4.parseFloat()==0 && tfIndirectVal5.parseFloat()==0 && tfIndirectVal6.parseFloat()==0 ) {
      UiGlobals.showMsgDialogInformation(UiGlobals.ivStdHeading, "Es wurde nichts gespeichert.\nWenigsten ein Wert für Umsatz oder Dauer\nmuss größer 0 sein, sonst wird nichts gespeichert.\n");
    }

    
    // Wenn jemand eine Beschreibung der Aktivität eingibt, aber keinen Umsatz: Exit Method
    if (!tfDirectDes1.getText().isEmpty() && tfDirectVal1.parseFloat()==0) {
      // Rows are checked in order 1 to 6, so only the first offending row is reported and focused.
      UiGlobals.showMsgDialogInformation(UiGlobals.ivStdHeading, "Wird eine Beschreibung der Tätigkeit eingegeben, \ndann muss auch ein Umsatz eingegeben werden.");
      tfDirectVal1.requestFocusInWindow();
      return false;
    }
    if (!tfDirectDes2.getText().isEmpty() && tfDirectVal2.parseFloat()==0) {
      UiGlobals.showMsgDialogInformation(UiGlobals.ivStdHeading, "Wird eine Beschreibung der Tätigkeit eingegeben, \ndann muss auch ein Umsatz eingegeben werden.");
      tfDirectVal2.requestFocusInWindow();
      return false;
    }
    if (!tfDirectDes3.getText().isEmpty() && tfDirectVal3.parseFloat()==0) {
      UiGlobals.showMsgDialogInformation(UiGlobals.ivStdHeading, "Wird eine Beschreibung der Tätigkeit eingegeben, \ndann muss auch ein Umsatz eingegeben werden.");
      tfDirectVal3.requestFocusInWindow();
      return false;
    }
    if (!tfDirectDes4.getText().isEmpty() && tfDirectVal4.parseFloat()==0) {
      UiGlobals.showMsgDialogInformation(UiGlobals.ivStdHeading, "Wird eine Beschreibung der Tätigkeit eingegeben, \ndann muss auch ein Umsatz eingegeben werden.");
      tfDirectVal4.requestFocusInWindow();
      return false;
    }
    if (!tfDirectDes5.getText().isEmpty() && tfDirectVal5.parseFloat()==0) {
      UiGlobals.showMsgDialogInformation(UiGlobals.ivStdHeading, "Wird eine Beschreibung der Tätigkeit eingegeben, \ndann muss auch ein Umsatz eingegeben werden.");
      tfDirectVal5.requestFocusInWindow();
      return false;
    }
    if (!tfDirectDes6.getText().isEmpty() && tfDirectVal6.parseFloat()==0) {
      UiGlobals.showMsgDialogInformation(UiGlobals.ivStdHeading, "Wird eine Beschreibung der Tätigkeit eingegeben, \ndann muss auch ein Umsatz eingegeben werden.");
      tfDirectVal6.requestFocusInWindow();
      return false;
    }

    
    // Wenn jemand einen Umsatz eingibt, aber keine Beschreibung der Aktivität: Exit Method
    if (tfDirectDes1.getText().isEmpty() && tfDirectVal1.parseFloat()!=0) {
      // Mirror check: any non-zero value, negative included, without a description; for example,
      // row 2 with empty text and 150 is rejected and focus goes to its description.
      UiGlobals.showMsgDialogInformation(UiGlobals.ivStdHeading, "Wird ein Umsatz eingegeben, \ndann muss auch die Beschreibung\nder Tätigkeit eingegeben werden.");
      tfDirectDes1.requestFocusInWindow();
      return false;
    }
    if (tfDirectDes2.getText().isEmpty() && tfDirectVal2.parseFloat()!=0) {
      UiGlobals.showMsgDialogInformation(UiGlobals.ivStdHeading, "Wird ein Umsatz eingegeben, \ndann muss auch die Beschreibung\nder Tätigkeit eingegeben werden.");
      tfDirectDes2.requestFocusInWindow();
      return false;
    }
    if (tfDirectDes3.getText().isEmpty() && tfDirectVal3.parseFloat()!=0) {
      UiGlobals.showMsgDialogInformation(UiGlobals.ivStdHeading, "Wird ein Umsatz eingegeben, \ndann muss auch die Beschreibung\nder Tätigkeit eingegeben werden.");
      tfDirectDes3.requestFocusInWindow();
      return false;
    }
    if (tfDirectDes4.getText().isEmpty() && tfDirectVal4.parseFloat()!=0) {
      UiGlobals.showMsgDialogInformation(UiGlobals.ivStdHeading, "Wird ein Umsatz eingegeben, \ndann muss auch die Beschreibung\nder Tätigkeit eingegeben werden.");
      tfDirectDes4.requestFocusInWindow();
      return false;
    }
    if (tfDirectDes5.getText().isEmpty() && tfDirectVal5.parseFloat()!=0) {
      UiGlobals.showMsgDialogInformation(UiGlobals.ivStdHeading, "Wird ein Umsatz eingegeben, \ndann muss auch die Beschreibung\nder Tätigkeit eingegeben werden.");
      tfDirectDes5.requestFocusInWindow();
      return false;
    }
    if (tfDirectDes6.getText().isEmpty() && tfDirectVal6.parseFloat()!=0) {
      UiGlobals.showMsgDialogInformation(UiGlobals.ivStdHeading, "Wird ein Umsatz eingegeben, \ndann muss auch die Beschreibung\nder Tätigkeit eingegeben werden.");
      tfDirectDes6.requestFocusInWindow();
      return false;
    }

    
    // The user valid for this date supplies the REE that bounds the direct values below; without
    // such a user the save stops with focus on the date.
    if (Db.getUser(tfDate.getSqlDate()) == null) { // Es gibt keinen Benutzer
      UiGlobals.showMsgDialogInformation(UiGlobals.ivStdHeading, "Zu diesem Datum gibt es noch keinen Benutzer,\n"
          + "von dem der Grundumsatz genommen werden könnte.\n"
          + "Bitte zuerst einen Benutzer eingeben oder das Datum ändern.\n");
      tfDate.requestFocusInWindow();
      return false;
    }

    // Wenn jemand zu hohe Umsätze oder Dauern für den Tag angibt: Exit Method
    Float ree = -999f;
    // The -999 start value is always replaced here, because the null case has already returned.
    // With an REE of 1800, each direct field and their sum may be at most 18000.
    ree = Db.getUser(tfDate.getSqlDate()).getRee();
    // Each direct value is compared on its own first; with an REE of 1800, a single field of 18001
    // fails here, before the sum check.
    if (tfDirectVal1.parseFloat() > 10 * ree) {
      UiGlobals.showMsgDialogInformation(UiGlobals.ivStdHeading, UiGlobals.ivAeeTooHigh);
      tfDirectVal1.requestFocusInWindow();
      return false;
    }
    if (tfDirectVal2.parseFloat() > 10 * ree) {
      UiGlobals.showMsgDialogInformation(UiGlobals.ivStdHeading, UiGlobals.ivAeeTooHigh);
      tfDirectVal2.requestFocusInWindow();
      return false;
    }
    if (tfDirectVal3.parseFloat() > 10 * ree) {
      UiGlobals.showMsgDialogInformation(UiGlobals.ivStdHeading, UiGlobals.ivAeeTooHigh);
      tfDirectVal3.requestFocusInWindow();
      return false;
    }
    if (tfDirectVal4.parseFloat() > 10 * ree) {
      UiGlobals.showMsgDialogInformation(UiGlobals.ivStdHeading, UiGlobals.ivAeeTooHigh);
      tfDirectVal4.requestFocusInWindow();
      return false;
    }
    if (tfDirectVal5.parseFloat() > 10 * ree) {
      UiGlobals.showMsgDialogInformation(UiGlobals.ivStdHeading, UiGlobals.ivAeeTooHigh);
      tfDirectVal5.requestFocusInWindow();
      return false;
    }
    if (tfDirectVal6.parseFloat() > 10 * ree) {
      UiGlobals.showMsgDialogInformation(UiGlobals.ivStdHeading, UiGlobals.ivAeeTooHigh);
      tfDirectVal6.requestFocusInWindow();
      return false;
    }
    // Catches rows that pass one by one; with an REE of 1800, 10000 and 9000 each pass but their
    // total of 19000 fails, and focus goes to row 1.
    if ((tfDirectVal1.parseFloat() + tfDirectVal2.parseFloat() + tfDirectVal3.parseFloat() + tfDirectVal4.parseFloat() + tfDirectVal5.parseFloat() + tfDirectVal6.parseFloat()) > 10 * ree) {
      UiGlobals.showMsgDialogInformation(UiGlobals.ivStdHeading, UiGlobals.ivAeeSumTooHigh);
      tfDirectVal1.requestFocusInWindow();
      return false;
    }
    // Indirect values count hours of the day, so each is capped at 24.
    if (tfIndirectVal1.parseFloat() > 24) {
      UiGlobals.showMsgDialogInformation(UiGlobals.ivStdHeading, UiGlobals.ivDurTooHigh);
      tfIndirectVal1.requestFocusInWindow();
      return false;
    }    
    if (tfIndirectVal2.parseFloat() > 24) {
      UiGlobals.showMsgDialogInformation(UiGlobals.ivStdHeading, UiGlobals.ivDurTooHigh);
      tfIndirectVal2.requestFocusInWindow();
      return false;
    }    
    if (tfIndirectVal3.parseFloat() > 24) {
      UiGlobals.showMsgDialogInformation(UiGlobals.ivStdHeading, UiGlobals.ivDurTooHigh);
      tfIndirectVal3.requestFocusInWindow();
      return false;
    }    
    if (tfIndirectVal4.parseFloat() > 24) {
      UiGlobals.showMsgDialogInformation(UiGlobals.ivStdHeading, UiGlobals.ivDurTooHigh);
      tfIndirectVal4.requestFocusInWindow();
      return false;
    }    
    if (tfIndirectVal5.parseFloat() > 24) {
      UiGlobals.showMsgDialogInformation(UiGlobals.ivStdHeading, UiGlobals.ivDurTooHigh);
      tfIndirectVal5.requestFocusInWindow();
      return false;
    }    
    if (tfIndirectVal6.parseFloat() > 24) {
      UiGlobals.showMsgDialogInformation(UiGlobals.ivStdHeading, UiGlobals.ivDurTooHigh);
      tfIndirectVal6.requestFocusInWindow();
      return false;
    }    
    // Example: 10, 10 and 5 hours each pass, but their total of 25 fails; focus goes to row 1
    // whichever row pushed the total over.
    if ((tfIndirectVal1.parseFloat() + tfIndirectVal2.parseFloat() + tfIndirectVal3.parseFloat() + tfIndirectVal4.parseFloat() + tfIndirectVal5.parseFloat() + tfIndirectVal6.parseFloat()) > 24) {
      UiGlobals.showMsgDialogInformation(UiGlobals.ivStdHeading, UiGlobals.ivDurSumTooHigh);
      tfIndirectVal1.requestFocusInWindow();
      return false;
    }    

    
    // Delete all AEEs of that day from DB
    Db.deleteAees(tfDate.getSqlDate());

    
    // Variables needed
    Aee aee= new Aee();
    // The date is set once; the same Aee instance is then reused, with description, kcal and hours
    // overwritten before each Db.writeAee.
    aee.setActivityDate(tfDate.getSqlDate());

    
    // Direct AEEs: write all activities with a positive value to database
    if (tfDirectVal1.parseFloat() > 0) {
      aee.setActivityDescription(tfDirectDes1.getText());
      aee.setAeeInKcal(tfDirectVal1.parseFloat());
      aee.setAeeInHour(0f);
      Db.writeAee(aee);
    }
    if (tfDirectVal2.parseFloat() > 0) {
      aee.setActivityDescription(tfDirectDes2.getText());
      aee.setAeeInKcal(tfDirectVal2.parseFloat());
      aee.setAeeInHour(0f);
      Db.writeAee(aee);
    }
    if (tfDirectVal3.parseFloat() > 0) {
      aee.setActivityDescription(tfDirectDes3.getText());
      aee.setAeeInKcal(tfDirectVal3.parseFloat());
      aee.setAeeInHour(0f);
      Db.writeAee(aee);
    }
    if (tfDirectVal4.parseFloat() > 0) {
      aee.setActivityDescription(tfDirectDes4.getText());
      aee.setAeeInKcal(tfDirectVal4.parseFloat());
      aee.setAeeInHour(0f);
      Db.writeAee(aee);
    }    
    if (tfDirectVal5.parseFloat() > 0) {
      aee.setActivityDescription(tfDirectDes5.getText());
      aee.setAeeInKcal(tfDirectVal5.parseFloat());
      aee.setAeeInHour(0f);
      Db.writeAee(aee);
    }    
    if (tfDirectVal6.parseFloat() > 0) {
      aee.setActivityDate(tfDate.getSqlDate());
      aee.setActivityDescription(tfDirectDes6.getText());
      aee.setAeeInKcal(tfDirectVal6.parseFloat());
      aee.setAeeInHour(0f);
      Db.writeAee(aee);
    }
    
    
    // Indirect AEEs
    Aee indAee= new Aee();
    indAee.setActivityDate(tfDate.getSqlDate());
    // reePerHour is taken from Db.getRee for the date, a separate lookup from the user check
    // above; an REE of 2400 gives 100 per hour.
    Float reePerHour = -999f;
    Float fakAee = -999f;
    Float aeeInHour = -999f;
    Float aeeInKal = -999f;
    // Ree per Hour (Daily REE / 24 Hour)
    reePerHour = (Db.getRee(tfDate.getSqlDate())).getRee() / 24;
    
    // kcal = hours × row factor × reePerHour; row 1 has a negative factor, so 8 hours at 100 per
    // hour is stored as -40 kcal.
    if (tfIndirectVal1.parseFloat() > 0) {
      fakAee = -0.05f;
      aeeInHour = tfIndirectVal1.parseFloat();
      aeeInKal = aeeInHour * fakAee * reePerHour;
      indAee.setActivityDescription(tfIndirectDes1.getText());
      indAee.setAeeInKcal(aeeInKal);
      indAee.setAeeInHour(aeeInHour);
      Db.writeAee(indAee);
    }
    // Row 2: 3 hours at 100 per hour gives 3 × 0.2 × 100 = 60 kcal.
    if (tfIndirectVal2.parseFloat() > 0) {
      fakAee = 0.2f;
      aeeInHour = tfIndirectVal2.parseFloat();
      aeeInKal = aeeInHour * fakAee * reePerHour;
      indAee.setActivityDescription(tfIndirectDes2.getText());
      indAee.setAeeInKcal(aeeInKal);
      indAee.setAeeInHour(aeeInHour);
      Db.writeAee(indAee);
    }
    // Row 3: 2 hours at 100 per hour gives 2 × 0.45 × 100 = 90 kcal; the factor rises from row to
    // row.
    if (tfIndirectVal3.parseFloat() > 0) {
      fakAee = 0.45f;
      aeeInHour = tfIndirectVal3.parseFloat();
      aeeInKal = aeeInHour * fakAee * reePerHour;
      indAee.setActivityDescription(tfIndirectDes3.getText());
      indAee.setAeeInKcal(aeeInKal);
      indAee.setAeeInHour(aeeInHour);
      Db.writeAee(indAee);
    }
    if (tfIndirectVal4.parseFloat() > 0) {
      fakAee = 0.65f;
      aeeInHour = tfIndirectVal4.parseFloat();
      aeeInKal = aeeInHour * fakAee * reePerHour;
      indAee.setActivityDescription(tfIndirectDes4.getText());
      indAee.setAeeInKcal(aeeInKal);
      indAee.setAeeInHour(aeeInHour);
      Db.writeAee(indAee);
    }
    if (tfIndirectVal5.parseFloat() > 0) {
      fakAee = 0.85f;
      aeeInHour = tfIndirectVal5.parseFloat();
      aeeInKal = aeeInHour * fakAee * reePerHour;
      indAee.setActivityDescription(tfIndirectDes5.getText());
      indAee.setAeeInKcal(aeeInKal);
      indAee.setAeeInHour(aeeInHour);
      Db.writeAee(indAee);
    }
    // Row 6 has a factor above 1, so 1 hour at 100 per hour gives 120 kcal, more than the hourly
    // REE itself.
    if (tfIndirectVal6.parseFloat() > 0) {
      fakAee = 1.2f;
      aeeInHour = tfIndirectVal6.parseFloat();
      aeeInKal = aeeInHour * fakAee * reePerHour;
      indAee.setActivityDescription(tfIndirectDes6.getText());
      indAee.setAeeInKcal(aeeInKal);
      indAee.setAeeInHour(aeeInHour);
      Db.writeAee(indAee);
    }
    
    
    // Focus im Datumfeld setzen
    tfDate.requestFocusInWindow();
    
    // PnAeeAdd updaten
    pnAeeAdd.updateAeeInputFields();
    // Refreshes after the writes so the panel shows the day as stored; focus is already back on
    // the date field for the next entry.
    pnAeeAdd.updateAeeSum();
    pnAeeAdd.updateAeeColSums();
    
    return true;
  }

  

  
  @Override
  public void keyReleased(KeyEvent e) {}

  
  @Override
  public void keyTyped(KeyEvent e) {}

  @Override
  public void focusGained(FocusEvent e) {}
  
  
  /**
   * Validates and applies the date when the date field loses focus to another input, so a typed
   * date takes effect without pressing Enter. The early return skips the event when focus goes
   * nowhere or to the root pane, or when the receiving component's parent class has one of the
   * listed names.
   */
  @Override
  public void focusLost(FocusEvent focusEvent) {
    // Focus Event Handler --> Verlassen eines Textfeldes (focusLost)

    /* e.getOppositeComponent: Liefert Komponente, die auf Focus kommt!
     * Hier für Reaktion auf die mouseclick Buttons herausgefiltert
     */
    if (focusEvent.getOppositeComponent() == null 
        || focusEvent.getOppositeComponent().getClass().getName().equals("javax.swing.JRootPane")
        || focusEvent.getOppositeComponent().getParent().getClass().getName().equals("gui.PnNamTextFields")
        || focusEvent.getOppositeComponent().getParent().getClass().getName().equals("gui.PnNamTextFieldsRep")
        || focusEvent.getOppositeComponent().getParent().getClass().getName().equals("gui.gui.PnRepBalPeriod")
        || focusEvent.getOppositeComponent().getParent().getClass().getName().equals("javax.swing.JViewport")
        
       ) return;

    // Reached only after the null check above, so the receiving component can be read here.
    if (Const.trace) {
      System.out.println("Gegenseite: " + focusEvent.getOppositeComponent().getClass().getName());
      System.out.println("Gegenseite Parent: " + focusEvent.getOppositeComponent().getParent().getClass().getName());
    }
       
    
    // Datum auf korrektes Format überprüfen und ggf. formatieren und Panel aktualisieren (FocusLoseEH)
    if (focusEvent.getSource() == tfDate
        && !focusEvent.getOppositeComponent().getParent().getClass().getName().equals("javax.swing.JPanel")) {
      // When focus moves into a plain JPanel, no validation happens; otherwise an invalid date
      // stops before the refresh, as in the button and Enter handlers.
      if (Const.trace) System.out.println("Rufe ivod() auf.");
      if (!tfDate.ivod()) return;
      pnAeeAdd.updateAeeInputFields();
      pnAeeAdd.updateAeeSum();
      pnAeeAdd.updateAeeColSums();
    }
    
  }

}
