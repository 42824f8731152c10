/*
 * Builds the form for entering a new food. A left column holds the labels PnNamLabel and the text
 * fields PnNamTextFields. A right column holds the selection list PnNamSelect, built on the same
 * text fields object, above a day-report block whose fields are hidden. A bottom row holds the
 * back and save buttons. Key and button events go to PnNamAddEh, and focus on the key field goes
 * to PnNamAddTfsEhFocus. setupFtp then sets up two Ftp10 focus orders, and getNam reads the fields
 * into a Nahrungsmittel.
 */
package gui;

import app.Nahrungsmittel;

import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FocusTraversalPolicy;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;

import util.Const;
import util.DateAndTime;

@SuppressWarnings("serial")
public class PnNamAdd extends PnMain {

	/**
	 * Left-hand panel that holds the label column and the text field column.
	 */
	public JPanel pnData;
	public PnNamLabel pnNamLabel;
	public PnNamTextFields pnNamTextFields;

	/**
	 * Selection list, placed in the right panel and reachable from the event handlers.
	 */
	public PnNamSelect pnNamSelect;

	/**
	 * Day-report value fields; they are created read-only and invisible.
	 */
	private JTextField tfRepEnergie;
	private JTextField tfRepEiweiss;
	private JTextField tfRepFett;
	private JTextField tfRepKohle;

	public JPanel pnButtons;

	/**
	 * Two focus orders, one without and one with the selection list; the panel starts with the one
	 * that includes the list.
	 */
	public Ftp10 ftpWithoutPnNamSelect;
	public Ftp10 ftpWithPnNamSelect;

	private Container cp;
	/**
	 * The single handler for key events on the key field and for both buttons.
	 */
	private PnNamAddEh pnNamAddEh;

	private final static boolean shouldFill = false;
	private final static boolean shouldWeightX = true;
	private final static boolean RIGHT_TO_LEFT = false;

	/**
	 * Builds three nested GridBag layouts: the outer panel, pnData on the left and pnRight on the
	 * right, plus a GridLayout for the report block and one for the buttons. It then registers the
	 * listeners and finally calls setupFtp.
	 */
	public PnNamAdd() {

		super(); // Geerbter Konstruktor.
		pnType = Const.pnTypeNamAdd; // Typkennung des Panels.
		setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);

		// -----------------------------------------------------------------------
		// Ab hier das "Form Layout"
		// -----------------------------------------------------------------------

		// ------------------------------------------------------
		// Layout-Manager erzeugen und dem Panel zuordnen
		// ------------------------------------------------------
		GridBagLayout lmInsidePanel = new GridBagLayout();
		// The outer layout places pnData, pnRight and pnButtons.
		setLayout(lmInsidePanel);

		// ------------------------------------------------------
		// Constraints Object erzeugen - wichtig!
		// ------------------------------------------------------

		GridBagConstraints cons = new GridBagConstraints();

		// One constraints object is mutated and reused for every outer cell and for the children
		// of pnData, so values such as fill BOTH carry over until they are overwritten.
		cons.fill = GridBagConstraints.BOTH;

		cons.insets = new Insets(10, 1, 10, 10);

		// ------------------------------------------------------
		// Panel für die linke Seite
		// ------------------------------------------------------

		pnData = new JPanel();

		// --------------------------------------------
		// Darstellung
		// --------------------------------------------

		Border emptyBorder = BorderFactory.createEmptyBorder(1, 3, 10, 1);
		// Padding around the left column.
		pnData.setBorder(emptyBorder);

		// ----------------------------------------------
		// Konstanten für die Kennzeichnung im spezifischen
		// Constraints Object
		// ----------------------------------------------

		cons.gridx = 0; // Konstante
		cons.gridy = 0; // Konstante
		// The left data panel gets weighty 0.95 against 0.05 for the button row, so nearly all
		// extra height goes to the form.
		cons.weightx = 0.60;
		cons.weighty = 0.95;

		// ----------------------------------------------
		// Constraints Object IN DEN Entitäten setzen
		// ----------------------------------------------

		lmInsidePanel.setConstraints(pnData, cons);

		// ----------------------------------------------
		// Zuordnung ins einbettende Inhaltspanel
		// ----------------------------------------------

		add(pnData);

		// -----------------------------------------------------------------------
		// Ab hier das Formpanel im Formpanel für linke Seite mit Formlayout in Formlayout
		// -----------------------------------------------------------------------

		// ------------------------------------------------------
		// Layout-Manager erzeugen und dem Panel zuordnen
		// ------------------------------------------------------
		GridBagLayout lmInsidePnData = new GridBagLayout();
		// pnData has its own GridBag layout, in which labels and text fields sit side by side.
		pnData.setLayout(lmInsidePnData);

		// This change persists in cons, so pnRight and pnButtons are also placed with insets 16,
		// 1, 10, 1.
		cons.insets = new Insets(16, 1, 10, 1);

		// ------------------------------------------------------
		// Funktion: Field-Labels
		// ------------------------------------------------------
		pnNamLabel = new PnNamLabel(Const.pnTypeNamAdd);

		// ----------------------------------------------
		// Constraints Object IN DEN Entitäten setzen
		// ----------------------------------------------

		cons.gridx = 0; // Konstante
		cons.gridy = 0; // Konstante.
		cons.weightx = 0.40;
		cons.weighty = 1.00;

		// Labels in column 0 take weightx 0.40 and the text fields in column 1 take 0.60 of
		// pnData's extra width.
		lmInsidePnData.setConstraints(pnNamLabel, cons);

		// ------------------------------------------------------
		// Funktion: Textfelder
		// ------------------------------------------------------
		pnNamTextFields = new PnNamTextFields(Const.pnTypeNamAdd);

		// ----------------------------------------------
		// Constraints Object IN DEN Entitäten setzen
		// ----------------------------------------------

		cons.gridx = 1; // Konstante
		cons.gridy = 0; // Konstante.
		cons.weightx = 0.60;
		cons.weighty = 1.00;

		lmInsidePnData.setConstraints(pnNamTextFields, cons);

		// ----------------------------------------------
		// Zuordnung ins einbettende Inhaltspanel
		// ----------------------------------------------

		pnData.add(pnNamLabel);
		pnData.add(pnNamTextFields);

		// -----------------------------------------------------------------------
		// Ab hier das Formpanel für das RIGHT PANEL mit dem Formlayout innerhalb des Formlayouts
		// -----------------------------------------------------------------------

		// ------------------------------------------------------
		// Panel für die rechte Seite
		// ------------------------------------------------------
		JPanel pnRight = new JPanel();

		// RELATIVE placement puts pnRight right after pnData. gridwidth RELATIVE and gridheight
		// REMAINDER are not reset afterwards, so they still apply when cons is reused for
		// pnButtons.
		cons.gridx = GridBagConstraints.RELATIVE;
		cons.gridy = GridBagConstraints.RELATIVE;
		cons.gridwidth = GridBagConstraints.RELATIVE;
		cons.gridheight = GridBagConstraints.REMAINDER;
		cons.weightx = 0.1;
		cons.weighty = 1.0;

		// ----------------------------------------------
		// Constraints Object IN DEN Entitäten setzen
		// ----------------------------------------------

		lmInsidePanel.setConstraints(pnRight, cons);

		// ----------------------------------------------
		// Ab hier das Form-Panel im Form-Panel für rechte Seite
		// ----------------------------------------------

		// ------------------------------------------------------
		// Layout-Manager erzeugen und dem Panel zuordnen
		// ------------------------------------------------------
		GridBagLayout lmInPnRight = new GridBagLayout();
		pnRight.setLayout(lmInPnRight);

		// ------------------------------------------------------
		// Constraints Object erzeugen - wichtig!
		// ------------------------------------------------------

		GridBagConstraints consInPnRight = new GridBagConstraints();
		// A separate constraints object with no insets is used for the children of pnRight.
		consInPnRight.insets = new Insets(0, 0, 0, 0);

		// -----------------------------------------------------------------------
		// Auswahlliste für die Suche
		// -----------------------------------------------------------------------

		pnNamSelect = new PnNamSelect(pnNamTextFields);

		// ----------------------------------------------
		// Constraints Object IN DEN Entitäten setzen
		// ----------------------------------------------

		consInPnRight.gridx = 0; // Konstante
		consInPnRight.gridy = 0; // Konstante
		// weighty 20 here against 4 for pnRepDay gives the list 20/24 of pnRight's extra height.
		consInPnRight.gridheight = 11; // Konstante
		consInPnRight.weighty = 20;

		lmInPnRight.setConstraints(pnNamSelect, consInPnRight);

		// -----------------------------------------------------------------------
		// Ab hier das Formpanel im Formpanel im RIGHT PANEL
		// für die Tageseinnahme mit Formlayout in Formlayout in Formlayout
		// -----------------------------------------------------------------------

		// ------------------------------------------------------
		// eigenes Labelpanel
		// ------------------------------------------------------
		JPanel pnRepDay = new JPanel();
		// Fixed preferred size for the report block, 295 by 250 pixels.
		pnRepDay.setPreferredSize(new Dimension(295, 250));

		// Constant false, so only the else branch runs: an empty frame with a null title, which
		// leaves only padding.
		final boolean pnRepDayVisible = false;

		if (pnRepDayVisible) {

			Border emptyBorder2 = BorderFactory.createEmptyBorder(20, 0, 10, 10);
			Border frameBorder = BorderFactory.createLineBorder(Color.GRAY);
			String title = "Tagesbilanz für den " + DateAndTime.getCurrentDateString();
			Border titledBorder = BorderFactory.createTitledBorder(frameBorder, title, 2, 2);
			pnRepDay.setBorder(BorderFactory.createCompoundBorder(titledBorder, emptyBorder2));

		} else {

			// Rahmen ohne Linie und ohne Titel, nur mit Innenabstand.
			Border emptyBorder2 = BorderFactory.createEmptyBorder(20, 0, 10, 10);
			Border frameBorder = BorderFactory.createEmptyBorder();
			String title = null;
			Border titledBorder = BorderFactory.createTitledBorder(frameBorder, title, 2, 2);
			pnRepDay.setBorder(BorderFactory.createCompoundBorder(titledBorder, emptyBorder2));
		}

		// ------------------------------------------------------
		// Layout-Manager erzeugen und dem Panel zuordnen
		// ------------------------------------------------------

		GridLayout lmPnRepDay = new GridLayout( 4, 2 );
		lmPnRepDay.setVgap( 10 );
		lmPnRepDay.setHgap( 20 );
		pnRepDay.setLayout( lmPnRepDay );

		// ----------------------------------------------
		// Constraints Object IN DEN Entitäten setzen
		// ----------------------------------------------

		consInPnRight.gridx = 0; // Konstante
		consInPnRight.gridy = GridBagConstraints.RELATIVE;
		consInPnRight.gridheight = GridBagConstraints.REMAINDER;
		consInPnRight.weighty = 4;

		lmInPnRight.setConstraints(pnRepDay, consInPnRight);

		// -----------------------------------------------------------------------
		// Daten
		// -----------------------------------------------------------------------

		JLabel lbRepEnergie = new JLabel("");
		JLabel lbRepEiweiss = new JLabel("");
		JLabel lbRepFett = new JLabel("");
		JLabel lbRepKohle = new JLabel("");

		lbRepEnergie.setHorizontalAlignment( 4 ); // SwingConstants.RIGHT
		lbRepEiweiss.setHorizontalAlignment( 4 );
		lbRepFett.setHorizontalAlignment( 4 );
		lbRepKohle.setHorizontalAlignment( 4 );

		String defaultValue = "";

		// Number fields with empty text; they are shown only as read-only report values.
		tfRepEnergie = new TfNumber(defaultValue);
		tfRepEiweiss = new TfNumber(defaultValue);
		tfRepFett = new TfNumber(defaultValue);
		tfRepKohle = new TfNumber(defaultValue);

		tfRepEnergie.setEditable(false);
		tfRepEiweiss.setEditable(false);
		tfRepFett.setEditable(false);
		tfRepKohle.setEditable(false);

		// The report fields stay hidden, so the block only takes up space.
		tfRepEnergie.setVisible(false);
		tfRepEiweiss.setVisible(false);
		tfRepFett.setVisible(false);
		tfRepKohle.setVisible(false);

		// -----------------------------------------------------------------------
		// Hinzufügen der Entitäten.
		// -----------------------------------------------------------------------

		pnRepDay.add( lbRepEnergie );
		pnRepDay.add( tfRepEnergie );
		pnRepDay.add( lbRepEiweiss );
		pnRepDay.add( tfRepEiweiss );
		pnRepDay.add( lbRepFett );
		pnRepDay.add( tfRepFett );
		pnRepDay.add( lbRepKohle );
		pnRepDay.add( tfRepKohle );

		// ----------------------------------------------
		// Zuordnung ins einbettende Inhaltspanel
		// ----------------------------------------------

		pnRight.add( pnNamSelect );
		// The list is added before the report block, which matches their order in the layout.
		pnRight.add( pnRepDay );

		add( pnRight );

		// -----------------------------------------------------------------------
		// Ab hier das Panel für die Buttons
		// -----------------------------------------------------------------------

		// ------------------------------------------------------
		// Panel
		// ------------------------------------------------------
		pnButtons = new JPanel();

		// ------------------------------------------------------
		// Layout-Manager erzeugen und dem Panel zuordnen
		// ------------------------------------------------------

		GridLayout lmInsidePnButtons = new GridLayout( 1, 2 );
		Border border;
		border = BorderFactory.createEmptyBorder( 10, 10, 7, 10 );
		pnButtons.setBorder( border );
		lmInsidePnButtons.setHgap( 10 );
		pnButtons.setLayout( lmInsidePnButtons );

		// ----------------------------------------------
		// Constraints Object IN DEN Entitäten setzen
		// ----------------------------------------------

		cons.gridx = 0; // Konstante
		// Placed in the row below the data panel, with weighty 0.05.
		cons.gridy = GridBagConstraints.RELATIVE;
		cons.weightx = 0.6;
		cons.weighty = 0.05;

		lmInsidePanel.setConstraints(pnButtons, cons);

		// ----------------------------------------------
		// Zuordnung ins einbettende Inhaltspanel
		// ----------------------------------------------

		add(pnButtons);

		// -----------------------------------------------------------------------
		// Die Entitäten des Panels hinzufügen.
		// -----------------------------------------------------------------------

		JButton btBack = new JButton(UiGlobals.beBtBack);

		btBack
				.setToolTipText(TtBt.back);

		// Both buttons use the shared size from UiGlobals.
		btBack.setPreferredSize( UiGlobals.BUTTONSIZE );
		pnButtons.add(btBack);

		JButton btSave = new JButton(UiGlobals.beBtSave);

		btSave
				.setToolTipText(TtBt.save);
		btSave.setPreferredSize( UiGlobals.BUTTONSIZE );
		pnButtons.add(btSave);

		// -----------------------------------------------------------------------
		// Die Ereignisbehandlungen
		// -----------------------------------------------------------------------

		pnNamAddEh = new PnNamAddEh(this);

		// --------------------------------------------------------

		pnNamTextFields.tfNamKey.addKeyListener(pnNamAddEh);
		pnNamTextFields.tfNamKey.addFocusListener( new PnNamAddTfsEhFocus( this ) );

		// --------------------------------------------------------

		btBack.addActionListener(pnNamAddEh);
		btSave.addActionListener(pnNamAddEh);

		// Registrierungen sind nun getätigt.
		// Nun wird noch die FocusTraversalPolicy gesetzt.

		// ===========================================================

		setupFtp();

		// ===========================================================

	} // constructor

	/**
	 * Builds a Nahrungsmittel from the current field texts. Every comma in the four numeric fields
	 * becomes a point before parsing, so "3,5" yields 3.5f. Float.parseFloat throws
	 * NumberFormatException on empty or non-numeric text and nothing here catches it, so callers
	 * must check the fields first.
	 */
	public Nahrungsmittel getNam() {

		Nahrungsmittel namDao;
		namDao = new Nahrungsmittel();

		namDao.namKey = pnNamTextFields.tfNamKey.getText();
		namDao.langBez = pnNamTextFields.tfNamLangBez.getText();
		namDao.energie = Float.parseFloat(pnNamTextFields.tfNamEnergie.getText().replace( ',', '.' ) );
		namDao.eiweiss = Float.parseFloat( pnNamTextFields.tfNamEiweiss.getText().replace( ',', '.' ) );
		namDao.fett = Float.parseFloat( pnNamTextFields.tfNamFett.getText().replace( ',', '.' ) );
		namDao.kohle = Float.parseFloat( pnNamTextFields.tfNamKohle.getText().replace( ',', '.' ) );

		return namDao;

	}

	/**
	 * For testing.
	 *
	 * @param args
	 */

	public static void main(String[] args) {

		new PnNamAdd();

	}
	
	/**
	 * Builds both focus orders for the form fields and installs the one that includes the
	 * selection list.
	 */
	public void setupFtp( ) {

		// =================================================================================
		// Reihenfolge der Fokusweitergabe: einmal ohne und einmal mit Auswahlliste.
		// =================================================================================

		if (Const.trace) {
			FocusTraversalPolicy fcp;
			fcp = this.getFocusTraversalPolicy();
			System.out.println( "Policy before: " + fcp.getClass( ).getName() );
		}

		// Makes this panel a focus cycle root so that its own traversal policy governs Tab within
		// it.
		this.setFocusCycleRoot( true );

		ftpWithoutPnNamSelect = new Ftp10( );
		// Order without the list: key, long name, energy, protein, fat, carbohydrate, at indexes 0
		// to 5.
		ftpWithoutPnNamSelect.addComponent( pnNamTextFields.tfNamKey, 0 );

		ftpWithoutPnNamSelect.addComponent( pnNamTextFields.tfNamLangBez, 1 );
		ftpWithoutPnNamSelect.addComponent( pnNamTextFields.tfNamEnergie, 2 );
		ftpWithoutPnNamSelect.addComponent( pnNamTextFields.tfNamEiweiss, 3 );
		ftpWithoutPnNamSelect.addComponent( pnNamTextFields.tfNamFett, 4 );
		ftpWithoutPnNamSelect.addComponent( pnNamTextFields.tfNamKohle, 5 );

		ftpWithPnNamSelect = new Ftp10( );
		// Order with the list: the key field appears at index 0 and again at index 2, on either
		// side of the list at index 1, and the remaining fields follow at 3 to 7.
		ftpWithPnNamSelect.addComponent( pnNamTextFields.tfNamKey, 0 );

		ftpWithPnNamSelect.addComponent( pnNamSelect.getList( ), 1 );
		ftpWithPnNamSelect.addComponent( pnNamTextFields.tfNamKey, 2 );

		ftpWithPnNamSelect.addComponent( pnNamTextFields.tfNamLangBez, 3 );
		ftpWithPnNamSelect.addComponent( pnNamTextFields.tfNamEnergie, 4 );
		ftpWithPnNamSelect.addComponent( pnNamTextFields.tfNamEiweiss, 5 );
		ftpWithPnNamSelect.addComponent( pnNamTextFields.tfNamFett, 6 );
		ftpWithPnNamSelect.addComponent( pnNamTextFields.tfNamKohle, 7 );

		// The panel starts with the policy that includes the list.
		this.setFocusTraversalPolicy( ftpWithPnNamSelect );

		if (Const.trace) {
			FocusTraversalPolicy fcp;
			fcp = this.getFocusTraversalPolicy();
			System.out.println( "Policy after: " + fcp.getClass().getName() );
		}

	} // method

} // class
