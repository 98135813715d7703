/*
 * Singleton q00.b handler whose a() never returns: it wraps the given Throwable in a
 * SynchronizationException reporting a timed-out database open.
 */
package unnamed;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

public final class o00 implements q00.b {
    public static final o00 a = new o00();

    @Override
    public Object a(Object error) {
        Throwable throwable = (Throwable) error;
        qw value = q00.k;
        throw new SynchronizationException("Timed out while trying to open db.", throwable);
    }
}
