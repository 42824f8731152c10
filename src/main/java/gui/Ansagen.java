/*
 * Holds quotations and their sources as public static strings for the main window.
 */
package gui;

/**
 * Sammelt die Ansagen für das Hauptfenster.
 */
public class Ansagen {

  /**
   * Wrapped in <html>, so a Swing text component renders the <br> tags as line breaks.
   */
  public static String ansage1 = 
      "<html> Was der Bauer nicht kennt, das frisst er nicht. <br> Würde der Städter kennen, was er frisst,<br> er würde umgehend Bauer werden.</html>";
  public static String quelle1 = "Hassencamp, Oliver; 10.05.1921 - 31.05.1988; dt. Schriftsteller";
  public static String quelle1in = "http://zitate.net/zitate/essen/zitate.html, 29.01.2008";
    
  public static String ansage2 = "Teigwaren heissen Teigwaren, weil Teigwaren Teig waren.";
  public static String quelle2 = "http://www.foodnews.ch/allerlei/50_humor/Weisheiten.html, 29.01.2008";
  
  public static String ansage3 = "Vegetarier leben nicht länger, sie sehen nur älter aus!";
  public static String quelle3 = "Otto Waalkes";
  
  public static String ansage4;
  public static String quelle4;
  
  public static String ansage5;
  public static String quelle5;
    
  public Ansagen () {
  } // Konstruktor
  
  /**
   * Both getters return the first pair only, whatever the other fields hold; quelle1in is read by
   * neither.
   */
  public static String getAnsage() {
    return ansage1;
  }
  
  public static String getQuelle() {
    return quelle1;
  }

  public static void main(String[] args) {
  }
  
}
