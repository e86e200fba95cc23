/*
 * Builds a tool bar with a connect button and a disconnect button and forwards their clicks to one
 * external listener, the same way the menu bar does. The buttons send the same action commands as
 * the matching menu items, "connect" and "disconnect", so one listener can serve both.
 */
package inet.admin.gui;

import inet.admin.AdminApp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JToolBar;

public class MainToolBar extends JToolBar
implements ActionListener {

	private static final long		serialVersionUID		= 4888618424269603252L;

	protected JButton				connectButton			= null;
	protected JButton				disconnectButton		= null;

	protected ImageIcon				connectImage;
	protected ImageIcon				disconnectImage;

	protected ActionListener		actionListener			= null;

	public MainToolBar() {

		super();

		try {

			initialize();
		}
		catch(Exception ex) {

			ex.printStackTrace();
		}
	}

	private void initialize()
	throws Exception {

		// The icons load first because each button getter reads the icon field when it builds the
		// button; a getter called earlier would create a button without an icon and keep it.
		connectImage = new ImageIcon(AdminApp.class.getResource("res/image/database_connect.png"));
		disconnectImage = new ImageIcon(AdminApp.class.getResource("res/image/database_delete.png"));

		add(getConnectButton());
		add(getDisconnectButton());
	}

	public JButton getConnectButton() {

		if (this.connectButton == null) {

			this.connectButton = new JButton();
			this.connectButton.setIcon(connectImage);
			this.connectButton.addActionListener(this);
			// Clicking the button does not take keyboard focus from the component that has it, and
			// no focus ring is painted.
			this.connectButton.setRequestFocusEnabled(false);
			this.connectButton.setToolTipText("Połącz");
			this.connectButton.setActionCommand("connect");
			this.connectButton.setFocusPainted(false);
		}
		return this.connectButton;
	}

	public JButton getDisconnectButton() {

		if (this.disconnectButton == null) {

			this.disconnectButton = new JButton();
			this.disconnectButton.setIcon(disconnectImage);
			this.disconnectButton.addActionListener(this);
			this.disconnectButton.setRequestFocusEnabled(false);
			this.disconnectButton.setToolTipText("Rozłącz");
			this.disconnectButton.setActionCommand("disconnect");
			this.disconnectButton.setFocusPainted(false);
		}
		return this.disconnectButton;
	}

	/**
	 * Only the last listener given is kept; with none set, clicks are dropped.
	 */
	public void addActionListener(ActionListener actionListener) {

		this.actionListener = actionListener;
	}

	public void actionPerformed(ActionEvent actionEvent) {

		if (actionListener != null) {
			actionListener.actionPerformed(actionEvent);
		}
	}
}
