/*
 * Shows stored events in a table filtered by user group, user and event kind. The operator can
 * mark rows for deletion and commit them to the database later, print the table, or build an HTML
 * statistics report. Swing components are built lazily by their getters. The three combo box
 * models fill themselves from AdminApp.dataSource or from EventDef, and a change in any of these
 * filters runs askSave on EventTableModel and then reloads it with the current selections.
 * EventTableModel holds the loaded rows and the rows removed but not yet deleted, and it looks up
 * user names in the user combo box model it receives. Calling activate loads the table and the
 * filters, and deactivate offers to save any pending removals.
 */
package inet.admin.gui;

import inet.admin.AdminApp;
import inet.admin.util.AdminAppException;
import inet.common.ctrls.TableExt;
import inet.common.ctrls.Tooltiped;
import inet.common.db.DatabaseArrayList;
import inet.common.struct.EventDef;
import inet.common.util.IdentifiableItem;
import inet.common.util.IdentifiableObject;
import inet.common.util.Toolkit;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PrinterException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

public class EventPanel extends BasePanel {
  private static final long serialVersionUID = 125503444529972531L;
  
  private JScrollPane tableScrollPane = null;
  private JTable table = null;
  private JPanel filterPanel = null;
  private JPanel buttonPanel = null;
  private JLabel userGroupFilterLabel = null;
  private JComboBox<IdentifiableItem> userGroupComboBox = null;
  private JLabel userFilterLabel = null;
  private JComboBox<IdentifiableItem> userComboBox = null;
  private JLabel eventKindFilterLabel = null;
  private JComboBox<IdentifiableItem> eventKindComboBox = null;
  private JButton statisticsButton = null;
  private JButton printButton = null;
  private JButton restoreButton = null;
  private JButton removeButton = null;
  private JButton saveButton = null;
  
  /**
   * These models are created inside the combo box and table getters. The listeners and activate
   * use them across components, so each one must exist before any listener fires.
   */
  private EventTableModel eventTableModel = null;
  private UserGroupComboBoxModel userGroupComboBoxModel = null;
  private UserComboBoxModel userComboBoxModel = null;
  private EventKindComboBoxModel eventKindComboBoxModel = null;
  
  /**
   * Both fields are static, so every EventPanel shares them. statistics sets both to null before
   * each dialog and stores the chosen range after OK.
   */
  private static Date statisticsStartDate = null;
  private static Date statisticsEndDate = null;
  
  /**
   * Set while the group listener rebuilds the user list, so the user combo box listener skips its
   * own reload during the rebuild. The volatile modifier makes the write visible to any thread
   * that reads the flag.
   */
  private volatile boolean programMode =false;

  public EventPanel() {
    super();
    initialize();
  }
  private void initialize() {
	  
    // Three rows in one column: filters at gridy 0, the table at gridy 1 taking all spare space
    // through its weights, and buttons at gridy 2.
    GridBagConstraints buttonPanelConstraints = new GridBagConstraints();
    buttonPanelConstraints.insets = new java.awt.Insets(5,5,5,5);
    buttonPanelConstraints.gridy = 2;
    buttonPanelConstraints.fill = GridBagConstraints.HORIZONTAL;
    buttonPanelConstraints.gridx = 0;
    
    GridBagConstraints tableConstraints = new GridBagConstraints();
    tableConstraints.fill = GridBagConstraints.BOTH;
    tableConstraints.gridx = 0;
    tableConstraints.gridy = 1;
    tableConstraints.weightx = 1.0;
    tableConstraints.weighty = 1.0;
    tableConstraints.insets = new java.awt.Insets(5,5,5,5);
    
    GridBagConstraints filterConstraints = new GridBagConstraints();
    filterConstraints.insets = new java.awt.Insets(5,5,5,5);
    filterConstraints.gridy = 0;
    filterConstraints.fill = GridBagConstraints.HORIZONTAL;
    filterConstraints.gridx = 0;
    
    this.setLayout(new GridBagLayout());
    // The filter panel must be built before the table. getFilterPanel creates userComboBoxModel,
    // and getTable passes that field to EventTableModel. If the order were swapped, the model
    // would receive null and every user-column lookup would fail.
    this.add(this.getFilterPanel(),filterConstraints);
    this.add(this.getTableScrollPane(),tableConstraints);
    this.add(this.getButtonPanel(), buttonPanelConstraints);
  }

  private JScrollPane getTableScrollPane() {
    if (tableScrollPane == null) {
      tableScrollPane = new JScrollPane();
      tableScrollPane.setViewportView(getTable());
    }
    return tableScrollPane;
  }
  private JTable getTable() {
    if (table == null) {
      table = new TableExt();
      // The table model keeps the user combo box model it receives here, so userComboBoxModel must
      // already be set at this point.
      eventTableModel = new EventTableModel(table,userComboBoxModel);
      // With auto-resize off, the preferred widths set in EventTableModel.restore hold, and the
      // scroll pane scrolls horizontally when the columns are wider than the view.
      table.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
      table.setModel(eventTableModel);
    }
    return table;
  }
  private JPanel getFilterPanel() {
    if(filterPanel == null) {
      GridBagConstraints userFilterLabelConstraints = new GridBagConstraints();
      userFilterLabelConstraints.anchor = GridBagConstraints.WEST;
      userFilterLabelConstraints.gridx = 0;
      userFilterLabelConstraints.gridy = 1;
      userFilterLabelConstraints.insets = new java.awt.Insets(5,5,5,10);
      
      GridBagConstraints userComboConstraints = new GridBagConstraints();
      userComboConstraints.fill = GridBagConstraints.BOTH;
      userComboConstraints.gridy = 1;
      userComboConstraints.weightx = 1.0;
      userComboConstraints.insets = new java.awt.Insets(5,10,5,0);
      userComboConstraints.gridx = 1;
      
      userFilterLabel = new JLabel();
      userFilterLabel.setText("U\u017cytkownik: ");
      filterPanel = new JPanel();
      GridBagLayout gbl_filterPanel = new GridBagLayout();
      // Spare width goes to the combo box column and spare height to row 1. Row 0 holds the group
      // filter, row 1 the user filter and row 2 the event kind filter.
      gbl_filterPanel.columnWeights = new double[]{0.0, 1.0};
      gbl_filterPanel.rowWeights = new double[]{0.0, 1.0, 0.0};
      filterPanel.setLayout(gbl_filterPanel);
      GridBagConstraints gbc_userGroupFilterLabel = new GridBagConstraints();
      gbc_userGroupFilterLabel.anchor = GridBagConstraints.EAST;
      gbc_userGroupFilterLabel.insets = new Insets(5, 5, 5, 10);
      gbc_userGroupFilterLabel.gridx = 0;
      gbc_userGroupFilterLabel.gridy = 0;
      filterPanel.add(getUserGroupFilterLabel(), gbc_userGroupFilterLabel);
      GridBagConstraints gbc_userGroupFilterComboBox = new GridBagConstraints();
      gbc_userGroupFilterComboBox.insets = new Insets(5, 10, 5, 0);
      gbc_userGroupFilterComboBox.fill = GridBagConstraints.HORIZONTAL;
      gbc_userGroupFilterComboBox.gridx = 1;
      gbc_userGroupFilterComboBox.gridy = 0;
      filterPanel.add(getUserGroupComboBox(), gbc_userGroupFilterComboBox);
      filterPanel.add(userFilterLabel, userFilterLabelConstraints);
      filterPanel.add(getUserComboBox(), userComboConstraints);
      
      GridBagConstraints eventKindLabelConstraints = new GridBagConstraints();
      eventKindLabelConstraints.anchor = GridBagConstraints.WEST;
      eventKindLabelConstraints.insets = new java.awt.Insets(5,5,0,10);
      eventKindLabelConstraints.gridx = 0;
      eventKindLabelConstraints.gridy = 2;
      
      GridBagConstraints eventKindComboConstraints = new GridBagConstraints();
      eventKindComboConstraints.fill = GridBagConstraints.BOTH;
      eventKindComboConstraints.gridx = 1;
      eventKindComboConstraints.gridy = 2;
      eventKindComboConstraints.weightx = 1.0;
      eventKindComboConstraints.insets = new java.awt.Insets(5,10,0,0);
      
      eventKindFilterLabel = new JLabel();
      eventKindFilterLabel.setText("Zdarzenie: ");
      filterPanel.add(eventKindFilterLabel, eventKindLabelConstraints);
      filterPanel.add(getEventKindComboBox(), eventKindComboConstraints);
    }
    
    return filterPanel;
  }

  private JPanel getButtonPanel() {
    if (buttonPanel == null) {
      GridBagConstraints statisticsConstraints = new GridBagConstraints();
      // Buttons are placed by gridx rather than by the order they are added: remove, save,
      // restore, print, statistics from left to right.
      statisticsConstraints.gridx = 4;
      statisticsConstraints.insets = new java.awt.Insets(0,5,0,0);
      statisticsConstraints.gridy = 0;
      
      GridBagConstraints printConstraints = new GridBagConstraints();
      printConstraints.gridx = 3;
      printConstraints.insets = new java.awt.Insets(0,5,0,5);
      printConstraints.gridy = 0;
      
      GridBagConstraints saveConstraints = new GridBagConstraints();
      saveConstraints.gridx = 1;
      saveConstraints.insets = new java.awt.Insets(0,5,0,5);
      saveConstraints.gridy = 0;
      
      GridBagConstraints removeConstraints = new GridBagConstraints();
      removeConstraints.gridx = 0;
      removeConstraints.insets = new java.awt.Insets(0,0,0,5);
      removeConstraints.gridy = 0;
      
      GridBagConstraints restoreConstraints = new GridBagConstraints();
      restoreConstraints.insets = new java.awt.Insets(0,5,0,5);
      restoreConstraints.gridy = 0;
      restoreConstraints.gridx = 2;
      
      buttonPanel = new JPanel();
      buttonPanel.setLayout(new GridBagLayout());
      buttonPanel.add(this.getRestoreButton(), restoreConstraints);
      buttonPanel.add(this.getRemoveButton(), removeConstraints);
      buttonPanel.add(this.getSaveButton(), saveConstraints);
      buttonPanel.add(this.getPrintButton(), printConstraints);
      buttonPanel.add(this.getStatisticsButton(), statisticsConstraints);
    }
    return buttonPanel;
  }
  private JButton getPrintButton() {
    if(this.printButton == null) {
      this.printButton = new JButton();
      this.printButton.setText("Drukuj...");
      this.printButton.setPreferredSize(GUIConst.BUTTON_DEFAULT_DIMENSION);
      this.printButton.setMargin(new java.awt.Insets(1,1,1,1));
      this.printButton.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          try {
            // Prints the table through JTable's own printing. Any PrinterException is passed to
            // AdminApp.processError.
            table.print();
          }
          catch(PrinterException pe){
            AdminApp.processError(pe);
          }
        }
      });
    }
    return this.printButton;
  }

  private JButton getStatisticsButton() {
    if (statisticsButton == null) {
      statisticsButton = new JButton();
      statisticsButton.setText("Statystyka...");
      statisticsButton.setPreferredSize(GUIConst.BUTTON_DEFAULT_DIMENSION);
      statisticsButton.setMargin(new java.awt.Insets(0,0,0,0));
      statisticsButton.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          statistics();
        }
      });
    }
    return statisticsButton;
  }

  private JButton getRestoreButton() {
    if (restoreButton == null) {
      restoreButton = new JButton();
      restoreButton.setText("Odśwież");
      restoreButton.setPreferredSize(GUIConst.BUTTON_DEFAULT_DIMENSION);
      restoreButton.setMaximumSize(GUIConst.BUTTON_DEFAULT_DIMENSION);
      restoreButton.setMinimumSize(GUIConst.BUTTON_DEFAULT_DIMENSION);
      restoreButton.setMargin(new java.awt.Insets(1,1,1,1));
      restoreButton.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          // Reloads without calling askSave first. Because restore clears the pending removals,
          // rows removed but not saved are discarded here.
          eventTableModel.restore(
            userGroupComboBoxModel.getSelectedUserGroupId(),
            userComboBoxModel.getSelectedUserId(),
            eventKindComboBoxModel.getSelectedEventDef());
        }
      });
    }
    return restoreButton;
  }

  private JButton getSaveButton() {
    if (saveButton == null) {
      saveButton = new JButton();
      saveButton.setText("Zapisz");
      saveButton.setPreferredSize(GUIConst.BUTTON_DEFAULT_DIMENSION);
      saveButton.setMinimumSize(GUIConst.BUTTON_DEFAULT_DIMENSION);
      saveButton.setMaximumSize(GUIConst.BUTTON_DEFAULT_DIMENSION);
      saveButton.setMargin(new java.awt.Insets(1,1,1,1));
      saveButton.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          // Commits the pending removals to the database, one deleteEvent call per removed row.
          eventTableModel.save();
        }
      });
    }
    return saveButton;
  }

  private JButton getRemoveButton() {
    if (removeButton == null) {
      removeButton = new JButton();
      removeButton.setText("Usuń");
      removeButton.setPreferredSize(GUIConst.BUTTON_DEFAULT_DIMENSION);
      removeButton.setMaximumSize(GUIConst.BUTTON_DEFAULT_DIMENSION);
      removeButton.setMinimumSize(GUIConst.BUTTON_DEFAULT_DIMENSION);
      removeButton.setMargin(new java.awt.Insets(1,1,1,1));
      removeButton.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          // Takes the selected rows out of the model only. They stay in the database until save
          // runs.
          eventTableModel.remove();
        }
      });
    }
    return removeButton;
  }

  private JLabel getUserGroupFilterLabel() {
    if (userGroupFilterLabel == null) {
      userGroupFilterLabel = new JLabel("Grupa użytkowników:");
    }
    return userGroupFilterLabel;
  }

  private JComboBox<IdentifiableItem> getUserGroupComboBox() {
    if (userGroupComboBox == null) {
      userGroupComboBox = new JComboBox<IdentifiableItem>();
      userGroupComboBoxModel = new UserGroupComboBoxModel(userGroupComboBox);
      userGroupComboBox.setModel(userGroupComboBoxModel);
      userGroupComboBox.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) { 
        	// suppress the user combo box listener while its list is rebuilt
        	try{
        		programMode = true;
        		// Rebuilding the user list ends with setSelectedIndex(0), which fires the user
        		// combo box listener. The finally block clears the flag even if restore throws, so
        		// later user selections still reload the table.
        		userComboBoxModel.restore(userGroupComboBoxModel.getSelectedUserGroupId());
        	}finally{
        		programMode = false;
        	}
          	// Pending removals are offered for saving before restore clears them. After the
          	// rebuild, the user filter is back on its first entry, the all-users entry.
          	eventTableModel.askSave();
          	eventTableModel.restore(
		              userGroupComboBoxModel.getSelectedUserGroupId(),
		              userComboBoxModel.getSelectedUserId(),
		              eventKindComboBoxModel.getSelectedEventDef());
	        
        }
      });
    }
    return userGroupComboBox;
  }
  
  private JComboBox<IdentifiableItem> getUserComboBox() {
    if(userComboBox == null) {
      userComboBox = new JComboBox<IdentifiableItem>();
      userComboBoxModel = new UserComboBoxModel(userComboBox);
      userComboBox.setModel(userComboBoxModel);
      userComboBox.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) { 
        	// Reloads only on changes the operator makes. During a group rebuild, the group
        	// listener does a single reload itself.
        	if(!programMode){
        		
        		eventTableModel.askSave();
        		eventTableModel.restore(
        				userGroupComboBoxModel.getSelectedUserGroupId(),
        				userComboBoxModel.getSelectedUserId(),
        				eventKindComboBoxModel.getSelectedEventDef());
        	}
        }
      });
    }
    return userComboBox;
  }
  
  private Component getEventKindComboBox() {
    if(eventKindComboBox == null) {
      eventKindComboBox = new JComboBox<IdentifiableItem>();
      eventKindComboBoxModel = new EventKindComboBoxModel(eventKindComboBox);
      eventKindComboBox.setModel(eventKindComboBoxModel);
      eventKindComboBox.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          // Same pattern as the other filters: offer to save pending removals, then reload with
          // all three current selections.
          eventTableModel.askSave();
          eventTableModel.restore(
            userGroupComboBoxModel.getSelectedUserGroupId(),
            userComboBoxModel.getSelectedUserId(),
            eventKindComboBoxModel.getSelectedEventDef());
          }
      });
    }
    return eventKindComboBox;
  }
  
  /**
   * First loads the table with no group, user or event kind filter. Each combo restore then ends
   * with setSelectedIndex(0), which fires that combo box's listener and reloads the table with the
   * selections current at that moment. On the first call the event kind combo box is still empty,
   * so getSelectedEventDef yields UNKNOWN.
   */
  public void activate() {
    this.eventTableModel.restore(0,0,EventDef.UNKNOWN);
    this.userGroupComboBoxModel.restore();
    this.userComboBoxModel.restore(0);
    this.eventKindComboBoxModel.restore();
  }
  
  public void askSave() {
    // Nie ma czego edytować
  }
  
  public void create() {
    // Nie ma tworzenia
  }
  
  public void deactivate() {
    // Leaving the panel offers to save rows removed but not yet deleted.
    this.eventTableModel.askSave();
  }
  
  public void destroy() {
  }
  
  public void save() {
    // Nie ma czego zapisywać
  }
  
  private void statistics() {
    // Both shared dates are cleared first, so the dialog always receives null for both.
    statisticsStartDate = null;
    statisticsEndDate = null;
    EventsStatisticDialog eventsStatisticDialog = new EventsStatisticDialog(AdminApp.frame,statisticsStartDate,statisticsEndDate);
    int answer = eventsStatisticDialog.showDialog();
    if(answer == JOptionPane.OK_OPTION){
      statisticsStartDate = eventsStatisticDialog.getStartDate();
      statisticsEndDate = eventsStatisticDialog.getEndDate();
      // Counts come from itemsList, the rows currently loaded under the active filters, not from a
      // new query. With UNKNOWN selected, every EventDef value, UNKNOWN included, gets an entry.
      // With LOGIN selected, only LOGIN's count is kept.
      EventDef selectedEvent = eventKindComboBoxModel.getSelectedEventDef();
      Map<EventDef,Integer> data = new HashMap<EventDef,Integer>();
      for(EventDef eventDef : EventDef.values()){
        int val = eventTableModel.getEventsCount(eventDef, statisticsStartDate, statisticsEndDate);
        if(selectedEvent == EventDef.UNKNOWN || eventDef == selectedEvent){
          data.put(eventDef,val);
        }
      }
      String raport = createRaport(statisticsStartDate,statisticsEndDate,data);
      try{
        // getBytes uses the platform default charset. The report is handed to Toolkit.showDocument
        // under the name statistics.html, and any failure goes to AdminApp.processError.
        Toolkit.showDocument("statistics.html",raport.getBytes());
      }
      catch(Exception e){
        AdminApp.processError(e);
      }
    }
    
  }
  /**
   * Builds the report as HTML text. It contains a header with the database part of the connection
   * URL and the current time, then the date range, the total, and one row per event kind present
   * in data.
   */
  private String createRaport(Date startTime, Date endTime, Map<EventDef, Integer> data) {
    StringBuilder result = new StringBuilder();
    Calendar calendar = GregorianCalendar.getInstance();
    String nowTimeText = Toolkit.formatDate(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
    String startTimeText = Toolkit.formatDate(startTime, "yyyy-MM-dd HH:mm:ss");
    String endTimeText = Toolkit.formatDate(endTime, "yyyy-MM-dd HH:mm:ss");
    int summary = 0;
    
    // The total sums only the kinds present in data. For example, {LOGIN=4, LOGOUT=3} gives 7.
    for(EventDef eventDef : EventDef.values()){
      Integer val = data.get(eventDef);
      if(val != null){
        summary += val; 
      }
    }
    
    try{
      String dbURL = AdminApp.dataSource.getURL();
      int colonIndex = dbURL.indexOf(':');
      int questionIndex = dbURL.indexOf('?');
      if(colonIndex != -1 && questionIndex != -1 && colonIndex < questionIndex){
        dbURL = dbURL.substring(colonIndex + 1,questionIndex);
      }
      
      result.append("<html><body>");
      result.append("<table width=\"100%\"><tr><td>");
      result.append("<p>Baza: " + dbURL);
      result.append("</td><td align=\"right\">");
      result.append(nowTimeText);
      result.append("</td></tr></table></p>");
      result.append("<p align=\"center\">Statystyka zdarzeń od ");
      result.append(startTimeText);
      result.append(" do ");
      result.append(endTimeText);
      result.append("</p>");
      result.append("<p><table width=\"100%\"><tr><td>Liczba wszystkich zdarzeń:</td><td>&nbsp;</td><td>");
      result.append(summary);
      result.append("</td></tr><tr><td>w tym:</td><td>&nbsp;</td><td>&nbsp;</td></tr>");
      // Rows follow EventDef declaration order, and kinds missing from data are skipped.
      for(EventDef eventDef : EventDef.values()){
        Integer val = data.get(eventDef);
        if(val != null){
          result.append("<tr><td>&nbsp;</td><td>Liczba wystąpień zdarzenia ");
          result.append(eventDef.toString());
          result.append(":");
          result.append("</td><td>");
          result.append(val.intValue());
          result.append("</td></tr>");
        }
      }
      result.append("</body></html>");
    }
    catch(AdminAppException aae){
      AdminApp.processError(aae);
    }
    return result.toString();
  }

  
  /**
   * Fills the user group combo box from the database. It answers which group is selected, with 0
   * meaning all groups.
   */
  private static class UserGroupComboBoxModel extends DefaultComboBoxModel<IdentifiableItem>{
    private static final long serialVersionUID = -7887530841279021631L;
    protected JComboBox<IdentifiableItem> parent = null;
    
    public UserGroupComboBoxModel(JComboBox<IdentifiableItem> parent){
      this.parent = parent;
    }
    
    public void restore(){
      IdentifiableObject user = null;
      DatabaseArrayList dbResult = null;
      super.removeAllElements();
      
      // Id 0 stands for all groups. getSelectedUserGroupId and EventTableModel.restore treat 0 as
      // no group filter.
      user = new IdentifiableObject(0, "Wszystkie grupy");
      this.addElement(user);
      try{
        dbResult = AdminApp.dataSource.getUserGroup();
        for(int index = 0; index < dbResult.size(); index++){
          StringBuilder userName = new StringBuilder();
          userName.append(dbResult.getString(index,1));
          // The label is column 1, with column 2 appended in parentheses only when it is non-null
          // and non-empty. For example, "Admins" and "main" give "Admins (main)", and "Admins"
          // with an empty column 2 stays "Admins".
          if(!dbResult.isNull(index, 2) && !dbResult.getString(index, 2).equals("")){
            userName.append(" (");
            userName.append(dbResult.getString(index,2));
            userName.append(')');
          }
          user = new IdentifiableObject(dbResult.getInt(index,0), userName.toString());
          this.addElement(user);
        }
      }
      catch(AdminAppException aae){
        // On a database error, the all-groups entry and any rows added before the failure stay in
        // the list.
        AdminApp.processError(aae);
      }
      // Selecting index 0 fires the group listener, which rebuilds the user list and reloads the
      // table.
      parent.setSelectedIndex(0);
    }
    
    /**
     * Linear search by id. Returns an empty string when no entry matches.
     */
    public String getUserGroupName(int userId){
      String result = "";
      
      for(int index = 0; index < this.getSize(); index++){
        IdentifiableObject user = (IdentifiableObject) this.getElementAt(index);
        if(user.getId() == userId){
          result = user.getText();
          break;
        }
      }
      
      return result;
    }  
    /**
     * Returns 0 when nothing is selected, which is the same value as the all-groups entry.
     */
    public int getSelectedUserGroupId(){
      int result = 0;
      
      IdentifiableObject user = (IdentifiableObject) parent.getSelectedItem();
      if(user != null) 
        result = user.getId();
      
      return result;
    }
    
  }
  /**
   * Fills the user combo box, either with all users or with the members of one group. Its
   * getUserName supplies the table's user column.
   */
  private static class UserComboBoxModel extends DefaultComboBoxModel<IdentifiableItem>{
    private static final long serialVersionUID = -7887530841279021631L;
    protected JComboBox<IdentifiableItem> parent = null;
    
    public UserComboBoxModel(JComboBox<IdentifiableItem> parent){
      this.parent = parent;
    }
    
    public void restore(int userGroupId){
      IdentifiableObject user = null;
      DatabaseArrayList dbResult = null;
      super.removeAllElements();
      
      // Two entries that are not users come first: 0 for all users and -1 for logged-in users.
      // EventTableModel.restore maps -1 to the list from getLoggedInUsers.
      user = new IdentifiableObject(0, "Wszyscy u\u017cytkownicy");
      this.addElement(user);
      user = new IdentifiableObject(-1, "Zalogowani u\u017cytkownicy");
      this.addElement(user);
      
      try{
        // Group 0 lists every user. Any other group id lists only that group's members.
        if (userGroupId==0)
        	dbResult = AdminApp.dataSource.getUsers();
        else dbResult = AdminApp.dataSource.getUsersByUserGroup(userGroupId);
        for(int index = 0; index < dbResult.size(); index++){
          StringBuilder userName = new StringBuilder();
          userName.append(dbResult.getString(index,1));
          if(!dbResult.isNull(index, 2) && !dbResult.getString(index, 2).equals("")){
            userName.append(" (");
            userName.append(dbResult.getString(index,2));
            userName.append(')');
          }
          user = new IdentifiableObject(dbResult.getInt(index,0), userName.toString());
          this.addElement(user);
        }
      }
      catch(AdminAppException aae){
        AdminApp.processError(aae);
      }
      // Selects all users and fires the user combo box listener. When the group listener is
      // rebuilding the list, programMode suppresses that listener's reload.
      parent.setSelectedIndex(0);
    }
    /**
     * Resolves names only for users currently in this list. A user outside it, for example after
     * the list is narrowed to one group, shows an empty string in the table.
     */
    public String getUserName(int userId){
      String result = "";
      
      for(int index = 0; index < this.getSize(); index++){
        IdentifiableObject user = (IdentifiableObject) this.getElementAt(index);
        if(user.getId() == userId){
          result = user.getText();
          break;
        }
      }
      
      return result;
    }
    /**
     * Returns 0, the all-users value, when nothing is selected.
     */
    public int getSelectedUserId(){
      int result = 0;
      
      IdentifiableObject user = (IdentifiableObject) parent.getSelectedItem();
      if(user != null) 
        result = user.getId();
      
      return result;
    }
  }
  /**
   * Lists the event kinds the operator can filter on. getSelectedEventDef turns the selection back
   * into an EventDef.
   */
  private static class EventKindComboBoxModel extends DefaultComboBoxModel<IdentifiableItem>{
    private static final long serialVersionUID = -5444164219445122336L;
    protected JComboBox<IdentifiableItem> parent = null;
    
    public EventKindComboBoxModel(JComboBox<IdentifiableItem> parent){
      this.parent = parent;
    }
    public void restore(){
      EventDef eventDef = null;
      super.removeAllElements();
      
      // Adds every EventDef except SYS_LOGGED_IN_USERS. UNKNOWN is replaced, at its own enum
      // position, by an entry with id 0 labelled as all events.
      for(EventDef eventDefValue : EventDef.values()){
        eventDef = eventDefValue;
        if(eventDef != EventDef.SYS_LOGGED_IN_USERS){
          if(eventDef != EventDef.UNKNOWN)
        	  super.addElement(eventDef);
          else super.addElement(new IdentifiableObject(0, "Wszystkie zdarzenia"));
        }
      }
      parent.setSelectedIndex(0);
    }
    public EventDef getSelectedEventDef(){
      EventDef result = EventDef.UNKNOWN;
      
      Object selectedItem = parent.getSelectedItem();
      // Only an entry with an id above 0 is cast to EventDef. The all-events entry, with id 0, and
      // an empty combo box both yield UNKNOWN.
      if(selectedItem != null && ((IdentifiableItem)selectedItem).getId() > 0) result = (EventDef) selectedItem;
      
      return result;
    }  
  }
  
  /**
   * One loaded event row. The table model reads its fields directly, apart from the formatted time
   * and the row number.
   */
  protected static class EventItem implements IdentifiableItem, Tooltiped {
    private int id;
    private int eventDefId;
    private String description;
    private String auxDescription;
    private int userId;
    private java.util.Date time;
    private String ip;
    /**
     * Display row number, set by getValueAt for the first column and returned by toString.
     */
    private int index = 0;
    
    public EventItem(int id, 
                    int eventDefId, 
                    String description, 
                    String auxDescription,
                    int userId,
                    java.util.Date time,
                    String ip
                    ){
      this.id = id;
      this.eventDefId = eventDefId;
      this.description = description;
      this.auxDescription = auxDescription;
      this.userId = userId;
      this.time = time;
      this.ip = ip;
    }
    public int getId() {
      return this.id;
    }
    public String getTime() {
      // Formatted on every call with the default locale, using a medium date and a short time.
      String result = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.SHORT).format(this.time);
      return result;
    }
    /**
     * Returns the item itself, so getValueAt can use it directly as the cell value.
     */
    public Object setIndex(int index) {
      this.index = index;
      return this;
    }
    public int getEventDefId() {
      return this.eventDefId;
    }
    public Object getIP() {
      return this.ip;
    }
    public int getUserId() {
      return this.userId;
    }
    public String getAuxDescription() {
      return this.auxDescription;
    }
    public String getTooltip() {
      // The tooltip shows the database id only in developer mode.
      return AdminApp.developerMode ? "[Id:"+this.getId()+"]" : "----";
    }
    public String toString() {
      // The first column's cell holds this item, so the rendered text is its row number, for
      // example "3".
      return String.valueOf(this.index);
    }
  }

  /**
   * Table data for the panel. Restore loads rows from the database, remove moves selected rows
   * into a pending list, and save deletes the pending rows from the database. askSave offers that
   * save before anything clears the pending list.
   */
  protected static class EventTableModel extends AbstractTableModel{
    private static final long serialVersionUID = -3609550873726394009L;
    private static final int COLUMN_INDEX_LP = 0;
    private static final int COLUMN_INDEX_DESCRIPTION = 1;
    private static final int COLUMN_INDEX_USER = 2;
    private static final int COLUMN_INDEX_TIME = 3;
    private static final int COLUMN_INDEX_IP = 4;
    private static final int COLUMN_INDEX_AUX_DESCRIPTION = 5;
    /**
     * COLUMN_COUNT is 6. getColumnName, getValueAt and the width settings in restore all use these
     * indices, so adding a column means updating all three.
     */
    private static final int COLUMN_COUNT = COLUMN_INDEX_AUX_DESCRIPTION + 1;
    
    protected JTable parent = null;
    protected UserComboBoxModel userComboBoxModel = null;
    /**
     * itemsList holds the displayed rows. removedItemsList holds rows taken out of the table that
     * are still stored in the database.
     */
    protected List<EventItem> itemsList = new ArrayList<EventItem>();
    protected List<EventItem> removedItemsList = new ArrayList<EventItem>();
    
    public EventTableModel(JTable parent, UserComboBoxModel userComboBoxModel){
      this.parent = parent;
      this.userComboBoxModel = userComboBoxModel;
    }
    /**
     * Counts loaded rows of one kind whose time falls within both bounds inclusive; both dates
     * must be non-null. For example, with a range of 10:00 to 12:00, an event at 12:00 counts.
     */
    public int getEventsCount(EventDef event, Date statisticsStartDate, Date statisticsEndDate){
      int result = 0;
      EventItem eventItem = null;
      for(int index = 0; index < itemsList.size(); index++){
        eventItem = itemsList.get(index);
        if(eventItem.eventDefId == event.getId()){
          if(eventItem.time.getTime() >= statisticsStartDate.getTime() && eventItem.time.getTime() <= statisticsEndDate.getTime()){
            result++;
          }
        }
      }
      return result;
    }
    
    public int getColumnCount() {
      return COLUMN_COUNT;
    }
    public String getColumnName(int column){
      String result = "";
      switch(column){
        case COLUMN_INDEX_LP:{
          result = "L.p.";
          break;
        }
        case COLUMN_INDEX_DESCRIPTION:{
          result = "Opis";
          break;
        }
        case COLUMN_INDEX_USER:{
          result = "U\u017cytkownik";
          break;
        }
        case COLUMN_INDEX_TIME:{
          result = "Data/Czas";
          break;
        }
        case COLUMN_INDEX_IP:{
          result = "Adres IP";
          break;
        }
        case COLUMN_INDEX_AUX_DESCRIPTION:{
          result = "Dodatkowy opis";
          break;
        }
      }
      return result;
    }  
    public int getRowCount() {
      return this.itemsList.size();
    }
    public boolean isCellEditable(int row, int column) {
      return false;
    }
    public Object getValueAt(int rowIndex, int columnIndex) {
      Object result = null;
      EventItem eventItem = this.itemsList.get(rowIndex);
      
      switch(columnIndex){
        case COLUMN_INDEX_LP:{
          // Stores the 1-based row number in the item and returns the item itself, so row 0
          // displays 1.
          result = eventItem.setIndex(rowIndex + 1);
          break;
        }
        case COLUMN_INDEX_DESCRIPTION:{
          result = eventItem.description;
          break;
        }
        case COLUMN_INDEX_USER:{
          // The name comes from the user combo box model, so users not in its current list show an
          // empty cell.
          result = this.userComboBoxModel.getUserName(eventItem.userId);
          break;
        }
        case COLUMN_INDEX_TIME:{
          result = eventItem.getTime();
          break;
        }
        case COLUMN_INDEX_IP:{
          result = eventItem.getIP();
          break;
        }
        case COLUMN_INDEX_AUX_DESCRIPTION:{
          result = eventItem.getAuxDescription();
          break;
        }
      }
      return result;
    }
    
    public void remove(){
      int[] selectedRows = parent.getSelectedRows();
      EventItem removedItem = null;
      
      // Removes from the highest selected index down, so earlier removals do not shift the rows
      // still to be removed. For selection [1, 3], row 3 goes first. Going upward, removing row 1
      // would move the old row 3 to index 2.
      for(int index = selectedRows.length - 1; index >= 0; index--){
        removedItem = itemsList.remove(selectedRows[index]);
        this.removedItemsList.add(removedItem);
      }
      this.fireTableDataChanged();
    }
    
    public void save(){
      EventItem removedItem = null;
      
      // A failed delete is reported and the loop continues with the next row.
      for(int index = 0; index < removedItemsList.size(); index++){
        removedItem = removedItemsList.get(index);
        try{
          AdminApp.dataSource.deleteEvent(removedItem.getId());
        }
        catch(AdminAppException aae){
          AdminApp.processError(aae);
        }
      }
      // The list is cleared even after failures, so a failed delete is not retried. The row is
      // also already gone from the table.
      this.removedItemsList.clear();
    }
    
    public void restore(int userGroupId, int userId, IdentifiableItem event){
      DatabaseArrayList dbResult = null;
      // Clearing removedItemsList discards unsaved removals. This is why the filter listeners call
      // askSave before restore.
      itemsList.clear();
      removedItemsList.clear();
      
      try{
        int[] loggedInUsers = null;
        // A user id of -1 selects the logged-in users. A specific user, or no group, queries by
        // user id. Group set with user 0 queries the whole group.
        if(userId != -1){
        	if (userGroupId==0||userId!=0)
        		dbResult = AdminApp.dataSource.getEvents(userId, event.getId());
        	else dbResult = AdminApp.dataSource.getEventsUsergroup(userGroupId,event.getId()); 
        }
        else{
          loggedInUsers = getLoggedInUsers();
          // With no logged-in users, dbResult stays null and the table ends up empty.
          if(loggedInUsers.length > 0) dbResult = AdminApp.dataSource.getEvents(loggedInUsers, 0);
          else dbResult = null;
        }
        
        int id = 0;
        int eventDefId = 0;
        String description = null;
        String descriptionAux = null;
        Date time = null;
        String ip = null;
        EventItem eventItem = null;
        for(int index = 0; dbResult != null && index < dbResult.size(); index++){
          id = dbResult.getInt(index,0);
          eventDefId = dbResult.getInt(index,1);
          description = dbResult.getString(index, 2);
          descriptionAux = dbResult.getString(index, 3, null);
          // Result columns: 0 id, 1 kind, 2 description, 3 aux description (null if absent), 4
          // user, 5 time, 6 IP. The userId parameter is overwritten here because it is no longer
          // needed after the query.
          userId = dbResult.getInt(index,4);
          time = dbResult.getDate(index,5);
          ip = dbResult.getString(index,6, null);
          // Rows of the SYS_LOGGED_IN_USERS kind are never shown. getLoggedInUsers reads them
          // separately.
          if(eventDefId != EventDef.SYS_LOGGED_IN_USERS.getId()){
            eventItem = new EventItem(id, eventDefId, description, descriptionAux, userId, time, ip);
            this.itemsList.add(eventItem);
          }
          
        }
        // The logged-in query is not filtered by event kind, so filterEvents applies the kind
        // filter and trims each user's history.
        if(loggedInUsers != null && loggedInUsers.length > 0){
          this.filterEvents(itemsList, loggedInUsers, event.getId());
        }
      }
      catch(AdminAppException aae){
        // On an error, rows read before the failure stay, and the table is still refreshed below.
        AdminApp.processError(aae);
      }
      
      this.fireTableDataChanged();
      // The column count is fixed at 6, so these column indices always exist in the column model.
      this.parent.getColumnModel().getColumn(COLUMN_INDEX_LP).setPreferredWidth(30);
      this.parent.getColumnModel().getColumn(COLUMN_INDEX_DESCRIPTION).setPreferredWidth(150);
      this.parent.getColumnModel().getColumn(COLUMN_INDEX_USER).setPreferredWidth(100);
      this.parent.getColumnModel().getColumn(COLUMN_INDEX_TIME).setPreferredWidth(100);
      this.parent.getColumnModel().getColumn(COLUMN_INDEX_IP).setPreferredWidth(80);
      this.parent.getColumnModel().getColumn(COLUMN_INDEX_AUX_DESCRIPTION).setPreferredWidth(300);
    }
    
    /**
     * Walks the list from its end backwards and stops at the user's first LOGIN or LOGOUT found
     * that way. For example, [LOGIN u5, LOGOUT u5] gives true, [LOGOUT u5, LOGIN u5] gives false,
     * and a user with neither gives false.
     */
    private boolean isLoggedOut(List<EventItem> itemsList, int userId){
      boolean result = false;
      EventItem eventItem = null;
      
      for(int index = itemsList.size() - 1; index >= 0; index--){
        eventItem = itemsList.get(index);
        if(eventItem.userId == userId 
            && eventItem.eventDefId == EventDef.LOGOUT.getId()){
          result = true;
          break;
        }
        else if(eventItem.userId == userId
            && eventItem.eventDefId == EventDef.LOGIN.getId()){
          break;
        }
      }
      return result;
    }
    
    /**
     * Works on the list in place. For each logged-in user, it keeps that user's events from the
     * end of the list back to and including their last LOGIN and drops the older ones. If that
     * user's last login-type entry is a LOGOUT, it drops all of that user's events. For example,
     * [LOGIN a, X b, LOGIN c, Y d] for one user keeps [c, d]. A non-zero eventDefId also drops
     * items of other kinds on every pass.
     */
    public void filterEvents(List<EventItem> itemsList, int[] loggedInUsers, int eventDefId){
      boolean foundUser = false;
      EventItem currentEventItem = null;
      boolean loggedOut = false;
      
      for(int userIndex = 0; userIndex < loggedInUsers.length; userIndex++){
        foundUser = false;
        loggedOut = isLoggedOut(itemsList, loggedInUsers[userIndex]);
        for(int eventIndex = itemsList.size() - 1; eventIndex >= 0; eventIndex--){
          currentEventItem = itemsList.get(eventIndex);
          // True for other users' items, and for this user's items until their last LOGIN is
          // reached. The else branch takes this user's older items, and all of their items when
          // loggedOut is true.
          if(!foundUser && !loggedOut || currentEventItem.userId != loggedInUsers[userIndex]){
            // Removing while walking backwards leaves the indices still to visit unchanged. After
            // a removal, the LOGIN check below still uses the removed item.
            if(eventDefId != 0 && currentEventItem.getEventDefId() != eventDefId)
              itemsList.remove(eventIndex);
            if(!loggedOut && currentEventItem.eventDefId == EventDef.LOGIN.getId() && currentEventItem.getUserId() == loggedInUsers[userIndex]){
              foundUser = true;
            }
          }
          else{
            itemsList.remove(eventIndex);
          }
        }
        
      }
    }
    
    /**
     * Returns the user ids from the newest snapshot row, or an empty array when there is no row or
     * the query fails.
     */
    private int[] getLoggedInUsers(){
      int[] result = new int[0];
      DatabaseArrayList dbResult = null;
      
      try{
        dbResult = AdminApp.dataSource.getEvents(0,EventDef.SYS_LOGGED_IN_USERS.getId());
      }
      catch(AdminAppException aae){
        AdminApp.processError(aae);
      }
      
      if(dbResult != null && dbResult.size() > 0){
        List<String> tmpResult = new ArrayList<String>();
        // Uses the aux description of the last result row, split on colons. For example, "12:15:3"
        // gives {12, 15, 3}, and an empty text gives an empty array.
        String auxDescription = dbResult.getString(dbResult.size() - 1,3,"");
        StringTokenizer stringTokenizer = new StringTokenizer(auxDescription,":");
        while(stringTokenizer.hasMoreTokens()){
          String token = stringTokenizer.nextToken();
          tmpResult.add(token);
        }
        result = new int[tmpResult.size()];
        for(int index = 0; index < tmpResult.size(); index++){
          // A token that Toolkit.getInt cannot read falls back to the given default of 0.
          result[index] = Toolkit.getInt(tmpResult.get(index),0);
        }
      }
      return result;
    }
    
    public void askSave(){
      if(this.removedItemsList.size() > 0){
        // Prompts only when removals are pending. Choosing Yes saves, because JOptionPane's
        // YES_OPTION and OK_OPTION have the same value. Choosing No keeps the list, so a later
        // restore clears it.
        int answer = JOptionPane.showConfirmDialog(AdminApp.frame,"Zosta\u0142y usuni\u0119te zdarzenia\nZapisa\u0107 ten stan do bazy danych?","Usuwanie zdarze\u0144",JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        if(answer == JOptionPane.OK_OPTION) this.save();
      }
    }
  }
  
}
