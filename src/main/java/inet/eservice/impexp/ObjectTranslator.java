package inet.eservice.impexp;

import inet.common.util.CommonException;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Translator obiektów specjalnych. Dla kodu z ewidencji podaje nazwę kodu
 * docelowego oraz wzorzec identyfikatora ewidencyjnego (IdentifierCreator),
 * po którym ten sam obiekt jest rozpoznawany w danych z różnych systemów.
 * <p>
 * Ustawienia czytane są z zasobu ObjectTranslator.properties (UTF-8):
 * <code>&lt;kod&gt;.code=&lt;kod docelowy&gt;</code> oraz
 * <code>&lt;kod&gt;.pattern=&lt;wzorzec&gt;</code>.
 */
public class ObjectTranslator {

  protected static Logger log = Logger.getLogger(ObjectTranslator.class.getPackage().getName());

  private static ObjectTranslator instance = null;

  /**
   * Ustawienia translatora.
   */
  protected Properties settings = new Properties();

  /**
   * Właściwości globalne importu (np. NAZWA_PLIKU) używane we wzorcach.
   */
  protected Map<String, String> properties = new HashMap<String, String>();

  protected ObjectTranslator() {
    try {
      InputStream in = ObjectTranslator.class.getResourceAsStream("ObjectTranslator.properties");
      if (in != null) {
        this.settings.load(new InputStreamReader(in, "UTF-8"));
        in.close();
      }
    }
    catch (Exception e) {
      log.log(Level.WARNING, "B\u0142\u0105d odczytu ustawie\u0144 translatora obiekt\u00f3w", e);
    }
  }

  public static synchronized ObjectTranslator getInstance() {
    if (instance == null)
      instance = new ObjectTranslator();
    return instance;
  }

  /**
   * Sprawdza, czy kod podlega translacji.
   */
  public boolean isTranslatedCode(String code) throws CommonException {
    return this.settings.getProperty(code + ".code") != null;
  }

  /**
   * Zwraca nazwę kodu docelowego (dla kodu bez translacji - ten sam kod).
   */
  public String getCodeName(String code) throws CommonException {
    return this.settings.getProperty(code + ".code", code);
  }

  /**
   * Zwraca wzorzec identyfikatora ewidencyjnego dla kodu albo null, gdy go nie
   * ma lub gdy obiekt nie ma atrybutu, którego wzorzec używa, a brak go też
   * we właściwościach globalnych.
   */
  public String getCodeIdPattern(String code, Map<String, AttrData> attrs) throws CommonException {
    String pattern = this.settings.getProperty(code + ".pattern");
    int index = pattern != null ? pattern.indexOf("${") : -1;
    while (index != -1) {
      int closeIndex = pattern.indexOf('}', index);
      String name = pattern.substring(index + 2, closeIndex).replaceFirst("^\\[.*\\]", "");
      if (!attrs.containsKey(name) && !this.properties.containsKey(name))
        return null;
      index = pattern.indexOf("${", closeIndex);
    }
    return pattern;
  }

  /**
   * Zwraca właściwości globalne (mapa modyfikowalna).
   */
  public Map<String, String> getProperties() {
    return this.properties;
  }
}
