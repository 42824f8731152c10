/*
 * Drives the activity, nutrient report and balance panels through their menus on the shared
 * running program. The class setup adds two foods, eats 200 g of one on 15.01.2023 at 12:30 and
 * 100 g of the other on 16.01.2023, and stores an activity for each of these days, so every test
 * below works on the same rows. Food keys start with "r" so they don't clash with keys other test
 * classes add to the same database, where a taken key is refused.
 */
package gui;

import static gui.AppFixture.click;
import static gui.AppFixture.lastMessage;
import static gui.AppFixture.menu;
import static gui.AppFixture.query;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.Core;

import javax.swing.JTable;

import org.junit.BeforeClass;
import org.junit.Test;

/** Jobs 15 to 19: activity energy, the nutrient reports and the energy balances. */
public class AeeRepTest {

	/**
	 * The expected sleep and balance figures below are all derived from this value.
	 */
	private static final double REE = 1207.81; // the shipped user of 2008, copied to 2023

	@BeforeClass
	public static void start() {
		AppFixture.start();
		FoodTest.addFood("rapfel", "Apfel", "52", "0,3", "0,2", "11,4");
		FoodTest.addFood("rbirne", "Birne", "55", "0,5", "0,3", "12,4");
		ConsTest.setMealTime("15.01.2023-12:30");
		ConsTest.eat("rapfel", "200");
		ConsTest.setMealTime("16.01.2023-08:00");
		ConsTest.eat("rbirne", "100");
		// Eight sleep hours go into the indirect field; 16.01 gets none, so its activity energy is
		// the 400 kcal alone.
		saveAee("15.01.2023", "Radfahren", "300", "8");
		saveAee("16.01.2023", "Laufen", "400", "");
	}

	static PnAeeAdd saveAee(String date, String description, String kcal, String sleepHours) {
		menu("Leistungsumsatz eingeben");
		PnAeeAdd pn = (PnAeeAdd) Core.frMain.pnMain;
		pn.tfDate.setText(date);
		pn.tfDirectDes1.setText(description);
		pn.tfDirectVal1.setText(kcal);
		pn.tfIndirectVal1.setText(sleepHours);
		click(" speichern ");
		return pn;
	}

	/**
	 * Reads a number as the panels show it, with dots grouping thousands and a decimal comma:
	 * "1.234,5" becomes 1234.5.
	 */
	static double number(String text) {
		return Double.parseDouble(text.replace(".", "").replace(',', '.'));
	}

	@Test
	public void storesActivityEnergyAndLoadsItAgain() throws Exception {
		// Each sleep hour counts minus 0.05 of an hour's REE: 1207.81 / 24 = 50.33, times 8 hours
		// = 402.6, times -0.05 = -20.13, so 15.01 sums to 279.87 kcal.
		double sleep = 8 * -0.05 * REE / 24;
		assertEquals(300 + sleep, ((Number) query("SELECT SUM(Aee) FROM Aee WHERE Date = '2023-01-15'")).doubleValue(), 0.01);
		// Sleep is stored as a row of its own, described as Schlafen, with the hours in Duration.
		assertEquals(8.0, ((Number) query("SELECT Duration FROM Aee WHERE Date = '2023-01-15' AND Description = 'Schlafen'")).doubleValue(), 0.001);

		menu("Leistungsumsatz ändern");
		PnAeeAdd pn = (PnAeeAdd) Core.frMain.pnMain;
		pn.tfDate.setText("15.01.2023");
		// The ">" button loads the stored activities of the typed date into the fields.
		click(">");
		assertEquals("Radfahren", pn.tfDirectDes1.getText());
		assertEquals("300,0", pn.tfDirectVal1.getText());
		assertEquals("8,0", pn.tfIndirectVal1.getText());
		assertEquals(300 + sleep, number(pn.tfAeeOfDay.getText()), 0.1);

		saveAee("17.01.2023", "Rudern", "250", "");
		menu("Leistungsumsatz löschen");
		pn = (PnAeeAdd) Core.frMain.pnMain;
		pn.tfDate.setText("17.01.2023");
		click(">");
		// Clearing description and value and then saving removes the Rudern row; the date keeps
		// only its tnlu row.
		pn.tfDirectDes1.setText("");
		pn.tfDirectVal1.setText("");
		click(" speichern ");
		assertEquals("tnlu", query("SELECT Description FROM Aee WHERE Date = '2023-01-17'"));
		assertEquals(1, ((Number) query("SELECT COUNT(*) FROM Aee WHERE Date = '2023-01-17'")).intValue());
	}

	@Test
	public void showsAllActivities() {
		menu("Leistungsumsätze ausgeben");
		// A matching row must hold the date text, the description and the kcal as a Float, and no
		// row may show tnlu.
		JTable table = AppFixture.find(Core.frMain.pnMain, JTable.class);
		boolean found = false;
		for (int row = 0; row < table.getRowCount(); row++) {
			found |= "16.01.2023".equals(table.getValueAt(row, 0)) && "Laufen".equals(table.getValueAt(row, 1))
					&& Float.valueOf(400f).equals(table.getValueAt(row, 2));
			assertTrue(!"tnlu".equals(table.getValueAt(row, 1)));
		}
		assertTrue(found);
	}

	@Test
	public void sumsTheNutrientsOfAMealADayAndAPeriod() {
		menu("Nährwerte einer Mahlzeit berechnen");
		PnRep pn = (PnRep) Core.frMain.pnMain;
		pn.pnNamTextFieldsRep.tf1.setText("15.01.2023");
		pn.pnNamTextFieldsRep.tf2.setText("12:30");
		click(" neu berechnen ");
		// 200 g at 52 kcal per 100 g gives 104, and 2 × 11.4 g gives 22.8 g of carbohydrate.
		assertEquals("104,0", pn.pnNamTextFieldsRep.tfNamEnergie.getText());
		assertEquals("22,8", pn.pnNamTextFieldsRep.tfNamKohle.getText());

		menu("Nährwerte eines Tages berechnen");
		pn = (PnRep) Core.frMain.pnMain;
		pn.pnNamTextFieldsRep.tf1.setText("16.01.2023");
		click(" neu berechnen ");
		assertEquals("55,0", pn.pnNamTextFieldsRep.tfNamEnergie.getText());

		menu("Nährwerte eines Zeitraums berechnen");
		pn = (PnRep) Core.frMain.pnMain;
		pn.pnNamTextFieldsRep.tf1.setText("15.01.2023");
		pn.pnNamTextFieldsRep.tf2.setText("16.01.2023");
		click(" neu berechnen ");
		// The period adds both days: 104 + 55 = 159.
		assertEquals("159,0", pn.pnNamTextFieldsRep.tfNamEnergie.getText());
	}

	@Test
	public void balancesAPeriodAndAllDays() {
		double aee15 = 300 + 8 * -0.05 * REE / 24;
		menu("Energiebilanzen eines Zeitraums berechnen");
		PnRepBalPeriod pn = (PnRepBalPeriod) Core.frMain.pnMain;
		pn.tfDateFirst.setText("15.01.2023");
		pn.tfDateLast.setText("16.01.2023");
		click(" neu berechnen ");
		// The panel is read again because the click puts a new one in place.
		pn = (PnRepBalPeriod) Core.frMain.pnMain;
		assertEquals(2, pn.balData.length);
		assertEquals("15.01.2023", pn.balData[0][0]);
		// balData columns checked are 0 date, 1 consumed kcal, 3 REE, 4 activity energy and 5
		// balance; for 15.01 the balance is 104 − 1207.81 − 279.87 = −1383.68.
		assertEquals(104f, (Float) pn.balData[0][1], 0.01);
		assertEquals(REE, (Float) pn.balData[0][3], 0.01);
		assertEquals(aee15, (Float) pn.balData[0][4], 0.01);
		assertEquals(104 - REE - aee15, (Float) pn.balData[0][5], 0.01);
		assertEquals(159.0, number(pn.tfSumCon.getText()), 0.01);
		// Two days of REE and both activity days come off the intake: 159 − 2415.62 − 279.87 − 400
		// = −2936.49.
		assertEquals(159 - 2 * REE - aee15 - 400, number(pn.tfSumBal.getText()), 0.1);

		menu("Energiebilanzen aller Tage berechnen");
		JTable table = AppFixture.find(Core.frMain.pnMain, JTable.class);
		boolean found = false;
		for (int row = 0; row < table.getRowCount(); row++) {
			if ("15.01.2023".equals(table.getValueAt(row, 0))) {
				found = true;
				assertEquals(104f, (Float) table.getValueAt(row, 1), 0.01);
				assertEquals(104 - REE - aee15, (Float) table.getValueAt(row, 5), 0.01);
			}
		}
		assertTrue(found);
	}

	@Test
	public void refusesBadDatesDescriptionsWithoutValueAndTooManyHours() throws Exception {
		// Each refused save leaves a dialog message, and the test reads the last one.
		saveAee("", "Rudern", "100", "");
		assertTrue(lastMessage(), lastMessage().contains("kein Datum"));
		saveAee("01.01.2099", "Rudern", "100", "");
		assertTrue(lastMessage(), lastMessage().contains("Zukunft"));
		saveAee("31.02.2023", "Rudern", "100", "");
		assertTrue(lastMessage(), lastMessage().contains("nicht zulässig"));
		saveAee("15.01.2005", "Rudern", "100", "");
		// A date before any stored user is refused.
		assertTrue(lastMessage(), lastMessage().contains("keinen Benutzer"));
		assertEquals(0, ((Number) query("SELECT COUNT(*) FROM Aee WHERE Date IN ('2023-03-03', '2005-01-15') AND Description <> 'tnlu'")).intValue());
		saveAee("18.01.2023", "Rudern", "", "");
		assertTrue(lastMessage(), lastMessage().contains("muss auch ein Umsatz"));
		// 25 sleep hours, more than a day holds, are refused with the message
		// UiGlobals.ivDurTooHigh.
		saveAee("18.01.2023", "", "", "25");
		assertTrue(lastMessage(), lastMessage().equals(UiGlobals.ivDurTooHigh));
		assertEquals(0, ((Number) query("SELECT COUNT(*) FROM Aee WHERE Date = '2023-01-18' AND Description <> 'tnlu'")).intValue());

		menu("Energiebilanzen eines Zeitraums berechnen");
		PnRepBalPeriod pn = (PnRepBalPeriod) Core.frMain.pnMain;
		pn.tfDateFirst.setText("16.01.2023");
		pn.tfDateLast.setText("15.01.2023");
		// A first date after the last one is refused, and the same panel stays in place.
		click(" neu berechnen ");
		assertTrue(lastMessage(), lastMessage().contains("liegt nach"));
		assertTrue(pn == Core.frMain.pnMain);
	}
}
