/*
 * Holds the tooltips for text fields as HTML strings, which Swing renders as a left-aligned
 * paragraph with <br> line breaks. Each text names a value with its unit or format and ends with
 * an example written the way the user is expected to type it. Fractional numbers use a decimal
 * comma. The food fields give contents per 100 grams, while the rep fields describe totals over
 * all evaluated foods.
 */
package gui;

/**
 * Tooltips für Textfelder.
 */
public class TtTf {

  /**
   * This name serves as the unique key of a food, and the example is a single lowercase word.
   */
  final static public String namKey = "<HTML> <p align=\"left\">"
      + "Eindeutige Bezeichnung eines Nahrungsmittels, " + "<br>"
      + "auch Schlüssel des Nahrungsmittels genannt. " + "<br>" + "Beispiel: lieblingsketchup " + "</p> </HTML>";

  final static public String langBez = "<HTML> <p align=\"left\">"
      + "Ausführliche Bezeichnung eines Nahrungsmittels " + "<br>"
      + "oder zusätzliche Angaben zum Nahrungsmittel. " + "<br>" + "Beispiel: Tomatenketchup, Salsa, Edeka "
      + "</p> </HTML>";

  /**
   * Unlike the nutrient fields below, this is the quantity eaten in grams, not a value per 100
   * grams.
   */
  final static public String amount = "<HTML> <p align=\"left\">"
      + "Verzehrte Menge eines Nahrungsmittels in Gramm." + " <br>" + "Beispiel: 500 " + "</p> </HTML>";

  /**
   * Energy is in kcal per 100 grams; the protein, fat and carbohydrate fields that follow are in
   * grams per 100 grams.
   */
  final static public String energie = "<HTML> <p align=\"left\">"
      + "Energiegehalt eines Nahrungsmittels in kcal " + "<br>"
      + "bezogen auf 100 Gramm des Nahrungsmittels. " + "<br>" + "Beispiel: 332,7 " + "</p> </HTML>";

  final static public String eiweiss = "<HTML> <p align=\"left\">"
      + "Eiweißgehalt eines Nahrungsmittels in Gramm " + "<br>"
      + "bezogen auf 100 Gramm des Nahrungsmittels. " + "<br>" + "Beispiel: 22,1 " + "</p> </HTML>";

  final static public String fett = "<HTML> <p align=\"left\">"
      + "Fettgehalt eines Nahrungsmittels in Gramm " + "<br>"
      + "bezogen auf 100 Gramm des Nahrungsmittels."
      + "<br>" + "Beispiel: 0,7 " + "</p> </HTML>";

  final static public String kohle = "<HTML> <p align=\"left\">"
      + "Gehalt an Kohlenhydraten eines Nahrungsmittels in Gramm " + "<br>"
      + "bezogen auf 100 Gramm des Nahrungsmittels. " + "<br>" + "Beispiel: 44,0 " + "</p> </HTML>";

  /**
   * DD.MM.JJJJ uses the German letter for year. It has the same day-month-year layout as the
   * dd.MM.yyyy pattern that DateAndTime parses.
   */
  final static public String date = "<HTML> <p align=\"left\">"
      + "Datum des Tages, für den die Daten des Benutzers gelten. " + "<br>" + "Format: DD.MM.JJJJ"
      + "<br>" + " Beispiel: 24.12.2009 " + "</p> </HTML>";

  /**
   * age, weight and height describe the user, not a food. The weight example uses a decimal comma,
   * and height is in centimetres.
   */
  final static public String age = "<HTML> <p align=\"left\">" + "Das Lebensalter des Benutzers in Jahren."
      + "<br>" + "Beispiel: 53 "
      + "</p> </HTML>";

  final static public String weight = "<HTML> <p align=\"left\">" + "Das Körpergewicht des Benutzer in Kilogramm."
      + "<br>" + " Beispiel: 59,7 " + "</p> </HTML>";

  final static public String height = "<HTML> <p align=\"left\">" + "Die Körpergröße (Höhe) des Benutzers in Zentimetern."
      + "<br>" + " Beispiel: 184 " + "</p> </HTML>";

  final static public String repDate = "<HTML> <p align=\"left\">" + "Datum des Tages, für den die Bilanz erstellt" + " <br>"
      + " werden soll, im Format DD.MM.JJJJ." + " <br>" + " Beispiel: 24.12.2009 " + "</p> </HTML>";

  final static public String repMealDate = "<HTML> <p align=\"left\">" + "Datum der Mahlzeit, für die die Bilanz erstellt" + " <br>"
      + " werden soll, im Format DD.MM.JJJJ." + "<br>" + " Beispiel: 24.12.2009 " + "</p> </HTML>";

  /**
   * HH:MM matches how DateAndTime.stringToSqlTime reads a time: hours from the first two
   * characters and minutes from characters four and five.
   */
  final static public String repMealTime = "<HTML> <p align=\"left\">" + "Uhrzeit der Mahlzeit, für die die Bilanz erstellt" + " <br>"
      + " werden soll, im Format HH:MM." + "<br>" + " Beispiel: 12:05 " + "</p> </HTML>";

  /**
   * The first and last date together bound the reporting period; the two examples span one whole
   * month.
   */
  final static public String repPeriodFirstDate = "<HTML> <p align=\"left\">"
      + "Erstes Datum des Zeitraums, für den die Bilanz" + "<br>"
      + "erstellt werden soll, im Format DD.MM.JJJJ." + "<br>" + " Beispiel: 01.12.2009 " + "</p> </HTML>";

  final static public String repPeriodLastDate = "<HTML> <p align=\"left\">"
      + "Letztes Datum des Zeitraums, für den die Bilanz" + "<br>"
      + "erstellt werden soll, im Format DD.MM.JJJJ." + "<br>" + " Beispiel: 31.12.2009 " + "</p> </HTML>";

  /**
   * Joins the date and time formats into one field, separated by a hyphen.
   */
  final static public String repPointInTime = "<HTML> <p align=\"left\">"
      + "Zeitpunkt der Mahlzeit im Format DD.MM.JJJJ-HH:MM eingeben." + "<br>" + " Beispiel: 24.12.2009-12:05 "
      + "</p> </HTML>";

  /**
   * The four rep totals add up the contents of all evaluated foods, so unlike the input fields
   * above they are not per 100 grams.
   */
  final static public String repEnergie = "<HTML> <p align=\"left\">"
      + "Gesamtenergiegehalt der verzehrten Nahrungsmittel in kcal, d. h. " + "<br>"
      + "Summe der einzelnen Energiegehalte aller ausgewerteten Nahrungsmittel. " + "<br>"
      + "Beispiel: 1800,6 " + "</p> </HTML>";

  final static public String repEiweiss = "<HTML> <p align=\"left\">"
      + "Gesamteiweißgehalt der verzehrten Nahrungsmittel in Gramm, d. h. " + "<br>"
      + "Summe der einzelnen Eiweißgehalte aller ausgewerteten Nahrungsmittel. " + "<br>"
      + "Beispiel: 22,2 " + "</p> </HTML>";

  final static public String repFett = "<HTML> <p align=\"left\">"
      + "Gesamtfettgehalt der verzehrten Nahrungsmittel in Gramm, d. h. " + "<br>"
      + "Summe der einzelnen Fettgehalte aller ausgewerteten Nahrungsmittel. " + "<br>"
      + "Beispiel: 14,0 " + "</p> </HTML>";

  final static public String repKohle = "<HTML> <p align=\"left\">"
      + "Gesamtkohlenhydratgehalt der verzehrten Nahrungsmittel in Gramm, d. h. " + "<br>"
      + "Summe der einzelnen Kohlenhydratgehalte aller ausgewerteten Nahrungsmittel. " + "<br>"
      + "Beispiel: 74,9 " + "</p> </HTML>";

}
