/*
 * Shows a dialog in which the user picks the start and end dates of a statistics summary with two
 * date spinners and confirms with OK or Cancel. The constructor stores the given dates and then
 * builds the whole component tree once through lazy getters, so both spinners exist before a
 * caller reads getStartDate or getEndDate. OK closes the dialog with OK_OPTION, Cancel calls
 * closeDialog with no argument, and callers read the chosen dates from the spinner models
 * afterwards.
 */
package inet.admin.gui;

import inet.common.ctrls.BaseDialog;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;

public class EventsStatisticDialog extends BaseDialog {

	private static final long serialVersionUID = -2060148023694567079L;

	private JPanel contentPanel = null;

	private JLabel startTimeLabel = null;

	private JSpinner startTimeSpinner = null;

	private JLabel endTimeLabel = null;

	private JSpinner endTimeSpinner = null;

	private JPanel buttonsPanel = null;

	private JButton okButton = null;

	private JButton cancelButton = null;

	/**
	 * Initial values for the spinners; a null value makes the spinner start at the current time.
	 */
	private Date startDate = null;

	private Date endDate = null;

	public EventsStatisticDialog(Window wnd, Date _startDate, Date _endDate) {
		super(wnd);
		startDate = _startDate;
		endDate = _endDate;
		// Must come after the two assignments above, because building the spinners reads startDate
		// and endDate.
		initialize();
	}

	private void initialize() {
		setTitle("Statystyka");
		setContentPane(getContentPanel());
	}

	/**
	 * Built once as a single column of five rows: start label, start spinner, end label, end
	 * spinner, buttons. Labels get a 5 px top gap and no bottom gap while spinners get the
	 * reverse, so each label sits tight above its spinner and the two pairs are spaced apart.
	 */
	private JPanel getContentPanel() {
		if (contentPanel == null) {
			contentPanel = new JPanel();
			contentPanel.setLayout(new GridBagLayout());
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.gridx = 0;
			gridBagConstraints1.gridy = 0;
			gridBagConstraints1.anchor = GridBagConstraints.WEST;
			gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints1.weightx = 1.0D;
			gridBagConstraints1.insets = new Insets(5, 5, 0, 5);
			GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
			gridBagConstraints2.gridx = 0;
			gridBagConstraints2.gridy = 1;
			gridBagConstraints2.anchor = GridBagConstraints.WEST;
			gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints2.weightx = 1.0D;
			gridBagConstraints2.insets = new Insets(0, 5, 5, 5);
			GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
			gridBagConstraints3.gridx = 0;
			gridBagConstraints3.gridy = 2;
			gridBagConstraints3.anchor = GridBagConstraints.WEST;
			gridBagConstraints3.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints3.weightx = 1.0D;
			gridBagConstraints3.insets = new Insets(5, 5, 0, 5);
			GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
			gridBagConstraints4.gridx = 0;
			gridBagConstraints4.gridy = 3;
			gridBagConstraints4.anchor = GridBagConstraints.WEST;
			gridBagConstraints4.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints4.weightx = 1.0D;
			gridBagConstraints4.insets = new Insets(0, 5, 5, 5);
			GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
			gridBagConstraints5.gridx = 0;
			gridBagConstraints5.gridy = 4;
			gridBagConstraints5.anchor = GridBagConstraints.WEST;
			gridBagConstraints5.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints5.weightx = 1.0D;
			startTimeLabel = new JLabel();
			startTimeLabel.setText("Data poczatkowa zestawienia: ");
			endTimeLabel = new JLabel();
			endTimeLabel.setText("Data ko\u0144cowa zestawienia: ");
			contentPanel.add(startTimeLabel, gridBagConstraints1);
			contentPanel.add(getStartTimeSpinner(), gridBagConstraints2);
			contentPanel.add(endTimeLabel, gridBagConstraints3);
			contentPanel.add(getEndTimeSpinner(), gridBagConstraints4);
			contentPanel.add(getButtonsPanel(), gridBagConstraints5);
		}
		return contentPanel;
	}

	private JSpinner getStartTimeSpinner() {
		if (startTimeSpinner == null) {
			startTimeSpinner = new JSpinner();
			// Null bounds leave the range unbounded, and the DAY_OF_YEAR step makes each arrow
			// press move the date by one day.
			startTimeSpinner.setModel(new SpinnerDateModel(startDate != null ? startDate : new Date(), null, null, Calendar.DAY_OF_YEAR));
		}
		return startTimeSpinner;
	}

	private JSpinner getEndTimeSpinner() {
		if (endTimeSpinner == null) {
			endTimeSpinner = new JSpinner();
			endTimeSpinner.setModel(new SpinnerDateModel(endDate != null ? endDate : new Date(), null, null, Calendar.DAY_OF_YEAR));
		}
		return endTimeSpinner;
	}

	private JPanel getButtonsPanel() {
		if (buttonsPanel == null) {
			buttonsPanel = new JPanel();
			buttonsPanel.setLayout(new GridBagLayout());
			// Two cells in one row place OK to the left of Cancel, each with 5 px margins on all
			// sides.
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.gridx = 0;
			gridBagConstraints1.gridy = 0;
			gridBagConstraints1.insets = new Insets(5, 5, 5, 5);
			GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
			gridBagConstraints2.gridx = 1;
			gridBagConstraints2.gridy = 0;
			gridBagConstraints2.insets = new Insets(5, 5, 5, 5);
			buttonsPanel.add(getOKButton(), gridBagConstraints1);
			buttonsPanel.add(getCancelButton(), gridBagConstraints2);
		}
		return buttonsPanel;
	}

	private JButton getOKButton() {
		if (okButton == null) {
			okButton = new JButton();
			okButton.setText("OK");
			okButton.setPreferredSize(GUIConst.BUTTON_DEFAULT_DIMENSION);
			okButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Closing with OK_OPTION lets the caller tell confirmation apart from Cancel,
					// which passes no option.
					closeDialog(OK_OPTION);
				}
			});
		}
		return okButton;
	}

	private JButton getCancelButton() {
		if (cancelButton == null) {
			cancelButton = new JButton();
			cancelButton.setText("Anuluj");
			cancelButton.setPreferredSize(GUIConst.BUTTON_DEFAULT_DIMENSION);
			cancelButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					closeDialog();
				}
			});
		}
		return cancelButton;
	}

	/**
	 * Reads the spinner's current date rather than startDate, so it reflects the user's edit; the
	 * spinner is non-null here because the constructor already built it.
	 */
	public Date getStartDate() {
		return ((SpinnerDateModel) startTimeSpinner.getModel()).getDate();
	}

	public Date getEndDate() {
		return ((SpinnerDateModel) endTimeSpinner.getModel()).getDate();
	}

}
