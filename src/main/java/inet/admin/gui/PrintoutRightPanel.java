/*
 * Shows and edits one user's print right as a single choice among three mutually exclusive radio
 * buttons: full printing, printing with a watermark, or no printing. setData takes the rights map
 * from the given group item, and initData turns the value stored under key 1 into a selected
 * button. Each button click calls updatePrintoutRights, which writes the matching code back into
 * that same map. The codes are 3 for full printing, 1 for watermark and 0 for none. The
 * constructor builds every control first, because initData and the click handler use the button
 * fields directly.
 */
package inet.admin.gui;

import inet.common.ctrls.BaseDialog;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Panel uprawnieñ do wydruku.
 */
public class PrintoutRightPanel extends BaseRightPanel {

	private static final long serialVersionUID = -532580463057473736L;

	/**
	 * These fields are created lazily by the getters below and are all filled during the
	 * constructor; initData, setEnebledControls and updatePrintoutRights read them directly and
	 * rely on that.
	 */
	private JPanel printoutRightsPanel = null;
	private JRadioButton printoutAllowedRadioButton = null;
	private JRadioButton watermarkPrintoutAllowedRadioButton = null;
	private JRadioButton printoutNotAllowedRadioButton = null;
	private ButtonGroup buttonGroup = null;

	/**
	 * Mapa uprawnieñ u¿ytkownika do wydruków.
	 */
	private RightPanel.RightsMap printoutRights = null;

	/**
	 * Konstruktor
	 */
	public PrintoutRightPanel() {
		super();
		// initialize creates every button, so all later methods can use the button fields without
		// null checks.
		initialize();
	}

	/**
	 * Interfejs graficzny
	 */
	private void initialize() {
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		// A width and height of 0 equal GridBagConstraints.REMAINDER, so the inner panel spans the
		// rest of the row and column, and BOTH stretches it to fill this panel.
		gridBagConstraints.gridheight = 0;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.gridwidth = 0;
		this.setLayout(new GridBagLayout());
		this.add(getPrintoutRightsPanel(), gridBagConstraints);
	}

	public void activate() {
	}
	
	public String getTitle() {
		return "Wydruki";
	}

	public void setData(RightPanel.RightGroupItem rightGroupItem) {
		super.setData(rightGroupItem);
		// Only a reference to the group's othersRights map is kept, so later radio clicks change
		// that item's map in place.
		this.printoutRights = rightGroupItem.othersRights;
		initData();
	}

	public void initData() {
		int option = 0;
		// Key 1 holds the print right; a null map or a missing key leaves option at 0, which
		// selects "Drukowanie zabronione".
		Integer storedRight = printoutRights != null ? printoutRights.get(new Integer(1)) : null;
		if (storedRight != null) {
			option = storedRight.intValue();
		}
		// 1 - wydruk ze znakiem wodnym, 3 - pe³ny wydruk, pozosta³e - brak prawa
		switch (option) {
		case 1:
			watermarkPrintoutAllowedRadioButton.setSelected(true);
			break;
		case 3:
			printoutAllowedRadioButton.setSelected(true);
			break;
		default:
			printoutNotAllowedRadioButton.setSelected(true);
			break;
		}
	}

	public void setEnebledControls(boolean enabled) {
		printoutAllowedRadioButton.setEnabled(enabled);
		watermarkPrintoutAllowedRadioButton.setEnabled(enabled);;
		printoutNotAllowedRadioButton.setEnabled(enabled);
	}
	
	/**
	 * Panel grupuj¹cy kontrolki uprawnieñ do wydruku.
	 * 
	 * @return Obiekt klasy <code>JPanel</code>
	 */
	private JPanel getPrintoutRightsPanel() {
		if (printoutRightsPanel == null) {
			// This constraint keeps gridx/gridy at RELATIVE, so the full-print button, which is
			// added first, takes the top cell above the ones placed at rows 1 and 2.
			GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
			gridBagConstraints3.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints3.insets = new Insets(5, 5, 5, 5);
			GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
			gridBagConstraints2.gridx = 0;
			gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints2.insets = new Insets(5, 5, 5, 5);
			gridBagConstraints2.gridy = 2;
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.gridx = 0;
			gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints1.insets = new Insets(5, 5, 5, 5);
			gridBagConstraints1.gridy = 1;
			printoutRightsPanel = new JPanel();
			printoutRightsPanel.setLayout(new GridBagLayout());
			printoutRightsPanel.setBorder(BorderFactory.createTitledBorder(
					BorderFactory.createEtchedBorder(EtchedBorder.LOWERED),
					"Uprawnienia do wydruku",
					TitledBorder.DEFAULT_JUSTIFICATION,
					TitledBorder.DEFAULT_POSITION, BaseDialog.labelFont,
					new Color(51, 51, 51)));
			printoutRightsPanel.add(getPrintoutAllowedRadioButton(),
					gridBagConstraints3);
			printoutRightsPanel.add(getWatermarkPrintoutAllowedRadioButton(),
					gridBagConstraints1);
			printoutRightsPanel.add(getPrintoutNotAllowedRadioButton(),
					gridBagConstraints2);
			// The group makes the three choices exclusive, so updatePrintoutRights finds at most
			// one button selected.
			getButtonGroup().add(getPrintoutAllowedRadioButton());
			getButtonGroup().add(getWatermarkPrintoutAllowedRadioButton());
			getButtonGroup().add(getPrintoutNotAllowedRadioButton());
		}
		return printoutRightsPanel;
	}

	/**
	 * Przycisk do zaznaczania pe³nych uprawnieñ do wydruku.
	 * 
	 * @return Obiekt klasy <code>JRadioButton</code>
	 */
	private JRadioButton getPrintoutAllowedRadioButton() {
		if (printoutAllowedRadioButton == null) {
			printoutAllowedRadioButton = new JRadioButton();
			printoutAllowedRadioButton.setText("Prawo do wydruku");
			printoutAllowedRadioButton.addActionListener(new ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					updatePrintoutRights();
				}
			});
		}
		return printoutAllowedRadioButton;
	}

	/**
	 * Przycisk do zaznaczania uprawnieñ do wydruku ze znakiem wodnym.
	 * 
	 * @return Obiekt klasy <code>JRadioButton</code>
	 */
	private JRadioButton getWatermarkPrintoutAllowedRadioButton() {
		if (watermarkPrintoutAllowedRadioButton == null) {
			watermarkPrintoutAllowedRadioButton = new JRadioButton();
			watermarkPrintoutAllowedRadioButton.setText("Prawo do wydruku ze znakiem wodnym");
			watermarkPrintoutAllowedRadioButton.addActionListener(new ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					updatePrintoutRights();
				}
			});
		}
		return watermarkPrintoutAllowedRadioButton;
	}

	/**
	 * Przycisk do zaznaczania braku uprawnieñ do wydruku.
	 * 
	 * @return Obiekt klasy <code>JRadioButton</code>
	 */
	private JRadioButton getPrintoutNotAllowedRadioButton() {
		if (printoutNotAllowedRadioButton == null) {
			printoutNotAllowedRadioButton = new JRadioButton();
			printoutNotAllowedRadioButton.setText("Drukowanie zabronione");
			// Pre-selected, so the panel shows "no right" until setData loads a stored value.
			printoutNotAllowedRadioButton.setSelected(true);
			printoutNotAllowedRadioButton.addActionListener(new ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					updatePrintoutRights();
				}
			});
		}
		return printoutNotAllowedRadioButton;
	}

	private ButtonGroup getButtonGroup() {
		if (buttonGroup == null) {
			buttonGroup = new ButtonGroup();
		}
		return buttonGroup;
	}

	/**
	 * Ustawia uprawnienia do wydruku w zale¿noœci od zmiany zaznaczenia
	 * kontrolki
	 */
	protected void updatePrintoutRights() {
		// Inverse of the mapping in initData: full printing gives 3, watermark gives 1 and none
		// gives 0. A value of 0 is also kept if no button is selected. It writes into the map from
		// setData, so setData must have run before any click.
		int option = 0;
		if (printoutAllowedRadioButton.isSelected()) {
			option = 3;
		} else if (watermarkPrintoutAllowedRadioButton.isSelected()) {
			option = 1;
		} else if (printoutNotAllowedRadioButton.isSelected()) {
			option = 0;
		}
		// put replaces the previous code under key 1, so the map always holds the latest
		// selection.
		printoutRights.put(new Integer(1), new Integer(
				option));
	}
}
