package unnamed;

import java.util.Iterator;

public abstract class DelegatingIterator<I, O> implements Iterator<O> {
    public final Iterator<I> delegate;

    /**
     * Constructs a new instance of the {@link DelegatingIterator} using a delegate {@link Iterator}
     * to proxy calls to on the {@link java.util.Iterator} interface.
     *
     * @param delegate {@link Iterator} to delegate calls to.
     * @throws NullPointerException if the {@link Iterator} is {@literal null}.
     */
    public DelegatingIterator(Iterator<I> delegate) {
        if (delegate == null) throw new NullPointerException("Iterator must not be null");
        this.delegate = delegate;
    }

    @Override public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override public void remove() {
        delegate.remove();
    }
}
