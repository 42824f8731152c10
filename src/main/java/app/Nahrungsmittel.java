/*
 * Plain holder for one food's key, long name and nutrient values, all public and mutable. Nutrient
 * fields start at 0, and Mahlzeit reads them as amounts per 100 units of quantity.
 */
package app;

/* *****************************************************************************
* Enthält Daten eines Lebensmittels.
*
* Hat keine persistente Entsprechung.
*
* ****************************************************************************/


public class Nahrungsmittel
{

    /* *******************************  Felder  ********************************/
    public static final String NAMKEYTNV = "namtnv";

    public String namKey;
    public String langBez;
    
    public float energie = 0;
    public float eiweiss = 0;
    public float fett = 0;
    public float kohle = 0;
    public float ballast = 0;
    
}
