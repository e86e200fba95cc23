package inet.admin.impexp;

import inet.admin.util.AdminAppException;
import inet.common.util.SimpleCharTokenizer;

/** Klasa reprezentująca definicję atrybutu w pliku K */
public class SWDEAttribute {

	/** Nazwa atrybutu */
	public String name = null;

	/** Opis atrybutu */
	public String description = null;

	/** Typ atrybutu w pliku K */
	public String swdeType = null;

	/** Konstruktor klasy - dokonuje jej inicjalizacji poprzez parsowanie linii
	 * pliku K
	 * @param swedeAttribute	Linia pliku K, opisująca indywidualne atrybuty atrybuty działki.
	 * @throws AdminAppException	W przypadku błędu parsowania linii
	 */
	public SWDEAttribute(String swedeAttribute) throws AdminAppException {
		splitAttribute(swedeAttribute);
		
	}	// end SWDEAttribute()
	
	/**
	 * Metoda parsująca linię opisującą pojedynczy atrybut i wypełniającą poszczególne pola klasy.
	 * @param attribute	Linia pliku K, opisująca indywidualne atrybuty atrybuty działki.
	 * @throws AdminAppException W przypadku błędu parsowania linii
	 */
	private void splitAttribute(String attribute) throws AdminAppException {
        try {
            String tmp = "";
    
            int delimiter = attribute.indexOf(';');
    
            if (delimiter != -1) {
                description = attribute.substring(delimiter+1).trim();
    
                attribute = attribute.substring(0, delimiter).trim();
            }
    
            SimpleCharTokenizer st = new SimpleCharTokenizer(attribute, ',');

            if (st.hasMoreTokens())
                tmp = st.nextToken().trim();

            if (st.hasMoreTokens()) {
                tmp = st.nextToken().trim();
                name = tmp;
                if (description == null)
                    description = tmp;

            }

            if (st.hasMoreTokens()) {
                tmp = st.nextToken().trim();
                swdeType = tmp;
            }
        }
        catch (Exception ex) {
            throw new AdminAppException(ex, "Błąd parsowania danych SWDE");
        }
	}	// end splitAttribute();

    /** Metoda zwracająca typ atrybuty */
    public byte getType() {
        return getType(swdeType); 
    }   // end getType()

    /** Metoda statyczna zwracająca typ atrybutu na podstawie łańcucha */
    public static byte getType(String swdeType) { 
        byte type = -1;

        if (swdeType.equalsIgnoreCase("ZN"))
            type = 0;
        else if (swdeType.equalsIgnoreCase("FL"))
            type = 1;
        else if (swdeType.equalsIgnoreCase("NO"))
            type = 1;
        else if (swdeType.equalsIgnoreCase("UL"))
            type = 3;
        else if (swdeType.equalsIgnoreCase("LN"))
            type = 1;
        else if (swdeType.equalsIgnoreCase("DN"))
            type = 2;
        else if (swdeType.equalsIgnoreCase("HR"))
            type = 2;
        else if (swdeType.equalsIgnoreCase("DH"))
            type = 2;

        return type;
    }   // end getType()

}	// end class SWDEAttribute
