/*
 * Focus listener bound to a PnNamAdd panel whose two callbacks are empty, so registering it
 * changes no focus behaviour.
 */
package gui;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

public class PnNamAddTfsEhFocus implements FocusListener {
	
	private PnNamAdd pnNamAdd = null;

	PnNamAddTfsEhFocus(PnNamAdd thePnNamAdd) {
		super();
		this.pnNamAdd = thePnNamAdd;
	}

	@Override
	public void focusGained(FocusEvent arg0) { /* leer */ }

	@Override
	public void focusLost(FocusEvent arg0) { /* leer */ }

}
