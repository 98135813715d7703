package unnamed;

/**
 * Reports a caught exception to crash reporting.
 */
public interface ErrorReporter {
    void report(Exception e);

    /** Reports through the reporter in use (Kotlin callers write ErrorReporter.impl.report). */
    ErrorReporter impl = e -> Holder.impl.report(e);

    /** The reporter in use; CrashReporter sets itself here when it loads. */
    final class Holder {
        public static ErrorReporter impl;

        private Holder() {
        }
    }
}
