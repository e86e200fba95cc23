package inet.eservice.impexp;

import inet.common.util.CommonException;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Tworzy identyfikator obiektu na podstawie wzorca, atrybutów obiektu
 * ewidencyjnego oraz podanych właściwości.
 * <p>
 * Zmienne we wzorcu mają postać ${nazwa} lub ${[format]nazwa}.
 */
public class IdentifierCreator {

  /**
   * Obiekt do prowadzenia zapisu zdarzeń
   */
  protected static Logger log = Logger.getLogger(IdentifierCreator.class.getPackage().getName());

  /**
   * Właściwości używane, gdy obiekt nie ma danego atrybutu.
   */
  protected Map<String, String> properties = null;

  /**
   * Wzorzec. Zawiera wszystkie potrzebne informacje do przetworzenia
   * do identyfikatora.
   */
  protected String pattern = null;

  /**
   * Informacje potrzebne do wygenerowania identyfikatora na
   * podstawie podanych atrybutów.
   */
  protected IdentifierEntry[] iePattern = null;

  /**
   * Konstruktor. Ważny wzorzec
   *
   * @param Pattern
   *          Wzorzec.
   */
  public IdentifierCreator(String Pattern) throws CommonException {
    this(Pattern, new HashMap<String, String>());
  }

  /**
   * Konstruktor. Ważny wzorzec oraz zakres właściwości.
   *
   * @param Pattern
   *          Wzorzec.
   * @param properties
   *          Właściwości.
   */
  public IdentifierCreator(String Pattern, Map<String, String> properties) throws CommonException {
    this.properties = properties;
    this.pattern = Pattern;
    splitIdentifierPattern();
  }

  /**
   * Dzieli wzorzec na stałe teksty i odwołania do atrybutów potrzebne
   * w algorytmie generującym identyfikator.
   * Ustawia zmienną iePattern
   */
  protected void splitIdentifierPattern() throws CommonException {
    try {
      List<IdentifierEntry> result = new ArrayList<IdentifierEntry>();

      int beginPos = 0;
      int endPos = 0;
      boolean inVariable = false;
      boolean endLoop = false;

      while (!endLoop) {
        if (inVariable) {
          // szukamy końca definicji zmiennej.
          int closeIndex = pattern.indexOf('}', beginPos);
          if (closeIndex == -1) {
            endLoop = true;
            endPos = pattern.length();
          }
          else {
            endPos = closeIndex;
          }
          inVariable = false;
        }
        else {
          // szukamy początku następnej definicji zmiennej.
          int openIndex = pattern.indexOf("${", beginPos);
          if (openIndex == -1) {
            endLoop = true;
            endPos = pattern.length();
          }
          else {
            endPos = openIndex;
          }
          inVariable = true;
        }

        // inVariable wskazuje już kolejny fragment, więc bieżący jest odwrotnego typu
        String value = pattern.substring(beginPos, endPos);
        if (!value.equals(""))
          result.add(new IdentifierEntry(inVariable ? IdentifierEntry.IE_TEXT : IdentifierEntry.IE_ATTR, value));

        if (inVariable)
          beginPos = endPos + 2;
        else
          beginPos = endPos + 1;
      }

      this.iePattern = new IdentifierEntry[result.size()];
      for (int index=0; index<result.size();index++)
        this.iePattern[index] = result.get(index);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Tworzy identyfikator obiektu w oparciu o definicję oraz atrybuty
   * przechowywane w systemie ewidencyjnym.
   *
   * @param mapObject
   *          Atrybuty obiektu ewidencyjnego.
   * @return Identyfikator
   */
  public String createIdentifier(MapObject mapObject) throws CommonException {
    try {
      StringBuffer result = new StringBuffer();
      for (int index = 0; index < this.iePattern.length; index++) {
        if (this.iePattern[index].type == IdentifierEntry.IE_ATTR)
          result.append(getValue(mapObject, this.iePattern[index]));
        else
          result.append(this.iePattern[index].value);
      }
      return result.toString();
    }
    catch (CommonException aae) {
      throw aae;
    }
    catch (Exception e) {
      this.log.log(Level.CONFIG, "B\u0142\u0105d tworzenia identyfikatora dla obiektu '" + mapObject.getName() + "'", e);
      return null;
    }
  }

  /**
   * Odczytuje z atrybutów obiektu ewidencyjnego konkretną wartość.
   *
   * @param mapObject
   *          Obiekt ewidencyjny.
   * @param ie
   *          Informacja o formacie definicji.
   * @return Odczytaną wartość.
   */
  protected String getValue(MapObject mapObject, IdentifierEntry ie) throws CommonException {
    try {
      String result = ""; // Wartość zwracana.
      String tempResult = null; // Wartość tymczasowa.

      // obsluga identyfikatora
       tempResult = mapObject.getAttrData(ie.value);

      // obsluga innych atrybutow.
      if (tempResult == null)
        tempResult = (String)this.properties.get(ie.value);

      // jeśli nie znaleziono wartości, to zwracamy wartość domyślną.
      if (tempResult == null)
        tempResult = "";

      result = tempResult;

      if (ie.format != null) {
        if (ie.format.equals("WWPPGG_R")) {
          WWPPGGRFormat format = new WWPPGGRFormat();
          result = format.format(tempResult);
        }
        else {
          DecimalFormat format = new DecimalFormat(ie.format);
          try {
            double tmpDoubleResult = Double.parseDouble(tempResult);
            result = format.format(tmpDoubleResult);
          }
          catch (NumberFormatException nfe) {}
        }
      }
      return result;
    }
    catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * Obiekt przechowujący informacje o definicji.
   */
  protected static class IdentifierEntry {

    /**
     * Wpis typu: stały tekst
     */
    public static final int IE_TEXT = 0;

    /**
     * Wpis typu: wartość atrybutu
     */
    public static final int IE_ATTR = 1;

    /**
     * Typ informacji.
     */
    public int type = IE_TEXT;

    /**
     * Uszczegółowienie definicji. Jeśli typ = TEXT, to w polu znajdzie się
     * stały tekst. Jeśli attr, to nazwa atrybutu.
     */
    public String value = "";

    /**
     * Zawiera formatowanie wartości atrybutu (o ile jego typ to atrybut).
     */
    public String format = null;

    /**
     * Tworzy nowy wpis
     */
    public IdentifierEntry(int type, String value) {
      this.type = type;
      this.value = value;
      if (type == IE_ATTR)
        prepareFormat();
    }

    /**
     * Wydziela z wartości format zapisany w nawiasach kwadratowych
     * oraz właściwą nazwę atrybutu.
     */
    protected void prepareFormat() {
      if (this.value.startsWith("[")) {
        int closeFormatIndex = this.value.indexOf(']');
        if (closeFormatIndex != -1) {
          this.format = this.value.substring(1, closeFormatIndex);
          this.value = this.value.substring(closeFormatIndex + 1);
        }
      }
    }

    @Override
    public String toString() {
      return this.getClass().getName() + "[value=" + this.value + ";type=" + this.type + ";format=" + this.format + "]";
    }
  }

  /**
   * Numer ewidencyjny.
   * Zamienia np. "20304994998" na "203049_9"
   */
  protected static class WWPPGGRFormat {

    public WWPPGGRFormat() {
    }

    /**
     * Parsuje obiekt obj tak, aby uzyskać odpowiednią postać numeru.
     *
     * @param obj Obiekt do parsowania.
     * @return Sparsowana postać.
     */
    public final String format(Object obj) {

      StringBuffer result = new StringBuffer();

      String s = obj.toString();
      if (s.length() < 7) {
        System.err.println("Dane zbyt krotkie dla formatu WWPPGG_R");
        return s;
      }

      int curPos = 0;
      for (int index = 0; index < s.length(); index++) {
        char c = s.charAt(index);

        if (Character.isDigit(c)) {
          result.append(c);
          curPos++;
        }

        if (curPos == 6) {
          result.append('_');
          curPos++;
        }

        if (curPos == 8)
          break;
      }

      return result.toString();
    }
  }
}
