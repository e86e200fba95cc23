package inet.common.ctrls;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;
import javax.swing.SpinnerNumberModel;

public class TimePanel extends JPanel {
	
	private static final long serialVersionUID = 3122011030700901812L;
	
	private Date time = null; 
	
	private JSpinner hourSpinner = null;
	
	private JSpinner minutesSpinner = null;
	
	private JSpinner secondsSpinner = null;
	
	public TimePanel() {
		this(GregorianCalendar.getInstance().getTime());
	}
	
	public TimePanel(Date time) {		
		hourSpinner = new JSpinner();
		hourSpinner.setModel(new SpinnerNumberModel(0, 0, 23, 1));
		this.add(hourSpinner);

		minutesSpinner = new JSpinner();
		minutesSpinner.setModel(new SpinnerDateModel(new Date(1351288800000L),null,null,Calendar.HOUR_OF_DAY));
		this.add(minutesSpinner);

		secondsSpinner = new JSpinner();
		this.add(secondsSpinner);
		
		
		this.time = time;
		fillTime();
	}

	private void fillTime() {
	}

	public void setTime(Date time) {
		this.time = time;
		fillTime();
	}
	
	public Date getTime() {
		return time;
	}

	public Date getTime(Date dayTime) {
		return dayTime;
	}

	public static void main(String[] args) {
		JDialog testDialog = new JDialog();
		testDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		testDialog.setContentPane(new TimePanel());
		testDialog.pack();
		testDialog.setVisible(true);
	}
}
