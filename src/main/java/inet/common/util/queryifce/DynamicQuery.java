package inet.common.util.queryifce;

import inet.common.struct.Attribute;
import inet.common.util.Toolkit;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class DynamicQuery {

  /**
   * Loger.
   */
  private static final Logger log = Logger
      .getLogger(DynamicQuery.class.getPackage().getName());

  /**
   * Warunki listy.
   */
  protected List<Condition> queryConditions = new ArrayList<Condition>();

  /**
   * Nazwa grupy inferrmacji (code, group).
   */
  private String groupName = null;

  /**
   * Nazwa kodu (code, group).
   */
  private String codeName = null;

  /**
   * Bazowy typ kodu (code-type).
   */
  private byte codeType = 0;

  /**
   * Granice przeszukiwania (boundary).
   */
  private String boundary = null;

  /**
   * Atrybuty zbioru danych.
   */
  protected List<Attribute> attributes;

  /**
   * Konstruktor inicjalizujący.
   * 
   * @param doc -
   *          Dokument, z którego informacje tworzą zasytanie.
   */
  public DynamicQuery(Document doc, List<Attribute> attr) {

   try{
     String l =  Toolkit.documentToString(doc); 
     log.info(l);
   }catch(Exception e)
   {      
     e.printStackTrace();
   }
    
    Condition.resetCounter();
    this.attributes = attr;
    process(doc.getDocumentElement());
  }

  /**
   * Przeanalizowanie.
   * 
   * @param rootElement -
   *          Element analizowany.
   */
  private void process(Element rootElement) {
    codeName = rootElement.getAttribute("code");
    if (codeName != null && codeName.equals("")) {
      codeName = null;
    }
    codeType = (byte) Toolkit
        .getInt(rootElement.getAttribute("code-type"), 0);
    groupName = rootElement.getAttribute("group");
    boundary = rootElement.getAttribute("boundary");
    if ((boundary != null) && (boundary.trim().equals(""))) {
      boundary = null;
    }

    NodeList nl = rootElement.getChildNodes();
    Element firstLevelElement = null;
    for (int i = 0; i < nl.getLength(); i++) {
      if (nl.item(i) instanceof Element) {
        firstLevelElement = (Element) nl.item(i);
      }
    }
    if (firstLevelElement != null) {
      if (firstLevelElement.getNodeName().equals(Expression.ELEMENT_OR)) {
        processOrElement(firstLevelElement);
      }
      else {
        processOtherElement(firstLevelElement);
      }
    }
  }

  /**
   * Po nazwie szykamy atrybutu.
   * 
   * @param name -
   *          Nazwa szukanego atrybutu.
   * @return
   */
  private Attribute getAttribute(String name) {
    Attribute res = null;

    for (int i = 0; i < attributes.size(); i++) {
      if (attributes.get(i).getName().equals(name)) {
        res = attributes.get(i);
        break;
      }
    }
    return res;
  }

  /**
   * Zwróć typ atrybutu.
   * 
   * @param name -
   *          Nazwa tego samopołozenia.
   * @return Zwraca typ atrybutu.
   */
  protected byte getAttributeType(String name) {
    byte res = -1;
    Attribute attr = getAttribute(name);
    if (attr != null) {
      res = attr.getType();
    }
    return res;
  }

  /**
   * Wyłuskaj na podstawie argumentów wyrażenia bazowego nazwe kodu.
   * 
   * @return Nazwa kodu.
   */
  protected String getBaseGroupCodeName() {
    return (codeName != null) ? codeName : groupName;
  }

  /**
   * Przeanalizuj każdy z elementów.
   * 
   * @param element -
   *          Element.
   */
  private void processOtherElement(Element element) {
    Condition newCondition = null;
    if (element.getNodeName().equals(Expression.ELEMENT_AND)) {
      newCondition = new AndCondition(element, this);
    }
    else if (element.getNodeName()
        .equals(Expression.ELEMENT_ATTRIBUTE)) {
      newCondition = new SimpleCondition(element, this);
    }
    else {
      System.err.println("Nieznana nazwa elementu: '" + element.getNodeName()
          + "'");
    }
    if (newCondition != null) {
      queryConditions.add(newCondition);
    }
  }

  /**
   * Warunki głowne.
   * 
   * @param element -
   *          Analizowan element.
   */
  private void processOrElement(Element element) {
    NodeList nl = element.getChildNodes();
    for (int i = 0; i < nl.getLength(); i++) {
      if (nl.item(i) instanceof Element) {
        processOtherElement((Element) nl.item(i));
      }
    }
  }

  /**
   * Dla zadanego warunku generuj zapytanie SQL.
   * 
   * @param condition -
   *          Zdefiniowane warunki.
   * @return Buffer z zapytaniem
   */
  private StringBuffer createPartQuery(Condition condition) {
    StringBuffer res = new StringBuffer();
    res.append("select o.c_id\n\tfrom ObjectTbl o,");
    if (boundary != null) {
      res.append(getSpatialTableName());
    }
    res.append(condition.toSQLHeaderString());
    res.append("\n\twhere o.c_map_id=${MAP-ID}");
    if (codeName != null) {
      res.append(" and o.c_code_id=${CODE(" + codeName + ")}");
    }
    if (boundary != null) {
      res.append(getSpatialCondition());
    }
    res.append("\n\t  and ");
    res.append(condition.toSQLConditionString());

    return res;
  }

  /**
   * Zwracalo nazwe tabeli z porzenia przestrzenia.
   * 
   * @return Nazwa tabeli.
   */
  private String getSpatialTableName() {
    String res = null;
    switch (codeType) {
      case 1:
        res = "tblPoint ts, ";
        break;
      case 2:
        res = "tblCurve ts, ";
        break;
      case 3:
        res = "tblArea ts, ";
        break;
      default:
        res = "";
    }
    return res;
  }

  /**
   * Pobierz warunek przestrzenny.
   * 
   * @return Warunek przestrzenny.
   */
  private Object getSpatialCondition() {
    StringBuilder res = new StringBuilder();
    if (codeType == 1) {
      // Tabela punktów
      res
          .append(" and ts.cId=o.c_id and Contains(PolygonFromText(\"POLYGON((");
      res.append(escapeQuoted(boundary));
      res.append("))\"),ts.cPoint)");
    }
    else if ((codeType == 2) || (codeType == 3)) {
      // Tabela krzywych i powierzchni
      res.append(" and ts.cId=o.c_id          and MBRIntersects(PolygonFromText(\"POLYGON((");
      res.append(escapeQuoted(boundary));
      res.append("))\"),ts.cBoundary)");
    }
    return res.toString();
  }

  /**
   * Zabezpiecz znaki w ciągu umieszczanym w cudzysłowie SQL.
   * 
   * @param s -
   *          Ciąg wejściowy.
   * @return Ciąg z poprzedzonymi znakami specjalnymi.
   */
  private static String escapeQuoted(String s) {
    return s.replace("\\", "\\\\").replace("\"", "\\\"").replace("'", "\\'");
  }

  /**
   * Generuj zapytanie SQL.
   * 
   * @return
   */
  private String createSQLString() {
    StringBuffer res = new StringBuffer();

    if (queryConditions.size() > 0) {
      res.append(createPartQuery(queryConditions.get(0)));
    }
    for (int i = 1; i < queryConditions.size(); i++) {
      res.append("\nunion\n");
      res.append(createPartQuery(queryConditions.get(i)));
    }
    return res.toString();
  }

  /**
   * Get corresponding SQL query.
   * 
   * @return
   */
  public String toSQLString() {
    return createSQLString();
  }

  /**
   * Arstrakcyjny warunek.
   */
  protected static abstract class Condition {

    /**
     * General counter (to get name for table).
     */
    protected static int generalCounter = 0;

    /**
     * Zapytanie dynamiczne, do ktorego jest przypisana ta klasa.
     */
    protected DynamicQuery dynamicQuery;

    /**
     * Zwraca ciąg SQL-owski.
     * 
     * @return ciąg SQL.
     */
    public abstract String toSQLHeaderString();

    public abstract String toSQLConditionString();

    /**
     *Sprawdz czy warunek ma byc pominiety.
     * 
     * @return Zwraca <code>true</code> jeśli miałby być pominięty.
     */
    protected abstract boolean isSkipCondition();

    public Condition(DynamicQuery dynamicQuery) {
      this.dynamicQuery = dynamicQuery;
    }

    /**
     * Resetuj liczwik.
     */
    public static void resetCounter() {
      generalCounter = 0;
    }
  }

  /**
   * Prosty typ warunku służący porównaniu.
   */
  protected static class SimpleCondition extends Condition {

    /**
     * Nazwa
     */
    private String name = null;
    /**
     * Wartosc.
     */
    private String value = null;
    /**
     * Operacja.
     */
    private String operator = null;
    /**
     * Liczba warunku.
     */
    private int conditionNumber = ++generalCounter;

    public SimpleCondition(Element element, DynamicQuery dynamicQuery) {
      super(dynamicQuery);
      name = element.getAttribute("name");
      value = element.getAttribute("value");
      operator = element.getAttribute("operator");
      if (operator == null || operator.equals("")) {
        operator = "=";
      }
      else {
        operator = resolveOperators(resolveEntity(operator));
      }
    }

    /**
     * Pobierz liczbe porzadkową warunku.
     * 
     * @return int - liczba porz.
     */
    public int getConditionNumber() {
      return conditionNumber;
    }

    /**
     * Get an alias name for the table.
     * 
     * @return
     */
    protected String getTableAlias() {
      return "oa" + getConditionNumber();
    }

    /**
     * Sprawdz czy nie pomijać warunku.
     * 
     * @return <code>true</code> - pominać warunek.
     */
    protected boolean isSkipCondition() {
      return (name.equals("_remarks") && value.equals("''") && (operator
          .equals("=") || operator.equals("like")));
    }

    /**
     * Uzyskaj fragment relacji.
     * 
     * @return
     */
    public String toSQLHeaderString() {
      StringBuffer res = new StringBuffer();
      byte attrType = dynamicQuery.getAttributeType(name);
      switch (attrType) {
        case 1:
          res.append("ObAttrDoubleTbl");
          break;
        case 2:
          res.append("ObAttrDateTbl");
          break;
        case 3:
          res.append("ObAttrPartTbl");
          break;
        case 4:
          res.append("ObAttrDictTbl");
          break;
        default:
          res.append("ObAttrStringTbl");
          break;
      }
      res.append(' ');
      res.append(getTableAlias());
      return res.toString();
    }

    public String toSQLConditionString() {
      String res = null;
      // Sprawdz czy warunek nie powinien byc pomijany
      if (isSkipCondition()) {
        res = "not exists (select 1 from ObAttrStringTbl oax where oax.c_object_id=o.c_id"
            + " and oax.c_attribute_id=${ATTR("
            + dynamicQuery.getBaseGroupCodeName() + "." + name + ")} )";
      }
      else {
        res = getTableAlias() + ".c_object_id=o.c_id and "
            + getTableAlias() + ".c_attribute_id=${ATTR("
            + dynamicQuery.getBaseGroupCodeName()
            + "."
            + name
            + ")}"
            + " and "
            + getTableAlias() + ".c_value" + operator + toSQLValue(value);
      }
      return res;
    }

    /**
     * Wartość jako literał SQL: liczba bez zmian, tekst (także podany w
     * apostrofach) w apostrofach, ze znakami specjalnymi zabezpieczonymi.
     * 
     * @param value -
     *          Wartość z dokumentu zapytania.
     * @return Literał SQL.
     */
    protected String toSQLValue(String value) {
      if (value.length() >= 2 && value.startsWith("'") && value.endsWith("'")) {
        value = value.substring(1, value.length() - 1);
      }
      else if (!Double.isNaN(Toolkit.getDouble(value, Double.NaN))) {
        return value;
      }
      return "'" + escapeQuoted(value) + "'";
    }

    /**
     * Zamien nazwy operatorów.
     * 
     * @param operator -
     *          Nazwa operatora.
     * @return Zwraca nowy operator.
     */
    protected String resolveOperators(String operator) {
      if (operator.equals("JAK")) {
        operator = " like ";
      }
      else if (operator.equals("NIE JAK")) {
        operator = " not like ";
      }
      return operator;
    }

    /**
     * Zamien operatory na znaki.
     * 
     * @param in -
     *          Wejściowy ciąg znaków.
     * @return Wyrkrytalizowany ciąg.
     */
    protected String resolveEntity(String in) {
      StringBuffer res = new StringBuffer();
      for (int i = 0; i < in.length(); i++) {
        char c = in.charAt(i);
        if (c == '&') {
          if (in.substring(i).startsWith("&lt;")) {
            res.append('<');
            i += 3;
          }
          else if (in.substring(i).startsWith("&gt;")) {
            res.append('>');
            i += 3;
          }
          else if (in.substring(i).startsWith("&amp;")) {
            res.append('&');
            i += 4;
          }
        }
        else {
          res.append(c);
        }
      }
      return res.toString();
    }
  }

  /**
   * Oddzielenie warunków za pomocą znaków AND,OR etc.
   */
  protected static abstract class ComplexCondition extends Condition {

    /**
     * Wszystkie warunki elementy.
     */
    protected List<Condition> elements = new ArrayList<Condition>();

    protected ComplexCondition(Element element, DynamicQuery dynamicQuery) {
      super(dynamicQuery);
      processChildrens(element);
    }

    /**
     * Przetwarzaj dzieci.
     * 
     * @param element -
     *          Element w ktorym sa dzieci.
     */
    protected void processChildrens(Element element) {
      Condition newCondition = null;
      NodeList nl = element.getChildNodes();
      for (int i = 0; i < nl.getLength(); i++) {
        if (nl.item(i) instanceof Element) {
          Element child = (Element) nl.item(i);
          String nodeName = child.getNodeName();
          if (nodeName.equals(Expression.ELEMENT_OR)) {
            newCondition = new OrCondition(child, dynamicQuery);
          }
          else if (nodeName.equals(Expression.ELEMENT_AND)) {
            newCondition = new AndCondition(child, dynamicQuery);
          }
          else if (nodeName.equals(Expression.ELEMENT_ATTRIBUTE)) {
            newCondition = new SimpleCondition(child, dynamicQuery);
          }
          else {
            newCondition = null;
            System.err.println("Nieznany element: '" + nodeName + "'");
          }
          if (newCondition != null) {
            elements.add(newCondition);
          }
        }
      }
    }

    /**
     * Dopisz nawiasy.
     * 
     * @param condition -
     *          Warunek
     * @return Buffer
     */
    protected String addBracketsTocondition(Condition condition) {
      StringBuffer res = new StringBuffer();
      if (condition instanceof ComplexCondition) {
        res.append("(");
        res.append(condition.toSQLConditionString());
        res.append(")");
      }
      else {
        res.append(condition.toSQLConditionString());
      }
      return res.toString();
    }

    /**
     * Tworzenie string'a o warunkach.
     * 
     * @param separator
     *          Separator.
     * @return String zawierajacy dane.
     */
    protected String createConditionString(String separator) {
      StringBuffer res = new StringBuffer();

      if (elements.size() > 0) {
        res.append(addBracketsTocondition(elements.get(0)));
      }
      for (int i = 1; i < elements.size(); i++) {
        res.append(' ');
        res.append(separator);
        res.append(' ');
        res.append(addBracketsTocondition(elements.get(i)));
      }
      return res.toString();
    }

    /**
     * Zwraca nagłówek zapytania.
     * 
     * @return
     */
    protected String createHeaderString() {
      StringBuffer res = new StringBuffer();
      boolean wasFirst = false;
      for (int i = 0; i < elements.size(); i++) {
        if (!elements.get(i).isSkipCondition()) {
          if (wasFirst) {
            res.append(',');
          }
          res.append(elements.get(i).toSQLHeaderString());
          wasFirst = true;
        }
      }
      return res.toString();
    }

    public String toSQLHeaderString() {
      return createHeaderString();
    }
  }

  /**
   * Polaczenie warunków Oraz :)
   */
  protected static class AndCondition extends ComplexCondition {

    protected AndCondition(Element element, DynamicQuery dynamicQuery) {
      super(element, dynamicQuery);
    }

    public String toSQLConditionString() {
      return createConditionString("and");
    }

    protected boolean isSkipCondition() {
      return false;
    }
  }

  /**
   * Lączenie typem warunku lub.
   */
  protected static class OrCondition extends ComplexCondition {
    boolean topLevelOr = false;

    protected OrCondition(Element element, DynamicQuery dynamicQuery) {
      super(element, dynamicQuery);
    }

    public String toSQLConditionString() {
      return createConditionString("or");
    }

    protected boolean isSkipCondition() {
      return false;
    }
  }
}
