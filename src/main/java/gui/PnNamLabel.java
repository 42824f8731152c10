/*
 * Builds a one-column panel of right-aligned captions for a Nam's fields (short name, long name,
 * consumed amount and the four nutrient values), followed by five empty labels that fill the
 * remaining rows. The captions are public, so surrounding panels can read or change them. A red
 * matte border is drawn when Const.traceLayout is set, which makes the panel's bounds visible.
 */
package gui;

import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import util.Const;

public class PnNamLabel extends JPanel {

	/**
	 * Read only in the constructor; the no-argument constructor passes Const.pnTypeUndefined.
	 */
	private String panelType = null;
	
	public JLabel lbNamKurzBez = null;
	public JLabel lbNamAmount = null;
	public JLabel lbNamLangBez = null;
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

	public PnNamLabel() {
		this(Const.pnTypeUndefined);
	}
	
	/**
	 * aPanelType must not be null, because equals is called on it below.
	 */
	public PnNamLabel(String aPanelType) {
		
		panelType = aPanelType;
		
		if (Const.traceLayout) {
			this.setBorder(BorderFactory.createMatteBorder(10 /*top*/, 30 /*left*/, 10 /*bottom*/, 0 /*right*/, Color.RED));
		}
		
		// The grid has 12 rows and 1 column of equal height with 2 pixels between rows, and
		// exactly twelve labels are added, so each caption lines up with the matching row of a
		// twelve-row field column beside it.
		GridLayout pnLm = new GridLayout(12, 1);
		pnLm.setHgap(0);
		pnLm.setVgap(2);
		this.setLayout(pnLm);

		if (panelType.equals(Const.pnTypeConsMod)) {
			lbNamKurzBez = new JLabel(" Kurzbezeichnung:");
			lbNamKurzBez.setHorizontalAlignment(SwingConstants.RIGHT);
		} else {
			lbNamKurzBez = new JLabel(" Kurzbezeichnung:");
			lbNamKurzBez.setHorizontalAlignment(SwingConstants.RIGHT);
		}
		lbNamAmount = new JLabel(" Verzehrmenge:");
		lbNamAmount.setHorizontalAlignment(SwingConstants.RIGHT);
		lbNamLangBez = new JLabel(" Langbezeichung:");
		lbNamLangBez.setHorizontalAlignment(SwingConstants.RIGHT);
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

		// The add order sets the rows, not the creation order: the long name is row 2 and the
		// consumed amount is row 3.
		add(lbNamKurzBez);
		add(lbNamLangBez);
		add(lbNamAmount);
		add(lbNamEnergie);
		add(lbNamEiweiss);
		add(lbNamFett);
		add(lbNamKohle);
		add(lbNam7);
		add(lbNam8);
		add(lbNam9);
		add(lbNam10);
		add(lbNam11);
	}
	
} // class PnNamLabel
