package inet.common.util;

import java.util.Enumeration;

/**
 * A simple tokenizer based on a char separator.
 *
 */
public class SimpleCharTokenizer implements Enumeration<String> {
    /**
     * An enumerated text.
     */
    protected String text = null;

    /**
     * An enumerator separator.
     */
    protected char separator = 0;

    /**
     * A currently gotten token.
     */
    protected String currentToken = null;

    /**
     * Currently processed text position.
     */
    protected int currentPosition = -1;

    public SimpleCharTokenizer(String text, char separator) {
        this.text = text;
        this.separator = separator;

        searchNextToken();
    }

    public boolean hasMoreElements() {
        return currentToken != null;
    }

    public String nextElement() {
        String result = currentToken;

        searchNextToken();

        return result;
    }

    public boolean hasMoreTokens() {
        return hasMoreElements();
    }

    public String nextToken() {
        return nextElement();
    }

    /**
     * Find the token following the current position; sets it to null when the text is exhausted.
     */
    protected void searchNextToken() {
        if (currentPosition == text.length()) {
            currentToken = null;
        } else {
            int index = text.indexOf(separator, currentPosition + 1);

            if (index == -1) {
                currentToken = text.substring(currentPosition + 1);
                currentPosition = text.length();
            } else {
                currentToken = text.substring(currentPosition + 1, index);
                currentPosition = index;
            }
        }
    }
}
