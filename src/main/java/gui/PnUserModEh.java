package gui;

import app.Core;
import app.User;

import data.Db;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

import util.Const;

/** 
 * Listens to the controls of PnUserMod.
 */
public class PnUserModEh implements ActionListener, KeyListener {

    /**
     * The field references below are copied from the panel once, in the constructor, so the panel
     * must create its controls before it creates this handler.
     */
    private PnUserMod pnUserMod;

    TfDate tfDate;
    TfNumber tfAge;
    TfNumber tfWeight;
    TfNumber tfHeight;
    private JRadioButton btFemale;
    JRadioButton btMale;
    TfNumber tfRee;
    TfNumber tfBmi;
    TfNumber tfIdealWeight;
    TfNumber tfNormalWeight;

    /**
     * Constructor for PnUserModEh
     */
    public PnUserModEh(PnUserMod thePnUserMod) {
      pnUserMod = thePnUserMod;

      tfDate          = thePnUserMod.tfDate;
      tfAge           = thePnUserMod.tfAge;
      tfWeight        = thePnUserMod.tfWeight;
      tfHeight        = thePnUserMod.tfHeight;
      btFemale        = thePnUserMod.btFemale;
      btMale          = thePnUserMod.btMale;
      tfRee           = thePnUserMod.tfRee;
      tfBmi           = thePnUserMod.tfBmi;
      tfIdealWeight   = thePnUserMod.tfIdealWeight;
      tfNormalWeight  = thePnUserMod.tfNormalWeight;
    }

    /**
     * The commands compared here are the button texts, including their leading and trailing
     * spaces, so renaming a button breaks its match here.
     */
    public void actionPerformed(ActionEvent e) {
        if ( Const.trace ) 
            System.out.println("ActionCommand in PnUserShowEh: " + e.getActionCommand());  
        
        // start: listen to radio buttons
        if ( e.getActionCommand().equals(UiGlobals.beBtFemale)) {
            if ( Const.trace ) 
                System.out.println("Command 'weiblich' erkannt.");
            // Gender is an input to the calculated values, so a change of the radio button
            // recalculates them from the form.
            pnUserMod.calcAndShowUserValuesFromGui();
        }
        if ( e.getActionCommand().equals(UiGlobals.beBtMale)) {
            if ( Const.trace ) 
                System.out.println("Command 'männlich' erkannt.");
            pnUserMod.calcAndShowUserValuesFromGui();
        }

        // listen to buttons  
		if ( e.getActionCommand().equals(UiGlobals.beBtBack) ) {
            // no setUserValues, for not writing the data to db
            Core.frMain.switchToPanelStart();
            // Leaving returns at once, so nothing entered on the form reaches the database.
            return;
		} else
		if ( e.getActionCommand().equals(UiGlobals.beBtSave) ) {
			// The form is reloaded from the database only after a successful write, so rejected
			// input stays visible for correction.
			if ( doSubmit() ) {
			    // read data from db and show   
			    pnUserMod.calcAndShowUserValuesFromDb();
			}
			return;
		} 
    }

    public void keyReleased(KeyEvent e) {
    }

    /**
     * The checks are deferred with invokeLater so the key just pressed is already part of the
     * field text when they run.
     */
    public void keyPressed(final KeyEvent e) {
        SwingUtilities.invokeLater(new Runnable() { public void run() {
            // lexical input verification of age, weight and height
            if (!tfAge.ivolInt())      return;
            if (!tfWeight.ivol())     return;
            if (!tfHeight.ivol())     return;
            
            // all fields must be filled
            if (!tfAge.ivof())      return;
            if (!tfWeight.ivof())     return;
            if (!tfHeight.ivof())     return;
            
            // The values are recalculated only when age, weight and height are all lexically valid
            // and non-empty.
            pnUserMod.calcAndShowUserValuesFromGui();
        }});
    }

    public void keyTyped(KeyEvent e) {
    }

    /**
     * Enter submits the form; the result of doSubmit is not used here.
     */
    private void kpEhTfNamAmount(KeyEvent e)
    {
        char c = e.getKeyChar();
        if ( c == '\n' ){
            doSubmit();
        } 
    }

    /**
     * Checks all entries.
     * If all entries are ok it writes the user to DB.
     * 
     * @return true if all entries are valid and the user was written, false otherwise
     */
    private boolean doSubmit() {
        // input verification
        if ( ! tfDate.ivod() )    return false;
        // The non-empty checks run before the range checks and before any parsing below, so those
        // never see an empty field.
        if ( ! tfAge.ivoi() )     return false;
        if ( ! tfWeight.ivoi() )  return false;
        if ( ! tfHeight.ivoi() )  return false;
        if ( ! tfAge.ivosAge() )     return false;
        if ( ! tfWeight.ivosWeight() )  return false;
        if ( ! tfHeight.ivosHeight() )  return false;

        // calc all values
        pnUserMod.calcAndShowUserValuesFromGui();

        // write the input values to db
        User user = new User();
        // getSqlDate is safe here because ivod has already accepted the date text.
        user.setDate(tfDate.getSqlDate());
        user.setAge(Integer.valueOf(tfAge.getText()).intValue());
        // Any state other than male selected is stored as "female".
        user.setGender(( btMale.isSelected() ) ? "male" : "female");
        user.setHeight(tfHeight.parseFloat());
        user.setWeight(tfWeight.parseFloat());

        // The user row is written first, because the REE and the remaining daily values are then
        // derived from the data stored for that date.
        Db.writeUser( user );
        
        // calc and write ree to db
        Db.writeReeOfTheDay( tfDate.getSqlDate() );

        // write other values from calc-tree to db
        Db.completeDataOfTheDay( tfDate.getSqlDate() );

        // Focus goes back to the date field, ready for the next entry.
        tfDate.requestFocusInWindow();
        return true;
    }
 }
