package inet.admin.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import inet.admin.AdminApp;
import inet.admin.db.TestDatabase;
import inet.admin.metadata.SchemaManager;
import inet.admin.util.Configuration;
import inet.common.util.stub.ActiveDirectoryStub;

import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;

/**
 * Plik > Połącz… with the LDAP login of the connection in AdminApp.config, against the Active Directory stand-in
 * on port 389 (the one ActiveDirectory uses): a wrong password is refused, the right one connects and sets
 * inet.ldap, and "Użytkownicy" opens LDAPUserPanel, which lists the enabled directory users and stores the new ones.
 * After Rozłącz the LDAP login is gone: a connection without it keeps the database's users in UserPanel, and one
 * with it shows LDAPUserPanel for the Użytkownicy selected before. With the directory out of reach, LDAPUserPanel
 * keeps the database's users.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
public class LDAPUserPanelTest {

    private static final String NAME = "inet_test_db_ldap";
    private static InMemoryDirectoryServer directory;
    private static MainFrame frame;

    @AfterAll
    public static void close() throws Exception {
        // Cleared first, so later tests do not connect with this class's LDAP login.
        AdminApp.ldapConnectionData = null;
        if (frame != null) {
            SwingUtilities.invokeAndWait(() -> frame.dispose());
        }
        if (directory != null) {
            // true also closes connections still open to the directory.
            directory.shutDown(true);
        }
        if (AdminApp.dataSource != null) {
            AdminApp.dataSource.disconnect();
            AdminApp.dataSource = null;
            SchemaManager.clearOnDisconect();
            TestDatabase.drop(NAME);
        }
    }

    @Test
    @Order(1)
    public void connectWithLDAPAndStoreTheDirectoryUsers(@TempDir File folder) throws Exception {
        Assumptions.assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display (DISPLAY=:99)");
        try {
            // Port 389 is fixed because that is where ActiveDirectory connects. If it is taken,
            // the test is aborted and counts as skipped.
            directory = ActiveDirectoryStub.start(389);
        } catch (Exception e) {
            Assumptions.abort("port 389 not free: " + e);
        }
        // The "demo" group receives the directory users stored below.
        TestDatabase.create(NAME).insertUserGroup(0, "demo", "Operatorzy z Active Directory");
        // The configured LDAP password "zle" is refused, so the first connect attempt gets the
        // refusal pane.
        AdminApp.configuration = configuration(folder, " ldap-host=\"127.0.0.1\" ldap-domain=\"example.com\" ldap-user=\"jan\" ldap-password=\"zle\"");
        await(later(() -> AdminApp.frame = frame = new MainFrame()));

        // connect shows a modal dialog, so it runs through later and the dialog is found by
        // polling.
        FutureTask<Void> connect = later(() -> frame.connect());
        ConnectDialog connectDialog = connectDialog();
        assertTrue(connectDialog.isUseLDAP() && connectDialog.getLDAPHost().equals("127.0.0.1") && connectDialog.getLDAPUser().equals("jan"));
        await(later(() -> connectDialog.connectButton.doClick()), "Brak autoryzacji w Active Directory");
        await(later(() -> {
            // Every password field except the database password gets "tajne", the password the
            // directory accepts.
            for (JPasswordField field : MetadataPanelsTest.all(connectDialog, JPasswordField.class)) {
                if (field != connectDialog.passwordTextField) {
                    field.setText("tajne");
                }
            }
            connectDialog.connectButton.doClick();
        }));
        await(connect, "Użytkownik zalogował się do bazy Active Directory");
        assertEquals(1, TestDatabase.count(AdminApp.dataSource, "select count(*) from PropertyTbl where c_key='inet.ldap' and c_value='1'"));

        await(later(() -> frame.actionPerformed(new ActionEvent(frame, 0, "users"))));
        JTable table = MetadataPanelsTest.all(frame.databasePanel.ldapUserPanel, JTable.class).get(0);
        List<String> names = new ArrayList<String>();
        for (int row = 0; row < table.getRowCount(); row++) {
            // Column 0 holds the user name and column 2 the group.
            names.add(table.getValueAt(row, 0) + "=" + table.getValueAt(row, 2));
        }
        // Administrator keeps its group. The directory users ewa and jan land in "demo".
        assertEquals("[Administrator=administratorzy, ewa=demo, jan=demo]", names.toString());
        assertEquals(3, TestDatabase.count(AdminApp.dataSource, "select count(*) from UserTbl"));
        assertEquals(2, TestDatabase.count(AdminApp.dataSource,
                "select count(*) from UserTbl u, UserGroupTbl g where g.c_id=u.c_user_group_id and g.c_name='demo' and u.c_name in ('ewa', 'jan')"));
    }

    @Test
    @Order(2)
    public void theLDAPLoginEndsWithItsConnection(@TempDir File folder) throws Exception {
        // Depends on the state left by test 1, as the Order annotations require.
        Assumptions.assumeTrue(frame != null && AdminApp.ldapConnectionData != null, "needs the LDAP connection of the test before");
        // Connection 0 carries the LDAP attributes, connection 1 none.
        AdminApp.configuration = configuration(folder, " ldap-host=\"127.0.0.1\" ldap-domain=\"example.com\" ldap-user=\"jan\" ldap-password=\"tajne\"", "");
        // Added directly to the database, to check that UserPanel keeps it.
        AdminApp.dataSource.insertUser(0, "ola", "Ola Nowak", null, null, 2, null, null, 0);
        await(later(() -> frame.disconnect()));
        FutureTask<Void> connect = later(() -> frame.connect());
        ConnectDialog dialog = connectDialog();
        await(later(() -> {
            // Index 1 is the connection without LDAP.
            dialog.connectionsList.setSelectedIndex(1);
            dialog.connectButton.doClick();
        }));
        await(connect);
        await(later(() -> frame.actionPerformed(new ActionEvent(frame, 0, "users"))));
        assertSame(frame.databasePanel.userPanel, frame.databasePanel.currentPanel);
        assertEquals(1, TestDatabase.count(AdminApp.dataSource, "select count(*) from UserTbl where c_name='ola'"));

        await(later(() -> frame.disconnect()));
        connect = later(() -> frame.connect());
        ConnectDialog ldapDialog = connectDialog();
        // The dialog opens on active-index 0, the LDAP connection.
        await(later(() -> ldapDialog.connectButton.doClick()));
        await(connect);
        assertSame(frame.databasePanel.ldapUserPanel, frame.databasePanel.currentPanel);
    }

    @Test
    @Order(3)
    public void theDatabaseUsersStayWhenTheDirectoryIsOut() throws Exception {
        Assumptions.assumeTrue(frame != null && frame.databasePanel.currentPanel == frame.databasePanel.ldapUserPanel, "needs the LDAP connection of the test before");
        int users = TestDatabase.count(AdminApp.dataSource, "select count(*) from UserTbl");
        // With the directory stopped, activating the panel must leave UserTbl unchanged.
        directory.shutDown(true);
        await(later(() -> frame.databasePanel.ldapUserPanel.activate()));
        assertEquals(users, TestDatabase.count(AdminApp.dataSource, "select count(*) from UserTbl"));
    }

    /** AdminApp.config with a connection to the test database for each of the LDAP attributes given. */
    private static Configuration configuration(File folder, String... ldap) throws Exception {
        // One connection per argument, in argument order, so list indices follow it.
        StringBuilder connections = new StringBuilder();
        for (String attributes : ldap) {
            // &amp; is escaped because the URL sits in an XML attribute.
            connections.append("<connection name=\"test\" url=\"" + TestDatabase.URL + NAME
                    + "?characterEncoding=utf8&amp;nullDatabaseMeansCurrent=true\" username=\"inet\" password=\"inet\"" + attributes + "/>");
        }
        File config = new File(folder, "AdminApp.config");
        Files.writeString(config.toPath(), "<admin><connections active-index=\"0\">" + connections + "</connections></admin>");
        return new Configuration(config);
    }

    private static ConnectDialog connectDialog() throws Exception {
        // Polls for up to 100 × 100 ms, about 10 s. Returns null if no ConnectDialog shows.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(100);
            for (Window window : Window.getWindows()) {
                if (window.isShowing() && window instanceof ConnectDialog) {
                    return (ConnectDialog) window;
                }
            }
        }
        return null;
    }

    private static FutureTask<Void> later(Runnable runnable) {
        // A FutureTask lets await see when the work is done and rethrow its exception through get.
        FutureTask<Void> task = new FutureTask<Void>(runnable, null);
        SwingUtilities.invokeLater(task);
        return task;
    }

    /** Waits for the task on the event thread, answering "Nie" to its message panes: each must begin with the next text. */
    private static void await(FutureTask<Void> task, String... panes) throws Exception {
        int answered = 0;
        // 600 × 50 ms gives about 30 s before the timeout assertion fails.
        for (int i = 0; !task.isDone(); i++) {
            assertTrue(i < 600, "timeout");
            Thread.sleep(50);
            for (Window window : Window.getWindows()) {
                if (window.isShowing() && window instanceof JDialog && ((JDialog) window).getContentPane().getComponentCount() > 0
                        && ((JDialog) window).getContentPane().getComponent(0) instanceof JOptionPane) {
                    JOptionPane pane = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
                    if (pane.getMessageType() == JOptionPane.PLAIN_MESSAGE || pane.getValue() != JOptionPane.UNINITIALIZED_VALUE) {
                        continue; // BaseDialog's "Please Wait", gone by itself, or a pane answered and still closing
                    }
                    if (task.isDone()) {
                        break; // a pane of what runs after the task
                    }
                    // Setting the value closes the pane, as answering "Nie" would. It is done on
                    // the event thread.
                    SwingUtilities.invokeAndWait(() -> pane.setValue(JOptionPane.NO_OPTION));
                    // Each pane must start with the next expected text. An extra pane fails the
                    // test.
                    assertTrue(answered < panes.length && String.valueOf(pane.getMessage()).startsWith(panes[answered++]), "dialog: " + pane.getMessage());
                }
            }
        }
        // Every expected pane must have appeared.
        assertEquals(panes.length, answered);
        // Rethrows any exception thrown by the task on the event thread.
        task.get();
    }
}
