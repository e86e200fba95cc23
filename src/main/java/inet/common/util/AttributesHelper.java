package inet.common.util;

import inet.common.struct.Attribute;
import inet.common.struct.DictionaryEntry;
import inet.common.struct.Unit;

import java.util.List;

/**
 * 
 * Interfejs obsługi słownika oraz atrybutów.
 *
 */
public interface AttributesHelper {

	/**
	 * Pobiera listę atrybutów, dla wskazanego kodu sekcji. Parametr <code>partial</code> określa, czy ma pobierać atrybuty
	 * dla kodu sekcji, czy zawierającej ją sekcji wyższego poziomu.
	 * 
	 * @param sectionId Id sekcji katalogu
	 * @param partial <code>true</code> - ma ładować atrybuty sekcji wyższego poziomu
	 * @return Lista atrybutów.
	 */
	public List<Attribute> getAttributes(final int sectionId, final boolean partial);
	
	/**
	 * Pobiera atrybut o zadnych parametrach
	 */
	public Attribute getAttribute(String directoryCode, String attributeCode);
	
	/**
	 * Pobiera listę wartości sprawdzających dla wskazanego atrybutu.
	 * 
	 * @param attribute atrybut dla którego ładowane są wartości sprawdzające
	 * @return Lista wartości sprawdzających
	 */
	public List<DictionaryEntry> getAttributeValues(Attribute attribute);
	
	/**
	 * Pobiera listę wartości sprawdzających dla wskazanego atrybutu.
	 * 
	 * @param attributeCode Kod atrybutu z którego zostanie zbudowana nazwa przecznika do tabeli wartości.
	 */
	public List<DictionaryEntry> getAttributeValues(final String attributeCode);
	
	/**
	 * Pobiera zawartość słownika dla DK
	 * 
	 * @param name nazwa szukanego słownika
	 */
	public List<DictionaryEntry> getDictionary(String name);
	
	/**
	 * Pobiera wpisy ze wskazanego słownika Integra: np. #DR5 tabela dk_slownik5 lub #SP słownik specyficzny dk_slownikdom lub #GT zbiór grup zabezpieczeń users.grupy.
	 * Jako id zwraca kod, a jako nazwę zwraca opis.
	 * 
	 * @param dictionaryName Kod słownika do pobrania:<br>
	 * - Dla słownika ogólnego postaci #DRx x - numer słownika Integra
	 * - Dla grup KW - GRUPY: kod słownika BAZY_KW
	 * -  Nazwa tabeli słownika Integra
	 * - Dla słownika specyficznego SP
	 * - Dla słownika grup zabezpieczeń GT
	 */
	public List<DictionaryEntry> getIntegraDictionary(String dictionaryName);

	/**
	 * Pobiera listę grup zabezpieczeń z bazy Integry. Przyjmuje wartość true lub false, co oznacza czy grupy zwrócone mają wchodzić w skład grupy
	 * zabezpieczeń tworzącej dokument w warstwie obsługi danych.
	 * 
	 * @param active przyjmuje wartości true lub false
	 * @return lista wpisów słownika
	 */
	public List<DictionaryEntry> getGroupCodes(String active);
	
	/**
	 * Pobiera listę podmiotów.
	 */
	public List<String> getSubjects();
	
	/**
	 * Pobiera jednostkę o wskazanym identyfikatorze.
	 */
	public Unit getUnit(int idt);

}
