/*
 * Starts GIImportApp in a separate JVM, the way a scheduler would, and judges each run by its exit
 * code, by rows in a per-class database and by mail caught in a GreenMail server. run writes
 * setup.xml into a temporary folder: the inet database interface built by database(), the
 * interfaces under test, one resource "Obręb 1", code and configuration sets, and an SMTP account.
 * It then starts the JVM there with the test classpath and waits for its exit code, which the
 * tests expect to be 0 on success and 255 on failure. count limits each query to the map named
 * "Obręb 1". That map persists between runs and tests, because they share the database.
 */
package inet.admin.extimp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import inet.admin.db.DataSource;
import inet.admin.db.TestDatabase;
import inet.admin.impexp.SWDEImporterTest;
import inet.admin.struct.Map;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

/**
 * GIImportApp run as the scheduler runs it (java ... GIImportApp setup.xml): the Integra path with the
 * exporter stand-in, the SWDE files path, the GEO-INFO V path with the bridge stand-in (alone and with the GEOM
 * database swap), and failing setups that send the import-error mail.
 */
public class GIImportAppTest {

    private static final String NAME = "inet_imp_app";
    /**
     * The java launcher from java.home, so the child runs on the same runtime as the tests.
     */
    private static final String JAVA = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
    /**
     * Database that the GEOM swap test creates, fills and finally drops itself.
     */
    private static final String PROD = NAME + "_prod";
    private static DataSource dataSource;

    /** The GEO-INFO V interface: the bridge stand-in built by mvn package, its data file stubs/giv/FILE */
    private static String giv(String file) {
        // Builds a complete interface element from the bridge library under target and the module
        // folder stubs/giv. Both paths are absolute because the child process runs with the
        // temporary folder as its working directory.
        return "<interface name=\"giv\" alias=\"GIV\" user=\"u\" password=\"p\" operator=\"o\" credentials=\"\"><bridge path=\""
                + Paths.get("target/libgivbridge.so").toAbsolutePath() + "\"/><module directory=\"" + Paths.get("stubs/giv").toAbsolutePath()
                + "\" file=\"" + file + "\"/><object type=\"all\"/></interface>";
    }

    @BeforeAll
    public static void createSchema() throws Exception {
        dataSource = TestDatabase.create(NAME);
        // Its name matches the configuration-set attribute and the conf entry that run writes into
        // setup.xml.
        dataSource.insertConfiguration(0, "NMW500-K1", "Mapa", 500);
    }

    @AfterAll
    public static void dropSchema() throws Exception {
        if (dataSource != null) {
            dataSource.disconnect();
            TestDatabase.drop(NAME);
        }
    }

    /** The start tag of interface NAME on the test server's database */
    private static String database(String name, String database) {
        String url = TestDatabase.URL.replaceFirst("^jdbc:mysql://", "").replaceFirst("/.*$", "");
        // Returns only the start tag: run closes it at once, while the GEOM test appends tools and
        // backup children first.
        return "<interface name=\"" + name + "\" server=\"" + url.replaceFirst(":.*", "") + "\" port=\"" + url.replaceFirst(".*:", "")
                + "\" database=\"" + database + "\" user=\"inet\" password=\"inet\" product=\"mysql\">";
    }

    /**
     * Uses the class database NAME as the inet database.
     */
    private static int run(Path dir, String interfaces, int smtpPort) throws Exception {
        return run(dir, NAME, interfaces, smtpPort);
    }

    /** Writes setup.xml with the inet database, the other interfaces and mail port, runs GIImportApp on it (with the search
     *  path given, if any); returns its exit code. */
    private static int run(Path dir, String inet, String interfaces, int smtpPort, String... path) throws Exception {
        // The resource systematics 146518_8.0001 reappears as the prefix or suffix of the external
        // ids asserted below. The SMTP port is either GreenMail's dynamic port or 25 in runs that
        // are expected to succeed.
        Files.write(dir.resolve("setup.xml"), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<import><interfaces>"
                + database("inet", inet) + "</interface>" + interfaces + "</interfaces>"
                + "<resources code-set=\"CS\" configuration-set=\"NMW500-K1\" last-date-path=\"last-date.txt\">"
                + "<resource name=\"Obręb 1\" systematics=\"146518_8.0001\"/></resources>"
                + "<code-sets><code-set name=\"giv\"><code name=\"BUBD\"/><code name=\"SKRJ\"/><code name=\"PKTG\"/></code-set></code-sets>"
                + "<configuration-sets><configuration-set name=\"CS\"><conf name=\"NMW500-K1\"/></configuration-set></configuration-sets>"
                + "<service><e-mail-accounts><smtp name=\"m\" server=\"127.0.0.1\" port=\"" + smtpPort + "\" authentication=\"1\" "
                + "username=\"imp\" password=\"tajne\"/></e-mail-accounts><import-error e-mail-account=\"m\" from=\"import@gmina.pl\" "
                + "to=\"admin@gmina.pl\" subject=\"Import nieudany\">Sprawdź import.</import-error></service></import>")
                .getBytes(StandardCharsets.UTF_8));
        // Output and errors are merged into out.txt in the folder, so the child never blocks on a
        // full pipe and the file can be read afterwards.
        ProcessBuilder builder = new ProcessBuilder(JAVA, "-cp", System.getProperty("java.class.path"), GIImportApp.class.getName(),
                "setup.xml").directory(dir.toFile()).redirectErrorStream(true).redirectOutput(dir.resolve("out.txt").toFile());
        if (path.length > 0) {
            // The child's PATH is replaced only when a search path is passed; otherwise it
            // inherits the test's environment.
            builder.environment().put("PATH", path[0]);
        }
        return builder.start().waitFor();
    }

    private static int count(String query) throws Exception {
        // Appends a condition on alias o, so every query passed here needs a where clause and an
        // ObjectTbl aliased o. The map id is looked up on each call because the child process
        // creates the map.
        return TestDatabase.count(dataSource, query + " and o.c_map_id=" + dataSource.getMapId("Obręb 1"));
    }

    @Test
    @Timeout(60)
    public void integraAndSwdeFilesLandInMap(@TempDir Path dir) throws Exception {
        Path integra = Files.createDirectory(dir.resolve("integra"));
        // Files.copy without COPY_ATTRIBUTES does not carry the permission bits, so the copy is
        // marked executable on the next line.
        Files.copy(Paths.get("stubs/integra/swde-export"), integra.resolve("swde-export"));
        integra.resolve("swde-export").toFile().setExecutable(true);
        assertEquals(0, run(dir, "<interface name=\"integra\" server=\"127.0.0.1\" database=\"integra\" user=\"u\" password=\"p\">"
                + "<executable directory=\"" + integra + "\" file=\"swde-export\"/></interface>", 25));
        // The Integra run produces the district object with the systematics in its external id.
        assertEquals(1, count("select count(*) from ObjectTbl o where o.c_ext_id='G5OBR_146518_8.0001'"));
        // an exporter that writes much (here its progress) runs to its end, not stopped at the full pipe
        Files.write(integra.resolve("swde-export-postep"), "#!/bin/sh\nseq 100000\nexec \"$(dirname \"$0\")/swde-export\" \"$@\"\n"
                .getBytes(StandardCharsets.UTF_8));
        integra.resolve("swde-export-postep").toFile().setExecutable(true);
        assertEquals(0, run(dir, "<interface name=\"integra\" server=\"127.0.0.1\" database=\"integra\" user=\"u\" password=\"p\">"
                + "<executable directory=\"" + integra + "\" file=\"swde-export-postep\"/></interface>", 25));

        // The SWDE file is named after the resource's systematics and written by
        // SWDEImporterTest.writeSwde.
        Path swde = Files.createDirectory(dir.resolve("swde"));
        SWDEImporterTest.writeSwde(swde.resolve("146518_8.0001.swd").toFile(), "146518_8.0001");
        assertEquals(0, run(dir, "<interface name=\"swde\"><files directory=\"" + swde + "\"/></interface>", 25));
        // After the SWDE run the map no longer holds the object that the Integra run created under
        // this external id.
        assertEquals(0, count("select count(*) from ObjectTbl o where o.c_ext_id='G5OBR_146518_8.0001'"));
        // Parcel G5DZE_1 carries a G5IDD value built from the systematics plus ".1" and is related
        // to district G5OBR_10.
        assertEquals(1, count("select count(*) from ObjectTbl o, ObAttrStringTbl v, AttributeTbl a where v.c_object_id=o.c_id "
                + "and v.c_attribute_id=a.c_id and o.c_ext_id='G5DZE_1' and a.c_name='G5IDD' and v.c_value='146518_8.0001.1'"));
        assertEquals(1, count("select count(*) from ObjectTbl o, ObjectInRelTbl r, ObjectTbl b where r.c_object1_id=o.c_id "
                + "and r.c_object2_id=b.c_id and o.c_ext_id='G5DZE_1' and b.c_ext_id='G5OBR_10'"));
        // a missing SWDE file fails the import, not taken for success
        Files.delete(swde.resolve("146518_8.0001.swd"));
        // The same setup with the file removed must exit 255.
        assertEquals(255, run(dir, "<interface name=\"swde\"><files directory=\"" + swde + "\"/></interface>", 25));
    }

    @Test
    public void failedSetupSendsMail(@TempDir Path dir) throws Exception {
        GreenMail greenMail = new GreenMail(new ServerSetup(0, "127.0.0.1", "smtp").dynamicPort());
        greenMail.setUser("admin@gmina.pl", "imp", "tajne");
        greenMail.start();
        try {
            // Names a program that does not exist in the folder, so the Integra step fails and
            // exactly one mail is sent.
            assertEquals(255, run(dir, "<interface name=\"integra\" server=\"127.0.0.1\" database=\"integra\" user=\"u\" password=\"p\">"
                    + "<executable directory=\"" + dir + "\" file=\"brak-programu\"/></interface>", greenMail.getSmtp().getPort()));
            MimeMessage[] messages = greenMail.getReceivedMessages();
            assertEquals(1, messages.length);
            assertEquals("Import nieudany", messages[0].getSubject());
            assertEquals("admin@gmina.pl", messages[0].getAllRecipients()[0].toString());
            // The body starts with the application's message about the SWDE generation and ends
            // with the text of the import-error element.
            String body = ((String) messages[0].getContent()).trim();
            assertTrue(body.startsWith("Proces generowania SWDE z Integry zakończył się błędem"), body);
            assertTrue(body.endsWith("Sprawdź import."), body);
        } finally {
            greenMail.stop();
        }

        // a setup file that can't be read ends with the error report, not an NPE
        Files.write(dir.resolve("setup.xml"), "<import>".getBytes(StandardCharsets.UTF_8));
        // Started directly rather than through run, because run would overwrite the truncated
        // setup.xml.
        Process process = new ProcessBuilder(JAVA, "-cp", System.getProperty("java.class.path"), GIImportApp.class.getName(),
                "setup.xml").directory(dir.toFile()).redirectErrorStream(true).redirectOutput(dir.resolve("out.txt").toFile()).start();
        assertEquals(255, process.waitFor());
        assertFalse(new String(Files.readAllBytes(dir.resolve("out.txt")), StandardCharsets.UTF_8).contains("NullPointerException"));
    }

    @Test
    public void givObjectsLandInMapWithAttributesAndGeometry(@TempDir Path dir) throws Exception {
        // The data file yields four objects whose external ids start with the systematics: B1 and
        // B2 in tblArea, J1 in tblCurve and P1 in tblPoint.
        assertEquals(0, run(dir, giv("dane.txt"), 25));
        assertEquals(4, count("select count(*) from ObjectTbl o where o.c_ext_id like '146518_8.0001.%'"));
        assertEquals(1, count("select count(*) from ObjectTbl o, ObAttrStringTbl v, AttributeTbl a where v.c_object_id=o.c_id "
                + "and v.c_attribute_id=a.c_id and o.c_ext_id='146518_8.0001.B1' and a.c_name='NR' and v.c_value='12'"));
        // B2's boundary is the two-corner line stored as text, and its geometry column is not
        // empty.
        assertEquals(1, count("select count(*) from ObjectTbl o, tblArea g where g.cId=o.c_id and o.c_ext_id='146518_8.0001.B2' "
                + "and ST_AsText(g.cBoundary)='LINESTRING(5500130 6500100,5500140 6500108)' and length(g.cGeometry)>0"));
        assertEquals(1, count("select count(*) from ObjectTbl o, tblCurve g where g.cId=o.c_id and o.c_ext_id='146518_8.0001.J1'"));
        assertEquals(1, count("select count(*) from ObjectTbl o, tblPoint g where g.cId=o.c_id and o.c_ext_id='146518_8.0001.P1'"));
        Map map = new Map(dataSource.getMaps(dataSource.getMapId("Obręb 1")), 0);
        // The map's extents, as minX minY maxX maxY, are taken from the imported geometry.
        assertEquals("5500100.0 6500100.0 5500140.0 6500110.0", map.getMinX() + " " + map.getMinY() + " " + map.getMaxX() + " " + map.getMaxY());
    }

    @Test
    public void geomSwapReplacesInetDatabaseKeepingItsEvents(@TempDir Path dir) throws Exception {
        // Creates the GEOM database schema and closes its connection at once. A PROD left over
        // from an earlier run is dropped first.
        TestDatabase.create(NAME + "_geom").disconnect();
        TestDatabase.drop(PROD);
        try {
            dataSource.executeUpdate("create database " + PROD);
            // PROD starts with nothing but an event table holding one row, which the swap has to
            // keep.
            dataSource.executeUpdate("create table " + PROD + ".EventTbl (c_id int primary key, c_desc varchar(64))");
            dataSource.executeUpdate("insert into " + PROD + ".EventTbl values (1, 'logowanie')");
            // The GIV interface plus the GEOM database interface, with its tools folder, and a
            // backup path left open. Each run below closes it with a different path.
            String geom = giv("dane.txt") + database("geom", NAME + "_geom") + "<tools directory=\"/usr/bin\"/><backup path=\"";
            // the tools run from the tools folder: the search path holds only sh
            Path bin = Files.createDirectory(dir.resolve("bin"));
            // Only sh is linked into the search path, so the child finds the other tools only in
            // the configured tools folder.
            Files.createSymbolicLink(bin.resolve("sh"), Paths.get("/bin/sh"));
            // a backup that fails (its folder missing) stops the swap: the inet database stays as it was
            assertEquals(255, run(dir, PROD, geom + dir.resolve("brak/geom.sql") + "\"/></interface>", 25, bin.toString()));
            // After the failed run the event row is still in PROD.
            assertEquals(1, TestDatabase.count(dataSource, "select count(*) from " + PROD + ".EventTbl where c_desc='logowanie'"));
            // With a backup path inside the existing folder the swap succeeds: PROD then holds the
            // four imported objects and still has its event row.
            assertEquals(0, run(dir, PROD, geom + dir.resolve("geom.sql") + "\"/></interface>", 25, bin.toString()));
            assertEquals(4, TestDatabase.count(dataSource, "select count(*) from " + PROD + ".ObjectTbl where c_ext_id like '146518_8.0001.%'"));
            assertEquals(1, TestDatabase.count(dataSource, "select count(*) from " + PROD + ".EventTbl where c_desc='logowanie'"));
        } finally {
            // Both databases are dropped even when an assertion fails.
            TestDatabase.drop(NAME + "_geom");
            TestDatabase.drop(PROD);
        }
    }

    @Test
    public void missingGivDataFileSendsMail(@TempDir Path dir) throws Exception {
        GreenMail greenMail = new GreenMail(new ServerSetup(0, "127.0.0.1", "smtp").dynamicPort());
        greenMail.setUser("admin@gmina.pl", "imp", "tajne");
        greenMail.start();
        try {
            // A missing GIV data file fails the import with 255 and one mail whose body names the
            // error and the file.
            assertEquals(255, run(dir, giv("brak.txt"), greenMail.getSmtp().getPort()));
            MimeMessage[] messages = greenMail.getReceivedMessages();
            assertEquals(1, messages.length);
            String body = ((String) messages[0].getContent()).trim();
            assertTrue(body.contains("Błąd: Brak danych") && body.contains("brak.txt"), body);
            assertTrue(body.endsWith("Sprawdź import."), body);
        } finally {
            greenMail.stop();
        }
    }
}
