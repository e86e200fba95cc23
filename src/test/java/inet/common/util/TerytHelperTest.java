/*
 * Resolves voivodeship, county and commune names from identifiers through the shared TerytHelper
 * instance. It also checks how raw identifiers and file names are turned into the WWPPGG_R form.
 */
package inet.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

/**
 * ImportPanel names a resource from the TERYT identifier of an imported file (WWPPGG_R).
 */
public class TerytHelperTest {

    @Test
    public void resolvesVoivodeshipCountyAndCommune() throws CommonException {
        TerytHelper teryt = TerytHelper.getTerytHelper();
        assertEquals("dolnośląskie", teryt.resolve("020104_3", TerytHelper.RESOLVE_W));
        assertEquals("bolesławiecki", teryt.resolve("020104_3", TerytHelper.RESOLVE_P));
        assertEquals("Nowogrodziec", teryt.resolve("020104_3", TerytHelper.RESOLVE_G));
        // The digit after the underscore changes the commune name: _3 gives the plain name and _5
        // the rural-area name.
        assertEquals("Nowogrodziec - obszar wiejski", teryt.resolve("020104_5", TerytHelper.RESOLVE_G));
        // An unknown county part, or a string too short to hold all parts, gives null rather than
        // a partial name.
        assertNull(teryt.resolve("029904_3", TerytHelper.RESOLVE_G));
        assertNull(teryt.resolve("0201", TerytHelper.RESOLVE_W));
    }

    @Test
    public void normalizesIdentifiers() throws CommonException {
        TerytHelper teryt = TerytHelper.getTerytHelper();
        // A bare seven-digit identifier gets an underscore before its last digit, and an extension
        // is replaced by nothing; an unknown identifier gives null.
        assertEquals("146501_1", teryt.normalizeTeryt("1465011"));
        assertEquals("020104_3", teryt.normalizeTeryt("020104.dze"));
        assertNull(teryt.normalizeTeryt("029999"));
    }
}
