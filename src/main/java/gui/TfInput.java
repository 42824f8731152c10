package gui;

import javax.swing.JTextField;

/**
 * Provides a input verification for nessesary input
 */
public class TfInput extends JTextField {

    /**
       * ivoi = input verification open = is mandatory
       *  
       * @return true if input is at the textField, otherwise false 
       */
    public boolean ivoi() {
        // Only an empty text fails. A text of blanks counts as input here.
        if (this.getText().isEmpty()) {

            // The message uses the component name, so each field needs setName, as tfDate gets
            // "Datum".
            UiGlobals.showMsgDialogInformation(UiGlobals.ivStdHeading,
              "Bitte " + this.getName() + " eingeben.\n");
            this.requestFocusInWindow();
            return false;
        }
        return true;
    }
} // end class
