/*
 * Singleton config source whose get() returns the cache-enabled flag from the current value of the
 * shared cache flag supplier.
 */
package unnamed;

public final class SupplierCacheHolder implements ConfigSource {
    public static final ConfigSource supplierInstance = new SupplierCacheHolder();

    @Override
    public final Object get() {
        FlagDefaults defaults = MeasurementFlags.defaults;
        return ((CacheFlags) CacheFlagSupplier.supplier.get()).cacheEnabled();
    }
}
