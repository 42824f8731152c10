/*
 * Lays out the report screen for one day with nested GridBagLayouts. A left area holds name labels
 * beside their text fields, a right area holds an empty selection panel above a hidden balance
 * grid, and a bottom row holds the back and recalculate buttons. A PnRepEh created in the
 * constructor receives both button actions and the key events of tf1 and tf2. setupFtp then makes
 * this panel a focus cycle root with tf1 at position 0 and tf2 at position 1. setText copies the
 * energie, eiweiss, fett and kohle values of a Report, formatted by UiGlobals, into the visible
 * name text fields.
 */
package gui;

import app.Report;

import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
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
import javax.swing.border.TitledBorder;

import util.Const;
import util.DateAndTime;

/**
 * A JPanel that manages the data entered for one day of reporting on
 * consumption and activities.
 */
public class PnRep extends PnMain {
    
    // Names and consumption values
    public JPanel pnData;
    /**
     * Left cell of pnData, weighted 0.4 against the text fields' 0.6 when extra width is shared
     * out.
     */
    public PnNamLabelRep pnNamLabelRep;
    /**
     * Right cell of pnData; setText writes into its tfNam fields, and its tf1 and tf2 carry the
     * key listener and the focus order.
     */
    public PnNamTextFieldsRep pnNamTextFieldsRep;
    public JPanel pnNamSelect; // Right now does nothing.
    
    // Calculated balance     
    private JTextField tfRepEnergie;
    /**
     * These four read-only TfNumber fields start at 0,0 and are added to pnRepDay but kept
     * invisible; setText does not write to them.
     */
    private JTextField tfRepEiweiss;
    private JTextField tfRepFett;
    private JTextField tfRepKohle;
    
    // Buttons
    public JPanel pnButtons;
    
    // The focus traversal policy of this panel
    public Ftp10 ftp;
    
    //----------------------------------
    private Container cp; // Seems not to be in use.
    /**
     * Receives the actions of both buttons and the key events of tf1 and tf2.
     */
    private PnRepEh pnRepEh;
    private static final boolean shouldFill = false;
    private static final boolean shouldWeightX = true;
    private static final boolean RIGHT_TO_LEFT = false;
    //----------------------------------
       
    /**
     * Create and setup the panel.
     * @param aPanelType
     */
    public PnRep(String aPanelType) {
        
        // Set type of panel
        this.pnType = aPanelType;

        // We've created a panel that is one level deeper than the frame to which it will be added, 
        // so we must explicitly tell this panel to work in the same orientation.
        this.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
        
        // The inside layout manager ---------------------------------------------------------------
        GridBagLayout lmInsidePanel = new GridBagLayout();
        // The same GridBagConstraints object is reused for every component below. setConstraints
        // stores a copy, so each change affects only components configured after it, but any
        // setting that is not reset carries over.
        this.setLayout(lmInsidePanel);

        // The constraints for the insidepanel
        GridBagConstraints cons = new GridBagConstraints();
        cons.fill = GridBagConstraints.BOTH;
        cons.insets = new Insets(10,1,10,10);

        // The left panel containing the names and values ------------------------------------------
        pnData = new JPanel();
        // Border is top, left, bottom, right.
        Border emptyBorder = BorderFactory.createEmptyBorder(1,3,10,1);  
        pnData.setBorder(emptyBorder);

        cons.gridx = 0; //
        cons.gridy = 0; //
        // With pnRight's weightx of 0.1 in the next column, column 0 takes six sevenths of any
        // extra width, for example 60 of 70 spare pixels.
        cons.weightx = 0.6;
        cons.weighty = 0.95;
        lmInsidePanel.setConstraints(pnData, cons);
        this.add(pnData); // Add to the end. 

        // The inside layout manager for the inside panel ---------------------------------------------------------------
        GridBagLayout lmInsidePnData = new GridBagLayout();
        pnData.setLayout(lmInsidePnData);
        
        // Changes the insets for pnData's inner cells; because cons is never reset, these insets
        // also apply to pnRight and pnButtons later.
        cons.insets = new Insets(16,1,10,1);
        
        // The names panel --------------------------------------------------
        pnNamLabelRep = new PnNamLabelRep(pnType);
        cons.gridx = 0; //
        cons.gridy = 0; //
        // Inside pnData the labels and fields share extra width 0.4 to 0.6, so 100 spare pixels
        // give 40 and 60.
        cons.weightx = 0.4;
        cons.weighty = 1.0;
        lmInsidePnData.setConstraints(pnNamLabelRep, cons);

        // The values panel --------------------------------------------------
        pnNamTextFieldsRep = new PnNamTextFieldsRep(pnType);
        cons.gridx = 1; //
        cons.gridy = 0; //
        cons.weightx = 0.6;
        cons.weighty = 1;
        lmInsidePnData.setConstraints(pnNamTextFieldsRep, cons);

        // Add panel to the panel.
        pnData.add(pnNamLabelRep);
        pnData.add(pnNamTextFieldsRep);
                
        //-------------------------------------------------------------------------------------------------------------------------------------------
        // The right panel (pnRight) containing selection of names and energy balance
        JPanel pnRight = new JPanel();
        // RELATIVE x and y place pnRight directly after pnData in its row; gridwidth RELATIVE
        // makes it next-to-last in that row, and gridheight REMAINDER makes it last in its column,
        // so it runs down to the final row.
        cons.gridx = GridBagConstraints.RELATIVE; //
        cons.gridy = GridBagConstraints.RELATIVE; //
        cons.gridwidth  = GridBagConstraints.RELATIVE;
        cons.gridheight = GridBagConstraints.REMAINDER;
        cons.weightx = 0.1;
        cons.weighty = 1.0;
        lmInsidePanel.setConstraints(pnRight, cons);
        GridBagLayout lmInPnRight = new GridBagLayout();
        pnRight.setLayout(lmInPnRight);
        // The right panel uses its own constraints object, so the outer cons settings do not leak
        // into it.
        GridBagConstraints consInPnRight = new GridBagConstraints();
        
        // The inside right panel: selection of names ---------------------------- 
        consInPnRight.insets = new Insets(0,0,0,0);          
        pnNamSelect = new JPanel();
        consInPnRight.gridx = 0;
        consInPnRight.gridy = 0;
        // pnNamSelect spans 11 rows with weighty 20 against pnRepDay's 4, so it takes five sixths
        // of pnRight's extra height.
        consInPnRight.gridheight = 11;
        consInPnRight.weighty = 20;
        lmInPnRight.setConstraints(pnNamSelect, consInPnRight);

        // The inside right panel: balance ------------------------------------
        JPanel pnRepDay = new JPanel();
        // The preferred size holds this panel at 295 by 250 pixels whatever its children report,
        // including while its fields are hidden.
        Dimension prefSize = new Dimension(295, 250);
        pnRepDay.setPreferredSize(prefSize);
        // This flag is fixed to false, so only the else branch runs: the titled border has an
        // empty line and no title, and the compound border adds padding of 20 at the top and 10 at
        // the bottom and right.
        boolean pnRepDayVisible = false;
        if (pnRepDayVisible) {
            Border emptyBorder2 = BorderFactory.createEmptyBorder(20,0,10,10);  
            Border lineBorder   = BorderFactory.createLineBorder(Color.GRAY);
            String title = "Tagesbilanz für den " + DateAndTime.getCurrentDateString();
            Border titledBorder = BorderFactory.createTitledBorder(lineBorder, title, TitledBorder.CENTER, TitledBorder.TOP, new Font("Dialog", Font.ITALIC, 14) );
            Border compoundBorder = BorderFactory.createCompoundBorder(titledBorder, emptyBorder2);
            pnRepDay.setBorder(compoundBorder);                  
        }
        // Border is top, left, bottom, right
        else {
            Border emptyBorder2 = BorderFactory.createEmptyBorder(20,0,10,10);  
            Border lineBorder  = BorderFactory.createEmptyBorder();
            String title = null;
            Border titledBorder = BorderFactory.createTitledBorder(lineBorder, title, TitledBorder.CENTER, TitledBorder.TOP);
            Border compoundBorder = BorderFactory.createCompoundBorder(titledBorder, emptyBorder2);
            pnRepDay.setBorder(compoundBorder);             
        }
        
        // Four rows of two columns, filled row by row in add order, so each label must be added
        // directly before its field.
        GridLayout lmPnRepDay = new GridLayout(4,2);
        lmPnRepDay.setVgap(10);
        lmPnRepDay.setHgap(20);
        pnRepDay.setLayout(lmPnRepDay);
        consInPnRight.gridx = 0; //
        consInPnRight.gridy = GridBagConstraints.RELATIVE;
        consInPnRight.gridheight = GridBagConstraints.REMAINDER;
        consInPnRight.weighty = 4;
        lmInPnRight.setConstraints(pnRepDay, consInPnRight);
        
        // The elements, labels and textfield.
        new JLabel("");
        // The labels have empty text and are right-aligned toward their fields.
        JLabel lbEnergie = new JLabel("");
        JLabel lbEiweiss = new JLabel("");
        JLabel lbFett    = new JLabel("");
        JLabel lbKohle   = new JLabel("");
        lbEnergie.setHorizontalAlignment(JLabel.RIGHT);
        lbEiweiss.setHorizontalAlignment(JLabel.RIGHT);
        lbFett.setHorizontalAlignment(JLabel.RIGHT);
        lbKohle.setHorizontalAlignment(JLabel.RIGHT);

        // Written with a decimal comma.
        String defaultValue = "0,0";
        tfRepEnergie = new TfNumber(defaultValue); // of class TfNumber extends JTextField 
        tfRepEiweiss = new TfNumber(defaultValue);
        tfRepFett    = new TfNumber(defaultValue);
        tfRepKohle   = new TfNumber(defaultValue);
        tfRepEnergie.setEditable(false);
        tfRepEiweiss.setEditable(false);
        tfRepFett.setEditable(false);
        tfRepKohle.setEditable(false);
        
        // The balance fields are hidden.
        tfRepEnergie.setVisible(false);
        tfRepEiweiss.setVisible(false);
        tfRepFett.setVisible(false);
        tfRepKohle.setVisible(false);

        // Add to pnRepDay.
        pnRepDay.add(lbEnergie);
        pnRepDay.add(tfRepEnergie);
        pnRepDay.add(lbEiweiss);
        pnRepDay.add(tfRepEiweiss);
        pnRepDay.add(lbFett);
        pnRepDay.add(tfRepFett);
        pnRepDay.add(lbKohle);
        pnRepDay.add(tfRepKohle);
   
        // Add the subpanels to the right panel
        pnRight.add(pnNamSelect);
        pnRight.add(pnRepDay);
        

        this.add(pnRight);
        
        // The Buttons -------------------------------------------------------------
        pnButtons = new JPanel();
        // One row of two equal cells with 10 pixels between them, one cell per button.
        GridLayout lmInsidePnButtons = new GridLayout(1,2);
        pnButtons.setBorder(BorderFactory.createEmptyBorder(10, 10, 7, 10)); 

        lmInsidePnButtons.setHgap(10);
        pnButtons.setLayout(lmInsidePnButtons);

        // gridx 0 with a RELATIVE y puts the buttons in column 0 below pnData; gridwidth,
        // gridheight and insets are still the values set for pnRight.
        cons.gridx = 0; //
        cons.gridy = GridBagConstraints.RELATIVE; //
        cons.weightx = 0.6;
        cons.weighty = 0.05;
        lmInsidePanel.setConstraints(pnButtons, cons);

        
        // Add to pnButtons
        this.add(pnButtons);
        
        // Now the buttons themselves
        JButton btBack = new JButton(UiGlobals.beBtBack);
        // The label text, spaces included, is also this button's action command.
        btBack.setToolTipText(TtBt.back);
        btBack.setPreferredSize(UiGlobals.BUTTONSIZE);
        pnButtons.add(btBack);
        
        // The label ' neu berechnen ', with its spaces, is likewise this button's action command.
        JButton btCalc = new JButton(UiGlobals.beBtCalc); 
        btCalc.setToolTipText(TtBt.calc);
        btCalc.setPreferredSize(UiGlobals.BUTTONSIZE);
        pnButtons.add(btCalc);

        // Create the event handler
        pnRepEh = new PnRepEh(this);

        // Add the event handler to the textfields
        pnNamTextFieldsRep.tf1.addKeyListener(pnRepEh);
        // Only tf1 and tf2 get the key listener; they are the same two fields that make up the
        // focus order.
        pnNamTextFieldsRep.tf2.addKeyListener(pnRepEh);

        // Add the event handler to the buttons.
        btBack.addActionListener(pnRepEh);
        btCalc.addActionListener(pnRepEh);
        
        // Build the focus traversal policy
        setupFtp();
    }

    /**
     * Just for testing purposes.
     */
    public static void main(String[] args) {
    }

    /**
     * Sets up a default focus traversal policy. The ftp is kept within this instance.
     */
    public void setupFtp() {
        // As a focus cycle root, this panel keeps Tab traversal inside itself and uses its own
        // policy rather than the window's.
        this.setFocusCycleRoot(true);
        if (Const.trace) {
        	System.out.println( "Policy before: " + this.getFocusTraversalPolicy().getClass().getName() ); 
        }
        // A new Ftp10 is built on every call, replacing any earlier one.
        ftp = new Ftp10();
        
        // Add the components in the order you want them to be focused
        ftp.addComponent(    pnNamTextFieldsRep.tf1, 0);   //
        ftp.addComponent(    pnNamTextFieldsRep.tf2, 1);   //

        // Assign the policy
        this.setFocusTraversalPolicy(ftp);

        // Tracing the policy class name before and after the change shows whether the assignment
        // took effect.
        if (Const.trace) {
        	System.out.println( "Policy after: " + this.getFocusTraversalPolicy().getClass().getName() ); 
        }
    }
    
    //---------------------------------------------------------------
    /**
     * Shows the values of the given report.
     */
    public void setText(Report aRepDay) {
        // Each value of the Report goes through UiGlobals.formatNumber into the matching tfNam
        // field; the hidden tfRep fields are left untouched.
        pnNamTextFieldsRep.tfNamEnergie.setText(UiGlobals.formatNumber(aRepDay.energie) );
        pnNamTextFieldsRep.tfNamEiweiss.setText(UiGlobals.formatNumber(aRepDay.eiweiss) );
        pnNamTextFieldsRep.tfNamFett.setText(   UiGlobals.formatNumber(aRepDay.fett)    );
        pnNamTextFieldsRep.tfNamKohle.setText(  UiGlobals.formatNumber(aRepDay.kohle)   );
    }


}
