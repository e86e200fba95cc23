/*
 * Holds the name and description of one relation definition, as listed in
 * CodeDefinition.relationDefs.
 */
package inet.admin.extimp.meta;

public class RelationDefinition {
    public String name;
    public String description;

    public RelationDefinition(String name, String description) {
        this.name = name;
        this.description = description;
    }


    public String toString() {
        return "name="+name+" description="+description;
    }

}
