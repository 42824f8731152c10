package app;

import data.Db;

import gui.FrMain;
import gui.InfSwitchDayStart;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.util.Timer;
import java.util.Vector;

import util.Const;
import util.DateAndTime;
import util.SwitchDayTask;
import util.Util;

/**
* Hält die globalen Objekte der App (Hauptfenster, aktuelle Mahlzeit,
* Arbeitsdatum und -zeit, NamKeys, Pfade) und startet den täglichen
* Timer für den Tageswechsel.
* <br><br>
* Wichtige Methoden:
* 
* <ul>
* <li>getPathes()       Ermittelt Installationsverzeichnis und Bildverzeichnis.
* <li>buildAllNamKeys() Baut die NamKey-Auswahlliste.
* <li>switchDay()       Neuer Tag: Arbeitsdatum setzen, Tagesdaten ergänzen, Gui erneuern.
* </ul>
*/
public class Core
{
    /* Nahrungsmittel */
    public static FrMain frMain = null;
    /**
     * Created during Core class initialisation, so its date and time are still null until
     * Nomofox.start() or setWorkDate/setWorkTime assign them.
     */
    public static Mahlzeit mahlzeit = new Mahlzeit();
    public static Date workDate;
    public static Time workTime;
    public static Vector<String> allNamKeys;
    public static int trials = 0;
    public static boolean startInEclipse;

    static String startClassPath;
    public static String appHomePath;
    public static URL picUrl = null;

    /**
     * Runs once when Core is first loaded: schedules SwitchDayTask at the switch date, then every
     * 24 h.
     */
    static 
    {
        // Midnight und TimerTask
        final Timer timer = new Timer(true);
        // 24 * 60 * 60 * 1000 = 86,400,000 ms, the fixed rate between day switches.
        final long oneDayInMs = 24 * 60 * 60 * 1000;
        final Date switchDate = util.DateAndTime.getSwitchDate();
        // The Timer thread is a daemon thread, so tools end by themselves; the main window keeps
        // the program alive until Nomofox.stop().
        timer.scheduleAtFixedRate(new SwitchDayTask(), switchDate, oneDayInMs);
    }

    static URL dbDataUrl = null;
    static String hsqldbjarPath = null;


    /**
    * @param args
    */
    public static void main(String[] args)
    {
    }

    /* ************************** Methoden *********************************** */


    /**
    * Ermittelt die wichtigsten Verzeichnispfade.<br>
    * <ul>
    * <li>Pfad bis zur Startklasse (ohne app/ bzw. bin/)<br>
    * <li>Installationsverzeichnis der App<br>
    * <li>URL des Bildverzeichnisses<br>
    * </ul>
    */
    public static void getPathes()
    {
        if (Const.trace)System.out.println("Traces from Core.getPathes()");
        if (Const.trace)System.out.println("============================");

        final String startClassName = "Nomofox.class";
        if (Const.trace)System.out.println("Name der Startklasse (startClassName): " + startClassName);
        // Requires app/Nomofox.class to be found on the system class path; otherwise startClassUrl
        // is null and the next line fails.
        URL startClassUrl = ClassLoader.getSystemResource("app/" + startClassName);
        if (Const.trace)System.out.println("Die komplette url der Startklasse (startClassUrl): " + startClassUrl.toString());
        // Example: "file:/x/bin/app/Nomofox.class" becomes "file:/x/bin/app/".
        startClassPath = startClassUrl.toString().split(startClassName)[0];
        if (Const.trace)System.out.println("Der Pfad bis zur Startklasse (startClassPath): " + startClassPath);
        // Drops the trailing "app/" (4 characters), e.g. "file:/x/bin/".
        startClassPath = startClassPath.substring(0, startClassPath.length() - 4);
        if (Const.trace)System.out.println("Der Pfad bis zur Startklasse ohne app/ (startClassPath'): " + startClassPath);
        // A trailing "bin/" marks the start from the development output folder; it is stripped
        // too, giving "file:/x/".
        if (startClassPath.substring(startClassPath.length() - 4, startClassPath.length()).equals("bin/"))
        {
            startInEclipse = true;
            startClassPath = startClassPath.substring(0, startClassPath.length() - 4);
        }
        if (Const.trace)System.out.println("Der Pfad bis zur Startklasse ohne bin/ (startClassPath''): " + startClassPath);
        appHomePath = startClassPath;
        if (Const.trace)System.out.println("Installationsverzeichnis der App (appHomePath = startClassPath''): " + appHomePath + "\n");

        try
        {
            // E.g. "file:/x/res/pic/"; on a malformed URL picUrl stays null.
            picUrl = new URL(appHomePath + "res/pic/");
        }
        catch(final MalformedURLException ex)
        {
            if (Const.trace)System.out.println("Fehler beim Bilden der URL für das Bildverzeichnis.");
        }
    }


    /**
    * Bildet den aktuellen Vector mit NamKeys aus der Datenbank.
    */
    public static void buildAllNamKeys()
    {
        if (Const.traceStart)System.out.println("In buildAllNamKeys().");
        try
        {
            // On SQLException allNamKeys keeps its previous value, which is null before the first
            // success.
            allNamKeys = data.Db.fetchNamBezList();
            if (Const.trace)System.out.println("NamKeys aktualisiert.");
        }
        catch(final SQLException ex)
        {
            if (Const.printStackTrace)
            {
                System.out.println("Fehler beim Bauen der NamKey-Auswahlliste.");
                ex.printStackTrace();
            }
        }
    }


    /**
    * Wechselt auf den neuen Tag: setzt Arbeitsdatum und -zeit,<br>
    * ergänzt die Tagesdaten und zeigt das aktuelle Panel erneut an.
    */
    public static void switchDay()
    {
        InfSwitchDayStart.show();
        // The panel type is read before the date changes so the same panel can be rebuilt for the
        // new day.
        final String currentPanelType = frMain.pnMain.pnType;
        setWorkDate(DateAndTime.getCurrentSqlDate());
        setWorkTime(DateAndTime.getCurrentSqlTime());
        if (Const.trace)System.out.println("Wohl zu früh, oder: " + DateAndTime.sqlTimeToString_hhmm(getWorkTime()));
        // Must follow setWorkDate so the day data is completed for the new date.
        data.Db.completeDataOfTheDay();
        frMain.switchToPanel(currentPanelType);
    }






    public static String juTestDelegate()
    {
        return util.Util.getMyOwnClassName();
    }



    public static Date getWorkDate()
    {
        return workDate;
    }

    /**
     * Also updates the shared Mahlzeit so its date never lags behind the work date.
     */
    public static void setWorkDate(Date workDate)
    {
        Core.workDate = workDate;
        mahlzeit.date = workDate;
    }

    public static Time getWorkTime()
    {
        return workTime;
    }

    /**
     * Also updates the shared Mahlzeit so its time never lags behind the work time.
     */
    public static void setWorkTime(Time workTime)
    {
        Core.workTime = workTime;
        mahlzeit.time = workTime;
    }


}
