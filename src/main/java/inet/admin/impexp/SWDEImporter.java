/*
 * Imports the SWDE dictionary into the database: parsed definitions come in as simple attributes,
 * relations and codes, and any group, code, relation, code-to-relation link or code attribute not
 * yet defined is inserted. Simple attributes are only collected in swdeSimpleAttributes, so
 * processSimpleAttribute must run for a name before processAttribute uses it. Likewise,
 * processRelation must define a relation before processCodeRelation refers to it. The inherited
 * codes, relationsDefs and codeRelations maps cache records, so each key is inserted at most once
 * per run. Object positions go to a temporary table tagged with importId, and finalizeImport runs
 * the base finalization and then reorders the JWCHR dictionaries.
 */
package inet.admin.impexp;

import inet.admin.db.DataSource;
import inet.admin.db.DatabaseProgress;
import inet.admin.struct.Attribute;
import inet.admin.util.AdminAppException;
import inet.eservice.impexp.MapObject;
import inet.eservice.impexp.ObjectTranslator;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/** Klasa realizująca import z systemu SWDE */
public class SWDEImporter extends Importer implements SWDEObjectProcessor { 

    /** Logger */
    private static final Logger log = Logger.getLogger(SWDEImporter.class.getPackage().getName());
    
    /** Mapa prostych atrybutów działek indexowana nazwą atrybutu */
    protected Map<String, SWDEAttribute> swdeSimpleAttributes = new HashMap<String, SWDEAttribute>();

    /** Identyfikator importu */
    protected int importId = 0;

    /** Nazwa kategorii, której zawartość będzie importowana */
    public static final String SWDE_CATEGORY_NAME = "Ewidencja";

    /** Nazwa grupy, której zawartość będzie importowana */
    public static final String SWDE_GROUP_NAME = "EGBiL";

	/**
	 * Runs the base constructor first, then empties the SWDE temporary table, then fetches the
	 * import id.
	 */
	public SWDEImporter(DataSource dataSource, DatabaseProgress databaseProgress, 
						int mapId, String mapName, String teryt, String configurationName, 
                        boolean differentialImport, int transactionLevel) 
                    throws AdminAppException {
		super(dataSource, databaseProgress, mapId, mapName, teryt, configurationName, 
              differentialImport, transactionLevel);
        // Clears the SWDE temporary table through the data source before this run writes its
        // position rows.
        prepareTempTable(); 
        // Every row written by addUpdateVertices is tagged with this id.
        importId = dataSource.getImportId();
	}	// end SWDEImporter()
	
    /** Metoda wyznaczająca flagi używane przy imporcie */
    protected int getFlags() {
        // Flag value passed to the base importer; CTDImporter returns 4 here instead.
        return 2;
    }   // end getFlags()
	
    /** Metoda przetwarzająca pojedynczy uniwersalny atrybut opisujący działkę. */
    public void processSimpleAttribute(SWDEAttribute swdeAttribute) throws AdminAppException {
        try {
            // Keyed by attribute name, so a later definition with the same name replaces the
            // earlier one.
            swdeSimpleAttributes.put(swdeAttribute.name, swdeAttribute);
        }
        catch (Exception ex) {
            throw new AdminAppException(ex, "Błąd importu SWDE");
        }
    }   // end processSimpleAttribute()

    /** Metoda przetwarzająca pojedynczy atrybut wyewidencjonowany */
    public void processAttribute(String codeName, SWDEAttribute swdeCodeAttribute) throws AdminAppException {
        try {
            // A zero id is taken to mean the code has no such attribute yet, so only then is it
            // created.
            int id = getAttributeId(codeName, swdeCodeAttribute.name);

            if (id == 0) {
                // The definition comes from the simple-attribute map, not from the code's own
                // line. If the name was never registered, get returns null and the next lines
                // throw; that error is wrapped at the generic catch.
                SWDEAttribute swdeSimpleAttribute = swdeSimpleAttributes.get(swdeCodeAttribute.name);

                Attribute attribute = new Attribute();
                attribute.setCodeId(getCodeId(codeName));
                attribute.setName(swdeSimpleAttribute.name);
                attribute.setDescription(swdeSimpleAttribute.description);
                // The type string maps through SWDEAttribute.getType, e.g. "DN" gives 2, and an
                // unknown string gives -1.
                attribute.setType(swdeSimpleAttribute.getType());
                dataSource.getDataSourceTools().addAttribute(attribute);
                
                log.info("Dodano atrybut '" + codeName + "." + swdeSimpleAttribute.name + "'");
            }
        }
        catch (AdminAppException aae) {
            throw aae;
        }
        catch (Exception ex) {
            throw new AdminAppException(ex, "Błąd przy dodawaniu atrybutu '" + swdeCodeAttribute.name + "' podczas importu SWDE");
        }
    }   // end processAttribute()

    /** Metoda przetwarzająca pojedynczą definicję relacji */
    public void processRelation(SWDERelation swdeRelation) throws AdminAppException {
        try {
            // Looked up by name so a relation already defined in this run is not inserted again.
            Relation relation = relationsDefs.get(swdeRelation.name);

            if (relation == null) {
                relation = new Relation();
                relation.id = 0;    
                relation.name = swdeRelation.name;
                relation.description = swdeRelation.description;

                // The insert is called with id 0, and the id it returns replaces that 0 before the
                // relation is cached.
                relation.id = dataSource.insertRelationDef(relation.id, relation.name, relation.description);

                relationsDefs.put(relation.name, relation);
            }
        }
        catch (AdminAppException aae) {
            throw aae;
        }
        catch (Exception ex) {
            throw new AdminAppException(ex, "Błąd przy dodawaniu relacji podczas importu SWDE");
        }
    }   // end processRelation()

    /** Metoda przetwarzająca relację powiązaną z obiektem */
    public void processCodeRelation(int codeId, SWDERelation swdeRelation) throws AdminAppException {
        try {
            Relation relation = relationsDefs.get(swdeRelation.name);

            if (relation == null)
                System.err.println("Nie mozna znalezc definicji relacji " + swdeRelation.name + "w metodzie processCodeRelation");

            // Key is "codeId.relationId", e.g. code 12 and relation 5 give "12.5".
            CodeRelation codeRelation = codeRelations.get(CodeRelation.getKey(codeId, relation.id));

            if (codeRelation == null) {
                codeRelation = new CodeRelation();
                codeRelation.codeId = codeId;
                codeRelation.relationId = relation.id;

                // The returned database id is stored before caching, so the link is inserted only
                // once per key.
                codeRelation.id = dataSource.insertCodeRelation(0, codeRelation.codeId, codeRelation.relationId);

                codeRelations.put(codeRelation.getKey(), codeRelation);
            }
        }
        catch (AdminAppException aae) {
            throw aae;
        }
        catch (Exception ex) {
            throw new AdminAppException(ex, "Błąd importu SWDE");
        }
    }   // end processCodeRelation()

    /** Metoda przetwarzająca pojedynczy kod wyewidencjonowany */
    public void processCode(SWDECode swdeCode) throws AdminAppException {
        try {
            boolean specialCode = false;

            // jeżeli kod podlega translacji na inną nazwę kodu
            if (ObjectTranslator.getInstance().isTranslatedCode(swdeCode.name)) {
                // The translated name replaces the parsed one, so the code lookup, the insert and
                // the attribute lookups below all use it.
                swdeCode.name = ObjectTranslator.getInstance().getCodeName(swdeCode.name);
                // Marks the code so its type is forced to 4 and is never overwritten from the
                // file.
                specialCode = true;
            }
                
            // Looked up on every code; the category and group are created only when missing.
            int groupId = processGroup(SWDE_CATEGORY_NAME, SWDE_GROUP_NAME);

            // Codes are cached by (possibly translated) name.
            Code code = codes.get(swdeCode.name);

            if (code == null) {
                code = new Code();
                code.id = 0;                
                code.groupId = groupId;
                code.flags = 0;
                code.name = swdeCode.name;
                code.description = swdeCode.description;

                // Otherwise the type parsed from the K file is used, e.g. "RL" gives 2 and an
                // unrecognised kind keeps the default 5.
                code.type = specialCode ? 4 : swdeCode.type;
                code.color = 0;
                code.hierarchy = 0;
                code.zoom = -1;
                code.lineWidth = 0;

                // addCode writes the new database id into code.id, which the relation loop below
                // needs.
                addCode(code);
                codes.put(code.name, code);
            } 
            // jeżeli znaleziony kod nie odpowiada nadanemu typowi
            // (czytanemu z pliku K), i nie jest to kod
            // po translacji
            else if ((code.type != swdeCode.type) && !specialCode) {
                code.type = swdeCode.type;
                updateCode(code);
            }
                
            // Runs after the code exists, because each link needs code.id.
            for (int i = 0; i < swdeCode.getRelationsCount(); i++)
                processCodeRelation(code.id, swdeCode.getRelation(i));

            // Passes swdeCode.name, which may already be the translated name used for the code
            // record.
            for (int i = 0; i < swdeCode.getAttributesCount(); i++)
                processAttribute(swdeCode.name, swdeCode.getAttribute(i));
        }
        catch (AdminAppException aae) {
            throw aae;
        }
        catch (Exception ex) {
            throw new AdminAppException(ex, "Błąd importu SWDE");
        }
    }   // end processCode()

    /**
     * Returns the group id, creating the category and the group when the group lookup gives 0.
     */
    private int processGroup(String categoryName, String groupName) throws AdminAppException {
        try {
            int groupId = 0;

            groupId = dataSource.getDataSourceTools().getGroupId(groupName);

            if (groupId == 0) {
                int categoryId = dataSource.getDataSourceTools().getCategoryId(categoryName);

                // A zero category id means the category is missing; the insert returns the new id.
                if (categoryId == 0)
                    categoryId = dataSource.insertCategory(0, categoryName, categoryName, 0);

                // The group is created under the found or new category, with the name used as its
                // description too.
                groupId = dataSource.insertGroup(0, categoryId, groupName, groupName, 0);
            }

            return groupId;
        }
        catch (AdminAppException aae) {
            throw aae;
        }
        catch (Exception ex) {
            throw new AdminAppException(ex, "Błąd sprawdzania kategorii/grupy podczas importu SWDE");
        }
    }   // end processGroup()


    /** Dodanie obiektu */
    protected void addUpdateVertices(MapObject object, boolean addNew) throws AdminAppException {
        try {
            // Only SWDEObject carries positions; any other MapObject stops the import with an
            // error that has no cause.
            if (!(object instanceof SWDEObject))
                throw new AdminAppException((Throwable) null, "Podczas importu SWDE system otrzymal objekt innej klasy niz SWDEObject");
                
            SWDEObject swdeObject = (SWDEObject) object;
            
            // One temporary-table row per position, with the loop index stored as the position's
            // order.
            for (int i = 0; i < swdeObject.positions.size(); i++) {
                SWDEPosition swdePosition = swdeObject.positions.get(i); 
                    
                // The object's type is narrowed to short for the insert.
                dataSource.insertImportSWDETmp(0, importId, object.id, (short) object.type, swdePosition.extId,
                                               swdePosition.code, i);
            }
        }
        catch (AdminAppException aae) {
            throw aae;
        }
        catch (Exception ex) {
            throw new AdminAppException(ex, "Błąd importu SWDE");
        }
    }  // end addUpdateVertices()

    /** Dodaje definicję kodu */
    protected void addCode(Code code) throws AdminAppException {
        try {
            // The id returned by the insert overwrites code.id, so callers see the database id.
            code.id = dataSource.insertCode(code.id, code.groupId, code.flags, code.name,
                code.description, code.type, code.zoom, -1.0, code.defAttributeId, 0);
        }            
        catch (AdminAppException aae) {
            throw aae;
        }
        catch (Exception ex) {
            throw new AdminAppException(ex, "Błąd importu SWDE");
        }
    }   // end addCode()

    /** Modyfikuje definicję kodu */
    protected void updateCode(Code code) throws AdminAppException {
        try {
            log.finest("Aktualizacja kodu '" + code.name + "'");

            // Updates the stored code with the values currently held in the Code object.
            dataSource.updateCode(code.id, code.flags, code.description, code.type, code.zoom, 
                                  -1.0, code.defAttributeId, -1);
        }
        catch (AdminAppException aae) {
            throw aae;
        }
        catch (Exception ex) {
            throw new AdminAppException(ex, "Błąd importu SWDE");
        }
    }    // end updateCode()

	protected void prepareTempTable() throws AdminAppException {
        try {
			// Any failure other than AdminAppException is wrapped with a generic SWDE import
			// message.
			dataSource.deleteImportSWDETmpTbl();
        }
        catch (AdminAppException aae) {
            throw aae;
        }
        catch (Exception ex) {
            throw new AdminAppException(ex, "Błąd importu SWDE");
        }
    }   // end prepareTempTable

    /** Zmienia informację o rozmiarze uwzględniając import 
     *  W przypadku importu SWDE jest to niepotrzebne
     */
    protected void updateMapInfo() throws AdminAppException {
        // Overrides the base behaviour: only logs, so map size information stays as it was.
        log.info("Po imporcie SWDE informacje o rozmiarze zasobu nie są aktualizowane");
    }   // end updateMapInfo()

    /** Metoda kończąca import i zwalniająca wykorzystywane zasoby */
    public void finalizeImport() throws AdminAppException {
        // Base finalization runs first; the dictionary reordering follows it.
        super.finalizeImport();
        try {
            log.config("Porządkowanie słownikow atrybutow 'G5UDZ.JWCHR' oraz 'G5UDW.JWCHR'");
            // Reorders the G5UDZ.JWCHR and G5UDW.JWCHR attribute dictionaries.
            dataSource.callUpdateJWCHROrder();
        }
        catch (AdminAppException aae) {
            // A failure here is logged at CONFIG level and not rethrown, so the finished import is
            // not reported as failed.
            log.log(Level.CONFIG, "Problem z uporządkowaniem słownika atrybutw G5UDZ.JWCHR " +
                    "oraz G5UDW.JWCHR", aae);
        }
    }   // end finalizeImport()

}	// end class SWDEImporter
