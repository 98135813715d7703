/*
 * FutureTask that a priority queue can order. High-priority tasks come first, and among equal
 * priority, tasks run in the order they were created. That order comes from a sequence number
 * taken from Controller.taskIndex at construction, so tasks from all controllers share one
 * counter. Failures are logged under the task's tag before being stored.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class PriorityTask<V> extends FutureTask<V> implements Comparable {
    public final Controller manager;
    public final boolean highPriority;
    public final String tag;
    public final long index;

    public PriorityTask(Controller manager, Runnable runnable, String tag) {
        // A Runnable task yields null on success and is never high priority.
        super(runnable, null);
        index = Controller.taskIndex.getAndIncrement();
        this.manager = manager;
        highPriority = false;
        this.tag = tag;
        // Logs once the counter hands out Long.MAX_VALUE, the last index that still orders
        // correctly.
        if (index == Long.MAX_VALUE) {
            manager.getLogger().errorLog.log("Tasks index overflow");
        }
    }

    public PriorityTask(Controller manager, Callable<V> callable, boolean highPriority, String tag) {
        super(callable);
        index = Controller.taskIndex.getAndIncrement();
        this.manager = manager;
        this.tag = tag;
        this.highPriority = highPriority;
        if (index == Long.MAX_VALUE) {
            manager.getLogger().errorLog.log("Tasks index overflow");
        }
    }

    @Override
    public final int compareTo(Object other) {
        PriorityTask another = (PriorityTask) other;
        // Priority wins first: a high-priority task against a normal one returns -1, so it sorts
        // ahead regardless of index.
        if (highPriority != another.highPriority) {
            return highPriority ? -1 : 1;
        }
        // Same priority falls back to creation order, so index 3 against index 7 returns -1 and
        // the older task runs first.
        if (index < another.index) {
            return -1;
        } else if (index > another.index) {
            return 1;
        } else {
            // Reached when both indexes are equal, including when a task is compared with itself.
            manager.getLogger().warningLog.logWithArg("Two tasks share the same index. index", index);
            return 0;
        }
    }

    @Override
    public final void setException(Throwable throwable) {
        manager.getLogger().errorLog.logWithArg(tag, throwable);
        super.setException(throwable);
    }
}
