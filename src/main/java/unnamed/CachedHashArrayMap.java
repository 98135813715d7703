/*
 * Caches the map's hash code in cachedHash once it is computed. Each overridden mutator resets the
 * cache to 0 before changing the map, so the next hashCode call recomputes it from the superclass.
 */
package unnamed;

/**
 * Array map that caches its hash code until it is modified.
 */
public final class CachedHashArrayMap<K, V> extends SimpleArrayMap<K, V> {
    public int cachedHash;

    @Override
    public void clear() {
        this.cachedHash = 0;
        super.clear();
    }

    @Override
    public int hashCode() {
        // Zero means not cached, so a map whose real hash is 0 recomputes it on every call.
        if (this.cachedHash == 0) {
            this.cachedHash = super.hashCode();
        }

        return this.cachedHash;
    }

    @Override
    public void putAll(MapSource<? extends K, ? extends V> entries) {
        this.cachedHash = 0;
        super.putAll(entries);
    }

    @Override
    public V removeAt(int index) {
        this.cachedHash = 0;
        return super.removeAt(index);
    }

    @Override
    public V setValueAt(int index, V value) {
        this.cachedHash = 0;
        // Values sit at the odd positions of the backing array.
        int valueIndex = (index << 1) + 1;
        Object[] array = this.array;
        // Index 2, for example, maps to slot (2 << 1) + 1 = 5, and the value previously in that
        // slot is returned. The write goes straight to the array and does not call super.
        Object old = array[valueIndex];
        array[valueIndex] = value;
        return (V) old;
    }

    @Override
    public V put(K key, V value) {
        this.cachedHash = 0;
        return super.put(key, value);
    }
}
