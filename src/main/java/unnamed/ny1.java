/*
 * Factory interface: b maps a yx1 and an n02<T> to an my1<T>.
 */
package unnamed;

public interface ny1 {

    <T> my1<T> b(yx1 gson, n02<T> type);
}
