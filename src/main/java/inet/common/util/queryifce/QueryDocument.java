package inet.common.util.queryifce;

import inet.common.util.Toolkit;

import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Dokument kwerend.
 * <p>
 * Kwerendy są grupowane w grupy, które tworzą jeden stopień drzewa poniżej
 * korzenia.
 * </p>
 *
 */
public class QueryDocument {
    /** Korzeń drzewa dokumentu kwerend. */
    private GroupEntry root = null;

    /**
     * Konstruktor.
     *
     * @param domData
     *            dom ze strukturą kwerend.
     * @param rights
     *            prawa aktualnego użytkownika, mapa identyfikator_kodu ->
     *            prawa.
     */
    public QueryDocument(Document domData, Map<Integer, Integer> rights) {
        prepareData(domData, rights);
    }

    /**
     * Tworzy wewnętrzną strukturę dokumentu struktury pytan.
     *
     * @param domData
     *            dom ze strukturą struktury pytań.
     * @param rights
     *            prawa aktualnego użytkownika, mapa identyfikator_kodu ->
     *            prawa.
     */
    protected void prepareData(Document domData, Map<Integer, Integer> rights) {
        NodeList groupsElements = domData.getElementsByTagName("group");
        root = new GroupEntry("Grupy");
        for (int index = 0; index < groupsElements.getLength(); index++) {
            boolean addGroup = true;
            Element groupElement = (Element) groupsElements.item(index);
            if (rights != null) {
                int queryGroupId = Toolkit.getInt(groupElement
                        .getAttribute("id"), 0);
                if (queryGroupId != 0) {
                    if (!rights.containsKey(queryGroupId)) {
                        addGroup = false;
                    }
                }
            }
            GroupEntry groupEntry = new GroupEntry(root, groupElement, rights);
            if (addGroup) {
                root.addChild(groupEntry);
            }
        }
    }

    /**
     * Getter.
     *
     * @return root.
     */
    public GroupEntry getRoot() {
        return root;
    }

    /**
     * Zwraca tekstową reprezentację obiektu.
     *
     * @return tekstowa reprezentacja.
     * @see java.lang.Object#toString()
     */
    public String toString() {
        return this.getClass().getName() + "[root=" + root + "]";
    }

}
