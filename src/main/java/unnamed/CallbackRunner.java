/*
 * Runnable adapter that, when run, calls handleConnectionEvent on the connection passed to its
 * constructor.
 */
package unnamed;

public final class CallbackRunner implements Runnable {
    public final ApiManager.ClientConnection callback;

    @Override
    public final void run() {
        this.callback.handleConnectionEvent();
    }

    public CallbackRunner(ApiManager.ClientConnection callback) {
        this.callback = callback;
    }
}
