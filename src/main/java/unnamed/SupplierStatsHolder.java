/*
 * Singleton config source whose get() returns the stats value from the current value of the shared
 * stats flag supplier.
 */
package unnamed;

public final class SupplierStatsHolder implements ConfigSource {
    public static final ConfigSource supplierInstance = new SupplierStatsHolder();

    @Override
    public final Object get() {
        FlagDefaults defaults = MeasurementFlags.defaults;
        return ((StatsFlags) StatsFlagSupplier.supplier.get()).statsValue();
    }
}
