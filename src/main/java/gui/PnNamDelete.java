/*
 * Contains only an empty main method, so running it does nothing.
 */
package gui;

public class PnNamDelete {

	public static void main(String[] args) {

	}

}
