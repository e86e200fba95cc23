/*
 * Integer result codes: zero for success and distinct negative values for each kind of failure.
 */
package inet.admin.util;

public class ErrorCode {
    public static final int OK = 0;
    public static final int UNKNOWN_ERROR = -1;
    public static final int NOT_IMPLEMENTED_ERROR = -2;
    public static final int EXCEPTION_ERROR = -3;
    public static final int DATABASE_ERROR = -4;
    public static final int NO_OBJECT_ERROR = -5;
}
