/*
 * Shows every map configuration returned by the data source as a table row with a read tick, and
 * keeps that tick in step with the selected group's map-rights map. initData loads the rows
 * through MapRightTableModel.restore, and setData hands the model the group's map. Both paths
 * rerun updateFromRights, so whichever runs last decides the ticks. Ticking a cell writes straight
 * into the map object that setData passed in, so edits land in the group item's own map without a
 * separate save step here.
 */
package inet.admin.gui;

import inet.admin.AdminApp;
import inet.admin.util.AdminAppException;
import inet.common.ctrls.Iconed;
import inet.common.ctrls.TableExt;
import inet.common.ctrls.Tooltiped;
import inet.common.db.DatabaseArrayList;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

public class MapRightPanel extends BaseRightPanel {
	private static final long serialVersionUID = 2901424694254127086L;
	private JScrollPane mapScrollPane = null;
	private TableExt mapTable = null;
	/**
	 * Static, so every entry of every panel returns the icon loaded by the most recently
	 * constructed panel. It stays null until the first constructor's lookup succeeds.
	 */
	protected static transient Icon mapIcon = null;
	private MapRightTableModel mapRightTableModel = null;
	
	/**
	 * Row object for one map configuration. Column 0 returns the entry itself and column 1 its
	 * read flag, while getIcon and getTooltip serve the Iconed and Tooltiped interfaces.
	 */
	protected static class MapRightEntry implements Iconed,Tooltiped {
		public int id;
		public String name;
		public boolean readRight = false;
		
		public MapRightEntry() {
			this(0, null);
		}

		public MapRightEntry(int id, String name) {
			this.id = id;
			this.name = name;
		}

		@Override
		public Icon getIcon() {
			return mapIcon;
		}

		@Override
		public String getTooltip() {
			// The id tooltip appears only when AdminApp.developerMode is set; otherwise null means
			// the entry has no tooltip text.
			return AdminApp.developerMode ? "[Id:" + id + "]" : null;
		}
		
		@Override
		public String toString() {
			return name;
		}
	}

	/**
	 * Holds one MapRightEntry per map configuration and mirrors each entry's read flag against
	 * rightMap, whose values are treated as bit sets where the value 1 bit means read.
	 */
	public static class MapRightTableModel extends AbstractTableModel {
		private static final long serialVersionUID = -4304858164161294619L;
		protected JTable parent = null;
		protected List<MapRightEntry> data = new ArrayList<MapRightEntry>();
		/**
		 * Shared with the caller through setRightMap. While it is null, ticks change only the
		 * entries.
		 */
		protected Map<Integer, Integer> rightMap = null;

		public MapRightTableModel(JTable parent) {
			this.parent = parent;
		}

		@Override
		public int getColumnCount() {
			return 2;
		}

		@Override
		public int getRowCount() {
			return data.size();
		}

		@Override
		public Class<?> getColumnClass(int columnIndex) {
			Class<?> result = String.class;
			switch (columnIndex) {
			case 0:
				result = String.class;
				break;
			case 1:
				result = Boolean.class;
				break;
			}
			return result;
		}

		@Override
		public String getColumnName(int columnIndex) {
			String result = null;
			switch (columnIndex) {
			case 0:
				result = "Nazwa";
				break;
			case 1:
				result = "Czytanie";
				break;
			}
			return result;
		}

		@Override
		public Object getValueAt(int rowIndex, int columnIndex) {
			Object result = null;
			MapRightEntry rowEntry = this.data.get(rowIndex);
			switch (columnIndex) {
			case 0:
				result = rowEntry;
				break;
			case 1:
				result = new Boolean(rowEntry.readRight);
				break;
			}
			return result;
		}

		@Override
		public void setValueAt(Object value, int rowIndex, int columnIndex) {
			MapRightEntry rowEntry = this.data.get(rowIndex);
			switch (columnIndex) {
			case 1:
				// A null value throws on unboxing here; JTable's Boolean editor supplies a
				// Boolean.
				rowEntry.readRight = (Boolean) value;
				break;
			}
			// The map write runs for any column and uses the entry's current flag. For example,
			// ticking id 7 puts 7→1 and replaces a stored 3; unticking it while 7 is present
			// removes the key; unticking an absent key stores 7→0.
			if (rightMap != null) {
				Integer key = new Integer(rowEntry.id);
				Integer rights = new Integer(rowEntry.readRight ? 1 : 0);
				if (rightMap.containsKey(key) && rights.intValue() == 0) {
					rightMap.remove(key);
				} else {
					rightMap.put(key, rights);
				}
			}
		}

		@Override
		public boolean isCellEditable(int rowIndex, int columnIndex) {
			return columnIndex == 1;
		}

		/**
		 * Rebinds the model to another group's map, recomputes every entry's flag from it at once,
		 * then notifies the table.
		 */
		public void setRightMap(Map<Integer, Integer> rightMap) {
			this.rightMap = rightMap;
			updateFromRights();
			fireTableDataChanged();
		}

		/**
		 * Rebuilds the rows from getMapConfigs, reading its columns as id, map name and
		 * configuration name. For example, row (4, "Plan", "A") becomes entry 4 shown as "Plan
		 * [A]". Data-source errors go to AdminApp.processError instead of propagating.
		 */
		public void restore() {
			try {
				DatabaseArrayList dbResult = null;
				this.data.clear();
				dbResult = AdminApp.dataSource.getMapConfigs();
				for (int row = 0; row < dbResult.size(); row++) {
					int id = dbResult.getInt(row, 0);
					String mapName = dbResult.getString(row, 1);
					String configurationName = dbResult.getString(row, 2);
					String name = mapName + " [" + configurationName + "]";
					MapRightEntry mapRightEntry = new MapRightEntry(id, name);
					this.data.add(mapRightEntry);
				}
				updateFromRights();
				fireTableDataChanged();
				// The width is reapplied after each reload; parent must be the table that owns
				// this model.
				this.parent.getColumnModel().getColumn(0).setPreferredWidth(250);
			} catch (AdminAppException aae) {
				AdminApp.processError(aae);
			}
		}

		/**
		 * Bit test examples: a stored 3 or 1 gives read; a stored 2 or a missing key gives 0, so
		 * no read. With rightMap null, the entries keep their current flags.
		 */
		protected void updateFromRights() {
			for (int index = 0; index < this.data.size(); index++) {
				MapRightEntry mapRightEntry = this.data.get(index);
				if (rightMap != null) {
					Integer key = new Integer(mapRightEntry.id);
					int value = 0;
					if (rightMap.containsKey(key))
						value = rightMap.get(key).intValue();
					mapRightEntry.readRight = (value & 1) == 1;
				}
			}
		}
	}
	
	/**
	 * This is the default constructor
	 */
	public MapRightPanel() {
		super();
		initialize();
		
		try {
			// Loaded after initialize, so building the table never needs the icon. A failure skips
			// the assignment and leaves the previous static value in place.
			mapIcon = AdminApp.resource.getImageIcon("map.16x16.png");
		} catch (AdminAppException aae) {
			AdminApp.processError(aae);
		}
	}

	/**
	 * This method initializes this
	 * 	
	 */
	private void initialize() {
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.gridx = 0;
		this.setLayout(new GridBagLayout());
		this.add(getMapScrollPane(), gridBagConstraints);
	}

	/**
	 * This method initializes mapScrollPane	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getMapScrollPane() {
		if (mapScrollPane == null) {
			mapScrollPane = new JScrollPane();
			mapScrollPane.setViewportView(getMapTable());
		}
		return mapScrollPane;
	}

	/**
	 * This method initializes mapTable	
	 * 	
	 * @return inet.common.ctrls.TableExt	
	 */
	private TableExt getMapTable() {
		if (mapTable == null) {
			mapTable = new TableExt();
			mapRightTableModel = new MapRightTableModel(mapTable);
			mapTable.setModel(mapRightTableModel);
		}
		return mapTable;
	}

	/* (non-Javadoc)
	 * @see inet.admin.gui.BaseRightPanel#getTitle()
	 */
	@Override
	public String getTitle() {
		return "Zasoby";
	}
	
	/* (non-Javadoc)
	 * @see inet.admin.gui.BaseRightPanel#setData(inet.admin.gui.RightPanel.RightGroupItem)
	 */
	@Override
	public void setData(RightPanel.RightGroupItem rightGroupItem) {
		super.setData(rightGroupItem);
		// mapRightTableModel is created inside initialize, so this relies on the constructor
		// having run it.
		mapRightTableModel.setRightMap(rightGroupItem.mapRights);
	}

	/* (non-Javadoc)
	 * @see inet.admin.gui.BaseRightPanel#setEnebledControls(boolean)
	 */
	public void setEnebledControls(boolean enabled) {
		mapTable.setEnabled(enabled);
	}

	/* (non-Javadoc)
	 * @see inet.admin.gui.BaseRightPanel#initData()
	 */
	@Override
	public void initData() {
		mapRightTableModel.restore();
	}

	/* (non-Javadoc)
	 * @see inet.admin.gui.BaseRightPanel#activate()
	 */
	@Override
	public void activate() {
	}

}
