package unnamed;

import javax.inject.Provider;

/**
 * The car classes service: the repository that caches them with their icons.
 */
public final class CarClassesServiceProviderFactory implements Provider<CarClassesService> {
    public final AuthorizedModule module;

    public CarClassesServiceProviderFactory(AuthorizedModule module) {
        this.module = module;
    }

    @Override
    public CarClassesService get() {
        return new CarClassesRepository(ResourcesManager.getApp());
    }
}
