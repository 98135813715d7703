/*
 * Each get fetches a ResourcesManager and a Persistence from their providers and returns a new
 * HelpInteractorImpl built from them, after Kotlin null checks that throw naming the missing
 * parameter.
 */
package unnamed;

import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class ResourcePrefsProvider implements Provider {
    public final AppContextHolder module;
    public final Provider<ResourcesManager> resourcesManagerProvider;
    public final Provider<Persistence> prefManagerProvider;

    public ResourcePrefsProvider(AppContextHolder module, Provider<ResourcesManager> resourcesManagerProvider, Provider<Persistence> prefManagerProvider) {
        this.module = module;
        this.resourcesManagerProvider = resourcesManagerProvider;
        this.prefManagerProvider = prefManagerProvider;
    }

    @Override
    public Object get() {
        AppContextHolder module = this.module;
        // The providers are read on every get, so each interactor receives whatever instances they
        // hand out at that moment.
        ResourcesManager resourcesManager = resourcesManagerProvider.get();
        Persistence prefManager = prefManagerProvider.get();
        // Calling getClass on a null module throws NullPointerException before any check runs.
        module.getClass();
        Intrinsics.checkNotNullParameter(resourcesManager, "resourcesManager");
        Intrinsics.checkNotNullParameter(prefManager, "prefManager");
        int i = AddressSearchController.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(resourcesManager, "resourcesManager");
        Intrinsics.checkNotNullParameter(prefManager, "prefManager");
        return new HelpInteractorImpl(resourcesManager, prefManager);
    }
}
