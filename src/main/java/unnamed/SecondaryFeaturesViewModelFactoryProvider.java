/*
 * Provider that builds a new SecondaryFeaturesViewModelFactory on every get, using the Persistence
 * obtained from prefManagerProvider.
 */
package unnamed;

import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class SecondaryFeaturesViewModelFactoryProvider implements Provider {
    public final Module module;
    public final Provider<Persistence> prefManagerProvider;

    public SecondaryFeaturesViewModelFactoryProvider(Module module, Provider<Persistence> provider) {
        this.module = module;
        this.prefManagerProvider = provider;
    }

    @Override
    public Object get() {
        Persistence persistence;
        persistence = this.prefManagerProvider.get();
        // A null Persistence fails here with an exception naming prefManager, before any factory
        // is built. The new factory then goes through ResourcesManager.checkNotNull.
        Intrinsics.checkNotNullParameter(persistence, "prefManager");
        return ResourcesManager.checkNotNull(new SecondaryFeaturesViewModelFactory(persistence));
    }
}
