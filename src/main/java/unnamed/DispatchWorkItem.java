/*
 * Pairs a numeric id with a non-null Runnable. toString shows only the id, so logging an item does
 * not touch the task.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DispatchWorkItem {
    public final int id;
    public final Runnable task;

    public DispatchWorkItem(int id, Runnable task) {
        Intrinsics.checkNotNullParameter(task, "task");
        this.id = id;
        this.task = task;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("DispatchWorkItem(id=");
        builder.append(this.id);
        builder.append(')');
        return builder.toString();
    }
}
