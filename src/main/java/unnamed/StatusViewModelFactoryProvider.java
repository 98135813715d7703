package unnamed;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Provides the driver lists screen's view model factory (DriverManagementFragment's
 * viewModelFactory): each create builds a DriverListController over the driver lists interactor.
 */
public final class StatusViewModelFactoryProvider implements Provider<ViewModelProvider.Factory> {
    public final AuthorizedModule module;
    public final Provider<StatusSource> statusSourceProvider;

    public StatusViewModelFactoryProvider(AuthorizedModule module, Provider<StatusSource> statusSourceProvider) {
        this.module = module;
        this.statusSourceProvider = statusSourceProvider;
    }

    @Override
    public ViewModelProvider.Factory get() {
        StatusSource interactor = statusSourceProvider.get();
        module.getClass();
        Intrinsics.checkNotNullParameter(interactor, "interactor");
        return ResourcesManager.createViewModelFactory(() -> new DriverListController(interactor));
    }
}
