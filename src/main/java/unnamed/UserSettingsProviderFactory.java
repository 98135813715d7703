package unnamed;

import javax.inject.Provider;

/**
 * Provides the saved settings (Persistence) as the user's settings (token, server, country).
 */
public final class UserSettingsProviderFactory implements Provider<UserSettings> {
    public final AuthorizedModule module;
    public final Provider<Persistence> sessionConstants;

    public UserSettingsProviderFactory(AuthorizedModule module, Provider<Persistence> sessionConstants) {
        this.module = module;
        this.sessionConstants = sessionConstants;
    }

    @Override
    public UserSettings get() {
        return sessionConstants.get();
    }
}
