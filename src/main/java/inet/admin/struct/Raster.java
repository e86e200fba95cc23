/*
 * Extends a shared raster record with admin-side behaviour. A row read from a DatabaseArrayList
 * fills the inherited fields through fillData. The display name is looked up by the stored code id
 * through AdminApp.dataSource, and toMapLayer puts that name twice into a fixed map-file LAYER
 * template. getName, toString and toMapLayer all depend on that lookup, so the data source must be
 * ready before any of them is called.
 */
package inet.admin.struct;

import inet.admin.AdminApp;
import inet.admin.util.AdminAppException;
import inet.common.db.DatabaseArrayList;

import java.util.Formatter;

public class Raster extends inet.common.struct.Raster {
    /**
     * The template has exactly two %s placeholders, and toMapLayer fills both with the layer name.
     * The TILEINDEX and TILEITEM values are literal text rather than placeholders, and the
     * projection is fixed in the text.
     */
    private static final String MAP_FILE_LAYER = "LAYER\n" +
    												 "\t#DEBUG 5\n" +
														"\tNAME \"%s\"\n" + // Nazwa warstwy
														"\tSTATUS ON\n" +
														"\tTILEINDEX \"<nazwa_pliku_shp>\"\n" +
														"\tTILEITEM \"<nazwa_wewnerzna_pliku_shp>\"\n" +
														"\tTYPE RASTER\n\n" +
												 	 "\tMETADATA\n" +
														"\t\t\"wms_title\" \"%s\"\n" + // Nazwa warstwy
													"\tEND\n\n" +
												 	 "\tPROJECTION\n" +
														"\t\t\"init=epsg:2173\"\n" +
												 	 "\tEND\n" +
												 "END\n";

    public Raster() {
    }

    public Raster(int id, int mapId, int codeId, String wmsBaseURL, String projection, double minX, double minY, double maxX, double maxY) {
        super(id, mapId, codeId, wmsBaseURL, projection, minX, minY, maxX, maxY);
    }

    /**
     * Columns 0 to 8 of the given row are read in this order: id, map id, code id, base URL,
     * projection, then the four extent bounds. The bounds pass 0.0 as the default argument to
     * getDouble.
     */
    public Raster(DatabaseArrayList data, int srcRow) {
        int id = data.getInt(srcRow, 0);
        int mapId = data.getInt(srcRow, 1);
        int codeId = data.getInt(srcRow, 2);
        String wmsBaseURL = data.getString(srcRow, 3);
        String projection = data.getString(srcRow, 4);
        double minX = data.getDouble(srcRow, 5, 0.0);
        double minY = data.getDouble(srcRow, 6, 0.0);
        double maxX = data.getDouble(srcRow, 7, 0.0);
        double maxY = data.getDouble(srcRow, 8, 0.0);
        fillData(id, mapId, codeId, wmsBaseURL, projection, minX, minY, maxX, maxY);
    }

    /**
     * Returns null when no code matches the id. It also returns null after a failed lookup, which
     * is first reported through AdminApp.processError.
     */
    public String getName() {
        String result = null;
        try {
            Code code = AdminApp.dataSource.getDataSourceTools().getCode(getCodeId());
            if (code != null)
                result = code.getName();
        }
        catch (AdminAppException aae) {
            AdminApp.processError(aae);
        }
        return result;
    }

    // Metoda zwraca opis warstwy mapy (sekcja LAYER pliku mapy)
    public String toMapLayer() {
        // If the name is null, Formatter writes the text "null" into both placeholders.
        String name = this.getName();
        Formatter formatter = new Formatter();

        // Formatujemy te dane
        formatter.format(Raster.MAP_FILE_LAYER, name, name);

        String result = formatter.toString();
        formatter.close();
        return result;
    }

    /**
     * Can return null, because it delegates to the name lookup.
     */
    public String toString() {
        return getName();
    }
}
