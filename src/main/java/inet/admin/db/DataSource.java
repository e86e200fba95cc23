/*
 * Maps the administration program's database work onto SQL text built by string concatenation and
 * run through a wrapped Database object, turning each DatabaseException into AdminAppException.
 * The static factory pairs the wrapper produced from a URL with a matching subclass, and
 * subclasses supply the database-specific parts: byte literals, column and constraint DDL,
 * geometry rows and a few maintenance operations. Queries and updates all pass through
 * executeQuery, executeQueryInt, executeQueryString or executeUpdate, and values become literals
 * through the normalize helpers, which turn null, id 0 and NaN into SQL null. Rows added through
 * insert with id 0 get max(c_id)+1. Deletes remove dependent rows such as values, rights,
 * relations and configurations before the row they point to, and a new schema is filled in an
 * order where the right group exists before anything looks it up by name.
 */
package inet.admin.db;

import inet.admin.AdminApp;
import inet.admin.metadata.RightManager;
import inet.admin.metadata.SchemaManager;
import inet.admin.util.AdminAppException;
import inet.common.db.Database;
import inet.common.db.DatabaseArrayList;
import inet.common.db.DatabaseException;
import inet.common.db.JdbcOdbcDatabase;
import inet.common.db.MSSQLDatabase;
import inet.common.db.MySQLDatabase;
import inet.common.db.OracleDatabase;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.logging.Logger;

/**
 * Źródło danych programu administracyjnego: wszystkie operacje na bazie danych i.Net
 * wykonywane przez program. Część wspólna dla wszystkich baz jest tutaj, różnice
 * (geometria, DDL, literały) są w klasach pochodnych.
 */
public abstract class DataSource {

	/**
	 * Package-level logger; in this class only getDatabaseVersion writes to it, at fine level,
	 * when the stored version cannot be read.
	 */
	protected static Logger log = Logger.getLogger(DataSource.class.getPackage().getName());

	/** Tabele wartości atrybutów, indeks = typ atrybutu */
	protected static String[] ATTR_VALUES_TABLE_NAME = {
		"ObAttrStringTbl", "ObAttrDoubleTbl", "ObAttrDateTbl", "ObAttrPartTbl", "ObAttrDictTbl" };

	/** Właściwość z wersją schematu bazy danych */
	public static final String PROPERTY_DATABASE_VERSION = "inet.version.db";

	/** Typ "inne" uprawnień i identyfikatory uprawnień z panelu "Inne" */
	private static final int[] OTHER_RIGHTS = { 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12 };

	/**
	 * Column order of every CodeTbl row returned by getCodes, getCode and getRasterCodes: c_id is
	 * column 0 and c_order column 9, so the hierarchy value that getRasterCodes appends lands at
	 * column 10.
	 */
	private static final String CODE_COLUMNS =
		"c_id, c_group_id, c_flags, c_name, c_desc, c_type, c_zoom_from, c_zoom_to, c_def_attr_id, c_order";
	/**
	 * Column order of AttributeTbl rows from getAttributes and both getAttribute overloads; column
	 * 0 is the row id, which getAttributeId reads from the first row.
	 */
	private static final String ATTRIBUTE_COLUMNS =
		"c_id, c_attr_id, c_group_id, c_code_id, c_dict_def_id, c_name, c_desc, c_memo, c_type, c_unit_id, c_flags, c_format_id, c_order";
	/**
	 * Column order of UserTbl rows from getUsers and getUsersByUserGroup; it follows the parameter
	 * order of insertUser and updateUser.
	 */
	private static final String USER_COLUMNS =
		"c_id, c_name, c_desc, c_password, c_alias, c_user_group_id, c_schedule, c_public_key, c_flags";
	/**
	 * A complete select rather than a column list: the always-true where 1=1 lets every getEvents
	 * variant append its filters with a leading and, and getEventDefCondition must be appended
	 * last because it ends with the order by clause.
	 */
	private static final String EVENT_COLUMNS =
		"select c_id, c_event_def_id, c_desc, c_desc_aux, c_user_id, c_time, c_ip from EventTbl where 1=1";

	/** Obiekt natywnego interfejsu SQL */
	protected Database database;

	/** Usprawnienia (pamięć podręczna) dla tego źródła danych */
	private DataSourceTools dataSourceTools = null;

	/**
	 * Konstruktor obiektu klasy
	 * @param database Obiekt natywnego interfejsu SQL
	 */
	public DataSource(Database database) {
		// Only the wrapper is kept here; the metadata cache is not built until getDataSourceTools
		// is first called.
		this.database = database;
	}

	/**
	 * Tworzy źródło danych dla bazy wskazanej w URL (MySQL, Oracle, MS SQL, JDBC-ODBC).
	 */
	public static DataSource geInstance(String url, String schema, String user, String password) throws AdminAppException {
		try {
			// Database.getInstance chooses the wrapper class from the URL, and the instanceof
			// chain pairs it with the matching subclass. A wrapper of any other class leaves
			// result null and is reported together with the URL, while driver-level failures
			// arrive as DatabaseException and are rewrapped below.
			Database database = Database.getInstance(url, schema, user, password);
			DataSource result = null;
			if (database instanceof MySQLDatabase)
				result = new MySQLDataSource(database);
			else if (database instanceof OracleDatabase)
				result = new OracleDataSource(database);
			else if (database instanceof MSSQLDatabase)
				result = new MSSQLDataSource(database);
			else if (database instanceof JdbcOdbcDatabase)
				result = new JdbcOdbcDataSource(database);
			if (result == null)
				throw new AdminAppException("Nieobsługiwany rodzaj bazy danych: '" + url + "'", 0);
			return result;
		}
		catch (DatabaseException de) {
			throw new AdminAppException(de);
		}
	}

	/**
	 * Nazwa tabeli wartości atrybutu danego typu
	 */
	public static String getAttrValueTableName(byte type) {
		// Indexes the array directly, so a type outside 0 to 4 throws
		// ArrayIndexOutOfBoundsException; the private getValueTable used by the value methods
		// falls back to the string table instead.
		return ATTR_VALUES_TABLE_NAME[type];
	}

	/**
	 * Usprawnienia (pamięć podręczna metadanych) tego źródła danych
	 */
	public DataSourceTools getDataSourceTools() throws AdminAppException {
		// Built on the first call and then reused for the life of this object, so the cache
		// belongs to this data source and its connection.
		if (dataSourceTools == null)
			dataSourceTools = DataSourceTools.getInstance(this);
		return dataSourceTools;
	}

	// ----------------------------------------------------------------------
	// METODY ZALEŻNE OD BAZY DANYCH

	protected abstract String normalizeBytes(byte[] bytes);

	public abstract void createDatabase(String name) throws AdminAppException;

	/**
	 * Called by getCreateTableQuery once per column; the returned text is placed verbatim after
	 * the column separator.
	 */
	public abstract String createColumn(SchemaManager.ColumnDescriptor column) throws AdminAppException;

	/**
	 * Called by getCreateTableQuery for each constraint, so the phrase must fit inside a create
	 * table statement.
	 */
	public abstract String createConstraintPhrase(SchemaManager.ConstraintsDescriptor constraint) throws AdminAppException;

	/**
	 * A null result makes createConstraint skip execution, which lets a subclass leave out a
	 * constraint for its database.
	 */
	protected abstract String getCreateConstraintQuery(String tableName, SchemaManager.ConstraintsDescriptor constraint) throws AdminAppException;

	/**
	 * A null result makes dropConstraint skip execution, the same rule as for creation.
	 */
	protected abstract String getDropConstraintQuery(String tableName, SchemaManager.ConstraintsDescriptor constraint) throws AdminAppException;

	public abstract void deleteObjectGeometry(int mapId, int objectId) throws AdminAppException;

	public abstract void deleteGeometry(int mapId) throws AdminAppException;

	public abstract void insertAreaObject(int mapId, int codeId, int objectId, String name, String boundaryString,
			byte[] geometryBytes, byte[] edgeBytes, byte[] hatcheBytes, byte[] symbolBytes, byte[] descriptionBytes,
			int geometryUsage, double[] minMax) throws AdminAppException;

	public abstract void insertCurveObject(int mapId, int codeId, int objectId, String name, String boundaryString,
			byte[] geometryBytes, byte[] edgeBytes, byte[] hatcheBytes, byte[] symbolBytes, byte[] descriptionBytes,
			int geometryUsage, double[] minMax) throws AdminAppException;

	public abstract void insertPointObject(int mapId, int codeId, int objectId, String name, String pointString,
			byte[] edgeBytes, byte[] hatcheBytes, byte[] symbolBytes, byte[] descriptionBytes, double[] point) throws AdminAppException;

	public abstract void updateMapSize(int mapId, int mapConfigId) throws AdminAppException;

	public abstract void rewritePasswords(String sourceSchemaName) throws AdminAppException;

	public abstract void callUpdateJWCHROrder() throws AdminAppException;

	// ----------------------------------------------------------------------
	// POŁĄCZENIE, TRANSAKCJE, ZAPYTANIA

	public void connect() throws AdminAppException {
		try {
			// The remembered tables and columns are cleared right after connecting, so later
			// checks such as hasTable in getProperty start from what the new connection sees.
			database.connect();
			database.resetCheckState();
		}
		catch (DatabaseException de) {
			throw new AdminAppException(de);
		}
	}

	public void disconnect() throws AdminAppException {
		try {
			database.disconnect();
		}
		catch (DatabaseException de) {
			throw new AdminAppException(de);
		}
	}

	public boolean isConnected() {
		return database.isConnected();
	}

	/**
	 * Zeruje zapamiętane tabele i kolumny bazy (po utworzeniu lub usunięciu schematu)
	 */
	public void resetCheckState() {
		database.resetCheckState();
	}

	/**
	 * The three transaction methods hand the call to the wrapper unchanged and only convert its
	 * exception type.
	 */
	public void beginTransaction() throws AdminAppException {
		try {
			database.beginTransaction();
		}
		catch (DatabaseException de) {
			throw new AdminAppException(de);
		}
	}

	public void commitTransaction() throws AdminAppException {
		try {
			database.commitTransaction();
		}
		catch (DatabaseException de) {
			throw new AdminAppException(de);
		}
	}

	/**
	 * Wycofanie transakcji; bez otwartej transakcji nic nie robi
	 */
	public void rollbackTransaction() throws AdminAppException {
		try {
			database.rollbackTransaction();
		}
		catch (DatabaseException de) {
			throw new AdminAppException(de);
		}
	}

	public Connection getConnection() {
		// Exposes the wrapper's JDBC connection directly; useDatabase changes the catalog through
		// the same object.
		return database.getConnection();
	}

	public String getSchema() {
		return database.getSchema();
	}

	public String getURL() throws AdminAppException {
		try {
			return database.getURL();
		}
		catch (DatabaseException de) {
			throw new AdminAppException(de);
		}
	}

	/**
	 * URL bazy danych przekazywany do eksportera GEO-INFO V
	 */
	public String getDatabaseURL() throws AdminAppException {
		// Returns exactly getURL here; a subclass can override it without changing getURL.
		return getURL();
	}

	/**
	 * Wykonuje zapytanie (konsola programisty); wynik należy zamknąć
	 */
	public ResultSet execute(String query) throws AdminAppException {
		try {
			// Uses the one-argument executeQuery of the wrapper and hands back a ResultSet, unlike
			// the protected executeQuery below, which returns a DatabaseArrayList.
			return database.executeQuery(query);
		}
		catch (DatabaseException de) {
			throw new AdminAppException(de);
		}
	}

	/**
	 * Wykonuje zapytanie DDL/DML w bazie danych
	 * @return liczba zmienionych wierszy
	 */
	public int executeUpdate(String query) throws AdminAppException {
		try {
			// Returns the wrapper's affected-row count; putProperty relies on it being 0 when no
			// row matched.
			return database.executeUpdate(query);
		}
		catch (DatabaseException de) {
			throw new AdminAppException(de);
		}
	}

	/**
	 * Wykonuje skrypt SQL z pliku; przerywa na pierwszym błędzie
	 */
	public void executeScript(File file) throws AdminAppException {
		try {
			// The stream is closed in finally whether or not the script fails; failures other than
			// DatabaseException, such as a missing file, are wrapped together with the file name.
			InputStream inputStream = new FileInputStream(file);
			try {
				database.executeScript(inputStream, true);
			}
			finally {
				inputStream.close();
			}
		}
		catch (DatabaseException de) {
			throw new AdminAppException(de);
		}
		catch (Exception e) {
			throw new AdminAppException(e, "Błąd wykonania skryptu '" + file + "'");
		}
	}

	/**
	 * Wykonuje skrypt z zasobów programu (ścieżka względem pakietu inet.admin)
	 */
	protected void executeResourceScript(String resourceName, boolean throwsException) throws AdminAppException {
		try {
			// The throwsException flag goes to the wrapper unchanged; fillSymbolTable and
			// fillG5Metadata both pass true.
			InputStream inputStream = getResourceStream(resourceName);
			try {
				database.executeScript(inputStream, throwsException);
			}
			finally {
				inputStream.close();
			}
		}
		catch (DatabaseException de) {
			throw new AdminAppException(de);
		}
		catch (AdminAppException aae) {
			throw aae;
		}
		catch (Exception e) {
			throw new AdminAppException(e, "Błąd wykonania skryptu '" + resourceName + "'");
		}
	}

	private InputStream getResourceStream(String resourceName) throws AdminAppException {
		// A relative name is resolved against AdminApp's package by Class.getResourceAsStream; its
		// null for a missing resource is turned into an exception, so callers never get null.
		InputStream result = AdminApp.class.getResourceAsStream(resourceName);
		if (result == null)
			throw new AdminAppException("Brak zasobu '" + resourceName + "'", 0);
		return result;
	}

	protected DatabaseArrayList executeQuery(String query) throws AdminAppException {
		try {
			// Returns a DatabaseArrayList that callers read by row and column index, unlike
			// execute, which hands out a ResultSet.
			return database.executeQuery(query, null);
		}
		catch (DatabaseException de) {
			throw new AdminAppException(de);
		}
	}

	/** Pierwsza kolumna pierwszego wiersza wyniku lub 0 */
	protected int executeQueryInt(String query) throws AdminAppException {
		DatabaseArrayList dbResult = executeQuery(query);
		// An empty result gives 0, which lookups such as getCodeId report as 'not found'; only the
		// row count is checked before reading the first cell.
		return dbResult.size() > 0 ? dbResult.getInt(0, 0, 0) : 0;
	}

	/** Pierwsza kolumna pierwszego wiersza wyniku lub <code>null</code> */
	protected String executeQueryString(String query) throws AdminAppException {
		DatabaseArrayList dbResult = executeQuery(query);
		// Same pattern with null in place of 0 for an empty result.
		return dbResult.size() > 0 ? dbResult.getString(0, 0) : null;
	}

	/**
	 * Kolejny wolny identyfikator (c_id) w tabeli
	 */
	protected int getNextId(String tableName) throws AdminAppException {
		// One more than the largest id: e.g. ids 1, 2 and 41 give 42, and the gap at 3 is not
		// reused.
		return executeQueryInt("select max(c_id) from " + tableName) + 1;
	}

	/**
	 * Wstawia wiersz z identyfikatorem podanym lub kolejnym wolnym
	 * @return identyfikator wstawionego wiersza
	 */
	protected int insert(String tableName, int id, String columns, String values) throws AdminAppException {
		// id 0 means 'pick one': e.g. insert("UnitTbl", 0, "c_name", "'m'") with largest id 4 runs
		// insert into UnitTbl(c_id, c_name) values(5, 'm') and returns 5. columns must not name
		// c_id, and values must already be SQL literals from the normalize helpers, in the same
		// order as columns.
		if (id == 0)
			id = getNextId(tableName);
		executeUpdate("insert into " + tableName + "(c_id, " + columns + ") values(" + id + ", " + values + ")");
		return id;
	}

	protected String normalizeString(String input) {
		// Empty strings stay empty literals here; only the two-argument form with true turns them
		// into null.
		return normalizeString(input, false);
	}

	/**
	 * Literał tekstowy SQL: 'xxx''yyy' (w MySQL także z podwojonym '\') lub null
	 */
	protected String normalizeString(String input, boolean setEmptyToNull) {
		// null always becomes the SQL keyword null; with setEmptyToNull an empty string does too,
		// which insertDateAttrData uses for a blank date.
		if (input == null || (setEmptyToNull && input.equals("")))
			return "null";
		// Single quotes are doubled for every database, so O'Brien becomes 'O''Brien'. Only for
		// MySQL, where a backslash in a string literal starts an escape, each backslash is doubled
		// too, so a\b is written as 'a\\b' and stored as typed.
		String result = input.replace("'", "''");
		if (database instanceof MySQLDatabase)
			result = result.replace("\\", "\\\\");
		return "'" + result + "'";
	}

	/**
	 * Literał daty 'yyyy-MM-dd HH:mm:ss' lub null
	 */
	protected String normalizeDate(Date date) {
		if (date == null)
			return "null";
		// A new formatter is built on every call; the pattern gives a 24-hour clock with seconds
		// and no milliseconds, in the JVM's default time zone.
		return "'" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date) + "'";
	}

	/** Identyfikator powiązanego wiersza; 0 oznacza brak (null) */
	protected String normalizeId(int id) {
		// Used for optional references: normalizeId(0) gives null and normalizeId(12) gives 12, so
		// 0 is never stored as a reference through this helper.
		return id == 0 ? "null" : String.valueOf(id);
	}

	private String normalizeDouble(double value) {
		// NaN marks a missing number, so insertDoubleAttrData and insertPartAttrData store null
		// for it.
		return Double.isNaN(value) ? "null" : String.valueOf(value);
	}

	private String inList(List<Integer> ids) {
		// Joins ids with a comma and a space, e.g. [3, 7, 9] gives 3, 7, 9; an empty list gives an
		// empty string, which is why callers skip empty lists before building an in clause.
		StringBuilder result = new StringBuilder();
		for (int i = 0; i < ids.size(); i++) {
			if (i > 0)
				result.append(", ");
			result.append(ids.get(i));
		}
		return result.toString();
	}

	// ----------------------------------------------------------------------
	// SCHEMAT BAZY DANYCH

	/**
	 * Ścieżka zasobu z opisem schematu (względem pakietu inet.admin)
	 */
	public String getSchemaFile() {
		return "res/xml/schema.xml";
	}

	public void useDatabase(String name) throws AdminAppException {
		try {
			// Switches the JDBC catalog of the current connection, so following unqualified table
			// names refer to that database.
			database.getConnection().setCatalog(name);
		}
		catch (Exception e) {
			throw new AdminAppException(e, "Błąd przełączenia na bazę danych '" + name + "'");
		}
	}

	protected String getCreateTableQuery(String tableName, String engine, List<SchemaManager.ColumnDescriptor> columns,
			List<SchemaManager.ConstraintsDescriptor> constraints) throws AdminAppException {
		// Builds one statement with the first column indented and every later column or constraint
		// on its own line after a comma, e.g. create table T (\n    c_id int\n  , c_name
		// varchar\n); the column and constraint text comes from the subclass.
		StringBuffer output = new StringBuffer();
		output.append("create table ");
		output.append(tableName);
		output.append(" (");
		for (int i = 0; i < columns.size(); i++) {
			output.append(i != 0 ? "\n  , " : "\n    ");
			output.append(createColumn(columns.get(i)));
		}
		// The null check inside the loop condition lets callers pass no constraints at all, and
		// then only the columns are listed.
		for (int i = 0; constraints != null && i < constraints.size(); i++) {
			output.append("\n  , ");
			output.append(createConstraintPhrase(constraints.get(i)));
		}
		output.append("\n)");
		return output.toString();
	}

	public void createTable(String tableName, String engine, List<SchemaManager.ColumnDescriptor> columns,
			List<SchemaManager.ConstraintsDescriptor> constraints) throws AdminAppException {
		executeUpdate(getCreateTableQuery(tableName, engine, columns, constraints));
	}

	public void dropTable(String tableName) throws AdminAppException {
		executeUpdate("drop table " + tableName);
	}

	protected String getCreateIndexQuery(String tableName, SchemaManager.IndexDescriptor index) throws AdminAppException {
		// E.g. index ix_a on MapTbl with columns c_name and c_teryt gives create index ix_a on
		// MapTbl (c_name, c_teryt).
		StringBuffer output = new StringBuffer();
		output.append("create index ");
		output.append(index.name);
		output.append(" on ");
		output.append(tableName);
		output.append(" (");
		for (int i = 0; i < index.columns.length; i++) {
			if (i > 0)
				output.append(", ");
			output.append(index.columns[i]);
		}
		output.append(")");
		return output.toString();
	}

	protected String getDropIndexQuery(String tableName, SchemaManager.IndexDescriptor index) throws AdminAppException {
		// Builds the 'drop index name on table' form; a subclass can override this method for
		// another syntax.
		return "drop index " + index.name + " on " + tableName;
	}

	/**
	 * Tworzy indeks; pusty opis zapytania (indeks innej bazy danych) jest pomijany
	 */
	public void createIndex(String tableName, SchemaManager.IndexDescriptor index) throws AdminAppException {
		String query = getCreateIndexQuery(tableName, index);
		if (query != null && !query.equals(""))
			executeUpdate(query);
	}

	public void dropIndex(String tableName, SchemaManager.IndexDescriptor index) throws AdminAppException {
		executeUpdate(getDropIndexQuery(tableName, index));
	}

	public void createConstraint(String tableName, SchemaManager.ConstraintsDescriptor constraint) throws AdminAppException {
		// A null query means the subclass has no statement for this constraint, and nothing is
		// executed.
		String query = getCreateConstraintQuery(tableName, constraint);
		if (query != null)
			executeUpdate(query);
	}

	public void dropConstraint(String tableName, SchemaManager.ConstraintsDescriptor constraint) throws AdminAppException {
		String query = getDropConstraintQuery(tableName, constraint);
		if (query != null)
			executeUpdate(query);
	}

	/**
	 * Wersja schematu zapisana w bazie; <code>null</code>, gdy nie ma schematu
	 */
	public String getDatabaseVersion() throws AdminAppException {
		// Any AdminAppException raised while reading is logged at fine level and reported as null,
		// so callers see 'no version' rather than an error.
		try {
			return getProperty(PROPERTY_DATABASE_VERSION);
		}
		catch (AdminAppException aae) {
			log.fine("Brak wersji schematu w bazie danych: " + aae.getMessage());
			return null;
		}
	}

	public void setDatabaseVersion(String version) throws AdminAppException {
		// Goes through putProperty, so the key is inserted the first time and updated afterwards.
		putProperty(PROPERTY_DATABASE_VERSION, version);
	}

	// ----------------------------------------------------------------------
	// WYPEŁNIANIE NOWEGO SCHEMATU

	/**
	 * Funkcje i procedury składowane (skrypt z poleceniami rozdzielonymi znakiem '$')
	 */
	public void fillCommonFunctions() throws AdminAppException {
		try {
			// The wrapper names the function script for its own database type, and the script is
			// split on '$'; the catch order matches executeResourceScript so a missing resource is
			// reported unchanged.
			InputStream inputStream = getResourceStream(database.getCommonFunctions());
			try {
				database.executeBatchScript(inputStream, '$');
			}
			finally {
				inputStream.close();
			}
		}
		catch (DatabaseException de) {
			throw new AdminAppException(de);
		}
		catch (AdminAppException aae) {
			throw aae;
		}
		catch (Exception e) {
			throw new AdminAppException(e, "Błąd tworzenia funkcji wspólnych");
		}
	}

	public void fillPropertiesTable() throws AdminAppException {
		// Adds three rows through insert, each taking max(c_id)+1; the raster path is stored as an
		// empty literal, not null, because normalizeString is called without setEmptyToNull.
		insertProperty("inet.version", AdminApp.VERSION_APP);
		insertProperty("inet.login.type", "password");
		insertProperty("inet.raster.path", "");
	}

	public void fillRightGroupTable() throws AdminAppException {
		// The right group gets the fixed id 1 and the name that getRightGroupByName later looks
		// up, so this has to run before fillUserGroupTable and fillRightTable.
		insertRigthGroup(1, RightManager.ALL_RIGHT_GROUP_NAME, "Wszystkie prawa");
	}

	/**
	 * Grupy użytkowników: 1 - administratorzy (wszystkie prawa), 2 - użytkownicy bez uprawnień
	 */
	public void fillUserGroupTable() throws AdminAppException {
		// The link for group 1 uses the right group found by name; if fillRightGroupTable has not
		// run, that lookup gives 0 and 0 is what gets linked.
		insertUserGroup(1, "administratorzy", "Administratorzy systemu");
		insertUserGroup(2, "brak uprawnień", "Użytkownicy bez uprawnień");
		insertUserRigthGroup(1, getRightGroupByName(RightManager.ALL_RIGHT_GROUP_NAME));
	}

	public void fillUserTable() throws AdminAppException {
		// The administrator gets id 1 in user group 1 with null password, alias, schedule and
		// public key and flags 0; group 1 comes from fillUserGroupTable.
		insertUser(1, "administrator", "Administrator systemu", null, null, 1, null, null, 0);
	}

	public void fillRightTable() throws AdminAppException {
		// One row per entry of OTHER_RIGHTS, each with instance type 8 and right 1, all for the
		// admin right group, which insertAdminRigth looks up by name on every iteration.
		for (int i = 0; i < OTHER_RIGHTS.length; i++)
			insertAdminRigth(null, OTHER_RIGHTS[i], 8, 1);
	}

	public void fillSymbolTable() throws AdminAppException {
		// Both resource scripts are chosen by the wrapper for its database type and stop on the
		// first error.
		executeResourceScript(database.getSymbolsRes(), true);
	}

	public void fillG5Metadata() throws AdminAppException {
		executeResourceScript(database.getMetadataRes(), true);
	}

	/**
	 * Po imporcie metadanych GEO-INFO V: konfiguracje kodów G5 w każdej konfiguracji
	 */
	public void fillG5GIV() throws AdminAppException {
		// Pairs every code named G5... with every configuration and keeps only pairs without a
		// CodeConfigTbl row, so a rerun adds nothing twice. E.g. 3 such codes and 2 configurations
		// with one pair already configured give 5 inserts, each with colour, hierarchy, line and
		// width 0, not transparent, and a fresh max(c_id)+1.
		DatabaseArrayList dbResult = executeQuery(
			"select c.c_id, g.c_id from CodeTbl c, ConfigurationTbl g where c.c_name like 'G5%' \n" +
			"    and not exists (select 1 from CodeConfigTbl cc where cc.c_code_id=c.c_id and cc.c_config_id=g.c_id)");
		for (int i = 0; i < dbResult.size(); i++)
			insertCodeConfig(0, dbResult.getInt(i, 0), dbResult.getInt(i, 1), 0, 0, 0, 0.0, false);
	}

	// ----------------------------------------------------------------------
	// WŁAŚCIWOŚCI

	/**
	 * Wartość właściwości; null, gdy jej nie ma albo gdy schemat nie jest jeszcze utworzony
	 */
	public String getProperty(String key) throws AdminAppException {
		try {
			// The table check lets getDatabaseVersion run against an empty schema, where the
			// select below would fail. A key that is present with a null value and a key that is
			// missing both give null.
			if (!database.hasTable("PropertyTbl"))
				return null;
		}
		catch (DatabaseException de) {
			throw new AdminAppException(de);
		}
		return executeQueryString("select c_value from PropertyTbl where c_key=" + normalizeString(key));
	}

	/**
	 * Zmienia wartość właściwości, a gdy jej nie ma - dodaje ją
	 */
	public void putProperty(String key, String value) throws AdminAppException {
		// An update that touches no row is followed by a count before inserting, so a key whose
		// row exists but was reported as unchanged is not added a second time. E.g. a new key
		// gives update 0, count 0, then insertProperty.
		if (executeUpdate("update PropertyTbl set c_value=" + normalizeString(value) + " where c_key=" + normalizeString(key)) == 0
				&& executeQueryInt("select count(*) from PropertyTbl where c_key=" + normalizeString(key)) == 0)
			insertProperty(key, value);
	}

	public DatabaseArrayList getProperties() throws AdminAppException {
		return executeQuery("select c_id, c_key, c_value from PropertyTbl order by c_key");
	}

	public int insertProperty(String key, String value) throws AdminAppException {
		// The id comes from max(c_id)+1; nothing here checks whether the key already exists, which
		// putProperty does before calling it.
		return insert("PropertyTbl", 0, "c_key, c_value", normalizeString(key) + ", " + normalizeString(value));
	}

	public void updateProperty(int id, String key, String value) throws AdminAppException {
		executeUpdate("update PropertyTbl set c_key=" + normalizeString(key) + ", c_value=" + normalizeString(value) + " where c_id=" + id);
	}

	public void deleteProperty(int id) throws AdminAppException {
		executeUpdate("delete from PropertyTbl where c_id=" + id);
	}

	// ----------------------------------------------------------------------
	// KATEGORIE, GRUPY, KODY

	public DatabaseArrayList getCategories() throws AdminAppException {
		return executeQuery("select c_id, c_name, c_desc, c_order from CategoryTbl order by c_order, c_name");
	}

	public DatabaseArrayList getCategory(String name) throws AdminAppException {
		return executeQuery("select c_id, c_name, c_desc, c_order from CategoryTbl where c_name=" + normalizeString(name));
	}

	public DatabaseArrayList getCategory(int id) throws AdminAppException {
		return executeQuery("select c_id, c_name, c_desc, c_order from CategoryTbl where c_id=" + id);
	}

	public int getCategoryId(String name) throws AdminAppException {
		return executeQueryInt("select c_id from CategoryTbl where c_name=" + normalizeString(name));
	}

	public String getCategoryName(int id) throws AdminAppException {
		return executeQueryString("select c_name from CategoryTbl where c_id=" + id);
	}

	public int insertCategory(int id, String name, String description, int order) throws AdminAppException {
		return insert("CategoryTbl", id, "c_name, c_desc, c_order",
				normalizeString(name) + ", " + normalizeString(description) + ", " + order);
	}

	public void updateCategory(int id, String description, int order) throws AdminAppException {
		executeUpdate("update CategoryTbl set c_desc=" + normalizeString(description) + ", c_order=" + order + " where c_id=" + id);
	}

	public DatabaseArrayList getGroups() throws AdminAppException {
		return executeQuery("select c_id, c_name, c_category_id, c_desc, c_order from GroupTbl order by c_order, c_name");
	}

	public DatabaseArrayList getGroups(int categoryId) throws AdminAppException {
		return executeQuery("select c_id, c_name, c_category_id, c_desc, c_order from GroupTbl where c_category_id=" + categoryId
				+ " order by c_order, c_name");
	}

	public DatabaseArrayList getGroup(String name) throws AdminAppException {
		return executeQuery("select c_id, c_name, c_category_id, c_desc, c_order from GroupTbl where c_name=" + normalizeString(name));
	}

	public DatabaseArrayList getGroup(int id) throws AdminAppException {
		return executeQuery("select c_id, c_name, c_category_id, c_desc, c_order from GroupTbl where c_id=" + id);
	}

	/**
	 * Identyfikator grupy o podanej nazwie w kategorii o podanej nazwie
	 */
	public int getGroupId(String groupName, String categoryName) throws AdminAppException {
		// The group name is matched within the named category, so the same group name under two
		// categories gives two different ids; no match gives 0.
		return executeQueryInt("select g.c_id from GroupTbl g, CategoryTbl c where g.c_category_id=c.c_id and g.c_name="
				+ normalizeString(groupName) + " and c.c_name=" + normalizeString(categoryName));
	}

	/** Wiersz: nazwa grupy, nazwa kategorii */
	public DatabaseArrayList getGroupName(int id) throws AdminAppException {
		return executeQuery("select g.c_name, c.c_name from GroupTbl g, CategoryTbl c where g.c_category_id=c.c_id and g.c_id=" + id);
	}

	public int insertGroup(int id, int categoryId, String name, String description, int order) throws AdminAppException {
		return insert("GroupTbl", id, "c_name, c_category_id, c_desc, c_order",
				normalizeString(name) + ", " + categoryId + ", " + normalizeString(description) + ", " + order);
	}

	public void updateGroup(int id, int categoryId, String description, int order) throws AdminAppException {
		executeUpdate("update GroupTbl set c_category_id=" + categoryId + ", c_desc=" + normalizeString(description)
				+ ", c_order=" + order + " where c_id=" + id);
	}

	/**
	 * Wszystkie kody (układ wiersza jak w getCode)
	 */
	public DatabaseArrayList getCodes() throws AdminAppException {
		return executeQuery("select " + CODE_COLUMNS + " from CodeTbl order by c_order, c_name");
	}

	public DatabaseArrayList getCodes(int groupId) throws AdminAppException {
		return executeQuery("select " + CODE_COLUMNS + " from CodeTbl where c_group_id=" + groupId + " order by c_order, c_name");
	}

	public DatabaseArrayList getCode(String name) throws AdminAppException {
		return executeQuery("select " + CODE_COLUMNS + " from CodeTbl where c_name=" + normalizeString(name));
	}

	public DatabaseArrayList getCode(int id) throws AdminAppException {
		return executeQuery("select " + CODE_COLUMNS + " from CodeTbl where c_id=" + id);
	}

	public int getCodeId(String name) throws AdminAppException {
		return executeQueryInt("select c_id from CodeTbl where c_name=" + normalizeString(name));
	}

	/** Wiersz: nazwa kodu, nazwa grupy */
	public DatabaseArrayList getCodeName(int id) throws AdminAppException {
		return executeQuery("select c.c_name, g.c_name from CodeTbl c, GroupTbl g where c.c_group_id=g.c_id and c.c_id=" + id);
	}

	/**
	 * Kody rastrowe (typ 127); kolumna 10 - hierarchia z konfiguracji kodu
	 */
	public DatabaseArrayList getRasterCodes() throws AdminAppException {
		// The correlated subquery takes the highest c_hierarchy over all configurations of the
		// code, and coalesce turns 'no configuration' into 0.
		return executeQuery("select " + CODE_COLUMNS + ", \n"
				+ "    coalesce((select max(cc.c_hierarchy) from CodeConfigTbl cc where cc.c_code_id=CodeTbl.c_id), 0) \n"
				+ "    from CodeTbl where c_type=127 order by c_order, c_name");
	}

	public int insertCode(int id, int groupId, int flags, String name, String description, byte type,
			double zoomFrom, double zoomTo, int defAttributeId, int order) throws AdminAppException {
		// defAttributeId 0 is stored as null through normalizeId, while groupId, flags, type and
		// order are written as given.
		return insert("CodeTbl", id, "c_group_id, c_flags, c_name, c_desc, c_type, c_zoom_from, c_zoom_to, c_def_attr_id, c_order",
				groupId + ", " + flags + ", " + normalizeString(name) + ", " + normalizeString(description) + ", " + type + ", "
				+ zoomFrom + ", " + zoomTo + ", " + normalizeId(defAttributeId) + ", " + order);
	}

	public void updateCode(int id, int flags, String description, int type, double zoomFrom, double zoomTo,
			int defAttributeId, int order) throws AdminAppException {
		// Delegates with groupId 0, which the full version treats as 'keep the group'.
		updateCode(id, 0, flags, description, type, zoomFrom, zoomTo, defAttributeId, order);
	}

	/**
	 * Zmiana kodu; pozostają bez zmian: grupa 0, flagi Integer.MAX_VALUE, opis null, typ 0,
	 * powiększenia ujemne, atrybut domyślny i kolejność -1
	 */
	public void updateCode(int id, int groupId, int flags, String description, int type, double zoomFrom, double zoomTo,
			int defAttributeId, int order) throws AdminAppException {
		// Starts from the no-op c_id=c_id so each optional assignment can be appended with a
		// leading comma and the statement stays valid when nothing changes. E.g. id 7, group 0,
		// flags Integer.MAX_VALUE, description "x" and every other value at its keep marker gives
		// update CodeTbl set c_id=c_id, c_desc='x' where c_id=7.
		StringBuffer set = new StringBuffer("c_id=c_id");
		if (groupId > 0)
			set.append(", c_group_id=" + groupId);
		if (flags != Integer.MAX_VALUE)
			set.append(", c_flags=" + flags);
		if (description != null)
			set.append(", c_desc=" + normalizeString(description));
		if (type > 0)
			set.append(", c_type=" + type);
		if (zoomFrom >= 0)
			set.append(", c_zoom_from=" + zoomFrom);
		if (zoomTo >= 0)
			set.append(", c_zoom_to=" + zoomTo);
		// defAttributeId 0 is not a keep marker: it is written through normalizeId as null and
		// clears the default attribute.
		if (defAttributeId != -1)
			set.append(", c_def_attr_id=" + normalizeId(defAttributeId));
		if (order != -1)
			set.append(", c_order=" + order);
		executeUpdate("update CodeTbl set " + set + " where c_id=" + id);
	}

	public void deleteCode(int id) throws AdminAppException {
		// The code's configurations go first, before the code row they refer to; attributes,
		// relations and CodeMapTbl rows are not touched here.
		executeUpdate("delete from CodeConfigTbl where c_code_id=" + id);
		executeUpdate("delete from CodeTbl where c_id=" + id);
	}

	public void deleteCodeMap(int codeId) throws AdminAppException {
		executeUpdate("delete from CodeMapTbl where c_code_id=" + codeId);
	}

	/** Wiersze: id atrybutu, id nazwy atrybutu, nazwa, opis */
	public DatabaseArrayList getCodesAttributes(int codeId) throws AdminAppException {
		return executeQuery("select c_id, c_attr_id, c_name, c_desc from AttributeTbl where c_code_id=" + codeId + " order by c_order, c_name");
	}

	public DatabaseArrayList getGroupesAttributes(int groupId) throws AdminAppException {
		return executeQuery("select c_id, c_attr_id, c_name, c_desc from AttributeTbl where c_group_id=" + groupId + " order by c_order, c_name");
	}

	/** Wiersze: id atrybutu, id kodu, nazwa kodu, opis kodu */
	public DatabaseArrayList getCodeByAttributeAttrId(int attrId) throws AdminAppException {
		return executeQuery("select a.c_id, c.c_id, c.c_name, c.c_desc from AttributeTbl a, CodeTbl c \n"
				+ "    where a.c_code_id=c.c_id and a.c_attr_id=" + attrId + " order by c.c_name");
	}

	/** Wiersze: id atrybutu, id grupy, nazwa grupy, opis grupy */
	public DatabaseArrayList getGroupeByAttributeAttrId(int attrId) throws AdminAppException {
		return executeQuery("select a.c_id, g.c_id, g.c_name, g.c_desc from AttributeTbl a, GroupTbl g \n"
				+ "    where a.c_group_id=g.c_id and a.c_attr_id=" + attrId + " order by g.c_name");
	}

	public DatabaseArrayList getCodeObjects(int codeId) throws AdminAppException {
		return executeQuery("select c_id from ObjectTbl where c_code_id=" + codeId);
	}

	// ----------------------------------------------------------------------
	// ATRYBUTY I ICH WARTOŚCI

	/**
	 * Atrybuty grupy albo kodu; dla kodu z <code>withGroup</code> także atrybuty jego grupy
	 */
	public DatabaseArrayList getAttributes(int groupCodeId, boolean isCode, boolean withGroup) throws AdminAppException {
		// For a code with withGroup the condition becomes c_code_id=N or c_group_id=(group of code
		// N), e.g. code 12 in group 3 returns the code's own attributes and those of group 3;
		// sorting by c_code_id first keeps the two sets apart.
		String where = isCode ? "c_code_id=" + groupCodeId : "c_group_id=" + groupCodeId;
		if (isCode && withGroup)
			where += " or c_group_id=(select c_group_id from CodeTbl where c_id=" + groupCodeId + ")";
		return executeQuery("select " + ATTRIBUTE_COLUMNS + " from AttributeTbl where " + where + " order by c_code_id, c_order, c_name");
	}

	public DatabaseArrayList getAttribute(int id) throws AdminAppException {
		return executeQuery("select " + ATTRIBUTE_COLUMNS + " from AttributeTbl where c_id=" + id);
	}

	/**
	 * Atrybut kodu lub grupy o podanej nazwie; dla kodu także atrybut jego grupy
	 */
	public DatabaseArrayList getAttribute(String groupCodeName, String attributeName) throws AdminAppException {
		// The name is matched as a code name, as a group name and as the code whose group owns the
		// attribute. The descending c_code_id order decides which row getAttributeId takes, and
		// where the null code ids of group attributes fall in that order depends on the database.
		String name = normalizeString(groupCodeName);
		return executeQuery("select " + ATTRIBUTE_COLUMNS + " from AttributeTbl \n"
				+ "    where c_name=" + normalizeString(attributeName) + " and (c_code_id in (select c_id from CodeTbl where c_name=" + name + ") \n"
				+ "    or c_group_id in (select c_id from GroupTbl where c_name=" + name + ") \n"
				+ "    or c_group_id in (select c_group_id from CodeTbl where c_name=" + name + ")) order by c_code_id desc");
	}

	/**
	 * Identyfikator nazwy atrybutu (c_attr_id); dla nowej nazwy - kolejny wolny
	 */
	public int getAttrId(String name) throws AdminAppException {
		// c_attr_id identifies an attribute name shared by every AttributeTbl row with that name.
		// An existing name returns its largest c_attr_id; e.g. a name not yet used while the
		// largest c_attr_id is 15 gets 16. A first result of 0 is taken as 'name unknown'.
		int result = executeQueryInt("select max(c_attr_id) from AttributeTbl where c_name=" + normalizeString(name));
		if (result == 0)
			result = executeQueryInt("select max(c_attr_id) from AttributeTbl") + 1;
		return result;
	}

	public int getAttributeId(String groupCodeName, String attributeName) throws AdminAppException {
		DatabaseArrayList dbResult = getAttribute(groupCodeName, attributeName);
		// Reads column 0, the AttributeTbl row id, of the first matching row, or 0 when nothing
		// matches.
		return dbResult.size() > 0 ? dbResult.getInt(0, 0) : 0;
	}

	/** Wiersz: nazwa atrybutu, nazwa kodu lub grupy */
	public DatabaseArrayList getAttributeName(int id) throws AdminAppException {
		// The left joins keep attributes that belong to a group and have no code; coalesce then
		// takes the code name when there is one, otherwise the group name.
		return executeQuery("select a.c_name, coalesce(c.c_name, g.c_name) from AttributeTbl a \n"
				+ "    left join CodeTbl c on a.c_code_id=c.c_id left join GroupTbl g on a.c_group_id=g.c_id where a.c_id=" + id);
	}

	public int insertAttribute(int id, int attrId, int groupId, int codeId, int dictionaryDefId, String name, String description,
			String memo, byte type, int unitId, int flags, int formatId, int order) throws AdminAppException {
		// attrId is written as given rather than through normalizeId, so 0 is stored as 0; every
		// optional reference goes through normalizeId and 0 there becomes null.
		return insert("AttributeTbl", id,
				"c_attr_id, c_group_id, c_code_id, c_dict_def_id, c_name, c_desc, c_memo, c_type, c_unit_id, c_flags, c_format_id, c_order",
				attrId + ", " + normalizeId(groupId) + ", " + normalizeId(codeId) + ", " + normalizeId(dictionaryDefId) + ", "
				+ normalizeString(name) + ", " + normalizeString(description) + ", " + normalizeString(memo) + ", " + type + ", "
				+ normalizeId(unitId) + ", " + flags + ", " + normalizeId(formatId) + ", " + order);
	}

	/**
	 * Zmiana atrybutu; pozostają bez zmian pola -1 i <code>null</code>, identyfikatory 0 są zerowane
	 */
	public void updateAttribute(int id, int attrId, int groupId, int codeId, int dictionaryDefId, String name, String description,
			String memo, Byte type, int unitId, int flags, int formatId, int order) throws AdminAppException {
		// Unlike updateCode, -1 is the keep marker for ids, and 0 clears a reference through
		// normalizeId; e.g. codeId 0 writes c_code_id=null. type is a boxed Byte so null can mean
		// 'keep'; flags and order are written as plain numbers.
		StringBuffer set = new StringBuffer("c_id=c_id");
		if (attrId != -1)
			set.append(", c_attr_id=" + attrId);
		if (groupId != -1)
			set.append(", c_group_id=" + normalizeId(groupId));
		if (codeId != -1)
			set.append(", c_code_id=" + normalizeId(codeId));
		if (dictionaryDefId != -1)
			set.append(", c_dict_def_id=" + normalizeId(dictionaryDefId));
		if (name != null)
			set.append(", c_name=" + normalizeString(name));
		if (description != null)
			set.append(", c_desc=" + normalizeString(description));
		if (memo != null)
			set.append(", c_memo=" + normalizeString(memo));
		if (type != null)
			set.append(", c_type=" + type);
		if (unitId != -1)
			set.append(", c_unit_id=" + normalizeId(unitId));
		if (flags != -1)
			set.append(", c_flags=" + flags);
		if (formatId != -1)
			set.append(", c_format_id=" + normalizeId(formatId));
		if (order != -1)
			set.append(", c_order=" + order);
		executeUpdate("update AttributeTbl set " + set + " where c_id=" + id);
	}

	/**
	 * Usuwa atrybut wraz z jego wartościami i uprawnieniami
	 */
	public void deleteAttribute(int id) throws AdminAppException {
		// Values in each of the five value tables go first, then the attribute's rights of
		// instance type 5, which getInstanceTable maps to AttributeTbl, and only then the
		// attribute row itself.
		for (int i = 0; i < ATTR_VALUES_TABLE_NAME.length; i++)
			executeUpdate("delete from " + ATTR_VALUES_TABLE_NAME[i] + " where c_attribute_id=" + id);
		deleteRight(5, id);
		executeUpdate("delete from AttributeTbl where c_id=" + id);
	}

	/** Tabela wartości dla typu atrybutu (typ 5 - słownik użytkownika - jak tekst) */
	private String getValueTable(int type) {
		// E.g. type 2 reads ObAttrDateTbl, while type 5, a negative type or any type above 4 reads
		// ObAttrStringTbl.
		return type >= 0 && type < ATTR_VALUES_TABLE_NAME.length ? ATTR_VALUES_TABLE_NAME[type] : ATTR_VALUES_TABLE_NAME[0];
	}

	/** Wartość jako tekst (dla słownika - wartość wpisu) */
	private String getTextValue(int type) {
		// For dictionary values c_value holds a DictionaryEntryTbl id, so a correlated subquery
		// fetches the entry's text; it relies on the outer query naming the value table o, as both
		// getAttrData overloads do.
		return type == 4 ? "(select e.c_value from DictionaryEntryTbl e where e.c_id=o.c_value)" : "o.c_value";
	}

	/** Wyrażenia: wartość tekstowa, wartość liczbowa dla typu atrybutu */
	private String getValueColumns(int type) {
		// Always yields two expressions so getAttrData rows keep one shape: doubles give null text
		// and the number, part values give the text and c_number, dictionary values give the entry
		// text and the entry id, and every other type gives the text with a null number.
		switch (type) {
			case 1: return "null, o.c_value";
			case 3: return "o.c_value, o.c_number";
			case 4: return getTextValue(type) + ", o.c_value";
			default: return "o.c_value, null";
		}
	}

	/** Wiersze: id zasobu, id obiektu, wartość tekstowa, wartość liczbowa, system źródłowy */
	public DatabaseArrayList getAttrData(int attributeId, byte type) throws AdminAppException {
		// Returns the values of every object in every map for the attribute; a type that does not
		// match the attribute makes the query read the wrong table.
		return executeQuery("select o.c_map_id, o.c_object_id, " + getValueColumns(type) + ", o.c_src_system from "
				+ getValueTable(type) + " o where o.c_attribute_id=" + attributeId);
	}

	/**
	 * Wartość atrybutu obiektu jako tekst (dla słownika - wartość wpisu) lub <code>null</code>
	 */
	public String getAttrData(int objectId, int attributeId, byte type) throws AdminAppException {
		// When an object has several values for the attribute, only the first row returned is
		// used.
		return executeQueryString("select " + getTextValue(type) + " from " + getValueTable(type) + " o where o.c_object_id=" + objectId
				+ " and o.c_attribute_id=" + attributeId);
	}

	public void deleteAttrData(int attributeId, int objectId, byte type) throws AdminAppException {
		executeUpdate("delete from " + getValueTable(type) + " where c_attribute_id=" + attributeId + " and c_object_id=" + objectId);
	}

	private void insertAttrData(String tableName, int attributeId, int mapId, int objectId, String values, int srcSystem)
			throws AdminAppException {
		// The part table takes a text and a number, so only for it the column list names c_value
		// and c_number and values must hold two literals, as insertPartAttrData builds them; the
		// other tables take a single c_value.
		executeUpdate("insert into " + tableName + "(c_attribute_id, c_map_id, c_object_id, c_src_system, "
				+ (tableName.equals("ObAttrPartTbl") ? "c_value, c_number" : "c_value") + ") values("
				+ attributeId + ", " + mapId + ", " + objectId + ", " + srcSystem + ", " + values + ")");
	}

	public void insertStringAttrData(int attributeId, int mapId, int objectId, String value, int srcSystem) throws AdminAppException {
		insertAttrData("ObAttrStringTbl", attributeId, mapId, objectId, normalizeString(value), srcSystem);
	}

	public void insertDoubleAttrData(int attributeId, int mapId, int objectId, double value, int srcSystem) throws AdminAppException {
		insertAttrData("ObAttrDoubleTbl", attributeId, mapId, objectId, normalizeDouble(value), srcSystem);
	}

	/**
	 * Wartość daty/czasu w postaci 'yyyy-MM-dd HH:mm:ss'
	 */
	public void insertDateAttrData(int attributeId, int mapId, int objectId, String value, int srcSystem) throws AdminAppException {
		// A blank value is stored as null rather than as an empty string.
		insertAttrData("ObAttrDateTbl", attributeId, mapId, objectId, normalizeString(value, true), srcSystem);
	}

	public void insertPartAttrData(int attributeId, int mapId, int objectId, String text, double number, int srcSystem)
			throws AdminAppException {
		insertAttrData("ObAttrPartTbl", attributeId, mapId, objectId, normalizeString(text) + ", " + normalizeDouble(number), srcSystem);
	}

	public void insertDictAttrData(int attributeId, int mapId, int objectId, int dictionaryEntryId, int srcSystem)
			throws AdminAppException {
		// Stores the entry id itself; getTextValue turns it back into the entry text when reading.
		insertAttrData("ObAttrDictTbl", attributeId, mapId, objectId, String.valueOf(dictionaryEntryId), srcSystem);
	}

	/**
	 * Obiekt zasobu, który ma podaną wartość atrybutu; 0 gdy brak
	 */
	public int findObjectAttrValue(int mapId, int attributeId, int type, Object value) throws AdminAppException {
		// Numbers are written as is and anything else is quoted, e.g. 7 gives c_value=7 while "7"
		// gives c_value='7', so dictionary entry ids and doubles should be passed as a Number.
		// Only the first matching object is returned.
		String literal = value instanceof Number ? value.toString() : normalizeString(String.valueOf(value));
		return executeQueryInt("select c_object_id from " + getValueTable(type) + " where c_map_id=" + mapId
				+ " and c_attribute_id=" + attributeId + " and c_value=" + literal);
	}

	/** Wiersze: id atrybutu, typ (tabela) wartości obiektu z danego systemu źródłowego */
	public DatabaseArrayList findObjectAttributes(int objectId, int srcSystem) throws AdminAppException {
		// Builds one union all over the five value tables and tags each row with its table index,
		// which is the attribute type; e.g. object 10 with one text and one dictionary value from
		// system 2 gives rows (a, 0) and (b, 4). union all keeps repeats, so an attribute with two
		// values appears twice.
		StringBuffer query = new StringBuffer();
		for (int i = 0; i < ATTR_VALUES_TABLE_NAME.length; i++) {
			if (i > 0)
				query.append(" union all ");
			query.append("select c_attribute_id, " + i + " from " + ATTR_VALUES_TABLE_NAME[i] + " where c_object_id=" + objectId
					+ " and c_src_system=" + srcSystem);
		}
		return executeQuery(query.toString());
	}

	public DatabaseArrayList getAttributesBySrcSystem(int objectId, int srcSystem) throws AdminAppException {
		return findObjectAttributes(objectId, srcSystem);
	}

	/**
	 * Usuwa wartości atrybutów obiektu; indeks tablicy list = typ atrybutu
	 */
	public void deleteObjectAttrData(int objectId, List<Integer>[] attributeIds) throws AdminAppException {
		// Null or empty lists are skipped so no empty in () clause is sent; e.g. lists only at
		// index 1 and 4 issue deletes on the double and dictionary tables alone.
		for (int type = 0; type < attributeIds.length; type++) {
			if (attributeIds[type] != null && attributeIds[type].size() > 0)
				executeUpdate("delete from " + getValueTable(type) + " where c_object_id=" + objectId
						+ " and c_attribute_id in (" + inList(attributeIds[type]) + ")");
		}
	}

	public void updateAttrDataObject(int oldObjectId, int newObjectId, List<Integer> attributeIds) throws AdminAppException {
		// Moves the listed attributes' values from one object to another in all five tables; an
		// empty list returns at once because inList would produce an empty in clause.
		if (attributeIds.size() == 0)
			return;
		for (int i = 0; i < ATTR_VALUES_TABLE_NAME.length; i++)
			executeUpdate("update " + ATTR_VALUES_TABLE_NAME[i] + " set c_object_id=" + newObjectId + " where c_object_id="
					+ oldObjectId + " and c_attribute_id in (" + inList(attributeIds) + ")");
	}

	public DatabaseArrayList getUniqueAttributes() throws AdminAppException {
		// Groups by id, name and description together, so one c_attr_id with two different
		// descriptions appears twice.
		return executeQuery("select c_attr_id, c_name, c_desc from AttributeTbl group by c_attr_id, c_name, c_desc order by c_name");
	}

	// ----------------------------------------------------------------------
	// JEDNOSTKI I FORMATY

	public DatabaseArrayList getUnits() throws AdminAppException {
		return executeQuery("select c_id, c_name, c_converter, c_clockwise, c_zero_angle from UnitTbl order by c_name");
	}

	public DatabaseArrayList getUnit(String name) throws AdminAppException {
		return executeQuery("select c_id, c_name, c_converter, c_clockwise, c_zero_angle from UnitTbl where c_name=" + normalizeString(name));
	}

	public DatabaseArrayList getUnit(int id) throws AdminAppException {
		return executeQuery("select c_id, c_name, c_converter, c_clockwise, c_zero_angle from UnitTbl where c_id=" + id);
	}

	public int insertUnit(String name, double converter, int clockwise, double zeroAngle) throws AdminAppException {
		return insert("UnitTbl", 0, "c_name, c_converter, c_clockwise, c_zero_angle",
				normalizeString(name) + ", " + converter + ", " + clockwise + ", " + zeroAngle);
	}

	public void updateUnit(int id, String name, double converter, int clockwise, double zeroAngle) throws AdminAppException {
		executeUpdate("update UnitTbl set c_name=" + normalizeString(name) + ", c_converter=" + converter + ", c_clockwise=" + clockwise
				+ ", c_zero_angle=" + zeroAngle + " where c_id=" + id);
	}

	public void deleteUnit(int id) throws AdminAppException {
		executeUpdate("delete from UnitTbl where c_id=" + id);
	}

	public DatabaseArrayList getFormats() throws AdminAppException {
		return executeQuery("select c_id, c_format, c_desc from FormatTbl order by c_format");
	}

	public DatabaseArrayList getFormat(int id) throws AdminAppException {
		return executeQuery("select c_id, c_format, c_desc from FormatTbl where c_id=" + id);
	}

	public int insertFormat(String format, String description) throws AdminAppException {
		return insert("FormatTbl", 0, "c_format, c_desc", normalizeString(format) + ", " + normalizeString(description));
	}

	public void updateFormat(int id, String format, String description) throws AdminAppException {
		executeUpdate("update FormatTbl set c_format=" + normalizeString(format) + ", c_desc=" + normalizeString(description)
				+ " where c_id=" + id);
	}

	public void deleteFormat(int id) throws AdminAppException {
		executeUpdate("delete from FormatTbl where c_id=" + id);
	}

	// ----------------------------------------------------------------------
	// SŁOWNIKI

	public DatabaseArrayList getDictionaryDef(String name) throws AdminAppException {
		return executeQuery("select c_id, c_name, c_desc from DictionaryDefTbl where c_name=" + normalizeString(name));
	}

	public DatabaseArrayList getDictionaryDef(int id) throws AdminAppException {
		return executeQuery("select c_id, c_name, c_desc from DictionaryDefTbl where c_id=" + id);
	}

	public int insertDictionaryDef(int id, String name, String description) throws AdminAppException {
		return insert("DictionaryDefTbl", id, "c_name, c_desc", normalizeString(name) + ", " + normalizeString(description));
	}

	public DatabaseArrayList getDictionaryEntries(int dictionaryDefId) throws AdminAppException {
		return executeQuery("select c_id, c_dict_def_id, c_value, c_desc, c_order from DictionaryEntryTbl where c_dict_def_id="
				+ dictionaryDefId + " order by c_order, c_value");
	}

	/**
	 * Wpisy słownika o podanej nazwie lub słowników atrybutów o podanej nazwie
	 */
	public DatabaseArrayList getDictionaryEntries(String name) throws AdminAppException {
		// The name matches a dictionary definition directly or any attribute of that name through
		// its c_dict_def_id, so entries of several dictionaries can come back mixed in one sorted
		// result.
		String literal = normalizeString(name);
		return executeQuery("select c_id, c_dict_def_id, c_value, c_desc, c_order from DictionaryEntryTbl \n"
				+ "    where c_dict_def_id in (select c_id from DictionaryDefTbl where c_name=" + literal + ") \n"
				+ "    or c_dict_def_id in (select c_dict_def_id from AttributeTbl where c_name=" + literal + ") order by c_order, c_value");
	}

	public int insertDictionaryEntry(int dictionaryDefId, String value, String description, int order) throws AdminAppException {
		return insert("DictionaryEntryTbl", 0, "c_dict_def_id, c_value, c_desc, c_order",
				dictionaryDefId + ", " + normalizeString(value) + ", " + normalizeString(description) + ", " + order);
	}

	/**
	 * Wpis słownika o podanej wartości (i opisie, gdy opis jest częścią klucza); 0 gdy brak
	 */
	public int getDictionaryValueId(int dictionaryDefId, String value, String description, boolean descriptionInKey)
			throws AdminAppException {
		// With descriptionInKey a null description has to use is null, because = null never
		// matches in SQL; e.g. value 'A' with a null description adds and c_desc is null.
		String query = "select c_id from DictionaryEntryTbl where c_dict_def_id=" + dictionaryDefId + " and c_value=" + normalizeString(value);
		if (descriptionInKey)
			query += description == null ? " and c_desc is null" : " and c_desc=" + normalizeString(description);
		return executeQueryInt(query);
	}

	/** Wpisy słownikowe nieużyte w wartościach atrybutów */
	public DatabaseArrayList getUnusedDictionaryEntry() throws AdminAppException {
		// ObAttrDictTbl.c_value holds entry ids, so not exists against it finds entries that no
		// object value uses.
		return executeQuery("select e.c_id from DictionaryEntryTbl e where not exists (select 1 from ObAttrDictTbl o where o.c_value=e.c_id)");
	}

	public void deleteDictionaryEntry(int id) throws AdminAppException {
		executeUpdate("delete from DictionaryEntryTbl where c_id=" + id);
	}

	// ----------------------------------------------------------------------
	// RELACJE

	public DatabaseArrayList getRelationDef(String name) throws AdminAppException {
		return executeQuery("select c_id, c_name, c_desc from RelationDefTbl where c_name=" + normalizeString(name));
	}

	public DatabaseArrayList getRelationDefs() throws AdminAppException {
		return executeQuery("select c_id, c_name, c_desc from RelationDefTbl order by c_name");
	}

	public DatabaseArrayList getRelationsDefs() throws AdminAppException {
		return getRelationDefs();
	}

	public int insertRelationDef(int id, String name, String description) throws AdminAppException {
		return insert("RelationDefTbl", id, "c_name, c_desc", normalizeString(name) + ", " + normalizeString(description));
	}

	public void updateRelationDef(int id, String description) throws AdminAppException {
		executeUpdate("update RelationDefTbl set c_desc=" + normalizeString(description) + " where c_id=" + id);
	}

	/** Wiersze: id, id kodu, id definicji relacji */
	public DatabaseArrayList getCodeRelations() throws AdminAppException {
		return executeQuery("select c_id, c_code_id, c_rel_id from CodeRelationTbl");
	}

	public int getCodeRelationId(String codeName, String relationDefName) throws AdminAppException {
		return executeQueryInt("select cr.c_id from CodeRelationTbl cr, CodeTbl c, RelationDefTbl r \n"
				+ "    where cr.c_code_id=c.c_id and cr.c_rel_id=r.c_id and c.c_name=" + normalizeString(codeName)
				+ " and r.c_name=" + normalizeString(relationDefName));
	}

	/** Wiersze: id relacji kodu, nazwa definicji relacji */
	public DatabaseArrayList getCodeRelationIds(int codeId) throws AdminAppException {
		return executeQuery("select cr.c_id, r.c_name from CodeRelationTbl cr, RelationDefTbl r where cr.c_rel_id=r.c_id and cr.c_code_id="
				+ codeId + " order by r.c_name");
	}

	public int insertCodeRelation(int id, int codeId, int relationDefId) throws AdminAppException {
		return insert("CodeRelationTbl", id, "c_code_id, c_rel_id", codeId + ", " + relationDefId);
	}

	/**
	 * Usuwa relację kodu wraz z relacjami obiektów i uprawnieniami do niej
	 */
	public void deleteCodeRelation(int id) throws AdminAppException {
		// Object relations using it go first, then rights of instance type 12, which
		// getInstanceTable maps to CodeRelationTbl, and the row itself last.
		executeUpdate("delete from ObjectInRelTbl where c_code_rel_id=" + id);
		deleteRight(12, id);
		executeUpdate("delete from CodeRelationTbl where c_id=" + id);
	}

	/** Wiersze: id relacji kodu, id kodu, nazwa kodu, opis kodu */
	public DatabaseArrayList getCodesByRelationDef(int relationDefId) throws AdminAppException {
		return executeQuery("select cr.c_id, c.c_id, c.c_name, c.c_desc from CodeRelationTbl cr, CodeTbl c \n"
				+ "    where cr.c_code_id=c.c_id and cr.c_rel_id=" + relationDefId + " order by c.c_name");
	}

	public int insertRelData(int id, int mapId, int sourceObjectId, int targetObjectId, int codeRelationId, int srcSystem)
			throws AdminAppException {
		return insert("ObjectInRelTbl", id, "c_map_id, c_object1_id, c_object2_id, c_code_rel_id, c_src_system",
				mapId + ", " + sourceObjectId + ", " + targetObjectId + ", " + codeRelationId + ", " + srcSystem);
	}

	/**
	 * Usuwa relacje obiektu (jako źródła) z danego systemu źródłowego
	 */
	public void deleteRelations(int objectId, int srcSystem) throws AdminAppException {
		executeUpdate("delete from ObjectInRelTbl where c_object1_id=" + objectId + " and c_src_system=" + srcSystem);
	}

	/**
	 * Usuwa relacje obiektów zasobu
	 */
	public void deleteRelations(int mapId) throws AdminAppException {
		executeUpdate("delete from ObjectInRelTbl where c_map_id=" + mapId);
	}

	public DatabaseArrayList getCodeRelationsBySrcSystem(int objectId, int srcSystem) throws AdminAppException {
		// distinct gives each code relation once even when the object has several relations of
		// that kind.
		return executeQuery("select distinct c_code_rel_id from ObjectInRelTbl where c_object1_id=" + objectId + " and c_src_system=" + srcSystem);
	}

	public void updateRelDataObject(int oldObjectId, int newObjectId, List<Integer> codeRelationIds) throws AdminAppException {
		// Only relations where the old object is the source and whose code relation is listed are
		// moved; an empty list sends nothing.
		if (codeRelationIds.size() > 0)
			executeUpdate("update ObjectInRelTbl set c_object1_id=" + newObjectId + " where c_object1_id=" + oldObjectId
					+ " and c_code_rel_id in (" + inList(codeRelationIds) + ")");
	}

	// ----------------------------------------------------------------------
	// KONFIGURACJE (WIDOKI) I KONFIGURACJE KODÓW

	public DatabaseArrayList getConfigurations() throws AdminAppException {
		return executeQuery("select c_id, c_name, c_desc, c_scale from ConfigurationTbl order by c_name");
	}

	public DatabaseArrayList getConfiguration(String name) throws AdminAppException {
		return executeQuery("select c_id, c_name, c_desc, c_scale from ConfigurationTbl where c_name=" + normalizeString(name));
	}

	public int insertConfiguration(int id, String name, String description, int scale) throws AdminAppException {
		return insert("ConfigurationTbl", id, "c_name, c_desc, c_scale", normalizeString(name) + ", " + normalizeString(description) + ", " + scale);
	}

	public DatabaseArrayList getCodeConfig(String codeName, String configurationName) throws AdminAppException {
		return executeQuery("select cc.c_id, cc.c_config_id, cc.c_code_id, cc.c_color, cc.c_hierarchy, cc.c_line_id, cc.c_line_width, \n"
				+ "    cc.c_transparent from CodeConfigTbl cc, CodeTbl c, ConfigurationTbl g \n"
				+ "    where cc.c_code_id=c.c_id and cc.c_config_id=g.c_id and c.c_name=" + normalizeString(codeName)
				+ " and g.c_name=" + normalizeString(configurationName));
	}

	/** Wiersze: id konfiguracji kodu, nazwa konfiguracji */
	public DatabaseArrayList getCodeConfigIds(int codeId) throws AdminAppException {
		return executeQuery("select cc.c_id, g.c_name from CodeConfigTbl cc, ConfigurationTbl g where cc.c_config_id=g.c_id and cc.c_code_id="
				+ codeId + " order by g.c_name");
	}

	public int insertCodeConfig(int id, int codeId, int configurationId, int color, int hierarchy, int lineId, double lineWidth,
			boolean transparent) throws AdminAppException {
		// The boolean is stored as 1 or 0, and the column list puts the configuration before the
		// code, the reverse of the parameter order.
		return insert("CodeConfigTbl", id, "c_config_id, c_code_id, c_color, c_hierarchy, c_line_id, c_line_width, c_transparent",
				configurationId + ", " + codeId + ", " + color + ", " + hierarchy + ", " + lineId + ", " + lineWidth + ", " + (transparent ? 1 : 0));
	}

	/**
	 * Zmiana konfiguracji kodu (konfiguracja 0 - wszystkie); wartości -1 pozostają bez zmian
	 */
	public void updateCodeConfig(int codeId, int configurationId, int color, int hierarchy, int lineId, double lineWidth, int transparent)
			throws AdminAppException {
		// Starts from the no-op c_id=c_id like updateCode; -1 keeps a value, so 0 is a real
		// colour, hierarchy, line or width. With configurationId 0 there is no configuration
		// filter and every configuration of the code changes; e.g. code 5, configuration 0, colour
		// 255 gives update CodeConfigTbl set c_id=c_id, c_color=255 where c_code_id=5.
		StringBuffer set = new StringBuffer("c_id=c_id");
		if (color != -1)
			set.append(", c_color=" + color);
		if (hierarchy != -1)
			set.append(", c_hierarchy=" + hierarchy);
		if (lineId != -1)
			set.append(", c_line_id=" + lineId);
		if (lineWidth != -1)
			set.append(", c_line_width=" + lineWidth);
		if (transparent != -1)
			set.append(", c_transparent=" + transparent);
		executeUpdate("update CodeConfigTbl set " + set + " where c_code_id=" + codeId
				+ (configurationId != 0 ? " and c_config_id=" + configurationId : ""));
	}

	public void deleteCodeConfig(int id) throws AdminAppException {
		executeUpdate("delete from CodeConfigTbl where c_id=" + id);
	}

	/** Wiersz: id definicji linii */
	public DatabaseArrayList getLineDef(String name) throws AdminAppException {
		return executeQuery("select c_id from LineTbl where c_name=" + normalizeString(name));
	}

	/** Identyfikator nazwy w słowniku (symboli, linii, wypełnień); nowa nazwa jest dopisywana */
	private int generateIdForName(String tableName, String name) throws AdminAppException {
		// Looks the name up first and only if it is absent inserts a row with just c_name; e.g. an
		// unknown name in a LineTbl whose largest id is 8 gets 9, and a second call with that name
		// returns 9.
		int result = executeQueryInt("select c_id from " + tableName + " where c_name=" + normalizeString(name));
		if (result == 0)
			result = insert(tableName, 0, "c_name", normalizeString(name));
		return result;
	}

	public int generateSymbolIdForName(String name) throws AdminAppException {
		return generateIdForName("SymbolTbl", name);
	}

	public int generateLineIdForName(String name) throws AdminAppException {
		return generateIdForName("LineTbl", name);
	}

	public int generateHatchIdForName(String name) throws AdminAppException {
		return generateIdForName("HatchTbl", name);
	}

	// ----------------------------------------------------------------------
	// ZASOBY (MAPY), KONFIGURACJE ZASOBÓW, RASTRY

	private static final String MAP_COLUMNS = "select c_id, c_name, c_teryt, c_x_min, c_y_min, c_x_max, c_y_max from MapTbl";

	public DatabaseArrayList getMaps() throws AdminAppException {
		return executeQuery(MAP_COLUMNS + " order by c_name");
	}

	public DatabaseArrayList getMaps(int id) throws AdminAppException {
		return executeQuery(MAP_COLUMNS + " where c_id=" + id);
	}

	public int getMapId(String name) throws AdminAppException {
		return executeQueryInt("select c_id from MapTbl where c_name=" + normalizeString(name));
	}

	public String getMapName(int id) throws AdminAppException {
		return executeQueryString("select c_name from MapTbl where c_id=" + id);
	}

	public int insertMap(int id, String name, String teryt, double minX, double minY, double maxX, double maxY) throws AdminAppException {
		return insert("MapTbl", id, "c_name, c_teryt, c_x_min, c_y_min, c_x_max, c_y_max",
				normalizeString(name) + ", " + normalizeString(teryt) + ", " + minX + ", " + minY + ", " + maxX + ", " + maxY);
	}

	/**
	 * Only name and c_teryt change; the bounds written by insertMap stay as they are.
	 */
	public void updateMap(int id, String name, String teryt) throws AdminAppException {
		executeUpdate("update MapTbl set c_name=" + normalizeString(name) + ", c_teryt=" + normalizeString(teryt) + " where c_id=" + id);
	}

	/**
	 * Usuwa zasób wraz z jego rastrami (obiekty i konfiguracje usuwa się wcześniej)
	 */
	public void deleteMap(int id) throws AdminAppException {
		// The map's rasters are removed before the map row they refer to.
		executeUpdate("delete from RasterTbl where c_map_id=" + id);
		executeUpdate("delete from MapTbl where c_id=" + id);
	}

	/** Wiersze: id konfiguracji zasobu, id zasobu, id konfiguracji, flagi, parametry połączenia */
	public DatabaseArrayList getMapConfig(int mapId) throws AdminAppException {
		return executeQuery("select c_id, c_map_id, c_config_id, c_flags, c_connect_string from MapConfigTbl where c_map_id=" + mapId
				+ " order by c_id");
	}

	/** Wiersze: id konfiguracji zasobu, nazwa zasobu, nazwa konfiguracji */
	public DatabaseArrayList getMapConfigs() throws AdminAppException {
		return executeQuery("select mc.c_id, m.c_name, g.c_name from MapConfigTbl mc, MapTbl m, ConfigurationTbl g \n"
				+ "    where mc.c_map_id=m.c_id and mc.c_config_id=g.c_id order by m.c_name, g.c_name");
	}

	public int getMapConfigId(int mapId, String configurationName) throws AdminAppException {
		return executeQueryInt("select mc.c_id from MapConfigTbl mc, ConfigurationTbl g where mc.c_config_id=g.c_id and mc.c_map_id="
				+ mapId + " and g.c_name=" + normalizeString(configurationName));
	}

	public int insertMapConfig(int id, int mapId, int configurationId, int flags, String connectString) throws AdminAppException {
		return insert("MapConfigTbl", id, "c_map_id, c_config_id, c_flags, c_connect_string",
				mapId + ", " + configurationId + ", " + flags + ", " + normalizeString(connectString));
	}

	public void updateMapConfig(int id, int mapId, int configurationId, int flags, String connectString) throws AdminAppException {
		executeUpdate("update MapConfigTbl set c_map_id=" + mapId + ", c_config_id=" + configurationId + ", c_flags=" + flags
				+ ", c_connect_string=" + normalizeString(connectString) + " where c_id=" + id);
	}

	public void deleteMapConfig(int id) throws AdminAppException {
		executeUpdate("delete from MapConfigTbl where c_id=" + id);
	}

	/** Wiersze: id kodu, nazwa, opis - kody użyte w zasobie */
	public DatabaseArrayList getMapCodes(int mapId) throws AdminAppException {
		return executeQuery("select distinct c.c_id, c.c_name, c.c_desc from CodeMapTbl cm, CodeTbl c where cm.c_code_id=c.c_id \n"
				+ "    and cm.c_map_id=" + mapId + " order by c.c_name");
	}

	/** Wiersze: nazwa, opis - atrybuty użyte w zasobie */
	public DatabaseArrayList getMapAttributes(int mapId) throws AdminAppException {
		// AttrMapTbl stores attribute name ids (c_attr_id), which several AttributeTbl rows share,
		// so rows are grouped by name and max picks one description.
		return executeQuery("select a.c_name, max(a.c_desc) from AttrMapTbl am, AttributeTbl a where am.c_attr_id=a.c_attr_id \n"
				+ "    and am.c_map_id=" + mapId + " group by a.c_name order by a.c_name");
	}

	public void insertCodeMap(int mapId, int codeId) throws AdminAppException {
		// Inserts the pair without checking for an existing row, unlike insertCodeMapTbl.
		executeUpdate("insert into CodeMapTbl(c_code_id, c_map_id) values(" + codeId + ", " + mapId + ")");
	}

	public void deleteCodeMapTbl(int mapId) throws AdminAppException {
		executeUpdate("delete from CodeMapTbl where c_map_id=" + mapId);
	}

	public void deleteAttrMapTbl(int mapId) throws AdminAppException {
		executeUpdate("delete from AttrMapTbl where c_map_id=" + mapId);
	}

	/** Dopisuje do CodeMapTbl kody spełniające warunek, których jeszcze tam nie ma */
	private void insertCodeMapTbl(int mapId, String selectCodes) throws AdminAppException {
		// selectCodes must return a c_code_id column; it is wrapped as derived table x, distinct
		// drops repeats and not exists skips codes already linked to the map, so the call can be
		// repeated. E.g. objects with codes 4, 4 and 9, where 9 is already linked, add one row for
		// code 4.
		executeUpdate("insert into CodeMapTbl(c_code_id, c_map_id) select distinct x.c_code_id, " + mapId + " from (" + selectCodes
				+ ") x where not exists (select 1 from CodeMapTbl cm where cm.c_map_id=" + mapId + " and cm.c_code_id=x.c_code_id)");
	}

	/** Kody obiektów zasobu spoza systemu G5 */
	public void updateCodeMapTbl(int mapId) throws AdminAppException {
		// This and updateG5CodeMapTbl split the map's objects by bit 2 of c_flags, so together
		// they cover every object of the map.
		insertCodeMapTbl(mapId, "select c_code_id from ObjectTbl where c_map_id=" + mapId + " and (c_flags & 2)=0");
	}

	/** Kody obiektów zasobu z systemu G5 */
	public void updateG5CodeMapTbl(int mapId) throws AdminAppException {
		insertCodeMapTbl(mapId, "select c_code_id from ObjectTbl where c_map_id=" + mapId + " and (c_flags & 2)<>0");
	}

	/** Kody rastrów zasobu */
	public void updateRastersCodeMapTbl(int mapId) throws AdminAppException {
		insertCodeMapTbl(mapId, "select c_code_id from RasterTbl where c_map_id=" + mapId);
	}

	/**
	 * Nazwy atrybutów (c_attr_id), które mają wartości w obiektach zasobu
	 */
	public void updateAttrMapTbl(int mapId) throws AdminAppException {
		// Joins each value table to AttributeTbl by row id and stores the shared c_attr_id.
		// distinct works within one table only and nothing skips rows already in AttrMapTbl, so a
		// name with values in two tables gets two rows; getMapAttributes groups by name, so such
		// repeats do not show there.
		for (int i = 0; i < ATTR_VALUES_TABLE_NAME.length; i++)
			executeUpdate("insert into AttrMapTbl(c_attr_id, c_map_id) select distinct a.c_attr_id, " + mapId + " from AttributeTbl a, "
					+ ATTR_VALUES_TABLE_NAME[i] + " oa where a.c_id=oa.c_attribute_id and oa.c_map_id=" + mapId);
	}

	public DatabaseArrayList getRasters(int mapId) throws AdminAppException {
		return executeQuery("select c_id, c_map_id, c_code_id, c_wms_base_url, c_projection, c_x_min, c_y_min, c_x_max, c_y_max \n"
				+ "    from RasterTbl where c_map_id=" + mapId + " order by c_id");
	}

	public int insertRaster(int id, int mapId, int codeId, double minX, double minY, double maxX, double maxY, String wmsBaseURL,
			String projection) throws AdminAppException {
		return insert("RasterTbl", id, "c_map_id, c_code_id, c_wms_base_url, c_projection, c_x_min, c_y_min, c_x_max, c_y_max",
				mapId + ", " + codeId + ", " + normalizeString(wmsBaseURL) + ", " + normalizeString(projection) + ", "
				+ minX + ", " + minY + ", " + maxX + ", " + maxY);
	}

	public void updateRaster(int id, int codeId, double minX, double minY, double maxX, double maxY, String wmsBaseURL,
			String projection) throws AdminAppException {
		executeUpdate("update RasterTbl set c_code_id=" + codeId + ", c_x_min=" + minX + ", c_y_min=" + minY + ", c_x_max=" + maxX
				+ ", c_y_max=" + maxY + ", c_wms_base_url=" + normalizeString(wmsBaseURL) + ", c_projection=" + normalizeString(projection)
				+ " where c_id=" + id);
	}

	public void deleteRaster(int id) throws AdminAppException {
		executeUpdate("delete from RasterTbl where c_id=" + id);
	}

	// ----------------------------------------------------------------------
	// OBIEKTY

	/** Tabele z danymi obiektów (kolumny c_map_id, c_object_id) */
	private static final String[] OBJECT_DATA_TABLES = {
		"ObAttrStringTbl", "ObAttrDoubleTbl", "ObAttrDateTbl", "ObAttrPartTbl", "ObAttrDictTbl",
		"DescriptionTbl", "DocumentTbl", "ExternalIdTbl" };

	/** Usuwa obiekty spełniające warunek na ObjectTbl wraz z ich danymi */
	private void deleteObjectsWhere(String condition) throws AdminAppException {
		// condition is placed inside a subquery on ObjectTbl for each dependent table and for
		// relations on either side, so ObjectTbl has to be deleted last, while those subqueries
		// can still find the objects. E.g. c_map_id=3 and c_id=8 removes object 8's values,
		// descriptions, documents, external ids and relations, then the object.
		String objects = "select c_id from ObjectTbl where " + condition;
		for (int i = 0; i < OBJECT_DATA_TABLES.length; i++)
			executeUpdate("delete from " + OBJECT_DATA_TABLES[i] + " where c_object_id in (" + objects + ")");
		executeUpdate("delete from ObjectInRelTbl where c_object1_id in (" + objects + ") or c_object2_id in (" + objects + ")");
		executeUpdate("delete from ObjectTbl where " + condition);
	}

	/** Wiersze: id, identyfikator zewnętrzny, nazwa, id kodu; kod 0 - wszystkie */
	public DatabaseArrayList getMapObjects(int mapId, int codeId) throws AdminAppException {
		// codeId 0 leaves out the code filter and lists every object of the map.
		return executeQuery("select c_id, c_ext_id, c_name, c_code_id from ObjectTbl where c_map_id=" + mapId
				+ (codeId != 0 ? " and c_code_id=" + codeId : "") + " order by c_id");
	}

	public DatabaseArrayList getObjects(int[] ids) throws AdminAppException {
		// E.g. ids {4, 9} give in (4, 9); the rows come back ordered by id, not in array order.
		StringBuffer list = new StringBuffer();
		for (int i = 0; i < ids.length; i++)
			list.append(i > 0 ? ", " : "").append(ids[i]);
		return executeQuery("select c_id, c_ext_id, c_name, c_code_id from ObjectTbl where c_id in (" + list + ") order by c_id");
	}

	/** Wynik zapytania użytkownika (kolumna 0 - id obiektu) */
	public DatabaseArrayList getUserQueryData(String query) throws AdminAppException {
		// Runs the given text unchanged through the same path as every other query.
		return executeQuery(query);
	}

	public int getObjectsCount(int mapId) throws AdminAppException {
		return executeQueryInt("select count(*) from ObjectTbl where c_map_id=" + mapId);
	}

	/** Wiersz: identyfikator zewnętrzny, id kodu, id zasobu, nazwa, flagi */
	public DatabaseArrayList getObject(int id) throws AdminAppException {
		return executeQuery("select c_ext_id, c_code_id, c_map_id, c_name, c_flags from ObjectTbl where c_id=" + id);
	}

	/**
	 * Obiekt zasobu o podanym identyfikatorze (zewnętrznym); 0 gdy brak
	 */
	public int getObjectByIdentifier(int mapId, String identifier) throws AdminAppException {
		// Same as the two-argument findObjectByExternalId, so keys stored in ExternalIdTbl are
		// accepted as well.
		return findObjectByExternalId(mapId, identifier);
	}

	public int insertObject(int id, String extId, int mapId, int codeId, String name, int flags, int reserved) throws AdminAppException {
		// extId and name go through normalizeString, so null becomes SQL null; the id comes from
		// insert.
		return insert("ObjectTbl", id, "c_ext_id, c_map_id, c_code_id, c_name, c_flags",
				normalizeString(extId) + ", " + mapId + ", " + codeId + ", " + normalizeString(name) + ", " + flags);
	}

	/**
	 * Zmiana flag i kodu obiektu.
	 * @param codeId nowy kod; 0 - bez zmian
	 * @param setFlag 0 - przypisanie, 1 - iloczyn bitowy, 2 - suma bitowa, inne - bez zmian
	 */
	public int updateObject(int id, String extId, int mapId, int codeId, String name, int flags, int setFlag) throws AdminAppException {
		// setFlag picks how flags is combined with the stored value: e.g. stored 5 and flags 6
		// give 6 with mode 0, 4 with mode 1 (5 & 6) and 7 with mode 2 (5 | 6); any other mode
		// leaves the flags alone. The id passed in is returned unchanged.
		StringBuffer set = new StringBuffer("c_id=c_id");
		if (setFlag == 0)
			set.append(", c_flags=" + flags);
		else if (setFlag == 1)
			set.append(", c_flags=c_flags & " + flags);
		else if (setFlag == 2)
			set.append(", c_flags=c_flags | " + flags);
		if (codeId != 0)
			set.append(", c_code_id=" + codeId);
		executeUpdate("update ObjectTbl set " + set + " where c_id=" + id);
		return id;
	}

	/**
	 * Usuwa obiekt z jego danymi opisowymi (geometrię usuwa deleteObjectGeometry)
	 */
	public void deleteObject(int mapId, int objectId) throws AdminAppException {
		// The map id is part of the condition, so an object id belonging to another map deletes
		// nothing.
		deleteObjectsWhere("c_map_id=" + mapId + " and c_id=" + objectId);
	}

	/**
	 * Usuwa obiekty zasobu z ich danymi opisowymi
	 */
	public void deleteObjects(int mapId) throws AdminAppException {
		// Dependent rows are matched by their own c_map_id rather than through ObjectTbl, then
		// relations and finally the objects, one statement per table.
		for (int i = 0; i < OBJECT_DATA_TABLES.length; i++)
			executeUpdate("delete from " + OBJECT_DATA_TABLES[i] + " where c_map_id=" + mapId);
		executeUpdate("delete from ObjectInRelTbl where c_map_id=" + mapId);
		executeUpdate("delete from ObjectTbl where c_map_id=" + mapId);
	}

	/**
	 * Nazwa obiektu (wartość atrybutu domyślnego) także w tabeli geometrii typu kodu
	 */
	public void updateObjectName(int objectId, String name, byte codeType) throws AdminAppException {
		executeUpdate("update ObjectTbl set c_name=" + normalizeString(name) + " where c_id=" + objectId);
		// The code type indexes the geometry table names: 1 point, 2 curve, 3 area; any other type
		// updates ObjectTbl only. These tables use cName and cId instead of the c_ column names.
		String[] geometryTables = { null, "tblPoint", "tblCurve", "tblArea" };
		if (codeType >= 1 && codeType <= 3)
			executeUpdate("update " + geometryTables[codeType] + " set cName=" + normalizeString(name) + " where cId=" + objectId);
	}

	private String getFlagsCondition(int mapId, int flag, boolean withOtherFlags) {
		// E.g. map 3 and flag 2: without others gives c_map_id=3 and c_flags=2, with others gives
		// c_map_id=3 and (c_flags & 2)<>0 and c_flags<>2, so only objects with flag 2 plus at
		// least one more bit.
		return "c_map_id=" + mapId + (withOtherFlags ? " and (c_flags & " + flag + ")<>0 and c_flags<>" + flag : " and c_flags=" + flag);
	}

	/**
	 * Obiekty z flagą (systemem źródłowym): tylko z nią albo z nią i innymi
	 */
	public DatabaseArrayList getObjectsByFlags(int mapId, int flag, boolean withOtherFlags) throws AdminAppException {
		return executeQuery("select c_id from ObjectTbl where " + getFlagsCondition(mapId, flag, withOtherFlags));
	}

	public void deleteObjectsByFlags(int mapId, int flag, boolean withOtherFlags) throws AdminAppException {
		// Uses the same condition as getObjectsByFlags, so it removes exactly the objects that
		// method lists, together with their data.
		deleteObjectsWhere(getFlagsCondition(mapId, flag, withOtherFlags));
	}

	public void updateExtIdObject(int oldObjectId, int newObjectId, int srcSystem) throws AdminAppException {
		// Only the external ids of one source system move to the new object.
		executeUpdate("update ExternalIdTbl set c_object_id=" + newObjectId + " where c_object_id=" + oldObjectId + " and c_src_system=" + srcSystem);
	}

	public void updateDocumentsObject(int oldObjectId, int newObjectId) throws AdminAppException {
		executeUpdate("update DocumentTbl set c_object_id=" + newObjectId + " where c_object_id=" + oldObjectId);
	}

	/**
	 * Obiekt zasobu o identyfikatorze zewnętrznym (obiektu lub z ExternalIdTbl); 0 gdy brak
	 */
	public int findObjectByExternalId(int mapId, String extId) throws AdminAppException {
		String literal = normalizeString(extId);
		// The literal is built once and used for both the object's own c_ext_id and the
		// ExternalIdTbl entries of the same map; if several objects match, the first row the
		// database returns is used.
		return executeQueryInt("select c_id from ObjectTbl where c_map_id=" + mapId + " and (c_ext_id=" + literal
				+ " or c_id in (select c_object_id from ExternalIdTbl where c_map_id=" + mapId + " and c_ext_id=" + literal + "))");
	}

	public int findObjectByExternalId(int mapId, String extId, int srcSystem) throws AdminAppException {
		// Unlike the two-argument form, only ExternalIdTbl is searched, and only for one source
		// system.
		return executeQueryInt("select c_object_id from ExternalIdTbl where c_map_id=" + mapId + " and c_ext_id=" + normalizeString(extId)
				+ " and c_src_system=" + srcSystem);
	}

	public String findExternalId(int mapId, int objectId, int srcSystem) throws AdminAppException {
		return executeQueryString("select c_ext_id from ExternalIdTbl where c_map_id=" + mapId + " and c_object_id=" + objectId
				+ " and c_src_system=" + srcSystem);
	}

	public boolean checkExtKey(int objectId, String extKey) throws AdminAppException {
		// Map and source system are not part of the test: any ExternalIdTbl row of the object with
		// that key counts.
		return executeQueryInt("select count(*) from ExternalIdTbl where c_object_id=" + objectId + " and c_ext_id=" + normalizeString(extKey)) > 0;
	}

	public void insertExtKey(int mapId, int objectId, String extId, int srcSystem, int srcCodeId, Date changeDate) throws AdminAppException {
		// A null change date becomes SQL null; the import date is always the current time of this
		// call.
		insert("ExternalIdTbl", 0, "c_map_id, c_object_id, c_ext_id, c_src_system, c_src_code_id, c_change_date, c_import_date",
				mapId + ", " + objectId + ", " + normalizeString(extId) + ", " + srcSystem + ", " + srcCodeId + ", "
				+ normalizeDate(changeDate) + ", " + normalizeDate(new Date()));
	}

	public void insertDescription(int id, int mapId, int objectId, String name, String value, int index, double x, double y,
			double round, int justify, double height, int status, double x0, double y0) throws AdminAppException {
		insert("DescriptionTbl", id, "c_map_id, c_object_id, c_name, c_value, c_index, c_x, c_y, c_round, c_justify, c_height, c_status, c_x0, c_y0",
				mapId + ", " + objectId + ", " + normalizeString(name) + ", " + normalizeString(value) + ", " + index + ", " + x + ", " + y
				+ ", " + round + ", " + justify + ", " + height + ", " + status + ", " + x0 + ", " + y0);
	}

	public void insertDocument(int id, int mapId, int objectId, String name, String description, String file, int typeId,
			String alias, int flags) throws AdminAppException {
		// typeId 0 is stored as null through normalizeId.
		insert("DocumentTbl", id, "c_map_id, c_object_id, c_name, c_desc, c_file, c_type_id, c_alias, c_flags",
				mapId + ", " + objectId + ", " + normalizeString(name) + ", " + normalizeString(description) + ", " + normalizeString(file)
				+ ", " + normalizeId(typeId) + ", " + normalizeString(alias) + ", " + flags);
	}

	public void deleteDocuments(int mapId, int objectId) throws AdminAppException {
		executeUpdate("delete from DocumentTbl where c_map_id=" + mapId + " and c_object_id=" + objectId);
	}

	public int getDocumentTypeId(String name) throws AdminAppException {
		return executeQueryInt("select c_id from DocumentTypeTbl where c_name=" + normalizeString(name));
	}

	public String getDocumentTypeName(int id) throws AdminAppException {
		return executeQueryString("select c_name from DocumentTypeTbl where c_id=" + id);
	}

	public int insertDocumentType(int id, String name, String description) throws AdminAppException {
		return insert("DocumentTypeTbl", id, "c_name, c_desc", normalizeString(name) + ", " + normalizeString(description));
	}

	// ----------------------------------------------------------------------
	// UŻYTKOWNICY I ICH GRUPY

	public DatabaseArrayList getUsers() throws AdminAppException {
		return executeQuery("select " + USER_COLUMNS + " from UserTbl order by c_name");
	}

	public DatabaseArrayList getUsersByUserGroup(int userGroupId) throws AdminAppException {
		return executeQuery("select " + USER_COLUMNS + " from UserTbl where c_user_group_id=" + userGroupId + " order by c_name");
	}

	/** Identyfikator użytkownika o podanej nazwie; 0 gdy brak */
	public int getUserByName(String name) throws AdminAppException {
		return executeQueryInt("select c_id from UserTbl where c_name=" + normalizeString(name));
	}

	public int insertUser(int id, String name, String description, String password, String alias, int userGroupId,
			String schedule, byte[] publicKey, int flags) throws AdminAppException {
		// The public key goes through the subclass's normalizeBytes; insertUser and updateUser are
		// the only callers of it here.
		return insert("UserTbl", id, "c_name, c_desc, c_password, c_alias, c_user_group_id, c_schedule, c_public_key, c_flags",
				normalizeString(name) + ", " + normalizeString(description) + ", " + normalizeString(password) + ", "
				+ normalizeString(alias) + ", " + userGroupId + ", " + normalizeString(schedule) + ", " + normalizeBytes(publicKey) + ", " + flags);
	}

	public void updateUser(int id, String name, String description, String password, String alias, int userGroupId,
			String schedule, byte[] publicKey, int flags) throws AdminAppException {
		// Every column is rewritten, so values the caller does not mean to change must be passed
		// as they are; null becomes SQL null.
		executeUpdate("update UserTbl set c_name=" + normalizeString(name) + ", c_desc=" + normalizeString(description)
				+ ", c_password=" + normalizeString(password) + ", c_alias=" + normalizeString(alias) + ", c_user_group_id=" + userGroupId
				+ ", c_schedule=" + normalizeString(schedule) + ", c_public_key=" + normalizeBytes(publicKey) + ", c_flags=" + flags
				+ " where c_id=" + id);
	}

	public void deleteUser(int id) throws AdminAppException {
		executeUpdate("delete from UserTbl where c_id=" + id);
	}

	public void updateUserPassword(int userId, String password) throws AdminAppException {
		executeUpdate("update UserTbl set c_password=" + normalizeString(password) + " where c_id=" + userId);
	}

	public void updateUserUserGroup(int userId, int userGroupId) throws AdminAppException {
		executeUpdate("update UserTbl set c_user_group_id=" + userGroupId + " where c_id=" + userId);
	}

	public void updateAllUserUserGroup(int fromUserGroupId, int toUserGroupId) throws AdminAppException {
		executeUpdate("update UserTbl set c_user_group_id=" + toUserGroupId + " where c_user_group_id=" + fromUserGroupId);
	}

	public DatabaseArrayList getUserGroup() throws AdminAppException {
		return executeQuery("select c_id, c_name, c_desc from UserGroupTbl order by c_id");
	}

	public DatabaseArrayList getUserGroup(String name) throws AdminAppException {
		return executeQuery("select c_id, c_name, c_desc from UserGroupTbl where c_name=" + normalizeString(name));
	}

	public int insertUserGroup(int id, String name, String description) throws AdminAppException {
		return insert("UserGroupTbl", id, "c_name, c_desc", normalizeString(name) + ", " + normalizeString(description));
	}

	public void updateUserGroup(int id, String name, String description) throws AdminAppException {
		executeUpdate("update UserGroupTbl set c_name=" + normalizeString(name) + ", c_desc=" + normalizeString(description) + " where c_id=" + id);
	}

	public void deleteUserGroup(int id) throws AdminAppException {
		// Only the group row is removed; its UserRightGroupTbl links are cleared by
		// deleteUserRigthGroup.
		executeUpdate("delete from UserGroupTbl where c_id=" + id);
	}

	/** Wiersze: id grupy uprawnień, nazwa grupy uprawnień */
	public DatabaseArrayList getUserRightGroup(int userGroupId) throws AdminAppException {
		return executeQuery("select r.c_id, r.c_name from UserRightGroupTbl ur, RightGroupTbl r where ur.c_right_group_id=r.c_id \n"
				+ "    and ur.c_user_group_id=" + userGroupId + " order by r.c_name");
	}

	public void insertUserRigthGroup(int userGroupId, int rightGroupId) throws AdminAppException {
		// Writes only the two ids, with no c_id column.
		executeUpdate("insert into UserRightGroupTbl(c_user_group_id, c_right_group_id) values(" + userGroupId + ", " + rightGroupId + ")");
	}

	public void deleteUserRigthGroup(int userGroupId) throws AdminAppException {
		executeUpdate("delete from UserRightGroupTbl where c_user_group_id=" + userGroupId);
	}

	// ----------------------------------------------------------------------
	// GRUPY UPRAWNIEŃ I UPRAWNIENIA

	public DatabaseArrayList getRightGroup() throws AdminAppException {
		return executeQuery("select c_id, c_name, c_desc from RightGroupTbl order by c_id");
	}

	public int getRightGroupByName(String name) throws AdminAppException {
		// 0 when the name is missing, and the admin-right helpers then use that 0 as the group id.
		return executeQueryInt("select c_id from RightGroupTbl where c_name=" + normalizeString(name));
	}

	public int insertRigthGroup(int id, String name, String description) throws AdminAppException {
		return insert("RightGroupTbl", id, "c_name, c_desc", normalizeString(name) + ", " + normalizeString(description));
	}

	public void updateRightGroup(int id, String name, String description) throws AdminAppException {
		executeUpdate("update RightGroupTbl set c_name=" + normalizeString(name) + ", c_desc=" + normalizeString(description) + " where c_id=" + id);
	}

	public void deleteRightGroup(int id) throws AdminAppException {
		// Rights and user-group links pointing at the group go first, the group row last.
		deleteRights(id);
		executeUpdate("delete from UserRightGroupTbl where c_right_group_id=" + id);
		executeUpdate("delete from RightGroupTbl where c_id=" + id);
	}

	/** Wiersze: id, id obiektu uprawnień, typ obiektu, uprawnienie, id grupy uprawnień, opis */
	public DatabaseArrayList getRight(int rightGroupId, int instanceType) throws AdminAppException {
		return executeQuery("select c_id, c_instance_id, c_instance_type, c_right, c_right_group_id, c_desc from RightTbl \n"
				+ "    where c_right_group_id=" + rightGroupId + " and c_instance_type=" + instanceType + " order by c_instance_id");
	}

	public void insertRight(String description, int rightGroupId, int instanceId, int instanceType, int right) throws AdminAppException {
		executeUpdate("insert into RightTbl(c_instance_id, c_instance_type, c_right, c_right_group_id, c_desc) values(" + instanceId + ", "
				+ instanceType + ", " + right + ", " + rightGroupId + ", " + normalizeString(description) + ")");
	}

	public void deleteRights(int rightGroupId) throws AdminAppException {
		executeUpdate("delete from RightTbl where c_right_group_id=" + rightGroupId);
	}

	public void deleteRights(int rightGroupId, int instanceType) throws AdminAppException {
		// Limits the removal to one instance type, which deleteAllAdminRight uses for the admin
		// group.
		executeUpdate("delete from RightTbl where c_right_group_id=" + rightGroupId + " and c_instance_type=" + instanceType);
	}

	/** Usuwa uprawnienia wszystkich grup do danego obiektu */
	public void deleteRight(int instanceType, int instanceId) throws AdminAppException {
		executeUpdate("delete from RightTbl where c_instance_type=" + instanceType + " and c_instance_id=" + instanceId);
	}

	/**
	 * Dodaje uprawnienie grupie administracyjnej ("wszystkie-prawa")
	 */
	public void insertAdminRigth(String description, int instanceId, int instanceType, int right) throws AdminAppException {
		// Looks the admin group up by name on each call.
		insertRight(description, getRightGroupByName(RightManager.ALL_RIGHT_GROUP_NAME), instanceId, instanceType, right);
	}

	/** Tabela obiektów uprawnień danego typu */
	private String getInstanceTable(int instanceType) throws AdminAppException {
		// The array index is the instance type: e.g. 5 gives AttributeTbl and 12 CodeRelationTbl,
		// while 0, 8, 10, 11 or anything outside 0 to 12 throws, so insertAllAdminRight rejects
		// those types.
		String[] tables = { null, "MapConfigTbl", "CategoryTbl", "GroupTbl", "CodeTbl", "AttributeTbl", "DocumentTypeTbl",
				"ActionCodeTbl", null, "SubjectTbl", null, null, "CodeRelationTbl" };
		if (instanceType < 0 || instanceType >= tables.length || tables[instanceType] == null)
			throw new AdminAppException("Nieobsługiwany typ obiektu uprawnień: " + instanceType, 0);
		return tables[instanceType];
	}

	public void deleteAllAdminRight(int instanceType) throws AdminAppException {
		deleteRights(getRightGroupByName(RightManager.ALL_RIGHT_GROUP_NAME), instanceType);
	}

	/**
	 * Grupa administracyjna dostaje prawo odczytu i wyświetlania wszystkich obiektów typu
	 */
	public void insertAllAdminRight(int instanceType) throws AdminAppException {
		// Adds one row per row of the instance table with right 3 and the admin group id; rows
		// already present for that type are not checked, and deleteAllAdminRight removes that
		// group's rows of the same type.
		executeUpdate("insert into RightTbl(c_instance_id, c_instance_type, c_right, c_right_group_id) select c_id, " + instanceType
				+ ", 3, " + getRightGroupByName(RightManager.ALL_RIGHT_GROUP_NAME) + " from " + getInstanceTable(instanceType));
	}

	// ----------------------------------------------------------------------
	// AKCJE, PODMIOTY, ZDARZENIA

	public DatabaseArrayList getActions() throws AdminAppException {
		return executeQuery("select c_id, c_name, c_value from ActionTbl order by c_name");
	}

	/**
	 * Identyfikator akcji dla kodu (obiekt uprawnień akcji)
	 * @param codeName nazwa kodu
	 * @param actionName nazwa akcji
	 */
	public int getActionId(String codeName, String actionName) throws AdminAppException {
		return executeQueryInt("select ac.c_id from ActionCodeTbl ac, ActionTbl a, CodeTbl c \n"
				+ "    where ac.c_action_id=a.c_id and ac.c_code_id=c.c_id and c.c_name=" + normalizeString(codeName)
				+ " and a.c_name=" + normalizeString(actionName));
	}

	/** Wiersz: nazwa kodu, nazwa akcji */
	public DatabaseArrayList getActionName(int id) throws AdminAppException {
		return executeQuery("select c.c_name, a.c_name from ActionCodeTbl ac, ActionTbl a, CodeTbl c \n"
				+ "    where ac.c_action_id=a.c_id and ac.c_code_id=c.c_id and ac.c_id=" + id);
	}

	/** Wiersze: id akcji dla kodu, id kodu, nazwa kodu, opis kodu */
	public DatabaseArrayList getCodeForAction(int actionId) throws AdminAppException {
		return executeQuery("select ac.c_id, c.c_id, c.c_name, c.c_desc from ActionCodeTbl ac, CodeTbl c \n"
				+ "    where ac.c_code_id=c.c_id and ac.c_action_id=" + actionId + " order by c.c_name");
	}

	public int insertAction(int id, String name, String value) throws AdminAppException {
		return insert("ActionTbl", id, "c_name, c_value", normalizeString(name) + ", " + normalizeString(value));
	}

	public void updateAction(int id, String name, String value) throws AdminAppException {
		executeUpdate("update ActionTbl set c_name=" + normalizeString(name) + ", c_value=" + normalizeString(value) + " where c_id=" + id);
	}

	public void deleteAction(int id) throws AdminAppException {
		// Rights of instance type 7 refer to ActionCodeTbl rows, so they are found through that
		// table and removed before the action's code links and the action itself.
		executeUpdate("delete from RightTbl where c_instance_type=7 and c_instance_id in (select c_id from ActionCodeTbl where c_action_id="
				+ id + ")");
		executeUpdate("delete from ActionCodeTbl where c_action_id=" + id);
		executeUpdate("delete from ActionTbl where c_id=" + id);
	}

	public DatabaseArrayList getSubjects() throws AdminAppException {
		return executeQuery("select c_id, c_ext_id, c_name, c_address from SubjectTbl order by c_name");
	}

	public int insertSubject(int id, int extId, String name, String address) throws AdminAppException {
		// extId is an int and is written as given.
		return insert("SubjectTbl", id, "c_ext_id, c_name, c_address", extId + ", " + normalizeString(name) + ", " + normalizeString(address));
	}

	public void updateSubject(int id, String name, String address) throws AdminAppException {
		executeUpdate("update SubjectTbl set c_name=" + normalizeString(name) + ", c_address=" + normalizeString(address) + " where c_id=" + id);
	}

	public void deleteSubject(int id) throws AdminAppException {
		executeUpdate("delete from SubjectTbl where c_id=" + id);
	}

	private String getEventDefCondition(int eventDefId) {
		// Returns the optional kind filter followed by order by c_time, c_id, so it has to be the
		// last piece of every event query; c_id orders events with the same time.
		return (eventDefId != 0 ? " and c_event_def_id=" + eventDefId : "") + " order by c_time, c_id";
	}

	/**
	 * Zdarzenia użytkownika (0 - wszystkich) danego rodzaju (0 - wszystkie), od najstarszych (najnowsze na końcu, jak je czyta EventPanel)
	 */
	public DatabaseArrayList getEvents(int userId, int eventDefId) throws AdminAppException {
		// E.g. user 4 and kind 0 give the event select, where 1=1 and c_user_id=4 order by c_time,
		// c_id.
		return executeQuery(EVENT_COLUMNS + (userId != 0 ? " and c_user_id=" + userId : "") + getEventDefCondition(eventDefId));
	}

	public DatabaseArrayList getEvents(int[] userIds, int eventDefId) throws AdminAppException {
		StringBuffer list = new StringBuffer();
		for (int i = 0; i < userIds.length; i++)
			list.append(i > 0 ? ", " : "").append(userIds[i]);
		// E.g. users {2, 5} give c_user_id in (2, 5).
		return executeQuery(EVENT_COLUMNS + " and c_user_id in (" + list + ")" + getEventDefCondition(eventDefId));
	}

	public DatabaseArrayList getEventsUsergroup(int userGroupId, int eventDefId) throws AdminAppException {
		// Users are chosen through a subquery on their group, so the result follows the current
		// membership in UserTbl.
		return executeQuery(EVENT_COLUMNS + " and c_user_id in (select c_id from UserTbl where c_user_group_id=" + userGroupId + ")"
				+ getEventDefCondition(eventDefId));
	}

	public void deleteEvent(int id) throws AdminAppException {
		executeUpdate("delete from EventTbl where c_id=" + id);
	}

	// ----------------------------------------------------------------------
	// TABELE TYMCZASOWE IMPORTU

	public int getImportId() throws AdminAppException {
		// One above the highest import number in tImportSWDETmp.
		return executeQueryInt("select max(cImportId) from tImportSWDETmp") + 1;
	}

	public void deleteImportSWDETmpTbl() throws AdminAppException {
		executeUpdate("delete from tImportSWDETmp");
	}

	public void insertImportSWDETmp(int id, int importId, int objectId, short objectCodeType, String pointExtId, String pointCode,
			int order) throws AdminAppException {
		// The row id is supplied by the caller, not computed; this temporary table uses
		// cName-style columns.
		executeUpdate("insert into tImportSWDETmp(cId, cImportId, cObjectId, cObjectCodeType, cPointExtId, cPointCode, cOrder) values("
				+ id + ", " + importId + ", " + objectId + ", " + objectCodeType + ", " + normalizeString(pointExtId) + ", "
				+ normalizeString(pointCode) + ", " + order + ")");
	}

	/**
	 * Czyści tabelę relacji importu; identyfikatory liczone są znów od 1
	 */
	public void deleteImportRelDataTmpTbl() throws AdminAppException {
		executeUpdate("truncate table ImportRelDataTmpTbl");
	}

	public void insertTmpRelData(int importId, String codeName, String relationName, int codeRelationId, String sourceExtId,
			String targetExtId) throws AdminAppException {
		// No id is given, so c_id is filled by ImportRelDataTmpTbl itself, and getTmpRelData reads
		// ranges of it.
		executeUpdate("insert into ImportRelDataTmpTbl(c_import_id, c_code_name, c_relation_name, c_code_rel_id, c_src_ext_id, c_tgt_ext_id) \n"
				+ "    values(" + importId + ", " + normalizeString(codeName) + ", " + normalizeString(relationName) + ", " + codeRelationId
				+ ", " + normalizeString(sourceExtId) + ", " + normalizeString(targetExtId) + ")");
	}

	/** Wiersze: id, id importu, kod, relacja, id relacji kodu, id zewn. źródła, id zewn. celu */
	public DatabaseArrayList getTmpRelData(int importId, int fromId, int toId) throws AdminAppException {
		// between is inclusive, so fromId 1 and toId 100 read ids 1 to 100 of one import, letting
		// callers read the table in slices.
		return executeQuery("select c_id, c_import_id, c_code_name, c_relation_name, c_code_rel_id, c_src_ext_id, c_tgt_ext_id \n"
				+ "    from ImportRelDataTmpTbl where c_import_id=" + importId + " and c_id between " + fromId + " and " + toId + " order by c_id");
	}

	/**
	 * Przygotowanie zapytań wykonywanych wielokrotnie przy imporcie (w tej klasie brak)
	 */
	public void initializePreparedStatements() throws AdminAppException {
	}
}
