/*
 * Describes one attribute of a code: its name, description and value type, plus a dictionary name,
 * a count of decimals, a unit, a group flag and an ordering number. Nothing here checks that type
 * is one of the six constants. toString leaves out isGroupAttribute and orderingNumber.
 */
package inet.admin.extimp.meta;

public class AttributeDefinition {
    /**
     * These are the values for type, numbered one to six, so zero matches none of them.
     */
    public static final int STRING_TYPE = 1;
    public static final int INTEGER_TYPE = 2;
    public static final int DOUBLE_TYPE = 3;
    public static final int DATETIME_TYPE = 4;
    public static final int FRACTION_TYPE = 5;
    public static final int DICTIONARY_TYPE = 6;

    public String name;
    public String description;
    public int type;
    public String dictionaryName;
    public int decimals;
    public String unitName;
    public boolean isGroupAttribute;
    public int orderingNumber;

    public AttributeDefinition(String name, String description, int type,
                               String dictionaryName, int decimals,
                               String unitName, boolean isGroupAttribute, int orderingNumber) {
        this.name = name;
        this.description = description;
        this.type = type;
        this.dictionaryName = dictionaryName;
        this.decimals = decimals;
        this.unitName = unitName;
        this.isGroupAttribute = isGroupAttribute;
        this.orderingNumber = orderingNumber;
    }

    public String toString() {
        return "name="+name+" description="+description+" type="+type+" dictionaryName="+
               dictionaryName+" decimals="+decimals+" unitName="+unitName;
    }

}
