/*
 * Checks RutTools both ways. leeRUT parses "number-check digit" text and returns the number only
 * when the digit matches, and null otherwise. rut writes a number with its check digit.
 */
package cl.ixlazo.core.string;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class RutToolsTest {
    @Test
    public void leeRUTAcceptsOnlyTheRightCheckDigit() {
        assertEquals(Integer.valueOf(12), RutTools.leeRUT("12-4"));
        assertEquals(Integer.valueOf(14), RutTools.leeRUT("14-0"));
        // Surrounding spaces are trimmed and K is accepted in either case.
        assertEquals(Integer.valueOf(6), RutTools.leeRUT(" 6-K "));
        assertEquals(Integer.valueOf(6), RutTools.leeRUT("6-k"));
        assertNull(RutTools.leeRUT("12-5"));
        // Input is rejected without a hyphen, with two check characters, empty, or with a
        // non-numeric body.
        assertNull(RutTools.leeRUT("124"));
        assertNull(RutTools.leeRUT("12-44"));
        assertNull(RutTools.leeRUT(""));
        assertNull(RutTools.leeRUT("ab-4"));
    }

    @Test
    public void rutWritesTheCheckDigitWithAnUpperCaseK() {
        assertEquals("12-4", RutTools.rut(12));
        // A check digit of K is always written in upper case.
        assertEquals("6-K", RutTools.rut(6));
    }
}
