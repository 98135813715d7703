package unnamed;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

/**
 * The view model factory of the options screen (OptionsFragment): an OptionsViewModel over the
 * subcomponent's options interactor, a new one for each screen.
 */
public final class LastRidesViewModelFactoryProvider implements Provider<ViewModelProvider.Factory> {
    public final AuthorizedModule module;
    public final Provider<ExposureTrackerView> optionsInteractorProvider;

    public LastRidesViewModelFactoryProvider(AuthorizedModule module, Provider<ExposureTrackerView> optionsInteractorProvider) {
        this.module = module;
        this.optionsInteractorProvider = optionsInteractorProvider;
    }

    @Override
    public ViewModelProvider.Factory get() {
        return ResourcesManager.createViewModelFactory(() -> new OptionsViewModel(optionsInteractorProvider.get()));
    }
}
