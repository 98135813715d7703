package unnamed;

import javax.inject.Provider;

/**
 * The address history (AddressHistoryService, an AddressRepository), which the component calls the
 * TariffOptionsStore: the address search (TypeAddressInteractorImpl) and the order form
 * (OrderModuleProvider's addressHistoryService) read it.
 */
public final class TariffOptionsStoreFactory implements Provider<AddressRepository> {
    public final AuthorizedModule module;

    public TariffOptionsStoreFactory(AuthorizedModule module) {
        this.module = module;
    }

    @Override
    public AddressRepository get() {
        return new AddressHistoryService();
    }
}
