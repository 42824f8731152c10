/*
 * Holds no state; both main and loeschen have empty bodies.
 */
package app;

public class Stoff {
	/**
	 * @param args
	 */
	public static void main(String[] args) {
	}
	

	public void loeschen()
	{
	}

}
