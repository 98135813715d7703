/*
 * Singleton config source whose get() returns the search value from the current value of the
 * shared search flag supplier.
 */
package unnamed;

public final class SupplierSearchHolder implements ConfigSource {
    public static final ConfigSource supplierInstance = new SupplierSearchHolder();

    @Override
    public final Object get() {
        FlagDefaults defaults = MeasurementFlags.defaults;
        return ((SearchFlags) SearchFlagSupplier.supplier.get()).searchValue();
    }
}
