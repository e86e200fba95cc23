/*
 * Admin-side dictionary definition built from explicit values or from one row of a
 * DatabaseArrayList.
 */
package inet.admin.struct;

import inet.common.db.DatabaseArrayList;

public class DictionaryDef extends inet.common.struct.DictionaryDef {
    public DictionaryDef() {
        super();
    }

    public DictionaryDef(int id, String name, String description) {
        super(id, name, description);
    }


    public DictionaryDef(DatabaseArrayList dbResult) {
        this(dbResult, 0);
    }

    /**
     * Columns 0 to 2 are id, name and description, in that order.
     */
    public DictionaryDef(DatabaseArrayList dbResult, int rowIndex) {
        int id = dbResult.getInt(rowIndex, 0);
        String name = dbResult.getString(rowIndex, 1);
        String description = dbResult.getString(rowIndex, 2);

	fillData(id, name, description);
    }

}
