/*
 * Admin-side category built either from explicit values or from one row of a DatabaseArrayList.
 */
package inet.admin.struct;

import inet.common.db.DatabaseArrayList;

public class Category extends inet.common.struct.Category {
    public Category() {
        super();
    }

    public Category(int id, String name, String description, int order) {
        super(id, name, description, order);
    }

    public Category(DatabaseArrayList dbResult) {
        this(dbResult, 0);
    }

    /**
     * Columns 0 to 3 are id, name, description and order; only order is read with a third
     * argument.
     */
    public Category(DatabaseArrayList dbResult, int rowIndex) {
        int id = dbResult.getInt(rowIndex, 0);
        String name = dbResult.getString(rowIndex, 1);
        String description = dbResult.getString(rowIndex, 2);
        int order = dbResult.getInt(rowIndex, 3, 0);

        fillData(id, name, description, order);
    }
}
