/*
 * Checks Closer, which collects objects and then closes each one. Closer calls a close method
 * looked up by reflection. It skips nulls, closes in insertion order or in reverse, and by default
 * stops at the first failure and rethrows it. With ignoreErrors set, it skips failures and goes
 * on. The tests see what closed through a shared static list that closeAll clears first.
 */
package cl.ixlazo.core.tools;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

public class CloserTest {
    /**
     * Static so that Resource.close can record into it; closeAll clears it at the start of each
     * scenario.
     */
    static List<String> closed = new ArrayList<String>();

    /**
     * Public, with a public close method, so that Closer's reflective lookup of close can find and
     * call it.
     */
    public static class Resource {
        String name;
        Exception failure;

        Resource(String name, Exception failure) {
            this.name = name;
            this.failure = failure;
        }

        /**
         * A resource given a failure throws it and records nothing.
         */
        public void close() throws Exception {
            if (failure != null) throw failure;
            closed.add(name);
        }
    }

    /**
     * Adds all objects, nulls included, before a single close call.
     */
    static void closeAll(Closer closer, Object... objects) {
        closed.clear();
        for (Object o : objects) closer.add(o);
        closer.close();
    }

    @Test
    public void closesEachInOrderOrReversedSkippingNulls() {
        // The null is skipped, and the default order is the order of adding.
        closeAll(new Closer(), new Resource("a", null), null, new Resource("b", null));
        assertEquals(List.of("a", "b"), closed);
        // The true argument reverses the order, so b closes before a.
        closeAll(new Closer(true), new Resource("a", null), null, new Resource("b", null));
        assertEquals(List.of("b", "a"), closed);
        // Closing the stream wrapper closes the channel under it, which isOpen then shows.
        ReadableByteChannel channel = Channels.newChannel(new ByteArrayInputStream(new byte[1]));
        closeAll(new Closer(), Channels.newInputStream(channel));
        assertFalse(channel.isOpen());
    }

    @Test
    public void aMissingOrFailingCloseThrowsUnlessErrorsAreIgnored() {
        IllegalStateException unchecked = new IllegalStateException();
        IOException checked = new IOException();
        try {
            // An object with no close method gives a RuntimeException caused by
            // NoSuchMethodException.
            closeAll(new Closer(), new Object());
            fail();
        } catch (RuntimeException x) {
            assertEquals(NoSuchMethodException.class, x.getCause().getClass());
        }
        try {
            // An unchecked failure is rethrown as it is, and closing stops there, so b never
            // closes and the list stays empty.
            closeAll(new Closer(), new Resource("a", unchecked), new Resource("b", null));
            fail();
        } catch (RuntimeException x) {
            assertSame(unchecked, x);
            assertEquals(List.of(), closed);
        }
        try {
            // A checked failure is wrapped in a RuntimeException with the original as its cause.
            closeAll(new Closer(), new Resource("a", checked));
            fail();
        } catch (RuntimeException x) {
            assertSame(checked, x.getCause());
        }
        Closer ignoring = new Closer();
        ignoring.setIgnoreErrors(true);
        // With ignoreErrors set, the missing method and the failing close are skipped, and closing
        // goes on to b.
        closeAll(ignoring, new Object(), new Resource("a", checked), new Resource("b", null));
        assertEquals(List.of("b"), closed);
    }
}
