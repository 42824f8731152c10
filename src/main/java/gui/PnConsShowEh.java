/*
 * Handles the button and keyboard events of the consumption entry panel PnConsAdd. The back button
 * returns to the start panel. The save button, or Enter in the amount field, runs doSubmit, which
 * looks up the food by its key through Db, checks the amount, stores a Verzehr and resets the
 * panel. Key handling on both text fields follows one sequence: keyPressed snapshots the text and
 * caret of both fields, keyTyped sets isValidChar for the typed character, and keyReleased
 * restores the snapshot when isValidChar is false. Typing in the key field also refilters the
 * selection list and switches the panel's focus traversal policy.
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

public class PnConsShowEh implements ActionListener,KeyListener {

	// Ereignisbehandlung für das Panel PnConsAdd. Über den Konstruktor wird
	// eine Referenz auf das Panel übergeben, über die alles andere erreichbar ist.

	private PnConsAdd pnConsAdd;

	/**
	 * Cached reference to the panel's key text field, used both as the event source to compare
	 * against and as the field to read and restore.
	 */
	private JTextField tfNamKey;

	/**
	 * Cached reference to the panel's amount text field, used the same way for the amount.
	 */
	private JTextField tfNamAmount;

	/**
	 * Reads both text fields from pnConsAdd.pnNamTextFields, so the panel's text fields must exist
	 * before this handler is constructed.
	 */
	public PnConsShowEh(PnConsAdd thePnConsAdd) {

		pnConsAdd = thePnConsAdd;

		tfNamAmount = pnConsAdd.pnNamTextFields.tfNamAmount;

		tfNamKey = pnConsAdd.pnNamTextFields.tfNamKey;

	}

	/**
	 * Filter text passed to pnNamSelect.updateList; it is built in ktEhTfNamKey and emptied after
	 * a successful save.
	 */
	private String suchstring = "";

	/**
	 * Shared by both fields: keyTyped sets it and keyReleased acts on it and then sets it back to
	 * true, so every key's typed event has to arrive before its release.
	 */
	public boolean isValidChar = false;

	/**
	 * Text of the key field just before the current key press; keyReleased writes it back when a
	 * key is rejected.
	 */
	private String oldInputTfNamKey = "";

	private String oldInputTfNamAmount = "nzd";

	/**
	 * Caret positions saved together with the texts so that a rollback also puts the cursor back.
	 */
	private int oldCaretTfNamKey = 0;

	private int oldCaretTfNamAmount = 0;

	@Override
	public void actionPerformed(ActionEvent e) {

		if (Const.trace) {
			System.out.println(("Action: " + e.getActionCommand()));
		} // if

		// Action commands are the button labels, including their surrounding spaces, so these
		// strings must match the button texts exactly; the return stops any further checks.
		if (e.getActionCommand().equals(UiGlobals.beBtBack)) {
			Core.frMain.switchToPanelStart();
			return;
		}

		if (e.getActionCommand().equals(UiGlobals.beBtSave)) {
			doSubmit();
		}

	} // method

	@Override
	public void keyPressed(KeyEvent e) {

		// ------------------------------------------------------------------------------
		// Eingabe und Cursorposition vor dem Tastendruck merken, damit ungeeignete
		// Zeichen wieder rückgängig gemacht werden können.
		// ------------------------------------------------------------------------------

		oldInputTfNamKey = tfNamKey.getText();

		oldCaretTfNamKey = tfNamKey.getCaretPosition();

		oldInputTfNamAmount = tfNamAmount.getText();

		oldCaretTfNamAmount = tfNamAmount.getCaretPosition();

		// Only the amount field reacts on key press, where Enter submits.
		if (e.getSource().equals(tfNamAmount)) {
			kpEhTfNamAmount(e);
		}

	} // method

	@Override
	public void keyTyped(KeyEvent e) {

		if (e.getSource().equals(tfNamKey)) {
			ktEhTfNamKey(e);
		}

		if (e.getSource().equals(tfNamAmount)) {
			ktEhTfNamAmount(e);
		}

	} // method

	@Override
	public void keyReleased(KeyEvent e) {

		if (e.getSource().equals(tfNamKey)) {
			krEhTfNamKey(e);
		}

		if (e.getSource().equals(tfNamAmount)) {
			krEhTfNamAmount(e);
		}

	} // method

	/**
	 * Stops at the first failed check, shows a message and moves focus to the field at fault, so
	 * nothing is written unless the key and the amount both pass.
	 */
	private void doSubmit() {

		// ------------------------------------------------------------------------
		// Der Verzehr wird hier geprüft und abgespeichert, danach wird das
		// Panel für die nächste Eingabe zurückgesetzt.
		// ------------------------------------------------------------------------

		Nahrungsmittel nam = null;
		// Created up front but filled and written only after all checks pass.
		Verzehr theConsumption = new Verzehr();

		String namKey = pnConsAdd.pnNamTextFields.tfNamKey.getText();

		// An empty key is rejected before any database lookup.
		if (namKey.equals("")) {
			UiGlobals.showMsgDialogInformation(UiGlobals.ivStdHeading, "Bitte eine Kurzbezeichnung eingeben.\n");
			tfNamKey.requestFocusInWindow();
			return;
		}

		try {
			// Any SQLException from the lookup is shown to the user as an unknown food key, and
			// the submit stops with focus on the key field.
			nam = Db.fetchNam(namKey);
		} catch (SQLException ex) {
			if (Const.printStackTrace)
				ex.printStackTrace();
			JOptionPane.showMessageDialog(pnConsAdd,
					"Das Nahrungsmittel " + "\"" + namKey + "\"" + " gibt es nicht in diesem Programm.  " + "\n"
							+ "\n" + "Vielleicht vertippt? Dann Eingabe bitte korrigieren.\n"
							+ "Nahrungsmittel nicht angelegt? Dann bitte erst anlegen. " + "\n" + "\n",
					null, JOptionPane.ERROR_MESSAGE);
			pnConsAdd.pnNamTextFields.tfNamKey.requestFocusInWindow();
			return;
		} // try-catch

		// ------------------------------------------------------------------------

		if (!TfNumber.ivof(UiGlobals.beTfNamAmount, tfNamAmount.getText())) {
			tfNamAmount.requestFocusInWindow();
			return;
		}

		// ---------------------------------------------------------------------------------------
		// Ein einzelner Punkt ohne Ziffer ist keine Menge.
		// ---------------------------------------------------------------------------------------

		if (tfNamAmount.getText().matches("\\.")) {
			JOptionPane.showMessageDialog(pnConsAdd, // Parent - java.awt.Frame.
					"Hm, eine Ziffer\nsollte es schon sein.", // Description - Object
					null, // Dialog Title - String
					JOptionPane.ERROR_MESSAGE); // Message Type - int
			tfNamAmount.requestFocusInWindow();
			return;
		}

		// ------------------------------------------------------------------------

		theConsumption.nam = nam;
		// Puts the stored key of the fetched food into the field in place of the typed text.
		tfNamKey.setText(nam.namKey);
		// The amount is parsed with a comma or a point as decimal separator.
		theConsumption.menge = Double.valueOf(tfNamAmount.getText().replace(',', '.'));

		// Order: persist first, then add the entry to the current meal and show it, then refresh
		// the panel's day report.
		Db.writeConsumption(theConsumption);
		Core.mahlzeit.addVerzehr(theConsumption);
		Core.mahlzeit.show();
		pnConsAdd.updateRepDay();

		// Clearing suchstring before updateList makes the selection list filter by the empty
		// string once the panel has been reset.
		suchstring = "";
		pnConsAdd.reset();
		pnConsAdd.pnNamSelect.updateList(suchstring);

		tfNamKey.requestFocusInWindow();

	} // method

	// Noch ohne Prüfung: liefert stets true.
	private boolean ivTextSyntax(String aNamKey) {

		return true;

	} // method

	// Noch ohne Prüfung: liefert stets true.
	private boolean ivNumberSemantik(String aFieldContent) {

		return true;

	} // method

	// Noch ohne Prüfung: liefert stets true.
	private boolean ivNumberSyntax(String aFieldContent) {

		return true;

	} // method

	/**
	 * Runs on KEY_TYPED in the amount field. Here it only decides isValidChar; the actual rollback
	 * happens in krEhTfNamAmount.
	 */
	private void ktEhTfNamAmount(KeyEvent e) {

		char keyChar = e.getKeyChar();
		int keyCode = e.getKeyCode();
		String keyString = String.valueOf(keyChar);
		String keyText = KeyEvent.getKeyText(keyCode);

		// For KeyEvent.KEY_TYPED the getKeyCode returns zero.

		int eventType = e.getID(); // Returns an int.
		// eventType = 400 (KEY_TYPED)

		// Es wird einfach mal das Konzept dahingehend erweitert, daß nur
		// 1 Dezimaltrennzeichen erlaubt sein soll, d. h.
		// maximal 1 Punkt oder Komma

		String keyCodeString = KeyEvent.getKeyText(keyCode);

		if (Const.trace) {
			System.out.println("KEYTYPED!");
			System.out.println("KeyChar in tfNamAmount: " + (int) keyChar + ".");
			System.out.println("KeyCode in tfNamAmount: " + keyCode + ".");
			System.out.println("KeyString in tfNamAmount: " + keyString + ".");
			System.out.println("EventType in tfNamAmount: " + eventType + ".");
			System.out.println("EventText in tfNamAmount: " + keyText + ".");
		}

		// TfNumber.ivolWithControlsAndMessage decides whether the typed character is allowed.
		isValidChar = TfNumber.ivolWithControlsAndMessage(keyChar);
		// Permits at most one decimal separator, using the text from before this key. Example: the
		// field holds "12," and "." is typed, so the old text already contains ',' and the key is
		// refused.
		if (isValidChar && ((keyString.matches("\\.|,")
				&& ((oldInputTfNamAmount.indexOf(',') > -1) || (oldInputTfNamAmount.indexOf('.') > -1))))) {
			JOptionPane.showMessageDialog(pnConsAdd,
					"Bitte nur ein Dezimaltrennzeichen, d. h.\nnur einen Punkt oder ein Komma eingeben.", UiGlobals.ivStdHeading,
					JOptionPane.ERROR_MESSAGE);

			isValidChar = false;
		}

	} // method

	/**
	 * Enter submits on key press, so doSubmit runs before this key's typed and release events are
	 * handled.
	 */
	private void kpEhTfNamAmount(KeyEvent e) {

		char keyChar = e.getKeyChar();
		if (keyChar == '\n') {
			doSubmit();
		}

	} // method

	/**
	 * Runs after the key field's text has already changed; it enforces the length limit and rolls
	 * back any character that keyTyped marked invalid.
	 */
	private void krEhTfNamKey(KeyEvent e) {

		char keyChar = e.getKeyChar();

		String keyString = String.valueOf(keyChar);

		String newInput = tfNamKey.getText();

		// Length of the text after the key has been applied.
		int anzZeichen = newInput.length();

		// ------------------------------------------------------------------------------

		if (isValidChar && anzZeichen > 50) {

			JOptionPane.showMessageDialog(pnConsAdd, "Bitte nicht mehr als 50 Zeichen eingeben.", UiGlobals.ivStdHeading,
					JOptionPane.ERROR_MESSAGE);

			isValidChar = false;

		}

		// ------------------------------------------------------------------------------
		// Hat eine der obigen Prüfungen ergeben, daß die Vorbedingung
		// verletzt ist, dann wird die Eingabe hier rückgängig gemacht.
		// ------------------------------------------------------------------------------

		if (!isValidChar) {
			// Restores the text and caret saved in keyPressed, then sets the flag back so the next
			// key starts out valid.
			tfNamKey.setText(oldInputTfNamKey);
			tfNamKey.setCaretPosition(oldCaretTfNamKey);
			isValidChar = true;
		}

	} // method

	/**
	 * Runs after the amount field has changed. It checks total length, decimal places and integer
	 * digits against the new text, rolls back when any check fails, and then recalculates the
	 * nutrient values.
	 */
	private void krEhTfNamAmount(KeyEvent e) {

		char keyChar = e.getKeyChar();

		String keyString = String.valueOf(keyChar);

		String newInput = tfNamAmount.getText();

		int anzZeichen = newInput.length();
		// Maximum total length, with the separator counted as a character.
		int anzZeichenMax = 6;

		// ------------------------------------------------------------------------------

		if (isValidChar && (keyString.matches("[0-9]|\\.|,")
				&& (anzZeichen > (anzZeichenMax + 0))) ) {

			// ------------------------------------------------------------------------------
			// Punkt oder Komma als Dezimalzeichen werden bei der Zählung mit
			// einberechnet.
			// ------------------------------------------------------------------------------

			JOptionPane.showMessageDialog(pnConsAdd, "Bitte nicht mehr als n" + (anzZeichenMax + 0) + " Zeichen eingeben.",
					UiGlobals.ivStdHeading, JOptionPane.ERROR_MESSAGE);

			isValidChar = false;

		}

		// ................................................................................

		int anzNaKoSt, posComma;
		anzNaKoSt = -1; // n. Komma Stelle
		posComma = -1;

		// A point takes precedence over a comma when the position of the separator is determined.
		if (newInput.indexOf('.') != -1) {
			posComma = newInput.indexOf('.');
		} else if (newInput.indexOf(',') != -1) {
			posComma = newInput.indexOf(',');
		} // else if

		if (posComma != -1) { // Ein Dezimalzeichen gefunden?
			// Counts the separator together with the digits after it: ",3" gives 2, which is
			// allowed, while ",34" gives 3 > 2 and is refused, which leaves one decimal place.
			anzNaKoSt = newInput.substring(posComma).length();
		}

		// ------------------------------------------------------------------------------
		// Punkt oder Komma als Dezimalzeichen werden bei der Zählung mit
		// einberechnet. Darum hier in der Vorbedingung der Wert 2.
		// ------------------------------------------------------------------------------

		if (isValidChar && (keyString.matches("[0-9]") && (anzNaKoSt > 2))) {

			JOptionPane.showMessageDialog(pnConsAdd, "Bitte nur eine Ziffer nach\n" + "dem Komma eingeben.", UiGlobals.ivStdHeading,
					JOptionPane.ERROR_MESSAGE);

			isValidChar = false;

		} // if

		// --------------------------------------------------------
		// Anzahl von Zeichen VOR dem Komma
		// --------------------------------------------------------

		int anzVoKoSt; // v. Komma Stelle
		anzVoKoSt = -1;
		posComma = -1;

		if (newInput.indexOf('.') != -1) {
			posComma = newInput.indexOf('.');
		} else if (newInput.indexOf(',') != -1) {
			posComma = newInput.indexOf(',');
		} // else if

		if (posComma != -1) { // Ein Dezimalzeichen gefunden?
			// Digits before the separator; without a separator all digits stand before it.
			anzVoKoSt = newInput.substring(0, posComma).length();
		}
		else anzVoKoSt = newInput.length();

		// Example: typing a digit into "1234,5" before the comma gives "12345,5", where 5 > 4, so
		// the key is undone.
		if (isValidChar && (keyString.matches("[0-9]") && (anzVoKoSt > 4))) {

			JOptionPane.showMessageDialog(pnConsAdd, "Bitte nicht mehr als 4 Ziffern\n" + "vor dem Komma eingeben.",
					UiGlobals.ivStdHeading, JOptionPane.ERROR_MESSAGE);

			isValidChar = false;

		} // if

		// ................................................................................

		// ------------------------------------------------------------------------------
		// Hat eine der obigen Prüfungen ergeben, daß die Vorbedingung
		// verletzt ist, dann wird die Eingabe hier rückgängig gemacht.
		// ------------------------------------------------------------------------------

		if (!isValidChar) {
			// Rollback to the state before the key press, after which the flag is set to true
			// again.
			tfNamAmount.setText(oldInputTfNamAmount);
			tfNamAmount.setCaretPosition(oldCaretTfNamAmount);
			isValidChar = true;
		} // if

		if ((!isValidChar) && (Const.trace)) {
			System.out.println("Vorbedingung verletzt!");
		}

		// Komma als Dezimalzeichen zulassen
		String amountString = tfNamAmount.getText().replaceFirst( "," , "." );
		
		double amount;
		// An amount is derived only while a food is selected in the list; otherwise 0 is used.
		if (!pnConsAdd.pnNamSelect.list.isSelectionEmpty()) {
			try {
				// Unparsable text such as an empty field gives 0 instead of an exception.
				amount = Double.valueOf( amountString );
			} catch (NumberFormatException ex) {
				amount = 0D;
			}
		} else {
			amount = 0D;
		} // if
		// Umrechnen
		pnConsAdd.pnNamTextFields.updateNamValues(amount);

	} // method

	/**
	 * Runs on KEY_TYPED in the key field. It computes the search string, refilters the selection
	 * list and picks the focus traversal policy from the number of matches.
	 */
	private void ktEhTfNamKey(KeyEvent e) {

		// --------------------------------------------------------------------
		// Der KeyChar ist das eingegebene Zeichen; aus ihm und dem bisherigen
		// Text wird der Suchstring für die Auswahlliste gebildet.
		// --------------------------------------------------------------------

		char keyChar = e.getKeyChar();

		// TfText.ivol_old decides whether the typed character is allowed.
		isValidChar = TfText.ivol_old(keyChar);

		if (isValidChar && (keyChar != (char) KeyEvent.VK_BACK_SPACE)
				&& keyChar != (char) KeyEvent.VK_ENTER && keyChar != (char) KeyEvent.VK_DELETE) {
			// At KEY_TYPED the character is not yet in the field, so it is appended to the current
			// text: "Ap" plus 'f' gives "Apf". It is always appended at the end, wherever the
			// caret is.
			suchstring = tfNamKey.getText() + e.getKeyChar();
		} else if ((keyChar == (char) KeyEvent.VK_BACK_SPACE) || (keyChar == (char) KeyEvent.VK_DELETE)) {
			// For Backspace and Delete the field text itself becomes the search string; other
			// rejected characters leave suchstring unchanged.
			suchstring = tfNamKey.getText();
		} // else if

		// --------------------------------------------------------

		int filNamKeysSize = pnConsAdd.pnNamSelect.updateList(suchstring).size();
		// With no matches, the policy without the list is used, so Tab does not move into an empty
		// list; otherwise the policy that includes the list is used.
		if (filNamKeysSize == 0) {
			if (Const.trace) {
				System.out.println("Key not in list.");
			}
			pnConsAdd.setFocusTraversalPolicy(pnConsAdd.ftpWithoutPnNamSelect);
		} else {
			pnConsAdd.setFocusTraversalPolicy(pnConsAdd.ftpWithPnNamSelect);
		}
	} // method

} // class
