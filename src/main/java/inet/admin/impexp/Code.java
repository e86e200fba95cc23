package inet.admin.impexp;

/** Struktura danych reprezentująca rekord kodu w słowniku EGBiL */
public class Code {

    /** Identyfikator kodu */
    public int id = 0;

    /** Identyfikator grupy zawierającej kod */
    public int groupId = 0;

    /** Flagi określające stan kodu */
    public int flags = 0;

    /** Nazwa kodu */
    public String name = null;

    /** Opis kodu */
    public String description = null;

    /** Typ kodu */
    public byte type = 0;

    /** Kolor kodu */
    public int color = 0;

    /** Poziom kodu w hierarchii */
    public int hierarchy = 0;

    /** Minimalny poziom wyświetlenia */
    public double zoom = 0.0;

    /** ID linii powiązanej z kodem */
    public int lineId = 0;

    /** Szerokość linii */
    public double lineWidth = 0.0D;

    /** ID atrybutu domyślnego kodu */
    public int defAttributeId;
}
