package unnamed;

import javax.inject.Provider;

/**
 * Provides the user's profile interactor (UserProfileInteractor) that the side menu's and the main
 * screen's view models take; the authorized subcomponent memoizes it.
 */
public final class LimitControllerProviderFactory implements Provider<UserProfileInteractor> {
    public final AuthorizedModule module;

    public LimitControllerProviderFactory(AuthorizedModule module) {
        this.module = module;
    }

    @Override
    public UserProfileInteractor get() {
        return new UserProfileInteractor();
    }
}
