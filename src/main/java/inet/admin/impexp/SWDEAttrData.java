package inet.admin.impexp;

import inet.admin.util.AdminAppException;
import inet.common.util.SimpleCharTokenizer;
import inet.eservice.impexp.AttrData;

/**
 * Klasa rozszerza klasę inet.eservice.impexp.AttrData o parsowanie danych atrybutu SWDE rozdzielonych przecinkami.
 */
public class SWDEAttrData extends AttrData {

	private static final long serialVersionUID = -5322162903524813270L;

	/**
	 * Utworzenie i inicjalizacja obiektu.
	 * 
	 * @param attrData
	 *            Ciąg danych atrybutu rozdzielonych przecinkami
	 * @throws AdminAppException
	 */
	public SWDEAttrData(String attrData) throws AdminAppException {
		super();

		splitAttrData(attrData);
		// Opis nie wchodzi w skład klucza
		setDescriptionInKey(false);

	}	// end SWDEAttrData()

	/**
	 * Metoda dokonująca parsowania łańcucha wejściowego i wypełnienia odpowiednich atrybutów klasy.
	 * 
	 * @param attrData
	 *            Łącuch znaków do sparsowania
	 * @throws AdminAppException
	 *             Szczegóły w opisie.
	 */
	private void splitAttrData(String attrData) throws AdminAppException {
        try {
            SimpleCharTokenizer st = new SimpleCharTokenizer(attrData, ',');

            if (st.hasMoreTokens())
                st.nextToken().trim();

            if (st.hasMoreTokens()) 
                setAttributeName(st.nextToken().trim());

            if (st.hasMoreTokens())
                st.nextToken().trim();

            // Pozostałe tokeny tworzą wartość, która może zawierać przecinki
            StringBuilder sb = new StringBuilder();
            if (st.hasMoreTokens()) {
                sb.append(st.nextToken());
            }	// end if

            while (st.hasMoreTokens()) {
                sb.append(',');
                sb.append(st.nextToken());
            }	// end while

            setValue(sb.toString());
        }
        catch (Exception ex) {
            throw new AdminAppException(ex, "Błąd parsowania danych SWDE");
        }
	}	// end splitAttrData()
	

    /** Metoda zwracająca wartość true, jeżeli atrybut ma wartość. */
    public boolean hasData() {
        return ((getValue() != null) && !getValue().equals(""));
    }   // end hasData()


    /** Metoda zmieniająca format daty pochodzącej z danych SWDE na akceptowany
       przez importer wyewidencjonowanych atrybutów. Dodatkowo usuwa część ułamkową */
    public void correctDateFormat() {
        if (getValue() != null) {
            int dotPos = getValue().lastIndexOf('.');

            if (dotPos != -1) {
                if (dotPos == getValue().length() - 6)
                    setValue(getValue().substring(0, dotPos));
            }

            setValue(getValue().replace('-', ' '));
            setValue(getValue().replace('.', '-'));
        }
    }   // end correctDateFormat()

}	// end class SWDEAttrData
