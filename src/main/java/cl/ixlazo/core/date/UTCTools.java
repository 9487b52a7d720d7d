/*
 * Works with UTCDate values whose date and time fields are meant to be read in UTC. moveToUTC
 * copies a wall-clock reading in some zone onto the same fields in UTC, and moveToTS copies them
 * back, so a local midnight becomes UTC midnight of the same calendar day. Once converted, every
 * getter, truncation and add delegates to DateTools with the fixed UTC zone, so day steps never
 * meet daylight-saving shifts.
 */
package cl.ixlazo.core.date;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import static java.util.Calendar.*;

public class UTCTools {
    final static TimeZone UTC = TimeZone.getTimeZone("UTC");

    public static UTCDate today(TimeZone ts) {
        // Today's local midnight in ts, re-expressed as UTC midnight of that same calendar date.
        return moveToUTC(DateTools.today(ts), ts);
    }

    public static UTCDate tomorrow(TimeZone ts) {
        // The day is added in UTC after conversion, giving UTC midnight of the next local date.
        return addDays(today(ts), 1);
    }

    public static UTCDate yesterday(TimeZone ts) {
        return addDays(today(ts), -1);
    }

    public static int getYear(UTCDate date) {
        return DateTools.getYear(new Date(date.getTime()), UTC);
    }

    public static int getMonth(UTCDate date) {
        return DateTools.getMonth(new Date(date.getTime()), UTC);
    }

    public static int getDay(UTCDate date) {
        return DateTools.getDay(new Date(date.getTime()), UTC);
    }

    public static Date moveToTS(UTCDate date, TimeZone ts) {
        Calendar utc = DateTools.toCalendar(new Date(date.getTime()), UTC);
        Calendar local = Calendar.getInstance();
        local.setTimeZone(ts);
        // Copies year through second from the UTC reading into a calendar in ts; milliseconds are
        // set separately because this set overload stops at seconds. For example, 00:00 UTC
        // becomes 00:00 in ts, a different instant unless ts is at offset zero.
        local.set(utc.get(YEAR), utc.get(MONTH), utc.get(DAY_OF_MONTH), utc.get(HOUR_OF_DAY), utc.get(MINUTE), utc.get(SECOND));
        local.set(MILLISECOND, utc.get(MILLISECOND));
        return local.getTime();
    }

    public static UTCDate moveToUTC(Date date, TimeZone ts) {
        Calendar local = DateTools.toCalendar(date, ts);

        Calendar utc = Calendar.getInstance();
        utc.setTimeZone(UTC);
        // Same field copy in the other direction: for a ts three hours behind UTC, 21:00 local
        // becomes 21:00 UTC, three hours earlier as an instant.
        utc.set(local.get(YEAR), local.get(MONTH), local.get(DAY_OF_MONTH), local.get(HOUR_OF_DAY), local.get(MINUTE), local.get(SECOND));
        utc.set(MILLISECOND, local.get(MILLISECOND));
        return new UTCDate(utc.getTime().getTime());
    }

    public static String format(UTCDate date, String format) {
        return DateTools.format(new Date(date.getTime()), format, UTC);
    }

    public static UTCDate month(UTCDate date) {
        return new UTCDate(DateTools.month(new Date(date.getTime()), UTC).getTime());
    }

    public static UTCDate year(UTCDate date) {
        return new UTCDate(DateTools.year(new Date(date.getTime()), UTC).getTime());
    }

    public static UTCDate week(UTCDate date) {
        return new UTCDate(DateTools.week(new Date(date.getTime()), UTC).getTime());
    }

    public static UTCDate addYears(UTCDate date, int years) {
        return new UTCDate(DateTools.addYears(new Date(date.getTime()), years, UTC).getTime());
    }

    public static UTCDate addMonths(UTCDate date, int months) {
        return new UTCDate(DateTools.addMonths(new Date(date.getTime()), months, UTC).getTime());
    }

    public static UTCDate addWeeks(UTCDate date, int weeks) {
        return new UTCDate(DateTools.addWeeks(new Date(date.getTime()), weeks, UTC).getTime());
    }

    public static UTCDate addDays(UTCDate date, int days) {
        return new UTCDate(DateTools.addDays(new Date(date.getTime()), days, UTC).getTime());
    }

    public static UTCDate date(int year, int month, int day) {
        return new UTCDate(DateTools.date(year, month, day, UTC).getTime());
    }

    public static UTCDate min(UTCDate a, UTCDate b) {
        // On a tie both min and max return b.
        return (a.compareTo(b) < 0) ? a : b;
    }

    public static UTCDate max(UTCDate a, UTCDate b) {
        return (a.compareTo(b) > 0) ? a : b;
    }
}
