/*
 * Queues completion listeners and hands each one a finished task. Both methods share one lock. The
 * dispatching flag lets only one thread drain the queue, and that drain also picks up listeners
 * added while it runs.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

public final class ListenerQueue<ResultT> {
    public final Object lock = new Object();
    public Queue<TaskCompleteListener<ResultT>> listeners;
    public boolean dispatching;

    public final void addListener(TaskCompleteListener<ResultT> listener) {
        synchronized (lock) {
            if (listeners == null) {
                listeners = new ArrayDeque<>();
            }
            listeners.add(listener);
        }
    }

    public final void dispatchResult(Task2<ResultT> task2) {
        synchronized (lock) {
            // A null queue means no listener was ever added; a second concurrent call leaves the
            // work to the running drain.
            if (listeners == null || dispatching) {
                return;
            }
            dispatching = true;
        }
        // Listeners are called outside the lock
        while (true) {
            TaskCompleteListener<ResultT> listener;
            synchronized (lock) {
                // Each listener is polled before it is called, so one add yields at most one call.
                listener = listeners.poll();
                if (listener == null) {
                    dispatching = false;
                    return;
                }
            }
            listener.onComplete(task2);
        }
    }
}
