/*
 * Swing panel for managing users: a user list on the left and, on the right, tabs showing the
 * selected user's properties and weekly schedule. Selecting a user copies its UserItem fields into
 * the controls while program mode is on. Edits come back through listeners into
 * updateSelectedUserItem, which writes them into the selected UserItem, whose setters then mark it
 * MODIFIED. UserListModel loads users from AdminApp.dataSource in restore and writes them back
 * through insertItem, updateItem and deleteItem. The group combo box, filled by initGroupList,
 * decides which rights are listed, and the schedule tab keeps its rows in TimetableTableModel,
 * stored on the user as one "schedule:" string.
 */
package inet.admin.gui;

import inet.admin.AdminApp;
import inet.admin.util.AdminAppException;
import inet.common.ctrls.DefaultItemsListModel;
import inet.common.ctrls.ItemStatus;
import inet.common.ctrls.ItemsPanel;
import inet.common.ctrls.PanelItem;
import inet.common.db.DatabaseArrayList;
import inet.common.util.EToken;
import inet.common.util.IdentifiableItem;
import inet.common.util.IdentifiableObject;
import inet.common.util.Toolkit;
import inet.common.util.etoken.ETokenDefaultLoginDialog;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.ObjectInputStream;
import java.security.PublicKey;
import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SpinnerDateModel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.JTextComponent;

/**
 * Uses the inherited setProgramMode/isProgramMode pair to tell its own writes into the controls
 * apart from user edits; activate, deactivate, create, destroy, askSave and save are the lifecycle
 * entry points called on the panel.
 */
public class UserPanel extends BasePanel {
  private static final long serialVersionUID = -4791028660700535853L;

  /**
   * Logger named after the package; read and conversion errors that the panel recovers from are
   * logged at CONFIG level.
   */
  private static final Logger log = Logger.getLogger(UserPanel.class.getPackage().getName());
  
  /**
   * Name field colours: the normal pair when the name is accepted, the light red background for an
   * empty name, and red text when the list model rejects the name.
   */
  private static final Color NORMAL_BG_COLOR = Color.WHITE;
  private static final Color NORMAL_FG_COLOR = Color.BLACK;
  private static final Color ALERT_BG_COLOR = new Color(250,180,180);
  private static final Color ALERT_FG_COLOR = Color.RED;
  /**
   * Tooltips set on the name field by updateSelectedUserItem, the first for an empty name and the
   * second when setSelectedPanelItemName returns false.
   */
  private static final String NAME_NOT_EMPTY_WARNING="Nazwa musi być niepusta!";
  private static final String NAME_UNIQ_WARNING="Nazwa musi unikalna!";
  /**
   * Program run by readOldStyleKey; it is checked with a relative File, so it is found only in the
   * process's working directory.
   */
  private static final String ETOKEN_KEY_READER_CMD="eToken.exe";
  /**
   * Editor pattern for both spinners; only hours and minutes are shown even though the spinner
   * values are full Date objects.
   */
  private static final String TIME_FORMAT = "HH:mm";

  private ItemsPanel userItemsPanel = null;
  private JTabbedPane tabbedPane = null;
  private JPanel propertiesPanel = null;
  private JPanel schedulePanel = null;
  private JLabel nameLabel = null;
  private JTextField nameTextField = null;
  private JLabel descriptionLabel = null;
  private JTextField descriptionTextField = null;
  private JLabel keyLabel = null;
  private JTextField keyTextField = null;
  private JLabel groupLabel = null;
  private JComboBox<IdentifiableItem> groupComboBox = null;
  private JButton keyBrowseButton = null;
  private JList<String> daysOfWeekList = null;
  private JCheckBox entireDayCheckBox = null;
  private JLabel fromLabel = null;
  private JSpinner fromSpinner = null;
  private JLabel toLabel = null;
  private JSpinner toSpinner = null;
  private JScrollPane entriesScrollPane = null;
  private JTable entriesTable = null;
  private JButton addButton = null;
  private JButton removeButton = null;
  private Component separator2 = null;
  private JLabel dayOfWeekLabel = null;
  private JButton passwordButton = null;
  
  /**
   * True while setUserGroup or initGroupList change the combo box selection, so the combo box's
   * action events are not written into the selected user and do not mark it modified.
   */
  protected boolean userGroupCBProgramMode = false;
  /**
   * Created in getEntriesTable; holds the rows of the selected user's schedule, which are written
   * back to the user as a string after each add or remove.
   */
  protected TimetableTableModel timetableTableModel = null;
  /**
   * Static so that the static TimetableTableModel can turn stored day indexes into names; each
   * panel that builds its day list replaces it, so the table always shows names from the most
   * recently built list.
   */
  protected static DefaultListModel<String> daysOfWeekModel = null;
  /**
   * Holds the UserItem objects behind userItemsPanel; its selected item is the one that every
   * editor in the tabs reads from and writes to.
   */
  protected UserListModel userListModel = null;
  /**
   * Model of groupComboBox; initGroupList fills it with IdentifiableObject entries carrying the
   * group id and name.
   */
  protected DefaultComboBoxModel<IdentifiableItem> groupsCBModel = null;
  /**
   * Group id handed to userListModel for users created from now on; 0 means none chosen yet, and
   * once set, initGroupList's first-group fallback no longer applies.
   */
  private int defaultGroupId = 0;
  private JLabel assignedRightsLabel = null;
  private JScrollPane assignedRightsScrollPane = null;
  private JList<String> assignedRightsList = null;
  /**
   * Rights of the group selected in the combo box; updateAssignedRightsList clears and refills it
   * on each group change.
   */
  private DefaultListModel<String> assignedRightsListModel = null;
  private JButton eTokenButton;
  private JCheckBox iKERGAutoLoginCheckBox;
  private JLabel authorizedLabel;
  
  /**
   * initialize creates the spinners through getSchedulePanel, so setupSpinners must come after it;
   * run earlier it would dereference null spinner fields.
   */
  public UserPanel() {
    super();

    initialize();
    setupSpinners();
  }
  
  /**
     * Inicjalizacja panelu.
     */
  private void initialize() {
    // Constraints for the tabbed pane: column 1, two columns wide, taking all spare width and
    // height.
    GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
    gridBagConstraints11.fill = GridBagConstraints.BOTH;
    gridBagConstraints11.gridy = 0;
    gridBagConstraints11.weightx = 1.0D;
    gridBagConstraints11.weighty = 1.0D;
    gridBagConstraints11.gridwidth = 2;
    gridBagConstraints11.gridx = 1;
    // Constraints for the user list: column 0 with zero horizontal weight, so it keeps its
    // preferred width and only stretches vertically.
    GridBagConstraints gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.weightx = 0.0D;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.weighty = 1.0D;
    this.setLayout(new GridBagLayout());
    this.setSize(new Dimension(726, 337));
    this.add(getUserItemsPanel(), gridBagConstraints);
    this.add(getTabbedPane(), gridBagConstraints11);
  }
  
  /**
     * This method initializes userItemsPanel
     * 
     * @return inet.common.ctrls.ItemsPanel
     */
  private ItemsPanel getUserItemsPanel() {
    // Built once; userListModel is created here, so this getter must run (initialize calls it)
    // before any method reads userListModel.
    if (userItemsPanel == null) {
      userListModel = new UserListModel();
      userItemsPanel = new ItemsPanel(userListModel);
      userItemsPanel.setPreferredSize(ItemsPanel.PREFFERED_SIZE);
      userItemsPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED), "Użytkownicy"));
      userItemsPanel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      // The first four item buttons are enabled and the last two disabled; their meaning lies with
      // ItemsPanel.
      userItemsPanel.setEnabledButtons(true,true,true,true, false,false);
      userItemsPanel.addListSelectionListener(new ListSelectionListener() {

        public void valueChanged(ListSelectionEvent e) {
          // Adjusting events are skipped, so the editors are refilled once per completed selection
          // change instead of on every intermediate step.
          if (!e.getValueIsAdjusting()) {
            showCurrentUserData();
          }
        }
      });
      userItemsPanel.setActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // After the items panel adds a user (command "added"), the generated name is selected
          // and focused so typing replaces it directly.
          if (e.getActionCommand().equals("added")) {
            nameTextField.selectAll();
            nameTextField.requestFocus();
          }
        }
      });

    }

    // Runs on every call of the getter, not only when the panel is first built.
    userListModel.setAtLeastOneSelected(true);
    
    return userItemsPanel;
  }
  
  /**
     * This method initializes tabbedPane
     * 
     * @return javax.swing.JTabbedPane
     */
  private JTabbedPane getTabbedPane() {
    // Two tabs: properties first, then the schedule; both panels are built here through their own
    // lazy getters.
    if (tabbedPane == null) {
      tabbedPane = new JTabbedPane();
      tabbedPane.addTab("Cechy", null, getPropertiesPanel(), null);
      tabbedPane.addTab("Harmonogram", null, getSchedulePanel(), null);
      tabbedPane.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED), "Właściwości"));
    }
    return tabbedPane;
  }
  
  /**
     * This method initializes propertiesPanel
     * 
     * @return javax.swing.JPanel
     */
  private JPanel getPropertiesPanel() {
    // Lays the properties tab out in seven rows: name, description, key with its browse button in
    // column 3, the auto-login check box, the authorization label with the token and password
    // buttons, the group, and the rights list, the only row that grows in height.
    if (propertiesPanel == null) {
      GridBagConstraints gridBagConstraints113 = new GridBagConstraints();
      gridBagConstraints113.gridx = 3;
      gridBagConstraints113.insets = new Insets(5, 5, 5, 0);
      gridBagConstraints113.gridy = 2;
      GridBagConstraints gridBagConstraints41 = new GridBagConstraints();
      gridBagConstraints41.gridwidth = 2;
      gridBagConstraints41.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints41.gridy = 5;
      gridBagConstraints41.weightx = 1.0D;
      gridBagConstraints41.insets = new Insets(5, 5, 5, 5);
      gridBagConstraints41.gridx = 1;
      GridBagConstraints gridBagConstraints411 = new GridBagConstraints();
      gridBagConstraints411.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints411.gridy = 5;
      gridBagConstraints411.weightx = 1.0D;
      gridBagConstraints411.insets = new Insets(5, 5, 5, 5);
      gridBagConstraints411.gridx = 1;
      GridBagConstraints gridBagConstraints46 = new GridBagConstraints();
      gridBagConstraints46.gridx = 0;
      gridBagConstraints46.insets = new Insets(5, 5, 5, 5);
      gridBagConstraints46.anchor = GridBagConstraints.WEST;
      gridBagConstraints46.gridy = 5;
      GridBagConstraints gridBagConstraints62 = new GridBagConstraints();
      gridBagConstraints62.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints62.gridy = 4;
      gridBagConstraints62.weightx = 1.0D;
      gridBagConstraints62.insets = new Insets(5, 5, 5, 5);
      gridBagConstraints62.gridx = 1;
      GridBagConstraints gridBagConstraints61 = new GridBagConstraints();
      gridBagConstraints61.gridx = 0;
      gridBagConstraints61.insets = new Insets(5, 5, 5, 5);
      gridBagConstraints61.anchor = GridBagConstraints.WEST;
      gridBagConstraints61.gridy = 4;
      GridBagConstraints gridBagConstraints51 = new GridBagConstraints();
      gridBagConstraints51.gridx = 0;
      gridBagConstraints51.anchor = GridBagConstraints.WEST;
      gridBagConstraints51.insets = new Insets(5, 5, 5, 5);
      gridBagConstraints51.gridy = 5;
      groupLabel = new JLabel();
      groupLabel.setText("Grupa:");
      groupLabel.setDisplayedMnemonic(KeyEvent.VK_G);
      // getGroupComboBox is called here before the panel adds it, which is why the combo box and
      // its model already exist when the label is linked.
      groupLabel.setLabelFor(this.getGroupComboBox());
      GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
      gridBagConstraints2.gridwidth = 2;
      gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints2.gridy = 2;
      gridBagConstraints2.weightx = 1.0D;
      gridBagConstraints2.insets = new Insets(5, 5, 5, 5);
      gridBagConstraints2.gridx = 1;
      GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
      gridBagConstraints1.gridx = 0;
      gridBagConstraints1.anchor = GridBagConstraints.WEST;
      gridBagConstraints1.insets = new Insets(5, 5, 5, 5);
      gridBagConstraints1.gridy = 2;
      keyLabel = new JLabel();
      keyLabel.setText("Numer klucza:");
      keyLabel.setDisplayedMnemonic(KeyEvent.VK_K);
      // The key field is read-only, so the mnemonic focuses the browse button that fills it
      // instead.
      keyLabel.setLabelFor(this.getKeyBrowseButton());
      GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
      gridBagConstraints12.gridwidth = 2;
      gridBagConstraints12.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints12.gridy = 1;
      gridBagConstraints12.weightx = 1.0D;
      gridBagConstraints12.insets = new Insets(5, 5, 5, 5);
      gridBagConstraints12.gridx = 1;
      GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
      gridBagConstraints6.gridx = 0;
      gridBagConstraints6.anchor = GridBagConstraints.WEST;
      gridBagConstraints6.insets = new Insets(5, 5, 5, 5);
      gridBagConstraints6.gridy = 1;
      descriptionLabel = new JLabel();
      descriptionLabel.setText("Opis:");
      descriptionLabel.setDisplayedMnemonic(KeyEvent.VK_O);
      descriptionLabel.setLabelFor(this.getDescriptionTextField());
      GridBagConstraints gridBagConstraints14 = new GridBagConstraints();
      gridBagConstraints14.gridwidth = 2;
      gridBagConstraints14.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints14.gridy = 0;
      gridBagConstraints14.weightx = 1.0D;
      gridBagConstraints14.insets = new Insets(5, 5, 5, 5);
      gridBagConstraints14.gridx = 1;
      GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
      gridBagConstraints13.gridx = 0;
      gridBagConstraints13.anchor = GridBagConstraints.WEST;
      gridBagConstraints13.insets = new Insets(5, 5, 5, 5);
      gridBagConstraints13.gridy = 0;
      nameLabel = new JLabel();
      nameLabel.setText("Nazwa:");
      nameLabel.setDisplayedMnemonic(KeyEvent.VK_N);
      nameLabel.setLabelFor(this.getNameTextField());
      propertiesPanel = new JPanel();
      GridBagLayout gbl_propertiesPanel = new GridBagLayout();
      // All-zero column and row weight arrays leave the weights of the individual constraints in
      // force, since GridBagLayout uses these arrays only where they exceed the computed weights.
      gbl_propertiesPanel.columnWidths = new int[]{0, 0, 0, 0};
      gbl_propertiesPanel.rowWeights = new double[]{0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0};
      gbl_propertiesPanel.columnWeights = new double[]{0.0, 0.0, 0.0, 0.0};
      propertiesPanel.setLayout(gbl_propertiesPanel);
      propertiesPanel.add(nameLabel, gridBagConstraints13);
      propertiesPanel.add(this.getNameTextField(), gridBagConstraints14);
      propertiesPanel.add(descriptionLabel, gridBagConstraints6);
      propertiesPanel.add(this.getDescriptionTextField(), gridBagConstraints12);
      propertiesPanel.add(keyLabel, gridBagConstraints1);
      propertiesPanel.add(this.getKeyTextField(), gridBagConstraints2);
      // The auto-login check box spans columns 0 and 1 of row 3, anchored left.
      GridBagConstraints gbc_iKERGAutoLoginCheckBox = new GridBagConstraints();
      gbc_iKERGAutoLoginCheckBox.anchor = GridBagConstraints.WEST;
      gbc_iKERGAutoLoginCheckBox.gridwidth = 2;
      gbc_iKERGAutoLoginCheckBox.insets = new Insets(5, 5, 5, 5);
      gbc_iKERGAutoLoginCheckBox.gridx = 0;
      gbc_iKERGAutoLoginCheckBox.gridy = 3;
      propertiesPanel.add(getIKERGAutoLoginCheckBox(), gbc_iKERGAutoLoginCheckBox);
      GridBagConstraints gbc_authorizedLabel = new GridBagConstraints();
      gbc_authorizedLabel.anchor = GridBagConstraints.WEST;
      gbc_authorizedLabel.insets = new Insets(5, 5, 5, 5);
      gbc_authorizedLabel.gridx = 0;
      gbc_authorizedLabel.gridy = 4;
      propertiesPanel.add(getAuthorizedLabel(), gbc_authorizedLabel);
      GridBagConstraints gbc_eTokenButton = new GridBagConstraints();
      // The token and password buttons share row 4 and split its spare width evenly, each with
      // weight 0.5; updateTokenFlag may hide either of them.
      gbc_eTokenButton.weightx = 0.5D;
      gbc_eTokenButton.fill = GridBagConstraints.HORIZONTAL;
      gbc_eTokenButton.insets = new Insets(5, 5, 5, 5);
      gbc_eTokenButton.gridx = 1;
      gbc_eTokenButton.gridy = 4;
      propertiesPanel.add(getETokenButton(), gbc_eTokenButton);
      GridBagConstraints gridBagConstraints31 = new GridBagConstraints();
      gridBagConstraints31.weightx = 0.5D;
      gridBagConstraints31.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints31.gridx = 2;
      gridBagConstraints31.insets = new Insets(5, 5, 5, 5);
      gridBagConstraints31.gridy = 4;
      propertiesPanel.add(this.getPasswordButton(), gridBagConstraints31);
      propertiesPanel.add(groupLabel, gridBagConstraints51);
      propertiesPanel.add(this.getGroupComboBox(), gridBagConstraints41);
      propertiesPanel.add(this.getKeyBrowseButton(), gridBagConstraints113);
      GridBagConstraints gbc_assignedRightsLabel = new GridBagConstraints();
      gbc_assignedRightsLabel.anchor = GridBagConstraints.NORTHWEST;
      gbc_assignedRightsLabel.insets = new Insets(5, 5, 0, 5);
      gbc_assignedRightsLabel.gridx = 0;
      gbc_assignedRightsLabel.gridy = 6;
      propertiesPanel.add(getAssignedRightsLabel(), gbc_assignedRightsLabel);
      GridBagConstraints gbc_assignedRightsScrollPane = new GridBagConstraints();
      gbc_assignedRightsScrollPane.gridwidth = 2;
      // Vertical weight 1 makes the rights list absorb all spare height of the tab; every other
      // row keeps its preferred height.
      gbc_assignedRightsScrollPane.weighty = 1.0;
      gbc_assignedRightsScrollPane.insets = new Insets(5, 5, 0, 5);
      gbc_assignedRightsScrollPane.fill = GridBagConstraints.BOTH;
      gbc_assignedRightsScrollPane.gridx = 1;
      gbc_assignedRightsScrollPane.gridy = 6;
      propertiesPanel.add(getAssignedRightsScrollPane(), gbc_assignedRightsScrollPane);
    }
    return propertiesPanel;
  }
  
  /**
     * This method initializes schedulePanel
     * 
     * @return javax.swing.JPanel
     */
  private JPanel getSchedulePanel() {
    // Lays the schedule tab out as: day list in column 0 over rows 1 and 2, the whole-day check
    // box over row 0, the from/to spinners in row 1, the entries table in row 2, and the add and
    // remove buttons stacked in column 6.
    if (schedulePanel == null) {
      // Horizontal glue in column 3 of row 1 takes the spare width between the from spinner in
      // column 2 and the to label in column 4.
      GridBagConstraints gridBagConstraints45 = new GridBagConstraints();
      gridBagConstraints45.gridx = 3;
      gridBagConstraints45.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints45.weightx = 1.0D;
      gridBagConstraints45.gridy = 1;
      GridBagConstraints gridBagConstraints71 = new GridBagConstraints();
      gridBagConstraints71.gridx = 0;
      gridBagConstraints71.anchor = GridBagConstraints.WEST;
      gridBagConstraints71.insets = new Insets(5, 5, 5, 5);
      gridBagConstraints71.gridy = 0;
      dayOfWeekLabel = new JLabel();
      dayOfWeekLabel.setText("Dzień tygodnia:");
      dayOfWeekLabel.setLabelFor(getDaysOfWeekList());
      dayOfWeekLabel.setDisplayedMnemonic(KeyEvent.VK_T);
      GridBagConstraints gridBagConstraints52 = new GridBagConstraints();
      gridBagConstraints52.gridx = 6;
      gridBagConstraints52.insets = new Insets(5, 5, 5, 5);
      gridBagConstraints52.gridy = 1;
      GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
      gridBagConstraints2.gridx = 6;
      gridBagConstraints2.insets = new Insets(5, 5, 5, 5);
      gridBagConstraints2.gridy = 0;
      GridBagConstraints gridBagConstraints42 = new GridBagConstraints();
      gridBagConstraints42.fill = GridBagConstraints.BOTH;
      gridBagConstraints42.gridy = 2;
      gridBagConstraints42.weightx = 1.0D;
      gridBagConstraints42.weighty = 1.0D;
      gridBagConstraints42.gridwidth = 5;
      gridBagConstraints42.insets = new Insets(5, 5, 5, 5);
      gridBagConstraints42.gridx = 1;
      GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
      gridBagConstraints7.gridx = 5;
      gridBagConstraints7.insets = new Insets(5, 5, 5, 5);
      gridBagConstraints7.anchor = GridBagConstraints.WEST;
      gridBagConstraints7.gridy = 1;
      GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
      gridBagConstraints6.gridx = 4;
      gridBagConstraints6.insets = new Insets(5, 5, 5, 5);
      gridBagConstraints6.gridy = 1;
      toLabel = new JLabel();
      toLabel.setText("do:");
      toLabel.setDisplayedMnemonic(KeyEvent.VK_D);
      toLabel.setLabelFor(this.getToSpinner());
      GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
      gridBagConstraints5.gridx = 2;
      gridBagConstraints5.insets = new Insets(5, 5, 5, 5);
      gridBagConstraints5.gridy = 1;
      GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
      gridBagConstraints4.gridx = 1;
      gridBagConstraints4.insets = new Insets(5, 5, 5, 5);
      gridBagConstraints4.gridy = 1;
      fromLabel = new JLabel();
      fromLabel.setText("Od:");
      fromLabel.setDisplayedMnemonic(KeyEvent.VK_O);
      fromLabel.setLabelFor(this.getFromSpinner());
      GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
      gridBagConstraints3.gridx = 1;
      gridBagConstraints3.gridwidth = 5;
      gridBagConstraints3.insets = new Insets(5, 5, 5, 5);
      gridBagConstraints3.anchor = GridBagConstraints.WEST;
      gridBagConstraints3.gridy = 0;
      // The day list spans rows 1 and 2 beside the spinners and the table, and stretches in both
      // directions.
      GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
      gridBagConstraints1.fill = GridBagConstraints.BOTH;
      gridBagConstraints1.gridy = 1;
      gridBagConstraints1.weightx = 1.0D;
      gridBagConstraints1.weighty = 1.0D;
      gridBagConstraints1.gridwidth = 1;
      gridBagConstraints1.gridheight = 2;
      gridBagConstraints1.insets = new Insets(0, 5, 5, 5);
      gridBagConstraints1.gridx = 0;
      schedulePanel = new JPanel();
      schedulePanel.setLayout(new GridBagLayout());
      schedulePanel.add(this.getDaysOfWeekList(), gridBagConstraints1);
      schedulePanel.add(this.getEntireDayCheckBox(), gridBagConstraints3);
      schedulePanel.add(fromLabel, gridBagConstraints4);
      schedulePanel.add(this.getFromSpinner(), gridBagConstraints5);
      schedulePanel.add(toLabel, gridBagConstraints6);
      schedulePanel.add(this.getToSpinner(), gridBagConstraints7);
      schedulePanel.add(this.getEntriesScrollPane(), gridBagConstraints42);
      schedulePanel.add(this.getAddButton(), gridBagConstraints2);
      schedulePanel.add(this.getRemoveButton(), gridBagConstraints52);
      schedulePanel.add(dayOfWeekLabel, gridBagConstraints71);
      schedulePanel.add(this.getSeparator2(), gridBagConstraints45);
    }
    return schedulePanel;
  }
  
  /**
     * This method initializes nameTextField
     * 
     * @return javax.swing.JTextField
     */
  private JTextField getNameTextField() {
    // The document listener passes every keystroke to updateSelectedUserItem, so the name is
    // validated and stored while typing.
    if (nameTextField == null) {
      nameTextField = new JTextField();
      nameTextField.getDocument().addDocumentListener(new UserPanelDocumentListener(nameTextField));
      nameTextField.addFocusListener(new FocusAdapter() {
        @Override
        public void focusLost(FocusEvent e) {
          // Leaving the field puts back the name stored on the selected user, so an empty or
          // rejected name does not stay on screen; the document events from that setText run the
          // check again.
          revertValidName();
        }
      });
    }
    return nameTextField;
  }

  /**
     * This method initializes descriptionTextField
     * 
     * @return javax.swing.JTextField
     */
  private JTextField getDescriptionTextField() {
    if (descriptionTextField == null) {
      descriptionTextField = new JTextField();
      // Each change to the text is written straight into the selected user's description.
      descriptionTextField.getDocument().addDocumentListener(new UserPanelDocumentListener(descriptionTextField));
    }
    return descriptionTextField;
  }

  /**
     * This method initializes keyTextField
     * 
     * @return javax.swing.JTextField
     */
  private JTextField getKeyTextField() {
    if (keyTextField == null) {
      keyTextField = new JTextField();
      // Read-only: its text comes only from showCurrentUserData and readOldStyleKey.
      keyTextField.setEditable(false);
    }
    return keyTextField;
  }
  
  /**
     * This method initializes passwordButton
     * 
     * @return javax.swing.JButton
     */
  private JButton getPasswordButton() {
    if (passwordButton == null) {
      passwordButton = new JButton();
      passwordButton.setText("Hasło...");
      passwordButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // Opens the password dialog for the selected user; nothing happens when no user is
          // selected.
          changePassword();
        }
      });
    }
    return passwordButton;
  }

  private JButton getETokenButton() {
    if (eTokenButton == null) {
      eTokenButton = new JButton("EToken...");
      eTokenButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // Starts the key-on-token flow for the selected user; the button's visibility depends on
          // the login type read by updateTokenFlag.
          changeKey();
        }
      });
      
    }
    return eTokenButton;
  }

  private JCheckBox getIKERGAutoLoginCheckBox() {
    if (iKERGAutoLoginCheckBox == null) {
      iKERGAutoLoginCheckBox = new JCheckBox("Loguj automatycznie do iKERG");
      iKERGAutoLoginCheckBox.addActionListener(new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
          // The click passes the check box as source, so updateSelectedUserItem stores the new
          // flags value.
          updateSelectedUserItem((Component) e.getSource());
        }
      });
      // Puts the label text to the left of the box.
      iKERGAutoLoginCheckBox.setHorizontalTextPosition(SwingConstants.LEFT);
    }
    return iKERGAutoLoginCheckBox;
  }

  /**
     * This method initializes authorizedLabel
     * 
     * @return javax.swing.JLabel
     */
  private JLabel getAuthorizedLabel() {
    if (authorizedLabel == null) {
      authorizedLabel = new JLabel("Autoryzacja:");
    }
    return authorizedLabel;
  }

  /**
     * This method initializes groupComboBox
     * 
     * @return javax.swing.JComboBox
     */
  private JComboBox<IdentifiableItem> getGroupComboBox() {
    if (groupComboBox == null) {
      groupsCBModel = new DefaultComboBoxModel<IdentifiableItem>();
      groupComboBox = new JComboBox<IdentifiableItem>();
      groupComboBox.setModel(groupsCBModel);
      // Changes to the selection reach updateSelectedUserItem, which ignores them while
      // userGroupCBProgramMode is set.
      groupComboBox.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          updateSelectedUserItem((Component)e.getSource());
        }
      });
    }
    return groupComboBox;
  }

  /**
     * This method initializes keyBrowseButton
     * 
     * @return javax.swing.JButton
     */
  private JButton getKeyBrowseButton() {
    if (keyBrowseButton == null) {
      keyBrowseButton = new JButton();
      // The same 21x21 size as preferred, minimum and maximum keeps the grid bag layout from
      // stretching or shrinking the button.
      keyBrowseButton.setPreferredSize(new Dimension(21, 21));
      keyBrowseButton.setMinimumSize(new Dimension(21, 21));
      keyBrowseButton.setMaximumSize(new Dimension(21, 21));
      keyBrowseButton.setText("...");
      keyBrowseButton.setFocusPainted(false);
      keyBrowseButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          readKey();
        }
      });
    }
    return keyBrowseButton;
  }
  
  /**
     * This method initializes daysOfWeekList
     * 
     * @return javax.swing.JList
     */
  private JList<String> getDaysOfWeekList() {
    if (daysOfWeekList == null) {
      daysOfWeekModel = new DefaultListModel<String>();
      // getWeekdays returns an array indexed by the Calendar day constants in the default locale:
      // index 0 is empty, 1 is Sunday and 7 is Saturday.
      String[] days = new DateFormatSymbols().getWeekdays();
      for (int index = 0; index < days.length; index++) {
        // The empty entry at index 0 becomes the whole-week label, so a list index equals the
        // Calendar day value, with 0 standing for the whole week; the selected indexes become the
        // stored day numbers.
        if (days[index].length() > 0) {
          daysOfWeekModel.addElement(days[index]);
        } else {
          daysOfWeekModel.addElement("cały tydzień");
        }
      }
      daysOfWeekList = new JList<String>(daysOfWeekModel);
      daysOfWeekList.setBorder(BorderFactory.createLoweredBevelBorder());
    }
    return daysOfWeekList;
  }
  
  /**
     * This method initializes entireDayCheckBox
     * 
     * @return javax.swing.JCheckBox
     */
  private JCheckBox getEntireDayCheckBox() {
    if (entireDayCheckBox == null) {
      entireDayCheckBox = new JCheckBox();
      entireDayCheckBox.setText("Cały dzień");
      entireDayCheckBox.setMnemonic(KeyEvent.VK_C);
      entireDayCheckBox.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // With the whole-day box ticked the from/to spinners and labels are disabled, since
          // whole-day entries carry no times.
          updateFromToState(!entireDayCheckBox.isSelected());
        }
      });
    }
    return entireDayCheckBox;
  }
  
  /**
     * This method initializes fromSpinner
     * 
     * @return javax.swing.JSpinner
     */
  private JSpinner getFromSpinner() {
    if (fromSpinner == null) {
      // A plain spinner here; setupSpinners later replaces its model and editor with the
      // time-of-day ones.
      fromSpinner = new JSpinner();
      fromSpinner.setPreferredSize(new Dimension(50,21));
      fromSpinner.setMinimumSize(new Dimension(50,21));
      fromSpinner.setMaximumSize(new Dimension(50,21));
    }
    return fromSpinner;
  }

  /**
     * This method initializes toSpinner
     * 
     * @return javax.swing.JSpinner
     */
  private JSpinner getToSpinner() {
    if (toSpinner == null) {
      toSpinner = new JSpinner();
      toSpinner.setPreferredSize(new Dimension(50,21));
      toSpinner.setMinimumSize(new Dimension(50,21));
      toSpinner.setMaximumSize(new Dimension(50,21));
    }
    return toSpinner;
  }

  /**
     * This method initializes entriesScrollPane
     * 
     * @return javax.swing.JScrollPane
     */
  private JScrollPane getEntriesScrollPane() {
    if (entriesScrollPane == null) {
      entriesScrollPane = new JScrollPane();
      entriesScrollPane.setViewportView(this.getEntriesTable());
    }
    return entriesScrollPane;
  }

  /**
     * This method initializes entriesTable
     * 
     * @return javax.swing.JTable
     */
  private JTable getEntriesTable() {
    if (entriesTable == null) {
      entriesTable = new JTable();
      // Columns keep their own widths instead of being squeezed to the viewport; the scroll pane
      // scrolls sideways when needed.
      entriesTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      entriesTable.getTableHeader().setReorderingAllowed(false);
      // The model keeps the table so removeEntries can read the table's selected rows.
      timetableTableModel = new TimetableTableModel(entriesTable);
      entriesTable.setModel(timetableTableModel);
    }
    return entriesTable;
  }
  
  /**
     * This method initializes addButton
     * 
     * @return javax.swing.JButton
     */
  private JButton getAddButton() {
    if (addButton == null) {
      addButton = new JButton();
      addButton.setText("Dodaj");
      addButton.setMnemonic(KeyEvent.VK_A);
      addButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // Adds one row per selected day, then writes the rebuilt schedule string into the
          // selected user.
          addTimeTableEntries();
          updateSelectedUserItem(addButton);
        }
      });
    }
    return addButton;
  }
  
  /**
     * This method initializes removeButton
     * 
     * @return javax.swing.JButton
     */
  private JButton getRemoveButton() {
    if (removeButton == null) {
      removeButton = new JButton();
      removeButton.setText("Usuń");
      removeButton.setMnemonic(KeyEvent.VK_U);
      removeButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // Removes the selected table rows, then stores the rebuilt schedule string on the
          // selected user.
          timetableTableModel.removeEntries();
          updateSelectedUserItem(removeButton);
        }
      });
    }
    return removeButton;
  }
  
  /**
     * This method initializes separator2
     * 
     * @return java.awt.Component
     */
  private Component getSeparator2() {
    if (separator2 == null) {
      // Glue that soaks up spare width in the schedule tab's grid.
      separator2 = Box.createHorizontalGlue();
    }
    return separator2;
  }

  private JLabel getAssignedRightsLabel() {
    if (assignedRightsLabel == null) {
      assignedRightsLabel = new JLabel("Przypisane uprawnienia:");
    }
    return assignedRightsLabel;
  }

  private JScrollPane getAssignedRightsScrollPane() {
    if (assignedRightsScrollPane == null) {
      assignedRightsScrollPane = new JScrollPane();
      assignedRightsScrollPane.setViewportView(getAssignedRightsList());
    }
    return assignedRightsScrollPane;
  }

  private JList<String> getAssignedRightsList() {
    if (assignedRightsList == null) {
      assignedRightsList = new JList<String>();
      // Shows the rights of the chosen group; the list is for display and is only refilled by
      // updateAssignedRightsList.
      assignedRightsList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      assignedRightsListModel = new DefaultListModel<String>();
      assignedRightsList.setModel(assignedRightsListModel);
    }
    return assignedRightsList;
  }

  public void activate() {
    // Fills the groups before reloading users, then sets button visibility; restore replaces the
    // list's items with fresh rows from the data source.
    initGroupList();
    updateTokenFlag();
    userListModel.restore();
  }

  /**
   * No work for this panel; changes are saved through userListModel.askSave in deactivate.
   */
  public void create() {
  }

  public void deactivate() {
    // Hands this panel to the list model's save prompt, letting it decide about pending changes
    // before the panel is left.
    userListModel.askSave(this);
  }

  public void destroy() {
  }

  public void askSave() {
  }

  public void save() {
  }

  private void setupSpinners() {
    // Both bounds come from getRangeDate: the start is midnight of 31 December 1969 and the end is
    // 23:59:59 on 1 January 1970, both local time.
    Date start = getRangeDate(false);
    Date end = getRangeDate(true);
    
    // The from spinner starts at the lower bound, so it first shows 00:00; the model's default
    // step unit is the hour.
    SpinnerDateModel spinnerFromDateModel = new SpinnerDateModel(start,start,end,Calendar.HOUR_OF_DAY);
    fromSpinner.setModel(spinnerFromDateModel);
    fromSpinner.setEditor(new JSpinner.DateEditor(fromSpinner, TIME_FORMAT));
    // The date editor would otherwise use the spinner's own font; the text field font keeps it in
    // line with the other fields.
    fromSpinner.setFont(UIManager.getFont("TextField.font"));

    // The to spinner starts at the upper bound, so it first shows 23:59, within the same range as
    // the from spinner.
    SpinnerDateModel spinnerToDateModel = new SpinnerDateModel(end,start,end,Calendar.HOUR_OF_DAY);
    toSpinner.setModel(spinnerToDateModel);
    toSpinner.setEditor(new JSpinner.DateEditor(toSpinner, TIME_FORMAT));
    toSpinner.setFont(UIManager.getFont("TextField.font"));
  }

  private void updateTokenFlag() {
    String loginProperty = null;
    try {
      // A read error is logged and leaves loginProperty null, which keeps the buttons as they are.
      loginProperty = AdminApp.dataSource.getProperty("inet.login.type");
    } catch (AdminAppException aae) {
      log.log(Level.CONFIG,"Błąd odczytu własciwości 'inet.login.type'",aae);
    }
    if (loginProperty != null) {
      // "password" shows only the password button, "token" only the token button and "mixed" both;
      // any other value, like null, changes nothing.
      if (loginProperty.equals("password")) {
        passwordButton.setVisible(true);
        eTokenButton.setVisible(false);
      } else if (loginProperty.equals("token")) {
        passwordButton.setVisible(false);
        eTokenButton.setVisible(true);
      } else if (loginProperty.equals("mixed")) {
        passwordButton.setVisible(true);
        eTokenButton.setVisible(true);
      }  
    }
  }
  /*
     * Pole i obsługa hasła
     */  
  protected void changePassword() {
    UserItem selectedUserItem = (UserItem)userListModel.getSelectedPanelItem();
    if (selectedUserItem != null) {
      // The dialog gets the user's name and current stored password; on OK it supplies the new
      // password already encoded as hex.
      PasswordDialog passwordDialog = new PasswordDialog(selectedUserItem.getName(), selectedUserItem.getPassword());
      if (passwordDialog.showDialog() == JOptionPane.OK_OPTION) {
        String encodedPassword = passwordDialog.getEncodedPasswordHex();
        try {
          int userId = selectedUserItem.getId();
          // The encoded password is always stored on the item, which marks it modified when its
          // status is UNCHANGED.
          selectedUserItem.setPassword(encodedPassword);
          // Id 0 means the user has not been inserted yet, so the password is written only later
          // by insertItem; stored users also get it written to the data source at once.
          if (userId != 0) {
            AdminApp.dataSource.getDataSourceTools().changePassword(userId,encodedPassword);
          }
        } catch (AdminAppException aae) {
          AdminApp.processError(aae);
        }
      }
    }
  }

  protected void changeKey() {
    UserItem selectedUserItem = (UserItem)userListModel.getSelectedPanelItem();
    if (selectedUserItem != null) {
      changeETokenKey(selectedUserItem);
    }
  }

  /**
   * Logs in to the token with a password from a dialog, then looks for an existing key whose alias
   * starts with "inet.". A key of the same user may be reused after a yes/no question; a key of
   * another user only produces a message; with no key, CertificateDialog creates one. In the reuse
   * and create cases the alias and public key are stored on the user.
   */
  protected void changeETokenKey(UserItem selectedUserItem) {
    final EToken eToken = EToken.getInstance();
        
    boolean logged = false;
    char[] password = null;
    // Without a token nothing is asked and the method ends, since logged stays false.
    if (eToken.isFound()) {
      try {
        ETokenDefaultLoginDialog loginDialog = new ETokenDefaultLoginDialog(AdminApp.frame);
        if (loginDialog.showDialog() == JOptionPane.OK_OPTION) {
          password = loginDialog.getPassword();
          // Any exception from the dialog or login counts as a failed login, so the method does
          // nothing further.
          logged = eToken.login(password);
        }
      } catch (Exception e) {
        logged = false;
      }
    }

    if (logged && password != null) {       
        // Only the first alias with the "inet." prefix is considered; a token read error yields
        // null, the same as no key.
        String aliasInToken = isKeyExists(eToken);
        String userInToken = null;
        
        if (aliasInToken != null) {
          // Toolkit.aliasToUser maps the alias to the user name it was created for, which is
          // compared with the selected user's name.
          userInToken = Toolkit.aliasToUser(aliasInToken);
        }
        
        if (aliasInToken != null && userInToken.equals(selectedUserItem.getName())) {
          // W tokenie jest klucz tego samego użytkownika, pytamy czy uzyć ponownie tego klucza
          Formatter formatter = new Formatter();
          formatter.format(
                    "W tokenie jest już klucz mający alias '%s' dla użytkownika o nazwie '%s'.\n\n" +
                    "Czy uzyć tego klucza ponownie?\n\n" +
                    "Jeżeli token ma zostać ponownie użyty dla innego użytkownika, należy najpierw \n" +
                    "usunąć stary klucz za pomocą oprogramowania dołączonego do eTokena (PKI Client)!",
                    aliasInToken, userInToken);

          // Only a yes answer reuses the key; no leaves the user unchanged.
          int answer = JOptionPane.showConfirmDialog(
               AdminApp.frame, formatter.toString(), "GEO-INFO 6 i.Net.Admin", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
          if (answer == JOptionPane.YES_OPTION) {
            PublicKey publicKey = null;
            try {
              // Reloading the key store before reading lets the key lookup see the token's current
              // contents.
              eToken.reloadKeyStore();
              publicKey = eToken.getPublicKey(aliasInToken);
            } catch (Throwable t) {
              publicKey = null;
              log.log(Level.CONFIG,"Błąd podczas odczytu klucza z eTokenu",t);
            }
            selectedUserItem.setAlias(aliasInToken);
            selectedUserItem.setPublicKey(publicKey);
            formatter.close();
          }
        } else {
          // The key belongs to another user, so only a message is shown and the selected user
          // keeps its key.
          if (aliasInToken != null) {
            Formatter formatter = new Formatter();
            formatter.format(
                      "W tokenie jest już klucz mający alias '%s' dla użytkownika o nazwie '%s'.\n\n" +
                      "Jeżeli token ma zostać ponownie użyty dla wybranego użytkownika, należy najpierw \n" +
                      "usunąć stary klucz za pomocą oprogramowania dołączonego do eTokena (PKI Client)!",
                      aliasInToken, userInToken);                    
            JOptionPane.showMessageDialog(AdminApp.frame, formatter.toString());
            formatter.close();
          } else {
            // Nie ma klucza w tokenie, więc generowanie nowego
            CertificateDialog certificateDialog = new CertificateDialog(AdminApp.frame, eToken, password, selectedUserItem.getName(), selectedUserItem.getDescription());
            // The dialog generates the key under an alias it returns; on cancel the user is left
            // unchanged.
            if (certificateDialog.showDialog() == JOptionPane.OK_OPTION) {
              String alias = certificateDialog.getAlias();
              PublicKey publicKey = null;
              try {
                // Reloaded first so the newly generated key can be read back.
                eToken.reloadKeyStore();
                publicKey = eToken.getPublicKey(alias);
              } catch (Throwable t) {
                publicKey = null;
                log.log(Level.CONFIG,"Błąd podczas odczytu klucza z eTokenu",t);
              }
              selectedUserItem.setAlias(alias);
              selectedUserItem.setPublicKey(publicKey);
              // The description from the certificate dialog is copied only when the user has none,
              // so an existing description is kept.
              if (selectedUserItem.getDescription() == null || selectedUserItem.getDescription().equals("")) {
                selectedUserItem.setDescription(certificateDialog.getDescription());
              }
            }
          }
        }
    }
  }

  /**
   * Walks the token's key aliases in list order and returns the first one starting with "inet.",
   * or null when there is none or the read fails.
   */
  private String isKeyExists(EToken eToken) {
    String result=null;
    try {
      List<String> keysAliases = eToken.getKeysList();
      for (int index=0; index<keysAliases.size(); index++) {
        if (keysAliases.get(index).startsWith("inet.")) {
          result = keysAliases.get(index);
          break;
        }
      }
    } catch (Exception e) {
      log.log(Level.CONFIG,"Błąd podczas czytania eTokena",e);
    }
    return result;
  }
  
  protected void showCurrentUserData() {
    try {
      // Program mode makes updateSelectedUserItem ignore the document events from the setText
      // calls below, so filling the fields does not write back into the item; finally turns it off
      // even if filling throws.
      setProgramMode(true);
      UserItem userItem = (UserItem)userListModel.getSelectedPanelItem();
      if (userItem != null) {
        nameTextField.setText(userItem.getName());
        // A null description or alias is shown as an empty field.
        descriptionTextField.setText(userItem.getDescription()!=null?userItem.getDescription():"");
        keyTextField.setText(userItem.getAlias() != null ? userItem.getAlias() : "");
        // Selects the group without writing back to the item and refreshes the rights list for it.
        setUserGroup(userItem.getUserGroupId());
        // Rebuilds the table rows from the user's schedule string; a null string leaves the table
        // empty.
        timetableTableModel.setScheduleData(userItem.getSchedule());
        // canRemove returns false only for the user named "administrator", so that user's fields
        // and schedule controls are disabled.
        setControlsEnabled(userItem.canRemove());
        // Bit 1 flag: automatyczne logowanie do iKERG
        iKERGAutoLoginCheckBox.setSelected((userItem.getFlags() & 1) == 1);
      } else {  
        // With no user selected all editors are disabled; their last contents stay on screen.
        setControlsEnabled(false);
      }
    } finally {
      setProgramMode(false);
    }
  }
  
  /**
   * Switches the editors of both tabs together; the auto-login check box and the password and
   * token buttons are set elsewhere.
   */
  protected void setControlsEnabled(boolean enabled) {
    nameLabel.setEnabled(enabled);
    nameTextField.setEnabled(enabled);
    descriptionLabel.setEnabled(enabled);
    descriptionTextField.setEnabled(enabled);
    keyLabel.setEnabled(enabled);
    keyTextField.setEnabled(enabled);
    keyBrowseButton.setEnabled(enabled);
    groupLabel.setEnabled(enabled);
    groupComboBox.setEnabled(enabled);

    schedulePanel.setEnabled(enabled);
    addButton.setEnabled(enabled);
    removeButton.setEnabled(enabled);
    fromLabel.setEnabled(enabled);
    fromSpinner.setEnabled(enabled);
    toLabel.setEnabled(enabled);
    toSpinner.setEnabled(enabled);
    entireDayCheckBox.setEnabled(enabled);
    entriesScrollPane.setEnabled(enabled);
    entriesTable.setEnabled(enabled);
    dayOfWeekLabel.setEnabled(enabled);
    daysOfWeekList.setEnabled(enabled);
  }

  protected void updateSelectedUserItem(Component component) {
    // Skipped in program mode, so only user edits reach the item.
    if (!isProgramMode()) {
      UserItem userItem = (UserItem)userListModel.getSelectedPanelItem();
      if (userItem != null) {
        if (component == nameTextField) {
          // The name is trimmed before checks; for example "  ala " is checked and stored as
          // "ala".
          String name = nameTextField.getText().trim();
          // An empty name is not stored; the field gets the alert background and the empty-name
          // tooltip, and the foreground keeps its previous colour.
          if (name.equals("")) {
            nameTextField.setBackground(ALERT_BG_COLOR);
            nameTextField.setToolTipText(NAME_NOT_EMPTY_WARNING);
          } else if (userListModel.setSelectedPanelItemName(name)) {
            nameTextField.setBackground(NORMAL_BG_COLOR);
            nameTextField.setForeground(NORMAL_FG_COLOR);
            nameTextField.setToolTipText(null);
          } else {
            nameTextField.setBackground(NORMAL_BG_COLOR);
            nameTextField.setForeground(ALERT_FG_COLOR);
            nameTextField.setToolTipText(NAME_UNIQ_WARNING);
          }
        } else if (component == descriptionTextField) {
          String description = descriptionTextField.getText();
          userItem.setDescription(description);
        } else if (component == keyTextField) {
          String keyNumber = keyTextField.getText();
          userItem.setAlias(keyNumber);
        } else if (component == groupComboBox && !userGroupCBProgramMode) {
          int userGroupId = ((IdentifiableItem)groupComboBox.getSelectedItem()).getId();
          userItem.setUserGroupId(userGroupId);
          updateAssignedRightsList();
        } else if ((component == addButton) || (component == removeButton)) {
          // Both buttons rebuild the whole schedule string from the table; an empty table gives
          // null.
          String schedule = timetableTableModel.getScheduleString();
          userItem.setSchedule(schedule);
        } else if (component == iKERGAutoLoginCheckBox) {
          // Only bit 1 is set from the check box, so the whole flags value becomes 1 or 0.
          int flags = iKERGAutoLoginCheckBox.isSelected() ? 1 : 0;
          userItem.setFlags(flags);
        }
      }
    }
  }
  
  protected void revertValidName() {
    // Copies the stored name back into the field; with no selected user the field is left as
    // typed.
    UserItem userItem = (UserItem)userListModel.getSelectedPanelItem();
    if (userItem != null) {
      nameTextField.setText(userItem.getName());
    }
  } 
  
  /**
   * Keeps the id here and passes it to userListModel, which gives it to users created by
   * createPanelItem.
   */
  protected void setDefaultGroupId(int defaultGroupId) {
    this.defaultGroupId = defaultGroupId;
    userListModel.setDefaultGroupId(this.defaultGroupId);
  }

  protected void setUserGroup(int userGroupId) {
    // Set for the whole search so the selection changes below are not written into the user; it is
    // cleared at the end.
    userGroupCBProgramMode = true;
    boolean found = false;
    // Looks for the entry with the user's group id and selects the first match.
    for (int index=0; index < groupsCBModel.getSize(); index++) {
      IdentifiableItem group = (IdentifiableItem)groupsCBModel.getElementAt(index);
      if (group.getId() == userGroupId) {
        groupComboBox.setSelectedIndex(index);
        found = true;
        break;
      }
    }
    // A group id missing from the list falls back to the first entry; for example id 7 with groups
    // 2, 5 selects the group with id 2 on screen while the item keeps 7.
    if (!found) {
      groupComboBox.setSelectedIndex(0);
    }
    // Refreshes the rights list for whichever group ended up selected.
    updateAssignedRightsList();
    userGroupCBProgramMode = false;
  }

  protected void initGroupList() {
    try {
      userGroupCBProgramMode = true;
      // Starts from an empty model so repeated activations do not duplicate groups.
      groupsCBModel.removeAllElements();
      DatabaseArrayList userGroups = AdminApp.dataSource.getUserGroup();
      for (int index=0; index<userGroups.size(); index++) {
        IdentifiableObject groupEntry = new IdentifiableObject();
        // Each data source row gives the id in column 0 and the name in column 1.
        groupEntry.setId(userGroups.getInt(index,0));
        groupEntry.setText(userGroups.getString(index,1));
        groupsCBModel.addElement(groupEntry);
        // The group named "brak uprawnień" becomes the default for new users; if several rows
        // share this name, the last one wins.
        if (groupEntry.getText().equals("brak uprawnień")) {
          setDefaultGroupId(groupEntry.getId());
        }
      }
      // If no default exists yet, the first group becomes the default; a default set by an earlier
      // call stays.
      if ((defaultGroupId == 0) && (groupsCBModel.getSize() > 0)) {
        setDefaultGroupId(((IdentifiableObject)groupsCBModel.getElementAt(0)).getId());
      }
      if (groupsCBModel.getSize() > 0) {
        // Selects the first group while the program-mode flag is still set, so no user is changed
        // by it.
        groupComboBox.setSelectedIndex(0);
      }
      userGroupCBProgramMode = false;
    } catch (AdminAppException aae) {
      AdminApp.processError(aae);
    }
  }
  
  /**
   * Key reading goes through the external program in readOldStyleKey.
   */
  protected void readKey() {
    readOldStyleKey();
  }
  
  protected void readOldStyleKey() {
    try {
      File executable = new File(ETOKEN_KEY_READER_CMD);
      // When the program is missing, an error dialog names it and the key field is left unchanged.
      if (executable.exists()) {
        
        String key = "";
        // Runs the program and reads its standard output; the first line becomes the key text, and
        // no output gives a null line, which clears the field.
        Process process = Runtime.getRuntime().exec(ETOKEN_KEY_READER_CMD);
        LineNumberReader reader = new LineNumberReader(new InputStreamReader(process.getInputStream()));
        key = reader.readLine();
        keyTextField.setText(key);
      } else {
        JOptionPane.showMessageDialog(this, "Brak zewnętrznego programu do czytania klucza '"+ETOKEN_KEY_READER_CMD+"' !", "Użytkownicy", JOptionPane.ERROR_MESSAGE);
      }
      // Focus returns to the key field whether or not the program was found.
      keyTextField.requestFocus();
    } catch (IOException ioe) {
      // An I/O error while running or reading is only printed to standard error.
      System.err.println(ioe);
    }
  }
  
  /*
     * Harmonogram
     */

  private void addTimeTableEntries() {
    // The selected list indexes are the day numbers, with 0 for the whole week; with none
    // selected, nothing is added.
    int[] days = daysOfWeekList.getSelectedIndices();
    boolean entireDay = entireDayCheckBox.isSelected();
    Date fromDate = (Date)fromSpinner.getValue();
    Date toDate = (Date)toSpinner.getValue();
    for (int index=0; index<days.length; index++) {
      // Each selected day gets its own row with the same times; a whole-day entry drops the times,
      // so its row stores null for both.
      TimetableEntry timetableEntry = new TimetableEntry(days[index], entireDay, fromDate, toDate);
      timetableTableModel.addEntry(timetableEntry);
    }
  }
  
  private void updateFromToState(boolean enabled) {
    // Called with the inverse of the whole-day box, so the spinners are enabled only for entries
    // with explicit times.
    fromLabel.setEnabled(enabled);
    fromSpinner.setEnabled(enabled);
    toLabel.setEnabled(enabled);
    toSpinner.setEnabled(enabled);
  }
  
  private Date getRangeDate(boolean endDate) {
    Date result = null;
    
    GregorianCalendar calendar = null;
    if (!endDate) {
      // GregorianCalendar is lenient, so day 0 of January rolls back to 31 December 1969 at
      // 00:00:00 local time.
      calendar = new GregorianCalendar(1970,Calendar.JANUARY, 0, 0, 0, 0);
    } else {
      // The end bound is 1 January 1970 at 23:59:59 local time, which shows as 23:59 in the
      // spinner.
      calendar = new GregorianCalendar(1970,Calendar.JANUARY, 1, 23, 59, 59);
    }
    result = calendar.getTime();
    
    return result;
  }

  private void updateAssignedRightsList() {
    assignedRightsListModel.clear();
    IdentifiableItem selectedGroup = (IdentifiableItem)groupComboBox.getSelectedItem();
    try {
      // Loads the rights of the selected group; each row's column 1 text is listed, and a data
      // source error is reported through AdminApp.processError after the list was cleared.
      DatabaseArrayList dbResult = AdminApp.dataSource.getUserRightGroup(selectedGroup.getId());
      for (int index=0; index<dbResult.size(); index++) {
        assignedRightsListModel.addElement(dbResult.getString(index,1));
      }
    } catch (AdminAppException aae) {
      AdminApp.processError(aae);
    }
  }
  /*
     * Tabela reprezentująca grafik użytkownika
     */

  protected static class TimetableTableModel extends DefaultTableModel {
    /**
     * Stores each row as raw values (day index as Integer, whole-day flag as Boolean, from and to
     * as Date or null) and turns them into text only in getValueAt.
     */
    private static final long serialVersionUID = 1653207327831760684L;
    /**
     * Table whose selected rows removeEntries deletes; set once in the constructor.
     */
    protected JTable parentTable;
    
    public TimetableTableModel(JTable parentTable) {
      this.parentTable = parentTable;
    }

    @Override
    public int getColumnCount() {
      // Fixed at four columns whatever the base model's column identifiers are; addEntry and
      // setScheduleData always add four values per row.
      return 4;
    }

    @Override
    public String getColumnName(int column) {
      String result = "";
      switch (column) {
      case 0:
        result = "Dzień";
        break;
      case 1:
        result = "Cały dzień";
        break;
      case 2:
        result = "Od";
        break;
      case 3:
        result = "Do";
        break;
      }
      return result;
    }

    @Override
    public Class<?> getColumnClass(int column) {
      // Column 1 reports Boolean, so JTable renders the whole-day flag as a check box; the others
      // are text.
      Class<?> result = String.class;
      if (column == 1) {
        result = Boolean.class;
      }
      return result;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
      // No cell is editable; rows change only through addEntry, removeEntries and setScheduleData.
      return false;
    }

    @Override
    public Object getValueAt(int row, int column) {
      // Reads the raw stored value and converts it for display, so callers needing the raw value
      // must use super.getValueAt.
      Object element = super.getValueAt(row, column);
      Object result = element;
      switch (column) {
      case 0:
        // The stored day index selects the name in the day list, for example 0 gives the
        // whole-week entry and 2 gives the locale's name for Monday.
        result = daysOfWeekModel.getElementAt((Integer)element);
        break;
      case 2:
      case 3:
        // Times show as "HH:mm"; a null time, as in whole-day rows added from a TimetableEntry,
        // shows empty.
        if (element == null) {
          result = "";
        } else {
          SimpleDateFormat format = new SimpleDateFormat("HH:mm");
          result = format.format((Date)element);
        }
        break;
      }
      return result;
    }

    public void addEntry(TimetableEntry timetableEntry) {
      Object[] row = new Object[4];
      // The row keeps the entry's raw day index and flag and its Date values, which are null for
      // whole-day entries.
      row[0] = new Integer(timetableEntry.dayOfWeek);
      row[1] = new Boolean(timetableEntry.entireDay);
      row[2] = timetableEntry.fromTime;
      row[3] = timetableEntry.toTime;
      this.addRow(row);
      this.fireTableDataChanged();
    }

    public void removeEntries() {
      int[] rows = parentTable.getSelectedRows();
      // Removes from the highest selected index down so earlier removals do not shift the rows
      // still to go; selected rows 1 and 3 remove row 3 first, then row 1.
      for (int index=rows.length-1; index>=0; index--) {
        this.removeRow(rows[index]);
      }
      fireTableDataChanged();
    }
    
    public void removeAll() {
      // Removing row 0 until none are left empties the table row by row.
      while (this.getRowCount()>0) {
        this.removeRow(0);
      }
    }

    /**
     * Builds "schedule:" followed by "day,from-to;" for each row, for example one Monday row from
     * 08:00 to 16:00 gives "schedule:2,08:00-16:00;".
     */
    public String getScheduleString() {
      StringBuffer result = new StringBuffer();
      
      result.append("schedule:");
      
      for (int row=0; row<this.getRowCount(); row++) {
        // The flag and the day come raw from the base model, so the day is written as its index,
        // not its name.
        Boolean entireDay = (Boolean)super.getValueAt(row,1);
        result.append(super.getValueAt(row,0));
        result.append(',');
        if (!entireDay.booleanValue()) {
          // Times come through this.getValueAt, so they are already formatted as "HH:mm".
          result.append(this.getValueAt(row,2));
          result.append('-');
          result.append(this.getValueAt(row,3));
        } else {
          // Whole-day rows are always written with the fixed range 00:00-23:59, whatever times
          // they hold.
          result.append("00:00-23:59");
        }
        result.append(';');
      }
      
      // An empty table yields null rather than the bare prefix.
      if (this.getRowCount()==0) {
        return null;
      } else {
        return result.toString();
      }
    }
    
    public void setScheduleData(String scheduleString) {
      // The table is cleared first, so a null string or one without the "schedule:" prefix leaves
      // it empty.
      this.removeAll();
      
      if (scheduleString != null && scheduleString.startsWith("schedule:")) {
        final String tableDataPrefix = "schedule:";
        String table = scheduleString.substring(tableDataPrefix.length());
        StringTokenizer days = new StringTokenizer(table,";");
        while (days.hasMoreTokens()) {
          String token = days.nextToken();
          // Splits each "day,from-to" token on the first comma and the first dash; for
          // "2,08:00-16:00" the comma is at 1 and the dash at 7, giving day "2", start "08:00",
          // stop "16:00".
          int index1 = token.indexOf(',');
          int index2 = token.indexOf('-');
          String day = token.substring(0,index1);
          String start = token.substring(index1+1, index2);
          String stop = token.substring(index2+1);
          SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
          Object[] row = new Object[4];
          row[0] = new Integer(day);
          // The whole-day flag is derived from the times: only the range 00:00-23:59 gives true,
          // and such rows keep the parsed times, which the table then shows.
          row[1] = new Boolean(start.equals("00:00") && stop.equals("23:59"));
          try {
            // Parsed times land on 1 January 1970 in local time; on a parse error the stack trace
            // is printed, the remaining time cells stay null and the row is still added.
            row[2] = simpleDateFormat.parse(start);
            row[3] = simpleDateFormat.parse(stop);
          } catch (ParseException pe) {
            pe.printStackTrace();
          }
          this.addRow(row);
        }
        this.fireTableDataChanged();
      }
    }
  }
  
  protected static class TimetableEntry {
    /**
     * Short time format of the default locale, used only by toString.
     */
    private static DateFormat timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
    public int dayOfWeek;
    public boolean entireDay;
    public Date fromTime;
    public Date toTime;

    public TimetableEntry() {
      this(0,true,null,null);
    }

    /**
     * The times are kept only for entries that are not whole-day; whole-day entries store null for
     * both, whatever is passed.
     */
    public TimetableEntry(int dayOfWeek, boolean entireDay, Date fromTime, Date toTime) {
      this.dayOfWeek = dayOfWeek;
      this.entireDay = entireDay;
      if (!entireDay) {
        this.fromTime = fromTime;
        this.toTime = toTime;
      } else {
        this.fromTime = null;
        this.toTime = null;
      }
    }
    
    public String toString() {
      StringBuffer result = new StringBuffer();
      
      // Day values 1 to 7 get a two-letter prefix; any other value, such as 0, adds no prefix.
      switch (dayOfWeek) {
      case 1:
        result.append("Pn");
        break;
      case 2:
        result.append("Wt");
        break;
      case 3:
        result.append("Sr");
        break;
      case 4:
        result.append("Cz");
        break;
      case 5:
        result.append("Pt");
        break;
      case 6:
        result.append("So");
        break;
      case 7:
        result.append("Nd");
        break;
      }
      // Whole-day entries print the fixed range; others format both times, which must then be
      // non-null.
      if (entireDay) {
        result.append("00:00-23:59");
      } else {
        result.append(timeFormat.format(fromTime));
        result.append('-');
        result.append(timeFormat.format(toTime));
      }
      return result.toString();
    }
  }
  /*
     * Element listy
     */

  public static class UserItem implements PanelItem {
    public static final String TAG_NAME = "user";
    public static final String ATTR_NAME = "name";
    public static final String ATTR_DESCRIPTION = "description";
    public static final String ATTR_KEY_NUMBER = "key-number";
    public static final String ATTR_USER_GROUP = "user-group";
    public static final String ATTR_PASSWORD = "password";
    
    /**
     * Tracks the item's save state: NEW for items created in memory, UNCHANGED after restore, and
     * MODIFIED once a setter changes a value of an UNCHANGED item.
     */
    private ItemStatus status;
    /**
     * Stays 0 until restore or insertItem sets the id from the data source; changePassword treats
     * 0 as not yet stored.
     */
    private int id;
    private String name;
    private String description;
    private int userGroupId;
    private String password;
    private String schedule;
    private String alias;
    private PublicKey publicKey;
    /**
     * Bit 1 holds the auto-login choice shown in the check box.
     */
    private int flags;
    
    public UserItem() {
      // An item with an empty name and group 0, otherwise built like the two-argument constructor;
      // restore fills every field afterwards.
      this("",0);
    }
    
    public UserItem(String name, int userGroupId) {
      // New users start with an empty description and alias, the encoded form of an empty
      // password, no public key, flags 0 and status NEW.
      this(name,"","",userGroupId, Toolkit.encodePasswordHex(""), ItemStatus.NEW, "",null,0);
    }

    /**
     * The keyNumber argument is not stored; the schedule starts as null and the id as 0.
     */
    public UserItem(String name, String description, String keyNumber, int userGroupId, String password, ItemStatus status, String alias, PublicKey publicKey, int flags) {
      this.name = name;
      this.description = description;
      this.userGroupId = userGroupId;
      this.password = password;
      this.status = status;
      this.alias = alias;
      this.publicKey = publicKey;
      this.flags = flags;
      
    }

    public ItemStatus getStatus() {
      return status;
    }

    public void setStatus(ItemStatus status) {
      this.status = status;
    }

    public int getId() {
      return id;
    }
    
    public void setId(int id) {
      this.id = id;
    }

    public String getName() {
      return name;
    }

    public void setName(String name) {
      // Only an UNCHANGED item becomes MODIFIED, and only when Toolkit.compareString reports the
      // new name as different; NEW and MODIFIED items keep their status. The other setters follow
      // the same rule.
      if (status == ItemStatus.UNCHANGED) {
        if (! Toolkit.compareString(this.name, name)) {
          setStatus(ItemStatus.MODIFIED);
        }
      }
      this.name = name;
    }
    
    public String getDescription() {
      return description;
    }
    
    public void setDescription(String description) {
      if (status == ItemStatus.UNCHANGED) {
        if (! Toolkit.compareString(this.description, description)) {
          setStatus(ItemStatus.MODIFIED);
        }
      }
      this.description = description;
    }

    public int getUserGroupId() {
      return userGroupId;
    }

    public void setUserGroupId(int userGroupId) {
      if (status == ItemStatus.UNCHANGED) {
        if (this.userGroupId != userGroupId) {
          setStatus(ItemStatus.MODIFIED);
        }
      }
      this.userGroupId = userGroupId;
    }

    public String getPassword() {
      return password;
    }
    
    public void setPassword(String password) {
      if (status == ItemStatus.UNCHANGED) {
        if (! Toolkit.compareString(this.password, password)) {
          setStatus(ItemStatus.MODIFIED);
        }
      }
      this.password = password;
    }

    public String getSchedule() {
      return schedule;
    }

    public void setSchedule(String schedule) {
      if (status == ItemStatus.UNCHANGED) {
        if (! Toolkit.compareString(this.schedule, schedule)) {
          setStatus(ItemStatus.MODIFIED);
        }
      }
      this.schedule = schedule;
    }
    
    public String getAlias() {
      return alias;
    }

    public void setAlias(String alias) {
      if (status == ItemStatus.UNCHANGED) {
        if (! Toolkit.compareString(this.alias, alias)) {
          setStatus(ItemStatus.MODIFIED);
        }
      }
      this.alias = alias;
    }

    public PublicKey getPublicKey() {
      return publicKey;
    }
    
    public void setPublicKey(PublicKey publicKey) {
      // Unlike the other setters, any call marks an UNCHANGED item MODIFIED, even when the same
      // key is set again.
      if (status == ItemStatus.UNCHANGED) {
        setStatus(ItemStatus.MODIFIED);
      }
      this.publicKey = publicKey;
    }

    public int getFlags() {
      return flags;
    }
    
    public void setFlags(int flags) {
      // Numeric flags are compared directly; setting the same value leaves an UNCHANGED item as it
      // is.
      if (status == ItemStatus.UNCHANGED) {
        if (this.flags != flags) {
          setStatus(ItemStatus.MODIFIED);
        }
      }
      this.flags = flags;
    }
    
    /** Sprawdza czy usunięcie element listy jest dopuszczalne.
         */
    public boolean canRemove() {
      boolean result = true;
      // The check is case-sensitive: only the exact name "administrator" is protected.
      if (getName().equals("administrator")) {
        result = false;
      }
      return result;
    }
    
    /** Sprawdza czy zapisanie element na liście jest dopuszczalne.
         */
    public boolean canSave() {
      // Every user may be saved; no field is checked here.
      return true;
    }

    public String toString() {
      return name;
    }
    
  }

  public static class UserListModel extends DefaultItemsListModel {
    private static final long serialVersionUID = -2887633071578818767L;
    public static final String BASE_NAME = "Użytkownik";
    /**
     * Group id for users built by createPanelItem; 0 until UserPanel.setDefaultGroupId supplies
     * one.
     */
    private int defaultGroupId=0;
    
    public PanelItem createPanelItem() {
      // The name comes from createUniqueName, built from BASE_NAME, and the item starts with the
      // current default group and status NEW.
      String name = createUniqueName();
      PanelItem panelItem = new UserItem(name, defaultGroupId);
      return panelItem;
    }

    protected String getBaseName() {
      return BASE_NAME;
    }

    public void restore() {
      try {
        // Clears the list before loading, so any unsaved in-memory items are dropped.
        this.clear();
        DatabaseArrayList users = AdminApp.dataSource.getUsers();
        for (int index=0; index< users.size(); index++) {
          UserItem userItem = new UserItem();
          // Data source columns in order: 0 id, 1 name, 2 description, 3 password, 4 alias, 5
          // group id, 6 schedule, 7 serialized public key, 8 flags.
          userItem.setId(users.getInt(index,0));
          userItem.setName(users.getString(index,1));
          userItem.setDescription(users.getString(index,2));
          userItem.setPassword(users.getString(index,3));
          userItem.setAlias(users.getString(index,4));
          userItem.setUserGroupId(users.getInt(index,5));
          userItem.setSchedule(users.getString(index,6));
          // A missing key defaults to null and missing flags to 0.
          byte[] data = users.getBytes(index, 7, null);
          userItem.setPublicKey(restorePublicKey(data));
          userItem.setFlags(users.getInt(index, 8, 0));
          // Status is set last: the setters above run on a NEW item and so leave the status alone,
          // and only then does it become UNCHANGED so later edits are detected.
          userItem.setStatus(ItemStatus.UNCHANGED);
          this.addElement(userItem);
        }
        // After loading, a selection is made through the inherited model, which the items panel's
        // listener turns into a refresh of the editors.
        setSelectedPanelItem();
      } catch (AdminAppException aae) {
        AdminApp.processError(aae);
      }
    }

    protected void deleteItem(PanelItem panelItem) {
      try {
        // Deletes by the item's id; a failure is reported through AdminApp.processError and
        // nothing else happens here.
        AdminApp.dataSource.deleteUser(panelItem.getId());
      } catch (AdminAppException aae) {
        AdminApp.processError(aae);
      }
    }

    protected void insertItem(PanelItem panelItem) {
      UserItem userItem = (UserItem)panelItem;
      byte[] publicKey = null;
      if (userItem.getPublicKey() != null) {
        try {
          // The key is turned into bytes by Toolkit.toBytes; on failure it is logged and the user
          // is stored with a null key.
          publicKey = Toolkit.toBytes(userItem.getPublicKey());
        } catch (IOException ioe) {
          log.log(Level.CONFIG,"Błąd konwersji klucza publicznego", ioe);
        }
      }
      try {
        // The id returned by insertUser replaces the item's id, so later password changes go
        // straight to the data source.
        userItem.setId(AdminApp.dataSource.insertUser(userItem.getId(), userItem.getName(), userItem.getDescription(),  userItem.getPassword(), userItem.getAlias(), userItem.getUserGroupId(), userItem.getSchedule(), publicKey, userItem.getFlags()));
      } catch (AdminAppException aae) {
        AdminApp.processError(aae);
      }
    }
    
    protected void updateItem(PanelItem panelItem) {
      UserItem userItem = (UserItem)panelItem;
      byte[] publicKey = null;
      if (userItem.getPublicKey() != null) {
        try {
          // Same conversion as insertItem; a failed conversion sends a null key with the update.
          publicKey = Toolkit.toBytes(userItem.getPublicKey());
        } catch (IOException ioe) {
          log.log(Level.CONFIG,"Błąd konwersji klucza publicznego", ioe);
        }
      }
      try {
        // Writes every field of the user under its existing id.
        AdminApp.dataSource.updateUser(userItem.getId(), userItem.getName(), userItem.getDescription(), userItem.getPassword(), userItem.getAlias(), userItem.getUserGroupId(), userItem.getSchedule(), publicKey, userItem.getFlags());
      } catch (AdminAppException aae) {
        AdminApp.processError(aae);
      }
    }

    public void setDefaultGroupId(int defaultGroupId) {
      this.defaultGroupId = defaultGroupId;
    }

    /*
         * Odtwarza klucz publiczny z ciągu bajtów
         */
    private PublicKey restorePublicKey(byte[] data) {
      PublicKey publikKey = null;
      // Null data gives a null key without reading anything.
      if (data != null) {
        try { 
          // The bytes are read back with Java object deserialization and cast to PublicKey; any
          // error is reported through AdminApp.processError and null is returned.
          ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(data));
          publikKey = (PublicKey)ois.readObject();
          ois.close();
        } catch (Exception e) {
          AdminApp.processError(e);
        }
      }
      return publikKey;
    }

  }

  /**
   * Connects a text field's document to updateSelectedUserItem; the inner class needs the
   * enclosing panel to reach that method.
   */
  private class UserPanelDocumentListener implements DocumentListener {
    /**
     * The field passed to updateSelectedUserItem, which uses it to choose the user property to
     * update.
     */
    private JTextComponent textComponent;

    public UserPanelDocumentListener(JTextComponent textComponent) {
      this.textComponent = textComponent;
    }
    /**
     * Attribute, insert and remove events all do the same thing, so every change of text,
     * including those from setText, is forwarded.
     */
    public void changedUpdate(DocumentEvent e) {
      updateSelectedUserItem(textComponent);
    }

    public void insertUpdate(DocumentEvent e) {
      updateSelectedUserItem(textComponent);
    }
    
    public void removeUpdate(DocumentEvent e) {
      updateSelectedUserItem(textComponent);
    }

  }
  
}
