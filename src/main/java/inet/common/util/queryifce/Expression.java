package inet.common.util.queryifce;

/**
 * Interfejs syntaktycznego wyrażenia.
 */
public interface Expression {

  public static final String ELEMENT_ATTRIBUTE = "attribute";

  public static final String ELEMENT_AND = "and";

  public static final String ELEMENT_OR = "or";

  /**
   * Tworzenie fragmentu zapytania.
   * 
   * @return
   */
  public String toXMLString();
}
