/*
 * Plugs the TANGO/GeoInfo format into the generic Importer. The constructor passes every argument
 * straight to the superclass, and getFlags reports the format flag 1. The options section handed
 * over by the reader is only written to the log at FINE level, so no option changes how the import
 * runs.
 */
package inet.admin.impexp;

import inet.admin.db.DataSource;
import inet.admin.db.DatabaseProgress;
import inet.admin.util.AdminAppException;

import java.util.Enumeration;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Klasa zawierająca metody do importowania
 * danych, dla plików TANGO i GeoInfo
 */

public class TangoImporter extends Importer implements TangoObjectProcessor
{

    private final static Logger log = Logger.getLogger(TangoImporter.class.getPackage().getName());


    public TangoImporter(final DataSource dataSource, final DatabaseProgress databaseProgress,
                    final int mapId, final String mapName, final String teryt, final String configurationName,
                    final boolean differentialImport, final int transactionLevel)
        throws AdminAppException
    {
        super(dataSource, databaseProgress, mapId, mapName, teryt, configurationName,
            differentialImport, transactionLevel);
    }


    @Override
    protected int getFlags()
    {
        // flaga importu dla plików TANGO/GeoInfo
        return 1;
    }


    @Override
    public void processOptions(final Properties options) throws AdminAppException
    {
        // Properties is a Hashtable, so entries are logged in hash order, not file order. When
        // TangoReader supplies the options, the set also holds the key [OBIEKTY] with an empty
        // value.
        Enumeration<Object> keys = options.keys();
        log.fine("Opcje pliku TANGO/GeoInfo:");
        while (keys.hasMoreElements())
        {
            Object key = keys.nextElement();
            Object value = options.get(key);
            log.fine(key.toString() + "=" + value.toString());
        }
    }

}
