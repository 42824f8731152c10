/*
 * Builds the screen for changing a stored food entry: an outer GridBagLayout holds a data panel
 * with the label column and the input fields, a right column with the selection list above a
 * fixed-size panel, and a button row underneath. The constructor wires the key field and both
 * buttons to one PnNamModEh, which filters the selection list as keys are typed and runs the save.
 * setupFtp builds two tab orders, one with and one without the list, and the handler switches
 * between them. After a successful save the handler calls reset, and getNam turns the field texts
 * into the Nahrungsmittel that is written.
 */
package gui;

import app.Core;
import app.Nahrungsmittel;

import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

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

/**
 * 
 * Panel: Nahrungsmittel ändern
 * 
 */
public class PnNamMod extends PnMain {

  public JPanel       pnData;
  public PnNamLabel   pnNamLabel;
  public PnNamTextFields pnNamTextFields;
  public PnNamSelect  pnNamSelect;
  private JTextField   tfRepEnergie;
  private JTextField   tfRepEiweiss;
  private JTextField   tfRepFett;
  private JTextField   tfRepKohle;
  public JPanel       pnButtons;
  /**
   * Tab order over the input fields only; PnNamModEh installs it when the typed key matches no
   * entry, so Tab skips the empty list.
   */
  public Ftp10        ftpWithoutPnNamSelect;
  /**
   * Tab order with the selection list right after the key field; setupFtp installs it as the
   * default, and the handler uses it whenever the typed key has matches.
   */
  public Ftp10        ftpWithPnNamSelect;

  private Container   cp;
  /**
   * One handler shared by both buttons and the key field's key events.
   */
  private PnNamModEh  pnNamModEh;
  
  private static final 
  boolean shouldFill    = false,
           shouldWeightX = true,
           RIGHT_TO_LEFT = false;


  /* * * * 
   * PnNamMod
   */
  public PnNamMod() {
  	
  	// Type tag stored in the field inherited from PnMain.
  	pnType = Const.pnTypeNamMod;
  
    setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
    
    // The outer grid puts pnData in the top-left cell, pnRight to its right and pnButtons in
    // column 0 below them.
    GridBagLayout  lmInsidePanel = new GridBagLayout();
    setLayout(lmInsidePanel);
    // One constraints object is reused for every component; setConstraints stores a copy of its
    // current values, so any field not reset below carries over to the next component.
    GridBagConstraints cons = new GridBagConstraints();

    // BOTH makes each panel fill its whole cell, so resizing stretches the panels instead of
    // centring them.
    cons.fill = GridBagConstraints.BOTH;

    cons.insets = new Insets(10,1,10,10);  //top padding, left padding, bottom padding, right padding


    //Beginne mit drei Panels:
    //1. pnData mit grid
    //2. pnRight mit grid
    //3. pnButtons mit grid

    //Zu 1:
    //-----
    pnData = new JPanel();
    Border emptyBorder = BorderFactory.createEmptyBorder(1, 3, 10, 1);
    pnData.setBorder(emptyBorder);
    
    // shouldWeightX is a constant true, so this block always runs; weighty 0.95 here against 0.05
    // for pnButtons gives the data area nearly all extra height.
    if (shouldWeightX) {
      cons.gridx = 0;
      cons.gridy = 0;
      cons.weightx = 0.6;
      cons.weighty = 0.95;
    }
      
    lmInsidePanel.setConstraints(pnData, cons);    
    add(pnData);
    

	//Konfiguriere pnData mit grid:
	//-----------------------------
	GridBagLayout lmInsidePnData = new GridBagLayout();
	pnData.setLayout(lmInsidePnData);
    
    // These larger top insets stay in effect for pnRight and pnButtons too, since the constraints
    // object is reused.
    cons.insets = new Insets(16,1,10,1);  //top padding, left padding, bottom padding, right padding

    
    // Weights 0.4 and 0.6 split spare width 40:60 between the label column and the fields.
    pnNamLabel = new PnNamLabel(Const.pnTypeNamMod);
	cons.gridx  = 0;	
	cons.gridy  = 0;
    cons.weightx = 0.4;
    cons.weighty = 1.0;
	lmInsidePnData.setConstraints(pnNamLabel, cons); 
	

	// pnNamTextFields must exist before PnNamSelect, the handler and setupFtp are created, since
	// all of them take its fields.
	pnNamTextFields = new PnNamTextFields(Const.pnTypeNamMod);
	cons.gridx  = 1;	
	cons.gridy  = 0;
    cons.weightx = 0.6;
    cons.weighty = 1.0;
	lmInsidePnData.setConstraints(pnNamTextFields, cons); 
    
	pnData.add(pnNamLabel);
	pnData.add(pnNamTextFields);
	
	
    //Zu 2:
    // -----
    JPanel pnRight = new JPanel();
    // RELATIVE x and y place pnRight directly after the last added component, i.e. to the right of
    // pnData in row 0.
    cons.gridx      = GridBagConstraints.RELATIVE;
    cons.gridy      = GridBagConstraints.RELATIVE;
    // A gridwidth of RELATIVE makes pnRight the next-to-last cell of its row, and a gridheight of
    // 0 equals GridBagConstraints.REMAINDER, so it spans down to the last row.
    cons.gridwidth  = GridBagConstraints.RELATIVE;   
    cons.gridheight = 0;
    cons.weightx    = 0.1;
    cons.weighty    = 1.0;
    
    lmInsidePanel.setConstraints(pnRight, cons);    
    

    //Konfiguriere pnRight mit grid:
    //-----------------------------
    GridBagLayout lmInPnRight = new GridBagLayout();
    pnRight.setLayout(lmInPnRight);
    GridBagConstraints consInPnRight = new GridBagConstraints();
    consInPnRight.insets = new Insets(0,0,0,0);  //top padding, left padding, bottom padding, right padding
    
    
    //Zu 2.1:
    pnNamSelect = new PnNamSelect(pnNamTextFields);
    consInPnRight.gridx      = 0;	
    consInPnRight.gridy      = 0;
    // The list spans 11 rows and gets weight 20 against 4 for pnRepDay, so of any extra height the
    // list takes 20/24, about 83 percent.
    consInPnRight.gridheight = 11; 
    consInPnRight.weighty    = 20.0;
    lmInPnRight.setConstraints(pnNamSelect, consInPnRight);
    

    //Zu 2.2:
    JPanel pnRepDay = new JPanel();
    // A fixed preferred size of 295 by 250 reserves room below the list whatever the content.
    pnRepDay.setPreferredSize(new Dimension(295,250));   /* width, height */
    
    boolean pnRepDayVisible = false;
    if (pnRepDayVisible) {
      Border dayEmptyBorder = BorderFactory.createEmptyBorder(20, 0, 10, 10);
      Border lineBorder     = BorderFactory.createLineBorder(Color.GRAY);
      String title          = "Tagesbilanz für den " + DateAndTime.getCurrentDateString(); 
      Border titledBorder   = BorderFactory.createTitledBorder(lineBorder, title, TitledBorder.CENTER, TitledBorder.TOP);
      pnRepDay.setBorder(BorderFactory.createCompoundBorder(titledBorder, dayEmptyBorder));
            
    } else {
      Border dayEmptyBorder = BorderFactory.createEmptyBorder(20, 0, 10, 10);
      Border lineBorder     = BorderFactory.createEmptyBorder();
      String title          = null;
      Border titledBorder   = BorderFactory.createTitledBorder(lineBorder, title, TitledBorder.CENTER, TitledBorder.TOP);
      pnRepDay.setBorder(BorderFactory.createCompoundBorder(titledBorder, dayEmptyBorder));
    }

    
    // Four rows of label and field pairs; GridLayout fills row by row in add order, so each label
    // lands left of its field.
    GridLayout lmPnRepDay = new GridLayout(4, 2);
    lmPnRepDay.setVgap(10);
    lmPnRepDay.setHgap(20);
    
    pnRepDay.setLayout(lmPnRepDay);
    consInPnRight.gridx      = 0;	
    consInPnRight.gridy      = GridBagConstraints.RELATIVE;
    // A gridheight of 0 (REMAINDER) lets pnRepDay take all rows left below the list.
    consInPnRight.gridheight = 0; 
    consInPnRight.weighty    = 4.0;
    lmInPnRight.setConstraints(pnRepDay, consInPnRight);
    
    JLabel lbDate     = new JLabel("");
    JLabel lbEnergie  = new JLabel("");
    JLabel lbEiweiss  = new JLabel("");
    JLabel lbFett     = new JLabel("");
    JLabel lbKohle    = new JLabel("");
    
    lbEnergie.setHorizontalAlignment(SwingConstants.RIGHT);
    lbEiweiss.setHorizontalAlignment(SwingConstants.RIGHT);
    lbFett.setHorizontalAlignment(SwingConstants.RIGHT);
    lbKohle.setHorizontalAlignment(SwingConstants.RIGHT);

    final String str = "";
    tfRepEnergie  = new TfNumber(str);
    tfRepEiweiss  = new TfNumber(str);
    tfRepFett     = new TfNumber(str);
    tfRepKohle    = new TfNumber(str);
    tfRepEnergie.setEditable(false);
    tfRepEiweiss.setEditable(false);
    tfRepFett.setEditable(false);
    tfRepKohle.setEditable(false);
    
    tfRepEnergie.setVisible(false);
    tfRepEiweiss.setVisible(false);
    tfRepFett.setVisible(false);
    tfRepKohle.setVisible(false);

    pnRepDay.add(lbEnergie);
    pnRepDay.add(tfRepEnergie);
    pnRepDay.add(lbEiweiss);
    pnRepDay.add(tfRepEiweiss);
    pnRepDay.add(lbFett);
    pnRepDay.add(tfRepFett);
    pnRepDay.add(lbKohle);
    pnRepDay.add(tfRepKohle);

    
    pnRight.add(pnNamSelect);
    pnRight.add(pnRepDay);
    add(pnRight);
    //------------------
    

    //Zu 3:
    // -----
    pnButtons = new JPanel();
    // One row, two columns: btBack ends up left and btSave right, in add order.
    GridLayout lmInsidePnButtons = new GridLayout(1, 2);
    pnButtons.setBorder( BorderFactory.createEmptyBorder( 10, 10, 7, 10 ));
    lmInsidePnButtons.setHgap(10);
    
    pnButtons.setLayout(lmInsidePnButtons);
    // Column 0 with RELATIVE y puts the buttons in the row below the others; gridwidth and
    // gridheight still hold the RELATIVE and 0 set for pnRight.
    cons.gridx      = 0;	
    cons.gridy      = GridBagConstraints.RELATIVE;
    cons.weightx = 0.6; 
    cons.weighty = 0.05;
    lmInsidePanel.setConstraints(pnButtons, cons);    
    add(pnButtons);
    
	// The label text, spaces included, is also the action command PnNamModEh compares against, so
	// changing it here needs the same change in the handler.
	JButton btBack = new JButton(UiGlobals.beBtBack);
	btBack.setToolTipText(TtBt.back);
	btBack.setPreferredSize(UiGlobals.BUTTONSIZE);
	pnButtons.add(btBack);
	
    // Same coupling: " speichern " must equal the string tested in PnNamModEh.actionPerformed.
    JButton btSave = new JButton(UiGlobals.beBtSave);
    
	btSave.setToolTipText(TtBt.save);
	btSave.setPreferredSize(UiGlobals.BUTTONSIZE);
	pnButtons.add(btSave);

	
	//Listeners:
	//----------
	pnNamModEh = new PnNamModEh(this);
	
	// Only the key field gets the key listener; typing there filters the selection list and picks
	// the tab order.
	pnNamTextFields.tfNamKey.addKeyListener(pnNamModEh);
	pnNamTextFields.tfNamKey.addFocusListener(new PnNamModTfsEhFocus(this));

	btBack.addActionListener(	pnNamModEh);
	btSave.addActionListener(	pnNamModEh);
    //----------

	
	//Konfiguriere Focus Traversal Policies:
	//--------------------------------------
	this.setupFtp();

  }   

  
  /* * * * 
   * getNam()
   */
  public Nahrungsmittel getNam() {
	// A new object is built on every call from the current field texts; nothing is checked here.
	Nahrungsmittel namDao = new Nahrungsmittel();
    
	namDao.namKey   = pnNamTextFields.tfNamKey.getText();
	namDao.langBez  = pnNamTextFields.tfNamLangBez.getText();
	// Commas become points so German input parses, e.g. "12,5" gives 12.5f; empty or non-numeric
	// text throws NumberFormatException, so PnNamModEh.doSubmit runs its checks before calling
	// this.
	namDao.energie  = Float.parseFloat(pnNamTextFields.tfNamEnergie.getText().replace(',', '.'));
	namDao.eiweiss  = Float.parseFloat(pnNamTextFields.tfNamEiweiss.getText().replace(',', '.'));
	namDao.fett     = Float.parseFloat(pnNamTextFields.tfNamFett.getText().replace(',', '.'));
	namDao.kohle    = Float.parseFloat(pnNamTextFields.tfNamKohle.getText().replace(',', '.'));
	
	return namDao;
  }
 
  
  /**
   * Only constructs the panel; no window is created, so nothing appears on screen.
   */
  public static void main(String[] args) {
  	new PnNamMod();
  }
  
  
  /* * * * 
   * setupFtp()
   */
  public void setupFtp() {
  	
  	/* ( Methods required for all tabbing cycle components: )
  	 * 
  	 * public void setFocusCycleRoot(true);
  	 *                      "!!! followed also by setFocusTraversalPolicy() !!!"
  	 * public boolean isFocusCycleRoot(true); 
  	 * public Container getFocusCycleRootAncestor();
  	 */
	this.setFocusCycleRoot(true);	
	// The panel was just made a focus cycle root, so its own policy decides Tab order inside it;
	// in trace mode the policy class is logged before and after the change.
	if (Const.trace) {System.out.println("Policy before: " + 
	    this.getFocusTraversalPolicy().getClass().getName()
	);}
  	
		
  	//Konstruiere "ftpWithoutPnNamSelect":
  	ftpWithoutPnNamSelect = new Ftp10();
  	// The indices fix the Tab sequence: key, long name, then the four numbers.
  	ftpWithoutPnNamSelect.addComponent(pnNamTextFields.tfNamKey,      0);
  	ftpWithoutPnNamSelect.addComponent(pnNamTextFields.tfNamLangBez,  1);
  	ftpWithoutPnNamSelect.addComponent(pnNamTextFields.tfNamEnergie,  2);
  	ftpWithoutPnNamSelect.addComponent(pnNamTextFields.tfNamEiweiss,  3);
  	ftpWithoutPnNamSelect.addComponent(pnNamTextFields.tfNamFett,     4);
  	ftpWithoutPnNamSelect.addComponent(pnNamTextFields.tfNamKohle,    5);


  	//Konstruiere "ftpWithPnNamSelect":
  	ftpWithPnNamSelect = new Ftp10();
  	// Same fields with the selection list at index 1, so Tab from the key field moves into the
  	// list of matches; each call builds fresh policy objects.
  	ftpWithPnNamSelect.addComponent(pnNamTextFields.tfNamKey,      0);
  	ftpWithPnNamSelect.addComponent(pnNamSelect.getList(),         1);
  	ftpWithPnNamSelect.addComponent(pnNamTextFields.tfNamLangBez,  2);
  	ftpWithPnNamSelect.addComponent(pnNamTextFields.tfNamEnergie,  3);
  	ftpWithPnNamSelect.addComponent(pnNamTextFields.tfNamEiweiss,  4);
  	ftpWithPnNamSelect.addComponent(pnNamTextFields.tfNamFett,     5);
  	ftpWithPnNamSelect.addComponent(pnNamTextFields.tfNamKohle,    6);
  	
  	
  	//Jetzt sofort "ftpWithPnNamSelect" zur Geltung bringen:
  	this.setFocusTraversalPolicy( ftpWithPnNamSelect);
  	
  	
  	if (Const.trace) {System.out.println("Policy after: " + 
	    this.getFocusTraversalPolicy().getClass().getName()
	);}
  }

  
	/* * * * 
	 * reset()
	 */
	public void reset() {
		
	//Nötigenfalls pnNamSelect wieder aktivieren:
	pnNamSelect.getList().setEnabled(true);
	// Reopens the list for changes, and updateList gets an empty pattern for the next search.
	pnNamSelect.listModifyEnabled = true;
	pnNamSelect.updateList("");
	
	
	//(FocusTraversalPolicy:)
	setupFtp();
	
	
	// auf Anfangszustand:
	pnNamTextFields.resetNamTexts(); //Leere Eingabefelder.
	// Clears both the shown texts and the values held by the text fields.
	pnNamTextFields.resetNamValues();
    
    // With lastSelNamKey empty, doSubmit refuses to save until an entry is chosen again.
    pnNamSelect.lastSelNamKey = "";
    Core.frMain.setFunctionDisplay("gewählte Funktion: Nahrungsmittel ändern");

    //Cursor in tfNamKey hinsetzen:
	pnNamTextFields.tfNamKey.requestFocusInWindow();
	
	}
    
    
  
} //Ende der Gesamtklasse PnNamMod.
