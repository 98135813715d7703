/*
 * Cancellation handler that cancels a wrapped Future without interrupting a running task. Both
 * invoke and onCancel do this and ignore the cause.
 */
package unnamed;

import java.util.concurrent.Future;

public final class CancelFutureOnCancel extends CancelHandler {
    public final Future<?> future;

    public CancelFutureOnCancel(Future<?> future2) {
        this.future = future2;
    }

    @Override
    public Object invoke(Object o) {
        Throwable cause = (Throwable) o;
        this.future.cancel(false);
        return Unit.INSTANCE;
    }

    @Override
    public void onCancel(Throwable cause) {
        this.future.cancel(false);
    }

    @Override
    public String toString() {
        // Prints as CancelFutureOnCancel[ followed by the future's own text and ].
        return StringHelpers.builderOf("CancelFutureOnCancel[").append(this.future).append(']').toString();
    }
}
