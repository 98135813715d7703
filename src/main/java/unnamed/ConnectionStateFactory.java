package unnamed;

import javax.inject.Provider;

/**
 * Provides the start check (InitializationApproverImpl) over the settings service; not memoized,
 * so each start screen's view model gets its own.
 */
public final class ConnectionStateFactory implements Provider<ConnectionState> {
    public final AppContextHolder appContext;
    public final Provider<SettingsService> settingsService;

    public ConnectionStateFactory(AppContextHolder appContext, Provider<SettingsService> settingsService) {
        this.appContext = appContext;
        this.settingsService = settingsService;
    }

    @Override
    public ConnectionState get() {
        return new InitializationApproverImpl(settingsService.get());
    }
}
