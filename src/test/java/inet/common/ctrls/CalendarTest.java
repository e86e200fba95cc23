package inet.common.ctrls;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Point;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.junit.jupiter.api.Test;

/**
 * DateTimePicker's month grid: a day in the last column of a week must stay in its own row
 * (2 May 2009 is a Saturday; May 2009 starts on a Friday).
 */
public class CalendarTest {

    private static Calendar.CalendarDaysInfo grid(Locale locale, int day) {
        Locale saved = Locale.getDefault();
        try {
            Locale.setDefault(locale);
            return new Calendar.CalendarDaysInfo(new GregorianCalendar(2009, 4, day).getTime());
        } finally {
            Locale.setDefault(saved);
        }
    }

    @Test
    public void lastColumnOfWeekStaysInFirstRow() {
        Calendar.CalendarDaysInfo sundayFirst = grid(Locale.US, 2);
        assertEquals(new Point(6, 0), sundayFirst.getSelectedDay());
        assertEquals(new Point(5, 0), sundayFirst.getFirstMonthDay());
        assertEquals(31, sundayFirst.getDay(5, 0));

        Calendar.CalendarDaysInfo mondayFirst = grid(new Locale("pl", "PL"), 3);
        assertEquals(new Point(6, 0), mondayFirst.getSelectedDay());
        assertEquals(new Point(4, 0), mondayFirst.getFirstMonthDay());
        assertEquals(new Point(6, 4), mondayFirst.getLastMonthDay());
    }
}
