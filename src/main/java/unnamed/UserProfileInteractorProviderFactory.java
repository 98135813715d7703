package unnamed;

import javax.inject.Provider;

/**
 * Provides the user's profile (UserProfileInteractor), one per authorized subcomponent: the side
 * menu's screens (MainScreenStateProvider) and the main view model share it.
 */
public final class UserProfileInteractorProviderFactory implements Provider<UserProfileInteractor> {
    public final AuthorizedModule module;

    public UserProfileInteractorProviderFactory(AuthorizedModule module) {
        this.module = module;
    }

    @Override
    public UserProfileInteractor get() {
        return new UserProfileInteractor();
    }
}
