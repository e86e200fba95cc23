package inet.common.util.queryifce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import inet.common.struct.Attribute;

import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * The query text of the filter search (FilterPanel.getQuery) parsed into its expression: attribute names that
 * hold an operator word (JAK, LUB) stay whole; its values become SQL literals of DynamicQuery.
 */
public class DynamicQuerySyntaxTest {

    @Test
    public void namesHoldingOperatorWordsStayWhole() {
        assertEquals("<and>\n<attribute name=\"GLUBOKOSC4\" value=\"2\" operator=\"&gt;\"/>\n"
                + "<attribute name=\"JAKOSC3\" value=\"'dobra'\" operator=\"=\"/>\n</and>",
                new DynamicQuerySyntax("JAKOSC3 = 'dobra' ORAZ GLUBOKOSC4 > 2").getExpression().toXMLString().trim());
    }

    @Test
    public void valuesBecomeLiteralsOfTheQuery() throws Exception {
        String xml = new DynamicQuerySyntax("OPIS = 'C:\\dane\\' ORAZ GLUBOKOSC > 2").getExpression().toXMLString();
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader("<query group=\"G5\">" + xml + "</query>")));
        String sql = new DynamicQuery(document, new ArrayList<Attribute>()).toSQLString();
        assertTrue(sql.contains(".c_value='C:\\\\dane\\\\'"), sql);
        assertTrue(sql.contains(".c_value>2"), sql);
    }
}
