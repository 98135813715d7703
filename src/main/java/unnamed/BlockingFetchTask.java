/*
 * Runnable that looks up a flag value for the owner's app id and hands it to another thread
 * through a shared AtomicReference, waking a waiter on that reference's monitor.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class BlockingFetchTask implements Runnable {
    public final EventTarget owner;
    public final AtomicReference result;

    public BlockingFetchTask(EventTarget target, AtomicReference atomicReference) {
        this.owner = target;
        this.result = atomicReference;
    }

    @Override
    public final void run() {
        synchronized (this.result) {
            try {
                AtomicReference reference = this.result;
                EventTarget target = this.owner;
                FlagConfig config = target.service.config;
                AppIdentity identity = target.identity();
                identity.ensureReady();
                String appId = identity.appId;
                reference.set(config.getFlag(appId, MeasurementFlags.fetchFlag));
            } finally {
                // Calling notify() in finally wakes the waiter even when the lookup throws, and it
                // must run while the reference's lock is held.
                this.result.notify();
            }
        }
    }
}
