/*
 * Checks the Programm menu of the shared running program: the start panel, the help window,
 * registration and unlocking, the version message, the database reset and the switch to a new day.
 * Dialogs are answered through AppFixture's queue, and results are read from the panels, Core and
 * the database. The reset test puts the database back to its shipped state, so foods other classes
 * added are gone after it.
 */
package gui;

import static gui.AppFixture.answers;
import static gui.AppFixture.click;
import static gui.AppFixture.lastMessage;
import static gui.AppFixture.menu;
import static gui.AppFixture.query;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import app.Core;

import javax.swing.JButton;

import org.junit.BeforeClass;
import org.junit.Test;

import util.Const;
import util.Format;
import util.Util;

/** Jobs 2 to 6, 20 and 21: the Programm menu, the help, the database reset and the day switch. */
public class ProgramTest {

	@BeforeClass
	public static void start() {
		AppFixture.start();
	}

	@Test
	public void showsStartPanelHelpRegistrationAndVersion() {
		menu("Benutzer ausgeben");
		menu("Startfenster anzeigen");
		assertTrue(Core.frMain.pnMain instanceof PnStart);
		// The help button sits in the menu bar and is found by its text UiGlobals.beMeHelp.
		for (JButton b : AppFixture.all(Core.frMain.frMain.getJMenuBar(), JButton.class)) {
			if (b.getText().equals(UiGlobals.beMeHelp)) AppFixture.onEdt(b::doClick);
		}
		assertTrue(Core.frMain.helpBroker.isDisplayed());
		assertEquals("top", Core.frMain.helpBroker.getCurrentID().id);
		menu("Programm registrieren");
		assertTrue(Core.frMain.pnMain instanceof PnProgReg);
		// Opening a panel moves the help to that panel's topic.
		assertEquals("lexikon.programmRegistrieren", Core.frMain.helpBroker.getCurrentID().id);
		AppFixture.onEdt(() -> Core.frMain.helpBroker.setDisplayed(false));
		menu("Programmversion anzeigen");
		assertTrue(lastMessage(), lastMessage().contains("Versionstyp: Evaluierungsversion"));
	}

	@Test
	public void refusesAKeyTheValidatorRejects() {
		menu("Programm freischalten");
		PnProgFree pn = (PnProgFree) Core.frMain.pnMain;
		pn.tfKey1.setText("0a1b2");
		pn.tfKey2.setText("3c4d5");
		pn.tfKey3.setText("6e7f8");
		pn.tfKey4.setText("9a0b1");
		// A key the validator rejects leaves the program in its evaluation state.
		click(" freischalten ");
		assertTrue(lastMessage(), lastMessage().contains("nicht gültig"));
		assertFalse(Format.getVek3FullVersion());
	}

	@Test
	public void resetsTheDatabaseToItsShippedState() throws Exception {
		FoodTest.addFood("xreset", "Weg damit", "1", "1", "1", "1");
		// The reset item only appears with this property on, so a new FrMain is built to get a
		// menu bar that has it, and the old window is disposed.
		Util.setPropVisiMeDbRestore(true);
		FrMain old = Core.frMain;
		Core.frMain = new FrMain();
		old.frMain.dispose();
		// "nein" keeps the data, so the food added above must still be there.
		answers.add("nein");
		menu("Datenbank rücksetzen");
		assertEquals(1, ((Number) query("SELECT COUNT(*) FROM nahrungsmittel WHERE Namkey = 'xreset'")).intValue());
		answers.add("ja");
		menu("Datenbank rücksetzen");
		Util.setPropVisiMeDbRestore(false);
		// After "ja" only the shipped rows remain: the food namtnv, two users from 2008-01-01 on,
		// one REE row and one tnlu activity.
		assertEquals("[namtnv]", Core.allNamKeys.toString());
		assertEquals(2, ((Number) query("SELECT COUNT(*) FROM Nutzer")).intValue());
		assertEquals(java.sql.Date.valueOf("2008-01-01"), query("SELECT MIN(Date) FROM Nutzer"));
		assertEquals(1, ((Number) query("SELECT COUNT(*) FROM Ree")).intValue());
		assertEquals(1, ((Number) query("SELECT COUNT(*) FROM Aee WHERE Description = 'tnlu'")).intValue());
		assertTrue(Core.frMain.pnMain instanceof PnStart);
	}

	@Test
	public void switchesDayOnEveryPanelTheMenusOpen() throws Exception {
		// Const.umschaltzeit is set to 0 before SwitchDayTask runs below.
		Const.umschaltzeit = 0;
		String[][] panels = { { "Benutzer eingeben", "PnUserMod" }, { "Benutzer ausgeben", "PnUserShow" },
				{ "Nahrungsmittel eingeben", "PnNamAdd" }, { "Nahrungsmittel ändern", "PnNamMod" },
				{ "Verzehr eingeben", "PnConsAdd" }, { "Verzehr ändern", "PnConsMod" },
				{ "Leistungsumsatz eingeben", "PnAeeAdd" }, { "Leistungsumsätze ausgeben", "PnAeeShow" },
				{ "Nährwerte einer Mahlzeit berechnen", "PnRepMeal" }, { "Nährwerte eines Tages berechnen", "PnRep" },
				{ "Nährwerte eines Zeitraums berechnen", "PnRepPeriod" },
				{ "Energiebilanzen eines Zeitraums berechnen", "PnRepBalPeriod" },
				{ "Energiebilanzen aller Tage berechnen", "PnRepBalDays" }, { "Startfenster anzeigen", "PnStart" } };
		// A past meal time gives the switch a day to move the work date away from.
		ConsTest.setMealTime("01.02.2024-10:00");
		for (String[] panel : panels) {
			menu(panel[0]);
			PnMain before = Core.frMain.pnMain;
			// Running the task on each panel must put a new panel of the same type in its place.
			new util.SwitchDayTask().run();
			assertEquals(panel[1], Core.frMain.pnMain.pnType);
			assertNotSame(panel[1], before, Core.frMain.pnMain);
		}
		assertEquals(java.time.LocalDate.now().toString(), Core.getWorkDate().toString());
		assertEquals(java.time.LocalDate.now().toString(), Core.mahlzeit.date.toString());
		// The switch writes one namtnv row for the new day.
		assertEquals(1, ((Number) query("SELECT COUNT(*) FROM Verzehr WHERE Datum = CURRENT_DATE AND Namkey = 'namtnv'")).intValue());
	}
}
