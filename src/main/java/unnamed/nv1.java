/*
 * Interface whose a(refresh) yields a q41 of rv1 and whose d() yields a q41 of String.
 */
package unnamed;

public interface nv1 {

    q41<rv1> a(boolean refresh);

    q41<String> d();

}
