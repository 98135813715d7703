package unnamed;

import javax.inject.Provider;

/**
 * Provides the login steps' password request interactor; the login component memoizes it, so the
 * phone and password steps injected through one component share it.
 */
public final class PasswordRequestInteractorFactory implements Provider<PasswordRequestInteractor> {
    public final LoginModule module;

    public PasswordRequestInteractorFactory(LoginModule module) {
        this.module = module;
    }

    @Override
    public PasswordRequestInteractor get() {
        return new PasswordRequestInteractor();
    }
}
