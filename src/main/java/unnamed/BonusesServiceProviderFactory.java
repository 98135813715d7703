package unnamed;

import javax.inject.Provider;

/**
 * Provides the client's bonuses (BonusesServiceImpl), one per authorized subcomponent.
 */
public final class BonusesServiceProviderFactory implements Provider<BonusesService> {
    public final AuthorizedModule module;

    public BonusesServiceProviderFactory(AuthorizedModule module) {
        this.module = module;
    }

    @Override
    public BonusesService get() {
        return new BonusesServiceImpl();
    }
}
