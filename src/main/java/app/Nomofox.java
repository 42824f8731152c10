/*
 * Starts and stops the application. start seeds Core's work date and time, resolves paths, sets
 * the trace flags from a property, loads name keys and the day's data, checks the evaluation
 * limit, and finally creates the main window. stop shuts the database down and exits the JVM.
 */
package app;

import data.Db;

import gui.FrMain;
import gui.UiGlobals;

import java.io.IOException;
import java.sql.SQLException;

import util.Const;
import util.DateAndTime;
import util.Format;
import util.Util;

/**
 * Startklasse der App.
 */
public class Nomofox
{

	/**
	 * Startet die App.
	 *
	 * @param args
	 */
	public static void main(final String[] args) throws IOException
	{
		Nomofox.start();
	}


	/**
	 * Initialisiert Arbeitsdatum, Pfade, Traces, NamKeys und Tagesdaten
	 * und öffnet das Hauptfenster.
	 * Mit getPathes wird appHomePath gewonnen.
	 */

	public static boolean start()
	{
		Core.workDate = DateAndTime.getCurrentSqlDate();
		Core.workTime = DateAndTime.getCurrentSqlTime();

		Core.mahlzeit.date = Core.workDate;
		Core.mahlzeit.time = Core.workTime;

		// Must run before anything that needs appHomePath, which getPathes sets.
		Core.getPathes();

		// One property switches all three trace flags together, so output printed before this line
		// depends on Const's initial values.
		final boolean trace = util.Util.getPropPrintTrace();
		Const.trace = trace;
		Const.traceStart = trace;
		Const.printStackTrace = trace;

		// NamKeys bauen für Auswahllisten
		Core.buildAllNamKeys();

		data.Db.completeDataOfTheDay();

		Format.callCountNasStart();
		// When the check fails, a notice is shown, but start carries on and still opens the
		// window.
		if (!Format.checkMb2())
		{
            UiGlobals.showMsgDialogInformation("Hinweis",
				"Eine weitere Evaluation des Programms ist nicht erlaubt.\nBitte registrieren Sie Nomofox. Sie erhalten dann einen Code,   \nmit dem Sie das Programm freischalten können.\n\n" +
                "Nach der Freischaltung stehen Ihnen wieder alle Funktionen zur Verfügung.    \n" +
                "Alle bisher eingegebenen Daten bleiben erhalten.\n\n");
			if (Const.trace)System.out.println("\n\nStart von Nomofox trotz Mengenbegrenzung Mb2.\n");
		}
		if (Const.traceStart)System.out.println("In start(). Mb2 wurde geprüft.");

		Core.frMain = new FrMain();
		if (Const.traceStart)System.out.println("In start(). Nomofox is running.");
		return true;
	}

	public static void stop()
	{
		try
		{
			data.Db.shutdown();
		}
		catch (final SQLException ex)
		{
			if (Const.printStackTrace)ex.printStackTrace();
		}
		// Reached even when shutdown throws, after the optional stack trace.
		System.exit(0);
	}
}
