/*
 * Builds a new DriverManagementHelper from three injected providers on every get call.
 */
package unnamed;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class ManagerProviderFactory implements Provider {

    public final Provider<StatusSource> driverInteractorProvider;

    public final Module module;

    public final Provider<Persistence> prefManagerProvider;

    public final Provider<ResourcesManager> resourcesManagerProvider;

    public ManagerProviderFactory(Module module,
                                  Provider<Persistence> prefManager,
                                  Provider<ResourcesManager> resourcesManager,
                                  Provider<StatusSource> driverInteractor) {
        this.module = module;
        this.prefManagerProvider = prefManager;
        this.resourcesManagerProvider = resourcesManager;
        this.driverInteractorProvider = driverInteractor;
    }

    /**
     * Each call pulls fresh values from the three providers and returns a new helper, caching
     * nothing. module.getClass() throws a NullPointerException on a null module, and the three
     * Intrinsics checks throw if any provider supplied null, so no helper is built from a missing
     * dependency.
     */
    @Override
    public Object get() {
        Module module = this.module;
        Persistence prefManager = prefManagerProvider.get();
        ResourcesManager resourcesManager = resourcesManagerProvider.get();
        StatusSource driverManagementInteractor = driverInteractorProvider.get();
        module.getClass();
        Intrinsics.checkNotNullParameter(prefManager, "prefManager");
        Intrinsics.checkNotNullParameter(resourcesManager, "resourcesManager");
        Intrinsics.checkNotNullParameter(driverManagementInteractor, "driverManagementInteractor");
        DriverManagementHelper helper = new DriverManagementHelper(prefManager, resourcesManager, driverManagementInteractor);
        // A freshly constructed object is never null, so this check always passes.
        return Preconditions.checkNotNull(helper);
    }
}
