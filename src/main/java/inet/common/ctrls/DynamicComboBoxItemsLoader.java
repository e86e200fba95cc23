/*
 * Supplies DynamicComboBox with items and popup decisions for an editor value.
 */
package inet.common.ctrls;

import java.util.List;

public interface DynamicComboBoxItemsLoader<E> {
	public List<E> getInitialData();

	public List<E> getData(Object selector);
	
	public boolean shouldShowPopUp(Object selector);
}
