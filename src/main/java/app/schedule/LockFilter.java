/*
 * Holds a lock filter kind with a level, count and time; the constructor sets all four, so the -1
 * level default is always overwritten.
 */
package app.schedule;

public class LockFilter {
    public enum LockFilterType {
        ALL,
        NO_LOCK,
        GATE,
        LOW,
        CRITICAL,
    }

    public LockFilterType type;
    public int level = -1;
    public int count;
    public long time;

    public LockFilter(LockFilterType type, int level, int count, long time) {
        this.type = type;
        this.level = level;
        this.count = count;
        this.time = time;
    }
}
