/*
 * Holds program-wide settings: debug switches, panel type identifiers, and texts that name and
 * describe the program. The non-final flags such as trace can be changed at run time.
 * TfText.ivol_old and DateAndTime check trace before printing diagnostics to standard output.
 */
package util;

/**
 * Sammelt die Konstanten und Variablen, die Programmsteuerung, Layout oder
 * Systemidentifikation betreffen.
 */
public class Const {

  // Bildschirm für die Ausgabe
  final public static Screen screen = Screen.PRIMARY;

  // Trace ein- bzw. ausschalten
  public static boolean trace = false;
  /**
   * These switches are off by default and not final, so tracing can be turned on at run time
   * without recompiling.
   */
  public static boolean traceStart = false;
  public static boolean printStackTrace = false;

  /**
   * Final, so unlike traceLayout beside it, this flag cannot be switched at run time.
   */
  public final static boolean draft = false;
  public static boolean traceLayout = false;

  public static int umschaltzeit = 61;

  // Datenbankmodus
  public final static String DBMODE = "inprocess";

  // Definierte Panel-Typen__________________________________________________________________________________
  public final static String tnlu = "tnlu";
  /**
   * Each panel type identifier holds a distinct string. A value need not match its field name:
   * pnTypeRepDay holds "PnRep".
   */
  public final static String pnTypeAeeAdd = "PnAeeAdd";
  public final static String pnTypeAeeShow = "PnAeeShow";
  public final static String pnTypeNamAdd = "PnNamAdd";
  public final static String pnTypeNamMod = "PnNamMod";
  public final static String pnTypeConsAdd = "PnConsAdd";
  public final static String pnTypeConsMod = "PnConsMod";
  public final static String pnTypeEnterKey = "PnEnterKey";
  public final static String pnTypeRepMeal = "PnRepMeal";
  public final static String pnTypeRepDay = "PnRep";
  public final static String pnTypeRepBalDays = "PnRepBalDays";
  public final static String pnTypeRepBalPeriod = "PnRepBalPeriod";
  public final static String pnTypeStart = "PnStart";
  public final static String pnTypeUndefined = "PnUndefined";
  public final static String pnTypeUserShow = "PnUserShow";
  public static final String pnTypeUserMod = "PnUserMod";
  public static final String pnTypeRepPeriod = "PnRepPeriod";
  public final static String pnPrintTrace = "pnPrintTrace";
  // Für neue Panels muss hier jeweils auch die Kennung
  // Deklariert werden
  public final static String pnVisiMeDbRestore = "pnVisiMeDbRestore";

  // Definierte Strings für Systemidentifikation______________________________________________________________
  public final static String sysName = "Nomofox";// Unbedingt ohne Sonderzeichen und Umlaut

  public final static String sysVersionNumber = "V 1.2.0";

  /**
   * sysVersion is the only non-final identification string, so it can be replaced at run time;
   * name, number, date and licence are fixed.
   */
  public static String sysVersion = "Evaluierungsversion";
  public final static String sysDate = "01.07.2009";
  public final static String sysLicence = "Shareware";

  /**
   * The \n breaks split the usage text into lines for display.
   */
  public final static String sysUsageShort = "Nomofox ist momentan dafür geeignet, \nDaten von Nahrungsmitteln zu speichern,\nVerzehrmengen mit Datum und Uhrzeit zu erfassen\nsowie Energiegehalt und Nährwerte bezogen\nauf einen Tag oder einen Zeitpunkt auszuwerten.\n";

}
