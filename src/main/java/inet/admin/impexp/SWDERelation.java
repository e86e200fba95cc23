package inet.admin.impexp;

import inet.admin.util.AdminAppException;
import inet.common.util.SimpleCharTokenizer;

/**
 *  Rekord definicji relacji (wiązań)
 * 
 * postać ogólna
 *    TYP,NAZWA[;OPIS]
 *        TYP - typ wiązania (pomijany)
 *        NAZWA - identyfikator wiązania
 *        OPIS - opcjonalny opis wiązania (tekst po średniku)
 */

public class SWDERelation {

    // identyfikator z definicji relacji
    public String name = null;
    // opcjonalny opis wiązania
    public String description = null;
    // identyfikator relacji
    public int id = 0;


    /**
     * @param relation tekst definicji relacji SWDE
     * @throws inet.admin.util.AdminAppException
     */
    public SWDERelation(String relation) throws AdminAppException
    {
        super();
        splitRelation(relation);
    }


    /**
     *  Podzielenie danej relacji SWDE
     */

    private void splitRelation(String relation) throws AdminAppException
    {
        try
        {
            // zapisanie tekstu opisu jeśli istnieje
            int descriptionIndex = relation.indexOf(';');

            if (descriptionIndex != -1)
            {
                description = relation.substring(descriptionIndex + 1).trim();
                relation = relation.substring(0, descriptionIndex).trim();
            }

            // podzielenie relacji
            SimpleCharTokenizer stringTokenizer = new SimpleCharTokenizer(relation, ',');

            // pominięcie typu relacji
            if (stringTokenizer.hasMoreTokens())
                stringTokenizer.nextToken().trim();

            // identyfikator
            if (stringTokenizer.hasMoreTokens())
                name = stringTokenizer.nextToken().trim();
        }
        catch (Exception e)
        {
            throw new AdminAppException(e, "Błąd przetwarzania danych SWDE");
        }
    }

}
