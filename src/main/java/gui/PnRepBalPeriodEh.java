package gui;

import app.Core;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.sql.Date;

import util.Const;
import util.DateAndTime;

/** Ereignisbehandlung für PnRepBalPeriod: Reaktionen auf die Knöpfe und auf
 *  Tasteneingaben in den Datumsfeldern.
 */ 

public class PnRepBalPeriodEh  implements ActionListener, KeyListener
 {
    
	private PnRepBalPeriod eventSource;      // Das Panel, dessen Ereignisse hier behandelt werden.
	
    public PnRepBalPeriodEh(PnRepBalPeriod theEventSource)   // ctor mit dem Übergabeparameter eventSource
    {
        eventSource = theEventSource;
    }
    
    /** Eine Fallunterscheidung der Knöpfe. 
     *@param e: ActionEvent, hier entweder Zurück oder neu Berechnen.
     */
    @Override
    public void actionPerformed(ActionEvent e) 
    {
    	if (Const.trace) {
			System.out.println("ActionCommand in PnRepBalPeriod: "+e.getActionCommand());
		}
    	
    	// Dispatch compares the button labels, so the texts here must match the JButton labels
    	// including their leading and trailing blanks.
    	if (e.getActionCommand().equals(UiGlobals.beBtBack)) {  
			Core.frMain.switchToPanelStart();
			return;
		}
    	else if (e.getActionCommand().equals(UiGlobals.beBtCalc)) {
			doCalc();
		}
    }
        

    @Override
    public void keyPressed(KeyEvent e)
    {
    	if (Const.trace) {
    		System.out.print("KeyEvent in keyPressed() im PnRepBalPeriod: ");
    		System.out.println(KeyEvent.getKeyText(e.getKeyCode()));
    	}
    	
    	// Enter in either date field triggers the same check and recalculation as the calculate
    	// button.
    	if (e.getKeyCode() == KeyEvent.VK_ENTER){
    		// Prüfen und neu berechnen
    		doCalc();
    		return;
    	}
    	else if (e.getKeyCode() == KeyEvent.VK_ESCAPE){ // Umschalten auf Start-Panel
    		Core.frMain.switchToPanelStart();
    		return;
		}
    }

    @Override
    public void keyReleased(KeyEvent e) {}

    @Override
    public void keyTyped(KeyEvent e) {}

    private void kpEhTfNamAmount(KeyEvent e)
    {       
    }
    
// ************** Methoden *******************************************
    
    /** Aktionen beim Betätigen des Berechnungsknopfs.
     */
    public void doCalc()
    {
    		// Alles Prüfungen:         	
    		if (!eventSource.tfDateFirst.ivod()) return; // Fokus bleibt im tfDateFirst  
    		
    		// Each check returns early on invalid input, leaving focus in the offending field; the
    		// order check runs only once both dates are valid on their own.
    		if (!eventSource.tfDateLast.ivod()) return; // Fokus bleibt im tfDateLast    
   		
    		if (!eventSource.tfDateFirst.ivosOrder(eventSource.tfDateLast)) return;

    		// Alle Daten sind brauchbar.
    		// Hochparsen der Daten:
    		Date firstDay; 
    		Date lastDay;
    		// Parsing happens only after validation, so the texts are expected to be well-formed
    		// dates here.
    		firstDay = DateAndTime.stringToSqlDate(eventSource.tfDateFirst.getText());
			lastDay = DateAndTime.stringToSqlDate(eventSource.tfDateLast.getText());
    		// Eine neue Instanz des Panels muss erzeugt werden.
			PnRepBalPeriod newPanel = new PnRepBalPeriod(firstDay, lastDay); 
			Core.frMain.switchToPanel(newPanel);
			
			// Focus and the sum-field width are set after switching, since the scrollbar state is
			// only known once the new panel is displayed.
			newPanel.tfDateFirst.requestFocusInWindow();
			newPanel.refineRightMarginTfSumBal();
    	}

}  // Ende des PnRepBalPeriodEh
