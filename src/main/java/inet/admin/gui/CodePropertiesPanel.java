/*
 * Shows one Code in two tabs (its properties and its attribute list) and lets the user change its
 * zoom, order number and default attribute. setData puts a Code in the panel and keeps a clone of
 * it in originalCode. The listeners write straight into the displayed Code, and isChanged compares
 * it with that clone and asks the attribute panel too. canDeactivate and save write the changes
 * through AdminApp.dataSource and then take a fresh clone as the new reference. The userMode flag
 * stops listener callbacks from writing into the Code while a method fills the controls itself.
 */
package inet.admin.gui;

import inet.admin.AdminApp;
import inet.admin.struct.Attribute;
import inet.admin.struct.Code;
import inet.admin.util.AdminAppException;
import inet.common.db.DatabaseArrayList;
import inet.common.util.IdentifiableItem;
import inet.common.util.Toolkit;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Panel pokazuje szczegóły dotyczące wybranego kodu.
 */
public class CodePropertiesPanel extends MetadataPropertiesPanel {
	
	/**
	 * Same text as the literal that canDeactivate passes to its confirmation dialog.
	 */
	private static final String TEXT_CODE_SAVE_QUESTION = "Ustawienia kodu zostały zmienione!\n\nZapisać?";

	private static final long serialVersionUID = -8977645449251720761L;
	
	private static final Logger log = Logger.getLogger(CodePropertiesPanel.class.getPackage().getName());
	
	/**
	 * Labels for code types, looked up by getType: a type value is used directly as the index,
	 * except 127, which maps to the last entry.
	 */
	private static final String types[]        = { "Nieznany", "Punkt", "Linia", "Powierzchnia", "Teskt", "Info", "Raster" };
	
	/** Flaga - czy zmiany w kontrolkach pochodzą od użytkownika (false podczas wypełniania danymi z modelu). */
	private volatile boolean           userMode = true;
	/** Controler - dane do wyświetlania. */
	private Code                       code = null;
	/** Controler - dane referencji. */
	private Code                       originalCode = null;
	/** Controler - panel z zakładkami pokazującymi szczegóły dotyczące kodu i atrybutów. */
	private JTabbedPane                 codeTabbedPane = null;
	/** Controler - panel z listą atrybutów kodu. */
	private AttributesListPanel         attributesListPanel = null;
	/** Controler - pole tekstowe pokazujące nazwę kodu. */
	private JTextField                  nameTextField = null;
	/** Controler - pole tekstowe pokazujące opis kodu. */
	private JTextField                  descriptionTextField = null;
	/** Controler - pole tekstowe pokazujące typ kodu. */
	private JTextField                  typeTextField = null;
	/** Controler - pole numeryczne pokazujące zoom kodu. */
	private JSpinner                    zoomSpinner = null;
	/** Controler - pole numeryczne pokazujące numer porządkowy kodu. */
	private JSpinner                    orderNumberSpinner = null;
	/** Controler - model danych listy rozwijanej pokazującej domyślny atrybut kodu. */
	private IdItemComboBoxModel						defAttributeIdComboBoxModel = null;

	/**
	 * Konstruktor tworzący nową instancje panela.
	 */
	public CodePropertiesPanel() {
		// Builds two tabs: a six-row grid of labelled controls for the code ("Kod"), and the
		// attribute list panel ("Atrybuty").
		setLayout(new BorderLayout(0, 0));
		
		codeTabbedPane = new JTabbedPane(JTabbedPane.TOP);
		add(codeTabbedPane);
		
		JPanel codePropertiesPanel = new JPanel();
		codeTabbedPane.addTab("Kod", null, codePropertiesPanel, null);
		GridBagLayout gbl_codePropertiesPanel = new GridBagLayout();
		gbl_codePropertiesPanel.columnWidths = new int[]{0, 0, 0};
		gbl_codePropertiesPanel.rowHeights = new int[]{0, 0, 0, 0, 0, 0, 0};
		gbl_codePropertiesPanel.columnWeights = new double[]{0.0, 1.0, Double.MIN_VALUE};
		gbl_codePropertiesPanel.rowWeights = new double[]{0.0, 0.0, 0.0, 0.0, 0.0, 0.0, Double.MIN_VALUE};
		codePropertiesPanel.setLayout(gbl_codePropertiesPanel);
		
		JLabel nameLabel = new JLabel("Nazwa:");
		GridBagConstraints gbc_nameLabel = new GridBagConstraints();
		gbc_nameLabel.insets = new Insets(0, 0, 5, 5);
		gbc_nameLabel.anchor = GridBagConstraints.WEST;
		gbc_nameLabel.gridx = 0;
		gbc_nameLabel.gridy = 0;
		codePropertiesPanel.add(nameLabel, gbc_nameLabel);
		
		nameTextField = new JTextField();
		// Name, description and type are read-only, so they never change the Code; only the
		// spinners and the combo box write back.
		nameTextField.setEditable(false);
		GridBagConstraints gbc_nameTextField = new GridBagConstraints();
		gbc_nameTextField.insets = new Insets(0, 0, 5, 0);
		gbc_nameTextField.fill = GridBagConstraints.HORIZONTAL;
		gbc_nameTextField.gridx = 1;
		gbc_nameTextField.gridy = 0;
		codePropertiesPanel.add(nameTextField, gbc_nameTextField);
		nameTextField.setColumns(10);
		
		JLabel descriptionLabell = new JLabel("Opis:");
		GridBagConstraints gbc_descriptionLabell = new GridBagConstraints();
		gbc_descriptionLabell.anchor = GridBagConstraints.WEST;
		gbc_descriptionLabell.insets = new Insets(0, 0, 5, 5);
		gbc_descriptionLabell.gridx = 0;
		gbc_descriptionLabell.gridy = 1;
		codePropertiesPanel.add(descriptionLabell, gbc_descriptionLabell);
		
		descriptionTextField = new JTextField();
		descriptionTextField.setEditable(false);
		GridBagConstraints gbc_descriptionTextField = new GridBagConstraints();
		gbc_descriptionTextField.insets = new Insets(0, 0, 5, 0);
		gbc_descriptionTextField.fill = GridBagConstraints.HORIZONTAL;
		gbc_descriptionTextField.gridx = 1;
		gbc_descriptionTextField.gridy = 1;
		codePropertiesPanel.add(descriptionTextField, gbc_descriptionTextField);
		descriptionTextField.setColumns(10);
		
		JLabel typeLabel = new JLabel("Typ:");
		GridBagConstraints gbc_typeLabel = new GridBagConstraints();
		gbc_typeLabel.anchor = GridBagConstraints.WEST;
		gbc_typeLabel.insets = new Insets(0, 0, 5, 5);
		gbc_typeLabel.gridx = 0;
		gbc_typeLabel.gridy = 2;
		codePropertiesPanel.add(typeLabel, gbc_typeLabel);
		
		typeTextField = new JTextField();
		typeTextField.setEditable(false);
		GridBagConstraints gbc_typeTextField = new GridBagConstraints();
		gbc_typeTextField.insets = new Insets(0, 0, 5, 0);
		gbc_typeTextField.fill = GridBagConstraints.HORIZONTAL;
		gbc_typeTextField.gridx = 1;
		gbc_typeTextField.gridy = 2;
		codePropertiesPanel.add(typeTextField, gbc_typeTextField);
		typeTextField.setColumns(10);
		
		JLabel zoomLabel = new JLabel("Zoom:");
		GridBagConstraints gbc_zoomLabel = new GridBagConstraints();
		gbc_zoomLabel.anchor = GridBagConstraints.WEST;
		gbc_zoomLabel.insets = new Insets(0, 0, 5, 5);
		gbc_zoomLabel.gridx = 0;
		gbc_zoomLabel.gridy = 3;
		codePropertiesPanel.add(zoomLabel, gbc_zoomLabel);
		
		zoomSpinner = new JSpinner();
		// Starts at 0 and ranges from -1 to 10000 in steps of 1; zoomChanged copies the value into
		// the code's zoomFrom only, never zoomTo.
		zoomSpinner.setModel(new SpinnerNumberModel(0, -1, 10000, 1));
		// The listener goes on the model, not the spinner, so it fires on any value change,
		// including setValue calls made by clearPanel and fillData.
		zoomSpinner.getModel().addChangeListener(new ChangeListener() {
			
			@Override
			public void stateChanged(ChangeEvent e) {
				zoomChanged();
			}
		});
		GridBagConstraints gbc_zoomSpinner = new GridBagConstraints();
		gbc_zoomSpinner.anchor = GridBagConstraints.WEST;
		gbc_zoomSpinner.insets = new Insets(0, 0, 5, 0);
		gbc_zoomSpinner.gridx = 1;
		gbc_zoomSpinner.gridy = 3;
		codePropertiesPanel.add(zoomSpinner, gbc_zoomSpinner);
		
		JLabel defaultAttributeLabel = new JLabel("Atrybut Domyślny:");
		GridBagConstraints gbc_defaultAttributeLabel = new GridBagConstraints();
		gbc_defaultAttributeLabel.anchor = GridBagConstraints.WEST;
		gbc_defaultAttributeLabel.insets = new Insets(0, 0, 5, 5);
		gbc_defaultAttributeLabel.gridx = 0;
		gbc_defaultAttributeLabel.gridy = 4;
		codePropertiesPanel.add(defaultAttributeLabel, gbc_defaultAttributeLabel);
		
		JComboBox<IdentifiableItem> defaultAttributeComboBox = new JComboBox<IdentifiableItem>();
		// Fires on every selection change, including ones made through the model;
		// defaultAttributeChanged checks userMode before it updates the code.
		defaultAttributeComboBox.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent event) {
				defaultAttributeChanged();
			}
		});
		// The model keeps a reference to its combo box and lets the panel select entries by id
		// rather than by position.
		defAttributeIdComboBoxModel = new IdItemComboBoxModel(defaultAttributeComboBox);
		defaultAttributeComboBox.setModel(defAttributeIdComboBoxModel);
		GridBagConstraints gbc_defaultAttributeComboBox = new GridBagConstraints();
		gbc_defaultAttributeComboBox.insets = new Insets(0, 0, 5, 0);
		gbc_defaultAttributeComboBox.fill = GridBagConstraints.HORIZONTAL;
		gbc_defaultAttributeComboBox.gridx = 1;
		gbc_defaultAttributeComboBox.gridy = 4;
		codePropertiesPanel.add(defaultAttributeComboBox, gbc_defaultAttributeComboBox);
		
		JLabel orderNumberLabel = new JLabel("Numer porządkowy:");
		GridBagConstraints gbc_orderNumberLabel = new GridBagConstraints();
		gbc_orderNumberLabel.anchor = GridBagConstraints.WEST;
		gbc_orderNumberLabel.insets = new Insets(0, 0, 0, 5);
		gbc_orderNumberLabel.gridx = 0;
		gbc_orderNumberLabel.gridy = 5;
		codePropertiesPanel.add(orderNumberLabel, gbc_orderNumberLabel);
		
		orderNumberSpinner = new JSpinner();
		// Allows 0 to 10000; orderChanged stores the value as an int in the code's order.
		orderNumberSpinner.setModel(new SpinnerNumberModel(0, 0, 10000, 1));
		orderNumberSpinner.getModel().addChangeListener(new ChangeListener() {
			
			@Override
			public void stateChanged(ChangeEvent e) {
				orderChanged();
			}
		});
		GridBagConstraints gbc_orderNumberSpinner = new GridBagConstraints();
		gbc_orderNumberSpinner.anchor = GridBagConstraints.WEST;
		gbc_orderNumberSpinner.gridx = 1;
		gbc_orderNumberSpinner.gridy = 5;
		codePropertiesPanel.add(orderNumberSpinner, gbc_orderNumberSpinner);
		
		attributesListPanel = new AttributesListPanel();
		codeTabbedPane.addTab("Atrybuty", null, attributesListPanel, null);
	}

	/**
	 * Powiadomienie panela, że aktualnie będzie wyświetlany.
	 */
	@Override
	public void activate() {
		// Selecting tab 0 means the code tab is shown whenever the panel is activated again,
		// whichever tab was open before.
		attributesListPanel.activate();
		codeTabbedPane.setSelectedIndex(0);
	}

	/**
	 * Sprawdza, czy dane kodu lub atrybutów zostały zmienione i pyta użytkownika o ich zapisanie. <br/>
	 * Zwraca false, gdy użytkownik anulował operację.
	 */
	@Override
	public boolean canDeactivate(boolean canCancel) {
		boolean result = true;
		// Without canCancel the dialog offers only Yes and No, so the method can only return true.
		int optionsFalg = canCancel ? JOptionPane.YES_NO_CANCEL_OPTION : JOptionPane.YES_NO_OPTION;
		// Called before isChanged, so whatever it finalizes in the attribute list counts toward
		// the check.
		attributesListPanel.finalizeOldData();
		boolean attributesNeedSave = attributesListPanel.isChanged();
		// Code relies on equals to compare field values with the clone taken in setData or save.
		boolean codeNeedSave = !originalCode.equals(code);
		if (attributesNeedSave || codeNeedSave) {
			int answer = JOptionPane.showConfirmDialog(null, "Ustawienia kodu zostały zmienione!\n\nZapisać?", "GEO-INFO 6 i.Net.Admin", optionsFalg, JOptionPane.WARNING_MESSAGE);
			// Only Cancel returns false. No, or closing the dialog, returns true, and the edits
			// stay unsaved in the in-memory Code.
			if (answer == JOptionPane.YES_OPTION) {
				// zapisywanie danych
				if (attributesNeedSave)
					attributesListPanel.save();
				// save() also writes the attribute list if it still reports changes after the call
				// above.
				if (codeNeedSave)
					save();
			} else if (answer == JOptionPane.CANCEL_OPTION)
				result = false;
		}
		return result;
	}
	
	/**
	 * Metoda zapisuje dane kodu i jego atrybutów w bazie danych.
	 */
	@Override
	protected void save() {
		// Steps run in a fixed order: save the attributes, update the code row, update the default
		// attribute if needed, reload the code, take a new reference clone. If a step fails,
		// processError is called and the next step still runs.
		log.config("Zapisywanie kodu: " + code.getName());
		if (attributesListPanel.isChanged())
			attributesListPanel.save();
		// Must be worked out before originalCode is replaced at the end. Example: reference id 5,
		// selected id 8 gives true, so updateDefaultAttribute runs.
		boolean                          needUpdatDefaultAttribute = (originalCode.getDefAttributeId() != code.getDefAttributeId()); 
		// zapisanie danych
		try {
			AdminApp.dataSource.updateCode(
					code.getId(), 
					code.getFlags(), 
					code.getDescription(), 
					code.getType(), 
					code.getZoomFrom(), 
					code.getZoomTo(), 
					code.getDefAttributeId(), 
					code.getOrder());
		} catch (AdminAppException aae) {
			AdminApp.processError(aae);
		}
		// update atrybutu domyślnego
		if (needUpdatDefaultAttribute) {
			try {
				// Wait cursor while the default attribute is updated; the finally block puts the
				// default cursor back even when the call throws.
				AdminApp.frame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				AdminApp.dataSource.getDataSourceTools().updateDefaultAttribute(code);
			} catch (AdminAppException aae) {
				AdminApp.processError(aae);
			} finally {
				AdminApp.frame.setCursor(Cursor.getDefaultCursor());
			}
		}
		// odświeżenie kodu
		try {
			// Reloads the code object through the data source tools after the writes.
			AdminApp.dataSource.getDataSourceTools().resetCode(code);
		} catch (AdminAppException aae) {
			AdminApp.processError(aae);
		}
		// Taking the clone last makes isChanged compare against the saved state, so it returns
		// false until the next edit or an attribute change.
		originalCode = (Code)code.clone();
	}
	
	/**
	 * Dezaktywacja panela. W tej metodzie nie są zwalniane informacje.
	 */
	@Override
	public void deactivate() {
	}

	@Override
	public void reset() {
		// After setData(originalCode), code points to the former reference object itself, and a
		// new clone of it becomes the reference.
		attributesListPanel.reset();
		setData(originalCode);
	}
	
	/**
	 * Inicjalizacji kontrolek z domyślnymi wartościami. Tylko inicjalizacja, bez wyświetlania wartości wstępnych.
	 */
	private void initializeControls() {
		// Turned off while the combo model is rebuilt, so selection events from restore do not
		// change the code's default attribute; turned back on before returning.
		userMode = false;
		DatabaseArrayList                    dbResult = null;
		List<Attribute>                      defAttributes = new ArrayList<Attribute>();
		// ustawienie atrybutów w liście rozwijanej
		try {
			// Differs from the call in fillData only in the last argument; the result fills the
			// default-attribute combo box.
			dbResult = AdminApp.dataSource.getAttributes(
					code.getId(), 
					true, 
					true
					);
		} catch (AdminAppException aae) {
			// On failure dbResult stays null, the loop below adds nothing, and the combo holds
			// only the placeholder.
			AdminApp.processError(this, aae);
		}
		// The placeholder built from zero values always comes first, ahead of the attributes read
		// from the database.
		defAttributes.add(new Attribute(0, 0, 0, 0, 0, "<wybierz>", "<wybierz>", null, (byte) -1, 0, 0, 0, -1, "%d"));
		for (int index = 0; dbResult != null && index < dbResult.size(); index++) {
			Attribute attribute = new Attribute(dbResult, index);
			// Sets the same "%d" pattern on every entry, the placeholder included.
			attribute.setToStringPattern("%d");
			defAttributes.add(attribute);
		}
		defAttributeIdComboBoxModel.restore(defAttributes);
		userMode = true;
	}
	
	/**
	 * Metoda czyści panel z danych, przekazywanych z modelu danych.
	 * @param disable czy wyłączyć panel.
	 */
	private void clearPanel(boolean disable) {
		userMode = false;
		nameTextField.setText("");
		descriptionTextField.setText("");
		typeTextField.setText("");
		zoomSpinner.setValue(0);
		// Selects the entry with id 0 and puts both spinners back to their initial value of 0.
		defAttributeIdComboBoxModel.setSelectedId(0);
		orderNumberSpinner.setValue(0);
		if (disable)
			setEnabled(false);
		userMode = true;
	}
	
	/**
	 * Ustawienie danych z modelu danych do bieżącego panela.
	 * @param code dane kodu z modelu do wyświetlenia na panelu.
	 */
	public void setData(Code code) {
		userMode = false;
		this.code = code;
		// A null code empties and disables the panel and drops the reference, so isChanged then
		// returns true.
		if (this.code == null) {
			clearPanel(true);
			originalCode = null;
		} else {
			// Order matters: the combo list must be rebuilt before fillData selects the code's
			// default attribute id in it.
			initializeControls();
			fillData();
			updateControls();
			// The reference clone is taken after the controls are filled, so it holds the code as
			// loaded.
			originalCode = (Code)code.clone();
		}
		userMode = true;
	}
	
	/**
	 * @return dane wyświetlane na panelu (obiekt modelu danych).
	 */
	public Code getData() {
		// Returns the live object the listeners write into, not a copy, so the caller sees unsaved
		// edits.
		return code;
	}
	
	/**
	 * Ustawienie danych modelu danych na interfejsie użytkownika.
	 */
	private void fillData() {
		Toolkit.setTextCaret(nameTextField, code.getName());
		Toolkit.setTextCaret(descriptionTextField, code.getDescription());
		Toolkit.setTextCaret(typeTextField, getType(code.getType()));
		// Shows zoomFrom only; the spinner value is written back as zoomFrom by zoomChanged.
		zoomSpinner.setValue(code.getZoomFrom());
		defAttributeIdComboBoxModel.setSelectedId(code.getDefAttributeId());
		orderNumberSpinner.setValue(code.getOrder());
		DatabaseArrayList dbResult = null;
		List<Attribute> attributes = new ArrayList<Attribute>();
		// pobieranie atrybutów do listy
		try {
			// On failure the list stays empty and the attribute panel is given an empty list.
			dbResult = AdminApp.dataSource.getAttributes(
					code.getId(), 
					true, 
					false
					);
		} catch (AdminAppException aae) {
			AdminApp.processError(aae);
		}
		for (int index = 0; dbResult != null && index < dbResult.size(); index++) {
			Attribute attribute = new Attribute(dbResult, index);
			attribute.setToStringPattern("%d");
			attributes.add(attribute);
		}
		// The attribute panel keeps its own change state, and isChanged and canDeactivate query
		// it.
		attributesListPanel.setData(attributes);
	}
		
	/**
	 * Metoda pobiera opis przekazanego typu kodu.
	 * @param type zmienna z informacją o typie kodu.
	 * @return opis tekstowy.
	 */
	private String getType(byte type) {
		String result = null;
		// Values other than 127 are used as array indices. Example: type 2 gives "Linia", and 127
		// gives "Raster".
		if (type != 127)
			result = types[type];
		else if (type == 127)
			result = types[types.length - 1];
		else // nieznany typ kodu
			result = types[0];
		return result;
	}
	
	/**
	 * Aktualizacja stanu kontrolek panela (obecnie nic nie robi).
	 */
	private void updateControls() {
	}
	
	/**
	 * Funkcja jest wywoływana z zdarzeniem aktywacji z listy rozwijanej pokazującej listę atrybutów.
	 */
	protected void defaultAttributeChanged() {
		if (userMode) {
			// Example: choosing the placeholder stores its id in the code, which then differs from
			// a reference with a real id, so save updates the default attribute.
			int selectedDefAttributeId = defAttributeIdComboBoxModel.getSelectedId();
			code.setDefAttributeId(selectedDefAttributeId);
		}
	}
	
	/**
	 * Funkcja jest wywoływana z zdarzeniem aktywacji z pola numerycznego pokazującego zoom.
	 */
	protected void zoomChanged() {
		if (userMode) {
			Number zoomValue = (Number)zoomSpinner.getValue();
			// The spinner holds an Integer, so a value of 12 is stored as 12.0.
			this.code.setZoomFrom(zoomValue.doubleValue());
		}
	}
	
	/**
	 * Funkcja jest wywoływana z zdarzeniem aktywacji z pola numerycznego pokazującego numer porządkowy.
	 */
	protected void orderChanged() {
		if (userMode) {
			Number orderValue = (Number)orderNumberSpinner.getValue();
			// Only edits made while userMode is true reach the code.
			this.code.setOrder(orderValue.intValue());
		}
	}
	
	/**
	 * Sprawdzenie czy panel zareagował na jakąś zmianę w danych.
	 * @return true, gdy dane uległy zmianie.
	 */
	public boolean isChanged() {
		boolean result = false;
		// Example: with code and reference both set and equal, the result depends only on the
		// attribute panel. If either one is null, the result is true without asking it.
		if (this.code != null && this.originalCode != null)
			result = !this.code.equals(this.originalCode);
		else if (this.code == null || this.originalCode == null)
			result = true;
		if (!result)
			result = attributesListPanel.isChanged();
		return result;
	}

}
