/*
 * Returns a value of the type produced by the ValueSupplier it receives.
 */
package unnamed;

public interface ValueLoader {

    <T> T load(ValueSupplier<T> supplier);

    interface ValueSupplier<T> {
        T supply();
    }
}
