package unnamed;

import javax.inject.Provider;

/**
 * Provides the login interactor (AuthorizationInteractorImpl) as the AuthorizationApi the socket
 * and side menu view models take; not memoized, so each get() makes a new one.
 */
public final class AuthApiFactory implements Provider<AuthorizationApi> {
    public final AppContextHolder appContext;

    public AuthApiFactory(AppContextHolder appContext) {
        this.appContext = appContext;
    }

    @Override
    public AuthorizationApi get() {
        return new AuthorizationInteractorImpl();
    }
}
