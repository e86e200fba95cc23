/*
 * A modal dialog that shows a UnitPanel in the centre and a single button in a panel along the
 * bottom edge. The button closes the dialog through ok(), which sets dialogResult to 0, while
 * cancel() sets it to 2. The constructor calls activate() on the panel before jbInit builds the
 * layout. addNotify gives keyboard focus to the panel's TextField2 once the dialog becomes
 * displayable.
 */
package inet.admin.gui;

import inet.common.ctrls.BaseDialog;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

public class UnitDialog extends BaseDialog
{
	private static final long serialVersionUID = 5045383631478738109L;
	private UnitPanel unitPanel = new UnitPanel();
    private JPanel jPanel1 = new JPanel();
    private JButton exitButton = new JButton();

    public UnitDialog(Frame owner, String title)
    {
        super(owner, title, true);
        unitPanel.activate();
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addNotify()
    {
        super.addNotify();
        // Focus is requested only after super.addNotify, because a component must be displayable
        // before it can take focus.
        unitPanel.TextField2.requestFocus();
    }

    private void jbInit() throws Exception
    {
        this.setResizable(false);
        exitButton.setText("Wyj\u015bcie");
        exitButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    exitButton_actionPerformed(e);
                }
            });
       
        getContentPane().add(unitPanel, BorderLayout.CENTER);
        getContentPane().add(jPanel1, BorderLayout.SOUTH);
        jPanel1.add(exitButton, null);
    }

    protected void cancel()
    {
        // The value 2 set here is what tells a cancelled dialog apart from the 0 that ok() sets.
        super.dialogResult = 2;
        dispose();
    }

    protected void ok()
    {
        super.dialogResult = 0;
        dispose();
    }

    void exitButton_actionPerformed(ActionEvent e)
    {
        ok();
    }

}
