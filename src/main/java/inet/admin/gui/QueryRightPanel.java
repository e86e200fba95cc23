package inet.admin.gui;

import inet.admin.AdminApp;
import inet.common.ctrls.DefaultTreeTableModel;
import inet.common.ctrls.DefaultTreeTableNode;
import inet.common.ctrls.Iconed;
import inet.common.ctrls.Tooltiped;
import inet.common.ctrls.TreeTable;
import inet.common.ctrls.TreeTableNode;
import inet.common.util.IdentifiableItem;
import inet.common.util.Toolkit;
import inet.common.util.queryifce.GroupEntry;
import inet.common.util.queryifce.QueryDialog;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Panel do zarządzania uprawnieniami do wykonywania szybkich zapytań<br><br>
 */
public class QueryRightPanel extends BaseRightPanel {


  private static final long serialVersionUID = -4111880397315452773L;

  
  /**
   * Modele drzew uprawnień
   */
  private TreeTable rightsTreeTable = null;
  private QueryRightTableModel queryRightTableModel = null;
  
  public QueryRightPanel(){
    super();
    GridBagLayout gridBagLayout = (GridBagLayout)this.getLayout();
    gridBagLayout.rowWeights = new double[] {1.0};
    gridBagLayout.columnWeights = new double[] {1.0};
    
    JScrollPane rightsScrollPane = new JScrollPane();
    GridBagConstraints gbc_rightsScrollPane = new GridBagConstraints();
    gbc_rightsScrollPane.fill = GridBagConstraints.BOTH;
    gbc_rightsScrollPane.gridx = 0;
    gbc_rightsScrollPane.gridy = 0;
    this.add(rightsScrollPane, gbc_rightsScrollPane);
    
    rightsTreeTable = new TreeTable();
    rightsScrollPane.setViewportView(rightsTreeTable);
    rightsTreeTable.setShowsRootHandles(true);
    
    queryRightTableModel = new QueryRightTableModel(rightsTreeTable);
    rightsTreeTable.setModel(queryRightTableModel);
  }
  
  /**
   * Zwraca tytuł panelu w głównym panelu uprawnień
   */
  @Override
  public String getTitle(){
    return "Szybkie Zapytania";
  }
  
  /**
   * Ustawia dane grupy uprawnień do edycji
   * @param rightGroupItem - grupa uprawnień
   */
  @Override
  public void setData(RightPanel.RightGroupItem rightGroupItem){
    super.setData(rightGroupItem);
    queryRightTableModel.setRightMaps(rightGroupItem.queryRights);
  }
  
  /**
   * inicjalizuje dane
   */
  @Override
  public void initData(){
    queryRightTableModel.restore();
  }
  
  /**
   * Metoda wywoływana przy aktywowaniu kontrolki
   */
  @Override
  public void activate(){
    
  }
  
  /**
   * Uściślenie aktywacji kontrolek prawego panelu
   * @param enabled - czy panel jest aktywny
   */
  @Override
  public void setEnebledControls(boolean enabled){
    rightsTreeTable.setEnabled(enabled);
  }
      
  /**
   * Element drzewa szybkich zapytań
   */
  protected static class QueryRightEntry extends DefaultTreeTableNode implements IdentifiableItem,Iconed,Tooltiped{
    protected int instanceId; // Id grupy lub zapytania
    protected Element element; // element DOM
    protected boolean isGroup;
    protected String description; // do Tooltiped
    
    /**
     * Ikony grupy i zapytania
     */
    private static Icon queryGroupIcon; 
    private static Icon queryIcon; 
    
    /**
     * model tabeli, do której referencji mamy dostęp
     */
    protected QueryRightTableModel model;

    
    /**
     * Konstruktor elementu
     * @param id - Id grupy/zapytania
     * @param isGroup - czy grupa czy zapytanie
     * @param name - nazwa grupy/zapytania
     * @param description - opis grupy/zapytania
     */
    public QueryRightEntry(int id, boolean isGroup, String name, String description, QueryRightTableModel model){
      this.instanceId = id;
      this.isGroup = isGroup;
      this.name = name;
      this.description = description;
      this.model = model;
    }
    
    /**
     * Konstruktor elementu
     * @param isGroup - czy grupa czy zapytanie
     * @param element - element DOM
     */
    public QueryRightEntry(boolean isGroup, Element element, QueryRightTableModel model){
      this.element = element;
      this.isGroup = isGroup;
      this.model = model;
            
      this.instanceId = Toolkit.getInt(element.getAttribute("id"));
      this.name = Toolkit.getString(element.getAttribute("name"), "<brak-nazwy>"); // nazwa
      this.description = Toolkit.getString(element.getAttribute("description"), "<brak-opisu>"); // opis
    }

    /**
     * IdentifiableItem
     */
    @Override
    public int getId(){
      return instanceId;
    }
    
    /**
     * zwraca zawartość tooltip'a
     * @return - zawartość
     */
    public String getTooltipText(){
      return description;
    }
    
    /**
     * @see TreeTableNode#getValueAt
     */
    @Override
    public Object getValueAt(int column){
      Object result = null;
      boolean readRight = false;
      
      Map<Integer, Integer> rightMap = model.getRightsMap();
      if (rightMap != null){
        Integer key = new Integer(getId());
        int value = 0;
        if (rightMap.containsKey(key)){
          value = rightMap.get(key).intValue();
        }
        
        readRight = (value & 1) == 1;
      }
      
      switch (column){
        case 0: result = this; break;
        case 1: result = new Boolean(readRight); break;
      }

      return result;
    }
    
    /**
     * @see TreeTableNode#setValueAt
     */
    public void setValueAt(int column, Boolean aValue){
      Map<Integer, Integer> rightMap = model.getRightsMap();
      if (rightMap != null){
        Integer key = new Integer(getId());
        
        int value = 0;
        if (rightMap.containsKey(key)){
          value = rightMap.get(key).intValue();
        }
        
        boolean readRight = (value & 1) == 1;
        switch (column){
          case 1: readRight = aValue.booleanValue(); break;
        }
        
        Integer rights = new Integer(readRight ? 1 : 0); 
        if (rightMap.containsKey(key) && rights.intValue() == 0){
          rightMap.remove(key);
        }else {
          rightMap.put(key, rights);
        }
      }
    }
    /**
     * @see Iconed#getIcon()
     */
    @Override
    public Icon getIcon(){
      loadIcons();
      Icon result = null;
      
      if (isGroup) result = queryGroupIcon;
      else result = queryIcon;
      
      return result;
    }

    /**
     * Ładuje ikony grupy i zapytania, jeśli nie zostały załadowane
     */
    private static void loadIcons(){
      if (queryGroupIcon == null){
        try {
          queryGroupIcon = new javax.swing.ImageIcon(GroupEntry.class.getResource("res/page_find.png"));
        } catch (Exception e){
          AdminApp.processError(e);
        }
      }
      
      if (queryIcon == null){
        try {
          queryIcon = new javax.swing.ImageIcon(GroupEntry.class.getResource("res/find.png"));
        } catch (Exception e){
          AdminApp.processError(e);
        }
      }
    }
    
    /**
     * zwraca zawartość tooltip'a
     * @return - zawartość
     */
    @Override
    public String getTooltip(){
      return AdminApp.developerMode ? "[Id:"+instanceId + "]" : null;
    }
    
    public Element getElement(){
      return element;
    }

  }
  
  
  /**
   * Model tablicy uprawnień do zapytań
   */
  public static class QueryRightTableModel extends DefaultTreeTableModel{
    private static final long serialVersionUID = -8001477081538142170L;

    /**
     * Tabela, do której ten model ma dostęp
     */
    protected JTable parent = null;
    
    /**
     * Mapa uprawnień jako obiekt
     */
    protected Map <Integer, Integer> rights = null;

    private Document document = null;
    
    /**
     * Konstruktor tabeli
     * @param parent - tabela, do której model ma dostęp
     */
    public QueryRightTableModel(JTable parent){
      super();
      this.parent = parent;
    }
    
    /**
     * Ustawia mapy uprawnień
     * @param rights - mapa uprawnień
     */
    public void setRightMaps(Map <Integer, Integer> rights){
      this.rights = rights;
      this.fireTableDataChanged();
    }
    
    /**
     * Ilość kolumn to 2 - nazwa oraz wykonywanie
     */
    @Override
    public int getColumnCount(){
      return 2;
    }
    
    /**
     * Rodzaj kolumn: TreeTableNode, Boolean
     */
    @Override
    public Class<?> getColumnClass(int column){
      Class<?> result = String.class;
      switch (column){
        case 0: result = TreeTableNode.class; break;
        case 1: result = Boolean.class; break;
      }
      return result;
    }
  
    /**
     * zwraca nazwę kolumny dla indeksu
     */
    @Override
    public String getColumnName(int column){
      String result = "";
      switch (column){
        case 0: result = "Nazwa"; break;
        case 1: result = "Wykonywanie"; break;
      }
      return result;
    }
  
    /**
     * Tylko kolumna "Wykonywanie" jest edytowalna
     */
    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex){
      boolean result = columnIndex == 1;
      return result;
    }
    
    /**
     * Ustawia wartość dla elementu znajdującego się w komórce o współrzędnych (rowIndex, columnIndex)
     */
    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex){
      QueryRightEntry queryRightEntry = (QueryRightEntry)getNodeAtRow(rowIndex);
      queryRightEntry.setValueAt(columnIndex, (Boolean)aValue);
    }
    
    /**
     * Zwracamy mapy uprawnień
     * @return mapa uprawnień
     */
    public Map <Integer, Integer> getRightsMap(){
      return rights;
    }
    
    /**
     * Restoruje grupy i zapytania z dokumentu zapytań i podmienia korzeń drzewa na nowy
     */
    public void restore(){
      try {
        document = QueryDialog.getQueryDocument();        
      } catch (Exception e){
        AdminApp.processError(e);
      }
      
      QueryRightEntry root = new QueryRightEntry(0, true, "root", "description", this);
      
      root.setEpanded(true);
        // pobierz grupy
      List<QueryRightEntry> queryGroups = restoreGroups();
      for (int groupIndex = 0; groupIndex < queryGroups.size(); groupIndex++){
        QueryRightEntry queryGroup = (QueryRightEntry)queryGroups.get(groupIndex);
        root.add(queryGroup);
        
        // pobierz zapytania
        List<QueryRightEntry> queries = restoreQueries(queryGroup.getElement());
        for (int queryIndex = 0; queryIndex < queries.size(); queryIndex++){
          QueryRightEntry query = (QueryRightEntry)queries.get(queryIndex);
          queryGroup.add(query);
        }
      }

      this.root = root;
      this.fireTableDataChanged();
      
      // Ustaw stałe szerokości
      parent.getColumnModel().getColumn(0).setPreferredWidth(300); // Nazwa
    }

    /**
     * Metoda restorująca wszystkie grupy
     * @return - Lista grup
     */
    protected List<QueryRightEntry> restoreGroups(){
      List<QueryRightEntry> result = new ArrayList<QueryRightEntry>();
      NodeList groupsList = document.getElementsByTagName("group");
      for (int index = 0; index < groupsList.getLength(); index++){
        Element groupElement = (Element)groupsList.item(index);
        QueryRightEntry queryRightEntry = new QueryRightEntry(true, groupElement, this);
        result.add(queryRightEntry);
      }
      
      return result;
    }
    
    /**
     * Metoda restorująca wszystkie zapytania grupy
     * @return - Lista zapytań
     */
    protected List<QueryRightEntry> restoreQueries(Element groupElement){
      List<QueryRightEntry> result = new ArrayList<QueryRightEntry>();
      NodeList entriesList = groupElement.getElementsByTagName("entry");
      for (int index = 0; index < entriesList.getLength(); index++){
        Element entryElement = (Element)entriesList.item(index);
        QueryRightEntry queryRightEntry = new QueryRightEntry(false, entryElement, this);
        result.add(queryRightEntry);
      }
      
      return result;
    }
    
    public void select(boolean select, int columnIndex, int selectionFlag){
      if (selectionFlag == SELECT_ALL){
        selectAll((QueryRightEntry)root, select, columnIndex);
      }else {
        int rows[] = parent.getSelectedRows();
        for (int index = 0; index < rows.length; index++){
          int rowIndex = rows[index];
          if (selectionFlag == SELECT_SELECTED_ROW_WITH_CHILDRENS){
            QueryRightEntry rowRightEntry = (QueryRightEntry)getNodeAtRow(rowIndex); 
            selectAll(rowRightEntry, select, columnIndex);
          }else if (columnIndex == -1){
            for (int columnIndex2 = 1; columnIndex2 < getColumnCount(); columnIndex2++){
              setValueAt(new Boolean(select), rowIndex, columnIndex2);
            }
          }else {
            setValueAt(new Boolean(select), rowIndex, columnIndex);
          }
        }
      }
      this.fireTableDataChanged();
    }

    private void selectAll(QueryRightEntry queryRightEntry, boolean select, int columnIndex){
      if (columnIndex == -1){ // -1 oznacza wszystkie kolumny oprócz kolumny nazwy 
        for (int columnIndex2 = 1; columnIndex2 < getColumnCount(); columnIndex2++){
          queryRightEntry.setValueAt(columnIndex2, new Boolean(select));
        }
      }else {
        queryRightEntry.setValueAt(columnIndex, new Boolean(select));
      }
      for (int childIndex = 0; childIndex < queryRightEntry.getChildCount(); childIndex++){
        QueryRightEntry child = (QueryRightEntry)queryRightEntry.getChildAt(childIndex);
        selectAll(child, select, columnIndex);
      }
    }
  }
  /**
   * Flagi zaznaczenia wierszy lub komórek
   */
  protected static final int SELECT_ALL = 1; // wszystkie w drzewie
  protected static final int SELECT_SELECTED_ROW_WITH_CHILDRENS = 2; // zaznaczone wiersze z podrzędnymi 
  protected static final int SELECT_SELECTED_ROW = 3; // zaznaczone wiersze
}
