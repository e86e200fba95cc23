/*
 * Builds a TimePanel from a fixed date and time and reads its first three child components as the
 * hour, minute and second spinners. It then edits two of them and checks that getTime keeps the
 * panel's own date, or takes the date passed in, together with the time now set in the spinners.
 */
package inet.common.ctrls;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.GregorianCalendar;

import javax.swing.JSpinner;

import org.junit.jupiter.api.Test;

/** TimePanel shows the given time in its hour, minute and second spinners and returns the time set there. */
public class TimePanelTest {

    @Test
    public void spinnersShowTheTimeAndGiveBackWhatIsSet() {
        TimePanel panel = new TimePanel(new GregorianCalendar(2009, 0, 31, 13, 45, 30).getTime());
        JSpinner hour = (JSpinner) panel.getComponent(0);
        JSpinner minutes = (JSpinner) panel.getComponent(1);
        JSpinner seconds = (JSpinner) panel.getComponent(2);
        assertEquals(13, hour.getValue());
        assertEquals(45, minutes.getValue());
        assertEquals(30, seconds.getValue());

        minutes.setValue(59);
        // At 59 the minute spinner offers no next value, so 59 is its upper bound and it does not
        // wrap to 0.
        assertNull(minutes.getNextValue());
        hour.setValue(7);
        minutes.setValue(5);
        assertEquals(new GregorianCalendar(2009, 0, 31, 7, 5, 30).getTime(), panel.getTime());
        assertEquals(new GregorianCalendar(2010, 5, 1, 7, 5, 30).getTime(),
                panel.getTime(new GregorianCalendar(2010, 5, 1).getTime()));
    }
}
