/*
 * Checks the order of callbacks from AbstractMatchTemplate.match. Recorder uses each string as its
 * own key and records every callback as text. The test pairs a current list with a change list and
 * compares the recorded sequence with the expected one.
 */
package cl.ixlazo.core.template;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class AbstractMatchTemplateTest {
    /**
     * Each key is the string itself, so a current and a change match exactly when they are equal.
     */
    static class Recorder extends AbstractMatchTemplate<String, String> {
        List<String> calls = new ArrayList<String>();

        Recorder(int begin, Collection<String> currents, Collection<String> changes) {
            super(begin, currents, changes);
        }

        protected Object currentKey(String t) { return t; }
        protected Object changeKey(String u) { return u; }
        protected void doCurrent(String current) { calls.add("doCurrent(" + current + ")"); }
        protected void doMatch(String t, String u, int order) { calls.add("doMatch(" + u + "," + order + ")"); }
        protected void doChange(String change, int order) { calls.add("doChange(" + change + "," + order + ")"); }
    }

    @Test
    public void matchesTheClassCommentsExample() {
        // begin is 1, so the changes a, b and c get orders 1, 2 and 3.
        Recorder recorder = new Recorder(1, List.of("b", "d"), List.of("a", "b", "c"));
        recorder.match();
        // Matches come first with the change's order. Then come unmatched currents, then unmatched
        // changes with their orders.
        assertEquals(List.of("doMatch(b,2)", "doCurrent(d)", "doChange(a,1)", "doChange(c,3)"), recorder.calls);
    }
}
