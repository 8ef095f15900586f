/*
 * Serializable pair of long bounds, set at construction but still public and mutable afterwards.
 */
package data.records;

import java.io.Serializable;

public class LongRange implements Serializable {
    public LongRange(long start, long end) {
        this.start = start;
        this.end = end;
    }

    public long start;
    public long end;

}
