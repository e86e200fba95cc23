/*
 * Shows the application's maps in an editable table inside a panel, and opens a map in the owning
 * MapPanel when its row is double-clicked. MapsItemsTableModel holds one MapsPanelItem per map and
 * loads the rows from AdminApp.dataSource in restore(), which activate() calls. Edits mark rows as
 * modified; askSave() passes the pending changes to the inherited save logic, which reaches the
 * database through insertItem, updateItem and deleteItem. The codes and attributes combo boxes
 * share two models, and editingStarted refills them from the row being edited. Icons are static,
 * so every row and button reads the same instances.
 */
package inet.admin.gui;

import inet.admin.AdminApp;
import inet.admin.struct.Map;
import inet.admin.util.AdminAppException;
import inet.common.ctrls.ButtonTableCellEditor;
import inet.common.ctrls.CellEditorExtListener;
import inet.common.ctrls.DefaultItemsTableModel;
import inet.common.ctrls.Iconed;
import inet.common.ctrls.ItemStatus;
import inet.common.ctrls.ItemsPanel;
import inet.common.ctrls.PanelItem;
import inet.common.ctrls.TableExt;
import inet.common.ctrls.TablePanelItem;
import inet.common.ctrls.Tooltiped;
import inet.common.db.DatabaseArrayList;
import inet.common.util.IdentifiableItem;
import inet.common.util.IdentifiableObject;

import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.table.TableColumnModel;

public class MapPanelMaps extends JPanel {
	
	private static final Logger log = Logger.getLogger(MapPanelMaps.class.getPackage().getName());	
	
	private static final long serialVersionUID = 6861027105926616982L;
	
	/**
	 * Column indices shared by the panel, the item and the model; initalizeComboBoxEditors uses
	 * the literals 0, 2, 9 and 10, so renumbering here means changing those too.
	 */
	public static final int COLUMN_IDX_UPDATE=0;
	public static final int COLUMN_IDX_NAME=1;
	public static final int COLUMN_IDX_CONFIGURATIONS=2;
	public static final int COLUMN_IDX_TERYT=3;
	public static final int COLUMN_IDX_COUNT=4;
	public static final int COLUMN_IDX_MINX=5;
	public static final int COLUMN_IDX_MINY=6;
	public static final int COLUMN_IDX_MAXX=7;
	public static final int COLUMN_IDX_MAXY=8;
	public static final int COLUMN_IDX_CODES=9;
	public static final int COLUMN_IDX_ATTRIBUTES=10;
	/**
	 * Passed to DefaultItemsTableModel as the table's column count, so it must stay one past the
	 * last index.
	 */
	public static final int COLUMN_COUNT=11;
	
	private ItemsPanel mapsItemsPanel=null;

	protected JComboBox<IdentifiableItem> codesComboBox=null;
	protected DefaultComboBoxModel<IdentifiableItem> codesComboBoxModel=null;

	protected JComboBox<IdentifiableItem> attributesComboBox=null;
	protected DefaultComboBoxModel<IdentifiableItem> attributesComboBoxModel=null;
    
	private MapsItemsTableModel mapsItemsTableModel=null;

	/**
	 * Static icons are read at paint time by getIcon methods, so rows painted before the
	 * constructor loads them show no icon.
	 */
	protected static Icon mapIcon=null;
	protected static Icon emptyMapIcon=null;
	protected static Icon removedMapIcon=null;	
	protected static Icon updateButtonIcon=null;

	protected MapPanel mapPanel;

	/**
	 * Create panel, add all subpanels and buttons
	 */
	public MapPanelMaps(MapPanel mapPanel) {
		// initialize() builds the table and editors before the icons load; a failed icon lookup is
		// reported and leaves the remaining icons unset.
		super();
		this.mapPanel=mapPanel;
		initialize();
		try {
			mapIcon=AdminApp.resource.getImageIcon("map.16x16.png");
			emptyMapIcon=AdminApp.resource.getImageIcon("empty.map.16x16.png");
			removedMapIcon=AdminApp.resource.getImageIcon("removed.map.16x16.png");
			updateButtonIcon=AdminApp.resource.getImageIcon("refresh.12x12.png");			
		} catch (AdminAppException aae) {
			AdminApp.processError(aae);
		}
	}

	/**
	 * Initialize panel component
	 */
	private void initialize() {
		// One cell with both weights at 1.0 and BOTH fill lets the items panel take all the space
		// this panel gets.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx=1.0D;
		gridBagConstraints.weighty=1.0D;
		gridBagConstraints.gridy = 0;
		setLayout(new GridBagLayout());
		add(getMapsItemsPanel(), gridBagConstraints);
		
	}

	/**
	 * Create or return maps items panel
	 */
	private JPanel getMapsItemsPanel() {
		// Built once; the combo box models exist only after initalizeComboBoxEditors has run, so
		// setComboBoxModels must come after it or the model receives nulls.
		if (mapsItemsPanel == null) {
			mapsItemsTableModel=new MapsItemsTableModel();
			mapsItemsPanel = new ItemsPanel(mapsItemsTableModel);
			// Six flags for the panel's standard buttons; the last two are turned off here.
			mapsItemsPanel.setEnabledButtons(true, true, true, true, false, false);

			initalizeComboBoxEditors(mapsItemsPanel);
			
			mapsItemsTableModel.setComboBoxModels(codesComboBoxModel, attributesComboBoxModel);
		}
		return mapsItemsPanel;
	}	
	
	/**
	 * Declare and initialize cell editors for maps table: update and configurations buttons, codes and attributes combo boxes
	 */
	private void initalizeComboBoxEditors(ItemsPanel mapsItemsPanel) {
		JTable table=(JTable)mapsItemsPanel.getListComponent();
    	table.addMouseListener(new MouseAdapter() {
    		public void mouseClicked(MouseEvent e) {
    			// Only a double-click opens a map; single clicks keep the usual selection and
    			// editing behaviour.
    			if (e.getClickCount()==2) {
    				activateClickedMap(e);
    			}
    		}
    	});
		TableColumnModel tableColumnModel=table.getColumnModel();

		ButtonTableCellEditor updateCellEditor=new ButtonTableCellEditor();
		ButtonTableCellEditor configurationsCellEditor=new ButtonTableCellEditor();
		
        // Each combo box is created with its model on the first call, so these calls also create
        // the models that the table model later fills.
        DefaultCellEditor codesCellEditor=new DefaultCellEditor(getCodesComboBox());
        DefaultCellEditor attributesCellEditor=new DefaultCellEditor(getAttributesComboBox());
        
		// The update and configurations columns hold buttons, and the codes and attributes columns
		// show a drop-down list of the row's values.
		tableColumnModel.getColumn(0).setCellEditor(updateCellEditor);
		tableColumnModel.getColumn(2).setCellEditor(configurationsCellEditor);
		tableColumnModel.getColumn(9).setCellEditor(codesCellEditor);
		tableColumnModel.getColumn(10).setCellEditor(attributesCellEditor);		
	}
	
	/**
	 * Create if necessary and return a combo box for code 
	 */
	private JComboBox<IdentifiableItem> getCodesComboBox() {
		// Created lazily so the editor and its model stay single instances that the table model
		// can refill.
		if (codesComboBox==null) {
			codesComboBox=new JComboBox<IdentifiableItem>();
			codesComboBox.setBorder(null);
			codesComboBoxModel=new DefaultComboBoxModel<IdentifiableItem>();
			codesComboBox.setModel(codesComboBoxModel);		
		}
		return codesComboBox;
	}	
	
	/**
	 * Create if necessary and return a combo box for attribute 
	 */
	private JComboBox<IdentifiableItem> getAttributesComboBox() {
		if (attributesComboBox==null) {
			attributesComboBox=new JComboBox<IdentifiableItem>();
			attributesComboBox.setBorder(null);
			attributesComboBoxModel=new DefaultComboBoxModel<IdentifiableItem>();
			attributesComboBox.setModel(attributesComboBoxModel);		
		}
		return attributesComboBox;
	}	
	
	/**
	 * Activate and restore maps panel
	 */
	public void activate() {
		// Reloads every row from the database, dropping any edits that were not saved.
		mapsItemsTableModel.restore();		
	}
	
	/**
	 * Save data in case of maps
	 */
	public void askSave() {
		// Passes the main frame so the inherited prompt can ask about unsaved changes before the
		// panel is left.
		mapsItemsTableModel.askSave(AdminApp.frame);
	}	
			
	protected void activateClickedMap(MouseEvent mouseEvent) {
		JTable table=(JTable)mapsItemsPanel.getListComponent();
    	int column=table.columnAtPoint(mouseEvent.getPoint());
    	// Name and teryt cells are editable text, so a double-click there is left to editing
    	// instead of opening the map.
    	if (column==COLUMN_IDX_NAME || column==COLUMN_IDX_TERYT) return;
    	int row=table.rowAtPoint(mouseEvent.getPoint());
    	// The name column returns the item itself, which is how the row's item is found here.
    	MapsPanelItem mapsPanelItem=(MapsPanelItem)mapsItemsTableModel.getValueAt(row, 1);
    	// Rows not yet saved have id 0 and no map in the database to open.
    	if (mapsPanelItem.getId()==0) return;
		mapPanel.activateSelectedMap(mapsPanelItem.getId());
    }	
	
	/**
	 * One table row: a map's identity, its summary figures and a flag for removing its contents at
	 * the next save; status drives what the save does with it.
	 */
	protected static class MapsPanelItem implements TablePanelItem, Iconed, Tooltiped {
		protected ItemStatus status;
		/**
		 * When set, the row shows zeros and the removed icon, and the next save clears the map's
		 * data through updateItem.
		 */
		protected boolean removeContents;
		protected int id;
		protected String name;
		protected String teryt;
		protected int objectsCount;
		protected double minX;
		protected double maxX;
		protected double minY;
		protected double maxY;
		/**
		 * Null means not loaded yet; the getters load the list on first use and updateMapData
		 * resets it to null to force a reload.
		 */
		protected List<IdentifiableObject> usedCodes;
		protected List<IdentifiableObject> usedAttributes;
		
		public MapsPanelItem() {
			this(null);
		}
		
		public MapsPanelItem(String name) {
			// New rows get id 0, which marks them as unsaved; the fixed teryt string keeps
			// setTeryt's equals call non-null.
			this(0, name, "WWPPGG_R", 0, 0, 0, 0, 0, null, null);
		}
		
		public MapsPanelItem(int id, String name, String teryt,
				int objectsCount, double minX, double minY, double maxX,
				double maxY, List<IdentifiableObject> usedCodes,
				List<IdentifiableObject> usedAttributes) {
			super();
			this.id = id;
			this.name = name;
			this.teryt = teryt;
			this.objectsCount = objectsCount;
			this.minX = minX;
			this.minY = minY;
			this.maxX = maxX;
			this.maxY = maxY;
			this.usedCodes = usedCodes;
			this.usedAttributes = usedAttributes;
		}

		/* (non-Javadoc)
		 * @see inet.common.ctrls.TablePanelItem#canRemove()
		 */
		public boolean canRemove() {
			return true;
		}
		
		/* (non-Javadoc)
		 * @see inet.common.ctrls.TablePanelItem#canSave()
		 */
		public boolean canSave() {
			return true;
		}
		
		/* (non-Javadoc)
		 * @see inet.common.ctrls.TablePanelItem#getValueAt(int)
		 */
		public Object getValueAt(int column) {
			// Columns not listed here, or indices outside the range, give null; the model
			// overrides the button, codes and attributes columns anyway.
			Object result=null;
			switch (column) {
			case COLUMN_IDX_UPDATE: 
				result="Update";
				break;				
			case COLUMN_IDX_NAME:
				// Returning the item lets the renderer use its toString (the name), icon and
				// tooltip.
				result=this;
				break;	
			case COLUMN_IDX_CONFIGURATIONS: 
				result="Configurations";
				break;					
			case COLUMN_IDX_TERYT:
				result=teryt;
				break;
			case COLUMN_IDX_COUNT:
				// A row marked for content removal shows zero count and extent before saving,
				// while the stored figures stay unchanged until clearRemovedData.
				result=new Integer(isRemoveContents() ? 0 : objectsCount);
				break;
			case COLUMN_IDX_MINX:
				result=new Double(isRemoveContents() ? 0 : minX);
				break;
			case COLUMN_IDX_MINY:
				result=new Double(isRemoveContents() ? 0 : minY);
				break;
			case COLUMN_IDX_MAXX:
				result=new Double(isRemoveContents() ? 0 : maxX);
				break;
			case COLUMN_IDX_MAXY:
				result=new Double(isRemoveContents() ? 0 : maxY);
				break;
			case COLUMN_IDX_CODES:
				result=usedCodes;
				break;			
			case COLUMN_IDX_ATTRIBUTES:
				result=usedAttributes;
				break;
			}
			return result;
		} 
		
		/**
		 * Set flag for remove contents without changing item status
		 */
		private void setRemoveContents(boolean removeContents) {
			// Private overload that leaves the status alone, used when the flag is cleared after a
			// save.
			this.removeContents=removeContents;
		}
		
		/**
		 * Set flag for remove contents of maps
		 */
		public void setRemoveContents() {
			setRemoveContents(true);
			// Only an UNCHANGED item is promoted to MODIFIED; any other status is kept so that the
			// save still handles it as it would.
			if (getStatus()==ItemStatus.UNCHANGED) {
				setStatus(ItemStatus.MODIFIED);
			}
		}
		
		/**
		 * Clear remove contents flag
		 */
		public void clearRemoveContentsFlag() {
			setRemoveContents(false); 
		}
		
		/**
		 * @return true if contents of maps should be removed (during save)
		 */
		public boolean isRemoveContents() {
			return removeContents;
		}	
		
		/**
		 * Clear remove contents flag and reset summary data of map after its contents were removed
		 */
		public void clearRemovedData() {
			// Called after the map's contents are deleted, so the row shows an empty map without a
			// reload.
			clearRemoveContentsFlag();
			objectsCount=0;
			minX=0;
			minY=0;
			maxX=0;
			maxY=0;
		}

		public ItemStatus getStatus() {
			return status;
		}	
		public void setStatus(ItemStatus itemStatus) {
			this.status=itemStatus;
		}
		
		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getName() {
			return name;
		}
		public void setName(String name) {
			// Marks the row as modified only when the name really changes; setting the same text
			// again keeps it unchanged.
			if (getStatus()==ItemStatus.UNCHANGED && !this.name.equals(name)) {
				setStatus(ItemStatus.MODIFIED);
			}
			this.name = name;
		}

		public String getTeryt() {
			return teryt;
		}
		public void setTeryt(String teryt) {
			if (getStatus()==ItemStatus.UNCHANGED && !this.teryt.equals(teryt)) {
				setStatus(ItemStatus.MODIFIED);
			}
			this.teryt=teryt;
		}

		public List<IdentifiableObject> getUsedCodes() {
			// The empty list is stored before querying, so a failed query leaves an empty cached
			// list that is not retried until updateMapData resets it.
			if (usedCodes==null) {
				usedCodes=new ArrayList<IdentifiableObject>();
				try {
					DatabaseArrayList dbResult=AdminApp.dataSource.getMapCodes(id);
					for (int index=0; index<dbResult.size(); index++) {
						int codeId=dbResult.getInt(index, 0);
						String codeName=dbResult.getString(index, 1);
						String codeDescription=dbResult.getString(index, 2);
						// Each entry is shown as "name (description)" from the second and third
						// result columns, with the first column as its id.
						IdentifiableObject code=new IdentifiableObject(codeId, codeName+" ("+codeDescription+")");
						usedCodes.add(code);
					}
				} catch(AdminAppException aae) {
					AdminApp.processError(aae);
				}
			}
			return usedCodes;
		}

		public List<IdentifiableObject> getUsedAttributes() {
			if (usedAttributes==null) {
				usedAttributes=new ArrayList<IdentifiableObject>();
				try {
					DatabaseArrayList dbResult=AdminApp.dataSource.getMapAttributes(id);
					for (int index=0; index<dbResult.size(); index++) {
						// Attribute entries all get id 0, so they are told apart only by their
						// display text.
						int codeId=0;
						String attributeName=dbResult.getString(index, 0);
						String attributeDescription=dbResult.getString(index, 1);
						IdentifiableObject code=new IdentifiableObject(codeId, attributeName+" ("+attributeDescription+")");
						usedAttributes.add(code);
					}
				} catch(AdminAppException aae) {
					AdminApp.processError(aae);
				}
			}
			return usedAttributes;
		}

		public Icon getIcon() {
			// Order of checks: removal flag first, then an empty map, else the normal icon; a
			// flagged map with 500 objects still shows the removed icon.
			Icon result=MapPanelMaps.mapIcon;
			if (isRemoveContents()) {
				result=MapPanelMaps.removedMapIcon;
			} else if (objectsCount==0) {
				result=MapPanelMaps.emptyMapIcon;
			}  
			return result;
		}

		public String getTooltip() {
			// Null gives no tooltip outside developer mode.
			return AdminApp.developerMode ? "[Id:"+id+"]" : null;
		}			
			
		public String toString() {
			return getName();
		}	
	}

	protected static class MapsItemsTableModel extends DefaultItemsTableModel implements CellEditorExtListener {
		private static final long serialVersionUID = 5052771954324848990L;
		
		protected DefaultComboBoxModel<IdentifiableItem> codesComboBoxModel=null;
		protected DefaultComboBoxModel<IdentifiableItem> attributesComboBoxModel=null;
		
		/**
		 * Update button shows only the icon, since its text is null.
		 */
		protected Iconed updateButtonData=new Iconed(){
			public Icon getIcon() {
				return  MapPanelMaps.updateButtonIcon;
			}
			public String toString() {
				return null;
			}};
		
		/**
		 * Configurations button shows only text and no icon.
		 */
		protected Iconed  configurationButtonData=new Iconed() {
			public Icon getIcon() {
				return null;
			}
			public String toString() {
				return "Konfiguracje";
			}};
		
		
		public MapsItemsTableModel() {
			// No table is known yet, so setParent runs with null and registers no listener.
			this(null);
		}
			
		public MapsItemsTableModel(JTable parent) {
			super(COLUMN_COUNT);
			setParent(parent);
		}	
		
		public void setComboBoxModels(DefaultComboBoxModel<IdentifiableItem> codesComboBoxModel, DefaultComboBoxModel<IdentifiableItem> attributesComboBoxModel) {
			this.codesComboBoxModel=codesComboBoxModel;
			this.attributesComboBoxModel=attributesComboBoxModel;
		}
		
		public Class<?> getColumnClass(int column) {
			Class<?> result=super.getColumnClass(column);
			// Button columns report JButton so the table uses button rendering for them.
			if (column==COLUMN_IDX_UPDATE || column==COLUMN_IDX_CONFIGURATIONS) {
				result=JButton.class;
			}
			return result;
		}  
		public String getColumnName(int column) {
			String result="";
			switch (column) {
			case COLUMN_IDX_UPDATE: 
				// A non-breaking space keeps the update column header blank but not empty.
				result="\u00A0";
				break;				
			case COLUMN_IDX_NAME:
				result="Nazwa";
				break;	
			case COLUMN_IDX_CONFIGURATIONS: 
				result="Konfiguracje";
				break;					
			case COLUMN_IDX_TERYT:
				result="Teryt";
				break;
			case COLUMN_IDX_COUNT:
				result="Obiektów";
				break;
			case COLUMN_IDX_MINX:
				result="Min X";
				break;
			case COLUMN_IDX_MINY:
				result="Min Y";
				break;
			case COLUMN_IDX_MAXX:
				result="Max X";
				break;
			case COLUMN_IDX_MAXY:
				result="Max Y";
				break;
			case COLUMN_IDX_CODES:
				result="Kody";
				break;			
			case COLUMN_IDX_ATTRIBUTES:
				result="Atrybuty";
				break;
				
			}
			return result;
		}
		
		public boolean isCellEditable(int rowIndex, int columnIndex) {
			boolean result=false;
			// Text and list columns are always editable; button columns only for saved rows
			// (non-zero id), matching getValueAt, which shows no button for id 0.
			if (columnIndex==COLUMN_IDX_NAME || columnIndex==COLUMN_IDX_TERYT || columnIndex==COLUMN_IDX_CODES || columnIndex==COLUMN_IDX_ATTRIBUTES) {
				result=true;
			} else if (columnIndex==COLUMN_IDX_UPDATE || columnIndex==COLUMN_IDX_CONFIGURATIONS) {
				MapsPanelItem mapsPanelItem=(MapsPanelItem)getItemAtRow(rowIndex);
				result=(mapsPanelItem.getId()!=0);
			}
			return result;			
		} 
		
		public Object getValueAt(int rowIndex, int columnIndex) {
			MapsPanelItem mapsPanelItem=(MapsPanelItem)getItemAtRow(rowIndex);
			Object result=null;
			if (columnIndex==COLUMN_IDX_UPDATE) {
				result=(mapsPanelItem.getId()==0) ? null : updateButtonData;
			} else if (columnIndex==COLUMN_IDX_CONFIGURATIONS) {
				result=(mapsPanelItem.getId()==0) ? null : configurationButtonData;
			} else if (columnIndex==COLUMN_IDX_CODES) {
				// Codes and attributes cells only show a fixed prompt; the real values are loaded
				// into the combo models in editingStarted.
				result="<Rozwiń>";
			} else if (columnIndex==COLUMN_IDX_ATTRIBUTES) {
				result="<Rozwiń>";
			} else {
				result=super.getValueAt(rowIndex, columnIndex);
			}
			return result;
		} 
		
		public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
			MapsPanelItem mapsPanelItem=(MapsPanelItem)getItemAtRow(rowIndex);
			if (columnIndex==COLUMN_IDX_NAME) {
				String newName=aValue.toString();
				// A duplicate name is refused unless it equals the row's current name, so
				// confirming an unchanged name does not raise the warning.
				if (!isUniqueName(newName) && !mapsPanelItem.getName().equals(newName)) {
					JOptionPane.showMessageDialog(AdminApp.frame, 
													"Podana nazwa nie jest unikatowa!\nZostanie przywrócona nazwa dotychczasowa.", 
													"Zmiana nazwy zasobu", 
													JOptionPane.WARNING_MESSAGE);
				} else {
					setPanelItemName(mapsPanelItem, newName);
				}
			} else if (columnIndex==COLUMN_IDX_TERYT) {
				mapsPanelItem.setTeryt(aValue.toString());		
			} else if (columnIndex==COLUMN_IDX_UPDATE) {
				// A commit from a button editor arrives here as a click; the value is ignored and
				// the action runs.
				updateMapData(mapsPanelItem);
			} else if (columnIndex==COLUMN_IDX_CONFIGURATIONS) {
				showConfigurations(mapsPanelItem);
			}
		} 
		
		/* (non-Javadoc)
		 * @see DefaultItemsTableModel#createPanelItem
		 */
		public PanelItem createPanelItem() {
			// New rows get a name unique within the table, so the uniqueness check in setValueAt
			// is met from the start.
			String name=createUniqueName();
			PanelItem result=new MapsPanelItem(name);
			return result;
		}
		
		/* (non-Javadoc)
		 * @see ItemsTableModel#remove
		 */		
		public void remove() {
			Object[] possibilities={new IdentifiableObject(0, "Tylko dane w zasobie"), new IdentifiableObject(1,"Cały zasób")};
			Object answer=JOptionPane.showInputDialog(AdminApp.frame,
																"\nCzy chcesz usunąć zasób?\n\n",
																"Usuwanie zasobu",
																JOptionPane.QUESTION_MESSAGE,
																null,
																possibilities,
																possibilities[0]);
			// The dialog returns the chosen object itself, so identity comparison works;
			// cancelling returns null and removes nothing.
			if (answer==possibilities[0]) {
				// Contents-only removal is deferred: the rows are flagged and the data is deleted
				// when the change is saved.
				removeContents();
			} else if (answer==possibilities[1]) {
				super.remove();
			}			
		}
		
		/* (non-Javadoc)
		 * @see ItemsTableModel#restore
		 */			
		public void restore() {
			super.restore();
			DatabaseArrayList dbResult=null;
			try {
				// On a failed query dbResult stays null and the table is left with no rows.
				dbResult=AdminApp.dataSource.getMaps();
			} catch (AdminAppException aae) {
				AdminApp.processError(aae);
			}
			if(dbResult!=null) {
				for (int index=0; index<dbResult.size(); index++) {
					Map map=new Map(dbResult, index);
					int count=0;
					try {
						// A failed count is reported and the row shows 0 objects.
						count=AdminApp.dataSource.getObjectsCount(map.getId());
					} catch (AdminAppException aae) {AdminApp.processError(aae);}
					List<IdentifiableObject> usedCodes=null, usedAttributes=null;
					MapsPanelItem mapsPanelItem=new MapsPanelItem(map.getId(),map.getName(), map.getTeryt(), count, 
							map.getMinX(), map.getMinY(), map.getMaxX(), map.getMaxY(), usedCodes, usedAttributes);
					// Loaded rows start as UNCHANGED so the setters can tell real edits apart and
					// mark them MODIFIED.
					mapsPanelItem.setStatus(ItemStatus.UNCHANGED);
					addElement(mapsPanelItem);
				}
			}
			fireTableDataChanged();
			
			// Widths are reapplied on every restore; they take effect because setParent turns
			// automatic resizing off.
			getParent().getColumnModel().getColumn(COLUMN_IDX_UPDATE).setPreferredWidth(16);
			getParent().getColumnModel().getColumn(COLUMN_IDX_UPDATE).setResizable(false);
			
			getParent().getColumnModel().getColumn(COLUMN_IDX_CONFIGURATIONS).setPreferredWidth(75);
			getParent().getColumnModel().getColumn(COLUMN_IDX_CONFIGURATIONS).setResizable(false);
			
			getParent().getColumnModel().getColumn(COLUMN_IDX_NAME).setPreferredWidth(110);
			
			getParent().getColumnModel().getColumn(COLUMN_IDX_TERYT).setPreferredWidth(65);
			
			getParent().getColumnModel().getColumn(COLUMN_IDX_COUNT).setPreferredWidth(55);
			
			getParent().getColumnModel().getColumn(COLUMN_IDX_MINX).setPreferredWidth(75);
			
			getParent().getColumnModel().getColumn(COLUMN_IDX_MINY).setPreferredWidth(75);
			
			getParent().getColumnModel().getColumn(COLUMN_IDX_MAXX).setPreferredWidth(75);
			
			getParent().getColumnModel().getColumn(COLUMN_IDX_MAXY).setPreferredWidth(75);
			
			getParent().getColumnModel().getColumn(COLUMN_IDX_CODES).setPreferredWidth(200);
			
			getParent().getColumnModel().getColumn(COLUMN_IDX_ATTRIBUTES).setPreferredWidth(200);
		}
		
		public void setParent(JComponent component) {
			super.setParent(component);
			// Registering for editing events lets editingStarted refill the combo boxes for the
			// edited row.
			if (component instanceof TableExt) {
				((TableExt)component).addCellEditorExtListener(this);
			}
			if (component instanceof JTable) {
				((JTable)component).setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			}
		}
		
		protected void removeContents() {
	    	// Acts on all selected rows; indices come from the table view and are used directly as
	    	// model rows.
	    	int[] selectedItems=getParent().getSelectedRows();
	    	for (int index=0; index<selectedItems.length; index++) {
	    		MapsPanelItem item=(MapsPanelItem)getItemAtRow(selectedItems[index]);
	    		item.setRemoveContents();
	    	}
	    	fireTableDataChanged();
		}
		
		/**
		 * Add all elements returned by list
		 */
		private void addAll(DefaultComboBoxModel<IdentifiableItem> comboBoxModel, List<IdentifiableObject> data) {
			// Clears first so a row's list never shows values left from the previous row.
			comboBoxModel.removeAllElements();
			for (int index=0; index<data.size(); index++) {
				comboBoxModel.addElement(data.get(index));
			}
		}
		
		public void editingStarted(ChangeEvent e, int row, int column) {
			// Runs for editing in any column and refills both lists, loading them from the
			// database on first use.
			MapsPanelItem mapsPanelItem=(MapsPanelItem)getItemAtRow(row);
			List<IdentifiableObject> codes=mapsPanelItem.getUsedCodes();
			addAll(codesComboBoxModel, codes);
			List<IdentifiableObject> attributes=mapsPanelItem.getUsedAttributes();
			addAll(attributesComboBoxModel, attributes);
		}

		/* (non-Javadoc)
		 * @see ItemsTableModel#deleteItem(PanelItem)
		 */
		protected void deleteItem(PanelItem panelItem) {
			try {
				// The true flag is passed when the whole map is removed, in contrast to
				// updateItem's contents-only call with false.
				AdminApp.dataSource.getDataSourceTools().removeMap(panelItem.getId(), true);
			} catch (AdminAppException aae) {
				AdminApp.processError(aae);
			}
		}
		
		/* (non-Javadoc)
		 * @see ItemsTableModel#insertItem(PanelItem)
		 */
		protected void insertItem(PanelItem panelItem) {
			MapsPanelItem mapsPanelItem=(MapsPanelItem)panelItem;
			try {
				int newId=AdminApp.dataSource.getDataSourceTools().addMap(mapsPanelItem.getName(), mapsPanelItem.getTeryt(), true);
				// If adding fails, the id stays 0 and the row keeps no buttons until a later save
				// succeeds.
				mapsPanelItem.setId(newId);
			} catch (AdminAppException aae) {
				AdminApp.processError(aae);
			}
		}
		
		/* (non-Javadoc)
		 * @see ItemsTableModel#updateItem(PanelItem)
		 */
		protected void updateItem(PanelItem panelItem) {
			MapsPanelItem mapsPanelItem=(MapsPanelItem)panelItem;
			
			// Content removal runs before the name and teryt update; the row is reset even if the
			// removal failed, since the reset follows the catch.
			if (mapsPanelItem.isRemoveContents()) {
				try {
					AdminApp.dataSource.getDataSourceTools().removeMap(panelItem.getId(), false);
				} catch (AdminAppException aae) {
					AdminApp.processError(aae);
				}
				mapsPanelItem.clearRemovedData();
			}
			
			try {
				AdminApp.dataSource.updateMap(mapsPanelItem.getId(), mapsPanelItem.getName(), mapsPanelItem.getTeryt());
			} catch (AdminAppException aae) {
				AdminApp.processError(aae);
			}
		}			
		/* (non-Javadoc)
		 * @see ItemsTableModel#getBaseName()
		 */			
		protected String getBaseName() {
			return "Zasób";
		}
		
		protected void updateAllMapsData() {
		}
		
		/**
		 * Update map extent, objects count and code and attribute tables of map
		 */
		protected void updateMapData(MapsPanelItem mapsPanelItem) {
			try {
				AdminApp.frame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));		
				// geometria zasobu jest zapisana pod identyfikatorem jego (pierwszej) konfiguracji
				DatabaseArrayList mapConfigs=AdminApp.dataSource.getMapConfig(mapsPanelItem.getId());
				// The configuration id is read from the first row of getMapConfig; an empty result
				// there raises an error that skips every later step.
				AdminApp.dataSource.updateMapSize(mapsPanelItem.getId(), mapConfigs.getInt(0, 0, 0));
				// The code and attribute tables are each deleted and then rebuilt for this map; a
				// failure at any step stops the rest, and the wait cursor is still restored.
				AdminApp.dataSource.deleteCodeMapTbl(mapsPanelItem.getId());
				AdminApp.dataSource.updateCodeMapTbl(mapsPanelItem.getId());
				AdminApp.dataSource.updateRastersCodeMapTbl(mapsPanelItem.getId());
				AdminApp.dataSource.updateG5CodeMapTbl(mapsPanelItem.getId());
				AdminApp.dataSource.deleteAttrMapTbl(mapsPanelItem.getId());
				AdminApp.dataSource.updateAttrMapTbl(mapsPanelItem.getId());			
				DatabaseArrayList dbResult=AdminApp.dataSource.getMaps(mapsPanelItem.getId());
				// The map is read again so the row shows the extent that updateMapSize just
				// stored.
				Map map=new Map(dbResult, 0);
				mapsPanelItem.minX=map.getMinX();
				mapsPanelItem.minY=map.getMinY();
				mapsPanelItem.maxX=map.getMaxX();
				mapsPanelItem.maxY=map.getMaxY();
				mapsPanelItem.objectsCount=AdminApp.dataSource.getObjectsCount(mapsPanelItem.getId());
				// Nulling the lists makes the next editingStarted load the rebuilt codes and
				// attributes.
				mapsPanelItem.usedCodes=null;
				mapsPanelItem.usedAttributes=null;
				fireTableDataChanged();
			} catch (AdminAppException aae) {
				AdminApp.processError(aae);
			} finally {
				AdminApp.frame.setCursor(Cursor.getDefaultCursor());		
			}
		}
		
		
		/**
		 * Show configurations of map edit dialogs
		 */
		static ConfigurationsDialog configurationsDialog=null;
		/**
		 * The static field is non-null only while showDialog runs, so a second call made meanwhile
		 * does nothing.
		 */
		protected void showConfigurations(MapsPanelItem mapsPanelItem) {
			if (configurationsDialog==null) {
				configurationsDialog=new ConfigurationsDialog(AdminApp.frame, mapsPanelItem.getId());
				configurationsDialog.showDialog(true);
				configurationsDialog=null;
			}
		}	
	}
}
