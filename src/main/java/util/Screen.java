package util;

/**
 * Enumeration von Bildschirminfo.
 */
public enum Screen {
	/**
	 * Identifies which display is meant.
	 */
	PRIMARY, SECONDARY,
}
