/*
 * Runs the import panel's list through a full save-and-reload cycle, then imports it and reads
 * back the objects written into the target map. The list is stored with storageManager, the model
 * is cleared, and only the entries returned by readData are loaded again before importFiles runs,
 * so a fault in the file format shows up as missing objects. The second test reuses the static
 * panel field with a fresh panel and checks per-entry state across a selection and a second
 * activate. Every change to Swing components goes through invokeAndWait, and the test thread waits
 * on it.
 */
package inet.admin.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import inet.admin.AdminApp;
import inet.admin.db.DataSource;
import inet.admin.db.TestDatabase;
import inet.admin.impexp.CTDReader;
import inet.admin.impexp.SWDEImporterTest;
import inet.admin.impexp.SourceType;

import java.awt.GraphicsEnvironment;
import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JList;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/**
 * The "Import" panel: a list of a TANGO, an SWDE and a centroid file for one map (and a file of unknown type,
 * passed over), saved to an .iflist file and read back, then "Importuj"; entries of several types selected together
 * keep their types, and their map when the panel is shown again (needs a display: Xvfb).
 */
public class ImportPanelTest {

    private static final String NAME = "inet_imp_gui";
    /**
     * Static so that lambdas run by invokeAndWait can assign panel, since a lambda cannot assign a
     * local variable; each test replaces it.
     */
    private static DataSource dataSource;
    private static ImportPanel panel;

    @BeforeAll
    public static void createSchema() throws Exception {
        // When this assumption fails, dataSource stays null, and dropSchema then skips the
        // disconnect and drop.
        Assumptions.assumeFalse(GraphicsEnvironment.isHeadless(), "no display");
        dataSource = TestDatabase.create(NAME);
        // The centroid code gets CTDReader.CODE_NAME, which is the code name the last object in
        // the expected result is joined to.
        dataSource.insertConfiguration(0, "NMW500-K1", "Mapa", 500);
        dataSource.insertCode(0, 1, 0, CTDReader.CODE_NAME, "Centroid działki", (byte) 3, 0, -1, 0, 0);
    }

    @AfterAll
    public static void dropSchema() throws Exception {
        if (dataSource != null) {
            dataSource.disconnect();
            TestDatabase.drop(NAME);
        }
    }

    @Test
    @Timeout(value = 60, threadMode = Timeout.ThreadMode.SEPARATE_THREAD) // an error ends in a modal message box
    public void importListLandsInMap(@TempDir Path dir) throws Exception {
        File tango = dir.resolve("budynki.tng").toFile();
        // CRLF-separated TANGO text in windows-1250 with one G5BUD object whose id is B1, followed
        // by four points of a closed ring (first point equals last); B1 G5BUD is the first item
        // expected below.
        Files.write(tango.toPath(), String.join("\r\n", "[OPCJE]", "WersjaFormatu=1.00", "[OBIEKTY]", "A,G5BUD,3,B1,,",
                "B,,0,0,,1", "B,,1,0,,1", "B,,1,1,,1", "B,,0,0,,1", "C,G5FUZ=mieszkalny", "").getBytes(Charset.forName("windows-1250")));
        File swde = dir.resolve("obreb.swd").toFile();
        // No other file in the list supplies G5DZE or G5OBR objects, so the G5DZE_1 and G5OBR_10
        // rows expected below come from this file.
        SWDEImporterTest.writeSwde(swde, "146518_8.0001");
        File centroids = dir.resolve("dzialki.ctd").toFile();
        // Centroid file with LF line endings in ISO-8859-2: a header line, then one point per
        // line.
        Files.write(centroids.toPath(), "ID X Y\n146518_8.0001.1 5500000.00 6500000.00\n".getBytes(Charset.forName("ISO-8859-2")));
        File list = dir.resolve("lista.iflist").toFile();

        SwingUtilities.invokeAndWait(() -> {
            AdminApp.frame = new MainFrame();
            panel = new ImportPanel();
            // Entries are added in the order TANGO, SWDE, unknown, centroids; opis.txt is never
            // written to disk.
            panel.filesListModel.addFile(tango, 0, "Obręb 9", SourceType.TANGO, false);
            panel.filesListModel.addFile(swde, 0, "Obręb 9", SourceType.SWDE, false);
            panel.filesListModel.addFile(dir.resolve("opis.txt").toFile(), 0, "Obręb 9", SourceType.UNKNOWN, false);
            panel.filesListModel.addFile(centroids, 0, "Obręb 9", SourceType.CENTROIDS, false);
        });
        // Called on the test thread; it writes the current entries array of the model to
        // lista.iflist.
        panel.storageManager.storeData(panel.filesListModel.getEntries(), list);
        // Clearing the model makes the import depend only on what readData returns from the file.
        SwingUtilities.invokeAndWait(() -> panel.filesListModel.clear());
        ImportPanel.FileListEntry[] entries = panel.storageManager.readData(list);
        SwingUtilities.invokeAndWait(() -> {
            panel.filesListModel.realod(entries);
            panel.importFiles(); // returns when the progress dialog closes
        });

        // The map is looked up by the name given to every entry, so a wrong target name would fail
        // here or return a map with no objects.
        int mapId = dataSource.getMapId("Obręb 9");
        // One row per object of the map, with the external id and the code name joined by a space,
        // ordered by c_flags and then c_ext_id; four items are expected, so opis.txt adds no
        // object.
        assertEquals("B1 G5BUD, G5DZE_1 G5DZE, G5OBR_10 G5OBR, 146518_8.0001.1 " + CTDReader.CODE_NAME,
                String.join(", ", dataSource.getUserQueryData("select concat(o.c_ext_id, ' ', c.c_name) from ObjectTbl o, CodeTbl c "
                        + "where o.c_code_id=c.c_id and o.c_map_id=" + mapId + " order by o.c_flags, o.c_ext_id").stream()
                        .map(row -> row.get(0).toString()).toArray(String[]::new)));
    }

    @Test
    public void entriesSelectedTogetherKeepTheirTypes(@TempDir Path dir) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            panel = new ImportPanel();
            panel.activate();
            panel.filesListModel.addFile(dir.resolve("a.tng").toFile(), 0, "Obręb 8", SourceType.TANGO, false);
            panel.filesListModel.addFile(dir.resolve("b.ctd").toFile(), 0, "Obręb 8", SourceType.CENTROIDS, false);
            // Selects both rows of the first JList found depth-first, since the predicate accepts
            // any list.
            MapPanelTest.find(panel, JList.class, l -> true).setSelectionInterval(0, 1);
        });
        assertEquals(SourceType.TANGO, panel.filesListModel.getEntries()[0].type);
        assertEquals(SourceType.CENTROIDS, panel.filesListModel.getEntries()[1].type);
        // A second activate must keep each entry's target map.
        SwingUtilities.invokeAndWait(() -> panel.activate());
        assertEquals("Obręb 8", panel.filesListModel.getEntries()[0].targetName);
    }
}
