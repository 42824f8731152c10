package app;

import java.sql.Date;

import util.Const;
import util.DateAndTime;

/**
* User
* Die Klasse enthält alle User-Daten und bietet Methoden
* zur Berechnung von BMI, REE, Ideal- und Normalgewicht.
*/
public class User
{
    private int id = 0;
    /**
     * Defaults to 01.01.2008 until setDate is called.
     */
    private Date date = DateAndTime.stringToSqlDate("01.01.2008");
    private int age = 0;
    private float weight = 0;
    private float height = 0;
    /**
     * Only "male" counts as male; any other value, including a different case, gets the female
     * factors.
     */
    private String gender = "female"; // Laenge: 6 : male oder female


    public static void main(String[] args)
    {
        User woman = new User();
        woman.age = 55;
        woman.weight = 59;
        woman.height = 168;
        if (Const.trace)System.out.print("Correct Bmi for woman should be 1208 kcal per day: ");
        if (Const.trace)System.out.println(woman.getRee());


    }

    //----------------------------------------------------------------GetterSetter--------------------/


    /**
    * Gets the age
    * 
    * @return age
    */
    public int getAge()
    {
        return age;
    }

    /**
    * Sets the age
    */
    public void setAge(int alter)
    {
        age = alter;
    }


    public float getWeight()
    {
        return weight;
    }

    public void setWeight(float gewicht)
    {
        weight = gewicht;
    }

    public float getHeight()
    {
        return height;
    }

    public void setHeight(float groesse)
    {
        height = groesse;
    }



    public String getGender()
    {
        return gender;
    }

    public void setGender(String geschlecht)
    {
        gender = geschlecht;
    }


    /**
    * Liefert den BMI.
    * Grenzwerte: 18.5 bis 24.9 für Normalgewicht
    * 
    * @return BMI eines Users
    */
    public float getBmi()
    {
        // Height is in cm: 59 / (1.68 * 1.68) = 59 / 2.8224 = about 20.9.
        float bmi = weight / (height / 100 * height / 100);

        // A height of 0 gives Infinity, which is returned as 0.
        if (Float.isInfinite(bmi)) bmi = 0;
        return bmi;
    }




    /**
    * gets the ree
    * Mifflin M.D. St. Jeor S.T. et al
    * Am J Clin Nutr 1990;51:241-7
    *
    * @return REE, ree
    */
    public float getRee()
    {
        float ree = -999;
        int s = gender.equals("male") ? 5 : -161;
        if (Const.trace) System.out.println("gender factor s (for ree): " + s);

        // Example for the woman in main: 589.41 + 1050 - 270.6 - 161 = 1207.81, about 1208 kcal.
        ree = 9.99f * weight + 6.25f * height - 4.92f * age + s;

        return ree;
    }


    /**
    * Idealgewichtsformel
    * 
    * @return ideales Gewicht für diesen User
    */
    public float getIdealWeight()
    {
        float idealWeight = -999;
        float s = gender.equals("male") ? 0.9f : 0.85f;
        if (Const.trace)System.out.println("gender factor s (for idealWeight) : " + s);

        // Example: height 168, female gives (168 - 100) * 0.85 = 57.8.
        idealWeight = (height - 100) * s;

        return idealWeight;
    }


    /**
    * Normalgewichtsformel nach Broca
    * 
    * @return  das Normalgewicht, das sich aus Broca ergibt
    */
    public float getNormalWeight()
    {
        // Example: height 168 gives 68.
        return height - 100;
    }


    public int getId()
    {
        return id;
    }


    public void setId(int id)
    {
        this.id = id;
    }


    public Date getDate()
    {
        return date;
    }


    public void setDate(Date date)
    {
        this.date = date;
    }
}
