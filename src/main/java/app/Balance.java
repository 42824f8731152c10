/*
 * Mutable bean for one day's figures: a date plus the Float values consumption, tee, ree, aee and
 * balance. The fields are package-private, so classes in app can read them directly as well as
 * through the getters. Being boxed Floats, any of them may be null, and the no-argument
 * constructor leaves all six null.
 */
package app;

import java.sql.Date;

public class Balance
{
    Date date;
    Float consumption;
    Float tee;
    Float ree;
    Float aee;
    Float balance;

    /**
     * Stores each argument as given; balance is taken as passed and is not computed from the other
     * values.
     */
    public Balance(Date date, Float consumption, Float tee, Float ree, Float aee, Float balance)
    {
        this.date = date;
        this.consumption = consumption;
        this.tee = tee;
        this.ree = ree;
        this.aee = aee;
        this.balance = balance;
    }

    public Balance()
    {
    }


    public static void main(String[] args)
    {
    }


    public Date getDate()
    {
        return date;
    }

    public void setDate(Date date)
    {
        this.date = date;
    }

    public Float getConsumption()
    {
        return consumption;
    }

    public void setConsumption(Float consumption)
    {
        this.consumption = consumption;
    }

    public Float getTee()
    {
        return tee;
    }

    public void setTee(Float tee)
    {
        this.tee = tee;
    }

    public Float getRee()
    {
        return ree;
    }

    public void setRee(Float ree)
    {
        this.ree = ree;
    }

    public Float getAee()
    {
        return aee;
    }

    public void setAee(Float aee)
    {
        this.aee = aee;
    }

    public Float getBalance()
    {
        return balance;
    }

    public void setBalance(Float balance)
    {
        this.balance = balance;
    }

}
