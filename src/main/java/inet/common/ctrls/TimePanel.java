package inet.common.ctrls;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JSpinner;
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
		minutesSpinner.setModel(new SpinnerNumberModel(0, 0, 59, 1));
		this.add(minutesSpinner);

		secondsSpinner = new JSpinner();
		secondsSpinner.setModel(new SpinnerNumberModel(0, 0, 59, 1));
		this.add(secondsSpinner);
		
		
		this.time = time;
		fillTime();
	}

	private void fillTime() {
		Calendar calendar = GregorianCalendar.getInstance();
		calendar.setTime(time);
		hourSpinner.setValue(calendar.get(Calendar.HOUR_OF_DAY));
		minutesSpinner.setValue(calendar.get(Calendar.MINUTE));
		secondsSpinner.setValue(calendar.get(Calendar.SECOND));
	}

	public void setTime(Date time) {
		this.time = time;
		fillTime();
	}
	
	public Date getTime() {
		return getTime(time);
	}

	public Date getTime(Date dayTime) {
		Calendar calendar = GregorianCalendar.getInstance();
		calendar.setTime(dayTime);
		calendar.set(Calendar.HOUR_OF_DAY, (Integer) hourSpinner.getValue());
		calendar.set(Calendar.MINUTE, (Integer) minutesSpinner.getValue());
		calendar.set(Calendar.SECOND, (Integer) secondsSpinner.getValue());
		return calendar.getTime();
	}

	public static void main(String[] args) {
		JDialog testDialog = new JDialog();
		testDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		testDialog.setContentPane(new TimePanel());
		testDialog.pack();
		testDialog.setVisible(true);
	}
}
