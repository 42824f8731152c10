/*
 * Prints the toString() result of Nahrungsmittelkey.gluten to standard output.
 */
package util;

import app.Nahrungsmittelkey;

public class TestNahrungsmittelkey {
	public static void main(String[] args) {
		String k = Nahrungsmittelkey.gluten.toString();
		System.out.println(k);
	}
	
}
