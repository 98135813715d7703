/*
 * Abstract map that answers its lookups, size, equality and hash from a wrapped map and leaves the
 * remaining map behaviour to BaseMap. equals treats the wrapper itself as equal before consulting
 * the wrapped map.
 */
package unnamed;

import java.util.Map;

public abstract class DelegatingMap<K, V> extends BaseMap<K, V> {
    public transient Map<K, V> delegate;

    public DelegatingMap() {
    }

    @Override
    public boolean containsKey(Object obj) {
        return delegate.containsKey(obj);
    }

    @Override
    public boolean containsValue(Object obj) {
        return delegate.containsValue(obj);
    }

    @Override
    public boolean equals(Object obj) {
        return obj == this || delegate.equals(obj);
    }

    @Override
    public V get(Object obj) {
        return delegate.get(obj);
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    @Override
    public boolean isEmpty() {
        return delegate.isEmpty();
    }

    @Override
    public int size() {
        return delegate.size();
    }

    /**
     * Rejects a null map at construction, so the lookups above never meet a null delegate from
     * this path.
     */
    public DelegatingMap(Map<K, V> map) {
        if (map != null) {
            this.delegate = map;
            return;
        }
        throw new NullPointerException("Map must not be null.");
    }
}
