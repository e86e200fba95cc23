/*
 * Builds a one-row Swing panel with a label, an editable combo box and an icon button, and keeps
 * the values a user accepts as a history. Pressing Enter in the editor, picking a list entry or
 * clicking the button all lead to approveAddToHistory. That method reads the editor's value,
 * appends it to both the history list and the combo items if it is new, then fires an ActionEvent
 * to the panel's own listeners. The history list handed to the constructor is kept by reference
 * and returned as-is by getHistory.
 */
package inet.common.ctrls;

import inet.common.Const;
import inet.common.util.Toolkit;

import java.awt.AWTEvent;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class HistoryComboBoxPanel<E> extends JPanel {

	private static final long serialVersionUID = -1920934878486704564L;
	protected static final String COMBO_BOX_CHANGED = "comboBoxChanged";
	protected static final String COMBO_BOX_EDITED = "comboBoxEdited";
	protected static final String ACCEPT_EVENT = "HistoryComboBoxPanel.Accept";
	private JLabel label = null;
	private JComboBox<E> editableComboBox = null;
	private JButton approveButton = null;
	/**
	 * Re-entrancy guard: if a listener triggers another accept while events are being dispatched,
	 * no nested event is fired.
	 */
	private boolean firingActionEvent = false;
	/**
	 * Stays null unless set, and fired events then carry a null command.
	 */
	private String actionCommand = null;
	private List<E> history = null;
	
	public HistoryComboBoxPanel() {
		this(null);
	}
	
	public HistoryComboBoxPanel(List<E> history) {
		super();
		initialize();
		// Must come after initialize, because initializeHistory adds items straight to the
		// editableComboBox field that initialize creates.
		initializeHistory(history);
	}

	private void initialize() {
		GridBagConstraints approveButtonGBC = new GridBagConstraints();
		approveButtonGBC.gridy = 0; approveButtonGBC.insets = new Insets(0,2,0,0); approveButtonGBC.gridx = 2;
		GridBagConstraints activeComboBoxGBC = new GridBagConstraints();
		// Only the combo box has weightx 1.0, so it takes all extra width while the label and
		// button keep their preferred sizes.
		activeComboBoxGBC.fill = GridBagConstraints.BOTH; activeComboBoxGBC.gridx = 1; activeComboBoxGBC.gridy = 0; activeComboBoxGBC.insets = new Insets(0,2,0,2); activeComboBoxGBC.weightx = 1.0D;
		GridBagConstraints labelGBC = new GridBagConstraints();
		labelGBC.gridy = 0; labelGBC.insets = new Insets(0,0,0,2); labelGBC.gridx = 0;

		label = new JLabel();
		label.setText("Adres:");
		label.setDisplayedMnemonic(KeyEvent.VK_A);
		label.setLabelFor(getEditableComboBox());
		this.setSize(300, 34);
		this.setLayout(new GridBagLayout());
		this.add(label, labelGBC);
		this.add(getEditableComboBox(), activeComboBoxGBC);
		this.add(getApproveButton(), approveButtonGBC);
	}

	private JComboBox<E> getEditableComboBox() {
		if (editableComboBox == null) {
			editableComboBox = new JComboBox<E>();
			editableComboBox.setEditable(true);
			editableComboBox.setPreferredSize(new java.awt.Dimension(130, 21));
			editableComboBox.setMaximumSize(new Dimension(Integer.MAX_VALUE,21));
			editableComboBox.setMinimumSize(new Dimension(0,21));
			editableComboBox.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Enter w edytorze wysyła też "comboBoxChanged" (gdy tekst się zmienił); obsługiwane jest tylko "comboBoxEdited"
					AWTEvent currentEvent = EventQueue.getCurrentEvent();
					// A comboBoxChanged caused by a mouse pick from the list is not a key event,
					// so it still reaches approveAddToHistory.
					if (COMBO_BOX_CHANGED.equals(e.getActionCommand()) && currentEvent instanceof KeyEvent
							&& ((KeyEvent)currentEvent).getKeyCode() == KeyEvent.VK_ENTER) {
						return;
					}
					approveAddToHistory();
				}
			});
		}
		return editableComboBox;
	}

	private JButton getApproveButton() {
		if (approveButton == null) {
			ImageIcon iconGo = new ImageIcon(Const.class.getResource("res/image/bullet_go.png"));
			approveButton = new JButton(iconGo);
			approveButton.setPreferredSize(new java.awt.Dimension(21, 21));
			approveButton.setMargin(new Insets(1,1,1,1));
			approveButton.setFocusPainted(false);
			// Clicking the button does not pull keyboard focus away from the editor.
			approveButton.setFocusable(false);
			approveButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					approveAddToHistory();
				}
			});
		}
		return approveButton;
	}

	protected void initializeHistory(List<E> history) {
		// A null argument gets a fresh empty list, so later history calls need no null checks.
		if(history == null) {
			history = new ArrayList<E>();
		}
		this.history = history;
		// Copies entries in list order; duplicates in the supplied list are not filtered here.
		for(int index = 0;index < this.history.size();index++) {
			editableComboBox.addItem(this.history.get(index));
		}
	}

	public void addActionListener(ActionListener l) {
		// Uses the listenerList inherited from JComponent, keyed by ActionListener.class so
		// fireActionEvent can find these entries.
		listenerList.add(ActionListener.class, l);
	}

	public void removeActionListener(ActionListener l) {
		listenerList.remove(ActionListener.class, l);
	}

	public void setLabelVisible(boolean aFlag) {
		label.setVisible(aFlag);
	}

	public boolean isLabelVisible() {
		return label.isVisible();
	}

	public void setLabelText(String text) {
		label.setText(text);
	}

	public String getLabelText() {
		return label.getText();
	}

	public void setLabelIcon(Icon icon) {
		label.setIcon(icon);
	}

	public Icon getLabelIcon() {
		return label.getIcon();
	}

	public void setButtonVisible(boolean aFlag) {
		approveButton.setVisible(aFlag);
	}

	public boolean isButtonVisible() {
		return approveButton.isVisible();
	}

	public void setButtonText(String text) {
		approveButton.setText(text);
	}

	public String getButtonText() {
		return approveButton.getText();
	}

	public void setButtonIcon(Icon icon) {
		approveButton.setIcon(icon);
	}

	public Icon getButtonIcon() {
		return approveButton.getIcon();
	}

	public void setActionCommand(String actionCommand) {
		this.actionCommand = actionCommand;
	}

	public String getActionCommand() {
		return actionCommand;
	}

	protected void fireActionEvent() {
		if(firingActionEvent == false) {
			firingActionEvent = true; 
			ActionEvent actionEvent = null; 
			Object[] listeners = listenerList.getListenerList(); 
			// Time and modifiers come from the event being dispatched, so a listener can see keys
			// such as Ctrl held during Enter or a click; modifiers stay 0 otherwise.
			long mostRecentEventTime = EventQueue.getMostRecentEventTime(); 
			int modifiers = 0; 
			AWTEvent currentEvent = EventQueue.getCurrentEvent(); 
			if(currentEvent instanceof InputEvent) {
				modifiers = ((InputEvent)currentEvent).getModifiers(); 
			} else if(currentEvent instanceof ActionEvent) {
				modifiers = ((ActionEvent)currentEvent).getModifiers(); 
			}
			// The array holds (class, listener) pairs, so stepping back by 2 notifies the
			// last-added listener first; with two listeners the length is 4, so indexes 2 then 0
			// are visited.
			for(int index = listeners.length - 2; index >= 0; index -= 2) {
				if(listeners[index] == ActionListener.class) {
					// Created only once at least one ActionListener is found, and the same event
					// is shared by every listener.
					if(actionEvent == null) { 
						actionEvent = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, getActionCommand(), mostRecentEventTime, modifiers); 
					} 
					((ActionListener)listeners[index + 1]).actionPerformed(actionEvent); 
				} 
			} 
			firingActionEvent = false; 
		} 
	}

	protected void addToHistory(E item) {
		// Adds the item only when Toolkit.isIn returns null for it against the history, keeping
		// list and combo items in step.
		if(Toolkit.isIn(item, history) == null) {
			history.add(item);
			editableComboBox.addItem(item);
		}
	}

	protected void removeFromHistory(Object item) {
		// Removes the item from both the list and the combo so the two stay matched.
		history.remove(item);
		editableComboBox.removeItem(item);
	}

	@SuppressWarnings("unchecked")
	protected void approveAddToHistory() {
		// Reads the editor's value rather than the selected item, so typed text not yet in the
		// list is accepted; the cast to E is unchecked.
		E item = (E)editableComboBox.getEditor().getItem();
		addToHistory(item);
		fireActionEvent();
	}

	public List<E> getHistory() {
		// This is the live list, so a caller that changes it does not update the combo items.
		return history;
	}

	public void clearHistory() {
		history.clear();
		// Empties both stores together so a later addToHistory check sees no stale entries.
		editableComboBox.removeAllItems();
	}
	
	public Object getSelectedItem() {
		Object result = editableComboBox.getSelectedItem();
		return result;
	}

	public void setSelectedItem(E item) {
		// Adds the item to the history first, so a new value is already among the combo items when
		// it is selected.
		addToHistory(item);
		editableComboBox.setSelectedItem(item);
	}
}
