package unnamed;

import javax.inject.Provider;

/**
 * Provides the firm's settings service (SettingsService2); the component memoizes it, so the login
 * steps, the start check and the authorized screens share one.
 */
public final class SettingsInteractorProviderFactory implements Provider<SettingsService> {
    public final AppContextHolder appContext;

    public SettingsInteractorProviderFactory(AppContextHolder appContext) {
        this.appContext = appContext;
    }

    @Override
    public SettingsService get() {
        return new SettingsService2();
    }
}
