package unnamed;

import java.io.Closeable;

/**
 * A resource held by a ResourceHolder; closing the holder closes it.
 */
public interface ManagedResource extends Closeable {
}
