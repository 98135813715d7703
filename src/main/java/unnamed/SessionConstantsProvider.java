package unnamed;

import javax.inject.Provider;

/**
 * Provides the saved session settings (SessionConstants, that is Persistence's one instance).
 */
public final class SessionConstantsProvider implements Provider<Persistence> {
    public final AppContextHolder appContext;

    public SessionConstantsProvider(AppContextHolder appContext) {
        this.appContext = appContext;
    }

    @Override
    public Persistence get() {
        return Persistence.instance;
    }
}
