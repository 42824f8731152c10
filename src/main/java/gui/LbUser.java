package gui;

import javax.swing.JLabel;

/** A JLabel for displaying the user's name.
 */
public class LbUser extends JLabel {

} // Ende class LbUser
