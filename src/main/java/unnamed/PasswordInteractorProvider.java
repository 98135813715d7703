/*
 * Hands out a factory whose create builds a ServiceChooseViewModel from the chooser's interactor
 * and resources providers. The providers are asked inside create, not in get, so each view model
 * gets whatever they return at that moment.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

/**
 * Provides the factory of ServiceChooseViewModel (ServiceChooseFragment reads it from the
 * component's interactorProvider).
 */
public final class PasswordInteractorProvider implements Provider<ViewModelProvider.Factory> {
    public final AppContextHolder appContext;
    public final Provider<PhoneMasksInteractor2> serviceChooseInteractor;
    public final Provider<ResourcesManager> resourcesManager;

    public PasswordInteractorProvider(AppContextHolder appContext, Provider<PhoneMasksInteractor2> serviceChooseInteractor, Provider<ResourcesManager> resourcesManager) {
        this.appContext = appContext;
        this.serviceChooseInteractor = serviceChooseInteractor;
        this.resourcesManager = resourcesManager;
    }

    @Override
    public ViewModelProvider.Factory get() {
        return new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // modelClass is not looked at: every request gets a ServiceChooseViewModel, and
                // only the caller's use of the result finds a mismatch.
                return (T) new ServiceChooseViewModel(serviceChooseInteractor.get(), resourcesManager.get());
            }
        };
    }
}
