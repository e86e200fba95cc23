/*
 * Defines a closed set of column type constants and the lookups that turn a type name or a JDBC
 * type code into one of them. Name lookup matches case-insensitively against the constants' names.
 * Code lookup maps known java.sql.Types codes directly and falls back to the name for any other
 * code. Anything unmatched resolves to UNKNOWN rather than null.
 */
package inet.admin.metadata;

/**
 * Klasa pomocnicza - definiuje dane nt. typu kolumny.
 */
public class ColumnType {
    /**
     * The constructor is private, so these constants are the only instances and callers can
     * compare results with ==.
     */
    public static final ColumnType UNKNOWN       = new ColumnType("unknown");
    public static final ColumnType INTEGER       = new ColumnType("integer");
    public static final ColumnType FLOAT         = new ColumnType("float");
    public static final ColumnType DOUBLE        = new ColumnType("double");
    public static final ColumnType TEXT          = new ColumnType("text");
    public static final ColumnType DATETIME      = new ColumnType("datetime");
    public static final ColumnType BLOB          = new ColumnType("blob");
    public static final ColumnType LONGBLOB      = new ColumnType("longblob");
    public static final ColumnType LINESTRING    = new ColumnType("linestring");
    public static final ColumnType POINT         = new ColumnType("point");
    public static final ColumnType DECIMAL       = new ColumnType("decimal");
    public static final ColumnType NUMERIC       = new ColumnType("numeric");

    public static final int BINARY_DOUBLE          = 101; // ORACLE

    /**
     * fromString searches only this array, so a new constant that is not added here can never be
     * returned by name lookup.
     */
    private static ColumnType[] typesOrder = new ColumnType[] {
        UNKNOWN,
        INTEGER,
        FLOAT,
        DOUBLE,
        TEXT,
        DATETIME,
        BLOB,
        LONGBLOB,
        LINESTRING,
        POINT,
        DECIMAL,
        NUMERIC };

    private String typeName;

    private ColumnType(String typeName) {
        this.typeName = typeName;
    }

    public static ColumnType fromString(String type) {
        ColumnType result = UNKNOWN;
        // A null type skips the loop and yields UNKNOWN; for example, "Double" matches "double"
        // and gives DOUBLE, while "varchar" matches nothing and gives UNKNOWN.
        for (int i = 0; type != null && i < typesOrder.length; i++) {
            if (typesOrder[i].toString().equalsIgnoreCase(type)) {
                result = typesOrder[i];
                break;
            }
        }
        return result;
    }

    /**
     * The type argument is a java.sql.Types code, and typeName is consulted only when the code is
     * not listed; for example, code 1111 with name "point" resolves to POINT.
     */
    public static ColumnType fromSQLType(int type, String typeName) {
        ColumnType result = UNKNOWN;
        switch (type) {
            case 2:                 // BigDecimal - NUMERIC
                result = NUMERIC;
                break;
            case 3:                 // DECIMAL
            case 4:                 // Integer
                result = INTEGER;
                break;
            case 6:                 // Float
                result = FLOAT;
                break;
            case 8:                 // DOUBLE
            case 101:               // DOUBLE (Oracle BINARY_DOUBLE)
                result = DOUBLE;
                break;
            case 12:                // String
                result = TEXT;
                break;
            case 91:                // Date
            case 92:                // Time
            case 93:                // Timestamp
                result = DATETIME;
                break;
            case 2004:              // BLOB
                result = BLOB;
                break;
            default:
                // With a null name the result stays UNKNOWN, and a name absent from typesOrder
                // also ends as UNKNOWN.
                if (typeName != null) {
                    result = ColumnType.fromString(typeName);
                }
                break;
        }
        return result;
    }

    @Override
    public String toString() {
        // This lowercase name is also the key fromString compares against, so changing it changes
        // which strings resolve to this type.
        return typeName;
    }
}
