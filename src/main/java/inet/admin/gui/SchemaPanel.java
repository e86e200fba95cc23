/*
 * Builds a Swing administration panel for the database schema and connects each control to an
 * operation on SchemaManager or on AdminApp.dataSource. The constructor lays out four bordered
 * areas: schema buttons, schema information, metadata options and service flags. It also adds a
 * result area that starts hidden. Button listeners forward to small ...ActionPerformed methods or
 * call an operation directly. The create, drop and restore-index operations each end by calling
 * updateControls, which re-reads button availability, both version strings, the URL and both
 * service-mode properties. activate calls updateControls too, so the displayed state is refreshed
 * whenever BasePanel's activate hook runs.
 */
package inet.admin.gui;

import inet.admin.AdminApp;
import inet.admin.metadata.SchemaManager;
import inet.admin.util.AdminAppException;
import inet.common.util.Toolkit;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * All panel state lives in the Swing fields below, which initialize assigns; the operations read
 * those fields and the shared AdminApp objects, so initialize must have run before any listener
 * fires.
 */
public class SchemaPanel extends BasePanel {

    private static final long serialVersionUID = -1068697783584172292L;

    /**
     * The logger is named after the package rather than the class, so Logger.getLogger returns the
     * same logger that any other class logging under inet.admin.gui gets.
     */
    private static final Logger log = Logger.getLogger(SchemaPanel.class.getPackage().getName());

    private JButton restoreIndexesButton;

    private JButton executeButton;

    private JCheckBox addMetadataCheckBox;

    private JButton browseButton;

    private JTextField configFileTextField;

    private JPanel scriptPanel;

    private JPanel separator1Panel;

    private JPanel comparePanel;

    private JTextArea compareTextArea;

    private JTextField dbVersionTextField;

    private JTextField adminDBVersionTextField;

    private JTextField urlTextField;

    private JLabel dbVersionLabel;

    private JLabel adminDBVersionLabel;

    private JLabel urlLabel;

    private JPanel informationPanel;

    private JPanel shemaButtonsPanel;

    private JButton compareButton;

    private JButton dropButton;

    private JButton createButton;

    /**
     * Shown in the database-version and program-version fields whenever SchemaManager returns null
     * for that version.
     */
    private static final String DATA_NOT_AVAILABLE = "(brak danych)";

    /**
     * Assigned in initialize; the metadata check box listener switches it between enabled and
     * disabled together with the file field and browse button.
     */
    private JLabel configFileLabel = null;

    /**
     * Static, so every SchemaPanel instance shares one last-used directory; it starts from
     * AdminApp.currentDirectory when the class is initialized and browseScript overwrites it after
     * every dialog, including a cancelled one.
     */
    private static File configWorkDirectory = AdminApp.currentDirectory;
    private JPanel servicePanel;
    private JCheckBox serviceCheckBox;
    private JCheckBox ikergServiceCheckBox;

    private JButton clearDictionariesButton;

    /**
     * Builds the whole component tree at construction; state is loaded later by updateControls,
     * not here.
     */
    public SchemaPanel() {
        super();
        initialize();
    }

    /**
     * Creates every child component, places it in a nested GridBagLayout and attaches the
     * listeners; the order matters only in that constraints and layouts are prepared before the
     * add calls that use them.
     */
    private void initialize() {
        try {
            // Starts as cell (1,1), two columns wide, then gridy becomes 2 and gridwidth 1, so the
            // execute button ends up in cell (1,2) of the metadata panel.
            GridBagConstraints executeButtonConstraints = new GridBagConstraints(1, 1, 2, 1, 0.0, 0.0,
                    GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0);
            executeButtonConstraints.gridy = 2;
            executeButtonConstraints.gridwidth = 1;
            GridBagConstraints configFileLabelConstraints = new GridBagConstraints();
            configFileLabelConstraints.gridx = 0;
            configFileLabelConstraints.anchor = GridBagConstraints.SOUTHWEST;
            configFileLabelConstraints.insets = new Insets(0, 5, 0, 0);
            configFileLabelConstraints.gridy = 1;
            configFileLabel = new JLabel();
            configFileLabel.setText("Plik konfiguracyjny połączenia z bazą danych GI-V:");
            configFileLabel.setEnabled(false);
            // The constructor puts the check box at (0,1), but gridy is then set to 0, so it sits
            // in the top row above the label at (0,1).
            GridBagConstraints addMetadataCheckBoxConstraints = new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0);
            addMetadataCheckBoxConstraints.gridy = 0;
            // Reassigned from row 0 to row 2, so the file field spans columns 0 and 1 of the
            // bottom row, left of the browse button at column 2.
            GridBagConstraints configFileTextFieldConstraints = new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 0), 0, 0);
            configFileTextFieldConstraints.gridy = 2;
            GridBagConstraints browseButtonConstraints = new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0,
                    GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 0, 5, 5), 0, 0);
            browseButtonConstraints.gridy = 2;
            shemaButtonsPanel = new JPanel();
            compareButton = new JButton();
            createButton = new JButton();
            dropButton = new JButton();
            restoreIndexesButton = new JButton();
            separator1Panel = new JPanel();
            informationPanel = new JPanel();
            urlLabel = new JLabel();
            adminDBVersionLabel = new JLabel();
            dbVersionLabel = new JLabel();
            urlTextField = new JTextField();
            adminDBVersionTextField = new JTextField();
            dbVersionTextField = new JTextField();
            comparePanel = new JPanel();
            scriptPanel = new JPanel();
            configFileTextField = new JTextField();
            browseButton = new JButton();
            addMetadataCheckBox = new JCheckBox();
            executeButton = new JButton();
            // Main grid: column weights 0.1 against 1.0 give nearly all extra width to column 1
            // (information, metadata and service panels), keeping the button column narrow.
            GridBagLayout thisLayout = new GridBagLayout();
            setLayout(thisLayout);
            thisLayout.columnWidths = new int[]{1, 1};
            thisLayout.rowHeights = new int[]{1, 1, 0};
            thisLayout.columnWeights = new double[]{0.1, 1.0};
            thisLayout.rowWeights = new double[]{0.1, 0.1, 1.0};
            setPreferredSize(new java.awt.Dimension(590, 304));
            // These row arrays are cleared again at the end of initialize, so the final button
            // layout depends only on the per-button constraints.
            GridBagLayout shemaButtonsPanelLayout = new GridBagLayout();
            shemaButtonsPanel.setLayout(shemaButtonsPanelLayout);
            shemaButtonsPanelLayout.columnWidths = new int[]{1};
            shemaButtonsPanelLayout.rowHeights = new int[]{1, 1, 1, 0, 0};
            shemaButtonsPanelLayout.columnWeights = new double[]{0.1};
            shemaButtonsPanelLayout.rowWeights = new double[]{0.1, 0.1, 0.1, 0.0, 0.0};
            shemaButtonsPanel.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null),
                    "Shemat", TitledBorder.LEADING, TitledBorder.TOP, new Font("Dialog", Font.PLAIN, 11),
                    new java.awt.Color(0, 0, 0)));
            // The button panel spans rows 0 to 2 of column 0, alongside the three stacked panels
            // in column 1.
            add(shemaButtonsPanel, new GridBagConstraints(0, 0, 1, 3, 0.0, 1.0, GridBagConstraints.NORTH,
                    GridBagConstraints.BOTH, new Insets(2, 2, 2, 5), 0, 0));
            // Buttons are placed by gridy, not by creation order: create at row 0, drop at 1,
            // restore indexes at 2, compare at 3 and clear dictionaries at 4.
            compareButton.setText("Porównaj");
            compareButton.setMargin(new Insets(1, 1, 1, 1));
            compareButton.setPreferredSize(new java.awt.Dimension(100, 24));
            compareButton.setMinimumSize(new java.awt.Dimension(100, 24));
            compareButton.setMaximumSize(new java.awt.Dimension(100, 24));
            shemaButtonsPanel.add(compareButton, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 0, 0));
            compareButton.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent evt) {
                    compareButtonActionPerformed(evt);
                }
            });
            createButton.setText("Utwórz");
            createButton.setMargin(new Insets(1, 1, 1, 1));
            createButton.setPreferredSize(new java.awt.Dimension(100, 24));
            createButton.setMinimumSize(new java.awt.Dimension(100, 24));
            createButton.setMaximumSize(new java.awt.Dimension(100, 24));
            shemaButtonsPanel.add(createButton, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 0, 0));
            createButton.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent evt) {
                    createButtonActionPerformed(evt);
                }
            });
            dropButton.setText("Usuń");
            dropButton.setMargin(new Insets(1, 1, 1, 1));
            dropButton.setPreferredSize(new java.awt.Dimension(100, 24));
            dropButton.setMinimumSize(new java.awt.Dimension(100, 24));
            dropButton.setMaximumSize(new java.awt.Dimension(100, 24));
            dropButton.setOpaque(false);
            shemaButtonsPanel.add(dropButton, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                    GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 0, 0));
            dropButton.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent evt) {
                    dropButtonActionPerformed(evt);
                }
            });
            restoreIndexesButton.setText("Napraw Indeksy");
            restoreIndexesButton.setMargin(new Insets(1, 1, 1, 1));
            restoreIndexesButton.setPreferredSize(new java.awt.Dimension(100, 24));
            restoreIndexesButton.setMinimumSize(new java.awt.Dimension(100, 24));
            restoreIndexesButton.setMaximumSize(new java.awt.Dimension(100, 24));
            shemaButtonsPanel.add(restoreIndexesButton, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 0, 0));
            restoreIndexesButton.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent evt) {
                    restoreIndexesButtonActionPerformed(evt);
                }
            });
            separator1Panel.setVisible(true);

            GridBagConstraints gbc_serviceButton = new GridBagConstraints();
            gbc_serviceButton.insets = new Insets(5, 5, 5, 0);
            gbc_serviceButton.gridx = 0;
            gbc_serviceButton.gridy = 4;

            // Unlike the other buttons, this listener calls the operation directly instead of
            // going through an ...ActionPerformed wrapper.
            clearDictionariesButton = new JButton("Czyść Słowniki");
            clearDictionariesButton.setPreferredSize(new java.awt.Dimension(100, 24));
            clearDictionariesButton.setMinimumSize(new java.awt.Dimension(100, 24));
            clearDictionariesButton.setMaximumSize(new java.awt.Dimension(100, 24));
            clearDictionariesButton.setMargin(new Insets(2, 2, 2, 2));
            clearDictionariesButton.addActionListener(new java.awt.event.ActionListener() {
                @Override
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    clearDictionaries();
                }
            });
            GridBagConstraints gbc_clearDictionariesButton = new GridBagConstraints();
            gbc_clearDictionariesButton.insets = new Insets(5, 5, 5, 0);
            gbc_clearDictionariesButton.gridx = 0;
            gbc_clearDictionariesButton.gridy = 4;
            shemaButtonsPanel.add(clearDictionariesButton, gbc_clearDictionariesButton);
            // A gridwidth and gridheight of 0 equal GridBagConstraints.REMAINDER; with weighty 1.0
            // and vertical fill this empty panel at row 5 takes all spare height, pushing the
            // buttons to the top.
            shemaButtonsPanel.add(separator1Panel, new GridBagConstraints(0, 5, 0, 0, 0.0, 1.0, GridBagConstraints.CENTER,
                    GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 0, 0));
            GridBagLayout informationPanelLayout = new GridBagLayout();
            informationPanel.setLayout(informationPanelLayout);
            informationPanelLayout.columnWidths = new int[]{1, 1};
            informationPanelLayout.rowHeights = new int[]{1, 1, 1, 1};
            informationPanelLayout.columnWeights = new double[]{0.1, 0.1};
            informationPanelLayout.rowWeights = new double[]{0.1, 0.1, 0.1, 0.1};
            informationPanel.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null),
                    "Informacje o schemacie", TitledBorder.LEADING, TitledBorder.TOP, new Font("Dialog", Font.PLAIN, 11),
                    new java.awt.Color(0, 0, 0)));
            informationPanel.setDoubleBuffered(true);
            // Column 1, row 0 of the main grid; weightx 1.0 lets it grow with the window width.
            add(informationPanel, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                    GridBagConstraints.BOTH, new Insets(2, 2, 5, 2), 0, 0));
            urlLabel.setText("URL:");
            informationPanel.add(urlLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
            adminDBVersionLabel.setText("Wersja w programie:");
            informationPanel.add(adminDBVersionLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
            dbVersionLabel.setText("Wersja w bazie danych:");
            informationPanel.add(dbVersionLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
            // The three value fields are read-only; updateControls is the only code here that
            // writes them.
            urlTextField.setEditable(false);
            informationPanel.add(urlTextField, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                    GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
            adminDBVersionTextField.setEditable(false);
            adminDBVersionTextField.setEnabled(true);
            informationPanel.add(adminDBVersionTextField, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
            dbVersionTextField.setEditable(false);
            informationPanel.add(dbVersionTextField, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));

            // Placed at (1,2) of the main grid, below the metadata panel; it holds two check boxes
            // that each mirror one data source property.
            servicePanel = new JPanel();
            servicePanel.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null), "Serwis",
                    TitledBorder.LEADING, TitledBorder.TOP, null, null));
            GridBagConstraints gbc_servicePanel = new GridBagConstraints();
            gbc_servicePanel.insets = new Insets(2, 2, 2, 2);
            gbc_servicePanel.fill = GridBagConstraints.BOTH;
            gbc_servicePanel.gridx = 1;
            gbc_servicePanel.gridy = 2;
            add(servicePanel, gbc_servicePanel);
            GridBagLayout gbl_servicePanel = new GridBagLayout();
            gbl_servicePanel.columnWeights = new double[]{0.0, 0.0};
            gbl_servicePanel.rowWeights = new double[]{0.0};
            servicePanel.setLayout(gbl_servicePanel);

            serviceCheckBox = new JCheckBox("Planowa przerwa techniczna");
            // Each click writes the property at once; there is no save step for service mode.
            serviceCheckBox.addActionListener(new java.awt.event.ActionListener() {
                @Override
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    updateServiceMode();
                }
            });

            GridBagConstraints gbc_serviceCheckBox = new GridBagConstraints();
            gbc_serviceCheckBox.weightx = 0.5;
            gbc_serviceCheckBox.fill = GridBagConstraints.HORIZONTAL;
            gbc_serviceCheckBox.anchor = GridBagConstraints.WEST;
            gbc_serviceCheckBox.gridx = 0;
            gbc_serviceCheckBox.gridy = 0;
            servicePanel.add(serviceCheckBox, gbc_serviceCheckBox);

            ikergServiceCheckBox = new JCheckBox("iKERG przerwa techniczna");
            // Same pattern as the service-mode box, but for the separate inet.ikerg.service-mode
            // property.
            ikergServiceCheckBox.addActionListener(new java.awt.event.ActionListener() {
                @Override
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    updateIKERGServiceMode();
                }
            });

            GridBagConstraints gbc_ikergServiceCheckBox = new GridBagConstraints();
            gbc_ikergServiceCheckBox.weightx = 0.5;
            gbc_ikergServiceCheckBox.fill = GridBagConstraints.HORIZONTAL;
            gbc_ikergServiceCheckBox.anchor = GridBagConstraints.WEST;
            gbc_ikergServiceCheckBox.gridx = 1;
            gbc_ikergServiceCheckBox.gridy = 0;
            servicePanel.add(ikergServiceCheckBox, gbc_ikergServiceCheckBox);
            comparePanel.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null),
                    "Wynik porównania", TitledBorder.LEADING, TitledBorder.TOP, new Font("Dialog", Font.PLAIN, 11),
                    new java.awt.Color(0, 0, 0)));
            // Row 3 across both columns; it starts hidden and compareButtonActionPerformed toggles
            // it.
            add(comparePanel, new GridBagConstraints(0, 3, 2, 1, 0.0, 1.0, GridBagConstraints.CENTER,
                    GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
            comparePanel.setVisible(false);
            comparePanel.setLayout(new BorderLayout());
            compareTextArea = new JTextArea();
            compareTextArea.setEditable(false);
            // The text area sits in a scroll pane so long schema comparison output can be scrolled
            // inside the fixed panel.
            comparePanel.add(new JScrollPane(compareTextArea), BorderLayout.CENTER);
            GridBagLayout scriptPanelLayout = new GridBagLayout();
            scriptPanel.setLayout(scriptPanelLayout);
            scriptPanelLayout.columnWidths = new int[]{1, 1};
            scriptPanelLayout.rowHeights = new int[]{1, 1};
            scriptPanelLayout.columnWeights = new double[]{0.1, 0.1};
            scriptPanelLayout.rowWeights = new double[]{0.1, 0.1};
            scriptPanel.setBorder(BorderFactory.createTitledBorder(
                    BorderFactory.createEtchedBorder(EtchedBorder.LOWERED), "Metadane", TitledBorder.LEADING,
                    TitledBorder.TOP, new Font("Dialog", 0, 11), Color.black));
            // Metadata panel at (1,1) of the main grid, between the information and service
            // panels.
            add(scriptPanel, new GridBagConstraints(1, 1, 1, 1, 0.0, 1.0, GridBagConstraints.CENTER,
                    GridBagConstraints.BOTH, new Insets(2, 2, 5, 2), 0, 0));
            configFileTextField.setPreferredSize(new java.awt.Dimension(4, 21));
            configFileTextField.setMinimumSize(new java.awt.Dimension(4, 21));
            // The file field, its label and the browse button start disabled and stay in step with
            // the metadata check box through its listener.
            configFileTextField.setEnabled(false);
            browseButton.setText("...");
            browseButton.setMargin(new Insets(1, 1, 1, 1));
            browseButton.setFocusPainted(false);
            browseButton.setEnabled(false);
            browseButton.setPreferredSize(new java.awt.Dimension(21, 21));
            browseButton.setMinimumSize(new java.awt.Dimension(21, 21));
            browseButton.setMaximumSize(new java.awt.Dimension(21, 21));
            browseButton.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent evt) {
                    browseButtonActionPerformed(evt);
                }
            });
            addMetadataCheckBox.setText("Dodaj metadane po utworzeniu schematu");
            // Copies the check box state to the label, field and browse button, so a file can be
            // chosen only while metadata creation is requested.
            addMetadataCheckBox.addActionListener(new java.awt.event.ActionListener() {
                @Override
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    boolean enabled = addMetadataCheckBox.isSelected();
                    configFileLabel.setEnabled(enabled);
                    configFileTextField.setEnabled(enabled);
                    browseButton.setEnabled(enabled);
                }
            });
            scriptPanel.add(configFileTextField, configFileTextFieldConstraints);
            scriptPanel.add(browseButton, browseButtonConstraints);
            executeButton.setText("Wykonaj");
            executeButton.setMargin(new Insets(1, 1, 1, 1));
            executeButton.setPreferredSize(new java.awt.Dimension(80, 24));
            executeButton.setMinimumSize(new java.awt.Dimension(80, 24));
            executeButton.setMaximumSize(new java.awt.Dimension(80, 24));
            executeButton.setSize(new java.awt.Dimension(80, 24));
            // The execute button is created hidden; its listener is attached below regardless.
            executeButton.setVisible(false);
            scriptPanel.add(addMetadataCheckBox, addMetadataCheckBoxConstraints);
            scriptPanel.add(executeButton, executeButtonConstraints);
            scriptPanel.add(configFileLabel, configFileLabelConstraints);
            executeButton.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent evt) {
                    executeButtonActionPerformed(evt);
                }
            });
            // Setting rowHeights and rowWeights to null makes GridBagLayout drop the per-row
            // minimums and weights set earlier for this panel, leaving only each component's own
            // constraints.
            GridBagLayout layout = (GridBagLayout) shemaButtonsPanel.getLayout();
            layout.rowHeights = null;
            layout.rowWeights = null;
        } catch (Exception e) {
            // Any exception during construction is only printed, so the panel may be left with
            // some components missing and no message to the user.
            e.printStackTrace();
        }
    }

    /**
     * Asks for confirmation with custom options, then removes unused dictionary entries and
     * reports how many were removed.
     */
    protected void clearDictionaries() {
        String[] selectionValues = {"Tak", "Nie"};
        int answer = JOptionPane.showOptionDialog(AdminApp.frame,
                "Zostaną usunięte nieużywane wpisy słowników.\nNie bedzie możliwości ich ponownego przywrócenia!\n\nCzy kontynuować?",
                "GEO-INFO 6 i.Net.Admin", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, selectionValues,
                selectionValues[1]);
        // Index 0 is the first option; picking the second or closing the dialog (which returns
        // JOptionPane.CLOSED_OPTION, -1) skips the deletion.
        if (answer == 0) {
            // -1 marks "no result": if clearDictionaries throws, result stays -1 and the count
            // dialog is not shown after the error is reported.
            int result = -1;
            try {
                result = AdminApp.dataSource.getDataSourceTools().clearDictionaries();
            } catch (AdminAppException aae) {
                AdminApp.processError(aae);
            }
            // A zero count is still shown, for example "Usunięto wpisy w liczbie: 0"; only a
            // negative value suppresses the message.
            if (result >= 0)
                JOptionPane.showMessageDialog(AdminApp.frame, "Usunięto wpisy w liczbie: " + result,
                        "GEO-INFO 6 i.Net.Admin", JOptionPane.INFORMATION_MESSAGE);
        }
    }

    @Override
    public void activate() {
        updateControls();
    }

    @Override
    public void deactivate() {

    }

    @Override
    public void askSave() {

    }

    @Override
    public void create() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void save() {

    }

    /**
     * Refreshes all state-dependent controls from SchemaManager and the data source. If any call
     * throws, the remaining steps are skipped, so fields after the failing call keep their
     * previous values.
     */
    protected void updateControls() {
        try {
            SchemaManager schemaManager = SchemaManager.getSchemaManager();
            createButton.setEnabled(schemaManager.canCreate());
            dropButton.setEnabled(schemaManager.canDrop());
            restoreIndexesButton.setEnabled(schemaManager.canRestoreIndexes());
            String dbVersion = schemaManager.getDatabaseVersion();
            // A null version is shown as the placeholder text instead of leaving the field empty
            // or stale.
            if (dbVersion != null)
                dbVersionTextField.setText(dbVersion);
            else
                dbVersionTextField.setText(DATA_NOT_AVAILABLE);

            String version = schemaManager.getVersion();
            if (version != null)
                adminDBVersionTextField.setText(version);
            else
                adminDBVersionTextField.setText(DATA_NOT_AVAILABLE);

            String url = AdminApp.dataSource.getURL();
            Toolkit.setTextCaret(urlTextField, url);

            // The property value goes through Toolkit.getBoolean with false as the fallback
            // argument, and both boxes are set with setSelected, which fires no ActionEvent, so
            // refreshing does not write the properties back.
            boolean serviceMode = Toolkit.getBoolean(AdminApp.dataSource.getProperty("inet.service-mode"), false);
            serviceCheckBox.setSelected(serviceMode);
            ikergServiceCheckBox.setSelected(
                    Toolkit.getBoolean(AdminApp.dataSource.getProperty("inet.ikerg.service-mode"), false));

        } catch (AdminAppException aae) {
            // The error is both passed to AdminApp.processError and printed to standard error.
            AdminApp.processError(aae);
            aae.printStackTrace();
        }
    }

    /**
     * Creates the schema and, only if that succeeds and metadata was requested with a non-blank
     * file name, creates metadata from that file.
     */
    protected void createSchema() {
        try {
            SchemaManager schemaManager = SchemaManager.getSchemaManager();
            schemaManager.createSchema();
        } catch (AdminAppException aae) {
            log.log(Level.WARNING, aae.getMessage());
            // Extra detail, such as the last query and the cause or the full stack, is logged at
            // CONFIG level only, so it appears only when the logger is configured that low.
            if (aae.getQuery() != null)
                log.config("Ostatnie zapytanie: " + aae.getQuery());
            if (aae.getCauser() != null)
                log.log(Level.CONFIG, "Przyczyna błędu", aae.getCauser());
            else
                log.log(Level.CONFIG, "Stos wywołań:", aae);
            AdminApp.processError(aae);
            updateControls();
            // Returning here skips the metadata step; updateControls has already run, so the
            // buttons reflect the failed state.
            return;
        }
        // A separate try block: a metadata failure is only logged as a warning and never shown
        // through processError, while the schema itself stays created.
        try {
            if (addMetadataCheckBox.isSelected()) {
                String configFilename = configFileTextField.getText().trim();
                // The fully qualified name is needed because the imported Toolkit is
                // inet.common.util.Toolkit; the file name is trimmed, so a blank entry such as "
                // " is skipped.
                if (!configFilename.equals(""))
                    inet.admin.util.Toolkit.createGIMetadata(configFilename);
            }
        } catch (AdminAppException aae) {
            log.log(Level.WARNING, aae.getMessage());
        }
        // Runs after both the successful and the failed metadata paths, so the buttons and
        // versions always reflect the new schema.
        updateControls();
    }

    /**
     * Drops the schema only after an explicit yes; the warning states that all data in the
     * selected database will be lost.
     */
    protected void dropSchema() {
        int answer = JOptionPane.showConfirmDialog(AdminApp.frame,
                "Usunięcie schematu spowoduje bezpowrotną utratę wszystkich danych w wybranej bazie danych.\nCzy na pewno chcesz wykonać tą operację ?",
                "Usuwanie schematu", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        // NO_OPTION and closing the dialog both skip the drop.
        if (answer == JOptionPane.YES_OPTION) {
            try {
                SchemaManager schemaManager = SchemaManager.getSchemaManager();
                schemaManager.dropSchema();
            } catch (AdminAppException aae) {
                AdminApp.processError(aae);
                aae.printStackTrace();
            }
        }
        // Runs even when the user declined, which simply re-reads the unchanged state.
        updateControls();
    }

    /**
     * Lets the user pick one file, starting in the shared last-used directory, and copies its
     * absolute path into the metadata file field.
     */
    protected void browseScript() {
        JFileChooser fileChooser = new JFileChooser();
        fileChooser.setCurrentDirectory(configWorkDirectory);
        fileChooser.setMultiSelectionEnabled(false);
        int chooserResult = fileChooser.showOpenDialog(AdminApp.frame);
        // Stored before the result is checked, so even cancelling moves the next dialog's starting
        // directory to wherever the user browsed.
        configWorkDirectory = fileChooser.getCurrentDirectory();
        if (chooserResult == JFileChooser.APPROVE_OPTION) {
            Toolkit.setTextCaret(configFileTextField, fileChooser.getSelectedFile().getAbsolutePath());
            // setSelected fires no ActionEvent, so the enabling listener does not run here; the
            // controls are already enabled because the browse button is clickable only while the
            // box is checked.
            addMetadataCheckBox.setSelected(true);
        }
    }

    /**
     * Passes null to rebuildIndexes; on success or failure the controls are refreshed afterwards.
     */
    protected void restoreIndexes() {
        try {
            SchemaManager.getSchemaManager().rebuildIndexes(null);
        } catch (AdminAppException aae) {
            AdminApp.processError(aae);
        }
        updateControls();
    }

    /**
     * Runs the file named in the metadata field as a script through the data source; all problems
     * are only logged, never shown to the user.
     */
    protected void executeScript() {
        String scriptFileName = configFileTextField.getText();
        // Unlike createSchema, the text is not trimmed, so a name with surrounding spaces is
        // checked and opened as typed.
        if (!scriptFileName.equals("")) {
            File scriptFile = new File(scriptFileName);
            if (scriptFile.exists()) {
                try {
                    AdminApp.dataSource.executeScript(scriptFile);
                } catch (AdminAppException aae) {
                    log.log(Level.WARNING, "Błąd wykonania skryptu", aae);
                }
            } else
                log.warning("Plik '" + scriptFileName + "' nie istnieje");
        }
    }

    /**
     * Toggles the comparison panel: a second click hides it, and each time it is reopened the
     * schema check runs again and the text is replaced.
     */
    protected void compareButtonActionPerformed(ActionEvent evt) {
        if (comparePanel.isVisible())
            comparePanel.setVisible(false);
        else {
            try {
                // checkSchema returns a document that Toolkit.documentToString converts to text
                // for the read-only area.
                Toolkit.setTextCaret(compareTextArea, Toolkit.documentToString(SchemaManager.getSchemaManager().checkSchema()));
            } catch (Exception e) {
                AdminApp.processError(e);
            }
            // The panel is shown even when the check failed, then still holding the previous
            // comparison text or an empty area.
            comparePanel.setVisible(true);
        }
        // Changing visibility changes the grid contents, so revalidate recomputes the layout and
        // repaint redraws the freed or newly used area.
        revalidate();
        repaint();
    }

    /**
     * These wrappers only forward the click to the matching operation, so subclasses can override
     * either the event handler or the operation itself.
     */
    protected void createButtonActionPerformed(ActionEvent evt) {
        createSchema();
    }

    protected void dropButtonActionPerformed(ActionEvent evt) {
        dropSchema();
    }

    protected void restoreIndexesButtonActionPerformed(ActionEvent evt) {
        restoreIndexes();
    }

    protected void browseButtonActionPerformed(ActionEvent evt) {
        browseScript();
    }

    protected void executeButtonActionPerformed(ActionEvent evt) {
        executeScript();
    }

    /**
     * Writes "1" or "0" to inet.service-mode to match the check box.
     */
    private void updateServiceMode() {
        String value = serviceCheckBox.isSelected() ? "1" : "0";
        try {
            // If the write fails, the box keeps its new state until the next updateControls reads
            // the stored value back.
            AdminApp.dataSource.putProperty("inet.service-mode", value);
        } catch (AdminAppException aae) {
            AdminApp.processError(aae);
        }
    }

    /**
     * Same as updateServiceMode but for inet.ikerg.service-mode; the two flags are stored
     * independently, so either can be on alone.
     */
    private void updateIKERGServiceMode() {
        String value = ikergServiceCheckBox.isSelected() ? "1" : "0";
        try {
            AdminApp.dataSource.putProperty("inet.ikerg.service-mode", value);
        } catch (AdminAppException aae) {
            AdminApp.processError(aae);
        }
    }
}
