package data;

import app.Aee;
import app.AeeDaySum;
import app.Balance;
import app.ConsDay;
import app.Core;
import app.Nahrungsmittel;
import app.Ree;
import app.Report;
import app.User;
import app.Verzehr;

import java.io.IOException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import util.Const;
import util.DateAndTime;

public class Db {
	static Logger log = Logger.getLogger("de.myname.UseHsqldb");
	static boolean trace = Const.trace;

	static Connection con;
	static Statement stmt;
	static String sql;
	static ResultSet rs;

	/** Static initialize-block to load the driver and set up the shared connection */
	static {
		if(Const.traceStart) System.out.println("Starting to load JdbcDriver.");
		try {
			Class.forName("org.hsqldb.jdbcDriver");
		}
		catch (ClassNotFoundException ex) {
			if(Const.trace) System.out.println("Loading JdbcDriver ging daneben.");
		}

		// setup database connection
		if (Const.DBMODE.equals("inprocess")) {
			String conUrlString = "jdbc:hsqldb:" + Core.appHomePath + "db/nas2";
			try {
				con = DriverManager.getConnection(conUrlString, "sa", "");

				//last parameter is the password
				if(Const.traceStart) log.log(Level.INFO, "In-Process Mode: Connection established!");
			}
			catch (SQLException ex) {
				if(Const.trace) System.out.println("Keine Verbindung zur DB möglich.");
			}
		}		

		else {
			con = null;
			if(Const.traceStart) log.log(Level.INFO, "In-Process Mode: con = null, no Connection!");
		}

		try {
			stmt = con.createStatement();
		}
		catch (SQLException ex1) {
			if(Const.printStackTrace) ex1.printStackTrace();
		}

		sql = null;
		rs = null;
	}

	/** Doubles single quotes so that a value can be put into an SQL string literal. */
	private static String escape(String value) {
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * Create the user, ree, ... objects of the new day and write them into Db.
	 * If there is no user at the beginning of a day, this user
	 * is read from the day before.
	 **/
	public static void completeDataOfTheDay() {
		completeDataOfTheDay(DateAndTime.getCurrentSqlDate());
	}

	/**
	 * Create the user, ree, ... objects of the given day and write them into Db.
	 * If there is no user at the beginning of this day, this user
	 * is read from the day before.
	 * 
	 * @param aDate
	 **/
	public static void completeDataOfTheDay(Date aDate) {
		// First we check  if the user has already entered theUser data.
		// If he has not, we will create his usermask from theUser-data of the last day.
		// If the user is stored already there will be no changes!
		// The stored user is not overwritten by the newly created usermask. 
		writeUserOfTheDay(aDate);
		writeReeOfTheDay(aDate);
		writeConsOfTheDay(aDate);
		writeAeeOfTheDay(aDate);
	}

	/**
	 * Checks if there is an stored user and creates a new user-mask
	 * if that one is not already in the database.
	 * The usermask is put into the data base.
	 * @return FALSE if a user-mask was created or there is no user before to copy. TRUE if there was a user already...
	 **/
	public static boolean writeUserOfTheDay(Date aDate) {

		/** The aUser to be checked, create, ...
		 * for: days not existent in database 
		 */
		// Are there an user in the given day?
		User aUser = getUser(aDate);

		if (aUser == null) {
			// If it hasn't an user been entered this day, we use a copy of the user of the last user-entering day:
			// The aUser is an object, fetched from the db.
			aUser = getUserBefore(aDate);
			if (aUser == null) return false;
			aUser.setDate(aDate);

			writeUser(aUser);

			return false;
		}
		else {
			// User for this day ist already in Db
			if(Const.trace) System.out.println("Auf User geprüft. User für vorhanden.");
			return true;
		}
	}

	/** 
	 * Fetches the Nahrungsmittel with the Namkey <b>aKey</b> from the Db
	 * and returns it.
	 * If the <b>aKey</b> is not found in the Db this method returns null.
	 * Consider: this is a static method that needs no object to be called.
	 * 
	 * @param aKey The Namkey of the Nahrungsmittel that is to be returned.
	 * @return An Nahrungsmittel created from the Entry with that key
	 * in the Db.
	 * @throws SQLException Throws an SQLException
	 */

	public static Nahrungsmittel fetchNam(String aKey) throws SQLException {

		// setup database connection
		Connection con = null;
		if (Const.DBMODE.equals("inprocess")) {
			try {
				if(trace) System.out.println("try: DriverManager.getConnection(\"jdbc:hsqldb:file:db/nas2\", \"sa\",\"\")");

				con = DriverManager.getConnection("jdbc:hsqldb:file:db/nas2", "sa","");
				//last parameter is the password
			}
			catch (SQLException ex) {
				if(Const.trace) System.out.println("con = DriverManager.getConnection(\"jdbc:hsqldb:file:db/nas2\", \"sa\",\"\" ging schief.");
			}
			if(Const.trace) log.log(Level.INFO, "In-Process Mode: Connection established!");	
			if(Const.trace) {
				System.out.println("Connection Properties");
				System.out.println("con.toString():" + con.toString());
			}
		}

		Statement stmt = con.createStatement();
		// Create  the sql command without the Umlauts:
		sql = "SELECT * FROM " + "nahrungsmittel" + " WHERE " + "Namkey" + " = '"
		+ escape(aKey) + "'";
		if(Const.trace) System.out.println("Key in fetchNam(key): "+ aKey);

		ResultSet rs = stmt.executeQuery(sql);
		boolean validData = rs.next();

		// Use it to test if all the values are shown...
		if (Const.trace) {
			if (validData) {
				System.out.println("Gelesene Werte: " +
						"\naNam.energie: " + rs.getFloat("energie") +
						"\naNam.eiweiss: " + rs.getFloat("eiweiss") +
						"\naNam.fett:    " + rs.getFloat("fett") +
						"\naNam.kohle:   " + rs.getFloat("Kohlenhydrate") +
				"\n");
			}
		}

		// Create new Nahrungsmittel from entry in Database
		Nahrungsmittel aNam = new Nahrungsmittel();
		if (validData) {
			aNam.namKey = rs.getString("Namkey");
			aNam.langBez = rs.getString("langbezeichnung");
			aNam.energie = rs.getFloat("energie");
			aNam.eiweiss = rs.getFloat("eiweiss");
			aNam.fett = rs.getFloat("fett");
			aNam.kohle = rs.getFloat("Kohlenhydrate");

		}
		else {
			aNam = null;
		}
		con.close();
		// Return the Nahrungsmittel worked out previously.
		return aNam;
	}

	/** 
	 * Gets a Verzehr from the database. The cons are designated by their
	 * Id, Date, Time and NamKey.
	 * 
	 * @param id The id of the Verzehr wanted
	 * @param aDate The date of the Verzehr wanted
	 * @param aTime The time of the Verzehr wanted 
	 * @param aKey The Namkey of the Verzehr wanted
	 * @return The Verzehr belonging to Id, Date, Time and Namkey
	 */
	public static Verzehr getCons(long id, Date aDate, Time aTime, String aKey) {

		// local consumption of a consumption
		Verzehr aCons = new Verzehr();

		// Prepare the sql command
		sql = "SELECT * FROM Verzehr WHERE Id = " + id
		+ " AND Datum = '" + aDate
		+ "' AND Uhrzeit = '" + aTime
		+ "' AND NamKey = '" + escape(aKey) + "'";

		// Show the sql command
		if(Const.trace) {
			System.out.println("\nShow the sql-Statement in getCons():");
			System.out.println("sql: " + sql);
		}

		// Execute the statement
		try {
			rs = stmt.executeQuery(sql);
		}
		catch (SQLException ex1) {
			if(Const.printStackTrace) ex1.printStackTrace();
		}

		// create verzehr from resultset
		try {
			while (rs.next()) {
				aCons.nam = Db.fetchNam(aKey);
				aCons.date = rs.getDate("Datum");
				aCons.menge = rs.getFloat("Menge");
				aCons.time = DateAndTime.stringToSqlTime(rs.getString("Uhrzeit"));
				if(Const.trace) {
					System.out.println("\nWas ist drin im cons im rs?");
					System.out.println("Key: " + aCons.nam.namKey);
					System.out.println("Menge: " + aCons.menge);
				}
			}
		}
		catch (SQLException ex2) {
			if(Const.printStackTrace) ex2.printStackTrace();
		}

		if(Const.trace) {
			System.out.println("\nWas ist drin im cons am Ende von getCons?");
			System.out.println("Key: " + aCons.nam.namKey);
			System.out.println("Menge: " + aCons.menge);
		}

		// return the new created local consumption
		return aCons;
	}

	public static Vector<Verzehr> getCons(Date firstDate, Date lastDate) {

		Vector<Verzehr> conses = new Vector<Verzehr>();

		// Prepare the sql-Statement						
		sql = "SELECT * "
			+ "FROM Verzehr "
			+ "WHERE Datum >= '" + firstDate + "' "
			+ "AND Datum <= '" + lastDate + "' "
			// The day's namtnv row comes first, also before an entry at midnight: the selection
			// list leaves it out and pairs its entries with the rows after it.
			+ "ORDER BY Namkey = 'namtnv' DESC, Uhrzeit ASC, Namkey ASC, Id ASC";

		if(trace) {
			System.out.println("\nDas Sql-Statement ind getConse(firstDate, lastDate):\n");
			System.out.println( sql + "\n");
		}

		// Execute the statement
		try {
			rs = stmt.executeQuery(sql);
		}
		catch (SQLException ex4) {
			if(Const.printStackTrace) ex4.printStackTrace();
		}

		try {
			while (rs.next()) {
				Verzehr aCons = new Verzehr();				
				aCons.id = rs.getLong("Id");
				aCons.nam.namKey = rs.getString("Namkey");
				aCons.date = rs.getDate("Datum");
				aCons.menge = rs.getFloat("Menge");
				aCons.time = rs.getTime("Uhrzeit");

				conses.add(aCons);
			}
		}
		catch (SQLException ex5) {
			if(Const.printStackTrace) ex5.printStackTrace();
		}	
		return conses;
	}

	/**
	 * Extracts the consumption of the day aDay
	 * from the Db and calculates a Report that is delivered.
	 * 
	 * @param aDay The day from which the consumption 
	 * should be calculated
	 * @return The report myReport on the consumption
	 * @throws SQLException
	 */
	public static Report getConsDaySum(Date aDay) throws SQLException {
		// setup database connection
		Connection con = null;
		if (Const.DBMODE.equals("server")) {
			try {
				con = DriverManager.getConnection(
						"jdbc:hsqldb:hsql://localhost/nas2Url", "sa", "");
				// last parameter is the password
			} catch (SQLException ex) {
				if(Const.printStackTrace) ex.printStackTrace();
			}
			if(Const.trace) log.log(Level.INFO, "Server Mode: Connection established!");
		}
		if (Const.DBMODE.equals("inprocess")) {
			try {
				con = DriverManager.getConnection("jdbc:hsqldb:file:db/nas2", "sa","");			
				// last parameter is the password
			}
			catch (SQLException ex) {
				if(Const.trace) System.out.println("con = DriverManager.getConnection(\"jdbc:hsqldb:file:db/nas2\", \"sa\",\"\" failed");
			}
			if(Const.trace) {
				log.log(Level.INFO, "In-Process Mode: Connection established!");
				
				System.out.println("Connection Properties");
				System.out.println("con.toString():" + con.toString());		
			} 			
		}

		Statement stmt = con.createStatement();

		// The report to be created and delivered.
		Report myReport = new Report();

		String sqlQuery = "SELECT * " + "FROM Verzehr " + "WHERE Datum = " + "'"
		+ aDay + "'";
		ResultSet rsQuery = stmt.executeQuery(sqlQuery);
		while (rsQuery.next()) {
			try {
				// short pause between the records
				Thread.sleep(10);
			} 
			catch (InterruptedException e) {
				// Do nothing
			}		

			String namKey = rsQuery.getString("Namkey");
			// Create a Nahrungsmittel from a Nam-Key
			Nahrungsmittel nam = fetchNam(namKey);

			myReport.amount = myReport.amount + rsQuery.getFloat("menge");
			myReport.energie = myReport.energie + (nam.energie * rsQuery.getFloat("menge") / 100);
			myReport.eiweiss = myReport.eiweiss + (nam.eiweiss * rsQuery.getFloat("menge") / 100);
			myReport.fett = myReport.fett + (nam.fett * rsQuery.getFloat("menge") / 100);
			myReport.kohle = myReport.kohle + (nam.kohle * rsQuery.getFloat("menge") / 100);					
		}
		con.close();

		return myReport;
	}


	/** 
	 * Shuts the database down with the SQL command SHUTDOWN.
	 * 
	 * @throws SQLException
	 */
	public static void shutdown() throws SQLException {
		try {
			Class.forName("org.hsqldb.jdbcDriver");
		}
		catch (ClassNotFoundException ex) {
			System.out.println("Class.forName(\"org.hsqldb.jdbcDriver\"); failed");
		}		

		// setup database connection

		Connection con = null;
		if (Const.DBMODE.equals("inprocess")) {
			try {
				con = DriverManager.getConnection("jdbc:hsqldb:file:db/nas2",
				"sa", ""); // last parameter is the password
			} catch (SQLException ex) {
				if(Const.trace) System.out.println("con = DriverManager.getConnection(\"jdbc:hsqldb:file:db/nas2\", \"sa\",\"\" failed");
			}
			if(Const.trace) {
				log.log(Level.INFO, "In-Process Mode: Connection established!");
				System.out.println("Connection Properties");
				System.out.println("con.toString():" + con.toString());						
			}
		}

		Statement stmt = con.createStatement();

		String sqlQuery = "SHUTDOWN";
		stmt.executeQuery(sqlQuery);
	}

	/**
	 * Writes the consumption cons as a Verzehr into the table Verzehr.
	 * 
	 * @param cons The consumption that is to be written.
	 * @param aDate The date of the consumption.
	 * @param aTime The time of the consumption.
	 * 
	 */
	public static void writeConsumption(Verzehr cons, Date aDate, Time aTime) {
		String idStr = "null";

		String namBez = "'" + escape(cons.nam.namKey) + "'";

		double namMenge = cons.menge;

		// Create  the sql command
		String sqlQuery = "INSERT INTO verzehr values("
			+ idStr + ", " + "'" + aDate + "', " + "'" + aTime + "', " + namBez
			+ ", " + namMenge + ")";

		// execute the command (write the desired values with the sql command
		// into db, use try/catch to prevent loss of data)
		try {
			stmt.executeQuery(sqlQuery);
		}
		catch (SQLException ex8) {
			if(Const.printStackTrace) ex8.printStackTrace();
		}
	}

	/**
	 * Writes the consumption aCons as a Verzehr into the table Verzehr.
	 * Date and time are the work date and work time of Core.
	 * 
	 * @param aCons The consumption that is to be written.
	 *
	 */
	public static void writeConsumption(Verzehr aCons) {
		writeConsumption(aCons, Core.getWorkDate(), Core.getWorkTime());
	}


	public static Vector<String> fetchNamBezList() throws SQLException {
		try {
			Class.forName("org.hsqldb.jdbcDriver");
		}
		catch (ClassNotFoundException ex) {
			if(Const.trace) System.out.println("Class.forName(\"org.hsqldb.jdbcDriver\"); failed");
		}
		if(Const.traceStart) {
			System.out.println("In fetchNamBezList().");
			log.log(Level.INFO, "JDBC Driver successfully loaded!");
		}

		// setup database connection
		Connection con = null;
		if (Const.DBMODE.equals("server")) {
			try {
				con = DriverManager.getConnection(
						"jdbc:hsqldb:hsql://localhost/nas2Url", "sa", "");
				// last parameter is the password
			} catch (SQLException ex) {
				if(Const.printStackTrace) ex.printStackTrace();
			}
			if(Const.trace) log.log(Level.INFO,	"Server Mode: Connection established!");
		}
		if (Const.DBMODE.equals("inprocess")) {
			// Name of the last registered driver
			String driverName = "Initial value.";
			Enumeration<Driver> e = DriverManager.getDrivers();
			while (e.hasMoreElements()) {
				driverName = e.nextElement().getClass().getName();
			}
			if(Const.traceStart) System.out.println("Driver name: " + driverName);

			try {
				String conUrlString = "jdbc:hsqldb:" + Core.appHomePath + "db/nas2";

				if (trace)
					System.out.println("Connection-Url as String (conUrlString): " + conUrlString);
				con = DriverManager.getConnection(conUrlString, "sa", "");
				// sa ... has role system administrator
			}
			catch (SQLException ex) {
				System.out.println("Establishing connection failed!");
			}
			if(Const.trace) log.log(Level.INFO, "In-Process Mode: Connection established???");
			if(trace) {
				System.out.println("Connection Properties:");
				System.out.println("con.toString(): ... Info ...");
			}
		} 

		Statement stmt = con.createStatement();

		// local vector for Namkeys
		Vector<String> namBezList = new Vector<String>();

		// --------------------------------------------------------------- 
		// Statement durchführen
		// ---------------------------------------------------------------
		String sqlQuery = "SELECT Namkey FROM nahrungsmittel";
		ResultSet rs = stmt.executeQuery(sqlQuery);

		// add Namkeys from result to Namkey-Vector
		while (rs.next()) {
			// add all selected namkeys to the Vector namBezList
			namBezList.add(rs.getString("Namkey"));
		}
		con.close();
		return namBezList;

	}

	/**
	 * Updates the values of the consumption cons in the database.
	 * If its Menge is not above 0.01 the consumption is deleted.
	 * 
	 * @param cons The consumption that holds the new values of the desired
	 * entrance in the database.
	 *  
	 */
	public static void updateCons(Verzehr cons) {

		Date datum = cons.date;
		Time time = cons.time;
		String namKey = escape(cons.nam.namKey);
		double menge = cons.menge;

		long id = cons.id; // Unique id of an Verzehr 

		if (menge> 0.01) {
		sql =
			"UPDATE Verzehr SET Menge = " + menge
			+ " " + "WHERE Datum = '" + datum + "' " + "AND Uhrzeit = '" + time
			+ "' " + "AND Namkey = '" + namKey + "' "
			// -----------------------------------------
			+ "AND Verzehr.Id = (SELECT MIN(Verzehr.Id) from Verzehr "
			+ "WHERE Datum = '" + datum + "' " + "AND Uhrzeit = '" + time
			+ "' " + "AND Namkey = '" + namKey + "')";
		} else {
			if (trace) {
				System.out.println("\nGleich wird cons deleted.");
			}
			sql =
				"DELETE FROM Verzehr WHERE Datum = '" + datum + "' " + "AND Uhrzeit = '" + time
				+ "' " + "AND Namkey = '" + namKey + "' "
				// -----------------------------------------
				+ "AND Verzehr.Id = (SELECT MIN(Verzehr.Id) from Verzehr "
				+ "WHERE Datum = '" + datum + "' " + "AND Uhrzeit = '" + time
				+ "' " + "AND Namkey = '" + namKey + "')";			
		}

		// Update, a valid situation:
		if (menge> 0.01) {
		sql =
			"UPDATE Verzehr SET Menge = " + menge + " " +
			"WHERE Id = " + id
			+ " AND Datum = '" + datum + "' " + "AND Uhrzeit = '" + time
			+ "' " + "AND Namkey = '" + namKey + "'";
		} else {
			sql =				
				"DELETE FROM Verzehr " + "WHERE Id = " + id
				+ " AND Datum = '" + datum + "' " + "AND Uhrzeit = '" + time
				+ "' " + "AND Namkey = '" + namKey + "'";
			
		}

		// execute the command (write the alteres/new values with the sql
		// command into db, use try/catch to prevent loss of data)

		try {
			rs = stmt.executeQuery(sql);

			if(Const.trace) {
				System.out.println("\nVerzehr an DB zum UPDATE übergeben.");
				System.out.println("\nsql: " + sql);
			}
		} catch (SQLException ex9) {
			if(Const.printStackTrace) ex9.printStackTrace();
		}
	}

	/** 
	 * Writes the User theUser into the table Nutzer.
	 * Id is set to null (auto-increment).
	 * 
	 * @param theUser
	 */
	public static void writeUser(User theUser) {

		// delete old userMasks of that day
		sql = "DELETE FROM Nutzer " + "WHERE Date = '" + theUser.getDate() + "'";
		try {
			rs = stmt.executeQuery(sql);
		} catch (SQLException ex1) {
			if(Const.printStackTrace) ex1.printStackTrace();
		}

		// write user into DB
		sql = "INSERT INTO Nutzer VALUES(null, '" + theUser.getDate() + "', "
		+ theUser.getAge() + ", " + "'" + theUser.getGender() + "'"
		+ ", " + theUser.getWeight() + ", " + theUser.getHeight() + ")";
		try {
			rs = stmt.executeQuery(sql);
			if(Const.trace) System.out.println("User erfolgreich an DB zum INSERT übergeben.");
		} catch (SQLException ex2) {
			if(Const.printStackTrace) ex2.printStackTrace();
		}

	}

	/** 
	 * Writes the Aee theAee into the table Aee.
	 * Id is set to null (auto-increment).
	 * 
	 * @param theAee
	 */
	public static void writeAee(Aee theAee) {

		// write aee into DB:
		sql = "INSERT INTO Aee VALUES ("
			+ "null, '"
			+ theAee.getActivityDate()
			+ "'"
			+ ", "
			+ theAee.getAeeInKcal()
			+ ", "
			+ theAee.getAeeInHour()
			+ ", "
			+ "'"
			+ escape(theAee.getActivityDescription()) + "'"
			+ ")";

		try {
			stmt.executeQuery(sql);
		} catch (SQLException ex3) {
			if(Const.printStackTrace) ex3.printStackTrace();
		}
		if(Const.trace) System.out.println("Aee an DB zum WRITE übergeben.");

	}

	public static void writeReeOfTheDay(Date newDay) {

		// First get the Ree making user
		User curUser = getUser(newDay);		
		if (curUser == null) {
			if (trace) System.out.println("In writeReeOfTheDay(date): Es gibt keinen User, obwohl es einen geben soll!");
			return;
		}

		Ree newRee = new Ree();
		newRee.setDate(newDay);
		newRee.setRee(curUser.getRee());

		// Remove an existing Ree of that day first
		sql = "DELETE FROM Ree " + "WHERE Date = '" + newRee.getDate() + "'";
		try {
			rs = stmt.executeQuery(sql);
		} catch (SQLException ex1) {
			if(Const.printStackTrace) ex1.printStackTrace();
		}
		sql = "INSERT INTO Ree VALUES (null,'" + newRee.getDate() + "'," + newRee.getRee() + ")";
		try {
			rs = stmt.executeQuery(sql);
		} catch (SQLException ex1) {
			if(Const.printStackTrace) ex1.printStackTrace();
		}

		if(Const.trace) System.out.println("Ree an DB zum WRITE übergeben.");

	}

	/**
	 * Writes a Verzehr with NamKey "namtnv" and a Menge of 0.001
	 * at midnight of the given day into the database.
	 * If there is still an cons.tnv on that day it is removed!
	 */

	public static void writeConsOfTheDay(Date aDay) {

		Nahrungsmittel namTnv = new Nahrungsmittel();
		namTnv.namKey = Nahrungsmittel.NAMKEYTNV;
		namTnv.langBez = "NamTnv ist sehr wichtig.";

		// Create new Nahrungsmittel "namtnv" in the database if it didn't exist yet.
		try {
			if (fetchNam(namTnv.namKey) == null) {
				writeNam(namTnv);
			} 
			else
				updateNam(namTnv.namKey, namTnv);

		} catch (SQLException ex) {
			ex.printStackTrace();
		}		

		Verzehr tnv = new Verzehr();

		tnv.menge = 0.001;
		tnv.nam = namTnv;

		// If cons.tnvs exists for that specific day: Delete them!
		sql = "DELETE FROM Verzehr "
			+ "WHERE Datum = '" + aDay + "' "
			+ " AND Namkey = '" + namTnv.namKey + "'";

		try {
			stmt.executeQuery(sql);
		} catch (SQLException ex2) {
			ex2.printStackTrace();
		}

		writeConsumption(tnv, aDay, new Time(0));
	}

	/** 
	 * For today.
	 */
	public static void writeConsOfTheDay() {
		writeConsOfTheDay(DateAndTime.getCurrentSqlDate());
	}

	public static void writeReeOfTheDay() {
		writeReeOfTheDay(DateAndTime.getCurrentSqlDate());
	}

	public static void writeNam(Nahrungsmittel newNam) {
		Connection con = null;
		if (Const.DBMODE.equals("server")) {
			try {
				con = DriverManager.getConnection("jdbc:hsqldb:hsql://localhost/nas2Url", "sa", "");
				// last parameter is the password
			} catch (SQLException ex) {
				ex.printStackTrace();
			}
			if(Const.trace) log.log(Level.INFO, "Server Mode: Connection established!");
		}
		if (Const.DBMODE.equals("inprocess")) {
			try {
				con = DriverManager.getConnection("jdbc:hsqldb:file:db/nas2", "sa", "");			
				//last parameter is the password
			}
			catch (SQLException ex) {
				if(Const.trace) System.out.println("con = DriverManager.getConnection(\"jdbc:hsqldb:file:db/nas2\", \"sa\",\"\" failed");
			}
			if(Const.trace) {
				log.log(Level.INFO, "In-Process Mode: Connection established!");
				System.out.println("Connection Properties");
				System.out.println("con.toString():" + con.toString());		
			} 			
		}

		// Create  the sql command
		String kurzBez = "'" + escape(newNam.namKey) + "'";
		String langBez = "'" + escape(newNam.langBez) + "'";

		// Create  the sql command
		String sqlQuery = "INSERT INTO nahrungsmittel values(" +
		kurzBez + "," +
		langBez + "," +
		newNam.energie + "," +
		newNam.eiweiss + "," +
		newNam.fett + "," +
		newNam.kohle + ")";

		// execute the command (write the desired values with the sql command
		// into db, use try/catch to prevent loss of data)
		try {
			stmt.executeQuery(sqlQuery);
			con.close();
		}
		catch (SQLException ex) {
			ex.printStackTrace();
		}
	}

	public static Report getConsMealSum(Date aDate, String aTime) throws SQLException {
		// setup database connection

		Connection con = null;

		if (Const.DBMODE.equals("inprocess")) {
			try {
				con = DriverManager.getConnection("jdbc:hsqldb:file:db/nas2", "sa", "");			
				//last parameter is the password
			}
			catch (SQLException ex) {
				if(Const.trace) System.out.println("con = DriverManager.getConnection(\"jdbc:hsqldb:file:db/nas2\", \"sa\",\"\" failed");
			}
			if(Const.trace) {
				log.log(Level.INFO, "In-Process Mode: Connection established!");
				System.out.println("Connection Properties");
				System.out.println("con.toString():" + con.toString());		
			} 			
		}

		Report repMeal = new Report();

		aTime = aTime + ":00";
		String sqlQuery = "SELECT * " +
		"FROM Verzehr " +
		"WHERE Datum = ? " +
		"AND Uhrzeit = ?";

		PreparedStatement pstmt = con.prepareStatement(sqlQuery);
		pstmt.setDate(1, aDate);
		pstmt.setString(2, aTime);
		ResultSet rsQuery = pstmt.executeQuery();
		while (rsQuery.next()) {
			try {
				// short pause between the records
				Thread.sleep(10);
			} catch (InterruptedException e) {
				//
			}

			String namKey = rsQuery.getString("Namkey");

			// Create a Nahrungsmittel from a Nam-Key
			Nahrungsmittel nam = fetchNam(namKey);

			repMeal.amount = repMeal.amount + rsQuery.getFloat("menge");
			repMeal.energie = repMeal.energie + (nam.energie *
					rsQuery.getFloat("menge") / 100);
			repMeal.eiweiss = repMeal.eiweiss + (nam.eiweiss *
					rsQuery.getFloat("menge") / 100);
			repMeal.fett = repMeal.fett + (nam.fett *
					rsQuery.getFloat("menge") / 100);
			repMeal.kohle = repMeal.kohle + (nam.kohle *
					rsQuery.getFloat("menge") / 100);

		} // end while
		con.close();

		return repMeal;
	}

	public static Report getConsPeriodSum(Date startDate, Date endDate) throws SQLException {
		try {
			Class.forName("org.hsqldb.jdbcDriver");
		}
		catch (ClassNotFoundException ex) {
			System.out.println("Class.forName(\"org.hsqldb.jdbcDriver\"); failed");
		}		

		// setup database connection

		Connection con = null;

		if (Const.DBMODE.equals("inprocess")) {
			try {
				con = DriverManager.getConnection("jdbc:hsqldb:file:db/nas2", "sa", "");			
				//last parameter is the password
			}
			catch (SQLException ex) {
				if(Const.trace) System.out.println("con = DriverManager.getConnection(\"jdbc:hsqldb:file:db/nas2\", \"sa\",\"\" failed");
			}
			if(Const.trace) {
				log.log(Level.INFO, "In-Process Mode: Connection established!");
				System.out.println("Connection Properties");
				System.out.println("con.toString():" + con.toString());		
			} 			
		}

		Statement stmt = con.createStatement();

		Report repMeal = new Report();

		String sqlQuery = "SELECT * " + "FROM Verzehr " +
		"WHERE Datum >= " + "'" + startDate + "'" +
		"AND Datum <= " + "'" + endDate + "'";

		ResultSet rsQuery = stmt.executeQuery(sqlQuery);
		while (rsQuery.next()) {
			try {
				// short pause between the records
				Thread.sleep(10);
			} catch (InterruptedException e) {
				//
			}

			String namKey = rsQuery.getString("Namkey");

			// Create a Nahrungsmittel from a Nam-Key
			Nahrungsmittel nam = fetchNam(namKey);

			repMeal.amount = repMeal.amount + rsQuery.getFloat("menge");
			repMeal.energie = repMeal.energie + (nam.energie *
					rsQuery.getFloat("menge") / 100);
			repMeal.eiweiss = repMeal.eiweiss + (nam.eiweiss *
					rsQuery.getFloat("menge") / 100);
			repMeal.fett = repMeal.fett + (nam.fett *
					rsQuery.getFloat("menge") / 100);
			repMeal.kohle = repMeal.kohle + (nam.kohle *
					rsQuery.getFloat("menge") / 100);

		} // end while
		con.close();

		return repMeal;

	}

	public static User getUser(Date aDate) {
		User aUser = new User();
		aUser.setDate(aDate);

		sql = "SELECT * " +
		"FROM Nutzer " +
		"WHERE Date ='" + aDate + "'";

		try {
			rs = stmt.executeQuery(sql);
		} catch (SQLException ex3) {
			ex3.printStackTrace();
		}

		try {
			if (!rs.next()) return null;
			
			aUser.setAge(rs.getInt("Alter"));
			aUser.setGender(rs.getString("Geschlecht"));
			aUser.setWeight(rs.getFloat("Gewicht"));
			aUser.setHeight(rs.getFloat("Groesse"));
		} catch (SQLException ex4) {
			ex4.printStackTrace();
			return null;
		}
		return aUser;
	}

	/**
	 * Read the nearest User before the date given!
	 */
	public static User getUserBefore(Date aDate) {
		User aUser = new User();

		sql = "SELECT * " +
		"FROM Nutzer " +
		"WHERE DATE = (SELECT max(date) " +
		"FROM Nutzer where date < '" + aDate + "')";

		try {
			rs = stmt.executeQuery(sql);
		} catch (SQLException ex5) {
			ex5.printStackTrace();
		}

		try {
			rs.next();
			aUser.setDate(rs.getDate("Date"));
			aUser.setAge(rs.getInt("Alter"));
			aUser.setGender(rs.getString("Geschlecht"));
			aUser.setWeight(rs.getFloat("Gewicht"));
			aUser.setHeight(rs.getFloat("Groesse"));

		} catch (SQLException ex6) {
			if(trace) System.out.println("Keinen User vor " + aDate.toString() + " gefunden!");
			if(trace) System.out.println("at data.Db.getUserBefore(Db.java:1478)");
			if(trace) System.out.println("at data.Db.writeUserOfTheDay(Db.java:177)");
			if(trace) System.out.println("at data.Db.completeDataOfTheDay(Db.java:145)");
			if(trace) System.out.println("at gui.FrMainEh.actionPerformed(FrMainEh.java:424)");
			if(Const.printStackTrace) ex6.printStackTrace();
			return null;
		}
		return aUser;
	}

	/**
	 * Gives a Vector with the Aees between firstDate and lastDate,
	 * sorted by their description.
	 * @param firstDate
	 * @param lastDate
	 * @return
	 */
	public static Vector<Aee> getAees(Date firstDate, Date lastDate) {

		Vector<Aee> aees = new Vector<Aee>();

		// Field candidates: Date, Aee, Duration, Description
		sql =
			"SELECT * " +
			"FROM Aee " +
			"WHERE Date >= '" + firstDate + "' " +
			"AND Date <= '" + lastDate + "' " +
			"ORDER BY Description ASC";

		// --------------------------------------------------------------- 
		// Statement durchführen
		// ---------------------------------------------------------------
		try {
			rs = stmt.executeQuery(sql);
		} catch (SQLException ex7) {
			if(Const.printStackTrace) ex7.printStackTrace();
		}

		try {
			while (rs.next()) {
				Aee anAee = new Aee();
				anAee.setActivityDate(rs.getDate("Date"));
				anAee.setAeeInKcal(rs.getFloat("Aee"));
				anAee.setAeeInHour(rs.getFloat("Duration"));
				anAee.setActivityDescription(rs.getString("Description"));
				aees.add(anAee);
			}
		} catch (SQLException ex8) {
			if(Const.printStackTrace) ex8.printStackTrace();
		}	
		return aees;
	}

/**
 * Returns as a Vector all aees from the database, ordered by date.
 * @param count Not used.
 * @return
 */

	public static Vector<Aee> getAllAees(int count) throws SQLException {		
		// setup database connection
		Connection con = null;
		if (Const.DBMODE.equals("inprocess")) {
			try {
				con = DriverManager.getConnection(
						"jdbc:hsqldb:file:db/nas2", "sa", "");
				// last parameter is the password
			} catch (SQLException ex) {
				if(Const.trace) System.out.println("con = DriverManager.getConnection(\"jdbc:hsqldb:file:db/nas2\", \"sa\",\"\" failed");
			}
			if(Const.trace) {
				log.log(Level.INFO, "In-Process Mode: Connection established!");
				System.out.println("Connection Properties");
				System.out.println("con.toString():" + con.toString());						
			}
		}

		Statement stmt = con.createStatement();

		Vector<Aee> allAees = new Vector<Aee>();

		// --------------------------------------------------------------- 
		// Statement durchführen
		// ---------------------------------------------------------------
		String sqlQuery = "SELECT * FROM Aee ORDER BY Date ASC";
		ResultSet rs = stmt.executeQuery(sqlQuery);

		while (rs.next()) {
			Aee anAee = new Aee();
			anAee.setActivityDate(rs.getDate("Date")); 
			anAee.setAeeInKcal(rs.getFloat("Aee"));
			anAee.setAeeInHour(rs.getFloat("Duration"));
			anAee.setActivityDescription(rs.getString("Description"));

			allAees.add(anAee);
		}

		con.close();
		// and return the whole Vector
		return allAees;
	}
	
	 /**
		 * Returns as a Vector the aeeDaySums.
		 * 
		 * @return
		 */
    public static Vector<AeeDaySum> getAllAeeDaySums() throws SQLException {		
		// setup database connection
		Connection con = null;
		if (Const.DBMODE.equals("inprocess")) {
			try {
				con = DriverManager.getConnection(
						"jdbc:hsqldb:file:db/nas2", "sa", "");
				// last parameter is the password
			}
			catch (SQLException ex) {
				if(Const.trace) System.out.println("con = DriverManager.getConnection(\"jdbc:hsqldb:file:db/nas2\", \"sa\",\"\" failed");
		    	    }
			if(Const.trace) {
				log.log(Level.INFO, "In-Process Mode: Connection established!");
				System.out.println("Connection Properties");
				System.out.println("con.toString():" + con.toString());						
		    		}
		}

		Statement stmt = con.createStatement();
		
		// Field candidates in table Aee: Date, Aee, Duration, Description

		Vector<AeeDaySum> aeeDaySums = new Vector<AeeDaySum>();

		String sqlQuery = "SELECT Date, Sum(Aee) FROM Aee GROUP By Date ORDER BY Date ASC";

		ResultSet rs = stmt.executeQuery(sqlQuery);

		// add every day as a list entry
		while (rs.next()) {
			AeeDaySum aeeDaySum = new AeeDaySum();
			aeeDaySum.date =  rs.getDate("Date");
			aeeDaySum.energy =  rs.getFloat(2);
			aeeDaySums.add(aeeDaySum);
		}
		if (Const.trace) {
			System.out.println("0: " + aeeDaySums.get(0).energy);
			System.out.println("1: " + aeeDaySums.get(1).energy);
			System.out.println("2: " + aeeDaySums.get(2).energy);		
		}
		con.close();
		// and return the whole Vector
		return aeeDaySums;
	}

    /**
	 * Returns the aeeDaySum of the given date.
	 * 
	 * @param aAeeDate
	 * @return
	 */
	public static AeeDaySum getAeeDaySum(Date aAeeDate) {
		
		AeeDaySum aeeDaySum = new AeeDaySum();
		
		sql = "SELECT Date, Sum(Aee) " +
		"FROM Aee " +
		"WHERE Date = '" + aAeeDate + "' " +
		"GROUP By Date ORDER BY Date ASC";

		try {
			rs = stmt.executeQuery(sql);
		} catch (SQLException ex) {
			if(Const.printStackTrace) ex.printStackTrace();
		}

		try {
			while (rs.next()) {
				aeeDaySum.date =  rs.getDate("Date");
				aeeDaySum.energy =  rs.getFloat(2);
			}
		}   catch (SQLException ex4) {
			if(Const.printStackTrace) ex4.printStackTrace();
		}
		if (Const.trace) {
			System.out.println("0: " + aeeDaySum.energy);
		}
		return aeeDaySum;
	}


	/**
	 * Get vector of sum values per day of Aee of the given period directly from the Db.
	 * @param firstDate
	 * @param lastDate
	 * @return
	 */

	public static Vector<AeeDaySum> getAeeDaySumsPeriod(Date firstDate, Date lastDate) {

		// Field candidates: Date, Aee, Duration, Description
		Vector<AeeDaySum> aeeDaySumsPeriod = new Vector<AeeDaySum>();

		sql = "SELECT Date, Sum(Aee) " +
		"FROM Aee " +
		"WHERE Date >= '" + firstDate + "' " +
		"AND Date <= '" + lastDate + "' " +
		"GROUP By Date ORDER BY Date ASC";

		try {
			rs = stmt.executeQuery(sql);
		} catch (SQLException ex) {
			if(Const.printStackTrace) ex.printStackTrace();
		}


		// Translate resultSet tables to vector with sums per day
		try {
			while (rs.next()) {
				AeeDaySum aeeSum = new AeeDaySum();
				aeeSum.date =  rs.getDate("Date");
				aeeSum.energy =  rs.getFloat(2);
				aeeDaySumsPeriod.add(aeeSum);			
			}
		}   catch (SQLException ex4) {
			if(Const.printStackTrace) ex4.printStackTrace();
		}
		if (Const.trace) System.out.println("0: " + aeeDaySumsPeriod.get(0).energy);

		return aeeDaySumsPeriod;
	}



	/**
	 * Get all Balances from the Db.
	 * @return The full vector of Balances from the Db.
	 */
	public static Vector<Balance> getBalances() {
		Vector<Ree> rees = new Vector<Ree>();
		
		try {
			rees = getRees();
		} catch (SQLException ex) {
			if(Const.printStackTrace) ex.printStackTrace();
		}
		
		Vector<AeeDaySum> aees = new Vector<AeeDaySum>();
		try {
			aees = getAllAeeDaySums();
		} catch (SQLException ex1) {
			if(Const.printStackTrace) ex1.printStackTrace();
		}
		
		Vector<ConsDay> cons = new Vector<ConsDay>();
		try {
			cons = getAllConsOfDay();
		} catch (SQLException ex2) {
			if(Const.printStackTrace) ex2.printStackTrace();
		}
		
		Vector<Balance> balances = new Vector<Balance>();
		
		int size = rees.size();

		for (int zeile = 0; zeile < size; zeile++) {
			Balance balance = new Balance();	
			balance.setDate(rees.get(zeile).getDate());
			balance.setConsumption(cons.get(zeile).energy);
			balance.setTee(rees.get(zeile).getRee() + aees.get(zeile).energy);
			balance.setRee(rees.get(zeile).getRee());
			balance.setAee(aees.get(zeile).energy);
			balance.setBalance(cons.get(zeile).energy - (rees.get(zeile).getRee()) - aees.get(zeile).energy);
			balances.add(balance);
		}
		if(Const.trace) System.out.println("Balances geliefert.");

		return balances;
	}


	/**
	 * Get Vector<Balance> from the Db.
	 * @param firstDate Date from which the Balances are fetched from the Db.
	 * @param lastDate Date to which the Balances are fetched from the Db.
	 * @return The full list of Balances between firstDate and lastDate.
	 */
	public static Vector<Balance> getBalances(Date firstDate, Date lastDate) {

		Vector<Ree> rees = getRees(firstDate, lastDate);

		Vector<AeeDaySum> aees = getAeeDaySumsPeriod(firstDate, lastDate);

		Vector<ConsDay> cons = getConsPeriodSums(firstDate, lastDate);
		
		Vector<Balance> balances = new Vector<Balance>();
		int size = rees.size();

		// Summing the values
		for (int zeile = 0; zeile < size; zeile++) {
			Balance balance = new Balance();	
			balance.setDate(rees.get(zeile).getDate());
			balance.setConsumption(cons.get(zeile).energy);
			balance.setTee(rees.get(zeile).getRee() + aees.get(zeile).energy);
			balance.setRee(rees.get(zeile).getRee());
			balance.setAee(aees.get(zeile).energy);
			balance.setBalance(cons.get(zeile).energy - (rees.get(zeile).getRee()) - aees.get(zeile).energy);
			balances.add(balance);
		}
		if(Const.trace) System.out.println("Balances geliefert.");
		return balances;
	}


	/** Returns the Balances between firstDay and lastDay as a matrix with one
	 * line per Balance and the columns
	 * Date (as String), Consumption, Tee, Ree, Aee, Balance.
	 * 
	 * @param firstDay
	 * @param lastDay
	 * @return
	 */


	public static Object[][] getBalancesAsArray(Date firstDay, Date lastDay) {
		Balance balToShow;

		Vector<Balance> balances = getBalances(firstDay, lastDay);

		Object[][] data = new Object[balances.size()][6];
		Iterator<Balance> iter = balances.iterator();

		int zeile = 0;

		while (iter.hasNext()) {
			balToShow = iter.next();

			// 0. date - values
			data[zeile][0] = DateAndTime.javaDateToString(balToShow.getDate());

			// 1. consumption values
			data[zeile][1] = balToShow.getConsumption();

			// 2. TEE
			data[zeile][2] = balToShow.getTee();

			// 3. REE
			data[zeile][3] = balToShow.getRee();

			// 4. AEE
			data[zeile][4] = balToShow.getAee();

			// 5. Balance
			data[zeile][5] = balToShow.getBalance();

			zeile++; // Zeile um 1 inkrementieren

			if (Const.trace) System.out.println("Zeile: " + zeile);

		}

		return data;
	}

	/**
	 * Read all rees from the Db.
	 * @return Vector<Ree>
	 * @throws SQLException
	 */    
	public static Vector<Ree> getRees() throws SQLException {

		// setup database connection
		Connection con = null;
		if (Const.DBMODE.equals("inprocess")) {
			try {
				con = DriverManager.getConnection(
						"jdbc:hsqldb:file:db/nas2", "sa", "");
				// last parameter is the password
			} catch (SQLException ex) {
				if(Const.trace) System.out.println("con = DriverManager.getConnection(\"jdbc:hsqldb:file:db/nas2\", \"sa\",\"\" failed");
			}
			if(Const.trace) {
				log.log(Level.INFO, "In-Process Mode: Connection established!");
				System.out.println("Connection Properties");
				System.out.println("con.toString():" + con.toString());						
			}
		}

		Statement stmt = con.createStatement();

		// local vector for Rees
		Vector<Ree> rees = new Vector<Ree>();

		// --------------------------------------------------------------- 
		// Statement durchführen
		// --------------------------------------------------------------- 
		String sqlQuery = "SELECT * FROM Ree ORDER BY Date ASC";
		ResultSet rs = stmt.executeQuery(sqlQuery);
		// add Rees from result to Ree-Vector
		while (rs.next()) {
			Ree aRee = new Ree();
			aRee.setDate(rs.getDate("Date"));
			aRee.setRee(rs.getFloat("Ree"));
			rees.add(aRee);
		}
		con.close();
		return rees; // return the vector with the Rees
	}

	/**
	 * Gets the Ree from the database layer.
	 * @param aDate Date for which the Ree is searched.
	 * @return ree.
	 */
	public static Ree getRee(Date aDate) {

		// local Ree
		Ree aRee = new Ree();

		// create sql-Statement	
		sql = "SELECT * FROM Ree WHERE Date = '" + aDate + "'";

		try {
			rs = stmt.executeQuery(sql);
		} catch (SQLException ex) {
			if(Const.printStackTrace) ex.printStackTrace();
		}

		// create ree from resultset
		try {
			while (rs.next()) {
				aRee.setDate(rs.getDate("Date"));
				aRee.setRee(rs.getFloat("Ree"));
			}
		}
		catch (SQLException ex) {
			if(Const.printStackTrace) ex.printStackTrace();
		}

		// return the new ree
		return aRee;
	}

	/**
	 * Returns all Rees between firstDate and lastDate (including both of them).
	 * @param firstDate Date from which the Rees are fetched from the Db.
	 * @param lastDate Date to which the Rees are fetched from the Db.
	 * @return The full list of Rees between firstDate and lastDate.
	 */ 
	public static Vector<Ree> getRees(Date firstDate, Date lastDate) {

		Vector<Ree> rees = new Vector<Ree>();

		// Prepare the sql command
		sql = "SELECT * FROM Ree WHERE Date >= '" + firstDate + "' AND Date <= '" + lastDate + "' ORDER BY Date ASC";

		// Execute the statement
		try {
			rs = stmt.executeQuery(sql);
		} catch (SQLException ex) {
			if(Const.printStackTrace) ex.printStackTrace();
		}

		try {
			while (rs.next()) {
				Ree aRee = new Ree();
				aRee.setDate(rs.getDate("Date"));
				aRee.setRee(rs.getFloat("Ree"));
				rees.add(aRee);
			}
		}
		catch (SQLException ex) {
			if(Const.printStackTrace) ex.printStackTrace();
		}
		return rees;
	}

	/** 
	 * Returns as a Vector the summed Energie of all days with consumption found in Db.
	 * @return
	 */

	public static Vector<ConsDay> getAllConsOfDay() throws SQLException {

		// setup database connection
		Connection con = null;

		if (Const.DBMODE.equals("inprocess")) {
			try {
				con = DriverManager.getConnection(
						"jdbc:hsqldb:file:db/nas2", "sa", "");
				// last parameter is the password
				if(Const.trace) log.log(Level.INFO,"In-Process Mode: Connection established!");

			} catch (SQLException ex) {
				if(Const.trace) System.out.println("Keine Verbindung zur DB möglich.");
			}


		}

		Statement stmt = con.createStatement();
		
		ConsDay consDay = null;
		Vector<ConsDay> cons = new Vector<ConsDay>();

		String sqlQuery = "SELECT " +
		"Datum, SUM(Menge*Energie/100) " +
		"FROM Verzehr, Nahrungsmittel " +
		"WHERE Verzehr.Namkey = Nahrungsmittel.Namkey " +
		"GROUP BY Datum " +
		"ORDER BY Datum ASC";

		ResultSet rs = stmt.executeQuery(sqlQuery);
		// add the sums per day from result to the vector
		while (rs.next()) {
			consDay = new ConsDay();
			consDay.date = rs.getDate("Datum");
			consDay.energy = rs.getFloat(2);
			cons.add(consDay);
		}

		if(Const.trace) {
			System.out.println("0: " + cons.get(0).energy);
			System.out.println("1: " + cons.get(1).energy);
			System.out.println("2: " + cons.get(2).energy);
		}
		con.close();

		return cons;
	}

	/**
	 * Delivers the consumed energy summed per day for the period
	 * from firstDate to lastDate, both included.
	 * @param firstDate
	 * @param lastDate
	 * @return A vector with all consDays of the period [firstDate, lastDate].
	 */
	public static Vector<ConsDay> getConsPeriodSums(Date firstDate, Date lastDate) {

		ConsDay consDay = null;
		Vector<ConsDay> consDays = new Vector<ConsDay>();

		sql = "SELECT " +
		"Datum, SUM(Menge*Energie/100) " +
		"FROM Verzehr, Nahrungsmittel " +
		"WHERE Verzehr.Namkey = Nahrungsmittel.Namkey " +
		"AND Datum >= '" + firstDate + "' " +
		"AND Datum <= '" + lastDate + "' " +
		"GROUP BY Datum " +
		"ORDER BY Datum ASC";

		try {
			rs = stmt.executeQuery(sql);
		} catch (SQLException ex) {
			if(Const.printStackTrace) ex.printStackTrace();
		}

		try {
			while (rs.next()) {
				consDay = new ConsDay();
				consDay.date = rs.getDate("Datum");
				consDay.energy = rs.getFloat(2);
				consDays.add(consDay);   			
			}
		} catch (SQLException ex4) {
			if(Const.printStackTrace) ex4.printStackTrace();
		}

		if (Const.trace) System.out.println("0: " + consDays.get(0).energy);

		return consDays;
	}

	/**
	 * Writes an Aee with date NOW without entering anything
	 * to let the List/Listview know 
	 * that there is a new Activity at that time.
	 */
	public static void writeAeeOfTheDay() {
		Date aDate = DateAndTime.getCurrentSqlDate(); 
		writeAeeOfTheDay(aDate);
	}

	/**
	 * Writes an Aee with the given date without entering anything
	 * to let the List/Listview know 
	 * that there is a new Activity at that time.
	 */
	public static void writeAeeOfTheDay(Date aDate) {
		Aee tnlu = new Aee();
		tnlu.setActivityDate(aDate);
		tnlu.setActivityDescription(Const.tnlu);
		tnlu.setAeeInKcal(0f);
		tnlu.setAeeInHour(0f);

		sql = "DELETE FROM Aee " +
		"WHERE Date = '" + tnlu.getActivityDate() + "' " +
		"AND Description = 'tnlu'";

		try {
			stmt.executeQuery(sql);
		} catch (SQLException ex3) {
			if(Const.printStackTrace) ex3.printStackTrace();
		}
		writeAee(tnlu);
	}

	/**
	 * Restores the database with the sql read from db/RestoreDbas.txt
	 * and completes the data of today afterwards.
	 **/
	public static void restoreDbas() {


		DateiLeser reader = new DateiLeser("db/RestoreDbas.txt");
		try {
			sql = reader.leseDatei();
		} catch (IOException ex1) {
			if(Const.printStackTrace) ex1.printStackTrace();
			return;
		}

		// Nur zu Testzwecken:
		if (trace) System.out.println(sql);

		try {
			stmt.execute(sql);
			if(trace) System.out.println("Db in den Dbas versetzt.");
		} catch (SQLException ex2) {
			if(Const.printStackTrace) ex2.printStackTrace();
			if(trace) System.out.println("Problem! Db nicht in den Dbas versetzt.");
		}

		// After the db is restored, it is checked for all data and completed!
		completeDataOfTheDay();
	}

	/** 
	 * Executes the sql currently held in the static field sql.
	 * To be used for experimental reasons.
	 */

	public static void testeSql() {

		// Nur zu Testzwecken:
		if (trace) System.out.println(sql);

		try {
			stmt.execute(sql);
			if(trace) System.out.println("Db in den Dbas versetzt.");
		} catch (SQLException ex2) {
			if(Const.printStackTrace) ex2.printStackTrace();
			if(trace) System.out.println("Problem! Db nicht in den Dbas versetzt.");
		}
	}

	/**
	 * Delete all aees at the day if their Activity is not "tnlu"!
	 * @param date
	 */
	public static void deleteAees(Date date) {
		sql = "DELETE FROM Aee " + "WHERE Date = '" + date + "' " + "AND Description != " + "'tnlu'";
		try {
			rs = stmt.executeQuery(sql);
			if(Const.trace) System.out.println("User erfolgreich an DB zum INSERT übergeben.");
		} catch (SQLException ex1) {
			if(Const.printStackTrace) ex1.printStackTrace();
		}
	}

	/**
	 * Update the Nahrungsmittel at the Db with the Namkey oldKurz.
	 * The new values are taken from nam.
	 * @param oldKurz Namkey of the old Nahrungsmittel
	 * @param nam New Nahrungsmittel object holding all the new data
	 */
	public static void updateNam(String oldKurz, Nahrungsmittel nam) throws SQLException {
		// setup db-connection
		Connection con = null;

		if (Const.DBMODE.equals("inprocess")) {
			try {
				con = DriverManager.getConnection("jdbc:hsqldb:file:db/nas2", "sa",""); //last parameter is the password
				if(Const.trace) log.log(Level.INFO, "In-Process Mode: Connection established!");
			}
			catch (SQLException ex) {
				if(Const.trace) System.out.println("Keine Verbindung zur DB möglich.");
			}
		}

		// Create and execute the statement
		Statement stmt = con.createStatement();

		String sqlQuery = null;
		ResultSet rs = null;

		String kurzBezOld = "'" + escape(oldKurz) + "'"; // reference only
		String kurzBezNew = "'" + escape(nam.namKey) + "'";
		String langBez = "'" + escape(nam.langBez) + "'";

		// Create the sql command
		// update values of an existing Dataset
		sqlQuery = "UPDATE nahrungsmittel SET "
			+ "NamKey = " + kurzBezNew
			+ ", Langbezeichnung = " + langBez
			+ ", Energie = " + nam.energie
			+ ", Eiweiss = " + nam.eiweiss
			+ ", Fett = " + nam.fett
			+ ", Kohlenhydrate = " + nam.kohle
			+ " WHERE Namkey = " + kurzBezOld;

		// execute the command (write the alteres/new values with the sql command into db)
		try {
			rs = stmt.executeQuery(sqlQuery);
		} finally {
			con.close();
		}

		if(Const.trace) System.out.println("Nahrungsmittel an DB zum UPDATE übergeben.");
	}	
}
