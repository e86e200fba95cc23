/*
 * Runs in a fixed order set by @Order, and every test after the first depends on the schema state
 * the previous one leaves behind. The single database is created once before all tests and dropped
 * after them. The first test stores the service-mode flags, the second drops the schema, and the
 * third creates it again empty. The fourth drops it once more and has the panel create it with
 * metadata from a setup file, and the fifth adds a foreign table before comparing.
 */
package inet.admin.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import inet.admin.db.DataSource;
import inet.admin.db.TestDatabase;
import inet.admin.metadata.SchemaManager;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.swing.JCheckBox;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

/**
 * The schema panel's service-mode flags, and dropping the schema as the panel's "Usuń" does, then creating
 * it again in the same run ("Utwórz"): the properties the panel shows are read from the schema as it is now;
 * "Utwórz" with "Dodaj metadane…" on the sample setup of the GEO-INFO V bridge stand-in (stubs/giv);
 * "Porównaj" shows the differences of the database's schema from the program's.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
public class SchemaPanelTest {

    /**
     * Serves both as the database name and as the table_schema value counted in
     * information_schema, so the two must stay equal.
     */
    private static final String NAME = "inet_test_db_schema_panel";
    private static DataSource dataSource;

    @BeforeAll
    public static void createSchema() throws Exception {
        dataSource = TestDatabase.create(NAME);
    }

    @AfterAll
    public static void dropDatabase() throws Exception {
        // If create threw, dataSource is still null, and this check keeps teardown from adding a
        // NullPointerException on top of the original failure.
        if (dataSource != null) {
            dataSource.disconnect();
            TestDatabase.drop(NAME);
        }
    }

    @Test
    @Order(1)
    public void serviceModeFlagsAreStored() throws Exception {
        SchemaPanel panel = new SchemaPanel();
        panel.activate();
        // doClick toggles each matching box, so the two "1" values below assume both flags start
        // unset in the fresh database.
        for (JCheckBox flag : MetadataPanelsTest.all(panel, JCheckBox.class))
            if (flag.getText().endsWith("przerwa techniczna"))
                flag.doClick();
        assertEquals("1", dataSource.getProperty("inet.service-mode"));
        assertEquals("1", dataSource.getProperty("inet.ikerg.service-mode"));
        // Activating again re-reads the stored properties, so the selected second check box shows
        // the state came back from the database and not from the earlier click.
        panel.activate();
        assertTrue(MetadataPanelsTest.all(panel, JCheckBox.class).get(1).isSelected());
    }

    @Test
    @Order(2)
    public void droppedSchemaLeavesNoTables() throws Exception {
        // The schema is dropped through the SchemaManager singleton directly, without the panel's
        // button.
        SchemaManager.getSchemaManager().dropSchema();
        assertTrue(SchemaManager.getSchemaManager().canCreate());
        assertEquals(0, TestDatabase.count(dataSource, "select count(*) from information_schema.tables where table_schema='" + NAME + "'"));
    }

    @Test
    @Order(3)
    public void schemaCreatedAgainAfterTheDropShowsItsProperties() throws Exception {
        // The flag stored by the first test is gone only because the second test's drop removed
        // it.
        assertNull(dataSource.getProperty("inet.service-mode")); // the panel asks it after "Usuń"
        SchemaManager.getSchemaManager().createSchema();
        dataSource.putProperty("inet.service-mode", "1");
        assertEquals("1", dataSource.getProperty("inet.service-mode"));
    }

    @Test
    @Order(4)
    public void createWithMetadataAddsConfigurationsAndCodesOfGeoInfoV(@TempDir Path dir) throws Exception {
        // The third test left a schema in place, and it is dropped so that "Utwórz" has nothing to
        // collide with.
        SchemaManager.getSchemaManager().dropSchema();
        Path setup = dir.resolve("setup.xml");
        // Copies the template into the temporary directory with @PROJEKT@ replaced by the absolute
        // working directory, so paths inside the setup resolve from the project root whatever the
        // directory JUnit runs in.
        Files.write(setup, new String(Files.readAllBytes(Paths.get("stubs/giv/setup.xml")), StandardCharsets.UTF_8)
                .replace("@PROJEKT@", Paths.get("").toAbsolutePath().toString()).getBytes(StandardCharsets.UTF_8));
        SchemaPanel panel = new SchemaPanel(); // not activated: its controls would read the dropped schema
        for (JCheckBox check : MetadataPanelsTest.all(panel, JCheckBox.class))
            if (check.getText().startsWith("Dodaj metadane"))
                check.doClick();
        // Only fields the panel leaves editable and enabled receive the setup path; each of them
        // gets the same value.
        for (JTextField field : MetadataPanelsTest.all(panel, JTextField.class))
            if (field.isEditable() && field.isEnabled())
                field.setText(setup.toString());
        MetadataPanelsTest.button(panel, "Utwórz").doClick();
        assertEquals(2, TestDatabase.count(dataSource, "select count(*) from ConfigurationTbl where c_name like 'NMW%-K1'"));
        assertEquals(4, TestDatabase.count(dataSource, "select count(*) from CodeTbl c, AttributeTbl a where a.c_code_id=c.c_id and c.c_name='BUBD'"));
        // Joins code to configuration through CodeConfigTbl, expecting exactly one link of code
        // SKRJ of type 2 to configuration NMW500-K1.
        assertEquals(1, TestDatabase.count(dataSource, "select count(*) from CodeTbl c, CodeConfigTbl k, ConfigurationTbl f where "
                + "k.c_code_id=c.c_id and k.c_config_id=f.c_id and c.c_name='SKRJ' and c.c_type=2 and f.c_name='NMW500-K1'"));
    }

    @Test
    @Order(5)
    public void compareShowsTheDifferences() throws Exception {
        // The program's schema has no such table, so the comparison must report it as one to
        // remove.
        dataSource.executeUpdate("create table ExtraTbl (c_id int)");
        SchemaManager.clearOnDisconect(); // the schema read anew, as after connecting
        SchemaPanel panel = new SchemaPanel();
        MapPanelTest.click(panel, "Porównaj");
        String shown = MetadataPanelsTest.all(panel, JTextArea.class).get(0).getText();
        // The text is lowercased so the match does not depend on the case the database reports for
        // the table name, and it is passed as the message so a failure prints what was shown.
        assertTrue(shown.toLowerCase().contains("<remove-table name=\"extratbl\"/>"), shown);
    }
}
