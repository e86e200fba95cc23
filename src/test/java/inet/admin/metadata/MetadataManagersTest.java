/*
 * Tests CodeManager's metadata import, then the export of RightManager and UserGroupManager to an
 * XML file and their import back, all on one shared database. metadata(full) builds an enumeration
 * holding one area code with attributes, one relation and code configurations. The first test
 * imports the full form and reads everything back, then imports the reduced form to show that the
 * attribute and configuration left out are removed while the relation keeps its id. The other two
 * tests set up rights, write them out, alter the database, read the file back and compare the
 * result.
 */
package inet.admin.metadata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import inet.admin.db.DataSource;
import inet.admin.db.DataSourceTools;
import inet.admin.db.TestDatabase;
import inet.admin.extimp.meta.AttributeDefinition;
import inet.admin.extimp.meta.CodeConfiguration;
import inet.admin.extimp.meta.CodeDefinition;
import inet.admin.extimp.meta.CodeInfo;
import inet.admin.extimp.meta.Configuration;
import inet.admin.extimp.meta.RelationDefinition;
import inet.admin.struct.Attribute;
import inet.admin.struct.Code;
import inet.common.db.DatabaseArrayList;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Codes, attributes, relations and code configurations through CodeManager (the GEO-INFO V metadata import);
 * user groups and right groups through their managers' export to a file and import back.
 */
public class MetadataManagersTest {

    /**
     * Name of the test database, used to create it and to drop it afterwards.
     */
    private static final String NAME = "inet_test_db_metadata";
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

    /** Metadata of one area code as GEO-INFO V gives it; the full one also has "UWAGI" and the "Druk" view. */
    private static CodeManager.CodeMetadataEnumeration metadata(boolean full) {
        // Each definition carries a name, label, value type, optional dictionary, a number,
        // optional unit, a flag and an order. The assertions show that the "ha" unit ends up with
        // converter 10000 and that a dictionary name turns the attribute into type 4.
        List<AttributeDefinition> attributes = new ArrayList<AttributeDefinition>();
        attributes.add(new AttributeDefinition("_name", "Nazwa", AttributeDefinition.STRING_TYPE, null, 0, null, false, 1));
        attributes.add(new AttributeDefinition("POW", "Powierzchnia", AttributeDefinition.DOUBLE_TYPE, null, 2, "ha", false, 2));
        attributes.add(new AttributeDefinition("RODZAJ", "Rodzaj", AttributeDefinition.STRING_TYPE, "Rodzaje", 0, null, true, 3));
        List<CodeConfiguration> configurations = new ArrayList<CodeConfiguration>();
        // Only the full form has UWAGI and the "Druk" configuration, so the reimport of the
        // reduced form must remove both.
        if (full) {
            attributes.add(new AttributeDefinition("UWAGI", "Uwagi", AttributeDefinition.STRING_TYPE, null, 0, null, false, 4));
            configurations.add(new CodeConfiguration("Druk", 1, 1, "kreskowa", 0.5, false));
        }
        // "Mapa" is present in both forms, so it must survive the reimport.
        configurations.add(new CodeConfiguration("Mapa", 255, 2, "ciagla", 1.0, true));
        CodeDefinition definition = new CodeDefinition("GESDZI", attributes.toArray(new AttributeDefinition[0]),
                new RelationDefinition[] { new RelationDefinition("RPOD", "Podział") },
                configurations.toArray(new CodeConfiguration[0]));
        // Category, group, code name and label, and AREA_TYPE; the test reads the type back as 3.
        final CodeManager.CodeMetadata code = new CodeManager.CodeMetadataDirect(
                new CodeInfo("Ewidencja GIV", 1, "Działki", 2, "GESDZI", "Działka", CodeInfo.AREA_TYPE, 3), definition);
        // Yields the single code once; reset rewinds it so the manager can go through it again.
        // getConfiguration supplies the "Mapa" configuration at scale 500.
        return new CodeManager.CodeMetadataEnumeration() {
            private boolean read = false;
            public boolean hasMoreElements() { return !read; }
            public CodeManager.CodeMetadata nextElement() { read = true; return code; }
            public String getExceptionInfo() { return null; }
            public void reset() { read = false; }
            public Configuration[] getConfiguration() { return new Configuration[] { new Configuration("Mapa", "Mapa zasadnicza", 500) }; }
        };
    }

    @Test
    public void importedCodeIsReadBackAndReimportRemovesWhatIsGone() throws Exception {
        CodeManager codeManager = new CodeManager(dataSource);
        codeManager.importMetadata(metadata(true), false);

        DataSourceTools tools = dataSource.getDataSourceTools();
        // The row from getCode is wrapped in a Code to read its fields.
        Code code = new Code(dataSource.getCode("GESDZI"));
        assertEquals(3, code.getType());
        assertEquals("Działki", tools.getGroup(code.getGroupId()).getName());
        assertEquals("Ewidencja GIV", tools.getCategory(tools.getGroup(code.getGroupId()).getCategoryId()).getName());
        // The "_name" attribute becomes the code's default attribute.
        assertEquals(tools.getAttributeId("GESDZI", "_name"), code.getDefAttributeId());
        Attribute area = tools.getAttribute("GESDZI", "POW");
        assertEquals(1, area.getType());
        // POW is stored as type 1, and its unit "ha" has converter 10000.0.
        assertEquals(10000.0, tools.getUnit(area.getUnitId()).getConverter());
        Attribute kind = tools.getAttribute("GESDZI", "RODZAJ");
        assertEquals(4, kind.getType());
        // A dictionary attribute is placed in the same group as its code.
        assertEquals(code.getGroupId(), kind.getGroupId());
        assertEquals("Rodzaje", tools.getDictionaryDef(kind.getDictionaryDefId()).getName());
        // Four attributes in the full form: _name, POW, RODZAJ and UWAGI.
        assertEquals(4, dataSource.getAttributes(code.getId(), true, true).size());
        assertNotNull(tools.getAttribute("GESDZI", "UWAGI"));
        // The "Druk" configuration points to the line definition named by its "kreskowa" entry.
        assertEquals(dataSource.getLineDef("kreskowa").getInt(), tools.getCodeConfig("GESDZI", "Druk").getLineId());
        int relationId = dataSource.getCodeRelationId("GESDZI", "RPOD");
        assertNotEquals(0, relationId);
        // The all-rights group must hold rights of instance type 5 on both new attributes, POW and
        // RODZAJ, giving a count of 2.
        int allRights = dataSource.getRightGroupByName(RightManager.ALL_RIGHT_GROUP_NAME);
        assertEquals(2, dataSource.getUserQueryData("select count(*) from RightTbl where c_right_group_id=" + allRights
                + " and c_instance_type=5 and c_instance_id in (" + area.getId() + "," + kind.getId() + ")").getInt());

        // Reimport in the reduced form, without UWAGI and "Druk".
        codeManager.importMetadata(metadata(false), false);
        assertNull(tools.getAttribute("GESDZI", "UWAGI"));
        assertEquals(0, tools.getCodeConfigId("GESDZI", "Druk"));
        assertNotEquals(0, tools.getCodeConfigId("GESDZI", "Mapa"));
        // The relation id is unchanged, so the relation was kept as it was rather than deleted and
        // created again.
        assertEquals(relationId, dataSource.getCodeRelationId("GESDZI", "RPOD"));
    }

    @Test
    public void userGroupsWithRightGroupsGoToAFileAndBack(@TempDir File folder) throws Exception {
        int codeId = dataSource.getCodeId("G5DZE");
        int rightGroupId = dataSource.insertRigthGroup(0, "operatorzy", "Operatorzy");
        // One code right on G5DZE with level 3 for the new right group.
        dataSource.insertRight(null, rightGroupId, codeId, RightType.CODE.toInt(), 3);
        int userGroupId = dataSource.insertUserGroup(0, "geodeci", "Geodeci");
        dataSource.insertUserRigthGroup(userGroupId, rightGroupId);
        // The user's password, key and schedule strings are checked after the round trip.
        dataSource.insertUser(0, "jan", "Jan Kowalski", "0A1B2C", "jan-klucz", userGroupId, "schedule:2,08:00-16:00;", null, 0);

        File rightsFile = new File(folder, "prawa.xml");
        File groupsFile = new File(folder, "grupy.xml");
        RightManager.getInstance().exportToFile(rightsFile, true);
        UserGroupManager.getInstance().exportToFile(groupsFile, true);
        // The group's rights are deleted, so only the file import can bring the code right back.
        dataSource.deleteRights(rightGroupId);
        RightManager.getInstance().importFromFile(rightsFile, true);
        UserGroupManager.getInstance().importFromFileData(groupsFile, true);

        DatabaseArrayList rights = dataSource.getRight(rightGroupId, RightType.CODE.toInt());
        // One right, with the code id in column 1 and the level in column 3.
        assertEquals(1, rights.size());
        assertEquals(codeId, rights.getInt(0, 1));
        assertEquals(3, rights.getInt(0, 3));
        // The group is looked up by name, since the import may give it another id.
        int importedGroupId = dataSource.getUserGroup("geodeci").getInt();
        assertEquals("operatorzy", dataSource.getUserRightGroup(importedGroupId).getString(0, 1));
        DatabaseArrayList users = dataSource.getUsersByUserGroup(importedGroupId);
        assertEquals("jan", users.getString(0, 1));
        assertEquals("0A1B2C", users.getString(0, 3));
        assertEquals("jan-klucz", users.getString(0, 4));
        assertEquals("schedule:2,08:00-16:00;", users.getString(0, 6));
        // The administrator group and user from the new schema are still there after the import.
        assertEquals(1, dataSource.getUserGroup("administratorzy").size());
        assertNotEquals(0, dataSource.getUserByName("administrator"));
    }

    @Test
    public void mapRightsGoToAFileWithTheirConfigurationAndBack(@TempDir File folder) throws Exception {
        DataSourceTools tools = dataSource.getDataSourceTools();
        dataSource.insertConfiguration(0, "K1", "Konfiguracja 1", 500);
        dataSource.insertConfiguration(0, "K2", "Konfiguracja 2", 1000);
        // Map A gets both configurations and map B only K2, so the right must be matched by map
        // and configuration together.
        int mapA = dataSource.insertMap(0, "Gmina A", null, 0, 0, 1, 1);
        int mapB = dataSource.insertMap(0, "Gmina B", null, 0, 0, 1, 1);
        tools.addMapConfig(mapA, "K1", false);
        tools.addMapConfig(mapA, "K2", false);
        int rightGroupId = dataSource.insertRigthGroup(0, "kartografowie", null);
        // addMapConfig returns the map-configuration id, which becomes the MAP right's instance
        // id.
        dataSource.insertRight(null, rightGroupId, tools.addMapConfig(mapB, "K2", false), RightType.MAP.toInt(), 1);

        File rightsFile = new File(folder, "prawa.xml");
        RightManager.getInstance().exportToFile(rightsFile, true);
        // inna baza: ten sam zasób i konfiguracja pod innym identyfikatorem
        dataSource.executeUpdate("delete from MapConfigTbl where c_map_id=" + mapB);
        int configurationB = tools.addMapConfig(mapB, "K2", false);
        RightManager.getInstance().importFromFile(rightsFile, true);

        DatabaseArrayList rights = dataSource.getRight(rightGroupId, RightType.MAP.toInt());
        assertEquals(1, rights.size());
        // The imported right points at the new id, so it was matched by map and configuration name
        // rather than by the stored id.
        assertEquals(configurationB, rights.getInt(0, 1));
    }
}
