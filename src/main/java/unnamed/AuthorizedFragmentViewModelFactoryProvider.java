/*
 * Turns five injected providers into a ViewModelProvider.Factory for the address entry's view
 * model. Each get() returns a new factory. Each create() call asks four of the providers for their
 * current values and builds a new TypeAddressViewModel. Whether one model is reused therefore
 * rests on the ViewModelProvider that holds the factory and on those providers.
 */
package unnamed;

import android.os.Handler;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

/**
 * Provides the factory of the address entry's view model (TypeAddressViewModel): the address
 * search, favourite addresses, the main thread's handler and the app's resources.
 */
public final class AuthorizedFragmentViewModelFactoryProvider implements Provider<ViewModelProvider.Factory> {
    public final SearchModule module;
    public final Provider<SearchViewModel> searchViewModel;
    public final Provider<FavoriteAddressesInteractor> favoriteAddressesInteractor;
    public final Provider<Handler> handler;
    public final Provider<ResourcesManager> resourcesManager;

    public AuthorizedFragmentViewModelFactoryProvider(SearchModule module, Provider<SearchViewModel> searchViewModel,
            Provider<FavoriteAddressesInteractor> favoriteAddressesInteractor, Provider<Handler> handler, Provider<ResourcesManager> resourcesManager) {
        this.module = module;
        this.searchViewModel = searchViewModel;
        this.favoriteAddressesInteractor = favoriteAddressesInteractor;
        this.handler = handler;
        this.resourcesManager = resourcesManager;
    }

    @Override
    public ViewModelProvider.Factory get() {
        // The anonymous factory captures the providers rather than their values, so each model
        // built later reads them afresh at that moment.
        return new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // modelClass is not consulted; whatever class is asked for, a TypeAddressViewModel
                // is built and cast to T.
                return (T) new TypeAddressViewModel(searchViewModel.get(), favoriteAddressesInteractor.get(), handler.get(), resourcesManager.get());
            }
        };
    }
}
