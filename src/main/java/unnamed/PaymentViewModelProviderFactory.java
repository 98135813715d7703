/*
 * Builds a new PaymentsInteractorImpl on each get from the injected payments service, Persistence,
 * bonuses service and resources. The static Persistence.instance is wired in as well.
 */
package unnamed;

import javax.inject.Provider;

/**
 * The payments interactor (PaymentsInteractorImpl): the payments service, the saved payment choice
 * (kept in Persistence), the bonuses service, the session's service info and the resources.
 */
public final class PaymentViewModelProviderFactory implements Provider<PaymentViewModel> {
    public final AuthorizedModule module;
    public final Provider<PaymentsService> paymentsService;
    public final Provider<Persistence> sessionConstants;
    public final Provider<BonusesService> bonusesService;
    public final Provider<ResourcesManager> resourcesManager;

    public PaymentViewModelProviderFactory(AuthorizedModule module, Provider<PaymentsService> paymentsService,
            Provider<Persistence> sessionConstants, Provider<BonusesService> bonusesService,
            Provider<ResourcesManager> resourcesManager) {
        this.module = module;
        this.paymentsService = paymentsService;
        this.sessionConstants = sessionConstants;
        this.bonusesService = bonusesService;
        this.resourcesManager = resourcesManager;
    }

    @Override
    public PaymentViewModel get() {
        // The static Persistence.instance is passed second and the injected Persistence fourth;
        // the order of the arguments must follow the constructor's parameters.
        return new PaymentsInteractorImpl(paymentsService.get(), Persistence.instance, bonusesService.get(),
                sessionConstants.get(), resourcesManager.get());
    }
}
