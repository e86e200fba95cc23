package inet.common.util.queryifce;

import java.util.List;

/** Determines the queries resolver. This class is responsible for processing
 *  SQL-like query condition tags of the syntax:
 *  ${IF(parameterNumber)} text text2 </b>${ENDIF}</b>.
 *  If the parameter <code>parameterNumber</code> has a filled value the whole conditional
 * section (</b>text text2</b>) will occur, otherwise that sections will be omitted.
 * Currently supported conditionals:
 * <ul>
 *  <li>IF_FILLED(paramerNumber)</li>
 *  <li>IF_NOT_FILLED(paramerNumber)</li>
 * </ul>
 *
 */
public class ConditionsResolver {

    /** Prefix of every conditional tag.
     */
    public static final String CONDITION_IF = "${IF";

    /** Marks the end of a standalone conditional tag.
     */
    public static final String CONDITION_END_BRACKET = "}";

    /** Resolves the "filled" condition in a template.
     */
    public static final String CONDITION_IF_FILLED = "${IF_FILLED";

    /** Resolves the "not filled" condition in a template.
     */
    public static final String CONDITION_IF_NOT_FILLED = "${IF_NOT_FILLED";

    /** Marks the end of a conditional section.
     */
    public static final String CONDITION_END_IF = "${ENDIF}";

    private String queryTemplate;

    // The parameters passed to the resolver.
    private List<Object> parameters;

    public ConditionsResolver(String queryTemplate, List<Object> parameters) {
        this.parameters = parameters;
        this.queryTemplate = this.process(queryTemplate);
    }

    /** Process the given, preferably SQL query template. Resolves the conditional
     * tags.
     *
     */
    protected String process(String queryTemplate) {
        int currentIndex = 0;
        String result = "";
        
        // exit on index at eof
        while (currentIndex < queryTemplate.length()) {
            if (queryTemplate.substring(currentIndex).startsWith(ConditionsResolver.CONDITION_IF)) {
                int endIndex = this.findValidIndexOfEndIf(queryTemplate.substring(currentIndex), currentIndex);
                
                // jezeli nie ma to i tak dalej pojdzie
                Condition condition = Condition.getInstance(queryTemplate.substring(currentIndex), currentIndex, false);
                
                // jezeli wlaczony, to cala zawartosc wstarz
                if (this.isTrue(condition)) {
                    result += this.process(queryTemplate.substring(queryTemplate.indexOf(ConditionsResolver.CONDITION_END_BRACKET, currentIndex) + 1, endIndex));
                }
                currentIndex = endIndex;
                continue;
            }
            else if (queryTemplate.substring(currentIndex).startsWith(ConditionsResolver.CONDITION_END_IF)) {
                currentIndex += ConditionsResolver.CONDITION_END_IF.length() - 1;
            }
            else {
                result += queryTemplate.substring(currentIndex, currentIndex + 1);
            }
            currentIndex++;
        }
        return result;
    }

    /** Finds (in the current part of the query) the first fully valid 'end if' tag index.
     * 
     * It can be mean that, if this is a standalone, unnested 'end if' text,
     * corresponds to the one standalone 'if' section or if this is a nested 'if', 
     * corresponds to the right, the most inside 'end if' tag.
     */
    private int findValidIndexOfEndIf(String query, int index) {

        int currentIndex = 0;

        // znajduje indeks konca (z calym tekstem na koncu)
        int currentIndexOfEnd = query.indexOf(ConditionsResolver.CONDITION_END_IF, currentIndex) + ConditionsResolver.CONDITION_END_IF.length();

        // sprawdza czy wystarczy, czyli czy ilosc 'if' rownajest ilosci 'end ifow'
        while (!this.hasEqualsStartAndEnd(query.substring(currentIndex, currentIndexOfEnd))) {
            currentIndexOfEnd++;
        }

        return index + currentIndexOfEnd - ConditionsResolver.CONDITION_END_IF.length();
    }

    /** Checks if the number of conditional prefixes is equals to the number of
     * conditional sufixes.
     */
    private boolean hasEqualsStartAndEnd(String query) {
        // liczony wszystkie 'if', a potem wszystkie'ednifi', i zwraca wynik 

        int fromIndex;

        int ifCount = 0;
        int endCount = 0;

        fromIndex = 0;
        while (fromIndex != -1) {
            fromIndex = query.indexOf(ConditionsResolver.CONDITION_IF, fromIndex);
            if (fromIndex != -1) {
                fromIndex++;
                ifCount++;
            }
        }

        fromIndex = 0;
        while (fromIndex != -1) {
            fromIndex = query.indexOf(ConditionsResolver.CONDITION_END_IF, fromIndex);
            if (fromIndex != -1) {
                fromIndex++;
                endCount++;
            }
        }

        return ifCount == endCount && query.trim().endsWith(ConditionsResolver.CONDITION_END_IF);
    }

    /** Decides whether the condition is met or not.
     * 
     * @param condition tested condition
     * @return true if the condition is true or false otherwise.
     */
    protected boolean isTrue(Condition condition) {
        boolean result = false;
        if (condition instanceof FilledCondition) {
            int parameterNumber = ((FilledCondition) condition).getParameterNumber();

            // jezeli za malo parametrow, to nie dodaje, czyli warunek uznawany za false
            if (parameterNumber < this.parameters.size()) {
                Object parameterValue = this.parameters.get(parameterNumber);
                if (parameterValue instanceof String) {
                    result = !parameterValue.equals("") && !parameterValue.equals("%");
                }
                else if (parameterValue instanceof Integer) {
                    result = !parameterValue.equals(new Integer(0));
                }
                else if (parameterValue instanceof List) {
                    result = ((List) parameterValue).size() != 0;
                }
            }

            if (condition.isNegation()) {
                result = !result;
            }
        }

        return result;
    }

    public String getResolvedTemplate() {
        return this.queryTemplate;
    }

    /** Basic representation of a query conditional tag.
     */
    protected static abstract class Condition {

        /** Value of the condition state. */
        protected boolean conditionValue;
        /** Position of the condition in text - beginning. */
        private int textIndex;
        /** Position of the condition in text - length. */
        private int textLength;
        private boolean negation;

        protected Condition(String condition, int textIndex, boolean negation) {
            this.parse(condition);
            this.textIndex = textIndex;
            this.textLength = condition.length();
            this.negation = negation;
        }

        public static Condition getInstance(String condition, int textIndex, boolean negation) {
            Condition result = null;

            int conditionEndIndex = condition.indexOf(ConditionsResolver.CONDITION_END_BRACKET);

            if (conditionEndIndex != -1) {
                condition = condition.substring(0, conditionEndIndex + 1);

                if (condition.startsWith(ConditionsResolver.CONDITION_IF_FILLED)) {
                    result = new FilledCondition(condition, textIndex, false);
                }
                else if (condition.startsWith(ConditionsResolver.CONDITION_IF_NOT_FILLED)) {
                    result = new FilledCondition(condition, textIndex, true);
                }
            }
            else {
                throw new IllegalArgumentException("Unclosed condition tag");
            }

            return result;
        }

        /** Decomposes the condition tag.
         * @param parameter condition tag in full text form
         */
        protected abstract void parse(String parameter);

        /** Assertion method. If the assertion will be false, than
         * {@link IllegalArgumentException} will be thrown.
         * @param parameter parameter to be tested
         */
        public abstract void validate(Object parameter);

        public int getTextIndex() {
            return this.textIndex;
        }

        public int getTextLength() {
            return this.textLength;
        }

        public boolean isTrue() {
            return this.conditionValue;
        }

        public boolean isNegation() {
            return this.negation;
        }
    }

    /** Filled condition in a SQL-like query. This kind of tag has the syntax
     * <code>${IF_FILLED(num)}</code>, where <code>num</code> is an integer
     * number - the call parameter's sequence number.
     * The condition is true if and only if the value of the specified parameter
     * exist and is neither an empty string nor '%'.
     */
    static public class FilledCondition extends Condition {

        protected int parameterNumber;

        public FilledCondition(String condition, int textIndex) {
            super(condition, textIndex, false);
        }

        public FilledCondition(String condition, int textIndex, boolean negation) {
            super(condition, textIndex, negation);
        }

        /** Extracts the parameter sequence number from the conditional tag.
         * @param condition the whole condition tag (with brackets) starting from the opening one.
         */
        @Override
        protected void parse(String condition) {
            this.parameterNumber = -1;

            int openBracketIndex = condition.indexOf('(');
            int closeBracketIndex = condition.indexOf(')');

            if (openBracketIndex != -1 && closeBracketIndex != -1 && openBracketIndex <= closeBracketIndex) {
                String parameterNumberTmp = condition.substring(openBracketIndex + 1, closeBracketIndex);
                try {
                    this.parameterNumber = Integer.parseInt(parameterNumberTmp);
                }
                catch (NumberFormatException nfe) {
                    throw new IllegalArgumentException("Invalid parameter number in IF_FILLED condition");
                }
            }
            else {
                throw new IllegalArgumentException("No parameter number in IF_FILLED condition");
            }
        }

        public int getParameterNumber() {
            return this.parameterNumber;
        }

        /** Tests the string parameter for not '' and not '%'.
         */
        @Override
        public void validate(Object parameter) {
            if (!(parameter instanceof String)) {
                throw new IllegalArgumentException("Invalid parameter for IF_FILLED condition");
            }
            else {
                String text = (String) parameter;
                this.conditionValue = !text.equals("") && !text.equals("%");
                if (this.isNegation()) {
                    this.conditionValue = !this.conditionValue;
                }
            }
        }
    }
}
