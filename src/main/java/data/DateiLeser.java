/*
 * Reads a text file through a FileReader, either whole, as one character at a given position, or
 * as one line by number. Each read method opens its own reader on the stored File and closes it
 * before returning, so the calls can come in any order. The fields leser and zeichen are only
 * scratch state shared between them. Reading the whole file also turns literal umlaut escapes into
 * the real characters.
 */
package data;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import util.Const;

/**
* Liest einen ausgewählten Dateiinhalt zeichenweise, zeilenweise oder ganz aus.
* <BR>Beim Lesen der ganzen Datei werden Umlautcodes wie '\\u00e4'
* durch die entsprechenden Umlaute ersetzt.
*/
public class DateiLeser {

    private File datei = null;
    private FileReader leser = null;    
    private int zeichen = 0;
  
    //----------------------------------------------------------------------
    DateiLeser() {

        // Package-private default; the relative name is resolved against the working directory.
        datei = new File("Dateiname.txt");

    } // constructor

    //----------------------------------------------------------------------
    public DateiLeser(String einDateiname) {
        datei = new File(einDateiname);
    } // constructor

    //----------------------------------------------------------------------
    public String leseDatei() throws IOException {
        // FileReader decodes with the platform default charset, so the text read depends on the
        // system the program runs on.
        leser = new FileReader(datei);

        StringBuffer inhalt = new StringBuffer();

        while ((zeichen = leser.read()) != -1) {
            inhalt.append((char)zeichen);
        }
        leser.close();

        String inhaltAsString = inhalt.toString();
        
        inhaltAsString = inhaltAsString.replaceAll("\\\\u00e4", "ä");
        inhaltAsString = inhaltAsString.replaceAll("\\\\u00c4", "Ä");
        inhaltAsString = inhaltAsString.replaceAll("\\\\u00f6", "ö");
        inhaltAsString = inhaltAsString.replaceAll("\\\\u00d6", "Ö");
        inhaltAsString = inhaltAsString.replaceAll("\\\\u00fc", "ü");
        inhaltAsString = inhaltAsString.replaceAll("\\\\u00dc", "Ü");
        inhaltAsString = inhaltAsString.replaceAll("\\\\u00df", "ß");
        
        return inhaltAsString;
    } // leseDatei

    //----------------------------------------------------------------------
    public char leseZeichen(int position) throws IOException {
        leser = new FileReader(datei);
        
        // skip counts characters from the start of the file, not bytes; for the content Hallo,
        // position 3 skips H, a and l and returns l.
        leser.skip(position);
        
        zeichen = leser.read();
        
        leser.close();

        return (char)zeichen;
    } // leseZeichen

    //----------------------------------------------------------------------
    // Liest die Zeilen bis zur gewünschten Zeilennummer (ab 0) und liefert die letzte
    public String leseZeile(int zeilennummer) throws IOException {
        // zeilennummer must be 0 or more: with a negative number the loop never runs and
        // zeileninhalt stays null.
        StringBuffer zeileninhalt = null;
        leser = new FileReader(datei);
        int zeile = 0;
        for(zeile = 0; zeile <= zeilennummer; zeile++){
              zeileninhalt = new StringBuffer();
              // Each pass starts a new buffer and consumes one line up to the line feed (10),
              // which is dropped while a preceding carriage return is kept; for a\nb\n, number 1
              // gives b and number 5 gives an empty string.
              while((zeichen = leser.read())!= 10 && zeichen != -1){
                   zeileninhalt.append((char)zeichen);
              } //while
        } //for
        leser.close();
        return zeileninhalt.toString();
    } //leseZeile
        
    //----------------------------------------------------------------------
    public static void main(String[] args) {
        // On IOException sql stays null, and with Const.trace set null is printed.
        DateiLeser reader = new DateiLeser("db/Umlautcodes.txt");

        String sql = null;
        try {
            sql = reader.leseDatei();
        } catch (IOException ex1) {
            ex1.printStackTrace();
        } // catch
      
        if (Const.trace) System.out.println(sql);
    } // main
  
} // class DateiLeser
