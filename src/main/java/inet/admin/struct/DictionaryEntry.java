/*
 * Admin-side dictionary entry built from explicit values or from one database row; each entry
 * belongs to the definition named by dictionaryDefId.
 */
package inet.admin.struct;

import inet.common.db.DatabaseArrayList;

public class DictionaryEntry extends inet.common.struct.DictionaryEntry {
    public DictionaryEntry() {
        super();
    }

    public DictionaryEntry(int id, int dictionaryDefId, String value, String description, int order) {
        super(id, dictionaryDefId, value, description, order);
    }


    public DictionaryEntry(DatabaseArrayList dbResult) {
        this(dbResult, 0);
    }

    /**
     * Columns 0 to 4 are id, dictionaryDefId, value, description and order. Order is read with -1
     * as its third argument.
     */
    public DictionaryEntry(DatabaseArrayList dbResult, int rowIndex) {
        int id = dbResult.getInt(rowIndex, 0);
        int dictionaryDefId = dbResult.getInt(rowIndex, 1);
        String value = dbResult.getString(rowIndex, 2);
        String description = dbResult.getString(rowIndex, 3);
        int order = dbResult.getInt(rowIndex, 4, -1);
	
	fillData(id, dictionaryDefId, value, description, order);
    }

}
