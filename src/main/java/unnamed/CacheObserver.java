/*
 * Clears a ConfigurationValueStore's cache whenever observed content changes, then notifies that
 * store's listeners.
 */
package unnamed;

import android.database.ContentObserver;

public final class CacheObserver extends ContentObserver {
    public final ConfigurationValueStore cache;

    public CacheObserver(ConfigurationValueStore configurationValueStore) {
        super(null);
        this.cache = configurationValueStore;
    }

    @Override
    public final void onChange(boolean z) {
        // Drop the cached values and notify the registered listeners
        ConfigurationValueStore store = this.cache;
        // store.d guards clearing e and incrementing od0.i; it is released before the store's own
        // monitor is taken for the listener loop, so within onChange the two locks never nest.
        synchronized (store.d) {
            store.e = null;
            od0.i.incrementAndGet();
        }
        synchronized (store) {
            for (hd0 listener : store.f) {
                listener.a();
            }
        }
    }
}
