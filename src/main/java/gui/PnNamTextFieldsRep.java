/*
 * Builds a single-column form of twelve text fields for report panels and fills its nutrient rows
 * from food records. The constructor places the fields in rows 0 to 11 of a GridBagLayout. It then
 * sets up the top three rows for the panel type given as argument: a meal, day or period report
 * each gets its own tooltips and heading text in the third row. Callers then write the public
 * fields through the set, reset and update methods. These show the four nutrient values either as
 * stored or scaled to an amount.
 */
package gui;

import app.Core;
import app.Nahrungsmittel;

import data.Db;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.sql.SQLException;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import util.Const;
import util.DateAndTime;

public class PnNamTextFieldsRep extends JPanel  {

    /**
     * Panel type chosen at construction; it is compared against the Const report types to pick
     * tooltips and headings, and a type matching none of them leaves those rows plain.
     */
    public String embracingPanelType;

    private Dimension PnSizeNamTextFields;

    public TfDate tf1;
    public TfDate tf2;
    public TfText tf3;
    
    public TfNumber tfNamEnergie; 
    public TfNumber tfNamEiweiss; 
    public TfNumber tfNamFett; 
    public TfNumber tfNamKohle; 
    
    public TfNumber      tfNam7, tfNam8, tfNam9, tfNam10, tfNam11 ; 
    
    public PnNamTextFieldsRep() {
        this(Const.pnTypeUndefined);
    }
    
    public PnNamTextFieldsRep(String aPanelType) {
        
        embracingPanelType = aPanelType;
        
        // Breite und Höhe des durch dieses Panel belegten Platzes.
        PnSizeNamTextFields = new Dimension(310, 200);
        setPreferredSize(PnSizeNamTextFields);
        
        if (Const.traceLayout) setBorder 
          (BorderFactory.createMatteBorder(1, 1, 1, 1, Color.RED));
        
        GridBagLayout pnLm = new GridBagLayout();
        setLayout(pnLm);
        
        GridBagConstraints tfCons = new GridBagConstraints();
        // Each field gets a 9-pixel gap below it and sits at the left of its cell; all rows share
        // this one constraints object because setConstraints stores a copy, so changing gridy
        // afterwards does not move earlier fields.
        tfCons.insets = new Insets( 1,1,9,1 );
        tfCons.anchor = GridBagConstraints.WEST;
        
        tf1 = new TfDate();
        tf1.setName(UiGlobals.beTfRepMealDate);
        tfCons.gridx = 0;
        tfCons.gridy = 0;
        pnLm.setConstraints( tf1, tfCons );
        
        tf2 = new TfDate();
        tfCons.gridx = 0;
        tfCons.gridy = 1;
        pnLm.setConstraints( tf2, tfCons );
        
        tf3 = new TfText();
        tfCons.gridx = 0;
        tfCons.gridy = 2;
        pnLm.setConstraints( tf3, tfCons );

        // Meal report: the two date-typed rows carry date and time tooltips, and the third row
        // shows the meal heading in 14-point italic.
        if (embracingPanelType.equals(Const.pnTypeRepMeal)) {
            tf1.setToolTipText(
            TtTf.repMealDate);
            tf2.setToolTipText(
            TtTf.repMealTime);
            tf3.setFont(new Font("Dialog", Font.ITALIC, 14));
            tf3.setText (
            UiGlobals.heRepTypMeal);
        }
        

        // Day report: the first row starts with the date of Core.mahlzeit, so that object must
        // exist before this panel is built, and the second row becomes a borderless read-only
        // field.
        if (embracingPanelType.equals(Const.pnTypeRepDay)) {
            tf1.setText(DateAndTime.javaDateToString(Core.mahlzeit.date));
            tf1.setToolTipText(TtTf.repDate);
            tf3.setFont(new Font("Dialog", Font.ITALIC, 14));
            tf3.setText(
            UiGlobals.heRepTypDay);
            tf2.setEditable(false);
            tf2.setBorder(BorderFactory.createEmptyBorder());
        }
        
        if (embracingPanelType.equals(Const.pnTypeRepPeriod)) {
            tf1.setToolTipText(TtTf.repPeriodFirstDate);
            tf2.setToolTipText(TtTf.repPeriodLastDate);
            tf3.setFont(new Font("Dialog", Font.ITALIC, 14));
            tf3.setText( 
            UiGlobals.heRepTypPeriod);
        }
        
        tfNamEnergie = new TfNumber();
        tfNamEnergie.setToolTipText(TtTf.repEnergie);
        tfCons.gridx = 0;
        tfCons.gridy = 3;
        pnLm.setConstraints( tfNamEnergie, tfCons );
        
        tfNamEiweiss = new TfNumber();
        tfNamEiweiss.setToolTipText(TtTf.repEiweiss);
        tfCons.gridx = 0;
        tfCons.gridy = 4;
        pnLm.setConstraints( tfNamEiweiss, tfCons );
        
        tfNamFett = new TfNumber();
        tfNamFett.setToolTipText(TtTf.repFett);
        tfCons.gridx = 0;
        tfCons.gridy = 5;
        pnLm.setConstraints( tfNamFett, tfCons );
        
        tfNamKohle = new TfNumber();
        tfNamKohle.setToolTipText(TtTf.repKohle);
        tfCons.gridx = 0;
        tfCons.gridy = 6;
        pnLm.setConstraints( tfNamKohle, tfCons );
        
        // Rows 7 to 11 hold read-only, borderless, empty fields that extend the column to twelve
        // rows.
        tfNam7 = new TfNumber() ;
        tfCons.gridx = 0;
        tfCons.gridy = 7;
        pnLm.setConstraints( tfNam7, tfCons );
        
        tfNam8 = new TfNumber() ;
        tfCons.gridx = 0;
        tfCons.gridy = 8;
        pnLm.setConstraints( tfNam8, tfCons );
        
        tfNam9 = new TfNumber() ;
        tfCons.gridx = 0;
        tfCons.gridy = 9;
        pnLm.setConstraints( tfNam9, tfCons );
        
        tfNam10 = new TfNumber() ;
        tfCons.gridx = 0;
        tfCons.gridy = 10;
        pnLm.setConstraints( tfNam10, tfCons );
        
        tfNam11 = new TfNumber() ;
        tfCons.gridx = 0;
        tfCons.gridy = 11;
        pnLm.setConstraints( tfNam11, tfCons );
        
        this.add(tf1);
        this.add(tf2);
        this.add(tf3);
        
        this.add(tfNamEnergie); 
        this.add(tfNamEiweiss); 
        this.add(tfNamFett); 
        this.add(tfNamKohle); 
        
        this.add(tfNam7);
        this.add(tfNam8);
        this.add(tfNam9);
        this.add(tfNam10);
        this.add(tfNam11);
        
        // Nutrient rows and the heading row are display only; tf1 and tf2 stay editable except
        // where the day branch locked tf2.
        tfNamEnergie.setEditable(false);
        tfNamEiweiss.setEditable(false);
        tfNamFett.setEditable(false);
        tfNamKohle.setEditable(false);
        
        tf3.setEditable(false);
        
        tfNam7.setEditable(false);
        tfNam8.setEditable(false);
        tfNam9.setEditable(false);
        tfNam10.setEditable(false);
        tfNam11.setEditable(false);
        
        tf3.setBorder(BorderFactory.createEmptyBorder());
        
        tfNam7.setBorder(BorderFactory.createEmptyBorder());
        tfNam8.setBorder(BorderFactory.createEmptyBorder());
        tfNam9.setBorder(BorderFactory.createEmptyBorder());
        tfNam10.setBorder(BorderFactory.createEmptyBorder());
        tfNam11.setBorder(BorderFactory.createEmptyBorder());
        
        tfNam7.setText("");
        tfNam8.setText("");
        tfNam9.setText("");
        tfNam10.setText("");
        tfNam11.setText("");
    }
    
    /**
     * Shows the long name in the second row and the four nutrient values exactly as stored in the
     * record, without scaling to an amount.
     */
    public void setNamData(Nahrungsmittel aNam) {
        tf2.setText(aNam.langBez) ;
        tfNamEnergie.setText(UiGlobals.formatNumber(aNam.energie)) ;
        tfNamEiweiss.setText(UiGlobals.formatNumber(aNam.eiweiss)) ;
        tfNamFett.setText(UiGlobals.formatNumber(aNam.fett)) ;
        tfNamKohle.setText(UiGlobals.formatNumber(aNam.kohle)) ;
    }
    
    // Leert die beiden oberen Textfelder.
    public void resetNamTexts() {
        tf1.setText("");
        tf2.setText("");
    }
    
    /**
     * Writes the literal text 0,0 with a decimal comma directly instead of passing a number
     * through UiGlobals.formatNumber.
     */
    public void resetNamValues() {
        tfNamEnergie.setText("0,0");
        tfNamEiweiss.setText("0,0");
        tfNamFett.setText("0,0");
        tfNamKohle.setText("0,0");
    }
    
    /**
     * Zeigt Bezeichnung und Nährwerte des Nahrungsmittels für die in tf3
     * eingetragene Menge an.
     *
     * @param nam Das Nahrungsmittel.
     */
    public void updateNamValues(Nahrungsmittel nam) {
        // The amount comes from tf3 and is parsed with Double.valueOf, which accepts a decimal
        // point but throws NumberFormatException for text like 150,5 or an empty field; that
        // exception is not caught here.
        double namAmount = Double.valueOf (tf3.getText());

        tf2.setText(nam.langBez);
        // Stored values are treated as per 100 units: with energie 250 and an amount of 150, 250 /
        // 100 * 150 gives 375.
        tfNamEnergie.setText(UiGlobals.formatNumber(nam.energie  / 
            100f*namAmount));
        tfNamEiweiss.setText(UiGlobals.formatNumber(nam.eiweiss  / 
            100f*namAmount));
        tfNamFett.setText(UiGlobals.formatNumber(nam.fett  / 
            100f*namAmount));
        tfNamKohle.setText(UiGlobals.formatNumber(nam.kohle  / 
            100f*namAmount));
    }
    
    /**
     * Holt das Nahrungsmittel zum Text in tf1 aus der DB und zeigt dessen
     * Nährwerte für die gegebene Menge an.
     *
     * @param amount Der gewählte Verzehr.
     */
    public void updateNamValues(double amount) {
        // Unlike the other overload, the food is looked up by the text in tf1, tf2 is left
        // unchanged, and the amount is passed in rather than read from a field.
        Nahrungsmittel nam = null;
        try {
            nam = Db.fetchNam ( tf1.getText() );
        } catch (SQLException ex) {
            // A SQLException is only traced or printed, depending on the Const flags, and nam
            // stays null.
            if (Const.trace) {
                System.out.println("Fehler ind updateNamValues().");
            }
            if (Const.printStackTrace) ex.printStackTrace();
        }
        // After a failed lookup the values are left as they are.
        if (nam == null) return;
     
        // Same per-100 scaling as the other overload: an amount of 50 with fett 20 gives 20 / 100
        // * 50 = 10.
        tfNamEnergie.setText(UiGlobals.formatNumber(nam.energie  / 
            100f*amount));
        tfNamEiweiss.setText(UiGlobals.formatNumber(nam.eiweiss  / 
            100f*amount));
        tfNamFett.setText(UiGlobals.formatNumber(nam.fett  / 
            100f*amount));
        tfNamKohle.setText(UiGlobals.formatNumber(nam.kohle  / 
            100f*amount));
    }
    
    
}
