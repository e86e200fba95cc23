/*
 * A combo box model that can also list, clear and add searchable items.
 */
package inet.common.ctrls;

import java.util.List;

import javax.swing.ComboBoxModel;

public interface SearchableComboBoxModel<T>
	extends ComboBoxModel<T> {
	List<T> getAllItems();

	void removeAllElements();

	void addSearchableElement(T element);
}
