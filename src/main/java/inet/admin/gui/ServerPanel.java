/*
 * Shows a two-row table of a remote ServerInfo's version and session count, with a refresh button
 * and a kill button beside it. The refresh button only sends COMMAND_SERVER_REFRESH to registered
 * ActionListeners. The kill button sends COMMAND_SERVER_KILL to them and then calls kill() on the
 * stored ServerInfo. setData passes the ServerInfo to the table model, which makes a remote call
 * each time a value cell is read. The constructor builds all components through lazy getters, and
 * this must happen before setData, which uses the model created there.
 */
package inet.admin.gui;

import inet.common.remoteifce.ServerInfo;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.rmi.UnmarshalException;
import java.util.EventListener;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

public class ServerPanel extends JPanel {
	
	private static final long serialVersionUID = -1586898019927965017L;
	
	private JScrollPane serverDataScrollPane = null;
 	private JTable serverDataTable = null;
	private JPanel buttonsPanel = null;
	private JButton updateButton = null;
	private JButton killButton = null;
	private java.awt.Component separator1 = null;
	/**
	 * Created by getServerDataTable during construction; setData relies on it being non-null.
	 */
	protected ServerDataTableModel serverDataTableModel = null;

	/**
	 * Set only by setData and read by the kill button handler.
	 */
	private ServerInfo serverInfo = null;
	
	/**
	 * Sent as the action command of the ActionEvent that fireAction delivers to listeners.
	 */
	public static final String COMMAND_SERVER_KILL = "server-kill";
	public static final String COMMAND_SERVER_REFRESH = "server-refresh";
	
	/**
	 * This is the default constructor
	 */
	public ServerPanel() {
		super();
		initialize();
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
        // The table sits in column 0 with weight 1.0, so it takes all extra space; the button
        // column has weight 0 and stays at its preferred width.
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.insets = new Insets(5, 5, 5, 5);
        gridBagConstraints1.gridy = 0;
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        gridBagConstraints.gridx = 0;
		this.setSize(300, 200);
        this.setLayout(new GridBagLayout());
        this.add(getServerDataScrollPane(), gridBagConstraints);
        this.add(getButtonsPanel(), gridBagConstraints1);
	}

	/**
	 * This method initializes serverDataScrollPane	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getServerDataScrollPane() {
		if (serverDataScrollPane == null) {
			serverDataScrollPane = new JScrollPane();
			serverDataScrollPane.setViewportView(getServerDataTable());
		}
		return serverDataScrollPane;
	}

	/**
	 * This method initializes serverDataTable	
	 * 	
	 * @return javax.swing.JTable	
	 */
	private JTable getServerDataTable() {
		if (serverDataTable == null) {
			serverDataTable = new JTable();
			// The model keeps the table so that setData can reset column widths after the columns
			// are rebuilt.
			serverDataTableModel = new ServerDataTableModel(serverDataTable);
			serverDataTable.setModel(serverDataTableModel);
		}
		return serverDataTable;
	}

	/**
	 * This method initializes buttonsPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getButtonsPanel() {
		if (buttonsPanel == null) {
            // The buttons stack in column 0. The strut in row 2 has weighty 1.0, so it absorbs
            // spare height and keeps both buttons at the top.
            GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
            gridBagConstraints4.gridx = 0;
            gridBagConstraints4.fill = GridBagConstraints.BOTH;
            gridBagConstraints4.weighty = 1.0;
            gridBagConstraints4.gridy = 2;
            GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
            gridBagConstraints3.gridx = 0;
            gridBagConstraints3.gridy = 1;
            gridBagConstraints3.insets = new Insets(5, 0, 5, 0);
            GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
            gridBagConstraints2.insets = new Insets(0, 0, 5, 0);
			buttonsPanel = new JPanel();
			buttonsPanel.setLayout(new GridBagLayout());
            buttonsPanel.add(getRefreshButton(), gridBagConstraints2);
            buttonsPanel.add(getKillButton(), gridBagConstraints3);
            buttonsPanel.add(getSeparator1(), gridBagConstraints4);
		}
		
		return buttonsPanel;
		
	}

	/**
	 * This method initializes updateButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getRefreshButton() {
		if (updateButton == null) {
			updateButton = new JButton();
			updateButton.setText("Od\u015bwie\u017c");
			// Equal minimum, preferred and maximum sizes of 85x24 keep both buttons the same fixed
			// size under GridBagLayout.
			updateButton.setMargin(new Insets(0, 0, 0, 0));
			updateButton.setPreferredSize(new Dimension(85, 24));
			updateButton.setMinimumSize(new Dimension(85, 24));
			updateButton.setMaximumSize(new Dimension(85, 24));;
			updateButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// The panel rereads nothing itself; what a refresh does is up to the
					// listeners.
					fireAction(COMMAND_SERVER_REFRESH);
				}
			});
		}
		return updateButton;
	}

	/**
	 * This method initializes killButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getKillButton() {
		if (killButton == null) {
			killButton = new JButton();
			killButton.setText("Zako\u0144cz");
			killButton.setMargin(new Insets(0, 0, 0, 0));
			killButton.setPreferredSize(new Dimension(85, 24));
			killButton.setMinimumSize(new Dimension(85, 24));
			killButton.setMaximumSize(new Dimension(85, 24));
			killButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						// Listeners are told before the remote call, so they get the command even
						// if kill fails. UnmarshalException must be caught before its superclass
						// RemoteException. It is ignored, so only other remote failures are
						// printed.
						fireAction(COMMAND_SERVER_KILL);
						serverInfo.kill();
					} catch (UnmarshalException ue) {
					} catch(RemoteException re) {
						// TODO obsługa błędu
						System.err.println("##3");
						re.printStackTrace();
					}
				}
			});
		}
		return killButton;
	}

	/**
	 * This method initializes separator1	
	 * 	
	 * @return java.awt.Component	
	 */
	private Component getSeparator1() {
		if (separator1 == null) {
			// A 100-pixel strut gives the button column a minimum height.
			separator1 = Box.createVerticalStrut(100);
		}
		return separator1;
	}

	/**
	 * Method adds specified action listener.
	 *
	 * @param actionListener an action listener.
	 */
	public void addActionListener(ActionListener actionListener) {
	    // listenerList is the EventListenerList inherited from JComponent, so removeActionListener
	    // and fireAction work on the same list.
	    listenerList.add(ActionListener.class, actionListener);
    }

	/**
	 * Method removes specified action listener.
	 *
	 * @param actionListener an action listener.
	 */
    public void removeActionListener(ActionListener actionListener) {
    	listenerList.remove(ActionListener.class, actionListener);
    }

    /**
     * Method fires a specified action.
     *
     * @param command an action command.
     */
    protected void fireAction(String command) {
    	// One event with id 0 and this panel as source goes to each listener in array order. An
    	// exception thrown by one listener stops delivery to the rest.
    	EventListener[] listeners = listenerList.getListeners(ActionListener.class);
        ActionEvent actionEvent =
            new ActionEvent(this, 0, command);
        for (int index = 0; index < listeners.length; index++) {
        	ActionListener actionListener = (ActionListener) listeners[index];
            actionListener.actionPerformed(actionEvent);
        }
    }

    /**
     * Method sets data to a table model.
     *
     * @param serverInfo a registry object.
     */
    public void setData(ServerInfo serverInfo) {
		// Kept here for the kill button and also handed to the model, which redraws the table.
		this.serverInfo = serverInfo;
		serverDataTableModel.setData(serverInfo);
	}

	/**
	 *  Table model: server data.
	 */
	public static class ServerDataTableModel extends AbstractTableModel {

		private static final long serialVersionUID = 3302608248088689444L;
		private JTable parent;
		/**
		 * Column 0 holds a fixed label and column 1 holds the value read from the server.
		 */
		private static final int columnCount = 2;
		private ServerInfo serverInfo = null;
		
		public ServerDataTableModel(JTable parent) {
			super();
			this.parent = parent;
		}

		public int getColumnCount() {
			return columnCount;
		}

		/**
		 * The table is empty until setData supplies a non-null ServerInfo, then always has two
		 * rows.
		 */
		public int getRowCount() {
			int result = 0;
			if (serverInfo != null) {
				result = 2;
			}
			return result;
		}

		/**
		 * Only column 1 makes a remote call. For example, (1,1) returns
		 * String.valueOf(getSessionsCount()). On RemoteException the trace is printed and null is
		 * returned, so the cell shows blank. Any row index other than 0 or 1 also gives null.
		 */
		public Object getValueAt(int rowIndex, int columnIndex) {
			Object result = null;
			try {
				if (serverInfo != null) {
					switch (rowIndex) {
					case 0 :
						result = 
							columnIndex == 0 ? "Wersja" : serverInfo.getVersionInfo();
						break;
					case 1 :
						result = 
							columnIndex == 0 ? "Liczba sesji" : String.valueOf(serverInfo.getSessionsCount());
						break;
					} // switch
				} // if != null
			} catch (RemoteException re) {
				// TODO obsługa wyjątku
				re.printStackTrace();
			}
			return result;
		}
		
		@Override
		public String getColumnName(int column) {
			// A column index other than 0 or 1 gets an empty header.
			String result = "";
			if (column == 0) {
				result = "Cecha";
			} else if (column == 1) {
				result = "Warto\u015b\u0107";
			}
			return result;
		}

		public void setData(ServerInfo serverInfo) {
			this.serverInfo = serverInfo;
			// A structure change makes the JTable rebuild its columns, which drops earlier widths.
			// That is why widths of 100 and 200 are set afterwards.
			fireTableStructureChanged();
			parent.getColumnModel().getColumn(0).setPreferredWidth(100);
			parent.getColumnModel().getColumn(1).setPreferredWidth(200);
		}
	}	

} // @jve:decl-index=0:visual-constraint="10,10"
