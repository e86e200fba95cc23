package inet.admin.gui;

import inet.admin.AdminApp;
import inet.admin.util.AdminAppException;
import inet.common.Property;
import inet.common.ctrls.ItemStatus;
import inet.common.ctrls.ItemsPanel;
import inet.common.ctrls.ItemsTableModel;
import inet.common.ctrls.PanelItem;
import inet.common.ctrls.PropertiesTableModel;
import inet.common.ctrls.TablePanelItem;
import inet.common.db.DatabaseArrayList;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTable;

/**
 * Panel s³u¿¹cy do wprowadzania, usuwania i modyfikowania
 * w³asnoœci serwera bazodanowego. 
 */
public class PropertiesPanel extends BasePanel {

	private static final long serialVersionUID = 7445622146241442654L;
	private ItemsPanel entriesPanel = null;
  private PropertiesItemsTableModel propertiesItemsTableModel;

  public PropertiesPanel() {
    super();
    initialize();
  }

  /**
   * Buduje graficzny interfejs
   */
  private void initialize() {
    this.add(getEntriesPanel(), java.awt.BorderLayout.CENTER);
  }

  /**
   * Zwraca panel s³u¿¹cy do wprowadzania i modyfikacji w³asnoœci.
   * @return Panel
   */
  private ItemsPanel getEntriesPanel() {
    if (entriesPanel == null) {
      propertiesItemsTableModel = new PropertiesItemsTableModel();
      entriesPanel = new ItemsPanel( propertiesItemsTableModel );
    }
    return entriesPanel;
  }

  /**
   * Wypenia tabelê danymi
   */
  public void activate() {
    // The model is created in the constructor through getEntriesPanel(), so it exists before this
    // call.
    propertiesItemsTableModel.restore();
  }
  
  /**
   * Zamyka panel, zwraca komunikat
   */
  public void deactivate(){
    String question = "W\u0142a\u015bciwo\u015bci zosta\u0142y zmienione.\n" +
                       "Czy zapisa\u0107 je teraz?\n\n" +
                       "Je\u017celi w\u0142a\u015bciwo\u015bci nie zostan\u0105 zapisane wysztkie wykonane przed chwil\u0105 zmiany zostan\u0105 utracone!";

    boolean shouldSave = propertiesItemsTableModel.askSave();
    // The prompt appears only when there is something to save. If the user declines, the next
    // activate() reloads from the database and the changes are lost.
    if( shouldSave ){
      int value = JOptionPane.showConfirmDialog(
          this,
          question,
          AdminApp.frame.getTitle(),
          JOptionPane.YES_NO_OPTION,
          JOptionPane.QUESTION_MESSAGE );

      if( value == JOptionPane.YES_OPTION ){
        propertiesItemsTableModel.save();
      }
    }
  }
  
  public void askSave(){
  }

  public void create(){
  }
  
  public void destroy(){
  }
  
  public void save(){
  }

  /**
   * Implementuje rekord tabeli z danymi dla panelu edycji
   */
  protected static class PropertiesItem
    extends Property
    implements TablePanelItem {

    /**
     * Shared by all instances and never reset, so default keys run "<klucz.0>", "<klucz.1>" and so
     * on across the whole session.
     */
    public static int number = 0;

    /**
     * Identyfikator
     */
    protected int id;

    /**
     * Status
     */
    private ItemStatus status;

    /**
     * Domyœlny konstruktor
     */
    public PropertiesItem() {
      this(0, "<klucz."+number+">", "<warto\u015b\u0107>", false, true);
      // The counter is raised after the key is built, so the first default record gets index 0.
      number++;
    }  //  PropertiesItem()

    /**
     * Konstruktor
     */
    public PropertiesItem( int id, String key, String value,
                           boolean readOnly, boolean removable ) {
      super( key, value, readOnly, removable );
      this.id = id;
      // An id of 0 marks a record not yet stored in the database, so it starts as NEW. Any other
      // id comes from the database and starts as UNCHANGED.
      this.status = (id==0)?ItemStatus.NEW:ItemStatus.UNCHANGED;
    }  //  PropertiesItem()

    /**
     * Zwraca wartoœæ zmiennej <code>id</code>.
     * @return Wartoœæ zmiennej <code>id</code>.
     */
    public int getId() {
      return id;
    }  //  getId()

    /**
     * Ustawia wartoœæ zmiennej <code>id</code>.
     * @param id Nowa wartoœæ zmiennej <code>id</code>
     */
    public void setId( int id ) {
      this.id = id;
    }  //  setId()

    /**
     * Zwraca wartoœæ pola <code>name</code>, aby zapewniæ
     * wymagan¹ przez interfejs TablePanelItem funkcjonalnoœæ.
     * @return Wartoœæ pola <code>name</code>, czyli klucz.
     */
    public String getName() {
      return getKey();
    }  //  getName()

    /**
     * Pusta metoda, wymagana przez interfejs.
     */
    public void setName( String name ) {
    }

    /**
     * Ustawia wartoœæ zmiennej <code>key</code>.
     * @param key Nowa wartoœæ zmiennej <code>key</code>
     */
    public void setKey( String key ) {
      super.setKey( key );
      // Only stored records become MODIFIED. A NEW record keeps its status through edits, so
      // save() inserts it rather than updating a row that does not exist.
      if( id != 0 ) status = ItemStatus.MODIFIED;
    }  //  setKey()

    /**
     * Ustawia wartoœæ zmiennej <code>value</code>.
     * @param value Nowa wartoœæ zmiennej <code>value</code>
     */
    public void setValue( Object value ) {
      super.setValue( value );
      if( id != 0 ) status = ItemStatus.MODIFIED;
    }  //  setValue()

    /**
     * Zwraca wartoœæ zmiennej <code>status</code>.
     * @return Wartoœæ zmiennej <code>status</code>.
     */
    public ItemStatus getStatus() {
      return status;
    }  //  getStatus()

    /**
     * Ustawia wartoœæ zmiennej <code>status</code>.
     * @param status Nowa wartoœæ zmiennej <code>status</code>
     */
    public void setStatus( ItemStatus status ) {
      this.status = status;
    }  //  setStatus()

    /**
     * Ustawia status taki jak przed modyfikacjami.
     * @see ItemStatus#UNCHANGED
     */
    public void setUnchangedStatus() {
      setStatus( ItemStatus.UNCHANGED );
    }  //  setUnchangedStatus()

    /**
     * Ustawia status rekordu jako usuniêty.
     * @see ItemStatus#REMOVED
     */
    public void setRemovedStatus() {
      setStatus( ItemStatus.REMOVED );
    }  //  setRemovedStatus()

    /**
     * Zwraca wartoœæ dla przekazanego indeksu
     * wskazuj¹cego kolumnê w wierszu tabeli.
     * @return Wartoœæ pola o przekazanym indeksie
     */
    public Object getValueAt( int index ) {
      Object result = null;
      // Column 0 is the key and column 1 the value. Any other index yields null.
      if( index == 0 ){
        result = getKey();
      } else if( index == 1 ){
        result = getValue();
      }
      return result;
    }  //  getValueAt()

    /**
     * Sprawdza prawa u¿ytkownika dla tego
     * rekordu, czy mo¿e byæ usuniêty.
     * @return Wartoœæ zmiennej <code>removable</code>.
     */
    public boolean canRemove(){
      return isRemovable();
    }

    /**
     * Sprawdza prawa u¿ytkownika dla tego
     * rekordu, czy mo¿e byæ zapisany.
     * @return Zawsze wartoœæ <code>true</code>.
     */
    public boolean canSave(){
      return true;
    }
  }  //  PropertiesItem

  /**
   * Implementacja modelu tabelki wyœwietlaj¹cej w³aœciwoœci.
   */
  protected class PropertiesItemsTableModel
      extends PropertiesTableModel
      implements ItemsTableModel {

    private static final long serialVersionUID = 4243916036317633023L;
    
    /**
     * Komponent bêd¹cy Jtable.
     */
    protected JTable table = null;

    /**
     * Kolekcja usuniêtych w³aœciwoœci
     */
    protected List<PropertiesItem> removedItems = new ArrayList<PropertiesItem>();

    /**
     * Domyœlny konstruktor
     */
    public PropertiesItemsTableModel(){
      super( null );
    }  //  PropertiesItemsTableModel()

    /**
     * Metoda do przypisywania obiektu-JTable
     */
    public void setParent(JComponent component){
      // Any other component is ignored and leaves the current table unchanged.
      if(component instanceof JTable){
        table = (JTable)component;
        super.setTable( table );
      }  //  if(component instanceof JTable)
    }  //  setParent()

    /**
     * Wywo³ywane po naciœniêciu przycisku dodaj¹cego
     * nowy rekord.
     * @see ItemsTableModel#add()
     */
    public PanelItem add(){
      PanelItem item = createPanelItem();
      addItem( item );
      return item;
    }  //  add()

    /**
     * Wywo³ywane po naciœniêciu przycisku usuwaj¹cego
     * zaznaczone rekordy.
     * @see ItemsTableModel#remove()
     */
    public void remove(){
      // Relies on setParent() having been given the JTable first.
      int[] indices = table.getSelectedRows();

      // Rows are removed from the highest selected index down, so removing one row never shifts
      // the indices of rows still waiting in the loop.
      for( int i = indices.length-1; i >= 0; i-- ){
        String key = indexToKey.get( indices[ i ] );
        PropertiesItem item = (PropertiesItem) properties.get( key );
        // Read the status before it is overwritten. A NEW item has no database row yet, so it is
        // dropped from the table without being queued for deletion.
        boolean isNew = item.getStatus() == ItemStatus.NEW;
        item.setRemovedStatus();
        if( !isNew ){
          removedItems.add( item );
        }
        removeProperty( indices[ i ] );
      }  //  for( int i = indices.length-1; i >= 0; i-- )
    }  //  remove()

    /**
     * Tworzy nowy element listy na podstawie
     * wybranego w komponencie listy szablonu.
     *
     * @return Nowo utworzony element listy
     * @see ItemsTableModel#createPanelItem()
     **/
    public PanelItem createPanelItem(){
      return new PropertiesItem( 0, getNewValidKey(), "warto\u015b\u0107", false, true );
    }  //  createPanelItem()

    /**
     * Dodaje nowy rekord do tabeli <code>properties</code>.
     * @param item Nowy rekord
     */
    private void addItem( PanelItem item ) {
      addProperty((PropertiesItem)item );
      // The structure-changed event makes the table rebuild its rows after the key index grows.
      fireTableStructureChanged();
    }  //  addItem()

    /**
     * Przegl¹da tabelê w poszukiwaniu zmodyfikowanych
     * lub nowych rekordów.
     * @return <code>true</code> je¿eli jest co zapisaæ.
     */
    protected boolean askSave(){
      // Pending deletions alone are enough to need saving. Otherwise the loop stops at the first
      // NEW or MODIFIED row.
      boolean result = !removedItems.isEmpty();
      for( int i = 0; i < indexToKey.size(); i++ ){
        String key = indexToKey.get( i );
        PropertiesItem item = (PropertiesItem) properties.get( key );
        if( item.getStatus() == ItemStatus.NEW
            || item.getStatus() == ItemStatus.MODIFIED ){
          result = true;
          break;
        }  //  if( item.getStatus() == ItemStatus.NEW ...
      }  //  for( int i = 0; i < indexToKey.size(); i++ )
      return result;
    }  //  askSave()

    /**
     * Wypenia tablicê danymi
     */
    public void restore() {
      try {
        // The removal queue is cleared as well, so deletions not yet saved are discarded together
        // with the table contents.
        clear();
        removedItems.clear();
        DatabaseArrayList dbResult = AdminApp.dataSource.getProperties();
        for( int i=0; i<dbResult.size(); i++ ){

          // Columns 0, 1 and 2 of the result are the id, key and value.
          int id = dbResult.getInt( i, 0 );
          String key = dbResult.getString( i,1 );
          String value = dbResult.getString( i,2 );
          boolean readOnly = isReadOnly( key );
          boolean removable = isRemovable( key );

          PropertiesItem item = new PropertiesItem(id, key, value, readOnly, removable );
          addProperty( item );
        } //  for i
        fireTableDataChanged();
      } catch( AdminAppException aae ) {
        AdminApp.processError(aae);
      }
    }  //  restore()

    /**
     * Zapisuje w³aœciwoœci do bazy danych.
     */
    public void save() {
      try {

        // usuñ z bazy rekordy oznaczone jako usuniête
        for( int i = 0; i < removedItems.size(); i++ ){
          PropertiesItem item = removedItems.get( i );
            AdminApp.dataSource.deleteProperty( item.getId() );
        }  //  for( int i = 0; i < removedItems.size(); i++ )
        removedItems.clear();

        // zapis
        for( int i = 0; i < indexToKey.size(); i++ ){
          String key = indexToKey.get( i );
          PropertiesItem item = (PropertiesItem) properties.get( key );
          // The value must not be null here, because its toString() is sent to the database.
          if( item.getStatus() == ItemStatus.NEW ){
              int newId = AdminApp.dataSource.insertProperty( item.getKey(), item.getValue().toString() );
            item.setId( newId );
          }
          else if( item.getStatus() == ItemStatus.MODIFIED ){
              AdminApp.dataSource.updateProperty( item.getId(), item.getKey(), item.getValue().toString() );
          }
          // After an insert the item carries its new id, so later edits to it mark it MODIFIED.
          item.setUnchangedStatus();
        }
      } catch( AdminAppException aae ) {
          AdminApp.processError(aae);
      }
    }  //  save()

    /**
     * Eksport do pliku XML (format java.util.Properties) wybranego przez użytkownika.
     */
    public void exportXML(){
      JFileChooser fileChooser = new JFileChooser();
      fileChooser.setCurrentDirectory( AdminApp.currentDirectory );
      if( fileChooser.showSaveDialog( AdminApp.frame ) == JFileChooser.APPROVE_OPTION ){
        AdminApp.currentDirectory = fileChooser.getCurrentDirectory();
        Properties fileProperties = new Properties();
        for( int i = 0; i < indexToKey.size(); i++ ){
          Object value = properties.get( indexToKey.get( i ) ).getValue();
          // java.util.Properties rejects null values, so a null value is written as an empty
          // string.
          fileProperties.setProperty( indexToKey.get( i ), value == null ? "" : value.toString() );
        }
        try {
          OutputStream out = new FileOutputStream( fileChooser.getSelectedFile() );
          fileProperties.storeToXML( out, AdminApp.ADMIN_TITLE );
          out.close();
        } catch( IOException ioe ) {
          AdminApp.processError( ioe );
        }
      }
    }  //  exportXML()

    /**
     * Import z pliku XML (format java.util.Properties): nowe klucze dodaje, istniejące
     * (poza tylko do odczytu) zmienia i zapisuje w bazie danych.
     */
    public void importXML(){
      JFileChooser fileChooser = new JFileChooser();
      fileChooser.setCurrentDirectory( AdminApp.currentDirectory );
      if( fileChooser.showOpenDialog( AdminApp.frame ) == JFileChooser.APPROVE_OPTION ){
        AdminApp.currentDirectory = fileChooser.getCurrentDirectory();
        Properties fileProperties = new Properties();
        try {
          InputStream in = new FileInputStream( fileChooser.getSelectedFile() );
          fileProperties.loadFromXML( in );
          in.close();
        } catch( IOException ioe ) {
          AdminApp.processError( ioe );
          // On a read error the table is left untouched.
          return;
        }
        for( String key : fileProperties.stringPropertyNames() ){
          PropertiesItem item = (PropertiesItem) properties.get( key );
          // Unknown keys are added with id 0, so save() inserts them. Read-only keys in the file
          // are skipped silently.
          if( item == null )
            addProperty( new PropertiesItem( 0, key, fileProperties.getProperty( key ), false, true ) );
          else if( !item.isReadOnly() )
            item.setValue( fileProperties.getProperty( key ) );
        }
        // save() also writes any edits made before the import. restore() then reloads everything
        // from the database with fresh ids and statuses.
        save();
        restore();
      }
    }  //  importXML()

    /**
     * Sprawdza czy dana wartoœæ mo¿e zostaæ zmodyfikowana.
     * @param key Klucz do sprawdzenia
     * @return <code>true</code>, jeœli pole nigdy
     *    nie bêdzie mog³o zostaæ zmienione.
     */
    private boolean isReadOnly( String key ) {
      boolean result = false;

      if( key.equals( "inet.version" ) ){
        result = true;
      } else if( key.equals( "inet.version.db" ) ){
        result = true;
      } else if( key.equals( "inet.login.type" ) ){
        result = true;
      }
      // Developer mode lifts the read-only rule for every key.
      if(AdminApp.developerMode) result = false;
      return result;
    }  //  isReadOnly()

    /**
     * Sprawdza, czy dany rekord mo¿e byæ usuniêty.
     * @param key Nazwa ustawienia do usuniêcia
     * @return Czy to pole mo¿e zostaæ usuniête.
     */
    private boolean isRemovable( String key ) {
      boolean result = true;

      if( key.equals( "inet.version" ) ){
        result = false;
      } else if( key.equals( "inet.version.db" ) ){
        result = false;
      } else if( key.equals( "inet.login.type" ) ){
        result = false;
      } else if( key.equals( "inet.raster.path" ) ){
        result = false;
      }
      // Developer mode makes every key removable.
      if(AdminApp.developerMode) result = true;
      return result;
    }  //  isRemovable()
  }  //  PropertiesItemsTableModel
}
