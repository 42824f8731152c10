/*
 * Shows a display-only table of the stored activity records, each with date, description, kcal and
 * duration, plus a back button. The constructor builds the table once from getAllAeeAsArray. That
 * method reads the records through Db, drops those whose description is "tnlu", and turns each
 * remaining record into a four-cell row in the column order of columnHeaders. The back button is
 * handled by a PnAeeShowEh, which asks the main frame to switch to the start panel.
 */
package gui;

import app.Aee;

import data.Db;

import java.awt.Color;
import java.awt.Dimension;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.MatteBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import util.Const;
import util.DateAndTime;

public class PnAeeShow extends PnMain {

	Object[][] aeeData;
	JTable     aeeTable;
	/**
	 * The header texts also serve as column identifiers, because the getColumn calls below look
	 * columns up by these exact strings, so renaming a header means changing those calls too.
	 */
	String[]   columnHeaders = {UiGlobals.heColActivityDate, UiGlobals.heColActivityDescription, UiGlobals.heColAeeInKcal, UiGlobals.heColAeeInHour};
	
	private PnAeeShowEh pnAeeShowEh;

	// CONSTRUCTOR
	public PnAeeShow() {
		pnType = Const.pnTypeAeeShow;
			// start from scratch with absolut position
		setLayout(null); 

		// lines for each new box
		int topAll = 110;
		int leftAll = 140;
		int rightAll = 820;
		int verticalStepAll = 46;

		// lines for text areas inside PnAeeIn
		int topAeeIn = 25 + 2*verticalStepAll + 10;
		int heightTf = 36;

		
		/*
		 * Data about all AEE activities
		 */

		// column width and left margin
		int widthColDes = 260;   // Legende für activity
		int widthColVal = 122;
		int leftColDes1 = leftAll;
		int leftColVal1 = leftColDes1 + widthColDes + 10;
		int leftColDes2 = leftColVal1 + widthColVal + 80;
		int leftColVal2 = leftColDes2 + widthColDes + 10;

		// The rows must exist before the JTable is created from them, and each row must follow the
		// order of columnHeaders.
		aeeData = getAllAeeAsArray();
		aeeTable = new JTable(aeeData, columnHeaders);
		aeeTable.getTableHeader().setPreferredSize(new Dimension(420, 35));
		// The preferred widths share the table width roughly as 30:280:40:30, so the description
		// gets about three quarters of it (280 of 380).
		aeeTable.getColumn(UiGlobals.heColActivityDate).setPreferredWidth(30);
		aeeTable.getColumn(UiGlobals.heColActivityDescription).setPreferredWidth(280);
		aeeTable.getColumn(UiGlobals.heColAeeInKcal).setPreferredWidth(40);
		aeeTable.getColumn(UiGlobals.heColAeeInHour).setPreferredWidth(30);
		customizeCol(aeeTable.getColumn(UiGlobals.heColActivityDate));
		customizeCol(aeeTable.getColumn(UiGlobals.heColActivityDescription));
		customizeCol(aeeTable.getColumn(UiGlobals.heColAeeInKcal));
		customizeCol(aeeTable.getColumn(UiGlobals.heColAeeInHour));
		aeeTable.setFont(UiGlobals.TEXTFIELDFONT);
		aeeTable.setRowMargin(15);
		aeeTable.setRowHeight(32);
		aeeTable.setIntercellSpacing(new Dimension(25,5));

		aeeTable.setBackground(this.getBackground());
		aeeTable.setGridColor(Color.LIGHT_GRAY);
		
		// same renderer for every cell
		DefaultTableCellRenderer cellRenderer = new CellRenderer();
		// Registering for Object.class covers every column, because a table built from an Object
		// array reports Object as each column's class.
		aeeTable.setDefaultRenderer(Object.class, cellRenderer);
		// A disabled table only displays, so cells can be neither selected nor edited.
		aeeTable.setEnabled(false);
		
		JScrollPane spAeeTable = new JScrollPane(aeeTable);
		// The panel has no layout manager, so the pane needs explicit bounds: it starts at x 140
		// and is 720 wide (rightAll - 100), so it ends at x 860, with a fixed height of 420.
		spAeeTable.setBounds(leftAll, topAll, rightAll - 100, 420);
		spAeeTable.setBorder ( new MatteBorder (1, 1, 1, 1, Color.LIGHT_GRAY) );
		add(spAeeTable);
 
 

		
		/*
		 *  back button
		 */
		
		
		JButton btBack = new JButton(UiGlobals.beBtBack);
		btBack.setToolTipText(TtBt.back);
		btBack.setBounds(11, 640, 321, 53);
		add(btBack);
		
		
		/*
		 * Event Handler
		 */
		
			// create Event Handler
		pnAeeShowEh = new PnAeeShowEh();
			// add to buttons
		btBack.addActionListener(pnAeeShowEh);
		
	} // end constructor


	/**
	 * Applies the shared header renderer to one column and locks its width, so the user cannot
	 * drag away the widths set in the constructor.
	 */
	private void customizeCol(TableColumn tableColumn) {
		ColHeadRenderer colHeadRenderer = new ColHeadRenderer();
		tableColumn.setHeaderRenderer(colHeadRenderer);
		tableColumn.setResizable(false);
	}

  
	/**
	 * Opens a fixed 1024 by 768 frame holding a newly built panel, so the table can be viewed on
	 * its own.
	 */
	public static void main(String[] args) {

		JFrame container = new JFrame();
		container.setSize(1024, 768);
		container.setResizable(false);

		// create Panel, initializing is done with constructor
		PnAeeShow pnAeeShow = new PnAeeShow();

		// add to common container and make visible
		container.add(pnAeeShow);
		container.setVisible(true);

	} // end main

	
/*
 * get AEE from DB and write them to the array
 */	
	private Object[][] getAllAeeAsArray() {
		Aee aeeToShow;
	    Vector<Aee> aees = new Vector<Aee>();
	    
	       // read all AEEs
	    try {
			// On SQLException the stack trace is printed only when Const.printStackTrace is set,
			// and aees stays the empty Vector, so the table shows no rows.
			aees = Db.getAllAees(111);
		} catch (SQLException ex) {
			if (Const.printStackTrace) {ex.printStackTrace();}
		}	    
	    
	    	// remove activity "tnlu"
	    Iterator<Aee> iter = aees.iterator();
	    // Removal goes through the iterator, because removing from the Vector directly while
	    // iterating would throw ConcurrentModificationException.
	    while (iter.hasNext()) {
	    	aeeToShow = iter.next();
	    	if (aeeToShow.getActivityDescription().equals(Const.tnlu)) {
	    		iter.remove();
	    	}	    		
	    } // end while
	    
	    
		// Record and Array
	    Object[][] data = new Object[aees.size()][4];
		iter = aees.iterator();
		int zeile   = 0;

	    while (iter.hasNext()) {
			aeeToShow = iter.next();
			// The date cell holds the string formatted by DateAndTime, while kcal and hours keep
			// whatever the getters return.
			data[zeile][0] = DateAndTime.javaDateToString(aeeToShow.getActivityDate());
			data[zeile][1] = aeeToShow.getActivityDescription();
			data[zeile][2] = aeeToShow.getAeeInKcal();
			data[zeile][3] = aeeToShow.getAeeInHour();
			
			zeile++;
		}

	    return data;
	} // end getAllAeeAsArray()


	
}
