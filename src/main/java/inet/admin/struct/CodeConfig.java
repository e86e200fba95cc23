/*
 * Admin-side code configuration built from explicit values or from one database row; it links a
 * code to a configuration with its color, hierarchy, line and transparency settings.
 */
package inet.admin.struct;

import inet.common.db.DatabaseArrayList;

public class CodeConfig extends inet.common.struct.CodeConfig {
    public CodeConfig() {
        super();
    }

    public CodeConfig(int id, int configurationId, int codeId, int color, int hierarchy, int lineId, 
            double lineWidth, boolean transparent) {
        super(id, configurationId, codeId, color, hierarchy, lineId, lineWidth, transparent);
    }


    public CodeConfig(DatabaseArrayList dbResult) {
        this(dbResult, 0);
    }

    /**
     * Columns 0 to 7 are id, configurationId, codeId, color, hierarchy, lineId, lineWidth and
     * transparent. None of these reads passes a third argument, so the query must select all eight
     * in this order.
     */
    public CodeConfig(DatabaseArrayList dbResult, int rowIndex) {
        int id = dbResult.getInt(rowIndex, 0);
        int configurationId = dbResult.getInt(rowIndex, 1);
        int codeId = dbResult.getInt(rowIndex, 2);
        int color = dbResult.getInt(rowIndex, 3);
        int hierarchy = dbResult.getInt(rowIndex, 4);
        int lineId = dbResult.getInt(rowIndex, 5);
        double lineWidth = dbResult.getDouble(rowIndex, 6);
        boolean transparent = dbResult.getBoolean(rowIndex, 7);
	
	fillData(id, configurationId, codeId, color, hierarchy, lineId, lineWidth, transparent);
    }

}
