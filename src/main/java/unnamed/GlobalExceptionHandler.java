/*
 * Reports a coroutine exception to every CoroutineExceptionHandler that ExceptionHandlerLoader
 * supplies at class initialization, and then to the current thread's uncaught-exception handler.
 * When a handler throws, the loop does not stop: the failure goes to the thread handler and the
 * next handler runs.
 */
package unnamed;

import java.util.List;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class GlobalExceptionHandler {

    public static final List<CoroutineExceptionHandler> handlers =
            CoroutineUtils.toList(CoroutineUtils.asSequence(ExceptionHandlerLoader.load()));

    public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
        for (CoroutineExceptionHandler handler : handlers) {
            try {
                handler.handleException(context, exception);
            } catch (Throwable e) {
                Thread currentThread = Thread.currentThread();
                Throwable reported;
                // A handler that rethrows the same exception has it reported unchanged; any other
                // failure is wrapped, with the original exception added as suppressed.
                if (exception == e) {
                    reported = exception;
                } else {
                    reported = new RuntimeException("Exception while trying to handle coroutine exception", e);
                    CoroutineUtils.addSuppressed(reported, exception);
                }
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, reported);
            }
        }

        // After the loop the thread handler receives the original exception, and it does so even
        // when the handler list is empty.
        Thread currentThread = Thread.currentThread();
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, exception);
    }
}
