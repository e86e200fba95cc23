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

    /**
     * Sets the default locale only while the grid is built and restores it in finally, so the
     * first day of the week (Sunday for US, Monday for pl_PL) does not leak into other tests.
     */
    private static Calendar.CalendarDaysInfo grid(Locale locale, int month, int day) {
        Locale saved = Locale.getDefault();
        try {
            Locale.setDefault(locale);
            return new Calendar.CalendarDaysInfo(new GregorianCalendar(2009, month, day).getTime());
        } finally {
            Locale.setDefault(saved);
        }
    }

    @Test
    public void lastColumnOfWeekStaysInFirstRow() {
        Calendar.CalendarDaysInfo sundayFirst = grid(Locale.US, 4, 2);
        assertEquals(new Point(6, 0), sundayFirst.getSelectedDay());
        assertEquals(new Point(5, 0), sundayFirst.getFirstMonthDay());
        assertEquals(31, sundayFirst.getDay(5, 0));

        // With Monday first, Sunday 3 May is column 6 and Friday 1 May is column 4 of row 0; 31
        // May ends up in column 6 of row 4.
        Calendar.CalendarDaysInfo mondayFirst = grid(new Locale("pl", "PL"), 4, 3);
        assertEquals(new Point(6, 0), mondayFirst.getSelectedDay());
        assertEquals(new Point(4, 0), mondayFirst.getFirstMonthDay());
        assertEquals(new Point(6, 4), mondayFirst.getLastMonthDay());
    }

    /** 31 Jan 2009 shown (a Saturday): the whole of January is in the month, a click on 5 Jan gives 5 Jan */
    @Test
    public void lastDayOfMonthShownKeepsTheGridOfItsMonth() {
        Calendar.CalendarDaysInfo info = grid(new Locale("pl", "PL"), 0, 31);
        assertEquals(new Point(3, 0), info.getFirstMonthDay());
        assertEquals(new Point(5, 4), info.getLastMonthDay());
        // getDateAt takes the row first, unlike the Points above: row 1, column 0 is Monday 5 Jan,
        // and row 4, column 6 is Sunday 1 Feb, the day after 31 Jan in column 5.
        assertEquals(new GregorianCalendar(2009, 0, 5).getTime(), info.getDateAt(1, 0));
        assertEquals(new GregorianCalendar(2009, 1, 1).getTime(), info.getDateAt(4, 6));
    }
}
