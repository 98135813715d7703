/*
 * Binds a fixed priority, verbose and flagged setting to a LogWriter. Each method forwards a
 * message with up to three arguments and fills unused slots with null, so callers never repeat the
 * settings.
 */
package unnamed;

public final class TaggedLogger {
    public final LogWriter logger;
    public final int priority;
    public final boolean verbose;
    public final boolean flagged;

    /**
     * The three settings are fixed here and reused for every write.
     */
    public TaggedLogger(LogWriter logger, int priority, boolean verbose, boolean flagged) {
        this.logger = logger;
        this.priority = priority;
        this.verbose = verbose;
        this.flagged = flagged;
    }


    public final void log(String msg) {
        // Sends no arguments: all three argument slots are null.
        logger.write(priority, verbose, flagged, msg, null, null, null);
    }

    public final void logWithArg(String msg, Object arg) {
        logger.write(priority, verbose, flagged, msg, arg, null, null);
    }

    public final void logWithArgs(String msg, Object arg1, Object arg2) {
        logger.write(priority, verbose, flagged, msg, arg1, arg2, null);
    }

    public final void logWithAllArgs(String msg, Object arg1, Object arg2, Object arg3) {
        // The only method that fills all three argument slots.
        logger.write(priority, verbose, flagged, msg, arg1, arg2, arg3);
    }


}
