package sec;

/**
 * Stand-in for the maker's licence-key check, which is not part of this repository.
 * It refuses every key: no key unlocks the full version through this class.
 */
public class KeyValidator {

	public static boolean validateKey(String key) {
		return false;
	}
}
