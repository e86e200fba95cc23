package inet.admin.db;

import inet.admin.AdminApp;
import inet.admin.metadata.SchemaManager;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import org.junit.jupiter.api.Assumptions;

/**
 * A database of the tests on this machine's MariaDB (user inet/inet; URL from -Dinet.test.url),
 * created the way the program creates one: DataSource.geInstance, connect, SchemaManager.createSchema(name).
 * The tests are skipped only when the server can't be reached.
 */
public class TestDatabase {

    /**
     * The server URL without a database name. Callers append a schema name where they need one.
     */
    public static final String URL = System.getProperty("inet.test.url", "jdbc:mysql://127.0.0.1:3306/");

    public static DataSource create(String name) throws Exception {
        // Dropping first means a database left by an interrupted run never carries over.
        drop(name);
        DataSource dataSource = DataSource.geInstance(URL, null, "inet", "inet");
        dataSource.connect();
        // Set before createSchema, together with clearing SchemaManager's state from any earlier
        // connection, so the schema is built through this DataSource.
        AdminApp.dataSource = dataSource;
        SchemaManager.clearOnDisconect();
        SchemaManager.getSchemaManager(dataSource).createSchema(name);
        return dataSource;
    }

    public static void drop(String name) throws Exception {
        Connection connection;
        try {
            // The driver is loaded by name before DriverManager is asked for a connection.
            Class.forName("com.mysql.jdbc.Driver");
            connection = DriverManager.getConnection(URL, "inet", "inet");
        } catch (SQLException e) {
            // SQLState class "08" is a connection error. Only then is the test skipped; any other
            // failure is rethrown and fails it.
            Assumptions.assumeFalse(e.getSQLState() != null && e.getSQLState().startsWith("08"), "MariaDB not reachable: " + e);
            throw e;
        }
        try {
            Statement statement = connection.createStatement();
            // "if exists" makes dropping a database that was never created a no-op.
            statement.executeUpdate("drop database if exists " + name);
            statement.close();
        } finally {
            connection.close();
        }
    }

    /** First column of the first row of a query, as an int. */
    public static int count(DataSource dataSource, String query) throws Exception {
        return dataSource.getUserQueryData(query).getInt(0, 0);
    }
}
