/*
 * Reads two coroutine debug settings once, when the class is initialized, and exposes them as
 * constants next to a shared counter starting at zero. Debug mode comes from the
 * kotlinx.coroutines.debug value returned by CoroutineUtils.Z; stack trace recovery is looked at
 * only when debug mode is on.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class CoroutineDebugFlags {
    public static final boolean DEBUG_ENABLED;
    public static final boolean STACK_RECOVERY_ENABLED;
    public static final AtomicLong sequenceNumber;

    static {
        boolean z;
        String value = CoroutineUtils.Z("kotlinx.coroutines.debug");
        if (value != null) {
            // Switching on hashCode picks a candidate literal and each case still checks equals,
            // so a different string with the same hash also throws.
            switch (value.hashCode()) {
                // An empty value or "on" enables debug mode, while "off", "auto" or a missing
                // (null) value leave it off.
                case 0:
                    if (!value.equals("")) {
                        throw new IllegalStateException(("System property 'kotlinx.coroutines.debug' has unrecognized value '" + value + '\'').toString());
                    }
                    z = true;
                    break;
                case 3551:
                    if (!value.equals("on")) {
                        throw new IllegalStateException(("System property 'kotlinx.coroutines.debug' has unrecognized value '" + value + '\'').toString());
                    }
                    z = true;
                    break;
                case 109935:
                    if (!value.equals("off")) {
                        throw new IllegalStateException(("System property 'kotlinx.coroutines.debug' has unrecognized value '" + value + '\'').toString());
                    }
                    z = false;
                    break;
                case 3005871:
                    if (!value.equals("auto")) {
                        throw new IllegalStateException(("System property 'kotlinx.coroutines.debug' has unrecognized value '" + value + '\'').toString());
                    }
                    z = false;
                    break;
                default:
                    // Any other value throws during class initialization, so the first use of this
                    // class fails with ExceptionInInitializerError.
                    throw new IllegalStateException(("System property 'kotlinx.coroutines.debug' has unrecognized value '" + value + '\'').toString());
            }
        } else {
            z = false;
        }
        DEBUG_ENABLED = z;
        boolean recovery = false;
        if (z) {
            String recoveryValue = CoroutineUtils.Z("kotlinx.coroutines.stacktrace.recovery");
            // Stack trace recovery defaults to on while debugging
            if (recoveryValue != null ? Boolean.parseBoolean(recoveryValue) : true) {
                // parseBoolean is true only for "true" ignoring case, so any other value that is
                // set turns recovery off.
                recovery = true;
            }
        }
        STACK_RECOVERY_ENABLED = recovery;
        sequenceNumber = new AtomicLong(0L);
    }
}
