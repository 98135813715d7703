/*
 * Forwards get() to a delegate assigned after construction through the public field; calling get()
 * before that throws IllegalStateException.
 */
package unnamed;

public final class LazyDelegate<T> implements Provider3<T> {
    public Provider3<T> delegate;

    @Override
    public final T get() {
        Provider3<T> delegate = this.delegate;
        if (delegate != null) {
            return (T) delegate.get();
        }
        throw new IllegalStateException();
    }
}
