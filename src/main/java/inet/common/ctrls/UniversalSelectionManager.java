/*
 * Picks the combo box entry for a typed key by case-insensitive substring match, searching forward
 * from the current selection and wrapping around. Keys typed less than DELAY_TIME ms apart build
 * up one pattern kept in the instance, so one instance carries typing history between calls.
 */
package inet.common.ctrls;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

/**
 * Klawiszologia dla pól JComboBox (selekcja po naciśnięciu klawiszy),
 * wyszukiwanie od bieżącej pozycji.
 */
public class UniversalSelectionManager<T> implements JComboBox.KeySelectionManager
{

	private final static int DELAY_TIME = 500;
	private long lastKeyTime = 0;
	private String pattern;

	@SuppressWarnings("unchecked")
	public int selectionForKey(char akey, ComboBoxModel model)
	{
		// Stays -1 when nothing is selected or the selection isn't in the model, so the forward
		// scan then starts at index 0.
		int selctedIndex = -1;
		// sprawdzać od bieżącej wybranej pozycji
		Object selectedItem = model.getSelectedItem();
		if (selectedItem != null)
		{
			for (int i = 0; i < model.getSize(); i++)
			{
				if (selectedItem.equals(model.getElementAt(i)))
				{
					selctedIndex = i;
					break;
				}
			}
		}
		long curTime = System.currentTimeMillis();
		if (curTime - lastKeyTime < DELAY_TIME)
			pattern = pattern + ("" + akey).toLowerCase();
		else
			pattern = ("" + akey).toLowerCase();
		lastKeyTime = curTime;
		for (int i = selctedIndex + 1; i < model.getSize(); i++)
		{
			if (model.getElementAt(i) == null)
				continue;
			String s = model.getElementAt(i).toString().toLowerCase();
			if (s.indexOf(pattern) != -1)
				return i;
		}
		// Wraps to the start but stops before the selected index, so the current entry is never
		// returned; e.g. items "Apple","Banana","Cherry" with "Banana" selected and key 'a' skip
		// index 2 and match index 0.
		for (int i = 0; i < selctedIndex; i++)
		{
			if (model.getElementAt(i) != null)
			{
				String s = model.getElementAt(i).toString().toLowerCase();
				if (s.indexOf(pattern) != -1)
					return i;
			}
		}
		return -1;
	}
}
