/*
 * Swing admin panel that lists raster codes on the left and edits the selected one in a properties
 * form on the right. CodeRasterListModel loads rows from AdminApp.dataSource in restore() and
 * supplies the insert, update and delete hooks that write items back. Selecting a list entry runs
 * showCurrentCodeRasterData, which fills the form. Typing in a form field goes through
 * CodeRasterDocumentListener to updateCodeRasterItem, which copies the value into the selected
 * CodeRasterPanelItem, whose setters move an UNCHANGED item to MODIFIED. The "..." button runs
 * chooseGroup to set the item's group, and a new item cannot be saved until it has one.
 */
package inet.admin.gui;

import inet.admin.AdminApp;
import inet.admin.util.AdminAppException;
import inet.common.ctrls.DefaultItemsListModel;
import inet.common.ctrls.ItemStatus;
import inet.common.ctrls.ItemsPanel;
import inet.common.ctrls.PanelItem;
import inet.common.db.DatabaseArrayList;
import inet.common.struct.Category;
import inet.common.struct.Code;
import inet.common.struct.Group;
import inet.common.util.Toolkit;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.EtchedBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.JTextComponent;

/**
 * Two-column panel: the raster code list with its buttons, and the editor for the single selected
 * item. Every editing method acts on the model's selected item, so the form always mirrors one
 * item at a time.
 */
public class RasterCodesPanel extends BasePanel {
	
	private static final long serialVersionUID = -4470484726664029396L;
	private static final Logger log = Logger.getLogger(RasterCodesPanel.class.getPackage().getName());
	
	/**
	 * Normal and alert colours for the name field. updateCodeRasterItem switches between them to
	 * flag an empty or duplicate name while the user types.
	 */
	private static final Color NORMAL_BG_COLOR = Color.WHITE;
	private static final Color NORMAL_FG_COLOR = Color.BLACK;
	private static final Color ALERT_BG_COLOR = new Color(250,180,180);
	private static final Color ALERT_FG_COLOR = Color.RED;
	/**
	 * Tooltip texts set on the name field by updateCodeRasterItem. They are cleared to null once
	 * the name is accepted.
	 */
	private static final String NAME_NOT_EMPTY_WARNING = "Nazwa musi być niepusta!";
	private static final String NAME_UNIQ_WARNING = "Nazwa musi unikalna!";
	
	/**
	 * The "..." button beside the category/group field. Its action opens the group chooser for the
	 * selected item.
	 */
	private JButton testButton = null;
	private ItemsPanel codeRasterItemsPanel = null;
	/**
	 * Shared by the list panel and every editing method. It is created in getCodeRasterItemPanel,
	 * so it exists as soon as the constructor has run initialize().
	 */
	private CodeRasterListModel codeRasterListModel = null;
	private JPanel codeRasterPropertiesPanel = null;
	private JLabel nameLabel = null;
	private JTextField nameTextField = null;
	private JLabel descriptionLabel = null;
	private JTextField descriptionTextField = null;
	private JLabel categoryGroupLabel = null;
	private JTextField categoryGroupTextField = null;
	private JLabel hierarchyLabel = null;
	private JTextField hierarchyTextField = null;
	private JLabel zoomLabel = null;
	private JTextField zoomFromTextField = null;
	private Box separatorBox = null;
	private JLabel zoomFromLabel;
	private JLabel zoomToLabel;
	private JTextField zoomToTextField;
	private JPanel zoomPanel;

	
	public RasterCodesPanel() {
		super();
		initialize();
	}

	
	/**
	 * Lays out the list in grid column 0 with no weight, and the properties panel in column 1 with
	 * weight 1 on both axes, so extra window space goes to the form. Adding the list first creates
	 * codeRasterListModel, which activate() relies on.
	 */
	private void initialize() {
        
		GridBagConstraints gbcPropertiesPanel = new GridBagConstraints();
		gbcPropertiesPanel.gridx = 1;
		gbcPropertiesPanel.fill = GridBagConstraints.BOTH;
		gbcPropertiesPanel.weightx = 1.0;
		gbcPropertiesPanel.weighty = 1.0;
		gbcPropertiesPanel.gridy = 0;
		GridBagConstraints gbcItemsPanel = new GridBagConstraints();
		gbcItemsPanel.gridx = 0;
		gbcItemsPanel.fill = GridBagConstraints.BOTH;
		gbcItemsPanel.gridy = 0;
		this.setLayout(new GridBagLayout());
		this.setSize(new Dimension(513, 399));
		this.add(getCodeRasterItemPanel(), gbcItemsPanel);
		this.add(getCodeRasterPropertiesPanel(), gbcPropertiesPanel);
		        
	}

	/**
	 * Reloads every raster code from the database each time the panel is activated, which discards
	 * any unsaved edits in the list.
	 */
	public void activate() {
		codeRasterListModel.restore();
	}


	public void askSave() {
		;
	}


	public void create() {
		;
	}


	public void deactivate() {
		;
	}


	public void destroy() {
		;
	}


	public void save() {
		;
	}

	/*
	 * GUI details for RasterCodesPanel connected to object fields
	 *
	 */

	private JButton getTestButton() {
		if(testButton == null) {
			testButton = new JButton();
			testButton.setText("...");
			testButton.setPreferredSize(new Dimension(21, 21));
			testButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					chooseGroup();
				}
			});
		}
		return testButton;
	}
	
	
	private JPanel getCodeRasterItemPanel() {
        // Builds the list model and the list panel together, so the model field is set whenever
        // the panel exists.
        if(codeRasterItemsPanel == null) {
                codeRasterListModel = new CodeRasterListModel();
                codeRasterItemsPanel = new ItemsPanel(codeRasterListModel);
                codeRasterItemsPanel.setPreferredSize(ItemsPanel.PREFFERED_SIZE);
                codeRasterItemsPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED), "Kody Rastrowe"));
                // Single selection matches the rest of the class, which only ever reads
                // getSelectedPanelItem().
                codeRasterItemsPanel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
                codeRasterItemsPanel.setEnabledButtons(true, true, true, true, false, false);
                codeRasterItemsPanel.addListSelectionListener(new ListSelectionListener() {
	                @Override
	                public void valueChanged(ListSelectionEvent e) {
		                // Refills the form only once the selection has settled, not for each
		                // intermediate event while the mouse drags.
		                if(!e.getValueIsAdjusting()) {
			                showCurrentCodeRasterData();
		                }
	                }                       
                });
                codeRasterItemsPanel.setActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						// After the list panel adds an item, this selects the whole generated name
						// and focuses the field, so typing replaces it at once.
						if(e.getActionCommand().equals("added")) {
							nameTextField.selectAll();
							nameTextField.requestFocus();
						}
					}
        		});
                
                codeRasterListModel.setAtLeastOneSelected(true);
        }
        return codeRasterItemsPanel;
	}

	/**
	 * Builds the form on a grid. Row 0 holds the name, 1 the description, 2 the category/group
	 * with the "..." button in column 2, 3 the hierarchy and 4 the zoom range. Row 5 holds an
	 * empty box with weighty 1 that soaks up spare height and keeps the rows at the top. Name,
	 * description, hierarchy and zoom fields span columns 1 and 2. The category field spans only
	 * column 1 to leave room for the button.
	 */
	private JPanel getCodeRasterPropertiesPanel() {
        if(codeRasterPropertiesPanel == null) {
                GridBagConstraints gbcSeparatorBox = new GridBagConstraints();
        		gbcSeparatorBox.insets = new Insets(0, 0, 0, 5);
        		gbcSeparatorBox.gridx = 0;
        		gbcSeparatorBox.weighty = 1.0;
        		gbcSeparatorBox.gridy = 5;
                GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
        		gridBagConstraints9.gridx = 0;
        		gridBagConstraints9.insets = new Insets(5, 5, 5, 5);
        		gridBagConstraints9.anchor = GridBagConstraints.WEST;
        		gridBagConstraints9.gridy = 4;
        		zoomLabel = new JLabel();
        		zoomLabel.setText("Widoczność");
                GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
                gridBagConstraints8.fill = GridBagConstraints.BOTH;
                gridBagConstraints8.gridy = 3;
                gridBagConstraints8.weightx = 1.0;
                gridBagConstraints8.insets = new Insets(5, 5, 5, 0);
                gridBagConstraints8.gridwidth = 2;
                gridBagConstraints8.gridx = 1;
                GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
                gridBagConstraints7.gridx = 0;
                gridBagConstraints7.anchor = GridBagConstraints.WEST;
                gridBagConstraints7.insets = new Insets(5, 5, 5, 5);
                gridBagConstraints7.gridy = 3;
                hierarchyLabel = new JLabel();
                hierarchyLabel.setText("Hierarchia:");
                GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
                gridBagConstraints6.fill = GridBagConstraints.BOTH;
                gridBagConstraints6.gridy = 2;
                gridBagConstraints6.weightx = 1.0;
                gridBagConstraints6.insets = new Insets(5, 5, 5, 5);
                gridBagConstraints6.gridx = 1;
                GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
                gridBagConstraints5.gridx = 0;
                gridBagConstraints5.insets = new Insets(5, 5, 5, 5);
                gridBagConstraints5.anchor = GridBagConstraints.WEST;
                gridBagConstraints5.gridy = 2;
                categoryGroupLabel = new JLabel();
                categoryGroupLabel.setText("Kategoria/Grupa:");
                GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
                gridBagConstraints4.fill = GridBagConstraints.BOTH;
                gridBagConstraints4.gridy = 1;
                gridBagConstraints4.weightx = 1.0;
                gridBagConstraints4.gridwidth = 2;
                gridBagConstraints4.insets = new Insets(5, 5, 5, 0);
                gridBagConstraints4.gridx = 1;
                GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
                gridBagConstraints3.gridx = 0;
                gridBagConstraints3.anchor = GridBagConstraints.WEST;
                gridBagConstraints3.insets = new Insets(5, 5, 5, 5);
                gridBagConstraints3.gridy = 1;
                descriptionLabel = new JLabel();
                descriptionLabel.setText("Opis:");
                GridBagConstraints gridBagConstraints21 = new GridBagConstraints();
                gridBagConstraints21.fill = GridBagConstraints.BOTH;
                gridBagConstraints21.gridy = 0;
                gridBagConstraints21.weightx = 1.0;
                gridBagConstraints21.gridwidth = 2;
                gridBagConstraints21.insets = new Insets(5, 5, 5, 0);
                gridBagConstraints21.gridx = 1;
                GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
                gridBagConstraints11.gridx = 0;
                gridBagConstraints11.anchor = GridBagConstraints.WEST;
                gridBagConstraints11.insets = new Insets(5, 5, 5, 5);
                gridBagConstraints11.gridy = 0;
                nameLabel = new JLabel();
                nameLabel.setText("Nazwa:");
                // Puts the chooser button at column 2 of row 2, right of the single-column
                // category field.
                GridBagConstraints gridBagConstraints20 = new GridBagConstraints();
                gridBagConstraints20.insets = new Insets(5, 5, 5, 0);
                gridBagConstraints20.gridy = 2;
                gridBagConstraints20.gridx = 2;
                codeRasterPropertiesPanel = new JPanel();
                GridBagLayout gbl_codeRasterPropertiesPanel = new GridBagLayout();
                codeRasterPropertiesPanel.setLayout(gbl_codeRasterPropertiesPanel);
                codeRasterPropertiesPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED), "Właściwości"));
                codeRasterPropertiesPanel.add(getTestButton(), gridBagConstraints20);
                codeRasterPropertiesPanel.add(nameLabel, gridBagConstraints11);
                codeRasterPropertiesPanel.add(getNameTextField(), gridBagConstraints21);
                codeRasterPropertiesPanel.add(descriptionLabel, gridBagConstraints3);
                codeRasterPropertiesPanel.add(getDescriptionTextField(), gridBagConstraints4);
                codeRasterPropertiesPanel.add(categoryGroupLabel, gridBagConstraints5);
                codeRasterPropertiesPanel.add(getCategoryGroupTextField(), gridBagConstraints6);
                codeRasterPropertiesPanel.add(hierarchyLabel, gridBagConstraints7);
                codeRasterPropertiesPanel.add(getHierarchyTextField(), gridBagConstraints8);
                codeRasterPropertiesPanel.add(zoomLabel, gridBagConstraints9);
                GridBagConstraints gbc_zoomPanel = new GridBagConstraints();
                gbc_zoomPanel.fill = GridBagConstraints.BOTH;
                gbc_zoomPanel.gridwidth = 2;
                gbc_zoomPanel.insets = new Insets(5, 5, 5, 0);
                gbc_zoomPanel.gridx = 1;
                gbc_zoomPanel.gridy = 4;
                codeRasterPropertiesPanel.add(getZoomPanel(), gbc_zoomPanel);
                codeRasterPropertiesPanel.add(getSeparatorbox(), gbcSeparatorBox);
        }
        return codeRasterPropertiesPanel;
	}


	/**
	 * Each edit to the name field is routed to updateCodeRasterItem, which checks the name and
	 * stores it on the selected item.
	 */
	private JTextField getNameTextField() {
        if(nameTextField == null) {
                nameTextField = new JTextField();
                nameTextField.getDocument().addDocumentListener(new CodeRasterDocumentListener(nameTextField));
        }

        return nameTextField;
	}

	private JTextField getDescriptionTextField() {
        if(descriptionTextField == null) {
                descriptionTextField = new JTextField();
                descriptionTextField.getDocument().addDocumentListener(new CodeRasterDocumentListener(descriptionTextField));
        }

        return descriptionTextField;
	}


	/**
	 * Read-only, with no document listener. Its text changes only from showCurrentCodeRasterData
	 * or chooseGroup, never from typing.
	 */
	private JTextField getCategoryGroupTextField() {
        if(categoryGroupTextField == null) {
                categoryGroupTextField = new JTextField();
                categoryGroupTextField.setEditable(false);
        }

        return categoryGroupTextField;
	}


	private JTextField getHierarchyTextField() {
        if(hierarchyTextField == null) {
                hierarchyTextField = new JTextField();
                // Typed text is parsed into the item's integer hierarchy by updateCodeRasterItem.
                hierarchyTextField.getDocument().addDocumentListener(new CodeRasterDocumentListener(hierarchyTextField));
        }
        return hierarchyTextField;
	}


	private JLabel getZoomFromLabel() {
		if (zoomFromLabel == null) {
			zoomFromLabel = new JLabel("od:");
		}
		return zoomFromLabel;
	}


	private JTextField getZoomFromTextField() {
        if(zoomFromTextField == null) {
                zoomFromTextField = new JTextField();
                // Typed text is parsed into the item's zoomFrom value by updateCodeRasterItem.
                zoomFromTextField.getDocument().addDocumentListener(new CodeRasterDocumentListener(zoomFromTextField));
        }
        return zoomFromTextField;
	}


	private JLabel getZoomToLabel() {
		if (zoomToLabel == null) {
			zoomToLabel = new JLabel("do:");
		}
		return zoomToLabel;
	}


	private JTextField getZoomToTextField() {
        if(zoomToTextField == null) {
                zoomToTextField = new JTextField();
                // Typed text is parsed into the item's zoomTo value by updateCodeRasterItem.
                zoomToTextField.getDocument().addDocumentListener(new CodeRasterDocumentListener(zoomToTextField));
        }
        return zoomToTextField;
	}

    
	/**
	 * Empty vertical box placed in the form's last row. Its weighty takes up spare height so the
	 * fields stay packed at the top.
	 */
	private Box getSeparatorbox() {
		if(separatorBox == null) {
			separatorBox = Box.createVerticalBox();
		}
		return separatorBox;
	}
    

	/**
	 * Copies the selected item into the form between setProgramMode(true) and
	 * setProgramMode(false). The finally block restores the mode even if the category lookup
	 * fails. When nothing is selected, the fields keep their previous text.
	 */
	protected void showCurrentCodeRasterData() {
        try {
                setProgramMode(true);
                CodeRasterPanelItem codeRasterPanelItem = (CodeRasterPanelItem) codeRasterListModel.getSelectedPanelItem();
                if(codeRasterPanelItem != null) {
                        nameTextField.setText(codeRasterPanelItem.getName());
                        // The name is editable only while the item is NEW. A stored code keeps its
                        // name, and updateItem never sends a name to the database.
                        nameTextField.setEnabled(codeRasterPanelItem.getStatus() == ItemStatus.NEW);
                        // A null description is shown as an empty field instead of the text
                        // "null".
                        descriptionTextField.setText(codeRasterPanelItem.getDescription() != null ? codeRasterPanelItem.getDescription() : "");
                        // Queries the database for the group and its category on each selection to
                        // build the "Category/Group" text.
                        categoryGroupTextField.setText(getCategoryGroupText(codeRasterPanelItem.getGroupId()));
                        // Numbers are shown with String.valueOf. For example, hierarchy 3 shows
                        // "3" and a zoom of 0 shows "0.0".
                        hierarchyTextField.setText(String.valueOf(codeRasterPanelItem.getHierarchy()));
                        zoomFromTextField.setText(String.valueOf(codeRasterPanelItem.getZoomFrom()));
                        zoomToTextField.setText(String.valueOf(codeRasterPanelItem.getZoomTo()));
                }
        } finally {
                setProgramMode(false);
        }
	}


	/**
	 * Called from the document listeners on every change to a form field. It picks the target
	 * property by comparing the component's identity with each field. It does nothing when no item
	 * is selected.
	 */
	public void updateCodeRasterItem(JTextComponent textComponent) {
        CodeRasterPanelItem codeRasterPanelItem = (CodeRasterPanelItem) codeRasterListModel.getSelectedPanelItem();
        if (codeRasterPanelItem != null) {
                if (textComponent == nameTextField) {
                        // The name is trimmed before checking, so "  abc " is stored as "abc" and
                        // a name of only spaces counts as empty.
                        String name = nameTextField.getText().trim();
                        // An empty name gets the alert background and is not stored, so the item
                        // keeps its last accepted name.
                        if (name.equals("")) {
                                nameTextField.setBackground(ALERT_BG_COLOR);
                                nameTextField.setToolTipText(NAME_NOT_EMPTY_WARNING);
                        } else if(codeRasterListModel.setSelectedPanelItemName(name)) {
                                nameTextField.setBackground(NORMAL_BG_COLOR);
                                nameTextField.setForeground(NORMAL_FG_COLOR);
                                nameTextField.setToolTipText(null);
                        } else {
                                nameTextField.setBackground(NORMAL_BG_COLOR);
                                nameTextField.setForeground(ALERT_FG_COLOR);
                                nameTextField.setToolTipText(NAME_UNIQ_WARNING);
                        }
                } else if (textComponent == descriptionTextField) {
                        // The description is stored untrimmed, and an empty string is accepted.
                        String description = descriptionTextField.getText();
                        codeRasterPanelItem.setDescription(description);
                } else if(textComponent == hierarchyTextField) {
                        // Parses the text with the item's current hierarchy passed as the fallback
                        // argument to Toolkit.getInt.
                        int hierarchy = Toolkit.getInt(hierarchyTextField.getText(), codeRasterPanelItem.getHierarchy());
                        codeRasterPanelItem.setHierarchy(hierarchy);
                } else if(textComponent == zoomFromTextField) {
                        // Zoom values are parsed as doubles, each with the item's current value
                        // passed as the fallback argument.
                        double zoomFrom = Toolkit.getDouble(zoomFromTextField.getText(), codeRasterPanelItem.getZoomFrom());
                        codeRasterPanelItem.setZoomFrom(zoomFrom);
                } else if(textComponent == zoomToTextField) {
                        double zoomTo = Toolkit.getDouble(zoomToTextField.getText(), codeRasterPanelItem.getZoomTo());
                        codeRasterPanelItem.setZoomTo(zoomTo);
                }
        }
	}

	/**
	 * Opens the group chooser on the selected item's current group. An answer of 0 is taken as
	 * acceptance. The group id is stored and the field text is built from the dialog's chosen
	 * category and group, with no second database lookup. Because canSave needs a non-zero group
	 * id, a new item can be saved only after this succeeds.
	 */
	protected void chooseGroup() {
        CodeRasterPanelItem codeRasterPanelItem = (CodeRasterPanelItem) codeRasterListModel.getSelectedPanelItem();
	    if(codeRasterPanelItem != null) {
	    	ChooseCodeDialog chooseCodeDialog = new ChooseCodeDialog(AdminApp.frame, "Wybór Grupy", codeRasterPanelItem.getGroupId(), false, false);
	        int answer = chooseCodeDialog.showDialog();	        
	        
	        if(answer == 0) {
	        	codeRasterPanelItem.setGroupId(chooseCodeDialog.getSelectedGroup().getId());
				String categoryGroupText = chooseCodeDialog.getSelectedCategory().getName() + "/" + chooseCodeDialog.getSelectedGroup().getName();
	        	categoryGroupTextField.setText(categoryGroupText);
	        }
	    }
		
	}

	
	/**
	 * Looks up the group by id, then its category by the group's category id. For a group "Roads"
	 * in category "Maps" it returns "Maps/Roads". A missing group or category logs a warning and
	 * returns "". An AdminAppException goes to AdminApp.processError and also yields "".
	 */
	private String getCategoryGroupText(int groupId) {
        String result = "";
        try {                        	
        	Group group = AdminApp.dataSource.getDataSourceTools().getGroup(groupId);
        	if (group != null) {
        		Category category = AdminApp.dataSource.getDataSourceTools().getCategory(group.getCategoryId());
        		if (category != null) 
        			result = category.getName()+"/"+group.getName();
        		else 
        			log.warning("Nie znaleziono kategorii [id="+ group.getCategoryId()+"]");
        	} else
        		log.warning("Nie znaleziono grupy [id="+groupId+"]");
        } catch (AdminAppException aae) {
        	AdminApp.processError(aae);
        }
        return result;
	}
    
	/*
	 * CodeRasterPanelItem
	 *
	 */

	protected static class CodeRasterPanelItem implements PanelItem {

        /**
         * Editable in-memory copy of one raster code row. The id is 0 until insertItem stores the
         * id the database assigns. A groupId of 0 means no group has been chosen yet.
         */
        private int id;
        private int groupId;
        private String name;
        private String description;
        private int hierarchy;
        private double zoomFrom, zoomTo;
        /**
         * Every constructor starts an item as NEW. restore() sets UNCHANGED after loading. The
         * setters only ever move UNCHANGED to MODIFIED, so a NEW item stays NEW however it is
         * edited.
         */
        private ItemStatus status;

        /**
         * Used by restore(), which fills fields through setters. The status is still NEW during
         * that filling, so loading never marks an item MODIFIED.
         */
        public CodeRasterPanelItem() {
                this(null);
        }

        /**
         * Starting values for an item created in the list: ids 0, description "Raster", and
         * hierarchy and zoom range all 0.
         */
        public CodeRasterPanelItem(String name) {
                this(0, 0, name, "Raster", 0, 0, 0);
        }

        public CodeRasterPanelItem(int id, int groupId, String name, String description, int hierarchy, double zoomFrom, double zoomTo) {
                this.id = id;
                this.groupId = groupId;
                this.name = name;
                this.description = description;
                this.hierarchy = hierarchy;
                this.zoomFrom = zoomFrom;
                this.zoomTo = zoomTo;
                this.status = ItemStatus.NEW;
        }

        public boolean canRemove() {
                return true;
        }

        public boolean canSave() {
                // Saving is allowed only once a group is set, meaning chooseGroup has run or the
                // item was loaded with a non-zero group id.
                return (groupId != 0);
        }

        public String getName() {
                return name;
        }

        public ItemStatus getStatus() {
                return status;
        }

        public void setName(String name) {
                // Toolkit.compareString decides whether the name really changed. Assigning the
                // same name leaves an UNCHANGED item unchanged.
                if((status == ItemStatus.UNCHANGED) && !Toolkit.compareString(this.name, name)) {
                        setStatus(ItemStatus.MODIFIED);
                }
                this.name = name;
        }

        public void setStatus(ItemStatus status) {
                this.status = status;
        }

        public int getId() {
                return id;
        }

        public void setId(int id) {
                this.id = id;
        }

        public void setGroupId(int groupId) {
                // For example, an UNCHANGED item with group 5 stays UNCHANGED when set to 5 again,
                // but becomes MODIFIED when set to 7.
                if((status == ItemStatus.UNCHANGED) && (this.groupId != groupId)) {
                        setStatus(ItemStatus.MODIFIED);
                }
                this.groupId = groupId;
        }

        public int getGroupId() {
                return groupId;
        }

        public void setDescription(String description) {
                if((status == ItemStatus.UNCHANGED) && !Toolkit.compareString(this.description, description)) {
                        setStatus(ItemStatus.MODIFIED);
                }
                this.description = description;
        }

        public String getDescription() {
                return description;
        }
        
        public void setHierarchy(int hierarchy) {
                if((status == ItemStatus.UNCHANGED) && (hierarchy != this.hierarchy)) {
                        setStatus(ItemStatus.MODIFIED);
                }
                this.hierarchy = hierarchy;
        }

        public int getHierarchy() {
                return hierarchy;
        }

        public void setZoomFrom(double zoomFrom) {
                // Exact double comparison. Re-typing "1" as "1.0" parses to the same value and
                // does not mark the item modified.
                if((status == ItemStatus.UNCHANGED) && (zoomFrom != this.zoomFrom)) {
                        setStatus(ItemStatus.MODIFIED);
                }
                this.zoomFrom = zoomFrom;
        }

        public double getZoomFrom() {
                return zoomFrom;
        }

        public void setZoomTo(double zoomTo) {
                if((status == ItemStatus.UNCHANGED) && (zoomTo != this.zoomTo)) {
                        setStatus(ItemStatus.MODIFIED);
                }
                this.zoomTo = zoomTo;
        }

        public double getZoomTo() {
                return zoomTo;
        }

        /**
         * The list shows each item by its name.
         */
        public String toString() {
                return this.getName();
        }
	}

	/*
	 * CodeRasterListModel
	 *
	 */

	protected static class CodeRasterListModel extends DefaultItemsListModel {
	
		private static final long serialVersionUID = -106322412983894367L;
	
	
		/**
		 * List model for raster codes. DefaultItemsListModel calls the insert, update and delete
		 * hooks below for items according to their status. Every database error goes to
		 * AdminApp.processError instead of propagating.
		 */
		public CodeRasterListModel() {
			super();
		}
	
	
		/**
		 * Deletes the rows that depend on the code first, then the code row itself, all keyed by
		 * the item's id.
		 */
		protected void deleteItem(PanelItem panelItem) {
	        try {
	        	AdminApp.dataSource.deleteRight(4, panelItem.getId());
	            AdminApp.dataSource.deleteCodeMap(panelItem.getId());
	            AdminApp.dataSource.deleteCode(panelItem.getId());
	        } catch (AdminAppException aae) {
	                AdminApp.processError(aae);
	        }
		}
	
		
		protected String getBaseName() {
			return "Raster";
		}
	
	
		/**
		 * Inserts the item and writes the returned id back into it, so later updates and deletes
		 * address the new database row.
		 */
		protected void insertItem(PanelItem panelItem) {
	            CodeRasterPanelItem codeRasterPanelItem = (CodeRasterPanelItem) panelItem;
	            try {
	                int newId = AdminApp.dataSource.getDataSourceTools().insertRasterCode(
	                        codeRasterPanelItem.getId(), codeRasterPanelItem.getGroupId(), codeRasterPanelItem.getName(), 
	                        codeRasterPanelItem.getDescription(), codeRasterPanelItem.getHierarchy(), codeRasterPanelItem.getZoomFrom(), codeRasterPanelItem.getZoomTo());
	                codeRasterPanelItem.setId(newId);
	            } catch (AdminAppException aae) {
	                    AdminApp.processError(aae);
	            }
		}
	
	
		/**
		 * Stores the editable values in two calls. Group, description and zoom range go through
		 * updateCode, and hierarchy goes through updateCodeConfig. The name is not sent, which
		 * matches the form keeping the name fixed once an item is no longer NEW.
		 */
		protected void updateItem(PanelItem panelItem) {
	        CodeRasterPanelItem codeRasterPanelItem = (CodeRasterPanelItem) panelItem;
	        try {
	                AdminApp.dataSource.updateCode(
	                        codeRasterPanelItem.getId(),
	                        codeRasterPanelItem.getGroupId(),
	                        0,
	                        codeRasterPanelItem.getDescription(),
	                        0,
	                        codeRasterPanelItem.getZoomFrom(),
	                        codeRasterPanelItem.getZoomTo(),
	                        -1,
	                        -1);
	                AdminApp.dataSource.updateCodeConfig(
	                		codeRasterPanelItem.getId(),
	                		0,
	                		-1,
	                		codeRasterPanelItem.getHierarchy(),
	                		-1,
	                		-1.0,
	                		-1);
	        } catch (AdminAppException aae) {
	                AdminApp.processError(aae);
	        }
		}
	
	
		/**
		 * New items get a name from createUniqueName, then start as NEW with the default
		 * description.
		 */
		public PanelItem createPanelItem() {
	        String name = createUniqueName();
	        return new CodeRasterPanelItem(name);
		}
	
	
		/**
		 * clear() runs first so repeated activation does not duplicate entries. Each row maps
		 * column 0 to id, 1 to group, 3 to name, 4 to description, 6 and 7 to the zoom range (-1.0
		 * when absent) and 10 to hierarchy. The status is set to UNCHANGED last, after every
		 * setter, so the loaded item counts as already saved.
		 */
		public void restore() {
	        try {
	                clear();
	                DatabaseArrayList rasterCodes = AdminApp.dataSource.getRasterCodes();
	                for (int index = 0; index<rasterCodes.size(); index++) {
	                		CodeRasterPanelItem item = new CodeRasterPanelItem();
	                        item.setId(rasterCodes.getInt(index, 0));
	                        item.setGroupId(rasterCodes.getInt(index, 1));
	                        item.setName(rasterCodes.getString(index, 3));
	                        item.setDescription(rasterCodes.getString(index, 4));
	                        item.setZoomFrom(rasterCodes.getDouble(index, 6, Double.valueOf(-1.0)));
	                        item.setZoomTo(rasterCodes.getDouble(index, 7, Double.valueOf(-1.0)));
	                        item.setHierarchy(rasterCodes.getInt(index, 10));
	                        item.setStatus(ItemStatus.UNCHANGED);
	                        addElement(item);
	                }
	                // Selects an item after loading, which fires the selection listener that
	                // refills the form.
	                setSelectedPanelItem();
	        } catch (AdminAppException aae) {
	                AdminApp.processError(aae);
	        }
		}
	
	
		/**
		 * Checks in two stages: the inherited check, then a database lookup by name. The lookup
		 * runs only if the first check passes. An AdminAppException makes the result false.
		 */
		public boolean isUniqueName(String name) {
	        boolean result = false;
	        try {
	                        result = super.isUniqueName(name);
	                        if(result) {
	                                Code code = AdminApp.dataSource.getDataSourceTools().getCode(name);
	                                // a name taken by another raster code is still acceptable
	                                result = ((code == null) || (code.getType() == 127));
	                        }
	        } catch (AdminAppException aae) {
	                AdminApp.processError(aae);
	        }
	        return result;
		}
	}


	/**
	 * Non-static so it can call the panel's updateCodeRasterItem. Each instance remembers which
	 * field it watches, so one class serves every editable field.
	 */
	private class CodeRasterDocumentListener implements DocumentListener {
        
        private JTextComponent textComponent;
        
        public CodeRasterDocumentListener(JTextComponent textComponent) {
                this.textComponent = textComponent;
        }
        
		/**
		 * Insertions, removals and attribute changes all route to the same update, so every change
		 * re-checks and stores the field's whole text.
		 */
		public void changedUpdate(DocumentEvent e) {
	        updateCodeRasterItem(textComponent);
		}

		public void insertUpdate(DocumentEvent e) {
	        updateCodeRasterItem(textComponent);
		}

		public void removeUpdate(DocumentEvent e) {
	        updateCodeRasterItem(textComponent);
		}
	
	}
	/**
	 * Lays out "od:" field, "do:" field on one row. The two fields carry weightx 0.5 each, so they
	 * share the width equally. The extra left inset on "do:" separates the two halves. The
	 * trailing column and row entries with Double.MIN_VALUE hold no component.
	 */
	private JPanel getZoomPanel() {
		if (zoomPanel == null) {
			zoomPanel = new JPanel();
			GridBagLayout gbl_zoomPanel = new GridBagLayout();
			gbl_zoomPanel.columnWidths = new int[]{0, 0, 0, 0, 0, 0};
			gbl_zoomPanel.rowHeights = new int[]{0, 0};
			gbl_zoomPanel.columnWeights = new double[]{0.0, 0.0, 0.0, 0.0, 0.0, Double.MIN_VALUE};
			gbl_zoomPanel.rowWeights = new double[]{0.0, Double.MIN_VALUE};
			zoomPanel.setLayout(gbl_zoomPanel);
			GridBagConstraints gbc_zoomFromLabel = new GridBagConstraints();
			gbc_zoomFromLabel.anchor = GridBagConstraints.WEST;
			gbc_zoomFromLabel.insets = new Insets(0, 0, 0, 5);
			gbc_zoomFromLabel.gridx = 0;
			gbc_zoomFromLabel.gridy = 0;
			zoomPanel.add(getZoomFromLabel(), gbc_zoomFromLabel);
			GridBagConstraints gbc_zoomFromTextField = new GridBagConstraints();
			gbc_zoomFromTextField.weightx = 0.5;
			gbc_zoomFromTextField.fill = GridBagConstraints.HORIZONTAL;
			gbc_zoomFromTextField.insets = new Insets(0, 0, 0, 5);
			gbc_zoomFromTextField.gridx = 1;
			gbc_zoomFromTextField.gridy = 0;
			zoomPanel.add(getZoomFromTextField(), gbc_zoomFromTextField);
			GridBagConstraints gbc_zoomToLabel = new GridBagConstraints();
			gbc_zoomToLabel.anchor = GridBagConstraints.WEST;
			gbc_zoomToLabel.insets = new Insets(0, 10, 0, 5);
			gbc_zoomToLabel.gridx = 2;
			gbc_zoomToLabel.gridy = 0;
			zoomPanel.add(getZoomToLabel(), gbc_zoomToLabel);
			GridBagConstraints gbc_zoomToTextField = new GridBagConstraints();
			gbc_zoomToTextField.weightx = 0.5;
			gbc_zoomToTextField.fill = GridBagConstraints.HORIZONTAL;
			gbc_zoomToTextField.gridx = 3;
			gbc_zoomToTextField.gridy = 0;
			zoomPanel.add(getZoomToTextField(), gbc_zoomToTextField);
		}
		return zoomPanel;
    }
}
