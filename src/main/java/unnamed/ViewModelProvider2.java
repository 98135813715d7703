package unnamed;

public final class ViewModelProvider2 implements k62 {

    public final Module dependencies;
    public final k62<Persistence> prefManager;
    public final k62<OptionsService> service;

    public ViewModelProvider2(Module dependencies, k62<Persistence> prefManager,
                             k62<OptionsService> service) {
        this.dependencies = dependencies;
        this.prefManager = prefManager;
        this.service = service;
    }

    /**
     * Resolves both providers on every call and returns a new OptionsInteractor each time;
     * dependencies is not read here.
     */
    @Override
    public Object get() {
        Persistence prefManager = this.prefManager.get();
        OptionsService service = this.service.get();
        return new OptionsInteractor(prefManager, service);
    }
}
