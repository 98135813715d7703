/*
 * Each a() call reads A() from the nj0 object in oj0.h and returns it cast to int and boxed.
 */
package unnamed;

public final class ConfigIntSupplier2 implements yw0 {
    public static final yw0 instance = new ConfigIntSupplier2();

    @Override
    public final Object a() {
        m31 ignored = at0.a;
        return Integer.valueOf((int) ((nj0) oj0.h.a()).A());
    }
}
