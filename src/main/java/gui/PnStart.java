package gui;

import app.Core;

import java.awt.Font;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

import util.Const;

/**
 * Welcomes the user with the start screen, that contains a food bowl with fruits.
 */
@SuppressWarnings("serial")
public class PnStart extends PnMain {

	public PnStart() {
		super();
		pnType = Const.pnTypeStart;
		// Null layout. Every child needs explicit bounds or it stays invisible at size zero.
		setLayout(null);
		URL obsttellerUrl = null;
		try {
			// If building the URL fails, obsttellerUrl stays null and is still passed to ImageIcon
			// in the next step.
			obsttellerUrl = new URL(Core.picUrl + "Obstteller600x450.jpg"); 
		} catch (MalformedURLException ex) {
			if (Const.trace) System.out.println("Fehler bei Obstteller-URL-Bau.");
			if (Const.printStackTrace) ex.printStackTrace();
		}
		// The fixed 600x450 label matches the size in the image file name. It sits at 50,50, so it
		// covers x 50 to 650 and y 50 to 500.
		JLabel lbPicture = new JLabel(new ImageIcon (obsttellerUrl) );
		// set size/location of an element in the frame
		lbPicture.setSize(600, 450);
		lbPicture.setLocation(50, 50);
		add(lbPicture);

		JLabel lbAnsage = new JLabel( Ansagen.getAnsage() );    
		lbAnsage.setBounds(470, 555, 500, 100); // x, y, width, height
		lbAnsage.setBorder(BorderFactory.createEmptyBorder(10,30,10,10)); // top, left, bottom, right
		Font font = new Font("Dialog", Font.PLAIN, 20);
		lbAnsage.setFont(font);
		// The tooltip shows the source of the same announcement text that is displayed.
		lbAnsage.setToolTipText( Ansagen.getQuelle() );				
		add(lbAnsage);
	}	
}
