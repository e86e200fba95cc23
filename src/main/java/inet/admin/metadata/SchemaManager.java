/*
 * Keeps one shared manager holding two schemas as XML. The expected schema is parsed from a
 * resource, and a snapshot of the live database is rebuilt in the same shape from JDBC metadata.
 * Creation walks the expected tables in foreign-key order inside one transaction, fills reference
 * data and records the version; dropping walks the live snapshot so that dependent tables go
 * first. Comparison matches tables, columns, constraints and indexes by name and builds a
 * schema-compare document of add-, remove- and diff- elements. That document is reduced to one
 * cached CompareType, which canCreate, canDrop and canRestoreIndexes read. Index and foreign-key
 * rebuilds drop what the snapshot lists, create what the expected schema lists, then discard the
 * snapshot so the next query reads the database again.
 */
package inet.admin.metadata;

import inet.admin.AdminApp;
import inet.admin.db.DataSource;
import inet.admin.db.DatabaseProgress;
import inet.admin.util.AdminAppException;
import inet.common.db.Database;
import inet.common.util.Toolkit;
import inet.common.util.queryifce.QueryDialog;

import java.io.File;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Instances are built only through getSchemaManager; the private constructor and the static
 * schemaManager field make every caller share one manager until clearOnDisconect resets it.
 */
public class SchemaManager {
   /**
    * Schema name passed to the getColumns and getIndexInfo lookups in restoreTable, restoreUnique
    * and restoreIndices. The table listing in restoreSchema filters by dataSource.getSchema()
    * instead, and the primary and foreign key lookups pass no schema at all.
    */
   private static String schema=  "INET";

   private static Logger log=Logger.getLogger(SchemaManager.class.getPackage().getName());

   /**
    * Name of a system property holding a file path; when it is set and non-empty, every
    * restoreSchema call also writes the rebuilt snapshot to that file.
    */
   private static final String ADM_PROPERTY_SAVE_RESTORED_SCHEMA="inet.restored-schema.file";

   /**
    * Stripped from the first column name when restoreUnique builds a unique-constraint name, so
    * c_login contributes login.
    */
   public static final String PREFIX_COLUMN="c_";

   /**
    * Restored indexes are kept only when their name starts with this or with PREFIXINDEX; every
    * name starting with idx_ also starts with idx, so the shorter test alone decides.
    */
   public static final String PREFIX_INDEX="idx_";

   public static final String PREFIXINDEX="idx";

   public static final String PREFIX_CONSTRAINT_INDEX="cidx_";

   /**
    * A restored primary key whose name lacks this prefix is renamed to it followed by the
    * lowercased table name.
    */
   public static final String PREFIX_PRIMARY_KEY="pk_";

   public static final String PREFIX_FOREIGN_KEY="fk_";

   /**
    * Restored unique constraints whose name lacks this prefix get a generated name built from it,
    * the table and the first column.
    */
   public static final String PREFIX_UNIQUE="uq_";

   /**
    * Removed from the end of a table name before pk_ and uq_ names are generated, so UserTbl
    * yields user.
    */
   public static final String SUFFIX_TABLE="Tbl";

   public static final String PREFIX_SEQUENCE="seq_";

   /**
    * Engine name passed to dataSource.createTable when a table element has no engine attribute or
    * an empty one.
    */
   protected final static String DEFAULT_ENGINE = "InnoDB";

   /**
    * The single shared instance: null until the first getSchemaManager call, and null again after
    * clearOnDisconect.
    */
   private static SchemaManager schemaManager=null;

   /**
    * Expected schema, read by creation, comparison, version lookup and the import index handling.
    * When the manager is built without a stream, it is the same document as the live snapshot.
    */
   protected Document schemaDocument = null;

   /**
    * Cached live snapshot; null means getRestoredSchema must rebuild it from the database.
    * createSchema sets it to the expected document, while dropSchema and both rebuild methods
    * clear it.
    */
   private Document restoredSchemaDocument = null;
   protected DataSource dataSource = null;
   protected DocumentBuilderFactory factory = null;
   protected DocumentBuilder docBuilder = null;
   /**
    * Cached result of getSimpleCompare; null forces a full comparison. loadSchema and
    * restoreSchema reset it, createSchema sets EQUAL and dropSchema sets NO_SCHEMA.
    */
   protected CompareType simpleCompareResult = null;

   /**
    * Read lazily from the data source by getDatabaseVersion. createSchema overwrites it with the
    * expected version and dropSchema clears it.
    */
   private String databaseVersion = null;

   private String restoredSchemaFilename = null;

   /**
    * Decides whether the put, get and containsKey helpers and the compare methods fold case. It
    * starts false and no method here changes it.
    */
   private boolean caseSensitive = false;

   /**
    * Reads the optional snapshot output path, prepares the DOM builder that restoreSchema and
    * compareSchema use, then picks the expected schema. With a null stream the live snapshot
    * serves as both the expected and the restored document, so the table comparison between them
    * finds no difference.
    */
   private SchemaManager(DataSource dataSource,InputStream schemaStream) throws AdminAppException {
      try {
         log.finest("SchemaManager()");

         // Read once at construction; changing the property later has no effect on this instance.
         this.restoredSchemaFilename = System.getProperty(ADM_PROPERTY_SAVE_RESTORED_SCHEMA);
         if (restoredSchemaFilename != null && !restoredSchemaFilename.equals("")) {
            log.fine("Schemat zostanie zapisany do '" + restoredSchemaFilename+"'");
         }

         this.dataSource = dataSource;
         this.factory = DocumentBuilderFactory.newInstance();
         this.docBuilder = factory.newDocumentBuilder();

         // Parsing a stream needs no database access, whereas the other branch queries the
         // database metadata immediately.
         if (schemaStream != null) {
            this.schemaDocument = loadSchema(schemaStream);
         } else {
            this.restoredSchemaDocument = restoreSchema();
            this.schemaDocument = this.restoredSchemaDocument;
         }
         log.finest("SchemaManager->void");
      } catch (AdminAppException aae) {
         throw aae;
      } catch (Exception e) {
         throw new AdminAppException(e,"Błąd zarządzania schematem bazy danych");
      }
   }

   /**
    * Dropping the shared instance makes the next getSchemaManager build a fresh manager, which
    * reads the schema resource and, if needed, the live database again for the current connection.
    */
   public static void clearOnDisconect() throws AdminAppException {
      try {
         schemaManager=null;
      } catch (Exception e) {
         throw new AdminAppException(e,"Błąd zarządzania schematem bazy danych");
      }
   }

   /**
    * Uses the application-wide data source held in AdminApp.dataSource.
    */
   public static SchemaManager getSchemaManager() throws AdminAppException {
      try {
         return getSchemaManager(AdminApp.dataSource);
      } catch (AdminAppException aae) {
         throw aae;
      } catch (Exception e) {
         throw new AdminAppException(e,"Błąd zarządzania schematem bazy danych");
      }
   }

   /**
    * Opens the schema resource named by the data source, resolved relative to the AdminApp class.
    * A missing resource is only logged; the resulting null stream makes a first-time construction
    * fall back to the live snapshot as the expected schema.
    */
   public static SchemaManager getSchemaManager(DataSource dataSource) throws AdminAppException {
      try {
         InputStream inputStream=AdminApp.class.getResourceAsStream(dataSource.getSchemaFile());
         if(inputStream==null){
            log.severe("Poważny błąd. Nie można przeczytać zasobu opisującego schemat bazy danych");
         }
         return getSchemaManager(dataSource,inputStream);
      } catch (AdminAppException aae) {
         throw aae;
      } catch (Exception e) {
         throw new AdminAppException(e,"Błąd zarządzania schematem bazy danych");
      }
   }

   /**
    * Once the instance exists, both arguments are ignored and the existing manager is returned, so
    * a different data source or stream takes effect only after clearOnDisconect.
    */
   public static SchemaManager getSchemaManager(DataSource dataSource,InputStream inputStream) throws AdminAppException {
      try {
            if (schemaManager == null) {
            schemaManager = new SchemaManager(dataSource, inputStream);
         }
         return schemaManager;
      } catch (AdminAppException aae) {
         throw aae;
      } catch (Exception e) {
         throw new AdminAppException(e,"Błąd zarządzania schematem bazy danych");
      }
   }

   protected NodeList getTablesList() throws AdminAppException {
      try {
         return getTablesList(this.schemaDocument);
      } catch (AdminAppException aae) {
         throw aae;
      } catch (Exception e) {
         throw new AdminAppException(e,"Błąd zarządzania schematem bazy danych");
      }
   }

   /**
    * Returns the table descendants of the first tables element, or null when the document has no
    * tables element.
    */
   protected NodeList getTablesList(Document schemaDoc) throws AdminAppException {
      try {
         NodeList result = null;
         // getElementsByTagName searches all descendants, so a tables element at any depth
         // qualifies, and only the first one found is used.
         NodeList tablesNodeList = schemaDoc.getElementsByTagName("tables");
         if (tablesNodeList.getLength() > 0) {
            Element tablesElement = (Element) tablesNodeList.item(0);
            result = tablesElement.getElementsByTagName("table");
         }
         return result;
      } catch (Exception e) {
         throw new AdminAppException(e,"Błąd zarządzania schematem bazy danych");
      }
   }

   /**
    * Creates and switches to the named database through the data source before building every
    * table in it.
    */
   public void createSchema(String schemaName) throws AdminAppException{
      try{
         dataSource.createDatabase(schemaName);
         dataSource.useDatabase(schemaName);
         createSchema();
      }catch(AdminAppException aae){
         throw aae;
      }catch(Exception e){
         throw new AdminAppException(e,"Błąd zarządzania schematem bazy danych");
      }
   }

   /**
    * Creates tables in foreign-key order: a table is made once each table its keys target exists,
    * and self-references are allowed. Example: A references B and B references nothing. Pass one
    * skips A and creates B, ending with 1 created against 0 before, so it continues; pass two
    * creates A and the loop stops at 2. A pass that creates nothing throws, which catches cycles
    * and targets absent from the schema.
    */
   public void createSchema() throws AdminAppException {
      try {
         NodeList tablesList = getTablesList();
         // Keys are table names; only containsKey and size are used, so the map serves as a set.
         Map createdTables = new HashMap();
         Element tableElement = null;
         String tableName = null;
         int index = 0;
         int createdBeforePass = 0;
         // With duplicate table names, all creation and filling is skipped, but the version, cache
         // and snapshot below are still updated.
         boolean dupOK = checkTableList(tablesList);
         if (dupOK) {
            dataSource.beginTransaction();
            // Tables are visited cyclically; a table is created once all tables it references exist.
            while (createdTables.size() < tablesList.getLength()) {
               tableElement = (Element) tablesList.item(index);
               tableName = tableElement.getAttribute("name");
               log.info("Próbuję utworzyć tabelę '" + tableName + "'");
               if (canCreateTable(tableElement, createdTables)) {
                  createTable(tableElement, createdTables);
               }
               index++;
               if (index == tablesList.getLength()) {
                  index = 0;
                  // The no-progress test runs only at the end of a pass, so the loop can also end
                  // mid-pass as soon as the count reaches the table total.
                  if (createdTables.size() == createdBeforePass) {
                     throw new AdminAppException("Nie można utworzyć tabel - nierozwiązywalne powiązania kluczy obcych", 0);
                  }
                  // The count at the end of a pass becomes the baseline the next pass must beat.
                  createdBeforePass = createdTables.size();
               }
               log.info("createdTables.size()=" + createdTables.size() + ", tablesList.getLength()=" + tablesList.getLength());
            }
            // Reference data is filled before the commit, inside the transaction begun above.
            fillTables();
            dataSource.commitTransaction();
         } else {
            log.warning("W opisie schematu bazy danych występują nieunikalne nazwy tablic");
         }
         // The version from the expected schema root is written to the database when present. The
         // cache and snapshot are then set so that the next can-query needs no database round
         // trip.
         String version=getVersion();
         if(version!=null){
            dataSource.setDatabaseVersion(version);
         }
         databaseVersion=version;
         simpleCompareResult=CompareType.EQUAL;
         restoredSchemaDocument=schemaDocument;
      } catch (AdminAppException aae) {
         throw aae;
      } catch (Exception e) {
         throw new AdminAppException(e,"Błąd zarządzania schematem bazy danych");
      }finally{
         dataSource.rollbackTransaction();
         dataSource.resetCheckState();
      }
   }

   /**
    * Drops the tables the live database actually has, not the expected ones. A table goes only
    * when no other remaining table has a foreign key aiming at it, so dependents go first; if A
    * references B, B is passed over until A is gone. Afterwards the cache reports NO_SCHEMA and
    * the stored version and snapshot are cleared.
    */
   public void dropSchema() throws AdminAppException {
      try {
         // getTablesList and the dependency checks read the field, so the field is swapped for a
         // fresh snapshot here and the expected schema is put back after the drops.
         Document tempCurrentSchema = this.schemaDocument;
         this.schemaDocument = restoreSchema();
         NodeList tablesList = getTablesList();
         Map dropedTables = new HashMap();
         Element tableElement = null;
         int index = 0;
         boolean dupOK = checkTableList(tablesList);
         if (dupOK) {
            // Tables that cannot go yet are revisited on the next cycle, after their dependents
            // have been dropped.
            while (dropedTables.size() < tablesList.getLength()) {
               tableElement = (Element) tablesList.item(index);
               if (canDropTable(tableElement, tablesList, dropedTables)) {
                  dropTable(tableElement, dropedTables);
               }
               index++;
               if (index == tablesList.getLength()) {
                  index = 0;
               }
            }
         } else {
            log.warning("W opisie schematu bazy danych występują nieunikalne nazwy tablic");
         }
         this.schemaDocument = tempCurrentSchema;
         dataSource.resetCheckState();
         simpleCompareResult=CompareType.NO_SCHEMA;
         restoredSchemaDocument=null;
         this.databaseVersion=null;
      } catch (AdminAppException aae) {
         throw aae;
      } catch (Exception e) {
         throw new AdminAppException(e,"Błąd zarządzania schematem bazy danych");
      }
   }

   /**
    * Populates reference data in a fixed order through the application-wide AdminApp.dataSource
    * rather than the dataSource field, then grants rights for the quick-query identifiers. Other
    * exceptions are logged and rethrown carrying only their text.
    */
   protected void fillTables() throws AdminAppException {
      try{
         AdminApp.dataSource.fillCommonFunctions();
         AdminApp.dataSource.fillPropertiesTable();
         AdminApp.dataSource.fillRightGroupTable();
         AdminApp.dataSource.fillUserGroupTable();
         AdminApp.dataSource.fillUserTable();
         AdminApp.dataSource.fillRightTable();
         AdminApp.dataSource.fillSymbolTable();
         AdminApp.dataSource.fillG5Metadata();
         addQueryAdminRights();
      }catch(AdminAppException aae){
         throw aae;
      }catch(Exception e){
         log.log(Level.CONFIG, "Błąd wypełniania metadanymi bazy danych.", e);
         throw new AdminAppException(e.toString(), 0);
      }
   }

   /**
    * True only when the comparison finds none of the expected tables in the database.
    */
   public boolean canCreate() throws AdminAppException {
      try {
         return getSimpleCompare() == CompareType.NO_SCHEMA;
      } catch (AdminAppException aae) {
         throw aae;
      } catch (Exception e) {
         throw new AdminAppException(e,"Błąd zarządzania schematem bazy danych");
      }
   }

   /**
    * Dropping is allowed for EQUAL, NO_EQUALS and DIFF_VERSION; NO_SCHEMA and every other result
    * give false.
    */
   public boolean canDrop() throws AdminAppException {
      try {
         CompareType compareResult = getSimpleCompare();
         boolean result = (compareResult == CompareType.EQUAL) ? true :
            (compareResult == CompareType.NO_EQUALS) ? true : (compareResult == CompareType.DIFF_VERSION) ? true : false;
         return result;
      } catch (AdminAppException aae) {
         throw aae;
      } catch (Exception e) {
         throw new AdminAppException(e,"Błąd zarządzania schematem bazy danych");
      }
   }

   /**
    * True for every comparison result except NO_SCHEMA.
    */
   public boolean canRestoreIndexes() throws AdminAppException {
      try {
         CompareType compareResult = getSimpleCompare();
         boolean result = compareResult != CompareType.NO_SCHEMA;
         return result;
      } catch (AdminAppException aae) {
         throw aae;
      } catch (Exception e) {
         throw new AdminAppException(e,"Błąd zarządzania schematem bazy danych");
      }
   }

   /**
    * Reads the version attribute of the first schema element in the expected document. A missing
    * attribute yields the empty string from the DOM, and a document without a schema element fails
    * and the error is wrapped.
    */
   public String getVersion() throws AdminAppException {
      try {
         String result = null;
         if (schemaDocument != null) {
            Element root = (Element) schemaDocument.getElementsByTagName("schema").item(0);
            result = root.getAttribute("version");
         }
         return result;
      } catch (Exception e) {
         throw new AdminAppException(e,"Błąd zarządzania schematem bazy danych");
      }
   }

   /**
    * Reads from the data source once and caches the value; a null result is read again on the next
    * call. createSchema and dropSchema overwrite the cache.
    */
   public String getDatabaseVersion() throws AdminAppException {
      try {
         if (databaseVersion == null && dataSource!=null) {
            databaseVersion = dataSource.getDatabaseVersion();
         }
         return databaseVersion;
      } catch (Exception e) {
         throw new AdminAppException(e,"Błąd zarządzania schematem bazy danych");
      }
   }


   /**
    * Compares every pair of table names, so n tables cost n(n-1)/2 comparisons, and stops after
    * the first outer table that has an equal later name. Two tables both lacking a name attribute
    * compare as equal empty strings and also fail the check.
    */
   protected boolean checkTableList(NodeList tablesList) throws AdminAppException {
      try {
         boolean result = true;
         Element firstTable = null;
         String firstTableName = null;
         Element secondTable = null;
         String secondTableName = null;

         for (int firstIndex = 0; firstIndex < tablesList.getLength(); firstIndex++) {
            firstTable = (Element) tablesList.item(firstIndex);
            firstTableName = firstTable.getAttribute("name");
            for (int secondIndex = firstIndex + 1; secondIndex < tablesList.getLength(); secondIndex++) {
               secondTable = (Element) tablesList.item(secondIndex);
               secondTableName = secondTable.getAttribute("name");
               // Names come from getAttribute, which yields an empty string rather than null for a
               // missing attribute.
               if (firstTableName == null || secondTableName == null || firstTableName.equals(secondTableName)) {
                  result = false;
               }
            }
            if (!result) {
               break;
            }
         }
         return result;
      } catch (Exception e) {
         throw new AdminAppException(e,"Błąd zarządzania schematem bazy danych");
      }
   }

   /**
    * Refuses a table already created. Otherwise it scans every constraint descendant: a foreign
    * key passes when its target is the table itself or a name already in createdTables, compared
    * exactly. The first unmet target ends the scan with false.
    */
   protected boolean canCreateTable(Element table, Map createdTables) throws AdminAppException {
      try {
         boolean result = true;
         String tableName = table.getAttribute("name");
         if (createdTables.containsKey(tableName)) {
            result = false;
         } else {
            NodeList constraints = table.getElementsByTagName("constraint");
            Element constraint = null;
            for (int index = 0; index < constraints.getLength(); index++) {
               constraint = (Element) constraints.item(index);
               ConstraintType constraintType = ConstraintType.fromString(constraint.getAttribute("type"));
               if (constraintType == ConstraintType.FOREIGN_KEY) {
                  String targetTable = constraint.getAttribute("target-table");
                  // The self-target test lets a table with a key to its own rows be created on its
                  // first visit.
                  if (targetTable == null || (!targetTable.equals(tableName) && !createdTables.containsKey(targetTable))) {
                     result = false;
                     break;
                  }
               }
            }
         }
         return result;
      } catch (Exception e) {
         throw new AdminAppException(e,"Błąd zarządzania schematem bazy danych");
      }
   }

   /**
    * A table can go once no other remaining table holds a foreign key targeting it. Tables already
    * dropped and the table itself are skipped, so self-references never block. A table already
    * dropped returns false so the cyclic loop passes over it.
    */
   protected boolean canDropTable(Element table, NodeList allTables, Map dropedTables) throws AdminAppException {
      try {
         boolean result = true;
         String tableName = table.getAttribute("name");
         if (dropedTables.containsKey(tableName)) {
            result = false;
         } else {
            Element currentTable = null;
            String currentTableName = null;
            NodeList constraints = null;
            Element constraint = null;
            for (int index = 0; index < allTables.getLength(); index++) {
               currentTable = (Element) allTables.item(index);
               currentTableName = currentTable.getAttribute("name");
               if (table == currentTable || dropedTables.containsKey(currentTableName)) {
                  continue;
               }
               constraints = currentTable.getElementsByTagName("constraint");
               for (int constraintIndex = 0; constraintIndex < constraints.getLength(); constraintIndex++) {
                  constraint = (Element) constraints.item(constraintIndex);
                  ConstraintType constraintType = ConstraintType.fromString(constraint.getAttribute("type"));
                  if (constraintType == ConstraintType.FOREIGN_KEY) {
                     String targetTable = constraint.getAttribute("target-table");
                     // Matching ignores case, unlike the exact lookup in canCreateTable, so a key
                     // targeting users blocks dropping Users.
                     if (targetTable.equalsIgnoreCase(tableName)) {
                        result = false;
                        break;
                     }
                  }
               }
               if (!result) {
                  break;
               }
            }
         }
         return result;
      } catch (Exception e) {
         throw new AdminAppException(e,"Błąd zarządzania schematem bazy danych");
      }
   }


   /**
    * Gathers column, index and constraint descriptors from the element and passes columns and
    * constraints to the data source's createTable. Indexes are added afterwards. The name is
    * recorded in createdTables only after every step succeeded, and that record is what lets
    * canCreateTable unblock dependent tables.
    */
   protected void createTable(Element table, Map createdTables) throws AdminAppException {
      try {
         String tableName = table.getAttribute("name");
         log.info("Tworzenie tabeli '" + tableName + "'");
         String engine = table.getAttribute("engine");
         // getAttribute returns an empty string for a missing attribute, so in practice the empty
         // test is the one that selects the default.
         if (engine == null || engine.equals("")) {
            engine = DEFAULT_ENGINE;
         }
         List columns = getColumnsDescriptors(table);
         List indexes = getIndexesDescriptors(table);
         List constraints = getConstraintsDescriptors(table);
         dataSource.createTable(tableName, engine, columns, constraints);
         // getIndexesDescriptors returns null for a table without index elements, and this test
         // skips that case.
         if (indexes != null) {
            createIndexes(tableName, indexes);
         }
         if (createdTables != null) {
            createdTables.put(tableName, tableName);
         }
      } catch (AdminAppException aae) {
         throw aae;
      } catch (Exception e) {
         throw new AdminAppException(e,"Błąd zarządzania schematem bazy danych");
      }
   }

   /**
    * The name is recorded only after the data source's drop returns, so a failed drop leaves the
    * table eligible for another attempt.
    */
   protected void dropTable(Element table, Map dropedTables) throws AdminAppException {
      try {
         String tableName = table.getAttribute("name");
         dataSource.dropTable(tableName);
         if (dropedTables != null) {
            dropedTables.put(tableName, tableName);
         }
      } catch (AdminAppException aae) {
         throw aae;
      } catch (Exception e) {
         throw new AdminAppException(e,"Błąd zarządzania schematem bazy danych");
      }
   }

   /**
    * Creates indexes in list order; the first failure stops the remaining ones.
    */
   protected void createIndexes(String tableName, List indices) throws AdminAppException {
      try {
         for (int index = 0; index < indices.size(); index++) {
            dataSource.createIndex(tableName, (IndexDescriptor) indices.get(index));
         }
      } catch (AdminAppException aae) {
         throw aae;
      } catch (Exception e) {
         throw new AdminAppException(e,"Błąd zarządzania schematem bazy danych");
      }
   }

   /**
    * Drops indexes in list order; the first failure stops the remaining ones.
    */
   protected void dropIndexes(String tableName, List indices) throws AdminAppException {
      try {
         for (int index = 0; index < indices.size(); index++) {
            dataSource.dropIndex(tableName, (IndexDescriptor) indices.get(index));
         }
      } catch (AdminAppException aae) {
         throw aae;
      } catch (Exception e) {
         throw new AdminAppException(e,"Błąd zarządzania schematem bazy danych");
      }
   }

   /**
    * Only FOREIGN_KEY descriptors reach the data source; primary-key, unique and unknown
    * descriptors are skipped.
    */
   protected void createConstraints(String tableName, List constraints) throws AdminAppException {
      try {
         ConstraintsDescriptor cd = null;
         for (int index = 0; index < constraints.size(); index++) {
            cd = (ConstraintsDescriptor) constraints.get(index);
            if (cd.type == ConstraintType.FOREIGN_KEY) {
               dataSource.createConstraint(tableName, cd);
            }
         }
      } catch (AdminAppException aae) {
         throw aae;
      } catch (Exception e) {
         throw new AdminAppException(e,"Błąd zarządzania schematem bazy danych");
      }
   }

   /**
    * Mirrors createConstraints: only FOREIGN_KEY descriptors are dropped, in list order.
    */
   protected void dropConstraints(String tableName, List constraints) throws AdminAppException {
      try {
         ConstraintsDescriptor cd = null;
         for (int index = 0; index < constraints.size(); index++) {
            cd = (ConstraintsDescriptor) constraints.get(index);
            if (cd.type == ConstraintType.FOREIGN_KEY) {
               dataSource.dropConstraint(tableName, cd);
            }
         }
      } catch (AdminAppException aae) {
         throw aae;
      } catch (Exception e) {
         throw new AdminAppException(e,"Błąd zarządzania schematem bazy danych");
      }
   }


   /**
    * Returns null when the table has no column descendants, otherwise one descriptor per column in
    * document order. Unset attributes fall back to data-length -1, can-be-null true, default null
    * and auto-increment false.
    */
   protected List getColumnsDescriptors(Element table) throws AdminAppException {
      try {
         List result = null;
         NodeList columns = table.getElementsByTagName("column");
         if (columns.getLength() > 0) {
            result = new ArrayList();
         }
         Element column = null;
         SchemaManager.ColumnDescriptor columnDescriptor = null;
         for (int index = 0; index < columns.getLength(); index++) {
            column = (Element) columns.item(index);
            columnDescriptor = new SchemaManager.ColumnDescriptor();

            columnDescriptor.name = column.getAttribute("name");
            columnDescriptor.type = ColumnType.fromString(column.getAttribute("type"));
            columnDescriptor.dataLength = Toolkit.getInt(column.getAttribute("data-length"), -1);
            columnDescriptor.canBeNull = Toolkit.getBoolean(column.getAttribute("can-be-null"), true);
            columnDescriptor.caseSensitive = Toolkit.getBoolean(column.getAttribute("case-sensitive"));
            columnDescriptor.defaultValue = Toolkit.getString(column.getAttribute("default"), null);
            columnDescriptor.autoIncrement = Toolkit.getBoolean(column.getAttribute("auto-increment"), false);
            result.add(columnDescriptor);
         }


         return result;
      } catch (Exception e) {
         throw new AdminAppException(e,"Błąd zarządzania schematem bazy danych");
      }
   }

   /**
    * Returns null when there are no index descendants, otherwise one descriptor per index element
    * built by getIndexDescriptor; createTable relies on the null to skip index creation.
    */
   protected List getIndexesDescriptors(Element table) throws AdminAppException {
      try {
         List result = null;
         NodeList indexes = table.getElementsByTagName("index");
         if (indexes.getLength() > 0) {
            result = new ArrayList();
         }
         Element indexElement = null;
         SchemaManager.IndexDescriptor indexDescriptor = null;
         for (int index = 0; index < indexes.getLength(); index++) {
            indexElement = (Element) indexes.item(index);
            indexDescriptor = getIndexDescriptor(indexElement);
            result.add(indexDescriptor);
         }
         return result;
      } catch (AdminAppException aae) {
         throw aae;
      } catch (Exception e) {
         throw new AdminAppException(e,"Błąd zarządzania schematem bazy danych");
      }
   }

   /**
    * remove-for-import defaults to true here, while getIndexes treats a missing value as false
    * when filtering. spatial is true only for the exact text yes. A non-empty indexed-column
    * attribute gives a one-column index; otherwise each nested indexed-column element adds its
    * name and key length in document order. Key lengths default to 0, and with neither form
    * present, columns and keyLengths stay null.
    */
   protected IndexDescriptor getIndexDescriptor(Element indexElement) throws AdminAppException{
      try{
         IndexDescriptor indexDescriptor=new IndexDescriptor();
         indexDescriptor.name = indexElement.getAttribute("name");
         indexDescriptor.removeForImport = Toolkit.getBoolean(indexElement.getAttribute("remove-for-import"), true);
         indexDescriptor.spatial=indexElement.getAttribute("spatial").equals("yes")?true:false;
         indexDescriptor.using = Toolkit.getString(indexElement.getAttribute("using"),null);
         String db = Toolkit.getString(indexElement.getAttribute("database"), "");
         indexDescriptor.database = Database.getDatabaseClass(db);
         String singleColumn = null;
         // An empty attribute counts as absent, so the nested-element form is used instead.
         if (!indexElement.hasAttribute("indexed-column") || indexElement.getAttribute("indexed-column").equals("")) {
            singleColumn = null;
         } else {
            singleColumn = indexElement.getAttribute("indexed-column");
         }
         if (singleColumn != null) {
            indexDescriptor.columns = new String[1];
            indexDescriptor.columns[0] = singleColumn;
            indexDescriptor.keyLengths = new int[1];
            indexDescriptor.keyLengths[0] = Toolkit.getInt(indexElement.getAttribute("key-length"), 0);
         } else {
            NodeList indexedColumnsList = indexElement.getElementsByTagName("indexed-column");
            int elementsCounter = indexedColumnsList.getLength();
            if (elementsCounter > 0) {
               indexDescriptor.columns = new String[elementsCounter];
               indexDescriptor.keyLengths = new int[elementsCounter];
               Element indexedColumn = null;
               for (int columnsIndex = 0; columnsIndex < elementsCounter; columnsIndex++) {
                  indexedColumn = (Element) indexedColumnsList.item(columnsIndex);
                  indexDescriptor.columns[columnsIndex] = indexedColumn.getAttribute("name");
                  indexDescriptor.keyLengths[columnsIndex] = Toolkit.getInt(indexedColumn.getAttribute("key-length"), 0);
               }
            }
         }
         return indexDescriptor;
      }catch(Exception e){
         throw new AdminAppException(e,"Błąd zarządzania schematem bazy danych");
      }
   }

   /**
    * Returns null when the table has no constraint descendants. Columns come either from a
    * non-empty constrained-column attribute, or from nested constrained-column elements in order,
    * each carrying its own foreign-key target-column. In the attribute form, target-column is read
    * only for foreign keys. Only foreign keys also receive targetTable and onDelete; an unknown
    * type is logged but still added.
    */
   protected List getConstraintsDescriptors(Element table) throws AdminAppException {
      try {
         List result = null;
         NodeList constraints = table.getElementsByTagName("constraint");
         if (constraints.getLength() > 0) {
            result = new ArrayList();
         }
         Element constraint = null;
         SchemaManager.ConstraintsDescriptor constraintsDescriptor = null;

         for (int index = 0; index < constraints.getLength(); index++) {
            constraint = (Element) constraints.item(index);
            constraintsDescriptor = new SchemaManager.ConstraintsDescriptor();
            constraintsDescriptor.name = constraint.getAttribute("name");
            constraintsDescriptor.type = ConstraintType.fromString(constraint.getAttribute("type"));
            String singleColumn = null;
            String singleTargetColumn = null;
            // An empty constrained-column attribute falls through to the nested elements, as if
            // the attribute were absent.
            if (constraint.hasAttribute("constrained-column")) {
               if (!constraint.getAttribute("constrained-column").equals("")) {
                  singleColumn = constraint.getAttribute("constrained-column");
               }
               if (constraintsDescriptor.type == ConstraintType.FOREIGN_KEY && constraint.hasAttribute("target-column") && !constraint.getAttribute("target-column").equals("")) {
                  singleTargetColumn = constraint.getAttribute("target-column");
               }
            }
            if (singleColumn != null) {
               constraintsDescriptor.columns = new String[1];
               constraintsDescriptor.columns[0] = singleColumn;
               if (singleTargetColumn != null) {
                  constraintsDescriptor.targetColumns = new String[1];
                  constraintsDescriptor.targetColumns[0] = singleTargetColumn;
               }
            } else {
               NodeList indexedColumnsList = constraint.getElementsByTagName("constrained-column");
               int elementsCounter = indexedColumnsList.getLength();
               if (elementsCounter > 0) {
                  constraintsDescriptor.columns = new String[elementsCounter];
                  if (constraintsDescriptor.type == ConstraintType.FOREIGN_KEY) {
                     constraintsDescriptor.targetColumns = new String[elementsCounter];
                  }
                  Element indexedColumn = null;
                  for (int columnsIndex = 0; columnsIndex < elementsCounter; columnsIndex++) {
                     indexedColumn = (Element) indexedColumnsList.item(columnsIndex);
                     constraintsDescriptor.columns[columnsIndex] = indexedColumn.getAttribute("name");
                     if (constraintsDescriptor.type == ConstraintType.FOREIGN_KEY) {
                        constraintsDescriptor.targetColumns[columnsIndex] = indexedColumn.getAttribute("target-column");
                     }
                  }
               }
            }
            // Only foreign keys carry extra fields; primary-key and unique descriptors need
            // nothing beyond name, type and columns.
            if (constraintsDescriptor.type == ConstraintType.PRIMARY_KEY) {
            } else if (constraintsDescriptor.type == ConstraintType.FOREIGN_KEY) {
               constraintsDescriptor.targetTable = constraint.getAttribute("target-table");
               constraintsDescriptor.onDelete = OnDeleteType.fromString(constraint.getAttribute("on-delete"));
            } else if (constraintsDescriptor.type == ConstraintType.UNIQUE) {
            } else if (constraintsDescriptor.type == ConstraintType.UNKNOWN) {
               log.warning("Nieznany typ ograniczeń w definicji schematu.");
            }
            result.add(constraintsDescriptor);
         }
         return result;
      } catch (Exception e) {
         throw new AdminAppException(e,"Błąd zarządzania schematem bazy danych");
      }
   }



   /**
    * Drops or recreates, table by table, only the indexes of the expected schema marked
    * remove-for-import. Progress is reported as tables handled over the total, so the third of
    * eight tables reports 0.375. A failure in one table is logged and the loop moves on, so the
    * work can end partly done without an exception.
    */
   public void dropRestoreIndexesForImport(boolean drop, DatabaseProgress databaseProgress) throws
      AdminAppException {
      try {
         log.finest("dropRestoreIndexesForImport(drop=" + drop + ", databaseProgress=" + databaseProgress + ")");
         NodeList tables = getTablesList();

         String tempString = (drop) ? "Usuwanie" : "Przywracanie";
         // -1 is the sentinel that tells updateProgress to leave the progress value unchanged.
         updateProgress(databaseProgress, tempString + " indeksów", null, -1);

         for (int tableIndex = 0; tableIndex < tables.getLength(); tableIndex++) {
            try {

               double progressValue = 0.0;
               int currentTable = tableIndex + 1;
               // Guards the division; with zero tables the loop body never runs anyway.
               if (tables.getLength() != 0) {
                  progressValue = (double) currentTable / (double) tables.getLength();
               }
               tempString = (drop) ? "Usuwam " : "Przywracam ";
               updateProgress(databaseProgress, null,
                   tempString + " indeks " + currentTable + " z " + tables.getLength(),
                   progressValue);

               Element table = (Element) tables.item(tableIndex);
               String tableName = table.getAttribute("name");
               List indexDescriptors = getIndexes(table, true);

               if (drop) {
                  dropIndexes(tableName, indexDescriptors);
               } else {
                  createIndexes(tableName, indexDescriptors);
               }
            } catch (Exception e) {
               log.log(Level.CONFIG, "Usuwanie/Przywracanie indeksu nie powiodło się ", e);
            }
         }
         log.finest("dropRestoreIndexesForImport()->void");
      } catch (AdminAppException aae) {
         throw aae;
      } catch (Exception e) {
         throw new AdminAppException(e,"Błąd zarządzania schematem bazy danych");
      }
   }

   /**
    * Always returns a list, possibly empty. With onlyImportRemoved false, every index descendant
    * is included; with true, only those whose remove-for-import is set, a missing attribute
    * counting as false.
    */
   protected List getIndexes(Element tableElement, boolean onlyImportRemoved) throws AdminAppException {
      try {
         List indexDescriptors = new ArrayList();
         NodeList indexes = tableElement.getElementsByTagName("index");
         Element index = null;
         boolean removeForImport = false;

         for (int indexIndex = 0; indexIndex < indexes.getLength(); indexIndex++) {
            index = (Element) indexes.item(indexIndex);
            removeForImport = Toolkit.getBoolean(index.getAttribute("remove-for-import"), false);
            if (removeForImport || !onlyImportRemoved) {
               indexDescriptors.add(getIndexDescriptor(index));
            }
         }
         return indexDescriptors;
      } catch (AdminAppException aae) {
         throw aae;
      } catch (Exception e) {
         throw new AdminAppException(e,"Błąd zarządzania schematem bazy danych");
      }
   }

   /**
    * Unlike dropRestoreIndexesForImport, this handles every index of the given document whether
    * marked for import or not. It catches no error per table, so the first failure ends the walk.
    */
   protected void dropCreateIndexes(Document schemaDoc, boolean drop, DatabaseProgress databaseProgress) throws AdminAppException {
      try {
         NodeList tables = getTablesList(schemaDoc);
         Element table = null;
         String tableName = null;
         List indexDescriptors = null;

         for (int tableIndex = 0; tableIndex < tables.getLength(); tableIndex++) {
            table = (Element) tables.item(tableIndex);
            tableName = table.getAttribute("name");
            indexDescriptors = getIndexes(table, false);
            if (drop) {
               dropIndexes(tableName, indexDescriptors);
            } else {
               createIndexes(tableName, indexDescriptors);
            }
         }
      } catch (AdminAppException aae) {
         throw aae;
      } catch (Exception e) {
         throw new AdminAppException(e,"Błąd zarządzania schematem bazy danych");
      }
   }

   /**
    * Indexes listed in the live snapshot are dropped first and every index of the expected schema
    * is created afterwards, so a name present in both is freed before it is reused. Clearing the
    * snapshot afterwards forces the next comparison to read the database again.
    */
   public void rebuildIndexes(DatabaseProgress databaseProgress) throws AdminAppException {
      try {
         dropCreateIndexes(getRestoredSchema(), true, databaseProgress);
         dropCreateIndexes(this.schemaDocument, false, databaseProgress);
         restoredSchemaDocument=null;
      } catch (AdminAppException aae) {
         throw aae;
      } catch (Exception e) {
         throw new AdminAppException(e,"Błąd zarządzania schematem bazy danych");
      }
   }

   /**
    * Skips tables with no constraints; the drop and create helpers act only on foreign keys.
    */
   protected void dropCreateConstraints(Document schemaDoc, boolean drop, DatabaseProgress databaseProgress) throws
      AdminAppException {
      try {
         String tableName = null;
         Element table = null;
         NodeList tables = getTablesList(schemaDoc);
         List constraintDescriptors = null;

         for (int tableIndex = 0; tableIndex < tables.getLength(); tableIndex++) {
            table = (Element) tables.item(tableIndex);
            tableName = table.getAttribute("name");
            constraintDescriptors = getConstraintsDescriptors(table);
            if (constraintDescriptors == null) {
               continue;
            }
            if (drop) {
               dropConstraints(tableName, constraintDescriptors);
            } else {
               createConstraints(tableName, constraintDescriptors);
            }
         }
      } catch (AdminAppException aae) {
         throw aae;
      } catch (Exception e) {
         throw new AdminAppException(e,"Błąd zarządzania schematem bazy danych");
      }
   }

   /**
    * Follows the same drop-then-create order for foreign keys: keys found in the live snapshot are
    * removed, keys in the expected schema are added, and the snapshot is discarded.
    */
   public void rebuildConstraints(DatabaseProgress databaseProgress) throws AdminAppException {
      try {
         dropCreateConstraints(getRestoredSchema(), true, databaseProgress);
         dropCreateConstraints(this.schemaDocument, false, databaseProgress);
         restoredSchemaDocument=null;
      } catch (AdminAppException aae) {
         throw aae;
      } catch (Exception e) {
         throw new AdminAppException(e,"Błąd zarządzania schematem bazy danych");
      }
   }


   /**
    * Parsing a new expected schema invalidates the cached comparison result.
    */
   protected Document loadSchema(InputStream schemaStream) throws AdminAppException {
      try {
         simpleCompareResult = null;
         Document document = Toolkit.streamToDocument(schemaStream);
         return document;
      } catch (Exception e) {
         throw new AdminAppException(e,"Błąd zarządzania schematem bazy danych");
      }
   }

   /**
    * Rebuilds the snapshot only when none is cached.
    */
   public Document getRestoredSchema() throws AdminAppException{
      try{
         if(restoredSchemaDocument==null){
            restoredSchemaDocument=restoreSchema();
         }
         return restoredSchemaDocument;
      }catch(AdminAppException aae){
         throw aae;
      }catch(Exception e){
         throw new AdminAppException(e,"Błąd zarządzania schematem bazy danych");
      }
   }
   /**
    * Builds a schema/tables/table document from JDBC metadata, limited to TABLE entries and
    * leaving out dtproperties, with a commitTransaction after each table. The live version becomes
    * the root's version attribute so getSimpleCompare can check it. When an output file is
    * configured, the snapshot is also written there. Every rebuild resets the cached comparison.
    */
   protected Document restoreSchema() throws AdminAppException {
      try {
         log.finest("restoreSchema()");
         simpleCompareResult = null;
         Connection connection = dataSource.getConnection();
         DatabaseMetaData metaData = connection.getMetaData();
         // This local variable shadows the field, so the field keeps the expected schema while the
         // snapshot is built.
         Document schemaDocument = docBuilder.newDocument();
         Element root = schemaDocument.createElement("schema");
         schemaDocument.appendChild(root);

         Element tables = schemaDocument.createElement("tables");
         root.appendChild(tables);
         String[] types = {"TABLE"};
         // The table listing is filtered by dataSource.getSchema(), while the column and index
         // lookups in restoreTable and its helpers use the fixed schema field.
         ResultSet resultSet = metaData.getTables(null, dataSource.getSchema(), null, types);

         String tableName = null;
         Element tempTable = null;

         while (resultSet.next()) {
            tableName = resultSet.getString("TABLE_NAME");
            if (tableName.equals("dtproperties")) {
               continue;
            }
            tempTable = restoreTable(schemaDocument, metaData, tableName);
            tables.appendChild(tempTable);
            dataSource.commitTransaction();
         }
         String databaseVersion = dataSource.getDatabaseVersion();
         if (databaseVersion != null) {
            root.setAttribute("version", databaseVersion);
         }

         if (restoredSchemaFilename != null && !restoredSchemaFilename.equals("")) {
            // Uses the fixed charset named in the call, the same one checkSchema uses for cmp.xml.
            Toolkit.documentToFile(schemaDocument, new File(restoredSchemaFilename), "Windows-1250");
         }
         log.finest("restoreSchema->" + schemaDocument);
         return schemaDocument;
      } catch (AdminAppException aae) {
         aae.printStackTrace();
         throw aae;
      } catch (Exception e) {
         throw new AdminAppException(e,"Błąd zarządzania schematem bazy danych");
      }
   }

   /**
    * Assembles one table element from its columns, primary key, foreign keys, unique constraints
    * and indexes, in that order. The primary key must come before the unique constraints because
    * restorePrimaryKey fills the map that restoreUnique uses to leave out the primary key's own
    * unique index.
    */
   protected Element restoreTable(Document document, DatabaseMetaData metaData, String tableName) throws AdminAppException {
      try {
         Element result = document.createElement("table");
         result.setAttribute("name", tableName);

         Element column = null;
         ResultSet resultSet = metaData.getColumns(null, SchemaManager.schema, tableName, null);
         String columnName = null;

         while (resultSet.next()) {
            columnName = resultSet.getString("COLUMN_NAME");
            int dataType = resultSet.getInt("DATA_TYPE");
            String typeName = resultSet.getString("TYPE_NAME");
            int dataLegth = resultSet.getInt("COLUMN_SIZE");
            int nullable = resultSet.getInt("NULLABLE");
            column = document.createElement("column");
            // ColumnType.fromSQLType decides the type. Only TEXT columns keep COLUMN_SIZE as
            // data-length, which matches compareColumn checking length only for TEXT.
            ColumnType columnType = ColumnType.fromSQLType(dataType, typeName);
            column.setAttribute("name", columnName);
            column.setAttribute("type", columnType.toString());
            if (columnType == ColumnType.TEXT) {
               column.setAttribute("data-length", String.valueOf(dataLegth));
            }
            column.setAttribute("can-be-null", getCanBeNull(nullable));
            result.appendChild(column);
         }
         Map primaryKeys = new HashMap();
         Element element = restorePrimaryKey(document, metaData, tableName, primaryKeys);
         if (element != null) {
            result.appendChild(element);
         }

         List elements = restoreForeignKey(document, metaData, tableName);
         for (int index = 0; index < elements.size(); index++) {
            result.appendChild((Element) elements.get(index));
         }

         elements = restoreUnique(document, metaData, tableName, primaryKeys);
         for (int index = 0; index < elements.size(); index++) {
            result.appendChild((Element) elements.get(index));
         }
         elements = restoreIndices(document, metaData, tableName);
         for (int index = 0; index < elements.size(); index++) {
            result.appendChild((Element) elements.get(index));
         }
         return result;
      } catch (AdminAppException aae) {
         throw aae;
      } catch (Exception e) {
         throw new AdminAppException(e,"Błąd zarządzania schematem bazy danych");
      }
   }

   /**
    * Primary-key rows arrive one per column with a 1-based KEY_SEQ, shifted to 0-based to place
    * each column; rows (b, 2) then (a, 1) give [a, b]. A name without pk_ is replaced by pk_ plus
    * the lowercased table name minus Tbl, so UserTbl with PRIMARY gives pk_user. The original name
    * goes into primaryKeys so restoreUnique can match it against index names. Returns null without
    * a primary key.
    */
   protected Element restorePrimaryKey(Document document, DatabaseMetaData metaData, String tableName, Map primaryKeys) throws AdminAppException {
      try {
         Element result = null;
         String primaryKeyName = null;
         // Primary and foreign key lookups pass no catalog or schema, so they are not narrowed to
         // any schema.
         ResultSet resultSet = metaData.getPrimaryKeys(null, null, tableName);
         List columnsNames = new ArrayList();
         List columnsSeq = new ArrayList();
         String columnName = null;
         int seqNumber;
         boolean atLeastOneColumn = false;

         while (resultSet.next()) {
            atLeastOneColumn = true;
            primaryKeyName = resultSet.getString("PK_NAME");
            columnName = resultSet.getString("COLUMN_NAME");
            seqNumber = resultSet.getShort("KEY_SEQ") - 1;
            columnsNames.add(columnName);
            columnsSeq.add(new Integer(seqNumber));
         }
         String columns[] = null;
         int columnIndex = -1;
         if (atLeastOneColumn) {
            columns = new String[columnsNames.size()];
            for (int index = 0; index < columns.length; index++) {
               columnIndex = ((Integer) columnsSeq.get(index)).intValue();
               columns[columnIndex] = (String) columnsNames.get(index);
            }
            String primaryKeyNewName = primaryKeyName;
            if (!primaryKeyNewName.startsWith(PREFIX_PRIMARY_KEY)) {
               primaryKeyNewName = PREFIX_PRIMARY_KEY + removeSuffix(tableName, SUFFIX_TABLE).toLowerCase();
            }
            result = document.createElement("constraint");
            result.setAttribute("type", "primary-key");
            result.setAttribute("name", primaryKeyNewName);

            // One column is written as an attribute and several as ordered constrained-column
            // children with seq, the two layouts getConstraintsDescriptors reads back.
            if (columns.length == 1) {
               result.setAttribute("constrained-column", columns[0]);
            } else if (columns.length > 1) {
               Element constrainedColumn = null;
               for (int index = 0; index < columns.length; index++) {
                  constrainedColumn = document.createElement("constrained-column");
                  constrainedColumn.setAttribute("name", columns[index]);
                  constrainedColumn.setAttribute("seq", String.valueOf(index));
                  result.appendChild(constrainedColumn);
               }
            }
            if (primaryKeys != null) {
               primaryKeys.put(primaryKeyName, primaryKeyName);
            }
         }
         return result;
      } catch (Exception e) {
         throw new AdminAppException(e,"Błąd zarządzania schematem bazy danych");
      }
   }

   /**
    * getImportedKeys returns one row per column of each foreign key. Rows are grouped by FK_NAME,
    * so a two-column key becomes one holder with two column pairs. Output order follows HashMap
    * iteration, not metadata order.
    */
   protected List restoreForeignKey(Document document, DatabaseMetaData metaData, String tableName) throws AdminAppException {
      try {
         List result = new ArrayList();
         ResultSet resultSet = metaData.getImportedKeys(null, null, tableName);
         Map tempResult = new HashMap();
         String foreignKeyName = null;
         String columnName = null;
         String targetTableName = null;
         String targetColumnName = null;
         // 3 is the JDBC importedKeyNoAction code, kept when no row is read.
         int onDelete = 3;
         ForeignKeyHolder foreignKey = null;

         while (resultSet.next()) {
            foreignKeyName = resultSet.getString("FK_NAME");
            columnName = resultSet.getString("FKCOLUMN_NAME");
            targetTableName = resultSet.getString("PKTABLE_NAME");
            targetColumnName = resultSet.getString("PKCOLUMN_NAME");
            onDelete = resultSet.getInt("DELETE_RULE");
            foreignKey = null;
            // Another row for the same key name appends one more column pair, in metadata order.
            if (tempResult.containsKey(foreignKeyName)) {
               foreignKey = (ForeignKeyHolder) tempResult.get(foreignKeyName);
               foreignKey.constrainedColumns.add(columnName);
               foreignKey.targetColumns.add(targetColumnName);
            } else {
               foreignKey = new ForeignKeyHolder(foreignKeyName, targetTableName, columnName, targetColumnName, onDelete);
               tempResult.put(foreignKeyName, foreignKey);
            }
         }
         Iterator iterator = tempResult.values().iterator();
         Element constraint = null;
         Element constrainedColumn = null;
         while (iterator.hasNext()) {
            foreignKey = (ForeignKeyHolder) iterator.next();
            constraint = document.createElement("constraint");
            constraint.setAttribute("type", ConstraintType.FOREIGN_KEY.toString());
            constraint.setAttribute("name", foreignKey.name);
            constraint.setAttribute("target-table", foreignKey.targetTable);
            // A single column pair becomes attributes. Longer keys become constrained-column
            // children, each carrying its target-column, which getConstraintsDescriptors reads in
            // either layout.
            if (foreignKey.constrainedColumns.size() == 1 && foreignKey.targetColumns.size() == 1) {
               constraint.setAttribute("constrained-column", (String) foreignKey.constrainedColumns.get(0));
               constraint.setAttribute("target-column", (String) foreignKey.targetColumns.get(0));
            } else if (foreignKey.constrainedColumns.size() > 1 && foreignKey.targetColumns.size() > 1) {
               for (int index = 0; index < foreignKey.targetColumns.size(); index++) {
                  constrainedColumn = document.createElement("constrained-column");
                  constrainedColumn.setAttribute("name", (String) foreignKey.constrainedColumns.get(index));
                  constrainedColumn.setAttribute("target-column", (String) foreignKey.targetColumns.get(index));
                  constraint.appendChild(constrainedColumn);
               }
            }
            // DELETE_RULE holds JDBC codes: 0 is cascade, 2 set null and 4 set default. Restrict
            // (1) and no action (3) add no on-delete attribute.
            switch (foreignKey.onDelete) {
               case 0:
                  constraint.setAttribute("on-delete", "cascade");
                  break;
               case 2:
                  constraint.setAttribute("on-delete", "null");
                  break;
               case 4:
                  constraint.setAttribute("on-delete", "default");
                  break;
            }
            result.add(constraint);
         }
         return result;
      } catch (Exception e) {
         throw new AdminAppException(e,"Błąd zarządzania schematem bazy danych");
      }
   }

   /**
    * Collects the table's unique indexes in the fixed schema and groups their columns per index
    * name, leaving out the primary key's index, matched by name in primaryKeys. Names lacking uq_
    * are rebuilt from the table and first column, so UserTbl with first column c_login gives
    * uq_user_login.
    */
   protected List restoreUnique(Document document, DatabaseMetaData metaData, String tableName, Map primaryKeys) throws AdminAppException {
      try {
         List result = new ArrayList();
         // The unique flag true asks only for unique indexes, and approximate true lets the driver
         // answer from cached statistics.
         ResultSet resultSet = metaData.getIndexInfo(null, schema, tableName, true, true);
         Map tempResult = new HashMap();
         String indexName = null;
         String columnName = null;
         boolean nonUnique = false;
         List columns = null;

         while (resultSet.next()) {
            indexName = resultSet.getString("INDEX_NAME");
            columnName = resultSet.getString("COLUMN_NAME");
            // Statistic rows from getIndexInfo carry no index name and are skipped here, as are
            // rows without a column.
            if (indexName == null || columnName == null) {
               continue;
            }
            // Rows are kept only when NON_UNIQUE is false, whatever the driver returned.
            nonUnique = resultSet.getBoolean("NON_UNIQUE");
            if (!nonUnique) {
               columns = null;
               if (tempResult.containsKey(indexName)) {
                  columns = (List) tempResult.get(indexName);
               } else {
                  columns = new ArrayList();
                  tempResult.put(indexName, columns);
               }
               columns.add(columnName);
            }
         }
         Iterator iterator = tempResult.keySet().iterator();
         Element constraint = null;
         Element indexedColumn = null;
         while (iterator.hasNext()) {
            indexName = (String) iterator.next();
            columns = (List) tempResult.get(indexName);
            // The primary key name recorded by restorePrimaryKey suppresses its index here, so it
            // is not repeated as a unique constraint.
            if (!primaryKeys.containsKey(indexName)) {
               String newIndexName = indexName;
               if (!indexName.startsWith(PREFIX_UNIQUE)) {
                  newIndexName = PREFIX_UNIQUE + removeSuffix(tableName, SUFFIX_TABLE).toLowerCase()
                      + "_" + removePrefix((String) columns.get(0), PREFIX_COLUMN);
               }
               constraint = document.createElement("constraint");
               constraint.setAttribute("type", "unique");
               constraint.setAttribute("name", newIndexName);
               if (columns.size() == 1) {
                  constraint.setAttribute("constrained-column", (String) columns.get(0));
               } else if (columns.size() > 1) {
                  for (int columnIndex = 0; columnIndex < columns.size(); columnIndex++) {
                     indexedColumn = document.createElement("constrained-column");
                     indexedColumn.setAttribute("name", (String) columns.get(columnIndex));
                     constraint.appendChild(indexedColumn);
                  }
               }
               result.add(constraint);
            }
         }
         return result;
      } catch (Exception e) {
         throw new AdminAppException(e,"Błąd zarządzania schematem bazy danych");
      }
   }

   /**
    * Gathers non-unique indexes from two metadata queries, one with an empty catalog and the fixed
    * schema and one with no catalog or schema filter. Both merge columns into one map keyed by
    * index name. Only names starting with idx are emitted, each with a single indexed-column
    * attribute or indexed-column children.
    */
   protected List restoreIndices(Document document, DatabaseMetaData metaData, String tableName) throws AdminAppException {
      try {
         List result = new ArrayList();
         Map tempResult = new HashMap();
         ResultSet resultSet = metaData.getIndexInfo("", schema, tableName, false, true);
         String indexName = null;
         String columnName = null;
         boolean nonUnique = false;
         List columns = null;

         while (resultSet.next()) {
            indexName = resultSet.getString("INDEX_NAME");
            columnName = resultSet.getString("COLUMN_NAME");
            if (indexName == null || columnName == null) {
               continue;
            }
            nonUnique = resultSet.getBoolean("NON_UNIQUE");
            if (nonUnique) {
               columns = null;
               if (tempResult.containsKey(indexName)) {
                  columns = (List) tempResult.get(indexName);
               } else {
                  columns = new ArrayList();
                  tempResult.put(indexName, columns);
               }
               columns.add(columnName);
            }
         }

         // The second query is not narrowed to any catalog or schema; its rows feed the same map
         // as the first query's rows.
         resultSet = metaData.getIndexInfo(null, null, tableName, false, true);
         while (resultSet.next()) {
            indexName = resultSet.getString("INDEX_NAME");
            columnName = resultSet.getString("COLUMN_NAME");
            if (indexName == null || columnName == null) {
               continue;
            }
            nonUnique = resultSet.getBoolean("NON_UNIQUE");
            if (nonUnique) {
               columns = null;
               if (tempResult.containsKey(indexName)) {
                  columns = (List) tempResult.get(indexName);
               } else {
                  columns = new ArrayList();
                  tempResult.put(indexName, columns);
               }
               columns.add(columnName);
            }
         }


         Element index = null;
         Element indexedColumn = null;
         Iterator iterator = tempResult.keySet().iterator();

         while (iterator.hasNext()) {
            indexName = (String) iterator.next();
            columns = (List) tempResult.get(indexName);
            if (indexName.startsWith(PREFIX_INDEX) || indexName.startsWith(PREFIXINDEX)) {
               index = document.createElement("index");
               index.setAttribute("name", indexName);
               // Restored indexes are marked no, which getIndexes reads when filtering indexes for
               // import.
               index.setAttribute("remove-for-import", "no");
               if (columns.size() == 1) {
                  index.setAttribute("indexed-column", (String) columns.get(0));
               } else if (columns.size() > 1) {
                  for (int columnIndex = 0; columnIndex < columns.size(); columnIndex++) {
                     indexedColumn = document.createElement("indexed-column");
                     indexedColumn.setAttribute("name", (String) columns.get(columnIndex));
                     index.appendChild(indexedColumn);
                  }
               }
               result.add(index);
            }
         }
         return result;
      } catch (Exception e) {
         throw new AdminAppException(e,"Błąd zarządzania schematem bazy danych");
      }
   }

   /**
    * Maps JDBC nullability to yes or no text. Unknown nullability counts as nullable, and any
    * other code is kept visibly, so 7 becomes <unknown:7>.
    */
   protected String getCanBeNull(int nullable) throws AdminAppException {
      try {
         String result = null;
         switch (nullable) {
            case DatabaseMetaData.columnNoNulls:
               result = "no";
               break;
            case DatabaseMetaData.columnNullable:
            case DatabaseMetaData.columnNullableUnknown:
               result = "yes";
               break;
            default:
               result = "<unknown:" + nullable + ">";
               break;
         }
         return result;
      } catch (Exception e) {
         throw new AdminAppException(e,"Błąd zarządzania schematem bazy danych");
      }
   }

   /**
    * Without an aux name, the attrName attribute yields one entry, otherwise each nested attrName
    * element yields its name. With an aux name, the aux attribute on the element yields one entry,
    * otherwise each nested attrName element yields its aux attribute. An index with indexed-column
    * a gives [a]; two indexed-column children named a and b give [a, b].
    */
   protected List getColumnsList(Element element, String attrName, String auxAttrName) throws AdminAppException {
      try {
         List result = new ArrayList();
         String columnName = null;
         if (auxAttrName == null) {
            if (element.hasAttribute(attrName)) {
               columnName = element.getAttribute(attrName);
               result.add(columnName);
            } else {
               NodeList columns = element.getElementsByTagName(attrName);
               Element column = null;
               for (int index = 0; index < columns.getLength(); index++) {
                  column = (Element) columns.item(index);
                  columnName = column.getAttribute("name");
                  result.add(columnName);
               }
            }
         } else {
            if (element.hasAttribute(auxAttrName)) {
               columnName = element.getAttribute(auxAttrName);
               result.add(columnName);
            } else {
               NodeList columns = element.getElementsByTagName(attrName);
               Element column = null;
               for (int index = 0; index < columns.getLength(); index++) {
                  column = (Element) columns.item(index);
                  columnName = column.getAttribute(auxAttrName);
                  result.add(columnName);
               }
            }
         }
         return result;
      } catch (Exception e) {
         throw new AdminAppException(e,"Błąd zarządzania schematem bazy danych");
      }
   }

   /**
    * Lists are equal only when they have the same size and equal entries at each position under
    * the manager's case rule, so [a, b] against [b, a] is DIFF_COLUMNS.
    */
   protected CompareType compareColumnsList(List firstList, List secondList) throws AdminAppException {
      try {
         CompareType result = CompareType.EQUAL;
         boolean equals = true;
         if (firstList.size() == secondList.size()) {
            for (int index = 0; index < firstList.size(); index++) {
               equals = Toolkit.equalsString((String) firstList.get(index), (String) secondList.get(index),caseSensitive);
               if (!equals) {
                  result = CompareType.DIFF_COLUMNS;
                  break;
               }
            }
         } else {
            result = CompareType.DIFF_COLUMNS;
         }
         return result;
      } catch (Exception e) {
         throw new AdminAppException(e,"Błąd zarządzania schematem bazy danych");
      }
   }

   /**
    * Compares only the indexed-column lists of two index elements, in order.
    */
   protected CompareType compareIndex(Element firstIndex, Element secondIndex) throws AdminAppException {
      try {
         CompareType result = CompareType.EQUAL;
         List firstIndexColumns = getColumnsList(firstIndex, "indexed-column", null);
         List secondIndexColumns = getColumnsList(secondIndex, "indexed-column", null);
         result = compareColumnsList(firstIndexColumns, secondIndexColumns);
         return result;
      } catch (AdminAppException aae) {
         throw aae;
      } catch (Exception e) {
         throw new AdminAppException(e,"Błąd zarządzania schematem bazy danych");
      }
   }

   /**
    * Checks in priority order and reports the first difference: name, then type text, then
    * data-length for TEXT columns when both carry it, then the exact can-be-null text.
    */
   protected CompareType compareColumn(Element firstColumn, Element secondColumn) throws AdminAppException {
      try {
         CompareType result = CompareType.EQUAL;
         if (!Toolkit.equalsString(firstColumn.getAttribute("name"),secondColumn.getAttribute("name"),caseSensitive)) {
            result = CompareType.DIFF_NAME;
         } else if (!Toolkit.equalsString(firstColumn.getAttribute("type"),secondColumn.getAttribute("type"),caseSensitive)) {
            result = CompareType.DIFF_TYPE;
         } else if (ColumnType.fromString(firstColumn.getAttribute("type")) == ColumnType.TEXT &&
             firstColumn.hasAttribute("data-length") && secondColumn.hasAttribute("data-length") &&
             !firstColumn.getAttribute("data-length").equals(secondColumn.getAttribute("data-length"))) {
            result = CompareType.DIFF_TYPE;
         } else if (! (firstColumn.getAttribute("can-be-null").equals(secondColumn.getAttribute("can-be-null")))) {
            result = CompareType.DIFF_CONSTR;
         }
         return result;
      } catch (Exception e) {
         throw new AdminAppException(e,"Błąd zarządzania schematem bazy danych");
      }
   }

   /**
    * Differing type text gives DIFF_TYPE. For foreign keys, the target table and on-delete text
    * must match, then the column lists from getColumnsList and then the target-column lists, each
    * compared in order. Constraints of any other type compare as EQUAL once their types agree.
    */
   protected CompareType compareConstraint(Element firstConstraint, Element secondConstraint) throws AdminAppException {
      try {
         CompareType result = CompareType.EQUAL;
         if (!Toolkit.equalsString(firstConstraint.getAttribute("type"),secondConstraint.getAttribute("type"),caseSensitive)) {
            result = CompareType.DIFF_TYPE;
         } else if (ConstraintType.fromString(firstConstraint.getAttribute("type")) == ConstraintType.FOREIGN_KEY) {
            if (!Toolkit.equalsString(firstConstraint.getAttribute("target-table"),
                secondConstraint.getAttribute("target-table"),caseSensitive)) {
               result = CompareType.DIFF_CONSTR;
            } else if (!Toolkit.equalsString(firstConstraint.getAttribute("on-delete"),secondConstraint.getAttribute("on-delete"),caseSensitive)) {
               result = CompareType.DIFF_CONSTR;
            } else {
               List firstConstrColumns = getColumnsList(firstConstraint, "indexed-column", null);
               List secondConstrColumns = getColumnsList(secondConstraint, "indexed-column", null);
               result = compareColumnsList(firstConstrColumns, secondConstrColumns);
               if (result == CompareType.EQUAL) {
                  List firstTargetColumns = getColumnsList(firstConstraint, "target-column", null);
                  List secondTargetColumns = getColumnsList(secondConstraint, "target-column", null);
                  result = compareColumnsList(firstTargetColumns, secondTargetColumns);
               }
            }
         }
         return result;
      } catch (AdminAppException aae) {
         throw aae;
      } catch (Exception e) {
         throw new AdminAppException(e,"Błąd zarządzania schematem bazy danych");
      }
   }

   /**
    * Indexes both tables' elements of the given tag by name through the put and get helpers. Names
    * in both whose comparison differs give diff-, names only in the first give add-, and names
    * only in the second give remove-. Elements sharing a name collapse to the last one put.
    */
   protected List compareTableElements(Document workDocument, Element firstTable, Element secondTable, String elementName) throws AdminAppException {
      try {
         List result = new ArrayList();
         NodeList firstTableElements = firstTable.getElementsByTagName(elementName);
         Map firstTableElementsMap = new HashMap();
         Element element = null;
         for (int index = 0; index < firstTableElements.getLength(); index++) {
            element = (Element) firstTableElements.item(index);
            put(firstTableElementsMap,element.getAttribute("name"), element);
         }
         NodeList secondTableElements = secondTable.getElementsByTagName(elementName);
         Map secondTableElementsMap = new HashMap();
         for (int index = 0; index < secondTableElements.getLength(); index++) {
            element = (Element) secondTableElements.item(index);
            put(secondTableElementsMap,element.getAttribute("name"), element);
         }

         Iterator iterator = firstTableElementsMap.keySet().iterator();
         String key = null;
         Element firstElement = null;
         Element secondElement = null;
         CompareType compareResult = null;
         Element addTableElement = null;
         while (iterator.hasNext()) {
            key = (String) iterator.next();
            firstElement=(Element)get(firstTableElementsMap,key);
            if (containsKey(secondTableElementsMap,key)) {
               secondElement =(Element)get(secondTableElementsMap,key);
               // A name present in both starts as EQUAL; only column and constraint tags get a
               // detailed comparison, so for indexes only presence counts.
               compareResult = CompareType.EQUAL;
               if (elementName.equals("column")) {
                  compareResult = compareColumn(firstElement, secondElement);
               } else if (elementName.equals("constraint")) {
                  compareResult = compareConstraint(firstElement, secondElement);
               }
               if (compareResult != CompareType.EQUAL) {
                  addTableElement = workDocument.createElement("diff-" + elementName);
                  addTableElement.setAttribute("name", key);
                  result.add(addTableElement);
               }
            } else {
               addTableElement = workDocument.createElement("add-" + elementName);
               addTableElement.setAttribute("name", key);
               result.add(addTableElement);
            }
         }
         // The second pass only looks for names missing from the first table.
         iterator = secondTableElementsMap.keySet().iterator();
         while (iterator.hasNext()) {
            key = (String) iterator.next();
            if (!containsKey(firstTableElementsMap,key)) {
               addTableElement = workDocument.createElement("remove-" + elementName);
               addTableElement.setAttribute("name", key);
               result.add(addTableElement);
            }
         }
         return result;
      } catch (AdminAppException aae) {
         throw aae;
      } catch (Exception e) {
         throw new AdminAppException(e,"Błąd zarządzania schematem bazy danych");
      }
   }

   /**
    * Column and index differences are collected. The constraint list is created empty and nothing
    * fills it, so it never contributes. A diff-table element is returned only when something
    * differs, otherwise null.
    */
   protected Element compareTable(Document workDocument, Element firstTable, Element secondTable) throws AdminAppException {
      try {
         Element result = null;
         String firstTableName = firstTable.getAttribute("name");
         List compareColumnsResult = compareTableElements(workDocument, firstTable, secondTable, "column");
         List compareConstraintsResult = new ArrayList();
         List compareIndexesResult = compareTableElements(workDocument, firstTable, secondTable, "index");

         if (compareColumnsResult.size() > 0 || compareConstraintsResult.size() > 0 ||
             compareIndexesResult.size() > 0) {
            result = workDocument.createElement("diff-table");
            result.setAttribute("name", firstTableName);

            for (int index = 0; index < compareColumnsResult.size(); index++) {
               result.appendChild((Element) compareColumnsResult.get(index));
            }
            for (int index = 0; index < compareConstraintsResult.size(); index++) {
               result.appendChild((Element) compareConstraintsResult.get(index));
            }
            for (int index = 0; index < compareIndexesResult.size(); index++) {
               result.appendChild((Element) compareIndexesResult.get(index));
            }
         }
         return result;
      } catch (AdminAppException aae) {
         throw aae;
      } catch (Exception e) {
         throw new AdminAppException(e,"Błąd zarządzania schematem bazy danych");
      }
   }

   /**
    * Matches every table of the first schema by name against the second. A table in both gives an
    * optional diff-table, one only in the first gives add-table, and one only in the second gives
    * remove-table. With the expected schema first and the snapshot second, add-table means the
    * database lacks that table.
    */
   protected Document compareSchema(Document firstSchema, Document secondSchema) throws AdminAppException {
      try {
         Document result = docBuilder.newDocument();
         Element rootElement = result.createElement("schema-compare");
         result.appendChild(rootElement);
         Map firstTablesMap = new HashMap();
         // Tables are gathered from anywhere in each document, not only from the first tables
         // element as getTablesList does.
         NodeList firstTablesList = firstSchema.getElementsByTagName("table");
         Element table = null;
         for (int index = 0; index < firstTablesList.getLength(); index++) {
            table = (Element) firstTablesList.item(index);
            put(firstTablesMap,table.getAttribute("name"), table);
         }

         Map secondTablesMap = new HashMap();
         NodeList secondTablesList = secondSchema.getElementsByTagName("table");
         for (int index = 0; index < secondTablesList.getLength(); index++) {
            table = (Element) secondTablesList.item(index);
            put(secondTablesMap,table.getAttribute("name"), table);
         }

         Iterator iterator = firstTablesMap.keySet().iterator();
         String key = null;
         Element firstTable = null;
         Element secondTable = null;
         Element compareTableElement = null;

         while (iterator.hasNext()) {
            key=(String) iterator.next();
            firstTable=(Element)get(firstTablesMap,key);
            if (containsKey(secondTablesMap,key)) {
               secondTable =(Element)get(secondTablesMap,key);
               compareTableElement = compareTable(result, firstTable, secondTable);
               if (compareTableElement != null) {
                  rootElement.appendChild(compareTableElement);
               }
            } else {
               compareTableElement = result.createElement("add-table");
               compareTableElement.setAttribute("name", key);
               rootElement.appendChild(compareTableElement);
            }
         }
         iterator = secondTablesMap.keySet().iterator();
         while (iterator.hasNext()) {
            key=(String) iterator.next();
            if (!containsKey(firstTablesMap,key)) {
               compareTableElement = result.createElement("remove-table");
               compareTableElement.setAttribute("name", key);
               rootElement.appendChild(compareTableElement);
            }
         }
         return result;
      } catch (AdminAppException aae) {
         throw aae;
      } catch (Exception e) {
         throw new AdminAppException(e,"Błąd zarządzania schematem bazy danych");
      }
   }

   /**
    * Compares the expected schema with the cached or freshly rebuilt snapshot, and on every call
    * also writes the result to cmp.xml in the working directory.
    */
   public Document checkSchema() throws AdminAppException {
      try {
         Document result = compareSchema(this.schemaDocument, getRestoredSchema());
         Toolkit.documentToFile( result, new File("cmp.xml"), "Windows-1250");
         return result;
      } catch (AdminAppException aae) {
         throw aae;
      } catch (Exception e) {
         throw new AdminAppException(e,"Błąd zarządzania schematem bazy danych");
      }
   }

   /**
    * Returns the cached result when present; otherwise runs the full comparison, and the
    * one-argument overload stores what it finds.
    */
   public CompareType getSimpleCompare() throws AdminAppException {
      try {
         CompareType result = null;
         if (simpleCompareResult == null) {
            Document fullCompareResult = checkSchema();
            result = getSimpleCompare(fullCompareResult);
         } else {
            result = simpleCompareResult;
         }
         return result;
      } catch (AdminAppException aae) {
         throw aae;
      } catch (Exception e) {
         throw new AdminAppException(e,"Błąd zarządzania schematem bazy danych");
      }
   }

   /**
    * A comparison with no entries is EQUAL. Otherwise, if the add-table count equals the number of
    * expected tables, the result is NO_SCHEMA (12 of 12 missing). Any other difference, such as 3
    * of 12 missing or only diff-table entries, gives NO_EQUALS. An EQUAL result still becomes
    * DIFF_VERSION when the versions differ or either is missing. The result is stored as the
    * cache.
    */
   public CompareType getSimpleCompare(Document fullCompareResult) throws AdminAppException {
      try {
         CompareType result = CompareType.EQUAL;
         NodeList childrens = fullCompareResult.getDocumentElement().getChildNodes();
         if (childrens.getLength() == 0) {
         } else {
            childrens = fullCompareResult.getElementsByTagName("add-table");
            NodeList tempChildrens = schemaDocument.getElementsByTagName("table");
            // The expected table count is taken across the whole expected document.
            if (childrens.getLength() == tempChildrens.getLength()) {
               result = CompareType.NO_SCHEMA;
            } else {
               result = CompareType.NO_EQUALS;
            }
         }
         if (result == CompareType.EQUAL) {
            String dbVersion = getDatabaseVersion();
            String schemaVersion = getVersion();
            if (dbVersion != null && schemaVersion != null) {
               if (!dbVersion.equals(schemaVersion)) {
                  result = CompareType.DIFF_VERSION;
               }
            } else {
               result = CompareType.DIFF_VERSION;
            }
         }
         simpleCompareResult = result;
         return result;
      } catch (Exception e) {
         throw new AdminAppException(e,"Błąd zarządzania schematem bazy danych");
      }
   }

   public void updateSchema(Document compareResult) throws AdminAppException {

   }

   /**
    * Replaces a leading prefix; a null input or one without the prefix comes back unchanged.
    * changePrefix("c_login", "c_", "") gives login.
    */
   protected static String changePrefix(String input, String prefix, String newPrefix) throws AdminAppException {
      try {
         String result = null;
         if (input != null && input.startsWith(prefix)) {
            StringBuffer tempBuffer = new StringBuffer(input);
            tempBuffer.replace(0, prefix.length(), newPrefix);
            result = tempBuffer.toString();
         } else {
            result = input;
         }
         return result;
      } catch (Exception e) {
         throw new AdminAppException(e,"Błąd zarządzania schematem bazy danych");
      }
   }

   public static String removePrefix(String input, String prefix) throws AdminAppException{
      try{
         return changePrefix(input,prefix,"");
      }catch(AdminAppException aae){
         throw aae;
      }catch(Exception e){
         throw new AdminAppException(e,"Błąd zarządzania schematem bazy danych");
      }
   }

   /**
    * Replaces a trailing suffix the same way, so changeSuffix("UserTbl", "Tbl", "") gives User;
    * null or non-matching input is returned as it is.
    */
   protected static String changeSuffix(String input,String suffix,String newSuffix) throws AdminAppException{
      try{
         String result=null;
            if(input!=null && input.endsWith(suffix)){
               StringBuffer tempBuffer=new StringBuffer(input);
               tempBuffer.replace(input.length()-suffix.length(),input.length(),newSuffix);
               result=tempBuffer.toString();
            }else{
               result=input;
            }
         return result;
      }catch(Exception e){
         throw new AdminAppException(e,"Błąd zarządzania schematem bazy danych");
      }
   }

   protected static String removeSuffix(String input, String suffix) throws AdminAppException{
      try{
        return changeSuffix(input,suffix,"");
      }catch(AdminAppException aae){
         throw aae;
      }catch(Exception e){
         throw new AdminAppException(e,"Błąd zarządzania schematem bazy danych");
      }
   }

   /**
    * Messages go to the log and, when a progress object is given, to that object as well. Null
    * messages are skipped and a value of -1 leaves the progress value untouched, so callers can
    * update text and value independently.
    */
   protected void updateProgress(DatabaseProgress databaseProgress, String mainMessage,
                                 String secondaryMessage, double value) {
      if (mainMessage != null) {
         log.info(mainMessage);
      }
      if (secondaryMessage != null) {
         log.config(secondaryMessage);
      }

      if (databaseProgress != null) {
         if (mainMessage != null) {
            databaseProgress.setMainMessage(mainMessage);
         }
         if (secondaryMessage != null) {
            databaseProgress.setSecondaryMessage(secondaryMessage);
         }
         if (value != -1) {
            databaseProgress.setValue(value);
         }
      }
   }

   /**
    * Reads the quick-query document and collects the non-zero id attributes of all group and entry
    * elements into a map. An id used by both a group and an entry is therefore granted once. A
    * failure to read the document is rethrown with its own message; failures while inserting
    * propagate as thrown.
    */
   private void addQueryAdminRights() throws AdminAppException {
      Document document = null;
      try {
         document = QueryDialog.getQueryDocument();
      } catch (Exception e) {
         throw new AdminAppException(e,"Błąd czytania dokumentu z szybkimi zapytaniami");
      }
      Map identifiers = new HashMap();
      NodeList groups = document.getElementsByTagName("group");

      for (int index = 0; index < groups.getLength(); index++) {
         Element group = (Element) groups.item(index);
         int id = Toolkit.getInt(group.getAttribute("id"));
         if (id != 0)
            identifiers.put(new Integer(id), new Integer(id));
      }
      NodeList entries = document.getElementsByTagName("entry");

      for (int index = 0; index < entries.getLength(); index++) {
         Element entry = (Element) entries.item(index);
         int id = Toolkit.getInt(entry.getAttribute("id"));
         if (id != 0)
            identifiers.put(new Integer(id), new Integer(id));
      }

      Set keys = identifiers.keySet();
      for (Iterator iterator = keys.iterator(); iterator.hasNext(); ) {
         int id = ( (Integer) iterator.next()).intValue();
         // Every identifier is passed with the same fixed remaining arguments.
         dataSource.insertAdminRigth( null, id, 10, 1);
      }
   }

   /**
    * Column definition handed to dataSource.createTable. The no-argument constructor gives UNKNOWN
    * type, length 0 and nullable, and getColumnsDescriptors overwrites every field.
    */
   public static class ColumnDescriptor {
      public String name;
      public ColumnType type;
      public int dataLength;
      public boolean canBeNull;
      public boolean caseSensitive;
      public String defaultValue;
      public boolean autoIncrement;

      public ColumnDescriptor() {
         this(null, ColumnType.UNKNOWN, 0, true, false, null, false);
      }

      public ColumnDescriptor(String name, ColumnType type, int dataLength, boolean canBeNull,
                              boolean caseSensitive, String defaultValue, boolean autoIncrement) {
         this.name = name;
         this.type = type;
         this.dataLength = dataLength;
         this.canBeNull = canBeNull;
         this.caseSensitive = caseSensitive;
         this.defaultValue = defaultValue;
         this.autoIncrement = autoIncrement;
      }
   }

   /**
    * Index definition for createIndex and dropIndex. When getIndexDescriptor fills them, columns
    * and keyLengths are parallel arrays of equal length. Neither constructor sets database, so it
    * stays null until getIndexDescriptor assigns it.
    */
   public static class IndexDescriptor {
      public String name;
      public String[] columns;
      public int[] keyLengths;
      public boolean spatial;
      public String using;
      public boolean removeForImport;
      public Class database;

      public IndexDescriptor() {
         this(null, null, null, false,null,false);
      }

      public IndexDescriptor(String name, String[] columns, int[] keyLengths,
     boolean spatial, String using, boolean removeForImport) {
         this.name = name;
         this.columns = columns;
         this.keyLengths = keyLengths;
         this.spatial=spatial;
         this.using=using;
         this.removeForImport = removeForImport;
      }
   }

   /**
    * Constraint definition. The full constructor takes columns, targetTable and targetColumns in
    * an order that differs from the field declarations. For foreign keys, targetColumns runs
    * parallel to columns. The default is an UNKNOWN type with NO_ACTION.
    */
   public static class ConstraintsDescriptor {
      public String name;
      public ConstraintType type;
      public String[] targetColumns;
      public String[] columns;
      public String targetTable;
      public OnDeleteType onDelete;

      public ConstraintsDescriptor() {
         this(null, ConstraintType.UNKNOWN, null, null, null, OnDeleteType.NO_ACTION);
      }

      public ConstraintsDescriptor(String name, ConstraintType type, String[] columns,
                                   String targetTable, String[] targetColumns, OnDeleteType onDelete) {
         this.name = name;
         this.type = type;
         this.columns = columns;
         this.targetTable = targetTable;
         this.targetColumns = targetColumns;
         this.onDelete = onDelete;
      }
   }

   /**
    * Accumulates one foreign key across metadata rows; constrainedColumns and targetColumns grow
    * in step, one pair per row. onDelete holds the raw JDBC DELETE_RULE code. Null first columns
    * leave the lists empty.
    */
   public static class ForeignKeyHolder {
      public String name;
      public String targetTable;
      public List constrainedColumns;
      public List targetColumns;
      public int onDelete;

      public ForeignKeyHolder() {
         this(null, null, null, null, 3);
      }

      public ForeignKeyHolder(String name, String targetTable,
                              String firstConstrainedColumn,
                              String firstTargetColumn,
                              int onDelete) {
         this.name = name;
         this.targetTable = targetTable;
         this.constrainedColumns = new ArrayList();
         this.targetColumns = new ArrayList();
         if (firstConstrainedColumn != null) {
            this.constrainedColumns.add(firstConstrainedColumn);
         }
         if (firstTargetColumn != null) {
            this.targetColumns.add(firstTargetColumn);
         }
         this.onDelete = onDelete;
      }
   }

   /**
    * Folds keys to lower case unless caseSensitive is set, so Users and users land on one entry
    * and the last put wins.
    */
   private void put(Map map,String key,Element value){
      if(caseSensitive){
         map.put(key,value);
      }else{
         map.put(key.toLowerCase(),value);
      }
   }

   /**
    * Folds the lookup key the same way put does, so lookups match keys stored by put.
    */
   private Object get(Map map,String key){
      Object result;
      if(caseSensitive){
         result=map.get(key);
      }else{
         result=map.get(key.toLowerCase());
      }
      return result;
   }

   /**
    * With caseSensitive false, the key is looked up as given. Callers pass keys taken from another
    * map built by put, which are already folded, so they match.
    */
   private boolean containsKey(Map map,String key){
      boolean result;
      if(caseSensitive){
         result=map.containsKey(key.toLowerCase());
      }else{
         result=map.containsKey(key);
      }
      return result;
   }
};
