package unnamed;

import javax.inject.Provider;

/**
 * Provides the countries' phone masks interactor (PhoneMasksInteractorImpl) over the saved service
 * info; the component memoizes it, so the phone step and the authorized screens share one.
 */
public final class PhoneMasksInteractorFactory implements Provider<PhoneMasksInteractor> {
    public final AppContextHolder appContext;
    public final Provider<ServiceInfoProvider> serviceInfoProvider;

    public PhoneMasksInteractorFactory(AppContextHolder appContext, Provider<ServiceInfoProvider> serviceInfoProvider) {
        this.appContext = appContext;
        this.serviceInfoProvider = serviceInfoProvider;
    }

    @Override
    public PhoneMasksInteractor get() {
        return new PhoneMasksInteractorImpl(serviceInfoProvider.get());
    }
}
