/*
 * Builds a ViewModelProvider.Factory that takes nothing from the providers until create runs. Each
 * create call then pulls one fresh value from each of the five providers and passes them to
 * EnterViewModel in constructor order.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

/**
 * Provides the factory of the start screen's view model (EnterViewModel): the start approver, the
 * saved login, the last rides, the service chooser and the router.
 */
public final class ViewModelFactoryProvider implements Provider<ViewModelProvider.Factory> {
    public final AppContextHolder appContext;
    public final Provider<ConnectionState> approver;
    public final Provider<PrefsReader> prefsReader;
    public final Provider<LastRidesDao> lastRidesDao;
    public final Provider<PhoneMasksInteractor2> serviceChooseInteractor;
    public final Provider<MainRouter> router;

    public ViewModelFactoryProvider(AppContextHolder appContext, Provider<ConnectionState> approver, Provider<PrefsReader> prefsReader,
            Provider<LastRidesDao> lastRidesDao, Provider<PhoneMasksInteractor2> serviceChooseInteractor, Provider<MainRouter> router) {
        this.appContext = appContext;
        this.approver = approver;
        this.prefsReader = prefsReader;
        this.lastRidesDao = lastRidesDao;
        this.serviceChooseInteractor = serviceChooseInteractor;
        this.router = router;
    }

    @Override
    public ViewModelProvider.Factory get() {
        return new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // Whatever class is asked for, the result is an EnterViewModel, and the unchecked
                // cast to T lets a request for any other class still receive it.
                return (T) new EnterViewModel(approver.get(), prefsReader.get(), lastRidesDao.get(), serviceChooseInteractor.get(), router.get());
            }
        };
    }
}
