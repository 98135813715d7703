package unnamed;

/**
 * Reports a caught exception to crash reporting.
 */
public interface ErrorReporter {
    void report(Exception e);

    /** The reporter in use; CrashReporter sets itself here when it loads. */
    final class Holder {
        public static ErrorReporter impl;

        private Holder() {
        }
    }
}
