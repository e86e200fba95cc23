/*
 * Adapts the shared Database base class to MySQL. It names the MySQL driver class, sets the
 * inherited caseSensitive flag, and adds an autoReconnect option to the superclass URL when that
 * URL lacks one. createIndex and dropIndex validate their arguments and build the same plain DDL
 * text as the JDBC-ODBC variant. They run it through the inherited executeUpdate and wrap any
 * failure in a DatabaseException that carries the query built so far.
 */
package inet.common.db;

import java.util.List;

public class MySQLDatabase extends Database
{
	public final static String IFV_URL = "url";
	public final static String IFV_USER = "user";
	public final static String IFV_PASSWORD = "pass";
	
	public MySQLDatabase(String url, String userName, String password)
	{
		super(url, userName, password);
		// This is assigned after the super call, so it is the value the instance holds once
		// construction ends, whatever the base constructor set.
		caseSensitive = true;
	}

	protected String checkAutoReconnect(String url)
	{
		StringBuffer result = new StringBuffer(url);
		if (url.indexOf("autoReconnect") == -1)
			result.append(url.indexOf('?') == -1 ? "?autoReconnect=true" : "&autoReconnect=true");
	
		return result.toString();
	}
	
	@Override
	public String getJDBCDriver() throws DatabaseException
	{
		return "com.mysql.jdbc.Driver";
	}

	@Override
	public String getURL() throws DatabaseException
	{
		// The rewrite is applied to the returned string on each call, and nothing is stored back.
		String url = super.getURL();
		// dodaj do URL-a opcję autoReconnect, jeśli jej brak
		url = checkAutoReconnect(url);
		return url;
	}
	
	@Override
	public int insert(String tb, String key, List<String> coll, List<String> val) throws DatabaseException
	{
		try
		{
			throw(new DatabaseException(null, "Ta funkcja nie zosta\u0142a jeszcze zaimplementowana", null));
		} 
		catch (DatabaseException dbse)
		{
			throw dbse;
		}
		catch (Exception ex)
		{
            throw(new DatabaseException(ex, "B\u0142\u0105d bazy danych", null));
		}
	}
	
	@Override
	public void createIndex(String tableName, String[] columnName, String indexName) throws DatabaseException
	{
		StringBuffer query = new StringBuffer();
		try
        {
			// As in the JDBC-ODBC variant, these checks throw inside the try and are rewrapped by
			// the catch below, with an empty query attached.
			if (tableName == null || tableName.equals(""))
				throw new DatabaseException(null, "Nazwa tabeli nie mo\u017ce by\u0107 pusta ani mie\u0107 warto\u015b\u0107 null", query.toString());
			if (columnName == null || columnName.length < 1)
				throw new DatabaseException(null, "Nazwa kolumny nie mo\u017ce by\u0107 pusta ani mie\u0107 warto\u015b\u0107 null", query.toString());
			if (indexName == null || indexName.equals(""))
				throw new DatabaseException(null, "Nazwa indeksu nie mo\u017ce by\u0107 pusta ani mie\u0107 warto\u015b\u0107 null", query.toString());

			// Builds "create index ix on users(a, b)" for index "ix", table "users" and columns
			// {"a","b"}. Names are appended verbatim, without quoting.
			query.append("create index ");
			query.append(indexName);
			query.append(" on ");
			query.append(tableName);
			query.append("(");
			query.append(columnName[0]);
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

			// Produces "drop index ix on users" for index "ix" on table "users".
			query.append("drop index ");
			query.append(indexName);
			query.append(" on ");
			query.append(tableName);
			
			executeUpdate(query.toString());
        }
        catch (Exception e)
        {
            throw(new DatabaseException(e, "B\u0142\u0105d bazy danych", query.toString()));
        }
	}

	/**
	 * Because the method is static, callers can get this fixed identifier without an instance or a
	 * connection.
	 */
	public static String getDatabaseName()
	{
		return "mysql";
	}
}
