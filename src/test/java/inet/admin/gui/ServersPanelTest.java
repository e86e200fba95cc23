/*
 * Starts an RMI registry inside the test JVM on port 1099 and binds a server object with the two
 * sessions "jan" and "anna". It then drives the panel through its combo box, tree, table and
 * button. The finally block unexports both the server and the registry so the port is freed even
 * when an assertion fails.
 */
package inet.admin.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import inet.common.remoteifce.stub.ServerInfoStub;

import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.text.DateFormat;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;

/**
 * The "Serwery" panel on an i.Net server (the RMI stand-in, port 1099) with two sessions: the typed address lists
 * them, a selected session shows its user and login time, its "Zakończ" ends it and the tree shows one fewer.
 */
public class ServersPanelTest {

    @Test
    public void sessionsAreListedShownAndEnded() throws Exception {
        // Set before the registry and server object are created, so exported references carry the
        // loopback address.
        System.setProperty("java.rmi.server.hostname", "127.0.0.1");
        Registry registry = LocateRegistry.createRegistry(1099);
        ServerInfoStub server = new ServerInfoStub(registry, "jan", "anna");
        try {
            registry.rebind("inet:server-info", server);
            ServersPanel panel = new ServersPanel();
            // Nothing else is triggered after this, so choosing the address alone must make the
            // panel connect and fill the tree.
            MetadataPanelsTest.all(panel, JComboBox.class).get(0).setSelectedItem("127.0.0.1:1099");
            JTree tree = MetadataPanelsTest.all(panel, JTree.class).get(0);
            // The root's first child is the server, and its children are the sessions in the order
            // the assertions expect: "jan" first, then "anna".
            DefaultMutableTreeNode serverNode = (DefaultMutableTreeNode) ((DefaultMutableTreeNode) tree.getModel().getRoot()).getChildAt(0);
            assertEquals(2, serverNode.getChildCount());

            // Index 1 selects the "anna" session, through a path built from the node's own
            // ancestry.
            tree.setSelectionPath(new TreePath(((DefaultMutableTreeNode) serverNode.getChildAt(1)).getPath()));
            JTable table = MetadataPanelsTest.all(panel, JTable.class).get(0);
            assertEquals("anna", table.getValueAt(0, 1));
            // The panel must format the login time the same way, short date with medium time in
            // the default locale, for the strings to match.
            assertEquals(DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM)
                    .format(server.getSessionInfo(1).getLoginTime()), table.getValueAt(1, 1));

            // Ends the selected "anna" session, so only "jan" stays under the server node.
            MetadataPanelsTest.button(panel, "Zakończ").doClick();
            assertEquals(1, serverNode.getChildCount());
            assertEquals("jan", serverNode.getChildAt(0).toString());
        } finally {
            // Passing true forces the unexport even with calls in progress, so a later registry
            // can bind port 1099 again.
            UnicastRemoteObject.unexportObject(server, true);
            UnicastRemoteObject.unexportObject(registry, true);
        }
    }
}
