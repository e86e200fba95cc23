package inet.common.util.queryifce;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public class ComplexExpression implements Expression {

    private String operator; // logical operator: either ORAZ or LUB
    private List<Expression> elements; // array list of sub-queries

    public ComplexExpression(String operator) {
        this(operator, null);
    }

    public ComplexExpression(String operator, List<Expression> childrens) {
        this.operator = operator;
        this.elements = new ArrayList<Expression>();

        if (childrens != null) {
            this.elements.addAll(childrens);
        }
    }

    public void add(Expression variable) {
        this.elements.add(variable);
    }

    public Enumeration<Expression> getChildrens() {
        return Collections.enumeration(this.elements);
    }

    public Expression getChildAt(int index) {
        return this.elements.get(index);
    }

    public int getChildCount() {
        return this.elements.size();
    }

    public String getOperator() {
        return this.operator;
    }
    

    /** Tworzy liste innych wariantow z subquery

    @param child jeden z wariantow
    @return liste wariantow oprocz 'child'

     */
    public List<Expression> createOtherVariablesList(Expression child) {
        List<Expression> result = new ArrayList<Expression>();
        for (int index = 0; index < this.elements.size(); index++) {
            if (this.elements.get(index) != child) {
                result.add(this.elements.get(index));
            }
        }
        return result;
    }

    /** Zamienia dzialanie na 'LUB' i umieszcza w nim liste pod-wyrazen

    uwaga! uzyteczne jak operand jest 'ORAZ' lub lepiej jak tam
    sa same wyrazenia

     */
    public void changeToOr(List<Expression> newSubVariables) {
        this.operator = "LUB";
        this.elements.clear();
        this.elements.addAll(newSubVariables);
    }

    //
    // Metody rozwijajace
    //
    // 1) tu wersja "redukuje" wszytkie kwerenda zlozone w komuplstwo -
    // rekurencyjnie lazi
    // 2) zaraz potem jest wersja "rozwijajaca" jeden poziom zlozonosci
    //

    /** Reduces all sub-expressions (recursively) into complex expression.
     */
    public void resolveAll() {

        // most nested -> first !
        for (int index = 0; index < this.elements.size(); index++) {
            if (this.elements.get(index) instanceof ComplexExpression) {

                // recursion
                ComplexExpression city = (ComplexExpression) this.elements.get(index);
                city.resolveAll();
            }
        }

        resolve();
    }

    /** Rezolvuj zalezne od operatora
     */
    protected void resolve() {
        if (this.operator.equals("ORAZ")) {
            this.resolveSubAnd();
            this.multiplySubOr();
        }
        if (this.operator.equals("LUB")) {
            this.resolveSubOr();
        }
    }

    /** Rozwija poziom zlozonosci: podwyrazenia 'ORAZ' (bez obliczania mnozenia).
     */
    protected void resolveSubAnd() {
        // rozwiniecie podwyrazeni "ORAZ"
        for (int index = 0; index < this.elements.size(); index++) {
            if (this.elements.get(index) instanceof ComplexExpression) {
                if (((ComplexExpression) this.elements.get(index)).getOperator().equals("ORAZ")) {

                    // podmiazka
                    ComplexExpression subAndComplexVariable = (ComplexExpression) this.elements.get(index);
                    this.elements.remove(subAndComplexVariable);

                    // licznik nie jest zwiekszany, wiec wstawione elementy sa sprawdzane ponownie
                    int i = 0;
                    for (Enumeration e = subAndComplexVariable.getChildrens(); e.hasMoreElements();) {
                        this.elements.add(index, (Expression) e.nextElement());
                    }
                    index += i - 1;
                }
            }
        }
    }

    /** Rozwija poziom zlozonosci: podwyrazenia LUB
    (bez obliczania mnozenia)
     */
    protected void resolveSubOr() {
        // rozwiniecie podwyrazeni "LUB"
        for (int index = 0; index < this.elements.size(); index++) {
            if (this.elements.get(index) instanceof ComplexExpression) {
                if (((ComplexExpression) this.elements.get(index)).getOperator().equals("LUB")) {

                    // podmiazka
                    ComplexExpression subOrComplexVariable = (ComplexExpression) this.elements.get(index);
                    this.elements.remove(subOrComplexVariable);

                    int i = 0;
                    for (Enumeration e = subOrComplexVariable.getChildrens(); e.hasMoreElements(); i++) {
                        this.elements.add(index, (Expression) e.nextElement());
                    }
                    index += i - 1;
                }
            }
        }
    }

    /** Dokonuje realnego mnozenia na poziomie zlozonosci (powoduje duze
     * rozgaleznienie, bo wiele kombinacji).
     * <p>
     * Uwaga! Chodzi o to, ze jest blok $or i inne wyrazenia - jezeli $or jest w AND
     * z innymi warunkami to zamienia to na OR
     * <p>
     * Przetwarzane wg reguly: a AND (x OR y) -> (a AND x) OR (a AND y)
     *
     * @return czy cos zmnozyl
     */
    protected boolean multiplySubOr() {

        boolean result = false;

        // uwaga, jezeli sa dwa komplexowe elementy LUB to zamienia futher-first
        ComplexExpression firstOrVariable = this.getFirstChildOr();
        if (firstOrVariable != null) {
            result = true;

            // to bedzie wynik
            List<Expression> newAndVariablesList = new ArrayList<Expression>();

            // rozwijamy mnozenie, wiele komnbinacji (zapisywane jeszcze w and)
            for (Enumeration e = firstOrVariable.getChildrens(); e.hasMoreElements();) {
                Expression orChild = (Expression) e.nextElement();

                // tworzy liste pozostalych
                List<Expression> restOfVariables = this.createOtherVariablesList(firstOrVariable);
                restOfVariables.add(orChild);

                // tworzy nowy wariant i dzieci rozwija tez
                ComplexExpression newComplexVariable = new ComplexExpression("ORAZ", restOfVariables);
                newComplexVariable.resolveAll();

                // dodaje do listy
                newAndVariablesList.add(newComplexVariable);
            }

            // updateuj statego brata (zamiast szukaz w dzieciach 'or',
            // to go rzutuj na 'and', powinien zniknac)
            this.elements.clear();
            this.elements.addAll(newAndVariablesList);
            this.operator = "LUB";
        }
        return result;
    }

    protected ComplexExpression getFirstChildOr() {
        ComplexExpression result = null;
        for (int index = 0; index < this.elements.size(); index++) {
            if (this.elements.get(index) instanceof ComplexExpression) {
                if (((ComplexExpression) this.elements.get(index)).getOperator().equals("LUB")) {
                    result = (ComplexExpression) this.elements.get(index);
                    break;
                }
            }
        }
        return result;
    }

    /** Takes text representation of complex variable and its children in current
     * structure.
     */
    @Override
    public String toString() {
        StringBuffer result = new StringBuffer();
        if (this.operator.equals("LUB")) {
            result.append("(");    // w srodku or, ew. nawias zeby rozrozniac
        }

        if (this.elements.size() > 0) {
            result.append(this.elements.get(0).toString());
        }
        for (int index = 1; index < this.elements.size(); index++) {
            result.append(" " + this.operator + " ");
            result.append(this.elements.get(index).toString());
        }

        // nawias zeby rozrozniac sum w duzym nawiasie or
        if (this.operator.equals("LUB")) {
            result.append(")");
        }

        return result.toString();

    }

    /** Gets XML name of logical operator used in the expression.
     *
     */
    protected String getXMLOperatorName() {
        String result = null;
        if (this.operator.equals("ORAZ")) {
            result = "and";
        }
        else if (this.operator.equals("LUB")) {
            result = "or";
        }
        return result;
    }

    /** Put current comples expression on XML query form.
     * @return complex expression in XML form
     */
    public String toXMLString() {
        StringBuffer result = new StringBuffer();
        result.append('<');
        result.append(this.getXMLOperatorName());
        result.append(">\n");

        for (int index = 0; index < this.elements.size(); index++) {
            result.append(this.elements.get(index).toXMLString());
            result.append("\n");
        }

        result.append("</");
        result.append(this.getXMLOperatorName());
        result.append('>');
        return result.toString();
    }
}
