package gui;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.KeyEvent;
import java.sql.Date;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

import util.Const;
import util.DateAndTime;

public class TfKey extends TfInput {

	public static Dimension DIM_TfText = new Dimension(392, 35);
	private static final Font KEYFIELDFONT = new Font("Monospaced", Font.PLAIN, 18);
	
	public TfKey () {
		this ("");
	} 
	
    public TfKey (String _text) {
     setPreferredSize(DIM_TfText); // Hints f. Layoutmanager
     setAlignmentX (2.0F); // Wichtig!
     setHorizontalAlignment(JTextField.LEFT);
     setMargin(UiGlobals.INSETS_TfKey);
     setFont(KEYFIELDFONT);
     setText(_text);
    
	}
	
	
	// TEST
	public static void main(String[] args) {
		TfKey tfTest = new TfKey();
		tfTest.setText("11.08.2007");
		if (Const.trace) {
			System.out.println("Inhalt von tfTest als String: " + tfTest.getText());  
			System.out.println("Inhalt von tfTest als Sql-Date: " + tfTest.getSqlDate());
		}
	}
	
	public Date getSqlDate() {
		String input = getText();
		Locale locale = Locale.GERMAN;
		// The parse is lenient by default, so "31.02.2007" rolls over to a March date instead of
		// failing.
		SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy", locale);
	    java.util.Date javaDate = formatter.parse(input, new ParsePosition(0));
	    // A failed parse leaves javaDate null; any text not in dd.MM.yyyy form then gives null.
	    if (javaDate == null) return null;
	    Date sqlDate = new Date(javaDate.getTime());	      
		return sqlDate;
		
	}	
	
	
	/**
	 * Verifiziert, ob ein Zeichen bei der Eingabe eines NamKeys erlaubt ist.<br>
	 * Das Zeichen wird an der Tastatur (KeyEvent) angenommen.
	 * @param ch Zeichen, das bei der Eingabe angenommen wird
	 * @return TRUE: Zeichen bei der Eingabe erlaubt
	 */
	
	public static boolean ivolPlain (char ch) {	
	
		String s = String.valueOf(ch);
		// Only lowercase hex digits pass; 'A' to 'F' are rejected. The star also lets an empty
		// match succeed, but a one-character string is never empty.
		boolean isHex = s.matches("([0-9a-f]*)");
		// isHex = true, wenn ch eine Hexziffer ist.
		// Damit werden nur die im Suchstring gewünschten Zeichen durchgelassen.
		// Backspace wird nicht durch den Filter angenommen.
		
		if (isHex || ch == KeyEvent.VK_BACK_SPACE || ch == KeyEvent.VK_ENTER ||
			    ch == KeyEvent.VK_DELETE) return true;
		else return false;
 				
	}
	
	
	/**
	 * Verifiziert, ob ein Zeichen bei der Eingabe eines NamKeys erlaubt ist.<br>
	 * Bei nicht erlaubten Zeichen wird eine Meldung ausgegeben.
	 * Das Zeichen wird an der Tastatur (KeyEvent) angenommen.
	 * @param ch Zeichen, das bei der Eingabe angenommen wird
	 * @return TRUE: Zeichen bei der Eingabe erlaubt
	 */
	public static boolean ivol (char ch) {	
			
		String s = String.valueOf(ch);
		String msg = "Unzulässige Eingabe.";
		if (Const.trace) System.out.println("Zeichen  \"" + s + " \"" + " zur lexikalischen Inputverifikation übergeben.");
		
		// Unlike the instance ivol(String, String), this variant shows a modal error dialog with
		// no parent and does not move the focus.
		if (!ivolPlain(ch)) {
			if (Const.trace) System.out.println(msg);
			JOptionPane.showMessageDialog (null, msg, "Hinweis", JOptionPane.ERROR_MESSAGE);
			return false;
		}	
		else return true;
	}
	
	/**
	 * Verifiziert, ob der Inhalt eines NamKeys korrekt ist.<br>
	 * Der Inhalt ist korrekt, wenn er Hexziffern oder leer enthält.
	 * Wenn der Inhalt nicht korrekt ist, wird das erste unzulässige Zeichen gemeldet.
	 * @param kw Bezeichnung des Feldes für die Meldung
	 * @param input zu prüfender Inhalt
	 * @return TRUE: Inhalt des NamKeys ist korrekt
	 */
	public boolean ivol (String kw, String input) {	
		String msg = "Unzulässige Eingabe.";
		if (Const.trace) System.out.println("Input  \"" + input + " \"" + " zur lexikalischen Inputverifikation übergeben.");
		
		// An empty input skips the loop and counts as valid; only the first offending character is
		// reported.
		for (int i = 0; i < input.length(); i++) {
			String s = input.substring(i, i + 1);
			boolean isNotHex = !s.matches("([0-9a-f]*)");
			if (isNotHex) {
				UiGlobals.showMsgDialogInformation (
						"Hinweis",
						"Das Zeichen \" " + input.charAt(i) + " \" " +  "ist in einem \n" +
						kw + " nicht zulässig.\n"
				);
				requestFocusInWindow();
				return false;
			}
		}
		return true;
	} 


	/**
	 * Verifiziert, ob ein String bei der Eingabe eines NamKeys formal korrekt ist.
	 * @param kw Bezeichnung des Feldes für die Meldung
	 * @param input String, der bei der Eingabe angenommen wird
	 * @return TRUE: String bei der Eingabe formal korrekt
	 */
	public static boolean ivof (String kw, String input) {		
	
		String msg = "Unzulässige Eingabe.";
		
		//Ausschluß falscher Daten
		if (input.equals("")) {
			msg = "Bitte eine " + kw + " eingeben." + "\n";
			UiGlobals.showMsgDialogInformation ("Hinweis", msg);
			return false;
		}
		
		else if (input.length() > 50) {
			msg = "Bitte im Feld " + kw + "\n nicht mehr als 50 Zeichen eingeben." + "\n";
			UiGlobals.showMsgDialogInformation ("Hinweis", msg);
			return false;
		}

		else return true;
	} 
	

	/**
	 * Verifiziert, ob der Inhalt eines NamKeys formal korrekt ist (Format). 
	 * @return TRUE: Inhalt des Namkeys ist formal korrekt 
	 */
	public boolean ivof () {		
	
		String ivMsg = "Unzulässige Eingabe.";
		String input = getText();
		
		//Ausschluß falscher Daten
		if (input.length() != 5) {
			ivMsg = "Bitte in jedem Feld 5 Zeichen eingeben." + "\n";
			UiGlobals.showMsgDialogInformation ("Hinweis", ivMsg);
			requestFocusInWindow();
			return false;
		}
		else return true;
	} 
		
	
	/**
	 * Verifiziert, ob der Inhalt eines Key für ein Datum, das Bilanzdatum einer Tagesbilanz,
	 * formal und semantisch korrekt ist. 
	 * @return TRUE: Inhalt des NamKey ist formal und semantisch korrekt  
	 */
	public boolean ivod () {	
		boolean inputIsValid = true;
	
		String ivMsg = null;
		String input = getText();
		
		if (!input.equals("")) {	
			// The pattern checks the form: years 2000 to 2099, days 01 to 31. A day the month does
			// not have, such as "31.02.2015", comes back as another date and is refused too.
			inputIsValid = input.matches(UiGlobals.rexDate)
				&& DateAndTime.isExistingDate(input);
			if (inputIsValid == false) {
				ivMsg = "Es wurde " + "\"" + input + "\"" + " als Datum eingegeben.\n" +
				"Diese Eingabe ist nicht zulässig.\n";
				requestFocusInWindow();
			}
			else {
				// This text is built but never shown, because the dialog below appears only when
				// the input is invalid.
				ivMsg = "Es wurde ein gültes Datum einer Tagesbilanz eingegeben.\n" +
					    "Diese Meldung sollte nicht hochpoppen.\n";
			}
		}
		else {
			ivMsg = "Es wurde kein Datum eingegeben.\nDas geht so nicht.\n";
			inputIsValid = false;
			requestFocusInWindow();
		}
		if (!inputIsValid) UiGlobals.showMsgDialogInformation ("Hinweis", ivMsg);
		return inputIsValid;
	} 
	
	
	public boolean ivosOrder (TfKey tfDateLast) {		
		boolean inputIsValid = true;
	
		// Both fields must already hold dates that stringToSqlDate accepts; ordering is compared
		// only after ivod has passed for each.
		Date firstDate = DateAndTime.stringToSqlDate(this.getText());
		Date lastDate = DateAndTime.stringToSqlDate(tfDateLast.getText());	
		String ivMsg = "Programmfehler in ivosOrder().";
		
		// Equal dates are allowed; only a first date strictly after the last one is rejected.
		if (firstDate.after(lastDate)) {	
			ivMsg = "Der erste Tag (" + this.getText() + ") liegt nach\n" +
							"dem letzten Tag (" + tfDateLast.getText() + ").\n" +
							"des Auswertungszeitraums.\n" +
							"\nDas geht so nicht!\n\n" +
							"Der erste Tag muss vor dem letzten Tag liegen\n" +
							"oder gleich dem letzen Tag sein.";
			requestFocusInWindow();					  
			inputIsValid = false;
		}
		if (!inputIsValid) UiGlobals.showMsgDialogInformation ("Hinweis", ivMsg);
		return inputIsValid;
	} 

}
