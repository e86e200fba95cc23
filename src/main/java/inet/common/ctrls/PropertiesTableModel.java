/*
 * Adapts a set of Property objects to a Swing JTable. A map from key to Property holds the data,
 * and a parallel list gives each row its key, so every row lookup goes from list index to key to
 * Property. Both structures must change together: the setters, add and remove update both and fire
 * change events only when a table is attached. Column 0 shows the key, column 1 the value, and
 * column 2 the read-only flag, which is shown only when readOnlyVisible is true.
 */
package inet.common.ctrls;

import inet.common.Property;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

public class PropertiesTableModel
	extends AbstractTableModel {
	private static final long serialVersionUID = -1555142150608664540L;
	/**
	 * Prefix for keys built by getNewValidKey, which appends the smallest unused non-negative
	 * index.
	 */
	private static final String keyValueBase = "inet.klucz.";
	protected JTable table;
	protected Map<String, Property> properties = null;
	/**
	 * Entry i is the key of row i and must name a key present in properties. It is null when the
	 * data was set to null, and getRowCount then reports 0.
	 */
	protected List<String> indexToKey = null;
	protected boolean readOnlyVisible = false;
	protected boolean canChangeReadOnlyFlag = true;

	public PropertiesTableModel(JTable table) {
		this(table, new HashMap<String, Property>());
	}

	public PropertiesTableModel(JTable table, Properties properties) {
		this(table, toPropertyMap(properties));
	}

	public PropertiesTableModel(JTable table, Map<String, Property> properties) {
		this.table = table;
		setPropertiesData(properties);
	}

	/**
	 * Row order follows the map's key iteration order, which for a HashMap is unspecified. No
	 * change event is fired here.
	 */
	private void setPropertiesData(Map<String, Property> properties) {
		this.properties = properties;
		if (this.properties != null) {
			indexToKey = new ArrayList<String>(properties.size());
			Iterator<String> iterator = properties.keySet().iterator();
			int index = 0;
			while (iterator.hasNext()) {
				indexToKey.add(index, iterator.next());
				index++;
			}
		} else {
			indexToKey = null;
		}
	}

	/**
	 * Rows follow array order. If two elements share a key, the map keeps the later Property while
	 * the list keeps both keys. A null array leaves an empty map and a null row list.
	 */
	public void setPropertiesData(Property[] properties) {
		this.properties = new HashMap<String, Property>();
		if (properties != null) {
			indexToKey = new ArrayList<String>(properties.length);
			for (int index = 0; index < properties.length; index++) {
				indexToKey.add(index, properties[index].getKey());
				this.properties.put(properties[index].getKey(), properties[index]);
			}
		} else {
			indexToKey = null;
		}
		if (table != null) {
			fireTableDataChanged();
		}
	}

	public void clear() {
		indexToKey.clear();
		properties.clear();
	}

	public void setTable(JTable table) {
		this.table = table;
	}

	private static Map<String, Property> toPropertyMap(Properties properties) {
		return toPropertyMap(properties, true, false);
	}

	/**
	 * Uses get rather than getProperty, so a Properties defaults table is not read. The casts
	 * throw ClassCastException for non-String keys or values. The one-argument form makes every
	 * entry read-only and not removable.
	 */
	private static Map<String, Property> toPropertyMap(Properties properties, boolean defaultReadOnly, boolean defaultRemovable) {
		Map<String, Property> result = new HashMap<String, Property>();
		String key, value;
		Property property;
		Enumeration<?> keys = properties.keys();
		while (keys.hasMoreElements()) {
			key = (String) keys.nextElement();
			value = (String) properties.get(key);
			property = new Property(key, value, defaultReadOnly, defaultRemovable);
			result.put(key, property);
		}
		return result;
	}

	public int getColumnCount() {
		return readOnlyVisible ? 3 : 2;
	}

	public String getColumnName(int column) {
		String result = "";
		switch (column) {
			case 0:
				result = "Nazwa";
				break;
			case 1:
				result = "Wartość";
				break;
			case 2:
				result = "Tylko odczyt";
				break;
		}
		return result;
	}

	public Class<?> getColumnClass(int columnIndex) {
		Class<?> result = Object.class;
		switch (columnIndex) {
			case 0:
				break;
			case 1:
				break;
			case 2:
				result = Boolean.class;
				break;
		}
		return result;
	}

	/**
	 * Each column is decided independently. The key is editable only for removable properties, and
	 * the value only when not read-only. The flag column depends only on canChangeReadOnlyFlag,
	 * not on the property.
	 */
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		boolean result = false;
		Property property;
		String key = (String) indexToKey.get(rowIndex);
		property = (Property) properties.get(key);
		if (property.isRemovable()) {
			if (columnIndex == 0) {
				result = true;
			}
		}
		if (!property.isReadOnly()) {
			if (columnIndex == 1) {
				result = true;
			}
		}
		if (canChangeReadOnlyFlag) {
			if (columnIndex == 2) {
				result = true;
			}
		}
		return result;
	}

	public int getRowCount() {
		return indexToKey != null ? indexToKey.size() : 0;
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		Object result = null;
		Property property;
		String key = (String) indexToKey.get(rowIndex);
		property = (Property) properties.get(key);
		switch (columnIndex) {
			case 0:
				result = key;
				break;
			case 1:
				result = property.getValue();
				break;
			case 2:
				result = new Boolean(property.isReadOnly());
				break;
		}
		return result;
	}

	/**
	 * A rename to a key owned by another row is silently ignored. The old entry is removed before
	 * the new one is put, and the list slot is overwritten so the row keeps its position. No
	 * change event is fired.
	 */
	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
		Property property;
		String key = (String) indexToKey.get(rowIndex);
		property = (Property) properties.get(key);
		switch (columnIndex) {
			case 0:
				String newKey = aValue.toString();
				if (!newKey.equals(key) && properties.containsKey(newKey)) {
					break;
				}
				property.setKey(newKey);
				properties.remove(key);
				properties.put(newKey, property);
				indexToKey.set(rowIndex, newKey);
				break;
			case 1:
				property.setValue(aValue);
				break;
			case 2:
				property.setReadOnly(((Boolean) aValue).booleanValue());
				break;
		}
	}

	/**
	 * table.getRowCount() is one past the last row. Scrolling to it and making it the editing row
	 * brings a just-appended row into view.
	 */
	public void fireTableChanged(TableModelEvent e) {
		super.fireTableChanged(e);
		if (table != null) {
			table.getColumnModel().getColumn(0).setPreferredWidth(120);
			table.getColumnModel().getColumn(1).setPreferredWidth(240);
			int row = table.getRowCount();
			table.scrollRectToVisible(table.getCellRect(row, 0, true));
			table.setEditingColumn(0);
			table.setEditingRow(row);
			table.requestFocus();
			if (readOnlyVisible) {
				table.getColumnModel().getColumn(2).setPreferredWidth(70);
			}
		}
	}

	/**
	 * Returns false and changes nothing when the key already exists; otherwise the new row goes
	 * last.
	 */
	public boolean addProperty(Property property) {
		boolean result = false;
		if (!properties.containsKey(property.getKey())) {
			indexToKey.add(property.getKey());
			properties.put(property.getKey(), property);
			if (table != null) {
				fireTableDataChanged();
			}
			result = true;
		}
		return result;
	}

	public void removeProperty(Property property) {
		properties.remove(property.getKey());
		// List.remove(Object) drops the first entry equal to the key string.
		indexToKey.remove(property.getKey());
		if (table != null) {
			fireTableDataChanged();
		}
	}

	public void removeProperty(int index) {
		// The key is read before the list entry at that index is removed; it is then needed to
		// clear the map.
		String key = (String) indexToKey.get(index);
		properties.remove(key);
		indexToKey.remove(index);
		if (table != null) {
			fireTableDataChanged();
		}
	}

	/**
	 * Only the map is checked. For example, if keyValueBase+"0" and keyValueBase+"1" exist, the
	 * result is keyValueBase+"2".
	 */
	public String getNewValidKey() {
		String key = null;
		String tempKey;
		for (int index = 0; index < Integer.MAX_VALUE; index++) {
			tempKey = keyValueBase + String.valueOf(index);
			if (!properties.containsKey(tempKey)) {
				key = tempKey;
				break;
			}
		}
		return key;
	}
}
