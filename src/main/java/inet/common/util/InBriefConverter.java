package inet.common.util;

/**
 * Converts numbers to their in-brief (words) representation.
 */
public class InBriefConverter {
    /**
     * Units names.
     */
    protected static String[] units = {
        "zero", "jeden", "dwa", "trzy", "cztery", "pi\u0119\u0107", "sze\u015b\u0107", "siedem",
        "osiem", "dziewi\u0119\u0107"
    };

    /**
     * Names for numbers from 10 to 19.
     */
    protected static String[] overADozen = {
        "dziesi\u0119\u0107", "jedena\u015bcie", "dwana\u015bcie", "trzyna\u015bcie", "czterna\u015bcie",
        "pi\u0119tna\u015bcie", "szesna\u015bcie", "siedemna\u015bcie", "osiemna\u015bcie",
        "dziewi\u0119tna\u015bcie"
    };

    /**
     * Names for numbers equal to a multiple of 10.
     */
    protected static String[] severalDozen = {
        "zero", "dziesi\u0119\u0107", "dwadzie\u015bcia", "trzydzie\u015bci", "czterdzie\u015bci", "pi\u0119\u0107dziesi\u0105t", 
        "sze\u015b\u0107dziesi\u0105t", "siedemdziesi\u0105t", "osiemdziesi\u0105t", "dziewi\u0119\u0107dziesi\u0105t"
    };

    /**
     * Names for hundreds.
     */
    protected static String[] hundred = {
        "zero", "sto", "dwie\u015bcie", "trzysta", "czterysta", "pi\u0119\u0107set", "sze\u015b\u0107set",
        "siedemset", "osiemset", "dziewi\u0119\u0107set"
    };

    /**
     * String representation of &quot;thousand&quot; followed by <code>number</code> number of items.
     */
    protected static String[] thousand = {
        "tysi\u0105c", "tysi\u0105ce", "tysi\u0119cy"
    };

    /**
     * String representation of &quot;million&quot; followed by <code>number</code> number of items.
     */
    protected static String[] million = {
        "milion", "miliony", "milion\u00f3w"
    };

    /**
     * String representation of &quot;billion&quot; followed by <code>number</code> number of items.
     */
    protected static String[] billion = {
        "miliard", "miliardy", "miliard\u00f3w"
    };

    /**
     * String name for &quot;minus&quot;.
     */
    protected static String minus = "minus";

    /**
     * Index for an unknown suffix.
     */
    protected static int SUFFIX_UNKNOWN = -1;

    /**
     * Index for number of items to convert equals 1.
     */
    protected static int SUFFIX_1 = 0;

    /**
     * Index for number of items to convert in the range 2..4.
     */
    protected static int SUFFIX_234 = 1;

    /**
     * Index for number of items to convert in the range 5..9.
     */
    protected static int SUFFIX_56789 = 2;

    /**
     * Create a new instance.
     */
    private InBriefConverter() {
    }

    /**
     * Process a one-position number and then convert it.
     * If the given value is different than 0 the text representation will be appended to <code>result</code>.
     *
     * @param number A number to convert <code>(0..9)</code>.
     * @param result A place where the output will be appended.
     * @return A suffix index in <code>value</code> separated on the units position.
     */
    private static int convertUnitPart(int number, StringBuffer result) {
        int suffix = SUFFIX_UNKNOWN;

        if (number == 0) {
            suffix = SUFFIX_56789;
        } else if (number == 1) {
            suffix = SUFFIX_1;
        } else if (number >= 2 && number <= 4) {
            suffix = SUFFIX_234;
        } else {
            suffix = SUFFIX_56789;
        }

        if (number != 0) {
            result.append(units[number]);
        }

        return suffix;
    }

    /**
     * Process a 1 or 2-position number and then convert it.
     * If only the unit position of the given value is different than 0 all text rules
     * will be used with text appended to <code>result</code>.
     *
     * @param number A number to convert <code>(0..99)</code>.
     * @param result A place where the output will be appended.
     * @return A suffix index in <code>value</code> separated on the units position.
     */
    private static int convertDecimalPart(int number, StringBuffer result) {
        int suffix = SUFFIX_UNKNOWN;

        if (number <= 9) {
            StringBuffer unitResult = new StringBuffer();
            suffix = convertUnitPart(number, unitResult);

            if (unitResult.length() > 0)
                result.append(unitResult);
        } else if (number >= 10 && number <= 19) {
            suffix = SUFFIX_56789;
            result.append(overADozen[number - 10]);
        } else {
            int decimalPart = number / 10;
            result.append(severalDozen[decimalPart]);

            StringBuffer unitResult = new StringBuffer();
            suffix = convertDecimalPart(number % 10, unitResult);
            if (suffix == SUFFIX_1)
                suffix = SUFFIX_56789;

            if (unitResult.length() > 0) {
                result.append(' ');
                result.append(unitResult);
            }
        }

        return suffix;
    }

    /**
     * Process a 1, 2 or 3-position number and then convert it.
     * If the unit or deca position of the given value is different than 0 all text rules
     * will be used and text appended to <code>result</code>.
     *
     * @param number A number to convert <code>(0..999)</code>.
     * @param result A place where the output will be appended.
     * @return A suffix index in <code>value</code> separated on the units position.
     */
    private static int convertHundretPart(int number, StringBuffer result) {
        int suffix = SUFFIX_UNKNOWN;

        if (number >= 100) {
            int hundertPart = number / 100;
            result.append(hundred[hundertPart]);
        }

        StringBuffer decimalResult = new StringBuffer();
        suffix = convertDecimalPart(number % 100, decimalResult);
        if (number >= 100 && suffix == SUFFIX_1)
            suffix = SUFFIX_56789;

        if (number >= 100 && decimalResult.length() > 0)
            result.append(' ');

        result.append(decimalResult);

        return suffix;
    }

    /**
     * Process a 1, 2 or 3-position number and then convert it with a multiplier name.
     * If the unit or deca position of the given value is different than 0 all text rules
     * will be used and text appended to <code>result</code>. If the <code>value</code> is less
     * than <code>magnetude</code> nothing will be done and only <code>value</code> returned.
     *
     * @param value       A number to convert <code>(0..999)</code>.
     * @param magnetude   The multiplier to use.
     * @param result      A place where the output will be appended.
     * @param numberNames The array to use to create an appropriate suffix for the multiplier; may be null for no suffix.
     * @return A number without the class represented by it.
     */
    private static int toPartlyBriefString(int value, StringBuffer result, int magnetude, String[] numberNames) {
        if (value >= magnetude) {
            if (result.toString().trim().length() > 0)
                result.append(' ');

            StringBuffer partResult = new StringBuffer();
            int suffix = convertHundretPart(value / magnetude, partResult);
            result.append(partResult);

            if (numberNames != null) {
                result.append(' ');
                result.append(numberNames[suffix]);
            }

            value %= magnetude;
        }

        return value;
    }

    /**
     * Convert given value to in-brief representation.
     *
     * @param value The value to convert.
     * @return The value converted.
     */
    public static String toBriefString(int value) {
        StringBuffer result = new StringBuffer();

        if (value > 0) {
            value = toPartlyBriefString(value, result, 1000000000, billion);
            value = toPartlyBriefString(value, result, 1000000, million);
            value = toPartlyBriefString(value, result, 1000, thousand);
            value = toPartlyBriefString(value, result, 1, null);
        } else if (value == 0) {
            result.append(InBriefConverter.units[value]);
        } else {
            result.append(InBriefConverter.minus);

            String positiveResult = InBriefConverter.toBriefString(-value);

            if (positiveResult.length() > 0) {
                result.append(' ');
                result.append(positiveResult);
            }
        }

        return result.toString().trim();
    }
}
