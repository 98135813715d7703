/*
 * Keeps lists of throwables under weak keys, together with a queue that the garbage collector
 * fills with registered references whose throwables were cleared.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class ThrowableTracker {
  /**
   * Initial capacity 16 and load factor 0.75; the concurrency level of 10 only sizes the map
   * initially.
   */
  public final ConcurrentHashMap<WeakThrowableKey, List<Throwable>> throwablesByKey =
      new ConcurrentHashMap<>(16, 0.75f, 10);

  public final ReferenceQueue<Throwable> referenceQueue = new ReferenceQueue<>();
}
