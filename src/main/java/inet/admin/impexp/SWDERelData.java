package inet.admin.impexp;

import inet.admin.util.AdminAppException;
import inet.common.util.SimpleCharTokenizer;
import inet.eservice.impexp.RelData;

import java.util.logging.Logger;

/**
 *  Relacje (wiązania) danego obiektu
 * 
 *  Relacją są: WG i WL
 *  postać ogólna dla wiązań globalnych (WG)
 *     WG,Numer,Kod,IDW,[;StukturaWiązania]
 *     WG - słowo kluczowe (identyfikuje wiązanie globalne)
 *     Numer - numer wiązania
 *     Kod - kod mapy, do której nawiązuje wiązanie
 *     IDW - identyfikator obiektu wiązanego
 *  postać ogólna dla wiązań lokalnych (WL)
 *     WL,Numer,IDW,[;StukturaWiązania]
 *     WL  - słowo kluczowe (identyfikuje wiązanie lokalne)
 *     Numer - numer wiązania
 *     IDW - identyfikator rekordu wiązanego
 */

public class SWDERelData extends RelData{

    static public Logger log = Logger.getLogger(SWDERelData.class.getPackage().getName());

    public String relationType;


    /**
     * @param relation tekst relacji SWDE
     * @throws inet.admin.util.AdminAppException
     */
    public SWDERelData(String relation) throws AdminAppException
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
            SimpleCharTokenizer stringTokenizer = new SimpleCharTokenizer(relation, ',');

            String codeName = null;

            // typ relacji 'WG' lub 'WL'
            if (stringTokenizer.hasMoreTokens())
                relationType = stringTokenizer.nextToken().trim();

            if (relationType.equals("WG"))
            {
                // nr relacji
                if (stringTokenizer.hasMoreTokens())
                    relationName = stringTokenizer.nextToken().trim();

                // kod mapy z której pochodzi obiekt
                if (stringTokenizer.hasMoreTokens())
                {
                    codeName = SWDEObject.normalizeCodeName(stringTokenizer.nextToken().trim());
                }

                // identyfikator obiektu wiązanego
                if (stringTokenizer.hasMoreTokens())
                {
                    String swdeObjectId = stringTokenizer.nextToken().trim();
                    if (swdeObjectId.indexOf(' ') != -1)
                    {
                        log.config("Występują spacje w identyfikatorze obiektu dla wiązania globalnego");
                        swdeObjectId = swdeObjectId.replaceAll(" ", "");
                    }
                    targetObjectExtId = SWDEObject.createGlobalExtId(codeName, swdeObjectId);
                }
            }
            else if (relationType.equals("WL"))
            {
                // nr relacji
                if (stringTokenizer.hasMoreTokens())
                    relationName = stringTokenizer.nextToken().trim();

                // identyfikator rekordu nazwanego
                if (stringTokenizer.hasMoreTokens())
                {
                    String recordId = stringTokenizer.nextToken().trim();
                    if (recordId.indexOf(' ') != -1)
                    {
                        log.config("Występują spacje w identyfikatorze rekordu dla wiązania lokalnego");
                        recordId = recordId.replaceAll(" ", "");
                    }
                    targetObjectExtId = recordId;
                }
            }
        }
        catch (Exception e)
        {
            throw new AdminAppException(e, "Błąd przetwarzania wiązania (relacji) SWDE");
        }
    }

}
