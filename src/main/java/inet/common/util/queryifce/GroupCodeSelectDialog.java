/*
 * Shows three linked combo boxes for picking a category, then a group within it, then an optional
 * code within that group, all read from the CodeHierarchyHelper. Selecting a category refills the
 * group list, and selecting a group refills the code list, so one change flows down the whole
 * chain. The ids of the category, group and code passed to the constructor are kept for the
 * dialog's whole life, and each refill reselects the entry with the matching id when the new list
 * has one. Only the OK button copies the combo selections into the fields that the getters return.
 */
package inet.common.util.queryifce;

import inet.common.ctrls.BaseDialog;
import inet.common.struct.Category;
import inet.common.struct.Code;
import inet.common.struct.CodeHierarchyHelper;
import inet.common.struct.Group;
import inet.common.util.IdentifiableItem;
import inet.common.util.IdentifiableObject;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.List;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.MutableComboBoxModel;

public class GroupCodeSelectDialog extends BaseDialog {

	private static final long serialVersionUID = -8093758962876797120L;

	private JPanel jContentPane = null;

	private JLabel groupLabel = null;
	private JComboBox<IdentifiableItem> groupComboBox = null;
	private JLabel codeLabel = null;
	private JComboBox<IdentifiableItem> codeComboBox = null;
	private Box boxSeparator = null;
	private JButton okButton = null;
	private JButton cancelButton = null;

	private CodeHierarchyHelper codeHierarchyHelper;
	
	// selected by user category, group and code
	private Category selectedCategory; 
	private Group selectedGroup; 
	private Code selectedCode;
	
	private JLabel categoryLabel = null;
	private JComboBox<IdentifiableItem> categoryComboBox = null;
	/**
	 * Ids captured once in the constructor, with 0 when the matching argument is null. The fill
	 * methods compare list entries against these fields, not against the current combo selection.
	 */
	private int categoryId = 0;
	private int groupId = 0;
	private int codeId = 0;

	/**
	 * Creates new dialog.
	 * @param owner Dialog's owner.
	 */
	public GroupCodeSelectDialog(Dialog owner, CodeHierarchyHelper codeHierarchyHelper,
									Category selectedCategory, Group selectedGroup, Code selectedCode) {
		super(owner, "Wyb\u00f3r Grupy/Warstwy", true);
		this.codeHierarchyHelper = codeHierarchyHelper;
		// The combo boxes and their listeners must exist before the fill methods run, so the
		// layout is built first.
		initialize();
		this.selectedCategory = selectedCategory;
		this.selectedGroup = selectedGroup;
		this.selectedCode = selectedCode;
		// These ids have to be set before fillCategories below, because filling compares every
		// entry against them.
		categoryId = selectedCategory != null ? selectedCategory.getId() : 0; 
		groupId = selectedGroup != null ? selectedGroup.getId() : 0; 
		codeId = selectedCode != null ? selectedCode.getId() : 0; 

		// Filling the categories starts the cascade: the category listener refills the groups, and
		// selecting a group refills the codes.
		fillCategories();
	}
	
	/**
	 * Initialization of dialog controls.
	 */
	private void initialize() {
		setContentPane(getJContentPane());
		setPreferredSize(new Dimension(400, 220));
		
		// Packing to the 400x220 preferred size happens before resizing is turned off, so the
		// dialog keeps that size.
		pack();
		setResizable(false);
	}
	
	/**
	 * Dialog's content.
	 * @return Dialog's content.
	 */
	private JPanel getJContentPane() {
		if(jContentPane == null) {
			GridBagConstraints g6 = new GridBagConstraints();
			g6.fill = GridBagConstraints.BOTH;
			g6.gridy = 1;
			g6.weightx = 1.0;
			g6.gridwidth = 3;
			g6.insets = new Insets(5, 5, 5, 5);
			g6.gridx = 0;
			GridBagConstraints g2 = new GridBagConstraints();
			g2.gridx = 0;
			g2.fill = GridBagConstraints.HORIZONTAL;
			g2.anchor = GridBagConstraints.WEST;
			g2.insets = new Insets(5, 5, 0, 5);
			g2.gridy = 0;
			categoryLabel = new JLabel();
			categoryLabel.setText("Kategoria:");
			
			GridBagConstraints g4 = new GridBagConstraints();
			g4.gridx = 2;
			g4.insets = new Insets(5, 5, 5, 5);
			g4.ipadx = 10;
			g4.gridy = 6;
			GridBagConstraints g3 = new GridBagConstraints();
			g3.gridx = 1;
			g3.insets = new Insets(5, 5, 5, 5);
			g3.ipadx = 20;
			g3.gridy = 6;
			GridBagConstraints g1 = new GridBagConstraints();
			g1.gridx = 0;
			g1.fill = GridBagConstraints.HORIZONTAL;
			g1.weightx = 1.0D;
			g1.gridy = 7;
			GridBagConstraints g = new GridBagConstraints();
			g.fill = GridBagConstraints.BOTH;
			g.gridy = 5;
			g.weightx = 1.0;
			g.insets = new Insets(5, 5, 5, 5);
			g.gridwidth = 3;
			g.gridx = 0;
			GridBagConstraints g10 = new GridBagConstraints();
			g10.gridx = 0;
			g10.insets = new Insets(0, 5, 0, 5);
			g10.anchor = GridBagConstraints.WEST;
			g10.gridwidth = 3;
			g10.gridy = 4;
			codeLabel = new JLabel();
			codeLabel.setText("Warstwa:");
			GridBagConstraints g9 = new GridBagConstraints();
			g9.fill = GridBagConstraints.BOTH;
			g9.gridy = 3;
			g9.weightx = 1.0;
			g9.insets = new Insets(5, 5, 5, 5);
			g9.gridwidth = 3;
			g9.gridx = 0;
			GridBagConstraints g8 = new GridBagConstraints();
			g8.gridx = 0;
			g8.anchor = GridBagConstraints.WEST;
			g8.insets = new Insets(0, 5, 0, 5);
			g8.gridwidth = 3;
			g8.gridy = 2;
			groupLabel = new JLabel();
			groupLabel.setText("Grupa:");
			jContentPane = new JPanel();
			// The grid is one column of rows: category label and combo in rows 0-1, group in rows
			// 2-3, code in rows 4-5. The combos span three columns and stretch horizontally, and
			// the buttons sit in row 6 at columns 1 and 2.
			jContentPane.setLayout(new GridBagLayout());
			// label top of jContentPane
			jContentPane.add(categoryLabel, g2);
			jContentPane.add(getCategoryComboBox(), g6);
			// Grupa
			jContentPane.add(groupLabel, g8);
			// wybór grupy
			jContentPane.add(getGroupComboBox(), g9);
			jContentPane.add(codeLabel, g10);
			jContentPane.add(getCodeComboBox(), g);
			// The separator is the only item in column 0 with weightx 1, so it takes up the spare
			// width and pushes the OK and Cancel buttons to the right edge.
			jContentPane.add(getBoxSeparator(), g1);
			jContentPane.add(getOkButton(), g3);
			jContentPane.add(getCancelButton(), g4);
		}
		return jContentPane;
	}

	/**
	 * Combo Box with categories.
	 */
	private JComboBox<IdentifiableItem> getCategoryComboBox() {
		if(categoryComboBox == null) {
			categoryComboBox = new JComboBox<IdentifiableItem>();
			categoryComboBox.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent e) {
		    	// Every selection change, including one made by the fill methods, refills the
		    	// group combo for the chosen category.
		    	selectedCategoryChanged();
		    }
			});
		}
		return categoryComboBox;
	}
	
	/**
	 * Combo Box with groups. 
	 */
	private JComboBox<IdentifiableItem> getGroupComboBox() {
		if(groupComboBox == null) {
			groupComboBox = new JComboBox<IdentifiableItem>();
			groupComboBox.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent e) {
		    	selectedGroupChanged();
		    }
			});
		}
		return groupComboBox;
	}
	
	private JComboBox<IdentifiableItem> getCodeComboBox() {
		if(codeComboBox == null) {
			codeComboBox = new JComboBox<IdentifiableItem>();
			codeComboBox.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent e) {
		    }
			});
		}
		return codeComboBox;
	}
	
	/**
	 * Separator from buttons of dialog.
	 * @return Separator from buttons of dialog.
	 */
	private Box getBoxSeparator() {
		if(boxSeparator == null) {
			boxSeparator = Box.createHorizontalBox();
		}
		return boxSeparator;
	}
	
	/**
	 * Ok button of dialog.
	 * @return Ok button of dialog.
	 */
	private JButton getOkButton() {
		if(okButton == null) {
			okButton = new JButton();
			okButton.setText("OK");
			okButton.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent e) {    
		    	// Empty combos give null, which casts without error, so the category or group can
		    	// end up null.
		    	selectedCategory = (Category)categoryComboBox.getSelectedItem();
		    	selectedGroup = (Group)groupComboBox.getSelectedItem();
		    	IdentifiableItem item = (IdentifiableItem)codeComboBox.getSelectedItem();
		    	// The blank first entry of the code combo is not a Code, so choosing it means that
		    	// no code is selected.
		    	if(item != null && item instanceof Code) {
		    		selectedCode = (Code)item;
		    	} else {
		    		selectedCode = null;
		    	}
		    	closeDialog(OK_OPTION);
		    }
			});
		}
		return okButton;
	}
	
	/**
	 * Cancel button of dialog.
	 * @return Cancel button of dialog.
	 */
	private JButton getCancelButton() {
		if(cancelButton == null) {
			cancelButton = new JButton();
			cancelButton.setText("Anuluj");
			cancelButton.addActionListener(new java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent e) {    
		    	// Cancel leaves the selection fields as the constructor set them, so the getters
		    	// then return the dialog's initial selection.
		    	closeDialog(CANCEL_OPTION);
		    }
			});
		}
		return cancelButton;
	}
	
	/*
	 * Fill categories for selection from comboBox.
	 */
	protected void fillCategories() {
		categoryComboBox.removeAllItems();
		Category selectedCategory = null;
		MutableComboBoxModel<IdentifiableItem> model = 
			(MutableComboBoxModel<IdentifiableItem>)categoryComboBox.getModel();
		List<Category> categories = codeHierarchyHelper.getCategories();
		for(int index = 0; index < categories.size(); index++) {
			// If several categories share the id, the last one wins. If none matches, which is
			// always the case for an id of 0 with no category 0, the combo keeps the default
			// selection of its model.
			if(categories.get(index).getId() == this.categoryId) {
				selectedCategory = categories.get(index);
			}
			model.addElement(categories.get(index));
		}
		if(selectedCategory != null) {
			categoryComboBox.setSelectedItem(selectedCategory);
		}
	}
	
	/**
	 * Fill groups combo box for selection from comboBox.
	 */
	protected void fillGroups(int categoryId) {
		groupComboBox.removeAllItems();
		Group selectedGroup = null;
		MutableComboBoxModel<IdentifiableItem> model = 
			(MutableComboBoxModel<IdentifiableItem>)groupComboBox.getModel();
		List<Group> groups = codeHierarchyHelper.getGroups(categoryId);
		for(int index = 0; index < groups.size(); index++) {
			// groupId here is the field, not a parameter. After the user switches category, the
			// original group is still reselected if the new category contains it.
			if(groups.get(index).getId() == groupId) {
				selectedGroup = groups.get(index);
			}
			model.addElement(groups.get(index));
		}
		if(selectedGroup != null) {
			groupComboBox.setSelectedItem(selectedGroup);
		}
	}
	
	/**
	 * The groupId parameter shadows the field, so the list is loaded for the group being passed
	 * in. Matching still uses the field codeId from the constructor.
	 */
	protected void fillCodes(int groupId) {
		codeComboBox.removeAllItems();
		Code selectedCode = null;
		MutableComboBoxModel<IdentifiableItem> model = 
			(MutableComboBoxModel<IdentifiableItem>)codeComboBox.getModel();
		List<Code> codes = codeHierarchyHelper.getCodes(groupId);
		// A blank IdentifiableObject goes first and stands for "no code". The OK handler turns it
		// into a null code.
		model.addElement(new IdentifiableObject());
		for(int index = 0; index < codes.size(); index++) {
			if(codes.get(index).getId() == codeId) {
				selectedCode = codes.get(index);
			}
			Code code = codes.get(index);
			// The display pattern is set on each Code object before it is added, so the combo
			// renders every code through that pattern.
			code.setToStringPattern("%d");
			model.addElement(code);
		}
		if(selectedCode != null) {
			codeComboBox.setSelectedItem(selectedCode);
		} else {
			// With no matching code id, index 0 selects the blank entry, so the combo never starts
			// on an arbitrary real code.
			codeComboBox.setSelectedIndex(0);
		}
	}
	/**
	 * Change selected category in combobox 
	 */
	protected void selectedCategoryChanged() {
		// The category's own selection is not stored here. The groups are reloaded from the helper
		// using the id of the item now selected.
		int categoryId = getSelectedCategoryId();
		fillGroups(categoryId);
	}
	
	/**
	 * Change selected group in combobox 
	 */
	protected void selectedGroupChanged() {
		int groupId = getSelectedGroupId();
		fillCodes(groupId);
	}
	
	/**
	 * Get id of category combobox.
	 * @return Id of category combobox.
	 */
	protected int getSelectedCategoryId() {
		return getSelectedId(categoryComboBox);
	}
	
	/**
	 * Get id of group combobox.
	 * @return Id of group combobox.
	 */
	protected int getSelectedGroupId() {
		return getSelectedId(groupComboBox);
	}
	
	/**
	 * Get id of code combobox.
	 * @return Id of code combobox.
	 */
	protected int getSelectedCodeId() {
		return getSelectedId(codeComboBox);
	}
	
	/**
	 * Get id of item of combobox.
	 * @param comboBox Combo box.
	 * @return Id of item.
	 */
	protected int getSelectedId(JComboBox<IdentifiableItem> comboBox) {
		// With no selected item, for example after removeAllItems on an empty list, the result is
		// 0. That id is then passed on to getGroups or getCodes.
		int result = 0;
		IdentifiableItem selectedItem = (IdentifiableItem)comboBox.getSelectedItem();
		if(selectedItem != null) {
			result = selectedItem.getId();
		}
		return result;
	}
	
	/**
	 * Each name getter returns null when the matching selection is null, either because it was
	 * passed as null or because OK stored a blank or empty choice.
	 */
	public String getCategoryName() {
	  return selectedCategory != null ? selectedCategory.getName() : null;
	}
	
	public String getGroupName() {
	  return selectedGroup != null ? selectedGroup.getName() : null;
	}
	
	public String getCodeName() {
	  return selectedCode != null ? selectedCode.getName() : null;
	}

	/**
	 * These getters return the selections stored by OK, or the constructor arguments if OK was
	 * never pressed.
	 */
	public Category getCategory() {
		return selectedCategory;
	}
	
	public Group getGroup() {
		return selectedGroup;
	}
	
	public Code getCode() {
		return selectedCode;
	}
}
