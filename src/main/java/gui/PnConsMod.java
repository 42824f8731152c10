/*
 * Builds the panel for viewing and changing stored consumption. Its GridBag layout puts the food
 * labels and text fields on the left, a consumption list and a day-total block on the right, and
 * back and save buttons at the bottom. The constructor registers one PnConsModEh as key and action
 * listener, builds the two focus traversal policies, and fills the day totals through
 * updateRepDay. getNam and reset read and clear the shared PnNamTextFields, and updateRepDay can
 * be called again to refresh the totals.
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
import java.sql.Date;
import java.sql.SQLException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import util.Const;
import util.DateAndTime;

/**
  * PnConsMod is for reading and modification of already input data about consumption.
  *
  * Fields for display of data.
  *
  * Panels for parts Label, TextFields, Consumption Select and Report of the day.
  *
  * PnConsMod has Eh (EventHandler) in PnConsModEh.
  *
  * Classes of PnConsMod access some of their parts, and methods like {@link #updateRepDay() updateRepDay},
  * directly.
  */
public class PnConsMod extends PnMain
{
  //=========== Linke Seite ================

  // contains Labels and TextFields for selected Nam values
  public  JPanel   pnData;

  //=========== GUI components of pnData ===============

  // Label holds information on the part of pnNamTextFields with information
  // about a Nahrungsmittel.
  public   PnNamLabel    pnNamLabel;

  /**
   * Shared with pnConsSelect, which receives it in the constructor, and read and cleared by getNam
   * and reset.
   */
  public  PnNamTextFields pnNamTextFields;

  //=========== /Linke Seite ================

  //=========== Auswahl des Verzehrs =========

  // Panel with a list of consumptions to be selected

  public PnConsSelect pnConsSelect;

  // Textfields with the sums of all consumed Nahrungsmittel
  // of the work day
  // can be overwritten by updateRepDay()
  public      TfNumber tfRepEnergie;
  /**
   * These three total fields are private, and within this class only updateRepDay writes them;
   * only tfRepEnergie is exposed.
   */
  private        TfNumber tfRepEiweiss;
  private        TfNumber tfRepFett;
  private        TfNumber tfRepKohle;

  //=========== / Auswahl des Verzehrs =========

  //=========== Buttons (South-Part) ===============

  // Panel with buttons for saving and back to start window
  public    JPanel   pnButtons;

  //=========== /Buttons ===============

  //=========== Fokus-Betrachtungen -------------------

  // FocusTraversalPolicy with tfNamKey only.
  // Policy are called "ftp".
  public       Ftp10      ftpWithoutPnNamSelect;

  // FocusTraversalPolicy with tfNamKey, list and tfNamAmount
  public      Ftp10      ftpWithPnNamSelect;

  //=========== /Fokus-Betrachtungen -------------------

  private    Container   cp;

  //=========== EventHandler -------------------

  public PnConsModEh pnConsModEh;

  //=========== /EventHandler -------------------

  /**
    * Constructor.
    * Creates components and arranges them.
    *
    * Defines panels, textfields and layouts of Java SWING.
    *
    * Instances PnConsModEh.
    */
  public PnConsMod()
  {

    // pnType is not declared in this class, so it comes from PnMain.
    pnType = Const.pnTypeConsMod;


    setComponentOrientation( ComponentOrientation.LEFT_TO_RIGHT );
    // One GridBagConstraints object is reused for all outer cells and for the children of pnData,
    // so any value not reassigned, such as fill BOTH or the later gridwidth, carries over to the
    // next component.
    GridBagLayout lmInsidePanel    = new GridBagLayout();
    setLayout (lmInsidePanel);

    GridBagConstraints cons = new GridBagConstraints();
            // Default fill is GridBagConstraints.NONE
            cons.fill = GridBagConstraints.BOTH;

            // These insets apply only to pnData; they are replaced before the inner components are
            // laid out.
            cons.insets = new Insets(10,1,10,10);


       //============= Linke Seite pnData ================

        pnData  = new JPanel ();
        Border emptyBorder   = BorderFactory.createEmptyBorder(1, 3, 10, 1);
        pnData.setBorder( emptyBorder );


    // pnData takes cell (0,0) with horizontal weight 0.6 and vertical weight 0.95; the button row
    // gets the remaining 0.05.
    cons.gridx   = 0;
    cons.gridy = 0;
    cons.weightx = 0.6;
    cons.weighty = 0.95;
    lmInsidePanel.setConstraints (pnData, cons);

    add(pnData);

        // layout manager for PnNamLabel and PnNamTextFields

    GridBagLayout lmInsidePnData  = new   GridBagLayout();
    pnData.setLayout  ( lmInsidePnData  );

        // neue insets für innere Bauteile
    cons.insets = new Insets(16,1,10,1);


        // PnNamLabel

        pnNamLabel    = new PnNamLabel(Const.pnTypeConsMod);

        // setConstraints stores a copy of cons, so changing cons afterwards does not affect
        // components already registered.
        cons.gridx   = 0;
        cons.gridy   = 0;
        cons.weightx = 0.4;
        cons.weighty = 1;
        lmInsidePnData.setConstraints (pnNamLabel, cons);


        // PnNamTextFields

        pnNamTextFields = new PnNamTextFields(Const.pnTypeConsAdd);
        cons.gridx = 1;
        cons.gridy = 0;
        cons.weightx = 0.6;
        cons.weighty = 1;
        lmInsidePnData.setConstraints(pnNamTextFields, cons);

        // Components are added after their constraints are registered, so each one is placed in
        // its assigned cell.
        pnData.add( pnNamLabel  );
        pnData.add( pnNamTextFields    );

    //============= /Linke Seite  ================

    //============= Rechte Seite pnRight ================

        JPanel pnRight = new JPanel();

    // With gridx and gridy both RELATIVE, pnRight goes to the right of the previously added
    // component, pnData. The insets (16,1,10,1) set for the pnData children still apply here.
    cons.gridx       = GridBagConstraints.RELATIVE;
    cons.gridy       = GridBagConstraints.RELATIVE;
    cons.gridwidth   = GridBagConstraints.RELATIVE;
    cons.gridheight  = GridBagConstraints.REMAINDER;
    cons.weightx     = 0.1;
    cons.weighty     = 1.0;
    lmInsidePanel.setConstraints(pnRight, cons);

        GridBagLayout lmInPnRight = new GridBagLayout();
        pnRight.setLayout(lmInPnRight);
        GridBagConstraints consInPnRight = new GridBagConstraints();
        consInPnRight.insets  = new Insets(0,0,0,0);

        // list of consumptions
        pnConsSelect = new PnConsSelect(pnNamTextFields);

        // The list spans 11 rows with weighty 20, against 4 for the report panel, so extra height
        // is split about 5 to 1 in favour of the list.
        consInPnRight.gridx = 0;
        consInPnRight.gridy = 0;
        consInPnRight.gridheight = 11;
        consInPnRight.weighty = 20.0;
        lmInPnRight   .setConstraints ( pnConsSelect, consInPnRight );


        // Panel mit Information über die gesamte
        // Energie, Eiweiss, Fett und Kohle des Tages

        JPanel pnRepDay = new JPanel ();

        // The fixed preferred size keeps the report block from shrinking to fit its contents.
        pnRepDay.setPreferredSize
             (new Dimension(295, 250) );


        Border emptyBorder2 =
            BorderFactory.createEmptyBorder
                                        (20, 0, 10, 10);   //top, left, bottom, right
         // The work date is put into the titled border only once, here; updateRepDay changes the
         // numbers but not this title.
         String date = DateAndTime.javaDateToString(Core.getWorkDate ());
         pnRepDay.setBorder( BorderFactory.createCompoundBorder(
                BorderFactory.createTitledBorder
                        ( BorderFactory.createLineBorder(Color.GRAY),
                          "Tagesbilanz für den " + date,
                          TitledBorder.CENTER,
                          TitledBorder.TOP,
                          new Font("Dialog", Font.ITALIC, 14)
                        ),
                        emptyBorder2
                ));

         // The grid of 4 rows by 2 columns holds one label and its value per row, in the order
         // they are added below.
         GridLayout lmPnRepDay = new GridLayout(4,2);
         lmPnRepDay.setVgap(10);
         lmPnRepDay.setHgap(20);
         pnRepDay.setLayout(lmPnRepDay);

        // RELATIVE gridy puts the report below the list, and REMAINDER lets it fill the rest of
        // the column.
        consInPnRight.gridx = 0;
        consInPnRight.gridy = GridBagConstraints.RELATIVE;
        consInPnRight.gridheight = GridBagConstraints.REMAINDER;
        consInPnRight.weighty = 4.00;
        lmInPnRight   .setConstraints ( pnRepDay, consInPnRight );

        new JLabel("");

        JLabel lbEnergie    = new JLabel("Energie:");
        JLabel lbEiweiss    = new JLabel("Eiweiss:");
        JLabel lbFett       = new JLabel("Fett:");
        JLabel lbKohle      = new JLabel("Kohlenhydrate:");

        // Right alignment places each label's text next to its value field.
        lbEnergie   .setHorizontalAlignment( JLabel.RIGHT );
        lbEiweiss   .setHorizontalAlignment( JLabel.RIGHT );
        lbFett      .setHorizontalAlignment( JLabel.RIGHT );
        lbKohle     .setHorizontalAlignment( JLabel.RIGHT );


        // filled/updated by updateRepDay()
        String defaultValue = "0.0";

        // consumed energy
        tfRepEnergie = new TfNumber (defaultValue);
        tfRepEnergie.setToolTipText(TtTf.repEnergie);

        tfRepEiweiss = new TfNumber (defaultValue);
        tfRepEiweiss.setToolTipText(TtTf.repEiweiss);

        tfRepFett = new TfNumber (defaultValue);
        tfRepFett.setToolTipText(TtTf.repFett);


        tfRepKohle = new TfNumber (defaultValue);
        tfRepKohle.setToolTipText(TtTf.repKohle);


        // These totals are for display only; within this class updateRepDay is the only writer.
        tfRepEnergie.setEditable ( false );
        tfRepEiweiss.setEditable ( false );
        tfRepFett   .setEditable ( false );
        tfRepKohle  .setEditable ( false );


            // This must run after the four total fields are created, or the calls to setText fail
            // with a NullPointerException; "0.0" stays visible if the query fails.
            updateRepDay();


        // GridLayout fills row by row, so this add order pairs each label with its value.
        pnRepDay.add(lbEnergie);
        pnRepDay.add(tfRepEnergie);

        pnRepDay.add(lbEiweiss);
        pnRepDay.add(tfRepEiweiss);

        pnRepDay.add(lbFett);
        pnRepDay.add(tfRepFett);

        pnRepDay.add(lbKohle);
        pnRepDay.add(tfRepKohle);

        // The list is added before the report so that the RELATIVE row placement puts the report
        // underneath it.
        pnRight.add(pnConsSelect);
        pnRight.add(pnRepDay);
        add(pnRight);

    //============= /Rechte Seite pnRight  ================

        //============= Buttons (South-Part) ===============

        pnButtons = new JPanel();
        // One row with two columns gives both buttons equal width.
        GridLayout btLm =  new GridLayout ( 1,2 );

        pnButtons.setBorder(
           BorderFactory.createEmptyBorder(10,10,7,10));
        btLm.setHgap(10);
        pnButtons.setLayout(btLm);

    // The button row goes into column 0 with vertical weight 0.05; gridwidth RELATIVE and
    // gridheight REMAINDER from the pnRight setup are still set on cons.
    cons.gridx   = 0;
    cons.gridy   = GridBagConstraints.RELATIVE;
    cons.weightx = 0.6;
    cons.weighty = 0.05;
    lmInsidePanel    .setConstraints ( pnButtons, cons );

        add(pnButtons);

        // The button text is also its action command, which the handler compares as a string.
        JButton btBack = new JButton (UiGlobals.beBtBack);
        btBack.setToolTipText(TtBt.back);
        // Both buttons share UiGlobals.BUTTONSIZE, so they keep the same preferred size.
        btBack.setPreferredSize(UiGlobals.BUTTONSIZE);   // als konst
        pnButtons.add(btBack);

        JButton btSave = new JButton (UiGlobals.beBtSave);
        btSave.setToolTipText(TtBt.save);
        btSave.setPreferredSize(UiGlobals.BUTTONSIZE);   // als konst
        pnButtons.add(btSave);

        //============= /Buttons (South-Part) ===============

   //============= EventHandler -------------------

     pnConsModEh = new PnConsModEh(this);

     // tf
     pnNamTextFields.tfNamKey.addKeyListener( pnConsModEh );
     // Only tfNamKey gets a focus listener; the amount field gets key events only.
     pnNamTextFields.tfNamKey.addFocusListener
        (new PnConsModTfsEhFocus  (this));
     // The same handler instance serves both text fields and tells them apart by event source.
     pnNamTextFields.tfNamAmount.addKeyListener      (pnConsModEh);

     // buttons
     btBack.addActionListener      ( pnConsModEh );
     // Both buttons send their action events to the same handler as the text fields.
     btSave.addActionListener      ( pnConsModEh );

   //============= /EventHandler -------------------

   setupFtp ();

   pnNamTextFields.tfNamKey.requestFocusInWindow () ;

 }// ----->  End of PnConsMod() constructor

   /**
    * Adds input fields content to a Nahrungsmittel object and returns
    * the Nahrungsmittel object.
    * @return a Nahrungsmittel object filled with content from the input TextFields
    */
   public Nahrungsmittel getNam()
   {
      // Float.parseFloat accepts only a point as decimal separator, such as "12.5"; a field
      // holding "12,5" or empty text throws a NumberFormatException to the caller.
      Nahrungsmittel namDao = new Nahrungsmittel ();   // generic data access object

      namDao.namKey     = pnNamTextFields.tfNamKey.getText();             // Nahrungsmittel-Name
      namDao.langBez    = pnNamTextFields.tfNamLangBez.getText();          // Bezeichnung
      namDao.energie    =
            Float.parseFloat (pnNamTextFields.tfNamEnergie.getText()); // Energiegehalt (kcal)
      namDao.eiweiss    =
            Float.parseFloat (pnNamTextFields.tfNamEiweiss.getText()); // Eiweißgehalt (Gramm)
      namDao.fett       =
            Float.parseFloat (pnNamTextFields.tfNamFett.getText());    // Fettgehalt (Gramm)
      namDao.kohle      =
            Float.parseFloat (pnNamTextFields.tfNamKohle.getText());           // Kohlehydratgehalt (Gramm)

      return namDao;

   }// ----->   getNam()


  //####### main()
  public static void main(String[] args)
  {

    // Only constructs the panel; it is not placed in any window here.
    new PnConsMod();

  }// ----->   main()

  /**
    * Sets up the focus traversal policies (abbr: ftp) of this panel:
    * ftpWithoutPnNamSelect with tfNamKey only, and ftpWithPnNamSelect with
    * tfNamKey, the consumption list and tfNamAmount, which is set active.
    */
  public  void setupFtp()
  {

      // As a focus cycle root, this panel's own traversal policy decides the Tab order among its
      // children.
      setFocusCycleRoot(true);

      if (Const.trace)
         System.out.println("Policy before: " +
                             getFocusTraversalPolicy ().getClass().
                             getName() );


      // ftpWithoutPnNamSelect is fixed and does not need update.
      ftpWithoutPnNamSelect          = new Ftp10();
      // The index argument gives each component's place in the Tab order; ftpWithoutPnNamSelect holds only
      // the key field.
      ftpWithoutPnNamSelect.addComponent           (pnNamTextFields.tfNamKey, 0);


      ftpWithPnNamSelect          = new Ftp10();
      // Indexes 0, 1 and 2 give the Tab order key field, consumption list, amount field.
      ftpWithPnNamSelect.addComponent ( pnNamTextFields.tfNamKey, 0 );

      // List dabei
      ftpWithPnNamSelect.addComponent ( pnConsSelect.getList(), 1 );

      // Menge
      ftpWithPnNamSelect.addComponent ( pnNamTextFields.tfNamAmount, 2 );


      // ftpWithPnNamSelect is the policy in effect when construction finishes.
      setFocusTraversalPolicy(ftpWithPnNamSelect);


      if (Const.trace)
         System.out.println("Policy after: "  +
                             getFocusTraversalPolicy ().getClass().
                             getName() );


  }// ----->      setupFtp()

  /**
   * Updates displayed consumption report of the day by reading Nahrungsmittel
   * consumption of the work day from the database and writing it to the textfields.
   * For display format of values see UiGlobals.formatNumber.
   */
  public void updateRepDay()
  {
    // The totals are always those of Core's current work date, not of a selected entry.
    Date date = Core.getWorkDate();
    // If getConsDaySum throws, the fields keep their previous text, which is "0.0" on the first
    // call from the constructor.
    Report daySum = new Report ();

    try
    {
      daySum = Db.getConsDaySum(date);

      // show sums
      tfRepEnergie.setText( UiGlobals.formatNumber (daySum.energie) );
      tfRepEiweiss.setText( UiGlobals.formatNumber (daySum.eiweiss) );
      tfRepFett.setText( UiGlobals.formatNumber (daySum.fett) );
      tfRepKohle.setText( UiGlobals.formatNumber (daySum.kohle) );

    }
    catch (SQLException ex)
    {
      // The error is not reported to the user; the stack trace is printed only when
      // Const.printStackTrace is set.
      if (Const.printStackTrace)
        ex.printStackTrace();
    }

  }// ----->   updateRepDay()

  /**
    * Resets the Nam texts and values of pnNamTextFields
    * and sets the amount to "0,0".
    */
  public void reset()
  {
    // selected values and labels
    pnNamTextFields.resetNamTexts();

    // The amount is reset with a decimal comma, and the values shown next to it are cleared right
    // after by resetNamValues.
    pnNamTextFields.tfNamAmount.setText ("0,0");

    pnNamTextFields.resetNamValues();

  }// ----->   reset()

}// --------> end of class  PnConsMod
