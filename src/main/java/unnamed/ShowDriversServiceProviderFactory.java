package unnamed;

import javax.inject.Provider;

/**
 * Provides the service that fetches the drivers shown on the map (ShowDriversServiceImpl).
 */
public final class ShowDriversServiceProviderFactory implements Provider<ShowDriversService> {
    public final AuthorizedModule module;

    public ShowDriversServiceProviderFactory(AuthorizedModule module) {
        this.module = module;
    }

    @Override
    public ShowDriversService get() {
        return new ShowDriversServiceImpl();
    }
}
