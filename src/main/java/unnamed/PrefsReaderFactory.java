package unnamed;

import javax.inject.Provider;

/**
 * Provides the saved settings (Persistence) as the PrefsReader the start screen reads the login
 * state from.
 */
public final class PrefsReaderFactory implements Provider<PrefsReader> {
    public final AppContextHolder appContext;
    public final Provider<Persistence> sessionConstants;

    public PrefsReaderFactory(AppContextHolder appContext, Provider<Persistence> sessionConstants) {
        this.appContext = appContext;
        this.sessionConstants = sessionConstants;
    }

    @Override
    public PrefsReader get() {
        return sessionConstants.get();
    }
}
