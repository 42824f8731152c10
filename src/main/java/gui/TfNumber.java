package gui;

import java.awt.Dimension;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.util.Locale;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import util.Const;

public class TfNumber extends TfInput
{
	public static Dimension DIM_TfNumber = new Dimension(120, 35);		    

	public TfNumber ()
	{
		this ("0,0");
	}
	
	public TfNumber (String _text)
	{
		setPreferredSize(DIM_TfNumber);
     	setMargin(UiGlobals.INSETS_TfNumber);
     	setHorizontalAlignment(JTextField.RIGHT);
    	setText(_text);
    }
	
	
	
	public boolean ivol (char ch) {		
		String s = String.valueOf(ch);
		
		// A single digit or a comma; the dot that getCommaCount also counts as a separator is
		// rejected here.
		boolean isValidChar = s.matches(UiGlobals.rexNumber);
		// isValidChar = true, wenn ch eine Ziffer oder das Komma ist.
		// Damit werden nur die im RegEx-String erlaubten Zeichen zur Eingabe zugelassen.
		
		if (!isValidChar) {
			UiGlobals.showMsgDialogInformation (
					UiGlobals.ivStdHeading,
					"Das Zeichen \" " + ch + " \" " +  "ist in einem\n" +
					"Wert für " + this.getName() + " nicht zulässig.\n"
			);
			requestFocusInWindow();
			return false;
		}
		else return true;
	} 
	
	
	/**
	 * Verifiziert, ob ein Zeichen bei der Eingabe eines NamNumber erlaubt ist.<br>
	 * Die Zeichen werden an der Tastatur (KeyEvent) angenommen.
	 * Die erlaubten Zeichen sind Dezimalziffern.
	 * @param ch Zeichen, das bei der Eingabe angenommen oder verworfen wird
	 * @return	ch passiert den Filter	
	 */	
	public boolean ivolInt (char ch) {		
		String s = String.valueOf(ch);
		
		// With the star the empty match would also pass, but a one-character string always has
		// exactly one character to test.
		boolean isValidChar = s.matches("[0-9]*");
		// isValidChar = true, wenn ch eine Ziffer ist.
		// Damit werden nur die im RegEx-String erlaubten Zeichen zur Eingabe zugelassen.
		
		if (!isValidChar) {
			UiGlobals.showMsgDialogInformation (
					UiGlobals.ivStdHeading,
					"Das Zeichen \" " + ch + " \" " +  "ist in einem\n" +
					"Wert für " + this.getName() + " nicht zulässig.\n"
			);
			requestFocusInWindow();
			return false;
		}
		else return true;
	} 
	
	
	/**
	 * Verifiziert, ob der Inhalt eines NamNumber korrekt ist.<br>
	 * Der Inhalt ist korrekt, wenn er Dezimalziffern und ev. ein Komma enthält.
	 * Wenn der Inhalt nicht korrekt ist, wird das falsche Zeichen gemeldet.
	 * @return TRUE: Eingabe geht in Ordnung
	 */
	public boolean ivol () {	
			
		boolean isValidChar;
		String input = this.getText();
		char ch;
		for (int i = 0;  i < input.length(); i++) {
			ch = input.charAt(i);
			isValidChar = ivol(ch);
			if (!isValidChar) return false;
		}
		return true;
	} // ivol

	
	/**
	 * Verifiziert, ob der Inhalt eines NamNumber korrekt ist.<br>
	 * Der Inhalt ist korrekt, wenn er nur Dezimalziffern enthält.
	 * Wenn der Inhalt nicht korrekt ist, wird das falsche Zeichen gemeldet.
	 * @return TRUE: Eingabe geht in Ordnung
	 */
	public boolean ivolInt () {	
			
		boolean isValidChar;
		String input = this.getText();
		char ch;
		for (int i = 0;  i < input.length(); i++) {
			ch = input.charAt(i);
			isValidChar = ivolInt(ch);
			if (!isValidChar) return false;
		}
		return true;
	} // ivolInt
	
	/**
	 * Verifiziert, ob ein an einem TextField zu übergebendes Zeichen<br> 
	 * zulässig ist (normaler String-Test).
	 * Dies ist der erste Test eines zeichenweisen Tests von Zeichen, die
	 * in ein TextField fliessen (lexikalische Verifikation).<br>
	 * Neben Ziffern und Komma sind bei diesem Test erlaubt:<br>
	 *
	 * <code>Delete, BackSpace, Enter</code><br>
	 *
	 * Bestimmte Tasten werden nicht als erlaubte Eingabe,
	 * wohl aber zur Bedienung eines Dialogfeldes gebraucht.
	 * @param ch
	 * 		 Zeichen, das bei der Eingabe in ein TextField überprüft wird
	 * @return TRUE: Zeichen bei der Eingabe erlaubt
	 */
	public static boolean ivolPlainWithControls (char ch) {
		
		String s = String.valueOf(ch);
		boolean isValidChar = s.matches(UiGlobals.rexNumber);
		// isValidChar = true, wenn ch eine Ziffer oder das Komma ist.
		// Damit werden nur die im RegEx-String erlaubten Zeichen durchgelassen.
		
		if (isValidChar || ch == KeyEvent.VK_BACK_SPACE || ch == KeyEvent.VK_ENTER ||
			    ch == KeyEvent.VK_DELETE) return true;
		else return false;	
	}
	
	
	/**
	 * Verifiziert, ob ein an einem TextField zu übergebendes Zeichen<br> 
	 * zulässig ist (normaler String-Test)
	 * und übergibt bei unzulässigen Zeichen eine Meldung.<br>
	 * Dieser Test ist der erste einer zeichenweisen Folge von Tests
	 * bei der Eingabe in ein TextField <code>(lexikalische Verifikation)</code>.<br>
	 * Neben Ziffern und Komma sind bei diesem Test erlaubt:<br>
	 *
	 * <code>Delete, BackSpace, Enter</code><br>
	 *
	 * Bestimmte Tasten werden nicht als erlaubte Eingabe,
	 * wohl aber zur Bedienung eines Dialogfeldes gebraucht.
	 * @param ch
	 * 		 Zeichen, das bei der Eingabe in ein TextField überprüft wird
	 * @return TRUE: Zeichen bei der Eingabe erlaubt
	 */
	
	public static boolean ivolWithControlsAndMessage (char ch) {
		
		String s = String.valueOf(ch);

		if (Const.trace) System.out.println("Zeichen  \"" + s + " \"" + " zur lexikalischen Inputverifikation übergeben.");
		
		String msg = "Falsches Zeichen eingegeben!\n" + "Zeichen  \" "
				  	+ ch +  " \"  " + "ist unzulässig.";
							
		if (!ivolPlainWithControls(ch)) {
			if (Const.trace) System.out.println(msg);
			JOptionPane.showMessageDialog (null, msg, UiGlobals.ivStdHeading, JOptionPane.ERROR_MESSAGE);
			return false;
		}
		else return true;	
	}


	/**
	 * Verifiziert, ob der Inhalt eines TfNumber korrekt ist.<br>
	 * Der Inhalt ist korrekt, wenn er Dezimalziffern und ev. ein Komma enthält.
	 * Wenn der Inhalt nicht korrekt ist, wird das falsche Zeichen gemeldet.
	 * @param input Eingabewert, der korrekt oder falsch sein kann
	 * @return TRUE: Eingabe geht in Ordnung
	 */
	public static boolean ivolWithControlsAndMessage (TfNumber tfNumber, String input) {		
		String ivMsg = UiGlobals.ivStdMsg;
		if (Const.trace) System.out.println("Input  \"" + input + " \"" + " zur lexikalischen Inputverifikation übergeben.");
		
		for (int i = 0;  i < input.length(); i++) {	 
			if (!ivolPlainWithControls(input.charAt(i))) {
					UiGlobals.showMsgDialogInformation (
					UiGlobals.ivStdHeading,
					"Das Zeichen \" " + input.charAt(i) + " \" " +  "ist in einem\n" +
					"Wert für " + tfNumber.getName() + " nicht zulässig.\n"
				);
				return false;
			}
		}
		return true;
	} 

	
	/**
	 * Verifiziert, ob ein <code>TF_NUMBER</code> formal korrekt ist.
	 * @return TRUE: Inhalt des Textfeldes ist formal korrekt 
	 */
	public boolean ivof () {		
		String ivMsg = UiGlobals.ivStdMsg;
		String input = this.getText();
		
		if (Const.trace) System.out.println ("\"" + getText() + "\"" + " zur Inputverifikation des Formats übergeben.");
		
		//Ausschluß falscher Daten
		if (input.length() > 6) {
			ivMsg = "Bitte für " + this.getName() + " nicht \n" + "mehr als 6 Zeichen eingeben.\n";
			UiGlobals.showMsgDialogInformation (UiGlobals.ivStdHeading, ivMsg);
			requestFocusInWindow();
			return false;
		}
		else if (getCommaCount(input) > 1) {
			ivMsg = "Der Wert für " + this.getName() + " darf nur \n" + "ein Komma enthalten.\n";
			UiGlobals.showMsgDialogInformation (UiGlobals.ivStdHeading, ivMsg);
			requestFocusInWindow();
			return false;
		}
		else if (getCommaCount(input) == 1 && input.substring(getCommaPos(input)).length() > 2) {
		       UiGlobals.showMsgDialogInformation (
				UiGlobals.ivStdHeading,
				"Der Wert für " + this.getName() + " darf nur \n" +
				"eine Ziffer nach dem Komma haben."								
			);
		    requestFocusInWindow();
	    	return false;
		}
		else return true;
		
	} 
	
	
	/**
	 * Verifiziert, ob ein Namkonsum formal korrekt ist.<br> 
	 * @param kw Bezeichnung des Feldes für die Meldung
	 * @param input Namkonsum, String bei der Eingabe
	 * @return TRUE: String bei der Eingabe formal korrekt
	 */
	public static boolean ivof (String kw, String input) {		
		String ivMsg;	
		
		if (Const.trace) System.out.println("NamConsume  \"" + input + " \"" + " zur Inputverifikation des Formats übergeben.");
		ivMsg = UiGlobals.ivStdMsg;
		
		//Ausschluß falscher Daten
		if (input.equals("")) {
			ivMsg = "Bitte einen Wert für " + kw + " eingeben.\n";
			UiGlobals.showMsgDialogInformation (UiGlobals.ivStdHeading, ivMsg);
			return false;
		}
		else if (input.length() > 6) {
			ivMsg = "Bitte für " + kw + " nicht \n" + "mehr als 6 Zeichen eingeben.\n";
			UiGlobals.showMsgDialogInformation (UiGlobals.ivStdHeading, ivMsg);
			return false;
		}
		else if (getCommaCount(input) > 1) {
			ivMsg = "Der Wert für " + kw + " darf nur \n" + "ein Komma enthalten.\n";
			UiGlobals.showMsgDialogInformation (UiGlobals.ivStdHeading, ivMsg);
			return false;
		}
		else {
			int commaCount = getCommaCount(input);
			int commaPos = getCommaPos(input);
			if (commaCount == 1 && input.substring(commaPos).length() > 2) {
				UiGlobals.showMsgDialogInformation (
					UiGlobals.ivStdHeading,
					"Der Wert für " + kw + " darf nur \n" +
					"eine Ziffer nach dem Komma haben."								
				);
				return false;
			}
		    
		}
		
		return true;
	} // ivof
	
	
	/**
	 * Ermittelt in einem String die Anzahl der Kommata bzw. Dezimalpunkte.
	 * @param in String
	 * @return Anzahl der enthaltenen Kommata bzw. Dezimalpunkte
	 */
	private static int getCommaCount (String in) {
		int commaCount = 0;
		char c = 0;
		
		for (int i = 0; i < in.length(); i++) {
			c = in.charAt(i);
			if (c == ',' || c == '.') commaCount++;
		}
		return commaCount;	
	}
	
	
	/**
	 * Findet in einem String, in dem nur maximal ein englischer...
	 * <ul>
	 * <li>Dezimalpunkt 2435.78</li>
	 * <li>Dezimalkomma 2435,78</li>
	 * </ul>
	 * enthalten ist, dessen Position.
	 * @param in String, in dem der Dezimalpunkt <br>bzw. das Dezimalkomma gesucht wird
	 * @return Position des Dezimalpunktes bzw. Dezimalkommas
	 */
	private static int getCommaPos (String in) {
		int posComma = -1;
		
		// A dot wins over a comma when both occur; callers reject such input beforehand because
		// the count would then exceed 1.
		if (in.indexOf('.') != -1) posComma = in.indexOf('.');
		else if (in.indexOf(',') != -1) posComma = in.indexOf(',');
		return posComma;	
	}



	/**
	 * Verifiziert, ob ein Namkonsum semantisch korrekt ist.<br>
	 * (Die Summengleichheit mit dem Energieanteil der Eiweiss-, Kohlehydrat-
	 * und Fettmenge wird nicht ständig versichert!)
	 * @param kw Bezeichnung des Feldes für die Meldung
	 * @param input Namkonsum, String bei der Eingabe
	 * @return TRUE: String bei der Eingabe semantisch korrekt
	 */
	public static boolean ivos (String kw, String input) {		
		
		boolean isValid = true;
		double inputValue = 0;
		String ivMsg = null;
		// Turns the German decimal comma into the dot Double.valueOf expects, e.g. "12,5" becomes
		// 12.5.
		input = input.replace(',', '.');
		if (Const.trace) System.out.println("NamConsume  \"" + input + " \"" + " zur semantischen Inputverifikation übergeben.");
		

		//Ausschluß falscher Daten
		try {
			inputValue = Double.valueOf(input).doubleValue();
		}
		catch (NumberFormatException ex) {
			ivMsg = "Unzulässige Eingabe.\nBitte den Wert für " + kw + " korrigieren.";
			if (Const.trace) System.out.println(ivMsg);
			JOptionPane.showMessageDialog (null, ivMsg, UiGlobals.ivStdHeading, JOptionPane.ERROR_MESSAGE);
			return false;
		}
		
		// Umrechnung in kg.
		double inputValueKg = inputValue / 1000.0;
	    input = String.valueOf(UiGlobals.formatNumber(inputValueKg));
		
		if (kw.equals(UiGlobals.beTfNamAmount) && inputValue == 0.0) {
			isValid = false;
			ivMsg = "Den Wert 0 als Verzehrmenge einzugeben, das ist doch Unsinn,"
			     + " oder?\nBitte korrigieren, d. h. eine Menge größer 0 eingeben." + "\n";
		}
		
		else if (kw.equals(UiGlobals.beTfNamAmount) && inputValue > 5000) {
			isValid = false;
			ivMsg = "Wirklich?\n" + input + " kg, das schafft doch keine Sau.\n"
					+ "Bitte korrigieren, d. h. eine geringere Menge eingeben.\n";
		}
		
		else if (kw.equals(UiGlobals.beTfNamEnergie) && inputValue >= 1000) {
			isValid = false;
			ivMsg = "Einen Energiegehalt von " + inputValue + " kcal für 100 g"
			     + "\neinzugeben, das ist doch Unsinn, oder?\n\n"
			     + "Bitte korrigieren, d. h. einen Wert unter 1000 eingeben.\n";
		}
		
		else if (!kw.equals(UiGlobals.beTfNamAmount) && !kw.equals(UiGlobals.beTfNamEnergie) && inputValue >= 100) {
			isValid = false;
			ivMsg = "Bitte für " + kw + " einen Wert\n" + "kleiner als 100 eingeben.";
		}
		
		if (!isValid) {
			if (Const.trace) System.out.println(ivMsg);
			UiGlobals.showMsgDialogInformation (UiGlobals.ivStdHeading, ivMsg);
			return false;
		}
		else {
			return true;
		}
	} // ivos
	
	
	
	public boolean ivosAge () {	
			
		String ivMsg = UiGlobals.ivStdMsg;
		String input = getText();
		
		if (Const.trace) System.out.println ("\"" + getText() + "\"" + " zur Inputverifikation der Semantic übergeben.");
		
		// Text that is no whole number, such as "41,5", counts as 0 and is refused as well.
		int age;
		try { age = Integer.parseInt(input); } catch (NumberFormatException ex) { age = 0; }
		//Ausschluß falscher Daten
		if (age < 1 || age > 150) {
			ivMsg = "Der Wert für " + this.getName() + " \n" + "ist nicht sinnvoll.\n";
			UiGlobals.showMsgDialogInformation (UiGlobals.ivStdHeading, ivMsg);
			requestFocusInWindow();
			return false;
		}
		
		else return true;
		
	} // ivosAge


	public boolean ivosWeight () {		
			
		String ivMsg = UiGlobals.ivStdMsg;
		String input = getText();
		
		if (Const.trace) System.out.println ("\"" + getText() + "\"" + " zur Inputverifikation der Semantic übergeben.");
		
		//Ausschluß falscher Daten
		if (this.parseFloat()  < 5 || this.parseFloat() > 635) {
			ivMsg = "Der Wert für " + this.getName() + " \n" + "ist nicht sinnvoll.\n";
			UiGlobals.showMsgDialogInformation (UiGlobals.ivStdHeading, ivMsg);
			requestFocusInWindow();
			return false;
		}
		else return true;
		
	} // ivosWeight
	
	
	public boolean ivosHeight () {		
			
		String ivMsg = UiGlobals.ivStdMsg;
		String input = getText();
		
		if (Const.trace) System.out.println ("\"" + getText() + "\"" + " zur Inputverifikation der Semantic übergeben.");
		
		//Ausschluß falscher Daten
		if (this.parseFloat()  < 50 || this.parseFloat() > 257) {
			ivMsg = "Der Wert für " + this.getName() + " \n" + "ist nicht sinnvoll.\n";
			UiGlobals.showMsgDialogInformation (UiGlobals.ivStdHeading, ivMsg);
			requestFocusInWindow();
			return false;
		}
		else return true;
		
	} // ivosHeight
	
	
	public static String forceStringToNumber (String in) {
		
		double d = 0;
		String out = in;
		
		// Only dot-decimal strings with digits on both sides are reformatted; anything else,
		// including integers, is returned unchanged.
		if (in.matches("-?[0-9]+\\.[0-9]+")) {
			d = Double.parseDouble(in);
			out = formatDoubleToString(d);
		}
		return out;
	}
	
	
	public static String formatDoubleToString (double d) {
		// Getrennte Tausenderstellen mit Punkt.
		DecimalFormat df = (DecimalFormat)DecimalFormat.getInstance(Locale.GERMAN);
		// One decimal place with German grouping, e.g. 12345.67 becomes "12.345,7".
		df.applyPattern("#,###,##0.0");
		return df.format(d);
	}
	
	// Ausgabe eines Double-Wertes als String ohne Tausenderpunkte.
	public static String formatDoubleToStringWithoutPeriod (double d) {
		
		String textOut = formatDoubleToString(d);
		// Strips the German grouping dots, e.g. "12.345,7" becomes "12345,7".
		textOut = textOut.replaceAll("\\.", "");
		return textOut;
		
	}
	
	
	// Umrechnung eines String mit Dezimalkomma zu einem double-Wert mit Dezimalpunkt.
	public static double formatStringToDouble (String zahltext) {
		// Grouping dots must be removed before the comma becomes the decimal point, otherwise
		// "1.234,5" would parse as two separators.
		zahltext = zahltext.replaceAll("\\.", "");
		zahltext = zahltext.replace(',', '.');
		return Double.parseDouble(zahltext);
	}
	
	
	public float parseFloat()
	{
	    if(getText().isEmpty()) return 0;
	    
	    // Accepts a comma or a dot as decimal separator; text that still does not parse throws
	    // NumberFormatException.
	    return Float.parseFloat(getText().replace(',','.'));
	}
	public int parseInt()
	{
	    if (getText().isEmpty()) return 0;
	    return Integer.valueOf(getText());
	}
	
	
	public void setTextNumber(float _f)
	{
	    // Cuts off after the first decimal digit without rounding: 12.79 gives "12,7", also for
	    // values whose plain text would be in scientific notation.
	    setText(UiGlobals.formatNumber(_f));
	}
	
	public static float round1st(float f){
		// Rounds half up to one decimal: 2.45f becomes 24.5 and rounds to 25, so the result is
		// 2.5.
		return (float)Math.round(f*10)/10;
	}
	
	
	// TEST
	public static void main (String[] args) {
		final JFrame frameForTest = new JFrame("Frame for jutest only.");
		frameForTest.setSize(1024, 768);
		final PnNamTextFields panelForTest = new PnNamTextFields("PanelType");
		frameForTest.getContentPane().add(panelForTest);
		frameForTest.setVisible(true);
	}
	
}
