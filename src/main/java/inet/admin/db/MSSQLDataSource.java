/*
 * Turns SchemaManager column, constraint and index descriptors into SQL Server style DDL
 * fragments, and runs a create-database statement through the inherited executeUpdate.
 * normalizeBytes renders binary values as hex literals for splicing into SQL text. Each builder
 * wraps unexpected failures, such as null descriptor fields or empty column arrays, in
 * AdminAppException, so callers handle one checked exception type. The geometry, insert, map and
 * constraint-query overrides only log at severe level, and the two constraint-query overrides
 * return null.
 */
package inet.admin.db;

import inet.admin.metadata.ColumnType;
import inet.admin.metadata.ConstraintType;
import inet.admin.metadata.OnDeleteType;
import inet.admin.metadata.SchemaManager;
import inet.admin.util.AdminAppException;
import inet.common.db.Database;
import inet.common.util.Toolkit;

public class MSSQLDataSource extends DataSource {
	
	public MSSQLDataSource(Database database){
		super(database);
	}

	/**
	 * Non-null input becomes 0x followed by the hex digits from Toolkit.toHexString, so two bytes
	 * give 0x plus four digits. Null becomes the bare keyword null, unquoted, so either result can
	 * stand where an SQL value is expected.
	 */
	@Override
	protected String normalizeBytes(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		if(bytes != null) {
			String str = Toolkit.toHexString(bytes, false);
			sb.append("0x");
			sb.append(str);
		} else {
			sb.append("null");
		}
		return sb.toString();
	}

	/**
	 * The name is joined by plain concatenation, so it must already be a valid identifier. The
	 * statement is echoed to standard output before it runs. An AdminAppException from
	 * executeUpdate passes through unchanged, and any other exception is wrapped.
	 */
	@Override
	public void createDatabase(String databaseName) throws AdminAppException {
		String query = null;		
		try {
			query = "create database " + databaseName;
			System.out.println(query);
			executeUpdate(query);
		} catch (AdminAppException aae) {
			throw aae;						
		} catch (Exception e) {
			throw new AdminAppException(e, "B\u0142\u0105d tworzenia tabeli schematu bazy danych");
		}		
	}
	
	// funkcje do tworzenia zapytań
	@Override
	/**
	 * 
	 * typy dopuszczalne w mssql'u
	 *	bigint, binary, bit, char, datetime, decimal, numeric (act as decimal), nvarchar (char), sql_variant varbinary, varchar,
	 *  float, geometry, geography
	 *
	 */

	public String createColumn(SchemaManager.ColumnDescriptor column) throws AdminAppException {
		// Produces the column name, its type, and then " not null " when canBeNull is false. For
		// example, a TEXT column title with dataLength 50 that cannot be null gives "title
		// varchar(50) not null " with a trailing space. Only the four tested ColumnType values add
		// a type keyword.
		try {
			StringBuffer query = new StringBuffer();
			query.append(column.name);
			query.append(" ");
			if (column.type == ColumnType.INTEGER){
				query.append("integer"); // alternatywny typ: bigint ( 8 bajtów)
			} else if (column.type == ColumnType.DOUBLE){
				query.append("float"); // alternatywne typy: decimal, numeric
			} else if (column.type == ColumnType.TEXT){
				query.append("varchar(");
				query.append(column.dataLength);
				query.append(")");
			} else if (column.type == ColumnType.DATETIME){
				query.append("datetime");
			}
			if (!column.canBeNull){
				query.append(" not null ");
			}
			return query.toString();
		} catch (Exception e) {
			throw new AdminAppException(e, "B\u0142\u0105d tworzenia zapytania dla utworzenia tabeli");
		}
	}
	
	/**
	 * Each branch reads columns[0] before its loop, so every descriptor needs at least one column,
	 * and a foreign key also needs at least one target column; otherwise the index error is
	 * wrapped in AdminAppException. For example, primary key pk_map on {id, ver} gives "constraint
	 * pk_map primary key (id, ver)".
	 */
	@Override
	public String createConstraintPhrase(SchemaManager.ConstraintsDescriptor cd) throws AdminAppException {
		try {
			StringBuffer query = new StringBuffer();
			query.append("constraint ");
			if (cd.type == ConstraintType.PRIMARY_KEY){
				query.append(cd.name);
				query.append(" primary key (");
				query.append(cd.columns[0]);
				for (int cnt = 1; cnt < cd.columns.length; cnt++){
					query.append(", ");
					query.append(cd.columns[cnt]);
				}
				query.append(")");
			} else if (cd.type == ConstraintType.FOREIGN_KEY){
				query.append(cd.name);
				query.append(" foreign key (");
				query.append(cd.columns[0]);
				for(int cnt = 1; cnt < cd.columns.length; cnt++){
					query.append(", ");
					query.append(cd.columns[cnt]);
				}
				query.append(") references ");
				query.append(cd.targetTable);
				query.append("(");
				query.append(cd.targetColumns[0]);
				for(int cnt = 1; cnt < cd.targetColumns.length; cnt++){
					query.append(", ");
					query.append(cd.targetColumns[cnt]);
				}
				query.append(")");
				// NO_ACTION is what SQL applies when no on delete rule is given, so no clause is
				// written for it.
				if (cd.onDelete != OnDeleteType.NO_ACTION){
					query.append("on delete ");
					if (cd.onDelete == OnDeleteType.CASCADE){
						query.append("cascade");
					} else if (cd.onDelete == OnDeleteType.SET_NULL){
						query.append("set null");
					} else if (cd.onDelete == OnDeleteType.SET_DEFAULT){
						query.append("set default");
					}
				}
			} else if (cd.type == ConstraintType.UNIQUE){
				query.append(cd.name);
				query.append(" unique (");
				query.append(cd.columns[0]);
				for(int cnt = 1; cnt <cd.columns.length; cnt++){
					query.append(", ");
					query.append(cd.columns[cnt]);
				}
				query.append(")");
			}
			return query.toString();
		} catch (Exception e) {
			throw new AdminAppException(e, "B\u0142\u0105d tworzenia zapytania dla utworzenia tabeli");
		}
	}
	
	/**
	 * Uses the table.index form of drop index, with both names unquoted. For example, table maps
	 * and index idx_name give "drop index maps.idx_name".
	 */
	@Override
	public String getDropIndexQuery(String tableName, SchemaManager.IndexDescriptor indexDescriptor) throws AdminAppException {
		try{
			StringBuffer query = new StringBuffer();
			query.append("drop index ");
			query.append(tableName);
			query.append(".");
			query.append(indexDescriptor.name);	
			return query.toString();
		} catch (Exception e) {
			throw new AdminAppException(e, "B\u0142\u0105d tworzenia zapytania usuwaj\u0105cego indeksy");
		}
	}

	@Override
	public void deleteObjectGeometry(int mapId, int objectId) throws AdminAppException {
		log.severe("Nie zimplementowano metody");
		
	}

	@Override
	public void deleteGeometry(int mapId) throws AdminAppException {
		log.severe("Nie zimplementowano metody");
	}

	@Override
	protected String getCreateConstraintQuery(String tbName, SchemaManager.ConstraintsDescriptor cd) throws AdminAppException {
		log.severe("Nie zimplementowano metody");
		return null;
	}

	@Override
	protected String getDropConstraintQuery(String tbName, SchemaManager.ConstraintsDescriptor cd) throws AdminAppException {
		log.severe("Nie zimplementowano metody");
		return null;
	}

	@Override
	public void insertAreaObject(int mapId, int codeId, int objectId, String name, String boundaryString, byte[] geometryBytes, byte[] edgeBytes, byte[] hatcheBytes, byte[] symbolBytes, byte[] descriptionBytes, int geometryUsage, double[] minMax) throws AdminAppException {
		log.severe("Nie zimplementowano metody");
		
	}

	@Override
	public void insertCurveObject(int mapId, int codeId, int objectId, String name, String boundaryString, byte[] geometryBytes, byte[] edgeBytes, byte[] hatcheBytes, byte[] symbolBytes, byte[] descriptionBytes, int geometryUsage, double[] minMax) throws AdminAppException {
		log.severe("Nie zimplementowano metody");
		
	}

	@Override
	public void insertPointObject(int mapId, int codeId, int objectId, String name, String pointString, byte[] edgeBytes, byte[] hatcheBytes, byte[] symbolBytes, byte[] descriptionBytes, double[] point) throws AdminAppException {
		log.severe("Nie zimplementowano metody");
		
	}

	@Override
	public void updateMapSize(int mapId, int mapConfigId) throws AdminAppException {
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

	@Override
	public String getSchemaFile(){
		return "res/xml/schema.xml";
	}
}
