/*
 * Keeps a serialized Seod record in app/Nutri.class under the application home path and answers
 * trial-use questions from it. Every public static operation reads the whole record through
 * readSecObj, then inspects or changes fields, and writes it back through writeSecObj when
 * something changed. callCountNasStart feeds checkMb2, which allows further work while starts stay
 * below their maximum. callCountPnConsAdd feeds checkMb1, which reports a warning once consume
 * calls reach their maximum. The init methods overwrite the file with a fresh record, and
 * Core.appHomePath must be set before any of them runs, as main does.
 */
package util;

import app.Core;

import data.Seod;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

/**
 * Verwaltung der Sicherheitskomponente 3. Das Objekt wird serialisiert in der
 * Datei app/Nutri.class abgelegt. Ist die Vollversion nicht gesetzt, gilt:
 * <li>Jeder Start wird gezählt. Nach mb2MaxCallCounterNasStart Starts meldet
 * checkMb2() false.
 * <li>Jeder Aufruf von PN.Consume wird gezählt. Nach mb1MaxCounterPnConsAdd
 * Aufrufen meldet checkMb1() true (Warnung).
 */
public class Format {
	public static void main(String[] args) {
		// Core.getPathes() runs first so that Core.appHomePath is available to writeSecObj, which
		// builds the file path from it.
		Core.getPathes();
		initVek3PreDeploy();
	}
	
	/**
	 * Preparation of the Version 3 Data.
	 */
	public static void initVek3PreDeploy() {
		Seod obj = new Seod();
		obj.mb2ActCallCounterNasStart = 0;
		// checkMb2 compares with strict less-than, so with this maximum it passes for start
		// counter values 0 through 221 and fails from 222 on.
		obj.mb2MaxCallCounterNasStart = 222;

		obj.mb1ActCallCounterPnConsAdd = 0;
		obj.mb1MaxCounterPnConsAdd = 222;
		
		obj.nasVersion = 120;
		obj.dbVersion = 1;
		
		obj.installDate = null;	// wird beim ersten Start gesetzt
		obj.vek3FullVersion = false;
		
		obj.remarks = "Wir haben hier die Initialwerte der Vek3.";
		System.out.println("\n***********************************************");
		System.out.println("***   In initVek3PreDeploy().               ***");
		System.out.println("***   Die initiale Versionskennung 3 wird   ***");
		System.out.println("***   in einer Binäredatei abgelegt.        ***");
		System.out.println("***********************************************");
		// Overwrites any existing app/Nutri.class, so earlier counts, install date and the
		// full-version flag are all reset.
		writeSecObj(obj);
	}

	/**
	 * Preparation of the Version 3 Data for JUnit.
	 */
	public static void initVek3PreJUnitTest() {
		Seod obj = new Seod();
		obj.mb2ActCallCounterNasStart = 0;
		// Maxima of 2 let tests reach both limits quickly: checkMb2 turns false after two counted
		// starts and checkMb1 turns true after two consume calls.
		obj.mb2MaxCallCounterNasStart = 2;

		obj.mb1ActCallCounterPnConsAdd = 0;
		obj.mb1MaxCounterPnConsAdd = 2;
		
		obj.nasVersion = 120;
		obj.dbVersion = 1;
		
		obj.installDate = null;	// wird beim ersten Start gesetzt
		obj.vek3FullVersion = false;
		
		obj.remarks = "Wir haben hier die Initialwerte der Vek3.";
		System.out.println("\n***********************************************");
		System.out.println("***   In initVek3PreUnitTest().             ***");
		System.out.println("***   Die initiale Versionskennung 3 wird   ***");
		System.out.println("***   in einer Binäredatei abgelegt.        ***");
		System.out.println("***********************************************");
		System.out.println("***   obj.mb2ActCallCounterNasStart: " + obj.mb2ActCallCounterNasStart);
		System.out.println("***   obj.mb2MaxCallCounterNasStart: " + obj.mb2MaxCallCounterNasStart);
		System.out.println("***   obj.mb1ActCallCounterPnConsAdd: " + obj.mb1ActCallCounterPnConsAdd);
		System.out.println("***   obj.mb1MaxCounterPnConsAdd: " + obj.mb1MaxCounterPnConsAdd);
		System.out.println("***********************************************");
		writeSecObj(obj);
	}
	
	/**
	 * JUnit-Hilfs-Methode.
	 * Setzt die Aufrufmaxima für Starts und PN.Consume-Aufrufe.
	 */
	static void initVek3ForTest(int callCounterNasStartMax, int callCounterPnConsAddMax) {
		// Reads the stored record rather than creating one, so counters, install date and the
		// full-version flag are kept and only the two maxima change.
		Seod obj = readSecObj();
		obj.mb2MaxCallCounterNasStart = callCounterNasStartMax;
		obj.mb1MaxCounterPnConsAdd = callCounterPnConsAddMax;
		System.out.println("\nttttttttttttttttttttttttttttttttttttttttttttttt");
		System.out.println("ttt   In initVek3ForTest().                 ttt");
		System.out.println("ttt   Die Aufrufmaxima werden vermindert.   ttt");
		System.out.println("ttttttttttttttttttttttttttttttttttttttttttttttt");
		writeSecObj(obj);
	}
	
	/**
	 * Zählt einen Start. Beim ersten Start wird das Installationsdatum gesetzt.
	 */
	public static void callCountNasStart() {
		Seod obj = readSecObj();
		// The counter is 0 only before the first counted start, so the date is set once per
		// record; after an init method rewrites the file, the next start sets a new date.
		if (obj.mb2ActCallCounterNasStart == 0) {
			obj.installDate = DateAndTime.getCurrentSqlDate();
		}
		obj.mb2ActCallCounterNasStart++;
		// After the third counted start, for example, the text reads "Nomofox wurde zum 3. Mal
		// gestartet."
		obj.remarks = "Nomofox wurde zum " + obj.mb2ActCallCounterNasStart + ". Mal gestartet.";
		writeSecObj(obj);
	}
	
	/**
	 * Wenn die Vollversion vorhanden ist oder die Mb nicht erreicht ist,
	 * darf ganz normal weitergearbeitet werden.
	 * Bei der Vollversion wird Const.sysVersion gesetzt.
	 */
	public static boolean checkMb2() {
		if (Const.trace) System.out.println("\nPrüfroutine für Mb2 wird durchlaufen.\n");
		Seod obj = readSecObj();
		// The full-version flag overrides the counters entirely, and Const.sysVersion is set only
		// on this path.
		if (obj.vek3FullVersion) {
			Const.sysVersion = "Vollversion";
			return true;
		} else {
			if (Const.trace) {
				System.out.println("secObj.mb2ActCallCounterNasStart: " + obj.mb2ActCallCounterNasStart);
				System.out.println("secObj.mb2MaxCallCounterNasStart: " + obj.mb2MaxCallCounterNasStart);
			}
			return obj.mb2ActCallCounterNasStart < obj.mb2MaxCallCounterNasStart;
		}
	}
	
	/**
	 * Return: true, wenn "warnNow"
	 */
	public static boolean checkMb1() {
		boolean warnNow = false;
		Seod obj = readSecObj();
		if (obj.vek3FullVersion) {
			// A full version never triggers the warning, whatever the consume count.
			return false;
		} else {
			if (Const.trace) {
				System.out.println("secObj.mb1ActCallCounterPnConsAdd: " + obj.mb1ActCallCounterPnConsAdd);
				System.out.println("secObj.mb1MaxCounterPnConsAdd: " + obj.mb1MaxCounterPnConsAdd);
			}
			// True means warn, the opposite sense of checkMb2; with the JUnit maximum of 2, a
			// count of 2 already warns.
			warnNow = obj.mb1ActCallCounterPnConsAdd >= obj.mb1MaxCounterPnConsAdd; 
		}
		return warnNow;
	}
	
	public static void callCountPnConsAdd() {
		Seod obj = readSecObj();
		// Counts in the full version too; only checkMb1 ignores the count there.
		obj.mb1ActCallCounterPnConsAdd++;
		writeSecObj(obj);
	}

	public static int getCallCount() {
		Seod obj = readSecObj();
		return obj.mb2ActCallCounterNasStart;
	}
	
	// getNasVersion / setNasVersion
	public int getNasVersion() {
		int nasVersion = 4;
		return nasVersion;
	}
	public void setNasVersion(int nasVersion) {}

	// getDbVersion / setDbVersion
	public int getDbVersion() {
		int dbVersion = 4;
		return dbVersion;
	}
	public void setDbVersion(int dbVersion) {}	// keine Funktion
	
	
	// Nutri.class:
	public static void setVek3FullVersion(boolean fullVersion) {
		Seod obj = readSecObj();
		// Read-modify-write keeps the counters and install date while only the flag changes.
		obj.vek3FullVersion = fullVersion;
		writeSecObj(obj);
	}
	public static boolean getVek3FullVersion() {
		Seod obj = readSecObj();
		return obj.vek3FullVersion;
	}

	/**
	 * Starts from a new Seod so that a missing or unreadable file yields the default-constructed
	 * record instead of null; the error is only printed to System.err.
	 */
	private static Seod readSecObj() {
		Seod objUett = new Seod(); 
		InputStream smIn = null;
		String appHomePathTemp = "";
		try {
			appHomePathTemp = Core.appHomePath;
			// Core.appHomePath is treated as a URL string. An optional "jar:" prefix is removed
			// first, then "file:". For example, "jar:file:/x/" becomes "file:/x/"
			// and then "/x/".
			if (appHomePathTemp.substring(0, 4).equals("jar:")) {
				appHomePathTemp = appHomePathTemp.substring(4, Core.appHomePath.length());
			}
			appHomePathTemp = appHomePathTemp.substring(5, appHomePathTemp.length());	// URL-Präfix abschneiden
			// When started from Eclipse, the file sits under bin/ below the home path.
			if (Core.startInEclipse) appHomePathTemp += "bin/";
			smIn = new FileInputStream(appHomePathTemp + "app/Nutri.class");
			
			ObjectInputStream objIn = new ObjectInputStream(smIn);
			// The filter admits only Seod, the two Date classes and java.lang types and rejects
			// every other class through "!*", so the stream can only yield the record with its
			// date and simple fields.
			objIn.setObjectInputFilter(ObjectInputFilter.Config.createFilter(
					"data.Seod;java.util.Date;java.sql.Date;java.lang.*;!*"));
			objUett = (Seod) objIn.readObject();
			if (Const.trace) {
				System.out.println("\nobjUett.fullVersion: " + objUett.vek3FullVersion);
				System.out.println("objUett.remarks: " + objUett.remarks);
				System.out.println("Seod read.");
				System.out.println();
			}
		} catch (IOException e) { 
			System.err.println(e);
		} catch (ClassNotFoundException e) { 
			System.err.println(e);
		} finally {
			// Closing in finally also covers a failed readObject; if opening failed, smIn is null
			// and the resulting exception is ignored.
			try { smIn.close(); } catch (Exception ignore){}
		}
		return objUett;
	}
	
	/**
	 * Schreibt das Sicherheitsobjekt nach app/Nutri.class.
	 * 
	 * @param secObj
	 */
	private static void writeSecObj(Seod secObj) {
		// Derives the path exactly as readSecObj does, so both methods address the same file.
		OutputStream smOut = null;
		
		String appHomePathTemp = Core.appHomePath;
		if (appHomePathTemp.substring(0, 4).equals("jar:")) {
			appHomePathTemp = appHomePathTemp.substring(4, Core.appHomePath.length());
		}
		appHomePathTemp = appHomePathTemp.substring(5, appHomePathTemp.length());	// URL-Präfix abschneiden
		if (Core.startInEclipse) appHomePathTemp += "bin/";
		if (Const.trace) System.out.println("In writeSecObj() soll " + appHomePathTemp + "app/Nutri.class" + " geschrieben werden.");
		try {
			// FileOutputStream truncates the existing file before the new record is written.
			smOut = new FileOutputStream(appHomePathTemp + "app/Nutri.class");
			ObjectOutputStream smObjOut = new ObjectOutputStream(smOut);
			smObjOut.writeObject(secObj);
			if (Const.trace) {
				System.out.println("\nobjUett.fullVersion: " + secObj.vek3FullVersion);
				System.out.println("objUett.remarks: " + secObj.remarks);
				System.out.println("Seod written.");
			}
			// Closing the object stream flushes its buffered bytes into the file before the
			// finally block closes smOut again.
			smObjOut.close();
		} catch (IOException e) { System.err.println(e); }
		finally {
			try { smOut.close(); } catch (Exception ignore){}
		}
	}
}
