/*
 * Swing panel for browsing and deleting the objects of one map: a map combo and a code combo at
 * the top choose which objects the tree table lists, two search buttons replace that list with the
 * result of a query, and three buttons below remove rows, save removals or reload. The nested
 * ObjectsTreeTableModel loads rows through AdminApp.dataSource, puts one ObjectTreeTableNode per
 * object directly under a fresh root, and keeps removed nodes in removedItemsList until save()
 * deletes them in the database. Owning code calls activate() to fill both combos and load the
 * table; the combo and search handlers call askSave() before reloading, because every reload
 * empties the removal list. The inCBFilling flag, set by activate() and read by
 * restoreTableData(), stops combo events fired during refilling from reloading the table. The two
 * helper classes answer lookups for the query dialogs; each database call in them catches
 * AdminAppException, passes it to AdminApp.processError and returns a default.
 */
package inet.admin.gui;

import inet.admin.AdminApp;
import inet.admin.db.DataSource;
import inet.admin.struct.Code;
import inet.admin.util.AdminAppException;
import inet.client.util.AreaSelectionManagerImpl;
import inet.common.ctrls.DefaultTreeTableModel;
import inet.common.ctrls.DefaultTreeTableNode;
import inet.common.ctrls.Iconed;
import inet.common.ctrls.Tooltiped;
import inet.common.ctrls.TreeTable;
import inet.common.ctrls.TreeTableNode;
import inet.common.db.DatabaseArrayList;
import inet.common.struct.Attribute;
import inet.common.struct.DictionaryEntry;
import inet.common.struct.Unit;
import inet.common.util.AttributesHelper;
import inet.common.util.IdentifiableItem;
import inet.common.util.IdentifiableObject;
import inet.common.util.queryifce.FilterQueryDialog;
import inet.common.util.queryifce.MetadataHelper;
import inet.common.util.queryifce.ParametersMap;
import inet.common.util.queryifce.QueryDialog;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class MapPanelObjects extends JPanel
{
   private static final long serialVersionUID = -360830182703685359L;

   /**
    * Logger named after the package; restore(int, int) warns through it when an unfiltered list is
    * too large, and queryAction logs the filled query at config level.
    */
   private static final Logger log = Logger.getLogger(MapPanelObjects.class.getPackage().getName());

   // indeksy kolumn tabeli
   public static final int COLUMN_IDX_NAME = 0;
   /**
    * Column indices shared by ObjectTreeTableNode.getValueAt, ObjectsTreeTableModel.getColumnName
    * and the width setup in restore; COLUMN_COUNT must stay one past the highest index because
    * every node reports it as its column count.
    */
   public static final int COLUMN_IDX_EXTID = 1;
   public static final int COLUMN_IDX_CODE = 2;
   public static final int COLUMN_COUNT = 3;

   private JLabel mapLabel = null;
   private JComboBox<IdentifiableItem> mapComboBox = null;
   private JScrollPane objectsScrollPane = null;	
   private TreeTable objectsTable = null;
   private JLabel codeLabel = null;
   private JComboBox<IdentifiableItem> codeComboBox = null;
   private JButton fastSearchButton = null;
   private JButton searchButton = null;
   
   private DefaultComboBoxModel<IdentifiableItem> mapComboBoxModel = null;
   private DefaultComboBoxModel<IdentifiableItem> codeComboBoxModel = null;
   private ObjectsTreeTableModel objectsTreeTableModel = null;
   private JPanel buttonsPanel = null;
   private JLabel totalObjectsCountLabel = null;
   private JLabel totalObjectsCountValueLabel = null;
   private JLabel visibleObjectsCountLabel = null;
   private JLabel visibleObjectsCountValueLabel = null;
   private JLabel selectedObjectsCountLabel = null;
   private JLabel selectedObjectsCountValueLabel = null;
   private JButton removeButton = null;
   private JButton saveButton = null;
   private JButton restoreButton = null;
   private Box box = null;

   /**
    * Static, so all nodes of all panels share them; each constructor reassigns them, and
    * ObjectTreeTableNode.getIcon returns null for any of them not yet loaded.
    */
   protected static Icon objectPointIcon;
   protected static Icon objectLineIcon;
   protected static Icon objectAreaIcon;
   protected static Icon objectInfoIcon;

   /**
    * True only inside activate(); while set, restoreTableData ignores reload requests coming from
    * the combo listeners.
    */
   private boolean inCBFilling = false;   // flaga czy jest w trakcie wysypywania combo
   
   /**
    * Components are built first, then the four icons are loaded; a failed load is reported through
    * AdminApp.processError and the panel is still usable, with icons not yet assigned keeping
    * their previous values.
    */
   public MapPanelObjects()
   {
      initialize();
      try
      {
         objectPointIcon = AdminApp.resource.getImageIcon("obj.point.16x16.png");
         objectLineIcon = AdminApp.resource.getImageIcon("obj.line.16x16.png");
         objectAreaIcon = AdminApp.resource.getImageIcon("obj.area.16x16.png");
         objectInfoIcon = AdminApp.resource.getImageIcon("obj.info.16x16.png");
      }
      catch(AdminAppException aae)
      {
         AdminApp.processError(aae);
      }
   }

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize()
   {
      // Row 0 holds the map label, the map combo (column 1), the code label (2), the code combo
      // (3), fast search (4) and search (5); row 1 is the table spanning all six columns with both
      // weights 1, so it takes all spare space; row 2 is the statistics and buttons panel, also
      // six columns wide.
      GridBagConstraints searchButtonConstraints = new GridBagConstraints();
      searchButtonConstraints.gridx = 5;
      searchButtonConstraints.insets = new Insets(5, 5, 5, 5);
      searchButtonConstraints.gridy = 0;
      GridBagConstraints fastSearchButtonConstraints = new GridBagConstraints();
      fastSearchButtonConstraints.gridx = 4;
      fastSearchButtonConstraints.insets = new Insets(5, 5, 5, 5);
      fastSearchButtonConstraints.gridy = 0;
      GridBagConstraints buttonsPanelConstraints = new GridBagConstraints();
      buttonsPanelConstraints.gridx = 0;
      buttonsPanelConstraints.gridwidth = 6;
      buttonsPanelConstraints.fill = GridBagConstraints.HORIZONTAL;
      buttonsPanelConstraints.gridy = 2;
      // No gridx or gridy is set, so the relative defaults apply and the label lands at the start
      // of row 0 because it is added first.
      GridBagConstraints mapLabelConstraints = new GridBagConstraints();
      mapLabelConstraints.insets = new Insets(5, 5, 5, 5);
      GridBagConstraints codeComboBoxConstraints = new GridBagConstraints();
      codeComboBoxConstraints.fill = GridBagConstraints.BOTH;
      codeComboBoxConstraints.gridy = 0;
      // Both combos get weightx 0.5, so they share the extra row width equally.
      codeComboBoxConstraints.weightx = 0.5;
      codeComboBoxConstraints.insets = new Insets(5, 5, 5, 5);
      codeComboBoxConstraints.gridx = 3;
      GridBagConstraints codeLabelConstraints = new GridBagConstraints();
      codeLabelConstraints.gridx = 2;
      codeLabelConstraints.fill = GridBagConstraints.HORIZONTAL;
      codeLabelConstraints.insets = new Insets(5, 5, 5, 5);
      codeLabelConstraints.gridy = 0;
      codeLabel = new JLabel();
      codeLabel.setText("Kod:");
      GridBagConstraints objectsScrollPaneConstraints = new GridBagConstraints();
      objectsScrollPaneConstraints.fill = GridBagConstraints.BOTH;
      objectsScrollPaneConstraints.gridy = 1;
      objectsScrollPaneConstraints.weightx = 1.0;
      objectsScrollPaneConstraints.weighty = 1.0;
      objectsScrollPaneConstraints.gridwidth = 6;
      objectsScrollPaneConstraints.gridx = 0;
      GridBagConstraints mapComboBoxConstraints = new GridBagConstraints();
      mapComboBoxConstraints.fill = GridBagConstraints.BOTH;
      mapComboBoxConstraints.gridy = 0;
      mapComboBoxConstraints.weightx = 0.5;
      mapComboBoxConstraints.insets = new Insets(5, 5, 5, 5);
      mapComboBoxConstraints.gridx = 1;
      setLayout(new GridBagLayout());
      add(getMapLabel(), mapLabelConstraints);
      add(getMapComboBox(), mapComboBoxConstraints);
      add(codeLabel, codeLabelConstraints);
      add(getCodeComboBox(), codeComboBoxConstraints);
      add(getFastSearchButton(), fastSearchButtonConstraints);
      add(getSearchButton(), searchButtonConstraints);
      add(getObjectsScrollPane(), objectsScrollPaneConstraints);
      add(getButtonsPanel(), buttonsPanelConstraints);
   }

	/**
	 * This method initializes mapLabel	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getMapLabel()
   {
		if(mapLabel == null)
      {
			mapLabel = new JLabel();
			mapLabel.setText("Zasób:");
		}
		return mapLabel;
	}

	/**
	 * This method initializes mapComboBox	
	 * 	
	 * @return javax.swing.JComboBox	
	 */
	private JComboBox<IdentifiableItem> getMapComboBox()
   {
		// The model is created together with the combo; fillMapsComboBox fills mapComboBoxModel,
		// so this getter must have run first, which initialize ensures.
		if(mapComboBox == null)
      {
         mapComboBoxModel = new DefaultComboBoxModel<IdentifiableItem>();
			mapComboBox = new JComboBox<IdentifiableItem>(mapComboBoxModel);
			// Fires on every selection change, including those made by the fill methods, which is
			// why restoreTableData checks inCBFilling.
			mapComboBox.addActionListener(new ActionListener()
         {
			   public void actionPerformed(ActionEvent e)
            {
				   mapComboBoxActionPerformed();
			   }
			});
		}
		return mapComboBox;
	}

	/**
	 * This method initializes codeComboBox	
	 * 	
	 * @return javax.swing.JComboBox	
	 */
	private JComboBox<IdentifiableItem> getCodeComboBox()
   {
		if(codeComboBox == null)
      {
         // Same pattern as the map combo; fillCodesComboBox and the search handlers change its
         // selection programmatically, and each change lands in codeComboBoxActionPerformed.
         codeComboBoxModel = new DefaultComboBoxModel<IdentifiableItem>();
			codeComboBox = new JComboBox<IdentifiableItem>(codeComboBoxModel);
			codeComboBox.addActionListener(new ActionListener()
         {
			   public void actionPerformed(ActionEvent e)
            {
				   codeComboBoxActionPerformed();
			   }
			});
		}
		return codeComboBox;
	}

	/**
	 * This method initializes fastSearchButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getFastSearchButton()
   {
		if(fastSearchButton == null)
      {
			fastSearchButton = new JButton();
			fastSearchButton.setPreferredSize(GUIConst.BUTTON_ICON_DIMENSION);
			fastSearchButton.setMinimumSize(GUIConst.BUTTON_ICON_DIMENSION);
			fastSearchButton.setMaximumSize(GUIConst.BUTTON_ICON_DIMENSION);
			fastSearchButton.setMargin(GUIConst.BUTTON_DEFAULT_INSETS);
			// Both search buttons are square icon buttons using the icons QueryDialog supplies, so
			// they match the query dialogs.
			fastSearchButton.setIcon(QueryDialog.getFastFindIcon());
			fastSearchButton.setFocusPainted(false);
		   fastSearchButton.addActionListener(new ActionListener()
         {
			   public void actionPerformed(ActionEvent e)
            {
				   fastSearchButtonActionPerformed();
			   }
			});
		}
		return fastSearchButton;
	}

	/**
	 * This method initializes searchButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getSearchButton()
   {
		if(searchButton == null)
      {
			searchButton = new JButton();
			searchButton.setPreferredSize(GUIConst.BUTTON_ICON_DIMENSION);
			searchButton.setMinimumSize(GUIConst.BUTTON_ICON_DIMENSION);
			searchButton.setMaximumSize(GUIConst.BUTTON_ICON_DIMENSION);
			searchButton.setMargin(GUIConst.BUTTON_DEFAULT_INSETS);
			searchButton.setIcon(QueryDialog.getFindIcon());
			searchButton.setFocusPainted(false);
			searchButton.addActionListener(new ActionListener()
         {
			   public void actionPerformed(ActionEvent e)
            {
				   searchButtonActionPerformed();
			   }
			});
		}
		return searchButton;
	}

	/**
	 * This method initializes objectsScrollPane	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getObjectsScrollPane()
   {
		if(objectsScrollPane == null)
      {
			objectsScrollPane = new JScrollPane();
			objectsScrollPane.setViewportView(getObjectsTable());
		}
		return objectsScrollPane;
	}

	/**
	 * This method initializes objectsTable	
	 * 	
	 * @return inet.common.ctrls.TreeTable	
	 */
	private TreeTable getObjectsTable()
   {
		// The model receives the table itself so that remove() can read its selected rows and
		// restore() can set its column widths.
		if(objectsTable == null)
      {
			objectsTable = new TreeTable();
			objectsTreeTableModel = new ObjectsTreeTableModel(objectsTable);
         objectsTable.setModel(objectsTreeTableModel);
			objectsTable.getSelectionModel().addListSelectionListener(new ListSelectionListener()
         {
			   public void valueChanged(ListSelectionEvent e)
            {
            	// Intermediate events during a drag are skipped; only the final row count is
            	// written to the selected-objects label.
            	if(!e.getValueIsAdjusting())
               {
               	int selectedRowsCount = objectsTable.getSelectedRowCount();
            		selectedObjectsCountValueLabel.setText(String.valueOf(selectedRowsCount));
            	}
            }
			});
		}
		return objectsTable;
	}

	/**
	 * This method initializes buttonsPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getButtonsPanel()
   {
		if(buttonsPanel == null)
      {
			// Labels for the total, visible and selected counts fill columns 0 and 1 over rows 0
			// to 2; the empty box in column 2 with weightx 1 takes the spare width, pushing the
			// three buttons in columns 3 to 5 to the right edge.
			GridBagConstraints boxConstraints = new GridBagConstraints();
			boxConstraints.gridx = 2;
			boxConstraints.fill = GridBagConstraints.HORIZONTAL;
			boxConstraints.weightx = 1.0D;
			boxConstraints.gridy = 0;
			GridBagConstraints restoreButtonConstraints = new GridBagConstraints();
			restoreButtonConstraints.gridx = 5;
			restoreButtonConstraints.insets = new Insets(5, 5, 5, 5);
			// Each button spans all three label rows (gridheight 3) and, with the default centre
			// anchor, sits vertically centred beside them.
			restoreButtonConstraints.gridheight = 3;
			restoreButtonConstraints.gridy = 0;
			GridBagConstraints saveButtonConstraints = new GridBagConstraints();
			saveButtonConstraints.gridx = 4;
			saveButtonConstraints.gridheight = 3;
			saveButtonConstraints.insets = new Insets(5, 5, 5, 5);
			saveButtonConstraints.gridy = 0;
			GridBagConstraints removeButtonConstraints = new GridBagConstraints();
			removeButtonConstraints.gridx = 3;
			removeButtonConstraints.gridheight = 3;
			removeButtonConstraints.insets = new Insets(5, 5, 5, 5);
			removeButtonConstraints.gridy = 0;
			GridBagConstraints selectedObjectsCountValueConstraints = new GridBagConstraints();
			selectedObjectsCountValueConstraints.gridx = 1;
			selectedObjectsCountValueConstraints.anchor = GridBagConstraints.EAST;
			selectedObjectsCountValueConstraints.gridy = 2;
			selectedObjectsCountValueLabel = new JLabel();
			selectedObjectsCountValueLabel.setText("0");
			GridBagConstraints selectedObjectsCountConstraints = new GridBagConstraints();
			selectedObjectsCountConstraints.gridx = 0;
			selectedObjectsCountConstraints.anchor = GridBagConstraints.WEST;
			selectedObjectsCountConstraints.insets = new Insets(0, 5, 0, 0);
			selectedObjectsCountConstraints.gridy = 2;
			selectedObjectsCountLabel = new JLabel();
			selectedObjectsCountLabel.setText("Obiektów wybranych: ");
			GridBagConstraints totalObjectsCountConstraints = new GridBagConstraints();
			totalObjectsCountConstraints.anchor = GridBagConstraints.WEST;
			totalObjectsCountConstraints.insets = new Insets(0, 5, 0, 0);
			GridBagConstraints visibleObjectsCountValueConstraints = new GridBagConstraints();
			visibleObjectsCountValueConstraints.gridx = 1;
			visibleObjectsCountValueConstraints.anchor = GridBagConstraints.EAST;
			visibleObjectsCountValueConstraints.gridy = 1;
			visibleObjectsCountValueLabel = new JLabel();
			visibleObjectsCountValueLabel.setText("0");
			GridBagConstraints visibleObjectsCountConstraints = new GridBagConstraints();
			visibleObjectsCountConstraints.gridx = 0;
			visibleObjectsCountConstraints.anchor = GridBagConstraints.WEST;
			visibleObjectsCountConstraints.insets = new Insets(0, 5, 0, 0);
			visibleObjectsCountConstraints.gridy = 1;
			visibleObjectsCountLabel = new JLabel();
			visibleObjectsCountLabel.setText("Obiektów w tabeli: ");
			GridBagConstraints totalObjectsCountValueConstraints = new GridBagConstraints();
			totalObjectsCountValueConstraints.gridx = 1;
			totalObjectsCountValueConstraints.anchor = GridBagConstraints.EAST;
			totalObjectsCountValueConstraints.gridy = 0;
			totalObjectsCountValueLabel = new JLabel();
			totalObjectsCountValueLabel.setText("0");
			totalObjectsCountLabel = new JLabel();
			totalObjectsCountLabel.setText("Obiektów w zasobie: ");
			buttonsPanel = new JPanel();
			buttonsPanel.setLayout(new GridBagLayout());
			buttonsPanel.add(totalObjectsCountLabel, totalObjectsCountConstraints);
			buttonsPanel.add(totalObjectsCountValueLabel, totalObjectsCountValueConstraints);
			buttonsPanel.add(visibleObjectsCountLabel, visibleObjectsCountConstraints);
			buttonsPanel.add(visibleObjectsCountValueLabel, visibleObjectsCountValueConstraints);
			buttonsPanel.add(selectedObjectsCountLabel, selectedObjectsCountConstraints);
			buttonsPanel.add(selectedObjectsCountValueLabel, selectedObjectsCountValueConstraints);
			buttonsPanel.add(getRemoveButton(), removeButtonConstraints);
			buttonsPanel.add(getSaveButton(), saveButtonConstraints);
			buttonsPanel.add(getRestoreButton(), restoreButtonConstraints);
			buttonsPanel.add(getBox(), boxConstraints);
		}
		return buttonsPanel;
	}

	/**
	 * This method initializes removeButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getRemoveButton()
   {
		if(removeButton == null)
      {
			removeButton = new JButton();
			removeButton.setText("Usuń");
			removeButton.setMargin(new Insets(1, 1, 1, 1));
			removeButton.setPreferredSize(GUIConst.BUTTON_DEFAULT_DIMENSION);
			removeButton.setMinimumSize(GUIConst.BUTTON_DEFAULT_DIMENSION);
			removeButton.setMaximumSize(GUIConst.BUTTON_DEFAULT_DIMENSION);
			removeButton.addActionListener(new ActionListener()
         {
			   public void actionPerformed(ActionEvent e)
            {
				   // Only takes the selected rows out of the table and remembers them; nothing is
				   // deleted until save() runs.
				   objectsTreeTableModel.remove();
			   }
			});
		}
		return removeButton;
	}

	/**
	 * This method initializes saveButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getSaveButton()
   {
		if(saveButton == null)
      {
			saveButton = new JButton();
			saveButton.setText("Zapisz");
			saveButton.setMargin(new Insets(1, 1, 1, 1));
			saveButton.setPreferredSize(GUIConst.BUTTON_DEFAULT_DIMENSION);
			saveButton.setMinimumSize(GUIConst.BUTTON_DEFAULT_DIMENSION);
			saveButton.setMaximumSize(GUIConst.BUTTON_DEFAULT_DIMENSION);
			saveButton.addActionListener(new ActionListener()
         {
			   public void actionPerformed(ActionEvent e)
            {
            	objectsTreeTableModel.save();
			   }
			});
		}
		return saveButton;
	}

	/**
	 * This method initializes restoreButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getRestoreButton()
   {
		if(restoreButton == null)
      {
			restoreButton = new JButton();
			restoreButton.setText("Przywróć");
			restoreButton.setMargin(new Insets(1, 1, 1, 1));
			restoreButton.setPreferredSize(GUIConst.BUTTON_DEFAULT_DIMENSION);
			restoreButton.setMinimumSize(GUIConst.BUTTON_DEFAULT_DIMENSION);
			restoreButton.setMaximumSize(GUIConst.BUTTON_DEFAULT_DIMENSION);
			restoreButton.addActionListener(new ActionListener()
         {
			   public void actionPerformed(ActionEvent e)
            {
            	// Reloads the current map and code selection without calling askSave; restore
            	// empties removedItemsList, so unsaved removals are dropped and the removed rows
            	// come back.
            	objectsTreeTableModel.restore(getSelectedMapId(), getSelectedCodeId());
			   }
			});
		}
		return restoreButton;
	}

	/**
	 * This method initializes box	
	 * 	
	 * @return javax.swing.Box	
	 */
	private Box getBox()
   {
		if (box == null)
      {
			box = new Box(BoxLayout.X_AXIS);
		}
		return box;
	}

   /**
    * Metoda dodająca pozycje do list combo i pobierająca aktualne dane z bazy.
    * 
    * @param mapId
    * int docelowo wybrany zasób
    */
   public void activate(int mapId)
   {
   	// Stays 0 if no map is loaded or none matches mapId; the table is then loaded for map id 0.
   	int selectedMapId = 0;
   	try
   	{
   		inCBFilling = true;
   		// Cleared first so that the askSave calls triggered by combo events during filling find
   		// nothing to ask about.
   		objectsTreeTableModel.removedItemsList.clear();
   		selectedMapId = fillMapsComboBox(mapId);
   		fillCodesComboBox(selectedMapId);
   	}
   	finally
   	{
   		// Reset in finally so a runtime error while filling cannot leave reloads suppressed for
   		// good.
   		inCBFilling = false;
   	}
      // The one reload of activate, done after the flag is off; code id 0 matches the all-codes
      // entry that fillCodesComboBox leaves selected.
      restoreTableData(selectedMapId, 0);
   }

   public void askSave()
   {
   	// Lets owning code offer to save pending removals; it asks only when rows were removed since
   	// the last load or save.
   	objectsTreeTableModel.askSave();
   }

   /**
    * Returns the id of the map it selected, or 0 when the map list is empty, could not be read, or
    * does not contain selectMapId.
    */
   private int fillMapsComboBox(int selectMapId)
   {
   	int result = 0;
   	// Clearing and refilling the model can fire the map combo listener; under activate() the
   	// inCBFilling flag keeps those events from reloading the table.
   	mapComboBoxModel.removeAllElements();
		DatabaseArrayList dbResult = null;
		try
		{
	      dbResult = AdminApp.dataSource.getMaps();			
		}
		catch(AdminAppException aae)
		{
			AdminApp.processError(aae);
		}
		// Null after a reported database error, leaving the combo empty and the result 0.
		if(dbResult != null)
      {
         for(int index = 0; index < dbResult.size(); index++)
         {
            int id = dbResult.getInt(index, 0);
            String name = dbResult.getString(index, 1);
		      IdentifiableObject map = new IdentifiableObject(id, name);
		      mapComboBoxModel.addElement(map);
		      // Selection rule: with selectMapId 0 the first row wins, otherwise the row with that
		      // id; for maps 7 and 9, selectMapId 9 selects index 1 and returns 9, while
		      // selectMapId 0 selects index 0 and returns 7.
		      if((selectMapId == 0 && index == 0) || (selectMapId != 0 && selectMapId == map.getId()))
		      {
		         mapComboBox.setSelectedIndex(index);
		         result = map.getId();
		      }
         }
      }
		return result;
   }

   private void fillCodesComboBox(int mapId)
   {
		codeComboBoxModel.removeAllElements();
		// A pseudo entry with id 0 always heads the list; restore(int, int) treats code id 0 as no
		// code filter.
		IdentifiableObject map = new IdentifiableObject(0, "<Wszystkie Kody>");
		codeComboBoxModel.addElement(map);
		DatabaseArrayList dbResult = null;
		try
		{
	      // Rows give id in column 0 and name in column 1; on a database error the combo holds
	      // only the all-codes entry.
	      dbResult = AdminApp.dataSource.getMapCodes(mapId);
		}
		catch(AdminAppException aae)
		{
			AdminApp.processError(aae);
		}
		if(dbResult != null)
      {
         for(int index = 0; index < dbResult.size(); index++)
         {
            int id = dbResult.getInt(index, 0);
            String name = dbResult.getString(index, 1);
		      map = new IdentifiableObject(id, name);
		      codeComboBoxModel.addElement(map);
         }
      }
		// Each refill ends on the all-codes entry, so switching maps never keeps a code filter
		// from the previous map.
		codeComboBox.setSelectedIndex(0);
   }

   protected void mapComboBoxActionPerformed()
   {
      // A null selection, for example while the model is empty, falls back to the codes for map id
      // 0.
      IdentifiableItem selectedItem = (IdentifiableItem)mapComboBox.getSelectedItem();
      if(selectedItem != null)
         fillCodesComboBox(selectedItem.getId());
      else
         // domyślnie wszystkie kody
         fillCodesComboBox(0);
		// askSave must come before restoreTableData, because restore replaces the rows and empties
		// the removal list.
		objectsTreeTableModel.askSave();
		restoreTableData(getSelectedMapId(), getSelectedCodeId());
   }

   protected void codeComboBoxActionPerformed()
   {
		// Same order as for the map combo: offer to save removals first, then reload with the new
		// code filter.
		objectsTreeTableModel.askSave();
		restoreTableData(getSelectedMapId(), getSelectedCodeId());
   }

   protected void restoreTableData(int mapId, int codeId)
	{
   	// Skipped while activate() fills the combos, so the table is loaded once after both lists are
   	// complete rather than for every intermediate selection.
   	if(!inCBFilling)
		{
			objectsTreeTableModel.restore(mapId, codeId);
			updateStatistics();
		}
	}

   protected void queryAction(ActionEvent e)
   {
      // The source must be the QueryDialog that fired the event; a null dialog result means there
      // is nothing to run, and the dialog is disposed in both cases.
      int mapId = getSelectedMapId();
      QueryDialog queryDialog = (QueryDialog)e.getSource();
      String query = queryDialog.getDialogResult();
      if(query != null)
      {
         // podmiana zamiennych
      	ParametersMap parametersMap = new ParametersMap(new MetadataHelperImpl());
      	// The query text passes through ParametersMap, given the current map id and a
      	// MetadataHelperImpl, before it is logged and run.
      	parametersMap.putMapId(mapId);
      	query = parametersMap.fillQuery(query);
         log.config(query);
			// zabezpieczenie przed problemem z pobraniem wszystkich obiektów z poprzednio wybranego kodu
      	codeComboBox.setSelectedIndex(0);
         // The code combo was reset to the all-codes entry just above, so it no longer names a
         // single code while the table shows query results; askSave still has to precede restore,
         // which empties the removal list.
         objectsTreeTableModel.askSave();
         objectsTreeTableModel.restore(mapId, query);
			updateStatistics();
      }
      queryDialog.dispose();
   }

   protected void fastSearchButtonActionPerformed()
   {
      // Quick query dialog fed by AttributesHelperImpl; only its "ok" action command leads to
      // queryAction, and any other command is ignored here.
      QueryDialog queryDialog = new QueryDialog(AdminApp.frame, new AttributesHelperImpl(), null, null);
      queryDialog.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            if(e.getActionCommand().equals("ok"))
            {
               queryAction(e);
            }
         }
      });
      queryDialog.showDialog();
   }

   /**
    * Static, so the code hierarchy picked in the filter dialog is offered again next time, in any
    * instance of this panel; it is stored after every close of the dialog, whether confirmed or
    * not.
    */
   private static List<IdentifiableItem> selectedHierarchy = null;

   protected void searchButtonActionPerformed()
   {
      String query = null;
      int mapId = getSelectedMapId();
      // A new area selection manager is handed to each filter dialog.
      AreaSelectionManagerImpl areaSelectionManager = new AreaSelectionManagerImpl();
      FilterQueryDialog filterQueryDialog = new FilterQueryDialog(AdminApp.frame,
            new DefaultCodeHierarchyHelper(), new AttributesHelperImpl(), selectedHierarchy, areaSelectionManager);
      int dialogResult = filterQueryDialog.showDialog();
      selectedHierarchy = filterQueryDialog.getSelectedCodeHierarchy();
      // Only a confirmed dialog yields a query; otherwise query stays null and the table is left
      // alone.
      if(dialogResult == FilterQueryDialog.OK_OPTION)
         query = filterQueryDialog.getResultQuery();
      if(query != null)
      {
         // podmiana zamiennych
      	ParametersMap parametersMap = new ParametersMap(new MetadataHelperImpl());
      	parametersMap.putMapId(mapId);
      	query = parametersMap.fillQuery(query);
			// zabezpieczenie przed problemem z pobraniem wszystkich obiektów z poprzednio wybranego kodu
      	codeComboBox.setSelectedIndex(0);
         // Same sequence as queryAction: placeholders filled, code combo reset, pending removals
         // offered, then the table reloaded from the query and the counts refreshed.
         objectsTreeTableModel.askSave();
         objectsTreeTableModel.restore(mapId, query);
			updateStatistics();
      }
   }

   protected int getSelectedMapId()
   {
   	return getSelectedId(mapComboBox);
   }

   protected int getSelectedCodeId()
   {
   	return getSelectedId(codeComboBox);
   }

   protected int getSelectedId(JComboBox<IdentifiableItem> comboBox)
   {
   	IdentifiableItem item = (IdentifiableItem)comboBox.getSelectedItem();
      // A null selection maps to 0, which the callers treat as no map or as no code filter.
      int result = (item != null)?item.getId():0;
   	return result;
   }

	protected void updateStatistics()
   {
		// Reads the counters that the latest restore or clearData left in the model; the selected
		// count is reset there, and later selection changes update its label through the table
		// listener.
		totalObjectsCountValueLabel.setText(String.valueOf(objectsTreeTableModel.getAllObjectsCount()));
		visibleObjectsCountValueLabel.setText(String.valueOf(objectsTreeTableModel.getVisibleObjectsCount()));
		selectedObjectsCountValueLabel.setText(String.valueOf(objectsTreeTableModel.getSelectedObjectsCount()));
   }

	/**
	 * Klasa przechowująca nazwę obiektu zasobu i ikonę reprezentującą typ obiektu. Implementuje
	 * interfejs IdentifiableItem (aby tego obiektu używać w listach i list combo) oraz Iconed (aby
	 * pokazywać ikonę w prezentacji jako drzewa i element listy).
	 */
   protected static class ObjectTreeTableNode extends DefaultTreeTableNode
   implements IdentifiableItem, Iconed, Tooltiped
   {
	   /**
	    * Public fields set once by the constructor; mapId and id identify the object for
	    * deleteObject in save().
	    */
	   public int mapId;
	   public int id;
	   public String extId;
	   public String name;
	   public int codeId;
	   public String codeName;
	   public byte codeType;
	   
	   public ObjectTreeTableNode()
      {
	      // Root node: all numeric fields are 0 and only the name is set; restore builds a new one
	      // on every load.
	      this(0, 0, null, "objects-root", 0, null, (byte)0);
      }

	   public ObjectTreeTableNode(int mapId, int id, String extId, String name, int codeId, String codeName, byte codeType)
	   {
	   	this.mapId = mapId;
	   	this.id = id;
	      this.extId = extId;
	      this.name = name;
	      this.codeId = codeId;
	      this.codeName = codeName;
	      this.codeType = codeType;
	   }
	   
	   public int getId()
      {
			return id;
		}
		
		public int getMapId()
		{
			return mapId;
		}
		
		public Object getValueAt(int column)
      {
			// The name column returns the node itself, so the tree column can show both its icon
			// and its toString name; an unknown column index yields null.
			Object result = null;
			switch (column)
			{
			   case COLUMN_IDX_NAME:
			   	result = this;
			      break;
			   case COLUMN_IDX_EXTID:
			   	result = extId;
			      break;
			   case COLUMN_IDX_CODE:
			   	result = codeName;
			      break;
			}
	      return result;
      }
		
		public int getColumnCount()
      {
	      return COLUMN_COUNT;
      }
		
      public String getTooltip()
      {
      	// Shown only in developer mode; for id 42 and code 7 the tooltip reads "[Id:42;CodeId:7]",
      	// otherwise null means no tooltip.
      	return AdminApp.developerMode ? "[Id:" + getId() + ";CodeId:" + codeId + "]" : null;
      }
		
		public String toString()
		{
			return name;
		}
		
		public Icon getIcon()
		{
			// codeType comes from the node's Code; values other than the four handled cases leave
			// the node without an icon.
			Icon result = null;
			switch(codeType)
         {
            case 1:
               result = objectPointIcon;
               break;
            case 2:
               result = objectLineIcon;
               break;
            case 3:
               result = objectAreaIcon;
               break;
            case 5:
               result = objectInfoIcon;
               break;
         }
			return result;
		}
   }

	/**
	 * Klasa TableModel odpowiedzialna za pokazywanie listy obiektów zasobu.
	 */
	protected static class ObjectsTreeTableModel extends DefaultTreeTableModel
	{
		private static final long serialVersionUID = 5646128387051800477L;

		/**
		 * Maksymalna liczba obiektów ładowana z bazy danych bez filtra. Jeżeli ta wartość jest
		 * przekroczona to nie udostępniamy możliwości listowania całego zasobu, użytkownik musi użyć
		 * filtra.
		 */
		private static final int MAX_OBJECTS_COUNT = 10000;

		/**
		 * The table whose selected rows remove() reads and whose column widths restore() sets.
		 */
		protected TreeTable parent;
		/**
		 * Nodes removed from the view but not yet deleted in the database; emptied by save, by
		 * every restore, by clearData and directly by activate.
		 */
		protected List<TreeTableNode> removedItemsList = new ArrayList<TreeTableNode>();

		/**
		 * Counters shown by updateStatistics; set by restore and zeroed by clearData.
		 */
		protected int allObjectsCount = 0;
		protected int visibleObjectsCount = 0;
		protected int selectedObjectsCount = 0;

		public ObjectsTreeTableModel(TreeTable parent)
		{
			super();
			this.parent = parent;
		}

		public String getColumnName(int column)
		{
			// Column headers follow the COLUMN_IDX constants; any other index gets an empty
			// header.
			String result = "";
			switch(column)
			{
				case COLUMN_IDX_NAME:
					result = "Nazwa";
					break;
				case COLUMN_IDX_EXTID:
					result = "Identyfikator zewnętrzny";
					break;
				case COLUMN_IDX_CODE:
					result = "Kod";
					break;
			}
			return result;
		}

		public void remove()
		{
			// Row indexes equal child indexes of the root because restore places every object
			// directly under it.
			int[] selectedRows = parent.getSelectedRows();
			DefaultTreeTableNode localRoot = (DefaultTreeTableNode)getRoot();
			// Removing from the last selected row backwards keeps the remaining indexes valid:
			// with rows 1 and 3 selected, row 3 goes first and row 1 is still row 1; going
			// forwards, the old row 4 would move to index 3 and be removed instead.
			for(int index = selectedRows.length - 1; index >= 0; index--)
			{
				TreeTableNode removedItem = localRoot.removeChildAt(selectedRows[index]);
				// dodanie na listę usuniętych, aby potem usunąć z bazy przy kliknięciu przycisku
				removedItemsList.add(removedItem);
			}
			// Counters are not recomputed here; the labels change only at the next
			// updateStatistics.
			fireTableDataChanged();
		}

		public void save()
		{
			for(int index = 0; index < removedItemsList.size(); index++)
			{
				// Every entry was added by remove(), which took it from a root filled only with
				// ObjectTreeTableNode instances, so the cast holds.
				ObjectTreeTableNode removedItem = (ObjectTreeTableNode)removedItemsList.get(index);
				try
				{
					// A failed delete is reported and the loop goes on with the next object.
					AdminApp.dataSource.getDataSourceTools().deleteObject(removedItem.getMapId(), removedItem.getId());
				}
				catch(AdminAppException aae)
				{
					AdminApp.processError(aae);
				}
			}
			// Emptied in every case, so a delete that failed is not attempted again by a later
			// save.
			removedItemsList.clear();
		}

		/**
		 * Metoda wywoływana w momencie przywracania danych tabeli dla danego zasobu i zapytania
		 * użytkownika.
		 * 
		 * @param mapId
		 *           int identyfikator zasobu
		 * @param query
		 *           String warunek w SQL
		 */
		public void restore(int mapId, String query)
		{
			DatabaseArrayList dbResult = null;
			try
			{
				// The first column of the user query is taken as object ids, which getObjects then
				// loads; with no ids, the empty query result itself is passed on and the table
				// ends up empty.
				dbResult = AdminApp.dataSource.getUserQueryData(query);
				int[] objectIds = new int[dbResult.size()];
				for(int index = 0; index < dbResult.size(); index++)
					objectIds[index] = dbResult.getInt(index, 0);
				if(objectIds.length > 0)
					dbResult = AdminApp.dataSource.getObjects(objectIds);
			}
			catch(AdminAppException aae)
			{
				AdminApp.processError(aae);
			}
			// When the user query itself fails, dbResult stays null and the current rows remain
			// untouched.
			if(dbResult != null)
				restore(mapId, 0, dbResult);
		}

		/**
		 * Metoda wywoływana w momencie przywracania danych tabeli dla danego zasobu i filtra kodu.
		 * 
		 * @param mapId
		 *           int identyfikator zasobu
		 * @param filterCodeId
		 *           int identyfikator kodu obiektu, jeżeli 0 to bez filtrowania
		 */
		public void restore(int mapId, int filterCodeId)
		{
			DatabaseArrayList dbResult = null;
			try
			{
				// sprawdzenie liczby obiektów, jeżeli ta wartość jest powyżej określonej granicy to nie
				// wyświetlać listy
				int count = -1;
				// count stays -1 when a code filter is set, so the size check below passes and the
				// filtered list is always loaded.
				if(filterCodeId == 0)
					count = AdminApp.dataSource.getObjectsCount(mapId);
				// For example, a map holding 12000 objects with no code filter exceeds
				// MAX_OBJECTS_COUNT, nothing is loaded and clearData empties the table; the same
				// map filtered to one code loads.
				if(count <= MAX_OBJECTS_COUNT)
					dbResult = AdminApp.dataSource.getMapObjects(mapId, filterCodeId);
				else
					log.warning("Liczba obiektów bez filtrowania jest za duża. Nie można ich listy wyświetlić.");
			}
			catch(AdminAppException aae)
			{
				AdminApp.processError(aae);
			}
			if(dbResult != null)
				restore(mapId, filterCodeId, dbResult);
			else
				clearData();
		}

		protected void restore(int mapId, int filterCodeId, DatabaseArrayList dbResult)
		{
			// Any unsaved removals are dropped here, which is why callers wanting to keep them
			// call askSave first.
			removedItemsList.clear();

			ObjectTreeTableNode root = new ObjectTreeTableNode();
			// The root is expanded so its objects show as rows at once.
			root.setEpanded(true);

			Code code = null;
			// With a code filter every row shares one Code, fetched once; without it the Code is
			// looked up per row from column 3 below.
			if(filterCodeId != 0)
				try
				{
					code = AdminApp.dataSource.getDataSourceTools().getCode(filterCodeId);
				}
				catch(AdminAppException aae)
				{
					AdminApp.processError(aae);
				}

			for(int index = 0; index < dbResult.size(); index++)
			{
				// Expected row layout: object id, external id, name, code id, in columns 0 to 3.
				int id = dbResult.getInt(index, 0);
				String extId = dbResult.getString(index, 1);
				String name = dbResult.getString(index, 2);
				int codeId = dbResult.getInt(index, 3);
				// bez filtra kodu kod jest pobierany osobno dla każdego obiektu
				if(filterCodeId == 0)
					try
					{
						code = AdminApp.dataSource.getDataSourceTools().getCode(codeId);
					}
					catch(AdminAppException aae)
					{
						AdminApp.processError(aae);
					}
				ObjectTreeTableNode node = new ObjectTreeTableNode(mapId, id, extId, name, codeId, code.getName(), code
						.getType());
				root.add(node);
			}
			setRoot(root);
			// Preferred widths are set again after setRoot: 200 for name and external id, 80 for
			// the code column.
			parent.getColumnModel().getColumn(COLUMN_IDX_NAME).setPreferredWidth(200);
			parent.getColumnModel().getColumn(COLUMN_IDX_EXTID).setPreferredWidth(200);
			parent.getColumnModel().getColumn(COLUMN_IDX_CODE).setPreferredWidth(80);
			try
			{
				// Total count for the whole map, independent of the filter: a map with 500 objects
				// filtered down to 20 rows shows total 500 and visible 20.
				allObjectsCount = AdminApp.dataSource.getObjectsCount(mapId);
			}
			catch(AdminAppException aae)
			{
				AdminApp.processError(aae);
			}
			visibleObjectsCount = dbResult.size();
			selectedObjectsCount = 0;
		}

		protected void clearData()
		{
			// Leaves an empty model with no root and all counters at 0, used when nothing could be
			// loaded.
			removedItemsList.clear();
			setRoot(null);
			visibleObjectsCount = 0;
			selectedObjectsCount = 0;
			allObjectsCount = 0;
		}

		/**
		 * Metoda proponująca zapis do bazy danych, jeżeli w tabeli nastąpiły modyfikacje. W tym
		 * przypadku jest modyfikacja polegająca na usunięciu obiektów.
		 */
		public void askSave()
		{
			if(removedItemsList.size() > 0)
			{
				int answer = JOptionPane.showConfirmDialog(AdminApp.frame, "Zostały usunięte obiekty\nZapisać ten stan do bazy danych?",
						"Usuwanie obiektów", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
				// The Yes answer has the same value as OK_OPTION, so Yes saves; No or closing the
				// dialog keeps the list, and the restore that follows then drops it.
				if(answer == JOptionPane.OK_OPTION)
					save();
			}
		}

		/**
		 * Metoda zwracająca całkowitą liczbę obiektów zasobu.
		 */
		public int getAllObjectsCount()
		{
			return allObjectsCount;
		}

		/**
		 * Metoda zwracająca liczbę obiektów widocznych w tabeli czyli tych które zostały pobrane z
		 * zapytania użytkownika lub wybranego kodu.
		 */
		public int getVisibleObjectsCount()
		{
			return visibleObjectsCount;
		}

		public int getSelectedObjectsCount()
		{
			return selectedObjectsCount;
		}
	}

	/**
	 * Resolves code, relation, attribute and table names to database ids for ParametersMap; each
	 * lookup reports a database error and returns 0.
	 */
	public static class MetadataHelperImpl implements MetadataHelper
	{
		public int getCodeRelation(String codeName, String relationName)
		{
			int result = 0;
			try
			{
				// The id of the relation named relationName for the code named codeName.
				result = AdminApp.dataSource.getDataSourceTools().getCodeRelationId(codeName, relationName);
			}
			catch(AdminAppException aae)
			{
				AdminApp.processError(aae);
			}
			return result;
		}

		public int getGroupCodeAttribute(String groupCodeName, String attributeName)
		{
			int result = 0;
			try
			{
				// Looks up the attribute's id within the named group code.
				result = AdminApp.dataSource.getDataSourceTools().getAttributeId(groupCodeName, attributeName);
			}
			catch(AdminAppException aae)
			{
				AdminApp.processError(aae);
			}
			return result;
		}

		public String getTableName(String groupCodeName, String attributeName)
		{
			// metoda określająca na podstawie nazwy grupy kodu i atrybutu nazwę odpowiedniej tabeli
			// wartości atrybutu
			String result = null;
			try
			{
				// The table name is derived from the attribute's type through
				// DataSource.getAttrValueTableName; an unknown attribute yields an empty string,
				// while a database error leaves null.
				inet.admin.struct.Attribute attribute = AdminApp.dataSource.getDataSourceTools().getAttribute(
						groupCodeName, attributeName);
				if(attribute != null)
					result = DataSource.getAttrValueTableName(attribute.getType());
				else
					result = "";
			}
			catch(AdminAppException aae)
			{
				AdminApp.processError(aae);
			}
			return result;
		}

		public int getCode(String codeName)
		{
			int result = 0;
			try
			{
				// The id of the code with the given name.
				result = AdminApp.dataSource.getDataSourceTools().getCodeId(codeName);
			}
			catch(AdminAppException aae)
			{
				AdminApp.processError(aae);
			}
			return result;
		}
	}

	/**
	 * Klasa implementująca interfejs AttributesHelper wykorzystywana w oknach zapytań.
	 */
	protected static class AttributesHelperImpl implements AttributesHelper
	{
		/**
		 * @return List<Attribute>
		 */
		public List<Attribute> getAttributes(int groupCodeId, boolean isGroup)
		{
			// Wraps each row in an inet.admin.struct.Attribute; the data source receives the
			// negated isGroup flag, and an error leaves the list empty rather than null.
			List<Attribute> result = new ArrayList<Attribute>();
			try
			{
				DatabaseArrayList dbResult = AdminApp.dataSource.getAttributes(groupCodeId, !isGroup, true);
				for(int index = 0; index < dbResult.size(); index++)
				{
					result.add(new inet.admin.struct.Attribute(dbResult, index));
				}
			}
			catch(AdminAppException aae)
			{
				AdminApp.processError(aae);
			}
			return result;
		}

		/**
		 * @return Attribute
		 */
		public Attribute getAttribute(String groupCodeName, String attributeName)
		{
			// Null both when the data source returns none and after a reported database error.
			inet.admin.struct.Attribute result = null;
			try
			{
				result = AdminApp.dataSource.getDataSourceTools().getAttribute(groupCodeName, attributeName);
			}
			catch(AdminAppException aae)
			{
				AdminApp.processError(aae);
			}
			return result;
		}

		public List<DictionaryEntry> getAttributeValues(Attribute attribute)
		{
			List<DictionaryEntry> result = null;
			try
			{
				// Dictionary values are offered only for attributes of type 4 that name a
				// dictionary definition; any other attribute, or null, gives a null list.
				if(attribute != null && attribute.getType() == 4 &&
						attribute.getDictionaryDefId() != 0)
				{
					DatabaseArrayList dbResult = AdminApp.dataSource.getDictionaryEntries(attribute.getDictionaryDefId());
					result = new ArrayList<DictionaryEntry>();
					for(int index = 0; index < dbResult.size(); index++)
					{
						DictionaryEntry dictionaryEntry = new inet.admin.struct.DictionaryEntry(dbResult, index);
						// Entries get the display pattern "%v - %d", the same one used by the
						// name-based variant below.
						dictionaryEntry.setToStringPattern("%v - %d");
						result.add(dictionaryEntry);
					}
				}
			}
			catch(AdminAppException aae)
			{
				AdminApp.processError(aae);
			}
			return result;
		}

		public List<DictionaryEntry> getAttributeValues(String attributeName)
		{
			// An attribute name with no dictionary rows gives an empty list; a database error
			// gives null.
			List<DictionaryEntry> result = null;
			try
			{
				DatabaseArrayList dbResult = AdminApp.dataSource.getDictionaryEntries(attributeName);
				result = new ArrayList<DictionaryEntry>();
				for(int index = 0; index < dbResult.size(); index++)
				{
					DictionaryEntry dictionaryEntry = new inet.admin.struct.DictionaryEntry(dbResult, index);
					dictionaryEntry.setToStringPattern("%v - %d");
					result.add(dictionaryEntry);
				}
			}
			catch(AdminAppException aae)
			{
				AdminApp.processError(aae);
			}
			return result;
		}

		public List<DictionaryEntry> getDictionary(String name)
		{
			List<DictionaryEntry> result = null;
			try
			{
				DatabaseArrayList dbResult = AdminApp.dataSource.getDictionaryDef(name);
				// The dictionary id is read from row 0, column 0 of the definition lookup; an id
				// of 0 leaves the result null, and these entries keep their own display pattern.
				int dictionaryId = dbResult.getInt(0, 0, 0);
				if(dictionaryId != 0)
				{
					dbResult = AdminApp.dataSource.getDictionaryEntries(dictionaryId);
					result = new ArrayList<DictionaryEntry>(dbResult.size());
					for(int index = 0; index < dbResult.size(); index++)
					{
						DictionaryEntry dictionaryEntry = new inet.admin.struct.DictionaryEntry(dbResult, index);
						result.add(dictionaryEntry);
					}
				}
			}
			catch(AdminAppException aae)
			{
				AdminApp.processError(aae);
			}
			return result;
		}

		public List<DictionaryEntry> getIntegraDictionary(String functionName)
		{
			// Always null, so this helper supplies no entries for such dictionaries.
			return null;
		}

		public List<DictionaryEntry> getGroupCodes(String groupName)
		{
			List<DictionaryEntry> result = null;
			try
			{
				// A group name that resolves to id 0 gives a null list.
				int groupId = AdminApp.dataSource.getDataSourceTools().getGroupId(groupName);
				if(groupId != 0)
				{
					DatabaseArrayList dbResult = AdminApp.dataSource.getCodes(groupId);
					result = new ArrayList<DictionaryEntry>();
					for(int index = 0; index < dbResult.size(); index++)
					{
						int id = dbResult.getInt(index, 0);
						// Codes are read as id from column 0, name from column 3 and description
						// from column 4.
						String name = dbResult.getString(index, 3);
						String description = dbResult.getString(index, 4);
						DictionaryEntry dictionaryEntry = new inet.admin.struct.DictionaryEntry(id, 0, name,
								description, -1)
						{
							// Each entry overrides its pattern to "%d" instead of using the
							// default.
							public String getToStringPattern()
							{
								return "%d";
							}
						};
						result.add(dictionaryEntry);
					}
				}
			}
			catch(AdminAppException aae)
			{
				AdminApp.processError(aae);
			}
			return result;
		}

		public List<String> getSubjects()
		{
			List<String> result = new ArrayList<String>();
			try
			{
				// Only column 2 of each subject row is kept, as a list of strings; an error leaves
				// the list empty.
				DatabaseArrayList dbResult = AdminApp.dataSource.getSubjects();
				for(int index = 0; index < dbResult.size(); index++)
					result.add(dbResult.getString(index, 2));
			}
			catch(AdminAppException aae)
			{
				AdminApp.processError(aae);
			}
			return result;
		}

		/**
		 * @see inet.common.util.AttributesHelper#getUnit(int)
		 */
		public Unit getUnit(int unitId)
		{
			// Null when no unit row matches unitId or after a reported database error; otherwise a
			// Unit built from the result.
			Unit result = null;
			try
			{
				DatabaseArrayList dbResult = AdminApp.dataSource.getUnit(unitId);
				if(dbResult.size() > 0)
					result = new Unit(dbResult);
			}
			catch(AdminAppException aae)
			{
				AdminApp.processError(aae);
			}
			return result;
		}
	}
}
