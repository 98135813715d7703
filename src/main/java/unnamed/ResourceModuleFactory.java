package unnamed;

public final class ResourceModuleFactory implements k62 {
    public final Module module;
    public final k62<ResourcesManager> resourcesProvider;
    public final k62<Persistence> prefProvider;

    public ResourceModuleFactory(Module module, k62<ResourcesManager> resourcesProvider,
                                 k62<Persistence> prefProvider) {
        this.module = module;
        this.resourcesProvider = resourcesProvider;
        this.prefProvider = prefProvider;
    }

    /**
     * Each call builds a new ResourcesViewModel from both dependencies and wraps it in a factory,
     * so every returned factory holds its own instance.
     */
    public Object get() {
        Module module = this.module;
        ResourcesManager resourcesManager = this.resourcesProvider.get();
        Persistence prefManager = this.prefProvider.get();
        module.getClass();
        j92.e(resourcesManager, "resourcesManager");
        j92.e(prefManager, "prefManager");
        return ResourcesManager.ViewUtils.createViewModelFactory(new ResourcesViewModel(resourcesManager, prefManager));
    }
}
