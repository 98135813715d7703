/*
 * Singleton config source whose get() returns the config value from the current value of the
 * shared config flag supplier.
 */
package unnamed;

public final class SupplierConfigHolder implements ConfigSource {
    public static final ConfigSource supplierInstance = new SupplierConfigHolder();

    @Override
    public final Object get() {
        FlagDefaults defaults = MeasurementFlags.defaults;
        return ((ConfigFlags) ConfigFlagSupplier.supplier.get()).configValue();
    }
}
