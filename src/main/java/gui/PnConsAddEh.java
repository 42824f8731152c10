/*
 * Handles the key and button events of the consumption-entry panel PnConsAdd. The " zurück "
 * button returns to the start panel, while the " speichern " button and Enter in the amount field
 * both run doSubmit, which checks the key and amount fields and stores a Verzehr. Key events come
 * in the AWT order pressed, typed, released. keyPressed saves the text and caret of both fields,
 * keyTyped checks the character and sets the shared isValidChar flag, and keyReleased applies the
 * length and format rules. When isValidChar ends up false, keyReleased restores the saved text and
 * sets the flag back to true. Typing in the key field also refreshes the suggestion list and the
 * focus traversal policy.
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

/**
 *
 * Handles actions of PnConsAdd's textfields, buttons, etc.
 *
 */
public class PnConsAddEh
    implements ActionListener,
    KeyListener
{

   /**
    * Shared panel whose pnNamTextFields, pnNamSelect, reset, updateRepDay and focus policies this
    * handler reads and changes directly.
    */
   private PnConsAdd pnConsAdd;
   private JTextField tfNamKey;
   private TfNumber tfNamAmount;

   public PnConsAddEh(PnConsAdd thePnConsAdd)
   {
      pnConsAdd = thePnConsAdd;
      // Both fields are cached once here, so the panel must already have built pnNamTextFields
      // before it creates this handler; otherwise the later key handlers fail with a
      // NullPointerException.
      tfNamAmount = pnConsAdd.pnNamTextFields.tfNamAmount;
      tfNamKey = pnConsAdd.pnNamTextFields.tfNamKey;
   }
   //<--- Konstruktor

   private String suchstring = "";      // Suchstring für tfNamKey-Eingabe

   /**
     * Flag for tfNamKey and tfNamAmount errorhandling. True if entered char is valid.
     */
   public boolean isValidChar = false;
   /**
    * Set on every key press and written back by krEhTfNamKey when the typed character is rejected.
    */
   private String oldInputTfNamKey = "";     // wird beim press gesetzt
   /**
    * Every keyPressed overwrites this before the typed and released handlers read it, so under the
    * normal press, typed, released order those checks never see the initial value.
    */
   private String oldInputTfNamAmount = "nzd";
   /**
    * Saved next to the text so that a rejected key puts the cursor back where it was before the
    * key, not just the old text.
    */
   private int oldCaretTfNamKey = 0;         // für mögliche Korrektur
   private int oldCaretTfNamAmount = 0;         // für mögliche Korrektur

   /**
     * Calls doSubmit() on saving-button; switches to PnStart on back-button.
     */
   @Override
public void actionPerformed(ActionEvent e)
   {
      // Tracing only; it does not change behaviour.
      if (Const.trace)
         System.out.println("Action: " + e.getActionCommand());

      // JButton uses its label as the default action command, so the strings must match the button
      // text exactly, including the leading and trailing spaces; a label change without this
      // string makes the button do nothing.
      if (e.getActionCommand().equals(UiGlobals.beBtBack))
      {
         Core.frMain.switchToPanelStart();
         // Return keeps a back action from also reaching the save check below.
         return;
      }

      if (e.getActionCommand().equals(UiGlobals.beBtSave))
         doSubmit();            // does the saving
   }

   //--- events from keyboard ---
   /**
     * Sets global vars oldInputTfNamKey, oldInputTfNamAmount, oldCaretTfNamKey, oldCaretTfNamAmount
     * before keytyping. Calls kp-handler for tfNamAmount.
     */
   @Override
public void keyPressed(KeyEvent e)
   {
      // Both fields are saved on every press, whichever one has focus, so the saved state is
      // always the state just before the key that the typed and released handlers judge.
      oldInputTfNamKey = tfNamKey.getText();
      oldCaretTfNamKey = tfNamKey.getCaretPosition();

      oldInputTfNamAmount = tfNamAmount.getText();
      oldCaretTfNamAmount = tfNamAmount.getCaretPosition();

      // Enter in the amount field is handled at press time and runs a full submit with all its
      // checks.
      if (e.getSource().equals(tfNamAmount))
         kpEhTfNamAmount(e);

   }// ----->   keyPressed (KeyEvent e)

   /**
     * Calls kt-handler for tfNamKey and tfNamAmount.
     */
   @Override
public void keyTyped(KeyEvent e)
   {
      // keyTyped runs the per-character check that sets isValidChar for the field the key belongs
      // to.
      if (e.getSource().equals(tfNamKey))
         ktEhTfNamKey(e);

      if (e.getSource().equals(tfNamAmount))
         ktEhTfNamAmount(e);

   }// ----->   keyTyped (KeyEvent e)

   /**
     * Calls kr-handler for tfNamKey and tfNamAmount.
     */
   @Override
public void keyReleased(KeyEvent e)
   {
      // keyReleased sees the text after the key has taken effect and reverts it when isValidChar
      // is false.
      if (e.getSource().equals(tfNamKey))
         krEhTfNamKey(e);

      if (e.getSource().equals(tfNamAmount))
         krEhTfNamAmount(e);

   }// ----->   keyReleased (KeyEvent e)

   /**
    * Checks the input and saves the consumption
    *      if no input errors found.
    */
   private void doSubmit()
   {
      // nam==null, wenn Nahrungsmittel nicht gefunden
      Nahrungsmittel nam = null;

      // Created before the checks but filled and written only after all of them pass; every early
      // return drops it.
      Verzehr theConsumption = new Verzehr();

      // Eingaben entgegen nehmen
      String namKey = pnConsAdd.pnNamTextFields.tfNamKey.getText();

      // presence of tfNamKey eingabe ?
      if (namKey.equals(""))
      {
         // An empty key stops the submit before any lookup is made.
         UiGlobals.showMsgDialogInformation(UiGlobals.ivStdHeading, "Bitte eine Kurzbezeichnung eingeben.\n");
         // Eingabefehler: weiter in der Eingabe
         tfNamKey.requestFocusInWindow();
         return;     //<---------- R-------------------------------
      }

      // Nahrungsmittel aus Eingabe, oder null, bereit stellen
      try
      {
         // A thrown SQLException and a null result lead to the same dialog and focus on the key
         // field, so the user cannot tell a lookup error from an unknown key.
         nam = Db.fetchNam(namKey);
      }
      catch (SQLException ex1)
      {
         // The stack trace is printed only when Const.printStackTrace is set; the dialog below is
         // shown in either case.
         if (Const.printStackTrace)
            ex1.printStackTrace();
         // Fehlermeldung - dies Nam gibt es nicht
         JOptionPane.showMessageDialog(pnConsAdd,
            "Das Nahrungsmittel \"" + namKey + "\" gibt es nicht in diesem Programm.  \n" +
            "\n" +
            "Vielleicht vertippt? Dann Eingabe bitte korrigieren.\n" +
            "Nahrungsmittel nicht angelegt? Dann bitte erst anlegen. \n" +
            "\n",
            null, JOptionPane.ERROR_MESSAGE);
         pnConsAdd.pnNamTextFields.tfNamKey.requestFocusInWindow();
         return;     //<---------- R-------------------------------
      }

      // Fehlerprüfung: Nahrungsmittel nicht gefunden
      if (nam == null)
      {
         JOptionPane.showMessageDialog(pnConsAdd,
            "Das Nahrungsmittel \"" + namKey + "\" gibt es nicht in diesem Programm.  \n" +
            "\n" +
            "Vielleicht vertippt? Dann Eingabe bitte korrigieren.\n" +
            "Nahrungsmittel nicht angelegt? Dann bitte erst anlegen. \n" +
            "\n",
            null, JOptionPane.ERROR_MESSAGE);
         pnConsAdd.pnNamTextFields.tfNamKey.requestFocusInWindow();

         // Eingabefehler: weiter in der Eingabe
         return;     //<---------- R-------------------------------
      }

      // A false result from tfNamAmount.ivol() ends the submit with focus back in the amount
      // field; no dialog is shown here.
      if (!tfNamAmount.ivol())
      {
         // Fokus bleibt in Tf...
         tfNamAmount.requestFocusInWindow();
         return;     //<---------- R-------------------------------
      }

      // Fehlerprüfung: Verzehrmenge - Eingabe
      // Eingabe in Tf keine Zahl
      if (!TfNumber.ivof(UiGlobals.beTfNamAmount, tfNamAmount.getText()))
      {
         // Fehlermeldung
         // unternommen von TfNumber.ivof
         // weiter in der Eingabe
         tfNamAmount.requestFocusInWindow();
         return;   //<-----------------------R-----
      }

      // Fehlerprüfung: Verzehrmenge - zu klein
      if (Double.parseDouble(tfNamAmount.getText().replace(',', '.')) < 0.0001)
      {
         JOptionPane.showMessageDialog(pnConsAdd,
            "Bitte einen Wert größer Null\nals Verzehrmenge eingeben.",
            null, JOptionPane.ERROR_MESSAGE);
         tfNamAmount.requestFocusInWindow();
         return;   //<-----------------------R-----
      }

      // Fehlerprüfung: Verzehrmenge - nur ein Punkt eingegeben
      if (tfNamAmount.getText().matches("\\."))
      {
         JOptionPane.showMessageDialog(pnConsAdd,
            "Hm, eine Ziffer\nsollte es schon sein.",
            null, JOptionPane.ERROR_MESSAGE);
         tfNamAmount.requestFocusInWindow();
         return;
      }

      // kommt man bis hier, ist die Eingabe ok
      theConsumption.nam = nam;

      // displays namKey in textfield
      tfNamKey.setText(nam.namKey);

      // The amount is parsed again with the same comma swap, so for example "150,5" is stored as
      // 150.5.
      theConsumption.menge = Double.valueOf(tfNamAmount.getText().replace(',', '.'));

      // The consumption is written first; only then are the meal in Core.mahlzeit and the day
      // report refreshed.
      Db.writeConsumption(theConsumption);

      // wrap up
      Core.mahlzeit.addVerzehr(theConsumption);
      Core.mahlzeit.show();
      pnConsAdd.updateRepDay();
      // and reset for next input
      suchstring = "";   // for next search/list
      // The search string is cleared before updateList, so the refreshed list matches the empty
      // field left by reset.
      pnConsAdd.reset();
      pnConsAdd.pnNamSelect.updateList(suchstring);

      // Fokus umleiten
      tfNamKey.requestFocusInWindow();

   }// ----->   doSubmit()


   /**
    * Input handler for tfNamAmount: checks the typed char and allows
    * only one decimal separator (point or comma).
    */
   private void ktEhTfNamAmount(KeyEvent e)
   {
      // These values are only printed when tracing is on; the checks below use keyChar and
      // keyString.
      char keyChar = e.getKeyChar();
      int keyCode = e.getKeyCode();
      String keyString = String.valueOf(keyChar);
      KeyEvent.getKeyText(keyCode);
      int eventType = e.getID();
      String eventText = KeyEvent.getKeyText(keyCode);

      if (Const.trace)
      {
         System.out.println("KEYTYPED!");
         System.out.println("KeyChar in tfNamAmount: " + (int) keyChar + ".");
         System.out.println("KeyCode in tfNamAmount: " + keyCode + ".");
         System.out.println("KeyString in tfNamAmount: " + keyString + ".");
         System.out.println("EventType in tfNamAmount: " + eventType + ".");
         System.out.println("EventText in tfNamAmount: " + eventText + ".");
      }

      // This sets the shared flag for the amount field; krEhTfNamAmount reads it on release of the
      // same key.
      isValidChar = TfNumber.ivolWithControlsAndMessage(keyChar);

      // nur ein Dezimaltrennzeichen erlaubt
      if (isValidChar && keyString.matches("\\.|,")
            && ((oldInputTfNamAmount.indexOf(',') > -1) || (oldInputTfNamAmount.indexOf('.') > -1)))
      {
         JOptionPane.showMessageDialog(pnConsAdd,
            "Bitte nur ein Dezimaltrennzeichen, d. h.\nnur einen Punkt oder ein Komma eingeben.",
            UiGlobals.ivStdHeading,
            JOptionPane.ERROR_MESSAGE);
         isValidChar = false;
      }

   }// ----->  ktEhTfNamAmount(KeyEvent e)

   /**
    * Watches for Enter key in tfNamAmount and calls doSubmit() if pressed.
    */
   private void kpEhTfNamAmount(KeyEvent e)
   {
      // For a VK_ENTER press, getKeyChar returns '\n', so this fires only on Enter.
      char keyChar = e.getKeyChar();

      if (keyChar == '\n')
         doSubmit();

   }// ----->  kpEhTfNamAmount(KeyEvent e)

   /**
     * Input handler for tfNamKey:
     * Checks boundary condition: size of input length &lt;= 50.
     * Restores the old input if the input is invalid.
     */
   private void krEhTfNamKey(KeyEvent e)
   {
      char keyChar = e.getKeyChar();
      String keyString = String.valueOf(keyChar);  // var nicht verwendet

      // On release, the text already contains the key's effect, so its length includes the new
      // character.
      String newInput = tfNamKey.getText();  // nur als Vereinfachung
      int anzZeichen = newInput.length();

      // The length rule runs only when the typed check passed. At 51 characters it shows a dialog
      // and clears the flag, and the block below then reverts the text.
      if (isValidChar)
      {
         // Meldung: Anzahl Zeichen nicht mehr als 50

         if (anzZeichen > 50)
         {
            JOptionPane.showMessageDialog(pnConsAdd,
               "Bitte nicht mehr als 50 Zeichen eingeben.",
               UiGlobals.ivStdHeading,
               JOptionPane.ERROR_MESSAGE);
            isValidChar = false;
         }
      }


      // ... ändern Inhalt tfNamKey nicht gemäß Regeln!
      if (!isValidChar)
      {
         // This puts back the text and caret saved at key press, undoing the rejected key.
         tfNamKey.setText(oldInputTfNamKey);  // display: old input
         tfNamKey.setCaretPosition(oldCaretTfNamKey);  // displ: old pos

         // Without this reset, every later release would also revert, because the flag would stay
         // false.
         isValidChar = true;   // für nächste Tastatureingabe zurücksetzen
      }
   }// ----->  krEhTfNamKey(KeyEvent e)

   /**
    * Boundary conditions check for tfNamAmount:
    *     <UL>
    *        <LI> size of input is &lt;= 6
    *        <LI> at most one digit after the decimal separator
    *        <LI> at most 4 digits before the decimal separator
    *     </UL>
    * Afterwards the Nam values are updated with the entered amount.
    */
   private void krEhTfNamAmount(KeyEvent e)
   {
      char keyChar = e.getKeyChar();
      String keyString = String.valueOf(keyChar);
      String newInput = tfNamAmount.getText();   // nur als Vereinfachung
      int anzZeichen = newInput.length();

      if (isValidChar)
      {
         // Meldung: Anzahl Zeichen nicht mehr als 6

         if (keyString.matches("[0-9]|\\.|,"))
            if (anzZeichen > 6)
            {
               JOptionPane.showMessageDialog(pnConsAdd,
                  "Bitte nicht mehr als n6 Zeichen eingeben.",
                  UiGlobals.ivStdHeading,
                  JOptionPane.ERROR_MESSAGE);
               isValidChar = false;
            }
      }

      if (isValidChar)
      {
         // ... Anzahl Stellen ab Dezimaltrennzeichen ermitteln
         int anzNaKoSt = -1;
         // When both '.' and ',' are present, the position of '.' is used.
         int posComma = -1;
         if (newInput.indexOf('.') != -1)
            posComma = newInput.indexOf('.');
         else
            if (newInput.indexOf(',') != -1)
               posComma = newInput.indexOf(',');

         if (posComma != -1)
         {
            // Punkt oder Komma war/ist vorhanden
            anzNaKoSt = newInput.substring(posComma).length();
         }

         // ... Meldung: nicht mehr als eine Ziffer nach dem Komma
         if (keyString.matches("[0-9]"))
            if (anzNaKoSt > 2)
            {
               JOptionPane.showMessageDialog(pnConsAdd,
                  "Bitte nur eine Ziffer nach\ndem Komma eingeben.",
                  UiGlobals.ivStdHeading,
                  JOptionPane.ERROR_MESSAGE);
               isValidChar = false;
            }
      }

      if (isValidChar)
      {
         // ... Anzahl Stellen vor dem Dezimaltrennzeichen ermitteln
         int anzVoKoSt = -1;
         int posComma = -1;
         if (newInput.indexOf('.') != -1)
            posComma = newInput.indexOf('.');
         else
            if (newInput.indexOf(',') != -1)
               posComma = newInput.indexOf(',');

         if (posComma != -1)
         {
            // Punkt oder Komma war/ist vorhanden
            anzVoKoSt = newInput.substring(0, posComma).length();
         }
         else anzVoKoSt = newInput.length();   // ohne Trennzeichen: alle Ziffern stehen vor dem Komma

         // ... Meldung: nicht mehr als 4 Ziffern vor dem Komma
         if (keyString.matches("[0-9]"))
            if (anzVoKoSt > 4)
            {
               JOptionPane.showMessageDialog(pnConsAdd,
                  "Bitte nicht mehr als 4 Ziffern\nvor dem Komma eingeben.",
                  UiGlobals.ivStdHeading,
                  JOptionPane.ERROR_MESSAGE);
               isValidChar = false;
            }
      }


      // ... ändern Inhalt nicht gemäß Regeln!
      if (!isValidChar)
      {
         // This reverts to the text saved at key press, so the value update below always sees
         // either accepted or restored text.
         tfNamAmount.setText(oldInputTfNamAmount);  // display: old input
         tfNamAmount.setCaretPosition(oldCaretTfNamAmount);  // displ: oldcaretpos
         isValidChar = true;   // für nächste Tastatureingabe
      }
      if (!isValidChar)
      {
         if (Const.trace)
            System.out.println("Vorbedingung verletzt!");
      }


      // Inhalte von Tf behandeln - egal ob gültig oder ungültig
      // wird immer durchlaufen.
      String amountString = tfNamAmount.getText().replaceFirst(",", ".");
      double amount;

      // With no selected list entry the amount counts as 0. Otherwise text that does not parse,
      // such as "" or ",", also gives 0 instead of throwing.
      if (pnConsAdd.pnNamSelect.list.isSelectionEmpty())
         amount = 0;
      else
      {
         try
         {
            amount = Double.valueOf(amountString);
         }
         catch (NumberFormatException ex)
         {
            amount = 0;
         }
      }

      // show nam values
      pnConsAdd.pnNamTextFields.updateNamValues(amount);
   }// ----->  krEhTfNamAmount(KeyEvent e)


   /**
     * Input handler for tfNamKey: updates the suggestion list from the input
     * and sets the focus traversal policy depending on whether the list is empty.
     */
   private void ktEhTfNamKey(KeyEvent e)
   {
      char keyChar = e.getKeyChar();

      // The typed check for the key field decides isValidChar, which krEhTfNamKey later uses to
      // keep or revert the text.
      isValidChar = TfText.ivol_old(keyChar);

      // The search string is the field text with the typed character appended, for example "Ap"
      // plus 'f' gives "Apf". Backspace or Delete take the field text as it is, and any other
      // rejected key or Enter leaves suchstring unchanged.
      if (isValidChar && (keyChar != '\b') && (keyChar != '\n') && (keyChar != '\u007F'))
         suchstring = tfNamKey.getText() + e.getKeyChar();
      else
         if ((keyChar == '\b') || (keyChar == '\u007F'))
            suchstring = tfNamKey.getText();

      // update suggestion list
      int filNamKeysSize = pnConsAdd.pnNamSelect.updateList(suchstring).size();

      // With no match the panel switches to ftpWithoutPnNamSelect; with at least one match it switches to
      // ftpWithPnNamSelect.
      if (filNamKeysSize == 0)
      {
         // key not in list
         if (Const.trace)
            System.out.println("Key not in list.");
         pnConsAdd.setFocusTraversalPolicy(pnConsAdd.ftpWithoutPnNamSelect);

      }
      else
      {
         // key is in list
         pnConsAdd.setFocusTraversalPolicy(pnConsAdd.ftpWithPnNamSelect);
      }


   }// ----->   ktEhTfNamKey(KeyEvent e)


   /**
     * No syntax restrictions for now here.
     * @param aNamKey string for syntax check
     * @return true iff valid
     */
   private boolean ivTextSyntax(String aNamKey)
   {
      // Always returns true, so every key passes.
      boolean isValid = true;

      return isValid;
   }// ----->    ivTextSyntax(String aNamKey)


   /**
     * No semantic restrictions for now here.
     * @param aNamKey string to be checked for semantics
     * @return true iff valid
     */
   private boolean ivNumberSemantik(String aNamKey)
   {
      // Always returns true for any input.
      boolean isValid = true;

      return isValid;
   }// ----->     ivNumberSemantik(String aNamKey)

   /**
     * No syntax restrictions for now here.
     * @param aNamKey string to be checked for syntax
     * @return true iff valid
     */
   private boolean ivNumberSyntax(String aNamKey)
   {
      // Always returns true for any input.
      boolean isValid = true;

      return isValid;
   }// ----->      ivNumberSyntax(String aNamKey)


}// ---->   End of class  PnConsAddEh
