package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

/**
 * The view model factory of the pre-order time picker (PreOrderViewModel over the saved settings);
 * a new view model for each picker.
 */
public final class OptionsViewModelFactoryProvider implements Provider<ViewModelProvider.Factory> {
    public final AuthorizedModule module;
    public final Provider<Persistence> sessionConstants;

    public OptionsViewModelFactoryProvider(AuthorizedModule module, Provider<Persistence> sessionConstants) {
        this.module = module;
        this.sessionConstants = sessionConstants;
    }

    @Override
    public ViewModelProvider.Factory get() {
        return new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new PreOrderViewModel(sessionConstants.get());
            }
        };
    }
}
