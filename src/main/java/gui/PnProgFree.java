/*
 * Lays out, with absolute pixel positions, a screen that asks for an unlock code split over four
 * key fields separated by dot labels, with a back button and an unlock button at the bottom. The
 * constructor builds all widgets first and then creates a PnProgFreeEh. That handler copies the
 * four field references and receives the button actions and the key events of the first field.
 * Checking the code and switching panels happen in the handler, not here.
 */
package gui;

import app.User;

import data.Db;

import java.awt.Container;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * Panel zur Eingabe des vierteiligen Freischaltcodes.
 *
 */
public class PnProgFree extends PnMain {
    
    public TfKey tfKey1, tfKey2, tfKey3, tfKey4 ;
    
    private Container cp;

        private PnProgFreeEh pnProgRegEh;

    private static final boolean shouldFill = false;
    private static final boolean shouldWeightX = true;
    private static final boolean RIGHT_TO_LEFT = false; 

    /**
    * Konstruktor, der die Objekte für die Eingabefelder erzeugt und einen
    * Event Handler für die Buttons anmeldet.
    */
    public PnProgFree() {
        
        pnType = "PnUserMod";
        // With a null layout each component is placed only by its own setBounds call, and nothing
        // moves when the panel is resized.
        setLayout(null);
        
        int top         = 80;
        int vStep       = 30;
        int left        = 200;
        int heightLb    = 40;
        int widthLb     =  700;
        int leftsideTf  = 238;
        int heightTf    = 36;
        int widthTf     = 90;

        JLabel lbZeile1 = new JLabel(
            "Bitte geben Sie hier Ihren Freischaltcode ein. Klicken Sie anschließend auf 'freischalten'.");
        // The four text lines sit 30 pixels apart, at y = 80, 110, 140 and 170, all starting at x
        // = 200.
        lbZeile1.setBounds(    left, top+0*vStep,      widthLb,   heightLb );
        lbZeile1.setHorizontalAlignment(SwingConstants.LEFT);
        this.add( lbZeile1 );
        
        JLabel lbZeile2 = new JLabel(
            "Wenn Ihr Freischaltcode gültig ist, dann wird das Programm sofort");
        lbZeile2.setBounds(    left, top+1*vStep,      widthLb,   heightLb );
        lbZeile2.setHorizontalAlignment(SwingConstants.LEFT);
        this.add( lbZeile2 );
        
       JLabel lbZeile3 = new JLabel(
            "in eine unbeschränkte Vollversion umgewandelt.");
        lbZeile3.setBounds(    left, top+2*vStep,      widthLb,   heightLb );
        lbZeile3.setHorizontalAlignment(SwingConstants.LEFT);
        this.add( lbZeile3 );
        
       JLabel lbZeile4 = new JLabel(
            "Ein Neustart ist nicht nötig.");
        lbZeile4.setBounds(    left, top+3*vStep,      widthLb,   heightLb );
        lbZeile4.setHorizontalAlignment(SwingConstants.LEFT);
        this.add( lbZeile4 );
        
        // The key fields sit 200 pixels below the text at y = 280 and 130 pixels apart: x = 200,
        // 330, 460 and 590, each 90 wide.
        int topKey   = top+200 ;
        int hStep    = 130;

         int left1tf = left+0*hStep;
        int left2tf = left+1*hStep;
         int left3tf = left+2*hStep;
        int left4tf = left+3*hStep;

        tfKey1 = new TfKey();
        // All four fields share the name Freischaltcode, the same label the handler passes to the
        // length check.
        tfKey1.setName("Freischaltcode") ;    
        tfKey1.setText("");
        tfKey1.setBounds(    left1tf,            topKey,   widthTf,  heightTf );
        tfKey1.setHorizontalAlignment(SwingConstants.LEFT);
        tfKey1.setEditable(true);
        this.add( tfKey1 );
        
        tfKey2 = new TfKey();
        tfKey2.setName("Freischaltcode") ;    
        tfKey2.setText("");
        tfKey2.setBounds(    left2tf,            topKey,   widthTf,  heightTf );
        tfKey2.setHorizontalAlignment(SwingConstants.LEFT);
        tfKey2.setEditable(true);
        this.add( tfKey2 );
        
        tfKey3 = new TfKey();
        tfKey3.setName("Freischaltcode") ;    
        tfKey3.setText("");
        tfKey3.setBounds(    left3tf,            topKey,   widthTf,  heightTf );
        tfKey3.setHorizontalAlignment(SwingConstants.LEFT);
        tfKey3.setEditable(true);
        this.add( tfKey3 );
        
        tfKey4 = new TfKey();
        tfKey4.setName("Freischaltcode") ;    
        tfKey4.setText("");
        tfKey4.setBounds(    left4tf,            topKey,   widthTf,  heightTf );
        tfKey4.setHorizontalAlignment(SwingConstants.LEFT);
        tfKey4.setEditable(true);
        this.add( tfKey4 );
        
        // Each dot lies 108 pixels right of its field's left edge, inside the 40-pixel gap after
        // that field: x = 308, 438 and 568, at y = 290.
        int vOffset = 10;       // Offset der Punkte.
        topKey   = topKey + vOffset;
        hStep    = 130;
        int hOffset = 108;
        
        int l1 = left + hOffset ;
        int l2 = left + hOffset ;
        int l3 = left + hOffset ;
        
        int l1tf = l1+0*hStep;
        int l2tf = l2+1*hStep;
         int l3tf = l3+2*hStep;
        
        JLabel lbPt1 = new JLabel(".");
        lbPt1.setBounds(        l1tf,            topKey, 20, 20 );
        lbPt1.setHorizontalAlignment(SwingConstants.LEFT);
        this.add( lbPt1 );
        
        JLabel lbPt2 = new JLabel(".");
        lbPt2.setBounds(        l2tf,            topKey, 20, 20 );
        lbPt2.setHorizontalAlignment(SwingConstants.LEFT);
        this.add( lbPt2 );
        
         JLabel lbPt3 = new JLabel(".");
        lbPt3.setBounds(        l3tf,            topKey, 20, 20 );
        lbPt3.setHorizontalAlignment(SwingConstants.LEFT);
        this.add( lbPt3 );
        
        // The button label also serves as its action command; PnProgFreeEh compares against "
        // zurück " and " freischalten " including the spaces, so changing a label breaks its
        // handling.
        JButton btBack = new JButton(" zurück ");
        btBack.setToolTipText("<HTML> <p align=\"left\">Kein Prüfen, und " +
          "kein Speichern von Daten. <br>Schließen des Fensters und Rückkehr " +
          "zum Startfenster. </p> </HTML>");
        btBack.setBounds( 11, 640, 321, 53 );
        // Clicking a button does not take keyboard focus away from the key fields.
        btBack.setFocusable(false);
        this.add( btBack );
        
        JButton btSave = new JButton(" freischalten ");
        btSave.setToolTipText("<HTML> <p align=\"left\">" +
          "Prüfen des Freischaltcodes. " +
          "Bei gültigem Code <br>Schließen des Fensters und Rückkehr " +
          "zum Startfenster. </p> </HTML>");
        btSave.setBounds( 342, 640, 321, 53 );
        btSave.setFocusable(false);
        this.add( btSave );
        
        // Event-Handler anmelden
        pnProgRegEh      = new PnProgFreeEh(this);
        tfKey1.addKeyListener (pnProgRegEh);
        btBack.addActionListener (pnProgRegEh);
        btSave.addActionListener (pnProgRegEh);

    }
    
    
    /**
    * Nur zum Testen.
    */
    public static void main(String[] args) {
        // Opens a fixed 1024 by 768 frame holding a PnUserMod panel for a manual look.
        JFrame container = new JFrame();
        container.setSize(1024, 768);
        container.setResizable(false);
        container.add(new PnUserMod());
        container.setVisible(true);
    }

    /**
     * Holt die Benutzerdaten zum Datum aus dem ersten Schlüsselfeld aus der
     * Datenbank.
     */
    public void calcAndShowUserValuesFromDb() {

        User user = new User() ;
        // The User created on the previous line is replaced by whatever Db.getUser returns for the
        // SQL date read from tfKey1.
        user = Db.getUser(tfKey1.getSqlDate());
    }


    /**
     * Ohne Funktion.
     */
    public void calcAndShowUserValuesFromGui() {
    }
    
}
