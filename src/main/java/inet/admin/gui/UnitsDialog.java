/*
 * Defines a dialog for editing measurement units: a generic list-and-editor panel is paired with
 * an inner model that loads units from the application data source, keeps the selected unit's
 * multiplier and name in a spinner and a text document, and writes changes back. Each time the
 * dialog is shown the list is reloaded. Edits go straight into the in-memory Unit objects, and
 * deletions wait in a queue. Nothing is persisted until save runs, either directly or after the
 * user confirms in checkSave.
 */
package inet.admin.gui;

import inet.admin.AdminApp;
import inet.admin.util.AdminAppException;
import inet.common.ctrls.BaseDialog;
import inet.common.db.DatabaseArrayList;
import inet.common.struct.Unit;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JOptionPane;
import javax.swing.ListModel;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class UnitsDialog extends BaseDialog
{
	private static final long serialVersionUID = -2650855679669848148L;
	private FUPanel<Unit> panel = null;
	private FUModel<Unit> model = null;
	
	public UnitsDialog()
	{
		super(AdminApp.frame);
		
		setTitle("Jednostki");
		setResizable(false);
		setBounds(100, 100, 450, 300);
		getContentPane().setLayout(new BorderLayout());
		
		panel = new FUPanel<Unit>();
		panel.setSpinnerLabelText("Mno\u017cnik:");
		panel.setTextFieldLabelText("Nazwa:");
		panel.setNewButtonText("Nowa");
		
		model = new UnitModel();
		panel.setModel(model);
		// Only the "cancel" command is handled here; any other command the panel fires is ignored
		// by this listener.
		panel.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent event)
			{
				if ("cancel".equals(event.getActionCommand()))
				{
					closeDialog();
				}
			}
		});
		
		getContentPane().add(panel, BorderLayout.CENTER);
	}
	
	/**
	 * Reloads the units before the dialog becomes visible, so every opening starts from the
	 * current database contents rather than from edits left over from an earlier showing.
	 */
	@Override
	public int showDialog(boolean modal)
	{
		((UnitModel)model).init();
		int result = super.showDialog(modal);
		return result;
	}
	
	/**
	 * The userMode flag separates user edits from programmatic updates. selectValue turns it off
	 * while it loads a unit into the spinner and document, so the listeners fired by that loading
	 * do not write back or mark the data as changed.
	 */
	private class UnitModel implements FUModel<Unit>
	{
		private volatile boolean userMode = true;
		private DefaultListModel<Unit> listModel = null;
		private SpinnerModel spinnerModel = null;
		private Document textDocument = null;
		private volatile boolean somethingChanged = false;
		private List<Unit> removedItems = null;
		private Unit selectedUnit = null;

		public UnitModel()
		{
			listModel = new DefaultListModel<Unit>();
			// Multipliers are limited to 0 through 10000 in steps of 0.001, starting at 0.
			spinnerModel = new SpinnerNumberModel(new Double(0), new Double(0), new Double(10000), new Double(0.001));
			spinnerModel.addChangeListener(new ChangeListener()
			{
				@Override
				public void stateChanged(ChangeEvent e)
				{
					checkValue();
				}
			});
			textDocument = new PlainDocument();
			textDocument.addDocumentListener(new DocumentListener()
			{
				@Override
				public void removeUpdate(DocumentEvent e)
				{
					checkName();
				}
				
				@Override
				public void insertUpdate(DocumentEvent e)
				{
					checkName();
				}
				
				@Override
				public void changedUpdate(DocumentEvent e)
				{
					checkName();
				}
			});
			
			removedItems = new ArrayList<Unit>();
		}
		
		/**
		 * Copies the spinner value into the selected unit only when it differs. For example, a
		 * unit loaded with 2.5 and then spun to 2.501 gets converter 2.501 and sets
		 * somethingChanged.
		 */
		protected void checkValue()
		{
			if (!userMode)
			{
				return;
			}
			
			Number value = null;
			if (selectedUnit != null)
			{
				value = (Number)spinnerModel.getValue();
				if (selectedUnit.getConverter() != value.doubleValue())
				{
					selectedUnit.setConverter(value.doubleValue());
					somethingChanged = true;
				}
			}
		}
		
		protected void checkName()
		{
			if (!userMode)
			{
				return;
			}

			String text = null;
			if (selectedUnit != null)
			{
				try
				{
					text = textDocument.getText(0, textDocument.getLength());
				} catch (BadLocationException e)
				{
					e.printStackTrace();
				}
				// An empty or unreadable field is ignored, so clearing the text leaves the unit's
				// previous name in place.
				if (text != null && !text.equals(""))
				{
					if (!text.equals(selectedUnit.getName()))
					{
						selectedUnit.setName(text);
						somethingChanged = true;
					}
				}
			}
		}
		
		public void init()
		{
			fillListData();
		}

		@Override
		public ListModel<Unit> getListModel()
		{
			return listModel;
		}

		@Override
		public SpinnerModel getSpinnerModel()
		{
			return spinnerModel;
		}

		@Override
		public Document getTextDocument()
		{
			return textDocument;
		}

		@Override
		public Object newItem()
		{
			// New units get id 0. Both save and isSomethingNew treat id 0 as meaning the unit has
			// not been stored yet.
			Unit unit = new Unit(0, "<nazwa>", 1.0, false, 0.0);
			listModel.addElement(unit);
			return unit;
		}

		@Override
		public void removeItem(int index)
		{
			Unit removedUnit = listModel.remove(index);
			// Units with id 0 were never stored, so dropping them from the list is enough; only
			// stored units are queued for a database delete.
			if (removedUnit.getId() != 0)
			{
				removedItems.add(removedUnit);
			}
		}

		@Override
		public void save()
		{
			// first remove deleted
			for (int index = 0; index < removedItems.size(); index++)
			{
				Unit unit = removedItems.get(index);
				try
				{
					AdminApp.dataSource.deleteUnit(unit.getId());
				} catch (AdminAppException aae)
				{
					AdminApp.processError(aae);
				}
			}
			removedItems.clear();
			
			for (int index = 0; index < listModel.size(); index++)
			{
				Unit unit = listModel.get(index);
				
				try
				{
					if (unit.getId() != 0)
					{
						// update
						AdminApp.dataSource.updateUnit(unit.getId(), unit.getName(), unit.getConverter(), unit.isClockwise() ? 1 : 0, unit.getZeroAngle());
					}
					else
					{
						// insert
						int id = AdminApp.dataSource.insertUnit(unit.getName(), unit.getConverter(), unit.isClockwise() ? 1 : 0, unit.getZeroAngle());
						// Storing the generated id means a later save updates this unit instead of
						// inserting it a second time.
						unit.setId(id);
					}
				} catch (AdminAppException aae)
				{
					AdminApp.processError(aae);
				}
			}
			
			// The changed flag is reset even if some writes failed above.
			somethingChanged = false;
		}

		@Override
		public void selectValue(Object selectedValue)
		{
			// Listener reactions are muted here and restored at the end, after both the spinner
			// and the document have been refilled.
			userMode = false;
			if (selectedValue != null)
			{
				selectedUnit = (Unit)selectedValue;
				spinnerModel.setValue(selectedUnit.getConverter());
				try
				{
					textDocument.remove(0, textDocument.getLength());
					String text = selectedUnit.getText();
					textDocument.insertString(0, text, null);
				} catch (BadLocationException e)
				{
					e.printStackTrace();
				}
			}
			else
			{
				// With no selection, the spinner is reset to 1.0 and the text is cleared.
				spinnerModel.setValue(1.0);
				try
				{
					textDocument.remove(0, textDocument.getLength());
				} catch (BadLocationException e)
				{
					e.printStackTrace();
				}
			}
			userMode = true;
		}

		private void fillListData()
		{
			try
			{
				DatabaseArrayList dbResult = AdminApp.dataSource.getUnits();
				// The list is cleared only after getUnits returns. If the query throws, the
				// existing entries stay as they were.
				listModel.clear();
				for (int index = 0; index < dbResult.size(); index++)
				{
					Unit unit = new Unit(dbResult, index);
					listModel.addElement(unit);
				}
			} catch (AdminAppException aae)
			{
				AdminApp.processError(aae);
			}
		}

		@Override
		public void checkSave()
		{
			// The user is asked to save if any deletions are queued, any unit still has id 0, or
			// any field was edited since the last save. Answering no discards nothing in memory.
			if (removedItems.size() > 0 || isSomethingNew() || somethingChanged)
			{
				int answer = JOptionPane.showConfirmDialog(UnitsDialog.this, "Dane zosta\u0142y zmienione!\n\nZapisa\u0107?", "GEO-INFO 6 i.Net.Admin", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
				if (answer == JOptionPane.YES_OPTION)
				{
					save();
				}
			}
		}

		/**
		 * Returns at the first unit with id 0, meaning at least one unit was added and not yet
		 * inserted.
		 */
		private boolean isSomethingNew()
		{
			boolean result = false;

			for (int index = 0; index < listModel.size(); index++)
			{
				Unit unit = listModel.get(index);
				
				if (unit.getId() == 0)
				{
					result = true;
					break;
				}
			}
			
			return result;
		}

	}

}
