package inet.common.db;

import inet.common.util.CommonException;

/**
 * Wyjątki związane z błędami bazy danych. Różnica w stosunku do <code>CommonException</code>
 * to domyślny brak wyjaśnienia błędu plus dodatkowe pole z zapisem ostatnio użytego zapytania, które
 * spowodowało właśnie błąd.
 */
public class DatabaseException extends CommonException
{
	private static final long serialVersionUID = -233667074507962922L;

	protected String query;
	
	public DatabaseException(Throwable causer)
	{
		this(causer, causer.getMessage(), 0, null);
	}
	
	public DatabaseException(Throwable causer, String query)
	{
		this(causer, causer.getMessage(), 0, query);
	}

	public DatabaseException(Throwable causer, String description, String query)
	{
		this(causer, description, 0, query);
	}

	public DatabaseException(Throwable causer, String message, int code, String query)
	{
		this(causer, message, null, code, query);
	}

	public DatabaseException(Throwable causer, String message, String explanation, int code, String query)
	{
		super(causer, message, explanation, code);
		this.query = query;
	}

	public String getQuery()
	{
		return query;
	}
}
