/*
 * Date arithmetic and truncation for java.util.Date in an explicit TimeZone. Every method builds a
 * Calendar set to the caller's zone through toCalendar or todayCalendar, changes fields there and
 * converts back, so "midnight", "first of month" and day steps follow that zone's calendar rather
 * than the JVM default. clearTime(Calendar) is the shared step that zeroes the time fields, and
 * today, tomorrow and yesterday all start from todayCalendar. No state is kept between calls.
 */
package cl.ixlazo.core.date;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import static java.util.Calendar.*;

public class DateTools {
    //using Java Calendar
    public static Date today(TimeZone ts) {
        // Returns the instant of today's midnight in ts, not the current time.
        return todayCalendar(ts).getTime();
    }

    /**
     * The calendar is created in ts, so the date is ts's own and the result is its midnight in ts,
     * whatever the default zone.
     */
    static Calendar todayCalendar(TimeZone ts) {
        Calendar hoy = Calendar.getInstance(ts);
        clearTime(hoy);
        return hoy;
    }

    public static Date clearTime(final Date date, TimeZone ts) {
        Calendar cal = toCalendar(date, ts);
        clearTime(cal);
        return cal.getTime();
    }

    static void clearTime(Calendar cal) {
        // Only the four time fields are set and the date fields are left alone, so the result is
        // midnight of the same calendar day in the calendar's zone; HOUR_OF_DAY is used so AM/PM
        // plays no part.
        cal.set(HOUR_OF_DAY, 0);
        cal.set(MINUTE, 0);
        cal.set(SECOND, 0);
        cal.set(MILLISECOND, 0);
    }

    public static Date tomorrow(TimeZone ts) {
        return tomorrowCalendar(ts).getTime();
    }

    private static Calendar tomorrowCalendar(TimeZone ts) {
        Calendar hoy = todayCalendar(ts);
        // Adding to DAY_OF_YEAR rolls over month and year ends, so the last day of a year plus one
        // gives the first day of the next.
        hoy.add(DAY_OF_YEAR, 1);
        return hoy;
    }

    public static Date yesterday(TimeZone ts) {
        return yesterdayCalendar(ts).getTime();
    }

    private static Calendar yesterdayCalendar(TimeZone ts) {
        Calendar hoy = todayCalendar(ts);
        hoy.add(DAY_OF_YEAR, -1);
        return hoy;
    }


    static Calendar toCalendar(final Date date, TimeZone ts) {
        // getInstance takes the default zone and locale; the zone is replaced before setTime so
        // the fields are read in ts, while the locale still sets the week rules that WEEK_OF_YEAR
        // uses.
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(ts);
        cal.setTime(date);
        return cal;
    }

    public static Date addDays(final Date date, int days, TimeZone ts) {
        Calendar cal = toCalendar(date, ts);
        cal.add(DAY_OF_YEAR, days);
        return cal.getTime();
    }

    public static Date addSecs(final Date date, int secs, TimeZone ts) {
        Calendar cal = toCalendar(date, ts);
        cal.add(SECOND, secs);
        return cal.getTime();
    }

    public static Date addYears(final Date date, int years, TimeZone ts) {
        Calendar cal = toCalendar(date, ts);
        cal.add(YEAR, years);
        return cal.getTime();
    }

    public static Date addMonths(final Date date, int months, TimeZone ts) {
        Calendar cal = toCalendar(date, ts);
        // Calendar.add clamps the day, so day 31 plus one month into a 30-day month gives day 30.
        cal.add(MONTH, months);
        return cal.getTime();
    }

    public static Date addWeeks(final Date date, int weeks, TimeZone ts) {
        Calendar cal = toCalendar(date, ts);
        cal.add(WEEK_OF_YEAR, weeks);
        return cal.getTime();
    }

    public static Date month(final Date date, TimeZone ts) {
        Calendar cal = toCalendar(date, ts);
        clearTime(cal);
        cal.set(DAY_OF_MONTH, 1);
        return cal.getTime();
    }

    public static Date year(final Date date, TimeZone ts) {
        Calendar cal = toCalendar(date, ts);
        clearTime(cal);
        cal.set(DAY_OF_MONTH, 1);
        cal.set(MONTH, Calendar.JANUARY);
        return cal.getTime();
    }

    public static Date week(final Date date, TimeZone ts) {
        Calendar cal = toCalendar(date, ts);
        clearTime(cal);
        // Steps back one day at a time, at most six, until Monday; a Monday comes back unchanged
        // at midnight, and a Sunday goes back six days.
        while (cal.get(DAY_OF_WEEK) != Calendar.MONDAY) {
            cal.add(DAY_OF_MONTH, -1);
        }
        return cal.getTime();
    }

    public static String format(final Date date, final String format, TimeZone ts) {
        String f = format;
        // Each token becomes a Formatter conversion on argument 1, the Calendar, so "yyyy-MM-dd
        // HH:mm:ss.SSS" becomes "%1$tY-%1$tm-%1$td %1$tH:%1$tM:%1$tS.%1$tL"; replacement is
        // case-sensitive, which keeps MM (month) and mm (minute) apart.
        f = f.replace("yyyy", "%1$tY");
        f = f.replace("MM", "%1$tm");
        f = f.replace("dd", "%1$td");
        f = f.replace("HH", "%1$tH");
        f = f.replace("mm", "%1$tM");
        f = f.replace("ss", "%1$tS");
        f = f.replace("SSS", "%1$tL");

        Calendar cal = toCalendar(date, ts);

        return String.format(f, cal);
    }

    public static int getYear(final Date date, TimeZone ts) {
        Calendar cal = toCalendar(date, ts);
        return cal.get(YEAR);
    }

    public static int getMonth(final Date date, TimeZone ts) {
        Calendar cal = toCalendar(date, ts);
        // Calendar months are zero-based, so January (0) is returned as 1.
        return cal.get(MONTH) + 1;
    }

    public static int getDay(final Date date, TimeZone ts) {
        Calendar cal = toCalendar(date, ts);
        return cal.get(DAY_OF_MONTH);
    }

    public static Date date(int year, int month, int day, TimeZone ts) {
        // Starting from today's midnight leaves the time at 00:00; month is taken 1-based and
        // shifted to Calendar's zero-based MONTH.
        Calendar calendar = todayCalendar(ts);
        calendar.set(YEAR, year);
        calendar.set(MONTH, month - 1);
        calendar.set(DAY_OF_MONTH, day);
        return calendar.getTime();
    }

}
