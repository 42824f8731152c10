/*
 * Provides a single-line text input field of fixed preferred size, plus checks on its text. A
 * character passes when it fully matches the pattern in UiGlobals.rexText or is a backspace, enter
 * or delete code. ivol() walks the text and stops at the first rejected character; ivol(char)
 * reports that character in a dialog and returns focus to the field. The length checks allow at
 * most 50 characters. The static methods repeat these checks for a field name and text passed in,
 * without touching any component.
 */
package gui;

import java.awt.Dimension;
import java.awt.event.KeyEvent;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;

import util.Const;

public class TfText extends TfInput {
  /**
   * Public and non-final, so reassigning it changes the preferred size given to fields built
   * afterwards.
   */
  public static Dimension DIM_TfText = new Dimension(392, 35);

  public TfText() {
    this("");
  }

  public TfText(String str) {
    super();
    this.setPreferredSize(DIM_TfText);
    this.setAlignmentX(2.0F);
    this.setHorizontalAlignment(SwingConstants.LEFT);
    this.setText(str);
  }

  /**
   * Opens a 1024 by 768 window holding a PnNamTextFields panel, for trying the fields out by hand.
   */
  public static void main(String[] args) {
    JFrame frameForTest;
    PnNamTextFields panelForTest;
    frameForTest = new JFrame("Frame for jutest only.");
    frameForTest.setSize(1024, 768);
    panelForTest = new PnNamTextFields("PanelType");
    frameForTest.getContentPane().add(panelForTest);
    frameForTest.setVisible(true);
  }

  public boolean ivolPlain(char c) {
    String txtToBeChecked = String.valueOf(c);
    // String.matches needs the whole one-character string to fit the pattern. Backspace (8), enter
    // (10) and delete (127) are compared as char codes, so they pass even when the pattern rejects
    // them.
    return txtToBeChecked
        .matches(UiGlobals.rexText)
        || (c == KeyEvent.VK_BACK_SPACE)
        || (c == KeyEvent.VK_ENTER)
        || (c == KeyEvent.VK_DELETE);
  }

  public boolean ivol(char c) {
    if (!ivolPlain(c)) {
      UiGlobals.showMsgDialogInformation(UiGlobals.ivStdHeading, "Das Zeichen \" " + c + " \" " + "ist nicht in einer \n"
          + this.getName() + " zulässig.\n");
      this.requestFocusInWindow();
      return false;
    }
    return true;
  }

  /**
   * Prüft alle Zeichen im Eingabefeld gegen die Liste lexikalisch gültiger Zeichen.
   */
  public boolean ivol() {
    String input;
    char myChar;
    input = this.getText();
    // Empty text passes; returning at the first bad character shows one dialog rather than one per
    // character.
    for (int pos = 0; pos < input.length(); pos++) {
      myChar = input.charAt(pos);
      if (!ivol(myChar))
        return false;
    }
    return true;
  }

  public static boolean ivolPlain_old(char c) {
    String txtToBeChecked = String.valueOf(c);
    return txtToBeChecked
        .matches(UiGlobals.rexText)
        || (c == KeyEvent.VK_BACK_SPACE) || (c == KeyEvent.VK_ENTER) || (c == KeyEvent.VK_DELETE);
  }

  // Durchführung der lexikalischen Inputvalidation
  public static boolean ivol_old(char c) {
    String strToBeChecked = String.valueOf(c);
    String ivMsg = UiGlobals.ivStdMsg;

    if (!ivolPlain_old(c)) {
      if (Const.trace)
        System.out.println(ivMsg);
      JOptionPane.showMessageDialog(null, ivMsg, UiGlobals.ivStdHeading, JOptionPane.ERROR_MESSAGE);
      return false;
    }
    return true;
  }

  /*
   * Durchführung der lexikalischen Inputvalidation.
   */
  public static boolean ivol_old(String fieldName, String input2Check) {
    String ivMsg = UiGlobals.ivStdMsg;
    char c;
    if (Const.trace)
      System.out.println("Input  \"" + input2Check + " \"" + " zur lexikalischen Inputverifikation übergeben.");
    for (int pos = 0; pos < input2Check.length(); pos++) {
      c = input2Check.charAt(pos);
      if (!ivolPlain_old(c)) {
        UiGlobals.showMsgDialogInformation(UiGlobals.ivStdHeading, "Das Zeichen \" " + input2Check.charAt(pos) + " \" " + "ist in einer\n"
            + fieldName + " nicht zulässig.\n");
        return false;
      }
    }
    return true;
  }

  /**
   * 
   * Überprüft die Input-Bezeichnung auf Länge (höchstens 50 Zeichen).
   * 
   */
  public boolean ivof() {
    String ivMsg = UiGlobals.ivStdMsg;
    String input = this.getText();

    // Exactly 50 characters still passes, and so does empty text, unlike in the static ivof below.
    if (input.length() > 50) {
      ivMsg = "Bitte für " + this.getName() + "\n " + "nicht mehr als 50 Zeichen eingeben.\n";
      UiGlobals.showMsgDialogInformation(UiGlobals.ivStdHeading, ivMsg);
      this.requestFocusInWindow();
      return false;
    }
    return true;
  }

  /**
   * 
   * Überprüft, dass der Input-String nicht leer ist und höchstens 50 Zeichen hat.
   * 
   */
  public static boolean ivof(String fieldName, String input) {
    String ivMsg = UiGlobals.ivStdMsg;

    // A null input throws a NullPointerException here. Empty text is rejected before the length
    // test, so at most one message appears.
    if (input.equals("")) {
      ivMsg = "Bitte eine " + fieldName + " eingeben.\n";
      UiGlobals.showMsgDialogInformation(UiGlobals.ivStdHeading, ivMsg);
      return false;
    }
    if (input.length() > 50) {
      ivMsg = "Bitte im Feld " + fieldName + "\n nicht mehr als 50 Zeichen eingeben.\n";
      UiGlobals.showMsgDialogInformation(UiGlobals.ivStdHeading, ivMsg);
      return false;
    }
    return true;
  }

}
