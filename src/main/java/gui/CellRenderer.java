package gui;

import javax.swing.table.DefaultTableCellRenderer;

import util.Const;

//*******************************************************************
// Zelldarstellung innerhalb einer Tabelle: Werte werden als Zahl
// aufbereitet und rechtsbündig angezeigt.
//*******************************************************************
public class CellRenderer extends DefaultTableCellRenderer {
    
  // The TableCellRenderer interface defines a single method, 
  // getTableCellRendererComponent(), which defines the component 
  // used for displaying the cell.
  @Override
  public void setValue(Object valueToSanitize) {
    // Right alignment is set again on every call, before the text.
    setHorizontalAlignment(RIGHT);
    
    // Every cell value goes through the number conversion in TfNumber. A null value throws
    // NullPointerException.
    setText(TfNumber.forceStringToNumber(valueToSanitize.toString()));
  }
  
 //******************************************************************
  public static void main(String[] args) {
    if (Const.trace) System.out.println("geht");
    
  } // main
}
