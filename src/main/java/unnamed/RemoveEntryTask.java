/*
 * A BaseTask that, when executed, removes its key from the owner Broker's pendingTasks.
 */
package unnamed;

public class RemoveEntryTask extends BaseTask {
    public final Listener listener;
    public final int key;
    public final Broker owner;

    public RemoveEntryTask(Broker owner, String s, Object[] objects, int key, Listener listener) {
        super(s, objects);
        this.owner = owner;
        this.key = key;
        this.listener = listener;
    }

    @Override
    public void execute() {
        SchedulerImpl impl = (SchedulerImpl) this.owner.impl;
        // Locking the owner serializes this removal with other code that synchronizes on the same
        // Broker.
        synchronized (this.owner) {
            this.owner.pendingTasks.remove(this.key);
        }
    }
}
