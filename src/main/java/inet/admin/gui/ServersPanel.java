/*
 * Shows a Swing panel that browses an RMI registry. The address chosen in the history combo box is
 * turned into a "//host:port" URI. The registry at that address is listed, and each bound name
 * starting with "inet:" becomes a server node whose sessions are fetched remotely as child nodes.
 * Selecting a tree node swaps the right-hand cell between a server panel, a session panel and a
 * message panel. Commands from those panels return through actionPerformed, which uses the current
 * selection path to find the server or session to remove, rebuild or kill.
 */
package inet.admin.gui;

import inet.admin.AdminApp;
import inet.admin.util.AdminAppException;
import inet.common.ObjectHolder;
import inet.common.ctrls.HistoryComboBoxPanel;
import inet.common.ctrls.Iconed;
import inet.common.ctrls.IconedTreeCellRenderer;
import inet.common.remoteifce.ServerInfo;
import inet.eservice.reflect.SessionInfo;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * Implements ActionListener so the lazily created server and session panels can send their
 * commands back to this panel.
 */
public class ServersPanel extends BasePanel implements ActionListener {

	private static final long serialVersionUID = 8528144230500513998L;
	private static final Logger log =
		Logger.getLogger(ServersPanel.class.getPackage().getName());

	private JScrollPane serversTreeScrollPane = null;
	private JTree serversTree = null;
	private JPanel emptyPanel = null;
	private HistoryComboBoxPanel<String> addresHistoryComboBoxPanel = null;
	/**
	 * Kept as a field because switchPanel puts every detail panel into this same cell, column 1 of
	 * row 1.
	 */
	private GridBagConstraints dataPanelBagConstraints = null;
	private ServerPanel serverPanel = null;
	private SessionPanel sessionPanel = null;
	/**
	 * Holds the detail panel currently added to this container. switchPanel removes exactly this
	 * instance before adding the next one; otherwise two panels would share the cell.
	 */
	private JPanel selectedPanel = null;

	/**
	 * Static because the static nested node classes read these icons directly. They are assigned
	 * in every ServersPanel constructor and stay null if loading fails, in which case getIcon
	 * returns null.
	 */
	private static transient Icon serverIcon = null;
	private static transient Icon sessionActiveIcon = null;

	/**
	 * Used by refresh only when the address is the empty string; 1099 is the standard RMI registry
	 * port.
	 */
	protected String defaultHost = "localhost"; 
	protected int defaultPort = 1099;
	/**
	 * Created inside getPropertiesPanel, so it is non-null only after initialize has run that
	 * method.
	 */
	private JLabel messageLabel = null;
	
	
	/**
	 * Root of the current tree model, or null when no valid address is loaded. The refresh and
	 * kill commands in actionPerformed call expandAll on it.
	 */
	protected ServersRootNode serversRootNode	= null; 

    /**
     * This is the default constructor
     */
    public ServersPanel() {
        super();
        initialize();
        initializeIcons();
    }

    /**
     * This method initializes this
     */
    private void initialize() {
        // Row 0 holds the address combo spanning both columns. In row 1, the tree sits in column 0
        // with weightx 0, and the detail panel sits in column 1 and takes the spare space.
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.insets = new Insets(5, 5, 5, 5);
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.gridy = 0;
        this.dataPanelBagConstraints = new GridBagConstraints();
        this.dataPanelBagConstraints.gridx = 1;
        this.dataPanelBagConstraints.fill = GridBagConstraints.BOTH;
        this.dataPanelBagConstraints.weighty = 1.0;
        this.dataPanelBagConstraints.weightx = 1.0;
        this.dataPanelBagConstraints.insets = new Insets(5, 5, 5, 5);
        this.dataPanelBagConstraints.gridy = 1;
        GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
        gridBagConstraints11.fill = GridBagConstraints.BOTH;
        gridBagConstraints11.gridy = 1;
        gridBagConstraints11.weightx = 0.0;
        gridBagConstraints11.weighty = 1.0;
        gridBagConstraints11.gridwidth = 1;
        gridBagConstraints11.anchor = GridBagConstraints.WEST;
        gridBagConstraints11.insets = new Insets(5, 5, 5, 5);
        gridBagConstraints11.gridx = 0;
        this.setLayout(new GridBagLayout());
        this.setSize(new Dimension(434, 222));
        this.add(getServersTreeScrollPane(), gridBagConstraints11);
        this.add(getPropertiesPanel(), this.dataPanelBagConstraints);
        // Starts with the message panel so that the first switchPanel call has a component to
        // remove.
        this.selectedPanel = getPropertiesPanel();
        this.add(getAddresHistoryComboBoxPanel(), gridBagConstraints1);
    }

	/**
	 * Inicjuje ikony serwerów i sesji.
	 */
    private void initializeIcons() {
		// A failure is reported through AdminApp.processError, and any icon not yet loaded keeps
		// its previous value.
		try {
	        ServersPanel.serverIcon =
	                AdminApp.resource.getImageIcon("server.png");
	        ServersPanel.sessionActiveIcon =
	            AdminApp.resource.getImageIcon("user_green.png");
		} catch(AdminAppException aae) {
			AdminApp.processError(aae);
		}
	}

	/**
     * This method initializes serversTreeScrollPane
     *
     * @return javax.swing.JScrollPane
     */
    private JScrollPane getServersTreeScrollPane() {
        if (this.serversTreeScrollPane == null) {
            this.serversTreeScrollPane = new JScrollPane();
            this.serversTreeScrollPane.setViewportView(getServersTree());
            // Minimum, maximum and preferred widths are all 150, so with weightx 0 the tree column
            // keeps that width while the height follows the row.
            this.serversTreeScrollPane.setMaximumSize(new Dimension(150, Integer.MAX_VALUE));
            this.serversTreeScrollPane.setMinimumSize(new Dimension(150, 0));
            this.serversTreeScrollPane.setPreferredSize(new Dimension(150, Integer.MAX_VALUE));
        }
        return this.serversTreeScrollPane;
    }

    /**
     * This method initializes serversTree
     *
     * @return javax.swing.JTree
     */
    private JTree getServersTree() {
        if (this.serversTree == null) {
            this.serversTree = new JTree();
            // The root is hidden, so the visible top-level rows are the server nodes.
            this.serversTree.setShowsRootHandles(false);
            this.serversTree.setRootVisible(false);
            this.serversTree.setCellRenderer(new IconedTreeCellRenderer());
            // Single selection guarantees that getSelectionPath returns the one path that
            // getCurrentServer and getCurrentSession search.
            this.serversTree.getSelectionModel().setSelectionMode(
            		javax.swing.tree.TreeSelectionModel.SINGLE_TREE_SELECTION);
            this.serversTree.addTreeSelectionListener(
	            	new TreeSelectionListener() {
		                public void valueChanged(TreeSelectionEvent e) {
		                    switchPanel(e);
		                }
	                }
	            );
        }
        return this.serversTree;
    }

	/**
	 * This method initializes propertiesPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getPropertiesPanel() {
        // The empty-selection panel is just a centered message label, shown when nothing or no
        // known node type is selected.
        if (this.emptyPanel == null) {
            GridBagConstraints gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.anchor = GridBagConstraints.CENTER;
            gridBagConstraints.gridy = 0;
            this.messageLabel = new JLabel();
            this.emptyPanel = new JPanel();
            this.emptyPanel.setLayout(new GridBagLayout());
            this.emptyPanel.add(this.messageLabel, gridBagConstraints);
        }
        return this.emptyPanel;
    }

    /**
     * This method initializes serverPanel
     *
     * @return javax.swing.JPanel
     */
    private JPanel getServerPanel() {
        // Created on the first server selection and reused after that. Registering this panel as
        // its listener routes its commands to actionPerformed.
        if (this.serverPanel == null) {
            this.serverPanel = new ServerPanel();
            this.serverPanel.addActionListener(this);
        }
        return this.serverPanel;
    }

	/**
     * This method initializes sessionPanel
     *
     * @return javax.swing.JPanel
     */
    private JPanel getSessionPanel() {
        if (this.sessionPanel == null) {
            this.sessionPanel = new SessionPanel();
            this.sessionPanel.addActionListener(this);
        }
        return this.sessionPanel;
    }

    /**
     * This method initializes addresHistoryComboBoxPanel
     *
     * @return HistoryComboBoxPanel
     */
    private HistoryComboBoxPanel<String> getAddresHistoryComboBoxPanel() {
        if (this.addresHistoryComboBoxPanel == null) {
            this.addresHistoryComboBoxPanel = new HistoryComboBoxPanel<String>();
            this.addresHistoryComboBoxPanel.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // The raw selected text is passed on; refresh adds the "//" prefix and fills
                    // in defaults.
                    String server =
                        (String) addresHistoryComboBoxPanel.getSelectedItem();
                    refresh(server);
                }
            });
        }
        return addresHistoryComboBoxPanel;
    }

	@Override
	public void activate() {
		// Passing null clears the tree model and hides the tree until an address is chosen.
		refresh(null);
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
	 * Obsługa ActionPerformed.
	 * 
	 * @param e ActionEvent.
	 */
	public void actionPerformed(ActionEvent e) {
		// Killing a server only detaches the selected node from the model and makes no remote
		// call. It expects a selection path to exist.
		if ( e.getActionCommand().equals(ServerPanel.COMMAND_SERVER_KILL) ) {
			MutableTreeNode node =
				(MutableTreeNode) serversTree.getSelectionPath().getLastPathComponent();
			((DefaultTreeModel) serversTree.getModel()).removeNodeFromParent(node);
			// TODO wyciągnij (MutableTreeNode) jako osobną metodę
		} else if ( e.getActionCommand()
				.equals(ServerPanel.COMMAND_SERVER_REFRESH) ) {
			// Rebuilds the server's session children, then re-expands every server node, because
			// the structure change fired by the rebuild can collapse the tree.
			ServerNode serverNode = getCurrentServer();
			serverNode.update();
			serversRootNode.expandAll();
		} else if ( e.getActionCommand()
				.equals("session-kill") ) {
			// The session to kill is found by exact class on the selection path, and its id is
			// sent to the owning server. The node is rebuilt even when the remote call fails.
			SessionNode sessionNode = getCurrentSession();
			ServerNode serverNode = getCurrentServer();
			try {
				serverNode.getServerInfo()
					.killSession(sessionNode.getSessionInfo().getId());
			} catch (RemoteException re) {
				// TODO obsługa błędu
				System.err.println("###3");
				re.printStackTrace();
			}
			serverNode.update();
			serversRootNode.expandAll();
		} else if ( e.getActionCommand()
				.equals("session-refresh") ) {
			// Only repaints the panel currently shown; no remote data is reloaded here.
			selectedPanel.revalidate();
			selectedPanel.repaint();
		} 
	}

	/**
	 * This method called when user selects a node in the tree.
	 * An handler method.
	 * 
	 * @param e TreeSelectionEvent.
	 */
	protected void switchPanel(TreeSelectionEvent e) {
        // The new lead path is null when the selection is cleared, for example after the model is
        // replaced, and that case falls through to the message panel.
        TreePath selectedTreePath = e.getNewLeadSelectionPath();
        Object selectedNode = null;
        if (selectedTreePath != null) {
            selectedNode = selectedTreePath.getLastPathComponent();
        }
        // ~ [select panel] ~
        this.remove(this.selectedPanel);
        if (selectedNode instanceof ServerNode) {
            this.selectedPanel = getServerPanel();
            // setData runs on every selection, so the reused panel always shows the node that was
            // just clicked.
            this.serverPanel.setData(((ServerNode) selectedNode).getServerInfo());
        } else if (selectedNode instanceof SessionNode) {
            this.selectedPanel = getSessionPanel();
            this.sessionPanel.setData(((SessionNode) selectedNode).getSessionInfo());
        } else {
            this.selectedPanel = getPropertiesPanel();
        }
        this.add(this.selectedPanel, dataPanelBagConstraints);
        // Revalidation is needed because the component hierarchy changed; without it the newly
        // added panel might not be laid out.
        this.selectedPanel.revalidate();
        this.selectedPanel.repaint();
	}

	/**
	 * Normalizes the address before parsing. For example, "" becomes "//localhost:1099", and
	 * "host:2000" becomes "//host:2000", which parses to host "host" and port 2000. A null or
	 * unparsable address leaves serverURI null, and that clears the tree.
	 */
	protected void refresh(String server) {
    	URI serverURI = null;
        if (server != null) {
            if (server.equals("")) {
                server = "//" + defaultHost + ":" + defaultPort;
            }
            if (!server.startsWith("//")) {
                server = "//" + server;
            }
            try {
                serverURI = new URI(server);
                addresHistoryComboBoxPanel.setSelectedItem(serverURI.toString());
            } catch (URISyntaxException urise) {
                log.config("Niepoprawny format adresu: '" + server + "'");
            }
        }
        if (serverURI != null) {
            // The tree gets the empty model before the root is built, because ServersRootNode
            // hands tree.getModel() to each ServerNode, so that model must already be this one.
            DefaultTreeModel treeModel = new DefaultTreeModel(null);
            this.serversTree.setModel(treeModel);
            this.serversRootNode = new ServersRootNode(serverURI, serversTree);
            treeModel.setRoot(serversRootNode);
            this.serversRootNode.expandAll();
            this.serversTreeScrollPane.setVisible(true);
            // The message is visible only while the message panel is shown, which means no server
            // or session is selected.
            this.messageLabel.setText("Nie znaleziono serwer\u00f3w i.Net w podanej lokalizacji");
        } else {
        	// Clearing the root and model keeps later lookups from seeing nodes from a previous
        	// registry.
        	this.serversRootNode = null;
            this.serversTree.setModel(null);
            this.serversTreeScrollPane.setVisible(false);
            this.messageLabel.setText("");
        }
	}

	/**
	 * Returns the node of exactly the specified class
	 * from current selection path.
	 * 
	 * @param aClass Class
	 * @return tree selection path node
	 */
	protected TreeNode getClassCurrentNode(Class<?> aClass) {
		// Walks the selection path from the root and returns the first node whose class equals
		// aClass exactly, so subclasses never match. For a selected session the path is [root,
		// server, session], so asking for ServerNode returns that session's server. The result is
		// null with no selection or no match.
		TreeNode result = null;
		TreePath treePath = serversTree.getSelectionPath();
		if (treePath != null) {
			Object[] path = treePath.getPath();
			for (int index=0; index < path.length; index++) {
				if (path[index].getClass().equals(aClass)) {
					result = (TreeNode) path[index];
					break;
				}
			}
		}
		return result;
	}

	/**
	 * Returns current selected server node
	 * 
	 * @return current selected server node
	 */
	protected ServerNode getCurrentServer() {
		return (ServerNode) getClassCurrentNode(ServerNode.class);
	}

	/**
	 * Returns current selected session node
	 * 
	 * @return current selected session node
	 */
	protected SessionNode getCurrentSession() {
		return (SessionNode) getClassCurrentNode(SessionNode.class);
	}

	
	/**
	 * Node of a running session
	 */
	protected static class SessionNode
			extends DefaultMutableTreeNode
			implements Iconed {

		private static final long serialVersionUID = 8709125608020711655L;

		/**
		 * Shown by its login name and always given the active-session icon.
		 */
		protected SessionInfo sessionInfo;

		public SessionNode(SessionInfo sessionInfo) {
			super();
			this.sessionInfo = sessionInfo;
		}
		
		public SessionInfo getSessionInfo() {
			return sessionInfo;
		}
		
		@Override
		public String toString() {
			return sessionInfo.getLoginName();
		}

		@Override
		public Icon getIcon() {
			Icon result = null;
			result = ServersPanel.sessionActiveIcon;
			return result;
		}

	};
	
	/**
	 * Node of a server found in the registry
	 */
	protected static class ServerNode 
			extends DefaultMutableTreeNode
			implements Iconed {
		
		private static final long serialVersionUID = 8709125608020711655L;

		protected String name;
		protected ServerInfo serverInfo = null;
		/**
		 * The tree model told about each rebuild of this node's children through
		 * nodeStructureChanged.
		 */
		protected DefaultTreeModel parentModel;

		/**
		 * Creates new server node, which loads server session data
		 * to the node.
		 * 
		 * @param name name of the server
		 * @param host host of the server
		 * @param parentModel tree model notified about node structure changes
		 */
		public ServerNode(String name, String host, DefaultTreeModel parentModel) {
			super();
			this.name = name;
			this.parentModel = parentModel;
			
			try {
				// Get data from a registry
				Context namingContext = new InitialContext();
				this.serverInfo =
					(ServerInfo) namingContext.lookup("rmi://" + host + "/" + this.name); 
			} catch (NamingException ne) {
				// TODO obsługa wyjątku
				log.config(
					"Nie znaleziono obiektu rmi:" + this.name + " na serwerze");
			}
			
	    	// Build the tree
			buildTree();
		}
	
		/**
		 * Builds a tree for the node
		 */
		protected void buildTree() {
	    	try {
		    	if (this.serverInfo != null) {
		    		// Sessions are fetched by index, and the count is read remotely on each pass.
		    		// A RemoteException partway through keeps the sessions already added.
		    		for (int index=0; index < serverInfo.getSessionsCount(); index++) {
		    			SessionInfo sessionInfo = serverInfo.getSessionInfo(index);
			    		add(new SessionNode(sessionInfo));
		    		}
		    	}
	    	} catch (RemoteException re) {
	    		// TODO obsługa błędu
	    		System.err.println("###1");
	    		re.printStackTrace();
	    	}
	    	// Fires even when the lookup failed or an exception occurred, so the tree always
	    	// reflects the current children.
	    	parentModel.nodeStructureChanged(this);
		}
		
		/**
		 * Update server information. Rebuild the tree.
		 */
		public void update() {
			// Children are removed first so that rebuilding does not duplicate sessions.
			removeAllChildren();
			buildTree();
		}
		
		public ServerInfo getServerInfo() {
			return serverInfo;
		}

		@Override
		public String toString() {
			return this.name;
		}

		@Override
		public Icon getIcon() {
	        return ServersPanel.serverIcon;
		}
	};

	/**
	 * Root node holding the servers found in the selected registry
	 */
	protected static class ServersRootNode extends DefaultMutableTreeNode {

		private static final long serialVersionUID = 8388882200604060094L;

		protected JTree tree;

		/**
		 * The host and port come back through holders because initRMI's return value is the list
		 * of server names.
		 */
		public ServersRootNode(URI serverURI, JTree tree) {
			super();
			
			this.tree = tree;
			
            // ~ [ Get the servers from the selected registry ] ~
			ObjectHolder hostHolder = new ObjectHolder();
			ObjectHolder portHolder = new ObjectHolder();
            List<String> servers = initRMI(serverURI, hostHolder, portHolder);

            // ~ [ Tree build ] ~
            if (servers != null) {
                buildTree(servers, hostHolder.stringValue(), portHolder.intValue());
            }
        }

		protected List<String> initRMI(URI serverURI,
				ObjectHolder hostHolder, ObjectHolder portHolder) {
			List<String> result = null;
			
			String[] registryList = null;
			String host = serverURI.getHost();
			// URI.getPort returns -1 when the address has no port; in that case the URL uses the
			// host alone, and getRegistry falls back to the default registry port.
			int port = serverURI.getPort();
			try {
				ServerInfo si = (ServerInfo) Naming.lookup("rmi://" + (port > 0 ? host + ":" + port : host) + "/" + "inet:server-info");
			} catch (MalformedURLException e) {
				// TODO obsługa wyjątku
				e.printStackTrace();
			} catch (RemoteException e) {
				// TODO obsługa wyjątku
				e.printStackTrace();
			} catch (NotBoundException e) {
				// TODO obsługa wyjątku
				e.printStackTrace();
			}
			Registry registry = null;
			try {
				// Failing to list a reachable registry gives an empty array, so no servers are
				// shown. Failing to obtain the registry leaves the list null, and then no tree is
				// built.
				registry = LocateRegistry.getRegistry(host, port);
				try {
					registryList = registry.list();
				} catch (java.rmi.RemoteException re) {
					registryList = new String[0];
				}
			} catch (RemoteException re) {
				// TODO obsługa wyjątku
				re.printStackTrace();
			} 
			
			// The holders are filled only on this path, so the constructor reads them only when
			// the result is non-null.
			if (registryList != null) {
				result = new ArrayList<String>();
				if (hostHolder != null) {
					hostHolder.setValue(host);
				}
				if (portHolder != null) {
					portHolder.setValue(port);
				}
				for (int index=0; index<registryList.length; index++) {
					// Filter and add only names starting with 'inet:'
					if (registryList[index].startsWith("inet:")) {
						result.add(registryList[index]);
					}
				}
			}
			
			return result;
		}
		
		protected void buildTree(List<String> servers, String host, int port) {
			// Each ServerNode constructor performs its remote lookup and session fetch
			// synchronously, so building time grows with the number of servers.
			for (int index=0; index < servers.size(); index++) {
				ServerNode serverNode =
					new ServerNode(servers.get(index),
							(port > 0 ? host + ":" + port : host),
							(DefaultTreeModel) this.tree.getModel());
				add(serverNode);
			} // for
		}
		
		protected void expandNode(TreeNode node) {
	        // A two-element path of root then child means that only server nodes directly under
	        // the root are expanded, which reveals their sessions.
	        Object[] path = new Object[2];
	        path[0] = this;
	        path[1] = node;
	        TreePath treePath = new TreePath(path);
	    	tree.expandPath(treePath);
		}
		
		public void expandAll() {
			// Expands every server child in order, using the index-based child access of
			// DefaultMutableTreeNode.
			for (int index = 0; index < this.getChildCount(); index++) {
				TreeNode treeNode = this.getChildAt(index);
		    	expandNode(treeNode);
	    	}
		}
		
	}

}
