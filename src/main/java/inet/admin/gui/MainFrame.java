/*
 * Builds and drives the main administration window: a toolbar and menu at the top, a status bar at
 * the bottom, and a split main panel whose top half is a placeholder until a database connection
 * exists and whose bottom half is a console. The menu bar and toolbar send their action commands
 * to actionPerformed, which routes each one to connect, disconnect, exit, view toggles, dialogs or
 * the database panel. The live connection lives in the shared static AdminApp.dataSource. The
 * connect and disconnect methods set or clear it, swap the top panel and refresh the status
 * labels. Afterwards updateState re-reads the connection to enable or disable menu and toolbar
 * items.
 */
package inet.admin.gui;

import inet.admin.AdminApp;
import inet.admin.db.DataSource;
import inet.admin.metadata.CompareType;
import inet.admin.metadata.SchemaManager;
import inet.admin.util.AdminAppException;
import inet.common.util.Toolkit;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingConstants;

/**
 * <p/>
 * Tytuł: MainFrame
 * <p/>
 * Opis: Główne okno aplikacji.
 */
public class MainFrame extends JFrame implements ActionListener {
    private static final long serialVersionUID = 6207198438178943227L;
    /**
     * One logger is shared by the whole package because it is named after the package rather than
     * after this class.
     */
    private static final Logger log = Logger.getLogger(MainFrame.class.getPackage().getName());

    private static final String MSG_SCHEMA_NO_SCHEMA = "Nale\u017cy utworzy\u0107 schemat bazy danych";
    private static final String MSG_SCHEMA_DIFF_VERSION = "Schemat bazy danych jest zgodny ze schematem programu administracyjnego,\n" +
            "ale wersje zapisane w bazie danych s\u0105 r\u00f3\u017cne";
    private static final String MSG_SCHEMA_NO_EQUALS = "Schemat w bazie danych jest inny ni\u017c schemat programu administracyjnego.\n" +
            "Istniej\u0105 nast\u0119puj\u0105ce mo\u017cliwo\u015bci: \n1. Utworzy\u0107 przestrze\u0144 danych w innym miejscu bazy danych " +
            "a nast\u0119pnie utworzy\u0107 schemat.\n2. Usun\u0105\u0107 istniej\u0105cy schemat i utworzy\u0107 nowy.\nWszystkie dane zapisane " +
            "w starym schemacie zostan\u0105 bezpowrotnie usuni\u0119te";


    /**
     * Główny kontener komponentów
     */
    protected JPanel contentPane;
    /**
     * Both bars are created with the frame, and jbInit registers this frame as their action
     * listener, so every command they issue arrives in actionPerformed.
     */
    protected MainMenuBar mainMenuBar = new MainMenuBar();
    protected MainToolBar mainToolBar = new MainToolBar();
    protected BorderLayout borderLayout1 = new BorderLayout();
    protected MainPanel mainPanel = new MainPanel();
    /**
     * This field is null until jbInit runs. It holds either the developer console or the plain
     * console, depending on AdminApp.developerMode at construction time.
     */
    public ConsolePanel consolePanel;
    /**
     * The database panel is created eagerly but only becomes visible when a connection succeeds
     * and connect puts it into the top half of the main panel.
     */
    protected DatabasePanel databasePanel = new DatabasePanel();
    protected JPanel statusBar = new JPanel();
    protected JLabel connectLabel = new JLabel();
    protected JLabel urlLabel = new JLabel();
    protected JLabel userLabel = new JLabel();
    /**
     * This placeholder fills the top half whenever no database is connected. It is set at start-up
     * and again on disconnect.
     */
    protected JPanel emptyPanel = new JPanel();


    /**
     * Konstruktor
     */
    public MainFrame() {
        // Enabling window events lets processWindowEvent below see WINDOW_CLOSING even though no
        // WindowListener is registered.
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        try {
            // A failure during layout is only printed. The frame is still returned, possibly with
            // some components missing.
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Metoda inicjalizująca komponenty
     *
     * @throws Exception
     */
    private void jbInit() throws Exception {
        contentPane = (JPanel) this.getContentPane();
        contentPane.setLayout(borderLayout1);
        // The window icon comes from the application's resource loader, as do the connection-state
        // icons in setConnectedIcon.
        Image icon = AdminApp.resource.getImage("inet.admin.32x32.png");
        this.setSize(new Dimension(800, 600));
        this.setTitle("GEO-INFO 6 i.Net.Admin");
        this.setIconImage(icon);
        this.setJMenuBar(mainMenuBar);
        mainMenuBar.addActionListener(this);
        mainToolBar.addActionListener(this);
        // The status bar and its three labels all have a fixed height of 21 pixels. The URL and
        // user labels may stretch horizontally, while the connection icon label stays a 21x21
        // square.
        statusBar.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        statusBar.setPreferredSize(new Dimension(800, 21));
        statusBar.setMinimumSize(new Dimension(1, 21));
        statusBar.setMaximumSize(new Dimension(65535, 21));
        connectLabel.setText(" ");
        connectLabel.setBorder(BorderFactory.createLoweredBevelBorder());
        connectLabel.setPreferredSize(new Dimension(21, 21));
        connectLabel.setMinimumSize(new Dimension(21, 21));
        connectLabel.setMaximumSize(new Dimension(21, 21));
        // The connection icon is set to its disconnected image before anything is connected, so
        // the status bar never starts with an empty icon.
        setConnectedIcon(false);
        urlLabel.setText(" ");
        urlLabel.setBorder(BorderFactory.createLoweredBevelBorder());
        urlLabel.setPreferredSize(new Dimension(400, 21));
        urlLabel.setMinimumSize(new Dimension(50, 21));
        urlLabel.setMaximumSize(new Dimension(65535, 21));
        userLabel.setText(" ");
        userLabel.setBorder(BorderFactory.createLoweredBevelBorder());
        userLabel.setPreferredSize(new Dimension(100, 21));
        userLabel.setMinimumSize(new Dimension(50, 21));
        userLabel.setMaximumSize(new Dimension(65535, 21));
        userLabel.setHorizontalAlignment(SwingConstants.CENTER);
        statusBar.add(connectLabel);
        statusBar.add(urlLabel);
        statusBar.add(userLabel);
        contentPane.add(mainToolBar, BorderLayout.NORTH);
        contentPane.add(statusBar, BorderLayout.SOUTH);
        contentPane.add(mainPanel, BorderLayout.CENTER);
        // The console must exist before setBottomPanel is called, because updateMenu and the
        // console command later read its visibility.
        if (AdminApp.developerMode) {
            consolePanel = new DevelConsolePanel();
        } else {
            consolePanel = new ConsolePanel();
        }
        mainPanel.setTopPanel(emptyPanel);
        emptyPanel.setPreferredSize(new Dimension(700, 450));
        consolePanel.setPreferredSize(new Dimension(100, 100));
        mainPanel.setBottomPanel(consolePanel);
    }


    /**
     * Obsługa zdarzeń okna
     *
     * @param e zdarzenie
     */
    protected void processWindowEvent(WindowEvent e) {
        // Closing is routed through exit, and the superclass handler is not called for this event.
        // As a result, the default close operation never runs, and the window stays open if the
        // user answers No.
        if (e.getID() == WindowEvent.WINDOW_CLOSING) {
            exit();
        } else {
            super.processWindowEvent(e);
        }
    }


    /**
     * Aktualizacja stanu menu i paska narzędziowego
     */
    public void updateState() {
        // The toolbar and the menu are refreshed together, so both reflect the same connection
        // state.
        updateToolbar();
        updateMenu();
    }


    /**
     * Kończy pracę programu
     */
    public void exit() {
        log.severe("Ko\u0144czenie pracy programu...");
        // A result of 0 is JOptionPane.YES_OPTION. Any other answer, or closing the dialog, leaves
        // the application running.
        if (JOptionPane.showConfirmDialog(this, "Czy zamknac aplikacj\u0119?", this.getTitle(),
                JOptionPane.YES_NO_OPTION) == 0) {
            log.finest("Zapytanie o zapisanie zmian");
            // The database panel is deactivated before disconnect clears AdminApp.dataSource, so
            // the panel is still working against an open data source when it is deactivated.
            askSaveOnExit();
            log.finest("Roz\u0142aczanie z baz\u0105 danych");
            disconnect();
            log.severe("Koniec");
            log.finest("Wywo\u0142anie 'System.exit(0)'");
            System.exit(0);
            log.finest("Po wywo\u0142aniu 'System.exit(0)' - tego nie powinno by\u0107");
        }
    }


    /**
     * Wyświetlenie okna informacyjnego o programie
     */
    public void about() {
        AboutDialog aboutDialog = new AboutDialog(this);
        aboutDialog.showDialog();
    }


    /**
     * Łączenie z bazą danych
     */
    public void connect() {
        // The URL is declared outside the try block so that the failure log in the catch block can
        // include it. If the dialog itself throws, the URL stays empty.
        String url = "";
        try {
            ConnectDialog connectDialog = new ConnectDialog();
            if (connectDialog.showDialog() == ConnectDialog.OK_OPTION) {
                url = connectDialog.urlTextField.getText();
                String username = connectDialog.usernameTextField.getText();
                String password = new String(connectDialog.passwordTextField.getPassword());
                String schema = connectDialog.getSchema();

                // The data source is published globally before connecting. If getting the instance
                // or connecting throws AdminAppException, the catch block resets it to null, so a
                // half-built source is not left behind.
                AdminApp.dataSource = DataSource.geInstance(url, schema, username, password);
                AdminApp.dataSource.connect();
                log.config("Po\u0142\u0105czenie z baz\u0105 " + url);

                if (AdminApp.dataSource.isConnected()) {
                    // LDAP data from an earlier session is cleared first, so it remains set only
                    // when the current dialog asked for LDAP.
                    AdminApp.ldapConnectionData = null;
                    if (connectDialog.isUseLDAP()) {
                        String ldapHost = connectDialog.getLDAPHost();
                        String ldapDomain = connectDialog.getLDAPDomain();
                        String ldapUser = connectDialog.getLDAPUser();
                        String ldapPassword = connectDialog.getLDAPPassword();
                        AdminApp.ldapConnectionData = new AdminApp.LDAPConnectionData(ldapHost, ldapDomain, ldapUser, ldapPassword);
                        checkLDAPFeatures();
                    }

                    // The placeholder is replaced by the database panel, which is then activated.
                    // After that, the status bar, tree and menus are updated to the connected
                    // state.
                    mainPanel.setTopPanel(databasePanel);
                    databasePanel.activate();

                    setConnectedIcon(true);
                    setURLLabel(url);
                    setUsernameLabel(username);
                    setTreeVisible(true);
                }
            }
            // This also runs when the dialog is cancelled or the connection reports as not
            // connected, so buttons always match the current AdminApp.dataSource.
            updateState();
        } catch (AdminAppException aae) {
            log.log(Level.CONFIG, "Po\u0142\u0105czenie z baz\u0105 " + url + " nie powiod\u0142o si\u0119", aae);
            AdminApp.dataSource = null;
        }
    }


    /**
     * If the data source property inet.ldap is missing or Toolkit.getBoolean does not report it as
     * true, the property is written as "1" and the user is told that users will be managed through
     * the directory service. Once the flag is true, later LDAP logins show no message.
     */
    private void checkLDAPFeatures() {
        try {
            String ldap = AdminApp.dataSource.getProperty("inet.ldap");
            if ((ldap == null) || !Toolkit.getBoolean(ldap)) {
                AdminApp.dataSource.putProperty("inet.ldap", "1");
                JOptionPane.showMessageDialog(this, "U\u017cytkownik zalogowa\u0142 si\u0119 do bazy Active Directory!\n\n" +
                        "Jest to r\u00f3wnoznaczne z ch\u0119ci\u0105 korzystania z Active Directory do zarz\u0105dzania u\u017cytkownikami\n" +
                        "We w\u0142a\u015bciwo\u015bciach zosta\u0142a dodana/ustawiona falga 'inet.ldap'\n\n" +
                        "Przy wej\u015bciu na panel zarzadzania u\u017cytkownikami,\n" +
                        "u\u017cytkownicy Active Directory zostan\u0105 przepisania do bazy danych GEO-INFO iNet",
                        "GEO-INFO 6 i.Net.Admin", JOptionPane.INFORMATION_MESSAGE);
            }
        } catch (AdminAppException aae) {
            // Property access errors are handed to the application's common error handler instead
            // of being logged here, unlike connection errors.
            AdminApp.processError(aae);
        }
    }


    /**
     * Rozłączanie z bazą danych
     */
    public void disconnect() {
        try {
            // Disconnecting without a connection is a no-op apart from updateState. This lets exit
            // call disconnect unconditionally.
            if (AdminApp.dataSource != null) {
                AdminApp.dataSource.disconnect();
                AdminApp.dataSource = null;
                // Cached schema data belongs to the closed connection, so it is cleared together
                // with the data source.
                SchemaManager.clearOnDisconect();
                // The placeholder's preferred size is set again before it returns to the top half,
                // so the split layout gets the same 700x450 request as at start-up.
                emptyPanel.setPreferredSize(new Dimension(700, 450));
                mainPanel.setTopPanel(emptyPanel);
                setConnectedIcon(false);
                setURLLabel(null);
                setUsernameLabel(null);
                log.config("Roz\u0142\u0105czenie z baz\u0105");
            }
            updateState();
        } catch (AdminAppException aae) {
            log.log(Level.CONFIG, "Roz\u0142\u0105czenie z baz\u0105 nie powiod\u0142o si\u0119", aae);
        }
    }


    /**
     * Sprawdza zgodność schematu z wersja programu
     */
    private void checkSchema() {
        try {
            if (AdminApp.dataSource != null) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                SchemaManager schemaManager = SchemaManager.getSchemaManager();
                CompareType compareResult = schemaManager.getSimpleCompare();
                if (compareResult == CompareType.NO_SCHEMA) {
                    JOptionPane.showMessageDialog(this, MSG_SCHEMA_NO_SCHEMA, this.getTitle(), JOptionPane.WARNING_MESSAGE);
                } else if (compareResult == CompareType.NO_EQUALS) {
                    JOptionPane.showMessageDialog(this, MSG_SCHEMA_NO_EQUALS, this.getTitle(), JOptionPane.WARNING_MESSAGE);
                } else if (compareResult == CompareType.DIFF_VERSION) {
                    JOptionPane.showMessageDialog(this, MSG_SCHEMA_DIFF_VERSION, this.getTitle(), JOptionPane.WARNING_MESSAGE);
                }
                setCursor(Cursor.getDefaultCursor());
            }
        } catch (AdminAppException aae) {
            log.log(Level.CONFIG, "Problem z sprawdzeniem schematu bazy danych", aae);
            AdminApp.processError(aae);
        }
    }


    /**
     * Zapisuje zmiany w bazie danych
     */
    public void save() {
        if (databasePanel != null) {
            databasePanel.save();
        }
    }

    /**
     * Zapytanie o zapisanie danych przy wychodzeniu
     */
    public void askSaveOnExit() {
        if (databasePanel != null) {
            // Deactivating the database panel is what this save-on-exit step relies on.
            databasePanel.deactivate();
        }
    }

    /**
     * Obsługa zdarzeń głównego okna
     *
     * @param actionEvent zdarzenie
     */
    public void actionPerformed(ActionEvent actionEvent) {
        // Commands are matched by exact string. A command that matches none of the branches and is
        // not a tree command is ignored.
        String command = actionEvent.getActionCommand();
        if (command.equals("connect")) {
            connect();
        } else if (command.equals("disconnect")) {
            disconnect();
        } else if (command.equals("exit")) {
            exit();
        } else if (command.equals("about")) {
            about();
        } else if (command.equals("tree")) {
            toggleTree();
        } else if (command.equals("console")) {
            // The console toggle assumes that the console's parent is the split pane inside
            // MainPanel. Resetting that split pane to preferred sizes moves the divider, so the
            // top half fills the space that is freed up, or gives it back.
            consolePanel.setVisible(!consolePanel.isVisible());
            ((JSplitPane) consolePanel.getParent()).resetToPreferredSizes();
        } else if (command.equals("status")) {
            statusBar.setVisible(!statusBar.isVisible());
        } else if (command.equals("units")) {
            new UnitsDialog().showDialog();
        } else if (command.equals("format")) {
            new FormatsDialog().showDialog();
        } else if (command.equals("attribute-rights") || command.equals("action-rights")) {
            // Both rights commands open the same rights panel. The original command string then
            // selects the tab, for example "action-rights" selects the action tab.
            databasePanel.setPanelByCommand("rights");
            databasePanel.rightPanel.showTab(command);
        } else if (DatabaseTree.isTreeCommmand(command)) {
            databasePanel.setPanelByCommand(command);
        }
    }


    /**
     * Ustawia stan połączenia na pasku stanu
     *
     * @param connected czy połączono
     */
    public void setConnectedIcon(boolean connected) {
        // If loading the image fails, the error is logged without its exception, and the label
        // still receives an ImageIcon built from whatever icon holds.
        Image icon = null;
        try {
            if (connected) {
                icon = AdminApp.resource.getImage("database_go.png");
            } else {
                icon = AdminApp.resource.getImage("database_delete.png");
            }
        } catch (AdminAppException aae) {
            log.log(Level.CONFIG, "B\u0142\u0105d wczytywania ikon");
        }
        connectLabel.setIcon(new ImageIcon(icon));
    }


    /**
     * Ustawia adres serwera
     *
     * @param url adres
     */
    public void setURLLabel(String url) {
        // The text always starts with a space for padding. For example, "host:1521" becomes "
        // host:1521", and null becomes two spaces, so the label keeps its height.
        urlLabel.setText(" " + (url != null ? url : " "));
    }


    /**
     * Ustawia nazwę użytkownika
     *
     * @param username nazwa użytkownika
     */
    public void setUsernameLabel(String username) {
        // For null, a single space is used instead of empty text, which keeps the label's height
        // consistent.
        userLabel.setText(username != null ? username : " ");
    }


    /**
     * Przełącza widoczność drzewa
     */
    public void toggleTree() {
        // Visibility is toggled on the database panel only. The menu check mark is refreshed later
        // by updateMenu.
        databasePanel.setTreeVisible(!databasePanel.isTreeVisible());
    }


    /**
     * Ustawia widoczność drzewa
     */
    public void setTreeVisible(boolean visible) {
        databasePanel.setTreeVisible(visible);
        // Only the menu is refreshed here, because tree visibility does not affect the toolbar.
        updateMenu();
    }


    //
    // Metody prywatne
    //

    /**
     * Ustawia stan paska z narzędziami
     */
    private void updateToolbar() {
        // A null data source counts as disconnected. The connect and disconnect buttons are
        // therefore always in opposite states.
        boolean connected = AdminApp.dataSource != null ? AdminApp.dataSource.isConnected() : false;
        mainToolBar.getConnectButton().setEnabled(!connected);
        mainToolBar.getDisconnectButton().setEnabled(connected);
    }


    /**
     * Ustawia stan menu głównego okna
     */
    private void updateMenu() {
        // widok
        mainMenuBar.getViewTreeMenuItem().setSelected(databasePanel.isTreeVisible());
        // The View check items are read back from the components themselves, so they follow
        // toggles made through either the menu or the toolbar.
        mainMenuBar.getViewConsoleMenuItem().setSelected(consolePanel.isVisible());
        mainMenuBar.getViewStatusMenuItem().setSelected(statusBar.isVisible());
        // inne
        boolean connected = AdminApp.dataSource != null ? AdminApp.dataSource.isConnected() : false;
        // Every data-dependent menu item requires a live connection, so these items are all
        // enabled or disabled together by the same flag.
        mainMenuBar.getSchemaMenuItem().setEnabled(connected);
        mainMenuBar.getImportMenuItem().setEnabled(connected);
        mainMenuBar.getMapsMenuItem().setEnabled(connected);
        mainMenuBar.getRasterImportMenuItem().setEnabled(connected);
        mainMenuBar.getUsersGroupsMenuItem().setEnabled(connected);
        mainMenuBar.getUsersMenuItem().setEnabled(connected);
        mainMenuBar.getRightsMenuItem().setEnabled(connected);
        mainMenuBar.getAttrRightsMenuItem().setEnabled(connected);
        mainMenuBar.getActionRightsMenuItem().setEnabled(connected);
        mainMenuBar.getCodesMenuItem().setEnabled(connected);
        mainMenuBar.getUnitsMenuItem().setEnabled(connected);
        mainMenuBar.getFormatsMenuItem().setEnabled(connected);
        mainMenuBar.getPropertiesMenuItem().setEnabled(connected);
        // menu pliku
        mainMenuBar.getConnectMenuItem().setEnabled(!connected);
        mainMenuBar.getDisconnectMenuItem().setEnabled(connected);
    }
}
