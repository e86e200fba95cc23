package inet.admin.gui;

import inet.common.util.IdentifiableItem;

import java.util.List;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

class IdItemComboBoxModel extends AbstractListModel<IdentifiableItem>
		implements ComboBoxModel<IdentifiableItem> {
	private static final long serialVersionUID = 5846132146025278662L;
	private JComboBox<IdentifiableItem> parent;
	private List<? extends IdentifiableItem> data;
	private IdentifiableItem selectedItem;
	
	public IdItemComboBoxModel(JComboBox<IdentifiableItem> parent) {
		this.parent = parent;
		this.data = null;
	}

    /**
     * Wpisz stanowiącą dane do modelu listę i powiadom obserwatorów.
     * @param data lista danych
     */
	public void restore(List<? extends IdentifiableItem> data) {
		this.data = data;
		this.selectedItem = null;
		this.fireContentsChanged(this, -1, -1);
	}

	/* (non-Javadoc)
	 * @see javax.swing.ListModel#getElementAt(int)
	 */
	@Override
	public IdentifiableItem getElementAt(int index) {
		return data!=null ? data.get(index) : null;
	}

	/* (non-Javadoc)
	 * @see javax.swing.ListModel#getSize()
	 */
	@Override
	public int getSize() {
		return data!=null ? data.size() : 0;
	}

	/* (non-Javadoc)
	 * @see javax.swing.ComboBoxModel#getSelectedItem()
	 */
	@Override
	public Object getSelectedItem() {
		return selectedItem;
	}

	/* (non-Javadoc)
	 * @see javax.swing.ComboBoxModel#setSelectedItem(java.lang.Object)
	 */
	@Override
	public void setSelectedItem(Object selectedItem) {
		this.selectedItem = (IdentifiableItem)selectedItem;
		this.fireContentsChanged(this, -1, -1);
	}

	private IdentifiableItem getObjectById(int id) {
		IdentifiableItem result = null;
	    for (int index=0; data!=null && index<data.size(); index++) {
	    	if (data.get(index).getId()==id) {
	    		result = data.get(index);
	    		break;
	    	}
	    }
	    return result;
	}
	
    /**
     * Przypisz wybraną w komboboksie pozycję obiektowi o podanym id.
     * @param id id obiektu
     */
	public void setSelectedId(int id) {
		IdentifiableItem objectToSelect = getObjectById(id);
		if (objectToSelect!=null) {
			this.setSelectedItem(objectToSelect);
		}
		this.parent.setSelectedItem(objectToSelect);
	}
	
    /**
     * Zwróć identyfikator wybranego w komboboksie obiektu.
     * @return identyfikator wybranego elementu lub -1 jeśli nic nie wybrano
     */
	public int getSelectedId() {
		int result = -1;
		if (this.selectedItem!=null) {
			result = this.selectedItem.getId();
		}
		return result;
	}

	public void clear() {
		if (data!=null) {
			data.clear();
		}
		this.selectedItem = null;
	}
	
}
