/*
 * Builds a fixed-size modal window showing the application title with its icon, a line naming the
 * system, and the version, above a centred close button. The text and the icon come from static
 * values and the resource loader of AdminApp. Clicking the button closes the dialog with
 * OK_OPTION.
 */
package inet.admin.gui;

import inet.admin.AdminApp;
import inet.admin.util.AdminAppException;
import inet.common.ctrls.BaseDialog;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Okno informacyjne o programie: nazwa i wersja.
 */
public class AboutDialog extends BaseDialog
{
	private static final long serialVersionUID = -3090428457337207351L;

	public AboutDialog(Frame owner)
	{
		super(owner, "O Programie", true);
		setResizable(false);

		JLabel titleLabel = new JLabel(AdminApp.ADMIN_TITLE);
		titleLabel.setFont(titleLabel.getFont().deriveFont(16.0f));
		try
		{
			// If the icon cannot be loaded, the error goes to processError and the dialog still
			// opens, with the title shown without an icon.
			titleLabel.setIcon(AdminApp.resource.getImageIcon("inet.admin.32x32.png"));
		} catch (AdminAppException aae)
		{
			AdminApp.processError(aae);
		}
		// Zero rows and one column: each added label gets its own row, with 5 pixels between rows.
		JPanel textPanel = new JPanel(new GridLayout(0, 1, 0, 5));
		textPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		textPanel.add(titleLabel);
		textPanel.add(new JLabel("Program administracyjny systemu " + AdminApp.INET_TITLE));
		textPanel.add(new JLabel("Wersja " + AdminApp.VERSION_APP));

		JButton closeButton = new JButton("Zamknij");
		normalizeButtonSize(closeButton);
		closeButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				closeDialog(OK_OPTION);
			}
		});
		JPanel buttonsPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		buttonsPanel.add(closeButton);

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(textPanel, BorderLayout.CENTER);
		getContentPane().add(buttonsPanel, BorderLayout.SOUTH);
		setDefaultButton(closeButton);
	}
}
