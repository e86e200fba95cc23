/*
 * Editable combo box whose drop-down list is rebuilt from a loader as the user types. A document
 * listener on the text editor calls checkDropDownList, which asks the loader whether to show the
 * popup, then hides it, clears the model, refills it with the loader's data for the typed value
 * and shows it again. Two flags coordinate this: lockEditor keeps configureEditor from overwriting
 * the typed text while the list is refilled, and lockList, held while the wrapped up and down
 * arrow actions run, keeps navigation-driven text changes from reloading the list.
 * checkDropDownList calls the loader on every edit, so a loader must be set before the text
 * changes.
 */
package inet.common.ctrls;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.ComboBoxEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.KeyStroke;
import javax.swing.MutableComboBoxModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

import javax.swing.Action;

public class DynamicComboBox<T> extends JComboBox<T> {

	private static final long serialVersionUID = -1700480354203169L;

	protected DynamicComboBoxItemsLoader<T> dynamicComboBoxItemLoader = null;
	
	protected JTextComponent textEditor = null;
	
	/**
	 * While true, configureEditor leaves the editor text untouched.
	 */
	protected boolean lockEditor;
	
	/**
	 * While true, checkDropDownList re-shows the popup without reloading its items.
	 */
	protected boolean lockList;
	
	public DynamicComboBox() {
		// Leaves the loader null; setLoader must be called before the editor text changes.
		this(null);
	}
	
	public DynamicComboBox(DynamicComboBoxItemsLoader<T> dynamicComboBoxItemLoader) {
		super();
		setLoader(dynamicComboBoxItemLoader);
		// Listeners and arrow wrappers attach to the editor present at construction.
		prepareEditorListeners();
	}
	
	public void setLoader(DynamicComboBoxItemsLoader<T> dynamicComboBoxItemLoader) {
		this.dynamicComboBoxItemLoader = dynamicComboBoxItemLoader;
	}
	
	public DynamicComboBoxItemsLoader<T> getLoader() {
		return dynamicComboBoxItemLoader;
	}
	
	protected void prepareEditorListeners() {
		// A non-text editor makes construction throw.
		if (getEditor().getEditorComponent() instanceof JTextComponent) {
			textEditor = (JTextComponent)getEditor().getEditorComponent();
			textEditor.getDocument().addDocumentListener(new DocumentListener() {
				@Override
				public void changedUpdate(DocumentEvent e) {
					checkDropDownList();
				}

				@Override
				public void insertUpdate(DocumentEvent e) {
					checkDropDownList();	
				}

				@Override
				public void removeUpdate(DocumentEvent e) {
					checkDropDownList();					
				}
			});
			
			// Get down arrow action
			KeyStroke keyStroke = null;		
			keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0);
			ActionListener downAction = getActionForKeyStroke(keyStroke);
			DynamicCBAction<T> downActionWrapper = 
					new DynamicCBAction<T>(downAction, this);
			// Storing the wrapper under the original action's name replaces that entry in the
			// action map, so the existing input map binding for the arrow now runs the wrapper.
			getActionMap().put(downActionWrapper.getName(), downActionWrapper);
			
			// Get up arrow action
			keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0);
			ActionListener upAction = getActionForKeyStroke(keyStroke);
			DynamicCBAction<T> upActionWrapper = 
					new DynamicCBAction<T>(upAction, this);
			getActionMap().put(upActionWrapper.getName(), upActionWrapper);
		} else {
			throw new RuntimeException("Editor must inherit from " + JTextComponent.class.getName() + " class");
		}
	}
	

	@Override
	public void configureEditor(ComboBoxEditor anEditor, Object anItem) {
		// Lets a reload change the model's selection without pushing item text into the editor,
		// which would replace what the user typed and fire more document events.
		if (!isLockEditor()) {
			anEditor.setItem(anItem);  
		}
	}

	/**
	 * Clear all items stored in the data model.
	 *
	 * @exception RuntimeException if the model is not Mutable. 
	 */
	public void clearAllItems() {
		if (!(dataModel instanceof MutableComboBoxModel)) {
			throw new RuntimeException("Cannot use this method with a non-Mutable data model.");
		}
		
		@SuppressWarnings("unchecked")
		MutableComboBoxModel<T> model = (MutableComboBoxModel<T>) dataModel;
		// The size is read once because the model shrinks with each removal.
		int size = model.getSize();
		
		if (model instanceof DefaultComboBoxModel) {
			((DefaultComboBoxModel<T>)model).removeAllElements();
		} else {
			// Slow removal of all elements, one by one
			for (int i = 0; i < size; i++) {
				// Always takes the head element, since each removal shifts the rest down; three
				// items need three head removals.
				Object element = model.getElementAt(0);
				model.removeElement(element);
			}
		}
	}
	
	public synchronized boolean isLockEditor() {
		return lockEditor;
	}

	public synchronized void setLockEditor(boolean lockEditor) {
		this.lockEditor = lockEditor;
	}
	
	public synchronized boolean isLockList() {
		return lockList;
	}

	public synchronized void setLockList(boolean lockList) {
		this.lockList = lockList;
	}

	protected void checkDropDownList() {		
		Object selector = getEditor().getItem();	
		
		if (dynamicComboBoxItemLoader.shouldShowPopUp(selector)) {
			try {
				// The lock is set before hiding and reloading; the finally block releases it even
				// if the loader throws.
				setLockEditor(true);	

				hidePopup();
				
				// A text change made during arrow navigation keeps the current items and only
				// re-shows the popup.
				if (!isLockList()) {
					reloadList(selector);
				}

				showPopup();
			}
			finally {
				setLockEditor(false);
			}
		}		

	}
	
	private void reloadList(Object selector) {
		// Needs a mutable model, otherwise clearAllItems throws.
		clearAllItems();
		
		List<T> items = dynamicComboBoxItemLoader.getData(selector);												
		for (int index = 0; index < items.size(); index++) {
			addItem(items.get(index));
		}		
	}
	
	/**
	 * Wraps a look-and-feel arrow action so that lockList is held for exactly its duration.
	 */
	private static class DynamicCBAction<T> extends AbstractAction {
		private static final long serialVersionUID = 8636078288839234391L;

		private ActionListener originAction;
		
		private DynamicComboBox<T> dynamicComboBox;
		
		public DynamicCBAction(ActionListener originAction, DynamicComboBox<T> dynamicComboBox) {
			this.originAction = originAction;
			this.dynamicComboBox = dynamicComboBox;
		}
		
		@Override
		public void actionPerformed(ActionEvent e) {
			try {
				// Lock internal drop down list regeneration
				dynamicComboBox.setLockList(true);
								
				// With no original action bound, the wrapper only toggles the lock.
				if (originAction != null) {
					originAction.actionPerformed(e);	
				}
			} finally {
				dynamicComboBox.setLockList(false);
			}
		}
		
		public String getName() {
			// The wrapper's key is the original action's NAME value, matching the key the input
			// map already uses.
			Action uiAction = ((Action)originAction);
			return (String)uiAction.getValue(Action.NAME);
		}
	}
}
