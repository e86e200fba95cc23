package inet.admin.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import inet.admin.AdminApp;
import inet.admin.db.TestDatabase;
import inet.admin.metadata.SchemaManager;
import inet.common.db.DatabaseArrayList;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JFormattedTextField;
import javax.swing.JList;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.Test;

/**
 * Formats edited in FormatsDialog (AttributePropertiesPanel's "Nowy..."): a new format with its precision
 * and description is saved, shown again on the next opening, and removed.
 */
public class FormatsDialogTest {

    private static final String NAME = "inet_test_db_gui_formats";

    @AfterAll
    public static void close() throws Exception {
        if (AdminApp.dataSource != null) {
            AdminApp.dataSource.disconnect();
            AdminApp.dataSource = null;
            SchemaManager.clearOnDisconect();
            TestDatabase.drop(NAME);
        }
    }

    @Test
    public void newFormatIsSavedListedAndRemoved() throws Exception {
        Assumptions.assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display (DISPLAY=:99)");
        AdminApp.dataSource = TestDatabase.create(NAME);

        Container panel = open();
        SwingUtilities.invokeAndWait(() -> {
            button(panel, "Nowy").doClick();
            find(panel, JSpinner.class).setValue(3);
            find(panel, JTextField.class).setText("trzy miejsca");
            button(panel, "Zapisz").doClick();
            button(panel, "Zamknij").doClick();
        });
        DatabaseArrayList formats = AdminApp.dataSource.getFormats();
        assertEquals(1, formats.size());
        assertEquals("#0.000", formats.getString(0, 1));
        assertEquals("trzy miejsca", formats.getString(0, 2));

        Container reopened = open();
        SwingUtilities.invokeAndWait(() -> {
            JList<?> list = find(reopened, JList.class);
            assertEquals(1, list.getModel().getSize());
            list.setSelectedIndex(0);
            assertEquals(3, find(reopened, JSpinner.class).getValue());
            button(reopened, "Usu\u0144").doClick();
            button(reopened, "Zapisz").doClick();
            button(reopened, "Zamknij").doClick();
        });
        assertEquals(0, AdminApp.dataSource.getFormats().size());
    }

    /** Opens the dialog as AttributePropertiesPanel does (modal) and gives its panel. */
    private static Container open() throws Exception {
        SwingUtilities.invokeLater(() -> new FormatsDialog().showDialog());
        for (int i = 0; i < 100; i++) {
            Thread.sleep(100);
            for (Window window : Window.getWindows()) {
                if (window.isShowing() && window instanceof FormatsDialog) {
                    Thread.sleep(300);
                    return find(((FormatsDialog) window).getContentPane(), FUPanel.class);
                }
            }
        }
        throw new AssertionError("no FormatsDialog");
    }

    private static AbstractButton button(Container container, String text) {
        for (Component component : container.getComponents()) {
            if (component instanceof AbstractButton && text.equals(((AbstractButton) component).getText())) {
                return (AbstractButton) component;
            }
        }
        throw new AssertionError("no button " + text);
    }

    @SuppressWarnings("unchecked")
    private static <T> T find(Container container, Class<T> type) {
        for (Component component : container.getComponents()) {
            if (type.isInstance(component) && !(component instanceof JFormattedTextField)) {
                return (T) component;
            }
            if (component instanceof Container) {
                T found = find((Container) component, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
