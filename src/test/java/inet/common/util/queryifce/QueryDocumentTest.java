/*
 * Loads res/queries.xml into a DOM Document and builds QueryDocument trees from it. One tree is
 * built with a null rights map and the others with maps that hold no keys or only keys 1 and 12.
 */
package inet.common.util.queryifce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import inet.common.util.Toolkit;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;

/**
 * The quick queries of res/queries.xml as QueryDialog and the rights panel read them.
 */
public class QueryDocumentTest {

    private static Document load() throws Exception {
        return Toolkit.streamToDocument(QueryDocument.class.getResourceAsStream("res/queries.xml"));
    }

    @Test
    public void readsGroupsQueriesAndParameters() throws Exception {
        // With a null rights map nothing is filtered, so the first group keeps both of its
        // queries.
        GroupEntry group = (GroupEntry) new QueryDocument(load(), null).getRoot().getChildAt(0);
        assertEquals("Obiekty", group.getName());
        assertEquals(2, group.getChildCount());
        QueryEntry parcels = (QueryEntry) group.getChildAt(1);
        assertTrue(parcels.getQuery().contains("'${0}'"));
        QueryParam number = parcels.getParams().get(0);
        assertEquals(0, number.getType());
        assertEquals("G5DZE", number.getGroupCode());
        assertEquals("G5NDZ", number.getAttribute());
    }

    @Test
    public void rightsFilterGroupsAndQueries() throws Exception {
        // An empty rights map removes every group, leaving the root with no children.
        assertEquals(0, new QueryDocument(load(), new HashMap<Integer, Integer>()).getRoot().getChildCount());
        Map<Integer, Integer> rights = new HashMap<Integer, Integer>();
        rights.put(1, 1);
        rights.put(12, 1);
        // With keys 1 and 12 the first group keeps a single query, "Działki o numerze".
        GroupEntry group = (GroupEntry) new QueryDocument(load(), rights).getRoot().getChildAt(0);
        assertEquals(1, group.getChildCount());
        assertEquals("Działki o numerze", group.getChildAt(0).toString());
    }
}
