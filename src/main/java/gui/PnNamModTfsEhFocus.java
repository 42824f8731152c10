package gui;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/**
 * Focus listener for the key field of the change panel; both callbacks do nothing.
 */
public class PnNamModTfsEhFocus implements FocusListener {
	
	private PnNamMod pnNamMod = null;

	PnNamModTfsEhFocus(PnNamMod thePnNamMod) {
		super();
		this.pnNamMod = thePnNamMod;
	}

	@Override
	public void focusGained(FocusEvent arg0) { /* leer */ }

	@Override
	public void focusLost(FocusEvent arg0) { /* leer */ }

}
