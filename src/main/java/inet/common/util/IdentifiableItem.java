package inet.common.util;

/**
 * The basic <code>IdentifiableItem</code> interface provides basic
 * way to get identifier of the object. The identifier is
 * independent to identifing object in Java machine.
 */
public interface IdentifiableItem {

    /**
     * Returns the identifier of the object.
     */
    public int getId();
}
