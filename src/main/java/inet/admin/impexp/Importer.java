/*
 * Imports a stream of map objects into a database through DataSource. The constructor loads
 * groups, codes and relation definitions into memory, resolves or creates the map and its
 * configuration, opens the import-level transaction and empties the temporary relation table.
 * Callers pass objects to processObject, which buffers them and hands each full pack to
 * importAllObjects; each object is matched to an existing record or inserted, and its external
 * keys, attribute values, descriptions and documents are then written. Relations are only stored
 * while objects arrive, and finalizeImport flushes the last pack, resolves and inserts the stored
 * relations, refreshes map summary tables and commits. The transactionLevel chosen at construction
 * decides whether transactions wrap each object, the whole run, or nothing, and stopImport lets
 * another thread end processing early.
 */
package inet.admin.impexp;

import inet.admin.db.DataSource;
import inet.admin.db.DatabaseProgress;
import inet.admin.struct.Attribute;
import inet.admin.util.AdminAppException;
import inet.common.db.DatabaseArrayList;
import inet.common.util.Toolkit;
import inet.eservice.impexp.AttrData;
import inet.eservice.impexp.Description;
import inet.eservice.impexp.Document;
import inet.eservice.impexp.MapObject;
import inet.eservice.impexp.ObjectTranslator;
import inet.eservice.impexp.RelData;

import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * One instance carries the state of a single import run: caches, the pending pack, the relation
 * store and paging cursors, and the counters used for progress.
 */
public class Importer implements ObjectProcessor {
	private static final Logger log = Logger.getLogger(Importer.class.getPackage().getName());

	public final static int FIND_MODE_BY_DATA = 1;
	public final static int FIND_MODE_BY_IDENTIFIER = 2;
	/**
	 * The begin, commit and rollback helpers act only when the level passed equals
	 * transactionLevel. With TRANSACTION_LEVEL_OBJECT each object and each finalize phase gets its
	 * own transaction, with TRANSACTION_LEVEL_IMPORT the whole run is one transaction, and with
	 * TRANSACTION_LEVEL_NONE none is opened.
	 */
	public final static int TRANSACTION_LEVEL_NONE = 0;
	public final static int TRANSACTION_LEVEL_OBJECT = 1;
	public final static int TRANSACTION_LEVEL_IMPORT = 2;
	protected DataSource dataSource;
	/**
	 * Incremented once per object in processObject and again once per relation in addRelData, so
	 * after finalizeImport it counts both.
	 */
	protected int objectCount = 0;
	/**
	 * Divisor for the progress fraction; until setReferenceObjectCount is called it is -1, so 5
	 * processed objects report a value of -5.0.
	 */
	protected int referenceObjectCount = -1;
	/**
	 * Objects waiting to be imported; importAllObjects clears it after each pack.
	 */
	protected List<MapObject> objects = new ArrayList<MapObject>();
	/**
	 * In-memory relation store, used only when useRelDataTmpTable is false.
	 */
	protected List<RelData> relData = new ArrayList<RelData>();
	/**
	 * When true, storeRelData writes relations to a database table keyed by importId and
	 * restoreNextRelData pages them back; when false they stay in relData.
	 */
	protected boolean useRelDataTmpTable = true;
	/**
	 * When true, getObjectId caches external-id to object-id lookups in objectsMap.
	 */
	protected boolean useMemForObjLookup = false;
	protected Map<Integer, Group> groupsById = new HashMap<Integer, Group>();
	/**
	 * Keyed by code name; updateCodeType reads and updates these cached entries.
	 */
	protected Map<String, Code> codes = new HashMap<String, Code>();
	/**
	 * Keyed by relation name; getCodeRelationId turns a name into a definition id here.
	 */
	protected Map<String, Relation> relationsDefs = new HashMap<String, Relation>();
	/**
	 * Keyed by CodeRelation.getKey of a code id and relation definition id, as getCodeRelationId
	 * builds it.
	 */
	protected Map<String, CodeRelation> codeRelations = new HashMap<String, CodeRelation>();
	/**
	 * With the default of 1, every processObject call imports its object immediately.
	 */
	protected int packSize = 1;
	protected Map<String, Integer> objectsMap = new HashMap<String, Integer>();
	protected int mapId = 0;
	protected int mapConfigId = 0;
	protected boolean differentialImport = true;
	/**
	 * When true, getDictionaryValueId inserts dictionary entries that are not found.
	 */
	protected boolean updateDictionaryEntryAllowed = true;
	/**
	 * Written by stopImport and read by processObject and addRelData, always under
	 * synchronized(this).
	 */
	protected boolean stopCondition = false;
	protected ActionListener actionListener = null;
	protected DatabaseProgress databaseProgress = null;
	protected int transactionLevel = TRANSACTION_LEVEL_OBJECT;
	/**
	 * importObject uses findObjectId when this is false and chackSpecialObjectOnly when it is
	 * true.
	 */
	protected boolean simpleImport = false;

	/**
	 * Delegates with simpleImport set to false.
	 */
	public Importer(DataSource dataSource, DatabaseProgress databaseProgress, int mapId, String mapName, String teryt, String configurationName, boolean differentialImport, int transactionLevel) throws AdminAppException {
		this(dataSource, databaseProgress, mapId, mapName, teryt, configurationName, differentialImport, transactionLevel, false);
	}

	/**
	 * The mapId argument is replaced by the id found for mapName, and the configuration is looked
	 * up only when the map exists. For example, an existing map with an unknown configuration
	 * leaves mapConfigId at 0, so addMap keeps the map id and adds only the configuration.
	 */
	public Importer(DataSource dataSource, DatabaseProgress databaseProgress, int mapId, String mapName, String teryt, String configurationName, boolean differentialImport, int transactionLevel, boolean simpleImport) throws AdminAppException {
		try {
			log.fine("Inicjalizacja impotrera klasy [" + getClass().getSimpleName() + "]");
			this.dataSource = dataSource;
			this.databaseProgress = databaseProgress;
			this.mapId = mapId;
			this.differentialImport = differentialImport;
			this.transactionLevel = transactionLevel;
			this.simpleImport = simpleImport;
			this.simpleImport = false; // -- Import uproszczony jest zawsze wyłączony
			fillGroupsMap();
			fillCodesMap();
			fillRelationsDefsMap();
			this.mapId = dataSource.getMapId(mapName);
			if (this.mapId != 0) {
				this.mapConfigId = this.dataSource.getMapConfigId(this.mapId, configurationName);
			}
			// Begun before addMap so that, at import level, creating the map is part of the same
			// transaction as the objects.
			beginImportTransaction(TRANSACTION_LEVEL_IMPORT);
			if (this.mapId == 0 || this.mapConfigId == 0) {
				this.addMap(mapName, teryt, configurationName);
			}
			// Clears the temporary relation table before storeRelData starts filling it for this
			// run.
			this.dataSource.deleteImportRelDataTmpTbl();
			updateProgress("Import obiektów...", null, null, -1.0);
		} catch (AdminAppException aae) {
			throw aae;
		} catch (Exception e) {
			throw new AdminAppException(e, "Błąd inicializacji importera");
		}
	}

	/**
	 * A null message or a value of -1.0 leaves that part of the progress display unchanged, and
	 * nothing happens when no DatabaseProgress was given; any failure of the progress sink is
	 * wrapped in AdminAppException.
	 */
	protected void updateProgress(String mainMessage, String secondaryMessage, String thirdMessage, double value) throws AdminAppException {
		try {
			if (this.databaseProgress != null) {
				if (mainMessage != null) {
					this.databaseProgress.setMainMessage(mainMessage);
				}
				if (secondaryMessage != null) {
					this.databaseProgress.setSecondaryMessage(secondaryMessage);
				}
				if (thirdMessage != null) {
					this.databaseProgress.setThirdMessage(thirdMessage);
				}
				if (value != -1.0) {
					this.databaseProgress.setValue(value);
				}
			}
		} catch (Exception e) {
			throw new AdminAppException(e, "Błąd importera");
		}
	}

	/**
	 * Opens a transaction only for the configured level, so callers can request both levels and
	 * exactly the matching one takes effect.
	 */
	protected void beginImportTransaction(int level) throws AdminAppException {
		if (level != TRANSACTION_LEVEL_NONE) {
			if (level == this.transactionLevel) {
				this.dataSource.beginTransaction();
			}
		}
	}

	/**
	 * Commits only when level matches the configured transactionLevel.
	 */
	protected void commitImportTransaction(int level) throws AdminAppException {
		if (level != TRANSACTION_LEVEL_NONE) {
			if (level == this.transactionLevel) {
				this.dataSource.commitTransaction();
			}
		}
	}

	/**
	 * Called from finally blocks, so it runs on both the success and the failure path of the
	 * matching begin and commit.
	 */
	protected void rollbackImportTransaction(int level) throws AdminAppException {
		if (level != TRANSACTION_LEVEL_NONE) {
			if (level == this.transactionLevel) {
				this.dataSource.rollbackTransaction();
			}
		}
	}

	public int getObjectCount() {
		return this.objectCount;
	}

	public void setReferenceObjectCount(int referenceObjectCount) {
		this.referenceObjectCount = referenceObjectCount;
	}

	public int getMapId() {
		return this.mapId;
	}

	/**
	 * Flags value passed to every insert and update in this class; it returns 0 here and can be
	 * overridden by subclasses.
	 */
	protected int getFlags() {
		return 0;
	}

	/**
	 * Once set, processObject returns false and the relation loop in addRelData ends at its next
	 * check.
	 */
	public void stopImport() {
		setStopCondition(true);
	}

	/**
	 * Synchronized so that a stop requested from another thread is seen by the importing thread.
	 */
	protected void setStopCondition(boolean stopCondition) {
		synchronized (this) {
			this.stopCondition = stopCondition;
		}
	}

	protected boolean getStopCondition() {
		boolean stopCondition;
		synchronized (this) {
			stopCondition = this.stopCondition;
		}
		return stopCondition;
	}

	/**
	 * Reads id, name and category id from columns 0, 1 and 2 of each row returned by getGroups.
	 */
	protected void fillGroupsMap() throws AdminAppException {
		try {
			log.fine("Wypełnianie listy grup");
			int index;
			DatabaseArrayList dbResult = dataSource.getGroups();
			for (index = 0; index < dbResult.size(); index++) {
				Group group = new Group();
				group.id = dbResult.getInt(index, 0);
				group.name = dbResult.getString(index, 1);
				group.categoryId = dbResult.getInt(index, 2);
				this.groupsById.put(new Integer(group.id), group);
			}
			log.fine("Znaleziono " + dbResult.size() + " grup i umiesczono na liście");
		} catch (AdminAppException aae) {
			throw aae;
		} catch (Exception e) {
			throw new AdminAppException(e, "Błąd podczas wypełniania listy grup w importerze");
		}
	}

	/**
	 * Reads columns 0 to 6 and column 8 of each code row; a null in column 8 becomes a default
	 * attribute id of 0. Rows with the same name overwrite one another, so the last one wins.
	 */
	protected void fillCodesMap() throws AdminAppException {
		try {
			log.fine("Wypełnianie listy kodów");
			int index;
			DatabaseArrayList dbResult = dataSource.getCodes();
			for (index = 0; index < dbResult.size(); index++) {
				Code code = new Code();
				code.id = dbResult.getInt(index, 0);
				code.groupId = dbResult.getInt(index, 1);
				code.flags = dbResult.getInt(index, 2);
				code.name = dbResult.getString(index, 3);
				code.description = dbResult.getString(index, 4);
				code.type = dbResult.getByte(index, 5);
				code.zoom = dbResult.getDouble(index, 6);
				if (dbResult.isNull(index, 8)) {
					code.defAttributeId = 0;
				} else {
					code.defAttributeId = dbResult.getInt(index, 8);
				}
				this.codes.put(code.name, code);
			}
			log.fine("Znaleziono " + dbResult.size() + " kodów i umiesczono na liście");
		} catch (AdminAppException aae) {
			throw aae;
		} catch (Exception e) {
			throw new AdminAppException(e, "Błąd podczas wypełniania listy kodów w importerze");
		}
	}

	/**
	 * Loads relation definitions by name, then the code-to-relation links by their composite key,
	 * both used later by getCodeRelationId.
	 */
	protected void fillRelationsDefsMap() throws AdminAppException {
		try {
			log.fine("Wypełnianie listy definicji relacji");
			int index;
			DatabaseArrayList dbResult = dataSource.getRelationsDefs();
			for (index = 0; index < dbResult.size(); index++) {
				Relation relation = new Relation();
				relation.id = dbResult.getInt(index, 0);
				relation.name = dbResult.getString(index, 1);
				relation.description = dbResult.getString(index, 2);
				this.relationsDefs.put(relation.name, relation);
			}
			log.fine("Znaleziono " + dbResult.size() + " definicji relacji i umiesczono na liście");
			log.fine("Wypełnianie listy powiązań dla kodów i relacji");
			dbResult = dataSource.getCodeRelations();
			for (index = 0; index < dbResult.size(); index++) {
				CodeRelation codeRelation = new CodeRelation();
				codeRelation.id = dbResult.getInt(index, 0);
				codeRelation.codeId = dbResult.getInt(index, 1);
				codeRelation.relationId = dbResult.getInt(index, 2);
				this.codeRelations.put(codeRelation.getKey(), codeRelation);
			}
			log.fine("Znaleziono " + dbResult.size() + "powiązań pomiedzy kodami oraz relacjami i umiesczono na liście");
		} catch (AdminAppException aae) {
			throw aae;
		} catch (Exception e) {
			throw new AdminAppException(e, "Błąd podczas wypełniania listy definicji relacji w importerze");
		}
	}

	/**
	 * Maps each object's external id (column 1) to its database id (column 0) for the current map,
	 * filling the cache that getObjectId consults.
	 */
	protected void fillObjectsMap() throws AdminAppException {
		try {
			log.fine("Wypełnianie listy obiektów");
			int index;
			DatabaseArrayList dbResult = this.dataSource.getMapObjects(this.mapId, 0);
			for (index = 0; index < dbResult.size(); index++) {
				this.objectsMap.put(dbResult.getString(index, 1), new Integer(dbResult.getInt(index, 0)));
			}
			log.fine("Znaleziono " + dbResult.size() + "obiektów i umiesczono na liście");
		} catch (AdminAppException aae) {
			throw aae;
		} catch (Exception e) {
			throw new AdminAppException(e, "Błąd podczas wypełniania listy obiektów w importerze");
		}
	}

	/**
	 * Creates only what is missing: a map when mapId is 0, then a configuration for it. If map
	 * creation returns 0, no configuration is added and mapConfigId stays 0.
	 */
	protected void addMap(String mapName, String teryt, String configurationName) throws AdminAppException {
		try {
			log.fine("Dodawanie zasobu o nazwie '" + mapName + "." + configurationName + "' i kodzie TERYT '" + teryt + "'");
			beginImportTransaction(TRANSACTION_LEVEL_OBJECT);
			if (this.mapId == 0) {
				this.mapId = this.dataSource.getDataSourceTools().addMap(mapName, teryt, false);
			}
			if (this.mapId != 0) {
				this.mapConfigId = this.dataSource.getDataSourceTools().addMapConfig(this.mapId, configurationName, false);
			}
			commitImportTransaction(TRANSACTION_LEVEL_OBJECT);
			log.fine("Zasób '" + mapName + "." + configurationName + "' został dodany [mapId=" + this.mapId + ", mapConfigId=" + this.mapConfigId + "]");
		} catch (AdminAppException aae) {
			throw aae;
		} catch (Exception e) {
			throw new AdminAppException(e, "Błąd podczas dodawania nowego zasobu");
		} finally {
			rollbackImportTransaction(TRANSACTION_LEVEL_OBJECT);
		}
	}

	protected int getCodeId(String codeName) throws AdminAppException {
		int result = this.dataSource.getDataSourceTools().getCodeId(codeName);
		return result;
	}

	protected byte getCodeType(String codeName) throws AdminAppException {
		byte result = this.dataSource.getDataSourceTools().getCodeType(codeName);
		return result;
	}

	/**
	 * Returns the attribute id, creating the attribute first when getAttributeId returns 0. A
	 * created attribute has type 0 (the string case in addUpdateAttrData), flags 32768 and its
	 * name as description, so unknown attributes in imported data are stored as text.
	 */
	protected int checkAttributeExist(String codeName, String attributeName) throws AdminAppException {
		try {
			log.fine("Sprawdzanie atrybutu '" + codeName + "." + attributeName + "' w metadanych");
			int result = this.getAttributeId(codeName, attributeName);
			if (result == 0) {
				Attribute attribute = new Attribute();
				attribute.setCodeId(getCodeId(codeName));
				attribute.setName(attributeName);
				attribute.setDescription(attributeName);
				attribute.setType((byte) 0);
				attribute.setFlags(32768);
				result = this.dataSource.getDataSourceTools().addAttribute(attribute);
				log.info("Dodano atrybut '" + codeName + "." + attributeName + "' (typ danych: łańcuch znaków)");
			}
			return result;
		} catch (AdminAppException aae) {
			throw aae;
		} catch (Exception e) {
			throw new AdminAppException(e, "Błąd podczas sprawdzania atrybutu");
		}
	}

	protected int getAttributeId(String groupCodeName, String attributeName) throws AdminAppException {
		int result = this.dataSource.getDataSourceTools().getAttributeId(groupCodeName, attributeName);
		return result;
	}

	/**
	 * Both this and getAttributeDictionaryId fetch the attribute by code and attribute name.
	 */
	protected byte getAttributeType(String groupCodeName, String attributeName) throws AdminAppException {
		byte result = this.dataSource.getDataSourceTools().getAttribute(groupCodeName, attributeName).getType();
		return result;
	}

	protected int getAttributeDictionaryId(String groupCodeName, String attributeName) throws AdminAppException {
		int result = this.dataSource.getDataSourceTools().getAttribute(groupCodeName, attributeName).getDictionaryDefId();
		return result;
	}

	/**
	 * Changes the code type only when the cached code has type 5 and a different type is
	 * requested, updating the cache and the database together. For example, a cached type 5 and an
	 * object type 2 give type 2; after that the cached type is no longer 5, so later objects of
	 * this code cannot change it again.
	 */
	protected void updateCodeType(String codeName, byte type) throws AdminAppException {
		try {
			log.finest("Próba zmiany typu kodu '" + codeName + "' na wartość " + type);
			Code code = this.codes.get(codeName);
			if (code != null && code.type != type && code.type == 5) {
				code.type = type;
				// The -1.0 and -1 arguments are passed for the parameters this importer does not
				// set.
				this.dataSource.updateCode(code.id, code.flags, code.description, code.type, code.zoom, -1.0, code.defAttributeId, -1);
				log.fine("Typ kodu '" + codeName + "' został zmieniony i ma wartość " + type);
			}
		} catch (AdminAppException aae) {
			throw aae;
		} catch (Exception e) {
			throw new AdminAppException(e, "Błąd zmiany typu kodu podczas działania importera");
		}
	}

	/**
	 * Sets object.id to the match found, or 0 when the object must be inserted. With an inventory
	 * id, the object is first looked up by that id. On a hit, the external id stored for the
	 * object's source system decides the outcome: the same external id reuses the object, a
	 * different one splits the stored object and leaves the result at 0, and no stored external id
	 * reuses it. On a miss, the lookup falls back to the external id with the source system. Every
	 * inventory-id path except the split marks the object special through prepareSpecialObject.
	 * Without an inventory id, the plain external-id lookup is used and the object stays ordinary.
	 */
	protected int findObjectId(MapObject object) throws AdminAppException {
		try {
			log.fine("Szukanie obiektu " + object.toString() + " ");
			int result = 0;
			String inventoryId = object.getInventoryId();
			String externalId = object.getExternalId();
			int srcSystem = object.getSourceSystem();
			if (inventoryId != null) {
				log.finest("Szukanie obiektu [Identyfikator ewidencyjny:" + inventoryId + "]");
				int tmpId = dataSource.findObjectByExternalId(mapId, inventoryId);
				if (tmpId != 0) {
					String tmpExternalId = this.dataSource.findExternalId(this.mapId, tmpId, srcSystem);
					log.finest("Nie znalazł wg ewidencji, szuka wg identyfikatora zewnętrzengo [tmpExternalId:" + tmpExternalId + "]");
					if (tmpExternalId != null) {
						if (externalId.equals(tmpExternalId)) {
							prepareSpecialObject(object, null);
							result = tmpId;
						} else {
							log.config("Funkcja dzielenia obiektu w bazie danych jest testowana");
							// -- Przygotuj obiekt specjalny nie w pamięci
							String newCodeName = ObjectTranslator.getInstance().getCodeName(object.codeName);
							dataSource.getDataSourceTools().splitObject(mapId, tmpId, newCodeName);
						}
					} else {
						result = tmpId;
						prepareSpecialObject(object, null);
					}
				} else {
					result = this.dataSource.findObjectByExternalId(this.mapId, externalId, srcSystem);
					prepareSpecialObject(object, null);
					if (result != 0) {
						log.config("Funkcja zmiany kodu obiektu w bazie danych nie została zaimplementowana");
					}
				}
			} else {
				result = this.dataSource.findObjectByExternalId(this.mapId, externalId, srcSystem);
			}
			log.fine("Rezultat szukania obiektu [Id:" + result + "]");
			object.id = result;
			return result;
		} catch (AdminAppException aae) {
			throw aae;
		} catch (Exception e) {
			throw new AdminAppException(e, "Błąd podczas szukania obiektu");
		}
	}

	/**
	 * Used instead of findObjectId in simple mode: it marks objects that have an inventory id as
	 * special without any database lookup, so object.id keeps whatever value it already had.
	 */
	protected void chackSpecialObjectOnly(MapObject object) throws AdminAppException {
		try {
			String inventoryId = object.getInventoryId();
			if (inventoryId != null) {
				prepareSpecialObject(object, null);
			}
		} catch (AdminAppException aae) {
			throw aae;
		} catch (Exception e) {
			throw new AdminAppException(e, "Błąd przetwarzania obiektu");
		}
	}

	@Override
	public boolean processObject(MapObject object) throws AdminAppException {
		try {
			log.fine("Importer przetwarza obiekt " + object.toString());
			boolean result = true;
			objectCount++;
			if (object.type == 0) {
				object.type = this.dataSource.getDataSourceTools().getCodeType(object.codeName);
			}
			this.objects.add(object);
			if (this.objects.size() >= this.packSize) {
				importAllObjects();
			}
			result = !getStopCondition();
			return result;
		} catch (AdminAppException aae) {
			throw aae;
		} catch (Exception e) {
			throw new AdminAppException(e, "Błąd przetwarzania obiektu");
		}
	}

	/**
	 * Only records the object's relations through storeRelData; they are inserted in
	 * finalizeImport, after all objects have been written and can be resolved by external id.
	 */
	protected void getRelations(MapObject object) throws AdminAppException {
		try {
			log.fine("Zachowywanie relacji obiektu " + object.toString());
			for (int index = 0; index < object.relDataList.size(); index++) {
				storeRelData(object.relDataList.get(index));
			}
			log.fine("Zachowano " + object.relDataList.size() + " relacji");
		} catch (AdminAppException aae) {
			throw aae;
		} catch (Exception e) {
			throw new AdminAppException(e, "Błąd przy zachowywaniu realcji podczas importu");
		}
	}

	/**
	 * Imports each buffered object in its own object-level transaction. An AdminAppException from
	 * one object is logged and its stack trace printed, then the finally block rolls back that
	 * object's transaction and the loop moves on, so one bad object does not stop the pack. Other
	 * exceptions leave the loop and are wrapped.
	 */
	protected void importAllObjects() throws AdminAppException {
		try {
			log.fine("Początek właściwego importu grupy obiektów");
			for (int index = 0; index < objects.size(); index++) {
				MapObject object = objects.get(index);
				try {
					beginImportTransaction(TRANSACTION_LEVEL_OBJECT);
					this.dataSource.getDataSourceTools().getCodeType(object.codeName);
					this.dataSource.getDataSourceTools().getCodeId(object.codeName);
					importObject(object);
					commitImportTransaction(TRANSACTION_LEVEL_OBJECT);
				} catch (AdminAppException aae) {
					log.log(Level.CONFIG, "Błąd importu obiektu: '" + object.toString() + "'", aae);
					if (aae.getCauser() != null) {
						aae.getCauser().printStackTrace();
					} else {
						aae.printStackTrace();
					}
				} finally {
					rollbackImportTransaction(TRANSACTION_LEVEL_OBJECT);
				}
			}
			log.fine("Przetworzono grupę " + objects.size() + " obiektu(-ów)");
			objects.clear();
		} catch (AdminAppException aae) {
			throw aae;
		} catch (Exception e) {
			throw new AdminAppException(e, "Błąd importera");
		}
	}

	/**
	 * Resolves the object's id, stores its relations, then inserts the object or marks the
	 * existing record through updateObject. When the object is new or was found, it writes the
	 * external keys, attribute values, descriptions and documents, sets the name from the default
	 * attribute and reports progress. Relations are stored even when addObject returns false for
	 * an unknown code.
	 */
	protected void importObject(MapObject object) throws AdminAppException {
		try {
			log.fine("Import obiektu " + object.toString());
			if (!this.simpleImport) {
				findObjectId(object);
			} else {
				this.chackSpecialObjectOnly(object);
			}
			getRelations(object);
			boolean isNewObject = false;
			boolean objectAdded = false;
			if (object.id == 0) {
				// A special object's code was replaced by prepareSpecialObject, so it is not
				// allowed to change the type of that code.
				objectAdded = addObject(object, !object.specialObject);
				isNewObject = true;
			} else {
				objectAdded = true;
				// For an existing record, only the flags and the final argument 2 are passed; the
				// null and zero arguments leave the other columns to DataSource.
				this.dataSource.updateObject(object.id, null, 0, 0, null, getFlags(), 2);
			}
			// False only when addObject found no code id; nothing else is written for such an
			// object.
			if (objectAdded) {
				addUpdateExtKeys(object, isNewObject);
				addUpdateAttrData(object, isNewObject);
				addUpdateDescriptiopns(object, isNewObject);
				addDocuments(object, isNewObject);
				setupDefaultAttribute(object);
				// Progress is objectCount divided by referenceObjectCount; for example 50 of 200
				// gives 0.25 and the text "50/200".
				updateProgress(null, null, "" + this.objectCount + "/" + this.referenceObjectCount, 1.0 * this.objectCount / this.referenceObjectCount);
			}
		} catch (AdminAppException aae) {
			log.log(Level.CONFIG, "Problem z importem obiektu z identyfikatorem zewnętrznym: " + object.getExternalId(), aae);
			throw aae;
		} catch (Exception e) {
			log.log(Level.CONFIG, "Problem z importem obiektu z identyfikatorem zewnętrznym: " + object.getExternalId(), e);
			throw new AdminAppException(e, e.toString());
		}
	}

	/**
	 * Returns false without inserting when the code name has no id. The inventory id, when
	 * present, is stored as the external id, and the external id is always used as the name.
	 */
	protected boolean addObject(MapObject object, boolean updateType) throws AdminAppException {
		try {
			boolean result = false;
			int codeId;
			log.fine("Dodawanie obiektu " + object.toString() + " do bazy danych");
			codeId = getCodeId(object.codeName);
			if (codeId != 0) {
				if (updateType) {
					updateCodeType(object.codeName, object.type);
				}
				String extId = (object.getInventoryId() != null ? object.getInventoryId() : object.getExternalId());
				String name = object.getExternalId();
				object.id = dataSource.insertObject(object.id, extId, this.mapId, codeId, name, getFlags(), 0);
				result = true;
			}
			return result;
		} catch (AdminAppException aae) {
			throw aae;
		} catch (Exception e) {
			throw new AdminAppException(e, "Błąd przy dodawaniu obiektu podczas importu");
		}
	}

	/**
	 * Switches the object to the code name that ObjectTranslator maps its current code to, passes
	 * the original code id along to setCodeName, takes the type of the new code and sets
	 * specialObject.
	 */
	protected void prepareSpecialObject(MapObject object, String newExtId) throws AdminAppException {
		try {
			int originalCodeId;
			log.fine("Przygotowanie obiektu specjalnego: " + object.toString());
			String newCodeName = ObjectTranslator.getInstance().getCodeName(object.codeName);
			originalCodeId = getCodeId(object.codeName);
			log.finest("Zmiana kodu obiektu z '" + object.codeName + "' na '" + newCodeName + "'");
			object.setCodeName(newCodeName, originalCodeId);
			byte newType = getCodeType(newCodeName);
			log.finest("Zmiana typu obiektu z '" + object.type + "' na '" + newType + "'");
			object.type = newType;
			object.specialObject = true;
		} catch (Exception e) {
			throw new AdminAppException(e, "Błąd podczas przygotowania obiektu specjalnego w importerze");
		}
	}

	/**
	 * Keys of new objects are always inserted; for existing objects a key is inserted only when
	 * checkExtKey reports it is not yet attached, so reimports do not duplicate keys.
	 */
	protected void addUpdateExtKey(int objectId, String extKey, int srcSystem, int srcCodeId, Date changeDate, boolean isNewObject) throws AdminAppException {
		try {
			log.fine("Zmiana lub aktualizacja identyfikatora zewnętrzengo [Id:" + objectId + "; externalId:" + extKey + "]");
			boolean addKey = true;
			if (!isNewObject) {
				addKey = !dataSource.checkExtKey(objectId, extKey);
			}
			if (addKey) {
				dataSource.insertExtKey(this.mapId, objectId, extKey, srcSystem, srcCodeId, changeDate);
			}
		} catch (AdminAppException aae) {
			throw aae;
		} catch (Exception e) {
			throw new AdminAppException(e, "Błąd aktualizacji identyfikatora zewnętrznego podczas importu");
		}
	}

	/**
	 * Every external id of the object is written with the same source system, source code id and
	 * change date.
	 */
	protected void addUpdateExtKeys(MapObject object, boolean newObject) throws AdminAppException {
		try {
			log.fine("Dodawanie/aktualizacja identyfikatorów zewnętrznych dla obiektu " + object.toString());
			List<String> allExternalIds = object.getAllExternalId();
			for (int index = 0; index < allExternalIds.size(); index++) {
				addUpdateExtKey(object.id, allExternalIds.get(index), object.getSourceSystem(), object.getSourceCodeId(), object.getChangeDate(), newObject);
			}
		} catch (AdminAppException aae) {
			throw aae;
		} catch (Exception e) {
			throw new AdminAppException(e, "Błąd aktualizowania identyfikatorów zewnętrznych podczas importu");
		}
	}

	/**
	 * For each attribute value, the attribute is ensured to exist, and then its type and
	 * dictionary are read. For existing objects the old value is deleted first, so a null or empty
	 * incoming value clears the attribute. A non-empty value is stored by type: 0 as a string, 1
	 * as a double (unparseable values become 0.0), 2 as a date string, 3 as a fraction (text and
	 * computed value) and 4 as a dictionary value id. Any other type stores nothing.
	 */
	protected void addUpdateAttrData(MapObject object, boolean newObject) throws AdminAppException {
		try {
			log.fine("Dodawanie/aktualizacja wartości atrybutów obiektu" + object.toString());
			for (int index = 0; index < object.attrDataList.size(); index++) {
				AttrData attrData = object.attrDataList.get(index);
				int attributeId = checkAttributeExist(object.codeName, attrData.getAttributeName());
				byte type = getAttributeType(object.codeName, attrData.getAttributeName());
				int dictionaryId = getAttributeDictionaryId(object.codeName, attrData.getAttributeName());
				int objectId = object.id;
				// The type and dictionary lookups above run before this check, and an attribute id
				// or object id of 0 skips the value with a warning.
				if (attributeId == 0 || objectId == 0) {
					log.warning("Nie znaleziono atrybutu '" + object.codeName + "." + attrData.getAttributeName() + "'");
				} else {
					if (!newObject) {
						this.dataSource.deleteAttrData(attributeId, objectId, type);
					}
					if (attrData.getValue() != null && !attrData.getValue().equals("")) {
						switch (type) {
							case 0:
								this.dataSource.insertStringAttrData(attributeId, this.mapId, objectId, Toolkit.prepareStringValue(attrData.getValue()), getFlags());
								break;
							case 1:
								this.dataSource.insertDoubleAttrData(attributeId, this.mapId, objectId, getDouble(attrData.getValue()), getFlags());
								break;
							case 2:
								this.dataSource.insertDateAttrData(attributeId, this.mapId, objectId, attrData.getValue(), getFlags());
								break;
							case 3:
								// getPartDouble turns "3/4" into 0.75. A zero denominator gives
								// NaN, which is logged and stored as 0.0 next to the original
								// text.
								double partDouble = getPartDouble(attrData.getValue());
								if (Double.isNaN(partDouble)) {
									log.warning("Błędna wartość ułamka właściwego dla obiektu/atrybutu [" + object.getExternalId() + "/" + attrData.getAttributeName() + "]");
									partDouble = 0.0;
								}
								this.dataSource.insertPartAttrData(attributeId, this.mapId, objectId, attrData.getValue(), partDouble, getFlags());
								break;
							case 4:
								int valueId = getDictionaryValueId(attrData, dictionaryId);
								this.dataSource.insertDictAttrData(attributeId, this.mapId, objectId, valueId, getFlags());
								break;
						}
					}
				}
			}
		} catch (AdminAppException aae) {
			throw aae;
		} catch (Exception e) {
			throw new AdminAppException(e, "Błąd podczas dodawania/zmiany wartości atrybutów w importerze");
		}
	}

	/**
	 * Looks the value up in the dictionary, using the description as part of the key when the
	 * AttrData flag says so. A missing entry is inserted when updateDictionaryEntryAllowed is
	 * true; otherwise 0 is returned.
	 */
	protected int getDictionaryValueId(AttrData attrData, int dictionaryId) throws AdminAppException {
		try {
			log.fine("Sprawdzanie czy istnieje wartość słownikowa" + attrData.toString());
			int result = this.dataSource.getDictionaryValueId(dictionaryId, attrData.getValue(), attrData.getDescription(), attrData.isDescriptionInKey());
			if (result == 0) {
				if (this.updateDictionaryEntryAllowed) {
					result = this.dataSource.insertDictionaryEntry(dictionaryId, attrData.getValue(), attrData.getDescription(), -1);
				}
			}
			return result;
		} catch (AdminAppException aae) {
			throw aae;
		} catch (Exception e) {
			throw new AdminAppException(e, "Błąd sprawdzania wartości słownikowej podczas importu");
		}
	}

	/**
	 * Existing objects lose all their descriptions for this map first and get the incoming set
	 * again, while new objects skip the delete; each description is stored with its list position
	 * as its order.
	 */
	protected void addUpdateDescriptiopns(MapObject object, boolean newObject) throws AdminAppException {
		try {
			log.fine("Dodawanie/aktualizacja opisów obiektu " + object.toString());
			if (!newObject) {
				this.dataSource.executeUpdate("delete from DescriptionTbl where c_map_id=" + this.mapId + " and c_object_id=" + object.id);
			}
			for (int index = 0; index < object.descriptionsList.size(); index++) {
				Description description = object.descriptionsList.get(index);
				// -- Koryguj wartość napisu
				description.value = Toolkit.prepareStringValue(description.value);
				this.dataSource.insertDescription(0, this.mapId, object.id, description.name, description.value, index, description.x, description.y, description.round, description.justify, description.height, description.status, description.x0, description.y0);
			}
		} catch (AdminAppException aae) {
			throw aae;
		} catch (Exception e) {
			throw new AdminAppException(e, "Błąd podczas importu opisów dla obiektu");
		}
	}

	/**
	 * Follows the same replace-all pattern as descriptions. Each document type name is resolved to
	 * an id, and the true argument is passed to that lookup.
	 */
	protected void addDocuments(MapObject object, boolean newObject) throws AdminAppException {
		try {
			log.fine("Dodawanie/aktualizacja dokumentów dla obiektu " + object.toString());
			if (!newObject) {
				this.dataSource.deleteDocuments(this.mapId, object.id);
			}
			for (int index = 0; index < object.documentsList.size(); index++) {
				Document document = object.documentsList.get(index);
				int typeId = this.dataSource.getDataSourceTools().getDocumentTypeId(document.type, true);
				this.dataSource.insertDocument(0, this.mapId, object.id, document.name, document.desc, document.file, typeId, document.alias, getFlags());
			}
		} catch (AdminAppException aae) {
			throw aae;
		} catch (Exception e) {
			throw new AdminAppException(e, "Błąd podczas importu dokumentów dla obiektu");
		}
	}

	/**
	 * Passes the name of the code's default attribute to setNameFromDefAttribute, or null when the
	 * code is not found or has a default attribute id of 0.
	 */
	private void setupDefaultAttribute(MapObject object) throws AdminAppException {
		try {
			inet.admin.struct.Code code;
			String attributeName = null;
			code = this.dataSource.getDataSourceTools().getCode(object.codeName);
			if (code != null) {
				int defAttributeId = code.getDefAttributeId();
				if (defAttributeId != 0) {
					attributeName = this.dataSource.getDataSourceTools().getAttribute(defAttributeId).getName();
				}
			}
			object.setNameFromDefAttribute(attributeName);
		} catch (AdminAppException aae) {
			throw aae;
		} catch (Exception e) {
			throw new AdminAppException(e, "Błąd podczas importu aktualizacji atrybutu domyślnego - nazwy");
		}
	}

	/**
	 * Pulls stored relations one at a time until the store is empty or a stop is requested; index
	 * 0 tells restoreNextRelData to rewind. A relation is inserted only when both object ids and
	 * the code-relation id are positive. Insert failures are logged and skipped, and missing parts
	 * are logged one by one. objectCount keeps growing from the object total, so progress goes on
	 * counting relations after objects.
	 */
	protected void addRelData() throws AdminAppException {
		try {
			log.fine("Rozpoczecie dodawania relacji zgromadzonych w listach/tabelach tymczasowych");
			updateProgress("Dodawanie relacji...", null, null, -1.0);
			RelData relDataEntry;
			int index = 0;
			while (!getStopCondition()) {
				relDataEntry = restoreNextRelData(index == 0);
				if (relDataEntry == null) {
					break;
				}
				relDataEntry.codeRelationId = this.getCodeRelationId(relDataEntry.codeName, relDataEntry.relationName);
				relDataEntry.sourceObjectId = this.getObjectId(relDataEntry.sourceObjectExtId);
				relDataEntry.targetObjectId = this.getObjectId(relDataEntry.targetObjectExtId);
				if (relDataEntry.sourceObjectId > 0 && relDataEntry.targetObjectId > 0 && relDataEntry.codeRelationId > 0) {
					try {
						relDataEntry.id = this.dataSource.insertRelData(relDataEntry.id, this.mapId, relDataEntry.sourceObjectId, relDataEntry.targetObjectId, relDataEntry.codeRelationId, getFlags());
					} catch (AdminAppException aae) {
						log.config("Nie można dodać relacji do bazy danych");
						log.fine(aae.getMessage());
					}
				} else {
					if (relDataEntry.sourceObjectId <= 0) {
						log.warning("Błąd dodawania realcji. Brak w bazie danych obiektu o identyfikatorze zewnętrznym:" + relDataEntry.sourceObjectExtId);
					}
					if (relDataEntry.targetObjectId <= 0) {
						log.warning("Błąd dodawania realcji. Brak w bazie danych obiektu o identyfikatorze zewnętrznym:" + relDataEntry.targetObjectExtId);
					}
					if (relDataEntry.codeRelationId <= 0) {
						log.warning("Błąd dodawania realcji. Brak w bazie danych definicji relacji (kod.relacja):" + relDataEntry.codeName + "." + relDataEntry.relationName);
					}
				}
				objectCount++;
				updateProgress(null, null, "" + this.objectCount + "/" + this.referenceObjectCount, 1.0 * this.objectCount / this.referenceObjectCount);
				index++;
			}
			log.fine("Przetworzono " + index + " relacji z tymczasowych list/tabel");
		} catch (AdminAppException aae) {
			throw aae;
		} catch (Exception e) {
			throw new AdminAppException(e, "Błąd przetwarzania realcji");
		}
	}

	/**
	 * With useMemForObjLookup, a cached id is returned without a query. Otherwise, or on a cache
	 * miss, the database is searched by external id alone, without a source system, unlike
	 * findObjectId. Only non-zero results are cached, so unknown ids are queried again each time.
	 */
	protected int getObjectId(String externalId) throws AdminAppException {
		try {
			log.fine("Szukanie identyfikatora obiektu dla danego identyfikatora zewnętrzengo [externalId:" + externalId + "]");
			int result = 0;
			Integer idObj = null;
			if (this.useMemForObjLookup) {
				idObj = this.objectsMap.get(externalId);
			}
			if (idObj == null) {
				result = this.dataSource.findObjectByExternalId(this.mapId, externalId);
				if (this.useMemForObjLookup && result != 0) {
					this.objectsMap.put(externalId, new Integer(result));
				}
			} else {
				result = idObj.intValue();
			}
			return result;
		} catch (AdminAppException aae) {
			throw aae;
		} catch (Exception e) {
			throw new AdminAppException(e, "Błąd szukania identyfikatora obiektu według identyfikatora zewnętrznego");
		}
	}

	/**
	 * Combines the code id from the database with the relation definition id from the cache; an
	 * unknown relation name uses 0. Returns 0 when that pair has no code-relation entry, which
	 * addRelData treats as missing.
	 */
	protected int getCodeRelationId(String codeName, String relationName) throws AdminAppException {
		try {
			int result = 0;
			int codeId;
			int relationDefId = 0;
			Relation relation;
			codeId = this.getCodeId(codeName);
			relation = this.relationsDefs.get(relationName);
			if (relation != null) {
				relationDefId = relation.id;
			}
			CodeRelation codeRelation = this.codeRelations.get(CodeRelation.getKey(codeId, relationDefId));
			if (codeRelation != null) {
				result = codeRelation.id;
			}
			return result;
		} catch (Exception e) {
			throw new AdminAppException(e, "Błąd szukania identyfikatora relacji dla danego kodu");
		}
	}

	/**
	 * Passes both the map id and its configuration id to the size update.
	 */
	protected void updateMapInfo() throws AdminAppException {
		try {
			log.fine("Aktualizacja informacji o rozmiarze zasobu");
			this.dataSource.updateMapSize(this.mapId, this.mapConfigId);
		} catch (AdminAppException aae) {
			throw aae;
		} catch (Exception e) {
			throw new AdminAppException(e, "Błąd podczas aktualizowania informacji o rozmiarze zasobu");
		}
	}

	/**
	 * Rebuilds the map-to-code links: old rows are deleted, then the three update calls refill
	 * them.
	 */
	protected void updateCodeMapTbl() throws AdminAppException {
		try {
			log.fine("Aktualizacja tabeli łączącej zasób z kodami w nim użytymi");
			this.dataSource.deleteCodeMapTbl(this.mapId);
			this.dataSource.updateCodeMapTbl(this.mapId);
			this.dataSource.updateRastersCodeMapTbl(this.mapId);
			this.dataSource.updateG5CodeMapTbl(this.mapId);
		} catch (AdminAppException aae) {
			throw aae;
		} catch (Exception e) {
			throw new AdminAppException(e, "Błąd podczas aktualizacji tabeli zasób<->kody");
		}
	}

	/**
	 * Rebuilds the map-to-attribute links by deleting old rows and refilling them.
	 */
	protected void updateAttrMapTbl() throws AdminAppException {
		try {
			log.fine("Aktualizacja tabeli łączącej zasób z atrybutami w nim użytymi");
			this.dataSource.deleteAttrMapTbl(this.mapId);
			this.dataSource.updateAttrMapTbl(this.mapId);
		} catch (AdminAppException aae) {
			throw aae;
		} catch (Exception e) {
			throw new AdminAppException(e, "Błąd podczas aktualizacji tabeli zasób<->atrybuty");
		}
	}

	/**
	 * Cursor state for paging relations back from the temporary table. importId keys this run's
	 * rows. startId and stopId bound the current id window of delta rows, relDataResult holds the
	 * loaded page, and tmpRelDataLocalCurIndex is the position within it. tmpRelDataCurIndex is
	 * the position in the in-memory list, and restart forces the next call to load a page.
	 */
	private int importId = 1;
	private int tmpRelDataCurIndex = 0;
	private int startId = 1;
	private int stopId = 10000;
	private boolean restart = false;
	private DatabaseArrayList relDataResult = null;
	private int tmpRelDataLocalCurIndex = 0;
	private int delta = 10000;

	/**
	 * Stores the relation with this run's importId in the temporary table, or appends it to
	 * relData, depending on useRelDataTmpTable.
	 */
	protected void storeRelData(RelData relDataEntry) throws AdminAppException {
		try {
			log.fine("Zachowanie w tymczasowej liscie/tabeli relacji " + relDataEntry.toString());
			if (this.useRelDataTmpTable) {
				this.dataSource.insertTmpRelData(this.importId, relDataEntry.codeName, relDataEntry.relationName, relDataEntry.codeRelationId, relDataEntry.sourceObjectExtId, relDataEntry.targetObjectExtId);
			} else {
				this.relData.add(relDataEntry);
			}
		} catch (AdminAppException aae) {
			throw aae;
		} catch (Exception e) {
			throw new AdminAppException(e, "Błąd podczas zachowywania tymczasowej informacji o relacji " + relDataEntry.toString() + " w importerze");
		}
	}

	/**
	 * Returns the next stored relation, or null when none is left; start rewinds to the beginning.
	 * In table mode, start sets the window to ids 1 to 10000. When the loaded page is used up, the
	 * window moves by delta, for example to 10001 to 20000, and is reloaded. Iteration ends at the
	 * first window that returns no rows. Columns 2 to 6 of a row hold code name, relation name,
	 * code-relation id, source external id and target external id.
	 */
	protected RelData restoreNextRelData(boolean start) throws AdminAppException {
		RelData result = null;
		try {
			log.fine("Odtwarzanie z tymczasowej listy/tabeli informacji o relacji");
			if (this.useRelDataTmpTable) {
				if (start) {
					this.startId = 1;
					this.stopId = this.delta;
					this.restart = true;
				}
				// True only when the loaded page has rows and all of them have been handed out.
				if (this.relDataResult != null && this.relDataResult.size() > 0 && this.tmpRelDataLocalCurIndex >= this.relDataResult.size()) {
					this.startId = this.startId + this.delta;
					this.stopId = this.stopId + this.delta;
					this.restart = true;
				}
				if (this.restart) {
					this.relDataResult = this.dataSource.getTmpRelData(this.importId, this.startId, this.stopId);
					this.tmpRelDataLocalCurIndex = 0;
					this.restart = false;
				}
				// An empty page yields null, which ends the loop in addRelData.
				if (this.relDataResult.size() > 0) {
					result = new RelData();
					result.codeName = this.relDataResult.getString(this.tmpRelDataLocalCurIndex, 2);
					result.relationName = this.relDataResult.getString(this.tmpRelDataLocalCurIndex, 3);
					result.codeRelationId = this.relDataResult.getInt(this.tmpRelDataLocalCurIndex, 4);
					result.sourceObjectExtId = this.relDataResult.getString(this.tmpRelDataLocalCurIndex, 5);
					result.targetObjectExtId = this.relDataResult.getString(this.tmpRelDataLocalCurIndex, 6);
					this.tmpRelDataLocalCurIndex++;
				}
			} else {
				if (start) {
					this.tmpRelDataCurIndex = 0;
				}
				// In list mode entries are returned in insertion order, and null marks the end.
				if (this.tmpRelDataCurIndex < this.relData.size()) {
					result = this.relData.get(this.tmpRelDataCurIndex);
					this.tmpRelDataCurIndex++;
				} else {
					result = null;
				}
			}
			if (result != null) {
				log.fine("Odtworzono relację " + result.toString());
			}
			return result;
		} catch (AdminAppException aae) {
			throw aae;
		} catch (Exception e) {
			throw new AdminAppException(e, "Błąd podczas zachowywania tymczasowej informacji o relacji " + (result != null ? result.toString() : "(nie odtworzono)") + " w importerze");
		}
	}

	@Override
	public void finalizeImport() throws AdminAppException {
		try {
			log.fine("Finalizowanie procedury importu");
			importAllObjects();
			beginImportTransaction(TRANSACTION_LEVEL_OBJECT);
			addRelData();
			commitImportTransaction(TRANSACTION_LEVEL_OBJECT);
			beginImportTransaction(TRANSACTION_LEVEL_OBJECT);
			updateMapInfo();
			updateCodeMapTbl();
			updateAttrMapTbl();
			commitImportTransaction(TRANSACTION_LEVEL_OBJECT);
			commitImportTransaction(TRANSACTION_LEVEL_IMPORT);
		} catch (AdminAppException aae) {
			throw aae;
		} catch (Exception e) {
			throw new AdminAppException(e, "Błąd podczas finalizowania importu");
		} finally {
			rollbackImportTransaction(TRANSACTION_LEVEL_OBJECT);
			rollbackImportTransaction(TRANSACTION_LEVEL_IMPORT);
		}
	}

	/**
	 * Keeps only the part after the last slash or backslash and publishes it as the NAZWA_PLIKU
	 * property of ObjectTranslator. For example, "in\\maps/plan.dat" gives "plan.dat", and a name
	 * without separators is kept whole.
	 */
	public void setFilename(String filename) {
		String baseFilename = filename;
		int lastBackslashIndex = filename.lastIndexOf('\\');
		int lastSlashIndex = filename.lastIndexOf('/');
		int index = Math.max(lastBackslashIndex, lastSlashIndex);
		if (index != -1) {
			baseFilename = filename.substring(index + 1);
		}
		ObjectTranslator.getInstance().getProperties().put("NAZWA_PLIKU", baseFilename);
	}

	/**
	 * Returns 0.0 for null or unparseable input, so a bad numeric attribute is stored as zero
	 * rather than failing the object.
	 */
	protected double getDouble(String value) {
		double result = 0.0;
		try {
			result = Double.parseDouble(value);
		} catch (NumberFormatException nfe) {
		} catch (NullPointerException npe) {
		}
		return result;
	}

	/**
	 * Parses "numerator/denominator", or a plain number, which is treated as having denominator 1.
	 * For example "3/4" gives 0.75 and "5" gives 5.0, while "2/0" gives NaN and "a/2" gives 0.0
	 * because the NumberFormatException is swallowed.
	 */
	protected double getPartDouble(String value) {
		double result = 0.0;
		try {
			double numeratorValue;
			double denominatorValue;
			String numerator = value;
			String denominator = "1";
			int divIndex = value.indexOf('/');
			if (divIndex != -1) {
				numerator = value.substring(0, divIndex);
				denominator = value.substring(divIndex + 1);
			}
			numeratorValue = Double.parseDouble(numerator);
			denominatorValue = Double.parseDouble(denominator);
			if (denominatorValue != 0.0) {
				result = numeratorValue / denominatorValue;
			} else {
				result = Double.NaN;
			}
		} catch (NumberFormatException nfe) {
		}
		return result;
	}

	/**
	 * Cuts the text at its last '.', so "12:30:45.5" becomes "12:30:45"; null and text without a
	 * dot are returned as they are.
	 */
	protected String getDate(String value) {
		String result = value;
		int millisIndex;
		if (value != null) {
			millisIndex = value.lastIndexOf('.');
			if (millisIndex != -1) {
				result = value.substring(0, millisIndex);
			}
		}
		return result;
	}

	/**
	 * Holds one row of getGroups: group id, name and category id.
	 */
	protected static class Group {

		public int id = 0;
		public int categoryId = 0;
		public String name = null;

		public Group() {}
	}
}
