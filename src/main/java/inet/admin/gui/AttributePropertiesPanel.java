/*
 * Swing panel that shows one attribute's properties and lets the user edit its unit, format and
 * order number. Name, description and type are read-only, and for dictionary attributes a table
 * lists the dictionary entries. setData loads an attribute, fills the controls and keeps a clone
 * as the saved snapshot. Listeners on the combos and the spinner write user edits straight into
 * the attribute, but only while userMode is true; every programmatic fill turns userMode off so
 * that filling the controls does not count as an edit. save writes the edited fields to the data
 * source and refreshes the snapshot, and isChanged compares the attribute against that snapshot.
 */
package inet.admin.gui;

import inet.admin.AdminApp;
import inet.admin.struct.Attribute;
import inet.admin.struct.DictionaryEntry;
import inet.admin.struct.Format;
import inet.admin.util.AdminAppException;
import inet.common.db.DatabaseArrayList;
import inet.common.struct.Unit;
import inet.common.util.IdentifiableItem;
import inet.common.util.Toolkit;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;

/**
 * Panel wyświetlający właściwości atrybutu.
 *
 */
public class AttributePropertiesPanel extends MetadataPropertiesPanel {

	/**
	 * Numer wersji klasy.
	 */
	private static final long serialVersionUID = 4503398166631882050L;

	/**
	 * Logger klasy.
	 */
	private final static Logger log = Logger.getLogger(AttributePropertiesPanel.class.getPackage().getName());

	/**
	 * Identyfikator komendy powodującej, że przesunięto pozycję elementu.
	 */
	public static final String COMMAND_ORDER_CHENGED = "order-changed";
		
	/**
	 * Nazwy typów atrybutów.
	 */
	private static final String[] types = { "Tekstowy", "Liczbowy", "Daty/czasu", "Ułamkowy", "Słownikowy"};
	
	/**
	 * Czy zmiany w kontrolkach pochodzą od użytkownika.
	 */
	private volatile boolean userMode = true;	
	
	/**
	 * Atrybut, którego właściwości są wyświetlane.
	 */
	private Attribute attribute = null;

	/**
	 * Atrybut, którego właściwości są wyświetlane (oryginalny).
	 */
	private Attribute originalAttribute = null;

	/**
	 * Pole tekstowe z nazwą atrybutu.
	 */
	private JTextField nameTextField = null;

	/**
	 * Pole tekstowe z opisem atrybutu.
	 */
	private JTextField descriptionTextField = null;

	/**
	 * Pole tekstowe z nazwą typu atrybutu.
	 */
	private JTextField typeTextField = null;

	/**
	 * Etykieta jednostek.
	 */
	private JLabel unitLabel = null;

	/**
	 * Lista rozwijalna z jednostkami.
	 */
	private JComboBox<IdentifiableItem> unitComboBox = null;

	/**
	 * Etykieta formatów.
	 */
	private JLabel formatLabel = null;

	/**
	 * Lista rozwijalna z formatami.
	 */
	private JComboBox<IdentifiableItem> formatComboBox = null;

	/**
	 * Spinnter z numerami porządkowymi.
	 */
	private JSpinner orderNumberSpinner = null;

	/**
	 * Etykieta listy wartości.
	 */
	private JLabel valuesLabel = null;
	
	/**
	 * Tablica wartości.
	 */
	private JTable valuesTable = null;

	
	/**
	 * Model listy rozwijanej z jednostkami.
	 */
	private IdItemComboBoxModel unitComboBoxModel;

	/**
	 * Model listy rozwijanej z formatami.
	 */
	private IdItemComboBoxModel formatsComboboxModel;

	/**
	 * Model tablicy wartości słownikowych.
	 */
	private DictionaryValuesTableModel dictionaryValuesTableModel;
	
	/**
	 * Tworzy panel wyświetlający właściwości atrybutu.
	 */
	public AttributePropertiesPanel() {
		// Three columns and nine rows. Column 1 takes all extra width, so text fields and combos
		// stretch. Row 7 holds the values table and takes all extra height.
		final GridBagLayout gridBagLayout = new GridBagLayout();
		gridBagLayout.columnWidths = new int[]{0, 0, 0};
		gridBagLayout.rowHeights = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0};
		gridBagLayout.columnWeights = new double[]{0.0, 1.0, 0.0};
		gridBagLayout.rowWeights = new double[]{0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 1.0, Double.MIN_VALUE};
		setLayout(gridBagLayout);

		final JLabel nameLabel = new JLabel("Nazwa:");
		final GridBagConstraints gbc_nameLabel = new GridBagConstraints();
		gbc_nameLabel.anchor = GridBagConstraints.WEST;
		gbc_nameLabel.insets = new Insets(0, 0, 5, 5);
		gbc_nameLabel.gridx = 0;
		gbc_nameLabel.gridy = 0;
		add(nameLabel, gbc_nameLabel);

		nameTextField = new JTextField();
		// These three fields are display-only; fillData fills them from the attribute and nothing
		// writes their text back.
		nameTextField.setEditable(false);
		final GridBagConstraints gbc_nameTextField = new GridBagConstraints();
		// Spanning columns 1 and 2 makes these fields line up with the combo plus button pairs in
		// the unit and format rows.
		gbc_nameTextField.gridwidth = 2;
		gbc_nameTextField.insets = new Insets(0, 0, 5, 0);
		gbc_nameTextField.fill = GridBagConstraints.HORIZONTAL;
		gbc_nameTextField.gridx = 1;
		gbc_nameTextField.gridy = 0;
		add(nameTextField, gbc_nameTextField);
		nameTextField.setColumns(10);

		final JLabel descriptionLabel = new JLabel("Opis:");
		final GridBagConstraints gbc_descriptionLabel = new GridBagConstraints();
		gbc_descriptionLabel.anchor = GridBagConstraints.WEST;
		gbc_descriptionLabel.insets = new Insets(0, 0, 5, 5);
		gbc_descriptionLabel.gridx = 0;
		gbc_descriptionLabel.gridy = 1;
		add(descriptionLabel, gbc_descriptionLabel);

		descriptionTextField = new JTextField();
		descriptionTextField.setEditable(false);
		final GridBagConstraints gbc_descriptionTextField = new GridBagConstraints();
		gbc_descriptionTextField.gridwidth = 2;
		gbc_descriptionTextField.insets = new Insets(0, 0, 5, 0);
		gbc_descriptionTextField.fill = GridBagConstraints.HORIZONTAL;
		gbc_descriptionTextField.gridx = 1;
		gbc_descriptionTextField.gridy = 1;
		add(descriptionTextField, gbc_descriptionTextField);
		descriptionTextField.setColumns(10);

		final JLabel typeLabel = new JLabel("Typ:");
		final GridBagConstraints gbc_typeLabel = new GridBagConstraints();
		gbc_typeLabel.anchor = GridBagConstraints.WEST;
		gbc_typeLabel.insets = new Insets(0, 0, 5, 5);
		gbc_typeLabel.gridx = 0;
		gbc_typeLabel.gridy = 2;
		add(typeLabel, gbc_typeLabel);

		typeTextField = new JTextField();
		typeTextField.setEditable(false);
		final GridBagConstraints gbc_typeTextField = new GridBagConstraints();
		gbc_typeTextField.gridwidth = 2;
		gbc_typeTextField.insets = new Insets(0, 0, 5, 0);
		gbc_typeTextField.fill = GridBagConstraints.HORIZONTAL;
		gbc_typeTextField.gridx = 1;
		gbc_typeTextField.gridy = 2;
		add(typeTextField, gbc_typeTextField);
		typeTextField.setColumns(10);

		unitLabel = new JLabel("Jednostka:");
		final GridBagConstraints gbc_unitLabel = new GridBagConstraints();
		gbc_unitLabel.anchor = GridBagConstraints.WEST;
		gbc_unitLabel.insets = new Insets(0, 0, 5, 5);
		gbc_unitLabel.gridx = 0;
		gbc_unitLabel.gridy = 3;
		add(unitLabel, gbc_unitLabel);

		unitComboBox = new JComboBox<IdentifiableItem>();
		// A JComboBox can fire this listener when its selection is set in code as well as when the
		// user picks an item, which is why unitChanged checks userMode.
		unitComboBox.addActionListener(new ActionListener() {
			
			/**
			 * Wybrano jednostkę na liście rozwijalnej.
			 * 
			 * @see ActionListener#actionPerformed(ActionEvent)
			 */
			@Override
			public void actionPerformed(ActionEvent e) {
				unitChanged();
			}
		});
		final GridBagConstraints gbc_unitComboBox = new GridBagConstraints();
		gbc_unitComboBox.insets = new Insets(0, 0, 5, 5);
		gbc_unitComboBox.fill = GridBagConstraints.HORIZONTAL;
		gbc_unitComboBox.gridx = 1;
		gbc_unitComboBox.gridy = 3;
		add(unitComboBox, gbc_unitComboBox);

		// Opens the units dialog and then reloads the unit list; see newUnit.
		final JButton newUnitButton = new JButton("Nowa...");
		newUnitButton.setMargin(new Insets(1, 1, 1, 1));
		newUnitButton.addActionListener(new ActionListener() {
			
			/**
			 * Kliknięto w przycisk nowej jednostki.
			 * 
			 * @see ActionListener#actionPerformed(ActionEvent)
			 */
			@Override
			public void actionPerformed(final ActionEvent event) {
				newUnit();
			}

		});
		final GridBagConstraints gbc_newUnitButton = new GridBagConstraints();
		gbc_newUnitButton.insets = new Insets(0, 0, 5, 0);
		gbc_newUnitButton.gridx = 2;
		gbc_newUnitButton.gridy = 3;
		add(newUnitButton, gbc_newUnitButton);

		formatLabel = new JLabel("Format:");
		final GridBagConstraints gbc_formatLabel = new GridBagConstraints();
		gbc_formatLabel.anchor = GridBagConstraints.WEST;
		gbc_formatLabel.insets = new Insets(0, 0, 5, 5);
		gbc_formatLabel.gridx = 0;
		gbc_formatLabel.gridy = 4;
		add(formatLabel, gbc_formatLabel);

		formatComboBox = new JComboBox<IdentifiableItem>();
		formatComboBox.addActionListener(new ActionListener() {
			
			/**
			 * Wybrano format na liście rozwijalnej.
			 * 
			 * @see ActionListener#actionPerformed(ActionEvent)
			 */
			@Override
			public void actionPerformed(ActionEvent e) {
				formatChanged();
			}
		});
		final GridBagConstraints gbc_formatComboBox = new GridBagConstraints();
		gbc_formatComboBox.insets = new Insets(0, 0, 5, 5);
		gbc_formatComboBox.fill = GridBagConstraints.HORIZONTAL;
		gbc_formatComboBox.gridx = 1;
		gbc_formatComboBox.gridy = 4;
		add(formatComboBox, gbc_formatComboBox);

		final JButton newFormatButton = new JButton("Nowy...");
		newFormatButton.setMargin(new Insets(1, 1, 1, 1));
		newFormatButton.addActionListener(new ActionListener() {

			/**
			 * Kliknięto w przycisk nowego formatu.
			 * 
			 * @see ActionListener#actionPerformed(ActionEvent)
			 */
			@Override
			public void actionPerformed(final ActionEvent event) {
				newFormat();
			}
			
		});
		GridBagConstraints gbc_newFormatButton = new GridBagConstraints();
		gbc_newFormatButton.insets = new Insets(0, 0, 5, 0);
		gbc_newFormatButton.gridx = 2;
		gbc_newFormatButton.gridy = 4;
		add(newFormatButton, gbc_newFormatButton);

		JLabel orderLabel = new JLabel("Numer porządkowy:");
		GridBagConstraints gbc_orderLabel = new GridBagConstraints();
		gbc_orderLabel.anchor = GridBagConstraints.WEST;
		gbc_orderLabel.insets = new Insets(0, 0, 5, 5);
		gbc_orderLabel.gridx = 0;
		gbc_orderLabel.gridy = 5;
		add(orderLabel, gbc_orderLabel);

		orderNumberSpinner = new JSpinner();
		// The spinner starts at 0, accepts values from -1 to 100000 and steps by 1.
		orderNumberSpinner.setModel(new SpinnerNumberModel(0, -1, 100000, 1));
		// The listener sits on the model, so it fires on every value change, including setValue
		// calls from fillData and clearPanel; orderChanged filters those out through userMode.
		orderNumberSpinner.getModel().addChangeListener(new ChangeListener() {		
			
			/**
			 * Wartość spinnera z numerem porządkowym zmieniła się.
			 * 
			 * @see ChangeListener#stateChanged(ChangeEvent)
			 */
			@Override
			public void stateChanged(final ChangeEvent e) {
				orderChanged();
			}
		});
		orderNumberSpinner.addFocusListener(new FocusListener() {
			
			/**
			 * Spinner stracił fokus.
			 * 
			 * @see FocusListener#focusLost(FocusEvent)
			 */
			@Override
			public void focusLost(FocusEvent focusEvent) {
				try {
					log.info("orderNumberSpinner.focusLost");
					// commitEdit moves typed but uncommitted text into the model when focus
					// leaves, so a typed number reaches orderChanged without Enter. Unparseable
					// text throws ParseException, which is ignored here; the model keeps its
					// previous value.
					orderNumberSpinner.commitEdit();
				}
				catch (ParseException pe) {
				}
			}
			
			/**
			 * Spinner dostał fokus.
			 * 
			 * @see FocusListener#focusGained(FocusEvent)
			 */
			@Override
			public void focusGained(FocusEvent focusEvent) {
			log.info("orderNumberSpinner.focusGained");
			}
		});
		final GridBagConstraints gbc_orderNumberSpinner = new GridBagConstraints();
		gbc_orderNumberSpinner.fill = GridBagConstraints.HORIZONTAL;
		gbc_orderNumberSpinner.anchor = GridBagConstraints.WEST;
		gbc_orderNumberSpinner.insets = new Insets(0, 0, 5, 5);
		gbc_orderNumberSpinner.gridx = 1;
		gbc_orderNumberSpinner.gridy = 5;
		add(orderNumberSpinner, gbc_orderNumberSpinner);

		valuesLabel = new JLabel("Lista wartości:");
		final GridBagConstraints gbc_valuesLabel = new GridBagConstraints();
		gbc_valuesLabel.insets = new Insets(0, 0, 5, 5);
		gbc_valuesLabel.anchor = GridBagConstraints.NORTHWEST;
		gbc_valuesLabel.gridx = 0;
		gbc_valuesLabel.gridy = 6;
		add(valuesLabel, gbc_valuesLabel);

		final JScrollPane valuesScrollPane = new JScrollPane();
		final GridBagConstraints gbc_valuesScrollPane = new GridBagConstraints();
		gbc_valuesScrollPane.gridwidth = 3;
		gbc_valuesScrollPane.fill = GridBagConstraints.BOTH;
		gbc_valuesScrollPane.gridx = 0;
		gbc_valuesScrollPane.gridy = 7;
		add(valuesScrollPane, gbc_valuesScrollPane);

		valuesTable = new JTable();
		valuesScrollPane.setViewportView(valuesTable);

		// Each combo model takes its combo as a constructor argument, so the models are built only
		// after the combos exist.
		unitComboBoxModel = new IdItemComboBoxModel(unitComboBox);
		unitComboBox.setModel(unitComboBoxModel);

		formatsComboboxModel = new IdItemComboBoxModel(formatComboBox);
		formatComboBox.setModel(formatsComboboxModel);
	
		// The table starts with no data and shows zero rows until restore is called.
		dictionaryValuesTableModel = new DictionaryValuesTableModel(valuesTable);
		valuesTable.setModel(dictionaryValuesTableModel);

		// Panel focus changes are only logged; they drive no behaviour.
		addFocusListener(new FocusListener() {
			
			/**
			 * Panel stracił fokus.
			 * 
			 * @see FocusListener#focusLost(FocusEvent)
			 */
			@Override
			public void focusLost(FocusEvent e) {
				log.info("Panel.focusLost");
			}
			
			/**
			 * Panel dostał fokus.
			 * 
			 * @see FocusListener#focusGained(FocusEvent)
			 */
			@Override
			public void focusGained(FocusEvent e) {
			}
		});
	}
	
	/**
	 * Wywołuje dialog listy formatów.
	 */
	protected void newFormat() {
		// The current id is read before the dialog opens, because initializeFormats clears and
		// rebuilds the list and then reselects the entry by this id.
		int selectedFormatId = formatsComboboxModel.getSelectedId();
		FormatsDialog fd = new FormatsDialog();
		// initializeFormats runs only after showDialog returns, so formats added in the dialog
		// appear in the reloaded list.
		fd.showDialog();
		initializeFormats(selectedFormatId);
	}
	
	/**
	 * Wywołuje dialog listy jednostek.
	 */
	protected void newUnit() {
		// Same pattern as newFormat: remember the selected unit id, open the dialog, rebuild the
		// list, then reselect by id.
		int selectedUnitId = unitComboBoxModel.getSelectedId();
		UnitsDialog ud = new UnitsDialog();
		ud.showDialog();
		initializeUnits(selectedUnitId);
	}
	
	/**
	 * Dodaje słuchacza akcji.
	 * 
	 * @param actionListener
	 *            słuchacz akcji
	 */
	public void addActionListener(final java.awt.event.ActionListener actionListener) {
		// Listeners go into the inherited listenerList under the ActionListener key, which
		// fireActionEvent reads back.
		listenerList.add(java.awt.event.ActionListener.class, actionListener);
	}

	/**
	 * Usuwa słuchacza akcji.
	 * 
	 * @param actionListener
	 *            słuchacz akcji
	 */
	public void removeActionListener(final java.awt.event.ActionListener actionListener) {
		listenerList.remove(java.awt.event.ActionListener.class, actionListener);
	}

	/**
	 * Wysyła komunikat do wszystkich aktywnych odbiorców akcji panelu.
	 * 
	 * @param event
	 *            obiekt opisujący przyczynę wysłania komunikatu
	 */
	protected void fireActionEvent(final ActionEvent event) {
		// getListeners returns a fresh array, so a listener added or removed during dispatch does
		// not change this loop.
		java.awt.event.ActionListener[] 
				listeners = listenerList.getListeners(java.awt.event.ActionListener.class);
		for (int index = 0; index < listeners.length; index++) {
			listeners[index].actionPerformed(event);
		}
	}

	/**
	 * Numer porządkowy się zmienił.
	 */
	protected void orderChanged() {
		// userMode is false while the panel sets the spinner in code. Without this check, setData
		// calling setValue with, say, 5 would write 5 back into the attribute and broadcast an
		// order change that the user never made.
		if (userMode) {
			Object valueObject = orderNumberSpinner.getValue();
			// SpinnerNumberModel holds Integer values; the check skips anything that is not a
			// Number.
			if (valueObject instanceof Number) {
				final int value = ((Number)valueObject).intValue();	
				attribute.setOrderNumber(value);
				// The event carries id 0 and the command string, so listeners can tell an order
				// change apart from other panel actions.
				fireActionEvent(new ActionEvent(this, 0, COMMAND_ORDER_CHENGED));
			}
		}
	}

	/**
	 * Wybrany format się zmienił.
	 */
	protected void formatChanged() {
		if (userMode) {
			// Selecting the placeholder entry, which initializeFormats builds with id 0, stores
			// format id 0 on the attribute.
			int formatId = formatsComboboxModel.getSelectedId();
			attribute.setFormatId(formatId);
		}
	}
	
	/**
	 * Wybrana jednostka się zmieniła.
	 */
	protected void unitChanged() {
		if (userMode) {
			// Same as formatChanged: the placeholder gives unit id 0.
			int unitId = unitComboBoxModel.getSelectedId();
			attribute.setUnitId(unitId);
		}
	}

	@Override
	public void activate() {
		// Reloads both lists from the database with id 0, the placeholder, selected. userMode is
		// off during the reload, so the attribute keeps its stored unit and format ids.
		initializeControls();
	}

	@Override
	public boolean canDeactivate(boolean canCancel) {
		// Deactivation is never blocked, whatever the value of canCancel.
		return true;
	}

	@Override
	public void deactivate() {
	}

	@Override
	public void reset() {
		// Discards edits by replacing the attribute with a fresh clone of the snapshot, so later
		// edits still cannot touch the snapshot. Only the attribute object is replaced here.
		attribute = originalAttribute == null ? null : (Attribute)originalAttribute.clone();
	}

	/**
	 * Zapisuje dane atrybutu do bazy danych.
	 */
	@Override
	protected void save() {
		// Only the id, unit id, format id and order number come from the attribute. The positional
		// -1 and null arguments fill the slots that this panel does not edit.
		log.config("Zapisywanie atrybutu: " + attribute.getName());
		try {			
			AdminApp.dataSource.updateAttribute(attribute.getId(),
					-1, -1, -1, -1, 
					null, null, null,
					null, attribute.getUnitId(),
					-1, attribute.getFormatId(),
					attribute.getOrderNumber());
		}
		catch (AdminAppException aae) {
			// On failure the method returns before the snapshot is refreshed, so isChanged keeps
			// reporting true and the user can retry.
			AdminApp.processError(aae);
			return;
		}
		try {
			// Runs only after a successful update. If it fails, the error is reported but the
			// snapshot below is still refreshed.
			AdminApp.dataSource.getDataSourceTools().resetAttribute(attribute);
		}
		catch (AdminAppException aae) {
			AdminApp.processError(aae);
		}
		// A clone, so later edits to attribute do not change the snapshot; isChanged returns false
		// until the next edit.
		originalAttribute = (Attribute)attribute.clone();
	}

	/**
	 * Inicjuje wartości kontrolek na panelu.
	 */
	private void initializeControls() {
		// Both lists start with the placeholder, id 0, selected.
		initializeUnits(0);
		initializeFormats(0);
	}

	/**
	 * Inicjuje listę z jednostkami.
	 * 
	 * @param selectedUnitId
	 *            identyfikator aktualnie wybranej jednostki
	 */
	private void initializeUnits(int selectedUnitId) {
		// userMode is turned off before the model is cleared and refilled, because changing the
		// model's contents can fire the combo's listener and unitChanged would otherwise write
		// into the attribute.
		userMode = false;
		unitComboBoxModel.clear();
		DatabaseArrayList dbResult = null;
		List<Unit> units = new ArrayList<Unit>();
		try {
			// On error dbResult stays null, the loop below adds nothing, and the list holds only
			// the placeholder.
			dbResult = AdminApp.dataSource.getUnits();
		} catch (AdminAppException aae) {
			AdminApp.processError(this, aae);
		}
		// The placeholder is added first with id 0, so selecting id 0 always shows the prompt
		// entry.
		units.add(new Unit(0, "<wybierz>", 0.00, false, 0));
		for (int index = 0; dbResult != null && index < dbResult.size(); index++) {
			Unit unit = new Unit(dbResult, index);
			units.add(unit);
		}
		unitComboBoxModel.restore(units);
		unitComboBoxModel.setSelectedId(selectedUnitId);
		userMode = true;		
	}
	
	/**
	 * Inicjuje listę z formatami.
	 * 
	 * @param selectedFormatId
	 *            identyfikator aktualnie wybranego formatu
	 */
	private void initializeFormats(int selectedFormatId) {
		userMode = false;
		formatsComboboxModel.clear();
		List<Format> formats = new ArrayList<Format>();
		DatabaseArrayList dbResult = null;
		try {
			// A failed query leaves dbResult null, and the list ends up with only the placeholder
			// built below.
			dbResult = AdminApp.dataSource.getFormats();
		}
		catch (AdminAppException aae) {
			AdminApp.processError(this, aae);
		}
		// Format placeholder with id 0, matching the unit list, so clearPanel and fillData can
		// select it by id 0.
		formats.add(new Format(0, "<wybierz>", "<wybierz>"));
		for (int index = 0; dbResult != null && index < dbResult.size(); index++) {
			Format format = new Format(dbResult, index);
			formats.add(format);
		}
		formatsComboboxModel.restore(formats);
		formatsComboboxModel.setSelectedId(selectedFormatId);
		userMode = true;		
	}

	public void setData(Attribute attribute) {
		// Runs before the new attribute is stored and while userMode is still true. Text typed
		// into the spinner is therefore committed, and through orderChanged applied, to the
		// previous attribute rather than the new one.
		finalizeOldData();
		userMode = false;
		this.attribute = attribute;
		if (this.attribute == null) {
			// A null attribute empties and disables the panel. The snapshot is also set to null,
			// so isChanged returns false.
			clearPanel(true);
			originalAttribute = null;
		}
		else {
			fillData();
			updateControls();
			// The snapshot is taken after the controls are filled; userMode is still off, so
			// filling the controls has not altered the attribute.
			originalAttribute = (Attribute)attribute.clone();
		}
		userMode = true;
	}

	/**
	 * Finalizuje dane poprzedniego atrybutu.
	 */
	public void finalizeOldData() {
		try {
			orderNumberSpinner.commitEdit();
		}
		catch (ParseException e) {
			// The parse error is printed and the uncommitted text is dropped; the spinner model
			// keeps its last valid value.
			e.printStackTrace();
		}
	}

	/**
	 * Czyści panel.
	 * 
	 * @param disable
	 *            czy wyłączyć panel
	 */
	private void clearPanel(boolean disable) {
		// clearPanel turns userMode back on at the end, so a caller that needs it to stay off must
		// set it again afterwards.
		userMode = false;
		nameTextField.setText("");
		descriptionTextField.setText("");
		typeTextField.setText("");
		orderNumberSpinner.setValue(0);
		unitComboBoxModel.setSelectedId(0);
		formatsComboboxModel.setSelectedId(0);
		// Id 0 empties the table without a database query.
		dictionaryValuesTableModel.restore(0);
		if (disable) {
			setEnabled(false);
		}
		userMode = true;
	}


	@Override
	public void setEnabled(boolean enabled) {
		// In Swing, setEnabled on a container does not reach its children, so each control is
		// switched one by one.
		super.setEnabled(enabled);
		nameTextField.setEnabled(enabled);
		descriptionTextField.setEnabled(enabled);
		typeTextField.setEnabled(enabled);
		orderNumberSpinner.setEnabled(enabled);
		unitComboBox.setEnabled(enabled);
		formatComboBox.setEnabled(enabled);
		valuesTable.setEnabled(enabled);
	}

	public Attribute getData() {
		return attribute;
	}

	/**
	 * Wstawia właściwości atrybutu na panel.
	 */
	private void fillData() {
      // Enables every control first; updateControls, which setData calls next, then disables the
      // ones that do not apply to this type.
      setEnabled(true);
      final int type = attribute.getType();
      Toolkit.setTextCaret(nameTextField, attribute.getName());
      Toolkit.setTextCaret(descriptionTextField, attribute.getDescription());
      // Index 0 to 4 maps to the five type names. A type outside that range throws
      // ArrayIndexOutOfBoundsException here.
      Toolkit.setTextCaret(typeTextField, types[type]);
      // This fires the spinner listener, but setData has turned userMode off, so the attribute is
      // not touched.
      orderNumberSpinner.setValue(attribute.getOrderNumber());
      
	  // typ liczbowy
	  if (type == 1) {
		  // Only the numeric type (1) shows its stored unit and format. For other types the combos
		  // show the placeholder, while the attribute keeps whatever ids it holds.
		  unitComboBoxModel.setSelectedId(attribute.getUnitId());
		  formatsComboboxModel.setSelectedId(attribute.getFormatId());
      }
	  else {
		  unitComboBoxModel.setSelectedId(0);
		  formatsComboboxModel.setSelectedId(0);
	  }
			  
	  // typ słownikowy
	  if (type == 4) {
		  // A dictionary attribute (type 4) loads the entries of its dictionary definition; every
		  // other type gets an empty table through restore(0).
		  dictionaryValuesTableModel.restore(attribute.getDictionaryDefId());
      }
      else {
    	  dictionaryValuesTableModel.restore(0);
      }
	}	

	/**
	 * Aktualizuje zawartość kontrolek.
	 */
	private void updateControls() {
		// For example, type 4 disables the unit and format label and combo and enables the values
		// table, and type 1 does the opposite.
		boolean numberFlag = attribute.getType() == 1;
		unitLabel.setEnabled(numberFlag);
		unitComboBox.setEnabled(numberFlag);
		formatLabel.setEnabled(numberFlag);
		formatComboBox.setEnabled(numberFlag);

		boolean dictionaryFlag = attribute.getType() == 4;
		valuesLabel.setEnabled(dictionaryFlag);
		valuesTable.setEnabled(dictionaryFlag);
	}

	public boolean isChanged() {
		// Both present: changed when not equal. Both null: unchanged. Exactly one null: treated as
		// changed.
		boolean result = true;
		if (attribute != null && originalAttribute != null) {
			result = !attribute.equals(originalAttribute);
		}
		else if (attribute == null && originalAttribute == null) {
			result = false;
		}
		return result;
	}

	/**
	 * Model tablicy wartości słownikowych.
	 */
	private static class DictionaryValuesTableModel extends AbstractTableModel {

		/**
		 * Numer wersji klasy.
		 */
		private static final long serialVersionUID = 779119063142696003L;

		/**
		 * Indeks kolumny z kluczem.
		 */
		private static final int COLUMN_INDEX_KEY = 0;

		/**
		 * Indeks kolumny z wartością.
		 */
		private static final int COLUMN_INDEX_DESCRIPTION = 1;

		/**
		 * Ilość kolumn.
		 */
		private static final int COLUMN_INDEX_COUNT = COLUMN_INDEX_DESCRIPTION + 1;

		/**
		 * Tabela nadrzędna.
		 */
		private JTable parent = null;

		/**
		 * Dane modelu.
		 */
		private List<DictionaryEntry> data = null;

		/**
		 * Tworzy model tablicy wartości słownikowych.
		 * 
		 * @param parent
		 *            tabela nadrzędna
		 */
		public DictionaryValuesTableModel(final JTable parent) {
			super();
			this.parent = parent;
		}

		@Override
		public int getRowCount() {
			// data is null until the first restore, so a table that was never loaded shows zero
			// rows.
			return data != null ? data.size() : 0;
		}

		@Override
		public int getColumnCount() {
			// Two columns: key and value.
			return COLUMN_INDEX_COUNT;
		}

		@Override
		public String getColumnName(final int columnIndex) {
			// Any column index other than the two known ones gets an empty header.
			String result = "";
			switch (columnIndex) {
				case COLUMN_INDEX_KEY:
					result = "Klucz";
					break;
				case COLUMN_INDEX_DESCRIPTION:
					result = "Wartość";
					break;
			}
			return result;
		}

		@Override
		public Object getValueAt(final int rowIndex, final int columnIndex) {
			Object result = null;
			if (data != null) {
				switch(columnIndex) {
					case COLUMN_INDEX_KEY:
						// The key column shows the entry text, the value column its description,
						// and any other column gets null.
						result = data.get(rowIndex).getText();
						break;
					case COLUMN_INDEX_DESCRIPTION:
						result = data.get(rowIndex).getDescription();
						break;
				}
			}
			return result;
		}
		
		/**
		 * Wczytuje dane modelu.
		 * 
		 * @param dictionaryDefId
		 *            identyfikator definicji słownika
		 */
		public void restore(final int dictionaryDefId) {
			// A new list replaces the old one each time. Id 0 means no dictionary, so the table is
			// emptied without a query; after a database error the list also stays empty.
			data = new ArrayList<DictionaryEntry>();
			DatabaseArrayList dbResult = null;
			if (dictionaryDefId != 0) {
				try {
					dbResult = AdminApp.dataSource.getDictionaryEntries(dictionaryDefId);
				}
				catch (AdminAppException aae) {
					AdminApp.processError(aae);
				}
				for (int index = 0; dbResult != null && index < dbResult.size(); index++) {
					DictionaryEntry entry = new DictionaryEntry(dbResult, index);
					data.add(entry);
				}
			}
			// A structure change rather than a data change makes the JTable rebuild its columns
			// and repaint every row.
			fireTableStructureChanged();
		}
	}
}
