package gui;

import java.awt.Dimension;
import java.sql.Date;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.swing.JOptionPane;

import util.Const;
import util.DateAndTime;

/**
 * Textfield for Date inputs. 
 * Provides a members
 * - ivoi - input verification open (for nessesary input)
 * - ivod - input verification for a date
 */
public class TfDate extends TfInput {
    /**
     * This is the preferred size; it is ignored when the parent uses a null layout.
     */
    public static Dimension DIM_TfText = new Dimension(392, 35);

    /**
     * Constructor for objects of class TfDate.
     */
    public TfDate() {
      this("");
    }

    /** 
     * Constructor for objects of class TfDate 
     */
    public TfDate(String initialText) {
        setPreferredSize(DIM_TfText);
        // defaults 
        setAlignmentX(2.0F);
        setHorizontalAlignment(LEFT);    // text at the left side
        setMargin(UiGlobals.INSETS_TfNumber);
        setText(initialText);
    }

    public static void main( String[] args ){
        TfDate tfTest = new TfDate();
        tfTest.setText("11.08.2007");

        if ( Const.trace ) {
            System.out.println("Inhalt von tfTest als String: " + tfTest.getText()); 
            System.out.println("Inhalt von tfTest als Sql-Date: " + tfTest.getSqlDate()); 
        }
    } // end main

    /** 
     * @return A sqlDate object from the text of this Date instance.
     */
    public Date getSqlDate() {
        // The text must be in dd.MM.yyyy form. SimpleDateFormat.parse returns null on failure, so
        // getTime would then throw. Call this only after ivod succeeds.
        String s = getText();
  
        Locale locale = Locale.GERMAN;
        SimpleDateFormat formatter =
             new SimpleDateFormat ("dd.MM.yyyy", locale);
        java.util.Date dateUtilDate = formatter.parse(s, new ParsePosition(0)); 
        Date dateSqlDate = new Date(dateUtilDate.getTime());
        return dateSqlDate;
    }

    /** 
     *  Checks whether a single character is lexically allowed.
     *  @return true, if the character is allowed, false if not
     */
    public static boolean ivolPlain(char c) {
      // Dynamic Lexical Input Verification
      String s = String.valueOf(c);
      // A character is allowed if it is a digit, a letter including German umlauts and ß, one of
      // the listed punctuation signs or a space, or backspace, enter or delete.
      return
          s.matches(UiGlobals.rexText)
          || c=='\b' || c=='\n' //backspace or enter
          || c == '\u007F';     // Delete
      }
  
    /**
       * ivol = input verification lexik 
       * 
       * shows an error dialog for an unallowed character
       */
      public static boolean ivol(char c) {
        // This checks one character and shows an error dialog for a disallowed one.
        String s = String.valueOf(c);
        String msg = UiGlobals.ivStdMsg ;
        // check all
        if ( Const.trace )
            System.out.println(  "Zeichen  \"" + s + " \"" + 
                                " zur lexikalischen Inputverifikation übergeben.");
        if ( ! ivolPlain(c) ){
            if ( Const.trace ) 
                System.out.println(msg);
            JOptionPane.showMessageDialog(null, msg, UiGlobals.ivStdHeading, 
                 JOptionPane.ERROR_MESSAGE);
            return false;
        }
        return true;
      } 
  
      /**
       * ivol = input verification preventing lexical unfits 
       * for complete text (maybe a text to a database field)
       */
      public static boolean ivol(String vis, String s) {
        String msg = UiGlobals.ivStdMsg ;
        if ( Const.trace )
            System.out.println(  "Input  \"" + s + " \"" + 
                                " zur lexikalischen Inputverifikation übergeben.");
        int i = 0;
        // The loop stops at the first disallowed character and names it in the message.
        while ( i < s.length() ){
            if ( ! ivolPlain(s.charAt(i)) ){
                UiGlobals.showMsgDialogInformation(UiGlobals.ivStdHeading, 
                    "Das Zeichen \" " + s.charAt(i) + " \" " + "ist nicht in \n"+
                    "einer " + vis + " zulässig.\n"
                );
                return false;
            }
            i++;
        }
        return true;
    }

      /**
       * ivof = input verification = filling mandatory objects
       * 
       * from internal validation
       */
      public static boolean ivof(String vis, String s) {
        String msg = UiGlobals.ivStdMsg ;
        // An empty string is rejected first. Otherwise the length limit is 50 characters, so 51 is
        // rejected.
        if ( s.equals("") ){
              msg = "Bitte eine " + vis + " eingeben.\n" ;
            UiGlobals.showMsgDialogInformation(UiGlobals.ivStdHeading, msg);
            return false;
        } else {
            if ( s.length() > 50 ){
                msg = "Bitte im Feld " + vis + "\n"+
                " nicht mehr als " + 50 + " Zeichen eingeben.\n" ;
                UiGlobals.showMsgDialogInformation(UiGlobals.ivStdHeading, msg);
                return false;
            }
        }
        return true;
      }


    /**
     * Checks a date: format dd.MM.20yy and not in the future
     * 
     * from internal validation
     */
    public boolean ivod() {
        // This validates the date text and shows a dialog for any failure.
        boolean fok = true; // everthing is fine
        
        String s = getText();
        String msg;

        if ( s.equals("") ){
            msg = "Es wurde kein Datum eingegeben.\n" +
                "Das geht so nicht.\n";
            fok = false;
            requestFocusInWindow();    // back to this textfield if focusable
        } else {     // value entered 
            // Accepted forms are day 01–31, month 01–12 and year 2000–2099. For example,
            // "11.08.2007" passes, while "1.8.2007" and "11.08.1999" fail. A day the month does
            // not have, such as "31.02.2023", comes back as another date and fails too.
            fok = s.matches(UiGlobals.rexDate)
                && DateAndTime.isExistingDate(s);
            if ( ! fok ) {
                // msg part 1
                msg = "Es wurde \"" + s + "\" als Datum eingegeben.\n";
                // msg part 2
                msg += "Diese Eingabe ist nicht zulässig.\n";
                requestFocusInWindow();    // back to this textfield if focusable
            } else if ( DateAndTime.stringToSqlDate(s).after(DateAndTime.getCurrentSqlDate())) {
                // msg part 1
                msg = "Es wurde \"" + s + "\" als Datum eingegeben.\n";
                // msg part 2
                msg += "Diese Eingabe ist nicht zulässig,\n" +
                      "da das Datum in der Zukunft liegt.\n";
                fok = false;
                requestFocusInWindow();    // back to this textfield if focusable
            } else {    
                // This message is never shown, because the dialog appears only when fok is false.
                msg = "Es wurde ein gültes Datum einer Tagesbilanz eingegeben.\n" +
                        "Diese Meldung sollte nicht hochpoppen.\n";
            }
        }
        
        if ( ! fok )
            UiGlobals.showMsgDialogInformation(UiGlobals.ivStdHeading, msg);
        return fok;
    }

    /**
     * Checks that the date of this TfDate is not after the date of tfDateLast.
     * 
     * @param tfDateLast
     * @return true -> the date of this TfDate is before or equal to the date of tfDateLast
     * 
     */
    public boolean ivosOrder(TfDate tfDateLast) {
        boolean fok = true; // everthing is fine
        
        // Both fields must already hold valid dates before this comparison.
        Date vonDate = DateAndTime.stringToSqlDate(getText());
        Date bisDate = DateAndTime.stringToSqlDate(tfDateLast.getText());
        String msg = "Programmfehler in ivosOrder()."  ;

        // Equal dates pass; only a first day after the last day is rejected.
        if ( vonDate.after(bisDate) ) {
            msg = "Der erste Tag (" + getText() + ") liegt nach\n" +
                    "dem letzten Tag (" + tfDateLast.getText() + ").\n" +
                    "des Auswertungszeitraums.\n" +
                    "\nDas geht so nicht!\n\n" +
                    "Der erste Tag muss vor dem letzten Tag liegen\n" +
                    "oder gleich dem letzen Tag sein.";
            requestFocusInWindow();    // back to this textfield if focusable
            fok = false;
        }

        if ( ! fok ) 
            UiGlobals.showMsgDialogInformation(UiGlobals.ivStdHeading, msg);
        return fok;
    }
}  // end class TfDate
