package unnamed;

/**
 * An observable source of T values (IntegerObservable is the Integer one).
 */
public interface ValueObservable<T> {
}
