/*
 * Holds a relation name, a code and the objIdr string, all printed by toString.
 */
package inet.admin.extimp.data;

public class Relation {
    String name, code, objIdr;

    public Relation(String name, String code, String objIdr) {
        this.name = name;
        this.code = code;
        this.objIdr = objIdr;
    }


    public String toString() {
        return "name="+name+" code="+code+" objIdr="+objIdr;
    }

}
