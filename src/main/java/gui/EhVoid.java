package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//*******************************************************************
// Ereignisbehandlung für alle Komponenten, die (noch) nicht
// implementiert sind: es wird nur ein Hinweis angezeigt.
//*******************************************************************
public class EhVoid implements ActionListener {

  // Methode, die gerufen wird, sobald ein Klick auf den JButton ergeht.
  @Override
  public void actionPerformed(ActionEvent e) {
    // Shared listener for menu entries that have no function yet.
    UiGlobals.showMsgDialogInformation(UiGlobals.ivStdHeading,
        "Diese Funktion ist leider noch nicht verfügbar.\n");
  } // actionPerformed

  //******************************************************************
  public static void main(String[] args) {
    EhVoid ehVoidInstance = new EhVoid();
    ehVoidInstance.actionPerformed(new ActionEvent("Test1",0,"Test2"));
  } // main

}
