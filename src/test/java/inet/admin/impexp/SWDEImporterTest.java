/*
 * Imports a small SWDE file through SWDEReader and SWDEImporter into a new map and checks what
 * lands in the database. The file's declarations become codes and attributes, its two records
 * become objects with attribute values, an extra id and a relation. Only a configuration is set up
 * beforehand, so every code and attribute used here must come from the file itself. writeSwde is
 * public and static and takes the parcel-identifier prefix, so it can build the same file with
 * another prefix.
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
 * An SWDE file (ISO-8859-2) imported the way ImportPanel does it: its attribute and relation
 * declarations become metadata (codes of the types given there), its records objects with attribute values, extra ids and relations.
 */
public class SWDEImporterTest {

    /**
     * Name of the test database, used to create it and to drop it afterwards.
     */
    private static final String NAME = "inet_imp_swde";
    private static DataSource dataSource;

    @BeforeAll
    public static void createSchema() throws Exception {
        dataSource = TestDatabase.create(NAME);
        // No codes are inserted here, unlike the centroid and TANGO tests; the importer has to
        // create them from the file's declarations.
        dataSource.insertConfiguration(0, "NMW500-K1", "Mapa", 500);
    }

    @AfterAll
    public static void dropSchema() throws Exception {
        if (dataSource != null) {
            dataSource.disconnect();
            TestDatabase.drop(NAME);
        }
    }

    /** The SWDE file of one obręb with one parcel, as the GUGiK 2000 format has it. */
    public static void writeSwde(File file, String obreb) throws Exception {
        // Lines end in CRLF and the text is ISO-8859-2. The SP section declares attributes with
        // their kinds (ZN, FL) and one relation, ST declares three object types, and SO holds an
        // RD record with id 10 and an RO record with id 1, the latter closing a square contour and
        // linking to record 10 through the WG line.
        Files.write(file.toPath(), String.join("\r\n", "SWDE.w.2.00.(C) GUGiK 2000", "C plik testowy", "SN", "NS,ZN,EWOPIS", "SX",
                "SP", "B,G5IDD,ZN;Identyfikator działki", "B,G5PEW,FL;Powierzchnia", "B,G5NAZ,ZN;Nazwa", "W,G5RPOD;Obręb", "SX",
                "ST", "TD,G5DZE,RO;Działka", "TP,G5IDD", "TP,G5PEW", "WR,G5RPOD", "X", "TD,G5OBR,RD;Obręb", "TP,G5NAZ", "X", "TD,G5ADR,RP;Adres", "X", "SX",
                "SO", "RD,,G5OBR,10,R10,", "D,G5NAZ,D,Łęczyca", "X",
                "RO,,G5DZE,1,R1,", "GL", "K,+", "P,G,100.00,100.00", "P,G,200.00,100.00", "P,G,200.00,200.00", "PZ", "GX",
                "D,G5IDD,D," + obreb + ".1", "D,G5PEW,D,1000", "WG,G5RPOD,G5OBR,10", "X", "SX", "SWDEX", "")
                .getBytes(Charset.forName("ISO-8859-2")));
    }

    @Test
    public void swdeFileLandsInMap(@TempDir Path dir) throws Exception {
        File file = dir.resolve("146518_8.swd").toFile();
        // The parcel's identifier becomes the prefix plus ".1", here 146518_8.0001.1, which is
        // asserted further down.
        writeSwde(file, "146518_8.0001");
        assertEquals(SourceType.SWDE, Toolkit.getFileType(file));

        // Target 0 makes the importer create a map named "Obręb 8"; the test finds it again by
        // that name.
        SWDEImporter importer = new SWDEImporter(dataSource, null, 0, "Obręb 8", "146518_8", "NMW500-K1", false, 1);
        SWDEReader reader = new SWDEReader(file, importer);
        importer.setFilename(file.getAbsolutePath());
        importer.setReferenceObjectCount(Toolkit.countObjects(SourceType.SWDE, file));
        reader.readAll();
        reader.close();

        int mapId = dataSource.getMapId("Obręb 8");
        DatabaseArrayList objects = dataSource.getUserQueryData("select o.c_ext_id, c.c_name, o.c_flags from ObjectTbl o, CodeTbl c "
                + "where o.c_code_id=c.c_id and o.c_map_id=" + mapId + " order by o.c_ext_id");
        // Only the two records become objects; G5ADR is declared but has no record.
        assertEquals(2, objects.size());
        // The external id is the type plus "_" plus the record id, so G5DZE and 1 give G5DZE_1;
        // the parcel's flags are 2.
        assertEquals("G5DZE_1 G5DZE 2", objects.getString(0, 0) + " " + objects.getString(0, 1) + " " + objects.getInt(0, 2));
        assertEquals("G5OBR_10 G5OBR", objects.getString(1, 0) + " " + objects.getString(1, 1));
        // The G5ADR code exists even without any object, so codes come from the type declarations
        // and not from the records.
        assertEquals(1, TestDatabase.count(dataSource, "select count(*) from CodeTbl where c_name='G5ADR' and c_type=1")); // new, RP in the K file
        // The record's R1 is kept as an extra id of object G5DZE_1, with source system 2.
        assertEquals(1, TestDatabase.count(dataSource, "select count(*) from ExternalIdTbl e, ObjectTbl o where e.c_object_id=o.c_id "
                + "and o.c_ext_id='G5DZE_1' and e.c_ext_id='R1' and e.c_src_system=2"));

        // G5IDD, declared ZN, lands in the string table, while G5PEW, declared FL, lands in the
        // double table as 1000.0.
        assertEquals("146518_8.0001.1", dataSource.getUserQueryData("select v.c_value from ObAttrStringTbl v, AttributeTbl a "
                + "where v.c_attribute_id=a.c_id and a.c_name='G5IDD' and v.c_map_id=" + mapId).getString(0, 0));
        assertEquals(1000.0, dataSource.getUserQueryData("select v.c_value from ObAttrDoubleTbl v, AttributeTbl a "
                + "where v.c_attribute_id=a.c_id and a.c_name='G5PEW' and v.c_map_id=" + mapId).getDouble(0, 0));
        // The Polish letters survive, so the file was decoded as ISO-8859-2.
        assertEquals("Łęczyca", dataSource.getUserQueryData("select v.c_value from ObAttrStringTbl v, AttributeTbl a "
                + "where v.c_attribute_id=a.c_id and a.c_name='G5NAZ' and v.c_map_id=" + mapId).getString(0, 0));

        // The WG line yields exactly one G5RPOD relation from the parcel to the obręb object.
        assertEquals(1, TestDatabase.count(dataSource, "select count(*) from ObjectInRelTbl r, ObjectTbl a, ObjectTbl b, CodeRelationTbl cr, "
                + "RelationDefTbl d where r.c_object1_id=a.c_id and r.c_object2_id=b.c_id and r.c_code_rel_id=cr.c_id and cr.c_rel_id=d.c_id "
                + "and a.c_ext_id='G5DZE_1' and b.c_ext_id='G5OBR_10' and d.c_name='G5RPOD' and r.c_map_id=" + mapId));
    }
}
