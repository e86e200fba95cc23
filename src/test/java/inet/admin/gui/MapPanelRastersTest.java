/*
 * Creates a schema and a MainFrame once, then a single test drives MapPanelRasters through its
 * table model rather than its buttons. Two raster codes are added to group EGBiL, and the panel is
 * activated before any map exists and again after one does. A row is then added, edited and saved,
 * and checked through Raster. The MAP file is generated with the default locale switched to pl-PL,
 * then restored in finally, and the row is removed and saved.
 */
package inet.admin.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import inet.admin.AdminApp;
import inet.admin.db.DataSource;
import inet.admin.db.DataSourceTools;
import inet.admin.db.TestDatabase;
import inet.admin.struct.Raster;

import java.awt.GraphicsEnvironment;
import java.io.File;
import java.nio.file.Files;
import java.util.Locale;

import javax.swing.JTable;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The "Rastry" tab: raster layers of a map added, changed and removed in the tab's table, and the MAP file
 * template, written with decimal points under a Polish locale; the tab opens on raster codes before any map exists.
 */
public class MapPanelRastersTest {

    private static final String NAME = "inet_test_db_rasters";
    private static DataSource dataSource;

    @BeforeAll
    public static void createSchema() throws Exception {
        Assumptions.assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display (DISPLAY=:99)");
        dataSource = TestDatabase.create(NAME);
        // The frame is set in AdminApp.frame before the panel under test is built.
        AdminApp.frame = new MainFrame();
    }

    @AfterAll
    public static void dropSchema() throws Exception {
        if (dataSource != null) {
            dataSource.disconnect();
            TestDatabase.drop(NAME);
        }
    }

    @Test
    public void rasterLayersOfAMapAreAddedChangedRemovedAndWrittenToTheMapFileTemplate(@TempDir File folder) throws Exception {
        DataSourceTools tools = dataSource.getDataSourceTools();
        int groupId = tools.getGroupId("EGBiL");
        tools.insertRasterCode(0, groupId, "MAPA", "Mapa zasadnicza", 0, 0, 0);
        int ortoId = tools.insertRasterCode(0, groupId, "ORTO", "Ortofotomapa", 0, 0, 0);
        MapPanelRasters panel = new MapPanelRasters();
        JTable table = MapPanelTest.find(panel, JTable.class, t -> true);
        MapPanelRasters.RastersItemsTableModel model = (MapPanelRasters.RastersItemsTableModel) table.getModel();
        panel.activate(); // raster codes, no map
        // Raster codes exist but no map does, so the table has no rows.
        assertEquals(0, model.getRowCount());

        int mapId = tools.addMap("Obręb 1", "021201_1", true);
        panel.activate();
        // The new row is saved once before its cells are set; the second save stores the edits to
        // row 0.
        model.add();
        model.save();
        model.setValueAt(tools.getCode("ORTO"), 0, 0);
        model.setValueAt("EPSG:2180", 0, 2); // projekcja
        model.setValueAt("50", 0, 3); // min X
        model.save();
        // Reads row 0 of the map's rasters as a Raster.
        Raster raster = new Raster(dataSource.getRasters(mapId), 0);
        assertEquals(ortoId, raster.getCodeId());
        assertEquals("EPSG:2180", raster.getProjection());
        assertEquals(50.0, raster.getMinX());

        File mapFile = new File(folder, "inet.map");
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.forLanguageTag("pl-PL")); // the users' own: a decimal comma
        try {
            model.generateMapFile(mapFile);
        } finally {
            Locale.setDefault(locale);
        }
        String text = new String(Files.readAllBytes(mapFile.toPath()), "UTF-8");
        assertTrue(text.startsWith("MAP\n") && text.endsWith("\nEND\n"), text);
        // Under pl-PL a locale-dependent format would write a decimal comma; the template must use
        // a dot with five decimals.
        assertTrue(text.contains("\nEXTENT 0.00000 0.00000 0.00000 0.00000\n"), text);
        assertTrue(text.contains("NAME \"ORTO\""), text);

        // remove acts on the table's selected row, so row 0 is selected first.
        table.setRowSelectionInterval(0, 0);
        model.remove();
        model.save();
        assertEquals(0, dataSource.getRasters(mapId).size());
    }
}
