/*
 * Parses a query condition string into an expression tree using a shift-reduce stack. Lexems from
 * DynamicQueryTokenizer are pushed, and at each ORAZ/LUB operator, each closing bracket and the
 * end of input, the top of the stack is folded into SimpleExpression and ComplexExpression nodes.
 * A comparison reduces first, then runs of ORAZ operands are grouped, then runs of LUB operands,
 * so ORAZ binds tighter than LUB. Parsing runs wholly in the constructor. Afterwards getExpression
 * reads the element left on top, and getTreeNode wraps it in Swing tree nodes.
 */
package inet.common.util.queryifce;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Stack;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

/**
 * Parser wyrażeń syntaktycznych.
 */
public class DynamicQuerySyntax {

	/**
	 * Automat służący do przechowywania elementów syntaktycznych.
	 */
  protected Stack<Expression> stack = new Stack<Expression>();

  /**
   * Funkcja konstruująca i analizująca wyrażenie.
   * 
   * @param expression -
   *          Wyrazenie.
   */
  public DynamicQuerySyntax(String expression) {
    // Since all parsing happens here, a lexem sequence that fits no rule surfaces as a
    // RuntimeException from the constructor.
    process(expression);
  }

  /**
   * Pobierz pozostałe wyrażenie.
   * 
   * @return Wyrażenie.
   */
  public Expression getExpression() {
    return getExpression(true);
  }

  /**
   * Zwraca przetworzony element co spowoduje nakładanie na siebie podobnych
   * elementów.
   */
  public Expression getExpression(boolean isResolve) {
    // Peeks rather than pops, so repeated calls return the same object; an empty stack gives null.
    Expression expr = null;
    if (stack.size() > 0) {
      expr = stack.peek();
    }
    if (isResolve && expr instanceof ComplexExpression) {
      ((ComplexExpression) expr).resolveAll();
    }
    return expr;
  }

  /**
   * Analizuj wyrażenie.
   * 
   * @param expression -
   *          Wyrzażenie.
   */
  protected void process(String expression) {
    DynamicQueryTokenizer tokenizer = new DynamicQueryTokenizer(expression);
    // Each lexem takes one of three paths: an open bracket or plain lexem is pushed; an ORAZ/LUB
    // operator first reduces what precedes it; a closing bracket reduces the whole bracketed
    // group.
    while (tokenizer.hasMoreElements()) {
      Lexem nextLexem = tokenizer.nextElement();

      if (nextLexem.getType() == LexemType.BRACKET) {
        // Bracket found
        if (nextLexem.getText().equals("(")) {
          // Open bracket
          stack.push(nextLexem);
        }
        else {
          // Close bracket
          processSimpleExpression();
          // Order matters: the comparison must become a SimpleExpression before ORAZ grouping can
          // see it, and ORAZ groups must exist before LUB grouping, which gives ORAZ precedence;
          // only then is the matching open bracket dropped.
          processComplexExpression(DynamicQueryTokenizer.OPERATOR_AND);
          processComplexExpression(DynamicQueryTokenizer.OPERATOR_OR);
          processRemoveOpenBrackets();

        }
      }
      else if (nextLexem.getType() == LexemType.OPERATOR
          && (nextLexem.getText().equals(DynamicQueryTokenizer.OPERATOR_AND) || nextLexem
              .getText().equals(DynamicQueryTokenizer.OPERATOR_OR))) {
        processSimpleExpression();
        // Before LUB, pending ORAZ operands are folded; e.g. for a = 1 ORAZ b = 2 LUB c = 3 the
        // stack [SE1, ORAZ, SE2] becomes one ORAZ node before LUB is pushed.
        if (nextLexem.getText().equals(DynamicQueryTokenizer.OPERATOR_OR)) {
          processComplexExpression(DynamicQueryTokenizer.OPERATOR_AND);
        }
        stack.push(nextLexem);
      }
      else
      // Simple Lexem
      {
        stack.push(nextLexem);
      }
    }

    // The same reductions as for a closing bracket, minus bracket removal, so an unmatched open
    // bracket stays below the result.
    processSimpleExpression();
    processComplexExpression(DynamicQueryTokenizer.OPERATOR_AND);
    processComplexExpression(DynamicQueryTokenizer.OPERATOR_OR);
  }

  /**
   * Process Simple Expression.
   * 
   */
  protected void processSimpleExpression() {
    Lexem left = null;
    Lexem operator = null;
    Lexem right = null;
    SimpleExpression sv;
    // Returns when the top is already a reduced expression. With empty input the stack is empty
    // and peek throws EmptyStackException.
    if (!(stack.peek() instanceof Lexem)) {
      return;
    }
    if (stack.peek() instanceof Lexem) {
      right = (Lexem) stack.pop();
      if (stack.peek() instanceof Lexem) {
        operator = (Lexem) stack.pop();
        if (stack.peek() instanceof Lexem) {
          left = (Lexem) stack.pop();
          // Requires variable, operator, then variable or quoted string; a JAK 'x%' passes, while
          // 'x' = a fails because a string may stand only on the right.
          if (operator.getType() == LexemType.OPERATOR
              && (left.getType() == LexemType.VARIABLE)
              && (right.getType() == LexemType.VARIABLE || right.getType() == LexemType.STRING)) {
            sv = new SimpleExpression(left, operator, right);
            stack.push(sv);
          }
          else {
            throw new RuntimeException(
                "Syntax Exception - bad elements of SimpleVariable");
          }
        }
        else {
          throw new RuntimeException("Syntax Exception - var1");
        }
      }
      else {
        throw new RuntimeException("Syntax Exception - operator");
      }
    }
    else {
      throw new RuntimeException("Syntax Exception - var2");
    }
  }

  /**
   * Process Complex Expression.
   * 
   */
  protected void processComplexExpression(String token) {
    // Fewer than three elements cannot hold operand, operator, operand, so the stack is left as
    // is.
    if (stack.size() < 3) {
      // Not enough elements for complex expression annalysis
      return;
    }
    List<Expression> elements = new ArrayList<Expression>();
    Lexem operator;
    Expression var;
    // Operand/operator pairs are popped while the operator equals token, so operands are collected
    // last to first: a ORAZ b ORAZ c gives [c, b, a].
    elements.add(stack.pop());
    boolean endOfProcessing = false;
    do {
      if (stack.size() >= 2) {
        operator = null;
        var = null;
        if (stack.peek() instanceof Lexem) {
          operator = (Lexem) stack.pop();
          var = stack.pop();
        }
        if (operator != null) {
          if (operator.getType() == LexemType.OPERATOR
              && operator.getText().equals(token)) {
            elements.add(var);
          }
          else {
            stack.push(var);
            stack.push(operator);
            endOfProcessing = true;
          }
        }
        else {
          endOfProcessing = true;
        }
      }
      else {
        endOfProcessing = true;
      }
    } while (!endOfProcessing);
    // A lone operand is pushed back unchanged, so no one-child ComplexExpression is built.
    if (elements.size() > 1) {
      ComplexExpression complex = new ComplexExpression(token);
      for (int i = 0; i < elements.size(); i++) {
        complex.add(elements.get(i));
      }
      stack.push(complex);
    }
    else {
      stack.push(elements.get(0));
    }
  }

  /**
   * Process the situation when open bracket is removed.
   * 
   */
  public void processRemoveOpenBrackets() {
    // Expects the reduced group on top with its open bracket directly beneath; any other lexem
    // there means the brackets do not match.
    Expression vInBrackets = stack.pop();
    if (stack.peek() instanceof Lexem) {
      Lexem openBracket = (Lexem) stack.pop();
      if (openBracket.getType() == LexemType.BRACKET
          && openBracket.getText().equals("(")) {
        stack.push(vInBrackets);
      }
      else {
        throw new RuntimeException(
            "No Open brackets when close bracket occurs");
      }
    }
  }

  /**
   * Wygeneruj drzewo.
   * 
   * @return
   */
  public TreeNode getTreeNode(boolean isResolve) {
    Expression sol = getExpression(isResolve);
    if (isResolve && sol instanceof ComplexExpression) {
      ((ComplexExpression) sol).resolveAll();
    }
    return new ExpressionTreeNode(sol);
  }

  /**
   * Klasa wyrażenia lokalnego.
   */
  protected static class ExpressionTreeNode extends DefaultMutableTreeNode {

    private static final long serialVersionUID = -4574509781552226486L;

    public ExpressionTreeNode(Expression v) {
      super(v);
      addChildrens(v);
    }

    /**
     * Dodawanie nowych pozycji.
     * 
     * @param v
     *          Expression referense.
     */
    protected void addChildrens(Expression v) {
      // Only ComplexExpression nodes get children, one recursive node per operand; other
      // expressions are leaves.
      if (v instanceof ComplexExpression) {
        ComplexExpression cv = (ComplexExpression) v;
        Enumeration<Expression> en = cv.getChildrens();
        while (en.hasMoreElements()) {
          Expression child = en.nextElement();
          add(new ExpressionTreeNode(child));
        }
      }
    }

    /**
     * A complex node shows its getOperator text, a simple node its own toString; any other user
     * object, including null, yields null.
     */
    public String toString() {
      String res = null;
      Expression varObj = (Expression) getUserObject();
      if (varObj instanceof ComplexExpression) {
        ComplexExpression complexObj = (ComplexExpression) varObj;
        res = complexObj.getOperator();
      }
      else if (varObj instanceof SimpleExpression) {
        SimpleExpression simple = (SimpleExpression) varObj;
        res = simple.toString();
      }
      return res;
    }
  }
}
