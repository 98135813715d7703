package unnamed;

import javax.inject.Provider;

/**
 * The order options service (as ServiceProvider makes it).
 */
public final class OptionsServiceProviderFactory implements Provider<OptionsService> {
    public final AuthorizedModule module;

    public OptionsServiceProviderFactory(AuthorizedModule module) {
        this.module = module;
    }

    @Override
    public OptionsService get() {
        return new OptionsServiceImpl();
    }
}
