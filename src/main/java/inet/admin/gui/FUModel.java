package inet.admin.gui;

import javax.swing.ListModel;
import javax.swing.SpinnerModel;
import javax.swing.text.Document;

/**
 * Model for modification value. Saves information about selected FU and selected value from FU.
 * 
 * @param <T>
 *            Type of Items, which shows value from loaded FU
 */
public interface FUModel<T> {

	public Object newItem();

	public void removeItem(int index);

	/**
	 * Saves loaded item
	 */
	public void save();

	public ListModel<T> getListModel();

	public SpinnerModel getSpinnerModel();

	public void selectValue(Object value);

	public Document getTextDocument();

	public void checkSave();

}
