/*
 * Builds the panel for entering a consumed food item with its amount, together with a running
 * total for the current work date. The left area holds the label and text field panels. The right
 * area holds the food select list above a read-only grid of the energy, Eiweiss, fat and
 * carbohydrate sums, and a row with back and save buttons sits below. Key, focus and button events
 * from the key field, the amount field and the buttons go to handlers that receive this panel, so
 * they can call getNam, updateRepDay and reset.
 */
package gui;

import app.Core;
import app.Nahrungsmittel;
import app.Report;

import data.Db;

import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.sql.SQLException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import util.Const;
import util.DateAndTime;

public class PnConsAdd extends PnMain {

	// PnNam ************************************

	// note the modifier. this is NOT the standard.
	public JPanel pnData;
	public PnNamLabel pnNamLabel;
	public PnNamTextFields pnNamTextFields;
	public PnNamSelect pnNamSelect; // to be inserted as first object in column 1

	// need to expose repDay numbers to update them while saving Cons entity
	public JTextField tfRepEnergie;
	/**
	 * Within this class only updateRepDay writes these three totals.
	 */
	private JTextField tfRepEiweiss;
	private JTextField tfRepFett;
	private JTextField tfRepKohle;
	
	public JPanel pnButtons; // bottom buttons

	/**
	 * setupFtp fills both orders: ftpWithoutPnNamSelect holds only the key field, while ftpWithPnNamSelect
	 * holds the key field, the select list and the amount field. Only the second one is installed
	 * within this class.
	 */
	public Ftp10 ftpWithoutPnNamSelect;// Focus Traversal Policy
	public Ftp10 ftpWithPnNamSelect;// Focus Traversal Policy

	private Container cp;
	
	  // MAIN EH
	public PnConsAddEh pnConsAddEh;


	/*
	 * CONSTRUCTOR
	 */

	public PnConsAdd() {
		
		pnType = Const.pnTypeConsAdd;

		setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);

		// layManager for main app window
		GridBagLayout lmInsidePanel = new GridBagLayout();
		setLayout(lmInsidePanel);

		// constraints, for all elements in grid bag manager
		GridBagConstraints cons = new GridBagConstraints();
		// A single constraints object is reused for every child. setConstraints stores a clone, so
		// later changes do not reach components already registered, but any field left unset
		// carries over to the next component.
		cons.fill = GridBagConstraints.BOTH; // horiz and vert expansion
		cons.insets = new Insets(10, 1, 10, 10); // top, left, bottom, right

		// *** create Panel PANEL NUTRITION AND NUMBERS
		// **********************************************
		pnData = new JPanel();
		Border emptyBorder = BorderFactory.createEmptyBorder(1, 3, 10, 1);
		pnData.setBorder(emptyBorder);

		cons.gridx = 0;
		cons.gridy = 0;
		// weightx 0.6 against pnRight's 0.1 gives most of the extra width to the data area, and
		// weighty 0.95 against the buttons' 0.05 gives it most of the extra height.
		cons.weightx = 0.6;
		cons.weighty = 0.95;
		lmInsidePanel.setConstraints(pnData, cons);
		this.add(pnData);

		// ** Nam Parent
		GridBagLayout lmInsidePnData = new GridBagLayout();
		pnData.setLayout(lmInsidePnData);

		// These narrower side insets apply to the label and text field panels inside pnData, and
		// they also carry over to pnRight and pnButtons, which reuse cons.
		cons.insets = new Insets(16, 1, 10, 1);

		// nam Label
		pnNamLabel = new PnNamLabel(Const.pnTypeConsAdd);
		cons.gridx = 0;
		cons.gridy = 0;
		cons.weightx = 0.4;
		cons.weighty = 1;
		lmInsidePnData.setConstraints(pnNamLabel, cons);

		// Nam Text Field Panel
		pnNamTextFields = new PnNamTextFields(Const.pnTypeConsAdd);
		cons.gridx = 1;
		cons.gridy = 0;
		cons.weightx = 0.6;
		cons.weighty = 1;
		lmInsidePnData.setConstraints(pnNamTextFields, cons);

		pnData.add(pnNamLabel);
		pnData.add(pnNamTextFields);

		// *** create Panel PN RIGHT - name list and rep day *******
		// ******************
		JPanel pnRight = new JPanel();
		// With both coordinates RELATIVE, pnRight is placed relative to the component added before
		// it rather than at fixed cells. gridheight 0 equals REMAINDER, which makes it the last in
		// its column.
		cons.gridx = GridBagConstraints.RELATIVE; // put next to the first one,
		cons.gridy = GridBagConstraints.RELATIVE;// put next to the first one,
		cons.gridwidth = GridBagConstraints.RELATIVE;// put next to the first
														// one,
		cons.gridheight = 0; // last in its column
		cons.weightx = 0.1;
		cons.weighty = 1;
		lmInsidePanel.setConstraints(pnRight, cons);

		GridBagLayout lmInPnRight = new GridBagLayout();

		pnRight.setLayout(lmInPnRight);

		GridBagConstraints consInPnRight = new GridBagConstraints();
		// pnRight's inner grid uses its own constraints object, so the outer cons is left
		// untouched.
		consInPnRight.insets = new Insets(0, 0, 0, 0); // top, left, bottom, right

		// name select list
		pnNamSelect = new PnNamSelect(pnNamTextFields);
		consInPnRight.gridx = 0;
		consInPnRight.gridy = 0;
		// The list spans 11 rows with weighty 20 against pnRepDay's 4, so most of the extra height
		// in pnRight goes to the list.
		consInPnRight.gridheight = 11; // spans 11 rows
		consInPnRight.weighty = 20;
		lmInPnRight.setConstraints(pnNamSelect, consInPnRight);

		// rep day panel
		JPanel pnRepDay = new JPanel();
		// A fixed preferred size keeps the totals box steady, and the GridLayout below splits it
		// into 4 rows of label and value.
		pnRepDay.setPreferredSize(new Dimension(295, 250)); // hor and vert
		Border emptyBorder2 = BorderFactory.createEmptyBorder(20, 0, 10, 10);
		Border lineBorder = BorderFactory.createLineBorder(Color.GRAY);
		// The work date is read once, when the panel is built; updateRepDay refreshes only the
		// numbers, not this title.
		String title = "Tagesbilanz für den "
			+ DateAndTime.javaDateToString(Core.getWorkDate());
		Border titledBorder = BorderFactory
				.createTitledBorder(lineBorder, title,
						TitledBorder.CENTER, TitledBorder.TOP,
						new Font("Dialog", Font.ITALIC, 14));
		pnRepDay.setBorder(BorderFactory.createCompoundBorder(titledBorder,
				emptyBorder2));
		// The add order below fills the grid row by row, so each label lands to the left of its
		// value field.
		GridLayout lmPnRepDay = new GridLayout(4, 2);
		lmPnRepDay.setVgap(10); // vert. space between rows
		lmPnRepDay.setHgap(20);
		pnRepDay.setLayout(lmPnRepDay);
		consInPnRight.gridx = 0;
		consInPnRight.gridy = GridBagConstraints.RELATIVE;
		consInPnRight.gridheight = 0;
		consInPnRight.weighty = 4;
		lmInPnRight.setConstraints(pnRepDay, consInPnRight);

		// pnRepDay - construct elements
		JLabel lbBlank = new JLabel("");
		JLabel lbEnergie = new JLabel("Energie:");
		JLabel lbEiweiss = new JLabel("Eiweiss:");
		JLabel lbFett = new JLabel("Fett:");
		JLabel lbKohle = new JLabel("Kohlenhydrate:");
		lbEnergie.setHorizontalAlignment(SwingConstants.RIGHT);
		lbEiweiss.setHorizontalAlignment(SwingConstants.RIGHT);
		lbFett.setHorizontalAlignment(SwingConstants.RIGHT);
		lbKohle.setHorizontalAlignment(SwingConstants.RIGHT);

		// Each total shows 0.0 until updateRepDay replaces it, and keeps 0.0 if the first database
		// read fails.
		String defaultValue = "0.0";
		tfRepEnergie = new TfNumber(defaultValue);
		tfRepEnergie
				.setToolTipText(TtTf.repEnergie);
		tfRepEiweiss = new TfNumber(defaultValue);
		tfRepEiweiss
				.setToolTipText(TtTf.repEiweiss);
		tfRepFett = new TfNumber(defaultValue);
		tfRepFett
				.setToolTipText(TtTf.repFett);
		tfRepKohle = new TfNumber(defaultValue);
		tfRepKohle
				.setToolTipText(TtTf.repKohle);
		// The totals are output only: the user cannot type in them, and updateRepDay fills them
		// through setText.
		tfRepEnergie.setEditable(false);
		tfRepEiweiss.setEditable(false);
		tfRepFett.setEditable(false);
		tfRepKohle.setEditable(false);
		
		// read the real data of a day
		updateRepDay();

		// add elements to pnRepDay
		pnRepDay.add(lbEnergie);
		pnRepDay.add(tfRepEnergie);
		pnRepDay.add(lbEiweiss);
		pnRepDay.add(tfRepEiweiss);
		pnRepDay.add(lbFett);
		pnRepDay.add(tfRepFett);
		pnRepDay.add(lbKohle);
		pnRepDay.add(tfRepKohle);

		// Add Panels to pnRight
		pnRight.add(pnNamSelect);
		pnRight.add(pnRepDay);

		this.add(pnRight);

		/*
		 * *************** Panel pnButtons *******************
		 * 
		 * bottom panel with buttons, all along the bottom. one row gblManager
		 * constraints
		 */
		pnButtons = new JPanel();
		GridLayout btLm = new GridLayout(1, 2);
		pnButtons.setBorder(BorderFactory.createEmptyBorder(10, 10, 7, 10));
		btLm.setHgap(10);
		pnButtons.setLayout(btLm);

		cons.gridx = 0;
		// -1 is the value of GridBagConstraints.RELATIVE, which places the buttons below pnData.
		// gridwidth is still RELATIVE and gridheight still 0 from pnRight, because cons is reused.
		cons.gridy = -1; // RELATIVE: below pnData
		cons.weightx = 0.6;
		cons.weighty = 0.05;
		lmInsidePanel.setConstraints(pnButtons, cons);
		add(pnButtons);

		
		/*
		 * buttons
		 */
		
		
		JButton btBack = new JButton(UiGlobals.beBtBack);
		btBack.setToolTipText(TtBt.back);
		btBack.setPreferredSize(UiGlobals.BUTTONSIZE);
		pnButtons.add(btBack);

		JButton btSave = new JButton(UiGlobals.beBtSave);
		btSave.setToolTipText(TtBt.save);
		btSave.setPreferredSize(UiGlobals.BUTTONSIZE);
		pnButtons.add(btSave);
		
		
		/*
		 * Event Handler
		 */
		
		// *** create Event Handler and include with elements
		// ************
		pnConsAddEh = new PnConsAddEh(this);

		// Key handler
		pnNamTextFields.tfNamKey.addKeyListener(pnConsAddEh);
		// The key field gets both key and focus handling, the amount field only key handling; the
		// focus listener is a separate object that also receives this panel.
		pnNamTextFields.tfNamKey.addFocusListener(new PnConsAddTfsEhFocus(this));
		pnNamTextFields.tfNamAmount.addKeyListener(pnConsAddEh);

 		// jButtons
		btBack.addActionListener(pnConsAddEh);
		// Both buttons share one listener. A JButton's action command defaults to its text, spaces
		// included, so that text is what the listener gets from getActionCommand.
		btSave.addActionListener(pnConsAddEh);

		/*
		 * FTP Focus Traversal
		 */
		this.setupFtp();

		
		// initial focus on key field
		pnNamTextFields.tfNamKey.requestFocusInWindow();

	} // end Constructor

	

	/**
	 * Builds a Nahrungsmittel from the current text fields, with the key and long description as
	 * typed and the four nutrient values parsed by Float.parseFloat. parseFloat takes only a dot
	 * as decimal separator, so a value such as 1,5 or an empty field throws NumberFormatException
	 * to the caller. The amount field is not read here.
	 */
	public Nahrungsmittel getNam () {
		Nahrungsmittel namDao = new Nahrungsmittel();
		namDao.namKey   = pnNamTextFields.tfNamKey.getText();
		namDao.langBez  = pnNamTextFields.tfNamLangBez.getText();
		namDao.energie = Float.parseFloat(pnNamTextFields.tfNamEnergie.getText());
		namDao.eiweiss = Float.parseFloat(pnNamTextFields.tfNamEiweiss.getText());
		namDao.fett    = Float.parseFloat(pnNamTextFields.tfNamFett.getText());
		namDao.kohle   = Float.parseFloat(pnNamTextFields.tfNamKohle.getText());

		return namDao;
	}
	

	/**
	 * Builds the panel without placing it in any window, which still runs the database read in
	 * updateRepDay.
	 */
	public static void main(String[] args) {

		new PnConsAdd();
	}

	/**
	 * Makes this panel a focus cycle root so that Tab stays inside it, builds both Ftp10 orders,
	 * and installs ftpWithPnNamSelect as the starting policy. It must run after pnNamTextFields
	 * and pnNamSelect exist, because it reads their fields and list.
	 */
	public void setupFtp() {

		// *** Nam ***
		// Root is this
		this.setFocusCycleRoot(true);
		if (Const.trace)
			System.out.println("Policy before: "
					+ this.getFocusTraversalPolicy().getClass().getName());
		// only the key field
		ftpWithoutPnNamSelect = new Ftp10();
		ftpWithoutPnNamSelect.addComponent(pnNamTextFields.tfNamKey, 0);

		// key field, select list and amount field
		ftpWithPnNamSelect = new Ftp10();
		ftpWithPnNamSelect.addComponent(pnNamTextFields.tfNamKey, +0);
		ftpWithPnNamSelect.addComponent(pnNamSelect.getList(), +1);
		ftpWithPnNamSelect.addComponent(pnNamTextFields.tfNamAmount, 2);

		// default initial Ftp
		this.setFocusTraversalPolicy(ftpWithPnNamSelect);
		// remarks
		if (Const.trace)
			System.out.println("Policy after: "
					+ this.getFocusTraversalPolicy().getClass().getName());

	} // end setupFtp


	
	/**
	 * Reads the sums for Core's current work date from Db and writes each one through
	 * UiGlobals.formatNumber into its total field. On SQLException all four fields keep their
	 * previous text, so they still show the last totals or the initial 0.0. The trace is printed
	 * only when Const.printStackTrace is set. The constructor calls this only after the four
	 * fields exist, because otherwise setText would hit null.
	 */
	public void updateRepDay() {
		Report daySum = new Report(); 
	    try {
			daySum = Db.getConsDaySum( Core.getWorkDate() );
	      tfRepEnergie.setText(UiGlobals.formatNumber(daySum.energie));
	      tfRepEiweiss.setText(UiGlobals.formatNumber(daySum.eiweiss));
	      tfRepFett.setText(UiGlobals.formatNumber(daySum.fett));
	      tfRepKohle.setText(UiGlobals.formatNumber(daySum.kohle));
	    }
	    catch (SQLException ex) {
			if ( Const.printStackTrace ) {
				ex.printStackTrace();
			}
	    }


	}
	
	/**
	 * Clears the food fields for the next entry and sets the amount to 0,0 with a comma. The day
	 * totals are left as they are, so refreshing them needs a separate updateRepDay call.
	 */
	public void reset() {
		pnNamTextFields.resetNamTexts();
		pnNamTextFields.tfNamAmount.setText("0,0");
		pnNamTextFields.resetNamValues();
	}
	
} // end class
