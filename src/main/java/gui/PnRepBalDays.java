/*
 * Shows every stored balance in a read-only table. The constructor fetches all balances from Db
 * once, turns each one into a six-cell row matching the column headers, and places the table in a
 * scroll pane at fixed coordinates. The rows are a snapshot taken at construction, so balances
 * stored later appear only in a newly created panel. A back button sends its action to a
 * PnRepBalDaysEh, which returns to the start panel.
 */
package gui;

import app.Aee;
import app.Balance;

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

/**
 * A JPanel that displays a list of all balances.
 */
public class PnRepBalDays extends PnMain {
	
	/**
	 * One row per balance, with six cells in header order: date string, consumption, tee, ree, aee
	 * and balance.
	 */
	Object[][] balData;
    JTable balTable;
    /**
     * The headers double as column identifiers for getColumn, so every lookup must match exactly,
     * including the trailing space in 'Saldo '.
     */
    String[] columnHeaders = {UiGlobals.heColBalDate, UiGlobals.heColBalCons, UiGlobals.heColBalTotalEe, UiGlobals.heColBalRee, UiGlobals.heColBalAee, UiGlobals.heColBalBal };

    private PnRepBalDaysEh pnRepBalDaysEh;

    /**
     * Create and setup the panel.
     */
    public PnRepBalDays() {
        
        // Set type of panel
        this.pnType = Const.pnTypeRepBalDays;
        
        // No layout manager, the components are placed absolutely.
        this.setLayout(null);
        
        // All positions are absolute pixels because the panel has no layout manager.
        int  topAll = 110;
        int  leftAll = 80;
        int  rightAll = 900;
        int verticalStepAll = 46;
        
        int  topAeeIn    = 35+2*verticalStepAll;
        int  heightTf = 36;
        
        int widthColDes = 270-10;
        int widthColVal = 122;
        int leftColDes1 = leftAll;
        int leftColVal1 = leftColDes1 + 270;
        int leftColDes2 = leftColVal1 + widthColVal + 80;
        int leftColVal2 = leftColDes2 + 270;
        
        // Loaded before the table is built, because the JTable constructor takes the array
        // directly.
        balData = getAllBalancesAsArray();
        // The table reads its cells from balData, whose rows have six cells to match the six
        // headers.
        balTable = new JTable(balData, columnHeaders);
        balTable.getTableHeader().setPreferredSize(new Dimension(600, 35));
        
        // Customize balTable Header
        balTable.getColumn(UiGlobals.heColBalDate).setPreferredWidth(60);
        balTable.getColumn(UiGlobals.heColBalCons).setPreferredWidth(60);
        balTable.getColumn(UiGlobals.heColBalTotalEe).setPreferredWidth(60);
        balTable.getColumn(UiGlobals.heColBalRee).setPreferredWidth(60);
        balTable.getColumn(UiGlobals.heColBalAee).setPreferredWidth(60);
        balTable.getColumn(UiGlobals.heColBalBal).setPreferredWidth(60);

        customizeCol(balTable.getColumn(UiGlobals.heColBalDate));
        customizeCol(balTable.getColumn(UiGlobals.heColBalCons));
        customizeCol(balTable.getColumn(UiGlobals.heColBalTotalEe));
        customizeCol(balTable.getColumn(UiGlobals.heColBalAee));
        customizeCol(balTable.getColumn(UiGlobals.heColBalRee));
        customizeCol(balTable.getColumn(UiGlobals.heColBalBal));

        // Customize balTable Body
        balTable.setFont(UiGlobals.TEXTFIELDFONT);
        balTable.setRowMargin(15);
        balTable.setRowHeight(32);

        // Sets the column margin to 25 pixels and also sets the row margin to 5, replacing the 15
        // set just above.
        balTable.setIntercellSpacing(new Dimension(25, 5));

        // Using the panel's background makes the table blend into the panel.
        balTable.setBackground(this.getBackground());
        balTable.setGridColor(Color.LIGHT_GRAY);

        // Renderer for the body cells
        DefaultTableCellRenderer cellRenderer = new CellRenderer();
        // A table model built from an Object array reports Object.class for every column, so this
        // CellRenderer draws all body cells.
        balTable.setDefaultRenderer(Object.class, cellRenderer);

        // A disabled table blocks selection and editing, so the data cannot be changed here.
        balTable.setEnabled(false);
        JScrollPane spAeeTable = new JScrollPane(balTable);

        // The scroll pane covers x 80 to 880 and y 110 to 530; rows that do not fit in that height
        // scroll.
        spAeeTable.setBounds(leftAll, topAll, rightAll-100, 420);
        spAeeTable.setBorder(new MatteBorder(1, 1, 1, 1, Color.LIGHT_GRAY));
        this.add(spAeeTable);

        // zurück Button ------------------------------------------------
        JButton btBack = new JButton(UiGlobals.beBtBack);
        btBack.setToolTipText(TtBt.back);
        // The button is placed at x 11, y 640 and is 321 by 53 pixels, below the table.
        btBack.setBounds(11, 640, 321, 53);

        this.add(btBack);

        // The handler needs no reference to the panel because it only switches panels.
        pnRepBalDaysEh = new PnRepBalDaysEh();
        btBack.addActionListener(pnRepBalDaysEh);
    }
    
    /**
     * Gives the column its own new ColHeadRenderer for the header and stops the user from resizing
     * it.
     */
    private void customizeCol(TableColumn tableColumn) {
        ColHeadRenderer colHeadRenderer = new ColHeadRenderer();
        tableColumn.setHeaderRenderer(colHeadRenderer);
        tableColumn.setResizable(false);
    }

    /**
     * Just for testing purposes.
     */
    public static void main(String[] args) {
        // Opens the panel alone in a fixed 1024 by 768 frame; the constructor already loads the
        // balances from Db.
        JFrame container = new JFrame();
        container.setSize(1024, 768);
        container.setResizable(false);
        container.add(new PnRepBalDays());
        container.setVisible(true);        
    }

    // -------------------------------------------------------------
    /*
     * Returns a two-dimensional array with all aees stored in the
     * data base. 
     */
    
    private Object[][] getAllAeeAsArray () {

        Aee aeeToShow;
        Vector<Aee> aees = new Vector<Aee>();
        
        // Get the aees stored in the data base.
        try {
            aees = Db.getAllAees(111);
        }
        catch (SQLException ex) {
            if (Const.printStackTrace) {
                ex.printStackTrace();
            }
        }
        
        // create a two-dimensional array with all aees in it
        Object[][] data = new Object[aees.size()][4]; // all aees from data base  
        
        Iterator<Aee> iter = aees.iterator();
        int zeile = 0;
        while (iter.hasNext()) {
            aeeToShow = iter.next();
            data[zeile][0] = DateAndTime.javaDateToString(aeeToShow.getActivityDate());
            data[zeile][1] = aeeToShow.getActivityDescription();
            data[zeile][2] = aeeToShow.getAeeInKcal();
            data[zeile][3] = aeeToShow.getAeeInHour();
            zeile++;
        }
    
        return data;
    } // getAllAeeAsArray
    
    // -------------------------------------------------------------
    /*
     * Returns a two-dimensional array with all balances stored in the data base. 
     */
    
    private Object[][] getAllBalancesAsArray () {
        
        Balance balToShow;
        
        // Get the balances stored in the data base.
        Vector<Balance> balances = Db.getBalances();
            
        // create a two-dimensional array with all balances in it
        Object[][] data = new Object[balances.size()][6]; // all balances from data base

        // Rows are filled in the order Db.getBalances returns them; an empty vector gives a table
        // with headers and no rows.
        Iterator<Balance> iter = balances.iterator();
        int zeile = 0;
        while (iter.hasNext()) {
            balToShow = iter.next();
            
            // The date becomes a string through DateAndTime; the other five values are stored as
            // returned and drawn by CellRenderer.
            data[zeile][0] = DateAndTime.javaDateToString(balToShow.getDate());
            data[zeile][1] = balToShow.getConsumption();
            data[zeile][2] = balToShow.getTee();
            data[zeile][3] = balToShow.getRee();
            data[zeile][4] = balToShow.getAee();
            data[zeile][5] = balToShow.getBalance();
            zeile++;
            if (Const.trace) {
            	System.out.println("Zeile: " + zeile);
            }
        }
    
        return data;
    } // getAllBalancesAsArray
}
