/*
 * Standalone main that only builds an empty set of Long sets.
 */
package app;

import java.util.HashSet;

public class Test
{

    /**
     * @param args
     */
    public static void main(String[] args)
    {
        HashSet<HashSet<Long>> supersets = new HashSet<HashSet<Long>>();
    }
}
