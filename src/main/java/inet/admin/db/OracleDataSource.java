package inet.admin.db;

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
import java.sql.SQLException;
import java.util.Date;
import java.util.List;

/**
 * Źródło danych dla bazy Oracle (z geometrią Oracle Spatial).
 * Część operacji nie jest obsługiwana.
 */
public class OracleDataSource extends DataSource
{
	private PreparedStatement psInsertAreaObject = null;
	private PreparedStatement psInsertCurveObject = null;
	private PreparedStatement psInsertPointObject = null;

	/**
	 * Parameters 5 to 8 are the four ordinates of a rectangle polygon (element info 1,1003,3): the
	 * lower-left x and y, then the upper-right x and y. The statement has 14 placeholders in
	 * total, which the insert method must fill in this exact order.
	 */
	private static final String qyInsertAreaObject = 
		"INSERT INTO tblArea (cId,cName,cMapId,cCodeId,cBoundary,cGeometry,cEdges," +
		"cHatches,cSymbols,cDescriptions,cGeometryUsage)" +
		" VALUES(?,?,?,?," +
		"SDO_GEOMETRY(2003,NULL,NULL,SDO_ELEM_INFO_ARRAY(1,1003,3), " +
		"SDO_ORDINATE_ARRAY(TO_NUMBER(?),TO_NUMBER(?),TO_NUMBER(?),TO_NUMBER(?))" +
		")," +
		"?,?,?,?,?,?" +
		")";

	/**
	 * This has the same layout and the same 14 parameters as the area statement. The bounding
	 * rectangle goes into cBoundary as a rectangle polygon.
	 */
	private static final String qyInsertCurveObject = 
		"INSERT INTO tblCurve (cId,cName,cMapId,cCodeId,cBoundary,cGeometry,cEdges," +
		"cHatches,cSymbols,cDescriptions,cGeometryUsage)" +
		" VALUES(?,?,?,?," +
		"SDO_GEOMETRY(2003,NULL,NULL,SDO_ELEM_INFO_ARRAY(1,1003,3), " +
		"SDO_ORDINATE_ARRAY(TO_NUMBER(?),TO_NUMBER(?),TO_NUMBER(?),TO_NUMBER(?))" +
		")," +
		"?,?,?,?,?,?" +
		")";

	/**
	 * A 2001 geometry carries its x and y in SDO_POINT_TYPE, so only parameters 5 and 6 hold
	 * coordinates. There are 10 placeholders, and no cGeometry or cGeometryUsage column.
	 */
	private static final String qyInsertPointObject = 
		"INSERT INTO tblPoint (cId,cName,cMapId,cCodeId,cPoint,cEdges," +
		"cHatches,cSymbols,cDescriptions)" +
		" VALUES(?,?,?,?," +
		"SDO_GEOMETRY(2001,NULL,SDO_POINT_TYPE(TO_NUMBER(?),TO_NUMBER(?),NULL),NULL,NULL)," +
		"?,?,?,?" +
		")";

	public OracleDataSource(Database pDatabase)
	{
		super(pDatabase);
	}

	/**
	 * null becomes an unquoted SQL null. Otherwise the bytes are written as hex digits enclosed in
	 * apostrophes.
	 */
	protected String normalizeBytes(byte[] b)
	{
		StringBuilder sb = new StringBuilder();
		if(b != null)
		{
			String hex = Toolkit.toHexString(b, false);
			sb.append("'");
			sb.append(hex);
			sb.append('\'');
		}
		else
			sb.append("null");
		return sb.toString();
	}

	public void createTable(String tableName, String type, List<SchemaManager.ColumnDescriptor> columns, List<SchemaManager.ConstraintsDescriptor> constraints) throws AdminAppException
	{
		try
		{
			String query = getCreateTableQuery(tableName, type, columns, constraints);
			executeUpdate(query);

			// The table must exist before the loop starts, because the metadata rows and triggers
			// refer to it. For each auto-increment column, the sequence is created before its
			// trigger because the trigger body calls it. For example, column cId in tblArea gets
			// seq_tblArea_cId and trigger_tblArea_cId.
			for(int i = 0; i < columns.size(); i++)
			{
				SchemaManager.ColumnDescriptor cd = columns.get(i);
				
				if(cd.type == ColumnType.POINT || cd.type == ColumnType.LINESTRING)
				{
					String qSpatial = insertSpatial(tableName, cd);
					executeUpdate(qSpatial);
				}
				if(cd.autoIncrement)
				{
					String seqName = "seq_" + tableName + "_" + cd.name;
					String qSeq = createSequence(seqName);
					executeUpdate(qSeq);

					String qTrigger = createTrigger(tableName,cd.name,seqName);
					executeUpdate(qTrigger);
				}
			}	
		}
		catch(AdminAppException aae)
		{
			throw aae;
		}
		catch(Exception ex)
		{
			throw new AdminAppException(ex, "Błąd tworzenia tabeli w bazie danych");
		}
	}

	protected String createTrigger(String tableName, String columnName, String sequence)
	{
		StringBuffer query = new StringBuffer();

		query.append("create trigger trigger_" + tableName + "_" + columnName + " ");
		query.append("before insert on " + tableName + " ");
		query.append("for each row ");
		query.append("begin ");
		// This runs before every insert and always overwrites the column with the next sequence
		// value, even if the insert supplied one.
		query.append("select " + sequence + ".nextval into :new." + columnName + " from dual; ");
		query.append("end;");

		return query.toString();
	}

	protected String createSequence(String sequence)
	{
		StringBuffer query = new StringBuffer();

		query.append("create sequence " + sequence + " ");
		query.append("start with 1 ");
		query.append("increment by 1 ");
		query.append("nomaxvalue");

		return query.toString();
	}

	protected String insertSpatial(String tableName, SchemaManager.ColumnDescriptor cd)
	{
		StringBuffer query = new StringBuffer();

		query.append("insert into user_sdo_geom_metadata ");
		query.append("values ( ");
		query.append("'" + tableName + "', ");
		query.append("'" + cd.name + "',");
		query.append("sdo_dim_array(");
		// Both axes get the same fixed range of 0 to 100 and a tolerance of 0.0005. The SRID is
		// left null, which matches the NULL SRID in the insert statements.
		query.append("sdo_dim_element('X', 0, 100, 0.0005),");
		query.append("sdo_dim_element('Y', 0, 100, 0.0005)");
		query.append("),");
		query.append("null");
		query.append(")");

		return query.toString();
	}

	public void createDatabase(String baseName) throws AdminAppException
	{
		// This operation always fails with code 0 for this database.
		throw new AdminAppException("Funkcja nie została zaimplementowana", 0);
	}
	
	/**
	 * Both BLOB and LONGBLOB map to blob, and both POINT and LINESTRING map to sdo_geometry. Any
	 * other type yields only the column name. A default value is appended verbatim, so it must
	 * already be a valid SQL literal.
	 */
	public String createColumn(SchemaManager.ColumnDescriptor columnDesc) throws AdminAppException
	{
		try
		{
			StringBuffer column = new StringBuffer();

			column.append(columnDesc.name);
			column.append(" ");

			if(columnDesc.type == ColumnType.INTEGER)
			{
				column.append("integer");
			}
			else if(columnDesc.type == ColumnType.FLOAT)
			{
				column.append("float");
			}
			else if(columnDesc.type == ColumnType.DOUBLE)
			{
				column.append("double precision");
			}
			else if(columnDesc.type == ColumnType.TEXT)
			{
				column.append("varchar(");
				column.append(columnDesc.dataLength);
				column.append(")");
			}
			else if(columnDesc.type == ColumnType.DATETIME)
			{
				column.append("date");
			}
			else if(columnDesc.type == ColumnType.BLOB)
			{
				column.append("blob");
			}
			else if(columnDesc.type == ColumnType.LONGBLOB)
			{
				column.append("blob");
			}
			else if(columnDesc.type == ColumnType.POINT)
			{
				column.append("sdo_geometry");
			}
			else if(columnDesc.type == ColumnType.LINESTRING)
			{
				column.append("sdo_geometry");
			}

			column.append(' ');

			if(columnDesc.defaultValue != null)
			{
				column.append("default ");
				column.append(columnDesc.defaultValue);
			}
			else if(columnDesc.autoIncrement)
			{
			}

			if(!columnDesc.canBeNull)
			{
				column.append(" not null ");
			}
	
			return column.toString();
		}
		catch(Exception ex)
		{
			throw new AdminAppException(ex, "Błąd tworzenia zapytania tworzącego tabelę");
		}
	}

	public String createConstraintPhrase(SchemaManager.ConstraintsDescriptor cd) throws AdminAppException
	{
		try
		{
			StringBuffer constraint = new StringBuffer();

			constraint.append("constraint ");

			if(cd.type == ConstraintType.PRIMARY_KEY)
			{
				constraint.append(cd.name);
				constraint.append(" primary key (");
				// At least one column is required. An empty array throws here, and the error is
				// wrapped below.
				constraint.append(cd.columns[0]);

				for(int i = 1; i < cd.columns.length; i++)
				{
					constraint.append(", ");
					constraint.append(cd.columns[i]);
				}
				constraint.append(")");
			}
			else if(cd.type == ConstraintType.FOREIGN_KEY)
			{
				constraint.append(cd.name);
				constraint.append(" foreign key (");
				constraint.append(cd.columns[0]);

				for(int i = 1; i < cd.columns.length; i++)
				{
					constraint.append(", ");
					constraint.append(cd.columns[i]);
				}
				constraint.append(") references ");

				constraint.append(cd.targetTable);
				constraint.append("(");
				constraint.append(cd.targetColumns[0]);
				for(int i = 1; i < cd.targetColumns.length; i++)
				{
					constraint.append(", ");
					constraint.append(cd.targetColumns[i]);
				}
				constraint.append(")");

				// With NO_ACTION no clause is emitted, which leaves Oracle's default behaviour.
				if(cd.onDelete != OnDeleteType.NO_ACTION)
				{
					constraint.append("on delete ");
			
					if(cd.onDelete == OnDeleteType.CASCADE)
						constraint.append("cascade");
					else if(cd.onDelete == OnDeleteType.SET_NULL)
						constraint.append("set null");
					else if(cd.onDelete == OnDeleteType.SET_DEFAULT)
						constraint.append("set default");
				}
			}
			else if(cd.type == ConstraintType.UNIQUE)
			{
				constraint.append(cd.name);
				constraint.append(" unique (");
				constraint.append(cd.columns[0]);

				for(int i = 1; i < cd.columns.length; i++)
				{
					constraint.append(", ");
					constraint.append(cd.columns[i]);
				}
				constraint.append(")");
			}

			return constraint.toString();
		}
		catch(Exception ex)
		{
			throw new AdminAppException(ex, "Błąd tworzenia zapytania dla utworzenia tabeli");
		}
	}

	protected String getCreateIndexQuery(String tableName, SchemaManager.IndexDescriptor idxDesc) throws AdminAppException
	{
		StringBuffer query = new StringBuffer();

		try
		{
			// An index bound to a different database class is skipped, and an empty string is
			// returned. A descriptor with no database applies to every database.
			if(idxDesc.database == null || database.getClass().equals(idxDesc.database))
			{
				query.append("create index ");
				query.append(idxDesc.name);
				query.append(" on ");
				query.append(tableName);
				query.append(" (");
				query.append(idxDesc.columns[0]);

				for(int i = 1; i < idxDesc.columns.length; i++)
				{
					query.append(", ");
					query.append(idxDesc.columns[i]);
				}
				query.append(")");

				if(idxDesc.spatial)
				{
					query.append(" indextype is mdsys.spatial_index");
				}
			}
			return query.toString();
		}
		catch(Exception ex)
		{
			throw new AdminAppException(ex, "Błąd tworzenia zapytania tworzącego indeks");
		}
	}

	/**
	 * This always fails with code 0, and no geometry is removed.
	 */
	public void deleteObjectGeometry(int mapId, int objectId) throws AdminAppException
	{
		throw new AdminAppException("Funkcja nie została zaimplementowana", 0);
	}

	public void deleteGeometry(int mapId) throws AdminAppException
	{
		throw new AdminAppException("Funkcja nie została zaimplementowana", 0);
	}
	
	protected String getCreateConstraintQuery(String tableName, SchemaManager.ConstraintsDescriptor cd) throws AdminAppException
	{
		throw new AdminAppException("Funkcja nie została zaimplementowana", 0);
	}

	protected String getDropConstraintQuery(String tableName, SchemaManager.ConstraintsDescriptor cd) throws AdminAppException
	{
		throw new AdminAppException("Funkcja nie została zaimplementowana", 0);
	}
	
	/**
	 * Dodaje do bazy danych dane na temat istnienia obiektu w zewnętrznym systemie.
	 * 
	 * @param mapId identyfikator mapy do której należy obiekt
	 * @param objectId identyfikator obiektu w bazie danych
	 * @param extId identyfikator obiektu w zewnętrznym systemie
	 * @param srcSystem identyfikator systemu w jakim jest dany obiekt
	 * @param srcCodeId identyfikator kontur z systemu w którym obiekt posiada identyfikator extId
	 * @param changeDate data zmiany obiektu w systemie zewnętrznym
	 */
	public void insertExtKey(int mapId, int objectId, String extId, int srcSystem, int srcCodeId, Date changeDate)
		throws AdminAppException
	{
		try
		{
			// The id is taken before the insert, so one id is consumed for each call even if the
			// insert fails.
			int id = getNextId("ExternalIdTbl");
			String extIdTemp = normalizeString(extId);
			String changeDateTemp = normalizeDate(changeDate);

			// to_date parses the change date with the format 'YYYY-MM-DD HH24:MI:SS', so
			// normalizeDate must produce text in that layout. The import date comes from the
			// database clock through sysdate.
			String query =
				"insert \n " +
				"   into ExternalIdTbl(c_id, c_map_id, c_object_id, c_ext_id, c_src_system, c_src_code_id, c_change_date, c_import_date) \n " +
				"   values(" + id + "," + mapId + "," + objectId + "," + extIdTemp + "," + srcSystem + "," + srcCodeId +
				   ",to_date(" + changeDateTemp + ", 'YYYY-MM-DD HH24:MI:SS'),sysdate) \n";
			database.executeUpdate(query);
		}
		catch(DatabaseException de)
		{
			throw new AdminAppException(de);
		}
		catch(Exception e)
		{
			throw new AdminAppException(e, "Błąd bazy danych");
		}
	}

	/**
	 * Dodaje do bazy wartość atrybutu typu data/czas
	 * 
	 * @param attributeId identyfikator atrybutu w systemie
	 * @param mapId identyfikator zasobu
	 * @param objectId identyfikator obiektu w bazie
	 * @param value wartość daty/czasu jaką ma atrybut mieć
	 * @param srcSystem identyfikator systemu
	 */
	public void insertDateAttrData(int attributeId, int mapId, int objectId, String value, int srcSystem)
		throws AdminAppException
	{
		try
		{
			String valueTmp = normalizeString(value);
			
			// value must already be text in the 'YYYY-MM-DD HH24:MI:SS' layout, or to_date raises
			// an error.
			String query =
				"insert \n " +
				"   into ObAttrDateTbl(c_attribute_id, c_map_id, c_object_id, c_value, c_src_system)\n " +
				"   values(" + attributeId + ", " + mapId + ", " + objectId + ", to_date(" + valueTmp + ", 'YYYY-MM-DD HH24:MI:SS'), " + 
					srcSystem + ")\n";
			database.executeUpdate(query);
		}
		catch(DatabaseException de)
		{
			throw new AdminAppException(de);
		}
		catch(Exception e)
		{
			throw new AdminAppException(e, "Błąd dodawania danych na atrybucie typu data/czas do bazy danych");
		}
	}

	/**
	 * Dodaje do bazy danych "obszar" obiekt.
	 * 
	 * @param mapId identyfikator mapy w bazie danych
	 * @param codeId identyfikator konturu
	 * @param objectId identyfikator obiektu w bazie danych
	 * @param name nazwa/etykieta obiektu
	 * @param boundaryString opis granicy obiektu (nieużywany)
	 * @param geometryBytes tablica bajtów zawierajaca opis obszaru obiektu
	 * @param edgeBytes opis krawędzi obiektu
	 * @param hatcheBytes opis rastrów obiektu
	 * @param symbolBytes opis symboli obiektu
	 * @param descriptionBytes opis opisów obiektów
	 * @param geometryUsage sposób użycia geometrii obiektu
	 * @param minMax zakres obiektu
	 */
	public void insertAreaObject(int mapId, int codeId, int objectId, String name, String boundaryString, byte[] geometryBytes, byte[] edgeBytes,
		byte[] hatcheBytes, byte[] symbolBytes, byte[] descriptionBytes, int geometryUsage, double[] minMax) throws AdminAppException
	{
		try
		{
			// This needs initializePreparedStatements to have run first. Until then the field is
			// null, and the resulting NullPointerException is not caught here, because only
			// SQLException is wrapped.
			psInsertAreaObject.setInt(1, objectId);
			psInsertAreaObject.setString(2, name);
			psInsertAreaObject.setInt(3, mapId);
			psInsertAreaObject.setInt(4, codeId);
			// minMax must hold at least four values, ordered xmin, ymin, xmax, ymax. updateMapSize
			// reads ordinates 1 to 4 of cBoundary as exactly those bounds.
			psInsertAreaObject.setDouble(5, minMax[0]);
			psInsertAreaObject.setDouble(6, minMax[1]);
			psInsertAreaObject.setDouble(7, minMax[2]);
			psInsertAreaObject.setDouble(8, minMax[3]);
			psInsertAreaObject.setBytes(9, geometryBytes);
			psInsertAreaObject.setBytes(10, edgeBytes);
			psInsertAreaObject.setBytes(11, hatcheBytes);
			psInsertAreaObject.setBytes(12, symbolBytes);
			psInsertAreaObject.setBytes(13, descriptionBytes);
			psInsertAreaObject.setInt(14, geometryUsage);

			psInsertAreaObject.execute();
		}
		catch(SQLException sqle)
		{
			throw new AdminAppException(sqle, "Błąd wykonania zapytania qyInsertAreaObject.",
				0, qyInsertAreaObject);
		}
	}

	/**
	 * Dodaje do bazy danych "Krzywe" obiekt.
	 * 
	 * @param mapId identyfikator mapy w bazie danych
	 * @param codeId identyfikator konturu
	 * @param objectId identyfikator obiektu w bazie danych
	 * @param name nazwa/etykieta obiektu
	 * @param boundaryString opis granicy obiektu (nieużywany)
	 * @param geometryBytes tablica bajtów zawierajaca opis linii obiektu
	 * @param edgeBytes opis krawędzi obiektu
	 * @param hatcheBytes opis rastrów obiektu
	 * @param symbolBytes opis symboli obiektu
	 * @param descriptionBytes opis opisów obiektów
	 * @param geometryUsage sposób użycia geometrii obiektu
	 * @param minMax zakres obiektu
	 */
	public void insertCurveObject(int mapId, int codeId, int objectId, String name, String boundaryString, byte[] geometryBytes, byte[] edgeBytes,
		byte[] hatcheBytes, byte[] symbolBytes, byte[] descriptionBytes, int geometryUsage, double[] minMax) throws AdminAppException
	{
		try
		{
			psInsertCurveObject.setInt(1, objectId);
			psInsertCurveObject.setString(2, name);
			psInsertCurveObject.setInt(3, mapId);
			psInsertCurveObject.setInt(4, codeId);
			psInsertCurveObject.setDouble(5, minMax[0]);
			psInsertCurveObject.setDouble(6, minMax[1]);
			psInsertCurveObject.setDouble(7, minMax[2]);
			psInsertCurveObject.setDouble(8, minMax[3]);
			psInsertCurveObject.setBytes(9, geometryBytes);
			psInsertCurveObject.setBytes(10, edgeBytes);
			psInsertCurveObject.setBytes(11, hatcheBytes);
			psInsertCurveObject.setBytes(12, symbolBytes);
			psInsertCurveObject.setBytes(13, descriptionBytes);
			psInsertCurveObject.setInt(14, geometryUsage);

			psInsertCurveObject.execute();
		}
		catch(SQLException sqle)
		{
			throw new AdminAppException(sqle, "Błąd wykonania zapytania qyInsertCurveObject.",
				0, qyInsertCurveObject);
		}
	}

	/**
	 * Dodaje do bazy danych obiekt usytuowany w punkcie.
	 * 
	 * @param mapId identyfikator mapy w bazie danych
	 * @param codeId identyfikator konturu
	 * @param objectId identyfikator obiektu w bazie danych
	 * @param name nazwa/etykieta obiektu
	 * @param pointString opis punktu w którym jest obiekt (nieużywany)
	 * @param edgeBytes opis krawędzi obiektu
	 * @param hatcheBytes opis rastrów obiektu
	 * @param symbolBytes opis symboli obiektu
	 * @param descriptionBytes opis opisów obiektów
	 * @param point współrzędne x, y opisujące położenie obiektu
	 */
	public void insertPointObject(int mapId, int codeId, int objectId, String name, String pointString,
		byte[] edgeBytes, byte[] hatcheBytes, byte[] symbolBytes, byte[] descriptionBytes, double[] point) throws AdminAppException
	{
		try
		{
			psInsertPointObject.setInt(1, objectId);
			psInsertPointObject.setString(2, name);
			psInsertPointObject.setInt(3, mapId);
			psInsertPointObject.setInt(4, codeId);
			// point must hold at least two values, x then y.
			psInsertPointObject.setDouble(5, point[0]);
			psInsertPointObject.setDouble(6, point[1]);
			psInsertPointObject.setBytes(7, edgeBytes);
			psInsertPointObject.setBytes(8, hatcheBytes);
			psInsertPointObject.setBytes(9, symbolBytes);
			psInsertPointObject.setBytes(10, descriptionBytes);

			psInsertPointObject.execute();
		}
		catch(SQLException sqle)
		{
			throw new AdminAppException(sqle, "Błąd wykonania zapytania qyInsertPointObject.",
				0, qyInsertPointObject);
		}
	}

	/**
	 * Przygotowuje zapytania bazowe oraz zapytania wstawiające obiekty
	 * obszarowe, liniowe i punktowe.
	 */
	public void initializePreparedStatements() throws AdminAppException
	{
		try
		{
			// Base statements are prepared first. If any prepare here fails, the statements after
			// it keep their previous values.
			super.initializePreparedStatements();

			psInsertAreaObject = database.prepareQuery(qyInsertAreaObject);
			psInsertCurveObject = database.prepareQuery(qyInsertCurveObject);
			psInsertPointObject = database.prepareQuery(qyInsertPointObject);
		}
		catch(DatabaseException de)
		{
			throw new AdminAppException(de);
		}
	}

	/**
	 * Uaktualnia flagi i kontur obiektu o podanym identyfikatorze.
	 * 
	 * @param id identyfikator obiektu w bazie danych
	 * @param extId identyfikator zewnętrzny obiektu (nieużywany)
	 * @param mapId identyfikator mapy (nieużywany)
	 * @param codeId identyfikator konturu; 0 - kontur nie jest zmieniany
	 * @param name nazwa obiektu (nieużywana)
	 * @param flags flagi dla obiektu
	 * @param setFalg jak ustawić flagi: 0 - przypisanie, 1 - bitand, 2 - bitor, inne - bez zmian
	 */
	public int updateObject(int id, String extId, int mapId, int codeId, String name, int flags, int setFalg)
		throws AdminAppException
	{
		try
		{
			String setFlagPhrase = null;
			String setCodePhrase = null;
			boolean coma = true;

			// In setFalg, 0 assigns, 1 is bitand and 2 is bitor. For example, with c_flags=5 and
			// flags=4, assign gives 4, bitand gives 4 and bitor gives 5. Any other value leaves
			// the flags untouched.
			if(setFalg == 0)
			{
				setFlagPhrase = "    c_flags=" + flags + " \n";
			}
			else if(setFalg == 2)
			{
				setFlagPhrase = "    c_flags=bitor(c_flags," + flags + ") \n";
			}
			else if(setFalg == 1)
			{
				setFlagPhrase = "    c_flags=bitand(c_flags," + flags + ") \n";
			}
			else
			{
				coma = false;
				setFlagPhrase = "";
			}

			// A comma is added only when a flag phrase precedes the code phrase. A codeId of 0
			// means the code is not changed.
			if(codeId != 0)
			{
				if(coma)
					setFlagPhrase += ",";
					
				setCodePhrase = "    c_code_id=" + codeId + " \n";
				coma = true;
			}
			else
			{
				setCodePhrase = "";
			}

			String query =
				"update ObjectTbl \n " +
				"   set" + setFlagPhrase + setCodePhrase +
				"    where c_id=" + id + " \n";
			database.executeUpdate(query);
			// The given id is returned whatever number of rows the update touched.
			return id;
		}
		catch(DatabaseException de)
		{
			throw new AdminAppException(de);
		}
		catch(Exception e)
		{
			throw new AdminAppException(e, "Błąd aktualizacji danych o obiekcie w bazie danych");
		}
	}

	/**
	 * Uaktualnia rozmiary przestrzenne zasobu w bazie danych
	 * 
	 * @param mapId identyfikator mapy która ma zostać uaktualniona
	 * @param mapConfigId identyfikator konfiguracji mapy lub zasobu
	 */
	public void updateMapSize(int mapId, int mapConfigId) throws AdminAppException
	{
		try
		{
			// Each bound falls back in this order: areas whose code is GESOBR, then any area, then
			// curves, then points, and finally 0 when the map has no objects at all. Objects are
			// filtered by mapConfigId, while the updated row is chosen by mapId. Each CodeTbl
			// subquery must return at most one row, or Oracle rejects the scalar subquery.
			String query =
				"UPDATE MapTbl SET\t"+
				"c_x_min = (SELECT COALESCE( \n" +
				"\t\t(SELECT MIN(getGeomOrdinate(cBoundary,1)) FROM tblArea a \n" +
				"\t\t\tWHERE cMapId=" + mapConfigId + " AND cCodeId = (SELECT c_id FROM CodeTbl WHERE c_name = 'GESOBR')), \n" +
				"\t\t(SELECT MIN(getGeomOrdinate(cBoundary,1)) FROM tblArea a1 WHERE cMapId=" + mapConfigId + "), \n" +
				"\t\t(SELECT MIN(getGeomOrdinate(cBoundary,1)) FROM tblCurve c WHERE cMapId=" + mapConfigId + "), \n" +
				"\t\t(SELECT MIN(p.cPoint.sdo_point.x) FROM tblPoint p WHERE cMapId=" + mapConfigId + "), 0) from dual), \n" +
				"\tc_y_min = (SELECT COALESCE( \n" +
				"\t\t(SELECT MIN(getGeomOrdinate(cBoundary,2)) FROM tblArea \n" +
				"\t\t\tWHERE cMapId=" + mapConfigId + " AND cCodeId = (SELECT c_id FROM CodeTbl WHERE c_name = 'GESOBR')),\n" +
				"\t\t(SELECT MIN(getGeomOrdinate(cBoundary,2)) FROM tblArea WHERE cMapId=" + mapConfigId + "),\n" +
				"\t\t(SELECT MIN(getGeomOrdinate(cBoundary,2)) FROM tblCurve WHERE cMapId=" + mapConfigId + "),\n" +
				"\t\t(SELECT MIN(p.cPoint.sdo_point.y) FROM tblPoint p WHERE cMapId=" + mapConfigId + "), 0) from dual),\n" +
				"\tc_x_max = (SELECT COALESCE(\n" + 
				"\t\t(SELECT MAX(getGeomOrdinate(cBoundary,3)) FROM tblArea \n" + 
				"\t\t\tWHERE cMapId=" + mapConfigId + " AND cCodeId = (SELECT c_id FROM CodeTbl WHERE c_name = 'GESOBR')),\n" +
				"\t\t(SELECT MAX(getGeomOrdinate(cBoundary,3)) FROM tblArea WHERE cMapId=" + mapConfigId + "),\n" +
				"\t\t(SELECT MAX(getGeomOrdinate(cBoundary,3)) FROM tblCurve WHERE cMapId=" + mapConfigId + "),\n" +
				"\t\t(SELECT MAX(p.cPoint.sdo_point.x) FROM tblPoint p WHERE cMapId=" + mapConfigId + "), 0) from dual),\n" +
				"\tc_y_max = (SELECT COALESCE(\n" +
				"\t\t(SELECT MAX(getGeomOrdinate(cBoundary,4)) FROM tblArea \n" +
				"\t\t\t WHERE cMapId=" + mapConfigId + " AND cCodeId = (SELECT c_id FROM CodeTbl WHERE c_name = 'GESOBR')),\n" +
				"\t\t(SELECT MAX(getGeomOrdinate(cBoundary,4)) FROM tblArea WHERE cMapId=" + mapConfigId + "),\n" +
				"\t\t(SELECT MAX(getGeomOrdinate(cBoundary,4)) FROM tblCurve WHERE cMapId=" + mapConfigId + "),\n" +
				"\t\t(SELECT MAX(p.cPoint.sdo_point.y) FROM tblPoint p WHERE cMapId=" + mapConfigId + "), 0) from dual)\n" +
				"\tWHERE c_id=" + mapId;

			database.executeUpdate(query);
		}
		catch(DatabaseException de)
		{
			throw new AdminAppException(de);
		}
		catch(Exception e)
		{
			throw new AdminAppException(e, "Błąd podczas aktualizacji rozmiarów przestrzennych zasobu w bazie danych");
		}
	}

	/**
	 * Metoda normalizująca ciąg tekstowy. Otacza ciąg apostrofami i podwaja
	 * apostrofy występujące w jego treści - zmienia ciąg xxx'yyy na 'xxx''yyy'
	 * 
	 * @param input ciąg do przerobienia
	 * @param setEmptyToNull czy wstawiać wartość null, gdy ciąg jest pusty
	 */
	protected String normalizeString(String input, boolean setEmptyToNull)
	{
		StringBuffer ret = new StringBuffer();

		// A null input always gives an unquoted null. An empty input gives null only when
		// setEmptyToNull is set; otherwise it gives two apostrophes.
		if(input == null || (setEmptyToNull && input.equals("")))
		{
			ret.append("null");
		}
		else
		{
			ret.append('\'');
			ret.append(input);

			// Scanning starts at index 1 to skip the opening apostrophe appended just above. Each
			// apostrophe found is doubled, and i is moved past the inserted copy so it is not seen
			// again. For example, xxx'yyy becomes 'xxx''yyy', and a''b becomes 'a''''b'.
			for(int i = 1; i < ret.length(); i++)
			{
				if(ret.charAt(i) == '\'')
				{
					ret.insert(i, '\'');
					i++;
				}
			}
			ret.append('\'');
		}
		return ret.toString();
	}

	/**
	 * Nieobsługiwane dla tej bazy - zapisuje jedynie błąd w logu.
	 * 
	 * @param sourceSchemaName nazwa schematu źródłowego
	 */
	public void rewritePasswords(String sourceSchemaName) throws AdminAppException
	{
		// This only logs. No exception is thrown, so callers carry on as if the call had
		// succeeded.
		log.severe("Metody nie zimplementowano");
	}

	/**
	 * Nieobsługiwane dla tej bazy - zapisuje jedynie błąd w logu.
	 */
	public void callUpdateJWCHROrder() throws AdminAppException
	{
		// This only logs, and callers carry on without an error.
		log.severe("Nie zimplementowano metody");
	}

	/**
	 * Wypełnia metadane G5 skryptem z zasobów bazy danych.
	 */
	public void fillG5Metadata() throws AdminAppException
	{
		log.info("Wypełnianie metadanych G5... - brak SWDE");

		try
		{
			// Any AdminAppException from the script passes through unchanged, while other failures
			// are wrapped.
			executeResourceScript(database.getMetadataRes(), false);
		}
		catch(AdminAppException aae)
		{
			throw aae;
		}
		catch(Exception e)
		{
			throw new AdminAppException(e, "Błąd bazy danych");
		}
	}

	/**
	 * Wykonuje zapytanie DDL/DML w bazie danych
	 * 
	 * @param query Zapytanie do wykonania
	 */
	public int executeUpdate(String query) throws AdminAppException
	{
		try
		{
			int res = database.executeUpdate(query);
			return res;
		}
		catch(Exception e)
		{
			// The full query text goes into the exception message, so a failing DDL statement can
			// be seen in the error.
			e.printStackTrace();
			throw new AdminAppException(e, "Błąd wykonywania zapytania: '" + query + "'");
		}
	}

	/**
	 * Odczytuje z bazy danych listę atrybutów.
	 * 
	 * Lista atrybutów pobierana jest na podstawie tabeli
	 * rodziny atrybutów (AttributeTbl)
	 * 
	 * @return lista zawierająca id, nazwy i opisy atrybutów
	 */
	public DatabaseArrayList getUniqueAttributes() throws AdminAppException
	{
		try
		{
			// Grouping on all three columns turns rows that repeat the same id, name and
			// description into one row. The result is ordered by name.
			String query = 
				"select c_attr_id, c_name, c_desc \n " +
				"   from AttributeTbl a \n " +
				"   group by c_attr_id, c_name, c_desc order by c_name \n";
			DatabaseArrayList dbResult = database.executeQuery(query, null);
			return dbResult;
		}
		catch(DatabaseException de)
		{
			throw new AdminAppException(de);
		}
		catch(Exception e)
		{
			throw new AdminAppException(e, "Błąd czytania listy nazw atrybutów z bazy danych");
		}
	}

	/**
	 * Tworzy zapytanie usuwające indeks z tabeli
	 * 
	 * @param table nazwa tabeli z której ma zostać usunięty indeks
	 * @param idxDesc opis indeksu
	 */
	public String getDropIndexQuery(String table, SchemaManager.IndexDescriptor idxDesc) throws AdminAppException
	{
		try
		{
			StringBuffer q = new StringBuffer();

			// Oracle index names are unique within a schema, so the table name is not needed and
			// is not used.
			q.append("drop index ");
			q.append(idxDesc.name);

			return q.toString();
		}
		catch(Exception e)
		{
			throw new AdminAppException(e, "Błąd tworzenia zapytania usuwającego indeks");
		}
	}
}
