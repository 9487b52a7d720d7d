/*
 * Checks UTCTools and UTCDate, where a UTCDate holds a calendar reading as if it were UTC.
 * moveToUTC and moveToTS convert between a real instant in a zone and that reading. Arithmetic,
 * period starts and fields then use UTC rules, and UTCDate compares and tests equality by its
 * millisecond value.
 */
package cl.ixlazo.core.date;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class UTCToolsTest {
    static final TimeZone SANTIAGO = TimeZone.getTimeZone("America/Santiago");

    @Test
    public void movesAWallClockReadingToUTCAndBack() {
        // 10:15:30.250 in Santiago, UTC-3 in summer.
        Date local = Date.from(Instant.parse("2026-12-16T13:15:30.250Z"));
        // The Santiago wall clock, 10:15:30.250, is kept as the UTC reading, so the stored value
        // is three hours earlier than local.
        UTCDate utc = UTCTools.moveToUTC(local, SANTIAGO);
        assertEquals("2026-12-16 10:15:30.250", utc.toString());
        // moveToTS undoes the shift exactly, down to the milliseconds, so the round trip gives an
        // equal Date.
        assertEquals(local, UTCTools.moveToTS(utc, SANTIAGO));
    }

    @Test
    public void todayTomorrowYesterdayReadAsTheZonesDates() {
        LocalDate today = LocalDate.now(ZoneId.of("America/Santiago"));
        // today takes the current date in the given zone but returns it as midnight UTC. toString
        // prints it in the same form as LocalDate followed by the time.
        assertEquals(today + " 00:00:00.000", UTCTools.today(SANTIAGO).toString());
        assertEquals(today.plusDays(1) + " 00:00:00.000", UTCTools.tomorrow(SANTIAGO).toString());
        assertEquals(today.minusDays(1) + " 00:00:00.000", UTCTools.yesterday(SANTIAGO).toString());
    }

    @Test
    public void utcDatesShiftAndReadWithUTCFields() {
        // The month is 1-based and the time is midnight UTC.
        UTCDate d = UTCTools.date(2026, 1, 31);
        assertEquals("2026-01-31 00:00:00.000", d.toString());
        assertEquals("31.01.2026", UTCTools.format(d, "dd.MM.yyyy"));
        assertEquals(UTCTools.date(2026, 2, 1), UTCTools.addDays(d, 1));
        assertEquals(UTCTools.date(2026, 2, 14), UTCTools.addWeeks(d, 2));
        // The day is clamped to the end of the shorter month: 31 January plus one month gives 28
        // February.
        assertEquals(UTCTools.date(2026, 2, 28), UTCTools.addMonths(d, 1));
        assertEquals(UTCTools.date(2027, 1, 31), UTCTools.addYears(d, 1));
        // 31 January 2026 is a Saturday, so the week start is Monday the 26th.
        assertEquals(UTCTools.date(2026, 1, 26), UTCTools.week(d));
        // Five months on clamps to 30 June, and the month start is 1 June.
        assertEquals(UTCTools.date(2026, 6, 1), UTCTools.month(UTCTools.addMonths(d, 5)));
        assertEquals(UTCTools.date(2026, 1, 1), UTCTools.year(UTCTools.addMonths(d, 5)));
        assertEquals(2026, UTCTools.getYear(d));
        assertEquals(1, UTCTools.getMonth(d));
        assertEquals(31, UTCTools.getDay(d));
    }

    @Test
    public void minAndMaxFollowTheOrderingAndATieGivesB() {
        // Equality and ordering depend only on the millisecond value, so tie equals early although
        // it is a separate object.
        UTCDate early = new UTCDate(1000);
        UTCDate late = new UTCDate(2000);
        UTCDate tie = new UTCDate(1000);
        assertTrue(early.compareTo(late) < 0 && late.compareTo(early) > 0 && early.compareTo(tie) == 0);
        assertEquals(early, tie);
        assertNotEquals(early, late);
        // assertSame checks identity, so these assertions fix which argument min and max return.
        assertSame(early, UTCTools.min(early, late));
        assertSame(late, UTCTools.max(early, late));
        // On a tie both min and max return the second argument, tie, rather than early.
        assertSame(tie, UTCTools.min(early, tie));
        assertSame(tie, UTCTools.max(early, tie));
        // Far-apart times do not overflow the comparison.
        assertTrue(new UTCDate(Long.MIN_VALUE).compareTo(new UTCDate(Long.MAX_VALUE)) < 0);
    }
}
