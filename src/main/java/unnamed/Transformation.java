/*
 * Turns a po<Z> into a po<R>, given ym options.
 */
package unnamed;

public interface Transformation<Z, R> {

   po<R> transform(po<Z> toTransform, ym options);
}
