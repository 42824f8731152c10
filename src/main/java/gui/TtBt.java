/*
 * Holds the button tooltips as constant strings. Swing renders each one as HTML because it starts
 * with an HTML tag, and the left-aligned paragraph with <br> breaks spreads the text over several
 * lines.
 */
package gui;

/**
 * Tooltips für Buttons.
 */
public class TtBt {

  /**
   * fixSel and relSel form a pair: this one says the selection list is frozen so the short name
   * can be edited, and the other says the list follows such edits again.
   */
  final static public String fixSel = "<HTML> <p align=\"left\">" + "Die Auswahlliste wird eingefroren. <br>"
      + "Die Kurzbezeichnung kann dann geändert werden, <br>" + "ohne dass die Auswahlliste sich verändert. "
      + "</p> </HTML>";

  final static public String relSel = "<HTML> <p align=\"left\">" + "Die Auswahlliste wird freigegeben. <br>"
      + "Änderungen der Kurzbezeichnung <br>" + "wirken sich auf die Auswahlliste aus. " + "</p> </HTML>";

  /**
   * Unlike save and calc, this text promises neither checking nor saving before the window closes.
   */
  final static public String back = "<HTML> <p align=\"left\">" + "Kein Prüfen, und kein Speichern von Daten. <br>"
      + "Schließen des Fensters und Rückkehr zum Startfenster. " + "</p> </HTML>";

  final static public String free = "<HTML> <p align=\"left\">" + "Prüfen des Freischaltcodes. "
      + "Bei gültigem Code <br>" + "Schließen des Fensters und Rückkehr zum Startfenster. " + "</p> </HTML>";

  final static public String save = "<HTML> <p align=\"left\">"
      + " Prüfen der Daten und nach erfolgreicher Prüfung Speichern der Daten." + " <br>"
      + " Dann Rücksetzen des Fensters für weitere Eingabe. " + "</p> </HTML>";

  final static public String calc = "<HTML> <p align=\"left\">"
      + " Prüfen der Daten und nach erfolgreicher Prüfung" + " <br>"
      + " Berechnen der Summen der Nährwerte für die angegebene Zeit. " + "</p> </HTML>";

  final static public String updateAee = "<HTML> <p align=\"left\">"
      + "Summe des für den angegebenen Tag bereits " + "<br>" + "gespeicherten Leistungsumsatzes berechnen " + "<br>"
      + "und anzeigen (Wert in kcal). " + "</p> </HTML>";

  final static public String gender = "<HTML> <p align=\"left\">" + "Geschlecht des Benutzers." + "<br>"
      + "Den jeweiligen Wert anklicken." + "</p> </HTML>";

}
