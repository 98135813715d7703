/*
 * Runnable that fills a shared AtomicReference with a settings lookup for this app's id and wakes
 * one thread waiting on that reference. It holds the reference's monitor, which notify requires,
 * and notifies even when the lookup throws, so a waiter is not left blocked before the error
 * propagates.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultWaiter implements Runnable {
    public final EventTarget service;

    public final AtomicReference resultRef;

    public ResultWaiter(EventTarget eventTarget, AtomicReference atomicReference) {
        this.service = eventTarget;
        this.resultRef = atomicReference;
    }

    @Override
    public final void run() {
        synchronized (this.resultRef) {
            try {
                AtomicReference atomicReference = this.resultRef;
                EventTarget eventTarget = this.service;
                Settings settings = eventTarget.host.settings;
                AppIdentity identity = eventTarget.identity();
                identity.checkReady();
                atomicReference.set(settings.lookup(identity.appId, Flags.LOOKUP_FLAG));
                this.resultRef.notify();
            } catch (Throwable th) {
                this.resultRef.notify();
                throw th;
            }
        }
    }
}
