package inet.common.ctrls;

import javax.swing.table.TableModel;

/**
 * Interface representing table model with edition functions.
 * 
 */
public interface ItemsTableModel extends TableModel, ItemsModel {
}
