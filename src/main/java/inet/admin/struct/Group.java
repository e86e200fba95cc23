/*
 * Admin-side group built from explicit values or from one database row; each group refers to a
 * category by categoryId.
 */
package inet.admin.struct;

import inet.common.db.DatabaseArrayList;
import inet.common.struct.GroupImpl;

public class Group extends GroupImpl {
    public Group() {
        super();
    }

    public Group(int id, String name, int categoryId, String description, int order) {
        super(id, name, categoryId, description, order);
    }

    public Group(DatabaseArrayList dbResult) {
        this(dbResult, 0);
    }

    /**
     * Columns 0 to 4 are id, name, categoryId, description and order; only order is read with a
     * third argument.
     */
    public Group(DatabaseArrayList dbResult, int rowIndex) {
        int id = dbResult.getInt(rowIndex, 0);
        String name = dbResult.getString(rowIndex, 1);
        int categoryId = dbResult.getInt(rowIndex, 2);
        String description = dbResult.getString(rowIndex, 3);
        int order = dbResult.getInt(rowIndex, 4, 0);

        fillData(id, name, categoryId, description, order);
    }
}
