package util;

import app.Core;

import java.util.TimerTask;

public class SwitchDayTask extends TimerTask {
	/**
	 * Schaltet zeitgesteuert auf den nächsten Tag um.
	 */
	@Override
	public void run() {
		// Meant to be scheduled with a java.util.Timer. The actual switch happens in Core.
		Core.switchDay();
	}
}
