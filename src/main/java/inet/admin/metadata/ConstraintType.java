/*
 * Constants name constraint kinds, and each carries a lowercase label that toString returns.
 * fromString scans the lookup array in order and returns the constant whose label equals the text,
 * ignoring case. Null or unmatched text gives UNKNOWN, so an explicit "unknown" cannot be told
 * apart from a bad value.
 */
package inet.admin.metadata;

/**
 * Klasa pomocnicza - definiuje dane nt. typu ograniczenia.
 */
public class ConstraintType {
    public static final ConstraintType UNKNOWN     = new ConstraintType("unknown");
    public static final ConstraintType PRIMARY_KEY = new ConstraintType("primary-key");
    public static final ConstraintType FOREIGN_KEY = new ConstraintType("foreign-key");
    public static final ConstraintType UNIQUE      = new ConstraintType("unique");

    private static ConstraintType[] typesOrder = new ConstraintType[] {
        UNKNOWN,
        PRIMARY_KEY,
        FOREIGN_KEY,
        UNIQUE };

    private String typeName;

    private ConstraintType(String typeName) {
        this.typeName = typeName;
    }

    public static ConstraintType fromString(String type) {
        ConstraintType result = UNKNOWN;
        // Null text ends the loop before its first pass. "Primary-Key" returns PRIMARY_KEY.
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
