/*
 * Lets an administrator list, add, edit and delete units, each a name with a numeric factor,
 * through the data source held by AdminApp. loadEntry fills the combo box with a blank placeholder
 * followed by one entry per unit row. addEntry and editEntry take the name and factor from the two
 * text fields and write them inside a transaction that is rolled back afterwards if it was not
 * committed, while delEntry deletes by id.
 */
package inet.admin.gui;

import inet.admin.AdminApp;
import inet.admin.util.AdminAppException;
import inet.common.db.DatabaseArrayList;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JOptionPane;
import javax.swing.border.TitledBorder;

public class UnitPanel extends BaseEntryPanel
{
	private static final long serialVersionUID = -1670771229550742607L;

	public void jbEntryInit()
        {
            border1 = new TitledBorder(BorderFactory.createEtchedBorder(),"Nowa jednostka");
            border2 = new TitledBorder(BorderFactory.createEmptyBorder(100,0,0,0), "Usu\u0144 jednostk\u0119");
            titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(), "Jednostka");
            Label2.setText("Wsp\u00f3\u0142czynnik:");
            Label.setText("Wybierz jednostk\u0119: ");

        }

        public void loadEntry()
        {
            try {
                DatabaseArrayList units = AdminApp.dataSource.getUnits();

                // The array is one longer than the result so that index 0 holds the placeholder
                // with id 0; unit row i lands at index i+1, so three units fill indexes 1 to 3.
                entryObject = new BaseEntry[units.size() + 1];
                entryObject[0] = new BaseEntry();

                entryObject[0].id = 0;
                entryObject[0].name = "";

                for (int i = 0; i < units.size(); i++) {
                    BaseEntry unitEntry = new BaseEntry();

                    // Columns are read by position: 0 is the id, 1 the name and 2 the factor, kept
                    // as text, so a factor of 1.5 becomes "1.5".
                    unitEntry.id = units.getInt(i, 0);
                    unitEntry.name = units.getString(i, 1);
                    unitEntry.value = "" + units.getDouble(i, 2);
                    unitEntry.status = 0;

                    entryObject[i+1] = unitEntry;
                }

                entryComboBox.setModel(new DefaultComboBoxModel<BaseEntry>(entryObject));
                entryComboBox.setSelectedIndex(0);
            } catch (AdminAppException aae) {
                AdminApp.processError(aae);
            }
        }

        public void editEntry(int id, String name, String value)
        {
            try {
                AdminApp.dataSource.beginTransaction();
                // The row is chosen by the id argument, but the name and factor come from the text
                // fields, not from the other two arguments; a factor that does not parse throws
                // before the update runs.
                AdminApp.dataSource.updateUnit(id, TextField1.getText(), new Double(TextField2.getText()), 0, 0.0d);
                AdminApp.dataSource.commitTransaction();
            } catch (AdminAppException aae) {
                AdminApp.processError(aae);
            } catch (NumberFormatException aae) {
                JOptionPane.showMessageDialog(this, "Prosz\u0119 poprawnie wype\u0142nic dane");
            } finally {
                // This runs after success too; as the helper's comment says, a rollback after a
                // commit does nothing, so only a transaction left open by an error is undone.
                rollbackTransaction();
            }
        }

        public void addEntry(String name, String value)
        {
            try {
                AdminApp.dataSource.beginTransaction();
                // As in editEntry, the values come from the text fields rather than the arguments.
                AdminApp.dataSource.insertUnit(TextField1.getText(), new Double(TextField2.getText()), 0, 0.0d);
                AdminApp.dataSource.commitTransaction();
            } catch (AdminAppException aae) {
                AdminApp.processError(aae);
            } catch (NumberFormatException aae) {
                JOptionPane.showMessageDialog(this, "Prosz\u0119 poprawnie wype\u0142nic dane");
            } finally {
                rollbackTransaction();
            }
        }

        /**
         * Wycofanie transakcji nie potwierdzonej z powodu błędu (po potwierdzeniu nic nie robi).
         */
        private void rollbackTransaction()
        {
            try {
                AdminApp.dataSource.rollbackTransaction();
            } catch (AdminAppException aae) {
                AdminApp.processError(aae);
            }
        }

        public void delEntry(int id)
        {
            try {
                // The delete is not wrapped in a transaction, unlike add and edit.
                AdminApp.dataSource.deleteUnit(id);
            } catch (AdminAppException aae) {
                AdminApp.processError(aae);
            }
        }

    protected boolean isValidDouble(String doubleNumber)
    {
        // Stays true unless parsing throws; for example "abc" or "2,5" give false, since
        // parseDouble expects a dot as the decimal separator.
        boolean result = true;

        try {
            Double.parseDouble(doubleNumber);
        } catch(NumberFormatException nfe) {
            result = false;
        }

        return result;
    }

}
