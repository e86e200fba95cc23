/*
 * Imports two centroid text files into one map the way the import panel does, and checks that the
 * second import replaces what the first left there. The shared DataSource is built once with a
 * configuration and the centroid code, and is closed and dropped after all tests. importFile
 * checks the detected type, counts the objects, clears the target map if asked, then lets a
 * CTDReader feed a CTDImporter and returns the map id the importer used. The test imports the
 * first file into a new map (target 0) and then the second into that same map.
 */
package inet.admin.impexp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import inet.admin.db.DataSource;
import inet.admin.db.TestDatabase;
import inet.admin.util.Toolkit;
import inet.common.db.DatabaseArrayList;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Centroid files imported the way ImportPanel does it, the second into the same map with
 * "remove the map's content first".
 */
public class CTDImporterTest {

    /**
     * Name of the test database, used both to create it and to drop it afterwards.
     */
    private static final String NAME = "inet_imp_ctd";
    private static DataSource dataSource;

    @BeforeAll
    public static void createSchema() throws Exception {
        dataSource = TestDatabase.create(NAME);
        dataSource.insertConfiguration(0, "NMW500-K1", "Mapa", 500);
        // The centroid code is registered under CTDReader.CODE_NAME so that imported records have
        // a code to land in; the final assertion expects its name to read CTD_DZIAŁKA.
        dataSource.insertCode(0, 1, 0, CTDReader.CODE_NAME, "Centroid działki", (byte) 3, 0, -1, 0, 0);
    }

    @AfterAll
    public static void dropSchema() throws Exception {
        // If creation failed, dataSource is still null and there is nothing to disconnect or drop.
        if (dataSource != null) {
            dataSource.disconnect();
            TestDatabase.drop(NAME);
        }
    }

    private static int importFile(File file, int targetId, boolean removeBeforeImport) throws Exception {
        // A wrongly detected file fails here rather than partway through the import.
        assertEquals(SourceType.CENTROIDS, Toolkit.getFileType(file));
        int count = Toolkit.countObjects(SourceType.CENTROIDS, file);
        // A target of 0 has no existing map to clear, so removeMap only runs on the reimport.
        if (removeBeforeImport && targetId != 0)
            dataSource.getDataSourceTools().removeMap(targetId, false);
        // setFilename and setReferenceObjectCount are called before readAll so the importer has
        // both while records arrive; the reader is closed only after reading ends.
        CTDImporter importer = new CTDImporter(dataSource, null, targetId, "Obręb 8", "146518_8", "NMW500-K1", false, 1);
        ImportReader reader = new CTDReader(file, importer);
        importer.setFilename(file.getAbsolutePath());
        importer.setReferenceObjectCount(count);
        reader.readAll();
        reader.close();
        return importer.getMapId();
    }

    @Test
    public void centroidsLandInMap(@TempDir Path dir) throws Exception {
        File first = dir.resolve("a.ctd").toFile();
        // A header line, then three complete records, written in ISO-8859-2.
        Files.write(first.toPath(), String.join("\n", "ID X Y", "146518_8.0001.1 5500000.00 6500000.00",
                "146518_8.0001.2 5500010.00 6500010.00", "146518_8.0001.3 5500020.00 6500020.00", "").getBytes(Charset.forName("ISO-8859-2")));
        File second = dir.resolve("b.ctd").toFile();
        // Repeats record .1, adds record .4 and puts a short line with only two fields between
        // them; the test expects that short line to yield no object.
        Files.write(second.toPath(), String.join("\n", "ID X Y", "146518_8.0001.1 5500000.00 6500000.00", "niepełny 1",
                "146518_8.0001.4 5500030.00 6500030.00", "").getBytes(Charset.forName("ISO-8859-2")));

        int mapId = importFile(first, 0, true);
        assertEquals(3, TestDatabase.count(dataSource, "select count(*) from ObjectTbl where c_map_id=" + mapId));
        // The reimport must keep the map id it was given.
        assertEquals(mapId, importFile(second, mapId, true));

        // Joins each object to its code and to the string value of its attribute named ID.
        DatabaseArrayList objects = dataSource.getUserQueryData("select o.c_ext_id, c.c_name, o.c_flags, v.c_value "
                + "from ObjectTbl o, CodeTbl c, ObAttrStringTbl v, AttributeTbl a where o.c_code_id=c.c_id and v.c_object_id=o.c_id "
                + "and v.c_attribute_id=a.c_id and a.c_name='ID' and o.c_map_id=" + mapId + " order by o.c_ext_id");
        // Two objects means .2 and .3 from the first file are gone, so the map was cleared before
        // the second file went in.
        assertEquals(2, objects.size());
        // The object's external id and its ID attribute both carry the record's identifier, and
        // the object's flags are 4.
        assertEquals("146518_8.0001.1 CTD_DZIAŁKA 4 146518_8.0001.1", objects.getString(0, 0) + " " + objects.getString(0, 1) + " "
                + objects.getInt(0, 2) + " " + objects.getString(0, 3));
        assertEquals("146518_8.0001.4", objects.getString(1, 0));
    }
}
