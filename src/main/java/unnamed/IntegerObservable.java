/*
 * Observable value contract fixed to Integer values, adding no members.
 */
package unnamed;

public interface IntegerObservable extends ValueObservable<Integer> {
}
