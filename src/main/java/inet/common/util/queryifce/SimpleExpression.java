package inet.common.util.queryifce;

/**
 * Pojedyncze wyrażenie w zapytaniu.
 * <p>
 * Wyrażenie jest zapisywane jako element XML.
 * </p>
 *
 */
public class SimpleExpression implements Expression {
    /** Typ zmiennej, używany przy generowaniu dokumentu */
    private String variableType = "attribute";
    /** Lewe wyrażenie */
    private Lexem first;
    /** Prawe wyrażenie */
    private Lexem second;
    /** Operator */
    private Lexem operator;

    /**
     * Konstruktor.
     * 
     * @param first
     *            kod lewego wyrażenia.
     * @param operator
     *            kod operatora.
     * @param second
     *            kod prawego wyrażenia.
     */
    public SimpleExpression(Lexem first, Lexem operator, Lexem second) {
        this.first = first;
        this.operator = operator;
        this.second = second;
    }

    /**
     * Zwraca tekstową reprezentację wyrażenia.
     * 
     * @return Zwraca tekstową reprezentację wyrażenia.
     * @see java.lang.Object#toString()
     */
    public String toString() {
        return first.getText() + " " + operator.getText() + " "
                + second.getText();
    }

    /**
     * Zwraca ciąg XML będący reprezentacją całego wyrażenia.
     * 
     * @return ciąg XML
     * @see Expression#toXMLString()
     */
    public String toXMLString() {
        StringBuffer result = new StringBuffer();
        result.append('<');
        result.append(variableType);
        result.append(" name=\"");
        result.append(changeEntity(first.getText()));
        result.append("\" value=\"");
        result.append(changeEntity(second.getText()));
        result.append("\" operator=\"");
        result.append(changeEntity(operator.getText()));
        result.append("\"/>");
        return result.toString();
    }

    /**
     * Zamienia znaki specjalne XML na encje.
     * 
     * @param input
     *            ciąg wejściowy.
     * @return ciąg przetworzony.
     */
    private String changeEntity(String input) {
        StringBuffer result = new StringBuffer();
        for (int index = 0; index < input.length(); index++) {
            char c = input.charAt(index);
            if (c == '<') {
                result.append("&lt;");
            } else if (c == '>') {
                result.append("&gt;");
            } else if (c == '&') {
                result.append("&amp;");
            } else if (c == '"') {
                result.append("&quot;");
            } else {
                result.append(c);
            }
        }
        return result.toString();
    }

}
