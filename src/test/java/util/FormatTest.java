/*
 * Drives the running GUI to check that the limits set with Format.initVek3ForTest decide whether
 * the food and consumption entry menus open or are refused.
 */
package util;

import static gui.AppFixture.lastMessage;
import static gui.AppFixture.menu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.Core;

import gui.AppFixture;

import org.junit.Test;

/** The trial limits that Nahrungsmittel eingeben (checkMb2) and Verzehr eingeben (checkMb1) rest on. */
public class FormatTest {

	@Test
	public void blocksFoodAndConsumptionEntryOnceTheTrialIsUsedUp() {
		AppFixture.start();
		menu("Verzehr eingeben");
		// The limits below are set relative to this count.
		int starts = Format.getCallCount();
		try {
			Format.initVek3ForTest(starts + 1, Integer.MAX_VALUE);
			menu("Nahrungsmittel eingeben");
			assertEquals("PnNamAdd", Core.frMain.pnMain.pnType);

			// With these limits, both entries are refused.
			Format.initVek3ForTest(starts, 1);
			menu("Verzehr eingeben");
			assertTrue(lastMessage(), lastMessage().contains("nicht erlaubt"));
			assertEquals("PnStart", Core.frMain.pnMain.pnType);
			menu("Nahrungsmittel eingeben");
			assertTrue(Core.frMain.pnMain instanceof gui.PnProgFree);
		} finally {
			// Resets the limits even after a failed assertion, so later tests are not blocked.
			Format.initVek3ForTest(222, 222);
		}
	}
}
