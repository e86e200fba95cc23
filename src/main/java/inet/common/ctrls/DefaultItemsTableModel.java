/*
 * Keeps the rows of a JTable in memory with an edit status per row and an index of row names, and
 * writes changes back through subclass hooks. add() creates an item marked NEW. remove() takes the
 * parent table's selected rows out and queues for deletion those with a non-zero id. save() passes
 * queued removals to deleteItem, then NEW rows to insertItem and MODIFIED rows to updateItem, and
 * resets every row to UNCHANGED. askSave() offers that save only when something was removed or a
 * row is not UNCHANGED. setParent must be called before remove().
 */
package inet.common.ctrls;

import java.awt.Component;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

public abstract class DefaultItemsTableModel extends AbstractTableModel implements ItemsTableModel {
	private static final long serialVersionUID = -3677286030863696002L;	

	/*
	 * Komponent do którego należy ten model.
	 */
	private JTable parent = null;

	/*
	 * Mapa ze wszystkimi nazwami (do sprawdzania niepowtarzalności)
	 */
	private Map<String, Object> namesMap = new HashMap<String, Object>();
	
	/*
	 * Lista usuniętych elementów, które fizycznie mają zostać usunięte przy operacji zapisu.
	 */
	private List<Object> removedItems = new ArrayList<Object>();
	
	/**
	 * Rows in display order, so a table row index is also a list index; getItemAtRow and remove()
	 * rely on this.
	 */
	private List<Object> data = new ArrayList<Object>();

	/**
	 * Reported as the table's width; it is set by the constructors or setColumnCount and is not
	 * derived from the items.
	 */
	private int columnCount = 0;
	
	protected DefaultItemsTableModel() {
		this(0);
	}
	
	protected DefaultItemsTableModel(int columnCount) {
		this.setColumnCount(columnCount);
	}

	public void addElement(Object obj) {
		data.add(obj);
		if(obj instanceof PanelItem) {
			namesMap.put(((PanelItem)obj).getName(), obj);
		}
		fireTableDataChanged();
	}
	
	public boolean removeElement(Object obj) {
		boolean result = data.remove(obj);
		if(obj instanceof PanelItem) {
			namesMap.remove(((PanelItem)obj).getName());
		}		
		fireTableDataChanged();
		return result;
	}
	
	public void removeAllElements() {
		data.clear();
		namesMap.clear();
		fireTableDataChanged();
	}

	public void setColumnCount(int columnCount) {
		this.columnCount = columnCount;
	}
	
	@Override
	public int getColumnCount() {
		return columnCount;
	}

	@Override
	public int getRowCount() {
		return this.data.size();
	}


	@Override
	public Object getValueAt(int row, int column) {		
		// Each cell value comes from its row item, so every element of data must be a
		// TablePanelItem or the cast in getItemAtRow fails.
		return getItemAtRow(row).getValueAt(column);
	}
	
	public TablePanelItem getItemAtRow(int row) {
		TablePanelItem obj = (TablePanelItem)this.data.get(row);
		return obj;
	}

	public PanelItem add() {
		PanelItem item = createPanelItem();
		item.setStatus(ItemStatus.NEW);
		addElement(item);
		return item;
	}

	public void remove() {
		int[] selected = parent.getSelectedRows();
		// Selected indices are ascending, so removing from the last one first keeps the rest
		// valid; with selection {1,3}, removing row 1 first would shift old row 3 to index 2.
		for(int a=selected.length-1; a>=0; a--) {
			removeItem((PanelItem)data.get(selected[a]));
		}
	}

	public void save() {	
		
		// Deletions run before inserts and updates, and the queue is cleared afterwards so a
		// second save does not delete the same items again.
		for(int a=0; a<removedItems.size(); a++) {
			PanelItem item = (PanelItem)removedItems.get(a);
			deleteItem(item);
		}
		removedItems.clear();
		
		for(int a=0; a<data.size(); a++) {
			PanelItem itemPanel = (PanelItem)data.get(a);

			// Wstaw lub zaktualizuj element
			if(itemPanel.getStatus() == ItemStatus.NEW) {
				insertItem(itemPanel);
			} else if(itemPanel.getStatus() == ItemStatus.MODIFIED) {
				updateItem(itemPanel);
			}
			
			/*
			 * Zresetuj status elementu.
			 */
			itemPanel.setStatus(ItemStatus.UNCHANGED);
		}
	}

	protected abstract void deleteItem(PanelItem item);
	protected abstract void insertItem(PanelItem item);
	protected abstract void updateItem(PanelItem item);

	private void removeItem(PanelItem item) {
		removeElement(item);
		// An id of 0 marks an item never stored, so a NEW row removed before saving needs no
		// deleteItem call.
		if(item.getId() != 0) {
			/*
			 * Trzeba zapamiętać usunięcie elementu z listy, będzie to usunięte z bazy przy zapisie.
			 */
			removedItems.add(item);
		}
		
		/*
		 * Usuń nazwę elementu z mapy nazw.
		 */
		namesMap.remove(item.getName());
	}
	
	public void restore() {
		/*
		 * Przywróć listę - wyczyść usunięte i wszystkie elementy.
		 */
		removedItems.clear();
		// Removes all rows and names as well, and nothing is reloaded here.
		removeAllElements();
	}

	public void exportXML() {
	}

	public void importXML() {
	}

	public JTable getParent() {
		return parent;
	}

	public void setParent(JComponent component) {
		// A null component is accepted and leaves the model without a parent table.
		if(component != null && !(component instanceof JTable)) {
			throw new IllegalArgumentException("Argument must be javax.swing.JTable type or compatible");
		}
		parent = (JTable)component;
	}
	
	protected abstract String getBaseName();
	
	/**
	 * Tworzy nazwę unikalną - do podstawowej nazwy dodaje kolejne liczby.
	 * @return
	 */
	protected String createUniqueName() {
		// Counts up from 0 until a free name appears; if base0 and base1 are taken, base2 is
		// returned.
		int counter = 0;
		String name = getBaseName() + String.valueOf(counter);
		while(namesMap.containsKey(name)) {
			counter ++;
			name = getBaseName() + String.valueOf(counter);
		}
		return name;
	}
	
	/**
	 * Sprawdza, czy nie istnieje element o takiej samej nazwie.
	 * @param name
	 * @return
	 */
	protected boolean isUniqueName(String name) {
		return !namesMap.containsKey(name);
	}

	public boolean setPanelItemName(PanelItem existingItem, String name) {
		boolean result = false;
		
		// Keeping the current name succeeds with no change; an empty name or one already held by
		// another item is rejected with false.
		if(name.equals(existingItem.getName())) {
			result = true;
		} else if(!name.equals("") && isUniqueName(name)) {
			result = true;
			
			if(existingItem != null) {
				// The old key is dropped before the new one is added, so the map keeps one entry
				// per item.
				namesMap.remove(existingItem.getName());
				existingItem.setName(name);				
				namesMap.put(existingItem.getName(), existingItem);
				
				fireTableDataChanged();
			}
		}
		
		return result;
	}
	
	protected String[] getAskSaveMessages() {
		String[] askSaveMessages = {"Nast\u0105pi\u0142y zmiany! Zapisa\u0107?", "Lista z elementami"};
		return askSaveMessages;
	}
	
	public void askSave(Component parent) {
		boolean somethingModified = false;
		
		// A pending deletion alone counts as a change, so the row scan is skipped.
		if(removedItems.size() > 0) {
			somethingModified = true;
		} else {
			for(int a=0; a<data.size(); a++) {
				PanelItem item = (PanelItem)data.get(a);
	
				if(item.getStatus() != ItemStatus.UNCHANGED) {
					somethingModified = true;
					break;
				}
			}
		}
		
		/*
		 * Czy cokolwiek modyfikowano?
		 */
		if(somethingModified) {
			int answer = JOptionPane.showConfirmDialog(parent, getAskSaveMessages()[0], getAskSaveMessages()[1],
					JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
			// Only Yes saves; No or closing the dialog leaves the statuses and the deletion queue
			// as they are.
			if(answer == JOptionPane.YES_OPTION) {			
				save();	
			} 
		}
	}
}
