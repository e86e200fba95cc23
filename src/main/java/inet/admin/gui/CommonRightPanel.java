/*
 * Reusable "Ogólne" tab that edits the name and description of a RightPanel.RightGroupItem.
 * setData stores the item and copies its name and description into the controls. Edits are written
 * back when a control loses focus: the description goes straight into the item, while the name
 * goes through itemsListModel.setPanelItemName, which may reject it. A rejected name brings up a
 * message, and the field goes back to the item's current name. Labels sit in column 0 and editors
 * in column 1, with vertical glue below them taking the spare height.
 */
package inet.admin.gui;

import inet.common.ctrls.DefaultItemsListModel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * 
 * 
 * Panel 'Ogólne' <br>
 * =============== <br>
 * Panel ogólny do obsługi powtarzających się danych (jak nazwa oraz opis) z uwzględnieniem
 * sprawdzania unikalności wprowadzanych nazw.<br>
 * 
 */

public class CommonRightPanel extends BaseRightPanel
{
	private static final long serialVersionUID = -5522061627435093699L;

	/** Etykieta 'Nazwa' */
	private JLabel nameLabel = null;

	/** Editor tekstu do obsługi nazwy elementu */
	private JTextField nameTextField = null;

	/** Etykieta 'Opis' */
	private JLabel descriptionLabel = null;

	/** Editor tekstu do obsługi opisu elementu */
	private JTextArea descriptionTextArea = null;

	/** Komponent pusty, służący do wypełnienia pustego miejsca */
	private Component separator = null;

	/** Aktualizowane dane */
	protected RightPanel.RightGroupItem rightGroupItem = null;

	/** Lista elementów zawierająca wszystkie aktualnie dostępne elementy */
	protected DefaultItemsListModel itemsListModel = null;

	/**
	 * Konstruktor klasy
	 * 
	 * @param itemsListModel
	 *            model listy elementów
	 */
	public CommonRightPanel(DefaultItemsListModel itemsListModel)
	{
		super();
		// Layout is built before the model is stored; the focus listeners read itemsListModel only
		// when focus is lost, so it is set by then.
		initialize();
		this.itemsListModel = itemsListModel;
	}

	/**
	 * Ustawienie wyglądu panelu
	 */
	private void initialize()
	{
		// The glue in row 2 gets all the vertical weight, which keeps the name and description
		// rows packed at the top.
		GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
		gridBagConstraints5.gridx = 0;
		gridBagConstraints5.gridy = 2;
		gridBagConstraints5.fill = GridBagConstraints.BOTH;
		gridBagConstraints5.weighty = 1.0D;
		gridBagConstraints5.gridheight = 1;

		GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
		gridBagConstraints4.fill = GridBagConstraints.BOTH;
		gridBagConstraints4.gridheight = 1;
		gridBagConstraints4.gridx = 1;
		gridBagConstraints4.gridy = 1;
		gridBagConstraints4.weightx = 1.0;
		gridBagConstraints4.anchor = GridBagConstraints.WEST;
		gridBagConstraints4.insets = new Insets(5, 5, 5, 5);

		GridBagConstraints gridBagConstraints31 = new GridBagConstraints();
		gridBagConstraints31.insets = new Insets(5, 5, 5, 5);
		gridBagConstraints31.gridx = 0;
		gridBagConstraints31.gridy = 1;
		// NORTHWEST keeps the "Opis" label level with the first line of the multi-line description
		// area.
		gridBagConstraints31.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints31.gridheight = 1;
		GridBagConstraints gridBagConstraints21 = new GridBagConstraints();
		gridBagConstraints21.fill = GridBagConstraints.BOTH;
		gridBagConstraints21.gridheight = 1;
		gridBagConstraints21.gridx = 1;
		gridBagConstraints21.gridy = 0;
		gridBagConstraints21.weightx = 1.0;
		gridBagConstraints21.anchor = GridBagConstraints.WEST;
		gridBagConstraints21.insets = new Insets(5, 5, 5, 5);
		GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
		gridBagConstraints12.insets = new Insets(5, 5, 5, 5);
		gridBagConstraints12.gridx = 0;
		gridBagConstraints12.gridy = 0;
		gridBagConstraints12.anchor = GridBagConstraints.WEST;
		gridBagConstraints12.gridheight = 1;
		this.setLayout(new GridBagLayout());
		this.descriptionLabel = new JLabel();
		this.descriptionLabel.setText("Opis:");
		this.nameLabel = new JLabel();
		this.nameLabel.setText("Nazwa:");
		this.add(nameLabel, gridBagConstraints12);
		// The name field must be created before the description area, because
		// getDescriptionTextField copies its font and border from nameTextField.
		this.add(getNameTextField(), gridBagConstraints21);
		this.add(descriptionLabel, gridBagConstraints31);
		this.add(getDescriptionTextField(), gridBagConstraints4);
		this.add(getSeparator(), gridBagConstraints5);
	}

	/**
	 * Zwraca komponent do edycji nazwy elementu
	 * 
	 * @return JTextField
	 */
	private JTextField getNameTextField()
	{
		if (nameTextField == null)
		{
			nameTextField = new JTextField();
			nameTextField.setPreferredSize(new Dimension(200, 21));
			// Dodanie ogsługi opuszczenia (focus)
			nameTextField.addFocusListener(new FocusAdapter()
			{

				@Override
				public void focusLost(FocusEvent e)
				{
					// The name is committed only when the field loses focus, not on each
					// keystroke, so uniqueness is checked once per edit.
					controlToDataName();
				}

			});
		}
		return nameTextField;
	}

	/**
	 * Zwraca komponent do edycji opisu
	 * 
	 * @return JTextArea
	 */
	private JTextArea getDescriptionTextField()
	{
		if (descriptionTextArea == null)
		{
			descriptionTextArea = new JTextArea();
			descriptionTextArea.setPreferredSize(new Dimension(200, 21));
			descriptionTextArea.setLineWrap(true);
			// Reading nameTextField here relies on getNameTextField having run first, as
			// initialize ensures.
			descriptionTextArea.setFont(nameTextField.getFont());

			descriptionTextArea.setRows(3);
			descriptionTextArea.setWrapStyleWord(true);
			// Borrowing the text field's font and border makes the area look like the name field.
			descriptionTextArea.setBorder(nameTextField.getBorder());
			descriptionTextArea.addFocusListener(new FocusAdapter()
			{

				@Override
				public void focusLost(FocusEvent e)
				{
					// controlsToData writes only the description; the name is handled separately
					// by the name field's own listener.
					controlsToData();
				}

			});

		}

		return descriptionTextArea;
	}

	/**
	 * Zwraca pusty komponent aby wypełnić puste miejsce panelu
	 * 
	 * @return Component
	 */
	private Component getSeparator()
	{
		if (separator == null)
		{
			separator = Box.createVerticalGlue();
		}
		return separator;
	}

	// ===========================================================
	// Implementacja BaseRightPanel
	// ===========================================================

	@Override
	public String getTitle()
	{
		return "Ogólne";
	}

	@Override
	public void activate()
	{
	}

	@Override
	public void setData(RightPanel.RightGroupItem rightGroupItem)
	{
		// The item is kept locally as well as in the base class so this panel's listeners can
		// write back to it.
		super.setData(rightGroupItem);
		this.rightGroupItem = rightGroupItem;

		// With a null item the controls keep their previous text.
		dataToControls();
	}

	@Override
	public void initData()
	{
	}

	@Override
	public void setEnebledControls(boolean enabled)
	{
		nameLabel.setEnabled(enabled);
		// setEditable rather than setEnabled keeps the text readable and selectable when editing
		// is off.
		nameTextField.setEditable(enabled);
		descriptionLabel.setEnabled(enabled);
		descriptionTextArea.setEditable(enabled);
		// The area takes the field's background, so both editors show the same colour in the
		// editable and read-only states.
		descriptionTextArea.setBackground(nameTextField.getBackground());
	}

	// ===================================================================
	// Metody GUI
	// ===================================================================

	/**
	 * Przepisanie danych do kontrolek
	 */
	protected void dataToControls()
	{
		if (rightGroupItem != null)
		{
			nameTextField.setText(rightGroupItem.getName());
			descriptionTextArea.setText(rightGroupItem.getDescription());
		}
	}

	/**
	 * Przepisanie danych z kontrolek
	 */
	protected void controlsToData()
	{
		if (rightGroupItem != null)
		{
			// The name is deliberately not written here; only controlToDataName may change it,
			// after the uniqueness check.
			rightGroupItem.setDescription(descriptionTextArea.getText());
		}
	}

	/**
	 * Przepisanie danych z kontrolki nazwy
	 */
	protected void controlToDataName()
	{
		if (rightGroupItem != null)
		{
			String name = nameTextField.getText();
			// With no items model the typed name is not stored anywhere and stays only in the text
			// field.
			if (itemsListModel != null)
				if (!itemsListModel.setPanelItemName(rightGroupItem, name))
				{
					JOptionPane.showMessageDialog(this, "Nazwa użytkownika musi być unikalna");
					nameTextField.setText(rightGroupItem.getName());
				}
		}
	}

}
