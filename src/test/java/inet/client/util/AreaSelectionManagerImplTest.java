/*
 * Drives the area picker of AreaSelectionManagerImpl from a helper thread and checks the contour
 * it returns. chooseArea runs on the test thread while the helper waits for the dialog titled
 * "Obszar", types three vertices and clicks OK on the event thread. The test then expects exactly
 * one selection-terminated command and a contour that starts with "K+" and closes on its first
 * vertex. The test is skipped where no display is available.
 */
package inet.client.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import gim.tools.SelectionPoint;
import inet.common.util.queryifce.AreaSelectionManager;
import inet.common.util.queryifce.ParametersMap;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.Test;

/**
 * The filter search's area: the vertices typed in the picker's window come back as a closed
 * contour starting with "K+", announced with "selection-terminated" (as FilterQueryDialog listens).
 */
public class AreaSelectionManagerImplTest {

    @Test
    public void typedVerticesGiveClosedContourAndTerminateSelection() throws Exception {
        // The dialog needs a real display, so the test is skipped rather than failed when running
        // headless.
        Assumptions.assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display (DISPLAY=:99)");
        AreaSelectionManagerImpl manager = new AreaSelectionManagerImpl();
        final List<String> commands = new ArrayList<String>();
        // Every action command is recorded so the test can check that only one was sent.
        manager.addActionListener(e -> commands.add(e.getActionCommand()));

        // The helper polls every 100 ms because chooseArea occupies the test thread until the
        // dialog closes.
        Thread user = new Thread(() -> {
            try {
                Window dialog = null;
                while (dialog == null) {
                    Thread.sleep(100);
                    for (Window window : Window.getWindows()) {
                        if (window.isShowing() && window instanceof JDialog && "Obszar".equals(((JDialog) window).getTitle())) {
                            dialog = window;
                        }
                    }
                }
                final Window areaDialog = dialog;
                // Gives the dialog time to finish showing before its components are used.
                Thread.sleep(300);
                // Swing components are changed on the event thread; invokeAndWait returns only
                // after the click has been handled.
                SwingUtilities.invokeAndWait(() -> {
                    // The third line has spaces around it and must still parse as 10 10.
                    find(areaDialog, JTextComponent.class, null).setText("0 0\n10 0\n 10 10 \n");
                    find(areaDialog, AbstractButton.class, "OK").doClick();
                });
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // As a daemon, the helper cannot keep the JVM running if the dialog never appears.
        user.setDaemon(true);
        user.start();
        manager.chooseArea(new JDialog());
        // Waits at most 10 seconds for the helper.
        user.join(10000);

        List<SelectionPoint> area = manager.getArea();
        assertEquals(List.of(AreaSelectionManager.CMD_SELECTION_TERMINATED), commands);
        assertEquals("K+", area.get(0).status);
        assertEquals("", area.get(1).status);
        // The three typed vertices come back closed by repeating 0 0 at the end.
        assertEquals("0.0 0.0,10.0 0.0,10.0 10.0,0.0 0.0", ParametersMap.polygonToString(area));
        // After reset there is no area left, so getArea returns null.
        manager.resetArea();
        assertEquals(null, manager.getArea());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Component> T find(Container container, Class<T> type, String text) {
        for (Component component : container.getComponents()) {
            if (type.isInstance(component) && (text == null || text.equals(((AbstractButton) component).getText()))) {
                return (T) component;
            }
            if (component instanceof Container) {
                T found = find((Container) component, type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
