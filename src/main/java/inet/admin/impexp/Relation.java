package inet.admin.impexp;

/** Struktura danych reprezentująca rekord definicji relacji */
public class Relation {

    /** Identyfikator relacji */
    public int id = 0;

    /** Nazwa relacji */
    public String name = null;

    /** Opis relacji */
    public String description = null;

}
