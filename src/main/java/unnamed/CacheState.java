/*
 * Holds a mutable string-keyed map of values and an atomic closed flag that starts false.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CacheState {
    public final Map<String, Object> values = new HashMap<>();
    public final AtomicBoolean closed = new AtomicBoolean(false);
}
