package inet.common.util.queryifce;

import inet.common.util.Toolkit;

import java.util.LinkedHashMap;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Parametr kwerendy.
 * <p>
 * Parametry kwerend:
 * <ul>
 * <li>opis parametru,</li>
 * <li>grupe obiektów,</li>
 * <li>atrybuty,</li>
 * <li>typ,</li>
 * <li>wartość domyślna.</li>
 * </ul>
 * </p>
 * <p>
 * Przykład parametrów kwerend:
 * 
 * <pre>
 * ...
 *         &lt;param description=&quot;Byty o nazwie:&quot; attribute=&quot;NAZWA&quot; type=&quot;text&quot; group-code=&quot;O48_AUTOBUS&quot;/&gt;
 * ...
 *         &lt;param description=&quot;Byty o statusie:&quot; attribute=&quot;STATUS&quot; type=&quot;text&quot; group-code=&quot;O48_AUTOBUS&quot;&gt;
 *             &lt;dict-entry key=&quot;T&quot; value=&quot;Tak&quot;/&gt;
 *             &lt;dict-entry key=&quot;N&quot; value=&quot;Nie&quot;/&gt;
 *         &lt;/param&gt;
 * ...
 * </pre>
 *
 * </p>
 * 
 * @see QueryStructureReader
 * @see QueryEntry
 * @see QueryParam
 * 
 */
public class QueryParam {
	/**
	 * Specjalny atrybut - LISTA identyfikatorów kodów obiektów wybranych na
	 * mapie (wypełnane jako jedna lista wartości).
	 */
	public static final String SPEC_ATTR_CODES = "$CODES";

	/**
	 * Specjalny atrybut - LISTA identyfikatorów podobiektów obiektów wybranych
	 * na mapie (wypełnane jako jedna lista wartości).
	 */
	public static final String SPEC_ATTR_SUBJECTS = "$SUBJECTS";

	/**
	 * Specjalny atrybut - LISTA identyfikatorów terytorialnych jedno i
	 * dwudzielnych zawierających się w wybranych obiektach (wypełnane jako
	 * jedna lista wartości).
	 */
	public static final String SPEC_ATTR_KLU = "$KLU";

	/**
	 * Specjalny atrybut - NAZWA obiektu.
	 */
	public static final String SPEC_ATTR_NAZWA = "$NAZWA";

	/** Opis parametru, pojawia się jako podpowiedz */
	private String description;
	/** Kod grupy */
	private String groupCode;
	/** Identyfikator atrybutu */
	private String attribute;
	/**
	 * Specjalny artybut - określa czego wymagać ($CODES,$SUBJECTS,$KLU,$NAZWA).
	 * Null dla zwykłego atrybutu.
	 */
	private String specAttribute;
	/**
	 * Typ parametru. 0 - tekstowy, 1 - liczbowy, 2 - data, 3 - cześć
	 * stringa(dla kwerend IntegraSzukaj), 4 - słownik, 127 - obszar
	 * ograniczenia.
	 */
	private byte type;
	/** Słownik, gdy pole <code>type</code> ma wartość 4 */
	private String dictionaryName;
	/** Wartość domyślna */
	private String defaultValue;
	/** Lista wartości słownika */
	private Map<String, String> dictionary;
	/** Wykorzystywany jako rodzaj obiektu */
	private int number;

	/**
	 * Tworzy opis parametru.
	 * 
	 * @param element
	 *            element parametru z modelu dokumentu kwerend.
	 */
	public QueryParam(Element element) {
		String description = element.getAttribute("description");

		String groupCode = element.getAttribute("group-code");
		String attribute = element.getAttribute("attribute");
		String typeText = element.getAttribute("type");
		String defaultValue = (element.getAttribute("default") == null) ? ""
				: element.getAttribute("default");
		int number = Toolkit.getInt(element.getAttribute("number"), -1);

		String dictionaryName = element.getAttribute("dictionary");
		if ((dictionaryName == null) || (dictionaryName.trim().equals(""))) {
			dictionaryName = null;
		} else {
			typeText = "dictionary";
		}
		Map<String, String> dictionary = retriveDictionary(element);
		byte type = retriveType(typeText);
		fillData(description, groupCode, attribute, type, dictionaryName,
				defaultValue, dictionary, number);
	}

	/**
	 * Konstruktor.
	 * 
	 * @param description
	 *            opis parametru - pojawia się jako podpowiedź.
	 * @param code
	 *            kod grupy.
	 * @param attribute
	 *            identyfikator atrybutu.
	 * @param type
	 *            typ parametru.
	 * @param dictionaryName
	 *            nazwa słownika - gdy typ przyjmuje "4".
	 * @param defaultValue
	 *            wartość defaultowa.
	 * @param dictionary
	 *            słownik.
	 * @param number
	 *            dodatkowe id.
	 * @see QueryParam#fillData(String, String, String, byte, String, String,
	 *      Map, int)
	 */
	public QueryParam(String description, String code, String attribute,
			byte type, String dictionaryName, String defaultValue,
			Map<String, String> dictionary, int number) {
		fillData(description, code, attribute, type, dictionaryName,
				defaultValue, dictionary, number);
	}

	/**
	 * Konwertuje dane ze stringu na bajt.
	 * 
	 * @param typeText
	 *            typ parametru (text, number, date, part, dictionary, boundary).
	 * @return zwraca, odpowiednio: 0, 1, 2, 3, 4, 127; -1 dla nieznanego typu.
	 */
	private byte retriveType(String typeText) {
		byte result = -1;
		if (typeText != null) {
			if (typeText.equals("text")) {
				result = 0;
			} else if (typeText.equals("number")) {
				result = 1;
			} else if (typeText.equals("date")) {
				result = 2;
			} else if (typeText.equals("part")) {
				result = 3;
			} else if (typeText.equals("dictionary")) {
				result = 4;
			} else if (typeText.equals("dictionary")) {
				result = 4;
			} else if (typeText.equals("boundary")) {
				result = 127;
			}
		}

		return result;
	}

	/**
	 * Pobiera słownik.
	 * 
	 * @param element
	 *            element z modelu dokumentu definicji kwerendy.
	 * @return mapa kluczy i wartości słownika.
	 */
	private Map<String, String> retriveDictionary(Element element) {
		Map<String, String> result = null;
		NodeList dictionaryList = element.getElementsByTagName("dict-entry");
		if (dictionaryList.getLength() > 0) {
			result = new LinkedHashMap<String, String>();
		}
		for (int index = 0; index < dictionaryList.getLength(); index++) {
			Element dictEntry = (Element) dictionaryList.item(index);
			String key = dictEntry.getAttribute("key");
			String value = dictEntry.getAttribute("value");
			result.put(key, value);
		}
		return result;
	}

	/**
	 * Ustawia wszystkie pola.
	 * 
	 * @param description
	 *            opis parametru - pojawia się jako podpowiedź.
	 * @param groupCode
	 *            kod grupy.
	 * @param attribute
	 *            identyfikator atrybutu.
	 * @param type
	 *            typ parametru.
	 * @param dictionaryName
	 *            nazwa słownika - gdy typ przyjmuje "4".
	 * @param defaultValue
	 *            wartość defaultowa.
	 * @param dictionary
	 *            słownik.
	 * @param number
	 *            dodatkowe id.
	 */
	private void fillData(String description, String groupCode,
			String attribute, byte type, String dictionaryName,
			String defaultValue, Map<String, String> dictionary, int number) {
		this.description = description;
		this.groupCode = groupCode;

		/* sprawdzenie czy nie ma specjalnego parametru */
		if (attribute.equals(SPEC_ATTR_CODES)
				|| attribute.equals(SPEC_ATTR_SUBJECTS)
				|| attribute.equals(SPEC_ATTR_KLU)
				|| attribute.equals(SPEC_ATTR_NAZWA)) {
			this.attribute = null;
			this.specAttribute = attribute;
			if (attribute.equals(SPEC_ATTR_NAZWA))
				this.attribute = SPEC_ATTR_NAZWA.substring(1);
		} else {
			this.attribute = attribute;
			this.specAttribute = null;
		}
		this.type = type;
		this.dictionaryName = dictionaryName;
		this.defaultValue = defaultValue;
		this.dictionary = dictionary;
		this.number = number;
	}

	/**
	 * Getter.
	 * 
	 * @return description.
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Setter.
	 * 
	 * @param description
	 *            The description to set.
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Zwraca kod grupy.
	 * 
	 * @return kod grupy.
	 */
	public String getGroupCode() {
		return groupCode;
	}

	/**
	 * Zwraca funkcję (kod grupy).
	 * 
	 * @return funkcja
	 */
	public String getFunction() {
		return groupCode;
	}

	/**
	 * Ustawia kod grupy,
	 * 
	 * @param groupCode
	 *            nowy kod grupy.
	 */
	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

	/**
	 * Zwraca identyfikator atrybutu.
	 * 
	 * @return identyfikator atrybutu.
	 */
	public String getAttribute() {
		return attribute;
	}

	/**
	 * Ustawia identyfikator atrybutu.
	 * 
	 * @param attribute
	 *            nowy identyfikator.
	 */
	public void setAttribute(String attribute) {
		this.attribute = attribute;
	}

	/**
	 * Zwraca specjalny atrybut.
	 * 
	 * @return specjalny atrybut.
	 */
	public String getSpecAttribute() {
		return specAttribute;
	}

	/**
	 * Zwraca wartość typu.
	 * 
	 * @return typ.
	 */
	public byte getType() {
		return type;
	}

	/**
	 * Ustawia typ.
	 * 
	 * @param type
	 *            nowy typ.
	 */
	public void setType(byte type) {
		this.type = type;
	}

	/**
	 * Zwraca nazwę słownika.
	 * 
	 * @return nazwa słownika.
	 */
	public String getDictionaryName() {
		return dictionaryName;
	}

	/**
	 * Zwraca wartość domyślną.
	 * 
	 * @return wartość domyślna.
	 */
	public String getDefaultValue() {
		return defaultValue;
	}

	/**
	 * Ustawia wartość domyślną.
	 * 
	 * @param defaultValue
	 *            nowa wartość defaultowa.
	 */
	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	/**
	 * Zwraca słownik.
	 * 
	 * @return słownik.
	 */
	public Map<String, String> getDictionary() {
		return dictionary;
	}

	/**
	 * Ustawia słownik.
	 * 
	 * @param dictionary
	 *            nowy słownik.
	 */
	public void setDictionarye(Map<String, String> dictionary) {
		this.dictionary = dictionary;
	}

	/**
	 * Zwraca numer (atrybut "number" parametru).
	 * 
	 * @return numer.
	 */
	public int getNumber() {
		return number;
	}

	/**
	 * Zwraca tekstową reprezentację parametru.
	 * 
	 * @return tekstowa reprezentacja.
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		return this.getClass().getName() + "[description=" + description
				+ ";groupCode=" + groupCode + ";attribute=" + attribute + "]";
	}
}
