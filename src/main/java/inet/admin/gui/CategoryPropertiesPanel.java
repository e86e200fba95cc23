/*
 * Shows a Category's name and description in two text fields that cannot be edited. setData stores
 * the category and copies both values into the fields, and getData returns the stored object
 * unchanged. The lifecycle overrides do nothing, and canDeactivate always allows leaving the
 * panel.
 */
package inet.admin.gui;

import inet.admin.struct.Category;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class CategoryPropertiesPanel extends MetadataPropertiesPanel {

	private static final long serialVersionUID = -7159676431523480360L;
	private Category category;
	private JTextField nameTextField;
	private JTextField descriptionTextField;

	public CategoryPropertiesPanel() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		// Column 0 is 202 pixels wide for the labels. Column 1 has weight 1.0, so the text fields
		// take any extra width; the trailing MIN_VALUE weights absorb nothing.
		gridBagLayout.columnWidths = new int[] {202, 45, 0};
		gridBagLayout.rowHeights = new int[] {14, 0, 0};
		gridBagLayout.columnWeights = new double[]{0.0, 1.0, Double.MIN_VALUE};
		gridBagLayout.rowWeights = new double[]{0.0, 0.0, Double.MIN_VALUE};
		setLayout(gridBagLayout);
		
		JLabel nameLabel = new JLabel("Nazwa:");
		GridBagConstraints gbc_nameLabel = new GridBagConstraints();
		gbc_nameLabel.anchor = GridBagConstraints.WEST;
		gbc_nameLabel.insets = new Insets(0, 0, 5, 5);
		gbc_nameLabel.gridx = 0;
		gbc_nameLabel.gridy = 0;
		add(nameLabel, gbc_nameLabel);
		
		nameTextField = new JTextField();
		nameTextField.setEditable(false);
		GridBagConstraints gbc_nameTextField = new GridBagConstraints();
		gbc_nameTextField.insets = new Insets(0, 0, 5, 0);
		gbc_nameTextField.fill = GridBagConstraints.HORIZONTAL;
		gbc_nameTextField.gridx = 1;
		gbc_nameTextField.gridy = 0;
		add(nameTextField, gbc_nameTextField);
		nameTextField.setColumns(10);
		
		JLabel descriptionLabel = new JLabel("Opis:");
		GridBagConstraints gbc_descriptionLabel = new GridBagConstraints();
		gbc_descriptionLabel.anchor = GridBagConstraints.WEST;
		gbc_descriptionLabel.insets = new Insets(0, 0, 0, 5);
		gbc_descriptionLabel.gridx = 0;
		gbc_descriptionLabel.gridy = 1;
		add(descriptionLabel, gbc_descriptionLabel);
		
		descriptionTextField = new JTextField();
		descriptionTextField.setEditable(false);
		GridBagConstraints gbc_descriptionTextField = new GridBagConstraints();
		gbc_descriptionTextField.fill = GridBagConstraints.HORIZONTAL;
		gbc_descriptionTextField.gridx = 1;
		gbc_descriptionTextField.gridy = 1;
		add(descriptionTextField, gbc_descriptionTextField);
		descriptionTextField.setColumns(10);

	}

	@Override
	public void activate() {

	}

	@Override
	public boolean canDeactivate(boolean canCancel) {
		return true;
	}

	@Override
	public void deactivate() {


	}

	@Override
	public void reset() {


	}

	@Override
	protected void save() {

	}

	/**
	 * The category must not be null, because fillData calls its getters right away.
	 */
	public void setData( Category category ) {
		this.category = category;
		fillData();
	}

	/**
	 * Returns the object set last, or null before the first setData; the fields cannot be edited,
	 * so nothing is written back into it.
	 */
	public Category getData() {
		return category;
	}

	private void fillData() {
		nameTextField.setText( category.getName() );
		descriptionTextField.setText( category.getDescription() );
	}
	
}
