/*
 * Two tests run in @Order and share one MainFrame and one schema. The first builds the frame,
 * connects AdminApp.dataSource to a new test schema, fires the frame's action for every node of
 * DatabaseTree.structure, and looks for the About dialog. The second is skipped unless the first
 * left both the frame and the connection, and it works the menu bar. onEdt posts each step to the
 * event thread while the test thread polls the open windows, so a modal error box fails the test
 * instead of blocking it. close disposes the frame and drops the schema after both tests.
 */
package inet.admin.gui;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import inet.admin.AdminApp;
import inet.admin.db.TestDatabase;
import inet.admin.metadata.SchemaManager;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.concurrent.FutureTask;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.Timeout;

/**
 * The admin program's main window: it builds with every icon it loads, and on a fresh schema every
 * panel of the tree opens without an error dialog; Pomoc > O Programie shows the program's version; the Widok
 * menu hides the console and the status bar, opens the units and formats dialogs and the rights panel's tabs.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
public class MainFrameTest {

    private static final String NAME = "inet_test_db_gui";
    private static MainFrame frame;

    @AfterAll
    public static void close() throws Exception {
        // Still null when the first test was skipped for lack of a display.
        if (frame != null) {
            SwingUtilities.invokeAndWait(() -> frame.dispose());
        }
        if (AdminApp.dataSource != null) {
            AdminApp.dataSource.disconnect();
            // Reset to null so nothing run later in the same JVM finds the closed connection in
            // AdminApp.dataSource.
            AdminApp.dataSource = null;
            SchemaManager.clearOnDisconect();
            TestDatabase.drop(NAME);
        }
    }

    @Test
    @Order(1)
    public void mainFrameOpensEveryPanelOfTheTreeAndTheAboutDialog() throws Exception {
        Assumptions.assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display (DISPLAY=:99)");
        // Sets the test's field and AdminApp.frame to the same new frame in one event-thread step.
        onEdt(() -> AdminApp.frame = frame = new MainFrame());
        // jbInit stops at the first icon it can't load, before the console is made
        assertNotNull(frame.consolePanel);
        assertNotNull(frame.getIconImage());

        // The connection is made only after the frame is built, and every panel opened below runs
        // against it.
        AdminApp.dataSource = TestDatabase.create(NAME);
        onEdt(() -> {
            frame.setVisible(true);
            frame.mainPanel.setTopPanel(frame.databasePanel);
            frame.databasePanel.activate();
        });
        // Each node's first string is sent as the action command in its own onEdt call, so an
        // error dialog fails the test at the node that raised it.
        for (String[] node : DatabaseTree.structure) {
            onEdt(() -> frame.actionPerformed(new ActionEvent(frame, 0, node[0])));
        }

        // invokeLater rather than onEdt, because the modal About dialog keeps the action from
        // returning, and onEdt would wait until its 30-second limit.
        SwingUtilities.invokeLater(() -> frame.actionPerformed(new ActionEvent(frame, 0, "about")));
        JDialog about = null;
        // Polls up to 100 times at 100 ms, about 10 seconds, for a showing AboutDialog.
        for (int i = 0; i < 100 && about == null; i++) {
            Thread.sleep(100);
            for (Window window : Window.getWindows()) {
                if (window.isShowing() && window instanceof AboutDialog) {
                    about = (JDialog) window;
                }
            }
        }
        assertNotNull(about, "no About dialog");
        assertTrue(hasLabel(about.getContentPane(), "Wersja " + AdminApp.VERSION_APP));
        // Copied into a final variable because about is reassigned in the loop and so cannot be
        // captured by the lambda.
        final JDialog aboutDialog = about;
        SwingUtilities.invokeAndWait(() -> aboutDialog.dispose());
    }

    @Test
    @Order(2)
    @Timeout(value = 60, threadMode = Timeout.ThreadMode.SEPARATE_THREAD) // a dialog not opened is waited for
    public void viewMenuHidesConsoleAndStatusBarAndOpensUnitsFormatsAndRightsTabs() throws Exception {
        Assumptions.assumeTrue(frame != null && AdminApp.dataSource != null, "needs the frame of the test above");
        onEdt(() -> frame.updateState());
        // Each doClick toggles its menu item once, and the assertions below require both the panel
        // and the item to end up hidden and unchecked.
        onEdt(() -> frame.mainMenuBar.getViewConsoleMenuItem().doClick());
        onEdt(() -> frame.mainMenuBar.getViewStatusMenuItem().doClick());
        // assertFalse of an OR means the console is hidden and its menu item is unchecked.
        assertFalse(frame.consolePanel.isVisible() || frame.mainMenuBar.getViewConsoleMenuItem().isSelected());
        assertFalse(frame.statusBar.isVisible() || frame.mainMenuBar.getViewStatusMenuItem().isSelected());

        // The menu action opens a modal dialog, so it is posted with invokeLater;
        // MapPanelTest.window polls without a limit, and the method's @Timeout ends the test if
        // the dialog never appears.
        SwingUtilities.invokeLater(() -> frame.mainMenuBar.getUnitsMenuItem().doClick());
        Window units = MapPanelTest.window("Jednostki");
        SwingUtilities.invokeAndWait(() -> units.dispose());
        SwingUtilities.invokeLater(() -> frame.mainMenuBar.getFormatsMenuItem().doClick());
        Window formats = MapPanelTest.window("Formaty");
        SwingUtilities.invokeAndWait(() -> formats.dispose());

        // The rights item must switch databasePanel to rightPanel and select its ActionRightPanel
        // tab.
        onEdt(() -> frame.mainMenuBar.getActionRightsMenuItem().doClick());
        assertSame(frame.databasePanel.rightPanel, frame.databasePanel.currentPanel);
        assertTrue(MapPanelTest.find(frame.databasePanel.rightPanel, JTabbedPane.class, t -> true).getSelectedComponent() instanceof ActionRightPanel);
    }

    /** Runs on the event thread; an error dialog (AdminApp.processError) fails the test. */
    private static void onEdt(Runnable runnable) throws Exception {
        // FutureTask lets the test thread poll for completion with isDone and get any exception
        // from the runnable through get.
        FutureTask<Void> task = new FutureTask<Void>(runnable, null);
        SwingUtilities.invokeLater(task);
        // Up to 600 polls of 50 ms, about 30 seconds.
        for (int i = 0; !task.isDone(); i++) {
            assertTrue(i < 600, "timeout");
            Thread.sleep(50);
            for (Window window : Window.getWindows()) {
                // Dialogs built by JOptionPane have the option pane as the first component of
                // their content pane; this check selects them.
                if (window.isShowing() && window instanceof JDialog
                        && ((JDialog) window).getContentPane().getComponentCount() > 0
                        && ((JDialog) window).getContentPane().getComponent(0) instanceof JOptionPane) {
                    JOptionPane pane = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
                    if (pane.getMessageType() == JOptionPane.ERROR_MESSAGE) {
                        // Disposal is posted to the event thread so the blocked step can return,
                        // and fail then throws on the test thread.
                        SwingUtilities.invokeLater(() -> window.dispose());
                        fail("error dialog: " + pane.getMessage());
                    }
                }
            }
        }
        // Rethrows an exception from the runnable, wrapped in ExecutionException.
        task.get();
    }

    /**
     * Searches depth-first for a JLabel whose text equals the given text exactly, and returns on
     * the first match.
     */
    private static boolean hasLabel(Container container, String text) {
        for (Component component : container.getComponents()) {
            if ((component instanceof JLabel && text.equals(((JLabel) component).getText()))
                    || (component instanceof Container && hasLabel((Container) component, text))) {
                return true;
            }
        }
        return false;
    }
}
