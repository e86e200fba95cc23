package inet.admin.impexp;

import inet.admin.util.AdminAppException;
import inet.common.util.SimpleCharTokenizer;

import java.util.ArrayList;

/** Klasa reprezentująca definicję kodu w pliku K */
public class SWDECode {

    /** Nazwa kodu */
    public String name = null;

    /** Opis kodu */
    public String description = null;
    
    /** Typ kodu */
    public byte type = 5;

    public ArrayList<SWDEAttribute> attributes = new ArrayList<SWDEAttribute>();

    public ArrayList<SWDERelation> relations = new ArrayList<SWDERelation>();

    /** Konstruktor klasy - dokonuje jej inicjalizacji poprzez parsowanie linii
     * pliku K
     * @param swedeCode	Linia pliku K, opisująca kod.
     * @throws AdminAppException	W przypadku błędu parsowania linii
     */
    public SWDECode(String swedeCode) throws AdminAppException {
        splitCode(swedeCode);
    }	// end SWDECode()
    
    public void addAttribute(String attributeString) throws AdminAppException {
        SWDEAttribute attribute = new SWDEAttribute(attributeString);

        addAttribute(attribute);
    }   // end addAttribute()

    public void addAttribute(SWDEAttribute attribute) throws AdminAppException {
        attributes.add(attribute);
    }   // end addAttribute()

    public SWDEAttribute getAttribute(int index) throws AdminAppException {
        return attributes.get(index);
    }   // end getAttribute()

    public int getAttributesCount() throws AdminAppException {
        return attributes.size();
    }   // end getAttributesCount()

    public void addRelation(String relationString) throws AdminAppException {
        SWDERelation relation = new SWDERelation(relationString);

        addRelation(relation);
    }   // end addRelation()

    public void addRelation(SWDERelation relation) throws AdminAppException {
        relations.add(relation);
    }   // end addRelation()

    public SWDERelation getRelation(int index) throws AdminAppException {
        return relations.get(index);
    }   // end getRelation()

    public int getRelationsCount() throws AdminAppException {
        return relations.size();
    }   // end getRelationsCount()


	
	/**
	 * Metoda parsująca linię opisującą pojedynczy kod i wypełniającą poszczególne pola klasy.
	 * @param code	Linia pliku K, opisująca kod.
	 * @throws AdminAppException W przypadku błędu parsowania linii
	 */
	private void splitCode(String code) throws AdminAppException {
        try {
            String tmp = "";

            int delimiter = code.indexOf(';');

            if (delimiter != -1) {
                description = code.substring(delimiter+1).trim();

                code = code.substring(0, delimiter).trim();
            }

            SimpleCharTokenizer st = new SimpleCharTokenizer(code, ',');

            if (st.hasMoreTokens())
                tmp = st.nextToken().trim();

            if (st.hasMoreTokens()) {
                tmp = st.nextToken().trim();
                name = SWDEObject.normalizeCodeName(tmp);

                if (description == null)
                    description = name;

            }

            if (st.hasMoreTokens()) {
                tmp = st.nextToken().trim();

                if (tmp.equals("RP"))
                    type = 1;
                else if (tmp.equals("RL"))
                    type = 2;
                else if (tmp.equals("RO"))
                    type = 3;

            }
        }
        catch (Exception ex) {
            throw new AdminAppException(ex, "Błąd parsowania danych SWDE");
        }
	}	// end splitCode();


}	// end class SWDECode
