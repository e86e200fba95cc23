/*
 * Holds one attribute as a name and a value, which toString prints as name=... value=....
 */
package inet.admin.extimp.data;

public class Attribute {
    String name, value;

    public Attribute(String name, String value) {
        this.name = name;
        this.value = value;
    }


    public String toString() {
        return "name="+name+" value="+value;
    }
}
