/*
 * Holds a mutable list, empty at construction, of entries that each pair a class with the
 * DataEncoder registered for it, kept in insertion order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ComponentRegistry {
    public final List<ComponentEntry<?>> components;

    public static final class ComponentEntry<T> {
        public final Class<T> type;
        public final DataEncoder<T> factory;

        public ComponentEntry(Class<T> type, DataEncoder<T> factory) {
            this.type = type;
            this.factory = factory;
        }
    }

    public ComponentRegistry() {
        this.components = new ArrayList();
    }
}
