/*
 * Adds and changes foods through the Nahrungsmittel panels of the shared running program and
 * checks the database and the key lists afterwards. addFood and type also serve the other GUI test
 * classes to set up their foods. Keys here start with "f"; since a taken key is refused, each
 * class uses its own prefix.
 */
package gui;

import static gui.AppFixture.click;
import static gui.AppFixture.menu;
import static gui.AppFixture.query;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.Core;

import java.awt.event.KeyEvent;

import org.junit.BeforeClass;
import org.junit.Test;

/** Jobs 10 and 11: Nahrungsmittel eingeben and Nahrungsmittel ändern. */
public class FoodTest {

	@BeforeClass
	public static void start() {
		AppFixture.start();
	}

	/**
	 * Numbers are entered as the user types them, with a decimal comma such as "0,3".
	 */
	static void addFood(String key, String name, String energie, String eiweiss, String fett, String kohle) {
		menu("Nahrungsmittel eingeben");
		PnNamTextFields f = ((PnNamAdd) Core.frMain.pnMain).pnNamTextFields;
		f.tfNamKey.setText(key);
		f.tfNamLangBez.setText(name);
		f.tfNamEnergie.setText(energie);
		f.tfNamEiweiss.setText(eiweiss);
		f.tfNamFett.setText(fett);
		f.tfNamKohle.setText(kohle);
		click(" speichern ");
	}

	/** Types into a field on the event thread, as the keyboard does. */
	static void type(javax.swing.JTextField field, String text) throws Exception {
		// Each character goes as a KEY_TYPED event on the event thread, waiting for each one, so
		// the field's key listeners react as to real typing.
		for (char c : text.toCharArray()) {
			javax.swing.SwingUtilities.invokeAndWait(() -> field.dispatchEvent(
					new KeyEvent(field, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, c)));
		}
	}

	@Test
	public void addsFoodsThatThenAppearInTheLists() throws Exception {
		addFood("fapfel", "Apfel", "52", "0,3", "0,2", "11,4");
		addFood("fbirne", "Birne", "55", "0,5", "0,3", "12,4");
		assertEquals(55.0, ((Number) query("SELECT Energie FROM nahrungsmittel WHERE Namkey = 'fbirne'")).doubleValue(), 0.001);
		assertEquals("Apfel", query("SELECT Langbezeichnung FROM nahrungsmittel WHERE Namkey = 'fapfel'"));
		// Saving also adds the keys to Core.allNamKeys, and the selection list on Verzehr eingeben
		// then offers the new key.
		assertTrue(Core.allNamKeys.contains("fapfel") && Core.allNamKeys.contains("fbirne"));
		menu("Verzehr eingeben");
		assertTrue(((PnConsAdd) Core.frMain.pnMain).pnNamSelect.getFilNamKeys().contains("fbirne"));
	}

	@Test
	public void refusesAnEmptyOrTakenKey() throws Exception {
		addFood("fkiwi", "Kiwi", "61", "1", "0,5", "10");
		int before = AppFixture.messages.size();
		// A second food with a taken key is refused, and the first one's name stays.
		addFood("fkiwi", "Kiwi zwei", "1", "1", "1", "1");
		assertTrue(AppFixture.lastMessage(), AppFixture.lastMessage().contains("schon vergeben"));
		assertEquals("Kiwi", query("SELECT Langbezeichnung FROM nahrungsmittel WHERE Namkey = 'fkiwi'"));
		addFood("", "Leer", "1", "1", "1", "1");
		// Both refusals, the taken key and the empty one, must have added a message.
		assertTrue(AppFixture.messages.size() > before + 1);
		assertEquals(0, ((Number) query("SELECT COUNT(*) FROM nahrungsmittel WHERE Langbezeichnung = 'Leer'")).intValue());
	}

	@Test
	public void changesAFoodPickedFromTheFilteredList() throws Exception {
		addFood("fmango", "Mango", "60", "0,8", "0,4", "15");
		addFood("fmelone", "Melone", "30", "0,6", "0,2", "8");
		menu("Nahrungsmittel ändern");
		PnNamMod pn = (PnNamMod) Core.frMain.pnMain;
		type(pn.pnNamTextFields.tfNamKey, "fmel");
		// Typing "fmel" filters the list down to fmelone; fmango no longer matches.
		assertEquals("[fmelone]", pn.pnNamSelect.getFilNamKeys().toString());
		AppFixture.pickFirst(pn.pnNamSelect.getList());
		assertEquals("Melone", pn.pnNamTextFields.tfNamLangBez.getText());
		pn.pnNamTextFields.tfNamLangBez.setText("Wassermelone");
		pn.pnNamTextFields.tfNamEnergie.setText("31");
		click(" speichern ");
		assertEquals("Wassermelone", query("SELECT Langbezeichnung FROM nahrungsmittel WHERE Namkey = 'fmelone'"));
		assertEquals(31.0, ((Number) query("SELECT Energie FROM nahrungsmittel WHERE Namkey = 'fmelone'")).doubleValue(), 0.001);
		// The other food must stay unchanged.
		assertEquals("Mango", query("SELECT Langbezeichnung FROM nahrungsmittel WHERE Namkey = 'fmango'"));
	}
}
