/*
 * Forwards each task completion to the target's onEvent, without passing on or inspecting the
 * task.
 */
package unnamed;

public final class EventForwarder implements CompletionListener {
    public final EventReceiver target;

    @Override
    public final void onComplete(PendingTask task) {
        this.target.onEvent();
    }

    public EventForwarder(EventReceiver target) {
        this.target = target;
    }
}
