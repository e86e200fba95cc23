/*
 * Checks Toolkit's conversions from strings to numbers, booleans, dates, number text and password
 * encodings; on bad input each one returns a default or a marker value instead of throwing.
 */
package inet.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * Settings, XML attributes and typed values are read through Toolkit: a missing attribute is "",
 * a missing property null; both, and bad input, must give the default.
 */
public class ToolkitTest {

    @Test
    public void numbersFallBackToDefault() {
        assertEquals(7, Toolkit.getInt(null, 7));
        assertEquals(7, Toolkit.getInt("", 7));
        // "12a" is rejected as a whole, while " 12 " is trimmed to 12; getInt without a default
        // gives 0.
        assertEquals(7, Toolkit.getInt("12a", 7));
        assertEquals(12, Toolkit.getInt(" 12 ", 7));
        assertEquals(0, Toolkit.getInt(null));
        // A comma works as the decimal separator, so "1,5" reads as 1.5.
        assertEquals(1.5, Toolkit.getDouble("1,5", 0), 0);
        assertEquals(-1, Toolkit.getDouble("x", -1), 0);
        assertEquals("def", Toolkit.getString("", "def"));
        assertEquals("def", Toolkit.getString(null, "def"));
    }

    @Test
    public void booleanForms() {
        assertTrue(Toolkit.getBoolean("1"));
        assertTrue(Toolkit.getBoolean("yes"));
        assertTrue(Toolkit.getBoolean("true"));
        assertFalse(Toolkit.getBoolean("0", true));
        assertFalse(Toolkit.getBoolean("no", true));
        assertFalse(Toolkit.getBoolean("false", true));
        // The one-argument form treats "" as false, but an unknown word such as "?" keeps the
        // given default.
        assertFalse(Toolkit.getBoolean(""));
        assertTrue(Toolkit.getBoolean(null, true));
        assertTrue(Toolkit.getBoolean("?", true));
    }

    /** Attribute conversions of admin's Toolkit rest on these: -1 / NaN mark a failed conversion. */
    @Test
    public void attributeValueConversions() {
        assertEquals(-1, Toolkit.parseDateToLong("2009-13-45", null));
        assertEquals(Toolkit.parseDate("2009-05-02", "yyyy-MM-dd").getTime(), Toolkit.parseDateToLong("2009-05-02", null));
        // No exponent notation: 1.26E12 is written out in full, and 3.0 loses its ".0".
        assertEquals("1260000000000", Toolkit.doubleToProperFraction(1.26E12));
        assertEquals("2.5", Toolkit.doubleToProperFraction(2.5));
        assertEquals("3", Toolkit.doubleToProperFraction(3.0));
        // partStringToDouble reads the leading number up to the first non-digit, and gives NaN
        // when there is no leading digit.
        assertEquals(12, Toolkit.partStringToDouble("12a"), 0);
        assertTrue(Double.isNaN(Toolkit.partStringToDouble("a12")));
    }

    @Test
    public void parcelNumbersCompareBySegments() {
        char[] separators = {'.', '/'};
        // Segments compare as numbers, 3 < 10 and 12 > 9, where plain string order would give the
        // opposite result in both cases.
        assertTrue(Toolkit.compareEx("12/3", "12/10", separators) < 0);
        assertTrue(Toolkit.compareEx("12/10", "9/1", separators) > 0);
        assertEquals(0, Toolkit.compareEx("1.2/3", "1.2/3", separators));
    }

    /** PasswordDialog compares two encodings; a new user's empty password is encoded the same way. */
    @Test
    public void passwordEncoding() {
        assertEquals("d47674ac2c7e54972b55dccb0338e717", Toolkit.encodePasswordHex(""));
        assertEquals(Toolkit.encodePasswordHex("tajne"), Toolkit.encodePasswordHex("tajne".toCharArray()));
        // With true the time part is 0; with false it is a number of at least two digits that does
        // not start with 0.
        assertTrue(Toolkit.getPasswordWithTime("abc", true).equals("abc;0"));
        assertTrue(Toolkit.getPasswordWithTime("abc", false).matches("abc;[1-9]\\d+"));
    }
}
