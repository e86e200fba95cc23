package inet.common.ctrls;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.event.PopupMenuListener;
import javax.swing.text.JTextComponent;

/**
 * Klasa JComboBox obsługująca wyszukiwanie (filtrowanie) na rozwijalnej liście
 * w trybie edytowalnym. Przy liczbie elementów większej niż editableMaxItems
 * pole przechodzi w tryb nie edytowalny z własnym menedżerem wyboru
 * elementów z klawiatury.
 */
public class SearchableComboBox<T>
	extends JComboBox<T> {

	private static final Logger log = Logger.getLogger(SearchableComboBox.class.getPackage().getName());

	private static final long serialVersionUID = 1851830651175295086L;

	/*
	 * Domyślna maksymalna liczba akceptowalnych elementów listy umożliwiająca
	 * tryb edytowalny. Powyżej tego progu pole jest domyślnie ustawione w trybie
	 * nie edytowalnym.
	 */
	protected static final int DEFAULT_EDITABLE_MAX_ITEMS = 5000;

	private int editableMaxItems;

	public SearchableComboBox() {
		this(null);
	}

	/**
	 * Parametr editableMaxItems mówi ile maksymalnie elementów listy umożliwia
	 * tryb edytowalny. Więcej elementów powoduje ustawienie trybu edytowalnego
	 * na false.
	 * <br><br>
	 */
	public SearchableComboBox(int editableMaxItems) {
		this(null, editableMaxItems);
	}

	public SearchableComboBox(SearchableComboBoxModel<T> model) {
		this(model, DEFAULT_EDITABLE_MAX_ITEMS);
	}

	public SearchableComboBox(SearchableComboBoxModel<T> model, int editableMaxItems) {
		super();

		this.editableMaxItems = editableMaxItems;

		// Editable before the listeners are added, so the editor component exists. setModel may
		// then switch to non-editable.
		setEditable(true);

		prepareListeners();
		setMaximumRowCount(16);
		setLightWeightPopupEnabled(true);
		if (model != null) {
			setModel(model);
		}
	}

	private void prepareListeners() {
		// Pobiera moduł edycji wejściowej.
		JTextComponent textComponent = (JTextComponent) getEditor().getEditorComponent();

		// Przy dużej liczbie elementów przestaje reagować na naciśnięcie klawisza Enter.
		textComponent.addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent e) {
				if (isEditable()
					&& isManyItems(null)
					&& e.getKeyCode() == KeyEvent.VK_ENTER) {
					e.consume();
				}
			}

			public void keyReleased(KeyEvent e) {
			}

			public void keyTyped(KeyEvent e) {
				JTextComponent textComponent = (JTextComponent) e.getSource();
				String text = textComponent.getText();
				int caretPosition = textComponent.getCaretPosition();
				log.finest("keyTyped#text=" + text + "; #caretPosition=" + caretPosition);
				// With a selection the typed char replaces selected text, so inserting it at the
				// caret would give the wrong filter.
				if (textComponent.getSelectedText() == null) {
					fillList(e, text, caretPosition);
				}
			}
		});

		// Usuwa domyślne słuchacze menu rozwijanego.
		PopupMenuListener[] popupMenuListeners = getPopupMenuListeners();
		for (int index = 0; index < popupMenuListeners.length; index++) {
			removePopupMenuListener(popupMenuListeners[index]);
		}

		// Dla wybranych pozycji wprowadza zawartość do pola tekstowego.
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (isEditable()) {
					Object selItem = getSelectedItem();
					if (selItem != null) {
						JTextComponent editorComponent = (JTextComponent) getEditor().getEditorComponent();
						log.finest("actionPerformed#editorComponent.setText(" + selItem.toString() + ")");
						editorComponent.setText(selItem.toString());
					}
				}
			}
		});
	}

	@Override
	public void setModel(ComboBoxModel<T> model) {
		if (model instanceof SearchableComboBoxModel) {
			SearchableComboBoxModel<?> tmpModel = (SearchableComboBoxModel<?>) model;
			if (getEditableMaxItems() != 0
				&& tmpModel.getAllItems().size() > getEditableMaxItems()) {
				setEditable(false);
				setKeySelectionManager(new UniversalSelectionManager<T>());
			} else {
				setEditable(true);
			}
		}
		super.setModel(model);
	}

	/**
	 * Runs from keyTyped, before the character reaches the document, so it is inserted by hand.
	 * E.g. text "ab", caret 1, typed 'X' gives filter "axb". Control characters such as Backspace
	 * are not inserted.
	 */
	private void fillList(KeyEvent event, String selector, int typedCharPos) {
		char typedChar = event.getKeyChar();
		log.finest("fillList(" + selector + "," + typedChar + "," + typedCharPos + ")");
		if (!(getModel() instanceof SearchableComboBoxModel)) {
			return;
		}

		@SuppressWarnings("unchecked")
		SearchableComboBoxModel<T> model = (SearchableComboBoxModel<T>) getModel();

		if (!isEditable()
			|| (isManyItems(model) && typedChar != '\n')) {
			return;
		}

		String workSelector = selector;
		if (workSelector != null) {
			if (
				typedChar != KeyEvent.CHAR_UNDEFINED
					&& !Character.isISOControl(typedChar)) { // jak zwykły klawisz
				StringBuffer workSelectorBuffer = new StringBuffer(selector);
				workSelectorBuffer.insert(typedCharPos, typedChar);
				workSelector = workSelectorBuffer.toString();
			}
			workSelector = workSelector.trim().toLowerCase();
		}

		model.removeAllElements();

		// Requires the box to have a parent container.
		getParent().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		List<T> allItemsList = model.getAllItems();

		// Wypełnia listę elementami pasującymi do wpisanego tekstu.
		for (int index = 0; index < allItemsList.size(); index++) {
			if (workSelector != null
				&& !workSelector.equals("")) {
				// Filtruje elementy po wpisanym tekście.
				if (allItemsList.get(index).toString().toLowerCase().indexOf(workSelector) != -1) {
					model.addSearchableElement(allItemsList.get(index));
				}
			} else {
				// Domyślnie przekazuje cały zestaw tekstów.
				model.addSearchableElement(allItemsList.get(index));
			}
		}

		if (selector != null && typedChar != KeyEvent.VK_ENTER) {
			// Modyfikuje zawartość edytora tekstu (danych wejściowych).
			JTextComponent editorComponent = (JTextComponent) getEditor().getEditorComponent();
			// Puts back the text from before the keystroke, because refilling the model can change
			// the editor. The typed character is then inserted by normal key handling.
			editorComponent.setText(selector);
			editorComponent.setCaretPosition(typedCharPos);
			log.finest("fillList#editorComponent.setText(" + selector + ")");
		}

		getParent().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

		if (isPopupVisible()) {
			// Hiding and reshowing resizes the popup to the new item count.
			setPopupVisible(false);
			setPopupVisible(true);
		} else if (typedChar == KeyEvent.VK_ENTER && isManyItems(model)) {
			// Przy dużej liczbie elementów rozwija listę po naciśnięciu Enter.
			setPopupVisible(true);
		}
	}

	/**
	 * A null model means the current one. The limit is always DEFAULT_EDITABLE_MAX_ITEMS.
	 */
	private boolean isManyItems(SearchableComboBoxModel<?> model) {
		boolean result = false;
		SearchableComboBoxModel<?> testModel = model;
		if (testModel == null && getModel() instanceof SearchableComboBoxModel) {
			testModel = (SearchableComboBoxModel<?>) getModel();
		}
		if (testModel != null) {
			result = testModel.getAllItems().size() > DEFAULT_EDITABLE_MAX_ITEMS;
		}
		return result;
	}

	public int getEditableMaxItems() {
		return editableMaxItems;
	}

	public void setEditableMaxItems(int editableMaxItems) {
		this.editableMaxItems = editableMaxItems;
	}

	public void clearSelection() {
		if (getEditor() != null) {
			JTextComponent editorComponent = (JTextComponent) getEditor().getEditorComponent();
			if (editorComponent != null) {
				editorComponent.setText("");
			}
		}

		if (getSelectedItem() != null) {
			setSelectedIndex(0);
		}
	}
}
