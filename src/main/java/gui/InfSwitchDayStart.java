package gui;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.border.EmptyBorder;

import util.Const;

/** <p>
  * This class shows an information-dialog (a JDialog) to the user,
  * informing about the switching to the new day.
  * </p>
  *
  * <p>
  * Its method has no return value.
  *
  * </p>
  */
public class InfSwitchDayStart {



  /** This main file is only for testing purposes
  */
  public static void main       (String [] args) {
    // Test only: a switching time of 10 seconds keeps the dialog up for about 10 seconds.
    Const.umschaltzeit = 10;
    InfSwitchDayStart.show();
  }



  /**
   * The constructor
   */
  public InfSwitchDayStart (     ) {
  } // Ende des Konstruktors


  /** Shows the idle window for <code>Const.umschaltzeit</code> seconds.
  */
  public static void show (          ) {
      JDialog dlg;
    // Das Ding erzeugen und der Welt präsentieren
    dlg = new JDialog ();
    dlg.setTitle("Bitte warten!");
    dlg.setSize (305, 180);
    dlg.setLocation (300, 300);

    
    dlg.getContentPane().setLayout (null);

    // The dialog stays on top so it is not hidden behind the main window during the wait.
    dlg.setAlwaysOnTop (true);
    
    final String msg =
		// display text
         "<HTML> <p align=\"left\">Das Programm schaltet auf den neuen Tag.<br>" +
    		"Warten Sie bitte, bis dieses Fensterchen<br>" +
    		"verschwunden ist. Danach können Sie wie<br>" +
    		"gewohnt mit Nomofx weiterarbeiten.</HTML>";


    final JLabel lbMsg = new JLabel ( msg );
    
    lbMsg.setSize (250, 80);
    lbMsg.setLocation ( 20, 18 );
    lbMsg.setBorder (new EmptyBorder (0, 2, 0, 0));
    dlg.getContentPane().add      (  lbMsg );
    
    final JLabel lbCounter = new JLabel (     );
    lbCounter.setSize (250, 50);
    lbCounter.setLocation ( 20, 90 );
    lbCounter.setBorder (new EmptyBorder (0, 2, 0, 0));
    dlg.getContentPane().add      (  lbCounter );
    
    dlg.setVisible     ( true );



    // die Anzeigezeit zählt erst jetzt
    long startTime = System.currentTimeMillis();
    // This runs on the calling thread and blocks it for the whole wait. If it is called on the
    // event thread, the label may not be repainted.
    while ( startTime+Const.umschaltzeit*1000 >
      System.currentTimeMillis() ) {
      try {
        Thread.sleep ( 300 );
      } catch (final InterruptedException ex) {
		if (Const.printStackTrace)
			{ex.printStackTrace();}
	  }
    // The remaining seconds are rounded down by integer division; with 2.9 s left it shows "2 s.".
    // The label is set after each 300 ms sleep, so it is blank at first.
    lbCounter.setText ( "Verbleiben:  "+ ((startTime + Const.umschaltzeit*1000  - System.currentTimeMillis())/1000 )  + " s." );
    }

    dlg.dispose     (      );
  } // Ende der Methode InfSwitchDayStart.show  --++


} // ++ Ende der class gui.InfSwitchDayStart ++
