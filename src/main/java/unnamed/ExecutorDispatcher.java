/*
 * Coroutine dispatcher that runs its work on a supplied Executor. At construction, if that
 * executor is a ScheduledThreadPoolExecutor and the reflected method in ConcurrentKt.a is present,
 * it invokes that method with true and records the success in the inherited flag h.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class ExecutorDispatcher extends ExecutorCoroutineDispatcherBase {
    
    public final Executor executor;

    public ExecutorDispatcher(Executor executor) {
        super();
        this.executor = executor;
        // p0() returns the executor field, so that field must be assigned before this call.
        Executor it = p0();
        
        boolean h = false;
        try {
            ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = (ScheduledThreadPoolExecutor) (it instanceof ScheduledThreadPoolExecutor ? it : null);
            if(scheduledThreadPoolExecutor != null) {
                Method removeOnCancel = ConcurrentKt.a;
                if (removeOnCancel != null) {
                    removeOnCancel.invoke(scheduledThreadPoolExecutor, true);
                    h = true;
                }
            }
        } catch (Throwable ignore) {
        }
        // Any Throwable from the reflective call is caught and leaves h false, so a failure in
        // this step never makes construction throw.
        boolean z = h;
        this.h = z;
    }

    @Override
    public Executor p0() {
        return executor;
    }
}
