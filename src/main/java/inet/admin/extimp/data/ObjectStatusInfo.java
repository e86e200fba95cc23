/*
 * Pairs a code and an identifier with a status flag, which toString shows as active for true and
 * deleted for false.
 */
package inet.admin.extimp.data;

public class ObjectStatusInfo {

    public String code;
    public String identifier;
    public boolean status;

    public ObjectStatusInfo(String code, String identifier, boolean status) {
        this.code = code;
        this.identifier = identifier;
        this.status = status;
    }

    /**
     * status keeps its default of false here, so an object built this way prints as deleted.
     */
    public ObjectStatusInfo(String code, String identifier) {
        this.code = code;
        this.identifier = identifier;
    }

    public String toString() {
        return "code="+code+" identifier="+identifier+" status="+(status ? "active" : "deleted");
    }

}
