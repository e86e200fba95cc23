/*
 * Lists a fixed set of eleven non-map permissions, each with a numeric id, beside a tick column
 * backed by the group's othersRights map. setData stores the group's map and calls initData, which
 * passes it to the table model's restore. From then on the model reads and writes that same map
 * object on every cell access. The table is created lazily by getOtherRightsTable, which also
 * hands the table to the model so restore can size its columns. This wiring happens in the
 * constructor, before any restore.
 */
package inet.admin.gui;

import inet.common.util.IdentifiableObject;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

public class OtherRightPanel extends BaseRightPanel {
	private static final long serialVersionUID = 6828835575807501165L;
	private JScrollPane otherRightsScrollPane = null;
	private JTable otherRightsTable = null;
	private OtherRightsTableModel tableModel = null;
	/**
	 * The last map received through setData. It is null until then, so an earlier initData binds
	 * the model to null.
	 */
	private RightPanel.RightsMap othersRights = null;

	/**
	 * This is the default constructor
	 */
	public OtherRightPanel() {
		super();
		this.initialize();
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		final GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		this.setLayout(new GridBagLayout());
		this.add(getOtherRightsScrollPane(), gridBagConstraints);
	}

	/**
	 * This method initializes otherRightsScrollPane	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getOtherRightsScrollPane() {
		if (this.otherRightsScrollPane == null) {
			this.otherRightsScrollPane = new JScrollPane();
			this.otherRightsScrollPane.setViewportView(getOtherRightsTable());
		}
		return this.otherRightsScrollPane;
	}

	/**
	 * This method initializes otherRightsTable	
	 * 	
	 * @return javax.swing.JTable	
	 */
	private JTable getOtherRightsTable() {
		if (this.otherRightsTable == null) {
			this.otherRightsTable = new JTable();
			this.otherRightsTable.setModel(getOtherRightTableModel());
			this.otherRightsTable.getTableHeader().setReorderingAllowed(false);
			// With auto-resize off, the table keeps the 300 and 100 pixel widths set in restore,
			// and the scroll pane provides horizontal scrolling when they exceed the view.
			otherRightsTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			getOtherRightTableModel().setTable(this.otherRightsTable);
		}
		return this.otherRightsTable;
	}

	/**
	 * This method initializes tableModel
	 * 
	 * @return inet.admin.gui.OtherRightPanel.OtherRightsTableModel
	 */
	private OtherRightsTableModel getOtherRightTableModel() {
		if (this.tableModel == null) {
			this.tableModel = new OtherRightsTableModel();
		}
		return this.tableModel;
	}

	/* (non-Javadoc)
	 * @see inet.admin.gui.BaseRightPanel#activate()
	 */
	public void activate() {
	}

	/* (non-Javadoc)
	 * @see inet.admin.gui.BaseRightPanel#getTitle()
	 */
	public String getTitle() {
		return "Inne";
	}

	/* (non-Javadoc)
	 * @see inet.admin.gui.BaseRightPanel#initData()
	 */
	public void initData() {
		getOtherRightTableModel().restore(this.othersRights);
	}

	/* (non-Javadoc)
	 * @see inet.admin.gui.BaseRightPanel#setData(inet.admin.gui.RightPanel.RightGroupItem)
	 */
	public void setData(RightPanel.RightGroupItem rightGroupItem) {
		super.setData(rightGroupItem);
		this.othersRights = rightGroupItem.othersRights;
		initData();
	}

	/* (non-Javadoc)
	 * @see inet.admin.gui.BaseRightPanel#setEnebledControls(boolean)
	 */
	public void setEnebledControls(boolean enabled) {
		// Assumes the table already exists, which the constructor guarantees through initialize.
		this.otherRightsTable.setEnabled(enabled);
	}

	/**
	 * The rows are fixed at construction; only the tick column depends on the bound othersRights
	 * map.
	 */
	private static class OtherRightsTableModel extends AbstractTableModel {
		private static final long serialVersionUID = 8344011884021951715L;

		/**
		 * The column indices chain from COLUMN_NAME: name is 0 and right is 1, which gives a count
		 * of 2.
		 */
		private static int COLUMN_NAME = 0;
		private static int COLUMN_RIGHT = COLUMN_NAME + 1;
		private static int COLUMN_COUNT = COLUMN_RIGHT + 1;

		private JTable table = null;
		private RightPanel.RightsMap othersRights = null;
		private List<IdentifiableObject>	data = null;

		/**
		 * Rows appear in this list order, not id order. The ids are the keys looked up in
		 * othersRights; for example, the second row uses key 3 and the third uses key 7.
		 */
		public OtherRightsTableModel() {
			this.data = new ArrayList<IdentifiableObject>();
			this.data.add(new IdentifiableObject(2,"Wypis/Wydruk z rejestru gruntów"));
			this.data.add(new IdentifiableObject(3,"Raport dowolny"));
			this.data.add(new IdentifiableObject(7,"Raport skrócony"));
			this.data.add(new IdentifiableObject(4,"Dostęp do danych geometrycznych"));
			this.data.add(new IdentifiableObject(5,"Dane opisowe w raportach"));
			this.data.add(new IdentifiableObject(8,"Dane osobowe na dokumencie: 'Wypis z RG'"));
			this.data.add(new IdentifiableObject(11,"Prawo do klauzul na dokumencie: 'Wypis z RG'"));
			this.data.add(new IdentifiableObject(12,"Numer KW dla działek"));
			this.data.add(new IdentifiableObject(6,"Dokumenty"));
			this.data.add(new IdentifiableObject(9,"Zestawienie klasoużytków dla działek"));
			this.data.add(new IdentifiableObject(10,"Zestawienie klasoużytków dla podmiotów"));
		}

		/* (non-Javadoc)
		 * @see javax.swing.table.AbstractTableModel#getColumnCount()
		 */
		public int getColumnCount() {
			return COLUMN_COUNT;
		}

		/* (non-Javadoc)
		 * @see javax.swing.table.AbstractTableModel#getColumnClass(int)
		 */
		public Class<?> getColumnClass(int column) {
			// Returns null for any index outside the two columns.
			Class<?> result = null;
			if (column == COLUMN_NAME)
				result = String.class;
			else if (column == COLUMN_RIGHT)
				result = Boolean.class;
			return result;
		}

		/* (non-Javadoc)
		 * @see javax.swing.table.AbstractTableModel#getColumnName(int)
		 */
		public String getColumnName(int columnIndex) {
			String result = null;
			if (columnIndex == COLUMN_NAME)
				result = "Nazwa uprawnienia";
			else if (columnIndex == COLUMN_RIGHT)
				result = "Uprawnienie";
			return result;
		}

		/* (non-Javadoc)
		 * @see javax.swing.table.AbstractTableModel#isCellEditable(int, int)
		 */
		public boolean isCellEditable(int rowIndex, int columnIndex) {
			return columnIndex == COLUMN_RIGHT;
		}

		/* (non-Javadoc)
		 * @see javax.swing.table.TableModel#getRowCount()
		 */
		public int getRowCount() {
			return data.size();
		}

		/* (non-Javadoc)
		 * @see javax.swing.table.TableModel#getValueAt(int, int)
		 */
		public Object getValueAt(int rowIndex, int columnIndex) {
			IdentifiableObject descriptor = data.get(rowIndex);
			Object result = null;
			if (columnIndex == COLUMN_NAME)
				result = descriptor.getText();
			else if (columnIndex == COLUMN_RIGHT && this.othersRights != null) {
				Integer rights = this.othersRights.get(new Integer(descriptor.getId()));
				if (rights != null && rights.intValue() > 0)
					result = new Boolean(true);
				else
					result = new Boolean(false);
			}
			return result;
		}

		/* (non-Javadoc)
		 * @see javax.swing.table.AbstractTableModel#setValueAt(java.lang.Object, int, int)
		 */
		public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
			IdentifiableObject descriptor = data.get(rowIndex);
			// Edits are ignored until a map is bound, and a null or non-Boolean value is treated
			// as false. The key is written on every edit, as 1 for granted and 0 for revoked, and
			// is never removed.
			if (columnIndex == COLUMN_RIGHT && this.othersRights != null) {
				Boolean value = null;
				if (aValue != null && aValue instanceof Boolean)
					value = (Boolean)aValue;
				else
					value = new Boolean(false);
				Integer rights = new Integer(value.booleanValue() ? 1 : 0);
				this.othersRights.put(new Integer(descriptor.getId()),rights);
			}
		}

		protected void setTable(JTable table) {
			this.table = table;
		}

		/**
		 * Binding the map and firing a data change makes every row re-read its tick. The table
		 * must already have been set through setTable, or the width lines fail.
		 */
		public void restore(RightPanel.RightsMap othersRights) {
			this.othersRights = othersRights;
			this.fireTableDataChanged();
			table.getColumnModel().getColumn(COLUMN_NAME).setPreferredWidth(300);
			table.getColumnModel().getColumn(COLUMN_RIGHT).setPreferredWidth(100);
		}

	}

}
