package time;

/**
 * Wall-clock time in seconds, as campaign state records it.
 */
public final class Clock {
    public long now() {
        // Integer division truncates, so 1999 ms gives 1 s.
        return System.currentTimeMillis() / 1000L;
    }
}
