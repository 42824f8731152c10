/*
 * Collects the shared Swing settings for the user interface: button sizes, insets and fonts,
 * German display texts, regular-expression pieces for checking input, number formatting with a
 * decimal comma, and a per-character input check that reports rejects in a dialog. Static
 * initializers run once, in textual order, when the class is first used, and they write margin and
 * font defaults into UIManager. Each UIDefaults block therefore sits below the field it stores.
 * Components created before that first use keep their look-and-feel values. Tooltip timing is
 * changed only when load() is called.
 */
package gui;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.ToolTipManager;
import javax.swing.UIDefaults;
import javax.swing.UIManager;

import util.Const;

/**
 * Class for Ui global definitions.
 */
public class UiGlobals {
	// ======
	// standard format
	// ======

	public static final int BUTTONHIGHT;
	static {
        // The blank final gets its value here, and this block must stay above the Dimension fields
        // that read it; both button sizes below then get a height of 35.
        BUTTONHIGHT = 35;
	}

	/**
	 * Both sizes share the same height and differ only in width, 200 versus 145 pixels.
	 */
	public final static Dimension BUTTONSIZE = new Dimension(200, BUTTONHIGHT);
	public final static Dimension BUTTONSIZESLIM = new Dimension(145, BUTTONHIGHT);
	/**
	 * Insets are given as top, left, bottom, right, so text starts 7 pixels from each side and 3
	 * from the top.
	 */
	final static public Insets INSETS = new Insets(3, 7, 4, 7);

	static {
		// Runs right after INSETS is set, so a non-null value is stored; text fields and text
		// areas whose UI is installed later take this margin instead of the look-and-feel default.
		UIDefaults uiDefaults = UIManager.getDefaults();
		uiDefaults.put("TextField.margin", INSETS);
		uiDefaults.put("TextArea.margin", INSETS);
	}

	/**
	 * These two are not final and are not put into UIDefaults, so they act only where code applies
	 * them to a component; the key insets leave 15 pixels on the left, the number insets 20 on the
	 * right.
	 */
	public static Insets INSETS_TfKey = new Insets(5, 15, 5, 5);
	public static Insets INSETS_TfNumber = new Insets( 3, 5, 3, 20);

	// ======
	// font
	// ======

	final static public int HEADINGFONTSIZE = 14;
	final static public Font HEADINGFONT = new Font("SansSerif", Font.ITALIC, HEADINGFONTSIZE);

	/**
	 * The size-5 font is far smaller than the default text-field font of 14 set below.
	 */
	final static public Font TEXTFIELDFONT1 = new Font("SansSerif", Font.PLAIN, 5);
	final static public Font TEXTFIELDFONT = new Font("SansSerif", Font.PLAIN, 14);
	/**
	 * Despite its name, this font is bold at size 20.
	 */
	final static public Font TEXTFIELDFONT24 = new Font("SansSerif", Font.BOLD, 20);
	final static public Font TEXTFIELDFONT16 = new Font("SansSerif", Font.PLAIN, 16);

	static {
		// Only JTextField gets this default font; text areas keep the look-and-feel font.
		UIDefaults uiDefaults = UIManager.getDefaults();
		uiDefaults.put("TextField.font", TEXTFIELDFONT);
	}

	/**
	 * Changes the application-wide shared ToolTipManager: tooltips appear after 1.5 seconds of
	 * hovering and disappear after 10 seconds; nothing in the static setup calls this.
	 */
	public static void load() {
		ToolTipManager.sharedInstance().setDismissDelay(10000);
		ToolTipManager.sharedInstance().setInitialDelay(1500);
	}

	/**
	 * Returns the value with exactly one digit after a decimal comma; further digits are dropped,
	 * not rounded, e.g. 1.25f gives "1.25" and then "1,2", and 1234.56f gives "1234,5".
	 */
	public static String formatNumber(float aNumber) {
		aNumber*=100;
		aNumber/=100;
		String number =  String.valueOf(aNumber);
		// Below 0.001 and from ten million on the text is in scientific notation, e.g. "1.0E-4";
		// it is written out in plain digits first, cut after the first decimal.
		if (number.contains("E")) number = new BigDecimal(number).setScale(1, RoundingMode.DOWN).toPlainString();
		// Keeps everything up to the point plus one digit; the text always has at least one
		// fractional digit at this point (for example "3.0"), so the end index stays in range.
		number = number.substring(0,number.indexOf(".")+2);
		number = number.replace('.', ',');
		return number;
	}

	// =============================
	// Definitions for Regular Expressions.
	// =============================

	public final static String rexNumber = "[0-9]" + "|" + ",";
	/**
	 * Used with String.matches, which has to cover the whole input, rexNumber above and each of
	 * these sets accept exactly one character, e.g. "5" or "," for rexNumber.
	 */
	public final static String rexLower = "[a-z]";
	public final static String rexUpper = "[A-Z]";
	/**
	 * Only the six umlauts, lower and upper case; ß is listed in rexSpecial instead.
	 */
	public final static String rexMutated = "ö" + "|" + "ä" + "|" + "ü" + "|" + "Ö" + "|" + "Ä" + "|" + "Ü";
	/**
	 * Regex metacharacters such as dot, question mark, plus, brackets and star are escaped; a
	 * backslash is not among the accepted characters.
	 */
	public final static String rexSpecial = "\\." + "|" + "\\?" + "|" + "\\+" + "|" + "-" + "|" + "=" + "|" + ":" + "|" + "ß" + "|" + "\\(" + "|" + "\\)" + "|" + " " + "|" + "/" + "|" + "\\*" + "|" + "%";
	/**
	 * Joining with "|" works because every part is a top-level alternative without groups; "f"
	 * matches, while "<" matches none of the five sets.
	 */
	public final static String rexText = rexNumber + "|" + rexLower + "|" + rexUpper + "|" + rexMutated + "|" + rexSpecial;
	/**
	 * Accepts any run of lowercase hex digits, including the empty string; uppercase A–F are
	 * rejected.
	 */
	public final static String rexKeyChars = "([0-9a-f]*)";
	/**
	 * Accepts 01 to 31 with exactly two digits, so "00", "4" and "40" fail.
	 */
	public final static String rexDay = "([0][1-9]|[12][0-9]|3[01])";
	public final static String rexMonth = "(0[1-9]|1[012])";
	/**
	 * Accepts only four-digit years 2000 to 2099.
	 */
	public final static String rexYear = "(20[0-9]{2})";
	/**
	 * The dots are escaped so they match only a literal point, e.g. "24.12.2009".
	 */
	public final static String rexDate = rexDay + "\\." + rexMonth + "\\." + rexYear;
	/**
	 * Accepts 00 to 23; "24" fails.
	 */
	public final static String rexHour = "([01][0-9]|2[0-3])";
	/**
	 * The first digit is limited to 0–5, giving 00 to 59.
	 */
	public final static String rexMinute = "([0-5][0-9])";
	public final static String rexTime = rexHour + ":" + rexMinute;
	/**
	 * A full point in time looks like "24.12.2009-18:30"; it holds five capture groups, in order
	 * day, month, year, hour, minute.
	 */
	public final static String rexPointInTime = rexDate + "-" + rexTime;

	/**
	 * Opens a window to check how a label shows the beTfNamKey text; with the null layout the
	 * label is visible only because setBounds gives it a position and size.
	 */
	public static void main(String[] args) {
		JFrame frame = new JFrame("Html-Tester");
		JLabel label = new JLabel("init");
		frame.setLayout(null);
		frame.setSize(800, 800);
		label.setBounds(100, 100, 400, 400);
        frame.add(label);
		label.setText(UiGlobals.beTfNamKey);
		frame.setVisible(true);
	}

	/**
	 * Prints each sample with the pattern and whether the whole sample matches, to check the date
	 * and time patterns by eye.
	 */
	private static void testForRexDateAndTime() {
		String input = null;

		System.out.println("\n---rexDate--------");

		input = "01.01.2000";
		System.out.println(input
				+ " matches " + rexDate + " : "
				+ input.matches(rexDate));

		input = "01.02.2008";
		System.out.println(input
				+ " matches " + rexDate + " : "
				+ input.matches(rexDate));

		input = "24.12.2009";
		System.out.println(input
				+ " matches " + rexDate + " : "
				+ input.matches(rexDate));

		// The year 2108 fails because rexYear requires the year to begin with 20.
		input = "01.02.2108";
		System.out.println(input
				+ " matches " + rexDate + " : "
				+ input.matches(rexDate));

		// Both the two-digit year and the missing year fail, since rexDate needs all three parts.
		input = "24.12.09";
		System.out.println(input
				+ " matches " + rexDate + " : "
				+ input.matches(rexDate));

		input = "24.12.";
		System.out.println(input
				+ " matches " + rexDate + " : "
				+ input.matches(rexDate));

		System.out.println("\n---rexTime--------");

		input = "00:00";
		System.out.println(input
				+ " matches " + rexTime + " : "
				+ input.matches(rexTime));

		input = "01:01";
		System.out.println(input
				+ " matches " + rexTime + " : "
				+ input.matches(rexTime));

		input = "23:59";
		System.out.println(input
				+ " matches " + rexTime + " : "
				+ input.matches(rexTime));

		// This fails because rexTime requires a colon; "24:00" fails on the hour and "1:1" on the
		// missing leading zeros.
		input = "00.00";
		System.out.println(input
				+ " matches " + rexTime + " : "
				+ input.matches(rexTime));

		input = "24:00";
		System.out.println(input
				+ " matches " + rexTime + " : "
				+ input.matches(rexTime));

		input = "1:1";
		System.out.println(input
				+ " matches " + rexTime + " : "
				+ input.matches(rexTime));

		System.out.println("\n---rexMinute--------");

		input = "00";
		System.out.println(input
				+ " matches " + rexMinute + " : "
				+ input.matches(rexMinute));
		input = "01";
		System.out.println(input
				+ " matches " + rexMinute + " : "
				+ input.matches(rexMinute));


		input = "23";
		System.out.println(input
				+ " matches " + rexMinute + " : "
				+ input.matches(rexMinute));

		input = "0";
		System.out.println(input
				+ " matches " + rexMinute + " : "
				+ input.matches(rexMinute));

		input = "1";
		System.out.println(input
				+ " matches " + rexMinute + " : "
				+ input.matches(rexMinute));

		// Matches, because a minute only needs a first digit of 0–5; "0" and "1" above fail for
		// lack of a second digit.
		input = "24";
		System.out.println(input
				+ " matches " + rexMinute + " : "
				+ input.matches(rexMinute));

		System.out.println("\n---rexHour--------");

		input = "00";
		System.out.println(input
				+ " matches " + rexHour + " : "
				+ input.matches(rexHour));

		input = "01";
		System.out.println(input
				+ " matches " + rexHour + " : "
				+ input.matches(rexHour));

		input = "23";
		System.out.println(input
				+ " matches " + rexHour + " : "
				+ input.matches(rexHour));

		input = "0";
		System.out.println(input
				+ " matches " + rexHour + " : "
				+ input.matches(rexHour));

		input = "1";
		System.out.println(input
				+ " matches " + rexHour + " : "
				+ input.matches(rexHour));

		// Fails: after a leading 2 only 0–3 are allowed.
		input = "24";
		System.out.println(input
				+ " matches " + rexHour + " : "
				+ input.matches(rexHour));

		System.out.println("\n---rexDay--------");

		input = "01";
		System.out.println(input
				+ " matches " + rexDay + " : "
				+ input.matches(rexDay));

		input = "21";
		System.out.println(input
				+ " matches " + rexDay + " : "
				+ input.matches(rexDay));

		input = "31";
		System.out.println(input
				+ " matches " + rexDay + " : "
				+ input.matches(rexDay));

		input = "40";
		System.out.println(input
				+ " matches " + rexDay + " : "
				+ input.matches(rexDay));

		input = "4";
		System.out.println(input
				+ " matches " + rexDay + " : "
				+ input.matches(rexDay));		

		// The empty string fails, as rexDay always needs two digits.
		input = "";
		System.out.println(input
				+ " matches " + rexDay + " : "
				+ input.matches(rexDay));		
	}

	/**
	 * Prints one accepted and one rejected sample for each single-character pattern.
	 */
	private static void testForRexNumberAndText() {
		String input = null;

		System.out.println("---rexNumber--------");

		// Fails: rexNumber accepts the comma but not the point as separator.
		input = ".";
		System.out.println(input
				+ " matches " + rexNumber + " : "
				+ input.matches(rexNumber));	

		input = "~";
		System.out.println(input
				+ " matches " + rexNumber + " : "
				+ input.matches(rexNumber));

		System.out.println("---rexLower--------");

		input = "a";
		System.out.println(input
				+ " matches " + rexLower + " : "
				+ input.matches(rexLower));	

		input = "A";
		System.out.println(input
				+ " matches " + rexLower + " : "
				+ input.matches(rexLower));

		System.out.println("---rexUpper--------");

		input = "A";
		System.out.println(input
				+ " matches " + rexUpper + " : "
				+ input.matches(rexUpper));	

		input = "a";
		System.out.println(input
				+ " matches " + rexUpper + " : "
				+ input.matches(rexUpper));

		System.out.println("---rexMutated--------");

		input = "Ä";
		System.out.println(input
				+ " matches " + rexMutated + " : "
				+ input.matches(rexMutated));	

		input = "a";
		System.out.println(input
				+ " matches " + rexMutated + " : "
				+ input.matches(rexMutated));

		System.out.println("---rexSpecial--------");

		input = "/";
		System.out.println(input
				+ " matches " + rexSpecial + " : "
				+ input.matches(rexSpecial));	

		// The literal is a single backslash, which rexSpecial does not list, so this prints false.
		input = "\\";
		System.out.println(input
				+ " matches " + rexSpecial + " : "
				+ input.matches(rexSpecial));

		System.out.println("---rexText--------");

		input = "f";
		System.out.println(input
				+ " matches " + rexText + " : "
				+ input.matches(rexText));	

		input = "<";
		System.out.println(input
				+ " matches " + rexText + " : "
				+ input.matches(rexText));
	}

	// ===============
	// Labels and messages
	// ===============

	public static final boolean visiMeInit = false;
	/**
	 * Display texts grouped by name prefix; each is used as it stands, so the spaces padding some
	 * button texts become part of the shown caption.
	 */
	public static final String beMzProgram = "Programm";
	public static final String beMzUser = "Benutzer";
	public static final String beMzNam = "Nahrungsmittel";
	public static final String beMzConsumption = "Verzehr";
	public static final String beMzEnergyUse = "Umsatz";
	public static final String beMzReports = "Auswertung";
	public static final String beMzTools = "Einstellung";
	public static final String beMzHelp = "Hilfe";

	public static final String beMeStart = "Startfenster anzeigen";
	public static final String beMeDbInit = "Datenbank rücksetzen";
	public static final String beMeExit = "Programm beenden";
	public static final String beMeFree = "Programm freischalten";
	public static final String beMeReg = "Programm registrieren";
	public static final String beMeVersion = "Programmversion anzeigen";
	public static final String beMeUserAdd = "Benutzer eingeben";
	public static final String beMeUserModify = "Benutzer ändern";
	public static final String beMeUserShow = "Benutzer ausgeben";
	public static final String beMeNamAdd = "Nahrungsmittel eingeben";
	public static final String beMeNamModify = "Nahrungsmittel ändern";
	public static final String beMeConsAdd = "Verzehr eingeben";
	public static final String beMeConsModify = "Verzehr ändern";
	public static final String beMeConsDelete = "Verzehr löschen";
	public static final String beMeConsShow = "Verzehr ausgeben";
	public static final String beMeSetMealTime = "Zeitpunkt des Verzehrs eingeben";
	public static final String beMeGetMealTime = "Zeitpunkt des Verzehrs ausgeben";
	public static final String beMeAeeAdd = "Leistungsumsatz eingeben";
	public static final String beMeAeeModify = "Leistungsumsatz ändern";
	public static final String beMeAeeDelete = "Leistungsumsatz löschen";
	public static final String beMeAeeShow = "Leistungsumsätze ausgeben";
	public static final String beMeTeeShow = "Energieumsätze ausgeben";
	public static final String beMeRepConsMeal = "Nährwerte einer Mahlzeit berechnen";
	public static final String beMeRepConsDay = "Nährwerte eines Tages berechnen";
	public static final String beMeRepConsPeriod = "Nährwerte eines Zeitraums berechnen";
	public static final String beMeRepBalDays = "Energiebilanzen aller Tage berechenen";
	public static final String beMeRepBalPeriod = "Energiebilanzen eines Zeitraums berechnen";
	public static final String beMeRepBalGrafic = "Energiebilanz grafisch";
	public static final String beMeOptions = "Einstellungen";
	/**
	 * Unlike its neighbours, this field is not final and can be reassigned at run time.
	 */
	public static String beMeHelp = "Hilfe";

	public static final String beBtBack = " zurück ";
	public static final String beBtFree = " freischalten ";
	public static final String beBtSave  = " speichern "; 
	public static final String beBtUpdate  = " aktualisieren ";
	public static final String beBtUpdateAee  = ">"; 
	public static final String beBtFemale = "weiblich";
	public static final String beBtFixSel = " Auswahl fixieren ";
	public static final String beBtMale = "männlich";
	public static final String beBtRelSel = " Auswahl erlauben ";
	public static final String beBtCalc  = " neu berechnen "; 
	/**
	 * Swing renders text that starts with an html tag as HTML, so this caption is centered on two
	 * lines.
	 */
	public static final String beBtClose  = "<HTML> <p align=\"center\"> ... <br> ... </p> </HTML>";
	public static final String beBtSubmit  = " Submit ";
	public static final String beBtClear  = " Clear ";

	public static final String bePnDaySum = " Report ";
	public static final String bePnNamSelect = " pnNamSelect ";
	public static final String beTfKey = "Freischaltcode";
	public static final String beTfUserDate = "Datum";
	public static final String beTfUserAge = "Alter";
	public static final String beTfUserBmi = "Body-Mass-Index";
	public static final String beTfDirectVal = "Beschreibung der Tätigkeit";
	public static final String beTfIndirect1 = "Schlafen";
	public static final String beTfIndirect2 = "Ruhen im Liegen und Sitzen";
	public static final String beTfIndirect3 = "nur Sitzen";
	public static final String beTfIndirect4 = "überwiegend Sitzen";
	public static final String beTfIndirect5 = "überwiegend Stehen und Gehen";
	public static final String beTfIndirect6 = "körperlich anstrengende Tätigkeit";
	public static final String beTfIndirectSum = "Summe";
	public static final String beTfRepDate = "Datum";
	public static final String beTfRepMealDate = "Datum der Mahlzeit";
	public static final String beTfNamEiweiss = "Eiweiß";
	public static final String beTfNamEnergie = "Energie";
	public static final String beTfRepPeriodFirstDay = "erstes Datum";
	public static final String beTfNamFett = "Fett";
	public static final String beTfWeight = "Gewicht";
	public static final String beTfHeight = "Größe";
	public static final String beTfIdealWeight = "Idealgewicht";
	public static final String beTfNamKohle = "Kohlenhydrate";
	public static final String beTfNamKey = "Kurzbezeichnung";
	public static final String beTfConsText = "Kurzbezeichnung";
	public static final String beTfNamLangBez = "Langbezeichung";
	public static final String beTfRepPeriodLastDay = "letztes Datum";
	public static final String beTfNormalWeight = "Normalgewicht";
	public static final String beTfNamAmount = "Verzehrmenge";
	public static final String beTfRepMealTime = "Uhrzeit der Mahlzeit";
	public final static String heTabDirect = "direkte Eingabe in Kilokalorien";
	public final static String heTabIndirect = "indirekte Eingabe in Stunden";
	public final static String heColBalDate = "Datum";
	public final static String heColBalCons = "Aufnahme";
	public final static String heColBalTotalEe = "Gesamtumsatz";
	public final static String heColBalAee = "Leistungsumsatz";
	public final static String heColBalRee = "Grundumsatz";
	public final static String heColBalBal = "Saldo ";
	public final static String heColActivityDate = "Datum";
	public final static String heColActivityDescription = "Beschreibung der Tätigkeit";
	public final static String heColAeeInKcal = "Umsatz in kcal";
	public final static String heColAeeInHour = "Dauer in h";
	public final static String heRepTypMeal = "Bilanz für die gewählte Mahlzeit bzw. den gewählten Zeitpunkt";
	public final static String heRepTypDay = "Bilanz für das gewählte Datum";
	public final static String heRepTypPeriod = "Bilanz für den gewählten Zeitraum";

	/**
	 * JOptionPane shows each "\n" as a line break, so these messages appear as three short lines;
	 * the first four are not final and can be changed at run time.
	 */
	public static String ivAeeSumTooHigh = "Die Summe der eingegebenen\nUmsätze ist zu hoch.\nBitte korrigieren.";
	public static String ivAeeTooHigh = "Der eingegebene Umsatz\nist erheblich zu hoch.\nBitte korrigieren.";
	public static String ivDurSumTooHigh = "Die Summe der eingegebenen\nDauern ist zu hoch.\nBitte korrigieren.";
	public static String ivDurTooHigh = "Die eingegebene Dauer ist zu lang.\nBitte korrigieren.";
	public static final String ivMissDes = "Wird ein Umsatz eingegeben, \ndann muss auch die Beschreibung\nder Tätigkeit eingegeben werden.";
	public static final String ivMissVal = "Wird eine Beschreibung der Tätigkeit eingegeben, \ndann muss auch ein Umsatz eingegeben werden.";
	public static final String ivStdHeading = "Hinweis";
	public static final String ivStdMsg = "Unzulässige Eingabe.";

	public static final String ivFunctionNotAvailable = "Diese Funktion ist leider noch nicht verfügbar.";

	public static final String errDbNoUser_BeforeDate = "Für den ";
	public static final String errDbNoUser_AfterDate1 = " gibt es \nkeinen Benutzer im Programm.";
	public static final String errDbNoUser_AfterDate2 = "\n\nBitte für diesen Tag \neinen Benutzer eingeben.";
	public static final String errDbUnknown = "MOST EVIL DATABASE ERROR!";

	/**
	 * Ends with an empty line, so the dialog text has space below the last sentence.
	 */
	public static final String registrationCall = "Eine weitere Evaluation des Programms ist nicht erlaubt.\n" +
	"Bitte registrieren Sie Nomofox. Sie erhalten dann einen Code,   \n" + 
	"mit dem Sie das Programm freischalten können.\n\n" +
	"Nach der Freischaltung stehen Ihnen wieder alle Funktionen zur Verfügung.    \n" +
	"Alle bisher eingegebenen Daten bleiben erhalten.\n\n";

	/**
	 * With a null parent the dialog is centered on the screen and is modal, so the call blocks
	 * until the user closes it.
	 */
	public static void showMsgDialogInformation(String titel, String msg) {
		JOptionPane.showMessageDialog(null, msg, titel, JOptionPane.INFORMATION_MESSAGE);
	}

	/**
	 * Unlike the float version, this one first rounds to hundredths with Math.rint (ties go to the
	 * even value) and then keeps one decimal: 0.099999 becomes 9.9999, then 10, then 0.1, giving
	 * "0,1" instead of "0,0"; 3.14159 gives "3,1".
	 */
	public static String formatNumber(double aNumber) {
		aNumber*=100;
		aNumber=Math.rint(aNumber);
		aNumber/=100;
		String number =  String.valueOf(aNumber);
		// From ten million on the text is in scientific notation; it is written out first.
		if (number.contains("E")) number = new BigDecimal(number).setScale(1, RoundingMode.DOWN).toPlainString();
		// One decimal digit remains; the hundredths digit left over from rounding is dropped, e.g.
		// 2.96 gives "2,9".
		number = number.substring(0,number.indexOf(".")+2);
		number = number.replace('.', ',');
		return number;
	}

	/**
	 * Returns true for a digit or comma and for backspace, newline and the DEL character, so
	 * editing and Enter keys pass the check; any other character is reported to the user and
	 * rejected, e.g. '5' passes and '.' does not.
	 */
	public static boolean isInRegNumber(char keyChar) {

		String keyString = String.valueOf(keyChar);
		if (Const.trace) {
			System.out.println("Zeichen  \"" + keyString + " \"" + " zur lexikalischen Inputverifikation übergeben.");
		}
		// The message is built for every character, accepted or not, and is used only on
		// rejection.
		String msg = "Falsches Zeichen eingegeben!\n" +
			"Zeichen  \" " + keyChar + " \" " + " ist unzulässig.";

		// KeyEvent.VK_DELETE is 127, the DEL character, so the char is compared with that code.
		if (keyString.matches(UiGlobals.rexNumber) || (keyChar == '\b') || (keyChar == '\n') || (keyChar == KeyEvent.VK_DELETE)) {
			return true;
		}
		else {
			if (Const.trace) {
				System.out.println(msg);			
			}
			// Each rejected character opens its own modal error dialog with the ivStdHeading
			// title, and the method returns only after the user closes it.
			JOptionPane.showMessageDialog(null, msg, ivStdHeading, JOptionPane.ERROR_MESSAGE);
			return false;
		}
	}
}
