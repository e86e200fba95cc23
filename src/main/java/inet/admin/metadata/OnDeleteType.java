/*
 * Constants name the action taken on deletion, and each is labelled with SQL-style words that
 * toString returns. fromString returns the constant whose label matches the text, ignoring case.
 * Null or unrecognised text falls back to NO_ACTION.
 */
package inet.admin.metadata;

/**
 * Klasa pomocnicza - definiuje akcję wykonywaną przy usuwaniu (ON DELETE).
 */
public class OnDeleteType {
    public static final OnDeleteType NO_ACTION 	 = new OnDeleteType("no action");
    public static final OnDeleteType CASCADE   	 = new OnDeleteType("cascade");
    public static final OnDeleteType SET_NULL    = new OnDeleteType("set null");
    public static final OnDeleteType SET_DEFAULT = new OnDeleteType("set default");

    private static OnDeleteType[] typesOrder = new OnDeleteType[] {
        NO_ACTION,
        CASCADE,
        SET_NULL,
        SET_DEFAULT };

    private String typeName;

    private OnDeleteType(String typeName) {
        this.typeName = typeName;
    }

    public static OnDeleteType fromString(String type) {
        OnDeleteType result = NO_ACTION;
        // Labels contain a space, so "SET NULL" gives SET_NULL. "set_null" or "SET-NULL" do not
        // match and yield NO_ACTION.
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
