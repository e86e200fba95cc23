/*
 * Declares an empty dialog subclass adding only a serialization identifier to BaseDialog.
 */
package inet.admin.gui;

import inet.common.ctrls.BaseDialog;

public class ClearUserAttributeDialog extends BaseDialog {

    /**
     * Changing this breaks deserialization of previously serialized instances.
     */
    private static final long serialVersionUID = 7447496511086707589L;

}
