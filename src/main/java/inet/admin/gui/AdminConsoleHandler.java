/*
 * Sends log records to a ConsolePanel as formatted text, coloured by level, rather than to an
 * output stream. publish picks the colour and formats the record. When the record's level reaches
 * the handler's level, publish appends the text and calls flush, which revalidates and repaints
 * the panel.
 */
package inet.admin.gui;

import java.awt.Color;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.StreamHandler;

public class AdminConsoleHandler extends StreamHandler {
    protected ConsolePanel consolePanel;

    public AdminConsoleHandler(ConsolePanel consolePanel) {
        this.consolePanel = consolePanel;
    }

    public void publish(LogRecord record) {
        // Levels are matched by identity against the standard constants, so any other level stays
        // black.
        Color color = Color.BLACK;
        if (record.getLevel() == Level.SEVERE) {
            color = Color.BLACK;
        } else if (record.getLevel() == Level.INFO) {
            color = new Color(0, 127, 0);
        } else if (record.getLevel() == Level.WARNING) {
            color = new Color(255, 128, 0);
        } else if (record.getLevel() == Level.CONFIG) {
            color = Color.RED;
        } else if (record.getLevel() == Level.FINE) {
            color = new Color(0, 0, 159);
        } else if (record.getLevel() == Level.FINER) {
            color = new Color(0, 0, 207);
        } else if (record.getLevel() == Level.FINEST) {
            color = new Color(0, 0, 255);
        }

        String outputText = getFormatter().format(record);
        // wyswietlanie
        if (record.getLevel().intValue() >= getLevel().intValue()) {
            consolePanel.addText(outputText, color);
            flush();
        }
    }

    public void flush() {
        consolePanel.revalidate();
        consolePanel.repaint();
        super.flush();
    }

    public void close() {
        // close only flushes the panel; it does not call StreamHandler.close.
        flush();
    }
}
