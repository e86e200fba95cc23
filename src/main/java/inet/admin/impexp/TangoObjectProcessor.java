package inet.admin.impexp;

import inet.admin.util.AdminAppException;

import java.util.Properties;

/**
 * Interfejs procesora obiektów w TANGO/GeoInfo
 */

public interface TangoObjectProcessor extends ObjectProcessor
{
    /**
     * Przetwarzanie opcji z sekcji [OPCJE] pliku TANGO/GeoInfo
     *
     * @param options przetwarzane opcje
     *
     * @throws AdminAppException sygnalizowane wyjątki
     */
    public void processOptions(Properties options) throws AdminAppException;

}
