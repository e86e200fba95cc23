/*
 * Table cell editor that shows a button for the cell and ends editing as soon as the button is
 * clicked, returning the cell's value unchanged. The button's action listener calls
 * stopCellEditing, and shouldSelectCell clicks the button programmatically. A click that starts
 * editing therefore runs the button's listeners and finishes the edit in one step.
 */
package inet.common.ctrls;

import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellEditor;

public class ButtonTableCellEditor extends AbstractCellEditor implements TableCellEditor
{
    private static final long serialVersionUID = 1624545323257451526L;

    protected JButton button;

    protected Object value;

    public ButtonTableCellEditor()
    {
        this(new JButton());
    }

    /**
     * A null button is rejected with IllegalArgumentException, because the editor needs the button
     * to attach the listener that ends editing.
     */
    public ButtonTableCellEditor(JButton button)
    {
        this.button = button;
        if (button != null)
            button.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent evt)
                {
                    stopCellEditing();
                }
            });
        else
            throw new IllegalArgumentException("Button parameter mus be filled by reference to existing object");
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
    {
        this.value = value;
        button.setMargin(new Insets(0, 0, 0, 0));
        button.setFocusPainted(false);

        String text = value != null ? value.toString() : null;
        // Text is skipped only for Iconed values whose toString starts with their class name, as
        // the default Object.toString form does: a value of class a.Icon printing a.Icon@1f2e
        // shows only its icon. Each property is set only when it applies, so otherwise the button
        // keeps what an earlier cell gave it.
        if (text != null && (!text.startsWith(value.getClass().getName()) || !(value instanceof Iconed)))
            button.setText(text);
        if (value instanceof Iconed)
            button.setIcon(((Iconed)value).getIcon());
        if (value instanceof Tooltiped)
            button.setToolTipText(((Tooltiped)value).getTooltip());

        return button;
    }

    public boolean shouldSelectCell(EventObject anEvent)
    {
        // invokeLater runs the click after the current event has been processed, so it fires once
        // the table has installed the editor; doClick then notifies the listener that calls
        // stopCellEditing.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                if (button != null)
                    button.doClick();
            }
        });
        return true;
    }

    public Object getCellEditorValue()
    {
        return value;
    }
}
