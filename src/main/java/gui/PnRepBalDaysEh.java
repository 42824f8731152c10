/*
 * Handles the back button of the balance list by switching the main frame to the start panel; any
 * other action command is ignored after the optional trace output.
 */
package gui;

import app.Core;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import util.Const;

/**
 * Event handler for the PnRepBalDays panel.
 */

public class PnRepBalDaysEh implements ActionListener {

    /**
     * Constructor.
     */
    public PnRepBalDaysEh() {
    }

    /**
     * Called when a user presses a button.
     */
    public void actionPerformed(ActionEvent e) {
        if (Const.trace) {
            System.out.println(
                "ActionCommand in PnAeeShow: "
                + e.getActionCommand()
                );
        }

        // Matches the button text, spaces included.
        if (e.getActionCommand().equals(UiGlobals.beBtBack)) {
            Core.frMain.switchToPanelStart();
            return;
        }

    }
}
