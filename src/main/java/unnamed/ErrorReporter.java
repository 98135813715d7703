package unnamed;

/**
 * Reports a caught exception to crash reporting.
 */
public interface ErrorReporter {
    void report(Exception e);

    /** Reports through the reporter in use (Kotlin callers write ErrorReporter.impl.report). */
    ErrorReporter impl = e -> Holder.impl.report(e);

    /** The reporter in use; CrashReporter sets itself here when it loads. */
    class Holder {
        public static ErrorReporter impl;

        private Holder() {
        }
    }

    /** The holder under the name the resource lookups read it by. */
    final class Companion extends Holder {
        private Companion() {
        }
    }

    /** Read before a report by the resource lookups; carries no value. */
    int DEFAULT = 0;
}
