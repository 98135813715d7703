/*
 * Single-method function interface that turns a T into an R, usable as a lambda target.
 */
package unnamed;

@FunctionalInterface
public interface Transformer<T, R> {
    R transform(T input);
}
