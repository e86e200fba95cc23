/*
 * Asks the user for an eToken PIN in a small dialog and keeps what was typed when OK is pressed.
 * Each widget is built lazily by its getter, created once and cached in a field. initialize
 * reaches all of them through getContentPanel, which pulls in the field, the checkbox and the
 * button panel. The checkbox switches the field between plain text and the echo character saved
 * when the field was created. OK stores the typed characters before closing with OK_OPTION, Cancel
 * closes with CANCEL_OPTION, and getPassword hands back the stored array afterwards.
 */
package inet.common.util.etoken;

import inet.common.ctrls.BaseDialog;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Window;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

public class ETokenDefaultLoginDialog extends BaseDialog {

    /**
     * The id of the class version.
     */
    private static final long serialVersionUID = -1778657322372783802L;
    private JPanel contentPanel = null;
    private JLabel pinLabel = null;
    private JPasswordField passwordField = null;
    private JCheckBox echoCheckBox = null;
    private JPanel buttonsPanel = null;
    private JButton okButton = null;
    private JButton cancelButton = null;
    private Box separatorBox = null;
    /**
     * Echo character the field had when it was created; the checkbox listener puts it back when
     * the box is cleared.
     */
    private char defaultEchoChar;
    /**
     * Set only by the OK button's listener, so it stays null until OK is pressed.
     */
    private char[] password;

    public ETokenDefaultLoginDialog() {
        this(null);
    }

    public ETokenDefaultLoginDialog(Window parent) {
        // Builds the whole component tree once; later getter calls return the cached instances.
        initialize();
    }

    private void initialize() {
        this.setSize(new java.awt.Dimension(228, 152));
        this.setTitle("eToken PIN");
        // Building the content panel creates every child, so getOkButton on the next line returns
        // the button already placed in the buttons panel, not a new one.
        this.setContentPane(this.getContentPanel());
        this.setDefaultButton(this.getOkButton());
    }

    private JPanel getContentPanel() {
        if (this.contentPanel == null) {
            GridBagConstraints buttonsConstraints = new GridBagConstraints();
            buttonsConstraints.gridx = 0;
            buttonsConstraints.fill = GridBagConstraints.HORIZONTAL;
            buttonsConstraints.gridy = 3;
            GridBagConstraints checkBoxConstraints = new GridBagConstraints();
            checkBoxConstraints.gridx = 0;
            checkBoxConstraints.anchor = GridBagConstraints.WEST;
            checkBoxConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
            checkBoxConstraints.gridy = 2;
            GridBagConstraints fieldConstraints = new GridBagConstraints();
            // BOTH fill with weightx 1.0 makes the password field the only component in the column
            // that takes extra width.
            fieldConstraints.fill = GridBagConstraints.BOTH;
            fieldConstraints.gridy = 1;
            fieldConstraints.weightx = 1.0;
            fieldConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
            fieldConstraints.gridx = 0;
            GridBagConstraints labelConstraints = new GridBagConstraints();
            labelConstraints.gridx = 0;
            labelConstraints.anchor = GridBagConstraints.WEST;
            labelConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
            labelConstraints.gridy = 0;
            // The panel is one column with rows 0 to 3 from top to bottom: label, password field,
            // checkbox, buttons.
            this.pinLabel = new JLabel();
            this.pinLabel.setText("Hasło:");
            this.contentPanel = new JPanel();
            this.contentPanel.setLayout(new GridBagLayout());
            this.contentPanel.add(this.pinLabel, labelConstraints);
            this.contentPanel.add(this.getPasswordField(), fieldConstraints);
            this.contentPanel.add(this.getEchoCheckBox(), checkBoxConstraints);
            this.contentPanel.add(this.getButtonsPanel(), buttonsConstraints);
            this.contentPanel.setPreferredSize(new java.awt.Dimension(250, 150));
        }
        return this.contentPanel;
    }

    private JPasswordField getPasswordField() {
        if (this.passwordField == null) {
            this.passwordField = new JPasswordField();
            // Read right after creation, before any toggle can change it, so it holds the field's
            // own default and not 0.
            this.defaultEchoChar = this.passwordField.getEchoChar();
        }
        return this.passwordField;
    }

    private JCheckBox getEchoCheckBox() {
        if (this.echoCheckBox == null) {
            this.echoCheckBox = new JCheckBox();
            this.echoCheckBox.setText("Widoczne znaki");
            this.echoCheckBox.addActionListener(new java.awt.event.ActionListener() {

                public void actionPerformed(java.awt.event.ActionEvent e) {
                    // The listener uses passwordField directly; it already exists because
                    // getContentPanel adds the field before the checkbox.
                    if (ETokenDefaultLoginDialog.this.echoCheckBox.isSelected()) {
                        // An echo character of 0 makes JPasswordField show the typed characters as
                        // plain text.
                        ETokenDefaultLoginDialog.this.passwordField.setEchoChar((char) 0);
                    } else {
                        ETokenDefaultLoginDialog.this.passwordField.setEchoChar(defaultEchoChar);
                    }
                }
            });
        }
        return this.echoCheckBox;
    }

    private JPanel getButtonsPanel() {
        if (this.buttonsPanel == null) {
            GridBagConstraints separatorConstraints = new GridBagConstraints();
            separatorConstraints.gridx = 0;
            // The empty box in column 0 takes all extra width through weightx 1.0, which pushes OK
            // and Cancel in columns 1 and 2 to the right edge.
            separatorConstraints.weightx = 1.0;
            separatorConstraints.gridy = 0;
            GridBagConstraints okConstraints = new GridBagConstraints();
            okConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
            okConstraints.gridy = 0;
            okConstraints.gridx = 1;
            GridBagConstraints cancelConstraints = new GridBagConstraints();
            cancelConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
            cancelConstraints.gridy = 0;
            cancelConstraints.gridx = 2;
            this.buttonsPanel = new JPanel();
            this.buttonsPanel.setLayout(new GridBagLayout());
            this.buttonsPanel.add(this.getOkButton(), okConstraints);
            this.buttonsPanel.add(this.getCancelButton(), cancelConstraints);
            this.buttonsPanel.add(this.getSeparatorBox(), separatorConstraints);

        }
        return this.buttonsPanel;
    }

    private JButton getOkButton() {
        if (this.okButton == null) {
            this.okButton = new JButton();
            this.okButton.setText("OK");
            // Equal preferred, minimum and maximum sizes of 80x25 keep both buttons the same fixed
            // size under GridBagLayout.
            this.okButton.setPreferredSize(new java.awt.Dimension(80, 25));
            this.okButton.setMinimumSize(new java.awt.Dimension(80, 25));
            this.okButton.setMaximumSize(new java.awt.Dimension(80, 25));
            this.okButton.addActionListener(new java.awt.event.ActionListener() {

                public void actionPerformed(java.awt.event.ActionEvent e) {
                    // The characters are saved before closeDialog so that getPassword can return
                    // them once the dialog has closed.
                    password = ETokenDefaultLoginDialog.this.passwordField.getPassword();
                    closeDialog(OK_OPTION);
                }
            });
        }
        return this.okButton;
    }

    private JButton getCancelButton() {
        if (this.cancelButton == null) {
            this.cancelButton = new JButton();
            this.cancelButton.setText("Anuluj");
            this.cancelButton.setPreferredSize(new java.awt.Dimension(80, 25));
            this.cancelButton.setMinimumSize(new java.awt.Dimension(80, 25));
            this.cancelButton.setMaximumSize(new java.awt.Dimension(80, 25));
            this.cancelButton.addActionListener(new java.awt.event.ActionListener() {

                public void actionPerformed(java.awt.event.ActionEvent e) {
                    // password is left unchanged, so after Cancel getPassword returns null unless
                    // OK was pressed earlier.
                    closeDialog(CANCEL_OPTION);
                }
            });
        }
        return this.cancelButton;
    }

    private Box getSeparatorBox() {
        if (this.separatorBox == null) {
            this.separatorBox = Box.createHorizontalBox();
        }
        return this.separatorBox;
    }

    /**
     * Returns the stored array itself, not a copy; null until OK is pressed.
     */
    public char[] getPassword() {
        return this.password;
    }
}
