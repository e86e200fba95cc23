package inet.common.util;

import java.util.Objects;

/**
 * A class which is a base for IdentifiableItem class implementation.
 *
 */
public class IdentifiableObject
    implements IdentifiableItem, Cloneable {
    
    /**
     * Object's identificator.
     */
    private int id;
    /**
     * Object's text.
     */
    private String text;
    /**
     * String format pattern.
     */
    private String pattern;

    /**
     * Create empty object.
     */
    public IdentifiableObject() {
        this(0, null);
    }

    /**
     * Create a new object.
     * @param id int identificator.
     * @param text Object's text.
     */
    public IdentifiableObject(int id, String text) {
        this(id, text, "%t");
    }

    /**
     * Create object.
     * @param id int objects's ID number.
     * @param text Object's text.
     * @param pattern ToString pattern
     */
    public IdentifiableObject(int id, String text, String pattern) {
        setId(id);
        setText(text);
        setToStringPattern(pattern);
    }

    /**
     * Get unique object's ID.
     * @return Objects unique ID.
     */
    public int getId() {
        return id;
    }

    /**
     * Set new ID value.
     * @param id int value.
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Get object's name.
     * @return Object's name.
     */
    public String getText() {
        return text;
    }

    /**
     * Set object's name.
     * @param text Object's name.
     */
    public void setText(String text) {
        this.text = text;
    }

    /**
     * Get pattern string.
     * see setToStringPattern
     * @return Pattern String.
     */
    public String getToStringPattern() {
        return pattern;
    }

    /**
     * Set String pattern. The pattern string contains tags which will be replaced with
     * the text value while doing string representation of an instance of this class.
     * Possible tags are:
     * <li>%t - for object's text,
     * <li>%i - for object's ID value,
     * <li>%% - to produce a single %.
     * <p>
     * For example for text equals "red" and an ID value equals 2 a pattern:
     * "An id %i corresponds with color: %t." will be replaced in toString() method to:
     * "An id 2 corresponds with color: red.".
     *
     * @param pattern String with format tags.
     */
    public void setToStringPattern(String pattern) {
        this.pattern = pattern;
    }

    /**
     * Get the replacement value for expressions used in TO string replacement pattern.
     * If the valueSpecification does not contains any available expression then an empty String
     * will be used instead of any value.
     *
     * @param valueSpecification The encoded value specification.
     * @return A value to put into the result string.
     */
    protected String getPatternValue(String valueSpecification) {
        String result = "";

        if (valueSpecification.equals("%%")) {
            result = "%";
        } else if (valueSpecification.equals("%t")) {
            result = (getText() != null) ? getText() : "";
        } else if (valueSpecification.equals("%i")) {
            result = String.valueOf(getId());
        }

        return result;
    }

    /**
     * Create a string representing this object using the text and ID values substituted in a string pattern.
     * Unknown tags in the pattern are replaced with an empty string.
     *
     * @return A string representing this object.
     * @see #setToStringPattern
     */
    private String createVisibleText() {
        StringBuffer result = new StringBuffer();
        String toStringPattern = getToStringPattern();

        for (int index = 0; index < toStringPattern.length(); index++) {
            char c = toStringPattern.charAt(index);

            if (c == '%') {
                if (index + 1 < toStringPattern.length()) {
                    result.append(getPatternValue(toStringPattern.substring(index, index + 2)));
                    index++;
                }
            } else {
                result.append(c);
            }
        }

        return result.toString();
    }

    /**
     * Get a visible object name.
     *
     * @return Object's visible name.
     * @see IdentifiableItem#getText().
     */
    public String toString() {
        return createVisibleText();
    }

    /**
     * Create a copy of this object.
     *
     * @return A Cloned copy of this instance.
     */
    public Object clone() {
        IdentifiableObject result = new IdentifiableObject(id, text, pattern);
        return result;
    }

    /**
     * Compare this object with the other one.
     *
     * @return True if this object is the same to the other one.
     */
    public boolean equals(Object other) {
        boolean result = false;

        if (other != null && other instanceof IdentifiableObject) {
            IdentifiableObject otherObject = (IdentifiableObject) other;
            result = this.id == otherObject.id && Objects.equals(this.text, otherObject.text) &&
                Objects.equals(this.pattern, otherObject.pattern);
        }

        return result;
    }
}
