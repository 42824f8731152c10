package gui;

import app.User;

import data.Db;

import java.awt.Color;
import java.awt.Container;
import java.awt.Font;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;

import util.Const;
import util.DateAndTime;

/**
 *  Display a form with some values.
 * 
 *  We display the basic-data (data that does not change so frequent) of a user, 
 *  which was already stored to the db and its calculated values.
 *  
 */
public class PnUserShow
extends PnMain {

    // visible JTextFields in the panel
    public TfDate tfDate;
    /**
     * The value fields are private and only filled by showUserValues; the date field and the radio
     * buttons are public.
     */
    private TfNumber  tfAge;
    private TfNumber  tfWeight;
    private TfNumber  tfHeight;
    private TfNumber  tfGender;

    public JRadioButton btFemale;
    public JRadioButton btMale;

    private TfNumber  tfRee;
    private TfNumber  tfBmi;
    private TfNumber  tfIdealWeight;
    private TfNumber  tfNormalWeight;

    public JPanel pnButtons;
    
    // Ftps
    public Ftp10 ftpWithoutPnNamSelect;
    public Ftp10 ftpWithPnNamSelect;

    // General variables
    private Container cp;

    private PnUserShowEh pnUserShowEh;

    private final static boolean shouldFill = false;
    private final static boolean shouldWeightX = true;
    private final static boolean RIGHT_TO_LEFT = false;

      /**
       * Constructor for PnUserShow -class
       */
    public PnUserShow() {
        // define the panel type
        pnType = Const.pnTypeUserShow;

        // With a null layout every component is placed by absolute setBounds, and preferred sizes
        // have no effect.
        setLayout(null);
        int top       = 35;
        // Rows are 46 pixels apart. After the next step, top = 35 + 2 * 46 = 127, which is the y
        // of the age row.
        int topStep   = 46;   // space between inputFields, 
                                  // radioButtons + sep-line

        top = top + 2 * topStep;

        // label + TextField
        int lbTop       = top - 2;

        // lbTop = top - 2 = 125, so each label sits 2 pixels above its text field.
        int lbLeft      = 105;
        int lbHeight    = 36;
        int lbWidth     = 100;

        int tfUserLeft  = 238;
        int tfUserHeight= 36;
        int tfUserWidth = 122;
        
        //--------------------- row 1 -----------------------------------------

        JLabel lbDate = new JLabel("Datum:");
        // The date label is at y 125 - 92 = 33, two row steps above the age row.
        lbDate.setBounds
            (lbLeft, lbTop - 2 * topStep, lbWidth, lbHeight);
        lbDate.setHorizontalAlignment(SwingConstants.RIGHT);
        add(lbDate);

        // sep-line
        JLabel la = new JLabel();
        // The separator at y 98 lies between the date row (y 35, height 36) and the age row (y
        // 127).
        la.setBounds( 70, 98, 289, 1);
        // set Border of sep-line
        la.setBorder(new LineBorder(Color.LIGHT_GRAY));
        add(la);

        // -------------------- row 2 -----------------------------------------

        JLabel lbAge = new JLabel("Alter:");
        lbAge.setBounds
            (lbLeft, lbTop, lbWidth, lbHeight);
        lbAge.setHorizontalAlignment(SwingConstants.RIGHT);
        add(lbAge);

        // -------------------- row 3 -----------------------------------------

        JLabel lbWeight = new JLabel("Gewicht:");
        lbWeight.setBounds
            (lbLeft, lbTop+1*topStep, lbWidth, lbHeight);
        lbWeight.setHorizontalAlignment(SwingConstants.RIGHT);
        add(lbWeight);

        // --------------------- row 4 -----------------------------------------

        JLabel lbSize = new JLabel("Größe:");
        lbSize.setBounds
            (lbLeft, lbTop + 2 * topStep, lbWidth, lbHeight);
        lbSize.setHorizontalAlignment(SwingConstants.RIGHT);
        add(lbSize);

        // --------------------- row 5 -----------------------------------------

        JLabel lbGender = new JLabel("Geschlecht:");
        lbGender.setBounds
            (lbLeft, lbTop + 3 * topStep, lbWidth, lbHeight);
        lbGender.setHorizontalAlignment(SwingConstants.RIGHT);
        add(lbGender);

        // --------------------- row 6 -----------------------------------------

        JLabel lbInfoCalc = new JLabel("----- errechnete Werte -----");
        
        // set size of font
        Font font = lbInfoCalc.getFont();
        float size = 13.0f;
        int style = Font.ITALIC; 
        Font derivedFont = font.deriveFont(style, size);
        lbInfoCalc.setFont(derivedFont);
        
        // This label sits at lbTop + 4 * 46 = 309, in row 6, but it stays hidden. Only the
        // separator line below is visible there.
        lbInfoCalc.setBounds(lbLeft+60, lbTop + 4 * topStep, lbWidth+200, lbHeight);
        lbInfoCalc.setHorizontalAlignment(SwingConstants.LEFT);     
        add(lbInfoCalc);
        lbInfoCalc.setVisible(false);
        
        // sep-line
        la = new JLabel();
        // y = 16 + 125 + 184 = 325, roughly the middle of row 6.
        la.setBounds( 70, 16 + lbTop + 4 * topStep, 290, 1);
        // set Border of sep-line
        la.setBorder(new LineBorder(Color.LIGHT_GRAY));
        add(la);
        // --------------------- row 7 -----------------------------------------

        JLabel lbBmi = new JLabel("Body-Mass-Index:");
        // The BMI label is moved 10 pixels left and made 10 pixels wider so its longer text still
        // ends at the same right edge.
        lbBmi.setBounds
        (lbLeft - 10, lbTop + 5 * topStep, lbWidth + 10, lbHeight);
        lbBmi.setHorizontalAlignment(SwingConstants.RIGHT);
        add(lbBmi);

        // --------------------- row 8 -----------------------------------------

        JLabel lbRee = new JLabel("Grundumsatz:");
        lbRee.setBounds
            (lbLeft, lbTop + 6 * topStep, lbWidth, lbHeight);
        lbRee.setHorizontalAlignment(SwingConstants.RIGHT);
        add(lbRee);

        // --------------------- row 9 -----------------------------------------

        JLabel lbIdealWeight = new JLabel("Idealgewicht:");
        lbIdealWeight.setBounds
            (lbLeft, lbTop + 7 * topStep, lbWidth, lbHeight);
        lbIdealWeight.setHorizontalAlignment(SwingConstants.RIGHT);
        add(lbIdealWeight);

        // --------------------- row 10 ----------------------------------------
        JLabel lbNormalWeight = new JLabel("Normalgewicht:");
        lbNormalWeight.setBounds
            (lbLeft, lbTop + 8 * topStep, lbWidth, lbHeight);
        lbNormalWeight.setHorizontalAlignment(SwingConstants.RIGHT);
        add(lbNormalWeight);

        // --------------------- end lb-stuff ----------------------------------
        
        // --------------------- 1. row ---------------------------------------- Date
        
        // plain text
        tfDate = new TfDate();        
        // Starting with today's date lets the constructor load today's user at its end.
        tfDate.setText(DateAndTime.getCurrentDateString());    
        tfDate.setName(UiGlobals.beTfUserDate);
        tfDate.setBounds
            (tfUserLeft, top - 2*topStep, tfUserWidth, tfUserHeight);
        tfDate.setHorizontalAlignment(SwingConstants.RIGHT);
        tfDate.setEditable(true);
        add(tfDate);

        // --------------------- 2. row ---------------------------------------- Age
        
        String inittext = "-999";
        // The "-999" value is overwritten at once, so every number field starts as "0,0", which
        // uses a comma as the decimal separator.
        inittext = "0,0"; 
        tfAge = new TfNumber(inittext);
        tfAge.setBounds
            (tfUserLeft, top, tfUserWidth, tfUserHeight);
        // Only the date is editable. All other values come from the database.
        tfAge.setEditable(false);
            add(tfAge);

        // --------------------- 3. row ---------------------------------------- Weight
        
        tfWeight = new TfNumber(inittext);
        tfWeight.setBounds
            (tfUserLeft, top + 1 * topStep, tfUserWidth, tfUserHeight);
        tfWeight.setEditable(false);
            add(tfWeight);
            
        // --------------------- 4. row ---------------------------------------- Height
        
        tfHeight = new TfNumber(inittext);
        tfHeight.setBounds
            (tfUserLeft, top + 2 * topStep, tfUserWidth, tfUserHeight);
        tfHeight.setEditable(false);
            add(tfHeight);
            
        // --------------------- 5. row ---------------------------------------- Gender
        
        btFemale  = new JRadioButton(UiGlobals.beBtFemale);
        // The two buttons get different icon gaps (28 and 23) so that their icons line up despite
        // the different text widths.
        btFemale.setBounds( tfUserLeft + 5, top - 3 + 3 * topStep, 200, 20 );
        // relocate button: set text left of the button
        btFemale.setHorizontalTextPosition(SwingConstants.LEFT);
        // setIconTextGap(int) -> increase the gap until the button is appropriate.
        btFemale.setIconTextGap(28);
        // These action commands must equal the strings tested in PnUserShowEh.
        btFemale.setActionCommand(UiGlobals.beBtFemale);
        add(btFemale);

        btMale    = new JRadioButton(UiGlobals.beBtMale );
        btMale.setBounds( tfUserLeft + 5, top + 18 + 3 * topStep, 200, 20 );
        // relocate button: set text left of the button
        btMale.setHorizontalTextPosition(SwingConstants.LEFT);
        // setIconTextGap(int) -> increase the gap until the button is appropriate.
        btMale.setIconTextGap(23);
        btMale.setActionCommand(UiGlobals.beBtMale);
        add(btMale);

        // group the radio buttons
        ButtonGroup groupBtGender = new ButtonGroup();
        // Grouping makes the two gender buttons mutually exclusive.
        groupBtGender.add(btFemale);
        groupBtGender.add(btMale);

        // --------------------- 6. row --- this is a sep-line ------------------

        // --------------------- 7. row ---------------------------------------- BMI
        
        tfBmi = new TfNumber(inittext);
        tfBmi.setBounds
            (tfUserLeft, top + 5 * topStep, tfUserWidth, tfUserHeight);
        tfBmi.setEditable(false);
            add(tfBmi);

        // --------------------- 8. row ---------------------------------------- REE
        
        tfRee = new TfNumber(inittext);
        tfRee.setBounds
            (tfUserLeft, top + 6 * topStep, tfUserWidth, tfUserHeight);
        tfRee.setEditable(false);
            add(tfRee);

        // --------------------- 9. row ---------------------------------------- ideal weight
        
        tfIdealWeight = new TfNumber(inittext);
        tfIdealWeight.setBounds
            (tfUserLeft, top + 7 * topStep, tfUserWidth, tfUserHeight);
        tfIdealWeight.setEditable(false);
            add(tfIdealWeight);

        // --------------------- 10. row --------------------------------------- normal weight
        
        tfNormalWeight = new TfNumber(inittext);
        tfNormalWeight.setBounds
            (tfUserLeft, top + 8* topStep, tfUserWidth, tfUserHeight);
        tfNormalWeight.setEditable(false);
            add(tfNormalWeight);

        // -------------------------- end tf-row stuff ------------------------------------

        // -------------------------- At the bottom are big buttons! -------------------------------
        // buttons

        // 1. button
        JButton btBack = new JButton(UiGlobals.beBtBack);
        btBack.setToolTipText(TtBt.back);
        btBack.setPreferredSize(UiGlobals.BUTTONSIZE);
        // Both big buttons are placed at y 640, side by side: 11 + 321 + 10 = 342.
        btBack.setBounds (11, 640, 321, 53);
        add(btBack);

        // 2. button 
        JButton btCalc = new JButton(UiGlobals.beBtCalc);
        btCalc.setToolTipText
            ( "<HTML> <p align=\"left\"> " +
                "Prüfen der Daten und nach erfolgreicher Prüfung Speichern der Daten. " +
                "<br> Dann Rücksetzen des Fensters für weitere Eingabe. " +
              "</p> </HTML>");
        btCalc.setBounds (342, 640, 321, 53);
        add(btCalc);

        // --------------------- eventhandler for this panel -----------------------------------
        
        // start also eventhandler
        pnUserShowEh = new PnUserShowEh(this);

        // radio buttons
        btFemale.addActionListener(pnUserShowEh);
        // All four controls share one handler, which tells them apart by their action command.
        btMale.addActionListener(pnUserShowEh);
        // buttons
        btBack.addActionListener(pnUserShowEh);
        btCalc.addActionListener(pnUserShowEh);
        
        // --------------------- show the values of the current day -------------
        
        showUserValues();   // show the values of today
        
    } // end constructor of class PnUserShow

    /** 
     * Test this class 
     */
    public static void main (String[] args) {
        final JFrame container = new JFrame();
        final int w = 1024;
        final int h = 768;
        container.setSize(w, h);
        container.setResizable(false);
        container.add(new PnUserShow());
        container.setVisible(true);
    } // end main

    /**
     * Get the userData of the selected date and 
     * show it with its calculated values.
     * If there is no user for that date then show 0 at all fields.
     */
    public void showUserValues(){
        // This shows the stored values for the date in tfDate, or zeros plus an information dialog
        // when no user exists for that date.
        if ( Const.trace ) 
            System.out.println("In showUserValues.");

        User user = new User();

        // we have to test the input before we call Db.get(tfDate.getSqlDate())
        if ( ! tfDate.ivoi() )
            return; //    no text in tfDate, so we break
            
        // else check for correctness
        if ( ! tfDate.ivod() )  return; // false-data in tfDate, so we break

        // valid data, you can safely call  getSqldate
        user = Db.getUser(this.tfDate.getSqlDate());

        // A null return from getUser means there is no user for this date.
        if (user!=null){
            this.tfAge.setText( String.valueOf(user.getAge()) );
            this.tfWeight.setTextNumber(user.getWeight());
            this.tfHeight.setTextNumber(user.getHeight());
            // Any stored gender other than "female" selects the male button.
            if (user.getGender().equals("female")){
                this.btFemale.setSelected(true);
            } else {
                this.btMale.setSelected(true);
            }
            this.tfBmi.setTextNumber(user.getBmi());
            this.tfRee.setTextNumber(user.getRee());
            this.tfIdealWeight.setTextNumber(user.getIdealWeight());
            this.tfNormalWeight.setTextNumber(user.getNormalWeight());
        } else {
            // Without a user, every field is zeroed and female is selected as the default.
            this.tfAge.setText("0");
            this.tfWeight.setTextNumber(0.0F);
            this.tfHeight.setTextNumber(0.0F);
            this.btFemale.setSelected(true);
            this.tfBmi.setTextNumber(0.0F);
            this.tfRee.setTextNumber(0.0F);
            this.tfIdealWeight.setTextNumber(0.0F);
            this.tfNormalWeight.setTextNumber(0.0F);
            String msg = UiGlobals.errDbNoUser_BeforeDate + DateAndTime.javaDateToString(this.tfDate.getSqlDate()) +
              UiGlobals.errDbNoUser_AfterDate1 ;
            if ( Const.trace ) 
                System.out.println(msg);
            UiGlobals.showMsgDialogInformation(UiGlobals.ivStdHeading, msg);
        }   
    }
} // end class PnUserShow
