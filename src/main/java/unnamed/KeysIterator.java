/*
 * Iterates, read-only, the key names of the Bundle inside a BundleWrapper.
 */
package unnamed;

import java.util.Iterator;

public final class KeysIterator implements Iterator {
    public final BundleWrapper owner;
    public Iterator<String> keyIterator;

    public KeysIterator(BundleWrapper bundleWrapper) {
        this.owner = bundleWrapper;
        // Takes the key-set iterator once, at construction.
        this.keyIterator = bundleWrapper.bundle.keySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.keyIterator.hasNext();
    }

    @Override
    public final Object next() {
        return this.keyIterator.next();
    }

    /**
     * remove always throws, so keys cannot be deleted through this iterator.
     */
    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Remove not supported");
    }
}
