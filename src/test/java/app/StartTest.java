/*
 * Checks a first start end to end: a fresh copy of the built classes becomes the program's home in
 * a temporary folder, and app.StartChild runs there in a separate JVM. Its printed output, its
 * exit code and the database it leaves behind are checked afterwards. Because the child gets its
 * own working folder, the database it creates cannot mix with the one the in-process GUI tests
 * use.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.stream.Stream;

import org.junit.Test;

public class StartTest {

	/**
	 * Classpath entry of the jar or folder the class was loaded from, so the child sees the same
	 * libraries.
	 */
	private static String jarOf(Class<?> c) throws Exception {
		return Paths.get(c.getProtectionDomain().getCodeSource().getLocation().toURI()).toString();
	}

	/** Jobs 1 and 7: a new install starts, completes today's data, shows its window and ends from the menu. */
	@Test
	public void startsCompletesTodayAndEndsFromTheMenu() throws Exception {
		Path home = Files.createTempDirectory("nomofox-home");
		Path built = Paths.get("../classes");
		try (Stream<Path> files = Files.walk(built)) {
			// The method reference turns the stream into an Iterable so that a for-each loop can
			// walk it.
			for (Path p : (Iterable<Path>) files::iterator) {
				Path to = home.resolve(built.relativize(p).toString());
				if (Files.isDirectory(p)) Files.createDirectories(to);
				else Files.copy(p, to, StandardCopyOption.REPLACE_EXISTING);
			}
		}
		// The home comes first on the classpath, ahead of the test classes and the HSQLDB,
		// JavaHelp and JUnit jars.
		String cp = home + File.pathSeparator + Paths.get("../test-classes").toAbsolutePath() + File.pathSeparator
				+ jarOf(org.hsqldb.jdbcDriver.class) + File.pathSeparator + jarOf(javax.help.HelpSet.class)
				+ File.pathSeparator + jarOf(org.junit.Assert.class);
		Process p = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", cp, "app.StartChild").directory(home.toFile()).redirectErrorStream(true).start();
		String out = new String(p.getInputStream().readAllBytes());
		// The child calls System.exit(3) after picking "Programm beenden", so an exit code of 0
		// means the menu item itself ended the JVM.
		assertEquals(out, 0, p.waitFor());
		assertTrue(out, out.contains("shown:Programm|Benutzer|Nahrungsmittel|Verzehr|Umsatz|Auswertung|Hilfe|"));
		assertTrue(out, out.contains("|PnStart|true"));
		assertTrue(Files.exists(home.resolve("util/Props.class")));
		assertTrue(Files.exists(home.resolve("app/Nutri.class")));
		// HSQLDB removes the .log file on a clean SHUTDOWN, so its absence shows the program
		// closed the database.
		assertFalse("database shut down", Files.exists(home.resolve("db/nas2.log")));

		String today = java.time.LocalDate.now().toString();
		Class.forName("org.hsqldb.jdbcDriver");
		try (Connection con = DriverManager.getConnection("jdbc:hsqldb:file:" + home + "/db/nas2", "sa", "")) {
			// Each query must count exactly one row for today, written as the ISO date that the
			// SQL date literal expects.
			String[] checks = {
				"SELECT COUNT(*) FROM Nutzer WHERE Date = '" + today + "'",
				"SELECT COUNT(*) FROM Ree WHERE Date = '" + today + "' AND Ree > 1000",
				"SELECT COUNT(*) FROM Verzehr WHERE Datum = '" + today + "' AND Namkey = 'namtnv'",
				"SELECT COUNT(*) FROM Aee WHERE Date = '" + today + "' AND Description = 'tnlu'" };
			for (String sql : checks) {
				ResultSet rs = con.createStatement().executeQuery(sql);
				rs.next();
				assertEquals(sql, 1, rs.getInt(1));
			}
			// Closes the database files before the test ends.
			con.createStatement().execute("SHUTDOWN");
		}
	}
}
