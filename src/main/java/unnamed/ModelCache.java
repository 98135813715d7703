/*
 * Keeps one shared thread-safe map from string keys to wm values; as a ConcurrentHashMap, it
 * rejects null keys and null values.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class ModelCache {
   public static final ConcurrentMap<String, wm> cache = new ConcurrentHashMap<>();
}
