package unnamed;

import javax.inject.Provider;

/**
 * Provides the saved service info (SessionConstants) as the ServiceInfoProvider the phone masks
 * and search interactors read.
 */
public final class StateProviderFactory implements Provider<ServiceInfoProvider> {
    public final AppContextHolder appContext;
    public final Provider<? extends ServiceInfoProvider> sessionConstants;

    public StateProviderFactory(AppContextHolder appContext, Provider<? extends ServiceInfoProvider> sessionConstants) {
        this.appContext = appContext;
        this.sessionConstants = sessionConstants;
    }

    @Override
    public ServiceInfoProvider get() {
        return sessionConstants.get();
    }
}
