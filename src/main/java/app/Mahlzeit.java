/*
 * Adds up the nutrient totals of one meal as whole numbers. Each addPortion or addVerzehr call
 * adds a portion's nutrient values scaled by its amount, and initMengen resets the totals to zero.
 * Date and time are copied from Core's work date and time at construction. setZeitpunkt writes a
 * new moment back into Core, so the meal and Core stay in step.
 */
package app;

import gui.PnConsAdd;

import java.sql.Date;
import java.sql.Time;

import util.Const;
import util.DateAndTime;

/**
* Interne Repräsentation des Verzehrs eines Nahrungsmittels (Menge, Energie, Eiweiß, etc.).<br>
* Wird mittels addPortion() aktualisiert.<br>
* 
* Hat keine persistente Entsprechung.
*/
public class Mahlzeit
{
    public PnConsAdd pnConsAdd;

    public Nahrungsmittelkey nahrungsmittel;
    public Date date;
    public Time time;
    public int energie;
    public int eiweiss;
    public int fett;
    public int kohlenhydrate;
    public int menge;



    /**
    * Konstruktor mit zugehörigem PnConsAdd.
    */
    public Mahlzeit(final PnConsAdd thePnConsAdd )
    {
        this();
        pnConsAdd = thePnConsAdd;
    }

    /**
    * Standard-Konstruktor
    */
    public Mahlzeit()
    {
        super();
        initMengen();
        initDateAndTime();
    }






    /**
    * Fügt einen Verzehr hinzu und somit die resultierende Energie-, Eiweiß-, ... -menge.
    * <br>
    * @param aVerzehr
    */
    public void addPortion(Verzehr aVerzehr)
    {
        addVerzehr(aVerzehr);
    }




    public void addVerzehr(Verzehr aPortion)
    {
        // Nutrient values count per 100 units of amount, and each sum is truncated to int after
        // every portion. For example, energie 0 plus 350 per 100 at amount 150 gives 525.0, stored
        // as 525. Fractions dropped here are not recovered by later portions.
        energie = (int)(energie + aPortion.nam.energie * aPortion.menge / 100.0);
        eiweiss = (int)(eiweiss + aPortion.nam.eiweiss * aPortion.menge / 100.0);
        fett = (int)(fett + aPortion.nam.fett * aPortion.menge / 100.0);
        kohlenhydrate = (int)(kohlenhydrate + aPortion.nam.kohle * aPortion.menge / 100.0);
        menge = (int)(menge + aPortion.menge);
    }




    /**
    * Ausgabe Report in Terminalfenster.
    */
    public void show()
    {
        if(Const.trace)
        {
            System.out.println("Energie: " + energie + " kcal");
            System.out.println("Eiweiss: " + eiweiss + " g");
            System.out.println("Fett: " + fett  + " g");
            System.out.println("Carbo: " + kohlenhydrate  + " g");
            System.out.println("Menge: " + menge  + " g");
        }
    }







    public void initMengen()
    {
        energie = 0;
        eiweiss = 0;
        fett = 0;
        kohlenhydrate = 0;
        menge = 0;
    }




    public void initDateAndTime()
    {
        date = Core.getWorkDate();
        time = Core.getWorkTime();
    }




    public void setZeitpunkt(final String einZeitpunkt)
    {
        // Expects the date in characters 0 to 9 and the time in characters 11 to 15. A shorter
        // string throws StringIndexOutOfBoundsException before any field changes.
        date = DateAndTime.stringToSqlDate(einZeitpunkt.substring(0, 10));
        time = DateAndTime.stringToSqlTime(einZeitpunkt.substring(11, 16));
        Core.setWorkDate(date);
        Core.setWorkTime(time);
        if (Const.trace)System.out.println("Zeitpunkt: " + einZeitpunkt);
        if (Const.trace)System.out.println("date: " + date);
    }

    public String getZeitpunkt()
    {
        return date + "-" + time;
    }


}
