/*
 * Runnable that stores one event's target, name, signature, payload and time. When it runs, on
 * whatever thread executes it, it forwards all five values unchanged to target.dispatch.
 */
package unnamed;

public final class EventDispatchTask implements Runnable {
    public final EventTarget target;
    public final String name;
    public final String signature;
    public final Object payload;
    public final long time;

    public EventDispatchTask(EventTarget target, String name, String signature, Object payload, long time) {
        this.target = target;
        this.name = name;
        this.signature = signature;
        this.payload = payload;
        this.time = time;
    }

    @Override
    public final void run() {
        target.dispatch(name, signature, payload, time);
    }
}
