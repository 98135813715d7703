package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Registry of {@link Encoder}s looked up by the data class they handle.
 */
public class ComponentRegistry2 {

    public final List<Entry<?>> entries = new ArrayList<>();

    /**
     * Finds the first matching {@link Encoder} to use.
     *
     * @return The encoder or null if none matched.
     */
    public synchronized <Z> Encoder<Z> findEncoder(Class<Z> data) {
        int size = entries.size();
        for (int i = 0; i < size; i++) {
            Entry<?> entry = entries.get(i);
            // The first entry whose type equals data or is a supertype of it wins. Registration
            // order therefore decides between overlapping entries.
            if (entry.type.isAssignableFrom(data)) {
                @SuppressWarnings("unchecked")
                Entry<Z> entry2 = (Entry<Z>) entry;
                return entry2.encoder;
            }
        }
        // null means no entry covers data or any of its supertypes.
        return null;
    }

    public static final class Entry<T> {
        public final Class<T> type;
        public final Encoder<T> encoder;

        public Entry(Class<T> type, Encoder<T> encoder) {
            this.type = type;
            this.encoder = encoder;
        }
    }
}
