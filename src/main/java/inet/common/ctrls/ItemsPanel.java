/*
 * Swing panel that shows items in a scrollable table or list, with six buttons below it that pass
 * add, remove, save, restore, import and export on to an ItemsModel. The constructor fixes the
 * mode and the model, and initialize then lays out the grid and builds the view and buttons
 * through lazy getters, so the public methods that touch the buttons expect construction to be
 * finished. Only one of table or list is ever built, the one matching the mode. An optional
 * outside listener receives both the raw button clicks and an "added" event that carries each
 * newly created item.
 */
package inet.common.ctrls;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableModel;

/**
 * Class representing panel for simple list/table edition.
 * 
 */
public class ItemsPanel extends JPanel {
    private static final long serialVersionUID = 1023813210820203877L;

	//"static" constants
    public static final String ACTION_CMD_ADDED = "added";
    /**
     * Action commands set on the save and restore buttons so a shared listener can tell them
     * apart; the other buttons get none, so Swing reports their text as the command.
     */
    public static final String ACTION_CMD_SAVE = "save";
    public static final String ACTION_CMD_RESTORE = "restore";
    
    /**
     * Applied as preferred, minimum and maximum size of every button, so GridBagLayout neither
     * stretches nor squeezes them.
     */
    public static final Dimension BUTTON_DIMENSION = new Dimension(60, 24);
    public static final Insets BUTTON_INSETS = new Insets(2,2,2,2);
    public static final Dimension PREFFERED_SIZE = new Dimension(200, Integer.MAX_VALUE);
    
    private JScrollPane listScrollPane = null;
    /**
     * Holds whichever of table or list getListComponent built last.
     */
    private JComponent listComponent = null; //list or table
    private TableExt table = null;
    private JList list = null;
    private JButton addButton = null;
    private JButton removeButton = null;
	private JButton saveButton = null;
	private JButton restoreButton = null;
    private JButton importButton = null;
    private JButton exportButton = null;
    
    /**
     * Set once by the constructor; it decides the grid shape, the view type and which interface
     * the model is cast to.
     */
    private boolean isTable = true; // if false a JList is used
    
    /**
     * Null for the two boolean-based constructors, in which case the view keeps its own default
     * model; every button handler calls this model directly.
     */
    private ItemsModel model = null;
    
    /**
     * Single outside listener; see setActionListener for how it is wired.
     */
    private ActionListener actionListener = null;

    
    public ItemsPanel() {
        // Defaults to list mode.
        this(false);
    }
    
    public ItemsPanel(boolean isTable) {
    	this.isTable = isTable;
        initialize();
    }
    
    /**
     * The model must suit a list view, since getListComponent casts it to ListModel.
     */
    public ItemsPanel(ItemsListModel itemsListModel) {
    	this.isTable = false;
    	model = itemsListModel;
        initialize();
    }
    
    /**
     * The model must suit a table view, since getListComponent casts it to TableModel.
     */
    public ItemsPanel(ItemsTableModel itemsTableModel) {
    	this.isTable = true;
    	model = itemsTableModel;
        initialize();
    }


	/** This method initializes this JPanel */
    private void initialize() {
    	
    	// Per-column weight: six columns of 1/6 in table mode, three columns of 1/2 in list mode,
    	// so in both modes extra width is shared evenly among the button columns.
    	double buttonPartWeight = 1.0/(isTable?6.0:2.0);
    	
        final GridBagConstraints exportConstraints = new GridBagConstraints();
        // In table mode all six buttons sit in row 1, columns 0 to 5, ordered add, remove, save,
        // restore, import, export. In list mode they form two rows over three columns: add, save
        // and import in row 1, then remove, restore and export in row 2.
        exportConstraints.gridx = isTable ? 5 : 2;
        exportConstraints.gridy = isTable ? 1 : 2;
        exportConstraints.weightx = buttonPartWeight;
        // In list mode the right column hugs the right edge and the left column (add, remove) hugs
        // the left edge, while the middle column keeps the default centre anchor.
        exportConstraints.anchor = isTable ? GridBagConstraints.CENTER : GridBagConstraints.EAST;
        exportConstraints.insets = BUTTON_INSETS;

        final GridBagConstraints importConstraints = new GridBagConstraints();
        importConstraints.gridx = isTable ? 4 : 2;
        importConstraints.gridy = isTable ? 1 : 1;
        importConstraints.weightx = buttonPartWeight;
        importConstraints.anchor = isTable ? GridBagConstraints.CENTER : GridBagConstraints.EAST;
        importConstraints.insets = BUTTON_INSETS;

        final GridBagConstraints restoreConstraints = new GridBagConstraints();
        restoreConstraints.gridx = isTable ? 3 : 1;
        restoreConstraints.gridy = isTable ? 1 : 2;
        restoreConstraints.weightx = buttonPartWeight;
        restoreConstraints.insets = BUTTON_INSETS;
        
        final GridBagConstraints saveConstraints = new GridBagConstraints();
        saveConstraints.gridx = isTable ? 2 : 1;
        saveConstraints.gridy = isTable ? 1 : 1;
        saveConstraints.weightx = buttonPartWeight;
        saveConstraints.insets = BUTTON_INSETS;
        
        final GridBagConstraints removeConstraints = new GridBagConstraints();
        removeConstraints.gridx = isTable ? 1 : 0;
        removeConstraints.gridy = isTable ? 1 : 2;
        removeConstraints.weightx = buttonPartWeight;
        removeConstraints.anchor = isTable ? GridBagConstraints.CENTER : GridBagConstraints.WEST;
        removeConstraints.insets = BUTTON_INSETS;

        final GridBagConstraints addConstraints = new GridBagConstraints();
        addConstraints.gridx = isTable ? 0 : 0;
        addConstraints.gridy = isTable ? 1 : 1;
        addConstraints.weightx = buttonPartWeight;
        addConstraints.anchor = isTable ? GridBagConstraints.CENTER : GridBagConstraints.WEST;
        addConstraints.insets = BUTTON_INSETS;

        // The view sits in row 0, spans all button columns (6 or 3) and takes all vertical weight,
        // so resizing grows the view and not the button rows.
        GridBagConstraints listConstraints = new GridBagConstraints();
        listConstraints.fill = GridBagConstraints.BOTH;
        listConstraints.weightx = 1.0;
        listConstraints.weighty = 1.0;
        listConstraints.gridy = 0;
        listConstraints.gridx = 0;
        listConstraints.gridwidth = isTable ? 6 : 3;
        listConstraints.insets = new Insets(5,2,5,2);

        setPreferredSize(new Dimension(isTable ? 470 : 230, 200));
        setLayout(new GridBagLayout());
        setSize(new java.awt.Dimension(422,200));
        // Each getter creates its component on first call, so these adds are where the view and
        // all buttons come into being.
        add(getListScrollPane(), listConstraints);
        add(getAddButton(), addConstraints);
        add(getRemoveButton(), removeConstraints);
        add(getSaveButton(), saveConstraints);
        add(getRestoreButton(), restoreConstraints);
        add(getImportButton(), importConstraints);
        add(getExportButton(), exportConstraints);
    }


    /**
     * This method initializes listScrollPane
     * 
     * @return javax.swing.JScrollPane
     */
    private JScrollPane getListScrollPane() {
        // Created once; later calls return the same pane.
        if (listScrollPane == null) {
            listScrollPane = new JScrollPane();
            listScrollPane.setViewportView(getListComponent());
        }
        return listScrollPane;
    }


    /**
     * This method initializes listComponent (table or list; depends on 'isTable' variable)
     * 
     * @return javax.swing.JTable or JList component
     */
    public JComponent getListComponent() {
    	// The cast matches the mode because the typed constructors set isTable together with the
    	// model; setParent then hands the model a reference to its view.
    	if (isTable) {
	        if (table == null) {
	            table = new TableExt();
	            if (model != null) {
	            	table.setModel((TableModel)model);
	            	model.setParent(table);
	            }
	        }
	        listComponent = table;
    	} else {
            if (list == null) {
                list = new JList();
                if (model != null) {
	            	list.setModel((ListModel)model);
	            	model.setParent(list);
	            }
                // Only the list gets this listener, so enabling remove by canRemove works in list
                // mode only; skipping adjusting events runs the check once per finished selection
                // change.
                list.addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
						if (!e.getValueIsAdjusting())
						    valueSelected(e);
					}
				});
            }
            listComponent = list;
    	}    	
		return listComponent;
	}

	/**
     * This method initializes addButton
     * 
     * @return javax.swing.JButton
     */
    private JButton getAddButton() {
        if (addButton == null) {
            addButton = new JButton();
            addButton.setText("Dodaj");
            addButton.setMargin(new java.awt.Insets(1,1,1,1));
            addButton.setPreferredSize(BUTTON_DIMENSION);
            addButton.setMinimumSize(BUTTON_DIMENSION);
            addButton.setMaximumSize(BUTTON_DIMENSION);
            addButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    // model.add returns the new item, which becomes the source of the "added"
                    // event so the outside listener can reach it.
                    PanelItem panelItem = model.add();
                    fireActionEvent(new ActionEvent(panelItem, 0, ACTION_CMD_ADDED));
                }
            });
        }
        return addButton;
    }


    /**
     * This method initializes removeButton
     * 
     * @return javax.swing.JButton
     */
    private JButton getRemoveButton() {
        if (removeButton == null) {
            removeButton = new JButton();
            // Label and handler for remove; the handler asks the model to remove, and the list
            // selection check may disable this button.
            removeButton.setText("Usu\u0144");
            removeButton.setMargin(new java.awt.Insets(1,1,1,1));
            removeButton.setPreferredSize(BUTTON_DIMENSION);
            removeButton.setMinimumSize(BUTTON_DIMENSION);
            removeButton.setMaximumSize(BUTTON_DIMENSION);
            removeButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
                	model.remove();
				}
			});
        }
        return removeButton;
    }
    
    
    /**
     * This method initializes saveButton
     * 
     * @return javax.swing.JButton
     */
    private JButton getSaveButton() {
        if (saveButton == null) {
            saveButton = new JButton();
            saveButton.setText("Zapisz");
            saveButton.setActionCommand(ACTION_CMD_SAVE);
            saveButton.setMargin(new java.awt.Insets(1,1,1,1));
            saveButton.setPreferredSize(BUTTON_DIMENSION);
            saveButton.setMinimumSize(BUTTON_DIMENSION);
            saveButton.setMaximumSize(BUTTON_DIMENSION);
            saveButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// A wait cursor is shown while model.save runs and reset afterwards.
					setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

					// Any open cell editor is stopped first so the value being typed is committed
					// to the model; without this, the last edit would be left out of the save.
					if (isTable && (table != null) && (table.getCellEditor() != null))
						table.getCellEditor().stopCellEditing();
					model.save();

					setCursor(Cursor.getDefaultCursor());
				}
			});
        }
        return saveButton;
    }
    
    
    /**
     * This method initializes restoreButton
     * 
     * @return javax.swing.JButton
     */
    private JButton getRestoreButton() {
        if (restoreButton == null) {
            restoreButton = new JButton();
            restoreButton.setText("Przywr\u00f3\u0107");
            restoreButton.setActionCommand(ACTION_CMD_RESTORE);
            restoreButton.setMargin(new java.awt.Insets(1,1,1,1));
            restoreButton.setPreferredSize(BUTTON_DIMENSION);
            restoreButton.setMinimumSize(BUTTON_DIMENSION);
            restoreButton.setMaximumSize(BUTTON_DIMENSION);
            restoreButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
                	model.restore();
				}
			});
        }
        return restoreButton;
    }
    
    
    /**
     * This method initializes importButton
     * 
     * @return javax.swing.JButton
     */
    private JButton getImportButton() {
        if (importButton == null) {
            importButton = new JButton();
            importButton.setText("Z Pliku");
            importButton.setMargin(new java.awt.Insets(1,1,1,1));
            importButton.setPreferredSize(BUTTON_DIMENSION);
            importButton.setMinimumSize(BUTTON_DIMENSION);
            importButton.setMaximumSize(BUTTON_DIMENSION);
            importButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {
                	model.importXML();
                }
            });
        }
        return importButton;
    }


    /**
     * This method initializes exportButton
     * 
     * @return javax.swing.JButton
     */
    private JButton getExportButton() {
        if (exportButton == null) {
            exportButton = new JButton();
            exportButton.setText("Do Pliku");
            exportButton.setMargin(new java.awt.Insets(1,1,1,1));
            exportButton.setPreferredSize(BUTTON_DIMENSION);
            exportButton.setMinimumSize(BUTTON_DIMENSION);
            exportButton.setMaximumSize(BUTTON_DIMENSION);
            exportButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {
                	model.exportXML();
                }
            });
        }
        return exportButton;
    }


	/**
	 * Sets action listener for the panel
	 * 
	 * @param actionListener {@link ActionListener} for this panel
	 */
	public void setActionListener(ActionListener actionListener) {
		// Buttons exist once the constructor has run, so this relies on construction being
		// complete. The listener is added to each button alongside the panel's own handlers, so it
		// also gets the raw clicks; for add it receives both the click and the "added" event from
		// fireActionEvent. Calling again keeps the earlier listener on the buttons while only the
		// newest one is used by fireActionEvent.
		this.actionListener = actionListener;
		addButton.addActionListener(this.actionListener);
		removeButton.addActionListener(this.actionListener);
		saveButton.addActionListener(this.actionListener);
		restoreButton.addActionListener(this.actionListener);
		importButton.addActionListener(this.actionListener);
		exportButton.addActionListener(this.actionListener);
	}
	
    protected void fireActionEvent(ActionEvent actionEvent) {
        // No-op when no listener has been set.
        if (actionListener != null) {
            actionListener.actionPerformed(actionEvent);
        }
    }
    
    public void addListSelectionListener(ListSelectionListener listSelectionListener) {
        // Only one of list or table exists; for the table the listener goes on its row selection
        // model.
        if (list != null)
            list.addListSelectionListener(listSelectionListener);
        if (table != null)
            table.getSelectionModel().addListSelectionListener(listSelectionListener);
    }
    
    protected void valueSelected(ListSelectionEvent listSelectionEvent) {
    	// Remove stays enabled only if every selected item reports canRemove, and an empty
    	// selection leaves it enabled. Example: with A removable and B not, the loop stops at B
    	// and disables the button. Selected values must be PanelItem instances or the cast fails.
    	boolean canRemoveFlag = true;
    	Object[] ar = list.getSelectedValues();
    	for (int i=0; i<ar.length; i++) {
    		if (!((PanelItem)ar[i]).canRemove()) {
    			canRemoveFlag = false;
    			break;
    		}
    	}
    	removeButton.setEnabled(canRemoveFlag);
    }

	public void setSelectionMode(int selectionMode) {
		// The list is checked first; since only one view is ever built, at most one branch
		// applies.
		if (list != null)
			list.setSelectionMode(selectionMode);
		else if (table != null)
			table.setSelectionMode(selectionMode);
	}

	public int getSelectionMode() {
		// Fallback returned only when neither view exists.
		int result = ListSelectionModel.MULTIPLE_INTERVAL_SELECTION;
		if (list != null)
			result = list.getSelectionMode();
		else if (table != null)
			result = table.getSelectionModel().getSelectionMode();
		return result;
	}
	
	public void setEnabledButtons(boolean addButtonEnable, boolean removeButtonEnable,
			boolean saveButtonEnable, boolean restoreButtonEnable, boolean importButtonEnable,
			boolean exportButtonEnable) {
	    // Each flag sets the enabled state of its own button, in the same order as the parameters.
	    addButton.setEnabled(addButtonEnable);
            removeButton.setEnabled(removeButtonEnable);
            saveButton.setEnabled(saveButtonEnable);
            restoreButton.setEnabled(restoreButtonEnable);
            importButton.setEnabled(importButtonEnable);
            exportButton.setEnabled(exportButtonEnable);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// Buttons and view are separate components, so disabling the panel alone would not grey
		// them out; each is set to the same state. Enabling also re-enables remove whatever the
		// current selection's canRemove says.
		setEnabledButtons(enabled, enabled, enabled, enabled, enabled, enabled);

		if (table != null)
			table.setEnabled(enabled);
		else if (list != null)
			list.setEnabled(enabled);
	}

}
