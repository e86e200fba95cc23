/*
 * Admin-side configuration record built from explicit values or from one row of a
 * DatabaseArrayList.
 */
package inet.admin.struct;

import inet.common.db.DatabaseArrayList;

public class Configuration extends inet.common.struct.Configuration {
    public Configuration() {
        super();
    }

    public Configuration(int id, String name, String description, int scale) {
        super(id, name, description, scale);
    }


    public Configuration(DatabaseArrayList dbResult) {
        this(dbResult, 0);
    }

    /**
     * Columns 0 to 3 are id, name, description and scale, all read without a third argument.
     */
    public Configuration(DatabaseArrayList dbResult, int rowIndex) {
        int id = dbResult.getInt(rowIndex, 0);
        String name = dbResult.getString(rowIndex, 1);
        String description = dbResult.getString(rowIndex, 2);
        int scale = dbResult.getInt(rowIndex, 3);
	
	fillData(id, name, description, scale);
    }

}
