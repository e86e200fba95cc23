/*
 * Groups the definitions of one code: its attribute, relation and configuration definitions, kept
 * as the arrays passed in. toString prints only the code, followed by a newline.
 */
package inet.admin.extimp.meta;

public class CodeDefinition {

    public String code;
    public AttributeDefinition[] attributeDefs;
    public RelationDefinition[] relationDefs;
    public CodeConfiguration[] codeConfigDefs;

    public CodeDefinition(String code, AttributeDefinition[] atributeDefs,
                          RelationDefinition[] relationDefs, CodeConfiguration[] codeConfigDefs) {
        this.code = code;
        this.attributeDefs = atributeDefs;
        this.relationDefs = relationDefs;
        this.codeConfigDefs = codeConfigDefs;
    }

    public String toString() {
        return "code="+code+"\n";
    }

}
