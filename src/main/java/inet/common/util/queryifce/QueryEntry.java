package inet.common.util.queryifce;

import inet.common.ctrls.Iconed;
import inet.common.ctrls.Tooltiped;
import inet.common.util.Toolkit;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.tree.TreeNode;

import org.w3c.dom.CDATASection;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reprezentuje definicję kwerendy.
 * <p>
 * Kwerenda zawiera:
 * <ul>
 * <li>treść kwerendy,</li>
 * <li>atrybut "name" - nazwa kwerendy dla użytkownika,</li>
 * <li>atrybut "fill-no-check" - definiuje czy przy wypełnianiu kwerend ma nie być
 * sprawdzana poprawność merytoryczna kwerendy</li>
 * <li>listę parametrów wykorzystywanych w treści kwerendy.</li>
 * </ul>
 * </p>
 * <p>
 * Przykład:
 * 
 * <pre>
 * &lt;query name=&quot;Ogólne: Punkty adresowe w obrębie&quot; type=&quot;integra&quot; rquired=&quot;50&quot;&gt;
 * &lt;query name=&quot;Nazwa&quot; type=&quot;integra&quot;&gt;
 *     &lt;param description=&quot;Początek nazwy&quot; attribute=&quot;nazwa&quot; type=&quot;text&quot; group-code=&quot;OBJECT_PT_NAZWA&quot;/&gt;
 *     &lt;query objects-code=&quot;OBJECT_PT_NAZWA&quot; record=&quot;1&quot;&gt;
 *          <![CDATA[
 *          SELECT "O52_NAZWA_AKTUALNA"."ID"||'-'||"O23_PUNKT_ADRESOWY"."ID" AS O52_NAZWA_AKTUALNA_ID
 *              FROM "O52_NAZWA_AKTUALNA" 
 *          INNER JOIN "O23_PUNKT_ADRESOWY" ON "O52_NAZWA_AKTUALNA"."R52_POCHODZI_Z"="O23_PUNKT_ADRESOWY"."LOKALNYID"
 *                   WHERE  lower(nazwa) LIKE lower('${0}')
 *          ]]>
 *     &lt;/query&gt;
 * &lt;/query&gt;
 * &lt;/pre&gt;
  * </p>
 * @see QueryStructureReader
 * @see GroupEntry
 * @see QueryParam
 *
 */
public class QueryEntry implements TreeNode, Iconed, Tooltiped {
    /** Ikona */
    transient private static Icon icon = null;
    
    /** Ikona podpowiedzi dla szybkiego wyszukiwania */
    transient private static Icon fastIcon = null;

    /** Rodzic obiektu */
    private GroupEntry parent;
    /** Nazwa kwerendy */
    private String name;
    /** Zawartość kwerendy */
    private String query;
    /** Lista parametrów kwerendy */
    private List<QueryParam> params;
    /** Lista kodów wymaganych */
    private List<Integer> requiredOr;
    /** Czy kwerenda jest kwerendą Integry */
    private boolean integra;
    /** Kolumny wymagane w kwerendzie */
    private List<String> integraRequiredColumns;
    /** Typ obiektu (atrybut "objects-code" zapytania) */
    private String objectType = null;
    /** Wartość atrybutu "record" zapytania. */
    private String record = null;
    
    /** Czy przy wypełnianiu kwerend ma nie być
        sprawdzana poprawność merytoryczna kwerendy */
    private boolean fillNoCheck = false;

    /** Nazwa kolumny obiektu w SQL. */
    public static final String KEY_OBJECT_CODE = "RECORD";

    /**
     * Konstruktor.
     * 
     * @see QueryEntry#fillData(GroupEntry, String, boolean, String, List, List, boolean)
     */
    public QueryEntry() {
        this(null, null, false, null, null, null, false);
    }

    /**
     * Konstruktor z definicji kwerendy.
     * 
     * @param parent
     *            rodzic definicji w hierarchii drzewa.
     * @param element
     *            element kwerendy z drzewa dokumentu.
     */
    public QueryEntry(GroupEntry parent, Element element) {
        NodeList childrens = element.getChildNodes();
        String query = null;
        List<QueryParam> params = new ArrayList<QueryParam>();
        for (int index = 0; index < childrens.getLength(); index++) {
            Node node = childrens.item(index);
            if (node instanceof Element) {
                Element child = (Element) node;
                if (child.getNodeName().equals("query")) {
                    NodeList queryChildren = child.getChildNodes();
                    for (int childIndex = 0; childIndex < queryChildren
                            .getLength(); childIndex++) {
                        if (queryChildren.item(childIndex) instanceof CDATASection) {
                            query = ((CDATASection) queryChildren
                                    .item(childIndex)).getData().trim();
                            break;
                        }
                    }
                    if (query == null) {
                        query = child.getTextContent();
                    }
                    String objectType = Toolkit.getString(child.getAttribute("objects-code"), null);
                    if (objectType != null) {
                        this.objectType = objectType;
                    }
                    
                    String record = Toolkit.getString(child.getAttribute("record"), null);
                    if (record != null) {
                        this.record = record;
                    }

                    integraRequiredColumns = new ArrayList<String>();
                    int columnIndex = -1;
                    String columnName;
                    do {
                        columnIndex++;
                        String columnAttribute = "column" + columnIndex;
                        columnName = child.getAttribute(columnAttribute);
                        if (columnName.equals("")) {
                            columnName = null;
                        }
                        if (columnName != null) {
                            integraRequiredColumns.add(columnName);
                        }
                    } while (columnName != null);
                } else if (child.getNodeName().equals("param")) {
                    QueryParam queryParam = new QueryParam(child);
                    params.add(queryParam);
                }
            }
        }
        String name = element.getAttribute("name");
        List<Integer> requiredOr = resolveRequired(element
                .getAttribute("rquired"));
        String type = element.getAttribute("type");
        boolean fillNoCheck = Toolkit.getBooleanEx(element
            .getAttribute("fill-no-check"), false);
        fillData(parent, name, fillNoCheck, query, params, requiredOr,
                type != null ? type.equalsIgnoreCase("integra") : false);
    }

    /**
     * Konstruktor.
     * 
     * @param parent
     *            rodzic definicji w hierarchii drzewa.
     * @param name
     *            nazwa pokazywana użytkownikowi.
     * @param fillNoCheck
     *            czy przy wypełnianiu kwerend ma nie być
     *            sprawdzana poprawność merytoryczna kwerendy.
     * @param query
     *            kod kwerendy.
     * @param params
     *            lista parametrów użytych w kodzie
     * @param requiredOr
     *            kod grupy wymaganej, jeden z wymaganych.
     * @param integra
     *            Czy kwerenda do Integry.
     */
    public QueryEntry(GroupEntry parent, String name, boolean fillNoCheck,
            String query, List<QueryParam> params, List<Integer> requiredOr,
            boolean integra) {
        fillData(parent, name, fillNoCheck, query, params, requiredOr, integra);
    }

    /**
     * Konwersja tekstu do ciągu kodów grup.
     * 
     * @param requiredAttribute
     *            tekst (kody rozdzielone pionową kreską).
     * @return ciąg kodów.
     */
    private List<Integer> resolveRequired(String requiredAttribute) {
        List<Integer> result = null;
        if (requiredAttribute != null) {
            result = new ArrayList<Integer>();
            StringTokenizer tokenizer = new StringTokenizer(requiredAttribute,
                    "|");
            while (tokenizer.hasMoreTokens()) {
                String token = tokenizer.nextToken();
                int tokenValue = Toolkit.getInt(token, -1);
                if (tokenValue != -1) {
                    result.add(tokenValue);
                }
            }
        }
        return result;
    }

    /**
     * Przypisuje dane.
     * 
     * @param parent
     *            rodzic definicji w hierarchii drzewa.
     * @param name
     *            nazwa pokazywana użytkownikowi.
     * @param fillNoCheck
     *            czy przy wypełnianiu kwerend ma nie być
     *            sprawdzana poprawność merytoryczna kwerendy.
     * @param query
     *            kod kwerendy.
     * @param params
     *            lista parametrów użytych w kodzie
     * @param requiredOr
     *            kod grupy wymaganej, jeden z wymaganych.
     * @param integra
     *            Czy kwerenda do Integry.
     */
    protected void fillData(GroupEntry parent, String name,
    		boolean fillNoCheck, String query, List<QueryParam> params,
            List<Integer> requiredOr, boolean integra) {
        prepareIcon();
        this.parent = parent;
        this.name = name;
        this.fillNoCheck = fillNoCheck;
        this.query = query;
        this.params = params;
        this.requiredOr = requiredOr;
        this.integra = integra;
    }

    /** Przygotowuje ikonę */
    public static Icon prepareIcon() {
        if (icon == null) {
            icon = new ImageIcon(QueryEntry.class.getResource("res/find.png"));
        }

        return icon;
    }
    
    /** Przygotowuje ikonę wyszukiwania szybkiego */
    public static Icon prepareFastIcon() {
        if (fastIcon == null) {
            fastIcon = new ImageIcon(QueryEntry.class.getResource("res/find_lightning.png"));
        }

        return fastIcon;
    }

    /**
     * Zwraca nazwę kwerendy.
     * 
     * @return Returns the name.
     */
    public String getName() {
        return name;
    }

    /**
     * Ustawia nazwę kwerendy
     * 
     * @param name
     *            The name to set.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Zwraca kod kwerendy.
     * 
     * @return Returns the query.
     */
    public String getQuery() {
        return query;
    }

    /**
     * Zapisuje kod kwerendy.
     * 
     * @param query
     *            The query to set.
     */
    public void setQuery(String query) {
        this.query = query;
    }

    /**
     * Zwraca liste parametrów.
     * 
     * @return Returns the params.
     */
    public List<QueryParam> getParams() {
        return params;
    }

    /**
     * Zapisuje listę parametrów.
     * 
     * @param params
     *            The params to set.
     */
    public void setParams(List<QueryParam> params) {
        this.params = params;
    }

    /**
     * Zwraca nazwę kwerendy.
     * 
     * @return nazwa kwerendy.
     * @see java.lang.Object#toString()
     */
    public String toString() {
        return name;
    }

    /**
     * Zwraca wyliczarkę elementów potomnych. Nie implementowane.
     * 
     * @return null.
     * @see javax.swing.tree.TreeNode#children()
     */
    public Enumeration<TreeNode> children() {
        return null;
    }

    /**
     * Zwraca informację czy komórka może mieć dzieci. Nie implementowane.
     * 
     * @return false
     * @see javax.swing.tree.TreeNode#getAllowsChildren()
     */
    public boolean getAllowsChildren() {
        return false;
    }

    /**
     * Zwraca dziecko o zadanym indeksie. Nie implementowane.
     * 
     * @param childIndex
     *            indeks dziecka.
     * @return null
     * @see javax.swing.tree.TreeNode#getChildAt(int)
     */
    public TreeNode getChildAt(int childIndex) {
        return null;
    }

    /**
     * Pobiera liczbę dzieci. Nie implementowane.
     * 
     * @return 0
     * @see javax.swing.tree.TreeNode#getChildCount()
     */
    public int getChildCount() {
        return 0;
    }

    /**
     * Zwraca indeks podanego elementu. Nie implementowane.
     * 
     * @param node
     * @return 0.
     * @see javax.swing.tree.TreeNode#getIndex(javax.swing.tree.TreeNode)
     */
    public int getIndex(TreeNode node) {
        return 0;
    }

    /**
     * Zwraca rodzica elementu.
     * 
     * @return rodzic elementu.
     * @see javax.swing.tree.TreeNode#getParent()
     */
    public TreeNode getParent() {
        return parent;
    }

    /**
     * Sprawdza czy element jest liściem. Zawsze true.
     * 
     * @return true
     * @see javax.swing.tree.TreeNode#isLeaf()
     */
    public boolean isLeaf() {
        return true;
    }

    /**
     * Zwraca ikonkę.
     * 
     * @return ikonka
     * @see inet.common.ctrls.Iconed#getIcon()
     */
    public Icon getIcon() {
        return icon;
    }

    /**
     * Pobiera podpowiedź.
     * 
     * @return nazwa kwerendy.
     * @see inet.common.ctrls.Tooltiped#getTooltip()
     */
    public String getTooltip() {
        return getName();
    }

    /**
     * Zwraca listę wymaganych kodów.
     * 
     * @return lista identyfikatorów.
     */
    public List<Integer> getRequiredOr() {
        return requiredOr;
    }

    /**
     * Zwraca informacje czy jest to kwerenda Integrowa
     * 
     * @return true, jeśli jest to kwerenda Integrowa.
     */
    public boolean isIntegra() {
        return integra;
    }

    /**
     * Czy przy wypełnianiu kwerend ma nie być
     * sprawdzana poprawność merytoryczna kwerendy
     * 
     * @return true, jeśli przy wypełnianiu
     * kwerend ma nie być sprawdzana poprawność
     * merytoryczna kwerendy
     */
    public boolean isFillNoCheck() {
        return fillNoCheck;
    }

    /**
     * Getter.
     *
     * @return integraRequiredColumns.
     */
    public List<String> getIntegraRequiredColumns() {
        return integraRequiredColumns;
    }

    /**
     * Zwraca typ obiektu.
     *
     * @return typ obiektu.
     */
    public String getObjectType() {
        return objectType;
    }
    
    /**
     * Zwraca wartość atrybutu "record" zapytania.
     *
     * @return record.
     */
    public String getRecord() {
        return record;
    }
}
