package unnamed;

import java.util.Objects;

/**
 * Each get builds a new ResourcesWrapper; nothing is cached.
 */
public final class ResourcesManagerProvider implements DependencyProvider {
    public final AppModule module;
    public final DependencyProvider<ResourcesManager> resourcesManagerProvider;

    public ResourcesManagerProvider(AppModule module, DependencyProvider<ResourcesManager> provider) {
        this.module = module;
        this.resourcesManagerProvider = provider;
    }

    @Override
    public Object get() {
        AppModule module = this.module;
        ResourcesManager resourcesManager = this.resourcesManagerProvider.get();
        // module is used only for this check and throws if null.
        Objects.requireNonNull(module);
        Intrinsics.e(resourcesManager, "resourcesManager");
        // the static field is read, its value is not used
        int i2 = ChargingListActivity.value;
        Intrinsics.e(resourcesManager, "resourcesManager");
        return new ResourcesWrapper(resourcesManager);
    }
}
