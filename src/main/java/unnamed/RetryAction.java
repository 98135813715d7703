package unnamed;

/**
 * Marks an error the user may retry: 0 no connection, 1 no answer in time, 2 an unexpected error.
 * The address sheet runs the retry (the last query again).
 */
public final class RetryAction {
    public final int kind;
    public final Object source;

    public RetryAction(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }
}
