/*
 * Makes EnterPhoneAndPassViewModel over the interactor and resources it was built with.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Makes the login steps' view model (EnterPhoneAndPassViewModel) over the login component's
 * password request interactor and the app's resources.
 */
public final class PasswordRequestViewModelFactory implements ViewModelProvider.Factory {
    public final SettingsService settingsService;
    public final PasswordRequestInteractor passwordRequestInteractor;
    public final ResourcesManager resourcesManager;

    public PasswordRequestViewModelFactory(SettingsService settingsService, PasswordRequestInteractor passwordRequestInteractor, ResourcesManager resourcesManager) {
        this.settingsService = settingsService;
        this.passwordRequestInteractor = passwordRequestInteractor;
        this.resourcesManager = resourcesManager;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Every view model made here gets the same interactor instance, so state kept there is
        // shared between them; modelClass is not checked.
        return (T) new EnterPhoneAndPassViewModel(passwordRequestInteractor, resourcesManager);
    }
}
