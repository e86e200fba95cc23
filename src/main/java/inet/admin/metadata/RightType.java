/*
 * Constants name the kinds of object a right can target. Each has a lowercase label and a numeric
 * code equal to its position in the lookup array: UNKNOWN is 0, MAP 1, and so on up to ACTION at
 * 7. fromString and fromInt map text and codes back to constants, falling back to UNKNOWN, and
 * toInt gives the code that RightManager passes to the database.
 */
package inet.admin.metadata;

/**
 * Klasa pomocnicza - definiuje dane nt. typu obiektu, dla którego definiowane są uprawnienia
 */
public class RightType {
    public static final RightType UNKNOWN  = new RightType("unknown");
    public static final RightType MAP      = new RightType("map");
    public static final RightType CATEGORY = new RightType("category");
    public static final RightType GROUP    = new RightType("group");
    public static final RightType CODE     = new RightType("code");
    public static final RightType ATTRIBUTE= new RightType("attribute");
    public static final RightType DOCTYPE  = new RightType("doctype");
    public static final RightType ACTION   = new RightType("action");

    /**
     * The array order defines the numeric codes, so reordering or inserting entries changes the
     * meaning of stored values.
     */
    private static RightType[] typesOrder = new RightType[] {
        UNKNOWN,
        MAP,
        CATEGORY,
        GROUP,
        CODE,
        ATTRIBUTE,
        DOCTYPE,
        ACTION };

    private String typeName;

    private RightType(String typeName) {
        this.typeName = typeName;
    }

    public static RightType fromString(String type) {
        RightType result = UNKNOWN;
        for (int i = 0; type != null && i < typesOrder.length; i++) {
            if (typesOrder[i].toString().equalsIgnoreCase(type)) {
                result = typesOrder[i];
                break;
            }
        }
        return result;
    }

    public static RightType fromInt(int number) {
        RightType result = UNKNOWN;
        // Code 0 and anything outside 1..7 give UNKNOWN. For example, 3 gives GROUP and 8 gives
        // UNKNOWN.
        if (number > 0 && number < typesOrder.length) {
            result = typesOrder[number];
        }
        return result;
    }

    public int toInt() {
        int result = 0;
        // Identity comparison works because the private constructor allows only these constants to
        // exist. UNKNOWN maps to 0, the same value as the default.
        for (int i = 0; i < typesOrder.length; i++) {
            if (typesOrder[i] == this) {
                result = i;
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
