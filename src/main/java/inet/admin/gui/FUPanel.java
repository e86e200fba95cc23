/*
 * Lays out a single-selection list beside a labelled spinner, a labelled text field and new,
 * remove, save and close buttons, all driven by an FUModel passed to setModel. The model supplies
 * the list, spinner and text models, so edits in the fields go straight into the model, and the
 * list repaints on each change to show them. Selecting an entry calls the model's selectValue and
 * enables editing only while something is selected. The buttons call into the model, and close
 * lets the model offer saving before a "cancel" action goes to registered listeners.
 */
package inet.admin.gui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Panel edycji listy formatów lub jednostek (FU): lista, pole liczbowe, pole tekstowe i przyciski.
 * Dane i ich zapis dostarcza <code>FUModel</code>. Przycisk "Zamknij" zgłasza akcję "cancel".
 *
 * @param <T>
 *            typ elementów listy
 */
public class FUPanel<T> extends JPanel
{
	private static final long serialVersionUID = 5106624283474862235L;

	private FUModel<T> model = null;
	private JList<T> list = new JList<T>();
	private JLabel spinnerLabel = new JLabel();
	private JSpinner spinner = new JSpinner();
	private JLabel textFieldLabel = new JLabel();
	private JTextField textField = new JTextField();
	private JButton newButton = new JButton("Nowy");
	private JButton removeButton = new JButton("Usu\u0144");
	private JButton saveButton = new JButton("Zapisz");
	private JButton closeButton = new JButton("Zamknij");

	public FUPanel()
	{
		setLayout(new GridBagLayout());
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		list.addListSelectionListener(new ListSelectionListener()
		{
			public void valueChanged(ListSelectionEvent e)
			{
				// Only the final event of a selection gesture is handled, so the model is not
				// reloaded while the selection is still being adjusted.
				if (!e.getValueIsAdjusting())
				{
					selectionChanged();
				}
			}
		});
		JScrollPane listScrollPane = new JScrollPane(list);
		listScrollPane.setPreferredSize(new Dimension(200, 200));

		// All four buttons share one kind of listener; buttonPressed tells them apart by comparing
		// the event source with the button fields.
		JButton[] buttons = {newButton, removeButton, saveButton, closeButton};
		for (int index = 0; index < buttons.length; index++)
		{
			buttons[index].setPreferredSize(GUIConst.BUTTON_DEFAULT_DIMENSION);
			buttons[index].setMinimumSize(GUIConst.BUTTON_DEFAULT_DIMENSION);
			buttons[index].setMargin(GUIConst.BUTTON_DEFAULT_INSETS);
			buttons[index].addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					buttonPressed(e.getSource());
				}
			});
		}

		// Column 0 holds the list across rows 0-5 and takes all spare space. Columns 1-2 hold the
		// labels and fields in rows 0-3, new and remove in row 4 at the top, and save and close in
		// row 5 at the bottom.
		GridBagConstraints c = new GridBagConstraints();
		c.insets = new Insets(5, 5, 0, 5);
		c.gridx = 0;
		c.gridy = 0;
		c.gridheight = 6;
		c.fill = GridBagConstraints.BOTH;
		c.weightx = 1.0;
		c.weighty = 1.0;
		add(listScrollPane, c);
		c.gridx = 1;
		c.gridheight = 1;
		c.gridwidth = 2;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.weighty = 0.0;
		add(spinnerLabel, c);
		c.gridy = 1;
		add(spinner, c);
		c.gridy = 2;
		add(textFieldLabel, c);
		c.gridy = 3;
		add(textField, c);
		c.gridy = 4;
		c.gridwidth = 1;
		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.NORTH;
		add(newButton, c);
		c.gridx = 2;
		add(removeButton, c);
		c.gridy = 5;
		c.anchor = GridBagConstraints.SOUTH;
		c.insets = new Insets(5, 5, 5, 5);
		add(closeButton, c);
		c.gridx = 1;
		add(saveButton, c);
		setFieldsEnabled(false);
	}

	public void setModel(FUModel<T> model)
	{
		this.model = model;
		list.setModel(model.getListModel());
		spinner.setModel(model.getSpinnerModel());
		textField.setDocument(model.getTextDocument());
		// lista pokazuje zmiany z pola liczbowego i tekstowego
		model.getSpinnerModel().addChangeListener(new ChangeListener()
		{
			public void stateChanged(ChangeEvent e)
			{
				list.repaint();
			}
		});
		model.getTextDocument().addDocumentListener(new DocumentListener()
		{
			public void insertUpdate(DocumentEvent e)
			{
				list.repaint();
			}

			public void removeUpdate(DocumentEvent e)
			{
				list.repaint();
			}

			public void changedUpdate(DocumentEvent e)
			{
				list.repaint();
			}
		});
	}

	public void setSpinnerLabelText(String text)
	{
		spinnerLabel.setText(text);
	}

	public void setTextFieldLabelText(String text)
	{
		textFieldLabel.setText(text);
	}

	public void setNewButtonText(String text)
	{
		newButton.setText(text);
	}

	public void addActionListener(ActionListener actionListener)
	{
		listenerList.add(ActionListener.class, actionListener);
	}

	public void removeActionListener(ActionListener actionListener)
	{
		listenerList.remove(ActionListener.class, actionListener);
	}

	protected void fireActionEvent(String actionCommand)
	{
		ActionEvent actionEvent = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, actionCommand);
		ActionListener[] listeners = listenerList.getListeners(ActionListener.class);
		// Walks the array backwards, so the most recently added listener is notified first.
		for (int index = listeners.length - 1; index >= 0; index--)
		{
			listeners[index].actionPerformed(actionEvent);
		}
	}

	protected void selectionChanged()
	{
		T value = list.getSelectedValue();
		model.selectValue(value);
		// When nothing is selected the value is null; the model is told even then, and editing is
		// disabled.
		setFieldsEnabled(value != null);
	}

	protected void setFieldsEnabled(boolean enabled)
	{
		spinner.setEnabled(enabled);
		textField.setEnabled(enabled);
		removeButton.setEnabled(enabled);
	}

	protected void buttonPressed(Object button)
	{
		if (button == newButton)
		{
			// The loop looks for the very object the model returned, comparing by identity, then
			// selects and scrolls to it. That selection fires selectionChanged, which loads the
			// new item into the fields and enables them.
			Object item = model.newItem();
			ListModel<T> listModel = model.getListModel();
			for (int index = 0; index < listModel.getSize(); index++)
			{
				if (listModel.getElementAt(index) == item)
				{
					list.setSelectedIndex(index);
					list.ensureIndexIsVisible(index);
				}
			}
			// Focus moves to the text field with its content selected, so typing replaces the new
			// item's text at once.
			textField.requestFocusInWindow();
			textField.selectAll();
		}
		else if (button == removeButton)
		{
			int index = list.getSelectedIndex();
			// -1 means nothing is selected, so nothing is removed.
			if (index != -1)
			{
				model.removeItem(index);
			}
		}
		else if (button == saveButton)
		{
			model.save();
			// Entries changed in place by the model fire no list-model event, so the list is
			// repainted explicitly.
			list.repaint();
		}
		else if (button == closeButton)
		{
			// The model may offer to save pending changes before listeners receive "cancel"; the
			// owner decides what cancel does.
			model.checkSave();
			fireActionEvent("cancel");
		}
	}
}
