package inet.common.util.queryifce;

import gim.tools.SelectionPoint;

import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JDialog;

public interface AreaSelectionManager {

    /** The action command used to notify about terminated selection dialog.
     */
    public static final String CMD_SELECTION_TERMINATED = "selection-terminated";

    /** Allows to pick up an area on the map.
     */
    public void chooseArea(JDialog parentDialog);

    /** Gets the selected area.
     * @return list of selection points
     */
    public List<SelectionPoint> getArea();

    /** Clears the area.
     */
    public void resetArea();

    public void addActionListener(ActionListener al);

    public void removeActionListener(ActionListener al);
}
