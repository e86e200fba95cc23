/*
 * Fixed-size 300x200 dialog titled "Konfiguracje" that shows a ConfigurationsPanel for one map,
 * with a single close button below it. The panel is built once, lazily through the content pane
 * getters, for the map id passed to the constructor. Each call to showDialog activates the panel
 * before the base class shows the dialog.
 */
package inet.admin.gui;

import inet.common.ctrls.BaseDialog;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

/**
 * 
 * 
 * Dialog konfiguracji <br>
 * ================= <br>
 * Dialog służący do edycji konfiguracji wybranej mapy.<br>
 * 
 */

public class ConfigurationsDialog extends BaseDialog
{
	private static final long serialVersionUID = -4162517632076906080L;

	/** Panel zawartości */
	private JPanel contentPane = null;

	/** Panel konfiguracji */
	private ConfigurationsPanel configurationPanel = null;

	/** Panel przycisków akcji */
	private JPanel buttonsPanel = null;

	/** Przycisk zamknięcia dialogu */
	private JButton cancelButton = null;

	/** Komponent rozdziejający */
	private Box buttonsSeparatorBox = null;

	/** Identyfikator mapy */
	private int mapId;

	/**
	 * Konstruktor klasy
	 * 
	 * @param owner
	 *            okno dla którego jest ustawiany dialog
	 * @param mapId
	 *            identyfikator mapy
	 */
	public ConfigurationsDialog(Frame owner, int mapId)
	{
		super(owner);
		// mapId must be stored before initialize, because building the content pane creates the
		// ConfigurationsPanel with this id.
		this.mapId = mapId;
		initialize();
	}

	/**
	 * Ustawienie wyglądu dialogu
	 */
	private void initialize()
	{
		setSize(300, 200);
		setTitle("Konfiguracje");
		setContentPane(getJContentPane());
	}

	/**
	 * Zwraca panel zawartości
	 * 
	 * @return JPanel
	 */
	private JPanel getJContentPane()
	{
		if (contentPane == null)
		{
			// Row 1 holds the button bar, stretched only horizontally; row 0 holds the
			// configuration panel, which takes all the extra space.
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.gridx = 0;
			gridBagConstraints1.weightx = 1.0D;
			gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;

			gridBagConstraints1.gridy = 1;
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 0;
			gridBagConstraints.fill = GridBagConstraints.BOTH;
			gridBagConstraints.weightx = 1.0D;
			gridBagConstraints.weighty = 1.0D;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);

			gridBagConstraints.gridy = 0;
			contentPane = new JPanel();
			contentPane.setLayout(new GridBagLayout());
			contentPane.add(getConfigurationPanel(), gridBagConstraints);
			contentPane.add(getButtonsPanel(), gridBagConstraints1);
		}

		return contentPane;
	}

	/**
	 * Zwraca panel konfiguracji
	 * 
	 * @return JPanel
	 */
	private JPanel getConfigurationPanel()
	{
		if (configurationPanel == null)
		{
			configurationPanel = new ConfigurationsPanel(mapId);
			configurationPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
		}
		return configurationPanel;
	}

	/**
	 * Zawraca panel z przyciskami
	 * 
	 * @return JPanel
	 */
	private JPanel getButtonsPanel()
	{
		if (buttonsPanel == null)
		{
			// The button is in column 1 and the glue box in column 0 with weight 1, so the box
			// absorbs the width and pushes the button to the right edge.
			GridBagConstraints gridBagConstraints3 = new GridBagConstraints();

			gridBagConstraints3.gridx = 1;
			gridBagConstraints3.insets = new Insets(5, 5, 5, 5);
			GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
			gridBagConstraints2.gridx = 0;
			gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints2.weightx = 1.0D;
			gridBagConstraints2.gridy = 0;
			buttonsPanel = new JPanel();
			buttonsPanel.setLayout(new GridBagLayout());
			buttonsPanel.add(getCancelButton(), gridBagConstraints3);
			buttonsPanel.add(getButtonsSeparatorBox(), gridBagConstraints2);
		}
		return buttonsPanel;
	}

	/**
	 * Zwraca guzik do zamknięcia dialogu
	 * 
	 * @return JButton
	 */
	private JButton getCancelButton()
	{
		if (cancelButton == null)
		{
			cancelButton = new JButton();
			cancelButton.setText("Zamknij");
			// This aligns the text inside the button; the button's position comes from the grid
			// constraints above.
			cancelButton.setHorizontalAlignment(SwingConstants.RIGHT);
			cancelButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					closeDialog();
				}
			});
		}
		return cancelButton;
	}

	/**
	 * Zwraca komponent roidzielający guzik od reszty
	 * 
	 * @return Box
	 */
	private Box getButtonsSeparatorBox()
	{
		if (buttonsSeparatorBox == null)
		{
			buttonsSeparatorBox = Box.createHorizontalBox();
		}
		return buttonsSeparatorBox;
	}

	@Override
	public int showDialog(boolean modal)
	{
		// configurationPanel is never null here because the constructor already built it; it is
		// activated each time, before the dialog becomes visible.
		configurationPanel.activate();
		// Returns whatever result the base dialog reports.
		return super.showDialog(modal);
	}
}
