package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

/**
 * Provides the factory of the nearest firms sheet's view model (NearestServicesViewModel) over the
 * service chooser's interactor (NearestServicesFragment reads it from the component).
 */
public final class PasswordRequestProvider implements Provider<ViewModelProvider.Factory> {
    public final AppContextHolder appContext;
    public final Provider<PhoneMasksInteractor2> serviceChooseInteractor;

    public PasswordRequestProvider(AppContextHolder appContext, Provider<PhoneMasksInteractor2> serviceChooseInteractor) {
        this.appContext = appContext;
        this.serviceChooseInteractor = serviceChooseInteractor;
    }

    @Override
    public ViewModelProvider.Factory get() {
        return new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new NearestServicesViewModel(serviceChooseInteractor.get());
            }
        };
    }
}
