package unnamed;

import android.os.Handler;

import java.util.concurrent.Callable;

/**
 * Runs a callable and posts its result to the callback on the given handler.
 */
@SuppressWarnings("WeakerAccess")
public class CallableResultPoster implements Runnable {

    public final Callable callable;
    public final Handler handler;
    public final ResultUtils.Callback callback;

    public CallableResultPoster(ResultUtils utils, Callable callable, Handler handler, ResultUtils.Callback callback) {
        this.callable = callable;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object result = null;
        // Any exception from call() is swallowed, and the callback receives null, the same as a
        // real null result.
        try {
            result = callable.call();
        } catch (Exception e) {
            // a failed call delivers null
        }
        final Object finalResult = result;
        // call() runs on the thread executing run(); the callback always runs on the handler's
        // thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(finalResult);
            }
        });
    }
}
