/*
 * Base panel whose only addition is a public pnType tag that subclasses set.
 */
package gui;

import javax.swing.JPanel;

@SuppressWarnings("serial")
public class PnMain extends JPanel {

	// Variable - gemeinsame Funktionalität - für alle Panelfenster

	public String pnType; // Typkennung des Panels.

}
