/*
 * Consumer that prints the stack trace of each Throwable it receives. The three shared instances
 * differ only in kind, 0, 1 or 2, and all three take the same printing path.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class ErrorLoggingConsumer<T> implements Consumer {
    public static final ErrorLoggingConsumer ON_ERROR_A = new ErrorLoggingConsumer(0);
    public static final ErrorLoggingConsumer ON_ERROR_B = new ErrorLoggingConsumer(1);
    public static final ErrorLoggingConsumer ON_ERROR_C = new ErrorLoggingConsumer(2);
    public final int kind;

    public ErrorLoggingConsumer(int i) {
        this.kind = i;
    }

    @Override
    public final void accept(Object t) {
        int i = this.kind;
        if (i == 0) {
            // A value that is not a Throwable fails this cast with ClassCastException.
            Throwable it = (Throwable) t;
            it.printStackTrace();
        } else {
            if (i != 1) {
                if (i != 2) {
                    // Any kind other than 0, 1 or 2 reaches throw null, which raises
                    // NullPointerException when accept runs.
                    throw null;
                }
                Throwable it2 = (Throwable) t;
                it2.printStackTrace();
                return;
            }
            Throwable it3 = (Throwable) t;
            it3.printStackTrace();
        }
    }
}
