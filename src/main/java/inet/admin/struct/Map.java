/*
 * Admin-side map record holding a name, a teryt value and a bounding box given by its min and max
 * X and Y, built from explicit values or from a chosen row of a DatabaseArrayList.
 */
package inet.admin.struct;

import inet.common.db.DatabaseArrayList;

public class Map extends inet.common.struct.Map {
    public Map() {
        super();
    }

    public Map(int id, String name, String teryt, double minX, double minY, 
            double maxX, double maxY) {
        super(id, name, teryt, minX, minY, maxX, maxY);
    }

    /**
     * Unlike the other records, this class has no constructor that defaults to row 0. Columns 0 to
     * 6 are id, name, teryt, minX, minY, maxX and maxY; teryt gets null as its third argument and
     * the coordinates get 0.0.
     */
    public Map(DatabaseArrayList dbResult, int rowIndex) {
        int id = dbResult.getInt(rowIndex, 0);
        String name = dbResult.getString(rowIndex, 1);
        String teryt = dbResult.getString(rowIndex, 2, null);
        double minX = dbResult.getDouble(rowIndex, 3, 0.0);
        double minY = dbResult.getDouble(rowIndex, 4, 0.0);
        double maxX = dbResult.getDouble(rowIndex, 5, 0.0);
        double maxY = dbResult.getDouble(rowIndex, 6, 0.0);
	
	fillData(id, name, teryt, minX, minY, maxX, maxY);
    }

}
