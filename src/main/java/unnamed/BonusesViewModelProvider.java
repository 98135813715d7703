package unnamed;

public final class BonusesViewModelProvider implements k62 {
    public final Module module;

    public final k62<BonusesService> bonusesService;

    public final k62<Persistence> prefManager;

    public BonusesViewModelProvider(Module module, k62<BonusesService> bonusesService, k62<Persistence> prefManager) {
        this.module = module;
        this.bonusesService = bonusesService;
        this.prefManager = prefManager;
    }

    /**
     * Every get() resolves both providers and builds a new BonusesViewModel wrapped in a factory.
     * Instances are never shared between calls.
     */
    @Override // unnamed.k62
    public Object get() {
        Module module = this.module;
        BonusesService service = this.bonusesService.get();
        Persistence persistence = this.prefManager.get();
        // Throws NullPointerException if no module was supplied.
        module.getClass();
        j92.e(service, "bonusesService");
        j92.e(persistence, "prefManager");
        return ResourcesManager.ViewUtils.createViewModelFactory(new BonusesViewModel(service, persistence));
    }
}
