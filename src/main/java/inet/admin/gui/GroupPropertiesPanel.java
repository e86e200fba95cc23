/*
 * Shows a code group's read-only name and description on a "Grupa" tab and its attributes on an
 * "Atrybuty" tab, leaving all attribute editing, saving and resetting to an AttributesListPanel.
 * setData stores the group and fills both tabs, loading the attributes from AdminApp.dataSource by
 * group id. canDeactivate checks for unsaved attribute changes and asks the user whether to save
 * them before the panel is left.
 */
package inet.admin.gui;

import inet.admin.AdminApp;
import inet.admin.struct.Attribute;
import inet.admin.struct.Group;
import inet.admin.util.AdminAppException;
import inet.common.db.DatabaseArrayList;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Klasa prezentująca szczegóły grupy kodów: atrybuty oraz nazwę i opis.
 */
public class GroupPropertiesPanel extends MetadataPropertiesPanel {
	
	/**
	 * Tekst pytania dla użytkownika w okienku, zapisującym zmiany na stronie grupy kodów.
	 */
	private static final String TEXT_GROUP_SAVE_QUESTION = "Ustawienia grupy kodów zostały zmienione!\n\nZapisać?";
	
	private static final long serialVersionUID = 7079221140380107057L;
	/**
	 * Set only through setData, which calls fillData at once, so it must not be null there:
	 * fillData calls getName on it without a check.
	 */
	private Group group;
	private JTabbedPane groupTabbedPane = null;
	private AttributesListPanel attributesListPanel = null;
	private JTextField nameTextField = null;
	private JTextField descriptionTextField = null;
	
	public GroupPropertiesPanel() {
	
		setLayout(new BorderLayout(0, 0));
		
		groupTabbedPane = new JTabbedPane(SwingConstants.TOP);
		add(groupTabbedPane, BorderLayout.CENTER);
		
		JPanel propertiesPanel = new JPanel();
		groupTabbedPane.addTab("Grupa", null, propertiesPanel, null);
		GridBagLayout gbl_propertiesPanel = new GridBagLayout();
		gbl_propertiesPanel.columnWidths = new int[]{0, 0, 0};
		gbl_propertiesPanel.rowHeights = new int[]{0, 0, 0};
		// Only the text-field column has weight, so it takes all extra width; the trailing
		// Double.MIN_VALUE entries give the spare column and row a near-zero weight.
		gbl_propertiesPanel.columnWeights = new double[]{0.0, 1.0, Double.MIN_VALUE};
		gbl_propertiesPanel.rowWeights = new double[]{0.0, 0.0, Double.MIN_VALUE};
		propertiesPanel.setLayout(gbl_propertiesPanel);
		
		JLabel nameLabel = new JLabel("Nazwa:");
		GridBagConstraints gbc_nameLabel = new GridBagConstraints();
		gbc_nameLabel.insets = new Insets(0, 0, 5, 5);
		gbc_nameLabel.anchor = GridBagConstraints.WEST;
		gbc_nameLabel.gridx = 0;
		gbc_nameLabel.gridy = 0;
		propertiesPanel.add(nameLabel, gbc_nameLabel);
		
		nameTextField = new JTextField();
		// Name and description are display-only here; save and reset act on the attributes alone,
		// so these values are never written back.
		nameTextField.setEditable(false);
		GridBagConstraints gbc_nameTextField = new GridBagConstraints();
		gbc_nameTextField.insets = new Insets(0, 0, 5, 0);
		gbc_nameTextField.fill = GridBagConstraints.HORIZONTAL;
		gbc_nameTextField.gridx = 1;
		gbc_nameTextField.gridy = 0;
		propertiesPanel.add(nameTextField, gbc_nameTextField);
		nameTextField.setColumns(10);
		
		JLabel descriptionLabel = new JLabel("Opis:");
		GridBagConstraints gbc_descriptionLabel = new GridBagConstraints();
		gbc_descriptionLabel.anchor = GridBagConstraints.WEST;
		gbc_descriptionLabel.insets = new Insets(0, 0, 0, 5);
		gbc_descriptionLabel.gridx = 0;
		gbc_descriptionLabel.gridy = 1;
		propertiesPanel.add(descriptionLabel, gbc_descriptionLabel);
		
		descriptionTextField = new JTextField();
		descriptionTextField.setEditable(false);
		GridBagConstraints gbc_descriptionTextField = new GridBagConstraints();
		gbc_descriptionTextField.fill = GridBagConstraints.HORIZONTAL;
		gbc_descriptionTextField.gridx = 1;
		gbc_descriptionTextField.gridy = 1;
		propertiesPanel.add(descriptionTextField, gbc_descriptionTextField);
		descriptionTextField.setColumns(10);
		
		attributesListPanel = new AttributesListPanel();
		groupTabbedPane.addTab("Atrybuty", null, attributesListPanel, null);
		
	}
	
	@Override
	public void activate() {
		// The attributes panel is activated first, then the selection is always moved back to the
		// first tab, "Grupa".
		attributesListPanel.activate();
		groupTabbedPane.setSelectedIndex(0);
	}
	
	@Override
	public boolean canDeactivate(boolean canCancel) {
		boolean result = true;
		//włącz opcję Anuluj w oknie dialogowym potwierdzenia, jeżeli parametr canCancel jest true.
		int optionsFalg = canCancel ?
				JOptionPane.YES_NO_CANCEL_OPTION : JOptionPane.YES_NO_OPTION;
		// Runs before isChanged is read, so the change check sees the panel after finalizeOldData.
		attributesListPanel.finalizeOldData();
		boolean attributesNeedSave = attributesListPanel.isChanged();
		if (attributesNeedSave) {
			int answer = JOptionPane.showConfirmDialog(null,
					TEXT_GROUP_SAVE_QUESTION, "GEO-INFO 6 i.Net.Admin",
					optionsFalg, JOptionPane.WARNING_MESSAGE);
			// Closing the dialog without choosing gives CLOSED_OPTION, which matches neither
			// branch, so the result stays true and nothing is saved, just as with No.
			if (answer==JOptionPane.YES_OPTION) {
				attributesListPanel.save();
			} else if (answer==JOptionPane.CANCEL_OPTION) {
				result = false;
			}
		}
		return result;
	}
	
	@Override
	public void deactivate() {
		//do nothing
	}
	
	@Override
	protected void save() {
		// Delegates entirely to the attributes panel; the group object itself is not modified.
		attributesListPanel.save();
	}
	
	@Override
	public void reset() {
		attributesListPanel.reset();
	}

	public void setData(Group group) {
		this.group = group;
		this.fillData();
	}
	
	public Group getData() {
		return group;
	}
	
	private void fillData() {
		this.nameTextField.setText(this.group.getName());
		this.descriptionTextField.setText(this.group.getDescription());
    	DatabaseArrayList dbResult = null;
    	List<Attribute> attributes = new ArrayList<Attribute>();
	    // If the query throws, the error is reported, dbResult stays null, the loop below is
	    // skipped and the attributes panel receives an empty list.
	    try {
			dbResult = AdminApp.dataSource.getAttributes(this.group.getId(),
					false, false);
		} catch (AdminAppException aae) {
			AdminApp.processError(aae);
		}
		// The null check in the loop condition covers the failed-query case above; each row index
		// becomes one Attribute built from the shared result.
		for (int index=0; dbResult!=null && index<dbResult.size(); index++) {
			Attribute attribute = new Attribute(dbResult, index);
			attribute.setToStringPattern("%d");
			attributes.add(attribute);
		}
		// The list is passed over even when empty, so the panel is refreshed for every group,
		// including groups with no attributes.
		this.attributesListPanel.setData(attributes);
	}


}
