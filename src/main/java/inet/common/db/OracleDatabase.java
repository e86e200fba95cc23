/*
 * Gives Oracle-specific database access on top of Database. connect loads the JDBC driver, opens
 * the inherited connection, switches the session to the configured schema and can defer constraint
 * checks. insert builds an SQL insert whose id column takes a sequence's next value, then reads
 * that sequence's current value back as the new id. createIndex and dropIndex build DDL text and
 * hand it to executeUpdate, while resultSetToDatabaseArrayList copies query rows into a
 * DatabaseArrayList. insert uses the connection field, which connect assigns, so connect has to
 * run first.
 */
package inet.common.db;

import inet.common.util.Toolkit;

import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class OracleDatabase extends Database
{
    private static Logger log = Logger.getLogger(OracleDatabase.class.getPackage().getName());
    public final static String IFV_URL = "url";
    public final static String IFV_USER = "user";
    public final static String IFV_PASSWORD = "pass";
    
	/**
	 * Schema name that connect applies with ALTER SESSION SET CURRENT_SCHEMA right after
	 * connecting.
	 */
	private String schema;

	public OracleDatabase(String url, String schema, String userName, String password)
    {
		super(url, userName, password);
		this.schema = schema;
	}
	
	 public String getJDBCDriver() throws DatabaseException
     {
		 return "oracle.jdbc.driver.OracleDriver";
     }

	/**
	 * The caller's columns and values lists are modified, since the id column and its sequence
	 * expression are appended to them. Values are pasted into the SQL as raw text, so string
	 * literals must arrive already quoted.
	 */
	@Override
	public int insert(String tableName, String idColumnName,  List<String> columns, List<String> values) throws DatabaseException {
		StringBuffer insertStatement = new StringBuffer("insert into ");
		try {
			int id = 0;
			// Nazwa sekwencji powstaje z nazwy tabeli przez zamianę końcówki "Tbl" na "seq".
			String sequencerName = tableName.substring(0,tableName.length()-3)+"seq";
			columns.add(idColumnName);
			// For tableName OrderTbl this appends Orderseq.nextval, which Oracle evaluates during
			// the insert itself.
			values.add(sequencerName + ".nextval");
			insertStatement.append(tableName);
			insertStatement.append(Toolkit.createStringList(columns, ',', '(', ')'));
			insertStatement.append(" values ");			
			insertStatement.append(Toolkit.createStringList(values, ',', '(', ')'));
			Statement statement = connection.createStatement();
			try {
				statement.execute(insertStatement.toString());
			} finally {
				statement.close();
			}
			// currval returns the value this session's nextval just produced, so the id read here
			// belongs to the row inserted above.
			DatabaseArrayList dbResult = executeQuery("select " + sequencerName + ".currval from dual ", null);
			// An empty or null query result yields id 0 instead of an exception.
			if (dbResult.isNull())
				id = 0;
			else
				id = dbResult.getInt();
			return id;
		} catch (DatabaseException dbse) {
			throw dbse;
		} catch (Exception e) {
			throw new DatabaseException(e, "Błąd bazy danych", insertStatement.toString());
		}
	}

	public void createIndex(String tableName, String[] columnsName, String indexName) throws DatabaseException{
		StringBuffer query = new StringBuffer();
		try {
			// These validation exceptions are caught by the catch at the end of the method and
			// wrapped, so the caller sees them as the cause of a new DatabaseException.
			if(tableName == null || tableName.equals(""))
				throw new DatabaseException(null, "Nazwa tabeli nie może być pusta ani mieć wartość null", query.toString());
			if(columnsName == null || columnsName.length < 1)
				throw new DatabaseException(null, "Nazwa kolumny nie może być pusta ani mieć wartość null", query.toString());
			if(indexName == null || indexName.equals(""))
				throw new DatabaseException(null, "Nazwa indeksu nie może być pusta ani mieć wartość null", query.toString());

			query.append("create index ");
			query.append(indexName);
			query.append(" on ");
			query.append(tableName);
			query.append("(");
			query.append(columnsName[0]);
			// The first column is written before the loop so commas go only between names: for
			// index ix on table t with columns a and b the text is "create index ix on t(a, b)".
			for(int index = 1; index < columnsName.length; index++){
				query.append(", ");
				query.append(columnsName[index]);
			}
			query.append(")");
			executeUpdate(query.toString());
		} catch (Exception e) {
			throw new DatabaseException(e, "Błąd bazy danych", query.toString());
		}
	}

	public void dropIndex(String tableName, String indexName) throws DatabaseException{
		StringBuffer query = new StringBuffer();
		try {
			if(tableName == null || tableName.equals(""))
				throw new DatabaseException(null, "Nazwa tabeli nie może być pusta ani mieć wartość null", query.toString());
			if(indexName == null || indexName.equals(""))
				throw new DatabaseException(null, "Nazwa indeksu nie może być pusta ani mieć wartość null", query.toString());
			// The statement names only the index, so tableName is checked here but does not appear
			// in the SQL.
			query.append("drop index ");
			query.append(indexName);
			executeUpdate(query.toString());
		} catch (Exception e) {
			throw new DatabaseException(e, "Błąd bazy danych", query.toString());
		}
	}
	

	public String getSchema(){
		return schema;
	}

	public String getSymbolsRes() {
		return "res/script/oracle/symbols.sql";
	}

	public String getMetadataRes() {
		return "res/script/oracle/g5metadata.sql";
	}

	public String getCommonFunctions(){
		return "res/script/oracle/common_functions.sql";
	}
	
	public static String getDatabaseName() {
		return "oracle";
	}

	public void connect() throws DatabaseException {
        try {
        	String url = getURL();
        	
        	log.info("Łączenie z bazą danych: '"+url+"'");

	        // Zarejestruj sterownik.
	        Class.forName(getJDBCDriver());

	        // The connection is opened before the ALTER SESSION statements below, which run in
	        // this same session.
	        connection = DriverManager.getConnection(url, getUser(), getPassword());

            String   alterSchema = "ALTER SESSION SET CURRENT_SCHEMA = " + getSchema();
            log.info(alterSchema);
    		executeUpdate(alterSchema);
            
            log.info("Jest połączenie z bazą danych");
            
            // Deferred constraints are turned on only when the property is "0", or "no" or "false"
            // in any letter case. If the property is absent or has any other value, the session
            // keeps its default constraint mode.
            String fkcProperty = System.getProperty("inet.db.foreign-key-checks");

            if (fkcProperty != null) {
                if (fkcProperty.equals("0") || fkcProperty.equalsIgnoreCase("no") || fkcProperty.equalsIgnoreCase("false")) {
                	// Nie martw się o kolejność insertów (w Oracle: ograniczenia odraczalne sprawdzane przy zatwierdzeniu).
                    log.fine("ALTER SESSION SET CONSTRAINTS = DEFERRED");
                    executeUpdate("ALTER SESSION SET CONSTRAINTS = DEFERRED");
                }
            }
        } catch (DatabaseException dbse) {
        	// Jeśli wyjątek schwyciliśmy uprzednio, to nie trzeba tworzyć kolejnego.
        	dbse.printStackTrace();
            throw dbse;
        } catch (Exception e) {
            e.printStackTrace();
            // Any other failure, such as a missing driver class, is printed and wrapped with no
            // query text.
            throw new DatabaseException(e, "Błąd połączenia do bazy danych", null);
        }
    }

	 protected DatabaseArrayList resultSetToDatabaseArrayList(ResultSet resultSet, DatabaseArrayList outResult) throws DatabaseException {

	        try {

	            int columnCount = resultSet.getMetaData().getColumnCount();
	            ArrayList<Object> currentRow;

	            while (resultSet.next()) {
	                currentRow = new ArrayList<Object>(columnCount);
	                Object obj;

	                for (int index=0; index<columnCount; index++) {
	                    try {
	                        obj = resultSet.getObject(index+1);
	                        // A null VARCHAR value becomes an empty string, while nulls of other
	                        // column types stay null.
	                        currentRow.add((obj == null && resultSet.getMetaData().getColumnType(index+1) == java.sql.Types.VARCHAR) ? "" : obj);
	                    } catch (SQLException sqle) {
	                        // A column whose read fails is logged and left out of the row, so that
	                        // row is shorter and the columns after it shift left.
	                        log.log(Level.FINEST, "Błąd bazy danych", sqle);
	                    }
	                }
	                // Rows are appended to the caller's outResult, which is also the object
	                // returned.
	                outResult.add(currentRow);
	            }
	        } catch (Exception e) {
	            throw new DatabaseException(e, "Błąd bazy danych ["+e.getMessage()+"]", null);
	        }

	        return outResult;
	    }


}
