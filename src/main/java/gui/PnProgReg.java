/*
 * Shows a fixed, absolutely positioned block of German text telling the user that the program is
 * registered through a website and that an unlock code is then entered to restore all functions.
 * The constructor places nine labels on a 30-pixel row grid, leaving empty rows between
 * paragraphs, and then creates a PnProgRegEh bound to this panel. calcAndShowUserValuesFromGui is
 * empty here, so the panel holds no values to compute.
 */
package gui;

import java.awt.Container;

import javax.swing.JFrame;
import javax.swing.JLabel;

/**
 * A JPanel that tells the user how to register the program.
 */
public class PnProgReg extends PnMain  {
   
    private Container cp; // Seems not to be in use.
    /**
     * Handler for the unlock-code dialog, built last in the constructor and given this panel so it
     * can hand focus back here after a rejected code.
     */
    private PnProgRegEh pnProgFreeEh;
    private static final boolean shouldFill = false;
    private static final boolean shouldWeightX = true;
    private static final boolean RIGHT_TO_LEFT = false;
             
    /**
    * Create and setup the panel.
    */
    public PnProgReg() {
        
        // Set type of panel
        this.pnType = "PnUserMod";

        // No layout manager, the labels are placed absolutely.
        this.setLayout(null);
        
        // Label row n is placed at y = top + n*verticalStep, for example row 5 at 80 + 150 = 230;
        // every label box is 700 by 40 pixels at x = 200.
        int  top = 80;
        int verticalStep = 30;
        int left = 200;
        int heightLb = 40;
        int widthLb = 700;
        
        int leftsideTf = 236+2;
        int heightTf = 36;
        int widthTf =90;
        

//--- Text ---------------------------------------------------------------------
        
        JLabel lbZeile0 = new JLabel( "Bitte registrieren Sie Nomofox!" );
        // Row 0, the heading line, sits at y = 80.
        lbZeile0.setBounds(left, top+ 0*verticalStep, widthLb, heightLb);
        lbZeile0.setHorizontalAlignment(JLabel.LEFT);
        this.add(lbZeile0);
    
        JLabel lbZeile1 = new JLabel( "Das Registrieren des Programms Nomofox erfolgt nicht über das Programm selber," );
        // The row index jumps from 0 to 2, so y = 110 stays empty as a paragraph gap and this line
        // sits at y = 140.
        lbZeile1.setBounds(left, top+ 2*verticalStep, widthLb, heightLb);
        lbZeile1.setHorizontalAlignment(JLabel.LEFT);
        this.add(lbZeile1);

        JLabel lbZeile2 = new JLabel( "sondern über die Webseite 'www.product-site.example'." );
        lbZeile2.setBounds(left, top+ 3*verticalStep, widthLb, heightLb);
        lbZeile2.setHorizontalAlignment(JLabel.LEFT);
        this.add(lbZeile2);

        //--------
        
        JLabel lbZeile3 = new JLabel( "Lesen Sie daher bitte zuerst das Kapitel 'Programm registrieren' im Online-Handbuch," );
        // Rows 4 and 8 are left free in the same way, so each three-line paragraph is separated
        // from the next by one empty row.
        lbZeile3.setBounds(left, top+ 5*verticalStep, widthLb, heightLb);
        lbZeile3.setHorizontalAlignment(JLabel.LEFT);
        this.add(lbZeile3);
    
        JLabel lbZeile4 = new JLabel( "gehen Sie dann zu www.product-site.example/registrieren.html' und" );
        lbZeile4.setBounds(left, top+ 6*verticalStep, widthLb, heightLb);
        lbZeile4.setHorizontalAlignment(JLabel.LEFT);
        this.add(lbZeile4);

        JLabel lbZeile5 = new JLabel( "führen Sie dort beschriebenen Schritte aus, um Nomofox zu registrieren." );
        lbZeile5.setBounds(left, top+ 7*verticalStep, widthLb, heightLb);
        lbZeile5.setHorizontalAlignment(JLabel.LEFT);
        this.add(lbZeile5);

        //--------
        
        JLabel lbZeile6 = new JLabel( "Sie erhalten dann einen Code, mit dem Sie das Programm freischalten können." );
        lbZeile6.setBounds(left, top+ 9*verticalStep, widthLb, heightLb);
        lbZeile6.setHorizontalAlignment(JLabel.LEFT);
        this.add(lbZeile6);
    
        JLabel lbZeile7 = new JLabel( "Nach der Freischaltung stehen Ihnen wieder alle Funktionen zur Verfügung." );
        lbZeile7.setBounds(left, top+ 10*verticalStep, widthLb, heightLb);
        lbZeile7.setHorizontalAlignment(JLabel.LEFT);
        this.add(lbZeile7);

        JLabel lbZeile8 = new JLabel( "Alle bisher eingegebenen Daten bleiben erhalten." );
        // Row 11 is the last row; its box spans y = 410 to 450.
        lbZeile8.setBounds(left, top+ 11*verticalStep, widthLb, heightLb);
        lbZeile8.setHorizontalAlignment(JLabel.LEFT);
        this.add(lbZeile8);
        
        //--------

        // Create the event handler.
        pnProgFreeEh = new PnProgRegEh(this);
    } // end constructor
    

    /**
     * Just for testing purposes.
     */
    public static void main(String[] args) {
        JFrame container = new JFrame();
        // The frame is 1024 by 768 pixels and cannot be resized, so the absolute label coordinates
        // always fall in the same place.
        container.setSize(1024, 768);
        container.setResizable(false);
        container.add( new PnUserMod() );
        container.setVisible(true);        
    }
    
    /**
     * Does nothing in this panel.
     */
    public void calcAndShowUserValuesFromGui() {
    }
    
    
} // end PnProgReg
