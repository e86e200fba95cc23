package inet.admin.impexp;

/**
 *  Typ zasobu
 */

public class SourceType {

    /**
     * Typ nierozpoznany
     */
    public final static SourceType UNKNOWN =
        new SourceType("unknown", "(nieznany)", null);
    
    /**
     * Tango lub GeoInfo
     */
    public final static SourceType TANGO =
        new SourceType("tango", "Tango/SystemInfoV", new String[] { "tng", "tango" });
    
    /**
     * SWDE
     */
    public final static SourceType SWDE =
        new SourceType("swde", "SWDE", new String[] { "swd", "swde", "egb", "swg" });
    
    /**
     * Centroidy
     */
    public final static SourceType CENTROIDS =
        new SourceType("centroids", "Centroidy", new String[] { "ctd" });

    /**
    * Kolejność przeszukiwania typów
    */
    private static SourceType[] typesOrder = { UNKNOWN, TANGO, SWDE, CENTROIDS };

    /**
     * Typ zasobu znakowo
     */
    private String typeName;

    /**
     * Typ zasobu opisowo
     */
    private String typeDescription;

    /**
     * Rozszerzenia nazwy zasobu używane do identyfikacji typu
     */
    private String[] typeExtensions;


    /**
     * Utworzenie nowej instancji klasy
     * @param typeName typ zasobu znakowo
     * @param typeDescription typ zasobu opisowo
     * @param typeExtensions rozszerzenia nazwy zasobu
     */
    private SourceType(String typeName,
                                String typeDescription, String[] typeExtensions)
    {
        this.typeName = typeName;
        this.typeDescription = typeDescription;
        this.typeExtensions = typeExtensions;
    }


    /**
     * Utworzenie obiektu na podstawie znakowej nazwy typu zasobu
     * @param type nazwa typu zasobu
     * @return instancja klasy skojarzona z nazwą typu zasobu
     * Jeżeli typ jest nierozpoznany zwracana wartość to UNKNOWN
     */
    public static SourceType fromString(String type)
    {
        SourceType result = UNKNOWN;

        for (int i = 0; type != null && i < typesOrder.length; i++)
        {
            if (typesOrder[i].getName().equalsIgnoreCase(type))
            {
                result = typesOrder[i];
                break;
            }
        }

        return result;
    }


    // property getters

    /**
     * Znakowa nazwa typu zasobu
     * @return nazwa typu zasobu
     */
    public String getName()
    {
        return typeName;
    }


    /**
     * Rozszerzenie nazwy powiązane z typem zasobu
     * @return rozszerzenie nazwy zasobu skojarzone z typem
     */
    public String[] getExtensions()
    {
        return typeExtensions;
    }


    // overridden Object methods

    /**
     * Typ zasobu opisowo
     * @return typ zasobu opisowo
     */
    @Override
    public String toString()
    {
        return typeDescription;
    }

}
