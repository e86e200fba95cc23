/*
 * Builds a modal-style Swing dialog where the user picks a saved connection from a list, can edit
 * its URL, user name and password, and can optionally enter LDAP/Active Directory credentials.
 * jbInit lays out the components, builds the hidden LDAP panel and then fills the list from
 * AdminApp.configuration. Any change of selection runs updateData, which copies the chosen
 * descriptor into the text fields and shows or hides the LDAP panel. Connect closes with
 * dialogResult 0, after an Active Directory check when the checkbox is ticked, and Cancel closes
 * with 2. Afterwards the caller reads the public fields and the getters, which return the
 * components' current text.
 */
package inet.admin.gui;

import inet.admin.AdminApp;
import inet.admin.util.AdminAppException;
import inet.common.ctrls.BaseDialog;
import inet.common.util.ActiveDirectory;
import inet.common.util.Toolkit;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ConnectDialog extends BaseDialog
{
    /**
     * Part of the serializable form inherited through the Swing dialog hierarchy.
     */
    private static final long serialVersionUID = 1971166782266647767L;
    protected GridBagLayout gridBagLayout1 = new GridBagLayout();
    protected JLabel urlLabel = new JLabel();
    /**
     * The URL, user name and password fields are public, so callers read the edited values
     * straight from these components after the dialog closes.
     */
    public JTextField urlTextField = new JTextField();
    protected JLabel usernameLabel = new JLabel();
    public JTextField usernameTextField = new JTextField();
    protected JLabel passwordLabel = new JLabel();
    public JPasswordField passwordTextField = new JPasswordField();
    protected JPanel buttonPanel = new JPanel();
    protected JButton connectButton = new JButton();
    protected JButton cancelButton = new JButton();
    protected JScrollPane connectionsScrollPane = new JScrollPane();
    protected JList<ConnectionDescriptor> connectionsList = new JList<ConnectionDescriptor>();
    private JCheckBox useLDAPUserCheckBox = new JCheckBox();
    /**
     * The LDAP panel and its components start as null and are created on first use by the matching
     * get methods; updateData uses the fields directly and so relies on getLdapAuthenticationPanel
     * having run first.
     */
    private JPanel ldapAuthenticationPanel = null;
    private JLabel ldapHostLabel = null;
    private JTextField ldapHostTextField = null;
    private JLabel ldapDomainLabel = null;
    private JTextField ldapDomainTextField = null;
    private JLabel ldapUserNameLabel = null;
    private JTextField ldapUserNameTextField = null;
    private JLabel ldapPasswordLabel = null;
    private JPasswordField ldapPassword = null;
    /**
     * Copied from the selected descriptor in updateData and never edited in the dialog; it stays
     * null until a list entry is selected, so it is still null when the configuration holds no
     * connections.
     */
    private String schema;

    /**
     * Konstruktor
     *
     * @throws HeadlessException
     */
    public ConnectDialog() throws HeadlessException
    {
        // If building the components fails, the exception is only printed and the constructor
        // still returns a dialog that may be only partly laid out.
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Builds the layout as a grid: the connection list in row 0, the URL in row 1, user and
     * password side by side in row 2, the LDAP checkbox in row 3, the LDAP panel in row 4 and the
     * buttons in row 5.
     */
    private void jbInit() throws Exception
    {
        getContentPane().setLayout(gridBagLayout1);
        urlLabel.setText("URL:");
        usernameLabel.setText("Uzytkownik:");
        passwordLabel.setText("Has\u0142o:");
        passwordTextField.setToolTipText("");
        useLDAPUserCheckBox.setText("Zarz\u0105dzaj operatorami iNet przez LDAP/ActiveDirectory");
        // Toggling the checkbox by the user shows or hides the LDAP panel and re-packs the dialog.
        useLDAPUserCheckBox.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                showLDAPPanel(useLDAPUserCheckBox.isSelected());
            }
        });
        connectButton.setText("Po\u0142\u0105cz");
        connectButton.setPreferredSize(GUIConst.BUTTON_DEFAULT_DIMENSION);
        connectButton.setMinimumSize(GUIConst.BUTTON_DEFAULT_DIMENSION);
        connectButton.setMaximumSize(GUIConst.BUTTON_DEFAULT_DIMENSION);
        connectButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                connectButton_actionPerformed(e);
            }
        });
        cancelButton.setText("Anuluj");
        cancelButton.setPreferredSize(GUIConst.BUTTON_DEFAULT_DIMENSION);
        cancelButton.setMinimumSize(GUIConst.BUTTON_DEFAULT_DIMENSION);
        cancelButton.setMaximumSize(GUIConst.BUTTON_DEFAULT_DIMENSION);
        cancelButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                cancelButton_actionPerformed(e);
            }
        });
        urlTextField.setPreferredSize(new Dimension(300, 20));
        usernameTextField.setPreferredSize(new Dimension(120, 20));
        passwordTextField.setPreferredSize(new Dimension(120, 20));
        // Because the dialog cannot be resized, its size comes only from pack(), which
        // showLDAPPanel calls each time the LDAP panel appears or disappears.
        setResizable(false);
        setTitle("Po\u0142\u0105cz");
        // Single selection keeps getSelectedValue in updateData pointing at one well-defined
        // descriptor.
        connectionsList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        connectionsList.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                connectionsList_mouseClicked(e);
            }
        });
        connectionsList.addListSelectionListener(new ListSelectionListener()
        {
            public void valueChanged(ListSelectionEvent e)
            {
                connectionsList_valueChanged(e);
            }
        });
        getContentPane().add(
            urlLabel,
            new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        // The URL field spans columns 1 to 3 and, with weightx 1.0, takes any extra width in its
        // row.
        getContentPane().add(
            urlTextField,
            new GridBagConstraints(1, 1, 3, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
        getContentPane().add(
            usernameLabel,
            new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(5, 5, 5, 5), 0, 0));
        getContentPane().add(
            usernameTextField,
            new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        getContentPane().add(
            passwordLabel,
            new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(5, 5, 5, 5), 0, 0));
        getContentPane().add(
            passwordTextField,
            new GridBagConstraints(3, 2, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        getContentPane().add(
            useLDAPUserCheckBox,
            new GridBagConstraints(0, 3, 4, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(5, 5, 5, 5), 0, 0));
        // This call creates the LDAP panel and all of its text fields; it must come before
        // fillConnectionsList, because selecting the first entry runs updateData, which writes
        // into those fields.
        getContentPane().add(getLdapAuthenticationPanel(),
            new GridBagConstraints(0, 4, 4, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(5, 5, 5, 5), 0, 0));
        getContentPane().add(
            buttonPanel,
            new GridBagConstraints(0, 5, 4, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        buttonPanel.add(connectButton, null);
        buttonPanel.add(cancelButton, null);
        // The list occupies row 0 across all four columns with both weights at 1.0, so it is the
        // only part that grows in both directions.
        getContentPane().add(
            connectionsScrollPane,
            new GridBagConstraints(0, 0, 4, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
        connectionsScrollPane.getViewport().add(connectionsList, null);
        // Enter in any field triggers Connect, which runs the same path as clicking the button.
        getRootPane().setDefaultButton(connectButton);
        // Runs last, after every component exists, since selecting the first entry immediately
        // fills the fields through the selection listener.
        fillConnectionsList();
    }

    /**
     * A hidden component takes no space in GridBagLayout, so pack() shrinks or grows the dialog to
     * fit the panel's new state.
     */
    protected void showLDAPPanel(boolean show)
    {
        getLdapAuthenticationPanel().setVisible(show);
        pack();
    }

    /**
     * Builds the panel once and caches it; later calls return the same instance with the same
     * child fields.
     */
    private JPanel getLdapAuthenticationPanel()
    {
        if (ldapAuthenticationPanel == null)
        {
            ldapAuthenticationPanel = new JPanel();
            // Starts hidden, so a connection without LDAP data shows only the basic fields.
            ldapAuthenticationPanel.setVisible(false);
            ldapAuthenticationPanel.setLayout(new GridBagLayout());
            GridBagConstraints hostLabelConstraints = new GridBagConstraints();
            hostLabelConstraints.gridx = 0;
            hostLabelConstraints.gridy = 0;
            hostLabelConstraints.anchor = GridBagConstraints.WEST;
            GridBagConstraints hostTextConstraints = new GridBagConstraints();
            hostTextConstraints.gridx = 1;
            hostTextConstraints.gridy = 0;
            // Each text field sits in column 1 with weightx 1.0 and horizontal fill, so the fields
            // stretch while the labels in column 0 stay at their preferred width.
            hostTextConstraints.weightx = 1.0;
            hostTextConstraints.fill = GridBagConstraints.HORIZONTAL;
            GridBagConstraints domainLabelConstraints = new GridBagConstraints();
            domainLabelConstraints.gridx = 0;
            domainLabelConstraints.gridy = 1;
            domainLabelConstraints.anchor = GridBagConstraints.WEST;
            GridBagConstraints domainTextConstraints = new GridBagConstraints();
            domainTextConstraints.gridx = 1;
            domainTextConstraints.gridy = 1;
            domainTextConstraints.weightx = 1.0;
            domainTextConstraints.fill = GridBagConstraints.HORIZONTAL;
            GridBagConstraints userNameLabelConstraints = new GridBagConstraints();
            userNameLabelConstraints.gridx = 0;
            userNameLabelConstraints.gridy = 2;
            userNameLabelConstraints.anchor = GridBagConstraints.WEST;
            GridBagConstraints userNameTextConstraints = new GridBagConstraints();
            userNameTextConstraints.gridx = 1;
            userNameTextConstraints.gridy = 2;
            userNameTextConstraints.weightx = 1.0;
            userNameTextConstraints.fill = GridBagConstraints.HORIZONTAL;
            GridBagConstraints passwordLabelConstraints = new GridBagConstraints();
            passwordLabelConstraints.gridx = 0;
            passwordLabelConstraints.gridy = 3;
            passwordLabelConstraints.anchor = GridBagConstraints.WEST;
            GridBagConstraints passwordTextConstraints = new GridBagConstraints();
            passwordTextConstraints.gridx = 1;
            passwordTextConstraints.gridy = 3;
            passwordTextConstraints.weightx = 1.0;
            passwordTextConstraints.fill = GridBagConstraints.HORIZONTAL;
            ldapAuthenticationPanel.add(getLdapHostLabel(), hostLabelConstraints);
            ldapAuthenticationPanel.add(getLdapHostTextField(), hostTextConstraints);
            ldapAuthenticationPanel.add(getLdapDomainLabel(), domainLabelConstraints);
            ldapAuthenticationPanel.add(getLdapDomainTextField(), domainTextConstraints);
            ldapAuthenticationPanel.add(getLdapUserNameLabel(), userNameLabelConstraints);
            ldapAuthenticationPanel.add(getLdapUserNameTextField(), userNameTextConstraints);
            ldapAuthenticationPanel.add(getLdapPasswordLabel(), passwordLabelConstraints);
            ldapAuthenticationPanel.add(getLdapPassword(), passwordTextConstraints);
        }
        return ldapAuthenticationPanel;
    }

    /**
     * Each of these getters follows the same lazy pattern: create the component with its fixed
     * text on the first call, then return the cached instance.
     */
    private JLabel getLdapHostLabel()
    {
        if (ldapHostLabel == null)
        {
            ldapHostLabel = new JLabel();
            ldapHostLabel.setText("Host:");
        }
        return ldapHostLabel;
    }

    private JTextField getLdapHostTextField()
    {
        if (ldapHostTextField == null)
        {
            ldapHostTextField = new JTextField();
            ldapHostTextField.setText("");
        }
        return ldapHostTextField;
    }

    private JLabel getLdapDomainLabel()
    {
        if (ldapDomainLabel == null)
        {
            ldapDomainLabel = new JLabel();
            ldapDomainLabel.setText("Domena:");
        }
        return ldapDomainLabel;
    }

    private JTextField getLdapDomainTextField()
    {
        if (ldapDomainTextField == null)
        {
            ldapDomainTextField = new JTextField();
            ldapDomainTextField.setText("");
        }
        return ldapDomainTextField;
    }

    private JLabel getLdapUserNameLabel()
    {
        if (ldapUserNameLabel == null)
        {
            ldapUserNameLabel = new JLabel();
            ldapUserNameLabel.setText("Nazwa u\u017cytkownika:");
        }
        return ldapUserNameLabel;
    }

    private JTextField getLdapUserNameTextField()
    {
        if (ldapUserNameTextField == null)
        {
            ldapUserNameTextField = new JTextField();
            ldapUserNameTextField.setText("");
        }
        return ldapUserNameTextField;
    }

    private JLabel getLdapPasswordLabel()
    {
        if (ldapPasswordLabel == null)
        {
            ldapPasswordLabel = new JLabel();
            ldapPasswordLabel.setText("Has\u0142o:");
        }
        return ldapPasswordLabel;
    }

    private JPasswordField getLdapPassword()
    {
        if (ldapPassword == null)
        {
            ldapPassword = new JPasswordField();
            ldapPassword.setText("");
        }
        return ldapPassword;
    }

    /**
     * Rebuilds the list from the configured connections, mapping each Properties entry's keys
     * name, url, user, password and schema, plus the four ldap- keys, onto a ConnectionDescriptor.
     */
    protected void fillConnectionsList()
    {
        try
        {
            DefaultListModel<ConnectionDescriptor> listModel = new DefaultListModel<>();
            List<Properties> connections = AdminApp.configuration.getConnections();
            // The model is installed before it is filled; adding elements alone does not change
            // the selection, so no selection event fires until setSelectedIndex below.
            connectionsList.setModel(listModel);
            for (int index = 0; index < connections.size(); index++)
            {
                Properties properties = connections.get(index);
                ConnectionDescriptor connectionDescriptor = new ConnectionDescriptor();
                // Properties.get returns null for a missing key, so absent name, url, user,
                // password or schema values replace the descriptor's empty defaults with null.
                connectionDescriptor.name = (String) properties.get("name");
                connectionDescriptor.url = (String) properties.get("url");
                connectionDescriptor.username = (String) properties.get("user");
                connectionDescriptor.password = (String) properties.get("password");
                connectionDescriptor.schema = (String) properties.get("schema");
                // The four LDAP values pass through Toolkit.noNull, unlike the first five;
                // updateData calls equals on ldapHost, ldapDomain and ldapUser.
                connectionDescriptor.ldapHost = Toolkit.noNull((String) properties.get("ldap-host"));
                connectionDescriptor.ldapDomain = Toolkit.noNull((String) properties.get("ldap-domain"));
                connectionDescriptor.ldapUser = Toolkit.noNull((String) properties.get("ldap-user"));
                connectionDescriptor.ldapPassword = Toolkit.noNull((String) properties.get("ldap-password"));
                listModel.addElement(connectionDescriptor);
            }
            // Selecting index 0 fires valueChanged, which fills all fields from the first
            // connection; an empty configuration leaves the fields blank and the schema null.
            if (listModel.size() > 0)
            {
                connectionsList.setSelectedIndex(0);
            }
        }
        catch (AdminAppException aae)
        {
            // Reading the configuration can fail with AdminAppException; the error goes to
            // AdminApp.processError and the list keeps whatever model was already installed.
            AdminApp.processError(aae);
        }
    }

    /**
     * Copies the selected descriptor into every field, the schema and the LDAP panel; with no
     * selection it changes nothing, so the fields keep their previous values.
     */
    protected void updateData()
    {
        ConnectionDescriptor currentConnection = connectionsList.getSelectedValue();
        if (currentConnection != null)
        {
            urlTextField.setText(currentConnection.url);
            // Putting the caret at 0 shows the start of long values such as URLs instead of their
            // end.
            urlTextField.setCaretPosition(0);
            usernameTextField.setText(currentConnection.username);
            usernameTextField.setCaretPosition(0);
            passwordTextField.setText(currentConnection.password);
            passwordTextField.setCaretPosition(0);
            schema = currentConnection.schema;
            ldapHostTextField.setText(currentConnection.ldapHost);
            ldapHostTextField.setCaretPosition(0);
            ldapDomainTextField.setText(currentConnection.ldapDomain);
            ldapDomainTextField.setCaretPosition(0);
            ldapUserNameTextField.setText(currentConnection.ldapUser);
            ldapUserNameTextField.setCaretPosition(0);
            ldapPassword.setText(currentConnection.ldapPassword);
            ldapPassword.setCaretPosition(0);
            // The panel is shown when any of host, domain or user is non-empty; the LDAP password
            // alone does not count. For example host "" , domain "corp" and user "" gives true, so
            // the panel opens and the box is ticked.
            boolean flag = !currentConnection.ldapHost.equals("") ||
                           !currentConnection.ldapDomain.equals("") ||
                           !currentConnection.ldapUser.equals("");
            // setSelected does not fire the checkbox's ActionListener, so the panel has to be
            // shown or hidden here explicitly to stay in step with the box.
            showLDAPPanel(flag);
            useLDAPUserCheckBox.setSelected(flag);
        }
    }

    /**
     * Sets result code 2 and closes; any values already typed stay readable through the fields and
     * getters.
     */
    protected void cancelButton_actionPerformed(ActionEvent e)
    {
        dialogResult = 2;
        dispose();
    }

    /**
     * Closes with result 0 unless the LDAP box is ticked and Active Directory rejects the
     * credentials; in that case the user may continue without LDAP or stay in the dialog to
     * correct the entries.
     */
    protected void connectButton_actionPerformed(ActionEvent e)
    {
        boolean okToClose = true;
        if(useLDAPUserCheckBox.isSelected())
        {
            okToClose = checkLDAPAuthentication();
        }
        if(!okToClose){
            // Pressing No or closing the prompt leaves okToClose false, so the dialog stays open
            // with the LDAP panel still shown.
            int answer = JOptionPane.showConfirmDialog(this,
                                          "Brak autoryzacji w Active Directory" +
                                          "\n\n" +
                                          "Mo\u017cna kontynuowa\u0107 administrowanie systemem bez funkcjonalno\u015bci Active Directory" +
                                          "\n\n" +
                                          "Czy kontynuowa\u0107 bez Active Directory?",
                                          "titl",
                                          JOptionPane.YES_NO_OPTION,
                                          JOptionPane.WARNING_MESSAGE);
            // Continuing without LDAP also unticks the box and hides the panel, so isUseLDAP
            // reports false to the caller afterwards.
            if (answer == JOptionPane.YES_OPTION){
                okToClose = true;
                useLDAPUserCheckBox.setSelected(false);
                showLDAPPanel(false);
            }
        }
        if (okToClose)
        {
            dialogResult = 0;
            dispose();
        }
    }

    /**
     * Every selection change, including the initial setSelectedIndex(0), refreshes the fields from
     * the newly selected connection.
     */
    void connectionsList_valueChanged(ListSelectionEvent e)
    {
        updateData();
    }

    /**
     * A double click closes with result 0 straight away; unlike the Connect button, no Active
     * Directory check runs on this path.
     */
    void connectionsList_mouseClicked(MouseEvent e)
    {
        if (e.getClickCount() == 2)
        {
            dialogResult = 0;
            dispose();
        }
    }

    /**
     * Reads the four LDAP fields and returns true only when ActiveDirectory.authenticate returns a
     * non-null map; any exception, such as a connection error, is printed and reported as false.
     */
    private boolean checkLDAPAuthentication()
    {
        boolean result = false;
        String host = ldapHostTextField.getText();
        String domain = ldapDomainTextField.getText();
        String user = ldapUserNameTextField.getText();
        char[] password = ldapPassword.getPassword();
        try
        {
            ActiveDirectory ad = new ActiveDirectory(domain, host);
            // The password char array from the field is turned into a String only for this call.
            Map<String, Object> authResult = ad.authenticate(user, new String(password));
            result = authResult != null;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns the schema of the last selected connection, which may be null when none was selected
     * or the entry had no schema key.
     */
    public String getSchema()
    {
        return schema;
    }

    /**
     * One saved connection as shown in the list; all fields start as empty strings and are
     * overwritten by fillConnectionsList.
     */
    protected class ConnectionDescriptor
    {
        public String name = "";
        public String url = "";
        public String username = "";
        public String password = "";
        public String schema = "";
        public String ldapHost = "";
        public String ldapDomain = "";
        public String ldapUser = "";
        public String ldapPassword = "";

        /**
         * The list's default renderer displays toString, so each entry appears under its
         * configured name.
         */
        public String toString()
        {
            return name;
        }

    }

    /**
     * Reflects the box at the moment of the call; after a failed check answered with Yes it is
     * false.
     */
    public boolean isUseLDAP()
    {
        return useLDAPUserCheckBox.isSelected();
    }

    /**
     * These getters read the LDAP fields' current text, whether it came from the selected
     * connection or from the user's later edits.
     */
    public String getLDAPHost()
    {
        return ldapHostTextField.getText();
    }

    public String getLDAPDomain()
    {
        return ldapDomainTextField.getText();
    }

    public String getLDAPUser()
    {
        return ldapUserNameTextField.getText();
    }

    /**
     * Builds a new String from the field's char array on every call.
     */
    public String getLDAPPassword()
    {
        return new String(ldapPassword.getPassword());
    }
}
