/*
 * A Swing panel for editing which codes of a relation definition a right group may read. The combo
 * box is filled with relation definitions from the data source. Picking one loads that relation's
 * codes into a two-column table of name and right flag. setData binds the group's rights map. Then
 * updateFromRights copies each row's flag from that map, and setValueAt writes edits straight back
 * into the same map object. The static relationIcon is shared by every row entry of every panel
 * instance.
 */
package inet.admin.gui;

import inet.admin.AdminApp;
import inet.admin.struct.RelationDef;
import inet.admin.util.AdminAppException;
import inet.common.ctrls.Iconed;
import inet.common.ctrls.Tooltiped;
import inet.common.db.DatabaseArrayList;
import inet.common.util.IdentifiableItem;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * Panel zarządzający uprawnieniami do relacji
 */
public class RelationRightPanel extends CodeDependRightPanel{

  private static final long serialVersionUID = -6908804231193345489L;

  /**
   * Relacje
   */
  protected RelationDefComboBoxModel relationComboBoxModel = null;

  /**
   * Struktura kodów
   */
  protected RelationRightTableModel relationRightTableModel = null;

  /**
   * Ikona relacji
   */
  protected static Icon relationIcon;

  /**
   * Konstruktor panelu
   */
  public RelationRightPanel(){
    super();

    // The model keeps codesTable, which comes from the superclass, so select can read the selected
    // rows and restore can set the name column width.
    relationRightTableModel = new RelationRightTableModel(codesTable);
    codesTable.setModel(relationRightTableModel);

    relationComboBoxModel = new RelationDefComboBoxModel();
    attributeComboBox.setModel(relationComboBoxModel);

    try {
      // relationIcon is static, so each new panel reloads it for all entries; if loading fails the
      // error is reported and the icon keeps its previous value, which may be null.
      relationIcon = AdminApp.resource.getImageIcon("group.16x16.png");
    } catch (inet.admin.util.AdminAppException aae){
      AdminApp.processError(aae);
    }
  }

  /**
   * Zwraca tytuł panelu w głównym panelu uprawnień
   */
  @Override
  public String getTitle(){
    return "Relacje";
  }

  /**
   * Zwraca napis nagłówka listy
   */
  @Override
  protected String getIntroLabelText(){
    return "Relacja:";
  }

  /**
   * Zwraca napis nagłówka tabeli kodów
   */
  @Override
  protected String getGroupCodeLabelText(){
    return "Kody:";
  }

  @Override
  public void initData(){
    // Only the relation list is loaded here; table rows are loaded later, when a combo selection
    // triggers comboBoxSelectionChanged.
    fillComboBox();
  }

  /**
   * Metoda wywoływana przy aktywowaniu kontrolki
   */
  @Override
  public void activate(){
    // Reapplies the current rights map to the rows already loaded; it does not reread codes from
    // the database.
    relationRightTableModel.refresh();
  }

  /**
   * Wypełnia komboboxa definicjami relacji
   */
  protected void fillComboBox(){
    // Clearing first keeps repeated initData calls from duplicating entries; clearing may report a
    // null selection, which comboBoxSelectionChanged ignores.
    relationComboBoxModel.removeAllElements();
    relationComboBoxModel.restore();
  }

  /**
   * Obsługa zdarzeń menu kontekstowego
   */
  @Override
  public void actionPerformed(ActionEvent e){
    // Stays -1 when no popup location was recorded, and select treats -1 as every right column.
    int columnIndex = -1;
    if (lastPopupLocation != null) {
      columnIndex = codesTable.columnAtPoint(lastPopupLocation);
    }
    // "table-*" commands act on all right columns, "header-*" commands act on the column under the
    // popup, "*-all" commands act on every row and "*-rows" commands act on the selected rows
    // only.
    if (e.getActionCommand() == "table-select-all") {
      relationRightTableModel.select(true, -1, true);
    }
    else if (e.getActionCommand() == "table-select-rows") {
      relationRightTableModel.select(true, -1, false);
    }
    else if (e.getActionCommand() == "table-deselect-rows") {
      relationRightTableModel.select(false, -1, false);
    }
    else if (e.getActionCommand() == "table-deselect-all") {
      relationRightTableModel.select(false, -1, true);
    }
    else if (e.getActionCommand() == "header-select-all") {
      relationRightTableModel.select(true, columnIndex, true);
    }
    else if (e.getActionCommand() == "header-select-rows") {
      relationRightTableModel.select(true, columnIndex, false);
    }
    else if (e.getActionCommand() == "header-deselect-rows") {
      relationRightTableModel.select(false, columnIndex, false);
    }
    else if (e.getActionCommand() == "header-deselect-all") {
      relationRightTableModel.select(false, columnIndex, true);
    }
  }
  /**
   * Ustawia wybraną relację z listy i restoruje kody do niej przypisane
   */
  @Override
  protected void comboBoxSelectionChanged(Object selectedObject){
    // Assumes the combo holds only IdentifiableItem entries, as RelationDefComboBoxModel adds.
    IdentifiableItem item = (IdentifiableItem)selectedObject;
    if (item != null){ // może wywoływać się z czyszczenia komboboxa? - wtedy item==null
      relationRightTableModel.restore(item.getId());
    }
  }

  /**
   * Ustawia dane grupy uprawnień do edycji
   * @param rightGroupItem - grupa uprawnień
   */
  @Override
  public void setData(RightPanel.RightGroupItem rightGroupItem){
    super.setData(rightGroupItem);
    // Passes the group's own relationsRights map, so checkbox edits change the group's data
    // directly; setRightMap also refreshes the rows.
    relationRightTableModel.setRightMap(rightGroupItem.relationsRights);
  }

  /**
   * Model listy rozwijanej
   */
  public class RelationDefComboBoxModel extends DefaultComboBoxModel<IdentifiableItem>{

    private static final long serialVersionUID = -5700819378419490429L;

    /**
     * Restoruje definicje relacji z bazy
     */
    public void restore(){
      try {
        // If fetching fails the error is reported and the combo stays empty, because fillComboBox
        // cleared it beforehand.
        List<RelationDef> relationDefs = AdminApp.dataSource.getDataSourceTools().getRelationDefs();
        for (int index = 0; index < relationDefs.size(); index++){
          RelationDef relationDef = relationDefs.get(index);
          // Every definition gets the same display pattern before being added, so the combo text
          // comes from that pattern.
          relationDef.setToStringPattern("%o"); // format nazwy
          addElement(relationDef);
          
        }
      } catch (inet.admin.util.AdminAppException aae){
        AdminApp.processError(aae);
      }
    }
  }

  /**
   * Reprezentuje pojedynczy kod
   */
  protected class RelCodeEntry implements Iconed, Tooltiped{

    /**
     * id is the key used in rightMap; codeId is only shown in the developer tooltip.
     */
    public int id;
    public int codeId;
    public String codeName;
    public String codeDescription;
    /**
     * Mirrors bit 1 of the rights map value for this id; updateFromRights sets it and setValueAt
     * writes it back.
     */
    public boolean readRight = false;

    /**
     * Konstruktor
     * @param id - id elementu
     * @param codeId - id kodu
     * @param codeName - nazwa kodu
     * @param codeDescription - opis kodu
     */
    public RelCodeEntry(int id, int codeId, String codeName, String codeDescription){
      this.id = id;
      this.codeId = codeId;
      this.codeName = codeName;
      this.codeDescription = codeDescription;
    }

    /**
     * @see Iconed#getIcon()
     */
    @Override
    public Icon getIcon(){
      Icon result = relationIcon;
      return result;
    }

    /**
     * @see Tooltiped#getTooltip()
     */
    @Override
    public String getTooltip(){
      // A null result outside developer mode means no tooltip is shown.
      return AdminApp.developerMode ? "[Id:"+id + "; codeId:"+codeId + "]" : null;
    }

    /**
     * @see Object#toString()
     */
    @Override
    public String toString(){
      // Rendered in the name column; for example, name "X" with description "Y" gives "X (Y)".
      return codeName + " ("+ codeDescription + ")";
    }
  }

  /**
   * Struktura kodów wybranej relacji
   */
  public class RelationRightTableModel extends AbstractTableModel{

    private static final long serialVersionUID = 5813195686469762280L;

    private static final int COLUMN_INDEX_DESCRIPTION = 0;
    private static final int COLUMN_INDEX_RIGHT = 1;

    private static final int COLUMN_COUNT = 2;

    protected JTable parent = null;

    /**
     * Mapa uprawnień jako obiekt
     */
    protected Map <Integer, Integer> rightMap = null;

    protected List<RelCodeEntry> data = new ArrayList<RelCodeEntry>();

    /**
     * Konstruktor modelu
     * @param parent
     */
    public RelationRightTableModel(JTable parent){
      super();
      this.parent = parent;
    }

    /**
     * Ilość kolumn to 2 - nazwa oraz uprawnienie.
     * @see #COLUMN_COUNT
     */
    @Override
    public int getColumnCount(){
      return COLUMN_COUNT;
    }

    /**
     * Ilość wierszy to liczba kodów
     */
    @Override
    public int getRowCount(){
      return data.size();
    }

    /**
     * Rodzaj kolumn: String, Boolean
     */
    @Override
    public Class<?> getColumnClass(int columnIndex){
      // Any index other than the two known columns falls back to String.
      Class<?> result = String.class;

      switch(columnIndex){
        case COLUMN_INDEX_DESCRIPTION: result = String.class; break;
        case COLUMN_INDEX_RIGHT: result = Boolean.class; break;
      }

      return result;
    }

    /**
     * zwraca nazwę kolumny dla indeksu
     */
    @Override
    public String getColumnName(int columnIndex){
      String result = null;

      switch(columnIndex){
        case COLUMN_INDEX_DESCRIPTION: result = "Nazwa"; break;
        case COLUMN_INDEX_RIGHT: result = "Uprawnienie"; break;
      }

      return result;
    }

    /**
     * zwraca wartość komórki o wspólrzędnych (<code>rowIndex</code> x <code>columnIndex</code>)
     */
    @Override
    public Object getValueAt(int rowIndex, int columnIndex){
      Object result = null;
      // Column 0 returns the entry itself, so a renderer can use its icon, tooltip and toString;
      // column 1 returns the boxed flag.
      RelCodeEntry rowEntry = data.get(rowIndex);
      switch(columnIndex){
        case COLUMN_INDEX_DESCRIPTION: result = rowEntry; break;
        case COLUMN_INDEX_RIGHT: result = new Boolean(rowEntry.readRight); break;
      }
      return result;
    }

    /**
     * ustawia wartość komórki o wspólrzędnych (<code>rowIndex</code> x <code>columnIndex</code>)
     */
    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex){
        // Any column updates the map from the row's current flag, but only column 1 changes the
        // flag itself.
        RelCodeEntry rowEntry = data.get(rowIndex);
        if (columnIndex == COLUMN_INDEX_RIGHT){
          rowEntry.readRight = ((Boolean)aValue).booleanValue();
        }

        // With no map bound, only the row flag changes.
        if (rightMap != null){ // modyfikowana bezpośrednio w tabeli z uprawnieniami
          Integer key = new Integer(rowEntry.id);
          Integer rights = new Integer(rowEntry.readRight ? 1 : 0);

          // Unchecking removes an existing key; otherwise the value is stored. For example, id 7
          // checked gives put(7,1), and id 7 unchecked with no key gives put(7,0). Storing 1
          // replaces any other bits the value held.
          if (rightMap.containsKey(key) && rights.intValue() == 0){
            rightMap.remove(key);
          }else {
            rightMap.put(key, rights);
          }
        }
    }

    /**
     * Tylko kolumna "Uprawnienie" jest edytowalna
     */
    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex){
      return columnIndex == COLUMN_INDEX_RIGHT;
    }

    /**
     * Ustawia mapę uprawnień
     * @param rightMap - mapa uprawnień
     */
    public void setRightMap(Map <Integer, Integer> rightMap){
      this.rightMap = rightMap;
      this.refresh();
    }

    /**
     * Sets the flag to select for the chosen rows, then fires a single table change. A columnIndex
     * of -1 loops over columns 1 to count-1, which is only the right column, since column 0 is the
     * name. The row indices from getSelectedRows are used directly as model indices.
     */
    public void select(boolean select, int columnIndex, boolean all){
      int rows[] = null;
      if (all){ // wszystkie wiersze
        // "all" builds the index list 0..rowCount-1; for example, 3 rows give {0,1,2}.
        rows = new int[getRowCount()];
        for (int index=0; index < rows.length; index++){
          rows[index] = index;
        }
      }else {
        rows = parent.getSelectedRows();
      }

      for (int index = 0; index < rows.length; index++){
        int rowIndex = rows[index];
        if (columnIndex == -1){ // -1 oznacza wszystkie kolumny oprócz kolumny nazwy
          for (int columnIndex2 = 1; columnIndex2 < getColumnCount(); columnIndex2++){
            setValueAt(new Boolean(select), rowIndex, columnIndex2);
          }
        }else {
          setValueAt(new Boolean(select), rowIndex, columnIndex);
        }
      }
      this.fireTableDataChanged();
    }

    /**
     * Replaces the rows with the codes of the given relation definition. Result columns are read
     * as 0 id, 1 code id, 2 name and 3 description.
     */
    public void restore(int relationDefId){
      try {
        DatabaseArrayList dbResult = null;
        // Rows are cleared before the query, so a failing query leaves the list empty and reports
        // the error.
        data.clear();
        dbResult = AdminApp.dataSource.getCodesByRelationDef(relationDefId);
        for (int row = 0; row < dbResult.size(); row++){
          int id = dbResult.getInt(row, 0);
          int codeId = dbResult.getInt(row, 1);
          String codeName = dbResult.getString(row, 2);
          String codeDescription = dbResult.getString(row, 3);

          RelCodeEntry attrCodeEntry = new RelCodeEntry(id, codeId, codeName, codeDescription);
          data.add(attrCodeEntry);
        }
        // refresh applies the rights map to the new rows before the table is notified; the name
        // column is then widened to 200.
        refresh();
        parent.getColumnModel().getColumn(0).setPreferredWidth(200); // Nazwa
      } catch (inet.admin.util.AdminAppException aae){
        AdminApp.processError(aae);
      }
    }

    /**
     * aktualizuje uprawnienia dla wszystkich kodów relacji
     */
    protected void updateFromRights(){
      // Rows whose id has no map entry get false; with no map bound, the flags are left as they
      // are.
      for (int index = 0; index < data.size(); index++){
        RelCodeEntry relCodeEntry = data.get(index);
        if (rightMap != null){
          Integer key = new Integer(relCodeEntry.id);

          int value = 0;
          if (rightMap.containsKey(key)){
            value = rightMap.get(key).intValue();
          }

          // Only the lowest bit counts: a value of 3 gives true and a value of 2 gives false.
          relCodeEntry.readRight = (value & 1) == 1;
        }
      }
    }

    /**
     * Metoda odświeżająca tabelę kodów
     */
    public void refresh(){
      // Flags must be updated before the change event so the table paints the new values.
      this.updateFromRights(); // aktualizuj uprawnienia
      this.fireTableDataChanged(); // odśwież tabelę kodów
    }
  }
}
