/*
 * Time source reporting the wall-clock time in milliseconds since the Unix epoch.
 */
package unnamed;

public class SystemClock2 implements TimeSource {
    @Override // unnamed.TimeSource
    public long now() {
        return System.currentTimeMillis();
    }
}
