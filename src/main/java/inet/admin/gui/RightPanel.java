/*
 * Builds the admin screen for permission groups: a single-selection list of groups on the left and
 * a tabbed pane of per-category permission editors on the right. Selecting a group in the list
 * pushes that group into every tab through setData. Switching tabs calls activate on the chosen
 * tab. The nested list model loads the groups and their rights maps from AdminApp.dataSource and
 * writes changed groups back. The nested RightsMap and RightGroupItem types track their own change
 * status, so only edited rights categories are rewritten.
 */
package inet.admin.gui;

import inet.admin.AdminApp;
import inet.admin.db.DataSource;
import inet.admin.metadata.RightManager;
import inet.admin.util.AdminAppException;
import inet.common.ctrls.DefaultItemsListModel;
import inet.common.ctrls.ItemStatus;
import inet.common.ctrls.ItemsPanel;
import inet.common.ctrls.PanelItem;
import inet.common.db.DatabaseArrayList;
import inet.common.util.Toolkit;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class RightPanel extends BasePanel
{
	private static final long serialVersionUID = -911032274606843187L;

	/**
	 * The logger is named after the package of DataSource, not after this class's package, so its
	 * output is grouped under that package's name.
	 */
	protected static final Logger log = Logger.getLogger(DataSource.class.getPackage().getName());
	
	private ItemsPanel rightGroupItemsPanel = null;
	private JTabbedPane rightTabbedPane = null;
	/**
	 * Each tab panel is created lazily by its getter. initialize builds all of them through
	 * getRightTabbedPane, so activate and showCurrentRightGroupData can read these fields directly
	 * only after the constructor has run.
	 */
	private CommonRightPanel commonRightPanel = null;
	private MapRightPanel mapRightPanel = null;
	private CodeRightPanel codeRightPanel = null;
	private AttributeRightPanel attributeRightPanel = null;
	private ActionRightPanel actionRightPanel = null;
	private RelationRightPanel relationRightPanel = null;
	private PrintoutRightPanel printoutRightPanel = null;
	private SubjectRightPanel subjectRightPanel = null;
	private OtherRightPanel otherRightPanel = null;
	private QueryRightPanel queryRightPanel = null;
	
	/**
	 * This one model instance is shared by the group list and the common tab. It is created inside
	 * getRightGroupItemsPanel and stays null until that method runs.
	 */
	private RightGroupItemsListModel rightGroupItemsListModel = null;
	
	private Icon mapIcon = null;
	private Icon codeAndOtherIcon = null;

	private Icon attributeIcon = null;

	private Icon actionIcon = null;
	
	/**
	 * This is the default constructor
	 */
	public RightPanel()
	{
		super();
		initialize();
	}
	
	
	/**
	 * This method initializes the layout of this panel
	 */
	private void initialize()
	{
        // Column 0 holds the group list, stretched only vertically. Column 1 holds the tab pane,
        // with weight 1.0 both ways, so it takes all extra space when the panel is resized.
        java.awt.GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        gridBagConstraints1.gridx = 1;
        java.awt.GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.fill = GridBagConstraints.VERTICAL;
        gridBagConstraints.gridy = 0;	
		setLayout(new GridBagLayout());
	    // The list must be built before the tab pane, because getRightGroupItemsPanel creates
	    // rightGroupItemsListModel and getCommonRightPanel passes that model to its constructor.
	    // Reversing these two lines would hand the common tab a null model.
	    this.add(getRightGroupItemsPanel(), gridBagConstraints);
		this.add(getRightTabbedPane(), gridBagConstraints1);

	}

	/**
	 * This method initializes rightGroupItemsPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getRightGroupItemsPanel()
	{
		if (rightGroupItemsPanel == null)
		{
			rightGroupItemsListModel = new RightGroupItemsListModel();
			rightGroupItemsPanel = new ItemsPanel(rightGroupItemsListModel);
			rightGroupItemsPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED), "Grupy uprawnie\u0144"));
			rightGroupItemsPanel.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
			// The tabs are refreshed only once the selection settles (getValueIsAdjusting is
			// false), so dragging across the list does not reload every tab for each row passed.
			rightGroupItemsPanel.addListSelectionListener(new ListSelectionListener()
			{
				public void valueChanged(ListSelectionEvent e)
				{
					if (!e.getValueIsAdjusting())
						showCurrentRightGroupData();
				}
			});
			rightGroupItemsListModel.setAtLeastOneSelected(true);
		}
		return rightGroupItemsPanel;
	}

	private JTabbedPane getRightTabbedPane()
	{
		if (rightTabbedPane == null)
		{
			rightTabbedPane = new JTabbedPane();
			rightTabbedPane.addTab(getCommonRightPanel().getTitle(), null, getCommonRightPanel(), null);
			rightTabbedPane.addTab(getMapRightPanel().getTitle(), mapIcon, getMapRightPanel(), null);
			rightTabbedPane.addTab(getCodeRightPanel().getTitle(), codeAndOtherIcon, getCodeRightPanel(), null);
			rightTabbedPane.addTab(getAttributeRightPanel().getTitle(), attributeIcon, getAttributeRightPanel(), null);
			rightTabbedPane.addTab(getActionRightPanel().getTitle(), actionIcon, getActionRightPanel(), null);
			rightTabbedPane.addTab(getRelationRightPanel().getTitle(), null, getRelationRightPanel(), null);
			rightTabbedPane.addTab(getPrintoutRightPanel().getTitle(), null, getPrintoutRightPanel(), null);
			rightTabbedPane.addTab(getSubjectRightPanel().getTitle(), null, getSubjectRightPanel(), null);
			rightTabbedPane.addTab(getOtherRightPanel().getTitle(), null, getOtherRightPanel(), null);
			rightTabbedPane.addTab(getQueryRightPanel().getTitle(), null, getQueryRightPanel(), null);
			rightTabbedPane.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED), "Ustawienia grupy uprawnie\u0144"));
			rightTabbedPane.addChangeListener(
				new ChangeListener()
				{ 
					public void stateChanged(ChangeEvent e)
					{
						// Every component added to the pane must be a BaseRightPanel, otherwise
						// this cast throws ClassCastException when the user switches tabs.
						BaseRightPanel rightPanel = (BaseRightPanel) rightTabbedPane.getSelectedComponent(); 
						rightPanel.activate();
					}; 
				});
		}
		return rightTabbedPane;
	}

	/**
	 * This method initializes CommonRightPanel	
	 * 	
	 * @return CommonRightPanel	
	 */
	private CommonRightPanel getCommonRightPanel()
	{
		// The shared list model is passed in here, so this getter relies on
		// getRightGroupItemsPanel having run first.
		if (commonRightPanel == null)
			commonRightPanel = new CommonRightPanel(rightGroupItemsListModel);
		return commonRightPanel;
	}

	/**
	 * This method initializes MapRightPanel	
	 * 	
	 * @return MapRightPanel	
	 */
	private MapRightPanel getMapRightPanel()
	{
		if (mapRightPanel == null)
			mapRightPanel = new MapRightPanel();
		return mapRightPanel;
	}

	/**
	 * This method initializes CodeRightPanel
	 * 	
	 * @return CodeRightPanel	
	 */
	private CodeRightPanel getCodeRightPanel()
	{
		if (codeRightPanel == null)
			codeRightPanel = new CodeRightPanel();
		return codeRightPanel;
	}

	/**
	 * This method initializes AttributeRightPanel
	 * 	
	 * @return AttributeRightPanel	
	 */
	private AttributeRightPanel getAttributeRightPanel()
	{
		if (attributeRightPanel == null)
			attributeRightPanel = new AttributeRightPanel();
		return attributeRightPanel;
	}

	/**
	 * This method initializes ActionRightPanel
	 * 	
	 * @return ActionRightPanel	
	 */
	private ActionRightPanel getActionRightPanel()
	{
		if (actionRightPanel == null)
			actionRightPanel = new ActionRightPanel();
		return actionRightPanel;
	}

	/**
	 * This method initializes RelationRightPanel
	 * 	
	 * @return RelationRightPanel	
	 */
	private RelationRightPanel getRelationRightPanel()
	{
		if (relationRightPanel == null)
			relationRightPanel = new RelationRightPanel();
		return relationRightPanel;
	}

	/**
	 * This method initializes PrintoutRightPanel
	 * 	
	 * @return PrintoutRightPanel	
	 */
	private PrintoutRightPanel getPrintoutRightPanel()
	{
		if (printoutRightPanel == null)
			printoutRightPanel = new PrintoutRightPanel();
		return printoutRightPanel;
	}

	/**
	 * This method initializes SubjectRightPanel
	 * 	
	 * @return SubjectRightPanel	
	 */
	private SubjectRightPanel getSubjectRightPanel()
	{
		if (subjectRightPanel == null)
			subjectRightPanel = new SubjectRightPanel();
		return subjectRightPanel;
	}

	/**
	 * This method initializes OtherRightPanel
	 * 	
	 * @return OtherRightPanel	
	 */
	private OtherRightPanel getOtherRightPanel()
	{
		if (otherRightPanel == null)
			otherRightPanel = new OtherRightPanel();
		return otherRightPanel;
	}

	/**
	 * This method initializes QueryRightPanel
	 * 	
	 * @return QueryRightPanel	
	 */
	private QueryRightPanel getQueryRightPanel()
	{
		if (queryRightPanel == null)
			queryRightPanel = new QueryRightPanel();
		return queryRightPanel;
	}

	/**
	 * Pokazuje zakładkę uprawnień atrybutów albo akcji (komendy menu "attribute-rights", "action-rights")
	 */
	public void showTab(String command)
	{
		// Only the exact string "action-rights" selects the action tab. Any other command,
		// including "attribute-rights", selects the attribute tab.
		getRightTabbedPane().setSelectedComponent(command.equals("action-rights") ? getActionRightPanel() : getAttributeRightPanel());
	}

	public void activate()
	{
		// The group list is reloaded from the database first, then each tab reloads its own data
		// through initData. The first four tabs are read through their fields, which were filled
		// during construction.
		rightGroupItemsListModel.restore();

		mapRightPanel.initData();
		codeRightPanel.initData();
		attributeRightPanel.initData();
		actionRightPanel.initData();
		getRelationRightPanel().initData();
		getPrintoutRightPanel().initData();
		getSubjectRightPanel().initData();
		getOtherRightPanel().initData();
		getQueryRightPanel().initData();
	}

	public void create()
	{
	}	

	public void askSave()
	{
	}

	public void deactivate()
	{
		// Before the panel is left, the list model may ask, with the main frame as dialog parent,
		// whether to save pending changes.
		rightGroupItemsListModel.askSave(AdminApp.frame);
	}

	public void destroy()
	{
	}

	public void save()
	{
	}

    protected void showCurrentRightGroupData()
    {
    	// If nothing is selected, the tabs are left showing the previously selected group.
    	// Otherwise all ten tabs receive the same item object, so edits made in any tab land in
    	// that shared item.
    	RightGroupItem rightGroupItem = (RightGroupItem) rightGroupItemsListModel.getSelectedPanelItem();
        if (rightGroupItem != null)
        {
        	commonRightPanel.setData(rightGroupItem);
        	mapRightPanel.setData(rightGroupItem);
        	codeRightPanel.setData(rightGroupItem);
        	attributeRightPanel.setData(rightGroupItem);
        	actionRightPanel.setData(rightGroupItem);
        	relationRightPanel.setData(rightGroupItem);
        	printoutRightPanel.setData(rightGroupItem);
        	subjectRightPanel.setData(rightGroupItem);
        	otherRightPanel.setData(rightGroupItem);
        	queryRightPanel.setData(rightGroupItem);
        }
    }
    
    /**
     * Persistence for permission groups. Each group row and its rights maps are stored under fixed
     * instance-type numbers. insertItem, updateItem and restoreRights must pair each map with the
     * same number: map 1, category 2, group 3, codes 4, attributes 5, actions 7, others 8, subject
     * 9, query 10, relations 12.
     */
    public static class RightGroupItemsListModel extends DefaultItemsListModel
    {
		private static final long serialVersionUID = 5590370133836357305L;
		
		/**
		 * Returned by getBaseName to the superclass, which uses it when building item names.
		 */
		public static final String BASE_NAME = "grupa-uprawnie\u0144";

		@Override
		public PanelItem createPanelItem()
		{
			// A new group starts with id 0, an empty description, empty rights maps and status
			// NEW.
			String name = createUniqueName();
	    	PanelItem panelItem = new RightGroupItem(name);
			return panelItem;
		}
		@Override
		protected void deleteItem(PanelItem panelItem)
		{
			try
			{
				// Only the group row is deleted here by id. A failure is reported through
				// AdminApp.processError, not thrown to the caller.
				AdminApp.dataSource.deleteRightGroup(panelItem.getId());
			}
			catch (AdminAppException aae)
			{
				AdminApp.processError(aae);
			}
		}
		@Override
		protected void insertItem(PanelItem panelItem)
		{
	    	RightGroupItem rightGroupItem = (RightGroupItem) panelItem;
	    	try
	    	{
				// The id returned by the insert is stored on the item first, because each
				// following insertItemsRight call reads getId to attach its rights rows to the new
				// group. If any call throws, the remaining categories are skipped and the error is
				// reported.
				rightGroupItem.setId(AdminApp.dataSource.insertRigthGroup(rightGroupItem.getId(), rightGroupItem.getName(), rightGroupItem.getDescription()));
				insertItemsRight(rightGroupItem.getId(), rightGroupItem.mapRights, 1);
				insertItemsRight(rightGroupItem.getId(), rightGroupItem.categoryRights, 2); 
				insertItemsRight(rightGroupItem.getId(), rightGroupItem.groupRights, 3); 
				insertItemsRight(rightGroupItem.getId(), rightGroupItem.codesRights, 4);
				insertItemsRight(rightGroupItem.getId(), rightGroupItem.attributesRights, 5);
				insertItemsRight(rightGroupItem.getId(), rightGroupItem.actionsRights, 7);
				insertItemsRight(rightGroupItem.getId(), rightGroupItem.subjectRights, 9);
				insertItemsRight(rightGroupItem.getId(), rightGroupItem.othersRights, 8);
				insertItemsRight(rightGroupItem.getId(), rightGroupItem.queryRights, 10);
				insertItemsRight(rightGroupItem.getId(), rightGroupItem.relationsRights, 12);
	    	}
	        catch (AdminAppException aae)
	        {
				AdminApp.processError(aae);
	        }
		}
		@Override
		protected void updateItem(PanelItem panelItem)
		{
	    	RightGroupItem rightGroupItem = (RightGroupItem) panelItem;
	    	try
	    	{
				// Only rights maps whose status is MODIFIED are rewritten by updateItemsRight.
				// Unchanged categories cost no database calls.
				AdminApp.dataSource.updateRightGroup(rightGroupItem.getId(), rightGroupItem.getName(), rightGroupItem.getDescription());
				updateItemsRight(rightGroupItem.getId(), rightGroupItem.mapRights, 1);
				updateItemsRight(rightGroupItem.getId(), rightGroupItem.categoryRights, 2); 
				updateItemsRight(rightGroupItem.getId(), rightGroupItem.groupRights, 3); 
				updateItemsRight(rightGroupItem.getId(), rightGroupItem.codesRights, 4);
				updateItemsRight(rightGroupItem.getId(), rightGroupItem.attributesRights, 5);
				updateItemsRight(rightGroupItem.getId(), rightGroupItem.actionsRights, 7);
				updateItemsRight(rightGroupItem.getId(), rightGroupItem.subjectRights, 9);
				updateItemsRight(rightGroupItem.getId(), rightGroupItem.othersRights, 8);
				updateItemsRight(rightGroupItem.getId(), rightGroupItem.queryRights, 10);
				updateItemsRight(rightGroupItem.getId(), rightGroupItem.relationsRights, 12);
	    	}
	        catch (AdminAppException aae)
	        {
				AdminApp.processError(aae);
	        }
		}
		
		/**
		 * Writes one row per map entry, with the map key as the instance id and the map value as
		 * the right. The map's status is then reset to UNCHANGED, so a later update skips it until
		 * it is edited again.
		 */
		protected void insertItemsRight(int rightGroupId, RightsMap rights, int instanceType) throws AdminAppException
		{
			Iterator<Integer> iterator = rights.keySet().iterator();
			while (iterator.hasNext())
			{
				Integer key = (Integer) iterator.next();
				Integer right = (Integer) rights.get(key);

				// only rights that have the read bit set are stored
				final int RIGHT_READ_AND_SHOW = 3;
				// Only values with bit 1 set are written. For example, 3 (binary 11) and 1 are
				// stored, while 2 (binary 10) fails both tests and is silently dropped, so it will
				// not be there after the next restore.
				if (((right.intValue() & 1) == 1) ||
					((right.intValue() & RIGHT_READ_AND_SHOW) == RIGHT_READ_AND_SHOW))
					AdminApp.dataSource.insertRight(null, rightGroupId, key, instanceType, right.intValue());
			}
			rights.resetStatus();
		}

		protected void updateItemsRight(int rightGroupId, RightsMap rights, int instanceType) throws AdminAppException
		{
			// Replacement is done wholesale: all rights of this group and instance type are
			// deleted, then the current map is inserted. Removed keys therefore disappear from the
			// database as well.
			if (rights.getStatus() == ItemStatus.MODIFIED)
			{
				AdminApp.dataSource.deleteRights(rightGroupId, instanceType);
				insertItemsRight(rightGroupId, rights, instanceType);
			}
		}
		
		@Override
		public void restore()
		{
			try
			{
				RightGroupItem rightGroupItem;

				// The list is cleared before loading, so reloading never duplicates groups. Result
				// columns 0, 1 and 2 are read as id, name and description.
				removeAllElements();
				DatabaseArrayList rightGroups = AdminApp.dataSource.getRightGroup();
				for (int index = 0; index < rightGroups.size(); index++)
				{
					rightGroupItem = new RightGroupItem();
					rightGroupItem.setId(rightGroups.getInt(index, 0));
					rightGroupItem.setName(rightGroups.getString(index, 1));
					rightGroupItem.setDescription(rightGroups.getString(index, 2));
					
					restoreRights(rightGroupItem);
					
					// Loading fills the item through setters and put, which leaves the maps
					// MODIFIED. Resetting afterwards makes a freshly loaded group report
					// UNCHANGED, so it is not offered for saving.
					rightGroupItem.resetStatus();
					this.addElement(rightGroupItem);
				}
				manageSelection(0);
			}
			catch (AdminAppException aae)
			{
				AdminApp.processError(aae);
			}
		}
		
		protected void restoreRights(RightGroupItem rightGroupItem) throws AdminAppException
		{
			int row;
			int instanceId;
			int right;
			DatabaseArrayList dbResult = null;
			
			// For each instance type, result column 1 is the instance id and column 3 the right
			// value. Each category issues one getRight query, ten per group.
			dbResult = AdminApp.dataSource.getRight(rightGroupItem.getId(), 1);
			for (row = 0; row < dbResult.size(); row++)
			{
				instanceId = dbResult.getInt(row, 1);
				right = dbResult.getInt(row, 3);
				rightGroupItem.mapRights.put(new Integer(instanceId), new Integer(right));
			}

			dbResult = AdminApp.dataSource.getRight(rightGroupItem.getId(), 2);
			for (row = 0; row < dbResult.size(); row++)
			{
				instanceId = dbResult.getInt(row, 1);
				right = dbResult.getInt(row, 3);
				rightGroupItem.categoryRights.put(new Integer(instanceId), new Integer(right));
			}
			
			dbResult = AdminApp.dataSource.getRight(rightGroupItem.getId(), 3);
			for (row = 0; row < dbResult.size(); row++)
			{
				instanceId = dbResult.getInt(row, 1);
				right = dbResult.getInt(row, 3);
				rightGroupItem.groupRights.put(new Integer(instanceId), new Integer(right));
			}
			
			dbResult = AdminApp.dataSource.getRight(rightGroupItem.getId(), 4);
			for (row = 0; row < dbResult.size(); row++)
			{
				instanceId = dbResult.getInt(row, 1);
				right = dbResult.getInt(row, 3);
				rightGroupItem.codesRights.put(new Integer(instanceId), new Integer(right));
			}

			dbResult = AdminApp.dataSource.getRight(rightGroupItem.getId(), 5);
			for (row = 0; row < dbResult.size(); row++)
			{
				instanceId = dbResult.getInt(row, 1);
				right = dbResult.getInt(row, 3);
				rightGroupItem.attributesRights.put(new Integer(instanceId), new Integer(right));
			}

			dbResult = AdminApp.dataSource.getRight(rightGroupItem.getId(), 7);
			for (row = 0; row < dbResult.size(); row++)
			{
				instanceId = dbResult.getInt(row, 1);
				right = dbResult.getInt(row, 3);
				rightGroupItem.actionsRights.put(new Integer(instanceId), new Integer(right));
			}

			dbResult = AdminApp.dataSource.getRight(rightGroupItem.getId(), 9);
			for (row = 0; row < dbResult.size(); row++)
			{
				instanceId = dbResult.getInt(row, 1);
				right = dbResult.getInt(row, 3);
				rightGroupItem.subjectRights.put(new Integer(instanceId), new Integer(right));
			}

			dbResult = AdminApp.dataSource.getRight(rightGroupItem.getId(), 8);
			for (row = 0; row < dbResult.size(); row++)
			{
				instanceId = dbResult.getInt(row, 1);
				right = dbResult.getInt(row, 3);
				rightGroupItem.othersRights.put(new Integer(instanceId), new Integer(right));
			}

			dbResult = AdminApp.dataSource.getRight(rightGroupItem.getId(), 10);
			for (row = 0; row < dbResult.size(); row++)
			{
				instanceId = dbResult.getInt(row, 1);
				right = dbResult.getInt(row, 3);
				rightGroupItem.queryRights.put(new Integer(instanceId), new Integer(right));
			}

			dbResult = AdminApp.dataSource.getRight(rightGroupItem.getId(), 12);
			for (row = 0; row < dbResult.size(); row++)
			{
				instanceId = dbResult.getInt(row, 1);
				right = dbResult.getInt(row, 3);
				rightGroupItem.relationsRights.put(new Integer(instanceId), new Integer(right));
			}
		}
		
		@Override
		public void exportXML()
		{
			try
			{
				// The chooser starts in AdminApp.currentDirectory and writes the chosen directory
				// back only on approval. Cancelling leaves both the directory and the data
				// untouched.
				JFileChooser fileChooser = new JFileChooser();
				fileChooser.setCurrentDirectory(AdminApp.currentDirectory);
				fileChooser.setMultiSelectionEnabled(false);
				int answer = fileChooser.showSaveDialog(AdminApp.frame);
				if (answer == JFileChooser.APPROVE_OPTION)
				{
					AdminApp.currentDirectory = fileChooser.getCurrentDirectory();
	
					File file = fileChooser.getSelectedFile();
					// The export covers whatever RightManager writes, not only the items loaded in
					// this list.
					RightManager.getInstance().exportToFile(file, true);
				}
			}
			catch (AdminAppException aae)
			{
				AdminApp.processError(aae);
			}
		}

		@Override
		public void importXML()
		{
			try
			{
				JFileChooser fileChooser = new JFileChooser();
				fileChooser.setCurrentDirectory(AdminApp.currentDirectory);
				fileChooser.setMultiSelectionEnabled(false);
				// Same chooser flow as exportXML, but with an open dialog. The import goes through
				// RightManager and does not reload this list by itself.
				int answer = fileChooser.showOpenDialog(AdminApp.frame);
				if (answer == JFileChooser.APPROVE_OPTION)
				{
					AdminApp.currentDirectory = fileChooser.getCurrentDirectory();
	
					File file = fileChooser.getSelectedFile();
					RightManager.getInstance().importFromFile(file, true);
				}
			}
			catch (AdminAppException aae)
			{
				AdminApp.processError(aae);
			}
		}
		
		@Override
		protected String getBaseName()
		{
			return BASE_NAME;
		}

		@Override
		public String[] getAskSaveMessages()
		{
			// A two-element array of fixed strings that the superclass's ask-save prompt uses.
			String result[] = { "Nast\u0105pi\u0142y zmiany w uprawnieniach. Zapisa\u0107?", "Uprawnienia" };
			return result;
		}
	}
    
    /**
     * HashMap from instance id to right value that also records whether it has been edited. Status
     * only moves to MODIFIED through put or remove, and only resetStatus moves it back to
     * UNCHANGED.
     */
    protected static class RightsMap extends HashMap<Integer, Integer>
    {
		private static final long serialVersionUID = -1335662501018330761L;
		
		protected ItemStatus status;

        public RightsMap()
        {
        	resetStatus();
        }
        
        public ItemStatus getStatus()
        {
            return status;
        }
    	
        public void resetStatus()
        {
    		status = ItemStatus.UNCHANGED;
        }
        
    	public Integer put(Integer key, Integer value)
    	{
    		final Object currentObject = get(key);
        	// Writing an equal value keeps the status. With {5→3}, put(5,3) leaves it UNCHANGED,
        	// while put(5,1) or put(6,3) marks it MODIFIED.
        	if (((value == null) && (currentObject != null)) ||
    		    ((value != null) && (currentObject == null)) ||
    		    (!value.equals(currentObject)))
    			status = ItemStatus.MODIFIED;
        	return super.put(key, value);
    	}
    	
    	public Integer remove(Object key)
    	{
    		// Removing a key that is absent changes nothing and keeps the status as it was.
    		if (containsKey(key))
    			status = ItemStatus.MODIFIED;
    		return super.remove(key);
    	}
    }

    /**
     * One permission group as shown in the list: id, name, description, its own status, and one
     * RightsMap per rights category. The group's reported status combines its own status with the
     * status of every map.
     */
    public static class RightGroupItem implements PanelItem
    {
    	protected int id;

    	protected String name;
    	
    	protected String description;
    	
    	protected ItemStatus status;
    	
    	protected RightsMap mapRights = new RightsMap();
    	protected RightsMap categoryRights = new RightsMap();
    	protected RightsMap groupRights = new RightsMap();
    	protected RightsMap codesRights = new RightsMap();
    	protected RightsMap attributesRights = new RightsMap();
    	protected RightsMap actionsRights = new RightsMap();
    	protected RightsMap docTypesRights = new RightsMap();
    	protected RightsMap subjectRights = new RightsMap();
    	protected RightsMap othersRights = new RightsMap();
    	protected RightsMap queryRights = new RightsMap();
    	protected RightsMap relationsRights = new RightsMap();

    	public RightGroupItem()
    	{
    		// Used by restore, which fills id, name and description through setters afterwards.
    		// Because the item starts as NEW, those setters do not mark it MODIFIED.
    		this(0, null, null);
    	}
    	
    	public RightGroupItem(String name)
    	{
    		this(0, name, "");
    	}

    	public RightGroupItem(int id, String name, String description)
    	{
    		this.id = id;
    		this.name = name;
    		this.description = description;
    		// Every constructor leaves the item NEW. Only resetStatus, or setStatus directly,
    		// makes it UNCHANGED.
    		status = ItemStatus.NEW;
    	}
    	
		public String getName()
		{
			return name;
		}

		public void setName(String name)
		{
            // Only an UNCHANGED item switches to MODIFIED. A NEW item stays NEW however often it
            // is renamed, so it is still inserted rather than updated.
            if (status == ItemStatus.UNCHANGED && !Toolkit.compareString(this.name, name))
                setStatus(ItemStatus.MODIFIED);
			this.name = name;
		}

		public String getDescription()
		{
			return description;
		}

		public void setDescription(String description)
		{
            if (status == ItemStatus.UNCHANGED && !Toolkit.compareString(this.description, description))
                setStatus(ItemStatus.MODIFIED);
			this.description = description;
		}

		public ItemStatus getStatus()
		{
            ItemStatus result = status;
            // A rights change promotes only an UNCHANGED item to MODIFIED. A NEW item keeps
            // reporting NEW even after rights edits, so the model inserts it.
            if (status == ItemStatus.UNCHANGED &&
            	(mapRights.getStatus() == ItemStatus.MODIFIED ||
				categoryRights.getStatus() == ItemStatus.MODIFIED ||
				groupRights.getStatus() == ItemStatus.MODIFIED ||
				codesRights.getStatus() == ItemStatus.MODIFIED ||
				attributesRights.getStatus() == ItemStatus.MODIFIED ||
				actionsRights.getStatus() == ItemStatus.MODIFIED ||
				docTypesRights.getStatus() == ItemStatus.MODIFIED ||
				subjectRights.getStatus() == ItemStatus.MODIFIED ||
				othersRights.getStatus() == ItemStatus.MODIFIED ||
				queryRights.getStatus() == ItemStatus.MODIFIED ||
				relationsRights.getStatus() == ItemStatus.MODIFIED))
			result = ItemStatus.MODIFIED;
			return result;
		}
		
        public void resetStatus()
        {
        	// Clears the item's own flag and every rights map, including docTypesRights, so
        	// getStatus returns UNCHANGED until the next edit.
        	setStatus(ItemStatus.UNCHANGED);
			
        	mapRights.resetStatus();
        	categoryRights.resetStatus();
        	groupRights.resetStatus();
        	codesRights.resetStatus();
        	attributesRights.resetStatus();
        	actionsRights.resetStatus();
        	docTypesRights.resetStatus();
        	subjectRights.resetStatus();
        	othersRights.resetStatus();
        	queryRights.resetStatus();
        	relationsRights.resetStatus();
        }
        
		public void setStatus(ItemStatus itemStatus)
		{
			this.status = itemStatus;
		}

		public int getId()
		{
			return id;
		}

		public void setId(int id)
		{
			this.id = id;
		}

		public boolean canRemove()
		{
			// A group named exactly "wszystkie-prawa" cannot be removed. Every other name can.
			return !getName().equals("wszystkie-prawa");
		}

		public boolean canSave()
		{
			return true;
		}
		
		@Override
		public String toString()
		{
			// The name is returned as the item's text.
			return getName();
		}
    }
}
