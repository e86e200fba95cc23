/*
 * Holds five strings that describe a document: name, description, file, type and alias. The
 * constructor sets them, and toString prints them in the same order.
 */
package inet.admin.extimp.data;

public class Document {
    String name, desc, file, type, alias;

    public Document(String name, String desc, String file, String type, String alias) {
        this.name = name;
        this.desc = desc;
        this.file = file;
        this.type = type;
        this.alias = alias;
    }


    public String toString() {
        return "name="+name+" desc="+desc+" file="+file+" type="+type+" alias="+alias;
    }
}
