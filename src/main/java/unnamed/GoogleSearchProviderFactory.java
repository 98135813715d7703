package unnamed;

import javax.inject.Provider;

/**
 * Provides the platform Geocoder's address search (GoogleSearchAddressServiceImpl) to the address
 * search, the address entry and the custom address screen.
 */
public final class GoogleSearchProviderFactory implements Provider<GoogleSearchAddressService> {
    public final Module module;

    public GoogleSearchProviderFactory(Module module) {
        this.module = module;
    }

    @Override
    public GoogleSearchAddressService get() {
        // Fails with NullPointerException if module is null; each call returns a new instance.
        this.module.getClass();
        return new GoogleSearchAddressServiceImpl();
    }
}
