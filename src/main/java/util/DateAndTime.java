package util;

import java.sql.Date;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateAndTime {

	/** Reine Funktion, produziert keinen Seiteneffekt.
	 * Liefert den heutigen Tag um 23:59 Uhr. */
	public static Date getSwitchDate() {
      String currentDateString = getCurrentDateString();
      Date currentSqlDate = DateAndTime.stringToSqlDate(currentDateString);
	  // The next midnight comes from the calendar, so a day of 23 or 25 hours (clock change)
	  // still gives 23:59.
	  Calendar nextDate = Calendar.getInstance();
	  nextDate.setTime(currentSqlDate);
	  nextDate.add(Calendar.DATE, 1);
	  long nextDateInMs = nextDate.getTimeInMillis();
	  long switchDate = nextDateInMs - 1*60*1000;
	  return new Date(switchDate);
	}
	
	/** Reine Funktion, produziert keinen Seiteneffekt. */
	public static String getCurrentDateString() {
		DateFormat dateFormatter;
		// The medium German date format yields dd.MM.yyyy, which is what stringToSqlDate parses.
		dateFormatter = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.GERMAN);
		return dateFormatter.format(new java.util.Date());
	}

	/** Reine Funktion, produziert keinen Seiteneffekt.
	 * Konvertiert einen String in ein Datum. */
	public static Date stringToSqlDate(String aDate) {
    Date sqlDate;
    java.util.Date utilDate;
    Locale locale = Locale.GERMAN;
    SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy", locale);  //mm ist für Minuten, MM ist für Monate
    // Parsing with a ParsePosition returns null instead of throwing on unparseable input, so
    // getTime then throws a NullPointerException.
    utilDate = formatter.parse(aDate, new ParsePosition(0));
    sqlDate = new java.sql.Date(utilDate.getTime());
    return sqlDate;
  }
	
	/** Reine Funktion, produziert keinen Seiteneffekt.
	 * True when aDate (dd.MM.yyyy) is a day its month has; "31.02.2023" comes back as another date. */
	public static boolean isExistingDate(String aDate) {
		return javaDateToString(stringToSqlDate(aDate)).equals(aDate);
	}

	public static Date getCurrentSqlDate() {
		return stringToSqlDate(getCurrentDateString());
	}
  
  /** Reine Funktion, produziert keinen Seiteneffekt. */
  public static Time getCurrentSqlTime() {
    Time time = new Time(new java.util.Date().getTime());
    String timeWithSeconds = time.toString();
    // Keeps hh:mm and zeroes the seconds, e.g. 14:37:52 becomes 14:37:00.
    String timeWithoutSeconds = timeWithSeconds.substring(0, 5) + ":00";
    if(Const.trace) {
      System.out.println("In DateAndTime.getCurrentSqlTime():");
      System.out.println("-----------------------------------");
      System.out.println("Zeit als String in timeMs: " + timeWithSeconds);
      System.out.println("Zeit als String ohne sec.: " + timeWithoutSeconds);
    } 
    return stringToSqlTime(timeWithoutSeconds);
  }

	/** Reine Funktion, produziert keinen Seiteneffekt. */
	public static String javaDateToString(Date aDate) {
		Locale locale = Locale.GERMAN;
		SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy", locale);  //mm ist für Minuten, MM ist für Monate
		return formatter.format(aDate);
	}
  
  /** Reine Funktion, produziert keinen Seiteneffekt. */
  public static Time stringToSqlTime(String timehhmmand00ss) {
    Time time;
    int hhValueInMs;
    int mmValueInMs;
    Calendar cal;
    long timeZoneOffset;
    String displayName;        // Name der Zonenkennung
   
    if (Const.trace)
      System.out.println("TimeString: " + timehhmmand00ss);
    
    // Die Zeitwerte, die hier übernommen werden, sind hh:mm:ss
    hhValueInMs = Integer.parseInt(timehhmmand00ss.substring(0, 2)) * 60 * 60 * 1000;
    if (Const.trace)
      System.out.println("hhValueInMs: " + hhValueInMs);
    mmValueInMs = Integer.parseInt(timehhmmand00ss.substring(3, 5)) * 60 * 1000;
    if (Const.trace)
      System.out.println("mmValueInMs: " + mmValueInMs);
    cal = Calendar.getInstance();
    cal.getTimeInMillis();
    if(Const.trace) {
      displayName = cal.getTimeZone().getDisplayName();
      int TimeZoneOffsetFieldNumber = Calendar.ZONE_OFFSET;    
      int DayLightOffsetFieldNumber = Calendar.DST_OFFSET;
      System.out.println("Timezone: " + displayName);
      System.out.println("TimeZoneOffset-FieldNumber: " + TimeZoneOffsetFieldNumber);
      System.out.println("DayLightOffset-FieldNumber: " + DayLightOffsetFieldNumber);
      System.out.println("TimeZoneOffset: " + cal.get(TimeZoneOffsetFieldNumber));
      System.out.println("DayLightOffset: " + cal.get(DayLightOffsetFieldNumber));
	  
	    }
    // Only the zone offset is subtracted, not the daylight offset, so the stored instant displays
    // as the given hour in standard time; e.g. 12:05 at UTC+1 gives 11:05 UTC.
    timeZoneOffset = cal.get(Calendar.ZONE_OFFSET);
    time = new Time(hhValueInMs + mmValueInMs - timeZoneOffset);
    return time;
  }
  
  /** Reine Funktion, produziert keinen Seiteneffekt. */
  public static String getCurrentTimeString() {
    DateFormat timeFormatter = DateFormat.getTimeInstance(DateFormat.SHORT);
    
    return timeFormatter.format(new java.util.Date());
  }

  public static void main(String[] args) {
    System.out.println(getCurrentSqlTime());
  }

  /**
   * Relies on Time.toString producing hh:mm:ss and keeps the first five characters.
   */
  public static String sqlTimeToString_hhmm(Time time) {
    String timeString = time.toString();
    timeString = timeString.substring(0, 5);
    return timeString;
  }
}
