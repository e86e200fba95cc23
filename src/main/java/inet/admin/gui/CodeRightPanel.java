package inet.admin.gui;

import inet.admin.AdminApp;
import inet.admin.util.AdminAppException;
import inet.common.ctrls.DefaultTreeTableModel;
import inet.common.ctrls.DefaultTreeTableNode;
import inet.common.ctrls.Iconed;
import inet.common.ctrls.Tooltiped;
import inet.common.ctrls.TreeTable;
import inet.common.ctrls.TreeTableNode;
import inet.common.db.DatabaseArrayList;
import inet.common.util.IdentifiableItem;
import inet.common.util.TextTextObject;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.PrinterException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;

/**
 * Shows the category, group, code and attribute tree with read and search columns. setData,
 * initData and setEnebledControls use fields made in the constructor, so they work only after it
 * has run.
 */
public class CodeRightPanel extends BaseRightPanel implements ActionListener
{

	private static final long serialVersionUID = 3068922487592041998L;

	/**
	 * Modes for CodeRightTableModel.select: the whole tree from the root, each selected row with
	 * its subtree, or each selected row alone.
	 */
	protected static final int SELECT_ALL = 1;
	protected static final int SELECT_SELECTED_ROW_WITH_CHILDRENS = 2;
	protected static final int SELECT_SELECTED_ROW = 3;

	private JScrollPane codesTableScrollPane = null;
	/**
	 * This is tree table with codes rows
	 */
	private TreeTable codesTreeTable = null;
	/**
	 * This is model which handle table model
	 */
	private CodeRightTableModel codeRightTableModel = null;
	/**
	 * This icon is category icon
	 */
	private static Icon categoryIcon = null;
	/**
	 * This icon is group icon
	 */
	private static Icon groupIcon = null;
	/**
	 * This icon is code icon
	 */
	private static Icon codeIcon = null;
	/**
	 * This icon is attribute icon
	 */
	private static Icon attributeIcon = null;
	/**
	 * This last popup menu position
	 */
	protected Point lastPopupLocation = null;
	
	/**
	 * This methos create right panel
	 */
	public CodeRightPanel()
	{
		super();
		initialize();
		loadIcons();
	}

	/**
	 * This method initialize panel
	 */
	private void initialize()
	{
		// Weights of 1.0 with BOTH fill let the single scroll pane take all the space the panel
		// gets.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.weightx = 1.0;
		this.setLayout(new GridBagLayout());
		this.add(getCodesTableScrollPane(), gridBagConstraints);
	}

	/**
	 * This method create codesTableScrollPane (JScrollPane)
	 * It holds tree table
	 * @return JScrollPane
	 */
	private JScrollPane getCodesTableScrollPane()
	{
		if( codesTableScrollPane == null )
		{
			codesTableScrollPane = new JScrollPane();
			codesTableScrollPane.setViewportView(getCodesTable());
		}
		return codesTableScrollPane;
	}

	/**
	 * This method create codesTreeTable (JTable)
	 * It is tree table with implemented CodeRightTableModel
	 * @return JTable
	 */
	private JTable getCodesTable()
	{
		if( codesTreeTable == null )
		{
			codesTreeTable = new TreeTable();
			codesTreeTable.setShowsRootHandles(true);
			
			// This is contructor which set parent (JTable)
			// inside model, visible in source code below
			codeRightTableModel = new CodeRightTableModel(codesTreeTable);	
			codesTreeTable.setModel(codeRightTableModel);
			
			// Popup menu for the table
			codesTreeTable.addMouseListener(new MouseAdapter()
			{
				// Both press and release are forwarded because which one is the popup trigger
				// depends on the platform. showPopupMenu checks isPopupTrigger itself.
				public void mouseReleased(MouseEvent e)
				{
					CodeRightPanel.this.showPopupMenu(e);
				}

				public void mousePressed(MouseEvent e)
				{
					CodeRightPanel.this.showPopupMenu(e);
				}
			});
			
			// The header gets the same forwarding, so a menu for one column can be opened on its
			// title.
			codesTreeTable.getTableHeader().addMouseListener(new MouseAdapter()
			{
				public void mouseReleased(MouseEvent e)
				{
					CodeRightPanel.this.showPopupMenu(e);
				}

				public void mousePressed(MouseEvent e)
				{
					CodeRightPanel.this.showPopupMenu(e);
				}
			});
		}


		return codesTreeTable;
	}
	
	/**
	 * This methos create popup menu
	 */
	protected JPopupMenu getPopupMenu(String label, TextTextObject[] items, ActionListener listener)
	{
		JPopupMenu result = new JPopupMenu();
		
		if( result != null )
		{
			JLabel lbl = new JLabel(label);
			lbl.setHorizontalAlignment(SwingConstants.CENTER);
			lbl.setHorizontalTextPosition(SwingConstants.CENTER);
			// The caption label goes first, at index 0, followed by a separator.
			result.add(lbl, new Integer(0));
			result.addSeparator();
			
			// Each item's key becomes its action command, which actionPerformed matches. The key
			// "menu-separator" yields a separator, and its value is not used, so it may be null.
			for( int i = 0; i < items.length; i++ )
			{
				// This create separator.
				// If we have object which key has sets to menu-separator text (!)
				if( items[i].getKey().equals("menu-separator") )
				{
					result.addSeparator();
				}
				else
				{
					// This creates menu item
					JMenuItem mi = new JMenuItem(items[i].getValue());
					mi.setActionCommand(items[i].getKey());
					mi.addActionListener(listener);
					result.add(mi);
				}
			}
		}
		
		return result;
	}	
	
	/**
	 * This methos create popup menu
	 */
	protected JPopupMenu getHeaderPopupMenu(int col)
	{
		TextTextObject[] items = new TextTextObject[]
		{
		  new TextTextObject("header-select-all",
		      "Zaznacz wszystko")
		, new TextTextObject("header-select-rows-with-childrens",
		      "Zaznacz wybrane wiersze z dzie\u0107mi")
		, new TextTextObject("header-select-rows",
		      "Zaznacz tylko wybrane wiersze")
		, new TextTextObject("menu-separator", null)
		, new TextTextObject("header-deselect-rows",
		      "Odznacz tylko wybrane wiersze") 
		, new TextTextObject("header-deselect-rows-with-childrens",
		      "Odznacz wybrane wiersze z dzie\u0107mi")
		, new TextTextObject("header-deselect-all",
		      "Odznacz wszystko")
		};
		
		// The column title goes into the caption, so the user sees which right the header commands
		// will change.
		String caption = codesTreeTable.getModel().getColumnName(col);
		JPopupMenu result = getPopupMenu("Dla kolumny '" +
		    	caption + "'", items, this);
		return result;
	}
	
	/**
	 * This methos create popup menu
	 */
	protected JPopupMenu getTablePopupMenu()
	{
		TextTextObject[] items = new TextTextObject[]
		{
		  new TextTextObject("table-select-all",
		      "Zaznacz wszystko")
		, new TextTextObject("table-select-rows-with-childrens",
		      "Zaznacz wybrane wiersze z dzie\u0107mi")
		, new TextTextObject("table-select-rows",
	      	"Zaznacz tylko wybrane wiersze")
		, new TextTextObject("menu-separator", null)	
		, new TextTextObject("table-deselect-rows",
		      "Odznacz tylko wybrane wiersze") 
		, new TextTextObject("table-deselect-rows-with-childrens",
		      "Odznacz wybrane wiersze z dzie\u0107mi")
		, new TextTextObject("table-deselect-all",
		      "Odznacz wszsytko")
      , new TextTextObject("menu-separator", null)
		, new TextTextObject("print", "Drukuj")
		};
		
		JPopupMenu result = getPopupMenu("Dla wszystkich kolumn", items, this);
		return result;
	}
	
	/**
	 * This methos show popup menu at chosen coordinates
	 */
	protected void showPopupMenu(MouseEvent evt)
	{
		// Stored on every press and release, even when no popup opens, because actionPerformed
		// later maps this point back to a column.
		lastPopupLocation = new Point(evt.getPoint());

		if( evt.getComponent() == codesTreeTable && codesTreeTable.isEnabled() && evt.isPopupTrigger() )
		{			
			getTablePopupMenu().show(evt.getComponent(), lastPopupLocation.x, lastPopupLocation.y);
		}
		else if( evt.getComponent() == codesTreeTable.getTableHeader() && codesTreeTable.isEnabled() && evt.isPopupTrigger() )
		{
			int col = codesTreeTable.columnAtPoint(lastPopupLocation);
			
			// Column 0 holds names and has no right to toggle, so it gets no header menu.
			if( col != 0)
				getHeaderPopupMenu(col).show(evt.getComponent(), lastPopupLocation.x, lastPopupLocation.y);
		}	
	}

	/**
	 * This methos return title panel
	 */
	public String getTitle()
	{
		return "Kody";
	}

	/**
	 * This methos set data to tree table model
	 */
	public void setData(RightPanel.RightGroupItem group)
	{
		// The base class gets the group first. The model then holds the group's own map objects,
		// so edits in the table change group.categoryRights and the other maps directly.
		super.setData(group);

		codeRightTableModel.setRightMaps(group.categoryRights, group.groupRights,
			group.codesRights, group.attributesRights);
	}

	/**
	 * This methos set enebled to tree table
	 */
	public void setEnebledControls(boolean enable)
	{
		codesTreeTable.setEnabled(enable);
	}

	/**
	 * This methos restore tree
	 */
	public void initData()
	{
		// Restore all tree from database
		// Metoda read data from database, define root and him childrens,
		// and set convert tree to model
		codeRightTableModel.restore();
	}

	public void activate()
	{
	}
	
	/**
	 * This method loads the icons for the tree table nodes
	 */
	private void loadIcons()
	{
		// The icons are static and reloaded by each new panel. If one load fails, the rest of this
		// block is skipped and those icons stay null, so getIcon returns null for their types.
		try
		{
			categoryIcon = AdminApp.resource.getImageIcon("category.16x16.png");
			groupIcon = AdminApp.resource.getImageIcon("group.16x16.png");
			codeIcon = AdminApp.resource.getImageIcon("code.16x16.png");
			attributeIcon = AdminApp.resource.getImageIcon("attribute.16x16.png");
		}
		catch(AdminAppException aae)
		{
			AdminApp.processError(aae);
		}
	}

	/**
	 * This class is tree table node
	 */
	protected static class CodeRightEntry extends DefaultTreeTableNode
			implements IdentifiableItem, Iconed, Tooltiped
	{
		/**
		 * Identifier of object (database id)
		 */
		protected int instanceId = 0;
		/**
		 * Type of object (2 category, 3 group, 4 code, 5 attribute)
		 */
		protected int instanceType = 0;
		/**
		 * Description of object (e.g. Category description)
		 */
		protected String description = null;
		/**
		 * Model which is inside entry
		 * handle getValueAt and setValueAt methods
		 */
		protected CodeRightTableModel model = null;
		
		/**
		 * Default constructor
		 */
		public CodeRightEntry()
		{
			this(0, 0, null, null, null);
		}
		
		/**
		 * This is main constructor CodeRightEntry
		 */
		public CodeRightEntry(int instId, int instType, String name, String description, CodeRightTableModel model)
		{
			super(name);
			this.instanceId = instId;
			this.instanceType = instType;
			this.description = description;
			this.model = model;
		}

		/**
		 * Return internal id
		 */
		public int getId()
		{
			return instanceId;
		}
		
		/**
		 * Return description
		 */
		public String getTooltipText()
		{
			return description;
		}
		
		/**
		 * Return object
		 */
		public Object getValueAt(int column)
		{
			// Column 0 is the node itself. Column 1 is the read bit (1) and column 2 the search
			// bit (2) of this id in the map for its type. For example, stored 3 gives true/true
			// and stored 2 gives false/true. A missing map or id reads as 0, so both are false.
			Object result = null;
			boolean rights1 = false;
			boolean rights2 = false;
			
			// This gets rights tree from parent
			Map<Integer, Integer> rightsMap = model.getRightsMap(instanceType);
			
			if( rightsMap != null )
			{
				// We search expected right
				Integer iId = new Integer(getId());
				int right = 0;
				
				if( rightsMap.containsKey(iId) )
					right = rightsMap.get(iId).intValue();
				
				rights1 = (right & 1) == 1;
				rights2 = (right & 2) == 2;
			}
			
			switch( column )
			{
				case 0:
					result = this;
					break;
				case 1:
					result = new Boolean(rights1);
					break;
				// Rows other than attributes (type 5) return null, so they show no value in the
				// search column.
				case 2:
					// 2 is search flag - it is only enabled for attributes
					if( instanceType == 5 )
						result = new Boolean(rights2);
					break;
			}
			
			return result;
		}
		
		/**
		 * Set object to position
		 */
		public void setValueAt(int column, Boolean value)
		{
			// Updates one bit of the stored right and keeps the other: bit 1 is read, bit 2 is
			// search. For example, stored 3 with column 2 set false gives 1. With no map for this
			// type nothing is stored, which covers the root (type 0) and any call before setData.
			Map<Integer, Integer> rightsMap = model.getRightsMap(instanceType);
			
			if( rightsMap != null )
			{
				// This is expected correct code / id
				Integer iId = new Integer(getId());
				// An id already in the map whose new value is 0 is removed, so present entries
				// stay nonzero. An id not yet in the map is put even when the value is 0.
				int right = 0;
				
				if( rightsMap.containsKey(iId) )
					right = rightsMap.get(iId).intValue();
				
				// Initialize rights
				boolean rights1 = (right & 1) == 1;
				boolean rights2 = (right & 2) == 2;

				// We check column and create such rights
				switch( column )
				{
				    // Any other column leaves both bits as read, so the old value is written back
				    // unchanged.
				    case 1:
					    rights1 = value.booleanValue();
					    break;
				    case 2:
						rights2 = value.booleanValue();
						break;
				}

				// Now we create full rights
				Integer rights = new Integer((rights1 ? 1 : 0) +
						(rights2 ? 2 : 0));
				
				// If all rights values are zero then we remove it from tree
				if( rightsMap.containsKey(iId) && rights.intValue() == 0 )
				{
					// Remove from tree
					rightsMap.remove(iId);
				}
				else
				{
					// Else insert or set code correct
					// If there is still element

					// Set tree value
					rightsMap.put(iId, rights);
				}
			}
		}
		
		/**
		 * Return icon by instance type
		 */
		public Icon getIcon()
		{
			// Types 2 to 5 match the types the loaders assign. Any other type, such as the root's
			// 0, gets no icon.
			Icon result = null;
			
			switch( instanceType )
			{
			    case 2:
				    result = categoryIcon;
				    break;
			    case 3:
				    result = groupIcon;
				    break;
			    case 4:
				    result = codeIcon;
				    break;
			    case 5:
				    result = attributeIcon;
				    break;
			}
			
			return result;
		}

		/**
		 * Return tooltip of object
		 */
		public String getTooltip()
		{
			// Only in developer mode, for example "[Id:42]"; otherwise null.
			return AdminApp.developerMode ? "[Id:"+instanceId+"]" : null;
		}
		
		public String toString()
		{
			// For example, name "A1" with description "Alpha" gives "Alpha (A1)". Equal texts show
			// once, and with both null the placeholder is shown.
			String result = "<brak-nazwy>";
			
			if( name != null && description != null && name.equals(description))
				result = name;
			else if( name != null && description != null )
				result = description + " (" + name + ')'; 
			else if( description != null )
				result = description;
			else if( name != null )
				result = name;
			
			return result;
		}
	}
	
	/**
	 * This is class which is table model - implements model methods and call DefaultTreeTableModel 
	 */
	public static class CodeRightTableModel extends DefaultTreeTableModel
	{
		
		private static final long serialVersionUID = -8001477081538142170L;

		/**
		 * This is parent JTable
		 * Needed for resize column
		 */
		protected JTable parent = null;
		
		/**
		 * This is rights trees
		 */
		protected Map<Integer, Integer> categoryRights = null;
		protected Map<Integer, Integer> groupRights = null;
		protected Map<Integer, Integer> codesRights = null;
		protected Map<Integer, Integer> attributesRights = null;
		
		/**
		 * General model contructor
		 */
		public CodeRightTableModel(JTable parent)
		{
			super();
			// The table is kept to read its selected rows in select and to set the first column's
			// width in restore.
			this.parent = parent;
		}
		
		/**
		 * This methos set rights maps, and cause data changed event
		 */
		public void setRightMaps(
				Map<Integer, Integer> categoryRights,
				Map<Integer, Integer> groupRights,
				Map<Integer, Integer> codesRights,
				Map<Integer, Integer> attributesRights)
		{
			// The maps are kept as given, and setValueAt changes them in place. A null map makes
			// changes for that type have no effect.
			this.categoryRights = categoryRights;
			this.groupRights = groupRights;
			this.codesRights = codesRights;
			this.attributesRights = attributesRights;
			fireTableDataChanged();
		}

		/**
		 * This method return count of columns, which is 3
		 */
		public int getColumnCount()
		{
			return 3;
		}
		
		/**
		 * This method return column class
		 */
		public Class<?> getColumnClass(int column)
		{
			// Boolean for columns 1 and 2 makes the table render them as check boxes.
			Class<?> result = String.class;

			switch( column )
			{
			    case 0:
				    result = TreeTableNode.class;
				    break;
			    case 1:
				    result = Boolean.class;
				    break;
			    case 2:
				    result = Boolean.class;
				    break;
			}
			
			return result;
		}
		
		/**
		 * This method returns column name
		 */
		public String getColumnName(int column)
		{
			String result = "";
			
			switch( column )
			{
			    case 0:
				    result = "Nazwa";
				    break;
			    case 1:
				    result = "Czytanie";
				    break;
			    case 2:
				    result = "Szukanie";
				    break;
			}
			
			return result;
		}
		
		/**
		 * This method returns whether cell is editable
		 */
		public boolean isCellEditable(int row, int column)
		{
			// Column 0 is never editable, and the search column only for attributes. Every row is
			// taken to be a CodeRightEntry.
			CodeRightEntry codeTreeObject = (CodeRightEntry) getNodeAtRow(row);
			// Edit is enabled on column 1 and 2
			// On column2 only for attributes
			boolean result = column == 1 ||
				(column == 2 && codeTreeObject.instanceType == 5);
			
			return result;
		}
		
		/**
		 * This method set value
		 */
		public void setValueAt(Object aValue, int row, int column)
		{
			CodeRightEntry codeTreeObject = (CodeRightEntry) getNodeAtRow(row);
			codeTreeObject.setValueAt(column, (Boolean) aValue);
		}
		
		/**
		 * This method return rights based on object type
		 */
		public Map<Integer, Integer> getRightsMap(int type)
		{
			Map<Integer, Integer> result = null;
			
			switch( type )
			{
			    case 2:
				    result = categoryRights;
				    break;
			    case 3:
					result = groupRights;
					break;
			    case 4:
					result = codesRights;
					break;
			    case 5:
					result = attributesRights;
					break;
			}
			
			return result;
		}
		
		/**
		 * This method restore all trees
		 */
		public void restore()
		{
			// The root has id 0 and type 0, so it has no rights map and changes to it are ignored.
			// It starts expanded so the categories show at once.
			CodeRightEntry codeRightEntry = new CodeRightEntry(0, 0, "root", "description", this);
			codeRightEntry.setEpanded(true) ;
			
			List<CodeRightEntry> categories = restoreCategories();
			
			for( int categoryIndex = 0; categoryIndex < categories.size(); categoryIndex++ )
			{
				CodeRightEntry category = categories.get(categoryIndex);
				codeRightEntry.add(category);
				
				List<CodeRightEntry> groups = restoreGroups(category.getId());
				
				for( int groupIndex = 0; groupIndex < groups.size(); groupIndex++ )
				{
					CodeRightEntry group = groups.get(groupIndex);
					category.add(group);
					
					// Group attributes are added before codes, so under a group they come first.
					List<CodeRightEntry> groupAttributes = restoreGroupAttributes(group.getId());
					
					for( int groupAttributesIndex = 0; groupAttributesIndex < groupAttributes.size(); groupAttributesIndex++ )
					{
						CodeRightEntry groupAttribute = groupAttributes.get(groupAttributesIndex);
						group.add(groupAttribute);
					}
					
					List<CodeRightEntry> codes = restoreCodes(group.getId());
					
					for( int codesIndex = 0; codesIndex < codes.size(); codesIndex++ )
					{
						CodeRightEntry code = codes.get(codesIndex);
						group.add(code);
						
						List<CodeRightEntry> codeAttributes = restoreCodeAttributes(code.getId());
						
						for( int codeAttributesIndex = 0; codeAttributesIndex < codeAttributes.size(); codeAttributesIndex++ )
						{
							CodeRightEntry codeAttribute = codeAttributes.get(codeAttributesIndex);
							code.add(codeAttribute);
						}						
					}
				}				
			}

			// The new tree replaces the old one whole. A failed query only leaves that level
			// empty, because each loader reports the error and returns an empty list.
			super.root = codeRightEntry;
			fireTableDataChanged();
			// It should be 300 pixels for column 0
			parent.getColumnModel().getColumn(0).setPreferredWidth(300);
		}

		/**
		 * This method restore category objects
		 */
		protected List<CodeRightEntry> restoreCategories()
		{
			List<CodeRightEntry> result = new ArrayList<CodeRightEntry>();
			DatabaseArrayList dbResult = null;
			
			try
			{
			    dbResult = AdminApp.dataSource.getCategories();
			}
			catch( AdminAppException aae)
			{
				AdminApp.processError(aae);
				return result;
			}

			// Categories: column 0 is id, 1 is name, 2 is description; the type is 2.
			for( int dbResultIndex = 0; dbResultIndex < dbResult.size(); dbResultIndex++ )
			{
				int instanceId = dbResult.getInt(dbResultIndex, 0);
				String name =  dbResult.getString(dbResultIndex, 1);
				String description =  dbResult.getString(dbResultIndex, 2);
				CodeRightEntry codeRightEntry = new CodeRightEntry(instanceId, 2, name, description, this);
				result.add(codeRightEntry);
			}			
			
			return result;
		}
		
		/**
		 * This method restore group objects
		 */
		protected List<CodeRightEntry> restoreGroups(int parentId)
		{
			List<CodeRightEntry> result = new ArrayList<CodeRightEntry>();
			DatabaseArrayList dbResult = null;
			
			try
			{
			    dbResult = AdminApp.dataSource.getGroups(parentId);
			}
			catch( AdminAppException aae)
			{
				AdminApp.processError(aae);
				return result;
			}

			// Groups: column 0 is id, 1 is name, 3 is description; the type is 3.
			for( int dbResultIndex = 0; dbResultIndex < dbResult.size(); dbResultIndex++ )
			{
				int instanceId = dbResult.getInt(dbResultIndex, 0);
				String name =  dbResult.getString(dbResultIndex, 1);
				String description =  dbResult.getString(dbResultIndex, 3);
				CodeRightEntry codeRightEntry = new CodeRightEntry(instanceId, 3, name, description, this);
				result.add(codeRightEntry);
			}			
			
			return result;
		}
		
		/**
		 * This method restore code objects
		 */
		protected List<CodeRightEntry> restoreCodes(int parentId)
		{
			List<CodeRightEntry> result = new ArrayList<CodeRightEntry>();
			DatabaseArrayList dbResult = null;
			
			try
			{
			    dbResult = AdminApp.dataSource.getCodes(parentId);
			}
			catch( AdminAppException aae)
			{
				AdminApp.processError(aae);
				return result;
			}

			// Codes: column 0 is id, 3 is name, 4 is description; the type is 4.
			for( int dbResultIndex = 0; dbResultIndex < dbResult.size(); dbResultIndex++ )
			{
				int instanceId = dbResult.getInt(dbResultIndex, 0);
				String name =  dbResult.getString(dbResultIndex, 3);
				String description =  dbResult.getString(dbResultIndex, 4);
				CodeRightEntry codeRightEntry = new CodeRightEntry(instanceId, 4, name, description, this);
				result.add(codeRightEntry);
			}			
			
			return result;
		}
		
		/**
		 * This method restore attribute objects
		 */
		protected List<CodeRightEntry> restoreGroupAttributes(int parentId)
		{
			List<CodeRightEntry> result = new ArrayList<CodeRightEntry>();
			DatabaseArrayList dbResult = null;
			
			try
			{
			    dbResult = AdminApp.dataSource.getGroupesAttributes(parentId);
			}
			catch( AdminAppException aae)
			{
				AdminApp.processError(aae);
				return result;
			}

			// Group attributes: column 0 is id, 2 is name, 3 is description; the type is 5.
			for( int dbResultIndex = 0; dbResultIndex < dbResult.size(); dbResultIndex++ )
			{
				int instanceId = dbResult.getInt(dbResultIndex, 0);
				String name =  dbResult.getString(dbResultIndex, 2);
				String description =  dbResult.getString(dbResultIndex, 3);
				CodeRightEntry codeRightEntry = new CodeRightEntry(instanceId, 5, name, description, this);
				result.add(codeRightEntry);
			}			
			
			return result;
		}
		
		/**
		 * This method restore attribute objects
		 */
		protected List<CodeRightEntry> restoreCodeAttributes(int parentId)
		{
			List<CodeRightEntry> result = new ArrayList<CodeRightEntry>();
			DatabaseArrayList dbResult = null;
			
			try
			{
			    dbResult = AdminApp.dataSource.getCodesAttributes(parentId);
			}
			catch( AdminAppException aae)
			{
				AdminApp.processError(aae);
				return result;
			}

			// Code attributes use the same columns and type 5 as group attributes, so both kind
			// share one rights map.
			for( int dbResultIndex = 0; dbResultIndex < dbResult.size(); dbResultIndex++ )
			{
				int instanceId = dbResult.getInt(dbResultIndex, 0);
				String name =  dbResult.getString(dbResultIndex, 2);
				String description =  dbResult.getString(dbResultIndex, 3);
				CodeRightEntry codeRightEntry = new CodeRightEntry(instanceId, 5, name, description, this);
				result.add(codeRightEntry);
			}			
			
			return result;
		}
		
		/**
		 * Column -1 means every right column; flag true sets and false clears. The final
		 * fireTableDataChanged repaints every row, whatever was touched.
		 */
		public void select(boolean flag, int column, int mode)
		{
			// This select all rows from top
			
			if( mode == SELECT_ALL )
			{
				// Start from root
				selectAll((CodeRightEntry) super.root, flag, column);
			}
			else
			{
				// Select only some
				
				int selectedRows[] = parent.getSelectedRows();
				
				// Uses the table's selected view rows; with no selection only the refresh happens.
				for( int selectIndex = 0; selectIndex < selectedRows.length; selectIndex++ )
				{
					int row = selectedRows[selectIndex];
					
					// Select current and childrens
					if( mode == SELECT_SELECTED_ROW_WITH_CHILDRENS )
					{
						// The subtree is walked in the tree model, not in the view, so collapsed
						// children are changed too.
						CodeRightEntry codeRightEntry = (CodeRightEntry) getNodeAtRow(row);
						selectAll(codeRightEntry, flag, column);
					}
					else
					{
						// We select only this one
						
						if( column == -1 )
						{
							// We can select all columns from this row
							for( int columnIndex = 1; columnIndex < getColumnCount(); columnIndex++ )
								setValueAt(new Boolean(flag), row, columnIndex);
						}
						else
						{
							// We must use one column and row
							setValueAt(new Boolean(flag), row, column);
						}
					}
				}
			}
			// That is important, after select something
			// We call for repaint table
			fireTableDataChanged();
		}
		
		/**
		 * Sets the node, then recurses depth-first into every child. With column -1, attributes
		 * get both bits and all other nodes only the read bit, since search applies only to
		 * attributes.
		 */
		private void selectAll(CodeRightEntry codeRightEntry, boolean flag, int column)
		{
			if( column == -1 )
			{
				if( codeRightEntry.instanceType == 5 )
				{
					// This is working for columns
					for( int columnIndex = 1; columnIndex < getColumnCount(); columnIndex++ )
						codeRightEntry.setValueAt(columnIndex, new Boolean(flag));
				}
				else
				{
					// This is working for rows
					// We don't know about correct column
					codeRightEntry.setValueAt(1, new Boolean(flag));
				}
			}
			else
			{
				// Here also works for rows and correct column
				codeRightEntry.setValueAt(column, new Boolean(flag));
			}

			for( int childIndex = 0; childIndex < codeRightEntry.getChildCount(); childIndex++ )
			{
				CodeRightEntry child = (CodeRightEntry) codeRightEntry.getChildAt(childIndex);
				selectAll(child, flag, column);
			}
		}
	}

	public void actionPerformed(ActionEvent e)
	{
		// Table commands use -1, meaning all right columns. Header commands use the column under
		// the last popup point.
		int col = -1;
		
		if( lastPopupLocation != null )
			col = codesTreeTable.columnAtPoint(lastPopupLocation);
		
		if( e.getActionCommand() == "table-select-all" )
		{
			codeRightTableModel.select(true, -1, SELECT_ALL);
		}
		else if( e.getActionCommand() == "table-select-rows-with-childrens" )
		{
			codeRightTableModel.select(true, -1, SELECT_SELECTED_ROW_WITH_CHILDRENS);
		}
		else if( e.getActionCommand() == "table-select-rows" )
		{
			codeRightTableModel.select(true, -1, SELECT_SELECTED_ROW);
		}
		else if( e.getActionCommand() == "table-deselect-rows" )
		{
			codeRightTableModel.select(false, -1, SELECT_SELECTED_ROW);
		}
		else if( e.getActionCommand() == "table-deselect-rows-with-childrens" )
		{
			codeRightTableModel.select(false, -1, SELECT_SELECTED_ROW_WITH_CHILDRENS);
		}
		else if( e.getActionCommand() == "table-deselect-all" )
		{
			codeRightTableModel.select(false, -1, SELECT_ALL);
		}
		else if( e.getActionCommand() == "header-select-all" )
		{
			codeRightTableModel.select(true, col, SELECT_ALL);
		}
		else if( e.getActionCommand() == "header-select-rows-with-childrens" )
		{
			codeRightTableModel.select(true, col, SELECT_SELECTED_ROW_WITH_CHILDRENS);
		}
		else if( e.getActionCommand() == "header-select-rows" )
		{
			codeRightTableModel.select(true, col, SELECT_SELECTED_ROW);
		}
		else if( e.getActionCommand() == "header-deselect-rows" )
		{
			codeRightTableModel.select(false, col, SELECT_SELECTED_ROW);
		}
		else if( e.getActionCommand() == "header-deselect-rows-with-childrens" )
		{
			codeRightTableModel.select(false, col, SELECT_SELECTED_ROW_WITH_CHILDRENS);
		}
		else if( e.getActionCommand() == "header-deselect-all" )
		{
			codeRightTableModel.select(false, col, SELECT_ALL);
		}
		else if( e.getActionCommand() == "print" )
		{
			try
			{
				// A print error only goes to the stack trace, so the user sees no message.
				codesTreeTable.print(JTable.PrintMode.NORMAL);
			}
			catch(PrinterException pe)
			{
				pe.printStackTrace();
			}
		}
	}
	
}
