/*
 * Joins the ItemsModel operations with Swing's ListModel so a JList can show the items.
 */
package inet.common.ctrls;

import javax.swing.ListModel;

public interface ItemsListModel<E> extends ItemsModel,ListModel<E> {}
