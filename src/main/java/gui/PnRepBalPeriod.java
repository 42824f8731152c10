package gui;

import app.Balance;

import data.Db;

import java.awt.AWTKeyStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.sql.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import util.Const;
import util.DateAndTime;

/** <b>Ein Panel zur Anzeige der Balancen eines Zeitraums</b>
 */
public class PnRepBalPeriod extends PnMain
{
	private Date firstDay;
	private Date lastDay;
	
	public TfDate tfDateFirst;
	public TfDate tfDateLast;

	public TfNumber tfSumCon;
	public TfNumber tfSumTee;
	public TfDate tfSumRee;
	public TfDate tfSumAee;
	public TfDate tfSumBal;

	public Object[][] balData;
	JTable balTable;
	String [] columnHeaders = {UiGlobals.heColBalDate,UiGlobals.heColBalCons, UiGlobals.heColBalTotalEe, UiGlobals.heColBalRee, UiGlobals.heColBalAee, UiGlobals.heColBalBal}; // Spaltenüberschriften
	
	int heightTf = 36;
	int xStep = 130;
	
	public JScrollPane spTable;
	private PnRepBalPeriodEh pnRepBalPeriodEh;


	/** Konstruieren eines Panels zur Anzeige der Balancen.
	 *  Es werden die Balancen der letzten sieben Tage bis heute aufgezeigt. 
	 */
	public PnRepBalPeriod() 
	{
		// The product 7*24*3600*1000 = 604800000 fits in an int, so the millisecond offset does
		// not overflow; the start is exactly seven 24-hour spans before the current date value.
		this(new Date(DateAndTime.getCurrentSqlDate().getTime() - 7*24*3600*1000), DateAndTime.getCurrentSqlDate()); // 7 Tage vor heute bis heute
	}


	/** Konstruieren eines Panels zur Anzeige der Balancen. Es werden die Balancen 
	 *  zwischen den beiden angegebenen Daten aufgezeigt.  
	 * @param firstDay: Das erste anzuzeigende Datum; bei null werden alle Balancen gezeigt. 
	 * @param lastDay: Das letzte anzuzeigende Datum.
	 */
	public PnRepBalPeriod(Date firstDay, Date lastDay) 
	{
		// Identifies this panel by a string type name held in the base class PnMain.
		pnType = Const.pnTypeRepBalPeriod;
		
		// With a null layout every component must be placed by setBounds; sizes and positions
		// below are absolute pixels.
		setLayout(null); // für die TextFelder
		int topAll = 155;
		int leftAll = 80;
		int rightAll = 900;
		int spHeight = 324;
		int verticalStepAll = 46;
		// Derived as 35 + 2*46 = 127.
		int topAeeIn = 35 + 2*verticalStepAll;
		int widthColDes = 260;
		int widthColVal = 122;
		int leftColDes1 = leftAll;
		int leftColVal1 = leftColDes1 + widthColDes + 10;
		// With the defaults: leftColVal1 = 80 + 260 + 10 = 350, leftColDes2 = 350 + 122 + 80 =
		// 552, leftColVal2 = 552 + 260 + 10 = 822.
		int leftColDes2 = leftColVal1 + widthColVal + 80;
		int leftColVal2 = leftColDes2 + widthColDes + 10;
		
		JLabel lbDateFirst = new JLabel("erster Tag:");
		lbDateFirst.setName("Größe");
		lbDateFirst.setBounds(95, 37, 100, heightTf);
		lbDateFirst.setHorizontalAlignment(SwingConstants.RIGHT);
		add(lbDateFirst); 
		
		// The date fields are created before the branch on firstDay, so a null firstDay reaches
		// javaDateToString here as well.
		tfDateFirst = new TfDate(DateAndTime.javaDateToString(firstDay));
		tfDateFirst.setName("Größe");
		tfDateFirst.setBounds(210, 37, 130, heightTf);
		tfDateFirst.setEditable(true);
		tfDateFirst.setHorizontalAlignment(SwingConstants.RIGHT);
		add(tfDateFirst);

		JLabel lbDateLast = new JLabel("letzter Tag:");
		lbDateLast.setName("Größe");
		lbDateLast.setBounds(95, 37+verticalStepAll, 100, heightTf);
		lbDateLast.setHorizontalAlignment(SwingConstants.RIGHT);
		add(lbDateLast);
		
		tfDateLast = new TfDate(DateAndTime.javaDateToString(lastDay));
		tfDateLast.setName("Größe");
		tfDateLast.setBounds(210, 37+verticalStepAll, 130, heightTf);
		tfDateLast.setEditable(true);
		tfDateLast.setHorizontalAlignment(SwingConstants.RIGHT);
		add(tfDateLast);
		
		// Anzeigen der Ergebnisse
		if (firstDay == null){
			balData = getAllBalancesAsArray(); // Ergebnisse sind alle Balancen
		}
		else {
			balData = getAllBalancesAsArray(firstDay, lastDay); // Ergebnisse sind die Balancen im angegebenen Zeitraum
		}
		// Column headers must match the names passed to getColumn below exactly, including the
		// trailing blank in "Saldo ".
		balTable = new JTable(balData, columnHeaders);
		balTable.getTableHeader().setPreferredSize(new Dimension(600, 35));
		// Spaltenbreiten
		balTable.getColumn(UiGlobals.heColBalDate).setPreferredWidth(60);
		balTable.getColumn(UiGlobals.heColBalCons).setPreferredWidth(60);
		balTable.getColumn(UiGlobals.heColBalTotalEe).setPreferredWidth(60);
		balTable.getColumn(UiGlobals.heColBalRee).setPreferredWidth(60);
		balTable.getColumn(UiGlobals.heColBalAee).setPreferredWidth(60);
		balTable.getColumn(UiGlobals.heColBalBal).setPreferredWidth(60);

		customizeCol(balTable.getColumn(UiGlobals.heColBalDate));
		customizeCol(balTable.getColumn(UiGlobals.heColBalCons));
		customizeCol(balTable.getColumn(UiGlobals.heColBalTotalEe));
		// Column order for the renderer calls does not matter; each call looks the column up by
		// its header name.
		customizeCol(balTable.getColumn(UiGlobals.heColBalAee));
		customizeCol(balTable.getColumn(UiGlobals.heColBalRee));
		customizeCol(balTable.getColumn(UiGlobals.heColBalBal));
		balTable.setFont(UiGlobals.TEXTFIELDFONT);
		balTable.setRowMargin(15);
		balTable.setRowHeight(32);
		
		balTable.setIntercellSpacing(new Dimension(25, 5)); // Abstand zwischen den Zellen: horizontal, vertikal
		balTable.setBackground(getBackground());
		balTable.setGridColor(Color.LIGHT_GRAY);
		
		DefaultTableCellRenderer cellRenderer = new CellRenderer();
		balTable.setDefaultRenderer(Object.class, cellRenderer);
		// Disabling the table blocks editing and selection of the displayed rows.
		balTable.setEnabled(false); // Für die Verhinderung der Eingabe.
		spTable = new JScrollPane(balTable); // Die Tabelle wird dem Scrollpane übergeben.
		int spRight = rightAll - 100;
		spTable.setBounds(leftAll, topAll, spRight, spHeight);
		spTable.setBorder(new MatteBorder(1, 1, 1, 1, Color.LIGHT_GRAY));
		add(spTable); 

		//**** Summenzeile
		int topSum = topAll + spHeight + verticalStepAll - 9;
		JLabel lbSum = new JLabel("Summen:");
		lbSum.setBounds(95, topSum, 100, heightTf);
		lbSum.setHorizontalAlignment(SwingConstants.RIGHT);
		add(lbSum); 

		tfSumCon = new TfNumber("default1");
		tfSumCon.setBounds(210, topSum, 132, heightTf); 
		tfSumCon.setBorder(new MatteBorder(1, 1, 1, 1, Color.LIGHT_GRAY));
		// The matte border is read back and reused as the outer border for all five sum fields, so
		// they share one frame with a right inner margin of 10 pixels.
		Border outerBorder = tfSumCon.getBorder();
		Border marginBorder = new EmptyBorder(0, 0, 0, 10);
		tfSumCon.setBorder(new CompoundBorder(outerBorder, marginBorder));
		tfSumCon.setEditable(false);
		tfSumCon.setHorizontalAlignment(SwingConstants.RIGHT);
		add(tfSumCon);
		
		tfSumTee = new TfNumber("default2"); 
		tfSumTee.setName("Größe");
		tfSumTee.setBounds(210+xStep, topSum, 132, heightTf); 
		tfSumTee.setBorder(new CompoundBorder(outerBorder, marginBorder));
		tfSumTee.setEditable(false);
		tfSumTee.setHorizontalAlignment(SwingConstants.RIGHT);
		add(tfSumTee);
		
		// The initial text is overwritten by calcAndShowColSums before the panel is shown.
		tfSumRee = new TfDate("78965,3"); // TfDate hier nur als Anzeigefeld für eine Zahl
		tfSumRee.setName("Größe");
		tfSumRee.setBounds(210+2*xStep, topSum, 132, heightTf); 
		tfSumRee.setBorder(new CompoundBorder(outerBorder, marginBorder));
		tfSumRee.setEditable(false);
		tfSumRee.setHorizontalAlignment(SwingConstants.RIGHT);
		add(tfSumRee);
		
		tfSumAee = new TfDate("75,3"); // TfDate hier nur als Anzeigefeld für eine Zahl
		tfSumAee.setName("Größe");
		tfSumAee.setBounds(210+3*xStep, topSum, 132, heightTf); 
		tfSumAee.setBorder(new CompoundBorder(outerBorder, marginBorder));
		tfSumAee.setEditable(false);
		tfSumAee.setHorizontalAlignment(SwingConstants.RIGHT);
		add(tfSumAee);
		
		tfSumBal = new TfDate("99178965,3"); // TfDate hier nur als Anzeigefeld für eine Zahl
		tfSumBal.setName("Größe");
		tfSumBal.setBounds(210+4*xStep, topSum, 132, heightTf); 
		tfSumBal.setBorder(new CompoundBorder(outerBorder, marginBorder));
		tfSumBal.setEditable(false);
		tfSumBal.setHorizontalAlignment(SwingConstants.RIGHT);
		add(tfSumBal);
		
		//**** Ende der Summenzeile
		
		calcAndShowColSums(firstDay, lastDay);
		
		//**** Bottommargin
		JButton btBack = new JButton(UiGlobals.beBtBack);
		btBack.setToolTipText(TtBt.back);
		btBack.setBounds(11, 640, 321, 53); 
		add(btBack);

		JButton btCalc = new JButton(UiGlobals.beBtCalc);
		btCalc.setToolTipText(TtBt.calc);
		btCalc.setBounds(342, 640, 321, 53); 
		add(btCalc);
		
		//****  Registration der Listener
        pnRepBalPeriodEh = new PnRepBalPeriodEh(this);   // Übergabe des Pointer auf diese Instanz 

        tfDateFirst.addKeyListener(pnRepBalPeriodEh);
     	tfDateLast.addKeyListener(pnRepBalPeriodEh);

     	btBack.addActionListener(pnRepBalPeriodEh);
     	btCalc.addActionListener(pnRepBalPeriodEh);
     	
     	// Called last because the traversal policy refers to the date fields created above.
     	setupFtp();
	}
	
	
	/** Setzen des Überschrift-Renderers für eine Spalte; die Spaltenbreite wird fest. 
	 * @param tableColumn
	 */
	private void customizeCol(TableColumn tableColumn)
	{
		ColHeadRenderer colHeadRenderer = new ColHeadRenderer();
		tableColumn.setHeaderRenderer(colHeadRenderer);
		// Columns keep their preferred width; the user cannot drag them.
		tableColumn.setResizable(false); // Voreinstellung: true
	}


	/** Nur zum Testen des Panels in einem eigenen Fenster
	 * @param args
	 */
	public static void main(String[] args) 
	{
		JFrame container = new JFrame();
		container.setSize(1024, 768);
		container.setResizable(false); // in/activating the maximizing-button in the windows-toolbar
		container.add(new PnRepBalPeriod());
		
		container.setVisible(true);
	}
	
	
	private Object[][] getAllBalancesAsArray()
	{
		Balance balToShow = new Balance();
		Vector<Balance> Balances = new Vector<Balance>();
		
	    Balances = Db.getBalances();
	       
        // Six columns, in the order of columnHeaders; an empty result gives a zero-row table.
        Object[][] data = new Object[Balances.size()][6]; // Anzahl Spalten in Tabelle
        
        // Zeilenweises Lesen
        Iterator<Balance> iter = Balances.iterator();
        int zeile = 0;
        while (iter.hasNext()) 
        {
        	balToShow = iter.next();
			data[zeile][0] = DateAndTime.javaDateToString(balToShow.getDate());
			data[zeile][1] = balToShow.getConsumption();
			data[zeile][2] = balToShow.getTee();
			data[zeile][3] = balToShow.getRee();
			data[zeile][4] = balToShow.getAee();
			data[zeile][5] = balToShow.getBalance();
			
			zeile++;
			if (Const.trace) {
				System.out.println("Zeile: "+zeile);
			}
        }
        return data;
	}


	/** 
	 * @param firstDay: kleinstes Datum des Datenbereichs
	 * @param lastDay: größtes Datum des Datenbereichs
	 * @return Tabellendaten der Balancen im Datenbereich
	 */
	public Object[][] getAllBalancesAsArray(Date firstDay, Date lastDay)
	{
		Balance balToShow = new Balance();
		Vector<Balance> Balances = new Vector<Balance>();
		
	    // Both bounds are handed to Db.getBalances unchanged.
	    Balances = Db.getBalances(firstDay, lastDay);
	       
        Object[][] data = new Object[Balances.size()][6]; // Anzahl Spalten in Tabelle
        
        // Zeilenweises Lesen
        Iterator<Balance> iter = Balances.iterator();
        int zeile = 0;
        while (iter.hasNext()) 
        {
        	balToShow = iter.next();
			data[zeile][0] = DateAndTime.javaDateToString(balToShow.getDate());
			data[zeile][1] = balToShow.getConsumption();
			data[zeile][2] = balToShow.getTee();
			data[zeile][3] = balToShow.getRee();
			data[zeile][4] = balToShow.getAee();
			data[zeile][5] = balToShow.getBalance();
			
			zeile++;
			if (Const.trace) { 
				System.out.println("Zeile: "+zeile);
			}
        }
        return data;
	}
	

	/** Berechnen und Anzeigen der Summen der Aufnahme-, Tee-, Ree-, Aee- und Balance-Spaltenwerte 
	 * 	aller in balData enthaltenen Zeilen.
	 * @param firstDate: wird nicht ausgewertet
	 * @param lastDate: wird nicht ausgewertet
	 */
	private void calcAndShowColSums(Date firstDate, Date lastDate)
	{
		float conSum = 0.0F;
		float teeSum = 0.0F;
		float reeSum = 0.0F;
		float aeeSum = 0.0F;
		float balSum = 0.0F;
		
		// Each cell is parsed from its toString form, so every numeric cell must print in a format
		// Float.parseFloat accepts; with zero rows all sums stay 0.
		for (int zeile = 0; zeile < balData.length; zeile++) 
		{
			conSum = conSum + Float.parseFloat(balData[zeile][1].toString());
			teeSum = teeSum + Float.parseFloat(balData[zeile][2].toString());
			reeSum = reeSum + Float.parseFloat(balData[zeile][3].toString());
			aeeSum = aeeSum + Float.parseFloat(balData[zeile][4].toString());
			balSum = balSum + Float.parseFloat(balData[zeile][5].toString());
		}
		tfSumCon.setText(TfNumber.formatDoubleToString(conSum));
		tfSumTee.setText(TfNumber.formatDoubleToString(teeSum));
		tfSumRee.setText(TfNumber.formatDoubleToString(reeSum));
		tfSumAee.setText(TfNumber.formatDoubleToString(aeeSum));
		tfSumBal.setText(TfNumber.formatDoubleToString(balSum));
	}
	
	
	// Breite von tfSumBal abhängig davon, ob die vertikale Scrollbar der Tabelle sichtbar ist
	public void refineRightMarginTfSumBal()
	{
		Rectangle bounds = tfSumBal.getBounds();
		int widthSmall = 132; 
		// 20 extra pixels cover the space a vertical scrollbar would otherwise take: 132 or 152.
		int widthWide = widthSmall + 20;
		if (spTable.getVerticalScrollBar().isShowing()) {
			bounds.width = widthSmall;  
		}
		else {
			bounds.width = widthWide;  
		}
		tfSumBal.setBounds(bounds);
	}
    
        
//  Definieren der Tastenbelegungen für den Focustransfer
	  public void setupFtp() {

    		// Down arrow and Tab move focus forward; Up arrow and Shift+Tab move it backward.
    		Set<AWTKeyStroke> newCfKeys = new HashSet<AWTKeyStroke>();
    		newCfKeys.add(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_DOWN, 0));
    		newCfKeys.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB, 0));
    		setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, newCfKeys);
    		if (Const.trace) {
    			System.out.println("Forward keys: "+newCfKeys.toString());
    		}
    		
    		Set<AWTKeyStroke> newCbKeys = new HashSet<AWTKeyStroke>();
    		newCbKeys.add(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_UP, 0));
    		newCbKeys.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB,
    				KeyEvent.SHIFT_DOWN_MASK));
    		setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, newCbKeys);
    		if (Const.trace) {
    			System.out.println("Backward keys: "+newCbKeys.toString());
    		}
    		
    		// Makes this panel the focus cycle root so the policy set below governs traversal
    		// among its children.
    		setFocusCycleRoot(true);
    		if (Const.trace) {
    			System.out.println("FtPolicy before setupFtp() in PnRepBalPeriod: "
    					+ this.getFocusTraversalPolicy().getClass().getName()); 
    		}
    		// Jetzt muss die Eigenschaft policy der Klasse container gesetzt werden in der Reihenfolge,
    		// in der mit den Tabs zwischen den Feldern gewechselt werden soll:
    		Ftp10 ftp = new Ftp10();
    		// Only the two date fields take part in the keyboard traversal order, first then last.
    		ftp.addComponent(tfDateFirst, 0);          
    	    ftp.addComponent(tfDateLast, 1);           
    	    
    	    setFocusTraversalPolicy(ftp);
    	    if (Const.trace) {
    	    	System.out.println("FtPolicy after setupFtp() in PnRepBalPeriod: "
    	    			+ this.getFocusTraversalPolicy().getClass().getName()); 
    	    }
    	  }

}  //*** Ende von PnRepBalPeriod
