/*
 * Runnable that installs a ComponentProvider into a DeferredProvider once. Under the holder's
 * lock, run swaps the holder's placeholder delegate for the value and clears its pending handler.
 */
package unnamed;

public final class ProvideTask implements Runnable {

    public final DeferredProvider holder;
    public final ComponentProvider value;

    public ProvideTask(DeferredProvider holder, ComponentProvider value) {
        super();
        this.holder = holder;
        this.value = value;
    }

    @Override
    public void run() {
        DeferredProvider holder = this.holder;
        ComponentProvider value = this.value;
        // A delegate other than EmptyProvider.INSTANCE means a value was already provided, so a
        // second run throws.
        if (holder.delegate != EmptyProvider.INSTANCE) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        DeferredHandler handler;
        synchronized (holder) {
            handler = holder.handler;
            holder.handler = null;
            holder.delegate = value;
        }
        // the pending handler does no work; only its type and non-null state are checked
        ((NoOpDeferredHandler) handler).getClass();
    }
}
