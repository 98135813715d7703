/*
 * Returns a new TelsaNixSearchAddressServiceImpl on each get, so calls share no instance. The
 * module is stored but not read.
 */
package unnamed;

import javax.inject.Provider;

/**
 * The address search through the taxi server (TelsaNixSearchAddressServiceImpl).
 */
public final class TaxiProviderFactory implements Provider<TelsaNixSearchAddressService> {
    public final AuthorizedModule module;

    public TaxiProviderFactory(AuthorizedModule module) {
        this.module = module;
    }

    @Override
    public TelsaNixSearchAddressService get() {
        return new TelsaNixSearchAddressServiceImpl();
    }
}
