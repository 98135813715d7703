package unnamed;

/**
 * Supplies a value.
 *
 * @param <S> the type of the supplied value
 */
@FunctionalInterface
public interface Supplier<S> {

    /**
     * May be called any number of times; whether results are shared is up to the implementation.
     */
    S get();

}
