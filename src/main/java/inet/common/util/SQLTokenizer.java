package inet.common.util;

/**
 * Split an SQL string into a list of tokens. Unlike to StringTokenizer
 * class the comment strings treated as a whole without split them
 * into tokens. Comments are removed from the tokens.
 * <p/>
 * <b>Warning:</b> String quotation '<code>\</code>' char isn't treated properly.
 *
 */
public class SQLTokenizer {
    /**
     * The next token to return.
     */
    protected String nextToken = null;

    /**
     * The string to scan for SQL tokens.
     */
    protected String string = null;

    /**
     * A delimiter between tokens.
     */
    protected char delimiter = ';';

    /**
     * First and second char make an open comment sequence.
     */
    protected String openComment = "/*";

    /**
     * First and second char make a close comment sequence.
     */
    protected String closeComment = "*/";

    /**
     * A start sequence of an SQL one-line comment.
     */
    protected String openLineComment = "--";

    /**
     * A start char of a quoted string.
     */
    protected char openQuota = '\'';

    /**
     * A close char of a quoted string.
     */
    protected char closeQuota = '\'';

    /**
     * Index in range 0..string.length().
     */
    protected int currentPos = 0;

    /**
     * True if within a comment.
     */
    protected boolean inComment = false;

    /**
     * True if within a one-line comment.
     */
    protected boolean inLineComment = false;

    /**
     * True if within a quoted string.
     */
    protected boolean inQuota = false;

    /**
     * A default constructor.
     */
    public SQLTokenizer(String string) {
        this(string, ';');
    }

    /**
     * An extended constructor.
     */
    public SQLTokenizer(String string, char delimiter) {
        this.string = string;
        this.delimiter = delimiter;

        prepareNextToken();
    }

    /**
     * Check if any more tokens in to token list.
     *
     * @return True if any more tokens are present.
     */
    public boolean hasMoreTokens() {
        return nextToken != null;
    }

    /**
     * Get a next token.
     *
     * @return The next token.
     */
    public String nextToken() {
        String result = nextToken;

        prepareNextToken();

        return result;
    }

    /**
     * Alias in the enumeration interface style.
     *
     * @return True or false.
     * @see #hasMoreTokens()
     */
    public boolean hasMoreElements() {
        return hasMoreTokens();
    }

    /**
     * Alias in the enumeration interface style.
     *
     * @return The next token.
     * @see #nextToken()
     */
    public Object nextElement() {
        return nextToken();
    }

    /**
     * Prepare a next token.
     */
    protected void prepareNextToken() {
        StringBuffer result = null;
        boolean continueScan = true;

        if (currentPos < string.length())
            result = new StringBuffer();

        while (currentPos < string.length() && continueScan) {
            char c = string.charAt(currentPos);

            if (inQuota) {
                if (c == closeQuota)
                    inQuota = false;

                result.append(c);
            } else if (inComment) {
                if (c == closeComment.charAt(0) && currentPos + 1 < string.length() &&
                    string.charAt(currentPos + 1) == closeComment.charAt(1)) {
                    inComment = false;
                    currentPos++;
                }
            } else if (inLineComment) {
                if (c == '\n')
                    inLineComment = false;
            } else if (c == openQuota) {
                inQuota = true;
                result.append(c);
            } else if (c == openComment.charAt(0) && currentPos + 1 < string.length() &&
                            string.charAt(currentPos + 1) == openComment.charAt(1)) {
                inComment = true;
            } else if (c == openLineComment.charAt(0) && currentPos + 1 < string.length() &&
                            string.charAt(currentPos + 1) == openLineComment.charAt(1)) {
                inLineComment = true;
            } else if (c == delimiter) {
                continueScan = false;
            } else {
                result.append(c);
            }

            currentPos++;
        }

        if (result != null)
            nextToken = result.toString();
        else
            nextToken = null;
    }
}
