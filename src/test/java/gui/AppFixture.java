package gui;

import app.Core;
import app.Nomofox;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import util.Util;

/**
 * Starts the program once per test run, in the test copy of the app home, and closes the dialogs
 * it opens: their messages are kept in {@link #messages}, answers queued in {@link #answers} are
 * given to option and input dialogs in turn.
 */
public final class AppFixture {

	public static final List<String> messages = new CopyOnWriteArrayList<String>();
	public static final LinkedBlockingQueue<Object> answers = new LinkedBlockingQueue<Object>();
	/** Queued as an answer: the dialog is cancelled. */
	public static final Object CANCEL = new Object();
	private static boolean started;

	public static synchronized FrMain start() {
		if (!started) {
			started = true;
			Util.preDeployAll();
			Thread closer = new Thread(() -> {
				while (true) {
					try {
						Thread.sleep(50);
						SwingUtilities.invokeAndWait(AppFixture::closeDialogs);
					} catch (Exception ex) {
						return;
					}
				}
			});
			closer.setDaemon(true);
			closer.start();
			Nomofox.start();
		}
		return Core.frMain;
	}

	private static void closeDialogs() {
		for (Window w : Window.getWindows()) {
			if (!(w instanceof JDialog) || !w.isShowing()) continue;
			JOptionPane pane = find(w, JOptionPane.class);
			if (pane == null) continue;
			messages.add(String.valueOf(pane.getMessage()));
			Object answer = answers.poll();
			if (answer == CANCEL) answer = null;
			if (pane.getWantsInput()) {
				pane.setInputValue(answer);
				pane.setValue(answer == null ? JOptionPane.UNINITIALIZED_VALUE : JOptionPane.OK_OPTION);
			} else {
				pane.setValue(answer == null ? JOptionPane.CLOSED_OPTION : answer);
			}
			w.dispose();
		}
	}

	/**
	 * Runs the action on the event dispatch thread, where a user's click arrives, and waits until
	 * it has finished, with the dialogs it opened, and then until what it queued there has run.
	 */
	public static void onEdt(Runnable action) {
		try {
			SwingUtilities.invokeAndWait(action);
			SwingUtilities.invokeAndWait(() -> { });
		} catch (InvocationTargetException ex) {
			if (ex.getCause() instanceof Error) throw (Error) ex.getCause();
			if (ex.getCause() instanceof RuntimeException) throw (RuntimeException) ex.getCause();
			throw new RuntimeException(ex.getCause());
		} catch (InterruptedException ex) {
			throw new RuntimeException(ex);
		}
	}

	/** Clicks the menu item with this text, as a user does. */
	public static void menu(String text) {
		JMenuBar bar = Core.frMain.frMain.getJMenuBar();
		for (int i = 0; i < bar.getMenuCount(); i++) {
			JMenu m = bar.getMenu(i);
			if (m == null) continue;
			for (int j = 0; j < m.getItemCount(); j++) {
				if (m.getItem(j) != null && m.getItem(j).getText().equals(text)) {
					onEdt(m.getItem(j)::doClick);
					return;
				}
			}
		}
		throw new AssertionError("no menu item " + text);
	}

	/** Clicks the button with this text on the current panel. */
	public static void click(String text) {
		for (AbstractButton b : all(Core.frMain.pnMain, AbstractButton.class)) {
			if (text.equals(b.getText())) {
				onEdt(b::doClick);
				return;
			}
		}
		throw new AssertionError("no button " + text);
	}

	/** Picks the first entry of the list, as a user's click on it does. */
	public static void pickFirst(JList<?> list) {
		onEdt(() -> list.setSelectedIndex(0));
	}

	public static <T> T find(Component c, Class<T> type) {
		List<T> found = all(c, type);
		return found.isEmpty() ? null : found.get(0);
	}

	public static <T> List<T> all(Component c, Class<T> type) {
		List<T> found = new ArrayList<T>();
		collect(c, type, found);
		return found;
	}

	private static <T> void collect(Component c, Class<T> type, List<T> found) {
		if (type.isInstance(c)) found.add(type.cast(c));
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) collect(child, type, found);
		}
	}

	/** The first column of the first row of a query on the test database. */
	public static Object query(String sql) throws SQLException {
		Connection con = DriverManager.getConnection("jdbc:hsqldb:file:db/nas2", "sa", "");
		// the driver is loaded by data.Db, which the program has loaded before
		ResultSet rs = con.createStatement().executeQuery(sql);
		return rs.next() ? rs.getObject(1) : null;
	}

	public static String lastMessage() {
		return messages.isEmpty() ? "" : messages.get(messages.size() - 1);
	}
}
