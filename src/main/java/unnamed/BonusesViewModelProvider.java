/*
 * Builds a view-model factory around a new BonusesMenuViewModel, taking its bonuses service and
 * Persistence from injected providers on every get call. Nothing is cached here, so each call
 * makes a fresh view model.
 */
package unnamed;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class BonusesViewModelProvider implements Provider {
    public final Module module;

    public final Provider<BonusesService> bonusesService;

    public final Provider<Persistence> prefManager;

    public BonusesViewModelProvider(Module module, Provider<BonusesService> bonusesService, Provider<Persistence> prefManager) {
        this.module = module;
        this.bonusesService = bonusesService;
        this.prefManager = prefManager;
    }

    @Override // javax.inject.Provider
    public Object get() {
        Module module = this.module;
        BonusesService service = this.bonusesService.get();
        Persistence persistence = this.prefManager.get();
        // Dereferencing module throws a NullPointerException if it is null; the checks below fail
        // the same way, naming the missing dependency.
        module.getClass();
        Intrinsics.checkNotNullParameter(service, "bonusesService");
        Intrinsics.checkNotNullParameter(persistence, "prefManager");
        return ResourcesManager.createViewModelFactory(new BonusesMenuViewModel(service, persistence));
    }
}
