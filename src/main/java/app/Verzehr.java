/*
 * Records one consumption: the food, the amount eaten, and a date and time, all as public fields.
 * The default constructor starts with an empty Nahrungsmittel. The two-argument constructor stores
 * the food reference and the int amount widened to double.
 */
package app;

import java.sql.Date;
import java.sql.Time;

/* *****************************
Enthält Daten eines Verzehrs.
******************************* */


public class Verzehr
{

    /* *******************************  Felder  ********************************/
    public long id;
    public Nahrungsmittel nam = new Nahrungsmittel();
    public double menge;
    public Date date;
    public Time time;






    public Verzehr() {}
	

    public Verzehr(final Nahrungsmittel aNam, final int aMenge)
    {
    	nam = aNam;
        menge = aMenge;
    }



}
