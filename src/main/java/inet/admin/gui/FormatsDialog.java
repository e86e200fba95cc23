/*
 * Edits number formats through an FUPanel whose spinner sets a format's precision and whose text
 * field sets its description. The inner FormatModel holds the list, spinner and text models and
 * reloads the formats from AdminApp.dataSource each time the dialog is shown. Edits go into the
 * selected Format object at once, and a flag records the change. Stored formats that are removed
 * are kept aside until save deletes them; save then updates existing formats and inserts new ones,
 * which carry id 0 until inserted. When the panel reports "cancel", the dialog closes after the
 * model has offered to save.
 */
package inet.admin.gui;

import inet.admin.AdminApp;
import inet.admin.struct.Format;
import inet.admin.util.AdminAppException;
import inet.common.ctrls.BaseDialog;
import inet.common.db.DatabaseArrayList;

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

/**
 * Dialog edycji formatów liczb: precyzja (liczba miejsc po przecinku) i opis formatu.
 */
public class FormatsDialog extends BaseDialog
{
	private static final long serialVersionUID = 3427981208718431502L;
	private FUPanel<Format> panel = null;
	private FUModel<Format> model = null;
	
	public FormatsDialog()
	{
		super(AdminApp.frame);
		
		setTitle("Formaty");
		setResizable(false);
		getContentPane().setLayout(new BorderLayout());
		
		panel = new FUPanel<Format>();
		panel.setSpinnerLabelText("Precyzja:");
		panel.setTextFieldLabelText("Opis:");
		panel.setNewButtonText("Nowy");
		
		model = new FormatModel();
		panel.setModel(model);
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
	
	@Override
	public int showDialog(boolean modal)
	{
		((FormatModel)model).init();
		int result = super.showDialog(modal);
		return result;
	}
	
	private class FormatModel implements FUModel<Format>
	{
		/**
		 * False while selectValue fills the fields, so the listeners that fire during that filling
		 * do not count as user edits.
		 */
		private volatile boolean userMode = true;
		private DefaultListModel<Format> listModel = null;
		private SpinnerModel spinnerModel = null;
		private Document textDocument = null;
		/**
		 * Set by edits to entries and cleared by save; additions and removals are detected
		 * separately in checkSave.
		 */
		private volatile boolean somethingChanged = false;
		private List<Format> removedItems = null;
		private Format selectedFormat = null;

		public FormatModel()
		{
			listModel = new DefaultListModel<Format>();
			// Starts at 2, range 0 to 10, step 1.
			spinnerModel = new SpinnerNumberModel(2, 0, 10, 1);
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
					checkDescription();
				}
				
				@Override
				public void insertUpdate(DocumentEvent e)
				{
					checkDescription();
				}
				
				@Override
				public void changedUpdate(DocumentEvent e)
				{
					checkDescription();
				}
			});
			
			removedItems = new ArrayList<Format>();
		}
		
		protected void checkValue()
		{
			if (!userMode || selectedFormat == null)
			{
				return;
			}
			
			// Example: if the selected format reports precision 2 and the spinner moves to 3, its
			// format is rebuilt from precisionToFormat(3) and the change flag is set; an equal
			// value leaves the format untouched.
			int precision = ((Number)spinnerModel.getValue()).intValue();
			if (selectedFormat.getPrecision() != precision)
			{
				selectedFormat.setFormat(Format.precisionToFormat(precision));
				somethingChanged = true;
			}
		}
		
		protected void checkDescription()
		{
			if (!userMode || selectedFormat == null)
			{
				return;
			}

			try
			{
				String text = textDocument.getText(0, textDocument.getLength());
				if (!text.equals(selectedFormat.getDescription()))
				{
					selectedFormat.setDescription(text);
					somethingChanged = true;
				}
			} catch (BadLocationException e)
			{
				e.printStackTrace();
			}
		}
		
		public void init()
		{
			fillListData();
		}

		@Override
		public ListModel<Format> getListModel()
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
			// Id 0 marks the format as unsaved: save inserts it, isSomethingNew counts it, and
			// removeItem drops it without a database delete.
			Format format = new Format(0, Format.precisionToFormat(2), "<opis>");
			format.setToStringPattern("%t  %d");
			listModel.addElement(format);
			return format;
		}

		@Override
		public void removeItem(int index)
		{
			Format removedFormat = listModel.remove(index);
			if (removedFormat.getId() != 0)
			{
				removedItems.add(removedFormat);
			}
		}

		@Override
		public void save()
		{
			// najpierw usunięte
			for (int index = 0; index < removedItems.size(); index++)
			{
				Format format = removedItems.get(index);
				try
				{
					AdminApp.dataSource.deleteFormat(format.getId());
				} catch (AdminAppException aae)
				{
					AdminApp.processError(aae);
				}
			}
			removedItems.clear();
			
			for (int index = 0; index < listModel.size(); index++)
			{
				Format format = listModel.get(index);
				
				try
				{
					if (format.getId() != 0)
					{
						AdminApp.dataSource.updateFormat(format.getId(), format.getFormat(), format.getDescription());
					}
					else
					{
						int id = AdminApp.dataSource.insertFormat(format.getFormat(), format.getDescription());
						// Storing the returned id makes later saves update this format instead of
						// inserting it again.
						format.setId(id);
					}
				} catch (AdminAppException aae)
				{
					AdminApp.processError(aae);
				}
			}
			
			somethingChanged = false;
		}

		@Override
		public void selectValue(Object selectedValue)
		{
			// Changing the document and spinner below fires their listeners; with userMode false,
			// checkValue and checkDescription ignore those calls.
			userMode = false;
			selectedFormat = (Format)selectedValue;
			try
			{
				// The text is cleared first; for a null selection the spinner keeps its last value
				// and the text stays empty.
				textDocument.remove(0, textDocument.getLength());
				if (selectedFormat != null)
				{
					spinnerModel.setValue(selectedFormat.getPrecision());
					textDocument.insertString(0, selectedFormat.getDescription(), null);
				}
			} catch (BadLocationException e)
			{
				e.printStackTrace();
			}
			userMode = true;
		}

		private void fillListData()
		{
			try
			{
				DatabaseArrayList dbResult = AdminApp.dataSource.getFormats();
				// The list is cleared only after the query succeeds, so a failed load leaves the
				// previous entries.
				listModel.clear();
				for (int index = 0; index < dbResult.size(); index++)
				{
					Format format = new Format(dbResult, index);
					format.setToStringPattern("%t  %d");
					listModel.addElement(format);
				}
			} catch (AdminAppException aae)
			{
				AdminApp.processError(aae);
			}
		}

		@Override
		public void checkSave()
		{
			// Asks only when something is pending: a removed stored format, an unsaved new one, or
			// an edit. Answering No writes nothing to the data source.
			if (removedItems.size() > 0 || isSomethingNew() || somethingChanged)
			{
				int answer = JOptionPane.showConfirmDialog(FormatsDialog.this, "Dane zosta\u0142y zmienione!\n\nZapisa\u0107?", "GEO-INFO 6 i.Net.Admin", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
				if (answer == JOptionPane.YES_OPTION)
				{
					save();
				}
			}
		}

		private boolean isSomethingNew()
		{
			for (int index = 0; index < listModel.size(); index++)
			{
				if (listModel.get(index).getId() == 0)
				{
					return true;
				}
			}
			return false;
		}

	}

}
