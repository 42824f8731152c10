/*
 * Sums energy, protein, fat and carbohydrates for three foods typed at the keyboard, using a
 * running HSQLDB server. The driver is loaded and the connection opened first. One
 * PreparedStatement is then reused for all three rounds. Each round reads a name and a quantity in
 * grams, queries by substring, and adds the first hit scaled to that quantity. The four totals
 * carry over between rounds, so each printout shows the sum so far.
 */
package data;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import util.TastaturLeser;

public class Lda  {
  
  //******** Klassenvariablen
  static Logger     log = Logger.getLogger("de.myname.UseHsqldb");
  
  /**
   * Static and true here, so the totals are printed after each of the three rounds.
   */
  static boolean 		  trace = true;
  
  //******** Klassenmethoden
  
  /**
    * <BR>
    * Diese Methode führt eine Abfrage eines
    * vorher existierenden Datenbankbestandes durch.
    * <BR>Vorher muss natürlich <B>die DB gestartet sein</B>.
    *
    * @param   args
    *
    * @throws  SQLException
    * @throws  ClassNotFoundException
    */
  public static void main(String[] args) throws SQLException, ClassNotFoundException {
  
    log.log(Level.INFO, "Starting to load JDBCDriver... ");
  
    // JDBC-Driver laden
    Class.forName("org.hsqldb.jdbcDriver");
    log.log(Level.INFO, "JDBC Driver successfully loaded!");
    
    // Verbindung zur Datenbank aufbauen
    // Hier wird der Datenbankname angegeben, wobei wir unseren HSQL-Server nutzen nas2db
    
    // db-Stand: nas2
    Connection con = DriverManager.getConnection("jdbc:hsqldb:hsql://localhost/nas2db","sa","");

    log.log(Level.INFO, "Connection established!");
  
    // Running totals over all three rounds; menge is overwritten at the start of each round.
    int		    menge=0;
    int		    energie=0;
    int		    eiweiss=0;
    int		    fett=0;
    int		    kohlenhydrate=0;

    // ein Statement erzeugen mit dem die DB abgefragt werden kann
    PreparedStatement stmt = con.prepareStatement(
        "SELECT * FROM nahrungsmittel WHERE schluessel LIKE ?");
 
    String  nam;
    ResultSet rs;
    
    System.out.println();
    nam = TastaturLeser.leseString("Nahrungsmittel: ");
    menge = TastaturLeser.leseInt("Menge in g: ");      
    // The name is wrapped in % on both sides, so it matches anywhere in schluessel; % or _ typed
    // by the user also act as LIKE wildcards.
    stmt.setString(1, "%" + nam + "%");
    rs = stmt.executeQuery();
    // Only the first match is used. If nothing matches, the sums stay as they are.
    if (rs.next()) {
      // Stored values are scaled by menge/100 in integer arithmetic, multiplying first: energie
      // 350 and menge 150 give 350*150/100 = 525, while fett 3 and menge 50 give 150/100 = 1, the
      // remainder dropped.
      energie += rs.getInt("energie")*menge/100;
      eiweiss += rs.getInt("eiweiss")*menge/100;
      fett += rs.getInt("fett")*menge/100;
      // The column kohle feeds the kohlenhydrate total.
      kohlenhydrate += rs.getInt("kohle")*menge/100;
    }

	////////////////////////////////////////
	if (trace) {
		System.out.println("Summenwerte");
		System.out.println("===========");
		System.out.println("Energie: " + energie);
		System.out.println("Eiweiss: " + eiweiss);
		System.out.println("Fett:    " + fett);
		System.out.println("Kohlenhydrate:  " + kohlenhydrate);
	}
	////////////////////////////////////////
   
    System.out.println();
    // Second round: setString replaces the earlier parameter value before the same statement runs
    // again.
    nam = TastaturLeser.leseString("Nahrungsmittel: ");
    menge = TastaturLeser.leseInt("Menge in g: ");      
    stmt.setString(1, "%" + nam + "%");
    
    rs = stmt.executeQuery();
    if (rs.next()) {
      energie += rs.getInt("energie")*menge/100;
      eiweiss += rs.getInt("eiweiss")*menge/100;
      fett += rs.getInt("fett")*menge/100;
      kohlenhydrate += rs.getInt("kohle")*menge/100;
    }
    
	////////////////////////////////////////
	if (trace) {
		System.out.println("Summenwerte");
		System.out.println("===========");
		System.out.println("Energie: " + energie);
		System.out.println("Eiweiss: " + eiweiss);
		System.out.println("Fett:    " + fett);
		System.out.println("Kohlenhydrate:  " + kohlenhydrate);
	}
	///////////////////////////////////////
    
    System.out.println();
    // Third and last round, with the same steps; the totals printed after it are the sums of all
    // three foods.
    nam = TastaturLeser.leseString("Nahrungsmittel: ");
    menge = TastaturLeser.leseInt("Menge in g: ");      
    stmt.setString(1, "%" + nam + "%");
    
    rs = stmt.executeQuery();
    if (rs.next()) {
      energie += rs.getInt("energie")*menge/100;
      eiweiss += rs.getInt("eiweiss")*menge/100;
      fett += rs.getInt("fett")*menge/100;
      kohlenhydrate += rs.getInt("kohle")*menge/100;
    }
    
	////////////////////////////////////////
	if (trace) {
		System.out.println("Summenwerte");
		System.out.println("===========");
		System.out.println("Energie: " + energie);
		System.out.println("Eiweiss: " + eiweiss);
		System.out.println("Fett:    " + fett);
		System.out.println("Kohlenhydrate:  " + kohlenhydrate);
	}
	///////////////////////////////////////
    con.close();        
  
  } // main
    
} // class Lda
