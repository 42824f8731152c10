/*
 * Handles the buttons and keystrokes of the consumption-editing panel. Back returns to the start
 * panel. Save, or Enter in the amount field, runs doSubmit: it checks the key and amount, looks up
 * the food and builds a Verzehr from the current meal date and the selected list entry. It then
 * writes that Verzehr with Db.updateCons and refreshes the panel. Each keystroke passes through
 * three stages: keyPressed snapshots text and caret of both fields, keyTyped judges the character
 * into the shared isValidChar, and keyReleased applies length and format limits and rolls the
 * field back to the snapshot when isValidChar is false. Typing in the key field also refilters the
 * entry list and switches the focus traversal policy.
 */
package gui;

import app.Core;
import app.Nahrungsmittel;
import app.Verzehr;

import data.Db;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.sql.SQLException;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

import util.Const;
import util.DateAndTime;

public class PnConsModEh implements ActionListener, KeyListener
{
    /**
     * Panel whose text fields, list and focus policies this handler reads and changes; the
     * constructor reads tfNamKey and tfNamAmount from its pnNamTextFields, so those must already
     * exist when this handler is built.
     */
    private PnConsMod pnConsMod;
    private JTextField tfNamKey;
    private JTextField tfNamAmount;

    public PnConsModEh ( PnConsMod thePnConsMod ) {
        pnConsMod = thePnConsMod;
        tfNamAmount = pnConsMod.pnNamTextFields.tfNamAmount;
        tfNamKey = pnConsMod.pnNamTextFields.tfNamKey;
    }

    /**
     * Last search text passed to updateConsList; doSubmit clears it so the list is reloaded with
     * every entry of the day.
     */
    private String suchstring = "";
    /**
     * Shared between keyTyped and keyReleased for the same keystroke. It starts false, so a key
     * release with no prior keyTyped restores the snapshot once; every rollback sets it back to
     * true.
     */
    public boolean isValidChar = false;
    /**
     * Snapshots written by keyPressed before each keystroke takes effect; keyTyped checks the
     * amount snapshot for an existing separator and keyReleased restores these values on
     * rejection.
     */
    private String oldInputTfNamKey = "";
    private String oldInputTfNamAmount = "nzd";
    private int oldCaretTfNamKey = 0;
    private int oldCaretTfNamAmount = 0;

    public void actionPerformed(ActionEvent e) {
        if ( Const.trace ) {
            System.out.println( "Action: " + e.getActionCommand() );
        }
        if ( e.getActionCommand().equals( UiGlobals.beBtBack ) ) {
            Core.frMain.switchToPanelStart();
            return;
        }
        if ( e.getActionCommand().equals( UiGlobals.beBtSave ) ) {
            doSubmit();
        }
    }

    /**
     * Both fields are snapshotted whatever the source, because the release handlers may roll
     * either one back. Enter in the amount field submits here, on press.
     */
    public void keyPressed( KeyEvent e ) {
        oldInputTfNamKey = tfNamKey.getText();
        oldCaretTfNamKey = tfNamKey.getCaretPosition();
        oldInputTfNamAmount = tfNamAmount.getText();
        oldCaretTfNamAmount =  tfNamAmount.getCaretPosition();
        if ( e.getSource().equals( tfNamAmount ) ) {
            kpEhTfNamAmount( e );
        }
    }
    public void keyTyped( KeyEvent e ) {
        if ( e.getSource().equals( tfNamKey ) ) {
            ktEhTfNamKey( e );
        }
        if ( e.getSource().equals( tfNamAmount ) ) {
            ktEhTfNamAmount( e );
        }
    }
    public void keyReleased( KeyEvent e ) {
        if ( e.getSource().equals( tfNamKey ) ) {
            krEhTfNamKey( e );
        }
        if ( e.getSource().equals( tfNamAmount ) ) {
            krEhTfNamAmount( e );
        }
    }
    /**
     * Checks run in order and each failure returns with focus on the field at fault: empty key,
     * food lookup, amount syntax via TfNumber.ivof, then an amount that is only a dot. Nothing is
     * written unless all pass.
     */
    private void doSubmit() {
        Nahrungsmittel nam = null;
        Verzehr cons = new Verzehr();
        String namKey =
            pnConsMod.pnNamTextFields.tfNamKey.getText();
        
        if ( namKey.equals( "" ) ) {
            UiGlobals.showMsgDialogInformation(
                UiGlobals.ivStdHeading, "Bitte eine Kurzbezeichnung eingeben.\n" );
            tfNamKey.requestFocusInWindow();
            return;
        }

        try {
            // An SQLException from the lookup is reported to the user as an unknown food key.
            nam = Db.fetchNam( namKey );
        } catch ( SQLException ex ) {
            if ( Const.printStackTrace ) ex.printStackTrace();
            JOptionPane.showMessageDialog(
                pnConsMod,
                "Das Nahrungsmittel \"" +
                namKey + "\" gibt es nicht " +
                "in diesem Programm.  \n" + "\n" +
                "Vielleicht vertippt? " +
                "Dann Eingabe bitte korrigieren.\n" +
                "Nahrungsmittel nicht angelegt? " +
                "Dann bitte erst anlegen. \n" + "\n",
                null, JOptionPane.ERROR_MESSAGE );
            pnConsMod.pnNamTextFields.tfNamKey.
                requestFocusInWindow();
            return;
        }
        
        if ((TfNumber.ivof(
            UiGlobals.beTfNamAmount, tfNamAmount.getText())) == false) {
            tfNamAmount.requestFocusInWindow();
            return;
        }
        
        // matches needs the whole text to be a single dot, so "." alone is caught here while "1."
        // is not.
        if ( tfNamAmount.getText().matches( "\\." ) ) {
            JOptionPane.showMessageDialog(
                pnConsMod,
                "Hm, eine Ziffer\nsollte es schon sein.",
                null, JOptionPane.ERROR_MESSAGE);
            tfNamAmount.requestFocusInWindow();
            return;
        }
        
        cons.nam = nam;
        cons.date = Core.mahlzeit.date;
        // List texts have the form "hh:mm, key", so the first five characters give the time, e.g.
        // "12:30, Apfel" gives "12:30".
        String time =
            pnConsMod.pnConsSelect.lastSelConsText.substring( 0, 5 );
        cons.time = DateAndTime.stringToSqlTime( time );
        // The selected list index is shifted by one to reach its row in consDatasFiltered: the
        // third entry, index 2, uses element 3.
        int index = pnConsMod.pnConsSelect.lastSelIndex + 1;
        long id = PnConsSelect.consDatasFiltered.elementAt( index ).id;
                // Setting the id makes Db.updateCons target the existing row rather than a new
                // one.
                cons.id = id;
        if ( Const.trace ) {
            System.out.println(
                "\nIn PnConsModEh.doSubmit:" );
            System.out.println(
                "index auf Basis pnConsSelect.lastIndex + 1: " + index );
            System.out.println(
                "id aus consDatasFiltered.elementAt(index):  " + id );
        }
        // The key field is replaced with the key stored for the fetched food.
        tfNamKey.setText( nam.namKey );
        // A decimal comma is turned into a dot before parsing, so "12,5" becomes 12.5.
        cons.menge =
            Double.valueOf( tfNamAmount.getText().replace ( ',', '.' ) );

        Db.updateCons( cons );

        Core.mahlzeit.addVerzehr(cons);

        Core.mahlzeit.show();

        // After saving, the day report and the panel are refreshed, and the list is reloaded
        // unfiltered because the search text is now empty.
        pnConsMod.updateRepDay();
        suchstring = "";
        pnConsMod.reset();
        pnConsMod.pnConsSelect.updateConsList( suchstring );
        tfNamKey.requestFocusInWindow();
    }

    /**
     * Runs before the field inserts the character, so oldInputTfNamAmount still shows the text
     * without it. TfNumber.ivolWithControlsAndMessage gives the first verdict. A dot or comma is
     * then rejected if the text already has either separator: typing "." into "12,5" shows the
     * dialog, and keyReleased restores "12,5".
     */
    private void ktEhTfNamAmount (KeyEvent e) {
        char keyChar = e.getKeyChar();
        int keyCode = e.getKeyCode();
        String keyString = String.valueOf( keyChar );
        KeyEvent.getKeyText( keyCode );
        int eventType = e.getID();
        String eventText = KeyEvent.getKeyText( keyCode );

        if ( Const.trace ) {
            System.out.println( "KEYTYPED!" );
            System.out.println( "KeyChar in tfNamAmount: "      +  (int) keyChar + "." );
            System.out.println( "KeyCode in tfNamAmount: "      +  (int) keyCode + "." );
            System.out.println( "KeyString in tfNamAmount: "    +        keyString + "." );
            System.out.println( "EventType in tfNamAmount: "    +        eventType + "." );
            System.out.println( "EventText in tfNamAmount: "    +        eventText + "." );
        }

        isValidChar =
            TfNumber.ivolWithControlsAndMessage( keyChar );

        if (    isValidChar == true &&
                keyString.matches( "\\.|," ) == true &&
                (oldInputTfNamAmount.indexOf ( ',' ) > -1 || oldInputTfNamAmount.indexOf ( '.' ) > -1 ) )  {
            JOptionPane.showMessageDialog(
                pnConsMod,
                "Bitte nur ein Dezimaltrennzeichen, d. h.\n" +
                    "nur einen Punkt oder ein Komma eingeben.", UiGlobals.ivStdHeading,
                    JOptionPane.ERROR_MESSAGE);
            isValidChar = false;
        }
    }
    /**
     * KeyEvent.VK_ENTER and the Enter key character are both '\n', so the key character can be
     * compared with it directly.
     */
    private void kpEhTfNamAmount( KeyEvent e ) {
        char keyChar = e.getKeyChar();
        if ( keyChar == KeyEvent.VK_ENTER ) {
            doSubmit();
        }
    }

    /**
     * Runs after the character is in the field. Text longer than 50 characters is rejected, and
     * any rejection from keyTyped or here restores the snapshot and caret.
     */
    private void krEhTfNamKey( KeyEvent e ) {
        char keyChar = e.getKeyChar();
        String keyString = String.valueOf( keyChar );

        String newInput;
        int anzZeichen;

        newInput = tfNamKey.getText();
        anzZeichen = newInput.length();
        if ( isValidChar == true && anzZeichen > 50) {
            JOptionPane.showMessageDialog(
                pnConsMod,
                "Bitte nicht mehr als 50 Zeichen eingeben.",
                UiGlobals.ivStdHeading,
                JOptionPane.ERROR_MESSAGE);
            isValidChar = false;
        }
        if ( isValidChar == false ) {
            tfNamKey.setText( oldInputTfNamKey );
            tfNamKey.setCaretPosition( oldCaretTfNamKey );
            isValidChar = true;
        }
    }
    /**
     * Runs after the character is inserted and checks the new text against three limits. Total
     * length is at most 6. There is one digit after the separator: "3,25" gives ",25", length 3 >
     * 2, and is rejected. There are at most 4 digits before it: "12345" has no separator, gives 5
     * > 4, and is rejected. A rejection restores the snapshot, then the computed amount is sent to
     * updateNamValues.
     */
    private void krEhTfNamAmount( KeyEvent e ) {
        char keyChar = e.getKeyChar();
        String keyString = String.valueOf( keyChar );

        String newInput;
        int anzZeichen;

        newInput = tfNamAmount.getText();
        anzZeichen = newInput.length();

        if ( isValidChar == true &&
                keyString.matches( "[0-9]|\\.|," ) == true &&
                anzZeichen > 6) {
            JOptionPane.showMessageDialog(
                pnConsMod,
                "Bitte nicht mehr als n6 Zeichen eingeben.",
                UiGlobals.ivStdHeading,
                JOptionPane.ERROR_MESSAGE);
            isValidChar = false;
        }

        // If both separators were present, the dot would win; keyTyped keeps the text to one
        // separator.
        int anzNaKoSt = -1;
        int posComma = -1;
        if ( newInput.indexOf ( '.' ) != -1 ) {
            posComma = newInput.indexOf ( '.' );
        }
        else if ( newInput.indexOf ( ',' ) != -1 ) {
            posComma = newInput.indexOf ( ',' );
        }
        if ( posComma != -1 ) {
            // The substring includes the separator itself, so the count is digits after it plus
            // one.
            anzNaKoSt = newInput.substring( posComma ).length();
        }
        if ( isValidChar == true &&
             keyString.matches( "[0-9]" ) == true &&
             anzNaKoSt > 2) {
            JOptionPane.showMessageDialog(
                pnConsMod,
                "Bitte nur eine Ziffer nach\ndem Komma eingeben.",
                UiGlobals.ivStdHeading,
                JOptionPane.ERROR_MESSAGE);
            isValidChar = false;
        }

        int anzVoKoSt = -1;
        posComma = -1;
        if ( newInput.indexOf ( '.' ) != -1 ) {
            posComma = newInput.indexOf ( '.' );
        }
        else if ( newInput.indexOf ( ',' ) != -1 ) {
            posComma = newInput.indexOf ( ',' );
        }
        if ( posComma != -1 ) {
            anzVoKoSt = newInput.substring( 0, posComma ).length();
        }
        else anzVoKoSt = newInput.length();   // ohne Trennzeichen: alle Ziffern stehen vor dem Komma
        if ( isValidChar == true &&
             keyString.matches( "[0-9]" ) == true &&
             anzVoKoSt > 4 ) {
            JOptionPane.showMessageDialog(
                pnConsMod,
                "Bitte nicht mehr als 4 Ziffern\nvor dem Komma eingeben.",
                UiGlobals.ivStdHeading,
                JOptionPane.ERROR_MESSAGE);
            isValidChar = false;
        }

        if ( isValidChar == false ) {
            tfNamAmount.setText( oldInputTfNamAmount );
            tfNamAmount.setCaretPosition( oldCaretTfNamAmount );
            isValidChar = true;
        }
        
        if ( isValidChar == false && Const.trace ) {
            System.out.println( "Vorbedingung verletzt!" );
        }
        // Only the first comma is replaced; keyTyped allows no second separator.
        String amountString = tfNamAmount.getText().replaceFirst(",",".");
        double amount;
        // With no list entry selected the values are computed for 0.
        if ( ! pnConsMod.pnConsSelect.list.isSelectionEmpty() ) {
            try {
                amount = Double.valueOf( amountString );
            }
            catch ( NumberFormatException ex ) {
                // Incomplete text such as "" or "," fails to parse and counts as 0.
                amount = 0D;
            }
        }
        else {
            amount = 0D;
        }
        pnConsMod.pnNamTextFields.updateNamValues( amount );
    }
    /**
     * TfText.ivol_old judges the character. Because keyTyped runs before the field inserts it, the
     * search text is the current text plus the typed character. For backspace and delete the
     * current text is used as is.
     */
    private void ktEhTfNamKey (KeyEvent e) {
        char keyChar = e.getKeyChar();
        isValidChar =
            TfText.ivol_old( keyChar );
        int filNamKeysSize = -1;
        if (      isValidChar       == true &&
            keyChar         != KeyEvent.VK_BACK_SPACE &&
            keyChar         != KeyEvent.VK_ENTER &&
            keyChar         != KeyEvent.VK_DELETE)  {
            suchstring =
                    tfNamKey.getText()+ e.getKeyChar();
        }
        if ( keyChar == KeyEvent.VK_BACK_SPACE ||
                keyChar == KeyEvent.VK_DELETE ) {
            suchstring = tfNamKey.getText();
        }
        // When no entry matches, the focus policy without the selection list is used, so focus
        // traversal leaves the empty list out.
        filNamKeysSize = pnConsMod.pnConsSelect.updateConsList( suchstring ).size();
        if ( filNamKeysSize == 0 ) {
            if ( Const.trace ) System.out.println( "Key not in list." );
            pnConsMod.setFocusTraversalPolicy( pnConsMod.ftpWithoutPnNamSelect );
        }
        else {
            pnConsMod.setFocusTraversalPolicy(
                pnConsMod.ftpWithPnNamSelect);
        }
    }

    private boolean ivTextSyntax( String aNamKey ) {
        boolean isValid = false;

        isValid = true;
        return isValid;
    }
    private boolean ivNumberSemantik( String aNamKey ) {
        boolean isValid = false;

        isValid = true;
        return isValid;
    }
    private boolean ivNumberSyntax( String aNamKey ) {
        boolean isValid = false;

        isValid = true;
        return isValid;
    }
}
