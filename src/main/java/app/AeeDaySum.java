package app;

import java.sql.Date;

/**
* Hält die Datensumme des AEE für einen Tag.<br><br>
* 
* Bestandteil des Internen Datenmodells.
* 
*/
public class AeeDaySum
{
    public Date date = null;
    public float energy = 0;
}
