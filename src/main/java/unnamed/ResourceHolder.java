package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A CloseableHolder that holds its ManagedResource in reference; close() closes that resource.
 */
public abstract class ResourceHolder extends CloseableHolder {
    public final AtomicReference<ManagedResource> reference;

    public ResourceHolder(ManagedResource resource) {
        this.reference = new AtomicReference<>(resource);
    }
}
