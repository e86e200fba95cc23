/*
 * Asks for a new password twice and, on OK, encodes both entries with Toolkit.encodePasswordHex
 * and compares the encoded strings. A match stores the encoded value for getEncodedPasswordHex and
 * closes with OK_OPTION. A mismatch shows a warning and closes with CANCEL_OPTION, as the cancel
 * button also does. The layout is built from the constructor through initialize and
 * getContentsPanel, and each getter creates its control only on first call.
 */
package inet.admin.gui;

import inet.common.ctrls.BaseDialog;
import inet.common.util.Toolkit;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

public class PasswordDialog extends BaseDialog {
	private static final long serialVersionUID = 4584742798794853824L;
	private JPanel contentsPanel = null;
	private JLabel oldPasswordLabel = null;
	private JLabel newPasswordLabel = null;
	private JPasswordField newPasswordField = null;
	private JLabel againLabel = null;
	private JPasswordField againPasswordField = null;
	private JPanel buttonsPanel = null;
	private JButton okButton = null;
	private JButton cancelButton = null;
	private Box separator1 = null;
	private Box separator2 = null;
	/**
	 * Used to build the window title.
	 */
	private String userName = null;
	/**
	 * Null until a matching pair is approved; a later mismatch leaves an earlier stored value as
	 * it was.
	 */
	private String encodedPasswordHex = null;
	private JCheckBox passwordNotExpiredCheckBox;

	/**
	 * userName is assigned before initialize because the title is built from it.
	 */
	public PasswordDialog(String userName, String oldPasswordHex) {
		super();
		this.userName = userName;
		initialize();
	}

	/**
	 * This method initializes this
	 * @return void
	 */
	private void initialize() {
		// The preferred size is fixed and resizing is off; the vertical filler row absorbs any
		// spare height.
		this.setPreferredSize(new Dimension(300, 150));
		this.setResizable(false);
		this.setTitle("Hasło użytkownika " + this.userName);
		this.setContentPane(getContentsPanel());
	}

	/**
	 * This method initializes contentsPanel	
	 * @return javax.swing.JPanel	
	 */    
	private JPanel getContentsPanel() {
		// Grid rows in use: 1 holds the new password, 2 the repeat, 3 the checkbox spanning both
		// columns, 4 a vertical box with weighty 1 that pushes the buttons down, and 5 the buttons
		// panel spanning both columns. Column 1 takes the extra width through weightx 1 on the
		// fields.
		if (contentsPanel == null) {
			GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
			gridBagConstraints11.insets = new Insets(0, 0, 5, 5);
			gridBagConstraints11.gridx = 0;
			gridBagConstraints11.fill = GridBagConstraints.VERTICAL;
			gridBagConstraints11.weighty = 1.0;
			gridBagConstraints11.gridy = 4;
			GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
			gridBagConstraints6.gridx = 0;
			gridBagConstraints6.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints6.gridwidth = 2;
			gridBagConstraints6.weightx = 0.0;
			gridBagConstraints6.gridy = 5;
			GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
			gridBagConstraints5.fill = GridBagConstraints.BOTH;
			gridBagConstraints5.gridy = 2;
			gridBagConstraints5.weightx = 1.0;
			gridBagConstraints5.insets = new Insets(5, 5, 5, 0);
			gridBagConstraints5.gridx = 1;
			GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
			gridBagConstraints4.gridx = 0;
			gridBagConstraints4.anchor = GridBagConstraints.WEST;
			gridBagConstraints4.insets = new Insets(5, 5, 5, 5);
			gridBagConstraints4.gridy = 2;
			againLabel = new JLabel();
			againLabel.setText("Powtórz Hasło:");
			GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
			gridBagConstraints3.fill = GridBagConstraints.BOTH;
			gridBagConstraints3.gridy = 1;
			gridBagConstraints3.weightx = 1.0;
			gridBagConstraints3.insets = new Insets(5, 5, 5, 0);
			gridBagConstraints3.gridx = 1;
			GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
			gridBagConstraints2.gridx = 0;
			gridBagConstraints2.anchor = GridBagConstraints.WEST;
			gridBagConstraints2.insets = new Insets(5, 5, 5, 5);
			gridBagConstraints2.gridy = 1;
			newPasswordLabel = new JLabel();
			newPasswordLabel.setText("Nowe Hasło:");
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.fill = GridBagConstraints.BOTH;
			gridBagConstraints1.gridy = 0;
			gridBagConstraints1.weightx = 1.0;
			gridBagConstraints1.insets = new Insets(5, 5, 15, 5);
			gridBagConstraints1.gridx = 1;
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 0;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 15, 5);
			gridBagConstraints.gridy = 0;
			oldPasswordLabel = new JLabel();
			oldPasswordLabel.setText("Stare Hasło:");
			contentsPanel = new JPanel();
			contentsPanel.setLayout(new GridBagLayout());
			contentsPanel.add(newPasswordLabel, gridBagConstraints2);
			contentsPanel.add(getNewPasswordField(), gridBagConstraints3);
			contentsPanel.add(againLabel, gridBagConstraints4);
			contentsPanel.add(getAgainPasswordField(), gridBagConstraints5);
			GridBagConstraints gbc_passwordNotExpiredCheckBox = new GridBagConstraints();
			gbc_passwordNotExpiredCheckBox.anchor = GridBagConstraints.WEST;
			gbc_passwordNotExpiredCheckBox.gridwidth = 2;
			gbc_passwordNotExpiredCheckBox.insets = new Insets(5, 5, 5, 5);
			gbc_passwordNotExpiredCheckBox.gridx = 0;
			gbc_passwordNotExpiredCheckBox.gridy = 3;
			contentsPanel.add(getPasswordNotExpiredCheckBox(), gbc_passwordNotExpiredCheckBox);
			contentsPanel.add(getSeparator2(), gridBagConstraints11);
			contentsPanel.add(getButtonsPanel(), gridBagConstraints6);
			// getButtonsPanel has already created the OK button, so this registers the same
			// instance that sits in the buttons panel.
			this.setDefaultButton(getOkButton());
		}
		return contentsPanel;
	}

	/**
	 * This method initializes newPasswordField	
	 * @return javax.swing.JPasswordField	
	 */
	private JPasswordField getNewPasswordField() {
		if (newPasswordField == null) {
			newPasswordField = new JPasswordField();
		}
		return newPasswordField;
	}

	/**
	 * This method initializes againPasswordField	
	 * @return javax.swing.JPasswordField	
	 */
	private JPasswordField getAgainPasswordField() {
		if (againPasswordField == null) {
			againPasswordField = new JPasswordField();
		}
		return againPasswordField;
	}

	/**
	 * This method initializes buttonsPanel	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getButtonsPanel() {
		// The horizontal box in column 1, row 0 has weightx 1, so column 1 takes the spare width.
		// The OK button is anchored east in that column, which places it beside Cancel at the
		// right edge.
		if (buttonsPanel == null) {
			GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
			gridBagConstraints9.gridx = 1;
			gridBagConstraints9.fill = GridBagConstraints.NONE;
			gridBagConstraints9.anchor = GridBagConstraints.EAST;
			gridBagConstraints9.insets = new Insets(5, 5, 5, 5);
			gridBagConstraints9.gridy = 1;
			GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
			gridBagConstraints8.gridx = 1;
			gridBagConstraints8.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints8.weightx = 1.0;
			gridBagConstraints8.gridy = 0;
			GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
			gridBagConstraints7.gridx = 2;
			gridBagConstraints7.insets = new Insets(5, 5, 5, 5);
			gridBagConstraints7.gridy = 1;
			buttonsPanel = new JPanel();
			buttonsPanel.setLayout(new GridBagLayout());
			buttonsPanel.add(getSeparator1(), gridBagConstraints8);
			buttonsPanel.add(getOkButton(), gridBagConstraints9);
			buttonsPanel.add(getCancelButton(), gridBagConstraints7);
		}
		return buttonsPanel;
	}

	/**
	 * This method initializes okButton	
	 * @return javax.swing.JButton	
	 */
	private JButton getOkButton() {
		if (okButton == null) {
			okButton = new JButton();
			okButton.setText("OK");
			okButton.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Validation and closing both happen in approveOperation, so pressing OK
					// always closes the dialog, whatever the outcome.
					approveOperation();
				}
			});
			normalizeButtonSize(okButton);
		}
		return okButton;
	}

	/**
	 * This method initializes cancelButton	
	 * @return javax.swing.JButton	
	 */
	private JButton getCancelButton() {
		if (cancelButton == null) {
			cancelButton = new JButton();
			cancelButton.setText("Anuluj");
			cancelButton.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Cancel closes without touching encodedPasswordHex.
					closeDialog(JOptionPane.CANCEL_OPTION);
				}
			});
			normalizeButtonSize(cancelButton);
		}
		return cancelButton;
	}

	/**
	 * This method initializes separator1	
	 * @return javax.swing.Box	
	 */
	private Box getSeparator1() {
		if (separator1 == null) {
			separator1 = Box.createHorizontalBox();
		}
		return separator1;
	}

	/**
	 * This method initializes separator2	
	 * @return javax.swing.Box	
	 */
	private Box getSeparator2() {
		if (separator2 == null) {
			separator2 = Box.createVerticalBox();
		}
		return separator2;
	}

	/**
	 * Stores the encoded new password when both entries match and closes the dialog.
	 */
	private void approveOperation() {
		// Defaults to cancel so that a mismatch closes the dialog with the cancel result.
		int result = JOptionPane.CANCEL_OPTION;
		boolean oldPassValid = true;
		if (oldPassValid) {
			// The entries are compared after encoding, so the check works on the hex strings
			// rather than on the raw char arrays.
			String passwordHex = Toolkit.encodePasswordHex(this.newPasswordField.getPassword());
			String passwordAgainHex = Toolkit.encodePasswordHex(this.againPasswordField.getPassword());
			if (Toolkit.compareString(passwordHex, passwordAgainHex)) {
				this.encodedPasswordHex = passwordHex;
				result = JOptionPane.OK_OPTION;
			} else {
				String title = this.getTitle();
				// Reuses the dialog title. The message box blocks until it is dismissed, and only
				// then does the dialog close.
				JOptionPane.showMessageDialog(this, 
	                     "Hasło nie zostało zmienione.\n\nNowe hasło i jego powtórzenie są inne.\n",
	                     title, JOptionPane.WARNING_MESSAGE);
			}
		}
		// The result code goes to BaseDialog's closeDialog in both the match and the mismatch
		// case.
		this.closeDialog(result);
	}

	/**
	 * Returns null if no matching pair has been approved, for example after an immediate cancel.
	 */
	public String getEncodedPasswordHex() {
		return this.encodedPasswordHex;
	}

	/**
	 * This method initializes passwordNotExpiredCheckBox	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	private JCheckBox getPasswordNotExpiredCheckBox() {
		if (passwordNotExpiredCheckBox == null) {
			// Created invisible, so GridBagLayout leaves row 3 out of the layout until something
			// shows it.
			passwordNotExpiredCheckBox = new JCheckBox("Hasło nie wygasa");
			passwordNotExpiredCheckBox.setVisible(false);
		}
		return passwordNotExpiredCheckBox;
	}

}
