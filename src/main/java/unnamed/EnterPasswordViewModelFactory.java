package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Makes the password screen's view model (EnterPassViewModel) from the login component's
 * password request interactor, the login interactor and the app's resources.
 */
public final class EnterPasswordViewModelFactory implements ViewModelProvider.Factory {
    public final LimitController passwordRequestInteractor;
    public final AuthorizationApi authorizationInteractor;
    public final ResourcesManager resourcesManager;

    public EnterPasswordViewModelFactory(LimitController passwordRequestInteractor, AuthorizationApi authorizationInteractor, ResourcesManager resourcesManager) {
        this.passwordRequestInteractor = passwordRequestInteractor;
        this.authorizationInteractor = authorizationInteractor;
        this.resourcesManager = resourcesManager;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new EnterPassViewModel(passwordRequestInteractor, authorizationInteractor, resourcesManager);
    }
}
