package app;

import gui.AppFixture;

import javax.swing.JMenuBar;

/** Runs in its own JVM for StartTest: starts the program, prints what it shows, then ends it from the menu. */
public class StartChild {

	public static void main(String[] args) {
		util.Util.preDeployAll();
		Nomofox.start();
		JMenuBar bar = Core.frMain.frMain.getJMenuBar();
		StringBuilder shown = new StringBuilder("shown:");
		for (int i = 0; i < bar.getComponentCount(); i++) {
			if (bar.getComponent(i) instanceof javax.swing.AbstractButton) {
				shown.append(((javax.swing.AbstractButton) bar.getComponent(i)).getText().trim()).append('|');
			}
		}
		System.out.println(shown + Core.frMain.pnMain.pnType + "|" + Core.frMain.frMain.isShowing());
		AppFixture.menu("Programm beenden");
		System.exit(3);
	}
}
