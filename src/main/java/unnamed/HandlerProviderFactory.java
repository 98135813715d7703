/*
 * Supplies a ViewModelProvider.Factory as an anonymous class; get() does not touch the providers,
 * which are called only later inside create.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

/**
 * Provides the factory of the help screen's view model (HelpViewModel) over the help interactor
 * (the AddressSearchController) and the app's resources.
 */
public final class HandlerProviderFactory implements Provider<ViewModelProvider.Factory> {
    public final AppContextHolder appContext;
    public final Provider<AddressSearchController> helpInteractor;
    public final Provider<ResourcesManager> resourcesManager;

    public HandlerProviderFactory(AppContextHolder appContext, Provider<AddressSearchController> helpInteractor, Provider<ResourcesManager> resourcesManager) {
        this.appContext = appContext;
        this.helpInteractor = helpInteractor;
        this.resourcesManager = resourcesManager;
    }

    @Override
    public ViewModelProvider.Factory get() {
        return new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // The unchecked cast returns a HelpViewModel whatever modelClass asks for, so
                // requesting another class fails later with ClassCastException at the caller. Each
                // create asks both providers again.
                return (T) new HelpViewModel(helpInteractor.get(), resourcesManager.get());
            }
        };
    }
}
