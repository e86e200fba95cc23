package inet.common.util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Scheduler can be used to split a day time into a slots where some
 * operations can be done. The Scheduler is configured with a string defining
 * such slots for each week's days.
 * <p/>
 * The definition string has the following format:
 * <pre>
 * schedule:day_week,start-stop,start-stop;day_week,start-stop...
 * (day_week = 0|1|2...|7)
 * 0 - applies to every week day,
 * 1..7 - a day of week as in Calendar.DAY_OF_WEEK (1 - Sunday, 2 - Monday, ... 7 - Saturday).
 * </pre>
 * Times are given as <code>hour:minute</code>, e.g. <code>schedule:0,07:00-10:00,14:00-17:00</code>.
 *
 */
public class Scheduler {
    /**
     * An object to represent a time period.
     */
    public static class TimePeriod implements Comparable<TimePeriod> {
        /**
         * A start of a period.
         */
        public Date start;

        /**
         * An end of a period.
         */
        public Date stop;

        /**
         * Decide is a given time is in this block time.
         * @return True if <code>time</code> is in a block time.
         */
        public boolean in(Date time) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(time);
            calendar.set(0, 0, 0);
            time = calendar.getTime();

            return start.getTime() <= time.getTime() && time.getTime() <= stop.getTime();
        }

        /**
         * Compare this instance with another one.
         * @param other The other object to compare with.
         * @return 0 if objects are the same.
         */
        public int compareTo(TimePeriod other) {
            if (start.compareTo(other.start) != 0)
                return start.compareTo(other.start);
            else
                return stop.compareTo(other.stop);
        }
    }

    /**
     * A schedule string.
     */
    protected String schedule = null;

    /**
     * Stores a time slots for days.
     */
    protected Map<Integer,List<TimePeriod>> weekMap = new HashMap<Integer,List<TimePeriod>>();

    /**
     * Create a scheduler which will be configured with a given string.
     *
     * @param schedule The string.
     */
    public Scheduler(String schedule) {
        this.schedule = schedule.trim();
        this.weekMap = splitSchedule(this.schedule);
    }

    /**
     * Check if a current time is in predefined schedule time.
     *
     * @return True if current time is in predefined cycle.
     */
    public boolean isValidNow() {
        boolean result = false;
        Calendar calendar = GregorianCalendar.getInstance();
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        Date currentTime = calendar.getTime();
        List<TimePeriod> daySchedule = weekMap.get(new Integer(0));

        if (daySchedule != null && daySchedule.size() != 0) {
            for (int index = 0; index < daySchedule.size(); index++) {
                TimePeriod timeEntry = daySchedule.get(index);
                result |= timeEntry.in(currentTime);
            }
        }

        if (!result) {
            daySchedule = weekMap.get(new Integer(dayOfWeek));

            if (daySchedule != null && daySchedule.size() != 0) {
                for (int index = 0; index < daySchedule.size(); index++) {
                    TimePeriod timeEntry = daySchedule.get(index);
                    result |= timeEntry.in(currentTime);
                }
            } else {
                List<TimePeriod> everyDaySchedule = weekMap.get(new Integer(0));
                result = everyDaySchedule == null || everyDaySchedule.size() == 0;
            }
        }

        return result;
    }

    /**
     * Get a list of time slots for a given week day.
     * The time slots are ordered as they are appeared in the specified schedule.
     *
     * @param dayOfWeek A day of week 0..7.
     * @return A list of time slots.
     */
    public List<TimePeriod> getTimeForDayOfWeek(int dayOfWeek) {
        List<TimePeriod> result = weekMap.get(new Integer(dayOfWeek));

        return result;
    }

    /**
     * Split a string into a map  of predefined cycles for week days.
     *
     * @param schedule Schedule string.
     * @return A map with predefined time blocks.
     */
    protected Map<Integer,List<TimePeriod>> splitSchedule(String schedule) {
        Map<Integer,List<TimePeriod>> result = new HashMap<Integer,List<TimePeriod>>();
        String workString = null;
        int index;

        for (index = 0; index <= 7; index++) {
            result.put(new Integer(index), new ArrayList<TimePeriod>());
        }

        if (schedule.length() > 0) {
            if (schedule.startsWith("schedule:")) {
                workString = schedule.substring("schedule:".length());

                SimpleCharTokenizer tokenizer = new SimpleCharTokenizer(workString, ';');

                while (tokenizer.hasMoreTokens()) {
                    String nextToken = tokenizer.nextToken().trim();

                    if (nextToken != null && !nextToken.equals("")) {
                        splitDayOfWeek(nextToken, result);
                    }
                }
            } else {
                System.err.println("To nie jest łańcuch z prefiksem 'schedule:'.");
            }
        }

        return result;
    }

    /**
     * Create a list of start-stop time pairs for one day.
     *
     * @param dayOfWeekDescription The part of the schedule related to a given day in format described in the class decription:
     *                             <code>dayNumber,start-stop,start-stop ...</code>
     * @param workWeekMap A map containing time slots used by this day of week and to be updated with slots for a given day of week.
     */
    protected void splitDayOfWeek(String dayOfWeekDescription, Map<Integer,List<TimePeriod>> workWeekMap) {
        String workString = null;

        SimpleCharTokenizer tokenizer = new SimpleCharTokenizer(dayOfWeekDescription, ',');

        if (tokenizer.hasMoreTokens()) {
            workString = tokenizer.nextToken();
        }

        int day = Integer.parseInt(workString);

        //wez liste dla dnia tygodnia
        List<TimePeriod> dayOfWeek = workWeekMap.get(new Integer(day));
        dayOfWeek.clear();

        while (tokenizer.hasMoreTokens()) {
            workString = tokenizer.nextToken();

            int timeSeparatorIndex = workString.indexOf('-');

            if (timeSeparatorIndex != -1) {
                String startTime = workString.substring(0, timeSeparatorIndex);
                String stopTime = workString.substring(timeSeparatorIndex + 1);

                TimePeriod timeEntry = new TimePeriod();
                timeEntry.start = getTimeAsDate(startTime);
                timeEntry.stop = getTimeAsDate(stopTime);

                dayOfWeek.add(timeEntry);
            }
        }
    }

    /**
     * Convert a <code>hour:minute</code> string to a number of minutes since midnight.
     *
     * @param time The time string.
     * @return The number of minutes or -1 if the string has no ':' separator.
     */
    protected int getMinutesNumber(String time) {
        int result = -1;
        int hourSeparatorIndex = time.indexOf(':');

        if (hourSeparatorIndex != -1) {
            String hourStr = time.substring(0, hourSeparatorIndex);
            int hour = Integer.parseInt(hourStr);
            String minutesStr = time.substring(hourSeparatorIndex + 1);
            int minutes = Integer.parseInt(minutesStr);

            result = hour * 60 + minutes;
        }

        return result;
    }

    /**
     * Convert a <code>hour:minute</code> string to a date with the year, month and day set to 0.
     *
     * @param time The time string.
     * @return The time as a date, or the epoch if the string has no ':' separator.
     */
    protected Date getTimeAsDate(String time) {
        Date result = new Date(0);
        int hourSeparatorIndex = time.indexOf(':');

        if (hourSeparatorIndex != -1) {
            String hourStr = time.substring(0, hourSeparatorIndex);
            int hour = Integer.parseInt(hourStr);
            String minuteStr = time.substring(hourSeparatorIndex + 1);
            int minute = Integer.parseInt(minuteStr);
            Calendar calendar = new GregorianCalendar(0, 0, 0, hour, minute);
            result = calendar.getTime();
        }

        return result;
    }
}
