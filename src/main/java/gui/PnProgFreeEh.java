/*
 * Handles the unlock screen's two buttons and the Enter key in its first key field. The unlock
 * button and Enter both lead to doSubmit. It waits for a delay that grows with the count of tries
 * in Core.trials, checks the four fields in three passes, then hands their joined text to
 * KeyValidator. A valid code switches the program to full version and rebuilds the start panel; an
 * invalid one shows a message and returns focus to the panel.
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
 * Event Handler für das Panel PnProgFree.
 *
 */
public class PnProgFreeEh 

implements 
  ActionListener,
  KeyListener
  {

    private PnProgFree pnProgReg;
   
    // UI Widgets
    TfKey tfKey1, tfKey2, tfKey3, tfKey4 ;

    /**
    * Konstruktor, der dem Handler die
    * anzuhörenden Objekte und anderen Objektreferenzen bekanntgibt.
    */
    public PnProgFreeEh (PnProgFree thePnProgReg) {
        
        pnProgReg = thePnProgReg;
        
        tfKey1 = thePnProgReg.tfKey1;
        tfKey2 = thePnProgReg.tfKey2;
        tfKey3 = thePnProgReg.tfKey3;
        tfKey4 = thePnProgReg.tfKey4;
    
    }
    
    /**
    * Implementierung des ActionListeners.
    */
    public void actionPerformed (ActionEvent e) {

        if (Const.trace) {
            System.out.println( "\nActionCommand in PnKeyEnterEh: " + 
            e.getActionCommand() ) ;
        }
        
        // Commands are matched against the exact button labels, spaces included; any other command
        // falls through and does nothing.
        if(e.getActionCommand().equals( " zurück " )) {
          // Don't verify data and just return to Start panel.
          
            Core.frMain.switchToPanelStart();
            return;
        }

        if(e.getActionCommand().equals( " freischalten " )) {

            // On a valid code this switches at once; doSubmit has also queued a rebuild of the
            // start panel that runs after this handler returns.
            if (doSubmit()) Core.frMain.switchToPanelStart();
            return;
        }
    }

    //----------KeyListener------------------------------
    public void keyPressed(KeyEvent e) {
        }

    public void keyReleased(KeyEvent e) {
        }

    public void keyTyped(KeyEvent e) {
        
        char keyChar = e.getKeyChar();
        // Enter arrives here as the newline character, which equals VK_ENTER; the result is not
        // needed because a valid code already queues the switch inside doSubmit.
        if (keyChar == KeyEvent.VK_ENTER) doSubmit();
    }
    
    /**
      * Prüft den eingegebenen Freischaltcode und schaltet bei gültigem Code
      * die Vollversion frei.
      */
    private boolean doSubmit() {
      // Core.trials counts every submit, valid or not; the sleep runs on the thread that delivered
      // the event, so the window does not respond during it, and the fourth try waits 4 * 200 =
      // 800 ms.
      Core.trials++;
        // Die Verzögerung wächst mit jedem Eingabeversuch um 200 ms.
        try {
            if (Const.trace) {
            System.out.println ( "\nCodeeingabeversuch Nr. " + Core.trials ) ;
            System.out.println ( "Verzögerung beträgt " + 
              (Core.trials * 200) + " ms.");
            }
          Thread.sleep(Core.trials * 200);
        }
        catch (InterruptedException e) {
            if (Const.printStackTrace) e.printStackTrace();
        }

      // 1. Validierung der einzelnen Felder
      if ( ! tfKey1.ivoi() ) return false ;
      if ( ! tfKey2.ivoi() ) return false ;
      if ( ! tfKey3.ivoi() ) return false ;
      if ( ! tfKey4.ivoi() ) return false ;
      
      // 2. Validierung der Schlüssellänge
      if ( ! tfKey1.ivol("Freischaltcode",tfKey1.getText()) ) return false ;
      if ( ! tfKey2.ivol("Freischaltcode",tfKey2.getText()) ) return false ;
      if ( ! tfKey3.ivol("Freischaltcode",tfKey3.getText()) ) return false ;
      if ( ! tfKey4.ivol("Freischaltcode",tfKey4.getText()) ) return false ;
      
      // 3. Weitere Formatprüfung.
      if ( ! tfKey1.ivof() ) return false ;
      if ( ! tfKey2.ivof() ) return false ;
      if ( ! tfKey3.ivof() ) return false ;
      if ( ! tfKey4.ivof() ) return false ;
      
      // Display Trace.
      if (Const.trace) {
        System.out.println("\n\n****************************");
        System.out.println(  "* Die Überprüfung beginnt. *");
        System.out.println(  "****************************");
        }
            
        // Now data is syntactically correct.
        // Invoke the key validation software to see if the code is OK.
        
        String key = tfKey1.getText() + tfKey2.getText() + 
            tfKey3.getText()  + tfKey4.getText() ;
            
        boolean keyIsValid = KeyValidator.validateKey(key);
          
        if ( keyIsValid ) {
            if (Const.trace) System.out.println ("Key ist gültig.");
            // The full-version flag and the version text are both set before the dialog appears,
            // so they already hold while it is open.
            Format.setVek3FullVersion (true) ;
            Const.sysVersion = "Vollversion" ;
            String msg = "Unzulässige Eingabe." ;
            UiGlobals.showMsgDialogInformation 
              ("Hinweis", 
              "Der eingegebene Freischaltcode ist gültig.\n" +
              "Das Programm ist jetzt eine\n" +
              "unbeschränkte Vollversion.\n" );
            
            // Return to Start Panel.
            SwingUtilities.invokeLater ( new Runnable() {
                public void run() {
                    if (Const.trace) {
                    System.out.println ( "\nVon PnKeyEnterEh zum PnStart." );
                    }
                    Core.frMain.pnStart = new PnStart ();
                    Core.frMain.switchToPanelStart();
                    }
            });
            return true ;
        } else {
            if (Const.trace) {
            System.out.println (
                "Alle Zeichen syntaktisch korrekt, aber Key ungültig.") ;
            }
            String msg = "Unzulässige Eingabe." ;
            UiGlobals.showMsgDialogInformation 
              ("Hinweis", 
              "Der eingegebene Freischaltcode\n" +
              "ist nicht gültig.\n");
            // Focus goes back to the panel itself, not to one of the key fields.
            pnProgReg.requestFocusInWindow() ;
        return false ;
        }


  } // -------------- end doSubmit ----------------------------
    
}
