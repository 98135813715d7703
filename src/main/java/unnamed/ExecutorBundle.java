/*
 * Groups an executor, a local store, an executor holder and a value loader, each fixed at
 * construction, so they travel together as one object.
 */
package unnamed;

import java.util.concurrent.Executor;

public class ExecutorBundle {
    public final Executor executor;
    public final LocalStore store;
    public final ExecutorHolder listener;
    public final ValueLoader policy;

    public ExecutorBundle(Executor executor, LocalStore store, ExecutorHolder listener, ValueLoader policy) {
        this.executor = executor;
        this.store = store;
        this.listener = listener;
        this.policy = policy;
    }
}
