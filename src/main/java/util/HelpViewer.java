/*
 * Opens the JavaHelp viewer for the help set nadviser.hs found through the class loader. It builds
 * a HelpBroker and fires a synthetic ActionEvent from a menu item at CSH.DisplayHelpFromSource,
 * which shows help as a click would.
 */
package util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.help.CSH;
import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.JMenuItem;

public class HelpViewer {
	public static void main(String[] args) {
		String helpHS = "nadviser.hs";
		ClassLoader cLoader = HelpViewer.class.getClassLoader();
		HelpSet hs;
		
		try {
		    URL hsURL = HelpSet.findHelpSet(cLoader, helpHS);
		    hs = new HelpSet(null, hsURL);
		} catch (Exception ee) {
			if (Const.trace) {
			    System.out.println("HelpSet " + ee.getMessage());
			    System.out.println("HelpSet " + helpHS + " not found");
			}
		    // If lookup or loading fails, nothing is shown.
		    return;
		}
		HelpBroker hb = hs.createHelpBroker();
		JMenuItem itemHelp = new JMenuItem("Help me!");
		ActionListener listener = new CSH.DisplayHelpFromSource(hb);
		listener.actionPerformed(new ActionEvent(itemHelp, 10, "Help me!"));
	}
}
