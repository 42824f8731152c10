/*
 * A focus listener for a PnConsMod panel; it keeps the panel reference and does nothing on focus
 * changes.
 */
package gui;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;


public class PnConsModTfsEhFocus implements FocusListener
{
    private PnConsMod pnConsMod;

    PnConsModTfsEhFocus( PnConsMod thePnConsMod ) {
        pnConsMod = thePnConsMod;
    }
    public void focusGained( FocusEvent e ) {
    }
    
    public void focusLost( FocusEvent e ) {
    }
}
