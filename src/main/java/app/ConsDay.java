package app;

import java.sql.Date;

/**
* Hält alle Verzehrdaten für einen Tag.<br><br>
* 
* Bestandteil des Internen Datenmodells.
*/
public class ConsDay
{
    /**
     * Holds the summed consumption of one day.
     */
    public Date date = null;
    public float energy = 0;
    public float protein = 0;
}
