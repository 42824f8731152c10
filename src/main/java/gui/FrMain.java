/*
 * Builds the application's single main window and swaps full-size panels in and out of it. The
 * constructor loads the UI settings, sizes and places the frame, and builds the JavaHelp display.
 * It then fills a menu bar whose items and help button all report to one FrMainEh. That listener
 * holds a reference back to this object through setGuiRef, which gives it access to the public
 * switchToPanel, switchToPanelStart and setFunctionDisplay. switchToPanel keeps one panel in the
 * frame and shows the two meal-time items only while a consumption add or modify panel is active.
 */
package gui;

import java.awt.AWTKeyStroke;
import java.awt.Font;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.io.File;
import java.net.URL;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.help.CSH;
import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

import util.Const;
import util.Format;
import util.Screen;
import util.Util;

//*******************************************************************
// Das Hauptfenster der Anwendung.
// Auf dieser Ebene werden komplette GUI-Panels ausgetauscht.
// Die Hilfe wird durch JavaHelp realisiert.
//*******************************************************************
public class FrMain {

  /**
   * The initializer builds a PnStart before the constructor body runs; the constructor replaces
   * it, and switchToPanelStart later returns to whatever panel is stored here.
   */
  public PnMain pnStart = new PnStart();
  public JFrame frMain;
  /**
   * The panel currently in the frame; switchToPanel removes it before adding the next one.
   */
  public PnMain pnMain;

  /**
   * A JMenu in the menu bar used only as a text label for the active function.
   */
  private JMenu	   	  functionDisplay;

  /**
   * Created at most once, in getHelpDisplay, while still null.
   */
  public HelpBroker 	      helpBroker;
  public CSH.DisplayHelpFromSource helpDisplay;
   
  private JMenuItem  itemRegister;
  /**
   * Kept as fields because setMeMealTimeVisibility toggles itemTimeSet and itemTimeShow after
   * construction.
   */
  private JMenuItem  itemTimeSet;
  private JMenuItem  itemTimeShow;


  //******************************************************************
  public FrMain() {
    
    //****************************************************************
    // globale UI-Einstellungen laden
    UiGlobals.load();

    //****************************************************************
    // Features des Hauptfensters
    //
    frMain = new JFrame(Const.sysName);
    
    // Only the two listed Screen values move the frame; any other value leaves the default
    // location.
    if (Const.screen == Screen.PRIMARY) {
      frMain.setLocation(0,0);
    } // if
    if (Const.screen == Screen.SECONDARY) {
      frMain.setLocation(1500,100);
    } // if
    
    // Fixed at 1024 by 768 pixels and not resizable, so every swapped-in panel gets the same area.
    frMain.setSize(1024, 768);
    frMain.setResizable(false);
    
    new EhVoid();
    //
    // Das MainFrame als globales Objekt beim Eventhandling
    // verwenden:
    FrMainEh frMainEh = new FrMainEh();
    // The handler receives this object before any item is wired to it, so every event it gets can
    // reach the frame's public methods.
    frMainEh.setGuiRef(this);
    frMain.addWindowListener(frMainEh);

    //****************************************************************
    // Die Menüleiste mit allen Einträgen
    //
    // Helpmodul einbauen
    // <CODE>getHelpDisplay()</CODE>
    helpDisplay = getHelpDisplay();
    
    // helpDisplay is built before this point because itemRegister and btHelp attach it as a
    // listener further down.
    JMenuBar menuBar = new JMenuBar();
    frMain.setJMenuBar(menuBar);
    
    JMenu menuProgram = new JMenu(UiGlobals.beMzProgram);
    // Mnemonics on the top menus are P, B, N, V, U and A, with H on the help button.
    menuProgram.setMnemonic(KeyEvent.VK_P);
    menuBar.add(menuProgram);
    
      JMenuItem itemStart = new JMenuItem(UiGlobals.beMeStart); 
      menuProgram.add(itemStart);
      // A JMenuItem's default action command is its text, so events from these items carry the
      // UiGlobals label strings.
      itemStart.addActionListener(frMainEh);
      
      // Die DB rücksetzen, nur wenn per Property freigeschaltet
      if (Util.getPropVisiMeDbInit() == true) {
        JMenuItem itemInit = new JMenuItem(UiGlobals.beMeDbInit);
        menuProgram.add(itemInit);
        itemInit.addActionListener(frMainEh);
      } //if
      
      itemRegister = new JMenuItem(UiGlobals.beMeReg);
      menuProgram.add(itemRegister);
      itemRegister.addActionListener(frMainEh);
      // With both listeners, choosing this item triggers the help display in addition to the
      // normal handling.
      itemRegister.addActionListener(helpDisplay);
      
      JMenuItem itemFree = new JMenuItem(UiGlobals.beMeFree);
      menuProgram.add(itemFree);
      itemFree.addActionListener(frMainEh);
      
      JMenuItem itemVersion = new JMenuItem(UiGlobals.beMeVersion);
      menuProgram.add(itemVersion);
      itemVersion.addActionListener(frMainEh);
      
      JMenuItem itemExit = new JMenuItem(UiGlobals.beMeExit);
      menuProgram.add(itemExit);
      itemExit.addActionListener(frMainEh);
      
    
    JMenu menuUser = new JMenu(UiGlobals.beMzUser);
    menuUser.setMnemonic(KeyEvent.VK_B);
    menuBar.add(menuUser);

      JMenuItem itemUserAdd = new JMenuItem(UiGlobals.beMeUserAdd);    
      menuUser.add(itemUserAdd);
      itemUserAdd.addActionListener(frMainEh);
      
      JMenuItem itemUserChange = new JMenuItem(UiGlobals.beMeUserModify);
      menuUser.add(itemUserChange);
      itemUserChange.addActionListener(frMainEh);
      
      JMenuItem itemUserShow = new JMenuItem(UiGlobals.beMeUserShow);
      menuUser.add(itemUserShow);
      itemUserShow.addActionListener(frMainEh);
    
    JMenu menuMasterData = new JMenu(UiGlobals.beMzNam);
    menuMasterData.setMnemonic(KeyEvent.VK_N);
    menuBar.add(menuMasterData);

      JMenuItem itemNamAdd = new JMenuItem(UiGlobals.beMeNamAdd);
      menuMasterData.add(itemNamAdd);
      itemNamAdd.addActionListener(frMainEh);
      
      JMenuItem itemNamChange = new JMenuItem(UiGlobals.beMeNamModify);
      menuMasterData.add(itemNamChange);
      itemNamChange.addActionListener(frMainEh);
    
    JMenu menuMeals = new JMenu(UiGlobals.beMzConsumption);
    menuMeals.setMnemonic(KeyEvent.VK_V);
    menuBar.add(menuMeals);
    
      JMenuItem itemConsAdd = new JMenuItem(UiGlobals.beMeConsAdd);
      itemConsAdd.addActionListener(frMainEh);
      menuMeals.add(itemConsAdd);
      
      JMenuItem itemConsModify = new JMenuItem(UiGlobals.beMeConsModify);
      itemConsModify.addActionListener(frMainEh);
      menuMeals.add(itemConsModify);
      
      JMenuItem itemConsDelete = new JMenuItem(UiGlobals.beMeConsDelete);
      itemConsDelete.addActionListener(frMainEh);
      menuMeals.add(itemConsDelete);
      
      itemTimeSet = new JMenuItem(UiGlobals.beMeSetMealTime);
      itemTimeSet.addActionListener(frMainEh);
      // Hidden at start; setMeMealTimeVisibility shows itemTimeSet and itemTimeShow for the
      // consumption add and modify panels.
      itemTimeSet.setVisible(false);
      menuMeals.add(itemTimeSet);

      itemTimeShow = new JMenuItem(UiGlobals.beMeGetMealTime);
      itemTimeShow.addActionListener(frMainEh);
      itemTimeShow.setVisible(false);
      menuMeals.add(itemTimeShow);
      
    // menuUser is reassigned to a new menu; the user menu built above stays in the bar because it
    // was already added.
    menuUser = new JMenu(UiGlobals.beMzEnergyUse);
    menuUser.setMnemonic(KeyEvent.VK_U);
    menuBar.add(menuUser);
    
      JMenuItem itemAeeAdd = new JMenuItem(UiGlobals.beMeAeeAdd);
      menuUser.add(itemAeeAdd);
      itemAeeAdd.addActionListener(frMainEh);
      
      JMenuItem itemAeeModify = new JMenuItem(UiGlobals.beMeAeeModify);
      menuUser.add(itemAeeModify);
      itemAeeModify.addActionListener(frMainEh);
      
      JMenuItem itemAeeDelete = new JMenuItem(UiGlobals.beMeAeeDelete);
      menuUser.add(itemAeeDelete);
      itemAeeDelete.addActionListener(frMainEh);
      
      JMenuItem itemAeeShow = new JMenuItem(UiGlobals.beMeAeeShow);
      menuUser.add(itemAeeShow);
      itemAeeShow.addActionListener(frMainEh);
    
    JMenu menuReports = new JMenu(UiGlobals.beMzReports);
    menuReports.setMnemonic(KeyEvent.VK_A);
    menuBar.add(menuReports);
    
      JMenuItem itemRepMealConsum = new JMenuItem(UiGlobals.beMeRepConsMeal);
      itemRepMealConsum.addActionListener(frMainEh);
      menuReports.add(itemRepMealConsum);
      
      JMenuItem itemRepDayConsum = new JMenuItem(UiGlobals.beMeRepConsDay);
      itemRepDayConsum.addActionListener(frMainEh);
      menuReports.add(itemRepDayConsum);
      
      JMenuItem itemRepPeriodConsum = new JMenuItem(UiGlobals.beMeRepConsPeriod);
      itemRepPeriodConsum.addActionListener(frMainEh);
      menuReports.add(itemRepPeriodConsum);
      JMenuItem itemRepBalancePeriod = new JMenuItem(UiGlobals.beMeRepBalPeriod);
      itemRepBalancePeriod.addActionListener(frMainEh);
      menuReports.add(itemRepBalancePeriod);
      JMenuItem itemRepBalanceDays = new JMenuItem("Energiebilanzen aller Tage berechnen");
      // The label differs from the constant, so the action command is set to
      // UiGlobals.beMeRepBalDays, giving the event the same kind of command the other items get
      // from their labels.
      itemRepBalanceDays.setActionCommand(UiGlobals.beMeRepBalDays);
      itemRepBalanceDays.addActionListener(frMainEh);
      menuReports.add(itemRepBalanceDays);
    
    //////////////////////////////
    // Online-Help
    JButton btHelp = new JButton(UiGlobals.beMeHelp);
    btHelp.setMnemonic(KeyEvent.VK_H);
    btHelp.setBorderPainted(false);
    btHelp.setHorizontalTextPosition(SwingConstants.LEFT);
    btHelp.setMargin(new Insets(0,3,0,0));  
    btHelp.setContentAreaFilled(false);
    // The help button fires both helpDisplay and frMainEh, like itemRegister.
    btHelp.addActionListener(helpDisplay);
    btHelp.addActionListener(frMainEh);
    // den Focus des Buttons verhindern
    btHelp.setFocusable(false);
    menuBar.add(btHelp);
        
    // Spacer
    JMenu menuSpace = new JMenu("                                    ");
    // A blank-titled menu acts as a spacer, pushing the function display further right in the bar.
    menuBar.add(menuSpace);
    
    //////////////////////////////
    // Anzeige der gewählten Funktion
    JMenu menuHome = new JMenu("gewählte Funktion:  Programm gestartet");
    // Italic at 14 point, derived from the menu's own font.
    Font messageFont = menuHome.getFont().deriveFont(Font.ITALIC, 14);
    menuHome.setFont(messageFont);
    functionDisplay = menuHome;

    menuBar.add(menuHome);

    //////////////////////////////
    
    // Der anfänglich angezeigte Startpanel...
    if (Format.checkMb2()) {
      // When Format.checkMb2() returns false, the registration panel PnProgReg becomes the start
      // panel, and switchToPanelStart returns to it as well.
      pnStart = new PnStart();      
    } //if
    else {
      pnStart = new PnProgReg();
    } //else
    pnMain = pnStart;
    // Added directly here, so setMeMealTimeVisibility has not run yet and the time items stay
    // hidden from their own setVisible(false) calls.
    frMain.getContentPane().add(pnMain);
    
    //****************************************************************
    frMain.repaint();
    frMain.setVisible(true);
  } // Konstruktor

  //******************************************************************
  // Die main-Methode wird nur für den Test des Hauptfensters verwendet
  //
  public static void main(String args[]) {
    new FrMain();
  } // main

  //******************************************************************
  // Das HelpDisplay bauen
  private CSH.DisplayHelpFromSource getHelpDisplay() {
    if (Const.trace) System.out.println("In getHelpDisplay() wird der HelpBroker gebaut.");
    
    HelpSet   hs = null;
    
    try {
      File       file;
      
      // Relative path, resolved against the working directory.
      file = new File("doc/help/nadviser.hs");
      URL        hsUrl = file.toURL();
      hs = new HelpSet(null, hsUrl);
    } // try
    catch (Exception ee) {
      // Any failure while loading the help set is only reported under trace; construction goes on.
      if (Const.trace) {
        System.out.println("hs1 (msg): "+ee.getMessage()+" ist die Ex-Message.");
      } // if
    } // catch

    // The broker is built on the first call only; a later call reuses it and only resets the
    // current ID.
    if (helpBroker == null) {
      helpBroker = hs.createHelpBroker();
    } //if
    helpBroker.setCurrentID("top");
    if (Const.trace) System.out.println("In getHelpDisplay()  wird der Help-Text auf Id 'top' umgeschaltet.");

    // Regular CSH code:  RequestHelp only on help button action event
    CSH.DisplayHelpFromSource display = new CSH.DisplayHelpFromSource(helpBroker);
    if (Const.trace) System.out.println(
        "In getHelpDisplay() wird das HelpDisplay gebaut."
        );
    // The returned listener is the one attached to itemRegister and btHelp.
    return display;
  } // getHelpDisplay()

  //******************************************************************
  // Ein neues Panel wird aktiviert
  public void switchToPanel(String pnType) {
    // pnType must equal one of the Const panel types tested below; the tests are independent ifs,
    // and with no match pnNew stays null and is passed on as is. The three report types share
    // PnRep, told apart by the type given to it.
    PnMain pnNew = null;
    
    if (pnType.equals(Const.pnTypeStart)) {
      pnNew = new PnStart();
    } //if
    if (pnType.equals(Const.pnTypeUserMod)) {
      pnNew = new PnUserMod();
    } //if
    if (pnType.equals(Const.pnTypeUserShow)) {
      pnNew = new PnUserShow();
    } //if
    if (pnType.equals(Const.pnTypeNamAdd)) {
      pnNew = new PnNamAdd();
    } //if
    if (pnType.equals(Const.pnTypeNamMod)) {
      pnNew = new PnNamMod();
    } //if
    if (pnType.equals(Const.pnTypeConsAdd)) {
      pnNew = new PnConsAdd();      
    } //if
    if (pnType.equals(Const.pnTypeConsMod)) {
      pnNew = new PnConsMod();      
    } //if
    if (pnType.equals(Const.pnTypeAeeAdd)) {
      pnNew = new PnAeeAdd();      
    } //if
    if (pnType.equals(Const.pnTypeAeeShow)) {
      pnNew = new PnAeeShow();      
    } //if
    if (pnType.equals(Const.pnTypeRepMeal)) {
      pnNew = new PnRep(Const.pnTypeRepMeal);      
    } //if
    if (pnType.equals(Const.pnTypeRepDay)) {
      pnNew = new PnRep(Const.pnTypeRepDay);      
    } //if
    if (pnType.equals(Const.pnTypeRepPeriod)) {
      pnNew = new PnRep(Const.pnTypeRepPeriod);      
    } //if
    if (pnType.equals(Const.pnTypeRepBalPeriod)) {
      pnNew = new PnRepBalPeriod();      
    } //if
    if (pnType.equals(Const.pnTypeRepBalDays)) {
      pnNew = new PnRepBalDays();      
    } //if
    
    // Each call builds a fresh panel, unlike switchToPanelStart, which reuses pnStart.
    switchToPanel(pnNew);
  } //  switchToPanel

  //******************************************************************
  // ein vorher ausgewähltes Panel aktivieren
  public void switchToPanel(PnMain theNewPanel) {

    // Removing first keeps only one panel in the frame; JFrame.remove and add forward to the
    // content pane.
    if (pnMain != null) {
      frMain.remove(pnMain);
    } //if
    pnMain = theNewPanel;
    
    frMain.add(pnMain);
    frMain.repaint();
    
    // Die Menüpunkte zum Verzehrzeitpunkt passend zum Panel ein- oder ausblenden
    setMeMealTimeVisibility(theNewPanel);
    frMain.setVisible(true);
  } //  switchToPanel

  //******************************************************************
  public void switchToPanelStart() {
    // Resets the label text, which switchToPanel itself never changes.
    functionDisplay.setText("gewählte Funktion:  Programm gestartet");
    switchToPanel(pnStart);
  } // switchToPanelStart

  //******************************************************************
  // die Menüpunkte ein- oder ausblenden
  public void setMeMealTimeVisibility(PnMain theNewPanel) {
    // Reads the panel's pnType field: a panel whose pnType equals Const.pnTypeConsMod shows both
    // time items, any other type hides them.
    String newPnType = theNewPanel.pnType;
    if (newPnType.equals(Const.pnTypeConsAdd) ||
        newPnType.equals(Const.pnTypeConsMod)) {
      itemTimeSet.setVisible(true);
      itemTimeShow.setVisible(true);
    } //if
    else {
      itemTimeSet.setVisible(false);
      itemTimeShow.setVisible(false);
    } //else
    
  } // setMeMealTimeVisibility
  
  //******************************************************************
  // Tasten für den Fokuswechsel setzen
  private void setFocusTraversalKeys() {
    
    // Under trace, Enter is first added to the forward focus keys and the sets are printed;
    // setCfKeyTab then replaces the whole set, so afterwards only Tab moves focus forward in
    // either mode.
    if (Const.trace) addCfKeyEnter();
    if (Const.trace) System.out.println("Die alten CF-Tasten:");
    if (Const.trace) printCfKeys();
    
    setCfKeyTab();
    
    if (Const.trace) System.out.println("Die neuen CF-Tasten:");
    if (Const.trace) printCfKeys();
    
  } // setFocusTraversalKeys
          
  //******************************************************************
  // Private Methode
  private void printCfKeys() {
    // Ausgeben der aktuellen Keys
    Set<AWTKeyStroke> oldCfKeys =
    frMain.getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS);
    // Prints each stroke with its key code, again only under trace.
    Iterator<AWTKeyStroke> i = oldCfKeys.iterator();
    while (i.hasNext()) {
      AWTKeyStroke keystroke = i.next();
      if (Const.trace) System.out.println("Code: " + keystroke.getKeyCode() +", as AWT-String: " + keystroke.toString());
    } // while
  } //printCfKeys
  
  //******************************************************************
  // Private Methode
  private void setCfKeyTab() {
    // Set up the new object
    HashSet<AWTKeyStroke> newCfKeys = new HashSet<AWTKeyStroke>();
    // A new set holding Tab alone; the old keys are not carried over.
    newCfKeys.add(AWTKeyStroke.getAWTKeyStroke("pressed TAB"));
    frMain.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, newCfKeys);
  } //setCfKeyTab
  
  //******************************************************************
  // Private Methode
  @Deprecated
  private void addCfKeyEnter() {
    // Holen der aktuellen Keys
    Set<AWTKeyStroke> oldCfKeys =
        frMain.getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS);
    
    // Set up the new object
    HashSet<AWTKeyStroke> newKeys = new HashSet<AWTKeyStroke>(oldCfKeys);
    // Hinzufügen einer weiteren Tastenkombination vom Typ KeyStroke
    newKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));      
    // The set was copied from the old keys, so Enter is added next to them.
    frMain.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, newKeys);
  } //addCfKeyEnter
  
  //******************************************************************
  public void setFunctionDisplay(String theFunction) {
    // The text is shown as given; inside this class only switchToPanelStart and the initial menu
    // title set it otherwise.
    functionDisplay.setText(theFunction);
  } //setFunctionDisplay
  
} // class FrMain
