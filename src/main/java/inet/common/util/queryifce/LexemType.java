package inet.common.util.queryifce;

/**
 * Enum defining the types of lexem:
 * <ul>
 * <li>UNKNOWN - the type was not recognized
 * <li>OPERATOR - a lexem representing an operator
 * <li>STRING - a lexem representing a string
 * <li>VARIABLE - a lexem representing a variable
 * <li>BRACKET - a lexem representing a bracket
 * </ul>
 */
public enum LexemType
{
   UNKNOWN, OPERATOR, STRING, VARIABLE, BRACKET
}
