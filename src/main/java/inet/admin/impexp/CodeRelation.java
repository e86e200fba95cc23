package inet.admin.impexp;

/** Klasa reprezentująca definicję relacji pomiędzy kodem i relacji
    w EGBiL*/
public class CodeRelation {

    /** Identyfikator powiązania kodu z relacją */
    public int id = 0;

    /** Identyfikator kodu */
    public int codeId = 0;

    /** Identyfikator relacji */
    public int relationId = 0;

    /** Metoda statyczna zwracająca klucz elementu tablicy */
    public static String getKey(int codeId, int relationId) {
        return String.valueOf(codeId) + "." + String.valueOf(relationId);
    }   // end getKey()

    /** Metoda zwracająca klucz obiektu */
    public String getKey() {
        return getKey(codeId, relationId);
    }   // end getKey()

}
