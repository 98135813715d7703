/*
 * Wraps an iterator so that each element comes back paired with its zero-based position as an
 * IndexedValue. The counter advances on every next call, and removal is refused.
 */
package unnamed;

import java.util.Iterator;

public final class IndexedIterator<T> implements Iterator {
    public final Iterator<T> iterator;
    public int index;

    public IndexedIterator(Iterator<? extends T> iterator) {
        Intrinsics.checkNotNullParameter(iterator, "iterator");
        this.iterator = (Iterator<T>) iterator;
    }

    @Override
    public final boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        // The post-increment hands out the current position. Once the int counter wraps past
        // Integer.MAX_VALUE it turns negative, and throwIndexOverflow reports it.
        int index = this.index++;
        if(index < 0) {
            CollectionsKt.throwIndexOverflow();
            throw null;
        }
        return new IndexedValue<>(index, iterator.next());
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
