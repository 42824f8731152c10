package gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;

/** Specialized FocusTraversalPolicy with an arbitrary order.
 */
public class Ftp30 extends FocusTraversalPolicy {
  /** 30 components can be inserted
   */
  Component [] componentsInCycle = new Component [30];

  /** Constructor, initialisation of all components.
   */
  public Ftp30() {
    // Alle Komponenten auf null setzen
    for (int i=0; i <= 29; i++) {
      componentsInCycle [i] = null;
    }
  }

  /** Addition of a component.
   */
  public void addComponent ( Component component, int position ) {
    componentsInCycle [ position ] = component;
  }


  /** The next component in the FocusTraversalPolicy.
   *
   */
  @Override
  public Component getComponentAfter ( Container focusRoot,
          Component focusPre ) {

    int i ;

    // Erkennung, zu welcher Komponente die andere folgen soll
    for ( i=0; i <= 29; i++ ) {
      // The same scheme as the ten-slot version, with 30 slots. An empty slot before a match gives
      // null.
      if ( componentsInCycle [i] == null ) { return null; }
      if ( ( (componentsInCycle[i]).equals (focusPre)) ) { break; }
    } // Ende der Prüfung, welches Element es ist - jetzt hat I den index.

    // With slots 0 to 28, an empty next slot wraps to slot 0. A match at 29 also wraps, and if
    // nothing matches, i ends at 30 and the result is null.
    if ( i>=0   &&   i <=28   ) {
        if ( componentsInCycle[i+1] != null )
          { return componentsInCycle[i+1]; }
        else
          { return componentsInCycle [0]; }
    } //  Es war nich das letzte
      else if ( i == 29 ) { // Es war das letzte
        return componentsInCycle [0];
    } // Error, dummer komponentenwert
      else { return null; }

  }

  /** The previous component in the FocusTraversalPolicy.
   *
   */
  public Component getComponentBefore ( Container focusRoot,
          Component focusSuc ) {

    int i ;
    int numberOfComps = 0;
    boolean found = false;
    final int ArraySize = 30;
    
    for (int j = 0; j < ArraySize; j++) {
      if ( componentsInCycle [j] != null ) {
        ++numberOfComps;
      }
    }

    // Erkennung, zu welcher Komponente die andere folgen soll
    for ( i=0; i < ArraySize; i++ ) {
      if ( componentsInCycle [i] != null && (componentsInCycle [i].equals (focusSuc)) ) {
              found = true;
              break; 
      }

    } // Ende der Prüfung, welches Element es ist - jetzt hat I den index.
    
    if ( !found ) { return null; }

    if ( i>=1   &&   i <= ArraySize -1   ) {
        return componentsInCycle[i-1] ;
    } //  Es war nich das erste
      else if ( i == 0 ) { // Es war das erste
        // Wrapping back from slot 0 assumes the filled slots are contiguous from 0. For example,
        // with 12 components it returns slot 11.
        return componentsInCycle [numberOfComps-1];
    } // Error, dummer komponentenwert
      else { return null; }

  }

  /**
   * These return null, so there is no default, first or last component.
   */
  @Override
  public Component getDefaultComponent ( Container focusRoot ) {
    return null;
  }

  @Override
  public Component getFirstComponent   ( Container focusRoot ) {
    return null;
  }

  @Override
  public Component getLastComponent    ( Container focusRoot ) {
    return null;
  }
  
} // Ende class Ftp30
