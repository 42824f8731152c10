/*
 * Builds the caption column for report panels. The first three rows depend on the surrounding
 * panel type: meal-report panels get date and time, day-report panels get a date and an empty row,
 * and period panels get first and last date. Any other type keeps the empty labels from the field
 * initializers. Four nutrient captions and five empty filler labels follow in the same twelve-row
 * grid. The consumed-amount row is hidden except in PnConsAdd panels.
 */
package gui;

import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import util.Const;

public class PnNamLabelRep extends JPanel {

	/**
	 * Compared against the Const panel-type constants in the constructor; a null value makes the
	 * first equals call throw a NullPointerException.
	 */
	private String embracingPanelType = null;

	/**
	 * These initial empty labels are the fallback: a matching type branch replaces them with new
	 * JLabel objects before anything is added.
	 */
	public JLabel lb1 = new JLabel("");// "Datum der Mahlzeit" or "Datum" or "erstes Datum"
	public JLabel lb3 = new JLabel("");// "Verzehrmenge"
	public JLabel lb2 = new JLabel("");// "Uhrzeit der Mahlzeit" or "" or "letztes Datum"
	public JLabel lbNamEnergie = null;
	public JLabel lbNamEiweiss = null;
	public JLabel lbNamFett = null;
	public JLabel lbNamKohle = null;
	public JLabel lbNam7 = null;
	public JLabel lbNam8 = null;
	public JLabel lbNam9 = null;
	public JLabel lbNam10 = null;
	public JLabel lbNam11 = null;
	public JLabel lbNam12 = null;

	public PnNamLabelRep() {
		this(Const.pnTypeUndefined);
	}
	
	public PnNamLabelRep(String aPanelType) {
		
		embracingPanelType = aPanelType;
		
		if (Const.traceLayout) {
			this.setBorder(BorderFactory.createMatteBorder(10 /*top*/, 30 /*left*/, 10 /*bottom*/, 0 /*right*/, Color.RED));
		}
		
		// Same twelve-row, one-column grid as PnNamLabel, so report captions line up row by row
		// with a twelve-row field column.
		GridLayout pnLm = new GridLayout(12, 1);
		pnLm.setHgap(0);
		pnLm.setVgap(2);
		this.setLayout(pnLm);

		if (embracingPanelType.equals(Const.pnTypeRepMeal)) {
			// The leading spaces differ per branch. A GridLayout column is as wide as its widest
			// child's preferred width, so longer padding widens the whole caption column.
			String alignment = "   ";
			lb1 = new JLabel(alignment + UiGlobals.beTfRepMealDate + ":");
			lb1.setHorizontalAlignment(SwingConstants.RIGHT);
			lb2 = new JLabel(alignment + UiGlobals.beTfRepMealTime + ":");
			lb2.setHorizontalAlignment(SwingConstants.RIGHT);
			lb3 = new JLabel(" Verzehrmenge:");
			lb3.setHorizontalAlignment(SwingConstants.RIGHT);
		}
		// Only "PnRepMeal", "PnRep" and "PnRepPeriod" give lb1 to lb3 a text; for any other type
		// they stay empty.
		if (embracingPanelType.equals(Const.pnTypeRepDay)) { 
			String alignment = "         ";
			lb1 = new JLabel(alignment + UiGlobals.beTfRepDate + ":");
			lb1.setHorizontalAlignment(SwingConstants.RIGHT);
			lb2 = new JLabel("");
			lb2.setHorizontalAlignment(SwingConstants.RIGHT);
			lb3 = new JLabel(" Verzehrmenge:");
			lb3.setHorizontalAlignment(SwingConstants.RIGHT);
		}
		if (embracingPanelType.equals(Const.pnTypeRepPeriod)) {
			String alignment = "              ";
			lb1 = new JLabel(alignment + UiGlobals.beTfRepPeriodFirstDay + ":");
			lb1.setHorizontalAlignment(SwingConstants.RIGHT);
			lb2 = new JLabel("letztes Datum:");
			lb2.setHorizontalAlignment(SwingConstants.RIGHT);
			lb3 = new JLabel(" Verzehrmenge:");
			lb3.setHorizontalAlignment(SwingConstants.RIGHT);
		}
		lbNamEnergie = new JLabel(" Energie:");
		lbNamEnergie.setHorizontalAlignment(SwingConstants.RIGHT);
		lbNamEiweiss = new JLabel(" Eiweiß:");
		lbNamEiweiss.setHorizontalAlignment(SwingConstants.RIGHT);
		lbNamFett = new JLabel(" Fett:");
		lbNamFett.setHorizontalAlignment(SwingConstants.RIGHT);
		lbNamKohle = new JLabel(" Kohlenhydrate:");
		lbNamKohle.setHorizontalAlignment(SwingConstants.RIGHT);
		lbNam7 = new JLabel("");
		lbNam8 = new JLabel("");
		lbNam9 = new JLabel("");
		lbNam10 = new JLabel("");
		lbNam11 = new JLabel("");

		// lb1 to lb3 are added after the type branches, so the grid gets whichever labels the
		// matching branch created.
		add(lb1);
		add(lb2);
		add(lb3);
		add(lbNamEnergie);
		add(lbNamEiweiss);
		add(lbNamFett);
		add(lbNamKohle);
		add(lbNam7);
		add(lbNam8);
		add(lbNam9);
		add(lbNam10);
		add(lbNam11);
		
		// A hidden component still gets its grid cell from GridLayout, so hiding lb3 leaves row 3
		// blank instead of moving the nutrient captions up.
		if (!embracingPanelType.equals(Const.pnTypeConsAdd)) {
			// lb3 ("Verzehrmenge") is only shown in PnConsAdd
			lb3.setVisible(false);
		}

	}
	
} // class PnNamLabelRep
