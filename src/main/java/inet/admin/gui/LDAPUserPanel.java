/*
 * Shows Active Directory users in a table, lets an administrator pick each user's rights group,
 * and keeps the application's user records in step with the directory. On activate the table model
 * reads the default group, the group list, the directory users and the stored users, matches them
 * by name ignoring case, deletes stored users no longer in the directory, inserts newly found
 * ones, and then shows the directory list. Edits reach only the group column, through a combo box
 * built from the loaded groups. Save writes modified rows and Restore repeats the whole sync. The
 * model keeps a reference to its table to set column widths, so that link must exist before any
 * data is loaded.
 */
package inet.admin.gui;

import inet.admin.AdminApp;
import inet.admin.util.AdminAppException;
import inet.common.ctrls.Colored;
import inet.common.ctrls.TableExt;
import inet.common.db.DatabaseArrayList;
import inet.common.util.ActiveDirectory;
import inet.common.util.IdentifiableItem;
import inet.common.util.IdentifiableObject;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.naming.NamingException;
import javax.swing.Box;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;

/**
 * Panel aplikacji konfiguracyjnej z listą użytkowników Active Directory i ich grupami.
 *
 */
public class LDAPUserPanel extends BasePanel {
	/**
	 * Obiekt loggera.
	 */
	protected final static Logger log = Logger.getLogger(LDAPUserPanel.class.getPackage().getName());

	private static final long serialVersionUID = 579402850127362770L;
	private JScrollPane usersScrollPane = null;
	private JTable usersTable = null;
	private JPanel buttonsPanel = null;
	private Box buttonsSeparator = null;
	private JButton restoreButton = null;
	private JButton saveButton = null;
	/**
	 * Editor for the group column; it is created empty here and given a fresh model of the loaded
	 * groups on every activate.
	 */
	private JComboBox<IdentifiableItem> userGroupComboBox = null;
	/**
	 * Single model instance shared by the table and both buttons; its data list is replaced, not
	 * edited, on each load.
	 */
	private LDAPUsersTaleModel ldapUsersTaleModel = null;

	/**
	 * Konstruktor domyślny
	 * Inicjalizuje obiekt
	 * 
	 */
	public LDAPUserPanel() {
		super();
		// Builds the whole component tree eagerly, so the table, model and buttons exist before
		// activate or the button listeners use the fields directly.
		initialize();
	}
	
	private void initialize() {
        setLayout(new GridBagLayout());

		// The table's scroll pane takes all spare space in both directions, while the button row
		// below stretches only horizontally.
		GridBagConstraints scrollConstraints = new GridBagConstraints();
        scrollConstraints.gridx = 0;
        scrollConstraints.gridy = 0;
        scrollConstraints.fill = GridBagConstraints.BOTH;
        scrollConstraints.weightx = 1.0;
        scrollConstraints.weighty = 1.0;
        
		GridBagConstraints buttonsConstraints = new GridBagConstraints();
        buttonsConstraints.gridx = 0;
        buttonsConstraints.gridy = 1;
        buttonsConstraints.fill = GridBagConstraints.HORIZONTAL;
        buttonsConstraints.weightx = 1.0;
        
        add(getUsersScrollPane(), scrollConstraints);
        add(getButtonsPanel(), buttonsConstraints);
	}
	
	
	private JScrollPane getUsersScrollPane() {
		if (usersScrollPane == null) {
			usersScrollPane = new JScrollPane();
			usersScrollPane.setViewportView(getUsersTable());
		}
		return usersScrollPane;
	}
	
	
	private JTable getUsersTable() {
		if (usersTable == null) {
			usersTable = new TableExt();
			usersTable.setModel(getLDAPUsersTaleModel());
			// The model needs its table to set column widths in fillData, so this link must be
			// made before any load.
			getLDAPUsersTaleModel().setParent(usersTable);
		}
		return usersTable;
	}
	
	private LDAPUsersTaleModel getLDAPUsersTaleModel() {
		if (ldapUsersTaleModel == null) {
			ldapUsersTaleModel = new LDAPUsersTaleModel();
		}
		return ldapUsersTaleModel;
	}
	
	private JPanel getButtonsPanel() {
		if (buttonsPanel == null) {
			buttonsPanel = new JPanel();
			buttonsPanel.setLayout(new GridBagLayout());
			
			// An empty horizontal box in column 0 absorbs the extra width, pushing Save and
			// Restore to the right edge.
			GridBagConstraints separatorConstraints = new GridBagConstraints();
			separatorConstraints.gridx = 0;
			separatorConstraints.gridy = 0;
			separatorConstraints.fill = GridBagConstraints.HORIZONTAL;
			separatorConstraints.weightx = 1.0;

			GridBagConstraints saveConstraints = new GridBagConstraints();
			saveConstraints.gridx = 1;
			saveConstraints.gridy = 0;
			saveConstraints.insets = new Insets(5, 5, 5, 5);

			GridBagConstraints restoreConstraints = new GridBagConstraints();
			restoreConstraints.gridx = 2;
			restoreConstraints.gridy = 0;
			restoreConstraints.insets = new Insets(5, 5, 5, 5);

			buttonsPanel.add(getButtonsSeparator(), separatorConstraints);
			// Save must be created before Restore, because Restore copies Save's preferred height.
			buttonsPanel.add(getSaveButton(), saveConstraints);
			buttonsPanel.add(getRestoreButton(), restoreConstraints);
		}
		return buttonsPanel;
	}

	
	private JButton getRestoreButton() {
		if (restoreButton == null) {
			restoreButton = new JButton();
			restoreButton.setText("Przywr\u00f3\u0107");
			// Reads saveButton directly, so calling this getter before getSaveButton would throw a
			// NullPointerException.
			restoreButton.setPreferredSize(new Dimension(80, saveButton.getPreferredSize().height));
			restoreButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Restore reloads from Active Directory and the database, dropping any group
					// choices not yet saved.
					ldapUsersTaleModel.restore();
				}
			});
		}
		return restoreButton;
	}

	
	private JButton getSaveButton() {
		if (saveButton == null) {
			saveButton = new JButton();
			saveButton.setText("Zapisz");
			// Width is fixed at 80 while the height keeps the button's own preferred height, which
			// Restore then copies.
			saveButton.setPreferredSize(new Dimension(80, saveButton.getPreferredSize().height));
			saveButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Only rows flagged modified are written to the database.
					ldapUsersTaleModel.save();
				}
			});
		}
		return saveButton;
	}

	
	private Box getButtonsSeparator() {
		if (buttonsSeparator == null) {
			buttonsSeparator = Box.createHorizontalBox();
		}
		return buttonsSeparator;
	}


	private JComboBox<IdentifiableItem> getUserGroupsComboBox() {
		if (userGroupComboBox == null) {
			userGroupComboBox = new JComboBox<IdentifiableItem>();
		}
		return userGroupComboBox;
	}

	
	@Override
	public void activate() {
		// Reloads and syncs the data first, so the combo box below gets the freshly read group
		// list.
		ldapUsersTaleModel.fillData();
		getUserGroupsComboBox().setModel(ldapUsersTaleModel.getUserGroupsComboBoxModel());
		// A new editor is installed on the group column on each activation; the item chosen in it
		// reaches the model through setValueAt.
		TableCellEditor cellEditor = new DefaultCellEditor(getUserGroupsComboBox());
		usersTable.getColumnModel().getColumn(2).setCellEditor(cellEditor);
	}

	@Override
	public void askSave() {
	}

	@Override
	public void create() {
	}

	@Override
	public void deactivate() {
	}

	@Override
	public void destroy() {
	}

	@Override
	public void save() {
	}
	
	/**
	 * Cell value that carries the user's state so the table can colour the text: red for REMOVED,
	 * darker green for NEW, and null colours for NORMAL and for every background.
	 */
	private static class ColoredString implements Colored {
		private String text;
		private LDAPUserState state;
		
		public ColoredString(String text, LDAPUserState state) {
			super();
			this.text = text;
			this.state = state;
		}

		@Override
		public Color getBackground() {
			return null;
		}

		@Override
		public Color getForeground() {
			Color result = null;
			
			if (state == LDAPUserState.REMOVED) result = Color.RED;
			else if (state == LDAPUserState.NEW) result = Color.GREEN.darker();
			
			return result;
		}

		@Override
		public Color getSelectionBackground() {
			return null;
		}

		@Override
		public Color getSelectionForeground() {
			return null;
		}
		
		@Override
		public String toString() {
			return text;
		}
	}
	
	/**
	 * Table model holding one LDAPUser per row; only the group column is editable, and every value
	 * is wrapped in a ColoredString so each row reflects its user's state.
	 */
	private static class LDAPUsersTaleModel extends AbstractTableModel {

		private static final long serialVersionUID = -8536848546867955785L;

		/* STAŁE */
		
		public static final int COLUMN_INDEX_NAME = 0;
		public static final int COLUMN_INDEX_DESCRIPTION = 1;
		public static final int COLUMN_INDEX_RIGHTGROUP = 2;
		public static final int COLUMN_COUNT = 3;
		
		/* POLA KLASY */
		
		/**
		 * Tabela korzystająca z modelu.
		 * Pole przechowuje referencję do tabeli wyświetlającej dane modelu
		 */
		private JTable parent = null;

		/**
		 * Pole przechowuje zawartość tabeli
		 */
		private List<LDAPUser> data = new ArrayList<LDAPUser>();

		/**
		 * Domyślna grupa użytkownika, przydzielona do nowo poznanych użytkowników systemowych
		 */
		private int defaultGroupId = 0;
		
		/**
		 * Grupy użytkownika pobrane z bazy danych
		 */
		private List<IdentifiableObject> userGroups = new ArrayList<IdentifiableObject>();
		
		/* METODY */
		
		/**
		 * Konstruktor domyślny
		 * Inicjalizuje obiekt
		 * 
		 */
		public LDAPUsersTaleModel() {
			super();
		}

		/**
		 * Builds a new combo model on each call from the current group list, in load order; it is
		 * empty if group loading failed.
		 */
		public ComboBoxModel<IdentifiableItem> getUserGroupsComboBoxModel() {
			DefaultComboBoxModel<IdentifiableItem> result;
			
			result = new DefaultComboBoxModel<IdentifiableItem>();
			for(int index = 0; index < userGroups.size(); index++) result.addElement(userGroups.get(index));
			
			return result;
		}
		
		public int getColumnCount() {
			return COLUMN_COUNT;
		}

		public String getColumnName(int columnIndex) {
			String result = null;
			
			switch (columnIndex) {
				case COLUMN_INDEX_NAME : result = "Nazwa logowania"; break;
				case COLUMN_INDEX_DESCRIPTION : result = "U\u017cytkonik"; break;
				case COLUMN_INDEX_RIGHTGROUP : result = "Grupa u\u017cytkownikow"; break;
			}
			
			return result;
		}

		public int getRowCount() {
			return data.size();
		}

		public boolean isCellEditable(int rowIndex, int columnIndex) {
			return (columnIndex == COLUMN_INDEX_RIGHTGROUP);
		}

		public Object getValueAt(int rowIndex, int columnIndex) {
			Object result = null;
			
			// Every column is rendered as a ColoredString, so the state colour applies across the
			// whole row.
			LDAPUser ldapUser = data.get(rowIndex);
			
			switch (columnIndex) {
				case COLUMN_INDEX_NAME : result = new ColoredString(ldapUser.getName(), ldapUser.getState()); break;
				case COLUMN_INDEX_DESCRIPTION : result = new ColoredString(ldapUser.getDescription(), ldapUser.getState()); break;
				case COLUMN_INDEX_RIGHTGROUP : {
					// The group is shown by name; an id missing from the loaded groups, such as 0
					// when no default group exists, shows as an empty string.
					String groupName = getUserGroupById(ldapUser.getRightGroupId());
					result = new ColoredString(groupName, ldapUser.getState());
					break;
				}
			}
			
			return result;
		}
		
		public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
			if (columnIndex == COLUMN_INDEX_RIGHTGROUP) {
				LDAPUser user = data.get(rowIndex);
				// Values other than an IdentifiableItem are ignored; setRightGroupId marks the
				// user modified only when the id changes, so choosing group 3 for a user already
				// in group 3 leaves the row unmodified.
				if (aValue instanceof IdentifiableItem) {
					int selectedGroupId = ((IdentifiableItem)aValue).getId();
					user.setRightGroupId(selectedGroupId);
				}
			}
		}

		public void setParent(JTable parent) {
			this.parent = parent;
		}
		
		public void fillData() {
			// The default group must be known before the directory is read, because every
			// directory user is created with it.
			defaultGroupId = getDefaultGroupId();
			
			initGroupList();
			
			List<LDAPUser> ldapUsers = readLDAPUsers();
			// If the directory cannot be read, nothing in the database is changed and the table
			// keeps its previous rows, though the group list has already been refreshed.
			if (ldapUsers == null) return;
			List<LDAPUser> dbUsers = readDatabaseUsers();
			
			List<LDAPUser> dbUsersToRemove = new ArrayList<LDAPUser>();
			// Returns directory users with no stored match and fills dbUsersToRemove with stored
			// users absent from the directory.
			List<LDAPUser> dbUsersToAdd = searchNewLDAPUsers(dbUsers, ldapUsers, dbUsersToRemove);
			
			removeUserFromDb(dbUsersToRemove);
			addUsersToDb(dbUsersToAdd);
			
			// The table shows the directory list, so deleted stored users do not appear, while
			// users not found in the database keep state NEW and show in green.
			data = ldapUsers;
			parent.getColumnModel().getColumn(COLUMN_INDEX_NAME).setMaxWidth(200);
			parent.getColumnModel().getColumn(COLUMN_INDEX_DESCRIPTION).setMinWidth(300);
			parent.getColumnModel().getColumn(COLUMN_INDEX_RIGHTGROUP).setMaxWidth(300);
			
			fireTableDataChanged();
		}
		
		public void save() {
			for(int index = 0; index < data.size(); index++) {
				LDAPUser user = data.get(index);
				if (user.isModified()) {
					try {
						// Only the id, name, description and group are taken from the user; the
						// flag is cleared only after a successful update, so a failed row stays
						// modified and is tried again on the next save.
						AdminApp.dataSource.updateUser(user.getId(), user.getName(), user.getDescription(), null, null, user.getRightGroupId(), null, null, 0);
						user.setModified(false);
					} catch (AdminAppException aae) {
						AdminApp.processError(aae);
					}
				}
			}
		}
		
		/**
		 * Ponownie wczytuje dane z Active Directory i bazy danych
		 * 
		 */
		public void restore() {
			fillData();
		}
		
		private int getDefaultGroupId() {
			int result = 0;
			
			try {
				String defaultGroupName = AdminApp.dataSource.getProperty("inet.ldap.default-group");
				
				if (defaultGroupName == null) {
					defaultGroupName = "demo"; // domyślna grupa użytkownika
				}
				
				DatabaseArrayList dbResult = AdminApp.dataSource.getUserGroup(defaultGroupName);
				// Leaves 0 when the group is absent or the lookup fails, and 0 stops addUsersToDb
				// from inserting new users.
				if (dbResult.size() > 0) result = dbResult.getInt();
				else log.warning("Brak grupy u\u017cytkownikow o nazwie '" + defaultGroupName + "'");
			} catch (AdminAppException aae) {
				AdminApp.processError(aae);
			}
			
			return result;
		}
		
		private void initGroupList() {
			try {
				// Cleared first so repeated loads through restore do not duplicate groups; on an
				// error the list stays empty or partial.
				userGroups.clear();
				DatabaseArrayList tmpUserGroups = AdminApp.dataSource.getUserGroup();
				
				for(int index = 0; index < tmpUserGroups.size(); index++) {
					IdentifiableObject groupEntry = new IdentifiableObject();
					// Column 0 of each result row is taken as the group id and column 1 as its
					// display name.
					groupEntry.setId(tmpUserGroups.getInt(index, 0));
					groupEntry.setText(tmpUserGroups.getString(index, 1));
					userGroups.add(groupEntry);
				}
			} catch (AdminAppException aae) {
				AdminApp.processError(aae);
			}
		}
		
		private String getUserGroupById(int id) {
			String result = "";
			for(int index = 0; index < userGroups.size(); index++) {
				if (userGroups.get(index).getId() == id) {
					result = userGroups.get(index).getText();
					break;
				}
			}
			return result;
		}
		
		private List<LDAPUser> readLDAPUsers() {
			List<LDAPUser> result = new ArrayList<LDAPUser>();
			
			try {
				ActiveDirectory ad = new ActiveDirectory(AdminApp.ldapConnectionData.getDomain(), AdminApp.ldapConnectionData.getHost());
				List<ActiveDirectory.LDAPUser> tmpResult = ad.getUsers(AdminApp.ldapConnectionData.getUser(), AdminApp.ldapConnectionData.getPassword());
				
				for(int index = 0; index < tmpResult.size(); index++) {
					// Every directory user starts as NEW with the default group and database id 0;
					// matching stored users overwrite these values later.
					result.add(new LDAPUser(tmpResult.get(index), defaultGroupId, LDAPUserState.NEW));
				}
			} catch (MalformedURLException e) {
				e.printStackTrace();
				// A null result tells fillData to abort the sync.
				result = null;
			} catch (NamingException e) {
				e.printStackTrace();
				result = null;
			}
			
			return result;
		}
		
		private List<LDAPUser> readDatabaseUsers() {
			List<LDAPUser> result = new ArrayList<LDAPUser>();
			
			try {
				DatabaseArrayList dbResult = AdminApp.dataSource.getUsers();
				
				for(int index = 0; index < dbResult.size(); index++) {
					// Columns 0, 1, 2 and 5 are taken as id, name, description and group id, in
					// the order the constructor expects.
					LDAPUser ldapUser = new LDAPUser(dbResult.getInt(index, 0), dbResult.getString(index, 1), dbResult.getString(index, 2), dbResult.getInt(index, 5), LDAPUserState.NORMAL); 
					result.add(ldapUser);
				}
			} catch (AdminAppException aae) {
				AdminApp.processError(aae);
			}
			
			return result;
		}
		
		/**
		 * Matches directory and stored users by name; for example, with directory users alice and
		 * bob and stored users ALICE (id 7, group 3) and carol (id 9), it returns [bob], leaves
		 * [carol] to remove, and gives alice state NORMAL, id 7 and group 3.
		 */
		private List<LDAPUser> searchNewLDAPUsers(List<LDAPUser> dbUsers, List<LDAPUser> ldapUsers, List<LDAPUser> dbUsersToRemove) {
			List<LDAPUser> result = new ArrayList<LDAPUser>();
			
			// Starts by treating every directory user as new and every stored user as gone, then
			// takes out each pair that matches by name.
			result.addAll(ldapUsers);
			dbUsersToRemove.addAll(dbUsers); 
			
			for(int ldapUserIndex = 0; ldapUserIndex < ldapUsers.size(); ldapUserIndex++) {
				LDAPUser ldapUser = ldapUsers.get(ldapUserIndex);
				
				for(int dbUserIndex = 0; dbUserIndex < dbUsers.size(); dbUserIndex++) {
					LDAPUser dbUser = dbUsers.get(dbUserIndex);
					
					if (dbUser.equals(ldapUser)) {
						// List.remove uses LDAPUser.equals, so it drops the first entry whose name
						// matches ignoring case.
						result.remove(ldapUser);
						dbUsersToRemove.remove(dbUser);
						ldapUser.setState(LDAPUserState.NORMAL);
						dbUser.setState(LDAPUserState.NORMAL);
						ldapUser.setId(dbUser.getId());
						// Since the directory copy starts with the default group, copying a
						// different stored group marks the user modified, so the next save
						// rewrites that row with its stored values.
						ldapUser.setRightGroupId(dbUser.getRightGroupId());
					}
				} // for
			} // for
			
			return result;
		}
		
		private void removeUserFromDb(List<LDAPUser> dbUsersToRemove) {
			for(int index = 0; index < dbUsersToRemove.size(); index++) {
				try {
					LDAPUser user = dbUsersToRemove.get(index);
					log.config("Usuwanie u\u017cytkownika '" + user.getName() + "' z bazy danych");
					
					// The record with id 1 is logged but never deleted.
					if (user.getId() != 1) {
						AdminApp.dataSource.deleteUser(user.getId());
					}
				} catch (AdminAppException aae) {
					AdminApp.processError(aae);
				}
			} // for
		}
		
		private void addUsersToDb(List<LDAPUser> dbUsersToAdd) {
			for(int index = 0; index < dbUsersToAdd.size(); index++) {
				try {
					LDAPUser newUser = dbUsersToAdd.get(index);
					
					// Inserts only users without a database id and only when a default group was
					// found; the insert uses defaultGroupId, which for users from readLDAPUsers
					// equals their own group.
					if ((newUser.getId() == 0) && (newUser.getRightGroupId() != 0)) {
						int newId = AdminApp.dataSource.insertUser(0, newUser.getName(), newUser.getDescription(), null, null, defaultGroupId, null, null, 0);
						// Keeping the new id on the row lets a later save update the record it
						// belongs to.
						newUser.setId(newId);
						
						log.config("Dodawanie u\u017cytkownika '" + newUser.getName() + "' do bazy danych");
					}
					else {
						log.fine("B\u0142ad. U\u017cytkownik '" + newUser.getName() + "' ma ju\u017c identyfikator w bazie danych albo nie ustawiono poprawnie standardowej grupy u\u017cytkownik");
					}
				} catch (AdminAppException aae) {
					AdminApp.processError(aae);
				}
			} // for
		}
	}

	/**
	 * Typ wyliczeniowy opisujący stan użytkownika pobranego z bazy danych.
	 *
	 */
	private enum LDAPUserState{NORMAL, NEW, REMOVED}
	
	/**
	 * Klasa reprezentująca użytkownika pobranego z Active Directory.
	 *
	 */
	private static class LDAPUser extends ActiveDirectory.LDAPUser implements IdentifiableItem {
		
		/**
		 * Identyfikator w bazie danych
		 */
		private int dbId;
		
		/**
		 * Pole zawiera identyfikator w bazie danych z grupą użytkownika.
		 */
		private int rightGroupId;
		
		/**
		 * Pole zawiera stan obiektu. Patrz metody obiektu. 
		 */
		private LDAPUserState state;
		
		/**
		 * Oznaczenie zmiany wartości obiektu. Ustawiana na wartość true przy zmianie wartości rightGroupId 
		 */
		private boolean modified;
		
		/**
		 * Konstruktor inicjalizujący obiekt
		 * 
		 * @param baseLDAPUser obiekt użytkownika z którego czytane są dane
		 * @param rightGroupId identyfikator w bazie danych z grupą użytkownika
		 * @param state stan obiektu. Patrz "state"
		 */
		public LDAPUser(ActiveDirectory.LDAPUser baseLDAPUser, int rightGroupId, LDAPUserState state) {
			// Directory users start with database id 0, meaning not yet stored.
			this(0, baseLDAPUser.getName(), baseLDAPUser.getDescription(), rightGroupId, state);
		}
		
		/**
		 * Konstruktor inicjalizujący obiekt
		 * 
		 * @param dbId identyfikator w bazie danych 
		 * @param name nazwa
		 * @param description opis
		 * @param rightGroupId identyfikator w bazie danych z grupą użytkownika
		 * @param state stan obiektu. Patrz "state"
		 */
		public LDAPUser(int dbId, String name, String description, int rightGroupId, LDAPUserState state) {
			super(name, description);
			
			this.dbId = dbId;
			this.rightGroupId = rightGroupId;
			this.state = state;
			this.modified = false;
		}

		/**
		 * @return wartość pola dbId
		 */
		public int getId() {
			return dbId;
		}
		
		public void setId(int dbId) {
			this.dbId = dbId; 
		}

		/**
		 * @return wartość pola rightGroupId
		 */
		public int getRightGroupId() {
			return rightGroupId;
		}

		public void setRightGroupId(int rightGroupId) {
			// Only a real change sets the flag, so picking the same group again does not cause a
			// database update.
			if (this.rightGroupId != rightGroupId) {
				this.rightGroupId = rightGroupId;
				modified = true;
			}
		}

		/**
		 * @return wartość pola state
		 */
		public LDAPUserState getState() {
			return state;
		}

		/**
		 * @return wartość pola modified
		 */
		public boolean isModified() {
			return modified;
		}

		/**
		 * Ustawia wartość pola 'modified'
		 * 
		 * @param modified true - jeżeli obiekt zawiera bliżej niesprecyzowane zmiany, <b>false</b> - gdy zmiany zostały "zaakceptowane" np. w bazie danych
		 */
		public void setModified(boolean modified) {
			this.modified = modified;
		}

		/**
		 * Ustawia wartość pola state. Patrz możliwe wartości pola state.
		 * 
		 * @param state nowa wartość pola state
		 */
		public void setState(LDAPUserState state) {
			this.state = state;
		}
		
		@Override
		public boolean equals(Object secondUser) {
			boolean result = false;
			
			// Accepts any ActiveDirectory.LDAPUser, so a stored user and a directory user compare
			// equal by name alone, with ids, groups and state ignored.
			if (secondUser instanceof ActiveDirectory.LDAPUser) {
				result = (this.getName().equalsIgnoreCase(((ActiveDirectory.LDAPUser)secondUser).getName())); // AD i baza (klucz uq_user_name) nie rozróżniają wielkości liter
			}
			
			return result;
		}
	}
}
