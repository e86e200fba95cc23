/*
 * Holds a duration as separate day, hour, minute and second fields, built from those parts or
 * split from a millisecond count. add and subtract return new instances with carried fields, the
 * total getters fold fields back into one unit, and toString prints a clock-style form.
 */
package inet.common.util;

import java.util.Calendar;
import java.util.Date;

public class TimeSpan {

	private final static int MILLIS2SEC = 1000;
	private final static int SEC2MIN = 60;
	private final static int MIN2HOUR = 60;
	private final static int HOUR2DAY = 24;
	
	/**
	 * Derived as 60,000, 3,600,000 and 86,400,000 ms, all within int range.
	 */
	private final static int MILLIS2MIN = MILLIS2SEC * SEC2MIN;
	private final static int MILLIS2HOUR = MIN2HOUR * MILLIS2MIN;
	private final static int MILLIS2DAY = HOUR2DAY * MILLIS2HOUR;
	
	private int days;
	private int hours;
	private int minutes;
	private int seconds;
	
	public TimeSpan(int days, int hours, int minutes, int seconds) {
		this.days = days;
		this.hours = hours;
		this.minutes = minutes;
		this.seconds = seconds;
	}
	
	public TimeSpan(int hours, int minutes, int seconds) {
		this(0, hours, minutes, seconds);
	}
	
	/**
	 * Splits by successive division and remainder, e.g. 93,480,000 ms gives 1 day, then 7,080,000
	 * left gives 1 hour, then 3,480,000 gives 58 minutes and 0 seconds; leftover milliseconds are
	 * dropped and negative input gives negative fields because division truncates toward zero.
	 */
	public TimeSpan(long millis) {
		
		long rest = millis;
		
		days = (int)(millis / MILLIS2DAY);
		rest %= MILLIS2DAY;
		hours = (int)(rest / MILLIS2HOUR);
		rest %= MILLIS2HOUR;
		minutes = (int)(rest / MILLIS2MIN);
		rest %= MILLIS2MIN;
		seconds = (int)(rest / MILLIS2SEC);
		rest %= MILLIS2SEC;
	}
	
	public int getDays() {
		return days;
	}
	
	public void setDays(int days) {
		this.days =  days;
	}
	
	public int getHours() {
		return hours;
	}

	public void setHours(int hours) {
		this.hours = hours;
	}

	public int getMinutes() {
		return minutes;
	}

	public void setMinutes(int minutes) {
		this.minutes = minutes;
	}

	public int getSeconds() {
		return seconds;
	}

	public void SetSeconds(int seconds) {
		this.seconds = seconds;
	}

	/**
	 * Compares fields, not total length, so 0 days 24 hours is not equal to 1 day 0 hours.
	 */
	@Override
	public boolean equals(Object other) {
		
		if(this == other) return true;
		
		if(other == null || !(other instanceof TimeSpan)) return false;
		
		TimeSpan ts = (TimeSpan) other;
		
		return
			getDays() == ts.getDays() &&
			getHours() == ts.getHours() &&
			getMinutes() == ts.getMinutes() &&
			getSeconds() == ts.getSeconds();
	}
	
	/**
	 * Carries at most once per field, so it expects both operands in normal ranges, e.g. 00:50:40
	 * plus 00:20:30 gives seconds 70 to 10, minutes 71 to 11, hours 1, i.e. 01:11:10.
	 */
	public TimeSpan add(TimeSpan ts) {
		int s = getSeconds() + ts.getSeconds();
		int m = getMinutes() + ts.getMinutes();
		int h = getHours() + ts.getHours();
		int d = getDays() + ts.getDays();
		if(s>59) {
			s -= 60;
			m++;
		}
		if(m>59) {
			m -= 60;
			h++;
		}
		if(h>23) {
			h -= 24;
			d++;
		}
		
		return new TimeSpan(d,h,m,s);
	}
	
	/**
	 * Works in total seconds and splits the difference back; a negative difference gives
	 * all-negative fields, e.g. -90 s becomes 0 d, 0 h, -1 m, -30 s.
	 */
	public TimeSpan subtract(TimeSpan ts) {
		int s1 = getSeconds();
		int m1 = getMinutes() * 60;
		int h1 = getHours() * 60 * 60;
		int d1 = getDays() * 24 * 60 * 60;
		
		int s2 = ts.getSeconds();
		int m2 = ts.getMinutes() * 60;
		int h2 = ts.getHours() * 60 * 60;
		int d2 = ts.getDays() * 24 * 60 * 60;
		
		int sd = (s1 + m1 + h1 + d1) - (s2 + m2 + h2 + d2);
		
		int d = sd / 86400;
		sd -= d * 86400;
		int h = sd / 3600;
		sd -= h * 3600;
		int m = sd / 60;
		int s = sd - m * 60;
		
		return new TimeSpan(d,h,m,s);
	}
	
	public int getTotalHours() {
		return getDays() * 24 + getHours();
	}
	
	public int getTotalMinutes() {
		return (getDays() * 24 + getHours())  * 60 + getMinutes();
	}
	
	/**
	 * Int arithmetic overflows above about 24,855 days.
	 */
	public int getTotalSeconds() {
		return ((getDays() * 24 + getHours()) * 60 + getMinutes()) * 60 + getSeconds();
	}
	
	/**
	 * Days are printed only when non-zero, e.g. "1 01:58:00" versus "00:05:09".
	 */
	@Override
	public String toString() {
		
		if(getDays() != 0) {
			return String.format("%d %02d:%02d:%02d", getDays(), getHours(), getMinutes(), getSeconds());
		} else {
			return String.format("%02d:%02d:%02d", getHours(), getMinutes(), getSeconds());
		}
	}
	
	/**
	 * Demo: adds 26 hours minus 2 minutes to the current time and prints the absolute difference
	 * as a TimeSpan.
	 */
	public static void main(String[] args) {
		
		Calendar c = Calendar.getInstance();
		
		Date d1 = c.getTime();
		
		c.add(Calendar.HOUR, 26);
		c.add(Calendar.MINUTE, -2);
		
		Date d2 = c.getTime();
		
		System.err.println(d1);
		System.err.println(d2);
		
		long span = Math.abs(d1.getTime() - d2.getTime());
		
		TimeSpan ts = new TimeSpan(span);
		
		System.err.println(ts);
	}
}
