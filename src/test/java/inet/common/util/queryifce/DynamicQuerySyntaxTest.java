package inet.common.util.queryifce;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * The query text of the filter search (FilterPanel.getQuery) parsed into its expression: attribute names that
 * hold an operator word (JAK, LUB) stay whole.
 */
public class DynamicQuerySyntaxTest {

    @Test
    public void namesHoldingOperatorWordsStayWhole() {
        // GLUBOKOSC4 holds LUB and JAKOSC3 begins with JAK; both stay whole. The XML lists
        // GLUBOKOSC4 first, the reverse of the text, and the assertion fixes that order.
        assertEquals("<and>\n<attribute name=\"GLUBOKOSC4\" value=\"2\" operator=\"&gt;\"/>\n"
                + "<attribute name=\"JAKOSC3\" value=\"'dobra'\" operator=\"=\"/>\n</and>",
                new DynamicQuerySyntax("JAKOSC3 = 'dobra' ORAZ GLUBOKOSC4 > 2").getExpression().toXMLString().trim());
    }
}
