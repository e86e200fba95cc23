/*
 * Admin-side code record built from explicit values or from one database row, with a toString
 * pattern of "%d" unless one is given, and a clone that keeps the current pattern.
 */
package inet.admin.struct;

import inet.common.db.DatabaseArrayList;

public class Code extends inet.common.struct.Code {
    public Code() {
        super();
    }

    public Code(int id, int groupId, int flags, String name,
            String description, byte type, double zoomFrom, double zoomTo,
            int defAttributeId, int order) {
        // The shorter constructor fixes the toString pattern to "%d".
        super(id, groupId, flags, name, description, type, zoomFrom, zoomTo,
                defAttributeId, order, "%d");
    }

    public Code(int id, int groupId, int flags, String name,
            String description, byte type, double zoomFrom, double zoomTo,
            int defAttributeId, int order, String pattern) {
        super(id, groupId, flags, name, description, type, zoomFrom, zoomTo,
                defAttributeId, order, pattern);
    }

    public Code(DatabaseArrayList dbResult) {
        this(dbResult, 0);
    }

    /**
     * Columns 0 to 9 are id, groupId, flags, name, description, type, zoomFrom, zoomTo,
     * defAttributeId and order. A Code built from a row always gets the "%d" pattern.
     */
    public Code(DatabaseArrayList dbResult, int rowIndex) {
        int id = dbResult.getInt(rowIndex, 0);
        int groupId = dbResult.getInt(rowIndex, 1);
        int flags = dbResult.getInt(rowIndex, 2);
        String name = dbResult.getString(rowIndex, 3);
        String description = dbResult.getString(rowIndex, 4);
        byte type = dbResult.getByte(rowIndex, 5);
        double zoomFrom = dbResult.getDouble(rowIndex, 6);
        double zoomTo = dbResult.getDouble(rowIndex, 7, 0.0);
        int defAttributeId = dbResult.getInt(rowIndex, 8, 0);
        int order = dbResult.getInt(rowIndex, 9, 0);

        fillData(id, groupId, flags, name, description, type, zoomFrom, zoomTo,
                defAttributeId, order, "%d");
    }

    @Override
    public Object clone() {
        // Passes getToStringPattern, so a pattern changed after construction carries over to the
        // copy.
        Code result = new Code(getId(), getGroupId(), getFlags(), getName(),
                getDescription(), getType(), getZoomFrom(), getZoomTo(),
                getDefAttributeId(), getOrder(), getToStringPattern());
        return result;
    }
}
