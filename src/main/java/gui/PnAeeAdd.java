/*
 * Builds an absolutely positioned Swing panel for entering one day's activity energy values: a
 * date field, a read-only day total, six rows of free-text descriptions with kcal values, six
 * fixed-description rows with hour values, and a read-only sum under each value column. On
 * construction it reads the date's stored entries through Db and spreads them over those rows,
 * then computes both column sums. Every key, focus and button event is routed to a single
 * PnAeeAddEh instance created with this panel. The row arrays must be filled before any method
 * that indexes them runs, so the constructor fills them before it loads data.
 */
package gui;

import app.Aee;

import data.Db;

import java.awt.AWTKeyStroke;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.KeyboardFocusManager;
import java.sql.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;

import util.Const;
import util.DateAndTime;

/**
 * Panel shown for adding entries; pnType set in the constructor tells it apart from other PnMain
 * panels.
 */
public class PnAeeAdd extends PnMain {
	/**
	 * Date whose entries are loaded; its SQL date is the key for every Db query here.
	 */
	public TfDate tfDate;
	/**
	 * Read-only field showing the stored energy total for the selected date, refreshed by
	 * updateAeeSum and updateAeeInputFields.
	 */
	public TfNumber tfAeeOfDay;

	/**
	 * Editable free-text descriptions for the six direct rows; they pair by row with tfDirectVal1
	 * to tfDirectVal6.
	 */
	public TfText tfDirectDes1;
	public TfText tfDirectDes2;
	public TfText tfDirectDes3;
	public TfText tfDirectDes4;
	public TfText tfDirectDes5;
	public TfText tfDirectDes6;
	/**
	 * Kcal values of the direct rows, summed into tfDirectSum.
	 */
	public TfNumber tfDirectVal1;
	public TfNumber tfDirectVal2;
	public TfNumber tfDirectVal3;
	public TfNumber tfDirectVal4;
	public TfNumber tfDirectVal5;
	public TfNumber tfDirectVal6;
	/**
	 * Read-only sum of the six direct kcal fields, written only by updateAeeColSums.
	 */
	public TfNumber tfDirectSum;

	/**
	 * Fixed, non-editable descriptions of the six indirect rows; their texts match the strings
	 * updateAeeInputFields compares against, row for row.
	 */
	public TfNumber tfIndirectDes1;
	public TfNumber tfIndirectDes2;
	public TfNumber tfIndirectDes3;
	public TfNumber tfIndirectDes4;
	public TfNumber tfIndirectDes5;
	public TfNumber tfIndirectDes6;
	/**
	 * Hour values of the indirect rows, summed into tfIndirectSum.
	 */
	public TfNumber tfIndirectVal1;
	public TfNumber tfIndirectVal2;
	public TfNumber tfIndirectVal3;
	public TfNumber tfIndirectVal4;
	public TfNumber tfIndirectVal5;
	public TfNumber tfIndirectVal6;
	/**
	 * Read-only sum of the six indirect hour fields.
	 */
	public TfNumber tfIndirectSum;

	// UI stuff --------------------------------------------------------------

	JTextField[] tfsDirectDes = new JTextField[6];
	/**
	 * Arrays index the row fields 0 to 5 so loops can reset and fill rows; they stay null until
	 * the constructor assigns them.
	 */
	TfNumber[] tfsDirectVal = new TfNumber[6];
	TfNumber[] tfsIndirectVal = new TfNumber[6];

	public Ftp10 ftpWithoutPnNamSelect;
	public Ftp10 ftpWithPnNamSelect;

	/**
	 * Event handler shared by all listened components; it receives this panel so it can reach the
	 * public fields.
	 */
	private Container cp;
	private PnAeeAddEh pnAeeAddEh;

	//-------------------------------------------------------------------

	public PnAeeAdd() {
		// Marks which kind of panel this is for code that reads pnType.
		pnType = Const.pnTypeAeeAdd;

		// Null layout: every component below is placed with explicit setBounds pixel values.
		setLayout(null);

		// absolute layout: position (x,y) and size (w,h) of each element in px

		int topAll = 35; // px top position of first line (upper border of first textfield)
		// Width of the separator line in px.
		int rightAll = 860; // px
		// Distance in px between consecutive rows; row k of the input table sits at topAeeIn + k *
		// 46.
		int verticalStepAll = 46; // px

		// Top of the input table: 35 + 2 * 46 = 127, so headings sit at 173, the first input row
		// at 219 and the sum row at 127 + 8 * 46 = 495.
		int topAeeIn = topAll + (2 * verticalStepAll);

		int heightTf = 36; // size

		// Column widths; each value column sits 10 px right of its description column.
		int widthColDes = 260;
		int widthColVal = 122;

		int leftColDes1 = 75; // left position = left border
		// Derived columns: leftColVal1 = 75 + 260 + 10 = 345, leftColDes2 = 345 + 122 + 80 = 547,
		// leftColVal2 = 547 + 260 + 10 = 817.
		int leftColVal1 = leftColDes1 + widthColDes + 10;
		int leftColDes2 = leftColVal1 + widthColVal + 80;
		int leftColVal2 = leftColDes2 + widthColDes + 10;

		// Label is 22 px left of the description column and right-aligned, so its text ends just
		// before the date field.
		JLabel lbDate = new JLabel("Tag des Leistungsumsatzes:");
		lbDate.setName("Gr\u00f6\u00dfe");
		lbDate.setBounds(leftColDes1 - 22, topAll + 2, widthColDes, heightTf);
		lbDate.setHorizontalAlignment(JLabel.RIGHT);
		add(lbDate);

		// Starts on the current date, so the first load shows today's stored entries.
		tfDate = new TfDate(DateAndTime.getCurrentDateString());
		tfDate.setName("Gr\u00f6\u00dfe");
		tfDate.setBounds(leftColVal1 - 1, topAll + 2, widthColVal, heightTf);
		tfDate.setHorizontalAlignment(JTextField.RIGHT);
		tfDate.setEditable(true);
		add(tfDate);

		// -------------------------------------------------------------
		// draw a separator (as area, not as line)

		JLabel separator = new JLabel();
		// One px high bordered label used as a horizontal rule at y = 35 + 46 + 29 = 110, between
		// the date line and the table.
		separator.setBounds(leftColDes1, topAll + (1 * verticalStepAll) + 29, rightAll, 1);
		separator.setBorder(new LineBorder(Color.LIGHT_GRAY));
		add(separator);

		// Debug output only when Const.trace is set.
		if (Const.trace) {
			System.out.println("x tf: " + tfDate.getX());
			System.out.println("y tf: " + tfDate.getY());
		}

		// Two-line caption built from two labels 20 px apart, placed left of tfAeeOfDay.
		JLabel lbAeeOben = new JLabel("bereits gespeicherter");
		lbAeeOben.setName("Gr\u00f6\u00dfe");
		lbAeeOben.setBounds(leftColDes2 - 24, topAll - 9, widthColDes, heightTf);
		lbAeeOben.setHorizontalAlignment(JLabel.RIGHT);
		add(lbAeeOben);

		JLabel lbAeeUnten = new JLabel("Leistungsumsatz des Tages in kcal:");
		lbAeeUnten.setName("Gr\u00f6\u00dfe");
		lbAeeUnten.setBounds(leftColDes2 - 24, topAll + 11, widthColDes, heightTf);
		lbAeeUnten.setHorizontalAlignment(JLabel.RIGHT);
		add(lbAeeUnten);

		tfAeeOfDay = new TfNumber();
		tfAeeOfDay.setName("Gr\u00f6\u00dfe");
		tfAeeOfDay.setBounds(leftColVal2, topAll + 2, widthColVal - 2, heightTf);
		tfAeeOfDay.setHorizontalAlignment(JTextField.RIGHT);
		// Display only; the value comes from Db, not from the user.
		tfAeeOfDay.setEditable(false);
		// Fills the day total right away from the date already in tfDate.
		updateAeeSum();
		add(tfAeeOfDay);

		if (Const.trace) {
			System.out.println("x tfAeeOfDay: " + tfAeeOfDay.getX());
			System.out.println("y tfAeeOfDay: " + tfAeeOfDay.getY());
		}

		// Action command equals the label text, so the handler can tell this button apart by
		// command string.
		JButton btUpdateAee = new JButton(UiGlobals.beBtUpdateAee);
		btUpdateAee.setActionCommand(UiGlobals.beBtUpdateAee);
		btUpdateAee
				.setToolTipText(TtBt.updateAee);
		// Fixed position between the date field (ending near x 467) and the day total caption.
		btUpdateAee.setBounds(499, 37, 42, 34);

		// Not focusable, so clicking it leaves keyboard focus in the text field being edited and
		// Tab never stops on it.
		btUpdateAee.setFocusable(false);

		add(btUpdateAee);

		// -------------------------------------------------------------

		JLabel lbDirectHeading = new JLabel(UiGlobals.heTabDirect);
		// Right-aligned heading whose box ends near the right edge of the kcal column, corrected
		// by the text field insets so the text lines up with the values.
		lbDirectHeading.setBounds(
				leftColVal1 - 99 - UiGlobals.INSETS_TfNumber.right - UiGlobals.INSETS_TfNumber.left,
				topAeeIn + 13, widthColVal + 100, heightTf);
		lbDirectHeading.setHorizontalAlignment(JLabel.RIGHT);
		// Italic 14 pt font, reused for the kcal column heading.
		Font font = lbDirectHeading.getFont().deriveFont(Font.ITALIC, 14);
		lbDirectHeading.setFont(font);
		add(lbDirectHeading);

		// left column: text description of activities

		JLabel lbDirectDesHeading = new JLabel("Beschreibung der T\u00e4tigkeit");
		// Column heading one row above the first input row.
		lbDirectDesHeading.setBounds(leftColDes1 - 22, topAeeIn + (1 * verticalStepAll), widthColDes, heightTf);
		lbDirectDesHeading.setHorizontalAlignment(JLabel.RIGHT);
		lbDirectDesHeading.setFont(UiGlobals.HEADINGFONT);
		add(lbDirectDesHeading);

		// Right alignment and the same margin as the number fields keep text and numbers visually
		// aligned across a row.
		tfDirectDes1 = new TfText();
		tfDirectDes1.setName("Beschreibung der T\u00e4tigkeit");
		tfDirectDes1.setBounds(leftColDes1, topAeeIn + (2 * verticalStepAll), widthColDes, heightTf);
		tfDirectDes1.setHorizontalAlignment(JTextField.RIGHT);
		tfDirectDes1.setMargin(UiGlobals.INSETS_TfNumber);
		add(tfDirectDes1);

		tfDirectDes2 = new TfText();
		tfDirectDes2.setName("Beschreibung der T\u00e4tigkeit");
		tfDirectDes2.setBounds(leftColDes1, topAeeIn + (3 * verticalStepAll), widthColDes, heightTf);
		tfDirectDes2.setHorizontalAlignment(JTextField.RIGHT);
		tfDirectDes2.setMargin(UiGlobals.INSETS_TfNumber);
		add(tfDirectDes2);

		tfDirectDes3 = new TfText();
		tfDirectDes3.setName("Beschreibung der T\u00e4tigkeit");
		tfDirectDes3.setBounds(leftColDes1, topAeeIn + (4 * verticalStepAll), widthColDes, heightTf);
		tfDirectDes3.setHorizontalAlignment(JTextField.RIGHT);
		tfDirectDes3.setMargin(UiGlobals.INSETS_TfNumber);
		add(tfDirectDes3);

		tfDirectDes4 = new TfText();
		tfDirectDes4.setName("Beschreibung der T\u00e4tigkeit");
		tfDirectDes4.setBounds(leftColDes1, topAeeIn + (5 * verticalStepAll), widthColDes, heightTf);
		tfDirectDes4.setHorizontalAlignment(JTextField.RIGHT);
		tfDirectDes4.setMargin(UiGlobals.INSETS_TfNumber);
		add(tfDirectDes4);

		tfDirectDes5 = new TfText();
		tfDirectDes5.setName("Beschreibung der T\u00e4tigkeit");
		tfDirectDes5.setBounds(leftColDes1, topAeeIn + (6 * verticalStepAll), widthColDes, heightTf);
		tfDirectDes5.setHorizontalAlignment(JTextField.RIGHT);
		tfDirectDes5.setMargin(UiGlobals.INSETS_TfNumber);
		add(tfDirectDes5);

		tfDirectDes6 = new TfText();
		tfDirectDes6.setName("Beschreibung der T\u00e4tigkeit");
		tfDirectDes6.setBounds(leftColDes1, topAeeIn + (7 * verticalStepAll), widthColDes, heightTf);
		tfDirectDes6.setHorizontalAlignment(JTextField.RIGHT);
		tfDirectDes6.setMargin(UiGlobals.INSETS_TfNumber);
		add(tfDirectDes6);

		// Label of the sum row, beside tfDirectSum.
		JLabel lbDirectSum = new JLabel("Summe:");
		lbDirectSum.setName("Gr\u00f6\u00dfe");
		lbDirectSum.setBounds(leftColDes1 - 22, topAeeIn + (8 * verticalStepAll), widthColDes, heightTf);
		lbDirectSum.setHorizontalAlignment(JLabel.RIGHT);
		add(lbDirectSum);

		// ------------------------------
		// middle column: activity levels in kcal - user inputs + 1 output "summe" (not editable)

		String xofy = "0,0"; // default text of the value fields

		// Heading above the kcal values, shifted left by the insets like the section heading.
		JLabel lbValuesKcal = new JLabel("Umsatz in kcal ");
		lbValuesKcal.setBounds(
				leftColVal1 - 16 - UiGlobals.INSETS_TfNumber.right - UiGlobals.INSETS_TfNumber.left,
				topAeeIn + (1 * verticalStepAll), widthColVal + 20,
				heightTf);
		lbValuesKcal.setHorizontalAlignment(JLabel.RIGHT);
		lbValuesKcal.setFont(font);
		add(lbValuesKcal);

		// Value fields start with the text "0,0" held in xofy.
		tfDirectVal1 = new TfNumber(xofy);
		tfDirectVal1.setName(UiGlobals.heColAeeInKcal);
		tfDirectVal1.setBounds(leftColVal1, topAeeIn + (2 * verticalStepAll), widthColVal, heightTf);
		add(tfDirectVal1);

		tfDirectVal2 = new TfNumber(xofy);
		tfDirectVal2.setName(UiGlobals.heColAeeInKcal);
		tfDirectVal2.setBounds(leftColVal1, topAeeIn + (3 * verticalStepAll), widthColVal, heightTf);
		add(tfDirectVal2);

		tfDirectVal3 = new TfNumber(xofy);
		tfDirectVal3.setName(UiGlobals.heColAeeInKcal);
		tfDirectVal3.setBounds(leftColVal1, topAeeIn + (4 * verticalStepAll), widthColVal, heightTf);
		add(tfDirectVal3);

		tfDirectVal4 = new TfNumber(xofy);
		tfDirectVal4.setName(UiGlobals.heColAeeInKcal);
		tfDirectVal4.setBounds(leftColVal1, topAeeIn + (5 * verticalStepAll), widthColVal, heightTf);
		add(tfDirectVal4);

		tfDirectVal5 = new TfNumber(xofy);
		tfDirectVal5.setName(UiGlobals.heColAeeInKcal);
		tfDirectVal5.setBounds(leftColVal1, topAeeIn + (6 * verticalStepAll), widthColVal, heightTf);
		add(tfDirectVal5);

		tfDirectVal6 = new TfNumber(xofy);
		tfDirectVal6.setName(UiGlobals.heColAeeInKcal);
		tfDirectVal6.setBounds(leftColVal1, topAeeIn + (7 * verticalStepAll), widthColVal, heightTf);
		add(tfDirectVal6);

		// Sum field for the kcal column; it gets no key listener because it is not editable.
		tfDirectSum = new TfNumber(xofy);
		tfDirectSum.setName(UiGlobals.heColAeeInKcal);
		tfDirectSum.setBounds(leftColVal1, topAeeIn + (8 * verticalStepAll), widthColVal, heightTf);
		tfDirectSum.setEditable(false);
		add(tfDirectSum);

		// -------------------------------------------------------------
		// right column: activity levels in hours - user inputs + 1 output "summe" (not editable)

		JLabel lbIndirectHeading = new JLabel(UiGlobals.heTabIndirect);
		// The font variable is reassigned here, so the indirect headings get their own italic 14
		// pt derived font.
		lbIndirectHeading.setBounds(
				leftColVal2 - 99 - UiGlobals.INSETS_TfNumber.right - UiGlobals.INSETS_TfNumber.left,
				topAeeIn + 13, widthColVal + 100, heightTf);
		lbIndirectHeading.setHorizontalAlignment(JLabel.RIGHT);
		font = lbIndirectHeading.getFont().deriveFont(Font.ITALIC, 14);
		lbIndirectHeading.setFont(font);
		add(lbIndirectHeading);

		JLabel lbIndirectDesHeading = new JLabel("Beschreibung der T\u00e4tigkeit");
		lbIndirectDesHeading.setBounds(leftColDes2 - 22, topAeeIn + (1 * verticalStepAll), widthColDes, heightTf);
		lbIndirectDesHeading.setHorizontalAlignment(JLabel.RIGHT);
		lbIndirectDesHeading.setFont(font);
		add(lbIndirectDesHeading);

		// Number fields are used here only to show fixed text; each description must match the
		// string compared in updateAeeInputFields for this row index, or stored hour values will
		// not appear.
		tfIndirectDes1 = new TfNumber("Schlafen");
		tfIndirectDes1.setName("Schlafen");
		tfIndirectDes1.setBounds(leftColDes2, topAeeIn + (2 * verticalStepAll), widthColDes, heightTf);
		tfIndirectDes1.setHorizontalAlignment(JTextField.RIGHT);
		// Not editable, so the six indirect activity types cannot be renamed.
		tfIndirectDes1.setEditable(false);
		add(tfIndirectDes1);

		tfIndirectDes2 = new TfNumber("Ruhen im Liegen und Sitzen");
		tfIndirectDes2.setName("Schlafen");
		tfIndirectDes2.setBounds(leftColDes2, topAeeIn + (3 * verticalStepAll), widthColDes, heightTf);
		tfIndirectDes2.setHorizontalAlignment(JTextField.RIGHT);
		tfIndirectDes2.setEditable(false);
		add(tfIndirectDes2);

		tfIndirectDes3 = new TfNumber("nur Sitzen");
		tfIndirectDes3.setName("Schlafen");
		tfIndirectDes3.setBounds(leftColDes2, topAeeIn + (4 * verticalStepAll), widthColDes, heightTf);
		tfIndirectDes3.setHorizontalAlignment(JTextField.RIGHT);
		tfIndirectDes3.setEditable(false);
		add(tfIndirectDes3);

		tfIndirectDes4 = new TfNumber("\u00fcberwiegend Sitzen");
		tfIndirectDes4.setName("Schlafen");
		tfIndirectDes4.setBounds(leftColDes2, topAeeIn + (5 * verticalStepAll), widthColDes, heightTf);
		tfIndirectDes4.setHorizontalAlignment(JTextField.RIGHT);
		tfIndirectDes4.setEditable(false);
		add(tfIndirectDes4);

		tfIndirectDes5 = new TfNumber("\u00fcberwiegend Stehen und Gehen");
		tfIndirectDes5.setName("Schlafen");
		tfIndirectDes5.setBounds(leftColDes2, topAeeIn + (6 * verticalStepAll), widthColDes, heightTf);
		tfIndirectDes5.setHorizontalAlignment(JTextField.RIGHT);
		tfIndirectDes5.setEditable(false);
		add(tfIndirectDes5);

		tfIndirectDes6 = new TfNumber("k\u00f6rperlich anstrengende T\u00e4tigkeit");
		tfIndirectDes6.setName("Schlafen");
		tfIndirectDes6.setBounds(leftColDes2, topAeeIn + (7 * verticalStepAll), widthColDes, heightTf);
		tfIndirectDes6.setHorizontalAlignment(JTextField.RIGHT);
		tfIndirectDes6.setEditable(false);
		add(tfIndirectDes6);

		// Label of the indirect sum row.
		JLabel lbIndirectSum = new JLabel("Summe:");
		lbIndirectSum.setName("Summe");
		lbIndirectSum.setBounds(leftColDes2 - 22, topAeeIn + (8 * verticalStepAll), widthColDes, heightTf);
		lbIndirectSum.setHorizontalAlignment(JLabel.RIGHT);
		add(lbIndirectSum);

		// -------------------------------------------------------------

		JLabel lbValuesMin = new JLabel(UiGlobals.heColAeeInHour);
		// Hour column heading aligned to the value column minus the insets.
		lbValuesMin.setBounds(leftColVal2 - UiGlobals.INSETS_TfNumber.right - UiGlobals.INSETS_TfNumber.left,
				topAeeIn + (1 * verticalStepAll), widthColVal, heightTf);
		lbValuesMin.setHorizontalAlignment(JLabel.RIGHT);
		lbValuesMin.setFont(font);
		add(lbValuesMin);

		// Hour inputs for the six fixed activities, in the same order as the description fields.
		tfIndirectVal1 = new TfNumber(xofy);
		tfIndirectVal1.setName(UiGlobals.heColAeeInHour);
		tfIndirectVal1.setBounds(leftColVal2, topAeeIn + (2 * verticalStepAll), widthColVal, heightTf);
		add(tfIndirectVal1);

		tfIndirectVal2 = new TfNumber(xofy);
		tfIndirectVal2.setName(UiGlobals.heColAeeInHour);
		tfIndirectVal2.setBounds(leftColVal2, topAeeIn + (3 * verticalStepAll), widthColVal, heightTf);
		add(tfIndirectVal2);

		tfIndirectVal3 = new TfNumber(xofy);
		tfIndirectVal3.setName(UiGlobals.heColAeeInHour);
		tfIndirectVal3.setBounds(leftColVal2, topAeeIn + (4 * verticalStepAll), widthColVal, heightTf);
		add(tfIndirectVal3);

		tfIndirectVal4 = new TfNumber(xofy);
		tfIndirectVal4.setName(UiGlobals.heColAeeInHour);
		tfIndirectVal4.setBounds(leftColVal2, topAeeIn + (5 * verticalStepAll), widthColVal, heightTf);
		add(tfIndirectVal4);

		tfIndirectVal5 = new TfNumber(xofy);
		tfIndirectVal5.setName(UiGlobals.heColAeeInHour);
		tfIndirectVal5.setBounds(leftColVal2, topAeeIn + (6 * verticalStepAll), widthColVal, heightTf);
		add(tfIndirectVal5);

		tfIndirectVal6 = new TfNumber(xofy);
		tfIndirectVal6.setName(UiGlobals.heColAeeInHour);
		tfIndirectVal6.setBounds(leftColVal2, topAeeIn + (7 * verticalStepAll), widthColVal, heightTf);
		add(tfIndirectVal6);

		// sum of the inputs 1 to 6
		tfIndirectSum = new TfNumber(xofy);
		// Read-only total of the six hour fields.
		tfIndirectSum.setName("Summe");
		tfIndirectSum.setBounds(leftColVal2, topAeeIn + (8 * verticalStepAll), widthColVal, heightTf);
		tfIndirectSum.setEditable(false);
		add(tfIndirectSum);

		// -------------------------------------------------------------
		// -------------------------------------------------------------
		// BACK AND SAVE BUTTONS

		JButton btBack = new JButton(" zur\u00fcck ");
		btBack.setToolTipText(TtBt.back);
		// Back and save sit at fixed positions at the bottom; without an explicit action command
		// each sends its label text to the handler.
		btBack.setBounds(11, 640, 321, 53);
		add(btBack);

		// check and save the data, then reset the window for further input
		JButton btSave = new JButton(UiGlobals.beBtSave);
		btSave.setToolTipText(TtBt.save);
		// Save button sends UiGlobals.beBtSave as its command, the label text.
		btSave.setBounds(342, 640, 321, 53);
		add(btSave);

		// -------------------------------------------------------------
		// -------------------------------------------------------------
		pnAeeAddEh = new PnAeeAddEh(this);

		// register PnAeeAdd tfs to KeyListener (keyPressed)
		tfDate.addKeyListener(pnAeeAddEh);
		// The date field also gets focus events, so the handler can react when the date field
		// gains or loses focus.
		tfDate.addFocusListener(pnAeeAddEh);

		// Key events from every editable row field go to the handler; the read-only description
		// and sum fields are left out.
		tfDirectDes1.addKeyListener(pnAeeAddEh);
		tfDirectDes2.addKeyListener(pnAeeAddEh);
		tfDirectDes3.addKeyListener(pnAeeAddEh);
		tfDirectDes4.addKeyListener(pnAeeAddEh);
		tfDirectDes5.addKeyListener(pnAeeAddEh);
		tfDirectDes6.addKeyListener(pnAeeAddEh);

		tfDirectVal1.addKeyListener(pnAeeAddEh);
		tfDirectVal2.addKeyListener(pnAeeAddEh);
		tfDirectVal3.addKeyListener(pnAeeAddEh);
		tfDirectVal4.addKeyListener(pnAeeAddEh);
		tfDirectVal5.addKeyListener(pnAeeAddEh);
		tfDirectVal6.addKeyListener(pnAeeAddEh);

		// Hour fields are registered the same way, so edits there reach the handler.
		tfIndirectVal1.addKeyListener(pnAeeAddEh);
		tfIndirectVal2.addKeyListener(pnAeeAddEh);
		tfIndirectVal3.addKeyListener(pnAeeAddEh);
		tfIndirectVal4.addKeyListener(pnAeeAddEh);
		tfIndirectVal5.addKeyListener(pnAeeAddEh);
		tfIndirectVal6.addKeyListener(pnAeeAddEh);

		// register PnAeeAdd actions (buttons etc.) to actionListener (actionPerformed)

		btUpdateAee.addActionListener(pnAeeAddEh);
		btBack.addActionListener(pnAeeAddEh);
		btSave.addActionListener(pnAeeAddEh);

		// -------------------------------------------------------------
		// build array of tf textfields for easier use
		tfsDirectDes[0] = tfDirectDes1;
		// Array slots follow the row order, so index 0 is the top row; updateAeeInputFields relies
		// on this order.
		tfsDirectDes[1] = tfDirectDes2;
		tfsDirectDes[2] = tfDirectDes3;
		tfsDirectDes[3] = tfDirectDes4;
		tfsDirectDes[4] = tfDirectDes5;
		tfsDirectDes[5] = tfDirectDes6;

		// The value arrays are filled before updateAeeInputFields runs; an earlier call would fail
		// on null entries.
		tfsDirectVal[0] = tfDirectVal1;
		tfsDirectVal[1] = tfDirectVal2;
		tfsDirectVal[2] = tfDirectVal3;
		tfsDirectVal[3] = tfDirectVal4;
		tfsDirectVal[4] = tfDirectVal5;
		tfsDirectVal[5] = tfDirectVal6;

		// Indirect index i matches the fixed description at row i + 1.
		tfsIndirectVal[0] = tfIndirectVal1;
		tfsIndirectVal[1] = tfIndirectVal2;
		tfsIndirectVal[2] = tfIndirectVal3;
		tfsIndirectVal[3] = tfIndirectVal4;
		tfsIndirectVal[4] = tfIndirectVal5;
		tfsIndirectVal[5] = tfIndirectVal6;

		// -------------------------------------------------------------
		// some more actions on start of PnAeeAdd
		updateAeeInputFields(); // see results directly from start - especially for current date

		// Refreshes the day total again; updateAeeInputFields already set it from the same date.
		updateAeeSum();

		// Sums are computed after loading, so they reflect the stored values.
		updateAeeColSums();

		// setup focus traversal policy
		setupFtp();
	}

	// -----------------------------------------------------------
	// setup focus traversal for slide fragment PnAeeAdd
	public void setupFtp() {
		// Forward traversal set holds only Tab (key code 9, no modifier), replacing the panel's
		// default forward keys.
		Set<AWTKeyStroke> newCfKeys = new HashSet<>();
		// 9 is the key code of Tab in KeyEvent.
		newCfKeys.add(AWTKeyStroke.getAWTKeyStroke(9, 0));
		setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, newCfKeys);
		if (Const.trace) {
			System.out.println("Forward keys: " + newCfKeys.toString());
		}
		//
		Set<AWTKeyStroke> newCbKeys = new HashSet<>();
		// 64 is the Shift down mask, so Shift+Tab is the only backward key.
		newCbKeys.add(AWTKeyStroke.getAWTKeyStroke(9, 64));
		setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, newCbKeys);
		if (Const.trace) {
			System.out.println("Backward keys: " + newCbKeys.toString());
		}
		//
		setFocusCycleRoot(true);
		if (Const.trace) {
			System.out.println(
					"FtPolicy before setupFtp() in PnAeeAdd: " + this.getFocusTraversalPolicy().getClass().getName());
		}

		// Components are registered with ranks 0 to 18: the date first, then each row left to
		// right (description, kcal, hours), row by row; sums and the day total are not in this
		// list.
		Ftp30 ftp = new Ftp30();
		ftp.addComponent(tfDate, 0);

		ftp.addComponent(tfDirectDes1, 1);
		ftp.addComponent(tfDirectVal1, 2);
		ftp.addComponent(tfIndirectVal1, 3);

		ftp.addComponent(tfDirectDes2, 4);
		ftp.addComponent(tfDirectVal2, 5);
		ftp.addComponent(tfIndirectVal2, 6);

		ftp.addComponent(tfDirectDes3, 7);
		ftp.addComponent(tfDirectVal3, 8);
		ftp.addComponent(tfIndirectVal3, 9);

		ftp.addComponent(tfDirectDes4, 10);
		ftp.addComponent(tfDirectVal4, 11);
		ftp.addComponent(tfIndirectVal4, 12);

		ftp.addComponent(tfDirectDes5, 13);
		ftp.addComponent(tfDirectVal5, 14);
		ftp.addComponent(tfIndirectVal5, 15);

		ftp.addComponent(tfDirectDes6, 16);
		ftp.addComponent(tfDirectVal6, 17);
		ftp.addComponent(tfIndirectVal6, 18);

		// Installs the custom order in place of the default policy printed above.
		setFocusTraversalPolicy(ftp);
		if (Const.trace) {
			System.out.println(
					"FtPolicy after setupFtp() in PnAeeAdd: " + this.getFocusTraversalPolicy().getClass().getName());
		}
	}

	// ---------------------------------------------------------------------------------------------------
	// ---------------------------------------------------------------------------------------------------

	public void resetAeeInputFields() {
		// Clears all six rows: descriptions empty, kcal and hours 0; the fixed indirect
		// descriptions stay unchanged.
		for (int row = 0; row < 6; row++) {
			// Resetting before refilling keeps rows from a previously shown date from lingering
			// when the new date has fewer entries.
			tfsDirectDes[row].setText("");
			tfsDirectVal[row].setTextNumber(0f);
			tfsIndirectVal[row].setTextNumber(0f);
		}
	}

	// ---------------------------------------------------------------------------------------------------
	// ---------------------------------------------------------------------------------------------------
	public void updateAeeInputFields() {

		// Refreshes the day total for the date in tfDate.
		float aeeDaySum = Db.getAeeDaySum(tfDate.getSqlDate()).energy;
		tfAeeOfDay.setText(TfNumber.formatDoubleToString(aeeDaySum));
		// Rows are cleared before filling, so rows with no matching entry show 0 or empty.
		resetAeeInputFields();

		Date date = tfDate.getSqlDate();
		// Same date as start and end, so only that day's entries are fetched.
		Vector<Aee> aees = Db.getAees(date, date); // Vector of aee data on the date

		// first pass - fill direct aees ---------------
		int nextFreeRow = 0;
		// Placeholders are overwritten on the first loop pass and never shown when no entries
		// exist.
		String newAeeDes = "New aee description - direct.";
		String newAeeVal = "-99999";
		// First pass: entries with an hour value of exactly 0 are direct and go into the next free
		// direct row in the order Db returns them.
		for (int pos = 0; pos < aees.size(); pos++) {
			newAeeDes = aees.elementAt(pos).getActivityDescription();
			newAeeVal = TfNumber.formatDoubleToStringWithoutPeriod(aees.elementAt(pos).getAeeInKcal().floatValue());
			// Entries whose description equals Const.tnlu are skipped; once six rows are used,
			// further direct entries are dropped. Example: eight direct entries fill rows 0 to 5,
			// and the last two are not shown.
			if ((aees.elementAt(pos).getAeeInHour().floatValue() == 0f) && !newAeeDes.equals(Const.tnlu)
					&& nextFreeRow < tfsDirectDes.length) {
				tfsDirectDes[nextFreeRow].setText(newAeeDes);
				tfsDirectVal[nextFreeRow].setText(newAeeVal);
				// Advances only when a row was filled, so skipped entries leave no gaps.
				nextFreeRow++;
			}
		}
		// second pass - fill indirect aees ---------------
		String aeeDes = "Unmodifiable aee description - indirect.";
		// Second pass reuses the value string, now holding the hour value instead of kcal.
		newAeeVal = "-99999";
		// Second pass: entries with a nonzero hour value are indirect and go to the row whose
		// fixed description matches exactly.
		for (int pos = 0; pos < aees.size(); pos++) {
			aeeDes = aees.elementAt(pos).getActivityDescription();
			newAeeVal = TfNumber.formatDoubleToStringWithoutPeriod(aees.elementAt(pos).getAeeInHour().floatValue());
			// Entries with an unmatched description are ignored; with duplicate descriptions the
			// later entry overwrites the earlier one. Example: an entry "nur Sitzen" with 7.5
			// hours lands in tfsIndirectVal[2].
			if ((aees.elementAt(pos).getAeeInHour().floatValue() != 0f) && !aeeDes.equals(Const.tnlu)) {
				// Each check is a separate if, so one entry can fill at most one row because the
				// descriptions differ.
				if (aeeDes.equals("Schlafen")) {
					tfsIndirectVal[0].setText(newAeeVal);
				}
				if (aeeDes.equals("Ruhen im Liegen und Sitzen")) {
					tfsIndirectVal[1].setText(newAeeVal);
				}
				if (aeeDes.equals("nur Sitzen")) {
					tfsIndirectVal[2].setText(newAeeVal);
				}
				if (aeeDes.equals("\u00fcberwiegend Sitzen")) {
					tfsIndirectVal[3].setText(newAeeVal);
				}
				if (aeeDes.equals("\u00fcberwiegend Stehen und Gehen")) {
					tfsIndirectVal[4].setText(newAeeVal);
				}
				if (aeeDes.equals("k\u00f6rperlich anstrengende T\u00e4tigkeit")) {
					tfsIndirectVal[5].setText(newAeeVal);
				}
			}
		}
	}

	// ---------------------------------------------------------------------------------

	public void updateAeeSum() {
		// Same query as at the start of updateAeeInputFields, without touching the rows; usable
		// after a date change or save.
		float aeeDaySum = Db.getAeeDaySum(tfDate.getSqlDate()).energy;
		tfAeeOfDay.setText(TfNumber.formatDoubleToString(aeeDaySum));
	}

	/**
	 * Recomputes both column sums from the current field texts.
	 */
	public void updateAeeColSums() {
		// Runs later on the event dispatch thread, after pending events such as the key event that
		// triggered the call, so field texts are current when summed.
		SwingUtilities.invokeLater(new Runnable() {

			@Override
			public void run() {
				// update sums on direct aee data entry
				Float directSum = 0f;
				// Each field's parseFloat result is added; example: 120, 80 and four zeros give
				// 200 in tfDirectSum.
				directSum = tfDirectVal1.parseFloat() + 
						tfDirectVal2.parseFloat() + 
						tfDirectVal3.parseFloat() + 
						tfDirectVal4.parseFloat() + 
						tfDirectVal5.parseFloat() + 
						tfDirectVal6.parseFloat();
				// Written back with setTextNumber, the same formatting used when rows are reset.
				tfDirectSum.setTextNumber(directSum);
				
				// update sums on indirect aee data entry
				Float indirectSum = 0f;
				// Hour sum; example: 8 sleeping plus 8 sitting plus zeros shows 16.
				indirectSum = tfIndirectVal1.parseFloat() + 
						tfIndirectVal2.parseFloat() + 
						tfIndirectVal3.parseFloat() + 
						tfIndirectVal4.parseFloat() + 
						tfIndirectVal5.parseFloat() + 
						tfIndirectVal6.parseFloat();
				tfIndirectSum.setTextNumber(indirectSum);
			}
		});
	}

	// ---------------------------------------------------------------------------------
	// ---------------------------------------------------------------------------------

	public static void main(String[] args) {
		// Standalone launcher: shows the panel alone in a fixed 1024 x 768 window for viewing the
		// layout.
		JFrame container = new JFrame();
		container.setSize(1024, 768);
		container.setResizable(false);
		container.add(new PnAeeAdd());
		container.setVisible(true);
	}

}
