/*
 * Builds a throwaway test database with one configuration, one category and group, two codes and a
 * ZAWIERA relation allowed from the plot code. It then writes a small Windows-1250 TANGO file and
 * feeds it through TangoReader into a TangoImporter. The map's objects, string attribute values,
 * descriptions and object relations are queried and checked. Finally the same file is imported
 * again to prove that object and description counts do not grow. The schema is created once in
 * createSchema and dropped in dropSchema, so the test shares it.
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
 * A TANGO file (Windows-1250) imported the way ImportPanel does it: objects of codes already in the
 * database, their attributes (created on the fly), descriptions and relations.
 */
public class TangoImporterTest {

    /**
     * The same name goes to TestDatabase.create and TestDatabase.drop, so both act on one
     * database.
     */
    private static final String NAME = "inet_imp_tango";
    private static DataSource dataSource;

    @BeforeAll
    public static void createSchema() throws Exception {
        dataSource = TestDatabase.create(NAME);
        // The configuration name must equal the one passed to TangoImporter below.
        dataSource.insertConfiguration(0, "NMW500-K1", "Mapa", 500);
        int groupId = dataSource.insertGroup(0, dataSource.insertCategory(0, "Mapa", "Mapa", 0), "Obiekty", "Obiekty", 0);
        // Code names must equal the second field of the A lines (DZIAŁKA, SŁUP), since the file
        // only refers to codes already in the database.
        int plotId = dataSource.insertCode(0, groupId, 0, "DZIAŁKA", "Działka", (byte) 3, 0, -1, 0, 0);
        dataSource.insertCode(0, groupId, 0, "SŁUP", "Słup", (byte) 1, 0, -1, 0, 0);
        // ZAWIERA is attached to the plot code, which the E line under object D1 relies on.
        dataSource.insertCodeRelation(0, plotId, dataSource.insertRelationDef(0, "ZAWIERA", "Zawiera"));
    }

    @AfterAll
    public static void dropSchema() throws Exception {
        // If createSchema failed before assigning dataSource, there is nothing to disconnect or
        // drop.
        if (dataSource != null) {
            dataSource.disconnect();
            TestDatabase.drop(NAME);
        }
    }

    @Test
    public void tangoFileLandsInMap(@TempDir Path dir) throws Exception {
        File file = dir.resolve("146518_8.tng").toFile();
        // Lines are joined with CRLF and encoded in windows-1250. The D line's quoted text is
        // expected back as Dz. "12/3", a line break, then Łąka, rola: doubled quotes collapse, the
        // pipe becomes a newline, and the comma inside quotes does not split the field.
        Files.write(file.toPath(), String.join("\r\n",
                "[OPCJE]", "WersjaFormatu=1.00", "System=GEO-INFO V", "; komentarz", "[OBIEKTY]",
                "A,DZIAŁKA,3,D1,,", "B,,0,0,,1", "B,,10,0,,1", "B,,10,10,,1", "B,,0,0,,1",
                "C,NUMER=12/3", "C,WŁAŚCICIEL=Gmina Łódź",
                "D,NUMER,\"Dz. \"\"12/3\"\"|Łąka, rola\",5,5,100,5,2.5,1,2,0",
                "E,S1,ZAWIERA",
                "", "A,SŁUP,1,S1,,", "B,,5,5,,0", "C,WŁAŚCICIEL=Zakład Energetyczny", "").getBytes(Charset.forName("windows-1250")));
        // The type is detected from the file content, not chosen by the test.
        assertEquals(SourceType.TANGO, Toolkit.getFileType(file));

        TangoImporter importer = new TangoImporter(dataSource, null, 0, "Obręb 8", "146518_8", "NMW500-K1", false, 1);
        TangoReader reader = new TangoReader(file, importer);
        importer.setFilename(file.getAbsolutePath());
        importer.setReferenceObjectCount(Toolkit.countObjects(SourceType.TANGO, file));
        // readAll drives the importer; close follows only after the whole file has been read.
        reader.readAll();
        reader.close();

        int mapId = dataSource.getMapId("Obręb 8");
        assertEquals(importer.getMapId(), mapId);
        DatabaseArrayList objects = dataSource.getUserQueryData("select o.c_ext_id, c.c_name, o.c_flags from ObjectTbl o, CodeTbl c "
                + "where o.c_code_id=c.c_id and o.c_map_id=" + mapId + " order by o.c_ext_id");
        assertEquals(2, objects.size());
        assertEquals("D1 DZIAŁKA 1", objects.getString(0, 0) + " " + objects.getString(0, 1) + " " + objects.getInt(0, 2));
        assertEquals("S1 SŁUP", objects.getString(1, 0) + " " + objects.getString(1, 1));

        DatabaseArrayList values = dataSource.getUserQueryData("select o.c_ext_id, a.c_name, v.c_value from ObAttrStringTbl v, "
                + "AttributeTbl a, ObjectTbl o where v.c_attribute_id=a.c_id and v.c_object_id=o.c_id and v.c_map_id=" + mapId
                + " order by o.c_ext_id, a.c_name");
        // Three rows: two C lines under D1 and one under S1. Ordering by ext id then attribute
        // name puts NUMER before WŁAŚCICIEL.
        assertEquals(3, values.size());
        assertEquals("D1 NUMER 12/3", values.getString(0, 0) + " " + values.getString(0, 1) + " " + values.getString(0, 2));
        assertEquals("D1 WŁAŚCICIEL Gmina Łódź", values.getString(1, 0) + " " + values.getString(1, 1) + " " + values.getString(1, 2));
        assertEquals("S1 WŁAŚCICIEL Zakład Energetyczny", values.getString(2, 0) + " " + values.getString(2, 1) + " " + values.getString(2, 2));

        DatabaseArrayList descriptions = dataSource.getUserQueryData("select c_name, c_value, c_x, c_y, c_round, c_justify, c_height "
                + "from DescriptionTbl where c_map_id=" + mapId);
        assertEquals(1, descriptions.size());
        assertEquals("NUMER", descriptions.getString(0, 0));
        assertEquals("Dz. \"12/3\"\nŁąka, rola", descriptions.getString(0, 1));
        assertEquals(5.0, descriptions.getDouble(0, 2));
        assertEquals(100.0, descriptions.getDouble(0, 4));
        assertEquals(5, descriptions.getInt(0, 5));
        assertEquals(2.5, descriptions.getDouble(0, 6));

        // E,S1,ZAWIERA names S1 before S1's A line appears, so exactly one relation row proves the
        // forward reference was resolved.
        assertEquals(1, TestDatabase.count(dataSource, "select count(*) from ObjectInRelTbl r, ObjectTbl a, ObjectTbl b, CodeRelationTbl cr, "
                + "RelationDefTbl d where r.c_object1_id=a.c_id and r.c_object2_id=b.c_id and r.c_code_rel_id=cr.c_id and cr.c_rel_id=d.c_id "
                + "and a.c_ext_id='D1' and b.c_ext_id='S1' and d.c_name='ZAWIERA' and r.c_map_id=" + mapId));

        // the same file again updates the objects found in the map: their description is replaced, not added twice
        reader = new TangoReader(file, new TangoImporter(dataSource, null, 0, "Obręb 8", "146518_8", "NMW500-K1", false, 1));
        // A fresh importer with the same map name reuses map "Obręb 8".
        reader.readAll();
        reader.close();
        // Still 2 objects, so the reimport matched existing objects instead of adding new ones.
        assertEquals(2, dataSource.getObjectsCount(mapId));
        assertEquals(1, TestDatabase.count(dataSource, "select count(*) from DescriptionTbl where c_map_id=" + mapId));
    }
}
