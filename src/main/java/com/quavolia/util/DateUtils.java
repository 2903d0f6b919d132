/*
 * Parses server time strings into Calendars in the default time zone. From them it derives
 * formatted text, date field arrays and age differences, and it also keeps a double-click guard.
 */
package com.quavolia.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/** Dates arrive as 10-digit seconds, 13-digit millis or yyyy-M-d[ HH:mm:ss]; date arrays are {year, month0, day}. */
public class DateUtils {
	/**
	 * Time of the last isFastClick call, shared by all callers.
	 */
	private static long lastClickTime;

	private static Calendar toCalendar(String time) {
		if (time == null) {
			return null;
		}
		time = time.trim();
		Calendar c = Calendar.getInstance();
		if (time.matches("\\d{10}|\\d{13}")) {
			long t = Long.parseLong(time);
			// Ten digits are seconds, so they are multiplied by 1000; thirteen digits are already
			// milliseconds.
			c.setTimeInMillis(time.length() == 10 ? t * 1000 : t);
			return c;
		}
		// The pattern with a time is tried first. DateFormat.parse also accepts a string that only
		// starts with a date, so the date-only pattern would drop the time part.
		for (String pattern : new String[] { "yyyy-M-d HH:mm:ss", "yyyy-M-d" }) {
			try {
				c.setTime(new SimpleDateFormat(pattern).parse(time));
				return c;
			} catch (ParseException e) {
			}
		}
		return null;
	}

	private static int[] fields(Calendar c) {
		return new int[] { c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH) };
	}

	public static int[] parseDate(String time) {
		Calendar c = toCalendar(time);
		return c == null ? null : fields(c);
	}

	public static int[] today() {
		return fields(Calendar.getInstance());
	}

	private static String format(String time, String pattern) {
		Calendar c = toCalendar(time);
		// Unparseable input is returned unchanged, and null stays null.
		return c == null ? time : new SimpleDateFormat(pattern).format(c.getTime());
	}

	public static String format(String time) {
		return format(time, "yyyy-MM-dd HH:mm");
	}

	public static String formatDate(String time) {
		return format(time, "yyyy-MM-dd");
	}

	public static String formatDate(int year, int month, int day) {
		// month is zero-based, so month 2 and day 5 format as "-03-05".
		return String.format("%d-%02d-%02d", year, month + 1, day);
	}

	/** {years, months, days} from birth to time. */
	public static int[] calculateAge(String time, String birth) {
		Calendar from = toCalendar(birth);
		Calendar to = toCalendar(time);
		if (from == null || to == null) {
			return null;
		}
		int[] a = fields(to);
		int[] b = fields(from);
		int years = a[0] - b[0];
		int months = a[1] - b[1];
		int days = a[2] - b[2];
		// Example: birth on the 31st of January, time on the 1st of March. days is 1 - 31 = -30.
		// The month before March is at most 29 days long, which is less than 31, so 31 is added,
		// giving days 1 and months 2 - 0 - 1 = 1.
		if (days < 0) {
			to.add(Calendar.MONTH, -1);
			// a birth day past the end of that shorter month counts from the month's end
			days += Math.max(to.getActualMaximum(Calendar.DAY_OF_MONTH), b[2]);
			months--;
		}
		if (months < 0) {
			months += 12;
			years--;
		}
		return new int[] { years, months, days };
	}

	public static int[] calculateAge(String birth) {
		return calculateAge(String.valueOf(System.currentTimeMillis()), birth);
	}

	public static boolean isStartBeforeEnd(int[] start, int[] end) {
		// Compares year, then month, then day. Equal dates count as in order.
		for (int i = 0; i < 3; i++) {
			if (start[i] != end[i]) {
				return start[i] < end[i];
			}
		}
		return true;
	}

	public static boolean isFastClick() {
		long now = System.currentTimeMillis();
		// Fast means within 500 ms of the previous call. Every call resets the time, so a run of
		// quick taps keeps reporting fast.
		boolean fast = now - lastClickTime < 500;
		lastClickTime = now;
		return fast;
	}
}
