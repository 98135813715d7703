/*
 * Singleton whose a() returns b() of xm0.h.a() cast to wm0.
 */
package unnamed;

public final class nw0 implements yw0 {

    public static final yw0 a = new nw0();

    @Override
    public final Object a() {
        m31 value = at0.a;
        return ((wm0) xm0.h.a()).b();
    }
}
