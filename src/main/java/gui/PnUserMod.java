/*
 * Builds the absolute-positioned form for one day's user record: a date field, inputs for age,
 * weight, height and gender, read-only fields for body-mass index, basal rate, ideal and normal
 * weight, plus back and save buttons. The public fields are shared with a PnUserModEh listener
 * that receives key and button events from this panel. The constructor ends by loading the record
 * for the date field from Db. calcAndShowUserValuesFromDb fills every field from the stored
 * record, while calcAndShowUserValuesFromGui recomputes only the four output fields from what is
 * currently typed.
 */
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
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;

import util.Const;
import util.DateAndTime;

/**
 * The input mask for the display and the storage of the user data of type user.
 */
public class PnUserMod extends PnMain  {
	
	// members     
	//   input
	public TfDate tfDate;
	public TfNumber tfAge;
	public TfNumber tfWeight;
	public TfNumber tfHeight;
	public TfNumber tfGender;
	/**
	 * Both radio buttons join one ButtonGroup below, so selecting one clears the other; gender is
	 * later read only from btMale.isSelected(), so no selection counts as female.
	 */
	public JRadioButton btFemale;
	public JRadioButton btMale; 
	//   output
	public TfNumber tfRee;
	/**
	 * Output fields are set non-editable in the constructor and written only through setTextNumber
	 * from User getters.
	 */
	public TfNumber tfBmi;
	public TfNumber tfIdealWeight; 
	public TfNumber tfNormalWeight;
	public Ftp10 ftpWithoutPnNamSelect;
	public Ftp10 ftpWithPnNamSelect;
	
	private Container cp;  
	
	// listener
	private PnUserModEh pnUserModEh;
	
	private static final boolean shouldFill = false;
	private static final boolean shouldWeightX = true;
	private static final boolean RIGHT_TO_LEFT = false;
	
	public PnUserMod() {
		super();
		pnType = Const.pnTypeUserMod;
		setLayout(null);
		//construct components (labels; textfields; buttons; radiobuttons, button groups;...):
		//   labels
		int topAll = 35;
		// Row grid: topAll becomes 35 + 2*46 = 127 for the age row, and each following row is 46
		// px lower; labels sit 2 px above their fields (topLb = 125), so the date label lands at
		// 125 - 92 = 33 next to the date field at 35.
		int verticalStepAll = 46;
		topAll += 2*verticalStepAll;   // the date row and the separator lie above the user values 
		int topLb = topAll-2;
		int leftLb = 105;
		int heightLb = 36;
		int widthLb = 100;

		int leftsideTf = 238;   
		int heightTf = 36; 
		int widthTf = 122;
		JLabel lbDate = new JLabel("Datum:");
		lbDate.setBounds( leftLb, topLb-2*verticalStepAll, widthLb, heightLb);  
		lbDate.setHorizontalAlignment( SwingConstants.RIGHT );
		add(lbDate);    
		
		JLabel separator = new JLabel();
		// At y = 98 this line falls between the date row (35 to 71) and the age row starting at
		// 127.
		separator.setBounds(70, 98, 289, 1); 
		separator.setBorder(new LineBorder(Color.LIGHT_GRAY));
		add(separator);		
		
		JLabel lbAge = new JLabel("Alter:");
		lbAge.setBounds( leftLb, topLb, widthLb, heightLb);  
		lbAge.setHorizontalAlignment( SwingConstants.RIGHT );
		add(lbAge);
		
		JLabel lbWeight = new JLabel("Gewicht:");
		lbWeight.setBounds( leftLb, topLb + 1 * verticalStepAll, widthLb, heightLb);   
		lbWeight.setHorizontalAlignment(SwingConstants.RIGHT );
		add(lbWeight);        
		
		JLabel lbHeight = new JLabel("Größe:");
		lbHeight.setBounds( leftLb, topLb + 2 * verticalStepAll, widthLb, heightLb);   
		lbHeight.setHorizontalAlignment(SwingConstants.RIGHT );
		add(lbHeight);        		
		
		JLabel lbGender = new JLabel("Geschlecht:");
		lbGender.setBounds(leftLb, topLb + 3 * verticalStepAll, widthLb, heightLb);		
		lbGender.setHorizontalAlignment(SwingConstants.RIGHT);
		add(lbGender);

		JLabel lbInfoCalc = new JLabel("----- errechnete Werte -----");
		Font font = lbInfoCalc.getFont().deriveFont(Font.ITALIC, 13.0f);
		lbInfoCalc.setFont(font);
		lbInfoCalc.setBounds(leftLb+60, topLb + 4 * verticalStepAll, widthLb + 200, heightLb);		
		lbInfoCalc.setHorizontalAlignment(SwingConstants.LEFT);
		add(lbInfoCalc);
        // The caption is added but hidden; separator2 at y = 16 + 125 + 4*46 = 325 alone marks
        // where the computed values begin.
        lbInfoCalc.setVisible(false);
        
		JLabel separator2 = new JLabel();
		separator2.setBounds(70, 16+topLb + 4 * verticalStepAll, 290, 1); 
		separator2.setBorder(new LineBorder(Color.LIGHT_GRAY));
		add(separator2);		
        
		JLabel lbBmi = new JLabel("Body-Mass-Index:");
		// Shifted 10 px left and widened by 10 px, the label keeps its right edge at 205 like the
		// other labels while leaving room for its longer text.
		lbBmi.setBounds( leftLb-10, topLb + 5 * verticalStepAll, widthLb+10, heightLb);   
		lbBmi.setHorizontalAlignment( SwingConstants.RIGHT);
		add(lbBmi);        
        
		JLabel lbRee = new JLabel("Grundumsatz:");
		lbRee.setBounds( leftLb, topLb + 6 * verticalStepAll, widthLb, heightLb);   
		lbRee.setHorizontalAlignment( SwingConstants.RIGHT);
		add(lbRee);                

		JLabel lbIdealWeight = new JLabel("Idealgewicht:");
		lbIdealWeight.setBounds( leftLb, topLb + 7 * verticalStepAll, widthLb, heightLb);   
		lbIdealWeight.setHorizontalAlignment( SwingConstants.RIGHT);
		add(lbIdealWeight);                

		JLabel lbNormalWeight = new JLabel("Normalgewicht:");
		lbNormalWeight.setBounds( leftLb, topLb + 8 * verticalStepAll, widthLb, heightLb);   
		lbNormalWeight.setHorizontalAlignment( SwingConstants.RIGHT);
		add(lbNormalWeight);                

		//   textfields
		tfDate = new TfDate();
		tfDate.setName(UiGlobals.beTfUserDate);
		tfDate.setToolTipText(TtTf.date);
		// The date starts at today, so the load at the end of the constructor shows the record for
		// the current date.
		tfDate.setText(DateAndTime.getCurrentDateString());
		tfDate.setBounds(leftsideTf, topAll-2*verticalStepAll, widthTf, heightTf); 
		tfDate.setHorizontalAlignment(SwingConstants.RIGHT);
		tfDate.setEditable(true);
		add(tfDate);
		
		// Every field created with this value is overwritten by calcAndShowUserValuesFromDb at the
		// end of the constructor, because both of its branches set all seven number fields.
		String defaultValue = "-999";
		tfAge = new TfNumber(defaultValue);
		tfAge.setName(UiGlobals.beTfUserAge);
		tfAge.setToolTipText(TtTf.age);
		tfAge.setBounds(leftsideTf, topAll , widthTf, heightTf);
		add(tfAge);

		tfWeight = new TfNumber(defaultValue);
		tfWeight.setName(UiGlobals.beTfWeight);
		tfWeight.setToolTipText(TtTf.weight);
		tfWeight.setBounds(leftsideTf, topAll + 1 * verticalStepAll, widthTf, heightTf); // x, y, width, height     
		add(tfWeight);
		
		tfHeight = new TfNumber(defaultValue);
		tfHeight.setName(UiGlobals.beTfHeight);
		tfHeight.setToolTipText(TtTf.height);		
		tfHeight.setBounds(leftsideTf, topAll + 2 * verticalStepAll, widthTf, heightTf); // x, y, width, height      
		add(tfHeight);
		
		//   radiobuttons + button groups
		btFemale = new JRadioButton(UiGlobals.beBtFemale);
		btFemale.setToolTipText(TtBt.gender);		
		// Female sits at 127 - 3 + 138 = 262 and male at 127 + 18 + 138 = 283, stacking both
		// buttons within the single gender row.
		btFemale.setBounds(leftsideTf+5, topAll-3 + 3 * verticalStepAll, 200, 20);
		btFemale.setHorizontalTextPosition(SwingConstants.LEFT);
		btFemale.setIconTextGap(28);
		btFemale.setActionCommand(UiGlobals.beBtFemale);
		add(btFemale);

		btMale = new JRadioButton(UiGlobals.beBtMale);   
		btMale.setToolTipText(TtBt.gender);		
		btMale.setBounds(leftsideTf+5, topAll + 18 + 3*verticalStepAll, 200, 20);
		btMale.setHorizontalTextPosition(SwingConstants.LEFT);    
		btMale.setIconTextGap(23);
		btMale.setActionCommand(UiGlobals.beBtMale);
		add(btMale);
		
		ButtonGroup groupBtGender = new ButtonGroup();
		groupBtGender.add(btFemale);
		groupBtGender.add(btMale);

		// calculated values, not editable
		tfBmi = new TfNumber(defaultValue);
		tfBmi.setBounds(leftsideTf, topAll + 5 * verticalStepAll, widthTf, heightTf); // x, y, width, height  
		tfBmi.setEditable(false);
		add(tfBmi);
		
		tfRee = new TfNumber(defaultValue);
		tfRee.setBounds(leftsideTf, topAll + 6 * verticalStepAll, widthTf, heightTf); // x, y, width, height  
		tfRee.setEditable(false);
		add(tfRee);
		
		tfIdealWeight = new TfNumber(defaultValue);
		tfIdealWeight.setBounds(leftsideTf, topAll + 7 * verticalStepAll, widthTf, heightTf); // x, y, width, height  
		tfIdealWeight.setEditable(false);
		add(tfIdealWeight);

		tfNormalWeight = new TfNumber(defaultValue);
		tfNormalWeight.setBounds(leftsideTf, topAll + 8 * verticalStepAll, widthTf, heightTf); // x, y, width, height  
		tfNormalWeight.setEditable(false);
		add(tfNormalWeight);		
			
		// buttons
		//   back button
		JButton btBack = new JButton(UiGlobals.beBtBack);   
		btBack.setToolTipText(TtBt.back);				
		btBack.setBounds(11, 640, 321, 53); // x, y, width, height				
		add(btBack);
		
		//   save button
		JButton btSave = new JButton(UiGlobals.beBtSave);
		btSave.setToolTipText(TtBt.save);				
		btSave.setBounds(342, 640, 321, 53); // x, y, width, height 
		add(btSave);		
		
		// listener
		pnUserModEh = new PnUserModEh(this); 
		tfAge.addKeyListener(pnUserModEh);
		tfWeight.addKeyListener(pnUserModEh);
		tfHeight.addKeyListener(pnUserModEh);
		btFemale.addActionListener(pnUserModEh);
		btMale.addActionListener(pnUserModEh);
		btBack.addActionListener(pnUserModEh);
		btSave.addActionListener(pnUserModEh);
		
		// show the stored user data for the date in the date field
		calcAndShowUserValuesFromDb();
	}
	
	
	/**
	 * Shows the panel alone in a fixed 1024x768 frame; the constructor still queries Db for
	 * today's record.
	 */
	public static void main(String[] args) {
		JFrame container = new JFrame();
		container.setSize(1024, 768);
		container.setResizable(false);
		container.add(new PnUserMod());
		container.setVisible(true);
	}

	
	public void calcAndShowUserValuesFromDb() {
		// The new User is replaced at once by the Db result; null means no record was found for
		// that date.
		User user = new User();
		user = Db.getUser( tfDate.getSqlDate() );
		if (user == null) {
			// With no record, every number is shown as zero, female is preselected and an
			// information dialog names the requested date.
			tfAge.setText("0");
			tfWeight.setTextNumber(0.0f);
			tfHeight.setTextNumber(0.0f);
			btFemale.setSelected(true);
			tfBmi.setTextNumber(0.0f);
			tfRee.setTextNumber(0.0f);
			tfIdealWeight.setTextNumber(0.0f);
			tfNormalWeight.setTextNumber(0.0f);						
			String msg = UiGlobals.errDbNoUser_BeforeDate+ DateAndTime.javaDateToString( tfDate.getSqlDate() ) +UiGlobals.errDbNoUser_AfterDate1;
			if (Const.trace) System.out.println(msg);
			UiGlobals.showMsgDialogInformation(UiGlobals.ivStdHeading, msg);
		} else {
			tfAge.setText( String.valueOf(user.getAge()) );      
			tfWeight.setTextNumber(user.getWeight());
			tfHeight.setTextNumber(user.getHeight());
			// Only the exact string "female" selects the female button; any other stored value
			// selects male.
			if ( user.getGender().equals("female") ) {
				btFemale.setSelected(true);
			} else {
				btMale.setSelected(true);
			}									
			// output from user calculations
			tfBmi.setTextNumber(user.getBmi());
			tfRee.setTextNumber(user.getRee() );
			tfIdealWeight.setTextNumber(user.getIdealWeight() );
			tfNormalWeight.setTextNumber(user.getNormalWeight() );						
		}
	}
	
	public void calcAndShowUserValuesFromGui() {
		// This User exists only to compute the derived values from the typed inputs; nothing is
		// stored in Db here, and the input fields themselves are left as typed.
		User user = new User();
		user.setAge(tfAge.parseInt());
		user.setGender( (btMale.isSelected()) ? "male" : "female");				
		user.setHeight(tfHeight.parseFloat()); 
		user.setWeight(tfWeight.parseFloat());
			
		tfBmi.setTextNumber( user.getBmi());
		tfRee.setTextNumber( user.getRee() );
		tfIdealWeight.setTextNumber(user.getIdealWeight() );
		tfNormalWeight.setTextNumber(user.getNormalWeight() );
	}
	
}
