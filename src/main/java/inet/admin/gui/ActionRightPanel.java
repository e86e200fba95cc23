/*
 * Edits which action-code links a rights group may read. A combo box lists every action, and
 * picking one loads that action's codes into a two-column table showing a name and a read
 * checkbox. setData gives the table model the group's actionsRights map. Each checkbox change is
 * written straight into that map, keyed by the link id, with bit 0 meaning read. Action commands
 * from the table and its header tick or clear the checkboxes on all rows or on the selected rows.
 */
package inet.admin.gui;

import inet.admin.AdminApp;
import inet.admin.util.AdminAppException;
import inet.common.ctrls.Iconed;
import inet.common.ctrls.Tooltiped;
import inet.common.db.DatabaseArrayList;
import inet.common.util.IdentifiableItem;
import inet.common.util.IdentifiableObject;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

public class ActionRightPanel extends CodeDependRightPanel {
    private static final long serialVersionUID = 4648366981081057976L;

    protected ActionComboBoxModel actionComboBoxModel = null;
    protected ActionRightTableModel actionRightTableModel = null;
    /**
     * Every ActionEntry uses this for its icon. Each constructor reloads it, and it stays null if
     * loading fails.
     */
    protected static Icon codeIcon;

    public ActionRightPanel() {
        super();

        // The table model keeps a reference to codesTable so that select can read its selected
        // rows.
        actionRightTableModel = new ActionRightTableModel(codesTable);
        codesTable.setModel(actionRightTableModel);

        actionComboBoxModel = new ActionComboBoxModel();
        attributeComboBox.setModel(actionComboBoxModel);

        try {
            // A failed icon load is reported but does not stop construction.
            codeIcon = AdminApp.resource.getImageIcon("code.16x16.png");
        } catch (AdminAppException aae) {
            AdminApp.processError(aae);
        }
    }

    public String getTitle() {
        return "Akcje";
    }

    protected String getIntroLabelText() {
        return "Akcja:";
    }

    protected String getGroupCodeLabelText() {
        return "Kod:";
    }

    public void initData() {
        fillComboBox();
    }

    public void activate() {}

    /**
     * The model is emptied first so that repeated calls do not append the actions twice.
     */
    protected void fillComboBox() {
        actionComboBoxModel.removeAllElements();
        actionComboBoxModel.restore();
    }

    public void actionPerformed(ActionEvent e) {
        // Header commands act on the column under the last popup point. Without one they pass -1,
        // which select treats as every checkbox column.
        int columnIndex = -1;
        if (lastPopupLocation != null) {
            columnIndex = codesTable.columnAtPoint(lastPopupLocation);
        }

        // Table commands always pass -1 and tick or clear column 1, either on all rows or only on
        // the rows selected in codesTable.
        if (e.getActionCommand() == "table-select-all") {
            actionRightTableModel.select(true, -1, true);
        } else if (e.getActionCommand() == "table-select-rows") {
            actionRightTableModel.select(true, -1, false);
        } else if (e.getActionCommand() == "table-deselect-rows") {
            actionRightTableModel.select(false, -1, false);
        } else if (e.getActionCommand() == "table-deselect-all") {
            actionRightTableModel.select(false, -1, true);
        } else if (e.getActionCommand() == "header-select-all") {
            actionRightTableModel.select(true, columnIndex, true);
        } else if (e.getActionCommand() == "header-select-rows") {
            actionRightTableModel.select(true, columnIndex, false);
        } else if (e.getActionCommand() == "header-deselect-rows") {
            actionRightTableModel.select(false, columnIndex, false);
        } else if (e.getActionCommand() == "header-deselect-all") {
            actionRightTableModel.select(false, columnIndex, true);
        }
    }

    protected void comboBoxSelectionChanged(Object selectedObject) {
        // A null selection leaves the table showing its current rows.
        IdentifiableItem item = (IdentifiableItem)selectedObject;
        if (item != null) {
            actionRightTableModel.restore(item.getId());
        }
    }

    public void setData(RightPanel.RightGroupItem rightGroupItem) {
        super.setData(rightGroupItem);

        // The map is shared, not copied, so later ticks change rightGroupItem.actionsRights
        // directly.
        actionRightTableModel.setRightMap(rightGroupItem.actionsRights);
    }

    /**
     * Lists each action as an IdentifiableObject, taking the id from result column 0 and the name
     * from column 2; ActionPanel reads column 2 as the value.
     */
    public class ActionComboBoxModel extends DefaultComboBoxModel<IdentifiableItem> {
        private static final long serialVersionUID = -5700819378419490429L;

        /**
         * Appends without clearing, and fillComboBox empties the model first. If the query fails,
         * the actions already added stay in the list.
         */
        public void restore() {
            try {
                int attrId;
                String name;
                IdentifiableObject attribute;
                DatabaseArrayList dbResult = AdminApp.dataSource.getActions();
                for (int row = 0; row < dbResult.size(); ++row) {
                    attrId = dbResult.getInt(row, 0);
                    name = dbResult.getString(row, 2);
                    attribute = new IdentifiableObject(attrId, name);

                    addElement(attribute);
                }
            } catch (AdminAppException aae) {
                AdminApp.processError(aae);
            }
        }
    }

    /**
     * One table row for a code linked to an action. actionId holds column 0 of getCodeForAction,
     * which restore calls actionCodeId, and that value is the key in the rights map.
     */
    protected class ActionEntry implements Iconed, Tooltiped {
        public int actionId;
        public int codeId;
        public String codeName;
        public String codeDescription;
        public boolean readRight = false;

        public ActionEntry() {
            this(0, 0, null, null);
        }

        public ActionEntry(int actionId, int codeId, String codeName, String codeDescription) {
            this.actionId = actionId;
            this.codeId = codeId;
            this.codeName = codeName;
            this.codeDescription = codeDescription;
        }

        public Icon getIcon() {
            return codeIcon;
        }

        public String getTooltip() {
            // The ids are shown only in developer mode; otherwise this returns null.
            return AdminApp.developerMode ? "[Id:" + actionId + "; codeId:"+codeId+"]" : null;
        }

        public String toString() {
            // Column 0 shows this text, and a null description prints as the word null.
            return codeName + " (" + codeDescription + ")";
        }
    }

    /**
     * Backs codesTable with one ActionEntry for each code of the chosen action. Column 0 returns
     * the entry itself and column 1 its read flag as a Boolean, which JTable draws as a checkbox.
     */
    public class ActionRightTableModel extends AbstractTableModel {
        private static final long serialVersionUID = 5813195686469762280L;

        protected JTable parent = null;
        /**
         * This is null until setRightMap is called; while it is null, ticks change only the rows
         * and nothing is recorded.
         */
        protected Map<Integer, Integer> rightMap = null;
        protected List<ActionEntry> data = new ArrayList<ActionEntry>();

        public ActionRightTableModel(JTable parent) {
            super();

            this.parent = parent;
        }

        // implementacja metod interfejsu TableModel
        public int getColumnCount() {
            return 2;
        }

        public int getRowCount() {
            return data.size();
        }

        public Class<?> getColumnClass(int columnIndex) {
            Class<?> result = String.class;
            switch (columnIndex) {
                case 0:
                    result = String.class;
                    break;
                case 1:
                    result = Boolean.class;
                    break;
            }

            return result;
        }

        public String getColumnName(int columnIndex) {
            String result = null;
            switch(columnIndex) {
                case 0:
                    result = "Nazwa";
                    break;
                case 1:
                    result = "Czytanie";
                    break;
            }

            return result;
        }

        public Object getValueAt(int rowIndex, int columnIndex) {
            Object result = null;
            ActionEntry rowEntry = (ActionEntry)data.get(rowIndex);

            switch (columnIndex) {
                case 0:
                    result = rowEntry;
                    break;
                case 1:
                    result = new Boolean(rowEntry.readRight);
                    break;
            }

            return result;
        }

        public void setValueAt(Object value, int rowIndex, int columnIndex) {
            ActionEntry rowEntry = (ActionEntry)data.get(rowIndex);

            switch (columnIndex) {
                // Only column 1 stores a value. A call for any other column still writes the row's
                // current flag into the map below.
                case 1:
                    rowEntry.readRight = ((Boolean)value).booleanValue();
                    break;
            }

            if (rightMap != null) {
                Integer key = new Integer(rowEntry.actionId);
                Integer rights = new Integer(rowEntry.readRight ? 1 : 0);

                // A ticked row stores 1. A cleared row whose key exists is removed, and a cleared
                // row with no key gets 0 stored. Either way, updateFromRights later reads the row
                // as unread.
                if (rightMap.containsKey(key) && rights.intValue() == 0) {
                    rightMap.remove(key);
                } else {
                    rightMap.put(key, rights);
                }
            }
        }

        public boolean isCellEditable(int rowIndex, int columnIndex) {
            return columnIndex == 1 || columnIndex == 2;
        }

        /**
         * The rows already loaded take their flags from the new map at once, and the table
         * repaints through fireTableDataChanged.
         */
        public void setRightMap(Map<Integer, Integer> rightMap) {
            this.rightMap = rightMap;
            updateFromRights();
            fireTableDataChanged();
        }

        /**
         * columnIndex -1 means every column from 1 upward, which with two columns is just column
         * 1. Each cell goes through setValueAt, so the map is updated as well, and a single change
         * event is fired at the end.
         */
        public void select(boolean select, int columnIndex, boolean all) {
            int rows[] = null;

            if (all) {
                rows = new int[getRowCount()];
                for (int i=0; i<rows.length; i++) {
                    rows[i] = i;
                }
            } else {
                // These indices come straight from the JTable selection, so an empty selection
                // changes nothing.
                rows = parent.getSelectedRows();
            }

            for (int i=0; i<rows.length; i++) {
                int rowIndex = rows[i];

                if (columnIndex == -1) {
                    for (int column=1; column<getColumnCount(); column++) {
                        setValueAt(new Boolean(select), rowIndex, column);
                    }
                } else {
                    setValueAt(new Boolean(select), rowIndex, columnIndex);
                }
            }

            fireTableDataChanged();
        }

        public void restore(int actionId) {
            try {
                ActionEntry actionEntry;

                DatabaseArrayList dbResult = null;
                // The list is cleared before the query so the previous action's rows do not stay.
                // If the query throws, the rows read so far remain and no change event is fired.
                data.clear();

                dbResult = AdminApp.dataSource.getCodeForAction(actionId);
                for (int row = 0; row < dbResult.size(); ++row) {
                    // The result columns are 0 for the link id, 1 for the code id, 2 for the code
                    // name and 3 for the code description.
                    int actionCodeId = dbResult.getInt(row, 0);
                    int codeId = dbResult.getInt(row, 1);
                    String codeName = dbResult.getString(row, 2);
                    String codeDescription = dbResult.getString(row, 3);

                    actionEntry = new ActionEntry(actionCodeId, codeId, codeName, codeDescription);
                    data.add(actionEntry);
                }

                // Flags are applied from the current map before the event, so new rows appear
                // ticked where the map says they are.
                updateFromRights();
                fireTableDataChanged();

                parent.getColumnModel().getColumn(0).setPreferredWidth(250);
            } catch (AdminAppException aae) {
                AdminApp.processError(aae);
            }
        }

        protected void updateFromRights() {
            ActionEntry attrCodeEntry;
            for (int index=0; index<data.size(); index++) {
                attrCodeEntry = (ActionEntry)data.get(index);
                // With no map yet, each row keeps its flag, which is false for the rows built by
                // restore.
                if (rightMap != null) {
                    Integer key = new Integer(attrCodeEntry.actionId);
                    int value = 0;

                    if (rightMap.containsKey(key)) {
                        value = rightMap.get(key).intValue();
                    }

                    // Only bit 0 counts: a stored 3 reads as true, while a 2 or a missing key
                    // reads as false.
                    attrCodeEntry.readRight = (value & 1) == 1;
                }
            }
        }
    }
}
