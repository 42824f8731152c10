/*
 * Shows the working day's consumption entries as "hh:mm, key" texts in a single-selection list,
 * backed by static Verzehr vectors that the editing handler also reads. getConsTextsAll loads the
 * rows for a date from Db, builds the texts and leaves out rows keyed Nahrungsmittel.NAMKEYTNV.
 * updateConsList picks the full or a substring-filtered text list and pushes it through
 * setConsTextsFiltered. Selecting an entry copies its key into the text fields, fetches its row by
 * id and shows its values. In the food-edit panel type, two buttons freeze and release the list.
 */
package gui;

import app.Core;
import app.Nahrungsmittel;
import app.Verzehr;

import data.Db;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Date;
import java.sql.Time;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import util.Const;
import util.DateAndTime;




public class PnConsSelect extends JPanel
                          implements ListSelectionListener, FocusListener, ActionListener {

    public JList list;
    public JScrollPane listScrollPane;
    /**
     * When false, setConsTextsFiltered ignores new texts, so the shown list stays fixed.
     */
    public boolean listModifyEnabled  =
        true;


    /**
     * Static, so shared by every instance: each getConsTextsAll call and each constructor reload
     * it with all rows of a date.
     */
    static Vector<Verzehr> consDatas;
    public Vector<String> allConsTexts;
    /**
     * Rows matching the shown texts, offset by one; PnConsModEh reads it to find the id of the
     * selected entry.
     */
    static Vector<Verzehr> consDatasFiltered;
    private Vector<String> consTextsFiltered;

    public PnNamTextFields pnNamTextFields;
    
    /**
     * Read by PnConsModEh.doSubmit to rebuild the time and id of the entry being saved.
     */
    public int lastSelIndex;
    public String lastSelConsText = "";

    /**
     * The texts are built for Core.mahlzeit.date; as a side effect this also loads consDatas,
     * which the next constructor reloads for Core.getWorkDate().
     */
    public PnConsSelect( PnNamTextFields thePnNamTextFields ) {  
        this( thePnNamTextFields, getConsTextsAll( Core.mahlzeit.date ) );
    } 
                                                                                
    /**
     * setConsTextsFiltered calls list.setListData, so a JList must exist before it runs. The list
     * that is shown and gets the listeners is the one built right after it from allConsTexts.
     */
    public PnConsSelect( PnNamTextFields thePnNamTextFields, Vector<String> theAllNamKeys ) {
        setPreferredSize( new Dimension( 300, 400 ) );
        pnNamTextFields = thePnNamTextFields;

        this.allConsTexts = theAllNamKeys;

        Date workDate =
            Core.getWorkDate();

        consDatas = Db.getCons( workDate, workDate );
        consDatasFiltered = consDatas;
        
        setList( new JList( allConsTexts ) );

        setConsTextsFiltered( theAllNamKeys );
        setList( new JList( allConsTexts ) );
        pnNamTextFields.tfNamKey.setNextFocusableComponent( getList() );
        getList().setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
        getList().addListSelectionListener( this );
        getList().addFocusListener( this );
        listScrollPane = new JScrollPane( getList() );
        list.setFont( UiGlobals.TEXTFIELDFONT );
        listScrollPane.setPreferredSize( new Dimension( 295, 325 ) );
        list.setBorder( BorderFactory.createEmptyBorder( 5, 5, 5, 5 ) );

        add( listScrollPane );
        if ( thePnNamTextFields.embracingPanelType.equals( Const.pnTypeNamMod ) ) {
            JButton btFixSel = new JButton( UiGlobals.beBtFixSel );
            btFixSel.setToolTipText(TtBt.fixSel);
            JButton btRelSel = new JButton( UiGlobals.beBtRelSel );

            btRelSel.setToolTipText(TtBt.relSel);

            btFixSel.setPreferredSize( UiGlobals.BUTTONSIZESLIM );
            btRelSel.setPreferredSize( UiGlobals.BUTTONSIZESLIM );
            add( btFixSel );
            add( btRelSel );
            btFixSel.addActionListener( this );
            btRelSel.addActionListener( this );
        }
        setVisible( true );
    }


    public void valueChanged( ListSelectionEvent e ) {
        // Intermediate events while the selection is still changing are skipped; only the final
        // one loads data.
        if ( e.getValueIsAdjusting() ) {
            if ( Const.trace ) System.out.println( "e.getValueIsAdjusting() ist wirklich true." );
            return;
        }
        JList theList = (JList) e.getSource();
        if ( theList.isSelectionEmpty() ) {
            System.out.println( "In PnNamSelect.valueChanged() isSelectionEmpty()==true.");
        }
        else {
            int index = theList.getSelectedIndex();
            lastSelIndex = index;
            if ( Const.trace ) {
                System.out.println( "\n\n\nDer selektierte Index: " +
                index + "\n\n" );
            }
            String consText =
               getConsTextsFiltered().elementAt(index);
            
            if ( Const.trace ) System.out.println( consText );
            
            pnNamTextFields.tfNamKey.
                setText( consText.substring( 7 ) );
                
            // A zero amount left in an editable field is cleared, e.g. "0,0" becomes "".
            if ( pnNamTextFields.tfNamAmount.isEditable() &&
                 ! pnNamTextFields.tfNamAmount.getText().equals( "" ) &&
                 Double.valueOf(
                     pnNamTextFields.tfNamAmount.
                         getText().
                             replace ( ',', '.' ) ) == 0.0 ) {
                
                pnNamTextFields.tfNamAmount.setText( "" );
            }
            lastSelConsText = consText;
            Date date =
                    Core.getWorkDate();
            
            Time time = DateAndTime.stringToSqlTime(
                lastSelConsText.substring(
                    0, 5 ) );
            String key = lastSelConsText.substring( 7 );
            // The index is shifted by one to skip the first row of consDatasFiltered.
            long id = consDatasFiltered.get( index + 1 ).id;
            if ( Const.trace ) {
                System.out.println( "\nIn PnConsSelect.valueChanged(), die ID: " +
                id );
            }
            Verzehr cons = Db.getCons( id, date, time, key );
            pnNamTextFields.updateConsValues( cons );
        }
    }

    /**
     * When nothing is selected but entries exist, the first one is selected and its key is copied.
     * setSelectedIndex also fires valueChanged, which loads that entry's values.
     */
    public void focusGained( FocusEvent e ) {
        if ( ( list.getSelectedIndex() == -1 ) &&
             ! ( list.getModel().getSize() == 0 ) ) {
            System.out.println( "\nReaktion auf FocusGainedEvent in PnNamSelect.\n" );
            list.setSelectedIndex( 0 );
            String namKey =
                getConsTextsFiltered().
                    elementAt( 0 ).
                        substring( 7 );
            pnNamTextFields.tfNamKey.setText( namKey );
            listScrollPane.getVerticalScrollBar().setValue( 0 );
        }
        int filConsTextsSize = getConsTextsFiltered().size();
    }

    public void focusLost( FocusEvent e ) {
        if ( Const.trace ) System.out.println( "Focus lost." );
    }

    /**
     * Fix disables the list and freezes its contents. Release enables it again and refilters with
     * the current key text.
     */
    public void actionPerformed( ActionEvent e ) {

        if ( e.getActionCommand().equals( UiGlobals.beBtFixSel ) ) {
            if ( Const.trace ) {
                System.out.println( "' Auswahl fixieren ' im PnNamMod geklickt." );
            }
            list.setEnabled( false );
            listModifyEnabled = false;
            pnNamTextFields.tfNamKey.requestFocusInWindow();
        }

        if ( e.getActionCommand().equals( UiGlobals.beBtRelSel ) ) {
            if ( Const.trace ) {
                System.out.println( "' Auswahl erlauben ' im PnNamMod geklickt." );
            }
            list.setEnabled( true );
            listModifyEnabled = true;
            updateConsList( pnNamTextFields.tfNamKey.getText() );
        }
    }

    /**
     * Splits on spaces with StringTokenizer, which skips empty tokens: "a b  c" gives [a, b, c].
     */
    protected static Vector<String> parseList( String theStringList ) {
        Vector<String> v = new Vector<String>( 10 );
        StringTokenizer tokenizer =
            new StringTokenizer( theStringList, " " );
        while ( tokenizer.hasMoreTokens() ) {
            String image = tokenizer.nextToken();
            v.addElement( image );
        }
        return v;
    }

    public static void main( String[] args ) {
        JFrame frame = new JFrame( "SplitPaneDemo" );

        frame.addWindowListener(
          new WindowAdapter() {
            public void windowClosing( WindowEvent e) {
             System.exit( 0 );
            }
        }
        );
    }

    public void setList( JList list ) {
        this.list = list;
    }

    public JList getList() {
        return list;
    }

    /**
     * Stores the given vector itself as the filtered texts and shows it, but only while list
     * changes are allowed.
     */
    public void setConsTextsFiltered( Vector<String> consTexts ) {
        if ( Const.trace ) {
            System.out.println( "In PnConsSelect.setConsDataFiltered()." );
        }
        if ( listModifyEnabled ) {

            
            this.consTextsFiltered  =

                consTexts;
            if ( Const.trace ) {
                System.out.println(
                    "In PnNamSelect.setFilNamKeys(): " +
                    "list.setListData(consTextsFiltered)." );
            }

            list.setListData( consTexts );
        }
    }

    public Vector<String> getConsTextsFiltered() {
        return consTextsFiltered;
    }
    
    private void filNamKeys( String namKeyFilter ) {
        
        Vector<String> filNamKeysNew =
            new Vector<String>();
        String key = null;
        Iterator<String> iter =
            Core.allNamKeys.iterator();
        while ( iter.hasNext() ) {
            key = iter.next();
            if ( key.contains( namKeyFilter ) ) {
                filNamKeysNew.add( key );
            }
        }
        setConsTextsFiltered( filNamKeysNew );
        if ( Const.trace ) {
            System.out.println( "Suchmuster: " +
                namKeyFilter );
            System.out.println(
                "consTextsFiltered: " +
                filNamKeysNew );
        }
    }

    /**
     * Walks the texts and consDatas and keeps matching pairs. The texts leave out the day's
     * namtnv row, which is the first of consDatas: it stays first in consDatasFiltered too, so
     * a list index + 1 points at its row in both the full and the filtered list.
     */
    private Vector<String>
    getConsTextsFiltered( String searchPattern ) {
                

        Vector<String> consTextsFiltered = new Vector<String>();
        String consText = null;
        Verzehr consData = null;

        Date date =
                Core.getWorkDate();

        // getConsTextsAll also reloads consDatas from Db for this date and resets
        // consDatasFiltered, which is replaced just below.
        Iterator<String> iterTexts =
             getConsTextsAll( date ).iterator();
        consDatasFiltered = new Vector<Verzehr>();
        consDatasFiltered.add( consDatas.elementAt( 0 ) );

        Iterator<Verzehr> iterDatas = consDatas.iterator();
        int pos = 1;
        while ( iterTexts.hasNext() ) {
            consText = iterTexts.next();
            consData = consDatas.elementAt( pos );

            // The match covers the whole text, time included. With texts "08:00, a" and "12:00, b"
            // and pattern "b", the result is ["12:00, b"] and the rows are row 0 and row 2.
            if ( consText.contains( searchPattern ) ) {

                consTextsFiltered.add( consText );
                consDatasFiltered.add( consData );
            }
            pos++;
        }
        if ( Const.trace ) {
            System.out.println( "Suchmuster: " +
                searchPattern );
            System.out.println(
                "consTextsFiltered: " + consTextsFiltered );
        }
        return consTextsFiltered;
    }

    /**
     * Side effect: reloads the static consDatas and sets consDatasFiltered to the same vector, so
     * the index + 1 lookup also works on the unfiltered list.
     */
    public static Vector<String> getConsTextsAll( Date date ) {

        consDatas = Db.getCons( date, date );
        consDatasFiltered = consDatas;

        Vector<String> consTexts = new Vector<String>();
        String time = null;
        String namkey = null;

        if ( Const.trace )
            System.out.println( "SizeData: " + consDatas.size() );

        for ( int pos = 0; pos < consDatas.size(); pos++ ) {

            time = DateAndTime.sqlTimeToString_hhmm(consDatas.get(pos).time);
            namkey = consDatas.get(pos).nam.namKey;
            if (!namkey.equals(Nahrungsmittel.NAMKEYTNV)){
                if (Const.trace) {
                    System.out.println(time + ", " + namkey);
                }
                consTexts.add(time + ", " + namkey);
            }
        }
        if ( Const.trace )
            System.out.println( "SizeTexts: " + consTexts.size() );

        return consTexts;
    }
    
    /**
     * An empty search loads all texts for Core.mahlzeit.date, and any other search filters by
     * substring. The texts are returned even when a frozen list ignores them, and callers use
     * their count.
     */
    public Vector<String> updateConsList( String suchstring ) {
        
        Vector<String> filNamKeys = null;

        Date aktuellesMZDatum=
            Core.mahlzeit.date;
        
        if ( suchstring.equals( "" ) )
            filNamKeys = getConsTextsAll ( aktuellesMZDatum );
        else
            filNamKeys = getConsTextsFiltered( suchstring );

        setConsTextsFiltered ( filNamKeys );

        listScrollPane.getVerticalScrollBar().setValue( 0 );

        return filNamKeys;
    }    
}
