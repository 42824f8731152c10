package gui;

import java.awt.Color;

import javax.swing.border.MatteBorder;
import javax.swing.table.DefaultTableCellRenderer;

//*******************************************************************
// Spaltenüberschriften innerhalb der Ergebnistabelle 
// sollen rechtsbündig sein.
// Da JTableHeader keinen Einfluss auf das Alignment hat,
// wird hier die Klasse DefaultTableCellRenderer angepasst.
// Rechts bleibt ein Abstand von drei Leerzeichen.
//*******************************************************************
    public class ColHeadRenderer extends DefaultTableCellRenderer {
        @Override
        public void setValue(Object valueToRender) {
   	// Right alignment pushes the text against the border, so three spaces are appended as a right
   	// indent.
   	setHorizontalAlignment(RIGHT);
   	String rightIndent = "   ";
   	
   	setText(valueToRender.toString() + rightIndent);
   	// A light gray line only at the bottom and right, giving a grid line under and between the
   	// headers.
   	setBorder(new MatteBorder(0,0,1,1, Color.LIGHT_GRAY));
      this.setFont(UiGlobals.HEADINGFONT);
      }

} // class ColHeadRenderer
