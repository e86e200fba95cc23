/*
 * Drives the admin panels MapPanelMaps, ConfigurationsPanel and MapPanelObjects on a real display
 * against a per-class database. createMaps builds two maps on configuration "NMW500-K1": "Obręb 0"
 * with one parcel, and "Obręb 1" with three parcels. Each of the three has a number, an area value
 * and a rectangular outline. Tests act mostly through the panels' table models. Where a panel call
 * opens a modal dialog, user() first starts a daemon thread. That thread waits for the dialog by
 * title with window() and fills and clicks it through onEventThread, while the test thread stays
 * blocked in the panel call until the dialog closes. The class timeout ends a test whose dialog
 * never appears, since window() polls without limit.
 */
package inet.admin.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import inet.admin.AdminApp;
import inet.admin.db.DataSource;
import inet.admin.db.DataSourceTools;
import inet.admin.db.TestDatabase;
import inet.admin.struct.Attribute;
import inet.common.ctrls.TreeTable;
import inet.common.struct.Code;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * The "Zasoby" panel's tabs "Zasoby" and "Obiekty" on a map of three parcels with attribute values and
 * geometry written by MySQLDataSource under the map-configuration id (a second map's configuration comes first),
 * used as the user does: the panels' table models, buttons and dialogs (the user's steps run in another thread).
 */
@Timeout(value = 120, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
public class MapPanelTest {

    private static final String NAME = "inet_test_db_maps";
    private static DataSource dataSource;
    private static DataSourceTools tools;
    /**
     * Ids set in createMaps; the tests use them to pick rows and to check the database.
     */
    private static int otherMapId, mapId;

    @BeforeAll
    public static void createMaps() throws Exception {
        // Without a display the whole class is skipped instead of failing.
        Assumptions.assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display (DISPLAY=:99)");
        dataSource = TestDatabase.create(NAME);
        tools = dataSource.getDataSourceTools();
        AdminApp.frame = new MainFrame();
        dataSource.insertConfiguration(0, "NMW500-K1", "Mapa zasadnicza", 500);
        // The other map and its configuration are created first. The geometry of "Obręb 1" is
        // therefore written under its own mapConfigId, which is not the first configuration.
        otherMapId = tools.addMap("Obręb 0", "021201_0", true);
        int otherMapConfigId = tools.addMapConfig(otherMapId, "NMW500-K1", true);
        mapId = tools.addMap("Obręb 1", "021201_1", true);
        int mapConfigId = tools.addMapConfig(mapId, "NMW500-K1", true);
        int codeId = tools.getCodeId("G5DZE");
        // Type 0 holds string values and type 1 double values, matching the insertStringAttrData
        // and insertDoubleAttrData calls below.
        int numberId = addAttribute(codeId, "G5NDZ", (byte) 0);
        int areaId = addAttribute(codeId, "G5PEW", (byte) 1);
        dataSource.initializePreparedStatements();
        int other = dataSource.insertObject(0, "G5DZE_9", otherMapId, codeId, "G5DZE_9", 2, 0);
        // The other map's single outline from (5 5) to (6 6) must not affect the extents of "Obręb
        // 1".
        dataSource.insertAreaObject(otherMapConfigId, codeId, other, "G5DZE_9", "LINESTRING(5 5,6 6)", null, null, null, null, null, 0, null);
        String[] numbers = { "1", "2/1", "3" };
        String[] boxes = { "100 100,200 200", "200 100,300 200", "500 500,600 600" };
        for (int index = 0; index < 3; index++) {
            String name = "G5DZE_" + (index + 1);
            int objectId = dataSource.insertObject(0, name, mapId, codeId, name, 2, 0);
            dataSource.insertStringAttrData(numberId, mapId, objectId, numbers[index], 2);
            // Areas are 2500, 1000 and 2500. Only the second parcel, numbered "2/1", falls below
            // the 1500 used by the filter test.
            dataSource.insertDoubleAttrData(areaId, mapId, objectId, index == 1 ? 1000 : 2500, 2);
            // Outlines run from 100 100 to 200 200, from 200 100 to 300 200 and from 500 500 to
            // 600 600. That gives the extents minX 100 and maxY 600.
            dataSource.insertAreaObject(mapConfigId, codeId, objectId, name, "LINESTRING(" + boxes[index] + ")", null, null, null, null, null, 0, null);
        }
    }

    @AfterAll
    public static void dropSchema() throws Exception {
        if (dataSource != null) {
            dataSource.disconnect();
            TestDatabase.drop(NAME);
        }
    }

    private static int addAttribute(int codeId, String name, byte type) throws Exception {
        Attribute attribute = new Attribute();
        attribute.setCodeId(codeId);
        attribute.setName(name);
        attribute.setDescription(name);
        attribute.setType(type);
        return tools.addAttribute(attribute);
    }

    @Test
    public void mapIsListedRefreshedFromItsOwnConfigurationRenamedAndAnotherCleared() throws Exception {
        MapPanelMaps panel = new MapPanelMaps(null);
        // The panel holds a single JTable, so the first one found is taken. activate then loads
        // one row per map.
        MapPanelMaps.MapsItemsTableModel model = (MapPanelMaps.MapsItemsTableModel) find(panel, JTable.class, t -> true).getModel();
        panel.activate();
        int row = 0, otherRow = 0;
        // Rows are located by map id, because the test does not rely on any row order.
        for (int index = 0; index < model.getRowCount(); index++) {
            int id = ((MapPanelMaps.MapsPanelItem) model.getValueAt(index, MapPanelMaps.COLUMN_IDX_NAME)).getId();
            row = id == mapId ? index : row;
            otherRow = id == otherMapId ? index : otherRow;
        }
        assertEquals(1, model.getValueAt(otherRow, MapPanelMaps.COLUMN_IDX_COUNT));

        // Setting the update column recomputes the extents from this map's own configuration: minX
        // 100 from the first box and maxY 600 from the third.
        model.setValueAt(null, row, MapPanelMaps.COLUMN_IDX_UPDATE);
        assertEquals(100.0, model.getValueAt(row, MapPanelMaps.COLUMN_IDX_MINX));
        assertEquals(600.0, model.getValueAt(row, MapPanelMaps.COLUMN_IDX_MAXY));
        assertEquals("G5DZE", dataSource.getMapCodes(mapId).getString(0, 1));

        model.setValueAt("Obręb 1a", row, MapPanelMaps.COLUMN_IDX_NAME);
        model.setValueAt("021201_2", row, MapPanelMaps.COLUMN_IDX_TERYT);
        // removeContents acts on the selected row, here the other map. Nothing reaches the
        // database until save.
        model.getParent().setRowSelectionInterval(otherRow, otherRow);
        model.removeContents(); // "Tylko dane w zasobie"
        model.save();
        assertEquals(mapId, dataSource.getMapId("Obręb 1a"));
        assertEquals("021201_2", dataSource.getMaps(mapId).getString(0, 2));
        // The other map keeps its one configuration, but its objects and its tblArea rows under
        // that configuration are gone.
        assertEquals(0, dataSource.getObjectsCount(otherMapId));
        assertEquals(1, dataSource.getMapConfig(otherMapId).size());
        assertEquals(0, TestDatabase.count(dataSource, "select count(*) from tblArea where cMapId=" + dataSource.getMapConfig(otherMapId).getInt(0, 0)));
    }

    @Test
    public void configurationAddedToAMapIsChangedAndRemoved() throws Exception {
        // A fresh map with no configuration, so the row that add() creates is row 0.
        int newMapId = tools.addMap("Obręb 2", null, true);
        ConfigurationsPanel panel = new ConfigurationsPanel(newMapId);
        JTable table = find(panel, JTable.class, t -> true);
        ConfigurationsPanel.ConfigurationsItemsTableModel model = (ConfigurationsPanel.ConfigurationsItemsTableModel) table.getModel();
        panel.activate();
        model.add();
        // Element 0 of the combo model is taken; "NMW500-K1" is the only configuration inserted by
        // this class.
        model.setValueAt(model.configurationsComboBoxModel.getElementAt(0), 0, ConfigurationsPanel.COLUMN_IDX_CONFIGURATION_NAME);
        model.save();
        model.setValueAt(Boolean.TRUE, 0, ConfigurationsPanel.COLUMN_IDX_FLAG);
        model.setValueAt("jdbc:mysql://127.0.0.1/geom", 0, ConfigurationsPanel.COLUMN_IDX_CONNECT_STRING);
        model.save();
        // Column 3 of the configuration row reads 1 after the flag is set, and column 4 holds the
        // connect string.
        assertEquals(1, dataSource.getMapConfig(newMapId).getInt(0, 3));
        assertEquals("jdbc:mysql://127.0.0.1/geom", dataSource.getMapConfig(newMapId).getString(0, 4));

        // remove acts on the selected row, so the row is selected first.
        table.setRowSelectionInterval(0, 0);
        model.remove();
        model.save();
        assertEquals(0, dataSource.getMapConfig(newMapId).size());
    }

    @Test
    public void objectsAreListedByCodeFoundByTheFastQueryAndDeleted() throws Exception {
        MapPanelObjects panel = new MapPanelObjects();
        TreeTable table = find(panel, TreeTable.class, t -> true);
        MapPanelObjects.ObjectsTreeTableModel model = (MapPanelObjects.ObjectsTreeTableModel) table.getModel();
        panel.activate(mapId);
        assertEquals(3, model.getVisibleObjectsCount());
        // Restoring the map with code G5OBR shows nothing, because every object in the map is a
        // G5DZE parcel.
        model.restore(mapId, tools.getCodeId("G5OBR"));
        assertEquals(0, model.getVisibleObjectsCount());

        fastSearch(panel, 1, null); // "Wszystkie obiekty zasobu", bez parametrów
        assertEquals(3, model.getVisibleObjectsCount());
        fastSearch(panel, 2, "3\\"); // "Działki o numerze": '\' to znak numeru, nie koniec literału
        assertEquals(0, model.getVisibleObjectsCount());
        // The pattern matches only the number "2/1", so the single visible row is G5DZE_2.
        fastSearch(panel, 2, "2*");
        assertEquals(1, model.getVisibleObjectsCount());
        assertEquals("G5DZE_2", ((MapPanelObjects.ObjectTreeTableNode) model.getRoot().getChildAt(0)).extId);

        // The first row is G5DZE_2, the only object the last search left visible. Saving removes
        // the object and its outline.
        table.setRowSelectionInterval(0, 0);
        model.remove();
        model.save();
        assertEquals(2, dataSource.getObjectsCount(mapId));
        assertEquals(0, TestDatabase.count(dataSource, "select count(*) from tblArea where cName='G5DZE_2'"));
    }

    /** The fast search dialog ("Zapytania"): the query of the tree's row, its number typed. */
    private static void fastSearch(MapPanelObjects panel, int row, String number) {
        // The user thread has to start before the panel call, because
        // fastSearchButtonActionPerformed blocks in the modal dialog until OK closes it. The text
        // field is the visible, editable one, so hidden or read-only fields are skipped.
        user(() -> {
            Window dialog = window("Zapytania");
            onEventThread(() -> {
                JTree tree = find(dialog, JTree.class, t -> true);
                tree.expandRow(0);
                tree.setSelectionRow(row);
                if (number != null) {
                    find(dialog, JTextField.class, f -> f.isShowing() && f.isEditable()).setText(number);
                }
                click(dialog, "OK");
            });
        });
        panel.fastSearchButtonActionPerformed();
    }

    @Test
    public void filterSearchFindsObjectsByAttributeInsideTheChosenArea() throws Exception {
        MapPanelObjects panel = new MapPanelObjects();
        MapPanelObjects.ObjectsTreeTableModel model = (MapPanelObjects.ObjectsTreeTableModel) find(panel, TreeTable.class, t -> true).getModel();
        panel.activate(mapId);
        user(() -> {
            // Each window() call waits for the dialog the previous step opened. The code,
            // attribute, "> 1500" condition and area are entered in the order the dialog needs
            // them.
            Window filter = window("Zapytania u\u017cytkownika");
            onEventThread(() -> click(filter, "Wybierz..."));
            Window codes = window("Wyb\u00f3r Grupy/Warstwy");
            onEventThread(() -> {
                // Picks the combo box whose item at index 1 is a Code, and then selects the G5DZE
                // entry in it.
                JComboBox<?> code = find(codes, JComboBox.class, c -> c.getItemCount() > 1 && c.getItemAt(1) instanceof Code);
                for (int index = 0; index < code.getItemCount(); index++) {
                    if (code.getItemAt(index) instanceof Code && ((Code) code.getItemAt(index)).getName().equals("G5DZE")) {
                        code.setSelectedIndex(index);
                    }
                }
                click(codes, "OK");
            });
            onEventThread(() -> {
                JList<?> attributes = find(filter, JList.class, l -> true);
                for (int index = 0; index < attributes.getModel().getSize(); index++) {
                    if (((Attribute) attributes.getModel().getElementAt(index)).getName().equals("G5PEW")) {
                        attributes.setSelectedIndex(index);
                    }
                }
                click(filter, ">");
                find(filter, JTextField.class, f -> f.isShowing() && f.isEditable()).setText("1500");
                click(filter, "Dodaj z ORAZ");
                click(filter, "Filtrowanie geometryczne");
                click(filter, "Z Obszaru>>");
            });
            Window area = window("Obszar");
            onEventThread(() -> {
                // Vertices go one per line: a square from 0 0 to 250 250.
                find(area, JTextComponent.class, t -> true).setText("0 0\n250 0\n250 250\n0 250");
                click(area, "OK");
            });
            onEventThread(() -> click(filter, "OK"));
        });
        // Only G5DZE_1 passes both conditions. G5DZE_2 lies partly inside the square but has area
        // 1000, and G5DZE_3 lies outside the square.
        panel.searchButtonActionPerformed();
        assertEquals(1, model.getVisibleObjectsCount());
        assertEquals("G5DZE_1", ((MapPanelObjects.ObjectTreeTableNode) model.getRoot().getChildAt(0)).extId);
    }

    /**
     * Lets the step lambdas throw checked exceptions.
     */
    interface Steps {
        void run() throws Exception;
    }

    /** The user's steps, taken in another thread while the test thread waits in a modal dialog. */
    static void user(Steps steps) {
        // An exception in the steps ends only this thread. The test then fails through its own
        // assertions or the class timeout. As a daemon, the thread does not keep the JVM alive.
        Thread user = new Thread(() -> {
            try {
                steps.run();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        user.setDaemon(true);
        user.start();
    }

    /** Runs the steps on the event thread; a step that opens a modal dialog returns at once. */
    static void onEventThread(Steps steps) throws Exception {
        // The pause lets the previous step's dialog settle. invokeLater does not wait, so the user
        // thread goes on even when the step blocks the event thread in a modal dialog.
        Thread.sleep(300);
        SwingUtilities.invokeLater(() -> {
            try {
                steps.run();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    /**
     * Polls every 100 ms for a showing Dialog whose title matches exactly. It never returns null.
     */
    static Window window(String title) throws InterruptedException {
        while (true) {
            Thread.sleep(100);
            for (Window window : Window.getWindows()) {
                if (window.isShowing() && window instanceof Dialog && title.equals(((Dialog) window).getTitle())) {
                    return window;
                }
            }
        }
    }

    static void click(Container container, String text) {
        // When no button carries the text, find returns null and doClick throws a
        // NullPointerException.
        find(container, AbstractButton.class, b -> text.equals(b.getText())).doClick();
    }

    @SuppressWarnings("unchecked")
    static <T extends Component> T find(Container container, Class<T> type, Predicate<T> test) {
        // Depth-first: each component is tested before its children, and the first match in
        // component order wins. Returns null when nothing matches.
        for (Component component : container.getComponents()) {
            if (type.isInstance(component) && test.test((T) component)) {
                return (T) component;
            }
            if (component instanceof Container) {
                T found = find((Container) component, type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
