/*
 * Forwards a task completion to its callback on the given executor. The null check on the listener
 * happens under the lock, but the hand-off to the executor happens after the lock is released.
 * When the listener is null, nothing is dispatched.
 */
package unnamed;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

public final class TaskCompletionDispatcher<TResult> implements CompletionListener<TResult> {
    public final Executor executor;
    public final Object lock = new Object();
    @GuardedBy("mLock")
    public TaskCallback<TResult> listener;

    public TaskCompletionDispatcher(Executor executor, TaskCallback<TResult> callback) {
        this.executor = executor;
        this.listener = callback;
    }

    @Override
    public final void onComplete(ResultTask<TResult> task) {
        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }
        executor.execute(new CompleteRunnable(this, task));
    }
}
