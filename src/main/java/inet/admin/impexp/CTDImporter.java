package inet.admin.impexp;

import inet.admin.db.DataSource;
import inet.admin.db.DatabaseProgress;
import inet.admin.util.AdminAppException;

/** Klasa realizująca import z systemu CTD */
public class CTDImporter extends Importer {
	
	public CTDImporter(DataSource dataSource, DatabaseProgress databaseProgress, 
					   int mapId, String mapName, String teryt, String configurationName, 
                       boolean differentialImport, int transactionLevel) 
                       	throws AdminAppException {
		super(dataSource, databaseProgress, mapId, mapName, teryt, configurationName, differentialImport, transactionLevel);
	}	// end CTDImporter()
	

    /** Metoda wyznaczająca flagi używane przy imporcie */
    protected int getFlags() {
        return 4;
    }    // end getFlags()

}	// end class CTDImporter
