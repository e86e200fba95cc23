/*
 * Edits the configuration rows of one map in a Swing table, where each row pairs a configuration
 * picked from a combo box with a flag and a connect string. The outer panel wraps an ItemsPanel
 * around the table model and puts a combo-box cell editor on the first column. The combo model
 * made for that editor is then shared with the table model, which fills it during restore and
 * looks up display names in it. activate calls restore, which reloads the configuration list and
 * the map's rows from AdminApp.dataSource. Cell edits reach the row items through setValueAt, and
 * each item tracks a NEW, UNCHANGED or MODIFIED status; database calls report failures to
 * AdminApp.processError instead of throwing.
 */
package inet.admin.gui;

import inet.admin.AdminApp;
import inet.admin.struct.Configuration;
import inet.admin.util.AdminAppException;
import inet.common.ctrls.DefaultItemsTableModel;
import inet.common.ctrls.ItemStatus;
import inet.common.ctrls.ItemsPanel;
import inet.common.ctrls.PanelItem;
import inet.common.ctrls.TablePanelItem;
import inet.common.ctrls.Tooltiped;
import inet.common.db.DatabaseArrayList;
import inet.common.util.IdentifiableItem;
import inet.common.util.IdentifiableObject;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableColumnModel;

public class ConfigurationsPanel extends JPanel {

	private static final long serialVersionUID = -7143414085194077689L;

	/**
	 * Column indices shared by the row item's getValueAt, the model's getColumnName and the cell
	 * editor setup; COLUMNS_COUNT must equal the number of indices.
	 */
	public static final int COLUMN_IDX_CONFIGURATION_NAME = 0;

	public static final int COLUMN_IDX_FLAG = 1;

	public static final int COLUMN_IDX_CONNECT_STRING = 2;

	public static final int COLUMNS_COUNT = 3;

	private ItemsPanel itemsPanel = null;

	private ConfigurationsItemsTableModel configurationsItemsTableModel = null;

	protected JComboBox<Configuration> configurationsComboBox = null;

	protected DefaultComboBoxModel<Configuration> configurationsComboBoxModel = null;

	/**
	 * Passed on to the table model, which uses it to load the rows and to save inserts and updates
	 * for this map.
	 */
	private int mapId;

	public ConfigurationsPanel(int aMapId) {
		super();
		mapId = aMapId;
		initialize();
	}

	/**
	 * A single grid cell with fill BOTH and both weights at 1.0 makes the items panel take all the
	 * space of this panel.
	 */
	private void initialize() {
		GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.weighty = 1.0;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.gridy = 0;
		this.setSize(300, 200);
		this.setLayout(new GridBagLayout());
		this.add(getItemsPanel(), gridBagConstraints1);
	}

	private JPanel getItemsPanel() {
		if (itemsPanel == null) {
			configurationsItemsTableModel = new ConfigurationsItemsTableModel(
					mapId);
			itemsPanel = new ItemsPanel(configurationsItemsTableModel);
			// The order matters: until the editor is set up, configurationsComboBoxModel is still
			// null, and the table model would then hold null and fail in restore.
			initalizeComboBoxEditor(itemsPanel);
			// the combo box model is created while the editor is set up
			configurationsItemsTableModel
					.setConfigurationComboBoxModel(configurationsComboBoxModel);
		}
		return itemsPanel;
	}

	/**
	 * Created lazily, so configurationsComboBoxModel stays null until the first call.
	 */
	private JComboBox<Configuration> getConfigurationsComboBox() {
		if (configurationsComboBox == null) {
			configurationsComboBox = new JComboBox<Configuration>();
			configurationsComboBox.setBorder(null);
			configurationsComboBoxModel = new DefaultComboBoxModel<Configuration>();
			configurationsComboBox.setModel(configurationsComboBoxModel);
		}
		return configurationsComboBox;
	}

	/**
	 * The list component is cast to JTable, and only the configuration column gets the combo
	 * editor; the other columns keep the table's default editors.
	 */
	private void initalizeComboBoxEditor(ItemsPanel itemsPanel) {
		JTable table = (JTable) itemsPanel.getListComponent();
		TableColumnModel tableColumnModel = table.getColumnModel();
		DefaultCellEditor configurationsCellEditor = new DefaultCellEditor(
				getConfigurationsComboBox());
		tableColumnModel.getColumn(COLUMN_IDX_CONFIGURATION_NAME)
				.setCellEditor(configurationsCellEditor);
	}

	/**
	 * Call only after construction; each call reloads both the combo list and the rows.
	 */
	public void activate() {
		configurationsItemsTableModel.restore();
	}

	protected static class ConfigurationsPanelItem extends IdentifiableObject
			implements TablePanelItem, Tooltiped {

		protected ItemStatus status;

		protected int configurationId;

		protected boolean flag;

		protected String connectString;

		/**
		 * The other constructor sets UNCHANGED, so NEW has to be set afterwards; a new row starts
		 * with id 0, configuration 0, flag false and a null connect string.
		 */
		public ConfigurationsPanelItem() {
			this(0, 0, false, null);
			setStatus(ItemStatus.NEW);
		}

		public ConfigurationsPanelItem(int aId, int aConfigurationId,
				boolean aFlag, String aConnectString) {
			super(aId, null);
			configurationId = aConfigurationId;
			flag = aFlag;
			connectString = aConnectString;
			setStatus(ItemStatus.UNCHANGED);
		}

		/**
		 * Column 0 yields the boxed configuration id, which the table model turns into a name; an
		 * unknown column gives null.
		 */
		public Object getValueAt(int column) {
			Object result = null;
			switch (column) {
			case COLUMN_IDX_CONFIGURATION_NAME:
				result = new Integer(configurationId);
				break;
			case COLUMN_IDX_FLAG:
				result = new Boolean(flag);
				break;
			case COLUMN_IDX_CONNECT_STRING:
				result = connectString;
				break;
			}
			return result;
		}

		public boolean canRemove() {
			return true;
		}

		public boolean canSave() {
			return true;
		}

		public String getName() {
			return getText();
		}

		public void setName(String aName) {
			setText(aName);
		}

		public ItemStatus getStatus() {
			return status;
		}

		public void setStatus(ItemStatus aStatus) {
			status = aStatus;
		}

		public String getTooltip() {
			return null;
		}

		public int getConfigurationId() {
			return configurationId;
		}

		/**
		 * Status changes only when the value really changes, and a NEW item stays NEW so it is
		 * inserted rather than updated. For example, an UNCHANGED item with id 3 set to 5 becomes
		 * MODIFIED, while setting it to 3 again leaves it UNCHANGED.
		 */
		public void setConfigurationId(int aConfigurationId) {
			if (aConfigurationId != configurationId) {
				configurationId = aConfigurationId;
				if (getStatus() != ItemStatus.NEW) {
					setStatus(ItemStatus.MODIFIED);
				}
			}
		}

		public boolean getFlag() {
			return flag;
		}

		public void setFlag(boolean aFlag) {
			if (aFlag != flag) {
				flag = aFlag;
				if (getStatus() != ItemStatus.NEW) {
					setStatus(ItemStatus.MODIFIED);
				}
			}
		}

		public String getConnectString() {
			return connectString;
		}

		public void setConnectString(String aConnectString) {
			// The argument must be non-null because equals is called on it; a stored null compared
			// with a non-null argument counts as a change.
			if (!aConnectString.equals(connectString)) {
				connectString = aConnectString;
				if (getStatus() != ItemStatus.NEW) {
					setStatus(ItemStatus.MODIFIED);
				}
			}
		}

	}

	protected static class ConfigurationsItemsTableModel extends
			DefaultItemsTableModel {

		private static final long serialVersionUID = -2742574509298152142L;

		private int mapId;

		/**
		 * Set after construction by the outer panel; restore fills it and getValueAt resolves
		 * names from it.
		 */
		protected DefaultComboBoxModel<Configuration> configurationsComboBoxModel = null;

		public ConfigurationsItemsTableModel(int aMapId) {
			mapId = aMapId;
		}

		public void setConfigurationComboBoxModel(
				DefaultComboBoxModel<Configuration> configurationsComboBoxModel) {
			this.configurationsComboBoxModel = configurationsComboBoxModel;
		}

		@Override
		public int getColumnCount() {
			return COLUMNS_COUNT;
		}

		@Override
		public Class<?> getColumnClass(int aColumnIndex) {
			// Reporting Boolean for the flag column makes JTable render and edit it as a checkbox.
			Class<?> result = super.getColumnClass(aColumnIndex);
			if (aColumnIndex == COLUMN_IDX_FLAG) {
				result = Boolean.class;
			}
			return result;
		}

		@Override
		public String getColumnName(int aColumnIndex) {
			String result = "";

			switch (aColumnIndex) {
			case COLUMN_IDX_CONFIGURATION_NAME:
				result = "Konfiguracja";
				break;
			case COLUMN_IDX_FLAG:
				result = "Geometria zewnętrzna";
				break;
			case COLUMN_IDX_CONNECT_STRING:
				result = "Połączenie";
				break;
			}
			return result;
		}

		@Override
		public boolean isCellEditable(int aRowIndex, int aColumnIndex) {
			boolean result = true;

			ConfigurationsPanelItem configurationsPanelItem = (ConfigurationsPanelItem) getItemAtRow(aRowIndex);
			if (aColumnIndex == COLUMN_IDX_CONNECT_STRING) {
				result = configurationsPanelItem.getFlag();
			}
			return result;
		}

		@Override
		public Object getValueAt(int aRowIndex, int aColumnIndex) {
			// Stored configuration ids are turned into names here. An id not found in the combo
			// model, such as 0 on a new row, shows the placeholder text.
			Object object = super.getValueAt(aRowIndex, aColumnIndex);
			if ((aColumnIndex == COLUMN_IDX_CONFIGURATION_NAME)
					&& (object instanceof Integer)) {
				int configurationId = ((Integer) object).intValue();
				Configuration configuration = getConfiguration(configurationId);
				if (configuration != null) {
					object = configuration.getName();
				} else {
					object = "<wybierz>";
				}
			}
			return object;
		}

		@Override
		public void setValueAt(Object aValue, int aRowIndex, int aColumnIndex) {
			// Rows past the end are ignored.
			if (aRowIndex >= getRowCount()) {
				return;
			}

			ConfigurationsPanelItem configurationsPanelItem = (ConfigurationsPanelItem) getItemAtRow(aRowIndex);
			if (aColumnIndex == COLUMN_IDX_CONFIGURATION_NAME) {
				// Only a positive id from an IdentifiableItem is stored. For example, committing a
				// Configuration with id 4 calls setConfigurationId(4), while any other value
				// leaves the row's id unchanged.
				configurationsComboBoxModel.setSelectedItem(aValue);
				int configurationId = 0;
				if (aValue instanceof IdentifiableItem) {
					configurationId = ((IdentifiableItem) aValue).getId();
				}
				if (configurationId > 0) {
					configurationsPanelItem.setConfigurationId(configurationId);
				}
			} else if (aColumnIndex == COLUMN_IDX_FLAG) {
				// Assumes the checkbox editor hands over a Boolean.
				configurationsPanelItem.setFlag(((Boolean) aValue)
						.booleanValue());
			} else if (aColumnIndex == COLUMN_IDX_CONNECT_STRING) {
				configurationsPanelItem.setConnectString((String) aValue);
			}
		}

		@Override
		protected String getBaseName() {
			return null;
		}

		@Override
		protected void deleteItem(PanelItem panelItem) {
			try {
				// Deletes by the row's id; an error is reported and not rethrown.
				AdminApp.dataSource.getDataSourceTools().deleteMapConfig(
						panelItem.getId(), true);
			} catch (AdminAppException aae) {
				AdminApp.processError(aae);
			}
		}

		@Override
		protected void insertItem(PanelItem panelItem) {
			try {
				ConfigurationsPanelItem configurationsPanelItem = (ConfigurationsPanelItem) panelItem;
				// The id returned by the insert replaces the item's id. If an error occurs, the
				// item keeps its old id.
				configurationsPanelItem.setId(AdminApp.dataSource.getDataSourceTools()
						.insertMapConfig(
								configurationsPanelItem.getId(),
								mapId,
								configurationsPanelItem.getConfigurationId(),
								configurationsPanelItem.getFlag(),
								configurationsPanelItem.getConnectString()));
			} catch (AdminAppException aae) {
				AdminApp.processError(aae);
			}
		}

		@Override
		protected void updateItem(PanelItem panelItem) {
			try {
				ConfigurationsPanelItem configurationsPanelItem = (ConfigurationsPanelItem) panelItem;
				// The update takes the flag as an int, so true becomes 1 and false becomes 0,
				// while the insert passes the boolean directly.
				int flags = configurationsPanelItem.getFlag() ? 1 : 0;
				AdminApp.dataSource
						.updateMapConfig(
								configurationsPanelItem.getId(),
								mapId,
								configurationsPanelItem.getConfigurationId(),
								flags,
								configurationsPanelItem.getConnectString());
			} catch (AdminAppException aae) {
				AdminApp.processError(aae);
			}
		}

		@Override
		public PanelItem createPanelItem() {
			ConfigurationsPanelItem result = new ConfigurationsPanelItem();
			return result;
		}

		@Override
		public void restore() {
			super.restore();
			DatabaseArrayList dbResult = null;
			// The combo model is filled before the rows are added, because getValueAt resolves row
			// names from it. The first configuration becomes the selected one, and a failed query
			// leaves the list empty.
			configurationsComboBoxModel.removeAllElements();
			try {
				dbResult = AdminApp.dataSource.getConfigurations();
			} catch (AdminAppException aae) {
				AdminApp.processError(aae);
			}
			if (dbResult != null) {
				for (int index = 0; index < dbResult.size(); index++) {
					Configuration configuration = new Configuration(dbResult, index);
					configurationsComboBoxModel.addElement(configuration);
					if (index == 0) {
						configurationsComboBoxModel.setSelectedItem(configuration);
					}
				}
			}

			dbResult = null;
			try {
				dbResult = AdminApp.dataSource.getMapConfig(mapId);
			} catch (AdminAppException aae) {
				AdminApp.processError(aae);
			}

			if (dbResult != null) {
				for (int index = 0; index < dbResult.size(); index++) {
					// Row columns read here: 0 is the id, 2 the configuration id, 3 the flag
					// (false when absent) and 4 the connect string; column 1 is not read.
					int id = dbResult.getInt(index, 0);
					int configurationId = dbResult.getInt(index, 2);
					boolean flag = dbResult.getBoolean(index, 3, false);
					String connectString = dbResult.getString(index, 4);
					ConfigurationsPanelItem configurationsPanelItem = new ConfigurationsPanelItem(
							id, configurationId, flag, connectString);
					addElement(configurationsPanelItem);
				}
			}
			// After listeners are notified, preferred column widths are set; getParent is cast to
			// JTable, so the model must already be attached to its table.
			fireTableDataChanged();
			((JTable) getParent()).getColumnModel()
					.getColumn(COLUMN_IDX_CONFIGURATION_NAME)
					.setPreferredWidth(16);
			((JTable) getParent()).getColumnModel().getColumn(COLUMN_IDX_FLAG)
					.setPreferredWidth(75);
			((JTable) getParent()).getColumnModel()
					.getColumn(COLUMN_IDX_CONNECT_STRING).setPreferredWidth(110);
		}

		/**
		 * Linear search of the combo model by id that returns null when nothing matches.
		 */
		private Configuration getConfiguration(int id) {
			Configuration result = null;
			for (int index = 0; index < configurationsComboBoxModel.getSize(); index++) {
				Object item = configurationsComboBoxModel.getElementAt(index);
				if ((item instanceof Configuration)
						&& (((Configuration) item).getId() == id)) {
					result = (Configuration) item;
					break;
				}
			}
			return result;
		}

	}

}
