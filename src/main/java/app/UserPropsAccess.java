/*
 * Reads string values from the data.user resource bundle, which is loaded once when the class is
 * initialised. A missing key returns the key wrapped in exclamation marks, e.g. "!age!", instead
 * of throwing.
 */
package app;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class UserPropsAccess
{
    private static final String BUNDLE_NAME = "data.user";

    private final static ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

    private UserPropsAccess()
    {
    }

    public static String getString(String key)
    {
        try
        {
            return RESOURCE_BUNDLE.getString(key);
        }
        catch(MissingResourceException e)
        {
            return '!' + key + '!';
        }
    }
}
