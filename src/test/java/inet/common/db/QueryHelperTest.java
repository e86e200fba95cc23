package inet.common.db;

import static org.junit.jupiter.api.Assertions.assertEquals;

import inet.admin.db.TestDatabase;

import org.junit.jupiter.api.Test;

/**
 * QueryHelper resolves the named sub-queries into the main one on the database; a sub-query with no rows
 * must still give valid SQL to the query that uses it.
 */
public class QueryHelperTest {

    @Test
    public void subqueriesAreResolvedIntoTheMainQuery() throws Exception {
        TestDatabase.drop("inet_test_db_query_helper"); // skips the test when MariaDB can't be reached
        Database database = Database.getInstance(TestDatabase.URL, null, "inet", "inet");
        database.connect();
        try {
            // ${none} has no rows, yet "1 in (${none})" must still be valid SQL; ${one} makes the
            // condition true, so the main query gives 2.
            QueryHelper queryHelper = new QueryHelper(database,
                "${one}=select 1 from dual;" +
                "${none}=select 1 from dual where 1=0;" +
                "${main}=select 2 from dual where 1 in (${one}) or 1 in (${none});");
            queryHelper.execute();
            assertEquals("2", queryHelper.mainQuery.getResult());
        } finally {
            database.disconnect();
        }
    }
}
