/*
 * Converts the time since a SystemClock.elapsedRealtimeNanos reading into milliseconds; for
 * example, 2,500,000 ns elapsed gives 2.5.
 */
package unnamed;

import android.os.SystemClock;

public final class ElapsedTimeUtils {
    public static final int ZERO = 0;

    public static final double NANOS_TO_MILLIS = 1 / Math.pow(10.0, 6.0);


    public static final double elapsedMillis(long beforeNanos) {
        return (SystemClock.elapsedRealtimeNanos() - beforeNanos) * NANOS_TO_MILLIS;
    }
}
