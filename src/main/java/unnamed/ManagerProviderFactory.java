package unnamed;

/**
 * Nothing is cached: each get() fetches all three dependencies and builds a new
 * DriverManagementHelper.
 */
public final class ManagerProviderFactory implements k62 {

    public final k62<StatusSource> driverInteractorProvider;

    public final Module module;

    public final k62<Persistence> prefManagerProvider;

    public final k62<ResourceProvider> resourcesManagerProvider;

    public ManagerProviderFactory(Module module,
                                  k62<Persistence> prefManager,
                                  k62<ResourceProvider> resourcesManager,
                                  k62<StatusSource> driverInteractor) {
        this.module = module;
        this.prefManagerProvider = prefManager;
        this.resourcesManagerProvider = resourcesManager;
        this.driverInteractorProvider = driverInteractor;
    }

    @Override
    public Object get() {
        Module module = this.module;
        // All three providers run before module.getClass(), so a null module fails only after
        // their work is done.
        Persistence prefManager = prefManagerProvider.get();
        ResourceProvider resourcesManager = resourcesManagerProvider.get();
        StatusSource driverManagementInteractor = driverInteractorProvider.get();
        module.getClass();
        j92.e(prefManager, "prefManager");
        j92.e(resourcesManager, "resourcesManager");
        j92.e(driverManagementInteractor, "driverManagementInteractor");
        DriverManagementHelper helper = new DriverManagementHelper(prefManager, resourcesManager, driverManagementInteractor);
        return ResourceProvider.Companion.checkNotNull(helper);
    }
}
