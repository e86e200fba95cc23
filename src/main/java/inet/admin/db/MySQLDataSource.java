/*
 * Builds MySQL-dialect DDL text and runs MySQL-specific maintenance SQL for a map-resource schema,
 * on top of the DataSource base class, whose database field, executeUpdate and prepared-statement
 * setup it uses. The schema builders feed each other: getCreateTableQuery calls createColumn for
 * each column and createConstraintPhrase for each constraint, and getCreateConstraintQuery puts
 * the same phrase inside an alter table statement. The data methods build SQL by concatenating ids
 * into the text, delete attribute, description and geometry rows per map, and recompute a map's
 * extent from spatial columns. The insert methods and getExtIdAndCode use prepared statements kept
 * in instance fields, so initializePreparedStatements must run before them. Caught database and
 * SQL failures are rethrown as AdminAppException.
 */
package inet.admin.db;

import inet.admin.extimp.data.ObjectStatusInfo;
import inet.admin.metadata.ColumnType;
import inet.admin.metadata.ConstraintType;
import inet.admin.metadata.OnDeleteType;
import inet.admin.metadata.SchemaManager;
import inet.admin.util.AdminAppException;
import inet.common.db.Database;
import inet.common.db.DatabaseArrayList;
import inet.common.db.DatabaseException;
import inet.common.util.Toolkit;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

/**
 * MySQL flavour of DataSource, bound to the single Database given to the constructor; its four
 * PreparedStatement fields stay null until initializePreparedStatements fills them.
 */
public class MySQLDataSource extends DataSource {

	/**
	 * Konstruktor obiektu klasy
	 * @param database Obiekt natywnego interfejsu SQL
	 */
    public MySQLDataSource(Database database) {
    	// The base class keeps this native SQL interface as the database field that most query
    	// methods here call directly.
    	super(database);
    }
    
    /**
     * Returns a MySQL hexadecimal literal of the form x'...' wrapping the text from
     * Toolkit.toHexString, or the bare keyword null when the array is null, so the result can be
     * spliced straight into SQL text.
     */
    @Override
    protected String normalizeBytes(byte[] arg) {
    	StringBuilder output = new StringBuilder();
		if (arg != null) {
			String s = Toolkit.toHexString(arg,false);
			output.append("x'");
			output.append(s);
			output.append('\'');
		}
		else {
			output.append("null");
		}
		return output.toString();
    }

    
	/**
	 * Tworzenie bazy danych o podanej nazwie
	 * 
	 * @param resourceName nazwa zasobu
	 * @throws AdminAppException
	 */
	@Override
	public void createDatabase(String resourceName) throws AdminAppException 
	{
		// Goes through the inherited executeUpdate rather than database, so an AdminAppException
		// raised there passes through unchanged and only other exceptions are wrapped; the name is
		// concatenated unquoted and must already be a usable MySQL identifier.
		try {
            String query = "create database " + resourceName;
            executeUpdate(query);
		}
        catch (AdminAppException aae) {
            throw aae;
        }
		catch (Exception e) {
			throw new AdminAppException(e, "Błąd tworzenia tabeli schematu bazy danych");
		}
    }

    /**
     * Tworzenie zapytania tworzącego tabele o podanej nazwie
     * 
     * @param tableName nazwa tabeli
     * @param columns opis kolumn
     * @param constraints opis ograniczeń tabeli
     * @throws AdminAppException
     */
	@Override
	protected String getCreateTableQuery(String tableName, String engine, List<SchemaManager.ColumnDescriptor> columns, 
    		List<SchemaManager.ConstraintsDescriptor> constraints) throws AdminAppException
	{
		// Example: table T, columns a and b, no constraints, engine InnoDB gives "create table T
		// (", then "\n    " plus a's definition, "\n  , " plus b's definition, then
		// "\n)engine=InnoDB\n"; only the first column gets the four-space lead, and every later
		// item is prefixed by a newline and comma.
		try {
			StringBuffer output = new StringBuffer();
			output.append("create table ");
			output.append(tableName);
			output.append(" (");
			for (int i=0; i < columns.size(); i++) {
				if (i != 0)
					output.append("\n  , ");
				else
					output.append("\n    ");
				SchemaManager.ColumnDescriptor column = (SchemaManager.ColumnDescriptor)columns.get(i);
				output.append(createColumn(column));
			}
			// A null constraints list is allowed because the loop tests for null on every pass;
			// each phrase becomes one more comma item, and a foreign key phrase itself holds two
			// items (its index and its constraint).
			for (int i=0; constraints != null && i < constraints.size(); i++) {
				SchemaManager.ConstraintsDescriptor constraint = (SchemaManager.ConstraintsDescriptor)constraints.get(i);
				output.append("\n  , ");
				output.append(createConstraintPhrase(constraint));
			}
			output.append("\n)");
			// The engine clause goes after the closing parenthesis only when engine is neither
			// null nor empty; otherwise no engine is named and MySQL applies its default.
			if (engine != null && !engine.equals("")) {
				output.append("engine=");
				output.append(engine);
				output.append('\n');
			}
			return output.toString();
		}
		catch (AdminAppException aae) {
			throw aae;
		}
		catch (Exception e) {
			throw new AdminAppException(e, "Błąd tworzenia zapytania tworzącego tabelę");
		}
	}

    /**
     * Tworzenie zapytania tworzącego indeks o podanej nazwie
     * 
     * @param tableName nazwa tabeli
     * @param index opis indeksu
     * @throws AdminAppException
     */
	@Override
	protected String getCreateIndexQuery(String tableName, SchemaManager.IndexDescriptor index) throws AdminAppException {
		// Example: name idx_n, using btree, not spatial, columns {c_name, c_code}, keyLengths {20,
		// 0} gives "create index idx_n using btree  on T (c_name(20), c_code)"; a spatial index
		// drops the using clause and reads "create spatial index ...".
		try {
			StringBuffer output = new StringBuffer();
			output.append("create ");
			if (index.spatial)
				output.append("spatial ");
			output.append("index ");
			output.append(index.name);
			// A using clause is written only for non-spatial indexes, so any using value set on a
			// spatial descriptor is ignored.
			if (index.using != null && !index.spatial) {
				output.append(" using ");
				output.append(index.using);
				output.append(' ');
			}
			output.append(" on ");
			output.append(tableName);
			output.append(" (");
			for (int i=0; i < index.columns.length; i++) {
				if (i > 0)
					output.append(", ");
				output.append(index.columns[i]);
				// keyLengths is read in parallel with columns, so it must be at least as long; a
				// positive entry adds a prefix length, and zero or a negative value indexes the
				// whole column. A shorter array raises an index error, which the catch below
				// wraps.
				if (index.keyLengths[i] > 0) {
					output.append('(');
					output.append(index.keyLengths[i]);
					output.append(')');
				}
			}
			output.append(")");
			return output.toString();
		}
		catch (Exception e) {
			throw new AdminAppException(e, "Błąd tworzenia zapytania do utworzenia indeksu");
		}
	}

	/**
	 * Reuses createConstraintPhrase in an alter table. For a foreign key the phrase is "index
	 * cidx_...(cols)\n  , constraint fk ...", and the replace turns its second item into "add
	 * constraint", so one statement adds both the index and the key; other types have no such
	 * separator and read "alter table T add constraint ...".
	 */
	@Override
	protected String getCreateConstraintQuery(String tableName, SchemaManager.ConstraintsDescriptor constraint) throws AdminAppException 
	{
		StringBuffer output = new StringBuffer();
		output.append("alter table ");
		output.append(tableName);
		output.append(" add ");
		output.append(createConstraintPhrase(constraint).replace("\n  , constraint ", "\n  , add constraint "));
		return output.toString();
	}
	
	/**
	 * Only foreign key (by name), primary key (no name, since a table has at most one) and unique
	 * (dropped as an index by name) add a target after "drop"; no other type gets anything
	 * appended.
	 */
	@Override
	protected String getDropConstraintQuery(String tableName, SchemaManager.ConstraintsDescriptor constraint) throws AdminAppException 
	{
		StringBuffer output = new StringBuffer();
		output.append("alter table ");
		output.append(tableName);
		output.append(" drop ");
		if (constraint.type == ConstraintType.FOREIGN_KEY) {
			output.append(" foreign key ");
			output.append(constraint.name);
		}
		else if (constraint.type == ConstraintType.PRIMARY_KEY) {
			output.append(" primary key ");
		}
		else if (constraint.type == ConstraintType.UNIQUE) {
			output.append(" index ");
			output.append(constraint.name);
		}
		return output.toString();
	}

    /**
     * Tworzenie opisu kolumny w schemacie tabeli
     * 
     * @param column opis kolumny
     * @return opis kolumny w schemacie tabeli
     * @throws AdminAppException
     */
	@Override
	public String createColumn(SchemaManager.ColumnDescriptor column) throws AdminAppException {
		// Example: name c_name, TEXT, dataLength 255, case sensitive, not nullable, no default and
		// not auto-increment gives "c_name varchar(255) binary not null ". A type not matched
		// below writes only the name followed by spaces.
		try {
			StringBuffer output = new StringBuffer();
			output.append(column.name);
			output.append(" ");
			if (column.type == ColumnType.INTEGER)
				output.append("integer");
			else if (column.type == ColumnType.FLOAT)
				output.append("float");
			else if (column.type == ColumnType.DOUBLE)
				output.append("double");
			else if (column.type == ColumnType.TEXT) {
				output.append("varchar(");
				output.append(column.dataLength);
				output.append(")");
			}
			else if (column.type == ColumnType.DATETIME)
				output.append("datetime");
			else if (column.type == ColumnType.BLOB)
				output.append("blob");
			else if (column.type == ColumnType.LONGBLOB)
				output.append("longblob");
			else if (column.type == ColumnType.POINT)
				output.append("point");
			else if (column.type == ColumnType.LINESTRING)
				output.append("linestring");
			// The type, binary and not null each end with a space, so the next option can be
			// appended without a separator.
			output.append(' ');
			if (column.caseSensitive)
				output.append("binary ");
			if (!column.canBeNull)
				output.append("not null ");
            // defaultValue is copied verbatim, so a text default must carry its own quotes; when a
            // default is present auto_increment is left out even if the column is flagged for it.
            if (column.defaultValue != null) {
                output.append("default ");
                output.append(column.defaultValue);
            }
            else if (column.autoIncrement)
				output.append("auto_increment ");
			return output.toString();
		}
		catch (Exception e) {
			throw new AdminAppException(e, "Błąd tworzenia zapytania tworzącego tabelę");
		}
	}
	
	@Override
	public String createConstraintPhrase(SchemaManager.ConstraintsDescriptor constraint) throws AdminAppException {
		try {
			StringBuffer output = new StringBuffer();
			if (constraint.type == ConstraintType.FOREIGN_KEY) {
				// A foreign key is preceded by a separate index item on the same columns, named
				// "cidx_" plus what SchemaManager.removePrefix returns for the name and "fk_";
				// because of the embedded ",\n  , " the phrase fits only inside a column list or
				// the alter table built by getCreateConstraintQuery.
				String indexName = "cidx_" + SchemaManager.removePrefix(constraint.name, "fk_");
				output.append("index ");
				output.append(indexName);
				output.append("(");
				output.append(constraint.columns[0]);
				for (int i=1; i < constraint.columns.length; i++) {
					output.append(", ");
					output.append(constraint.columns[i]);
				}
				output.append(")\n  , ");
			}
			output.append("constraint ");
			// Every branch reads columns[0] (and a foreign key also reads targetColumns[0]), so
			// each array needs at least one entry; an empty array throws an index error, which is
			// wrapped below.
			if (constraint.type == ConstraintType.PRIMARY_KEY) {
				output.append(constraint.name);
				output.append(" primary key (");
				output.append(constraint.columns[0]);
				for (int i=1; i < constraint.columns.length; i++) {
					output.append(", ");
					output.append(constraint.columns[i]);
				}
				output.append(")");
			}
			else if (constraint.type == ConstraintType.FOREIGN_KEY) {
				output.append(constraint.name);
				output.append(" foreign key (");
				output.append(constraint.columns[0]);
				for (int i=1; i < constraint.columns.length; i++) {
					output.append(", ");
					output.append(constraint.columns[i]);
				}
				output.append(") references ");
				output.append(constraint.targetTable);
				output.append("(");
				output.append(constraint.targetColumns[0]);
				for (int i=1; i < constraint.targetColumns.length; i++) {
					output.append(", ");
					output.append(constraint.targetColumns[i]);
				}
				output.append(")");
				// An on delete clause is added only for actions other than NO_ACTION; CASCADE,
				// SET_NULL and SET_DEFAULT map to their SQL words.
				if (constraint.onDelete != OnDeleteType.NO_ACTION) {
					output.append("on delete ");
					if (constraint.onDelete == OnDeleteType.CASCADE)
						output.append("cascade");
					else if (constraint.onDelete == OnDeleteType.SET_NULL)
						output.append("set null");
					else if (constraint.onDelete == OnDeleteType.SET_DEFAULT)
						output.append("set default");
				}
			}
			else if (constraint.type == ConstraintType.UNIQUE) {
				output.append(constraint.name);
				output.append(" unique (");
				output.append(constraint.columns[0]);
				for (int i=1; i < constraint.columns.length; i++) {
					output.append(", ");
					output.append(constraint.columns[i]);
				}
				output.append(")");
			}
			return output.toString();
		}
		catch (Exception e) {
			throw new AdminAppException(e, "Błąd tworzenia zapytania tworzącego tabelę");
		}
	}
	
	/**
	 * Aktualizacja lub statysanie tabeli atrybutów stowarzyszonych z zasobem, które mogły ulec zmianie
	 * 
	 * @param mapId identyfikator zasobu / arkusza
	 * @throws AdminAppException
	 */
	@Override
	public void updateAttrMapTbl(int mapId) throws AdminAppException {
        // For each attribute-value table in ATTR_VALUES_TABLE_NAME, selects the distinct attribute
        // ids used by objects of this map and inserts one (attribute id, map id) row per id.
        // distinct applies within one table's query only, so an attribute found in two value
        // tables produces one insert for each table.
        try {
        	for (int i=0; i < ATTR_VALUES_TABLE_NAME.length; i++) {
	        	String selectQuery = "select distinct a.c_attr_id \n    from AttributeTbl a, "
	        		+ ATTR_VALUES_TABLE_NAME[i] + " oa, ObjectTbl o \n"
	        		+ "    where a.c_id=oa.c_attribute_id and oa.c_object_id=o.c_id and o.c_map_id=" + mapId + " \n";
	    		DatabaseArrayList dbResult = (DatabaseArrayList)database.executeQuery(selectQuery, null);
	    		for (int j=0; j < dbResult.size(); j++) {
	    			int attrId = dbResult.getInt(j,0);
	    			String insertQuery = "insert into AttrMapTbl values(" + attrId + "," + mapId + ")";
					database.executeUpdate(insertQuery);
	    		}
        	}
        }
		catch (DatabaseException de) {
			throw new AdminAppException(de);
		}
		catch (Exception e) {
			throw new AdminAppException(e, "Błąd aktualizacji tabeli AttrMapTbl w bazie danych");
		}
	}

	/**
	 * Usuwanie wpisów tabeli CodeMapTbl dla zasobu o podanym identyfikatorze
	 * 
	 * @param mapId identyfikator zasobu
	 * @throws AdminAppException
	 */
	@Override
	public void deleteCodeMapTbl(int mapId) throws AdminAppException {
		try {
			// Removes every CodeMapTbl row of the map; no rows simply means nothing is deleted.
			String query = "delete from CodeMapTbl where c_map_id=" + mapId + "\n";
			database.executeUpdate(query);
		}
		catch (DatabaseException de) {
			throw new AdminAppException(de);
		}
		catch (Exception e) {
			throw new AdminAppException(e, "Błąd bazy danych");
		}
	}

	/**
	 * Usuwanie wpisów tabeli AttrMapTbl dla zasobu o podanym identyfikatorze
	 * 
	 * @param mapId identyfikator zasobu
	 * @throws AdminAppException
	 */
	@Override
	public void deleteAttrMapTbl(int mapId) throws AdminAppException {
		try {
			// Removes every AttrMapTbl row of the map, the counterpart of the rows
			// updateAttrMapTbl inserts.
			String query = "delete from AttrMapTbl where c_map_id=" + mapId + "\n";
			database.executeUpdate(query);
		}
		catch (DatabaseException de) {
			throw new AdminAppException(de);
		}
		catch (Exception e) {
			throw new AdminAppException(e, "Błąd bazy danych");
		}
	}

	/**
	 * Tworzenie tymczasowej tabeli do SWDE
	 */
	public void createImportSWDETmp() throws AdminAppException {
		try {
			// Creates the fixed seven-column table tImportSWDETmp with every column not null and
			// no engine clause; if the table already exists, MySQL reports an error, which is
			// wrapped.
			String query = "create table tImportSWDETmp ( \n"
				+ "    cId integer not null, \n"
				+ "    cImportId integer not null, \n"
				+ "    cObjectId integer not null, \n"
				+ "    cObjectCodeType integer not null, \n"
				+ "    cPointExtId varchar(255) not null, \n"
				+ "    cPointCode varchar(255) not null, \n"
				+ "    cOrder integer not null ) \n";
			database.executeUpdate(query);
		}
		catch (DatabaseException de) {
			throw new AdminAppException(de);
		}
		catch (Exception e) {
			throw new AdminAppException(e, "Błąd bazy danych");
		}
	}

	/**
	 * Usuwanie relacji - w tej implementacji nic nie robi
	 */
	@Override
	public void deleteRelations(int mapId) throws AdminAppException {
	}


	/**
	 * Usuwanie obiektów tworzących zasób o podanym identyfikatorze, wraz z ich współrzędnymi
	 * 
	 * @param mapId identyfikator zasobu
	 * @throws AdminAppException
	 */
	@Override
	public void deleteObjects(int mapId) throws AdminAppException
	{
		// Deletes the rows that hang off a map's objects in batches of consecutive c_id ranges,
		// then lets the base class finish the deletion; batching keeps each in list to at most
		// MAX_RESULT ids.
		try {
			// Upper bound on how many consecutive ids one batch covers and therefore how long the
			// in lists can get.
			int MAX_RESULT = 10000;
			int totalCount = 0;
			int minX=0,maxX=0,currentX=0;
			StringBuffer rangeInClause=new StringBuffer(),inClause=new StringBuffer();;
			// One aggregate row gives the object count and the id range; min and max are read only
			// when the count is positive.
			String query = "select count(*), min(c_id), max(c_id) from ObjectTbl \n" +
						"    where c_map_id=" + mapId + " \n";
			DatabaseArrayList dbResult = (DatabaseArrayList)database.executeQuery(query, null);
			for (int i=0;i<dbResult.size();i++) {
				totalCount = dbResult.getInt(i,0);
				if (totalCount > 0) {
					minX = dbResult.getInt(i,1);
					maxX = dbResult.getInt(i,2);
				}
			}
			// A map without objects skips the batch loop entirely and goes straight to the base
			// class deletion.
			boolean end = (totalCount > 0) ? false : true;
			currentX = minX;
			while(end == false) {
				rangeInClause=new StringBuffer();
				inClause=new StringBuffer();
				// Example: minX 5, maxX 12: i runs 5..10004, ids 5 to 12 are listed with no comma
				// after 12, currentX becomes 13 and end is set by i 13, so one pass is made. With
				// minX 1 and maxX 10000, every i fits, end stays false, and the next pass builds
				// an empty list and hits the break.
				int beginRange = currentX;
                for (int i=beginRange;i<beginRange+MAX_RESULT;i++) {
                	if(i<=maxX) {
                		currentX=i+1;
                		rangeInClause.append(i);
                        if (i<beginRange+MAX_RESULT-1 && i < maxX)
                        	rangeInClause.append(", ");
                	}
                	else {
                		end=true;
                	}
                }
                // all identifiers already processed
                if (rangeInClause.length() == 0)
                	break;
                // The range is consecutive ids, so it can include ids of other maps; this select
                // keeps only the ones belonging to this map.
                query = "select c_id from ObjectTbl \n" +
                        "    where c_map_id="+mapId+" \n" +
                        " and c_id in ("+rangeInClause+")";
                dbResult = (DatabaseArrayList)database.executeQuery(query, null);
				for (int i=0;i<dbResult.size();i++) {
					int objectId = dbResult.getInt(i,0);
					inClause.append(objectId);
					if (i<dbResult.size()-1)
						inClause.append(", ");
				}
				// A range with no ids of this map (a gap) skips the deletes, since an empty in
				// list would not form a valid statement.
				if(dbResult.size()>0){
					query = "delete from ObAttrDictTbl where c_object_id in (" + inClause + ")\n";
					database.executeUpdate(query);
					query = "delete from ObAttrDateTbl where c_object_id in (" + inClause + ")\n";
					database.executeUpdate(query);
					query = "delete from ObAttrDoubleTbl where c_object_id in (" + inClause + ")\n";
					database.executeUpdate(query);
					query = "delete from ObAttrStringTbl where c_object_id in (" + inClause + ")\n";
					database.executeUpdate(query);
					query = "delete from ObAttrPartTbl where c_object_id in (" + inClause + ")\n";
					database.executeUpdate(query);
					query = "delete from DescriptionTbl where c_object_id in (" + inClause + ")\n";
					database.executeUpdate(query);
					query = "delete from DocumentTbl where c_object_id in (" + inClause + ")\n";
					database.executeUpdate(query);
					query = "delete from ObjectInRelTbl where c_object1_id in (" + inClause + ")\n";
					database.executeUpdate(query);
					query = "delete from ExternalIdTbl where c_object_id in (" + inClause + ")\n";
					database.executeUpdate(query);
				}
			}
			// Runs after the dependent rows are gone, while the batches above could still select
			// their ids from ObjectTbl.
			super.deleteObjects(mapId);
		}
		catch (DatabaseException de) {
			throw new AdminAppException(de);
		}
		catch (Exception e) {
			throw new AdminAppException(e, "Błąd bazy danych");
		}
	}


	/**
	 * Usuwanie geometrii obiektu o podanym idnetyfikatorze
	 * 
	 * @param mapId identyfikator zasobu zawierającego obiekt
	 * @param objectId identyfikator obiektu w zasobie
	 * @throws AdminAppException
	 */
	@Override
	public void deleteObjectGeometry(int mapId, int objectId) throws AdminAppException
	{
		try {
			String query;
			// Removes one object's rows from the point, curve and area geometry tables, matching
			// both map id and object id; a table with no match just deletes nothing.
			query = "delete from tblPoint where cMapId=" + mapId + " and cId=" + objectId + "\n";
			database.executeUpdate(query);
			query = "delete from tblCurve where cMapId=" + mapId + " and cId=" + objectId + "\n";
			database.executeUpdate(query);
			query = "delete from tblArea  where cMapId=" + mapId + " and cId=" + objectId + "\n";
			database.executeUpdate(query);
		}
		catch (DatabaseException de) {
			throw new AdminAppException(de);
		}
		catch (Exception e) {
			throw new AdminAppException(e, "Błąd usuwania geometrii obiektu z bazy danych");
		}
	}


	/**
	 * Usuwanie geometrii w zasobie o podanym idnetyfikatorze
	 * 
	 * @param mapId identyfikator zasobu zawierającego obiekt
	 * @throws AdminAppException
	 */
	@Override
	public void deleteGeometry(int mapId) throws AdminAppException
	{
		try {
			String query;
			// Same three geometry tables as deleteObjectGeometry, but clears every row of the map.
			query = "delete from tblPoint where cMapId=" + mapId + " \n";
			database.executeUpdate(query);
			query = "delete from tblCurve where cMapId=" + mapId + " \n";
			database.executeUpdate(query);
			query = "delete from tblArea  where cMapId=" + mapId + " \n";
			database.executeUpdate(query);
		}
		catch (DatabaseException de) {
			throw new AdminAppException(de);
		}
		catch (Exception e) {
			throw new AdminAppException(e, "Błąd usuwania geometrii obiektu z bazy danych");
		}
	}



	/**
	 * Inicjalizacja zapytań przeznaczonych do następnego wykonania
	 * 
	 * @throws AdminAppException
	 */
	@Override
	public void initializePreparedStatements() throws AdminAppException
	{
        try {
			// The base statements are prepared first and the MySQL insert and select statements
			// after; the insert methods and getExtIdAndCode throw NullPointerException if called
			// before this.
			super.initializePreparedStatements();
			psInsertAreaObject = database.prepareQuery(qyInsertAreaObject);
			psInsertCurveObject = database.prepareQuery(qyInsertCurveObject);
			psInsertPointObject = database.prepareQuery(qyInsertPointObject);
    	    psSelectExtIdAndCode = database.prepareQuery(qySelectExtIdAndCode);
        } catch (DatabaseException de) {
            throw new AdminAppException(de);
        }
	}
	
	/**
	 * Wstawienie do bazy danych obektu powierzchniowego na mapie
	 * 
	 * @param mapId identyfikator mapy
	 * @param codeId identyfikator typu obiektu, do którego zalicza się dany obiekt
	 * @param objectId identyfikator obiektu
	 * @param name nazwa (identyfikator zewnętrzny) obiektu
	 * @param boundaryString słowna reprezentacja granicy obszaru
	 * @param geometryBytes reprezentacja geometrii obszaru
	 * @param edgeBytes style krawędzi
	 * @param hatcheBytes style wypelnienia
	 * @param symbolBytes symbole punktów tworząych granicę
	 * @param descriptionBytes zawartość tekstowa
	 * @param geometryUsage znacznik użycia geometrii
	 * @param ext nieużywane
	 * @throws AdminAppException
	 */
	@Override
	public void insertAreaObject(int mapId, int codeId, int objectId, String name, String boundaryString,
			byte[] geometryBytes, byte[] edgeBytes, byte[] hatcheBytes, byte[] symbolBytes, byte[] descriptionBytes, 
			int geometryUsage, double[] ext) throws AdminAppException {
		try {
			// Parameter indexes follow the column list of qyInsertAreaObject; the boundary text
			// goes through LineStringFromText, and ext is not bound.
			psInsertAreaObject.setInt(1, objectId);
			psInsertAreaObject.setString(2, name);
			psInsertAreaObject.setInt(3, mapId);
			psInsertAreaObject.setInt(4, codeId);
			psInsertAreaObject.setString(5, boundaryString);
			psInsertAreaObject.setBytes(6, geometryBytes);
			psInsertAreaObject.setBytes(7, edgeBytes);
			psInsertAreaObject.setBytes(8, hatcheBytes);
			psInsertAreaObject.setBytes(9, symbolBytes);
			psInsertAreaObject.setBytes(10, descriptionBytes);
			psInsertAreaObject.setInt(11, geometryUsage);
			psInsertAreaObject.execute();
		}
		catch (SQLException sqle) {
			throw new AdminAppException(sqle, "Błąd wykonania zapytania qyInsertAreaObject.", 0, 
					qyInsertAreaObject.toString());
		}
	}
    /**
     * Area insert; the boundary is stored as a linestring parsed from well-known text, and the
     * other columns take the values as given.
     */
    private static final String qyInsertAreaObject =
        "INSERT INTO tblArea (cId,cName,cMapId,cCodeId,cBoundary,cGeometry,cEdges,cHatches,cSymbols,cDescriptions,cGeometryUsage)"
        +" VALUES(?,?,?,?,LineStringFromText(?),?,?,?,?,?,?)";
    /**
     * Prepared once by initializePreparedStatements and reused for each area insert on this
     * instance.
     */
    private PreparedStatement psInsertAreaObject = null;

	/**
	 * Wstawienie do bazy danych obektu liniowego na mapie
	 * 
	 * @param mapId identyfikator mapy
	 * @param codeId identyfikator typu obiektu, do którego zalicza się dany obiekt
	 * @param objectId identyfikator obiektu
	 * @param name nazwa (identyfikator zewnętrzny) obiektu
	 * @param boundaryString słowna reprezentacja granicy obszaru
	 * @param geometryBytes reprezentacja geometrii obszaru
	 * @param edgeBytes style krawędzi
	 * @param hatcheBytes style wypelnienia
	 * @param symbolBytes symbole punktów tworząych granicę
	 * @param descriptionBytes zawartość tekstowa
	 * @param geometryUsage znacznik użycia geometrii
	 * @param ext nieużywane
	 * @throws AdminAppException
	 */
	@Override
	public void insertCurveObject(int mapId, int codeId, int objectId, String name, String boundaryString,
			byte[] geometryBytes, byte[] edgeBytes, byte[] hatcheBytes, byte[] symbolBytes, byte[] descriptionBytes, 
			int geometryUsage, double[] ext) throws AdminAppException {
		try {
			// Binds the same eleven parameters in the same order as insertAreaObject; only the
			// target table and the parsing function differ.
			psInsertCurveObject.setInt(1, objectId);
			psInsertCurveObject.setString(2, name);
			psInsertCurveObject.setInt(3, mapId);
			psInsertCurveObject.setInt(4, codeId);
			psInsertCurveObject.setString(5, boundaryString);
			psInsertCurveObject.setBytes(6, geometryBytes);
			psInsertCurveObject.setBytes(7, edgeBytes);
			psInsertCurveObject.setBytes(8, hatcheBytes);
			psInsertCurveObject.setBytes(9, symbolBytes);
			psInsertCurveObject.setBytes(10, descriptionBytes);
			psInsertCurveObject.setInt(11, geometryUsage);
			psInsertCurveObject.execute();
		}
		catch (SQLException sqle) {
			throw new AdminAppException(sqle, "Błąd wykonania zapytania qyInsertCurveObject.", 0, 
					qyInsertCurveObject);
		}
	}
    /**
     * Curve insert; the boundary is parsed with LineFromText.
     */
    private static final String qyInsertCurveObject =
        "INSERT INTO tblCurve (cId,cName,cMapId,cCodeId,cBoundary,cGeometry,cEdges,cHatches,cSymbols,cDescriptions,cGeometryUsage)"
        +" VALUES(?,?,?,?,LineFromText(?),?,?,?,?,?,?)";
    /**
     * Prepared once by initializePreparedStatements and reused for each curve insert.
     */
    private PreparedStatement psInsertCurveObject = null;

	/**
	 * Wstawienie do bazy danych obektu punktowego na mapie
	 * 
	 * @param mapId identyfikator mapy
	 * @param codeId identyfikator typu obiektu, do którego zalicza się dany obiekt
	 * @param objectId identyfikator obiektu
	 * @param name nazwa (identyfikator zewnętrzny) obiektu
	 * @param pointString słowna reprezentacja punktu
	 * @param edgeBytes style krawędzi
	 * @param hatcheBytes style wypelnienia
	 * @param symbolBytes symbole punktów tworząych granicę
	 * @param descriptionBytes zawartość tekstowa
	 * @throws AdminAppException
	 */
	@Override
	public void insertPointObject(int mapId, int codeId, int objectId, String name, String pointString,
			byte[] edgeBytes, byte[] hatcheBytes, byte[] symbolBytes, byte[] descriptionBytes, double[] ext) throws AdminAppException {
		try {
			// Points have no geometry bytes or usage flag, so only nine parameters are bound and
			// the point text feeds PointFromText.
			psInsertPointObject.setInt(1, objectId);
			psInsertPointObject.setString(2, name);
			psInsertPointObject.setInt(3, mapId);
			psInsertPointObject.setInt(4, codeId);
			psInsertPointObject.setString(5, pointString);
			psInsertPointObject.setBytes(6, edgeBytes);
			psInsertPointObject.setBytes(7, hatcheBytes);
			psInsertPointObject.setBytes(8, symbolBytes);
			psInsertPointObject.setBytes(9, descriptionBytes);
			psInsertPointObject.execute();
		}
		catch (SQLException sqle) {
            // The call's key arguments and the SQL error are logged as warnings before rethrowing,
            // so a failed point can be traced in the log.
            log.warning("insertPointObject(mapId=" + mapId + ", codeId=" + codeId + ", objectId=" + objectId
                + ", name=" + name + ", pointString=" + pointString + ",...)");
			log.log(Level.WARNING, "Błąd wykonania zapytania qyInsertPointObject", sqle);
			throw new AdminAppException(sqle, "Błąd wykonania zapytania qyInsertPointObject", 0, 
					qyInsertPointObject);
		}
	}
    /**
     * Point insert into tblPoint with the point parsed from well-known text.
     */
    private static final String qyInsertPointObject =
        "INSERT INTO tblPoint (cId,cName,cMapId,cCodeId,cPoint,cEdges,cHatches,cSymbols,cDescriptions)"
        +" VALUES(?,?,?,?,PointFromText(?),?,?,?,?)";
    /**
     * Prepared once by initializePreparedStatements and reused for each point insert.
     */
    private PreparedStatement psInsertPointObject = null;
    
	/**
	 * Aktualizacja rozmiarów przestrzennych zasobu w tabeli MAPTBL
	 * 
	 * @param mapId identyfikator zasobu z MapTbl
	 * @param mapConfigId identyfikator konfiguracji z tabeli MapConfigTbl
	 * @throws AdminAppException
	 */
	@Override
	public void updateMapSize(int mapId, int mapConfigId) throws AdminAppException {
		// Sets the bounding box of the MapTbl row mapId from geometry rows whose cMapId is
		// mapConfigId. Minimums take point 1 of each boundary and maximums point 2. Each
		// coordinate uses the first non-null of: areas coded GESOBR with a nonzero value, any area
		// with a nonzero value, curves, points, then 0. Example: no GESOBR areas, area x values
		// 100 and 200, curve minimum 50: c_x_min becomes 100 because MIN over areas is not null,
		// so the curve value is never reached.
		try {
		    String query = "UPDATE MapTbl SET"
		        + "\tc_x_min = (SELECT COALESCE( \n"
		        + "\t\t(SELECT MIN(X(PointN(cBoundary,1))) FROM tblArea \n"
		        + "\t\t\tWHERE cMapId=" + mapConfigId + " AND cCodeId = (SELECT c_id FROM CodeTbl WHERE c_name = 'GESOBR') AND X(PointN(cBoundary,1)) != 0), \n"
		        + "\t\t(SELECT MIN(X(PointN(cBoundary,1))) FROM tblArea WHERE cMapId=" + mapConfigId + " AND X(PointN(cBoundary,1)) != 0), \n"
		        + "\t\t(SELECT MIN(X(PointN(cBoundary,1))) FROM tblCurve WHERE cMapId=" + mapConfigId + "), \n"
		        + "\t\t(SELECT MIN(X(cPoint)) FROM tblPoint WHERE cMapId=" + mapConfigId + "), 0)), \n"
		        + "\tc_y_min = (SELECT COALESCE( \n"
		        + "\t\t(SELECT MIN(Y(PointN(cBoundary,1))) FROM tblArea \n"
		        + "\t\t\tWHERE cMapId=" + mapConfigId + " AND cCodeId = (SELECT c_id FROM CodeTbl WHERE c_name = 'GESOBR') AND Y(PointN(cBoundary,1)) != 0),\n"
		        + "\t\t(SELECT MIN(Y(PointN(cBoundary,1))) FROM tblArea WHERE cMapId=" + mapConfigId + " AND Y(PointN(cBoundary,1)) != 0),\n"
		        + "\t\t(SELECT MIN(Y(PointN(cBoundary,1))) FROM tblCurve WHERE cMapId=" + mapConfigId + "),\n"
		        + "\t\t(SELECT MIN(Y(cPoint)) FROM tblPoint WHERE cMapId=" + mapConfigId + "), 0)),\n"
		        + "\tc_x_max = (SELECT COALESCE(\n"
		        + "\t\t(SELECT MAX(X(PointN(cBoundary,2))) FROM tblArea \n"
		        + "\t\t\tWHERE cMapId=" + mapConfigId + " AND cCodeId = (SELECT c_id FROM CodeTbl WHERE c_name = 'GESOBR') AND X(PointN(cBoundary,2)) != 0),\n"
		        + "\t\t(SELECT MAX(X(PointN(cBoundary,2))) FROM tblArea WHERE cMapId=" + mapConfigId + " AND X(PointN(cBoundary,2)) != 0),\n"
		        + "\t\t(SELECT MAX(X(PointN(cBoundary,2))) FROM tblCurve WHERE cMapId=" + mapConfigId + "),\n"
		        + "\t\t(SELECT MAX(X(cPoint)) FROM tblPoint WHERE cMapId=" + mapConfigId + "), 0)),\n"
		        + "\tc_y_max = (SELECT COALESCE(\n"
		        + "\t\t(SELECT MAX(Y(PointN(cBoundary,2))) FROM tblArea \n"
		        + "\t\t\t WHERE cMapId=" + mapConfigId + " AND cCodeId = (SELECT c_id FROM CodeTbl WHERE c_name = 'GESOBR') AND Y(PointN(cBoundary,2)) != 0),\n"
		        + "\t\t(SELECT MAX(Y(PointN(cBoundary,2))) FROM tblArea WHERE cMapId=" + mapConfigId + " AND Y(PointN(cBoundary,2)) != 0),\n"
		        + "\t\t(SELECT MAX(Y(PointN(cBoundary,2))) FROM tblCurve WHERE cMapId=" + mapConfigId + "),\n"
		        + "\t\t(SELECT MAX(Y(cPoint)) FROM tblPoint WHERE cMapId=" + mapConfigId + "), 0))\n"
		 		+ "\tWHERE c_id=" + mapId;
			// MIN and MAX return NULL over no rows, which is what lets COALESCE fall through to
			// the next source and finally to 0 for an empty map.
			database.executeUpdate(query);
		}
		catch (DatabaseException de) {
			throw new AdminAppException(de);
		}
		catch (Exception e) {
			throw new AdminAppException(e, "Błąd podczas aktualizacji rozmiarów przestrzennych zasobu w bazie danych");
		}
	}
    
    /**
     * Returns one page of (code name, external id) pairs for the map's objects registered under
     * systemId; offset and limit feed MySQL's LIMIT offset, count.
     */
    public ObjectStatusInfo[] getExtIdAndCode(int mapId, int systemId, int offset, int limit) throws AdminAppException {
    	ObjectStatusInfo[] arr = null;
        try {
        	psSelectExtIdAndCode.setInt(1, mapId);
        	psSelectExtIdAndCode.setInt(2, systemId);
        	psSelectExtIdAndCode.setInt(3, offset);
        	psSelectExtIdAndCode.setInt(4, limit);
        	
            ResultSet rs = psSelectExtIdAndCode.executeQuery();

            List<ObjectStatusInfo> list = new ArrayList<ObjectStatusInfo>();
            while(rs.next()){
            	ObjectStatusInfo stInf = new ObjectStatusInfo(rs.getString(1), rs.getString(2));
            	list.add(stInf);
            }
            // No rows leaves arr null rather than an empty array, so callers must check for null.
            if(list.size()>0){
            	arr = new ObjectStatusInfo[list.size()];
            	arr = (ObjectStatusInfo[])list.toArray(arr);
            }
        }
        catch (SQLException sqle) {
            throw new AdminAppException(sqle, "Błąd wykonania zapytania qySelectExtIdAndCode.", 0, 
                    qySelectExtIdAndCode);
        }
        
        return arr;
    }
    
    /**
     * Example: offset 100, limit 50 returns the 101st to 150th joined rows.
     */
    private static final String qySelectExtIdAndCode =
        "SELECT C.c_name,E.c_ext_id FROM ExternalIdTbl E,ObjectTbl O,CodeTbl C \n" +
		"\t\tWHERE E.c_map_id=? and E.c_src_system=? and \n" +
		"\t\tE.c_object_id=O.c_id and O.c_code_id=C.c_id LIMIT ?,?";
    /**
     * Prepared once by initializePreparedStatements and reused for each page query.
     */
    private PreparedStatement psSelectExtIdAndCode = null;
	
	/**
	 * Skopiowanie haseł z produkcyjnej bazy do geometrycznej
	 */
	@Override
	public void rewritePasswords(String sourceSchemaName) throws AdminAppException {
		try {
			// Multi-table update copying c_password from sourceSchemaName's UserTbl to the local
			// UserTbl for users with the same c_name; local users with no match keep their
			// password.
			String query = "update UserTbl geom, " + sourceSchemaName + ".UserTbl prod"
				+ "   set geom.c_password = prod.c_password"
				+ "   where geom.c_name = prod.c_name";
			database.executeUpdate(query);
		}
		catch (DatabaseException de) {
			throw new AdminAppException(de);
		}
		catch (Exception e) {
			throw new AdminAppException(e, "Błąd przepisywania haseł z bazy produkcyjnej do geometrycznej");
		}
	}

	@Override
	public void callUpdateJWCHROrder() throws AdminAppException {
		try {
			// Calls the stored procedure through executeUpdate; failures are wrapped with a
			// message naming the procedure.
			String query = "call updateJWCHROrder()";
			database.executeUpdate(query);
		}
		catch (DatabaseException de) {
			throw new AdminAppException(de);
		}
		catch (Exception e) {
			throw new AdminAppException(e, "Wołania składowanej procedury 'updateJWCHROrder()'");
		}
	}
}
