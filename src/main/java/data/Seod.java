/*
 * Serializable data record with start and installation data. It has public fields only and no
 * behaviour, so code holding an instance reads and writes them directly; installDate is a
 * java.sql.Date.
 */
package data;

import java.io.Serializable;
import java.sql.Date;

//*******************************************************************
// Datenobjekt mit Start- und Installationsdaten.
//*******************************************************************
public class Seod implements Serializable {

  public Date         installDate;

  public int          dbVersion;
  public int          nasVersion;
  
  public boolean      vek3FullVersion;
  
  public String       remarks;
  
  public int          mb2ActCallCounterNasStart;
  public int          mb2MaxCallCounterNasStart;
  public int          mb1ActCallCounterPnConsAdd;
  public int          mb1MaxCounterPnConsAdd;
  
} // class Seod
