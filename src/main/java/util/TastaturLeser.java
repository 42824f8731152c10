package util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Einfache Methoden zum Einlesen von Werten beliebigen Typs von der Tastatur.
 * Wir lesen die Kommandozeile in einen String ein, um dann zu sehen, ob der
 * Wert ueberhaupt konvertiert werden kann.
 */
public class TastaturLeser {
	/**
	 * A single reader over System.in is shared by all methods, so buffered input is not lost
	 * between calls.
	 */
	private static BufferedReader leser;
	static
	{
		leser = new BufferedReader(new InputStreamReader(System.in));
	}
	
	/**
	 * Liest einen Wert von der Tastatur ein und konvertiert diesen,
	 * soweit moeglich, in den Datentyp int.
	 * 
	 * @return Der gelesene Wert vom Typ int. Ist keine vernuenftige
	 *         Type-Konvertierung moeglich, wird die Exception aufgefangen, und
	 *         0 wird zurueckgegeben. Bei aktivem Trace wird eine Meldung auf
	 *         System.out ausgegeben.
	 */
	public static int leseInt() {
		int i = 0;
		try {
			i = Integer.parseInt(leser.readLine());
		} catch (java.lang.NumberFormatException e) {
			if (Const.trace) System.out.println("Kein Integer eingegeben!");
		} catch (IOException ex) {
			if (Const.trace) System.out.println(ex);
		}
		return i;
	}
	
	public static int leseInt(String dialogtext) {
		System.out.print(dialogtext);
		return leseInt();
	}
	
	/**
	 * Returns 0 on invalid input. Unlike leseInt(), the message is printed even when trace is off.
	 */
	public static double leseDouble() {
		double d = 0;
		try {
			d = Double.parseDouble(leser.readLine());
		} catch (java.lang.NumberFormatException | NullPointerException e) {
			// NullPointerException: end of input, readLine() gave null
			System.out.println("Kein Double eingegeben!");
		} catch (IOException ex) {
			System.out.println(ex);
		}
		return d;
	}

	public static double leseDouble(String dialogtext) {
		System.out.print(dialogtext);
		return leseDouble();
	}

	public static char leseChar() {
		// Takes only the first character. An empty line or end of input (null) gives the
		// character 0, as leseInt gives 0 when no number was entered.
		String s = leseString();
		return (s == null || s.isEmpty()) ? '\0' : s.charAt(0);
	}

	public static char leseChar(String dialogtext) {
		System.out.print(dialogtext);
		return leseChar();
	}
	
	public static String leseString() {
		String s = null;
		try {
			// readLine() returns null at end of input, so callers must expect null.
			s = leser.readLine();
		} catch (java.lang.NumberFormatException e) {
			System.out.println("Kein String eingegeben?");
		} catch (IOException ex) {
			System.out.println(ex);
		}
		return s;
	}

	public static String leseString(String dialogtext) {
		System.out.print(dialogtext);
		return leseString();
	}
}
