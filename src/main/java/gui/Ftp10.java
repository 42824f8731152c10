package gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;

/** Specialized FocusTraversalPolicy with an arbitrary order.
 */
public class Ftp10 extends FocusTraversalPolicy {
  /** 10 components can be inserted
   */
  Component [] componentsInCycle = new Component [10];

  /** Constructor, initialisation of all components.
   */
  public Ftp10() {
    // Alle Komponenten auf null setzen
    for (int i=0; i <= 9; i++) {
      componentsInCycle [i] = null;
    }
  }

  /** Addition of a component.
   * @param component The component to be added
   * @param position The position of the component
   */
  public void addComponent ( Component component, int position ) {
    // The position must be 0 to 9, or an ArrayIndexOutOfBoundsException is thrown. The cycle also
    // assumes the filled slots start at 0 with no gaps.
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
    for ( i=0; i <= 9; i++ ) {
      // A null slot reached before a match means the component is not in the cycle, so the method
      // returns null and forward traversal stops.
      if ( componentsInCycle [i] == null ) { return null; }
      if ( ( (componentsInCycle[i]).equals (focusPre)) ) { break; }
    } // Ende der Prüfung, welches Element es ist - jetzt hat I den index.

    // If no match is found in a full array, i ends at 10 and the final branch returns null.
    if ( i>=0   &&   i <=8   ) {
        // When the next slot is empty, the cycle wraps back to the first component. For example,
        // with three entries, after slot 2 comes slot 0.
        if ( componentsInCycle[i+1] != null )
          { return componentsInCycle[i+1]; }
        else
          { return componentsInCycle [0]; }
    } //  Es war nich das letzte
      else if ( i == 9 ) { // Es war das letzte
        return componentsInCycle [0];
    } // Error, dummer komponentenwert
      else { return null; }

  }

  /** The previous component in the FocusTraversalPolicy.
   *
   */
  @Override
  public Component getComponentBefore ( Container focusRoot,
          Component focusSuc ) {

    int i ;
    int numberOfComps = 0;
    boolean found = false;
    final int ArraySize = 10;
    
    for (int j = 0; j < ArraySize; j++) {
      if ( componentsInCycle [j] != null ) {
        // This counts the filled slots so that stepping back from slot 0 can wrap to the last one,
        // which works only if the slots are filled without gaps.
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
        // For example, with four components, stepping back from slot 0 gives slot 3.
        return componentsInCycle [numberOfComps-1];
    } // Error, dummer komponentenwert
      else { return null; }

  }

  /**
   * The default, first and last components all return null, so the focus system gets no starting
   * component from this policy.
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
  
} // Ende class Ftp10
