package unnamed;

public final class DispatchWorkItem {
    public final int id;
    public final Runnable task;

    public DispatchWorkItem(int id, Runnable task) {
        j92.e(task, "task");
        this.id = id;
        this.task = task;
    }

    @Override
    public String toString() {
        // Only the id is printed, never the task.
        StringBuilder builder = StringBuilders.of("DispatchWorkItem(id=");
        builder.append(this.id);
        builder.append(')');
        return builder.toString();
    }
}
