/*
 * Enters, changes and deletes consumption rows through the Verzehr panels of the shared running
 * program and reads the results back from the database. The meal time is set through an input
 * dialog that AppFixture answers from its queue, and each entry is stored at the meal time last
 * set, so a test sets it before eating. Food keys start with "c" so the foods added in setup don't
 * clash with those other test classes add.
 */
package gui;

import static gui.AppFixture.answers;
import static gui.AppFixture.click;
import static gui.AppFixture.lastMessage;
import static gui.AppFixture.menu;
import static gui.AppFixture.query;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.Core;

import org.junit.BeforeClass;
import org.junit.Test;

/** Jobs 12 to 14: Verzehr eingeben, ändern and löschen, and the meal time. */
public class ConsTest {

	@BeforeClass
	public static void start() {
		AppFixture.start();
		FoodTest.addFood("capfel", "Apfel", "52", "0,3", "0,2", "11,4");
		FoodTest.addFood("cbirne", "Birne", "55", "0,5", "0,3", "12,4");
	}

	/**
	 * The answer is queued before the click because the dialog opens during it and the fixture's
	 * closer thread fills it in; the text has the form day.month.year-hour:minute.
	 */
	static void setMealTime(String pointInTime) {
		menu("Verzehr eingeben");
		answers.add(pointInTime);
		menu("Zeitpunkt des Verzehrs eingeben");
	}

	/**
	 * Stores this many grams of the food with this key at the current meal time.
	 */
	static void eat(String key, String amount) {
		menu("Verzehr eingeben");
		PnConsAdd pn = (PnConsAdd) Core.frMain.pnMain;
		pn.pnNamTextFields.tfNamKey.setText(key);
		pn.pnNamTextFields.tfNamAmount.setText(amount);
		click(" speichern ");
	}

	/**
	 * Returns −1 when there is no row, which tells a deleted entry apart from any stored amount.
	 */
	static double amount(String date, String key) throws Exception {
		Object menge = query("SELECT Menge FROM Verzehr WHERE Datum = '" + date + "' AND Namkey = '" + key + "'");
		return menge == null ? -1 : ((Number) menge).doubleValue();
	}

	@Test
	public void addsConsumptionAtTheMealTimeAndShowsTheDaysTotals() throws Exception {
		setMealTime("10.02.2024-12:30");
		menu("Zeitpunkt des Verzehrs ausgeben");
		assertTrue(lastMessage(), lastMessage().contains("2024-02-10-12:30"));
		eat("capfel", "200");
		eat("cbirne", "100");
		assertEquals(200.0, amount("2024-02-10", "capfel"), 0.001);
		assertEquals("12:30:00", query("SELECT Uhrzeit FROM Verzehr WHERE Datum = '2024-02-10' AND Namkey = 'cbirne'").toString());
		// The day's totals: 200 g apple (104 kcal) plus 100 g pear (55 kcal) give 159.
		assertEquals("159,0", ((PnConsAdd) Core.frMain.pnMain).tfRepEnergie.getText());
	}

	@Test
	public void refusesAMealTimeInTheFutureOrOnADayTheMonthLacks() throws Exception {
		setMealTime("11.02.2024-08:00");
		// After the bad time is refused, CANCEL ends the asking, so the meal time set before must
		// remain, as the work date check below shows.
		answers.add("01.01.2099-10:00");
		answers.add(AppFixture.CANCEL);
		menu("Zeitpunkt des Verzehrs eingeben");
		assertTrue(String.valueOf(AppFixture.messages), AppFixture.messages.toString().contains("in der Zukunft"));
		AppFixture.messages.clear();
		// 31 February does not exist, so the time is refused as not allowed.
		answers.add("31.02.2024-10:00");
		answers.add(AppFixture.CANCEL);
		menu("Zeitpunkt des Verzehrs eingeben");
		assertTrue(String.valueOf(AppFixture.messages), AppFixture.messages.toString().contains("als Zeitpunkt nicht zulässig"));
		assertEquals("2024-02-11", Core.getWorkDate().toString());
	}

	@Test
	public void changesAnEntryEatenAtMidnight() throws Exception {
		// An entry at 00:00 must still be found, picked and changed.
		setMealTime("14.02.2024-00:00");
		eat("capfel", "100");
		menu("Verzehr ändern");
		PnConsMod pn = (PnConsMod) Core.frMain.pnMain;
		AppFixture.pickFirst(pn.pnConsSelect.getList());
		assertEquals("100,0", pn.pnNamTextFields.tfNamAmount.getText());
		pn.pnNamTextFields.tfNamAmount.setText("110");
		click(" speichern ");
		assertEquals(110.0, amount("2024-02-14", "capfel"), 0.001);
	}

	@Test
	public void showsTheNutrientsOfAnAmountWithADecimalComma() throws Exception {
		menu("Verzehr eingeben");
		PnConsAdd pn = (PnConsAdd) Core.frMain.pnMain;
		pn.pnNamTextFields.tfNamAmount.setText("50,5");
		// Typing fires the key events that filter the food list, which setText would not.
		FoodTest.type(pn.pnNamTextFields.tfNamKey, "capfel");
		AppFixture.pickFirst(pn.pnNamSelect.getList());
		assertEquals("capfel", pn.pnNamTextFields.tfNamKey.getText());
		// 50.5 g of a food with 52 kcal per 100 g is 26.26 by hand; the field is expected to show
		// 26,2.
		assertEquals("26,2", pn.pnNamTextFields.tfNamEnergie.getText());
	}

	@Test
	public void refusesAnEmptyKeyAndAnAmountOfZero() throws Exception {
		setMealTime("12.02.2024-08:00");
		eat("", "100");
		assertTrue(lastMessage(), lastMessage().contains("Kurzbezeichnung"));
		eat("capfel", "0");
		assertTrue(lastMessage(), lastMessage().contains("größer Null"));
		// Neither save may leave a row; the namtnv row the program keeps for a day is left out of
		// the count.
		assertEquals(0, ((Number) query("SELECT COUNT(*) FROM Verzehr WHERE Datum = '2024-02-12' AND Namkey <> 'namtnv'")).intValue());
	}

	@Test
	public void changesAnEntryPickedFromTheFilteredListAndDeletesWithZero() throws Exception {
		setMealTime("13.02.2024-09:15");
		eat("capfel", "120");
		eat("cbirne", "80");
		menu("Verzehr ändern");
		PnConsMod pn = (PnConsMod) Core.frMain.pnMain;
		FoodTest.type(pn.pnNamTextFields.tfNamKey, "cbir");
		// The filtered list holds a time and a key for each entry, so "cbir" leaves one entry as
		// two texts.
		assertEquals("[09:15, cbirne]", pn.pnConsSelect.getConsTextsFiltered().toString());
		AppFixture.pickFirst(pn.pnConsSelect.getList());
		assertEquals("80,0", pn.pnNamTextFields.tfNamAmount.getText());
		pn.pnNamTextFields.tfNamAmount.setText("150");
		click(" speichern ");
		assertEquals(150.0, amount("2024-02-13", "cbirne"), 0.001);
		assertEquals(120.0, amount("2024-02-13", "capfel"), 0.001);

		menu("Verzehr löschen");
		pn = (PnConsMod) Core.frMain.pnMain;
		// The delete panel starts unfiltered, with both entries of the day.
		assertEquals("[09:15, capfel, 09:15, cbirne]", pn.pnConsSelect.getConsTextsFiltered().toString());
		AppFixture.pickFirst(pn.pnConsSelect.getList());
		assertEquals("120,0", pn.pnNamTextFields.tfNamAmount.getText());
		// An amount of 0 deletes the row, so amount() then returns −1.
		pn.pnNamTextFields.tfNamAmount.setText("0");
		click(" speichern ");
		assertEquals(-1, amount("2024-02-13", "capfel"), 0.001);
		assertEquals(150.0, amount("2024-02-13", "cbirne"), 0.001);
	}
}
