/*
 * Typed constants name the result of comparing two structures, and each one carries a fixed
 * lowercase label that toString returns. fromString maps a label back to its constant by a
 * case-insensitive search of the lookup array. A label that is not found, or a null label, yields
 * NO_EQUALS.
 */
package inet.admin.metadata;

/**
 * Klasa pomocnicza - definiuje wynik porównania struktur.
 */
public class CompareType {
    public static final CompareType EQUAL			    = new CompareType("equal");
    public static final CompareType DIFF_NAME			= new CompareType("diff-name");
    public static final CompareType DIFF_TYPE			= new CompareType("diff-type");
    public static final CompareType DIFF_COLUMNS		= new CompareType("diff-columns");
    public static final CompareType DIFF_COLUMNS_ORDER	= new CompareType("diff-columns-order");
    public static final CompareType DIFF_CONSTR         = new CompareType("diff-constr");
    public static final CompareType NO_SCHEMA           = new CompareType("no-schema");
    public static final CompareType NO_EQUALS			= new CompareType("no-equals");
    public static final CompareType DIFF_VERSION		= new CompareType("diff-version");

    /**
     * fromString can return only these six constants. NO_SCHEMA, NO_EQUALS and DIFF_VERSION are
     * absent, so "no-schema" or "diff-version" parse to NO_EQUALS.
     */
    private static CompareType[] typesOrder = new CompareType[] {
        EQUAL,
        DIFF_NAME,
        DIFF_TYPE,
        DIFF_COLUMNS,
        DIFF_COLUMNS_ORDER,
        DIFF_CONSTR };

    private String typeName;

    private CompareType(String typeName) {
        this.typeName = typeName;
    }

    public static CompareType fromString(String type) {
        CompareType result = CompareType.NO_EQUALS;
        // A null argument fails the loop condition at once, which leaves the NO_EQUALS default.
        // "DIFF-TYPE" matches "diff-type" because case is ignored.
        for (int i = 0; type != null && i < typesOrder.length; i++) {
            if (typesOrder[i].toString().equalsIgnoreCase(type)) {
                result = typesOrder[i];
                break;
            }
        }
        return result;
    }

    @Override
    public String toString() {
        return typeName;
    }
}
