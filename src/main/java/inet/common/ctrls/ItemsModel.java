/*
 * Contract for an item collection with a parent component, item panels, add and remove, save and
 * restore, and XML import and export.
 */
package inet.common.ctrls;

import javax.swing.JComponent;

public interface ItemsModel {

	public void setParent(JComponent parentComponent);

	public PanelItem createPanelItem();

	public PanelItem add();

	public void remove();

	public void save();

	public void restore();

	public void exportXML();

	public void importXML();
}
