/*
 * Checks that DateTools does every calendar step in the zone it is given, not the JVM default
 * zone. Each test builds a fixed instant from UTC text. It then compares the result's wall-clock
 * reading in Santiago, through show, or compares instants directly. One test changes the JVM-wide
 * default zone and restores it in a finally block.
 */
package cl.ixlazo.core.date;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class DateToolsTest {
    /**
     * Santiago is UTC-3 in southern summer and UTC-4 in winter, so the same instant can fall on a
     * different date here than in UTC.
     */
    static final TimeZone SANTIAGO = TimeZone.getTimeZone("America/Santiago");

    /**
     * Prints to the millisecond in Santiago, so each assertion compares that zone's wall clock
     * whatever the default zone is.
     */
    static String show(Date date) {
        return DateTools.format(date, "yyyy-MM-dd HH:mm:ss.SSS", SANTIAGO);
    }

    @Test
    public void todayTomorrowYesterdayAreMidnightsOfTheZonesOwnDate() {
        // TimeZone.setDefault affects the whole JVM, so the old default is restored in the finally
        // block for the tests that run later.
        TimeZone saved = TimeZone.getDefault();
        // The two zones are 25 hours apart, so their dates differ at every hour.
        ZoneId zone = ZoneId.of("Pacific/Pago_Pago");
        // With a default whose date never matches the tested zone, any DateTools call that read
        // the default zone instead of ts would fail here.
        TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Kiritimati"));
        try {
            LocalDate today = LocalDate.now(zone);
            TimeZone ts = TimeZone.getTimeZone(zone);
            assertEquals(today.atStartOfDay(zone).toInstant(), DateTools.today(ts).toInstant());
            assertEquals(today.plusDays(1).atStartOfDay(zone).toInstant(), DateTools.tomorrow(ts).toInstant());
            assertEquals(today.minusDays(1).atStartOfDay(zone).toInstant(), DateTools.yesterday(ts).toInstant());
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void shiftsKeepTheWallClockOfTheZone() {
        // Noon in Santiago on the day before its clocks move forward.
        Date d = Date.from(Instant.parse("2026-09-05T16:00:00Z"));
        // Adding 90 seconds moves 12:00:00 to 12:01:30.
        assertEquals("2026-09-05 12:01:30.000", show(DateTools.addSecs(d, 90, SANTIAGO)));
        // Adding one day keeps noon even though the clock change makes that less than 24 elapsed
        // hours.
        assertEquals("2026-09-06 12:00:00.000", show(DateTools.addDays(d, 1, SANTIAGO)));
        assertEquals("2026-09-19 12:00:00.000", show(DateTools.addWeeks(d, 2, SANTIAGO)));
        assertEquals("2027-09-05 12:00:00.000", show(DateTools.addYears(d, 1, SANTIAGO)));
        Date endOfJanuary = Date.from(Instant.parse("2026-01-31T15:00:00Z"));
        // 15:00 UTC is 12:00 in Santiago. One month after 31 January clamps to 28 February,
        // because 2026 is not a leap year.
        assertEquals("2026-02-28 12:00:00.000", show(DateTools.addMonths(endOfJanuary, 1, SANTIAGO)));
    }

    @Test
    public void periodStartsAndFieldsAreReadInTheZone() {
        // Thursday 2026-12-31 23:30 in Santiago, already 2027 in UTC.
        Date d = Date.from(Instant.parse("2027-01-01T02:30:00Z"));
        // Midnight is taken on Santiago's date, the 31st, even though the UTC date is already 1
        // January 2027.
        assertEquals("2026-12-31 00:00:00.000", show(DateTools.clearTime(d, SANTIAGO)));
        // Weeks start on Monday: Thursday the 31st goes back three days to Monday the 28th.
        assertEquals("2026-12-28 00:00:00.000", show(DateTools.week(d, SANTIAGO)));
        assertEquals("2026-12-01 00:00:00.000", show(DateTools.month(d, SANTIAGO)));
        assertEquals("2026-01-01 00:00:00.000", show(DateTools.year(d, SANTIAGO)));
        assertEquals(2026, DateTools.getYear(d, SANTIAGO));
        // Months are numbered from 1, so December reads as 12.
        assertEquals(12, DateTools.getMonth(d, SANTIAGO));
        assertEquals(31, DateTools.getDay(d, SANTIAGO));
        // The month argument is also 1-based, so 3 gives March.
        assertEquals("2026-03-04 00:00:00.000", show(DateTools.date(2026, 3, 4, SANTIAGO)));
    }

    @Test
    public void formatReadsTheFieldsInTheGivenZone() {
        Date d = Date.from(Instant.parse("2027-01-01T02:30:45.123Z"));
        // The same instant reads three hours apart: 23:30 on the 31st in Santiago and 02:30 on the
        // 1st in UTC.
        assertEquals("31/12/2026 23:30:45.123", DateTools.format(d, "dd/MM/yyyy HH:mm:ss.SSS", SANTIAGO));
        assertEquals("2027-01-01 02:30", DateTools.format(d, "yyyy-MM-dd HH:mm", UTCTools.UTC));
    }
}
