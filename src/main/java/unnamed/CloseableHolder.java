/*
 * Closes by casting itself to ResourceHolder and closing the ManagedResource in its reference, so
 * a subclass that is not a ResourceHolder throws ClassCastException.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public abstract class CloseableHolder implements Closeable {
    @Override // java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
        ((ManagedResource) ((ResourceHolder) this).reference.get()).close();
    }
}
