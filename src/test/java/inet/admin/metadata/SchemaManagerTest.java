/*
 * Checks a schema created by TestDatabase against SchemaManager's model, index rebuilding, the
 * default groups, user and rights of a new schema, and plain SQL through the DataSource.
 * restored() drops the cached manager and builds a new one from the database, so each comparison
 * sees the database as it is at that moment. The index test depends on that: it drops an index,
 * compares, rebuilds, then compares again, each time through a fresh manager.
 */
package inet.admin.metadata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import inet.admin.db.DataSource;
import inet.admin.db.TestDatabase;
import inet.common.db.DatabaseArrayList;

import java.sql.ResultSet;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Schema creation from schema.xml and the scripts on MariaDB, as SchemaPanel and the developer console use it.
 */
public class SchemaManagerTest {

    /**
     * Name of the test database, used to create it and to drop it afterwards.
     */
    private static final String NAME = "inet_test_db_schema";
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

    /** A new manager restores the schema from the database, as after connecting. */
    private static SchemaManager restored() throws Exception {
        // Clears the cached state so getSchemaManager reads the schema from the database again.
        SchemaManager.clearOnDisconect();
        return SchemaManager.getSchemaManager(dataSource);
    }

    @Test
    public void createdSchemaComparesEqualAtCurrentVersion() throws Exception {
        SchemaManager schemaManager = restored();
        assertEquals(CompareType.EQUAL, schemaManager.getSimpleCompare());
        assertEquals(schemaManager.getVersion(), schemaManager.getDatabaseVersion());
        // The schema already exists, so there is nothing left to create.
        assertFalse(schemaManager.canCreate());
    }

    @Test
    public void rebuildingIndexesRestoresAnIndexDroppedFromTheDatabase() throws Exception {
        // One index is dropped outside the manager, so the fresh comparison must report a
        // difference.
        dataSource.dropIndex("ObAttrStringTbl", new SchemaManager.IndexDescriptor("idx_obattrstring_value", null, null, false, null, true));
        assertEquals(CompareType.NO_EQUALS, restored().getSimpleCompare());
        restored().rebuildIndexes(null);
        assertEquals(CompareType.EQUAL, restored().getSimpleCompare());
        ResultSet resultSet = dataSource.execute("show index from ObAttrStringTbl where Key_name='idx_obattrstring_value'");
        resultSet.next();
        // The rebuilt index covers only a prefix of 64 characters of the value column, as MariaDB
        // reports in Sub_part.
        assertEquals(64, resultSet.getInt("Sub_part"));
        resultSet.close();
    }

    @Test
    public void newSchemaHoldsTheAdministratorAndItsRights() throws Exception {
        DatabaseArrayList groups = dataSource.getUserGroup();
        assertEquals("administratorzy", groups.getString(0, 1));
        // The second group has id 2 and the name "brak uprawnień".
        assertEquals(2, groups.getInt(1, 0));
        assertEquals("brak uprawnień", groups.getString(1, 1));
        DatabaseArrayList users = dataSource.getUsersByUserGroup(1);
        assertEquals("administrator", users.getString(0, 1));
        assertEquals(RightManager.ALL_RIGHT_GROUP_NAME, dataSource.getUserRightGroup(1).getString(0, 1));
        int allRights = dataSource.getRightGroupByName(RightManager.ALL_RIGHT_GROUP_NAME);
        // The all-rights group holds rights of instance types 8, 4 and 10.
        assertNotEquals(0, dataSource.getRight(allRights, 8).size());
        assertNotEquals(0, dataSource.getRight(allRights, 4).size());
        assertNotEquals(0, dataSource.getRight(allRights, 10).size());
        assertNotEquals(0, dataSource.getLineDef("ciagla").size());
        // The stored procedure call only has to finish without an exception.
        dataSource.callUpdateJWCHROrder();
    }

    @Test
    public void consoleSqlRuns() throws Exception {
        // executeUpdate returns the number of rows affected, here 1.
        assertEquals(1, dataSource.executeUpdate("insert into PropertyTbl(c_key, c_value) values('test.console', 'tak')"));
        ResultSet resultSet = dataSource.execute("select c_value from PropertyTbl where c_key='test.console'");
        resultSet.next();
        assertEquals("tak", resultSet.getString(1));
        resultSet.close();
    }
}
