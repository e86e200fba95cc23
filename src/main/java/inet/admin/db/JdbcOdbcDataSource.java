/*
 * Wraps a Database handed to the constructor in the shared DataSource operations and supplies one
 * concrete value of its own, the schema description path. The query-building and geometry-deletion
 * overrides raise AdminAppException with code 0, and normalizeBytes raises an unchecked
 * RuntimeException, so a caller asking this class for SQL gets an exception instead of a string.
 * The insert, map-size, password and ordering overrides only write a severe entry to the inherited
 * log and then return normally. Those methods leave the database untouched, and the caller gets no
 * signal beyond the log entry.
 */
package inet.admin.db;

import inet.admin.metadata.SchemaManager;
import inet.admin.util.AdminAppException;
import inet.common.db.Database;

import java.util.List;

public class JdbcOdbcDataSource extends DataSource{

	/**
	 * Passes the database straight to the base class; this class declares no fields, so any state
	 * it uses is inherited.
	 */
	public JdbcOdbcDataSource(Database database){
		super(database);
	}
	
	@Override
	protected String normalizeBytes(byte[] data) {
		throw new RuntimeException("Funkcja nie zosta\u0142a zaimplementowana");
	}

	@Override
	public void createDatabase(String databaseName) throws AdminAppException {
		throw new AdminAppException("Funkcja nie zosta\u0142a zaimplementowana", 0);
	}

	@Override
	public String getCreateTableQuery(String tableName, String engine, List<SchemaManager.ColumnDescriptor> columns, List<SchemaManager.ConstraintsDescriptor> constraints) throws AdminAppException {
		throw new AdminAppException("Funkcja nie zosta\u0142a zaimplementowana", 0);
	}
	
	// funkcje do tworzenia zapytań
	@Override
	public String createColumn(SchemaManager.ColumnDescriptor column) throws AdminAppException {
		throw new AdminAppException("Funkcja nie zosta\u0142a zaimplementowana", 0);
	}

	@Override
	public String createConstraintPhrase(SchemaManager.ConstraintsDescriptor constraint) throws AdminAppException {
		throw new AdminAppException("Funkcja nie zosta\u0142a zaimplementowana", 0);
	}

	@Override
	public void deleteObjectGeometry(int mapId, int objectId) throws AdminAppException {
		throw new AdminAppException("Funkcja nie zosta\u0142a zaimplementowana", 0);
	}

	@Override
	public void deleteGeometry(int mapId) throws AdminAppException {
		throw new AdminAppException("Funkcja nie zosta\u0142a zaimplementowana", 0);
	} 

	@Override
	protected String getCreateConstraintQuery(String tbName, SchemaManager.ConstraintsDescriptor cd) throws AdminAppException {
		throw new AdminAppException("Funkcja nie zosta\u0142a zaimplementowana", 0);
	}

	@Override
	protected String getDropConstraintQuery(String tbName, SchemaManager.ConstraintsDescriptor cd) throws AdminAppException {
		throw new AdminAppException("Funkcja nie zosta\u0142a zaimplementowana", 0);
	}

	/**
	 * None of the arguments, including the geometry byte arrays and the minMax bounds, are read
	 * here.
	 */
	@Override
	public void insertAreaObject(int mapId, int codeId, int objectId, String name, String boundaryString, byte[] geometryBytes, byte[] edgeBytes, byte[] hatcheBytes, byte[] symbolBytes, byte[] descriptionBytes, int geometryUsage, double[] minMax) throws AdminAppException {
		log.severe("Nie zimplementowano metody");	
	}

	@Override
	public void insertCurveObject(int mapId, int codeId, int objectId, String name, String boundaryString, byte[] geometryBytes, byte[] edgeBytes, byte[] hatcheBytes, byte[] symbolBytes, byte[] descriptionBytes, int geometryUsage, double[] minMax) throws AdminAppException {
		log.severe("Nie zimplementowano metody");
	}

	@Override
	public void insertPointObject(int mapId, int codeId, int objectId, String name, String pointString, byte[] edgeBytes, byte[] hatcheBytes, byte[] symbolBytes, byte[] descriptionBytes, double[] point) throws AdminAppException{
		log.severe("Nie zimplementowano metody");
	}

	@Override
	public void updateMapSize(int mapId, int mapConfigId) throws AdminAppException{
		log.severe("Nie zimplementowano metody");
	}

	@Override
	public void rewritePasswords(String sourceSchemaName) throws AdminAppException {
		log.severe("Nie zimplementowano metody");
		
	}

	@Override
	public void callUpdateJWCHROrder() throws AdminAppException {
		log.severe("Nie zimplementowano metody");
		
	}

	/**
	 * Returns a fixed relative path, the same string on every call, without checking that the file
	 * exists.
	 */
	@Override
	public String getSchemaFile() {
		return "res/xml/schema.xml";
	}


}
