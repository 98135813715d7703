package unnamed;

import javax.inject.Provider;

/**
 * Provides the service chooser's interactor (PhoneMasksInteractor2) over the saved service info;
 * the component memoizes it, so the login screens and the authorized ones share one.
 */
public final class PhoneMasksProvider implements Provider<PhoneMasksInteractor2> {
    public final AppContextHolder appContext;
    public final Provider<? extends ServiceInfoProvider> sessionConstants;

    public PhoneMasksProvider(AppContextHolder appContext, Provider<? extends ServiceInfoProvider> sessionConstants) {
        this.appContext = appContext;
        this.sessionConstants = sessionConstants;
    }

    @Override
    public PhoneMasksInteractor2 get() {
        return new ServiceChooseInteractorImpl(sessionConstants.get());
    }
}
