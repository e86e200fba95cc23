/*
 * Application exception whose constructors all end in the five-argument form and from there in
 * CommonException. When it wraps an existing exception, it copies the causer, message and code,
 * and for database errors also the query.
 */
package inet.admin.util;

import inet.common.db.DatabaseException;
import inet.common.util.CommonException;

public class AdminAppException extends CommonException {
    private static final long serialVersionUID = 5664017134673884627L;

    public static int ERR_EXCEPTION = 1;

    public AdminAppException(DatabaseException de) {
        this(de.getCauser(), de.getMessage(), de.getCode(), de.getQuery());
    }

    /**
     * A wrapped CommonException passes no query, and its explanation is not carried over, because
     * null is passed for both.
     */
    public AdminAppException(CommonException ce) {
        this(ce.getCauser(), ce.getMessage(), ce.getCode(), null);
    }

    public AdminAppException(String description, int code) {
        this(null, description, code, null);
    }

    /**
     * Constructors that take no code use 0 as the code.
     */
    public AdminAppException(Throwable causer, String description) {
        this(causer, description, 0, null);
    }

    public AdminAppException(Throwable causer, String description, int code, String query) {
        this(causer, description, null, code, query);
    }

    public AdminAppException(Throwable causer, String description, String explanation, int code, String query) {
        super(causer, description, explanation, code, query);
    }
}
