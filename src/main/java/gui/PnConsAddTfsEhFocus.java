/*
 * Focus listener for the text fields of PnConsAdd that keeps a reference to the panel; both
 * handler methods are empty, so gaining or losing focus triggers nothing.
 */
package gui;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/**
  * The FocusEvents of all Tfs of PnConsAdd.java
  *
  */
public class PnConsAddTfsEhFocus
       implements FocusListener
{

   private PnConsAdd pnConsAdd;


   PnConsAddTfsEhFocus (PnConsAdd thePnConsAdd)
   {
      pnConsAdd = thePnConsAdd;
   }
   //<--- Konstruktor

   @Override
public void focusGained (FocusEvent e)
   {
   }// ----->  focusGained (FocusEvent e)

   @Override
public void focusLost (FocusEvent e)
   {
   }// ----->  focusLost (FocusEvent e)

}// ----->  PnConsAddTfsEhFocus implements FocusListener
