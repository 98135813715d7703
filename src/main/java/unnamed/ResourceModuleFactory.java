/*
 * Provider that, on each get, pulls a ResourcesManager and a Persistence and null-checks them. It
 * builds a new OrderRatingViewModel from them and returns it wrapped by
 * ResourcesManager.createViewModelFactory. Nothing is cached, so each call creates a fresh view
 * model and factory.
 */
package unnamed;

import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class ResourceModuleFactory implements Provider {
    public final Module module;
    public final Provider<ResourcesManager> resourcesProvider;
    public final Provider<Persistence> prefProvider;

    public ResourceModuleFactory(Module module, Provider<ResourcesManager> resourcesProvider,
                                 Provider<Persistence> prefProvider) {
        this.module = module;
        this.resourcesProvider = resourcesProvider;
        this.prefProvider = prefProvider;
    }

    public Object get() {
        Module module = this.module;
        ResourcesManager resourcesManager = this.resourcesProvider.get();
        Persistence prefManager = this.prefProvider.get();
        // Throws NullPointerException if module is null, after both provider values are fetched.
        module.getClass();
        Intrinsics.checkNotNullParameter(resourcesManager, "resourcesManager");
        Intrinsics.checkNotNullParameter(prefManager, "prefManager");
        return ResourcesManager.createViewModelFactory(new OrderRatingViewModel(resourcesManager, prefManager));
    }
}
