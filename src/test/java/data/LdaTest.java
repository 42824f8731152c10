package data;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import org.hsqldb.Server;
import org.hsqldb.ServerConstants;
import org.junit.Test;

/**
 * Job 25: data.Lda sums three foods read from the server database nas2db that ships with the program.
 * It reads the console through one reader made when it is first used, so it runs once per test run.
 */
public class LdaTest {

	@Test
	public void printsTheRunningSumsOfThreeFoodsAndSkipsOneThatMatchesNothing() throws Exception {
		Server server = new Server();
		server.setDatabaseName(0, "nas2db");
		server.setDatabasePath(0, "file:db/lda/nas2db");
		server.setSilent(true);
		server.setNoSystemExit(true);
		server.start();
		for (int i = 0; i < 100 && server.getState() != ServerConstants.SERVER_STATE_ONLINE; i++) Thread.sleep(50);

		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream("vollmilch\n200\nunbekannt\n50\nvollkorn\n50\n".getBytes()));
		System.setOut(new PrintStream(printed, true));
		try {
			Lda.main(new String[0]);
		} finally {
			System.setIn(in);
			System.setOut(out);
			server.stop();
		}
		String text = printed.toString();
		// 200 g milk: 128 kcal; a food that is not there adds nothing; + 50 g wholemeal flour: 160
		// (values read as int)
		assertTrue(text, text.indexOf("Energie: 128\n") != text.lastIndexOf("Energie: 128\n"));
		assertTrue(text, text.contains("Energie: 288\n"));
		assertTrue(text, text.indexOf("Kohlenhydrate:  8\n") != text.lastIndexOf("Kohlenhydrate:  8\n"));
		assertTrue(text, text.contains("Kohlenhydrate:  38\n"));
	}
}
