/*
 * An instant stored as epoch milliseconds, ordered, compared and hashed by that value alone, and
 * printed as a UTC timestamp through UTCTools.format.
 */
package cl.ixlazo.core.date;

import java.io.Serializable;
import java.util.Date;

public class UTCDate implements Serializable, Comparable<UTCDate> {
    long time;

    public UTCDate() {
        // The no-argument form captures the current time.
        this.time = new Date().getTime();
    }

    public UTCDate(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }


    @Override
    public int compareTo(UTCDate o) {
        long otime = o.time;
        return (this.time < otime) ? -1 : ((this.time == otime) ? 0 : 1);
    }

    @Override
    public String toString() {
        return UTCTools.format(this, "yyyy-MM-dd HH:mm:ss.SSS");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UTCDate utcDate = (UTCDate) o;

        if (time != utcDate.time) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit value into 32 bits by XOR of its two halves, consistent with equals,
        // which compares only time.
        return (int) (time ^ (time >>> 32));
    }
}
