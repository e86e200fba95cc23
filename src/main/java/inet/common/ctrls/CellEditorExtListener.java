/*
 * Listener told when a cell starts editing, given its row and column.
 */
package inet.common.ctrls;

import java.util.EventListener;

import javax.swing.event.ChangeEvent;

/**
 * Call-back interface whose single method passes the change event together with the row and column
 * of the cell.
 */
public interface CellEditorExtListener extends EventListener {

   public void editingStarted(ChangeEvent e, int row, int col);

}
