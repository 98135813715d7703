package unnamed;

public final class SecondaryFeaturesViewModelFactoryProvider implements k62 {
    public final Module module;
    public final k62<Persistence> prefManagerProvider;

    public SecondaryFeaturesViewModelFactoryProvider(Module module, k62<Persistence> provider) {
        this.module = module;
        this.prefManagerProvider = provider;
    }

    @Override
    public Object get() {
        Persistence persistence;
        // Each get builds a new SecondaryFeaturesViewModelFactory from the current Persistence
        // value. Nothing is cached between calls.
        persistence = this.prefManagerProvider.get();
        j92.e(persistence, "prefManager");
        return ResourceProvider.AppExtensionsKt.checkNotNull(new SecondaryFeaturesViewModelFactory(persistence));
    }
}
