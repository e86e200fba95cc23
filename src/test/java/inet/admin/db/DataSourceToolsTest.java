/*
 * Runs DataSourceTools and DataSource against one database that TestDatabase creates before the
 * tests and drops after them. Each test builds its own maps, objects, attributes, dictionaries,
 * units or formats with the calls the admin panels use. It then checks the outcome through
 * DataSource reads or raw count queries. All tests share that schema and the two configurations
 * registered at setup, so a count taken over a whole table also sees rows left by the other tests.
 */
package inet.admin.db;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import inet.admin.struct.Attribute;
import inet.admin.struct.Map;
import inet.common.db.DatabaseArrayList;

import java.util.Date;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Maps with objects, attribute values and geometry; attribute type change and dictionary cleaning;
 * units and formats - through DataSourceTools and the calls the panels make.
 */
public class DataSourceToolsTest {

    /**
     * Database name used by TestDatabase both to create the schema and to drop it.
     */
    private static final String NAME = "inet_test_db_tools";
    private static DataSource dataSource;
    private static DataSourceTools tools;

    @BeforeAll
    public static void createSchema() throws Exception {
        dataSource = TestDatabase.create(NAME);
        tools = dataSource.getDataSourceTools();
        // Registers the configurations by name so that tests can attach them to maps through
        // addMapConfig.
        dataSource.insertConfiguration(0, "Druk", "Wydruk", 1000);
        dataSource.insertConfiguration(0, "Mapa", "Mapa zasadnicza", 500);
    }

    @AfterAll
    public static void dropSchema() throws Exception {
        // Null when TestDatabase.create failed, and then there is no connection to close or schema
        // to drop.
        if (dataSource != null) {
            dataSource.disconnect();
            TestDatabase.drop(NAME);
        }
    }

    private static int count(String query) throws Exception {
        return TestDatabase.count(dataSource, query);
    }

    /**
     * Builds an attribute for the code found by name, using the name as its description as well,
     * and returns the id that tools.addAttribute assigns.
     */
    private static int addAttribute(String codeName, String name, byte type) throws Exception {
        Attribute attribute = new Attribute();
        attribute.setCodeId(tools.getCodeId(codeName));
        attribute.setName(name);
        attribute.setDescription(name);
        attribute.setType(type);
        return tools.addAttribute(attribute);
    }

    @Test
    public void mapIsRemovedWithItsObjectsAndData() throws Exception {
        // A second map on the same schema, with no objects or geometry, which removing the map
        // under test must leave alone.
        tools.addMap("Obręb 0", "021201_0", true);
        int mapId = tools.addMap("Obręb 1", "021201_1", true);
        int mapConfigId = tools.addMapConfig(mapId, "Druk", true);
        tools.addMapConfig(mapId, "Mapa", true);
        assertNotEquals(mapId, mapConfigId); // geometry is keyed by the map-configuration id
        int codeId = tools.getCodeId("G5DZE");
        int attributeId = addAttribute("G5DZE", "NR", (byte) 0);
        int first = dataSource.insertObject(0, "DZ.1", mapId, codeId, "1", 1, 0);
        int second = dataSource.insertObject(0, "DZ.2", mapId, codeId, "2", 1, 0);
        dataSource.insertStringAttrData(attributeId, mapId, first, "1/2", 1);
        dataSource.insertStringAttrData(attributeId, mapId, second, "2", 1);
        dataSource.insertExtKey(mapId, first, "PL.1", 1, codeId, new Date());
        int codeRelationId = dataSource.insertCodeRelation(0, codeId, dataSource.insertRelationDef(0, "RSAS", "Sąsiedztwo"));
        dataSource.insertRelData(0, mapId, first, second, codeRelationId, 1);
        dataSource.initializePreparedStatements();
        // Geometry is written under the map-configuration id, not the map id. The two points give
        // the extents that are checked below: minX 10 from (10 20) and maxY 40 from (30 40).
        dataSource.insertPointObject(mapConfigId, codeId, first, "1", "POINT(10 20)", null, null, null, null, new double[] { 10, 20 });
        dataSource.insertPointObject(mapConfigId, codeId, second, "2", "POINT(30 40)", null, null, null, null, new double[] { 30, 40 });

        // Recomputes the map's extents from the geometry of mapConfigId and fills the per-map code
        // and attribute lists that getMapCodes and getMapAttributes read.
        dataSource.updateMapSize(mapId, mapConfigId);
        dataSource.updateCodeMapTbl(mapId);
        dataSource.updateAttrMapTbl(mapId);
        Map map = new Map(dataSource.getMaps(mapId), 0);
        assertEquals(10.0, map.getMinX());
        assertEquals(40.0, map.getMaxY());
        assertEquals("G5DZE", dataSource.getMapCodes(mapId).getString(0, 1));
        assertEquals("NR", dataSource.getMapAttributes(mapId).getString(0, 0));
        assertEquals(first, dataSource.findObjectByExternalId(mapId, "PL.1", 1));

        // Deleting one object also drops its point, its string value and the only relation row,
        // which linked it to the first object. Every count therefore falls to 1, 1 and 0.
        tools.deleteObject(mapId, second);
        assertEquals(1, dataSource.getObjectsCount(mapId));
        assertEquals(1, count("select count(*) from tblPoint where cMapId=" + mapConfigId));
        assertEquals(1, count("select count(*) from ObAttrStringTbl where c_map_id=" + mapId));
        assertEquals(0, count("select count(*) from ObjectInRelTbl"));

        // After removal, getMapId returns 0 for the name. tblPoint is counted without a map
        // filter, which holds because the other map never got any geometry.
        tools.removeMap(mapId, true);
        assertEquals(0, dataSource.getMapId("Obręb 1"));
        assertEquals(0, count("select count(*) from ObjectTbl where c_map_id=" + mapId));
        assertEquals(0, count("select count(*) from ObAttrStringTbl where c_map_id=" + mapId));
        assertEquals(0, count("select count(*) from ExternalIdTbl where c_map_id=" + mapId));
        assertEquals(0, count("select count(*) from tblPoint"));
        assertEquals(0, count("select count(*) from MapConfigTbl where c_map_id=" + mapId));
        assertEquals(0, count("select count(*) from CodeMapTbl where c_map_id=" + mapId));
        assertEquals(0, count("select count(*) from RightTbl where c_instance_type=1"));
    }

    @Test
    public void attributeTypeChangeConvertsValuesAndUnusedDictionaryEntriesAreCleared() throws Exception {
        // The map is added with a null second argument, unlike the maps above.
        int mapId = tools.addMap("Obręb 2", null, true);
        int codeId = tools.getCodeId("G5BUD");
        int objectId = dataSource.insertObject(0, "BUD.1", mapId, codeId, "1", 2, 0);
        int attributeId = addAttribute("G5BUD", "KONDYGNACJE", (byte) 0);
        dataSource.insertStringAttrData(attributeId, mapId, objectId, "3", 2);

        // The change from type 0 to 1 gives the attribute a new id, so the old id reads back
        // empty. The attribute is then re-read by code and name, and its string value "3" now
        // reads as "3.0".
        tools.changeAttributeType(attributeId, (byte) 1);
        assertEquals(0, dataSource.getAttribute(attributeId).size());
        Attribute changed = new Attribute(dataSource.getAttribute("G5BUD", "KONDYGNACJE"));
        assertEquals(1, changed.getType());
        assertEquals("3.0", dataSource.getAttrData(objectId, changed.getId(), (byte) 1));
        tools.changeAttributeType(changed.getId(), (byte) 5); // values aren't converted to type 5, as to 4: the attribute and its values stay
        assertEquals("3.0", dataSource.getAttrData(objectId, changed.getId(), (byte) 1));

        int dictionaryId = dataSource.insertDictionaryDef(0, "Funkcje", null);
        // Only this entry is referenced by an attribute value; the entry "2" is not.
        int used = dataSource.insertDictionaryEntry(dictionaryId, "1", "mieszkalny", 1);
        dataSource.insertDictionaryEntry(dictionaryId, "2", "gospodarczy", 2);
        dataSource.insertDictAttrData(addAttribute("G5BUD", "FUNKCJA", (byte) 4), mapId, objectId, used, 2);
        assertEquals(used, dataSource.getDictionaryValueId(dictionaryId, "1", "mieszkalny", true));
        // Returns 1 because exactly the one unreferenced entry is removed, which leaves only the
        // used one in the dictionary.
        assertEquals(1, tools.clearDictionaries());
        DatabaseArrayList entries = dataSource.getDictionaryEntries(dictionaryId);
        assertEquals(1, entries.size());
        assertEquals(used, entries.getInt(0, 0));
    }

    @Test
    public void unitsAndFormatsAreKeptAndChanged() throws Exception {
        int unitId = dataSource.insertUnit("grad", 0.9, 1, 90.0);
        // The update sets the fourth argument from 1 to 0, and tools.getUnit then reports the unit
        // as not clockwise.
        dataSource.updateUnit(unitId, "grad", 0.9, 0, 0.0);
        assertFalse(tools.getUnit("grad").isClockwise());
        int formatId = dataSource.insertFormat("0.00", "Dwa miejsca po przecinku");
        dataSource.updateFormat(formatId, "0.000", "Trzy miejsca po przecinku");
        assertEquals("0.000", tools.getFormat(formatId).getFormat());
        dataSource.deleteFormat(formatId);
        // Zero only while no other test in this class leaves a format in the shared schema.
        assertEquals(0, dataSource.getFormats().size());
        dataSource.deleteUnit(unitId);
        assertEquals(0, dataSource.getUnit("grad").size());
    }
}
