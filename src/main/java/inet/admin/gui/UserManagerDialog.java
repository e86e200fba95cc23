/*
 * A modal dialog for editing one user group's membership. Group members sit in the left list and
 * the pool of unassigned users in the right list. The add and remove buttons, and double-clicks on
 * either list, move the selected users between the two list models through moveItems, while
 * selection listeners keep the buttons' enabled state current. setUserGroup must be called first:
 * it stores the group item and loads both lists. OK calls save, which writes every listed user's
 * group to AdminApp.dataSource; Cancel closes without writing, so any moves are discarded.
 */
package inet.admin.gui;

import inet.admin.AdminApp;
import inet.admin.struct.User;
import inet.admin.util.AdminAppException;
import inet.common.ctrls.BaseDialog;
import inet.common.db.DatabaseArrayList;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListModel;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class UserManagerDialog extends BaseDialog
{
	private static final long serialVersionUID = 1451708260550866558L;
	private final JPanel contentPanel = new JPanel();
	private JLabel usersInGroupLabel;
	private JLabel availableUsersLabel;
	private JList<User> usersInGroupList = null;
	private JList<User> availableUsersList = null;
	private JButton addButton = null;
	private JButton removeButton = null;
	/**
	 * Both models hold the lists' data; moveItems casts each JList's model to DefaultListModel, so
	 * these must stay the models set on the lists.
	 */
	private DefaultListModel<User> usersInGroupListModel = null;
	private DefaultListModel<User> availableUsersListModel = null;
	/**
	 * The group being edited. It stays null until setUserGroup runs, and fillData and save both
	 * dereference it.
	 */
	private UserGroupPanel.UserGroupItem userGroupItem = null;
	/**
	 * Shared by both scroll panes as their preferred, minimum and maximum size, so the two lists
	 * keep the same 150x200 size.
	 */
	private Dimension dim = new Dimension(150, 200);

	/**
	 * Launch the application.
	 */
	public static void main(String[] args)
	{
		// Standalone launcher. No group is set here, so the lists stay empty.
		try
		{
			UserManagerDialog dialog = new UserManagerDialog();
			dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			dialog.setVisible(true);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Create the dialog.
	 */
	public UserManagerDialog()
	{
		this(null);
	}
	
	/**
	 * Builds a three-column grid: members in column 0, buttons in column 1, pool in column 2, with
	 * an OK/Cancel bar in the south region.
	 */
	public UserManagerDialog(Window owner)
	{
		super(owner);
		setResizable(false);
		setTitle("U\u017cytkownicy");
		setSize(450, 300);
		getContentPane().setLayout(new BorderLayout());
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		getContentPane().add(contentPanel, BorderLayout.CENTER);
		GridBagLayout gbl_contentPanel = new GridBagLayout();
		gbl_contentPanel.columnWidths = new int[] {0, 0, 0};
		gbl_contentPanel.rowHeights = new int[] {0, 0, 0, 0, 0};
		// The 0.5/0.0/0.5 split gives all extra width to the two list columns equally, and the
		// button column keeps its preferred width.
		gbl_contentPanel.columnWeights = new double[] {0.5, 0.0, 0.5};
		// Rows 1 and 4 take all extra height and hold empty spacer boxes in column 1. This keeps
		// the buttons in rows 2 and 3 vertically centred beside the lists.
		gbl_contentPanel.rowWeights = new double[] {0.0, 1.0, 0.0, 0.0, 1.0};
		contentPanel.setLayout(gbl_contentPanel);

		usersInGroupLabel = new JLabel("U\u017cytkownicy w Grupie:");
		usersInGroupLabel.setDisplayedMnemonic('U');
		GridBagConstraints gbc_usersInGroupLabel = new GridBagConstraints();
		gbc_usersInGroupLabel.anchor = GridBagConstraints.WEST;
		gbc_usersInGroupLabel.insets = new Insets(5, 5, 0, 5);
		gbc_usersInGroupLabel.gridx = 0;
		gbc_usersInGroupLabel.gridy = 0;
		contentPanel.add(usersInGroupLabel, gbc_usersInGroupLabel);

		availableUsersLabel = new JLabel("Dost\u0119pni U\u017cytkownicy");
		availableUsersLabel.setDisplayedMnemonic('D');
		GridBagConstraints gbc_availableUsersLabel = new GridBagConstraints();
		gbc_availableUsersLabel.anchor = GridBagConstraints.WEST;
		gbc_availableUsersLabel.insets = new Insets(5, 5, 0, 5);
		gbc_availableUsersLabel.gridx = 2;
		gbc_availableUsersLabel.gridy = 0;
		contentPanel.add(availableUsersLabel, gbc_availableUsersLabel);
		
		JScrollPane availableUsersScrollPane = new JScrollPane();
		availableUsersScrollPane.setPreferredSize(dim);
		availableUsersScrollPane.setMinimumSize(dim);
		availableUsersScrollPane.setMaximumSize(dim);
		GridBagConstraints gbc_availableUsersScrollPane = new GridBagConstraints();
		gbc_availableUsersScrollPane.weightx = 1.0;
		// Spans rows 1 to 4, so the list runs beside both spacers and both buttons.
		gbc_availableUsersScrollPane.gridheight = 4;
		gbc_availableUsersScrollPane.insets = new Insets(0, 5, 0, 0);
		gbc_availableUsersScrollPane.fill = GridBagConstraints.BOTH;
		gbc_availableUsersScrollPane.gridx = 2;
		gbc_availableUsersScrollPane.gridy = 1;
		contentPanel.add(availableUsersScrollPane, gbc_availableUsersScrollPane);
		
		availableUsersList = new JList<User>();
		// A double-click moves the pool's selection into the group, the same as the add button.
		availableUsersList.addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseClicked(MouseEvent e)
			{
				if (e.getClickCount() >= 2)
				{
					addUserToGroup();
				}
			}
		});
		availableUsersLabel.setLabelFor(availableUsersList);
		availableUsersScrollPane.setViewportView(availableUsersList);
		availableUsersListModel = new DefaultListModel<User>();
		availableUsersList.setModel(availableUsersListModel);
		// Keeps the add button enabled only while the pool has a selection.
		availableUsersList.getSelectionModel().addListSelectionListener(new ListSelectionListener()
		{
			@Override
			public void valueChanged(ListSelectionEvent e)
			{
				updateButtons();
			}
		});

		addButton = new JButton("<<Dodaj");
		addButton.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				addUserToGroup();
			}
		});
		addButton.setMnemonic('o');
		GridBagConstraints gbc_addButton = new GridBagConstraints();
		gbc_addButton.fill = GridBagConstraints.HORIZONTAL;
		gbc_addButton.insets = new Insets(5, 5, 5, 5);
		gbc_addButton.gridx = 1;
		gbc_addButton.gridy = 2;
		contentPanel.add(addButton, gbc_addButton);

		JScrollPane usersInGroupScrollPane = new JScrollPane();
		usersInGroupScrollPane.setPreferredSize(dim);
		usersInGroupScrollPane.setMinimumSize(dim);
		usersInGroupScrollPane.setMaximumSize(dim);
		GridBagConstraints gbc_usersInGroupScrollPane = new GridBagConstraints();
		gbc_usersInGroupScrollPane.weightx = 1.0;
		gbc_usersInGroupScrollPane.gridheight = 4;
		gbc_usersInGroupScrollPane.insets = new Insets(0, 5, 0, 5);
		gbc_usersInGroupScrollPane.fill = GridBagConstraints.BOTH;
		gbc_usersInGroupScrollPane.gridx = 0;
		gbc_usersInGroupScrollPane.gridy = 1;
		contentPanel.add(usersInGroupScrollPane, gbc_usersInGroupScrollPane);

		usersInGroupList = new JList<User>();
		usersInGroupList.addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseClicked(MouseEvent e)
			{
				if (e.getClickCount() >= 2)
				{
					removeUserFromGroup();
				}
			}
		});
		usersInGroupLabel.setLabelFor(usersInGroupList);
		usersInGroupScrollPane.setViewportView(usersInGroupList);
		usersInGroupListModel = new DefaultListModel<User>();
		usersInGroupList.setModel(usersInGroupListModel);
		usersInGroupList.getSelectionModel().addListSelectionListener(new ListSelectionListener()
		{
			@Override
			public void valueChanged(ListSelectionEvent e)
			{
				updateButtons();
			}
		});

		// Empty spacer in the weighted row 1 that pushes the buttons down toward the middle.
		Box upperBox = new Box(BoxLayout.X_AXIS);
		GridBagConstraints gbc_upperBox = new GridBagConstraints();
		gbc_upperBox.insets = new Insets(0, 0, 5, 5);
		gbc_upperBox.gridx = 1;
		gbc_upperBox.gridy = 1;
		contentPanel.add(upperBox, gbc_upperBox);

		removeButton = new JButton("Usu\u0144>>");
		removeButton.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				removeUserFromGroup();
			}
		});
		removeButton.setMnemonic('s');
		GridBagConstraints gbc_removeButton = new GridBagConstraints();
		gbc_removeButton.insets = new Insets(5, 5, 5, 5);
		gbc_removeButton.fill = GridBagConstraints.HORIZONTAL;
		gbc_removeButton.gridx = 1;
		gbc_removeButton.gridy = 3;
		contentPanel.add(removeButton, gbc_removeButton);

		// Matching spacer in the weighted row 4 below the buttons.
		Box box = new Box(BoxLayout.X_AXIS);
		GridBagConstraints gbc_box = new GridBagConstraints();
		gbc_box.fill = GridBagConstraints.VERTICAL;
		gbc_box.insets = new Insets(0, 0, 0, 5);
		gbc_box.gridx = 1;
		gbc_box.gridy = 4;
		contentPanel.add(box, gbc_box);

		{
			JPanel buttonPane = new JPanel();
			buttonPane.setLayout(new FlowLayout(FlowLayout.RIGHT));
			getContentPane().add(buttonPane, BorderLayout.SOUTH);
			{
				JButton okButton = new JButton("OK");
				okButton.addActionListener(new ActionListener()
				{
					@Override
					public void actionPerformed(ActionEvent e)
					{
						okAction();
					}
				});
				okButton.setPreferredSize(new Dimension(70, 24));
				okButton.setActionCommand("ok");
				buttonPane.add(okButton);
				// Makes Enter trigger OK, which saves.
				getRootPane().setDefaultButton(okButton);
			}
			{
				JButton cancelButton = new JButton("Anuluj");
				cancelButton.addActionListener(new ActionListener()
				{
					@Override
					public void actionPerformed(ActionEvent e)
					{
						cancelAction();
					}
				});
				cancelButton.setPreferredSize(new Dimension(70, 24));
				cancelButton.setActionCommand("cancel");
				buttonPane.add(cancelButton);
			}
		}
		
	}

	/**
	 * save runs before closing. If it fails, processError reports the error but the dialog still
	 * closes with OK_OPTION.
	 */
	protected void okAction()
	{
		save();
		closeDialog(OK_OPTION);		
	}

	/**
	 * Nothing is written back, so moves made in the lists are lost.
	 */
	protected void cancelAction()
	{
		closeDialog();		
	}

	protected void updateButtons()
	{
		// getSelectedValue is null when nothing is selected, so each button is enabled only while
		// its source list has a selection.
		addButton.setEnabled(availableUsersList.getSelectedValue() != null);
		removeButton.setEnabled(usersInGroupList.getSelectedValue() != null);
	}

	/**
	 * Must be called before the dialog is used. It reloads both lists for the given group, then
	 * refreshes the buttons to match the new contents.
	 */
	public void setUserGroup(UserGroupPanel.UserGroupItem userGroupItem)
	{
		this.userGroupItem = userGroupItem;
		fillData();
		updateButtons();
	}
	
	/**
	 * The pool is queried from the data source on every call, while members come from the group
	 * item's own list. If the query throws AdminAppException, the error goes to processError and
	 * neither model is refilled, so both keep their previous contents.
	 */
	private void fillData()
	{
		try
		{
			List<User> usersInGroup = userGroupItem.getUsersInGroup();
			List<User> availableUsers = new ArrayList<User>();
			DatabaseArrayList dbResult = AdminApp.dataSource.getUsersByUserGroup(2);// available users group id=2
			for (int rowIndex = 0; rowIndex < dbResult.size(); rowIndex++)
			{
				User user = new User(dbResult, rowIndex);
				availableUsers.add(user);
			}
			fillDataModel(availableUsersListModel, availableUsers);
			fillDataModel(usersInGroupListModel, usersInGroup);
		} catch (AdminAppException aae)
		{
			AdminApp.processError(aae);
		}
	}

	private void fillDataModel(DefaultListModel<User> model, List<User> data)
	{
		// Clearing first makes repeated loads replace the contents instead of appending to them.
		model.clear();
		for (int index = 0; index < data.size(); index++)
		{
			model.addElement(data.get(index));
		}
	}

	protected void addUserToGroup()
	{
		moveItems(availableUsersList, usersInGroupList);
	}

	protected void removeUserFromGroup()
	{
		moveItems(usersInGroupList, availableUsersList);
	}

	/**
	 * Moves every selected user from one list to the other. If the target has a selected row, each
	 * user is inserted at that same index, so later users push earlier ones down. For example,
	 * moving A then B to index 2 leaves B at 2 and A at 3, reversing their order. With no target
	 * selection (-1), users are appended in selection order.
	 */
	private void moveItems(JList<User> from, JList<User> to)
	{
		// The casts rely on the constructor having set DefaultListModel instances on both lists.
		DefaultListModel<User> fromModel = (DefaultListModel<User>) from.getModel();
		DefaultListModel<User> toModel = (DefaultListModel<User>) to.getModel();
		// The selection is captured before any removal, because removing elements shifts the
		// source list's selection indices.
		List<User> values = from.getSelectedValuesList();
		// The insert position is read once, so every moved user goes to the same index.
		int currentIndexOnToList = to.getSelectedIndex();
		for (int index = 0; index < values.size(); index++)
		{
			// removeElement drops only the first equal occurrence in the source model.
			fromModel.removeElement(values.get(index));
			if (currentIndexOnToList != -1)
			{
				toModel.insertElementAt(values.get(index), currentIndexOnToList);
			}
			else
			{
				toModel.addElement(values.get(index));
			}
		}
	}

	/**
	 * Copies the model's current contents, in display order, into a new list.
	 */
	private List<User> getElementsAsList(JList<User> listControl)
	{
		List<User> result = new ArrayList<User>();
		ListModel<User> model = listControl.getModel();
		for (int index = 0; index < model.getSize(); index++)
		{
			result.add(model.getElementAt(index));
		}
		return result;
	}
	
	/**
	 * Writes every user in both lists, not only the moved ones: members get the group item's id
	 * and the rest get 2. If a call throws partway through, the updates before it have already
	 * been issued and setUsersInGroup is skipped.
	 */
	private void save()
	{
		try
		{
			List<User> usersInGroup = getElementsAsList(usersInGroupList);
			List<User> availableUsers = getElementsAsList(availableUsersList);

			for (int index = 0; index < usersInGroup.size(); index++)
			{
				AdminApp.dataSource.updateUserUserGroup(usersInGroup.get(index).getId(), userGroupItem.getId());
			}
			for (int index = 0; index < availableUsers.size(); index++)
			{
				// available users group id=2
				AdminApp.dataSource.updateUserUserGroup(availableUsers.get(index).getId(), 2);
			}
			// Updates the item's cached member list so that a later fillData shows the saved
			// membership.
			userGroupItem.setUsersInGroup(usersInGroup);
		} catch (AdminAppException aae)
		{
			AdminApp.processError(aae);
		}
	}

	/**
	 * Returns the pool as currently shown, including moves not yet saved.
	 */
	public List<User> getAvailableUsers()
	{
		List<User> availableUsers = getElementsAsList(availableUsersList);
		return availableUsers;
	}
}
