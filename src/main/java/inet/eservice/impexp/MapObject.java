package inet.eservice.impexp;

import inet.common.util.CommonException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Obiekt podstawowy. Zawiera wszystkie niezbędne cechy dla obiektu
 * ewidencyjnego.
 */
public abstract class MapObject implements Serializable {

  private static final long serialVersionUID = 2875801033531203137L;

  public static Logger log = Logger.getLogger(MapObject.class.getPackage().getName());

  /**
   * Informacja, czy dany obiekt został usunięty z bazy ewidencyjnej.
   */
  public boolean removed = false;

  /**
   * Lista wszystkich wierzchołków obiektu ewidencyjnego. W każdym elemencie
   * listy przechowywany jest obiekt klasy Vertex.
   */
  public List<Vertex> verticesList = new ArrayList<Vertex>();

  /**
   * Lista wszystkich atrybutów obiektu ewidencyjnego. W każdym elemencie listy
   * są przechowywane obiekty klasy AttrData.
   */
  public List<AttrData> attrDataList = new ArrayList<AttrData>();

  /**
   * Lista wszystkich atrybutów zgromadzonych w postaci mapy.
   */
  public Map<String, AttrData> attrDataMap = new HashMap<String, AttrData>();

  /**
   * Lista wszystkich opisów obiektu ewidencyjnego. W każdym elemencie listy
   * są przechowywane obiekty klasy Description.
   */
  public List<Description> descriptionsList = new ArrayList<Description>();

  /**
   * Lista wszystkich relacji obiektu ewidencyjnego. W każdym elemencie listy
   * są przechowywane obiekty klasy RelData.
   */
  public List<RelData> relDataList = new ArrayList<RelData>();

  /**
   * Lista wszystkich dokumentów obiektu ewidencyjnego. W każdym elemencie listy
   * są przechowywane obiekty klasy Document.
   */
  public List<Document> documentsList = new ArrayList<Document>();

  /**
   * Numer identyfikacyjny obiektu.
   */
  public int id = 0;

  /**
   * Identyfikator z zewnątrz.
   */
  private String externalId = null;

  // czy externalId jest nazwą atrybutu przechowującego identyfikator
  private boolean useAttributeName = false;

  /**
   * Identyfikator wewnętrzny.
   */
  private String inventoryId = null;

  /**
   * Nazwa
   */
  private String name = null;

  /**
   * Nazwa obiektu ewidencyjnego, która występowała w ewidencji.
   */
  public String codeName = null;

  /**
   * Wewnętrzny kod obiektu z systemu ewidencyjnego.
   */
  public int codeId = 0;

  /**
   * Typ obiektu.
   */
  public byte type = 0;

  /**
   * Informacja czy jest to obiekt specjalny.
   */
  public boolean specialObject = false;

  protected int originalCodeId = 0;

  /**
   * Ustawia nazwę obiektu.
   * 
   * @param newName
   *          Nazwa.
   */
  public void setName(String newName) {
    this.name = newName;
  }

  /**
   * Zwraca nazwę obiektu.
   * 
   * @return Aktualna nazwa.
   */
  public String getName() {
    return this.name;
  }

  /**
   * Dodaje wierzchołek.
   */
  public void addVertex(Vertex vertex) throws CommonException {
    this.verticesList.add(vertex);
  }

  /**
   * Dodaje atrybut.
   */
  public void addAttrData(AttrData newAttrData) throws CommonException {
    try {
      this.attrDataList.add(newAttrData);
      this.attrDataMap.put(newAttrData.getAttributeName(), newAttrData);

    }
    catch (Exception e) {
      throw new CommonException(e, "B\u0142\u0105d w obiekcie");
    }
  }

  /**
   * Zwraca wartość atrybutu o podanej nazwie.
   * 
   * @param attrName
   *          Nazwa atrybutu.
   * @return Wartość atrybutu.
   */
  public String getAttrData(String attrName) throws CommonException {
    try {
      String result = null;
      AttrData attrData = this.attrDataMap.get(attrName);
      if (attrData != null)
        result = this.attrDataMap.get(attrName).getValue();
      return result;
    }
    catch (Exception e) {
      throw new CommonException(e, "B\u0142\u0105d przetwarzania danych obiektu");
    }
  }

  /**
   * Dodaje nową relację.
   */
  public void addRelData(RelData newRelData) throws CommonException {
    try {
      newRelData.sourceObjectExtId = this.getExternalId();
      newRelData.codeName = this.codeName;
      this.relDataList.add(newRelData);
    }
    catch (Exception e) {
      throw new CommonException(e, "B\u0142\u0105d w obiekcie");
    }
  }

  /**
   * Dodaje opis.
   */
  public void addDescription(Description description) throws CommonException {
    this.descriptionsList.add(description);
  }

  /**
   * Dodaje dokument.
   */
  public void addDocument(Document document) throws CommonException {
    this.documentsList.add(document);
  }

  /**
   * Ustawia nazwę uprzywilejowaną obiektu. Nazwa ta jest porównywana z nazwą
   * codeName w translatorze.
   * 
   * @param codeName
   *          Nazwa obiektu uprzywilejowana.
   * @param originalCodeId
   *          Oryginalny kod obiektu.
   */
  public void setCodeName(String codeName, int originalCodeId) {
    this.codeName = codeName;
    this.originalCodeId = originalCodeId;
    
    // aktualizacja codeName w relacjach dodanych wcześniej
    for (int i = 0; i < relDataList.size(); i++) {
      RelData relDatai = relDataList.get(i);
      relDatai.codeName = codeName;
    }
  }

  /**
   * Zwraca bieżącą datę.
   * 
   * @return Data.
   */
  public Date getChangeDate() {
    Calendar calendar = Calendar.getInstance();
    return calendar.getTime();
  }

  /**
   * Zwraca numer systemu źródłowego.
   * 
   * @return Zwraca numer systemu źródłowego.
   */
  public abstract int getSourceSystem();

  /**
   * Zwraca identyfikator oryginalnego codeId.
   *
   * @return Zwraca identyfikator oryginalnego codeId.
   */
  public int getSourceCodeId() {
    return this.originalCodeId;
  }

 /**
   * Ustawia identyfikator obiektu.
   *
   * @param newExtId
   *          Identyfikator lub nazwa atrybutu z identyfikatorem.
   * @param useAttributeName
   *          Czy newExtId jest nazwą atrybutu.
   */
   public void setExternalId(String newExtId, boolean useAttributeName) {
     externalId = newExtId;
     this.useAttributeName = useAttributeName;
   }

  /**
   * Zwraca identyfikator.
   * 
   * @return Aktualny identyfikator.
   */
   public String getExternalId() {
      String result = externalId;
      if(useAttributeName) {
         if(attrDataMap.containsKey(externalId)) {
            result = attrDataMap.get(externalId).getValue();
         }else {
            log.fine("Obiekt używa identyfikatora zewnętrznego opartego o atrybut(y), ale brakuje odpowiedniego atrybutu: '"+externalId+"'");
            result = null;
         }
      }
      return result;
   }

   public boolean isUseAttributeName() {
      return useAttributeName;
   }

  /**
   * Odczytuje lub jeśli zajdzie potrzeba, to generuje identyfikator wewnętrzny
   * na podstawie wzorca z translatora.
   * 
   * @return Identyfikator wewnętrzny.
   */
  public String getInventoryId() throws CommonException {

    if (this.inventoryId == null) {
      if (canBeSpecial()) {
        ObjectTranslator objectTranslator = ObjectTranslator.getInstance();
        String pattern = objectTranslator.getCodeIdPattern(this.codeName, this.attrDataMap);
        Map<String, String> properties = objectTranslator.getProperties();

        // Jeśli znaleziono wzorzec
        if (pattern != null) {
          IdentifierCreator ic = new IdentifierCreator(pattern, properties);
          this.inventoryId = ic.createIdentifier(this);
        }
      }
    }

    return this.inventoryId;
  }
  
  public List<String> getAllExternalId() throws CommonException {
	List<String> result = new ArrayList<String>();
	
	String tmpEntry = getExternalId(); 
	if(tmpEntry != null) result.add(tmpEntry);
		
	tmpEntry = getInventoryId(); 
	if(tmpEntry != null) result.add(tmpEntry);
	
	return result;
  }

  /**
   * Sprawdza czy translator obsługuje codeName obiektu, czyli czy może
   * istnieć identyfikator specjalny.
   */
  public boolean canBeSpecial() throws CommonException {
    boolean result = false;

    result = ObjectTranslator.getInstance().isTranslatedCode(this.codeName);

    return result;
  }

  /**
   * Ustawia nazwę obiektu w oparciu o atrybut (i id zewnętrzny).
   * 
   * @param attributeName
   *          Nazwa atrybutu.
   */
  public void setNameFromDefAttribute(String attributeName) throws CommonException {

    AttrData ad = this.attrDataMap.get(attributeName);

    // jeśli aktualnie atrybut posiada wartość to jej używamy
    if (ad != null && ad.getValue() != null && !ad.getValue().equals(""))
      this.setName(ad.getValue());

    // jeśli atrybut nie ma wartości ustawiamy id z zewnątrz (jeśli istnieje)
    else if (this.getExternalId() != null)
      this.setName(this.getExternalId());

    else
      this.setName("(bez-nazwy)");
  }

  @Override
  public String toString() {
      String inventoryId = "null";
      try {
        inventoryId = getInventoryId();
      } catch(CommonException ce) {
        log.log(Level.CONFIG, "Błąd podczas pobierania identyfikatora z ewidenccji", ce);
      }
      return getClass().getName() + "[externalId=" + getExternalId() + ";inventoryId="+inventoryId+"]";
  }
}
