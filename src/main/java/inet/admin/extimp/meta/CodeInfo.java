/*
 * Places one code under a category and a group, with a description and a type taken from the four
 * constants. The three ordering numbers are private and read through getters, while the names and
 * the type are public fields. toString leaves the orders out.
 */
package inet.admin.extimp.meta;

public class CodeInfo {
    /**
     * These are the values for type; the constructor stores any int without checking it.
     */
    public static final int INFO_TYPE = 1;
    public static final int POINT_TYPE = 2;
    public static final int LINE_TYPE = 3;
    public static final int AREA_TYPE = 4;

    public String category;
    private int categoryOrder;
    public String group;
    private int groupOrder;
    public String code;
    public String description;
    public int type;
    private int codeOrder;

    public CodeInfo(String category, int categoryOrder, String group, int groupOrder,
                    String code, String description, int type, int codeOrder) {
        this.category = category;
        this.categoryOrder = categoryOrder;
        this.group = group;
        this.groupOrder = groupOrder;
        this.code = code;
        this.description = description;
        this.type = type;
        this.codeOrder = codeOrder;
    }

    public int getCategoryOrder() {
        return categoryOrder;
    }

    public int getGroupOrder() {
        return groupOrder;
    }

    public int getCodeOrder() {
        return codeOrder;
    }

    public String toString() {
        return "category="+category+" group="+group+" code="+code+" desc="+description+" type="+type;
    }
}
