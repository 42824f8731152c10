package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//*******************************************************************
// Ereignisbehandlung ohne eigene Reaktion.
//*******************************************************************
public class ElBtHelp implements ActionListener {

  // Methode, die gerufen wird, sobald ein Klick auf den JButton ergeht.
  @Override
  public void actionPerformed(ActionEvent e) {
  } // actionPerformed

}
