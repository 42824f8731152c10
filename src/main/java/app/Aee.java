package app;

import java.sql.Date;

/**
* Hält Daten für die Tabelle Aee.<br><br>
* 
* Bestandteil des Internen Datenmodells.
*/
public class Aee
{
	/**
	 * One activity of a day: kcal go to column Aee, hours to column Duration.
	 */
	Date activityDate;
	String activityDescription;
	Float aeeInKcal;
	Float aeeInHour;


    public Date getActivityDate()
    {
        return activityDate;
    }

    public void setActivityDate(Date theActivityDate)
    {
        activityDate = theActivityDate;
    }

    public String getActivityDescription()
    {
        return activityDescription;
    }

    public void setActivityDescription(String theActivityDescription)
    {
        activityDescription = theActivityDescription;
    }

    public Float getAeeInKcal()
    {
        return aeeInKcal;
    }

    public void setAeeInKcal(Float theAeeInKcal)
    {
        aeeInKcal = theAeeInKcal;
    }

    public Float getAeeInHour()
    {
        return aeeInHour;
    }

    public void setAeeInHour(Float theAeeInHour)
    {
        aeeInHour = theAeeInHour;
    }
}
