/*
 * Holds an id and name from the inherited base, plus an external integer id and an address. The
 * name lives in the base class's text value. A protected method can overwrite all four values at
 * once.
 */
package inet.eservice.util;

import inet.common.util.IdentifiableObject;

public class Subject extends IdentifiableObject {
    private int extId;
    private String address;

    public Subject() {
        // Defaults are zero for both ids and null for name and address.
        this(0, 0, null, null);
    }

    public Subject(int id, int extId, String name, String address) {
        super(id, name);
        this.extId = extId;
        this.address = address;
    }

    /**
     * Goes through the setters, so a subclass that overrides one also affects this bulk refill.
     */
    protected void fillData(int id, int extId, String name, String address) {
        setId(id);
        setExtId(extId);
        setName(name);
        setAddress(address);
    }

    public void setExtId(int extId) {
        this.extId = extId;
    }

    public int getExtId() {
        return extId;
    }

    /**
     * No separate name field exists; getName and setName read and write the inherited text.
     */
    public void setName(String name) {
        setText(name);
    }

    public String getName() {
        return getText();
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
