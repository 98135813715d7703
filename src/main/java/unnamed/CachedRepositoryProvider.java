/*
 * One shared instance holds a DefaultBooleanFlags, wrapped in a ConstantSupplier and passed
 * through LatLngConverter.doubleCheck. get returns whatever that provider yields, cast to
 * BooleanFlags.
 */
package unnamed;

public final class CachedRepositoryProvider implements Provider4 {
    public static CachedRepositoryProvider INSTANCE = new CachedRepositoryProvider();
    public final Provider4<BooleanFlags> provider;

    public CachedRepositoryProvider() {
        DefaultBooleanFlags defaultBooleanFlags = new DefaultBooleanFlags();
        ConstantSupplier constantSupplier = new ConstantSupplier<>(defaultBooleanFlags);
        this.provider = LatLngConverter.doubleCheck(constantSupplier);
    }

    @Override
    public final Object get() {
        return (BooleanFlags) this.provider.get();
    }
}
