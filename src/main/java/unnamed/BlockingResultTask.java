/*
 * Reads one stored setting for the source's scope, puts it into the shared AtomicReference, and
 * then wakes one thread waiting on that reference's monitor.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class BlockingResultTask implements Runnable
{
    public final AtomicReference result;
    public final EventTarget source;

    public BlockingResultTask(final EventTarget source, final AtomicReference result) {
        this.source = source;
        this.result = result;
    }

    @Override
    public final void run() {
        // notify requires the monitor. Because it sits in finally, a waiter is released even when
        // checkInitialized or the lookup throws, and the reference then keeps whatever it held
        // before.
        synchronized (this.result) {
            try {
                final AtomicReference result = this.result;
                final EventTarget source = this.source;
                final SettingsStore settings = source.host.settings;
                final ScopeInfo scopeInfo = source.getScopeInfo();
                scopeInfo.checkInitialized();
                result.set(settings.getValue(scopeInfo.id, SettingKeys.RESULT));
            }
            finally {
                // Wakes the thread waiting on the reference for the value
                this.result.notify();
            }
        }
    }
}
