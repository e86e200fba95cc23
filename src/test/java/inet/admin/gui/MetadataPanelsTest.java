/*
 * Drives each panel's own controls against one schema created for the whole class, mostly without
 * showing a window. Components are located depth-first with all, buttons by their text with button
 * and tree nodes by their text with child, then set or clicked directly. The two tests that need a
 * real dialog or file chooser are skipped when headless. chooseFile presses a button on the event
 * thread and, while that click is pending, approves the chooser in any showing window. Rows left
 * by one test stay for the next, so the event tests clear EventTbl where counts depend on it.
 */
package inet.admin.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import inet.admin.db.DataSource;
import inet.admin.db.DataSourceTools;
import inet.admin.db.TestDatabase;
import inet.admin.struct.Attribute;
import inet.common.struct.EventDef;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.FutureTask;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/**
 * The panels of codes, raster layers, properties, actions, events and the developer console, driven through
 * their own buttons, lists and fields as the user drives them, on a schema in MariaDB.
 */
public class MetadataPanelsTest {

    private static final String NAME = "inet_test_db_panels";
    private static DataSource dataSource;

    @BeforeAll
    public static void createSchema() throws Exception {
        dataSource = TestDatabase.create(NAME);
    }

    @AfterAll
    public static void dropSchema() throws Exception {
        if (dataSource != null) {
            dataSource.disconnect();
            TestDatabase.drop(NAME);
        }
    }

    /**
     * Returns the single int of the query, so it also reads one id or order value, as in the
     * c_order, c_unit_id and c_id queries.
     */
    private static int count(String query) throws Exception {
        return TestDatabase.count(dataSource, query);
    }

    /** Components of a type in a container, depth first. */
    static <T extends Component> List<T> all(Container container, Class<T> type) {
        // Pre-order list of descendants of the type; the container itself is not included.
        List<T> result = new ArrayList<T>();
        for (Component component : container.getComponents()) {
            if (type.isInstance(component))
                result.add(type.cast(component));
            if (component instanceof Container)
                result.addAll(all((Container) component, type));
        }
        return result;
    }

    /**
     * Returns the first JButton whose text equals the given text exactly, otherwise throws
     * AssertionError.
     */
    static JButton button(Container container, String text) {
        for (JButton button : all(container, JButton.class))
            if (text.equals(button.getText()))
                return button;
        throw new AssertionError("Brak przycisku " + text);
    }

    /**
     * Matches a child by its toString, and throws AssertionError when no child matches.
     */
    private static TreeNode child(TreeNode parent, String name) {
        for (int index = 0; index < parent.getChildCount(); index++)
            if (parent.getChildAt(index).toString().equals(name))
                return parent.getChildAt(index);
        throw new AssertionError("Brak " + name);
    }

    @Test
    public void codeAndItsAttributesAreSavedFromTheCodesPanel() throws Exception {
        DataSourceTools tools = dataSource.getDataSourceTools();
        int unitId = dataSource.insertUnit("ha", 10000, 0, 0);
        // NR gets order 1 and POW order 2, so moving POW up swaps them.
        addAttribute(tools, "G5DZE", "NR", 1);
        addAttribute(tools, "G5DZE", "POW", 2);
        CodesPanel panel = new CodesPanel();
        panel.activate();
        JTree tree = all(panel, JTree.class).get(0);
        TreeNode root = (TreeNode) tree.getModel().getRoot();
        TreeNode category = child(root, "Ewidencja");
        TreeNode group = child(category, "EGBiL");
        TreeNode code = child(group, "Dzialka ewidencyjna");
        // Selecting the full path from the root to the code loads that code into the panel.
        tree.setSelectionPath(new TreePath(new Object[] { root, category, group, code }));

        List<JSpinner> spinners = all(panel, JSpinner.class); // zoom, kolejność kodu, kolejność atrybutu
        spinners.get(0).setValue(2000.0);
        all(panel, JList.class).get(0).setSelectedIndex(1); // POW
        all(panel, JComboBox.class).get(1).setSelectedIndex(1); // jednostka "ha"
        button(panel, "<html>\u02c4</html>").doClick(); // POW przed NR
        button(panel, "Zapisz").doClick();

        // After the move, POW has c_order 1 and NR has 2, and POW's c_unit_id equals the id of
        // "ha".
        assertEquals(1, count("select count(*) from CodeTbl where c_name='G5DZE' and c_zoom_from=2000"));
        assertEquals(1, count("select c_order from AttributeTbl where c_name='POW'"));
        assertEquals(2, count("select c_order from AttributeTbl where c_name='NR'"));
        assertEquals(unitId, count("select c_unit_id from AttributeTbl where c_name='POW'"));
    }

    @Test
    public void restoreAfterMovingToAnotherCodeKeepsAnAttributeSelected() throws Exception {
        DataSourceTools tools = dataSource.getDataSourceTools();
        addAttribute(tools, "G5BUD", "KOND", 0);
        addAttribute(tools, "G5KLU", "OZU", 0);
        CodesPanel panel = new CodesPanel();
        panel.activate();
        JTree tree = all(panel, JTree.class).get(0);
        TreeNode root = (TreeNode) tree.getModel().getRoot();
        TreeNode category = child(root, "Ewidencja");
        TreeNode group = child(category, "EGBiL");
        // Visits Budynek, then Kontur klasyfikacyjny, pressing the restore button after each
        // selection.
        for (String code : new String[] { "Budynek", "Kontur klasyfikacyjny" }) {
            tree.setSelectionPath(new TreePath(new Object[] { root, category, group, child(group, code) }));
            button(panel, "Przywr\u00f3\u0107").doClick();
        }
        // After the second code is restored, its only attribute, OZU, is the one selected.
        assertEquals("OZU", ((Attribute) all(panel, JList.class).get(0).getSelectedValue()).getName());
        tree.setSelectionPath(new TreePath(new Object[] { root, category, group, child(group, "Udzial we wlasnosci") }));
        button(panel, "Przywr\u00f3\u0107").doClick(); // kod bez atrybutów
    }

    @Test
    public void unitsAndFormatsAreAddedChangedAndRemovedInTheirDialogs() throws Exception {
        Assumptions.assumeFalse(GraphicsEnvironment.isHeadless(), "okna dialogowe wymagają ekranu (DISPLAY)");
        // Each pair holds a table name and the column that receives the text field's value.
        String[][] dialogs = { { "UnitTbl", "c_name" }, { "FormatTbl", "c_desc" } };
        for (String[] table : dialogs) {
            // Only the new dialog's content pane is used, and the dialog itself is never shown.
            Container dialog = table[0].equals("UnitTbl") ? new UnitsDialog().getContentPane() : new FormatsDialog().getContentPane();
            JTextField text = all(dialog, JTextField.class).get(1); // pole liczby jest pierwsze
            // The two dialogs label their new-item button differently.
            button(dialog, table[0].equals("UnitTbl") ? "Nowa" : "Nowy").doClick();
            text.setText("pierwszy");
            all(dialog, JSpinner.class).get(0).setValue(3);
            button(dialog, "Zapisz").doClick();
            // One row after the first save; the edit then updates that same row, and delete plus
            // save leaves none.
            assertEquals(1, count("select count(*) from " + table[0] + " where " + table[1] + "='pierwszy'"));
            text.setText("zmieniony");
            button(dialog, "Zapisz").doClick();
            assertEquals(1, count("select count(*) from " + table[0] + " where " + table[1] + "='zmieniony'"));
            button(dialog, "Usu\u0144").doClick();
            button(dialog, "Zapisz").doClick();
            assertEquals(0, count("select count(*) from " + table[0] + " where " + table[1] + "='zmieniony'"));
        }
    }

    @Test
    public void rasterLayerIsAddedChangedAndRemoved() throws Exception {
        RasterCodesPanel panel = new RasterCodesPanel();
        panel.activate();
        button(panel, "Dodaj").doClick();
        List<JTextField> fields = all(panel, JTextField.class); // nazwa, opis, grupa, hierarchia, od, do
        fields.get(0).setText("ORTO");
        // Index 4 is the "od" field, which is stored as c_zoom_from.
        fields.get(4).setText("100");
        JList<?> list = all(panel, JList.class).get(0);
        ((RasterCodesPanel.CodeRasterPanelItem) list.getSelectedValue()).setGroupId(1); // wybór w ChooseCodeDialog
        button(panel, "Zapisz").doClick();
        // A code saved from this panel has c_type 127.
        assertEquals(1, count("select count(*) from CodeTbl where c_name='ORTO' and c_type=127 and c_zoom_from=100"));
        fields.get(1).setText("Ortofotomapa");
        button(panel, "Zapisz").doClick();
        assertEquals(1, count("select count(*) from CodeTbl where c_name='ORTO' and c_desc='Ortofotomapa'"));
        button(panel, "Usu\u0144").doClick();
        button(panel, "Zapisz").doClick();
        assertEquals(0, count("select count(*) from CodeTbl where c_name='ORTO'"));
    }

    @Test
    public void propertiesAreAddedChangedAndRemoved() throws Exception {
        PropertiesPanel panel = new PropertiesPanel();
        panel.activate();
        JTable table = all(panel, JTable.class).get(0);
        button(panel, "Dodaj").doClick();
        // The new row is appended as the table's last row.
        int row = table.getRowCount() - 1;
        table.setValueAt("inet.test", row, 0);
        table.setValueAt("tak", row, 1);
        button(panel, "Zapisz").doClick();
        assertEquals("tak", dataSource.getProperty("inet.test"));
        table.setValueAt("nie", row, 1);
        button(panel, "Zapisz").doClick();
        assertEquals("nie", dataSource.getProperty("inet.test"));
        table.setRowSelectionInterval(row, row);
        button(panel, "Usu\u0144").doClick();
        panel.activate(); // left unsaved and shown again: the removal is dropped
        button(panel, "Zapisz").doClick();
        assertEquals("nie", dataSource.getProperty("inet.test"));
        // Reactivation can reorder the rows, so the search starts at the old index and moves up
        // until the key is found.
        while (!"inet.test".equals(table.getValueAt(row, 0)))
            row--;
        table.setRowSelectionInterval(row, row);
        button(panel, "Usu\u0144").doClick();
        button(panel, "Zapisz").doClick();
        assertNull(dataSource.getProperty("inet.test"));
    }

    @Test
    public void propertiesAreWrittenToAFileAndReadBack() throws Exception {
        Assumptions.assumeFalse(GraphicsEnvironment.isHeadless(), "okno wyboru pliku wymaga ekranu (DISPLAY)");
        File file = File.createTempFile("properties", ".xml");
        file.deleteOnExit();
        dataSource.insertProperty("inet.plik", "stary");
        PropertiesPanel panel = new PropertiesPanel();
        panel.activate();
        // The panel writes the Java XML properties format, which loadFromXML reads back.
        chooseFile(button(panel, "Do Pliku"), file);
        Properties properties = new Properties();
        try (FileInputStream in = new FileInputStream(file)) {
            properties.loadFromXML(in);
        }
        assertEquals("stary", properties.getProperty("inet.plik"));
        properties.setProperty("inet.plik", "nowy");
        properties.setProperty("inet.z.pliku", "tak");
        properties.setProperty("inet.version", "0"); // tylko do odczytu
        try (FileOutputStream out = new FileOutputStream(file)) {
            properties.storeToXML(out, null);
        }
        chooseFile(button(panel, "Z Pliku"), file);
        assertEquals("nowy", dataSource.getProperty("inet.plik"));
        assertEquals("tak", dataSource.getProperty("inet.z.pliku"));
        // The read-only key keeps a value other than the "0" in the file.
        assertEquals(1, count("select count(*) from PropertyTbl where c_key='inet.version' and c_value<>'0'"));
    }

    /** Presses a button that opens a file chooser and chooses the file in it, as the user does. */
    private static void chooseFile(JButton button, File file) throws Exception {
        // The click blocks inside the modal chooser, so it is posted with invokeLater, and the
        // test thread watches it through a FutureTask.
        FutureTask<Void> task = new FutureTask<Void>(() -> button.doClick(), null);
        SwingUtilities.invokeLater(task);
        // Up to 300 polls of 100 ms, about 30 seconds.
        for (int i = 0; !task.isDone(); i++) {
            assertTrue(i < 300, "timeout");
            Thread.sleep(100);
            for (Window window : Window.getWindows())
                if (window.isShowing())
                    for (JFileChooser chooser : all(window, JFileChooser.class))
                        SwingUtilities.invokeAndWait(() -> {
                            chooser.setSelectedFile(file);
                            chooser.approveSelection();
                        });
        }
        task.get();
    }

    /** Runs on the event thread, where the caret follows the text and enables the panel's buttons. */
    private static void onEventThread(final Executable body) throws Throwable {
        // A one-element array, because the anonymous Runnable cannot assign a local variable.
        final Throwable[] failure = new Throwable[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                try {
                    body.execute();
                } catch (Throwable t) {
                    failure[0] = t;
                }
            }
        });
        if (failure[0] != null)
            throw failure[0];
    }

    @Test
    public void actionsAreAddedChangedAndRemoved() throws Throwable {
        onEventThread(new Executable() {
            public void execute() throws Throwable {
                addChangeAndRemoveAction();
            }
        });
    }

    private void addChangeAndRemoveAction() throws Exception {
        ActionPanel panel = new ActionPanel();
        panel.activate();
        // TextField1 is stored as c_name and TextField2 as c_value, as the assertion below checks.
        panel.TextField1.setText("wydruk");
        panel.TextField2.setText("Wydruk mapy");
        button(panel, "Dodaj").doClick();
        JComboBox<?> actions = all(panel, JComboBox.class).get(0);
        // Index 1 of the first combo box chooses the action edited next.
        actions.setSelectedIndex(1);
        panel.TextField2.setText("Wydruk A3");
        button(panel, "Zapisz").doClick();
        assertEquals(1, count("select count(*) from ActionTbl where c_name='wydruk' and c_value='Wydruk A3'"));
        // count reads the c_id of the saved action, which delEntry takes; no row of ActionTbl is
        // left afterwards.
        panel.delEntry(count("select c_id from ActionTbl where c_name='wydruk'"));
        assertEquals(0, count("select count(*) from ActionTbl"));
    }

    @Test
    public void eventsAreFilteredByGroupAndUserAndDeleted() throws Exception {
        int jan = dataSource.insertUser(0, "jan", "Jan Kowalski", null, null, 2, null, null, 0);
        // Three events: logins by user 1 and by jan, and a print by user 1.
        dataSource.executeUpdate("insert into EventTbl(c_event_def_id, c_desc, c_user_id, c_time) values"
                + " (3, 'Zalogowanie', 1, now()), (9, 'Wydruk', 1, now()), (3, 'Zalogowanie', " + jan + ", now())");
        EventPanel panel = new EventPanel();
        panel.activate();
        JTable table = all(panel, JTable.class).get(0);
        List<JComboBox> filters = all(panel, JComboBox.class); // grupa, użytkownik, zdarzenie
        assertEquals(3, table.getRowCount());
        // 2 matches the two "Zalogowanie" rows, both timed within an hour of now.
        assertEquals(2, ((EventPanel.EventTableModel) table.getModel())
                .getEventsCount(EventDef.LOGIN, new Date(System.currentTimeMillis() - 3600000), new Date(System.currentTimeMillis() + 3600000)));
        filters.get(0).setSelectedIndex(2); // "brak uprawnień"
        assertEquals(1, table.getRowCount());
        filters.get(0).setSelectedIndex(0);
        // The administrator's two events remain after the group filter is reset.
        filters.get(1).setSelectedIndex(2); // administrator
        assertEquals(2, table.getRowCount());
        // Both of the administrator's events are deleted, so only jan's login is left.
        table.setRowSelectionInterval(0, 1);
        button(panel, "Usu\u0144").doClick();
        button(panel, "Zapisz").doClick();
        assertEquals(1, count("select count(*) from EventTbl"));
    }

    @Test
    public void loggedInUsersFilterListsTheCurrentSessionOnly() throws Exception {
        dataSource.executeUpdate("delete from EventTbl"); // zdarzenia innego testu
        // Six events over five hours: login at 3 h, logout at 2 h, login at 1 h, a print at 30
        // min, and two 1001 "Zalogowani" rows carrying c_desc_aux.
        dataSource.executeUpdate("insert into EventTbl(c_event_def_id, c_desc, c_desc_aux, c_user_id, c_time) values"
                + " (1001, 'Zalogowani', '2', 1, now() - interval 5 hour), (3, 'Zalogowanie', null, 1, now() - interval 3 hour),"
                + " (4, 'Wylogowanie', null, 1, now() - interval 2 hour), (3, 'Zalogowanie', null, 1, now() - interval 1 hour),"
                + " (9, 'Wydruk', null, 1, now() - interval 30 minute), (1001, 'Zalogowani', '1', 1, now() - interval 10 minute)");
        EventPanel panel = new EventPanel();
        panel.activate();
        JTable table = all(panel, JTable.class).get(0);
        all(panel, JComboBox.class).get(1).setSelectedIndex(1); // "Zalogowani użytkownicy"
        // The rows were loaded when the filter was chosen, so emptying the table does not change
        // what is shown.
        dataSource.executeUpdate("delete from EventTbl");
        // The current session starts with the login 1 h ago, so the login and the print at 30 min
        // are listed, but not the 1001 row at 10 min.
        assertEquals(2, table.getRowCount());
        assertEquals("Zalogowanie", table.getValueAt(0, 1));
        assertEquals("Wydruk", table.getValueAt(1, 1));
    }

    @Test
    public void developerConsolePrintsRowsAndRunsAnUpdate() throws Exception {
        DevelConsolePanel console = new DevelConsolePanel();
        // run is called directly, so the query runs on the test thread and has finished before the
        // next line.
        console.new ExecuteQueryThread("update UserTbl set c_desc='Admin' where c_id=1;").run();
        console.new ExecuteQueryThread("select c_name, c_desc from UserTbl where c_id=1;").run();
        assertEquals(1, count("select count(*) from UserTbl where c_desc='Admin'"));
        String text = all(console, JTextPane.class).get(0).getText();
        // "rows matched" comes from the update, and "|administrator" comes from the select's
        // printed row.
        assertTrue(text.contains("rows matched: 1") && text.contains("|administrator"), text);
    }

    @Test
    public void developerConsoleTakesKeywordsInUpperCase() throws Exception {
        DevelConsolePanel console = new DevelConsolePanel();
        // The delete matches no row, so the output reports 0.
        console.new ExecuteQueryThread("DELETE FROM ActionTbl WHERE c_id=-1;").run();
        console.new ExecuteQueryThread("SELECT c_name FROM UserTbl WHERE c_id=1;").run();
        String text = all(console, JTextPane.class).get(0).getText();
        assertTrue(text.contains("rows matched: 0") && text.contains("|administrator"), text);
    }

    /** A text attribute of the code, stored through DataSourceTools. */
    private static void addAttribute(DataSourceTools tools, String code, String name, int orderNumber) throws Exception {
        Attribute attribute = new Attribute();
        attribute.setCodeId(tools.getCodeId(code));
        attribute.setName(name);
        attribute.setDescription(name);
        attribute.setType((byte) 1);
        attribute.setOrderNumber(orderNumber);
        tools.addAttribute(attribute);
    }
}
