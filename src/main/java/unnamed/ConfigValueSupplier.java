/*
 * Each a() call returns c() from the ek0 object held in bk0.h.
 */
package unnamed;

public final class ConfigValueSupplier implements yw0 {
    public static final yw0 instance = new ConfigValueSupplier();

    @Override
    public final Object a() {
        m31 ignored = at0.a;
        return ((ek0) bk0.h.a()).c();
    }
}
