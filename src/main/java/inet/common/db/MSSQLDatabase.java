/*
 * Adapts Database to SQL Server: it names the JDBC driver class, builds insert, create-index and
 * drop-index statements as text, and reports "mssql" as its name. The statements run through the
 * inherited connection, executeQuery and executeUpdate, and a failure reaches the caller as a
 * DatabaseException carrying the statement text built so far.
 */
package inet.common.db;

import inet.common.util.Toolkit;

import java.sql.Statement;
import java.util.List;

public class MSSQLDatabase extends Database
{
	public final static String IFV_URL = "url";
	public final static String IFV_USER = "user";
	public final static String IFV_PASSWORD = "pass";
	
	public MSSQLDatabase(String dburl, String user, String pass)
	{
		super(dburl, user, pass);
		// Turns on the inherited caseSensitive flag for this database.
		caseSensitive = true;
	}
	
	@Override
	public String getJDBCDriver() throws DatabaseException
	{
		return "com.microsoft.jdbc.sqlserver.SQLServerDriver";
	}

	@Override
	public int insert(String tb, String key, List<String> coll, List<String> val) throws DatabaseException
	{
		StringBuffer insertStatement = new StringBuffer("insert into ");
		try
		{
			int id = 0;
			insertStatement.append(tb);
			// Column names and values are each joined by Toolkit.createStringList with ',' inside
			// '(' and ')', and values are written as given, so they must already be SQL literals.
			insertStatement.append(Toolkit.createStringList(coll, ',', '(', ')'));
			insertStatement.append(" values ");
			insertStatement.append(Toolkit.createStringList(val, ',', '(', ')'));
			
			Statement st = connection.createStatement();
			try
			{
				st.execute(insertStatement.toString());
			}
			finally
			{
				// The statement is closed before the identity query, whether or not execute
				// failed.
				st.close();
			}
			// pobranie ostatnio wstawionego identyfikatora
			DatabaseArrayList dbResult = executeQuery("select @@identity", null);
			
			if(dbResult.isNull())
				id = 0;
			else
				id = dbResult.getInt();
			
			return id;
		} 
		catch (DatabaseException dbse)
		{
			// Rethrown as it is, so a failure from executeQuery isn't wrapped a second time.
			throw dbse;
		}
		catch (Exception e)
		{
            throw(new DatabaseException(e, "B\u0142\u0105d bazy danych", insertStatement.toString()));
		}		
	}
	
	@Override
	public void createIndex(String tableName, String[] columnName, String indexName) throws DatabaseException
	{
		StringBuffer query = new StringBuffer();
		try
        {
			// These checks run inside the try, so each reaches the caller wrapped in a second
			// DatabaseException that holds it as the cause; the query text is still empty at that
			// point.
			if (tableName == null || tableName.equals(""))
				throw new DatabaseException(null, "Nazwa tabeli nie mo\u017ce by\u0107 pusta ani mie\u0107 warto\u015b\u0107 null", query.toString());
			if (columnName == null || columnName.length < 1)
				throw new DatabaseException(null, "Nazwa kolumny nie mo\u017ce by\u0107 pusta ani mie\u0107 warto\u015b\u0107 null", query.toString());
			if (indexName == null || indexName.equals(""))
				throw new DatabaseException(null, "Nazwa indeksu nie mo\u017ce by\u0107 pusta ani mie\u0107 warto\u015b\u0107 null", query.toString());

			query.append("create index ");
			query.append(indexName);
			query.append(" on ");
			query.append(tableName);
			query.append("(");
			query.append(columnName[0]);
			// Table "t", columns {"a","b"} and index "ix" give "create index ix on t(a, b)".
			for (int i = 1; i < columnName.length; i++)
			{
				query.append(", ");
				query.append(columnName[i]);
			}
			query.append(")");

			executeUpdate(query.toString());
        }
        catch (Exception e)
        {
            throw(new DatabaseException(e, "B\u0142\u0105d bazy danych", query.toString()));
        }
	}

	@Override
	public void dropIndex(String tableName, String indexName) throws DatabaseException
	{
		StringBuffer query = new StringBuffer();
		try
        {
			if (tableName == null || tableName.equals(""))
				throw new DatabaseException(null, "Nazwa tabeli nie mo\u017ce by\u0107 pusta ani mie\u0107 warto\u015b\u0107 null", query.toString());
			if (indexName == null || indexName.equals(""))
				throw new DatabaseException(null, "Nazwa indeksu nie mo\u017ce by\u0107 pusta ani mie\u0107 warto\u015b\u0107 null", query.toString());

			// Uses the table.index form, so "t" and "ix" give "drop index t.ix".
			query.append("drop index ");
			query.append(tableName);
			query.append(".");
			query.append(indexName);
			
			executeUpdate(query.toString());
        }
        catch (Exception e)
        {
            throw(new DatabaseException(e, "B\u0142\u0105d bazy danych", query.toString()));
        }
	}
	
	public static String getDatabaseName()
	{
		return "mssql";
	}
}
