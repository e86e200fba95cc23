/*
 * Provides an editor for user groups: a list of groups on the left and, on the right, tabs for a
 * group's name, description and rights, and for its members. UserGroupListModel loads each group
 * with its rights ids and users from AdminApp.dataSource, and its insertItem, updateItem and
 * deleteItem methods write groups back. UserGroupItem holds one group's edited state and moves
 * from UNCHANGED to MODIFIED only on real changes. Two UserGroupRightsListModel instances split
 * one static master list of rights groups into those the selected group has and those it lacks.
 * activate must run first, since it reads the master list and loads the groups; selecting a group
 * then refreshes the editors with program mode set, so the text listeners don't write the values
 * back.
 */
package inet.admin.gui;

import inet.admin.AdminApp;
import inet.admin.metadata.UserGroupManager;
import inet.admin.struct.User;
import inet.admin.util.AdminAppException;
import inet.common.ctrls.DefaultItemsListModel;
import inet.common.ctrls.ItemStatus;
import inet.common.ctrls.ItemsPanel;
import inet.common.ctrls.PanelItem;
import inet.common.db.DatabaseArrayList;
import inet.common.util.IdentifiableItem;
import inet.common.util.IdentifiableObject;
import inet.common.util.Toolkit;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Swing components are built lazily: each getter creates its component once and returns the same
 * instance afterwards. initialize walks the whole tree through these getters, so every field that
 * setControlsEnabled touches exists once the constructor has run.
 */
public class UserGroupPanel extends BasePanel {

	private static final long serialVersionUID = -5606866768377507660L;
	private JPanel propertiesPanel = null;
	private JLabel nameLabel = null;
	private JTextField nameTextField = null;
	private JLabel descriptionLabel = null;
	private JTextField descriptionTextField = null;
	private JPanel bottomPanel = null;
	private JPanel topPanel = null;
	private JLabel usergroupRightsLabel = null;
	private JScrollPane usergroupRightsScrollPane = null;
	private JList<IdentifiableItem> usergroupRightsList = null;
	private JButton addRightsButton = null;
	private JButton removeRightsButton = null;
	private JLabel allowedRightsLabel = null;
	private JScrollPane allowedRightsScrollPane = null;
	private JList<IdentifiableItem> allowedRightsList = null;
	private ItemsPanel itemsPanel = null;
	/**
	 * Model of all groups, created in getItemsPanel; every handler in the panel reads the selected
	 * group through it.
	 */
	private UserGroupListModel userGroupListModel = null;
	/**
	 * Rights the selected group has, filled by restore with fromList true.
	 */
	private UserGroupRightsListModel usergroupRightsListModel = null;
	/**
	 * Rights the selected group lacks, filled by restore with fromList false.
	 */
	private UserGroupRightsListModel allowedRightsListModel = null;
    private JTabbedPane tabbedPane;
    private JPanel usersPanel;
    private JLabel usersInGroupLabel;
    private JScrollPane usersInGroupScrollPane;
    private JList<User> usersInGroupList;
    /**
     * Members of the selected group, refilled by fillDataModel on each selection and after the
     * change dialog returns OK.
     */
    private DefaultListModel<User> usersInGroupListModel;
    private JButton changeButton;

	/**
	 * This is the default constructor
	 */
	public UserGroupPanel() {
		super();
		initialize();
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
        // Column 0 holds the group list at its preferred width (weightx 0), while column 1, with
        // weight 1, gives all extra width to the tabbed pane.
        GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
        gridBagConstraints12.insets = new Insets(0, 0, 5, 5);
        gridBagConstraints12.gridx = 0;
        gridBagConstraints12.weighty = 1.0D;
        gridBagConstraints12.fill = GridBagConstraints.BOTH;
        gridBagConstraints12.weightx = 0.0D;
        gridBagConstraints12.gridy = 0;
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        gridBagConstraints.gridx = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0D;
        gridBagConstraints.weighty = 1.0D;
        gridBagConstraints.gridy = 0;
        GridBagLayout gridBagLayout = new GridBagLayout();
        gridBagLayout.rowWeights = new double[] {0.0D};
        gridBagLayout.columnWeights = new double[] {0.0D, 1.0D};
        this.setLayout(gridBagLayout);
		this.setSize(new Dimension(644, 310));
        this.add(getItemsPanel(), gridBagConstraints12);
        this.add(getTabbedPane(), gridBagConstraints);
		
	}

	/**
	 * This method initializes propertiesPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getPropertiesPanel() {
		if (propertiesPanel == null) {
            GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
            gridBagConstraints7.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints7.gridy = 0;
            gridBagConstraints7.weightx = 1.0D;
            gridBagConstraints7.weighty = 0.0D;
            gridBagConstraints7.gridx = 0;
            GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
            gridBagConstraints6.gridx = 0;
            gridBagConstraints6.weightx = 1.0D;
            gridBagConstraints6.weighty = 1.0D;
            gridBagConstraints6.fill = GridBagConstraints.BOTH;
            gridBagConstraints6.gridy = 2;
            // The labels are created here, before getTopPanel runs, because getTopPanel adds
            // nameLabel and descriptionLabel directly and they have no lazy getter; otherwise they
            // would still be null when added.
            descriptionLabel = new JLabel();
			descriptionLabel.setText("Opis:");
			nameLabel = new JLabel();
			nameLabel.setText("Nazwa:");
			propertiesPanel = new JPanel();
			propertiesPanel.setLayout(new GridBagLayout());
			// The top row keeps its natural height (weighty 0) while the rights area below it
			// takes all extra vertical space.
			propertiesPanel.add(getTopPanel(), gridBagConstraints7);
			propertiesPanel.add(getBottomPanel(), gridBagConstraints6);
		}
		return propertiesPanel;
	}


	/**
	 * This method initializes nameTextField	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getNameTextField() {
		if (nameTextField == null) {
			nameTextField = new JTextField();
			// Every change to the name field's text is pushed to the selected group;
			// updateCurrentUserGroupData ignores these events while program mode is on.
			nameTextField.getDocument().addDocumentListener(new DocumentListener(){

				public void changedUpdate(DocumentEvent e) {
					updateCurrentUserGroupData(nameTextField);
				}

				public void insertUpdate(DocumentEvent e) {
					updateCurrentUserGroupData(nameTextField);
				}

				public void removeUpdate(DocumentEvent e) {
					updateCurrentUserGroupData(nameTextField);
				}});
		}
		return nameTextField;
	}


	/**
	 * This method initializes descriptionTextField	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getDescriptionTextField() {
		if (descriptionTextField == null) {
			descriptionTextField = new JTextField();
			// Same wiring as the name field, with the text going to the group's description.
			descriptionTextField.getDocument().addDocumentListener(new DocumentListener(){

				public void changedUpdate(DocumentEvent e) {
					updateCurrentUserGroupData(descriptionTextField);
				}

				public void insertUpdate(DocumentEvent e) {
					updateCurrentUserGroupData(descriptionTextField);
				}

				public void removeUpdate(DocumentEvent e) {
					updateCurrentUserGroupData(descriptionTextField);
				}});
		}
		return descriptionTextField;
	}


	/**
	 * This method initializes bottomPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getBottomPanel() {
		if (bottomPanel == null) {
            // Three columns: the group's rights at gridx 0, the add and remove buttons at gridx 1,
            // and the available rights at gridx 2. The two lists share extra width equally
            // (weightx 0.5 each) and span rows 1 and 2, while the add button is anchored to the
            // bottom of row 1 and the remove button to the top of row 2, so the two buttons meet
            // in the middle.
            GridBagConstraints gridBagConstraints19 = new GridBagConstraints();
            gridBagConstraints19.fill = GridBagConstraints.BOTH;
            gridBagConstraints19.gridy = 1;
            gridBagConstraints19.weightx = 0.5D;
            gridBagConstraints19.weighty = 1.0D;
            gridBagConstraints19.gridheight = 2;
            gridBagConstraints19.insets = new Insets(5, 5, 5, 5);
            gridBagConstraints19.gridx = 2;
            GridBagConstraints gridBagConstraints18 = new GridBagConstraints();
            gridBagConstraints18.gridx = 2;
            gridBagConstraints18.anchor = GridBagConstraints.WEST;
            gridBagConstraints18.fill = GridBagConstraints.NONE;
            gridBagConstraints18.insets = new Insets(5, 5, 0, 5);
            gridBagConstraints18.gridy = 0;
            // Both rights labels must exist before the add calls below, since they are added
            // directly rather than through a getter.
            allowedRightsLabel = new JLabel();
			allowedRightsLabel.setText("Dost\u0119pne uprawnienia: ");
            GridBagConstraints gridBagConstraints17 = new GridBagConstraints();
            gridBagConstraints17.gridx = 1;
            gridBagConstraints17.weighty = 1.0D;
            gridBagConstraints17.anchor = GridBagConstraints.NORTH;
            gridBagConstraints17.insets = new Insets(5, 5, 5, 5);
            gridBagConstraints17.gridy = 2;
            GridBagConstraints gridBagConstraints16 = new GridBagConstraints();
            gridBagConstraints16.gridx = 1;
            gridBagConstraints16.anchor = GridBagConstraints.SOUTH;
            gridBagConstraints16.insets = new Insets(5, 5, 5, 5);
            gridBagConstraints16.fill = GridBagConstraints.NONE;
            gridBagConstraints16.weighty = 1.0D;
            gridBagConstraints16.gridy = 1;
            GridBagConstraints gridBagConstraints15 = new GridBagConstraints();
            gridBagConstraints15.fill = GridBagConstraints.BOTH;
            gridBagConstraints15.gridy = 1;
            gridBagConstraints15.weightx = 0.5D;
            gridBagConstraints15.weighty = 1.0D;
            gridBagConstraints15.gridheight = 2;
            gridBagConstraints15.insets = new Insets(5, 5, 5, 5);
            gridBagConstraints15.gridx = 0;
            GridBagConstraints gridBagConstraints14 = new GridBagConstraints();
            gridBagConstraints14.gridx = 0;
            gridBagConstraints14.anchor = GridBagConstraints.WEST;
            gridBagConstraints14.fill = GridBagConstraints.NONE;
            gridBagConstraints14.insets = new Insets(5, 5, 0, 5);
            gridBagConstraints14.gridwidth = 1;
            gridBagConstraints14.gridy = 0;
            usergroupRightsLabel = new JLabel();
			usergroupRightsLabel.setText("Uprawnienia grupy: ");
			bottomPanel = new JPanel();
			bottomPanel.setLayout(new GridBagLayout());
			bottomPanel.add(usergroupRightsLabel, gridBagConstraints14);
			bottomPanel.add(getUsergroupRightsScrollPane(), gridBagConstraints15);
			bottomPanel.add(getAddRightsButton(), gridBagConstraints16);
			bottomPanel.add(getRemoveRightsButton(), gridBagConstraints17);
			bottomPanel.add(allowedRightsLabel, gridBagConstraints18);
			bottomPanel.add(getAllowedRightsScrollPane(), gridBagConstraints19);
		}
		return bottomPanel;
	}


	/**
	 * This method initializes topPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getTopPanel() {
		if (topPanel == null) {
            // Two label and field rows; only the field column (gridx 1) stretches horizontally.
            GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
            gridBagConstraints5.gridx = 0;
            gridBagConstraints5.anchor = GridBagConstraints.WEST;
            gridBagConstraints5.insets = new Insets(5, 5, 5, 5);
            gridBagConstraints5.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints5.gridy = 0;
            GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
            gridBagConstraints4.fill = GridBagConstraints.BOTH;
            gridBagConstraints4.gridy = 0;
            gridBagConstraints4.weightx = 1.0;
            gridBagConstraints4.insets = new Insets(5, 5, 5, 5);
            gridBagConstraints4.gridx = 1;
            GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
            gridBagConstraints2.gridx = 0;
            gridBagConstraints2.anchor = GridBagConstraints.WEST;
            gridBagConstraints2.insets = new Insets(5, 5, 5, 5);
            gridBagConstraints2.gridy = 1;
            GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
            gridBagConstraints3.fill = GridBagConstraints.BOTH;
            gridBagConstraints3.gridy = 1;
            gridBagConstraints3.weightx = 1.0;
            gridBagConstraints3.insets = new Insets(5, 5, 5, 5);
            gridBagConstraints3.gridx = 1;
            topPanel = new JPanel();
			topPanel.setLayout(new GridBagLayout());
			topPanel.add(nameLabel, gridBagConstraints5);
			topPanel.add(getNameTextField(), gridBagConstraints4);
			topPanel.add(descriptionLabel, gridBagConstraints2);
			topPanel.add(getDescriptionTextField(), gridBagConstraints3);
		}
		return topPanel;
	}


	/**
	 * This method initializes usergroupRightsScrollPane	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getUsergroupRightsScrollPane() {
		if (usergroupRightsScrollPane == null) {
			usergroupRightsScrollPane = new JScrollPane();
			usergroupRightsScrollPane.setViewportView(getUsergroupRightsList());
		}
		return usergroupRightsScrollPane;
	}


	/**
	 * This method initializes usergroupRightsList	
	 * 	
	 * @return javax.swing.JList	
	 */
	private JList<IdentifiableItem> getUsergroupRightsList() {
		if (usergroupRightsList == null) {
			usergroupRightsList = new JList<IdentifiableItem>();
			// The model keeps a reference to its JList so that getSelectedRightsGroups can read
			// the list's current selection.
			usergroupRightsListModel = new UserGroupRightsListModel(usergroupRightsList);
			usergroupRightsList.setModel(usergroupRightsListModel);
		}
		return usergroupRightsList;
	}


	/**
	 * This method initializes addRightsButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getAddRightsButton() {
		if (addRightsButton == null) {
			addRightsButton = new JButton();
			addRightsButton.setPreferredSize(GUIConst.BUTTON_DEFAULT_DIMENSION);
			addRightsButton.setMinimumSize(GUIConst.BUTTON_DEFAULT_DIMENSION);
			addRightsButton.setMaximumSize(GUIConst.BUTTON_DEFAULT_DIMENSION);
			addRightsButton.setMargin(GUIConst.BUTTON_DEFAULT_INSETS);
			addRightsButton.setText("<< Dodaj"); 
			addRightsButton.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e) {    
					// Moves the rights selected in the available list into the selected group,
					// then rebuilds both lists from the group's updated ids, so each right in the
					// master list shows in exactly one of the two lists.
					List<IdentifiableItem> selectedRightGroups = allowedRightsListModel.getSelectedRightsGroups();
					userGroupListModel.addRightGroups(selectedRightGroups);
					UserGroupItem userGroupItem = (UserGroupItem)userGroupListModel.getSelectedPanelItem();
					usergroupRightsListModel.restore(userGroupItem.getRightsGroup(), true);
					allowedRightsListModel.restore(userGroupItem.getRightsGroup(), false);
				}
			});
		}
		return addRightsButton;
	}


	/**
	 * This method initializes removeRightsButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getRemoveRightsButton() {
		if (removeRightsButton == null) {
			removeRightsButton = new JButton();
			removeRightsButton.setText("Usuń>>"); 
			removeRightsButton.setPreferredSize(GUIConst.BUTTON_DEFAULT_DIMENSION);
			removeRightsButton.setMinimumSize(GUIConst.BUTTON_DEFAULT_DIMENSION);
			removeRightsButton.setMaximumSize(GUIConst.BUTTON_DEFAULT_DIMENSION);
			removeRightsButton.setMargin(GUIConst.BUTTON_DEFAULT_INSETS);
			removeRightsButton.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e) {    
					// Mirror of the add button: drops the rights selected in the group's list from
					// the group and rebuilds both lists.
					List<IdentifiableItem> selectedRightGroups = usergroupRightsListModel.getSelectedRightsGroups();
					userGroupListModel.removeRightGroups(selectedRightGroups);
					UserGroupItem userGroupItem = (UserGroupItem)userGroupListModel.getSelectedPanelItem();
					usergroupRightsListModel.restore(userGroupItem.getRightsGroup(), true);
					allowedRightsListModel.restore(userGroupItem.getRightsGroup(), false);
				}
			});
		}
		return removeRightsButton;
	}


	/**
	 * This method initializes allowedRightsScrollPane	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getAllowedRightsScrollPane() {
		if (allowedRightsScrollPane == null) {
			allowedRightsScrollPane = new JScrollPane();
			allowedRightsScrollPane.setViewportView(getAllowedRightsList());
		}
		return allowedRightsScrollPane;
	}


	/**
	 * This method initializes allowedRightsList	
	 * 	
	 * @return javax.swing.JList	
	 */
	private JList<IdentifiableItem> getAllowedRightsList() {
		if (allowedRightsList == null) {
			allowedRightsList = new JList<IdentifiableItem>();
			// Same model class as the group's rights list; the only difference is the fromList
			// flag later passed to restore.
			allowedRightsListModel = new UserGroupRightsListModel(allowedRightsList);
			allowedRightsList.setModel(allowedRightsListModel);
		}
		return allowedRightsList;
	}


	/**
	 * This method initializes itemsPanel	
	 * 	
	 * @return inet.common.ctrls.ItemsPanel	
	 */
	private ItemsPanel getItemsPanel() {

		if (itemsPanel == null) {
			// The groups model is created here, alongside the panel that displays it, and is then
			// shared by all handlers.
			userGroupListModel = new UserGroupListModel();
			itemsPanel = new ItemsPanel(userGroupListModel);
			itemsPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED), "Grupy u\u017cytkownik\u00f3w", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION));
			itemsPanel.setPreferredSize(ItemsPanel.PREFFERED_SIZE);
			// Single selection, so getSelectedPanelItem names one group for the editors on the
			// right.
			itemsPanel.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
			itemsPanel.addListSelectionListener(new ListSelectionListener() { 
				public void valueChanged(ListSelectionEvent e) {    
					// Events still marked as adjusting are skipped, so the editors are refreshed
					// once per completed selection change.
					if (!e.getValueIsAdjusting()) showCurrentUserData();  //Item has been selected
				}
			});
		}
		return itemsPanel;
	}


	/**
	 * List model behind one rights JList. The two instances differ only in their parent list and
	 * in the flag passed to restore.
	 */
	public static class UserGroupRightsListModel extends DefaultListModel<IdentifiableItem> {
    
		private static final long serialVersionUID = 1633372857782985371L;
		/**
		 * Static, so every instance reads the same master list of rights groups, which is rebuilt
		 * on each readRightsGroups call.
		 */
		private static List<IdentifiableObject> allRightsGroups = null;
		private JList<IdentifiableItem> parent = null;
	
		public UserGroupRightsListModel(JList<IdentifiableItem> parent) {
			super();
			this.parent = parent;
		}
		
		/**
		 * Rebuilds the master list from the rights-group rows, with column 0 as the id and column
		 * 1 as the text. The list is cleared first, so repeated calls don't duplicate entries. On
		 * AdminAppException the error goes to AdminApp.processError, and the list keeps whatever
		 * rows were added before the failure.
		 */
		public static void readRightsGroups() {
			if (allRightsGroups == null) allRightsGroups = new ArrayList<IdentifiableObject>();
			allRightsGroups.clear();
			try {
				DatabaseArrayList rightsGroups = AdminApp.dataSource.getRightGroup();
				for (int index = 0; index < rightsGroups.size(); index++) {
					IdentifiableObject rigthGroupItem = new IdentifiableObject();
					rigthGroupItem.setId(rightsGroups.getInt(index, 0));
					rigthGroupItem.setText(rightsGroups.getString(index, 1));
					allRightsGroups.add(rigthGroupItem);
				}
			} catch (AdminAppException aae) {
				AdminApp.processError(aae);
			}
		}
		
		/**
		 * Refills this model with the master entries that are in rightGroups when fromList is
		 * true, or not in it when false; readRightsGroups must have run first. Example: master ids
		 * 1, 2 and 3 with rightGroups [2] give [2] for true and [1, 3] for false.
		 */
		public void restore(List<Integer> rightGroups, boolean fromList) {
			clear();
			for (int index = 0; index < allRightsGroups.size(); index++) {
				// add if: fromList && inList; !fromList && !inList
				IdentifiableItem identifiableItem = allRightsGroups.get(index);
				// A non-null result from Toolkit.isIn counts as present; the int id is boxed so it
				// can be looked up in the Integer list.
				boolean isOnList = Toolkit.isIn(new Integer(identifiableItem.getId()), rightGroups) != null; 
				if ((fromList && isOnList) || (!fromList && !isOnList)) {
					this.addElement(identifiableItem);
				}
			}
			this.fireContentsChanged(this, 0, getSize());
		}

		/**
		 * Returns a new list holding the parent JList's selected items, so clearing this model in
		 * restore afterwards does not empty the result.
		 */
		public List<IdentifiableItem> getSelectedRightsGroups() {
			List<IdentifiableItem> result = new ArrayList<IdentifiableItem>();
			List<IdentifiableItem> selectedValues = parent.getSelectedValuesList();
			for (int index = 0; index < selectedValues.size(); index++) {
				result.add((IdentifiableItem)selectedValues.get(index));
			}
			return result;
		}
		
	}
	
	/**
	 * Group list model: loads all groups from the data source and implements the protected
	 * insertItem, updateItem and deleteItem methods that write a single group back.
	 */
	public static class UserGroupListModel extends DefaultItemsListModel {

		private static final long serialVersionUID = -885185029836238849L;
		public static final String BASE_NAME = "Grupa";

        /**
         * Linear search by id; returns the first group with that id, or null when none matches.
         */
        public UserGroupItem getElementId(int id) {
            UserGroupItem result = null;
            for (int index = 0; index < size(); index++) {
                UserGroupItem ugi = (UserGroupItem)get(index);
                if (ugi.getId() == id) {
                    result = ugi;
                    break;
                }
            }
            return result;
        }
        
        /**
         * A new group takes its name from createUniqueName and, through the UserGroupItem(String)
         * constructor, gets status NEW, id 0 and empty lists.
         */
        public PanelItem createPanelItem() {
            String name = createUniqueName();
            PanelItem panelItem = new UserGroupItem(name);
            return panelItem;
        }

        protected String getBaseName() {
            return BASE_NAME;
        }
        
        /**
         * Reloads every group: columns 0 to 2 of each row give id, name and description, then two
         * further queries per group fetch its rights ids and its users. Status is set to UNCHANGED
         * only after all setters have run, because a fresh item is NEW and so setName and
         * setDescription don't flag it; setting UNCHANGED earlier would turn these loads into
         * MODIFIED. An AdminAppException stops the load and leaves only the groups already added.
         */
        public void restore() {
            try {
                clear();
                DatabaseArrayList userGroups = AdminApp.dataSource.getUserGroup();
                for (int index = 0; index < userGroups.size(); index++) {
                    UserGroupItem userGroupItem = new UserGroupItem();
                    userGroupItem.setId(userGroups.getInt(index, 0));
                    userGroupItem.setName(userGroups.getString(index, 1));
                    userGroupItem.setDescription(userGroups.getString(index, 2));
                    List<Integer> rightsGroupIds = new ArrayList<Integer>();
                    DatabaseArrayList userGroupsRights = AdminApp.dataSource.getUserRightGroup(userGroupItem.getId());
                    for (int rightsIndex = 0; rightsIndex < userGroupsRights.size(); rightsIndex++) {
                        int rightGroupId = userGroupsRights.getInt(rightsIndex, 0);
                        rightsGroupIds.add(new Integer(rightGroupId));
                    }
                    userGroupItem.setRightsGroup(rightsGroupIds);
                    List<User> usersInGroup = new ArrayList<User>();
                    DatabaseArrayList dbResult = AdminApp.dataSource.getUsersByUserGroup(userGroupItem.getId());
                    for (int rowIndex = 0; rowIndex < dbResult.size(); rowIndex++) {
                        User user = new User(dbResult, rowIndex);
                        usersInGroup.add(user);
                    }
                    userGroupItem.setUsersInGroup(usersInGroup);
                    userGroupItem.setStatus(ItemStatus.UNCHANGED);
                    addElement(userGroupItem);
                }
                setSelectedPanelItem();
            } catch (AdminAppException aae) {
                AdminApp.processError(aae);
            }
        }

        public void exportXML() {
            try {
                // Cancelling the dialog does nothing; only an approved choice updates
                // AdminApp.currentDirectory and starts the export.
                JFileChooser fileChooser = new JFileChooser();
                fileChooser.setCurrentDirectory(AdminApp.currentDirectory);
                fileChooser.setMultiSelectionEnabled(false);
                int result = fileChooser.showSaveDialog(AdminApp.frame);
                if (result == JFileChooser.APPROVE_OPTION) {
                    File file = fileChooser.getSelectedFile();
                    AdminApp.currentDirectory = fileChooser.getCurrentDirectory();
                    UserGroupManager userGroupManager = UserGroupManager.getInstance();
                    userGroupManager.exportToFile(file, true);
                }
            } catch (AdminAppException aae) {
                AdminApp.processError(aae);
            }
        }

        /**
         * Same dialog flow as exportXML, but with an open dialog, and the chosen file goes to
         * UserGroupManager.importFromFileData.
         */
        public void importXML() {
            try {
                JFileChooser fileChooser = new JFileChooser();
                fileChooser.setCurrentDirectory(AdminApp.currentDirectory);
                fileChooser.setMultiSelectionEnabled(false);
                int result = fileChooser.showOpenDialog(AdminApp.frame);
                if (result == JFileChooser.APPROVE_OPTION) {
                    File file = fileChooser.getSelectedFile();
                    AdminApp.currentDirectory = fileChooser.getCurrentDirectory();
                    UserGroupManager userGroupManager = UserGroupManager.getInstance();
                    userGroupManager.importFromFileData(file, true);
                }
            } catch (AdminAppException aae) {
                AdminApp.processError(aae);
            }
        }

        /**
         * The group's rights links are removed and its users are moved to the group with id 2
         * before the group row itself is deleted. The same id 2 is the group that changeUsers
         * updates.
         */
        protected void deleteItem(PanelItem panelItem) {
            try {
                AdminApp.dataSource.deleteUserRigthGroup(panelItem.getId());
                AdminApp.dataSource.updateAllUserUserGroup(panelItem.getId(), 2);
                AdminApp.dataSource.deleteUserGroup(panelItem.getId());
            } catch (AdminAppException aae) {
                AdminApp.processError(aae);
            }
        }

        protected void insertItem(PanelItem panelItem) {
            UserGroupItem userGroupItem = (UserGroupItem)panelItem;
            try {
                // The id returned by insertUserGroup is stored before the rights are written, so
                // insertUserRigthsGroups links the rights to the id the insert returned.
                userGroupItem.setId(AdminApp.dataSource.insertUserGroup(userGroupItem.getId(), userGroupItem.getName(), userGroupItem.getDescription()));
                insertUserRigthsGroups(userGroupItem);
            } catch (AdminAppException aae) {
                AdminApp.processError(aae);
            }
        }

        protected void updateItem(PanelItem panelItem) {
            UserGroupItem userGroupItem = (UserGroupItem)panelItem;
            try {
                // Rights are replaced as a whole: all stored links for the group are deleted and
                // the current list is inserted again, so additions and removals need no comparison
                // with the old state.
                AdminApp.dataSource.updateUserGroup(userGroupItem.getId(), userGroupItem.getName(), userGroupItem.getDescription());
                AdminApp.dataSource.deleteUserRigthGroup(userGroupItem.getId());
                insertUserRigthsGroups(userGroupItem);
            } catch (AdminAppException aae) {
                AdminApp.processError(aae);
            }
        }
        
        /**
         * Issues one insert per id in the group's rights list, in list order. A failure propagates
         * to the caller's catch and leaves the ids before it already inserted.
         */
        private void insertUserRigthsGroups(UserGroupItem userGroupItem) throws AdminAppException {
            List<Integer> userRigthsGroups = userGroupItem.getRightsGroup();
            for (int index = 0; index < userRigthsGroups.size(); index++) {
                Integer integer = userRigthsGroups.get(index);
                AdminApp.dataSource.insertUserRigthGroup(userGroupItem.getId(), integer);
            }
        }

		/**
		 * Applies the ids of the selected rights to the selected group; UserGroupItem skips any
		 * ids it already has.
		 */
		public void addRightGroups(List<IdentifiableItem> selectedRightGroups) {
			List<Integer> ids = getIdsList(selectedRightGroups);
			UserGroupItem userGroupItem = (UserGroupItem)getSelectedPanelItem();
			userGroupItem.addRiaghtGroups(ids);
		}

		/**
		 * Removes the ids of the selected rights from the selected group; ids the group lacks are
		 * ignored.
		 */
		public void removeRightGroups(List<IdentifiableItem> selectedRightGroups) {
			List<Integer> ids = getIdsList(selectedRightGroups);
			UserGroupItem userGroupItem = (UserGroupItem)getSelectedPanelItem();
			userGroupItem.removeRiaghtGroups(ids);
		}

		/**
		 * Boxes each item's int id, keeping the input order.
		 */
		private List<Integer> getIdsList(List<IdentifiableItem> identifiableItemsList) {
			List<Integer>result = new ArrayList<Integer>();
			for (int index = 0; index < identifiableItemsList.size(); index++) {
				IdentifiableItem item = (IdentifiableItem)identifiableItemsList.get(index);
				result.add(new Integer(item.getId()));
			}
			return result;
		}
	}

	/**
	 * Editable state of one group. Groups created in the panel start as NEW, and only an UNCHANGED
	 * group becomes MODIFIED, so an unsaved new group stays NEW however it is edited.
	 */
	protected static class UserGroupItem implements PanelItem {
	    
		private ItemStatus status;
		private int id;
		private String name;
		private String description;
		private List<Integer> rightsGroupIds;
		private List<User> usersInGroup;
		
		/**
		 * Placeholder name; restore replaces it right after construction.
		 */
		public UserGroupItem() {
		    this("(nazwa)");
		}
		
		public UserGroupItem(String name) {
		    this(ItemStatus.NEW, 0, name, "", new ArrayList<Integer>(), new ArrayList<User>());
		}

		/**
		 * The lists are stored as given, not copied, so addRiaghtGroups and removeRiaghtGroups
		 * change the caller's list object itself.
		 */
		public UserGroupItem(ItemStatus status, int id, String name, String description, List<Integer> rightsGroupIds, List<User> usersInGroup) {
			this.status = status;
			this.id = id;
			this.name = name;
			this.description = description;
			this.rightsGroupIds = rightsGroupIds;
			this.usersInGroup = usersInGroup;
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
	
		/**
		 * Sets item name and marks an unchanged item as modified
		 */
		public void setName(String name) {
			// Only UNCHANGED moves to MODIFIED, and only when Toolkit.compareString reports a
			// difference; NEW and MODIFIED are left as they are.
			if (status == ItemStatus.UNCHANGED && 	!Toolkit.compareString(this.name, name)) setStatus(ItemStatus.MODIFIED);
			this.name = name;
		}
	
		public String getDescription() {
			return description;
		}
	
		/**
		 * Sets description and marks an unchanged item as modified
		 */
		public void setDescription(String description) {
			if (status == ItemStatus.UNCHANGED && 	!Toolkit.compareString(this.description, description))
				setStatus(ItemStatus.MODIFIED);
			this.description = description;
		}
	
		public List<Integer> getRightsGroup() {
			return rightsGroupIds;
		}
	
		/**
		 * Stores the list by reference; restore passes a list built for this item alone.
		 */
		public void setRightsGroup(List<Integer> rigthIds) {
			rightsGroupIds = rigthIds;
		}

		public void setUsersInGroup(List<User> usersInGroup) {
		    this.usersInGroup = usersInGroup;
		}

        public List<User> getUsersInGroup() {
            return usersInGroup;
        }

		public ItemStatus getStatus() {
			return status;
		}
	
		public void setStatus(ItemStatus status) {
			this.status = status;
		}
	
		/**
		 * The name is the text the group list shows for this item.
		 */
		public String toString() {
			return name;
		}
	
		/**
		 * The administrators and no-rights groups cannot be removed.
		 */
		public boolean canRemove() {
			// Compares the exact names; showCurrentUserData also uses this result to make these
			// two groups read-only in the editors.
			return !getName().equals("administratorzy") && !getName().equals("brak uprawnie\u0144");
		}
	
		/**
		 * Always return true.
		 */
		public boolean canSave() {
			return true;
		}

		/**
		 * Adds only ids not yet present, and marks an UNCHANGED group MODIFIED on the first real
		 * addition. Example: with [1, 3], adding [3, 4] gives [1, 3, 4] and one status change,
		 * while adding [3] alone changes nothing.
		 */
		public void addRiaghtGroups(List<Integer> rigtGroupsIds) {
			for (int index = 0; index < rigtGroupsIds.size(); index++) {
				Integer id = (Integer)rigtGroupsIds.get(index);
				if (Toolkit.isIn(id, rightsGroupIds) == null) {
					rightsGroupIds.add(id);
					if (status == ItemStatus.UNCHANGED) setStatus(ItemStatus.MODIFIED);
				}
			}
		}

		public void removeRiaghtGroups(List<Integer> rigtGroupsIds) {
			for (int index = 0; index < rigtGroupsIds.size(); index++) {
				Integer id = (Integer)rigtGroupsIds.get(index);
				// id2 is typed Object, so List.remove(Object) removes that element by equality
				// instead of treating it as an index.
				Object id2 = Toolkit.isIn(id, rightsGroupIds);
				if (id2 != null) {
					rightsGroupIds.remove(id2);
					if (status == ItemStatus.UNCHANGED) setStatus(ItemStatus.MODIFIED);
				}
			}
		}
		
	}

	@Override
	public void activate() {
        // Program mode brackets the load, so text-field events raised while groups are shown are
        // ignored. The master rights list is read before the groups because showing a group
        // restores both rights lists from it.
        setProgramMode(true);
		UserGroupRightsListModel.readRightsGroups();
		userGroupListModel.restore();
		setProgramMode(false);
	}

	@Override
	public void create() {
	    
	}

	@Override
	public void deactivate() {
        // Leaving the panel hands unsaved changes to the model's askSave prompt.
        userGroupListModel.askSave(this);
	}

	@Override
	public void destroy() {
	    
	}

	@Override
	public void askSave() {
	    
	}

	@Override
	public void save() {
	    
	}
	
    /**
     * Copies the selected group into the editors under program mode, so setText does not loop back
     * into the item through the document listeners. Program mode is cleared before the controls
     * are enabled, and with no selection every editor is disabled.
     */
    protected void showCurrentUserData() {
        UserGroupItem userGroupItem = (UserGroupItem)userGroupListModel.getSelectedPanelItem();
        if (userGroupItem != null) {
            setProgramMode(true);
            nameTextField.setText(userGroupItem.getName());
            // A null description is shown as an empty field.
            descriptionTextField.setText(userGroupItem.getDescription() != null ? userGroupItem.getDescription() : "");
            usergroupRightsListModel.restore(userGroupItem.getRightsGroup(), true);
            allowedRightsListModel.restore(userGroupItem.getRightsGroup(), false);
            fillDataModel(usersInGroupListModel, userGroupItem.getUsersInGroup());
            setProgramMode(false);
            setControlsEnabled(userGroupItem.canRemove());
        }
        else {
            setControlsEnabled(false);
        }
    }

    /**
     * Clears the model before copying, so the list shows exactly the given data, in its order.
     */
    private void fillDataModel(DefaultListModel<User> model, List<User> data) {
        model.clear();
        for (int index = 0; index < data.size(); index++) {
            model.addElement((User)data.get(index));
        }
    }

    /**
     * Text fields are made read-only rather than disabled, which keeps their content readable.
     */
    protected void setControlsEnabled(boolean enabled) {
        nameLabel.setEnabled(enabled);
        nameTextField.setEditable(enabled);
        descriptionLabel.setEnabled(enabled);
        descriptionTextField.setEditable(enabled);
        usergroupRightsLabel.setEnabled(enabled);
        usergroupRightsScrollPane.setEnabled(enabled);
        usergroupRightsList.setEnabled(enabled);
        addRightsButton.setEnabled(enabled);
        removeRightsButton.setEnabled(enabled);
        allowedRightsLabel.setEnabled(enabled);
        allowedRightsScrollPane.setEnabled(enabled);
        allowedRightsList.setEnabled(enabled);
        usersInGroupList.setEnabled(enabled);
        usersInGroupLabel.setEnabled(enabled);
        changeButton.setEnabled(enabled);
    }

    /**
     * Name changes go through the model: the field turns red when setSelectedPanelItemName returns
     * false and black when it returns true. The description is set on the item directly, which may
     * mark it MODIFIED. Nothing happens without a selection or while program mode is on.
     */
    protected void updateCurrentUserGroupData(Component component) {
        UserGroupItem userGroupItem = (UserGroupItem)userGroupListModel.getSelectedPanelItem();
        if (userGroupItem != null && !isProgramMode()) {
            if (component == nameTextField) {
                boolean changed = userGroupListModel.setSelectedPanelItemName(nameTextField.getText());
                if (!changed) nameTextField.setForeground(Color.RED);
                else nameTextField.setForeground(Color.BLACK);
            } else
            if (component == descriptionTextField) {
                userGroupItem.setDescription(descriptionTextField.getText());
            }
        }
    }

    private JTabbedPane getTabbedPane() {
        if (tabbedPane == null) {
            tabbedPane = new JTabbedPane(JTabbedPane.TOP);
            // The first tab holds the name, description and rights editors; the second holds the
            // group's members.
            tabbedPane.add("Właściwości", getPropertiesPanel());
            tabbedPane.addTab("Użytkownicy", null, getUsersPanel(), null);
        }
        return tabbedPane;
    }

    private JPanel getUsersPanel() {
        if (usersPanel == null) {
            usersPanel = new JPanel();
            // Column 0 takes the extra width for the member list and row 1 takes the extra height;
            // the list spans rows 1 and 2, beside the button in column 1.
            GridBagLayout gbl_usersPanel = new GridBagLayout();
            gbl_usersPanel.columnWidths = new int[] {0, 0};
            gbl_usersPanel.rowHeights = new int[] {0, 0};
            gbl_usersPanel.columnWeights = new double[] {1.0, 0.0};
            gbl_usersPanel.rowWeights = new double[] {0.0, 1.0, Double.MIN_VALUE};
            usersPanel.setLayout(gbl_usersPanel);
            GridBagConstraints gbc_usersInGroupLabel = new GridBagConstraints();
            gbc_usersInGroupLabel.anchor = GridBagConstraints.WEST;
            gbc_usersInGroupLabel.insets = new Insets(5, 5, 0, 5);
            gbc_usersInGroupLabel.gridx = 0;
            gbc_usersInGroupLabel.gridy = 0;
            usersPanel.add(getUsersInGroupLabel(), gbc_usersInGroupLabel);
            GridBagConstraints gbc_changeButton = new GridBagConstraints();
            gbc_changeButton.anchor = GridBagConstraints.NORTH;
            gbc_changeButton.insets = new Insets(0, 0, 5, 5);
            gbc_changeButton.gridx = 1;
            gbc_changeButton.gridy = 1;
            usersPanel.add(getChangeButton(), gbc_changeButton);
            GridBagConstraints gbc_usersInGroupScrollPane = new GridBagConstraints();
            gbc_usersInGroupScrollPane.gridheight = 2;
            gbc_usersInGroupScrollPane.insets = new Insets(0, 5, 5, 5);
            gbc_usersInGroupScrollPane.fill = GridBagConstraints.BOTH;
            gbc_usersInGroupScrollPane.gridx = 0;
            gbc_usersInGroupScrollPane.gridy = 1;
            usersPanel.add(getUsersInGroupScrollPane(), gbc_usersInGroupScrollPane);
        }
        return usersPanel;
    }

    private JLabel getUsersInGroupLabel() {
        if (usersInGroupLabel == null) {
            usersInGroupLabel = new JLabel("Użytkownicy w Grupie:");
            // The U mnemonic moves focus to the members list. getUsersInGroupList creates that
            // list here if needed, and the scroll pane later receives the same instance.
            usersInGroupLabel.setDisplayedMnemonic('U');
            usersInGroupLabel.setLabelFor(getUsersInGroupList());
        }
        return usersInGroupLabel;
    }

    private JScrollPane getUsersInGroupScrollPane() {
        if (usersInGroupScrollPane == null) {
            usersInGroupScrollPane = new JScrollPane();
            usersInGroupScrollPane.setViewportView(getUsersInGroupList());
        }
        return usersInGroupScrollPane;
    }

    private JList<User> getUsersInGroupList() {
        if (usersInGroupList == null) {
            usersInGroupList = new JList<User>();
            // Kept in a field because fillDataModel refills it directly.
            usersInGroupListModel = new DefaultListModel<User>();
            usersInGroupList.setModel(usersInGroupListModel);
        }
        return usersInGroupList;
    }

    private JButton getChangeButton() {
        if (changeButton == null) {
            changeButton = new JButton("Zmień...");
            changeButton.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    changeUsers();
                }});
        }
        return changeButton;
    }
    
    /**
     * Members can only be changed on saved data. The model's ask-save messages are swapped for
     * this question and put back right after, whatever the answer, and the dialog opens only when
     * askSave returns true.
     */
    protected void changeUsers() {
        String[] storeAskSaveMessages = userGroupListModel.getAskSaveMessages();
        userGroupListModel.setAskSaveMessages(new String[] {"Nastąpiły zmiany! Żeby zmieniać użytkowników należy zapisać dane.\n\n Czy zapisać?", "Lista z elementami"});
        boolean saved = userGroupListModel.askSave(this);
        userGroupListModel.setAskSaveMessages(storeAskSaveMessages);
        if (saved) {
            UserGroupItem userGroupItem = (UserGroupItem)userGroupListModel.getSelectedPanelItem();
            UserManagerDialog userManagerDialog = new UserManagerDialog(AdminApp.frame);
            userManagerDialog.setUserGroup(userGroupItem);
            int answer = userManagerDialog.showDialog();
            // On OK the members list is refilled from the selected item, which the dialog was
            // given. The dialog's available users then become the member list of the group with id
            // 2, the same id deleteItem moves users to; if no group with that id is loaded, this
            // step is skipped.
            if (answer == JOptionPane.OK_OPTION) {
                fillDataModel(usersInGroupListModel, userGroupItem.getUsersInGroup());
                List<User> availableUsers = userManagerDialog.getAvailableUsers();
                UserGroupItem noRightGroup = userGroupListModel.getElementId(2);
                if (noRightGroup != null) noRightGroup.setUsersInGroup(availableUsers);
            }
        }
    }
}
