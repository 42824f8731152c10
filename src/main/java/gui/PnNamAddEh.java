/*
 * Handles the buttons and keystrokes of the PnNamAdd panel, where a new Nahrungsmittel (Nam) is
 * entered. The back command returns to the start panel, and the save command runs doSubmit, which
 * checks each field in a fixed order and stops at the first failure. Each keystroke in the key
 * field filters Core.allNamKeys by substring and puts the matches into the panel's selection list.
 * After a successful write, the shared key list is rebuilt and the form is cleared, so the next
 * search already sees the new key.
 */
package gui;

import app.Core;
import app.Nahrungsmittel;

import data.Db;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JTextField;

import util.Const;

public class PnNamAddEh implements ActionListener, KeyListener {

	private PnNamAdd pnNamAdd = null;

	private JTextField tfNamKey = null;
	private TfText tfNamLangBez = null;
	private TfNumber tfNamEnergie = null;
	private TfNumber tfNamEiweiss = null;
	private TfNumber tfNamFett = null;
	private TfNumber tfNamKohle = null;

	/**
	 * Caches the six text fields of pnNamAdd.pnNamTextFields once, so pnNamTextFields must already
	 * be built when this handler is created; otherwise this constructor throws a
	 * NullPointerException.
	 */
	public PnNamAddEh(PnNamAdd thePnNamAdd) {
		super();
		this.pnNamAdd = thePnNamAdd;
		this.tfNamKey = pnNamAdd.pnNamTextFields.tfNamKey;
		this.tfNamLangBez = pnNamAdd.pnNamTextFields.tfNamLangBez;
		this.tfNamEnergie = pnNamAdd.pnNamTextFields.tfNamEnergie;
		this.tfNamEiweiss = pnNamAdd.pnNamTextFields.tfNamEiweiss;
		this.tfNamFett = pnNamAdd.pnNamTextFields.tfNamFett;
		this.tfNamKohle = pnNamAdd.pnNamTextFields.tfNamKohle;

	}

	/**
	 * Holds the last search pattern built in keyTyped; doSubmit sets it to "" after a save.
	 */
	private String suchstring = "suchstringDefault";

	public boolean isValidChar = false;

	/**
	 * These defaults are never read in the shown code, because doSubmit overwrites all six fields
	 * with the current field texts before any check uses them.
	 */
	private String oldInputTfNamKey = "";
	private String oldInputTfNamLangBez = "nzd";
	private String oldInputTfNamEnergie = "nzd";
	private String oldInputTfNamEiweiss = "nzd";
	private String oldInputTfNamFett = "nzd";
	private String oldInputTfNamKohle = "nzd";

	private int oldCaretTfNamKey = 0;
	private int oldCaretTfNamLangBez = 0;
	private int oldCaretTfNamEnergie = 0;
	private int oldCaretTfNamEiweiss = 0;
	private int oldCaretTfNamFett = 0;
	private int oldCaretTfNamKohle = 0;

	@Override
	public void actionPerformed(ActionEvent e) {
		if (Const.trace) {
			System.out.println("ActionCommand in PnNamAdd: " + e.getActionCommand());
		}
		// Commands other than back and save fall through both tests and are ignored.
		if (e.getActionCommand().equals(UiGlobals.beBtBack)) {
			Core.frMain.switchToPanelStart();
			return;
		}

		if (e.getActionCommand().equals(UiGlobals.beBtSave)) {
			doSubmit();
		}
	}

	@Override
	public void keyTyped(KeyEvent e) {
		if (Const.trace) {
			System.out.println("Taste im PnNamAdd gedrückt.");
		}
		/*
		 * Suche nach Kurzbezeichnungen der Nahrungsmittel mit jedem eingegebenen
		 * Buchstaben
		 */
		if (e.getSource().equals(pnNamAdd.pnNamTextFields.tfNamKey)) {
			// aktuelle Suchmuster = bisheriger Inhalt + neuer Buchstabe
			if (e.getKeyChar() >= 32) {
				// A KEY_TYPED listener runs before the text field inserts the character, so the
				// character is appended by hand: with "Ap" in the field, typing 'f' searches for
				// "Apf".
				suchstring = pnNamAdd.pnNamTextFields.tfNamKey.getText() + e.getKeyChar();
			} else { // control character, do not add the character (e.g. VK_BACK_SPACE in windows)
				// Characters below 32 (such as backspace 8 or enter 10) are not part of the
				// pattern, so the search uses only the field's current text.
				suchstring = pnNamAdd.pnNamTextFields.tfNamKey.getText();
			}

			Vector<String> filNamKeys = getFilNamKeys(suchstring);
			// The same vector goes to both pnNamSelect and its JList, so the stored keys and the
			// displayed rows stay in step.
			pnNamAdd.pnNamSelect.setFilNamKeys(filNamKeys);
			pnNamAdd.pnNamSelect.getList().setListData(filNamKeys);
			// Observe: filNamKeys contains all Namen, that
			// have suchstring as an inner part of their name.

			if (filNamKeys.size() == 0) {
				if (Const.trace) {
					System.out.println("Key not in list.");
				}
				pnNamAdd.setFocusTraversalPolicy(pnNamAdd.ftpWithoutPnNamSelect);
			} else {
				pnNamAdd.setFocusTraversalPolicy(pnNamAdd.ftpWithPnNamSelect);
			}

		}
	}

	@Override
	public void keyPressed(KeyEvent e) {
		/* leer */
	}

	@Override
	public void keyReleased(KeyEvent e) {
		/* leer */
	}

	/**
	 * Scans Core.allNamKeys in order and keeps every key containing pattern as a case-sensitive
	 * substring; "pf" matches "Apfel" but not "Pfirsich", and an empty pattern matches every key.
	 */
	private Vector<String> getFilNamKeys(String pattern) {

		Vector<String> filNamKeys = new Vector<String>();

		String key = null;
		Iterator<String> iter = Core.allNamKeys.iterator();
		while (iter.hasNext()) {
			key = iter.next();
			if (key.contains(pattern)) {
				filNamKeys.add(key);
			}
		}
		if (Const.trace) {
			System.out.println("Suchmuster: " + pattern);
			System.out.println("filNamKeys: " + filNamKeys);
		}
		return filNamKeys;
	}

	/**
	 * Runs the checks in this order: the key's text checks, the key's availability in the
	 * database, the long name's text checks, and then the three numeric passes. The first failure
	 * puts focus on the offending field and returns without writing anything.
	 */
	private void doSubmit() {

		boolean inputIsValid = true;
		String msg = UiGlobals.ivStdMsg;

		// Snapshots every field once, so all checks and the duplicate lookup see the same texts.
		oldInputTfNamKey = tfNamKey.getText();
		oldInputTfNamLangBez = tfNamLangBez.getText();
		oldInputTfNamEnergie = tfNamEnergie.getText();
		oldInputTfNamEiweiss = tfNamEiweiss.getText();
		oldInputTfNamFett = tfNamFett.getText();
		oldInputTfNamKohle = tfNamKohle.getText();

		// Plausibility control for TfText
		inputIsValid = TfText.ivol_old(UiGlobals.beTfNamKey, oldInputTfNamKey);
		if (!inputIsValid) {
			tfNamKey.requestFocusInWindow();
			return;
		}
		inputIsValid = TfText.ivof(UiGlobals.beTfNamKey, oldInputTfNamKey);
		if (!inputIsValid) {
			tfNamKey.requestFocusInWindow();
			return;
		}

		// Verfügbarkeit des Schlüssels für ein Nahrungsmittel überprüfen
		Nahrungsmittel nam = null;
		// If the lookup throws SQLException, it is only traced, nam stays null, and the key is
		// treated as free.
		try {
			nam = Db.fetchNam(oldInputTfNamKey);
		} catch (SQLException ex) {
			if (Const.trace) {
				System.out.println("Caught exception in PnNamAddEh.doSubmit().");
			}
			if (Const.printStackTrace) {
				ex.printStackTrace();
			}
		}
		if (nam == null) {
			inputIsValid = true;
		} else {
			String namKeyFromDb = nam.namKey;
			// A hit counts as a duplicate only when the returned namKey equals the input exactly:
			// entering "Apfel" when the database returns a Nam with namKey "Apfel" shows the
			// message and refocuses the key field.
			if (namKeyFromDb.equals(oldInputTfNamKey)) {
				inputIsValid = false;
			} else {
				inputIsValid = true;
			}
		}
		if (!inputIsValid) {
			msg = "Die Kurzbezeichung \" " + oldInputTfNamKey + " \" ist schon vergeben."
					+ "\nBitte eine andere Kurzbezeichnung eingeben.\n";
			UiGlobals.showMsgDialogInformation(UiGlobals.ivStdMsg, msg);
			tfNamKey.requestFocusInWindow();
			return;
		}

		inputIsValid = TfText.ivol_old(UiGlobals.beTfNamLangBez, oldInputTfNamLangBez);
		if (!inputIsValid) {
			tfNamLangBez.requestFocusInWindow();
			return;
		}
		inputIsValid = TfText.ivof(UiGlobals.beTfNamLangBez, oldInputTfNamLangBez);
		if (!inputIsValid) {
			tfNamLangBez.requestFocusInWindow();
			return;
		}
		/*
		 * it is then certain that oldInputTfNamLangBez is a valid new namLangBez
		 */

		// Plausibility control for TfNumber
		inputIsValid = TfNumber.ivolWithControlsAndMessage(tfNamEnergie, oldInputTfNamEnergie);
		// Each numeric check runs across all four fields (energy, protein, fat, carbohydrate)
		// before the next check starts, so ivof is reached only after all four have passed
		// ivolWithControlsAndMessage, and ivos only after all four have passed ivof.
		if (!inputIsValid) {
			tfNamEnergie.requestFocusInWindow();
			return;
		}
		inputIsValid = TfNumber.ivolWithControlsAndMessage(tfNamEiweiss, oldInputTfNamEiweiss);
		if (!inputIsValid) {
			tfNamEiweiss.requestFocusInWindow();
			return;
		}
		inputIsValid = TfNumber.ivolWithControlsAndMessage(tfNamFett, oldInputTfNamFett);
		if (!inputIsValid) {
			tfNamFett.requestFocusInWindow();
			return;
		}
		inputIsValid = TfNumber.ivolWithControlsAndMessage(tfNamKohle, oldInputTfNamKohle);
		if (!inputIsValid) {
			tfNamKohle.requestFocusInWindow();
			return;
		}
		inputIsValid = TfNumber.ivof(UiGlobals.beTfNamEnergie, oldInputTfNamEnergie);
		if (!inputIsValid) {
			tfNamEnergie.requestFocusInWindow();
			return;
		}
		inputIsValid = TfNumber.ivof(UiGlobals.beTfNamEiweiss, oldInputTfNamEiweiss);
		if (!inputIsValid) {
			tfNamEiweiss.requestFocusInWindow();
			return;
		}
		inputIsValid = TfNumber.ivof(UiGlobals.beTfNamFett, oldInputTfNamFett);
		if (!inputIsValid) {
			tfNamFett.requestFocusInWindow();
			return;
		}
		inputIsValid = TfNumber.ivof(UiGlobals.beTfNamKohle, oldInputTfNamKohle);
		if (!inputIsValid) {
			tfNamKohle.requestFocusInWindow();
			return;
		}
		inputIsValid = TfNumber.ivos(UiGlobals.beTfNamEnergie, oldInputTfNamEnergie);
		if (!inputIsValid) {
			tfNamEnergie.requestFocusInWindow();
			return;
		}
		inputIsValid = TfNumber.ivos(UiGlobals.beTfNamEiweiss, oldInputTfNamEiweiss);
		if (!inputIsValid) {
			tfNamEiweiss.requestFocusInWindow();
			return;
		}
		inputIsValid = TfNumber.ivos(UiGlobals.beTfNamFett, oldInputTfNamFett);
		if (!inputIsValid) {
			tfNamFett.requestFocusInWindow();
			return;
		}
		inputIsValid = TfNumber.ivos(UiGlobals.beTfNamKohle, oldInputTfNamKohle);
		if (!inputIsValid) {
			tfNamKohle.requestFocusInWindow();
			return;
		}

		// write Nam into database
		Db.writeNam(pnNamAdd.getNam());
		if (Const.trace) {
			System.out.println("Nam sent to DB.");
		}

		// refill allNamKeys
		Core.buildAllNamKeys();

		// get preparations ready again for next adding nam-operation
		pnNamAdd.pnNamTextFields.resetNamTexts();
		pnNamAdd.pnNamTextFields.resetNamValues();
		// Core.buildAllNamKeys has already run, so refreshing the list with the empty pattern
		// works on key data that includes the key just saved.
		suchstring = "";
		pnNamAdd.pnNamSelect.updateList(suchstring);
		tfNamKey.requestFocusInWindow();

	} // doSubmit

} // class PnNamAddEh
