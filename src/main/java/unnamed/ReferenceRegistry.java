/*
 * Holds an atomically swapped current ReferenceKey and a SubtypeMap from keys to class lists.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class ReferenceRegistry {
  public final AtomicReference<ReferenceKey> currentKey = new AtomicReference<>();
  public final SubtypeMap<ReferenceKey, List<Class<?>>> subtypesByKey = new SubtypeMap<>();
}
