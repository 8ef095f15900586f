package data.records;

import java.io.Serializable;

public class LongRange implements Serializable {
    public LongRange(long start, long size) {
        this.start = start;
        this.end = size;
    }

    public long start;
    public long end;

}
