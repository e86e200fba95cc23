/*
 * Maintains the list of actions: loads them into the inherited entry combo box and adds, edits and
 * deletes them through AdminApp.dataSource. loadEntry builds the combo model from the database.
 * addEntry, editEntry and delEntry each change one action, and all four log any failure and then
 * pass it to AdminApp.processError. jbEntryInit only sets border titles and label texts.
 */
package inet.admin.gui;

import inet.admin.AdminApp;
import inet.admin.util.AdminAppException;
import inet.common.db.DatabaseArrayList;

import java.awt.Color;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.border.TitledBorder;

public class ActionPanel extends BaseEntryPanel {

    private static final long serialVersionUID = 8367094855308271032L;

    private static final Logger log = Logger.getLogger(ActionPanel.class.getPackage().getName());


    public ActionPanel() {
        super();
    }

    /**
     * The delete border is an empty border with 100 pixels of top padding, so it adds space but
     * draws no line.
     */
    public void jbEntryInit() {
        border1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"Nowa akcja");
        border2 = new TitledBorder(BorderFactory.createEmptyBorder(100,0,0,0),"Usuń akcję");
        titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"Akcja");
        Label2.setText("Opis:");
        Label.setText("Wybierz akcję: ");
    }

    public void loadEntry() {
        try {
            DatabaseArrayList actions = AdminApp.dataSource.getActions();

            // The array is one slot longer than the result, so row i of the result goes to index
            // i+1. With no actions, the box holds only the blank entry.
            entryObject = new BaseEntryPanel.BaseEntry[actions.size()+1];
            entryObject[0] = new BaseEntryPanel.BaseEntry(); // puste pole na poczatku listy
            entryObject[0].name = "";
            for (int i = 0; i < actions.size(); ++i) {
                BaseEntryPanel.BaseEntry actionEntry = new BaseEntryPanel.BaseEntry();

                // The result columns are read as 0 for id, 1 for name and 2 for value.
                actionEntry.id = actions.getInt(i,0);
                actionEntry.name = actions.getString(i,1);
                actionEntry.value = actions.getString(i,2);

                entryObject[i+1] = actionEntry;
            }

            entryComboBox.setModel(new DefaultComboBoxModel<BaseEntryPanel.BaseEntry>(entryObject));
            // The blank entry starts selected, so no action is picked until the user chooses one.
            entryComboBox.setSelectedIndex(0);
        } catch (AdminAppException aae) {
            // This is logged at CONFIG, which AdminConsoleHandler shows in red. The combo box
            // keeps its previous model, because setModel comes after the query.
            log.log(Level.CONFIG,"pobranie akcji nie powiodło się",aae);
            AdminApp.processError(aae);
        }

    }

    /**
     * Only id comes from the arguments; the new name and value are read from TextField1 and
     * TextField2 and trimmed. If updateAction throws, commitTransaction is skipped.
     */
    public void editEntry(int id, String name, String value) {
        try {
            AdminApp.dataSource.beginTransaction();
            AdminApp.dataSource.updateAction(id, TextField1.getText().trim(), TextField2.getText().trim());
            AdminApp.dataSource.commitTransaction();
            log.info("Akcja "+TextField1.getText().trim()+" została zmieniona");
        } catch (AdminAppException aae) {
            log.log(Level.CONFIG,"edycja akcji nie powiodła się",aae);
            AdminApp.processError(aae);
        }
    }

    /**
     * name and value must be non-null, because both are trimmed before the insert.
     */
    public void addEntry(String name, String value) {
        try {
            AdminApp.dataSource.beginTransaction();
            AdminApp.dataSource.insertAction(0, name.trim(), value.trim());
            AdminApp.dataSource.commitTransaction();

            log.info("Akcja "+TextField1.getText().trim()+" została dodana");
        } catch (AdminAppException aae) {
            log.log(Level.CONFIG,"dodanie akcji nie powiodło się",aae);
            AdminApp.processError(aae);
        }
    }

    /**
     * The log line names the action by the text in TextField1, not by id.
     */
    public void delEntry(int id) {
        try {
            AdminApp.dataSource.deleteAction(id);
            log.info("Akcja "+TextField1.getText().trim()+" została usunięta");
        } catch (AdminAppException aae) {
            log.log(Level.CONFIG,"usunięcie akcji nie powiodło się",aae);
            AdminApp.processError(aae);
        }
    }

}
