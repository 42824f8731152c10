package gui;

import app.Core;
import app.Nomofox;

import data.Db;

import java.awt.Container;
import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

import util.Const;
import util.DateAndTime;
import util.Format;

/** <p> Eventhandler class for the main frame (<code>FrMain</code>):
 *  the menus and the closing of the window.
 * </p>
  */
public class FrMainEh implements ActionListener, KeyListener, WindowListener{

  private FrMain frMain;                                // Die Instanz von FrMain,
                                                        // von der die Methoden genutzt werden sollen
  private PnProgReg pnProgReg;                          // PnProgReg
  private PnProgFree pnKeyEnter;                        // PnKeyEnter
  private PnUserShow pnUserShow;                        // PnUserShow
  private PnUserMod pnUserMod;                          // PnUserMod
  private PnNamAdd pnNamAdd;                            // PnNamAdd
  private PnNamMod pnNamMod;                            // PnNamMod
  private PnConsAdd pnConsAdd;                          // PnConsAdd
  private PnConsMod pnConsMod;                          // PnConsMod


  /** Constructor
   */
  public FrMainEh() {
  } // Ende des Konstruktor


  /** Setter for the guiRef, setting up a link to frMain
   * -- this setter is used as a replacement for a constructor
    * The parameter is the instance, which is using this instance.
   * @param theFrMain The reference to the instance using this eventhandler
   */
  public void setGuiRef (FrMain theFrMain) {
      this.frMain = theFrMain;
      }


  /** Actionhandler for the menus, everything under
   *  the corresponding menuItems
   * @param e The event which happened.
   */
  @Override
  public void actionPerformed (ActionEvent e){

      // miExit
      if ( ( e.getActionCommand().equals(UiGlobals.beMeExit)) ) {
             Nomofox.stop();

      } // Ende des mE '&Beenden'

      // miReset
      else if ( ( e.getActionCommand().equals(UiGlobals.beMeDbInit)) ) {
          Object[] options = { "ja", "nein" };
          // Index 1 of the options array ("nein") is the default button, so Enter alone never
          // resets the database. Choosing "ja" returns index 0, which equals YES_OPTION; closing
          // the dialog returns CLOSED_OPTION.
          final int n = JOptionPane.showOptionDialog ( null,
                  "Wollen Sie das Programm wirklich zurücksetzen?\n"
                  + "\n"
                  + "Wenn Sie auf 'ja' klicken, dann werden unwiderruflich\n"
                  + "alle von Ihnen eingegebenen Daten gelöscht\n"
                  + "und das Programm zurückgesetzt.\n" +
                  "\n"
                  + "Wenn Sie auf 'nein' klicken, dann passiert gar nichts, \n"
                  + "außer dass dieses Dialogfenster hier verschwindet.\n" +
                  "\n",
                  "Vorsicht!", JOptionPane.YES_NO_CANCEL_OPTION,
                  JOptionPane.QUESTION_MESSAGE, null, options, options[1]  );

          if ( n==JOptionPane.YES_OPTION ) {
             // The restore runs before the start panel is shown, so the start panel never displays
             // data from before the reset.
             Db.restoreDbas();
             Core.buildAllNamKeys();
             frMain.switchToPanelStart();
          }

      } // Ende des miReset

      // miStart
      else if ( ( e.getActionCommand().equals(UiGlobals.beMeStart))  ) {
          frMain.switchToPanelStart();
      } // Ende de miStart


      // Ende des Menue Datei

      // miKeyEnter
      else if ( ( e.getActionCommand().equals(UiGlobals.beMeFree))) {

          // A fresh panel is built on every selection, so any earlier input in the key fields is
          // discarded.
          pnKeyEnter = new PnProgFree();
          frMain.switchToPanel( pnKeyEnter) ;
          // Focus is requested after the panel switch; a component that is not yet showing cannot
          // take focus.
          pnKeyEnter.tfKey1.requestFocusInWindow();

 
     } // Ende de miKeyEnter

      // end of the Menue 'Start'

      // miVersion
      else if ( ( e.getActionCommand().equals(UiGlobals.beMeVersion)) ) {
          JOptionPane.showMessageDialog(null,
              " Programmname:  Nomofox\n"
              + " Lizenzmodell:  Shareware\n"
              + " Versionsnummer:  V 1.2.0\n" +
              " Versionstyp: "
              + Const.sysVersion + "\n"
              + " Copyright ©  "
              + "2009 Jonas Feldmann"
              + "\n\n"
              ,  " Programmversion anzeigen",
                  JOptionPane.INFORMATION_MESSAGE);

          } // Ende des miVersion


      // miProgReg
      else if ( ( e.getActionCommand().equals(UiGlobals.beMeReg)) ) {
          pnProgReg = new PnProgReg();
          frMain.switchToPanel( pnProgReg ) ;
          // The help ID is set to "top" first and then to the page for this function, so the help
          // viewer always lands on the registration page.
          frMain.helpBroker.setCurrentID("top");
          frMain.helpBroker.setCurrentID( "lexikon.programmRegistrieren");
          frMain.helpBroker.setDisplayed(true);
     } // Ende des miProgReg


      // Ende des Menue Programmbasisdaten


      // miAddUser
      else if ( ( e.getActionCommand().equals(UiGlobals.beMeUserAdd) ) ) {
          pnUserMod = new PnUserMod();
          frMain.switchToPanel( pnUserMod );
          pnUserMod.tfDate.requestFocusInWindow();
      } // Ende des miAddUser

      // miModUser
      else if ( ( e.getActionCommand().equals(UiGlobals.beMeUserModify) ) ) {
          pnUserMod = new PnUserMod();
          frMain.switchToPanel( pnUserMod );
          pnUserMod.tfDate.requestFocusInWindow();
      } // Ende des miModUser

      // miShowUser
      else if ( ( e.getActionCommand().equals(UiGlobals.beMeUserShow) ) ) {
          pnUserShow = new PnUserShow() ;
          frMain.switchToPanel( pnUserShow );
          pnUserShow.tfDate.requestFocusInWindow();
      } // Ende des miShowUser

      // end of the menu Benutzer


      // miAddNam
      else if ( ( e.getActionCommand().equals(UiGlobals.beMeNamAdd) ) ) {
        if (Const.trace) {System.out.println ("Hinzufuegen im Menue ausgewaehlt.");}
        // Here the panel opens only when checkMb2 returns true. The consumption branch below tests
        // checkMb1 the opposite way: true blocks it there.
        if (Format.checkMb2()){
            pnNamAdd = new PnNamAdd();
            frMain.switchToPanel( pnNamAdd ) ;
            pnNamAdd.pnNamTextFields.tfNamKey.requestFocusInWindow();
        }
        else {UiGlobals.showMsgDialogInformation (UiGlobals.ivStdHeading,
                "Eine weitere Evaluation des Programms ist nicht erlaubt.\n" +
                "Bitte registrieren Sie Nomofox. Sie erhalten dann einen Code,   \n" +
                "mit dem Sie das Programm freischalten können.\n" +
                "\n" +
                "Nach der Freischaltung stehen Ihnen wieder alle Funktionen zur Verfügung.    \n" +
                "Alle bisher eingegebenen Daten bleiben erhalten.\n" +
                "\n");

            pnKeyEnter = new PnProgFree();
            frMain.switchToPanel( pnKeyEnter) ;
            pnKeyEnter.tfKey1.requestFocusInWindow();
            // The return skips the function display update at the end of this method, so the
            // status line keeps its previous text.
            return;
        }
      } // Ende des miAddNam


      // miModNam
      else if ( ( e.getActionCommand().equals(UiGlobals.beMeNamModify) ) ) {
        if (Const.trace) {System.out.println ("'Nahrungsmittel aendern' im Menue ausgewaehlt.");}
            pnNamMod = new PnNamMod();
            frMain.switchToPanel( pnNamMod );
            pnNamMod.pnNamTextFields.tfNamKey.requestFocusInWindow();
        } // Ende des miModNam


      // end of the menu Nahrungsmittelstammdaten


      // miAddCons
      else if ( ( e.getActionCommand().equals(UiGlobals.beMeConsAdd) ) ) {
        if (Const.trace) {System.out.println ("Verzehr eingebenim Menue ausgewaehlt.");}
        if (Format.checkMb1()){
              UiGlobals.showMsgDialogInformation (UiGlobals.ivStdHeading,
                "Eine weitere Evaluation des Programms ist nicht erlaubt.\n" +
                "Bitte registrieren Sie Nomofox. Sie erhalten dann einen Code,   \n" +
                "mit dem Sie das Programm freischalten können.\n" +
                "\n" +
                "Nach der Freischaltung stehen Ihnen wieder alle Funktionen zur Verfügung.    \n" +
                "Alle bisher eingegebenen Daten bleiben erhalten.\n" +
                "\n");
              // On this blocked path the start panel is shown instead of the key entry panel, and
              // the return skips the function display update.
              Core.frMain.switchToPanelStart();
              return;
        }

        else {
            pnConsAdd = new PnConsAdd();
            frMain.switchToPanel( pnConsAdd ) ;
            pnConsAdd.pnNamTextFields.tfNamKey.requestFocusInWindow();
            // The call counter is advanced only after the panel has been opened, so blocked
            // attempts do not count.
            Format.callCountPnConsAdd();
        }

      } // Ende des miAddCons


      // miModCons
      else if ( ( e.getActionCommand().equals(UiGlobals.beMeConsModify) ) ) {
        if (Const.trace) {System.out.println ("Verzehr ändernim Menue ausgewaehlt.");}
          pnConsMod = new PnConsMod();
          frMain.switchToPanel( pnConsMod ) ;
          pnConsMod.pnNamTextFields.tfNamKey.requestFocusInWindow();
      } // Ende des miModCons


      // miDelCons
      else if ( ( e.getActionCommand().equals(UiGlobals.beMeConsDelete) ) ) {
        if (Const.trace) {System.out.println ("Verzehr löschenim Menue ausgewaehlt.");}
          pnConsMod = new PnConsMod();
          frMain.switchToPanel( pnConsMod ) ;
          pnConsMod.pnNamTextFields.tfNamKey.requestFocusInWindow();
        } // Ende des miDelCons


      // end of the menu Verzehr


      // miAddDat
      else if ( e.getActionCommand().equals(UiGlobals.beMeSetMealTime) ) {
          if (Const.trace) {System.out.println ("'Zeitpunkt festlegen' im Menue ausgewaehlt.");}



           // Die Erkennung, eingebenen Zeitpunkte / Wertekontrolle:
            // Grundform: 22.06.2009-12:55 mit dem regex
            // (0[1-9]|[12][0-9]|3[01])\.(0[1-9]|1[012])\.(20[0-9]{2})-([01][0-9]|2[0-3]):([0-5][0-9])


          final DateFormat dateFormatter = DateFormat.getDateInstance(DateFormat.MEDIUM);
          // The dialog is prefilled with the current date and time in the locale's MEDIUM date and
          // SHORT time formats. That prefill may not match the pattern tested below, in which case
          // the user has to retype it.
          final Date date = new Date();
          final String datum = dateFormatter.format(date);
          final DateFormat timeFormatter = DateFormat.getTimeInstance (DateFormat.SHORT);
          final String uhrzeit = timeFormatter.format(date);
          String ivMsg = "";
          boolean pointInTimeIsValid = false;
          String pointInTime = datum + "-" + uhrzeit;


          // The loop keeps asking until the input is accepted or the dialog is cancelled. Each new
          // dialog is prefilled with the last text entered, so the user can correct it.
          while ( pointInTimeIsValid == false ) {
              pointInTime = (String)
                JOptionPane.showInputDialog(frMain.frMain,
                TtTf.repPointInTime,
                UiGlobals.beMeSetMealTime, JOptionPane.PLAIN_MESSAGE,
                    null, null, pointInTime);

              // Cancel or closing the dialog returns null. The loop ends with no change to the
              // meal's time, although the function display below is also skipped.
              if ( pointInTime==null ) { // cancel of the dialog
                  break;
              }

              // pointInTime != null, that means that the inputDialog
              // has been clicked with "OK":
              if (Const.trace) {
                System.out.println ("Ok. Input pointInTime != null.");
                System.out.println ("Ok. Input             == " + pointInTime + "."); }

              // The pattern accepts only DD.MM.20YY-HH:MM, for example 24.12.2009-12:05. A day the
              // month does not have, such as 31.02.2009, comes back as another date and fails too.
              pointInTimeIsValid = pointInTime.matches(UiGlobals.rexPointInTime)
                  && DateAndTime.isExistingDate ( pointInTime.substring ( 0, 10 ) );
              if ( pointInTimeIsValid) {
                  // eine Zukunftsangabe prüfen
                  String newDate = pointInTime.substring ( 0, 10 );
                  // Only the date part (the first 10 characters) is compared. A later hour on
                  // today's date is therefore accepted.
                  if ( DateAndTime.stringToSqlDate ( newDate ).after ( DateAndTime.getCurrentSqlDate() )) {
                      ivMsg = "Es wurde \"" + pointInTime +"\" als Zeitpunkt eingegeben.\n"
                          + "Diese Eingabe ist nicht zulässig,\n"
                          + "da der Zeitpunkt in der Zukunft liegt.\n";
                      pointInTimeIsValid = false;
                  } // Ende der Zukunftsprüfung

                  // und eine Vergangenheitsprüfung:
                  if (Db.getUserBefore ( DateAndTime.stringToSqlDate ( newDate ) ) == null ) { // Es gibt keinen Benutzer
                      ivMsg = "Es wurde \"" + pointInTime +"\" als Zeitpunkt eingegeben.\n"
                          + "Diese Eingabe ist nicht zulässig, da es vor diesem Zeitpunkt\n"
                          + "noch keinen Benutzer in Nomofox gibt, von dem die Daten \n"
                          + "genommen werden könnten.\n"
                          + "Bitte zum angegebenen Datum - oder auch zu einem Datum vorher -\n"
                          + "einen Benutzer eingeben oder den Zeitpunkt hier ändern.\n";
                      pointInTimeIsValid = false;
                  } // Ende der Vergangenheitsprüfung


              } // Ende von pointInTimeValid = true


              else { // Wenn If regex.matches false ergibt
                  ivMsg = "Eingegeben wurde: " + pointInTime + "\n"
                      +   "Diese Eingabe ist als Zeitpunkt nicht zulässig.\n"
                      +   "Bitte korrigieren.\n";
                    // An empty entry fails the pattern and gets its own message in place of the
                    // general one.
                    if ( pointInTime.equals("") ) {
                        ivMsg = "Es wurde kein Zeitpunkt eingegeben.\n"
                        +       "Das geht so nicht.\n";
                        pointInTimeIsValid = false; }
              }// Der Else Zweig und damit der Abschluss der IF ReGEx Prüfung

              // und die eventuelle Errormessage; While-Loop und bisherige Ausgabe bleiben erhalten:
              System.gc();
              try {
                  // The short pause happens on every pass before the result is evaluated. An
                  // interrupt only cuts the pause short.
                  Thread.sleep(100);
              } catch (InterruptedException ex) { if (Const.printStackTrace) {ex.printStackTrace();} }

              if ( pointInTimeIsValid ) {
                  if (Const.trace) {System.out.println ("DateAndTimeAreValid."); }

                  // The full string, including the time, is stored. The day's data is then loaded
                  // for the date part only.
                  Core.mahlzeit.setZeitpunkt (pointInTime);
                  // die Daten der Mahlzeit einlesen:
                  Db.completeDataOfTheDay ( DateAndTime.stringToSqlDate (
                      pointInTime.substring ( 0, 10 ) ) );

                  Core.frMain.switchToPanel (Core.frMain.pnMain.pnType);
                  // Without this break a valid entry would show the dialog again, because the loop
                  // condition would re-read the flag.
                  break; // gültige Eingabe: while-Schleife verlassen
              }

              else { // Error Dialog ! !
                  UiGlobals.showMsgDialogInformation (UiGlobals.ivStdHeading,
                  ivMsg);
              }



          } // Ende des while-loops zur Prüfung des eingebenen Datums-Zeitpunkts;

      } // Ende des miAddDat


      // miOutDat
      else if ( e.getActionCommand().equals(UiGlobals.beMeGetMealTime) ) {
          if (Const.trace) {System.out.println ("'Zeitpunkt ausgeben' ausgewaehlt.");}

          // This assumes a time of at least 16 characters has already been set. With a shorter or
          // missing value, substring throws.
          UiGlobals.showMsgDialogInformation(UiGlobals.beMeGetMealTime,
               "Eingegebener Zeitpunkt der Mahlzeit:\n"
               + Core.mahlzeit.getZeitpunkt().substring (0,16) + "\n");
          if (Const.trace) {System.out.println (Core.mahlzeit.getZeitpunkt());
          }
      } // miOutDat

      // Ende des Menue Logbuch

      // miAddAee
      else if ( e.getActionCommand().equals(UiGlobals.beMeAeeAdd) ) {
          if (Const.trace) {System.out.println ("Leistungsumsatz eingeben im Menue ausgewaehlt.");}          
          final PnAeeAdd pnAeeAdd = new PnAeeAdd();
          frMain.switchToPanel( pnAeeAdd );
          pnAeeAdd.tfDate.requestFocusInWindow();
      } // Ende von miAddAee

      // miModAee
      else if ( e.getActionCommand().equals(UiGlobals.beMeAeeModify) ) {
          if (Const.trace) {System.out.println ("Leistungsumsatz ändern im Menue ausgewaehlt.");}
          final PnAeeAdd pnAeeAdd = new PnAeeAdd();
          frMain.switchToPanel( pnAeeAdd );
          pnAeeAdd.tfDate.requestFocusInWindow();
      } // Ende von miModAee

      // miDelAee
      else if ( e.getActionCommand().equals(UiGlobals.beMeAeeDelete) ) {
          if (Const.trace) {System.out.println ("Leistungsumsatz ändern im Menue ausgewaehlt.");}
          final PnAeeAdd pnAeeAdd = new PnAeeAdd();
          frMain.switchToPanel( pnAeeAdd );
          pnAeeAdd.tfDate.requestFocusInWindow();
      } // Ende von miDelAee
      
      // miShowAee
      else if ( e.getActionCommand().equals(UiGlobals.beMeAeeShow) ) {
          if (Const.trace) {System.out.println ("Leistungsumsätze ausgeben im Menue ausgewaehlt.");}
          final PnAeeShow pnAeeShow = new PnAeeShow();
          frMain.switchToPanel( pnAeeShow);
          pnAeeShow.requestFocusInWindow();
      } // Ende von miShowAee

      // end of the menu Leistungsumsätze


      // miRepMealView
      else if ( e.getActionCommand().equals(UiGlobals.beMeRepConsMeal) ) {
          if (Const.trace) {System.out.println ("Nährwerte einer Mahlzeit berechnen im Menue ausgewaehlt.");}
          // One PnRep class serves the meal, day and period reports; the string passed in selects
          // the variant.
          final PnRep pnRep = new PnRep(Const.pnTypeRepMeal);
          frMain.switchToPanel( pnRep );
          pnRep.pnNamTextFieldsRep.tf1.requestFocusInWindow();
      } // Ende von miRepMealView

      // miRepDayView
      else if ( e.getActionCommand().equals(UiGlobals.beMeRepConsDay) ) {
          if (Const.trace) {System.out.println ("Nährwerte eines Tages berechnen im Menue ausgewaehlt.");}
          final PnRep pnRep = new PnRep(Const.pnTypeRepDay);
          frMain.switchToPanel( pnRep );
          pnRep.pnNamTextFieldsRep.tf1.requestFocusInWindow();
      } // Ende von miRepDayView

      // miRepPeriodView
      else if ( e.getActionCommand().equals(UiGlobals.beMeRepConsPeriod) ) {
          if (Const.trace) {System.out.println ("Nährwerte eines Zeitraums berechnen im Menue ausgewaehlt.");}
          final PnRep pnRep = new PnRep(Const.pnTypeRepPeriod);
          frMain.switchToPanel( pnRep );
          pnRep.pnNamTextFieldsRep.tf1.requestFocusInWindow();
      } // Ende von miRepPeriodView


      // miRepBalDaysView
      else if ( e.getActionCommand().equals(UiGlobals.beMeRepBalDays) ) {
          if (Const.trace) {System.out.println ("Energiebilanzen aller Tage berechenen im Menue ausgewaehlt.");}
          final PnRepBalDays pnRepBalDays = new PnRepBalDays();
          frMain.switchToPanel( pnRepBalDays );          
      } // Ende von miRepBalDaysView
      
      // miRepBalPeriodView
      else if ( e.getActionCommand().equals(UiGlobals.beMeRepBalPeriod) ) {
          if (Const.trace) {System.out.println ("Energiebilanzen eines Zeitraums berechnen im Menue ausgewaehlt.");}
          final PnRepBalPeriod pnRepBalPeriod = new PnRepBalPeriod();
          frMain.switchToPanel( pnRepBalPeriod );
          pnRepBalPeriod.tfDateFirst.requestFocusInWindow();
          pnRepBalPeriod.refineRightMarginTfSumBal ();
      } // Ende von miRepBalPeriodView


      // common end-of-everything
      if (  !( e.getActionCommand().equals (UiGlobals.beMeGetMealTime) ) &&
            !( e.getActionCommand().equals (UiGlobals.beMeSetMealTime) ) &&
            !( e.getActionCommand().equals (UiGlobals.beMeVersion) ) &&
            !( e.getActionCommand().equals ( UiGlobals.beMeHelp ) )
          ) {
             Core.frMain.setFunctionDisplay ( "gewählte Funktion:  "
                 + e.getActionCommand());
      }

      // help must be shown
      if  ( ( e.getActionCommand().equals ( UiGlobals.beMeHelp ) )    ) {
          // The help button only resets the help position to "top" here.
          frMain.helpBroker.setCurrentID("top");
      }

  } // Ende des ++* actionPerformed -- MENUS *++



  /** Helper routine for the modal dialog 'How to register'.
   */
  private void einModalerDialog () {

      // Derzeit noch nicht in Gebrauch:
      // Modal, registrierangaben einholen
      final JDialog diaReg = new JDialog
          ( frMain.frMain, "How to register", Dialog.ModalityType.APPLICATION_MODAL);
      diaReg.setSize (500, 500);
      diaReg.setLocation ( 250, 150);
      diaReg.setResizable (false);

      final Container cpReg = diaReg.getContentPane();
      cpReg.setLayout (null);
      JLabel lbText1 = new JLabel ("Bitte registrieren Sie das Produkt.");
      lbText1.setSize (100, 30); lbText1.setLocation (50, 50);
      cpReg.add (lbText1);
      JLabel lbText2 = new JLabel ("So sollte ein Hyperlink aussehen.");
      lbText2.setSize (100, 30); lbText2.setLocation (50, 150);
      cpReg.add (lbText2);
      JButton bt1 = new JButton ("Jetzt registrieren.");
      bt1.setSize (100, 30); bt1.setLocation (50, 350);
      cpReg.add (bt1);
      JButton bt2 = new JButton ("Fenster schließen.");
      bt2.setLocation (250, 350); bt2.setSize (100, 30);
      cpReg.add (bt2);

      diaReg.setVisible (true);

  }



  /** KeyListener: This method is not used.
   * @param e    The event the actionhandler needs to process.
   */
  public void keyTyped      (KeyEvent e) {
  }

  /** KeyListener: This method is not used.
   * @param e    The event the actionhandler needs to process.
   */
  public void keyPressed    (KeyEvent e) {
  }

  /** KeyListener: This method is not used.
   * @param e    The event the actionhandler needs to process.
   */
  public void keyReleased   (KeyEvent e) {
  }

  // Necessary for the WindowListener:

  /** WindowListener: This method is not used.
   * @param e    The event the actionhandler needs to process.
   */
  public void windowActivated(WindowEvent e){
  }

  /** WindowListener: This method is not used.
   * @param e    The event the actionhandler needs to process.
   */
  public void windowClosed(WindowEvent e){
  }

  /** WindowListener: This is the actual usage of this special listener.
   *  After pushing the close-button, the program will terminate
   * @param e    The event the actionhandler needs to process.
   */
  public void windowClosing (WindowEvent e){
    // Closing the window ends the program directly, the same as the exit menu item.
    Nomofox.stop();

  }

  /** WindowListener: This method is not used.
   * @param e    The event the actionhandler needs to process.
   */
  public void windowDeactivated (WindowEvent e){
  }

  /** WindowListener: This method is not used.
   * @param e    The event the actionhandler needs to process.
   */
  public void windowDeiconified (WindowEvent e){
  }

  /** WindowListener: This method is not used.
   * @param e    The event the actionhandler needs to process.
   */
  public void windowIconified (WindowEvent e){
  }

  /** WindowListener: This method is not used.
   * @param e    The event the actionhandler needs to process.
   */
  public void windowOpened (WindowEvent e){
  }


} // Ende der class FrMainEh
