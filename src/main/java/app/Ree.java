package app;

import java.sql.Date;

/**
* Hält Daten für die Tabelle ree.<br><br>
* 
* Bestandteil des Internen Datenmodells.
*/
public class Ree
{
	/**
	 * Holds one day's REE value.
	 */
	Date date;
    float ree;

    public static void main(String[] args)
    {

    }


    public Date getDate()
    {
        return date;
    }

    public void setDate(Date theDate)
    {
        date = theDate;
    }

    public float getRee()
    {
        return ree;
    }

    /**
     * Takes a Float that is unboxed; null throws a NullPointerException.
     */
    public void setRee(Float theRee)
    {
        ree = theRee;
    }
}
