/*
 * Builds a Swing panel for editing the raster entries of one map. The panel has a map selector on
 * top, an editable raster table below it and a button that writes a map-file template. activate()
 * fills the shared code model first, then the map list, then the table for the first map. The
 * table model looks up each raster's code in that same code model, so codes must be loaded before
 * rows are restored or created. Cell edits go through RasterPanelItem setters, which record
 * changes in an item status that insertItem and updateItem reset after a successful database
 * write.
 */
package inet.admin.gui;

import inet.admin.AdminApp;
import inet.admin.struct.Code;
import inet.admin.struct.Map;
import inet.admin.struct.Raster;
import inet.admin.util.AdminAppException;
import inet.common.ctrls.DefaultItemsTableModel;
import inet.common.ctrls.ItemStatus;
import inet.common.ctrls.ItemsPanel;
import inet.common.ctrls.PanelItem;
import inet.common.ctrls.TablePanelItem;
import inet.common.ctrls.Tooltiped;
import inet.common.db.DatabaseArrayList;
import inet.common.util.Toolkit;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Formatter;
import java.util.Locale;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableColumnModel;

public class MapPanelRasters extends JPanel {

	private static final long serialVersionUID = 48429382902563194L;
	/**
	 * Column indices are chained, each one more than the previous, giving 0 to 6, so COLUMN_COUNT
	 * is 7; getValueAt, getColumnName and setValueAt all switch on these same values.
	 */
	private static final int COLUMN_IDX_CODE = 0;
	private static final int COLUMN_IDX_WMS_BASE_URL = COLUMN_IDX_CODE + 1;
	private static final int COLUMN_IDX_PROJECTION = COLUMN_IDX_WMS_BASE_URL + 1;
	private static final int COLUMN_IDX_MIN_X = COLUMN_IDX_PROJECTION + 1;
	private static final int COLUMN_IDX_MIN_Y = COLUMN_IDX_MIN_X + 1;
	private static final int COLUMN_IDX_MAX_X = COLUMN_IDX_MIN_Y + 1;
	private static final int COLUMN_IDX_MAX_Y = COLUMN_IDX_MAX_X + 1;

	private static final int COLUMN_COUNT = COLUMN_IDX_MAX_Y + 1;
	/**
	 * Default WMS base URL given to newly created rows, and written into the map file when the
	 * table has no rows.
	 */
	private static final String URL_TAMPLATE = "http://localhost/cgi-bin/mapserv?map=/var/www/raster/inet.map";   
    
    private ItemsPanel rastersItemsPanel = null;
	private RastersItemsTableModel rastersItemsTableModel = null;
    private JComboBox<Code> codeComboBox = null;
    /**
     * One model is shared by the code cell editor and the table model, so a refill through
     * fillCodeComboBox changes both at once.
     */
    private DefaultComboBoxModel<Code> codeComboBoxModel = null;
    private JLabel mapLabel = null;
    private JComboBox<Map> mapComboBox = null;
    private JButton mapFileButton = null;

	public MapPanelRasters() {
		super();
		initialize();
	}

    private void initialize() {
		// Row 0 holds the label, the map combo (the only cell that stretches horizontally) and the
		// button; row 1 holds the raster table spanning all three columns and taking the extra
		// height.
		GridBagConstraints mapFileButtonConstraints = new GridBagConstraints();
		mapFileButtonConstraints.gridx = 2;
		mapFileButtonConstraints.insets = new Insets(3, 3, 3, 3);
		mapFileButtonConstraints.gridy = 0;
		GridBagConstraints mapComboBoxConstraints = new GridBagConstraints();
		mapComboBoxConstraints.fill = GridBagConstraints.BOTH;
		mapComboBoxConstraints.gridy = 0;
		mapComboBoxConstraints.weightx = 1.0;
		mapComboBoxConstraints.insets = new Insets(5, 5, 5, 5);
		mapComboBoxConstraints.gridx = 1;
		GridBagConstraints mapLabelConstraints = new GridBagConstraints();
		mapLabelConstraints.insets = new Insets(3, 3, 3, 3);
		mapLabelConstraints.gridy = 0;
		mapLabelConstraints.gridx = 0;
		GridBagConstraints rastersPanelConstraints = new GridBagConstraints();
		rastersPanelConstraints.insets = new Insets(3, 3, 3, 3);
		rastersPanelConstraints.gridy = 1;
		rastersPanelConstraints.gridwidth = 3;
		rastersPanelConstraints.fill = GridBagConstraints.BOTH;
		rastersPanelConstraints.weightx = 1.0;
		rastersPanelConstraints.weighty = 1.0;
		rastersPanelConstraints.gridx = 0;
		this.setLayout(new GridBagLayout());
		// The rasters panel must be added before mapLabel, because getRastersPanel is what creates
		// the label, and Container.add rejects a null component.
		this.add(getRastersPanel(), rastersPanelConstraints);
		this.add(mapLabel, mapLabelConstraints);
		this.add(getMapComboBox(), mapComboBoxConstraints);
		this.add(getMapFileButton(), mapFileButtonConstraints);
    }

    private JPanel getRastersPanel() {
		// The code combo must exist before the table model gets it: initalizeComboBoxEditors calls
		// getCodeComboBox, which creates codeComboBoxModel, and only then does setComboBoxModels
		// receive a non-null model.
		if (rastersItemsPanel == null) {
			mapLabel = new JLabel();
			mapLabel.setText("Zasób:");
			rastersItemsTableModel = new RastersItemsTableModel();
			rastersItemsPanel = new ItemsPanel(rastersItemsTableModel);
			rastersItemsPanel.setEnabledButtons(true, true, true, true, false, false);
			initalizeComboBoxEditors(rastersItemsPanel);
			rastersItemsTableModel.setComboBoxModels(codeComboBoxModel);
		}
		return rastersItemsPanel;
	}

	private void initalizeComboBoxEditors(ItemsPanel mapsItemsPanel) {
		JTable table = (JTable) mapsItemsPanel.getListComponent();
		table.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2) {
				}
			}
		});

		TableColumnModel tableColumnModel = table.getColumnModel();
		DefaultCellEditor codeCellEditor = new DefaultCellEditor(getCodeComboBox());
		// Column 0 is COLUMN_IDX_CODE, so the code column is edited with a combo box whose items
		// are the shared codes.
		tableColumnModel.getColumn(0).setCellEditor(codeCellEditor);
	}

	private JComboBox<Map> getMapComboBox()
	{
		if (mapComboBox == null)
		{
			mapComboBox = new JComboBox<Map>();
			mapComboBox.addActionListener(new ActionListener()
			{
				@Override
				public void actionPerformed(ActionEvent e)
				{
					Map selectedMap = (Map) mapComboBox.getSelectedItem();
					// A null selection is skipped, which happens when the model holds no maps.
					if (selectedMap != null)
					{
						fillMainTable(selectedMap);
					}
				}
			});
		}
		return mapComboBox;
	}
	
	private JComboBox<Code> getCodeComboBox()
	{
		if (codeComboBox == null)
		{
			codeComboBox = new JComboBox<Code>();
			codeComboBox.setBorder(null);
			codeComboBox.setSize(new Dimension(241, 28));
			codeComboBoxModel = new DefaultComboBoxModel<Code>();
			codeComboBox.setModel(codeComboBoxModel);
		}
		return codeComboBox;
	}

	private JButton getMapFileButton()
	{
		if (mapFileButton == null)
		{
			mapFileButton = new JButton();
			mapFileButton.setText("Generuj Wzór Pliku MAP");
			mapFileButton.addActionListener(new ActionListener()
			{
				@Override
				public void actionPerformed(ActionEvent e)
				{
					generateMapFile();
				}
			});
		}
		return mapFileButton;
	}

	public void activate()
	{
		// With no raster codes, the label, the map combo and the table are disabled and no map is
		// loaded. This also keeps createPanelItem, which takes the first code, from running on an
		// empty model.
		int codesCount = fillCodeComboBox();
		mapLabel.setEnabled(codesCount > 0);
		mapComboBox.setEnabled(codesCount > 0);
		rastersItemsPanel.setEnabled(codesCount > 0);
		if (codesCount > 0)
		{
			// Passing null makes fillMapComboBox return the first map, or null when there are
			// none. A null map leaves the table empty, because restore then skips the database
			// read.
			Map map = fillMapComboBox(null);
			fillMainTable(map);
		}
	}

	public void askSave()
	{
		// Delegates to the table model and passes the main frame as its parent component.
		rastersItemsTableModel.askSave(AdminApp.frame);
	}

	private Map fillMapComboBox(Map selectedMap)
	{
		Map result = null;
		int selectedIndex = 0;
		DefaultComboBoxModel<Map> comboBoxModel = new DefaultComboBoxModel<Map>();
		DatabaseArrayList dbResult = null;
		try
		{
			dbResult = AdminApp.dataSource.getMaps();
		}
		catch (AdminAppException aae)
		{
			AdminApp.processError(aae);
		}

		// The null check covers a failed query, which produces an empty model.
		for (int index = 0; dbResult != null && index < dbResult.size(); index++)
		{
			Map map = new Map(dbResult, index);
			if (selectedMap == null && index == 0)
			{
				result = map;
			}
			else if (selectedMap != null && selectedMap.getId() == map.getId())
			{
				selectedIndex = index;
			}
			comboBoxModel.addElement(map);
		}

		// A fresh model replaces the old one, so stale maps never remain in the list.
		mapComboBox.setModel(comboBoxModel);
		if (comboBoxModel.getSize() > 0)
			mapComboBox.setSelectedIndex(selectedIndex);
		return result;
	}

	private void fillMainTable(Map map)
	{
		rastersItemsTableModel.setMap(map);
		rastersItemsTableModel.restore();
	}

	private int fillCodeComboBox()
	{
		int result = 0;
		DatabaseArrayList dbResult = null;
		// The shared model is cleared before the query, so a failed query leaves it empty and the
		// method returns 0.
		codeComboBoxModel.removeAllElements();

		try
		{
			dbResult = AdminApp.dataSource.getRasterCodes();
			result = dbResult.size();
		}
		catch (AdminAppException aae)
		{
			AdminApp.processError(aae);
		}

		for (int row = 0; dbResult != null && row < dbResult.size(); row++)
		{
			Code code = new Code(dbResult, row);
			code.setToStringPattern("%n");
			codeComboBoxModel.addElement(code);
		}

		return result;
	}

	protected void generateMapFile()
	{
		// Cancelling the dialog writes nothing; an approved file is handed to the table model to
		// write.
		JFileChooser fileChooser = new JFileChooser();
		fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		int answer = fileChooser.showOpenDialog(AdminApp.frame);
		if (answer == JFileChooser.APPROVE_OPTION) {
			File file = fileChooser.getSelectedFile();
			rastersItemsTableModel.generateMapFile(file);
		}
	}

	/**
	 * Adds an edit status and the full Code object to a Raster. Items start as NEW, and each
	 * setter only changes UNCHANGED to MODIFIED, so a NEW item stays NEW however it is edited.
	 */
	protected static class RasterPanelItem extends Raster implements TablePanelItem, Tooltiped {

		private ItemStatus status;
		private Code code;
		
		public RasterPanelItem(int id, int mapId, Code code, String wmsBaseURL, String projection, double minX, double minY,
				double maxX, double maxY) {
			// code must be non-null, since its id is read here to fill the base class's code id.
			super(id, mapId, code.getId(), wmsBaseURL, projection, minX, minY, maxX, maxY);
			this.code = code;
			status = ItemStatus.NEW;
		}
		
		public RasterPanelItem(DatabaseArrayList dbResult, int index) {
			// The code field stays null here; restore sets it from the shared model and only then
			// marks the item UNCHANGED.
			super(dbResult, index);
			status = ItemStatus.NEW;
		}
			
		// implementacja interfejsu TablePanelItem

		@Override
		public Object getValueAt(int column) {
			// Coordinates are boxed as Double for the table. A column outside 0 to 6 yields null.
			Object result = null;
			switch (column) {
				case COLUMN_IDX_CODE: {
					result = code;
					break;
				}
				case COLUMN_IDX_WMS_BASE_URL: {
					result = getWmsBaseURL();
					break;
				}
				case COLUMN_IDX_PROJECTION: {
					result = getProjection();
					break;
				}
				case COLUMN_IDX_MIN_X: {
					result = new Double(getMinX());
					break;
				}
				case COLUMN_IDX_MIN_Y: {
					result = new Double(getMinY());
					break;
				}
				case COLUMN_IDX_MAX_X: {
					result = new Double(getMaxX());
					break;
				}
				case COLUMN_IDX_MAX_Y: {
					result = new Double(getMaxY());
					break;
				}
			}
			return result;
		}
		
		@Override
		public void setName(String name) {
			
		}
		
		public void setCode(Code code) {
			// MODIFIED is set only when the code id differs from the current one, or when no code
			// was set before. The base class's code id is kept in step, because insertItem and
			// updateItem read the id from the Code object.
			if (status == ItemStatus.UNCHANGED && (this.code == null || code.getId() != this.code.getId())) {
				setStatus(ItemStatus.MODIFIED);	
			}
			this.code = code;
			super.setCodeId(code.getId());
		}
		
		public Code getCode() {
			return this.code;
		}
		
		public void setWMSBaseURL(String wmsBaseURL) {
			// wmsBaseURL must be non-null, because equals is called on it.
			if (status == ItemStatus.UNCHANGED && !wmsBaseURL.equals(getWmsBaseURL())) {
				setStatus(ItemStatus.MODIFIED);
			}
			super.setWmsBaseURL(wmsBaseURL);
		}

		@Override
		public void setProjection(String projection) {
			// projection must be non-null for the same reason.
			if (status == ItemStatus.UNCHANGED && !projection.equals(getProjection())) {
				setStatus(ItemStatus.MODIFIED);
			}
			super.setProjection(projection);
		}
		
		@Override
		public void setMinX(double minX) {
			// An exact double comparison is used: setting 10.0 when minX is already 10.0 leaves
			// the status as it was.
			if (status == ItemStatus.UNCHANGED && minX != getMinX()) {
				setStatus(ItemStatus.MODIFIED);
			}
			super.setMinX(minX);
		}
		
		@Override
		public void setMinY(double minY) {
			if (status == ItemStatus.UNCHANGED && minY != getMinY()) {
				setStatus(ItemStatus.MODIFIED);
			}
			super.setMinY(minY);
		}
		
		@Override
		public void setMaxX(double maxX) {
			if (status == ItemStatus.UNCHANGED && maxX != getMaxX()) {
				setStatus(ItemStatus.MODIFIED);
			}
			super.setMaxX(maxX);
		}
		
		@Override
		public void setMaxY(double maxY) {
			if (status == ItemStatus.UNCHANGED && maxY != getMaxY()) {
				setStatus(ItemStatus.MODIFIED);
			}
			super.setMaxY(maxY);
		}
		
		// Implementacja interfejsu PanelItem
		@Override
		public ItemStatus getStatus() {
			// DefaultItemsTableModel reads this status; updateItem and insertItem reset it to
			// UNCHANGED after a successful write.
			return status;
		}
		@Override
		public void setStatus(ItemStatus status) {
	        this.status = status;
		}

		@Override
		public boolean canRemove() {
			return true;
		}
		@Override
		public boolean canSave() {
			return true;
		}
		// implementacja interfejsu Tooltiped
		@Override
		public String getTooltip() {
			return "getTooltip";
		}
		// object interface
		@Override
		public String toString()
		{
			// The display text comes from the inherited getName, since setName here does nothing.
			return getName();
		}

	}

	protected static class RastersItemsTableModel extends DefaultItemsTableModel
	{
		private static final long serialVersionUID = -7326891186573184217L;
		/**
		 * The four %g placeholders take the extent in the order minX, minY, maxX, maxY, and the %s
		 * placeholder takes the WMS online resource URL.
		 */
		private static String MAP_FILE_TEMPLATE_START =
			"MAP\n" +
			"IMAGETYPE   PNG\n" +
			"NAME     GI.I.NET\n" +
			"EXTENT %g %g %g %g\n" +
			"\n" +
			"SIZE     100 100\n" +
			"# SHAPEPATH \"/var/www/raster\"\n" +
			"\n" +
			"WEB\n" +
			"\tMETADATA\n" +
			"\t\t\"wms_title\"          \"i.Net WMS\"\n" +
			"\t\t\"wms_onlineresource\" \"%s\"\n"+
			"\t\t\"wms_srs\"            \"EPSG:2173\"\n" +
			"\tEND\n" +
			"END\n" +
			"\n" +
			"OUTPUTFORMAT\n" +
			"NAME       png\n" +
			"\tDRIVER        \"GD/PNG\"\n" +
			"\tMIMETYPE      \"image/png\"\n" +
			"\tIMAGEMODE     RGBA\n" +
			"\tEXTENSION     \"png\"\n" +
			"\tTRANSPARENT   ON\n" +
			"\tFORMATOPTION  \"transparent=on\"\n" +
			"\tFORMATOPTION  \"interlace=off\"\n" +
			"END\n" +
			"\n" +
			"PROJECTION\n" +
			"\t\"init=epsg:2173\"\n" +
			"END\n";
			
		/**
		 * Closes the MAP block opened by the start template; the layers are written between the
		 * two templates.
		 */
		private static String MAP_FILE_TEMPLATE_END = "END\n";

		private Map map;
		private DefaultComboBoxModel<Code> codeComboBoxModel;
		
        public RastersItemsTableModel() {
            // With no parent table here, setParent must run before restore, because restore sets
            // widths on the parent's column model.
            this(null);
        }

        public RastersItemsTableModel(JTable parent) {
			super(COLUMN_COUNT);
			setParent(parent);
        }

		@Override
		public void setParent(JComponent component) {
			super.setParent(component);
			if (getParent() != null) {
				// With auto-resize off, the preferred widths set in restore are kept as they are,
				// instead of being squeezed to fit the viewport.
				getParent().setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			}
		}

		public void setMap(Map map) {
			this.map = map;
		}
		
		public void setComboBoxModels(DefaultComboBoxModel<Code> codeComboBoxModel) {
			// This model must be set before restore or createPanelItem, because both read codes
			// from it.
			this.codeComboBoxModel = codeComboBoxModel; 
		}
		
		// Implementacja interfejsu TableModel
		@Override
		public String getColumnName(int column) {
			// An index outside 0 to 6 gives an empty header.
			String result = "";
			switch (column) {
				case COLUMN_IDX_CODE: {
					result = "Nazwa";
					break;
				}
				case COLUMN_IDX_WMS_BASE_URL: {
					result = "WMS URL";
					break;
				}
				case COLUMN_IDX_PROJECTION: {
					result = "Projekcja";
					break;
				}
				case COLUMN_IDX_MIN_X: {
					result = "Min X";
					break;
				}
				case COLUMN_IDX_MIN_Y: {
					result = "Min Y";
					break;
				}
				case COLUMN_IDX_MAX_X: {
					result = "Max X";
					break;
				}
				case COLUMN_IDX_MAX_Y: {
					result = "Max Y";
					break;
				}
			}
			return result;
		}
		
		@Override
		public boolean isCellEditable(int rowIndex, int columnIndex) {
			return true;	
		}
		@Override
		public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
			// Text columns arrive as String and the code column as the Code picked in the combo
			// editor. Numeric cells are converted by Toolkit.getDouble, with the current
			// coordinate as its second argument, and a result equal to the current value leaves
			// the status untouched.
			RasterPanelItem rasterPanelItem = (RasterPanelItem) getItemAtRow(rowIndex);
			if (columnIndex == COLUMN_IDX_CODE) {
				rasterPanelItem.setCode((Code) aValue);
			}
			else if (columnIndex == COLUMN_IDX_WMS_BASE_URL) {
				rasterPanelItem.setWMSBaseURL((String) aValue);
			}
			else if (columnIndex == COLUMN_IDX_PROJECTION) {
				rasterPanelItem.setProjection((String) aValue);
			}
			else if (columnIndex == COLUMN_IDX_MIN_X) {
				double value = Toolkit.getDouble((String) aValue, rasterPanelItem.getMinX());
				rasterPanelItem.setMinX(value);
			}
			else if (columnIndex == COLUMN_IDX_MIN_Y) {
				double value = Toolkit.getDouble((String) aValue, rasterPanelItem.getMinY());
				rasterPanelItem.setMinY(value);
			}
			else if (columnIndex == COLUMN_IDX_MAX_X) {
				double value = Toolkit.getDouble((String) aValue, rasterPanelItem.getMaxX());
				rasterPanelItem.setMaxX(value);
			}
			else if (columnIndex == COLUMN_IDX_MAX_Y) {
				double value = Toolkit.getDouble((String) aValue, rasterPanelItem.getMaxY());
				rasterPanelItem.setMaxY(value);
			}
		}
		
		@Override
		public void restore() {
			super.restore();
			// With no map, or after a query error, the table is cleared and stays empty.
			DatabaseArrayList dbResult = null;
			try {
				if (map != null)
					dbResult = AdminApp.dataSource.getRasters(map.getId());
			}
			catch (AdminAppException aae) {
				AdminApp.processError(aae);
			}
			
			removeAllElements();
			if (dbResult != null) {
				for (int index = 0; index < dbResult.size(); index++) {
					RasterPanelItem rasterPanelItem = new RasterPanelItem(dbResult, index);
					Code code = getCode(rasterPanelItem.getCodeId());
					// setCode runs while the item is still NEW, so it cannot mark it MODIFIED;
					// setting UNCHANGED afterwards records the row as matching the database.
					rasterPanelItem.setCode(code);
					rasterPanelItem.setStatus(ItemStatus.UNCHANGED);
					addElement(rasterPanelItem);
				}
			}
			fireTableDataChanged();
			
			// These widths take effect because setParent turned auto-resize off.
			getParent().getColumnModel().getColumn(COLUMN_IDX_CODE).setPreferredWidth(50);
			getParent().getColumnModel().getColumn(COLUMN_IDX_WMS_BASE_URL).setPreferredWidth(300);
			getParent().getColumnModel().getColumn(COLUMN_IDX_PROJECTION).setPreferredWidth(60);
			getParent().getColumnModel().getColumn(COLUMN_IDX_MIN_X).setPreferredWidth(60);
			getParent().getColumnModel().getColumn(COLUMN_IDX_MIN_Y).setPreferredWidth(60);
			getParent().getColumnModel().getColumn(COLUMN_IDX_MAX_X).setPreferredWidth(60);
			getParent().getColumnModel().getColumn(COLUMN_IDX_MAX_Y).setPreferredWidth(60);
		}
		
		private Code getCode(int codeId) {
			// Linear search of the shared code model. It returns null when no code has the id, for
			// example an id of 4 that is absent from the list.
			Code result = null;
			for (int index = 0; index < codeComboBoxModel.getSize(); index++) {
				Code code = (Code) codeComboBoxModel.getElementAt(index);
				if (code.getId() == codeId) {
					result = code;
					break;
				}
			}
			return result;
		}

		// Implementacja metod abstrakcyjnych klasy DefaultItemsTableModel
		@Override
		public PanelItem createPanelItem() {
			// New rows get id 0, the current map, the first code in the list, the default URL, the
			// projection "EPSG:0" and the map's extent. This needs a non-null map and at least one
			// code.
			Code code = (Code) codeComboBoxModel.getElementAt(0);
			return new RasterPanelItem(0, map.getId(), code, URL_TAMPLATE, "EPSG:0", map.getMinX(), map.getMinY(), map.getMaxX(), map.getMaxY());
		}
		
		@Override
		protected String getBaseName() {
			return null;
		}

		@Override
		protected void deleteItem(PanelItem panelItem) {
			try {
				AdminApp.dataSource.deleteRaster(panelItem.getId());
			}
			catch (AdminAppException aae) {
				AdminApp.processError(aae);
			}
		}
		
		@Override
		protected void insertItem(PanelItem panelItem) {
			RasterPanelItem raster = (RasterPanelItem)panelItem;
			// The id the data source returns replaces the item's id. On an error the item keeps
			// its previous status and id.
			try {
				int newId = AdminApp.dataSource.getDataSourceTools()
					.insertMapRaster(panelItem.getId(), map.getId(), raster.getCode().getId(), raster.getMinX(), raster.getMinY(), raster.getMaxX(), raster.getMaxY(), raster.getWmsBaseURL(), raster.getProjection());
				raster.setId(newId);
				raster.setStatus(ItemStatus.UNCHANGED);
			}
			catch (AdminAppException aae) {
				AdminApp.processError(aae);
			}
		}
		
		@Override
		protected void updateItem(PanelItem panelItem) {
			RasterPanelItem raster = (RasterPanelItem)panelItem;
			try {
				// The status is reset only after the update call returns without an exception, so
				// a failed update keeps MODIFIED.
				AdminApp.dataSource.updateRaster(panelItem.getId(), raster.getCode().getId(), raster.getMinX(), raster.getMinY(), raster.getMaxX(), raster.getMaxY(), raster.getWmsBaseURL(), raster.getProjection());
				raster.setStatus(ItemStatus.UNCHANGED);
			}
			catch (AdminAppException aae) {
				AdminApp.processError(aae);
			}
		}
		
		// Inne wytworzone metody
		public void generateMapFile(File file) {
			try {
				// The URL of the first row stands for the whole file; an empty table falls back to
				// URL_TAMPLATE.
				String urlTemplate = URL_TAMPLATE;
				if (getRowCount() > 0) {
					RasterPanelItem item = (RasterPanelItem) getItemAtRow(0);
					urlTemplate = item.getWmsBaseURL();
				}
					
				
				FileWriter writer  = new FileWriter(file);
				// Locale.ROOT forces a dot as the decimal separator. %g prints six significant
				// digits, so an extent of 0, 0, 100, 50 becomes "EXTENT 0.00000 0.00000 100.000
				// 50.0000". The map must be non-null here.
				Formatter format = new Formatter(Locale.ROOT);
				format.format(MAP_FILE_TEMPLATE_START, new Double(map.getMinX()), new Double(map.getMinY()), new Double(map.getMaxX()), new Double(map.getMaxY()), urlTemplate);
				writer.write(format.toString());
				
				// Each row adds its own layer text from toMapLayer, followed by a newline, in
				// table order.
				for (int index = 0; index < getRowCount(); index++) {
					RasterPanelItem item = (RasterPanelItem) getItemAtRow(index);
					writer.write(item.toMapLayer());
					writer.write('\n');
				}
				writer.write(MAP_FILE_TEMPLATE_END);
				
				writer.close();
				format.close();
			}
			catch (IOException e) {
				AdminApp.processError(e);
			}
		}
		
	}

}
