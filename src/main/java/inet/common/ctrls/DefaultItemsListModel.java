package inet.common.ctrls;

import java.awt.Component;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.ListSelectionModel;

public abstract class DefaultItemsListModel extends DefaultListModel implements ItemsListModel {
	private static final long serialVersionUID = 6702823181493750583L;

	private static final Logger log = Logger.getLogger(DefaultItemsListModel.class.getPackage().getName());	
	/*
	 * Czy przynajmniej jeden element listy powinien być aktualnie zaznaczony.
	 */
	private boolean atLeastOneSelected = false;
	/*
	 * Komponent do którego należy ten model.
	 */
	private JList parent = null;
	
	/*
	 * Mapa ze wszystkimi nazwami (do sprawdzania niepowtarzalności)
	 */
	private Map<String, Object> namesMap = new HashMap<String, Object>();
	
	/*
	 * Lista usuniętych elementów, które fizycznie mają zostać usunięte przy operacji zapisu.
	 */
	private List<PanelItem> removedItems = new ArrayList<PanelItem>();
	
	@Override
	public void addElement(Object obj) {
		super.addElement(obj);
		if(obj instanceof PanelItem) {
			namesMap.put(((PanelItem)obj).getName(), obj);
		}
	}
	
	@Override
	public boolean removeElement(Object obj) {
		boolean result = super.removeElement(obj);
		if(obj instanceof PanelItem) {
			namesMap.remove(((PanelItem)obj).getName());
		}		
		return result;
	}

	public PanelItem add() {
		PanelItem item = createPanelItem();
		// The new item is selected only when atLeastOneSelected is on.
		addElement(item);
		
		/*
		 * Jeżeli trzeba, zarządzaj zaznaczeniem.
		 */
		manageSelection(item);
		
		return item;
	}

	public void remove() {
		// This needs setParent to have been called first. Every selected value is removed.
		Object[] selected = parent.getSelectedValues();
		for(int a=0; a<selected.length; a++) {
			removeItem((PanelItem)selected[a]);
		}
	}
	
	public void save() {	
		
		// Queued deletions run first, and the queue is cleared so a later save does not repeat
		// them.
		for(int a=0; a<removedItems.size(); a++) {
			PanelItem item = (PanelItem)removedItems.get(a);
			deleteItem(item);
		}
		removedItems.clear();
		
		for(int a=0; a<getSize(); a++) {
			PanelItem itemPanel = (PanelItem)getElementAt(a);
			
			// An item that cannot be saved keeps its status, so askSave still reports it as
			// modified.
			if(itemPanel.canSave()) {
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
			} else {
				log.warning("Nie mo\u017cna zapisa\u0107 w bazie danych elementu o nazwie '" + itemPanel.getName() + "'");
			}
		}
	}
	
	public void resetState() {
		// Queued deletions are discarded here without being run.
		removedItems.clear();
		for(int a=0; a<this.size(); a++) {
			PanelItem p = (PanelItem)getElementAt(a);
			p.setStatus(ItemStatus.UNCHANGED);
		}
	}

	public void exportXML() {
	}

	public void importXML() {
	}
	
	protected abstract void deleteItem(PanelItem item);
	protected abstract void insertItem(PanelItem item);
	protected abstract void updateItem(PanelItem item);

	private void removeItem(PanelItem item) {
		/*
		 * Zapamiętaj indeks i po usunięciu zaznacz element o najbliższym istniejącym indeksie.
		 */
		int index = indexOf(item);
		removeElement(item);
		manageSelection(index);
		// Only items with a non-zero id are queued for deletion at save time. An item with id 0 is
		// just dropped from the list.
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

	public void setParent(JComponent component) {
		if(component instanceof JList) {
			parent = (JList)component;
		} else {
			throw new IllegalArgumentException("Argument must be JList type or compatible");
		}
	}

	public boolean isAtLeastOneSelected() {
		return atLeastOneSelected;
	}
	
	public void setAtLeastOneSelected(boolean atLeastOneSelected) {
		/*
		 * Jeżeli zostało ustawione, że przynajmniej jeden element powinien być zaznaczony, a
		 * komponent wyboru elementów listy nie został ustawiony, wyrzuć wyjątek.
		 */
		if(atLeastOneSelected && this.parent == null) {
			throw new IllegalArgumentException("Cannot set 'atLeastOneSelected' parameter if 'parent' is not set");
		}
		
		// Enabling atLeastOneSelected needs the parent list already set and in SINGLE_SELECTION
		// mode. Turning it off is always allowed.
		if(atLeastOneSelected && this.parent.getSelectionMode() != ListSelectionModel.SINGLE_SELECTION) {
			throw new IllegalArgumentException("Cannot set 'atLeastOneSelected' parameter if other than " +
					"ListSelectionModel.SINGLE_SELECTION is set in 'parent' list");
		}
		
		this.atLeastOneSelected = atLeastOneSelected;
	}
	
	/**
	 * Jeżeli ustawiono, że przynajmniej jeden element ma być zawsze zaznaczony, i podano komponent
	 * wyboru elementów, zaznacza podany obiekt i zwraca indeks zaznaczenia.<br>
	 * W przeciwnym razie funkcja nic nie robi i zwraca wartość -1. 
	 * @param object
	 */
	protected int manageSelection(Object object) {
		int index = -1;
		if(isAtLeastOneSelected() && parent != null) {
			parent.setSelectedValue(object, true);
			index = parent.getSelectedIndex();
		}
		return index;
	}
	
	/**
	 * Jeżeli ustawiono, że przynajmniej jeden element ma być zawsze zaznaczony, i podano komponent
	 * wyboru elementów, zaznacza element o podanym indeksie (lub najbliższy istniejący) i zwraca
	 * indeks zaznaczenia.<br>
	 * W przeciwnym razie lub gdy lista jest pusta funkcja zwraca wartość -1. 
	 * @param index
	 */
	protected int manageSelection(int index) {
		int resultIndex = -1;
		
		if(isAtLeastOneSelected() && parent != null) {
			/*
			 * Wybierz obiekt o odpowiednim indeksie, jeżeli ten istnieje
			 */
			Object selectedObject = null;
			// This clamps the index into the list. For example, removing index 4 from five items
			// leaves four, so index 4 falls back to the last item at index 3. An empty list
			// selects nothing and returns -1.
			if(index >= 0 && index < (size())) {
				selectedObject = getElementAt(index);
			} else if(index < 0 && size() > 0) {
				selectedObject = getElementAt(0);
			} else if(index >= size() && size() > 0) {
				selectedObject = getElementAt(size()-1);
			}
			
			if(selectedObject != null) {
				parent.setSelectedValue(selectedObject, true);
				resultIndex = parent.getSelectedIndex();
			}
		}
		
		return resultIndex;
	}
	
	protected abstract String getBaseName();
	
	/**
	 * Tworzy nazwę unikalną - do podstawowej nazwy dodaje kolejne liczby.
	 * @return
	 */
	protected String createUniqueName() {
		// The counter starts at 0, so with base "Item" and "Item0" and "Item1" taken, this yields
		// "Item2". Uniqueness is checked only against the names map.
		int counter = 0;
		String name = getBaseName() + String.valueOf(counter);
		while(!isUniqueName(name)) {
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
	public boolean isUniqueName(String name) {
		return !namesMap.containsKey(name);
	}

	public PanelItem getSelectedPanelItem() {
		Object obj = parent.getSelectedValue();
		return (PanelItem)obj;
	}

	public boolean setSelectedPanelItem() {
		/*
		 * Jeżeli są elementy, to wybierz pierwszy - będzie to item z indeksem 0.
		 */
		boolean result = false;
		if(getSize() > 0) {
			result = true;
			parent.setSelectedIndex(0);
		}
		return result;
	}

	public int[] getSelectedPanelItemIndices() {
		int[] result = parent.getSelectedIndices();
		return result;
	}

	public boolean setSelectedPanelItemName(String name) {
		boolean result = false;
		PanelItem selected = getSelectedPanelItem();
		
		// Keeping the current name succeeds without touching the map. An empty name, or one held
		// by another item, is rejected. A unique name with no selection returns true but renames
		// nothing.
		if(selected != null && name.equals(selected.getName())) {
			result = true;
		} else if(!name.equals("") && isUniqueName(name)) {
			result = true;
			
			if(selected != null) {
				/*
				 * Aktualizuj nazwę w mapie, do sprawdzania niepowtarzalności.
				 */
				namesMap.remove(selected.getName());
				selected.setName(name);				
				namesMap.put(selected.getName(), selected);
				
				// The range -1..-1 names no particular row. The event only signals that a
				// displayed name changed.
				fireContentsChanged(this, -1, -1);
			}
		}
		
		return result;
	}

	public boolean setPanelItemName(PanelItem existingItem, String name) {
		boolean result = false;
		
		if(name.equals(existingItem.getName())) {
			result = true;
		} else if(!name.equals("") && isUniqueName(name)) {
			result = true;
			
			if(existingItem != null) {
				namesMap.remove(existingItem.getName());
				existingItem.setName(name);				
				namesMap.put(existingItem.getName(), existingItem);
				
				fireContentsChanged(this, -1, -1);
			}
		}
		
		return result;
	}
	
	private String[] askSaveMessages = {"Nast\u0105pi\u0142y zmiany! Zapisa\u0107?", "Lista z elementami"};
	public String[] getAskSaveMessages() {
		return askSaveMessages;
	}
	public void setAskSaveMessages(String[] askSaveMessages) {
		this.askSaveMessages = askSaveMessages;
	}
	public boolean askSave(Component parent) {
		boolean result = true;
		boolean somethingModified = false;
		
		// Any queued removal counts as a change without scanning the items.
		if(removedItems.size() > 0) {
			somethingModified = true;
		} else {
			for(int a=0; a<size(); a++) {
				PanelItem item = (PanelItem)getElementAt(a);
	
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
			// The result stays false if the answer is anything but Yes. It is true when nothing
			// changed or the save ran.
			result = false;
			// Entry 0 is the question and entry 1 is the dialog title, so a replacement array
			// needs at least two entries.
			int answer = JOptionPane.showConfirmDialog(parent, getAskSaveMessages()[0], getAskSaveMessages()[1],
					JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
			if(answer == JOptionPane.YES_OPTION) {			
				save();	
				result = true;
			}
		}
		return result;
	}
}
