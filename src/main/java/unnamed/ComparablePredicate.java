/*
 * Interface over a comparable type T adding one boolean method, accepts.
 */
package unnamed;

public interface ComparablePredicate<T extends Comparable<? super T>> extends ca2<T> {
    boolean accepts(T t);
}
