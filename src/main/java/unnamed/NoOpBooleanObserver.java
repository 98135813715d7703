package unnamed;

/**
 * Ignores every value. A non-Boolean value fails the cast with ClassCastException.
 */
public final class NoOpBooleanObserver<T> implements dg {
    public final static NoOpBooleanObserver INSTANCE = new NoOpBooleanObserver<>();

    @Override
    public void f(Object value) {
        Boolean bool = (Boolean) value;
    }
}
