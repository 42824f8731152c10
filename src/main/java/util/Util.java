/*
 * Keeps a java.util.Properties object serialized in util/Props.class under the application home
 * path, holding a print-trace flag and a database-restore visibility flag. Each getter reads the
 * whole file, and each setter reads it, changes one key and writes it back. The pre* methods first
 * overwrite the file with an empty Properties, then set both flags, then let Format write a fresh
 * trial record. That order matters because the setters read the file before changing it. main runs
 * the deploy preparation.
 */
package util;

import app.Core;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Bearbeitung von Intern-Properties.
 * Das Propertiesobjekt wird serialisiert in util/Props.class abgelegt.
 */
public class Util {
	
	public static void setPropPrintTrace(boolean propPrintTrace) {
		Properties props = Util.readProps();
		String pvPropPrintTrace = propPrintTrace ? "true" : "false";
		props.setProperty(Const.pnPrintTrace, pvPropPrintTrace);
		if (Const.trace) System.out.println("\nIn setPropPrintTrace(): propPrintTrace toggeln.");
		Util.writeProps(props);
	}
	
	public static void setPropVisiMeDbRestore(boolean propVisiMeDbRestore) {
		Properties props = Util.readProps();
		String pvVisiMeDbRestore = propVisiMeDbRestore ? "true" : "false";
		props.setProperty(Const.pnVisiMeDbRestore, pvVisiMeDbRestore);
		if (Const.trace) System.out.println("\nIn setPropVisiMeDbInit(): propVisiMeDbRestore toggeln.");
		Util.writeProps(props);
	}
	
	public static boolean getPropVisiMeDbInit() {
		Properties props = readProps();
		String visiMeDbInit = props.getProperty(Const.pnVisiMeDbRestore);
		// If the key was never stored, getProperty returns null and equals throws
		// NullPointerException; the pre* methods store both keys.
		return visiMeDbInit.equals("true");
	}
	
	public static boolean getPropPrintTrace() {
		Properties props = readProps();
		String pvPrintTrace = props.getProperty(Const.pnPrintTrace);
		return pvPrintTrace.equals("true");
	}
	
	/**
	 * Liest das Propertiesobjekt als Rückgabe.
	 * @return props
	 */
	private static Properties readProps() {
		// Stays null when the file is missing or unreadable, and that null is what callers
		// receive.
		Properties props = null;
		InputStream smIn = null;
		try {
			String appHomePathTemp = Core.appHomePath;
			if (appHomePathTemp.substring(0, 4).equals("jar:")) {
				appHomePathTemp = appHomePathTemp.substring(4, Core.appHomePath.length());
			}
			appHomePathTemp = appHomePathTemp.substring(5, appHomePathTemp.length());
			if (Core.startInEclipse) appHomePathTemp += "bin/";
			smIn = new FileInputStream(appHomePathTemp + "util/Props.class");
			ObjectInputStream objIn = new ObjectInputStream(smIn);
			// Admits Properties, its Hashtable base, map entries and java.lang types, and rejects
			// all other classes.
			objIn.setObjectInputFilter(ObjectInputFilter.Config.createFilter(
					"java.util.Properties;java.util.Hashtable;java.util.Map$Entry;java.lang.*;!*"));
			props = (Properties) objIn.readObject();
			smIn.close();
		} catch (IOException e) { 
			if (Const.trace) {
				System.out.println("Murks! IOException zu weit oben abgefangen."
						+ "Vbm!\nIn readProps(): File Props.class nicht gefunden.");
				System.err.println(e);
			}
		} catch (ClassNotFoundException e) {
			if (Const.trace) System.out.println("In readProps(): File Props.class nicht gefunden.");
			if (Const.trace) System.err.println(e);
		} finally {
			try { smIn.close(); } catch (Exception ignore){}
		}
		if (Const.trace) System.out.println("\nIn readProps(): File Props.class gelesen!");
		return props;
	}

	/**
	 * Writes an empty Properties, clearing both flags; the pre* methods call it before setting
	 * them.
	 */
	private static void writeProps() {
		Properties props = new Properties();
		System.out.println("\nIn writeProps(): Schreiben eines initialen, leeren Propertiesobjekts.");
		writeProps(props);
	}
	
	/**
	 * Schreibt das uebergebene Propertiesobjekt nach util/Props.class.
	 * @param props
	 */
	private static void writeProps(Properties props) {
		// Refreshes Core.appHomePath before the path is built; readProps does not do this.
		Core.getPathes();
		OutputStream smOut = null;
		try {
			String appHomePathTemp = Core.appHomePath;
			if (appHomePathTemp.substring(0, 4).equals("jar:")) {
				appHomePathTemp = appHomePathTemp.substring(4, Core.appHomePath.length());
			}
			appHomePathTemp = appHomePathTemp.substring(5, appHomePathTemp.length());	// URL-Präfix abschneiden
			if (Core.startInEclipse) appHomePathTemp += "bin/";
			smOut = new FileOutputStream(appHomePathTemp + "util/Props.class");
			ObjectOutputStream smObjOut = new ObjectOutputStream(smOut);
			smObjOut.writeObject(props);
			smOut.close();
			if (Const.trace) System.out.println("\nIn writeProps(props): Props written.");
		} catch (IOException e) { System.err.println(e); }
		finally {
			try { smOut.close(); } catch (Exception ignore){}
		}
	}
	
	/**
	 * Empfohlene Preparation all the Version 3 Data.
	 */
	public static void preDeployAll() {
		// The empty file has to exist first so that the setters' reads find a Properties object.
		writeProps();
		setPropPrintTrace(false);
		setPropVisiMeDbRestore(false);
		Format.initVek3PreDeploy();
	}
	
	/**
	 * Preparation all the Version 3 Data for JUnit.
	 */
	public static void preJUnitTestAll() {
		writeProps();
		setPropPrintTrace(true);
		setPropVisiMeDbRestore(false);
		Format.initVek3PreJUnitTest();
	}
	
	/**
	 * Preparation for Developement.
	 */
	public static void preDevelopement() {
		writeProps();
		setPropPrintTrace(true);
		setPropVisiMeDbRestore(true);
		// Development uses the JUnit trial record with maxima of 2, but with database restore made
		// visible.
		Format.initVek3PreJUnitTest();
	}
	
	/**
	 * Tool zum Vorbereiten der Auslieferung mit der Sicherheitskomponente.
	 */
	public static void main(String[] args) {
		preDeployAll();
		System.out.println("\nEigentlich müsste hier Schluss sein.");
	}
	
	public static String getMyOwnClassName() {
		// The array has one element, so writing index 1 always throws.
		byte[] array = {1};
		String className = "Unbestimmter Klassenname.";
		try {
			// Exception provozieren, um den Aufrufer aus dem Stacktrace zu lesen
			array[1] = 2;
		}
		catch (ArrayIndexOutOfBoundsException ex) {
			// Frame 0 is this method, so frame 1 belongs to the caller; its source file name with
			// ".java" removed is returned, for example "Core.java" gives "Core".
			className = ex.getStackTrace()[1].getFileName().replaceAll(".java", "");
		}
		return className;
	}
	
}
