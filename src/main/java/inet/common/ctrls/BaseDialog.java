/*
 * Swing dialog base that records how it was closed and returns that result from showDialog. Every
 * constructor passes its arguments to JDialog and then runs initBaseDialog, which binds Escape and
 * sends it through closeDialog, the same path as the window close button. closeDialog asks
 * canClose before storing the result and disposing. showDialog centres, packs and shows the
 * dialog, and in modal mode it blocks until dispose, so its return value is the result set by
 * closeDialog. The class also keeps its own action listener list, which subclasses notify through
 * fireActionEvent.
 */
package inet.common.ctrls;

import java.awt.AWTEvent;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.event.EventListenerList;

public class BaseDialog extends JDialog
{
    private static final long serialVersionUID = 824556288364086572L;

    public static final int OK_OPTION = 0;
    public static final int CANCEL_OPTION = 2;

    /**
     * Starts as CANCEL_OPTION, so a dialog closed without an explicit result reports cancel, and
     * so does a dialog shown non-modally before any close. It is not reset when the dialog is
     * shown again.
     */
    protected int dialogResult = CANCEL_OPTION;

    private static final Logger log = Logger.getLogger(BaseDialog.class.getPackage().getName());

    protected EventListenerList listenerList = new EventListenerList();

    /**
     * Read once when the class loads, so a look-and-feel installed later does not change it; it is
     * public and not final, so any code may replace it.
     */
    public static Font labelFont = UIManager.getFont("Label.font");

    public static final Font TEXT_TIP_FONT = new Font("monospaced", Font.PLAIN, 12);

    public BaseDialog() throws HeadlessException
    {
        super();
        initBaseDialog();
    }

    public BaseDialog(Frame owner) throws HeadlessException
    {
        super(owner);
        initBaseDialog();
    }

    public BaseDialog(Frame owner, boolean modal) throws HeadlessException
    {
        super(owner, modal);
        initBaseDialog();
    }

    public BaseDialog(Frame owner, String title) throws HeadlessException
    {
        super(owner, title);
        initBaseDialog();
    }

    public BaseDialog(Frame owner, String title, boolean modal) throws HeadlessException
    {
        super(owner, title, modal);
        initBaseDialog();
    }

    public BaseDialog(Frame owner, String title, boolean modal, GraphicsConfiguration gc)
    {
        super(owner, title, modal, gc);
        initBaseDialog();
    }

    public BaseDialog(Dialog owner) throws HeadlessException
    {
        super(owner);
        initBaseDialog();
    }

    public BaseDialog(Dialog owner, boolean modal) throws HeadlessException
    {
        super(owner, modal);
        initBaseDialog();
    }

    public BaseDialog(Dialog owner, String title) throws HeadlessException
    {
        super(owner, title);
        initBaseDialog();
    }

    public BaseDialog(Dialog owner, String title, boolean modal) throws HeadlessException
    {
        super(owner, title, modal);
        initBaseDialog();
    }

    public BaseDialog(Dialog owner, String title, boolean modal, GraphicsConfiguration gc) throws HeadlessException
    {
        super(owner, title, modal, gc);
        initBaseDialog();
    }

    public BaseDialog(Window owner) throws HeadlessException
    {
        super(owner);
        initBaseDialog();
    }

    public BaseDialog(Window owner, ModalityType modalityType) throws HeadlessException
    {
        super(owner, modalityType);
        initBaseDialog();
    }

    public BaseDialog(Window owner, String title) throws HeadlessException
    {
        super(owner, title);
        initBaseDialog();
    }

    public BaseDialog(Window owner, String title, ModalityType modalityType) throws HeadlessException
    {
        super(owner, title, modalityType);
        initBaseDialog();
    }

    public BaseDialog(Window owner, String title, ModalityType modalityType, GraphicsConfiguration gc)
            throws HeadlessException
    {
        super(owner, title, modalityType, gc);
        initBaseDialog();
    }

    /**
     * Enabling window events makes processWindowEvent run even when no WindowListener is
     * registered. The Escape binding uses WHEN_IN_FOCUSED_WINDOW so it works whichever child has
     * focus, and it closes with CANCEL_OPTION.
     */
    private void initBaseDialog()
    {
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);

        getRootPane()
                .getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
                .put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "escape");

        getRootPane().getActionMap().put("escape", new AbstractAction()
        {
            private static final long serialVersionUID = -6805447056618567103L;

            public void actionPerformed(ActionEvent e)
            {
                closeDialog();
            }
        });
    }

    @Override
    protected void processWindowEvent(WindowEvent e)
    {
        if (e.getID() == WindowEvent.WINDOW_OPENED) {
            log.finest("WindowEvent.WINDOW_OPENED");
            // Shows a helper dialog that a one-shot timer disposes right away
            final JOptionPane pane = new JOptionPane();
            // createDialog returns a modal dialog, so setVisible below blocks in a nested event
            // loop until the timer fires after about 10 ms and disposes it. The timer has to be
            // started before that call, or nothing would end the wait. Only afterwards is
            // WINDOW_OPENED passed on to listeners.
            final JDialog dialog = pane.createDialog("Please Wait");
            final Timer timer = new Timer(10, new ActionListener()
            {
                public void actionPerformed(ActionEvent evt)
                {
                    log.finest("dialog.dispose()");
                    dialog.dispose();
                }
            });
            timer.setRepeats(false);
            timer.start();
            dialog.setVisible(true);
            super.processWindowEvent(e);
        }
        else if (e.getID() == WindowEvent.WINDOW_CLOSING) {
            closeDialog();
        }
        else {
            super.processWindowEvent(e);
        }
    }

    /**
     * Hook checked by every close path: Escape, the window close button and both closeDialog
     * overloads. Returning false keeps the dialog open and leaves its result unchanged.
     */
    protected boolean canClose()
    {
        return true;
    }

    protected void closeDialog()
    {
        closeDialog(CANCEL_OPTION);
    }

    protected void closeDialog(int dialogResult)
    {
        if (canClose()) {
            this.dialogResult = dialogResult;
            dispose();
        }
    }

    public int showDialog()
    {
        return showDialog(true);
    }

    /**
     * Centres the dialog using its preferred size before pack: a 400x300 dialog on a 1920x1080
     * screen is placed at (760, 390). With modal true, setVisible returns only after dispose, so
     * the result is the one closeDialog stored; with modal false it returns at once with the
     * current value.
     */
    public int showDialog(boolean modal)
    {
        Dimension dlgSize = getPreferredSize();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setLocation((screenSize.width - dlgSize.width) / 2, (screenSize.height - dlgSize.height) / 2);
        setModal(modal);
        pack();
        setVisible(true);
        requestFocus();
        requestFocusInWindow();
        return dialogResult;
    }

    public static void normalizeButtonSize(JButton button)
    {
        normalizeButtonSize(button, false);
    }

    /**
     * Setting minimum, maximum and preferred to the same 90x24, or 110x24 when wide, keeps layouts
     * that honour these sizes from stretching or shrinking the button; the 1-pixel margin leaves
     * more room for the label.
     */
    public static void normalizeButtonSize(JButton button, boolean wide)
    {
        Dimension dimension = new Dimension(wide ? 110 : 90, 24);
        
        button.setMargin(new Insets(1, 1, 1, 1));
        button.setMaximumSize(dimension);
        button.setMinimumSize(dimension);
        button.setPreferredSize(dimension);
    }

    protected void setDefaultButton(JButton button)
    {
        getRootPane().setDefaultButton(button);
    }

    public void addActionListener(ActionListener actionListener)
    {
        listenerList.add(ActionListener.class, actionListener);
    }

    public void removeActionListener(ActionListener actionListener)
    {
        listenerList.remove(ActionListener.class, actionListener);
    }

    protected void fireActionEvent(String actionCommand)
    {
        ActionEvent actionEvent = new ActionEvent(this, 0, actionCommand);
        fireActionEvent(actionEvent);
    }

    /**
     * The array holds alternating class and listener entries, so the loop steps by two from the
     * end and notifies the most recently added listener first.
     */
    protected void fireActionEvent(ActionEvent actionEvent)
    {
        Object[] listeners = listenerList.getListenerList();
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == ActionListener.class) {
                ((ActionListener)listeners[i + 1]).actionPerformed(actionEvent);
            }
        }
    }
}
