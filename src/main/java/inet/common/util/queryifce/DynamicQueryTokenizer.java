/*
 * Splits a query string into lexems as an Enumeration with one-token lookahead: the constructor
 * and each nextElement call run findNextToken, which scans from currentIndex and stores the next
 * token's text, type and start. Operators match case-insensitively against OPERATORS. Brackets
 * stand alone, single-quoted text forms one STRING token with its quotes, and other non-space runs
 * become VARIABLE tokens.
 */
package inet.common.util.queryifce;

import java.util.Enumeration;

/**
 * Lexem analyzer.
 */
public class DynamicQueryTokenizer implements Enumeration<Lexem> {

  public static final String OPERATOR_NOT_LIKE = "NIE JAK";
  public static final String OPERATOR_AND = "ORAZ";
  public static final String OPERATOR_LIKE = "JAK";
  public static final String OPERATOR_OR = "LUB";
  public static final String OPERATOR_NE = "!=";
  public static final String OPERATOR_LE = "<=";
  public static final String OPERATOR_GE = ">=";
  public static final String OPERATOR_EQ = "=";
  public static final String OPERATOR_LT = "<";
  public static final String OPERATOR_GT = ">";

  /**
   * Tried in order, first match wins, so longer forms precede their prefixes: <= is found before
   * <, and a<=5 yields a, <=, 5.
   */
  public static final String[] OPERATORS = new String[] { OPERATOR_NOT_LIKE, 
      OPERATOR_AND, OPERATOR_LIKE,
      OPERATOR_OR, OPERATOR_NE, OPERATOR_LE, OPERATOR_GE, OPERATOR_EQ, 
      OPERATOR_LT, OPERATOR_GT};

  protected String nextToken = null;

  protected LexemType nextType = LexemType.UNKNOWN;

  protected int nextPosition = 0;

  protected String input;

  protected int currentIndex;

  public DynamicQueryTokenizer(String input) {
    this.input = input;
    // Empty input is never scanned, leaving nextToken null so hasMoreElements is false at once.
    if (input.length() > 0) {
      findNextToken();
    }
  }

  /**
   * Check if current string within position is operator from OPERATORS
   * collection.
   * 
   * @param position -
   *          Actual position on the string.
   */
  protected int isOperator(int position) {
    int ret = 0;
    for (int i = 0; i < OPERATORS.length; i++) {
      // Case-insensitive, so jak matches JAK; NIE JAK, despite its space, matches as one operator.
      if (input.substring(position).toUpperCase().startsWith(OPERATORS[i])
          && isWordBounded(position, OPERATORS[i])) {
        ret = OPERATORS[i].length();
        break;
      }
    }
    return ret;
  }

  /**
   * Word operators must not be a part of a longer identifier.
   */
  private boolean isWordBounded(int position, String op) {
    // Symbol operators match anywhere; word operators need non-identifier characters on both
    // sides, so the ORAZ inside KORAZ is rejected because K precedes it.
    if (!Character.isLetter(op.charAt(0))) {
      return true;
    }
    int end = position + op.length();
    return (position == 0 || !Character.isJavaIdentifierPart(input.charAt(position - 1)))
        && (end >= input.length() || !Character.isJavaIdentifierPart(input.charAt(end)));
  }

  /**
   * Find next token from input string.
   */
  protected void findNextToken() {
    StringBuffer buff = new StringBuffer();
    boolean inQ = false;
    boolean finished = false;
    // nextPosition marks where the token starts and is moved past each leading whitespace
    // character.
    nextPosition = currentIndex;
    do {
      char c = input.charAt(currentIndex);
      if (!inQ) {
        int opLenght = isOperator(currentIndex);
        if (opLenght > 0) {
          finished = true;
          // Buffered text is emitted as a VARIABLE and currentIndex stays on the operator, so the
          // next call returns the operator.
          if (buff.length() > 0) {
            nextType = LexemType.VARIABLE;
          }
          else {
            nextType = LexemType.OPERATOR;
            buff.append(input.substring(currentIndex, currentIndex + opLenght)
                .toUpperCase());
            currentIndex += opLenght;
          }
        }
        else if (c == '(' || c == ')') {
          finished = true;
          if (buff.length() > 0) {
            // Before bracket exists some string, but this string is not
            // operator
            nextType = LexemType.VARIABLE;
          }
          else {
            // OK, there is single bracket (do not connected with other)
            nextType = LexemType.BRACKET;
            buff.append(c);
            currentIndex++;
          }
        }
        else if (c == '\'') {
          // Inside quotes, operators, brackets and spaces are copied literally until the next
          // single quote ends the STRING, e.g. 'a LUB b' is one token.
          inQ = true;
          buff.append(c);
          currentIndex++;
        }
        else if (Character.isSpaceChar(c) || Character.isWhitespace(c)) {
          // White space or space
          if (buff.length() > 0) {
            finished = true;
            nextType = LexemType.VARIABLE;
          }
          currentIndex++;
          nextPosition = currentIndex;
        }
        else {
          // OK, add to buffer and continue
          nextType = LexemType.VARIABLE;
          buff.append(c);
          currentIndex++;
        }
      } // if(in Quatation)
      else {
        if (c == '\'') {
          nextType = LexemType.STRING;
          finished = true;
        }
        buff.append(c);
        currentIndex++;
      }
    } while (!finished && currentIndex < input.length());
    // An empty buffer here comes from trailing whitespace; null nextToken ends the enumeration.
    if (buff.length() > 0) {
      nextToken = buff.toString();
    }
    else {
      nextToken = null;
    }
  }

  public boolean hasMoreElements() {
    return (nextToken != null);
  }

  public Lexem nextElement() {
    Lexem var = new Lexem(nextToken, nextType, nextPosition);
    // findNextToken reads at least one character, so it runs only while input remains.
    if (currentIndex >= input.length()) {
      nextToken = null;
    }
    else {
      findNextToken();
    }
    return var;
  }

}
