/*
 * Reacts to the unlock-code dialog: the back command returns to the start panel, while the submit
 * command or an Enter keystroke runs doSubmit. doSubmit first sleeps for a delay that grows with
 * Core.trials. It then checks the four TfKey fields in three passes, joins their texts into one
 * key and passes it to KeyValidator. A valid key switches Format to the full version, shows a
 * confirmation and queues the return to the start panel; an invalid one shows a notice and puts
 * focus back on the panel.
 */
package gui;

import app.Core;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.SwingUtilities;

import sec.KeyValidator;

import util.Const;
import util.Format;

/**
 * Event handler for the PnProgReg panel.
 */
public class PnProgRegEh implements ActionListener, KeyListener {
    private PnProgReg pnEnterKey;
    /**
     * The four code fields must be assigned before doSubmit runs, because it calls methods on each
     * of them.
     */
    TfKey tfKey1;
    TfKey tfKey2;
    TfKey tfKey3;
    TfKey tfKey4;

    /**
     * Constructor.
     * @param thePnEnterKey A reference to the JPanel of the class that calls
     * this event handler.
     */
    public PnProgRegEh(PnProgReg thePnEnterKey) {
        pnEnterKey = thePnEnterKey;
    }

    /**
     * Called when a user presses a button.
     */
    public void actionPerformed(ActionEvent e) {
        if (Const.trace) {
            System.out.println(
                "\nActionCommand in PnKeyEnterEh: "
                + e.getActionCommand()
                );
        }

        // Commands are compared with the button texts including their surrounding spaces, since a
        // JButton's action command defaults to its label.
        if (e.getActionCommand().equals(" zurück ")) {
            Core.frMain.switchToPanelStart();
            return;
        }

        if (e.getActionCommand().equals(" freischalten ")) {
            // Only a true result, meaning a key accepted by KeyValidator, leaves this panel; a
            // false result keeps the user here to try again.
            if (doSubmit()) {  // returns true in case of success
                Core.frMain.switchToPanelStart();
            }
            return;
        }
    }

    /**
     * ...required by the KeyListener interface.
     */
    @Override
    public void keyPressed(KeyEvent e) {
    }
        
    /**
     * ...required by the KeyListener interface.
     */
    @Override
    public void keyTyped(KeyEvent e) {
        // Only checks for Enter key.
        char keyChar = e.getKeyChar();
        // Enter arrives in keyTyped as the character '\n'; the result of doSubmit is not used
        // here, because doSubmit itself schedules the panel switch on success.
        if (keyChar == '\n') {
            doSubmit();
        }
    }
    
    /**
     * ...required by the KeyListener interface.    
     */
    public void keyReleased(KeyEvent arg0) {
    }

    /**
     * Checks the entered unlock code, after a delay that grows with every attempt.
     * @return true if the code is valid
     */
    private boolean doSubmit() {
        // Delay after wrong inputs
        Core.trials++;
        // The delay is 200 ms times the attempt count, so the fifth attempt waits 1000 ms; the
        // sleep runs on the thread that delivered the event and blocks it for that time.
        try {
            if (Const.trace) {
                System.out.println("\nCodeeingabeversuch Nr. " + Core.trials );
                System.out.println("Verzögerung beträgt " + Core.trials*200 + " ms.");
            }
            
            // Sleep for 200*trials ms.
            Thread.sleep(200*Core.trials);
        }
        catch (InterruptedException e) {
            // An interrupt only cuts the delay short; the checks below still run.
            if (Const.printStackTrace) {
            	e.printStackTrace();
            }
        }    
        
        // Check the input of the fields
        if (!tfKey1.ivoi())  return false;
        // Each pass checks all four fields before the next pass starts, and the first failing
        // field ends the check with false, so later fields go unchecked.
        if (!tfKey2.ivoi())  return false;
        if (!tfKey3.ivoi())  return false;
        if (!tfKey4.ivoi())  return false;
        
        // Check for wrong input
        if (!tfKey1.ivol("Freischaltcode", tfKey1.getText())) return false;
        if (!tfKey2.ivol("Freischaltcode", tfKey2.getText())) return false;
        if (!tfKey3.ivol("Freischaltcode", tfKey3.getText())) return false;
        if (!tfKey4.ivol("Freischaltcode", tfKey4.getText())) return false;

        if (!tfKey1.ivof()) return false;
        if (!tfKey2.ivof()) return false;
        if (!tfKey3.ivof()) return false;
        if (!tfKey4.ivof()) return false;
        
        // Checking the key for validity only run when syntax is okay.
        if (Const.trace) {
            System.out.println("\n\n****************************");
            System.out.println("* Die Überprüfung beginnt. *");
            System.out.println("****************************");
        }
        
        // So we have a syntactically valid key in place.
        String key = tfKey1.getText() + tfKey2.getText() + tfKey3.getText() + tfKey4.getText();
        // The key is the plain concatenation of the four field texts in order, with no separator.
        boolean keyIsValid = KeyValidator.validateKey(key);
        
        String msg;
        if (keyIsValid) {
            if (Const.trace) {
                System.out.println("Key ist gültig.");
            }
            
            // Switch to the full version.
            Format.setVek3FullVersion(true);

            msg = "Unzulässige Eingabe.";
            UiGlobals.showMsgDialogInformation(
                "Hinweis",
                "Der eingegebene Freischaltcode ist gültig.\n"
                + "Das Programm ist jetzt eine\n"
                + "unbeschränkte Vollversion.\n" 
            );

            // Switch to the start panel later on the event dispatch thread.
            Runnable doWorkRunnable = new Runnable() {
                public void run() { 
                    if (Const.trace) {
                        System.out.println("\nVon PnKeyEnterEh zum PnStart.");   
                    }
                    Core.frMain.switchToPanelStart();
                }
            };
            // invokeLater runs the switch only after the current event has finished, so it always
            // comes after the confirmation dialog call has returned.
            SwingUtilities.invokeLater(doWorkRunnable);  
            
            
            return true;
        }
        
        // Key not valid.
        else {
            if (Const.trace) {
                System.out.println("Alle Zeichen syntaktisch korrekt, aber Key ungültig.");
            }
            
            msg = "Unzulässige Eingabe.";
            UiGlobals.showMsgDialogInformation(
                "Hinweis",
                "Der eingegebene Freischaltcode\n"
                + "ist nicht gültig.\n" 
            );
            // Focus goes back to the panel so the user can correct the code and try again.
            pnEnterKey.requestFocusInWindow();
            return false;
        }
    } // end doSubmit
}
