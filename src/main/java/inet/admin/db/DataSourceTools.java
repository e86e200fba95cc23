package inet.admin.db;

import inet.admin.AdminApp;
import inet.admin.extimp.data.ObjectStatusInfo;
import inet.admin.struct.Attribute;
import inet.admin.struct.Category;
import inet.admin.struct.Code;
import inet.admin.struct.Configuration;
import inet.admin.struct.DictionaryDef;
import inet.admin.struct.Format;
import inet.admin.struct.Group;
import inet.admin.struct.RelationDef;
import inet.admin.util.AdminAppException;
import inet.admin.util.Toolkit;
import inet.common.db.DatabaseArrayList;
import inet.common.struct.CodeConfig;
import inet.common.struct.Unit;
import inet.common.util.IdentifiableItem;
import inet.common.util.IdentifiableObject;

import java.awt.Color;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Klasa z usprawnieniami do bazy danych
 * 
 */
public class DataSourceTools {
    private static final Logger log = 
        Logger.getLogger(DataSourceTools.class.getPackage().getName());
    private static DataSourceTools dataSourceTools = null;
    
    /** Odwzorowanie Nazwa {@value java.lang.String} --> Id {@value java.lang.Integer} typu linii */
    private Map<String, Integer> lineIdCache = new HashMap<String, Integer>();
    /** Odwzorowanie Nazwa {@value java.lang.String} --> Id {@value java.lang.Integer} symbolu */
    private Map<String, Integer> symbolIdCache = new HashMap<String, Integer>();
    /** Odwzorowanie Nazwa {@value java.lang.String} --> Id {@value java.lang.Integer} wypełnienia */
    private Map<String, Integer> hatchIdCache = new HashMap<String, Integer>();

    /** Lista kategorii */
    private Map<Integer, Category> categoriesById = new HashMap<Integer, Category>();
    private Map<String, Category> categoriesByName = new HashMap<String, Category>();
    /** Lista grup */
    private Map<Integer, Group> groupsById = new HashMap<Integer, Group>();
    private Map<String, Group> groupsByName = new HashMap<String, Group>();
    /** Lista kodow */
    private Map<Integer, Code> codesById = new HashMap<Integer, Code>();
    private Map<String, Code> codesByName = new HashMap<String, Code>();
    /** Lista atrybutow */
    private Map<String, Attribute> attributesByName = new HashMap<String, Attribute>();
    private Map<Integer, Attribute> attributesById = new HashMap<Integer, Attribute>();
    /** Lista definicji relacji */
    private Map<String, RelationDef> relationDefsByName = 
        new HashMap<String, RelationDef>();
    private Map<Integer, RelationDef> relationDefsById = 
        new HashMap<Integer, RelationDef>();
    /** Relacje kodow */
    private Map<String, Integer> codeRelationByIds = new HashMap<String, Integer>();
    /** Lista definicji konfiguracji */
    private Map<String, Configuration> configurationsByName = new HashMap<String, Configuration>();
    private Map<Integer, Configuration> configurationsById = new HashMap<Integer, Configuration>();
    /** Lista konfiguracji kodow (powiązanie funkcji z konfiguracją) */
    private Map<String, CodeConfig> codeConfigsByNames = new HashMap<String, CodeConfig>();
    /** Name --> AttrId */
    private Map<String, Integer> attrIdByName = new HashMap<String, Integer>();
    /** typ dokumentu --> Id typu dokumentu */
    private Map<String, Integer> documentTypes = new HashMap<String, Integer>();
    /** Słowniki */
    private Map<String, DictionaryDef> dictionaryDefByName = 
        new HashMap<String, DictionaryDef>();
    private Map<Integer, DictionaryDef> dictionaryDefById = 
        new HashMap<Integer, DictionaryDef>();
    /** Jednostki */
    private Map<String, Unit> unitByName = new HashMap<String, Unit>();
    private Map<Integer, Unit> unitById = new HashMap<Integer, Unit>();
    /** Formaty atrybutów */
    private Map<String, Format> formatByName = new HashMap<String, Format>();
    private Map<Integer, Format> formatById = new HashMap<Integer, Format>();
    /** Funkcje (jak : linie itp) */
    private Map<String, IdentifiableObject> linesDefByName = 
        new HashMap<String, IdentifiableObject>();
    /** Źródło danych */
    protected DataSource dataSource;
    
    /**
     * Konstuktor
     * @param dataSource {@value inet.admin.db.DataSource} źródło danych
     */
    private DataSourceTools(DataSource dataSource) {
        this.dataSource = dataSource;
    }
    
    /**
     * Pobranie instancji klasy do usprawnień
     * @param dataSource {@value inet.admin.db.DataSource} - źródło danych
     * @return <code>DataSourceTools</code>
     */
    protected static DataSourceTools getInstance(DataSource dataSource) {
        dataSourceTools = new DataSourceTools(dataSource);
        return dataSourceTools;
    }
    
    /**
     * Metoda zerująca pamięć pośrednia (cache'i)
     */
    public void resetCache() {
        if (categoriesById != null) categoriesById.clear();
        if (categoriesByName != null) categoriesByName.clear();
        if (groupsById != null) groupsById.clear();
        if (groupsByName != null) groupsByName.clear();
        if (codesById != null) codesById.clear();
        if (codesByName != null) codesByName.clear();
        if (attributesById != null) attributesById.clear();
        if (attributesByName != null) attributesByName.clear();
        if (attrIdByName != null) attrIdByName.clear();
        if (relationDefsById != null) relationDefsById.clear();
        if (relationDefsByName != null) relationDefsByName.clear();
        if (configurationsById != null) configurationsById.clear();
        if (configurationsByName != null) configurationsByName.clear();
        if (codeConfigsByNames != null) codeConfigsByNames.clear();
        if (documentTypes != null) documentTypes.clear();
        if (linesDefByName != null) linesDefByName.clear();
    }
    
    // ----------------------------------------------------------------------
    // KATEGORIE
    
    /**
     * Umieszczenie kategorii w cache
     * @param category {@value inet.admin.struct.Category} kategoria
     */
    private void putCategoryToCache(Category category) {
        if (category != null) {
            if (category.getName() != null)
                categoriesByName.put(category.getName(), category);
            if (category.getId() != 0)
                categoriesById.put(new Integer(category.getId()), category);
        }
    }
    
    // ----------------------------------------------------------------------
    // GRUPY
    
    /**
     * Umieszczenie grupy w cache
     * @param group {@value inet.admin.struct.Group} grupa
     */
    private void putGroupToCache(Group group) {
        if (group != null) {
            if (group.getName() != null)
                groupsByName.put(group.getName(), group);
            if (group.getId() != 0)
                groupsById.put(new Integer(group.getId()), group);
        }
    }
    
    // ----------------------------------------------------------------------
    // KODY
    
    /**
     * Umieszczenie kodu w cache
     * @param code {@value inet.admin.struct.Code} kod
     */
    private void putCodeToCache(Code code) {
        if (code != null) {
            if (code.getName() != null)
                codesByName.put(code.getName(), code);
            if (code.getId() != 0)
                codesById.put(new Integer(code.getId()), code);
        }
    }
        
    // ----------------------------------------------------------------------
    // ATRYBUTY
    
    /**
     * Umieszczenie atrybutu w cache
     * @param attribute {@value inet.admin.struct.Attribute} atrybut
     */
    @SuppressWarnings("static-access")
    private void putAttributeToCache(Attribute attribute, String groupCodeName) {
        if (attribute != null) {
            String key = null;
            if (groupCodeName != null) 
                key = attribute.getKey(groupCodeName, attribute.getName());
            if (key != null) 
                attributesByName.put(key, attribute);
            if (attribute.getId() != 0)
                attributesById.put(new Integer(attribute.getId()), attribute);
        }
    }

    // ----------------------------------------------------------------------
    // DEFINICJE RELACJI

    /**
     * Umieszczenie definicji relacji w cache
     * @param relationDef {@value inet.admin.struct.RelationDef} definicja relacji
     */
    private void putRelationDefToCache(RelationDef relationDef) {
        if (relationDef != null) {
            if (relationDef.getName() != null)
                relationDefsByName.put(relationDef.getName(), relationDef);
            if (relationDef.getId() != 0)
                relationDefsById.put(new Integer(relationDef.getId()), 
                        relationDef);
        }
    }
    
    // ----------------------------------------------------------------------
    // KONFIGURACJE
    
    /**
     * Umieszczenie konfiguracji w cache
     * @param configuration {@value inet.admin.struct.Configuration} konfiguracja
     */
    private void putConfigurationToCache(Configuration configuration) {
        if (configuration != null) {
            if (configuration.getName() != null)
                configurationsByName.put(configuration.getName(), configuration);
            if (configuration.getId() != 0)
                configurationsById.put(new Integer(configuration.getId()), 
                        configuration);
        }
    }
    
    
    // ----------------------------------------------------------------------
    // KATEGORIE
    
    /**
     * Pobranie kategorii poprzez jej nazwę
     * @param categoryName {@value java.lang.String} nazwa kategorii
     * @return <code>Category</code>
     * @throws AdminAppException niemożliwe pobranie kategorii
     */
    public Category getCategory(String categoryName) throws AdminAppException {
        try {
            Category result = null;
            if (categoriesByName.containsKey(categoryName)) {
                result = (Category) categoriesByName.get(categoryName);
            } else {
                DatabaseArrayList dbResult = dataSource.getCategory(categoryName);
                // brak
                if (dbResult.size() > 0) result = new Category(dbResult); 
                // umieszczenie w cache
                putCategoryToCache(result);
            }
            return result;
        } catch (AdminAppException aae) {
            throw aae;
        } catch (Exception e) {
            throw new AdminAppException(e, "Błąd pobierania informacji o kategorii");
        }
    }

    /**
     * Pobranie kategorii poprzez jej identyfikator
     * @param categoryId {@value int} identyfikator kategorii
     * @return <code>Category</code>
     * @throws AdminAppException niemożliwe pobranie kategorii
     */
    public Category getCategory(int categoryId) throws AdminAppException {
        try {
            Category result = null;
            Integer key = new Integer(categoryId);
            if (categoriesById.containsKey(key)) {
                result = (Category) categoriesById.get(key);
            } else {
                DatabaseArrayList dbResult = dataSource.getCategory(categoryId);
                // brak
                if (dbResult.size() > 0) result = new Category(dbResult); 
                // umieszczenie w cache
                putCategoryToCache(result);
            }
            return result;
        } catch (AdminAppException aae) {
            throw aae;
        } catch (Exception e) {
            throw new AdminAppException(e, "Błąd pobierania informacji o grupie");
        }
    }
    
    /**
     * Metoda pobierająca identyfikator kategorii po jej nazwie
     * @param categoryName {@value java.lang.String} nazwa kategorii
     * @return {@value inet.admin.struct.Category#id identyfikator kategorii}
     * @throws AdminAppException niemożliwe pobranie kategorii
     */
    public int getCategoryId(String categoryName) throws AdminAppException {
        try {
            int result = 0;
            // kategoria na podstawie jej nazwy
            Category category = getCategory(categoryName);
            // identyfikator kategorii
            if (category != null) result = category.getId();
            return result;
        } catch (AdminAppException aae) {
            throw aae;
        } catch (Exception e) {
            throw new AdminAppException(e, "Błąd pobierania identyfikatora " +
                    "kategorii '" + categoryName + "'");
        }
    }

    // ----------------------------------------------------------------------
    // GRUPY
    
    /**
     * Pobranie grupy poprzez jej nazwę
     * @param groupName {@value java.lang.String} nazwa grupy
     * @return <code>Group</code>
     * @throws AdminAppException niemożliwe pobranie grupy
     */
    public Group getGroup(String groupName) throws AdminAppException {
        try {
            Group result = null;
            if (groupsByName.containsKey(groupName)) {
                result = (Group)groupsByName.get(groupName);
            } else {
                DatabaseArrayList dbResult = dataSource.getGroup(groupName);
                // brak
                if (dbResult.size() > 0) result = new Group(dbResult); 
                // umieszczenie w cache
                putGroupToCache(result);
            }
            return result;
        } catch (AdminAppException aae) {
            throw aae;
        } catch (Exception e) {
            throw new AdminAppException(e, "Błąd pobierania informacji o grupie");
        }
    }

    /**
     * Pobranie grupy poprzez jej identyfikator
     * @param groupId {@value int} identyfikator grupy
     * @return <code>Group</code>
     * @throws AdminAppException niemożliwe pobranie grupy
     */
    public Group getGroup(int groupId) throws AdminAppException {
        try {
            Group result = null;
            Integer key = new Integer(groupId);
            if (groupsById.containsKey(key)) {
                result = (Group)groupsById.get(key);
            } else {
                DatabaseArrayList dbResult = dataSource.getGroup(groupId);
                // brak
                if (dbResult.size() > 0) result = new Group(dbResult); 
                // umieszczenie w cache
                putGroupToCache(result);
            }
            return result;
        } catch (AdminAppException aae) {
            throw aae;
        } catch (Exception e) {
            throw new AdminAppException(e, "Błąd pobierania informacji o grupie");
        }
    }

    /**
     * Metoda pobierająca identyfikator grupy po jej nazwie
     * @param groupName {@value java.lang.String} nazwa grupy
     * @return {@value inet.admin.struct.Group#id identyfikator grupy}
     * @throws AdminAppException niemożliwe pobranie grupy
     */
    public int getGroupId(String groupName) throws AdminAppException {
        try {
            int result = 0;
            // grupa na podstawie jej nazwy
            Group group = getGroup(groupName);
            // identyfikator grupy
            if (group != null) result = group.getId();
            return result;
        } catch (AdminAppException aae) {
            throw aae;
        } catch (Exception e) {
            throw new AdminAppException(e, "Błąd pobierania identyfikatora " +
                    "grupy '" + groupName + "'");
        }
    }
    
    // ----------------------------------------------------------------------
    // KODY KART

    /**
     * Pobranie kodu karty obiektu
     * @param codeName {@value java.lang.String} nazwa kodu karty obiektu
     * @return <code>Code</code>
     * @throws AdminAppException niemożliwe pobranie kodu
     */
    public Code getCode(String codeName) throws AdminAppException {
        try {
            Code result = null;
            if (codesByName.containsKey(codeName)) {
                result = (Code) codesByName.get(codeName);
            } else {
                DatabaseArrayList dbResult = dataSource.getCode(codeName);
                // brak
                if (dbResult.size() > 0) result = new Code(dbResult); 
                // umieszczenie w cache
                putCodeToCache(result);
            }
            return result;
        } catch (AdminAppException aae) {
            throw aae;
        } catch (Exception e) {
            throw new AdminAppException(e, "Błąd pobierania informacji o kodzie '" + 
                    codeName + "'");
        }
    }
    
    /**
     * Metoda pobierająca identyfikator kodu po jego nazwie
     * @param codeName {@value java.lang.String} nazwa kodu
     * @return {@value inet.admin.struct.Code#id identyfikator kodu}
     * @throws AdminAppException niemożliwe pobranie kodu
     */
    public int getCodeId(String codeName) throws AdminAppException {
        try {
            int result = 0;
            // kod na podstawie jego nazwy
            Code code = getCode(codeName);
            // identyfikator kodu
            if (code != null) result = code.getId();
            return result;
        } catch (AdminAppException aae) {
            throw aae;
        } catch (Exception e) {
            throw new AdminAppException(e, "Błąd pobierania identyfikatora " +
                    "kodu '" + codeName + "'");
        }
    }
    
    /**
     * Metoda zwracająca wartość w polu <code>type</code> danego kodu karty zasobu
     * @param codeName {@value java.lang.String} nazwa kodu
     * @return {@value inet.admin.struct.Code#type typ kodu karty zasobu}
     * @throws AdminAppException - nieprawidłowy indeks we wczytanej tabeli lub
     *                             nie udało się połączenie z bazą danych
     */
    public byte getCodeType(String codeName) throws AdminAppException {
        try {
            byte result = 0;
            //kod na podstawie jego nazwy
            Code code = getCode(codeName);
            //typ kodu
            if (code != null) result = code.getType();
            return result;
        } catch (AdminAppException se) {
            throw se;
        } catch (Exception e) {
            throw new AdminAppException(e, "Błąd obsługi bazy danych");
        }
    }

    /**
     * Metoda zwracająca kod karty zasobu identyfikowanego przez parametr
     * @param codeId {@value int} identyfikator kodu
     * @return {@value inet.admin.struct.Code kod karty zasobu}
     * @throws AdminAppException - nieprawidłowy indeks we wczytanej tabeli lub
     *                             nie udało się połączenie z bazą danych
     */
    public Code getCode(int codeId) throws AdminAppException {
        try {
            Code result = null;
            // Sprawdzenie czy kod jest w cache
            Integer key = new Integer(codeId);
            if (codesById.containsKey(key)) {
                result = (Code) codesById.get(key);
            } else { 
                // Pobranie kodu karty obiektu z bazy
                DatabaseArrayList dbResult = dataSource.getCode(codeId);
                if (dbResult.size() > 0) result = new Code(dbResult); 
                // umieszczenie w cache
                putCodeToCache(result);
            }    
            return result;
        } catch (AdminAppException aae) {
            throw aae;
        } catch (Exception e) {
            throw new AdminAppException(e, "Błąd obsługi bazy danych");
        }
    }
    
    /**
     * Metoda zwracająca wartość w polu <code>name</code> kodu karty zasobu
     * o identyfikatorze codeId
     * @param codeId {@value int} identyfikator kodu
     * @return {@value java.lang.String#name nazwa kodu karty zasobu}
     * @throws AdminAppException - nieprawidłowy indeks we wczytanej tabeli lub
     *                             nie udało się połączenie z bazą danych
     */
    public String getCodeName(int codeId) throws AdminAppException {
        try {
            String result = null;
            //kod na podstawie jego id
            Code code = getCode(codeId);
            //Name kodu
            if (code != null) result = code.getName();
            return result;
        } catch (AdminAppException se) {
            throw se;
        } catch (Exception e) {
            throw new AdminAppException(e, "Błąd obsługi bazy danych");
        }
    }
    
    /**
     * Metoda zwracająca wartość w polu <code>type</code> danego kodu karty zasobu
     * @param codeId {@value int} identyfikator kodu
     * @return {@value inet.admin.struct.Code#type typ kodu karty zasobu}
     * @throws AdminAppException - nieprawidłowy indeks we wczytanej tabeli lub
     *                             nie udało się połączenie z bazą danych
     */
    public byte getCodeType(int codeId) throws AdminAppException {
        try {
            byte result = 0;
            //kod na podstawie jego id
            Code code = getCode(codeId);
            //typ kodu
            if (code != null) result = code.getType();
            return result;
        } catch (AdminAppException se) {
            throw se;
        } catch (Exception e) {
            throw new AdminAppException(e, "Błąd obsługi bazy danych");
        }
    }

    // ----------------------------------------------------------------------
    // ATRYBUTY
    
    /**
     * Metoda zwracająca atrybut przypisany do kodu karty obiektu
     * @param groupCodeName {@value java.lang.String} nazwa kodu karty obiektu
     * @param attributeName {@value java.lang.String} nazwa atrybutu
     * @return {@value inet.admin.struct.Attribute atrybut obiektu}
     * @throws AdminAppException - nieprawidłowy indeks we wczytanej tabeli lub
     *                             nie udało się połączenie z bazą danych
     */
    public Attribute getAttribute(String groupCodeName, String attributeName) throws AdminAppException {
        try {
            Attribute result = null;
            String key = Attribute.getKey(groupCodeName, attributeName);
            if (attributesByName.containsKey(key)) {
                result = (Attribute) attributesByName.get(key);
            } else {
                DatabaseArrayList dbResult = dataSource.getAttribute(groupCodeName, attributeName);
                if (dbResult != null && dbResult.size() > 0) result = new Attribute(dbResult);
                // umieszczenie w cache
                putAttributeToCache(result, groupCodeName);
            }
            return result;
        } catch (AdminAppException aae) {
            throw aae;
        } catch (Exception e) {
            throw new AdminAppException(e, "Błąd obsługi bazy danych");
        }
    }
    
    /**
     * Metoda pobierająca atrybut po jego identyfikatorze
     * @param id {@value int} identyfikator atrybutu
     * @return {@value inet.admin.struct.Attribute atrybut obiektu}
     * @throws AdminAppException - nieprawidłowy indeks we wczytanej tabeli lub
     *                             nie udało się połączenie z bazą danych
     */
    public Attribute getAttribute(int id) throws AdminAppException {
        try {
            Attribute result = null;
            if (id != 0) {
                Integer key = new Integer(id);
                if (attributesById.containsKey(key)) {
                    result = (Attribute) attributesById.get(key);
                } else {
                    DatabaseArrayList dbResult = dataSource.getAttribute(id);
                    if (dbResult != null && dbResult.size() > 0) result = new Attribute(dbResult);
                    // umieszczenie w cache
                    putAttributeToCache(result, null);
                }
            }
            return result;
        } catch (AdminAppException aae) {
            throw aae;
        } catch (Exception e) {
            throw new AdminAppException(e, "Błąd obsługi bazy danych");
        }
    }
    
    /**
     * Metoda usuwająca atrybut obiektu z bazy danych - dowolnego
     * @param attribute {@value inet.admin.struct.Attribute atrybut do usunięcia}
     * @throws AdminAppException - nieprawidłowy indeks we wczytanej tabeli lub
     *                             nie udało się połączenie z bazą danych
     */
    public void removeAttribute(Attribute attribute) throws AdminAppException {
        try {            
            // Sprawdzenie czy atrybut jest w cache
            Integer idKey = new Integer(attribute.getId());
            if (attributesById.containsKey(idKey)) attributesById.remove(idKey);
            Iterator<Attribute> byName = attributesByName.values().iterator();
            while (byName.hasNext()) if (byName.next().getId() == attribute.getId()) byName.remove();
            // Usunięcie atrybutu
            if (attribute.getId() != 0) dataSource.deleteAttribute(attribute.getId());
        } catch (AdminAppException aae) {
            throw aae;
        } catch (Exception e) {
            throw new AdminAppException(e, "Błąd podczas usuwania atrybutu z bazy danych i/lub pamięci podręcznej");
        }
    }

    /**
     * Metoda usuwająca w danym kodzie relację o podanym identyfikatorze
     * @param codeRelationId {@value int} identyfikator relacji w kodzie karty obiektu
     * @throws AdminAppException - nieprawidłowy indeks we wczytanej tabeli lub
     *                             nie udało się połączenie z bazą danych
     */
    public void removeCodeRelation(int codeRelationId) throws AdminAppException {
        try {            
            // Sprawdzenie czy relacja jest w cache
            Set<String> keys = codeRelationByIds.keySet();
            Iterator<String> iterator = keys.iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                Integer value = codeRelationByIds.get(key);
                if (value.intValue() == codeRelationId) iterator.remove();
            }
            // Usunięcie relacji
            dataSource.deleteCodeRelation(codeRelationId);
        } catch (AdminAppException aae) {
            throw aae;
        } catch (Exception e) {
            throw new AdminAppException(e, "Błąd podczas usuwania relacji w kodzie z bazy danych i/lub pamięci podręcznej");
        }
    }
    
    /**
     * Metoda pobierająca identyfikator atrybutu przypisanego do funkcji kodu
     * @param groupCodeName {@value java.lang.String} nazwa funkcji kodu
     * @param attributeName {@value java.lang.String} nazwa atrybutu
     * @return {@value inet.admin.struct.Attribute#id identyfikator atrybutu}
     * @throws AdminAppException - nieprawidłowy indeks we wczytanej tabeli lub
     *                             nie udało się połączenie z bazą danych
     */
    public int getAttributeId(String groupCodeName, String attributeName) throws AdminAppException {
        try {
            int result = 0;
            // atrybut na podstawie jego nazwy
            Attribute attribute = getAttribute(groupCodeName, attributeName);
            // identyfikator atrybutu
            if (attribute != null) result = attribute.getId();
            return result;
        } catch (AdminAppException aae) {
            throw aae;
        } catch (Exception e) {
            throw new AdminAppException(e, "Błąd pobierania identyfikatora " +
                    "atrybutu '" + groupCodeName + "." + attributeName + "'");
        }
    }
    
    /**
     * Metoda pobierająca identyfikator nazwy atrybutu
     * @param name {@value java.lang.String} nazwa atrybutu
     * @return AttrId {@value int} identyfikator atrybutu     
     * @throws AdminAppException - nieprawidłowy indeks we wczytanej tabeli lub
     *                             nie udało się połączenie z bazą danych
     */
    public int getAttrId(String name) throws AdminAppException {
        try {
            int result = 0;    
            //jesli atrybut w cache
            if (attrIdByName.containsKey(name)) {
                result = attrIdByName.get(name).intValue();
                //jesli nie, to pobiera z bazy danych
            } else {
                result = dataSource.getAttrId(name);
                //umieszczanie w cache
                attrIdByName.put(name, new Integer(result));
            }
            return result;
        } catch (AdminAppException aae) {
            throw aae;
        } catch (Exception e) {
            throw new AdminAppException(e, "Błąd odczytu identyfikatora nazwy " +
                    "atrybutu z bazy danych");
        }
    }
    
    // ----------------------------------------------------------------------
    // DEFINICJE RELACJI

    /**
     * Metoda pobierająca identyfikator definicji relacji
     * @param relationName {@value java.lang.String} nazwa definicji relacji
     * @return {@value inet.admin.struct.RelationDef#id identyfikator definicji relacji}
     * @throws AdminAppException - nieprawidłowy indeks we wczytanej tabeli lub
     *                             nie udało się połączenie z bazą danych
     */
    public int getRelationDefId(String relationName) throws AdminAppException {
        try {
            int result = 0;
            // definicja relacji na podstawie jej nazwy
            RelationDef relationDef = getRelationDef(relationName);
            // identyfikator definicji relacji
            if (relationDef != null) result = relationDef.getId();
            return result;
        } catch (AdminAppException aae) {
            throw aae;
        } catch (Exception e) {
            throw new AdminAppException(e, "Błąd pobierania identyfikatora " +
                    "definicji relacji '" + relationName + "'");
        }
    }
    
    /**
     * Metoda pobierająca definicję relacji
     * @param relationDefName {@value java.lang.String} nazwa definicji relacji
     * @return {@value inet.admin.struct.RelationDef definicja relacji}
     * @throws AdminAppException - nieprawidłowy indeks we wczytanej tabeli lub
     *                             nie udało się połączenie z bazą danych
     */
    public RelationDef getRelationDef(String relationDefName) throws AdminAppException {
        try {
            RelationDef result = null;
            // definicja relacji
            if (relationDefsByName.containsKey(relationDefName)) {
                result = (RelationDef) relationDefsByName.get(relationDefName);
            } else {
                DatabaseArrayList dbResult = dataSource.getRelationDef(relationDefName);
                if (dbResult != null && dbResult.size() > 0) result = new RelationDef(dbResult); 
                // umieszczenie w cache
                putRelationDefToCache(result);
            }
            return result;
        } catch (AdminAppException aae) {
            throw aae;
        } catch (Exception e) {
            throw new AdminAppException(e, "Błąd pobierania informacji o " +
                    "definicji relacji '" + relationDefName + "'");
        }
    }
    
    /**
     * Metoda pobierająca listę wszystkich definicji relacji
     * @return {@value java.util.List}
     * @throws AdminAppException - nieprawidłowy indeks we wczytanej tabeli lub
     *                             nie udało się połączenie z bazą danych
     */
    public List<RelationDef> getRelationDefs() throws AdminAppException {
        try {
            List<RelationDef> result = new ArrayList<RelationDef>();
            // definicja relacji
            DatabaseArrayList dbResult = dataSource.getRelationDefs();
            for (int index = 0; index < dbResult.size(); index++) {
                RelationDef relationDef = new RelationDef(dbResult, index); 
                result.add(relationDef);
                // umieszczenie w cache
                putRelationDefToCache(relationDef);
            }
            return result;
        } catch (AdminAppException aae) {
            throw aae;
        } catch (Exception e) {
            throw new AdminAppException(e, "Błąd pobierania informacji o " +
                "definicji relacjach");
        }
    }

    /**
     * Metoda pobierająca identyfikator relacji z kodu
     * @param codeName {@value java.lang.String} nazwa kodu karty obiektu
     * @param relationDefName {@value java.lang.String} nazwa definicji relacji
     * @return {@value inet.admin.struct.CodeRelation#id identyfikator realcji w kodzie}
     * @throws AdminAppException - nieprawidłowy indeks we wczytanej tabeli lub
     *                             nie udało się połączenie z bazą danych
     */
    public int getCodeRelationId(String codeName, String relationDefName)
            throws AdminAppException {
        try {
            int result = 0;
            String key = (codeName + "." + relationDefName);
            if (codeRelationByIds.containsKey(key)) {
                result =  codeRelationByIds.get(key).intValue();
            } else {
                result = dataSource.getCodeRelationId(codeName, relationDefName);
                // umieszczenie w cache
                if (result != 0) codeRelationByIds.put(key, new Integer(result));
            }
            return result;
        } catch (AdminAppException aae) {
            throw aae;
        } catch (Exception e) {
            throw new AdminAppException(e, "Błąd pobierania identyfikatora relacji " +
                    "w kodzie '" + codeName + "." + relationDefName + "'");
        }
    }

    /**
     * Metoda pobierająca listę relacji dla danego kodu
     * @param codeId {@value int} identyfikator kodu
     * @return {@value java.util.List}
     * @throws AdminAppException - nieprawidłowy indeks we wczytanej tabeli lub
     *                             nie udało się połączenie z bazą danych
     */
    public List<IdentifiableItem> getRelations(int codeId) throws AdminAppException {
        try {
            List<IdentifiableItem> result = new ArrayList<IdentifiableItem>();
            DatabaseArrayList dbResult = dataSource.getCodeRelationIds(codeId);
            for (int index = 0; index < dbResult.size(); index++) {
                int id = dbResult.getInt(index, 0);
                String name = dbResult.getString(index, 1);
                IdentifiableItem item = new IdentifiableObject(id, name);
                result.add(item);
            }
            return result;
        } catch (AdminAppException aae) {
            throw aae;
        } catch (Exception e) {
            throw new AdminAppException(e, "Błąd pobierania listy " +
                    "relacji dla danego kodu");
        } 
    }

    
    // ----------------------------------------------------------------------
    // TypeDoc

    /**
     * Metoda pobierajaca identyfikator typu dokumentu
     * @param documentType {@value java.lang.String} nazwa typu dokumentu
     * @return {@value int} identyfikator typu dokumentu
     * @throws AdminAppException - nieprawidłowy indeks we wczytanej tabeli lub
     *                             nie udało się połączenie z bazą danych
     */
    public int getDocumentTypeId(String documentType) throws AdminAppException {
        return getDocumentTypeId(documentType, false);
    }

    /**
     * Metoda pobierająca identyfikator typu dokumentu
     * @param documentType {@value java.lang.String} nazwa typu dokumentu
     * @param addToDatabase {@value boolean} czy wpisac do bazy danych
     * @return {@value int} identyfikator typu dokumentu
     * @throws AdminAppException - nieprawidłowy indeks we wczytanej tabeli lub
     *                             nie udało się połączenie z bazą danych
     */
    public int getDocumentTypeId(String documentType,
                                    boolean addToDatabase) 
                                        throws AdminAppException {
        try {
            int result = 0;
            boolean addToCache = true;
            // Czy typ dokumentu jest w cache
            if (documentTypes.containsKey(documentType)) {
                Integer tempResult = documentTypes.get(documentType);
                if (tempResult != null) {
                    result = tempResult.intValue();
                }
                addToCache = false;
            } else { //typ dokumentu nie jest w cache, trzeba go pobrać z bazy
                result = dataSource.getDocumentTypeId(documentType);
            }
            // Jesli nie ma w bazie danych, trzeba go wprowadzić, 
            // o ile użytkownik sobie tego życzy
            if (result == 0 && addToDatabase) {
                result = dataSource.insertDocumentType(0, documentType, null); 
            }
            if (addToCache && result != 0) 
                documentTypes.put(documentType, new Integer(result));
            return result;
        } catch (AdminAppException aae) {
            throw aae;
        } catch (Exception e) {
            throw new AdminAppException(e, "Błąd obsługi bazy danych");
        }
    }

    // ----------------------------------------------------------------------
    // SŁOWNIKI

    /**
     * Umieszczenie definicji słownika w cache
     * @param dictionaryDef {@value inet.admin.struct.DictionaryDef} definicja słownika
     */
    private void putDictionaryDefCache(DictionaryDef dictionaryDef) {
        if (dictionaryDef != null) {
            String key = dictionaryDef.getName();
            if (key != null) dictionaryDefByName.put(key, dictionaryDef);
            if (dictionaryDef.getId() != 0) dictionaryDefById.put(new Integer(dictionaryDef.getId()), dictionaryDef);
        }
    }
    
    /**
     * Pobranie identyfikatora definicji słownika po jego nazwie
     * @param dictionaryName {@value java.lang.String} nazwa słownika
     * @return {@value inet.admin.struct.DictionaryDef#id identyfikator definicji słownika}
     * @throws AdminAppException - nieprawidłowy indeks we wczytanej tabeli lub
     *                             nie udało się połączenie z bazą danych
     */
    public int getDictionaryDefId(String dictionaryName) throws AdminAppException {
        try {
            int result = 0;
            // definicja słownika na podstawie jego nazwy
            DictionaryDef dictionaryDef = getDictionaryDef(dictionaryName);
            // identyfikator słownika
            if (dictionaryDef != null) result = dictionaryDef.getId();
            return result;
        } catch (AdminAppException aae) {
            throw aae;
        } catch (Exception e) {
            throw new AdminAppException(e, "Błąd pobierania identyfikatora " +
                    "słownika '" + dictionaryName + "'");
        }
    }

    /**
     * Metoda zwracająca definicję słownika zasobu identyfikowanego przez
     * jego nazwę
     * @param dictionaryName {@value java.lang.String} nazwa słownika
     * @return {@value inet.admin.struct.DictionaryDef definicja słownika}
     * @throws AdminAppException - nieprawidłowy indeks we wczytanej tabeli lub
     *                             nie udało się połączenie z bazą danych
     */    
    public DictionaryDef getDictionaryDef(String dictionaryName) 
            throws AdminAppException {
        try {
            DictionaryDef result = null;
            // Sprawdzenie w cache
            if (dictionaryDefByName.containsKey(dictionaryName)) {
                result = (DictionaryDef) dictionaryDefByName.get(dictionaryName);
            } else { 
                // Pobranie definicji słownika z bazy
                DatabaseArrayList dbResult = dataSource.getDictionaryDef(dictionaryName);
                if (dbResult.size() > 0) result = new DictionaryDef(dbResult); 
                // umieszczenie w cache
                putDictionaryDefCache(result);
            }    
            return result;
        } catch (AdminAppException aae) {
            throw aae;
        } catch (Exception e) {
            throw new AdminAppException(e, "Błąd czytania informacji o słowniku z bazy danych");
        }
    }

    /**
     * Metoda zwracająca definicję słownika zasobu identyfikowanego przez
     * identyfikator
     * @param id {@value int} identyfikator słownika
     * @return {@value inet.admin.struct.DictionaryDef definicja słownika}
     * @throws AdminAppException - nieprawidłowy indeks we wczytanej tabeli lub
     *                             nie udało się połączenie z bazą danych
     */    
    public DictionaryDef getDictionaryDef(int id) 
            throws AdminAppException {
        try {
            DictionaryDef result = null;
            // Sprawdzenie w cache
            Integer key = new Integer(id);
            if (dictionaryDefById.containsKey(key)) {
                result = (DictionaryDef) dictionaryDefById.get(key);
            } else { 
                // Pobranie definicji słownika z bazy
                DatabaseArrayList dbResult = dataSource.getDictionaryDef(id);
                if (dbResult != null && dbResult.size() > 0) result = new DictionaryDef(dbResult); 
                // umieszczenie w cache
                putDictionaryDefCache(result);
            }    
            return result;
        } catch (AdminAppException aae) {
            throw aae;
        } catch (Exception e) {
            throw new AdminAppException(e, 
                    "Błąd czytania informacji o słowniku z bazy danych");
        }
    }

    // ----------------------------------------------------------------------
    // JEDNOSTKI
    
    /**
     * Pobranie jednostki po nazwie
     * @param unitName {@value java.lang.String#name} nazwa jednostki
     * @return {@value inet.common.struct.Unit jednostka}
     * @throws AdminAppException - nieprawidlowa identyfikator jednostki
     *                             nie udalo sie polaczenie z baza danych
     */
    public Unit getUnit(String unitName) throws AdminAppException {
        try {
            Unit result = null;
            if (unitByName.containsKey(unitName)) {
                result = (Unit)unitByName.get(unitName);
            } else {
                DatabaseArrayList dbResult = dataSource.getUnit(unitName);
                //brak jednostki
                if (dbResult.size() > 0) result = new Unit(dbResult);
                //umieszczenie w cache
                putUnitCache(result);
            }
            return result;
        } catch (AdminAppException aae) {
            throw aae;
        } catch (Exception e) {
            throw new AdminAppException(e, "Błąd czytania informacji o " +
            	"jdnostce z bazy danych");
        }
    }
    
    /**
     * Pobranie jednostki po identyfikatorze jednostki
     * @param id {@value inet.common.struct.Unit#id} identyfikator jednostki
     * @return {@value inet.common.struct.Unit jednostka}
     * @throws AdminAppException - nieprawidlowa identyfikator jednostki
     *                             nie udalo sie polaczenie z baza danych
     */
    public Unit getUnit(int id) throws AdminAppException {
        try {
            Unit result = null;
            // sprawdzenie w cache
            Integer key = new Integer(id);
            if (unitById.containsKey(key)) {
                result = (Unit)unitById.get(key);
            } else {
                DatabaseArrayList dbResult = dataSource.getUnit(id);
                //brak jednostki
                if (dbResult != null && dbResult.size() > 0) result = new Unit(dbResult);
                //umieszczenie w cache
                putUnitCache(result);
            }
            return result;
        } catch (AdminAppException aae) {
            throw aae;
        } catch (Exception e) {
            throw new AdminAppException(e, "Błąd czytania informacji o " + 
            	"jednostce z bazy danych");
        }
    }
    
    /**
     * Umieszczenie jednostki w cache
     * @param unit {@value inet.common.struct.Unit jednostka}
     */
    private void putUnitCache(Unit unit) {
        if (unit != null) {
            String key = unit.getName();
            if (key != null) unitByName.put(key, unit);
            if (unit.getId() != 0) unitById.put(new Integer(unit.getId()), unit);
        }
    }

    // ----------------------------------------------------------------------
    // Formaty atrybutow
    
    /**
     * Pobranie formatu atrybutu po identyfikatorze formatu
     * @param id {@value inet.admin.struct.Format#id} identyfikator formatu
     * @return {@value inet.admin.struct.Format format}
     * @throws AdminAppException - nieprawidlowy identyfikator formatu
     *                             nie udalo sie polaczenie z baza danych
     */
    public Format getFormat(int id) throws AdminAppException {
        try {
            Format result = null;
            //sprawdzenie w cache
            Integer key = new Integer(id);
            if (formatById.containsKey(key)) {
                result = (Format)formatById.get(key);
            } else {
                DatabaseArrayList dbResult = dataSource.getFormat(id);
                //brak formatu
                if (dbResult != null && dbResult.size() > 0) result = new Format(dbResult);
                //umieszczenie w cache
                if (result != null) {
                    formatById.put(key, result);
                    formatByName.put(result.getFormat(), result);
                }
            }
            return result;
        } catch (AdminAppException aae) {
            throw aae;
        } catch (Exception e) {
            throw new AdminAppException(e, "Błąd czytania informacji o " + 
            	"formacie z bazy danych");
        }
    }

    // ----------------------------------------------------------------------
    // FUNKCJE (jak : linie itp)

    /**
     * Metoda pobierająca identyfikator i nazwę definicji linii na podstawie
     * jej nazwy
     * @param lineName {@value java.lang.String} nazwa definicji linii
     * @return {@value inet.common.util.IdentifiableObject definicja linii}
     * @throws AdminAppException - nieprawidłowy indeks we wczytanej tabeli lub
     *                             nie udało się połączenie z bazą danych
     */
    public IdentifiableObject getLine(String lineName) 
                    throws AdminAppException {
        try {
            IdentifiableObject result = null;
            //jesli line w cache
            if (linesDefByName.containsKey(lineName)) {
                result = (IdentifiableObject) linesDefByName.get(lineName);
            //jesli nie, to pobiera z bazy danych
            } else {
                DatabaseArrayList dbResult = dataSource.getLineDef(lineName);
                if (dbResult.size() > 0) {
                    result = new IdentifiableObject(dbResult.getInt(), lineName);
                    //umieszczanie w cache
                    linesDefByName.put(lineName, result);
                }
            }
            return result;
        } catch (AdminAppException aae) {
            throw aae;
        } catch (Exception e) {
            throw new AdminAppException(e, "Błąd pobierania informacji o " +
            	"definicji linii '" + lineName + "'");
        }
    }

    /**
     * Metoda pobierająca idetyfikator określonej definicji linii
     * @param lineName {@value java.lang.String} nazwa definicji linii
     * @return {@value inet.common.util.IdentifiableObject#id identyfikator definicji linii}
     */
    public int getLineId(String lineName) throws AdminAppException {
        try {
            int result = 0;
            // definicja linii po jej nazwie
            IdentifiableObject lineDef = getLine(lineName);
            // identyfikator definicji linii
            if (lineDef != null) result = lineDef.getId();
            return result;
        } catch (AdminAppException aae) {
            throw aae;
        } catch (Exception e) {
            throw new AdminAppException(e, "Błąd pobierania identyfikatora " +
            	"definicji linii '" + lineName + "'");
        }
    }

    // ----------------------------------------------------------------------
    // ZASOBY
    
    /**
     * Metoda służąca do usunięcia zasobu
     * @param mapId {@value int} identyfikator zasobu
     * @param deleteAll czy usunąć posnownie dane mapy itp.
     * @throws AdminAppException 
     */
    public void removeMap(int mapId, boolean deleteAll) 
            throws AdminAppException {
        try {
        	log.finest("IN removeMap(mapId="+mapId+"; deleteAll="+deleteAll+")");
            if (mapId == 0) 
                log.config("Identyfikator zasobu do usunięcia jest nieustawiony. " +
                		"Żaden zasób nie zostanie usunięty.");
            dataSource.beginTransaction();
            log.finest("deleteAttrMapTbl");
            dataSource.deleteAttrMapTbl(mapId);
            log.finest("deleteCodeMapTbl");
            dataSource.deleteCodeMapTbl(mapId);
            log.finest("deleteRelations");
            dataSource.deleteRelations(mapId);
            log.finest("deleteObjects");
            dataSource.deleteObjects(mapId);
            
            DatabaseArrayList dbResult = dataSource.getMapConfig(mapId);
            for (int index = 0; index < dbResult.size(); index++) {
                // identyfikator konfiguracji zasobu
                int mapConfigId = dbResult.getInt(index, 0);
                deleteMapConfig(mapConfigId, deleteAll);
            }
            if (deleteAll) {
                log.finest("deleteMap");
                dataSource.deleteMap(mapId);
            } else {
                log.finest("updateRastersCodeMapTbl");
                dataSource.updateRastersCodeMapTbl(mapId);
            }
            dataSource.commitTransaction();
            log.finest("OUT removeMap");
        } catch (AdminAppException aae) {
            throw aae;
        } catch (Exception e) {
            throw new AdminAppException(e, "Błąd usuwania zasobu z bazy danych");
        } finally {
            dataSource.rollbackTransaction();
        }
    }
        
    /**
     * Dodanie zasobu do aplikacji
     * @param mapName {@value java.lang.String} nazwa zasobu
     * @param teryt  {@value java.lang.String} identyfikator  
     * @param transaction {@value boolean} czy ma być wykonana transakcja
     * @return <code>int</code> identyfikator nowego zasobu
     * @throws AdminAppException gdy nie moża dodać zasobu
     */
    public int addMap(String mapName, String teryt, boolean transaction) throws AdminAppException {
        try {
            int result = 0;
            // rozpoczęcie transakcji
            if (transaction) dataSource.beginTransaction();
            // wprowadzenie zasobu do bazy danych
            result = dataSource.insertMap(result, mapName, teryt, 0.0, 0.0, 0.0, 0.0);
            // zakończenie transakcji
            if (transaction) dataSource.commitTransaction();
            return result;
        } catch (AdminAppException aae) {
            throw aae;
        } catch (Exception e) {
            throw new AdminAppException(e, "Błąd dodawania zasobu");
        } finally {
            if (transaction) dataSource.rollbackTransaction();
        }
    }
    
    /**
     * Dodanie do zasobu wybranej konfiguracji
     * @param mapId {@value int} identyfikator zasobu
     * @param configurationName {@value java.lang.String} nazwa konfiguracji
     * @param transaction {@value boolean} czy ma być wykonana transakcja
     * @return {@value int} identyfikator nowo dodanej konfiguracji zasobu
     * @throws AdminAppException gdy nie moża dodać zasobu
     */
    public int addMapConfig(int mapId, String configurationName , boolean transaction) 
            throws AdminAppException {
        try {
            int result = 0;
            // rozpoczęcie transakcji
            if (transaction) dataSource.beginTransaction();
            // konfiguracja
            Configuration configuration = getConfiguration(configurationName);
            if (configuration == null) {
                log.warning("Nie można dodać nowej konfiguracji zasobu, gdyż " +
                		"nie zdefiniowano w bazie danych konfiguracji '" +
                		configurationName + "'");
            } else {
                result = dataSource.insertMapConfig(result, mapId, configuration.getId(), 0, null);
                // dodanie praw administracyjnych do konfiguracji zasobu
                dataSource.insertAdminRigth(null, result, 1, 3);
            }
            // zakończenie transakcji
            if (transaction) dataSource.commitTransaction();
            return result;
        } catch (AdminAppException aae) {
            throw aae;
        } catch (Exception e) {
            throw new AdminAppException(e, "Błąd dodawania konfiguracji zasobu");
        } finally {
            if (transaction) dataSource.rollbackTransaction();
        }
    }

    // ----------------------------------------------------------------------
    // ATRYBUTY

    /**
     * Metoda służąca do tworzenia nowego atrybutu mapy
     * @param attribute {@value inet.admin.struct.Attribute} atrybut do dodania
     * @return {@value int} identyfikator dodanego atrybutu
     * @throws AdminAppException 
     */
    public int addAttribute(Attribute attribute) throws AdminAppException {
        int result = 0;
        // Dodanie nazwy atrybutu
        int attrId = dataSource.getAttrId(attribute.getName());
        if (attribute.getAttrId() != 0 && attribute.getAttrId() != attrId)
            throw new AdminAppException("Próba dodania atrybutu o nazwie niezgodniej z polem attrId", 0);
        // Dodanie definicji atrybutu
        result = dataSource.insertAttribute(0, attrId, attribute.getGroupId(), attribute.getCodeId(), 
                attribute.getDictionaryDefId(), attribute.getName(), attribute.getDescription(), null, 
                attribute.getType(), attribute.getUnitId(), attribute.getFlags(), attribute.getFormatId(),
                attribute.getOrderNumber());
        try {
            // Dodanie praw
            dataSource.insertAdminRigth(null, result, 5, 3);
        } catch (AdminAppException aae) {
            if (aae.getCauser() instanceof SQLException) {
                log.log(Level.CONFIG, "Problem z dodaniem uprawnien administracyjnych dla " +
                    "atrybutu. Uprawnienia prawdopodobnie istnieją", aae);
            } else throw aae;
        }
        attribute.setId(result);
        putAttributeToCache(attribute, null);
        return result;
    }

    /**
     * Metoda zmieniająca typ atrybutu
     * @param attributeId {@value inet.admin.struct.Attribute#id id atrybutu}
     * @param newType nowy typ atrybutu 
     * @throws AdminAppException 
     */
    public void changeAttributeType(int attributeId, byte newType) throws AdminAppException {
        try {
            // Zrobienie kopii atrybutu do zmiany typu
            DatabaseArrayList dbAttr = dataSource.getAttribute(attributeId);            
            int newAttributeId = 0;
            int attrId = dbAttr.getInt(0, 1);
            int groupId = !dbAttr.isNull(0, 2) ? dbAttr.getInt(0, 2) : 0;
            int codeId = !dbAttr.isNull(0, 3) ? dbAttr.getInt(0, 3) : 0;
            int dictionaryDefId = !dbAttr.isNull(0, 4) ? dbAttr.getInt(0, 4) : 0;
            String name = dbAttr.getString(0, 5);
            String description = !dbAttr.isNull(0, 6) ? dbAttr.getString(0, 6) : null;
            String memo = !dbAttr.isNull(0, 7) ? dbAttr.getString(0, 7) : null;
            byte type = dbAttr.getByte(0, 8);
            int unitId = !dbAttr.isNull(0, 9) ? dbAttr.getInt(0, 9) : 0;
            int flags = !dbAttr.isNull(0, 10) ? dbAttr.getInt(0, 10) : 0;
            int formatId = !dbAttr.isNull(0, 11) ? dbAttr.getInt(0, 11) : 0;
            int orderNumber = !dbAttr.isNull(0, 12) ? dbAttr.getInt(0, 12) : -1;
            // Zmiana typu atrybutu
            if (type == newType || type >= 4 || 
                    newType >= 4) return; // nie zmieni sie nic (typy słownikowe 4 i 5 nie są przeliczane)
            newAttributeId = dataSource.insertAttribute(newAttributeId, attrId, groupId, codeId, dictionaryDefId, 
                    name, description, memo, newType, unitId, flags, formatId, orderNumber);
            // Zmiana danych
            DatabaseArrayList dbAttrData = dataSource.getAttrData(attributeId, type);
            for (int index = 0; index < dbAttrData.size(); index++) {            
                int mapId = dbAttrData.getInt(index, 0);
                int objectId = dbAttrData.getInt(index, 1);
                String stringVlue = !dbAttrData.isNull(index, 2) ? dbAttrData.getString(index, 2) : null;
                double doubleValue = !dbAttrData.isNull(index, 3) ? dbAttrData.getDouble(index, 3) : Double.NaN;
                int srcSystem = dbAttrData.getInt(index, 4);
                String newStringData = null;
                double newDoubleData = Double.NaN;
                switch (newType) {
                // string
                case 0: 
                    newStringData = Toolkit.convertToString(stringVlue, doubleValue, type);
                    dataSource.insertStringAttrData(newAttributeId, mapId, objectId, newStringData, srcSystem);
                    break;
                // double
                case 1: 
                    newDoubleData = Toolkit.convertToDouble(stringVlue, type);
                    dataSource.insertDoubleAttrData(newAttributeId, mapId, objectId, newDoubleData, srcSystem);
                    break;
                // date
                case 2:
                    newStringData = Toolkit.convertToDate(stringVlue, doubleValue, type, null, null);
                    dataSource.insertDateAttrData(newAttributeId, mapId, objectId, newStringData, srcSystem);
                    break;
                // part
                case 3: 
                    Toolkit.StringDouble stringDouble = Toolkit.convertToPart(stringVlue, doubleValue, type);
                    dataSource.insertPartAttrData(newAttributeId, mapId, objectId, stringDouble.text, stringDouble.number, srcSystem);                        
                    break;
                }
            }
            // Usunięcie "starego" atrybutu
            dataSource.deleteAttribute(attributeId);
        } catch (AdminAppException aae) {
            throw aae;
        } catch (Exception e) {
            throw new AdminAppException(e, "Błąd zmiany typu atrybutu");
        }
    }
    
    // ----------------------------------------------------------------------
    // OBIEKTY

    /**
     * Metoda służąca do znajdowania obiektu, który ma 
     * określoną wartość aatrybrutu
     * @param mapId {@value int} identfikator mapy
     * @param codeName {@value java.lang.String} nazwa kodu karty obiektu
     * @param attributeName {@value java.lang.String} nazwa atrybutu
     * @param value {@value java.lang.Object} wartość jaką ma mieć atrybut obiektu
     * @return {@value int} identyfikator znalezionego obiektu
     */
    public int findObject(int mapId, String codeName, String attributeName, Object value)
        throws AdminAppException {
        try {
            int result = 0;
            // wartość atrybutu
            int attributeId = getAttribute(codeName, attributeName).getId();
            int attibuteType = getAttribute(codeName, attributeName).getType();
            result = dataSource.findObjectAttrValue(mapId, attributeId, attibuteType, value);
            return result;
        } catch (AdminAppException aae) {
            throw aae;
        } catch (Exception e) {
            throw new AdminAppException(e, "Błąd przeszukiwania bazy danych");
        }
    }
    
    /**
     * Metoda służąca do usunięcia atrybutów obiektu o określonym identyfikatorze
     * i szyfrze źródła danych niezależnie od zasobu, któremu obiekt przynależy
     * @param objectId {@value int} identyfikator obiektu
     * @param srcSystem {@value int} szyfr źródła danych
     * @return {@value int} liczba usuniętych rekordów
     * @throws AdminAppException 
     */
    @SuppressWarnings("unchecked")
    public int removeObjectAttrData(int objectId, int srcSystem) throws AdminAppException {
        try {
            int result = 0;
            // identyfikatory atrybutów
            DatabaseArrayList dbResult = dataSource.findObjectAttributes(objectId, srcSystem);
            List<Integer>[] attributeIds = new List[6];
            attributeIds[0] = new ArrayList<Integer>();
            attributeIds[1] = new ArrayList<Integer>();
            attributeIds[2] = new ArrayList<Integer>();
            attributeIds[3] = new ArrayList<Integer>();
            attributeIds[4] = new ArrayList<Integer>();
            attributeIds[5] = new ArrayList<Integer>();
            result = dbResult.size();
            for (int index = 0; index < dbResult.size(); index++) {
                int type = dbResult.getInt(index, 1);            
                if (type == 0 || type == 1
                        || type == 2 || type == 3
                        || type == 4 || type == 5) {
                    attributeIds[type].add(new Integer(dbResult.getInt(index, 0)));
                }
            }
            // usunięcie danych
            dataSource.deleteObjectAttrData(objectId, attributeIds);
            return result;
        } catch (AdminAppException aae) {
            throw aae;
        } catch (Exception e) {
            throw new AdminAppException(e, "Błąd przeszukiwania bazy danych");
        }
    }
    
    /**
     * Usunięcie wszystkich obiektów z systemem źródłowym = G5
     * @param mapId {@value int} identyfikator zasobu
     * 
     * @throws AdminAppException - niepoprawne id obiektu
     */
    public void removeG5Objects(int mapId) throws AdminAppException {
        try {
            //usunięcie obiektów G5
            dataSource.deleteObjectsByFlags(mapId, 2, false);
            DatabaseArrayList dbResult = dataSource.getObjectsByFlags(mapId, 2, true);
            for (int index = 0; index < dbResult.size(); index++) {
                int objectId = dbResult.getInt(index, 0);
                // usunięcie atrybutów obiektu G5
                removeObjectAttrData(objectId, 2);
                // usunięcie relacji obiektu G5
                removeObjectRelData(objectId, 2);
                // obiekt należy też do innego systemu - zdjęcie tylko flagi G5
                // maską bitową ~(flaga do skasowania)
                int notFlags = ~2;
                dataSource.updateObject(objectId, null, 0, 0, null, notFlags, 1);
            }
        } catch (AdminAppException aae) {
            throw aae;
        } catch (Exception e) {
            throw new AdminAppException(e, "Błąd usuwania obiektów G5 z " +
            	"bazy danych");
        }
    }
    
    /**
     * Metoda służąca do usunięcia obiektu o podanym identyfikatorze 
     * i przynależącym do zasobu o podanym identyfikatorze.
     * @param mapId {@value int} identyfikator zasobu
     * @param objectId {@value int} identyfikator obiektu
     * @throws AdminAppException - niepoprawne id map lub obiektów
     */
    public void deleteObject(int mapId, int objectId) throws AdminAppException {
        try {
            dataSource.deleteObject(mapId, objectId);
            DatabaseArrayList dbResult = dataSource.getMapConfig(mapId);
            for (int index = 0; index < dbResult.size(); index++)
                dataSource.deleteObjectGeometry(dbResult.getInt(index, 0), objectId);
        } catch (AdminAppException aae) {
            throw aae;
        } catch (Exception e) {
            throw new AdminAppException(e, "Błąd usuwania obiektu z bazy danych");
        }
    }
    
    
    /**
     * Metoda służąca do usunięcia relacji obiektu o określonym identyfikatorze
     * i szyfrze źródła danych niezależnie od zasobu, któremu obiekt przynależy
     * @param objectId {@value int} identyfikator obiektu
     * @param srcSystem {@value int} szyfr źródła danych
     * @return {@value int} zawsze 0
     * @throws AdminAppException 
     */
    public int removeObjectRelData(int objectId, int srcSystem) throws AdminAppException {
        try {
            int result = 0;
            dataSource.deleteRelations(objectId, srcSystem);
            return result;
        } catch (AdminAppException aae) {
            throw aae;
        } catch (Exception e) {
            throw new AdminAppException(e, "Błąd przeszukiwania bazy danych");
        }
    }

    /**
     * Zmiana kodu i flag obiektu
     * @param objectId identyfikator obiektu
     * @param newCodeId identyfikator nowego kodu
     * @param flags flagi obiektu
     */
    public void reCodeObject(int objectId, int newCodeId, int flags) throws AdminAppException {
        try {
            dataSource.updateObject(objectId, null, 0, newCodeId, null, flags, 0);
        } catch (AdminAppException aae) {
            throw aae;
        } catch (Exception e) {
            throw new AdminAppException(e, "podziału obiektu w bazie danych");
        }
    }

    /**
     * Podział obiektu na obiekt GES i obiekt G5
     * @param mapId identyfikator zasobu
     * @param objectId identyfikator obiektu
     * @param objectCodeName nazwa kodu obiektu
     */
    public void splitObject(int mapId, int objectId, String objectCodeName) throws AdminAppException {
        try {
            DatabaseArrayList dbResult = dataSource.getObject(objectId);
            int srcObjectFlags = dbResult.getInt(0, 4);
            String[] codes = {"GESDZI", "G5DZE"};
            if (codes.length > 1) {
                // utworzeny obiekt
                int flags0 = 0;
                int flags1 = 0;
                if (codes[0].startsWith("G5")) {
                    flags0 = 2;
                    flags1 = 1;
                } else {
                    flags0 = 1;
                    flags1 = 2;
                }
                //zmieniany jest obiekt, żeby pasował do pierwszego kodu
                reCodeObject(objectId, getCodeId(codes[0]), flags0);
                if (inet.common.util.Toolkit.countBits(srcObjectFlags) > 1) {
                    //obiekt posiada więcej niż jeden system źródłowy, to znaczy, że ma to również kod "nowy"
                    String extId = "";
                    String name = extId;
                    int codeId = getCodeId(codes[1]);
                    // rozdzielony obiekt
                    int id = dataSource.insertObject(0, extId, mapId, codeId, name, flags1, 0);
                    //--------------------------------------------------
                    // atrybuty "nowego" kodu (odpowiadającego utworzonemu obiektowi)
                    dbResult = dataSource.getAttributesBySrcSystem(objectId, flags1);
                    List<Integer> attributesIds = new ArrayList<Integer>();
                    for (int index = 0; index < dbResult.size(); index++) 
                        attributesIds.add(new Integer(dbResult.getInt(index, 0)));
                    dataSource.updateAttrDataObject(objectId, id, attributesIds);
                    //--------------------------------------------------
                    // relacje "nowego" kodu (odpowiadającego utworzonemu obiektowi)
                    dbResult = dataSource.getCodeRelationsBySrcSystem(objectId, flags1);
                    List<Integer> codeRelationsIds = new ArrayList<Integer>();
                    for (int index = 0; index < dbResult.size(); index++) 
                        codeRelationsIds.add(new Integer(dbResult.getInt(index, 0)));
                    dataSource.updateRelDataObject(objectId, id, codeRelationsIds);
                    //--------------------------------------------------
                    dataSource.updateExtIdObject(objectId, id, flags1);
                    //--------------------------------------------------
                    dataSource.updateDocumentsObject(objectId, id);
                }
            }
            
        } catch (Exception e) {
            throw new AdminAppException(e, "Błąd podczas podziału obiektu w bazie danych");
        }
    }
    
    /**
     * Kopia obiektu
     * @param objectId {@value int} identyfikator obiektu do kopii
     * @param newCodeId {@value int} identyfikator kodu kopii (0 - kod oryginału)
     * @return {@value int} identyfikator skopiowanego obiektu
     * @throws AdminAppException
     */
    protected int copyObject(int objectId, int newCodeId) throws AdminAppException {
        try {
            DatabaseArrayList dbResult = dataSource.getObject(objectId);
            String extId = dbResult.getString(0, 0);
            int codeId = newCodeId == 0 ? dbResult.getInt(0, 1) : newCodeId;
            int mapId = dbResult.getInt(0, 2);
            String name = dbResult.getString(0, 3);
            int flags = dbResult.getInt(0, 4);
            // Utworzenie nowego obiektu
            int newObjectId = dataSource.insertObject(0, extId, mapId, codeId, name, flags, 0);
            return newObjectId;
        } catch (AdminAppException aae) {
            throw aae;
        } catch (Exception e) {
            throw new AdminAppException(e, "Błąd podczas podziału obiektu w bazie danych");
        }
    }
    
    // ----------------------------------------------------------------------
    // KONFIGURACJE
    
    /**
     * Pobranie konfiguracji poprzez jej nazwę
     * @param configurationName {@value java.lang.String} nazwa konfiguracji
     * @return <code>Configuration</code>
     * @throws AdminAppException niemożliwe pobranie konfiguracji
     */
    public Configuration getConfiguration(String configurationName) throws AdminAppException {
        try {
            Configuration result = null;
            if (configurationsByName.containsKey(configurationName)) {
                result = (Configuration) configurationsByName.get(configurationName);
            } else {
                DatabaseArrayList dbResult = dataSource.getConfiguration(configurationName);
                if (dbResult != null && dbResult.size() > 0) {
                    result = new Configuration(dbResult);
                    // umieszczenie w cache
                    putConfigurationToCache(result);
                }
            }
            return result;
        } catch (AdminAppException aae) {
            throw aae;
        } catch (Exception e) {
            throw new AdminAppException(e, "Błąd pobierania informacji o " +
                "definicji konfiguracji '" + configurationName + "'");
        }
    }
    
    /**
     * Pobranie listy definicji wszystkich konfiguracji
     * @return {@value java.util.List}
     * @throws AdminAppException niemożliwe pobranie konfiguracji
     */
    public List<Configuration> getConfigurations() throws AdminAppException {
        try {
            List<Configuration> result = null;
            //definicja konfiguracji
            DatabaseArrayList dbResult = dataSource.getConfigurations();
            result = new ArrayList<Configuration>(dbResult.size());
            for (int index = 0; index < dbResult.size(); index++) {
                Configuration configuration = new Configuration(dbResult, index);
                putConfigurationToCache(configuration);
                result.add(configuration);
            }
            return result;
        } catch (AdminAppException aae) {
            throw aae;
        } catch (Exception e) {
            throw new AdminAppException(e, "Błąd pobierania informacji o definicjach konfiguracji");
        }
    }
   
    // ----------------------------------------------------------------------
    // KONFIGURACJE KART
    
    /**
     * Pobranie konfiguracji dla karty
     * @param codeName {@value java.lang.String} nazwa karty
     * @param configurationName {@value java.lang.String} nazwa konfiguracji
     * @return <code>CodeConfig</code>
     * @throws AdminAppException niemożliwe pobranie konfiguracji
     */
    public CodeConfig getCodeConfig(String codeName, String configurationName) throws AdminAppException {
        try {
            CodeConfig result = null;
            String key = codeName + "." + configurationName;
            if (codeConfigsByNames.containsKey(key)) {
                result = (CodeConfig) codeConfigsByNames.get(key);
            } else {
                //konfiguracja dla karty
                DatabaseArrayList dbResult = dataSource.getCodeConfig(codeName, configurationName);
                if (dbResult.size() > 0) {
                    result = new inet.admin.struct.CodeConfig(dbResult);
                    //umieszczenie w cache
                    codeConfigsByNames.put(key, result);
                }
            }
            return result;
        } catch (AdminAppException aae) {
            throw aae;
        } catch (Exception e) {
            throw new AdminAppException(e, "Błąd pobierania konfiguracji dla kodu '" + codeName + "." + configurationName + "'");
        }
    }
    
    /**
     * Pobranie identyfikatora konfiguracji dla karty
     * @param codeName {@value java.lang.String} nazwa karty
     * @param configurationName {@value java.lang.String} nazwa konfiguracji
     * @return int
     * @throws AdminAppException niemożliwe pobranie konfiguracji
     */
    public int getCodeConfigId(String codeName, String configurationName) throws AdminAppException {
        int result = 0;
        CodeConfig codeConfig = getCodeConfig(codeName, configurationName);
        if (codeConfig != null) result = codeConfig.getId();
        return result;
    }

    /**
     * Metoda pobierająca listę konfiguracji dla danego kodu
     * @param codeId {@value int} identyfikator kodu
     * @return {@value java.util.List}
     * @throws AdminAppException - nieprawidłowy indeks we wczytanej tabeli lub
     *                             nie udało się połączenie z bazą danych
     */
    public List<IdentifiableItem> getCodeConfigs(int codeId)
            throws AdminAppException {
        try {
            List<IdentifiableItem> result = new ArrayList<IdentifiableItem>();
            // konfiguracje kodu
            DatabaseArrayList dbResult = dataSource.getCodeConfigIds(codeId);
            for (int index = 0; index < dbResult.size(); index++) {
                int id = dbResult.getInt(index, 0);
                String name = dbResult.getString(index, 1);
                IdentifiableItem item = new IdentifiableObject(id, name);
                result.add(item);
            }
            return result;
        } catch (AdminAppException aae) {
            throw aae;
        } catch (Exception e) {
            throw new AdminAppException(e, "Błąd pobierania listy " +
                    "konfiguracji dla danego kodu");
        } 
    }
    
    /**
     * Metoda usuwająca w danym kodzie konfiguracje o podanym identyfikatorze
     * @param codeConfigId {@value int} identyfikator konfiguracji i karty obiektu
     * @throws AdminAppException - nieprawidłowy indeks we wczytanej tabeli lub
     *                             nie udało się połączenie z bazą danych
     */
    public void removeCodeConfig(int codeConfigId) throws AdminAppException {
        try {            
            // Sprawdzenie czy konfiguracja jest w cache
            Set<String> keys = codeConfigsByNames.keySet();
            Iterator<String> iterator = keys.iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                CodeConfig value = codeConfigsByNames.get(key);
                if (value.getId() == codeConfigId) iterator.remove();
            }
            // Usunięcie z bazy danych
            dataSource.deleteCodeConfig(codeConfigId);
        } catch (AdminAppException aae) {
            throw aae;
        } catch (Exception e) {
            throw new AdminAppException(e, "Błąd podczas usuwania relacji " +
                    "w kodzie z bazy danych i/lub pamięci podręcznej");
        }
    }
    
	/**
	 * Dodaje rasterową kartę zasobu do bazy danych
	 */
	public int insertRasterCode(int id, int groupId, String name, 
			String description, int hierarchy, double zoomFrom, 
			double zoomTo) throws AdminAppException {

		int result = AdminApp.dataSource.insertCode(id, groupId, 0, name,
				description, (byte) 127, zoomFrom, zoomTo, 0, 0);

		List<Configuration> configurations = this.getConfigurations();
		for (int index = 0; index < configurations.size(); index++) {
			AdminApp.dataSource.insertCodeConfig(0, result,
					configurations.get(index).getId(),
					Color.BLACK.getRGB(), hierarchy, 0, 0.0, false);
		}
		AdminApp.dataSource.insertAdminRigth(null, result,
				4,
				1);

		return result;
	}

	/**
	 * Wprowadza wpis zasobu rasterowego do bazy danych
	 */
	public int insertMapRaster(int id, int mapId, int codeId, double minX, 
			double minY, double maxX, double maxY, String wmsBaseURL, 
			String projection) throws AdminAppException {

		int result = dataSource.insertRaster(id, mapId, codeId, minX, minY, 
				maxX, maxY, wmsBaseURL, projection);
		
		dataSource.insertCodeMap(mapId, codeId);
		
		return result;
	}
	
	/**
     * Metoda służąca do sprawdzenia czy danego typu linie mamy dodać
     * @param lineName {@value java.lang.String} name typ linii
     * @return lineId {@value java.lang.Integer} typ linii
     */
	public Integer getLineIdFromCache(String lineName){
		return lineIdCache.get(lineName);
	}
	/**
     * Metoda służąca do dodania typu linii do cache
     * @param lineName
     * @param lineId
     */
	public void putLineIdInCache(String lineName, int lineId){
		lineIdCache.put(lineName, lineId);
	}
	
	/**
     * Metoda służąca do sprawdzenia czy danego typu wypełnienia mamy dodać
     * @param hatchName typ wypełnienia
     * @return hatchId typ wypełnienia
     */
	public Integer getHatchIdFromCache(String hatchName){
		return hatchIdCache.get(hatchName);
	}
	/**
     * Metoda służąca do dodania typu wypełnienia do cache
     * @param hatchName	
     * @param hatchId
     */
	public void putHatchIdInCache(String hatchName, int hatchId){
		hatchIdCache.put(hatchName, hatchId);
	}
	
	/**
     * Metoda służąca do sprawdzenia czy danego typu symbolu mamy dodać
     * @param symbolName typ symbolu
     * @return symbolId typ symbolu
     */
	public Integer getSymbolIdFromCache(String symbolName){
		return symbolIdCache.get(symbolName);
	}
	
	/**
     * Metoda służąca do dodania typu symobolu do cache
     * @param symbolName
     * @param symbolId
     */
	public void putSymbolIdInCache(String symbolName, int symbolId){
		symbolIdCache.put(symbolName, symbolId);
	}
	
	 /**
     * Metoda służąca do usunięcia konfiguracji zasobu
     * @param id {@value int} identyfikator konfiguracji zasobu
     * @param deleteAll czy usunąć posnownie dane mapy itp.
     * @throws AdminAppException 
     */
	public void deleteMapConfig(int id, boolean deleteAll) throws AdminAppException {
		
		log.finest("deleteGeometry");
		dataSource.deleteGeometry(id);
		if(deleteAll){
			log.finest("deleteRight");
			dataSource.deleteRight(1, id);
			log.finest("deleteMapConfig");
			dataSource.deleteMapConfig(id);
		}
	}

    /**
     * Dodanie konfiguracji zasobu wraz z prawami administracyjnymi
     * @param id identyfikator konfiguracji zasobu
     * @param mapId identyfikator zasobu
     * @param configurationId identyfikator konfiguracji
     * @param flags flaga konfiguracji zasobu
     * @param connectString parametry połączenia
     * @throws AdminAppException
     */
    public int insertMapConfig(int id, int mapId, int configurationId, 
            boolean flags, String connectString) throws AdminAppException {
        // definicja konfiguracji
        int flagsTmp = flags ? 1 : 0; 
        int mapConfigId = dataSource.insertMapConfig(id, mapId, configurationId, flagsTmp, connectString);
        // dodanie praw do obiektu
        dataSource.insertAdminRigth(null, mapConfigId, 1, 1);
        return mapConfigId;
    }

    /**
     * Metoda umożliwiająca skasowanie obiektów na podstawie tablicy identyfikatorów
     * @param deleteIdentifiers {@value inet.admin.extimp.data.ObjectStatusInfo[]}
     * @throws AdminAppException
     */
    @SuppressWarnings("static-access")
    public void deleteObjects(int mapId, ObjectStatusInfo[] deleteIdentifiers)
            throws AdminAppException {
        for (int index = 0; index < deleteIdentifiers.length; index++) {
            log.config("Próba usunięcia: '" + deleteIdentifiers[index].identifier + "'");
            int objectId = dataSource.getObjectByIdentifier(mapId, deleteIdentifiers[index].identifier);
            if (objectId != 0) {
                log.config("Usuwanie: '" + deleteIdentifiers[index].identifier + "'");
                deleteObject(mapId, objectId);
            }
        }
    }

    /**
     * Aktualizacja domyślego atrybuty dla obiektu
     * @param code {@value inet.admin.struct.Code obiekt karty obiektu}
     * @throws AdminAppException
     */
    public void updateDefaultAttribute(Code code) throws AdminAppException {
        // id obiektów dla danego kodu
        DatabaseArrayList dbResult = dataSource.getCodeObjects(code.getId());
        // aktualizowanie domyślnego atrybutu
        for (int index = 0; index < dbResult.size(); index++) {
            int objectId = dbResult.getInt(index, 0);
            int defAttributeId = code.getDefAttributeId();
            String attributeData = null;
            if (defAttributeId != 0) {
                byte attributeType = getAttribute(defAttributeId).getType(); // typ atrybutu
                attributeData = dataSource.getAttrData(objectId, defAttributeId, attributeType);
            }
            if (attributeData == null) attributeData = "";
            // aktualizowanie
            byte type = code.getType();
            if (type == 1 || type == 2 || type == 3)
                dataSource.updateObjectName(objectId, attributeData, code.getType());
        }
    }

    /**
     * Usunięcie atrybutu z cache
     * @param attribute
     */
    public void resetAttribute(Attribute attribute) {
        // Sprawdzenie czy atrybut jest w cache
        if (attributesById.containsKey(new Integer(attribute.getId()))) 
            attributesById.remove(new Integer(attribute.getId()));
        Iterator<Attribute> byName = attributesByName.values().iterator();
        while (byName.hasNext()) if (byName.next().getId() == attribute.getId()) byName.remove();
        
    }

    /**
     * Usunięcie kodu z cache
     * @param code
     */
    public void resetCode(Code code) {
        // Sprawdzenie czy kod jest w cache
        if (codesById.containsKey(new Integer(code.getId()))) 
            codesById.remove(new Integer(code.getId()));
        if (codesByName.containsKey(code.getName())) 
            codesByName.remove(code.getName());
    }
    
    /**
     * Metoda zmieniająca hasło uzytkownika
     * @param userId {@value int} identyfikator użytkownika
     * @param encodedPassword {@value java.lang.String} zaszyfrowane hasło
     * @throws AdminAppException
     */
    public void changePassword(int userId, String encodedPassword) 
            throws AdminAppException {
        boolean notExpired = false;
        // hasło użytkownika gościa nie wygasa
        String questName = AdminApp.dataSource.getProperty("inet.login.guest");
        if (questName != null && !questName.equals("")) {
            int questId = AdminApp.dataSource.getUserByName(questName);
            notExpired = questId == userId;
        }
        // hasło z informacją o czasie
        String passwordWithTime = inet.common.util.Toolkit.getPasswordWithTime(encodedPassword, notExpired);
        dataSource.updateUserPassword(userId, passwordWithTime);
    }

    /**
     * Medota usuwająca nieużywane wpisy słownikowe
     * @return liczba znalezionych nieużywanych wpisów
     * @throws AdminAppException
     */
    public int clearDictionaries() throws AdminAppException {
        // nieużywane wpisy
        DatabaseArrayList dbResult = dataSource.getUnusedDictionaryEntry();
        int result = dbResult.size();
        for (int index = 0; index < dbResult.size(); index++) {
            // wpis
            int id = dbResult.getInt(index, 0, 0);
            if (id != 0) {
                // wyczyszczenie
                dataSource.deleteDictionaryEntry(id);
            }
        }
        return result;
    }
}
