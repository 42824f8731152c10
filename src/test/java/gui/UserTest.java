/*
 * Saves and shows users through the Benutzer panels of the shared running program, checking the
 * values the panel calculates and the rows in Nutzer and Ree. Saving on a date that already has a
 * user replaces that user, keeping one row per date.
 */
package gui;

import static gui.AppFixture.click;
import static gui.AppFixture.menu;
import static gui.AppFixture.query;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.Core;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/** Jobs 8 and 9: Benutzer eingeben / ändern and Benutzer ausgeben. */
public class UserTest {

	@BeforeClass
	public static void start() {
		AppFixture.start();
	}

	/**
	 * Fills the user panel the menu item opens and saves; the gender is picked by selecting one of
	 * two buttons.
	 */
	static void saveUser(String item, String date, String age, String weight, String height, boolean male) {
		menu(item);
		PnUserMod pn = (PnUserMod) Core.frMain.pnMain;
		pn.tfDate.setText(date);
		pn.tfAge.setText(age);
		pn.tfWeight.setText(weight);
		pn.tfHeight.setText(height);
		(male ? pn.btMale : pn.btFemale).setSelected(true);
		click(" speichern ");
	}

	/**
	 * Texts of every TfNumber on the current panel, in the order the panel holds them.
	 */
	static List<String> numbers() {
		List<String> texts = new ArrayList<String>();
		for (TfNumber tf : AppFixture.all(Core.frMain.pnMain, TfNumber.class)) texts.add(tf.getText());
		return texts;
	}

	@Test
	public void savesUsersWithTheirReeAndShowsTheCalculatedValues() throws Exception {
		saveUser("Benutzer eingeben", "05.03.2024", "40", "80", "180", true);
		PnUserMod pn = (PnUserMod) Core.frMain.pnMain;
		// BMI: 80 / (1.80 × 1.80) = 24.69, shown as 24,6.
		assertEquals("24,6", pn.tfBmi.getText());
		assertEquals("1732,3", pn.tfRee.getText());
		assertEquals("72,0", pn.tfIdealWeight.getText());
		assertEquals("80,0", pn.tfNormalWeight.getText());
		assertEquals("male", query("SELECT Geschlecht FROM Nutzer WHERE Date = '2024-03-05'"));
		// REE is written to its own table under the same date as the user.
		assertEquals(1732.4, ((Number) query("SELECT Ree FROM Ree WHERE Date = '2024-03-05'")).doubleValue(), 0.01);

		saveUser("Benutzer ändern", "05.03.2024", "41", "78,5", "180", false);
		// Benutzer ändern on the same date keeps a single row and replaces its values.
		assertEquals(1, ((Number) query("SELECT COUNT(*) FROM Nutzer WHERE Date = '2024-03-05'")).intValue());
		assertEquals(41, ((Number) query("SELECT \"Alter\" FROM Nutzer WHERE Date = '2024-03-05'")).intValue());
		// Female, 41 years and 78.5 kg give a lower REE than the first save.
		assertEquals(1546.5, ((Number) query("SELECT Ree FROM Ree WHERE Date = '2024-03-05'")).doubleValue(), 0.1);
	}

	@Test
	public void showsTheUserOfADate() throws Exception {
		saveUser("Benutzer eingeben", "07.03.2024", "30", "60", "170", false);
		menu("Benutzer ausgeben");
		PnUserShow pn = (PnUserShow) Core.frMain.pnMain;
		pn.tfDate.setText("07.03.2024");
		click(" neu berechnen ");
		List<String> shown = numbers();
		// The shown values include age, weight, height, the BMI 60 / (1.7 × 1.7) = 20.76 shown as
		// 20,7, and the REE.
		assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("30", "60,0", "170,0", "20,7", "1353,3")));
	}

	@Test
	public void refusesAFutureDateAndValuesOutOfRange() throws Exception {
		saveUser("Benutzer eingeben", "01.01.2099", "30", "60", "170", false);
		assertTrue(AppFixture.lastMessage(), AppFixture.lastMessage().contains("in der Zukunft"));
		saveUser("Benutzer eingeben", "08.03.2024", "200", "60", "170", false);
		assertTrue(AppFixture.lastMessage(), AppFixture.lastMessage().contains("nicht sinnvoll"));
		// An age with a fraction is refused just as one of 200 is.
		saveUser("Benutzer eingeben", "08.03.2024", "41,5", "60", "170", false);
		assertTrue(AppFixture.lastMessage(), AppFixture.lastMessage().contains("nicht sinnvoll"));
		// None of the refused saves may leave a row.
		assertEquals(0, ((Number) query("SELECT COUNT(*) FROM Nutzer WHERE Date IN ('2099-01-01', '2024-03-08')")).intValue());
	}
}
