/*
 * Supplies one ServiceApiImpl, made in the constructor, wrapped in a constant supplier and passed
 * through memoize; get casts the result to ServiceApi. A shared instance is created when the class
 * loads.
 */
package unnamed;

public final class ServiceApiProvider implements Provider4 {

    public final Provider4<ServiceApi> provider;

    public static ServiceApiProvider instance = new ServiceApiProvider();

    public ServiceApiProvider() {
        ServiceApiImpl serviceApi = new ServiceApiImpl();
        ConstantSupplier supplier = new ConstantSupplier<>(serviceApi);
        provider = LatLngConverter.memoize(supplier);
    }

    @Override
    public final Object get() {
        return (ServiceApi) provider.get();
    }
}
