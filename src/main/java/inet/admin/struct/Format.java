/*
 * Number-format record whose pattern text lives in the parent's text field, while the description
 * is kept here. The two static helpers convert between a decimal count and a "#0.000"-style
 * pattern, and getPrecision applies the reverse conversion to this record's own format.
 */
package inet.admin.struct;

import inet.common.db.DatabaseArrayList;
import inet.common.util.IdentifiableObject;

public class Format extends IdentifiableObject {
    private String description;

    public Format() {
        this(0, null, null);
    }

    public Format(int id, String format, String description) {
        super();

        fillData(id, format, description);
    }

    public Format(DatabaseArrayList dbResult) {
        this(dbResult, 0);
    }

    public Format(DatabaseArrayList dbResult, int rowIndex) {
        int id = dbResult.getInt(rowIndex, 0);
        String format = dbResult.getString(rowIndex, 1);
        String description = dbResult.getString(rowIndex, 2);

        fillData(id, format, description);
    }

    /**
     * Both constructors go through here, so the format always ends up as the parent's text and the
     * id in the parent's id.
     */
    private void fillData(int id, String format, String description) {
        super.setId(id);

        this.setFormat(format);
        this.description = description;
    }

    public String getFormat() {
        return super.getText();
    }

    public void setFormat(String format) {
        super.setText(format);
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Makes "%d" in a toString pattern yield the description; every other pattern goes to the
     * parent. For example, Format(1, "#0.00", "two decimals") renders "%d" as "two decimals".
     */
    @Override
    protected String getPatternValue(String pattern) {
        if (pattern.equals("%d")) {
            return getDescription();
        } else {
            return super.getPatternValue(pattern);
        }
    }

    public int getPrecision() {
        int result = formatToPrecision(getFormat());
        return result;
    }

    /**
     * Appends one '0' per decimal after "#0."; 3 gives "#0.000", and 0 gives "#0.", which
     * formatToPrecision turns back into 0.
     */
    public static String precisionToFormat(int precision) {
        StringBuilder result = new StringBuilder();

        result.append("#0.");
        for (int i = 0; i < precision; i++) {
            result.append('0');
        }

        return result.toString();
    }

    /**
     * Counts the run of '0' characters right after the first dot and stops at the first other
     * character. "#0.00#" has its dot at index 2, counts two zeros, stops at '#' and returns 2; a
     * format without a dot leaves the loop condition false and returns 0.
     */
    public static int formatToPrecision(String format) {
        int result = 0;

        int dotIndex = format.indexOf('.');
        for (int i = dotIndex + 1; dotIndex != -1 && i < format.length(); i++) {
            if (format.charAt(i) == '0') {
                result++;
            } else {
                break;
            }
        }

        return result;
    }

}
